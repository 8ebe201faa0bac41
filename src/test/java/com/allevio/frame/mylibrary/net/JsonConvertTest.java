/*
 * Runs JsonConvert directly on responses built in memory from AppServer.seal output, so no network
 * is involved. It checks the unpacked code and data for a generic target type and for a raw one,
 * and checks that a swapped mac is refused with a MyException.
 */
package com.allevio.frame.mylibrary.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import com.allevio.frame.mylibrary.bean.AboutUsBean;
import com.allevio.stub.server.AppServer;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The encrypted envelope (code 200, DES data, HMAC-MD5 mac) as the server replacement seals it.
 */
@RunWith(RobolectricTestRunner.class)
public class JsonConvertTest {

    private static final String JSON = "{\"intro\":\"关于\",\"release_time\":\"2021-06-01\"}";

    /**
     * Response.Builder needs a request, protocol, code and message before build, so the helper
     * fills them in and varies only the body.
     */
    private static Response response(String body) {
        return new Response.Builder().request(new Request.Builder().url("http://127.0.0.1/").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.get("application/json"), body)).build();
    }

    private static CjResponse<AboutUsBean> convert(String body) throws Throwable {
        // The anonymous TypeToken subclass keeps the full generic type CjResponse<AboutUsBean>,
        // which a plain class literal would lose.
        return new JsonConvert<CjResponse<AboutUsBean>>(new TypeToken<CjResponse<AboutUsBean>>() {
        }.getType()).convertResponse(response(body));
    }

    @Test
    public void readsGoodEnvelope() throws Throwable {
        CjResponse<AboutUsBean> response = convert(AppServer.seal(JSON));
        assertEquals(200, response.code);
        // The data field holds the decrypted JSON text itself, so it must equal the string that
        // was sealed.
        assertEquals(JSON, response.data);
    }

    @Test
    public void readsGoodEnvelopeForAPlainClassType() throws Throwable {
        // Type arguments are absent here, and the envelope must still unpack and fill datas.
        Type type = CjResponse.class;
        CjResponse<?> response = new JsonConvert<CjResponse<?>>(type).convertResponse(response(AppServer.seal(JSON)));
        assertEquals(200, response.code);
        assertNotNull(response.datas);
    }

    @Test
    public void refusesBadMac() throws Throwable {
        // Only the mac value is swapped, leaving code and data as sealed, so the refusal can come
        // from the mac alone.
        String forged = AppServer.seal(JSON).replaceFirst("\"mac\":\"[0-9a-f]+\"", "\"mac\":\"00000000000000000000000000000000\"");
        try {
            convert(forged);
            fail("a bad mac was accepted");
        } catch (MyException e) {
            assertEquals("危险操作!", e.getErrorBean().msg);
        }
    }
}
