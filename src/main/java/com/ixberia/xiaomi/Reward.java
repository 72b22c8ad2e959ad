/*
 * Loads and shows one rewarded video ad for a single code id, and schedules a new request after a
 * missing fill, a load error, a close or a playback error. The constructor starts the first load
 * through initAd and loadVideoAd. The load listener either stores the ad and sets isAdReady or
 * calls reLoad with a delay in seconds. showAd plays the stored ad once. The interaction listener
 * reports the reward and the close to Unity, and the close also schedules the next load.
 */
package com.ixberia.xiaomi;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

public class Reward {


    private Activity m_Activity = null;
    private String m_AppId=null;
    private String m_CodeId=null;

    public boolean isAdReady = false;
    private MMRewardVideoAd videoAd = null;
    boolean isReLoad = false;

    /**
     * Epoch milliseconds recorded when a delayed reload finds an ad still held. It starts at 0 and
     * is compared against a 10 ms window in reLoad.
     */
    private long loadTime = 0;

    public Reward(String appId,String codeId,Activity activity)
    {
        m_AppId = appId;
        m_CodeId = codeId;
        m_Activity = activity;
        initAd();
    }
    private void initAd() {
        // Nulling first makes the check below always pass for a non-empty code id.
        videoAd = null;
        if (TextUtils.isEmpty(m_CodeId)) {
            XiaoMiSDK.ShowLog("激励ID为空跳过 加载");
            return;
        }
        if (videoAd == null) {
            loadVideoAd();
        }
    }

    protected MMAdConfig initAdParams() {
        MMAdConfig mMAdConfig = new MMAdConfig();
        mMAdConfig.supportDeeplink = true;
        mMAdConfig.imageHeight = 1920;
        mMAdConfig.imageWidth = 1080;
        mMAdConfig.viewWidth = 1080;
        mMAdConfig.viewHeight = 1920;
        mMAdConfig.rewardCount = 2;
        mMAdConfig.setRewardVideoActivity(m_Activity);
        return mMAdConfig;
    }

    private void loadVideoAd() {
        if (TextUtils.isEmpty(m_CodeId)) {
            XiaoMiSDK.ShowLog("激励ID为空跳过 加载");
            return;
        }
        XiaoMiSDK.ShowLog("激励广告开始请求:"+m_CodeId);
        MMAdConfig mMAdConfig = initAdParams();
        // Each request builds a new MMAdRewardVideo and calls onCreate before load.
        MMAdRewardVideo mAdRewardVideo = new MMAdRewardVideo(m_Activity, m_CodeId);
        mAdRewardVideo.onCreate();
        mAdRewardVideo.load(mMAdConfig, new MMAdRewardVideo.RewardVideoAdListener() {
            @Override
            public void onRewardVideoAdLoaded(MMRewardVideoAd mmRewardVideoAd) {
                if (mmRewardVideoAd != null) {
                    videoAd = mmRewardVideoAd;
                    videoAd.setInteractionListener(rewardVideoAdListener);
                    isAdReady = true;
                    XiaoMiSDK.ShowLog("激励广告请求成功:"+m_CodeId);
                } else {
                    videoAd = null;
                    XiaoMiSDK.ShowLog("激励广告请求成功，但无填充:"+m_CodeId);
                    // A missing fill retries after 3 s; a load error retries after 8 s.
                    reLoad(3);
                }
            }

            @Override
            public void onRewardVideoAdLoadError(MMAdError mmAdError) {
                videoAd = null;
                XiaoMiSDK.ShowLog("激励广告加载失败"+mmAdError.toString());
                reLoad(8);
            }
        });
    }
    private void reLoad(int rtime){
        if (TextUtils.isEmpty(m_CodeId)) {
            XiaoMiSDK.ShowLog("激励ID为空跳过 加载");
            return;
        }
        try {
            long currentTime = System.currentTimeMillis();

            // The difference is in milliseconds, so the guard survives only if reLoad runs within
            // 10 ms of loadTime being set. With loadTime still 0, the difference is the whole
            // current epoch time and the guard is reset. Resetting also clears isAdReady.
            if(currentTime-loadTime>10)
            {
                isReLoad = false;
                isAdReady = false;
            }
            if(!isReLoad)
            {
                // rtime is in seconds: reLoad(3) waits 3 × 1000 = 3000 ms and reLoad(8) waits 8000
                // ms. run never clears isReLoad; the time check above does that on the next call.
                isReLoad = true;
                new Handler().postDelayed(new Runnable(){
                    public void run() {
                        // Skipped if a load succeeded in the meantime. Both branches reload, and
                        // the held-ad branch also records loadTime.
                        if(!isAdReady) {
                            if(videoAd!=null)
                            {
                                loadTime = System.currentTimeMillis();
                                isAdReady = false;
                                initAd();
                            }else{
                                isAdReady = false;
                                initAd();
                            }
                        }

                    }
                }, rtime*1000);//rtime 后刷新
            }

        } catch (Exception e) {
            // An exception while scheduling resets all state and loads at once, with no delay. new
            // Handler() throwing on a thread without a Looper is one such case.
            isReLoad = false;
            isAdReady = false;
            videoAd = null;
            initAd();
        }
    }
    public void showAd() {
        // Clearing isAdReady blocks a second show of the same ad until a new load succeeds.
        if (videoAd != null&&isAdReady) {
            videoAd.showAd(m_Activity);
            isAdReady = false;
        }
    }

    //播放回调函数接口
    private MMRewardVideoAd.RewardVideoAdInteractionListener rewardVideoAdListener = new MMRewardVideoAd.RewardVideoAdInteractionListener() {
        @Override
        public void onAdClicked(MMRewardVideoAd mmRewardVideoAd) {
        }

        @Override
        public void onAdShown(MMRewardVideoAd mmRewardVideoAd) {

        }

        @Override
        public void onAdVideoComplete(MMRewardVideoAd mmRewardVideoAd) {
        }

        @Override
        public void onAdVideoSkipped(MMRewardVideoAd mmRewardVideoAd) {
        }

        @Override
        public void onAdClosed(MMRewardVideoAd mmRewardVideoAd) {
            // The close clears the ad, sends RewardClose to Unity, then schedules the next load 3
            // s later. The reward itself is signalled separately by onAdReward.
            videoAd = null;
            isAdReady = false;
            XiaoMiSDK.CallUnity("RewardClose","true");
            reLoad(3);
        }

        @Override
        public void onAdReward(MMRewardVideoAd mmRewardVideoAd, MMAdReward mmAdReward) {
            XiaoMiSDK.ShowLog("激励发放奖励");
            // Unity receives RewardCallBack each time the SDK reports a reward; this class keeps
            // no record of it.
            XiaoMiSDK.CallUnity("RewardCallBack","true");
        }

        @Override
        public void onAdError(MMRewardVideoAd mmRewardVideoAd, MMAdError mmAdError) {
            // A playback error drops the ad and schedules a new load after 3 s.
            videoAd = null;
            isAdReady = false;
            reLoad(3);
        }
    };



}
