/*
 * Checks that a paid order adds gold only after the game server settles it, and only once. The
 * test starts the server, signs in, makes the SDK report a paid payment of amount 6, then calls
 * payPending twice. The shared listener puts every result into one queue, so each call is followed
 * by a poll that reads its answer.
 */
package cn.uc.gamesdk;

import static org.junit.Assert.assertEquals;

import com.teldavan.gtwgamesdk.GTWGame;
import com.teldavan.gtwgamesdk.GTWGameTest;
import com.teldavan.util.NetListener;

import gameserver.GameServerMain;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A paid UC order: the game server credits its gold once, only after it has marked it paid. */
@RunWith(RobolectricTestRunner.class)
public class PaidOrderTest {
	/**
	 * Capacity 2: add throws IllegalStateException if a third result arrives before the earlier
	 * ones are polled.
	 */
	final BlockingQueue<Integer> results = new ArrayBlockingQueue<Integer>(2);
	final NetListener listener = new NetListener() {
		public void onResult(int result) {
			results.add(result);
		}
	};

	@After
	public void tearDown() {
		// These SDK fields are static and stay set for later tests in the same JVM, so they are
		// reset here.
		UCGameSDK.paid = false;
		GTWGame.closeSdk();
	}

	@Test
	public void paidOrderIsCreditedOnceWhenTheServerMarksItPaid() throws Exception {
		GTWGameTest.startServer();
		String id = GTWGameTest.signIn("xena");
		UCGameSDK.paid = true;
		UCGameSDK.amount = 6;
		GTWGame.ucPay("", 0, id, "", "", listener);
		// poll gives null after 5 seconds, and unboxing null throws NullPointerException, so a
		// missing answer fails the test instead of hanging it.
		assertEquals(1, (int) results.poll(5, TimeUnit.SECONDS));
		assertEquals(0, query());
		assertEquals(200, GTWGame.getGold());

		// The first settle marks the order paid and raises gold from 200 to 800, a rise of 600.
		GameServerMain.world().payPending(id);
		assertEquals(1, query());
		assertEquals(800, GTWGame.getGold());
		// A second settle of the same order must change neither the query result nor the gold.
		GameServerMain.world().payPending(id);
		assertEquals(1, query());
		assertEquals(800, GTWGame.getGold());
	}

	private int query() throws Exception {
		GTWGame.QueryOrder(listener);
		return results.poll(5, TimeUnit.SECONDS);
	}
}
