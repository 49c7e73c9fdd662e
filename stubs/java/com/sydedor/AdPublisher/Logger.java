// Stands in for Logger of the AdPublisher ad SDK (served by no registry): writes to the Android
// log.
package com.sydedor.AdPublisher;

import android.util.Log;

public class Logger {
	public static void info(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void error(String tag, String msg) {
		Log.e(tag, msg);
	}
}
