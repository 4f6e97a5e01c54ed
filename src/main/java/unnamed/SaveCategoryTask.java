/*
 * Saves a parsed CategoryAll off the main thread through SplashInitDateUtil.saveClassCategories.
 * Then, on the main thread, it sets the util's status to Finish on success or to DBError if a
 * DbException was thrown.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;

import com.priritec.qunongzhuang.entry.CategoryAll;
import com.priritec.qunongzhuang.ui.SplashInitDateUtil;
import com.lidroid.xutils.exception.DbException;

public class SaveCategoryTask extends AsyncTask<Integer, Void, Boolean> {

    final SplashInitDateUtil util;
    CategoryAll categoryAll;

    public SaveCategoryTask(SplashInitDateUtil util, CategoryAll all) {
        this.util = util;
        this.categoryAll = all;
    }

    @Override
    protected Boolean doInBackground(Integer... params) {
        try {
            // getClass_list() is called before saving, so categoryAll and its class list must be
            // non-null here.
            Log.e("SplashInitDateUtil", "category address" + categoryAll.getClass_list().toString());
            SplashInitDateUtil.saveClassCategories(util, categoryAll);
            return true;
        } catch (DbException e) {
            e.printStackTrace();
            return false;
        }

    }

    @Override
    protected void onPostExecute(final Boolean result) {
        // result is true only when saving returned without a DbException.
        if (result) {
            util.status = SplashInitDateUtil.ThreadStatus.Finish;
        } else {
            util.status = SplashInitDateUtil.ThreadStatus.DBError;
        }
        super.onPostExecute(result);
    }
}
