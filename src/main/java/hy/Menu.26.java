package hy;
import com.seltenor.sevn.wulingame.uc.GameThread;

import java.lang.reflect.Array;
import java.util.Vector;

import sevn.android.api.lcdui.Graphics;

public class Menu implements IConst {

    static int gameMenuSelectOffset = -1;
    public static int tjp_su_state = 0;
    public static String stringInfo[] = {""};
    static String stringInfo2[] = null;
    static String stringInfo1[] = null;
    public static boolean isclew = false;
    short resdataChengjiu[], resdataSystem[], resdataSet[][] = new short[2][];
    public short resdataShow[][] = new short[2][];
    public int gameUiSuSuSlect;
    public int ChengjiuCurrent[][];
    public short backqianghuaarm[][], backqianhuabaoshi[][];
    public int baoindex;
    public boolean isShowlen;
    int cartoonTimer, cartoonframe, gonglvTextnum;
    public boolean isGonglv;
    public int gonglvNext;
    CatDisp disp;
    Games game;

    /**
     * Plays the animation in ve one frame at a time. The frame count is the length of the short[]
     * at element 1. speed must be non-zero, or the modulo throws. A null ve draws nothing and
     * returns false.
     */
    public boolean drawUicartoon(Graphics g, Vector ve, int x, int y, int speed, boolean isonce, short[] clip, boolean ishuanzhuang) {
        if (ve != null) {
            int lenght = ((short[]) ve.elementAt(1)).length;
            // The frame moves on only on calls where the timer is a multiple of speed, so speed 3
            // shows each frame for three calls. After the last frame it wraps to 0.
            if (cartoonTimer % speed == 0) {
                cartoonframe = cartoonframe + 1 < lenght ? cartoonframe + 1 : 0;
            }
            disp.drawUI(g, ve, x, y, cartoonframe, -1, clip, ishuanzhuang);
            cartoonTimer++;
            // The timer cycles through 0..300. cartoonTimer and cartoonframe are shared by every
            // animation this Menu draws.
            if (cartoonTimer > 300) {
                cartoonTimer = 0;
            }
            // With isonce, true is returned on the call that shows the last frame. The animation
            // still wraps on the next call.
            if (isonce && cartoonframe == lenght - 1) {
                return true;
            }
        }
        return false;
    }

    public boolean drawUicartoon(Graphics g, Vector ve, int x, int y, int speed, boolean isonce, short[] clip) {
        return drawUicartoon(g, ve, x, y, speed, isonce, clip, false);
    }

    /**
     * resdataSet[0] holds rectangles of four shorts each. drawString is given them in the order
     * base, base+2, base+1, base+3.
     */
    public void drawUIGonglv(Graphics g) {
        this.disp.drawUI(g, this.disp.uiElement, CatDisp.decWidth >> 1, CatDisp.decHeight >> 1, 45, -1);
        this.disp.drawString(g, game.menu.resdataSet[0][4], game.menu.resdataSet[0][6], game.menu.resdataSet[0][5], game.menu.resdataSet[0][7], "攻略", -1);
        int n3 = 0;
        // Each page shows five entries, from the rectangles at 8, 12, 16, 20 and 24. Page
        // gonglvNext shows stringInfo1[gonglvNext*5 .. +4], so page 1 shows entries 5..9.
        // stringInfo1 must hold at least that many.
        while (n3 < 5) {
            this.disp.drawString(g, resdataSet[0][n3 * 4 + 8], resdataSet[0][n3 * 4 + 8 + 2], resdataSet[0][n3 * 4 + 8 + 1], resdataSet[0][n3 * 4 + 8 + 3],
                    stringInfo1[gonglvNext * 5 + n3], gameMenuSelectOffset == gonglvNext * 5 + n3 ? 16711680 : -1);
            ++n3;
        }
        if (stringInfo2 != null) {
            int[] array = new int[4];
            // The text box is at 36..39. With scaling on, the box is scaled by GameThread.x/y and
            // passed to drawSpecialString in array, and the Graphics clip is not set. Otherwise
            // the box becomes the clip and array is left unfilled.
            if (GameThread.isSuofang) {
                array[0] = (int) (resdataSet[0][36] * (GameThread.isSuofang ? GameThread.x : 1.0f));
                array[1] = (int) (resdataSet[0][37] * (GameThread.isSuofang ? GameThread.y : 1.0f));
                array[2] = (int) ((resdataSet[0][38] - resdataSet[0][36]) * (GameThread.isSuofang ? GameThread.x : 1.0f));
                array[3] = (int) ((resdataSet[0][39] - resdataSet[0][37]) * (GameThread.isSuofang ? GameThread.y : 1.0f));
            } else {
                g.setClip(resdataSet[0][36], resdataSet[0][37], resdataSet[0][38] - resdataSet[0][36], resdataSet[0][39] - resdataSet[0][37]);
            }
            int n5 = 0;
            while (n5 < stringInfo2.length) {
                CatDisp disp_4 = this.disp;
                Graphics g4 = g;
                String s6 = stringInfo2[n5];
                int n6 = (int) (resdataSet[0][36] * (GameThread.isSuofang ? GameThread.x : 1.0f));
                // The scroll step is the box height rounded down to whole lines. Example: height
                // 100 and nLineH 24 give a step of 96. gonglvTextnum 2 then shifts the text up 192
                // before scaling.
                int n7 = (int) ((resdataSet[0][37] - gonglvTextnum * ((resdataSet[0][39] - resdataSet[0][37]) / this.disp.nLineH * this.disp.nLineH)) * (GameThread.isSuofang ? GameThread.y : 1.0f));
                disp_4.drawSpecialString(g4, s6, n6, n7 + this.disp.nLineH * n5, 0, game.color2[0], false, array);
                ++n5;
            }
            // Restores the full-screen clip so drawing after this is not cut to the text box.
            g.setClip(0, 0, CatDisp.decWidth, CatDisp.decHeight);
        }
        // The button of the current page is drawn in a different colour. Only pages 0 and 1 get
        // this.
        this.disp.drawString(g, resdataSet[0][28], resdataSet[0][30], resdataSet[0][29], resdataSet[0][31], "上一页", gonglvNext == 0 ? 10197896 : -1);
        this.disp.drawString(g, resdataSet[0][32], resdataSet[0][34], resdataSet[0][33], resdataSet[0][35], "下一页", gonglvNext == 1 ? 10197896 : -1);
        this.disp.drawString(g, resdataSet[0][40], resdataSet[0][42], resdataSet[0][41], resdataSet[0][43], "上一页", -1);
        this.disp.drawString(g, resdataSet[0][44], resdataSet[0][46], resdataSet[0][45], resdataSet[0][47], "下一页", -1);
    }

    public void drawUISystem(Graphics g) {
        // Nothing is drawn while disp.isSound is set.
        if (!this.disp.isSound) {
            if (!this.isGonglv) {
                this.disp.drawUI(g, this.disp.uiElement, CatDisp.decWidth >> 1, CatDisp.decHeight >> 1, 11, -1);
                // strGameData[24] must split into at least six parts. Parts 0..3 and 5 are drawn,
                // and part 4 is skipped.
                String[] splitString = this.disp.splitString(CatDisp.strGameData[24]);
                int n2 = 0;
                while (n2 < 4) {
                    this.disp.drawString(g, resdataSystem[n2 * 4 + 4], resdataSystem[n2 * 4 + 4 + 2], resdataSystem[n2 * 4 + 4 + 1], resdataSystem[n2 * 4 + 4 + 3], splitString[n2], -1);
                    ++n2;
                }
                this.disp.drawString(g, resdataSystem[20], resdataSystem[22], resdataSystem[21], resdataSystem[23], splitString[5], -1);
            } else {
                this.drawUIGonglv(g);
            }
        }
    }

    /**
     * Order of hit tests: close box, category tabs (8..23), title grid, use button (24..27). The
     * first tab or grid hit returns.
     */
    public void doChengjiu(int x, int y, boolean pointerPressed) {
        if (pointerPressed) {
            if (this.disp.isunion(x, y, resdataChengjiu[0], resdataChengjiu[1], resdataChengjiu[2] - resdataChengjiu[0], resdataChengjiu[3] - resdataChengjiu[1])) {
                this.disp.changeGameMenuId(-1, 0);
            }
            // Width of the area at 32..34, which chengjiuInfo uses to lay out the info text.
            int with = game.menu.resdataChengjiu[34] - game.menu.resdataChengjiu[32];
            int i = 0;
            while (i < 4) {
                if (this.disp.isunion(x, y, resdataChengjiu[i * 4 + 8], resdataChengjiu[i * 4 + 8 + 1], resdataChengjiu[i * 4 + 8 + 2] - resdataChengjiu[i * 4 + 8], resdataChengjiu[i * 4 + 8 + 3] - resdataChengjiu[i * 4 + 8 + 1])) {
                    // Tab 3 leaves the menu. Tabs 0..2 pick a category and reset the selection to
                    // its first title. So gameUiSuSuSlect stays within len's three entries.
                    if (i == 3) {
                        this.disp.changeGameMenuId(-1, 0);
                        return;
                    } else {
                        gameUiSuSuSlect = i;
                        gameMenuSelectOffset = 0;
                        stringInfo1 = this.disp.chengjiuInfo(gameUiSuSuSlect, gameMenuSelectOffset, with);
                        return;
                    }
                } else {
                    ++i;
                }
            }
            int clipw = resdataChengjiu[6] - resdataChengjiu[4];
            int cliph = resdataChengjiu[7] - resdataChengjiu[5];
            int w = 102;
            int h = 33;
            // Slots are 102x33 and spread evenly with equal gaps. Example: clip width 600 gives
            // spw = (600-510)/6 = 15, so columns start at 15, 132, 249, 366 and 483.
            int spw = (clipw - 5 * w) / 6;
            int sph = (cliph - 4 * h) / 5;
            // number of titles in each category
            int[] len = new int[3];
            len[0] = 15;
            len[1] = 16;
            len[2] = 18;
            (new String[1])[0] = "";
            // 5 x 4 grid of title slots
            for (int j = 0; j < 5; ++j) {
                for (int k = 0; k < 4; ++k) {
                    if (this.disp.isunion(x, y, resdataChengjiu[4] + spw + (w + spw) * j, resdataChengjiu[5] + sph + (h + sph) * k, w, h)) {
                        // Slot index runs row by row (k*5+j). Indices up to len inclusive are
                        // taken, so category 0 accepts 0..15. A touch on a higher slot is consumed
                        // and does nothing.
                        if (k * 5 + j < len[gameUiSuSuSlect] + 1) {
                            gameMenuSelectOffset = k * 5 + j;
                            stringInfo1 = this.disp.chengjiuInfo(gameUiSuSuSlect, gameMenuSelectOffset, with);
                            return;
                        } else {
                            return;
                        }
                    }
                }
            }
            if (this.disp.isunion(x, y, resdataChengjiu[24], resdataChengjiu[25], resdataChengjiu[26] - resdataChengjiu[24], resdataChengjiu[27] - resdataChengjiu[25])) {
                int[] current = ChengjiuCurrent[gameUiSuSuSlect];
                // A non-zero entry in ChengjiuCurrent means the title is owned.
                if (current[gameMenuSelectOffset] != 0) {
                    // chenghao_data[0] of -1 means no title is worn. Otherwise the worn title is
                    // taken off before the new one is put on, so only one is applied at a time.
                    if (game.player.chenghao_data[0] != -1) {
                        this.upChengjiu(game.player.chenghao_data[0], game.player.chenghao_data[1], false);
                    }
                    this.upChengjiu(gameUiSuSuSlect, gameMenuSelectOffset, true);
                    game.player.chenghao_data[0] = gameUiSuSuSlect;
                    game.player.chenghao_data[1] = gameMenuSelectOffset;
                    // The popup centres a 240x320 frame, insets 15, and centres three lines
                    // vertically. Example: decWidth 480, decHeight 800 and nLineH 20 give x 135
                    // and y 240+130 = 370.
                    this.setShow(stringInfo = this.disp.specialSplitString("已使用本称号！", '|', this.disp.bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]), (CatDisp.decWidth - 240) / 2 + 15, (CatDisp.decHeight - 320) / 2 + (320 - this.disp.nLineH * 3) / 2, 210, this.disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                } else {
                    isclew = true;
                    isShowlen = false;
                    this.setShow(stringInfo = this.disp.specialSplitString("还未获得本称号", '|', this.disp.bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]), (CatDisp.decWidth - 240) / 2 + 15, (CatDisp.decHeight - 320) / 2 + (320 - this.disp.nLineH * 3) / 2, 210, this.disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                }
            } else {
                this.disp.isunion(x, y, resdataChengjiu[28], resdataChengjiu[29], resdataChengjiu[30] - resdataChengjiu[28], resdataChengjiu[31] - resdataChengjiu[29]);
            }
        }
    }

    /**
     * Before leaving, puts the items held in the current tab's slots back. Which slots depends on
     * tjp_su_state.
     */
    public void SetEixtTiejiang() {
        switch (game.menu.gameUiSuSuSlect) {
            case 1: {
                switch (tjp_su_state) {
                    case 2:
                    case 3: {
                        this.baoindex = -1;
                        this.Qiangfanhui(0);
                        this.xiangFanhui(0);
                        this.xiangFanhui(1);
                        break;
                    }
                    case 1: {
                        this.Qiangfanhui(0);
                        this.Qiangfanhui(1);
                        this.Qiangfanhui(2);
                        break;
                    }
                    case 0: {
                        // Returns slots 4 down to 0.
                        for (int i = 4; i >= 0; --i) {
                            this.fanghui(i);
                        }
                        break;
                    }
                }
                this.disp.changeGameMenuId(-1, 0);
                break;
            }
            case 2:
            // Falls through into default, so these tabs also close the menu.
            case 3: {
                this.baoindex = -1;
                this.Qiangfanhui(0);
            }
            default: {
                this.disp.changeGameMenuId(-1, 0);
            }
        }
    }

    /**
     * Checks in order: equipment present, stone present, level below 15, and enough money. Each
     * failure shows a popup and changes nothing. Slot values are stored encoded, so they are read
     * through getEncryption and written through setEncryption. The level is at
     * backqianghuaarm[0][3].
     */
    public void hechengxinjia(int x, int y, int w) {
        this.disp.setUmengStat(17);
        if (this.disp.getEncryption(backqianghuaarm[0][0]) == 0) {
            isclew = true;
            isShowlen = false;
            stringInfo = this.disp.specialSplitString("请放入要强化的装备", '|', this.disp.bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
            final String[] array = stringInfo;
            final int n4 = (CatDisp.decWidth - 240) / 2 + 15;
            final int n5 = (CatDisp.decHeight - 320) / 2;
            this.setShow(array, n4, n5 + (320 - this.disp.nLineH * 3) / 2, 210, this.disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
        } else if (this.disp.getEncryption(backqianhuabaoshi[0][0]) == 0) {
            isclew = true;
            isShowlen = false;
            stringInfo = this.disp.specialSplitString("请放入强化石", '|', this.disp.bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
            final String[] array2 = stringInfo;
            final int n7 = (CatDisp.decWidth - 240) / 2 + 15;
            final int n8 = (CatDisp.decHeight - 320) / 2;
            this.setShow(array2, n7, n8 + (320 - this.disp.nLineH * 3) / 2, 210, this.disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
        } else if (this.disp.getEncryption(backqianghuaarm[0][3]) >= 15) {
            isclew = true;
            isShowlen = false;
            // Uses the smaller font when scaling is on.
            final String[] stringInfo2 = stringInfo = this.disp.specialSplitString("已达最高强化等级", '|', GameThread.isSuofang ? this.disp.font : this.disp.bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
            final int n11 = (CatDisp.decWidth - 240) / 2 + 15;
            final int n12 = (CatDisp.decHeight - 320) / 2;
            this.setShow(stringInfo2, n11, n12 + (320 - this.disp.nLineH * 3) / 2, 210, this.disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
        } else {
            // Money is short data 14. The cost is that of the next level.
            if (game.player.getShortDataValue(14) >= game.player.getQiangMony(this.disp.getEncryption(backqianghuaarm[0][3]) + 1)) {
                final int qiangMony = game.player.getQiangMony(this.disp.getEncryption(backqianghuaarm[0][3]) + 1);
                final String[] splitString = this.disp.splitString(CatDisp.strGameData[38]);
                // levels at which a prompt is shown instead of strengthening
                final int[] array3 = {1, 6, 8};
                int i = 0;
                while (i < array3.length) {
                    if (this.disp.getEncryption(backqianghuaarm[0][3]) == array3[i]) {
                        // Level array3[i] shows part i+1 of strGameData[38], so level 6 shows part
                        // 2. Nothing is charged.
                        stringInfo = this.disp.specialSplitString(splitString[i + 1], '|', GameThread.isSuofang ? this.disp.font : this.disp.bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                        final String[] array4 = stringInfo;
                        final int n14 = (CatDisp.decWidth - 240) / 2 + 15;
                        final int n15 = (CatDisp.decHeight - 320) / 2;
                        this.setShow(array4, n14, n15 + (320 - this.disp.nLineH * 3) / 2, 210, this.disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK, true, 1, false, -1, -1, 1, 1);
                        return;
                    }
                    ++i;
                }
                final int rand = this.game.getRand(1000);
                // strPro picks the outcome: 0 up one level, 1 no change, 2 down one level, 3 reset
                // to zero, 4 equipment destroyed.
                final int strPro = game.player.strPro(this.disp.getEncryption(backqianghuaarm[0][3]) + 1, rand);
                if (this.game.mainTask.taskId == game.TaskTeshu_强化装备) {
                    if (!game.Is_TeshuComp) {}
                }
                // Strengthening anything completes this special task.
                if (this.game.mainTask.taskId == game.TaskTeshu_强化装备) {
                    game.Is_TeshuComp = true;
                }
                final String[] temp = new String[1];
                temp[0] = "";
                if (game.player.getWupinDataValue(this.disp.getEncryption(backqianhuabaoshi[0][0]), 5, null) > 0) {
                    game.player.getWupinDataValue(this.disp.getEncryption(backqianhuabaoshi[0][0]), 0, temp);
                    this.disp.setUmengStat("Shop", temp[0]);
                }
                switch (strPro) {
                    case 0: {
                        game.player.updateQiang(backqianghuaarm, 0, this.disp.getEncryption(backqianghuaarm[0][3]) + 1);
                        // Success at level 5 or above, after the raise, is announced to the world
                        // channel.
                        if (this.disp.getEncryption(backqianghuaarm[0][3]) >= 5) {
                            Main.disp.gameUiChat.发送世界公告(CatDisp.format(Main.disp.getSubString(CatDisp.strGameData[39], 0), new String[]{this.disp.game.player.Name, game.player.getarmName(backqianghuaarm[0]), "" + (int) this.disp.getEncryption(backqianghuaarm[0][3])}));
                        }
                        isclew = true;
                        isShowlen = false;
                        stringInfo = this.disp.specialSplitString("强化成功,装备提升至" + (int) this.disp.getEncryption(backqianghuaarm[0][3]) + "级", '|', w - 20);
                        break;
                    }
                    case 1: {
                        stringInfo = this.disp.specialSplitString("强化失败", '|', game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                        break;
                    }
                    case 2: {
                        if (this.disp.getEncryption(backqianghuaarm[0][3]) > 0) {
                            stringInfo = this.disp.specialSplitString("强化失败,强化等级降一级", '|', w - 20);
                        } else {
                            stringInfo = this.disp.specialSplitString("强化失败", '|', w - 20);
                        }
                        this.game.player.updateQiang(backqianghuaarm, 0, this.disp.getEncryption(backqianghuaarm[0][3]) - 1);
                        break;
                    }
                    case 3: {
                        stringInfo = this.disp.specialSplitString("强化失败,强化等级归零", '|', this.disp.bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                        for (int j = 0; j < this.disp.getEncryption(backqianghuaarm[0][3]); ++j) {
                            this.game.player.updateQiang(backqianghuaarm, 0, 0);
                        }
                        break;
                    }
                    case 4: {
                        stringInfo = this.disp.specialSplitString("强化失败,装备被损坏", '|', game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                        // The slot is replaced by a new 1x33 array filled with encoded zero, which
                        // leaves it empty.
                        final int[] array9 = {1, 33};
                        backqianghuaarm = (short[][]) Array.newInstance(Short.TYPE, array9);
                        this.disp.setArrayDefault(backqianghuaarm, this.disp.getEncryption((short) 0));
                        break;
                    }
                }
                // Saves after the outcome is applied.
                this.game.ThreadSaveGame();
                final String[] array10 = stringInfo;
                final int n19 = (CatDisp.decWidth - 240) / 2 + 15;
                final int n20 = (CatDisp.decHeight - 320) / 2;
                this.setShow(array10, n19, n20 + (320 - this.disp.nLineH * 3) / 2, 210, this.disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                // Looks in the backpack for another stone with the same id as field 1. Fields 0
                // and 1 are copied, the count field 2 is set to 1, and that stone leaves the
                // backpack.
                final int sid = game.player.searchback(game.player.backbaoshi, this.disp.getEncryption(backqianhuabaoshi[0][1]));
                if (sid != -1) {
                    // refill the stone slot with another stone of the same kind
                    for (int k = 0; k < 3; ++k) {
                        if (k != 2) {
                            this.disp.getEncryption(backqianhuabaoshi[0][k]);
                            backqianhuabaoshi[0][k] = this.disp.setEncryption(this.disp.getEncryption(game.player.backbaoshi[sid][k]));
                        }
                    }
                    backqianhuabaoshi[0][2] = this.disp.setEncryption((short) 1);
                    game.player.removeItemToBackpack(game.player.backbaoshi, sid);
                } else {
                    // No stone of that kind is left, so both rows of the stone slot are cleared.
                    // The slot must have at least two rows.
                    for (int l = 0; l < backqianhuabaoshi[0].length; ++l) {
                        backqianhuabaoshi[0][l] = this.disp.setEncryption((short) 0);
                        backqianhuabaoshi[1][l] = this.disp.setEncryption((short) 0);
                    }
                }
                // The cost is passed negated.
                game.player.setShortDataValue(-qiangMony, 14);
                // Starts an upload only when no link is already running.
                if (!this.disp.isLinking && !updateThread.islinking) {
                    final updateThread update = new updateThread(14, this.disp);
                    new Thread(update).start();
                }
            } else {
                isclew = true;
                isShowlen = false;
                final String[] stringInfo3 = stringInfo = this.disp.specialSplitString("您的金钱不足", '|', GameThread.isSuofang ? this.disp.font : this.disp.bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                final int n26 = (CatDisp.decWidth - 240) / 2 + 15;
                final int n27 = (CatDisp.decHeight - 320) / 2;
                this.setShow(stringInfo3, n26, n27 + (320 - this.disp.nLineH * 3) / 2, 210, this.disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
            }
        }
    }
}
