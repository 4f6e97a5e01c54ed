/*
 * Adds or edits a delivery address. onCreate sets the layout, reads a DeliveryEntry from the
 * "delivery" intent extra, builds the form and three spinners in createHeaderView, then starts
 * AddDeliveryLoadTask. Region data comes from the citydata.txt asset as JSON; it is parsed into
 * allCities and split by region level into province, city and district lists. loadProvinces,
 * loadCities and loadDistricts cascade: each refills parallel name and id lists behind a spinner
 * adapter and, when editing, selects the saved region. Submitting shows a ProgressDialog, copies
 * the form into delivery and sends it on a new thread; static accessors give helper classes the
 * private state.
 */
package com.priritec.qunongzhuang.navigation.user;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.base.BaseActivity;
import com.priritec.qunongzhuang.entry.DeliveryCityEntry;
import com.priritec.qunongzhuang.entry.DeliveryEntry;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import unnamed.AddDeliveryFocusListener;
import unnamed.AddDeliveryHandler;
import unnamed.AddDeliveryLoadTask;
import unnamed.AddDeliveryRequest;
import unnamed.AddDeliveryTouchListener;
import unnamed.JsonRequestHelper;
import unnamed.RegionSelectListener;

public class AddDeliveryActivity extends BaseActivity {

    public int mode;
    public int deliveryId;

    //收货人信息
    public DeliveryEntry delivery;

    //收货人姓名
    public EditText consigneeEdit;
    //联系电话
    EditText phoneEdit;
    //详细街道/门牌号
    EditText detailEdit;
    //邮政编码

    EditText postcodeEdit;

    //省，城市，区县Spinner
    Spinner provinceSpinner;
    Spinner citySpinner;
    Spinner districtSpinner;

    private ProgressDialog progressDialog;
    /**
     * Replaced as a whole by loadCityData; splitCityEntries then reads it to fill the three level
     * lists below.
     */
    private ArrayList<DeliveryCityEntry> allCities = new ArrayList<DeliveryCityEntry>();

    /**
     * Region entries by level: provinces are "2", cities "3", districts "4". Cities and districts
     * are linked to their parent through getPid().
     */
    private ArrayList<DeliveryCityEntry> cityEntries = new ArrayList<DeliveryCityEntry>();
    private ArrayList<DeliveryCityEntry> provinceEntries = new ArrayList<DeliveryCityEntry>();
    public ArrayList<DeliveryCityEntry> districtEntries = new ArrayList<DeliveryCityEntry>();

    //provinceAdapter:存放省份列表的数据ArrayAdapter
    //districtAdapter:存放县区列表的数据ArrayAdapter
    //cityAdapter:存放城市列表的数据ArrayAdapter
    private ArrayAdapter<String> provinceAdapter;
    /**
     * Each adapter is built over its names list, so the load methods clear and refill those lists
     * in place and then call notifyDataSetChanged. Assigning a new list would leave the spinner
     * showing the old one.
     */
    private ArrayAdapter<String> districtAdapter;
    private ArrayAdapter<String> cityAdapter;

    //存放省名
    public ArrayList<String> provinceNames = new ArrayList<String>();
    //存放城市名
    public ArrayList<String> cityNames = new ArrayList<String>();
    //存放县名
    public ArrayList<String> districtNames = new ArrayList<String>();
    //存放省份id
    public ArrayList<String> provinceIds = new ArrayList<String>();
    //存放城市id
    public ArrayList<String> cityIds = new ArrayList<String>();
    //存放县id
    public ArrayList<String> districtIds = new ArrayList<String>();

    public Handler handler = new AddDeliveryHandler(this);

    public static ProgressDialog getProgressDialog(AddDeliveryActivity activity) {
        return activity.progressDialog;
    }

    public static void loadCities(AddDeliveryActivity activity, String provinceId, boolean adding) {
        activity.loadCities(provinceId, adding);
    }

    public static void loadProvinces(AddDeliveryActivity activity, boolean adding) {
        activity.loadProvinces(adding);
    }

    /**
     * Fills the city lists with every city whose parent id equals provinceId, and picks the city
     * whose districts are loaded next. When adding, that is the first matching city; when editing,
     * it is the one whose id equals delivery's region_lv3, or null if none matches. Example: a
     * province with cities c1 and c2 in adding mode loads the districts of c1.
     */
    private void loadCities(String provinceId, boolean adding) {
        cityNames.clear();
        cityIds.clear();
        String cityId = null;
        for (int i = 0; i < cityEntries.size(); i++) {
            if (cityEntries.get(i).getPid().equals(provinceId)) {
                cityNames.add(cityEntries.get(i).getName());
                cityIds.add(cityEntries.get(i).getId());
                if (adding) {
                    if (cityId == null) {
                        cityId = cityEntries.get(i).getId();
                    }
                } else if (cityEntries.get(i).getId().equals(delivery.getRegion_lv3())) {
                    cityId = cityEntries.get(i).getId();
                }
            }
        }
        cityAdapter.notifyDataSetChanged();

        // In edit mode the spinner moves to the saved city. The loop does not stop at a match, so
        // with repeated ids the last one is selected.
        if (!adding) {
            for (int i = 0; i < cityIds.size(); i++) {
                if (cityIds.get(i).equals(delivery.getRegion_lv3())) {
                    citySpinner.setSelection(i);
                }
            }
        }
        // A null cityId matches no district's parent id, so the district list ends up empty.
        loadDistricts(cityId, adding);
    }

    /**
     * Rebuilds the province lists from all province entries, selects the saved province when
     * editing, then cascades into the city and district lists.
     */
    private void loadProvinces(boolean adding) {
        provinceNames.clear();
        provinceIds.clear();
        for (int i = 0; i < provinceEntries.size(); i++) {
            provinceNames.add(provinceEntries.get(i).getName());
            provinceIds.add(provinceEntries.get(i).getId());
        }
        provinceAdapter.notifyDataSetChanged();

        if (!adding) {
            for (int i = 0; i < provinceIds.size(); i++) {
                if (provinceIds.get(i).equals(delivery.getRegion_lv2())) {
                    provinceSpinner.setSelection(i);
                }
            }
        }
        // Cities are filled for the first province entry; with no provinces, get(0) throws
        // IndexOutOfBoundsException.
        loadCities(provinceEntries.get(0).getId(), adding);
    }

    public static ArrayList<DeliveryCityEntry> getProvinceEntries(AddDeliveryActivity activity) {
        return activity.provinceEntries;
    }

    public static void loadDistricts(AddDeliveryActivity activity, String cityId, boolean adding) {
        activity.loadDistricts(cityId, adding);
    }

    /**
     * Keeps only districts whose parent id equals cityId, in file order. In edit mode it selects
     * the one matching delivery's region_lv4.
     */
    private void loadDistricts(String cityId, boolean adding) {
        districtNames.clear();
        districtIds.clear();
        for (int i = 0; i < districtEntries.size(); i++) {
            if (districtEntries.get(i).getPid().equals(cityId)) {
                districtNames.add(districtEntries.get(i).getName());
                districtIds.add(districtEntries.get(i).getId());
            }
        }
        districtAdapter.notifyDataSetChanged();

        if (!adding) {
            for (int i = 0; i < districtIds.size(); i++) {
                if (districtIds.get(i).equals(delivery.getRegion_lv4())) {
                    districtSpinner.setSelection(i);
                }
            }
        }
    }

    public static ArrayList<DeliveryCityEntry> getCityEntries(AddDeliveryActivity activity) {
        return activity.cityEntries;
    }

    public static ArrayAdapter<String> getCityAdapter(AddDeliveryActivity activity) {
        return activity.cityAdapter;
    }

    public static void loadCityData(AddDeliveryActivity activity) {
        activity.loadCityData();
    }

    public static void splitCityEntries(AddDeliveryActivity activity) {
        activity.splitCityEntries();
    }

    public static ArrayList<DeliveryCityEntry> getAllCities(AddDeliveryActivity activity) {
        return activity.allCities;
    }

    /**
     * 用于填充收货人信息表单
     */
    private void fillForm() {
        // Needs a non-null delivery; the spinners are then filled through loadProvinces(false),
        // the edit-mode path.
        consigneeEdit.setText(delivery.getConsignee());
        phoneEdit.setText(delivery.getPhone());
        detailEdit.setText(delivery.getDelivery_detail());
        postcodeEdit.setText(delivery.getPostcode());
        loadProvinces(false);
    }

    public static void fillForm(AddDeliveryActivity activity) {
        activity.fillForm();
    }

    /**
     * 用于区分省市县三级数据
     */
    private void splitCityEntries() {
        // Entries are appended to lists that are not cleared here, so a second call adds each
        // entry again. Entries of any other level are dropped.
        if (allCities.size() > 0) {
            for (int i = 0; i < allCities.size(); i++) {
                if (allCities.get(i).getRegion_level().equals("2")) {
                    provinceEntries.add(allCities.get(i));
                }
                if (allCities.get(i).getRegion_level().equals("3")) {
                    cityEntries.add(allCities.get(i));
                }
                if (allCities.get(i).getRegion_level().equals("4")) {
                    districtEntries.add(allCities.get(i));
                }
            }
        }
    }

    /**
     * 从assets文件夹中加载地区数据，目前是从文件citydata.txt
     */
    private void loadCityData() {
        String result = null;
        try {
            // On IOException the trace is printed, result stays null and allCities keeps its
            // previous contents.
            result = readCityFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        //首先判断文件内容是否为空
        if (result != null) {
            allCities = (ArrayList<DeliveryCityEntry>) JsonRequestHelper.parseJson(DeliveryCityEntry.class, result, false);
        }
    }

    /**
     * Copies the form into delivery and sends it on a new thread, which keeps the request off the
     * UI thread; delivery must be non-null here.
     */
    public void addNewRecipient(View v) {
        delivery.setConsignee(consigneeEdit.getText().toString());
        delivery.setPhone(phoneEdit.getText().toString());
        delivery.setDelivery_detail(detailEdit.getText().toString());
        delivery.setPostcode(postcodeEdit.getText().toString());
        // The address is "中国" followed by the three selected names with no separator: province A,
        // city B and district C give "中国ABC". An empty spinner returns null from
        // getSelectedItem(), and toString() then throws.
        delivery.setDelivery("中国" + provinceSpinner.getSelectedItem().toString() + citySpinner.getSelectedItem().toString() +
                districtSpinner.getSelectedItem().toString());

        new Thread(new AddDeliveryRequest(this)).start();
    }

    /**
     * 初始化header布局，并设置相应的监听器
     */
    protected void createHeaderView() {

        // Attaches keyboard-hiding touch listeners to every non-EditText view under the page root.
        setupUI(findViewById(R.id.delivery_page));
        consigneeEdit = (EditText) findViewById(R.id.delivery_add_consignee);
        consigneeEdit.setOnFocusChangeListener(new AddDeliveryFocusListener(this));
        phoneEdit = (EditText) findViewById(R.id.delivery_add_phone);
        detailEdit = (EditText) findViewById(R.id.delivery_add_detail);
        postcodeEdit = (EditText) findViewById(R.id.delivery_add_postcode);

        provinceSpinner = (Spinner) findViewById(R.id.spinner_province);
        citySpinner = (Spinner) findViewById(R.id.spinner_city);
        districtSpinner = (Spinner) findViewById(R.id.spinner_district);

        provinceSpinner.setOnItemSelectedListener(new RegionSelectListener(this));
        citySpinner.setOnItemSelectedListener(new RegionSelectListener(this));
        districtSpinner.setOnItemSelectedListener(new RegionSelectListener(this));
        // The load methods call notifyDataSetChanged on these adapters, so the adapters must exist
        // before any of those methods runs. onCreate builds them before starting
        // AddDeliveryLoadTask.
        provinceAdapter = new ArrayAdapter<>(AddDeliveryActivity.this,
                android.R.layout.simple_list_item_1, provinceNames);
        provinceSpinner.setAdapter(provinceAdapter);
        cityAdapter = new ArrayAdapter<>(AddDeliveryActivity.this,
                android.R.layout.simple_list_item_1, cityNames);
        citySpinner.setAdapter(cityAdapter);
        districtAdapter = new ArrayAdapter<>(AddDeliveryActivity.this,
                android.R.layout.simple_list_item_1, districtNames);
        districtSpinner.setAdapter(districtAdapter);

        findViewById(R.id.delivery_submit).setOnClickListener(this);
    }

    /**
     * @return 读取城市信息文件内容
     */
    public String readCityFile() throws IOException {
        // Reads the whole citydata.txt asset. Lines are joined without separators, so line breaks
        // are dropped.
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
            // The reader is closed even when readLine throws. If open() fails, the exception
            // propagates before the try.
            bf.close();
        }
        return result;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.delivery_submit:
                // A new dialog is made on each submit and kept in the field, where
                // getProgressDialog hands it to other classes.
                progressDialog = new ProgressDialog(AddDeliveryActivity.this);
                progressDialog.setMessage(getString(R.string.sending));
                progressDialog.show();
                addNewRecipient(v);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before createHeaderView looks up views, and the load task starts only
        // after the adapters exist.
        setContentView(R.layout.activity_add_delivery);
        super.onCreate(savedInstanceState);
        delivery = getIntent().getParcelableExtra("delivery");
        setTitle(R.string.menu_delivery);
        createHeaderView();
        AddDeliveryLoadTask loadTask = new AddDeliveryLoadTask(this);
        loadTask.execute();
    }

    @Nullable
    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    /**
     * 隐藏软键盘
     *
     * @param view 根view
     */
    public void setupUI(View view) {
        // 监听非EditText的touch事件，来隐藏键盘
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new AddDeliveryTouchListener(this));
        }

        // If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {
            // Recursion is depth-first, so children of nested containers get the listener too.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);
            }
        }
    }
}
