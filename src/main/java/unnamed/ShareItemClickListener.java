/*
 * Click handler for one share cell: it looks up the platform at its fixed position. For Sina it
 * authorizes first when no stored authorization exists and shares directly otherwise; the chat,
 * circle and QQ entries always share directly. The dialog is dismissed after every click, whatever
 * the outcome.
 */
package unnamed;

import android.view.View;

import com.umeng.socialize.utils.OauthHelper;

class ShareItemClickListener implements View.OnClickListener {

    final ShareAdapter adapter;
    final int position;

    ShareItemClickListener(ShareAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (adapter.fragment.shareMedias.get(position)) {
            case SINA:
                //判断新浪微博是否已经授权
                if (!OauthHelper.isAuthenticated(adapter.fragment.getActivity(), adapter.fragment.shareMedias.get(position))) {
                    // shareIfReady installs the Sina SSO handler, when its client is installed,
                    // before authorization starts.
                    adapter.fragment.shareIfReady(adapter.fragment.shareMedias.get(position));
                    adapter.fragment.authorize(adapter.fragment.shareMedias.get(position));
                }
                else {
                    adapter.fragment.share(adapter.fragment.shareMedias.get(position));
                }
                break;
            case WEIXIN:
            case WEIXIN_CIRCLE:
            case QQ:
                adapter.fragment.share(adapter.fragment.shareMedias.get(position));
                break;
        }
        adapter.fragment.dismiss();
    }
}
