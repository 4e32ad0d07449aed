/*
 * Adapts study record beans to rows of the list. The constructor keeps the context and listener
 * and prepares an inflater. onCreateViewHolder inflates item_studyjilu into a StudyJiluViewHolder,
 * and bindData writes each record's date and minutes into the holder's text view.
 */
package org.braviren.xuepu.func.studyjilu.act;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.braviren.xuepu.R;
import org.braviren.xuepu.func.studyjilu.resultmodel.StudyjiluModel;
import org.braviren.xuepu.minterface.AbstractRecycleViewAdapter;

public class StudyJiluAdapter<T extends StudyjiluModel.InfoBean> extends AbstractRecycleViewAdapter<T, StudyJiluViewHolder> {

    private List<T> mData = new ArrayList<>();
    private Context mContext;
    private LayoutInflater inflater;
    private StudyJiluRvListener rvListener;

    public StudyJiluAdapter(Context context, StudyJiluRvListener listener) {
        mContext = context;
        rvListener = listener;
        inflater = LayoutInflater.from(mContext);
    }


    @Override
    public StudyJiluViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isViewHolderNeedCache) {
        // A holder is built only when the base class asks for a cached one; otherwise this returns
        // null.
        if (isViewHolderNeedCache) {
            View view = inflater.inflate(R.layout.item_studyjilu, parent, false);
            StudyJiluViewHolder holder = new StudyJiluViewHolder(view);
            return holder;
        } else {
            return null;
        }
    }

    @Override
    protected void bindData(StudyJiluViewHolder holder, T original, int offsetPosition) {
        String date = original.getDate();
        int shichang = original.getShichang();
        // Example: for shichang 30 the text is the date, two spaces, then 看了30分钟.
        String info = String.format("%s  看了%d分钟", date, shichang);
        holder.infoTv.setText(info);
    }

    @Override
    public StudyJiluViewHolder getViewHolder(View view) {
        return null;
    }
}
