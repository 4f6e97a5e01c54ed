/*
 * Callback through which FeedBackAdapter hands a failed message and its row position to the code
 * that resends it.
 */
package unnamed;

import com.priritec.qunongzhuang.entry.FeedBackInfo;

/**
 * Listener when resend
 *
 */
public interface OnResendListener {
	public void onResend(FeedBackInfo info,int position);
}
