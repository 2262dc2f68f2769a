/*
 * Converts a Retrofit response body into T after checking a response envelope. The body is read
 * once into a string and parsed as BaseNewEntity, and its header api code must equal ApiCode.OK;
 * otherwise an ApiException is thrown. Only after that check does the type adapter read the same
 * string. Each failed check closes the body before throwing, and the final read closes it in a
 * finally block.
 */
package net.pellara.pm.network.a;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

import net.pellara.pm.network.ApiCode;
import net.pellara.pm.network.ApiException;
import net.pellara.pm.network.BaseNewEntity;
import net.pellara.proto.entity.ResponseHeader;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Converter;

public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    private static final Charset UTF8 = Charset.forName("UTF-8");

    GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // string() loads the whole body into memory, so the same text can be parsed twice: once
        // for the header and once for T.
        String response = value.string();
        // 验证响应头中的 code
        BaseNewEntity baseEntity = gson.fromJson(response, BaseNewEntity.class);
        // A null result from Gson, for example on an empty body, is reported with the UNKNOWN
        // code.
        if (baseEntity == null) {
            value.close();
            throw new ApiException("\u672a\u77e5\u9519\u8bef", ApiCode.UNKNOWN.getValue());
        }

        ResponseHeader responseHeader = baseEntity.header;
        if (responseHeader == null || responseHeader.getApiCode() == null) {
            value.close();
            throw new ApiException("\u672a\u77e5\u9519\u8bef", ApiCode.UNKNOWN.getValue());
        }
        // The earlier null check lets the Integer unbox here without a NullPointerException. Any
        // other code is passed into the exception, with a message built by covertMsg from that
        // code and the header data.
        if (ApiCode.OK.getValue() != responseHeader.getApiCode()) {
            value.close();
            throw new ApiException(BaseNewEntity.covertMsg(responseHeader.getApiCode(), responseHeader.getData()),
                responseHeader.getApiCode()==null?0:responseHeader.getApiCode().intValue());
        }

        MediaType contentType = value.contentType();
        // Falls back to UTF-8 when there is no Content-Type header or the header has no charset
        // parameter.
        Charset charset = contentType != null ? contentType.charset(UTF8) : UTF8;
        // Wraps the string that was already read, because the body stream has been consumed and
        // cannot be read again.
        InputStream inputStream = new ByteArrayInputStream(response.getBytes());
        Reader reader = new InputStreamReader(inputStream, charset);
        JsonReader jsonReader = gson.newJsonReader(reader);

        try {
            return adapter.read(jsonReader);
        } finally {
            value.close();
        }
    }
}
