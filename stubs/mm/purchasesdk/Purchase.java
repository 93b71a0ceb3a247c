/*
 * Stand-in for the carrier's billing SDK, which can't be had. It answers through the listener it is
 * handed; no order is ever paid here.
 */
package mm.purchasesdk;

import android.content.Context;

import java.util.HashMap;

public class Purchase {
	private static final Purchase instance = new Purchase();
	private String appId;

	public static Purchase getInstance() {
		return instance;
	}

	public static String getReason(int code) {
		return PurchaseCode.getReason(code);
	}

	public void setAppInfo(String appId, String appKey) {
		this.appId = appId;
	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish(appId == null ? PurchaseCode.NO_APP_INFO : PurchaseCode.INIT_OK);
	}

	public void order(Context context, String payCode, int amount, String data, boolean next,
			OnPurchaseListener listener) {
		listener.onBillingFinish(PurchaseCode.NOT_PAID, new HashMap());
	}
}
