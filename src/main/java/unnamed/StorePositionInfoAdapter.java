/*
 * Supplies the marker info windows for StorePositionMap, filling the default window frame with the
 * marker's title in a simple text row.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.Marker;
import com.priritec.qunongzhuang.map.StorePositionMap;

public class StorePositionInfoAdapter implements AMap.InfoWindowAdapter {
    final StorePositionMap map;

    public StorePositionInfoAdapter(StorePositionMap map) {
        this.map=map;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        TextView tv = (TextView) map.getLayoutInflater().inflate(android.R.layout.simple_list_item_1, null);
        // Caps the width at 300 pixels so a long title wraps instead of widening the window.
        tv.setMaxWidth(300);
        tv.setText(marker.getTitle());
        return tv;
    }
}
