/*
 * Shows a course's study records in a vertical list. onCreate injects the adapter and presenter,
 * reads courseId from the intent and asks the presenter for that course's records. setRootView and
 * initData lay out the screen and attach the adapter to the shared src list. The presenter answers
 * through the view methods, and refreshView copies new rows into src.
 */
package org.braviren.xuepu.func.studyjilu.act;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.braviren.xuepu.R;
import org.braviren.xuepu.func.studyjilu.dag.DaggerStudyJiluComponent;
import org.braviren.xuepu.func.studyjilu.dag.StudyjiluModule;
import org.braviren.xuepu.func.studyjilu.presenter.StudyJiluPresenter;
import org.braviren.xuepu.func.studyjilu.presenter.StudyJiluViewInface;
import org.braviren.xuepu.func.studyjilu.resultmodel.StudyjiluModel;
import org.braviren.xuepu.view.DividerItemDecoration;
import org.selreza.com.cn.BaseActivity;

public class StudyJiluActivity extends BaseActivity implements StudyJiluRvListener,StudyJiluViewInface {

    @Bind(R.id.act_studyjilu_rcyv)
    RecyclerView listView;

    @Inject
    StudyJiluAdapter studyJiluAdapter;

    @Inject
    StudyJiluPresenter studyJiluPresenter;

    /**
     * Single list shared with the adapter; refreshView changes it in place and passes it again.
     */
    private List<StudyjiluModel.InfoBean> src;

    private int courseId;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.act_studyjilu);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
        src = new ArrayList<>();
        studyJiluAdapter.setData(src);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        listView.setLayoutManager(manager);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setAdapter(studyJiluAdapter);
        listView.addItemDecoration(new DividerItemDecoration(this, 1));
        listView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs first so studyJiluAdapter and studyJiluPresenter are set before anything
        // in this activity reads them, initData included.
        DaggerStudyJiluComponent.builder().studyjiluModule(new StudyjiluModule(this)).build().inject(this);
        super.onCreate(savedInstanceState);
        Bundle b = this.getIntent().getExtras();
        // The starting intent must carry extras; a missing courseId key reads as 0.
        courseId = b.getInt("courseId");
        studyJiluPresenter.getData(courseId);
    }

    @Override
    public void caution(String message) {
        ToastorByShort(message);
    }

    @Override
    public void showDialog(String message) {
        showProDialog(message);
    }

    @Override
    public void closeDialog() {
        dissmissProDialog();
    }

    @Override
    public void refreshView(StudyjiluModel data) {
        // An empty reply leaves the previous rows on screen; only a non-empty one replaces them.
        if(data.getInfo().size() > 0){
            src.clear();
            src.addAll(data.getInfo());
            studyJiluAdapter.setData(src);
            studyJiluAdapter.notifyDataSetChanged();
        }
    }
}
