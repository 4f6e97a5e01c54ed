/*
 * Shows the total cache size, clears caches, confirms logout in a dialog, dials the service phone
 * and opens AboutActivity. Sizing and clearing both scan the internal cache directory and, on
 * KitKat or later with mounted external storage, every external cache directory, looking only at
 * their direct entries. The public static helpers expose the private password blanking, logout and
 * version lookup to code outside the class.
 */
package com.priritec.qunongzhuang.navigation.my;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.base.BaseActivity;

import java.io.File;

import unnamed.LogoutCallback;
import unnamed.PhoneUtils;
import unnamed.QuitNegativeListener;
import unnamed.QuitPositiveListener;
import unnamed.SessionAgent;

/*******************************************************************************
 * <p/>
 * Description: 设置活动页面
 * 			SettingActivity
 *******************************************************************************/
public class SettingActivity extends BaseActivity {
	private TextView cacheSizeView;

	public static void clearPasswordOf(SettingActivity settingActivity) {
		settingActivity.createHeaderView();
	}

	public static void logoutOf(SettingActivity settingActivity) {
		settingActivity.logout();
	}

	public static String getVersionNameOf(SettingActivity settingActivity) {
		return settingActivity.getVersionName();
	}

	/**
	 * Writes an empty "pwd" into the "user" preferences; commit writes synchronously and returns
	 * whether it succeeded.
	 */
	private void createHeaderView() {
		 SharedPreferences preferences=getSharedPreferences("user"
				 ,Context.MODE_APPEND );
		 SharedPreferences.Editor editor = preferences.edit();
		 editor.putString("pwd", "");
		 editor.commit();
		
	}

	private void updateCacheSize() {
		long size = 0;

		// 内置缓存目录
		File[] files = getCacheDir().listFiles();
		// Counts only direct children using File.length, so files inside subdirectories are not
		// added.
		for (int i = 0; i < files.length; i++) {
			size += files[i].length();
		}

		// 外置缓存
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			File[] externalFiles = getExternalCacheDirs();
			for (int i = 0; i < externalFiles.length; i++) {
				File[] entries = externalFiles[i] == null ? null : externalFiles[i].listFiles();
				if (entries != null) {
					for (int j = 0; j < entries.length; j++) {
						size += entries[j].length();
					}
				}
			}
		}

		// Uses integer division into whole kilobytes: 1,500 bytes shows as 1K, and anything under
		// 1,024 bytes shows as 0K.
		size = size / 1024;
		cacheSizeView.setText(size + "K");
	}

	private void clearCache() {
		// 清除内置缓存目录
		File[] files = getCacheDir().listFiles();
		for (int i = 0; i < files.length; i++) {
			// File.delete removes only files and empty directories, and its boolean result is
			// ignored here.
			files[i].delete();
		}

		// 清除外置缓存
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			File[] externalFiles = getExternalCacheDirs();
			for (int i = 0; i < externalFiles.length; i++) {
				File[] entries = externalFiles[i] == null ? null : externalFiles[i].listFiles();
				if (entries != null) {
					for (int j = 0; j < entries.length; j++) {
						entries[j].delete();
					}
				}
			}
		}

		// Set without recounting, so the label reads 0K whatever the deletions returned.
		cacheSizeView.setText("0K");
	}

	/**
	 * Initializes SessionAgent with the application context, which outlives this activity, then
	 * hands it a LogoutCallback bound to this activity.
	 */
	private void logout() {
		SessionAgent.init(getApplicationContext());
		SessionAgent.setCallback(new LogoutCallback(this));
	}

	/**
	 * 获得版本名字
	 * @return 版本名字
	 */
	private String getVersionName() {
		// Stays null when the package lookup fails.
		String name = null;
		try {
			name = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return name;
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);

		switch (view.getId()) {
			case R.id.id_clearCache: {
				clearCache();
				break;
			}

			case R.id.id_quit: {
				quit();
				break;
			}
			case R.id.id_tel: {
				PhoneUtils.callServicePhone(this);
				break;
			}
			case R.id.id_about: {
				startActivity(new Intent(this, AboutActivity.class));
				break;
			}
			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_setting_new);
		super.onCreate(savedInstanceState);
		cacheSizeView = (TextView) findViewById(R.id.id_cacheSize);
		updateCacheSize();
		findViewById(R.id.id_clearCache).setOnClickListener(this);

		findViewById(R.id.id_quit).setOnClickListener(this);
		((TextView) findViewById(R.id.id_tel)).setText("客服电话：" + getString(R.string.service_phone));
		findViewById(R.id.id_tel).setOnClickListener(this);
		findViewById(R.id.id_about).setOnClickListener(this);
		setTitle(R.string.settings_title);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Confirm and cancel handling live in QuitPositiveListener and QuitNegativeListener, and each
	 * is given this activity.
	 */
	public void quit() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getString(R.string.quit));
		builder.setMessage(getString(R.string.quit_prompt));
		builder.setPositiveButton(getString(R.string.confirm), new QuitPositiveListener(this));
		builder.setNegativeButton(getString(R.string.cancel), new QuitNegativeListener(this));
		builder.create().show();
	}
}
