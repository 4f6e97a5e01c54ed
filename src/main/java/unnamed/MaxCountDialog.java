package unnamed;

import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priritec.qunongzhuang.R;

/**
 * Builds a small dialog in code that shows a text message and an OK button. The button dismisses
 * the dialog. The title bar is removed before any content is set. A vertical layout stacks the
 * message, a one-pixel red divider and the OK text, using theme colours from resources.
 */
public class MaxCountDialog extends DialogFragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Window features must be requested before content is added, and the dialog's content is
        // not yet set inside onCreateView.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(getActivity());
        // Here -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width and only as tall as the
        // content.
        root.setLayoutParams(new WindowManager.LayoutParams(-1, -2));
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(getResources().getColor(R.color.disabled_background));

        TextView title = new TextView(getActivity());
        title.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        title.setText(getString(R.string.dialog_content));
        // The one-argument setTextSize takes scaled pixels, so 16 follows the user's font scale.
        title.setTextSize(16);
        title.setTextColor(getResources().getColor(R.color.forum_body));
        // Padding is given in raw pixels, so it looks smaller on denser screens.
        title.setPadding(20, 20, 20, 20);
        root.addView(title);

        View divider = new View(getActivity());
        // The divider is a one-pixel-tall full-width view coloured by its background.
        divider.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        divider.setBackgroundColor(getResources().getColor(R.color.red));
        root.addView(divider);

        TextView okButton = new TextView(getActivity());
        okButton.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        okButton.setText(getString(R.string.dialog_ok));
        okButton.setTextColor(getResources().getColor(R.color.forum_body));
        okButton.setGravity(Gravity.CENTER);
        // A plain TextView acts as the button, with the ripple drawable giving touch feedback.
        okButton.setBackgroundResource(R.drawable.ripple_button);
        okButton.setPadding(20, 20, 20, 20);
        root.addView(okButton);

        okButton.setOnClickListener(new MaxCountDismissClickListener(this));

        return root;
    }
}
