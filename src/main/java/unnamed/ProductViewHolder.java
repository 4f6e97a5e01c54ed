/*
 * Caches the views of one product row for binding through getters; setters let callers swap in
 * different views after construction.
 */
package unnamed;

import com.priritec.qunongzhuang.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ProductViewHolder extends RecyclerViewHolder {
    
    TextView headerView;
    
    ImageView thumbnail;
    
    TextView nameView;
    
    TextView priceView;
    
    TextView detailView;

    TextView countView;
    
    
    /**
     * Each lookup happens once here; an id missing from the inflated layout leaves that field
     * null, since findViewById returns null.
     */
    public ProductViewHolder(View itemView) {
        super(itemView);        
        thumbnail = (ImageView)itemView.findViewById(R.id.product_image);
        nameView = (TextView)itemView.findViewById(R.id.product_name);
        priceView = (TextView)itemView.findViewById(R.id.product_price);
        detailView = (TextView)itemView.findViewById(R.id.product_text_one);
        // The sold count is read from the sold_count id, the same id DetailViewHolder uses for its
        // price view.
        countView = (TextView)itemView.findViewById(R.id.sold_count);
    }
    
    public TextView getDetailView() {
        return detailView;
    }
    
    public TextView getNameView() {
        return nameView;
    }
    
    public TextView getPriceView() {
        return priceView;
    }

    /**
     * Setters replace only the cached reference; the row's layout still holds the view found in
     * the constructor.
     */
    public void setThumbnail(ImageView thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setCountView(TextView countView) {
        this.countView = countView;
    }

    public void setDetailView(TextView detailView) {
        this.detailView = detailView;
    }

    public void setNameView(TextView nameView) {
        this.nameView = nameView;
    }

    public void setPriceView(TextView priceView) {
        this.priceView = priceView;
    }

    public ImageView getThumbnail() {
        return thumbnail;
    }

    public TextView getCountView() {
        return countView;
    }
    
}
