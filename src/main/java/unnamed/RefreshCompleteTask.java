/*
 * Runnable that ends the refresh on the PtrFrameLayout it was given, so the caller picks which
 * layout to stop and when the task runs.
 */
package unnamed;

import com.priritec.qunongzhuang.navigation.user.MerchantInfoListActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;

/** 停止刷新 **/
public class RefreshCompleteTask implements Runnable {

	final MerchantInfoListActivity activity;
	final PtrFrameLayout refreshLayout;
	
	public RefreshCompleteTask(MerchantInfoListActivity activity, PtrFrameLayout layout) {
		this.activity = activity;
		this.refreshLayout = layout;
	}
	
	@Override
	public void run() {
		this.refreshLayout.refreshComplete();
	}

}
