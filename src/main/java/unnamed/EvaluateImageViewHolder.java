/*
 * Caches the image, delete icon, upload ring and label views of one evaluation grid cell, so
 * EvaluateImageAdapter can rebind recycled cells without looking them up again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.priritec.qunongzhuang.customer.CircleRingProgressBar;
import com.priritec.qunongzhuang.customer.SquareImage;
import com.priritec.qunongzhuang.navigation.user.EvaluateActivity;

public class EvaluateImageViewHolder {

    SquareImage imageView;
    ImageView deleteIcon;
    CircleRingProgressBar progressBar;
    TextView classifyLabel;

    final EvaluateActivity activity;

    EvaluateImageViewHolder(EvaluateActivity activity) {
        this.activity = activity;
    }


}
