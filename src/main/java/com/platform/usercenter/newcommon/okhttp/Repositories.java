/*
 * Builds one Retrofit instance on first use and hands out service objects created from it.
 * getService is the entry point. It runs init under a double-checked lock guarded by the volatile
 * initialize flag, then serves each interface from an LruCache keyed by class name, creating the
 * service on a miss. The client that init configures has several request hooks, including one that
 * adds security headers, and a lenient Gson converter whose string adapter maps both JSON null and
 * Java null to an empty string. The singleton sits in a holder class, so it is created when the
 * holder is first touched.
 */
package com.platform.usercenter.newcommon.okhttp;

import android.text.TextUtils;
import android.util.LruCache;

import androidx.annotation.NonNull;

import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.platform.usercenter.ac.support.net.toolbox.UserCenterSecurityRequest;
import com.platform.usercenter.ac.support.network.UCURLProvider;
import com.platform.usercenter.net.HostInterceptImpl;
import com.platform.usercenter.tools.device.UCDeviceInfoUtil;
import com.platform.usercenter.tools.log.UCLogUtil;

import java.io.IOException;
import java.util.Map;
import java.util.Objects;

import okhttp3.b0_2;
import okhttp3.u_2;
import okhttp3.y_2;
import okhttp3.z_2;

import retrofit2.Retrofit;

@Deprecated
public class Repositories {

    private static volatile boolean initialize = false;
    private Retrofit retrofit;
    /**
     * Holds up to 20 service objects; an evicted entry is simply rebuilt on its next getService
     * call.
     */
    private LruCache<String, Object> serviceCache = new LruCache<>(20);

    private <T> T createService(Class<T> cls) {
        // Use before init fails here with a NullPointerException that carries this message.
        Objects.requireNonNull(retrofit, "should call Repository init");
        return (T) getInstance().retrofit.c(cls);
    }

    public static Repositories getInstance() {
        return RepositoriesHolder.INSTANCE;
    }

    public static <T> T getService(Class<T> cls) {
        // Only interfaces are accepted; a concrete class fails here, before init runs.
        if (!cls.isInterface()) {
            throw new IllegalArgumentException("serviceClazz is illegal");
        }
        Repositories instance = getInstance();
        // The volatile read skips the lock once the flag is set, and the second check inside the
        // lock stops two threads that both saw false from running init twice. The flag is set only
        // after init returns, so if init throws, the next call tries again.
        if (!initialize) {
            synchronized (Repositories.class) {
                if (!initialize) {
                    instance.init();
                    initialize = true;
                }
            }
        }
        // On a miss the service is created and stored under the class name; on a hit the cached
        // object is returned, cast to T.
        if (instance.serviceCache.get(cls.getName()) == null) {
            T createService = instance.createService(cls);
            instance.serviceCache.put(cls.getName(), createService);
            return createService;
        }
        return (T) instance.serviceCache.get(cls.getName());
    }

    public void init() {
        UCLogUtil.d("init okHttp and retrofit");
        y_2.a_2 clientBuilder =
                new y_2.a_2()
                        .a(new HostInterceptImpl())
                        .b(
                                new HttpLoggingInterceptor()
                                        .setLevel(HttpLoggingInterceptor.Level.CUSTOM))
                        .b(new NetStatusCheckInterceptor())
                        .a(
                                new u_2() {
                                    // Adds the encoded security headers to every request
                                    @Override
                                    public b0_2 intercept(
                                            @NonNull u_2.a_2 chain) throws IOException {
                                        z_2.a_2 requestBuilder = chain.a().i();
                                        for (Map.Entry<String, String> entry :
                                                UserCenterSecurityRequest.buildHttpHeader()
                                                        .entrySet()) {
                                            // Entries whose value is null or empty are skipped, so
                                            // no blank header is sent; every other value goes
                                            // through UCDeviceInfoUtil.getValueEncoded first.
                                            if (!TextUtils.isEmpty(entry.getValue())) {
                                                requestBuilder.a(
                                                        entry.getKey(),
                                                        UCDeviceInfoUtil.getValueEncoded(
                                                                entry.getValue()));
                                            }
                                        }
                                        return chain.b(requestBuilder.b());
                                    }
                                });
        y_2 client = clientBuilder.c();
        // The base URL comes from UCURLProvider.getUCHTTPSURL, and Gson runs lenient with
        // StringTypeAdapter registered for String, so String fields read from JSON null become
        // empty strings.
        this.retrofit =
                new Retrofit.b_2()
                        .f(client)
                        .c(UCURLProvider.getUCHTTPSURL())
                        .b(
                                yc.a_2.b(
                                        new GsonBuilder()
                                                .setLenient()
                                                .registerTypeAdapter(
                                                        String.class, new StringTypeAdapter())
                                                .create()))
                        .e();
    }

    public static class RepositoriesHolder {
        /**
         * Built when the holder class is first initialised, which the JVM does once and
         * thread-safely.
         */
        private static final Repositories INSTANCE = new Repositories();

        private RepositoriesHolder() {}
    }

    private Repositories() {}

    public class StringTypeAdapter extends TypeAdapter<String> {
        private StringTypeAdapter() {}

        @Override // com.google.gson.TypeAdapter
        public void write(JsonWriter jsonWriter, String str) throws IOException {
            // A null String is written as "" rather than as JSON null.
            if (str == null) {
                str = "";
            }
            jsonWriter.value(str);
        }

        @Override // com.google.gson.TypeAdapter
        public String read(JsonReader jsonReader) throws IOException {
            // A JSON null is consumed and replaced by ""; any other token goes to nextString,
            // which also returns numbers as text.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return "";
            }
            return jsonReader.nextString();
        }
    }
}
