/*
 * A 100dp-high banner showing either one still image or an auto-scrolling pager of images, with a
 * close button on top. Each child carries an Integer tag (pager 0, close 1, single image 2) that
 * onClick and onMeasure switch on. setAdImageRescore picks which image view stays visible, and
 * clicks reach an OnItemActionListener as a selected index or a dismissal.
 */
package com.priritec.qunongzhuang.customer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.priritec.qunongzhuang.R;

import java.util.ArrayList;

import unnamed.AdImageAdapter;
import unnamed.DensityUtil;
import unnamed.OnItemActionListener;

public class ADView extends ViewGroup implements View.OnClickListener {

    private AutoScrollViewPager adPager;
    private ImageView singleAdImage;
    private ImageView closeButton;
    private int adCount;
    private OnItemActionListener clickListener;


    public ADView(Context context) {
        this(context, null);
    }

    public ADView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ADView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        adPager = new AutoScrollViewPager(context);
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        adPager.setOnClickListener(this);
        adPager.setLayoutParams(layoutParams);
        adPager.setTag(0);

        singleAdImage = new ImageView(context);
        LayoutParams imgParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
        );
        singleAdImage.setLayoutParams(imgParams);
        singleAdImage.setTag(2);
        singleAdImage.setOnClickListener(this);

        closeButton = new ImageView(context);
        closeButton.setImageResource(R.mipmap.close);
        LayoutParams closeParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        );
        closeButton.setLayoutParams(closeParams);
        closeButton.setTag(1);
        closeButton.setOnClickListener(this);

        // Add order sets drawing order: the single image at the bottom, the pager over it, and the
        // close button on top so it stays tappable.
        addView(singleAdImage);
        addView(adPager);
        addView(closeButton);
        // AbsListView.LayoutParams let the banner be placed straight into a list, at full width
        // and a fixed 100dp height.
        setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT,
                DensityUtil.dip2px(context, 100))
        );
    }

    @Override
    public void onClick(View v) {
        // A click on the pager reports the page being shown, while the single image always reports
        // index 0.
        if ((Integer) v.getTag() == 0) {
            if (clickListener != null) {
                clickListener.onSelect(adPager.getCurrentItem());
            }
        }
        if ((Integer) v.getTag() == 1) {
            if (clickListener != null) {
                clickListener.onDismiss();
            }
            // Scrolling stops and the whole banner hides even when no listener is set.
            adPager.stopAutoScroll();
            this.setVisibility(GONE);
        }
        if ((Integer) v.getTag() == 2) {
            if (clickListener != null) {
                clickListener.onSelect(0);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The single image fills this view, the pager keeps its own measured size, and the close
        // button sits 20px in from the right edge, centred vertically: for a 1080x300 view and a
        // 60x60 button it spans x 1000..1060, y 120..180.
        singleAdImage.layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
        adPager.layout(0, 0, adPager.getMeasuredWidth(), adPager.getMeasuredHeight());
        closeButton.layout(getMeasuredWidth() - closeButton.getMeasuredWidth() - 20, (getMeasuredHeight() - closeButton.getMeasuredHeight()) / 2,
                getMeasuredWidth() - 20, (getMeasuredHeight() - closeButton.getMeasuredHeight()) / 2 + closeButton.getMeasuredHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < getChildCount(); ++i) {
            View child = getChildAt(i);
            if ((Integer) child.getTag() == 1) {
                // A spec of 0 is UNSPECIFIED with size 0, so the close button takes its natural
                // image size; the other children get the full screen width exactly.
                child.measure(0, 0);
                continue;
            }
            int width = MeasureSpec.makeMeasureSpec(getResources().getDisplayMetrics().widthPixels, MeasureSpec.EXACTLY);
            // The height comes from the spec given to this view, because super.onMeasure runs
            // after the loop.
            int height = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.EXACTLY);
            child.measure(width, height);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * More than one drawable turns on the auto-scrolling pager and hides the single image;
     * otherwise the pager is hidden and the first drawable is shown, so the list needs at least
     * one entry.
     */
    public void setAdImageRescore(ArrayList<Integer> drawables) {
        adCount = drawables.size();
        if (adCount > 1) {
            AdImageAdapter adapter = new AdImageAdapter(drawables);
            adPager.setAdapter(adapter);
            adPager.startAutoScroll();
            singleAdImage.setVisibility(GONE);
        } else {
            Log.i(this.getClass().getSimpleName(), "add rescore");
            adPager.setVisibility(GONE);
            singleAdImage.setImageResource(drawables.get(0));
            postInvalidate();
        }

    }

    public void setmListener(OnItemActionListener mListener) {
        this.clickListener = mListener;
    }
}
