/*
 * Checks AdMobManager's static entry points under Robolectric and reads back, through
 * UnityMessages, what reached the Unity object "Game". setUp turns debug on, sets the callback
 * object and calls Init with a freshly set-up activity, so every test starts from an initialised
 * manager. Loads and shows are followed by idle(), which runs the main looper, before any loaded
 * state or message is checked. The manager keeps static state, mInstance and mActivity, which the
 * last test clears by reflection to reproduce a process that never called Init.
 */
package com.privotix.unityplugin;

import static com.privotix.unityplugin.UnityMessages.idle;
import static com.privotix.unityplugin.UnityMessages.last;
import static com.privotix.unityplugin.UnityMessages.logs;
import static com.privotix.unityplugin.UnityMessages.methods;
import static com.privotix.unityplugin.UnityMessages.sent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lanrevo.sdk.advertisement.AdMob;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AdMobManagerTest {
    /**
     * Ad unit id used for the loads expected to succeed; the failing-load test passes an empty
     * unit instead.
     */
    private static final String UNIT = "ca-app-pub-0000000000000000/0000000001";

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so Init receives a resumed
        // activity.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Debug and callback are set before Init; the last test later clears the instance to show
        // that SetDebug on its own does not let calls through.
        AdMobManager.SetDebug(true);
        AdMobManager.SetCallback("Game");
        AdMobManager.Init(activity, "ca-app-pub-0000000000000000~0000000000");
    }

    @Test
    public void rewardedVideoLoadsThenPlaysToItsReward() throws Exception {
        AdMobManager.Load("RewardedVideo", UNIT, true);
        // The load completes only when the main looper runs, so IsLoaded is read after idle().
        idle();
        assertTrue(AdMobManager.IsLoaded("RewardedVideo", UNIT));

        AdMobManager.Show("RewardedVideo", UNIT);
        idle();

        // The order is part of the contract: loaded, opened, started, then the reward, and the
        // close comes last.
        assertEquals(Arrays.asList("Game.OnAdMobRewardedVideoAdLoaded", "Game.OnAdMobRewardedVideoAdOpened",
                "Game.OnAdMobRewardedVideoStarted", "Game.OnAdMobRewarded", "Game.OnAdMobRewardedVideoAdClosed"), methods());
        // last() parses the JSON argument of the newest OnAdMobRewarded message; here it carries
        // type "reward" and amount 1.
        JSONObject reward = last("Game", "OnAdMobRewarded");
        assertEquals("reward", reward.getString("type"));
        assertEquals(1, reward.getInt("amount"));
        assertFalse("a shown ad is used up", AdMobManager.IsLoaded("RewardedVideo", UNIT));
    }

    @Test
    public void failedLoadSendsTheCodeAndItsText() throws Exception {
        // An empty unit id is expected to fail with error code 1, whose text "Invalid request" is
        // sent alongside it as errorReason.
        AdMobManager.Load("RewardedVideo", "", false);
        idle();

        JSONObject failure = last("Game", "OnAdMobRewardedVideoAdFailedToLoad");
        assertEquals(1, failure.getInt("errorCode"));
        assertEquals("Invalid request", failure.getString("errorReason"));
    }

    @Test
    public void onlyRewardedVideoIsAvailableAndErrorCodesHaveTheirText() {
        assertTrue(AdMobManager.IsAvailable("RewardedVideo"));
        assertFalse(AdMobManager.IsAvailable("Interstitial"));
        // GetErrorReason maps a code to its text: 3 gives "No fill", and a code with no entry,
        // such as 42, falls back to "Unknown error".
        assertEquals("No fill", AdMobManager.GetErrorReason(3));
        assertEquals("Unknown error", AdMobManager.GetErrorReason(42));
    }

    @Test
    public void lifecycleReachesTheWrapperAndItsAd() {
        AdMobManager.Load("RewardedVideo", UNIT, false);
        idle();
        // Debug is turned on for the shared AdMob instance only after the load, so its log holds
        // just the lifecycle calls below; it is switched off again at the end for the tests that
        // follow.
        AdMob.getInstance().setDebug(true);

        AdMobManager.Pause();
        AdMobManager.Resume();
        // Activity.RESULT_OK is -1, which is why the expected AdMob log line reads "resultCode:
        // -1".
        AdMobManager.onActivityResult(7, Activity.RESULT_OK, null);
        AdMobManager.Destroy();

        // Pause, resume and destroy reach the loaded RewardedVideoAd in that order,
        // onActivityResult reaches only the AdMob log, and after Destroy the unit no longer
        // reports loaded.
        assertEquals(Arrays.asList("pause", "resume", "destroy"), logs("RewardedVideoAd"));
        assertEquals(Arrays.asList("onActivityResult, requestCode: 7, resultCode: -1"), logs("AdMob"));
        assertFalse(AdMobManager.IsLoaded("RewardedVideo", UNIT));
        AdMob.getInstance().setDebug(false);
    }

    @Test
    public void onlyTheLastLoadedUnitIsLoaded() {
        // Two loads of the same type in a row: the second unit replaces the first, so the first is
        // not loaded and showing it sends no Opened message.
        AdMobManager.Load("RewardedVideo", UNIT, false);
        AdMobManager.Load("RewardedVideo", "ca-app-pub-0000000000000000/0000000002", false);
        idle();

        assertFalse(AdMobManager.IsLoaded("RewardedVideo", UNIT));
        AdMobManager.Show("RewardedVideo", UNIT);
        idle();
        assertFalse(methods().contains("Game.OnAdMobRewardedVideoAdOpened"));
    }

    @Test
    public void emptyArgumentsAndCallsBeforeInitEvenAfterSetDebugAreDropped() throws Exception {
        // An empty ad type is dropped without a message, and IsLoaded with an empty unit is false.
        AdMobManager.Load("", UNIT, false);
        idle();
        assertFalse(AdMobManager.IsLoaded("RewardedVideo", ""));
        assertTrue(sent().isEmpty());

        // Clearing both fields by reflection returns the manager to its state before Init;
        // SetDebug then must not count as init, so Load, Show and Destroy send nothing and
        // IsAvailable is false.
        UnityMessages.setStatic(AdMobManager.class, "mInstance", null);
        UnityMessages.setStatic(AdMobManager.class, "mActivity", null);
        AdMobManager.SetDebug(true);
        AdMobManager.Load("RewardedVideo", UNIT, false);
        AdMobManager.Show("RewardedVideo", UNIT);
        AdMobManager.Destroy();
        idle();
        assertFalse(AdMobManager.IsAvailable("RewardedVideo"));
        assertTrue(sent().isEmpty());
    }
}
