package com.facebook.react;

import android.app.Application;

import app.pager.PagerPackage;
import app.webview3.WebViewPackage;
import com.reactlibrary.RCTRefreshHeaderPackage;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The native packages of the React Native libraries this app links (React Native's autolinking
 * writes this class in a Gradle build): the pager view, the refresh header and the web view.
 */
public class PackageList {
    private final Application application;

    public PackageList(ReactNativeHost reactNativeHost) {
        this(reactNativeHost.getApplication());
    }

    public PackageList(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }

    public ArrayList<ReactPackage> getPackages() {
        return new ArrayList<>(Arrays.<ReactPackage>asList(
            new PagerPackage(),
            new RCTRefreshHeaderPackage(),
            new WebViewPackage()
        ));
    }
}
