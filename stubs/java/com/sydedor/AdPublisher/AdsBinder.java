// Stands in for AdsBinder of the AdPublisher ad SDK (served by no registry): the binder
// AdsService returns from onBind; it offers no calls.
package com.sydedor.AdPublisher;

import android.os.Binder;

public class AdsBinder extends Binder {
	public AdsBinder(AdsService service) {
	}
}
