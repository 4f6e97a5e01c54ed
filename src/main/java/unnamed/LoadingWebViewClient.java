/*
 * WebView client for the shop's wap pages. It logs every navigation, keeps tel: links from
 * loading, and after a product description page finishes it injects a script so the page's
 * post-cart button calls back into the app. Load errors show a fixed toast. The loading view is
 * only stored here for subclasses; the user-center client uses it to stop the mask, and this class
 * never touches it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.priritec.qunongzhuang.customer.LoadingView;

public class LoadingWebViewClient extends WebViewClient {

    Context context;
    LoadingView loadingView;

    /**
     * @param context 上下文
     * @param loadingView LoadingView 加载中的蒙板
     */
    public LoadingWebViewClient(Context context, LoadingView loadingView) {
        this.context = context;
        this.loadingView = loadingView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.i(getClass().getSimpleName(), "!!!!!url**" + url);
        // Any URL containing "tel:" returns true, so the WebView does not navigate; the link is
        // only shown as a toast.
        if (url.contains("tel:")) {
            Toast.makeText(context, url, Toast.LENGTH_SHORT).show();
            return true;
        }
        else if (url.contains(ApiUrls.BASE_URL + "/wap//index.php?ctl=postcart")){
            Log.i(getClass().getSimpleName(), "提交订单");
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Matching is by substring, double slash included, so product pages reached under another
        // path form get no hook.
        if (url.contains(ApiUrls.BASE_URL + "/wap//index.php?ctl=goodsdesc&id")) {
            //如果是产品描述页面，则加载JS
            injectPostCartHook(view);
        }
        super.onPageFinished(view, url);
    }

    public void injectPostCartHook(WebView view) {
        // The script replaces the onclick of the element with id J_post_cart so that a tap calls
        // openOrderForm on the object registered as buttnclick; without that element the script
        // fails inside the page.
        String buttonFunction = "javascript:" +
                "(function(){" +
                "var objs=document.getElementById('J_post_cart');" +
                "objs.onclick=function(){" +
                "window.buttnclick.openOrderForm();" +
                "}" + "})()";
        view.loadUrl(buttonFunction);
    }

    @Override
    public void onLoadResource(WebView view, String url) {

        super.onLoadResource(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // The toast text is fixed; the error code, description and failing URL are not shown.
        Toast.makeText(context, "出错了", Toast.LENGTH_SHORT).show();
    }
}
