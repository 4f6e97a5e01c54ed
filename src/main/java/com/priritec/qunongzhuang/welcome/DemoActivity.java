/*
 * Shows the demo layout and, once created, asks JsonRequestHelper to request one goods description
 * from the API. It passes along this activity's DemoHandler and the two message codes that the
 * handler is meant to tell apart.
 */
package com.priritec.qunongzhuang.welcome;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.entry.ImageEntry;

import java.util.ArrayList;

import unnamed.ApiUrls;
import unnamed.DemoHandler;
import unnamed.JsonRequestHelper;

public class DemoActivity extends Activity {
    /**
     * These two codes go to the request helper with the handler, so they must stay distinct for
     * success and failure to be told apart.
     */
    public static final int MSG_SUCCESS = 10;
    public static final int MSG_FAILURE = 11;
    ArrayList<ImageEntry> imageEntries = new ArrayList<ImageEntry>();
    private Handler handler = new DemoHandler(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_demo);
        super.onCreate(savedInstanceState);
        // The query fixes the item id to 57 and the i_type and r_type parameters to 3 and 1, so
        // this screen always asks for the same item.
        JsonRequestHelper.requestUrl(ApiUrls.BASE_URL + "/sjmapi/index.php?act=goodsdesc&i_type=3&r_type=1&id=57", handler, MSG_SUCCESS, MSG_FAILURE);
    }

}
