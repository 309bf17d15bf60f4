// Stand-in for the ads SDK's NativeAd (ads are not served here): a plain placeholder ad whose parts a test may set.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public class NativeAd {
    /**
     * Unlike the ads SDK, where NativeAd is abstract and its parts come from a loaded ad, here
     * they are public fields holding fixed placeholder values.
     */
    public String headline = "Placeholder ad", body = "An ad would stand here.", callToAction = "Open";
    public Image icon;
    public Object videoController;
    public List<Image> images = new ArrayList<>();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }

    public static class Image {
        private final Drawable drawable;

        public Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }

    public class MediaContent {
        public Object getVideoController() {
            return videoController;
        }
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public Image getIcon() {
        return icon;
    }

    public MediaContent getMediaContent() {
        return new MediaContent();
    }

    public List<Image> getImages() {
        return images;
    }
}
