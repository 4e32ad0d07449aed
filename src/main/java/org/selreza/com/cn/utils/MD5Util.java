/*
 * Computes MD5 digests of strings, byte arrays or streams through MessageDigest. The string
 * overload encodes with the platform default charset, so equal text can hash differently across
 * platforms. The byte-array overload returns null if MD5 is unavailable, while the stream overload
 * lets that exception and any read error propagate.
 */
package org.selreza.com.cn.utils;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {

	private static final String TAG = MD5Util.class.getSimpleName();

	private static final int STREAM_BUFFER_LENGTH = 1024;

	public static MessageDigest getDigest(String algorithm) throws java.security.NoSuchAlgorithmException {
		return MessageDigest.getInstance(algorithm);
	}

	/**
	 * md5
	 * @param data 计算md5值的字符串
	 * @return md5内容
	 */
	public static byte[] md5(String data) {
		return md5(data.getBytes());
	}

	/**
	 * md5
	 * @param data 待处理数据
	 * @return md5内容数组
	 */
	public static byte[] md5(byte[] data) {
		byte[] result = null;
		try {
			MessageDigest md = getDigest("MD5");
			md.update(data);
			result = md.digest();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * md5
	 * @param data 待处理数据
	 * @return md5内容数组
	 */
	public static byte[] md5(InputStream data) throws NoSuchAlgorithmException, IOException {
		MessageDigest digest = updateDigest(getDigest("MD5"), data);
		return digest.digest();
		
	}

	/**
	 * 更新摘要
	 * @param digest 摘要
	 * @param data 数据
	 * @return 摘要
	 */
	public static MessageDigest updateDigest(MessageDigest digest, InputStream data) throws IOException {
		// Reads in 1024-byte chunks until read returns -1 and feeds the digest only the bytes
		// actually read. The stream is left open, positioned at its end.
		byte[] buffer = new byte[STREAM_BUFFER_LENGTH];
		int read = data.read(buffer, 0, STREAM_BUFFER_LENGTH);

		while (read > -1) {
			digest.update(buffer, 0, read);
			read = data.read(buffer, 0, STREAM_BUFFER_LENGTH);
		}

		return digest;
	}

}
