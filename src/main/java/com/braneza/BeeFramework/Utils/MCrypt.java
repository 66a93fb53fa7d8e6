package com.braneza.BeeFramework.Utils;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts a password the way the old protocol sends it: AES in CBC mode, the text padded with
 * zero bytes to whole 16-byte blocks; the caller sends the bytes as hex (bytesToHex). The key and
 * the IV are not part of the code: they are read from the settings mcrypt.key and mcrypt.iv
 * (16 characters each), which this build ships without, so encrypt fails until they are set.
 */
public class MCrypt {

	private final String key = System.getProperty("mcrypt.key", "");
	private final String iv = System.getProperty("mcrypt.iv", "");

	public byte[] encrypt(String text) throws Exception {
		if (text == null || text.length() == 0) {
			throw new Exception("Empty string");
		}
		Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "AES"),
				new IvParameterSpec(iv.getBytes("UTF-8")));
		byte[] source = text.getBytes("UTF-8");
		byte[] padded = new byte[(source.length + 15) / 16 * 16];
		System.arraycopy(source, 0, padded, 0, source.length);
		return cipher.doFinal(padded);
	}

	public static String bytesToHex(byte[] data) {
		if (data == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
		for (byte b : data) {
			sb.append(String.format("%02x", b & 0xff));
		}
		return sb.toString();
	}
}
