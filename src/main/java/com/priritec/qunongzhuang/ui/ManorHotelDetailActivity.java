/*
 * Shows a hotel's details as a ListView whose header and footer are inflated layouts and whose
 * rows come from HotelAttrAdapter. onCreate reads the hotel id, sets a default stay from now to
 * one day later and starts HotelDescLoader on a worker thread. The static accessors give outside
 * classes the id, dates, detail and handler, and refreshViews lets them fill the header, banner
 * and footer from the loaded detail. When new dates are picked in SelectInAndOutDayActivity, the
 * result returns through onActivityResult, which starts HotelDescTimeLoader with both dates as
 * strings.
 */
package com.priritec.qunongzhuang.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.base.BaseActionBarActivity;
import com.priritec.qunongzhuang.comment.CommentDetailActivity;
import com.priritec.qunongzhuang.customer.HeightFixListView;
import com.priritec.qunongzhuang.customer.LoadingView;
import com.priritec.qunongzhuang.entry.newEntry.HotelDetail;
import com.priritec.qunongzhuang.navigation.groupon.hotel.SelectInAndOutDayActivity;
import com.priritec.qunongzhuang.navigation.groupon.hotel.entry.CalendarDay;
import com.priritec.qunongzhuang.temp.TempActivity;

import java.text.SimpleDateFormat;

import unnamed.CommentPreviewAdapter;
import unnamed.HotelAttrAdapter;
import unnamed.HotelDataHolderFactory;
import unnamed.HotelDescLoader;
import unnamed.HotelDescTimeLoader;
import unnamed.HotelDetailHandler;
import unnamed.MessageHandler;
import unnamed.SupplierCallClickListener;
import unnamed.SupplierDetailClickListener;

public class ManorHotelDetailActivity extends BaseActionBarActivity {
    private static final int CODE_DEFAULT = 10;
    private static final int REQUEST_CHECK_DATES = 11;
    private static final int CODE_SPARE = 12;

    private LoadingView loadingView;
    private HotelAttrAdapter sectionAdapter;
    private View headerView;
    private TextView titleView2;
    private ConvenientBanner bannerView;
    private TextView checkInView;
    private TextView checkOutView;
    private View footerView;

    private CalendarDay checkInDay;
    private CalendarDay checkOutDay;

    private CommentPreviewAdapter commentAdapter;


    private String hotelId;

    private HotelDetail hotelDetail;

    /**
     * The handler is built at construction, so it exists before onCreate starts a loader;
     * onDestroy clears its queue.
     */
    private MessageHandler handler = new HotelDetailHandler(this);

    public static LoadingView getLoadingView(ManorHotelDetailActivity ins) {
        return ins.loadingView;
    }

    public static MessageHandler getHandler(ManorHotelDetailActivity ins) {
        return ins.handler;
    }

    public static String getHotelId(ManorHotelDetailActivity ins) {
        return ins.hotelId;
    }

    public static HotelDetail setHotelDetail(ManorHotelDetailActivity ins, HotelDetail hotelDetail) {
        ins.hotelDetail = hotelDetail;
        return hotelDetail;
    }

    public static HotelDetail getHotelDetail(ManorHotelDetailActivity ins) {
        return ins.hotelDetail;
    }

    public static CalendarDay getCheckInDay(ManorHotelDetailActivity ins) {
        return ins.checkInDay;
    }

    public static CalendarDay getCheckOutDay(ManorHotelDetailActivity ins) {
        return ins.checkOutDay;
    }

    /**
     * Requires that onCreate has finished and that a detail was stored with setHotelDetail,
     * because populateViews reads headerView, footerView and the detail's fields without null
     * checks. It must run on the main thread because it changes views.
     */
    public static void refreshViews(ManorHotelDetailActivity ins) {
        ins.populateViews();
    }

    /**
     * Starts the first load with this activity on a new thread that is not kept.
     */
    private void observeGlobalLayout() {
        new Thread(new HotelDescLoader(this)).start();
    }

    /**
     * Reloads with the chosen dates, passed as the strings that CalendarDay.toDateString produces.
     */
    private void loadHotelData(String checkIn, String checkOut) {

        new Thread(new HotelDescTimeLoader(this, checkIn, checkOut)).start();


    }

    private void openCommentDetail(String name, String point, String dealId) {
        Intent intent = new Intent(this, CommentDetailActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("point", point);
        intent.putExtra("dealId", dealId);
        startActivity(intent);
    }

    /**
     * The goods description is passed under TempActivity's "url" extra.
     */
    private void openWebPage(String html) {
        Intent intent = new Intent(this, TempActivity.class);
        intent.putExtra("url", html);
        startActivity(intent);
    }

    /**
     * Views are looked up again and listeners are reassigned on each call, so calling it again
     * rebinds the same views; the picker and web-page buttons route to onClick.
     */
    private void populateViews() {
        titleView2 = (TextView) headerView.findViewById(R.id.hotel_name_view);
        bannerView = (ConvenientBanner) headerView.findViewById(R.id.view_pager_simple);
        checkInView = (TextView) headerView.findViewById(R.id.ratingsmm_view);
        checkInView.setText(getString(R.string.check_in_normal, checkInDay.toDateString()));
        checkOutView = (TextView) headerView.findViewById(R.id.banner_view_pager);
        checkOutView.setText(getString(R.string.check_out_normal, checkOutDay.toDateString()));
        headerView.findViewById(R.id.menu_split_right).setOnClickListener(this);
        headerView.findViewById(R.id.menu_split_left).setOnClickListener(this);
        titleView2.setText(hotelDetail.getTitle());

        bannerView.setPages(new HotelDataHolderFactory(this), hotelDetail.getGallery());
        // Rotates the gallery every 1500 ms; onStop pauses the rotation and onStart resumes it.
        bannerView.startTurning(1500L);
        TextView toptext = (TextView) headerView.findViewById(R.id.selected_view);
        toptext.setText(hotelDetail.getSub_name());
        // Rows come from the hotel attributes. The footer rating below requires getAvg_point() to
        // be a numeric string, otherwise parseFloat throws.
        sectionAdapter.setItems(hotelDetail.getHotel_arrst());
        ((RatingBar) footerView.findViewById(R.id.ratingsxx_view)).setRating(Float.parseFloat(hotelDetail.getAvg_point()));
        ((TextView) footerView.findViewById(R.id.tv_comment_count)).setText(getString(R.string.tv_comment_count_value, hotelDetail.getMessage_count()));
        // Only the first supplier location is shown; with none, the footer supplier fields keep
        // their layout content.
        if (hotelDetail.getSupplier_location_list() != null && hotelDetail.getSupplier_location_list().size() > 0) {
            HotelDetail.SupplierLocationListEntity list = hotelDetail.getSupplier_location_list().get(0);
            ((TextView) footerView.findViewById(R.id.buyButton)).setText(list.getName());
            ((TextView) footerView.findViewById(R.id.hariRaya)).setText(list.getAddress());
            TextView t = (TextView) footerView.findViewById(R.id.textView12);
            if (!TextUtils.isEmpty(list.getTel())) {
                t.setText(list.getTel());
            } else {
                footerView.findViewById(R.id.action_call).setClickable(false);
            }
            footerView.findViewById(R.id.action_call).setOnClickListener(new SupplierCallClickListener(this, list));
            footerView.findViewById(R.id.dailyRebateButton).setOnClickListener(new SupplierDetailClickListener(this, list));
        }
        // Notes are parsed as HTML and written into a view found on the activity rather than in
        // the header or footer, and only when the parsed text is non-empty.
        if(Html.fromHtml(hotelDetail.getNotes())!=null &&Html.fromHtml(hotelDetail.getNotes()).length() > 0){
            TextView note = (TextView) findViewById(R.id.title);
            note.setText(getString(R.string.notes, Html.fromHtml(hotelDetail.getNotes())));
        }

        // A new comment adapter is built on each call from the current message list.
        commentAdapter = new CommentPreviewAdapter(hotelDetail.getMessage_list());
        ((HeightFixListView) footerView.findViewById(R.id.comment_content_list_view)).setAdapter(commentAdapter);
        // The all-comments entries get listeners only when there is at least one message;
        // otherwise the entry is disabled.
        if (hotelDetail.getMessage_list() != null && hotelDetail.getMessage_list().size() > 0) {
            footerView.findViewById(R.id.all_comment).setOnClickListener(this);
            footerView.findViewById(R.id.menu_split_center).setOnClickListener(this);
        } else {
            footerView.findViewById(R.id.all_comment).setEnabled(false);
        }
    }

    private void refreshDates() {
        checkInView.setText(getString(R.string.check_in_normal, checkInDay.toDateString()));
        checkOutView.setText(getString(R.string.check_out_normal, checkOutDay.toDateString()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's request code with RESULT_OK is handled, so a cancelled picker keeps
        // the old dates. checkInView is already set at this point because the picker button gets
        // its listener in populateViews.
        if (requestCode == REQUEST_CHECK_DATES) {
            if (resultCode == RESULT_OK) {
                checkInDay = data.getParcelableExtra("check_in");
                checkOutDay = data.getParcelableExtra("check_out");
                refreshDates();
                loadHotelData(checkInDay.toDateString(), checkOutDay.toDateString());
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // super.onClick runs first so the base activity can handle its own views; the ids below
        // get this listener in populateViews.
        switch (v.getId()) {
            case R.id.menu_split_right: {
                Intent intent = new Intent(this, SelectInAndOutDayActivity.class);
                startActivityForResult(intent, REQUEST_CHECK_DATES);
            }
            break;
            case R.id.all_comment:
            case R.id.menu_split_center: {
                // Opens the comment list with the hotel title, its point value and the id read
                // from the intent.
                openCommentDetail(hotelDetail.getTitle(), hotelDetail.getPoint(), hotelId);
            }
            break;
            case R.id.menu_split_left: {
                openWebPage(hotelDetail.getGoods_desc());
            }
            break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_hotel_detail);
        super.onCreate(savedInstanceState);
        setPlaceholderVisibility(View.VISIBLE);
        setTitle(R.string.hotel_detail);
        // The id read here is the one the loaders receive through getHotelId.
        hotelId = getIntent().getStringExtra("id");
        loadingView = (LoadingView) findViewById(R.id.fake_foreground);
        loadingView.startLoading();

        ListView listView = (ListView) findViewById(R.id.hourlyRentalListView);
        sectionAdapter = new HotelAttrAdapter(this);

        // Header and footer are inflated without a parent and attached before setAdapter, which
        // older ListView versions require.
        headerView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.list_header_hotel_detail, null, false);
        footerView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.list_footer_hotel_detail, null, false);

        listView.addHeaderView(headerView);
        listView.addFooterView(footerView);

        listView.setAdapter(sectionAdapter);

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        checkInDay = new CalendarDay();
        // The stay defaults to one day later: 24 * 60 * 60 * 1000 is 86,400,000 ms, which is
        // computed in int without overflow and then added to the long current time.
        checkOutDay = new CalendarDay(System.currentTimeMillis() + 24 * 60 * 60 * 1000);
        observeGlobalLayout();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending messages and callbacks queued on the handler are cleared so none run against the
        // destroyed activity.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onStart() {
        // Rotation resumes only once a detail has been loaded, because bannerView is assigned only
        // in populateViews.
        if (hotelDetail != null) {
            bannerView.startTurning(1500L);
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // bannerView is still null if the activity stops before populateViews has run.
        if (bannerView != null) {
            bannerView.stopTurning();
        }
    }
}
