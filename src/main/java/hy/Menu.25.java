package hy;
import com.seltenor.sevn.wulingame.uc.GameThread;
import sevn.android.api.lcdui.Graphics;
import sevn.android.api.lcdui.Image;

/**
 * Dialog, prompt and scrolling-text drawing for the menus; the static flags are shared by every
 * instance.
 */
public class Menu implements IConst{
	public static String[] stringInfo = {""};
	public static boolean isclew = false;
	public static boolean issumenu = false;
	public static boolean issusumenu = false;
	public short[][] resdataShow = new short[2][];
	public boolean isShowlen;
	CatDisp disp;
	Games game;
	int electiconTimer1;
	int uiselecticonoffset1;

	int[] clewoffx;

	/**
	 * Pulses two selector arrows toward each other; x is shifted 18 pixels left before the offset
	 * is applied.
	 */
	public void drawselect(Graphics g, int x, int y1, int xe, int y2) {
		x -= 18;
		electiconTimer1++;
		int leftX, rightX;
		// The three selector methods share electiconTimer1 and uiselecticonoffset1, so calling
		// more than one per frame speeds up and mixes the pulse. Remainders 6 to 9 grow the offset
		// and 0 to 5 shrink it to no lower than 0, so it stays within 0 to 4.
		if (electiconTimer1 % 10 > 5) {
			uiselecticonoffset1++;
			leftX = x + uiselecticonoffset1;
			rightX = xe - uiselecticonoffset1;
		} else {
			if (uiselecticonoffset1 > 0) {
				uiselecticonoffset1--;
			}
			leftX = x + uiselecticonoffset1;
			rightX = xe - uiselecticonoffset1;
		}

		disp.drawUI(g, disp.uiElement, leftX, y1, 58, 0);
		disp.drawUI(g, disp.uiElement, rightX, y2, 58, 1);
	}

	public void drawselectsmall(Graphics g, int x, int y1, int xe, int y2) {
		drawselectsmall(g, x, y1, xe, y2, false);
	}

	public void drawselectsmall(Graphics g, int x, int y1, int xe, int y2,
			boolean isup) {
		x -= 5;
		electiconTimer1++;
		if (electiconTimer1 % 10 > 5) {
			uiselecticonoffset1++;
			if (isup) {
				y1 += uiselecticonoffset1;
				y2 -= uiselecticonoffset1;
			} else {
				x += uiselecticonoffset1;
				xe -= uiselecticonoffset1;
			}
		} else {
			if (uiselecticonoffset1 > 0) {
				uiselecticonoffset1--;
			}
			if (isup) {
				y1 += uiselecticonoffset1;
				y2 -= uiselecticonoffset1;
			} else {
				x += uiselecticonoffset1;
				xe -= uiselecticonoffset1;
			}
		}
		disp.drawUI(g, disp.uiElement, x, y1, 58, isup ? 4 : 2);
		disp.drawUI(g, disp.uiElement, xe, y2, 58, isup ? 5 : 3);
	}

	public void drawelectIcon(Graphics g, int x, int y, int w, int h,
			boolean iscartoon) {
		electiconTimer1++;
		int iconY, iconX;
		if (electiconTimer1 % 10 > 5) {
			uiselecticonoffset1++;
			iconY = y + uiselecticonoffset1;
			iconX = x + uiselecticonoffset1;
		} else {
			if (uiselecticonoffset1 > 0) {
				uiselecticonoffset1--;
			}
			// In the shrinking phase the icon sits up-left of (x, y) rather than down-right, so it
			// jumps across the anchor.
			iconY = y - uiselecticonoffset1;
			iconX = x - uiselecticonoffset1;
		}

		disp.drawUI(g, disp.uiElement, iconX, iconY, 58, 12);
	}

	String[] Strshow;
	int clewwx, clewwy, cleww, clewh, clewTime;
	int showX, showY, showW, showH, showlenguageoffset,
			showcolor, showleft, right, p;
	int showtype;
	boolean hideback;
	boolean showinit;
	public int showyesid;
	public long startShowTime;
	boolean showis;// 入场效果显示
	public boolean isShowUp;
	public static boolean showYes = false;
	public static boolean showKeyLock=false;

	public void setShow(boolean is, int type) {
		showinit=is;
		showtype =type;
		Strshow= stringInfo;
	}
	public void setShow(String showname, int showleft, int showyesid) {
		// Text wraps to the width between resdataShow[1][4] and [1][6].
		int tmpTextWidth=Main.disp.game.menu.resdataShow[1][6] - Main.disp.game.menu.resdataShow[1][4];
		String[] lines = Main.disp.specialSplitString(showname, '|', Main.disp.bigFont, tmpTextWidth);
		// Centres a 240x320 layout on the screen; a 480-wide screen gives showX 135. The showleft
		// argument is passed on as the dialog type.
		int	showX = (CatDisp.decWidth-240)/2+15;
		int showY = (CatDisp.decHeight-320)/2;
		int	 textY = (320 - Main.disp.nLineH * 3) / 2 + showY;
	 setShow(lines, showX, textY, 210, Main.disp.nLineH * 3 + 3,
			Main.disp.game.COLOR_FRAME_PINK, true, showleft, false, -1, -1, 1,
			showyesid);	
	}

	public void setShow(String[] showStr, int x, int y, int w, int h,
			int color, boolean is, int type, boolean ish, int showleft,
			int right, int lineposX) {
		setShow(showStr, x, y, w, h, color, is, type, ish, showleft, right,
				lineposX, -1);
	}

	public void setDefshow(String showname,int showyesid){
		int showW = 180;
		stringInfo = disp.specialSplitString(showname, '|', showW - 20);
		int	showX = (CatDisp.decWidth-240)/2+15;
		int showY = (320 - disp.nLineH * 3) / 2 + (CatDisp.decHeight-320)/2;
		// A nonzero showyesid opens the two-button type 1 that keeps the id; zero opens the
		// one-button type 0.
		if (showyesid!=0) {
			showlenguageoffset = 0;
			setShow(stringInfo, showX, showY, 210, disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK,
					true, 1, false, -1, -1, 1, showyesid);
		}else {
			setShow(stringInfo, showX, showY, 210, disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK,
					true, 0, false, -1, -1, 1);
		}
	}
	public void setShow(String[] showStr, int x, int y, int w, int h,
			int color, boolean is, int type, boolean ish, int showleft,
			int right, int lineposX, int showyesid) {
		// Resets the grow-in state so drawshow1 starts the frame from zero size. showyesid is kept
		// only for type 1 and is -1 otherwise.
		startShowTime = System.currentTimeMillis();
		isclew = true;
		showYes = false;
		showinit=false;
		this.Strshow = showStr;
		showX = x;
		showY = y;
		showW = w;
		showH = h;
		showcolor = color;
		showis = is;
		showtype = type;
		hideback = ish;
		this.showleft = showleft;
		this.right = right;
		p = lineposX;
		disp.isAnimationCompletion = false;
		clewwy = 0;
		clewwx = 0;
		clewh = 0;
		clewTime = 0;
		cleww = 0;
		isShowUp = false;
		showlenguageoffset = 0;
		if (type == 1)
			this.showyesid = showyesid;
		else {
			this.showyesid = -1;
		}
	}


	public final void drawShadeRectAr(Graphics g, int color, int x, int y,
			int width, int height) {
		// Tile counts round up to whole 24-pixel tiles, e.g. width 50 gives 3; width must be
		// positive because wn is used as a divisor.
		int wn = width % 24 == 0 ? (width / 24) : (width / 24 + 1);
		int wh = height % 24 == 0 ? (height / 24) : (height / 24 + 1);
		g.setClip(x, y, width, height);
		// tile the shade image over the area, wn tiles per row
		for (int j = 0; j <= wn * wh; j++) {
			g.drawImage(shadeImage, j % wn * 24 + x, j / wn * 24 + y, 0);
		}

	}

	/***
	 * 半透明显示
	 * 
	 * @param g 图形对象
	 * @param color 颜色
	 * @param x 屏幕坐标
	 * @param y 屏幕坐标
	 * @param w 宽度
	 * @param h 高度
	 */
	public static final void drawShadeRect(Graphics g, int color, int x,
			int y, int w, int h) {
		int[] shadeColor = getShadeColor(color, w);
		int nTemp=0;
		for (int j = y; j < y + h; j += 4) {
			// Rows left to paint, capped at 4 because the shade buffer holds 4 rows; h 10 paints
			// strips of 4, 4 and 2.
			nTemp = y + h - (j - y);
			if (nTemp > 4) {
				nTemp = 4;
			}
			g.drawRGB(shadeColor, 0, w, x, j, w, nTemp, true);
		}
	}

	Image shadeImage;

	/***
	 * 获得亮度阴影颜色
	 * 
	 * @param c 原始颜色
	 * @param width 宽度
	 * @return int[] 返回颜色数组
	 */
	public static final int[] getShadeColor(int c, int width) {
		int tmpWidth=width << 2;
		int[] shadeColor = new int[tmpWidth];
		int shade = 2;
		int tmpInt=0;
		for (int i = 0, j; i < width; i++) {
			for (j = 0; j < 4; j++) {
				// Shift binds tighter than OR, so this is c | (126 << 24): alpha 126 is ORed over
				// whatever alpha bits c already has.
				tmpInt=c | 128 - shade << 24;
				shadeColor[i + j * width] = tmpInt;
			}
		}
		return shadeColor;
	}

	public boolean getshow() {
		return showYes;
	}

	/**
	 * Button rectangles are stored as left, top, right, bottom in resdataShow: row 1 indices 8 to
	 * 11 for the type 0 button, row 0 indices 8 to 11 and 12 to 15 for yes and no.
	 */
	public boolean doshow(int x, int y, boolean ft1) {
		// Returns false only when yes is hit; a miss also returns true.
		boolean isover = true;
		switch (showtype) {
		case 0:
			if (disp.isunion(x, y, resdataShow[1][8], resdataShow[1][9],
					resdataShow[1][10] - resdataShow[1][8], resdataShow[1][11]
							- resdataShow[1][9])) {
				isShowlen = false;
				isclew = false;
				showKeyLock = true;
				showlenguageoffset = 0;
				isover = true;
				issusumenu = false;
				issumenu = false;
				disp.pointerPressed = disp.pointerDragged = disp.pointeReleased = false;
			}
			break;
		case 1:
			if (disp.isunion(x, y, resdataShow[0][8], resdataShow[0][9],
					resdataShow[0][10] - resdataShow[0][8], resdataShow[0][11]
							- resdataShow[0][9])) {
				// Yes leaves isclew set; the choice is read back through getshow.
				showYes = true;
				showKeyLock = true;
				showlenguageoffset = 0;
				isover = false;
				issusumenu = false;
				issumenu = false;
			} else if (disp.isunion(x, y, resdataShow[0][12],
					resdataShow[0][13], resdataShow[0][14] - resdataShow[0][12],
					resdataShow[0][15] - resdataShow[0][13])) {
				isShowlen = false;
				isclew = false;
				showKeyLock = true;
				showlenguageoffset = 0;
				isover = true;
				issusumenu = false;
				issumenu = false;
			}
			break;
		default:
			break;
		}
		return isover;
	}

	public void doshow(int keycode) {
		switch (showtype) {
		case 0:
			break;
		case 1:
			break;
		case 2:
			// Only type 2 reacts to keys. The offset counts lines and stays between 0 and minus
			// the hidden lines: showH 64 with nLineH 20 shows 3 lines, so 5 lines allow down to
			// -2.
			if (Strshow.length * disp.nLineH > showH - 4) {
				if (keycode == -1 || keycode == 50) {
					if (showlenguageoffset < 0)
						showlenguageoffset++;
				} else if (keycode == -2 || keycode == 56) {
					if (showlenguageoffset > -(Strshow.length - (showH - 4)
							/ disp.nLineH))
						showlenguageoffset--;
				}
			}
			// -7 or -5 close the prompt.
			if (keycode == -7 || keycode == -5) {
				isShowlen = false;
				isclew = false;
				showlenguageoffset = 0;
				issusumenu = false;
				issumenu = false;
			}
			disp.clearKey();
			break;
		default:
			break;
		}
	}

	public void drawshow(Graphics g) {
		if (GameThread.isSuofang)
			disp.setFont(g, disp.font);
		else
			disp.setFont(g, disp.bigFont);
		int tempx = 0;
		if (p == 0) {
			tempx = showX;
		}
		// Clip and font are restored only when there is text. Type 2 draws nothing here; drawshow1
		// draws it.
		if (Strshow != null) {
			switch (showtype) {
			case 0:
				disp.drawUI(g, disp.uiMenu, CatDisp.decWidth >> 1, CatDisp.decHeight >> 1,
						17, -1);
				for (int i = 0; i < Strshow.length; i++) {
					int wenx = (CatDisp.decWidth - disp.getWidth(Strshow[i], true, g.getFont())) >> 1;
					if (GameThread.isSuofang) {
						wenx = ((int) (CatDisp.decWidth * GameThread.x)
								- disp.getWidth(Strshow[i], true, g.getFont())) >> 1;
					}
					disp.drawSpecialString(
							g,
							Strshow[i],
							wenx + 3,// 
								(int)(resdataShow[1][5] * (GameThread.isSuofang? GameThread.y : 1.0F))+ i * disp.nLineH + 3,//
							0, game.color2[8], false);
				}
				disp.drawString(g, resdataShow[1][8],
						resdataShow[1][10], resdataShow[1][9],
						resdataShow[1][11], "确定",
						1951080);
				break;
			case 1:
				disp.drawUI(g, disp.uiMenu, CatDisp.decWidth >> 1, CatDisp.decHeight >> 1,
						16, -1);
				for (int i = 0; i < Strshow.length; i++) {
					int wenx = (CatDisp.decWidth - disp.getWidth(Strshow[i], true, g.getFont())) >> 1;
					if (GameThread.isSuofang) {
						wenx = ((int) (CatDisp.decWidth * GameThread.x)
								- disp.getWidth(Strshow[i], true, g.getFont())) >> 1;
					}
					disp.drawSpecialString(
							g,
							Strshow[i],
							wenx + 3,//  
								(int)(resdataShow[1][5] * (GameThread.isSuofang? GameThread.y : 1.0F))+ i * disp.nLineH + 3,//
							0, game.color2[8], false);
				}
				disp.drawString(g, resdataShow[0][8],
						resdataShow[0][10], resdataShow[0][9],
						resdataShow[0][11], "确定",
						1951080);
				disp.drawString(g, resdataShow[0][12],
						resdataShow[0][14], resdataShow[0][13],
						resdataShow[0][15], "取消",
						1951080);
				break;
			case 2:
				break;
			default:
				break;
			}
			g.setClip(0, 0, CatDisp.decWidth, CatDisp.decHeight);
			disp.setFont(g, disp.font);
		}
	}

	public void drawIntro(Graphics g, String[] tipsCursor, int x, int y, int w,
			int h, int color, boolean isInter) {
		int _h = (int) (h * (GameThread.isSuofang ? GameThread.y : 1.0F));
		// Text taller than the box bounces one pixel per call, from 0 down to one past -(content
		// height - _h) and back. This shares showlenguageoffset and isShowUp with the dialog.
		if (tipsCursor.length * disp.nLineH > _h) {
			if (isShowUp) {
				showlenguageoffset--;
				if (showlenguageoffset < -(tipsCursor.length * disp.nLineH - _h))
					isShowUp = false;
			} else {
				showlenguageoffset++;
				if (showlenguageoffset >= 0)
					isShowUp = true;
			}
		} else
			showlenguageoffset = 0;
		// Position is scaled in zoom mode but the clip width w is not.
		g.setClip((int) (x * (GameThread.isSuofang ? GameThread.x : 1.0F)),
				(int) (y * (GameThread.isSuofang ? GameThread.y : 1.0F)), w, _h);
		if (isInter) {
			if (!disp.isAnimationCompletion) {
				// Grows every other frame by a third of the box; w 100 takes 33, 66, 99, 132 and
				// is then clamped, and text is drawn only after that step completes.
				if (clewTime % 2 == 0) {
					cleww += w / 3;
					clewh += _h / 3;
					clewwx = x + (w - cleww) / 2;
					clewwy = y + (_h - clewh) / 2;
					if (cleww >= w) {
						cleww = w;
						clewh = _h;
						clewwx = x;
						clewwy = y;
						disp.isAnimationCompletion = true;
						clewTime = 0;
					}
				}
				clewTime++;
			} else if(GameThread.isSuofang){
				for (int i = 0; i < tipsCursor.length; i++) {
					disp.drawSpecialString(g, tipsCursor[i],
							(int)((CatDisp.decWidth-disp.getWidth(tipsCursor[i],true)>>1)*GameThread.x) + 3,
							(int)(clewwy*GameThread.y)+ i * disp.nLineH + 3 + showlenguageoffset,
							0, disp.color[0], false,new int[]{(int)(x*GameThread.x),(int)(y*GameThread.y),w,_h});
				}
			
			}else{
				for (int i = 0; i < tipsCursor.length; i++) {
					disp.drawSpecialString(g, tipsCursor[i],
							((CatDisp.decWidth - disp.getWidth(tipsCursor[i], true)) >> 1) + 3,
							i * disp.nLineH + clewwy + 3 + showlenguageoffset,
							0, disp.color[0]);
				}
			}
		} else {
			
			if (GameThread.isSuofang) {
				for (int i = 0; i < tipsCursor.length; i++) {
					disp.drawSpecialString(g, tipsCursor[i],
								(int)(x*GameThread.x) +  3,
								(int)(y*GameThread.y) + i * disp.nLineH + 3 + showlenguageoffset, 0,
								disp.color[color], false,new int[]{(int)(x*GameThread.x),(int)(y*GameThread.y),w,_h});	
				}
		} else {
			for (int i = 0; i < tipsCursor.length; i++) {
				disp.drawSpecialString(g, tipsCursor[i],
						x + 3,
						y + i * disp.nLineH + 3 + showlenguageoffset, 0,
						disp.color[color]);
			}
		}
		}
		g.setClip(0, 0, CatDisp.decWidth, CatDisp.decHeight);
	}
	public int showlenguageoffset1;
	public boolean isShowUp1;
	/**
	 * Same bounce as drawIntro with its own offset and direction, so two intros can scroll at
	 * once.
	 */
	public void drawIntro1(Graphics g, String[] tipsCursor, int x1,
			int y1, int w, int h, int color, boolean isInter) {
		h = (int) (h * (GameThread.isSuofang ? GameThread.y : 1.0F));
		if (tipsCursor.length * disp.nLineH > h) {
			if (isShowUp1) {
				showlenguageoffset1--;
				if (showlenguageoffset1 < -(tipsCursor.length * disp.nLineH - h))
					isShowUp1 = false;
			} else {
				showlenguageoffset1++;
				if (showlenguageoffset1 >= 0)
					isShowUp1 = true;
			}
		}
		g.setClip((int) (x1 * (GameThread.isSuofang ? GameThread.x : 1.0F)),
				(int) (y1 * (GameThread.isSuofang ? GameThread.y : 1.0F)), w, h);
		if (GameThread.isSuofang) {
			for (int i = 0; i < tipsCursor.length; i++) {
				disp.drawSpecialString(g, tipsCursor[i],
						(int) (x1 * GameThread.x) + 3,
						(int) (y1 * GameThread.y) + i * disp.nLineH + 3
								+ showlenguageoffset1, 0,
						disp.color[color], false, new int[] {
								(int) (x1 * GameThread.x), (int) (y1 * GameThread.y), w, h });
			}
		} else {
			for (int i = 0; i < tipsCursor.length; i++) {
				disp.drawSpecialString(g, tipsCursor[i],
						x1 + 3,
						i * disp.nLineH + y1 + 3
								+ showlenguageoffset1, 0,
						disp.color[color]);
			}
		}
		g.setClip(0, 0, CatDisp.decWidth, CatDisp.decHeight);
	}
	public void drawshow1(Graphics g) {
		// The frame grows from its centre before any text is shown.
		if (showis && !disp.isAnimationCompletion) {
			if (clewTime % 2 == 0) {
				cleww += showW / 3;
				clewh += showH / 3;
				clewwx = showX + (showW - cleww) / 2;
				clewwy = showY + (showH - clewh) / 2;
				if (cleww >= showW) {
					cleww = showW;
					clewh = showH;
					clewwx = showX;
					clewwy = showY;
					disp.isAnimationCompletion = true;
					clewTime = 0;
				}
			}
			clewTime++;
			disp.drawFrame(g, clewwx, clewwy, cleww, clewh, disp.uiMenu, 2, 14332777);
			g.setClip(showX, showY + 2, showW, showH - 4);
		}
		if ((!showis || disp.isAnimationCompletion) && !hideback) {
			disp.drawFrame(g, showX, showY, showW, showH, disp.uiMenu, 2, 14332777);
		}
		int tempx = 0;
		if (p == 0) {
			tempx = showX;
		}
		switch (showtype) {
		case 0:
			
			if (!showis || disp.isAnimationCompletion) {
				// Bounces 2 pixels per frame while the text overflows.
				if (Strshow.length * disp.nLineH > showH - 4) {
					if (isShowUp) {
						showlenguageoffset -= 2;
						if (showlenguageoffset < -(Strshow.length * disp.nLineH - showH))
							isShowUp = false;
					} else {
						showlenguageoffset += 2;
						if (showlenguageoffset >= 0)
							isShowUp = true;
					}
				}
				g.setClip(showX, showY + 2, showW, showH - 4);
				for (int i = 0; i < Strshow.length; i++) {
					if (p == 1) {
						tempx = (CatDisp.decWidth - disp.getWidth(Strshow[i],
								true)) >> 1;
					}
					disp.drawSpecialString(g, Strshow[i], tempx + 3,
							i * disp.nLineH + showY + 3
									+ showlenguageoffset, 0, game.color2[8]);
				}
			}
			break;
		case 1:
			{
				g.setClip(showX + 2, showY + 2, showW - 4, showH - 4);
				int lenw = 0;
				if (!showis || disp.isAnimationCompletion) {
					// Type 1 reads Strshow[0] and [1] and clewoffx[0] and [1], so both need at
					// least two entries.
					for (int i = 0; i < 2; i++) {
						lenw = disp.getWidth(Strshow[i], true);
						if (lenw > showW) {
							// Lines wider than the box scroll left 3 pixels per frame from the
							// box's right edge and restart once the whole line has passed.
							if (clewoffx[i] > -(showW + lenw)) {
								clewoffx[i] -= 3;
							} else {
								clewoffx[i] = 0;
							}
							disp.drawSpecialString(g, Strshow[i],
									tempx + showW + clewoffx[i],
									i * disp.nLineH + showY + 3
											+ showlenguageoffset, 0,
								game.color2[8]);
						} else {
							disp.drawSpecialString(
									g,
									Strshow[i],
									(CatDisp.decWidth - disp.getWidth(Strshow[i],
											true)) >> 1,
									i * disp.nLineH + showY + 3
											+ showlenguageoffset, 0,
								game.color2[8]);
						}
					}
				}
				// Soft-key labels come from fields 4 and 5 of strGameData[5].
				String []tmpStr=disp.splitString(CatDisp.strGameData[5]);
				disp.drawKey(showX, showY + showH, g, tmpStr[4], false,
						14546333);
				disp.drawKey(showX + showW - 2, showY + showH, g, tmpStr[5], true,
						14546333);
			}
			break;
		case 2:
			if (Strshow.length * disp.nLineH > showH - 4) {
			drawselectsmall(g,
					showX + showW / 2, showY, showX + showW / 2 - 3, showY
							+ showH - 3, true);
		}
			if (!showis || disp.isAnimationCompletion) {
				g.setClip(showX, showY + 2, showW, showH - 4);
				for (int i = 0; i < Strshow.length; i++) {
					if (p == 1) {
						tempx = (CatDisp.decWidth - disp.getWidth(Strshow[i],
								true)) >> 1;
					}
					// Type 2 offset is in lines, so it is scaled by nLineH here.
					disp.drawSpecialString(g, Strshow[i], tempx + 3,
							i * disp.nLineH + showY + 3 + showlenguageoffset
									* disp.nLineH, 0, game.color2[8]);
				}
			}
			break;
		default:
			break;
		}
		g.setClip(0, 0, CatDisp.decWidth, CatDisp.decHeight);
	}
}
