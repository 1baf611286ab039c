/*
 * Turns a tap on a banner page into a launch request. Each tap builds a fresh Bundle and Intent
 * from the position and item captured when the page was made, then hands them to the adapter's
 * launcher.
 */
package com.jalnotix.u17football.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jalnotix.u17football.activity.PlaceDetailActivity;
import com.jalnotix.u17football.model.BannerItem;

/**
 * Opens PlaceDetailActivity with extras pos and title, launched as a banner tap. Without a
 * launcher the tap does nothing.
 */
class BannerClickListener implements View.OnClickListener {

    final BannerPagerAdapter adapter;
    /**
     * Index of the page in the adapter's items array, sent as the pos extra, so the detail screen
     * receives that array index.
     */
    final int position;
    final BannerItem item;

    BannerClickListener(BannerPagerAdapter adapter, int position, BannerItem item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View v) {

        final Bundle bundle = new Bundle();
        bundle.putInt("pos", position);
        bundle.putString("title", item.getTitle());

        Intent intent = new Intent(adapter.context,
                PlaceDetailActivity.class);

        intent.putExtras(bundle);

        // The launcher is read at tap time, so a setLauncher call made after the page was built
        // still takes effect.
        if (adapter.launcher != null) {
            adapter.launcher.launch(intent, item.getTitle(), true);
        }
    }

}
