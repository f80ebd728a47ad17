/*
 * Contract for byte-array encryption and decryption, each keyed by a string argument.
 */
package com.easemob.chat;

public interface ByteCipher {

	public abstract byte[] encrypt(byte[] paramArrayOfByte, String paramString);

	public abstract byte[] decrypt(byte[] paramArrayOfByte, String paramString);

}
