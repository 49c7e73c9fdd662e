/*
 * Reacts through the static RegActivity.instance: codes 0 to 3 each dismiss the progress dialog,
 * and code 2 also finishes the activity.
 */
package com.teldavan.handler;

import android.os.Handler;
import android.os.Message;

import com.teldavan.activity.RegActivity;

public class RegHandler extends Handler{
	public RegHandler(RegActivity regAct) {
	}

	@Override
	public void handleMessage(Message msg) {
		switch(msg.what) {
		case 0:
			RegActivity.instance.mRegProgressDialog.dismiss();
			break;
		case 1:
			RegActivity.instance.mRegProgressDialog.dismiss();
			break;
		case 2:
			RegActivity.instance.mRegProgressDialog.dismiss();
			RegActivity.instance.finish();
			break;
		case 3:
			RegActivity.instance.mRegProgressDialog.dismiss();
			break;
		}
	}
}
