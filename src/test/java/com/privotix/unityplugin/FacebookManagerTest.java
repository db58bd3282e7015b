/*
 * Checks FacebookManager's login flow against the Facebook classes in this build. FacebookLogin
 * starts an activity for result; the test reads that intent back from the Robolectric shadow and
 * answers through FacebookManager.onActivityResult with the request code it carried. Outcomes
 * reach the Unity object "Game" as __FB_LoginSuccess or __FB_LoginFailed, and user values are read
 * with GetFaceBookValue. setUp clears the static staticFacebook by reflection, so each test begins
 * uninitialised and only its own InitFacebook counts.
 */
package com.privotix.unityplugin;

import static com.privotix.unityplugin.UnityMessages.sent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.facebook.login.LoginManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FacebookManagerTest {
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // Without this reset, the instance from an earlier test would survive, and the test
        // showing that a second init keeps the first would see the wrong app id.
        UnityMessages.setStatic(FacebookManager.class, "staticFacebook", null);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        FacebookManager.SetFacebookCallback("Game");
    }

    /**
     * Returns the next activity started for result, or null when FacebookLogin started none; tests
     * use null to detect a login that failed before any screen opened.
     */
    private IntentForResult login() {
        FacebookManager.FacebookLogin();
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    @Test
    public void loginGivesTheUsersValuesUntilLogout() {
        FacebookManager.InitFacebook(activity, "1234567890", "public_profile, email");
        IntentForResult screen = login();
        // The comma-separated permission string is split and trimmed, so "public_profile, email"
        // arrives as two entries.
        assertEquals(Arrays.asList("public_profile", "email"), screen.intent.getStringArrayListExtra(LoginManager.EXTRA_PERMISSIONS));

        // The reply carries the token and the user id as extras; RESULT_OK with both is the
        // success case.
        Intent answer = new Intent().putExtra(LoginManager.EXTRA_ACCESS_TOKEN, "token-1").putExtra(LoginManager.EXTRA_USER_ID, "42");
        FacebookManager.onActivityResult(screen.requestCode, Activity.RESULT_OK, answer);
        // The picture value is built from user id 42 and the size "large" given here.
        FacebookManager.SetFacebookPicture("large");

        assertEquals(Arrays.asList("Game.__FB_LoginSuccess()"), sent());
        assertEquals("42", FacebookManager.GetFaceBookValue("UserId"));
        assertEquals("token-1", FacebookManager.GetFaceBookValue("AccessToken"));
        assertEquals("https://graph.facebook.com/42/picture?type=large", FacebookManager.GetFaceBookValue("Picture"));

        // After logout, the user id and the picture read as empty strings, not null.
        FacebookManager.FacebookLogout();
        assertEquals("", FacebookManager.GetFaceBookValue("UserId"));
        assertEquals("", FacebookManager.GetFaceBookValue("Picture"));
    }

    @Test
    public void cancelledOrEmptyAnswersFail() {
        FacebookManager.InitFacebook(activity, "1234567890", "public_profile");
        // A cancelled result sends "cancel"; RESULT_OK without token extras is an error whose
        // message quotes result code -1, the value of RESULT_OK.
        FacebookManager.onActivityResult(login().requestCode, Activity.RESULT_CANCELED, null);
        FacebookManager.onActivityResult(login().requestCode, Activity.RESULT_OK, new Intent());

        assertEquals(Arrays.asList("Game.__FB_LoginFailed(cancel)",
                "Game.__FB_LoginFailed(com.facebook.FacebookException: Login failed, result code -1)"), sent());
        assertEquals("", FacebookManager.GetFaceBookValue("UserId"));
    }

    @Test
    public void loginWithoutAnAppIdFailsAtOnce() {
        // With an empty app id, no screen opens and the failure is sent at once.
        FacebookManager.InitFacebook(activity, "", "public_profile");

        assertNull(login());
        assertEquals(Arrays.asList("Game.__FB_LoginFailed(com.facebook.FacebookException: A valid Facebook app id must be set)"), sent());
    }

    @Test
    public void aSecondInitKeepsTheFirst() {
        FacebookManager.InitFacebook(activity, "1234567890", "public_profile");
        // The second init has an empty app id and other permissions, yet the screen still carries
        // the first call's id and permissions, so later inits are ignored.
        FacebookManager.InitFacebook(activity, "", "email");

        IntentForResult screen = login();
        assertEquals("1234567890", screen.intent.getStringExtra(LoginManager.EXTRA_APPLICATION_ID));
        assertEquals(Arrays.asList("public_profile"), screen.intent.getStringArrayListExtra(LoginManager.EXTRA_PERMISSIONS));
    }

    @Test
    public void callsBeforeInitAreDropped() {
        // Before any init, login starts nothing, a result with the login request code is ignored,
        // and no message is sent.
        assertNull(login());
        FacebookManager.onActivityResult(LoginManager.REQUEST_CODE, Activity.RESULT_CANCELED, null);
        assertEquals("", FacebookManager.GetFaceBookValue("UserId"));
        assertEquals(0, sent().size());
    }
}
