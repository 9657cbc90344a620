package com.platform.usercenter.data;

/**
 * The user's answer to the privacy agreement before a login: whether it was accepted (checked),
 * whether it was asked in a pop-up (planType) or a dialog, and the trace value of that window.
 */
public class AgreementResult {
    public final boolean checked;
    public final boolean planType;
    public final String popShowTrace;
    public final String dialogShowTrace;

    public AgreementResult(boolean checked, boolean planType, String popShowTrace, String dialogShowTrace) {
        this.checked = checked;
        this.planType = planType;
        this.popShowTrace = popShowTrace;
        this.dialogShowTrace = dialogShowTrace;
    }
}
