/*
 * Shows the app name as the collapsing toolbar's title only while the app bar is fully collapsed,
 * and blanks it otherwise. HomeFragment attaches one instance to its AppBarLayout and supplies the
 * string resource.
 */
package com.jalnotix.u17football.fragments;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;

import com.jalnotix.u17football.R;

class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    final CollapsingToolbarLayout toolbarLayout;
    final HomeFragment home;
    /**
     * Starts at -1 as an "unknown" marker and is filled from the AppBarLayout on the first offset
     * callback, then reused.
     */
    int scrollRange;
    boolean titleShown;

    AppBarOffsetListener(HomeFragment home, CollapsingToolbarLayout toolbarLayout) {
        this.home = home;
        this.toolbarLayout = toolbarLayout;
        titleShown = false;
        scrollRange = -1;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (scrollRange == -1) {
            scrollRange = appBarLayout.getTotalScrollRange();
        }
        // The offset runs from 0 (expanded) down to minus the scroll range, so the sum is zero
        // only when fully collapsed. For example, a range of 300 and an offset of -300 give 0. The
        // titleShown check means the blank title is set once on leaving that state, not on every
        // callback.
        if (scrollRange + verticalOffset == 0) {
            toolbarLayout.setTitle(home.getString(R.string.app_name));
            titleShown = true;
        } else if (titleShown) {
            toolbarLayout.setTitle(" ");
            titleShown = false;
        }
    }
}
