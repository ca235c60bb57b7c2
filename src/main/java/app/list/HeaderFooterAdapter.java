/*
 * RecyclerView adapter that places data rows between an optional header at adapter position 0 and
 * an optional footer after the last row. Header and footer are kept as prebuilt holders.
 * getItemViewType marks them with two reserved type values near Integer.MAX_VALUE, and
 * onCreateViewHolder returns the stored holder for those types instead of inflating. Data rows are
 * inflated from itemLayoutId and filled by the subclass through bindItem. The position helpers and
 * notify wrappers shift indexes by the header offset.
 */
package app.list;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class HeaderFooterAdapter<T> extends RecyclerView.Adapter<BindingViewHolder> {
    /**
     * ITEM_TYPE_MAX_VALUE + 1, which equals Integer.MAX_VALUE, marks the header, and
     * ITEM_TYPE_MAX_VALUE marks the footer, so data types must stay below both.
     */
    private static final int ITEM_TYPE_MAX_VALUE = Integer.MAX_VALUE - 1;

    public int itemLayoutId;
    public BindingViewHolder header;
    public BindingViewHolder footer;
    public List<T> items;

    public HeaderFooterAdapter(List<T> items, int itemLayoutId) {
        this.itemLayoutId =  itemLayoutId;
        this.items = items;
    }

    public List<T> getItems() {
        return items;
    }

    public abstract void bindItem(BindingViewHolder viewholder, int position);
    public abstract void bindHeader(BindingViewHolder holder);

    public void setFooter(View footer) {
        // The view is detached from any current parent before it is wrapped, because a view can
        // have only one parent. Passing the view already held as the footer keeps the existing
        // holder. No change notification is sent here.
        if (this.footer == null || footer != this.footer.itemView) {
            if(footer.getParent() != null) {
                ((ViewGroup)footer.getParent()).removeView(footer);
            }
            this.footer = new BindingViewHolder(footer);
        }
    }

    public boolean isFooterPosition(int position) {
        // The footer sits right after the data rows. With a header and 5 items it is at position
        // 6; without a header it is at position 5.
        return hasFooter() && (position == getDataCount() + (hasHeader() ? 1 : 0));
    }

    public boolean isHeaderPosition(int position) {
        return hasHeader() && position == 0;
    }

    public final int toDataPosition(int adapterPosition) {
        // Example: with a header, adapter position 3 maps to list index 2.
        return adapterPosition - (hasHeader() ? 1 : 0);
    }

    public final int toAdapterPosition(int dataPosition) {
        return dataPosition + (hasHeader() ? 1 : 0);
    }

    public void removeFooter() {
        if (footer != null) {
            // The footer's position is read before the field is cleared, because getItemCount
            // drops by one once footer is null.
            int removedIndex = getItemCount() - 1;
            footer = null;
            notifyItemRemoved(removedIndex);
        }
    }

    /**
     * Unlike removeFooter, this sends no change notification.
     */
    public void clearFooter() {
        if (footer != null) {
            footer = null;
        }
    }

    @Override

    public int getItemCount() {
        int count = getDataCount();
        if (hasHeader()) {
            count++;
        }
        if (hasFooter()) {
            count++;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            return ITEM_TYPE_MAX_VALUE + 1;
        }
        if (isFooterPosition(position)) {
            return ITEM_TYPE_MAX_VALUE;
        }

        // Data types up to Integer.MAX_VALUE - 2 are accepted. Anything higher could collide with
        // the footer or header type, so it is rejected.
        int dataItemType = getDataItemType(toDataPosition(position));
        if (dataItemType > ITEM_TYPE_MAX_VALUE - 1) {
            throw new IllegalStateException("getDataItemType() must be less than " + (ITEM_TYPE_MAX_VALUE - 1) + ".");
        }
        return dataItemType;
    }

    /**
     * By default every data row shares view type 0.
     */
    public int getDataItemType(int dataPosition) {
        return 0;
    }

    public void notifyRangeChanged(int dataPositionStart, int dataItemCount) {
        int adapterPositionStart = toAdapterPosition(dataPositionStart);
        // Only the start index needs the header offset; the count passes through unchanged.
        notifyItemRangeChanged(adapterPositionStart, dataItemCount);
    }

    public void notifyRangeInserted(int dataPositionStart, int dataItemCount) {
        int adapterPositionStart = toAdapterPosition(dataPositionStart);
        notifyItemRangeInserted(adapterPositionStart, dataItemCount);
    }

    public void notifyItemRemovedAt(int dataPositionStart) {
        int adapterPositionStart = toAdapterPosition(dataPositionStart);
        notifyItemRemoved(adapterPositionStart);
    }

    public boolean hasFooter() {
        return footer != null;
    }

    public boolean hasHeader() {
        return header != null;
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        // bindItem receives the adapter position, not the list index, so it must apply
        // toDataPosition itself. The footer is never bound.
        if(!isHeaderPosition(position) && !isFooterPosition(position)) {
            bindItem(holder, position);
        }
        if (isHeaderPosition(position)) {
            bindHeader(holder);
        }
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_MAX_VALUE + 1) {
            return header;
        }
        if (viewType == ITEM_TYPE_MAX_VALUE) {
            return footer;
        }
        return BindingViewHolder.create(parent, this.itemLayoutId);
    }

    /**
     * A null list counts as empty.
     */
    public int getDataCount() {
        return items == null ? 0 : items.size();
    }

}
