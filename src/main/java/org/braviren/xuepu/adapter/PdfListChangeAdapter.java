/*
 * Lists PDF catalogue entries, showing each entry's name and a play or pause icon. Rows whose
 * model reports isPlaying are shown as the current one. The list is kept by reference, so when the
 * caller changes the playing flags it must refresh the adapter for the rows to change.
 */
package org.braviren.xuepu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import org.braviren.xuepu.R;
import org.braviren.xuepu.model.PdfItemInfoModel;

public class PdfListChangeAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<PdfItemInfoModel> list;
    private Context context;
    public PdfListChangeAdapter(Context context, List<PdfItemInfoModel> list) {
        this.context = context;
        // The inflater is looked up once here and reused for every new row.
        inflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        final PdfItemInfoModel model = list.get(position);
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // A new row is inflated only when there is no recycled view; its two views are cached
            // in the tag.
            convertView = inflater.inflate(R.layout.fragment_videolist_item, null);
            viewHolder.playImg = convertView.findViewById(R.id.fragment_videolist_img);
            viewHolder.nameTv = convertView.findViewById(R.id.fragment_pdflist_name_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
// Both branches set the colour and the icon, because a recycled row may still show another entry's
// state. A playing entry gets the pause icon and highlight colour; any other gets the play icon
// and the normal name colour.
if(model.isPlaying()){
    viewHolder.nameTv.setTextColor(context.getResources().getColor(R.color.seekbar_back1));
    viewHolder.playImg.setImageResource(R.drawable.icon_zanting);
}else{
    viewHolder.nameTv.setTextColor(context.getResources().getColor(R.color.pdf_item_name));
    viewHolder.playImg.setImageResource(R.drawable.icon_play);
}

        viewHolder.nameTv.setText(model.getCatalogPdfName());
        return convertView;
    }

    class ViewHolder {
        ImageView playImg;
        TextView nameTv;
    }
}
