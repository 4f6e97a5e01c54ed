/*
 * Builds Universal Image Loader display options. Both variants show a white placeholder while
 * loading and cache in memory and on disk. The rounded variant also shows that color on failure, a
 * default circle drawable for empty URIs, and rounded corners.
 */
package unnamed;

import android.content.Context;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.priritec.qunongzhuang.R;

/**
 * @Description: 配置options信息
 */
public class DisplayOptionsFactory {

    public static DisplayImageOptions defaultDisplayOptions() {


        return new DisplayImageOptions.Builder()
                .showImageOnLoading(R.color.white_bg2)// 设置图片加载期间显示的图片
                .cacheInMemory(true)// 设置下载的图片是否缓存在内存中
                .cacheOnDisk(true)// 设置下载的图片是否缓存在sd卡中
                .build();// 继续构建完整设定的DisplayImageOptions对象

    }


    public static DisplayImageOptions roundedDisplayOptions(Context context) {

        // Corner radius passed to RoundedBitmapDisplayer as a fixed pixel value.
        int roundPx = 30;

        return new DisplayImageOptions.Builder()
                .showImageOnLoading(R.color.white_bg2)// 设置图片加载期间显示的图片
                .showImageOnFail(R.color.white_bg2)// 设置图片加载/解码过程中错误时候显示的图片
                .showImageForEmptyUri(R.drawable.peasion_default_circle)// 设置空URI时显示的图片
                .cacheInMemory(true)// 设置下载的图片是否缓存在内存中
                .cacheOnDisk(true)// 设置下载的图片是否缓存在SD卡中
                .displayer(new RoundedBitmapDisplayer(roundPx))
                .build();// 构建完成


    }


}
