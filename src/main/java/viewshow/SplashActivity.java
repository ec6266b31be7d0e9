/*
 * Asks the ad SDK for a splash ad with a time limit and puts the returned view into the container.
 * It leaves for MainActivity on an error, a timeout, a missing view, a skip or the end of the ad.
 * Every exit goes through goToMainActivity.
 */
package viewshow;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.stone.Advine.R;

/**
 * Splash screen of the "csj" mode: shows a Pangle splash ad, then moves on to MainActivity. A
 * failed or timed-out load goes straight on.
 */
public class SplashActivity extends Activity {
    private static final String TAG = "SplashActivity";
    /** 穿山甲开屏广告位 */
    private static final String CODE_ID = "YOUR_CSJ_SPLASH_ID";
    /**
     * The time in milliseconds the load may take before onTimeout fires; it is passed as the last
     * argument of loadSplashAd.
     */
    private static final int AD_TIME_OUT = 3500;
    private FrameLayout mSplashContainer;
    private TTAdNative mTTAdNative;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        mSplashContainer = findViewById(R.id.splash_container);
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);
        loadSplashAd();
    }

    private void loadSplashAd() {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(CODE_ID)
                .setImageAcceptedSize(1080, 1920)
                .build();
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "onError: " + code + " " + message);
                goToMainActivity();
            }

            @Override
            public void onTimeout() {
                Log.d(TAG, "onTimeout");
                goToMainActivity();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                // An empty answer, or one that arrives after the activity began finishing, moves
                // on instead of adding a view.
                if (ad == null || ad.getSplashView() == null || isFinishing()) {
                    goToMainActivity();
                    return;
                }
                View view = ad.getSplashView();
                // The container is cleared first so that only the one ad view is shown.
                mSplashContainer.removeAllViews();
                mSplashContainer.addView(view);
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        // Clicks and impressions are only logged; they do not leave the screen.
                        Log.d(TAG, "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d(TAG, "onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        goToMainActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        goToMainActivity();
                    }
                });
            }
        }, AD_TIME_OUT);
    }

    private void goToMainActivity() {
        // Finishing after MainActivity starts takes the splash off the back stack, so pressing
        // back in the main window doesn't return here.
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        mSplashContainer.removeAllViews();
        finish();
    }
}
