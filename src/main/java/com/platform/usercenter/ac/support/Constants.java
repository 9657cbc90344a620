/*
 * Collects shared constants for the user-center screens: activity request and result codes, source
 * and product codes, intent, broadcast and message keys, and precompiled regular expressions that
 * check user input such as passwords, SMS codes, phone numbers, e-mail addresses and card numbers.
 * Several strings are built at class load through UCCommonXor8Provider. The static initializer
 * also fills mWorkDayTimeMap from an application string array, so BaseApp.mContext must be set
 * before anything first touches this class. A few static fields are not final and act as
 * process-wide mutable state.
 */
package com.platform.usercenter.ac.support;

import android.net.Uri;

import com.platform.usercenter.BaseApp;
import com.platform.usercenter.account.support.R;
import com.platform.usercenter.basic.provider.UCCommonXor8Provider;
import com.platform.usercenter.tools.datastructure.Maps;

import java.util.Map;
import java.util.regex.Pattern;

@Deprecated
public class Constants {
    /**
     * Every Pattern field is compiled once in the static block below and can be reused from any
     * thread.
     */
    public static final Pattern ACCOUNTS_PATTERN;
    public static final Pattern ACCOUNTS_PATTERN_CN;
    public static final Pattern BANK_ACCOUNTS_PATTERN;
    public static final Pattern BANK_AMOUNT_PATTERN;
    public static final int BIND_EMAIL = 3034;
    public static final int BIND_MOBILE = 3033;
    public static final int BIRTHDAY_SELECT = 3023;
    /**
     * Because this value comes from a method call, it is not a compile-time constant: it is
     * computed when the class loads, and other classes are not given a copy inlined at build time.
     */
    public static final String BROADCAST_APP_CLOSE = "com." + UCCommonXor8Provider.getBrandGreen() + ".usercenter.intent.close";
    public static final String BROADCAST_INTENT_RESULT_CANCELED = "RESULT_CANCELED";
    public static final String BROADCAST_INTENT_RESULT_COUNTRY = "RECEIVE_DEFAULT_COUNTRY";
    /**
     * The broadcast action is decoded by UCCommonXor8Provider while the class initializes, not
     * written out in the source.
     */
    public static final String BROADCAST_REGION_SWITCHED = UCCommonXor8Provider.getNormalStrByDecryptXOR8("iflzgal&{m||afo{&GXXGWZMOAGFWK@IFOML");
    public static final String BROADCAST_USERCENTER_ACTIVITY_CLOSE = "com." + UCCommonXor8Provider.getBrandGreen() + ".usercenter.activity";
    public static final Pattern CARD_PATTERN_NO;
    public static final Pattern CARD_PATTERN_PSD;
    public static final Pattern CHARGECARD_PATTERN_NO;
    public static final Pattern CHARGECARD_PATTERN_PSD;
    public static final int COMMAND_SET_STATUSBAR_COLOR = 604;
    public static final int COMMAND_SHOWORHIDE_ACTIONBAR = 603;
    public static final int COMMAND_START_SELECT_COUNTRYCODE = 946;
    public static final Pattern COMMENT_PATTERN;
    public static final int CROP_PHOTO_FROM_ALBUM = 3025;
    public static final int CROP_PHOTO_WITH_DATA = 3024;
    public static final Pattern DATE_FORMAT_PATTERN;
    public static final Uri DBContentURL;
    public static final String DEFAULT_PSD;
    public static final String DEFAULT_USERNAME = "anonymous";
    public static final Pattern EMAIL_ADDRESS_PATTERN;
    public static final Pattern EXCHANGE_PATTERN_NO;
    public static final String FGT_PSD_COME_FROME = "fgt.pwd.come.from";
    public static final String FGT_PSD_COME_FROME_MANAGE_PSD = "managepwd";
    public static final String FGT_PSD_COME_FROME_USERCENTER = "usercenter";
    /**
     * These source codes use their own numbering: market is 2 here but 1 in PRODUCT_CODE_MARKET,
     * so the two sets cannot be swapped.
     */
    public static final int FROM_DEFAULT = 0;
    public static final int FROM_MARKET = 2;
    public static final int FROM_MUSIC = 4;
    public static final int FROM_NEARME_SERVICE = 100;
    public static final int FROM_READER = 3;
    public static final int FROM_USERCENTER = 1;
    public static final Pattern INPUT_PATTERN_AT;
    public static final Pattern INPUT_PATTERN_CN;
    public static final Pattern INPUT_PATTERN_DOT;
    public static final Pattern INPUT_PATTERN_EN;
    public static final Pattern INPUT_PATTERN_MS;
    public static final Pattern INPUT_PATTERN_NO;
    public static final Pattern INPUT_PATTERN_UL;
    public static final String INSTALL_UCSERVICE_APK = "UserService_12025_20130105_test_1.1.apk";
    public static final Boolean IS_FINISHED;
    public static final String JS_H5_NEXT_BTN_PRESS = "javascript:if(window.next){next()}";
    public static final String JS_H5_PAGE_REFRESH = "javascript:if(window.onRefresh){onRefresh()}";
    public static final String JUMPLINKINFO = "jumpLinkInfo";
    public static final String JUMPPOSTER = "jumpPoster";
    public static final String JUMP_WARRANTY_CARD = "jump_warranty_card";
    public static final String KEY_APP_CODE = "APP_CODE";
    public static final String KEY_BUZ_REGION = "KEY_BUZ_REGION";
    public static final String KEY_FINDPSD_2_LOGOUT = "FINDPSD_2_LOGOUT";
    public static final String KEY_FROM_PKG = "KEY_FROM_PKG";
    public static final String KEY_FROM_TYPE = "KEY_FROM_TYPE";
    public static final String KEY_TYPE = "type";
    public static final Pattern LOGIN_PSD_PATTERN;
    public static final String LOGIN_REG_TYPE = "user.login.reg.type";
    public static final String LOG_TAG = "UserCenter";
    public static final Pattern MOBILEPHONE_PATTERN;
    public static final int METHOD_VERSIONCODE = 1;
    public static final String MSG_KEY_NEXT_PAGE_URL = "msg_key_next_page_url";
    public static final int MSG_WHAT_JUMP_NEXT_PAGE = 1;
    public static final int MSG_WHAT_REQ_LOGIN = 3;
    public static final String NEEDREGISTER = "needRegister";
    public static final int NOTIFY_UPGRADE = 10000;
    public static final String PACKAGE_NAME = "NearMeAccount.apk";
    public static final String PACKAGE_NAME_UC = "NearMeService.apk";
    public static final String PACKAGE_ROUTE = ".NearMeAccount";
    public static final String PACKAGE_UC_SERVICE = "com." + UCCommonXor8Provider.getBrandGreen() + ".service.account";
    public static final Pattern PAY_PSD_PATTERN;
    public static final String PAY_RECOMMEND_URL = "document/currencydetails.htm";
    public static final int PHOTO_PICKED_WITH_DATA = 3021;
    public static final Pattern PROFESSION_PATTERN;
    public static final int PRODUCT_CODE_MARKET = 1;
    public static final int PRODUCT_CODE_MUSIC = 3;
    public static final int PRODUCT_CODE_READER = 2;
    public static final Pattern PSD_PATTERN;
    public static final Pattern PURE_NUMBER_PATTERN;
    public static final int QUERY_ALL_LOGIN_ACCOUNT = 0;
    public static final Pattern REALNAME_PATTERN;
    public static final int REBIND_MOBILE = 3032;
    public static final String RECOVER_DEFAULT_AVATAR = "com." + UCCommonXor8Provider.getBrandGreen() + ".usercenter.recover.default.avatar";
    public static final int REGION_SELECT = 3022;
    public static final int REQUEST_CODE_FIND_PSD_2_LOGOUT = 652;
    public static final int RESULT_CANCEL = 102;
    public static final int RESULT_CODE_CHANGE_PSW_SUCCEED = 352;
    public static final int RESULT_CODE_FIND_FREEUSER_PSD = 452;
    public static final int RESULT_FAIL = 101;
    public static final int RESULT_SUCCESS = 100;
    public static final int SESSION_LOGIN = 1002;
    public static final int SESSION_MODIFY_USERDATA = 1004;
    public static final int SESSION_REGISTER = 1001;
    public static final int SESSION_SAFETY_STATUS = 1003;
    public static final int SESSION_USER_DETAILS = 1005;
    public static final int SET_SAFETY_QUESTION = 3031;
    public static final int START_INSIDE_RECHARE_FOR_RESULT = 1;
    public static final Pattern SECURITY_ANSWER;
    public static final Pattern SMSCODE_PATTERN;
    public static final Pattern SSO_PATTERN;
    /**
     * Not final, so this is one shared value for the whole process. Any writer changes what every
     * reader sees.
     */
    public static String SWITCH_ACCOUNT_NAME = "";
    public static final int SWITCH_MAIN_ACCOUNT = 0;
    public static final String TAG = "UserCenter";
    public static final int TYPE_CREDIT_MARKEY_PRIVACY = 1;
    public static final Pattern UID_PATTERN;
    public static final int UC_SERVICE_VERSION_CODE = 110;
    public static final int USERCENTER_STATISTIC_CODE = 3000;
    public static final String USERCENTER_TAG = "hyriAFoQRxaWCF19tyH9OD6XRni2ljbDZZD9ux3LoDchN5NN3LVv6W3g1JaOqKIIfdrOhTEtHdkOJTWSuSYqsCQQDwkSF2W2aqgnQBTqm1UmQoomh7kOCpCVQBLx5W4NngW6+JTxyZbWRcCEAH+clCy8rMEkcwYv9XbhDAF3paRwMEgWAOXKjlmCwa/gXFgIVLxoYqxuSTcqVoMQsUV/NBF6wQo";
    public static final Map<String, String> mWorkDayTimeMap;
    public static final int VALIDATE_PSD = 3020;
    /**
     * Also not final, so this size and the two intent keys below can be reassigned at runtime for
     * all users of the class.
     */
    public static int ICON_SIZE = 200;
    public static String INTENT_APP_ACCOUNT_NAME = "AccountName";
    public static String INTENT_APP_JUMP_TARGET = "JumpToTarget";

    static {
        // Each of these single-character checks matches exactly one character: "7" passes
        // INPUT_PATTERN_NO, while "77" and "" fail.
        INPUT_PATTERN_NO = Pattern.compile("^[0-9]{1}$");
        INPUT_PATTERN_EN = Pattern.compile("^[a-zA-Z]{1}$");
        // The range covers CJK unified ideographs from 4E00 to 9FA5, so a single Chinese character
        // such as "中" matches.
        INPUT_PATTERN_CN = Pattern.compile("^[\\u4e00-\\u9fa5]{1}$");
        INPUT_PATTERN_DOT = Pattern.compile("^\\.$");
        INPUT_PATTERN_AT = Pattern.compile("^\\@$");
        INPUT_PATTERN_UL = Pattern.compile("^\\_$");
        INPUT_PATTERN_MS = Pattern.compile("^\\-$");
        EXCHANGE_PATTERN_NO = Pattern.compile("^[a-zA-Z0-9]{15}$");
        // The {0,32} bound accepts an empty comment. The class mixes ASCII, CJK characters and
        // full-width punctuation.
        COMMENT_PATTERN = Pattern.compile("^[0-9a-zA-Z\u4e00-\u9fa5\\~@#$%&*/:;\uff1b\u2018\u2019{}\u3010\u3011<>\u300a\u300b\u3001.\uff0c,\u3002\uff1f\uff01!\"\"\u201c\u201d ]{0,32}$");
        SECURITY_ANSWER = Pattern.compile("^[a-zA-Z0-9\\u4e00-\\u9fa5]{1,20}$");
        // An SMS code must be 4 to 6 digits: "1234" passes, while "123" and "1234567" fail.
        SMSCODE_PATTERN = Pattern.compile("^[0-9]{4,6}$");
        // Both password patterns allow 6 to 16 letters, digits or underscores: "abc_12" passes,
        // while "abc-12" fails on the hyphen.
        PSD_PATTERN = Pattern.compile("^[a-zA-Z0-9\\_]{6,16}$");
        LOGIN_PSD_PATTERN = Pattern.compile("^[a-zA-Z0-9\\_]{6,16}$");
        PAY_PSD_PATTERN = Pattern.compile("^[0-9]{6}$");
        // Only the characters are checked, not whether the date is real: "" and "99-99" both pass.
        DATE_FORMAT_PATTERN = Pattern.compile("^[0-9\\-]{0,32}$");
        UID_PATTERN = Pattern.compile("^[0-9]{1,32}$");
        // Up to 12 digits are allowed, so a value such as "999999999999" goes past the int range
        // and needs a long if it is parsed.
        PURE_NUMBER_PATTERN = Pattern.compile("^[0-9]{1,12}$");
        ACCOUNTS_PATTERN = Pattern.compile("^[a-zA-Z0-9\\u4e00-\\u9fa5\\_]{2,18}$");
        ACCOUNTS_PATTERN_CN = Pattern.compile("^[\\u4e00-\\u9fa5\\_]{1,6}$");
        EMAIL_ADDRESS_PATTERN = Pattern.compile("^[a-zA-Z0-9]{1}[a-zA-Z0-9\\+\\_\\-\\*\\~\\!\\#\\$\\\\%\\^\\&\\.]{0,39}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,39}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,39})+$");
        SSO_PATTERN = Pattern.compile("^(?=[-.\\w]*\\w\\w)\\w+((-\\w+)|(\\.\\w+))*@[A-Za-z0-9]+((\\.|-)[A-Za-z0-9]+)*\\.[A-Za-z0-9]+$");
        // Eleven digits beginning with 1: "13800000000" passes, while "23800000000" or a 10-digit
        // number fails.
        MOBILEPHONE_PATTERN = Pattern.compile("^[1]{1}[0-9]{10}$");
        PROFESSION_PATTERN = Pattern.compile("^[a-zA-Z0-9\\u4e00-\\u9fa5\\ ]{0,32}$");
        // Letters, CJK characters and spaces only, up to 20 of them; the empty string passes.
        REALNAME_PATTERN = Pattern.compile("^[a-zA-Z\\u4e00-\\u9fa5\\ ]{0,20}$");
        BANK_ACCOUNTS_PATTERN = Pattern.compile("^[0-9]{16,19}$");
        // Whole amounts from 1 to 99999 with no leading zero: "100" passes, while "0", "012" and
        // "100000" fail.
        BANK_AMOUNT_PATTERN = Pattern.compile("^[1-9]{1}[0-9]{0,4}$");
        CARD_PATTERN_NO = Pattern.compile("^[0-9]{15}$");
        // Only uppercase letters are accepted, so "abc123xyz" fails where "ABC123XYZ" passes.
        CARD_PATTERN_PSD = Pattern.compile("^[A-Z0-9]{9}$");
        CHARGECARD_PATTERN_NO = Pattern.compile("^[a-zA-Z0-9]{10,20}$");
        CHARGECARD_PATTERN_PSD = Pattern.compile("^[a-zA-Z0-9]{8,21}$");
        DEFAULT_PSD = UCCommonXor8Provider.getBrandGreen();
        // The content URI authority is joined from the same getBrandGreen value that the
        // package-name strings above use.
        DBContentURL = Uri.parse("content://com." + UCCommonXor8Provider.getBrandGreen() + ".service.account.dbaccountprovider");
        IS_FINISHED = Boolean.FALSE;
        mWorkDayTimeMap = Maps.newHashMap();
        // Keys are hours starting at 9, values the matching display texts
        String[] stringArray = BaseApp.mContext.getResources().getStringArray(R.array.work_day_times);
        // For a three-item array the keys are "9", "10" and "11". An empty array leaves the map
        // empty.
        for (int i = 0; i < stringArray.length; i++) {
            mWorkDayTimeMap.put(String.valueOf(i + 9), stringArray[i]);
        }
    }
}
