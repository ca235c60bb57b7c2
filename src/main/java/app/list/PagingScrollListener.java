/*
 * Loads the next page when the paging list stops scrolling at its end. Each time scrolling becomes
 * idle, it reads the last visible position from the list's layout manager and stores it on the
 * PagingRv. It calls loadMore when that position is the final item. Scroll deltas are ignored.
 */
package app.list;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.brirozo.rvmvvmlib.PagingRv;

public class PagingScrollListener extends RecyclerView.OnScrollListener {
    public final PagingRv pagingRv;

    public PagingScrollListener(PagingRv rv) {
        super();
        this.pagingRv = rv;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // If the manager is none of the three types handled below, this stays 0. That triggers
            // loadMore only when the list holds at most one item.
            int lastVisibleItem = 0;
            int totalItemCount = pagingRv.layoutManager.getItemCount();
            int visibleItemCount = pagingRv.layoutManager.getChildCount();
            if(pagingRv.layoutManager != null)
            {
                if(pagingRv.layoutManager instanceof StaggeredGridLayoutManager){
                    StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) pagingRv.layoutManager;
                    // Passing null lets the manager allocate the array itself, with one entry per
                    // span.
                    int[] lastVisibleItemPositions = staggeredGridLayoutManager.findLastVisibleItemPositions(null);
                    // Takes the entry at index getSpanCount() - 1 from the per-span position array.
                    lastVisibleItem = lastVisibleItemPositions[staggeredGridLayoutManager.getSpanCount() - 1];
                } else if (pagingRv.layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) pagingRv.layoutManager;
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                } else if (pagingRv.layoutManager instanceof GridLayoutManager) {
                    GridLayoutManager gridLayoutManager = (GridLayoutManager) pagingRv.layoutManager;
                    lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition();
                }
                pagingRv.lastVisibleItem = lastVisibleItem;
                // Example: with 20 items, stopping with position 19 visible loads more, but
                // stopping at 18 does not. Requiring visibleItemCount > 0 stops a list with no
                // laid-out children from requesting more.
                if(visibleItemCount > 0 && lastVisibleItem >= totalItemCount -1) {
                    pagingRv.loadMore();
                }
            }
        }
    }
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }

}
