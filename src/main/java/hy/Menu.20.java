package hy;

import com.seltenor.sevn.wulingame.uc.GameThread;
import sevn.android.api.lcdui.Graphics;

/**
 * Draws the sect (门派) panel and the skill panel. resdataMenpai and resdataSkill hold rectangles as
 * runs of four shorts (x1, y1, x2, y2). drawUI places sprites by their centre; drawChangeColor
 * takes a top-left corner.
 */
public class Menu implements IConst {
	CatDisp disp;
	Games game;
	public int gameUiSuSuSlect; 	
	public boolean isdokey;
	static String[] stringInfo1 = null;
	short[] resdataMenpai;
	short[] resdataSkill;
	int[][] menpaiskill;
	static String[] stringInfo2 = null;
	static int gameMenuSelectOffset = -1;	
	
	public void drawUiMenpai(Graphics g) {
		if (disp.uiElement == null)
			return;
		int gridw = 46;
		int gridh = 46;
		// Each of the four tabs (gameUiSuSuSlect 0..3) has its own background frame, 5..8.
		disp.drawUI(g, disp.uiElement, CatDisp.decWidth >> 1, CatDisp.decHeight >> 1,
				game.menu.gameUiSuSuSlect + 5, -1);
		String[] attr = disp.splitString(CatDisp.strGameData[20]);

		disp.drawString(g, resdataMenpai[72], resdataMenpai[74],
				resdataMenpai[73], resdataMenpai[75], "门派", -1);
		for (int i = 0; i < 5; i++) {
			// Only the selected tab gets its highlight, centred in its rectangle at
			// resdataMenpai[4 + i*4]. Example: x1 = 10, x2 = 70 gives a centre x of 10 + 30 = 40.
			if (game.menu.gameUiSuSuSlect == i)
				disp.drawUI(g, disp.uiElement, resdataMenpai[4 + i * 4]
						+ ((resdataMenpai[4 + i * 4 + 2] - resdataMenpai[4 + i
								* 4]) / 2), resdataMenpai[4 + i * 4 + 1]
						+ ((resdataMenpai[4 + i * 4 + 3] - resdataMenpai[4 + i
								* 4 + 1]) / 2), 58, 28);
		}
		// In scaled mode the small font is set here and put back at the end of the method. No
		// return may come between the two.
		if (GameThread.isSuofang)
			disp.setFont(g, disp.smallFont);
		switch (game.menu.gameUiSuSuSlect) {
		case 0:

			if (stringInfo2 != null) {
				if (GameThread.isSuofang)
					drawIntro(g, stringInfo2, resdataMenpai[24],
							resdataMenpai[25], game.menu.resdataMenpai[26]
									- game.menu.resdataMenpai[24],
							game.menu.resdataMenpai[27]
									- game.menu.resdataMenpai[25], 0x000000,
							false);
				else {
					for (int i = 0; i < stringInfo2.length; i++) {
						disp.drawSpecialString(g, stringInfo2[i],
								resdataMenpai[24], resdataMenpai[25] + disp.nLineH
										* i + 3, 0x00000000, disp.color[0]);
					}
				}
			}
			if (stringInfo1 != null) {
				for (int i = 0; i < stringInfo1.length; i++) {
					// In scaled mode the text origin is multiplied by GameThread.x/y. Otherwise
					// the raw resource coordinates are used.
					if (GameThread.isSuofang)
						disp.drawSpecialString(g, stringInfo1[i],
								(int) (resdataMenpai[28] * GameThread.x),
								(int) (resdataMenpai[29] * GameThread.y) + disp.nLineH * i + 3,
								0x00000000, disp.color[0], false);

					else
						disp.drawSpecialString(g, stringInfo1[i],
								resdataMenpai[28], resdataMenpai[29] + disp.nLineH * i
										+ 3, 0x00000000, disp.color[0]);
				}
			}
			break;
		case 1:
			for (int i = 0; i < 3; i++) {
				int id = game.disp.vecGetSetData(disp.skillVector,
						menpaiskill[game.player.menpai][i],
						12, 0, null, false);
				// The three skill cells have their top-left corners stored as (x, y) pairs at
				// resdataMenpai[30..35]. Adding half the 46-pixel cell moves the point to the
				// centre, which drawUI expects.
				disp.drawUI(g, disp.uiElement, resdataMenpai[(i + 15) * 2]
						+ (gridw / 2), resdataMenpai[(i + 15) * 2 + 1]
						+ (gridh / 2), 58, 27);
				disp.drawUI(g, disp.uiElement, resdataMenpai[(i + 15) * 2]
						+ (gridw / 2), resdataMenpai[(i + 15) * 2 + 1]
						+ (gridh / 2), 61, id);
				int t = disp.getEncryption(game.player.skill[menpaiskill[game.player.menpai][i]][5]);
				// When the skill's decoded field 5 is 0, the cell gets overlay 34 and the label
				// attr[13]. Any other value gives the label attr[14].
				if (t == 0)
					disp.drawUI(g, disp.uiElement, resdataMenpai[(i + 15) * 2]
							+ (gridw / 2), resdataMenpai[(i + 15) * 2 + 1]
							+ (gridh / 2), 58, 34);
				disp.drawString(g, resdataMenpai[i * 4 + 36],
						resdataMenpai[i * 4 + 36 + 2], resdataMenpai[i * 4
								+ 36 + 1], resdataMenpai[i * 4 + 36 + 3],
						t == 0 ? attr[13] : attr[14], -1);
			}
			// gameMenuSelectOffset chooses which of the three cells gets the colour frame.
			drawChangeColor(g,
					resdataMenpai[(gameMenuSelectOffset + 15) * 2],
					resdataMenpai[(gameMenuSelectOffset + 15) * 2 + 1], gridw,
					gridh, 2, 1);

			// The text below is drawn with a full-screen clip, whatever clip the drawing above
			// left in place.
			g.setClip(0, 0, CatDisp.decWidth, CatDisp.decHeight);

			if (stringInfo2 != null) {
				if (GameThread.isSuofang)
					drawIntro1(g, stringInfo2, resdataMenpai[48],
							resdataMenpai[49], game.menu.resdataMenpai[26]
									- game.menu.resdataMenpai[24],
							game.menu.resdataMenpai[77]
									- game.menu.resdataMenpai[51], 0x000000,
							false);
				else {
					for (int i = 0; i < stringInfo2.length; i++) {
						disp.drawSpecialString(g, stringInfo2[i],
								resdataMenpai[48], resdataMenpai[49] + disp.nLineH
										* i + 3, 0x00000000, disp.color[0]);
					}
				}
			}
			drawIntro(g, stringInfo1, resdataMenpai[50], resdataMenpai[51],
					game.menu.resdataMenpai[26] - game.menu.resdataMenpai[24],
					game.menu.resdataMenpai[77] - game.menu.resdataMenpai[51],
					0x000000, false);
			break;
		case 2:
			disp.drawString(g, resdataMenpai[52], resdataMenpai[54],
					resdataMenpai[53], resdataMenpai[55],
					game.menpaiTask.taskstate == Task.TASK_未接 ? attr[15]
							: attr[16], -1);

			if (stringInfo2 != null) {
				for (int i = 0; i < stringInfo2.length; i++) {
					if (GameThread.isSuofang)
						disp.drawSpecialString(
								g,
								stringInfo2[i],
								(int) (resdataMenpai[24] * (GameThread.isSuofang ? GameThread.x : 1.0f)),
								(int) (resdataMenpai[25] * (GameThread.isSuofang ? GameThread.y : 1.0f))
										+ disp.nLineH * i + 3, 0x00000000,
								game.color2[0], false);

					else
						disp.drawSpecialString(g, stringInfo2[i],
								resdataMenpai[24], resdataMenpai[25] + disp.nLineH
										* i + 3, 0x00000000, game.color2[0]);
				}
			}

			if (stringInfo1 != null) {
				for (int i = 0; i < stringInfo1.length; i++) {
					if (GameThread.isSuofang)
						disp.drawSpecialString(g, stringInfo1[i],
								(int) (resdataMenpai[28] * GameThread.x),
								(int) (resdataMenpai[29] * GameThread.y) + disp.nLineH * i + 3,
								0x00000000, game.color2[0], false);

					else
						disp.drawSpecialString(g, stringInfo1[i],
								resdataMenpai[28], resdataMenpai[29] + disp.nLineH * i
										+ 3, 0x00000000, game.color2[0], false);
				}
			}

			break;
		case 3:
			disp.drawString(g, resdataMenpai[56], resdataMenpai[58],
					resdataMenpai[57], resdataMenpai[59], attr[14], -1);
			for (int i = 0; i < 3; i++) {
				if (gameMenuSelectOffset == i)
					disp.drawUI(g, disp.uiElement, resdataMenpai[i * 4 + 60]
							+ ((resdataMenpai[i * 4 + 60 + 2] - resdataMenpai[i
									* 4 + 60]) / 2),
							resdataMenpai[i * 4 + 60 + 1]
									+ ((resdataMenpai[i * 4 + 60 + 3] - resdataMenpai[i
											* 4 + 60 + 1]) / 2), 58, 30);
			}
			if (stringInfo2 != null) {
				for (int i = 0; i < stringInfo2.length; i++) {
					if (GameThread.isSuofang)
						disp.drawSpecialString(
								g,
								stringInfo2[i],
								(int) (resdataMenpai[48] * (GameThread.isSuofang ? GameThread.x : 1.0f)),
								(int) (resdataMenpai[49] * (GameThread.isSuofang ? GameThread.y : 1.0f))
										+ disp.nLineH * i + 3, 0x00000000,
								disp.color[0], false);
					else
						disp.drawSpecialString(g, stringInfo2[i],
								resdataMenpai[48], resdataMenpai[49] + disp.nLineH
										* i + 3, 0x00000000, disp.color[0]);
				}
			}

			if (stringInfo1 != null) {
				for (int i = 0; i < stringInfo1.length; i++) {
					if (GameThread.isSuofang)
						disp.drawSpecialString(
								g,
								stringInfo1[i],
								(int) (resdataMenpai[50] * (GameThread.isSuofang ? GameThread.x : 1.0f)),
								(int) (resdataMenpai[51] * (GameThread.isSuofang ? GameThread.y : 1.0f))
										+ disp.nLineH * i + 3, 0x00000000,
								disp.color[0], false);
					else
						disp.drawSpecialString(g, stringInfo1[i],
								resdataMenpai[50], resdataMenpai[51] + disp.nLineH
										* i + 3, 0x00000000, disp.color[0]);
				}
			}
			break;
		}
		if (GameThread.isSuofang)
			disp.setFont(g, disp.font);

	}

	public void drawUiSkill(Graphics g) {
		if (disp.uiElement == null)
			return;
		int hang = 3;
		int lie = 5;
		int gridw = 46;
		int gridh = 46;
		int dispw = resdataSkill[14] - resdataSkill[12];
		int disph = resdataSkill[15] - resdataSkill[13];
		// The five columns share the leftover width in six equal gaps. Example: dispw = 290 gives
		// (290 - 230) / 6 = 10 pixels.
		int spacew = (dispw - lie * gridw) / (lie + 1);
		int spaceh = (disph - hang * gridh) / (hang + 1);
		disp.drawUI(g, disp.uiElement, CatDisp.decWidth >> 1, CatDisp.decHeight >> 1, 4, -1);
		String[] attr = disp.splitString(CatDisp.strGameData[18]);
		// The selected category label is drawn red (0xff0000). -1 leaves the default colour.
		disp.drawString(g, resdataSkill[4], resdataSkill[6], resdataSkill[5], resdataSkill[7], attr[0], game.menu.gameUiSuSuSlect == 0 ? 0xff0000 : -1);
		disp.drawString(g, resdataSkill[8], resdataSkill[10], resdataSkill[9], resdataSkill[11], attr[1], game.menu.gameUiSuSuSlect == 1 ? 0xff0000 : -1);
	

		for (int i = 0; i < 4; i++) {
			disp.drawString(g, resdataSkill[i * 4 + 16],
					resdataSkill[i * 4 + 16 + 2], resdataSkill[i * 4 + 16 + 1],
					resdataSkill[i * 4 + 16 + 3],
					i == 2 && isdokey ? attr[7] : attr[i + 2], game.menu.gameUiSuSuSlect == 1 && i==2 ? 0xb7b9bb :-1);

		}
		disp.drawString(g, resdataSkill[42], resdataSkill[44],
				resdataSkill[43], resdataSkill[45], attr[6], -1);
		for (int i = 0; i < hang; i++) {
			for (int j = 0; j < lie; j++) {
				// getDownnum counts rows scrolled away, so each one shifts the slot index by a
				// full row of five.
				int slot = i * lie + j + disp.getDownnum * lie;
				disp.drawUI(g, disp.uiElement, (gridw + spacew) * j
						+ (gridw / 2 + resdataSkill[12] + spacew), (spaceh + gridh)
						* i + (gridh / 2 + resdataSkill[13] + spaceh), 58, 27);
				int id;
				boolean t;
				if (game.menu.gameUiSuSuSlect == 0) {
					// The empty cell frame is already drawn before this point, so slots past the
					// end still show a blank cell. Tab 0 lists skills 23..40 (18 of them), and tab
					// 1 lists skills 1..22.
					if (slot >= 18)
						continue;
					id = game.disp.vecGetSetData(disp.skillVector, slot + 22 + 1,
							12, 0, null, false);
					t = disp.getEncryption(game.player.skill[slot + 22 +1][5]) == 0;
				} else {
					if (slot >= 22)
						continue;
					id = game.disp.vecGetSetData(disp.skillVector, slot + 1,
							12, 0, null, false);
					t = disp.getEncryption(game.player.skill[slot + 1][5]) == 0;
				}

				disp.drawUI(g, disp.uiElement, (gridw + spacew) * j
						+ (gridw / 2 + resdataSkill[12] + spacew), (spaceh + gridh)
						* i + (gridh / 2 + resdataSkill[13] + spaceh), 61, id);
				if (t)
					disp.drawUI(g, disp.uiElement, gridw / 2 + resdataSkill[12] + spacew + (gridw + spacew) * j,
							gridh / 2 + resdataSkill[13] + spaceh + (spaceh + gridh) * i, 58, 34);
				if (gameMenuSelectOffset == slot)
					drawChangeColor(g, resdataSkill[12] + spacew + (gridw + spacew) * j,
							resdataSkill[13] + spaceh + (spaceh + gridh) * i, gridw, gridh, 2,
							1);
			}

		}

		// Rows needed by the scroll bar, rounded up: 18 skills give 4 rows and 22 give 5. Three
		// rows are visible at a time.
		int total;
		if (game.menu.gameUiSuSuSlect == 0) {
			if (18 % lie == 0)
				total = 18 / lie;
			else
				total = 18 / lie + 1;
		} else {
			if (22 % lie == 0)
				total = 22 / lie;
			else
				total = 22 / lie + 1;
		}
		disp.drawGetDown(g, resdataSkill[46], resdataSkill[47],
				resdataSkill[49] - resdataSkill[47], 3, total, 0);
		// The shortcut bar reuses the five-slot gap rule over its own width. It keeps the vertical
		// spaceh from the grid above.
		dispw = resdataSkill[14] - resdataSkill[32];
		spacew = (dispw - gridw * 5) / 6;

		for (int i = 0; i < game.player.shortcutsKeySet.length; i++) {

			disp.drawUI(g, disp.uiElement, gridw / 2 + resdataSkill[32] + spacew
					+ (gridw + spacew) * i, resdataSkill[33] + spaceh, 58,
					i < game.player.shortcutslenght ? 27 : 33);
			// A value of -1 marks an empty shortcut slot, so no icon is drawn.
			if (game.player.shortcutsKeySet[i] != -1)
				disp.drawUI(g, disp.uiElement, gridw / 2 + resdataSkill[32] + spacew
						+ (gridw + spacew) * i, resdataSkill[33] + spaceh, 61,
						game.disp.vecGetSetData(disp.skillVector,
								game.player.shortcutsKeySet[i],
								12, 0, null, false));
			// The bar is only highlighted while isdokey is set. The y value takes off half a cell
			// because drawChangeColor takes a top-left corner.
			if (isdokey&&gameMenuSelectOffset == i)
				drawChangeColor(g, resdataSkill[32] + spacew + (gridw + spacew) * i,
						resdataSkill[33] + spaceh - gridh/2, gridw, gridh, 2, 1);
		}
		disp.drawString(g, resdataSkill[50], resdataSkill[52],
				resdataSkill[51], resdataSkill[53],
				"银两:" + game.player.getShortDataValue(14), -1);
		disp.drawString(g, resdataSkill[54], resdataSkill[56],
				resdataSkill[55], resdataSkill[57],
				"门派声望：" + game.player.getShortDataValue(26), -1);

		if (stringInfo2 != null) {
			for (int i = 0; i < stringInfo2.length; i++) {
				disp.drawSpecialString(g, stringInfo2[i], (int) (resdataSkill[34] * (GameThread.isSuofang ? GameThread.x : 1.0f)),
						(int) (resdataSkill[35] * (GameThread.isSuofang ? GameThread.y : 1.0f)) + disp.nLineH * i + 3, 0x000000, disp.color[0], false);
			}
		}
		if (stringInfo1 != null) {
			drawIntro(g, stringInfo1, resdataSkill[38], resdataSkill[39],
					resdataSkill[40] - resdataSkill[38], resdataSkill[41]
							- resdataSkill[39], 0x000000, false);
		}

	}
}
