/*
 * Opens the manor listing in NavigationActivity for one featured characteristic on the index
 * header once its ripple animation completes. The item is read from the list at the stored index
 * when the ripple finishes, not when the listener is built.
 */
package unnamed;

import com.priritec.qunongzhuang.R;

import android.content.Intent;

import com.andexert.library.RippleView;
import com.priritec.qunongzhuang.entry.IndexEntry.Characteristic;
import com.priritec.qunongzhuang.entry.newEntry.SubCategoryNew;
import com.priritec.qunongzhuang.ui.NavigationActivity;
import com.priritec.qunongzhuang.util.Type;

import java.util.ArrayList;

class CharacteristicRippleListener implements RippleView.OnRippleCompleteListener {
    final IndexFragment fragment;
    final ArrayList characteristics;
    final int index;
    CharacteristicRippleListener(IndexFragment fragment, ArrayList characteristics1, int index1){
        this.fragment = fragment;
        characteristics = characteristics1;
        index = index1;
    }
    @Override
    public void onComplete(RippleView rippleView) {
        SubCategoryNew category = new SubCategoryNew();
        // The category id is the characteristic's id offset by R.id.category_characteristic, and
        // that resource id also becomes cate_id. A characteristic id of 5 therefore yields 5 plus
        // that resource value.
        category.setId(((Characteristic)characteristics.get(index)).getId()  + R.id.category_characteristic);
        category.setName(((Characteristic)characteristics.get(index)).getName());
        category.setCate_id(R.id.category_characteristic);
        Intent intent = new Intent(fragment.getActivity(), NavigationActivity.class);
        intent.putExtra("type", Type.MANOR.getType());
        intent.putExtra("category", category);
        fragment.startActivity(intent);
    }
}
