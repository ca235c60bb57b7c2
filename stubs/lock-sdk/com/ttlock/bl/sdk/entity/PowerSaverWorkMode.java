// Stands in for the lock vendor's SDK: the work modes of a power saver (which cards switch the room's power on).
package com.ttlock.bl.sdk.entity;

public enum PowerSaverWorkMode {
    ALL_CARDS, HOTEL_CARD, ROOM_CARD
}
