package app.lock.firmware;

import android.os.Parcel;
import android.os.Parcelable;

import com.ttlock.bl.sdk.api.ExtendedBluetoothDevice;

public final class ExtendedBluetoothDeviceCreator
        implements Parcelable.Creator
{

    public ExtendedBluetoothDevice[] newDeviceArray(int i)
    {
        return new ExtendedBluetoothDevice[i];
    }

    public ExtendedBluetoothDevice createDevice(Parcel parcel)
    {
        return new ExtendedBluetoothDevice(parcel);
    }

    public Object[] newArray(int i)
    {
        return newDeviceArray(i);
    }

    public Object createFromParcel(Parcel parcel)
    {
        return createDevice(parcel);
    }
}
