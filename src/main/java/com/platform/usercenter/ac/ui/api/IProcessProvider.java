package com.platform.usercenter.ac.ui.api;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The business process a request belongs to (ARouter /account/process_static_provider). */
public interface IProcessProvider extends IProvider {
    /** The current process's business data, as JSON ("" when there is none). */
    String getBusinessData();
}
