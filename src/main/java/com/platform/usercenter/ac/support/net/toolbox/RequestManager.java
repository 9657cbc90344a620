/*
 * Provides one shared OkHttp client and a protocol whose cancle looks through that client's
 * dispatcher for calls carrying the page's tag and cancels them.
 */
package com.platform.usercenter.ac.support.net.toolbox;

import okhttp3.Call;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/** Hands out the toolbox's protocol: OkHttp calls that carry their page's tag. */
public final class RequestManager {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final AbstractProtocol PROTOCOL = new AbstractProtocol() {
        @Override
        public boolean cancle(Object tag) {
            boolean cancelled = false;
            Dispatcher dispatcher = CLIENT.dispatcher();
            // Queued and running calls are both checked, and the non-short-circuit |= keeps
            // scanning after a match, so every tagged call is cancelled.
            for (Call call : dispatcher.queuedCalls()) {
                cancelled |= cancel(call, tag);
            }
            for (Call call : dispatcher.runningCalls()) {
                cancelled |= cancel(call, tag);
            }
            return cancelled;
        }

        private boolean cancel(Call call, Object tag) {
            // Matches by equals against the request's own tag.
            if (tag.equals(call.request().tag())) {
                call.cancel();
                return true;
            }
            return false;
        }
    };

    private RequestManager() {
    }

    public static AbstractProtocol getRequestProtocol() {
        return PROTOCOL;
    }
}
