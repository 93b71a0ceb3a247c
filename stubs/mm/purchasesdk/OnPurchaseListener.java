/* Stand-in for the carrier's billing SDK, which can't be had: the callbacks it answers through. */
package mm.purchasesdk;

import java.util.HashMap;

public interface OnPurchaseListener {
	void onBeforeApply();

	void onAfterApply();

	void onBeforeDownload();

	void onAfterDownload();

	void onInitFinish(int code);

	void onBillingFinish(int code, HashMap orderInfo);

	void onQueryFinish(int code, HashMap orderInfo);

	void onUnsubscribeFinish(int code);
}
