/*
 * Lets the user pick one of four font sizes and returns the choice to the caller as an int "id"
 * extra with RESULT_OK, from 0 for id_minSize up to 3 for id_largeSize. The incoming "check"
 * extra, default 1, preselects the matching button.
 */
package com.priritec.qunongzhuang.navigation.my;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.base.BaseActivity;

/*******************************************************************************
 * <p/>
 * Description: 字体大小活动页
 * 			FontSizeActivity
 *******************************************************************************/
public class FontSizeActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
	private RadioGroup fontSizeGroup;

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
			case R.id.id_minSize: {
				Intent intent = new Intent();
				intent.putExtra("id", 0);
				setResult(RESULT_OK, intent);
				break;
			}

			case R.id.id_smallSize: {
				Intent intent = new Intent();
				intent.putExtra("id", 1);
				setResult(RESULT_OK, intent);
				break;
			}

			case R.id.id_middleSize: {
				Intent intent = new Intent();
				intent.putExtra("id", 2);
				setResult(RESULT_OK, intent);
				break;
			}

			case R.id.id_largeSize: {
				Intent intent = new Intent();
				intent.putExtra("id", 3);
				setResult(RESULT_OK, intent);
				break;
			}
		}

		// Closes after any change. An id outside the four cases sets no result, which leaves the
		// caller with RESULT_CANCELED.
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_font_size);
		setTitleText("字号大小设置");
		fontSizeGroup = (RadioGroup) findViewById(R.id.fontsize_group);
		
		Intent intent = getIntent();
		int checkId = intent.getIntExtra("check", 1);
		
		// A check value outside 0 to 3 leaves no button selected.
		switch (checkId) {
		case 0:
			fontSizeGroup.check(R.id.id_minSize);
			break;
		case 1:
			fontSizeGroup.check(R.id.id_smallSize);
			break;
		case 2:
			fontSizeGroup.check(R.id.id_middleSize);
			break;
		case 3:
			fontSizeGroup.check(R.id.id_largeSize);
			break;
		}
		// The listener is attached only after the preselection, so check() above does not trigger
		// onCheckedChanged and close the page at once.
		fontSizeGroup.setOnCheckedChangeListener(this);
	}
}
