/*
 * Builds the signed request headers for the app's HTTP calls, decrypts AES-encrypted response
 * text, and keeps serializable objects in SharedPreferences as Base64 strings. Both header
 * builders first add fixed fields to the caller's params map, then sign that map with generateSign
 * using the same timestamp they put in the header. The map is therefore changed in place, and the
 * added fields are part of the signature. The key, IV, secret and app id are chosen when the class
 * loads, from BuildConfig.ENVIRONMENT. putCachePrf writes Java-serialized bytes as Base64 under a
 * key, and getCachePrf reverses it.
 */
package com.elvator.xinjie.util;

import android.text.TextUtils;
import android.util.Base64;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.elvator.xinjie.BuildConfig;
import com.elvator.xinjie.MyApp;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class DataUtil {
    private static final String TRAN = "AES/CBC/PKCS7Padding";
    private static final String AESKEY = BuildConfig.ENVIRONMENT ? "AES_KEY_PLACEHOLDER_A" : "AES_KEY_PLACEHOLDER_B";
    private static final String AESIV = "AES_IV_PLACEHOLDER";
    private static final String app_secret = BuildConfig.ENVIRONMENT ? "APP_SECRET_PLACEHOLDER_A" : "APP_SECRET_PLACEHOLDER_B";
    private static final String appid = BuildConfig.ENVIRONMENT ? "APP_ID_PLACEHOLDER_A" : "APP_ID_PLACEHOLDER_B";

    /**
     * Returns the same map unchanged.
     */
    public static Map<String, String> generateParams(Map<String, String> params) {
        return params;
    }


    /*
     * 请求头加密方法--Header
     */
    public static Map<String, String> generateHeader(Map<String, String> params) {
        // params must be mutable. These entries are added to the caller's own map, and the
        // signature below covers them.
        params.put("vs_no", AppUtils.getAppVersionName());
        params.put("routes", "VIVO");
        params.put("from_id", "1");
        //  加签时返回渠道
        params.put("channel_id", SPUtils.getInstance().getString("channel_id"));
        HashMap<String, String> header = new HashMap<>();
        header.put("appid", appid);
        // The token header is sent only when MyApp.getToken() is neither null nor empty.
        String token = MyApp.getToken();
        if (!TextUtils.isEmpty(token)) {
            header.put("token", token);
        }

        // Unix time in seconds as a string. The same string goes into the header and into the
        // signature, so the two always agree.
        String timestamp = System.currentTimeMillis() / 1000 + "";

        header.put("timestamp", timestamp);
        header.put("request-token", generateSign(params, timestamp));
        return header;
    }


    /**
     * 商品审核需要特有的请求头
     *
     */
    public static Map<String, String> generateHeaders(Map<String, String> params) {
        // Works like generateHeader, except that channel_id is not added, and the audit id and key
        // are copied from params into the auditappid and auditkey headers. Those two entries stay
        // in params and are signed too. A missing one gives a null header value.
        params.put("vs_no", AppUtils.getAppVersionName());
        params.put("routes", "VIVO");
        params.put("from_id", "1");
        HashMap<String, String> header = new HashMap<>();
        header.put("appid", appid);
        String token = MyApp.getToken();
        if (!TextUtils.isEmpty(token)) {
            header.put("token", token);
        }

        String timestamp = System.currentTimeMillis() / 1000 + "";

        header.put("timestamp", timestamp);
        header.put("auditappid", params.get("goods_audit_appid"));
        header.put("auditkey", params.get("goods_audit_key"));
        header.put("request-token", generateSign(params, timestamp));
        return header;
    }


    /*
     * 解密返回加密数据
     */
    public static String decryptParams(String encryData) {
        String decryData = "";
        // An empty input and the literal text "null" both give an empty result. encryData must not
        // be null, because isEmpty is called on it.
        if (!encryData.isEmpty() && !encryData.equals("null")) {
            // The input is Base64 text, decrypted with AES in CBC mode with PKCS7 padding under
            // the fixed key and IV. The bytes become a String in the platform's default charset.
            byte[] decby = EncryptUtils.decryptBase64AES(encryData.getBytes(), AESKEY.getBytes(), TRAN, AESIV.getBytes());
            decryData = new String(decby);
        }
        return decryData;
    }

    /**
     * 请求签名
     *
     */
    private static String generateSign(Map<String, String> params, String timestamp) {
        // Sorts keys by TreeMap natural order and joins them as "k=v&", then appends the timestamp
        // and sign_key. The result is hashed with SHA-1 and lowercased. For example, {b=2, a=1}
        // with timestamp 100 gives "a=1&b=2&timestamp=100&sign_key=…". Empty or null params start
        // directly with "timestamp=". A null value is written as "null".
        StringBuffer sb = new StringBuffer();
        // Only the keys are sorted, by String order, so uppercase keys come first. For example,
        // key "Z" comes before key "a".
        if (params != null && params.size() > 0) {
            //排序
            Map<String, String> param2 = new TreeMap<String, String>();
            param2.putAll(params);
            Set<Map.Entry<String, String>> sets = param2.entrySet();
            Iterator<Map.Entry<String, String>> it = sets.iterator();
            //拼接参数
            while (it.hasNext()) {
                Map.Entry<String, String> entry = it.next();
                String key = entry.getKey();
                String val = entry.getValue();
                // Keys and values are appended as they are, without URL encoding.
                sb.append(key + "=" + val);
                sb.append("&");
            }
        }

        sb.append("timestamp=" + timestamp);
        sb.append("&sign_key=" + app_secret);
        String string = sb.toString();
        String encryptMD5ToString = EncryptUtils.encryptSHA1ToString(string).toLowerCase();
        // The final signature is written to the log at info level.
        LogUtils.i("请求头拼接签名", encryptMD5ToString);
        return encryptMD5ToString;
    }


    /**
     * 将对象转成字符串 缓存key
     * 缓存时存值
     */
    public static void putCachePrf(String key, Object obj) {
        // 创建字节输出流
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // obj, and everything it references, must be Serializable. Otherwise writeObject throws
        // NotSerializableException, an IOException, which is logged, and nothing is stored.
        try {
            // 创建对象输出流，并封装字节流
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            // 将对象写入字节流
            oos.writeObject(obj);
            // 将字节流编码成base64的字符串
            String string = new String(android.util.Base64.encode(baos.toByteArray(), Base64.DEFAULT));
            // Stored in the default SPUtils store, the same one getCachePrf reads.
            SPUtils.getInstance().put(key, string);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 从缓存key  取值
     */
    public static Object getCachePrf(String key) {
        String string = SPUtils.getInstance().getString(key);
        // A key with no stored text fails this check and yields null.
        if (string.length() > 0) {
            // 读取字节
            byte[] base64 = android.util.Base64.decode(string.getBytes(), Base64.DEFAULT);
            try {
                // 封装到字节流
                ByteArrayInputStream bais = new ByteArrayInputStream(base64);
                // 再次封装
                ObjectInputStream ois = new ObjectInputStream(bais);
                // 读取对象
                Object object = ois.readObject();
                // Corrupt text, or a class changed since it was written, ends in the catch below
                // and a null return.
                ois.close();
                return object;
            } catch (IOException | ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

}
