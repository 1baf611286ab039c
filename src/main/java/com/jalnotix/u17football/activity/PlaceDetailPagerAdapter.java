/*
 * Pager adapter that shows one tab per entry in PlaceDetailActivity's tabTitles. Each page is a
 * new PlaceInfoFragment whose arguments carry the place position and title, read from the
 * activity, plus the tab index.
 */
package com.jalnotix.u17football.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.jalnotix.u17football.fragments.PlaceInfoFragment;

public class PlaceDetailPagerAdapter extends FragmentStatePagerAdapter {
    final PlaceDetailActivity activity;

    public PlaceDetailPagerAdapter(PlaceDetailActivity activity, FragmentManager supportFragmentManager) {
        super(supportFragmentManager);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        PlaceInfoFragment fragment = new PlaceInfoFragment();
        Bundle bundle = new Bundle();
        // The position and title are read when the page is created, so they must be set on the
        // activity before the pager first asks for a page.
        bundle.putInt("placeposition", activity.position);
        bundle.putInt("tabposition", position);
        bundle.putString("title", activity.title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return activity.tabTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return activity.tabTitles[position];
    }
}
