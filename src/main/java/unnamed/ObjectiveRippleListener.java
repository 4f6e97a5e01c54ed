/*
 * Opens the service listing in NavigationActivity for one objective on the index header once its
 * ripple finishes. It reads the objective at the stored index at that moment.
 */
package unnamed;

import com.priritec.qunongzhuang.R;

import android.content.Intent;

import com.andexert.library.RippleView;
import com.priritec.qunongzhuang.entry.IndexEntry.Objective;
import com.priritec.qunongzhuang.entry.newEntry.SubCategoryNew;
import com.priritec.qunongzhuang.ui.NavigationActivity;
import com.priritec.qunongzhuang.util.Type;

import java.util.ArrayList;

class ObjectiveRippleListener implements RippleView.OnRippleCompleteListener {
    final IndexFragment fragment;
    final ArrayList objectives;
    final int index;
    ObjectiveRippleListener(IndexFragment fragment, ArrayList objectives1, int index1){
        this.fragment = fragment;
        objectives = objectives1;
        index = index1;
    }
    @Override
    public void onComplete(RippleView rippleView) {
        SubCategoryNew category = new SubCategoryNew();
        // The id is the objective's id plus R.id.category_characteristic, while cate_id is
        // R.id.category_purpose. An objective id of 3 becomes 3 plus that resource value.
        category.setId(((Objective)objectives.get(index)).getId() + R.id.category_characteristic);
        category.setName(((Objective)objectives.get(index)).getName());
        category.setCate_id(R.id.category_purpose);
        Intent intent = new Intent(fragment.getActivity(), NavigationActivity.class);
        intent.putExtra("type", Type.SERVICE.getType());
        intent.putExtra("category", category);
        fragment.startActivity(intent);
    }
}
