/*
 * Encrypts and decrypts UTF-8 strings with AES in CBC mode with PKCS padding, and exchanges the
 * ciphertext as Base64 text. The key comes from a built-in character seed, which is either hashed
 * with a caller-chosen digest or used directly. The IV comes from getIV. Both constructors fix the
 * key, cipher and IV once, so text encrypted by one instance decrypts only with an instance built
 * the same way.
 */
package com.privatra.collpoll.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESUtils {
    private final Cipher cipher;
    private final SecretKeySpec keySpec;
    private AlgorithmParameterSpec ivSpec;
    private static final char[] keySeedChars = {'K', 'E', 'Y', '_', 'S', 'E', 'E', 'D', '_', 'P', 'L', 'A',
        'C', 'E', 'H', 'O', 'L', 'D', 'E', 'R', '_', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A'};
    private static final char[] defaultKeyChars = {'D', 'E', 'F', 'A', 'U', 'L', 'T', '_', 'K', 'E', 'Y',
        '_', 'P', 'L', 'A', 'C', 'E', 'H', 'O', 'L', 'D', 'E', 'R', '_', '0', '1', '2', '3', '4', '5', '6', '7'};

    // The key is the digest of the built-in seed, computed with the given algorithm
    public AESUtils(String digestAlgorithm) throws Exception {
        String keySeed = String.valueOf(keySeedChars);
        MessageDigest digest = MessageDigest.getInstance(digestAlgorithm);
        digest.update(keySeed.getBytes(StandardCharsets.UTF_8));
        byte[] keyDigest = digest.digest();
        // The digest must be at least 32 bytes long, as SHA-256 is; MD5's 16 bytes would make
        // arraycopy throw. A longer digest is cut to its first 32 bytes, giving a 256-bit key.
        byte[] key = new byte[32];
        System.arraycopy(keyDigest, 0, key, 0, 32);
        // PKCS7 padding under the JCE name both Android and the JVM know: for AES's 16-byte blocks
        // "PKCS5Padding" is the same padding.
        cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        keySpec = new SecretKeySpec(key, "AES");
        ivSpec = getIV();
    }

    public AESUtils() throws Exception {
        String keySeed = String.valueOf(defaultKeyChars);
        cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The 32 ASCII characters give 32 key bytes, also a 256-bit key.
        keySpec = new SecretKeySpec(keySeed.getBytes(StandardCharsets.UTF_8), "AES");
        ivSpec = getIV();
    }

    /**
     * Builds a new spec on each call from the same fixed 16 bytes, one AES block, so encryption
     * and decryption always use the same IV.
     */
    public AlgorithmParameterSpec getIV() {
        byte[] ivBytes = new byte[]{0, 0, 0, 0, 0, 0, 0, 0,0, 0, 0, 0, 0, 0, 0, 0};
        return new IvParameterSpec(ivBytes);
    }

    public String decrypt(String base64EncodedCipherText) throws Exception {
        // Initialising the cipher before each use resets it, so encrypt and decrypt can alternate
        // on one instance.
        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
        // DEFAULT decoding skips line breaks, so text from encrypt decodes as is. A wrong key or
        // damaged input makes doFinal throw.
        byte[] decodedCipherText = Base64.decode(base64EncodedCipherText, Base64.DEFAULT);
        byte[] decryptedBytes = cipher.doFinal(decodedCipherText);
        return new String(decryptedBytes, StandardCharsets.UTF_8);
    }

    public String encrypt(String plainText) throws Exception {
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
        byte[] cipherText = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
        // DEFAULT encoding wraps long lines and ends with a newline, so callers that compare or
        // embed the text must allow for it.
        return new String(Base64.encode(cipherText, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
