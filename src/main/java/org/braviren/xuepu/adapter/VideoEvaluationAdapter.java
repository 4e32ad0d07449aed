/*
 * Feeds a ListView-style widget with course evaluations, one row per entry showing the reviewer's
 * avatar, name, time, comment, score text and star rating. It keeps the list passed to the
 * constructor rather than a copy, so count and rows always reflect that list's current contents.
 * Rows are recycled: a new row inflates the layout and stores its view lookups in a ViewHolder
 * tag, and a reused row takes them back from the tag.
 */
package org.braviren.xuepu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import org.kymjs.kjframe.widget.RoundImageView;
import org.braviren.xuepu.R;
import org.braviren.xuepu.model.EvaluationItemModel;
import org.braviren.xuepu.utils.ImageLoaderUtil;

public class VideoEvaluationAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<EvaluationItemModel> list;

    public VideoEvaluationAdapter(Context context, List<EvaluationItemModel> list) {
        this.inflater = LayoutInflater.from(context);
        // Stored by reference; items added to or removed from the caller's list change getCount
        // directly.
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return this.list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final EvaluationItemModel model = list.get(position);
        ViewHolder holder;

        // A null convertView means no row is free for reuse, so the layout is inflated and its
        // child views are looked up once.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.fragment_videoevaluation_item, null);
            holder.roundImageView = convertView.findViewById(R.id.fragment_videoevaluation_riv);
            holder.nameTv = convertView.findViewById(R.id.fragment_videoevaluation_name_tv);
            holder.timeTv = convertView.findViewById(R.id.fragment_videoevaluation_time_tv);
            holder.ratingBar = convertView.findViewById(R.id.fragment_videoevaluation_ratingbar);
            holder.scoreTv = convertView.findViewById(R.id.fragment_videoevaluation_score);
            holder.contentTv = convertView.findViewById(R.id.fragment_videoevaluation_content_tv);

            // The tag is where a recycled row later finds its holder.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The avatar is loaded from its URL, with img_jaingshi as the default picture in the
        // display options.
        ImageLoader.getInstance().displayImage(model.getPersonImgUrl(),holder.roundImageView, ImageLoaderUtil.getDefaultOptionsWithPic(R.drawable.img_jaingshi));
        holder.nameTv.setText(model.getPersonName());
        holder.timeTv.setText(model.getRemarkTime());
        holder.contentTv.setText(model.getRemarkContent());
        holder.scoreTv.setText(model.getRemarkScore());
        // The rating bar is set through its progress value, taken from getRemarkNum.
        holder.ratingBar.setProgress(model.getRemarkNum());



        return convertView;
    }


    /**
     * Caches one row's child views so getView does not search the view tree each time a row is
     * reused.
     */
    class ViewHolder {
        RoundImageView roundImageView;
        TextView nameTv;
        RatingBar ratingBar;
        TextView scoreTv;
        TextView contentTv;
        TextView timeTv;
    }
}
