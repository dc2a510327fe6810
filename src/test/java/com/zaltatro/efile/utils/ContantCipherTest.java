package com.zaltatro.efile.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The request ciphers: what one side encrypts the other side decrypts. */
@RunWith(RobolectricTestRunner.class)
public class ContantCipherTest {
    private static final String PLAIN = "tok-123;1700000000 ü";

    @Test
    public void encryptThenDecryptGivesInput() {
        String enc = Contant.encrypt(PLAIN);
        assertNotEquals(PLAIN, enc);
        assertEquals(PLAIN, Contant.decrypt(enc));
    }

    @Test
    public void qVariantRoundTripsAndFitsInAUrl() {
        String enc = Contant.encryptQ(PLAIN);
        assertTrue(enc, enc.matches("[1-9A-HJ-NP-Za-km-z]+"));
        assertEquals(PLAIN, Contant.decryptQ(enc));
    }

    @Test
    public void qrVariantRoundTrips() {
        String enc = Contant.encryptQR(PLAIN);
        assertNotEquals(PLAIN, enc);
        assertEquals(PLAIN, Contant.decryptQR(enc));
    }
}
