// Stand-in for the ads SDK's AdLoader (ads are not served here): a load answers on the main thread with a plain
// placeholder native ad, or with what a test set.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
    /** What the next load answers: a NativeAd or a LoadAdError; null gives a plain placeholder ad. */
    public static Object next;
    private final Builder builder;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    public static class Builder {
        private NativeAd.OnNativeAdLoadedListener onLoaded;
        private AdListener listener = new AdListener() {
        };

        /**
         * The context and ad unit ID are ignored here, unlike the ads SDK, which loads an ad for
         * that unit.
         */
        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener onLoaded) {
            this.onLoaded = onLoaded;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }

    /**
     * The request is ignored and no network call is made, unlike the ads SDK; the answer comes
     * from next.
     */
    public void loadAd(AdRequest request) {
        Object answer = next == null ? new NativeAd() : next;
        next = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (answer instanceof LoadAdError) {
                builder.listener.onAdFailedToLoad((LoadAdError) answer);
            } else {
                builder.listener.onAdLoaded();
                builder.onLoaded.onNativeAdLoaded((NativeAd) answer);
            }
        });
    }
}
