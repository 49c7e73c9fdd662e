// Stands in for ServiceWorker of the AdPublisher ad SDK (served by no registry): with no ad
// server it has nothing to do and ends at once.
package com.sydedor.AdPublisher;

public class ServiceWorker extends Thread {
	public ServiceWorker(AdsService service) {
	}

	@Override
	public void run() {
		Logger.info("DTN.AdPublisher", "ServiceWorker: no ad server, nothing to do.");
	}
}
