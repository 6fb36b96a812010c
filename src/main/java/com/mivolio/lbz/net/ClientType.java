/*
 * String codes naming the client kinds iOS, Android, mobile and PC.
 */
package com.mivolio.lbz.net;

public interface ClientType {
    String TYPE_IOS = "1";

    String TYPE_ANDROID = "2";

    String TYPE_MOBILE = "3";

    String TYPE_PC = "4";
}
