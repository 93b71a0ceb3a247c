/*
 * Receives the purchase SDK's callbacks for an activity and turns the init, billing and query
 * results into text messages sent to the given IAPHandler. Each of these uses its own message
 * code: 10000 for init, 10001 for billing and 10002 for query. The unsubscribe result is printed
 * instead, and the activity's progress dialog is dismissed. The apply and download hooks do
 * nothing.
 */
package org.pelvotro.legendOfHeros;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;
import mm.purchasesdk.PurchaseCode;

public class IAPListener implements OnPurchaseListener {

	private final String TAG = "IAPListener";
	private legendOfHeros context;
	private IAPHandler iapHandler;

	public IAPListener(Context context, IAPHandler iapHandler) {
		// The cast throws ClassCastException unless the Context passed in is a legendOfHeros
		// activity.
		this.context = (legendOfHeros) context;
		this.iapHandler = iapHandler;
	}

	@Override
	public void onBeforeApply() {

	}

	@Override
	public void onAfterApply() {

	}

	@Override
	public void onBeforeDownload() {

	}

	@Override
	public void onAfterDownload() {

	}

	@Override
	public void onInitFinish(int code) {
		Log.d(TAG, "Init finish, status code = " + code);
		// obtainMessage binds the message to iapHandler, so sendToTarget delivers it there.
		Message msg = iapHandler.obtainMessage(10000);

		String result = "\u521D\u59CB\u5316\u7ED3\u679C\uFF1A"
				+ Purchase.getReason(code);
		msg.obj = result;
		msg.sendToTarget();

	}

	@Override
	public void onBillingFinish(int code, HashMap orderInfo) {
		Log.d(TAG, "Billing finish, status code = " + code);
		Message msg = iapHandler.obtainMessage(10001);
		String result = "";
		// Codes 102 and 104 get a fixed text; any other code gets the prefix plus
		// Purchase.getReason(code).
		if (code == 102|| code == 104) {
			result = "\u8BA2\u8D2D\u7ED3\u679C\uFF1A\u8BA2\u8D2D\u6210\u529F\u3002";
		} else {
			result = "\u8BA2\u8D2D\u7ED3\u679C\uFF1A"
					+ Purchase.getReason(code);
		}
		msg.obj = result;
		msg.sendToTarget();
	}

	@Override
	public void onQueryFinish(int code, HashMap orderInfo) {
		Log.d(TAG, "License finish, status code = " + code);
		Message msg = iapHandler.obtainMessage(10002);

		String result = "查询成功，该商品已购买";
		// Only code 101 reads orderInfo, which must then be non-null. LeftDay and OrderId are
		// appended only when they are non-blank, so a LeftDay of "  " is skipped.
		if (code != 101) {
			result = "\u67E5\u8BE2\u7ED3\u679C\uFF1A"
					+ PurchaseCode.getReason(code);
		} else {
			String LeftDay = (String) orderInfo.get("LeftDay");
			if (LeftDay != null && LeftDay.trim().length() != 0) {
				result += ", \u5269\u4F59\u65F6\u95F4: "
						+ LeftDay;
			}
			String OrderId = (String) orderInfo.get("OrderId");
			if(OrderId != null && OrderId.trim().length() != 0) {
				result = result + ", OrderID: " + OrderId;
			}
		}
		msg.obj = result;
		msg.sendToTarget();
	}

	@Override
	public void onUnsubscribeFinish(int code) {
		String result = "\u9000\u8BA2\u7ED3\u679C\uFF1A"
				+ Purchase.getReason(code);
		System.out.println(result);
		// This runs on the callback's thread rather than going through iapHandler.
		context.dismissProgressDialog();
	}
}
