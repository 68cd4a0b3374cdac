/*
 * Loads and shows Pangolin (TTAdNative) rewarded videos for a Cocos2d-x game, and passes verified
 * rewards to the game's JavaScript. One lazily created instance holds the latest loaded ad and a
 * ready flag. loadRewardVideo requests an ad, and its listener stores the ad and sets the flag
 * once the ad is cached. The static showRewardVideo, called from script, shows that ad on the UI
 * thread and starts the next load. A verified reward triggers sendReward, which calls the script
 * function rvCB on the GL thread; a load must have been cached first, or a show only logs that
 * nothing is loaded.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class AwardAdActivity {
    private static final String TAG = "RewardVideoActivity";
    /**
     * True only between a cached callback and the next show; onRewardVideoAdLoad clears it, so a
     * freshly loaded ad cannot be shown until it has been cached.
     */
    private boolean mIsLoaded=false;
    /**
     * Shared by the static show entry point and the load callbacks, so both see the same ad and
     * flag.
     */
    private static AwardAdActivity mInstance;
    public static AwardAdActivity getInstance() {
        if(mInstance == null){
            mInstance = new AwardAdActivity();
        }
        return mInstance;
    }

    /**
     * Code id passed to the ad slot that is built on each load.
     */
    public String RewardVideoId = "YOUR_REWARD_VIDEO_CODE_ID";
    public TTRewardVideoAd mttRewardVideoAd;

    public void loadRewardVideo(){
        // The request uses the shared AppActivity.mTTAdNative, so that must be set before the
        // first load. onError only logs and leaves the flag unchanged, so after a failed reload no
        // ad can be shown until loadRewardVideo is called again.
        AdSlot rewardAdSlot = (new AdSlot.Builder()).setCodeId(RewardVideoId).setImageAcceptedSize(1080,1920).setUserID("1001").setOrientation(1).build();
        AppActivity.mTTAdNative.loadRewardVideoAd(rewardAdSlot, new TTAdNative.RewardVideoAdListener() {
            public void onError(int code, String message) {
                Log.e(TAG, "Callback --> onError: " + code + ", " + message);
            }

            public void onRewardVideoCached() {
                Log.e(TAG, "Callback --> onRewardVideoCached");
                AwardAdActivity.this.mIsLoaded = true;
            }

            // Both cached overloads set the same flag, so the ready state is reached whichever one
            // the SDK calls.
            public void onRewardVideoCached(TTRewardVideoAd mttRewardVideoAd) {
                Log.e(TAG, "Callback --> onRewardVideoCached");
                AwardAdActivity.this.mIsLoaded = true;
            }

            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {

                Log.e(TAG, "Callback --> onRewardVideoAdLoad");
                AwardAdActivity.this.mIsLoaded = false;
                // Replaces the previously stored ad; the interaction listener is attached to this
                // new ad, so its reward callback reaches sendReward on this instance.
                mttRewardVideoAd = ad;
                AwardAdActivity.this.mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                                                                                    public void onAdShow() {
                                                                                        Log.d(TAG, "Callback --> rewardVideoAd show");
                                                                                    }

                                                                                    public void onAdVideoBarClick() {
                                                                                        Log.d(TAG, "Callback --> rewardVideoAd bar click");
                                                                                    }

                                                                                    public void onAdClose() {
                                                                                        Log.d(TAG, "Callback --> rewardVideoAd close");
                                                                                    }

                                                                                    public void onVideoComplete() {
                                                                                        Log.d(TAG, "Callback --> rewardVideoAd complete");
                                                                                    }

                                                                                    public void onVideoError() {
                                                                                        Log.e(TAG, "Callback --> rewardVideoAd error");
                                                                                    }

                                                                                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                                                                                        String logInfo = "verify:" + rewardVerify + " amount:" + rewardAmount + " name:" + rewardName + " errorCode:" + errorCode + " errorMsg:" + errorMsg;
                                                                                        Log.e(TAG, "Callback --> " + logInfo);
                                                                                        //视频奖励验证
                                                                                        Log.e(TAG,"视频奖励验证");
                                                                                        // Only a verified reward with no error reaches the game.
                                                                                        if (rewardVerify && errorCode == 0) {
                                                                                            sendReward();
                                                                                        }
                                                                                    }

                                                                                    public void onSkippedVideo() {
                                                                                        Log.e(TAG, "Callback --> rewardVideoAd has onSkippedVideo");
                                                                                    }
                                                                                }
                );

            }

       });
    }

    // Called by the game's script through jsb.reflection, which reaches static methods only.
    public static void showRewardVideo(){
        AppActivity.getApp().runOnUiThread(new Runnable() {
            public void run() {
                AwardAdActivity award = getInstance();
                if (!award.mIsLoaded) {
                    Log.e(TAG, "rewardVideoAd not loaded");
                    return;
                }
                // Clearing the flag before showing stops a second call from showing the same ad
                // object again; the flag comes back only when the load started below has been
                // cached.
                award.mIsLoaded = false;
                award.mttRewardVideoAd.showRewardVideoAd(AppActivity.getApp());
                // Loading right after the show fetches the next ad while this one plays; when it
                // arrives it replaces mttRewardVideoAd.
                award.loadRewardVideo();
            }
        });
    }

    /**
     * Script evaluation is posted to the GL thread, where the Cocos2d-x JavaScript engine runs.
     * rvCB must exist as a global function in the game's script, since evalString runs the text as
     * it is.
     */
    public void sendReward(){
        AppActivity.getApp().runOnGLThread(new Runnable() {
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("rvCB();");
                Log.e(TAG, "rewardVideoAd evalString");
            }
        });
    }
}
