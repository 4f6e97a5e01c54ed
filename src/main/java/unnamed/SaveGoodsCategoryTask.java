/*
 * Saves parsed goods categories in the background through SplashInitDateUtil.saveGoodsCategories,
 * then counts the goods task as done on the main thread.
 */
package unnamed;

import android.os.AsyncTask;

import com.priritec.qunongzhuang.entry.newEntry.GoodsCategoryAll;
import com.priritec.qunongzhuang.ui.SplashInitDateUtil;
import com.lidroid.xutils.exception.DbException;

public class SaveGoodsCategoryTask extends AsyncTask<Integer, Void, Integer> {

    final SplashInitDateUtil util;
    GoodsCategoryAll goodsCategories;

    public SaveGoodsCategoryTask(SplashInitDateUtil util, GoodsCategoryAll goodsCategories) {
        this.util = util;
        this.goodsCategories = goodsCategories;
    }

    @Override
    protected Integer doInBackground(Integer... params) {
        try {
            SplashInitDateUtil.saveGoodsCategories(util, goodsCategories);
        } catch (DbException e) {
            // A DbException is only printed, so the task is still counted when saving failed.
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(final Integer result) {
        SplashInitDateUtil.setGoodsTaskCount(util, 1);
        super.onPostExecute(result);
    }

}
