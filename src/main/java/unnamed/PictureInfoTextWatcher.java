/*
 * After every edit, copies the field's full text into the describe of adapter.activity.images at
 * this watcher's position; the other two callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the description typed on one pager page in that page's image.
 */
public class PictureInfoTextWatcher implements TextWatcher {
    final AddPictureInfoPagerAdapter adapter;
    final int position;

    public PictureInfoTextWatcher(AddPictureInfoPagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // position is fixed at construction, so it must still match the same image in images.
        adapter.activity.images.get(position).setDescribe(s.toString());
    }
}
