/*
 * Lists group-buy entries in a RecyclerView using the same product item layout and
 * ProductViewHolder as the hotel list. setGrouponList swaps in a list and refreshes. Each bind
 * fills image, name, sold count and brief, builds a styled price line, and attaches a
 * GrouponClickListener keyed by position. The context from the constructor is used only to resolve
 * the price color.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.entry.StoreDetailGrouponEntry;

import java.util.ArrayList;

public class GrouponAdapter extends BaseRecyclerAdapter {
	Context context;
	ArrayList<StoreDetailGrouponEntry> grouponList;

	public GrouponAdapter(Activity context) {
		this.context = context;
	}

	@Override
	public int getItemCount() {
		if (grouponList != null && grouponList.size() > 0) {
			return grouponList.size();
		}
		return 0;
	}

	@Override
	public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createGrouponHolder(parent, viewType);
	}


	@Override
	public void onBindViewHolder(RecyclerViewHolder holder, int position) {
		bindGroupon((ProductViewHolder) holder, position);
	}

	public void bindGroupon(ProductViewHolder holder, int position) {
		ImageLoader.getInstance().displayImage(grouponList.get(position).getImg(), holder.getThumbnail());
		holder.getNameView().setText(grouponList.get(position).getName());
		holder.getPriceView().setText(holder.itemView.getContext().getString(R.string.saled, grouponList.get(position).getBuy_count()));
		holder.getCountView().setText(grouponList.get(position).getBrief());
		// An origin price of zero means there is no price to show, so the detail line is cleared;
		// clearing it also removes text left by an earlier entry when the holder is reused.
		if (grouponList.get(position).getOrigin_price() != 0) {
			SpannableString text = TextSpanUtils.applyHighlight("" + grouponList.get(position).getCurrent_price(), 1.3f);
			text = TextSpanUtils.applyColorSpan(text, context.getResources().getColor(R.color.price_color));
			// setText starts the line with the styled current price and the appends add to it; for
			// current 58 and origin 88 it reads "58元  88元" with 88 struck through.
			holder.getDetailView().setText(text);

			holder.getDetailView().append("元  ");
			SpannableString oriPrice = TextSpanUtils.strikethroughText("" + grouponList.get(position).getOrigin_price());
			holder.getDetailView().append(oriPrice);
			holder.getDetailView().append("元");
		} else {
			holder.getDetailView().setText("");
		}

		holder.itemView.setOnClickListener(new GrouponClickListener(this, position));
	}

	public void setGrouponList(ArrayList<StoreDetailGrouponEntry> grouponList) {
		this.grouponList = grouponList;
		notifyDataSetChanged();
	}

	public ProductViewHolder createGrouponHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		View view = inflater.inflate(R.layout.scenic_product_item, parent, false);
		return new ProductViewHolder(view);
	}

	public ArrayList<StoreDetailGrouponEntry> getGrouponList() {
		return grouponList;
	}

	public void clearGroupons() {
		if (grouponList != null) {
			grouponList.clear();
		}
	}
}
