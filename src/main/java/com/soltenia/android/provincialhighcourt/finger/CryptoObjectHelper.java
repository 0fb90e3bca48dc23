/*
 * Supplies the cipher for fingerprint authentication. buildCryptoObject creates the AES key in the
 * Android keystore on first use and reuses it afterwards, then returns an encrypting cipher
 * wrapped in a CryptoObject; any keystore or cipher error is thrown to the caller.
 */
package com.soltenia.android.provincialhighcourt.finger;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;

import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * 为指纹认证生成加密对象：Android密钥库中一把须经用户认证的AES密钥
 */
public class CryptoObjectHelper {

	private static final String KEY_NAME = "com.soltenia.android.provincialhighcourt.fingerprint";
	private static final String KEYSTORE_NAME = "AndroidKeyStore";
	private static final String TRANSFORMATION = KeyProperties.KEY_ALGORITHM_AES + "/"
			+ KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7;

	private KeyStore keyStore;

	public CryptoObjectHelper() throws Exception {
		keyStore = KeyStore.getInstance(KEYSTORE_NAME);
		// The Android keystore must be loaded, with no input, before its entries can be queried.
		keyStore.load(null);
	}

	public FingerprintManagerCompat.CryptoObject buildCryptoObject() throws Exception {
		if (!keyStore.isKeyEntry(KEY_NAME)) {
			KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEYSTORE_NAME);
			// The key is usable only after the user authenticates, which ties the cipher to the
			// fingerprint check.
			keyGenerator.init(new KeyGenParameterSpec.Builder(KEY_NAME,
					KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
					.setBlockModes(KeyProperties.BLOCK_MODE_CBC)
					.setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
					.setUserAuthenticationRequired(true)
					.build());
			keyGenerator.generateKey();
		}
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		// ENCRYPT_MODE with no IV given lets the cipher choose a random one.
		cipher.init(Cipher.ENCRYPT_MODE, (SecretKey) keyStore.getKey(KEY_NAME, null));
		return new FingerprintManagerCompat.CryptoObject(cipher);
	}
}
