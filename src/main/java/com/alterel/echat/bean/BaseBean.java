/*
 * A generic response envelope holding a status code, a description and a typed payload. isStatusOk
 * is true only when status equals HttpCode.SUCCESS, and getData returns the payload unchecked.
 */
package com.alterel.echat.bean;

import com.alterel.echat.config.HttpCode;

public class BaseBean<T> {
    public int status;
    public String desc;
    public T data;

    public T getData() {
        return data;
    }

    public boolean isStatusOk() {
        return status == HttpCode.SUCCESS;
    }
}
