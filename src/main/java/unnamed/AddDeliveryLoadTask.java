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
        AddDeliveryActivity.loadRegionData(activity);
        AddDeliveryActivity.prepareRegionLists(activity);

        long took = System.currentTimeMillis() - start;
        Log.i(getClass().getSimpleName(), "task finish:" + took);
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        progressDialog.dismiss();
        Log.i(getClass().getSimpleName(), "task finish:" + AddDeliveryActivity.getRegionData(activity).size());
        if (activity.delivery == null) {
            activity.deliveryId = -1;
            activity.delivery = new DeliveryEntry();
            AddDeliveryActivity.initRegions(activity,true);
            Log.i(getClass().getSimpleName(), "province finish:" + activity.provinceList.size());
            Log.i(getClass().getSimpleName(), "city finish:" + activity.cityList.size());
            Log.i(getClass().getSimpleName(), "area finish:" + activity.areaList.size());

        } else {
            activity.deliveryId = activity.delivery.getId();
            AddDeliveryActivity.showDelivery(activity);
        }

        super.onPostExecute(aVoid);
    }
}
