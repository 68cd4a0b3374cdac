/*
 * Robolectric tests that create AppActivity against the stub ad SDK and check the rewarded-video
 * flow through the logs. The bridge stub logs each script sent to the game, so an empty bridge log
 * means no reward reached it. Before each test, AwardAdActivity's static instance field is
 * cleared.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.af.zhanan.hyk.Manifest;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.manifest.AndroidManifest;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    @Before
    public void newAwardAdActivity() throws Exception {
        // Robolectric keeps static state from test to test.
        Field instance = AwardAdActivity.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void startBecomesTheAppAndLoadsARewardVideo() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        assertSame(activity, AppActivity.getApp());
        assertNotNull(AwardAdActivity.getInstance().mttRewardVideoAd);
    }

    @Test
    public void emptyRewardVideoIdLoadsNoneAndAShowPaysNothing() {
        // This is set before the activity is built, so the load in onCreate sends an empty code
        // id, and the stub loader answers with onError instead of an ad.
        AwardAdActivity.getInstance().RewardVideoId = "";
        Robolectric.buildActivity(AppActivity.class).setup();
        assertNull(AwardAdActivity.getInstance().mttRewardVideoAd);
        assertTrue(ShadowLog.getLogsForTag("RewardVideoActivity").get(0).msg.contains("onError"));
        // With no ad loaded, a show must send nothing to the game.
        AwardAdActivity.showRewardVideo();
        assertTrue(ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge").isEmpty());
    }

    @Test
    public void eachShowRewardsOnceAndLoadsTheNextVideo() {
        Robolectric.buildActivity(AppActivity.class).setup();
        TTRewardVideoAd first = AwardAdActivity.getInstance().mttRewardVideoAd;
        // The stub plays the whole video synchronously inside this call, so by the next line the
        // reward script has been sent and a fresh ad has replaced the first.
        AwardAdActivity.showRewardVideo();
        assertNotSame(first, AwardAdActivity.getInstance().mttRewardVideoAd);
        AwardAdActivity.showRewardVideo();
        List<ShadowLog.LogItem> scripts = ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge");
        // Two shows give two scripts, which proves the second show played the reloaded ad.
        assertEquals(2, scripts.size());
        assertEquals("rvCB();", scripts.get(1).msg);
    }

    @Test
    public void aFailedRewardVerifyPaysNothing() throws Exception {
        Robolectric.buildActivity(AppActivity.class).setup();
        TTRewardVideoAd ad = AwardAdActivity.getInstance().mttRewardVideoAd;
        // This reads the listener that AwardAdActivity set from the stub video's private field, so
        // its verify callback can be driven directly rather than through the stub's
        // always-successful play.
        Field listener = ad.getClass().getDeclaredField("listener");
        listener.setAccessible(true);
        TTRewardVideoAd.RewardAdInteractionListener verify = (TTRewardVideoAd.RewardAdInteractionListener) listener.get(ad);
        // Neither a false verify nor a true one that carries a nonzero error code may pay the
        // player.
        verify.onRewardVerify(false, 0, "reward", 0, null);
        verify.onRewardVerify(true, 1, "reward", 40001, "rejected");
        assertTrue(ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge").isEmpty());
    }

    @Test
    public void manifestDeclaresAndUsesTheAdSdkPermission() {
        // The manifest path is relative, so it resolves against the working directory, and the
        // test must run from the module folder.
        AndroidManifest manifest = new AndroidManifest(Paths.get("src/main/AndroidManifest.xml"), null, null);
        // The ad SDK permission must be the only permission the app defines, and the app must also
        // request it for itself.
        assertEquals(Collections.singleton(Manifest.permission.TT_PANGOLIN), manifest.getPermissions().keySet());
        assertTrue(manifest.getUsedPermissions().contains(Manifest.permission.TT_PANGOLIN));
    }
}
