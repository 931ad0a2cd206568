/*
 * Plain holder of three public string fields, mAccount, mHeadUrl and mPlatformId, with no
 * behaviour of its own.
 */
package com.zw.zuji.user;

public class AccountPlatform {
	public String mAccount;
	public String mHeadUrl;
	public String mPlatformId;
	
	
	
}
