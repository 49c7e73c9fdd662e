package com.seltenor.sevn.wulingame.uc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.uc.gamesdk.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;


/**
 * Starts the game in Robolectric, standing in for the device: the game server stand-in (unless
 * one listens already), GameActivity with an 800x480 surface, the main looper, the activities the
 * game starts, and the screen written to PNG files. Prints every Toast and dialog, and plays a
 * script of taps, drags, waits and dialog text. Run it with
 * mvn -B test -Dtest=GameStart [-Dscript=FILE] [-Dstart.seconds=60] [-Dstart.shots=DIR] [-Dstart.shotms=2000]
 * Script lines: wait MS | tap X Y | drag X1 Y1 X2 Y2 [MS] | text WORDS (into the open dialog, then
 * OK) | ok | cancel | type VIEWID WORDS | click VIEWID (views of the activity on top) | back |
 * shot [NAME] | pause | resume (the game activity's onPause, onResume). '#' starts a comment. Without a script the game runs start.seconds; with one, the
 * host stops at its end. src/test/scripts/hub.txt plays the way to the town.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameStart {
	static final int FRAME = 50;

	ActivityController<GameActivity> game;
	/** Activities the game started, the top one last. */
	List<ActivityController<? extends Activity>> started = new ArrayList<ActivityController<? extends Activity>>();
	Bitmap screen = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
	/** The surface the game thread draws its frames on, as on a device. */
	Surface surface = new Surface();
	File shots;
	int shotCount;
	long shotEvery;
	long lastShot;
	int toastsSeen;
	int dialogsSeen;
	String musicSeen = "";
	/** Lmedia's player and track fields, which music() reads. */
	Field mediaPlayer, track;

	@Test
	public void start() throws Exception {
		long end = System.currentTimeMillis() + 1000L * Integer.getInteger("start.seconds", 60);
		launch(new File(System.getProperty("start.shots", "target/screens")), Integer.getInteger("start.shotms", 2000));
		String script = System.getProperty("script");
		if (script != null && script.length() > 0) {
			BufferedReader in = new BufferedReader(new FileReader(script));
			String line;
			while ((line = in.readLine()) != null) {
				command(line.trim());
			}
			in.close();
		} else {
			run(end - System.currentTimeMillis());
		}
		shot("last");
		stop();
	}

	/**
	 * Starts the server stand-in if nothing listens on its port, then the game on an 800x480
	 * surface; shotDir null and shotMs 0 write no pictures.
	 */
	public void launch(File shotDir, long shotMs) throws Exception {
		shots = shotDir;
		if (shots != null) {
			shots.mkdirs();
		}
		shotEvery = shotMs;
		startServer();
		// without media info Robolectric's MediaPlayer.create gives null; a track an hour long never
		// ends in a play (a looping 1 s track, restarted from the game thread, once flooded the main
		// looper with the shadow's playback events)
		ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
			public ShadowMediaPlayer.MediaInfo get(DataSource ds) {
				return new ShadowMediaPlayer.MediaInfo(3600000, 0);
			}
		});
		game = Robolectric.buildActivity(GameActivity.class).setup();
		// Robolectric's holder gives no canvas; this one does, so GameThread draws each frame itself
		Field holder = GameThread.class.getDeclaredField("surfaceHolder");
		holder.setAccessible(true);
		holder.set(game.get().gameThread, surface);
		SurfaceView view = (SurfaceView) game.get().findViewById(R.id.gameview);
		shadowOf(view).getFakeSurfaceHolder().emitSurfaceChanged(1, 800, 480);
		lastShot = System.currentTimeMillis();
	}

	/** Ends the game thread, as the process's end would. */
	public void stop() throws Exception {
		GameThread t = game.get().gameThread;
		t.setRunning(false);
		t.join(2000);
	}

	void startServer() throws Exception {
		int port = Integer.getInteger("gtw.port", gameserver.GameServerMain.DEFAULT_PORT);
		Socket s = new Socket();
		try {
			s.connect(new InetSocketAddress("127.0.0.1", port), 500);
			System.out.println("[start] a game server listens on port " + port);
		} catch (Exception e) {
			gameserver.GameServerMain.start(port);
			System.out.println("[start] game server stand-in started on port " + port);
		} finally {
			s.close();
		}
	}

	/**
	 * Runs the host for ms: the main looper, the activities the game starts or ends, a frame of
	 * the game drawn every 50 ms, Toasts and dialogs printed, a PNG at every interval.
	 */
	public void run(long ms) throws Exception {
		long end = System.currentTimeMillis() + ms;
		do {
			long t = System.currentTimeMillis();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME));
			activities();
			report();
			if (shotEvery > 0 && t - lastShot >= shotEvery) {
				shot(null);
				lastShot = t;
			}
			long left = FRAME - (System.currentTimeMillis() - t);
			if (left > 0) {
				Thread.sleep(left);
			}
		} while (System.currentTimeMillis() < end && !game.get().isFinishing());
	}

	/** Starts what the top activity asked to start; drops what has finished. */
	void activities() {
		Activity top = top();
		Intent intent = shadowOf(top).getNextStartedActivity();
		if (intent != null && intent.getComponent() != null) {
			try {
				Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
				System.out.println("[start] activity " + c.getSimpleName());
				topController().pause();
				started.add(Robolectric.buildActivity(c, intent).setup());
			} catch (ClassNotFoundException e) {
				System.out.println("[start] no activity for " + intent);
			}
		} else if (intent != null) {
			System.out.println("[start] intent for another app: " + intent);
		}
		for (int i = started.size() - 1; i >= 0; i--) {
			ActivityController<? extends Activity> a = started.get(i);
			if (a.get().isFinishing()) {
				System.out.println("[start] activity " + a.get().getClass().getSimpleName() + " ended");
				started.remove(i);
				a.pause().stop().destroy();
				if (i == started.size()) {
					topController().resume();
				}
			}
		}
	}

	ActivityController<? extends Activity> topController() {
		return started.isEmpty() ? game : started.get(started.size() - 1);
	}

	public Activity top() {
		return topController().get();
	}

	void report() throws Exception {
		String m = music();
		if (!m.equals(musicSeen)) {
			musicSeen = m;
			System.out.println("[music] " + m);
		}
		if (ShadowToast.shownToastCount() > toastsSeen) {
			toastsSeen = ShadowToast.shownToastCount();
			System.out.println("[toast] " + ShadowToast.getTextOfLatestToast());
		}
		List<Dialog> dialogs = ShadowDialog.getShownDialogs();
		for (; dialogsSeen < dialogs.size(); dialogsSeen++) {
			Dialog d = dialogs.get(dialogsSeen);
			if (d instanceof AlertDialog) {
				ShadowAlertDialog s = shadowOf((AlertDialog) d);
				System.out.println("[dialog] " + (s.getTitle() == null ? "" : s.getTitle() + ": ") + (s.getMessage() == null ? "" : s.getMessage()));
			} else {
				System.out.println("[dialog] " + d.getClass().getSimpleName());
			}
		}
	}

	/** The background music's track and its MediaPlayer's state. */
	String music() throws Exception {
		hy.Lmedia l = game.get().gameThread.cd == null ? null : game.get().gameThread.cd.backmid;
		if (l == null) {
			return "none";
		}
		if (mediaPlayer == null) { // looked up once: report() asks every frame
			mediaPlayer = hy.Lmedia.class.getDeclaredField("mMediaPlayer");
			track = hy.Lmedia.class.getDeclaredField("ids");
			mediaPlayer.setAccessible(true);
			track.setAccessible(true);
		}
		MediaPlayer p = (MediaPlayer) mediaPlayer.get(l);
		return "track " + track.get(l) + " " + (p == null ? "released" : shadowOf(p).getState());
	}

	/** Hands the game thread the host's bitmap to draw on. */
	class Surface extends ShadowSurfaceView.FakeSurfaceHolder {
		public Canvas lockCanvas(Rect dirty) {
			return new Canvas(screen);
		}

		public void unlockCanvasAndPost(Canvas canvas) {
		}
	}

	public void shot(String name) throws Exception {
		File f = new File(shots, String.format("%03d", shotCount++) + (name == null ? "" : "-" + name) + ".png");
		OutputStream out = new FileOutputStream(f);
		if (top() != game.get()) { // an activity the game started: its views
			Bitmap b = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
			View v = top().getWindow().getDecorView();
			v.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
			v.layout(0, 0, 800, 480);
			v.draw(new Canvas(b));
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		} else {
			synchronized (surface) { // not half a frame
				screen.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
		}
		out.close();
	}

	public void command(String line) throws Exception {
		String[] w = line.split("\\s+");
		if (line.length() == 0 || line.startsWith("#")) {
			return;
		}
		System.out.println("[script] " + line);
		if (w[0].equals("wait")) {
			run(Long.parseLong(w[1]));
		} else if (w[0].equals("tap")) {
			drag(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[1]), Integer.parseInt(w[2]), 100);
		} else if (w[0].equals("drag")) {
			drag(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4]), w.length > 5 ? Integer.parseInt(w[5]) : 500);
		} else if (w[0].equals("text")) {
			AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
			((EditText) d.findViewById(R.id.username_view)).setText(line.substring(4).trim());
			d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		} else if (w[0].equals("ok") || w[0].equals("cancel")) {
			ShadowAlertDialog.getLatestAlertDialog().getButton(w[0].equals("ok") ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
		} else if (w[0].equals("open")) { // open CLASS: the activity on top starts CLASS, as its callers do
			top().startActivity(new Intent(top(), Class.forName(w[1])));
		} else if (w[0].equals("type")) {
			((TextView) view(w[1])).setText(line.substring(line.indexOf(w[1]) + w[1].length()).trim());
		} else if (w[0].equals("click")) {
			view(w[1]).performClick();
		} else if (w[0].equals("back")) {
			top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		} else if (w[0].equals("pause")) {
			game.pause();
		} else if (w[0].equals("resume")) {
			game.resume();
		} else if (w[0].equals("shot")) {
			shot(w.length > 1 ? w[1] : null);
		} else {
			throw new IllegalArgumentException("unknown script line: " + line);
		}
		run(FRAME);
	}

	View view(String id) throws Exception {
		return top().findViewById(R.id.class.getField(id).getInt(null));
	}

	/** A finger from (x1, y1) to (x2, y2) over ms, in the 800x480 screen's coordinates. */
	public void drag(int x1, int y1, int x2, int y2, int ms) throws Exception {
		long down = SystemClock.uptimeMillis();
		touch(down, MotionEvent.ACTION_DOWN, x1, y1);
		int steps = Math.max(1, ms / FRAME);
		for (int i = 1; i <= steps; i++) {
			run(FRAME);
			if (x1 != x2 || y1 != y2) {
				touch(down, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / steps, y1 + (y2 - y1) * i / steps);
			}
		}
		touch(down, MotionEvent.ACTION_UP, x2, y2);
	}

	void touch(long down, int action, int x, int y) {
		MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
		game.get().dispatchTouchEvent(e);
		e.recycle();
	}
}
