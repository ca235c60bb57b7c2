// Stands in for the lock vendor's SDK: a lock found by a Bluetooth scan.
package com.ttlock.bl.sdk.api;

import android.os.Parcel;
import android.os.Parcelable;

public class ExtendedBluetoothDevice implements Parcelable {
    public String name;
    public String address;
    public int rssi;

    public ExtendedBluetoothDevice(Parcel in) {
        name = in.readString();
        address = in.readString();
        rssi = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(address);
        dest.writeInt(rssi);
    }
}
