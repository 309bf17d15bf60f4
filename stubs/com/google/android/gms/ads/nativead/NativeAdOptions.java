// Stand-in for the ads SDK's NativeAdOptions (ads are not served here).
package com.google.android.gms.ads.nativead;

public class NativeAdOptions {
    public static class Builder {
        /**
         * The placement is ignored here.
         */
        public Builder setAdChoicesPlacement(int placement) {
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
