/*
 * Click listener that starts OtherSubbranchActivity for the store detail given at construction.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.priritec.qunongzhuang.entry.StoreDetail;
import com.priritec.qunongzhuang.ui.ManorDetailActivity;
import com.priritec.qunongzhuang.ui.OtherSubbranchActivity;

/**
 * Opens the supplier's other branches: "sid" the supplier, "id" this branch.
 */
public class OtherSubbranchClickListener implements View.OnClickListener {
    final ManorDetailActivity activity;
    /**
     * Fixed when the listener is built. Its values are read when the user clicks, so the extras
     * reflect the detail object at that moment.
     */
    final StoreDetail detail;

    public OtherSubbranchClickListener(ManorDetailActivity activity, StoreDetail detail) {
        this.activity = activity;
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, OtherSubbranchActivity.class);
        // The extras keep the types the getters return, so the receiving activity must read them
        // with matching types.
        intent.putExtra("sid", detail.getSupplier_id());
        intent.putExtra("id", detail.getId());
        activity.startActivity(intent);
    }
}
