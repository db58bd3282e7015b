// Stand-in for Firebase (its servers are not rebuilt): only what the plug-in calls.
package com.google.firebase;

import android.text.TextUtils;

public class FirebaseOptions {
    private FirebaseOptions() {
    }

    public static class Builder {
        private String mApiKey;
        private String mApplicationId;

        public Builder setApiKey(String apiKey) {
            mApiKey = apiKey;
            return this;
        }

        public Builder setApplicationId(String applicationId) {
            mApplicationId = applicationId;
            return this;
        }

        /**
         * The value is dropped, as are the sender id and bucket below, whereas the real builder
         * keeps each of them in the options it builds.
         */
        public Builder setDatabaseUrl(String databaseUrl) {
            return this;
        }

        public Builder setGcmSenderId(String gcmSenderId) {
            return this;
        }

        public Builder setStorageBucket(String storageBucket) {
            return this;
        }

        public FirebaseOptions build() {
            if (TextUtils.isEmpty(mApiKey) || TextUtils.isEmpty(mApplicationId)) {
                throw new IllegalStateException("ApiKey and ApplicationId must be set.");
            }
            return new FirebaseOptions();
        }
    }
}
