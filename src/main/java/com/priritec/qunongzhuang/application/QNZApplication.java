package com.priritec.qunongzhuang.application;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.priritec.qunongzhuang.R;

/**
 * The application. Holds the login state (saved in the "user" preferences under login_name and
 * pwd; requests send loginName as email and password as pwd), the chosen city and area, and the
 * last location fix (0, 0 until one arrives).
 */
public class QNZApplication extends Application {
    public static boolean isLoggedIn;
    public static String loginName;
    public static String password;
    public static String userName;
    public static String avatarUrl;

    private int cityId;
    private String cityName;
    private int areaIndex;
    private String areaName;
    private double latitude;
    private double longitude;

    @Override
    public void onCreate() {
        super.onCreate();
        // Screens inflate their content and header with this context, so it carries the app's theme.
        setTheme(R.style.AppTheme);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getAreaIndex() {
        return areaIndex;
    }

    public void setAreaIndex(int areaIndex) {
        this.areaIndex = areaIndex;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
