/*
 * Shows tracking steps for one parcel. For carriers in WEB_ONLY it shows the web panel and runs
 * ExpressApplyRunnable; every other carrier first shows any cached reply for the same carrier and
 * number, then always runs ExpressQueryRunnable for a fresh one. Work done on background threads
 * comes back through urlHandler and resultHandler, which fill entry and data and call showResult.
 * Both handlers are cleared in onDestroy so no pending message reaches a destroyed screen. Static
 * accessors give those classes access to private state.
 */
package com.priritec.qunongzhuang.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.google.gson.Gson;
import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuangseller.entry.ExpressEntry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.CloseClickListener;
import unnamed.ExpressApplyRunnable;
import unnamed.ExpressQueryRunnable;
import unnamed.ExpressResultHandler;
import unnamed.ExpressUrlHandler;

/**
 * Parcel tracking of one goods row ("com" carrier code, "num" tracking number, "order_time").
 * kuaidi100's JSON api fills the step list; carriers that api does not serve get the applyurl
 * page in the web view. The last good reply is kept in prefs under "expressresult".
 */
public class ExpressActivity extends Activity {
    private static final String KEY = "YOUR_KUAIDI100_KEY";
    /**
     * Carrier codes that skip the JSON query; matching is exact and case-sensitive.
     */
    private static final List<String> WEB_ONLY = Arrays.asList("ems", "shentong", "shunfeng", "yuantong", "zhongtong");

    public Handler urlHandler = new ExpressUrlHandler(this);
    private ExpressResultHandler resultHandler = new ExpressResultHandler(this);
    private String company, number;
    private ExpressEntry entry;
    /**
     * Starts empty so showResult can run before any reply arrives.
     */
    private ArrayList<ExpressEntry.Data> data = new ArrayList<>();
    private ProgressDialog progressView;
    private View emptyView, resultView;
    private ListView listView;
    private WebView webView;

    public static String getKey(ExpressActivity a) { return KEY; }
    public static String getCompany(ExpressActivity a) { return a.company; }
    public static String getNumber(ExpressActivity a) { return a.number; }
    public static ExpressResultHandler getResultHandler(ExpressActivity a) { return a.resultHandler; }
    public static ExpressEntry getEntry(ExpressActivity a) { return a.entry; }
    public static void setEntry(ExpressActivity a, ExpressEntry entry) { a.entry = entry; }
    public static void setData(ExpressActivity a, ArrayList<ExpressEntry.Data> data) { a.data = data; }
    /**
     * Used as the cache key: carrier code, then number, then a colon; "abc" with "123" gives
     * "abc123:".
     */
    public static String getResultPrefix(ExpressActivity a) { return a.company + a.number + ":"; }
    public static SharedPreferences getPreferences(ExpressActivity a) { return a.getSharedPreferences("express", MODE_PRIVATE); }
    public static View getEmptyView(ExpressActivity a) { return a.emptyView; }
    public static View getResultView(ExpressActivity a) { return a.resultView; }
    public static ProgressDialog getProgressView(ExpressActivity a) { return a.progressView; }
    public static WebView getWebView(ExpressActivity a) { return a.webView; }

    /**
     * The progress dialog is dismissed only if still showing, so a second call after the cached
     * and fresh replies does no harm. Each step becomes one row with the step text as the main
     * line and its time below.
     */
    public static void showResult(ExpressActivity a) {
        if (a.progressView.isShowing()) a.progressView.dismiss();
        List<Map<String, String>> rows = new ArrayList<>();
        for (ExpressEntry.Data d : a.data) {
            Map<String, String> row = new HashMap<>();
            row.put("time", d.getTime());
            row.put("context", d.getContext());
            rows.add(row);
        }
        a.listView.setAdapter(new SimpleAdapter(a, rows, android.R.layout.simple_list_item_2,
                new String[]{"context", "time"}, new int[]{android.R.id.text1, android.R.id.text2}));
        // The empty view is hidden and the result view shown only after the adapter is set.
        a.emptyView.setVisibility(View.GONE);
        a.resultView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_express);
        company = getIntent().getStringExtra("com");
        number = getIntent().getStringExtra("num");
        findViewById(R.id.express_close).setOnClickListener(new CloseClickListener(this));
        ((TextView) findViewById(R.id.delivery_cop_name)).setText(getString(R.string.deliver_mode) + company);
        ((TextView) findViewById(R.id.delivery_num)).setText(getString(R.string.deliver_nodey) + number);
        ((TextView) findViewById(R.id.deliveryorder_time)).setText(getIntent().getStringExtra("order_time"));
        emptyView = findViewById(R.id.rl_express_not_data);
        resultView = findViewById(R.id.rl_express_data);
        listView = (ListView) findViewById(R.id.expandlist);
        webView = (WebView) findViewById(R.id.expandlist_web);
        progressView = new ProgressDialog(this);
        progressView.setMessage(getString(R.string.loading));
        progressView.show();
        // Web-only carriers never read or use the cache, and the method returns before the JSON
        // query starts.
        if (WEB_ONLY.contains(company)) {
            findViewById(R.id.rl_express_dataweb).setVisibility(View.VISIBLE);
            new Thread(new ExpressApplyRunnable(this)).start();
            return;
        }
        // A missing entry gives "", which fails the prefix check below.
        String cached = getPreferences(this).getString("expressresult", "");
        // Only a cached reply for this exact carrier and number is used; another parcel's saved
        // reply is ignored.
        if (cached.startsWith(getResultPrefix(this))) {
            // Drops the "carrier+number:" prefix and the last character before parsing; with
            // prefix "abc123:" and cached "abc123:{…}x", the JSON parsed is "{…}".
            entry = new Gson().fromJson(cached.substring(getResultPrefix(this).length(), cached.length() - 1), ExpressEntry.class);
            data = entry.getData();
            showResult(this);
        }
        // Runs even after a cache hit, so the shown list is replaced when a fresh reply arrives.
        new Thread(new ExpressQueryRunnable(this)).start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending message and callback on each handler.
        urlHandler.removeCallbacksAndMessages(null);
        resultHandler.removeCallbacksAndMessages(null);
        if (progressView.isShowing()) progressView.dismiss();
    }
}
