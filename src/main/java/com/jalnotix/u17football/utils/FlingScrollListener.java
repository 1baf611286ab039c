/*
 * Replays one delayed fling to the app bar for FlingBehaviour. The listener is attached when a
 * fling starts, and it captures that fling's velocities, the shouldFling flag and the views at
 * that moment. When the list goes idle, it detaches itself and checks whether item 0 is fully
 * visible. If that is true, the fling was upward and shouldFling was set, it calls the behaviour's
 * onNestedFling with consumed false. The shared flingTriggered flag makes sure only one replay
 * happens until the next pre-scroll clears it.
 */
package com.jalnotix.u17football.utils;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class FlingScrollListener extends RecyclerView.OnScrollListener {
    final FlingBehaviour behaviour;
    /**
     * Taken when the fling started, so later scrolling does not change this listener's decision.
     */
    final boolean shouldFling;
    final float velocityY;
    final CoordinatorLayout coordinatorLayout;
    final AppBarLayout appBarLayout;
    final View target;
    final float velocityX;

    FlingScrollListener(final FlingBehaviour behaviour, final boolean shouldFling, final float velocityY, final CoordinatorLayout coordinatorLayout, final AppBarLayout appBarLayout, final View target, final float velocityX) {
        this.behaviour = behaviour;
        this.shouldFling = shouldFling;
        this.velocityY = velocityY;
        this.coordinatorLayout = coordinatorLayout;
        this.appBarLayout = appBarLayout;
        this.target = target;
        this.velocityX = velocityX;
    }

    @Override
    public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // One listener watches one fling, so it leaves once the list is at rest.
            recyclerView.removeOnScrollListener(this);
            // Starts from the first attached child. For a LinearLayoutManager it switches to the
            // first completely visible item, so a partly hidden item 0 does not count as the top.
            int firstVisibleItemPosition = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0));
            if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                firstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
            }

            // once the list has settled at the top, pass the upward fling on to the app bar
            if (firstVisibleItemPosition == 0 && shouldFling && velocityY < 0f) {
                if (!behaviour.flingTriggered) {
                    // The flag is set before the call, so any other listener that goes idle
                    // afterwards skips its replay.
                    behaviour.flingTriggered = true;
                    behaviour.onNestedFling(coordinatorLayout, appBarLayout, target, velocityX, velocityY, false);
                }
            }
        }
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }
}
