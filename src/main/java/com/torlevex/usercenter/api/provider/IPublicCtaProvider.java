/*
 * Service contract with one synchronous query, so callers get the answer without a callback.
 */
package com.torlevex.usercenter.api.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IPublicCtaProvider extends IProvider {

    /**
     * 用来检测cta条款是否已同意.
     *
     * @return 如果同意返回true。
     */
    boolean isCtaAgreed();
}
