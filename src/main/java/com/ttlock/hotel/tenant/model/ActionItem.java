package com.ttlock.hotel.tenant.model;

/**
 * One entry of TitlePopup.
 */
public class ActionItem {
    public CharSequence mTitle;

    public ActionItem(CharSequence title) {
        mTitle = title;
    }
}
