/*
 * Holder for one banner page. createView builds a stretched ImageView and keeps it, and UpdateUI
 * fills that same view from an image URL string. createView must run before UpdateUI on the same
 * instance.
 */
package unnamed;

import com.priritec.qunongzhuang.R;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import com.bigkoo.convenientbanner.holder.Holder;

public class ImageViewHolderCreator implements Holder<String>
{
    private ImageView imageView;

    @Override
    public View createView(Context context)
    {
        //你可以通过layout文件来创建，也可以像我一样用代码创建，不一定是Image，任何控件都可以进行翻页
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data)
    {
        // The placeholder is set first, so a reused view does not show its previous image while
        // the new one loads.
        imageView.setImageResource(R.mipmap.image_placeholder);
        ImageLoader.getInstance().displayImage(data,imageView, DisplayOptionsFactory.roundedDisplayOptions(context));
        imageView.setOnClickListener(new ImageClickListener(this));
    }
}
