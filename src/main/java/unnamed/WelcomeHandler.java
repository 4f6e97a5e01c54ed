/*
 * Handles welcome screen messages by writing into the WelcomeActivity's fields. Codes 0 and 13
 * start the logo fade. Code 10 stores the category list and rewrites the Category table. Codes 1
 * and 12 split the city rows into cities and areas, save both and then start the fade. Code 11
 * shows a network error toast, and any other code is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.priritec.qunongzhuang.application.QNZApplication;
import com.priritec.qunongzhuang.entry.Category;
import com.priritec.qunongzhuang.entry.SingleArea;
import com.priritec.qunongzhuang.entry.SingleCity;
import com.priritec.qunongzhuang.welcome.WelcomeActivity;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;

public class WelcomeHandler extends Handler {
    final WelcomeActivity activity;

    public WelcomeHandler(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            case 0:
            case 13:
                activity.logoView.startAnimation(activity.fadeAnimation);
                break;
            case 10:
                ArrayList<Category> list = (ArrayList<Category>) msg.obj;
                activity.categories = list;
                try {
                    // Opens the database only if no loader exists yet, so later messages reuse it.
                    activity.dataLoader = activity.dataLoader == null ? CategoryLoader.openDb(activity.getApplication()) : activity.dataLoader;
                    // Dropping and recreating makes the table hold only this reply; ids are then
                    // set to list positions 0 to n-1 before saving.
                    activity.dataLoader.dropTable(Category.class);
                    activity.dataLoader.createTableIfNotExist(Category.class);
                    for (int i = 0; i < activity.categories.size(); i++) {
                        activity.categories.get(i).set_id(i);
                    }
                    activity.dataLoader.saveOrUpdateAll(activity.categories);
                } catch (DbException e) {
                    e.printStackTrace();
                }
                break;
            case 1:
            case 12:
                // The saves below use dataLoader without opening it, so it must already exist, for
                // example from a code 10 message.
                activity.cities = (ArrayList) msg.obj;
                activity.singleCities = new ArrayList<SingleCity>();
                activity.singleAreas = new ArrayList<SingleArea>();
                QNZApplication account = (QNZApplication) activity.getApplication();
                for (int i = 0; i < activity.cities.size(); i++) {
                    // Rows with id and pid both 0 are dropped; id 0 with another pid, such as pid
                    // 5, is a city; any other id is an area.
                    if (activity.cities.get(i).getId().equals("0") && activity.cities.get(i).getPid().equals("0")) { //拆成cities表和single_citites表
                        continue;
                    }
                    if (activity.cities.get(i).getId().equals("0") && !activity.cities.get(i).getPid().equals("0")) {
                        // When the row's city id matches the app's current city id, its name
                        // becomes the current city name.
                        if (account.getCityId() == new Integer(activity.cities.get(i).getCityid())) {
                            account.setCityName(activity.cities.get(i).getCityname());//取得当前城市名称
                        }
                        SingleCity singleCity = new SingleCity();
                        singleCity.setCityid(activity.cities.get(i).getCityid());
                        singleCity.setCityname(activity.cities.get(i).getCityname());
                        activity.singleCities.add(singleCity);
                    } else {
                        SingleArea singleArea = new SingleArea();
                        singleArea.setCityid(activity.cities.get(i).getCityid());
                        singleArea.setPid(activity.cities.get(i).getPid());
                        singleArea.setId(activity.cities.get(i).getId());
                        singleArea.setName(activity.cities.get(i).getName());
                        activity.singleAreas.add(singleArea);
                    }
                }
                try {
                    // These tables are created only if missing and are not cleared here, unlike
                    // the Category table.
                    activity.dataLoader.createTableIfNotExist(SingleCity.class);

                    activity.dataLoader.saveAll(activity.singleCities);
                    activity.dataLoader.createTableIfNotExist(SingleArea.class);

                    activity.dataLoader.saveAll(activity.singleAreas);
                } catch (DbException e) {
                    e.printStackTrace();
                }
                // Runs even after a database error, since that error is caught and only printed.
                activity.logoView.startAnimation(activity.fadeAnimation);
                break;
            case 11:
                Toast.makeText(activity.getApplicationContext(), "网络异常", Toast.LENGTH_SHORT).show();
                break;
        }

    }
}
