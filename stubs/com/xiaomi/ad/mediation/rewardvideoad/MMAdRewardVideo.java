// Stand-in for the Xiaomi ad mediation SDK's rewarded-video slot: a load answers with an ad, or
// with a load error while MiMoNewSdk.noFill is set.
package com.xiaomi.ad.mediation.rewardvideoad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

public class MMAdRewardVideo {
    public interface RewardVideoAdListener {
        void onRewardVideoAdLoaded(MMRewardVideoAd ad);

        void onRewardVideoAdLoadError(MMAdError error);
    }

    public MMAdRewardVideo(Context context, String codeId) {
    }

    public void onCreate() {
    }

    /**
     * Answers before returning, unlike the real SDK, whose loads finish asynchronously.
     */
    public void load(MMAdConfig config, RewardVideoAdListener listener) {
        if (MiMoNewSdk.noFill) {
            listener.onRewardVideoAdLoadError(new MMAdError(-100, "no fill"));
        } else {
            listener.onRewardVideoAdLoaded(new MMRewardVideoAd());
        }
    }
}
