package com.dalnelio.cabincrewaudit.encryption;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CommonUtils {
    public static String decrypt(String string,String key) throws Exception
    {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        byte[] newKey=new byte[16];
        byte[] oldKey=key.getBytes("UTF-8");
        System.arraycopy(oldKey,0,newKey,0,oldKey.length<=16?oldKey.length:16);

        SecretKeySpec keySpec = new SecretKeySpec(newKey, "AES");
        cipher.init(Cipher.DECRYPT_MODE, keySpec);
        // decrypt the message
        byte[] bytePlainOrg = cipher.doFinal(Base64.decode(string,0));

        return new String(bytePlainOrg);
    }



    public static String encrypt(String string,String key)
    {
        byte[] bytePlain;
        try
        {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            byte[] newKey=new byte[16];
            byte[] oldKey=key.getBytes("UTF-8");
            System.arraycopy(oldKey,0,newKey,0,oldKey.length<=16?oldKey.length:16);

            SecretKeySpec keySpec = new SecretKeySpec(newKey,"AES");

            cipher.init(Cipher.ENCRYPT_MODE, keySpec);
            bytePlain = cipher.doFinal(string.getBytes("UTF-8"));
            return Base64.encodeToString(bytePlain,0);
        }
        catch (Exception e)
        {
            System.out.println(e);
        }

        return null;
    }
}
