// Stand-in for the WeChat SDK's factory (billing SDK, not served; the real one talks to the WeChat app): WeChat counts as not installed.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class WXAPIFactory {
    private static volatile boolean installed;

    /** Only a test calls this. */
    public static void setInstalledForTest(boolean isInstalled) {
        installed = isInstalled;
    }

    /** An api that reports WeChat installed only when a test set it; a request goes out only then. */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean isWXAppInstalled() {
                return installed;
            }

            @Override
            public boolean registerApp(String appId) {
                // Always true whatever the app id; the WeChat SDK registers the id with the WeChat
                // app.
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                return installed;
            }
        };
    }
}
