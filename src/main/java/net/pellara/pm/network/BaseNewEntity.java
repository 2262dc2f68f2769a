/*
 * Base response type that holds a ResponseHeader, plus helpers that pick error message text.
 */
package net.pellara.pm.network;

import android.text.TextUtils;

import java.io.Serializable;

import net.pellara.pm.network.c.JsonUtils;
import net.pellara.proto.entity.ResponseHeader;

public class BaseNewEntity implements Serializable {
    public ResponseHeader header;

    /**
     * With no body, the text comes from the code's ApiCode; for example, 5 gives NOT_FOUND's text.
     * Otherwise only the body's msg is used, and a body without one gives an empty string instead
     * of the code's text.
     */
    public static String covertMsg(Integer errCode, String bodyStr) {
        if (TextUtils.isEmpty(bodyStr)) {
            return getMsgFromCode(errCode);
        }
        ResponseExtend bodyObj = JsonUtils.parseObject(bodyStr, ResponseExtend.class);
        if (bodyObj != null && !TextUtils.isEmpty(bodyObj.msg)) {
            return bodyObj.msg;
        }
        return "";
    }

    public static String getMsgFromCode(Integer errCode) {
        ApiCode errCodeEnum = ApiCode.fromValue(errCode);
        return errCodeEnum.getName();
    }
}
