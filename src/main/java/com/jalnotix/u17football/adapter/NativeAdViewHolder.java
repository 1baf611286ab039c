/*
 * Wraps one native ad row and starts its ad when built: the ad view gets a NativeAdListener
 * holding this holder, then a default request.
 */
package com.jalnotix.u17football.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalnotix.u17football.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

public class NativeAdViewHolder extends RecyclerView.ViewHolder {

    private final NativeExpressAdView adView;

    public NativeAdViewHolder(final View view) {
        super(view);
        adView = (NativeExpressAdView) view.findViewById(R.id.nativeAd);
        // Set an AdListener for the AdView.
        adView.setAdListener(new NativeAdListener(this));

        // Loading happens only here, because the adapters skip ad holders when binding.
        adView.loadAd(new AdRequest.Builder().build());
    }

}
