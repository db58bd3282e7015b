// Stand-in for the Unity engine, the host that loads this plug-in: not Unity's code. It only makes
// each message that would reach a game object visible, in the log and on standard output.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    public static void UnitySendMessage(String gameObject, String method, String message) {
        String line = gameObject + "." + method + "(" + message + ")";
        Log.i("UnityPlayer", line);
        System.out.println("UnitySendMessage " + line);
    }
}
