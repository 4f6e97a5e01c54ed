package unnamed;

import com.priritec.qunongzhuang.R;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

/**
 * Behaves like MessageDialogFragment but is built on the support DialogFragment.
 */
public class SupportMessageDialogFragment extends DialogFragment {

	private TextView messageView;

	private String pendingMessage;

	private void bindViews(View view) {
		messageView = (TextView) view.findViewById(R.id.tip_message);
		if (pendingMessage != null) {
			messageView.setText(pendingMessage);
		}
	}

	/**
	 * The text is held for bindViews, so a view made when the dialog is shown again gets it too.
	 * A view that exists is updated directly.
	 */
	public void setMessage(String message) {
		pendingMessage = message;
		if (messageView != null) {
			messageView.setText(message);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		View view = inflater.inflate(R.layout.dialog_fragment_message, container, false);
		bindViews(view);
		return view;
	}

}
