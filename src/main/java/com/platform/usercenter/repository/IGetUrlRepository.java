package com.platform.usercenter.repository;

import androidx.lifecycle.LiveData;

import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.data.GetUrlResultBean;

/** The page of a business (type) for the signed-in account. */
public interface IGetUrlRepository {
    LiveData<Resource<GetUrlResultBean>> getUrl(String type);
}
