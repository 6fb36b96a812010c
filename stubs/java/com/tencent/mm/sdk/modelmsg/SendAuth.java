// Plain stand-in for the WeChat SDK's SendAuth (sign-in is not rebuilt): the sign-in request and its answer.
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public final class SendAuth {

    private SendAuth() {
    }

    public static class Req extends BaseReq {
        public String scope;
        public String state;
    }

    /**
     * code is the sign-in code; it stays null unless errCode is ERR_OK.
     */
    public static class Resp extends BaseResp {
        public String code;
        public String state;
    }
}
