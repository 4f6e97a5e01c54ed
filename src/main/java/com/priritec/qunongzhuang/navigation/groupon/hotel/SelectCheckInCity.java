/*
 * Lets the user pick a city from a grouped, expandable list and also shows the city the device is
 * currently in. onCreate loads every city from a local database table, derives pinyin data and an
 * initial for each, sorts them and spreads them over groups that line up one-to-one with the
 * sidebar labels. A one-shot location fix is stored on the application object and
 * reverse-geocoded, and onRegeocodeSearched turns the reply into a name for setSelectedCityName.
 * The sidebar's onProgress/onComplete pair toggles sideSelecting, which pauses the scroll-driven
 * section hint. Static wrappers and accessors let helper classes outside this one drive search
 * mode, matching and location, and read state.
 */
package com.priritec.qunongzhuang.navigation.groupon.hotel;

import android.content.res.AssetManager;
import android.location.Location;
import android.os.Bundle;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnChildClickListener;
import android.widget.ExpandableListView.OnGroupClickListener;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.location.LocationProviderProxy;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.GeocodeSearch.OnGeocodeSearchListener;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.application.QNZApplication;
import com.priritec.qunongzhuang.base.BaseActivity;
import com.priritec.qunongzhuang.customer.AnimationSearchView;
import com.priritec.qunongzhuang.customer.Sidebar;
import com.priritec.qunongzhuang.entry.GroupCitys;
import com.priritec.qunongzhuang.entry.SingleCity;
import com.priritec.qunongzhuang.entry.newEntry.HanZi;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import unnamed.CategoryLoader;
import unnamed.CityClearClickListener;
import unnamed.CityFilterWatcher;
import unnamed.CityListAdapter;
import unnamed.CityExpandableAdapter;
import unnamed.LocationStateListener;
import unnamed.PinyinUtils;
import unnamed.ProgressCallback;

public class SelectCheckInCity extends BaseActivity implements OnScrollListener,OnChildClickListener,OnGroupClickListener,ProgressCallback, AMapLocationListener, OnGeocodeSearchListener {

	private Sidebar sidebar;
	private TextView sectionHint;
	private ExpandableListView cityList;
	private String[] sideItems;
	private ArrayList<SingleCity> allCities;
	private ArrayList<GroupCitys> cityGroups;
	private CityExpandableAdapter cityAdapter;
	/**
	 * Set between onProgress and onComplete; while it is set the scroll callbacks leave
	 * sectionHint alone, so the sidebar's label stays shown.
	 */
	boolean sideSelecting;
	/**
	 * Null until the first setSelectedCityName call; afterwards either a city from allCities or a
	 * placeholder whose id is "-1".
	 */
	private SingleCity selectedCity;
	private LocationManagerProxy locationManager;
	private GeocodeSearch geocodeSearch;
	private View searchLayout;
	private View mainLayout;
	private AnimationSearchView headerSearchView;
	private AnimationSearchView searchView;
	private Button cancelButton;
	private CityListAdapter searchResultAdapter;
	private TextWatcher searchWatcher = new CityFilterWatcher(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate, so its views already exist when the base
		// onCreate runs.
		setContentView(R.layout.activity_select_city);
		super.onCreate(savedInstanceState);
		setTitleText("城市选择");
		this.sidebar = (Sidebar) findViewById(R.id.sidebar);
		this.sectionHint = (TextView) findViewById(R.id.section_text);
		this.cityList = (ExpandableListView) findViewById(R.id.city_list);
		this.cityList.setOnChildClickListener(this);
		// Position k here is also position k in cityGroups, which onProgress relies on when it
		// passes a sidebar index straight to setSelectedGroup. The first three labels name special
		// groups and the rest are initials, e.g. "B" is index 4.
		this.sideItems = new String[] { "定位", "热门", "全部", "A", "B", "C", "D", "E", "F", "G","H", "J", "K", "L", "M", "N", "P","Q", "R", "S", "T", "W", "X","Y", "Z" };
		this.sidebar.setSideItems(sideItems);
		this.sidebar.setOnSidebarItemClick(this);
		
		DbUtils dbHandle = CategoryLoader.openDb(getApplicationContext());
		try {
			dbHandle.createTableIfNotExist(SingleCity.class);
			allCities = (ArrayList<SingleCity>) dbHandle.findAll(SingleCity.class);
		} catch (DbException e) {
			e.printStackTrace();
		}
		// Each city's initial must be set before grouping, because group membership is decided by
		// comparing initials; the pinyin list is what the search matching reads later.
		for (int i = 0; i < allCities.size(); i++) {
			allCities.get(i).setPinYinList(PinyinUtils.toHanZiList(allCities.get(i).getCityname()));
			allCities.get(i).setInitial(PinyinUtils.getPinyinInitial(allCities.get(i).getCityname()));
		}
		Collections.sort(allCities);
		// Groups are built in sideItems order: location, hot and all first, then one group per
		// letter from index 3 on.
		cityGroups = new ArrayList<GroupCitys>();
		GroupCitys position = new GroupCitys();
		position.setInitial("定位");
		position.setGroupname("当前定位城市");
		cityGroups.add(position);
		GroupCitys hotTag = new GroupCitys();
		hotTag.setInitial("热门");
		hotTag.setGroupname("热门城市");
		cityGroups.add(hotTag);
		GroupCitys allTag = new GroupCitys();
		allTag.setInitial("全部");
		allTag.setGroupname("全部城市");
		cityGroups.add(allTag);
		for (int i = 3; i < sideItems.length; i++) {
			GroupCitys tmp = new GroupCitys();
			tmp.setGroupname(sideItems[i]);
			tmp.setInitial(sideItems[i]);
			cityGroups.add(tmp);
		}
		
		/**
		 * 热门城市cityid
		 */
		int hotList[] = { 18, 203, 24, 224, 1753, 1467, 1491, 1010, 651, 1213, 1739, 873, 771, 2054, 38, 2281, 266 };
		// Used only as a set of ids; the stored string value is never read, only checked for null.
		HashMap<Integer, String> hotCities = new HashMap<Integer, String>();
		for (int i = 0; i < hotList.length; i++) {
			hotCities.put(hotList[i], hotList[i] + "");
		}
		// Every group gets a fresh child list, and a city joins each group whose initial equals
		// its own. Group 1 also collects, once per city, every city whose id parses to a number in
		// hotList; getCityid must therefore hold a numeric string, or parseInt throws.
		for (int index = 0; index < cityGroups.size(); index++) {
			ArrayList<SingleCity> tmp = new ArrayList<SingleCity>();
			cityGroups.get(index).setCitys(tmp);
			for (SingleCity city : allCities) {
				if (city.getInitial().equals(cityGroups.get(index).getInitial())) {
					tmp.add(city);
				}
				if (index == 1 && hotCities.get(Integer.parseInt(city.getCityid())) != null) {
					cityGroups.get(1).getCitys().add(city);
				}
			}
		}
		
		this.searchLayout = findViewById(R.id.search_layout);
		this.mainLayout = findViewById(R.id.main_layout);
		this.searchView = (AnimationSearchView) this.searchLayout.findViewById(R.id.searchView);
		this.cancelButton = (Button) this.searchLayout.findViewById(R.id.btn_cancel);
		this.cancelButton.setOnClickListener(new CityClearClickListener(this));
		this.searchView.addTextChangedListener(this.searchWatcher);
		ListView resultList = (ListView) this.searchLayout.findViewById(R.id.result_list);
		this.searchResultAdapter = new CityListAdapter(this);
		resultList.setAdapter(this.searchResultAdapter);
		resultList.setOnItemClickListener(this.searchResultAdapter);
		// The inflated header becomes list position 0, ahead of every group row, which the
		// flat-position arithmetic in onScroll and getGroupIndex accounts for.
		View header = View.inflate(getApplicationContext(), R.layout.city_search_header, null);
		this.headerSearchView = (AnimationSearchView)header;
		this.headerSearchView.setEditStateChangeListener(new LocationStateListener(this));
		this.cityList.addHeaderView(header);
		cityAdapter = new CityExpandableAdapter(this);
		this.cityList.setAdapter(cityAdapter);
		this.cityList.setOnGroupClickListener(this);
		// Every group starts expanded, and onGroupClick keeps it that way.
		for (int i = 0; i < this.cityGroups.size(); i++) {
			this.cityList.expandGroup(i);
		}

		this.cityList.setOnScrollListener(this);
		// Created here, destroyed and nulled in onPause, and rebuilt by requestLocation when it is
		// null.
		this.locationManager = LocationManagerProxy.getInstance(this);
		this.geocodeSearch = new GeocodeSearch(this);
		this.geocodeSearch.setOnGeocodeSearchListener(this);
		requestLocation();
		
		
	}

	/**
	 * Looks up a city by exact name over the whole list, with the last match winning on
	 * duplicates. With no match it builds a placeholder with id "-1" carrying the given text,
	 * which may be one of the location error strings; the adapter is then told to redraw.
	 */
	private void setSelectedCityName(String cityName) {
		this.selectedCity = null;
		for (int i = 0; i < allCities.size(); i++) {
			if (allCities.get(i).getCityname().equals(cityName)) {
				this.selectedCity = allCities.get(i);
			}
		}
		if (this.selectedCity == null) {
			this.selectedCity = new SingleCity();
			this.selectedCity.setCityid("-1");
			this.selectedCity.setCityname(cityName);
		}
		this.cityAdapter.notifyDataSetChanged();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (this.locationManager != null) {
			locationManager.removeUpdates(this);
			locationManager.destroy();
		}
		// Nulling it here is what makes requestLocation create a fresh instance later.
		locationManager = null;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,int totalItemCount) {
		if (!sideSelecting) {
			// firstVisibleItem counts the header row as 0, so adding 1 gives the 1-based flat
			// position that getGroupIndex's ranges expect.
			int group_index	=getGroupIndex(firstVisibleItem + 1);
			sectionHint.setText(cityGroups.get(group_index).getInitial());
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView arg0, int scroll_state) {
		if (!sideSelecting){
			// Idle hides the hint and touch-scrolling shows it; any other state, such as a fling,
			// leaves its visibility as it is.
			switch (scroll_state) {
			case OnScrollListener.SCROLL_STATE_IDLE: {
				sectionHint.setVisibility(View.GONE);
			}
				break;
			case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL: {
				sectionHint.setVisibility(View.VISIBLE);
			}
				break;

			default:
				break;
			}
		}
	}

	@Override
	public void onProgress(int index) {
		sideSelecting = true;
		sectionHint.setVisibility(View.VISIBLE);
		// index doubles as a group position because sideItems and cityGroups share their order.
		sectionHint.setText(sideItems[index]);
		this.cityList.setSelectedGroup(index);
	}

	@Override
	public void onComplete() {
		sideSelecting = false;
		sectionHint.setVisibility(View.GONE);
		sectionHint.setText("");
	}

	/*读取assets中city_coordinate.txt的全部内容*/
	public String createHeaderView() throws IOException {
		 AssetManager assManager = this.getAssets();
		 InputStream inputStream = assManager.open("city_coordinate.txt");
		    
		 BufferedReader bufReader = new BufferedReader(new InputStreamReader(inputStream));
		    
		 String line="";
		 String Result="";
		 try {
			 while((line = bufReader.readLine()) != null){
				 Result += line;
			 }
		 } finally {
			 bufReader.close();
		 }
		return Result;
	}
	
	/**
	 * Walks the groups, adding up the flat rows before each one, and returns the group whose range
	 * (left, right] holds selected_index, or 100 when none does. The first three groups take one
	 * header row plus one row if they have any city; letter groups take one header row plus one
	 * per city. Example: location empty, hot with 17 cities, all with some cities. The ranges are
	 * then group 0 (0,1], group 1 (1,3], group 2 (3,5], and group 3 starts after 5.
	 */
	private int getGroupIndex(int selected_index) {
		int group_index = 100;
		for (int i = 0; i < cityGroups.size(); i++) {
			int left_range = 0;
			for (int j = 0; j < i; j++) {
				if (j < 3) {
					left_range = left_range + (cityGroups.get(j).getCitys().size() > 0 ? 1 : 0)+ 1;
				} else {
					left_range = left_range + cityGroups.get(j).getCitys().size() + 1;
				}
			}
			int right_range = left_range;
			if (i < 3) {
				right_range = left_range + 1+(cityGroups.get(i).getCitys().size() > 0 ? 1 : 0);
			} else {
				right_range = left_range + cityGroups.get(i).getCitys().size() + 1;
			}
			if (selected_index > left_range && selected_index <= right_range) {// 只有一个头部
				group_index = i;
				break;
			}
		}
		return group_index;
	}
	@Override
	public boolean onChildClick(ExpandableListView parent, View v,int groupPosition, int childPosition, long id) {
		// Stores the tapped city's name and its id, parsed as an integer, on the application, then
		// closes with RESULT_OK; returning true marks the click handled.
		QNZApplication application = (QNZApplication) getApplication();
		application.setCityName(cityGroups.get(groupPosition).getCitys().get(childPosition).getCityname());
		application.setCityId(new Integer(cityGroups.get(groupPosition).getCitys().get(childPosition).getCityid()));
		this.setResult(RESULT_OK);
		this.finish();
		return true;
	}


	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,int groupPosition, long id) {
		// Returning true consumes the click, so tapping a group header never collapses it.
		cityList.expandGroup(groupPosition);
		return true;
	}


	@Override
	public void onLocationChanged(AMapLocation location) {
		QNZApplication application = (QNZApplication) this.getApplication();
		if (application.getLatitude() == 0.0 && application.getLongitude() == 0.0) {
			application.setLatitude(location.getLatitude());
			application.setLongitude(location.getLongitude());
		} else if (location.getLatitude() != 0.0 && location.getLongitude() != 0.0 
				&& location.getLatitude() != application.getLatitude() 
				&& location.getLongitude() != application.getLongitude()) {//location获取到了新的地址
			application.setLatitude(location.getLatitude());
			application.setLongitude(location.getLongitude());
		} 
		locationManager.removeUpdates(this);
		if (location.getLatitude() != 0.0 && location.getLongitude() != 0.0) {
			LatLonPoint point = new LatLonPoint(location.getLatitude(), location.getLongitude());
			// Reverse-geocodes the point with a search radius of 200 in AMap coordinates; the
			// answer arrives in onRegeocodeSearched.
			RegeocodeQuery rq = new RegeocodeQuery(point, 200, GeocodeSearch.AMAP);
			geocodeSearch.getFromLocationAsyn(rq);
		} else {
			// A zero coordinate skips geocoding and shows the location_failed text as the selected
			// city.
			setSelectedCityName(this.getString(R.string.location_failed));
		}
		
		Log.i(getClass().getSimpleName(), "lat" + application.getLatitude() + "; lon" + application.getLongitude());
	}

	/**
	 * Only the AMapLocation overload acts; this and the other empty callbacks exist to satisfy the
	 * implemented listener interfaces.
	 */
	@Override
	public void onLocationChanged(Location location) {

	}

	@Override
	public void onProviderDisabled(String provider) {

	}

	@Override
	public void onProviderEnabled(String provider) {

	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {

	}
	
	@Override
	public void onGeocodeSearched(GeocodeResult arg0, int arg1) {

	}

	@Override
	public void onRegeocodeSearched(RegeocodeResult result, int errorCode) {
		// 0 is success; 27 and 32 each map to their own message resource, and any other code gets
		// location_others.
		if (errorCode == 0) {
			if (result != null && result.getRegeocodeAddress() != null && result.getRegeocodeAddress().getFormatAddress() != null) {
				String city = result.getRegeocodeAddress().getCity();
				// For the listed city codes the province field is used instead of the city field.
				// In both branches the last character is dropped, e.g. a five-character name keeps
				// its first four. The trimmed name must equal a stored city name exactly, or
				// setSelectedCityName falls back to a placeholder.
				if(result.getRegeocodeAddress().getCityCode().equals("010") 
						|| result.getRegeocodeAddress().getCityCode().equals("021") 
						||result.getRegeocodeAddress().getCityCode().equals("022") 
						|| result.getRegeocodeAddress().getCityCode().equals("023")
						|| result.getRegeocodeAddress().getCityCode().equals("1852")){
					String province=result.getRegeocodeAddress().getProvince();
					setSelectedCityName(province.substring(0, province.length() - 1));
				}else if (city.length() > 0) {
					setSelectedCityName(city.substring(0, city.length() - 1));
				}else{
					setSelectedCityName(this.getString(R.string.location_null));
				}
			} else {
				setSelectedCityName(this.getString(R.string.location_null));
			}
		} else if (errorCode == 27) {
			setSelectedCityName(this.getString(R.string.location_error));
		} else if (errorCode == 32) {
			setSelectedCityName(this.getString(R.string.location_key_error));
		} else {
			setSelectedCityName(this.getString(R.string.location_others));
		}
	}
	/**
	 * 按首字母搜索city
	 */
	private boolean matchCityInitials(String text,SingleCity city){
		// Character i of text must appear in list i of getShortName, and the city name must be at
		// least as long as text. Example: "bj" needs "b" in the first list and "j" in the second.
		// An empty text never enters the loop and returns false.
		boolean result=false;
		if(city.getCityname().length()>=text.length()){
			List initialStrings=city.getShortName();
			for(int i=0;i<text.length();i++){
				if(!(((List) initialStrings.get(i)).contains(""+text.charAt(i)))){
					break;
				}
				if(i==text.length()-1){
					result=true;
					break;
				}
			}
		}
		return result;
	}

	/**
	 * Starting at offset start, each Chinese character in turn consumes part of the remaining
	 * text. The match succeeds as soon as the text is used up, and fails if any character matches
	 * nothing or the characters run out first.
	 */
	private boolean matchPinyinSequence(String text,List<HanZi> pyList,int start) {
		boolean result = false;
		int tmp = start;
		for (int i = 0; i < pyList.size(); i++) {
			int next_length = matchPinyinLength(pyList.get(i).getPinyin(), text.substring(tmp, text.length()));
			if (next_length == -1){
				break;
			}
			tmp = tmp + next_length;
			if (tmp >= text.length()) {
				result = true;
				break;
			}
		}
		return result;
	}
	
	/**
	 * Tries each reading in order: a reading shorter than text counts if it appears anywhere in
	 * text, returning its length; otherwise text counts if it is contained in the reading,
	 * returning text's length. Example: readings {"bei"} on "beijing" give 3, then {"jing"} on
	 * "jing" gives 4, and 7 covers the whole text.
	 */
	private int matchPinyinLength(String[] py, String text) {
		for (int i = 0; i < py.length; i++) {
			int length = py[i].length();
			if (length < text.length()) {
				if (text.contains(py[i])) {
					return length;
				}
			} else {
				if (py[i].contains(text)) {
					return text.length();
				}
			}
		}
		return -1;
	}
	
	private void requestLocation() {
		if (this.locationManager == null) {
			this.locationManager = LocationManagerProxy.getInstance(this);
		}
		// Asks for network-based updates every 5 * 60 * 1000 = 300000 ms with a minimum distance
		// of 10; in practice onLocationChanged stops them after the first fix.
		this.locationManager.requestLocationData(LocationProviderProxy.AMapNetwork, 5 * 60 * 1000, 10, this);
	}
	/**
	 * Makes the search box focusable, swaps the main layout for the search layout and expands the
	 * box.
	 */
	private void enterSearchMode() {
		this.searchView.setFocusable(true);
		this.searchView.setFocusableInTouchMode(true);
		this.searchLayout.setVisibility(View.VISIBLE);
		this.mainLayout.setVisibility(View.GONE);
		this.searchView.setExpanded(true);
	}

	/**
	 * These static wrappers take the activity as an explicit argument so classes outside it can
	 * call its private methods.
	 */
	public static boolean checkCityMatch(SelectCheckInCity c, String text,SingleCity city) {
		return c.matchCityInitials(text, city);
	}

	public static boolean checkPinyinMatch(SelectCheckInCity c, String text,List tmp, int start) {
		return c.matchPinyinSequence(text, tmp, start);
	}

	public static void enterSearchModeFor(SelectCheckInCity c) {
		c.enterSearchMode();
	}
	
	public static void requestLocationFor(SelectCheckInCity c) {
		c.requestLocation();
	}
	



	/**
	 * These accessors return the live fields themselves, so callers see and change the activity's
	 * own lists, views and adapter.
	 */
	public static View getMainLayout(SelectCheckInCity selectCityActivity) {
		return selectCityActivity.mainLayout;
	}
	public static View getSearchLayout(SelectCheckInCity selectCityActivity) {
		return selectCityActivity.searchLayout;
	}

	public static ArrayList<SingleCity> getAllCities(SelectCheckInCity selectCityActivity) {
		return selectCityActivity.allCities;
	}
	public static AnimationSearchView getSearchView(SelectCheckInCity selectCityActivity) {
		return selectCityActivity.searchView;
	}

	public static ArrayList<GroupCitys> getCityGroups(SelectCheckInCity selectCityActivity) {
		return selectCityActivity.cityGroups;
	}

	public static SingleCity getSelectedCity(SelectCheckInCity selectCityActivity) {
		return selectCityActivity.selectedCity;
	}

	public static CityListAdapter getSearchResultAdapter(SelectCheckInCity selectCityActivity) {
		return selectCityActivity.searchResultAdapter;
	}

	public static AnimationSearchView getHeaderSearchView(SelectCheckInCity selectCityActivity) {
		return selectCityActivity.headerSearchView;
	}


	
	
}
