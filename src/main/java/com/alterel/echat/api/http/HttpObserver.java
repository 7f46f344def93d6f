/*
 * Turns an HttpResponse into one onSuccess or onFailure call, treating a transport error and a
 * null body (such as a non-2xx status) both as failure, and always calls onFinish after either.
 */
package com.alterel.echat.api.http;

import androidx.lifecycle.Observer;

import retrofit2.Call;

public abstract class HttpObserver<T> implements Observer<HttpResponse<T>> {

    @Override
    public final void onChanged(HttpResponse<T> response) {
        if (response.error != null) {
            onFailure(response.call, response.error);
        } else {
            T post = response.response.body();
            if (post != null) {
                onSuccess(response.call, post);
            } else {
                onFailure(response.call, new RuntimeException("error response"));
            }
        }
        onFinish();
    }

    public abstract void onSuccess(Call<T> call, T post);

    public void onFailure(Call<T> call, Throwable t) {

    }

    public void onFinish() {

    }
}
