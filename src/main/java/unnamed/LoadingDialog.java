/*
 * Wraps a Dialog that shows a looping frame animation and a message and does not cancel on outside
 * touch. The animation starts in the constructor, before show, and dismiss stops it. show does not
 * restart it, so a dialog shown again after dismiss shows a still frame.
 */
package unnamed;

import com.priritec.qunongzhuang.R;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class LoadingDialog
{

    public LoadingDialog(Activity activity, String s)
    {
        animation = null;
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_loading, null);
        TextView textview = (TextView)view.findViewById(R.id.main_content);
        ImageView imageview = (ImageView)view.findViewById(R.id.progress_bar);
        imageview.setImageResource(R.drawable.loading_dialog_anim);
        imageview.getBackground();
        // The cast needs loading_dialog_anim to be an animation-list drawable; any other drawable
        // type throws ClassCastException here.
        animation = (AnimationDrawable)imageview.getDrawable();
        if (animation != null)
        {
            // Not one-shot, so the frames loop until stop is called.
            animation.setOneShot(false);
            animation.start();
        }
        textview.setText(s);
        dialog = new Dialog(activity, R.style.LoadingDialogStyle);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
    }

    public void dismiss()
    {
        // Checking isShowing first makes a second dismiss call do nothing.
        if (dialog.isShowing())
        {
            dialog.dismiss();
            animation.stop();
        }
    }

    public boolean isShowing()
    {
        return dialog.isShowing();
    }

    public void setCancelableOutside(boolean flag)
    {
        dialog.setCanceledOnTouchOutside(flag);
    }

    public void show()
    {
        dialog.show();
    }

    private AnimationDrawable animation;
    public Dialog dialog;
}
