/*
 * Shows a list of lift devices in a dialog and reports the one whose row button is tapped.
 * onCreate inflates the layout and calls initDialog, which wires the views and builds the adapter
 * over the items list. setItems then refills that same list. The adapter only exists after
 * onCreate, so setItems needs the dialog to have been created first. The selection goes out
 * through LiftSelectListener with the row's DeviceObj.
 */
package com.ttlock.hotel.tenant.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ttlock.hotel.tenant.R;
import com.ttlock.hotel.tenant.databinding.ItemActivateLiftLayoutBinding;
import com.ttlock.hotel.tenant.model.DeviceObj;

import app.list.SimpleBindingAdapter;
import app.list.BindingViewHolder;

import java.util.List;

public class ActivateLiftFloorsDialog extends Dialog {

    public Context context;
    public RecyclerView recyclerView;
    public TextView submit;
    public ImageView cancel;
    public SimpleBindingAdapter<DeviceObj> adapter;
    public DialogInterface.OnClickListener onClickListener;
    public LiftSelectListener liftSelectListener;

    /**
     * Backing list shared with the adapter; setItems clears and refills it in place instead of
     * replacing it.
     */
    public ObservableArrayList<DeviceObj> items = new ObservableArrayList<>();

    public interface LiftSelectListener{
        void onLiftSelectListener(DeviceObj liftObj);
    }

    public void setLiftSelectListener(LiftSelectListener l) {
        liftSelectListener = l;
    }

    public ActivateLiftFloorsDialog(Context context) {
        super(context, R.style.dialog_com_appGrayTipStyle);
        this.context = context;
    }

    public ActivateLiftFloorsDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    public ActivateLiftFloorsDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private void initDialog() {
        recyclerView = findViewById(R.id.rv);
        submit = findViewById(R.id.tvSubmit);
        cancel = findViewById(R.id.cancel);

        // Tapping outside the dialog window dismisses it, as the cancel icon does.
        setCanceledOnTouchOutside(true);

        cancel.setOnClickListener(v -> dismiss());

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new SimpleBindingAdapter<DeviceObj>(items, R.layout.item_activate_lift_layout) {
            @Override
            public void onBind(BindingViewHolder holder, DeviceObj item, int position) {
                ItemActivateLiftLayoutBinding binding = (ItemActivateLiftLayoutBinding) holder.getBinding();
                binding.setLift(item);
                // The listener is set on every bind, so a recycled row reports the item it now
                // shows, not an earlier one.
                binding.tvSubmit.setOnClickListener(v -> {
                    // Without a listener, taps on a row's button do nothing.
                    if (liftSelectListener != null) {
                        liftSelectListener.onLiftSelectListener(item);
                    }
                });
            }
        };

        recyclerView.setAdapter(adapter);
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
        setContentView(R.layout.dialog_activate_lift_layout);
        initDialog();
    }

    /**
     * A null argument just empties the list, leaving the dialog with no rows.
     */
    public void setItems(List<DeviceObj> dates) {
        items.clear();
        if(dates != null) {
            items.addAll(dates);
        }
        // Passes the refilled list instance back to the adapter after the in-place change.
        adapter.replaceData(items);
    }
}
