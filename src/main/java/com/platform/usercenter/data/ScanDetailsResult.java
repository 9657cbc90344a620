package com.platform.usercenter.data;

import androidx.annotation.Keep;

import java.util.List;

/** The security center's items after a scan: each one's id, title and whether it is safe. */
@Keep
public class ScanDetailsResult {
    public List<Item> items;

    @Keep
    public static class Item {
        public String id;
        public String title;
        public boolean safe;
    }
}
