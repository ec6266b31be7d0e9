/*
 * Shows one interstitial ad from the ad SDK, either as a static pop-up or, when isAdForVideo is
 * set, inside a centred container added to the layout. onCreate builds the container, creates the
 * ad object and starts a request, and the button then shows the ad once it is ready. The activity
 * is its own listener, so onAdReady and onAdDismissed relabel the button, and a dismissed static
 * ad starts the next request. createInterstitialAd, loadAd and showAd all branch on isAdForVideo,
 * so the three calls must see the same flag value.
 */
package viewshow;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.baidu.mobads.sdk.api.AdSize;
import com.baidu.mobads.sdk.api.InterstitialAd;
import com.baidu.mobads.sdk.api.InterstitialAdListener;
import com.stone.Advine.R;

public class InterstitialAdActivity extends Activity implements InterstitialAdListener {
	private final static String YOUR_AD_PLACE_ID = "YOUR_AD_PLACE_ID";

	private InterstitialAd mInterAd;
	/**
	 * Names the kind of ad object mInterAd holds, so createInterstitialAd can reuse it; it starts
	 * as "interAd" even though no object exists yet.
	 */
	private String mAdType = "interAd";
	private RelativeLayout mVideoAdLayout;
	private RelativeLayout.LayoutParams reLayoutParams;

    private Button mButton;

	private boolean isAdForVideo = false;
	private boolean isQianTiePianAd = true;// 视频插屏广告时：true 加载前贴片广告，false 加载暂停帧广告

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_interstitial_ad);

		// 动态调整广告布局容器
        RelativeLayout parentLayout = findViewById(R.id.parent_interstitial);
        mButton = findViewById(R.id.interstitial_button);

		mVideoAdLayout = new RelativeLayout(this);
		// loadAd resizes this same params object for video ads, so the container gets the size
		// that is passed to loadAdForVideoApp.
		reLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		reLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        parentLayout.addView(mVideoAdLayout, reLayoutParams);

		createInterstitialAd();
		loadAd();

		mButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mInterAd.isAdReady()) {
					showAd();
				} else {
					// Not ready yet: rebuild only if the kind changed, start a new request, then
					// call showAd straight away.
					createInterstitialAd();
					loadAd();
					showAd();
				}

			}
		});

	}

	private void createInterstitialAd() {

		// 视频信息流插屏广告
		if (isAdForVideo) {
			// 如果是视频前贴片广告
			if (isQianTiePianAd) {
				if (!"qianTiePian".equals(mAdType)) {
					mInterAd = new InterstitialAd(this, AdSize.InterstitialForVideoBeforePlay, YOUR_AD_PLACE_ID);
					mInterAd.setListener(this);
					mAdType = "qianTiePian";
				}

			} else { // 视频暂停帧广告
				if (!"zanTingYe".equals(mAdType)) {
					mInterAd = new InterstitialAd(this, AdSize.InterstitialForVideoPausePlay, YOUR_AD_PLACE_ID);
					mInterAd.setListener(this);
					mAdType = "zanTingYe";
				}
			}

		} else { // 静态插屏广告
			// The null check builds the first static ad; the type test alone would skip it,
			// because mAdType already reads "interAd".
			if (mInterAd == null || !"interAd".equals(mAdType)) {

				mInterAd = new InterstitialAd(this, YOUR_AD_PLACE_ID);

				mInterAd.setListener(this);
				mAdType = "interAd";

			}
		}
	}

	/**
	 * 加载广告
	 */
	private void loadAd() {
		if (isAdForVideo) { // 视频信息流插屏广告
			int videoAdWidth = 600;
			int videoAdHeight = 900;
			if (videoAdWidth <= 0 || videoAdHeight <= 0) {
				videoAdWidth = 600;
				videoAdHeight = 500;
			}
			reLayoutParams.width = videoAdWidth;
			reLayoutParams.height = videoAdHeight;

			mInterAd.loadAdForVideoApp(videoAdWidth, videoAdHeight);
		} else {
			mInterAd.loadAd();
		}
	}

	private void showAd() {
		if (isAdForVideo) { // 视频信息流插屏广告
			mInterAd.showAdInParentForVideoApp(mVideoAdLayout);
		} else { // 静态插屏广告
			mInterAd.showAd();
		}
	}

	@Override
	public void onAdClick(InterstitialAd arg0) {
		Log.i("InterstitialAd", "onAdClick");
	}

	@Override
	public void onAdDismissed() {
		Log.i("InterstitialAd", "onAdDismissed");
        mButton.setText("加载插屏广告");
		// Only static ads request again on dismissal; video ads wait for the next button press.
		if (!isAdForVideo) {
			// 静态插屏广告关闭后重新请求下一次广告
			loadAd();
		}
	}

	@Override
	public void onAdFailed(String arg0) {
		Log.i("InterstitialAd", "onAdFailed");
	}

	@Override
	public void onAdPresent() {
		Log.i("InterstitialAd", "onAdPresent");
	}

	@Override
	public void onAdReady() {
		Log.i("InterstitialAd", "onAdReady");
        mButton.setText("展现插屏广告");
	}
}
