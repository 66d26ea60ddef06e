/*
 * Shared base for the app's screens. It runs a fixed creation sequence, then a full-screen Google
 * Mobile Ads interstitial cycle and Firebase Analytics logging. onCreate calls the subclass hooks
 * in order, then starts a two-second timer whose finish either shows a loaded interstitial or
 * requests one. Closing an ad requests the next one. onResume shows the interstitial when the
 * stored "appBK" preference is true and the top activity is not one of six excluded screens, then
 * clears that flag. Each ad request also restarts a very short timer that records its remaining
 * time in fields.
 */
package com.rentatec.vpnsky.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.rentatec.vpnsky.constant.Constant;
import com.rentatec.vpnsky.tools.IBaseActivity;
import com.rentatec.vpnsky.utils.AppManager;
import com.rentatec.vpnsky.utils.SPUtil;

public abstract class BaseActivity extends AppCompatActivity implements IBaseActivity {
    private InterstitialAd mInterstitialAd;
    //倒计时广告
    private CountDownTimer mCountDownTimer;
    /**
     * Set true by resumeGame and cleared by the short timer's onFinish.
     */
    private boolean mGameIsInProgress;
    /**
     * Remaining time of the short timer, refreshed on each 50 ms tick. It starts at the length
     * passed to resumeGame.
     */
    private long mTimerMilliseconds;
    //谷歌数据分析
    private FirebaseAnalytics mFirebaseAnalytics;
    //倒计时广告
    private static final long GAME_LENGTH_MILLISECONDS = 1;
    /**
     * Two-second startup timer, kept in a field so onDestroy can cancel it.
     */
    private CountDownTimer cdt;

    /**
     * Final so subclasses cannot change the order. The layout is set before findView, so view
     * lookup or binding finds the inflated views. initView and initListener both run before
     * activityCreated.
     */
    @Override
    final protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        findView(savedInstanceState);
        initView(savedInstanceState);
        initListener();
        activityCreated();
        //启动谷歌数据分析
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        //全屏广告
        mInterstitialAd = new InterstitialAd(this);
        // The ad unit id is read from preferences under Constant.Google_awake_Interstitial_key,
        // falling back to the literal when none is stored.
        String GASK = (String) SPUtil.get(this, Constant.Google_awake_Interstitial_key, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        mInterstitialAd.setAdUnitId(GASK);
        //结束回调
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                //开始倒计时
                startGame();
            }
        });
        //创建倒计时广告
        cdt = new CountDownTimer(2000, 50) {
            // Ticks every 50 ms are ignored; only the finish matters.
            @Override
            public void onTick(long millisUntilFinished) {

            }

            // Fires 2000 ms after creation. No loadAd call has been made on this new ad object
            // before this point, so showInterstitial finds it not loaded and issues the first
            // request instead.
            @Override
            public void onFinish() {
                //显示广告
                showInterstitial();
            }
        };
        cdt.start();

        //Google数据分析
        Bundle bundle = new Bundle();
        // Fixed item values are logged as a SELECT_CONTENT event each time any subclass screen is
        // created.
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "123");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "activity");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The activity at the top of AppManager's stack, checked against the screens where the
        // wake-up ad must not appear.
        Activity activity = AppManager.getInstance().topActivity();
        // Default false means a missing flag never triggers the ad.
        boolean fromBackground = (boolean) SPUtil.get(getApplicationContext(), "appBK", false);
        Log.e("AppLog", "onResume --> 应用是否在后台:" + fromBackground);
        if (fromBackground) {
            // Each nested check excludes one screen. Only when none of the six matches is the
            // switch read and the flag cleared. So the flag stays set while excluded screens
            // resume, until a non-excluded one does.
            if (!(activity instanceof CommentsActivity)) {
                if (!(activity instanceof CommentsActivity2)) {
                    if (!(activity instanceof CommentsActivity3)) {
                        if (!(activity instanceof UpgradeActivity)) {
                            if (!(activity instanceof ErrorActivity)) {
                                if (!(activity instanceof WelcomeActivity)) {
                                    // AwakeSwitch defaults to "1", so the ad is enabled unless
                                    // some other value is stored.
                                    String AS = (String) SPUtil.get(this, Constant.AwakeSwitch, "1");
                                    if ("1".equals(AS)) {
                                        //判断开关是否开启
                                        mInterstitialAd.show();
                                    }
                                    // Cleared whether or not the ad was shown, so one return from
                                    // background leads to at most one show attempt.
                                    SPUtil.put(getApplicationContext(), "appBK", false);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the startup timer from calling showInterstitial after the screen is
        // destroyed.
        cdt.cancel();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        boolean fromBackground = (boolean) SPUtil.get(getApplicationContext(), "appBK", false);
        Log.e("AppLog", "onPause --> 应用是否在后台:" + fromBackground);
    }

    /**
     * 唤醒广告
     */
    private void showInterstitial() {
        // Shows the ad only when fully loaded. Otherwise it requests one, so a later resume can
        // show it.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            startGame();
        }
    }

    /**
     * Requests a new ad only if none is loading or already loaded, so repeated calls don't stack
     * requests. It then restarts the short timer either way.
     */
    private void startGame() {
        if (!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
        }
        // GAME_LENGTH_MILLISECONDS is 1, so this timer finishes almost at once and
        // mGameIsInProgress drops back to false.
        resumeGame(GAME_LENGTH_MILLISECONDS);
    }

    /**
     * Cancels any previous timer first, so only one short timer runs at a time.
     */
    private void createTimer(long milliseconds) {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        mCountDownTimer = new CountDownTimer(milliseconds, 50) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTimerMilliseconds = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                mGameIsInProgress = false;
            }
        };
    }

    /**
     * Called only from startGame, after each ad request check.
     */
    private void resumeGame(long milliseconds) {
        // Create a new timer for the correct length and start it.
        mGameIsInProgress = true;
        mTimerMilliseconds = milliseconds;
        createTimer(milliseconds);
        mCountDownTimer.start();
    }

}
