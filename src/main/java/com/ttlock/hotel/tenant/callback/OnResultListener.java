/*
 * Callback handing one result of caller-chosen type T to a listener.
 */
package com.ttlock.hotel.tenant.callback;

public interface OnResultListener<T> {

    public void onResult(T result);
}
