/*
 * Parses a response body into the declared type with Gson, logging parse failures and reporting
 * them as IOException.
 */
package com.platform.account.net.netrequest.converter;

import androidx.annotation.Keep;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;

import app.log.LogFacade;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * GsonResponseBodyConverter
 */
@Keep
public class CloudGsonResponseBodyConverter<T>  implements Converter<ResponseBody, T> {

    private static final String TAG = "CloudGsonResponseBodyConverter";
    private Gson gson;
    private Type type;

    public CloudGsonResponseBodyConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // Reads the whole body into memory first, and a read failure here propagates before the
        // catch below.
        String response = value.string();
        try {
            // Gson returns null for an empty body instead of throwing.
            return gson.fromJson(response, type);
        } catch (Exception ex) {
            LogFacade.error(TAG, "convert Exception " + ex.getMessage());
            // Wraps any parse exception, so callers see only IOException with the original as
            // cause. The finally block closes the body on both paths.
            throw new IOException("convert Exception", ex);
        } finally {
            value.close();
        }
    }
}
