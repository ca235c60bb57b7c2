/*
 * RecyclerView adapter with a single layout over a plain list. Every row is inflated from
 * mLayoutId and passed, together with its model, to the subclass's onBind. replaceData swaps the
 * backing list and refreshes the whole view.
 */
package app.list;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class SimpleBindingAdapter<T> extends RecyclerView.Adapter<BindingViewHolder> {
    public int mLayoutId;
    public List<T> mData;

    public SimpleBindingAdapter(List<T> data,int layoutId){
        this.mLayoutId = layoutId;
        replaceData(data);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void replaceData(List<T> data)
    {
        // A null list becomes an empty ArrayList, so mData is never null after this runs. A
        // non-null list is kept as the same reference.
        mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public abstract void onBind(BindingViewHolder holder,T model, int position);

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        onBind(holder, mData.get(position),position);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return BindingViewHolder.create(parent,mLayoutId);
    }

}
