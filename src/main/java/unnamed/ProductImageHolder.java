/*
 * Banner page holder that shows one product image. createView makes the ImageView and keeps it in
 * a field, and UpdateUI loads a URL into it, so createView must run first on each holder. Display
 * options come from DisplayOptionsFactory using the activity's application context.
 */
package unnamed;

import com.priritec.qunongzhuang.R;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.priritec.qunongzhuang.ui.ManorProductDetailActivity;

/**
 * Class：ProductImageHolder
 * 属性：activity、imageView
 * 方法：ProductImageHolder、bindImage、makeView
 */
public class ProductImageHolder implements Holder<String> {

	/** The activity. */
	final ManorProductDetailActivity activity;

	/** The image view. */
	private ImageView imageView;

	/**
	 * Instantiates a new product image holder.
	 *
	 * @param activity the activity
	 */
	public ProductImageHolder(ManorProductDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public View createView(Context context) {
		imageView = new ImageView(context);
		// FIT_XY stretches the image to fill the page without keeping its aspect ratio.
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		return imageView;
	}

	@Override
	public void UpdateUI(Context context, int position, String data) {
		// The placeholder is set first so a reused page does not show its previous image while the
		// new one loads.
		imageView.setImageResource(R.mipmap.image_placeholder);
		ImageLoader.getInstance().displayImage(data, imageView,
				DisplayOptionsFactory.roundedDisplayOptions(activity
						.getApplicationContext()));
	}

}
