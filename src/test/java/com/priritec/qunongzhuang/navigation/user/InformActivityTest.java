package com.priritec.qunongzhuang.navigation.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.customer.LoadingView;
import com.priritec.qunongzhuang.testing.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class InformActivityTest {
    @Before
    public void setUp() {
        AfterLogin.zhangsan();
    }

    @Test
    public void listsNoticesAndClearsThemAll() {
        InformActivity a = Robolectric.buildActivity(InformActivity.class).setup().get();
        Backend.waitUntil(() -> a.getMessages().size() == 2);
        ListView lv = a.findViewById(R.id.inform_list_view);
        lv.measure(0, 0);
        lv.layout(0, 0, 480, 2000);
        String texts = ((TextView) lv.getChildAt(0).findViewById(R.id.item_left_txt)).getText() + ""
                + ((TextView) lv.getChildAt(0).findViewById(R.id.item_middle_txt)).getText();
        assertTrue(texts, texts.contains("订单发货通知") || texts.contains("欢迎加入"));

        a.rightButton.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Backend.waitUntil(() -> a.getMessages().isEmpty());
        assertEquals(LoadingView.STATE_EMPTY, InformActivity.getLoadingView(a).state);
        assertTrue(!a.rightButton.isEnabled());
        InformActivity again = Robolectric.buildActivity(InformActivity.class).setup().get();
        Backend.waitUntil(() -> InformActivity.getLoadingView(again).state == LoadingView.STATE_EMPTY);
    }
}
