/*
 * Builds one full-screen page for each image in the activity's image list and shows the local file
 * through the activity's image loader. An uploaded image also gets a category radio group, checked
 * from its classify value, and a description field once a category is set. An image that is not
 * uploaded hides both controls. Each page is its own view object, so the container adds and
 * removes it directly and each new page gets a fresh text watcher for its position.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.uploadimage.AddPictureInfoActivity;

public class AddPictureInfoPagerAdapter extends PagerAdapter {
    /**
     * Owner of the image list and of the loader and display options; the page count is read from
     * it on every call.
     */
    final AddPictureInfoActivity activity;

    public AddPictureInfoPagerAdapter(AddPictureInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the same inflated view that instantiateItem returned.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // This is read live, so the adapter must be told through notifyDataSetChanged when the
        // list changes size.
        return activity.images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The layout is inflated without a parent; the match_parent sizing is applied later by
        // addView.
        View view = View.inflate(container.getContext(), R.layout.uploadimage_addpictureinfo_pagerview, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.pageViewImg);
        String imageURL = "file://" + activity.images.get(position).getImageSrc();
        AddPictureInfoActivity.getImageLoader(activity).displayImage(imageURL, imageView, AddPictureInfoActivity.getDisplayOptions(activity));

        RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.select_type);
        EditText photoInfo = (EditText) view.findViewById(R.id.photoInfo);

        if (activity.images.get(position).isUploadSuccess()) {
            radioGroup.setVisibility(View.VISIBLE);
            // Classify values from 1 upward map to radio children 0, 1 and so on; classify 0 gives
            // index -1, for which getChildAt returns null.
            View checkedType = radioGroup.getChildAt(activity.images.get(position).getClassify() - 1);
            // With no matching child, check(-1) clears any checked button instead of selecting
            // one.
            radioGroup.check(checkedType != null ? checkedType.getId() : -1);
            // The description field appears only after a category has been chosen on an uploaded
            // image.
            if (activity.images.get(position).getClassify() != 0) {
                photoInfo.setVisibility(View.VISIBLE);
            } else {
                photoInfo.setVisibility(View.GONE);
            }
        } else {
            // The category and description controls stay hidden until the image has uploaded.
            radioGroup.setVisibility(View.GONE);
            photoInfo.setVisibility(View.GONE);
        }

        // The watcher keeps this page's position so edits can be tied to the right image.
        photoInfo.addTextChangedListener(new PictureInfoTextWatcher(this, position));
        // The page must be attached here because destroyItem removes it from this same container.
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so plain reference equality
        // identifies it.
        return view == object;
    }
}
