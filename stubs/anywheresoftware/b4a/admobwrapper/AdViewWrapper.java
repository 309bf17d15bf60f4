// Stand-in for B4A's AdMob wrapper (ads are not served here): the ads' start-up, and an interstitial whose load
// answers with a placeholder ad.
package anywheresoftware.b4a.admobwrapper;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class AdViewWrapper {
    public static class MobileAdsWrapper {
        /** Raises mobileads_ready; returns the sender. */
        public Object Initialize(BA ba) {
            ba.raiseEventFromUI(this, "mobileads_ready");
            return this;
        }
    }

    public static class InterstitialAdWrapper extends AbsObjectWrapper<String> {
        private BA ba;
        private String eventName;
        private boolean ready;

        public void Initialize(BA ba, String eventName, String adUnitId) {
            this.ba = ba;
            this.eventName = eventName.toLowerCase(BA.cul);
            setObject(adUnitId);
        }

        public void LoadAd(BA ba) {
            // No ad is requested here; the stub always raises _receivead on a later handler turn,
            // while the AdMob wrapper fetches a real ad.
            BA.handler.post(() -> {
                ready = true;
                this.ba.raiseEvent(this, eventName + "_receivead");
            });
        }

        public boolean getReady() {
            return ready;
        }

        public void Show(BA ba) {
            ready = false;
            BA.LogInfo("Interstitial ad shown");
            this.ba.raiseEventFromUI(this, eventName + "_adopened");
            this.ba.raiseEventFromUI(this, eventName + "_adclosed");
        }
    }
}
