/*
 * Checks FBAudienceNetworkManager against the RewardedVideoAd class in this build. That class
 * posts its events to the main looper, gives no fill to a placement id without an underscore, and
 * invalidates a loaded ad after an hour. setUp enables debug, names the Unity object "Game" and
 * calls Init with a fresh activity. The tests then load, show or destroy ads by placement id and
 * read the messages sent to Unity, which reuse the OnAdMobRewardedVideo names. Each load or show
 * is followed by idle(), so the posted events run before the assertions.
 */
package com.privotix.unityplugin;

import static com.privotix.unityplugin.UnityMessages.idle;
import static com.privotix.unityplugin.UnityMessages.last;
import static com.privotix.unityplugin.UnityMessages.methods;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class FBAudienceNetworkManagerTest {
    /**
     * Both placements contain an underscore, so RewardedVideoAd loads either of them; two ids
     * exist only to tell two ads apart.
     */
    private static final String PLACEMENT = "1234567890_1111";
    private static final String OTHER_PLACEMENT = "1234567890_2222";

    @Before
    public void setUp() {
        FBAudienceNetworkManager.SetDebug(true);
        FBAudienceNetworkManager.SetCallback("Game");
        FBAudienceNetworkManager.Init(Robolectric.buildActivity(Activity.class).setup().get());
    }

    @Test
    public void rewardedVideoLoadsThenPlaysThrough() throws Exception {
        assertTrue(FBAudienceNetworkManager.IsAvailable("RewardedVideo"));
        FBAudienceNetworkManager.Load("RewardedVideo", PLACEMENT);
        idle();
        assertTrue(FBAudienceNetworkManager.IsLoaded("RewardedVideo", PLACEMENT));
        // Right after loading, far less than the hour has passed, so the ad is not yet
        // invalidated.
        assertFalse(FBAudienceNetworkManager.IsAdInvalidated("RewardedVideo", PLACEMENT));

        FBAudienceNetworkManager.Show("RewardedVideo", PLACEMENT);
        idle();

        // show() clears the loaded flag and posts impression, completed and closed in that order;
        // the test expects Started, Completed and Closed to follow Loaded, and afterwards IsLoaded
        // is false.
        assertEquals(Arrays.asList("Game.OnAdMobRewardedVideoAdLoaded", "Game.OnAdMobRewardedVideoStarted",
                "Game.OnAdMobRewardedVideoAdCompleted", "Game.OnAdMobRewardedVideoAdClosed"), methods());
        assertEquals(PLACEMENT, last("Game", "OnAdMobRewardedVideoAdCompleted").getString("adUnitId"));
        assertFalse(FBAudienceNetworkManager.IsLoaded("RewardedVideo", PLACEMENT));
    }

    @Test
    public void failedLoadSendsTheError() throws Exception {
        // "unknown" has no underscore, so RewardedVideoAd reports AdError 1001 with "No fill".
        // Both arrive as errorCode and errorReason, with the placement as adUnitId.
        FBAudienceNetworkManager.Load("RewardedVideo", "unknown");
        idle();

        JSONObject error = last("Game", "OnAdMobRewardedVideoAdError");
        assertEquals("unknown", error.getString("adUnitId"));
        assertEquals(1001, error.getInt("errorCode"));
        assertEquals("No fill", error.getString("errorReason"));
    }

    @Test
    public void destroyedAdsAreForgottenSoTheNextLoadBuildsANewOne() {
        FBAudienceNetworkManager.Load("RewardedVideo", PLACEMENT);
        FBAudienceNetworkManager.Load("RewardedVideo", OTHER_PLACEMENT);
        idle();

        // Destroy drops only the given placement; DestroyAllAdInstance then drops the remaining
        // one.
        FBAudienceNetworkManager.Destroy(PLACEMENT);
        assertFalse(FBAudienceNetworkManager.IsLoaded("RewardedVideo", PLACEMENT));
        assertTrue(FBAudienceNetworkManager.IsLoaded("RewardedVideo", OTHER_PLACEMENT));

        FBAudienceNetworkManager.DestroyAllAdInstance();
        assertFalse(FBAudienceNetworkManager.IsLoaded("RewardedVideo", OTHER_PLACEMENT));

        // Reloading a destroyed placement must build a new ad, because destroy() clears the old
        // ad's listener and loadAd() returns silently without one. Three Loaded messages means the
        // first two loads plus this one.
        FBAudienceNetworkManager.Load("RewardedVideo", PLACEMENT);
        idle();
        assertEquals(3, Collections.frequency(methods(), "Game.OnAdMobRewardedVideoAdLoaded"));
    }

    @Test
    public void anExpiredAdIsNotShown() {
        FBAudienceNetworkManager.Load("RewardedVideo", PLACEMENT);
        idle();
        // Advancing the main looper by an hour moves SystemClock.elapsedRealtime() to the
        // 60*60*1000 ms limit, so isAdInvalidated becomes true.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));

        assertTrue(FBAudienceNetworkManager.IsAdInvalidated("RewardedVideo", PLACEMENT));
        // The expired ad must not be shown, so the Loaded message stays the only one sent.
        FBAudienceNetworkManager.Show("RewardedVideo", PLACEMENT);
        idle();
        assertEquals(Arrays.asList("Game.OnAdMobRewardedVideoAdLoaded"), methods());
    }

    @Test
    public void emptyArgumentsAndCallsBeforeInitAreDropped() throws Exception {
        // An empty type is not available, and a load with an empty placement or an empty type
        // sends nothing.
        assertFalse(FBAudienceNetworkManager.IsAvailable(""));
        FBAudienceNetworkManager.Load("RewardedVideo", "");
        FBAudienceNetworkManager.Load("", PLACEMENT);
        idle();
        assertTrue(methods().isEmpty());

        // With mInstance cleared as it is before Init, Load and DestroyAllAdInstance do nothing,
        // and IsAvailable is false even for RewardedVideo.
        UnityMessages.setStatic(FBAudienceNetworkManager.class, "mInstance", null);
        FBAudienceNetworkManager.Load("RewardedVideo", PLACEMENT);
        FBAudienceNetworkManager.DestroyAllAdInstance();
        idle();
        assertFalse(FBAudienceNetworkManager.IsAvailable("RewardedVideo"));
        assertTrue(methods().isEmpty());
    }
}
