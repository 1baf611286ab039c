/*
 * Load callbacks for one list row. The holder given to the constructor owns the row whose
 * visibility each result sets, so every ad row needs its own listener.
 */
package com.jalnotix.u17football.adapter;

import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * Shows the holder's row when its native ad loads, and hides it when the ad fails, so that no
 * empty row stays in the list.
 */
class NativeAdListener extends AdListener {
    final NativeAdViewHolder holder;

    NativeAdListener(NativeAdViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        holder.itemView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        // GONE, not INVISIBLE, so the failed row also gives up its height in the list.
        holder.itemView.setVisibility(View.GONE);
    }
}
