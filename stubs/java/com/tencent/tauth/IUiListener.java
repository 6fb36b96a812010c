// Plain stand-in for the QQ SDK's IUiListener (sign-in is not rebuilt): the answer to a QQ login.
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
