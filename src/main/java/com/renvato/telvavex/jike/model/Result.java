package com.renvato.telvavex.jike.model;

import com.renvato.telvavex.jike.framework.Model;

/**
 * 接口返回的外层结构: {"code": 0, "msg": "...", ...}. code 0 means success; the payload sits in the
 * subclass's own field (under "result" or "data"). An error answer comes with an HTTP error status
 * and the same code/msg, which HttpError reads.
 */
public class Result extends Model {
    public int code;
    public String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
