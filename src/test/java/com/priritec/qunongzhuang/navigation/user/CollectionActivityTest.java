package com.priritec.qunongzhuang.navigation.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.testing.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.CollectionFragment;

@RunWith(RobolectricTestRunner.class)
public class CollectionActivityTest {
    @Before
    public void setUp() {
        AfterLogin.zhangsan();
    }

    private static ListView list(CollectionFragment f) {
        ListView lv = f.getView().findViewById(R.id.listview_collects);
        lv.measure(0, 0);
        lv.layout(0, 0, 480, 2000);
        return lv;
    }

    @Test
    public void listsCollectionsOpensOneAndDeletesOneInEditMode() {
        CollectionActivity a = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        CollectionFragment f = a.fragments.get(0);
        Backend.waitUntil(() -> f.getItems().size() == 2);
        ListView lv = list(f);
        String first = f.getItems().get(0).getDeal_id();
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        assertEquals(Integer.parseInt(first), shadowOf(a).getNextStartedActivity().getIntExtra("id", 0));

        lv.getOnItemLongClickListener().onItemLongClick(lv, lv.getChildAt(0), 0, 0);
        PopupWindow menu = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("1", ((TextView) menu.getContentView().findViewById(R.id.textview_selected_count)).getText().toString());
        menu.getContentView().findViewById(R.id.button_delete).performClick();
        AfterLogin.settle(() -> f.getItems().size() == 1 && !f.editMode);
        assertEquals(1, f.getItems().size());
        assertEquals(false, first.equals(f.getItems().get(0).getDeal_id()));
    }
}
