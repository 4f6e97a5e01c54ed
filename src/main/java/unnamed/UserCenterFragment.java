/*
 * Shows the user-centre screen: a logged-in header with avatar and name or a logged-out header,
 * plus rows that open other screens. The user comes from the "user" preferences or from the login
 * result, and QNZApplication.isLoggedIn decides which header is visible. While logged out, any
 * click goes to login instead of its target. Screens opened for a result report back through
 * onActivityResult, which updates the header after login or logout and applies and stores a new
 * font-size index. onCreate loads the font index and stored user that onViewCreated then applies.
 */
package unnamed;

import com.priritec.qunongzhuang.R;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.priritec.qunongzhuang.application.QNZApplication;
import com.priritec.qunongzhuang.entry.User;
import com.priritec.qunongzhuang.navigation.my.AccountBalanceActivity;
import com.priritec.qunongzhuang.navigation.my.BookListActivity;
import com.priritec.qunongzhuang.navigation.my.CaptureActivity;
import com.priritec.qunongzhuang.navigation.my.FeedBackNewActivity;
import com.priritec.qunongzhuang.navigation.my.FontSizeActivity;
import com.priritec.qunongzhuang.navigation.my.SettingActivity;
import com.priritec.qunongzhuang.navigation.my.ShareActivity;
import com.priritec.qunongzhuang.navigation.my.UserDetailActivity;
import com.priritec.qunongzhuang.navigation.user.CollectionActivity;
import com.priritec.qunongzhuang.navigation.user.DeliveryListActivity;
import com.priritec.qunongzhuang.navigation.user.GrouponListActivity;
import com.priritec.qunongzhuang.navigation.user.MyCouponActivity;
import com.priritec.qunongzhuang.ui.LoginActivity;

public class UserCenterFragment extends Fragment implements View.OnClickListener {

    private static final int DEFAULT_REQUEST_CODE = 200;
    /**
     * Request codes for the screens whose results onActivityResult handles. They must stay
     * distinct from each other and from LOGIN_REQUEST_CODE (11).
     */
    private static final int FONT_SIZE_REQUEST = 12;
    private static final int USER_DETAIL_REQUEST = 13;
    private static final int SETTING_REQUEST = 14;

    RelativeLayout loggedOutLayout;
    RelativeLayout loggedInLayout;

    private TextView collectionView;

    private TextView shareView;

    private TextView balanceView;

    private TextView grouponView;

    private TextView couponView;

    private TextView deliveryView;

    ImageView avatarView;

    TextView usernameView;


    private TextView userDetailView;

    private TextView fontSizeView;

    private TextView feedbackView;

    private TextView captureView;

    private TextView settingView;

    private ScrollView scrollView;

    private TextView bookListView;
    /**
     * Step on the font-size scale: text size = font_size_start + font_size_span × index. It is
     * stored under "check" in the "setting" preferences, with 1 as the default.
     */
    private int fontSizeIndex;
    /**
     * The user shown in the header. It is built from preferences in loadUserFromPrefs or replaced
     * by the "user" extra after login, and stays null until one of those runs.
     */
    User currentUser;
    /**
     * Request code for the login screen, matched in onActivityResult.
     */
    private final int LOGIN_REQUEST_CODE = 11;
    private final int LOGIN_RESULT_CODE = 11;
    private String savedUserName;
    private String avatarUrl;
    private String userId;


    /**
     * Rebuilds currentUser from the "user" preferences (username, header, uid), with each value
     * defaulting to an empty string when absent. The avatar address and uid are kept in their own
     * fields as well.
     */
    private void loadUserFromPrefs() {
        SharedPreferences prefs = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        currentUser = new User();

        currentUser.setUser_name(prefs.getString("username", ""));
        avatarUrl = prefs.getString("header", "");
        currentUser.setUser_avatar(avatarUrl);
        userId = prefs.getString("uid", "");
        currentUser.setUid(userId);
    }


    //改变字体大小
    private void applyFontSize(View rootView, int index) {

        // Both dimensions come back in pixels, hence COMPLEX_UNIT_PX below. Example: with start
        // 14px and span 2px, index 1 gives 16px and index 2 gives 18px on each row.
        float fontSizeStart = this.getResources().getDimension(R.dimen.font_size_start);
        float fontSizeSpan = this.getResources().getDimension(R.dimen.font_size_span);

        // Only these nine rows are resized; the collection, balance and coupon rows keep their
        // layout size.
        shareView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSizeStart + fontSizeSpan * index);
        grouponView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSizeStart + fontSizeSpan * index);
        deliveryView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSizeStart + fontSizeSpan * index);
        userDetailView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSizeStart + fontSizeSpan * index);
        feedbackView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSizeStart + fontSizeSpan * index);
        captureView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSizeStart + fontSizeSpan * index);
        fontSizeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSizeStart + fontSizeSpan * index);
        settingView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSizeStart + fontSizeSpan * index);
        bookListView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSizeStart + fontSizeSpan * index);


    }


    /**
     * Syncs both headers with the login flag and currentUser. It is called only when logged in,
     * from onViewCreated and onResume, after currentUser has been set.
     */
    private void refreshUserInfo() {

        loggedInLayout.setVisibility(QNZApplication.isLoggedIn ? View.VISIBLE : View.GONE);
        loggedOutLayout.setVisibility(QNZApplication.isLoggedIn ? View.GONE : View.VISIBLE);

        // A name that is a valid mobile number is shown masked by PhoneUtils; any other name is
        // shown as it is.
        if (PhoneUtils.isValidMobile(currentUser.getUser_name()))
            usernameView.setText(PhoneUtils.maskPhoneNumber(currentUser.getUser_name()));
        else
            usernameView.setText(currentUser.getUser_name());

        // Universal Image Loader loads the avatar address into avatarView asynchronously, using
        // the shared default display options.
        ImageLoader.getInstance().displayImage(currentUser.getUser_avatar(), avatarView, DisplayOptionsFactory.defaultDisplayOptions());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Every branch below needs RESULT_OK, so a cancelled screen changes nothing.
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == LOGIN_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
                loggedInLayout.setVisibility(QNZApplication.isLoggedIn ? View.VISIBLE : View.GONE);
                loggedOutLayout.setVisibility(QNZApplication.isLoggedIn ? View.GONE : View.VISIBLE);
                // After login the user comes from the result's "user" extra, not from preferences.
                currentUser = data.getParcelableExtra("user");

                ImageLoader.getInstance().displayImage(currentUser.getUser_avatar(), avatarView, DisplayOptionsFactory.defaultDisplayOptions());

                if (PhoneUtils.isValidMobile(currentUser.getUser_name()))
                    usernameView.setText(PhoneUtils.maskPhoneNumber(currentUser.getUser_name()));
                else
                    usernameView.setText(currentUser.getUser_name());
            }

            // Returning from settings or the detail screen while the login flag is now off
            // switches the header to the logged-out view.
            if ((requestCode == SETTING_REQUEST || requestCode == USER_DETAIL_REQUEST) && resultCode == Activity.RESULT_OK && !QNZApplication.isLoggedIn) {
                loggedInLayout.setVisibility(View.GONE);
                loggedOutLayout.setVisibility(View.VISIBLE);

            }


            if (requestCode == FONT_SIZE_REQUEST && resultCode == Activity.RESULT_OK) {
                // The chosen index comes back as the "id" extra, defaulting to 1. It is applied at
                // once and saved under "check", where onCreate reads it next time.
                fontSizeIndex = data.getIntExtra("id", 1);
                applyFontSize(this.getView(), fontSizeIndex);
                SharedPreferences prefs = getActivity().getSharedPreferences("setting", Context.MODE_APPEND);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("check", fontSizeIndex);
                editor.commit();

            }

        }
    }

    @Override
    public void onClick(View v) {

        // While logged out, a click on any view opens login instead, and its result comes back
        // under LOGIN_REQUEST_CODE.
        if (!QNZApplication.isLoggedIn) {

            // Start login activity
            startActivityForResult(new Intent(v.getContext(), LoginActivity.class), LOGIN_REQUEST_CODE);
            return;
        }

        Intent intent;
        switch (v.getId()) {
            case R.id.part_one: // the profile's first header row opens the notices
                startActivity(new Intent(getActivity(), com.priritec.qunongzhuang.navigation.user.InformActivity.class));
                break;

            case R.id.user_center_setting:
                intent = new Intent(getActivity(), SettingActivity.class);
                startActivityForResult(intent, SETTING_REQUEST);
                break;

            case R.id.user_center_sacnning:
                startActivity(new Intent(getActivity(), CaptureActivity.class));
                break;
            case R.id.user_center_book_list:
                startActivity(new Intent(getActivity(), BookListActivity.class));
                break;
            case R.id.user_center_feedback:
                startActivity(new Intent(getActivity(), FeedBackNewActivity.class));
                break;
            case R.id.user_center_font_size:
                // The current index goes along as the "check" extra, and the new one returns
                // through FONT_SIZE_REQUEST.
                intent = new Intent(getActivity(), FontSizeActivity.class);
                intent.putExtra("check", fontSizeIndex);
                startActivityForResult(intent, FONT_SIZE_REQUEST);
                break;
            case R.id.user_center_user_detail:
                intent = new Intent(getActivity(), UserDetailActivity.class);
                // The detail screen gets the uid. Returning RESULT_OK from it after logging out
                // resets the header in onActivityResult.
                intent.putExtra("uid", currentUser.getUid());
                startActivityForResult(intent, USER_DETAIL_REQUEST);
                break;
            case R.id.user_center_delivery:
                startActivity(new Intent(getActivity(), DeliveryListActivity.class));
                break;
            case R.id.user_center_groupon:
                startActivity(new Intent(getActivity(), GrouponListActivity.class));
                break;
            case R.id.user_center_balance:
                startActivity(new Intent(getActivity(), AccountBalanceActivity.class));
                break;
            case R.id.user_center_collection:
                startActivity(new Intent(getActivity(), CollectionActivity.class));


                break;
            case R.id.user_center_share:
                startActivity(new Intent(getActivity(), ShareActivity.class));
                break;
            case R.id.user_center_xiaofei:
                startActivity(new Intent(getActivity(), MyCouponActivity.class));
                break;
            case R.id.user_center_iamge:
                // the avatar opens the personal centre (balance, avatar upload, vouchers, lottery...)
                getFragmentManager().beginTransaction().hide(this)
                        .add(R.id.activity_table, new PersonalCenterFragment()).addToBackStack(null).commit();
                break;
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only a logged-in user is loaded here; otherwise currentUser stays unset until login
        // returns one.
        if (QNZApplication.isLoggedIn) loadUserFromPrefs();

        SharedPreferences prefs = getActivity().getSharedPreferences("setting", Context.MODE_PRIVATE);
        // Index 1 is used when no size has been chosen yet.
        fontSizeIndex = prefs.getInt("check", 1);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are looked up and wired in onViewCreated, not here.
        View rootView = inflater.inflate(R.layout.fragment_user_center, container, false);

        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();

        // Reload the user from preferences when the logged-in view is not shown yet
        if (QNZApplication.isLoggedIn && loggedInLayout.getVisibility() != View.VISIBLE) {
            // Covers becoming logged in after onCreate ran without a user: the user and the header
            // are refreshed together, so refreshUserInfo has a user to read.
            loadUserFromPrefs();
            refreshUserInfo();
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        loggedInLayout = (RelativeLayout) view.findViewById(R.id.logged_layout);
        loggedOutLayout = (RelativeLayout) view.findViewById(R.id.not_logged_layout);
        // Only the logged-out header is clickable as a whole; tapping it reaches onClick, which
        // opens login.
        loggedOutLayout.setOnClickListener(this);
        usernameView = (TextView) view.findViewById(R.id.userName_user_center);

        avatarView = (ImageView) view.findViewById(R.id.user_center_iamge);
        // Once logged in, tapping the avatar hides this fragment and adds the personal centre in
        // its place on the back stack, so Back returns to this screen.
        avatarView.setOnClickListener(this);

        collectionView = (TextView) view.findViewById(R.id.user_center_collection);
        collectionView.setOnClickListener(this);

        shareView = (TextView) view.findViewById(R.id.user_center_share);
        shareView.setOnClickListener(this);

        balanceView = (TextView) view.findViewById(R.id.user_center_balance);
        balanceView.setOnClickListener(this);

        grouponView = (TextView) view.findViewById(R.id.user_center_groupon);
        grouponView.setOnClickListener(this);

        couponView = (TextView) view.findViewById(R.id.user_center_xiaofei);
        couponView.setOnClickListener(this);

        deliveryView = (TextView) view.findViewById(R.id.user_center_delivery);
        deliveryView.setOnClickListener(this);

        userDetailView = (TextView) view.findViewById(R.id.user_center_user_detail);
        userDetailView.setOnClickListener(this);

        fontSizeView = (TextView) view.findViewById(R.id.user_center_font_size);
        fontSizeView.setOnClickListener(this);

        feedbackView = (TextView) view.findViewById(R.id.user_center_feedback);
        feedbackView.setOnClickListener(this);

        captureView = (TextView) view.findViewById(R.id.user_center_sacnning);
        captureView.setOnClickListener(this);

        settingView = (TextView) view.findViewById(R.id.user_center_setting);
        settingView.setOnClickListener(this);
        ((TextView) view.findViewById(R.id.part_one)).setOnClickListener(this);

        bookListView = (TextView) view.findViewById(R.id.user_center_book_list);
        bookListView.setOnClickListener(this);

        //设置字体大小
        applyFontSize(view, fontSizeIndex);

        // Show the stored user when logged in
        if (QNZApplication.isLoggedIn) refreshUserInfo();
    }

}
