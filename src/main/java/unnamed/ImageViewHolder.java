/*
 * Caches a photo cell's square image, delete button and ring progress bar, which ImagePagerAdapter
 * shows, hides and hands to progress tasks per position.
 */
package unnamed;

import com.priritec.qunongzhuang.R;
import android.view.View;
import android.widget.ImageView;

import com.priritec.qunongzhuang.customer.CircleRingProgressBar;
import com.priritec.qunongzhuang.customer.SquareImage;

class ImageViewHolder extends RecyclerViewHolder{
    
    SquareImage image;
    
    ImageView deleteButton;

    CircleRingProgressBar progressBar;
    
    public ImageViewHolder(View itemView) {
        super(itemView);
        image = (SquareImage) itemView.findViewById(R.id.pubImage);

        deleteButton = (ImageView) itemView.findViewById(R.id.pubDelete);
        progressBar = (CircleRingProgressBar) itemView.findViewById(R.id.progressBar);
    }
}
