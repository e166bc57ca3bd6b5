/*
 * In AsyncSendImage, onResponseSuccess gets a 200 JSON-object body and onConnectionTimeout
 * receives every other outcome.
 */
package com.obbelia.listner;

public interface ParserCallbackInterface {
    void onResponseSuccess(int reqcode,Object result);

    void onConnectionTimeout(int reqCode, String code, String status, String response,String bytesSent);
}
