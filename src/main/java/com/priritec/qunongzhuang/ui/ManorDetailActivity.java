/*
 * Shows a farm-stay store's detail page in two phases: onCreate first fills the name, address,
 * phone and preview image from the MerchantBase in the intent, sets up four vertical
 * RecyclerViews, starts the loading view and runs MerchantItemLoader on a new thread. The static
 * accessors give that loader and ManorDetailHandler, which live in other classes, access to this
 * activity's private adapters, detail, loading view and handler. The full StoreDetail is drawn
 * through showDetail and showBrief, which replace the early intent values only where the loaded
 * values are non-empty.
 */
package com.priritec.qunongzhuang.ui;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.base.BasePtrActivity;
import com.priritec.qunongzhuang.customer.LoadingView;
import com.priritec.qunongzhuang.entry.MerchantBase;
import com.priritec.qunongzhuang.entry.StoreDetail;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.ManorCommentClickListener;
import unnamed.DetailHotelAdapter;
import unnamed.GrouponAdapter;
import unnamed.ManorDetailHandler;
import unnamed.ManorImageAdapter;
import unnamed.MerchantItemLoader;
import unnamed.MessageHandler;
import unnamed.PhoneCallClickListener;
import unnamed.PhoneUtils;
import unnamed.StringPhoneCallClickListener;
import unnamed.StorePositionClickListener;
import unnamed.OtherSubbranchClickListener;

public class ManorDetailActivity extends BasePtrActivity {


    private static final int DEFAULT_PAGE_SIZE = 100;

    private TextView nameView;
    private TextView addressView;
    private TextView telView;
    private LinearLayout commentContainer;
    private TextView userNameView;
    private TextView timeView;
    private TextView contentView2;
    private TextView emptyView;
    private TextView bookingButton;
    private RatingBar starRating;
    private RatingBar serviceRating;
    private TextView headerView;
    private LoadingView loadingView;

    private ManorImageAdapter briefAdapter;

    private StoreDetail detail;

    private TextView nameHeaderView;






    /**
     * Returning false means the PtrFrameLayout never starts a pull-to-refresh from a drag, so
     * onRefreshBegin below is not reached through the gesture.
     */
    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return false;
    }

    private GrouponAdapter firstAdapter;

    private DetailHotelAdapter thirdAdapter;

    private GrouponAdapter secondAdapter;


    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {

        super.onRefreshBegin(frame);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_manor_detail);
        super.onCreate(savedInstanceState);
        setTitleText("农庄详情");
        nameView = (TextView) findViewById(R.id.manor_name);
        addressView = (TextView) findViewById(R.id.manor_address);
        telView = (TextView) findViewById(R.id.manor_tel);
        bookingButton = (TextView) findViewById(R.id.manor_booking);
        /**
         * 评论入口初始化
         **/
        commentContainer = (LinearLayout) findViewById(R.id.comment_list_container_detail_card);
        userNameView = (TextView) findViewById(R.id.user_name_detail_card);
        timeView = (TextView) findViewById(R.id.comment_time_detail_card);
        contentView2 = (TextView) findViewById(R.id.comment_content_detail_card);
        emptyView = (TextView) findViewById(R.id.comment_empty_hint_detail_card);
        starRating = (RatingBar) findViewById(R.id.image_card_rating_bar);
        serviceRating = (RatingBar) findViewById(R.id.image_card_rating_bar2);
        nameHeaderView = (TextView) findViewById(R.id.manor_header_name);


        // The "merchant" extra is required: if it is missing, getParcelableExtra gives null and
        // the first getter call throws before any list is set up.
        MerchantBase merchantBase = getIntent().getParcelableExtra("merchant");
        ImageLoader.getInstance().displayImage(merchantBase.getPreview(), (ImageView) findViewById(R.id.manor_image));

        // TextUtils.isEmpty already rejects both null and empty, and when the name is absent the
        // body and header labels keep their layout text.
        if (!TextUtils.isEmpty(merchantBase.getName()) && merchantBase.getName().toString().length() > 0) {
            nameView.setText(merchantBase.getName());
            nameHeaderView.setText(merchantBase.getName());
        }
        if (!TextUtils.isEmpty(merchantBase.getAddress()) && merchantBase.getAddress().toString().length() > 0) {
            addressView.setText(merchantBase.getAddress());
        }
        if (!TextUtils.isEmpty(merchantBase.getTel()) && merchantBase.getTel().toString().length() > 0) {
            telView.setText(merchantBase.getTel());
        }

        RecyclerView firstContainer = (RecyclerView) findViewById(R.id.grouponidbookingView);
        LinearLayoutManager firstLayoutManager = new LinearLayoutManager(ManorDetailActivity.this);
        firstLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        firstAdapter = new GrouponAdapter(this);
        firstContainer.setLayoutManager(firstLayoutManager);
        firstContainer.setAdapter(firstAdapter);

        // The constant 1 is DividerItemDecoration.VERTICAL, which matches the vertical layout
        // manager so that dividers fall between rows.
        firstContainer.addItemDecoration(new DividerItemDecoration(this, 1));

        RecyclerView secondContainer = (RecyclerView) findViewById(R.id.activity_list_view);
        LinearLayoutManager secondLayoutManager = new LinearLayoutManager(ManorDetailActivity.this);
        secondLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        secondAdapter = new GrouponAdapter(this);
        secondContainer.setLayoutManager(secondLayoutManager);
        secondContainer.setAdapter(secondAdapter);

        secondContainer.addItemDecoration(new DividerItemDecoration(this, 1));

        RecyclerView ThirdContainer = (RecyclerView) findViewById(R.id.application_ordering_list_view);
        LinearLayoutManager ThirdLayoutManager = new LinearLayoutManager(ManorDetailActivity.this);
        ThirdLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        thirdAdapter = new DetailHotelAdapter();
        ThirdContainer.setLayoutManager(ThirdLayoutManager);
        ThirdContainer.setAdapter(thirdAdapter);

        ThirdContainer.addItemDecoration(new DividerItemDecoration(this, 1));



        RecyclerView briefContainer = (RecyclerView) findViewById(R.id.image_text_content);
        LinearLayoutManager briefLayoutManager = new LinearLayoutManager(ManorDetailActivity.this);
        briefLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        briefAdapter = new ManorImageAdapter(this);
        briefContainer.setLayoutManager(briefLayoutManager);
        briefContainer.setAdapter(briefAdapter);

        loadingView = (LoadingView) findViewById(R.id.fake_foreground2);
        // Loading starts before the worker thread is launched, so the page stays covered from the
        // start; because the field is private, outside code can stop it only through
        // getLoadingView.
        loadingView.startLoading();

        // The loader gets this activity and the intent's MerchantBase; the thread object is not
        // kept, so it cannot be joined or interrupted from here.
        new Thread(new MerchantItemLoader( this,  merchantBase)).start();


    }

    /**
     * These static getters and setters take the activity as an argument so outside classes can
     * reach its private fields; setDetail returns the value it stores, so a caller can assign it
     * and use it in one expression.
     */
    public static GrouponAdapter getFirstAdapter(ManorDetailActivity ins)
    {return ins.firstAdapter;}

    public static GrouponAdapter getSecondAdapter(ManorDetailActivity ins)
    {return ins.secondAdapter;}

    public static DetailHotelAdapter getThirdAdapter(ManorDetailActivity ins)
    {return ins.thirdAdapter;}

    public static StoreDetail getDetail(ManorDetailActivity ins) {return ins.detail;}
    public static StoreDetail setDetail(ManorDetailActivity ins, StoreDetail value) {
        ins.detail = value;
        return value;
    }
    /**
     * showDetail and showBrief change views, so callers must invoke them on the main thread and
     * not from the loader's worker thread.
     */
    public static void showDetail(ManorDetailActivity ins, StoreDetail value)
    { ins.renderDetail(value); }
    public static void showBrief(ManorDetailActivity ins, StoreDetail value)
    { ins.renderBrief(value); }
    public static LoadingView getLoadingView(ManorDetailActivity ins)
    { return ins.loadingView; }
    public static MessageHandler getHandler(ManorDetailActivity ins)
    {return ins.handler;}
    /**
     * The handler is created in the field initializer, so it exists as soon as the activity is
     * constructed, before onCreate starts the loader.
     */
    private MessageHandler handler = new ManorDetailHandler(this);


    /**
     * getBrief() must be non-null, because both the matcher and replaceAll dereference it.
     */
    private void renderBrief(StoreDetail detail){
        // Reluctant match: each src attribute is found on its own, e.g. src="a.jpg" yields an
        // 11-character group, and substring(5, 10) drops the leading src=" and the closing quote
        // to leave a.jpg.
        Pattern p = Pattern.compile("src=\".+?\"");
        Matcher m = p.matcher(detail.getBrief());
        List<String> urls = new ArrayList<>();
        while (m.find()){
            String url = m.group();
            urls.add(url.substring(5, url.length() - 1));
        }
        // Every src attribute in the brief is collected, whatever tag it sits on, and passed to
        // the image list in document order.
        briefAdapter.setImageUrls(urls);
        // Only img tags that close with /> are stripped before parsing; the remaining HTML is
        // rendered as styled text into the title view, and when that text is empty the view keeps
        // its layout text.
        if(!Html.fromHtml(detail.getBrief().replaceAll("<img.*?/>","")).toString().equals(null)
                && Html.fromHtml(detail.getBrief().replaceAll("<img.*?/>","")).toString().length() != 0){
            ((TextView) findViewById(R.id.image_text_brief_title))
                    .setText(Html.fromHtml(detail.getBrief().replaceAll("<img.*?/>","")));
        }
    }


    private void renderDetail(final StoreDetail detail) {
        bookingButton.setOnClickListener(new ManorCommentClickListener(this, detail));


       // Both values must be numeric strings, because parseFloat throws on null or non-numeric
       // text. The whole rating row is hidden only when both parse to zero, e.g. "0" and "0.0";
       // "4.5" and "0" keep the row visible with the second bar empty.
       if (Float.parseFloat(detail.getStarC()) == 0 && Float.parseFloat(detail.getStarCs()) == 0)
       {
           (findViewById(R.id.star_rating_bar)).setVisibility(View.GONE);
       }
       else
       {
           starRating.setRating(Float.parseFloat(detail.getStarC()));
           serviceRating.setRating(Float.parseFloat(detail.getStarCs()));
       }

        // getMessage_list() must be non-null. Only the first message is previewed, and its user
        // name passes through PhoneUtils.maskPhoneNumber before it is displayed.
        if (detail.getMessage_list().size() > 0) {
            userNameView.setText(PhoneUtils.maskPhoneNumber(detail.getMessage_list().get(0).getUser_name()));
            timeView.setText(detail.getMessage_list().get(0).getFormat_time());
            String content;

            // A message with null or empty content shows a fixed default phrase instead of a blank
            // line.
            if (TextUtils.isEmpty(detail.getMessage_list().get(0).getContent())) {
                content = "非常好,还会再来";
            } else {
                content = detail.getMessage_list().get(0).getContent();
            }
            contentView2.setText(content);
        } else {
            // With no messages the preview card is hidden and the empty hint is shown in its
            // place.
            commentContainer.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }

        // The logo replaces the preview image set in onCreate, in the same ImageView.
        ImageLoader.getInstance().displayImage(detail.getLogo(), (ImageView) findViewById(R.id.manor_image));


        // Name and address replace the intent values only when non-empty; the header name set in
        // onCreate is not updated here.
        if (detail.getName() != null && detail.getName().length() > 0) {
            nameView.setText(detail.getName());
        }
        if (detail.getAddress() != null && detail.getAddress().length() > 0) {
            addressView.setText(detail.getAddress());
        }
        // The address opens the store's map and the branch line the supplier's other branches.
        addressView.setOnClickListener(new StorePositionClickListener(this, detail));
        // The branch line is made visible and clickable only when there is at least one other
        // location, e.g. three locations give the label 其他分店(3).
        if (detail.getOther_supplier_location() != null && detail.getOther_supplier_location().size() > 0) {
            TextView branchView = (TextView) findViewById(R.id.manor_other_branch);
            branchView.setText("其他分店(" + detail.getOther_supplier_location().size() + ")");
            branchView.setVisibility(View.VISIBLE);
            branchView.setOnClickListener(new OtherSubbranchClickListener(this, detail));
        }
        // Numbers of 4 to 11 characters are shown and dialed through the detail, while longer
        // strings, e.g. 13 characters, go to the string-based listener with the raw text. A null
        // tel, or one of 3 characters or fewer, leaves the intent's text in place and adds no
        // listener.
        if (detail.getTel() != null && detail.getTel().length() > 3 && detail.getTel().length() <= 11) {
            telView.setText(detail.getTel());
            telView.setClickable(true);
            telView.setOnClickListener(new PhoneCallClickListener(this, detail));
        } else if (detail.getTel() != null && detail.getTel().length() > 11) {
            telView.setClickable(true);
            String s = detail.getTel();
            telView.setText(s);
            telView.setOnClickListener(new StringPhoneCallClickListener(this, s));
        }

    }



}
