/*
 * Stores the position, box, text, colour, font, clip and mode of one text draw and replays it,
 * with drawString(Graphics) choosing a renderer by type. Type 0 draws inside a box, 1 draws inline
 * colour-coded text, 2 draws straight at x,y, and 3 draws white text with red underlines beneath
 * link words. Renderers 0, 1 and 2 switch the Graphics to this object's font and afterwards
 * restore the shared font held by the game thread's cd, so later drawing keeps its font.
 */
package hy;

import com.seltenor.sevn.wulingame.uc.GameActivity;

import java.util.Vector;

import sevn.android.api.lcdui.Font;
import sevn.android.api.lcdui.Graphics;

public class DrawString implements IConst {

	public int type = 0;

	String s = "";

	int color = 0;

	int anchor = 0;

	/**
	 * Clip rectangle as x, y, width, height, applied by the type 0 and 1 renderers when not null.
	 */
	public int[] clips = null;

	/**
	 * Substrings of s that the type 3 renderer underlines.
	 */
	public String[] su = { "" };

	char special = '$';

	String specialString = "$";

	Vector v = null;

	/**
	 * Palette chosen by the code after '$' in type 1 text: digits index 0 to 9, and lowercase
	 * letters index from 9 upward while they stay within the table.
	 */
	int color1[] = { 0xFFFFFFFF, 0x00FF00, 0x64D1FF, 0xD07CE5, 0xFF0000,
			0xDECE1F, 0x0000FF, 0xCC99FF, 0x9999FF, 0xD8CE18, 0x0FF300,
			0xF00F00, 0xFF0000, 0x0FF000, 0x0F0F00, 0x0FFFF0, 0xF0FF0F,
			0xFF0FF0, 0x0FFFF0, 0x0FF0F0, 0x000F00, 0xF00000, 0xFF00F0,
			0x00FFFF };

	Graphics g;

	public int x;

	public int y;

	public int x1;

	public int y1;

	Font f;

	public DrawString(Graphics pg, int px, int py, int pex, int pey, String text,
			int color, int anchor, Font font, int type, int[] clip) {
		this.g = pg;
		this.x = px;
		this.y = py;
		x1 = pex;
		y1 = pey;
		this.s = text;
		this.anchor = anchor;
		this.f = font;
		this.color = color;
		this.type = type;
		this.clips = clip;
	}

	/**
	 * 带链接文字的构造方法
	 * 
	 * @param px
	 * @param py
	 * @param text
	 * @param color
	 * @param anchor
	 * @param font
	 * @param type
	 * @param clip
	 * @param linkTexts
	 */
	public DrawString(Graphics pg, int px, int py, int pex, int pey, String text,
			int color, int anchor, Font font, int type, int[] clip,
			String[] linkTexts) {
		this.g = pg;
		this.x = px;
		this.y = py;
		x1 = pex;
		y1 = pey;
		this.s = text;
		this.anchor = anchor;
		this.f = font;
		this.color = color;
		this.type = type;
		this.clips = clip;
		this.su = linkTexts;

	}

	public void drawString(Graphics pg) {
		switch (type) {
		case 0:

			drawString(pg, x, x1, y, y1, s, color, anchor);
			break;
		case 1:
			drawSpecialString(pg, s, x, y, anchor, color);
			break;
		case 2:
			GameActivity.getInstance().gameThread.cd.setFont(pg, f);
			pg.setColor(color);
			pg.drawString(s, x, y, anchor);
			GameActivity.getInstance().gameThread.cd.setFont(pg, GameActivity.getInstance().gameThread.cd.font);
			break;
		case 3:
			drawLinkString(pg, s, su, x, x1, y, y1, f, anchor);
			break;

		}
	}

	/**
	 * Draws the whole text white, then for each link string finds its first occurrence and draws a
	 * red line under it, starting at the width of the text before it. With anchor bit 1 set, the
	 * line also shifts by half the free width of the px..pex box. Anchor 0 puts the line at py
	 * plus the font height; any other anchor puts it mid-gap below the text, e.g. py 10, pey 40,
	 * height 12 gives 40 - 9 = 31.
	 */
	public  void drawLinkString(Graphics pg, String text,
			String linktext[], int px, int pex, int py, int pey, Font font,
			int an) {
		pg.setColor(0xFFFFFFFF);
		pg.drawString(text, px, py, an);
		for (int i = 0; i < linktext.length; i++) {
			int indextstart = text.indexOf(linktext[i]);
			if (indextstart != -1) {
				int offsetX = 0, offsetW;
				offsetW = font.stringWidth(text.substring(0, indextstart));
				if ((an & 1) != 0) {
					offsetX = (pex - px - font.stringWidth(text)) / 2;
				}

				if (an == 0) {
					pg.setColor(0xFF0000);
					pg.drawLine(px + offsetW + offsetX, py + font.getHeight(),
							px + offsetW + font.stringWidth(linktext[i])
									+ offsetX, py + font.getHeight());
				} else {
					pg.setColor(0xFF0000);
					pg.drawLine(px + offsetW + offsetX, pey
							- ((pey - py - font.getHeight()) / 2), px + offsetW
							+ font.stringWidth(linktext[i]) + offsetX, pey
							- ((pey - py - font.getHeight()) / 2));
				}
			}

		}

	}

	public void drawString(Graphics pg, int px1, int pex1, int py1, int pey1, String text1,
			int color1, int anchor) {
		int x = px1;
		int y = py1;
		// Anchor bit 1 moves the draw point to the box centre, e.g. px 0, pex 100, py 20, pey 60
		// gives (50, 40).
		if ((anchor & 1) != 0) {
			x = px1 + (pex1 - px1) / 2;
			y = py1 + (pey1 - py1) / 2;
		}
		if (clips != null)
			pg.setClip(clips[0], clips[1], clips[2], clips[3]);
		GameActivity.getInstance().gameThread.cd.setFont(pg, f);
		pg.setColor(color1);
		pg.drawString(text1, x, y, anchor);
		GameActivity.getInstance().gameThread.cd.setFont(pg, GameActivity.getInstance().gameThread.cd.font);
	}

	public void drawSpecialString(Graphics pg, String text1, int px, int py,
			int anchor, int fontcolor) {

		boolean isspecial = false;
		int width = 0;

		if (text1 != null) {
			if (clips != null)
				pg.setClip(clips[0], clips[1], clips[2], clips[3]);
			GameActivity.getInstance().gameThread.cd.setFont(pg, f);
			char ch;
			for (int i = 0; i < text1.length(); i++) {
				ch = text1.charAt(i);
				// Each '$' toggles colour mode; an opening one consumes the next character as a
				// colour code, and a closing one lets the next plain character fall back to
				// fontcolor.
				if (ch == special) {
					if (isspecial) {
						isspecial = false;
					} else
						isspecial = true;
					if (isspecial) {
						i++;
						if (i >= text1.length())
							return;
						ch = text1.charAt(i);
						if (ch >= '0' && ch <= '9') {
							pg.setColor(color1[ch - '0']);
						} else if (text1.charAt(i) >= 'a'
								&& text1.charAt(i) <= 'z'
								&& ch - 'a' + 9 < color1.length) {
							pg.setColor(color1[ch - 'a' + 9]);
						}

					}
				} else {
					if (!isspecial) {
						pg.setColor(fontcolor);
					}
					pg.drawChar(ch, px + width, py, anchor);
					width += f.charWidth(ch);
				}
			}
			pg.setClip(0, 0, CatDisp.decWidth, CatDisp.decHeight);
			GameActivity.getInstance().gameThread.cd.setFont(pg, GameActivity.getInstance().gameThread.cd.font);
		}
	}
}
