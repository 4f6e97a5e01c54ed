/*
 * Dialog fragment that lets the user share to social platforms. onCreate builds one SSO handler
 * per platform and fills three parallel lists of platforms, label ids and icon ids: the chat and
 * circle pair only when the chat client is installed, Sina always, and QQ only when installed. It
 * then registers the handlers. onCreateView shows the lists in a grid through ShareAdapter. A tap
 * goes to ShareItemClickListener, which shares directly or authorizes first, and SSO activity
 * results return through onActivityResult. Title and description must be set before onCreate runs,
 * because they are copied into the handlers and the manager there.
 */
package unnamed;

import com.priritec.qunongzhuang.R;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;

import java.util.ArrayList;

public class ShareDialogFragment extends DialogFragment {

    /**
     * Parallel to shareMedias: index i holds the label string id for platform i.
     */
    ArrayList<Integer> textIds = new ArrayList<>();
    /**
     * Parallel to shareMedias: index i holds the icon drawable id drawn above the label of
     * platform i.
     */
    ArrayList<Integer> iconIds = new ArrayList<>();
    /**
     * Platforms in display order; its size is the number of grid cells.
     */
    ArrayList<SHARE_MEDIA> shareMedias = new ArrayList<>();

    /**
     * 微信平台
     */
    UMWXHandler weixinShare;

    /**
     * 朋友圈平台
     */
    UMWXHandler weixinCircleShare;

    /**
     * qq平台
     */
    UMQQSsoHandler qqShare;

    /**
     * 新浪平台
     */
    SinaSsoHandler sinaShare;

    SmsPlatform smsPlatform;

    EmailShareHandler emailShare;

    RecyclerView recyclerView;

    /**
     * 分享管理类
     */
    UMSocialService shareManager = UMServiceFactory.getUMSocialService("com.umeng.share");

    /**
     * 平台可用时，将其处理器加入分享配置
     * @param media 分享平台
     */
    void shareIfReady(SHARE_MEDIA media) {
        // Each check installs a handler only when its client app is installed; otherwise the
        // config keeps its current handler.
        if (media == SHARE_MEDIA.WEIXIN && weixinShare.isClientInstalled()) {
            shareManager.getConfig().setSsoHandler(weixinShare);
        }
        if (media == SHARE_MEDIA.WEIXIN_CIRCLE && weixinShare.isClientInstalled()) {
            shareManager.getConfig().setSsoHandler(weixinShare);
        }
        if (media == SHARE_MEDIA.QQ && qqShare.isClientInstalled()) {
            shareManager.getConfig().setSsoHandler(qqShare);
        }
        if (media == SHARE_MEDIA.SINA && sinaShare.isClientInstalled()) {
            shareManager.getConfig().setSsoHandler(sinaShare);
        }
    }

    /**
     * 分享到要求的平台上
     * @param media 分享平台
     */
    final void share(SHARE_MEDIA media) {
        // Results go to ShareCallback, which only logs them.
        shareManager.share(getActivity(), media, new ShareCallback(this));
    }

    /**
     * 授权到指定的平台
     * @param media 授权平台
     */
    public void authorize(SHARE_MEDIA media) {
        // The callback keeps the platform so it can share to it once authorization succeeds.
        shareManager.authorize(getActivity(), media, new ShareAuthCallback(this, media));
    }

    /**
     * Both are read only in onCreate, so values set after it has run reach neither the handlers
     * nor the manager.
     */
    private String shareTitle;
    private String shareDescription;

    public void setTitle(String title) {
        shareTitle = title;
    }

    public void setDescription(String description) {
        shareDescription = description;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The handler is looked up by request code; results that no registered handler started
        // come back null and are ignored.
        UMSsoHandler handler = shareManager.getConfig().getSsoHandler(requestCode);
        if (handler != null) {
            handler.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //创建新浪平台
        sinaShare = new SinaSsoHandler();
        // The return value is discarded; the installed checks that decide the lists come later.
        sinaShare.isClientInstalled();

        // 创建微信平台
        weixinShare = new UMWXHandler(getActivity(), getString(R.string.wx_app_id), getString(R.string.wx_app_key));
        weixinShare.isClientInstalled();

        //创建朋友圈平台
        weixinCircleShare = new UMWXHandler(getActivity(), getString(R.string.wx_app_id), getString(R.string.wx_app_key));
        // The circle handler uses the same app id and key as the chat handler; the circle flag
        // makes it the variant that matches WEIXIN_CIRCLE.
        weixinCircleShare.setCircle(true);

        //创建QQ平台
        qqShare = new UMQQSsoHandler(getActivity(), getString(R.string.qq_app_id), getString(R.string.qq_app_key));

        smsPlatform = new SmsPlatform();

        emailShare = new EmailShareHandler();

        // The chat and circle entries are added together in all three lists, so the lists stay
        // aligned and the two cells stay next to each other.
        if (weixinShare.isClientInstalled()) {
            shareMedias.add(SHARE_MEDIA.WEIXIN);
            shareMedias.add(SHARE_MEDIA.WEIXIN_CIRCLE);
            textIds.add(R.string.share_weixin);
            textIds.add(R.string.share_weixin_friend);
            iconIds.add(R.drawable.share_icon_weixin);
            iconIds.add(R.drawable.share_icon_weixin_friend);
        }

        // Sina is listed unconditionally; its click path authorizes first when no stored
        // authorization exists.
        shareMedias.add(SHARE_MEDIA.SINA);
        textIds.add(R.string.sina);
        iconIds.add(R.drawable.share_icon_sina);

        if (qqShare.isClientInstalled()) {
            shareMedias.add(SHARE_MEDIA.QQ);
            textIds.add(R.string.share_qq);
            iconIds.add(R.drawable.share_icon_qq);
        }

        //设置分享的描述
        weixinShare.setDescription(shareDescription);
        weixinCircleShare.setDescription(shareDescription);
        qqShare.setDescription(shareDescription);
        sinaShare.setDescription(shareDescription);

        //注册各平台
        sinaShare.register();
        weixinShare.register();
        weixinCircleShare.register();
        qqShare.register();

        //设置分享的标题
        shareManager.setShareTitle(shareTitle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        // A window feature has to be requested before the dialog's content is set, so this runs
        // before the layout is inflated and returned.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View v = inflater.inflate(R.layout.dialog_share, container, false);
        recyclerView = (RecyclerView) v.findViewById(R.id.recycler_view);
        FixedColumnLayout flm = new FixedColumnLayout(getActivity(), 3, 20);
        recyclerView.setLayoutManager(flm);
        recyclerView.setAdapter(new ShareAdapter(this));
        recyclerView.addItemDecoration(new SpaceItemDecoration(0, 20, false));
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        return v;
    }
}
