/*
 * Loads and splits the city data off the main thread behind a progress dialog, then sets up the
 * address form. The dialog is shown from the constructor, so creating the task already covers the
 * screen, and cancelling it goes to LoadTaskCancelListener. After loading, a null delivery means a
 * new address: deliveryId becomes -1 and the province list is loaded. Otherwise the existing
 * entry's id is kept and the form is filled from it.
 */
package unnamed;

import com.priritec.qunongzhuang.R;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import com.priritec.qunongzhuang.entry.DeliveryEntry;
import com.priritec.qunongzhuang.navigation.user.AddDeliveryActivity;

public class AddDeliveryLoadTask extends AsyncTask<Void, Void, Void> {

    final AddDeliveryActivity activity;
    private ProgressDialog progressDialog;

    public AddDeliveryLoadTask(final AddDeliveryActivity activity) {
        this.activity = activity;
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getString(R.string.loading_hint));
        progressDialog.setOnCancelListener(new LoadTaskCancelListener(this, activity));
        progressDialog.show();
    }

    @Override
    protected Void doInBackground(final Void... params) {

        long start = System.currentTimeMillis();
        Log.i(getClass().getSimpleName(), "task run:");
        // Both calls run on the background thread, loading before splitting, and they fill lists
        // on the activity that the spinners later read.
        AddDeliveryActivity.loadCityData(activity);
        AddDeliveryActivity.splitCityEntries(activity);

        long took = System.currentTimeMillis() - start;
        Log.i(getClass().getSimpleName(), "task finish:" + took);
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        progressDialog.dismiss();
        Log.i(getClass().getSimpleName(), "task finish:" + AddDeliveryActivity.getAllCities(activity).size());
        // -1 is the marker AddDeliveryRequest checks to leave out the id parameter, and the one
        // AddDeliveryHandler checks to pick the add wording instead of the edit wording.
        if (activity.delivery == null) {
            activity.deliveryId = -1;
            activity.delivery = new DeliveryEntry();
            AddDeliveryActivity.loadProvinces(activity,true);
            Log.i(getClass().getSimpleName(), "province finish:" + AddDeliveryActivity.getProvinceEntries(activity).size());
            Log.i(getClass().getSimpleName(), "city finish:" + AddDeliveryActivity.getCityEntries(activity).size());
            Log.i(getClass().getSimpleName(), "area finish:" + activity.districtEntries.size());

        } else {
            activity.deliveryId = activity.delivery.getId();
            AddDeliveryActivity.fillForm(activity);
        }

        super.onPostExecute(aVoid);
    }
}
