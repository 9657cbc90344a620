/*
 * Drives one request through a single MediatorLiveData: each constructor emits loading, may first
 * wait for the secondary token or the stored value, and then passes the call to fetch, which keeps
 * only the first reply. Because setValue and addSource must run on the main thread, an instance
 * must be built there. Its sources are observed only while the LiveData from asLiveData has an
 * active observer.
 */
package com.platform.usercenter.basic.core.mvvm;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Transformations;

import com.platform.usercenter.basic.core.mvvm.protocol.BaseProtocolNoTokenHandle;
import com.platform.usercenter.basic.core.mvvm.protocol.BaseProtocolNoTokenHandleParse;
import com.platform.usercenter.basic.core.mvvm.protocol.BaseProtocolTokenHandle;
import com.platform.usercenter.basic.core.mvvm.protocol.BaseProtocolTokenHandleBound;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * Runs one request handle and gives its course as LiveData of Resource: loading, then success with the
 * result (stored first on the disk executor where the handle asks), or the server's error code and message
 * with the data the failed reply carries.
 */
public class BaseNetworkBound<T> {
    private final MediatorLiveData<Resource<T>> mResult = new MediatorLiveData<>();
    private final AppExecutors mExecutors = AppExecutors.getInstance();

    public BaseNetworkBound(BaseProtocolNoTokenHandle<T> handle) {
        mResult.setValue(Resource.loading(null));
        this.<T>fetch(Transformations.map(handle.createCall(), handle::parseResponse), item -> item, handle.shouldSaveResult() ? handle::saveCallResult : null, null, null);
    }

    public BaseNetworkBound(BaseProtocolTokenHandle<T> handle) {
        mResult.setValue(Resource.loading(null));
        // The call is built inside the token callback because it needs the token; a null token is
        // passed on as it is.
        withToken(handle.getSecondaryToken(), token -> this.<T>fetch(Transformations.map(handle.createCall(token), handle::parseResponse), item -> item,
                handle.shouldSaveResult() ? handle::saveCallResult : null, null, null));
    }

    /** The reply reaches the caller; the part of it that parseCoreResponse picks out is what is stored. */
    public <R> BaseNetworkBound(BaseProtocolNoTokenHandleParse<T, R> handle) {
        mResult.setValue(Resource.loading(null));
        // Stores nothing when parseCoreResponse yields null, yet the caller still gets success
        // with the whole reply.
        this.<T>fetch(handle.createCall(), item -> item, handle.shouldSaveResult() ? item -> {
            R part = handle.parseCoreResponse(item);
            if (part != null) {
                handle.saveCallResult(part);
            }
        } : null, null, null);
    }

    public <R> BaseNetworkBound(BaseProtocolTokenHandleBound<T, R> handle) {
        mResult.setValue(Resource.loading(null));
        LiveData<T> local = handle.loadFromDb();
        mResult.addSource(local, value -> {
            mResult.removeSource(local);
            // shouldFetch judges the stored value; while the request runs, loading carries that
            // value to the caller.
            if (handle.shouldFetch(value)) {
                mResult.setValue(Resource.loading(value));
                // With parse null the result stays null, so a failure carries no data. The raw
                // reply is stored and loadFromDb supplies the success value, except that a success
                // with no data emits success(null).
                withToken(handle.getSecondaryToken(), token -> this.<R>fetch(handle.createCall(token), null,
                        null, handle::saveCallResult, handle::loadFromDb));
            } else {
                // Adding the removed source again redelivers its current value and then each later
                // change, all as success.
                mResult.addSource(local, again -> mResult.setValue(Resource.success(again)));
            }
        });
    }

    public LiveData<Resource<T>> asLiveData() {
        return mResult;
    }

    private void withToken(LiveData<String> tokenSource, Consumer<String> call) {
        // Removing the source first means a later token change never starts a second call.
        mResult.addSource(tokenSource, token -> {
            mResult.removeSource(tokenSource);
            call.accept(token);
        });
    }

    /**
     * parse turns the reply into the result; saveResult stores that result. Where the result is read back
     * with reload, saveReply stores the reply itself instead.
     */
    private <R> void fetch(LiveData<CoreResponse<R>> call, @Nullable Function<R, T> parse, @Nullable Consumer<T> saveResult,
                           @Nullable Consumer<R> saveReply, @Nullable Supplier<LiveData<T>> reload) {
        mResult.addSource(call, response -> {
            mResult.removeSource(call);
            if (response == null) {
                mResult.setValue(Resource.error(ApiResponse.CODE_NETWORK_FAILED, null, null));
                return;
            }
            T result = parse != null && response.data != null ? parse.apply(response.data) : null;
            // A failure still hands on what parse made of its data: a failed reply with data d
            // gives Resource.error(code, message, d) when parse is the identity.
            if (!response.isSuccess()) {
                mResult.setValue(Resource.error(response.errorCode(), response.errorMessage(), result));
                return;
            }
            if ((saveResult == null && saveReply == null) || response.data == null) {
                mResult.setValue(Resource.success(result));
                return;
            }
            R reply = response.data;
            // The write runs off the main thread on the single disk thread, and success follows
            // it, so reload reads after the write.
            mExecutors.diskIO().execute(() -> {
                if (saveReply != null) {
                    saveReply.accept(reply);
                } else {
                    saveResult.accept(result);
                }
                mExecutors.mainThread().execute(() -> {
                    if (reload == null) {
                        mResult.setValue(Resource.success(result));
                    } else {
                        LiveData<T> stored = reload.get();
                        // The reloaded source stays attached, so later changes of the stored value
                        // reach the caller as new success values.
                        mResult.addSource(stored, value -> mResult.setValue(Resource.success(value)));
                    }
                });
            });
        });
    }
}
