// Stands in for the game's server (not available): listens for the game's connections, reads and
// writes its frames and passes the requests to World; keeps everything in memory.
package gameserver;

import com.teldavan.util.SP;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * A frame is a 4-byte big-endian payload length and the payload, GB2312 text. One reply per
 * request on a game connection; "5000" heartbeats are echoed. A request of 2048 bytes or more
 * arrives as "1070" index^count^ parts (answered "5070" until the last); a reply over 8000 bytes
 * leaves as "5071" index^count^ parts, the next one asked for with "1071". A connection that sends
 * "1067" key^ becomes the chat channel of that login: its "1018" type^msg^ lines go to every chat
 * channel of the same game server, and the unread counters are pushed on it as "5045".
 *
 * Run: java -cp target/classes gameserver.GameServerMain [port] (gtw.host, default 127.0.0.1, is the
 * address it binds to; the port defaults to gtw.port, else DEFAULT_PORT 9188).
 */
public class GameServerMain {
	public static final int DEFAULT_PORT = 9188;
	private static final Charset CHARSET = Charset.forName("GB2312");
	private static final int REPLY_PART = 8000;
	private static final World world = new World();
	private static GameServerMain running;

	private final ServerSocket listener;
	private final Thread accept;
	private final String host;
	private final List<Connection> connections = new ArrayList<Connection>();

	/** One client connection, a game connection or a chat channel. */
	private class Connection extends Thread {
		final Socket socket;
		final World.Session session = new World.Session();
		OutputStream out;
		volatile boolean chat;
		ByteArrayOutputStream parts = new ByteArrayOutputStream();
		LinkedList<byte[]> replyParts = new LinkedList<byte[]>();

		Connection(Socket socket) {
			this.socket = socket;
			setDaemon(true);
		}

		@Override
		public void run() {
			try {
				DataInputStream in = new DataInputStream(socket.getInputStream());
				out = socket.getOutputStream();
				while (true) {
					int len = in.readInt();
					if (len <= 0 || len > 65536) {
						break;
					}
					byte[] payload = new byte[len];
					in.readFully(payload);
					received(payload);
				}
			} catch (IOException e) {
				// the client went away
			} finally {
				close();
			}
		}

		private void received(byte[] payload) throws IOException {
			String head = new String(payload, 0, Math.min(4, payload.length), CHARSET);
			if (head.equals("5000")) {
				send(payload);
			} else if (head.equals("1067")) {
				World.Session s = world.session(fields(payload, 4)[0]);
				if (s != null) {
					session.account = s.account;
					session.serverId = s.serverId;
					chat = true;
					send(bytes(world.counters(s.account)));
				}
			} else if (chat) {
				if (head.equals(SP.ServerAccept.HEAD_CHAT)) {
					String[] f = fields(payload, 4);
					broadcast(session.serverId, bytes(world.chatLine(session, f[0], f[1])));
				}
			} else if (head.equals("1070")) {
				String[] f = new String(payload, CHARSET).substring(4).split("\\^", 3);
				int skip = 4 + f[0].length() + f[1].length() + 2;
				parts.write(payload, skip, payload.length - skip);
				if (Integer.parseInt(f[0]) + 1 < Integer.parseInt(f[1])) {
					send(bytes("5070"));
				} else {
					byte[] whole = parts.toByteArray();
					parts.reset();
					request(whole);
				}
			} else if (head.equals("1071")) {
				send(replyParts.isEmpty() ? bytes("" + SP.TIP_NO_PROTOCOL_HEAD) : replyParts.removeFirst());
			} else {
				request(payload);
			}
		}

		private void request(byte[] payload) throws IOException {
			String text = new String(payload, CHARSET);
			String head = text.substring(0, Math.min(4, text.length()));
			String reply = world.handle(session, head, fields(payload, 4), host, listener.getLocalPort());
			byte[] r = bytes(reply);
			replyParts.clear();
			if (r.length <= REPLY_PART) {
				send(r);
				return;
			}
			int count = (r.length + REPLY_PART - 1) / REPLY_PART;
			for (int i = 0; i < count; i++) {
				byte[] h = bytes("5071" + i + "^" + count + "^");
				int len = Math.min(REPLY_PART, r.length - i * REPLY_PART);
				byte[] p = new byte[h.length + len];
				System.arraycopy(h, 0, p, 0, h.length);
				System.arraycopy(r, i * REPLY_PART, p, h.length, len);
				replyParts.add(p);
			}
			send(replyParts.removeFirst());
		}

		/** Writes one frame with a single write. */
		synchronized void send(byte[] payload) throws IOException {
			byte[] f = new byte[payload.length + 4];
			int len = payload.length;
			f[0] = (byte) (len >>> 24);
			f[1] = (byte) (len >>> 16);
			f[2] = (byte) (len >>> 8);
			f[3] = (byte) len;
			System.arraycopy(payload, 0, f, 4, len);
			out.write(f);
			out.flush();
		}

		void close() {
			try {
				socket.close();
			} catch (IOException e) {
				// already closed
			}
			if (!chat) {
				world.ended(session);
			}
			synchronized (connections) {
				connections.remove(this);
			}
		}
	}

	private GameServerMain(String host, int port) throws IOException {
		this.host = host;
		listener = new ServerSocket();
		listener.setReuseAddress(true);
		listener.bind(new InetSocketAddress(InetAddress.getByName(host), port));
		world.setServer(this);
		accept = new Thread() {
			@Override
			public void run() {
				while (!listener.isClosed()) {
					try {
						Connection c = new Connection(listener.accept());
						synchronized (connections) {
							connections.add(c);
						}
						c.start();
					} catch (IOException e) {
						// closed by stop()
					}
				}
			}
		};
		accept.setDaemon(true);
		accept.start();
	}

	/**
	 * Starts the server on gtw.host and port (0 picks a free one) unless it runs already; returns
	 * the port it listens on. The state survives stop() and a new start().
	 */
	public static synchronized int start(int port) throws IOException {
		if (running == null) {
			running = new GameServerMain(System.getProperty("gtw.host", "127.0.0.1"), port);
		}
		return running.listener.getLocalPort();
	}

	/** Closes the listener and every connection; does nothing when not running. */
	public static synchronized void stop() {
		if (running == null) {
			return;
		}
		try {
			running.listener.close();
			// the port is free only once the accept thread has left its wait on the socket
			running.accept.join(2000);
		} catch (Exception e) {
			// already closed
		}
		List<Connection> all;
		synchronized (running.connections) {
			all = new ArrayList<Connection>(running.connections);
		}
		for (Connection c : all) {
			c.close();
		}
		running = null;
	}

	/** The server's state, for test code. */
	public static World world() {
		return world;
	}

	/** Pushes payload to every chat channel of account a. */
	void push(World.Account a, String payload) {
		for (Connection c : chats()) {
			if (c.session.account == a) {
				try {
					c.send(bytes(payload));
				} catch (IOException e) {
					c.close();
				}
			}
		}
	}

	private void broadcast(int serverId, byte[] payload) {
		for (Connection c : chats()) {
			if (c.session.serverId == serverId) {
				try {
					c.send(payload);
				} catch (IOException e) {
					c.close();
				}
			}
		}
	}

	private List<Connection> chats() {
		List<Connection> list = new ArrayList<Connection>();
		synchronized (connections) {
			for (Connection c : connections) {
				if (c.chat) {
					list.add(c);
				}
			}
		}
		return list;
	}

	private static byte[] bytes(String s) {
		return s.getBytes(CHARSET);
	}

	/** The '^'-ended fields of payload after off. */
	private static String[] fields(byte[] payload, int off) {
		String s = new String(payload, CHARSET);
		return s.length() > off ? s.substring(off).split("\\^", -1) : new String[0];
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("gtw.port", DEFAULT_PORT);
		System.out.println("game server stand-in listening on " + System.getProperty("gtw.host", "127.0.0.1") + ":" + start(port));
		try {
			Thread.currentThread().join();
		} catch (InterruptedException e) {
			stop();
		}
	}
}
