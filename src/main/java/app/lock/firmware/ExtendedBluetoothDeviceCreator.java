/*
 * Parcelable creator that rebuilds ExtendedBluetoothDevice objects from a Parcel; the raw-typed
 * interface methods delegate to typed helpers so the results carry the device type.
 */
package app.lock.firmware;

import android.os.Parcel;
import android.os.Parcelable;

import com.ttlock.bl.sdk.api.ExtendedBluetoothDevice;

public final class ExtendedBluetoothDeviceCreator
        implements Parcelable.Creator
{

    public ExtendedBluetoothDevice[] newDeviceArray(int size)
    {
        return new ExtendedBluetoothDevice[size];
    }

    public ExtendedBluetoothDevice createDevice(Parcel parcel)
    {
        return new ExtendedBluetoothDevice(parcel);
    }

    /**
     * The array is typed ExtendedBluetoothDevice but is returned as Object[] through array
     * covariance, with every slot null.
     */
    public Object[] newArray(int size)
    {
        return newDeviceArray(size);
    }

    public Object createFromParcel(Parcel parcel)
    {
        return createDevice(parcel);
    }
}
