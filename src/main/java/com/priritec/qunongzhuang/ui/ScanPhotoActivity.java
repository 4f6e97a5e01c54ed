/*
 * Full-screen pager for browsing the image URLs passed in "pics", opening at index "current". One
 * empty ImageView is created per URL, and ScanPhotoPagerAdapter reads the loader, options and URL
 * list through the static getters. While pages scroll, a counter and the file name are updated.
 * The save button stays hidden and its click handler does nothing. Analytics sessions follow
 * onResume and onPause.
 */
package com.priritec.qunongzhuang.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.priritec.qunongzhuang.R;

import java.util.ArrayList;

import unnamed.ScanPhotoPagerAdapter;
import com.umeng.analytics.MobclickAgent;

public class ScanPhotoActivity extends Activity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    private ViewPager viewPager;
    private TextView indexText;
    private TextView nameText;
    private ImageView saveButton;

    /**
     * Null when the intent has no "pics" extra; the pager then has no pages and the scroll handler
     * skips its update.
     */
    private ArrayList<String> picUrls;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;

    public static ImageLoader getImageLoader(ScanPhotoActivity activity) {
        return activity.imageLoader;
    }

    public static ArrayList<String> getPicUrls(ScanPhotoActivity activity) {
        return activity.picUrls;
    }

    public static DisplayImageOptions getDisplayOptions(ScanPhotoActivity activity) {
        return activity.displayOptions;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loader and options must be ready before the adapter is created, since the adapter
        // reads them through the getters.
        initImageLoader();
        setContentView(R.layout.a_activity_scan_photo);
        viewPager = (ViewPager) findViewById(R.id.gallery);
        indexText = (TextView) findViewById(R.id.index);
        saveButton = (ImageView) findViewById(R.id.save);
        saveButton.setVisibility(View.INVISIBLE);
        nameText = (TextView) findViewById(R.id.name);
        
        picUrls = getIntent().getStringArrayListExtra("pics");
        int current = getIntent().getIntExtra("current", 0);
        ArrayList<View> pics = new ArrayList<View>();
        if(picUrls != null) {
            for (int i = 0; i < picUrls.size(); i++) {
                ImageView imagview = new ImageView(this);
                imagview.setLayoutParams(new ViewPager.LayoutParams());
                pics.add(imagview);
            }
        }
        viewPager.setAdapter(new ScanPhotoPagerAdapter(this, pics));
        viewPager.setOnPageChangeListener(this);
        saveButton.setOnClickListener(this);
        // Called after the adapter is set; ViewPager clamps an out-of-range index.
        viewPager.setCurrentItem(current);
    }

    @Override
    public void onClick(View view) {
    }

    private void initImageLoader() {
        imageLoader = ImageLoader.getInstance();
        // A default background is shown while loading, for an empty URI and on failure. Images are
        // cached in memory and on disk, EXIF orientation is applied, and RGB_565 uses two bytes
        // per pixel.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.default_background)
                .showImageForEmptyUri(R.drawable.default_background)
                .showImageOnFail(R.drawable.default_background).cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565) // 设置图片的解码类型
                .build();
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
        // The counter uses the current item plus one, while the name uses arg0, the leftmost
        // visible page during a scroll. Example: item 0 of 3 with URL ".../img/a.jpg" shows "1/3"
        // and "a.jpg". A URL with no slash gives lastIndexOf -1, so the whole string is shown.
        if(viewPager != null && picUrls != null) {
            indexText.setText((viewPager.getCurrentItem()+1) + "/" + picUrls.size());
            nameText.setText(""+ picUrls.get(arg0).substring(picUrls.get(arg0).lastIndexOf("/") + 1));
        }
    }

    @Override
    public void onPageSelected(int arg0) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
