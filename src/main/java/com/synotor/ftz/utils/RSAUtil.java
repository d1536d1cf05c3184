package com.synotor.ftz.utils;

import android.text.TextUtils;
import android.util.Base64;

import com.synotor.baselibrary.util.SPUtils;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA encryption of a value for the server (RSA/ECB/PKCS1Padding, result in Base64). The server's
 * public key is not in the code: it is a setting, the Base64 X.509 key stored under
 * "rsa_public_key" in the app preferences. Without it encryptByPublicKey throws, and the caller
 * keeps the plain value.
 */
public class RSAUtil {

    public static final String PUBLIC_KEY_SETTING = "rsa_public_key";

    public static String encryptByPublicKey(String data) throws Exception {
        String key = SPUtils.getInstance().getString(PUBLIC_KEY_SETTING);
        if (TextUtils.isEmpty(key)) {
            throw new IllegalStateException("RSA public key setting \"" + PUBLIC_KEY_SETTING + "\" is empty");
        }
        byte[] keyBytes = Base64.decode(key, Base64.DEFAULT);
        PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        byte[] encrypted = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }
}
