/*
 * Shows one power-saver device in a dialog, with on and off buttons that hand that device to the
 * matching listener. onCreate inflates the layout and calls initDialog to wire the views and the
 * adapter. setItems needs that adapter and keeps only the first element of the given list. Both
 * buttons read powerSaverObj when tapped, so they act on whatever device setItems last stored.
 */
package com.ttlock.hotel.tenant.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ttlock.hotel.tenant.R;
import com.ttlock.hotel.tenant.databinding.ItemPowerSaverBinding;
import com.ttlock.hotel.tenant.model.DeviceObj;

import app.list.SimpleBindingAdapter;
import app.list.BindingViewHolder;

import java.util.List;

public class PowerSaverDialog extends Dialog {

    public Context context;
    public RecyclerView recyclerView;
    public Button btnOff;
    public Button btnOn;
    public ImageView cancel;
    public SimpleBindingAdapter<DeviceObj> adapter;
    public DialogInterface.OnClickListener onClickListener;
    public PowerOnSelectListener powerOnSelectListener;
    public PowerOffSelectListener powerOffSelectListener;

    /**
     * The device both buttons report; only setItems sets it, and it stays null until a non-null
     * list is passed.
     */
    public DeviceObj powerSaverObj;

    /**
     * Holds at most one device, the one setItems picked.
     */
    public ObservableArrayList<DeviceObj> items = new ObservableArrayList<>();

    public interface PowerOnSelectListener {
        void onPowerOnSelectListener(DeviceObj powerSaverObj);
    }

    public void setPowerOnSelectListener(PowerOnSelectListener l) {
        powerOnSelectListener = l;
    }

    public interface PowerOffSelectListener {
        void onPowerOffSelectListener(DeviceObj powerSaverObj);
    }

    public void setPowerOffSelectListener(PowerOffSelectListener l) {
        powerOffSelectListener = l;
    }

    public PowerSaverDialog(Context context) {
        super(context, R.style.dialog_com_appGrayTipStyle);
        this.context = context;
    }

    public PowerSaverDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    public PowerSaverDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private void initDialog() {
        recyclerView = findViewById(R.id.rv);
        cancel = findViewById(R.id.cancel);
        btnOff = findViewById(R.id.btnOff);
        btnOn = findViewById(R.id.btnOn);

        setCanceledOnTouchOutside(true);

        cancel.setOnClickListener(v -> dismiss());

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new SimpleBindingAdapter<DeviceObj>(items, R.layout.item_power_saver) {
            @Override
            public void onBind(BindingViewHolder holder, DeviceObj item, int position) {
                ItemPowerSaverBinding binding = (ItemPowerSaverBinding) holder.getBinding();
                // The row layout reads its values from the bound device through data binding.
                binding.setPower(item);
            }
        };

        recyclerView.setAdapter(adapter);

        // Without a listener the tap is ignored; with a listener but before any setItems, the
        // listener receives null.
        btnOn.setOnClickListener(v -> {
            if (powerOnSelectListener != null) {
                powerOnSelectListener.onPowerOnSelectListener(powerSaverObj);
            }
        });

        btnOff.setOnClickListener(v -> {
            if (powerOffSelectListener != null) {
                powerOffSelectListener.onPowerOffSelectListener(powerSaverObj);
            }
        });
    }


    public DialogInterface.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(DialogInterface.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_power_saver);
        initDialog();
    }

    /**
     * A null list clears the row but leaves powerSaverObj holding the previous device, so the
     * buttons still report it. A non-null list must have at least one element, since get(0) is
     * called on it; any further elements are ignored.
     */
    public void setItems(List<DeviceObj> dates) {
        items.clear();
        if(dates != null) {
            powerSaverObj = dates.get(0);
            items.add(powerSaverObj);
        }
        // Passes the same list instance back to the adapter after the in-place change.
        adapter.replaceData(items);
    }
}
