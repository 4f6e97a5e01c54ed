/*
 * Shows a store on a 2D map next to the user's last known position, and links to the route screen.
 * The store's coordinates, address and name come from the launching intent, while the user's
 * position is read from and written back to the application object. On creation it sends one
 * walking search from the saved position to the store and shows the summed step durations of the
 * first path. The locate button asks for location fixes, recenters on the first one and stops
 * updates. The three mode buttons open MapNavigationActivity with both points and a mode code.
 */
package com.priritec.qunongzhuang.map;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.location.LocationProviderProxy;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMap.OnMapLoadedListener;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.LocationSource.OnLocationChangedListener;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.RouteSearch.OnRouteSearchListener;
import com.amap.api.services.route.WalkRouteResult;
import com.amap.api.services.route.WalkStep;
import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.application.QNZApplication;

import unnamed.StorePositionInfoAdapter;
import unnamed.TextSpanUtils;

public class StorePositionMap extends Activity implements OnClickListener,
		AMapLocationListener, OnMapLoadedListener, LocationSource, OnRouteSearchListener {

	private MapView mapView;
	private LocationManagerProxy locationManager;
	/**
	 * Set by the locate button and cleared by the first fix after it, so only a requested fix
	 * moves the camera; any other fix only updates the saved position.
	 */
	private boolean locating;
	private AMap aMap;
	private ImageButton locateButton;
	private LocationSource.OnLocationChangedListener locationListener;

	private String storeName;
	private String storeAddress;
	private LatLng storePosition;

	/**
	 * Fixed in onCreate from the saved position and the store. Later fixes update the application
	 * but not these, and these are what the mode buttons pass on.
	 */
	private LatLonPoint startPoint;
	private LatLonPoint endPoint;

	private void initViews() {

		locateButton = (ImageButton) findViewById(R.id.location);
		findViewById(R.id.back).setOnClickListener(this);
		locateButton.setOnClickListener(this);

		// getMap runs only once, and it needs mapView.onCreate to have run first, which onCreate
		// ensures.
		if (aMap == null) {
			aMap = mapView.getMap();
			setupMap();
		}

	}

	private void moveToLocation(LatLng latLng) {
		moveToLocationZoomed(latLng, 15);
	}

	private void moveToLocationZoomed(LatLng latLng, float zoom) {
		aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
	}

	private void setupMap() {

		// The info window adapter is set before addMarkers, so the store marker's window, opened
		// at once, already uses it.
		aMap.setOnMapLoadedListener(this);

		aMap.setLocationSource(this);
		aMap.setInfoWindowAdapter(new StorePositionInfoAdapter(this));

		aMap.getUiSettings().setMyLocationButtonEnabled(false);
		aMap.getUiSettings().setZoomControlsEnabled(false);
		aMap.getUiSettings().setLogoPosition(0);

		addMarkers();
	}

	private void addMarkers() {

		// The first marker is the saved current position with the current_location icon. The
		// second is the store, titled with its address, and its info window is opened straight
		// away.
		MarkerOptions markerOption = new MarkerOptions();
		QNZApplication app = (QNZApplication) getApplication();
		Log.i(this.getClass().getSimpleName(), "@@@lon:"+app.getLongitude()+"@@@lat:"+app.getLatitude());
		markerOption
				.position(new LatLng(app.getLatitude(),app.getLongitude()))
				.draggable(false)
				.icon(BitmapDescriptorFactory
						.fromResource(R.drawable.current_location)).visible(true);
		aMap.addMarker(markerOption);

		markerOption = new MarkerOptions();
		markerOption.position(storePosition).draggable(false).title(storeAddress)
				.icon(BitmapDescriptorFactory.fromResource(R.drawable.map_pin));
		Marker marker = aMap.addMarker(markerOption);
		marker.showInfoWindow();
	}

	private void moveToCurrentLocation() {
		QNZApplication app = (QNZApplication)getApplication();
		// Centers on the position saved in the application, not on a fresh fix, at zoom 15.
		moveToLocation(new LatLng(app.getLatitude(), app.getLongitude()));
	}

	@Override
	public void activate(OnLocationChangedListener listener) {
		locationListener = listener;
		// A manager is created only when none exists, since deactivate destroys it and sets the
		// field to null.
		if (locationManager == null) {
			locationManager = LocationManagerProxy.getInstance(this);
		}
		// Network-based updates, at most one every 3000000 ms (50 minutes) or per 10 m moved; a
		// locate request still ends at the first fix.
		locationManager.requestLocationData(LocationProviderProxy.AMapNetwork,
				3000000, 10, this);		
	}

	@Override
	public void deactivate() {
		locationListener = null;
		if (locationManager != null) {
			locationManager.removeUpdates(this);
			locationManager.destroy();
		}
		locationManager = null;

	}

	@Override
	public void onLocationChanged(Location location) {
		
	}

	@Override
	public void onLocationChanged(AMapLocation location) {
		QNZApplication app = (QNZApplication) getApplication();
		app.setLatitude(location.getLatitude());
		app.setLongitude(location.getLongitude());
		// The fix is saved first in every case, so later screens read the newest position even
		// when the camera does not move.
		if (locating) {
			locating = false;
			moveToLocation(new LatLng(location.getLatitude(), location
					.getLongitude()));
			deactivate();
		}
	}

	@Override
	public void onProviderDisabled(String provider) {
		Log.i(this.getClass().getSimpleName(), provider + "disable");  
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.location:
			// activate gets the stored listener, which may still be null; the shown code only
			// stores it and never calls it.
			locating = true;
			activate(locationListener);// 启动定位
			break;
		case R.id.back:
			finish();
			break;
		// Mode codes are walk 2, drive 0 and bus 1, matching how MapNavigationActivity picks its
		// tab and page.
		case R.id.byWalk:
		{
			Intent intent = new Intent(this, MapNavigationActivity.class);
			intent.putExtra("current", 2);
			intent.putExtra("start", startPoint);
			intent.putExtra("end", endPoint);
			intent.putExtra("storeName", storeName);
			startActivity(intent);
			break;
		}
		case R.id.byDrive:
		{
			Intent intent = new Intent(this, MapNavigationActivity.class);
			intent.putExtra("current", 0);
			intent.putExtra("start", startPoint);
			intent.putExtra("end", endPoint);
			intent.putExtra("storeName", storeName);
			startActivity(intent);
			break;
		}
		case R.id.byBus:
		{
			Intent intent = new Intent(this, MapNavigationActivity.class);
			intent.putExtra("current", 1);
			intent.putExtra("start", startPoint);
			intent.putExtra("end", endPoint);
			intent.putExtra("storeName", storeName);
			startActivity(intent);
			break;
		}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must come before setContentView. The extras are read before
		// initViews because addMarkers places the store marker at storePosition.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);        
		// lat and lon must be numeric strings: new Double(String) throws NumberFormatException for
		// other text and NullPointerException when the extra is missing.
		storePosition = new LatLng(new Double(getIntent().getStringExtra("lat")), new Double(getIntent().getStringExtra("lon")));
		storeAddress = getIntent().getStringExtra("position");
		storeName = getIntent().getStringExtra("storeName");
		setContentView(R.layout.store_position_map);
		mapView = (MapView) findViewById(R.id.map);
		// The MapView gets onCreate with the saved state before initViews calls getMap; the later
		// lifecycle methods forward the same way.
		mapView.onCreate(savedInstanceState);
		locating = false;
		initViews();
		findViewById(R.id.byDrive).setOnClickListener(this);
		findViewById(R.id.byBus).setOnClickListener(this);
		findViewById(R.id.byWalk).setOnClickListener(this);
		
		// Only a walking query is sent from this screen, so onWalkRouteSearched is the only search
		// callback with work to do.
		RouteSearch search = new RouteSearch(this);
		search.setRouteSearchListener(this);

		QNZApplication app = (QNZApplication)getApplication();
		startPoint = new LatLonPoint(app.getLatitude(), app.getLongitude());
		endPoint = new LatLonPoint(storePosition.latitude, storePosition.longitude);

		RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint, endPoint);
		
		// WalkMultipath may return several paths, but only the first one feeds the time shown.
		RouteSearch.WalkRouteQuery walkQuery = new RouteSearch.WalkRouteQuery(
				fromAndTo, RouteSearch.WalkMultipath);
		
		search.calculateWalkRouteAsyn(walkQuery);

	}

	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();

		deactivate();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mapView.onDestroy();
	}

	@Override
	public void onMapLoaded() {
		// The camera starts on the store at zoom 15, the same zoom that moveToLocation uses.
		aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(storePosition, 15));
	}

	@Override
	public void onBusRouteSearched(BusRouteResult result, int errorCode) {
		
	}

	@Override
	public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
		
	}

	@Override
	public void onWalkRouteSearched(WalkRouteResult result, int rCode) {
		// Error codes are handled as in MapNavigationActivity: 0 with paths fills walkText, 27
		// shows error_network, 32 shows error_key and any other code shows error_other.
		if (rCode == 0) {
			if (result != null && result.getPaths() != null
					&& result.getPaths().size() > 0) {
				// total is an int, so each += truncates. For example, steps of 10.6 and 20.7 give
				// (int)10.6 = 10, then (int)(10 + 20.7) = 30. With no steps the text shows 0.
				int total = 0;
				if (result.getPaths().get(0).getSteps().size() > 0)
				{
					for (WalkStep step : result.getPaths().get(0).getSteps())
					{
						total += step.getDuration();
					}
				}
				
				((TextView)findViewById(R.id.walkText)).setText(
																TextSpanUtils.applyColorToPlaceholder(
																getString(R.string.walk), "" + total, 0));

			} else {
				Toast.makeText(this, R.string.no_result, Toast.LENGTH_SHORT).show();
			}
		} else if (rCode == 27) {
			Toast.makeText(this, R.string.error_network, Toast.LENGTH_SHORT).show();
		} else if (rCode == 32) {
			Toast.makeText(this, R.string.error_key, Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(this,  R.string.error_other, Toast.LENGTH_SHORT).show();
		}
	}
}
