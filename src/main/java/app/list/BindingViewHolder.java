/*
 * Wraps a list row view for RecyclerView and attaches a data binding to it when the row view
 * carries a String tag. create inflates a layout without attaching it to the parent and passes the
 * view to the constructor.
 */
package app.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class BindingViewHolder extends RecyclerView.ViewHolder {
    public ViewDataBinding binding;

    public BindingViewHolder(View itemView) {
        super(itemView);
        Object tag = itemView.getTag();
        // Views without a String tag leave binding null, so getBinding returns null for them.
        if (tag instanceof  String){
            binding = androidx.databinding.DataBindingUtil.bind(itemView);
        }
    }

    public ViewDataBinding getBinding(){
        return  binding;
    }

    public static BindingViewHolder create(ViewGroup parent, int resId)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(resId, parent, false);
        return new BindingViewHolder(itemView);
    }
}
