// Stand-in for the io.nlopez.smartlocation library, written for this project (only what the app calls).
// It hands on to android.location.LocationManager's GPS provider.
package io.nlopez.smartlocation;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.nlopez.smartlocation.location.config.LocationParams;

public class SmartLocation {
    /** The continuous updates that start() began, by the context that began them, until stop(). */
    private static final Map<Context, List<LocationListener>> STARTED = new HashMap<>();
    private final Context context;
    private final LocationManager manager;

    private SmartLocation(Context context) {
        this.context = context;
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static SmartLocation with(Context context) {
        return new SmartLocation(context);
    }

    public LocationControl location() {
        return new LocationControl();
    }

    public class LocationControl {
        private boolean oneFix;
        private LocationParams params = new LocationParams.Builder().build();

        public LocationState state() {
            return new LocationState();
        }

        public LocationControl oneFix() {
            oneFix = true;
            return this;
        }

        public LocationControl continuous() {
            oneFix = false;
            return this;
        }

        public LocationControl config(LocationParams params) {
            this.params = params;
            return this;
        }

        /** Each location the GPS provider reports reaches the listener on the main thread. */
        public void start(final OnLocationUpdatedListener listener) {
            LocationListener forward = new LocationListener() {
                @Override public void onLocationChanged(Location location) { listener.onLocationUpdated(location); }
                @Override public void onStatusChanged(String provider, int status, Bundle extras) {}
                @Override public void onProviderEnabled(String provider) {}
                @Override public void onProviderDisabled(String provider) {}
            };
            if (oneFix) {
                // A one-fix request is not added to STARTED, so stop() cannot cancel it in this
                // stub, whereas the library's stop() ends its provider's pending updates whether
                // one-fix or continuous.
                manager.requestSingleUpdate(LocationManager.GPS_PROVIDER, forward, Looper.getMainLooper());
            } else {
                manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, params.getInterval(),
                        params.getDistance(), forward, Looper.getMainLooper());
                STARTED.computeIfAbsent(context, c -> new ArrayList<>()).add(forward);
            }
        }

        /** Ends the continuous updates that were started with this context. */
        public void stop() {
            List<LocationListener> started = STARTED.remove(context);
            if (started != null) {
                for (LocationListener forward : started) manager.removeUpdates(forward);
            }
        }
    }

    public class LocationState {
        public boolean isGpsAvailable() {
            return manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        }
    }
}
