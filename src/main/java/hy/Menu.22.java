package hy;

import com.seltenor.sevn.wulingame.uc.GameThread;
import sevn.android.api.lcdui.Graphics;

public class Menu implements IConst{
	public byte JiemianState;
    public int gameUiSuSuSlect;
    public int[][] ChengjiuCurrent;
    public int[][] ChengjiuNumber;
    static int gameMenuSelectOffset = -1;
    short[] resdataTest;
    short[] resdataChengjiu;
    short[] resdataTtt;
    short[] resdataTjpHelp;
    public static boolean istjp_help=false;
    public static String[] stringInfo = { "" };
    static String[] stringInfo2 = null;
    static String[] stringInfo1 = null;
    public static boolean isclew = false;
    public static boolean showYes = false;
    public short[][] resdataShow=new short[2][];
    public boolean isDiannao=false;
    public int showyesid;
    CatDisp disp;
    Games game;

	public void drawChengjiu(Graphics g) {
		disp.drawUI(g, disp.uiElement, CatDisp.decWidth >> 1, CatDisp.decHeight >> 1, 9, -1);
		int clipw = (resdataChengjiu[6] - resdataChengjiu[4]);
		int cliph = (resdataChengjiu[7] - resdataChengjiu[5]);
		int w = 98, h = 35;
		// Five cells per row leave six gaps, so with clipw 620 each gap is (620 - 5*98) / 6 = 21.
		int spw = (clipw - w * 5) / 6, sph = (cliph - h * 4) / 5;
		String[] temp = new String[1];
		temp[0] = "";
		int i = 0, j = 0;
		// last achievement index on each tab
		int[]len=new int[3];
		len[0]=15;
		len[1]=16;
		len[2]=18;
		for (i = 0; i < 5; i++) {
			for (j = 0; j < 4; j++) {
				// Only cells 0 through len[tab] are drawn, so tab 0 shows 16 of the 20 grid cells,
				// tab 1 shows 17 and tab 2 shows 19. gameUiSuSuSlect must be 0–2 or len throws.
				if (j * 5 + i < len[gameUiSuSuSlect] + 1) {
					// When scaled, the layout is reset to unscaled values before each cell frame,
					// because the previous cell left the scaled values in place.
					if (GameThread.isSuofang) {
						clipw = (resdataChengjiu[6] - resdataChengjiu[4]);
						cliph = (resdataChengjiu[7] - resdataChengjiu[5]);
						w = 98;
						h = 35;
						spw = (clipw - w * 5) / 6;
						sph = (cliph - h * 4) / 5;
					}
					disp.drawUI(g, disp.uiElement, spw + (w + spw) * i + ((w >> 1) + resdataChengjiu[4]), resdataChengjiu[5] + sph + (h + sph) * j, 62, -1);
					// The cell frame above uses unscaled coordinates, but the text below is placed
					// with values scaled by GameThread.x and y.
					if (GameThread.isSuofang) {
						clipw = (int) (clipw * GameThread.x);
						cliph = (int) (cliph * GameThread.y);
						w = (int) (98 * GameThread.x);
						h = (int) (35 * GameThread.y);
						spw = (clipw - w * 5) / 6;
						sph = (cliph - h * 4) / 5;
					}
					g.setColor(-1);
					game.disp.vecGetSetData(disp.chengjiuVector[gameUiSuSuSlect], j * 5 + i, 0, 0, temp, false);
					// Locked achievements are drawn red when scaled and grey otherwise; unlocked
					// ones stay white (-1).
					if (ChengjiuCurrent[gameUiSuSuSlect][j * 5 + i] == 0) {
						if (GameThread.isSuofang) {
							g.setColor(0xff0000);
						} else {
							g.setColor(0xb7b9bb);
						}
					}
					if (GameThread.isSuofang) {
						disp.drawString(g, temp[0], (w + spw) * i + (int) (resdataChengjiu[4] * GameThread.x) + spw + 3, (int) (resdataChengjiu[5] * GameThread.y) + sph + (h + sph) * j, 0, false);
					} else {
						disp.drawString(g, temp[0], spw + (w + spw) * i + ((w >> 1) + resdataChengjiu[4]), disp.nLineH / 2 + resdataChengjiu[5] + sph + (h + sph) * j, 17);
					}

				}
			}
		}
		// Restores unscaled values so the selection frame lines up with the unscaled cell frames.
		if (GameThread.isSuofang) {
			clipw = (resdataChengjiu[6] - resdataChengjiu[4]);
			cliph = (resdataChengjiu[7] - resdataChengjiu[5]);
			w = 98;
			h = 35;
			spw = (clipw - w * 5) / 6;
			sph = (cliph - h * 4) / 5;
		}
		if (gameMenuSelectOffset != -1) {
			// The offset maps to column offset % 5 and row offset / 5, the same grid order as j *
			// 5 + i above.
			drawChangeColor(g, resdataChengjiu[4] + spw + w * (gameMenuSelectOffset % 5) + spw * (gameMenuSelectOffset % 5), resdataChengjiu[5] + sph + h * (gameMenuSelectOffset / 5) + sph * (gameMenuSelectOffset / 5), w, h, 2, 1);
		}
		g.setClip(0, 0, CatDisp.decWidth, CatDisp.decHeight);
		String[] attr = disp.splitString(CatDisp.strGameData[21]);
		for (i = 0; i < 4; i++) {
			if (i < 3) {
				if (gameUiSuSuSlect == i) {
					// Rectangles in resdataChengjiu are stored as left, top, right, bottom; this
					// draws the selected tab's image at the centre of its rectangle.
					disp.drawUI(g, disp.uiElement, resdataChengjiu[8 + i * 4] + (resdataChengjiu[8 + i * 4 + 2] - resdataChengjiu[8 + i * 4]) / 2, resdataChengjiu[8 + i * 4 + 1]
							+ (resdataChengjiu[8 + i * 4 + 3] - resdataChengjiu[8 + i * 4 + 1]) / 2, 58, 28);
					// The loop stops at the selected tab, so later tabs get no image.
					break;
				}
			} else {
				// This drawString overload takes left, right, top, bottom, hence the reordered
				// indices.
				disp.drawString(g, resdataChengjiu[8 + i * 4], resdataChengjiu[8 + i * 4 + 2], resdataChengjiu[8 + i * 4 + 1], resdataChengjiu[8 + i * 4 + 3], attr[i], gameUiSuSuSlect == i ? 0xff0000 : -1);
			}
		}
		disp.drawString(g, resdataChengjiu[24], resdataChengjiu[26], resdataChengjiu[25], resdataChengjiu[27], attr[4], -1);
		// chenghao_data holds the tab and index of the current title, which is shown in red.
		game.disp.vecGetSetData(disp.chengjiuVector[game.player.chenghao_data[0]], game.player.chenghao_data[1], 0, 0, temp, false);
		disp.drawString(g, resdataChengjiu[36], resdataChengjiu[38], resdataChengjiu[37], resdataChengjiu[39], temp[0], 0xff0000);
		if (stringInfo1 != null) {
			for (i = 0; i < stringInfo1.length; i++) {
				disp.drawSpecialString(g, stringInfo1[i], (int) (resdataChengjiu[32] * (GameThread.isSuofang ? GameThread.x : 1)), (int) (resdataChengjiu[33] * (GameThread.isSuofang ? GameThread.y : 1)) + disp.nLineH * i + 3, 0, disp.color[0], false);
			}
		}
	}
	public void drawTTT(Graphics g) {
		if (istjp_help) {
			disp.drawUI(g, disp.uiElement, CatDisp.decWidth >> 1, CatDisp.decHeight >> 1, 44, -1);
			if(stringInfo2!=null){
				// Scaled screens wrap the help text in the help rectangle; otherwise each
				// prewrapped line is drawn one line height apart.
				if(GameThread.isSuofang){
					drawIntro(g, stringInfo2, resdataTjpHelp[8], resdataTjpHelp[9], resdataTjpHelp[10]-resdataTjpHelp[8], resdataTjpHelp[11]-resdataTjpHelp[9], 0,false);
				}else{
					for (int i = 0; i < stringInfo2.length; i++) {
						disp.drawSpecialString(g, stringInfo2[i], resdataTjpHelp[8], resdataTjpHelp[9] + disp.nLineH * i + 3, 0, disp.color[0]);
					}	
				}
			}
		} else {
			disp.drawUI(g, disp.uiElement, CatDisp.decWidth >> 1, CatDisp.decHeight >> 1, 28, -1);
			String[] attr1 = disp.splitString(CatDisp.strGameData[27]);
			for (int i = 0; i < 5; i++) {
				disp.drawString(g, resdataTtt[4 + i * 4], resdataTtt[4 + i * 4 + 2], resdataTtt[4 + i * 4 + 1], resdataTtt[4 + i * 4 + 3], attr1[i], -1);
			}
		}
	}
	public void doTest(int x,int y,boolean pointerPressed){
		if (pointerPressed) {
			if (disp.isunion(x, y, resdataTest[0], resdataTest[1], resdataTest[2] - resdataTest[0], resdataTest[3] - resdataTest[1])) {
				disp.changeGameMenuId(-1, 0);
			} else {
				for (byte i = 0; i < 4; i++) {
					if (disp.isunion(x, y, resdataTest[4 + i * 4], resdataTest[4 + i * 4 + 1], resdataTest[4 + i * 4 + 2] - resdataTest[4 + i * 4], resdataTest[4 + i * 4 + 3] - resdataTest[4 + i * 4 + 1])) {
						gameMenuSelectOffset = i;
						disp.changeTestId(gameMenuSelectOffset);
						break;
					}
				}
			}
		}
	}
	public void doTTT(int x,int y,boolean pointerPressed){
		if (pointerPressed) {
			// The back button is checked first, so it also works while the help page or a prompt
			// is open.
			if (disp.isunion(x, y, resdataTtt[0], resdataTtt[1], resdataTtt[2] - resdataTtt[0], resdataTtt[3] - resdataTtt[1])) {
				disp.changeGameMenuId(-1, 0);
			} else if(istjp_help){
				// In help mode only the close area responds; clearing stringInfo2 stops drawTTT
				// drawing the old text.
				if (disp.isunion(x, y, resdataTjpHelp[0], resdataTjpHelp[1], resdataTjpHelp[2] - resdataTjpHelp[0], resdataTjpHelp[3] - resdataTjpHelp[1])) {
				istjp_help=false;
				stringInfo2=null;
				}
			
			}else {
				// While a prompt is up (isclew), taps go to the confirmation branch instead of the
				// floor buttons.
				if (!isclew) {
					boolean err=false;
					for (byte i = 0; i < 5; i++) {
						if (disp.isunion(x, y, resdataTtt[4 + i * 4], resdataTtt[4 + i * 4 + 1], resdataTtt[4 + i * 4 + 2] - resdataTtt[4 + i * 4], resdataTtt[4 + i * 4 + 3] - resdataTtt[4 + i * 4 + 1])) {
							// Low durability blocks every button here, including help, and leaves
							// err false so only the durability prompt appears.
							if(!game.player.isNaijiuGame()){
                        		stringInfo = disp.specialSplitString("对不起，您的装备耐久值不足20%不可进入战斗，请到$1同福客栈$的$2李大嘴$处修理装备！", '|', disp.bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                        		// The prompt is 210 wide inside a centred 240x320 area, so on a
                        		// 480-wide screen it starts at x = 120 + 15 = 135.
                        		setShow(stringInfo, (CatDisp.decWidth - 240) / 2 + 15, (CatDisp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) / 2, 210, disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                        		break;
                        	}
							String[] temp=new String[1];
							temp[0]="";
							// floors 0-3 start directly when item 2022 is in the backpack, otherwise its price is shown
							switch (i) {
							case 0:
								// Floor i can only be chosen when tongtianceng is at least i. A
								// negative value makes floor 0 do nothing, with no prompt.
								if (game.player.tongtianceng >= 0) {
									int tongid = game.player.getSearchStacksIdWu(game.player.backqita, 2022);
									if (tongid != -1) {
										String str =CatDisp.format(Main.disp.getSubString(CatDisp.strGameData[39], 2),new String[]{game.player.Name});
										Main.disp.gameUiChat.发送世界公告(str);
										// Only entering from floor 0 posts the world announcement
										// and sets this achievement flag.
										ChengjiuNumber[2][15]=1;
										// The item name is read before removeItemToBackpack,
										// because tongid no longer points at the item afterwards.
										game.player.getWupinDataValue(disp.getEncryption(game.player.backqita[tongid][0]),0,temp);
										disp.setUmengStat("Shop", temp[0]);
										game.player.removeItemToBackpack(game.player.backqita, tongid);
										// The first argument differs per floor: 1, 31, 81 and 119.
										game.player.setShortDataValue(1, 15,true,false);
										// Auto mode is cleared and the menu closed before gotoMap
										// switches to the floor's map.
										disp.isGuaji=false;
										isDiannao=true;
										JiemianState=0;
										disp.changeGameMenuId(-1,0);
										game.gotoMap(game.getRand(3,6), 10, 10, 0);
									} else {
										 temp=new String[1];
										temp[0]="";
										// Without the item, its price is read and a confirmation
										// prompt (mode 1) is shown; gameMenuSelectOffset keeps the
										// floor for the answer.
										int money = disp.vecGetSetData(game.player.getVector(2022), game.getGoid((short) 2022), 7, 0, null,false);
										String str =CatDisp.format(Main.disp.getSubString(CatDisp.strGameData[40], 1),new String[]{money+""});
										gameMenuSelectOffset=i;
										stringInfo = disp.specialSplitString(str, '|', disp.bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                                        game.menu.setShow(stringInfo, (CatDisp.decWidth - 240) / 2 + 15, (CatDisp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) / 2, 210, disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK, true, 1,false,-1,-1,1,1);
									}
								}
								break;
							case 1:
								if(game.player.tongtianceng >= 1){
									int tongid = game.player.getSearchStacksIdWu(game.player.backqita, 2022);
									if(tongid!=-1){
                                    	game.player.getWupinDataValue(disp.getEncryption(game.player.backqita[tongid][0]),0,temp);
										disp.setUmengStat("Shop", temp[0]);
										game.player.removeItemToBackpack(game.player.backqita, tongid);
										game.player.setShortDataValue(31, 15,true,false);
										disp.isGuaji=false;
										isDiannao=true;
										JiemianState=0;
										disp.changeGameMenuId(-1,0);
										game.gotoMap(game.getRand(3,6), 10, 10, 0);
									}else{
										String str ="";
										int money = disp.vecGetSetData(game.player.getVector(2022), game.getGoid((short) 2022), 7, 0, null,false);
										String[] p= { money + "" };
										str =CatDisp.format(Main.disp.getSubString(CatDisp.strGameData[40], 1),p);
										gameMenuSelectOffset=i;
										stringInfo = disp.specialSplitString(str, '|', disp.bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                                        game.menu.setShow(stringInfo, (CatDisp.decWidth - 240) / 2 + 15,(CatDisp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) / 2, 210, disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK, true, 1,false,-1,-1,1,1);
									}
					
								}else{
									err=true;
								}
								break;
							case 2:
								if(game.player.tongtianceng >= 2){
									int tongid = game.player.getSearchStacksIdWu(game.player.backqita, 2022);
									if(tongid!=-1){
                                    	game.player.getWupinDataValue(disp.getEncryption(game.player.backqita[tongid][0]),0,temp);
										disp.setUmengStat("Shop", temp[0]);
										game.player.removeItemToBackpack(game.player.backqita, tongid);
										game.player.setShortDataValue(81, 15,true,false);
										disp.isGuaji=false;
										isDiannao=true;
										JiemianState=0;
										disp.changeGameMenuId(-1,0);
										game.gotoMap(game.getRand(3,6), 10, 10, 0);
									}else{
										String str ="";
										int money = disp.vecGetSetData(game.player.getVector(2022), game.getGoid((short) 2022), 7, 0, null,false);
										str =CatDisp.format(Main.disp.getSubString(CatDisp.strGameData[40], 1),new String[]{money + ""});
										gameMenuSelectOffset=i;
										stringInfo = disp.specialSplitString(str, '|', disp.bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                                        game.menu.setShow(stringInfo, (CatDisp.decWidth - 240) / 2 + 15,(CatDisp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) / 2, 210, disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK, true, 1,false,-1,-1,1,1);
									}
					
								}else{
									err=true;
								}
								break;
							case 3:
								if(game.player.tongtianceng >= 3){
									int tongid = game.player.getSearchStacksIdWu(game.player.backqita, 2022);
									if(tongid!=-1){
                                    	game.player.getWupinDataValue(game.player.backqita[tongid][0],0,temp);
										disp.setUmengStat("Shop", temp[0]);
										game.player.removeItemToBackpack(game.player.backqita, tongid);
										game.player.setShortDataValue(119, 15,true,false);
										disp.isGuaji=false;
										isDiannao=true;
										JiemianState=0;
										disp.changeGameMenuId(-1,0);
										// Floor 3 always goes to map 6 instead of a random map.
										game.gotoMap(6, 10, 10, 0);
									}else{
										String str ="";
										int money = disp.vecGetSetData(game.player.getVector(2022), game.getGoid((short) 2022), 7, 0, null,false);
										str =CatDisp.format(Main.disp.getSubString(CatDisp.strGameData[40], 1),new String[]{money + ""});
										gameMenuSelectOffset=i;
										stringInfo = disp.specialSplitString(str, '|', disp.bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                                        game.menu.setShow(stringInfo, (CatDisp.decWidth - 240) / 2 + 15,(CatDisp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) / 2, 210, disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK, true, 1,false,-1,-1,1,1);
									}
					
								}else{
									err=true;
								}
								break;
							case 4:

								String[] attrhelp = disp.splitString(CatDisp.strGameData[27]);
								istjp_help=true;
								// The help text is wrapped to the width of the help rectangle.
								stringInfo2 = disp.specialSplitString(attrhelp[13], '|', resdataTjpHelp[10]-resdataTjpHelp[8]);
								break;
							default:
								break;
							}

						}
					}
					// Set only when a floor above tongtianceng was tapped; shows the
					// not-yet-reached prompt.
					if(err){
						stringInfo = disp.specialSplitString("您还没有达到过本层,不可直接从此层开始闯关", '|', disp.bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
						game.menu.setShow(stringInfo, (CatDisp.decWidth - 240) / 2 + 15, (CatDisp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) / 2, 210, disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK, true, 0,false,-1,-1,1);
					}
				} else {
					if (showYes) {
						switch (showyesid) {
						// Confirmation id 1 triggers DataLinking(18, 1) and closes the prompt;
						// other ids leave it open.
						case 1:
							disp.DataLinking(18,1);
							showYes = false;
							isclew = false;
							break;
						default:
							break;
						}
					}
				
				}
			}
		}
	}
	
	
	
    }
