/*
 * Gson model of a deeplink response envelope: a status code, a message that may arrive under
 * either of two keys, and a DpDataBean payload. @Keep guards the class against removal or renaming
 * during shrinking, so reflection-based parsing can still find it.
 */
package com.smart.system.commonlib.module.dp;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class DpResponseBean {
    @SerializedName("code")
    @Expose
    private int code;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("msg")
    @Expose
    private String msg;

    @SerializedName("data")
    @Expose
    private DpDataBean data;

    public DpResponseBean() {
    }

    public int getCode() {
        return code;
    }

    public DpDataBean getData() {
        return data;
    }

    /**
     * msg wins when both keys are present and message is the fallback, so null comes back only
     * when neither key was sent.
     */
    public String getMessage() {
        if (msg != null) {
            return msg;
        }
        return message;
    }

    /**
     * Prints the merged message from getMessage rather than the two raw fields.
     */
    @Override
    public String toString() {
        return "DpResponseBean{" +
                "code=" + code +
                ", message='" + getMessage() + '\'' +
                ", data=" + data +
                '}';
    }
}
