package com.zenraria.helpline;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.BeforeClass;

import java.util.function.BooleanSupplier;

import stub.HelplineServer;

/**
 * For tests and the start command: the stand-in service runs and the app points at it; the service's answers arrive
 * on OkHttp's thread and are posted to the main looper, which waitFor runs until they have been handled.
 */
public abstract class StubbedApp {

    @BeforeClass
    public static void startStandIns() {
        HelplineServer.startOnce();
    }

    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }
}
