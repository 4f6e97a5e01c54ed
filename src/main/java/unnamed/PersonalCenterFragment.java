/*
 * Shows the user's account page: a guest layout with a login button or, once logged in, the name,
 * avatar, balance and entry counts, with taps opening the related screens. Login state comes from
 * QNZApplication.isLoggedIn and is mirrored in loggedIn, which onCreate, showUserInfo,
 * onHiddenChanged and the user-detail result keep in step. The balance is loaded on a background
 * thread from onResume and onHiddenChanged and drawn by updateMoneyView. Changing the avatar runs
 * a chain through onActivityResult: source dialog, camera or gallery, crop, save to cache, upload,
 * and then onAvatarUploaded stores the new URL.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.application.QNZApplication;
import com.priritec.qunongzhuang.customer.CircleImageView;
import com.priritec.qunongzhuang.entry.UploadImageResult;
import com.priritec.qunongzhuang.entry.User;
import com.priritec.qunongzhuang.entry.UserAccount;
import com.priritec.qunongzhuang.navigation.my.UserDetailActivity;
import com.priritec.qunongzhuang.navigation.user.CollectionActivity;
import com.priritec.qunongzhuang.navigation.user.EveryDayRecommendActivity;
import com.priritec.qunongzhuang.navigation.user.GrouponListActivity;
import com.priritec.qunongzhuang.navigation.user.MyCouponActivity;
import com.priritec.qunongzhuang.navigation.user.MyLotteryActivity;
import com.priritec.qunongzhuang.navigation.user.MyVoucherActivity;
import com.priritec.qunongzhuang.navigation.user.OtherGroupListActivity;
import com.priritec.qunongzhuang.navigation.user.WithDrawActivity;
import com.priritec.qunongzhuang.ui.LoginActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class PersonalCenterFragment extends Fragment implements View.OnClickListener,PhotoPickListener {
	/**
	 * Request codes for startActivityForResult; onActivityResult tells the flows apart only by
	 * these values, so they must stay distinct.
	 */
	private static final int REQUEST_LOGIN = 11;
	private static final int REQUEST_CROP = 10000;
	public static final int REQUEST_CAMERA = 100;
	public static final int REQUEST_GALLERY = 101;
	private static final int REQUEST_USER_DETAIL = 102;
	LinearLayout guestLayout;
	RelativeLayout userInfoLayout;
	TextView loginButton;

	TextView userNameView;
	TextView moneyView;
	CircleImageView avatarView;

	/**
	 * Local copy of QNZApplication.isLoggedIn; it picks the layout shown and whether entry clicks
	 * go to the login screen instead of their target.
	 */
	boolean loggedIn;
	String avatarUrl;
	String userName;
	String userPhone;
	String uid;
	/**
	 * Set by onPhotoTaken before the camera starts; the camera result is cropped only while this
	 * is non-null.
	 */
	String photoPath;

	// network
	UserAccount account;
	/**
	 * Header and balance clicks do nothing until this is true, because they read fields of
	 * account.
	 */
	boolean accountLoaded;
	ImageLoader imageLoader;
	DisplayImageOptions displayOptions;
	private LinearLayout grouponLayout;
	private TextView grouponCountView;
	private LinearLayout otherGroupLayout;
	private LinearLayout collectionLayout;
	private LinearLayout couponLayout;
	private TextView couponCountView;
	private TextView voucherCountView;
	private TextView lotteryCountView;
	private TextView recommendCountView;
	private LinearLayout voucherLayout;
	private TextView collectionCountView;
	private ProgressBar loadingBar;

	View contentView;

	Handler accountHandler = new UserAccountHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SharedPreferences preferences = getActivity().getSharedPreferences(
				"user", Context.MODE_PRIVATE);
		loggedIn = QNZApplication.isLoggedIn;
		if (loggedIn){
			userName = preferences.getString("username", "");
			avatarUrl = preferences.getString("header", "");
			uid = preferences.getString("uid", "");
		}
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		contentView = inflater.inflate(R.layout.fragment_user_center2,
				container, false);
		// Must run before bindViews, which hands imageLoader and displayOptions to displayImage
		// when logged in; in the other order it would call a null imageLoader.
		initImageOptions();
		bindViews();
		return contentView;
	}

	/**
	 * Finds the views and registers this fragment as their click listener; the user layout and
	 * count labels are switched on here only when logged in, otherwise the visibility from the
	 * layout file stands.
	 */
	private void bindViews() {
		guestLayout = ((LinearLayout) contentView
				.findViewById(R.id.fragment_user_center_guest_layout));
		userInfoLayout = ((RelativeLayout) contentView.findViewById(R.id.rl_head_user));
		loginButton = ((TextView) contentView.findViewById(R.id.tv_login));
		avatarView = (CircleImageView) contentView.findViewById(R.id.civ_head_pic);
		TextView detailNav = (TextView) contentView.findViewById(R.id.iv_info);
		userNameView = (TextView) contentView.findViewById(R.id.tv_name);
        moneyView = (TextView) contentView.findViewById(R.id.tv_mine_account_yue);
		collectionLayout = (LinearLayout) contentView.findViewById(R.id.ll_shopping_collection);
		collectionCountView = (TextView) contentView.findViewById(R.id.tv_shopping_collection);
		couponLayout = (LinearLayout) contentView.findViewById(R.id.ll_yhq);
		couponCountView = (TextView) contentView.findViewById(R.id.tv_yhq);
		grouponCountView = (TextView) contentView.findViewById(R.id.tv_tgvcgd);
		lotteryCountView = (TextView) contentView.findViewById(R.id.tv_mine_luck_draw);
		recommendCountView = (TextView) contentView.findViewById(R.id.tv_mine_recommend);
		voucherLayout =  (LinearLayout) contentView.findViewById(R.id.ll_coupons);
		voucherCountView = (TextView) contentView.findViewById(R.id.tv_yhj);
		voucherLayout.setOnClickListener(this);

		contentView.findViewById(R.id.rl_everydaycommon).setOnClickListener(this);

		if (loggedIn) {
			userNameView.setText(userName);
			imageLoader.displayImage(avatarUrl, avatarView, displayOptions);
			userInfoLayout.setVisibility(View.VISIBLE);
			guestLayout.setVisibility(View.GONE);
			grouponCountView.setVisibility(View.VISIBLE);
			lotteryCountView.setVisibility(View.VISIBLE);
			couponCountView.setVisibility(View.VISIBLE);
			recommendCountView.setVisibility(View.VISIBLE);
			voucherCountView.setVisibility(View.VISIBLE);
		}
		loginButton.setOnClickListener(this);
		grouponLayout = (LinearLayout) contentView.findViewById(R.id.ll_tgvcgd);
		grouponLayout.setOnClickListener(this);
		otherGroupLayout = (LinearLayout) contentView.findViewById(R.id.ll_other_groupon);
		loadingBar = (ProgressBar) contentView.findViewById(R.id.pb_mine_account);
		otherGroupLayout.setOnClickListener(this);
		collectionLayout.setOnClickListener(this);
		couponLayout.setOnClickListener(this);

		userInfoLayout.setOnClickListener(this);
		avatarView.setOnClickListener(this);
		moneyView.setOnClickListener(this);
		// The spinner stays hidden until onResume or onHiddenChanged starts a balance load.
		loadingBar.setVisibility(View.GONE);
		contentView.findViewById(R.id.rl_lucky).setOnClickListener(this);
	}

	private void initImageOptions() {
		imageLoader = ImageLoader.getInstance();
		// One placeholder shows while loading and another for an empty or failing URL; RGB_565
		// takes two bytes per pixel instead of four.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.default_avatar)
				.showImageForEmptyUri(R.drawable.bh_wxt).showImageOnFail(R.drawable.bh_wxt)
				.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	/**
	 * Each call starts a new thread running UserAccountLoader for this fragment.
	 */
	private void loadAccount() {
		new Thread(new UserAccountLoader(this)).start();
	}

	/**
	 * Last step of a balance load: hides the spinner, then, only while attached to an activity,
	 * rebuilds the text; the getActivity check keeps getString and getResources off a detached
	 * fragment.
	 */
	final void updateMoneyView() {
		loadingBar.setVisibility(View.GONE);
		if (getActivity() != null) {
			moneyView.setText(getString(R.string.tv_mine_account_money));
			// The balance is turned into text, coloured and appended after the label, e.g. 25.5
			// gives the label, a coloured "25.5", then 元.
			moneyView.append(TextSpanUtils.applyColor(account.getUser_money() + "", getResources().getColor(R.color.hongse)));
			moneyView.append("元");
		}
	}

	/**
	 * Applies a user just returned by login: stores name, avatar and uid, swaps the guest layout
	 * for the user layout and publishes the logged-in state to QNZApplication.
	 */
	private void showUserInfo(User user) {
		userNameView.setText(user.getUser_name());
		userName = user.getUser_name();
		avatarUrl = user.getUser_avatar();
		uid = user.getUid();
		imageLoader.displayImage(avatarUrl, avatarView, displayOptions);
		userInfoLayout.setVisibility(View.VISIBLE);
		guestLayout.setVisibility(View.GONE);
		grouponCountView.setVisibility(View.VISIBLE);
		lotteryCountView.setVisibility(View.VISIBLE);
		couponCountView.setVisibility(View.VISIBLE);
		recommendCountView.setVisibility(View.VISIBLE);
		voucherCountView.setVisibility(View.VISIBLE);
		loggedIn = true;
		QNZApplication.isLoggedIn = loggedIn;
	}

	/**
	 * The login screen answers under REQUEST_LOGIN with a User parcel under "user".
	 */
	private void goToLogin() {
		startActivityForResult(new Intent(getActivity(), LoginActivity.class),
				REQUEST_LOGIN);
	}


    /**
     * The dialog reports back through PhotoPickListener: onPhotoTaken starts the camera and
     * onCancelled opens the gallery picker.
     */
    private void showPhotoSourceDialog(){
        PhotoPickDialog dialog = new PhotoPickDialog();
        dialog.show(getFragmentManager().beginTransaction(),"upload");
        dialog.setCallback(this);
    }


	@Override
	public void onPhotoTaken(String filepath) {
		Intent takePhoto = new Intent(
				MediaStore.ACTION_IMAGE_CAPTURE);
		// The camera writes to this file in the external cache dir, and the camera result is read
		// from photoPath rather than from the returned intent.
		photoPath = new File(getActivity().getExternalCacheDir(), filepath).getPath();
		takePhoto.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(photoPath)));
		startActivityForResult(takePhoto, REQUEST_CAMERA);
	}

	@Override
	public void onCancelled() {
		Intent i = new Intent();
				String action;
				// ACTION_OPEN_DOCUMENT exists only from KitKat on; older devices fall back to
				// ACTION_GET_CONTENT.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
					action = Intent.ACTION_OPEN_DOCUMENT;
				} else {
					action = Intent.ACTION_GET_CONTENT;
				}
				i.setAction(action);
				i.addCategory(Intent.CATEGORY_OPENABLE);
				i.setType("image/*");
				startActivityForResult(i, REQUEST_GALLERY);
	}


	public void cropImage(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);// 这两项为裁剪框的比例.
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 150);// 这两项为截取的图片的分辨率
		intent.putExtra("outputY", 150);
		// return-data makes the crop screen hand the bitmap back in the "data" extra, which the
		// REQUEST_CROP branch reads.
		intent.putExtra("return-data", true);
		startActivityForResult(intent, REQUEST_CROP);
	}

	@Override
	public void onActivityResult(int requestCode,int resultCode,Intent data){
		if (requestCode == REQUEST_LOGIN && resultCode == Activity.RESULT_OK) {
			// A successful login result must carry data; a missing intent here would throw.
			showUserInfo((User) data.getParcelableExtra("user"));
		}

		if(requestCode == REQUEST_CAMERA && resultCode == Activity.RESULT_OK && photoPath != null){
				cropImage(Uri.fromFile(new File(photoPath)));
		}

		if(requestCode == REQUEST_GALLERY && resultCode == Activity.RESULT_OK
                && data !=null && data.getData() != null){
			cropImage(data.getData());
		}

		if(requestCode == REQUEST_CROP && resultCode == Activity.RESULT_OK){
			//UI裁剪/
			Log.i(getClass().getSimpleName(), "Crop result");
			if(data != null){
				Bitmap bitmap = data.getParcelableExtra("data");
				if (bitmap != null) {
                    File file = saveBitmapToFile(bitmap);
                    uploadAvatar(file);
				}
			}else{
				Log.i(getClass().getSimpleName(), "Crop result data null");
			}
		}
		// The detail screen can log the user out, so the global flag is read again and the guest
		// layout restored if it is now false.
		if (requestCode == REQUEST_USER_DETAIL && resultCode == Activity.RESULT_OK){
			loggedIn = QNZApplication.isLoggedIn;
			if (!loggedIn){
				userInfoLayout.setVisibility(View.GONE);
				guestLayout.setVisibility(View.VISIBLE);
				grouponCountView.setVisibility(View.GONE);
				lotteryCountView.setVisibility(View.GONE);
				couponCountView.setVisibility(View.GONE);
				recommendCountView.setVisibility(View.GONE);
				voucherCountView.setVisibility(View.GONE);
			}
		}

		// Result code 10 carries a new name under "user_name"; only the label is updated.
		if(requestCode == REQUEST_USER_DETAIL && resultCode == 10){
			userNameView.setText(data.getStringExtra("user_name"));
		}

		super.onActivityResult(requestCode, resultCode, data);
	}
	

	/**
	 * Writes the bitmap as PNG into the internal cache dir as <millis>.png; the quality of 100 has
	 * no effect on lossless PNG. After an IOException the trace is printed and the File is still
	 * returned, so its contents may be missing or partial.
	 */
	private File saveBitmapToFile(Bitmap bitmap){
		File file = new File(getActivity().getCacheDir(),System.currentTimeMillis()+".png");
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			FileOutputStream fis = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, fis);
			fis.close();
		} catch ( IOException e) {
			e.printStackTrace();
		}
		return file;
	}

	/**
	 * Saves the small avatar URL under "header", the key onCreate reads at the next start, then
	 * posts the avatar refresh to the UI thread so this can run on a worker thread.
	 */
	void onAvatarUploaded(UploadImageResult result){
		SharedPreferences preferences
				= getActivity().getSharedPreferences("user", Context.MODE_APPEND);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("header", result.getSmall_url());
		editor.commit();
		avatarUrl = result.getSmall_url();
		getActivity().runOnUiThread( new AvatarRefreshRunnable(this) );
	}
	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_login:
			goToLogin();
			break;
		case R.id.rl_head_user:
			if(accountLoaded){
				Intent intent = new Intent(getActivity(),UserDetailActivity.class);
				intent.putExtra("name",userName);
				intent.putExtra("account",account.getUser_money());
				intent.putExtra("phone",account.getUser_mobile());
				startActivityForResult(intent,REQUEST_USER_DETAIL);
			}
			break;
		case R.id.tv_mine_account_yue:
			if (accountLoaded) {
				Intent intent = new Intent(getActivity(), WithDrawActivity.class);
				intent.putExtra("balance", account.getUser_money());
				intent.putExtra("phone", account.getUser_mobile());
				startActivity(intent);
			}
			break;
		case R.id.ll_coupons:
			if(loggedIn) startActivity(new Intent(getActivity(), MyVoucherActivity.class));
			else goToLogin();
			break;
		case R.id.ll_tgvcgd:
			if (loggedIn)
				startActivity(new Intent(getActivity(), GrouponListActivity.class));
			else
				goToLogin();
			break;
		case R.id.ll_shopping_collection:
			startActivity(new Intent(getActivity(), CollectionActivity.class));
			break;
		case R.id.ll_other_groupon:
            if (loggedIn)
                startActivity(new Intent(getActivity(), OtherGroupListActivity.class));
            else
                goToLogin();
			break;
		case R.id.rl_everydaycommon:
			if (loggedIn)
				startActivity(new Intent(getActivity(), EveryDayRecommendActivity.class));
			else
				goToLogin();
			break;
		case R.id.ll_yhq:
			if (loggedIn)
				startActivity(new Intent(getActivity(), MyCouponActivity.class));
			else
				goToLogin();
			break;
		case R.id.rl_lucky:
			if (loggedIn)
				startActivity(new Intent(getActivity(), MyLotteryActivity.class));
			else
				goToLogin();
			break;
		case R.id.civ_head_pic:
            showPhotoSourceDialog();
		default:
			break;
		}
	}

	/**
	 * Shows a progress dialog, then runs PicUploadTask with the file and that dialog on a new
	 * thread, keeping the upload off the UI thread.
	 */
	private void uploadAvatar(final File file){
		final SupportMessageDialogFragment dialogFragment = new SupportMessageDialogFragment();
		dialogFragment.setMessage("照片上传中。。。");
		dialogFragment.show(getFragmentManager().beginTransaction(),"upload_pic");
		new Thread(new PicUploadTask(this,file, dialogFragment)).start();
	}

    /**
     * Base64.DEFAULT wraps the encoded output with line breaks.
     */
    private String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
    }
    
    @Override
	public void onHiddenChanged(boolean hidden) {
    	if (!loggedIn && QNZApplication.isLoggedIn) {
    		userInfoLayout.setVisibility(View.VISIBLE);
			guestLayout.setVisibility(View.GONE);
			grouponCountView.setVisibility(View.VISIBLE);
			lotteryCountView.setVisibility(View.VISIBLE);
			couponCountView.setVisibility(View.VISIBLE);
			recommendCountView.setVisibility(View.VISIBLE);
			voucherCountView.setVisibility(View.VISIBLE);
    		loggedIn = true;
    		avatarUrl = QNZApplication.avatarUrl;
			userName = QNZApplication.userName;
			userNameView.setText(userName);
			imageLoader.displayImage(avatarUrl, this.avatarView, displayOptions);
		}
		Log.i(PersonalCenterFragment.this.getClass().getSimpleName(), "on hide" + hidden);
		// Reloads the balance only when becoming visible while logged in; hiding and showing a
		// fragment does not call onResume.
		if (!hidden && loggedIn && PersonalCenterFragment.this.isVisible()) {
			moneyView.setText(getString(R.string.tv_mine_account_money));
			loadingBar.setVisibility(View.VISIBLE);
			loadAccount();
		}
		super.onHiddenChanged(hidden);
	}

	@Override
	public void onResume(){
		super.onResume();
		Log.i(PersonalCenterFragment.this.getClass().getSimpleName(), "on Resume");
		// Each resume while logged in resets the label, shows the spinner and starts a fresh
		// balance load.
		if (loggedIn) {
			moneyView.setText(getString(R.string.tv_mine_account_money));
			loadingBar.setVisibility(View.VISIBLE);
			loadAccount();
		}
	}
}
