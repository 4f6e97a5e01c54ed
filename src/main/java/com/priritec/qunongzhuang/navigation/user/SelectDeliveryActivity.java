/*
 * Has no behavior of its own: onCreate only calls the base class and sets no content view.
 */
package com.priritec.qunongzhuang.navigation.user;

import android.os.Bundle;

import com.priritec.qunongzhuang.base.BaseActionActivity;

public class SelectDeliveryActivity extends BaseActionActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }
}
