/*
 * Wraps another NetListener. Every result first closes GTWGame.dialog on the UI thread, which
 * requires GTWGame.con to be an Activity. Only a result of 1 goes on to the SDK login, whose
 * callback codes 0, -200 and -10 reach the wrapped listener as 1, -1 and -2.
 */
package com.teldavan.gtwgamesdk;

import android.app.Activity;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;

import com.teldavan.util.NetListener;

class LoginNetListener implements NetListener {

	private final NetListener listener;
	
	LoginNetListener(final NetListener listener){
		super();
		this.listener = listener;
	}
	@Override
	public void onResult(int result) {
		((Activity)GTWGame.con).runOnUiThread(new Runnable(){

			@Override
			public void run() {
				if (GTWGame.dialog != null) {
					GTWGame.dialog.cancel();
					GTWGame.dialog = null;
				}
			}});
		// Results other than 1, and login codes other than the three handled, are never passed on.
		if(result == 1){
			try{
				UCGameSDK.defaultSDK().login(GTWGame.con, new UCCallbackListener<String>(){
					@Override
					public void callback(int code, String msg) {
						if(code == 0){
							listener.onResult(1);
							GTWGame.ptr("login-success");
						}
						if(code == -200){
							listener.onResult(-1);
							GTWGame.ptr("login-fail");
						}
						if(code == -10){
							listener.onResult(-2);
							GTWGame.ptr("login-no-init");
						}
					}
					});
			}
			catch(UCCallbackListenerNullException ue){
				// A null-listener exception from the SDK is reported as a failed login, -1.
				listener.onResult(-1);
				GTWGame.ptr("login-fail");
				ue.printStackTrace();
			}
		}
	}

}
