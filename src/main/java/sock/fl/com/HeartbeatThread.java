/*
 * Background loop that sends an eight-byte heartbeat packet through LogicNet.SendText while the
 * connection is up. It polls every 500 ms and tries a send on every 150th to 151st pass. It stops
 * after a failed send, once GetConnectState reports the link down, or once SetQuitThread sets the
 * lock-guarded quit flag.
 */
package sock.fl.com;

import com.teldavan.gtwgamesdk.GTWGame;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class HeartbeatThread extends Thread {
	
	private LogicNet logicNet = null;
	private boolean bQuit = false;
	private byte[] sendData = new byte[] { 0, 0, 0, 4, 53, 48, 48, 48 };
	private Lock lcQuit = new ReentrantLock();

	public void SetLogicNetObject(LogicNet logicnet) {
		logicNet = logicnet;
		bQuit = false;
	}
	public void SetQuitThread() {
		lcQuit.lock();
		bQuit = true;
		lcQuit.unlock();
	}
	@Override
	public void run() {
		boolean bState = true;
		int nCount = 1;
		while (bState) {
			lcQuit.lock();
			if (bQuit == false) {
				lcQuit.unlock();
			} else {
				lcQuit.unlock();
				break;
			}
			// nCount starts at 1, so the first send comes on the 150th pass, about 74.5 s in.
			// After the reset to 0, sends come every 151 passes, about 75.5 s.
			if (nCount >= 150) {
				nCount = 0;
				if (logicNet.GetConnectState())
				{
					if (logicNet
						.SendText(sendData,
								5000L, true) < 0) {
						GTWGame.ptr("net-broken- -!");
						bState = false;
					} else {
						GTWGame.ptr("heart-beating");
					}
				}else{
					return;//就直接返回吧-_-
				}
			} else {
				nCount++;
			}
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
