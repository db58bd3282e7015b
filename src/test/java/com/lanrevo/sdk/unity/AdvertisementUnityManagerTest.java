/*
 * Exercises AdvertisementUnityManager, which routes each call by network name to AdMob or
 * ShareFBAudienceNetwork and reports to the Unity object named by SetCallback. setUp runs
 * SetDebug, SetCallback and Init on a fresh activity before every test, and the messages and logs
 * are read back through the UnityMessages helpers. The tests cover loading and showing on both
 * networks, a failed load, the lifecycle calls, availability, and calls that are dropped.
 */
package com.lanrevo.sdk.unity;

import static com.privotix.unityplugin.UnityMessages.idle;
import static com.privotix.unityplugin.UnityMessages.last;
import static com.privotix.unityplugin.UnityMessages.logs;
import static com.privotix.unityplugin.UnityMessages.methods;
import static com.privotix.unityplugin.UnityMessages.sent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lanrevo.sdk.advertisement.AdvertisementManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class AdvertisementUnityManagerTest {
    private static final String UNIT = "ca-app-pub-0000000000000000/0000000001";
    private static final String PLACEMENT = "1234567890_1111";

    @Before
    public void setUp() {
        HashMap<String, String> appIds = new HashMap<>();
        appIds.put("google", "ca-app-pub-0000000000000000~0000000000");
        appIds.put("facebook", "");
        AdvertisementUnityManager.SetDebug(true);
        AdvertisementUnityManager.SetCallback("Game");
        // Init comes after SetDebug and SetCallback; the last test shows that a manager without
        // this set-up answers false and sends nothing.
        AdvertisementUnityManager.Init(Robolectric.buildActivity(Activity.class).setup().get(), appIds);
    }

    @Test
    public void eachNetworkLoadsAndShowsThroughOneManager() throws Exception {
        assertTrue(AdvertisementUnityManager.IsAvailable("google", "RewardedVideo"));
        AdvertisementUnityManager.Load("google", "RewardedVideo", UNIT, true);
        // Both loads start before a single idle, so both answers arrive together.
        AdvertisementUnityManager.Load("facebook", "RewardedVideo", PLACEMENT, false);
        idle();
        assertTrue(AdvertisementUnityManager.IsLoaded("google", "RewardedVideo", UNIT));
        assertTrue(AdvertisementUnityManager.IsLoaded("facebook", "RewardedVideo", PLACEMENT));

        AdvertisementUnityManager.Show("google", "RewardedVideo", UNIT);
        idle();
        assertEquals("google", last("Game", "OnAdMobRewarded").getString("AdType"));
        AdvertisementUnityManager.Show("facebook", "RewardedVideo", PLACEMENT);
        idle();

        // Both networks report under the same OnAdMob method names. There are two loaded messages,
        // one per network, then google's opened, started, rewarded and closed, then facebook's
        // started, rewarded and closed, with no opened. Only the AdType field tells the networks
        // apart.
        assertEquals(Arrays.asList("Game.OnAdMobRewardedVideoAdLoaded", "Game.OnAdMobRewardedVideoAdLoaded",
                "Game.OnAdMobRewardedVideoAdOpened", "Game.OnAdMobRewardedVideoStarted", "Game.OnAdMobRewarded",
                "Game.OnAdMobRewardedVideoAdClosed", "Game.OnAdMobRewardedVideoStarted", "Game.OnAdMobRewarded",
                "Game.OnAdMobRewardedVideoAdClosed"), methods());
        assertEquals("facebook", last("Game", "OnAdMobRewardedVideoAdClosed").getString("AdType"));
    }

    @Test
    public void failedLoadNamesTheNetwork() throws Exception {
        AdvertisementUnityManager.Load("facebook", "RewardedVideo", "unknown", false);
        idle();

        // The failure's payload gives the network, the network's own error code and the reason
        // text.
        JSONObject failure = last("Game", "OnAdMobRewardedVideoAdFailedToLoad");
        assertEquals("facebook", failure.getString("AdType"));
        assertEquals(1001, failure.getInt("errorCode"));
        assertEquals("No fill", failure.getString("errorReason"));
    }

    @Test
    public void lifecycleReachesEachNetworkThatDeclaresIt() {
        AdvertisementUnityManager.Load("google", "RewardedVideo", UNIT, false);
        idle();

        AdvertisementUnityManager.Pause();
        AdvertisementUnityManager.Resume();
        // Comes between the lifecycle calls, yet adds nothing to the RewardedVideoAd log asserted
        // below.
        AdvertisementUnityManager.onActivityResult(7, Activity.RESULT_OK, null);
        AdvertisementUnityManager.Destroy();

        assertEquals(Arrays.asList("pause", "resume", "destroy"), logs("RewardedVideoAd"));
        assertFalse(AdvertisementUnityManager.IsLoaded("google", "RewardedVideo", UNIT));
        // For facebook the manager looks up each call's lowercase method on
        // ShareFBAudienceNetwork, finds none, and logs the NoSuchMethodException; for example,
        // Pause leads to pause().
        for (String call : Arrays.asList("Pause", "Resume", "Destroy")) {
            assertTrue(logs("AdvertismentManager").contains(call + ", advertisementType: facebook, Throwable: "
                    + "java.lang.NoSuchMethodException: com.lanrevo.sdk.advertisement.ShareFBAudienceNetwork." + call.toLowerCase() + "()"));
        }
    }

    @Test
    public void audienceNetworkIsNotAvailableHereAsItDeclaresNoIsAvailable() {
        assertFalse(AdvertisementUnityManager.IsAvailable("facebook", "RewardedVideo"));
        // Google answers false for a format other than RewardedVideo.
        assertFalse(AdvertisementUnityManager.IsAvailable("google", "Banner"));
    }

    @Test
    public void unknownNetworksEmptyArgumentsAndCallsBeforeSetDebugAreDropped() {
        // "unity" names no AdvertisementType, and an empty format or unit id stops the call too,
        // so nothing is sent and IsLoaded with an empty unit is false.
        assertFalse(AdvertisementUnityManager.IsAvailable("unity", "RewardedVideo"));
        assertFalse(AdvertisementUnityManager.IsAvailable("google", ""));
        AdvertisementUnityManager.Load("unity", "RewardedVideo", UNIT, false);
        AdvertisementUnityManager.Load("google", "", UNIT, false);
        AdvertisementUnityManager.Load("google", "RewardedVideo", "", false);
        idle();
        assertTrue(sent().isEmpty());
        assertFalse(AdvertisementUnityManager.IsLoaded("google", "RewardedVideo", ""));

        // A fresh AdvertisementManager, never given SetDebug, SetCallback or Init: it answers
        // false, and Show sends nothing.
        AdvertisementManager beforeSetDebug = new AdvertisementManager();
        assertFalse(beforeSetDebug.IsAvailable("google", "RewardedVideo"));
        assertFalse(beforeSetDebug.IsLoaded("google", "RewardedVideo", UNIT));
        beforeSetDebug.Show("google", "RewardedVideo", UNIT);
        idle();
        assertTrue(sent().isEmpty());
    }
}
