/*
 * Shows one coupon received in the "coupon" intent extra: its deal name, its deadline, its
 * password grouped in fours, and a QR code. The QR bitmap is square, three quarters of the shorter
 * screen side. QrCodeEncoder builds it from an ACTION_SEND intent that carries the raw password as
 * EXTRA_TEXT. Taps on the QR container go to CouponDetailClickListener.
 */
package com.priritec.qunongzhuang.navigation.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.WriterException;
import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.base.BaseActionActivity;
import com.priritec.qunongzhuang.entry.Coupons;

import unnamed.QrCodeEncoder;
import unnamed.CouponDetailClickListener;
import unnamed.ScreenUtils;

public class MyCouponDetailActivity extends BaseActionActivity
{

    public Coupons coupon;

    LinearLayout container;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mycoupon_detail_layout);
        super.onCreate(savedInstanceState);
        setTitle(R.string.coupon);
        backEnabled = true;
        // getParcelableExtra needs a Coupons parcelable under "coupon", which MyCouponActivity's
        // item click supplies.
        coupon = (Coupons) getIntent().getParcelableExtra("coupon");
        ((TextView) findViewById(R.id.coupon_detail_title)).setText(coupon.getDealName());
        ((TextView) findViewById(R.id.coupon_detail_deadline)).setText(getString(R.string.deadline, coupon.getLessTime()));
        String pwd;
        // An 8-char password splits 4+4, so "abcdefgh" becomes "abcd efgh". A 12-char one splits
        // 4+4+4, so "abcdefghijkl" becomes "abcd efgh ijkl". Other lengths show the fixed "0000
        // 0000".
        if (coupon.getPassword().length() == 8) {
            pwd = coupon.getPassword().substring(0, 4) + " " +
                    coupon.getPassword().substring(4, coupon.getPassword().length());
        } else if (coupon.getPassword().length() == 12) {
            pwd = coupon.getPassword().substring(0, 4) + " " +
                    coupon.getPassword().substring(4, 8) + " " +
                    coupon.getPassword().substring(8, coupon.getPassword().length());
        } else {
            pwd = "0000 0000";
        }
        ((TextView) findViewById(R.id.password)).setText("我的农庄券：" + pwd);
        // 生成二维码
        int screenWidth = ScreenUtils.getScreenWidth(this);
        int screenHeight = ScreenUtils.getScreenHeight(this);
        int screenMinValue;
        if (screenWidth >= screenHeight) {
            screenMinValue = screenHeight;
        } else {
            screenMinValue = screenWidth;
        }
        // On a 1080 by 1920 screen the shorter side is 1080, so the size is 1080 * 3 / 4 = 810;
        // integer division drops any remainder.
        int qrCodeDimension = screenMinValue * 3 / 4;

        Intent intent = new Intent();
        // The encoder receives the unspaced password, not the grouped display text.
        intent.putExtra(Intent.EXTRA_TEXT, coupon.getPassword());
        intent.setAction(Intent.ACTION_SEND);
        QrCodeEncoder qrCodeEncoder = null;
        try {
            qrCodeEncoder = new QrCodeEncoder(this, intent, qrCodeDimension, false);
            Bitmap b = qrCodeEncoder.encodeAsBitmap();
            ((ImageView)findViewById(R.id.qrcode_bar)).setImageBitmap(b);
        } catch (WriterException e) {
            // On WriterException only the stack trace is printed; the QR image is left unset while
            // the text fields are already filled.
            e.printStackTrace();
        }

    }

    @Override
    protected void onViewsReady() {
        super.onViewsReady();
        container = (LinearLayout) findViewById(R.id.qrcode_container);
        // The container is looked up after super.onViewsReady, and the listener receives this
        // activity.
        container.setOnClickListener(new CouponDetailClickListener(this));
    }

}
