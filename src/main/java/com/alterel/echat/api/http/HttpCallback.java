/*
 * Adapts Retrofit's Callback so a response with a null body, as with a non-2xx status, goes to
 * onError just like a transport failure. onFinish runs after either path, and because both entry
 * points are final, subclasses override only onSuccess, onError and onFinish.
 */
package com.alterel.echat.api.http;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class HttpCallback<T> implements Callback<T> {

    @Override
    public final void onResponse(Call<T> call, Response<T> response) {
        T post = response.body();
        if (post == null) {
            onFailure(call, new NullPointerException("Body cannot be null"));
            return;
        }
        onSuccess(call, post);
        onFinish();
    }

    @Override
    public final void onFailure(Call<T> call, Throwable t) {
        onError(call, t);
        onFinish();
    }

    public abstract void onSuccess(Call<T> call, T post);

    public void onError(Call<T> call, Throwable t) {

    }

    public void onFinish() {

    }
}
