/*
 * Drives the plug-in's static managers in one Robolectric test, the way a game's scripts would:
 * AdMob, Audience Network, the manager that routes to either, Facebook login, Firebase set-up,
 * analytics, Remote Config, push messages, one-shot location, then ActivityUtil. Each section
 * opens with step, prints results with print, and dumps an SDK's log with printLogs. The managers
 * keep their state in statics across sections, so order matters: later sections reuse the
 * activity, callbacks and loads set up earlier. Callbacks that the SDKs post to the main thread
 * run only when idle is called, so most calls are followed by it.
 */
package com.privotix.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.lanrevo.sdk.tools.ActivityUtil;
import com.lanrevo.sdk.unity.AdvertisementUnityManager;
import com.privotix.unityplugin.AdMobManager;
import com.privotix.unityplugin.FBAudienceNetworkManager;
import com.privotix.unityplugin.FacebookManager;
import com.privotix.unityplugin.FireBase;
import com.privotix.unityplugin.FireBaseMessage;
import com.privotix.unityplugin.GoogleLocationUtil;
import com.privotix.unityplugin.LBSManager;
import com.privotix.unityplugin.MyFirebaseInstanceIdService;
import com.privotix.unityplugin.MyFirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

/**
 * The Unity game's part, played under Robolectric: the calls a game's scripts make to the plug-in,
 * one pass through each job. Every UnitySendMessage is printed by the Unity stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityGameExample {
    private static final String ADMOB_APP_ID = "ca-app-pub-0000000000000000~0000000000";
    private static final String ADMOB_UNIT = "ca-app-pub-0000000000000000/0000000001";
    private static final String PLACEMENT = "1234567890_1111";

    /** The game's activity: it hands activity results on to the plug-in, as a Unity game's does. */
    public static class GameActivity extends Activity {
        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // The three managers get every result in this order. The login section relies on this,
            // because the login screen's answer reaches FacebookManager only through this method.
            FacebookManager.onActivityResult(requestCode, resultCode, data);
            AdMobManager.onActivityResult(requestCode, resultCode, data);
            AdvertisementUnityManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    private static void step(String title) {
        System.out.println();
        System.out.println("== " + title);
    }

    private static void print(String what, Object value) {
        System.out.println(what + " = " + value);
    }

    /** Prints what the stand-in of an SDK logged under tag since the last call, then forgets it. */
    private static void printLogs(String tag) {
        // Only entries logged under this tag are printed, in the order they were logged.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            print(tag, item.msg);
        }
        // Clears the entries of every tag, not just this one, so the next printLogs of any tag
        // sees only what came after this point.
        ShadowLog.clear();
    }

    /** Lets the main thread run what the SDKs posted to it. */
    private static void idle() {
        // Runs the tasks already due on the main looper; a callback posted after this returns
        // waits for the next idle.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void playTheGame() {
        // setup takes the activity through create, start and resume, so the managers are handed a
        // running activity.
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();

        step("AdMob rewarded video");
        AdMobManager.SetDebug(true);
        AdMobManager.SetCallback("AdMobListener");
        AdMobManager.Init(activity, ADMOB_APP_ID);
        AdMobManager.Load("RewardedVideo", ADMOB_UNIT, true);
        // Lets the load's callbacks run, so IsLoaded below sees the finished load.
        idle();
        print("AdMobManager.IsLoaded", AdMobManager.IsLoaded("RewardedVideo", ADMOB_UNIT));
        AdMobManager.Show("RewardedVideo", ADMOB_UNIT);
        idle();
        // A load with an empty unit id, to show what, if anything, the plug-in sends back for it.
        AdMobManager.Load("RewardedVideo", "", true);
        idle();

        step("AdMob availability and error text");
        print("AdMobManager.IsAvailable(RewardedVideo)", AdMobManager.IsAvailable("RewardedVideo"));
        print("AdMobManager.IsAvailable(Banner)", AdMobManager.IsAvailable("Banner"));
        // 3 is the code that AdMob.GetErrorReason matches through AdRequest.ERROR_CODE_NO_FILL.
        print("AdMobManager.GetErrorReason(3)", AdMobManager.GetErrorReason(3));

        step("AdMob lifecycle");
        AdMobManager.Load("RewardedVideo", ADMOB_UNIT, false);
        idle();
        // Cleared after the load's callbacks have run, so printLogs below shows only what Pause,
        // Resume and Destroy log.
        ShadowLog.clear();
        AdMobManager.Pause();
        AdMobManager.Resume();
        AdMobManager.Destroy();
        printLogs("RewardedVideoAd");
        // Asked after Destroy, with the same unit that was loaded above.
        print("AdMobManager.IsLoaded after Destroy", AdMobManager.IsLoaded("RewardedVideo", ADMOB_UNIT));

        step("Audience Network rewarded video");
        FBAudienceNetworkManager.SetDebug(true);
        FBAudienceNetworkManager.SetCallback("AudienceNetworkListener");
        FBAudienceNetworkManager.Init(activity);
        print("FBAudienceNetworkManager.IsAvailable", FBAudienceNetworkManager.IsAvailable("RewardedVideo"));
        FBAudienceNetworkManager.Load("RewardedVideo", PLACEMENT);
        idle();
        print("FBAudienceNetworkManager.IsLoaded", FBAudienceNetworkManager.IsLoaded("RewardedVideo", PLACEMENT));
        print("FBAudienceNetworkManager.IsAdInvalidated", FBAudienceNetworkManager.IsAdInvalidated("RewardedVideo", PLACEMENT));
        FBAudienceNetworkManager.Show("RewardedVideo", PLACEMENT);
        idle();
        // A placement id the network does not serve.
        // AdvertisementUnityManagerTest.failedLoadNamesTheNetwork shows such a load ending in a
        // failure message.
        FBAudienceNetworkManager.Load("RewardedVideo", "unknown");
        idle();

        step("Audience Network clean-up");
        FBAudienceNetworkManager.Load("RewardedVideo", PLACEMENT);
        idle();
        // IsLoaded is printed after Destroy of this one placement, and again after a fresh load
        // followed by DestroyAllAdInstance.
        FBAudienceNetworkManager.Destroy(PLACEMENT);
        print("FBAudienceNetworkManager.IsLoaded after Destroy", FBAudienceNetworkManager.IsLoaded("RewardedVideo", PLACEMENT));
        FBAudienceNetworkManager.Load("RewardedVideo", PLACEMENT);
        idle();
        FBAudienceNetworkManager.DestroyAllAdInstance();
        print("FBAudienceNetworkManager.IsLoaded after DestroyAllAdInstance", FBAudienceNetworkManager.IsLoaded("RewardedVideo", PLACEMENT));

        step("Either network through one manager");
        HashMap<String, String> appIds = new HashMap<>();
        // The keys are the network names as AdvertisementType.getName gives them, with one app id
        // for each network.
        appIds.put("google", ADMOB_APP_ID);
        appIds.put("facebook", "");
        AdvertisementUnityManager.SetDebug(true);
        AdvertisementUnityManager.SetCallback("AdvertisementListener");
        AdvertisementUnityManager.Init(activity, appIds);
        // The same four calls go to AdMob for google and to ShareFBAudienceNetwork for facebook,
        // the classes AdvertisementType.getClazzName names; only the unit id differs.
        for (String network : new String[] {"google", "facebook"}) {
            String unit = network.equals("google") ? ADMOB_UNIT : PLACEMENT;
            // For facebook this prints false, since ShareFBAudienceNetwork declares no
            // isAvailable, as AdvertisementUnityManagerTest checks.
            print("AdvertisementUnityManager.IsAvailable(" + network + ")", AdvertisementUnityManager.IsAvailable(network, "RewardedVideo"));
            AdvertisementUnityManager.Load(network, "RewardedVideo", unit, true);
            idle();
            print("AdvertisementUnityManager.IsLoaded(" + network + ")", AdvertisementUnityManager.IsLoaded(network, "RewardedVideo", unit));
            AdvertisementUnityManager.Show(network, "RewardedVideo", unit);
            idle();
        }

        step("Lifecycle through one manager");
        // Cleared first, so printLogs shows only the lifecycle calls below.
        ShadowLog.clear();
        AdvertisementUnityManager.Pause();
        AdvertisementUnityManager.Resume();
        AdvertisementUnityManager.Destroy();
        // Only AdMob's ad logs under this tag. For facebook the manager finds no pause, resume or
        // destroy method and logs that under its own tag instead.
        printLogs("RewardedVideoAd");

        step("Facebook login");
        // The second argument lists the read permissions, comma separated.
        FacebookManager.InitFacebook(activity, "1234567890", "public_profile,email");
        FacebookManager.SetFacebookCallback("FacebookListener");
        FacebookManager.FacebookLogin();
        // The login activity that FacebookLogin started for a result. receiveResult below answers
        // with that intent, so GameActivity's onActivityResult gets its request code.
        IntentForResult loginScreen = shadowOf(activity).getNextStartedActivityForResult();
        // The login screen answers the game's activity, which hands the answer on.
        shadowOf(activity).receiveResult(loginScreen.intent, Activity.RESULT_OK,
                new Intent().putExtra("access_token", "token-of-player-42").putExtra("user_id", "42"));
        // Called after the login, as the picture needs the user id that the login stored.
        FacebookManager.SetFacebookPicture("large");
        for (String key : new String[] {"UserId", "AccessToken", "Picture"}) {
            print("FacebookManager.GetFaceBookValue(" + key + ")", FacebookManager.GetFaceBookValue(key));
        }
        FacebookManager.FacebookLogout();
        // Asked again after logout, which clears the stored values.
        print("FacebookManager.GetFaceBookValue(UserId) after logout", FacebookManager.GetFaceBookValue("UserId"));

        step("Firebase set-up");
        FireBase.FireBaseInit(activity);
        for (String key : new String[] {"ProjectId", "ApiKey", "ApplicationId", "DatabaseUrl", "GcmSenderId", "StorageBucket"}) {
            print("FireBase.GetValue(" + key + ")", FireBase.GetValue(key));
        }

        step("Analytics event");
        HashMap<String, Object> event = new HashMap<>();
        event.put("body", "level_up");
        event.put("type", "level");
        event.put("value", "3");
        // The event's body, type and value all go in as strings; the FirebaseAnalytics log then
        // shows what was recorded.
        FireBase.FirebaseSetlogEvent(event);
        printLogs("FirebaseAnalytics");

        step("Remote Config");
        // Defaults are registered before InitRemoteConfig, so each key has a value even before any
        // fetch. Each is a string, read back below as a long, a boolean and a string.
        FireBase.InitDefaultKeyValue("coins", "100");
        FireBase.InitDefaultKeyValue("double_reward", "true");
        FireBase.InitDefaultKeyValue("welcome", "Hello");
        FireBase.InitRemoteConfig(activity, "FirebaseListener");
        idle();
        print("FireBase.GetRemoteConfigLongValueByKey(coins)", FireBase.GetRemoteConfigLongValueByKey("coins"));
        print("FireBase.GetRemoteConfigBoolValueByKey(double_reward)", FireBase.GetRemoteConfigBoolValueByKey("double_reward"));
        print("FireBase.GetRemoteConfigStringValueByKey(welcome)", FireBase.GetRemoteConfigStringValueByKey("welcome"));

        step("Push token and messages");
        // Set before the services below are started, so the token and message events they raise
        // find the listener already set.
        FireBaseMessage.InitRemote("remote-1", "FirebaseListener");
        // The system starts the two services declared in the manifest.
        Robolectric.buildService(MyFirebaseInstanceIdService.class, new Intent("com.google.firebase.INSTANCE_ID_EVENT"))
                .create().startCommand(0, 1);
        // "from", "google.message_id" and the "gcm.notification." extras are the keys Firebase
        // Messaging reads a RemoteMessage's sender, id and notification from; "bonus" ends up in
        // the message's data.
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("from", "000000000000")
                .putExtra("google.message_id", "message-1")
                .putExtra("gcm.notification.title", "Daily bonus")
                .putExtra("gcm.notification.body", "Your coins are waiting")
                .putExtra("bonus", "50");
        // Uses a start id different from the other service's, since each start of a service gets
        // its own.
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 2);

        step("One-shot location");
        // Both switches are cleared: no fix has been sent yet, and a cached fix may not answer, so
        // requestLocation must wait for a live one.
        LBSManager._bGetLocation = false;
        LBSManager._bGetLastKnownLocation = false;
        GoogleLocationUtil.InitGoogleLocation(activity, "LocationListener", "OnLocation");
        GoogleLocationUtil.requestLocation();
        idle();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(48.8584);
        fix.setLongitude(2.2945);
        // The fix carries the current time so it reads as fresh.
        fix.setTime(System.currentTimeMillis());
        // The device's GPS reports a fix.
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        idle();
        GoogleLocationUtil.stopUpdate();
        GoogleLocationUtil.stopLocation();
        // This second request may be answered by the last known fix, the one just simulated.
        // _bGetLocation is cleared again to ask for another.
        LBSManager._bGetLocation = false;
        LBSManager._bGetLastKnownLocation = true;
        GoogleLocationUtil.requestLocation();
        idle();

        step("Current activity and toast");
        // Set first, because ActivityUtilTest shows that without a current activity a task is not
        // moved to the UI thread.
        ActivityUtil.getInstance().setCurrentActivity(activity);
        // Prints true when the task ran on the main looper's thread.
        ActivityUtil.runTaskOnUIThread(() -> print("task ran on the UI thread", Looper.myLooper() == Looper.getMainLooper()));
        ActivityUtil.getInstance().ShowToast("Level cleared!");
        print("toast", ShadowToast.getTextOfLatestToast());
    }
}
