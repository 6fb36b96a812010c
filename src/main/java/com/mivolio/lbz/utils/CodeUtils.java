/*
 * Provides two encoders. md5 hashes a string's UTF-8 bytes into lowercase hex and turns a missing
 * algorithm or encoding into IllegalStateException. file2String reads a whole file into memory and
 * returns it as one line of Base64, logging read errors through L and returning "" for them.
 */
package com.mivolio.lbz.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 编码工具
 */
public class CodeUtils {

    /**
     * @return 32 位小写 MD5
     */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // The mask turns the signed byte into 0..255 so %02x always gives two digits, e.g.
                // -1 gives "ff" and 10 gives "0a".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 文件内容转成 Base64 文本；路径为空或读取失败返回 ""
     */
    public static String file2String(String path) {
        // A missing path or a directory also returns "" before any stream is opened.
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
            return "";
        }
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // NO_WRAP leaves out the line breaks Base64 would otherwise insert every 76
            // characters.
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            L.e(e.toString());
            return "";
        } finally {
            // The stream is closed on success and failure; an error while closing is dropped,
            // since the result is already decided.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
