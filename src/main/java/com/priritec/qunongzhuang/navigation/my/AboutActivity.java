/*
 * Shows the installed version name, a QR code for an APK address built from that name, and a
 * button that starts an update check. The QR text is ApiUrls.BASE_URL + "/android/" + version name
 * + ".apk".
 */
package com.priritec.qunongzhuang.navigation.my;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.WriterException;
import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.base.BaseActionActivity;

import unnamed.ApiUrls;
import unnamed.QrCodeUtils;
import unnamed.UpdateChecker;

/*******************************************************************************
 * <p/>
 * Description: 关于活动页面
 * AboutActivity
 *******************************************************************************/
public class AboutActivity extends BaseActionActivity{
	private ImageView qrCodeView;
	private String versionName;

	/**
	 * The UpdateChecker instance is not kept, so any work it does starts when it is constructed.
	 */
	private void observeGlobalLayout() {
		new UpdateChecker(this);
	}

	/**
	 * 获得版本号
	 * @return版本名字
	 */
	private String getVersionName() {
		// Stays null if the package lookup fails; string concatenation then puts the text null
		// into both the label and the QR URL.
		String name = null;
		try {
			name = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return name;
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
			case R.id.id_checkUpdate: {
				observeGlobalLayout();
				break;
			}
			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_about);
		super.onCreate(savedInstanceState);
		backEnabled = true;
		titleView.setText(getString(R.string.about_title));
		((TextView) findViewById(R.id.id_about)).setText("当前版本:" + getVersionName());
		findViewById(R.id.id_checkUpdate).setOnClickListener(this);
		/**
		 * 设置二维码的图像的
		 */
		qrCodeView = (ImageView) findViewById(R.id.id_qrCode);
		
		Bitmap qrCode = null;
		try {
			qrCode = QrCodeUtils.createQrCode(ApiUrls.BASE_URL + "/android/" + getVersionName() + ".apk");
		} catch (WriterException e) {
			e.printStackTrace();
		} finally {
			// Runs even when encoding throws; in that case qrCode is still null and the image view
			// is left empty.
			qrCodeView.setImageBitmap(qrCode);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
