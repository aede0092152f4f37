package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in for Google Mobile Ads' banner view: it takes requests and, with no ad to show, stays empty. */
public final class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The request is ignored and nothing loads, where the SDK would fetch a banner.
     */
    public void loadAd(AdRequest request) {
    }
}
