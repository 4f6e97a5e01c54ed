package com.priritec.qunongzhuang.ui;

import android.os.Bundle;

import com.priritec.qunongzhuang.base.BaseActionBarActivity;

import unnamed.CartFragment;

/**
 * The cart outside the tab bar, opened after adding to the cart: the cart tab's own fragment under
 * a title bar with a back button.
 */
public class CartActivity extends BaseActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("购物车");
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CartFragment()).commit();
        }
    }
}
