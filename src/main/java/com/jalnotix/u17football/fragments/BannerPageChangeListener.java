/*
 * Keeps HomeFragment's banner indicator dots, title text and auto-scroll position in step with the
 * page the ViewPager settles on. It writes straight into HomeFragment's package-visible fields
 * dots, bannerCount, currentBanner and bannerTitle, so it needs setupBanner to have filled them.
 */
package com.jalnotix.u17football.fragments;

import android.support.v4.view.ViewPager;

import com.jalnotix.u17football.R;
import com.jalnotix.u17football.model.BannerItem;
import com.jalnotix.u17football.utils.AppUtils;

class BannerPageChangeListener implements ViewPager.OnPageChangeListener {

    final HomeFragment home;
    final BannerItem []items;

    BannerPageChangeListener(HomeFragment home, BannerItem []items) {
        this.home = home;
        this.items = items;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        try {
            // Every dot is reset to the unselected drawable before the chosen one is marked.
            // Storing the position in currentBanner lets auto-scroll continue from a page the user
            // swiped to.
            if (home.dots != null) {
                for (int i = 0; i < home.bannerCount; i++) {
                    home.dots[i].setImageDrawable(home.getActivity().getResources().getDrawable(R.drawable.nonselecteditem_dot));
                }

                home.dots[position].setImageDrawable(home.getActivity().getResources().getDrawable(R.drawable.selecteditem_dot));
                home.currentBanner = position;
            }
        } catch (Exception e) {
            // A failure in the dot update is only logged, so the banner title below is still
            // updated.
            AppUtils.logException(e);
        }

        home.bannerTitle.setText(items[position].getTitle());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
