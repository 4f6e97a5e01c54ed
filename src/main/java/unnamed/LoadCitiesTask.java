/*
 * In the background, reads the city JSON from util, parses it into a City list with CityListToken
 * and saves it through SplashInitDateUtil.saveCityList. Afterwards, on the main thread, it counts
 * the city task as done.
 */
package unnamed;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.priritec.qunongzhuang.entry.City;
import com.priritec.qunongzhuang.ui.SplashInitDateUtil;
import com.lidroid.xutils.exception.DbException;

import java.io.IOException;
import java.util.ArrayList;

public class LoadCitiesTask extends AsyncTask<Integer, Void, Integer> {

    final SplashInitDateUtil util;

    public LoadCitiesTask(SplashInitDateUtil util) {
        this.util = util;
    }

    @Override
    protected Integer doInBackground(Integer... params) {
        try {
            final String cityString = util.readCityAsset();
            final Gson gson = new Gson();
            final ArrayList<City> cities = gson.fromJson(cityString, new CityListToken(this).getType());
            SplashInitDateUtil.saveCityList(util, cities);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (DbException e) {
            e.printStackTrace();
        }
        // The result is always null, and onPostExecute does not use it.
        return null;
    }

    @Override
    protected void onPostExecute(final Integer result) {
        SplashInitDateUtil.setCityTaskCount(util, 1);
        super.onPostExecute(result);
    }
}
