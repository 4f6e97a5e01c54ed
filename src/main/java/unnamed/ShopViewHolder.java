/*
 * Caches a shop row's views and, once at construction, sets the tag layout's spacing and resizes
 * the photo to a height derived from screen width.
 */
package unnamed;

import com.priritec.qunongzhuang.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.priritec.qunongzhuang.customer.AutoChangeLineLayout;

public class ShopViewHolder extends RecyclerViewHolder{

    TextView titleView;

    TextView descView;

    ImageView photoView;
    
    AutoChangeLineLayout tagLayout;

    RatingBar ratingBar;
    

    public ShopViewHolder(View itemView) {
        super(itemView);
        titleView = (TextView)itemView.findViewById(R.id.shop_name);
        descView = (TextView)itemView.findViewById(R.id.shop_address);
        photoView = (ImageView)itemView.findViewById(R.id.photo_view) ;
        tagLayout = (AutoChangeLineLayout)itemView.findViewById(R.id.tag_layout);
        ratingBar = (RatingBar)itemView.findViewById(R.id.rating_bar_small);
        tagLayout.setmHorizontalSpacing(10);
        tagLayout.setmVerticalSpacing(10);
        // Height is 30.5% of the screen width less padding on both sides; multiplying before
        // dividing keeps integer math from truncating the ratio to zero. Example: 1080 pixels wide
        // with 30-pixel padding gives (1080 - 60) * 305 / 1000 = 311.
        int imageHeight = (ScreenUtils.getScreenWidth(itemView.getContext())-itemView.getResources().getDimensionPixelSize(R.dimen.normal_padding_large)*2)*305/1000;
        // The cast needs the photo view's parent to be a LinearLayout; other parents give other
        // LayoutParams types and a ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) photoView.getLayoutParams();
        layoutParams.height = imageHeight;
        photoView.setLayoutParams(layoutParams);
    }


    public ImageView getPhotoView() {
        return photoView;
    }

    public AutoChangeLineLayout getTagLayout() {
        return tagLayout;
    }

    public RatingBar getRatingBar() {
        return ratingBar;
    }

    /**
     * Setters only swap the cached reference; the height set above stays on the original photo
     * view.
     */
    public void setPhotoView(ImageView photoView) {
        this.photoView = photoView;
    }

    public void setTitleView(TextView titleView) {
        this.titleView = titleView;
    }

    public void setTagLayout(AutoChangeLineLayout tagLayout) {
        this.tagLayout = tagLayout;
    }

    public void setDescView(TextView descView) {
        this.descView = descView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getDescView() {
        return descView;
    }
    

 
}
