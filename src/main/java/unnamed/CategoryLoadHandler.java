/*
 * Handles the splash-time data responses owned by SplashInitDateUtil, keyed by message code. For
 * code 14, an unchanged category response marks loading finished; any other response goes to
 * parseCategoryJson. For code 18, a response whose hash matches the stored one is skipped;
 * otherwise the new hash is stored, the JSON is parsed and SaveGoodsCategoryTask saves it. Errors
 * on code 14 also set the util's status, and errors on either code show a toast.
 */
package unnamed;

import com.priritec.qunongzhuang.R;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Message;
import android.widget.Toast;

import com.google.gson.JsonSyntaxException;
import com.priritec.qunongzhuang.entry.newEntry.GoodsCategoryAll;
import com.priritec.qunongzhuang.ui.SplashInitDateUtil;

public class CategoryLoadHandler extends MessageHandler {
    final SplashInitDateUtil util;

    public CategoryLoadHandler(SplashInitDateUtil util) {
        this.util = util;
    }

    @Override
    public void onNetworkError(final Message msg) {
        // On errors the request code is read from arg1.
        if (msg.arg1 == 14) {
            util.status = SplashInitDateUtil.ThreadStatus.NetError;
            Toast.makeText(SplashInitDateUtil.getContext(util), R.string.net_error, Toast.LENGTH_SHORT).show();
        }
        if (msg.arg1 == 18) {
            // A network error on the goods request still counts that task as done; a server error
            // on the same request does not.
            SplashInitDateUtil.setGoodsTaskCount(util, 1);
            Toast.makeText(SplashInitDateUtil.getContext(util), R.string.net_error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onServerError(final Message msg) {
        if (msg.arg1 == 14) {
            util.status = SplashInitDateUtil.ThreadStatus.ServiceError;
            Toast.makeText(SplashInitDateUtil.getContext(util), R.string.msg_error, Toast.LENGTH_SHORT).show();
        }
        if (msg.arg1 == 18) {
            Toast.makeText(SplashInitDateUtil.getContext(util), R.string.msg_error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void handleMessage(final Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 14:
                // response and gson are inherited fields, read after super.handleMessage has run.
                if (util.isCategoryUnchanged("categoryAll", response)) {
                    util.status = SplashInitDateUtil.ThreadStatus.Finish;
                    // Categories are reloaded directly only when the util's listener is a
                    // CategoryFragment.
                    if (util.getListener() instanceof CategoryFragment) ((CategoryFragment) util.getListener()).loadCategories();
                } else {
                    util.parseCategoryJson(gson, response);
                }
                break;

            case 18:
                final SharedPreferences cache = SplashInitDateUtil.getContext(util).getSharedPreferences(
                        "category", Context.MODE_PRIVATE);
                // The stored hash defaults to 0 when none has been saved. On a first run, any
                // response whose hashCode is not 0 therefore goes on to parsing.
                int catHash = cache.getInt("categoryGoods", 0);
                // A matching hash is treated as unchanged: the goods task is counted and nothing
                // is parsed or saved.
                if (response.hashCode() == catHash) {
                    SplashInitDateUtil.setGoodsTaskCount(util, 1);
                    return;
                }
                final SharedPreferences.Editor editor = SplashInitDateUtil.getContext(util).getSharedPreferences(
                        "category", Context.MODE_APPEND).edit();
                // The hash is stored before parsing, so a later identical response is skipped even
                // if this one fails to parse.
                editor.putInt("categoryGoods", response.hashCode()).commit();
                GoodsCategoryAll goods;
                try {
                    goods = gson.fromJson(response,
                            GoodsCategoryAll.class);
                } catch (JsonSyntaxException e) {
                    // On malformed JSON the goods task counter still advances.
                    e.printStackTrace();
                    SplashInitDateUtil.setGoodsTaskCount(util, 1);
                    return;
                }
                // Saving runs off the main thread; SaveGoodsCategoryTask counts the task when it
                // finishes.
                new SaveGoodsCategoryTask(util, goods).execute();
                break;
        }
    }
}
