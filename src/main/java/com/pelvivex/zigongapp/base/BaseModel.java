/*
 * Runs Retrofit calls whose bodies are wrapped in a ResultEntity and sends each result to a
 * ResultDisposer. Code 200 hands the data to onSuccess. Code 40001 sends a local token_illegal
 * broadcast instead of onFailure. Any other code passes the server message to onFailure, and a
 * null body gives a fixed network message. Transport errors go to onException unless the call was
 * canceled, and every path ends in onComplete. Each enqueued call is kept in a list so cancel can
 * stop all of them at once.
 */
package com.pelvivex.zigongapp.base;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.pelvivex.zigongapp.app.MyApplication;
import com.pelvivex.zigongapp.entity.ResultEntity;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseModel {
    private ArrayList<Call> calls = new ArrayList<>();
    protected ApiService apiService;

    public BaseModel() {
        apiService = ServiceSingleton.getService();
    }

    protected <T> void enqueue(Call<ResultEntity<T>> call, ResultDisposer<T> disposer) {
        // Each call is kept here until one of the cancel methods removes it, whether it has
        // finished or not.
        calls.add(call);

        call.enqueue(new Callback<ResultEntity<T>>() {
            @Override
            public void onResponse(Call<ResultEntity<T>> call, Response<ResultEntity<T>> response) {
                ResultEntity<T> resultEntity = response.body();
                if (resultEntity != null) {
                    if (resultEntity.getCode() == 200) {
                        disposer.onSuccess(resultEntity.getData());
                    } else if (resultEntity.getCode() == 40001) {
                        //token过期,发送广播通知
                        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(MyApplication.getApplication());
                        // The disposer gets no onFailure for this code, only the onComplete after
                        // the branches.
                        Intent intent = new Intent("intent.local.action.token_illegal");
                        localBroadcastManager.sendBroadcast(intent);
                    } else {
                        // For example, a body with code 500 and msg "busy" calls
                        // onFailure("busy").
                        disposer.onFailure(resultEntity.getMsg());
                    }
                } else {
                    disposer.onFailure("网络异常，请退出后重试");
                }
                // onComplete runs after every response branch. A transport failure calls
                // onException, then onComplete.
                disposer.onComplete();
            }

            @Override
            public void onFailure(Call<ResultEntity<T>> call, Throwable t) {
                // Canceling leads here too, so canceled calls skip onException; a Throwable that
                // is not an Exception, such as an Error, is wrapped in one.
                if (!call.isCanceled()) {
                    disposer.onException(t instanceof Exception ? (Exception) t : new Exception(t));
                }
                disposer.onComplete();
            }
        });
    }

    public void cancel() {
        // Cancels every tracked call and empties the list; their callbacks still arrive through
        // onFailure as canceled.
        if (calls.size() > 0) {
            for (Call call : calls) {
                call.cancel();
            }
            calls.clear();
        }
    }

    public void cancel(Call call) {
        // A null call is ignored; otherwise it is canceled and dropped from the list.
        if (call != null) {
            call.cancel();
            calls.remove(call);
        }
    }


}
