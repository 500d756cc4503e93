/*
 * Checks that isNewer treats each part as a number, so 10 beats 9, and that equal or lower
 * versions, including shorter ones, are not newer.
 */
package com.symedor.indianlanguagekeyboard.versioncheck;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class VersionCheckerTest {

    @Test
    public void onlyAHigherPublishedVersionIsNewer() {
        assertTrue(VersionChecker.isNewer("1.0.10", "1.0.9"));
        assertTrue(VersionChecker.isNewer("1.1", "1.0.5"));
        assertFalse(VersionChecker.isNewer("1.0.1", "1.0.1"));
        assertFalse(VersionChecker.isNewer("1.0", "1.0.1"));
    }
}
