/*
 * Formats epoch milliseconds as yyyy-MM-dd HH:mm in the device's default time zone.
 */
package com.ttlock.hotel.tenant.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    public static String getyyMMddHHmm(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(ms));
    }
}
