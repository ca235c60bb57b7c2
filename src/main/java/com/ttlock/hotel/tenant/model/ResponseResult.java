package com.ttlock.hotel.tenant.model;

/**
 * Common answer of the hotel server: errorCode 0 means success.
 */
public class ResponseResult<T> {
    public int errorCode;
    public String errorMsg;
    private T data;

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return errorCode == 0;
    }
}
