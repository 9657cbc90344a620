/*
 * A caller registers with observe and then calls start. start either uses the given SIM, or reads
 * the device's own SIM, asks the view model which SIMs the server serves and takes the first.
 * sendAndPoll sends the rand code by SMS and schedules poll on the main looper. Each poll makes
 * one check call, and its answer decides whether to post the result, schedule another poll or
 * report a timeout. Every outcome reaches the caller through mResult, and failures made here carry
 * code -1. onDestroy drops pending polls once this object is added to a lifecycle.
 */
package com.platform.usercenter.observer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.SmsManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.platform.usercenter.account.R;
import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.data.LocalSimCardBean;
import com.platform.usercenter.data.SimCardInfoBean;
import com.platform.usercenter.data.request.OneKeyCheckRandCodeBean;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.utils.PhoneNumberUtil;
import com.platform.usercenter.viewmodel.OneKeyViewModel;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * The one-key login's upward SMS and its polling: sends the rand code from the SIM to the server's
 * number, then asks the server every second whether it arrived, until it hands a process token or an
 * error (observe). Without a SIM chosen before, it asks the server which SIM of this device it serves.
 * Polling stops with the fragment.
 */
public class HandlePollingObserver implements DefaultLifecycleObserver {
    private static final String TAG = "HandlePollingObserver";
    private static final long POLL_INTERVAL_MS = 1000;
    /**
     * With the one-second interval, 60 checks give about a minute before the timeout message.
     */
    private static final int MAX_POLLS = 60;

    private final Fragment mFragment;
    private final OneKeyViewModel mViewModel;
    private final MutableLiveData<Resource<OneKeyCheckRandCodeBean.Result>> mResult = new MutableLiveData<>();
    /**
     * Posting to the main looper keeps each poll, and the LiveData observe it calls, on the main
     * thread, as observe requires.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Counts the unfinished answers of the current run; sendAndPoll resets it, so each new send
     * gets the full 60 checks.
     */
    private int mPolls;

    public HandlePollingObserver(Fragment fragment, OneKeyViewModel viewModel) {
        mFragment = fragment;
        mViewModel = viewModel;
    }

    public void observe(LifecycleOwner owner, Observer<Resource<OneKeyCheckRandCodeBean.Result>> observer) {
        mResult.observe(owner, observer);
    }

    /** Starts the login on the SIM (null: the first SIM of this device that the server serves). */
    public void start(@Nullable SimCardInfoBean sim, String businessType, boolean isMulti) {
        UCLogUtil.i(TAG, "start " + businessType + " multi=" + isMulti);
        if (sim != null) {
            sendAndPoll(sim, businessType);
            return;
        }
        LocalSimCardBean local = readSim(mFragment.requireContext());
        if (local == null) {
            fail(mFragment.getString(R.string.ac_ui_onekey_login_no_sim));
            return;
        }
        mViewModel.mPhoneList = Collections.singletonList(local);
        once(mViewModel.oneKeyQueryOperatorInfo(local.mSubscriber, local.mSubscriber, local.mPhoneNumber,
                UUID.randomUUID().toString()), resource -> {
            // An error answer without data also lands here, because once passes on any status that
            // is not loading; it is reported as no SIM.
            List<SimCardInfoBean> supported = resource.data;
            if (supported == null || supported.isEmpty()) {
                fail(mFragment.getString(R.string.ac_ui_onekey_login_no_sim));
            } else {
                // Only the first supported SIM is used, even when the server names several.
                sendAndPoll(supported.get(0), businessType);
            }
        });
    }

    /** The SIM that carries mobile data (or the only one): its IMSI and number; null without one or without the phone permission. */
    @Nullable
    private static LocalSimCardBean readSim(Context context) {
        int subId = PhoneNumberUtil.getSubId(context);
        TelephonyManager telephony = context.getApplicationContext().getSystemService(TelephonyManager.class);
        try {
            // Without a mobile-data subscription id, the default TelephonyManager is asked
            // instead.
            if (subId != SubscriptionManager.INVALID_SUBSCRIPTION_ID) {
                telephony = telephony.createForSubscriptionId(subId);
            }
            String imsi = telephony.getSubscriberId();
            // An empty IMSI counts as no SIM; the line number may be null or empty and is passed
            // on as it is.
            return TextUtils.isEmpty(imsi) ? null : new LocalSimCardBean(subId, imsi, telephony.getLine1Number());
        } catch (SecurityException e) {
            // Reading the IMSI without the phone permission throws, and that is treated as no SIM.
            UCLogUtil.e(TAG, e.getMessage());
            return null;
        }
    }

    private void sendAndPoll(SimCardInfoBean sim, String businessType) {
        int subId = subIdOf(mFragment.requireContext(), sim.mSubscriber);
        try {
            // When no subscription matches, the default SMS manager sends the message.
            SmsManager sms = subId == SubscriptionManager.INVALID_SUBSCRIPTION_ID ? SmsManager.getDefault()
                    : SmsManager.getSmsManagerForSubscriptionId(subId);
            // The rand code is the message body, with no sent or delivery intents, so only polling
            // learns whether it arrived.
            sms.sendTextMessage(sim.mNumber, null, sim.mRandCode, null, null);
        } catch (RuntimeException e) {
            // Any runtime failure while sending, such as an empty number or text, ends the run
            // before any poll is scheduled.
            UCLogUtil.e(TAG, e.getMessage());
            fail(mFragment.getString(R.string.ac_ui_onekey_login_no_sim));
            return;
        }
        mPolls = 0;
        // The first check runs one interval after sending, not at once.
        mHandler.postDelayed(() -> poll(sim, businessType), POLL_INTERVAL_MS);
    }

    /** The active SIM whose IMSI is the subscriber, else the mobile-data SIM. */
    private static int subIdOf(Context context, String subscriber) {
        int fallback = PhoneNumberUtil.getSubId(context);
        try {
            SubscriptionManager subs = context.getApplicationContext().getSystemService(SubscriptionManager.class);
            TelephonyManager telephony = context.getApplicationContext().getSystemService(TelephonyManager.class);
            List<SubscriptionInfo> infos = subs.getActiveSubscriptionInfoList();
            // With no active subscriptions or no IMSI to match, the mobile-data SIM is used.
            if (infos == null || TextUtils.isEmpty(subscriber)) {
                return fallback;
            }
            for (SubscriptionInfo info : infos) {
                // Reads each active subscription's IMSI and compares it; the first match wins.
                if (subscriber.equals(telephony.createForSubscriptionId(info.getSubscriptionId()).getSubscriberId())) {
                    return info.getSubscriptionId();
                }
            }
        } catch (SecurityException e) {
            // Without permission to read subscriptions, falls back to the mobile-data SIM.
            UCLogUtil.e(TAG, e.getMessage());
        }
        return fallback;
    }

    private void poll(SimCardInfoBean sim, String businessType) {
        // The check uses the source subscriber, not mSubscriber, together with the same rand code
        // that was sent.
        once(mViewModel.oneKeyCheckRandCode(sim.mSrcSubscriber, businessType, sim.mRandCode), resource -> {
            // Only a non-empty process token counts as arrival; a success without a token keeps
            // polling.
            boolean arrived = resource.data != null && !TextUtils.isEmpty(resource.data.getProcessToken());
            // An error answer ends polling at once; errors are not retried.
            if (Resource.isError(resource.status) || arrived) {
                mResult.setValue(resource);
            } else if (++mPolls < MAX_POLLS) {
                mHandler.postDelayed(() -> poll(sim, businessType), POLL_INTERVAL_MS);
            } else {
                fail(mFragment.getString(R.string.ac_ui_onekey_login_timeout));
            }
        });
    }

    private void fail(String message) {
        // Code -1 sets apart failures found here from the error codes the server returns.
        mResult.setValue(Resource.error(-1, message, null));
    }

    /** The first answer that is no longer loading, while the fragment lives. */
    private <T> void once(LiveData<Resource<T>> source, Observer<Resource<T>> then) {
        // With the fragment as owner, the observer is dropped when the fragment is destroyed, so
        // an answer that comes later is ignored.
        source.observe(mFragment, new Observer<Resource<T>>() {
            @Override
            public void onChanged(Resource<T> resource) {
                // Null and loading values are skipped, and the observer stays until a final value
                // comes.
                if (resource == null || Resource.isLoading(resource.status)) {
                    return;
                }
                // The observer is removed before the callback runs, so a value set inside the
                // callback, or a later one, cannot reach it twice.
                source.removeObserver(this);
                then.onChanged(resource);
            }
        });
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // A null token removes every pending poll from this handler, so no new check starts after
        // destroy.
        mHandler.removeCallbacksAndMessages(null);
    }
}
