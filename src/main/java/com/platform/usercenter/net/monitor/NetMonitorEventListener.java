/*
 * Reacts to failed calls. A failure is forwarded only if its message is non-null and contains
 * neither filtered exception name. For each forwarded failure, a fresh map is filled by
 * NetMonitorCollector.collectExceptionData and handed to NetMonitorUploader.uploadExceptionData.
 */
package com.platform.usercenter.net.monitor;

import com.platform.usercenter.tools.log.UCLogUtil;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.e_2;
import okhttp3.q_2;

/**
 * @Description 网络监控框架
 */
public class NetMonitorEventListener extends q_2 {

    private String TAG = "NetMonitorEventListener";

    private String NULL_EXCEPTION = "NullPointerException";
    private String UNKNOWN_HOST_EXCEPTION = "UnknownHostException";

    private void handleNetFail(e_2 call, IOException ioe) {

        if (ioe != null) {
            UCLogUtil.e(TAG, "callFailed:" + ioe.getMessage());
        }

        // Each failure gets its own map, so no state is shared between calls.
        HashMap<String, String> failMap = new HashMap<>();
        NetMonitorCollector.collectExceptionData(failMap, call, ioe);
        NetMonitorUploader.uploadExceptionData(failMap);

    }

    @Override
    public void callFailed(e_2 call, IOException ioe) {
        super.callFailed(call, ioe);
        String msg = ioe.getMessage();
        // Failures without a message are dropped, and so are those whose message contains either
        // name as a case-sensitive substring; none of these is uploaded.
        if (msg == null) {
            return;
        }

        // 过滤异常
        if (msg.contains(NULL_EXCEPTION) ||
                msg.contains(UNKNOWN_HOST_EXCEPTION)) {
            return;
        }

        handleNetFail(call, ioe);

    }


}
