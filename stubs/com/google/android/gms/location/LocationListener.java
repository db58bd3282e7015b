// Stand-in for Google Play services (a device service, not rebuilt): only what GoogleLocationUtil calls.
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
