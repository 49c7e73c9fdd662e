// Stands in for InstallReceiver of the AdPublisher ad SDK (served by no registry): logs each
// installed package AdsService hears of.
package com.sydedor.AdPublisher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class InstallReceiver extends BroadcastReceiver {
	public InstallReceiver(AdsService service) {
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Logger.info("DTN.AdPublisher", "installed " + intent.getDataString());
	}
}
