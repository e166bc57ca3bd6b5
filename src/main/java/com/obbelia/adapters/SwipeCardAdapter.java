package com.obbelia.adapters;

/**
 * Adapter type of the dashboard's swipe card stack. DashboardFragment only declares a field of
 * this type and never builds one, so it has no members.
 */
public class SwipeCardAdapter {
}
