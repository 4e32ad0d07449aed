/*
 * Holds one study record row, looking up its info text view once in the constructor so binding can
 * set text without searching again.
 */
package org.braviren.xuepu.func.studyjilu.act;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.braviren.xuepu.R;

public class StudyJiluViewHolder extends RecyclerView.ViewHolder {

    public TextView infoTv;

    public StudyJiluRvListener studyJiluRvListener;

    public StudyJiluViewHolder(View itemView) {
        super(itemView);
        infoTv = itemView.findViewById(R.id.item_studyjilu_info_tv);
    }

    public void setOnClickListener(StudyJiluRvListener listener, int position){
    }
}
