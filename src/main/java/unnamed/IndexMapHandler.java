/*
 * Applies replies to IndexMapActivity through its static accessors, switching on msg.what: 0 and 2
 * show a network error, 1 replaces the merchant markers, 3 shows or hides the search result list,
 * and 5 sets the linkage list adapter. The progress bar is hidden first for every message,
 * including codes that no case handles.
 */
package unnamed;

import com.priritec.qunongzhuang.R;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.priritec.qunongzhuang.entry.MapGroupEntry;
import com.priritec.qunongzhuang.map.IndexMapActivity;

public class IndexMapHandler extends Handler {
    final IndexMapActivity activity;

    public IndexMapHandler(IndexMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        //隐藏进度条
        IndexMapActivity.getProgressBar(activity).setVisibility(View.GONE);
        switch (msg.what) {
            case 0:
            case 2:
                Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.error_network), Toast.LENGTH_SHORT).show();
                break;
            case 1:
                MapGroupEntry group = (MapGroupEntry) msg.obj;
                // An empty map result leaves the previous merchants and markers in place.
                if (group == null || group.getItem() == null || group.getItem().size() <= 0) {
                    Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.map_empty), Toast.LENGTH_SHORT).show();
                } else {
                    // Clears and refills the same list object, so anything holding that list sees
                    // the new merchants, and the markers are then redrawn from it.
                    IndexMapActivity.getMerchants(activity).clear();
                    IndexMapActivity.getMerchants(activity).addAll(group.getItem());
                    IndexMapActivity.updateMarkers(activity, IndexMapActivity.getMerchants(activity));
                }
                break;
            case 3:
                MapGroupEntry entry = (MapGroupEntry) msg.obj;
                if (entry == null || entry.getItem() == null || entry.getItem().size() <= 0) {
                    // An empty search hides the list so that earlier results are not left on
                    // screen.
                    IndexMapActivity.getListView(activity).setVisibility(View.GONE);
                    Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.map_search_empty), Toast.LENGTH_SHORT).show();
                } else {
                    //显示列表
                    IndexMapActivity.getListView(activity).setVisibility(View.VISIBLE);
                    IndexMapActivity.getAdapter(activity).setMessages(entry.getItem());
                }
                break;
            case 5:
                IndexMapActivity.getLinkageListView(activity).setAdapter(IndexMapActivity.getCategories(activity));
                break;
        }
    }
}
