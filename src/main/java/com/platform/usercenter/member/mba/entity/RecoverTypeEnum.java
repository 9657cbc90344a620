package com.platform.usercenter.member.mba.entity;

/** How the user is led to turn a disabled app on again. */
public enum RecoverTypeEnum {
    /** The app's settings page opens, where the user turns it on. */
    SETTINGS("settings"),
    /** A snack bar over the page says so; its action follows the page's guide link. */
    SNACK_BAR_GUIDE("snackBarGuide");

    public final String type;

    RecoverTypeEnum(String type) {
        this.type = type;
    }

    /** The type a page names; the settings page for any other. */
    public static RecoverTypeEnum getEnumByTypeString(String type) {
        for (RecoverTypeEnum value : values()) {
            if (value.type.equals(type)) {
                return value;
            }
        }
        return SETTINGS;
    }
}
