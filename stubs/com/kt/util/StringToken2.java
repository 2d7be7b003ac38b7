// Stand-in for the maker's com.kt.util.StringToken2: a tokenizer that keeps the empty tokens between delimiters.
package com.kt.util;

/**
 * splits a string at any of the delimiter characters, keeping empty tokens ("a,,b" gives a, "", b)
 */
public class StringToken2 {

	private final String str;
	private final String delim;
	private int pos;

	/**
	 * @param str the string to split; null or empty gives no token
	 * @param delim the delimiter characters
	 */
	public StringToken2(String str, String delim) {
		this.str = str;
		this.delim = delim;
		this.pos = (str == null || str.isEmpty()) ? -1 : 0;
	}

	public boolean hasMoreElements() {
		return pos >= 0;
	}

	public String nextToken() {
		int end = pos;
		while (end < str.length() && delim.indexOf(str.charAt(end)) < 0) end++;
		String token = str.substring(pos, end);
		pos = (end < str.length()) ? end + 1 : -1;
		return token;
	}
}
