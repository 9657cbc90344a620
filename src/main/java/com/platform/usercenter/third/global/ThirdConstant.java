/*
 * Holds workflow codes for the third-party flows and two pieces of process-wide static state: the
 * current workflow and the display name of the current third-party platform. The codes are grouped
 * by hundreds: 100 for email registration, 200 for account registration, 300 to 305 for
 * change-bind steps, and 400 to 401 for the associated account list. Callers set or clear the
 * workflow through the static accessors. initThirdPartyName must run before getThirdPartyName
 * returns anything but an empty string.
 */
package com.platform.usercenter.third.global;

import android.content.Context;

import com.platform.usercenter.account.R;
import com.platform.usercenter.third.stragety.AuthorizeConstants;

public class ThirdConstant {

    /**
     * loading弹窗标志. 防止重复添加loading
     */
    public static final String LOADING = "loading";
    /**
     * URL Parameter
     */
    public static final String SP_PROCESS_TOKEN_KEY = "processToken";

    /**
     * 三方在vip后台注册的appkey和secret
     */
    public static final String VIP_APPKEY = "YOUR_APP_KEY";
    public static final String VIP_APPSERCET = "YOUR_APP_SECRET";

    /**
     * 邮箱注册流程
     */
    public static final int WORKFLOW_EMAIL_REGISTER = 100;
    /**
     * 独立注册流程-注册账号
     */
    public static final int WORKFLOW_ACCOUNT_REGISTER = 200;
    /**
     * 换绑流程-换绑
     */
    public static final int WORKFLOW_CHANGE_BIND = 300;
    /**
     * 换绑流程-无需绑定时的换绑
     */
    public static final int WORKFLOW_CHANGE_BIND_NO_PWD = 301;
    /**
     * 换绑流程-无需绑定时的换绑
     */
    public static final int WORKFLOW_CHANGE_BIND_DIRECT = 302;
    /**
     * 换绑流程2.0-确认将要登录的账号信息
     */
    public static final int WORKFLOW_CHANGE_BIND_CONFIRM_INFO = 303;
    /**
     * 换绑流程2.0-输入密码
     */
    public static final int WORKFLOW_CHANGE_BIND_CHECK_PWD = 304;
    /**
     * 换绑流程2.0-注册新账号页
     */
    public static final int WORKFLOW_CHANGE_BIND_REGISTER = 305;

    /**
     * 关联账号列表流程-关联账号列表流程
     */
    public static final int WORKFLOW_ACCOUNT_LIST = 400;
    /**
     * 关联账号列表流程-后续的换绑流程
     */
    public static final int WORKFLOW_ACCOUNT_LIST_CHANGE_BIND = 401;
    /**
     * third party name supplement, get value when start the activity
     */
    private static String thirdPartyName = "";
    /**
     * the currentWorkflow
     */
    private static int currentWorkflow = WORKFLOW_ACCOUNT_REGISTER;

    public static String getThirdPartyName() {
        return thirdPartyName;
    }

    /**
     * Sets -1, which matches none of the workflow codes, so any comparison against a constant
     * fails afterwards; until the first set or clear, the value is WORKFLOW_ACCOUNT_REGISTER.
     */
    public static void clearWorflow() {
        currentWorkflow = -1;
    }

    public static int getCurWorkflow() {
        return currentWorkflow;
    }

    /**
     * Stores any int without checking it against the defined codes.
     */
    public static void setCurWorkflow(int workflow) {
        currentWorkflow = workflow;
    }

    /**
     * init the third party name from the current authorize type
     */
    public static void initThirdPartyName(Context context) {
        // Compares AUTHORIZE_CURRENT with each known platform in turn and loads the matching
        // localized name; a value matching none of them falls back to the Google name string.
        if (AuthorizeConstants.AUTHORIZE_CURRENT.equals(AuthorizeConstants.AUTHORIZE_WX)) {
            thirdPartyName = context.getString(R.string.third_wechat_name);
        } else if (AuthorizeConstants.AUTHORIZE_CURRENT.equals(AuthorizeConstants.AUTHORIZE_PENGUIN)) {
            thirdPartyName = context.getString(R.string.third_qq_name);
        } else if (AuthorizeConstants.AUTHORIZE_CURRENT.equals(AuthorizeConstants.AUTHORIZE_GG)) {
            thirdPartyName = context.getString(R.string.third_google_name_no_translation);
        } else if (AuthorizeConstants.AUTHORIZE_CURRENT.equals(AuthorizeConstants.AUTHORIZE_FB)) {
            thirdPartyName = context.getString(R.string.third_facebook_name_no_translation);
        } else if (AuthorizeConstants.AUTHORIZE_CURRENT.equals(AuthorizeConstants.AUTHORIZE_LN)) {
            thirdPartyName = context.getString(R.string.third_line_name_no_translation);
        } else {
            thirdPartyName = context.getString(R.string.third_google_name_no_translation);
        }
    }
}
