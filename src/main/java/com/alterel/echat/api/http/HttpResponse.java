/*
 * Carries one call outcome; HttpLiveCall fills either response or error.
 */
package com.alterel.echat.api.http;

import retrofit2.Call;
import retrofit2.Response;

class HttpResponse<T> {
    Call<T> call;
    Response<T> response;
    Throwable error;
}
