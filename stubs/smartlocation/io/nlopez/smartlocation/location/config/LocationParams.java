// Stand-in for the io.nlopez.smartlocation library, written for this project (only what the app calls).
package io.nlopez.smartlocation.location.config;

public class LocationParams {
    private final long interval;
    private final float distance;

    private LocationParams(long interval, float distance) {
        this.interval = interval;
        this.distance = distance;
    }

    public long getInterval() {
        return interval;
    }

    public float getDistance() {
        return distance;
    }

    public static class Builder {
        private long interval;
        private float distance;

        /**
         * The accuracy argument is ignored here, unlike the library, whose LocationParams keep the
         * accuracy for the provider to use.
         */
        public Builder setAccuracy(LocationAccuracy accuracy) {
            return this;
        }

        public Builder setDistance(float distance) {
            this.distance = distance;
            return this;
        }

        public Builder setInterval(long interval) {
            this.interval = interval;
            return this;
        }

        public LocationParams build() {
            return new LocationParams(interval, distance);
        }
    }
}
