/*
 * Game activity that, on creation, publishes itself and a shared ad loader through statics, then
 * asks AwardAdActivity to load the first rewarded video. The loader is created before that load
 * starts.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
    /**
     * Set in onCreate; null until an activity has been created.
     */
    private static AppActivity app;
    public static TTAdNative mTTAdNative;

    public static AppActivity getApp() {
        return app;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = this;
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);
        AwardAdActivity.getInstance().loadRewardVideo();
    }
}
