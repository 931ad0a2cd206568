// Stand-in for the Baidu map SDK's obfuscated com.baidu.platform.comapi.a.a, as far as the committed b.java (its
// request callback) calls it: the listener a_2 that gets the result or the error, and the accessor that reads
// the answer.
package com.baidu.platform.comapi.a;

import com.baidu.mapapi.http.HttpClient;

public class a
{
	public interface a_2
	{
		void a(HttpClient.HttpStateError error);

		void a(String result);
	}

	static String access$2200(a outer, String str)
	{
		return str;
	}
}
