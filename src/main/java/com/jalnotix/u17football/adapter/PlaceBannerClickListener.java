package com.jalnotix.u17football.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jalnotix.u17football.activity.PlaceDetailActivity;
import com.jalnotix.u17football.model.BannerItem;

/**
 * Same extras as BannerClickListener, but launched as a place screen rather than a banner. When no
 * launcher is set, the activity is started directly.
 */
class PlaceBannerClickListener implements View.OnClickListener {

    final PlaceBannerAdapter adapter;
    final int position;
    final BannerItem item;

    PlaceBannerClickListener(PlaceBannerAdapter adapter, int position, BannerItem item) {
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

        if(adapter.launcher != null) {
            adapter.launcher.launch(intent, item.getTitle(), false);
        } else {
            // Falls back to the adapter's own Context, so taps still work without a launcher.
            adapter.context.startActivity(intent);
        }
    }

}
