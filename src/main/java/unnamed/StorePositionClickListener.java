/*
 * Tap handler that opens StorePositionMap for one manor, passing its coordinates, address and name
 * from the StoreDetail given at construction.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.priritec.qunongzhuang.entry.StoreDetail;
import com.priritec.qunongzhuang.map.StorePositionMap;
import com.priritec.qunongzhuang.ui.ManorDetailActivity;

/**
 * Opens the manor's position and routes: lat = ypoint, lon = xpoint, as the map screens read them.
 */
public class StorePositionClickListener implements View.OnClickListener {
    final ManorDetailActivity activity;
    final StoreDetail detail;

    public StorePositionClickListener(ManorDetailActivity activity, StoreDetail detail) {
        this.activity = activity;
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, StorePositionMap.class);
        intent.putExtra("lat", detail.getYpoint());
        intent.putExtra("lon", detail.getXpoint());
        // The address travels under the key "position" and the name under "storeName".
        intent.putExtra("position", detail.getAddress());
        intent.putExtra("storeName", detail.getName());
        activity.startActivity(intent);
    }
}
