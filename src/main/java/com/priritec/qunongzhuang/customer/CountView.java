/*
 * Quantity stepper built from an inflated layout with minus and plus buttons around a numeric text
 * field. The field's text is the single path for changes: the buttons and setCount only rewrite
 * the text, and the TextWatcher callback parses it, checks it against minCount and maxCount,
 * updates the buttons' enabled state, stores the count and notifies the listener. Values above the
 * maximum bring up a toast and are replaced by the last accepted count.
 */
package com.priritec.qunongzhuang.customer;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.priritec.qunongzhuang.R;

import unnamed.OnPositionListener;
import unnamed.TextSpanUtils;

public class CountView extends LinearLayout implements TextWatcher, View.OnClickListener {


    private static final int DEFAULT_COUNT = 1;
    /**
     * Changed only through setCanBeZero, which also moves minCount between 0 and 1.
     */
    boolean canBeZero;
    int count;
    ImageButton decreaseButton;
    EditText countInput;

    ImageButton increaseButton;
    private OnPositionListener listener;
    int maxCount = 500;
    int minCount = 0;

    /**
     * Index passed to the listener's onRangeChanged; -1 means none was set and that call is
     * skipped.
     */
    int position = -1;

    public CountView(Context context) {
        this(context, null);
    }

    public CountView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        View root = inflate(context, R.layout.count_view_template, null);
        addView(root);
        decreaseButton = (ImageButton) root.findViewById(R.id.decrease);
        increaseButton = (ImageButton) root.findViewById(R.id.increase);
        countInput = (EditText) root.findViewById(R.id.countinput);
        count = DEFAULT_COUNT;
        // The text is set before the watcher is attached, so the initial 1 never reaches
        // onTextChanged or the listener.
        countInput.setText(count + "");
        countInput.addTextChangedListener(this);
        decreaseButton.setEnabled(false);
        decreaseButton.setOnClickListener(this);
        increaseButton.setOnClickListener(this);
        countInput.setCursorVisible(false);
    }

    public boolean isCanBeZero() {
        return canBeZero;
    }


    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public int getCount() {
        return count;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public int getMinCount() {
        return minCount;
    }

    public int getPosition() {
        return position;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.decrease:
                count--;
                // The field is rewritten only when the new count is within bounds; that rewrite
                // runs onTextChanged, which adjusts the buttons and notifies the listener.
                if (count < minCount) ; else {
                    countInput.setText(count + "");
                }
                break;
            case R.id.increase:
                count++;
                if (count > maxCount) ; else {
                    countInput.setText(count + "");
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View child = getChildAt(0);
        // Takes the inflated child's size, e.g. a 120 × 40 template makes this view 120 × 40
        // whatever the parent offers.
        setMeasuredDimension(child.getMeasuredWidth(), child.getMeasuredHeight());
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Clearing the field resets it to minCount; the setText call re-enters this method with
        // non-empty text, which then takes the parse branch.
        if (TextUtils.isEmpty(s)) {
            this.count = minCount;
            countInput.setText(this.count + "");
        } else {
            int c = new Integer(s.toString());
            // Accepted values set the buttons at the ends: at c == minCount minus is disabled, at
            // c == maxCount plus is disabled.
            if (c >= minCount && c <= maxCount) {
                decreaseButton.setEnabled(c > minCount);
                increaseButton.setEnabled(c < maxCount);
                this.count = c;
                if (listener != null) {
                    listener.onPositionChanged(this.count);
                    // onPositionChanged receives the count alone; onRangeChanged also carries the
                    // row position once setPosition has supplied one.
                    if (position != -1) {
                        listener.onRangeChanged(this.count, position);
                    }
                }
            } else if (c >= minCount && c > maxCount) {
                Toast.makeText(
                        getContext(),
                        TextSpanUtils.applyColorToPlaceholder(getResources().getString(R.string.limit_info), maxCount + "",
                                0), Toast.LENGTH_SHORT).show();
                countInput.setText(this.count + "");
                // Puts the cursor after the restored digits.
                countInput.setSelection(countInput.getText().length());
            }
        }

    }


    public void setCanBeZero(boolean canBeZero) {
        this.canBeZero = canBeZero;
        if (canBeZero) {
            minCount = 0;
        } else {
            minCount = 1;
        }
    }

    public void setCount(int count) {
        // Not range-checked here. onTextChanged accepts the value only if it is within the bounds,
        // and restores the last accepted count above maxCount.
        countInput.setText(count + "");
    }

    public void setListener(OnPositionListener listener) {
        this.listener = listener;
    }

    public void setMaxCount(int maxCount) {
        // New bounds are not applied to the current count; they take effect on the next text
        // change.
        this.maxCount = maxCount;
    }

    public void setMinCount(int minCount) {
        this.minCount = minCount;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
