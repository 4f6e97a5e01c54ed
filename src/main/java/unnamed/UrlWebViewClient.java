/*
 * WebView client for the URL screen that blocks navigation to exactly the wap home page and leaves
 * every other URL to the default handling.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.priritec.qunongzhuang.temp.UrlActivity;

public class UrlWebViewClient extends WebViewClient {

    final UrlActivity activity;

    public UrlWebViewClient(UrlActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The comparison is exact, so the home page with query parameters is not blocked.
        if (url.equals(ApiUrls.BASE_URL + "/wap/index.php")) {
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }
}
