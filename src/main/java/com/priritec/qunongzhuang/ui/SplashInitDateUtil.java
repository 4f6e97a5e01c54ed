/*
 * Fetches and caches startup reference data: product categories from the server, goods categories,
 * and a city/area list read from a bundled asset. It stores them in local DbUtils tables.
 * startLoading starts three concurrent jobs: a city loading task, a category HTTP request whose
 * results come back through the CategoryLoadHandler callback, and a separate fetch thread. Parsed
 * category JSON gets two extra top-level menus, a hash is stored for later change detection, and
 * the data is persisted by a save task. Helper classes reach private state through the static
 * accessor methods.
 */
package com.priritec.qunongzhuang.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.application.QNZApplication;
import com.priritec.qunongzhuang.entry.CategoryAll;
import com.priritec.qunongzhuang.entry.City;
import com.priritec.qunongzhuang.entry.SingleArea;
import com.priritec.qunongzhuang.entry.SingleCity;
import com.priritec.qunongzhuang.entry.newEntry.CategoryNew;
import com.priritec.qunongzhuang.entry.newEntry.GoodsCategory;
import com.priritec.qunongzhuang.entry.newEntry.GoodsCategoryAll;
import com.priritec.qunongzhuang.entry.newEntry.ManorCharacteristic;
import com.priritec.qunongzhuang.entry.newEntry.ManorPurpose;
import com.priritec.qunongzhuang.entry.newEntry.SubCategoryNew;
import com.priritec.qunongzhuang.entry.newEntry.SubGoodsCategory;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import unnamed.ApiUrls;
import unnamed.MessageHandler;
import unnamed.CategoryLoader;
import unnamed.CategoryLoadHandler;
import unnamed.CategoryFetchRunnable;
import unnamed.CategoryAllCallback;
import unnamed.SaveCategoryTask;
import unnamed.LoadCitiesTask;
import unnamed.RequestRunnable;

public class SplashInitDateUtil {

	/**
	 * In this class only Running and ParserError are assigned, apart from the initial Nothing;
	 * other code can write the public status field.
	 */
	public enum ThreadStatus {
		Finish, ParserError, DBError, Running, NetError, ServiceError, Nothing
	}

	public static final int CATEGORY_REQUEST_CODE = 14;
	public static final int SECONDARY_REQUEST_CODE = 18;

	/**
	 * One shared instance, created lazily by getInstance.
	 */
	private static SplashInitDateUtil instance;

	RequestRunnable categoryRequest;
	private CategoryAllCallback listener;
	private DbUtils dbService;
	private int pendingTaskCount = 0;
	private int cityTaskCount = 0;
	private int goodsTaskCount = 0;
	private Context context;
	/**
	 * Built together with the instance so that request results come back to it; startLoading
	 * passes it to requestCategories.
	 */
	private MessageHandler callback = new CategoryLoadHandler(this);
	public ThreadStatus status = ThreadStatus.Nothing;

	private SplashInitDateUtil(Context c) {
		this.context = c;
		initDatabase();
	}

	/**
	 * The Context from the first call is kept for the singleton's whole life; later calls ignore
	 * their argument.
	 */
	public static SplashInitDateUtil getInstance(Context c) {
		if (null == instance) {
			instance = new SplashInitDateUtil(c);
		}
		return instance;
	}

	// Accessors used by the loader's helper tasks and handlers
	public static int setGoodsTaskCount(SplashInitDateUtil util, int count) {
		util.goodsTaskCount = count;
		return count;
	}

	public static int setCityTaskCount(SplashInitDateUtil util, int count) {
		util.cityTaskCount = count;
		return count;
	}

	public static Context getContext(SplashInitDateUtil util) {
		return util.context;
	}

	public static MessageHandler getCallback(SplashInitDateUtil util) {
		return util.callback;
	}

	public static void saveClassCategories(SplashInitDateUtil util, CategoryAll all) throws DbException {
		util.saveClassCategories(all);
	}

	public static void saveGoodsCategories(SplashInitDateUtil util, GoodsCategoryAll all) throws DbException {
		util.saveGoodsCategories(all);
	}

	public static void saveCityList(SplashInitDateUtil util, ArrayList<City> cities) throws DbException {
		util.saveCityList(cities);
	}

	/**
	 * Adds two synthetic top-level categories, a characteristic group and a purpose group, to the
	 * parsed class list before it is passed to the listener and saved.
	 */
	private void buildCategoryMenu(CategoryAll categoryAll) {
		ArrayList<ManorCharacteristic> manorCharacteristics = categoryAll.getIndexs_cate();
		CategoryNew characteristic = new CategoryNew(R.id.category_characteristic, context.getString(R.string.characteristic_country));
		for (ManorCharacteristic m : manorCharacteristics) {
			SubCategoryNew t = new SubCategoryNew();
			// Child ids are the server id plus the R.id value, e.g. server id 3 becomes
			// R.id.category_characteristic + 3.
			t.setId(m.getId() + R.id.category_characteristic);
			t.setName(m.getName());
			t.setCate_id(characteristic.getId());
			characteristic.getBcate_type().add(t);
		}
		ArrayList<ManorPurpose> purposes = categoryAll.getIndexs_cate_purpose();
		CategoryNew descCategory = new CategoryNew(R.id.category_purpose, context.getString(R.string.characteristic_function));
		for (ManorPurpose m : purposes) {
			SubCategoryNew t = new SubCategoryNew();
			t.setId(m.getId() + R.id.category_characteristic);
			t.setName(m.getName());
			t.setCate_id(descCategory.getId());
			descCategory.getBcate_type().add(t);
		}

		// Appended after the server's categories, so they come last in the list.
		categoryAll.getClass_list().add(characteristic);
		categoryAll.getClass_list().add(descCategory);

	}

	/**
	 * Does nothing for null input or any return_code other than 1.
	 */
	private void saveClassCategories(CategoryAll all) throws DbException {
		if (all == null) {
			return;
		}
		if (all.getReturn_code() == 1) {
			ArrayList<SubCategoryNew> ccList = new ArrayList<SubCategoryNew>();
			dbService.saveOrUpdateAll(all.getClass_list());
			for (int i = 0; i < all.getClass_list().size(); i++) {
				List<SubCategoryNew> cpList = all.getClass_list().get(i).getBcate_type();
				for (int j = 0; j < cpList.size(); j++) {
					// Only the first child with id 0 in each list is removed; the loop stops
					// there.
					if (cpList.get(j).getId() == 0) {
						cpList.remove(j);
						ccList.addAll(cpList);
						break;
					}
				}
				ccList.addAll(cpList);
			}
			// The tables are cleared and then refilled, so afterwards they hold only this
			// response's rows.
			dbService.deleteAll(CategoryNew.class);
			dbService.saveAll(all.getClass_list());
			dbService.deleteAll(SubCategoryNew.class);
			dbService.saveOrUpdateAll(ccList);
		}
	}

	/**
	 * Same rules as saveClassCategories: null input or a return_code other than 1 leaves the
	 * tables untouched.
	 */
	private void saveGoodsCategories(GoodsCategoryAll all) throws DbException {
		if (all == null) {
			return;
		}
		if (all.getReturn_code() == 1) {

			ArrayList<SubGoodsCategory> ccList = new ArrayList<SubGoodsCategory>();
			dbService.saveOrUpdateAll(all.getBcate_list());
			for (int i = 0; i < all.getBcate_list().size(); i++) {
				List<SubGoodsCategory> cpList = all.getBcate_list().get(i).getBcate_type();
				for (int j = 0; j < cpList.size(); j++) {
					if (cpList.get(j).getId() == 0) {
						cpList.remove(j);
						break;
					}
				}
				ccList.addAll(cpList);
			}

			dbService.deleteAll(GoodsCategory.class);
			dbService.saveAll(all.getBcate_list());

			dbService.deleteAll(SubGoodsCategory.class);
			dbService.saveAll(ccList);

		}
	}

	/**
	 * Rows with id "0" and pid "0" are skipped. Rows with id "0" and another pid are cities. All
	 * other rows are areas under a city.
	 */
	private void saveCityList(ArrayList<City> cities) throws DbException {
		ArrayList<SingleCity> cityList = new ArrayList<SingleCity>();
		ArrayList<SingleArea> areaList = new ArrayList<SingleArea>();
		QNZApplication app = (QNZApplication) context.getApplicationContext();
		for (int i = 0; i < cities.size(); i++) {
			City item = cities.get(i);
			if (item.getId().equals("0") && item.getPid().equals("0")) {
				continue;
			} else if (item.getId().equals("0") && !item.getPid().equals("0")) {
				// cityid is parsed as an integer here, so a non-numeric cityid throws
				// NumberFormatException. A match updates the application's current city name.
				if (app.getCityId() == new Integer(item.getCityid())) {
					app.setCityName(item.getCityname());
				}
				SingleCity city = new SingleCity();
				city.setCityid(item.getCityid());
				city.setCityname(item.getCityname());
				cityList.add(city);
			} else {
				SingleArea area = new SingleArea();
				area.setCityid(item.getCityid());
				area.setPid(item.getPid());
				area.setId(item.getId());
				area.setName(item.getName());
				areaList.add(area);
			}
		}
		long count = dbService.count(SingleCity.class);
		// Example: with 40 stored and 38 parsed, the table is wiped and refilled. With 30 stored,
		// rows are saved or updated. With exactly 38 stored, nothing is written.
		if (count > cityList.size()) {
			dbService.deleteAll(SingleCity.class);
			dbService.saveAll(cityList);
		} else if (count < cityList.size()) {
			dbService.saveOrUpdateAll(cityList);
		}
		count = dbService.count(SingleArea.class);
		if (count > areaList.size()) {
			dbService.deleteAll(SingleArea.class);
			dbService.saveAll(areaList);
		} else if (count < areaList.size()) {
			dbService.saveOrUpdateAll(areaList);
		}
	}

	/**
	 * All six tables are created at construction so the save methods can rely on them; a
	 * DbException is only printed.
	 */
	private void initDatabase() {
		dbService = CategoryLoader.openDb(context);
		try {
			dbService.createTableIfNotExist(GoodsCategory.class);
			dbService.createTableIfNotExist(SubGoodsCategory.class);
			dbService.createTableIfNotExist(SingleCity.class);
			dbService.createTableIfNotExist(SingleArea.class);
			dbService.createTableIfNotExist(CategoryNew.class);
			dbService.createTableIfNotExist(SubCategoryNew.class);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The three jobs run concurrently with no ordering between them.
	 */
	public void startLoading() {
		new LoadCitiesTask(this).execute();
		requestCategories(callback);
		new Thread(new CategoryFetchRunnable(this)).start();
	}

	public void requestCategories(MessageHandler handler) {
		// Set before the thread starts, so status reads Running while the request is in flight.
		status = ThreadStatus.Running;
		categoryRequest = new RequestRunnable(this,
				ApiUrls.BASE_URL + "/sjmapi_app/index.php?act=classification&i_type=3&r_type=1", handler,
				CATEGORY_REQUEST_CODE);
		new Thread(categoryRequest).start();
	}

	/**
	 * The JSON is parsed once, extended by buildCategoryMenu, handed to any listener, and then
	 * saved in the background. A syntax error sets ParserError and skips all later steps.
	 */
	public void parseCategoryJson(Gson gson, String jsonString) {
		try {
			CategoryAll object = gson.fromJson(jsonString, CategoryAll.class);
			buildCategoryMenu(object);
			SharedPreferences uploadSharedPreferences = context.getSharedPreferences("category", Context.MODE_APPEND);
			// Only the hash of the raw JSON is stored, under key "categoryAll", for
			// isCategoryUnchanged to compare against.
			uploadSharedPreferences.edit().putInt("categoryAll", jsonString.hashCode()).commit();
			if (listener != null) {
				listener.onCategoryLoaded(object);
			}
			SaveCategoryTask saveCategoryTask = new SaveCategoryTask(this, object);
			saveCategoryTask.execute();

		} catch (JsonSyntaxException e) {
			status = ThreadStatus.ParserError;
			e.printStackTrace();
		}
	}

	public void setListener(CategoryAllCallback listener) {
		this.listener = listener;
	}

	public CategoryAllCallback getListener() {
		return listener;
	}

	/**
	 * Compares the stored hash with the new JSON's hash, e.g. key "categoryAll". With nothing
	 * stored, the default 0 matches only a JSON string whose hashCode is 0.
	 */
	public boolean isCategoryUnchanged(String key, String json) {
		SharedPreferences spf = context.getSharedPreferences("category", Context.MODE_PRIVATE);
		int localCode = spf.getInt(key, 0);
		int serverCode = json.hashCode();
		return serverCode == localCode;
	}

	public ThreadStatus getStatus() {
		return status;
	}

	/**
	 * Reads allcity.txt from assets and joins the lines with no separator. The finally block
	 * closes the reader even if reading throws.
	 */
	public String readCityAsset() throws IOException {
		AssetManager assetManager = context.getAssets();
		BufferedReader input = new BufferedReader(new InputStreamReader(assetManager.open("allcity.txt")));
		try {
			StringBuilder sb = new StringBuilder();
			String line;
			while ((line = input.readLine()) != null)
				sb.append(line);
			return sb.toString();
		} finally {
			input.close();
		}
	}
}
