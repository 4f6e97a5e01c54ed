/*
 * Caches the views of one detail row, looking each up once in the constructor so binding code
 * reads them through getters instead of calling findViewById again.
 */
package unnamed;

import com.priritec.qunongzhuang.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class DetailViewHolder extends RecyclerViewHolder {

    private TextView titleView;
    
    private TextView priceView;
    
    private TextView statusView;
    
    private TextView subtitleView;
    
    private ImageView thumbnail;
    
    private View itemView;

    public DetailViewHolder(View itemView) {
        super(itemView);
        thumbnail = (ImageView)itemView.findViewById(R.id.smallpic);
        titleView = (TextView)itemView.findViewById(R.id.detail_title);
        // The price getter returns the view found under the sold_count id.
        priceView = (TextView)itemView.findViewById(R.id.sold_count);
        subtitleView = (TextView)itemView.findViewById(R.id.detail_subtitle);
        statusView = (TextView)itemView.findViewById(R.id.order_status);
        // The row root is kept so callers can reach the whole row, not only its child views.
        this.itemView = itemView;
    }
    
    public TextView getTitleView() {
        return titleView;
    }

    public TextView getPriceView() {
        return priceView;
    }

    public TextView getStatusView() {
        return statusView;
    }

    public TextView getSubtitleView() {
        return subtitleView;
    }

    public View getItemView() {
        return itemView;
    }

    public ImageView getThumbnail() {
        return thumbnail;
    }
}
