// Stand-in for the host platform's HTTP helper.
package com.axemble.vdoc.sdk.utils;

import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtils {

	public static String get(URL url, String body) throws Exception {
		return new String(url.openStream().readAllBytes());
	}

	public static String post(URL url, String body) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) url.openConnection();
		connection.setRequestMethod("POST");
		return new String(connection.getInputStream().readAllBytes());
	}
}
