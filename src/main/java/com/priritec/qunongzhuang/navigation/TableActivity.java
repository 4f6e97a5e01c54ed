/*
 * Runs the app's four-tab home screen and looks up the current city for its title bar. A radio
 * group switches tabs by hiding the other fragments and adding each fragment the first time its
 * tab is picked, while the custom action bar changes its layout for each tab. On resume, if no
 * city is resolved yet, it asks for one location fix, stores the coordinates in the application
 * object, reverse-geocodes them and hands the city or province name to a background task. Every
 * failure shows a toast and posts a retry message to the handler. Static accessors let outside
 * callback classes read and change private state such as the title, the handler and the
 * locationResolved flag. The selected tab is saved to preferences on pause and restored in
 * onCreate.
 */
package com.priritec.qunongzhuang.navigation;

import android.app.ActionBar;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MenuItem.OnMenuItemClickListener;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.GeocodeSearch.OnGeocodeSearchListener;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.application.QNZApplication;
import com.priritec.qunongzhuang.map.IndexMapActivity;
import com.priritec.qunongzhuang.navigation.groupon.hotel.SelectCheckInCity;
import com.priritec.qunongzhuang.search.SearchActivity;
import com.priritec.qunongzhuang.util.Type;

import java.util.List;

import unnamed.TableHandler;
import unnamed.TitleCenterListener;
import unnamed.CityPickerCallback;
import unnamed.CityMatchTask;
import unnamed.FinishReceiver;
import unnamed.CartFragment;
import unnamed.CategoryFragment;
import unnamed.IndexFragment;
import unnamed.UserCenterFragment;
import unnamed.AreaPickerDialog;
import unnamed.ActivityInitHelper;
import unnamed.UpdateChecker;
import com.umeng.analytics.MobclickAgent;

public class TableActivity extends FragmentActivity implements
		OnMenuItemClickListener, OnClickListener, View.OnLongClickListener, OnCheckedChangeListener,
		AMapLocationListener, OnGeocodeSearchListener {

	/**
	 * Preferences file "TableActivity", which holds only the "tabSelected" key; saveSelectedTab
	 * fetches it again before writing.
	 */
	private SharedPreferences prefs;

	/**
	 * Shows the city name, optionally followed by a sub-message; it is visible only on the index
	 * tab.
	 */
	private TextView titleView;
	/**
	 * Holds an EditText made non-focusable, so a tap reaches onClick and opens SearchActivity
	 * instead of the keyboard.
	 */
	private TextView searchView;
	/**
	 * Fixed caption shown in place of the city and search views on the category, cart and profile
	 * tabs.
	 */
	private TextView centerTitle;

	/**
	 * Non-null only from startLocationUpdates until onPause, which stops it, destroys it and nulls
	 * it.
	 */
	private LocationManagerProxy locationManager;
	/**
	 * Created in startLocationUpdates and reused by later reverse-geocode requests, so
	 * reverseGeocodeCurrent assumes that method has already run.
	 */
	private GeocodeSearch geocodeSearch;

	/**
	 * What code 15 triggers is decided by the handler class; showErrorAndRetry is the only sender
	 * here.
	 */
	private static final int MSG_RETRY = 15;

	private IndexFragment indexFragment;
	private CategoryFragment categoryFragment;
	private CartFragment cartFragment;
	private UserCenterFragment profileFragment;

	/**
	 * Only the index and profile fragments are added with a tag; category and cart are added
	 * without one.
	 */
	private final String indexTag = "index";
	private final String categoryTag = "category";
	private final String cartTag = "cart";
	private final String profileTag = "MY";

	private ActionBar actionBar;
	/**
	 * 0 = index, 1 = category, 2 = cart, 3 = profile; onCreate uses it as an array index, so it
	 * must stay within 0..3. It also decides whether the map item shows and whether the
	 * rapid-click filter applies.
	 */
	private int selectedTab;

	private PopupWindow popupWindow;

	private View customActionBarView;

	/**
	 * Holds a reference to this activity; onDestroy drops its pending messages.
	 */
	private Handler handler = new TableHandler(this);
	
	long lastBackPressTime = 0; // 最近一次返回键按下的毫秒数
	
	//show error message window if locate failed
	private boolean locationResolved;
	
	public static void refreshTitle(TableActivity activity) {
		activity.resetTitle();
	}

	// 供外部回调类访问
	public static void setSubTitle(TableActivity activity, String subMessage) {
		activity.updateTitle(subMessage);
	}

	/**
	 * Returns the stored value so a caller can use the assignment inside an expression.
	 */
	public static boolean setLocationResolved(TableActivity activity,
			boolean resolved) {
		activity.locationResolved = resolved;
		return resolved;
	}

	public static IndexFragment getIndexFragment(TableActivity activity) {
		return activity.indexFragment;
	}

	public static TextView getCenterTitle(TableActivity activity) {
		return activity.centerTitle;
	}

	public static Handler getHandler(TableActivity activity) {
		return activity.handler;
	}

	/**
	 * Skips the refresh when the index tab was never created.
	 */
	private void onCityChosen() {
		if (indexFragment != null) indexFragment.refresh();
	}

	/*
	 * 取出所有fragment,遍历checkID !=对应的 transaction.hide(就是做法)
	 */
	private void detachOtherFragments(FragmentTransaction transaction,
			int checkedId) {
		if (indexFragment != null && checkedId != R.id.index) {
			transaction.hide(indexFragment);
		}
		if (categoryFragment != null && checkedId != R.id.category) {
			transaction.hide(categoryFragment);
		}
		if (cartFragment != null && checkedId != R.id.cart) {
			transaction.hide(cartFragment);
		}
		if (profileFragment != null && checkedId != R.id.profile) {
			transaction.hide(profileFragment);
		}
	}

	/**
	 * City "A" with sub-message "B" gives "A-B"; a null or empty sub-message gives "A" alone.
	 */
	private void updateTitle(String subMessage) {
		QNZApplication qnzApp = (QNZApplication) getApplication();
		titleView.setText(qnzApp.getCityName()
				+ (TextUtils.isEmpty(subMessage) ? "" : "-" + subMessage));
	}

	public void onFocusStateChanged(boolean hasFocus) {
	}

	/** 防止快速点击 */
	private long lastClickTime;

	/**
	 * A click within 1000 ms of the last accepted click is rejected, and only accepted clicks move
	 * lastClickTime. Taps at 0, 600 and 1100 ms: 600 is rejected (gap 600), and 1100 is accepted
	 * (gap 1100 from 0). A negative gap from a clock change counts as not rapid.
	 */
	public boolean isRapidClick() {
		long currentTime = System.currentTimeMillis();
		long timeD = currentTime - lastClickTime;
		if (timeD >= 0 && timeD <= 1000) {
			return true;
		} else {
			lastClickTime = currentTime;
			return false;
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Filters only ACTION_DOWN on the profile tab; returning true for the down event keeps the
		// whole gesture from reaching the child views.
		if (ev.getAction() == MotionEvent.ACTION_DOWN && selectedTab == 3) {
			if (isRapidClick()) {
				return true;
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		// 1: 选择城市的请求码
		if (requestCode != 1
				|| resultCode != RESULT_OK)
			return;

		resetTitle();
		onCityChosen();

	}

	private void removeAllFragments() {

		// Removes every fragment the manager already holds, such as ones restored from saved state.
		// The fragment fields are null in a fresh instance, so the tab handler adds new fragments
		// rather than showing the restored ones.
		if (getSupportFragmentManager().getFragments() != null
				&& getSupportFragmentManager().getFragments().size() > 0) {
			List<Fragment> fragment = getSupportFragmentManager()
					.getFragments();
			FragmentTransaction fTransactionCompat = getSupportFragmentManager()
					.beginTransaction();
			for (int i = 0; i < fragment.size(); i++) {
				fTransactionCompat.remove(fragment.get(i));
			}
			// Commit is queued on the same manager as the tab transaction that setupTabs commits
			// later in onCreate, so the removals run first.
			fTransactionCompat.commit();
		}

	}

	@Override
	public void onCheckedChanged(RadioGroup grpGroup, int checkedId) {

		FragmentManager manager = getSupportFragmentManager();
		// Runs synchronously, so the pop has finished before the new transaction starts hiding and
		// showing.
		manager.popBackStackImmediate(); // closes the personal centre the profile tab may have opened
		FragmentTransaction transaction = manager.beginTransaction();

		detachOtherFragments(transaction, checkedId);

		// Each case sets selectedTab before calling its title method, because that method calls
		// invalidateOptionsMenu and onPrepareOptionsMenu reads selectedTab.
		switch (checkedId) {
		case R.id.index: {
			selectedTab = 0;
			showSearchTitle();

			if (indexFragment == null) {
				indexFragment = new IndexFragment();
				transaction.add(R.id.activity_table,
						indexFragment, indexTag);
			} else {
				transaction.show(indexFragment);
			}

			break;
		}
		case R.id.category: {
			selectedTab = 1;
			showCategoryTitle();

			if (categoryFragment == null) {
				categoryFragment = new CategoryFragment();
				transaction.add(R.id.activity_table, categoryFragment);
			} else {
				transaction.show(categoryFragment);
			}
			break;
		}
		case R.id.cart: {
			selectedTab = 2;
			showCartTitle();

			if (cartFragment == null) {
				cartFragment = new CartFragment();
				transaction.add(R.id.activity_table, cartFragment);
			} else {
				transaction.show(cartFragment);
			}
			break;
		}
		case R.id.profile: {
			selectedTab = 3;
			showProfileTitle();

			if (profileFragment == null) {
				profileFragment = new UserCenterFragment();
				transaction.add(R.id.activity_table,
						profileFragment, profileTag);

			} else {
				transaction.show(profileFragment);
			}
			break;
		}
		}
		// One commit applies the hides and the show or add together.
		transaction.commit();

	}

	// 选择城市不要地址对话框
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.tvTitle: {
			// 修改当前位置
			Intent intent = new Intent(getApplicationContext(),
					SelectCheckInCity.class);
			// The result comes back to onActivityResult, which reacts only to request code 1 with
			// RESULT_OK.
			startActivityForResult(intent, 1);
			break;
		}

		case R.id.search: {
			Intent intent = new Intent(this, SearchActivity.class);
			// 选择搜索类型
			intent.putExtra("type", Type.MANOR.getType());
			intent.putExtra("showAllType", 1);
			startActivity(intent);
			break;
		}

		}
	}

	// 长按标题选择区域
	@Override
	public boolean onLongClick(View v) {
		showChooseAreaDialog();
		// Returning true consumes the long press, so the title's click handler does not also fire.
		return true;
	}

	/** 处理退出事件 */
	BroadcastReceiver finishReceiver = new FinishReceiver(this);


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		actionBar = getActionBar();

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_table);
		// Called right after setContentView and before setupTabs adds fresh fragments into
		// R.id.activity_table.
		removeAllFragments();

		customActionBarView = View.inflate(this,
				R.layout.include_index_title_bar, null);

		titleView = (TextView) customActionBarView.findViewById(R.id.tvTitle);
		// Cast to EditText but stored as a TextView, since only TextView methods are used.
		searchView = (EditText) customActionBarView.findViewById(R.id.search);
		centerTitle = (TextView) customActionBarView
				.findViewById(R.id.tvContent);

		String temp = "<font color='#FFFFFF'>" + getString(R.string.search_hint)
				+ "</font>";
		searchView.setHint(Html.fromHtml(temp));
		searchView.setFocusable(false);
		searchView.setFocusableInTouchMode(false);
		setupTitleLayoutListener();

		ActivityInitHelper.init(this);

		searchView.clearFocus();

		IntentFilter filter = new IntentFilter();
		// The action is built from the package name; the FinishReceiver instance handles it until
		// onDestroy unregisters it.
		filter.addAction(getPackageName() + ".finish");
		registerReceiver(finishReceiver, filter);

		titleView.setOnClickListener(this);
		titleView.setOnLongClickListener(this);
		searchView.setOnClickListener(this);

		// The custom bar fills the action bar; the home icon and default title are turned off so
		// only it shows.
		actionBar.setCustomView(customActionBarView, new ActionBar.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setDisplayShowTitleEnabled(false);

		// 初始化底部菜单
		setupTabs();

		// 初始化PopupWindow
		initPopupWindow();

		prefs = getSharedPreferences("TableActivity",
				MODE_PRIVATE);
		// Defaults to tab 0. A stored 2 selects R.id.cart, whose check runs onCheckedChanged's
		// cart branch after setupTabs has already added the index fragment.
		selectedTab = prefs.getInt("tabSelected", 0);
		((RadioGroup) findViewById(R.id.radio_group)).check(new int[] { R.id.index, R.id.category, R.id.cart, R.id.profile }[selectedTab]);

		new UpdateChecker(this);
	}

	private void setupTitleLayoutListener() {

		// The listener class is attached to centerTitle's view tree and is called on each global
		// layout pass.
		centerTitle.getViewTreeObserver().addOnGlobalLayoutListener(
				new TitleCenterListener(this));

	}

	private void setupTabs() {
		RadioGroup group = (RadioGroup) this.findViewById(R.id.radio_group);
		group.setOnCheckedChangeListener(this);
		// The listener is set before check, so this check runs onCheckedChanged and creates the
		// index fragment.
		group.check(R.id.index);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.table, menu);

		MenuItem item = menu.findItem(R.id.menu_map);
		// Kept as an action button, but onPrepareOptionsMenu decides its final visibility.
		item.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
		item.setVisible(true);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {

		MenuItem item = menu.findItem(R.id.menu_map);
		// The listener is attached again on each prepare; the item stays visible only on tab 0 and
		// is hidden on tabs 1–3.
		item.setOnMenuItemClickListener(this);
		if (selectedTab == 0)
			item.setVisible(true);
		if (selectedTab == 1)
			item.setVisible(false);
		if (selectedTab == 2)
			item.setVisible(false);
		if (selectedTab == 3)
			item.setVisible(false);

		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		switch (item.getItemId()) {

		case R.id.menu_map:
			startActivity(new Intent(this, IndexMapActivity.class));
			break;
		}
		// Returning false lets the menu's normal item handling continue after the map launch.
		return false;
	}

	@Override
	protected void onPause() {
		// Location updates stop on every pause, so the next onResume starts a fresh request if no
		// city is resolved.
		if (locationManager != null) {
			locationManager.removeUpdates(this);
			locationManager.destroy();
		}

		locationManager = null;
		// The tab is saved on each pause, so the next onCreate reopens it.
		saveSelectedTab();

		super.onPause();

		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
		// Matches the registerReceiver in onCreate; clearing the handler drops queued retry
		// messages so none arrive after destroy.
		unregisterReceiver(finishReceiver);
		handler.removeCallbacksAndMessages(null);

	}

	private void initPopupWindow() {
		View contentView = View.inflate(this, R.layout.city_map, null);

		popupWindow = new PopupWindow(contentView, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT, false);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
	}

	private void saveSelectedTab() {
		prefs = getSharedPreferences("TableActivity", MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("tabSelected", selectedTab);
		// commit writes synchronously and returns only after the value is stored.
		editor.commit();
	}

	/**
	 * 选择城市
	 */
	private void showChooseAreaDialog() {
		if(locationResolved){
			final AreaPickerDialog areaPickerDialog = new AreaPickerDialog();
			// Uses the framework fragment manager, not the support manager that hosts the tabs;
			// the city callback is attached after show.
			areaPickerDialog.show(getFragmentManager().beginTransaction(),
					"ChooseArea");
			areaPickerDialog.setListener(new CityPickerCallback(this,areaPickerDialog));
			
		}else{
			Toast.makeText(this, R.string.unableRepositionCity, Toast.LENGTH_SHORT).show();
		}
		
	}

	private void showSearchTitle() {
		// The search, category and cart title methods all reset the custom view; showProfileTitle
		// does not call setCustomView.
		actionBar.setCustomView(customActionBarView);
		searchView.setVisibility(View.VISIBLE);
		titleView.setVisibility(View.VISIBLE);
		centerTitle.setVisibility(View.GONE);
		invalidateOptionsMenu();
	}

	private void showCategoryTitle() {
		actionBar.setCustomView(customActionBarView);
		centerTitle.setText("农庄分类");
		searchView.setVisibility(View.INVISIBLE);
		titleView.setVisibility(View.GONE);
		centerTitle.setVisibility(View.VISIBLE);
		invalidateOptionsMenu();
	}

	private void showCartTitle() {
		actionBar.setCustomView(customActionBarView);
		centerTitle.setText("购物车");
		searchView.setVisibility(View.INVISIBLE);
		titleView.setVisibility(View.GONE);
		centerTitle.setVisibility(View.VISIBLE);
		invalidateOptionsMenu();
	}

	private void showProfileTitle() {
		actionBar.setDisplayShowHomeEnabled(false);
		centerTitle.setText("个人中心");
		searchView.setVisibility(View.INVISIBLE);
		titleView.setVisibility(View.GONE);
		centerTitle.setVisibility(View.VISIBLE);
		invalidateOptionsMenu();
	}

	@Override
	public void onGeocodeSearched(GeocodeResult result, int rCode) {
	}

	private void resetTitle() {
		updateTitle(null);
	}


	@Override
	protected void onResume() {
		super.onResume();
		
		// 定位
		if(locationResolved){
			resetTitle();
		}else{
			startLocationUpdates();
		}

		MobclickAgent.onResume(this);
	}

	private void startLocationUpdates() {
		locationManager = LocationManagerProxy.getInstance(this);
		geocodeSearch = new GeocodeSearch(this.getApplicationContext());
		geocodeSearch.setOnGeocodeSearchListener(this);
		// Requests "lbs" fixes at most every 300000 ms (5 × 60 × 1000) or after 10 m of movement,
		// but onLocationChanged stops updates after the first fix.
		locationManager.requestLocationData(
				"lbs", 5 * 60 * 1000, 10, this);
	}

	// 手动定位
	public void reverseGeocodeCurrent() {
		// Reverse-geocodes the coordinates already stored in the application within 200 m; the
		// result arrives in onRegeocodeSearched.
		QNZApplication qnzApp = (QNZApplication) getApplication();
		LatLonPoint latLonPoint = new LatLonPoint(qnzApp.getLatitude(),
				qnzApp.getLongitude());
		RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200,
				GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
		geocodeSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
	}


	private void loadCityAsync(final String cityName) {
		// Starts a new thread for each call; the task receives this activity and the name to
		// match.
		new Thread(new CityMatchTask(this,cityName)).start();
	}
	
	@Override
	public void onLocationChanged(Location location) {
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}

	@Override
	public void onLocationChanged(AMapLocation amapLocation) {
		// 获取经纬度
		QNZApplication qnzApp = (QNZApplication) getApplication();
		// With no stored position (both 0) the fix is copied as it is, even if it is zero.
		// Otherwise it replaces the stored one only if both parts are non-zero and both latitude
		// and longitude differ from the stored values.
		if (qnzApp.getLatitude() == 0 && qnzApp.getLongitude() == 0) {
			qnzApp.setLatitude(amapLocation.getLatitude());
			qnzApp.setLongitude(amapLocation.getLongitude());
		} else {
			if (amapLocation.getLatitude() != 0
					&& amapLocation.getLongitude() != 0) {
				if (amapLocation.getLatitude() != qnzApp.getLatitude()
						&& amapLocation.getLongitude() != qnzApp.getLongitude()) {
					qnzApp.setLatitude(amapLocation.getLatitude());
					qnzApp.setLongitude(amapLocation.getLongitude());
				}
			}
		}
		// One fix is enough, so updates stop after the first callback.
		locationManager.removeUpdates(this);

		// A zero latitude or longitude counts as no fix and goes to the retry path instead of
		// geocoding.
		if (amapLocation.getLatitude() != 0 && amapLocation.getLongitude() != 0) {
			LatLonPoint latLonPoint = new LatLonPoint(
					amapLocation.getLatitude(), amapLocation.getLongitude());
			RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200,
					GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
			geocodeSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
		} else {
			showErrorAndRetry(getString(R.string.failCurrentLocation));
		}
		Log.i(this.getClass().getSimpleName(),
				"lat" + qnzApp.getLatitude() + "; lon" + qnzApp.getLongitude());
	}

	//逆地理编码结果
	@Override
	public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
		
		Log.i(getClass().getSimpleName(), "recode:"+rCode);

		//reset flag for city locate
		locationResolved = false;
		
		if (rCode == 0) {//定位成功
			if (result != null && result.getRegeocodeAddress() != null
					&& result.getRegeocodeAddress().getFormatAddress() != null) {
				//定位到直辖市,根据省来获取所有地市区名
				if (result.getRegeocodeAddress().getCityCode().equals("010")
						|| result.getRegeocodeAddress().getCityCode()
								.equals("021")
						|| result.getRegeocodeAddress().getCityCode()
								.equals("022")
						|| result.getRegeocodeAddress().getCityCode()
								.equals("023")
						|| result.getRegeocodeAddress().getCityCode()
								.equals("1852")) {
					loadCityAsync(result.getRegeocodeAddress().getProvince());
				} else {
					loadCityAsync(result.getRegeocodeAddress().getCity());
				}
			} else {
				showErrorAndRetry(getString(R.string.failLocateCurrentCityInfo));
			}
		} else if (rCode == 27) {
			showErrorAndRetry(getString(R.string.error_network));
		} else if (rCode == 32) {
			showErrorAndRetry(getString(R.string.error_key));
		} else {
			showErrorAndRetry(getString(R.string.error_other));
		}
	}

	/**
	 * The toast and the retry message both happen at once; the message is posted with no delay.
	 */
	private void showErrorAndRetry(String errorMessage) {
		Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
		// 发送定位消息
		handler.sendEmptyMessage(MSG_RETRY);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The first press, or any press more than 2000 ms after the last one, records the time,
		// shows the hint and is consumed. A press at t+1500 after one at t goes to super and
		// exits, while one at t+2500 starts a new window.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if(lastBackPressTime == 0 || System.currentTimeMillis() - lastBackPressTime > 2000){
				lastBackPressTime = System.currentTimeMillis();
				Toast.makeText(getApplicationContext(), "再按一次退出", Toast.LENGTH_SHORT).show();
				return true;
			}
			
			return super.onKeyDown(keyCode, event);
		} else
			return super.onKeyDown(keyCode, event);
	}
}
