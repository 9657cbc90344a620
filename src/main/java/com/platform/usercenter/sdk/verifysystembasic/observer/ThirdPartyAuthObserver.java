/*
 * Bridges a third-party sign-in into a JavaScript bridge callback. When attached to a lifecycle,
 * onCreate looks up a login provider through the ARouter service registry. launch then starts that
 * provider's login and observes the returned result against the activity, and the thirdLogin
 * observer turns each emitted result into a success or failure reply on the callback. The callback
 * should be set with setmCallback, and onCreate must have run, before launch is called; otherwise
 * launch has no provider and does nothing. mAuthorizeType is shared between the two: launch stores
 * it and the observer copies it into the reply.
 */
package com.platform.usercenter.sdk.verifysystembasic.observer;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.heytap.webpro.jsapi.JsApiResponse;
import com.platform.usercenter.account.third.ThirdType;
import com.platform.usercenter.account.third.api.IThirdPartyLoginProvider;
import com.platform.usercenter.account.third.data.AuthorizedBean;
import com.platform.usercenter.account.third.data.ThirdPartyBean;
import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.sdk.verifysystembasic.utils.AuthorizeConstants;
import com.platform.usercenter.tools.log.UCLogUtil;

import app.jsbridge.JsApiCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class ThirdPartyAuthObserver implements DefaultLifecycleObserver {

    private final String TAG = "ThirdPartyAuthObserver";

    private FragmentActivity mTargetActivity;

    private IThirdPartyLoginProvider mThirdPartyLoginProvider;

    /**
     * Default authorize type, overwritten by each launch and echoed back as thirdPartyType in the
     * success reply.
     */
    private String mAuthorizeType = AuthorizeConstants.AUTHORIZE_GG;

    /**
     * Reply target for every result; if setmCallback was never called it stays null and is handed
     * to JsApiResponse as is.
     */
    private JsApiCallback mCallback;

    /**
     * Maps each emitted state to a reply. Success with a token and id gives a success reply with
     * code 0, error gives a failure with code 6002, and cancel gives a success reply with code
     * 6001. Any other state sends nothing, so one login may emit several times before a single
     * reply goes out.
     */
    private Observer<Resource<ThirdPartyBean>> thirdLogin = new Observer<Resource<ThirdPartyBean>>() {
        @Override
        public void onChanged(Resource<ThirdPartyBean> resource) {
            if (Resource.isSuccessed(resource.status)) {
                ThirdPartyBean data = resource.data;
                // A success with no payload, or with no authorized bean, is reported as a plain
                // failure rather than an empty success.
                if (data == null) {
                    JsApiResponse.invokeFailed(mCallback);
                    UCLogUtil.e(TAG, "data is null");
                    return;
                }

                AuthorizedBean authorizedBean = data.getAuthorizedBean();
                if (authorizedBean == null) {
                    JsApiResponse.invokeFailed(mCallback);
                    UCLogUtil.e(TAG, "authorizedBean is null");
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("thirdPartyToken", authorizedBean.getAccessToken());
                    jsonObject.put("thirdPartyType", mAuthorizeType);
                    jsonObject.put("thirdPartyId", authorizedBean.getId());
                    jsonObject.put("code", 0);
                    JsApiResponse.invokeSuccess(mCallback, jsonObject);
                } catch (JSONException e) {
                    JsApiResponse.invokeFailed(mCallback);
                    UCLogUtil.e(TAG, e);
                }
            } else if (Resource.isError(resource.status)) {
                JsApiResponse.invokeFailed(mCallback, 6002, "error");
            } else if (Resource.isCanceled(resource.status)) {
                // Cancellation goes through invokeSuccess, so the page can tell it apart from a
                // real sign-in only by the code field (6001 versus 0).
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("code", 6001);
                    JsApiResponse.invokeSuccess(mCallback, jsonObject);
                } catch (JSONException e) {
                    JsApiResponse.invokeFailed(mCallback);
                    UCLogUtil.e(TAG, e);
                }
            }
        }
    };

    public ThirdPartyAuthObserver(FragmentActivity targetActivity) {
        this.mTargetActivity = targetActivity;
    }

    public void launch(ThirdType thirdType, String authorizeType) {
        // With no provider, because onCreate has not run or the lookup threw, the call is ignored
        // and the callback never hears back.
        if (mThirdPartyLoginProvider != null) {
            // The type is stored before login starts so that the reply carries the type of this
            // launch.
            mAuthorizeType = authorizeType;
            mThirdPartyLoginProvider.login(mTargetActivity, thirdType).observe(mTargetActivity, thirdLogin);
        }
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        try {
            // Any exception from the lookup is swallowed and the provider stays null.
            mThirdPartyLoginProvider = ARouter.getInstance().navigation(IThirdPartyLoginProvider.class);
        } catch (Exception e) {
            // provider unavailable; launch() then does nothing
        }
    }

    public void setmCallback(JsApiCallback mCallback) {
        this.mCallback = mCallback;
    }
}
