/*
 * Shows one product. onCreate reads the id extra, starts the loading view and a background
 * ProductDescLoadRunnable. The public static accessors let the helper classes built here read the
 * activity's fields, store the loaded entry with setDetail and draw it with renderDetail. The
 * entry must be set before render, showSelection, the attribute dialog or the add-to-cart and
 * buy-now branches run, because each of them reads it. The chosen quantity and attribute ids live
 * in fields that render seeds from the entry and setQuantity overwrites later. Collecting and
 * adding to cart run on new threads behind a loading dialog, while buy now opens the order form
 * directly.
 */
package com.priritec.qunongzhuang.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.base.BaseActionActivity;
import com.priritec.qunongzhuang.customer.LoadingView;
import com.priritec.qunongzhuang.entry.newEntry.ManorProductDetailEntry;
import com.priritec.qunongzhuang.entry.newEntry.ManorProductDetailEntry$AttrEntity;
import com.priritec.qunongzhuang.entry.newEntry.ManorProductDetailEntry$AttrEntity$Attr1Entity;
import com.priritec.qunongzhuang.entry.newEntry.ManorProductDetailEntry$AttrEntity$Attr2Entity;
import com.priritec.qunongzhuang.entry.newEntry.ManorProductDetailEntry$SupplierLocationListEntity;
import com.priritec.qunongzhuang.pay.OrderFormActivity;

import java.util.List;

import unnamed.AddToCartRunnable;
import unnamed.AttrSelectDialog;
import unnamed.ProductAttrSelectListener;
import unnamed.CartDialogClickListener;
import unnamed.CollectToggleRunnable;
import unnamed.DismissDialogClickListener;
import unnamed.MessageDialogFragment;
import unnamed.MessageHandler;
import unnamed.ProductDescLoadRunnable;
import unnamed.ProductDetailHandler;
import unnamed.ProductHolderCreator;
import unnamed.SupplierLocationClickListener;
import unnamed.TextSpanUtils;

/**
 * Detail of one product or service (act=appgoodsdesc, int extra "id"): gallery, prices, collect
 * toggle, attributes and quantity, add to cart, buy now and the supplier.
 */
public class ManorProductDetailActivity extends BaseActionActivity {

    /**
     * Taken from the "id" extra, which gives 0 when the extra is absent. It is passed to the
     * add-to-cart runnable and the buy-now bundle.
     */
    private int productId;
    /**
     * Starts at 1 and changes only when setQuantity receives the number confirmed in the attribute
     * dialog.
     */
    private int quantity = 1;
    /**
     * Selected attribute ids. Add to cart treats 0 as nothing picked when the product has that
     * attribute.
     */
    private int attr1;
    private int attr2;
    /**
     * Null until setDetail stores the loaded entry.
     */
    private ManorProductDetailEntry detail;
    private LoadingView loadingView;
    /**
     * Replaced by a new fragment on each showLoadingDialog, so the getter always returns the most
     * recent one.
     */
    private MessageDialogFragment loadingDialog;
    private ConvenientBanner<String> gallery;
    private TextView collectView;
    private TextView attrView;
    /**
     * Built with this activity. onDestroy clears its pending messages.
     */
    private final MessageHandler handler = new ProductDetailHandler(this);

    /**
     * Static bridges that let the runnables, handler and listeners reach this activity's private
     * state and methods.
     */
    public static int getProductId(ManorProductDetailActivity ins) { return ins.productId; }
    public static MessageHandler getHandler(ManorProductDetailActivity ins) { return ins.handler; }
    public static ManorProductDetailEntry getDetail(ManorProductDetailActivity ins) { return ins.detail; }
    public static void setDetail(ManorProductDetailActivity ins, ManorProductDetailEntry detail) { ins.detail = detail; }
    public static LoadingView getLoadingView(ManorProductDetailActivity ins) { return ins.loadingView; }
    public static MessageDialogFragment getLoadingDialog(ManorProductDetailActivity ins) { return ins.loadingDialog; }
    public static void renderDetail(ManorProductDetailActivity ins) { ins.render(); }
    public static void showMessage(ManorProductDetailActivity ins, String message) { ins.showToast(message); }

    /**
     * Flips is_collect locally instead of reloading the entry. For example, 0 becomes 1, the label
     * reads "已收藏" and the toast reads "收藏成功". Any value other than 0 becomes 0.
     */
    public static void onCollectSuccess(ManorProductDetailActivity ins) {
        ins.detail.setIs_collect(ins.detail.getIs_collect() == 0 ? 1 : 0);
        ins.showCollectState();
        ins.showToast(ins.detail.getIs_collect() == 1 ? "收藏成功" : "已取消收藏");
    }

    public static void onCartAdded(ManorProductDetailActivity ins) {
        new AlertDialog.Builder(ins).setMessage("已加入购物车")
                .setPositiveButton("去购物车", new CartDialogClickListener(ins))
                .setNegativeButton("继续逛逛", new DismissDialogClickListener(ins)).show();
    }

    /**
     * Called by the attribute dialog's listener on confirm, while the picked ids still stand in
     * the entry (the dialog clears them right after).
     */
    public static void setQuantity(ManorProductDetailActivity ins, int number) {
        ins.quantity = number;
        ins.attr1 = ins.detail.getAttr().getSelected_attr_1();
        ins.attr2 = ins.detail.getAttr().getSelected_attr_2();
        // Redraws the label with the new ids and quantity, for example "x3" when no attribute
        // matches.
        ins.showSelection();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the base class's onCreate runs with this
        // content already in place.
        setContentView(R.layout.activity_manor_product_detail);
        super.onCreate(savedInstanceState);
        setTitleText("商品详情");
        productId = getIntent().getIntExtra("id", 0);
        gallery = (ConvenientBanner<String>) findViewById(R.id.product_gallery);
        collectView = (TextView) findViewById(R.id.product_collect);
        attrView = (TextView) findViewById(R.id.product_attr);
        // The activity itself handles these clicks, and onClick dispatches them by view id.
        collectView.setOnClickListener(this);
        attrView.setOnClickListener(this);
        findViewById(R.id.product_add_cart).setOnClickListener(this);
        findViewById(R.id.product_buy_now).setOnClickListener(this);
        loadingView = (LoadingView) findViewById(R.id.product_loading);
        loadingView.startLoading();
        // detail stays null until this thread's result is stored, so the page shows the loading
        // view meanwhile.
        new Thread(new ProductDescLoadRunnable(this)).start();
    }

    @Override
    public void onClick(View v) {
        // The base class sees every click first. The switch then handles only this page's ids.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.product_collect:
                // The loading dialog goes up before the toggle thread starts, and the helpers
                // reach it through getLoadingDialog.
                showLoadingDialog();
                new Thread(new CollectToggleRunnable(this)).start();
                break;
            case R.id.product_attr:
                showAttrDialog();
                break;
            case R.id.product_add_cart: {
                ManorProductDetailEntry$AttrEntity attr = detail.getAttr();
                // && binds tighter than ||, so the dialog opens when attribute 1 exists but is
                // unpicked, or attribute 2 exists but is unpicked. For example, has_attr_1=1 with
                // attr1=0 opens the dialog, while has_attr_2=1 with attr2=5 and no attribute 1
                // adds to the cart. A null attribute entity skips the check.
                if (attr != null && (attr.getHas_attr_1() == 1 && attr1 == 0 || attr.getHas_attr_2() == 1 && attr2 == 0)) {
                    showAttrDialog();
                } else {
                    showLoadingDialog();
                    // Sends the current quantity and attribute ids as they stand in the fields.
                    new Thread(new AddToCartRunnable(this, productId, quantity, attr1, attr2)).start();
                }
                break;
            }
            case R.id.product_buy_now: {
                // Carries only id, title, current price and the delivery flag to the order form.
                // Quantity and attributes are not included.
                Bundle goods = new Bundle();
                goods.putInt("id", productId);
                goods.putString("name", detail.getTitle());
                goods.putFloat("c_price", detail.getCur_price());
                goods.putInt("has_delivery", detail.getHas_delivery());
                Intent intent = new Intent(this, OrderFormActivity.class);
                intent.putExtra("goods", goods);
                startActivity(intent);
                break;
            }
            default:
                break;
        }
    }

    private void showLoadingDialog() {
        loadingDialog = new MessageDialogFragment();
        loadingDialog.setMessage(getString(R.string.loading));
        loadingDialog.show(getFragmentManager(), "loading");
    }

    private void showAttrDialog() {
        AttrSelectDialog dialog = new AttrSelectDialog();
        dialog.setAttrEntity(detail.getAttr());
        // The dialog's count is limited by the user's minimum and maximum purchase amounts from
        // the entry.
        dialog.setCountRange(detail.getUser_min_bought(), detail.getUser_max_bought());
        dialog.setListener(new ProductAttrSelectListener(this));
        dialog.show(getFragmentManager(), "attr");
    }

    private void render() {
        // The banner is set up only for a non-empty gallery and then turns every 3000 ms.
        // Otherwise it keeps its layout state.
        if (detail.getGallery() != null && detail.getGallery().size() > 0) {
            gallery.setPages(new ProductHolderCreator(this), detail.getGallery()).startTurning(3000L);
        }
        ((TextView) findViewById(R.id.product_title)).setText(detail.getTitle());
        ((TextView) findViewById(R.id.product_brief)).setText(TextUtils.isEmpty(detail.getGoods_brief()) ? detail.getSub_name() : detail.getGoods_brief());
        ((TextView) findViewById(R.id.product_price)).setText(detail.getCur_price() + "元");
        ((TextView) findViewById(R.id.product_ori_price)).setText(TextSpanUtils.strikethroughText(detail.getOri_price() + "元"));
        ((TextView) findViewById(R.id.product_buy_count)).setText(getString(R.string.buyCountTxt, detail.getBuy_count()));
        // The description is parsed as HTML only when present, so an empty one leaves the layout's
        // text.
        if (!TextUtils.isEmpty(detail.getGoods_desc())) {
            ((TextView) findViewById(R.id.product_desc)).setText(Html.fromHtml(detail.getGoods_desc()));
        }
        // Only the first supplier location is shown and made clickable. A null or empty list hides
        // the supplier block.
        List<ManorProductDetailEntry$SupplierLocationListEntity> locations = detail.getSupplier_location_list();
        View supplierView = findViewById(R.id.product_supplier);
        if (locations != null && locations.size() > 0) {
            ((TextView) findViewById(R.id.product_supplier_name)).setText(locations.get(0).getName());
            ((TextView) findViewById(R.id.product_supplier_address)).setText(locations.get(0).getAddress());
            supplierView.setOnClickListener(new SupplierLocationClickListener(this, locations.get(0)));
        } else {
            supplierView.setVisibility(View.GONE);
        }
        // Seeds the selection from the entry's preselected ids. Without an attribute entity, attr1
        // and attr2 keep their current values.
        if (detail.getAttr() != null) {
            attr1 = detail.getAttr().getSelected_attr_1();
            attr2 = detail.getAttr().getSelected_attr_2();
        }
        showCollectState();
        showSelection();
    }

    private void showCollectState() {
        // Only 1 counts as collected. Any other value shows the plain "收藏" label.
        collectView.setText(detail.getIs_collect() == 1 ? "已收藏" : "收藏");
    }

    /**
     * Shows the picked attribute names and the quantity, e.g. "大份 x2".
     */
    private void showSelection() {
        // Each list is scanned for items whose id equals the chosen id. An id with no match adds
        // nothing, and duplicate ids would add their names twice.
        StringBuilder text = new StringBuilder();
        ManorProductDetailEntry$AttrEntity attr = detail.getAttr();
        if (attr != null && attr.getAttr_1() != null) {
            for (ManorProductDetailEntry$AttrEntity$Attr1Entity item : attr.getAttr_1()) {
                if (item.getAttr_id() == attr1) text.append(item.getAttr_name()).append(' ');
            }
        }
        if (attr != null && attr.getAttr_2() != null) {
            for (ManorProductDetailEntry$AttrEntity$Attr2Entity item : attr.getAttr_2()) {
                if (item.getAttr_id() == attr2) text.append(item.getAttr_name()).append(' ');
            }
        }
        // Always ends with 'x' and the quantity, so with nothing picked the label is just "x1".
        attrView.setText(text.append('x').append(quantity));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping queued messages keeps late network replies from touching the destroyed
        // activity. stopTurning halts the banner's auto-scroll.
        handler.removeCallbacksAndMessages(null);
        gallery.stopTurning();
    }
}
