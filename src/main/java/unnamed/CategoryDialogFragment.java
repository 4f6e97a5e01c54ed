/*
 * Dialog fragment that inflates the category layout. Each time it starts, it stretches its window
 * to the screen width and places it just under an anchor view, top-aligned and horizontally
 * centered. The anchor must be set with setAnchorView before the dialog starts, because onStart
 * reads it without a null check.
 */
package unnamed;

import com.priritec.qunongzhuang.R;

import android.app.DialogFragment;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import com.priritec.qunongzhuang.entry.CategoryOneListItem;

import java.util.ArrayList;

public class CategoryDialogFragment extends DialogFragment {

    public ListView firstListView;
    public ListView secondListView;
    public ListView thirdListView;
    //一级分类对象数组
    public ArrayList<CategoryOneListItem> categories;

    private View anchorView;

    public View getAnchorView() {
        return anchorView;
    }

    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the dialog framework adds the returned view to its window
        // itself.
        View view = inflater.inflate(R.layout.dialog_category, container, false);

        return view;
    }


    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        Window window = getDialog().getWindow(); //取得Dialog的窗口
        window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP); //让窗口水平居中并靠顶部
        WindowManager.LayoutParams params = window.getAttributes(); //取得Window的属性
        params.width = displayMetrics.widthPixels;
        // getBottom is the anchor's bottom edge in its parent's coordinates. With TOP gravity,
        // this y is an offset from the top of the window area.
        params.y = getAnchorView().getBottom(); //设置Window位置的Y坐标
        window.setAttributes(params); //将设置好的属性set回去

        // The alpha byte is ff, so the window background is fully opaque.
        window.setBackgroundDrawable(new ColorDrawable(0xfff0f0f0));
    }
}
