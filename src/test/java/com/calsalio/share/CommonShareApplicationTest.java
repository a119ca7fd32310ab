/*
 * Checks that Robolectric, reading the manifest, creates CommonShareApplication as the app, and
 * that Fresco is already initialized when a test body starts.
 */
package com.calsalio.share;

import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CommonShareApplicationTest {

    @Test
    public void bootsFromTheManifestAndInitializesFresco() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof CommonShareApplication);
        assertTrue(Fresco.hasBeenInitialized());
    }
}
