/*
 * Backs a RecyclerView of points-mall goods, filling each row with the goods name. When
 * couldLoadMore is true, the item count includes one slot past the list, and binding leaves that
 * slot unfilled. The list is kept by reference, so the caller must notify the adapter after
 * changing it.
 */
package org.braviren.xuepu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import org.braviren.xuepu.R;
import org.braviren.xuepu.response.GoodsModel;

/**
 * The adapter is declared with the base ViewHolder type, so onBindViewHolder casts to
 * PointsMallHolder.
 */
public class PointsMallAdapter extends RecyclerView.Adapter {
    private List<GoodsModel> list;
    private Context context;

    public PointsMallAdapter(List<GoodsModel> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_commodity, null);
        return new PointsMallHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PointsMallHolder pointsMallHolder = (PointsMallHolder) holder;
        // Skips the extra slot that getItemCount adds. With 10 goods and couldLoadMore true,
        // position 10 returns here.
        if (position >= list.size()) {
            return;
        }
        GoodsModel model = list.get(position);
        pointsMallHolder.nameTv.setText(model.getGoodsName());
    }

    @Override
    public int getItemCount() {
        // Adds one row for the load-more slot, giving 11 rows for 10 goods.
        if (couldLoadMore) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    class PointsMallHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.item_commondity_img)
        ImageView imageView;
        @Bind(R.id.item_commondity_name_tv)
        TextView nameTv;
        @Bind(R.id.item_commondity_jifen_tv)
        TextView jifenTv;
        @Bind(R.id.item_commondity_could_tv)
        TextView couldTv;

        public PointsMallHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * getItemCount reads this public flag on each call.
     */
    public boolean couldLoadMore = false;
}
