/*
 * Loads one page of the user's courses and reports back through the view interface. getData shows
 * a progress dialog and builds a query from the stored user id and the page arguments. It runs the
 * request on a new thread and delivers results on the main thread. There, a code of 0 becomes a
 * caution, and any other code has its message parsed as JSON into a MyCourseModel for refreshData.
 */
package org.braviren.xuepu.func.mycourse.presenter;

import org.braviren.xuepu.HttpUrlConstant;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.braviren.xuepu.domain.model.ModelInterface;
import org.braviren.xuepu.domain.request.RequestManager;
import org.braviren.xuepu.func.mycourse.resultModel.MyCourseModel;
import org.selreza.com.cn.utils.SharedPreferencesUtil;
import org.selreza.com.cn.utils.ShareName;

public class MyCoursePresenter {


    MyCourseViewInface viewInface;
    SharedPreferencesUtil preferencesUtil;

    public MyCoursePresenter(MyCourseViewInface viewInface, SharedPreferencesUtil preferencesUtil) {
        this.viewInface = viewInface;
        this.preferencesUtil = preferencesUtil;
    }


    public void getData(int pageNo, int pageSize) {
        viewInface.showDialog("拼命加载中...");
        // Example: stored user id 42, pageNo 1 and pageSize 10 give GET_MYCOURSE followed by
        // ?UserId=42&pageNo=1&pageSize=10. The 0 passed here is the default handed to the
        // preferences lookup.
        String url = String.format(HttpUrlConstant.GET_MYCOURSE + "?UserId=%d&pageNo=%d&pageSize=%d",
                preferencesUtil.getData(ShareName.UserId, 0), pageNo, pageSize);
        RequestManager.requestGet(url)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ModelInterface>() {
                    @Override
                    public void accept(@NonNull ModelInterface modelInterface) throws Exception {
                        if (modelInterface.getCode() == 0) {
                            viewInface.caution("获取数据失败");
                        } else {
                            String msg = modelInterface.getMsg();
                            Logger.d(msg);
                            MyCourseModel temp = new Gson().fromJson(msg, MyCourseModel.class);
                            viewInface.refreshData(temp);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // The dialog is closed on error and on completion, not per item, so a
                        // successful reply leaves it open until the stream completes.
                        viewInface.closeDialog();
                        viewInface.caution("获取数据失败");
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        viewInface.closeDialog();
                    }
                });
    }

}
