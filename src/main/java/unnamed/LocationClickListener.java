/*
 * Starts location on a click of a LocationView. If it is not already locating, the listener
 * notifies the location listener, sets the locating flag, shows a status text and removes the
 * compound drawables.
 */
package unnamed;

import android.view.View;

import com.priritec.qunongzhuang.customer.LocationView;

public class LocationClickListener
        implements android.view.View.OnClickListener
{

    public LocationClickListener(LocationView locationview)
    {
        locationView = locationview;
    }

    public void onClick(View view)
    {
        // While locating is true, further clicks do nothing.
        if (!locationView.locating)
        {
            if (LocationView.getLocationListener(locationView) != null)
            {
                LocationView.getLocationListener(locationView).onStartLocating();
            }
            locationView.locating = true;
            locationView.setText("\u6B63\u5728\u5B9A\u4F4D...");
            locationView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    final LocationView locationView;
}
