package com.platform.usercenter.member.mba.entity;

import android.view.View;

/** What MbaAgent.recover is to bring back: the app, the least version it needs, and how to ask the user. */
public class RecoverParam {
    public final RecoverTypeEnum recoverTypeEnum;
    /** How long the snack bar shows, in milliseconds. */
    public final int recoverDuration;
    public final int minVersion;
    /** The view the snack bar is shown over. */
    public final View rootView;
    /** Whether the app opens once it is there. */
    public boolean autoOpen;
    public String pkg;

    public RecoverParam(RecoverTypeEnum recoverTypeEnum, int recoverDuration, int minVersion, View rootView) {
        this.recoverTypeEnum = recoverTypeEnum;
        this.recoverDuration = recoverDuration;
        this.minVersion = minVersion;
        this.rootView = rootView;
    }
}
