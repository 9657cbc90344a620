/*
 * Adapts Retrofit calls so that a service method declared to return LiveData<ApiResponse<T>> gets
 * a LiveData that enqueues its call on first activation and posts one ApiResponse, built from the
 * reply or from the failure. get checks the declared return type and unwraps T, which becomes the
 * type Retrofit converts the body into. adapt wraps each Call in its own LiveData, whose started
 * flag keeps that call from being enqueued twice.
 */
package com.platform.usercenter.basic.core.mvvm;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Lets a Retrofit method return {@code LiveData<ApiResponse<T>>}: the call starts when the LiveData is first
 * observed and its one value is the reply (or the failure).
 */
public class LiveDataCallAdapterFactory extends CallAdapter.Factory {

    @Override
    public CallAdapter<?, ?> get(@NonNull Type returnType, @NonNull Annotation[] annotations, @NonNull Retrofit retrofit) {
        // Returning null tells Retrofit this factory does not handle the type, so Retrofit asks
        // the next registered factory.
        if (getRawType(returnType) != LiveData.class) {
            return null;
        }
        // The LiveData's type argument, e.g. ApiResponse<UserInfo> for
        // LiveData<ApiResponse<UserInfo>>.
        Type observableType = getParameterUpperBound(0, (ParameterizedType) returnType);
        // A raw ApiResponse or any other holder is rejected when Retrofit looks up the adapter for
        // the method, before any request is made.
        if (getRawType(observableType) != ApiResponse.class || !(observableType instanceof ParameterizedType)) {
            throw new IllegalArgumentException("LiveData must hold an ApiResponse<T>");
        }
        // The innermost argument, UserInfo in the example, is the type the body converter parses
        // into.
        return new LiveDataCallAdapter<>(getParameterUpperBound(0, (ParameterizedType) observableType));
    }

    static final class LiveDataCallAdapter<R> implements CallAdapter<R, LiveData<ApiResponse<R>>> {
        private final Type mResponseType;

        LiveDataCallAdapter(Type responseType) {
            mResponseType = responseType;
        }

        @NonNull
        @Override
        public Type responseType() {
            return mResponseType;
        }

        @NonNull
        @Override
        public LiveData<ApiResponse<R>> adapt(@NonNull Call<R> call) {
            return new LiveData<ApiResponse<R>>() {
                // onActive runs each time the observer count goes from zero to one, and a Retrofit
                // Call may be enqueued only once; the flag lets only the first activation enqueue,
                // while later observers get the value already posted.
                private final AtomicBoolean mStarted = new AtomicBoolean(false);

                @Override
                protected void onActive() {
                    if (mStarted.compareAndSet(false, true)) {
                        call.enqueue(new Callback<R>() {
                            @Override
                            public void onResponse(@NonNull Call<R> c, @NonNull Response<R> response) {
                                // A non-2xx reply also arrives here, so ApiResponse judges success
                                // from the Response; postValue works from any thread, whichever
                                // executor runs the callback.
                                postValue(new ApiResponse<>(response));
                            }

                            @Override
                            public void onFailure(@NonNull Call<R> c, @NonNull Throwable t) {
                                // Only I/O or conversion failures reach onFailure.
                                postValue(new ApiResponse<R>(t));
                            }
                        });
                    }
                }
            };
        }
    }
}
