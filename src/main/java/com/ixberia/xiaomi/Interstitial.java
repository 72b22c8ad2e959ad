/*
 * Loads and shows one full-screen interstitial ad for a single code id, and requests a new one
 * after each failed load and after the ad is closed, skipped or fails to render. The constructor
 * starts the first request. initAd clears the held ad and calls loadInterAd, whose load listener
 * either stores the ad and sets isAdReady or hands off to reLoad. showAd plays a stored ad once.
 * The interaction listener then drops the ad and starts the next request. iad, isAdReady and
 * isReLoad are shared by all these paths and by the owner polling isAdReady.
 */
package com.ixberia.xiaomi;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.text.TextUtils;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

public class Interstitial {

    private Activity m_Activity = null;
    private String m_AppId=null;
    private String m_CodeId=null;

    /**
     * Set true only by a successful load callback. It is cleared by showAd, by failed loads and by
     * the delayed reLoad branch.
     */
    public boolean isAdReady = false;
    private MMFullScreenInterstitialAd iad = null;
    /**
     * Guards reLoad: once an immediate retry has been made it stays true, so a further failure
     * takes the delayed branch. Only the delayed run and the interaction callbacks reset it.
     */
    boolean isReLoad = false;

    public Interstitial(String appId,String codeId,Activity activity)
    {
        m_AppId = appId;
        m_CodeId = codeId;
        m_Activity = activity;
        initAd();
    }
    /**
     * Clearing iad first means the null check below always passes once the code id is non-empty,
     * and loadInterAd's own null check passes too.
     */
    private void initAd() {
        iad = null;
        if (TextUtils.isEmpty(m_CodeId)) {
            XiaoMiSDK.ShowLog("插页ID为空跳过 加载");
            return;
        }
        if (iad == null) {
            loadInterAd();
        }
    }

    /**
     * The view and image sizes are fixed at 1080×1920 for both orientations; only
     * interstitialOrientation follows the activity.
     */
    protected MMAdConfig initAdParams() {
        MMAdConfig mMAdConfig = new MMAdConfig();
        // Horizontal is the default. Only the exact SCREEN_ORIENTATION_PORTRAIT value switches
        // it; every other value keeps the horizontal layout.
        boolean horizontalAdRequest = true;
        mMAdConfig.supportDeeplink = true;
        mMAdConfig.imageHeight = 1920;
        mMAdConfig.imageWidth = 1080;
        mMAdConfig.viewWidth = 1080;
        mMAdConfig.viewHeight = 1920;
        // a portrait activity requests the vertical interstitial layout
        if(m_Activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        {
            horizontalAdRequest = false;
            System.out.println("竖屏");
        }
        if (horizontalAdRequest) {
            mMAdConfig.interstitialOrientation = MMAdConfig.Orientation.ORIENTATION_HORIZONTAL;
        } else {
            mMAdConfig.interstitialOrientation = MMAdConfig.Orientation.ORIENTATION_VERTICAL;
        }
        mMAdConfig.setInsertActivity(m_Activity);
        return mMAdConfig;
    }

    private void loadInterAd() {
        if (iad == null) {
            XiaoMiSDK.ShowLog("插页广告开始请求:"+m_CodeId);
            MMAdConfig mMAdConfig = initAdParams();
            // Each request builds a new MMAdFullScreenInterstitial and calls onCreate on it before
            // load.
            MMAdFullScreenInterstitial mmAdFullScreenInterstitial = new MMAdFullScreenInterstitial(m_Activity,
                    m_CodeId);
            mmAdFullScreenInterstitial.onCreate();
            mmAdFullScreenInterstitial.load(mMAdConfig, new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
                @Override
                public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                    // A null ad in the success callback is handled like a load error: the state is
                    // cleared and reLoad runs.
                    if (mmFullScreenInterstitialAd != null) {
                        iad = mmFullScreenInterstitialAd;
                        // Attaching the interaction listener is what makes close, skip and render
                        // failure start the next request.
                        iad.setInteractionListener(interstitialAdListener);
                        isAdReady = true;
                        XiaoMiSDK.ShowLog("插页广告请求成功:"+m_CodeId);
                    } else {
                        iad = null;
                        isAdReady = false;
                        XiaoMiSDK.ShowLog("加载插页广告失败，无广告填充");
                        reLoad();
                    }
                }

                @Override
                public void onFullScreenInterstitialAdLoadError(MMAdError mmAdError) {
                    iad = null;
                    isAdReady = false;
                    XiaoMiSDK.ShowLog("插页广告失败, " + mmAdError.toString());
                    reLoad();
                }
            });
        }
    }
    /**
     * Load failures reach here with iad already null, so the first retry runs at once and sets
     * isReLoad. If that retry fails too, the next one waits 10 s.
     */
    private void reLoad(){
        if (TextUtils.isEmpty(m_CodeId)) {
            XiaoMiSDK.ShowLog("插页ID为空跳过 加载");
            return;
        }
        // Nothing happens when isReLoad is true and an ad is still held. While iad is null, each
        // further call takes the else branch and posts another 10 s retry, even if one is already
        // pending.
        if(!isReLoad || iad==null)
        {
            if(!isReLoad && iad==null)
            {
                isReLoad = true;
                initAd();
            }else{
                // The no-argument Handler binds to the calling thread's Looper, so this branch
                // needs a thread that has one.
                isReLoad = true;
                isAdReady = false;
                // Taken when an ad is still held or the immediate retry failed. It waits 10000 ms
                // (10 s), re-requests only if nothing became ready meanwhile, and then releases
                // the guard.
                new Handler().postDelayed(new Runnable(){
                    public void run() {
                        if(!isAdReady) {
                            initAd();
                        }
                        isReLoad = false;
                    }
                }, 10000);//10秒后刷新
            }
        }
    }
    public void showAd() {
        // isAdReady is cleared at once so a second call cannot show the same ad. iad stays set
        // until an interaction callback drops it.
        if (iad != null&&isAdReady) {
            iad.showAd(m_Activity);
            isAdReady = false;
        }

    }

    //播放回调函数接口
    private MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener interstitialAdListener = new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
        // This listener is set by a field initializer, which runs before the constructor body. It
        // therefore exists before initAd's first load can attach it. Clicks and shows are ignored.
        @Override
        public void onAdClicked(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
        }

        @Override
        public void onAdShown(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {

        }

        @Override
        public void onAdVideoComplete(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
            XiaoMiSDK.ShowLog("插页广告播放完成");
        }

        @Override
        public void onAdVideoSkipped(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
            // Skip, close and render failure all null the ad and clear isReLoad, so reLoad takes
            // its immediate branch and requests a fresh ad at once.
            iad = null;
            isReLoad = false;
            XiaoMiSDK.ShowLog("插页广告跳过");

            reLoad();
        }

        @Override
        public void onAdClosed(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
            iad = null;
            isReLoad = false;
            XiaoMiSDK.ShowLog("插页广告关闭");
            // Of the three ways an ad can end, only a close notifies Unity, through
            // InterstitialClose on the default callback object.
            XiaoMiSDK.CallUnity("InterstitialClose","true");
            reLoad();
        }

        @Override
        public void onAdRenderFail(MMFullScreenInterstitialAd mmFullScreenInterstitialAd, int code, String message) {
            iad = null;
            isReLoad = false;
            XiaoMiSDK.ShowLog("插页广告渲染失败");
            reLoad();
        }
    };



}
