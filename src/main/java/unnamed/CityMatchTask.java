/*
 * Looks up the given city name among the SingleCity rows in the local database; on a match it
 * marks the location resolved and stores the city's id and name on QNZApplication. On every path
 * that doesn't throw DbException, exactly one message 15 goes to TableActivity's handler, so the
 * title refresh runs on that handler's thread whether or not a city matched.
 */
package unnamed;

import android.util.Log;

import com.priritec.qunongzhuang.application.QNZApplication;
import com.priritec.qunongzhuang.entry.SingleCity;
import com.priritec.qunongzhuang.navigation.TableActivity;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

public class CityMatchTask implements Runnable{
    final TableActivity activity;
    final String cityName;

    public CityMatchTask(TableActivity activity, String name) {
        this.activity=activity;
        this.cityName=name;
    }

    @Override
    public void run() {
        try {
            // Loads every city on each run and compares them in memory.
            List<SingleCity> allCities = CategoryLoader.openDb(activity.getApplication()).findAll(SingleCity.class);
            Log.d(getClass().getSimpleName(), "city count:" + allCities.size());
            int k = 0;
            for (SingleCity city : allCities) {
                k++;
                // Matches an exact name, or a stored name contained in the given one, so "Hangzhou
                // City" matches "Hangzhou"; the first match in list order wins.
                if (city.getCityname().equals(cityName) || cityName.contains(city.getCityname())) {
                    TableActivity.setLocationResolved(activity, true);
                    QNZApplication application = (QNZApplication) activity.getApplication();
                    application.setCityId(Integer.parseInt(city.getCityid()));
                    application.setCityName(city.getCityname());
                    //发送更新title消息
                    TableActivity.getHandler(activity).sendEmptyMessage(15);
                    break;
                } else if (k == allCities.size()) {
                    //发送更新title消息
                    TableActivity.getHandler(activity).sendEmptyMessage(15);
                }
            }
            // An empty list skips the loop, so the message is sent here instead.
            if (allCities.isEmpty()) {
                TableActivity.getHandler(activity).sendEmptyMessage(15);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
