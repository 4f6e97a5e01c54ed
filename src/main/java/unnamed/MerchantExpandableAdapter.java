/*
 * Drives an expandable merchant list of fixed shape: ten groups of three children each, built from
 * layouts without binding any merchant data. The first two children of each group use an item
 * layout and the third a load layout. Child types keep the two apart, so recycling never mixes
 * them. Each group expands itself when its header view is built.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.entry.MerchantTwo;

import java.util.ArrayList;

public class MerchantExpandableAdapter extends BaseExpandableListAdapter {

	/**
	 * Child type ids. They must stay between 0 and getChildTypeCount()-1.
	 */
	private final int typeNormal = 0;
	private final int typeSpecial = 1;
	
	ArrayList<MerchantTwo> merchants;
	
	ImageLoader imageLoader;
	DisplayImageOptions displayOptions;

	public MerchantExpandableAdapter(ArrayList<MerchantTwo> merchants) {
		this.merchants = merchants;
		this.imageLoader = ImageLoader.getInstance();
		this.displayOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.default_image)
			.showImageForEmptyUri(R.drawable.default_image).showImageOnFail(R.drawable.default_image).cacheInMemory(true)
			.cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	@Override
	public Object getChild(int arg0, int arg1) {
		return null;
	}

	@Override
	public long getChildId(int arg0, int arg1) {
		return 0;
	}
	
	@Override
	public int getChildType(int groupPosition, int childPosition) {
		// Children 0 and 1 get the normal type, and any other index gets the special one. With
		// three children, only the last child is special.
		return childPosition>=0&&childPosition<2?typeNormal:typeSpecial;
	}
	
	@Override
	public int getChildTypeCount() {
		return 2;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean arg2, View convertView, ViewGroup parent) {
		MerchantChildViewHolder vHolder;
		switch (getChildType(groupPosition,childPosition)) {
		// Normal rows reuse the recycled view and its holder. The holder's fields are not filled
		// here.
		case typeNormal:{
			if(convertView==null){
				convertView = View.inflate(parent.getContext(), R.layout.merchant_merchant_item, null);
				vHolder = new MerchantChildViewHolder(this);
				convertView.setTag(vHolder);
			}else{
				vHolder = (MerchantChildViewHolder) convertView.getTag();
			}
		}
			break;
		case typeSpecial:
			// The special row is inflated anew every time and has no tag.
			convertView = View.inflate(parent.getContext(),R.layout.merchant_merchant_load, null);
			break;
		}
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// A constant count that does not depend on merchants.
		return 3;
	}

	@Override
	public Object getGroup(int arg0) {
		return null;
	}

	@Override
	public int getGroupCount() {
		return 10;
	}

	@Override
	public long getGroupId(int arg0) {
		return 0;
	}

	@Override
	public View getGroupView(int groupPosition, boolean arg1, View convertView,
			ViewGroup parent) {
		ExpandableListView mListView = (ExpandableListView) parent;
		// Calling expandGroup here opens every group as it is drawn. The cast requires the parent
		// to be an ExpandableListView.
		mListView.expandGroup(groupPosition);
		MerchantGroupViewHolder vHolder;
		if(convertView==null){
			vHolder = new MerchantGroupViewHolder(this);			
			convertView = View.inflate(parent.getContext(), R.layout.merchant_merchant_title, null);
			convertView.setTag(vHolder);
		}else{
			vHolder = (MerchantGroupViewHolder) convertView.getTag();
		}
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int arg0, int arg1) {
		return true;
	}

}
