// Stand-in for Firebase (its servers are not rebuilt): only what the plug-in calls.
// A message read from the extras it arrives in: "from", "google.to", "collapse_key",
// "google.message_id", "message_type", "google.sent_time" (long), "google.ttl" (int), the
// notification under "gcm.notification.<name>", and every other string extra as data.
package com.google.firebase.messaging;

import android.net.Uri;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private static final String NOTIFICATION = "gcm.notification.";
    private final Bundle mBundle;

    public RemoteMessage(Bundle bundle) {
        mBundle = bundle == null ? new Bundle() : bundle;
    }

    public String getFrom() {
        return mBundle.getString("from");
    }

    public String getTo() {
        return mBundle.getString("google.to");
    }

    public String getCollapseKey() {
        return mBundle.getString("collapse_key");
    }

    public String getMessageId() {
        return mBundle.getString("google.message_id");
    }

    public String getMessageType() {
        return mBundle.getString("message_type");
    }

    public long getSentTime() {
        return mBundle.getLong("google.sent_time");
    }

    public int getTtl() {
        return mBundle.getInt("google.ttl");
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : mBundle.keySet()) {
            Object value = mBundle.get(key);
            if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                    && !key.equals("from") && !key.equals("collapse_key") && !key.equals("message_type")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    /** null for a data-only message. */
    public Notification getNotification() {
        for (String key : mBundle.keySet()) {
            if (key.startsWith(NOTIFICATION)) {
                return new Notification();
            }
        }
        return null;
    }

    public class Notification {
        private String get(String name) {
            return mBundle.getString(NOTIFICATION + name);
        }

        public String getTitle() {
            return get("title");
        }

        public String getTitleLocalizationKey() {
            return get("title_loc_key");
        }

        /**
         * Only a string array extra is read, so arguments sent as one JSON array string give null
         * here, whereas the real class parses that string.
         */
        public String[] getTitleLocalizationArgs() {
            return mBundle.getStringArray(NOTIFICATION + "title_loc_args");
        }

        public String getBody() {
            return get("body");
        }

        public String getBodyLocalizationKey() {
            return get("body_loc_key");
        }

        public String[] getBodyLocalizationArgs() {
            return mBundle.getStringArray(NOTIFICATION + "body_loc_args");
        }

        public String getIcon() {
            return get("icon");
        }

        public String getColor() {
            return get("color");
        }

        public String getSound() {
            return get("sound");
        }

        public String getTag() {
            return get("tag");
        }

        public String getClickAction() {
            return get("click_action");
        }

        public Uri getLink() {
            String link = get("link");
            return link == null ? null : Uri.parse(link);
        }
    }
}
