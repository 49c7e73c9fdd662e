/*
 * On the handler's thread, code 0 finishes the activity held in LoginAct.la and code 4 calls its
 * clean; other codes are ignored.
 */
package com.teldavan.handler;

import android.os.Handler;
import android.os.Message;

import com.teldavan.activity.LoginAct;

public class LoginHandler extends Handler{
	public LoginHandler(LoginAct mLoginAct) {
	}

	@Override
	public void handleMessage(Message msg) {
		switch(msg.what) {
		case 0:
			LoginAct.la.finish();
			break;
		case 4:
        	LoginAct.la.clean();
        	break;
		}
	
	}
}
