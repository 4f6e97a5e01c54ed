/*
 * A no-title confirmation dialog that shows a fixed message from resources and, on confirm,
 * reports the stored position to a ConfirmListener. Callers set the position and listener before
 * showing it. onCreateView wires both buttons to this fragment's onClick, which branches on the
 * clicked view's id.
 */
package unnamed;

import com.priritec.qunongzhuang.R;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

public class ConfirmDialogFragment extends DialogFragment implements View.OnClickListener {
    ConfirmListener listener;
    int position;
    TextView messageView;
    Button confirmButton;
    Button cancelButton;

    public void setPosition(int position) {
        this.position = position;
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // Both ids dismiss the dialog. Only the confirm id then calls onConfirm, and only when a
        // listener is set, so cancelling never notifies anyone.
        switch (view.getId()) {
            case R.id.btn_cancel:
                this.dismiss();
                break;
            case R.id.btn_confirm:
                this.dismiss();
                if (this.listener != null) {
                    this.listener.onConfirm(this.position);
                }
        }

    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The window feature is requested before the view is inflated and returned, because
        // features must be set before content is added.
        this.getDialog().getWindow().requestFeature(1);
        View view = inflater.inflate(R.layout.dlg_goods_delete, container, false);
        this.messageView = (TextView) view.findViewById(R.id.tv_delete_item);
        this.confirmButton = (Button) view.findViewById(R.id.btn_cancel);
        this.cancelButton = (Button) view.findViewById(R.id.btn_confirm);
        this.messageView.setText(this.getResources().getString(R.string.cancel_favorite_confirm));
        this.confirmButton.setOnClickListener(this);
        this.cancelButton.setOnClickListener(this);
        return view;
    }
}
