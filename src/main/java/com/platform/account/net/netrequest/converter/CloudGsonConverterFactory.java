package com.platform.account.net.netrequest.converter;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import o7.a_2;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import qj.f_2;
import qj.u_2;

@Keep
public class CloudGsonConverterFactory extends f_2.a_2 {

    private Gson gson = null;

    public static CloudGsonConverterFactory create() {
        // Uses a Gson with default settings. Pass a configured instance to change naming or
        // serialization rules.
        return create(new GsonBuilder().create());
    }

    public static CloudGsonConverterFactory create(Gson gson) {
        return new CloudGsonConverterFactory(gson);
    }

    private CloudGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    /**
     * Every type is accepted and all annotations are ignored. The adapter is looked up once, when
     * the converter is created.
     */
    @Override
    public f_2<?, RequestBody> requestBodyConverter(
            Type type,
            Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations,
            u_2 retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(a_2.get(type));
        return new CloudGsonRequestBodyConverter<>(gson, adapter);
    }


    @Override
    public f_2<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                 u_2 retrofit) {
        // The Type is kept, and each response body is parsed with gson.fromJson.
        return new CloudGsonResponseBodyConverter<>(gson, type);
    }
}
