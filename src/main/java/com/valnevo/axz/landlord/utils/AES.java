/*
 * Encrypts a string with AES in ECB mode with PKCS5 padding and returns Base64 text, and decrypt
 * reverses that; on any failure both methods print the stack trace and return null.
 */
package com.valnevo.axz.landlord.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

public class AES {

    public static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";
    public static final String AES = "AES";

    public static String encrypt(String content, String key) {
        try {
            KeyGenerator kgen = KeyGenerator.getInstance(AES);
            kgen.init(128);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // The key's bytes in the platform default charset become the AES key directly, so they
            // must be 16, 24 or 32 bytes long, or init throws and null is returned.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(), AES));
            byte[] result = cipher.doFinal(content.getBytes());
            return Base64.encodeToString(result, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String decrypt(String content, String key) {
        try {
            KeyGenerator kgen = KeyGenerator.getInstance(AES);
            kgen.init(128);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(), AES));
            byte[] result = cipher.doFinal(Base64.decode(content, Base64.DEFAULT));
            return new String(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
