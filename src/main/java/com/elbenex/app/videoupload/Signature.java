package com.elbenex.app.videoupload;

/**
 * 腾讯云API密钥(CreateRecordTaskHelper用); app中不保存密钥, 需使用时填入
 */
public class Signature {
    public static String secretId = "";
    public static String secretKey = "";
}
