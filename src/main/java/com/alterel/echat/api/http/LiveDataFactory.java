package com.alterel.echat.api.http;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * Lets service methods return HttpLiveCall; any other return type is left to Retrofit's default
 * adapter.
 */
public class LiveDataFactory extends CallAdapter.Factory {

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Returning null makes Retrofit try its next adapter factory.
        if (getRawType(returnType) != HttpLiveCall.class) {
            return null;
        }
        // HttpLiveCall<BaseBean<X>> reads its body as BaseBean<X>.
        final Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
        // Reached only with a parameterized HttpLiveCall; a raw HttpLiveCall fails the cast above
        // with ClassCastException.
        return new CallAdapter<Object, HttpLiveCall<Object>>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public HttpLiveCall<Object> adapt(Call<Object> call) {
                return new HttpLiveCall<>(call);
            }
        };
    }
}
