package hy;
import com.teldavan.protocol.Bag;
import com.seltenor.sevn.wulingame.uc.GameThread;
import sevn.android.api.lcdui.Graphics;

/**
 * Draws the shop and test screens from layout tables of 4-short rectangles. Each record holds
 * left, top, right, bottom, and drawString takes them as left, right, top, bottom, so index pairs
 * are swapped in every call.
 */
public class Menu
implements IConst {

    /**
     * -1 means nothing is highlighted. Otherwise it is a slot index: 0..7 in the list tabs and
     * 0..9 in the bag grid. It is static, so every instance shares it.
     */
    static int gameMenuSelectOffset = -1;
    /**
     * Active shop tab. 0..3 are item lists, 4 is the bag grid and 5 is the short panel laid out
     * from resdatalt. It also indexes shoptotal and disp.shoplist.
     */
    public int gameUiSuSuSlect;
    /**
     * Zero-based page index, shown to the player as gameUiNext + 1.
     */
    public int gameUiNext;
    public int[] shoptotal;
    short[] resdataTest;
    String[] taskWord;
    static String[] stringInfo1 = null;
    String[] testsuword;
	public boolean Is_guanggao;
    CatDisp disp;
    Games game;
    short[][] resdatalt = new short[6][];
    short[][] resdatashop = new short[2][];

    /**
     * Slots 36..147 of resdatashop[0] hold eight rows of name, icon point, price and label. The
     * footer controls come after them, at 148..167.
     */
    public void drawShop(Graphics g) {
        int gridw = 46;
        int gridh = 46;
        int hang = 2;
        int lie = 5;
        int dispw = resdatashop[1][2] - resdatashop[1][0];
        int disph = resdatashop[1][3] - resdatashop[1][1];
        // Splits the leftover width evenly into lie + 1 gaps. For example, a 300-wide area gives
        // (300 - 230) / 6 = 11 with integer division.
        int spacew = (dispw - gridw * lie) / (lie + 1);
        int spaceh = (disph - gridh * hang) / (hang + 1);
        String[] s = disp.splitString(CatDisp.strGameData[31]);
        if (disp.uiElement != null) {
            String[] tempStr2;
            int itemIndex;
            int row;
            int column;
            switch (game.menu.gameUiSuSuSlect) {
                case 0:
                case 1: 
                case 2: 
                case 3: {
                    disp.drawUI(g, disp.uiElement, CatDisp.decWidth >> 1, CatDisp.decHeight >> 1, 41, -1);
                    for (int i = 1; i < 5; ++i) {
                        // In this mode the fourth tab's rectangle stays empty and record 24 shows
                        // the offer count instead.
                        if(Is_guanggao&&i==4){
                        	break;
                        }
                        disp.drawString(g, resdatashop[0][i * 4 + 4], resdatashop[0][i * 4 + 4 + 2], resdatashop[0][i * 4 + 4 + 1], resdatashop[0][i * 4 + 4 + 3], s[i], game.menu.gameUiSuSuSlect == i ? 0xFF0000 : -1);
                    }
                    if(Is_guanggao){
                    	disp.drawString(g, resdatashop[0][24], resdatashop[0][26], resdatashop[0][25], resdatashop[0][27], s[12]+":"+disp.showOfferNum, -1);
                    }
                    disp.drawString(g, resdatashop[0][160], resdatashop[0][162], resdatashop[0][161], resdatashop[0][163], s[5]+":"+game.player.getShortDataValue(20), -1);
                    int i = 0;
                    while (i < 8) {
                        // A missing list, a list shorter than 8 or a null entry leaves that row
                        // blank instead of failing.
                        if (disp.shoplist[game.menu.gameUiSuSuSlect] != null && i < disp.shoplist[game.menu.gameUiSuSuSlect].length && disp.shoplist[game.menu.gameUiSuSuSlect][i] != null) {
                            tempStr2 = new String[1];
                            // Types not handled below keep this empty name and icon_id 0.
                            tempStr2[0] = "";
                            int goodsid = disp.shoplist[game.menu.gameUiSuSuSlect][i].getGoodsId();
                            int backid = game.getGoid((short)goodsid);
                            int menys = disp.shoplist[game.menu.gameUiSuSuSlect][i].getGoodsPrice();

                            if(Is_guanggao){
                            	// In this mode the price comes from the first goods property and
                            	// is labelled as points, not yuanbao.
                            	int[] goodsShuxing = disp.shoplist[game.menu.gameUiSuSuSlect][i].getGoodsProperty();
                            	menys  = goodsShuxing[0];
                            }
                            int icon_id = 0;
                            switch (game.getGotype(goodsid)) {
                                case 0: {
                                    game.player.getArmDataValue(game.getGoid((short)goodsid), 0, tempStr2);
                                    icon_id = game.player.getArmDataValue(backid, 2, null);
                                    break;
                                }
                                case 2: {
                                    icon_id = game.disp.vecGetSetData(game.disp.zaixianVector, backid, 3, 0, null, false);
                                    game.disp.vecGetSetData(game.disp.zaixianVector, backid, 0, 0, tempStr2, false);
                                    break;
                                }
                                case 3: {
                                    icon_id = game.disp.vecGetSetData(game.disp.renwuVector, backid, 3, 0, null, false);
                                    game.disp.vecGetSetData(game.disp.renwuVector, backid, 0, 0, tempStr2, false);
                                    break;
                                }
                                case 4: 
                                case 5: {
                                    // Gems keep their icon in field 4, while the other tables use
                                    // field 3.
                                    icon_id = game.disp.vecGetSetData(game.disp.baoshiVector, backid, 4, 0, null, false);
                                    game.disp.vecGetSetData(game.disp.baoshiVector, backid, 0, 0, tempStr2, false);
                                }
                            }
                            // The small font applies only to the item name and is restored right
                            // after, so later text keeps the normal font.
                            if (GameThread.isSuofang) {
                                disp.setFont(g, disp.smallFont);
                            }
                            disp.drawString(g, resdatashop[0][36 + i * 4], resdatashop[0][36 + i * 4 + 2], resdatashop[0][36 + i * 4 + 1], resdatashop[0][36 + i * 4 + 3], tempStr2[0], -1);
                            if (GameThread.isSuofang) {
                                disp.setFont(g, disp.font);
                            }
                            disp.drawUI(g, disp.uiElement, resdatashop[0][68 + i * 2], resdatashop[0][68 + i * 2 + 1], 61, icon_id);

							if(Is_guanggao){
                            	disp.drawString(g, resdatashop[0][84 + i * 4], resdatashop[0][84 + i * 4 + 2], resdatashop[0][84 + i * 4 + 1], resdatashop[0][84 + i * 4 + 3], s[7] + menys +"积分", -1);
                        	}else{
                        		disp.drawString(g, resdatashop[0][84 + i * 4], resdatashop[0][84 + i * 4 + 2], resdatashop[0][84 + i * 4 + 1], resdatashop[0][84 + i * 4 + 3], s[7] + menys +"元宝", -1);
                        	}
                            disp.drawString(g, resdatashop[0][116 + i * 4], resdatashop[0][116 + i * 4 + 2], resdatashop[0][116 + i * 4 + 1], resdatashop[0][116 + i * 4 + 3], s[8], -1);
                        }
                        ++i;
                    }
                    if (gameMenuSelectOffset != -1) {
                        // (offset + 34) * 2 = 68 + offset * 2 is the icon centre point of that
                        // row. Subtracting half the grid size turns it into the top-left corner of
                        // the 46x46 highlight box.
                        drawChangeColor(g, resdatashop[0][(gameMenuSelectOffset + 34) * 2] - gridw / 2, resdatashop[0][(gameMenuSelectOffset + 34) * 2 + 1] - gridh / 2, gridw, gridh, 2, 1);
                    }
                    break;
                }
                case 4: {
                    disp.drawUI(g, disp.uiElement, CatDisp.decWidth >> 1, CatDisp.decHeight >> 1, 42, -1);
                    // Tab labels are records 8, 12, 16 and 20. The selected tab is drawn red.
                    for (row = 1; row < 5; ++row) {
                        disp.drawString(g, resdatashop[0][row * 4 + 4], resdatashop[0][row * 4 + 4 + 2], resdatashop[0][row * 4 + 4 + 1], resdatashop[0][row * 4 + 4 + 3], s[row], game.menu.gameUiSuSuSlect == row ? 0xFF0000 : -1);
                    }
                    disp.drawString(g, resdatashop[1][4], resdatashop[1][6], resdatashop[1][5], resdatashop[1][7], s[11], -1);
                    if(Is_guanggao){
                    	disp.drawString(g, resdatashop[0][24], resdatashop[0][26], resdatashop[0][25], resdatashop[0][27], s[12]+":"+disp.showOfferNum, -1);
                    }
                    disp.drawString(g, resdatashop[0][160], resdatashop[0][162], resdatashop[0][161], resdatashop[0][163], s[5]+":"+game.player.getShortDataValue(20), -1);
                    row = 0;
                    while (row < hang) {
                        column = 0;
                        while (column < lie) {
                            // Cells are numbered row by row, 0..9. That is the same numbering
                            // gameMenuSelectOffset uses in this tab.
                            itemIndex = row * lie + column;
                            // The empty slot frame is drawn for every cell, whether or not it
                            // holds an item.
                            disp.drawUI(g, disp.uiElement, resdatashop[1][0] + gridw / 2 + spacew + (gridw + spacew) * column, resdatashop[1][1] + gridh / 2 + spaceh + (gridh + spaceh) * row, 58, 27);
                            // bag is read directly by cell index, so every entry below bag.length
                            // must be non-null.
                            if (disp.bag != null && itemIndex < disp.bag.length) {
                                disp.bag[itemIndex].getBagId();
                                int goodsid = disp.bag[itemIndex].getGoodsId();
                                int goodsnum = disp.bag[itemIndex].getGoodsNum();
                                disp.bag[itemIndex].getTypeId();
                                Bag.getTotal();
                                int backid = game.getGoid((short)goodsid);
                                int type = game.getGotype(goodsid);
                                if (type == 0) {
                                    int icon_id = game.player.getArmDataValue(backid, 2, null);
                                    disp.drawUI(g, disp.uiElement, resdatashop[1][0] + gridw / 2 + spacew + (gridw + spacew) * column, resdatashop[1][1] + gridh / 2 + spaceh + (gridh + spaceh) * row, 61, icon_id);
                                    g.setColor(disp.color[2]);
                                    g.drawRect(resdatashop[1][0] + spacew + (gridw + spacew) * column, resdatashop[1][1] + spaceh + (gridh + spaceh) * row, gridw, gridh);
                                } else {
                                    int icon_id;
                                    if (type == 2) {
                                        icon_id = game.disp.vecGetSetData(game.disp.zaixianVector, backid, 3, 0, null, false);
                                        disp.drawUI(g, disp.uiElement, resdatashop[1][0] + gridw / 2 + spacew + (gridw + spacew) * column, resdatashop[1][1] + gridh / 2 + spaceh + (gridh + spaceh) * row, 61, icon_id);
                                    } else if (type == 3) {
                                        icon_id = game.disp.vecGetSetData(game.disp.renwuVector, backid, 3, 0, null, false);
                                        disp.drawUI(g, disp.uiElement, resdatashop[1][0] + gridw / 2 + spacew + (gridw + spacew) * column, resdatashop[1][1] + gridh / 2 + spaceh + (gridh + spaceh) * row, 61, icon_id);
                                    } else if (type == 5 || type == 4) {
                                        icon_id = game.disp.vecGetSetData(game.disp.baoshiVector, backid, 4, 0, null, false);
                                        disp.drawUI(g, disp.uiElement, resdatashop[1][0] + gridw / 2 + spacew + (gridw + spacew) * column, resdatashop[1][1] + gridh / 2 + spaceh + (gridh + spaceh) * row, 61, icon_id);
                                    } else {
                                        // Any other type looks up its icon in the table the player
                                        // returns for that goods id.
                                        icon_id = game.disp.vecGetSetData(game.player.getVector(goodsid), backid, 3, 0, null, false);
                                        disp.drawUI(g, disp.uiElement, resdatashop[1][0] + gridw / 2 + spacew + (gridw + spacew) * column, resdatashop[1][1] + gridh / 2 + spaceh + (gridh + spaceh) * row, 61, icon_id);
                                    }
                                }
                                // When scaled, the count is drawn as text in the cell's
                                // lower-right quarter, 11 pixels tall. Otherwise it uses the
                                // number sprites.
                                if (GameThread.isSuofang) {
                                    disp.drawString(g, (short)(resdatashop[1][0] + gridw / 2 + spacew + (gridw + spacew) * column), (short)(resdatashop[1][0] + gridw / 2 + spacew + (gridw + spacew) * column + gridw / 2), (short)(resdatashop[1][1] + gridh / 2 + spaceh + (gridh + spaceh) * row + gridh / 2 - 11), (short)(resdatashop[1][1] + gridh / 2 + spaceh + (gridh + spaceh) * row + gridh / 2), goodsnum + "", -1);
                                } else {
                                    disp.drawNumber(g, new short[]{(short)(resdatashop[1][0] + gridw / 2 + spacew + (gridw + spacew) * column), (short)(resdatashop[1][1] + gridh / 2 + spaceh + (gridh + spaceh) * row + gridh / 2 - 11), (short)(resdatashop[1][0] + gridw / 2 + spacew + (gridw + spacew) * column + gridw / 2), (short)(resdatashop[1][1] + gridh / 2 + spaceh + (gridh + spaceh) * row + gridh / 2)}, goodsnum, 1, 0);
                                }
                            }
                            // Checked for every cell, so an empty cell can still be highlighted.
                            if (gameMenuSelectOffset == itemIndex) {
                                drawChangeColor(g, resdatashop[1][0] + spacew + (gridw + spacew) * column, resdatashop[1][1] + spaceh + (gridh + spaceh) * row, gridw, gridh, 2, 1);
                            }
                            ++column;
                        }
                        ++row;
                    }
                    break;
                }
                case 5: {
                    disp.drawUI(g, disp.uiElement, CatDisp.decWidth >> 1, CatDisp.decHeight >> 1, 34, -1);
                    disp.drawString(g, resdatalt[0][4], resdatalt[0][6], resdatalt[0][5], resdatalt[0][7], "商店", -1);
                    for (itemIndex = 0; itemIndex < 2; ++itemIndex) {
                        disp.drawString(g, resdatalt[0][8 + itemIndex * 4], resdatalt[0][8 + itemIndex * 4 + 2], resdatalt[0][8 + itemIndex * 4 + 1], resdatalt[0][8 + itemIndex * 4 + 3], s[14 + itemIndex], -1);
                    }
                    // This panel returns early and skips the shared footer below.
                    return;
                }
            }
            // Only the next statement is conditional. The exchange-rate line after it is drawn in
            // every mode at record 24, the same rectangle the offer count uses.
            if(Is_guanggao)
            disp.drawString(g, resdatashop[0][28], resdatashop[0][30], resdatashop[0][29], resdatashop[0][31], s[13], -1);
         	disp.drawString(g, resdatashop[0][24], resdatashop[0][26], resdatashop[0][25], resdatashop[0][27], "1RMB=100元宝", -1);
         	disp.drawString(g, resdatashop[0][164], resdatashop[0][166], resdatashop[0][165], resdatashop[0][167], s[6], -1);
            if (gameMenuSelectOffset != -1 && game.menu.stringInfo1 != null) {
                int row2 = 0;
                while (row2 < game.menu.stringInfo1.length) {
                    // drawSpecialString takes raw coordinates, so the layout values are scaled
                    // here by the screen factors when scaling is on.
                    disp.drawSpecialString(g, game.menu.stringInfo1[row2], (int)((float)resdatashop[0][32] * (GameThread.isSuofang ? GameThread.x : 1.0f)), (int)((float)resdatashop[0][33] * (GameThread.isSuofang ? GameThread.y : 1.0f)) + disp.nLineH * row2 + 3, 0, disp.color[0], false);
                    ++row2;
                }
            }
            if (game.menu.gameUiSuSuSlect == 4) {
                // Page count is the ceiling of total / 10 for the bag, e.g. 23 items give 3 pages.
                if (disp.game.menu.shoptotal[disp.game.menu.gameUiSuSuSlect] % 10 == 0) {
                    column = disp.game.menu.shoptotal[disp.game.menu.gameUiSuSuSlect] / 10;
                } else {
                    column = disp.game.menu.shoptotal[disp.game.menu.gameUiSuSuSlect] / 10 + 1;
                }
                // The bag count never drops below the current page, so an empty bag shows 1/1.
                if (column < gameUiNext + 1) {
                    column = gameUiNext + 1;
                }
            } else if (disp.game.menu.shoptotal[disp.game.menu.gameUiSuSuSlect] % 8 == 0) {
                column = disp.game.menu.shoptotal[disp.game.menu.gameUiSuSuSlect] / 8;
            } else {
                column = disp.game.menu.shoptotal[disp.game.menu.gameUiSuSuSlect] / 8 + 1;
            }
            // Grey marks the previous button as unavailable on the first page.
            disp.drawString(g, resdatashop[0][148], resdatashop[0][150], resdatashop[0][149], resdatashop[0][151], s[9], gameUiNext == 0 ? 0x7C7C7C : -1);
            disp.drawString(g, resdatashop[0][152], resdatashop[0][154], resdatashop[0][153], resdatashop[0][155], s[10], gameUiNext == column ? 0x7C7C7C : -1);
            disp.drawString(g, resdatashop[0][156], resdatashop[0][158], resdatashop[0][157], resdatashop[0][159], gameUiNext + 1 + "/" + column, -1);
        }
    }

    /**
     * Draws the test screen from resdataTest. Option labels are at 4..19, the two text blocks
     * start at 20/21 and 24/25, and the title is at 28.
     */
    public void drawtest(Graphics g) {
        if (disp.uiElement != null) {
            disp.drawUI(g, disp.uiElement, CatDisp.decWidth >> 1, CatDisp.decHeight >> 1, 30, -1);
            String[] s = disp.splitString(CatDisp.strGameData[7]);
            disp.drawString(g, resdataTest[28], resdataTest[30], resdataTest[29], resdataTest[31], s[4], -1);
            int i;
            if (s != null) {
                i = 0;
                while (i < 4) {
                    // Here gameMenuSelectOffset picks one of the four options, 0..3, which is
                    // drawn red.
                    disp.drawString(g, resdataTest[4 + i * 4], resdataTest[4 + i * 4 + 2], resdataTest[4 + i * 4 + 1], resdataTest[4 + i * 4 + 3], s[i], gameMenuSelectOffset == i ? 0xFF0000 : -1);
                    ++i;
                }
            }
            if (taskWord != null) {
                i = 0;
                while (i < taskWord.length) {
                    // The 3-pixel inset is added before scaling. Lines stack nLineH apart below
                    // the block's top.
                    disp.drawSpecialString(g, taskWord[i], (int)((float)(resdataTest[20] + 3) * (GameThread.isSuofang ? GameThread.x : 1.0f)), (int)((float)resdataTest[21] * (GameThread.isSuofang ? GameThread.y : 1.0f)) + disp.nLineH * i + 3, 0, game.color2[0], false);
                    ++i;
                }
            }
            if (testsuword != null) {
                i = 0;
                while (i < testsuword.length) {
                    disp.drawSpecialString(g, testsuword[i], (int)((float)(resdataTest[24] + 3) * (GameThread.isSuofang ? GameThread.x : 1.0f)), (int)((float)resdataTest[25] * (GameThread.isSuofang ? GameThread.y : 1.0f)) + disp.nLineH * i + 3, 0, game.color2[0], false);
                    ++i;
                }
            }
        }
    }
}
