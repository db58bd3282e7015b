/*
 * Checks the FireBase helper. setUp calls FireBaseInit with the Robolectric application, which
 * reads the project options and starts a FirebaseApp. The tests then read those options, log
 * analytics events and fetch remote config. Events are checked through the FirebaseAnalytics log
 * tag; a remote config success reaches Unity as OnFireBaseGetSuccess once the main looper runs.
 * One test clears the static mFirebaseAnalytics to show that events sent before init are dropped.
 */
package com.privotix.unityplugin;

import static com.privotix.unityplugin.UnityMessages.idle;
import static com.privotix.unityplugin.UnityMessages.logs;
import static com.privotix.unityplugin.UnityMessages.sent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.firebase.FirebaseApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class FireBaseTest {
    @Before
    public void setUp() {
        FireBase.FireBaseInit(RuntimeEnvironment.getApplication());
    }

    /**
     * Builds the map FirebaseSetlogEvent takes: body becomes the event name, and type and value
     * become its parameters.
     */
    private static HashMap<String, Object> event(String body, String type, Object value) {
        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("body", body);
        parameters.put("type", type);
        parameters.put("value", value);
        return parameters;
    }

    @Test
    public void initReadsGoogleServicesAndStartsTheApp() {
        // GetValue returns each option by key; the last two checks show that an empty or unknown
        // key gives an empty string rather than null.
        assertEquals("privotix-unityplugin", FireBase.GetValue("ProjectId"));
        assertEquals("placeholder-api-key", FireBase.GetValue("ApiKey"));
        assertEquals("1:000000000000:android:0000000000000000", FireBase.GetValue("ApplicationId"));
        assertEquals("https://privotix-unityplugin.firebaseio.com", FireBase.GetValue("DatabaseUrl"));
        assertEquals("000000000000", FireBase.GetValue("GcmSenderId"));
        assertEquals("privotix-unityplugin.appspot.com", FireBase.GetValue("StorageBucket"));
        assertFalse(FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty());

        assertEquals("", FireBase.GetValue(""));
        assertEquals("", FireBase.GetValue("Unknown"));
    }

    @Test
    public void anEventIsLoggedByItsBodyWithTypeAndValue() {
        FireBase.FirebaseSetlogEvent(event("level_up", "level", "3"));

        assertEquals(1, logs("FirebaseAnalytics").size());
        String line = logs("FirebaseAnalytics").get(0);
        // The line starts with the event name; the parameters come from a HashMap with no fixed
        // order, so type and value are checked only by their presence.
        assertTrue(line, line.startsWith("Logging event: level_up, "));
        assertTrue(line, line.contains("type=level") && line.contains("value=3"));
    }

    @Test
    public void eventsBeforeInitOrWithAValueOfAnotherTypeAreDropped() throws Exception {
        // A value of 3 as an Integer rather than a String is dropped, and so is any event after
        // mFirebaseAnalytics is cleared; neither leaves a log line.
        FireBase.FirebaseSetlogEvent(event("level_up", "level", 3));
        UnityMessages.setStatic(FireBase.class, "mFirebaseAnalytics", null);
        FireBase.FirebaseSetlogEvent(event("level_up", "level", "3"));

        assertTrue(logs("FirebaseAnalytics").isEmpty());
    }

    @Test
    public void remoteConfigTellsTheGameAndGivesTheFirstDefaults() {
        // Defaults are registered before InitRemoteConfig; the second "coins" entry is ignored, so
        // coins stays 10.
        FireBase.InitDefaultKeyValue("coins", "10");
        FireBase.InitDefaultKeyValue("coins", "20");
        FireBase.InitDefaultKeyValue("bonus", "yes");
        FireBase.InitDefaultKeyValue("title", "Welcome");

        FireBase.InitRemoteConfig(Robolectric.buildActivity(Activity.class).setup().get(), "Game");
        // The fetch completes on the main looper, so idle() runs it before the success message is
        // checked.
        idle();

        assertEquals(Arrays.asList("Game.OnFireBaseGetSuccess()"), sent());
        assertEquals(10L, FireBase.GetRemoteConfigLongValueByKey("coins"));
        assertTrue(FireBase.GetRemoteConfigBoolValueByKey("bonus"));
        assertEquals("Welcome", FireBase.GetRemoteConfigStringValueByKey("title"));
        // Typed getters fall back when the text does not parse: "Welcome" reads as false and as 0,
        // and a missing key gives an empty string.
        assertFalse(FireBase.GetRemoteConfigBoolValueByKey("title"));
        assertEquals(0L, FireBase.GetRemoteConfigLongValueByKey("title"));
        assertEquals("", FireBase.GetRemoteConfigStringValueByKey("missing"));
    }
}
