/*
 * Lets web pages send the user to the login or re-sign page and fetch the user's details as
 * observable LiveData, wrapped in a UwsCommonResponse that holds JSON.
 */
package com.platform.usercenter.uws.service.interfaces;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.platform.usercenter.uws.core.UwsCommonResponse;

import org.json.JSONObject;

/** The account service of the usercenter's web pages. */
public interface IUwsAccountService {

    void jump2ReSignPage(Context context);

    void jump2LoginPage(Context context);

    LiveData<UwsCommonResponse<JSONObject>> getUserEntity(Context context);
}
