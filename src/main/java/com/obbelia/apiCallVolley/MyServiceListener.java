/*
 * Request outcome callback: the response body on success, no detail on failure.
 */
package com.obbelia.apiCallVolley;

public interface MyServiceListener {
    void onSuccess(String response);
    void onFailed();
}
