/*
 * Supplies the course screen's objects from a single activity. The constructor captures the
 * activity as view and listener, and its base context as the context. Each provider method either
 * hands these out or builds a new adapter or presenter from them on every call.
 */
package org.braviren.xuepu.func.mycourse.dag;

import android.content.Context;

import dagger.Provides;

import org.braviren.xuepu.func.mycourse.act.MyCourseNewActivity;
import org.braviren.xuepu.func.mycourse.act.MyCourseRecycleVAdapter;
import org.braviren.xuepu.func.mycourse.act.MyCourseRvListener;
import org.braviren.xuepu.func.mycourse.presenter.MyCoursePresenter;
import org.braviren.xuepu.func.mycourse.presenter.MyCourseViewInface;
import org.selreza.com.cn.utils.SharedPreferencesUtil;

@dagger.Module
public class MyCourseModule {

    private Context mContext;

    private MyCourseViewInface viewInface;

    private MyCourseRvListener listener;


    public MyCourseModule(MyCourseNewActivity activity) {
        mContext = activity.getBaseContext();
        listener = activity;
        viewInface = activity;
    }

    @Provides
    MyCourseRecycleVAdapter providerMyCourseRecycleVAdapter(Context context, MyCourseRvListener listener) {
        return new MyCourseRecycleVAdapter(context, listener);
    }

    @Provides
    Context getmContext() {
        return mContext;
    }

    @Provides
    MyCourseRvListener getListener() {
        return listener;
    }


    /**
     * A new SharedPreferencesUtil is built over the stored context each time, so every presenter
     * gets its own.
     */
    @Provides
    MyCoursePresenter providesMyCoursePresenter() {
        return new MyCoursePresenter(viewInface, new SharedPreferencesUtil(mContext));
    }

}
