/*
 * Shows a title-less dialog pinned to the bottom of the screen, built from a menu layout that
 * closes the dialog on any touch reaching the layout's root. When the dialog is set as a view's
 * click listener, onClick reports that view's id to the BottomMenuItemListener and closes the
 * dialog. onCreate sizes the window once it exists.
 */
package unnamed;

import com.priritec.qunongzhuang.R;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class BottomMenuDialog extends Dialog implements View.OnClickListener {

    public BottomMenuDialog(Context context) {
        this(context, R.style.MenuDialog);
    }

    public BottomMenuDialog(Context context, int theme) {
        super(context, theme);
        View view = getLayoutInflater().inflate(R.layout.dialog_bottom_menu,
                null);
        // Window features must be requested before setContentView, which is why this call comes
        // first.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Installed on the layout root, so touches that no child consumes close the dialog.
        view.setOnTouchListener(new BottomMenuTouchListener(this));
        super.setContentView(view);
    }

    protected BottomMenuDialog(Context context, boolean cancelable,
            DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * While null, clicks only close the dialog.
     */
    private BottomMenuItemListener itemListener;

    public void setItemListener(BottomMenuItemListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * Every clicked id is passed to the listener, R.id.dimiss included, and the dialog always
     * closes afterwards.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
        case R.id.dimiss:
            dismiss();
            break;
        }
        if (itemListener != null) {
            itemListener.onMenuItemSelected(id);
        }
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        Display display = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Four fifths of the display width, e.g. 1080 pixels gives 1080*4/5 = 864; the height
        // stays as the window already has it.
        lp.width = display.getWidth() * 4 / 5;
        window.setAttributes(lp);
    }
}
