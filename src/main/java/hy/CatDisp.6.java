package hy;
import android.graphics.Canvas;
import com.seltenor.sevn.wulingame.uc.GameThread;
import java.util.Vector;
import sevn.android.api.lcdui.Graphics;
import sevn.android.api.lcdui.Image;
import sevn.android.api.utils.Key;

/**
 * Shared drawing helpers: nine-slice frames built from pieces 0-8 of a frame, and numbers drawn as
 * one image piece per digit.
 */
public class CatDisp extends Canvas implements Runnable, IConst, Key {

	/**
	 * Two ints per image at id*2 and id*2+1; the second packs rotation in bits 24-31, width in
	 * bits 12-23 and height in bits 0-11.
	 */
	public int nDrawPos[];
	protected Image[] drawImg;
	protected Vector uiElement;
	protected Vector uiGameMenu;
	Vector uiMenu;
	public Games game;
	/**
	 * Indexed by frame id; each entry lists packed pieces: image number from bit 20 up, then x and
	 * y offsets in two 10-bit fields with 512 as zero. Negative entries are skipped.
	 */
	protected static int nFramePos[][];

	/**
	 * Draws a digit string from the image packed in element 1 of uiMenu; nothing is drawn unless
	 * that array has at least four entries.
	 */
	protected void drawString(Graphics g, int px, int py, String strV,
			boolean bLeft, short[] clip) {
		// With bLeft the text ends at px instead of starting there: each glyph advances 6 px, so
		// "123" starts 18 px further left.
		if (bLeft) {
			px -= strV.length() * 6;
		}
		// 绘制数字
		int nNum[] = (int[]) uiMenu.elementAt(1);
		if (nNum.length >= 4) {
			// Image in bits 20-30, x offset in bits 10-19, y offset in bits 0-9, both biased by
			// 512: a field of 500 gives -12.
			int im = (nNum[3] >> 20) & 0x7FF;
			int nx = ((nNum[3] >> 10) & 0x3FF) - 512;
			int ny = (nNum[3] & 0x3FF) - 512;
			for (int i = 0; i < strV.length(); i++) {
				char c = strV.charAt(i);
				// Digits map to 0-9, '-' to 10, '/' to 11, '+' to 12; ':', ';' and '<' also land
				// in 10-12 and are drawn as those glyphs.
				int id = c - '0';
				switch (c) {
				case '-':
					id = 10;
					break;
				case '+':
					id = 12;
					break;
				case '/':
					id = 11;
					break;
				default:
				}
				if (id >= 0 && id <= 12) {
					int ddx = id * 5;

					int imm = id << 1;
					// The entry is written back after drawImg, so nDrawPos[imm] holds the same
					// value afterwards.
					int nv = nDrawPos[imm];
					drawImg(g, im, nx + px, ny + py, clip, ddx, false, false);

					nDrawPos[imm] = nv;
					px += 6;
				} else {
					px += 6;
				}
			}
		}
	}

	/**
	 * Element 1 of the vector is a short[] of frame ids picked by nt modulo its length; with fewer
	 * than two elements clip is left untouched, and an empty array throws ArithmeticException.
	 */
	void getUIRect(int ox, int oy, Vector v, int nt, short[] clip, int pic) {
		if (v.size() >= 2) {
			short[] data = (short[]) v.elementAt(1);
			getFrameRect(ox, oy, data[nt % data.length], clip, pic);
		}
	}

	void getItemWidthHeight(Vector v, int nt, int pic, short[] clip) {
		if (v.size() >= 2) {
			short[] data = (short[]) v.elementAt(1);
			getFrameWidthHeight(data[nt % data.length], clip, pic);
		}
	}

	/**
	 * Returns 0 for a vector with fewer than two elements; the frame code that divides by this
	 * width then throws.
	 */
	short getItemWidth(Vector v, int nt, int pic) {
		if (v.size() < 2) {
			return 0;
		}
		short[] data = (short[]) v.elementAt(1);
		int i = nt % data.length;
		short[] clip = new short[4];
		getFrameWidthHeight(data[i], clip, pic);
		return clip[2];
	}

	short getItemHeight(Vector v, int nt, int pic) {
		if (v.size() < 2) {
			return 0;
		}
		short[] data = (short[]) v.elementAt(1);
		int i = nt % data.length;
		short[] clip = new short[4];
		getFrameWidthHeight(data[i], clip, pic);
		return clip[3];
	}

	/**
	 * Fills clip as x, y, width, height. iPic below zero merges every piece of the frame,
	 * otherwise only piece iPic counts. If no piece matches, clip keeps its previous contents.
	 */
	void getFrameWidthHeight(int id, short[] clip, int iPic) {
		short[] temp = new short[4];
		int[] f = new int[1];
		f[0] = id;
		boolean bSet = false;
		// Masking clears the sign bit, so an id with the top bit set reads the same frame.
		int[] nImg = nFramePos[id & 0x7FFFFFFF];
		if (nImg.length > 0) {
			for (int i = 0; i < nImg.length; i++) {
				if ((iPic < 0 || i == iPic) && nImg[i] >= 0) {
					// 高位为图块编号，其后两个10位为偏移(以512为零点)
					int i1 = (nImg[i] >> 20) & 0xFFF;
					int px = ((nImg[i] >> 10) & 0x3FF) - 512;
					int py = (nImg[i] & 0x3FF) - 512;

					// Only the first piece sets the offset; later pieces are merged at 0,0, so
					// clip[0..1] can only drop to 0 and clip[2..3] take the largest piece size.
					if (!bSet) {
						getItemWidthHeight(i1, clip);
						clip[0] = (short) px;
						clip[1] = (short) py;
						bSet = true;
					} else {
						getItemWidthHeight(i1, temp);
						if (clip[0] > temp[0]) {
							clip[0] = temp[0];
						}
						if (clip[1] > temp[1]) {
							clip[1] = temp[1];
						}
						if (clip[2] < temp[2]) {
							clip[2] = temp[2];
						}
						if (clip[3] < temp[3]) {
							clip[3] = temp[3];
						}
					}
				}
			}
		}

	}

	/**
	 * Returns the image size at origin 0,0, swapping width and height for rotation codes 1 and 3.
	 */
	void getItemWidthHeight(int id, short[] clip) {
		int i = id << 1;
		int iwx = (nDrawPos[i + 1] >> 12) & 0xFFF;
		int iwy = nDrawPos[i + 1] & 0xFFF;
		int nr = (nDrawPos[i + 1] >> 24) & 0xFF;
		// 旋转90°或270°时交换宽高
		if (nr == 1 || nr == 3) {
			int nv = iwx;
			iwx = iwy;
			iwy = nv;
		}
		clip[0] = 0;
		clip[1] = 0;
		clip[2] = (short) iwx;
		clip[3] = (short) iwy;
	}

	protected void drawFrame(Graphics g, int px, int py, int wx, int wy,
			int nColor) {
		drawFrame(g, px, py, wx, wy, uiMenu, 1, nColor, 0, 0, 0);
	}

	protected void drawUIkuang(Graphics g, int type, int px, int py, int wx,
			int wy, int nColor, int full, int leftoffset, int topoffset) {
		drawFrame(g, px, py, wx, wy, uiMenu, type, nColor, full, leftoffset, topoffset);
	}

	protected void drawUIkuang(Graphics g, Vector v, int type, int px, int py, int wx,
			int wy, int nColor, int full, int leftoffset, int topoffset) {
		drawFrame(g, px, py, wx, wy, v, type, nColor, full, leftoffset, topoffset);
	}

	/**
	 * 绘制对话框
	 */
	 public  void drawFrame(Graphics g, int x, int y, int width, int height, Vector vector, int frame, int color) {
    // A zero width or height draws nothing.
    if (width == 0 || height == 0) {
        return;
    }
    int dialogBoxLeftTopHeight;
    int dialogBoxLeftTopWidth;
    int dialogBoxTopHeight;
    int lastWidth;
    int lastHeight;
    dialogBoxLeftTopHeight = getItemHeight(vector, frame, 0);
    dialogBoxLeftTopWidth = getItemWidth(vector, frame, 0);
    dialogBoxTopHeight = getItemHeight(vector, frame, 4);
    // Width 100 with 16 px corners gives (100-32)/16 = 4 whole tiles and lastWidth 4. A width
    // under two corners leaves lastWidth 0.
    int midWidth = (width - dialogBoxLeftTopWidth * 2) / dialogBoxLeftTopWidth;
     if ((width - dialogBoxLeftTopWidth * 2) % dialogBoxLeftTopWidth != 0 && (width - dialogBoxLeftTopWidth * 2) >= 0) {
            lastWidth = (width - dialogBoxLeftTopWidth * 2) % dialogBoxLeftTopWidth;
        } else {
            lastWidth = 0;
        }
        if ((height - dialogBoxLeftTopHeight * 2) % dialogBoxLeftTopHeight != 0 && (height - dialogBoxLeftTopHeight * 2) >= 0) {
            lastHeight = (height - dialogBoxLeftTopHeight * 2) % dialogBoxLeftTopHeight;
        } else {
            lastHeight = 0;
        }
     int midHeight = (height - dialogBoxLeftTopHeight * 2) / dialogBoxLeftTopHeight;
    // Frames no taller than two corners draw only the top and bottom strips, each clipped to half
    // the height, and no corners.
    if (height <= dialogBoxLeftTopHeight * 2) {
        // Starting at -1 and ending at midWidth also covers both corner columns.
        for (int i = -1; i < midWidth + 1; i++) {
            drawUI(g, vector, x + dialogBoxLeftTopWidth + (i * dialogBoxLeftTopWidth), y, frame, 4, new short[]{(short) (x + dialogBoxLeftTopWidth + (i * dialogBoxLeftTopWidth)), (short) y, (short) (x + dialogBoxLeftTopWidth + (i * dialogBoxLeftTopWidth) + dialogBoxLeftTopWidth), (short) (height / 2 + y)});
            drawUI(g, vector, x + dialogBoxLeftTopWidth + (i * dialogBoxLeftTopWidth), (y + height) - dialogBoxTopHeight, frame, 5, new short[]{(short) (x + dialogBoxLeftTopWidth + (i * dialogBoxLeftTopWidth)), (short) (height / 2 + y), (short) (x + dialogBoxLeftTopWidth + (i * dialogBoxLeftTopWidth) + dialogBoxLeftTopWidth), (short) (y + height)});
        }
        if (lastWidth > 0) {
            drawUI(g, vector, (x + width) - lastWidth, y, frame, 4, new short[]{(short) (x + width - lastWidth), (short) y, (short) (x + width), (short) (height / 2 + y)});
            drawUI(g, vector, (x + width) - lastWidth, (y + height) - dialogBoxTopHeight, frame, 5, new short[]{(short) (x + width - lastWidth), (short) (height / 2 + y), (short) (x + width), (short) (y + height)});
        }
        return;
    }
    for (int i = 0; i < midWidth; i++) {
        drawUI(g, vector, x + (dialogBoxLeftTopWidth) + (i * dialogBoxLeftTopWidth), y, frame, 4);
        drawUI(g, vector, x + (dialogBoxLeftTopWidth) + (i * dialogBoxLeftTopWidth), y + height - dialogBoxTopHeight, frame, 5);
    }
			// Clip arrays passed to drawUI hold left, top, right, bottom; this tile is cut to the
			// lastWidth remainder.
			drawUI(g, vector, x + (dialogBoxLeftTopWidth) + (midWidth * dialogBoxLeftTopWidth),
			y, frame, 4, new short[] { (short) (x + (dialogBoxLeftTopWidth) + (midWidth * dialogBoxLeftTopWidth)),
			(short) y,
			(short) (x + (dialogBoxLeftTopWidth) + (midWidth * dialogBoxLeftTopWidth) + lastWidth),
			(short) (y+dialogBoxTopHeight) });
			drawUI(g, vector, x + (dialogBoxLeftTopWidth) + (midWidth * dialogBoxLeftTopWidth),
			y + height - dialogBoxTopHeight, frame, 5, new short[] {
			(short) (x + (dialogBoxLeftTopWidth) + (midWidth * dialogBoxLeftTopWidth)),
			(short) (y+height - dialogBoxTopHeight),
			(short) (x + (dialogBoxLeftTopWidth) + (midWidth * dialogBoxLeftTopWidth) + lastWidth),
			(short) (y+height) });
    // Corners always come from uiMenu frame 1, whatever vector and frame were passed.
    drawFrameAngle(g, x, y, width, height, uiMenu, 1);
    // From here midWidth counts both corner columns: columns 1 to midWidth-2 are whole fill tiles
    // and column midWidth-1 is the remainder.
    midWidth += 2;
    for (int i = 0; i < midHeight; i++) {
        drawUI(g, vector, x, y + dialogBoxLeftTopHeight + (i * dialogBoxLeftTopHeight), frame, 6);
        drawUI(g, vector, (x + width) - dialogBoxLeftTopWidth, y + dialogBoxLeftTopHeight + (i * dialogBoxLeftTopHeight), frame, 7);
    }
		drawUI(g, vector, x, y + dialogBoxLeftTopHeight + (midHeight * dialogBoxLeftTopHeight), frame, 6,
		new short[] { (short) x,
		(short) (y + dialogBoxLeftTopHeight + (midHeight * dialogBoxLeftTopHeight)),
		(short) (x + (dialogBoxLeftTopWidth)),
		(short) (y + dialogBoxLeftTopHeight + (midHeight * dialogBoxLeftTopHeight) + lastHeight) });
		drawUI(g, vector, (x + width) - dialogBoxLeftTopWidth, y + dialogBoxLeftTopHeight
		+ (midHeight * dialogBoxLeftTopHeight), frame, 7, new short[] {
		(short) ((x + width) - dialogBoxLeftTopWidth),
		(short) (y + dialogBoxLeftTopHeight + (midHeight * dialogBoxLeftTopHeight)),
		(short) (x + width),
		(short) (y + dialogBoxLeftTopHeight + (midHeight * dialogBoxLeftTopHeight) + lastHeight) });
    for (int i = 1; i < midWidth - 1; i++) {
        for (int j = 0; j < midHeight; j++) {
            drawUI(g, vector, x + (i * dialogBoxLeftTopWidth), y + dialogBoxLeftTopHeight + (dialogBoxLeftTopHeight * j), frame, 8);
        }
    }
		for (int i = 0; i < midHeight; i++) {
		drawUI(g, vector, x + ((midWidth - 1) * dialogBoxLeftTopWidth),
		y + dialogBoxLeftTopHeight + (dialogBoxLeftTopHeight * i), frame, 8, new short[] {
		(short) (((midWidth - 1) * dialogBoxLeftTopWidth) + x),
		(short) (y + dialogBoxLeftTopHeight + (dialogBoxLeftTopHeight * i)),
		(short) (((midWidth - 1) * dialogBoxLeftTopWidth) + x + lastWidth),
		(short) (y + dialogBoxLeftTopHeight + (dialogBoxLeftTopHeight * i) + dialogBoxTopHeight) });
		}
		for (int i = 1; i < midWidth - 1; i++) {
		drawUI(g, vector, x + (i * dialogBoxLeftTopWidth),
		y + dialogBoxLeftTopHeight + (dialogBoxLeftTopHeight * midHeight), frame, 8, new short[] {
		(short) ((i * dialogBoxLeftTopWidth) + x),
		(short) (y + dialogBoxLeftTopHeight + (dialogBoxLeftTopHeight * midHeight)),
		(short) ((i * dialogBoxLeftTopWidth) + x + dialogBoxLeftTopWidth),
		(short) (y + dialogBoxLeftTopHeight + (dialogBoxLeftTopHeight * midHeight) + lastHeight) });
		}
		// Bottom-right fill cell, cut to lastWidth by lastHeight.
		drawUI(g, vector, x + ((midWidth - 1) * dialogBoxLeftTopWidth),
		y + dialogBoxLeftTopHeight + (dialogBoxLeftTopHeight * midHeight), frame, 8, new short[] {
		(short) (((midWidth - 1) * dialogBoxLeftTopWidth) + x),
		(short) (y + dialogBoxLeftTopHeight + (dialogBoxLeftTopHeight * midHeight)),
		(short) (((midWidth - 1) * dialogBoxLeftTopWidth) + x + lastWidth),
		(short) (y + dialogBoxLeftTopHeight + (dialogBoxLeftTopHeight * midHeight) + lastHeight) });
	}
	/**
	 * 绘制9宫格边框的四个角
	 */
	public  void drawFrameAngle(Graphics g, int x, int y, int width, int height, Vector vector, int frame) {
    // Pieces 0-3 are top-left, bottom-left, top-right and bottom-right, placed at the raw corner
    // points.
    drawUI(g, vector, x, y, frame, 0);
    drawUI(g, vector, x + width, y, frame, 2);
    drawUI(g, vector, x, y + height, frame, 1);
    drawUI(g, vector, x + width, y + height, frame, 3); 		
	}

	public void drawFrame(Graphics g, int x, int y, int width, int height, Vector vector, int frame, int color,
			int full, int leftoffset, int topoffset) {
		if (width == 0 || height == 0) {
			return;
		}
		// One clip rectangle covering the whole frame bounds every piece drawn below.
		short[] clip = new short[] { (short) x, (short) y, (short) (x + width), (short) (y + height) };
		int backW = this.getItemWidth(vector, 0, 0);
		int backH = this.getItemHeight(vector, 0, 0);
		int i = 240 / backW + 2;
		int i1 = 320 / backH + 1;
		// Colors -100 and -50 skip the background fill. The Graphics clip set here is not
		// restored.
		if (color != -100 && color != -50) {
			g.setColor(color);
			// Frame 2 insets the clip by 2 px on the left and top only.
			if (frame == 2) {
				g.setClip(x + 2, y + 2, width - 2, height - 2);
				g.fillRect(x - full / 2, full / 2 + y, width - full, height - full);
			} else {
				g.setClip(x, y, width, height);
				g.fillRect(x - full / 2, full / 2 + y, width - full, height - full);
			}
		}

		// Edges are tiled inward from the corners in steps of the corner size; the last tile may
		// reach under the next corner, so the corners are drawn last to cover it. leftoffset moves
		// both side edges inward, topoffset the top and bottom edges.
		int dialogBoxLeftY;
		int dialogBoxTopX;
		int dialogBoxLeftTopHeight = getItemHeight(vector, frame, 0);
		int dialogBoxLeftTopWidth = getItemWidth(vector, frame, 0);
		getItemHeight(vector, frame, 6);
		int dialogBoxLeftWidth = getItemWidth(vector, frame, 6);
		int dialogBoxTopHeight = getItemHeight(vector, frame, 4);
		getItemWidth(vector, frame, 4);

		// 绘制对话框
		for (dialogBoxLeftY = dialogBoxLeftTopHeight + y; dialogBoxLeftY < height + y
				- dialogBoxLeftTopHeight; dialogBoxLeftY += dialogBoxLeftTopHeight) {
			drawUI(g, vector, x + leftoffset, dialogBoxLeftY, frame, 6, clip);
			drawUI(g, vector, (x + width) - dialogBoxLeftWidth - leftoffset, dialogBoxLeftY,
					frame, 7, clip);
		}
		for (dialogBoxTopX = dialogBoxLeftTopWidth + x; dialogBoxTopX < width + x
				- dialogBoxLeftTopWidth; dialogBoxTopX += dialogBoxLeftTopWidth) {
			drawUI(g, vector, dialogBoxTopX, y + topoffset, frame, 4, clip);
			drawUI(g, vector, dialogBoxTopX, (y + height) - dialogBoxTopHeight - topoffset,
					frame, 5, clip);
		}
		// 绘制四个角
		drawUI(g, vector, x, y, frame, 0, clip);
		// Unlike drawFrameAngle, these corners are shifted back by their size so they stay inside
		// the frame.
		drawUI(g, vector, x, (y + height) - dialogBoxLeftTopHeight, frame, 1, clip);
		drawUI(g, vector, (x + width) - dialogBoxLeftTopWidth, y, frame, 2, clip);
		drawUI(g, vector, (x + width) - dialogBoxLeftTopWidth, (y + height)
				- dialogBoxLeftTopHeight, frame, 3, clip);
	}

	/**
	 * 绘制字符串
	 */
	public void drawString(Graphics g, String str, int x, int y, int anchor) {
		drawString(g, str, x, y, anchor, true);
	}

	/**
	 * 绘制字符串
	 */
	public void drawString(Graphics g, String str, int x, int y, int anchor, boolean issuo) {

		// When scaling, the text is queued with the current color and font instead of drawn; with
		// issuo the position is multiplied by the scale factors and truncated to int.
		if (GameThread.isSuofang) {
			GameThread.stringVector.add(new DrawString(g, (int) (issuo ? x * GameThread.x : x),
					(int) (issuo ? y * GameThread.y : y), 0, 0, str, g.getColor(), anchor,
					g.getFont(), 2, null));
		} else {
			g.drawString(str, x, y, anchor);
		}

	}

	/**
	 * 绘制描边文字
	 * 
	 */
	public void drawString(Graphics g, int backColor, int aColor, String s, int x, int y, int stye) {
		// Four copies offset by 1 px in backColor form the outline under the main text.
		g.setColor(backColor);
		g.drawString(s, x - 1, y, stye);
		g.drawString(s, x + 1, y, stye);
		g.drawString(s, x, y - 1, stye);
		g.drawString(s, x, y + 1, stye);
		// This label is always red, whatever aColor is.
		if (s.equals("更多游戏")) {
			g.setColor(0xff0000);
		} else {
			g.setColor(aColor);
		}
		g.drawString(s, x, y, stye);
	}

	/**
	 * 数字绘制
	 */
	public void drawNumber(Graphics g, int x, int y, int lenght, int frame, int numberWidth, int number,
			int number0ffset, boolean isAll) {
		String str = "";
		int start = 0;
		// Pads with zeros and keeps the last lenght characters: 42 in 5 slots gives "00042", while
		// 123456 in 3 slots keeps "456".
		if (isAll) {
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < lenght; i++) {
				sb.append(0);
			}
			sb.append(number);
			str = sb.toString().substring(sb.length() - lenght);
		} else {
			// Right-aligns in lenght slots: 42 in 5 slots starts at slot 3. More digits than slots
			// give a negative start and spill left of x.
			str += number;
			start = lenght - str.length();
		}
		// number must not be negative: a '-' fails Integer.parseInt.
		for (int i = start; i < lenght; i++) {
			drawUI(g, uiGameMenu, x + (i * numberWidth), y, frame, Integer.parseInt(str
					.substring(i - start, (i - start) + 1))
					+ number0ffset);
		}
	}

	/**
	 * 绘制带小数点数字
	 */
	public void drawNumberDecimal(Graphics g, short[] rect, int number, int anchorPoint) {
		int x = 0;
		int y = 0;
		// The last digit is shown after a point glyph (piece 10) and at least two digits are kept:
		// 125 shows 12.5, 5 shows 0.5. Negative numbers draw nothing.
		if (number >= 0) {
			String str = "" + number;
			if (str.length() < 2) {
				str = 0 + str;
			}
			Vector uiGameMenu = this.uiGameMenu;
			Menu menu = game.menu;
			// Each glyph takes the width of piece 0 plus 1 px.
			int numberWidth = getItemWidth(uiGameMenu, 10, 0) + 1;
			int numberLenght = str.length() + 1;
			// Anchor 1 centres in rect, 4 aligns left, 8 aligns right; any other value draws at
			// 0,0.
			switch (anchorPoint) {
			case 1:
				x = rect[0] + (((rect[2] - rect[0])
						- (numberLenght * numberWidth)) >> 1);
				y = rect[1];
				break;
			case 4:
				x = rect[0];
				y = rect[1];
				break;
			case 8:
				x = rect[0]
						+ ((rect[2] - rect[0]) - (numberLenght * numberWidth));
				y = rect[1];
				break;
			}
			for (int i = 0; i < numberLenght - 2; i++) {
				Vector uiGameMenu1 = this.uiGameMenu;
				Menu menu1 = game.menu;
				drawUI(g, uiGameMenu1, x + (i * numberWidth), y, 10, Integer.parseInt(str.substring(i,
						i + 1))
						+ 0);
			}
			Vector uiGameMenu1 = this.uiGameMenu;
			Menu menu1 = game.menu;
			drawUI(g, uiGameMenu1, x + ((numberLenght - 2) * numberWidth), y, 10, 10);
			Vector uiGameMenu2 = this.uiGameMenu;
			Menu menu2 = game.menu;
			drawUI(g, uiGameMenu2, x + ((numberLenght - 1) * numberWidth), y, 10, Integer.parseInt(str
					.substring(numberLenght - 2, (numberLenght - 2) + 1))
					+ 0);
		}
	}

	/**
	 * 绘制特殊数字
	 */
	public void drawNumberTe(Graphics g, short[] rect, int number, int anchorPoint, int picStart, int offs) {
		int x = 0;
		int y = 0;
		if (number >= 0) {
			String str = number + "";
			// Spacing is the width of the picStart piece less offs; digit d uses piece d +
			// picStart.
			int numberWidth = getItemWidth(uiElement, 57, picStart) - offs;
			int numberLenght = str.length();
			switch (anchorPoint) {
			case 1:
				x = rect[0] + (((rect[2] - rect[0])
						- (numberLenght * numberWidth)) >> 1);
				y = rect[1];
				break;
			case 4:
				x = rect[0];
				y = rect[1];
				break;
			case 8:
				x = rect[0]
						+ ((rect[2] - rect[0]) - (numberLenght * numberWidth));
				y = rect[1];
				break;
			}

			for (int i = 0; i < numberLenght; i++) {
				int yy = 0;
				// Odd-positioned digits sit 3 px lower.
				if (i % 2 == 1) {
					yy = 3;
				}
				drawUI(g, uiElement, x + (i * numberWidth), y + yy, 57, Integer.parseInt(str.substring(i,
						i + 1))
						+ picStart);
			}
		}
	}

	/**
	 * 数字绘制
	 */
	public void drawNumber(Graphics g, short[] rect, int number, int anchorPoint, int picStart) {
		int x = 0;
		int y = 0;
		if (number >= 0) {
			String str = number + "";
			int numberWidth = getItemWidth(uiElement, 57, picStart);
			int numberLenght = str.length();
			switch (anchorPoint) {
			case 1:
				x = rect[0] + (((rect[2] - rect[0])
						- (numberLenght * numberWidth)) >> 1);
				y = rect[1];
				break;
			case 4:
				x = rect[0];
				y = rect[1];
				break;
			case 8:
				x = rect[0]
						+ ((rect[2] - rect[0]) - (numberLenght * numberWidth));
				y = rect[1];
				break;
			}

			for (int i = 0; i < numberLenght; i++) {
				drawUI(g, uiElement, x + (i * numberWidth), y, 57, Integer.parseInt(str.substring(i,
						i + 1))
						+ picStart);
			}
		}
	}

	
}
