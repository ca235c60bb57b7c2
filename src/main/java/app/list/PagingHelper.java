/*
 * Forwards a fetched result list to the paging list's dataFetchDone.
 */
package app.list;

import com.brirozo.rvmvvmlib.PagingRv;

import java.util.List;

public class PagingHelper {

    public static void notifyDataFetched(PagingRv rv, List res){
        rv.dataFetchDone(res);
    }
}
