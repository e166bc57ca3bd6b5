/*
 * Declares an empty class with no fields or methods.
 */
package com.obbelia.adapters.marketplace;

public class MP_cartdetails_adapter {
}
