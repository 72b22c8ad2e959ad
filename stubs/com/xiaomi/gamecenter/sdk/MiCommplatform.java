// Stand-in for the Xiaomi game-center SDK (a sign-in service, not rebuilt). Nobody is signed in
// and login fails with -102 unless a caller has set an account after the user agreed; the exit
// dialog answers exitCode, 10001 (exit chosen) unless a caller sets another.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

public class MiCommplatform {
    private static MiCommplatform instance;

    public boolean userAgreed;
    public MiAccountInfo account;
    public int exitCode = 10001;

    public static MiCommplatform getInstance() {
        if (instance == null) {
            instance = new MiCommplatform();
        }
        return instance;
    }

    public void onUserAgreed(Activity activity) {
        userAgreed = true;
    }

    /**
     * Answers at once, whereas the real SDK shows its sign-in screen first and calls back
     * afterwards.
     */
    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        if (userAgreed && account != null) {
            listener.finishLoginProcess(0, account);
        } else {
            listener.finishLoginProcess(-102, null);
        }
    }

    public void miAppExit(Activity activity, OnExitListner listener) {
        listener.onExit(exitCode);
    }
}
