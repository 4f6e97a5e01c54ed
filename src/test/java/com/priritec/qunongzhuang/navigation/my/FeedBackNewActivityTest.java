/*
 * Tests the feedback screen: an empty submit only shows the empty-text prompt, clearing the input
 * disables the submit button, and a real text is sent to the backend, after which the screen
 * finishes with a thanks toast.
 */
package com.priritec.qunongzhuang.navigation.my;

import static org.junit.Assert.*;

import android.widget.*;
import com.priritec.qunongzhuang.*;
import com.priritec.qunongzhuang.testing.*;
import com.priritec.qunongzhuang.ui.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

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
        // The text is set and then cleared, so the button's enabled state is checked after a
        // change back to empty text rather than in its initial state.
        input.setText("x");
        input.setText("");
        assertFalse(a.submitButton.isEnabled());
        // The accepted text mixes Chinese characters with an ampersand, and it has to reach the
        // backend as a successful submission.
        input.setText("采摘园很好 & 希望多些停车位");
        a.submitButton.performClick();
        Backend.waitUntil(a::isFinishing);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }
}
