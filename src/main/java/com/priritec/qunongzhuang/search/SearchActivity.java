/*
 * Search screen. A custom search box is inflated and installed as the action bar's custom view,
 * two lists show suggestions and history through their adapters, and a radio group selects the
 * search type. The Type read from the launching intent sets the hint and the checked radio button.
 * SearchTextWatcher and SearchTypeChangeListener are built with this activity, whose
 * searchEditText, suggestListView, entry lists and searchType are public. Pressing search passes
 * the keyword and type on to NavigationActivity.
 */
package com.priritec.qunongzhuang.search;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.customer.SearchEditText;
import com.priritec.qunongzhuang.entry.SearchEntry;
import com.priritec.qunongzhuang.entry.newEntry.SubCategoryNew;
import com.priritec.qunongzhuang.ui.NavigationActivity;
import com.priritec.qunongzhuang.util.Type;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

import unnamed.ActivityInitHelper;
import unnamed.DensityUtil;
import unnamed.ScreenUtils;
import unnamed.SearchCategoryAdapter;
import unnamed.SearchPagerAdapter;
import unnamed.SearchSuggestAdapter;
import unnamed.SearchTextWatcher;
import unnamed.SearchTypeChangeListener;

public class SearchActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {
    SearchCategoryAdapter historyAdapter;
    SearchSuggestAdapter suggestAdapter;
    public ListView suggestListView;
    ListView historyListView;
    public ArrayList<SearchEntry> suggestEntries = new ArrayList<SearchEntry>();
    public ArrayList<SearchEntry> historyEntries = new ArrayList<SearchEntry>();
    public SearchEditText searchEditText;
    TextView backButton;
    TextView searchButton;
    View bannerView;
    View searchView;
    LinearLayout clearHistoryView;
    TextView tipView;
    RadioGroup typeRadioGroup;
    /**
     * Current search type. It is set from the intent in onCreate and read when the search button
     * is pressed, so it must be non-null before any click.
     */
    public Type searchType;
    ActionBar actionBar;

    /**
     * Builds a gray 12sp text view with ListView layout params so it can sit inside a list. The
     * 10dp padding on each side goes through DensityUtil so it scales with screen density.
     */
    private void initTipView() {
        tipView = new TextView(getApplicationContext());
        tipView.setLayoutParams(new ListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tipView.setTextColor(Color.parseColor("#333333"));
        tipView.setTextSize(12);
        tipView.setPadding(DensityUtil.dip2px(getApplicationContext(), 10), DensityUtil.dip2px(getApplicationContext(), 10), DensityUtil.dip2px(getApplicationContext(), 10), DensityUtil.dip2px(getApplicationContext(), 10));
    }

    /**
     * Fills the banner's ViewPager with two pages inflated from the same item layout and binds a
     * circle indicator to it. The radius is 4dp times display density, e.g. 4 × 3.0 = 12px on a
     * density-3 screen.
     */
    private void initBannerView() {
        bannerView = View.inflate(getApplicationContext(), R.layout.view_search_banner, null);
        ViewPager bannerPager = (ViewPager) bannerView.findViewById(R.id.search_banner_viewpager);
        ArrayList<View> bannerViews = new ArrayList<View>();
        bannerViews.add(View.inflate(getApplicationContext(), R.layout.test_search_banner_item, null));
        bannerViews.add(View.inflate(getApplicationContext(), R.layout.test_search_banner_item, null));
        SearchPagerAdapter pagerAdapter = new SearchPagerAdapter(this, bannerViews);
        bannerPager.setAdapter(pagerAdapter);
        CirclePageIndicator indicator = (CirclePageIndicator) bannerView.findViewById(R.id.search_indicator);
        indicator.setFillColor(Color.parseColor("#3AC0B5"));
        indicator.setRadius(4 * getResources().getDisplayMetrics().density);
        indicator.setViewPager(bannerPager);
    }

    /**
     * Builds a centered "clear history" row with an icon on the left. Its 10 vertical padding and
     * 10 drawable padding are raw pixels, not dp as in initTipView.
     */
    private void initClearHistoryView() {
        clearHistoryView = new LinearLayout(getApplicationContext());
        clearHistoryView.setLayoutParams(new ListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        clearHistoryView.setPadding(0, 10, 0, 10);
        clearHistoryView.setGravity(Gravity.CENTER);
        TextView clearText = new TextView(getApplicationContext());
        clearText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        clearText.setText("clear history");
        clearText.setTextSize(14);
        clearText.setTextColor(Color.parseColor("#999999"));
        clearText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.service_clear_btn_blue, 0, 0, 0);
        clearText.setCompoundDrawablePadding(10);
        clearHistoryView.addView(clearText);
    }

    @Override
    public void onClick(View v) {
        // Only the back and search buttons register this listener, in onCreate, so only these two
        // ids reach this switch.
        switch (v.getId()) {
            case R.id.search_back:
                finish();
                break;
            case R.id.search_searchbtn:
                // TextUtils.isEmpty treats a null and an empty query the same, so either shows the
                // toast instead of navigating.
                if (!TextUtils.isEmpty(searchEditText.getText())) {
                    ActivityInitHelper.hideSoftInput(searchEditText, this);
                    Intent navigateIntent = new Intent(this, NavigationActivity.class);
                    navigateIntent.putExtra("type", searchType.getType());
                    // NavigationActivity receives three extras: the type as an int, a
                    // SubCategoryNew built with 0 as the category, and the keyword as a plain
                    // string.
                    navigateIntent.putExtra("category", new SubCategoryNew(0));
                    navigateIntent.putExtra("keyWord", searchEditText.getText().toString());
                    startActivity(navigateIntent);
                } else {
                    Toast.makeText(this, R.string.search_keyword_null_error, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        actionBar = getActionBar();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // The search box is inflated without a parent and later placed in the action bar. Its
        // children are therefore found through searchView, while the two lists come from the
        // content layout.
        searchView = View.inflate(this, R.layout.view_search_edittview, null);
        searchEditText = (SearchEditText) searchView.findViewById(R.id.search_edittext);
        backButton = (TextView) searchView.findViewById(R.id.search_back);
        searchButton = (TextView) searchView.findViewById(R.id.search_searchbtn);
        historyListView = (ListView) findViewById(R.id.search_history_list);
        suggestListView = (ListView) findViewById(R.id.search_suggest_list);
        historyAdapter = new SearchCategoryAdapter(this);
        suggestAdapter = new SearchSuggestAdapter(this);

        // With no "type" extra the search type defaults to SERVICE. The selector appears only when
        // "showAllType" is exactly 1; any other value, or no extra, hides it.
        int type = getIntent().getIntExtra("type", Type.SERVICE.getType());
        int isShowAllType = getIntent().getIntExtra("showAllType", 0);
        searchType = Type.getSearchTypeByValue(type);
        searchEditText.setHint(searchType.getSearchHintId());
        typeRadioGroup = (RadioGroup) findViewById(R.id.search_type);
        typeRadioGroup.setVisibility(isShowAllType == 1 ? View.VISIBLE : View.GONE);
        // The initial button is checked before the change listener is attached, so this first
        // check does not fire SearchTypeChangeListener.
        typeRadioGroup.check(searchType.getSearchTypeButtonId());
        typeRadioGroup.setOnCheckedChangeListener(new SearchTypeChangeListener(this));
        // The action view container copies the radio group's visibility, so both appear only in
        // show-all-types mode.
        findViewById(R.id.search_actionView).setVisibility(typeRadioGroup.getVisibility());
        // The search view gets the full screen width. setDisplayOptions with only
        // DISPLAY_SHOW_CUSTOM clears every other display option, such as the title and home.
        actionBar.setCustomView(searchView, new ActionBar.LayoutParams(ScreenUtils.getScreenWidth(getApplicationContext()), ViewGroup.LayoutParams.WRAP_CONTENT));
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setDisplayShowCustomEnabled(true);
        searchEditText.addTextChangedListener(new SearchTextWatcher(this));
        suggestListView.setAdapter(suggestAdapter);
        historyListView.setAdapter(historyAdapter);
        backButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        // Item clicks from both lists go to the same onItemClick, which dispatches on the parent
        // list's id.
        historyListView.setOnItemClickListener(this);
        suggestListView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()){

        }
    }
}
