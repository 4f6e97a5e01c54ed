package com.priritec.qunongzhuang.navigation.my;

import static org.junit.Assert.*;

import android.widget.EditText;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.testing.Backend;
import com.priritec.qunongzhuang.ui.LoginActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedBackNewActivityTest {

    @Test
    public void sendsFeedbackAndRefusesEmptyText() {
        Backend.start();
        LoginActivityTest.logIn("zhangsan", "123456");
        FeedBackNewActivity a = Robolectric.buildActivity(FeedBackNewActivity.class).setup().get();
        a.submitButton.performClick();
        assertEquals(a.getString(R.string.feedback_empty_prompt), ShadowToast.getTextOfLatestToast());
        EditText input = (EditText) a.findViewById(R.id.et_feedback);
        input.setText("x");
        input.setText("");
        assertFalse(a.submitButton.isEnabled());
        input.setText("采摘园很好 & 希望多些停车位");
        a.submitButton.performClick();
        Backend.waitUntil(a::isFinishing);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }
}
