/*
 * Grid adapter for the evaluation screen's photo slots, backed by the activity's pictures list.
 * Picked pictures fill the first slots and the rest are placeholders that open the photo picker.
 * Each picked slot loads its local file through the activity's image loader and shows a delete
 * icon and a classify label. It can also run a ProgressRingTask that drives the slot's ring
 * progress bar.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.customer.CircleRingProgressBar;
import com.priritec.qunongzhuang.customer.SquareImage;
import com.priritec.qunongzhuang.navigation.user.EvaluateActivity;

public class EvaluateImageAdapter extends BaseAdapter {
    final EvaluateActivity activity;

    public EvaluateImageAdapter(EvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        int ret = 0;
        // Slots grow in steps of three: 0–2 pictures give 3 slots, 3–5 give 6, and 6 or more give
        // 9. For example, 4 pictures yield 6 slots, 2 of them placeholders.
        if (activity.pictures.size() >= 0 && activity.pictures.size() < 3) {
            ret = 3;
        } else if (activity.pictures.size() >= 3 && activity.pictures.size() < 6) {
            ret = 6;
        } else if (activity.pictures.size() >= 6) {
            ret = 9;
        }
        return ret;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        EvaluateImageViewHolder vh;
        if (null == convertView) {
            convertView = View.inflate(parent.getContext(), R.layout.list_item_image, null);

            vh = new EvaluateImageViewHolder(activity);
            vh.imageView = (SquareImage) convertView.findViewById(R.id.list_item_image);
            vh.deleteIcon = (ImageView) convertView.findViewById(R.id.img_delete);
            vh.classifyLabel = (TextView) convertView.findViewById(R.id.text_classify);
            vh.progressBar = (CircleRingProgressBar) convertView.findViewById(R.id.upload_progressbar);
            convertView.setTag(vh);
        } else {
            vh = (EvaluateImageViewHolder) convertView.getTag();
        }

        if (position < activity.pictures.size()) {
            if (!TextUtils.isEmpty(activity.pictures.get(position).getImageSrc())) {
                if (!TextUtils.isEmpty(activity.pictures.get(position).getImageSrc())) {
                    String imageUrl = "file://" + activity.pictures.get(position).getImageSrc();
                    activity.imageLoder.displayImage(imageUrl, vh.imageView, activity.imageOptions);

                }
                vh.classifyLabel.setVisibility(View.VISIBLE);
                vh.classifyLabel.setText(activity.pictures.get(position).getClassifyText());
            }
            vh.deleteIcon.setVisibility(TextUtils.isEmpty(activity.pictures.get(position).getImageSrc()) ? View.GONE : View.VISIBLE);
            vh.deleteIcon.setOnClickListener(new DeleteImageClickListener(this, position));
            // The ring is hidden by default and shown below only while a progress run is still
            // incomplete.
            vh.progressBar.setVisibility(View.GONE);
            vh.progressBar.setProgressListener(new ProgressChangeListener(this, position));
            if (activity.pictures.get(position).isRunProgress()) {
                Log.i(getClass().getSimpleName(), "nut null" + activity.pictures.size());
                // A task is started at most once per picture and stored on it; later binds reuse
                // it, because getView runs again on every redraw.
                if (activity.pictures.get(position).getTask() == null) {
                    activity.pictures.get(position).setTask(new ProgressRingTask(vh.progressBar));
                    activity.pictures.get(position).getTask().execute(new String[0]);
                }
                // Once the ring reports completion, the run flag is cleared so later binds keep
                // the ring hidden.
                if (vh.progressBar.isCompleted()) {
                    activity.pictures.get(position).setIsRunProgress(false);
                } else {
                    vh.progressBar.setVisibility(View.VISIBLE);
                }
            }
        } else {
            //没有被选择的图片做占位处理并且不显示多余的控件
            vh.deleteIcon.setVisibility(View.GONE);
            vh.progressBar.setVisibility(View.GONE);
            vh.classifyLabel.setVisibility(View.GONE);
            // Placeholders use bg_pick1 for slot 0, bg_pick3 for slot 8 and bg_pick2 for every
            // other slot.
            switch (position) {
                case 0:
                    vh.imageView.setImageResource(R.drawable.bg_pick1);
                    break;
                case 8:
                    vh.imageView.setImageResource(R.drawable.bg_pick3);
                    break;
                default:
                    vh.imageView.setImageResource(R.drawable.bg_pick2);
                    break;
            }
        }
        // Every slot, picked or placeholder, gets a click listener, and EvaluateImageClickListener
        // decides by position what a tap does.
        vh.imageView.setOnClickListener(new EvaluateImageClickListener(this, position));

        return convertView;
    }
}
