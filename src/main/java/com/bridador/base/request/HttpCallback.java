/*
 * Callback for one request's result; each call carries the request's flag string.
 */
package com.bridador.base.request;

public interface HttpCallback {
    void onSuccess(String response, String flag);

    void onError(Exception e, String flag);
}
