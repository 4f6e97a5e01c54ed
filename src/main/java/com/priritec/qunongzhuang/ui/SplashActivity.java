/*
 * Decides at launch whether to show a swipeable four-image guide or a timed splash screen, and
 * copies stored login credentials into QNZApplication's static fields. A mismatch between the
 * stored version_name and the installed version forces the guide, whatever isFirst says. Both
 * paths start background loading through the SplashInitDateUtil singleton. markFirstRunDone then
 * saves the flag and the current version, so later launches take the splash path.
 */
package com.priritec.qunongzhuang.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import cn.jpush.android.api.JPushInterface;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.application.QNZApplication;
import com.viewpagerindicator.CirclePageIndicator;

import unnamed.GuidePagerAdapter;
import unnamed.SplashSkipClickListener;
import unnamed.SplashAnimationRunner;
import unnamed.SplashAnimationListener;
import unnamed.UpdateChecker;
import com.umeng.analytics.MobclickAgent;

public class SplashActivity extends Activity {

	/**
	 * True when the guide is shown; markFirstRunDone writes preferences only in that case.
	 */
	boolean firstRun;
	/**
	 * Public, and this activity is passed to the helper runners and listeners built below.
	 */
	public ImageView splashImage;
	public AlphaAnimation fadeAnimation;
	ImageView logoImage;

	private void setupGuide() {
		int[] imageIds = new int[] { R.drawable.ui_default_guide_img_one,
				R.drawable.ui_default_guide_img_two,
				R.drawable.ui_default_guide_img_three,
				R.drawable.ui_default_guide_img_four, };
		GuidePagerAdapter gPager = new GuidePagerAdapter(imageIds, this);
		final ViewPager viewPager = (ViewPager) findViewById(R.id.splash_image_pager);
		viewPager.setAdapter(gPager);
		// Keeps every guide page alive, so swiping back never rebuilds a page; with four images
		// the limit is 4.
		viewPager.setOffscreenPageLimit(imageIds.length);
		CirclePageIndicator indicator = (CirclePageIndicator) findViewById(R.id.image_pager_pointer_indicator);
		indicator.setViewPager(viewPager);
		Button btn = (Button) findViewById(R.id.splash_btn_skip);
		btn.setOnClickListener(new SplashSkipClickListener(this));
	}

	private void setupSplash() {
		splashImage = (ImageView) findViewById(R.id.main_image);
		splashImage.setImageResource(R.drawable.ui_default_splash_img);
		logoImage = (ImageView) findViewById(R.id.app_logo);
		AlphaAnimation logo_animation = (AlphaAnimation) AnimationUtils
				.loadAnimation(this, R.anim.main_logo);
		splashImage.startAnimation(logo_animation);
		// After one second the posted runner takes over. The fade animation below is built in the
		// same synchronous call, so it already exists when the runner fires.
		splashImage.postDelayed(new SplashAnimationRunner(this), 1000);
		fadeAnimation = new AlphaAnimation(1.0F, 0.0F);
		fadeAnimation.setFillAfter(true);
		fadeAnimation.setDuration(1000L);
		fadeAnimation.setAnimationListener(new SplashAnimationListener(this));
	}

	public void markFirstRunDone() {
		if (firstRun) {
			SharedPreferences pre = getSharedPreferences("user",
					Context.MODE_APPEND);
			// Writing isFirst as false together with the current version means the next onCreate
			// finds matching versions, reads false and shows the splash instead of the guide.
			pre.edit().putBoolean("isFirst", false)
					.putString("version_name",
							UpdateChecker.getVersionName(getApplicationContext()))
					.commit();
		}
	}

	@Override
	protected void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);

		SharedPreferences pre = getSharedPreferences("user", MODE_PRIVATE);
		String name = pre.getString("login_name", "");
		String password = pre.getString("pwd", "");

		String localVersion = pre.getString("version_name", "");

		// Example: stored "1.0" against installed "1.1" sets firstRun to true even if isFirst was
		// saved as false.
		if (localVersion.equals(UpdateChecker
				.getVersionName(getApplicationContext()))) {
			firstRun = pre.getBoolean("isFirst", true);
		} else {
			firstRun = true;

		}

		// Both stored values must be non-empty to count as logged in; otherwise only isLoggedIn is
		// reset, and loginName and password keep whatever they held.
		if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(password)) {
			QNZApplication.isLoggedIn = true;
			QNZApplication.loginName = name;
			QNZApplication.password = password;

		} else {
			QNZApplication.isLoggedIn = false;
		}

		if (firstRun) {
			setContentView(R.layout.splash_image_gallery);
			setupGuide();
		} else {
			setContentView(R.layout.acticity_splash);
			setupSplash();
		}
		// Loading starts on both paths, while the guide or the splash is still on screen.
		SplashInitDateUtil helper = SplashInitDateUtil
				.getInstance(SplashActivity.this);
		helper.startLoading();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		JPushInterface.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		JPushInterface.onResume(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Finishing on every stop removes the splash from the back stack, so leaving it never
		// returns here.
		this.finish();
	}
}
