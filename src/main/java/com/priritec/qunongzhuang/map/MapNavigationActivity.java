/*
 * Shows bus, driving and walking routes between two points on three pager pages, with a radio
 * group kept in step with the pager. The points and the store name come from the launching intent.
 * Once the pager has laid out, three asynchronous searches are sent with one shared from-to pair.
 * Each callback keeps a non-empty answer in its field and hands that field to the fragment at a
 * fixed index: 0 for bus, 1 for drive, 2 for walk. Swapping the endpoints clears the fields and
 * the fragments, then repeats all three searches.
 */
package com.priritec.qunongzhuang.map;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.RouteSearch.OnRouteSearchListener;
import com.amap.api.services.route.WalkRouteResult;
import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.application.QNZApplication;
import com.priritec.qunongzhuang.base.BaseActionBarActivity;

import unnamed.RouteResultFragment;
import unnamed.RouteResultPagerAdapter;

public class MapNavigationActivity extends BaseActionBarActivity implements
		OnRouteSearchListener, OnPageChangeListener {
	private ViewPager viewPager;
	private RadioGroup routeTabs;
	/**
	 * True after an odd number of swap taps, when the labels and points are in reverse order to
	 * how the intent gave them.
	 */
	private boolean swapped;
	private TextView startLabel;
	private TextView endLabel;

	private RouteSearch routeSearch;
	/**
	 * Last non-empty answer for each mode. The callbacks show these fields rather than their
	 * arguments, so the fields are reset to null whenever the direction changes.
	 */
	private BusRouteResult busResult;
	private DriveRouteResult driveResult;
	private WalkRouteResult walkResult;
	
	private LatLonPoint startPoint = null;
	private LatLonPoint endPoint = null;
	

	/**
	 * Sends the three searches for the current startPoint and endPoint. The answers arrive later,
	 * in no fixed order, in the matching on...RouteSearched methods. routeSearch must already be
	 * set, as onViewsReady does.
	 */
	private void observeGlobalLayout() {
		RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint, endPoint);
		RouteSearch.BusRouteQuery busQuery = new RouteSearch.BusRouteQuery(
				fromAndTo, RouteSearch.BusDefault, ((QNZApplication) getApplication()).getCityName(), 0);// 第一个参数表示路径规划的起点和终点，第二个参数表示公交查询模式，第三个参数表示公交查询城市区号，第四个参数表示是否计算夜班车，0表示不计算
		routeSearch.calculateBusRouteAsyn(busQuery);

		RouteSearch.DriveRouteQuery driveQuery = new RouteSearch.DriveRouteQuery(
				fromAndTo, RouteSearch.DrivingDefault, null, null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
		routeSearch.calculateDriveRouteAsyn(driveQuery);

		RouteSearch.WalkRouteQuery walkQuery = new RouteSearch.WalkRouteQuery(
				fromAndTo, RouteSearch.WalkDefault);// 第一个参数表示路径规划的起点和终点，第二个参数表示步行查询模式
		routeSearch.calculateWalkRouteAsyn(walkQuery);
	}

	/**
	 * The fields are cleared first so that, if a new search fails or comes back empty, its
	 * callback shows null rather than the old direction's route. Fragments 0 to 2 are cleared at
	 * once so stale routes vanish while the new searches run; the adapter must hold at least three
	 * fragments.
	 */
	private void swapEndpoints() {
		
		LatLonPoint temp = startPoint;
		startPoint = endPoint;
		endPoint = temp;
		busResult = null;
		driveResult = null;
		walkResult = null;
		
		((RouteResultFragment) (((RouteResultPagerAdapter) (viewPager
				.getAdapter())).getFragments().get(0))).clearResults();
		((RouteResultFragment) (((RouteResultPagerAdapter) (viewPager
				.getAdapter())).getFragments().get(1))).clearResults();
		((RouteResultFragment) (((RouteResultPagerAdapter) (viewPager
				.getAdapter())).getFragments().get(2))).clearResults();
		observeGlobalLayout();
	}

	private void onEndpointTapped() {

	}

	/**
	 * Swaps the text and all four compound drawables (left, top, right, bottom) of the two labels,
	 * so each icon moves with its text.
	 */
	private void swapLabels() {
		CharSequence temp = startLabel.getText();
		startLabel.setText(endLabel.getText());
		endLabel.setText(temp);

		Drawable[] tmpDrawables = startLabel.getCompoundDrawables();
		startLabel.setCompoundDrawables(
				endLabel.getCompoundDrawables()[0],
				endLabel.getCompoundDrawables()[1],
				endLabel.getCompoundDrawables()[2],
				endLabel.getCompoundDrawables()[3]);
		endLabel.setCompoundDrawables(tmpDrawables[0], tmpDrawables[1],
				tmpDrawables[2], tmpDrawables[3]);
	}

	@Override
	protected void onViewsReady() {
		super.onViewsReady();
		viewPager = (ViewPager) findViewById(R.id.pager);
		routeTabs = (RadioGroup) findViewById(R.id.routeTabs);
		startLabel = (TextView) findViewById(R.id.startPoint);
		endLabel = (TextView) findViewById(R.id.endPoint);
		findViewById(R.id.swapEndpoints).setOnClickListener(this);

		routeTabs.setOnCheckedChangeListener(this);
		RouteResultPagerAdapter adapter = new RouteResultPagerAdapter(this,
				getSupportFragmentManager());
		viewPager.setAdapter(adapter);
		viewPager.addOnPageChangeListener(this);
		routeSearch = new RouteSearch(this);
		routeSearch.setRouteSearchListener(this);
		// With three pages, a limit of 3 keeps every page alive, so the fragment a late search
		// answer is sent to still exists after the user pages away.
		viewPager.setOffscreenPageLimit(3);
	}

	@Override
	public void onBusRouteSearched(BusRouteResult result, int errorCode) {
		// Only code 0 with at least one path replaces busResult. Code 0 with no paths shows
		// no_result, 27 shows error_network, 32 shows error_key and any other code shows
		// error_other.
		if (errorCode == 0) {
			if (result != null && result.getPaths() != null
					&& result.getPaths().size() > 0) {
				this.busResult = result;
			} else {
				Toast.makeText(getApplicationContext(),
						getString(R.string.no_result), Toast.LENGTH_SHORT)
						.show();
			}
		} else if (errorCode == 27) {
			Toast.makeText(getApplicationContext(),
					getString(R.string.error_network), Toast.LENGTH_SHORT)
					.show();
		} else if (errorCode == 32) {
			Toast.makeText(getApplicationContext(),
					getString(R.string.error_key), Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(getApplicationContext(),
					getString(R.string.error_other),
					Toast.LENGTH_SHORT).show();
		}
		// The stored field is shown, not the argument. It keeps its last successful value after an
		// error or an empty answer, and it is null until a search for the current direction succeeds.
		RouteResultFragment result0 = (RouteResultFragment) (((RouteResultPagerAdapter) (viewPager
				.getAdapter())).getFragments().get(0));
		if (result0 != null) {
			result0.showBusResult(busResult);
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		super.onCheckedChanged(group, checkedId);
		// Tabs map to pages as route1 to 0 (bus), route2 to 1 (drive) and route3 to 2 (walk), the
		// reverse of onPageSelected. The two listeners do not loop, because checking an
		// already-checked button or selecting the current page sends no new event.
		switch (checkedId) {
		case R.id.route1:
			viewPager.setCurrentItem(0);
			break;
		case R.id.route2:
			viewPager.setCurrentItem(1);
			break;
		case R.id.route3:
			viewPager.setCurrentItem(2);
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// A swap tap flips swapped, then swaps both labels and points, so the shown text matches
		// the search direction. After a swap the original start text sits on endLabel, so both
		// later checks match a tap on whichever label now shows it.
		if (v.getId() == R.id.swapEndpoints) {
			swapped = !swapped;
			swapLabels();
			swapEndpoints();
		}
		if (v.getId() == R.id.startPoint && !swapped) {
			onEndpointTapped();
		}
		if (v.getId() == R.id.endPoint && swapped) {
			onEndpointTapped();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate, and routeTabs, viewPager and endLabel are used
		// right after that call, so they must be bound by then.
		setContentView(R.layout.route_navigation);

		super.onCreate(savedInstanceState);
		titleView.setText("查看路线");
		backEnabled = true;

		// current is the mode code sent by StorePositionMap, and a missing extra gives 0. Code 0
		// opens drive (route2, page 1), 1 opens bus (route1, page 0), and anything else opens
		// walk; for example 2 checks route3 and shows page 2.
		int current = getIntent().getIntExtra("current", 0);
		
		startPoint = getIntent().getParcelableExtra("start");
		endPoint = getIntent().getParcelableExtra("end");
		
		String endName = getIntent().getStringExtra("storeName");
		
		if (current == 0) {
			routeTabs.check(R.id.route2);
		} else if (current == 1) {
			routeTabs.check(R.id.route1);
		} else {
			routeTabs.check(R.id.route3);
		}
		viewPager.setCurrentItem(current == 0 ? 1 : (current == 1 ? 0 : 2));
		// The searches start once the pager has laid out its pages, so every answer finds its page.
		viewPager.post(this::observeGlobalLayout);
		
		// endLabel shows the store name, and swapLabels later moves that text to startLabel.
		endLabel.setText(endName);
	}

	@Override
	public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
		// Same handling as the bus callback, but for driveResult and the page at index 1.
		if (errorCode == 0) {
			if (result != null && result.getPaths() != null
					&& result.getPaths().size() > 0) {
				this.driveResult = result;
			} else {
				Toast.makeText(getApplicationContext(),
						getString(R.string.no_result), Toast.LENGTH_SHORT)
						.show();
			}
		} else if (errorCode == 27) {
			Toast.makeText(getApplicationContext(),
					getString(R.string.error_network), Toast.LENGTH_SHORT)
					.show();
		} else if (errorCode == 32) {
			Toast.makeText(getApplicationContext(),
					getString(R.string.error_key), Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(getApplicationContext(),
					getString(R.string.error_other),
					Toast.LENGTH_SHORT).show();
		}
		RouteResultFragment result1 = (RouteResultFragment) (((RouteResultPagerAdapter) (viewPager
				.getAdapter())).getFragments().get(1));
		if (result1 != null) {
			result1.showDriveResult(driveResult);
		}
	}

	@Override
	public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {
		// Same handling as the bus callback, but for walkResult and the page at index 2.
		if (errorCode == 0) {
			if (result != null && result.getPaths() != null
					&& result.getPaths().size() > 0) {
				this.walkResult = result;
			} else {
				Toast.makeText(getApplicationContext(),
						getString(R.string.no_result), Toast.LENGTH_SHORT)
						.show();
			}
		} else if (errorCode == 27) {
			Toast.makeText(getApplicationContext(),
					getString(R.string.error_network), Toast.LENGTH_SHORT)
					.show();
		} else if (errorCode == 32) {
			Toast.makeText(getApplicationContext(),
					getString(R.string.error_key), Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(getApplicationContext(),
					getString(R.string.error_other),
					Toast.LENGTH_SHORT).show();
		}
		RouteResultFragment result2 = (RouteResultFragment) (((RouteResultPagerAdapter) (viewPager
				.getAdapter())).getFragments().get(2));
		if (result2 != null) {
			result2.showWalkResult(walkResult);
		}

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// Page 0 checks route1, page 1 checks route2, and any other page checks route3.
		routeTabs.check(position == 0 ? R.id.route1 : (position == 1 ? R.id.route2
				: R.id.route3));
	}

}
