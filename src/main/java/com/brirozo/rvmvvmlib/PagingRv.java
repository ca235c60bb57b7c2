/*
 * A RecyclerView that loads its list in pages through one PagingActionListener and shows a
 * load-more or no-more footer. init builds the adapter, hooks a SwipeRefreshLayout parent and
 * starts the first request through refreshData. The listener answers each fetchData(start,
 * pageSize) call with dataFetchDone or dataFetchFail. dataFetchDone merges the page, works out
 * total, and so decides whether a later loadMore call asks for more. The same listener also binds
 * rows, and sub-interfaces detected with instanceof add state callbacks, header binding and view
 * types. The position of a long-pressed child is kept in mContextInfo for context menus.
 */
package com.brirozo.rvmvvmlib;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.list.BindingViewHolder;
import app.list.HeaderFooterAdapter;
import app.list.PagingRefreshListener;
import app.list.PagingScrollListener;

import com.example.rvmvvmlib.R;

import java.util.ArrayList;
import java.util.List;

public class PagingRv extends RecyclerView {
    public RecyclerView.LayoutManager layoutManager;
    public PagingActionListener mPagingActionListener;
    /**
     * A page shorter than this size marks the end of the data in dataFetchDone.
     */
    public int pageSize = 20;
    public boolean isRefresh;
    public boolean ignoreTouchEvent = false;
    public boolean isLoading;
    public PagingAdapter dataAdapter;
    /**
     * -1 means unknown. While it stays -1, loadMore's count < total test fails, so nothing more is
     * requested.
     */
    public int total = -1;
    /**
     * Offset of the current request. 0 means a first page, which clears the old items when it
     * arrives.
     */
    public int start = 0;
    public int lastVisibleItem = -1;
    public SwipeRefreshLayout refreshLayout;
    public View loadmoreView;
    public View loadNoMoreView;
    /**
     * When false, the no-more footer is inflated but never attached.
     */
    public boolean isShowNotNoMore = true;
    /**
     * One shared instance, overwritten on each context-menu request and handed out by
     * getContextMenuInfo.
     */
    public ContextInfo mContextInfo = new ContextInfo();

    public PagingRv(Context context) {
        super(context);
        initView();
    }

    public PagingRv(Context context, AttributeSet set) {
        super(context, set);
        initView();
    }

    public PagingRv(Context context, AttributeSet set, int style) {
        super(context, set, style);
        initView();
    }

    private void initView() {
        // The default manager, which the init overloads without a manager argument pass on.
        layoutManager = new LinearLayoutManager(getContext());
        setLayoutManager(layoutManager);
    }

    @Override
    public boolean showContextMenuForChild(View child) {
        // Can be RecyclerView.NO_POSITION (-1) when the child is not bound to an adapter row.
        int position = getChildAdapterPosition(child);
        Log.d("TAG", "showContextMenuForChild position = " + position);
        // Stored before calling super, so a menu built during that call reads the new position
        // through getContextMenuInfo.
        ContextInfo.setPosition(mContextInfo, position);
        return super.showContextMenuForChild(child);
    }

    @Override
    public boolean showContextMenuForChild(View originalView, float x, float y) {
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager != null) {
            int position = layoutManager.getPosition(originalView);
            Log.d("TAG", "showContextMenuForChild position = " + position);
            ContextInfo.setPosition(mContextInfo, position);
        }
        return super.showContextMenuForChild(originalView, x, y);
    }

    @Override
    public ContextMenu.ContextMenuInfo getContextMenuInfo() {
        return mContextInfo;
    }

    @Override
    public void setLayoutManager(@Nullable LayoutManager layout) {
        super.setLayoutManager(layout);
        // Keeps the field in step, so init overloads that pass this.layoutManager reuse whatever
        // manager is set now.
        this.layoutManager = layout;
    }

    private void fetchData(boolean isClear) {
        if (mPagingActionListener != null) {
            // Only a refresh shows the spinner. A load-more request does not.
            if (isClear && refreshLayout != null && !refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(true);
            }
            // The listener must later call dataFetchDone or dataFetchFail, which stop the spinner
            // and reset isLoading.
            mPagingActionListener.fetchData(start, pageSize);
        }
    }

    public void init(int itemLayoutId, PagingActionListener pagingActionListener) {
        init(itemLayoutId, null, layoutManager, pagingActionListener);
    }

    public void init(int itemLayoutId, PagingActionListener pagingActionListener, int pageSize) {
        this.pageSize = pageSize;
        init(itemLayoutId, null, layoutManager, pagingActionListener);
    }

    public void init(int itemLayoutId, ItemDecoration itemDecoration, LayoutManager layoutManager,
                     PagingActionListener pagingActionListener) {
        init(itemLayoutId, itemDecoration, layoutManager, pagingActionListener, pageSize);
    }

    public void init(int itemLayoutId, ItemDecoration itemDecoration, LayoutManager layoutManager,
                     PagingActionListener pagingActionListener, int pageSize) {
        init(itemLayoutId, itemDecoration, layoutManager, pagingActionListener, pageSize, true);
    }

    public void init(int itemLayoutId, ItemDecoration itemDecoration, LayoutManager layoutManager,
                     PagingActionListener pagingActionListener, int pageSize, boolean withRefresh) {
        // Every init call replaces the adapter with a new, empty one.
        dataAdapter = new PagingAdapter(new ArrayList(), itemLayoutId);
        setAdapter(dataAdapter);
        // Each page sets a new footer holder (type MAX_VALUE - 1): an old one must not come back from the pool.
        getRecycledViewPool().setMaxRecycledViews(Integer.MAX_VALUE - 1, 0);

        this.layoutManager = layoutManager;
        this.pageSize = pageSize;
        this.mPagingActionListener = pagingActionListener;

        if (itemDecoration != null) {
            addItemDecoration(itemDecoration);
        }

        setLayoutManager(this.layoutManager);

        // 获取refreshlayout
        if (getParent() instanceof SwipeRefreshLayout) {
            refreshLayout = (SwipeRefreshLayout) getParent();
            if (!withRefresh) {
                refreshLayout.setEnabled(false);
            } else {
                refreshLayout.setOnRefreshListener(new PagingRefreshListener(this));
            }

        }

        // The first page is requested here, before the scroll listener is added.
        refreshData();
        addOnScrollListener(new PagingScrollListener(this));
    }

    private void initLoadParams() {
        start = 0;
        total = -1;
    }

    /**
     * Leaves start, total and the items as they are, so a later loadMore or refreshData can retry.
     */
    public void dataFetchFail() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }

        isLoading = false;
    }

    public void refreshData() {
        // The footer goes and start and total are reset before the first page is requested again.
        dataAdapter.removeFooter();
        initLoadParams();

        fetchData(true);
    }

    public final void loadMore() {
        // Example: 20 items and total Integer.MAX_VALUE give start 20, the next offset. When count
        // has reached total, the call does nothing.
        if (dataAdapter.getDataCount() < total) {
            start = dataAdapter.getDataCount();
            fetchData(false);
        }
    }

    /**
     * Passing -1 lets the size of the page decide whether more data exists.
     */
    public boolean dataFetchDone(final List data) {
        return dataFetchDone(data, -1);
    }

    public boolean dataFetchDone(final List data, int total) {
        // A first page replaces the whole list.
        if (start == 0) {
            dataAdapter.getItems().clear();
        }
        // The same list object as the adapter's, so its size after addAll is used below to find
        // where the new rows begin.
        ArrayList items = (ArrayList) dataAdapter.getItems();

        // A positive total given by the caller always wins.
        if (total > 0) {
            this.total = total;
        } else if (data == null || data.size() == 0 || data.size() < pageSize) {
            this.total = dataAdapter.getItems().size();
            //区分是数据已经加载完还是加载失败,如果数据是完整的话,
            if (data != null && data.size() > 0 && data.size() < pageSize) {
                this.total += data.size();
            }

        } else if (total < 0) {
            this.total = Integer.MAX_VALUE;
        }

        if (data != null && data.size() > 0) {
            dataAdapter.getItems().addAll(data);
        }

        boolean ret = false;
        if (dataAdapter.getItems().size() < this.total) {

            // Reached only when the caller's total exceeds the loaded count. A short page still
            // shows the no-more footer, for example when total is 100 but a page returns 5 rows.
            if (data == null || data.size() == 0 || data.size() < pageSize) {
                loadNoMoreView = LayoutInflater.from(getContext()).inflate(R.layout.load_no_more_footer, this, false);
                if (isShowNotNoMore) {
                    dataAdapter.setFooter(loadNoMoreView);
                }
            } else {
                // A full page with more expected gets a fresh load-more footer.
                loadmoreView = LayoutInflater.from(getContext()).inflate(R.layout.load_more_footer, this, false);
                dataAdapter.setFooter(loadmoreView);

            }
        } else {
            // Everything is loaded: the footer goes (below), true is returned, and any
            // PagingStateListener is told the end state.
            ret = true;

            if (mPagingActionListener != null && mPagingActionListener instanceof PagingStateListener) {
                PagingStateListener pagingStateListener = (PagingStateListener) mPagingActionListener;
                // A first page reports onEmpty or onDataLoaded. A later page reports onNoMoreData
                // only when it is empty or null, so a short last page sends no callback.
                if (start == 0) {
                    if (dataAdapter.getItems().size() == 0) {
                        pagingStateListener.onEmpty();
                    } else {
                        pagingStateListener.onDataLoaded();
                    }

                } else if (data == null || data.size() == 0) {
                    pagingStateListener.onNoMoreData();
                }
            }

        }

        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }

        isLoading = false;

        if (data != null && data.size() != 0) {
            // Example: 40 old rows plus 20 new gives a size of 60, preSize 40, and inserts at
            // positions 40 to 59. A first page or an empty page refreshes everything instead.
            if (start > 0) {
                int preSize = 0;
                preSize = items != null ? items.size() - data.size() : 0;
                dataAdapter.notifyRangeInserted(preSize, data.size());
            } else {
                dataAdapter.notifyDataSetChanged();
            }
        } else {
            dataAdapter.notifyDataSetChanged();
        }
        // Only once the list has been told of the new rows does the footer stand last, where
        // removeFooter reports it removed.
        if (ret) {
            dataAdapter.removeFooter();
        }
        return ret;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public void notifyDataSetChanged() {
        dataAdapter.notifyDataSetChanged();
    }

    public void setOnPageRefreshListener(PagingActionListener pagingActionListener) {
        this.mPagingActionListener = pagingActionListener;
    }

    public PagingAdapter getDataAdapter() {
        return dataAdapter;
    }

    public void remove(int pos) {
        // An out-of-range pos throws from the list. A null element skips both notifications.
        if (dataAdapter.getItems().remove(pos) != null) {
            dataAdapter.notifyItemRemovedAt(pos);
            // Rebinds from pos onward. Example: 10 items, removing pos 3 leaves a count of 9, so 7
            // rows change starting at 3.
            dataAdapter.notifyRangeChanged(pos, dataAdapter.getDataCount() - pos + 1);
        }
    }

    /**
     * Binding goes through the enclosing view's current listener, so setOnPageRefreshListener also
     * changes how rows are bound.
     */
    public class PagingAdapter extends HeaderFooterAdapter {
        public List itemList;

        public PagingAdapter(List items, int itemlayout) {
            super(items, itemlayout);
            this.itemList = items;
        }

        @Override
        public void bindItem(BindingViewHolder holder, int position) {
            if (mPagingActionListener != null) {
                mPagingActionListener.bindData(holder, position, getItems().get(position));
            }
        }

        @Override
        public void bindHeader(BindingViewHolder holder) {
            // Header binding is forwarded only when the listener also implements
            // ViewAttachListener.
            if (mPagingActionListener != null && mPagingActionListener instanceof ViewAttachListener) {
                ((ViewAttachListener) mPagingActionListener).onViewAttachedToWindow(holder);
            }
        }

        @Override
        public int getDataItemType(int position) {
            // Row view types come from the listener when it implements ItemViewTypeListener, and
            // from the base adapter otherwise.
            if (mPagingActionListener != null && mPagingActionListener instanceof ItemViewTypeListener) {
                return ((ItemViewTypeListener) mPagingActionListener).getItemViewType(position);
            } else {
                return super.getDataItemType(position);
            }
        }
    }

    /**
     * Context-menu info carrying only an adapter position, which is -1 until a child menu is
     * requested.
     */
    public static class ContextInfo implements ContextMenu.ContextMenuInfo {

        public int position = -1;

        public ContextInfo() {
        }

        /**
         * Also returns the position it stored.
         */
        public static int setPosition(ContextInfo info, int position) {
            info.position = position;
            return position;
        }

    }

    /**
     * 分页参数监听器
     */
    public interface PagingActionListener {
        //请求数据回调函数
        public void fetchData(int startNum, int pageSize);

        //设置数据
        public void bindData(@NonNull BindingViewHolder holder, int position, @NonNull Object data);
    }

    /**
     * Opt-in capability: PagingAdapter checks the one listener with instanceof, so implementing
     * this interface is all that is needed.
     */
    public interface ViewAttachListener extends PagingActionListener {
        void onViewAttachedToWindow(BindingViewHolder holder);
    }

    public interface ItemViewTypeListener extends PagingActionListener {
        int getItemViewType(int position);
    }

    /**
     * 分页状态监听器（如数据加载完，没有更多数据）
     */
    public interface PagingStateListener extends PagingActionListener {
        /**
         * Called when a first page ends the list and at least one item is present.
         */
        void onDataLoaded();

        /**
         * Called when a later page comes back empty or null.
         */
        void onNoMoreData();

        /**
         * Called when a first page ends the list and there are no items.
         */
        void onEmpty();
    }
}
