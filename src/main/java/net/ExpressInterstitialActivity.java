/*
 * Drives an interstitial ad from two buttons. Load builds a fresh ad object, attaches the shared
 * load and download-window listeners, and requests an ad. Show displays the ad only when an ad
 * object exists and reports itself ready; otherwise it shows a toast. The ad field is shared by
 * both click handlers and the load callback, so Show only works after Load has run. Every callback
 * only writes a log line.
 */
package net;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.stone.Advine.R;

/**
 * 插屏代码位 示例代码
 */
public class ExpressInterstitialActivity extends AppCompatActivity {
    /**
     * Tag for every log line here, taken from the class's simple name, so it reads
     * "ExpressInterstitialActivity".
     */
    private static final String TAG = ExpressInterstitialActivity.class.getSimpleName();

    /**
     * Built once in onCreate and attached to every ad object that Load creates, so repeated loads
     * all report through this same listener.
     */
    ExpressInterstitialListener mExpressInterstitialListener;
    /**
     * Stays null until the first Load tap. Each later tap replaces it with a new instance, and
     * both Show and onADLoaded read whichever instance is current.
     */
    ExpressInterstitialAd expressInterstitialAd;
    ExpressInterstitialAd.InterAdDownloadWindowListener adDownloadListener;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_express_interstitial);
        Button buttonLoad = findViewById(R.id.native_interstitial_load);
        Button buttonShow = findViewById(R.id.native_interstitial_show);
        context = this;
        mExpressInterstitialListener = new ExpressInterstitialListener() {
            @Override
            public void onADLoaded() {
                // Fires when the requested ad has arrived. It reads the eCPM level from the
                // current ad object, but only to log it.
                Log.e(TAG, "onADLoaded");
                if (expressInterstitialAd != null) {
                    Log.e(TAG, "ecpm=" + expressInterstitialAd.getECPMLevel());
                }

            }

            @Override
            public void onAdClick() {
                Log.e(TAG, "onAdClick");
            }

            @Override
            public void onAdClose() {
                Log.e(TAG, "onAdClose");
            }

            @Override
            public void onAdFailed(int errorCode, String message) {
                // Failure and no-fill only log. The ad object stays assigned, so a later Show tap
                // reaches the isReady check rather than the "request first" toast.
                Log.e(TAG, "onLoadFail reason:" + message + "errorCode:" + errorCode);
            }

            @Override
            public void onNoAd(int errorCode, String message) {
                Log.e(TAG, "onNoAd reason:" + message + "errorCode:" + errorCode);
            }

            @Override
            public void onADExposed() {
                Log.e(TAG, "onADExposed");
            }

            @Override
            public void onADExposureFailed() {
                Log.e(TAG, "onADExposureFailed");
            }


            @Override
            public void onVideoDownloadSuccess() {
                Log.e(TAG, "onVideoDownloadSuccess");
            }

            @Override
            public void onVideoDownloadFailed() {
                Log.e(TAG, "onVideoDownloadFailed");
            }

            @Override
            public void onLpClosed() {
                Log.e(TAG, "onLpClosed");
            }
        };
        // Receives download-window, privacy and permission popup events for the ad. It is attached
        // beside the load listener and only logs.
        adDownloadListener = new ExpressInterstitialAd.InterAdDownloadWindowListener() {
            @Override
            public void adDownloadWindowShow() {
                Log.e(TAG, "adDownloadWindowShow");
            }

            @Override
            public void adDownloadWindowClose() {
                Log.e(TAG, "adDownloadWindowClose");
            }

            @Override
            public void onADPrivacyClick() {
                Log.e(TAG, "onADPrivacyClick");
            }

            @Override
            public void onADPrivacyClose() {
                Log.e(TAG, "onADPrivacyClose");
            }

            @Override
            public void onADPermissionShow() {
                Log.e(TAG, "onADPermissionShow");
            }

            @Override
            public void onADPermissionClose() {
                Log.e(TAG, "onADPermissionClose");
            }
        };
        buttonLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new ad object is built on every tap and replaces the previous one. The
                // listeners and dialog frame are set before load() so that the load result reaches
                // them.
                expressInterstitialAd = new ExpressInterstitialAd(ExpressInterstitialActivity.this, "YOUR_AD_PLACE_ID");
                // 设置广告加载状态监听
                expressInterstitialAd.setLoadListener(mExpressInterstitialListener);
                // 设置下载弹窗监听
                expressInterstitialAd.setDownloadListener(adDownloadListener);
                // 设置弹窗背景样式
                expressInterstitialAd.setDialogFrame(true);
                expressInterstitialAd.load();
            }
        });

        buttonShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Two separate guards. A null ad means Load was never tapped, which shows
                // "请先请求广告". A non-ready ad means loading is still running or failed, which shows
                // "广告未准备好".
                if (expressInterstitialAd != null) {
                    if (expressInterstitialAd.isReady()) {
                        expressInterstitialAd.show();
                    } else {
                        Toast.makeText(ExpressInterstitialActivity.this, "广告未准备好", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(ExpressInterstitialActivity.this, "请先请求广告", Toast.LENGTH_LONG).show();
                }
            }
        });
    }
}
