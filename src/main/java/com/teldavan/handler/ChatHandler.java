/*
 * Handler that logs message code 0 and ignores every other code; getData assembles a fixed text
 * payload.
 */
package com.teldavan.handler;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

public class ChatHandler extends Handler{
	
	@Override
	public void handleMessage(Message msg) {
		switch(msg.what) {
		case 0:
			Log.i("info", "send....");
		}
	}

	/**
	 * Joins fixed fields with caret separators, logs the text and returns its bytes in the
	 * platform default charset.
	 */
	private byte[] getData() {
		StringBuffer sb = new StringBuffer();
		sb.append("1018");
		sb.append("20006");
		sb.append("^");
		sb.append("hello");
		sb.append("^");
		Log.e("info", sb.toString());
		return sb.toString().getBytes();
	}
}
