/*
 * An XObj that draws one frame of UI element 61 at its position plus the game's view offset, and
 * reports overlap between a rectangle and a box around its grid position. While isHit is false,
 * run counts nByteData[13] down and then sets isHit again.
 */
package hy;

import sevn.android.api.lcdui.Graphics;

public class XItem extends XObj {
	boolean isHit = true;

	public XItem(Games g, int x, int y, int type) {
		super(g, x, y);
		game = g;
		nShortData[5] = 255;
		nDrawPos = new short[1][1];// 有图
		nByteData[13] = 25;// 消失待机

		nByteData[5] = (short) type;
		if (type == 0) {
			// A frame index of -1 makes draw skip the image.
			nByteData[9] = (byte) -1;
		} else {
			nByteData[9] = (byte) game.player.getArmDataValue(type, 2, null);// 动画索引
			int w = g.disp.getItemWidth(game.disp.uiElement, 61, 0);
			int h = g.disp.getItemHeight(game.disp.uiElement, 61, 0);
			// Packs the element's height into bits 24 to 31 of nObjSpeed and its width into bits
			// 16 to 23, where hitObj reads them back, so each must fit in 8 bits.
			nObjSpeed <<= 8;
			nObjSpeed += h;
			nObjSpeed <<= 8;
			nObjSpeed += w;
			nObjSpeed <<= 16;
		}
	}

	void draw(Graphics g, short rect[]) {
		if (nShortData[5] >= 0) {
			int x = nShortData[0] + game.nWorkData[6];
			int y = nShortData[1] + game.nWorkData[7];

			if (nByteData[9] >= 0) {
				short[] dp = game.posToGrid(x, y, null, false);
				short[] ss = { (short) (dp[0] - 8), (short) (dp[1] - 8),
						(short) (dp[0] + 8), (short) (dp[1] + 8) };
				game.disp.drawUI(g, game.disp.uiElement, x, y, 61, nByteData[9]
						- 1);
			}
		}
	}

	@Override
	boolean hitObj(short rect[], int tt, int posType) {
		int w = ((nObjSpeed >> 16) & 0xff);
		int h = ((nObjSpeed >> 24) & 0xff);
		if (nDrawPos == null) {
			w = (game.mapInfo[10] >> 1) + 2;
			h = (game.mapInfo[11] >> 1) + 2;
		}

		short pp[] = game.posToGrid(nShortData[0], nShortData[1], null, false);
		short dRect[] = new short[4];

		// The box is centred on the grid position: w 20 and h 30 at (100,50) give (90,35) to
		// (110,65).
		dRect[0] = (short) (pp[0] - w / 2);
		dRect[1] = (short) (pp[1] - h / 2);
		dRect[2] = (short) (pp[0] + w / 2);
		dRect[3] = (short) (pp[1] + h / 2);
		return isHit && CatDisp.isUnionRect(rect, dRect);
	}

	@Override
	boolean run(int t) {
		if (!isHit) {
			if (nByteData[13] > 0) {
				nByteData[13]--;
			} else {
				// 出现
				isHit = true;
				nByteData[13] = 25;// 消失待机
			}
		}
		return false;
	}
}
