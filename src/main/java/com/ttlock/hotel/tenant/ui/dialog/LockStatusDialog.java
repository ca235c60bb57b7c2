/*
 * Lists locks with their status and queries each lock's status in turn through LockUtil. onCreate
 * binds the layout and builds the adapter over items. setItems then fills items and starts
 * getLockStatus at index 0. Each lookup's callback stores the result on its DeviceObj, refreshes
 * that row and starts the next lookup, so only one query runs at a time. After the last lock,
 * onSuccessListener is told true. Rows whose status is none of the known values show a spinning
 * refresh icon instead of text.
 */
package com.ttlock.hotel.tenant.ui.dialog;

import androidx.databinding.DataBindingUtil;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ttlock.hotel.tenant.R;
import com.ttlock.hotel.tenant.callback.OnSuccessListener;
import com.ttlock.hotel.tenant.databinding.DialogLockStatusBinding;
import com.ttlock.hotel.tenant.databinding.ItemLockStatusBinding;
import com.ttlock.hotel.tenant.model.DeviceObj;
import com.ttlock.hotel.tenant.retrofit.commonapi.LockUtil;
import com.ttlock.hotel.tenant.retrofit.commonapi.SuccessListenerUtil;
import com.ttlock.hotel.tenant.utils.ResGetUtils;

import app.list.SimpleBindingAdapter;
import app.list.BindingViewHolder;

import java.util.List;

public class LockStatusDialog extends Dialog {
    public Context context;
    public DialogLockStatusBinding binding;
    public RecyclerView recyclerView;
    public SimpleBindingAdapter<DeviceObj> adapter;

    /**
     * Notified when the chain reaches the end of the list; lookups that return nothing do not stop
     * it.
     */
    public OnSuccessListener onSuccessListener;

    public DialogInterface.OnClickListener onClickListener;

    public ObservableArrayList<DeviceObj> items = new ObservableArrayList<>();

    public LockStatusDialog(Context context) {
        super(context, R.style.dialog_com_appGrayTipStyle);
        this.context = context;
    }

    public LockStatusDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    public LockStatusDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    /**
     * Relies on binding having been set in onCreate, since the cancel icon is reached through it.
     */
    private void initDialog() {
        recyclerView = findViewById(R.id.recyclerView);

        setCanceledOnTouchOutside(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new SimpleBindingAdapter<DeviceObj>(items, R.layout.item_lock_status) {
            @Override
            public void onBind(BindingViewHolder holder, DeviceObj item, int position) {
                ItemLockStatusBinding binding = (ItemLockStatusBinding) holder.getBinding();
                binding.tvName.setText(item.getLockAlias());
                // Every branch sets the visibility of both views because holders are reused; a row
                // that showed the spinner must hide it once its status arrives.
                switch (item.getLockStatus()) {
                    // Example: state 1 shows the online text in green; state 2, also used for a
                    // failed lookup, shows abnormal.
                    case 0:
                        binding.tvStatus.setVisibility(View.VISIBLE);
                        binding.ftvRefresh.setVisibility(View.GONE);
                        binding.tvStatus.setText(R.string.un_online);
                        binding.tvStatus.setTextColor(ResGetUtils.getColor(R.color.clr_gray));
                        break;
                    case 1:
                        binding.tvStatus.setVisibility(View.VISIBLE);
                        binding.ftvRefresh.setVisibility(View.GONE);
                        binding.tvStatus.setText(R.string.online);
                        binding.tvStatus.setTextColor(ResGetUtils.getColor(R.color.clr_green));
                        break;
                    case 2:
                        binding.tvStatus.setVisibility(View.VISIBLE);
                        binding.ftvRefresh.setVisibility(View.GONE);
                        binding.tvStatus.setText(R.string.abnormal);
                        binding.tvStatus.setTextColor(ResGetUtils.getColor(R.color.clr_status_fail));
                        break;
                    case 100:
                        binding.tvStatus.setVisibility(View.VISIBLE);
                        binding.ftvRefresh.setVisibility(View.GONE);
                        binding.tvStatus.setText(R.string.un_activate);
                        binding.tvStatus.setTextColor(ResGetUtils.getColor(R.color.clr_status_fail));
                        break;
                    default://正在检测
                        binding.tvStatus.setVisibility(View.GONE);
                        binding.ftvRefresh.setVisibility(View.VISIBLE);
                        break;
                }
                // Runs after the switch because loading starts the rotation only when the icon is
                // visible.
                loading(binding.ftvRefresh);
                // Applies the binding changes now rather than on the next frame, so the row is
                // correct before it is drawn.
                binding.executePendingBindings();
            }
        };
        binding.ivCancel.setOnClickListener(v -> dismiss());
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
        setContentView(R.layout.dialog_lock_status);
        View v = findViewById(R.id.dialog_root);
        binding = DataBindingUtil.bind(v);
        initDialog();
    }

    /**
     * dates must not be null, because it is added without a check. Calling this again restarts the
     * chain from the first lock.
     */
    public void setItems(List<DeviceObj> dates) {
        items.clear();
        items.addAll(dates);
        adapter.replaceData(items);
        getLockStatus(0);//上一个结束，再进行下一个，当下一标是数据源大小，结束
    }

    //设置onSuccessListener
    public void setOnSuccessListener(OnSuccessListener onSuccessListener) {
        this.onSuccessListener = onSuccessListener;
    }

    /**
     * Stops when index equals the list size. With three locks, indexes 0, 1 and 2 are queried one
     * after another and the call with 3 reports success. With an empty list, success is reported
     * at once.
     */
    private void getLockStatus(int index) {
        if (index == items.size()) {
            //成功。结束
            SuccessListenerUtil.callback(onSuccessListener, true);
            return;
        }
        DeviceObj deviceObj = items.get(index);
        LockUtil.getLockStatus(false, deviceObj.getLockId(), lockStatusObj -> {
            if (lockStatusObj != null) {
                deviceObj.setLockStatus(lockStatusObj.getState());
            } else {
                // A missing result marks the lock as state 2, which the row shows as abnormal, and
                // the chain still moves on.
                deviceObj.setLockStatus(2);
            }
            // Refreshes only this row, rebinding it with the new state.
            adapter.notifyItemChanged(index);
            // The next lookup starts only from inside this callback, which keeps the queries in
            // order.
            getLockStatus(index + 1);
        });
    }

    /**
     * Loads a fresh rotation from R.anim.loading on each call and drives it at a constant rate;
     * hidden views get no animation.
     */
    private void loading(View view) {
        if (view.getVisibility() == View.VISIBLE) {
            Animation anim = AnimationUtils.loadAnimation(context, R.anim.loading);
            LinearInterpolator lin = new LinearInterpolator();
            anim.setInterpolator(lin);
            view.startAnimation(anim);
        }
    }
}
