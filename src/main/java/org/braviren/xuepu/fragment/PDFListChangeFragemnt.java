/*
 * Shows a list of PDF items and keeps at most one of them marked as playing. Tapping an item that
 * is not playing clears the flag on every other item, sets it on the tapped one, redraws the list
 * and broadcasts the item under the action "PdfPlayActivity". Separately, mHandler accepts message
 * 10005 carrying an updated item and copies its remaining study time onto the entries with the
 * same catalogPdfId. The list passed to newInstance is shared with the adapter, so both paths
 * change items in place and then call notifyDataSetChanged.
 */
package org.braviren.xuepu.fragment;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import org.braviren.xuepu.R;
import org.braviren.xuepu.activity.PdfPlayActivity;
import org.braviren.xuepu.adapter.PdfListChangeAdapter;
import org.braviren.xuepu.model.PdfItemInfoModel;

/**
 * 功能：PDF详情
 */
public class PDFListChangeFragemnt extends TBaseV4Fragment {
    @Bind(R.id.fragment_video_list_lv)
    ListView pdfListView;

    private List<PdfItemInfoModel> pdfList;
    private PdfListChangeAdapter pdfListChangeAdapter;

    /**
     * A Handler built with no arguments uses the Looper of the thread that creates the fragment,
     * so handleMessage and update run on that thread.
     */
    public Handler mHandler = new Handler(){



        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Any other what value is ignored; msg.obj must hold a PdfItemInfoModel or the cast
            // throws.
            if (msg.what == 10005){
                PdfItemInfoModel pdfItemInfoModel = (PdfItemInfoModel) msg.obj;
                update(pdfItemInfoModel);
            }
        }
    };


    //更新学习时长, 根据catalogPdfId来更新
    private void update(PdfItemInfoModel model) {

        // Every entry with a matching id is updated, not only the first; for example, rest time 0
        // also sets the complete flag to true, while rest time 30 only updates the time and keeps
        // the old flag.
        for (int i = 0; i < pdfList.size(); i++){

            if (pdfList.get(i).getCatalogPdfId() == model.getCatalogPdfId()){
                pdfList.get(i).setRestStudyTime(model.getRestStudyTime());
                if (model.getRestStudyTime() == 0){
                    pdfList.get(i).setIsStudyComplete( true );
                }
            }
        }
        pdfListChangeAdapter.notifyDataSetChanged();
    }

    /**
     * The list is kept only in a field, not in the arguments; if it is null when the view is
     * built, initView uses an empty list.
     */
    public static PDFListChangeFragemnt newInstance(List<PdfItemInfoModel> pdfList) {

        PDFListChangeFragemnt fragemnt = new PDFListChangeFragemnt();
        fragemnt.pdfList = pdfList;
        return fragemnt;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_videolist, null);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {

        if (pdfList == null){
            pdfList = new ArrayList<>();
        }

        pdfListChangeAdapter = new PdfListChangeAdapter(getActivity(), pdfList);
        pdfListView.setAdapter(pdfListChangeAdapter);
        setListViewClick();

    }

    private void setListViewClick() {

        pdfListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Tapping the item that is already playing does nothing, so no repeat broadcast is
                // sent.
                if (!pdfList.get(position).isPlaying()){

                    for (int i = 0; i < pdfList.size(); i++){

                        if (pdfList.get(i).isPlaying()){
                            pdfList.get(i).setIsPlaying(false);
                        }
                    }
                    pdfList.get(position).setIsPlaying(true);
                    pdfListChangeAdapter.notifyDataSetChanged();

                    sendBroadcastReveice(pdfList.get(position));
                }

            }
        });

    }

    //发送广播到PDF详情页面
    private void sendBroadcastReveice(PdfItemInfoModel model) {

        Intent intent= new Intent();
        intent.setAction("PdfPlayActivity");
        intent.putExtra("PdfItemInfoModel", model);
        getActivity().sendBroadcast(intent);

    }

    @Override
    public void onResume() {
        super.onResume();
        IntentFilter filter=new IntentFilter();
        filter.addAction(PdfPlayActivity.MY_CODE);
    }

}
