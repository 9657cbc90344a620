/*
 * Computes the value on the given executor and posts it to a MutableLiveData, using two atomic
 * flags. mInvalid says a new value is needed, and mComputing lets only one thread compute at a
 * time. onActive and invalidate both schedule the same refresh runnable.
 */
package com.platform.usercenter.basic.core.mvvm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A LiveData whose value compute() works out on the disk executor once it is first observed,
 * and again after each invalidate() while it is observed.
 */
public abstract class ComputableLiveData<T> {
    private final Executor mExecutor;
    private final MutableLiveData<T> mLiveData;
    /**
     * Starts true so the first activation computes a value.
     */
    private final AtomicBoolean mInvalid = new AtomicBoolean(true);
    private final AtomicBoolean mComputing = new AtomicBoolean(false);

    private final Runnable mRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            boolean computed;
            // The outer loop covers an invalidate that lands after the inner loop ends but before
            // mComputing is cleared: the runnable it scheduled finds mComputing set and returns,
            // so this thread must run again.
            do {
                computed = false;
                if (mComputing.compareAndSet(false, true)) {
                    try {
                        T value = null;
                        // Recomputes while invalidations keep arriving, and posts only the last
                        // value.
                        while (mInvalid.compareAndSet(true, false)) {
                            computed = true;
                            value = compute();
                        }
                        if (computed) {
                            mLiveData.postValue(value);
                        }
                    } finally {
                        mComputing.set(false);
                    }
                }
            } while (computed && mInvalid.get());
        }
    };

    public ComputableLiveData() {
        this(AppExecutors.getInstance().diskIO());
    }

    public ComputableLiveData(Executor executor) {
        mExecutor = executor;
        mLiveData = new MutableLiveData<T>() {
            @Override
            protected void onActive() {
                mExecutor.execute(mRefreshRunnable);
            }
        };
    }

    public LiveData<T> getLiveData() {
        return mLiveData;
    }

    /** Computes the value again while the LiveData is observed. */
    public void invalidate() {
        // A second invalidate before the next compute does nothing. Without active observers
        // nothing is scheduled, and the next onActive computes the value.
        if (mInvalid.compareAndSet(false, true) && mLiveData.hasActiveObservers()) {
            mExecutor.execute(mRefreshRunnable);
        }
    }

    protected abstract T compute();
}
