/*
 * Robolectric tests that drive the game activity and a billing listener wired to an IAPHandler,
 * then check the text the player sees. Each test waits on the main looper until the expected
 * number of toasts has appeared and compares the newest one. The unsubscribe test instead captures
 * standard output.
 */
package org.pelvotro.legendOfHeros;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class legendOfHerosTest {

	/**
	 * Building with setup runs the activity's startup, whose init toast is the first, so the later
	 * checks wait for counts from 2 up.
	 */
	private legendOfHeros activity = Robolectric.buildActivity(legendOfHeros.class).setup().get();
	private IAPListener listener = new IAPListener(activity, new IAPHandler(activity));

	/** Waits until the player has seen count toasts, then prints and returns the latest. */
	private String shown(int count) throws InterruptedException {
		// Polls up to 250 rounds of 20 ms, about 5 seconds, idling the main looper so posted
		// handler messages run. On timeout the latest toast is returned anyway.
		for (int i = 0; i < 250 && ShadowToast.shownToastCount() < count; i++) {
			Thread.sleep(20);
			shadowOf(getMainLooper()).idle();
		}
		System.out.println(ShadowToast.getTextOfLatestToast());
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void launch() throws Exception {
		assertEquals("初始化结果：init ok", shown(1));
	}

	@Test
	public void order() throws Exception {
		legendOfHeros.order("30000000000001", "data");
		assertEquals("订购结果：not paid", shown(2));
	}

	@Test
	public void paidOrder() throws Exception {
		listener.onBillingFinish(102, null);
		assertEquals("订购结果：订购成功。", shown(2));
		listener.onBillingFinish(104, null);
		assertEquals("订购结果：订购成功。", shown(3));
	}

	@Test
	public void query() throws Exception {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("LeftDay", "30");
		map.put("OrderId", "42");
		listener.onQueryFinish(101, map);
		assertEquals("查询成功，该商品已购买, 剩余时间: 30, OrderID: 42", shown(2));
		// A blank LeftDay leaves the remaining-time part out of the message.
		map.put("LeftDay", " ");
		listener.onQueryFinish(101, map);
		assertEquals("查询成功，该商品已购买, OrderID: 42", shown(3));
		listener.onQueryFinish(401, map);
		assertEquals("查询结果：not paid", shown(4));
	}

	@Test
	public void unsubscribe() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// The unsubscribe result is printed rather than toasted, so stdout is redirected around
		// the call.
		System.setOut(new PrintStream(printed, true));
		listener.onUnsubscribeFinish(100);
		System.setOut(out);
		assertEquals("退订结果：init ok", printed.toString().trim());
		assertFalse(activity.isFinishing());
	}
}
