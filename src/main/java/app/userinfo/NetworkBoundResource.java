/*
 * Runs a cache-then-network load and publishes Resource states on one MediatorLiveData. handle()
 * emits loading and then calls loadFromDb, which attaches the subclass's cached source. On the
 * first cached value, shouldFetch decides whether to rebind that source or call fetchFromNetwork.
 * The network path republishes cached values as loading. On a response with data, it saves the
 * data on the disk executor, then reloads the cache on the main thread to emit success. Otherwise
 * it emits an error carrying the cached value. dbSource tracks the cache source currently attached
 * so a later loadFromDb can detach it.
 */
package app.userinfo;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.heytap.usercenter.accountsdk.utils.StatusCodeUtil;
import com.platform.usercenter.basic.core.mvvm.AppExecutors;
import com.platform.usercenter.basic.core.mvvm.CoreResponse;
import com.platform.usercenter.basic.core.mvvm.Objects;
import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.basic.core.mvvm.protocol.ProtocolCommand;

public abstract class NetworkBoundResource<ResultType, RequestType> implements ProtocolCommand<ResultType> {
    public final AppExecutors appExecutors;

    public final MediatorLiveData<Resource<ResultType>> result;

    public LiveData<ResultType> dbSource;

    public NetworkBoundResource() {
        appExecutors = AppExecutors.getInstance();
        result = new MediatorLiveData<>();
    }

    @Override
    public LiveData<Resource<ResultType>> asLiveData() {
        return result;
    }

    /**
     * Skips setValue when the new resource equals the current one per Objects.equals, sparing
     * observers duplicate emissions. setValue must run on the main thread.
     */
    public final void updateResult(Resource<ResultType> resource) {
        if (!Objects.equals(result.getValue(), resource)) {
            result.setValue(resource);
        }
    }

    @Override
    public void handle() {
        updateResult(Resource.loading(null));
        loadFromDb();
    }

    public final void loadFromDb() {
        // Detaching the previous cache source first keeps a repeated loadFromDb from leaving two
        // cache observers on the result.
        if (dbSource != null) {
            result.removeSource(dbSource);
        }
        final LiveData<ResultType> newSource = loadDbSource();
        result.addSource(newSource, new Observer<ResultType>() {
            @Override
            public void onChanged(ResultType value) {
                // Removed before deciding, so this observer acts only on the first cache value.
                // The source is reattached with a new observer on either branch.
                result.removeSource(newSource);
                if (shouldFetch(value)) {
                    fetchFromNetwork(newSource);
                } else {
                    dbSource = newSource;
                    result.addSource(dbSource, new Observer<ResultType>() {
                        @Override
                        public void onChanged(ResultType value) {
                            // Even when no fetch is needed, each cache value is published as an
                            // error Resource with code 2000. It carries the message StatusCodeUtil
                            // maps for that code, plus the cached value.
                            updateResult(Resource.error(
                                                Integer.parseInt("2000"),
                                                StatusCodeUtil.matchResultMsg("2000"),
                                                value));
                        }
                    });
                }
            }
        });
    }

    public final void fetchFromNetwork(final LiveData<ResultType> dbLiveData) {
        final LiveData<CoreResponse<RequestType>> networkSource = createCall(getCacheKey());
        // While the request is pending, each cache value is republished as loading so observers
        // can show it.
        result.addSource(dbLiveData, new Observer<ResultType>() {
            @Override
            public void onChanged(ResultType value) {
                updateResult(Resource.loading(value));
            }
        });

        result.addSource(networkSource, new Observer<CoreResponse<RequestType>>() {
            @Override
            public void onChanged(final CoreResponse<RequestType> response) {
                // Both sources are detached on the first response, so later emissions from either
                // are ignored.
                result.removeSource(networkSource);
                result.removeSource(dbLiveData);
                // A response counts as successful only by having non-null data; its code is not
                // checked here.
                if (response.getData() != null) {
                    appExecutors.diskIO().execute(new Runnable() {
                        @Override
                        public void run() {
                            // Runs on the disk executor. The reload and addSource are posted back
                            // to the main thread because MediatorLiveData.addSource must be called
                            // there.
                            saveCallResult(processResponse(response));
                            appExecutors.mainThread().execute(new Runnable() {
                                @Override
                                public void run() {
                                    dbSource = loadDbSource();
                                    result.addSource(dbSource, new Observer<ResultType>() {
                                        @Override
                                        public void onChanged(ResultType value) {
                                            updateResult(Resource.success(value));
                                        }
                                    });
                                }
                            });
                        }
                    });
                } else {
                    onFetchFailed();
                    dbSource = dbLiveData;
                    result.addSource(dbSource, new Observer<ResultType>() {
                        @Override
                        public void onChanged(ResultType value) {
                            // The error object's code and message take precedence; otherwise the
                            // response's own code and message are used.
                            if (response.getError() !=null) {
                                updateResult(
                                        Resource.error(
                                                response.getError().code, response.getError().message, value));

                            } else {
                                updateResult(
                                        Resource.error(
                                                response.getCode(), response.message, value));
                            }

                        }
                    });
                }
            }
        });
    }

    /**
     * Passes the data through unchanged; subclasses can override this to convert the data before
     * saveCallResult.
     */
    public RequestType processResponse(CoreResponse<RequestType> response) {
        return response.getData();
    }

    public abstract void saveCallResult(RequestType item);

    public abstract boolean shouldFetch(ResultType data);

    public abstract LiveData<ResultType> loadDbSource();

    public abstract LiveData<CoreResponse<RequestType>> createCall(String cacheKey);

    /**
     * No-op hook, called on a fetch without data before the cached source is reattached.
     */
    public void onFetchFailed() {}

    public abstract String getCacheKey();
}
