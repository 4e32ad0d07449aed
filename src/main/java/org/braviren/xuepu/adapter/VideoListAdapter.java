/*
 * Lists the entries of a course video catalog, one row per entry with its name and a play icon,
 * styled by study state. Completed entries get dark text and a "finished" icon, others normal text
 * and a plain icon. The entry at currentIndex, which is fixed when the adapter is created, is then
 * restyled in blue with a stop icon. Rows reuse their ViewHolder from the view's tag, and the
 * holder's views are filled in by Butter Knife.
 */
package org.braviren.xuepu.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import org.braviren.xuepu.R;
import org.braviren.xuepu.model.CatalogInfosBean;

public class VideoListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    /**
     * Index of the entry styled as playing; no method here changes it after construction.
     */
    private int currentIndex ;
    private List<CatalogInfosBean> catalogInfoList;


    public VideoListAdapter(Context context, List<CatalogInfosBean> catalogInfoList,int currentIndex) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        // Held by reference, so getCount follows the caller's list.
        this.catalogInfoList = catalogInfoList;
        this.currentIndex = currentIndex;
    }

    @Override
    public int getCount() {
        return catalogInfoList.size();
    }

    @Override
    public CatalogInfosBean getItem(int position) {
        return catalogInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder ;
        if(convertView==null){
            convertView = inflater.inflate(R.layout.fragment_videolist_item,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.NameTv.setText(getItem(position).getCatalogName());
        // Completion styling is set on every bind in both branches, so a recycled row never keeps
        // the previous entry's colors.
        if(getItem(position).isIsStudyComplete()){
            holder.NameTv.setTextColor(ContextCompat.getColor(context, R.color.main_deep_black));
            holder.playImg.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.icon_play_gray_finish));
        }else{
            holder.NameTv.setTextColor(ContextCompat.getColor(context, R.color.main_text));
            holder.playImg.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.icon_play_gray));
        }

        // Runs after the completion styling, so it wins: an entry at currentIndex 3 that is
        // already complete still shows blue text and the stop icon.
        if(position == currentIndex){
            holder.NameTv.setTextColor(ContextCompat.getColor(context, R.color.deep_blue));
            holder.playImg.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.icon_stop_blue));
        }
        return convertView;
    }


    class ViewHolder {
        @Bind(R.id.fragment_pdflist_name_tv)
        TextView NameTv;
        @Bind(R.id.fragment_videolist_img)
        ImageView playImg;
        ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }
}
