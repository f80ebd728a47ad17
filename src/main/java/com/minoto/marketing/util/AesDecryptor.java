package com.minoto.marketing.util;

import android.util.Base64;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加解密：用种子(seed)派生密钥，保存的密码以Base64密文存放
 */
public class AesDecryptor {
	private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

	/** 由种子派生128位密钥：种子的SHA-256摘要前16字节 */
	private static SecretKeySpec keyOf(String seed) throws Exception {
		// The seed is hashed as UTF-8. A null seed throws, and the caller's catch returns null.
		byte[] hash = MessageDigest.getInstance("SHA-256").digest(seed.getBytes("UTF-8"));
		byte[] key = new byte[16];
		System.arraycopy(hash, 0, key, 0, 16);
		return new SecretKeySpec(key, "AES");
	}

	/** 加密，返回 Base64(iv + 密文) */
	public static String encrypt(String seed, String cleartext) {
		try {
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			// Each call uses a fresh random 16-byte IV, so the same text encrypts differently each
			// time.
			byte[] iv = new byte[16];
			new java.security.SecureRandom().nextBytes(iv);
			cipher.init(Cipher.ENCRYPT_MODE, keyOf(seed), new IvParameterSpec(iv));
			byte[] enc = cipher.doFinal(cleartext.getBytes("UTF-8"));
			// Output is the 16-byte IV then the ciphertext. A 5-byte text pads to 16, giving 32
			// bytes and 44 Base64 characters.
			byte[] out = new byte[iv.length + enc.length];
			System.arraycopy(iv, 0, out, 0, iv.length);
			System.arraycopy(enc, 0, out, iv.length, enc.length);
			return Base64.encodeToString(out, Base64.NO_WRAP);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/** 解密encrypt的结果；密文为空或无法解密时返回null */
	public static String decrypt(String seed, String encrypted) {
		if (encrypted == null || encrypted.length() == 0) {
			return null;
		}
		try {
			byte[] in = Base64.decode(encrypted, Base64.NO_WRAP);
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			// The first 16 bytes are the IV, and input shorter than that throws and returns null.
			cipher.init(Cipher.DECRYPT_MODE, keyOf(seed), new IvParameterSpec(in, 0, 16));
			byte[] dec = cipher.doFinal(in, 16, in.length - 16);
			return new String(dec, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
