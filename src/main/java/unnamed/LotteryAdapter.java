/*
 * Binds the activity's lottery entries to rows showing an image, title, creation time and serial
 * number. Row views are inflated once and cached in a LotteryViewHolder held as the view tag, and
 * images are fetched through the shared Universal Image Loader instance with one set of display
 * options.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.entry.LotteryEntry;
import com.priritec.qunongzhuang.navigation.user.MyLotteryActivity;

public class LotteryAdapter extends BaseAdapter {

	final MyLotteryActivity activity;
	
	// 图片加载器单例
	private ImageLoader imageLoader = ImageLoader.getInstance();
	// 图片显示配置
	private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.tuangou_2)
			.showImageForEmptyUri(R.drawable.tuangou_2)
			.showImageOnFail(R.drawable.tuangou_2)
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.considerExifParams(true)
			.bitmapConfig(Bitmap.Config.RGB_565)// 使用RGB_565解码，比ARGB_8888节约一半的内存
			.build();// 创建配置结束。

	public LotteryAdapter(MyLotteryActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {

		// getLotteries() must not be null here, as its size is read without a check.
		return this.activity.getLotteries().size();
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

		LotteryViewHolder holder = null;
		if (convertView == null) {
			holder = new LotteryViewHolder(this);
			convertView = View.inflate(parent.getContext(),R.layout.item_list_lottery, null);
			holder.imageView = (ImageView) convertView.findViewById(R.id.lottery_picture);
			holder.titleView = (TextView) convertView.findViewById(R.id.lottery_title);
			holder.timeView = (TextView) convertView.findViewById(R.id.lottery_time);
			holder.serialView = (TextView) convertView.findViewById(R.id.lottery_serial);
			convertView.setTag(holder);
		} else {
			holder = (LotteryViewHolder) convertView.getTag();
		}

		// 给view设置数据

		// 使用imageLoader加载图片,显示对应position的图片，并设置为ImageView的值。
		this.imageLoader.displayImage(this.activity.getLotteries().get(position).getImage(), holder.imageView,
				this.displayOptions);
		holder.titleView.setText(this.activity.getLotteries().get(position).getTitle());
		holder.timeView.setText(this.activity.getLotteries().get(position).getCreate_time());
		holder.serialView.setText(this.activity.getLotteries().get(position).getSn());
		return convertView;
	}
}
