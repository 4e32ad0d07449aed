/*
 * Shows chat messages from a list of EMMessage objects as rows with an avatar, a nickname and the
 * message text. getView reuses rows through a ViewHolder kept in the view tag. It reads the
 * sender's avatar url and nickname from message attributes, loads the avatar through the shared
 * ImageLoader, and shows the text body.
 */
package org.braviren.xuepu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.exceptions.HyphenateException;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import org.kymjs.kjframe.widget.RoundImageView;
import org.braviren.xuepu.R;
import org.braviren.xuepu.utils.ImageLoaderUtil;

/**
 * 直播间消息显示列表
 */

public class LiveMessageAdapter extends BaseAdapter {
    private Context context;
    /**
     * The caller's list is used directly, so the owner must notify the adapter after changing it.
     */
    private List<EMMessage> list;

    public LiveMessageAdapter(Context context, List<EMMessage> list) {
        this.context = context;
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
        EMMessage message = list.get(position);
        ViewHolder hodler;
        if (convertView == null) {
            hodler = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_live_message, null);
            hodler.roundImageView = convertView.findViewById(R.id.item_live_message_user_img);
            hodler.nickTv = convertView.findViewById(R.id.item_live_message_nick_tv);
            hodler.contentTv = convertView.findViewById(R.id.item_live_message_content_tv);
            convertView.setTag(hodler);
        } else {
            hodler = (ViewHolder) convertView.getTag();
        }
        // The empty defaults stay if an attribute is missing. A missing headerImg leaves the url
        // empty, and the image loader receives an empty url.
        String url = "";
        String nike = "";
        // Both reads share one try block. If the nickname read throws, an avatar url already read
        // is still used and the nickname stays empty.
        try {
            url = message.getStringAttribute("headerImg", "");
            nike = message.getStringAttribute("nikeName");
        } catch (HyphenateException e) {
            e.printStackTrace();
        }
        ImageLoader.getInstance().displayImage(url, hodler.roundImageView, ImageLoaderUtil.getHighOptionsWithPic(R.drawable.icon_moren));
        hodler.nickTv.setText(nike);
        // Each message in the list must carry a text body, since this cast fails for any other
        // body type.
        EMTextMessageBody body = (EMTextMessageBody) message.getBody();
        hodler.contentTv.setText(body.getMessage());
        return convertView;
    }


    /**
     * Holds the three child views of one row so recycling avoids repeated lookups.
     */
    class ViewHolder {
        RoundImageView roundImageView;
        TextView nickTv;
        TextView contentTv;
    }
}
