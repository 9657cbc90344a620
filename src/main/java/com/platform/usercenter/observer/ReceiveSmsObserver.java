/*
 * Listens for incoming SMS once launch is called, and passes the first matching code to the parent
 * fragment manager. onDestroy unregisters the receiver, and launch also calls it first, so this
 * observer has at most one receiver registered at a time. The observer must be added to a
 * lifecycle for that final onDestroy to run.
 */
package com.platform.usercenter.observer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the verify code from the SMS that arrives after a code was sent: the first run of exactly
 * codeLength digits in the message goes to the fragment as the result "result" with "code".
 */
public class ReceiveSmsObserver implements DefaultLifecycleObserver {
    private final Fragment mFragment;
    private BroadcastReceiver mReceiver;

    public ReceiveSmsObserver(Fragment fragment) {
        mFragment = fragment;
    }

    public void launch(int codeLength) {
        onDestroy(mFragment);
        // With codeLength 6, "Code 123456, ref 9876543" yields 123456. A seven-digit run never
        // matches, because the lookarounds forbid a digit on either side.
        Pattern pattern = Pattern.compile("(?<!\\d)\\d{" + codeLength + "}(?!\\d)");
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                for (SmsMessage message : Telephony.Sms.Intents.getMessagesFromIntent(intent)) {
                    // A null body becomes the text "null", which holds no digits.
                    Matcher matcher = pattern.matcher(String.valueOf(message.getMessageBody()));
                    if (matcher.find() && mFragment.isAdded()) {
                        Bundle result = new Bundle();
                        result.putString("code", matcher.group());
                        mFragment.getParentFragmentManager().setFragmentResult("result", result);
                        // Stops at the first message in the broadcast that holds a code, so later
                        // parts are not searched.
                        return;
                    }
                }
            }
        };
        mFragment.requireContext().registerReceiver(mReceiver, new IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION));
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // A detached fragment has no context, so the receiver is then only dropped, not
        // unregistered.
        if (mReceiver != null && mFragment.getContext() != null) {
            mFragment.getContext().unregisterReceiver(mReceiver);
        }
        mReceiver = null;
    }
}
