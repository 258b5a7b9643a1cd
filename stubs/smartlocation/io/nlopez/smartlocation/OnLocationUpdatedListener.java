// Stand-in for the io.nlopez.smartlocation library, written for this project (only what the app calls).
package io.nlopez.smartlocation;

import android.location.Location;

public interface OnLocationUpdatedListener {
    void onLocationUpdated(Location location);
}
