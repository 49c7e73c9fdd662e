package hy;

import android.graphics.Canvas;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;
import sevn.android.api.lcdui.Graphics;
import sevn.android.api.lcdui.Image;
import sevn.android.api.utils.Key;

public class CatDisp extends Canvas implements Runnable,
		IConst, Key {

	protected static int[][] nFramePos;// 动画序列数据
	protected static short[] nUIRplcmt; // 动画序列替换数据
	protected Image[] drawImg; // 图片数据
	public int[] nDrawPos; // 图片绘制位置数据

	private String strImg;
	private String strUIResource;// ui资源
	private String strDataSets;// 数据集
	private String strFiles;// RES数据
	public int[][] nResPos;// 资源定位数据
	private String resFrame;// 动画设定数据

	private static byte[] nFramCount;
	private static byte[] nImgCount;

	public byte nStatus; // 状态
	public byte nLoadPecent;

	public static short decWidth = 800;// 横向分辨率(向右为正方向)
	public static short decHeight = 480;// 纵向分辨率(向下为正方向)
	int nTimer;
	int mmmm;

	public byte crentnum; // 循环计数
	boolean isLoading = false;

	public Games game;
	static int changeImageId[][];

	/**
	 * Loads image entry `change` from the image pack into drawImg slot ni. Every other entry
	 * counted as in use is still read, so the stream stays aligned.
	 */
	public void changeImage(short ni, short change) {
		try {
			int nc = 0;

			InputStream inData = getClass1().getResourceAsStream(strImg);
			DataInputStream in = new DataInputStream(inData);

			in.skipBytes(nResPos[3][0]);

			int num = 0;
			for (int i = 0; i < nImgCount.length; i++) {
				mmmm = i;
				num++;
				if (nImgCount[i] > 0) {

					int nb = in.readShort();
					// Treats the length as an unsigned 16-bit value.
					if (nb < 0)
						nb += 65536;

					byte[] data = new byte[nb];
					in.read(data);
					if (i == change) {
						drawImg[ni] = Image.createImage(data, 0, nb);
					}
					num = 0;
					nc++;
				} else {
					if (i + 1 < nImgCount.length)
						in.skipBytes(nResPos[3][i + 1] - nResPos[3][i]);
				}
			}
		} catch (Exception e) {
			System.out.println("更换图片id" + ni + "时出错！方法changeImage");
		}
	}

	/**
	 * 动态图档控制
	 * */
	void resetDib(short[] ni, int iFlag, short[] frame, boolean isShow) {
		if (ni != null) {
			for (int i = 0; i < ni.length; i++) {
				int id = ni[i];
				if (id >= 0 && id < drawImg.length) {
					if ((iFlag & 1) != 0) {
						nImgCount[id]++;
					} else {
						nImgCount[id]--;
					}

				}

			}
		}

		if (frame != null) {
			for (int i = 0; i < frame.length; i++) {
				int id = frame[i];
				if (id >= 0 && id < nFramePos.length) {
					if ((iFlag & 1) != 0) {
						nFramCount[id]++;
					} else {
						nFramCount[id]--;
					}
				}
			}
		}

		int nCount = 0;
		for (int i = 0; i < nFramCount.length; i++) {
			if (nFramCount[i] <= 0) {// 不再使用
				nFramePos[i] = null;
			} else if (nFramePos[i] == null)// 需要加载
				nCount++;
		}
		if (nCount > 0) {
			try {
				int nc = 0;

				InputStream inData = getClass1().getResourceAsStream(
						resFrame);
				DataInputStream in = new DataInputStream(inData);
				in.skipBytes(nResPos[6][0]);

				// The stream is read forward once. A loaded entry consumes its own bytes; any
				// other entry is skipped up to the next entry's offset in nResPos[6]. This relies
				// on entries being stored in order and back to back.
				for (int i = 0; i < nFramCount.length; i++) {
					if (nFramCount[i] > 0 && nFramePos[i] == null) {

						nFramePos[i] = (int[]) loadData(in, 0, 1);
						nc++;

					} else {
						if (i + 1 < nFramCount.length)
							in.skipBytes(nResPos[6][i + 1] - nResPos[6][i]);
					}
				}
				in.close();
			} catch (Exception e) {
			}
		}

		if ((iFlag & 2) != 0) {
			nCount = 0;
			for (int i = 0; i < nImgCount.length; i++) {// 图档
				if (nImgCount[i] <= 0) {// 不再使用
					if (drawImg[i] != null) {
						drawImg[i].dispose();
						drawImg[i] = null;
					}
				} else if (drawImg[i] == null)// 加载
				{
					nCount++;
				}
			}
			if (nCount > 0) {
				if (nStatus >= 2 && isShow && !isLoading)
					nTimer = 0;
				try {
					int nc = 0;
					InputStream inData = getClass1()
							.getResourceAsStream(strImg);
					DataInputStream in = new DataInputStream(inData);
					in.skipBytes(nResPos[3][0]);

					int num = 0;
					// Same forward-only walk over the image pack, using offsets from nResPos[3].
					for (int i = 0; i < nImgCount.length; i++) {
						mmmm = i;
						// num resets after each load, so progress is redrawn after every loaded
						// image and after every tenth entry that is skipped.
						num++;
						if (nImgCount[i] > 0 && drawImg[i] == null) {

							int nb = in.readInt();
							if (nb < 0)
								nb += 65536;

							byte[] data = new byte[nb];
							in.read(data);
							drawImg[i] = Image
									.createImage(data, 0, nb);
							num = 0;
							nc++;

						} else {
							if (i + 1 < nImgCount.length)
								in.skipBytes(nResPos[3][i + 1]
										- nResPos[3][i]);
						}

						if (nStatus > 2 && isShow && (num % 10 == 0)) {
							// Maps progress to the range 10..100; for example, 5 of 10 images
							// gives 55.
							nLoadPecent = (byte) (nc * 90 / nCount + 10);
							update();
						}
					}
					if (nLoadPecent >= 0 && !isLoading) {
						// In these states the progress bar is hidden by setting -1.
						if (nStatus == 3
								|| nStatus == 2
								|| nStatus == 4
								|| nStatus == 100)
							nLoadPecent = -1;

						// crentnum cycles through 0..10.
						if (crentnum < 10) {
							crentnum++;
						} else
							crentnum = 0;
					}
					in.close();
				} catch (Exception e) {
				}
			}
		}
	}

	/**
	 * UI 结构 [图片索引] [帧数据] [动画索引]
	 * */
	void freeUI(Vector vec) {
		// Element 0 holds image ids and element 2 holds frame ids. Flag 0 only decrements the
		// counts, so images stay loaded until a later call with bit 1 set.
		if (vec.size() > 0) {
			resetDib((short[]) vec.elementAt(0), 0,
					(short[]) vec.elementAt(2), false);
		}
		vec.removeAllElements();
	}

	// ////////////////////////////////////////////////////
	// 读取UI 信息
	// ////////////////////////////////////////////////////
	boolean resLoadUI(int id, Vector vec, boolean bSet) {

		freeUI(vec);
		String strMap=strUIResource;
		InputStream inData = getClass1().getResourceAsStream(strMap);
		DataInputStream in = new DataInputStream(inData);

		short[] ni = (short[]) null;
		short[] frame = (short[]) null;
		try {
			in.skip(nResPos[4][id]);

			ni = (short[]) loadData(in, 0, 2);
			frame = (short[]) loadData(in, 0, 2);
			short[] data = (short[]) loadData(in, 0, 2);

			// Vector layout: [image ids, frame sequence, frame ids]. drawUI reads element 1.
			vec.addElement(ni);
			vec.addElement(data);
			vec.addElement(frame);

		} catch (Exception e) {
		}

		try {
			in.close();
			if (nStatus == 3) {
				// bSet gives flag 3, which also loads images; otherwise only the counts change. If
				// parsing failed, ni and frame are null and resetDib skips them.
				resetDib(ni, bSet ? 3 : 1, frame, true);
			} else {
				resetDib(ni, bSet ? 3 : 1, frame, false);
			}
		} catch (Exception e) {
		}
		return true;
	}

	// ////////////////////////////////////////////////////
	// 读取资源数据
	// ////////////////////////////////////////////////////
	byte[] resLoadRes(int id) {
		String strMap=strFiles;
		InputStream inData = getClass1().getResourceAsStream(strMap);
		DataInputStream in = new DataInputStream(inData);

		byte[] data = (byte[]) null;
		try {
			// A record is a signed short length followed by that many bytes. Returns null if
			// reading fails.
			in.skip(nResPos[2][id]);
			short nSize = in.readShort();
			data = new byte[nSize];
			in.read(data);
		} catch (Exception e) {
		}

		try {
			in.close();
		} catch (Exception e) {
		}

		return data;
	}

	public Image loadImage(String path) {
		Image im = null;
		try {
			im = Image.createImage(path);
		}

		catch (IOException e) {
			System.out.println("加载" + path + "出错！");
		}
		return im;
	}

	// ////////////////////////////////////////////////////
	// 读取数据集
	// ////////////////////////////////////////////////////
	boolean resLoadData(int id, Vector data) {

		String strMap;
		data.removeAllElements();
		strMap = strDataSets;

		InputStream inData = getClass1().getResourceAsStream(strMap);
		DataInputStream in = new DataInputStream(inData);
		try {
			in.skip(nResPos[1][id]);

			short nCols = in.readShort();
			short nRows = in.readShort();

			String[] strLabel = (String[]) loadData(in, nCols,
					0);
			int[] nFormat = (int[]) loadData(in, nCols, 1);

			// Layout: labels, formats, then a String[] and an int[] for each row.
			data.addElement(strLabel);
			data.addElement(nFormat);

			short nRowStr = in.readShort();
			short nRowInt = in.readShort();

			for (int i = 0; i < nRows; i++) {
				int j;
				String[] str = new String[nRowStr];
				for (j = 0; j < nRowStr; j++)
					str[j] = in.readUTF();
				data.addElement(str);

				int[] nData = new int[nRowInt];
				for (j = 0; j < nRowInt; j++)
					nData[j] = in.readInt();
				data.addElement(nData);
			}

		} catch (Exception e) {
			try {
				System.out.println("数据结构异常");
			} catch (Exception ee) {
			}
			;
		}
		try {
			in.close();
		} catch (Exception e) {
		}
		return true;
	}

	public int resDataLenght(Vector ve) {
		// Row count; for example, a size of 8 gives 3 rows.
		return (ve.size() - 2) / 2;
	}

	// 绘制图元 g 图形上下文 data 帧数据 nFrame: 数据项索引 nPic: 子贴图索引,-1为全部绘制
	void drawFrame(Graphics g, short[] data, int px, int py, int nFrame,
			int nPic, short clip[]) {
		drawFrame(g, data, px, py, nFrame, nPic, clip, false, false, false,
				false);
	}

	// 绘制图元 g 图形上下文 data 帧数据 nFrame: 数据项索引 nPic: 子贴图索引,-1为全部绘制
	void drawFrame(Graphics g, short[] data, int px, int py, int nFrame,
			int nPic, short clip[], boolean change, boolean mirror,
			boolean ishalve, boolean isplayer) {
		int[] nImg = new int[1];
		// The frame index wraps around the sequence length.
		int frame = nFrame % data.length;
		nImg[0] = data[frame];

		int iFrames[] = nFramePos[nImg[0]];
		if (iFrames != null) {
			for (int i = 0; i < iFrames.length; i++) {
				if (nPic >= 0 && i != nPic)
					continue;

				// Each frame entry is a packed int. A top byte of 0xFF marks a reference to
				// another UI; bit 23 must also be set. Then bits 16-22 index nUIRplcmt, and bits
				// 8-15 and 0-7 hold x and y offsets biased by 128.
				if (((iFrames[i] >> 24) & 0xFF) == 0xFF)
				// 区分图片和索引
				{
					if (((iFrames[i] >> 23) & 1) == 1) {
						int id = (iFrames[i] >> 16) & 0x7F;
						int px1 = ((iFrames[i] >> 8) & 0xFF) - 128;
						int py1 = (iFrames[i] & 0xFF) - 128;

						// An nUIRplcmt entry holds the UI number in its high byte and the frame to
						// draw in its low byte.
						int nUIIdx = (nUIRplcmt[id] >> 8) & 0xFF; // id 编号
						int nFrmIdx = nUIRplcmt[id] & 0xFF;

						int idx = 0;
						if (!isplayer) {
							// armUiStart[0] lists base UI numbers and armUiStart[1] the matching
							// offsets. The search runs from the end, and idx stays 0 when nothing
							// matches.
							for (int ii = game.player.armUiStart[0].length - 1; ii >= 0; ii--)// 武器
							{

								if (game.player.armUiStart[0][ii] == nUIIdx) {
									idx = nUIIdx + game.player.armUiStart[1][ii];
									break;
								}
							}
							if (mirror)
								px1 = -px1;
							Vector vector = game.player.vctUI[idx];
							drawUI(
									g,
									vector,
									px + px1,
									py + py1,
									nFrmIdx,
									-1,
									clip,
									false,
									mirror, false,isplayer);

						}else
						{
							
							if (game.Npcplayer!=null)
							{
								for (int ii = game.Npcplayer.armUiStart[0].length - 1; ii >= 0; ii--)// 武器
								{

									if (game.Npcplayer.armUiStart[0][ii] == nUIIdx) {
										idx = nUIIdx + game.Npcplayer.armUiStart[1][ii];
										break;
									}
								}
							}
							if (mirror)
								px1 = -px1;
							Vector vector = game.Npcplayer.vctUI[idx];
							drawUI(
									g,
									vector,
									px + px1,
									py + py1,
									nFrmIdx,
									-1,									
									clip,
									false,
									mirror, false,isplayer);
						}
						
					}
				} else
				{
					try {
						// Image piece: bits 20-31 are the piece id, and bits 10-19 and 0-9 are x
						// and y offsets biased by 512. For example, an x field of 500 gives -12.
						int id = (iFrames[i] >> 20) & 0xFFF;
						int px1 = ((iFrames[i] >> 10) & 0x3FF) - 512;
						int py1 = (iFrames[i] & 0x3FF) - 512;
						if (mirror)
							px1 = -px1;

						drawImg(g, id, px + px1, py + py1, clip, 0, mirror,isplayer);
					} catch (Exception ee) {
						ee.printStackTrace();
					}
				}
			}
		}
	}

	void drawUI(Graphics g, Vector v, int px, int py, int nFrame, int nPic) {
		drawUI(g, v, px, py, nFrame, nPic, null);
	}

	void drawUI(Graphics g, Vector v, int px, int py, int nFrame, int nPic,
			short clip[]) {
		if (v.size() >= 2) {
			short[] data = (short[]) v.elementAt(1);
			drawFrame(g, data, px, py, nFrame, nPic, clip);
		}
	}

	void drawUI(Graphics g, Vector v, int px, int py, int nFrame, int nPic,
			short clip[], boolean ishuanzhuang) {
		if (v.size() >= 2) {
			short[] data = (short[]) v.elementAt(1);
			drawFrame(g, data, px, py, nFrame, nPic, clip, false, false,
					false, ishuanzhuang);
		}
	}

	void drawUI(Graphics g, Vector v, int px, int py, int nFrame, int npic,
			short clip[], boolean change, boolean mirror, boolean ishalve, boolean isplayer) {
		if (v.size() >= 2) {
			short[] data = (short[]) v.elementAt(1);
			drawFrame(g, data, px, py, nFrame, npic, clip, change, mirror,
					ishalve,isplayer);
		}
	}

	public void getUiPoint(Vector v, int ui, short[][] uiRect) {
		short[] clip = new short[4];
		short[] data = (short[]) v.elementAt(1);
		// Masking clears the sign bits added when the short is widened to int.
		int length = nFramePos[data[ui] & 0x7fffffff].length;

		int size = 0;
		for (int i = 0; i < length; i++) {
			if (this.getUIImageId(v, ui, i) == changeImageId[2][0]) {
				size++;
			}
		}

		// Fills uiRect[0] with x,y pairs: the top-left corner of every piece in frame ui that uses
		// image changeImageId[2][0], placed relative to the screen centre.
		uiRect[0] = new short[size * 2];
		size = 0;
		for (int i = 0; i < length; i++) {
			if (this.getUIImageId(v, ui, i) == changeImageId[2][0]) {
				this.getUIRect(decWidth >> 1, decHeight >> 1, v, ui, clip, i);
				uiRect[0][size * 2] = clip[0];
				uiRect[0][size * 2 + 1] = clip[1];
				size++;
			}
		}
	}

	int getUIPicLength(Vector v, int frame) {
		int nRet = -1;
		if (v.size() >= 2) {
			short[] data = (short[]) v.elementAt(1);
			nRet = getUIPicLength(data, frame);
		}
		return nRet;
	}

	int getUIPicLength(short[] data, int frame) {
		int[] nImg = { data[frame] };
		return nFramePos[nImg[0]].length;
	}

	/**
	 * 获取动画帧数
	 * */
	int getUIFrameLength(Vector v) {
		return (v.size() < 2) ? 0 : ((short[]) v.elementAt(1)).length;
	}

	/*****************************************************************************
	 * 获取数据项 nFrame 中第 pic 个贴图的图片索引
	 ****************************************************************************/
	int getUIImageId(Vector v, int nFrame, int pic) {
		int nRet = -1;
		if (v.size() >= 2 && pic != -1) {
			short[] data = (short[]) v.elementAt(1);
			int[] nImg = { data[nFrame] };

			nRet = nDrawPos[(((nFramePos[nImg[0]][pic] >> 20) & 0xFFF) << 1)] >> 22 & 0x3FF;
		}
		return nRet;
	}
	/*****************************************************************************
	 * 获取数据项 nFrame 中第 pic 个贴图的图片索引,不是贴图时返回-1
	 ****************************************************************************/
	public int getUIImageId(short data[]  ,int nFrame, int pic) {
		int[] nImg = { data[nFrame] };

		return notImage(nFramePos[nImg[0]][pic]) ? -1 : (nDrawPos[(((nFramePos[nImg[0]][pic] >> 20) & 0xFFF) << 1)] >> 22 & 0x3FF);
	}
	/**
	 * True for entries whose top byte is 0xFF, which are references to other UIs.
	 */
	private boolean notImage(int imageIndex)
	{
		int index = ((imageIndex >> 24) & 0xFF) ;  		
		return index == 0xFF; 
	}
	
	void drawImg(Graphics g, int id, int px, int py, short clip[], int nOffx,
			boolean mirror, boolean isplayer) {
		// nDrawPos holds two ints per piece. The first has the image index in bits 22-31 and
		// source x and y in bits 11-21 and 0-10, each biased by 1024. The second has the transform
		// code in bits 24-31, the width in bits 12-23 and the height in bits 0-11.
		int i = id << 1; // id*2
		int imageId = nDrawPos[i] >> 22 & 0x3FF;
		if (imageId >= 0) {
			Image img = drawImg[imageId];
			int ipx = (nDrawPos[i] >> 11 & 0x7FF) - 1024 + nOffx;
			int ipy = (nDrawPos[i] & 0x7FF) - 1024;
			int nr = nDrawPos[i + 1] >> 24 & 0xFF;
			int iwx = nDrawPos[i + 1] >> 12 & 0xFFF;
			int iwy = nDrawPos[i + 1] & 0xFFF;

			if (img != null) {
				// Mirroring maps the transform codes 0↔4, 2↔5, 1→6 and 3→7; codes 6 and 7 stay as
				// they are.
				if (mirror) {
					switch (nr) {
					case 0:
						nr = 4;
						break;
					case 1:
						nr = 6;
						break;
					case 2:
						nr = 5;
						break;
					case 3:
						nr = 7;
						break;
					case 4:
						nr = 0;
						break;
					case 5:
						nr = 2;
						break;
					}
				}

				// The piece is centred on (px, py).
				int dstX = px - (iwx >> 1);
				int dstY = py - (iwy >> 1);

				int cx = dstX;
				int cy = dstY;
				int wx = iwx + cx;
				int wy = iwy + cy;
				// Codes 1, 3, 6 and 7 swap width and height, so the box is turned about its
				// centre. With iwx=40 and iwy=20, cx moves by +10 and cy by -10, giving a 20x40
				// box with the same centre.
				boolean isMirror2tow = (nr == 3 || nr == 1 || nr == 6 || nr == 7) && (iwx != iwy);

				if (isMirror2tow) {
					cx += (iwx - iwy) >> 1;
					cy -= (iwx - iwy) >> 1;
					wx -= (iwx - iwy) >> 1;
					wy += (iwx - iwy) >> 1;

					if (clip != null) {
						if (cx < clip[0])
							cx = clip[0];
						if (cy < clip[1])
							cy = clip[1];
						if (wx > clip[2])
							wx = clip[2];
						if (wy > clip[3])
							wy = clip[3];
					}

				} else {
					if (clip != null) {
						if (cx < clip[0])
							cx = clip[0];
						if (cy < clip[1])
							cy = clip[1];
						if (wx > clip[2])
							wx = clip[2];
						if (wy > clip[3])
							wy = clip[3];
					}
				}

				if (wx > cx && wy > cy && wx > 0 && wy > 0) {
					// A negative source offset trims the region and moves the destination by the
					// same amount. The width and height are then cut to fit inside the image.
					if (ipx < 0) {
						iwx += ipx;
						dstX -= ipx;
						ipx = 0;
					}
					if (ipy < 0) {
						iwy += ipy;
						dstY -= ipy;
						ipy = 0;
					}
					if (ipx + iwx > img.getWidth())
						iwx = img.getWidth() - ipx;
					if (ipy + iwy > img.getHeight())
						iwy = img.getHeight() - ipy;

					g.setClip(cx, cy, wx - cx, wy - cy);
					switch (nr) {
					case 0:
						g.drawImage(img, dstX - ipx, dstY - ipy, 4 | 0x10);
						break;
					case 1:
						g.drawRegion(img, ipx, ipy, iwx, iwy, 6, dstX
								+ ((iwx - iwy) >> 1), dstY + ((iwy - iwx) >> 1),
								4 | 0x10);
						break;
					case 2:
						g.drawRegion(img, ipx, ipy, iwx, iwy, 3, dstX, dstY,
								4 | 0x10);
						break;
					case 3:
						g.drawRegion(img, ipx, ipy, iwx, iwy, 5, dstX
								+ ((iwx - iwy) >> 1), dstY + ((iwy - iwx) >> 1),
								4 | 0x10);
						break;
					case 4:
						g.drawRegion(img, ipx, ipy, iwx, iwy, 2, dstX, dstY,
								4 | 0x10);
						break;
					case 5:
						g.drawRegion(img, ipx, ipy, iwx, iwy, 1, dstX, dstY,
								4 | 0x10);
						break;
					case 6:
						g.drawRegion(img, ipx, ipy, iwx, iwy, 4, dstX
								+ ((iwx - iwy) >> 1), dstY + ((iwy - iwx) >> 1),
								4 | 0x10);
						break;
					case 7:
						g.drawRegion(img, ipx, ipy, iwx, iwy, 7, dstX
								+ ((iwx - iwy) >> 1), dstY + ((iwy - iwx) >> 1),
								4 | 0x10);
						break;
					}

					// Restores the full-screen clip so later drawing is not limited to this piece.
					g.setClip(0, 0, decWidth, decHeight);
				}
			}
		}
	}

	void getItemRect(int ox, int oy, Vector v, int nt, short clip[], int pic) {
		if (v.size() >= 2) {
			short[] data = (short[]) v.elementAt(1);
			getFrameRect(ox, oy, data[nt % data.length], clip, pic);
		}
	}

	void getItemRect(int ox, int oy, Vector v, int nt, short clip[]) {
		getItemRect(ox, oy, v, nt, clip, -1);
	}

	static boolean isUnionRect(short r0[], short r1[]) {
		// Rectangles are {left, top, right, bottom}. Edges that only touch do not count as
		// overlapping.
		return ((r0[2] > r1[0]) && (r0[0] < r1[2]) && (r0[3] > r1[1]) && (r0[1] < r1[3])) ? true
				: false;
	}

	void getItemRect(int ox, int oy, int id, short clip[]) {
		int i = id << 1;
		int iwx = nDrawPos[i + 1] >> 12 & 0xFFF;
		int iwy = nDrawPos[i + 1] & 0xFFF;
		int nr = nDrawPos[i + 1] >> 24 & 0xFF;
		// Codes 1 and 3 swap width and height.
		if (nr == 1 || nr == 3) {
			int nv = iwx;
			iwx = iwy;
			iwy = nv;
		}
		clip[0] = (short) (ox - (iwx >> 1));
		clip[1] = (short) (oy - (iwy >> 1));
		clip[2] = (short) (clip[0] + iwx);
		clip[3] = (short) (clip[1] + iwy);
	}

	void getFrameRect(int ox, int oy, int id, short clip[], int iPic) {
		int[] nImg = new int[1];
		short[] rt = new short[4];
		nImg[0] = id;
		boolean bSet = false;
		int[] nImgs = nFramePos[0x7fffffff & nImg[0]];
		if (nImgs != null && nImgs.length > 0) {
			for (int j = 0; j < nImgs.length; j++) {
				if (iPic >= 0 && j != iPic)
					continue;

				// UI references have a top byte of 0xFF, which makes them negative, so only image
				// pieces count here.
				if (nImgs[j] >= 0) {// 区分贴图与索引
					int itemId = (nImgs[j] >> 20) & 0xFFF;
					int px = ((nImgs[j] >> 10) & 0x3FF) - 512;
					int py = (nImgs[j] & 0x3FF) - 512;
					// The first piece sets the box, and each later piece widens it to the union.
					if (!bSet) {
						getItemRect(ox + px, oy + py, itemId, clip);
						bSet = true;
					} else {
						getItemRect(ox + px, oy + py, itemId, rt);
						if (clip[0] > rt[0])
							clip[0] = rt[0];
						if (clip[1] > rt[1])
							clip[1] = rt[1];
						if (clip[2] < rt[2])
							clip[2] = rt[2];
						if (clip[3] < rt[3])
							clip[3] = rt[3];
					}
				}
			}
		}

	}

}
