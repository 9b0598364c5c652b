/*
 * Produces lowercase 32-character hex MD5 digests. getMd5Password hashes a fixed prefix, which is
 * the digest of an empty input, joined with the given string.
 */
package com.dornenex.device.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util
{

	public static String getMd5Password(String str)
	{
		String beforeSalt = md5Encoder("").toLowerCase();
		StringBuffer  after = new StringBuffer().append(beforeSalt).append(str);
		return md5Encoder(after.toString()).toLowerCase();
	}
	
	/***
	 * MD5加码 生成32位md5码
	 */
	public static String md5Encoder(String inStr) {
		// 加密后的16进制字符串
		String result = "";
		try {
			MessageDigest md5 = MessageDigest.getInstance("md5");
			// getBytes uses the platform default charset.
			byte[] digest = md5.digest(inStr.getBytes());
			StringBuffer sb = new StringBuffer();
			for (byte b : digest) {
				// 转换成16进制后是一个int类型的数字
				int i = b & 0xff;
				// Pads small values so each byte gives two hex characters; for example, 10 becomes
				// "0a".
				if (i < 16) {
					// 1byte = 8 bit, 2个16进制位
					sb.append("0");
				}
				sb.append(Integer.toHexString(i));
			}
			result = sb.toString();
			return result;
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		// Reached only when MD5 is unavailable, returning an empty string.
		return result;
	}
}
