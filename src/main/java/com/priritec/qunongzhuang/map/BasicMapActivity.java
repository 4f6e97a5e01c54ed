/*
 * Map screen with protected hooks for subclasses. onCreate sets a layout holding a map view and a
 * frame container, fetches the map once and registers this activity as its location source. Each
 * lifecycle method passes its event on to the map view. Subclasses put their own views into the
 * container through addContentView or inflateContent. Location results from LocationManagerProxy
 * reach the map's listener only between activate and deactivate.
 */
package com.priritec.qunongzhuang.map;

import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMap.OnMapLoadedListener;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.LocationSource.OnLocationChangedListener;
import com.amap.api.maps2d.MapView;
import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.base.BaseActivity;

public class BasicMapActivity extends BaseActivity implements AMapLocationListener,OnMapLoadedListener,LocationSource{
	protected LocationManagerProxy locationManager;
	/**
	 * Holds the map taken from mapView; null until initMap fetches it.
	 */
	protected AMap contentLayout;
	/**
	 * The frame container that addContentView and inflateContent fill; null until createHeaderView
	 * runs.
	 */
	private FrameLayout contentLayout2;
	private MapView mapView;
	protected OnLocationChangedListener locationListener;

	
	/**
	 * 初始化地图
	 */
	private void initMap() {
		// The null check makes later calls do nothing, so listeners and UI settings are applied
		// once per map object.
		if (contentLayout == null) {
			contentLayout = mapView.getMap();
			setupMap();
			
		}
	}
	
	/**
	 * 设置地图基本数据
	 */
	private void setupMap() {
		contentLayout.setOnMapLoadedListener(this);
		// Registering this activity as location source ties the map to activate and deactivate
		// below.
		contentLayout.setLocationSource(this);
		contentLayout.getUiSettings().setMyLocationButtonEnabled(false);//不显示默认定位按钮。
		contentLayout.getUiSettings().setZoomControlsEnabled(false);//不显示+，-号按钮。
		contentLayout.getUiSettings().setLogoPosition(0);
	}
	
	/**
	 * 给地图容器添加布局
	 * @param view
	 */
	protected void addContentView(View view) {
		// Needs createHeaderView to have run; otherwise contentLayout2 is null and this throws.
		contentLayout2.addView(view);
	}

	@Override
	public void activate(OnLocationChangedListener listener) {
		locationListener = listener;
		if (locationManager == null) {
			locationManager = LocationManagerProxy.getInstance(this);
		}
		// Requests updates with a minimum interval of 3000000 ms (50 minutes) and a minimum move
		// of 10 metres, delivered to onLocationChanged(AMapLocation).
		locationManager.requestLocationData(
				"lbs", 3000000, 10, this);
	}

	
	/**
	 * 加载地图容器中的布局
	 * @param layoutResId
	 */
	protected void inflateContent(int layoutResId) {
		getLayoutInflater().inflate(layoutResId, contentLayout2);
	}
	
	@Override
	public void deactivate() {
		locationListener = null;
		if (locationManager != null) {
			// Updates are removed before the manager is destroyed. The reference is then dropped,
			// so the next activate builds a fresh instance through getInstance.
			locationManager.removeUpdates(this);
			locationManager.destroy();
		}
		locationManager = null;
	}

	protected void createHeaderView() {
		contentLayout2 = (FrameLayout) findViewById(R.id.content_base_container_frame_layout);
		mapView = (MapView) findViewById(R.id.basicmap);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must come before any content is set, so it precedes setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.map_base_layout);
		super.onCreate(savedInstanceState);
		setTitleText("定位");
		// Views are looked up here, so this must run before mapView.onCreate and initMap, which
		// both use mapView.
		createHeaderView();
		mapView.onCreate(savedInstanceState);
		initMap();
	}

	@Override
	protected void onDestroy() {		
		super.onDestroy();
		mapView.onDestroy();

	}

	@Override
	public void onLocationChanged(Location location) {
		
	}

	@Override
	public void onLocationChanged(AMapLocation aMapLocation) {
		// A result that arrives after deactivate finds no listener and is dropped.
		if (locationListener != null && aMapLocation != null) {
			locationListener.onLocationChanged(aMapLocation);
		}
	}

	@Override
	public void onMapLoaded() {
	}

	@Override
	protected void onPause() {
		super.onPause();		
		mapView.onPause();		
		// Location updates stop whenever the screen leaves the foreground.
		deactivate();
	}

	@Override
	public void onProviderDisabled(String provider) {
		
	}

	@Override
	public void onProviderEnabled(String provider) {

	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}
	@Override
	protected void onStart() {
		super.onStart();

	}
	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
		
	}
	@Override
	protected void onStop() {
		super.onStop();
	}
   
}
