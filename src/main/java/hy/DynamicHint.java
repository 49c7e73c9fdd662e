/*
 * Static hint area: createText splits text into lines and pushes each into slot 0 of five, animate
 * raises every slot one step per call, and display draws the slots still below a third of the
 * screen height. A separate one-line banner set by createTextInfo is drawn by dispTextInfo for 20
 * calls and then cleared.
 */
package hy;

import sevn.android.api.lcdui.Graphics;

public class DynamicHint {
	/** 显示字符串最大个数 */
	public static final int MAX_STRING_COUNT = 5;

	/** 字符串位置 */
	public static short textsData[][] = new short[MAX_STRING_COUNT][5];

	/** 提示信息内容 */
	public static String texts[] = new String[MAX_STRING_COUNT];

	/** 提示信息剩余显示帧数 */
	public static short textInfoData = -1;

	/** 提示信息内容 */
	public static String textInfo = "";

	/**
	 * 初始化方法
	 */
	static {
		// Starting each rise offset at decHeight / 3 keeps every empty slot hidden until
		// createTextLine places a line.
		for (int i = 0; i < MAX_STRING_COUNT; i++) {
			textsData[i][1] = (short) (CatDisp.decHeight / 3);
			textsData[i][3] = 5;
			textsData[i][4] = 0;
		}
	}

	/**
	 * 显示方法
	 */
	public static void display(Graphics g) {
		g.setClip(0, 0, CatDisp.decWidth, CatDisp.decHeight);
		for (int i = 0; i < MAX_STRING_COUNT; i++) {
			int fontColor = textsData[i][2] << 16 | textsData[i][2] << 8
					| textsData[i][2];
			fontColor = 0x56C0E3;
			if (textsData[i][1] < CatDisp.decHeight / 3) {
				// A slot's rise offset is subtracted from decHeight, so a new line at offset 30
				// starts near the bottom and climbs one step per animate until it reaches a third
				// of the screen.
				Main.disp.drawString(g, textsData[i][0], CatDisp.decHeight - textsData[i][1],
						texts[i], 2, 0, 3,
						fontColor, 0);
			} else
				textsData[i][4] = 0;
		}
	}

	/**
	 * 显示提示信息
	 * 
	 * @param g
	 */
	public static void dispTextInfo(Graphics g) {
		// The counter is decremented before drawing, so a banner set to 20 is drawn 20 times and
		// the next call marks it -1.
		if (textInfoData > 0) {
			animateTextInfo();
			g.setColor(0);
			g.setClip(0, 20, CatDisp.decWidth, Main.disp.nLineH);
			g.fillRect(0, 20, CatDisp.decWidth, Main.disp.nLineH);
			Main.disp.drawSpecialString(g, textInfo, (CatDisp.decWidth - Main.disp
					.getWidth(textInfo, true)) >> 1, 20, 0, 0xFFFFFFFF);
		} else
			textInfoData = -1;
	}

	/**
	 * 动画刷新提示信息
	 */
	private static void animateTextInfo() {
		textInfoData--;
	}

	public static void animate() {
		animateTexts();
	}

	/**
	 * 动画刷新
	 */
	private static void animateTexts() {
		for (int i = 0; i < MAX_STRING_COUNT; i++) {
			textsData[i][1]++;
		}
	}

	/**
	 * 创建文本
	 * 
	 * @param text
	 *            文本内容
	 * @param curStyleSet
	 *            样式
	 */
	public static void createText(String text, int curStyleSet) {

		String strs[] = Main.disp
				.specialSplitString(Main.disp.getSpecialString(text), '|',
						CatDisp.decWidth);
		for (int i = 0; i < strs.length; i++) {
			createTextLine(strs[i], 0);
		}

	}

	/**
	 * 创建提示信息
	 * 
	 * @param text
	 *            文本内容
	 */
	public static void createTextInfo(String text) {
		textInfoData = 20;
		textInfo = text;
	}

	/**
	 * 创建文本某行
	 * 
	 * @param text
	 *            文本内容
	 * @param styleSet
	 *            样式
	 */
	private static void createTextLine(String text, int styleSet) {
		for (int i = MAX_STRING_COUNT - 2; i >= 0; i--) {
			for (int j = 0; j < 3; j++) {
				textsData[i + 1][j] = textsData[i][j];
			}
			texts[i + 1] = texts[i];
		}
		texts[0] = text;
		textsData[0][0] = 10;
		// If the previous line has not yet risen a full line height above the new one's start, all
		// older lines are lifted by nLineH; e.g. nLineH 20 and slot 1 at 35 gives 15 < 30, so slot
		// 1 moves to 55.
		if (textsData[1][1] - Main.disp.nLineH < 30) {
			for (int i = 1; i < MAX_STRING_COUNT; i++) {
				textsData[i][1] += Main.disp.nLineH;
			}
		}
		textsData[0][1] = 30;
		textsData[0][2] = (short) styleSet;
	}

	public static void relesseData() {
		for (int i = 0; i < MAX_STRING_COUNT; i++) {
			textsData[i][1] = (short) (CatDisp.decHeight / 3);
		}
		textInfoData = -1;
	}
}
