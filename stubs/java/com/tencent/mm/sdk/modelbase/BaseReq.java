// Plain stand-in for the WeChat SDK's BaseReq (sign-in and billing are not rebuilt): a request to WeChat.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
