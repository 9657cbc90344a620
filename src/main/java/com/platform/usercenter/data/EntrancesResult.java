package com.platform.usercenter.data;

import androidx.annotation.Keep;

/** An entrance of the security center (its id, title and link). */
@Keep
public class EntrancesResult {
    public String id;
    public String title;
    public String linkUrl;
}
