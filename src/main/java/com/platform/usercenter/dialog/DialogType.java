package com.platform.usercenter.dialog;

/** How an IDialog shows: as a bottom sheet. */
public enum DialogType {
    BOTTOM
}
