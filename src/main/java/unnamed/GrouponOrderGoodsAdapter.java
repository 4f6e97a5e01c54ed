/*
 * Builds one list row per goods item of a groupon order, reading the goods list and the order
 * detail from GrouponOrderDetailActivity on each call instead of keeping copies. For a fully paid
 * order, a row shows either the coupons whose deal id equals the goods id, with passwords, refund
 * states and evaluate or refund actions, or the shipping state when no coupon matches. Row
 * controls get small listener objects that call back into this adapter or the activity.
 * confirmDelivery shows a loading indicator and posts on a new thread whose reply reaches the
 * activity's handler.
 */
package unnamed;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.entry.CouponList;
import com.priritec.qunongzhuang.navigation.user.GrouponOrderDetailActivity;

import java.util.ArrayList;

public class GrouponOrderGoodsAdapter extends BaseAdapter {

    private final ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * One placeholder serves loading, empty URI and failure; images are cached in memory and on
     * disk, drawn with corner radius 15 and decoded as RGB_565, which uses two bytes per pixel.
     */
    private final DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.photo_loading_bg)
            .showImageForEmptyUri(R.drawable.photo_loading_bg)
            .showImageOnFail(R.drawable.photo_loading_bg)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .considerExifParams(true)
            .displayer(new RoundedBitmapDisplayer(15))
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();
    /**
     * Owner of all row data; since nothing is copied, the activity must call notifyDataSetChanged
     * after it changes its goods list or order detail.
     */
    final GrouponOrderDetailActivity activity;

    public GrouponOrderGoodsAdapter(GrouponOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null goods list counts as zero rows, so getView is only asked for positions that exist
        // in a present list.
        return (GrouponOrderDetailActivity.getGoodsList(activity) != null && GrouponOrderDetailActivity.getGoodsList(activity)
                .size() > 0) ? GrouponOrderDetailActivity.getGoodsList(activity).size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // Rows are not looked up by item or id; the listeners address goods by position instead.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        GoodsViewHolder holder = null;
        if(view == null) {
            //如果缓存view为空，创建holder并设置为其tag
            view = View.inflate(viewGroup.getContext(), R.layout.groupon_order_goods_item, null);
            holder = new GoodsViewHolder(activity);
            holder.itemLayout = (LinearLayout) view.findViewById(R.id.groupon_order_goods_item);
            holder.goodsImage = (ImageView) view.findViewById(R.id.orderGoodsItem_image_iv);
            holder.goodsName = (TextView) view.findViewById(R.id.orderGoodsItem_name_tv);
            holder.goodsPrice = (TextView) view.findViewById(R.id.orderGoodsItem_price_tv);
            holder.commentText = (TextView) view.findViewById(R.id.userOrders_comment_tv);
            holder.confirmLayout = (LinearLayout) view.findViewById(R.id.order_confirm_hiddenlayout);
            holder.couponStatusText = (TextView) view.findViewById(R.id.order_coupon_zt_tv);
            holder.couponPasswordText = (TextView) view.findViewById(R.id.order_coupon_pw_tv);
            holder.refundButton = (Button) view.findViewById(R.id.order_refund_bt);
            holder.refundStatusText = (TextView) view.findViewById(R.id.order_tuanpass_zt_tv);
            holder.receivedText = (TextView) view.findViewById(R.id.order_confirm_refund_tv);
            holder.addressLayout = (LinearLayout) view.findViewById(R.id.userOrders_orderaddress_layout);
            holder.addressText = (TextView) view.findViewById(R.id.userOrders_orderaddress_tv);
            holder.remarkText = (TextView) view.findViewById(R.id.userOrders_remark_tv);
            holder.deliveryStatusText = (TextView) view.findViewById(R.id.userOrders_orderKD_zt_tv);
            holder.companyText = (TextView) view.findViewById(R.id.userOrders_orderKD_gs_tv);
            holder.expressNumberText = (TextView) view.findViewById(R.id.userOrders_orderKD_wd_tv);
            holder.trackText = (TextView) view.findViewById(R.id.userOrders_orderKD_wl_tv);
            holder.confirmButton = (Button) view.findViewById(R.id.order_confirmKD_bt);
            view.setTag(holder);
        } else {
            //如果缓存view非空，取出其holder
            holder = (GoodsViewHolder) view.getTag();
        }
        //插入订单内容到view中
        holder.goodsName.setText((GrouponOrderDetailActivity.getGoodsList(activity).get(i)).getName());
        holder.goodsPrice.setText(activity.getString(R.string.price) + "");
        // The price goes through TextSpanUtils.applyHighlight with factor 2.0f and is appended
        // after the plain price label.
        holder.goodsPrice.append(TextSpanUtils.applyHighlight("" + GrouponOrderDetailActivity.getGoodsList(activity)
                .get(i)
                .getPrice(), 2.0f));
        // A recycled row keeps the visibility left by the goods it showed before, so every
        // optional part is hidden first and only the branches below turn parts back on.
        holder.confirmLayout.setVisibility(View.GONE);
        holder.addressLayout.setVisibility(View.GONE);
        holder.receivedText.setVisibility(View.GONE);
        holder.confirmButton.setVisibility(View.GONE);
        holder.commentText.setVisibility(View.GONE);

        // A failing image load is only logged, so the rest of the row still binds.
        try{
            imageLoader.displayImage(GrouponOrderDetailActivity.getGoodsList(activity).get(i).getImage(), holder.goodsImage, imageOptions);
        }catch(Exception e){
            e.printStackTrace();
        }
        // Made for every row because the refund listener captures it; it stays empty unless the
        // order is fully paid and some coupons match this goods.
        final ArrayList<CouponList> couponsInSameDeal = new ArrayList<CouponList>();
        //订单已全部付款
        if (activity.orderDetail.getStatus().contains("全部付款")) {
            //该团品有团购券
            if (hasCouponForDeal(GrouponOrderDetailActivity.getGoodsList(activity).get(i).getGoods_id())) {
                //取得团品对应的团购券
                couponsInSameDeal.clear();
                couponsInSameDeal.addAll(findCouponsByDeal(GrouponOrderDetailActivity.getGoodsList(activity).get(i).getGoods_id() + ""));
                if (couponsInSameDeal.size() > 0) {
                    // Must run before bindCouponsWithoutRefund, which reads the status_format of
                    // the first coupon, a value this call may have just refreshed.
                    updateCouponStatus(couponsInSameDeal);
                    bindConfirmVisibility(couponsInSameDeal, holder);
                    bindCouponsWithoutRefund(couponsInSameDeal, holder);
                    // bindCouponsWithoutRefund has just hidden the refund button, so the button
                    // ends up visible only when canRefund allows it.
                    if (canRefund(couponsInSameDeal)) holder.refundButton.setVisibility(View.VISIBLE);
                }
            } else {
                //如果该团品无团购券，则显示其物流信息
                if (GrouponOrderDetailActivity.getGoodsList(activity).get(i).getDelivery_status().equals("5")) {//已经确认收货
                    holder.receivedText.setVisibility(View.VISIBLE);
                } else if (GrouponOrderDetailActivity.getGoodsList(activity).get(i).getDelivery_status().equals("1")) {//已经发货
                    // An is_arrival other than "0" or "1" matches neither branch and leaves only
                    // the name, price and image visible.
                    if ("0".equals(GrouponOrderDetailActivity.getGoodsList(activity).get(i).getIs_arrival())) {//未确认收货
                        bindShippedState(holder, i);
                    } else if ("1".equals(GrouponOrderDetailActivity.getGoodsList(activity).get(i).getIs_arrival())) {
                        bindCommentState(holder, i);
                    }
                } else {//还没有发货
                    bindUndelivered(holder, i);
                }

            }

        }

        //监听团品物流详情按钮
        holder.trackText.setOnClickListener(new ExpressClickListener(this, i));
        //监听进入团品详情
        holder.itemLayout.setOnClickListener(new GoodsDetailClickListener(this, i));

        //监听跳转到退团页面
        holder.refundButton.setOnClickListener(new RefundClickListener(this, couponsInSameDeal));

        // Listeners are re-created on every bind, even for hidden views, so a recycled row always
        // acts on its current position and coupon list.
        holder.commentText.setOnClickListener(new CommentClickListener(this, i));

        holder.confirmButton.setOnClickListener(new ConfirmDeliveryClickListener(this, i));

        return view;
    }

    /**
     * Expects a non-empty list. The header comes from the first coupon, then each coupon adds one
     * password line and one refund status line. Newlines go only between entries, so both columns
     * stay aligned.
     */
    private void bindCouponGroup(ArrayList<CouponList> couponsInSameDeal, GoodsViewHolder holder) {
        holder.couponStatusText.setText(activity.getString(R.string.qr_redeem) + "\n");
        String status_format = couponsInSameDeal.get(0).getStatus_format();
        // Keeps the text between the first '(' and ')' of status_format, e.g. "abc(xyz)" gives
        // "xyz"; with no ')' the end index is -1 and substring throws
        // StringIndexOutOfBoundsException.
        holder.couponStatusText.append(TextSpanUtils.resizeText(activity.getString(R.string.instore_use) + "" + status_format.substring(status_format.indexOf("(") + 1, status_format.indexOf(")")), 0.75f));
        String begin_time = couponsInSameDeal.get(0).getBegin_time();
        String end_time = couponsInSameDeal.get(0).getEnd_time();
        // Cleared before the appends below, since a recycled row still holds the previous goods'
        // coupon lines.
        holder.couponPasswordText.setText("");
        holder.refundStatusText.setText("");
        for (int j = 0; j < couponsInSameDeal.size(); j++) {
            bindCouponDetail(couponsInSameDeal.get(j), holder);
            if (j < couponsInSameDeal.size() - 1) {

                holder.couponPasswordText.append("\n");
                holder.refundStatusText.append("\n");
            }
        }


    }

    /**
     * 判断是否在本页面可退
     */
    private boolean canRefund(ArrayList<CouponList> couponlist) {
        boolean b = false;
        // Only the first coupon's any_refund and expire_refund flags decide whether the deal
        // allows refunds at all. The loop then returns true at the first coupon with refund_status
        // "0" and returns false at the last index otherwise, e.g. statuses "2","0" give true. The
        // caller passes only non-empty lists, which get(0) needs.
        if ((couponlist.get(0).getAny_refund().equals("1") || couponlist.get(0).getExpire_refund().equals("1"))) {
            for (int i = 0; i < couponlist.size(); i++) {
                if (couponlist.get(i).getRefund_status().equals("0")) {
                    return true;
                } else {
                    if (i == couponlist.size() - 1) {
                        return false;
                    }
                }
            }
        }
        return b;
    }

    /**
     *过滤出退款券
     */
    final ArrayList<CouponList> filterRefundable(ArrayList<CouponList> couponsInSameDeal) {
        // Used at click time by the refund listener; it keeps coupons whose confirm_time and
        // refund_status are both "0", e.g. of ("0","0"), ("0","1") and a confirmed coupon, only
        // the first is kept.
        ArrayList<CouponList> refundlist = new ArrayList<CouponList>();
        for (final CouponList coupon : couponsInSameDeal) {
            if (coupon.getConfirm_time().equals("0")&&coupon.getRefund_status().equals("0")) {//表示未确认收货
                refundlist.add(coupon);
            }
        }
        return refundlist;
    }

    /**
     * 绑定不可退状态
     */
    private void bindCouponsWithoutRefund(ArrayList<CouponList> couponlist, GoodsViewHolder holder) {
        holder.refundButton.setVisibility(View.GONE);
        bindCouponGroup(couponlist, holder);
    }

    private void bindConfirmVisibility(ArrayList<CouponList> couponlist, GoodsViewHolder holder) {
        holder.commentText.setVisibility(View.GONE);
        // 只有全部券都已确认时才显示评价按钮
        for (int i = 0; i < couponlist.size(); i++) {
            // The loop breaks at the first coupon with confirm_time "0"; reaching the last index
            // without a break means all coupons are confirmed, and the evaluate text is shown.
            if (couponlist.get(i).getConfirm_time().equals("0")) {
                break;
            }
            if (i == couponlist.size() - 1) {

                holder.commentText.setVisibility(holder.commentText.VISIBLE);
                holder.commentText.setText(R.string.evaluate);
                holder.commentText.setEnabled(true);

            }
        }
        // The confirm layout shows exactly when the evaluate text is hidden; an empty list runs no
        // loop iteration and so shows the layout.
        holder.confirmLayout.setVisibility(holder.commentText.getVisibility()==View.VISIBLE?View.GONE:View.VISIBLE);

    }
    /**
     * 绑定列表后面评论按钮
     */
    private void bindCommentState(GoodsViewHolder holder, int i) {
        holder.commentText.setVisibility(TextView.VISIBLE);
        // Any dp_id other than "0", null included, counts as already reviewed and gives a disabled
        // 已评价 label instead of the evaluate action.
        if(!"0".equals(GrouponOrderDetailActivity.getGoodsList(activity).get(i).getDp_id())){
            holder.commentText.setEnabled(false);
            holder.commentText.setText("已评价");
        } else {
            holder.commentText.setText(R.string.evaluate);
            holder.commentText.setEnabled(true);
        }
    }

    /**
     * 绑定物流信息前往view
     * @param i
     */
    private void bindShippedState(GoodsViewHolder holder, int i) {
        holder.addressLayout.setVisibility(View.VISIBLE);
        // The address is the consignee, a space, the phone passed through maskPhoneNumber, a
        // newline, then region and detail joined without a separator.
        holder.addressText.setText(activity.orderDetail.getDeliveryAddr().getConsignee()
                + ' ' + TextSpanUtils.maskPhoneNumber(activity.orderDetail
                .getDeliveryAddr()
                .getPhone()) + "\n" + activity.orderDetail.getDeliveryAddr()
                .getDelivery() + activity.orderDetail.getDeliveryAddr().getDelivery_detail());
        holder.remarkText.setText(activity.getString(R.string.user_note)
                + "" + (TextUtils.isEmpty(activity.orderDetail.getContent()) ? "无" : activity.orderDetail.getContent()));
        holder.deliveryStatusText.setText(activity.getString(R.string.deliver_status) + "已发货");
        holder.companyText.setText(activity.getString(R.string.deliver_mode)
                + "" + GrouponOrderDetailActivity.getExpressName(activity, GrouponOrderDetailActivity.getGoodsList(activity)
                .get(i)
                .getGoods_id()));
        holder.expressNumberText.setText(activity.getString(R.string.deliver_nodey)
                + "" + GrouponOrderDetailActivity.getGoodsList(activity).get(i).getKd_sn());

        holder.companyText.setVisibility(View.VISIBLE);
        holder.expressNumberText.setVisibility(View.VISIBLE);
        holder.trackText.setVisibility(View.VISIBLE);
        // The confirm-receipt button appears only in this shipped-but-unconfirmed state.
        holder.confirmButton.setVisibility(View.VISIBLE);


    }

    /**
     * 绑定物流信息view
     * @param i
     */
    private void bindUndelivered(GoodsViewHolder holder, int i) {
        // Same address and note lines as bindShippedState, but courier, waybill and tracking are
        // hidden, and the confirm button stays hidden from the reset in getView.
        holder.addressLayout.setVisibility(View.VISIBLE);
        holder.addressText.setText(activity.orderDetail.getDeliveryAddr().getConsignee() + ' ' + TextSpanUtils.maskPhoneNumber(activity.orderDetail
                .getDeliveryAddr()
                .getPhone()) + "\n" + activity.orderDetail.getDeliveryAddr()
                .getDelivery() + activity.orderDetail.getDeliveryAddr().getDelivery_detail());
        holder.deliveryStatusText.setText(activity.getString(R.string.deliver_status) + "未发货");
        holder.remarkText.setText(activity.getString(R.string.user_note)
                + "" + (TextUtils.isEmpty(activity.orderDetail.getContent()) ? "无" : activity.orderDetail.getContent()));
        holder.companyText.setVisibility(View.GONE);
        holder.expressNumberText.setVisibility(View.GONE);
        holder.trackText.setVisibility(View.GONE);

    }

    /**
     *条目中插入优惠券信息
     */
    private void bindCouponDetail(CouponList couponlist, GoodsViewHolder holder) {
        holder.couponPasswordText.append(activity.getString(R.string.password) + "" + couponlist.getPassword());
        // refund_status must be numeric; parseInt throws on anything else.
        holder.refundStatusText.append(refundStatusText(Integer.parseInt(couponlist.getRefund_status())));

    }

    private boolean areBothNonEmpty(String first, String second) {
        return !TextUtils.isEmpty(first) && !TextUtils.isEmpty(second);
    }
    /**
     * 1 is refunding (退款中), 2 refunded (已退款) and 3 refund refused (退款被拒绝); 0 and any other code
     * give an empty string, leaving a blank line for that coupon.
     */
    private String refundStatusText(int status) {
        String s="";
        switch (status) {
            case 0:
                break;
            case 1:
                s ="退款中";
                break;
            case 2:
                s ="已退款";
                break;
            case 3:
                s ="退款被拒绝";
                break;
        }
        return s;
    }
    /**
     * 判断订单中是否有与团品对应的团购券
     */
    private boolean hasCouponForDeal(String deal_id) {
        // A null or empty getCouponlist means no coupon; a match needs the deal id to equal the
        // goods id string exactly.
        if(activity.orderDetail.getCouponlist() != null && activity.orderDetail.getCouponlist().size() > 0){
            for(final CouponList coupon : activity.orderDetail.getCouponlist()){
                if(coupon.getDeal_id().equals(deal_id))
                    return true;
            }
        }
        return false;
    }

    /**
     *取出订单中团品对应的优惠券
     * @param deal_id
     * @return 对应的优惠券列表
     */
    private ArrayList<CouponList> findCouponsByDeal(String deal_id){
        ArrayList<CouponList> coupons = new ArrayList<>();
        // Reached only after hasCouponForDeal returned true, so getCouponlist is non-null here;
        // every matching coupon is kept in list order.
        for(final CouponList coupon : activity.orderDetail.getCouponlist()){
            if(coupon.getDeal_id().equals(deal_id)){
                coupons.add(coupon);
            }
        }
        return coupons;
    }
    private void updateCouponStatus(ArrayList<CouponList> couponList) {
        for (int i = 0; i < couponList.size(); i++) {
            // Copies status_format from the order's getCoupon_list onto each coupon with the same
            // id; the first match wins, and coupons without a match keep their own text.
            for (final CouponList coupon : activity.orderDetail.getCoupon_list()) {
                if (couponList.get(i).getId().equals(coupon.getId())) {
                    couponList.get(i).setStatus_format(coupon.getStatus_format());
                    break;
                }
            }
        }

    }

    void confirmDelivery(int i_id) {
        // The loading indicator is shown on the calling UI thread before the post starts on a new
        // thread that is not kept; the outcome arrives only as handler message 104.
        GrouponOrderDetailActivity.showLoading(activity, "");
        new Thread(new ConfirmDeliveryRunnable(this,i_id)).start();
    }

}
