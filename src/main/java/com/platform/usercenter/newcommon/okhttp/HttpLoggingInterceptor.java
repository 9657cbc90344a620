/*
 * Logs each request and response passing through, at a verbosity set by a volatile level that
 * defaults to NONE; at NONE the call passes straight through. The order is: the request line, then
 * the request headers and body, then the timed call, then the status line, then the response
 * headers and body. Levels are cumulative by enum ordinal. CUSTOM, declared last, therefore
 * implies BODY and HEADERS, and it adds "RESQUEST:" and " RESPONSE:" markers. With the default
 * logger, CUSTOM drops every line sent through the two-argument log, so only the request start
 * line, the request body and the response body remain.
 */
package com.platform.usercenter.newcommon.okhttp;

import com.platform.usercenter.tools.log.UCLogUtil;

import fc.e_2;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.a0_2;
import okhttp3.b0_2;
import okhttp3.c0_2;
import okhttp3.i_2;
import okhttp3.s_2;
import okhttp3.u_2;
import okhttp3.w_2;
import okhttp3.z_2;

import okio.b_2;
import okio.d_2;
import okio.j_2;

public final class HttpLoggingInterceptor implements u_2 {
    public static final String BYTE_BODY = "-byte body)";
    public static final String END = "--> END ";
    private static final Charset UTF8 = Charset.forName("UTF-8");

    private final Logger logger;


    /**
     * Declared volatile so that a setLevel call from another thread is seen by later intercept
     * calls.
     */
    private volatile Level level = Level.NONE;

    /**
     * Change the level at which this interceptor logs.
     */
    public HttpLoggingInterceptor setLevel(Level level) {
        // A null level fails with a NullPointerException carrying this message. The method returns
        // this so calls can be chained.
        Objects.requireNonNull(level, "level == null. Use Level.NONE instead.");
        this.level = level;
        return this;
    }

    public Level getLevel() {
        return level;
    }

    public enum Level {
        /**
         * No logs.
         */
        NONE,
        /**
         * Logs request and response lines.
         * <p>
         * <pre>{@code
         * --> POST /greeting http/1.1 (3-byte body)
         *
         * <-- 200 OK (22ms, 6-byte body)
         * }</pre>
         */
        BASIC,
        /**
         * Logs request and response lines and their respective headers.
         * <p>
         * <pre>{@code
         * --> POST /greeting http/1.1
         * Host: example.com
         * Content-Type: plain/text
         * Content-Length: 3
         * --> END POST
         *
         * <-- 200 OK (22ms)
         * Content-Type: plain/text
         * Content-Length: 6
         * <-- END HTTP
         * }</pre>
         */
        HEADERS,
        /**
         * Logs request and response lines and their respective headers and bodies (if present).
         * <p>
         * <pre>{@code
         * --> POST /greeting http/1.1
         * Host: example.com
         * Content-Type: plain/text
         * Content-Length: 3
         *
         * Hi?
         * --> END POST
         *
         * <-- 200 OK (22ms)
         * Content-Type: plain/text
         * Content-Length: 6
         *
         * Hello!
         * <-- END HTTP
         * }</pre>
         */
        BODY,

        /**
         * 自定义的扩展logger的模式，增加RESPONSE:/RESQUEST:的判断，做logger过滤使用
         */
        CUSTOM
    }

    public interface Logger {
        /**
         * A {@link Logger} defaults output appropriate for the current platform.
         */
        Logger DEFAULT = new Logger() {
            @Override
            public void log(String message) {
                UCLogUtil.i("okHttp:" + message);
            }

            @Override
            public void log(boolean isParamNeed, String message) {
                // Callers pass customLog as this flag, so in CUSTOM mode these lines are dropped.
                if (!isParamNeed) {
                    UCLogUtil.i("okHttp:" + message);
                }
            }
        };

        void log(String message);

        void log(boolean isParamNeed, String message);
    }


    public HttpLoggingInterceptor() {
        this(Logger.DEFAULT);
    }

    /**
     * Only the public no-argument constructor reaches this, so every instance uses Logger.DEFAULT.
     */
    private HttpLoggingInterceptor(Logger logger) {
        this.logger = logger;
    }

    /**
     * A missing Content-Encoding counts as known, as do "identity" and "gzip" in any case.
     * Anything else, for example "br", marks the body as unknown, and that body is not printed.
     */
    private boolean bodyHasUnknownEncoding(s_2 headers) {
        String contentEncoding = headers.b("Content-Encoding");
        return contentEncoding != null
                && !contentEncoding.equalsIgnoreCase("identity")
                && !contentEncoding.equalsIgnoreCase("gzip");
    }

    @Override
    public b0_2 intercept(u_2.a_2 chain) throws IOException {

        // The level is read once so that a single call uses one level throughout, even if setLevel
        // runs concurrently.
        Level level = this.level;

        z_2 request = chain.a();
        if (level == Level.NONE) {
            return chain.b(request);
        }

        // The ordinals are NONE 0, BASIC 1, HEADERS 2, BODY 3 and CUSTOM 4. For example, BODY sets
        // logBody and logHeaders to true and customLog to false.
        boolean customLog = level.ordinal() >= Level.CUSTOM.ordinal();

        boolean logBody = level.ordinal() >= Level.BODY.ordinal();
        boolean logHeaders = level.ordinal() >= Level.HEADERS.ordinal();

        a0_2 requestBody = request.a();
        boolean hasRequestBody = requestBody != null;

        i_2 connection = chain.c();
        String requestStartMessage = "--> "
                + (customLog ? "RESQUEST: " : "")
                + request.h()
                + ' '
                + request.l()
                + (connection != null ? " " + connection.a() : "");
        // Only at BASIC is the body size appended to the start line; at higher levels it is logged
        // with the headers. A length of -1 appears as "(-1-byte body)".
        if (!logHeaders && hasRequestBody) {
            requestStartMessage += " (" + requestBody.contentLength() + "-byte body)";
        }
        logger.log(requestStartMessage);

        requestLogHeadrs(request, customLog, logBody, logHeaders, requestBody, hasRequestBody);

        // Timing starts after the request has been logged, so tookMs covers only the rest of the
        // chain.
        long startNs = System.nanoTime();

        b0_2 response;

        try {

            response = chain.b(request);

        } catch (Exception e) {

            // The failure is logged and then rethrown, so callers still receive the original
            // exception.
            logger.log(customLog, "<-- HTTP FAILED: " + e);
            throw e;
        }

        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

        c0_2 responseBody = response.a();
        long contentLength = responseBody.contentLength();
        // For example, 42 gives "42-byte" and -1 gives "unknown-length".
        String bodySize = contentLength != -1 ? contentLength + "-byte" : "unknown-length";

        logger.log(customLog, "<-- "
                + response.r()
                + (response.Q().isEmpty() ? "" : ' ' + response.Q())
                + ' '
                + response.k0().l()
                + " ("
                + tookMs
                + "ms"
                + (!logHeaders ? ", " + bodySize + " body" : "")
                + ')');

        return doResponseHeaders(customLog, logBody, logHeaders, response, responseBody, contentLength);
    }

    /**
     * extend log
     */
    private b0_2 doResponseHeaders(boolean customLog, boolean logBody, boolean logHeaders,
                                   b0_2 response, c0_2 responseBody, long contentLength) throws IOException {

        // Below HEADERS nothing more is logged, and the response is returned untouched.
        if (logHeaders) {

            s_2 headers = response.P();
            int size = headers.size();

            for (int i = 0; i < size; i++) {
                logger.log(customLog, headers.c(i) + ": " + headers.h(i));
            }

            // The exchange ends with a plain END line when bodies are not logged or
            // e_2.a(response) is false. With an unknown encoding it ends with a note that the body
            // was omitted. Only otherwise is the body read.
            if (!logBody || !e_2.a(response)) {
                logger.log(customLog, "<-- END HTTP");
            } else if (bodyHasUnknownEncoding(response.P())) {
                logger.log(customLog, "<-- END HTTP (encoded body omitted)");
            } else {

                return doResponseHeadersExt(customLog, response, responseBody, contentLength, headers);
            }
        }

        return response;
    }

    /**
     * 响应体输出，gzip 响应体先解压
     */
    private b0_2 doResponseHeadersExt(boolean customLog, b0_2 response, c0_2 responseBody, long contentLength, s_2 headers) throws IOException {

        d_2 source = responseBody.source();
        source.M(Long.MAX_VALUE); // Buffer the entire body.
        b_2 buffer = source.e();

        // gzippedLength stays null for bodies that are not gzip, and that later selects the
        // shorter END line. For gzip it keeps the size before buffer is replaced, so both sizes
        // are logged, as in "2048-byte, 512-gzipped-byte body".
        Long gzippedLength = null;
        if ("gzip".equalsIgnoreCase(headers.b("Content-Encoding"))) {
            gzippedLength = buffer.size();
            j_2 gzippedResponseBody = null;
            try {
                gzippedResponseBody = new j_2(buffer.clone());
                buffer = new b_2();
                buffer.J(gzippedResponseBody);
            } finally {
                // The finally block closes the j_2 wrapper even when filling the new buffer
                // throws.
                if (gzippedResponseBody != null) {
                    gzippedResponseBody.close();
                }
            }
        }

        Charset charset = UTF8;
        w_2 contentType = responseBody.contentType();
        if (contentType != null) {
            // The charset stays UTF-8 unless the content type supplies one through c(UTF8).
            charset = contentType.c(UTF8);
        }

        // A binary body is summarised only by its size, and the response is returned without its
        // text being printed.
        if (!isPlaintext(buffer)) {
            logger.log(customLog, "");
            logger.log(customLog, "<-- END HTTP (binary "
                    + buffer.size()
                    + "-byte body omitted)");
            return response;
        }

        // A declared length of 0 skips the text but still logs the END line. An unknown length of
        // -1 still prints the text.
        if (contentLength != 0) {
            logger.log(customLog, "");
            if (customLog) {
                // This uses the one-argument log, so the body is still printed in CUSTOM mode even
                // though the default logger drops flagged lines.
                logger.log("<-- " + " RESPONSE: " + buffer.clone().E(charset));
            } else {
                logger.log(buffer.clone().E(charset));
            }
        }

        if (gzippedLength != null) {
            logger.log(customLog, "<-- END HTTP ("
                    + buffer.size()
                    + "-byte, "
                    + gzippedLength
                    + "-gzipped-byte body)");
        } else {
            logger.log(customLog, "<-- END HTTP ("
                    + buffer.size()
                    + "-byte body)");
        }
        return response;
    }

    /**
     * Returns true if the body in question probably contains human readable text. Uses a small sample
     * of code points to detect unicode control characters commonly used in binary file signatures.
     */
    private static boolean isPlaintext(b_2 buffer) {
        try {
            b_2 prefix = new b_2();
            // At most the first 64 bytes and at most 16 code points are sampled; for example, a
            // 10-byte body is sampled in full. An empty buffer counts as plaintext.
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.N(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.p()) {
                    break;
                }
                int codePoint = prefix.p0();
                // Tabs, newlines and other whitespace control characters are allowed. Any other
                // ISO control character marks the body as binary.
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }


    /**
     * 请求头，请求体等信息输出
     */
    private void requestLogHeadrs(z_2 request, boolean customLog, boolean logBody, boolean logHeaders, a0_2 requestBody, boolean hasRequestBody) throws IOException {
        // At BASIC nothing here runs, so request END lines appear only at HEADERS and above.
        if (logHeaders) {
            if (hasRequestBody) {
                // Request body headers are only present when installed as a network interceptor. Force
                // them to be included (when available) so there values are known.
                if (requestBody.contentType() != null) {
                    logger.log(customLog, "Content-Type: " + requestBody.contentType());
                }
                if (requestBody.contentLength() != -1) {
                    logger.log(customLog, "Content-Length: " + requestBody.contentLength());
                }
            }

            s_2 headers = request.f();
            int size = headers.size();
            for (int i = 0; i < size; i++) {
                String name = headers.c(i);
                // Skip headers from the request body as they are explicitly logged above.
                if (!"Content-Type".equalsIgnoreCase(name) && !"Content-Length".equalsIgnoreCase(name)) {
                    logger.log(customLog, name + ": " + headers.h(i));
                }
            }

            //自定义
            requestLogHeadrsExt(request, customLog, logBody, requestBody, hasRequestBody);

        }
    }

    /**
     * 请求头，请求体等信息输出  自定义输出方式
     */
    private void requestLogHeadrsExt(z_2 request, boolean customLog, boolean logBody, a0_2 requestBody, boolean hasRequestBody) throws IOException {
        // The request body is printed only at BODY or CUSTOM and only when a body exists.
        // Otherwise a plain END line closes the request.
        if (logBody && hasRequestBody) {
            if (bodyHasUnknownEncoding(request.f())) {
                logger.log(customLog, "--> END " + request.h() + " (encoded body omitted)");
            } else {
                b_2 buffer = new b_2();
                requestBody.writeTo(buffer);

                Charset charset = UTF8;
                w_2 contentType = requestBody.contentType();
                if (contentType != null) {
                    charset = contentType.c(UTF8);
                }
                logger.log(customLog, "");
                if (isPlaintext(buffer)) {
                    // This uses the one-argument log, so the body also appears in CUSTOM mode. No
                    // separator is put between the label and the body text.
                    logger.log("--> RESQUEST BODY" + buffer.E(charset));
                    logger.log(customLog, "--> END " + request.h()
                            + " (" + requestBody.contentLength() + "-byte body)");
                } else {
                    logger.log(customLog, "--> END " + request.h() + " (binary "
                            + requestBody.contentLength() + "-byte body omitted)");
                }
            }
        } else {
            logger.log(customLog, "--> END " + request.h());
        }
    }
}
