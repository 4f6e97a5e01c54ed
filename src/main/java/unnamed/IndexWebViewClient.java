/*
 * WebViewClient holding its IndexWebActivity. It overrides no callbacks, so pages load with the
 * default WebViewClient behaviour.
 */
package unnamed;

import android.webkit.WebViewClient;

import com.priritec.qunongzhuang.navigation.index.IndexWebActivity;

public class IndexWebViewClient extends WebViewClient {
	final IndexWebActivity activity;

	public IndexWebViewClient(IndexWebActivity activity) {
		super();
		this.activity = activity;
	}
}
