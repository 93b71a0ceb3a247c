/* Stand-in for the carrier's billing SDK, which can't be had: the result codes and their reasons. */
package mm.purchasesdk;

public class PurchaseCode {
	static final int INIT_OK = 100;
	static final int NO_APP_INFO = 400;
	static final int NOT_PAID = 401;

	public static String getReason(int code) {
		switch (code) {
		case INIT_OK:
			return "init ok";
		case 101:
			return "already ordered";
		case 102:
		case 104:
			return "ordered";
		case NO_APP_INFO:
			return "no app info";
		case NOT_PAID:
			return "not paid";
		default:
			return "code " + code;
		}
	}
}
