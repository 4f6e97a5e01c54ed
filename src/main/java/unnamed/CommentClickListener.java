/*
 * Click listener for a goods row's evaluate text: it first records the row position in the order
 * detail activity, then opens the evaluation screen, so openEvaluate sees the right index.
 */
package unnamed;

import android.view.View;

import com.priritec.qunongzhuang.navigation.user.GrouponOrderDetailActivity;

class CommentClickListener implements View.OnClickListener {

    final GrouponOrderGoodsAdapter adapter;
    final int i;

    CommentClickListener(GrouponOrderGoodsAdapter grouponorderadapter, int i) {
        this.adapter = grouponorderadapter;
        this.i = i;
    }

    @Override
    public void onClick(View v) {
        GrouponOrderDetailActivity.setSelectedIndex(adapter.activity, i);
        GrouponOrderDetailActivity.openEvaluate(adapter.activity);
    }
}
