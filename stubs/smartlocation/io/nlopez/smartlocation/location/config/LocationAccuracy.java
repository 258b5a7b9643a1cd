// Stand-in for the io.nlopez.smartlocation library, written for this project (only what the app calls).
package io.nlopez.smartlocation.location.config;

/** Only HIGH is used: the stand-in always asks the GPS provider. */
public enum LocationAccuracy {
    HIGH
}
