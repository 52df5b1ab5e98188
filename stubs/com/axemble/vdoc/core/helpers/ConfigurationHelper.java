// Stand-in for the host platform's settings: system properties.
package com.axemble.vdoc.core.helpers;

public class ConfigurationHelper {

	public static String getString(String name) {
		return System.getProperty(name);
	}

	public static boolean getBoolean(String name, boolean defaultValue) {
		return Boolean.parseBoolean(System.getProperty(name, "" + defaultValue));
	}
}
