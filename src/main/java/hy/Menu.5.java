package hy;

import com.seltenor.sevn.wulingame.uc.GameThread;
import java.util.Vector;
import sevn.android.api.lcdui.Graphics;

// Equipment and backpack screen: drawing the equipment slots, the item grid and the
// money text, and swapping the worn items.
public class Menu implements IConst {
    Games game;
    CatDisp disp;
    public int playerdrawspeed;
    public int playerdrawFrame;
    public short[] playerDraw;

    short[] resdataEq;
    public int gameUiSuSuSlect;
    public boolean isEq;

    public void drawEqUi(Graphics g) {
        int equNumX = 5;//列
        int equNumY = 3;//行
        int equiwidth = 46;
        int equiwidth1 = 46;
        int equWidth = resdataEq[26] - resdataEq[24];
        int equHeight = resdataEq[27] - resdataEq[25];
        // Gap between cells: the space left after five 46-px cells is split into six equal gaps
        // (before, between and after). For example, a 290-px-wide area gives (290 - 230) / 6 = 10.
        int equWidthJ = (equWidth - equNumX * equiwidth) / (equNumX + 1);
        int equHeightJ = (equHeight - equNumY * equiwidth1) / (equNumY + 1);
        if (disp.uiElement != null) {
            disp.drawUI(g, disp.uiElement, CatDisp.decWidth >> 1, CatDisp.decHeight >> 1, 2, -1);
            short[] zhaoshu = null;
            if (playerDraw != null) {
                if (disp.nTimer % playerdrawspeed == 0) {
                    if (playerdrawFrame < playerDraw.length) {
                        playerdrawFrame++;
                    } else {
                        playerdrawFrame = 0;
                    }
                }
                disp.drawFrame(g, playerDraw, resdataEq[40], resdataEq[41], playerdrawFrame, -1, zhaoshu, false, false, true, false);
            }
            //武器服装护身符道具水晶精灵
            g.setColor(-1);
            // Maps the drawing position to a worn slot: position i shows arm[arms[i]], so position
            // 1 shows arm[5]. The slot anchors are read from resdataEq[28..39] as (x, y) pairs.
            int arms[] = {0, 5, 1, 4, 3, 2};
            int i;
            for (i = 0; i < arms.length; i++) {
                // A slot counts as occupied when its decoded id is nonzero. The empty frame is
                // drawn either way, and the icon goes on top of it.
                if (disp.getEncryption(game.player.arm[arms[i]][0]) != 0) {

                    disp.drawUI(g, disp.uiElement, resdataEq[(i + 14) * 2], resdataEq[(i + 14) * 2 + 1], 58, 27);

                    disp.drawUI(g, disp.uiElement, resdataEq[(i + 14) * 2], resdataEq[(i + 14) * 2 + 1], 61, game.player.getArmDataValue(disp.getEncryption(game.player.arm[arms[i]][1]), 2, null));
                    // In equipment focus (isEq), gameMenuSelectOffset indexes these six slot
                    // positions. Otherwise it indexes backpack cells.
                    if (isEq && gameMenuSelectOffset == i) {
                        drawChangeColor(g, resdataEq[(i + 14) * 2] - equiwidth / 2, resdataEq[(i + 14) * 2 + 1] - equiwidth1 / 2, equiwidth, equiwidth1, 2, 1);

                    }
                } else {
                    disp.drawUI(g, disp.uiElement, resdataEq[(i + 14) * 2], resdataEq[(i + 14) * 2 + 1], 58, 27);
                }

            }
            String[] str = disp.splitString(CatDisp.strGameData[14]);
            for (i = 0; i < 5; i++) {
                // Each tab label is read as four values starting at index 4. They are passed in
                // the order +0, +2, +1, +3, which gives x, x2, y, y2.
                disp.drawString(g, resdataEq[i * 4 + 4], resdataEq[i * 4 + 4 + 2], resdataEq[i * 4 + 4 + 1], resdataEq[i * 4 + 4 + 3], str[i], gameUiSuSuSlect == i ? 0xff0000 : -1);

            }

            //装备栏装备背景框

            if (disp.getDownnum > 0) {
                disp.drawUI(g, disp.uiElement, resdataEq[26], resdataEq[25], 58, 31);
            }
            // The down arrow stays visible while the scroll row is below total rows minus the 3
            // visible rows. For example, a 30-cell backpack has 6 rows, so scrolling can go down
            // to row 3.
            if (disp.getDownnum < game.player.backpack.length / equNumX - equNumY * 1) {
                disp.drawUI(g, disp.uiElement, resdataEq[26], resdataEq[27], 58, 32);
            }
            for (i = 0; i < equNumY; i++) {
                for (int j = 0; j < equNumX; j++) {
                    // Absolute cell index, including the scroll offset. When getDownnum is 2, the
                    // top-left cell is index 10.
                    int index = i * equNumX + j + disp.getDownnum * equNumX;
                    disp.drawUI(g, disp.uiElement, (equiwidth + equWidthJ) * j + equiwidth / 2 + resdataEq[24] + equWidthJ, (equiwidth1 + equHeightJ) * i + equiwidth1 / 2 + resdataEq[25] + equHeightJ, 58, 27);
                    // Only backpack.length bounds the index, so backbaoshi, backjineng and
                    // backqita must be at least that long. Cells past the end show only the empty
                    // frame.
                    if (index < game.player.backpack.length) {
                        if (game.menu.gameUiSuSuSlect == 0) {

                            if (disp.getEncryption(game.player.backpack[index][0]) > 0) {//exists id
                                int uiid = game.player.getArmDataValue(disp.getEncryption(game.player.backpack[index][1]), 2, null);

                                disp.drawUI(g, disp.uiElement, (equiwidth + equWidthJ) * j + equiwidth / 2 + resdataEq[24] + equWidthJ, (equiwidth1 + equHeightJ) * i + equiwidth1 / 2 + resdataEq[25] + equHeightJ, 61, uiid);
                                // The border colour comes from the decoded field 4 of the item,
                                // which is used as an index into disp.color.
                                g.setColor(disp.color[(disp.getEncryption(game.player.backpack[index][4]))]);
                                g.drawRect(resdataEq[24] + equWidthJ + (equiwidth + equWidthJ) * j, resdataEq[25] + equHeightJ + (equHeightJ + equiwidth1) * i, equiwidth, equiwidth1);

                            }


                        } else if (game.menu.gameUiSuSuSlect == 1) {
                            int uiid;

                            if (disp.getEncryption(game.player.backbaoshi[index][0]) > 0) {

                                // Ids 2001, 2002 and 2024 to 2026 take their icon from column 3 of
                                // zaixianVector. All other ids use column 4 of baoshiVector.
                                if (disp.getEncryption(game.player.backbaoshi[index][0]) != 2001 && disp.getEncryption(game.player.backbaoshi[index][0]) != 2002 &&
                                        (disp.getEncryption(game.player.backbaoshi[index][0]) > 2026 || disp.getEncryption(game.player.backbaoshi[index][0]) < 2024)) {
                                    uiid = game.disp.vecGetSetData(game.disp.baoshiVector, disp.getEncryption(game.player.backbaoshi[index][1]), 4, 0, null, false);
                                } else {
                                    uiid = game.disp.vecGetSetData(game.disp.zaixianVector, disp.getEncryption(game.player.backbaoshi[index][1]), 3, 0, null, false);
                                }
                                disp.drawUI(g, disp.uiElement, (equiwidth + equWidthJ) * j + equiwidth / 2 + resdataEq[24] + equWidthJ, (equiwidth1 + equHeightJ) * i + equiwidth1 / 2 + resdataEq[25] + equHeightJ, 61, uiid);
                                // In scaled mode the stack count is drawn as small-font text, and
                                // the normal font is restored afterwards. Otherwise drawNumber is
                                // used. Both place it in the cell's bottom-right quarter, 11 px
                                // tall above the bottom edge.
                                if (GameThread.isSuofang) {
                                    disp.setFont(g, disp.smallFont);
                                    disp.drawString(g, (short) (equiwidth / 2 + resdataEq[24] + equWidthJ + (equiwidth + equWidthJ) * j), (short) (equiwidth / 2 + resdataEq[24] + equWidthJ + (equiwidth + equWidthJ) * j + equiwidth / 2), (short) (equiwidth1 / 2 + resdataEq[25] + equHeightJ + (equHeightJ + equiwidth1) * i + equiwidth1 / 2 - 11), (short) (equiwidth1 / 2 + resdataEq[25] + equHeightJ + (equHeightJ + equiwidth1) * i + equiwidth1 / 2), "" + disp.getEncryption(game.player.backbaoshi[index][2]), -1);
                                    disp.setFont(g, disp.font);
                                } else {
                                    disp.drawNumber(g, new short[]{(short) (equiwidth / 2 + resdataEq[24] + equWidthJ + (equiwidth + equWidthJ) * j), (short) (equiwidth1 / 2 + resdataEq[25] + equHeightJ + (equHeightJ + equiwidth1) * i + equiwidth1 / 2 - 11), (short) (equiwidth / 2 + resdataEq[24] + equWidthJ + (equiwidth + equWidthJ) * j + equiwidth / 2), (short) (equiwidth1 / 2 + resdataEq[25] + equHeightJ + (equHeightJ + equiwidth1) * i + equiwidth1 / 2)}, disp.getEncryption(game.player.backbaoshi[index][2]), 1, 0);
                                }
                                // uiid is reused here to hold the item id. The border colour comes
                                // from its last decimal digit, so 2013 uses color[3].
                                uiid = disp.getEncryption(game.player.backbaoshi[index][0]);
                                g.setColor(disp.color[uiid % 10]);
                                g.drawRect(resdataEq[24] + equWidthJ + (equiwidth + equWidthJ) * j, resdataEq[25] + equHeightJ + (equHeightJ + equiwidth1) * i, equiwidth, equiwidth1);
                            }
                        } else if (game.menu.gameUiSuSuSlect == 2) {
                            if (disp.getEncryption(game.player.backjineng[index][0]) > 0) {
                                int uiid = game.disp.vecGetSetData(game.disp.skillVector, disp.getEncryption(game.player.backjineng[index][1]), 12, 0, null, false);
                                disp.drawUI(g, disp.uiElement, (equiwidth + equWidthJ) * j + equiwidth / 2 + resdataEq[24] + equWidthJ, (equiwidth1 + equHeightJ) * i + equiwidth1 / 2 + resdataEq[25] + equHeightJ, 61, uiid);
                                if (GameThread.isSuofang) {
                                    disp.setFont(g, disp.smallFont);
                                    disp.drawString(g, (short) (equiwidth / 2 + resdataEq[24] + equWidthJ + (equiwidth + equWidthJ) * j), (short) (equiwidth / 2 + resdataEq[24] + equWidthJ + (equiwidth + equWidthJ) * j + equiwidth / 2), (short) (equiwidth1 / 2 + resdataEq[25] + equHeightJ + (equHeightJ + equiwidth1) * i + equiwidth1 / 2 - 11), (short) (equiwidth1 / 2 + resdataEq[25] + equHeightJ + (equHeightJ + equiwidth1) * i + equiwidth1 / 2), "" + disp.getEncryption(game.player.backjineng[index][2]), -1);
                                    disp.setFont(g, disp.font);
                                } else {
                                    disp.drawNumber(g, new short[]{(short) (equiwidth / 2 + resdataEq[24] + equWidthJ + (equiwidth + equWidthJ) * j), (short) (equiwidth1 / 2 + resdataEq[25] + equHeightJ + (equHeightJ + equiwidth1) * i + equiwidth1 / 2 - 11), (short) (equiwidth / 2 + resdataEq[24] + equWidthJ + (equiwidth + equWidthJ) * j + equiwidth / 2), (short) (equiwidth1 / 2 + resdataEq[25] + equHeightJ + (equHeightJ + equiwidth1) * i + equiwidth1 / 2)}, disp.getEncryption(game.player.backjineng[index][2]), 1, 0);
                                }
                            }
                        } else if (game.menu.gameUiSuSuSlect == 3) {
                            if (disp.getEncryption(game.player.backqita[index][0]) > 0) {
                                // The lookup table is picked by the item's own type id, so
                                // different kinds of item in this tab read icons from different
                                // vectors.
                                int uiid = game.disp.vecGetSetData(game.player.getVector(disp.getEncryption(game.player.backqita[index][0])), disp.getEncryption(game.player.backqita[index][1]), 3, 0, null, false);
                                disp.drawUI(g, disp.uiElement, (equiwidth + equWidthJ) * j + equiwidth / 2 + resdataEq[24] + equWidthJ, (equiwidth1 + equHeightJ) * i + equiwidth1 / 2 + resdataEq[25] + equHeightJ, 61, uiid);
                                if (GameThread.isSuofang) {
                                    disp.setFont(g, disp.smallFont);
                                    disp.drawString(g, (short) (equiwidth / 2 + resdataEq[24] + equWidthJ + (equiwidth + equWidthJ) * j), (short) (equiwidth / 2 + resdataEq[24] + equWidthJ + (equiwidth + equWidthJ) * j + equiwidth / 2), (short) (equiwidth1 / 2 + resdataEq[25] + equHeightJ + (equHeightJ + equiwidth1) * i + equiwidth1 / 2 - 11), (short) (equiwidth1 / 2 + resdataEq[25] + equHeightJ + (equHeightJ + equiwidth1) * i + equiwidth1 / 2), "" + disp.getEncryption(game.player.backqita[index][2]), -1);
                                    disp.setFont(g, disp.font);
                                } else {
                                    disp.drawNumber(g, new short[]{(short) (equiwidth / 2 + resdataEq[24] + equWidthJ + (equiwidth + equWidthJ) * j), (short) (equiwidth1 / 2 + resdataEq[25] + equHeightJ + (equHeightJ + equiwidth1) * i + equiwidth1 / 2 - 11), (short) (equiwidth / 2 + resdataEq[24] + equWidthJ + (equiwidth + equWidthJ) * j + equiwidth / 2), (short) (equiwidth1 / 2 + resdataEq[25] + equHeightJ + (equHeightJ + equiwidth1) * i + equiwidth1 / 2)}, disp.getEncryption(game.player.backqita[index][2]), 1, 0);
                                }

                            }
                        }
                    }

                    if (!isEq && gameMenuSelectOffset == index) {
                        drawChangeColor(g, resdataEq[24] + equWidthJ + (equiwidth + equWidthJ) * j, resdataEq[25] + equHeightJ + (equHeightJ + equiwidth1) * i, equiwidth, equiwidth1, 2, 1);
                    }
                }
            }
            if (GameThread.isSuofang) {
                // In scaled mode both money lines are moved 2 px down. The amounts are data fields
                // 14 and 20.
                disp.drawString(g, resdataEq[70], resdataEq[72], resdataEq[71] + 2, resdataEq[73], "银两：" + game.player.getShortDataValue(14), -1, 20);
                disp.drawString(g, resdataEq[74], resdataEq[76], resdataEq[75] + 2, resdataEq[77], "元宝：" + game.player.getShortDataValue(20), -1, 20);
            } else {
                disp.drawString(g, resdataEq[70], resdataEq[72], resdataEq[71], resdataEq[73], "银两：" + game.player.getShortDataValue(14), -1, 20);
                disp.drawString(g, resdataEq[74], resdataEq[76], resdataEq[75], resdataEq[77], "元宝：" + game.player.getShortDataValue(20), -1, 20);
            }

            int backpackles = game.player.currentBackpackNumber / equNumX;
            // Scroll bar: total rows is backpack.length / 5, with 3 rows visible.
            disp.drawGetDown(g, resdataEq[66], resdataEq[67], resdataEq[69] - resdataEq[67], 3, game.player.backpack.length / equNumX, 0);
            int offset = 46;
            str = disp.splitString(CatDisp.strGameData[15]);
            // The second button label depends on the tab. The labels come from group 15, entries 4
            // to 6.
            if (game.menu.gameUiSuSuSlect == 1) {
                str[1] = disp.getString(15, 4);
            } else if (game.menu.gameUiSuSuSlect == 2) {
                str[1] = disp.getString(15, 5);
            } else if (game.menu.gameUiSuSuSlect == 3) {
                // On tab 3, isUseWupin runs for the selected item on every frame that is drawn. An
                // empty selection (type 0) skips it.
                short typeid = disp.getEncryption(game.player.backqita[gameMenuSelectOffset][0]);
                if (typeid != 0) {
                    isUseWupin(typeid);
                }
                str[1] = disp.getString(15, 6);
            }
            for (i = 0; i < 4; i++) {

                // In equipment focus the second button shows str[7] instead of the tab-specific
                // label.
                if (i == 1) {
                    if (isEq) {
                        disp.drawString(g, resdataEq[i * 4 + offset], resdataEq[i * 4 + offset + 2], resdataEq[i * 4 + offset + 1], resdataEq[i * 4 + offset + 3], str[7], -1);
                    } else {
                        disp.drawString(g, resdataEq[i * 4 + offset], resdataEq[i * 4 + offset + 2], resdataEq[i * 4 + offset + 1], resdataEq[i * 4 + offset + 3], str[i], -1);
                    }
                } else {
                    disp.drawString(g, resdataEq[i * 4 + offset], resdataEq[i * 4 + offset + 2], resdataEq[i * 4 + offset + 1], resdataEq[i * 4 + offset + 3], str[i], -1);
                }

            } // DRAW BACK STRING
            // The description is shown only when something is selected and its text has been set.
            // It uses the small font inside the box at resdataEq[62..65], and the normal font is
            // restored afterwards.
            if (gameMenuSelectOffset != -1 && stringInfo1 != null) {
                disp.setFont(g, disp.smallFont);
                drawIntro(g, stringInfo1, resdataEq[62], resdataEq[63], resdataEq[64] - resdataEq[62], resdataEq[65] - resdataEq[63], 0, false);
                disp.setFont(g, disp.font);

            }
        }
    }

    /**
     * Static, so the selection and description are shared by every Menu instance.
     */
    static int gameMenuSelectOffset = -1;
    static String[] stringInfo1 = null;

    /**
     * Saves the column-12 display ids of arm[0] (oldWear) and arm[1] (oldArm). huanzhuang uses
     * them to restore whatever part it does not replace, so this must run before huanzhuang.
     */
    public void setoldAram() {
        game.menu.oldWear = game.player.getArmDataValue(disp.getEncryption(game.player.arm[0][1]), 12, null);
        game.menu.oldArm = game.player.getArmDataValue(disp.getEncryption(game.player.arm[1][1]), 12, null);
    }


    /**
     * Puts newID on the part named by type. For type 1 or 2, the other of parts 1 and 2 is reset
     * from the saved id. Any other type resets both parts 1 and 2 after the replacement.
     */
    public void huanzhuang(int type, int newID) {
        disp.replaceUI(game.player.armUiStart[1][type], newID, type);
        if (type == 2) {
            disp.replaceUI(game.player.armUiStart[1][1], game.menu.oldWear, 1);
        } else if (type == 1) {
            disp.replaceUI(game.player.armUiStart[1][2], game.menu.oldArm, 2);

        } else {
            disp.replaceUI(game.player.armUiStart[1][1], game.menu.oldWear, 1);
            disp.replaceUI(game.player.armUiStart[1][2], game.menu.oldArm, 2);
        }
    }
}
