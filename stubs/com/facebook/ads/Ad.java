// Stand-in for Facebook Audience Network (an ad service, not rebuilt): only what the plug-in uses.
package com.facebook.ads;

public interface Ad {
}
