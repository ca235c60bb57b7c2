/*
 * Callback delivering one int command value to its listener.
 */
package com.ttlock.hotel.tenant.callback;

public interface onServerRequestCallBack {
    void onResult(int cmd);
}
