package com.priritec.qunongzhuang.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.application.QNZApplication;
import com.priritec.qunongzhuang.customer.LoadingView;
import com.priritec.qunongzhuang.entry.MerchantBase;
import com.priritec.qunongzhuang.entry.newEntry.SubCategoryNew;
import com.priritec.qunongzhuang.navigation.StartFixture;
import com.priritec.qunongzhuang.navigationbar.SortListView;
import com.priritec.qunongzhuang.testing.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** B2: the lists by type (service, goods, manor, stay) with sort, and their rows opening details. */
@RunWith(RobolectricTestRunner.class)
public class NavigationActivityTest {

    @Before
    public void setUp() throws Exception {
        StartFixture.preload(null);
        ((QNZApplication) RuntimeEnvironment.getApplication()).setCityId(18);
    }

    private static NavigationActivity open(int type, String keyword) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NavigationActivity.class)
                .putExtra("type", type).putExtra("category", new SubCategoryNew(0)).putExtra("keyWord", keyword);
        return Robolectric.buildActivity(NavigationActivity.class, intent).setup().get();
    }

    private static RecyclerView rows(NavigationActivity activity) {
        return (RecyclerView) activity.findViewById(R.id.ManorProductFragment_recyclerView);
    }

    private static RecyclerView.ViewHolder row(NavigationActivity activity, int position) {
        RecyclerView list = rows(activity);
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return holder;
    }

    private static String name(NavigationActivity activity, int position, int textId) {
        return ((TextView) row(activity, position).itemView.findViewById(textId)).getText().toString();
    }

    @Test
    public void servicesSortedByPriceOpenTheProductDetail() {
        NavigationActivity activity = open(1, null);
        Backend.waitUntil(() -> rows(activity) != null && rows(activity).getAdapter() != null && rows(activity).getAdapter().getItemCount() == 2);
        assertEquals("柴锅炖鱼四人套餐", name(activity, 0, R.id.manorProductItem_name));

        activity.findViewById(R.id.sort).performClick();
        SortListView sort = (SortListView) NavigationActivity.getPopupWindow(activity).getContentView().findViewById(R.id.sort_list);
        sort.performItemClick(null, 2, 0);
        Backend.waitUntil(() -> rows(activity).getAdapter().getItemCount() == 2 && "樱桃采摘门票".equals(name(activity, 0, R.id.manorProductItem_name)));
        assertEquals("价格最低", ((TextView) activity.findViewById(R.id.sort)).getText().toString());

        row(activity, 0).itemView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ManorProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(102, detail.getIntExtra("id", 0));
    }

    @Test
    public void manorsOpenTheManorDetailAndStaysTheHotelDetail() {
        NavigationActivity manors = open(3, null);
        Backend.waitUntil(() -> rows(manors) != null && rows(manors).getAdapter() != null && rows(manors).getAdapter().getItemCount() == 2);
        row(manors, 1).itemView.performClick();
        MerchantBase merchant = shadowOf(manors).getNextStartedActivity().getParcelableExtra("merchant");
        assertEquals("古北水镇民宿", merchant.getName());

        NavigationActivity stays = open(4, null);
        Backend.waitUntil(() -> rows(stays) != null && rows(stays).getAdapter() != null && rows(stays).getAdapter().getItemCount() == 2);
        row(stays, 0).itemView.performClick();
        assertEquals("201", shadowOf(stays).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void aKeywordWithoutMatchesShowsTheEmptyState() {
        NavigationActivity activity = open(2, "没有这种东西");
        LoadingView loading = (LoadingView) activity.findViewById(R.id.ManorProductFragment_loadingView);
        Backend.waitUntil(() -> loading.getState() == LoadingView.LoadState.Empty);
    }
}
