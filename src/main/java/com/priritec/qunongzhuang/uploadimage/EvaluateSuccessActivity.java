/*
 * Shows the result of an evaluation, with the rating from the "point" extra and the "name" extra,
 * and lets the user collect or uncollect the goods given in the "goods_id" extra. A checkbox click
 * leaves the box unchanged and sends a request with codes 11 and 12 and the
 * EvaluateCollectHandler. onCollectSuccess then flips isCollected and the box. onCollectFailure
 * resets the box to match the unchanged isCollected and shows a toast with the message.
 */
package com.priritec.qunongzhuang.uploadimage;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.base.BaseActionActivity;
import com.priritec.qunongzhuang.entry.CollectionEntry;
import com.priritec.qunongzhuang.entry.CollectionResult;

import java.util.ArrayList;

import unnamed.ApiUrls;
import unnamed.DensityUtil;
import unnamed.EvaluateCollectHandler;
import unnamed.JsonRequestHelper;

public class EvaluateSuccessActivity extends BaseActionActivity{
	private CheckBox cb_mine_collect;
	private Handler handler = new EvaluateCollectHandler(this);
	private String goodsId;
	private final static int REQUEST_SUCCESS_CODE = 11;
	private final static int REQUEST_FAILURE_CODE = 12;
	/**
	 * Starts false and changes only in observeGlobalLayout, so it follows confirmed results rather
	 * than the box.
	 */
	private boolean isCollected;
	private ArrayList<CollectionEntry.ItemEntity> items;
	public static void onCollectFailure(EvaluateSuccessActivity activity, String msg) {
		activity.showCollectToast(msg);
	}
	private void showCollectToast(String msg){
		if ((isCollected)) {
			cb_mine_collect.setText("已收藏");
			cb_mine_collect.setChecked(true);
			Toast.makeText(getApplicationContext(), "取消收藏失败" + msg, Toast.LENGTH_SHORT).show();
		}else{
			cb_mine_collect.setText("收藏本单");
			cb_mine_collect.setChecked(false);
			Toast.makeText(getApplicationContext(), "收藏失败" + msg, Toast.LENGTH_SHORT).show();
		}
	}
	public static void onCollectSuccess(EvaluateSuccessActivity activity) {
			activity.observeGlobalLayout();
	}
	private void observeGlobalLayout(){
		if ((isCollected)) {
			cb_mine_collect.setText("收藏本单");
			cb_mine_collect.setChecked(false);
		}else{
			cb_mine_collect.setText("已收藏");
			cb_mine_collect.setChecked(true);
		}
		isCollected = !isCollected;
	}
	@Override
	protected void onViewsReady() {
		super.onViewsReady();
		cb_mine_collect = (CheckBox) findViewById(R.id.cb_mine_collect);
		cb_mine_collect.setOnClickListener(this);
	}
	@Override
	protected void onRightButtonClick() {
		super.onRightButtonClick();
		finish();
	}
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.cb_mine_collect: 
			// A CheckBox toggles itself before its click listener runs, so this line undoes that
			// toggle and the box changes only on a success result.
			cb_mine_collect.setChecked(!cb_mine_collect.isChecked());
			// status=2 is sent while isCollected is true and status=1 otherwise; for example an
			// uncollected item with goods_id 7 ends the URL with "&id=7&status=1".
			JsonRequestHelper.requestWithCache
			(CollectionResult.class, ApiUrls.BASE_URL + "/sjmapi_app/index.php?act=app_add_collect&i_type=3&r_type=1&id=" + goodsId + (isCollected ? "&status=2" : "&status=1"),
			EvaluateSuccessActivity.REQUEST_SUCCESS_CODE, EvaluateSuccessActivity.REQUEST_FAILURE_CODE, handler, true);
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_evaluate_success);
		// backButton, titleView and rightButton come from the base class and are used only after
		// super.onCreate has run on the content view set just above.
		super.onCreate(savedInstanceState);
		// The compound drawables array is ordered left, top, right, bottom, so passing null first
		// drops only the left icon and keeps the other three.
		Drawable Udrawable = backButton.getCompoundDrawables()[1];
		Drawable right = backButton.getCompoundDrawables()[2];
		Drawable buttom = backButton.getCompoundDrawables()[3];
		backButton.setCompoundDrawables(null, Udrawable, right, buttom);
		titleView.setText(getString(R.string.evaluate_success));
		backButton.setPadding(DensityUtil.dip2px(this,15), DensityUtil.dip2px(this,15), 0,DensityUtil.dip2px(this,15));
		rightButton.setText(getString(R.string.finish_button));
		float point = getIntent().getFloatExtra("point", 0.0f);
		String name = getIntent().getStringExtra("name");
		goodsId = getIntent().getStringExtra("goods_id");
		RatingBar rb_success_point = (RatingBar) findViewById(R.id.rb_success_point);
		rb_success_point.setRating(point);
		TextView tv_success_name = (TextView) findViewById(R.id.tv_success_name);
		tv_success_name.setText(name);
	}
}
