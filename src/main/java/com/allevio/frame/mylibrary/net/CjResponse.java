/*
 * Data holder for the encrypted envelope; SimpleResponse.toCjResponse fills only code and msg.
 */
package com.allevio.frame.mylibrary.net;

/**
 * The encrypted envelope: {@code data} is DES-encrypted text, {@code mac} its HMAC-MD5;
 * {@code datas} holds the parsed payload once checked.
 */
public class CjResponse<T> {
    public int code;
    public String msg;
    public String data;
    public String mac;
    public T datas;
}
