/*
 * Connects a swipe-to-refresh gesture to the paging list. It first marks the list as refreshing,
 * then asks it to reload its data.
 */
package app.list;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brirozo.rvmvvmlib.PagingRv;

public class PagingRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final PagingRv pagingRv;
    public PagingRefreshListener(PagingRv rv) {
        this.pagingRv = rv;
    }

    @Override
    public void onRefresh() {
        pagingRv.setRefresh(true);
        pagingRv.refreshData();
    }
}
