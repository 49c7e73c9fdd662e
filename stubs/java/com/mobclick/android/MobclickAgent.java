// Stands in for MobclickAgent of the old Umeng analytics jar (package com.mobclick.android, served
// by no registry): every call is written to the log instead of being sent.
package com.mobclick.android;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
	private static final String TAG = "MobclickAgent";

	public static void onResume(Context context) {
		Log.i(TAG, "resume " + context.getClass().getName());
	}

	public static void onPause(Context context) {
		Log.i(TAG, "pause " + context.getClass().getName());
	}

	public static void onEvent(Context context, String event) {
		Log.i(TAG, "event " + event);
	}

	public static void onEvent(Context context, String event, String label) {
		Log.i(TAG, "event " + event + " " + label);
	}

	public static void onEvent(Context context, String event, String label, int count) {
		Log.i(TAG, "event " + event + " " + label + " x" + count);
	}
}
