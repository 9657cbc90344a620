package com.torlevex.usercenter.api.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IPublicStatisticProvider extends IProvider {

    /**
     * The source interfaces below add nothing to getUserId; they differ only by type.
     */
    interface UserIdProvider {
        String getUserId();
    }

    interface AccountStatisticSource extends UserIdProvider {
    }

    interface VipStatisticSource extends UserIdProvider {
    }

    interface OpenStatisticSource extends UserIdProvider {
    }

    interface CtaStatisticSource extends UserIdProvider {
    }
}
