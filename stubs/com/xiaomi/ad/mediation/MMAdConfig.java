// Stand-in for the Xiaomi ad mediation SDK's ad request settings.
package com.xiaomi.ad.mediation;

import android.app.Activity;

public class MMAdConfig {
    public enum Orientation {
        ORIENTATION_HORIZONTAL, ORIENTATION_VERTICAL
    }

    public boolean supportDeeplink;
    public int imageHeight;
    public int imageWidth;
    public int viewWidth;
    public int viewHeight;
    public int rewardCount;
    public Orientation interstitialOrientation;
    public Activity insertActivity;
    public Activity rewardVideoActivity;

    public void setInsertActivity(Activity activity) {
        insertActivity = activity;
    }

    public void setRewardVideoActivity(Activity activity) {
        rewardVideoActivity = activity;
    }
}
