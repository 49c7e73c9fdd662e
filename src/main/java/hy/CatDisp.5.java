package hy;
import android.graphics.Canvas;
import com.seltenor.sevn.wulingame.uc.GameActivity;
import com.seltenor.sevn.wulingame.uc.GameThread;
import java.util.Vector;

import sevn.android.api.lcdui.Font;
import sevn.android.api.lcdui.Graphics;
import sevn.android.api.utils.Key;

/**
 * Base canvas with text helpers for splitting, width measurement, marker-colored strings and
 * message boxes. While GameThread.isSuofang is set, the string draw methods queue into
 * GameThread.stringVector instead of drawing.
 */
public class CatDisp extends Canvas implements Runnable, IConst, Key {

    public static short decWidth = 800, decHeight = 480;
    public static int m_Cnt_Time;
    private byte nInfoType;
    private int nMaxH;
    int nOffset;
    int nTimer;
    protected static String[] strGameData;
    protected Font font;
    public byte nLineH;
    Vector uiMenu;
    public Games game;
    char special;
    private String[] strInfo;
    boolean isAnimationCompletion;
    boolean isLeft;
    public int debugx;
    public int debugy;
    /**
     * 格式化字符串
     *
     * @param strTxt要格式化的字符串
     * @param arg格式化的数据
     */
    public static String format(String strTxt, String[] arg) {
        return format(strTxt, arg, '*');
    }

    /**
     * 格式化字符串
     *
     * @param strTxt要格式化的字符串
     * @param arg格式化的数据
     */
    public static String format(String strTxt, String[] arg, char ch) {
        String strTemp = "";
        // Each ch takes the next arg in order. More ch than args throws
        // ArrayIndexOutOfBoundsException; extra args are ignored. format("* got *", {"A","B"})
        // gives "A got B".
        for (int i = 0, c = 0;i < strTxt.length();i++) {
            char cc = strTxt.charAt(i);
            if (cc != ch) {
                strTemp += cc;
            } else {
                strTemp += arg[c++];
            }
        }
        return strTemp;
    }

    void update() {
       GameActivity.getInstance().gameThread.repaint();
    }

    /**
     * An interruption is swallowed and the thread just wakes early.
     */
    void sleep(long l) {
        try {
            Thread.sleep(l);
        } catch (Exception e) {
        }
    }

    String getString(int id, int is) {
        // An out-of-range id gives null. A negative is returns the whole entry instead of one
        // line.
        if (id < 0 || id >= strGameData.length) {
            return null;
        }
        return is < 0 ? strGameData[id] : getSubString(strGameData[id], is);
    }

    String getSubString(String str, int id) {
        int idx;
        // Returns the id-th '\n'-separated line, counting from 0. An id of 0 or below gives the
        // first line, and an id past the last line gives "". For "a\nb\nc", id 1 gives "b".
        while (str.length() > 0) {
            idx = str.indexOf('\n');
            if (idx < 0) {
                return (id > 0) ? "" : str;
            }
            if (id <= 0) {
                return str.substring(0, idx);
            }
            id--;
            str = str.substring(idx + 1);
        }
        return "";
    }

    /* 返回字符串数组的最大宽度 */
    int getMaxWidth(String[] str, int fw[], boolean isSp) {
        int nMax, i;

        if (str == null) {
            return 0;
        }
        // str needs at least one element. fw, when given, needs at least str.length slots and
        // receives each element's width.
        nMax = getWidth(str[0], isSp);
        if (fw != null) {
            fw[0] = nMax;
        }

        for (i = 1; i < str.length; i++) {
            int n = getWidth(str[i], isSp);

            if (fw != null) {
                fw[i] = n;
            }
            if (nMax < n) {
                nMax = n;
            }
        }
        return nMax;
    }

    /* 返回字符串的宽度 */
    int getWidth(String str, boolean isSp) {
        return font.stringWidth(isSp ? getSpecialString(str) : str);
    }

    int getWidth(String str, boolean isSp, Font font) {
        return font.stringWidth(isSp ? getSpecialString(str) : str);
    }

    /* 以\n分割 */
    String[] splitString(String str) {
        return splitString(str, '\n');
    }

    String[] splitString(String str, char c, char d) {
        Vector v = new Vector();
        int id0, id1, id;

        while (true) {
            id0 = str.indexOf(c);
            id1 = str.indexOf(d);
            // id is whichever of c or d comes first. As in the one-separator version, a separator
            // at index 0 ends the splitting.
            id = id0;
            if (id0 == -1) {
                id = id1;
            }
            if (id1 < id0 && id1 != -1) {
                id = id1;
            }
            if (id <= 0) {
                break;
            }
            v.addElement(str.substring(0, id));
            str = str.substring(id + 1);
        }
        v.addElement(str);

        String[] strTxt = new String[v.size()];
        for (int i = 0; i < v.size(); i++) {
            strTxt[i] = (String) v.elementAt(i);
        }
        v.removeAllElements();
        return strTxt;
    }

    public String[] splitString(String str, char c) {
        Vector v = new Vector();
        int id;

        // The loop also stops when the separator is at index 0, so the rest, separator included,
        // becomes the last element: "a,,b" gives ["a", ",b"].
        while ((id = str.indexOf(c)) > 0) {
            v.addElement(str.substring(0, id));
            str = str.substring(id + 1);
        }
        v.addElement(str);
        String[] strTxt = new String[v.size()];
        for (int i = 0; i < v.size(); i++) {
            strTxt[i] = (String) v.elementAt(i);
        }
        v.removeAllElements();
        return strTxt;
    }

    public String[] splitString1(String str, char c) {
        Vector v = new Vector();
        int id;

        // Separators at index 0 are skipped, so empty pieces are dropped except a trailing one:
        // "a,,b" gives ["a","b"] and "a," gives ["a",""].
        while (true) {
            id = str.indexOf(c);
            if (id > 0) {
                v.addElement(str.substring(0, id));
                str = str.substring(id + 1);
            } else if (id == 0) {
                str = str.substring(id + 1);
            } else {
                break;
            }
        }
        v.addElement(str);

        String[] strTxt = new String[v.size()];
        for (int i = 0; i < v.size(); i++) {
            strTxt[i] = (String) v.elementAt(i);
        }
        v.removeAllElements();
        return strTxt;
    }
    Vector v;

    /* 分割字符串 */
    /* 按宽度分割字符串，遇到字符separ或\n时换行，
     并处理特殊控制符
     */
    public String[] splitString(String str, char separ, int width) {
        int curIndex = 0, preIndex = 0, curWidth = 0;
        int strCount = str.length();
        boolean isSplitSpecialStart = false;
        String add = "";
        String temp = "";
        String[] divStr = null;
        // Both width splitters share the field v and set it to null when done, so each call makes
        // a new Vector.
        if (v == null) {
            v = new Vector();
        }
        v.removeAllElements();
        while (curIndex < strCount) {
            char c = str.charAt(curIndex);
            // An opening marker and the code character after it are copied into temp and skipped
            // without adding width. The closing marker clears temp. While a segment is open, each
            // emitted line gets '$' appended.
            if (c == special) {
                if (isSplitSpecialStart) {
                    isSplitSpecialStart = false;
                } else {
                    isSplitSpecialStart = true;
                }
                curIndex++;
                if (isSplitSpecialStart) {
                    temp = str.substring(curIndex - 1, curIndex - 1 + 2);
                    curIndex++;
                } else {
                    temp = "";
                }
            } else {
                curWidth += font.charWidth(c);
                if (c == separ || c == '\n') {
                    v.addElement(add
                            + str.substring(preIndex, curIndex)
                            + (isSplitSpecialStart ? "$" : ""));
                    isSplitSpecialStart = false;
                    curWidth = 0;			//重置宽度
                    curIndex++;
                    preIndex = curIndex;
                } else {			//当前字符不是当前行末尾，此时累加字符长度
                    // The overflowing character is not part of this line. preIndex points back to
                    // it, so it starts the next line and curWidth restarts from its width alone.
                    if (curWidth > width) {
                        v.addElement(add
                                + str.substring(preIndex, curIndex)
                                + (isSplitSpecialStart ? "$" : ""));
                        // A wrap inside an open segment starts the next line with temp, so the
                        // marked segment continues there.
                        if (isSplitSpecialStart) {
                            add = temp;
                        }
                        curWidth = font.charWidth(c);
                        curIndex++;
                        preIndex = curIndex - 1;
                    } else {
                        curIndex++;
                    }
                }
            }
        }
        v.addElement(add + str.substring(preIndex, curIndex)
                + (isSplitSpecialStart ? "$" : ""));
        int size = v.size();
        divStr = new String[size];
        for (int i = 0;i < size;i++) {
            divStr[i] = (String) v.elementAt(i);
        }
        v.removeAllElements();
        v = null;
        return divStr;
    }

    /**
     * 在区域中央绘制字符串
     *
     * 缩放时 坐标为无缩放时的坐标位置,字符串将加入队列后通过缩放进行绘制
     *
     * @param g:Graphics
     * @param x1:区域左边
     * @param x2:区域右边
     * @param y1:区域上边
     * @param y2:区域下边
     * @param s:String
     * @param color:颜色
     */
    public void drawString(Graphics g, int x1, int x2, int y1, int y2, String s, int color) {
        // In scaled mode the string is queued with coordinates multiplied by GameThread.x and
        // GameThread.y and is drawn later.
        if (GameThread.isSuofang) {
             GameThread.stringVector.add(new DrawString(g, (int)(x1 * GameThread.x), (int)(y1 * GameThread.y), (int)(x2 * GameThread.x), (int)(y2 * GameThread.y), s, color, 17, g.getFont(), 0, null));
        } else {
            drawString(g, x1, x2, y1, y2, s, color, 17);
            int xx = x1+(x2-x1)/2;
            int yy = y1+(y2-y1)/2;
            g.setColor( color);
            g.drawString(s, xx, yy, 17);

        }
    }

    /**
     * 在区域内绘制字符串/当启动缩放后，将其字符串添加到字符串队列里面/执行后进行字符串绘制
     *
     * @param g
     * @param x1
     * @param x2
     * @param y1
     * @param y2
     * @param s
     * @param color
     * @param anchor
     */
    public void drawString(Graphics g, int x1, int x2, int y1, int y2, String s, int color, int anchor) {
        drawString(g, x1, x2, y1, y2, s, color, anchor, null);
    }

    public void drawString(Graphics g, int x1, int x2, int y1, int y2, String s, int color, int anchor, int tempClip[]) {

        if (GameThread.isSuofang) {
            GameThread.stringVector.add(new DrawString(g, (int) (x1 * GameThread.x), (int) (y1 * GameThread.y), (int) (x2 * GameThread.x), (int) (y2 * GameThread.y), s, color, anchor, g.getFont(), 0, tempClip));
        } else {
            // Anchor bit 1 centers x in the area. Any nonzero anchor puts y at the area's middle,
            // and anchor 0 draws at the top-left corner (x1, y1).
            int xx = x1;
            if ((anchor & 1) != 0) {
                xx = x1+(x2-x1)/2;
            }
            int yy;
            if (anchor != 0) {
                yy = y1+(y2-y1)/2;
            } else {
                xx = x1;
                yy = y1;
            }
            g.setColor(color);
            g.drawString(s, xx, yy, anchor);

        }
    }

    public void drawFPS(Graphics g) {
        g.setColor(0xff0000);
        drawString(g, "FPS:" + GameThread.fps, 30, 70, 0);
        g.fillRect(debugx - 10, debugy - 10, 20, 20);
    }

    String[] splitString(String strTemp, Font font, int w) {
        // In scaled mode w is multiplied by GameThread.x, truncated by the compound assignment, so
        // wrapping matches the scaled drawing.
        if (GameThread.isSuofang) {
            w *= GameThread.x;
        }

        Vector v = new Vector();
        int nChars = strTemp.length();
        String strLine = "";
        int i;

        /* 根据宽度，将文本内容分割 */
        for (i = 0; i < nChars; i++) {
            char c = strTemp.charAt(i);

            if (c == '\n') {
                v.addElement(strLine);
                strLine = "";
            } else {
                String str = strLine + c;

                // A character wider than w on its own still gets its own line. If it comes first,
                // an empty line is pushed before it.
                if (font.stringWidth(str) > w) {
                    v.addElement(strLine);
                    strLine = c + "";
                } else {
                    strLine = str;
                }
            }
        }
        // A trailing '\n' adds no empty last line, while consecutive '\n' give empty lines.
        if (strLine.length() > 0) {
            v.addElement(strLine);
        }

        // create the result
        String[] strTxt = new String[v.size()];
        for (i = 0; i < v.size(); i++) {
            strTxt[i] = (String) v.elementAt(i);
        }
        v.removeAllElements();

        return strTxt;
    }

    String[] splitString(String strTemp, int w) {
        return splitString(strTemp, font, w);
    }

    static void drawDString(String str, int bx, int by, Graphics g, int nc0, int nc1) {
        // The shadow is drawn first, one pixel down and right, so the main text covers it. 0x10 |
        // 4 anchors at top-left.
        g.setColor(nc1);
        g.drawString(str, bx + 1, by + 1, 0x10 | 4);
        g.setColor(nc0);
        g.drawString(str, bx, by, 0x10 | 4);
    }

    /**
     * 对文本进行切分/并且分析特殊字符控制符的出现
     */
    public String[] specialSplitString(String str, char separ, Font font, int width) {
        if (GameThread.isSuofang) {
            width *= GameThread.x;
        }

        int curIndex = 0, preIndex = 0, curWidth = 0;
        int strCount = str.length();
        boolean isSplitSpecialStart = false;
        String add = "";
        String temp = "";
        String[] divStr = null;
        if (v == null) {
            v = new Vector();
        }
        v.removeAllElements();
        while (curIndex < strCount) {
            char c = str.charAt(curIndex);
            if (c == special) {
                if (isSplitSpecialStart) {
                    isSplitSpecialStart = false;
                } else {
                    isSplitSpecialStart = true;
                }
                curIndex++;
                if (isSplitSpecialStart) {
                    temp = str.substring(curIndex - 1, curIndex - 1 + 2);
                    curIndex++;
                } else {
                    temp = "";
                }
            } else {
                curWidth += font.charWidth(c);
                if (c == separ || c == '\n') {
                    v.addElement(add
                            + str.substring(preIndex, curIndex)
                            + (isSplitSpecialStart ? "$" : ""));
                    isSplitSpecialStart = false;
                    // add is cleared so a carried prefix never runs past an explicit break.
                    add = "";
                    curWidth = 0;// 重置宽度
                    curIndex++;
                    preIndex = curIndex;
                } else {// 当前字符不是当前行末尾，此时累加字符长度
                    if (curWidth > width) {
                        v.addElement(add
                                + str.substring(preIndex, curIndex)
                                + (isSplitSpecialStart ? "$" : ""));
                        if (isSplitSpecialStart) {
                            add = temp;
                        } else {
                            // A wrap outside a segment also drops any carried prefix.
                            add = "";
                        }
                        curWidth = font.charWidth(c);
                        curIndex++;
                        preIndex = curIndex - 1;
                    } else {
                        curIndex++;
                    }
                }
            }
        }
        v.addElement(add + str.substring(preIndex, curIndex)
                + (isSplitSpecialStart ? "$" : ""));
        int size = v.size();
        divStr = new String[size];
        for (int i = 0;i < size;i++) {
            divStr[i] = (String) v.elementAt(i);
        }
        v.removeAllElements();
        v = null;
        return divStr;
    }

    /**
     * 拆分字符串
     *
     * @param str
     * @param separ 分隔符
     * @param width 每行最大宽度
     * @return
     */
    public String[] specialSplitString(String str, char separ, int width) {
        return specialSplitString(str, separ, font, width);
    }

    /**
     * 获取字符串，去除特殊控制符
     *
     * @param str
     * @return
     */
    public String getSpecialString(String str) {
        if (str != null) {
            StringBuffer temp = new StringBuffer();
            boolean isSplitSpecialStart = false;
            for (int i = 0;i < str.length();i++) {
                char c = str.charAt(i);
                if (c == special) {
                    if (isSplitSpecialStart) {
                        isSplitSpecialStart = false;
                    } else {
                        isSplitSpecialStart = true;
                    }
                    // Only an opening marker consumes the following code character; a closing
                    // marker removes just itself. With M as the marker, "xM3abMy" gives "xaby", so
                    // widths ignore markers.
                    if (isSplitSpecialStart) {
                        i++;
                    }
                } else {
                    temp.append(c);
                }
            }
            return temp.toString();
        }
        return "";
    }

    /**
     * 默认设置可以缩放
     *
     * @param g:在buffer上绘制的graphics
     * @param message:内容
     * @param x:绘制坐标x
     * @param y:绘制坐标y
     * @param p:绘制位置等
     * @param fontColor:字体颜色
     */
    public void drawSpecialString(Graphics g, String message, int x, int y, int p, int fontColor) {
        drawSpecialString(g, message, x, y, p, fontColor, true, null);
    }

    /**
     * 能够决定是否能够缩放
     *
     * @param g:在buffer上绘制的graphics
     * @param message:内容
     * @param x:绘制坐标x
     * @param y:绘制坐标y
     * @param p:绘制位置等
     * @param fontColor:字体颜色
     * @param isSuofang:是否缩放
     */
    public void drawSpecialString(Graphics g, String message, int x, int y, int p, int fontColor, boolean isSuofang) {
        drawSpecialString(g, message, x, y, p, fontColor, isSuofang, null);
    }

    /**
     * 能够剪切特殊字符串
     *
     * @param g:在buffer上绘制的graphics
     * @param message:内容
     * @param x:绘制坐标x
     * @param y:绘制坐标y
     * @param p:绘制位置等
     * @param fontColor:字体颜色
     * @param isSuofang:是否缩放
     * @param _clip:剪切范围
     */
    public void drawSpecialString(Graphics g, String message, int x, int y, int p, int fontColor, boolean isSuofang, int[] _clip) {
        if (GameThread.isSuofang) {
            // In scaled mode nothing is drawn now. The string is queued with its markers, and x
            // and y are scaled only when isSuofang is true.
            GameThread.stringVector.add(new DrawString(g, (int) (isSuofang ? x * GameThread.x : x), (int) (isSuofang ? y * GameThread.y : y), 0, 0, message, fontColor, p, g.getFont(), 1, _clip));
        } else {
            boolean isSplitSpecialStart = false;
            int width = 0;
            if (message != null) {
                for (int i = 0;i < message.length();i++) {
                    char c = message.charAt(i);
                    if (c == special) {
                        if (isSplitSpecialStart) {
                            isSplitSpecialStart = false;
                        } else {
                            isSplitSpecialStart = true;
                        }
                        if (isSplitSpecialStart) {
                            i++;
                            // A marker at the very end has no code character after it, and drawing
                            // stops there.
                            if (i >= message.length()) {
                                return;
                            }
                            c = message.charAt(i);
                            // '0'..'9' select color[0..9] and 'a'..'z' select color[9..34]; any
                            // other code character keeps the current color. Inside a segment the
                            // color is not reset per character, so it holds until the closing
                            // marker.
                            if (c >= 48 && c <= 57) {
                                g.setColor(color[c - 48]);
                            } else if (c >= 97 && c <= 122) {
                                g.setColor(color[c - 97 + 9]);
                            }
                        }
                    } else {
                        if (!isSplitSpecialStart) {
                            g.setColor(fontColor);
                        }
                        g.drawChar(c, x + width, y, p);
                        width += g.getFont().charWidth(c);
                    }
                }
            }
        }
    }
    /**
     * 特殊控制符对应的颜色表
     */
    int[] color;

    /**
     * 绘制消息框
     *
     * @param g:在buffer上绘制的graphics
     * @param px:x
     * @param py:y
     * @param wx:绘制宽度
     * @param wy:绘制高度
     * @param strMsg：绘制内容，一行一行进行切分与绘制
     * @param nOff：绘制行偏移
     * @param idMsg:消息框图片
     * @param isCenter：是否居中绘制
     * @param type：是否绘制为大消息框.(0为大消息框,else为小消息框)
     */
    void drawMessage(Graphics g, int px, int py, int wx, int wy, String[] strMsg, int nOff, short[] idMsg, boolean isCenter, int type) {
        int iBaseX = 4, iBaseY = 0;

        int color = 0;
        // Type 0 ignores px and wx and spans the full decWidth. iBaseX is set before nclip, so
        // that clip reaches 12 pixels past the right edge.
        if (type == 0) {
            iBaseX = 12;
            iBaseY = 12;
            px = 0;
            wx = CatDisp.decWidth;
            color = -2;
            short[] nclip = {(short) px, (short) py, (short) (px + wx + iBaseX), (short) (py + wy)};
            g.setColor(0);
            g.fillRect(px, py, wx, wy);
            drawUI(g, uiMenu, px, py, 3, -1);
            drawUI(g, uiMenu, px + wx, py, 4, -1);
            drawUI(g, uiMenu, px, py + wy, 5, -1, nclip);
            drawUI(g, uiMenu, px + wx, py + wy, 6, -1, nclip);
        } else {
            drawUIkuang(g, uiMenu, 2, px, py, wx, wy, 14332777, 0, 0, 0);
        }

        if (isAnimationCompletion) {
            if (idMsg != null) {
                short clip[] = new short[4];
                getFrameRect(0, 0, idMsg[0], clip, -1);
                if (isLeft) {
                    // The portrait frame alternates between 0 and 1 every 6 ticks of nTimer.
                    drawFrame(g, idMsg, px - clip[0], py - clip[3], nTimer / 6 % 2, -1, null);
                } else {
                    drawFrame(g, idMsg, px + wx - clip[0] - clip[2] + 4, py - clip[3], nTimer / 6 % 2, -1, null);
                }
            }

            if (type == 0 && game.raleName != null) {
                // 画名字框
                int len = 0;
                // Names shorter than three characters still get a box three glyphs wide.
                if (game.raleName.length() < 3) {
                    len = font.stringWidth("灵灵灵");
                } else {
                    len = font.stringWidth(game.raleName);
                }
                int h = getItemHeight(uiMenu, 7, 0) * 2;
                int w = getItemWidth(uiMenu, 7, 0);
                g.setColor(0);
                g.fillRect(px + 6, py - h, w * 2 + len - 12, h);
                drawUI(g, uiMenu, px, py, 7, -1);
                short[] nclip = {(short) (px + w), (short) (py - h), (short) (px + w + len), (short) py};
                drawUI(g, uiMenu, px + w, py, 8, -1, nclip);
                drawUI(g, uiMenu, px + w + len, py, 9, -1);
                // 画名字本身
                drawSpecialString(g, game.raleName, (w * 2 + len - getWidth(game.raleName, true)) >> 1, py - h + (h - nLineH) / 2, 0, 196325);
            }
            int by = 0;
            /* 限定绘制位置 */
            g.setClip(px, py, wx, wy);
            /* 最大行信息 */
            int nLines = wy / nLineH;
            by = py + 3;
            // One row is kept free when strInfo is set and any of the low three bits of nInfoType
            // is set.
            if (strInfo != null && (nInfoType & 0x07) != 0) {
                nLines--;
            }
            // Centering shifts the text down by half of the unused rows.
            if (isCenter && strMsg.length < nLines) {
                by += (nLines - (strMsg.length)) * nLineH / 2;
            }
            for (int i = 0;i < nLines;i++) {
                int id = i + nOff;

                if (id >= strMsg.length) {
                    break;
                }

                /* 特殊字符绘制方式 */
                drawSpecialString(g, strMsg[id], isCenter ? (decWidth - getWidth(strMsg[id], true)) >> 1 : px + iBaseX + 1, by + iBaseY, 0, color);
                by += nLineH;
            }
            /* 绘制下拉箭头 */
            g.setClip(0, 0, decWidth, decHeight);
            // The arrow is drawn only while nOffset + 1 < nMaxH.
            if (nOffset + 1 < nMaxH) {
                drawUI(g, uiMenu, decWidth / 2 - 1, py + wy - 4, 0, 0x03);
            }
        }
    }

    /**
     * 扩展方法：特效文本格式<br>
     * 参数style的低3位：<br>
     * 0=无效果<br>
     * 1=阴影（color2为阴影色）<br>
     * 2=阴影（color1为阴影色）<br>
     * 3=描边（color2为描边色）<br>
     * 第4位(8)=聚气的效果
     *
     * @param g
     * @param x
     * @param y
     * @param str
     * @param font
     * @param align
     * @param style
     * @param color1
     * @param color2
     */
    public void drawString(Graphics g, int x, int y, String str, int font, int align, int style, int color1, int color2) {
        if (str != null) {
            // The high nibble of align moves y up, by half a line for 16 and a full line for 32.
            // The low nibble centers x for 1 and right-aligns it for 2. y then always moves down
            // 2.
            switch (align & 0xf0) {
                case 16:
                    y -= nLineH >> 1;
                    break;
                case 32:
                    y -= nLineH;
                    break;
            }
            y += 2;
            // Text is always measured and drawn with this.font.
            Font f = this.font;
            g.setFont(f);
            switch (align & 0x0f) {
                case 1:
                    x -= f.stringWidth(str) >> 1;
                    break;
                case 2:
                    x -= f.stringWidth(str);
                    break;
            }

            // The glow copies are drawn before the style pass so the main text ends up on top.
            if ((style & 8) == 8) {

                for (int i = 0; i < 4; i++) {
                    g.setColor(255, game.getRand(8) * 15, 0);
                    g.drawString(str, x - 2 + game.getRand(5), y - game.getRand(8) - 4, 20);
                }

                for (int i = 0; i < 4; i++) {
                    g.setColor(255, (game.getRand(8) + 4) * 15, 0);
                    g.drawString(str, x - 2 + game.getRand(5), y - game.getRand(6) - 2, 20);
                }

                for (int i = 0; i < game.getRand(5) + 5; i++) {
                    g.setColor(255, (game.getRand(8) + 8) * 15, 0);
                    g.drawString(str, x - 2 + game.getRand(5), y + 2 - game.getRand(6), 20);
                }
            }

            switch (style & 0x7) {
                case 1: // 阴影（color2为阴影色）
                    g.setColor(color2);
                    g.drawString(str, x + 1, y + 1, 20);
                    g.setColor(color1);
                    g.drawString(str, x, y, 20);
                    break;
                case 2: // 阴影（color1为阴影色）
                    g.setColor(color1);
                    g.drawString(str, x + 1, y + 1, 20);
                    g.setColor(color2);
                    g.drawString(str, x, y, 20);
                    break;
                // The outline is eight copies offset one pixel around the text, then the body over
                // them.
                case 3: // 描边
                    g.setColor(color2);
                    g.drawString(str, x - 1, y - 1, 20);
                    g.drawString(str, x + 1, y - 1, 20);
                    g.drawString(str, x + 1, y + 1, 20);
                    g.drawString(str, x - 1, y + 1, 20);
                    g.drawString(str, x, y - 1, 20);
                    g.drawString(str, x, y + 1, 20);
                    g.drawString(str, x - 1, y, 20);
                    g.drawString(str, x + 1, y, 20);

                    g.setColor(color1);
                    g.drawString(str, x, y, 20);
                    break;
                case 0: // 无效果
                default:
                    g.setColor(color1);
                    g.drawString(str, x, y, 20);
                    break;
            }
        }
    }

    /* 百叶窗效果，按m_Cnt_Time推进，完成时返回true */
    public final boolean drawJalousie(Graphics g, int width, int height, int rowNum, int colNum, int RGB,
            int changeTime, int x, int y, boolean isOpen) {
        int cellW, cellH, cellX, cellY, cellMaxW, cellMaxH, perHalfCellWidthchange, perHalfCellHeightchange;

        g.setColor(RGB);

        // rowNum, colNum and changeTime must be nonzero. The steps are kept at least 1 pixel so
        // the effect always ends.
        cellMaxW = width / colNum;
        cellMaxH = height / rowNum;

        perHalfCellWidthchange = cellMaxW / (changeTime * 2);
        perHalfCellHeightchange = cellMaxH / (changeTime * 2);

        if (perHalfCellWidthchange < 1) {
            perHalfCellWidthchange = 1;
        }
        if (perHalfCellHeightchange < 1) {
            perHalfCellHeightchange = 1;
        }

        // When opening, cells grow from their centers; when closing, they shrink toward them,
        // driven by m_Cnt_Time. With cellMaxW 100 and changeTime 10 the step is 5, so opening ends
        // at m_Cnt_Time 10 (cellX 50 - 50 = 0), and closing ends there too (cellW 100 - 10*2*5 =
        // 0).
        if (isOpen) {
            cellX = cellMaxW / 2 - m_Cnt_Time * perHalfCellWidthchange;
            cellY = cellMaxH / 2 - m_Cnt_Time * perHalfCellHeightchange;
            cellW = m_Cnt_Time * 2 * perHalfCellWidthchange;
            cellH = m_Cnt_Time * 2 * perHalfCellHeightchange;
            if (cellX <= 0 || cellY <= 0) {
                return true;
            }
        } else {
            cellX = m_Cnt_Time * perHalfCellWidthchange;
            cellY = m_Cnt_Time * perHalfCellHeightchange;
            cellW = cellMaxW - m_Cnt_Time * 2 * perHalfCellWidthchange;
            cellH = cellMaxH - m_Cnt_Time * 2 * perHalfCellHeightchange;
            if (cellW <= 0 || cellH <= 0) {
                return true;
            }
        }

        for (int i = 0; i < rowNum; i++) {
            for (int j = 0; j < colNum; j++) {
                g.fillRect(x + cellX + j * cellMaxW, y + cellY + i * cellMaxH, cellW, cellH);
            }
        }

        return false;
    }

}
