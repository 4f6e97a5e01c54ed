/*
 * Handles message 15, which CityMatchTask sends, by refreshing TableActivity's title and then, if
 * the index fragment exists, refreshing that fragment too; all other message codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.priritec.qunongzhuang.navigation.TableActivity;

public class TableHandler extends Handler {
    final TableActivity activity;

    public TableHandler(TableActivity activity) {
        this.activity=activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 15:
                TableActivity.refreshTitle(activity);
                // The index fragment may not exist yet, so it is checked for null first.
                if (TableActivity.getIndexFragment(activity) != null) {
                    TableActivity.getIndexFragment(activity).refresh();
                }
                break;
        }
    }
}
