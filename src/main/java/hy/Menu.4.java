package hy;

import com.seltenor.sevn.wulingame.uc.GameThread;
import sevn.android.api.lcdui.Graphics;

public class Menu implements IConst {
    Games game;
    CatDisp disp;


    public short[] resdataVip;
    static String[] stringInfo1 = null;
    /**
     * This is static, so the selected row is shared by all Menu instances.
     */
    static int gameMenuSelectOffset = -1;


    public int getserverState;
    public short[][] resdatagetServer = new short[2][];
    public int IserverPage;

    public void drawUiServer(Graphics g2) {
        // The panel frame is 25 for the first screen and 26 for the list screen.
        disp.drawUI(g2, disp.uiMenu, CatDisp.decWidth >> 1, CatDisp.decHeight >> 1, getserverState == 0 ? 25 : 26, -1);
        if (stringInfo1 != null) {
            for (int i = 0; i < stringInfo1.length; i++) {
                short l = resdatagetServer[0][8];
                int ml = resdatagetServer[0][10] - resdatagetServer[0][8];
                // Shift binds looser than subtraction, so this is l + ((ml - width) >> 1), which
                // centres the text in the box. For example, l=100, ml=200 and width 80 give 100 +
                // 60 = 160.
                int limx = l + (ml - disp.getWidth(stringInfo1[i], true, g2.getFont()) >> 1);
                if (GameThread.isSuofang) {
                    // In scaled mode both edges are scaled before centring. Only the width
                    // difference is halved, not the sum.
                    limx = (int) (resdatagetServer[0][8] * GameThread.x) + ((int) ((resdatagetServer[0][10] - resdatagetServer[0][8]) * GameThread.x) - disp.getWidth(stringInfo1[i], true, g2.getFont()) >> 1);
                }
                disp.drawSpecialString(g2, stringInfo1[i], limx, (int) (resdatagetServer[0][9] * (GameThread.isSuofang ? GameThread.y : 1f)) + disp.nLineH * i + 3, 0, game.color2[8], false);
            }
        }
        switch (getserverState) {
            case 0:
                // drawString takes the rect as left, right, top, bottom, so indices run 12, 14,
                // 13, 15.
                disp.drawString(g2, resdatagetServer[0][12], resdatagetServer[0][14], resdatagetServer[0][13],
                    resdatagetServer[0][15], disp.getString(45, 1), 0xFFffffff);
                disp.drawString(g2, resdatagetServer[0][16], resdatagetServer[0][18], resdatagetServer[0][17],
                    resdatagetServer[0][19], disp.getString(45, 2), 0xFFffffff);
                if (disp.GameServerlist != null) {
                    if (disp.LoadServerId < disp.GameServerlist.length && disp.GameServerlist[disp.LoadServerId] != null) {
                        disp.drawString(g2, resdatagetServer[0][20], resdatagetServer[0][22], resdatagetServer[0][21],
                            resdatagetServer[0][23], disp.GameServerlist[disp.LoadServerId].getServerName(), (gameMenuSelectOffset == 0) ? 0xff0000 : 0xFFffffff);
                    }
                    if (disp.GameServerlist.length > 0 && disp.GameServerlist != null && disp.GameServerlist[0] != null) {
                        disp.drawString(g2, resdatagetServer[0][24], resdatagetServer[0][26], resdatagetServer[0][25],
                            resdatagetServer[0][27], disp.GameServerlist[0].getServerName(), (gameMenuSelectOffset == 1) ? 0xff0000 : 0xFFffffff);
                    }
                }
                disp.drawString(g2, resdatagetServer[0][28], resdatagetServer[0][30], resdatagetServer[0][29],
                    resdatagetServer[0][31], disp.getString(45, 3), 0xFFffffff);
                disp.drawString(g2, resdatagetServer[0][32], resdatagetServer[0][34], resdatagetServer[0][33],
                    resdatagetServer[0][35], disp.getString(45, 4), 0xFFffffff);
                break;
            case 1:
                disp.drawString(g2, resdatagetServer[1][4], resdatagetServer[1][6], resdatagetServer[1][5],
                    resdatagetServer[1][7], disp.getString(45, 3), 0xFFffffff);
                if (disp.GameServerlist != null) {
                    // Each page shows four rows. Row i uses the rect starting at index 8 + 4*i.
                    for (int i = 0; i < 4; i++) {
                        if ((IserverPage * 4 + i) < disp.GameServerlist.length && disp.GameServerlist[(IserverPage * 4 + i)] != null) {
                            disp.drawString(g2, resdatagetServer[1][i * 4 + 8], resdatagetServer[1][i * 4 + 10], resdatagetServer[1][i * 4 + 8 + 1],
                                resdatagetServer[1][i * 4 + 10 + 1], disp.GameServerlist[(IserverPage * 4 + i)].getServerName(), (gameMenuSelectOffset == i) ? 0xff0000 : 0xFFffffff);
                        }
                    }
                    // Page count is rounded up. For example, 9 servers give 9/4 = 2 plus 1 for the
                    // remainder, so 3 pages.
                    int h = disp.GameServerlist.length / 4;
                    if (disp.GameServerlist.length % 4 != 0) h++;
                    disp.drawString(g2, resdatagetServer[1][24], resdatagetServer[1][26], resdatagetServer[1][25],
                        resdatagetServer[1][27], (IserverPage + 1) + "/" + h, 0xFFffffff);
                    disp.drawString(g2, resdatagetServer[1][36], resdatagetServer[1][38], resdatagetServer[1][37],
                        resdatagetServer[1][39], disp.getString(45, 4), 0xFFffffff);
                }
                break;

        }
    }

    public void doServer(int x, int y, boolean pr) {
        // Only presses are handled; other touches do nothing.
        if (pr) {
            switch (getserverState) {
                case 0:
                    if (disp.GameServerlist != null) {
                        // Rects are stored as left, top, right, bottom. Width and height are the
                        // right-left and bottom-top differences.
                        if (disp.isunion(x, y, resdatagetServer[0][20], resdatagetServer[0][21], resdatagetServer[0][22] - resdatagetServer[0][20], resdatagetServer[0][23] - resdatagetServer[0][21])) {
                            if (disp.LoadServerId < disp.GameServerlist.length && disp.GameServerlist[disp.LoadServerId] != null) {
                                gameMenuSelectOffset = 0;
                            }
                        }
                        if (disp.isunion(x, y, resdatagetServer[0][24], resdatagetServer[0][25], resdatagetServer[0][26] - resdatagetServer[0][24], resdatagetServer[0][27] - resdatagetServer[0][25])) {
                            if (disp.GameServerlist.length > 0 && disp.GameServerlist != null && disp.GameServerlist[0] != null) {
                                gameMenuSelectOffset = 1;
                            }
                        }
                        if (disp.isunion(x, y, resdatagetServer[0][28], resdatagetServer[0][29], resdatagetServer[0][30] - resdatagetServer[0][28], resdatagetServer[0][31] - resdatagetServer[0][29])) {
                            // Opening the list starts on row 0 of page 0.
                            gameMenuSelectOffset = 0;
                            getserverState = 1;
                        }
                        if (disp.isunion(x, y, resdatagetServer[0][32], resdatagetServer[0][33], resdatagetServer[0][34] - resdatagetServer[0][32], resdatagetServer[0][35] - resdatagetServer[0][33])) {
                            // Row 0 of the first screen shows LoadServerId and row 1 shows list
                            // entry 0. The selection picks which of the two is linked.
                            if (gameMenuSelectOffset == 0) {
                                disp.DataLinking(0, disp.LoadServerId);
                            } else {
                                disp.DataLinking(0, 0);
                            }
                        }
                    }
                    break;
                case 1:
                    if (disp.isunion(x, y, resdatagetServer[1][0], resdatagetServer[1][1], resdatagetServer[1][2] - resdatagetServer[1][0], resdatagetServer[1][3] - resdatagetServer[1][1])) {
                        // Going back resets the page and selection so the list reopens at its
                        // start.
                        IserverPage = 0;
                        gameMenuSelectOffset = 0;
                        getserverState = 0;
                    } else {
                        if (disp.GameServerlist != null) {
                            int h = disp.GameServerlist.length / 4;
                            if (disp.GameServerlist.length % 4 != 0) h++;
                            if (disp.isunion(x, y, resdatagetServer[1][28], resdatagetServer[1][29], resdatagetServer[1][30] - resdatagetServer[1][28], resdatagetServer[1][31] - resdatagetServer[1][29])) {
                                if (IserverPage > 0) {
                                    IserverPage--;
                                    gameMenuSelectOffset = 0;
                                }
                            }
                            if (disp.isunion(x, y, resdatagetServer[1][32], resdatagetServer[1][33], resdatagetServer[1][34] - resdatagetServer[1][32], resdatagetServer[1][35] - resdatagetServer[1][33])) {
                                // The next page only advances while it stays below the page count,
                                // so IserverPage never passes the last page.
                                if (IserverPage < h - 1) {
                                    IserverPage++;
                                    gameMenuSelectOffset = 0;
                                }
                            }
                            for (int i = 0; i < 4; i++) {
                                if (disp.isunion(x, y, resdatagetServer[1][i * 4 + 8], resdatagetServer[1][i * 4 + 8 + 1], resdatagetServer[1][i * 4 + 8 + 2] - resdatagetServer[1][i * 4 + 8], resdatagetServer[1][i * 4 + 8 + 3] - resdatagetServer[1][i * 4 + 8 + 1])) {
                                    if ((IserverPage * 4 + i) < disp.GameServerlist.length && disp.GameServerlist[(IserverPage * 4 + i)] != null) {
                                        gameMenuSelectOffset = i;
                                    }
                                }
                            }

                            if (disp.isunion(x, y, resdatagetServer[1][36], resdatagetServer[1][37], resdatagetServer[1][38] - resdatagetServer[1][36], resdatagetServer[1][39] - resdatagetServer[1][37])) {
                                // The linked server index is page*4 + row. For example, page 2,
                                // row 1 gives index 9. Page changes reset the row to 0, so the
                                // index stays on the current page.
                                disp.DataLinking(0, (IserverPage * 4 + gameMenuSelectOffset));
                            }
                        }
                    }
                    break;
            }
        }
    }

    public void drawVipUi(Graphics g2) {
        disp.drawUI(g2, disp.uiElement, CatDisp.decWidth >> 1, CatDisp.decHeight >> 1, 47, -1);
        short[] clip = new short[4];
        disp.getItemRect(CatDisp.decWidth >> 1, CatDisp.decHeight >> 1, disp.uiElement, 48, clip);
        // For example, a vVip size of 12 gives (12-2)/2 = 5 levels.
        int totallevel = (disp.vVip.size() - 2) / 2;
        int nextSpen = 0;
        // The small font set here is restored to disp.font at the end under the same condition.
        if (GameThread.isSuofang) {
            disp.setFont(g2, disp.smallFont);
        }
        // The progress bar and next-level info are only drawn below the last level. Otherwise the
        // else branch draws the max-level text.
        if (game.menu.getVipLevel(disp.game.player.spendMeny) < totallevel - 1) {
            // The bar's right edge is cut by the unpaid share. For example, clip[0]=10,
            // clip[2]=210, nextSpen=1000 and spend 250 give 750*200/1000 = 150, so clip[2] becomes
            // 60. The long cast keeps the product from overflowing int, and nextSpen must not be
            // zero.
            nextSpen = disp.vecGetSetData(disp.vVip, game.menu.getVipLevel(disp.game.player.spendMeny) + 1, 1, 0, null, false);
            // shrink the progress bar by the share still missing to the next level
            clip[2] -= (long) (nextSpen - disp.game.player.spendMeny) * (clip[2] - clip[0]) / nextSpen;
            disp.drawUI(g2, disp.uiElement, CatDisp.decWidth >> 1, CatDisp.decHeight >> 1, 48, -1, clip);
            disp.drawString(g2, resdataVip[8], resdataVip[10], resdataVip[9], resdataVip[11], disp.game.player.spendMeny + "/" + nextSpen, 0xFFffffff);
        }
        // The clip is reset after the clipped bar draw so later text is not cut to the bar
        // rectangle.
        g2.setClip(0, 0, CatDisp.decWidth, CatDisp.decHeight);
        disp.drawString(g2, resdataVip[40], resdataVip[42], resdataVip[41], resdataVip[41], "1RMB=100元宝", 0xFFffffff);
        if (GameThread.isSuofang) {
            disp.drawString(g2, resdataVip[4], resdataVip[6], resdataVip[5], resdataVip[7], disp.getString(44, 6), 0xFFffffff);
        } else {
            disp.drawString(g2, resdataVip[4], resdataVip[6], resdataVip[5], resdataVip[7], disp.getString(44, 0), 0xFFffffff);
        }
        // Frame 0 is drawn first and the level frame is drawn on top at the same spot. Swapping
        // the order would hide the level.
        disp.drawUI(g2, disp.uiElement, resdataVip[6] + 30,
            resdataVip[5] + (resdataVip[7] - resdataVip[5]) / 2, 65, 0);

        disp.drawUI(g2, disp.uiElement, resdataVip[6] + 30,
            resdataVip[5] + (resdataVip[7] - resdataVip[5]) / 2, 65, getVipLevel(disp.game.player.spendMeny) + 1);


        if (game.menu.getVipLevel(disp.game.player.spendMeny) < totallevel - 1) {
            if (GameThread.isSuofang)
                disp.drawString(g2, resdataVip[16], resdataVip[18], resdataVip[17], resdataVip[19], disp.getString(44, 7), 0xFFffffff);
            else {
                disp.drawString(g2, resdataVip[16], resdataVip[18], resdataVip[17], resdataVip[19], disp.getString(44, 1), 0xFFffffff);
            }
            disp.drawString(g2, resdataVip[20], resdataVip[22], resdataVip[21], resdataVip[23], "" + (nextSpen - disp.game.player.spendMeny), 0xFFffffff);

            disp.drawString(g2, resdataVip[24], resdataVip[26], resdataVip[25], resdataVip[27], disp.getString(44, 2), 0xFFffffff);
            disp.drawUI(g2, disp.uiElement, resdataVip[26] + 30,
                resdataVip[25] + (resdataVip[27] - resdataVip[25]) / 2, 65, 0);

            // The level frame is offset by one from the VIP level, so the next level uses +2.
            disp.drawUI(g2, disp.uiElement, resdataVip[26] + 30,
                resdataVip[25] + (resdataVip[27] - resdataVip[25]) / 2, 65, getVipLevel(disp.game.player.spendMeny) + 2);


            // This one-slot array receives the name from vecGetSetData. It starts non-null so
            // format gets a string either way.
            String[] temp = new String[1];
            temp[0] = "";
            disp.vecGetSetData(disp.vLibao, game.getGoid((short) disp.vecGetSetData(disp.vVip, game.menu.getVipLevel(game.player.spendMeny) + 1, 2, 0, null, false)), 0, 0, temp, false);
            String str = CatDisp.format(Main.disp.getSubString(CatDisp.strGameData[44], 3), new String[]{"" + (getVipLevel(disp.game.player.spendMeny) + 1), temp[0]});
            String[] lines = disp.specialSplitString(str, '|', disp.smallFont, resdataVip[30] - resdataVip[28]);
            if (lines != null) {
                for (int i = 0; i < lines.length; i++) {
                    if (GameThread.isSuofang) {
                        disp.drawSpecialString(g2, lines[i], (int) (resdataVip[28] * GameThread.x), (int) (resdataVip[29] * GameThread.y) + disp.nLineH * i + 3, 0, disp.color[0], false, null);
                    } else {
                        disp.drawSpecialString(g2, lines[i], resdataVip[28], resdataVip[29] + disp.nLineH * i + 3, 0, disp.color[0]);
                    }
                }
            }
            // Lhnum is how many lines fit the column height, scaled vertically in scaled mode.
            int Lhnum = (int) ((resdataVip[35] - resdataVip[33]) * (GameThread.isSuofang ? GameThread.y : 1f)) / disp.nLineH;
            if (stringInfo1 != null) {
                // The first column takes at most Lhnum lines. Any rest go to the second column at
                // half screen width.
                int lsize = stringInfo1.length > Lhnum ? Lhnum : stringInfo1.length;
                if (stringInfo1 != null) {
                    for (int i = 0; i < lsize; i++) {
                        if (GameThread.isSuofang) {
                            disp.drawSpecialString(g2, stringInfo1[i], (int) (resdataVip[32] * GameThread.x), (int) (resdataVip[33] * GameThread.y) + disp.nLineH * i + 3, 0, disp.color[0], false, null);
                        } else {
                            disp.drawSpecialString(g2, stringInfo1[i], resdataVip[32], resdataVip[33] + disp.nLineH * i + 3, 0, disp.color[0]);
                        }
                    }
                }
                // lines that do not fit the first column go to a second one
                if (stringInfo1.length > Lhnum)
                    for (int i = Lhnum; i < stringInfo1.length; i++) {
                        if (GameThread.isSuofang) {
                            disp.drawSpecialString(g2, stringInfo1[i], (int) ((CatDisp.decWidth >> 1) * GameThread.x), (int) (resdataVip[33] * GameThread.y) + (i - Lhnum) * disp.nLineH + 3, 0, disp.color[0], false, null);
                        } else {
                            disp.drawSpecialString(g2, stringInfo1[i], CatDisp.decWidth >> 1, resdataVip[33] + (i - Lhnum) * disp.nLineH + 3, 0, disp.color[0]);
                        }
                    }
            }

        } else {
            disp.drawSpecialString(g2, "$2已达最高等级$", resdataVip[28], resdataVip[29], 0, disp.color[0]);
        }

        disp.drawLinkString(g2, disp.getString(44, 4), disp.getString(44, 5), resdataVip[36], resdataVip[38], resdataVip[37], resdataVip[39], disp.font);

        if (GameThread.isSuofang) {
            disp.setFont(g2, disp.font);
        }
    }
}
