/*
 * Holds one custom permission name as a string constant for code references.
 */
package com.easemob.helpdeskdemo;

public final class Manifest {
	public static final class permission {
		public static final String C2D_MESSAGE = "zhuawa.huala.permission.C2D_MESSAGE";
	}
}
