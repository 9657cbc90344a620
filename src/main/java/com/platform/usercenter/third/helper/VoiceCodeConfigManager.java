/*
 * Answers whether a dial code supports voice verification by reading a JSON array of codes saved
 * through UCSPHelper and checking membership. The single instance comes from the lazily loaded
 * SingleHolder.
 */
package com.platform.usercenter.third.helper;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.platform.usercenter.ac.cache.UCSPHelper;
import com.platform.usercenter.tools.datastructure.Lists;

import java.lang.reflect.Type;
import java.util.List;

public class VoiceCodeConfigManager {
    private VoiceCodeConfigManager() {

    }

    public static class SingleHolder {
        private static VoiceCodeConfigManager mVoiceCodeConfigManager = new VoiceCodeConfigManager();

        private SingleHolder() {
        }
    }

    public static VoiceCodeConfigManager getInstance() {
        return SingleHolder.mVoiceCodeConfigManager;
    }

    private List<String> loadDataFromSp(Context context) {
        String supportString = UCSPHelper.getLastSupportVoiceCodeCountries(context.getApplicationContext());
        // No saved value yields null, which isSupportCountry treats as unsupported; malformed JSON
        // makes Gson throw, and nothing here catches it.
        if (TextUtils.isEmpty(supportString)) {
            return null;
        }
        Type type = new TypeToken<List<String>>() {
        }.getType();
        return new Gson().fromJson(supportString, type);
    }

    /**
     * 判断当前国家码是否支持语音验证
     *
     * @param dialCode 国家码
     */
    public boolean isSupportCountry(Context context, String dialCode) {
        List<String> supportList = loadDataFromSp(context.getApplicationContext());
        if (Lists.isNullOrEmpty(supportList)) {
            return false;
        }
        // Uses an exact string match and re-reads storage on every call: with ["86","91"] saved,
        // "86" is true and "+86" is false.
        return supportList.contains(dialCode);
    }
}
