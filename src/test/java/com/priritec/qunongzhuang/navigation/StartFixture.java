package com.priritec.qunongzhuang.navigation;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.entry.SingleCity;
import com.priritec.qunongzhuang.testing.Backend;
import com.priritec.qunongzhuang.ui.SplashInitDateUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.CategoryLoader;

/** What the splash leaves behind (cities and categories in the DB), a location, and the tabs. */
public final class StartFixture {
    /** Sets the device's position to the given city and preloads as the splash does. */
    public static void preload(String city) throws Exception {
        reset(city);
        SplashInitDateUtil util = SplashInitDateUtil.getInstance(RuntimeEnvironment.getApplication());
        util.startLoading();
        Backend.waitUntil(() -> cityCount() > 0 && util.getStatus() == SplashInitDateUtil.ThreadStatus.Finish);
    }

    /** Starts the server, places the device (北京市: at 雁栖湖, else at 杭州's 龙井村; null: no fix) and forgets the previous test's loader. */
    public static void reset(String city) throws Exception {
        Backend.start();
        System.setProperty("qnz.location.lat", city == null ? "0" : city.equals("北京市") ? "40.40" : "30.22");
        System.setProperty("qnz.location.lon", city == null ? "0" : city.equals("北京市") ? "116.68" : "120.12");
        java.lang.reflect.Field instance = SplashInitDateUtil.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    public static long cityCount() {
        try {
            Application app = RuntimeEnvironment.getApplication();
            return CategoryLoader.openDb(app).count(SingleCity.class);
        } catch (Exception e) {
            return 0;
        }
    }

    /** TableActivity once its city is settled and the home feed shown. */
    public static TableActivity table() {
        TableActivity table = Robolectric.buildActivity(TableActivity.class).setup().get();
        Backend.waitUntil(() -> table.findViewById(R.id.loadingView) != null
                && table.findViewById(R.id.loadingView).getVisibility() == View.GONE);
        return table;
    }

    public static TextView title(TableActivity table) {
        return (TextView) table.getActionBar().getCustomView().findViewById(R.id.tvTitle);
    }
}
