/*
 * Runs the game's two socket clients against a loopback server whose script writes chosen byte
 * runs, split and paced to test how each client rebuilds length-prefixed frames. SocketSDK is
 * polled with ListenThread; LogicNet sends a request with SendText and waits up to a timeout for
 * one reply. Each test calls serve first and connects to the port it returns; close() then shuts
 * both sockets.
 */
package sock.fl.com;

import static org.junit.Assert.*;

import java.io.DataInputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;

/** Plain-input framing tests against a raw server socket that writes chosen byte runs. */
public class NetFramingTest {
	ServerSocket ss;
	Socket peer;

	interface Script { void run(Socket s) throws Exception; }

	/**
	 * Binds a free port and accepts one connection on a daemon thread. TCP no-delay makes each
	 * flushed write leave as its own segment, so the client sees the chosen splits. Script errors
	 * are only printed.
	 */
	int serve(final Script script) throws Exception {
		ss = new ServerSocket(0);
		Thread t = new Thread() {
			public void run() {
				try {
					peer = ss.accept();
					peer.setTcpNoDelay(true);
					script.run(peer);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		t.setDaemon(true);
		t.start();
		return ss.getLocalPort();
	}

	@After
	public void close() throws Exception {
		if (peer != null) peer.close();
		if (ss != null) ss.close();
	}

	static byte[] payload(int n, int seed) {
		byte[] b = new byte[n];
		// Letters cycle with step 7 from the seed; payload(3, 2) gives C, J, Q.
		for (int i = 0; i < n; i++) b[i] = (byte) ('A' + (i * 7 + seed) % 26);
		return b;
	}

	/**
	 * Prefixes a 4-byte big-endian length; a 300-byte payload gets the header 0, 0, 1, 44.
	 */
	static byte[] frame(byte[] p) {
		byte[] f = new byte[p.length + 4];
		f[0] = (byte) (p.length >>> 24); f[1] = (byte) (p.length >>> 16);
		f[2] = (byte) (p.length >>> 8); f[3] = (byte) p.length;
		System.arraycopy(p, 0, f, 4, p.length);
		return f;
	}

	static void writeIn(Socket s, byte[] b, int piece, long pause) throws Exception {
		OutputStream o = s.getOutputStream();
		for (int i = 0; i < b.length; i += piece) {
			o.write(b, i, Math.min(piece, b.length - i));
			o.flush();
			Thread.sleep(pause);
		}
	}

	/**
	 * The context buffer may be longer than the frame, so only getLength() bytes count.
	 */
	static byte[] got(RecvConntext c) {
		return Arrays.copyOf(c.getData(), c.getLength());
	}

	/** Polls like GTWGame's chat thread: ListenThread(1000) until 1 or an error. */
	static int listen(SocketSDK c) {
		for (int i = 0; i < 30; i++) {
			int st = c.ListenThread(1000L);
			// 2 means no whole frame yet; after 30 tries this returns 2, so the caller's assertion
			// fails.
			if (st != 2) return st;
		}
		return 2;
	}

	SocketSDK chat(int port) {
		SocketSDK c = new SocketSDK();
		assertTrue(c.InitSocket("127.0.0.1", port));
		return c;
	}


	@Test
	public void sdkTwoFramesInOneWriteSecondSplit() throws Exception {
		final byte[] p1 = payload(30, 2), p2 = payload(60, 3);
		SocketSDK c = chat(serve(s -> {
			byte[] a = frame(p1), b = frame(p2);
			// The first write carries all 34 bytes of frame one plus 20 bytes of frame two (its
			// header and 16 payload bytes). The other 44 bytes arrive 300 ms later, so the spare
			// bytes must be kept.
			byte[] both = new byte[a.length + 20];
			System.arraycopy(a, 0, both, 0, a.length);
			System.arraycopy(b, 0, both, a.length, 20);
			writeIn(s, both, both.length, 300);
			writeIn(s, Arrays.copyOfRange(b, 20, b.length), 1000, 10);
		}));
		assertEquals(1, listen(c));
		assertArrayEquals(p1, got(c.getContext()));
		assertEquals(1, listen(c));
		assertArrayEquals(p2, got(c.getContext()));
		c.RemoveSocket();
	}

	@Test
	public void sdkLargeFrameInShortPieces() throws Exception {
		final byte[] p = payload(5000, 4);
		// 5004 bytes go out in writes of 700, eight in all, the last one 104 bytes.
		SocketSDK c = chat(serve(s -> writeIn(s, frame(p), 700, 50)));
		assertEquals(1, listen(c));
		assertArrayEquals(p, got(c.getContext()));
		c.RemoveSocket();
	}


	@Test
	public void sdkSmallFrameByteByByteIncludingHeader() throws Exception {
		final byte[] p = payload(40, 6);
		SocketSDK c = chat(serve(s -> writeIn(s, frame(p), 1, 30)));
		assertEquals(1, listen(c));
		assertArrayEquals(p, got(c.getContext()));
		c.RemoveSocket();
	}

	@Test
	public void sdkPauseLongerThanListenMidFrame() throws Exception {
		final byte[] p = payload(100, 7);
		// 104 bytes go out as 54 then 50, 1500 ms apart. That is longer than one ListenThread
		// wait, so a call ends mid-frame and the next call must resume it.
		SocketSDK c = chat(serve(s -> writeIn(s, frame(p), 54, 1500)));
		assertEquals(1, listen(c));
		assertArrayEquals(p, got(c.getContext()));
		c.RemoveSocket();
	}

	@Test(timeout = 60000)
	public void sdkSendToAPeerThatNeverReadsReturns() throws Exception {
		// The peer never reads, so the socket buffers fill. The test passes only if the send loop
		// ends within 40 s, either because SendText returns false or because 200000 frames were
		// sent.
		final SocketSDK c = chat(serve(s -> Thread.sleep(120000)));
		final byte[] f = frame(payload(2000, 8));
		final AtomicReference<String> out = new AtomicReference<String>();
		Thread t = new Thread(() -> {
			int n = 0;
			while (n < 200000 && c.SendText(f)) n++;
			out.set("stopped after " + n);
		});
		t.setDaemon(true);
		t.start();
		t.join(40000);
		assertNotNull("SendText still spinning", out.get());
	}

	// ---- LogicNet (request/response) ----

	static byte[] readFrame(Socket s) throws Exception {
		DataInputStream in = new DataInputStream(s.getInputStream());
		byte[] b = new byte[in.readInt()];
		in.readFully(b);
		return b;
	}

	LogicNet net(int port) {
		LogicNet n = new LogicNet();
		assertTrue(n.InitSocket("127.0.0.1", port));
		return n;
	}

	@Test
	public void netBadFirstChunkThenGoodReply() throws Exception {
		final byte[] good = payload(50, 9);
		LogicNet n = net(serve(s -> {
			readFrame(s);
			// The header says 2 bytes, but 6 follow; the 4 extra bytes must not be taken as the
			// start of the next reply.
			writeIn(s, new byte[] { 0, 0, 0, 2, 'a', 'b', 'c', 'd', 'e', 'f' }, 10, 0);
			readFrame(s);
			writeIn(s, frame(good), 1000, 0);
		}));
		assertEquals(-1, n.SendText(frame("1001".getBytes()), 2000L, false));
		assertEquals(1, n.SendText(frame("1002".getBytes()), 2000L, false));
		assertArrayEquals(good, got(n.getContext()));
		n.RemoveSocket();
	}

	@Test
	public void netTimeoutMidReplyThenGoodReply() throws Exception {
		final byte[] good = payload(50, 10);
		LogicNet n = net(serve(s -> {
			readFrame(s);
			// Sends 2500 bytes of a 3004-byte frame, so the 500 ms wait ends mid-reply; the next
			// request must still get its own reply.
			writeIn(s, Arrays.copyOf(frame(payload(3000, 11)), 2500), 2500, 0);
			readFrame(s);
			writeIn(s, frame(good), 1000, 0);
		}));
		assertEquals(-1, n.SendText(frame("1001".getBytes()), 500L, false));
		assertEquals(1, n.SendText(frame("1002".getBytes()), 2000L, false));
		assertArrayEquals(good, got(n.getContext()));
		n.RemoveSocket();
	}


	@Test
	public void netReplyByteByByteIncludingHeader() throws Exception {
		final byte[] good = payload(20, 13);
		LogicNet n = net(serve(s -> {
			readFrame(s);
			writeIn(s, frame(good), 1, 20);
		}));
		assertEquals(1, n.SendText(frame("1001".getBytes()), 2000L, false));
		assertArrayEquals(good, got(n.getContext()));
		n.RemoveSocket();
	}

	@Test
	public void netFailedConnectLeaksNoDescriptors() throws Exception {
		ServerSocket tmp = new ServerSocket(0);
		// Closing the socket it just bound frees a port with no listener, so every connect fails.
		int port = tmp.getLocalPort();
		tmp.close();
		// Counts this process's open descriptors through Linux /proc; up to 19 extra are tolerated
		// for unrelated files.
		int before = new File("/proc/self/fd").list().length;
		for (int i = 0; i < 100; i++) {
			assertFalse(new LogicNet().InitSocket("127.0.0.1", port));
		}
		int after = new File("/proc/self/fd").list().length;
		assertTrue("fds grew by " + (after - before), after - before < 20);
	}
}
