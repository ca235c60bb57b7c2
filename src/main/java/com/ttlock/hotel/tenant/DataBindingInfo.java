/*
 * Declares an empty public class with only a no-argument constructor.
 */
package com.ttlock.hotel.tenant;

public class DataBindingInfo {
    public DataBindingInfo() {
    }
}
