/*
 * Turns an OkHttp response into T for OkGo, choosing a parse path from the stored Type, the stored
 * Class, or the generic argument of an anonymous subclass. Wrapped CjResponse replies are checked
 * in a fixed order: the server code must be 200, the data is decrypted with DesUtil, and an HMAC
 * of the plaintext must match the one sent. A failed code or MAC raises MyException with a JSON
 * code/msg message. After a JSON read, each parse method closes the response.
 */
package com.allevio.frame.mylibrary.net;

import android.text.TextUtils;

import com.google.gson.stream.JsonReader;
import com.allevio.frame.mylibrary.utils.DesUtil;
import com.allevio.frame.mylibrary.utils.GsonUtil;
import com.allevio.frame.mylibrary.utils.Hmacmd5;
import com.allevio.frame.mylibrary.utils.LogUtils;

import com.lzy.okgo.convert.Converter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 自定义数据解析，可以针对不同格式的json结构进行处理
 */
public class JsonConvert<T> implements Converter<T> {

    /**
     * Set by a constructor, or filled in on the first convertResponse from the generic superclass;
     * once set, later calls skip that lookup.
     */
    public Type type;
    /**
     * Read only while type is null, and it takes priority over the generic superclass lookup.
     */
    public Class<T> clazz;

    public JsonConvert() {
    }

    public JsonConvert(Type type) {
        this.type = type;
    }

    public JsonConvert(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        //提供两种解析方式，第一种直接传入 class，第二种传入带泛型的 type
        if (type == null) {
            if (clazz == null) {
                // This only works for subclasses such as new JsonConvert<Foo>(){}; a plain
                // JsonConvert has Object as its superclass, which is not a ParameterizedType, so
                // the cast throws.
                Type genType = getClass().getGenericSuperclass();
                type = ((ParameterizedType) genType).getActualTypeArguments()[0];
            } else {
                // This path never sets type, so every call on a clazz-built converter comes back
                // here.
                return parseClass(response, clazz);
            }
        }
        // For example, CjResponse<User> goes to parseParameterizedType, String.class to
        // parseClass, and a generic array type to parseType.
        if (type instanceof ParameterizedType) {
            //使用泛型实例化后的java.lang.reflect.Type并不是真的类型名字所以也不是class type. 需要使用 getRawType() 才能获得类型名字对应的class.
            return parseParameterizedType(response, (ParameterizedType) type);
        } else if (type instanceof Class) {
            return parseClass(response, (Class<?>) type);
        } else {
            return parseType(response, type);
        }
    }

    /**
     * String, JSONObject and JSONArray get the raw body text. Any other class is read as the
     * envelope, and rawType becomes the element type for the decrypted data.
     */
    private T parseClass(Response response, Class<?> rawType) throws Exception {
        if (rawType == null) return null;
        ResponseBody body = response.body();
        if (body == null) return null;
        JsonReader jsonReader = new JsonReader(body.charStream());
        LogUtils.v("parseClass--->", "---->");
        if (rawType == String.class) {
            return (T) body.string();
        } else if (rawType == JSONObject.class) {
            return (T) new JSONObject(body.string());
        } else if (rawType == JSONArray.class) {
            return (T) new JSONArray(body.string());
        } else {
            CjResponse cjResponse = Convert.fromJson(jsonReader, rawType);
            response.close();
            int code = cjResponse.code;
            LogUtils.v("parseClass--->", "--------");
            // Any code but 200 stops here; quote() escapes msg so MyException can parse the text
            // back, e.g. code 401 and msg x give {"code":401,"msg":"x"}.
            if (code != 200) {
                //直接将服务端的错误信息抛出
                throw new MyException("{\"code\":" + code + ",\"msg\":" + JSONObject.quote(cjResponse.msg) + "}");
            } else {
                // Decryption comes first because the MAC is computed over the plaintext, not over
                // the encrypted field.
                String cjsonData = DesUtil.decrypt(cjResponse.data);
                LogUtils.v("cjsonData--->data", cjsonData);

                String mac = Hmacmd5.getKeyMac(cjsonData);
                // The MAC is checked before any parsing of the data. On a mismatch the code in the
                // thrown JSON is the successful 200, with a fixed message.
                if (!macMatches(cjResponse.mac, mac)) {
                    throw new MyException("{\"code\":" + code + ",\"msg\":\"危险操作!\"}");
                } else {
                    // The first character picks the shape: "[" gives a list of rawType, "{" gives
                    // a single rawType, and any other text is stored as-is. Empty data leaves
                    // datas unset.
                    if (!TextUtils.isEmpty(cjsonData)) {
                        if (cjsonData.startsWith("[")) {
                            cjResponse.datas = GsonUtil.GsonToList(cjsonData, rawType);
                        } else if (cjsonData.startsWith("{")) {
                            cjResponse.datas = GsonUtil.GsonToBean(cjsonData, rawType);
                        } else {
                            cjResponse.datas = cjsonData;
                        }
                    }
                }
            }
            return (T) cjResponse;
        }
    }

    /**
     * Only the first type argument is used. A non-CjResponse type is converted directly with no
     * checks, CjResponse<Void> goes through SimpleResponse, and any other CjResponse<X> is
     * verified and decrypted.
     */
    private T parseParameterizedType(Response response, ParameterizedType type) throws Exception {

        if (type == null) return null;
        ResponseBody body = response.body();
        if (body == null) return null;
        JsonReader jsonReader = new JsonReader(body.charStream());
        Type rawType = type.getRawType(); // 泛型的实际类型
        Type typeArgument = type.getActualTypeArguments()[0]; // 泛型的参数
        if (rawType != CjResponse.class) {
            //无封装的泛型类型
            T t = Convert.fromJson(jsonReader, type);
            response.close();
            return t;
        } else {
            // With Void, the code check, decryption and MAC check are all skipped.
            if (typeArgument == Void.class) {
                //对方没有数据返回回来的时候
                SimpleResponse simpleResponse = Convert.fromJson(jsonReader, SimpleResponse.class);
                response.close();
                return (T) simpleResponse.toCjResponse();
            } else {
                //有封装的泛型类型
                CjResponse cjsonResponse = Convert.fromJson(jsonReader, type);
                response.close();
                //对 code 统一进行判断
                int code = cjsonResponse.code;
                if (code != 200) {
                    //直接将服务端的错误信息抛出
                    throw new MyException("{\"code\":" + code + ",\"msg\":" + JSONObject.quote(cjsonResponse.msg) + "}");
                } else {
                    String cjsonData = DesUtil.decrypt(cjsonResponse.data);
                    LogUtils.v("cjsonData--->data", cjsonData);
                    String mac = Hmacmd5.getKeyMac(cjsonData);
                    if (!macMatches(cjsonResponse.mac, mac)) {
                        throw new MyException("{\"code\":" + code + ",\"msg\":\"危险操作!\"}");
                    } else {
                        // The plaintext string replaces the encrypted data. Unlike parseClass,
                        // datas is not filled, so the caller decodes data itself.
                        cjsonResponse.data = cjsonData;
                    }

                    return (T) cjsonResponse;
                }
            }
        }
    }

    /**
     * A null expected MAC counts as a mismatch. MessageDigest.isEqual compares the whole byte
     * arrays without stopping at the first differing byte.
     */
    private static boolean macMatches(String received, String expected) {
        if (expected == null) {
            return false;
        }
        return MessageDigest.isEqual(received.getBytes(StandardCharsets.UTF_8),
                expected.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Fallback for types that are neither a Class nor a ParameterizedType: plain conversion with
     * no envelope handling.
     */
    private T parseType(Response response, Type type) throws Exception {
        if (type == null) return null;
        ResponseBody body = response.body();
        if (body == null) return null;
        JsonReader jsonReader = new JsonReader(body.charStream());
        T t = Convert.fromJson(jsonReader, type);
        response.close();
        return t;
    }
}
