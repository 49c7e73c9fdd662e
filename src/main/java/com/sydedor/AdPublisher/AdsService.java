/*
 * Runs an Android service that starts a background worker thread when created. It listens for a
 * custom watch-install broadcast and for system package-added broadcasts, and unregisters both
 * when destroyed. Binding clients receive the single AdsBinder created with the service. The
 * static parseActivityFeedback reads an XML server reply; when its Success element reads "true",
 * it rebroadcasts the reward fields through the service's context.
 */
package com.sydedor.AdPublisher;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Document;

public class AdsService extends Service {
	
	private AdsBinder binder = new AdsBinder(this);
	/**
	 * Set to this service in onCreate and null before that; parseActivityFeedback dereferences it,
	 * so it must run after onCreate.
	 */
	Context context;
	Map extras = new HashMap();
	
	private BroadcastReceiver installReceiver = new InstallReceiver(this);
	private BroadcastReceiver watchReceiver = new WatchInstallReceiver(this);
	
	/**
	 * Parses the activity feedback response and broadcasts the reward on success.
	 */
	static Boolean parseActivityFeedback(AdsService service, String response) {
		Document document = XmlUtil.parse(response);
		Logger.info("DTN.AdPublisher", "ActivityFeedback server response:" + response);
		// An unparseable reply gives a null document, which skips both error logs and returns
		// false.
		if (document != null) {
			String success = XmlUtil.getText(document.getElementsByTagName("Success"));
			// A missing Success element logs a generic error, and any value other than "true" logs
			// the full response; both cases return false.
			if (success != null) {
				if (success.equals("true")) {
					String currencyName = XmlUtil.getText(document.getElementsByTagName("CurrencyName"));
					String receiveAmount = XmlUtil.getText(document.getElementsByTagName("ReceiveAmount"));
					String totalAmount = XmlUtil.getText(document.getElementsByTagName("TotalAmount"));
					String serverOrderId = XmlUtil.getText(document.getElementsByTagName("ServerOrderID"));
					String appId = XmlUtil.getText(document.getElementsByTagName("AppID"));
					// Each extra is a String, and it is null when its element is absent from the
					// reply.
					Intent intent = new Intent();
					intent.setAction("com.sydedor.AdPublish.ActivityAdsApp");
					intent.putExtra("app_id", appId);
					intent.putExtra("currency_name", currencyName);
					intent.putExtra("receive_amount", receiveAmount);
					intent.putExtra("total_amount", totalAmount);
					intent.putExtra("server_orderid", serverOrderId);
					service.context.sendBroadcast(intent);
					return true;
				}
				Logger.error("DTN.AdPublisher", "ActivityFeedback server response error:" + response);
			} else {
				Logger.error("DTN.AdPublisher", "ActivityFeedback server response error.");
			}
		}
		return false;
	}
	
	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}
	
	/**
	 * Created with the instance but not started until onCreate.
	 */
	private Thread worker = new ServiceWorker(this);

	@Override
	public void onCreate() {
		super.onCreate();
		context = this;
		Logger.info("DTN.AdPublisher", "com.sydedor.AdPunlisher.AdsService create.");
		
		worker.start();
		
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.sydedor.AdPublisher.WatchInstall");
		registerReceiver(watchReceiver, filter);
		
		IntentFilter filter1 = new IntentFilter();
		filter1.addAction("android.intent.action.PACKAGE_ADDED");   
		// PACKAGE_ADDED intents carry a package: data URI, so without this scheme the filter would
		// match none of them.
		filter1.addDataScheme("package"); 
		registerReceiver(installReceiver, filter1);
	}

	@Override
	public void onDestroy() {
		// Removes both receivers registered in onCreate before super.onDestroy.
		unregisterReceiver(watchReceiver);
		unregisterReceiver(installReceiver);
		super.onDestroy();
	}

}
