package com.platform.usercenter.data;

import androidx.annotation.Keep;

/** The result of a security scan: the score and the number of risks found. */
@Keep
public class ScanResult {
    public int score;
    public int riskCount;
}
