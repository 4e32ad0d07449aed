/*
 * Supplies the study-record screen's dependencies, all derived from one activity passed in at
 * construction. The context and listener are returned as stored, while the adapter and presenter
 * are newly created on each call.
 */
package org.braviren.xuepu.func.studyjilu.dag;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import org.braviren.xuepu.func.studyjilu.act.StudyJiluActivity;
import org.braviren.xuepu.func.studyjilu.act.StudyJiluAdapter;
import org.braviren.xuepu.func.studyjilu.act.StudyJiluRvListener;
import org.braviren.xuepu.func.studyjilu.presenter.StudyJiluPresenter;
import org.braviren.xuepu.func.studyjilu.presenter.StudyJiluViewInface;
import org.selreza.com.cn.utils.SharedPreferencesUtil;

@Module
public class StudyjiluModule {
    private Context mContext;
    private StudyJiluRvListener listener;
    private StudyJiluViewInface inface;

    /**
     * The activity is stored three ways: its base context, itself as list listener, and itself as
     * view interface. So it must implement both StudyJiluRvListener and StudyJiluViewInface.
     */
    public StudyjiluModule(StudyJiluActivity act) {
        // This stores the activity's base context, not the activity itself, so anything built from
        // mContext gets that base context.
        mContext = act.getBaseContext();
        this.listener = act;
        inface = act;
    }

    @Provides
    Context providesContext() {
        return mContext;
    }

    @Provides
    StudyJiluRvListener providesStudyJiluRvListener() {
        return listener;
    }

    @Provides
    StudyJiluAdapter providesStudyJiluAdapter(Context mContext, StudyJiluRvListener listener) {
        return new StudyJiluAdapter(mContext, listener);
    }

    @Provides
    StudyJiluPresenter providesStudyJiluPresenter() {
        // Each call also creates a fresh SharedPreferencesUtil over the stored context.
        return new StudyJiluPresenter(inface, new SharedPreferencesUtil(mContext));
    }

}
