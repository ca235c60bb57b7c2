/*
 * Callback reporting a request's outcome as a primitive true or false.
 */
package com.ttlock.hotel.tenant.callback;

public interface onRequestResponse {
    void onResult(boolean result);
}
