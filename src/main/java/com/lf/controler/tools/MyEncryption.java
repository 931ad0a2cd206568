package com.lf.controler.tools;

import java.security.MessageDigest;

/**
 * 加密工具
 */
public class MyEncryption
{
	/** 字符串的MD5（32位小写十六进制） */
	public static String genMD5(String text)
	{
		try
		{
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for( byte b : digest ) { sb.append(String.format("%02x", b & 0xff)); }
			return sb.toString();
		}
		catch( Exception e )
		{
			throw new RuntimeException(e);
		}
	}
}
