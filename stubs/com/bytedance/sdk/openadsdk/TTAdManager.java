// Stand-in for the ad SDK's ad manager: its loader fails a slot with no code id, else loads a rewarded
// video and reports it cached; the video plays through to its listener as soon as it is shown.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative() {
            // This calls back at once on the calling thread, unlike the SDK, which loads over the
            // network and answers later.
            public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
                if (adSlot.codeId == null || adSlot.codeId.isEmpty()) {
                    listener.onError(-1, "no code id");
                    return;
                }
                TTRewardVideoAd ad = new RewardVideo();
                listener.onRewardVideoAdLoad(ad);
                listener.onRewardVideoCached(ad);
            }
        };
    }

    private static class RewardVideo implements TTRewardVideoAd {
        private RewardAdInteractionListener listener;

        public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
            this.listener = listener;
        }

        /**
         * The full callback sequence runs at once with a fixed successful reward, and no video is
         * shown.
         */
        public void showRewardVideoAd(Activity activity) {
            listener.onAdShow();
            listener.onVideoComplete();
            listener.onRewardVerify(true, 1, "reward", 0, null);
            listener.onAdClose();
        }
    }
}
