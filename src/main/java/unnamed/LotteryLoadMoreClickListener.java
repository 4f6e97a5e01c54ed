/*
 * Retries a failed lottery load-more. A click acts only when the footer text equals the
 * network-exception message that LotteryHandler sets on failure; it then puts the footer back into
 * loading and asks the activity for another load-more.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.navigation.user.MyLotteryActivity;
import com.priritec.qunongzhuang.net.RequestModel;

/**
 * 自定义按钮-点击事件
 * 
 */
public class LotteryLoadMoreClickListener implements View.OnClickListener {

	final MyLotteryActivity activity;
	
	public LotteryLoadMoreClickListener(MyLotteryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (TextUtils.equals(this.activity.getLoadMoreText().getText(), this.activity.getString(R.string.loading_text_network_exception))) {
			this.activity.getLoadMoreText().startLoading();
			this.activity.requestLoad(RequestModel.REQUEST_LOADMORE);
		}
	}
}
