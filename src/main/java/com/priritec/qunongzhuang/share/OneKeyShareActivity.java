/*
 * Share settings screen for three networks through the Umeng social SDK. Each network has a status
 * text and a checkbox, and its bound user name comes from the "share" SharedPreferences; the
 * share_unbinded string means not bound. Tapping an unbound network's checkbox starts
 * authorization instead of selecting it, while tapping a bound one toggles whether it is included.
 * The share button collects the checked networks and passes them to shareApi.share, and SSO
 * results return through onActivityResult.
 */
package com.priritec.qunongzhuang.share;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.base.BaseActionActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.UMSsoHandler;

import java.util.ArrayList;

import unnamed.OneKeyShareRenrenListener;
import unnamed.OneKeyShareSinaListener;
import unnamed.OneKeyShareTencentListener;
import unnamed.ShareStartListener;
import unnamed.RenrenSsoHandler;
import unnamed.TencentPlatform;

public class OneKeyShareActivity extends BaseActionActivity implements View.OnClickListener {
    TextView sinaStatus;
    TextView renrenStatus;
    TextView tencentStatus;
    public CheckBox sinaCheckBox;
    public CheckBox renrenCheckBox;
    public CheckBox tencentCheckBox;
    /**
     * Bound user name for each network, or the share_unbinded text if none is stored. Comparing
     * against that text decides the bound state in onCreate and onClick.
     */
    String sinaUserName;
    String renrenUserName;
    String tencentUserName;
    Button shareButton;
    /**
     * Created when the field is initialized. Its config holds the SSO handler installed before
     * each authorize call in onClick.
     */
    UMSocialService shareApi = UMServiceFactory.getUMSocialService("com.umeng.share");

    /**
     * An unbound network gets a disabled status text and an unchecked box. A bound one gets an
     * enabled status and a checked box.
     */
    private void setShareItemState(TextView statusView, CheckBox checkBox, boolean isUnbind) {
        statusView.setEnabled(!isUnbind);
        checkBox.setChecked(!isUnbind);
    }

    /**
     * Spans the whole string with a RelativeSizeSpan of 0.5f, so it renders at half the
     * surrounding text size.
     */
    private SpannableString buildSmallSizeText(String src) {
        SpannableString spannableString = new SpannableString(src);
        spannableString.setSpan(new RelativeSizeSpan(0.5f), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    @Override
    protected void onViewsReady() {
        super.onViewsReady();
        sinaStatus = (TextView) findViewById(R.id.share_sina_status);
        renrenStatus = (TextView) findViewById(R.id.share_renren_status);
        tencentStatus = (TextView) findViewById(R.id.share_qq_status);
        sinaCheckBox = (CheckBox) findViewById(R.id.share_sina_sw);
        renrenCheckBox = (CheckBox) findViewById(R.id.share_renren_sw);
        tencentCheckBox = (CheckBox) findViewById(R.id.share_qq_sw);
        sinaCheckBox.setOnClickListener(this);
        renrenCheckBox.setOnClickListener(this);
        tencentCheckBox.setOnClickListener(this);
        findViewById(R.id.share_type_button).setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Umeng stores SSO handlers by request code. A matching handler completes the login from
        // the returned intent, and results with no matching handler are ignored here.
        UMSsoHandler shareHandler = SocializeConfig.getSocializeConfig().getSsoHandler(requestCode);
        if (shareHandler != null) {
            shareHandler.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.share_sina_sw:
                // A CheckBox toggles itself before onClick runs. For a bound network the status
                // text therefore just follows the new checked state.
                if (!sinaUserName.equals(getString(R.string.share_unbinded))) {
                    sinaStatus.setEnabled(sinaCheckBox.isChecked());
                } else {
                    // For an unbound network the automatic toggle is undone, so the box stays
                    // unchecked. The SSO handler is set only if the network's client app is
                    // installed; otherwise authorize runs without setting a new handler.
                    sinaCheckBox.setChecked(false);
                    SinaSsoHandler sinaSsoHandler = new SinaSsoHandler();
                    if (sinaSsoHandler.isClientInstalled()) {
                        shareApi.getConfig().setSsoHandler(sinaSsoHandler); //微博sso
                    }
                    shareApi.authorize(this, SHARE_MEDIA.SINA, new OneKeyShareSinaListener(this));
                }
                break;
            case R.id.share_renren_sw:
                if (!renrenUserName.equals(getString(R.string.share_unbinded))) {
                    renrenStatus.setEnabled(renrenCheckBox.isChecked());
                } else {
                    renrenCheckBox.setChecked(false);
                    RenrenSsoHandler renrenSsoHandler = new RenrenSsoHandler(getApplicationContext(), "YOUR_RENREN_APP_ID", "YOUR_RENREN_API_KEY", "YOUR_RENREN_SECRET_KEY");
                    if (renrenSsoHandler.isClientInstalled()) {
                        shareApi.getConfig().setSsoHandler(renrenSsoHandler); //人人sso
                    }
                    shareApi.authorize(this, SHARE_MEDIA.RENREN, new OneKeyShareRenrenListener(this));
                }
                break;
            case R.id.share_qq_sw:
                if (!tencentUserName.equals(getString(R.string.share_unbinded))) {
                    tencentStatus.setEnabled(tencentCheckBox.isChecked());
                } else {
                    TencentPlatform tencentPlatform = new TencentPlatform();
                    if (tencentPlatform.isClientInstalled()) {
                        shareApi.getConfig().setSsoHandler(tencentPlatform); //腾讯sso
                    }
                    // Unlike the Sina and Renren branches, the box is unchecked after the handler
                    // setup, though still before authorize.
                    tencentCheckBox.setChecked(false);
                    shareApi.authorize(this, SHARE_MEDIA.TENCENT, new OneKeyShareTencentListener(this));
                }
                break;
            case R.id.share_type_button:
                // Checked networks are collected in the fixed order Sina, Renren, Tencent. For
                // example, with Sina and Tencent checked the result is [SINA, TENCENT].
                ArrayList<SHARE_MEDIA> shareMediaArrayList = new ArrayList<SHARE_MEDIA>();
                if (sinaCheckBox.isChecked()) {
                    shareMediaArrayList.add(SHARE_MEDIA.SINA);
                }
                if (renrenCheckBox.isChecked()) {
                    shareMediaArrayList.add(SHARE_MEDIA.RENREN);
                }
                if (tencentCheckBox.isChecked()) {
                    shareMediaArrayList.add(SHARE_MEDIA.TENCENT);
                }
                if (shareMediaArrayList.size() > 0) {
                    // The list is copied into an array of exactly its size because share takes
                    // SHARE_MEDIA values as an array.
                    SHARE_MEDIA[] shareMedias = new SHARE_MEDIA[shareMediaArrayList.size()];
                    for (int i = 0; i < shareMedias.length; i++) {
                        shareMedias[i] = shareMediaArrayList.get(i);
                    }
                    if (sinaCheckBox.isChecked() || renrenCheckBox.isChecked() || tencentCheckBox.isChecked()) {
                        shareApi.share(this, new ShareStartListener(this), shareMedias);
                    }
                } else {
                    // If no network is checked, a toast is shown and no share is attempted.
                    Toast.makeText(getApplicationContext(), "什么都没选，小团也不知道该分享给谁呀", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView runs before super.onCreate so the views exist when the base class starts.
        // titleView and the network fields are used immediately after that call.
        setContentView(R.layout.activity_onekey_share);
        super.onCreate(savedInstanceState);
        backEnabled = true;
        titleView.setText("一键分享");
        SharedPreferences preferences = getSharedPreferences("share", MODE_PRIVATE);
        // A missing preference defaults to the share_unbinded text, which the equals checks below
        // and in onClick treat as not bound.
        sinaUserName = preferences.getString("sinaUserName", getString(R.string.share_unbinded));
        renrenUserName = preferences.getString("renrenUserName", getString(R.string.share_unbinded));
        tencentUserName = preferences.getString("tencentUserName", getString(R.string.share_unbinded));
        setShareItemState(sinaStatus, sinaCheckBox, sinaUserName.equals(getString(R.string.share_unbinded)));
        setShareItemState(renrenStatus, renrenCheckBox, renrenUserName.equals(getString(R.string.share_unbinded)));
        setShareItemState(tencentStatus, tencentCheckBox, tencentUserName.equals(getString(R.string.share_unbinded)));
        // The status text is the network label followed by the user name, or the unbound text, at
        // half size. TextUtils.concat keeps the span in the joined text.
        sinaStatus.setText(TextUtils.concat(getString(R.string.share_bind_sina), buildSmallSizeText(sinaUserName)));
        renrenStatus.setText(TextUtils.concat(getString(R.string.share_bind_renren), buildSmallSizeText(renrenUserName)));
        tencentStatus.setText(TextUtils.concat(getString(R.string.share_bind_tencent), buildSmallSizeText(tencentUserName)));
    }
}
