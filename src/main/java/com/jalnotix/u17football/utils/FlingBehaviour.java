/*
 * Changes how the app bar reacts to flings in a nested RecyclerView. onNestedPreScroll records the
 * scroll direction and counts consecutive upward steps; three or more set shouldFling.
 * onNestedPreFling attaches a FlingScrollListener holding that flag and the fling velocity. When
 * the list comes to rest at its top, the listener calls onNestedFling back, so the app bar expands
 * after the list stops. onNestedFling flips the velocity sign to match the last scroll direction
 * and treats the fling as consumed while the list is away from item 0. The package-private fields
 * are shared with FlingScrollListener.
 */
package com.jalnotix.u17football.utils;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public final class FlingBehaviour extends AppBarLayout.Behavior {

    int upScrollCount = 0;
    boolean shouldFling = false;
    /**
     * Cleared on every pre-scroll and set by FlingScrollListener, so each gesture replays at most
     * one fling to the app bar.
     */
    boolean flingTriggered = false;
    private boolean isScrollingDown;
    /**
     * Set when the last nested scroll left upward distance unconsumed, which means the list could
     * not scroll further up.
     */
    private boolean scrolledUpward;

    public FlingBehaviour() {
        super();
    }

    public FlingBehaviour(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY, boolean consumed) {
        // align the fling direction with the last scroll direction
        if ((velocityY > 0f && !isScrollingDown) || (velocityY < 0f && isScrollingDown)) {
            // For example, a velocity of 1200 after an upward scroll becomes -1200.
            velocityY = velocityY * -1;
        }
        // For either sign, the list counts as having consumed the fling unless its first attached
        // child is adapter item 0.
        if (target instanceof RecyclerView && velocityY > 0) {
            RecyclerView recyclerView = (RecyclerView) target;

            consumed = (recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0)) != 0);

        }
        if (target instanceof RecyclerView && velocityY < 0) {
            final RecyclerView recyclerView = (RecyclerView) target;
            final int pos = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0));
            consumed = pos != 0;
        }
        // Upward distance left over from the last scroll hands this fling to the app bar. The flag
        // is cleared so it affects only one fling.
        if (scrolledUpward) {
            scrolledUpward = false;
            consumed = false;
        }
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        scrolledUpward = dyUnconsumed < 0;
        super.onNestedScroll(coordinatorLayout, appBarLayout, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, View target, int dx, int dy, int[] consumed) {
        super.onNestedPreScroll(coordinatorLayout, appBarLayout, target, dx, dy, consumed);
        // A dy of zero counts as not scrolling down.
        isScrollingDown = dy > 0;

        // Three upward pre-scrolls in a row give a count of 3 and set shouldFling. Any step with
        // dy of zero or more resets the count and the flag.
        if (dy < 0) {
            upScrollCount++;
            if (upScrollCount >= 3) {
                shouldFling = true;
            } else {
                shouldFling = false;
            }
        } else {
            upScrollCount = 0;
            shouldFling = false;
        }

        flingTriggered = false;
    }


    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY) {
        if (target instanceof RecyclerView) {
            final RecyclerView recyclerView = (RecyclerView) target;

            // Adds a new listener for each fling; the listener removes itself once the list is
            // idle.
            recyclerView.addOnScrollListener(new FlingScrollListener(this, shouldFling, velocityY, coordinatorLayout, child, target, velocityX));
        }
        return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }
}
