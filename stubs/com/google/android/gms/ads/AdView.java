// Stand-in for the ad SDK's banner AdView, which no registry here serves; see BaseAdView.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

public final class AdView extends BaseAdView {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void pause() {
    }

    public void resume() {
    }

    /**
     * Only drops child views, unlike SDK's destroy.
     */
    public void destroy() {
        removeAllViews();
    }
}
