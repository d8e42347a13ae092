/*
 * Encrypts and decrypts strings with AES and carries the ciphertext as Base64 text. Both methods
 * build the same 16-byte key from the key string, so text encrypted with one key string decrypts
 * only with a key string that has the same first 16 bytes.
 */
package com.dalnelio.cabincrewaudit.encryption;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CommonUtils {
    public static String decrypt(String cipherText,String key) throws Exception
    {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        byte[] newKey=new byte[16];
        byte[] oldKey=key.getBytes("UTF-8");
        // The key bytes are copied into a zero-filled 16-byte array. A 20-byte key keeps only its
        // first 16 bytes, and a 3-byte key is followed by 13 zero bytes.
        System.arraycopy(oldKey,0,newKey,0,oldKey.length<=16?oldKey.length:16);

        SecretKeySpec keySpec = new SecretKeySpec(newKey, "AES");
        cipher.init(Cipher.DECRYPT_MODE, keySpec);
        // decrypt the message
        byte[] plainBytes = cipher.doFinal(Base64.decode(cipherText,0));

        return new String(plainBytes);
    }



    public static String encrypt(String plainText,String key)
    {
        byte[] encryptedBytes;
        try
        {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            byte[] newKey=new byte[16];
            byte[] oldKey=key.getBytes("UTF-8");
            System.arraycopy(oldKey,0,newKey,0,oldKey.length<=16?oldKey.length:16);

            SecretKeySpec keySpec = new SecretKeySpec(newKey,"AES");

            cipher.init(Cipher.ENCRYPT_MODE, keySpec);
            encryptedBytes = cipher.doFinal(plainText.getBytes("UTF-8"));
            return Base64.encodeToString(encryptedBytes,0);
        }
        catch (Exception e)
        {
            // On any failure the exception is printed and the method returns null instead of
            // throwing.
            System.out.println(e);
        }

        return null;
    }
}
