/*
 * Dialog for picking up to two product attributes and a quantity, then confirming. The caller sets
 * the entity, count range and listener before showing it. onViewCreated builds the list through
 * AttrAdapter, applies the range to the counter and sets the confirm button's enabled state.
 * Option taps write selected ids into the shared entity and call updateConfirmEnabled. Confirm
 * hands the ids and count to the listener, and confirm, cancel and outside cancellation all zero
 * the selections.
 */
package unnamed;

import com.priritec.qunongzhuang.R;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.priritec.qunongzhuang.customer.CountView;
import com.priritec.qunongzhuang.entry.newEntry.ManorProductDetailEntry$AttrEntity;

public class AttrSelectDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Package-visible: AttrAdapter and the click listeners read the groups and write selections
     * straight into it.
     */
    ManorProductDetailEntry$AttrEntity attrEntity;
    private CountView countView;
    private TextView rangeText;
    private AttrAdapter adapter;
    /**
     * Both zero means no range was set; updateCountRange decides how each combination is applied.
     */
    private int minCount, maxCount;
    private Button confirmButton;
    private AttrSelectListener listener;

    private int[] attrSelection;

    public ManorProductDetailEntry$AttrEntity getAttrEntity() {
        return attrEntity;
    }

    public void setCountRange(int min, int max) {
        this.minCount = min;
        this.maxCount = max;
    }

    public void setListener(AttrSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Must run before the view is created, because onViewCreated and the adapter dereference
     * attrEntity. It also sizes attrSelection to the number of groups that are both flagged and
     * non-empty, from 0 to 2.
     */
    public void setAttrEntity(ManorProductDetailEntry$AttrEntity attrEntity) {
        this.attrEntity = attrEntity;
        int selectionCount = attrEntity.getHas_attr_1() == 1 &&  attrEntity.getAttr_1() != null && attrEntity.getAttr_1().size() > 0 ?  1 : 0;
        selectionCount += attrEntity.getHas_attr_2() == 1 &&  attrEntity.getAttr_2() != null && attrEntity.getAttr_2().size() > 0 ? 1 : 0;
        attrSelection = new int[selectionCount];
    }

    /**
     * A back press or a touch outside counts as cancel and also clears the selections.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        resetSelection();
        super.onCancel(dialog);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.confirm:
                // The ids are read before resetSelection zeroes them. A null listener only skips
                // the report; the dialog still closes.
                if ( listener != null){
                    listener.onAttrSelected(attrEntity.getSelected_attr_1(), attrEntity.getSelected_attr_2(), countView.getCount());
                }
                resetSelection();
                AttrSelectDialog.this.dismiss();
                break;
            case R.id.cancel:
                resetSelection();
                AttrSelectDialog.this.dismiss();
                break;
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this runs here rather than
        // in onViewCreated.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.shape_fillet_organe_not_line);
        return inflater.inflate(R.layout.select_attribute_window,container,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        confirmButton = (Button) view.findViewById(R.id.confirm);
        confirmButton.setOnClickListener(this);
        view.findViewById(R.id.cancel).setOnClickListener(this);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.attr_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new AttrAdapter(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        countView = (CountView) view.findViewById(R.id.count_control);
        rangeText = (TextView) view.findViewById(R.id.range);

        // Both calls need countView, rangeText and confirmButton bound above, and updateCountRange
        // may dismiss the dialog on bad data.
        updateCountRange();
        updateConfirmEnabled();

        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new RecycleHeightLogger(this, recyclerView));
    }

    private void updateCountRange() {
        // Examples as min/max: 0/0 hides the label and starts at 1; 0/20 allows 1 to 20; 600/0
        // raises the max to 1100; 5/5 or 9/3 shows a data error and dismisses.
        if (minCount == 0 && maxCount == 0) {
            rangeText.setVisibility(View.INVISIBLE);
            countView.setMinCount(1);
            countView.setCount(1);
        } else if (minCount == 0 && maxCount > 0) {
            countView.setMinCount(1);
            countView.setMaxCount(maxCount);
            countView.setCount(1);
            rangeText.setText(getString(R.string.max_count_range, maxCount));
        } else if (minCount > 0 && maxCount == 0) {
            countView.setMinCount(minCount);
            // Below 500, the counter's existing max is kept and only shown in the label. From 500
            // up, the max becomes min plus 500.
            if (minCount < 500) {
                rangeText.setText(getString(R.string.min_count_range, minCount) + getString(R.string.max_count_range, countView.getMaxCount()));
            } else {
                maxCount = minCount + 500;
                countView.setMaxCount(maxCount);
                rangeText.setText(getString(R.string.min_count_range, minCount) + getString(R.string.max_count_range, maxCount));
            }
            countView.setCount(minCount);
        } else {
            if (minCount < maxCount) {
                countView.setMinCount(minCount);
                countView.setMaxCount(maxCount);
                countView.setCount(minCount);
                rangeText.setText(getString(R.string.min_count_range, minCount) + getString(R.string.max_count_range, maxCount));
            }else {
                Toast.makeText(getActivity().getApplicationContext(),R.string.data_error,Toast.LENGTH_SHORT).show();
                AttrSelectDialog.this.dismiss();
            }
        }
    }

    /**
     * Zero is the "nothing chosen" id that updateConfirmEnabled checks for, and the rebind clears
     * the checkboxes. It uses adapter, so it assumes the view was created.
     */
    private void resetSelection() {
        attrEntity.setSelected_attr_1(0);
        attrEntity.setSelected_attr_2(0);
        adapter.notifyDataSetChanged();
    }

    /**
     * Confirm stays disabled until every group whose flag is 1 and whose list is non-empty has a
     * non-zero selection. When no group counts, confirm is always enabled.
     */
    final void updateConfirmEnabled() {
        boolean has1 = attrEntity.getHas_attr_1() == 1 && attrEntity.getAttr_1() != null && attrEntity.getAttr_1().size() > 0;
        boolean has2 = attrEntity.getHas_attr_2() == 1 && attrEntity.getAttr_2() != null && attrEntity.getAttr_2().size() > 0;
        if (has1 && has2) {
            // Example: selections 7 and 0 disable confirm, while 7 and 3 enable it.
            confirmButton.setEnabled(attrEntity.getSelected_attr_1() == 0 || attrEntity.getSelected_attr_2() == 0 ? false : true);
        } else if (has1 && !has2) {
            confirmButton.setEnabled(attrEntity.getSelected_attr_1() == 0 ? false : true);
        } else if (!has1 && has2) {
            confirmButton.setEnabled(attrEntity.getSelected_attr_2() == 0 ? false : true);
        } else {
            confirmButton.setEnabled(true);
        }
    }
}
