/*
 * Page-change listener for PlaceDetailActivity's pager. All three callbacks are empty, so
 * attaching it changes nothing; it keeps a reference to the activity but reads nothing from it.
 */
package com.jalnotix.u17football.activity;

import android.support.v4.view.ViewPager;

class PlaceDetailPageListener implements ViewPager.OnPageChangeListener {
    final PlaceDetailActivity activity;

    PlaceDetailPageListener(PlaceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
