// Stands in for the lock vendor's SDK: decodes the stand-in's encoded strings (lockData, firmware keys): Base64 of UTF-8 text.
package com.ttlock.bl.sdk.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class DigitUtil {
    /** Null when the text can not be decoded. */
    public static String decodeLockData(String data) {
        try {
            return new String(Base64.decode(data, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
