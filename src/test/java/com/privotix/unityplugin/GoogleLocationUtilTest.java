/*
 * Checks GoogleLocationUtil's location requests. Each test initialises it with the activity and
 * with the Unity object and method to call, requests a location, then feeds fixes through
 * Robolectric's LocationManager shadow. The static LBSManager flags _bGetLocation and
 * _bGetLastKnownLocation decide whether a fix is sent, and setUp resets both because they persist
 * across tests. A sent fix reaches Unity as latitude and longitude joined by a bar, such as
 * "12.5|-3.25".
 */
package com.privotix.unityplugin;

import static com.privotix.unityplugin.UnityMessages.idle;
import static com.privotix.unityplugin.UnityMessages.sent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class GoogleLocationUtilTest {
    private Activity activity;

    @Before
    public void setUp() {
        LBSManager._bGetLocation = false;
        LBSManager._bGetLastKnownLocation = false;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The device reports a fix, as its GPS would. */
    private void deviceFix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        // Updates are delivered through the main looper, so idle() runs them before anything is
        // checked.
        idle();
    }

    private void requestLocation() {
        GoogleLocationUtil.InitGoogleLocation(activity, "Game", "OnLocation");
        GoogleLocationUtil.requestLocation();
        idle();
    }

    @Test
    public void aLiveFixIsSentOnce() {
        requestLocation();
        deviceFix(12.5, -3.25);
        // The second fix is dropped: once a fix is sent, _bGetLocation is true and later fixes
        // send nothing.
        deviceFix(1.0, 2.0);

        assertEquals(Arrays.asList("Game.OnLocation(12.5|-3.25)"), sent());
        assertTrue(LBSManager._bGetLocation);
    }

    @Test
    public void theLastKnownFixAnswersWithoutALiveRequest() {
        // A fix reported before the request becomes the last known location; with
        // _bGetLastKnownLocation set, the request answers with it and no live request follows, so
        // the fix after clearing _bGetLocation sends nothing.
        deviceFix(48.5, 2.25);
        LBSManager._bGetLastKnownLocation = true;
        requestLocation();
        LBSManager._bGetLocation = false;
        deviceFix(1.0, 2.0);

        assertEquals(Arrays.asList("Game.OnLocation(48.5|2.25)"), sent());
    }

    @Test
    public void aFixWhileALocationIsAlreadyHeldSendsNothing() {
        // With a location already held, the request sends nothing even when a fix arrives.
        LBSManager._bGetLocation = true;
        requestLocation();
        deviceFix(12.5, -3.25);

        assertEquals(Collections.emptyList(), sent());
    }

    @Test
    public void requestBeforeInitDoesNothing() throws Exception {
        // Clearing mGoogleApiClient returns to the state before init, and requestLocation and
        // stopLocation must then do nothing.
        UnityMessages.setStatic(GoogleLocationUtil.class, "mGoogleApiClient", null);
        GoogleLocationUtil.requestLocation();
        GoogleLocationUtil.stopLocation();
        idle();

        assertEquals(Collections.emptyList(), sent());
    }
}
