/*
 * Callback reporting success as a boxed Boolean, which may also be null.
 */
package com.ttlock.hotel.tenant.callback;

public interface OnSuccessListener {

    public void onSuccess(Boolean success);
}
