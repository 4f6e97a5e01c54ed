package unnamed;

import android.net.Uri;

import com.priritec.qunongzhuang.navigation.my.FeedBackNewActivity;
import com.squareup.okhttp.FormEncodingBuilder;

/**
 * Sends the feedback text (act=app_feedback) with the login; the reply reaches the page's
 * callback with what 100.
 */
public class SubmitFeedbackRunnable implements Runnable {
    final FeedBackNewActivity activity;
    final String content;

    public SubmitFeedbackRunnable(FeedBackNewActivity activity, String content) {
        this.activity = activity;
        this.content = content;
    }

    @Override
    public void run() {
        HttpUtils.postRequest(ApiUrlParams.appendAccount(new FormEncodingBuilder()).build(), ApiUrls.FEEDBACK_URL + ApiUrls.FEEDBACK_PARAM + Uri.encode(content),
                FeedBackNewActivity.getCallback(activity), 100);
    }
}
