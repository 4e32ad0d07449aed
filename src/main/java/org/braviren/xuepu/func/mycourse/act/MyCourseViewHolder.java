/*
 * Holds the views of one course card, looked up by id once when the holder is built, and wires the
 * card's two buttons to a MyCourseRvListener.
 */
package org.braviren.xuepu.func.mycourse.act;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.braviren.xuepu.R;

/**
 * RecycleVadapter的ViewHolder
 */
public class MyCourseViewHolder extends RecyclerView.ViewHolder {
    TextView titleTv, briefTv, percentTv;
    ImageView img;
    Button jinduBtn, studyBtn;

    public MyCourseViewHolder(View itemView) {
        super(itemView);
        titleTv = itemView.findViewById(R.id.card_mycourse_title_tv);
        briefTv = itemView.findViewById(R.id.card_mycourse_brief_tv);
        percentTv = itemView.findViewById(R.id.card_mycourse_jindu_tv);
        img = itemView.findViewById(R.id.card_mycourse_img);
        jinduBtn = itemView.findViewById(R.id.card_mycourse_jindu_btn);
        studyBtn = itemView.findViewById(R.id.card_mycourse_study_btn);
    }

    /**
     * Each bind replaces the earlier click listeners, so a recycled card reports the position from
     * its latest bind; e.g. a card rebound from position 3 to position 8 reports 8.
     */
    public void setOnClickListener(MyCourseRvListener listener, int position){
        jinduBtn.setOnClickListener(view -> listener.OnJinduClick(position));
        studyBtn.setOnClickListener(view -> listener.OnStudyClick(position));

    }
}
