/*
 * Bridges a Unity game to the Xiaomi game-center login and the mediation ad SDK through static
 * entry points. init parses a JSON config into static ids. It then starts user agreement and login
 * on the singleton, on the UI thread. InitAd starts the ad SDK lazily, the first time a ready or
 * show method is called. The SDK's success callback builds the Interstitial and Reward objects
 * that those methods poll. Results and log text go back to Unity through UnitySendMessage, called
 * by reflection.
 */
package com.ixberia.xiaomi;

import android.app.Activity;
import android.app.Application;

import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class XiaoMiSDK {
    /**
     * Default Unity GameObject for callbacks; ShowLog targets P_SDK/AdManager instead.
     */
    private static final String UnityObjectName="P_SDK/NativeCallBack";
    /**
     * Cached by getActivity. Init, InitAd, adInit and OnExit's exit call read the field directly,
     * so getActivity must have found the activity first; init calls it for that.
     */
    private static Activity unityActivity= null;
    private static final String LOGTAG = "---------XiaoMiSDK-----------";

    private Interstitial iad;
    private Reward rewardAd;

    private static String AppName="";
    private static String APPId;
    private static String UnionAppId;
    private static String InterteristalCodeID;
    private static String RewardVideoCodeID;
    private static String BannerCodeID;
    private static String SplashID;
    private static String CubeCodeID;

    /**
     * Set before the ad SDK starts, so adInit runs at most once per process even if that
     * initialization fails.
     */
    static boolean isInit = false;

    private static XiaoMiSDK instance = null;
    /**
     * Reads the static UnityPlayer.currentActivity by reflection and caches it. A missing class or
     * field is swallowed and null is returned, and the lookup is tried again on the next call.
     */
    static Activity getActivity() {
        if (unityActivity==null)
        {
            try {
                Class<?> classtype = Class.forName("com.unity3d.player.UnityPlayer");
                Field activity = classtype.getDeclaredField("currentActivity");
                unityActivity =  (Activity) activity.get(classtype);
            } catch (ClassNotFoundException|IllegalAccessException|NoSuchFieldException e) {

            }
        }
        return  unityActivity;
    }

    public static boolean CallUnity(String methodName, String jsonString)
    {
        return CallUnity(UnityObjectName,methodName,jsonString);
    }
    /**
     * Invokes the static UnityPlayer.UnitySendMessage(object, method, message); the receiver
     * passed to invoke is ignored for a static method. Returns true once the call is made, or
     * false after printing the stack trace of a reflection failure.
     */
    public static boolean CallUnity(String objName,String methodName,String jsonString)
    {
        try {
            Class<?> classtype = Class.forName("com.unity3d.player.UnityPlayer");
            Method unitySendMessage = classtype.getMethod("UnitySendMessage", String.class, String.class,String.class);
            unitySendMessage.invoke(classtype,objName, methodName, jsonString);
            return true;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * Each log line goes to AdManager.AdLog in Unity with LOGTAG prefixed, so logging also needs
     * the Unity player class.
     */
    static public void ShowLog(String log){
        CallUnity("P_SDK/AdManager","AdLog",LOGTAG+log);
    }
    public static void init(String cfg)
    {

        getActivity();

        try {
            ShowLog(cfg);
            // getString throws JSONException for a missing key, so all seven keys are required. On
            // failure the error is logged and login never starts.
            JSONObject json = new JSONObject(cfg);
            APPId =  json.getString("AdAppId");
            BannerCodeID = json.getString("BannerCodeID");
            InterteristalCodeID = json.getString("InterteristalCodeID");
            RewardVideoCodeID = json.getString("RewardVideoCodeID");
            SplashID = json.getString("SplashCodeID");
            UnionAppId = json.getString("AppId");
            AppName = json.getString("AppName");
            // Requires getActivity to have found the Unity activity; login then runs on its UI
            // thread.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getInstance().Init();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            ShowLog(e.toString());
        }
    }
    public static XiaoMiSDK getInstance()
    {
        if(instance==null)
        {
            instance = new XiaoMiSDK();
        }
        return instance;
    }
    public void Init()
    {
        ShowLog("小米联运SDK初始化!---"+UnionAppId);
        // User agreement is reported before miLogin is called.
        MiCommplatform.getInstance().onUserAgreed(unityActivity);
        MiCommplatform.getInstance().miLogin(unityActivity, new OnLoginProcessListener() {
            public void finishLoginProcess(int code, MiAccountInfo accountInfo)
            {
                // Code 0 sends the uid to Unity's UidCallBack with an mi_ prefix: uid 123 becomes
                // mi_123. Codes -12 and -18006 are ignored silently; -102 and any other code are
                // only logged.
                switch(code)
                {
                    case 0:// 登陆成功
                        String uid = accountInfo.getUid();
                        ShowLog("小米联运SDK登录成功!---uid:"+uid);
                        CallUnity("UidCallBack","mi_"+uid);
                        break;
                    case -102: // 登陆失败
                        ShowLog("小米联运SDK登录失败!---code:"+code);
                        break;
                    case -12:
                    case -18006:
                        break;
                    default:
                        ShowLog("小米联运SDK登录失败!---code:"+code);
                        break;
                }
            }
        });
    }



    private static void InitAd()
    {
        if(!isInit){

            isInit = true;
            // The application context is cast to Application because adInit takes one.
            adInit((Application)unityActivity.getApplicationContext());

        }
    }

    public static void adInit(Application application) {
        ShowLog("初始化小米广告:"+APPId);
        MiMoNewSdk.init(application, APPId, AppName, new MIMOAdSdkConfig.Builder().setDebug(false).build(), new IMediationConfigInitListener() {
            @Override
            public void onSuccess() {
                ShowLog("小米广告 mediation config init success");
                // Both ad objects start loading in their constructors, so ready checks can turn
                // true only after this callback and a successful load.
                getInstance().iad = new Interstitial(APPId,InterteristalCodeID,unityActivity);
                getInstance().rewardAd = new Reward(APPId,RewardVideoCodeID,unityActivity);
            }
            @Override
            public void onFailed(int code) {
                // On failure the ad objects are never created. Because isInit is already true,
                // InitAd does not try again, and every ready check then returns false.
                ShowLog("小米广告 mediation config init failed : " + code);
            }
        });
    }
    /**
     * The cube, banner, full-screen video and express-feed entry points do nothing or return
     * false, so Unity sees these formats as never ready.
     */
    public static void showCube() {}
    public static void hideCube() {}
    public static boolean isCubeReady() {
        return false;
    }

    public static boolean isBannerReady() {
        return false;
    }
    public static void showBanner() {
    }
    public static void hideBanner() {
    }


    /**
     * The first call starts the ad SDK and returns false, because iad is created only in the
     * asynchronous success callback.
     */
    public static boolean isInterstitialReady() {
        InitAd();

        if(getInstance().iad!=null &&getInstance().iad.isAdReady)
        {

            return true;
        }
        return false;
    }
    /**
     * Calling this when no ad is ready does nothing and sends no callback to Unity.
     */
    public static void showInterteristal() {
        InitAd();

        if(getInstance().iad!=null&&getInstance().iad.isAdReady) {

            getInstance().iad.showAd();

        }
    }



    public static boolean isRewardVideoReady() {
        InitAd();

        if(getInstance().rewardAd!=null&&getInstance().rewardAd.isAdReady)
        {


            return true;
        }
        return false;
    }

    public static void showRewardVideo() {
        InitAd();

        if(getInstance().rewardAd!=null&&getInstance().rewardAd.isAdReady) {

            getInstance().rewardAd.showAd();

        }
    }

    public static boolean isFullScreenVideoReady() {
        InitAd();

        return false;
    }
    public static void showFullScreenVideo() {
    }

    public static boolean isExpressFeedReady() {
        return false;
    }

    public static boolean retryInitSdk() {
        return false;
    }

    public static void showExpressFeedAd() {

    }
    public static void hideExpressFeedAd() {

    }
    /**
     * The exit listener kills the process only when it reports 10001; any other code leaves the
     * app running.
     */
    public static void OnExit()
    {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MiCommplatform.getInstance().miAppExit(unityActivity,new OnExitListner() {
                    public void onExit(int code) {
                        if (code == 10001) {
                            android.os.Process.killProcess(android.os.Process.myPid());
                        }
                    }
                });
            }
        });
    }
}
