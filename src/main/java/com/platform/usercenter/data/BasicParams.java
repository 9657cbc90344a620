package com.platform.usercenter.data;

/** The client's basic facts that the diff provider hands the usercenter: region and brand. */
public class BasicParams {
    private final boolean isExp;
    private final String currentArea;
    private String brand;
    private boolean westEurope;
    private boolean red;
    private boolean orange;
    private String brandOrange;
    private String brandRedUppercase;
    private boolean showOpLogin;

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

    /** True in the West-European region, whose privacy rules differ. */
    public boolean getWestEurope() {
        return westEurope;
    }

    public void setWestEurope(boolean westEurope) {
        this.westEurope = westEurope;
    }

    public boolean isRed() {
        return red;
    }

    public void setRed(boolean red) {
        this.red = red;
    }

    public boolean isOrange() {
        return orange;
    }

    public void setOrange(boolean orange) {
        this.orange = orange;
    }

    public String getBrandOrange() {
        return brandOrange;
    }

    public void setBrandOrange(String brandOrange) {
        this.brandOrange = brandOrange;
    }

    public String getBrandRedUppercase() {
        return brandRedUppercase;
    }

    public void setBrandRedUppercase(String brandRedUppercase) {
        this.brandRedUppercase = brandRedUppercase;
    }

    /** Whether the login screens offer the operator (one-key) login. */
    public boolean getShowOpLogin() {
        return showOpLogin;
    }

    public void setShowOpLogin(boolean showOpLogin) {
        this.showOpLogin = showOpLogin;
    }
}
