/*
 * Robolectric tests for PagingRv and for BaseVmPagingFragment, which hosts one. Pages records each
 * fetch as "fetch N" and each state callback by name, so a test can compare the whole call
 * sequence. shown reads the rows on screen, footer included, after idling the looper. Each test
 * calls init, which fetches from 0, then feeds pages through dataFetchDone and moves on with
 * loadMore, dragUp or refreshData. The fragment test checks that a detach and reattach keeps the
 * same view, binding and list, with init and the first fetch run once.
 */
package com.ttlock.hotel.tenant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brirozo.rvmvvmlib.PagingRv;
import com.ttlock.hotel.tenant.application.BaseVmPagingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.list.BindingViewHolder;

@RunWith(RobolectricTestRunner.class)
public class PagingRvTest {

    /** The small listener: notes each fetch and state event and shows each row's text. */
    static class Pages implements PagingRv.PagingStateListener {
        /**
         * Records only the start index; every list here uses a page size of 3.
         */
        final List<String> calls = new ArrayList<>();

        @Override
        public void fetchData(int startNum, int pageSize) {
            calls.add("fetch " + startNum);
        }

        /**
         * Each row is a simple_list_item_1 TextView, so the String item becomes its text, which
         * shown reads back.
         */
        @Override
        public void bindData(BindingViewHolder holder, int position, Object data) {
            ((TextView) holder.itemView).setText((String) data);
        }

        @Override
        public void onDataLoaded() {
            calls.add("loaded");
        }

        @Override
        public void onNoMoreData() {
            calls.add("no more");
        }

        @Override
        public void onEmpty() {
            calls.add("empty");
        }
    }

    /**
     * Public and static so the fragment manager can create it by reflection. inits lets the
     * fragment test prove that reattaching does not run init again.
     */
    public static class Screen extends BaseVmPagingFragment {
        final Pages pages = new Pages();
        int inits;

        @Override
        public void init() {
            inits++;
            binding.rvContent.init(android.R.layout.simple_list_item_1, pages, 3);
        }
    }

    static String shown(PagingRv rv) {
        // Idles 100 ms so posted adapter updates are laid out before the read. Rows are joined by
        // commas, so three rows plus the footer read "a,b,c,Loading…".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < rv.getChildCount(); i++) {
            sb.append(i == 0 ? "" : ",").append(((TextView) rv.getChildAt(i)).getText());
        }
        return sb.toString();
    }

    /** Drags the list up and lets go, as a user at the end of the list does. */
    static void dragUp(PagingRv rv) {
        // Down at y 300, then move and up at y 100, 50 ms apart: a 200 pixel upward drag. The
        // one-second idle lets the scroll and any load-more it triggers run.
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            rv.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, actions[i], 100, i == 0 ? 300 : 100, 0));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void pagesThroughTheListenerWithFooters() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SwipeRefreshLayout refresh = new SwipeRefreshLayout(activity);
        PagingRv rv = new PagingRv(activity);
        refresh.addView(rv);
        activity.setContentView(refresh);
        Pages pages = new Pages();
        // init fetches from 0 and turns on the refresh indicator of the enclosing
        // SwipeRefreshLayout.
        rv.init(android.R.layout.simple_list_item_1, pages, 3);
        assertEquals("[fetch 0]", pages.calls.toString());
        assertTrue(refresh.isRefreshing());

        // Full pages without a total: more may come, so the load-more footer shows.
        assertFalse(rv.dataFetchDone(Arrays.asList("a", "b", "c")));
        // Delivering a page turns the indicator off.
        assertFalse(refresh.isRefreshing());
        assertEquals("a,b,c,Loading…", shown(rv));
        // Dragging at the end fetches from 3, the number of rows loaded so far.
        dragUp(rv);
        List<Integer> inserted = new ArrayList<>();
        // Registered after the first page, so it records only later inserts. The second page must
        // arrive as an insert at 3, after the existing rows.
        rv.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted.add(positionStart);
            }
        });
        rv.dataFetchDone(Arrays.asList("d", "e", "f"));
        assertEquals("a,b,c,d,e,f,Loading…", shown(rv));
        assertTrue(inserted.contains(3));
        dragUp(rv);
        // An empty page ends the list.
        assertTrue(rv.dataFetchDone(Collections.emptyList()));
        assertEquals("a,b,c,d,e,f", shown(rv));
        // The earlier drag fetched from 6, and the empty page removed the footer. After that,
        // loadMore reports "no more" instead of fetching again.
        rv.loadMore();
        assertEquals("[fetch 0, fetch 3, fetch 6, no more]", pages.calls.toString());

        // A refresh starts at 0 and replaces the rows; a short page ends the list.
        pages.calls.clear();
        rv.refreshData();
        assertTrue(rv.dataFetchDone(Collections.singletonList("x")));
        assertEquals("x", shown(rv));
        rv.loadMore();
        // After the refresh, the recorded calls are the fetch from 0 and a single loaded event.
        assertEquals("[fetch 0, loaded]", pages.calls.toString());

        // A server total wins: a short page below it shows the no-more footer, and loadMore still asks.
        pages.calls.clear();
        rv.refreshData();
        // With a total of 5 and 3 rows, loadMore fetches from 3. One more row makes 4 of 5, so
        // dataFetchDone returns false and the footer reads No more, yet loadMore still fetches
        // from 4.
        rv.dataFetchDone(Arrays.asList("1", "2", "3"), 5);
        rv.loadMore();
        assertFalse(rv.dataFetchDone(Collections.singletonList("4"), 5));
        assertEquals("1,2,3,4,No more", shown(rv));
        rv.loadMore();
        assertEquals("[fetch 0, fetch 3, fetch 4]", pages.calls.toString());
        // A refresh with a full page brings the load-more footer back.
        rv.refreshData();
        rv.dataFetchDone(Arrays.asList("a", "b", "c"));
        assertEquals("a,b,c,Loading…", shown(rv));

        pages.calls.clear();
        rv.refreshData();
        // A null page after a refresh clears every row and reports empty.
        rv.dataFetchDone(null);
        assertEquals("", shown(rv));
        assertEquals("[fetch 0, empty]", pages.calls.toString());
    }

    @Test
    public void shortLastPageDropsTheLoadingFooter() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PagingRv rv = new PagingRv(activity);
        activity.setContentView(rv);
        rv.init(android.R.layout.simple_list_item_1, new Pages(), 3);
        rv.dataFetchDone(Arrays.asList("a", "b", "c"));
        assertEquals("a,b,c,Loading…", shown(rv));
        rv.loadMore();
        // 2 rows where 3 were asked for ends the list, so the footer goes and the adapter holds
        // only the 5 data rows.
        assertTrue(rv.dataFetchDone(Arrays.asList("d", "e")));
        assertEquals("a,b,c,d,e", shown(rv));
        assertEquals(5, rv.getAdapter().getItemCount());
    }

    @Test
    public void pagingFragmentInflatesItsListOnce() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Screen screen = new Screen();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        // Kept from the first view creation, for comparison after the reattach.
        PagingRv rv = screen.binding.rvContent;
        // Detach and attach recreate the fragment's view. The checks below require the same view,
        // binding and list afterwards, with init and the first fetch run only once.
        activity.getSupportFragmentManager().beginTransaction().detach(screen).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(screen).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertSame(rv, screen.binding.rvContent);
        assertSame(screen.parentView, screen.getView());
        assertEquals(1, screen.inits);
        assertEquals(1, Collections.frequency(screen.pages.calls, "fetch 0"));
    }
}
