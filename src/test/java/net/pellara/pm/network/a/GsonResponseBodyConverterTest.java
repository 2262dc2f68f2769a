package net.pellara.pm.network.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.lang.annotation.Annotation;

import net.pellara.pm.network.ApiException;
import net.pellara.proto.entity.AccountBlackResponse;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;

/**
 * The converter returns the body only when header.apiCode is 200 and throws ApiException
 * otherwise.
 */
public class GsonResponseBodyConverterTest {

    private static Object convert(String json) throws IOException {
        return GsonConverterFactory.create()
                .responseBodyConverter(AccountBlackResponse.class, new Annotation[0], null)
                .convert(ResponseBody.create(MediaType.parse("application/json"), json));
    }

    private static ApiException convertFailing(String json) throws IOException {
        try {
            convert(json);
        } catch (ApiException e) {
            return e;
        }
        // fail throws AssertionError, so the return after it only satisfies the compiler.
        fail("no ApiException for " + json);
        return null;
    }

    @Test
    public void apiCode200GivesTheWholeResponse() throws IOException {
        AccountBlackResponse response = (AccountBlackResponse) convert("{\"header\":{\"apiCode\":200},\"id\":\"42\"}");
        assertEquals("42", response.getId());
        assertEquals(Integer.valueOf(200), response.getHeader().getApiCode());
    }

    @Test
    public void anotherCodeThrowsItWithTheMessageInHeaderData() throws IOException {
        // header.data is itself a JSON string, and its msg field becomes the exception message.
        ApiException e = convertFailing("{\"header\":{\"apiCode\":7,\"data\":\"{\\\"msg\\\":\\\"no rights\\\"}\"},\"id\":\"42\"}");
        assertEquals(7, e.getCode());
        assertEquals("no rights", e.getMessage());
    }

    @Test
    public void anotherCodeWithoutDataThrowsItWithTheCodesName() throws IOException {
        ApiException e = convertFailing("{\"header\":{\"apiCode\":5}}");
        assertEquals(5, e.getCode());
        // Without data, the message is the text tied to the code.
        assertEquals("请求资源不存在", e.getMessage());
    }

    @Test
    public void noHeaderOrNoApiCodeThrowsUnknown() throws IOException {
        for (String json : new String[]{"{\"id\":\"42\"}", "{\"header\":{\"data\":\"x\"}}"}) {
            ApiException e = convertFailing(json);
            // A missing header or apiCode gives code 2 and the unknown-error text.
            assertEquals(2, e.getCode());
            assertEquals("未知错误", e.getMessage());
        }
    }
}
