/*
 * Wraps blocking OkHttp GET and JSON POST calls in RxJava Observables that emit one ModelInterface
 * result for each subscription. Both methods use the single static client, and the call runs only
 * when something subscribes, on the subscriber's thread or scheduler, because execute() blocks. A
 * successful reply becomes code 1 with the raw body as the message; any other status becomes code
 * 0 with "Unexpected code" and the status number; an IOException is sent as an error instead.
 */
package org.braviren.xuepu.domain.request;

import android.support.annotation.NonNull;

import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.braviren.xuepu.domain.model.ModelInterface;
import org.braviren.xuepu.domain.model.ResultModel;

public class RequestManager {

    /**
     * Content type attached to every POST body, so the JSON text is sent as UTF-8.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * 网络请求client
     */
    private static final OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(15000L, TimeUnit.MILLISECONDS)
            .build();

    /**
     * 获取网络请求client对象
     */
    public static OkHttpClient getOkHttpClient(){
        // Returns the same instance every time, so both request methods share its connection pool
        // and its 15-second connect timeout.
        return okHttpClient;
    }

    /**
     * 网络get请求
     * @return 返回一个可监听的observable对象
     */
    @NonNull
    public static Observable requestGet(@NonNull final String url){
        return Observable.create(new ObservableOnSubscribe<ModelInterface>() {
            @Override
            public void subscribe(ObservableEmitter<ModelInterface> e) throws Exception {
                OkHttpClient okHttpClient = RequestManager.getOkHttpClient();
                Request request = new Request.Builder().url(url).build();
                // The status lives in the model: 1 marks a successful reply, 0 any other status.
                ModelInterface modelInterface = new ResultModel();
                try {
                    Response response = okHttpClient.newCall(request).execute();
                    Logger.d("get请求" + response.toString());
                    int code = response.code();
                    boolean successful = response.isSuccessful();
                    // The body is read in both branches; on a failed status it is read and then
                    // replaced by the status text.
                    String answer = response.body().string();
                    if (successful){
                        modelInterface.setCode(1);
                        modelInterface.setMsg(answer);
                    }else {
                        modelInterface.setCode(0);
                        modelInterface.setMsg("Unexpected code " + code);
                    }
                    e.onNext(modelInterface);
                } catch (IOException e1) {
                    // The IOException is wrapped in a plain Throwable, so a subscriber has to call
                    // getCause() to reach the original.
                    e.onError(new Throwable(e1));
                }
                // After onError, the RxJava emitter ignores this call, so a subscriber sees either
                // one result followed by completion or a single error.
                e.onComplete();
            }
        });
    }

    /**
     * 网络post请求
     * @return 返回一个可监听的observable对象
     */
    @NonNull
    public static Observable requestPost(@NonNull final String url, @NonNull final String json){
        return Observable.create(new ObservableOnSubscribe<ModelInterface>() {
            @Override
            public void subscribe(ObservableEmitter<ModelInterface> e) throws Exception {
                OkHttpClient okHttpClient = RequestManager.getOkHttpClient();
                // The json string is sent exactly as passed in; nothing here checks that it is
                // valid JSON.
                RequestBody requestBody = RequestBody.create(JSON, json);
                Request request = new Request.Builder().url(url).post(requestBody).build();
                ModelInterface resultModel = new ResultModel();
                try {
                    Response response = okHttpClient.newCall(request).execute();
                    int code = response.code();
                    boolean successful = response.isSuccessful();
                    String answer = response.body().string();
                    // Same status mapping as requestGet: 1 with the body on success, 0 with the
                    // status text otherwise.
                    if (successful){
                        resultModel.setCode(1);
                        resultModel.setMsg(answer);
                    }else {
                        resultModel.setCode(0);
                        resultModel.setMsg("Unexpected code " + code);
                    }
                    e.onNext(resultModel);
                } catch (IOException e1) {
                    e.onError(new Throwable(e1));
                }
                e.onComplete();
            }
        });
    }
}
