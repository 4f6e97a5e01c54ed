/*
 * Global layout listener that writes the attribute list's pixel height to the error log, under the
 * tag SelectAttrDialog, on every layout pass of its view tree.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.ViewTreeObserver;

class RecycleHeightLogger implements ViewTreeObserver.OnGlobalLayoutListener{

    final AttrSelectDialog dialog;
    final RecyclerView recyclerView;

    RecycleHeightLogger(AttrSelectDialog dialog, RecyclerView recyclerView){
        this.dialog = dialog;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onGlobalLayout() {
        Log.e("SelectAttrDialog", "recycleViewHeight : " + recyclerView.getHeight());
    }
}
