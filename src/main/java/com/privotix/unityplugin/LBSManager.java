package com.privotix.unityplugin;

/**
 * Location switches set by the game and read by GoogleLocationUtil. _bGetLocation is true once a
 * fix has been sent; the game clears it to ask for another. _bGetLastKnownLocation lets a cached
 * fix answer without a live request.
 */
public class LBSManager {
    public static boolean _bGetLocation = false;
    public static boolean _bGetLastKnownLocation = false;
}
