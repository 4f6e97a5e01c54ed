/*
 * Handles the version check reply. The inherited response text is parsed with the inherited Gson
 * into VersionContent, whose cont list holds maps with a val entry. Entries 15, 14 and 13 give the
 * server version, download URL and update notes. A version equal to the installed one ends
 * processing, and any other version opens the update dialog. Network and server errors, and the
 * latest-version note, are shown as toasts only when the checker's activity is AboutActivity,
 * while a JSON syntax error shows a toast on any activity.
 */
package unnamed;

import android.os.Message;
import android.widget.Toast;

import com.google.gson.JsonSyntaxException;
import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.entry.newEntry.VersionContent;
import com.priritec.qunongzhuang.navigation.my.AboutActivity;

import java.util.HashMap;

// 处理更新框消息的Handler
class UpdateHandler extends MessageHandler {
    final UpdateChecker checker;

    UpdateHandler(UpdateChecker checker) {
        this.checker = checker;
    }

    @Override
    public void onNetworkError(Message msg) {
        if (checker.activity instanceof AboutActivity) {
            Toast.makeText(checker.activity.getApplicationContext(), R.string.title_version_true, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onServerError(Message msg) {
        if (checker.activity instanceof AboutActivity) {
            Toast.makeText(checker.activity.getApplicationContext(), R.string.title_version_error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // Matches the code VersionCheckTask passes with its request.
            case 100:
                String url = "", desc = "";
                try {
                    VersionContent content = gson.fromJson(response, VersionContent.class);
                    int size = content.getCont().size();
                    // Needs more than 15 entries so that index 15 exists; a shorter list does
                    // nothing.
                    if (size > 15) {
                        // 查看版本字段，确定是否应该前进下载页面
                        HashMap versionMap = (HashMap) content.getCont().get(15);
                        String version = (String) versionMap.get("val");

                        // 如果版本与当前版本相同，显示当前为最新版本
                        if (version.equals(UpdateChecker.getVersionName(checker.activity))) {
                            if (checker.activity instanceof AboutActivity) {
                                Toast.makeText(checker.activity.getApplicationContext(), "当前为最新版本" + UpdateChecker.getVersionName(checker.activity), Toast.LENGTH_SHORT).show();
                            }
                            return;
                        }
                        // 获取下载网址
                        HashMap urlMap = (HashMap) content.getCont().get(14);
                        url = (String) urlMap.get("val");

                        // 获取更新内容
                        HashMap descMap = (HashMap) content.getCont().get(13);
                        desc = (String) descMap.get("val");
                        checker.showUpdateDialog(url, desc);
                    }
                } catch (JsonSyntaxException e) {
                    Toast.makeText(checker.activity.getApplicationContext(), R.string.title_loading_error1, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

}
