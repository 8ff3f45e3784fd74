/*
 * Encrypts a string with AES in CBC mode and returns the ciphertext as Base64 text. The key
 * arrives as Base64 and is decoded into raw key bytes before the cipher is set up. Any
 * cryptographic failure is logged and turns into a null return instead of an exception.
 */
package ir.renvatro.zibasho.utils.encrypt;

import android.util.Base64;
import android.util.Log;

import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESHelper {
    public static String encryptAES(String key, String value) {
        // The decoded key must be 16, 24 or 32 bytes long; any other length makes cipher.init
        // throw InvalidKeyException, which the catch turns into a null result.
        byte[] decodedKey = Base64.decode(key, android.util.Base64.DEFAULT);
        SecretKeySpec originalKey = new SecretKeySpec(decodedKey, "AES");
        String encodedMessage = null;
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            // The IV must be 16 bytes, the AES block size, or init fails with
            // InvalidAlgorithmParameterException.
            byte[] iv = new byte[]{0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15};
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
            cipher.init(Cipher.ENCRYPT_MODE, originalKey, ivParameterSpec);
            byte[] message = value.getBytes(Charset.forName("UTF-8"));
            byte[] encodedStepOne = cipher.doFinal(message);
            // Base64.DEFAULT wraps long output with line breaks and ends with a newline, so a
            // receiver must accept that form.
            encodedMessage = Base64.encodeToString(encodedStepOne, Base64.DEFAULT);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | InvalidAlgorithmParameterException | IllegalBlockSizeException | BadPaddingException e) {
            // Failures are only logged, so encodedMessage stays null and callers must handle a
            // null return.
            Log.i("AESHelper", "encriptionAES:" + e.getMessage());
        }
        return encodedMessage;
    }
}
