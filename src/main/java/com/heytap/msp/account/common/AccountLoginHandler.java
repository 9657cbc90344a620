package com.heytap.msp.account.common;

import android.content.Intent;
import android.os.Bundle;

import com.heytap.msp.account.error.AccountErrorCode;
import com.heytap.msp.bean.BizResponse;
import com.heytap.msp.sdk.base.callback.Callback;
import com.nearme.aidl.UserEntity;

/**
 * Turns the account login broadcast that AccountReceiver gets into the caller's answer: result
 * 30001001 is a login that succeeded (code 0, true); any other result passes on its own code and
 * message with false; a broadcast with no result is code 30001102.
 */
public final class AccountLoginHandler {

    private AccountLoginHandler() {
    }

    public static void handleLoginResult(Intent intent, Callback<BizResponse<Boolean>> callback) {
        if (callback == null) {
            return;
        }
        Bundle extras = intent.getExtras();
        UserEntity userEntity = extras == null ? null : (UserEntity) extras.getParcelable("EXTRA_RESULT_ACCOUNT_ENTITY");
        BizResponse<Boolean> response = new BizResponse<>();
        if (userEntity == null) {
            response.setCode(30001102);
        } else if (userEntity.getResult() == 30001001) {
            response.setCode(AccountErrorCode.SUCCESS);
            response.setMessage("account login success");
            response.setResponse(true);
        } else {
            response.setCode(userEntity.getResult());
            response.setMessage(userEntity.getResultMsg());
            response.setResponse(false);
        }
        callback.callback(response);
    }
}
