/*
 * Acts as a Retrofit converter factory that picks converters by declared type and annotation.
 * String parameters marked @Part become text/plain bodies, and other request types fall through to
 * the base factory. Responses declared as JSONObject are parsed straight from the raw body. All
 * other types go through OsUtils.decryptResponse and are then mapped by Gson onto the declared
 * type.
 */
package com.alterel.echat.api.http;

import com.alterel.echat.utils.LogUtils;
import com.alterel.echat.utils.OsUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.http.Part;

class ResponseConverter extends Converter.Factory {

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        LogUtils.d(HttpApi.TAG,"type:" +type);

        // Only a String parameter returns early, so a @Part on any other type finishes the loop
        // and reaches the base factory.
        for (Annotation an:parameterAnnotations){
            LogUtils.d(HttpApi.TAG,"an:" +an);
            if (an instanceof Part){
                if (type == String.class){
                    return new StringPartConverter();
                }
            }
        }
        // The base Converter.Factory returns null, which makes Retrofit ask the next registered
        // factory.
        return super.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }

    @Override
    public Converter<?, String> stringConverter(Type type, Annotation[] param, Retrofit retrofit) {
        return super.stringConverter(type,param,retrofit);
    }

    /**
     *  服务器数据解密
     */
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type == JSONObject.class){
            return new JsonObjectConverter();
        } else {
            return new EncryptConverter<>(type);
        }
    }

    private class EncryptConverter<T> implements Converter<ResponseBody,T> {

        private Type type;

        EncryptConverter(Type type){
            this.type = type;
        }

        @Override
        public T convert(ResponseBody value) throws IOException {
            // This read consumes the body, and an IOException here still propagates because it
            // sits outside the try.
            String encryptStr = value.string();

            try{
                Gson gson = new Gson();
                // Any failure in decrypting or Gson mapping is logged and becomes a null result,
                // so callers must handle null.
                return gson.fromJson(OsUtils.decryptResponse(encryptStr),type);
            } catch (Exception e){
                LogUtils.d(HttpApi.TAG,e.getLocalizedMessage());
                return null;
            }
        }
    }

    private class StringPartConverter implements Converter<String, RequestBody> {

        @Override
        public RequestBody convert(String value) throws IOException {
            return RequestBody.create(MediaType.parse("text/plain"),value);
        }
    }

    private class JsonObjectConverter implements Converter<ResponseBody,JSONObject>{

        @Override
        public JSONObject convert(ResponseBody value) throws IOException {
            try {
                // This body skips decryptResponse, and a body that is not a JSON object, such as
                // "ok", yields an empty JSONObject.
                return new JSONObject(value.string());
            }catch (JSONException e){
                return new JSONObject();
            }
        }
    }
}
