/*
 * Helpers that let callers treat a null string like a blank or empty one.
 */
package com.syvedex.util;

public final class StringUtils {

	/**
	 * True for null and for text of white space only.
	 */
	public static boolean isBlank(String s) {
		return (null == s) || (s.trim().length() == 0);
	}

	/**
	 * Null becomes "", any other text stays as it is.
	 */
	public static String normalize(String s) {
		return (null == s) ? "" : s;
	}
}
