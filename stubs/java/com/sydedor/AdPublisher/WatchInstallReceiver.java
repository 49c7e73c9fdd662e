// Stands in for WatchInstallReceiver of the AdPublisher ad SDK (served by no registry): logs each
// watch request AdsService hears of.
package com.sydedor.AdPublisher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class WatchInstallReceiver extends BroadcastReceiver {
	public WatchInstallReceiver(AdsService service) {
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Logger.info("DTN.AdPublisher", "watch install " + intent.getExtras());
	}
}
