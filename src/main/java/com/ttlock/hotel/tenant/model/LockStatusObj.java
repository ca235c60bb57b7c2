package com.ttlock.hotel.tenant.model;

/**
 * State of a plug (0 closed, 1 open, 2 unknown) or of a lock (0 offline, 1 online, 2 abnormal,
 * 100 not activated), as asked.
 */
public class LockStatusObj {
    private int state;

    public int getState() {
        return state;
    }
}
