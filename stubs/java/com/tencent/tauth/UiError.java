// Plain stand-in for the QQ SDK's UiError (sign-in is not rebuilt): a failed QQ login.
package com.tencent.tauth;

public class UiError {
    public int errorCode;
    public String errorMessage;
    public String errorDetail;
}
