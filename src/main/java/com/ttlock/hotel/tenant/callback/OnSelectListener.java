/*
 * Callback reporting the selected position as a plain int index.
 */
package com.ttlock.hotel.tenant.callback;

public interface OnSelectListener {

    public void onSelect(int position);
}
