// Stand-in for the Xiaomi ad mediation SDK (an ad service, not rebuilt): init accepts any non-empty
// app id, and every load fills with an ad unless a caller sets noFill.
package com.xiaomi.ad.mediation.mimonew;

import android.app.Application;
import android.text.TextUtils;

import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

public class MiMoNewSdk {
    public static boolean noFill;

    /**
     * Application, name and config go unused, unlike in the real SDK.
     */
    public static void init(Application application, String appId, String appName, MIMOAdSdkConfig config,
            IMediationConfigInitListener listener) {
        if (TextUtils.isEmpty(appId)) {
            listener.onFailed(-1);
        } else {
            listener.onSuccess();
        }
    }
}
