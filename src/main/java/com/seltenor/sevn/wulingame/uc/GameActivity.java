package com.seltenor.sevn.wulingame.uc;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import cn.uc.gamesdk.R;

import hy.CatDisp;
import hy.Main;
import hy.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * The launcher activity. Its SurfaceView's holder goes to the GameThread; the game itself is
 * built once the surface has a size. Methods the game thread calls post to the UI thread.
 */
public class GameActivity extends Activity implements SurfaceHolder.Callback {
	private static GameActivity instance = null;
	/** Text of the next Toast; setMessages shows it and empties it again. */
	public static String handleMessagenei = "";
	/** Bytes of the update apk in all and so far; size stays non-zero, the loading bar divides by it. */
	public static long size = 1;
	public static long downLoadSize = 0;
	public GameThread gameThread;
	private Handler handler;

	public static GameActivity getInstance() {
		return instance;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		setContentView(R.layout.main);
		handler = new Handler(Looper.getMainLooper());
		SurfaceView view = (SurfaceView) findViewById(R.id.gameview);
		view.getHolder().addCallback(this);
		gameThread = new GameThread(view.getHolder(), this, handler);
	}

	public void surfaceCreated(SurfaceHolder holder) {
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		// The size comes first: the CatDisp constructor reads GameThread.isSuofang.
		gameThread.setSurfaceSize(width, height);
		if (gameThread.cd == null) {
			gameThread.cd = new CatDisp(this);
			Main.disp = gameThread.cd;
			// CatDisp's own thread shows the first logo and paces; GameThread runs the game
			new Thread(gameThread.cd).start();
			gameThread.setRunning(true);
			gameThread.start();
		}
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (gameThread.cd == null) {
			return super.onTouchEvent(event);
		}
		return gameThread.onTouchEvent(event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		gameThread.pause();
		if (gameThread.cd != null) {
			gameThread.cd.pause();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		gameThread.unpause();
		if (gameThread.cd != null) {
			gameThread.cd.Resume();
		}
	}

	/**
	 * J2ME-style resource names ("/res.png") open from the assets.
	 */
	public InputStream getResourceAsStream(String name) {
		return Util.getResourceAsStream(name);
	}

	/**
	 * Only "Toast" is ever passed: shows handleMessagenei, which is emptied at once, so the game
	 * can tell whether a later step set a new message.
	 */
	public void setMessages(String kind) {
		final String text = handleMessagenei;
		handleMessagenei = "";
		handler.post(new Runnable() {
			public void run() {
				Toast.makeText(GameActivity.this, text, Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Runs on the main looper (CatDisp's MyHandler). 4 asks before quitting, 10 warns of a cheat
	 * tool and quits; the others ask for text, and OK hands it to CatDisp.doentry, which reads it
	 * by the dialog state the game set: 0 free text, 1 a number, 6 the arena stake, 7 the name of
	 * a new character, 8 an activation code.
	 */
	public void setlog(int n) {
		if (n == 4) {
			new AlertDialog.Builder(this).setMessage("\u786e\u5b9a\u8981\u9000\u51fa\u6e38\u620f\u5417?")
					.setNegativeButton("\u53d6\u6d88", null)
					.setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							Destroy();
						}
					}).show();
			return;
		}
		if (n == 10) {
			new AlertDialog.Builder(this).setMessage("\u68c0\u6d4b\u5230\u4fee\u6539\u5668\uff0c\u6e38\u620f\u5c06\u9000\u51fa")
					.setCancelable(false)
					.setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							Destroy();
						}
					}).show();
			return;
		}
		int layout = R.layout.alert_dialog_text_entry;
		int title = R.string.alert_dialog_text_entry;
		if (n == 1) {
			layout = R.layout.alert_dialog_number_entry;
			title = R.string.please_entry_number;
		} else if (n == 6) {
			layout = R.layout.alert_dialog_number_entrylei;
			title = R.string.please_entry_number;
		} else if (n == 7) {
			layout = R.layout.alert_dialog_name;
			title = R.string.heroname;
		} else if (n == 8) {
			layout = R.layout.alert_dialog_yanzheng;
			title = R.string.yanzheng;
		}
		View view = LayoutInflater.from(this).inflate(layout, null);
		final EditText edit = (EditText) view.findViewById(R.id.username_view);
		new AlertDialog.Builder(this).setTitle(title).setView(view)
				.setPositiveButton(R.string.alert_dialog_ok, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						gameThread.cd.doentry(edit.getText().toString().trim());
					}
				}).setNegativeButton(R.string.alert_dialog_cancel, null).show();
	}

	/**
	 * Whether a memory-editing tool ("bamen") is installed.
	 */
	public boolean getBamen() {
		List<PackageInfo> list = getPackageManager().getInstalledPackages(0);
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).packageName.indexOf("bamen") != -1) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Nothing in the game shows a loading indicator through here (CatDisp.setloading has no
	 * caller).
	 */
	public void setloading() {
	}

	/**
	 * Downloads the update apk in the background, keeping size and downLoadSize for the in-game
	 * bar (state 111), then opens it for install.
	 */
	public void CreateRegisterAlert(final Context c) {
		size = 1;
		downLoadSize = 0;
		new Thread() {
			public void run() {
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(CatDisp.gameInfo.getUpdateUrl()).openConnection();
					if (conn.getContentLength() > 0) {
						size = conn.getContentLength();
					}
					final File file = new File(c.getExternalCacheDir() != null ? c.getExternalCacheDir() : c.getCacheDir(), "update.apk");
					try (InputStream in = conn.getInputStream(); FileOutputStream out = new FileOutputStream(file)) {
						byte[] buf = new byte[4096];
						int len;
						while ((len = in.read(buf)) != -1) {
							out.write(buf, 0, len);
							downLoadSize += len;
						}
					} finally {
						conn.disconnect();
					}
					if (downLoadSize > 0) {
						size = downLoadSize;
					}
					handler.post(new Runnable() {
						public void run() {
							// the installer is handed a file: Uri, which the default policy refuses
							StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
							Intent intent = new Intent(Intent.ACTION_VIEW);
							intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							c.startActivity(intent);
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
					handleMessagenei = "\u4e0b\u8f7d\u66f4\u65b0\u5931\u8d25\uff01";
					setMessages("Toast");
				}
			}
		}.start();
	}

	/**
	 * The system menu's quit: after OK the save is uploaded (DataLinking 11), which ends in
	 * destroy1.
	 */
	public void exit() {
		handler.post(new Runnable() {
			public void run() {
				new AlertDialog.Builder(GameActivity.this).setMessage("\u786e\u5b9a\u8981\u9000\u51fa\u6e38\u620f\u5417?")
						.setNegativeButton("\u53d6\u6d88", null)
						.setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								gameThread.cd.DataLinking(11, 0);
							}
						}).show();
			}
		});
	}

	public void Destroy() {
		gameThread.setRunning(false);
		runOnUiThread(new Runnable() {
			public void run() {
				finish();
			}
		});
	}

	public void destroy1() {
		Destroy();
	}

	public String getLastUserName(String key) {
		return getSharedPreferences("login", Context.MODE_PRIVATE).getString(key, null);
	}

	public void saveLastUserName(String key, String value) {
		getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString(key, value).commit();
	}
}
