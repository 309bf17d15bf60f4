// Stand-in for the ads SDK's NativeAdView (ads are not served here): a plain panel; the parts that it is told of
// are not tracked.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    public NativeAdView(Context context) {
        super(context);
    }

    public void setHeadlineView(View view) {
    }

    public void setBodyView(View view) {
    }

    public void setCallToActionView(View view) {
    }

    public void setIconView(View view) {
    }

    public void setMediaView(MediaView view) {
    }

    public void setImageView(View view) {
    }

    /**
     * Does nothing here, unlike the ads SDK, which registers the ad.
     */
    public void setNativeAd(NativeAd ad) {
    }
}
