/*
 * Wraps a Retrofit call as LiveData, so the request is sent when the observer's lifecycle owner
 * first becomes active, and the outcome arrives on the main thread. enqueue is the only way to
 * attach an observer, and it keeps just one, removing the one before. onActive starts the call at
 * most once per instance and posts an HttpResponse that holds either the response or the error.
 */
package com.alterel.echat.api.http;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HttpLiveCall<T> extends LiveData<HttpResponse<T>> {
    private Call<T> call;

    /**
     * Stops a second send when the owner goes inactive and active again; LiveData then hands the
     * stored result to the observer again instead.
     */
    private AtomicBoolean started = new AtomicBoolean(false);

    private HttpObserver<T> mObserver;

    HttpLiveCall(Call<T> call) {
        this.call = call;
    }

    public Call<T> getCall() {
        return call;
    }

    public void enqueue(LifecycleOwner owner, HttpObserver<T> observer) {
        if (mObserver != null) {
            removeObserver(mObserver);
        }
        mObserver = observer;
        // Calls the base observe directly, since the override below throws.
        super.observe(owner, observer);
    }

    @Override
    public void observe(LifecycleOwner owner, Observer<? super HttpResponse<T>> observer) {
        throw new RuntimeException("not support,use enqueue instead");
    }

    @Override
    public void observeForever(Observer<? super HttpResponse<T>> observer) {
        throw new RuntimeException("not support,use enqueue instead");
    }

    @Override
    protected void onActive() {
        super.onActive();
        // compareAndSet flips the flag and reports whether it was false, so only the first
        // activation enqueues the call.
        if (started.compareAndSet(false, true)) {
            call.enqueue(new Callback<T>() {
                @Override
                public void onResponse(Call<T> call, final Response<T> response) {
                    HttpResponse<T> result = new HttpResponse<>();
                    result.call = call;
                    result.response = response;
                    // postValue can be called from any thread and delivers the value to observers
                    // on the main thread.
                    postValue(result);
                }

                @Override
                public void onFailure(Call<T> call, Throwable throwable) {
                    HttpResponse<T> result = new HttpResponse<>();
                    result.call = call;
                    result.error = throwable;
                    postValue(result);
                }
            });
        }
    }
}
