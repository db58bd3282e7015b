package com.privotix.unityplugin;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** What reached the game through UnitySendMessage in this test, read from the stand-in's log. */
public final class UnityMessages {
    private UnityMessages() {
    }

    /** Runs what is posted to the main thread, as the SDKs deliver their events there. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The lines logged under tag in this test. */
    public static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** Each message, as "object.method(message)". */
    public static List<String> sent() {
        return logs("UnityPlayer");
    }

    /** Each message, as "object.method". */
    public static List<String> methods() {
        List<String> methods = new ArrayList<>();
        for (String message : sent()) {
            methods.add(message.substring(0, message.indexOf('(')));
        }
        return methods;
    }

    /** The message of the last call of method on object, as JSON. */
    public static JSONObject last(String object, String method) throws JSONException {
        String prefix = object + "." + method + "(";
        List<String> messages = sent();
        for (int i = messages.size() - 1; i >= 0; i--) {
            String message = messages.get(i);
            if (message.startsWith(prefix)) {
                return new JSONObject(message.substring(prefix.length(), message.length() - 1));
            }
        }
        throw new AssertionError(prefix + " was not sent: " + messages);
    }

    /** Puts a static field back as a fresh process has it. */
    public static void setStatic(Class<?> clazz, String name, Object value) throws ReflectiveOperationException {
        Field field = clazz.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
