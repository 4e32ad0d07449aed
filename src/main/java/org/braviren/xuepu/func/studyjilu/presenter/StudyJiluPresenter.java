/*
 * Loads study records for a course and reports them to a view interface. getData shows a loading
 * dialog, builds a GET URL from the stored user id and the course id, and runs the request off the
 * main thread. Results, errors and completion are all delivered back on the main thread. A code of
 * 0 shows a failure caution; any other code parses the message body with Gson and passes it to
 * refreshView.
 */
package org.braviren.xuepu.func.studyjilu.presenter;

import org.braviren.xuepu.HttpUrlConstant;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.braviren.xuepu.domain.model.ModelInterface;
import org.braviren.xuepu.domain.request.RequestManager;
import org.braviren.xuepu.func.studyjilu.resultmodel.StudyjiluModel;
import org.selreza.com.cn.utils.SharedPreferencesUtil;
import org.selreza.com.cn.utils.ShareName;

public class StudyJiluPresenter {
    private StudyJiluViewInface viewInface;
    private SharedPreferencesUtil preferencesUtil;
    public StudyJiluPresenter(StudyJiluViewInface viewInface, SharedPreferencesUtil preferencesUtil){
        this.viewInface= viewInface;
        this.preferencesUtil=preferencesUtil;
    }
    public void getData(int courseId){
        viewInface.showDialog("拼命加载中...");
        // The user id is read from shared preferences and defaults to 0 when absent. For example,
        // user 7 and course 12 give the base URL followed by "?UserId=7&CourseId=12".
        String url=String.format(HttpUrlConstant.GET_STUDY_JILU + "?UserId=%d&CourseId=%d",preferencesUtil.getData(ShareName.UserId,0),courseId);
        Observable<ModelInterface> observable= RequestManager.requestGet(url);
            // The request runs on a new thread, and callbacks are switched to the main thread so
            // the view can be touched safely.
            observable.
                    subscribeOn(Schedulers.newThread()).
                    observeOn(AndroidSchedulers.mainThread()).
                    subscribe(new Consumer<ModelInterface>() {
                        @Override
                        public void accept(@NonNull ModelInterface mi) throws Exception {
                            // The failure caution here does not close the dialog. The dialog
                            // closes only when the completion action runs.
                            if(mi.getCode()==0)
                                viewInface.caution("加载数据失败");
                            else{
                                Gson gson=new Gson();
                                // The msg string is treated as JSON for StudyjiluModel, and a
                                // malformed body throws inside this consumer.
                                StudyjiluModel data= gson.fromJson(mi.getMsg(), StudyjiluModel.class);
                                viewInface.refreshView(data);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            // RxJava skips the completion action after an error, so this path must
                            // close the dialog itself.
                            viewInface.closeDialog();
                            viewInface.caution("加载数据失败");
                        }
                    }, new Action() {
                        @Override
                        public void run() throws Exception {
                            // This runs only if the request observable completes. A stream that
                            // never completes leaves the dialog open.
                            viewInface.closeDialog();
                        }
                    });


    }
}
