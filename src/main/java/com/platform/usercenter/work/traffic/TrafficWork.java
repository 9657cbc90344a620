/*
 * Schedules a single pre-token request per SIM subscriber, with an optional random delay whose due
 * time is kept in a stored config keyed by subscriber. preToken runs the quick gates (experiment
 * flag, CTA consent, subscriber id, mobile data, traffic login, config value) on the caller's
 * thread, then posts prepare to the main handler. prepare checks the secondary token, and
 * startPreToken then either fires at once or stores an absolute due time and waits for it to be
 * read back. triggerWork finally posts the repository call after the remaining delay. mCacheTask,
 * mIsDelete and mMainHandler are shared across these steps, and cleanPreToken resets all three.
 */
package com.platform.usercenter.work.traffic;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import com.torlevex.usercenter.api.provider.IPublicCtaProvider;
import com.platform.usercenter.ac.components.HtClient;
import com.platform.usercenter.ac.di.Local;
import com.platform.usercenter.ac.storage.table.AccountConfig;
import com.platform.usercenter.ac.utils.JsonUtils;
import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.configcenter.UcConfigManager;
import com.platform.usercenter.data.TrafficBean;
import com.platform.usercenter.data.TrafficTriggerBean;
import com.platform.usercenter.net.NetworkCallbackImpl;
import com.platform.usercenter.repository.ITrafficRepository;
import com.platform.usercenter.repository.IUserDataSource;
import com.platform.usercenter.tools.datastructure.StringUtil;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.utils.PhoneNumberUtil;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import com.alibaba.android.arouter.launcher.ARouter;

public class TrafficWork {
    private static final String TAG = "TrafficWork";
    public static final String DB_SUFFIX = "_work";
    public static final int FLEX_DURATION = 30;
    private static final String PRE_TOKEN = "pre_token";
    /*默认180分钟*/
    private static final long UPDATE_TIME = 180 * 60 * 1000L;
    public ITrafficRepository mTrafficRepository;
    @Local
    public IUserDataSource mUserDataSource;
    private volatile long requestTime = 0L;
    /**
     * Holds keys of the form subscriberId + DB_SUFFIX for subscribers whose task has already
     * started; it is a copy-on-write set because preToken reads it on the caller's thread while
     * the main handler adds and clears entries.
     */
    private final Set<String> mCacheTask = new CopyOnWriteArraySet<>();

    /**
     * Registers a NetworkCallbackImpl for a default NetworkRequest; this runs before the injected
     * fields are set, so nothing here may use the repositories.
     */
    public TrafficWork(Context context) {
        ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).registerNetworkCallback(
                new NetworkRequest.Builder().build(), new NetworkCallbackImpl());
    }

    /**
     * When true, preToken returns -1 before any other check.
     */
    public boolean mIsExp;

    /**
     * Cancels scheduling: mIsDelete makes a stored config that is read later return without
     * triggering, clearing mCacheTask lets the same subscriber be scheduled again, and removing
     * all handler messages drops any posted prepare or delayed trigger.
     */
    public void cleanPreToken() {
        mIsDelete = true;
        mCacheTask.clear();
        mMainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Returns the chosen delay in milliseconds, or -1 when a gate fails; the work itself is only
     * posted, so a non-negative result means scheduling was attempted, while prepare or
     * startPreToken may still stop it.
     */
    public long preToken(String pkg, boolean hasRandomDelay) {
        if (mIsExp) {
            return -1;
        }
        System.currentTimeMillis();
        long trigger;
        if (requestTime == 0) {
            requestTime = System.currentTimeMillis();
        }
        boolean ctaAgreed = false;
        try {
            ctaAgreed = ((IPublicCtaProvider)
                    ARouter.getInstance().build("/cta/cta_common").navigation()).isCtaAgreed();
        } catch (Exception exception) {
            UCLogUtil.e(TAG, exception);
        }
        if (!ctaAgreed) {
            return -1;
        }
        Context context = HtClient.get().getContext();
        int subId = PhoneNumberUtil.getSubId(context);
        String subscriberId = PhoneNumberUtil.getSubscriberId(context, subId);
        if (StringUtil.isEmpty(subscriberId)) {
            return -1;
        }
        // 已触发了有效任务
        String imsi = subscriberId + DB_SUFFIX;
        // This is only an early check, because the key is added later in startPreToken on the main
        // thread; two quick calls can both pass here, and startPreToken stops the second.
        if (mCacheTask.contains(imsi)) {
            return -1;
        }
        // 数据未打开
        if (!PhoneNumberUtil.getMobileDataState(context)) {
            return -1;
        }
        // 用户没有登录
        if (!mTrafficRepository.hasTrafficLogin()) {
            return -1;
        }
        // getPreTokenTrigger falls back to 30 when the value is missing or unparsable, so -1 is
        // reached only when the config itself holds -1.
        int preTokenTrigger = getPreTokenTrigger();
        if (preTokenTrigger == -1) {
            return -1;
        }
        // 随机延迟（分钟转毫秒）
        if (hasRandomDelay) {
            // Example: with flex 30 and Math.random() giving 0.5, nextTriggerTime returns 15, so
            // trigger is 15 * 60 * 1000 = 900000 ms.
            trigger = nextTriggerTime(preTokenTrigger) * 60 * 1000;
        } else {
            trigger = 0L;
            // A flex of 0 makes startPreToken skip the stored-config path and trigger at once.
            preTokenTrigger = 0;
        }
        final int finalPreTokenTrigger = preTokenTrigger;
        // Posted to the main looper because observeOnce uses LiveData.observeForever, which must
        // be called on the main thread.
        mMainHandler.post(() -> prepare(pkg, finalPreTokenTrigger, trigger, subId, subscriberId));
        return trigger;
    }

    /**
     * An empty secondary token means the request is built and started; a present one logs that the
     * user is logged in, and pending tasks and handler messages are dropped. mIsDelete is reset
     * here so that an earlier cleanPreToken does not block the new run.
     */
    private void prepare(String pkg, int flex, long trigger, int subId, String imsi) {
        observeOnce(mUserDataSource.querySecondaryToken().getLiveData(), token -> {
            if (StringUtil.isEmpty(token)) {
                mIsDelete = false;
                TrafficTriggerBean triggerBean = new TrafficTriggerBean();
                triggerBean.pkg = pkg;
                triggerBean.flex = flex;
                triggerBean.trigger = trigger;
                triggerBean.subId = subId;
                triggerBean.imsi = imsi;
                startPreToken(triggerBean);
            } else {
                UCLogUtil.w(TAG, "user is login");
                mCacheTask.clear();
                mMainHandler.removeCallbacksAndMessages(null);
            }
        });
    }

    /**
     * The wrapper detaches itself before calling the given observer, so the callback runs once, on
     * the first value delivered.
     */
    private static <T> void observeOnce(LiveData<T> liveData, Observer<T> observer) {
        liveData.observeForever(new Observer<T>() {
            @Override
            public void onChanged(T value) {
                liveData.removeObserver(this);
                observer.onChanged(value);
            }
        });
    }

    /**
     * Parses the pre_token config as whole minutes; any exception, including a non-numeric value,
     * yields 30.
     */
    private int getPreTokenTrigger() {
        int trigger;
        try {
            trigger = Integer.parseInt(UcConfigManager.getInstance().getValue(PRE_TOKEN, "30", String.class));
        } catch (Exception e) {
            UCLogUtil.e(TAG, e.getMessage());
            trigger = 30;

        }
        return trigger;
    }

    /**
     * Truncates Math.random() * flex, giving a whole number of minutes in [0, flex) for a positive
     * flex and 0 for a flex of 0.
     */
    private static long nextTriggerTime(int flex) {
        int random = (int) (Math.random() * flex);
        return random;
    }

    /**
     * After marking the subscriber as started, a missing stored config is written with an absolute
     * due time, and a present one is read to work out the remaining delay. The observer stays
     * attached after the write and is removed only when a non-empty config arrives.
     */
    private void startPreToken(@NonNull TrafficTriggerBean triggerBean) {
        final long trigger = triggerBean.trigger;
        final TrafficTriggerBean trafficTrigger = triggerBean;
        final int subId = triggerBean.subId;
        final String imsi = triggerBean.imsi;
        String cacheKey = imsi + DB_SUFFIX;
        if (mCacheTask.contains(cacheKey)) {
            return;
        }
        mCacheTask.add(cacheKey);
        UCLogUtil.i(TAG, "startPreToken, flex = " + triggerBean.flex + ", trigger = " + trigger);
        if (triggerBean.flex == 0) {
            triggerWork(subId, imsi, 0L, trafficTrigger);
            return;
        }

        LiveData<AccountConfig> lastPreTokenConfigLiveData = mTrafficRepository.getLastPreTokenConfig(cacheKey);

        // distinctUntilChanged drops emissions equal to the previous one, so the same config seen
        // again does not rerun the handler.
        final LiveData<AccountConfig> distinctConfigLiveData = Transformations.distinctUntilChanged(lastPreTokenConfigLiveData);
        distinctConfigLiveData.observeForever(new Observer<AccountConfig>() {
            @Override
            public void onChanged(AccountConfig config) {
                if (config == null || StringUtil.isEmpty(config.getConfigValue())) {
                    // Works on a copy so the captured trafficTrigger stays unchanged, since the
                    // other branch falls back to it if parsing fails.
                    TrafficTriggerBean triggerBean = trafficTrigger.copy();

                    long now_millis = System.currentTimeMillis();
                    triggerBean.startTime = now_millis;

                    // Turns the relative delay into an absolute due time, for example now +
                    // 900000, so a later read can resume the wait from the stored value.
                    long pre_trigger_start = triggerBean.trigger + now_millis;
                    triggerBean.trigger = pre_trigger_start;

                    UCLogUtil.i(TAG, "untilChanged, pre_trigger_start = " + pre_trigger_start + ", trigger = " + triggerBean.trigger);
                    // The observer is still attached, so a later emission carrying this JSON under
                    // the same key reaches the else branch.
                    mTrafficRepository.insertConfig(cacheKey, JsonUtils.toJson(triggerBean));
                } else {
                    // Removed before the mIsDelete check, so a cancelled run also stops listening.
                    distinctConfigLiveData.removeObserver(this);
                    if (mIsDelete) {
                        return;
                    }
                    String configValue = config.getConfigValue();
                    long delay = 0L;
                    TrafficTriggerBean triggerBean = trafficTrigger;
                    try {
                        TrafficTriggerBean parsedBean = JsonUtils.stringToClass(configValue, TrafficTriggerBean.class);
                        // Example: a stored due time of T + 900000 read at T + 300000 leaves
                        // 600000 ms; a due time already past leaves delay at 0, so the work runs
                        // at once.
                        long remaining = parsedBean.trigger - System.currentTimeMillis();
                        if (remaining >= 0) {
                            delay = remaining;
                        }
                        triggerBean = parsedBean;
                    } catch (Exception e) {
                        UCLogUtil.e(TAG, e.getMessage() + configValue);
                    }
                    triggerWork(subId, imsi, delay, triggerBean);
                }
            }
        });
    }

    private void triggerWork(int subId, String imsi,
                             Long trigger, TrafficTriggerBean trafficTrigger) {
        // Clearing first leaves at most one pending trigger, but it also drops any prepare still
        // queued from preToken.
        mMainHandler.removeCallbacksAndMessages(null);
        mMainHandler.postDelayed(() -> {
            try {
                UCLogUtil.i(TAG, "triggerWork trigger = " + trigger);
                mTrafficRepository.startTrafficPreToken(subId, imsi)
                        .observeForever(new TriggerObserver(trafficTrigger));
            } catch (Exception e) {
                // Exceptions from the repository call are logged and not rethrown.
                UCLogUtil.w(TAG, "triggerWork + " + e.getMessage());
            }
        }, trigger);
    }

    /**
     * Set by cleanPreToken and cleared by prepare; volatile so that a write from any thread is
     * seen by the stored-config observer on the main thread.
     */
    private volatile boolean mIsDelete = false;
    private final Handler mMainHandler = createAsync(Looper.getMainLooper());

    /**
     * On API 28 and later Handler.createAsync sends asynchronous messages, which synchronization
     * barriers in the main looper do not hold back; older versions get an ordinary handler.
     */
    private static Handler createAsync(@NonNull Looper looper) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Handler.createAsync(looper);
        }
        return new Handler(looper);
    }

    public static class TriggerObserver implements Observer<Resource<TrafficBean>> {

        public TriggerObserver(TrafficTriggerBean trigger) {

        }

        @Override
        public void onChanged(Resource<TrafficBean> trafficBeanResource) {

        }
    }
}
