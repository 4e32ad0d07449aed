/*
 * Serves as a ConvenientBanner page holder that shows one advertisement image per page. createView
 * builds the ImageView, with bg3 shown at first, and UpdateUI then loads the entity's image file
 * into it.
 */
package org.braviren.xuepu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.braviren.xuepu.R;
import org.braviren.xuepu.model.AdverInfosEntity;
import org.braviren.xuepu.utils.ImageLoaderUtil;

public class NetworkImageHolderView implements Holder<AdverInfosEntity> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        // The view is built only once for each holder, and later calls return the same ImageView.
        if (imageView == null) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(R.drawable.bg3);
        }

        return imageView;
    }


    @Override
    public void UpdateUI(Context context, int position, AdverInfosEntity data) {
        // Uses the field set by createView, so it must run after createView. The options are built
        // around the banner drawable.
        ImageLoader.getInstance().displayImage(
                data.getImageFile(),
                imageView, ImageLoaderUtil.getHighOptionsWithPic(R.drawable.img_index_banner));
    }
}
