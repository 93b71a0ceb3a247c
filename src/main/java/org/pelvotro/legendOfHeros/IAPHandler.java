/*
 * Shows handler message text to the player as a long toast; only what-codes 10000 to 10002 produce
 * one, and other codes are ignored.
 */
package org.pelvotro.legendOfHeros;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

public class IAPHandler extends Handler {

	private Activity context;

	public IAPHandler(Activity context) {
		this.context = context;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 10000:
		case 10001:
		case 10002:
			// msg.obj must be a String or null here, or the cast throws.
			Toast.makeText(context, (String) msg.obj, Toast.LENGTH_LONG).show();
			break;
		}
	}
}
