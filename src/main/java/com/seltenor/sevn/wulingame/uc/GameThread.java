/*
 * Runs a fixed-rate game loop on its own thread. Each pass draws a CatDisp frame into an offscreen
 * bitmap at the design resolution, scales that bitmap onto the SurfaceHolder canvas, and then runs
 * cd.logic(). Touch coordinates are divided by the same scale factors, so cd receives design
 * coordinates. setSurfaceSize must run first, because it builds the bitmap, canvas and matrix that
 * drawing uses. cd is dereferenced without a null check, so it must be assigned before touches
 * arrive.
 */
package com.seltenor.sevn.wulingame.uc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import hy.CatDisp;
import hy.DrawString;
import hy.IConst;
import hy.TimerHandler;

import java.util.Vector;

import sevn.android.api.lcdui.Graphics;

public class GameThread extends Thread implements IConst {
	public static int mCanvasHeight = 1;
	public static int mCanvasWidth = 1;
	public static boolean isSuofang = false;
	/**
	 * Assigned by the constructor, so it refers to the most recently constructed thread.
	 */
	public static GameThread instance = null;
	public static int fps;	
	Bundle bundle;	
	public static final int GS_READY = 0;
	private static final int DELAY_TIME = 50;
	private int gameState;
	int i;
	Message msg;
	private boolean running = false;
	private volatile boolean isPaused = false;
	public CatDisp cd = null;
	private Matrix matrix = new Matrix();
	private SurfaceHolder surfaceHolder;
	private Context context;
	private Handler handler;
	Canvas canvas;
	public static float x = 1;
	public static float y = 1;
	Graphics graphics;
	Bitmap bitmap;
	/**
	 * Ratio of surface size to design size. For example, a 1600x960 surface gives 2.0 on each
	 * axis.
	 */
	static float touchScaleX = 1.0f;
	static float touchScaleY = 1.0f;
	public GameThread(SurfaceHolder surfaceHolder, Context context, Handler handler) {
		this.surfaceHolder = surfaceHolder;
		this.context = context;
		this.handler = handler;
		instance = this;
		doStart();
	}

	public static GameThread getInstance() {
		return instance;
	}

	public Context getThreadContext() {
		return context;
	}

	public void setState(int mode) {
		synchronized (surfaceHolder) {
			setState(mode, null);
		}
	}

	public void setState(int mode, CharSequence message) {
		synchronized (surfaceHolder) {
		}
	}

	public void pause() {
		synchronized (surfaceHolder) {
			isPaused = true;
		}
	}

	public void unpause() {
		synchronized (surfaceHolder) {
			isPaused = false;
		}
	}

	public void restoreState(Bundle savedState) {

	}

	public void saveState(Bundle outState) {

	}

	public void setRunning(boolean running) {
		this.running = running;
	}

	public boolean doKeyDown(int keyCode, KeyEvent msg) {
		synchronized (surfaceHolder) {
			return false;
		}
	}

	public boolean doKeyUp(int keyCode, KeyEvent msg) {
		synchronized (surfaceHolder) {

			return false;
		}
	}

	public boolean onTouchEvent(MotionEvent event) {
		synchronized (surfaceHolder) {
			// Maps screen pixels back to design coordinates. With a scale of 2.0, a touch at
			// (400,300) becomes (200,150).
			int xx = (int) (event.getX() / touchScaleX);
			int yy = (int) (event.getY() / touchScaleY);
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				cd.pointerPressed(xx, yy);
				break;
			case MotionEvent.ACTION_MOVE:
				cd.pointerDragged(xx, yy);
				break;
			case MotionEvent.ACTION_UP:
				cd.pointerReleased(xx, yy);
				break;
			}
		}
		return true;
	}

	public void setSurfaceSize(int width, int height) {
		synchronized (surfaceHolder) {
			mCanvasWidth = width;
			mCanvasHeight = height;
			// Only the first call builds the bitmap and scale. Later resizes update mCanvasWidth
			// and mCanvasHeight but keep the existing scaling.
			if(bitmap == null) {
				CatDisp.decWidth = 800;
				CatDisp.decHeight = 480;
				// A 1280x720 surface gives touchScaleX 1.6 and touchScaleY 1.5.
				touchScaleX = (float) (mCanvasWidth / (1.0f * CatDisp.decWidth));
				touchScaleY = (float) (mCanvasHeight / (1.0f * CatDisp.decHeight));
				// An exact 854x480 surface adopts its own size as the design size and draws
				// unscaled.
				if (mCanvasWidth == 854 && mCanvasHeight == 480) {
					touchScaleX = touchScaleY = 1;
					CatDisp.decWidth = (short) width;
					CatDisp.decHeight = (short) height;
				}
				if (mCanvasWidth < 800) {
					isSuofang = true;
				}
				setMatrix(touchScaleX, touchScaleY);
			}
		}
	}
	
	long oldSt;
	long frameStart;
	long endT;
	@Override
	public void run() {
		while (running) {
			frameStart = System.currentTimeMillis();
			// while paused, shift all timers back by any long gap between loop passes
			if (isPaused) {
				if (Math.abs(frameStart - oldSt) >= 10000) {
					for (int i = 0; i < TimerHandler.getTimesLength(); ++i) {
						TimerHandler.reduceTimer(i, (frameStart - oldSt));
					}
				}
				try {
					Thread.sleep(DELAY_TIME);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			// oldSt is refreshed on every pass, so the gap is measured between consecutive passes.
			// Ordinary 50 ms paused sleeps never reach the 10000 ms threshold.
			oldSt = frameStart;
			endT = 0;
			if (!isPaused) {
				repaint();
				logic();
				endT = System.currentTimeMillis();
			   // Frame budget is 50 ms. Work taking 30 ms sleeps the remaining 20 ms and reports
			   // fps 20.
			   if ((endT - frameStart) < DELAY_TIME) {
					try {
						Thread.sleep(DELAY_TIME - (endT - frameStart));
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					fps = 20;
				} else {
					// This branch needs the frame to have taken at least 50 ms, so the divisor is
					// never zero. An 80 ms frame reports 12.
					fps = (int) (1000 / (endT - frameStart));
				}
				frameStart = System.currentTimeMillis();
		   }
		}
	}
	
     public void logic() {
     	try{
     		cd.logic();
     	}catch(Exception e1){
     		e1.printStackTrace();
     	}
	}

	public void doStart() {

	}

	private void setMatrix(float x, float y) {
		// The design size is 854x480 only when setSurfaceSize took its exact-match branch;
		// otherwise the bitmap is 800x480.
		if (CatDisp.decWidth == 854 && CatDisp.decHeight == 480) {
			bitmap = Bitmap.createBitmap(CatDisp.decWidth, CatDisp.decHeight, Bitmap.Config.ARGB_8888);
		} else {
			bitmap = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
		}
		canvas = new Canvas(bitmap);
		GameThread.x = x;
		GameThread.y = y;
		// Cleared so that doDraw wraps the newly created canvas on its next frame.
		graphics = null;
		matrix.setScale(x, y);
	}

	private void doDraw(Canvas canvas) {
		try {
			if (graphics == null) {
			   if(this.canvas == null)
				   return;
				graphics = new Graphics(this.canvas);
			}
			// The game draws into the offscreen bitmap, which is then scaled onto the surface.
			// Queued strings are drawn last, directly on the surface canvas without the matrix.
			cd.draw(graphics);
			canvas.drawBitmap(bitmap, matrix, null);
			drawString(new Graphics(canvas));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void repaint() {
		// lockCanvas returns null while the surface is unavailable, and the frame is then skipped.
		Canvas c = surfaceHolder.lockCanvas(null);
		if (c != null) {
			synchronized (surfaceHolder) {

				doDraw(c);

			}
			surfaceHolder.unlockCanvasAndPost(c);
		}
	}


	public static Vector<DrawString> stringVector = new Vector<DrawString>();

	public void drawString(Graphics g) {
		for (int i = 0; i < stringVector.size(); i++) {
			DrawString string = stringVector.elementAt(i);
			string.drawString(g);
		}
		// The queue is emptied after drawing, so each queued string appears for one frame only.
		stringVector.removeAllElements();
	}
}
