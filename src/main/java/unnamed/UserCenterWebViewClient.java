/*
 * User-center variant of the loading client. On the user-center page it runs three scripts that
 * pass the first image source, the first b element's text and the first font element's text to the
 * HTMLOUT bridge. It stops the loading view on every other page, and on that page once the info
 * has been loaded.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebView;

import com.priritec.qunongzhuang.customer.LoadingView;
import com.priritec.qunongzhuang.temp.TempUserCenterActivity;

public class UserCenterWebViewClient extends LoadingWebViewClient {

    final TempUserCenterActivity activity;

    public UserCenterWebViewClient(TempUserCenterActivity activity, Context context, LoadingView loadingView) {
        super(context, loadingView);
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (url.contains(ApiUrls.BASE_URL + "/wap/index.php?ctl=user_center")) {
            // These calls must stay in this order, because the bridge fills its slots in the order
            // the values arrive.
            view.loadUrl("javascript:window.HTMLOUT.processHTMLs(document.images[0].src);");
            view.loadUrl("javascript:window.HTMLOUT.processHTMLs(document.getElementsByTagName('b')[0].innerHTML);");
            view.loadUrl("javascript:window.HTMLOUT.processHTMLs(document.getElementsByTagName('font')[0].innerHTML);");
        }
        // On the first user-center visit the mask stays up; the bridge then loads the target URL,
        // and that page's finish stops the mask. The parent's onPageFinished is not called, so
        // this client injects no product-page hook.
        if (!activity.infoLoaded && url.contains(ApiUrls.BASE_URL + "/wap/index.php?ctl=user_center"))
        {

        }
        else
        {
            loadingView.stopLoading();
        }
    }
}
