package com.lanrevo.sdk.advertisement;

/**
 * The ad networks AdvertisementManager routes to. getName() is the key the game passes, and
 * getClazzName() the class in this package that serves the network.
 */
public enum AdvertisementType {
    google("AdMob"),
    facebook("ShareFBAudienceNetwork");

    private final String mClazzName;

    AdvertisementType(String clazzName) {
        mClazzName = clazzName;
    }

    public String getName() {
        return name();
    }

    public String getClazzName() {
        return mClazzName;
    }
}
