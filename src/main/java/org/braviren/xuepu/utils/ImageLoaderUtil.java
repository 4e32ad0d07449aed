/*
 * Configures the shared Universal Image Loader instance and supplies two sets of display options.
 * initImageLoader must run before any image is displayed. getDefaultOptions and getHighOptions
 * delegate to their WithPic variants, which show the loading drawable while loading and the given
 * drawable on failure or an empty URI.
 */
package org.braviren.xuepu.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;

import org.braviren.xuepu.R;

/**
 * 图片加载初始化工具类.
 */
public class ImageLoaderUtil {

	public static void initImageLoader(Context context) {

		StorageUtils.getOwnCacheDirectory(context, "bee_k77/Cache");// 获取到缓存的目录地址

		@SuppressWarnings("deprecation")
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context)
				// 内存缓存文件的最大长宽
				.memoryCacheExtraOptions(480, 800)
				.threadPoolSize(3) // 线程池内加载的数量
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.diskCacheSize(50 * 1024 * 1024)
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.diskCacheFileNameGenerator(new HashCodeFileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.diskCacheFileCount(100) // 缓存的文件数量
				.writeDebugLogs()
				.build();
		// Initialize ImageLoader with configuration.
		ImageLoader.getInstance().init(config);
	}

	/**
	 * 图片加载第一种方式，常规方式
	 */
	public static DisplayImageOptions getDefaultOptions() {
		return getDefaultOptionsWithPic(R.drawable.loading);
	}

	/**
	 * Lighter options: RGB_565 uses two bytes per pixel, and images are downsampled by powers of
	 * two.
	 */
	public static DisplayImageOptions getDefaultOptionsWithPic(int res) {
		return new DisplayImageOptions.Builder()
				// 是否在加载前重置ImageView（刷新布局时有用、在ListView和GridView中经常会用）
				.resetViewBeforeLoading(false)
				// 设图片加载前的延迟时间
				.delayBeforeLoading(100)
				.bitmapConfig(Bitmap.Config.RGB_565)
				// 内存缓存
				.cacheInMemory(true)
				// sd卡缓存
				.cacheOnDisk(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				// 在图片下载期间显示的
				.showImageOnLoading(R.drawable.loading)
				// 下载异常时显示的图片
				.showImageOnFail(res)
				// 图片Uri为空时显示的图片
				.showImageForEmptyUri(res)
				.build();
	}

	public static DisplayImageOptions getHighOptions() {
		return getHighOptionsWithPic(R.drawable.loading);
	}

	/**
	 * @param res
	 * @return 加载，大的，清晰的
	 */
	public static DisplayImageOptions getHighOptionsWithPic(int res) {
		// Sharper options: ARGB_8888 uses four bytes per pixel, and images are scaled exactly to
		// the target size, at a higher memory cost.
		return new DisplayImageOptions.Builder()
				// 是否在加载前重置ImageView（刷新布局时有用、在ListView和GridView中经常会用）
				.resetViewBeforeLoading(false)
				// 设图片加载前的延迟时间
				.delayBeforeLoading(100)
				.bitmapConfig(Bitmap.Config.ARGB_8888)
				// 内存缓存
				.cacheInMemory(true)
				// sd卡缓存
				.cacheOnDisk(true)
				.imageScaleType(ImageScaleType.EXACTLY)
				// 在图片下载期间显示的
				.showImageOnLoading(R.drawable.loading)
				// 下载异常时显示的图片
				.showImageOnFail(res)
				// 图片Uri为空时显示的图片
				.showImageForEmptyUri(res)
				.build();
	}

}
