/*
 * Gets one device location from Google Play services and hands it to Unity as
 * "latitude|longitude". InitGoogleLocation stores the activity and the Unity target, then builds a
 * GoogleApiClient and a high-accuracy LocationRequest. requestLocation connects, and onConnected
 * either uses the last known fix or subscribes to updates. The first fix is sent only while
 * LBSManager._bGetLocation is false; the flag is then set and the client is disconnected. All
 * state is static and shared by these callbacks.
 */
package com.privotix.unityplugin;

import android.app.Activity;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.lanrevo.sdk.Utile;
import com.unity3d.player.UnityPlayer;

public class GoogleLocationUtil
{
    private static String TAG = "GoogleLocationUtil";
    private static String UnityGameObjectName = "";
    private static String UnityFunctionName = "";

    private static Activity mActivity;
    private static GoogleApiClient mGoogleApiClient;
    private static LocationRequest mLocationRequest;

    /**
     * Must run before requestLocation, which returns early while the client or request is null.
     */
    public static void InitGoogleLocation(Activity pActivity, String pUnityObjectName , String pUnityFuncName){
        mActivity = pActivity;
        UnityGameObjectName = pUnityObjectName;
        UnityFunctionName = pUnityFuncName;
        initGoogleApiClient(mActivity);
        createLocationRequest();
    }

    /**
     * Only the missing-service case is logged. Other connection failures are ignored, and no
     * location is sent.
     */
    private static GoogleApiClient.OnConnectionFailedListener connectionFailedListener = new GoogleApiClient.OnConnectionFailedListener() {
        @Override
        public void onConnectionFailed(ConnectionResult connectionResult) {
            if (connectionResult.getErrorCode() == ConnectionResult.SERVICE_MISSING)
            {
                if (Utile.isDebug()) {
                    Utile.LogWarn(TAG, "Google Play Service is Missing");
                }
            }
        }
    };

    private static GoogleApiClient.ConnectionCallbacks connectionCallbacks = new GoogleApiClient.ConnectionCallbacks() {
        @Override
        public void onConnected(Bundle bundle) {
            if (Utile.isDebug()) {
                Utile.LogWarn(TAG, "Google Play Service is Connected");
            }
            // Connecting is the trigger: requestLocation calls connect, and the location work
            // starts once this fires.
            startLocationUpdate();
        }

        @Override
        public void onConnectionSuspended(int i) {
        }
    };

    private static LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (Utile.isDebug()) {
                Utile.LogWarn(TAG, "locationListener ,onLocationChanged ,Google location is: latitude = " + location.getLatitude() + ",longitude = " + location.getLongitude());
            }

            String coordinates = "";
            if(location!=null){
                // For example, latitude 48.85 and longitude 2.35 give "48.85|2.35".
                coordinates = location.getLatitude() + "|" + location.getLongitude();
            }

            // This shared flag keeps to a single report: later fixes are not forwarded while it
            // stays true.
            if(LBSManager._bGetLocation == false)
            {
                UnityPlayer.UnitySendMessage(UnityGameObjectName, UnityFunctionName, coordinates);
                LBSManager._bGetLocation = true;
            }
            // Unregister the listener
            stopUpdate();
            // Disconnecting ends the client session, so the next requestLocation has to connect
            // again.
            stopLocation();
        }

    };

    private static void initGoogleApiClient(Activity context) {
        mGoogleApiClient = new GoogleApiClient.Builder(context)
                .addOnConnectionFailedListener(connectionFailedListener)
                .addConnectionCallbacks(connectionCallbacks)
                .addApi(LocationServices.API)
                .build();
    }

    private static void createLocationRequest() {
        mLocationRequest = LocationRequest.create();
        mLocationRequest.setInterval(2000); // 配置发送位置请求间隔,单位ms
        mLocationRequest.setFastestInterval(1000); // 配置最快间隔
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY); // 配置优先级，优先衡量精度
    }

    /**
     * With LBSManager._bGetLastKnownLocation set and a cached fix available, that fix is used at
     * once and the client is disconnected without subscribing. Otherwise control falls through to
     * live updates.
     */
    private static void startLocationUpdate(){
        if (!isConnected())
            return;

        if(LBSManager._bGetLastKnownLocation){
            Location location = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
            if(location != null){
                if (Utile.isDebug()) {
                    Utile.LogWarn(TAG, "startLocationUpdate ,the Last Google location is: latitude = " + location.getLatitude() + ",longitude = " + location.getLongitude());
                }

                String coordinates = location.getLatitude() + "|" + location.getLongitude();
                if(LBSManager._bGetLocation == false)
                {
                    UnityPlayer.UnitySendMessage(UnityGameObjectName, UnityFunctionName, coordinates);
                    LBSManager._bGetLocation = true;
                }
                stopLocation();
                return;
            }
        }

        requestLocationUpdate();
    }

    private static void requestLocationUpdate() {
        if (!isConnected())
            return;
        LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, locationListener);
    }

    /**
     * The client can be in three states. If connected, the location is requested now. If
     * connecting, nothing is done, because onConnected will start the request. If disconnected, it
     * connects and waits for onConnected.
     */
    public static void requestLocation(){
        try {
            if (mGoogleApiClient == null || mLocationRequest == null || locationListener == null)
                return;

            if (mGoogleApiClient.isConnected()) {
                if (Utile.isDebug()) {
                    Utile.LogWarn(TAG, "Google Play Service is connected,request Location updates");
                }
                startLocationUpdate();
            } else if (mGoogleApiClient.isConnecting()) {
                if (Utile.isDebug()) {
                    Utile.LogWarn(TAG, "Google Play Service is connecting,please try again later");
                }
            } else {
                mGoogleApiClient.connect();
            }
        }catch (Exception e){
            if (Utile.isDebug()) {
                Utile.LogWarn(TAG, "requestLocation,Exception : " + e);
            }
        }
    }

    /**
     * Removes the update subscription only while the client is connected.
     */
    public static void stopUpdate(){
        if (mGoogleApiClient.isConnected())
        {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, locationListener);
        }
    }

    public static void stopLocation() {
        try
        {
            if(mGoogleApiClient.isConnected() || mGoogleApiClient.isConnecting())
            {
                mGoogleApiClient.disconnect();
            }
        }
        catch (Exception e)
        {
            if (Utile.isDebug()) {
                Utile.LogWarn(TAG, "stopLocation,Exception : " + e);
            }
        }
    }

    /**
     * Null-safe connection check that guards the last-location and update requests.
     */
    private static boolean isConnected() {
        return (mGoogleApiClient != null) && mGoogleApiClient.isConnected();
    }
}
