/*
 * Binds course entries to card_mycourse rows for a RecyclerView through the
 * AbstractRecycleViewAdapter base. Each row shows a title, brief, progress and a picture loaded
 * with Glide. Button clicks in a row go, with the row position, to the MyCourseRvListener given at
 * construction.
 */
package org.braviren.xuepu.func.mycourse.act;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.braviren.xuepu.R;
import org.braviren.xuepu.func.mycourse.resultModel.MyCourseModel;
import org.braviren.xuepu.minterface.AbstractRecycleViewAdapter;

public class MyCourseRecycleVAdapter<T extends MyCourseModel.InfoBean.DataBean> extends AbstractRecycleViewAdapter<T, MyCourseViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private MyCourseRvListener rvListener;
    private List<T> mData = new ArrayList<>();


    public MyCourseRecycleVAdapter(Context mContext,MyCourseRvListener listener) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        rvListener = listener;
    }

    @Override
    public MyCourseViewHolder onCreateViewHolder(ViewGroup parent, int viewType,boolean flag) {
        // A course card is inflated only when flag is true; otherwise no holder is created.
        if (flag){
            View view = inflater.inflate(R.layout.card_mycourse, parent, false);
            MyCourseViewHolder holder = new MyCourseViewHolder(view);
            return holder;
        }else{
            return null;
        }

    }

    @Override
    protected void bindData(MyCourseViewHolder holder, T bean, int position) {
        Logger.d(bean.toString());
        // A null name or description is shown as 空.
        String title = String.format("课程:《%s》", bean.getName() == null ? "空" : bean.getName());
        holder.titleTv.setText(title);
        String brief = String.format("课程简介:%s", bean.getDescription() != null ? bean.getDescription() : "空");
        holder.briefTv.setText(brief);
        // The progress fraction is shown as a floored percent; e.g. 0.5 gives 进度:50.0%.
        holder.percentTv.setText("进度:" + Math.floor(bean.getJindu() * 100) + "%");
        // The position bound here is the one passed to the listener on click.
        holder.setOnClickListener(rvListener, position);
        // Glide chooses the disk cache strategy for each resource, shows the default image while
        // loading and on failure, and scales the picture to fit the view.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .placeholder(R.drawable.moren)//加载中显示
                .error(R.drawable.moren)//加载失败时显示
                .fitCenter();
        Glide.with(mContext).load(bean.getPicUrl()).apply(options).into(holder.img);
    }

    @Override
    public MyCourseViewHolder getViewHolder(View parent) {
        return null;
    }

}
