/*
 * Lists the user's delivery addresses. The "model" intent extra sets the mode: in mode 0 tapping a
 * row opens AddDeliveryActivity to edit it; in mode 1 tapping marks a row, and the confirm button
 * returns that entry as the result. onCreate starts DeliveryListLoader on one thread and fetches
 * addresses with AddressListRequester on another. loadCityData parses the citydata.txt asset into
 * cityEntries and posts MSG_CITY_LOADED to the handler, and findRegionName maps region ids to
 * names. Results from the add and edit screens update deliveries in place, and static accessors
 * give helper classes the private state.
 */
package com.priritec.qunongzhuang.navigation.user;

import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.base.BaseActivity;
import com.priritec.qunongzhuang.customer.LoadingView;
import com.priritec.qunongzhuang.entry.DeliveryCityEntry;
import com.priritec.qunongzhuang.entry.DeliveryEntry;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import unnamed.AddressListRequester;
import unnamed.DeliveryDeleteTask;
import unnamed.DeliveryListAdapter;
import unnamed.DeliveryListHandler;
import unnamed.DeliveryListLoader;
import unnamed.JsonRequestHelper;
import unnamed.MessageHandler;
import unnamed.SetDefaultTask;

public class DeliveryListActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * Request codes for startActivityForResult, matched in onActivityResult.
     */
    public static final int REQUEST_ADD_DELIVERY = 0;
    public static final int REQUEST_EDIT_DELIVERY = 1;
    /**
     * Message what sent to the handler once the region data is parsed.
     */
    public static final int MSG_CITY_LOADED = 21;
    private static final int PAGE_SIZE = 10;

    private LinearLayout container;
    public LoadingView loadingView;
    private int mode;//页面模式：0编辑收货人，1选择收货人

    public DeliveryListAdapter adapter;

    public ArrayList<DeliveryEntry> deliveries = new ArrayList<>();
    /**
     * Replaced as a whole by loadCityData; it is empty until then, so findRegionName returns ""
     * before the data arrives.
     */
    ArrayList<DeliveryCityEntry> cityEntries = new ArrayList<DeliveryCityEntry>();

    private MessageHandler handler = new DeliveryListHandler(this);

    public static int getMode(DeliveryListActivity activity) {
        return activity.mode;
    }

    /**
     * 由省id/市id/县id找到相应的省名/市名/县名
     */
    private String findRegionName(String region, String id) {
        // Scans every entry without stopping, so the last entry with a matching id wins; region is
        // only logged. An id that is not found gives "".
        String name = null;
        for (int i = 0; i < cityEntries.size(); i++) {
            name = cityEntries.get(i).getId().equals(id) ? cityEntries.get(i).getName() : name;
        }
        Log.i(this.getClass().getSimpleName(), "name:" + name + " id:" + id + " region:" + region);
        return name == null ? "" : name;
    }

    private void deleteDelivery(int position) {
        DeliveryDeleteTask delivertDeleteTask = new DeliveryDeleteTask(this, position);
        delivertDeleteTask.execute();
    }

    /**
     * 异步设置默认收货人
     */
    private void setDefaultDelivery(int position) {
        SetDefaultTask setDefaultTask = new SetDefaultTask(this, position);
        setDefaultTask.execute();
    }

    /**
     * 初始化收货人列表信息
     */
    private void loadDeliveries() {
        // The request runs off the UI thread. It is started on create, and again when an address
        // is added to an empty list.
        new Thread(new AddressListRequester(this)).start();
    }

    public static void loadCityData(DeliveryListActivity activity) {
        activity.loadCityData();
    }

    /**
     * loadCityData:将城市信息读取到Bean里面去
     */
    private void loadCityData() {
        String result = null;
        try {
            result = readCityFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        //首先判断文件内容是否为空
        if (result != null) {
            //将bean读取到ArrayList里面
            cityEntries = (ArrayList<DeliveryCityEntry>) JsonRequestHelper.parseJson(DeliveryCityEntry.class,
                    result, false);
            // Sent only when the read succeeded. On IOException no message goes out and
            // cityEntries keeps its previous contents.
            handler.sendEmptyMessage(MSG_CITY_LOADED);
        }
    }

    public static void setDefaultDelivery(DeliveryListActivity activity, int position) {
        activity.setDefaultDelivery(position);
    }

    public static void deleteDelivery(DeliveryListActivity activity, int position) {
        activity.deleteDelivery(position);
    }

    public static MessageHandler getHandler(DeliveryListActivity activity) {
        return activity.handler;
    }

    protected void createHeaderView() {
        findViewById(R.id.btn_add_delivery).setOnClickListener(this);
        findViewById(R.id.delivery_list_make_sure).setOnClickListener(this);
        loadingView = (LoadingView) findViewById(R.id.delivery_list_loading);
        // The view starts in its loading state. The empty state uses a blank BitmapDrawable and
        // the delivery_list_empty text.
        loadingView.startLoading();
        loadingView.setEmptyDrawable(new BitmapDrawable());
        loadingView.setEmptyText(getString(R.string.delivery_list_empty));
        ListView lv = (ListView) findViewById(R.id.list_delivery);
        adapter = new DeliveryListAdapter(this);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);
    }

    /**
     * @return 读取城市信息文件内容
     */
    public String readCityFile() throws IOException {
        // Same asset read as in AddDeliveryActivity: lines are joined without separators, and the
        // reader is closed in finally.
        AssetManager assetManager = getAssets();
        BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open("citydata.txt")));
        String line;
        String result = "";
        try {
            while ((line = bf.readLine()) != null) {
                result += line;
            }
        } finally {
            bf.close();
        }
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled, and data is then expected to be non-null; super is
        // called for every result.
        if (resultCode == RESULT_OK) {
            DeliveryEntry p = data.getParcelableExtra("delivery");
            if (requestCode == REQUEST_ADD_DELIVERY) {
                // With an empty list, the whole list is fetched again instead of appending the
                // returned entry.
                if (deliveries.size() == 0) {
                    loadDeliveries();
                } else {
                    deliveries.add(p);
                    adapter.notifyDataSetChanged();
                }
            }

            if (requestCode == REQUEST_EDIT_DELIVERY) {
                // Every entry whose id equals the returned one is replaced; no match leaves the
                // list unchanged.
                for (int i = 0; i < deliveries.size(); i++) {
                    if (deliveries.get(i).getId() == p.getId()) {
                        deliveries.set(i, p);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_add_delivery) {
            Intent intent = new Intent(this, AddDeliveryActivity.class);
            // The add screen gets an "action" extra of 0 and no "delivery" extra.
            intent.putExtra("action", 0);
            startActivityForResult(intent, REQUEST_ADD_DELIVERY);
        }
        if (v.getId() == R.id.delivery_list_make_sure) {
            Intent intent = new Intent();
            // Returns the entry at the adapter's selectedPosition; this button is made visible
            // only in mode 1.
            intent.putExtra("delivery", deliveries.get(adapter.selectedPosition));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The region loader starts before the layout is set, so the asset is read while the views
        // are being set up.
        DeliveryListLoader loadTask = new DeliveryListLoader(this);
        new Thread(loadTask).start();
        setContentView(R.layout.activity_delivery_list);
        super.onCreate(savedInstanceState);
        setTitle(R.string.action_select_address);
        // The mode comes from the "model" extra and defaults to 0.
        mode = getIntent().getIntExtra("model", 0);
        createHeaderView();
        if (mode == 1) {
            findViewById(R.id.delivery_list_make_sure).setVisibility(View.VISIBLE);
        }
        loadDeliveries();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row's radio button and default checkbox decide which mode 1 branch runs. Every mode
        // 1 branch calls adapter.clearDefault(), stores the position as selectedPosition and
        // notifies the adapter.
        RadioButton radioButton = (RadioButton) view.findViewById(R.id.delivery_list_item_rb);
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.delivery_list_item_default);
        if (mode == 0) {
            Intent intent = new Intent(DeliveryListActivity.this, AddDeliveryActivity.class);
            intent.putExtra("delivery", deliveries.get(position));
            startActivityForResult(intent, REQUEST_EDIT_DELIVERY);
        } else if (mode == 1
                && radioButton.isChecked() == false
                && checkBox.isChecked() == false) {
            // Both unchecked: both become checked.
            adapter.clearDefault();
            checkBox.setChecked(true);
            radioButton.setChecked(true);
            adapter.selectedPosition = position;
            adapter.notifyDataSetChanged();
        } else if (mode == 1
                && radioButton.isChecked() == true
                && checkBox.isChecked() == false) {
            // Radio checked and checkbox unchecked: both end up unchecked.
            adapter.clearDefault();
            checkBox.setChecked(false);
            adapter.selectedPosition = position;
            radioButton.setChecked(false);
            adapter.notifyDataSetChanged();
        } else if (mode == 1
                && radioButton.isChecked() == false
                && checkBox.isChecked() == true) {
            // Checkbox checked and radio unchecked: the checkbox is cleared and the radio is
            // checked. With both checked, no branch matches and the tap does nothing.
            adapter.clearDefault();
            checkBox.setChecked(false);
            adapter.selectedPosition = position;
            radioButton.setChecked(true);
            adapter.notifyDataSetChanged();
        } else if (mode == 1
                && radioButton.isChecked() == true
                && checkBox.isChecked() == false) {
            adapter.clearDefault();
            adapter.selectedPosition = position;
            radioButton.setChecked(false);
            adapter.notifyDataSetChanged();
        }
    }

}
