/*
 * Checks that each encrypt/decrypt pair of Contant returns the original text, using a text with
 * digits, punctuation, a space and a non-ASCII letter. Each test also checks that the encrypted
 * form differs from the plain text, or, for the Q variant, that it uses only the allowed
 * characters.
 */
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

    @Test
    public void eachCipherRoundTrips() {
        String plain = "tok-123;1700000000 ü";
        String encrypted = Contant.encrypt(plain);
        assertNotEquals(plain, encrypted);
        assertEquals(plain, Contant.decrypt(encrypted));

        // the Q variant goes into the share-login URL
        encrypted = Contant.encryptQ(plain);
        assertTrue(encrypted, encrypted.matches("[1-9A-HJ-NP-Za-km-z]+"));
        assertEquals(plain, Contant.decryptQ(encrypted));

        encrypted = Contant.encryptQR(plain);
        assertNotEquals(plain, encrypted);
        assertEquals(plain, Contant.decryptQR(encrypted));
    }
}
