/*
 * Binds the four views of PointsMallHolder by resource id when ButterKnife.bind runs. unbind sets
 * them back to null.
 */
package org.braviren.xuepu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.braviren.xuepu.R;

public class PointsMallAdapter$PointsMallHolder$$ViewBinder<T extends PointsMallAdapter.PointsMallHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the layout lacks the id, and the quoted field name appears in
        // that error.
        view = finder.findRequiredView(source, R.id.item_commondity_img, "field 'imageView'");
        target.imageView = finder.castView(view, R.id.item_commondity_img, "field 'imageView'");
        view = finder.findRequiredView(source, R.id.item_commondity_name_tv, "field 'nameTv'");
        target.nameTv = finder.castView(view, R.id.item_commondity_name_tv, "field 'nameTv'");
        view = finder.findRequiredView(source, R.id.item_commondity_jifen_tv, "field 'jifenTv'");
        target.jifenTv = finder.castView(view, R.id.item_commondity_jifen_tv, "field 'jifenTv'");
        view = finder.findRequiredView(source, R.id.item_commondity_could_tv, "field 'couldTv'");
        target.couldTv = finder.castView(view, R.id.item_commondity_could_tv, "field 'couldTv'");
    }

    @Override
    public void unbind(T target) {
        // Dropping the references lets the row views be freed once the holder is unbound.
        target.imageView = null;
        target.nameTv = null;
        target.jifenTv = null;
        target.couldTv = null;
    }
}
