package com.pelvivex.zigongapp.entity;

/**
 * Envelope of every API answer: code 200 means success and data holds the payload; any other
 * code comes with a message in msg.
 */
public class ResultEntity<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
