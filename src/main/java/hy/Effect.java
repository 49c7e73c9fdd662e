/*
 * Moves one particle, and only the INFETCH type has behaviour. In the first phase run lifts the
 * particle toward a random point above its start, then waits stopframe calls. In the second phase
 * it steers toward the target, which setEffectPeac may move, until it enters a box of 12 by 22
 * pixels around the target and destroy() reports true.
 */
package hy;

import sevn.android.api.lcdui.Graphics;

public class Effect {

	public static final byte RAIN = 0;

	public static final byte CLOUD = 1;

	public static final byte QIPAO = 2;

	public static final byte INFETCH = 3;

	private byte type = -1;

	private int effectx = 0;

	private int effecty = 0;

	private int effectendx = 0;

	private int effectendy = 0;

	private int effectoffsetX = 0;

	private int effectoffsetY = 0;

	private byte frame = 0;

	private int time = 0;

	private byte subtype = -1;

	private final byte subone = 0;

	private byte buchang = 0;

	private byte stopframe = 4;

	private byte yizoubushu = 0;

	private boolean Isdestroy = false;

	Games game;

	CatDisp disp;

	public Effect(CatDisp disp, Games game, byte type) {

		this.game = game;
		this.disp = disp;
		this.type = type;
		init();
	}

	public Effect(CatDisp disp, Games game, byte type, int px, int py,
			int goalX, int goalY) {

		effectx = px;
		effecty = py;
		effectendx = goalX;
		effectendy = goalY;
		this.game = game;
		this.disp = disp;
		this.type = type;
		init();
	}

	public void init() {
		switch (type) {
		case INFETCH:
			effectendx = effectx - 40 + game.getRand(80);
			effectendy = effecty - game.getRand(60);
			// An end point equal to the start is pushed 3 pixels away so each phase has distance
			// to cover.
			if (effectendy == effecty || effectendy == -effecty)
				effectendy = effecty - 3;
			if (effectendx == effectx || effectendx == -effectx)
				effectendx = effectx - 3;

			int rand = 0;
			rand = game.getRand(
					(Math.abs(effectendx - effectx) > 3 ? 3 : Math
					.abs(effectendx - effectx))) + 1;
			// Splits the travel into rand steps, e.g. dx -20 with rand 2 gives -10 per call; the +
			// 1 keeps the divisor above zero when getRand returns 0.
			effectoffsetX = (effectendx - effectx) / rand;

			effectoffsetY = (effectendy - effecty) / rand;
			// Integer division can give 0, e.g. -1 / 2, and the rise would then never pass
			// effectendy, so at least -1 is forced.
			if (effectoffsetY == 0)
				effectoffsetY = -1;
			subtype = subone;
			break;

		}
	}

	public void draw(Graphics g) {
	}

	public void setEffectPeac(int x, int y) {
		if (type == INFETCH && subtype != subone) {
			effectendx = x;
			effectendy = y;
		}

	}

	public void run() {
		switch (type) {
		case INFETCH:
			if (subtype == subone) {
				if (effecty > effectendy) {
					effectx += effectoffsetX;
					effecty += effectoffsetY;
				} else if (stopframe > 0) {
					stopframe -= 1;
					break;
				} else {
					subtype = 1;
					buchang = (byte) game.getRand(3, 5);
				}
			} else {

				// Steps are recomputed each call from the remaining distance, with a divisor
				// falling from buchang + 1 to 1, so the final step lands on the target even after
				// it moves.
				effectoffsetY = (effectendy - effecty)
						/ (buchang - yizoubushu + 1);
				effectoffsetX = (effectendx - effectx)
						/ (buchang - yizoubushu + 1);
				effectx += effectoffsetX;
				effecty += effectoffsetY;
				if (yizoubushu < buchang)
					yizoubushu++;

				if (effectx > effectendx - 12 && effectx < effectendx + 12
						&& effecty > effectendy - 22
						&& effecty < effectendy + 22) {
					effectoffsetY = 0;
					effectoffsetX = 0;
					Isdestroy = true;
					break;
				}
			}
			break;
		}
	}

	public boolean destroy() {
		return Isdestroy;
	}

}
