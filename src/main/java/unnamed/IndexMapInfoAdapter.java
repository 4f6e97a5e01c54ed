/*
 * Supplies the marker info windows for IndexMapActivity's map, showing the name of the merchant
 * attached to each marker.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.Marker;
import com.priritec.qunongzhuang.entry.MapGroupEntry;
import com.priritec.qunongzhuang.map.IndexMapActivity;

public class IndexMapInfoAdapter implements AMap.InfoWindowAdapter {
    final IndexMapActivity activity;

    public IndexMapInfoAdapter(IndexMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Returning null keeps the map's default window frame and uses getInfoContents for the
        // inside.
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        TextView tv = (TextView) activity.getLayoutInflater().inflate(android.R.layout.simple_list_item_1, null);
        // Every marker's object must be a Message_listEntity, or this cast fails.
        tv.setText(((MapGroupEntry.Message_listEntity) marker.getObject()).getName());
        return tv;
    }
}
