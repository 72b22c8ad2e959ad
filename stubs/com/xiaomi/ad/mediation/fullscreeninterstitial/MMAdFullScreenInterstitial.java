// Stand-in for the Xiaomi ad mediation SDK's interstitial slot: a load answers with an ad, or with
// a load error while MiMoNewSdk.noFill is set.
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

public class MMAdFullScreenInterstitial {
    public interface FullScreenInterstitialAdListener {
        void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad);

        void onFullScreenInterstitialAdLoadError(MMAdError error);
    }

    public MMAdFullScreenInterstitial(Context context, String codeId) {
    }

    public void onCreate() {
    }

    /**
     * Answers before returning, whereas the real SDK calls the listener later, after a network
     * request.
     */
    public void load(MMAdConfig config, FullScreenInterstitialAdListener listener) {
        if (MiMoNewSdk.noFill) {
            listener.onFullScreenInterstitialAdLoadError(new MMAdError(-100, "no fill"));
        } else {
            listener.onFullScreenInterstitialAdLoaded(new MMFullScreenInterstitialAd());
        }
    }
}
