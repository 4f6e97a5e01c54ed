/*
 * Collects one reason from nine radio options in a dialog fragment and hands it to a
 * ReasonDialogSelectListener. onCreateView inflates the dialog layout and, separately, a popup
 * layout holding the free-text EditText. onViewCreated then binds the radios and buttons with this
 * fragment as their single click handler, and onResume widens the window. Picking a fixed option
 * unchecks the rest, while picking the other option opens a PopupWindow whose dismissal, handled
 * by ReasonDialogDismissListener, can itself report the typed text and close the fragment. Submit
 * checks the selection and passes either a fixed label or the trimmed typed text.
 */
package unnamed;

import com.priritec.qunongzhuang.R;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Every button and radio shares onClick, which dispatches on the clicked view's id, so a new
 * option needs both a binding in onViewCreated and a case there.
 */
public class ReportReasonDialogFragment extends DialogFragment implements
        OnClickListener {

    /**
     * Layout returned from onCreateView; onViewCreated looks up the controls in the view it
     * receives.
     */
    private View rootView;

    /**
     * Package-private so ReasonDialogDismissListener can uncheck it when the popup closes empty,
     * after which submit sees no option selected.
     */
    RadioButton otherRadio;

    private TextView titleText;

    private TextView hintText;

    /**
     * Bound in onViewCreated; its click runs the submit case in onClick.
     */
    private Button submitButton;

    /**
     * Eight fixed options. Each radio case in onClick checks one option and unchecks the other
     * eight, so together with otherRadio at most one is checked through those handlers. All are
     * null until onViewCreated runs.
     */
    private RadioButton descMismatchRadio;
    private RadioButton qualityRadio;
    private RadioButton damagedRadio;
    private RadioButton lateShipRadio;
    private RadioButton duplicateOrderRadio;
    private RadioButton notWantToBuyRadio;
    private RadioButton infoErrorRadio;
    private RadioButton wrongItemRadio;

    /**
     * Made visible whenever a fixed option is chosen; it belongs to the dialog layout, unlike
     * reasonInput.
     */
    private LinearLayout reasonInputContainer;
    /**
     * Lives in otherInputView, not in rootView, so it only appears inside the popup;
     * package-private because ReasonDialogDismissListener reads its text.
     */
    EditText reasonInput;
    /**
     * Inflated with no parent in onCreateView and reused as the content of each popup opened by
     * the other option, so typed text is still there the next time the popup opens.
     */
    private View otherInputView;

    /**
     * Written only by ReasonDialogDismissListener; the submit case in onClick uses a local
     * variable of the same name instead.
     */
    String reason;

    /**
     * While null, submit does nothing and the dialog stays open; ReasonDialogDismissListener calls
     * it whenever the popup closes with text, so it needs to be set before then.
     */
    ReasonDialogSelectListener listener;

    /**
     * Call before showing the fragment, since the listener is where a chosen reason is delivered.
     */
    public void setListener(ReasonDialogSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Ids without a case are ignored. The radio cases keep the single-selection rule, and the
     * submit case turns the current selection into the reason text.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        // Closes without calling the listener, so cancelling reports nothing.
        case R.id.left_title_btn:
            dismiss();
            break;
        case R.id.report_reason_submit_btn:
            // With no listener set, the click is ignored and the dialog stays open.
            if (listener != null) {
                // If all nine are unchecked, a toast asks for a choice and the dialog stays open;
                // this is also the result after the popup closed empty and unchecked otherRadio.
                if (!duplicateOrderRadio.isChecked()
                        && !descMismatchRadio.isChecked()
                        && !qualityRadio.isChecked()
                        && !damagedRadio.isChecked()
                        && !lateShipRadio.isChecked()
                        && !otherRadio.isChecked()
                        && !infoErrorRadio.isChecked()
                        && !notWantToBuyRadio.isChecked()
                        && !wrongItemRadio.isChecked()) {
                    Toast.makeText(getActivity(), "请选择一项", Toast.LENGTH_SHORT)
                            .show();
                    return;
                }
                // Local variable that shadows the reason field, so the field keeps whatever the
                // dismiss listener last stored.
                String reason = "";
                if (otherRadio.isChecked()) {
                    // Typed text is trimmed, e.g. "  late  " is sent as "late".
                    reason = reasonInput.getText().toString().trim();
                    // Blank or whitespace-only input trims to empty, so a toast asks for text and
                    // nothing is sent.
                    if (TextUtils.isEmpty(reason)) {
                        Toast.makeText(getActivity(), "请填写其他原因",
                                Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    // Through the click handlers only one fixed option is checked, so this chain
                    // selects its label; if several were checked, the earlier branch would win,
                    // e.g. duplicateOrderRadio before lateShipRadio.
                    if (duplicateOrderRadio.isChecked()) {
                        reason = "重复下单";
                    } else if (lateShipRadio.isChecked()) {
                        reason = "未按约定时间发货";
                    } else if (damagedRadio.isChecked()) {
                        reason = "商品破损";
                    } else if (qualityRadio.isChecked()) {
                        reason = "商品质量问题";
                    } else if (descMismatchRadio.isChecked()) {
                        reason = "商品描述不符";
                    } else if (infoErrorRadio.isChecked()) {
                        reason = "信息填写错误";
                    } else if (notWantToBuyRadio.isChecked()) {
                        reason = "现在不想购买";
                    } else if (wrongItemRadio.isChecked()) {
                        reason = "商品错发/漏发";
                    }
                }
                // The listener is called first and the dialog is closed only afterwards; the
                // submitted text is not written to the reason field.
                listener.onReasonSelected(reason);
                dismiss();
            }
            break;
        // Fixed-option pattern: check this radio, uncheck the other eight, show the input
        // container and hide the popup's EditText.
        case R.id.report_reason_desc_mismatch_radio:
            descMismatchRadio.setChecked(true);
            qualityRadio.setChecked(false);
            damagedRadio.setChecked(false);
            lateShipRadio.setChecked(false);
            duplicateOrderRadio.setChecked(false);
            infoErrorRadio.setChecked(false);
            notWantToBuyRadio.setChecked(false);
            wrongItemRadio.setChecked(false);
            otherRadio.setChecked(false);
            // reasonInput sits in the popup layout, so hiding it only matters if the popup is
            // shown again, and the other case makes it visible once more.
            reasonInputContainer.setVisibility(View.VISIBLE);
            reasonInput.setVisibility(View.GONE);
            break;
        // Same pattern; qualityRadio is fourth in the submit chain.
        case R.id.report_reason_quality_radio:
            descMismatchRadio.setChecked(false);
            qualityRadio.setChecked(true);
            damagedRadio.setChecked(false);
            lateShipRadio.setChecked(false);
            duplicateOrderRadio.setChecked(false);
            infoErrorRadio.setChecked(false);
            notWantToBuyRadio.setChecked(false);
            wrongItemRadio.setChecked(false);
            otherRadio.setChecked(false);
            reasonInputContainer.setVisibility(View.VISIBLE);
            reasonInput.setVisibility(View.GONE);
            break;
        // Same pattern; damagedRadio is third in the submit chain.
        case R.id.report_reason_damaged_radio:
            descMismatchRadio.setChecked(false);
            qualityRadio.setChecked(false);
            damagedRadio.setChecked(true);
            lateShipRadio.setChecked(false);
            duplicateOrderRadio.setChecked(false);
            infoErrorRadio.setChecked(false);
            notWantToBuyRadio.setChecked(false);
            wrongItemRadio.setChecked(false);
            otherRadio.setChecked(false);
            reasonInputContainer.setVisibility(View.VISIBLE);
            reasonInput.setVisibility(View.GONE);
            break;
        // Same pattern; lateShipRadio is second in the submit chain.
        case R.id.report_reason_late_ship_radio:
            descMismatchRadio.setChecked(false);
            qualityRadio.setChecked(false);
            damagedRadio.setChecked(false);
            lateShipRadio.setChecked(true);
            duplicateOrderRadio.setChecked(false);
            infoErrorRadio.setChecked(false);
            notWantToBuyRadio.setChecked(false);
            wrongItemRadio.setChecked(false);
            otherRadio.setChecked(false);
            reasonInputContainer.setVisibility(View.VISIBLE);
            reasonInput.setVisibility(View.GONE);
            break;
        // Same pattern; duplicateOrderRadio is first in the submit chain.
        case R.id.report_reason_duplicate_order_radio:
            descMismatchRadio.setChecked(false);
            qualityRadio.setChecked(false);
            damagedRadio.setChecked(false);
            lateShipRadio.setChecked(false);
            duplicateOrderRadio.setChecked(true);
            infoErrorRadio.setChecked(false);
            notWantToBuyRadio.setChecked(false);
            wrongItemRadio.setChecked(false);
            otherRadio.setChecked(false);
            reasonInputContainer.setVisibility(View.VISIBLE);
            reasonInput.setVisibility(View.GONE);
            break;
        // Same pattern; notWantToBuyRadio is seventh in the submit chain.
        case R.id.report_reason_not_want_to_buy_radio:
            descMismatchRadio.setChecked(false);
            qualityRadio.setChecked(false);
            damagedRadio.setChecked(false);
            lateShipRadio.setChecked(false);
            duplicateOrderRadio.setChecked(false);
            infoErrorRadio.setChecked(false);
            notWantToBuyRadio.setChecked(true);
            wrongItemRadio.setChecked(false);
            otherRadio.setChecked(false);
            reasonInputContainer.setVisibility(View.VISIBLE);
            reasonInput.setVisibility(View.GONE);
            break;
        // Same pattern; infoErrorRadio is sixth in the submit chain.
        case R.id.report_reason_info_error_radio:
            descMismatchRadio.setChecked(false);
            qualityRadio.setChecked(false);
            damagedRadio.setChecked(false);
            lateShipRadio.setChecked(false);
            duplicateOrderRadio.setChecked(false);
            infoErrorRadio.setChecked(true);
            notWantToBuyRadio.setChecked(false);
            wrongItemRadio.setChecked(false);
            otherRadio.setChecked(false);
            reasonInputContainer.setVisibility(View.VISIBLE);
            reasonInput.setVisibility(View.GONE);
            break;
        // Same pattern; wrongItemRadio is last in the submit chain.
        case R.id.report_reason_wrong_item_radio:
            descMismatchRadio.setChecked(false);
            qualityRadio.setChecked(false);
            damagedRadio.setChecked(false);
            lateShipRadio.setChecked(false);
            duplicateOrderRadio.setChecked(false);
            infoErrorRadio.setChecked(false);
            notWantToBuyRadio.setChecked(false);
            wrongItemRadio.setChecked(true);
            otherRadio.setChecked(false);
            reasonInputContainer.setVisibility(View.VISIBLE);
            reasonInput.setVisibility(View.GONE);
            break;
        // Checks the other option and opens the free-text popup; the reason is settled later,
        // either by the dismiss listener or by submit.
        case R.id.report_reason_other_radio:
            descMismatchRadio.setChecked(false);
            qualityRadio.setChecked(false);
            damagedRadio.setChecked(false);
            lateShipRadio.setChecked(false);
            duplicateOrderRadio.setChecked(false);
            infoErrorRadio.setChecked(false);
            notWantToBuyRadio.setChecked(false);
            wrongItemRadio.setChecked(false);
            otherRadio.setChecked(true);
            // A new PopupWindow is built on each click, each one holding the same otherInputView.
            PopupWindow window = new PopupWindow(getActivity());
            window.setContentView(otherInputView);
            // Full width and content height, so the popup spans the screen horizontally.
            window.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            window.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            // Focusable lets the EditText take keyboard input; outside touches close the popup,
            // which fires the dismiss listener.
            window.setFocusable(true);
            window.setOutsideTouchable(true);
            // On close, non-empty trimmed text is reported and the fragment dismissed, while empty
            // text unchecks otherRadio.
            window.setOnDismissListener(new ReasonDialogDismissListener(this));
            window.setAnimationStyle(R.style.ReportPopupAnimation);
            // The clicked view only supplies the window token; the popup is centred on the screen
            // and moved 10 pixels down.
            window.showAtLocation(v, Gravity.CENTER, 0, 10);
            // Undoes the GONE set by a fixed option so the input is visible in the popup.
            reasonInput.setVisibility(View.VISIBLE);
            // Focus is taken first so the keyboard request below targets this field.
            reasonInput.requestFocus();
            InputMethodManager imm = (InputMethodManager) getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_IMPLICIT is a soft request that the system may decline.
            imm.showSoftInput(reasonInput, InputMethodManager.SHOW_IMPLICIT);
            break;
        }
    }

    /**
     * Requests an untitled window, sets the background, inflates both layouts and takes
     * reasonInput from the popup layout; onViewCreated binds the rest afterwards.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Window features must be requested before the dialog's content is set, which
        // DialogFragment does after this method returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.bg_report_dialog);
        rootView = inflater.inflate(R.layout.dialog_report_reason, container);
        // Inflated without a parent because PopupWindow later takes it as content.
        otherInputView = LayoutInflater.from(getActivity()).inflate(
                R.layout.popup_report_reason_input, null);
        reasonInput = ((EditText) otherInputView.findViewById(R.id.input));

        return rootView;
    }

    /**
     * Runs on every resume, after the dialog window exists, and sets the window to four fifths of
     * the screen width.
     */
    @Override
    public void onResume() {
        super.onResume();
        final DisplayMetrics dp = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dp);
        // For example, widthPixels 1080 gives 1080*4/5 = 864; multiplying before the integer
        // division keeps the result exact where possible, and 1081 still gives 864.
        int w = dp.widthPixels * 4 / 5;
        // The current height is reused so only the width changes.
        int h = getDialog().getWindow().getAttributes().height;
        getDialog().getWindow().setLayout(w, h);
    }

    /**
     * Binds every control in the dialog layout and registers this fragment as their click
     * listener; onClick relies on these fields.
     */
    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

        // The title-bar button acts as cancel in onClick.
        Button leftTitleBtn = (Button) rootView.findViewById(R.id.left_title_btn);
        leftTitleBtn.setOnClickListener(this);

        submitButton = (Button) rootView
                .findViewById(R.id.report_reason_submit_btn);
        submitButton.setOnClickListener(this);

        // Each fixed option is bound and routed to onClick, where its case enforces single
        // selection.
        descMismatchRadio = (RadioButton) rootView
                .findViewById(R.id.report_reason_desc_mismatch_radio);
        descMismatchRadio.setOnClickListener(this);

        qualityRadio = (RadioButton) rootView
                .findViewById(R.id.report_reason_quality_radio);
        qualityRadio.setOnClickListener(this);

        damagedRadio = (RadioButton) rootView
                .findViewById(R.id.report_reason_damaged_radio);
        damagedRadio.setOnClickListener(this);

        lateShipRadio = (RadioButton) rootView
                .findViewById(R.id.report_reason_late_ship_radio);
        lateShipRadio.setOnClickListener(this);

        duplicateOrderRadio = (RadioButton) rootView
                .findViewById(R.id.report_reason_duplicate_order_radio);
        duplicateOrderRadio.setOnClickListener(this);

        notWantToBuyRadio = (RadioButton) rootView
                .findViewById(R.id.report_reason_not_want_to_buy_radio);
        notWantToBuyRadio.setOnClickListener(this);

        infoErrorRadio = (RadioButton) rootView
                .findViewById(R.id.report_reason_info_error_radio);
        infoErrorRadio.setOnClickListener(this);

        wrongItemRadio = (RadioButton) rootView
                .findViewById(R.id.report_reason_wrong_item_radio);
        wrongItemRadio.setOnClickListener(this);

        // Not routed to onClick; only the fixed-option cases change its visibility.
        reasonInputContainer = (LinearLayout) rootView
                .findViewById(R.id.report_reason_input_container);
        hintText = (TextView) rootView
                .findViewById(R.id.report_reason_input_hint);

        // Bound last; its click opens the free-text popup.
        otherRadio = (RadioButton) rootView
                .findViewById(R.id.report_reason_other_radio);
        otherRadio.setOnClickListener(this);
    }
}
