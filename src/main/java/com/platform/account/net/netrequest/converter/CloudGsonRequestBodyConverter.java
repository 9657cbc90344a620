/*
 * Turns a request object into a JSON RequestBody with content type application/json;
 * charset=UTF-8, using the given Gson and TypeAdapter.
 */
package com.platform.account.net.netrequest.converter;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import okhttp3.RequestBody;

import com.google.gson.stream.JsonWriter;

import retrofit2.Converter;

import okhttp3.MediaType;

import okio.Buffer;

/**
 * GsonRequestBodyConverter
 */
@Keep
public class CloudGsonRequestBodyConverter<T>  implements Converter<T, RequestBody> {

    private static final MediaType sMEDIA_TYPE = MediaType
            .get("application/json; charset=UTF-8");
    private static final Charset sUTF_8 = Charset.forName("UTF-8");

    private Gson gson;
    private TypeAdapter<T> adapter;

    public CloudGsonRequestBodyConverter(Gson gson,
                                           TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        Buffer buffer = new Buffer();
        // The writer encodes to UTF-8 straight into the in-memory okio buffer, so the whole body
        // is held in memory before sending.
        OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), sUTF_8);
        // newJsonWriter applies the Gson instance's own settings, such as null serialization and
        // HTML escaping.
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, value);
        // Closing flushes the OutputStreamWriter into the buffer, and without it readByteString
        // would return missing or partial bytes.
        jsonWriter.close();
        return RequestBody.create(sMEDIA_TYPE, buffer.readByteString());
    }
}
