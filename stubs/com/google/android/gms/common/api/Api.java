// Stand-in for Google Play services (a device service, not rebuilt): only what GoogleLocationUtil calls.
package com.google.android.gms.common.api;

public class Api {
}
