// Stands in for UCGameSDK of the UC game SDK (vendor jar ucgamesdk.jar, served by no registry):
// signs in a local account and answers every payment as unpaid.
package cn.uc.gamesdk;

import android.content.Context;

import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import java.util.UUID;

public class UCGameSDK {
	private static final UCGameSDK sdk = new UCGameSDK();
	/** Only test code sets this; then pay succeeds with amount. */
	static boolean paid = false;
	static float amount;
	private String sid;

	public static UCGameSDK defaultSDK() {
		return sdk;
	}

	/**
	 * Signs in the account named by the system property uc.account (default player1); the name
	 * is its sid.
	 */
	public void login(Context context, UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		if (listener == null) {
			throw new UCCallbackListenerNullException();
		}
		sid = System.getProperty("uc.account", "player1");
		listener.callback(0, sid);
	}

	/** Null until login. */
	public String getSid() {
		return sid;
	}

	/** Answers -500 (not paid) unless a test has set paid. */
	public void pay(Context context, PaymentInfo info, UCCallbackListener<OrderInfo> listener) throws UCCallbackListenerNullException {
		if (listener == null) {
			throw new UCCallbackListenerNullException();
		}
		if (!paid) {
			listener.callback(-500, null);
			return;
		}
		OrderInfo order = new OrderInfo();
		order.setOrderId(UUID.randomUUID().toString());
		order.setOrderAmount(amount);
		listener.callback(0, order);
	}
}
