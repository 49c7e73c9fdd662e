/*
 * Receives messages but takes no action for any code, including 0.
 */
package com.teldavan.handler;

import android.os.Handler;
import android.os.Message;

import hy.Main;

public class LogoutHandler extends Handler{
	
	public LogoutHandler(Main m) {
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch(msg.what) {
		case 0:
			break;
		
		}
	}
}
