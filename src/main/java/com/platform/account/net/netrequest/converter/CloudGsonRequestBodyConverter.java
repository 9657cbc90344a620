package com.platform.account.net.netrequest.converter;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import okhttp3.RequestBody;

import p7.c_2;

import qj.f_2;

import wi.o_2;

/**
 * GsonRequestBodyConverter
 */
@Keep
public class CloudGsonRequestBodyConverter<T>  implements f_2<T, RequestBody> {

    /**
     * The declared charset must match sUTF_8, which the writer uses to encode the body.
     */
    private static final o_2 sMEDIA_TYPE = o_2
            .g("application/json; charset=UTF-8");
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
        lj.f_2 buffer = new lj.f_2();
        OutputStreamWriter writer = new OutputStreamWriter(buffer.n0(), sUTF_8);
        c_2 jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, value);
        // Closing flushes the characters held in the OutputStreamWriter into the buffer. Reading
        // the bytes before this could drop the end of the JSON.
        jsonWriter.close();
        return RequestBody.create(sMEDIA_TYPE, buffer.w());
    }
}
