package com.platform.usercenter.data;

/** The client's basic facts that the diff provider hands the usercenter: region and brand. */
public class BasicParams {
    private final boolean isExp;
    private final String currentArea;
    private String brand;

    public BasicParams(boolean isExp, String currentArea) {
        this.isExp = isExp;
        this.currentArea = currentArea;
    }

    /** True outside the home region. */
    public boolean isExp() {
        return isExp;
    }

    public String getCurrentArea() {
        return currentArea;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }
}
