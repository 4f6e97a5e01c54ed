/*
 * Splash screen that, on creation, opens a local database through CategoryLoader and starts a
 * background CategoryFetchTask thread. It then restores the saved login name and password from the
 * "user" preferences into static fields of QNZApplication, and marks the user logged in only when
 * both are non-empty. The public fields (views, lists, database, animation) are left open for the
 * helper classes that receive this activity. onResume builds a half-second fade-out whose listener
 * is WelcomeAnimationListener, and onStop finishes the activity.
 */
package com.priritec.qunongzhuang.welcome;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import cn.jpush.android.api.JPushInterface;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.application.QNZApplication;
import com.priritec.qunongzhuang.entry.Category;
import com.priritec.qunongzhuang.entry.City;
import com.priritec.qunongzhuang.entry.SingleArea;
import com.priritec.qunongzhuang.entry.SingleCity;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.DbUtils.DbUpgradeListener;

import java.util.ArrayList;

import unnamed.CategoryFetchTask;
import unnamed.CategorySaveHandler;
import unnamed.CategoryLoader;
import unnamed.MessageHandler;
import unnamed.WelcomeAnimationListener;
import unnamed.WelcomeHandler;

public class WelcomeActivity extends Activity implements DbUpgradeListener {

	public ImageView logoView, adView;

	private Handler handler = new WelcomeHandler(this);

	private final int	MSG_CITIES_LOADED			= 10;
	private final int	MSG_SINGLE_CITIES_LOADED	= 11;
	private final int	MSG_SINGLE_AREAS_LOADED		= 12;
	private final int	MSG_CATEGORIES_LOADED		= 13;
	private final int	MSG_DATA_FAILED				= 14;

	public AlphaAnimation fadeAnimation;

	public ArrayList<City> cities;
	public ArrayList<SingleCity> singleCities;
	public ArrayList<SingleArea> singleAreas;
	public ArrayList<Category> categories;
	public DbUtils dataLoader;

	/**
	 * The field is private, so outside helpers reach it through the static getListener below.
	 */
	private MessageHandler	loadListener				= new CategorySaveHandler(this);

	@Override
	public void onUpgrade(DbUtils db, int oldVersion, int newVersion) {
	}

	public static MessageHandler getListener(WelcomeActivity activity) {
		return activity.loadListener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_welcome);
		// Only cities is created here; singleCities, singleAreas and categories stay null within
		// this class.
		cities = new ArrayList<City>();

		// The database is opened before the thread starts, so the task, which receives this
		// activity, sees dataLoader already set.
		dataLoader = CategoryLoader.openDb(getApplicationContext());

		new Thread(new CategoryFetchTask(this)).start();

		SharedPreferences sharedPreferences = getSharedPreferences(
				"user", MODE_PRIVATE);
		// Missing keys fall back to "", which TextUtils.isEmpty treats the same as a missing
		// value.
		QNZApplication.loginName = sharedPreferences.getString("login_name",
				"");
		QNZApplication.password = sharedPreferences.getString("pwd",
				"");
		// If either value is empty, for example a saved name with no saved password, the user
		// counts as logged out.
		if (TextUtils.isEmpty(QNZApplication.loginName) || TextUtils.isEmpty(QNZApplication.password)) {
			QNZApplication.isLoggedIn = false;
		} else {
			QNZApplication.isLoggedIn = true;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		JPushInterface.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		JPushInterface.onResume(this);

		// Goes from fully opaque to fully transparent over 500 ms, and setFillAfter keeps the view
		// transparent afterwards. It is rebuilt on every resume and is not started in this class.
		fadeAnimation = new AlphaAnimation(1.0f, 0.0f);
		fadeAnimation.setFillAfter(true);
		fadeAnimation.setDuration(500);
		fadeAnimation.setAnimationListener(new WelcomeAnimationListener(this));
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Finishing here means that once the splash screen is hidden, it is destroyed and the back
		// stack cannot return to it.
		finish();
	}
}
