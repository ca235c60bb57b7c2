/*
 * Gson fills the three key lists of the getKeyList answer; a list absent from the JSON stays null,
 * so callers must check for it.
 */
package com.ttlock.hotel.tenant.model;

import java.util.List;

/**
 * The tenant's keys, power savers and elevators.
 */
public class DataListObj {
    private List<DeviceObj> keyList;
    private List<DeviceObj> powersaverKeyList;
    private List<DeviceObj> elevatorKeyList;

    public List<DeviceObj> getKeyList() {
        return keyList;
    }

    public List<DeviceObj> getPowersaverKeyList() {
        return powersaverKeyList;
    }

    public List<DeviceObj> getElevatorKeyList() {
        return elevatorKeyList;
    }
}
