/*
 * Starts a merchant search in IndexMapActivity with the search box text when the Enter key is
 * released.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.priritec.qunongzhuang.map.IndexMapActivity;

//搜索输入框监听事件
public class IndexMapKeyListener implements View.OnKeyListener {
    final IndexMapActivity activity;

    public IndexMapKeyListener(IndexMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        //回车事件，开始搜索
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            activity.searchMerchants(IndexMapActivity.getSearchEditText(activity).getText().toString());
        }
        // Returning false lets the view handle the key as well.
        return false;
    }
}
