/*
 * A cocos2d-x activity that loads the native "game" library and starts the purchase SDK in
 * onCreate. The static order method spawns a thread that packs payCode, data and a fixed amount of
 * 1 into a Message. That Message goes to the static handler, which calls purchase.order with the
 * stored context and listener. onCreate must run before order, since it sets purchase, mContext
 * and listener.
 */
package org.pelvotro.legendOfHeros;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import mm.purchasesdk.Purchase;

import org.cocos2dx.lib.Cocos2dxActivity;

public class legendOfHeros extends Cocos2dxActivity{

	private static IAPListener listener;
	private static final String APPID = "YOUR_APP_ID";
	private static final String APPKEY = "YOUR_APP_KEY";

	public static Purchase purchase;
	private static Context mContext;
	private ProgressDialog mProgressDialog;
	
	static {
        System.loadLibrary("game");
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        
        // This is stored statically so the static handler can pass a Context to purchase.order.
        mContext = this;
		IAPHandler iapHandler = new IAPHandler(this);
		
		// 获取Purchase
		purchase = Purchase.getInstance();
		// 初始化监听器
		listener = new IAPListener(this, iapHandler);
		// A setAppInfo failure is only printed, and init still proceeds.
		try {
			
			// 设置AppID和AppKEY
            purchase.setAppInfo(APPID, APPKEY);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// SDK初始化
		purchase.init(this, listener);
    }
    /**
     * The Handler is bound to the Looper of whichever thread initializes this class.
     */
    static Handler handler = new Handler(new Handler.Callback() {  

		@Override
		public boolean handleMessage(Message msg) {
			// Only messages with arg1 == 1 place an order. Returning false lets the Handler's own
			// handleMessage run too.
			if (msg.arg1 == 1) {
				String payCode = msg.getData().getString("payCode");
				int amount = msg.getData().getInt("amount");
				String data = msg.getData().getString("data");
				purchase.order(mContext, payCode, amount, data, false, listener);
			}
			return false;
		}
	});
	public static void order(final String payCode, final String data) {
	   new Thread() {

			@Override
			public void run() {
				Message msg = new Message();
				msg.arg1 = 1;
				Bundle bundle = new Bundle();
				bundle.putString("payCode", payCode);
				bundle.putInt("amount", 1);
				bundle.putString("data", data);
				msg.setData(bundle);
				handler.sendMessage(msg);
			}
		}.start();
	}
	
	/**
	 * 解除progressDialog
	 */
	public void dismissProgressDialog() {
		// The null check means calling this with no dialog does nothing.
		if (mProgressDialog != null) {
			if (mProgressDialog.isShowing())
				mProgressDialog.dismiss();
		}
	}
}
