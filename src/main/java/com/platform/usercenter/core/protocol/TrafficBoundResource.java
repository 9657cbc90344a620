package com.platform.usercenter.core.protocol;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.platform.usercenter.basic.core.mvvm.AppExecutors;
import com.platform.usercenter.basic.core.mvvm.Resource;

/**
 * A stored result fetched again when it is stale: loading, then the stored value when it is fresh;
 * else the call's answer, stored on the disk executor and read back, or fail(answer) when the call
 * did not give one. Built on the main thread.
 */
public abstract class TrafficBoundResource<ResultType, RequestType> {
    private final MediatorLiveData<Resource<ResultType>> mResult = new MediatorLiveData<>();

    public TrafficBoundResource() {
        mResult.setValue(Resource.loading(null));
        LiveData<ResultType> local = loadFromDb();
        mResult.addSource(local, data -> {
            mResult.removeSource(local);
            if (shouldFetch(data)) {
                fetch();
            } else {
                mResult.addSource(local, again -> mResult.setValue(Resource.success(again)));
            }
        });
    }

    private void fetch() {
        LiveData<RequestType> call = createCall();
        mResult.addSource(call, response -> {
            mResult.removeSource(call);
            if (response != null && fetchResponse(response)) {
                AppExecutors executors = AppExecutors.getInstance();
                executors.diskIO().execute(() -> {
                    saveCallResult(response);
                    executors.mainThread().execute(() ->
                            mResult.addSource(loadFromDb(), stored -> mResult.setValue(Resource.success(stored))));
                });
            } else {
                mResult.setValue(fail(response));
            }
        });
    }

    public LiveData<Resource<ResultType>> asLiveData() {
        return mResult;
    }

    @NonNull
    public abstract LiveData<ResultType> loadFromDb();

    public abstract boolean shouldFetch(@Nullable ResultType data);

    @NonNull
    public abstract LiveData<RequestType> createCall();

    /** Whether the call's answer is one to store. */
    public abstract boolean fetchResponse(@NonNull RequestType response);

    public abstract Resource<ResultType> fail(RequestType data);

    public abstract void saveCallResult(@NonNull RequestType item);
}
