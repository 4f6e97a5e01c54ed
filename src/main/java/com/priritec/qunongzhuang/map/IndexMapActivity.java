/*
 * Shows merchants on a map, with a list and a category popup. setupMapOptions enables the location
 * layer with this activity as source, so the map calls activate. onLocationChanged stores the
 * position in the application, moves the camera there and stops updates. Each time the camera
 * settles, onCameraChangeFinish saves the position and requests merchants inside the visible
 * bounds. requestMerchants and searchMerchants hand the URL to JsonRequestHelper together with the
 * handler built from this activity. The public static accessors give code that holds the activity
 * its private list, adapter, views and marker replacement.
 */
package com.priritec.qunongzhuang.map;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMap.OnCameraChangeListener;
import com.amap.api.maps2d.AMap.OnInfoWindowClickListener;
import com.amap.api.maps2d.AMap.OnMapLoadedListener;
import com.amap.api.maps2d.AMap.OnMarkerClickListener;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.LocationSource.OnLocationChangedListener;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.application.QNZApplication;
import com.priritec.qunongzhuang.base.BaseActionActivity;
import com.priritec.qunongzhuang.customer.SearchEditText;
import com.priritec.qunongzhuang.entry.MapGroupEntry;
import com.priritec.qunongzhuang.entry.MapGroupEntry.Message_listEntity;
import com.priritec.qunongzhuang.entry.MerchantBase;
import com.priritec.qunongzhuang.navigationbar.LinkageListView;
import com.priritec.qunongzhuang.ui.ManorDetailActivity;

import java.util.ArrayList;

import unnamed.ApiUrls;
import unnamed.CategoryMenuItem;
import unnamed.IndexMapHandler;
import unnamed.IndexMapInfoAdapter;
import unnamed.IndexMapKeyListener;
import unnamed.JsonRequestHelper;
import unnamed.MapMessageAdapter;
import unnamed.OnLinkageSelectListener;
import unnamed.ScreenUtils;
import unnamed.SubCategoryMenuItem;
import unnamed.ViewSwitchPopup;

/**
 * 首页地图模式显示
 */
public class IndexMapActivity extends BaseActionActivity implements View.OnClickListener, AdapterView.OnItemClickListener, OnLinkageSelectListener,  AMapLocationListener, OnCameraChangeListener, OnInfoWindowClickListener,OnMapLoadedListener,OnMarkerClickListener , LocationSource{
    	
    private ProgressBar progressBar;
    private ViewSwitchPopup popupWindow;
    private LinkageListView linkageListView;
    private LocationManagerProxy locationManager;//用于地图定位
    private OnLocationChangedListener locationListener;
    /**
     * Last settled camera position, set only in onCameraChangeFinish. It is null until the camera
     * first settles, and both category handlers read its target.
     */
    private CameraPosition cameraPosition;
    private MapView mapView;
	private AMap aMap;//地图对象
	private ListView listView;
	private MapMessageAdapter adapter;//列表适配器
	private ArrayList<Message_listEntity> merchants = new ArrayList<Message_listEntity>();//列表数据
	/**
	 * Each marker also carries its Message_listEntity through setObject, which onInfoWindowClick
	 * reads back.
	 */
	private ArrayList<Marker> markers = new ArrayList<Marker>();//添加至地图的标记，需存储起来
	/**
	 * Constructed with this activity at field initialisation, before onCreate, and passed to every
	 * JsonRequestHelper request made here.
	 */
	private Handler handler = new IndexMapHandler(this);//处理网络回调
	/**
	 * Starts empty. onRightButtonClick opens the popup only once this list holds items, and the
	 * selection handlers index into it by group position.
	 */
	private ArrayList<CategoryMenuItem> categories = new ArrayList<CategoryMenuItem>();
	private final static int TYPE_ZERO = 0;
	private final static int TYPE_ONE = 1;
	private final static int TYPE_TWO = 2;
	private final static int TYPE_THREE = 3;
	private final static int TYPE_TWO2 = 2;
	private final static int TYPE_THREE2 = 3;
	private final static int TYPE_FIVE = 5;

	/**
	 * 将地图中心移动到指定经纬度
	 * @param latLng 经纬度
	 */
	private void moveToLatLng(LatLng latLng) {
		// Moves without animation and keeps the current zoom.
		aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
	}
	
	/**
	 * 将地图中心移动到指定经纬度并缩放
	 */
	private void moveToLatLngZoom(LatLng latLng, float zoom) {
		aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
	}
	
	/**
	 * 添加地图标志
	 * @param entity
	 */
	private void addMarker(Message_listEntity entity) {
		MarkerOptions markerOptions = new MarkerOptions();
		// LatLng takes latitude first, so ypoint supplies the latitude and xpoint the longitude.
		LatLng latLng = new LatLng(entity.getYpoint(), entity.getXpoint());
		markerOptions.position(latLng);
		markerOptions.draggable(false);
		markerOptions.title(entity.getCity_id());          
		markerOptions.icon(BitmapDescriptorFactory
				.fromResource(R.drawable.icon_map_marker));
		Marker marker = aMap.addMarker(markerOptions);
		// Attaching the entity lets onInfoWindowClick build the merchant from the marker alone.
		marker.setObject(entity);
		markers.add(marker);
	}
	
	/**
	 * 更新标志
	 * @param mapMessageActivity
	 * @param arrayList
	 */
	public static void updateMarkers(IndexMapActivity mapMessageActivity, ArrayList arrayList) {
		// Takes a raw ArrayList, so element types are checked only in the loop of replaceMarkers.
		// An element that is not a Message_listEntity throws ClassCastException there, after the
		// old markers are already gone and the earlier new ones were added.
		mapMessageActivity.replaceMarkers(arrayList);
	}

	/**
	 * 更新地图标志，先移除旧标志再添加
	 * @param arrayList
	 */
	private void replaceMarkers(ArrayList<Message_listEntity> arrayList) {
		// Old markers are removed from the map before the list is cleared; otherwise they would
		// stay drawn with no reference left to remove them by.
		for (Marker marker : markers) {
			marker.remove();
		}
		markers.clear();
		for (Message_listEntity entity : arrayList) {
			addMarker(entity);
		}
	}

	/**
	 * 获取列表数据
	 * @param mapMessageActivity
	 */
	public static ArrayList getMerchants(IndexMapActivity mapMessageActivity) {
		// Returns the field itself, not a copy, so changes made by the caller apply to this list.
		return mapMessageActivity.merchants;
	}

	/**
	 * 获取ListView
	 * @param mapMessageActivity
	 */
	public static ListView getListView(IndexMapActivity mapMessageActivity) {
		return mapMessageActivity.listView;
	}

	/**
	 * 获取ListView适配器
	 * @param mapMessageActivity
	 */
	public static MapMessageAdapter getAdapter(IndexMapActivity mapMessageActivity) {
		return mapMessageActivity.adapter;
	}
	

	
	/**
	 * 获取ProgressBar
	 * @param basicmapActivity
	 * @return
	 */
	public static ProgressBar getProgressBar(IndexMapActivity basicmapActivity) {
		return basicmapActivity.progressBar;
	}
	
	/**
	 * 获取CategoryMenuItem集合
	 * @param mapMessageActivity
	 * @return
	 */
	public static ArrayList getCategories(IndexMapActivity mapMessageActivity) {
		return mapMessageActivity.categories;
	}

	/**
	 * 获取LinkageListView
	 * @param mapMessageActivity
	 * @return
	 */
	public static LinkageListView getLinkageListView(IndexMapActivity mapMessageActivity) {
		return mapMessageActivity.linkageListView;
	}

	/**
	 * 获取搜索框
	 * @param mapMessageActivity
	 * @return
	 */
	public static SearchEditText getSearchEditText(IndexMapActivity mapMessageActivity) {
		// searchEditText is inherited from BaseActionActivity.
		return mapMessageActivity.searchEditText;
	}

	/**
	 * 初始化分类联动列表
	 */
    private void observeGlobalLayout() {

    	// Reads the popup's content view, so popupWindow must exist first; onViewsReady creates it
    	// just before calling this.
    	linkageListView = (LinkageListView) popupWindow.getContentView().findViewById(R.id.activity_map_message_popup);
    	linkageListView.setAdapter(categories);
    	// Selections in this list arrive at onGroupSelected and onChildSelected below.
    	linkageListView.setListener(this);
    }

	/**
	 * 初始化地图
	 */
	private void setupMap() {
		// Only the first call fetches the map and applies options. mapView must already have
		// received onCreate.
		if (aMap == null) {
			aMap = mapView.getMap();
			setupMapOptions();
		}
	}
	
	private void setupMapOptions() {

		// The location style is set before the location layer is enabled further down.
		setupLocationStyle();
		aMap.setOnMapLoadedListener(this);
		aMap.setLocationSource(this);// 设置定位监听
		// Because this activity is the location source, enabling the layer makes the map call
		// activate and start the first location request.
		aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
		// Info windows opened by onMarkerClick are drawn by this adapter.
		aMap.setInfoWindowAdapter(new IndexMapInfoAdapter(this));
		aMap.getUiSettings().setMyLocationButtonEnabled(false);//不显示默认定位按钮。
		aMap.getUiSettings().setZoomControlsEnabled(false);//不显示+，-号按钮。
		aMap.getUiSettings().setLogoPosition(0);//设置logo位置
		aMap.setOnCameraChangeListener(this);
		aMap.getUiSettings().setScaleControlsEnabled(true);//显示标尺

		// 对Marker添加监听
		aMap.setOnMarkerClickListener(this);
		aMap.setOnInfoWindowClickListener(this);
	}
	
	/**
	 * 初始化定位点样式
	 */
	private void setupLocationStyle() {
		// A transparent icon, stroke and fill together hide the location dot and its circle. The
		// layer still drives location requests but draws nothing.
		MyLocationStyle myLocationStyle = new MyLocationStyle();
		myLocationStyle.myLocationIcon(BitmapDescriptorFactory
				.fromResource(R.drawable.transparent));// 设置小蓝点图标

		myLocationStyle.strokeColor(Color.TRANSPARENT);//设置圆形的边框颜色,消除边框
		myLocationStyle.radiusFillColor(Color.TRANSPARENT);//消除填充
		myLocationStyle.strokeWidth(0);//消除边框宽度
		aMap.setMyLocationStyle(myLocationStyle);
	}
	
	/*
	 * 地图定位
	 */
	@Override
	public void activate(OnLocationChangedListener listener) {
		// Keeps the map's listener so onLocationChanged can forward results to it. If null is
		// passed, as the refresh button may do, updates still start but nothing is forwarded.
		locationListener = listener;
		if (locationManager == null) {
			locationManager = LocationManagerProxy.getInstance(this);
		}
		// Minimum 3000000 ms (50 minutes) between updates and 10 metres of movement, delivered to
		// onLocationChanged(AMapLocation).
		locationManager.requestLocationData(
				"lbs", 3000000, 10, this);
	}
	
	/**
	 * 移动地图中心至当前位置
	 */
	private void moveToCurrentLocation(){
		// Uses the coordinates that onLocationChanged stored in the application.
		QNZApplication application = (QNZApplication) getApplication();
		LatLng latLng = new LatLng(application.getLatitude(), application.getLongitude());
		moveToLatLng(latLng);
	}
    
    /**
	 * 获取地图的边界
	 */
	private double[] getMapBounds() {
		// Layout: [0] left longitude, [1] top latitude, [2] right longitude, [3] bottom latitude.
		double[] bounds = new double[4];
		// Uses the map view size, in map-view coordinates.
		int width = mapView.getWidth();
		int height = mapView.getHeight();
		// These are the top-left and bottom-right corners of the map view. For example, on a
		// 1080x1752 map view they are (0,0) and (1080,1752).
		Point top = new Point(0, 0);
		Point right = new Point(width, height);
		// The projection converts the two pixel corners to coordinates. Before layout, width and
		// height are 0, so both corners map to the same point.
		LatLng topLatLng = aMap.getProjection().fromScreenLocation(top);
		LatLng rightLatLng = aMap.getProjection().fromScreenLocation(right);

		bounds[0] = topLatLng.longitude;
		bounds[1] = topLatLng.latitude;
		bounds[2] = rightLatLng.longitude;
		bounds[3] = rightLatLng.latitude;
		
		Log.i(getClass().getSimpleName(), "left   longitude  : " + topLatLng.longitude);
		Log.i(getClass().getSimpleName(), "top    latitude : " + topLatLng.latitude);
		Log.i(getClass().getSimpleName(), "right  longitude : " + rightLatLng.longitude);
		Log.i(getClass().getSimpleName(), "bottom latitude : " + rightLatLng.latitude);
		return bounds;
	}	
	
	/**
	 * 加载指定经纬度周围的商家信息
	 * @param latitude
	 * @param longitude
	 */
	public void loadMerchantsAt(double latitude, double longitude){
		// Bounds come from the current view size, so this must run after the map view has been
		// laid out.
		loadMerchantsInBounds(latitude, longitude, getMapBounds());
	}
	
	/**
	 * 加载指定经纬度指定范围的商家信息
	 * @param latitude
	 * @param longitude
	 * @param radius
	 */
	public void loadMerchantsWithRadius(double latitude, double longitude, double radius){
		// Uses 0 as the category id.
		loadMerchantsWithRadiusPage(latitude, longitude, radius, 0);
	}

	/**
	 * 加载指定经纬度指定范围的商家信息，指定分类
	 * @param latitude
	 * @param longitude
	 * @param radius
	 * @param pid
	 */
	public void loadMerchantsWithRadiusPage(double latitude, double longitude, double radius, int pid){
		// Uses 0 as the sub-category id.
		loadMerchantsByUrl(latitude, longitude, radius, pid, 0);
	}
	
	/**
	 * 加载指定经纬度周围的商家信息
	 * @param latitude
	 * @param longitude
	 * @param radius
	 * @param pid
	 * @param cid
	 */
	public void loadMerchantsByUrl(double latitude, double longitude, double radius, int pid, int cid){
		// The query carries the action, the two type flags and the centre latitude and longitude,
		// then goes through requestMerchants like the bounds query.
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(ApiUrls.BASE_URL + "/sjmapi_app/index.php?");
		stringBuilder.append("act=appmerchantlist");
		stringBuilder.append("&i_type=3");
		stringBuilder.append("&r_type=1");
		stringBuilder.append("&m_latitude=");//纬度
		stringBuilder.append(latitude);
		stringBuilder.append("&m_longitude=");//经度
		stringBuilder.append(longitude);
		requestMerchants(stringBuilder.toString());
	}
	
	/**
	 * 加载指定经纬度和地图范围的商家信息
	 * @param latitude
	 * @param longitude
	 * @param bounds
	 */
	public void loadMerchantsInBounds(double latitude, double longitude, double[] bounds){
		// Uses 0 as the category id.
		loadMerchantsInBoundsPage(latitude, longitude, bounds, 0);
	}

	/**
	 * 加载指定经纬度和地图范围的商家信息，指定分类
	 * @param latitude
	 * @param longitude
	 * @param bounds
	 * @param pid 
	 */
	public void loadMerchantsInBoundsPage(double latitude, double longitude, double[] bounds, int pid){
		// Uses 0 as the sub-category id.
		loadMerchantsInBoundsByUrl(latitude, longitude, bounds, pid, 0);
	}
		
	/**
	 * 加载指定经纬度和地图范围的商家信息
	 * @param latitude
	 * @param longitude
	 * @param bounds
	 * @param pid
	 * @param cid
	 */
	public void loadMerchantsInBoundsByUrl(double latitude, double longitude, double[] bounds, int pid, int cid){
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(ApiUrls.BASE_URL + "/sjmapi_app/index.php?");
		stringBuilder.append("act=appmerchantlist");
		stringBuilder.append("&i_type=3");
		stringBuilder.append("&r_type=1");
		stringBuilder.append("&m_latitude=");//纬度
		stringBuilder.append(latitude);
		stringBuilder.append("&m_longitude=");//经度
		stringBuilder.append(longitude);
		// Follows the getMapBounds layout. For a view spanning longitude 116.30 to 116.40 and
		// latitude 39.95 down to 39.85, the URL gets latitude_top=39.95, longitude_left=116.3,
		// latitude_bottom=39.85 and longitude_right=116.4.
		stringBuilder.append("&latitude_top=");//上边纬度
		stringBuilder.append(bounds[1]);
		stringBuilder.append("&longitude_left=");//左边经度
		stringBuilder.append(bounds[0]);
		stringBuilder.append("&latitude_bottom=");//下边纬度
		stringBuilder.append(bounds[3]);
		stringBuilder.append("&longitude_right=");//右边经度
		stringBuilder.append(bounds[2]);
		requestMerchants(stringBuilder.toString());
	}
    
	@Override
	public void onGroupSelected(LinkageListView viewGroup, int groupPosition) {
		// The id check limits the reaction to selections from the category popup list.
		if (viewGroup.getId() == R.id.activity_map_message_popup) {
			popupWindow.dismiss();
			// Radius is half the screen width minus 10 pixels, times the map's metres per pixel:
			// 1080 px wide at 2 m per pixel gives (540 - 10) × 2 = 1060. The centre is the last
			// settled camera target, so onCameraChangeFinish must have run at least once.
			loadMerchantsWithRadiusPage(cameraPosition.target.latitude, cameraPosition.target.longitude, (ScreenUtils.getScreenWidth(this) / 2 - 10) * aMap.getScalePerPixel(), categories.get(groupPosition).getId());
			// The button label becomes the chosen category's name.
			rightButton.setText(categories.get(groupPosition).getName());
		}		
	}

	@Override
	public void onChildSelected(LinkageListView viewGroup, int groupPosition, int childPosition) {
		if (viewGroup.getId() == R.id.activity_map_message_popup) {

			// The popup closes before the reload starts.
			popupWindow.dismiss();
			// Children of a category are cast to SubCategoryMenuItem, and the child id is passed as cid.
			loadMerchantsByUrl(cameraPosition.target.latitude, cameraPosition.target.longitude, (ScreenUtils.getScreenWidth(this) / 2 - 10) * aMap.getScalePerPixel(), categories.get(groupPosition).getId(), ((SubCategoryMenuItem) categories.get(groupPosition).getChildren().get(childPosition)).getId());
			// The button label becomes the chosen sub-category's name.
			rightButton.setText(((SubCategoryMenuItem) categories.get(groupPosition).getChildren().get(childPosition)).getName());
		}
	}
	
	@Override
	protected void onViewsReady() {
		super.onViewsReady();
		//刷新
		findViewById(R.id.include_map_location_refresh_map_button).setOnClickListener(this);
		// requestMerchants makes this bar visible before each request.
		progressBar =(ProgressBar) findViewById(R.id.include_map_location_refersh_map_progresss_bar);
		//展示商家
		listView = (ListView) findViewById(R.id.activity_basic_map_merchants_list_layout_fragment);
		// The adapter starts without data; onItemClick reads rows back through
		// adapter.getMessages.
		adapter = new MapMessageAdapter();
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		//缩放
		findViewById(R.id.activity_basic_map_zoom_in_image_view).setOnClickListener(this);
		findViewById(R.id.activity_basic_map_zoom_out_image_view).setOnClickListener(this);
		//分类
		View popupView = View.inflate(getApplicationContext(), R.layout.activity_map_message_popup, null);
		popupWindow = new ViewSwitchPopup(popupView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
		popupWindow.setViewIds(new int[]{R.id.activity_map_message_popup});
		popupWindow.bindDismissClick(R.id.activity_map_message_view);
		// Must follow the creation of popupWindow, because it looks up the list inside the popup's
		// content view.
		observeGlobalLayout();
	}

	@Override
	protected void onRightButtonClick() {
		super.onRightButtonClick();
		// With no categories loaded, the click does nothing.
		if (categories != null && categories.size() > 0) {
			if (!popupWindow.isShowing()) {
				popupWindow.showAsDropDown(rightButton);
			}else{
				popupWindow.dismiss();
			}							
			// Runs on both opening and closing, so the popup is reset to its first view either
			// way.
			popupWindow.selectView(0);
		}
	}
	
	
	/**
	 * 搜索
	 * @param key
	 */
	public void searchMerchants(String key){
		// Uri.encode escapes the search text, so spaces or Chinese characters cannot break the
		// query string.
		String url = ApiUrls.BASE_URL + "/sjmapi_app/index.php?" + "act=appmerchantlist" + "&i_type=3" + "&r_type=1" + "&search=" + Uri.encode(key);
	    // Unlike requestMerchants, this does not show the progress bar and passes different int
	    // arguments.
	    JsonRequestHelper.requestWithLogin(MapGroupEntry.class, url, 3, 2, handler, true, false);
	}
	
	public void requestMerchants(String url){
		// Shown before the request is sent.
		progressBar.setVisibility(View.VISIBLE);
	    JsonRequestHelper.requestWithLogin(MapGroupEntry.class, url, 1, 0, handler, true, false);
	}

	@Override
	public void deactivate() {
		// With the listener nulled, onLocationChanged stops forwarding. The manager is released
		// here and built again by the next activate.
		locationListener = null;
		if (locationManager != null) {
			locationManager.removeUpdates(this);
			locationManager.destroy();
		}
		locationManager = null;
	}
	
	@Override
	public void onCameraChange(CameraPosition position) {
	}

	@Override
	public void onCameraChangeFinish(CameraPosition position) {
		// Saved for the category handlers, which centre their queries on its target.
		cameraPosition = position;
		// Every settle reloads merchants for the whole visible area, so each pan or zoom costs one
		// request.
		this.loadMerchantsAt(position.target.latitude, position.target.longitude);
	    // Logs the same radius formula the category handlers use, labelled in metres.
	    Log.i(getClass().getSimpleName(), "请求的范围：" + (ScreenUtils.getScreenWidth(this) / 2 - 10) * aMap.getScalePerPixel() + "米");

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.include_map_location_refresh_map_button: 	//刷新
			// Restarts location with the current listener. After an earlier result has called
			// deactivate, that listener is null; the new result then still updates the stored
			// coordinates and the camera.
			activate(locationListener);
			break;
		case R.id.activity_basic_map_zoom_in_image_view: 	//放大
			// Zooms one level in or out without animation.
			aMap.moveCamera(CameraUpdateFactory.zoomIn());
			break;
		case R.id.activity_basic_map_zoom_out_image_view: 	//缩小
			aMap.moveCamera(CameraUpdateFactory.zoomOut());
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle bundle) {
		// Content is set before super.onCreate. mapView has to be looked up and given onCreate
		// before setupMap asks it for the map.
		setContentView(R.layout.activity_basic_map);
		super.onCreate(bundle);
		backEnabled = true;
		
		showSearchBar();
		
		mapView = (MapView) findViewById(R.id.activity_basic_maps);
		mapView.onCreate(bundle);
		setupMap();
		setTitleText("定位");
		// The search bar is shown, but its text field starts hidden; key presses go to an
		// IndexMapKeyListener built with this activity.
		searchEditText.setVisibility(View.GONE);
		searchEditText.setOnKeyListener(new IndexMapKeyListener(this));
		// The category button starts disabled.
		rightButton.setEnabled(false);

	}
	
	@Override
	protected void onDestroy() {		
		super.onDestroy();
		// The map view is destroyed after the base class has run its own onDestroy.
		mapView.onDestroy();
	}

	@Override
	public void onInfoWindowClick(Marker marker) {
		// Marker信息窗口点击触发
		Intent intent = new Intent(this, ManorDetailActivity.class);
		// The entity was attached in addMarker. MerchantBase receives its name, id, address and
		// grade (as avg_point), and is sent under the extra key "merchant".
		Message_listEntity entity = (Message_listEntity) marker.getObject();
		MerchantBase merchantBase = new MerchantBase();
		merchantBase.setName(entity.getName());
		merchantBase.setId(entity.getId());
		merchantBase.setAddress(entity.getAddress());
		merchantBase.setAvg_point(entity.getGrade());
		intent.putExtra("merchant", merchantBase);
		startActivity(intent);
	}
	
	/*
	 * 列表监听事件
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// listview的点击事件
		Message_listEntity entity = (Message_listEntity) adapter.getMessages().get(position);
		// The row is read from the adapter's own list, not from merchants, so the position matches
		// what the list shows.
		LatLng latLng = new LatLng(entity.getYpoint(), entity.getXpoint());
		moveToLatLng(latLng);
		// After the jump, the list itself is hidden.
		parent.setVisibility(View.GONE);
	}

	@Override
	public void onLocationChanged(Location location) {
		
	}
	
	@Override
	public void onLocationChanged(AMapLocation aMapLocation) {
		QNZApplication application = (QNZApplication) getApplication();
		// Forwarding needs both a listener and a result; storing and moving below need only the
		// result.
		if (locationListener != null && aMapLocation != null) {
			locationListener.onLocationChanged(aMapLocation);
		}
		if (aMapLocation != null) {
			// Stored in the application so moveToCurrentLocation can read it later.
			application.setLatitude(aMapLocation.getLatitude());
			application.setLongitude(aMapLocation.getLongitude());
			LatLng latLng = new LatLng(aMapLocation.getLatitude(),
					aMapLocation.getLongitude());
			// The camera centres on the new position at the current zoom.
			moveToLatLng(latLng);
			deactivate();//定位后停止定位查询
		}		
	}

	@Override
	public void onMapLoaded() {
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		//Marker点击监听
		marker.showInfoWindow();  
		return true;//返回true屏蔽原点击事件
	}

	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
		// Location stops and the category popup closes whenever the screen is paused.
		deactivate();
		//关闭分类
		if (popupWindow != null && popupWindow.isShowing()){
			// popupWindow may still be null here, so it is checked before isShowing.
			popupWindow.dismiss();
		}		
	}

	@Override
	public void onProviderDisabled(String provider) {
		
	}

	@Override
	public void onProviderEnabled(String provider) {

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
	public void onStatusChanged(String provider, int status, Bundle extras) {
		
	}
	

}
