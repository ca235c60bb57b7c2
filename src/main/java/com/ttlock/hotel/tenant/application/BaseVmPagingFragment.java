/*
 * Abstract fragment whose view comes from one data-bound layout, inflated once per fragment
 * instance. Subclasses fill it in from init().
 */
package com.ttlock.hotel.tenant.application;

import androidx.databinding.DataBindingUtil;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ttlock.hotel.tenant.R;
import com.ttlock.hotel.tenant.databinding.PagingRvWithRefreshBinding;

public abstract class BaseVmPagingFragment extends BaseFragment {

    public View parentView;


    public PagingRvWithRefreshBinding binding;

    public abstract void init();

    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate once and reuse the view across re-creations
        if (parentView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.paging_rv_with_refresh, container, false);
            parentView = binding.getRoot();
            // Runs only on first inflation, after binding and parentView are set, so subclasses
            // can use both.
            init();

        }
        // A reused view may still sit in its previous container. It is detached first because a
        // view that has a parent cannot be added to another.
        ViewGroup parent = (ViewGroup) parentView.getParent();
        if (parent != null)
            parent.removeView(parentView);

        return parentView;
    }
}
