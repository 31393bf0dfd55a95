package com.live.mepl.ui.utils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page once the last row of the list is on screen. Pages are numbered from 1,
 * the first page being loaded by the screen itself, so the first call is onLoadMore(2). No further
 * call is made until the list has grown; a list that shrinks starts over at page 1.
 */
public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {

    protected static final String TAG = EndlessRecyclerViewScrollListener.class.getSimpleName();

    private static final int STARTING_PAGE_INDEX = 1;

    private final LinearLayoutManager mLayoutManager;
    private int currentPage = STARTING_PAGE_INDEX;
    private int previousTotalItemCount = 0;
    /**
     * True while a page is awaited. The first page is already on its way when the listener is
     * attached.
     */
    private boolean loading = true;

    public EndlessRecyclerViewScrollListener(LinearLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
        int totalItemCount = mLayoutManager.getItemCount();
        int lastVisibleItemPosition = mLayoutManager.findLastVisibleItemPosition();

        if (totalItemCount < previousTotalItemCount) {
            currentPage = STARTING_PAGE_INDEX;
            previousTotalItemCount = totalItemCount;
            loading = totalItemCount == 0;
        }

        // The awaited page has arrived.
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }

        if (!loading && totalItemCount > 0 && lastVisibleItemPosition == totalItemCount - 1) {
            currentPage++;
            loading = true;
            onLoadMore(currentPage);
        }
    }

    public abstract void onLoadMore(int page);
}
