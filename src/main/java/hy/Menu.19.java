package hy;
import com.seltenor.sevn.wulingame.uc.GameThread;
import sevn.android.api.lcdui.Graphics;

/**
 * Menu draws the smith panel with its tabs, sub-tabs, backpack grid, drag feedback and result
 * popups. The selection, sub-tab and help flags are static and shared by all instances, while the
 * layout tables and slot arrays belong to each instance.
 */
public class Menu implements IConst {
    /**
     * -1 means nothing is selected. Otherwise the value means a grid cell, an equipment slot or an
     * operation-bar entry, depending on the view.
     */
    static int gameMenuSelectOffset = -1;
    public static boolean istjp_help = false;
    /**
     * The active sub-tab, 0 to 3. Each tab gives these values its own layout.
     */
    public static int tjp_su_state = 0;
    /**
     * Selects the left-hand view: 0 is the equipment backpack, 1 the worn equipment, 2 the gem
     * backpack.
     */
    public static int tjp_su_xuan_state = 0;
    public static String[] stringInfo = {""};

    static String[] stringInfo2 = null;
    static String[] stringInfo1 = null;

    /**
     * Set when a result popup has been set up after the success or failure effect.
     */
    public static boolean isclew = false;

    public short[] playerDraw;
    short[] resdataTjpHelp;
    /**
     * These are layout tables of coordinate pairs and rectangles. This method reads tables 1, 2,
     * 3, 4, 5 and 7.
     */
    short[][] resdataTjp = new short[8][];
    public short[][] resdataShow = new short[2][];

    public int gameUiSuSuSlect;
    public int playerdrawspeed;
    public int playerdrawFrame;

    public boolean isEq;
    public short[][] backtjzhuangbei;
    public short[][] backqianghuaarm;
    public short[][] backzhaixingarm;

    public short[][] backqianhuabaoshi;

    public int baoindex;
    public int tuozhuaiId;
    /**
     * -1 means no drag is in progress. In the gem view the value indexes game.player.backbaoshi.
     */
    public int tuozhuaiTubiao;
    public boolean bCaozuolan;

    public boolean isShowlen = false;
    /**
     * 0 means idle, 1 plays the success effect and 2 plays the failure effect. It returns to 0
     * when the effect finishes.
     */
    public int hesu;

    CatDisp disp;
    Games game;

    /**
     * This draws one frame of the smith panel. It needs disp, game, resdataTjp[1], [2], [3], [4],
     * [5] and [7], and the slot arrays used by the active tab, all loaded beforehand. The only
     * state it changes is the draw frame counter and the hesu, isclew and isShowlen flags.
     */
    public void drawUiTieJiang(Graphics g) {
        int hang = 3;
        int lie = 5;
        int gridw = 46;
        int gridh = 46;
        // The panel's inner area comes from resdataTjp[1][46..49], stored as left, top, right,
        // bottom. Only the differences are used here, for the grid spacing.
        int dispw = resdataTjp[1][48] - resdataTjp[1][46];
        int disph = resdataTjp[1][49] - resdataTjp[1][47];
        // Spacing leaves equal gaps around and between the 46-pixel cells, with integer division.
        // For example, dispw 290 gives (290 - 5*46) / 6 = 10, and disph 180 gives (180 - 3*46) / 4
        // = 10. An area narrower than 230 or shorter than 138 makes the gaps negative, so the
        // cells overlap.
        int spacew = (dispw - lie * gridw) / (lie + 1);
        int spaceh = (disph - hang * gridh) / (hang + 1);

        // attr is indexed up to 41, so the split string must yield at least 42 entries.
        String[] attr = disp.splitString(CatDisp.strGameData[26]);

        // The three overrides are written before any drawing, so every branch below sees them.
        if (GameThread.isSuofang) {
            attr[17] = "\u6210\u529f";
            attr[23] = "\u8d85\u7ea7\u5f3a\u5316\u77f3\u52a050%\u6210\u529f";
            attr[38] = "\u4e94\u540c\u7ea7\u53ef\u5408\u4e00\u9ad8\u7ea7\u5b9d\u77f3";
        }
        // In the isSuofang layout the help page replaces the whole panel. Otherwise help is drawn
        // over the panel at the end.
        if (GameThread.isSuofang && istjp_help) {
            disp.drawUI(g, disp.uiElement, CatDisp.decWidth >> 1, CatDisp.decHeight >> 1, 44, -1);
            // The help box is stored as left, top, right, bottom in resdataTjpHelp[8..11] and
            // passed as x, y, width and height.
            drawIntro(g, stringInfo2, resdataTjpHelp[8], resdataTjpHelp[9], resdataTjpHelp[10] - resdataTjpHelp[8], resdataTjpHelp[11] - resdataTjpHelp[9], 0, false);
        } else {
            // The tab is read through game.menu, not this instance, and each tab and sub-tab picks
            // its own background element. Tab 0 draws only its background.
            switch (game.menu.gameUiSuSuSlect) {
                case 0:
                    disp.drawUI(g, disp.uiElement, CatDisp.decWidth >> 1, CatDisp.decHeight >> 1, 19, -1);

                    break;

                case 1:
                    switch (tjp_su_state) {
                        case 0:
                            disp.drawUI(g, disp.uiElement, CatDisp.decWidth >> 1, CatDisp.decHeight >> 1, 20, -1);

                            break;
                        case 1:
                            disp.drawUI(g, disp.uiElement, CatDisp.decWidth >> 1, CatDisp.decHeight >> 1, 21, -1);

                            break;
                        case 3:
                        case 2:
                            disp.drawUI(g, disp.uiElement, CatDisp.decWidth >> 1, CatDisp.decHeight >> 1, 23, -1);

                            break;
                    }

                    break;
                case 2:
                    switch (tjp_su_state) {
                        case 0:
                            disp.drawUI(g, disp.uiElement, CatDisp.decWidth >> 1, CatDisp.decHeight >> 1, 24, -1);

                            break;
                        case 3:
                        case 1:
                            disp.drawUI(g, disp.uiElement, CatDisp.decWidth >> 1, CatDisp.decHeight >> 1, 27, -1);
                            break;

                        case 2:
                            disp.drawUI(g, disp.uiElement, CatDisp.decWidth >> 1, CatDisp.decHeight >> 1, 26, -1);
                            break;
                    }

                    break;
                case 3:
                    disp.drawUI(g, disp.uiElement, CatDisp.decWidth >> 1, CatDisp.decHeight >> 1, 25, -1);
                    break;
            }
            // Tab 0 has no grid or detail area, so everything below is skipped for it.
            if (game.menu.gameUiSuSuSlect != 0) {
                // tjp_su_xuan_state selects the left area. 0 is the equipment backpack and 2 is
                // the gem backpack, both drawn as a grid. 1 is the worn equipment, and any other
                // value draws nothing there.
                if ((tjp_su_xuan_state != 0) && (tjp_su_xuan_state != 2)) {
                    if (tjp_su_xuan_state == 1) {
                        // slot order of the worn equipment
                        int[] order = new int[6];
                        order[1] = 5;
                        order[2] = 1;
                        order[3] = 4;
                        order[4] = 3;
                        order[5] = 2;
                        for (int i = 0; i < 6; i++) {
                            // A first field of 0 marks an empty slot, which gets only the frame.
                            if (disp.getEncryption(game.player.arm[order[i]][0]) != 0) {
                                // Display slot i uses the coordinate pair 45 + i in resdataTjp[1],
                                // at indices 90 to 101. The pair follows the display order, not
                                // the arm index.
                                disp.drawUI(g, disp.uiElement, resdataTjp[1][(i + 45) * 2], resdataTjp[1][(i + 45) * 2 + 1], 58, 27);
                                disp.drawUI(g, disp.uiElement, resdataTjp[1][(i + 45) * 2], resdataTjp[1][(i + 45) * 2 + 1], 61, game.player
                                        .getArmDataValue(disp.getEncryption(game.player.arm[order[i]][1]), 2, null));

                                // The highlight compares the selection with the display slot i, so
                                // gameMenuSelectOffset counts in display order here.
                                if (isEq && gameMenuSelectOffset == i) {
                                    drawChangeColor(g, resdataTjp[1][(i + 45) * 2] - gridw / 2, resdataTjp[1][(i + 45) * 2 + 1] - gridh / 2, gridw, gridh, 2, 1);
                                }
                            } else {
                                disp.drawUI(g, disp.uiElement, resdataTjp[1][(i + 45) * 2], resdataTjp[1][(i + 45) * 2 + 1], 58, 27);
                            }
                        }
                        short[] frameClip = (short[]) null;

                        if (playerDraw != null) {
                            // The frame advances once every playerdrawspeed ticks of disp.nTimer,
                            // so playerdrawspeed must not be zero. The counter climbs to
                            // playerDraw.length before it wraps back to 0.
                            if (disp.nTimer % playerdrawspeed == 0) {
                                if (playerdrawFrame < playerDraw.length) {
                                    playerdrawFrame++;
                                } else {
                                    playerdrawFrame = 0;
                                }
                            }
                            // The player figure is drawn at pair 51, at indices 102 and 103.
                            disp.drawFrame(g, playerDraw, resdataTjp[1][102], resdataTjp[1][103], playerdrawFrame, -1, frameClip, false, false, true, false);
                        }
                    }
                } else {
                    for (int i = 0; i < hang; i++) {
                        for (int j = 0; j < lie; j++) {
                            // The backpack index is row-major plus the scroll offset in whole
                            // rows. For example, getDownnum 2, row 1 and column 3 give 1*5 + 3 +
                            // 2*5 = 18.
                            int m = i * lie + j + disp.getDownnum * lie;
                            // The cell centre is the area's left edge plus one gap, plus j strides
                            // of gridw + spacew, plus half a cell. With left 20 and spacew 10,
                            // column 2 is at 20 + 10 + 2*56 + 23 = 165.
                            disp.drawUI(g, disp.uiElement, resdataTjp[1][46] + gridw / 2 + spacew + j * (gridw + spacew), resdataTjp[1][47] + gridh / 2 + spaceh + i
                                    * (gridh + spaceh), 58, 27);

                            // Cells beyond currentBackpackNumber get only the empty frame.
                            if (m < XPlayer.currentBackpackNumber) {
                                if (tjp_su_xuan_state != 0) {
                                    if (tjp_su_xuan_state == 2) {
                                        // Only a positive type counts as an occupied gem cell.
                                        if (disp.getEncryption(game.player.backbaoshi[m][0]) > 0) {
                                            int id;
                                            // Gem types 2001, 2002 and 2024 to 2026 take their
                                            // icon from zaixianVector, field 3, and get no
                                            // coloured border. All other types use baoshiVector,
                                            // field 4, and get a border coloured by type % 10, so
                                            // disp.color needs at least ten entries.
                                            if ((disp.getEncryption(game.player.backbaoshi[m][0]) != 2001)
                                                    && (disp.getEncryption(game.player.backbaoshi[m][0]) != 2002)
                                                    && ((disp.getEncryption(game.player.backbaoshi[m][0]) > 2026) || (disp.getEncryption(game.player.backbaoshi[m][0]) < 2024))) {
                                                id = disp.vecGetSetData(game.disp.baoshiVector, disp.getEncryption(game.player.backbaoshi[m][1]), 4, 0, null, false);

                                                g.setColor(disp.color[disp.getEncryption(game.player.backbaoshi[m][0]) % 10]);
                                                g.drawRect(resdataTjp[1][46] + spacew + j * (gridw + spacew), resdataTjp[1][47] + spaceh + i * (spaceh + gridh), gridw, gridh);
                                            } else {
                                                id = disp.vecGetSetData(game.disp.zaixianVector, disp.getEncryption(game.player.backbaoshi[m][1]), 3, 0, null, false);
                                            }
                                            disp.drawUI(g, disp.uiElement, resdataTjp[1][46] + gridw / 2 + spacew + j * (gridw + spacew), resdataTjp[1][47] + gridh / 2 + spaceh + i
                                                    * (gridh + spaceh), 61, id);

                                            // The isSuofang layout prints the count as text in the
                                            // small font and then restores the normal font. The
                                            // other layout uses number sprites.
                                            if (GameThread.isSuofang) {
                                                disp.setFont(g, disp.smallFont);
                                                // The stack count goes in a box from the cell centre
                                                // to its right edge, and from 11 pixels above the
                                                // bottom edge to the bottom. This puts it in the
                                                // lower right corner.
                                                disp.drawString(g, (short) (resdataTjp[1][46] + gridw / 2 + spacew + j * (gridw + spacew)), (short) (resdataTjp[1][46] + gridw / 2 + spacew + j
                                                        * (gridw + spacew) + gridw / 2), (short) (resdataTjp[1][47] + gridh / 2 + spaceh + i * (spaceh + gridh)
                                                        + gridh / 2 - 11), (short) (resdataTjp[1][47] + gridh / 2 + spaceh + i * (spaceh + gridh) + gridh / 2), ""
                                                        + (int) disp.getEncryption(game.player.backbaoshi[m][2]), -1);

                                                disp.setFont(g, disp.font);
                                            } else {
                                                disp.drawNumber(g, new short[]{(short) (resdataTjp[1][46] + gridw / 2 + spacew + j * (gridw + spacew)),
                                                        (short) (resdataTjp[1][47] + gridh / 2 + spaceh + i * (spaceh + gridh) + gridh / 2 - 11),
                                                        (short) (resdataTjp[1][46] + gridw / 2 + spacew + j * (gridw + spacew) + gridw / 2),
                                                        (short) (resdataTjp[1][47] + gridh / 2 + spaceh + i * (spaceh + gridh) + gridh / 2)}, disp
                                                        .getEncryption(game.player.backbaoshi[m][2]), 1, 0);
                                            }
                                        }
                                    }
                                } else {
                                    // For equipment, field 4 indexes disp.color directly to choose
                                    // the border colour.
                                    if (disp.getEncryption(game.player.backpack[m][0]) > 0) {
                                        int id = game.player.getArmDataValue(disp.getEncryption(game.player.backpack[m][1]), 2, null);
                                        disp.drawUI(g, disp.uiElement, resdataTjp[1][46] + gridw / 2 + spacew + j * (gridw + spacew), resdataTjp[1][47] + gridh / 2 + spaceh + i
                                                * (gridh + spaceh), 61, id);
                                        g.setColor(disp.color[disp.getEncryption(game.player.backpack[m][4])]);
                                        g.drawRect(resdataTjp[1][46] + spacew + j * (gridw + spacew), resdataTjp[1][47] + spaceh + i * (spaceh + gridh), gridw, gridh);
                                    }
                                }
                            }
                            // The grid highlight is suppressed while the operation bar is active.
                            // It compares against m, which already includes the scroll offset.
                            if ((!bCaozuolan) &&
                                    (gameMenuSelectOffset == m)) {
                                drawChangeColor(g, resdataTjp[1][46] + spacew + j * (gridw + spacew), resdataTjp[1][47] + spaceh + i * (spaceh + gridh), gridw, gridh,
                                        2, 1);
                            }
                        }
                    }

                    // The scroll bar shows 3 visible rows out of backbaoshi.length / 5 rows in
                    // total, whichever backpack the grid is showing.
                    disp.drawGetDown(g, resdataTjp[1][188], resdataTjp[1][189], resdataTjp[1][191] - resdataTjp[1][189], 3,
                            game.player.backbaoshi.length / 5, 0);
                }

                switch (game.menu.gameUiSuSuSlect) {
                    case 1:
                        // Layout rectangles are stored as left, top, right, bottom, and drawString
                        // takes them as left, right, top, bottom. The active sub-tab label is
                        // drawn in 0xFF0000 and the others in the default -1.
                        for (int i = 0; i < 4; i++) {
                            disp.drawString(g, resdataTjp[1][20 + i * 4], resdataTjp[1][(20 + i * 4 + 2)], resdataTjp[1][(20 + i * 4 + 1)], resdataTjp[1][(20 + i
                                            * 4 + 3)], attr[(i + 4)],
                                    tjp_su_state == i ? 16711680 : -1);
                        }
                        switch (tjp_su_state) {
                            case 0:
                                // The five input slots are pairs 18 to 22, at indices 36 to 45.
                                // Slot 0 also anchors the success effect.
                                for (int i = 0; i < 5; i++) {
                                    if (disp.getEncryption(backtjzhuangbei[i][0]) != 0) {
                                        disp.drawUI(g, disp.uiElement, resdataTjp[1][((i + 18) * 2)], resdataTjp[1][(((i + 18) * 2) + 1)], 61, game.player
                                                .getArmDataValue(disp
                                                        .getEncryption(backtjzhuangbei[i][1]), 2, null));

                                        if (isEq) {
                                            if (gameMenuSelectOffset == i) {
                                                drawChangeColor(g, resdataTjp[1][((i + 18) * 2)] - gridw / 2, resdataTjp[1][(((i + 18) * 2) + 1)] - gridh / 2, gridw,
                                                        gridh, 2, 1);
                                            }
                                        }
                                    } else {
                                        disp.drawUI(g, disp.uiElement, resdataTjp[1][((i + 18) * 2)], resdataTjp[1][(((i + 18) * 2) + 1)], 58, 27);
                                    }
                                    // The test uses two gridw-by-gridh boxes, one centred on the
                                    // slot and one on the pointer. The white outline appears once
                                    // the pointer is within about one cell of the slot centre, and
                                    // isCollision decides the exact edges.
                                    if ((disp.pointerDragged) && (tuozhuaiId != -1)) {
                                        int[] clip1 = new int[4];
                                        clip1[0] = (resdataTjp[1][((i + 18) * 2)] - gridw / 2);
                                        clip1[1] = (resdataTjp[1][(((i + 18) * 2) + 1)] - gridh / 2);
                                        clip1[2] = (resdataTjp[1][((i + 18) * 2)] + gridw / 2);
                                        clip1[3] = (resdataTjp[1][(((i + 18) * 2) + 1)] + gridh / 2);

                                        int[] clip2 = new int[4];
                                        clip2[0] = (disp.isPointerX - gridw / 2);
                                        clip2[1] = (disp.isPointerY - gridh / 2);
                                        clip2[2] = (disp.isPointerX + gridw / 2);
                                        clip2[3] = (disp.isPointerY + gridh / 2);
                                        if (disp.isCollision(clip1, clip2)) {
                                            g.setColor(-1);
                                            g.drawRect(resdataTjp[1][((i + 18) * 2)] - gridw / 2, resdataTjp[1][(((i + 18) * 2) + 1)] - gridh / 2, gridw,
                                                    gridh);
                                        }
                                    }
                                }
                                // The dragged icon is drawn after all slots so it stays on top of
                                // them.
                                if ((disp.pointerDragged) && (tuozhuaiId != -1)) {
                                    disp.drawUI(g, disp.uiElement, disp.isPointerX, disp.isPointerY, 61, tuozhuaiTubiao);
                                }
                                // The rate shown on this sub-tab is the fixed text 75%.
                                disp.drawString(g, resdataTjp[1][108], resdataTjp[1][110], resdataTjp[1][109], resdataTjp[1][111], attr[17] + ":75%", -1);
                                // The cost appears only when slot 0 is filled. It is computed from
                                // field 4 and the level of slot 0's type.
                                if (disp.getEncryption(backtjzhuangbei[0][0]) != 0) {
                                    disp.drawString(g, resdataTjp[1][104], resdataTjp[1][106], resdataTjp[1][105], resdataTjp[1][107],
                                            attr[18] + ":" +
                                                    game.player.getHechengMony(disp
                                                            .getEncryption(backtjzhuangbei[0][4]), game.getlevel(disp.getEncryption(backtjzhuangbei[0][0]))), -1);
                                }

                                disp.drawString(g, resdataTjp[1][54], resdataTjp[1][56], resdataTjp[1][55], resdataTjp[1][57], attr[12], -1);
                                disp.drawString(g, resdataTjp[1][58], resdataTjp[1][60], resdataTjp[1][59], resdataTjp[1][61], attr[13], -1);

                                for (int i = 0; i < 3; i++) {
                                    disp.drawString(g, resdataTjp[1][62 + i * 4], resdataTjp[1][(62 + i * 4 + 2)], resdataTjp[1][(62 + i * 4 + 1)], resdataTjp[1][(62 + i
                                                    * 4 + 3)], attr[(i + 14)],
                                            -1);
                                }

                                if (stringInfo1 != null) {
                                    disp.setFont(g, disp.smallFont);
                                    drawIntro(g, stringInfo1, resdataTjp[1][78], resdataTjp[1][79], resdataTjp[1][80] - resdataTjp[1][78],
                                            resdataTjp[1][81] - resdataTjp[1][79], 0, false);

                                    disp.setFont(g, disp.font);
                                }
                                // Success plays the effect at slot 0's position. Once
                                // drawUicartoon returns true, hesu is cleared and the result popup
                                // is set up, so the popup is built only once.
                                if (hesu == 1) {
                                    if (game.drawUicartoon(g, disp.effect[0], resdataTjp[1][36], resdataTjp[1][(36 + 1)], 3, true, 0)) {
                                        hesu = 0;
                                        isclew = true;
                                        isShowlen = false;
                                        stringInfo = disp.specialSplitString("恭喜你合成成功", '|', disp.bigFont, game.menu.resdataShow[1][6] -
                                                game.menu.resdataShow[1][4]);
                                        // The popup is centred in a 240 by 320 region with a
                                        // 15-pixel inset. For example, decWidth 480 gives x = 120
                                        // + 15 = 135. With decHeight 800 and nLineH 20, y = 240 +
                                        // (320 - 60) / 2 = 370, and the height is 3 lines plus 3.
                                        setShow(stringInfo, (CatDisp.decWidth - 240) / 2 + 15, (CatDisp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) /
                                                                2,
                                                210, disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                                    }
                                } else if (hesu == 2) {
                                    // Failure plays an effect with its own index on each of slots
                                    // 1 to 4. The first call that returns true clears hesu and
                                    // shows the popup.
                                    for (int n = 1; n < 5; n++) {
                                        if (game.drawUicartoon(g, disp.effect[2], resdataTjp[1][((n + 18) * 2)], resdataTjp[1][(((n + 18) * 2) + 1)], 3, true, n)) {
                                            hesu = 0;
                                            isclew = true;
                                            isShowlen = false;
                                            stringInfo = disp.specialSplitString("合成失败", '|', disp.bigFont, game.menu.resdataShow[1][6] -
                                                    game.menu.resdataShow[1][4]);
                                            setShow(stringInfo, (CatDisp.decWidth - 240) / 2 + 15, (CatDisp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) /
                                                                    2,
                                                    210, disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                                        }
                                    }
                                }
                                break;
                            case 1:
                                // The two labels drawn here are attr[19] and attr[20].
                                for (int i = 0; i < 2; i++) {
                                    disp.drawString(g, resdataTjp[7][(i * 4 + 0)], resdataTjp[7][(i * 4 + 0 + 2)], resdataTjp[7][(i * 4 + 0 + 1)], resdataTjp[7][(i
                                                    * 4 + 0 + 3)], i == 3 ? attr[22] : attr[(i + 19)],
                                            -1);
                                }

                                disp.drawString(g, resdataTjp[1][130], resdataTjp[1][132], resdataTjp[1][131], resdataTjp[1][133], attr[22], -1);
                                if (disp.getEncryption(backqianghuaarm[0][0]) != 0) {
                                    // At level 15 or above, field 3 shows attr[25] in place of a
                                    // rate. Below that, the next level's value is divided by 10
                                    // and truncated, so 755 shows 75%.
                                    if (disp.getEncryption(backqianghuaarm[0][3]) >= 15) {
                                        disp.drawString(g, resdataTjp[1][134], resdataTjp[1][136], resdataTjp[1][135], resdataTjp[1][137], attr[25], -1);
                                    } else {
                                        disp.drawString(g, resdataTjp[1][134], resdataTjp[1][136], resdataTjp[1][135], resdataTjp[1][137], attr[17] + ":" +
                                                game.player
                                                        .getqiangailv(disp.getEncryption(backqianghuaarm[0][3]) + 1) / 10 + "%", -1);
                                    }
                                }
                                // Cost is shown for the level after the current one, matching the
                                // rate above.
                                if (disp.getEncryption(backqianghuaarm[0][0]) != 0) {
                                    disp.drawString(g, resdataTjp[1][138], resdataTjp[1][140], resdataTjp[1][139], resdataTjp[1][141], attr[18] + ":" +
                                            game.player
                                                    .getQiangMony(disp.getEncryption(backqianghuaarm[0][3]) + 1), -1);
                                }

                                disp.drawString(g, resdataTjp[1][142], resdataTjp[1][144], resdataTjp[1][143], resdataTjp[1][145], attr[23], -1);

                                for (int i = 0; i < 4; i++) {
                                    disp.drawString(g, resdataTjp[2][(i * 4 + 0)], resdataTjp[2][(i * 4 + 0 + 2)], resdataTjp[2][(i * 4 + 0 + 1)], resdataTjp[2][(i
                                                    * 4 + 0 + 3)], i == 3 ? attr[24] : attr[(i + 14)],
                                            -1);
                                }
                                if (disp.getEncryption(backqianghuaarm[0][0]) != 0) {
                                    disp.drawUI(g, disp.uiElement, resdataTjp[7][8], resdataTjp[7][9], 61, game.player
                                            .getArmDataValue(disp
                                                    .getEncryption(backqianghuaarm[0][1]), 2, null));
                                } else {
                                    disp.drawUI(g, disp.uiElement, resdataTjp[7][8], resdataTjp[7][9], 58, 27);
                                }
                                // This outline follows the pointer whenever the grid shows
                                // equipment (state 0 or 1). It does not check pointerDragged or
                                // tuozhuaiId.
                                if ((tjp_su_xuan_state == 0) || (tjp_su_xuan_state == 1)) {
                                    int[] clip1 = new int[4];
                                    clip1[0] = (resdataTjp[7][8] - gridw / 2);
                                    clip1[1] = (resdataTjp[7][9] - gridh / 2);
                                    clip1[2] = (resdataTjp[7][8] + gridw / 2);
                                    clip1[3] = (resdataTjp[7][9] + gridh / 2);
                                    int[] clip2 = new int[4];
                                    clip2[0] = (disp.isPointerX - gridw / 2);
                                    clip2[1] = (disp.isPointerY - gridh / 2);
                                    clip2[2] = (disp.isPointerX + gridw / 2);
                                    clip2[3] = (disp.isPointerY + gridh / 2);
                                    if (disp.isCollision(clip1, clip2)) {
                                        g.setColor(-1);
                                        g.drawRect(resdataTjp[7][8] - gridw / 2, resdataTjp[7][9] - gridh / 2, gridw, gridh);
                                    }
                                }
                                if (disp.getEncryption(backqianhuabaoshi[0][0]) != 0) {
                                    disp.drawUI(g, disp.uiElement, resdataTjp[7][10], resdataTjp[7][11], 61, game.disp
                                            .vecGetSetData(game.disp.zaixianVector, disp
                                                    .getEncryption(backqianhuabaoshi[0][1]), 3, 0, null, false));
                                } else {
                                    disp.drawUI(g, disp.uiElement, resdataTjp[7][10], resdataTjp[7][11], 58, 27);
                                }

                                // While a gem is dragged, the gem slot is outlined only for types
                                // 2001 and 2002, or for types whose integer quotient by 100 is 51,
                                // which is 5100 to 5199.
                                if ((tjp_su_xuan_state == 2) && (tuozhuaiId != -1)) {
                                    if ((disp.getEncryption(game.player.backbaoshi[tuozhuaiId][0]) == 2001) || (disp.getEncryption(game.player.backbaoshi[tuozhuaiId][0]) == 2002)) {
                                        int[] clip1 = new int[4];
                                        clip1[0] = (resdataTjp[7][10] - gridw / 2);
                                        clip1[1] = (resdataTjp[7][11] - gridh / 2);
                                        clip1[2] = (resdataTjp[7][10] + gridw / 2);
                                        clip1[3] = (resdataTjp[7][11] + gridh / 2);
                                        int[] clip2 = new int[4];
                                        clip2[0] = (disp.isPointerX - gridw / 2);
                                        clip2[1] = (disp.isPointerY - gridh / 2);
                                        clip2[2] = (disp.isPointerX + gridw / 2);
                                        clip2[3] = (disp.isPointerY + gridh / 2);
                                        if (disp.isCollision(clip1, clip2)) {
                                            g.setColor(-1);
                                            g.drawRect(resdataTjp[7][10] - gridw / 2, resdataTjp[7][11] - gridh / 2, gridw, gridh);
                                        }
                                    } else if (disp.getEncryption(game.player.backbaoshi[tuozhuaiId][0]) / 100 == 51) {
                                        int[] clip1 = new int[4];
                                        clip1[0] = (resdataTjp[7][10] - gridw / 2);
                                        clip1[1] = (resdataTjp[7][11] - gridh / 2);
                                        clip1[2] = (resdataTjp[7][10] + gridw / 2);
                                        clip1[3] = (resdataTjp[7][11] + gridh / 2);
                                        int[] clip2 = new int[4];
                                        clip2[0] = (disp.isPointerX - gridw / 2);
                                        clip2[1] = (disp.isPointerY - gridh / 2);
                                        clip2[2] = (disp.isPointerX + gridw / 2);
                                        clip2[3] = (disp.isPointerY + gridh / 2);
                                        if (disp.isCollision(clip1, clip2)) {
                                            g.setColor(-1);
                                            g.drawRect(resdataTjp[7][10] - gridw / 2, resdataTjp[7][11] - gridh / 2, gridw, gridh);
                                        }
                                    }
                                }
                                // Only offset 0 is highlighted, at pair 4 of resdataTjp[7], which
                                // is the weapon slot.
                                if (isEq) {
                                    if (gameMenuSelectOffset == 0) {
                                        drawChangeColor(g, resdataTjp[7][((gameMenuSelectOffset + 4) * 2)] - gridw / 2, resdataTjp[7][(((gameMenuSelectOffset + 4)
                                                *
                                                2) + 1)] - gridh / 2, gridw, gridh, 2, 1);
                                    }
                                }
                                if (stringInfo1 != null) {
                                    disp.setFont(g, disp.smallFont);
                                    drawIntro(g, stringInfo1, resdataTjp[1][78], resdataTjp[1][79], resdataTjp[1][80] - resdataTjp[1][78],
                                            resdataTjp[1][81] - resdataTjp[1][79], 0, false);

                                    disp.setFont(g, disp.font);
                                }
                                if ((disp.pointerDragged) && (tuozhuaiId != -1)) {
                                    disp.drawUI(g, disp.uiElement, disp.isPointerX, disp.isPointerY, 61, tuozhuaiTubiao);
                                }
                                break;
                            case 2:
                                disp.drawString(g, resdataTjp[7][0], resdataTjp[7][2], resdataTjp[7][1], resdataTjp[7][3], attr[19], -1);

                                for (int i = 0; i < 4; i++) {
                                    disp.drawString(g, resdataTjp[2][(i * 4 + 0)], resdataTjp[2][(i * 4 + 0 + 2)], resdataTjp[2][(i * 4 + 0 + 1)], resdataTjp[2][(i
                                                    * 4 + 0 + 3)], i == 3 ? attr[24] : attr[(i + 14)],
                                            -1);
                                }
                                disp.drawString(g, resdataTjp[7][4], resdataTjp[7][6], resdataTjp[7][5], resdataTjp[7][7], attr[41], -1);
                                if (disp.getEncryption(backzhaixingarm[0][0]) == 0) {
                                    disp.drawUI(g, disp.uiElement, resdataTjp[7][8], resdataTjp[7][9], 58, 27);
                                } else {
                                    disp.drawUI(g, disp.uiElement, resdataTjp[7][8], resdataTjp[7][9], 61, game.player
                                            .getArmDataValue(disp
                                                    .getEncryption(backzhaixingarm[0][1]), 2, null));
                                }

                                if (disp.getEncryption(backqianhuabaoshi[0][0]) != 0) {
                                    disp.drawUI(g, disp.uiElement, resdataTjp[7][10], resdataTjp[7][11], 61, game.disp
                                            .vecGetSetData(game.disp.baoshiVector, disp
                                                    .getEncryption(backqianhuabaoshi[0][1]), 4, 0, null, false));

                                    // Here the cost is computed from the weapon's field 3. Sub-tab
                                    // 3 uses the gem type % 100 instead.
                                    disp.drawString(g, resdataTjp[1][138], resdataTjp[1][140], resdataTjp[1][139], resdataTjp[1][141], attr[18] + ":" +
                                            game.player
                                                    .getXiangqianMony(disp.getEncryption(backzhaixingarm[0][3])), -1);
                                } else {
                                    disp.drawUI(g, disp.uiElement, resdataTjp[7][10], resdataTjp[7][11], 58, 27);
                                }

                                // The success rate for this sub-tab is the fixed text 51%.
                                disp.drawString(g, resdataTjp[1][134], resdataTjp[1][136], resdataTjp[1][135], resdataTjp[1][137], attr[17] + ":51%", -1);

                                disp.drawString(g, resdataTjp[1][130], resdataTjp[1][132], resdataTjp[1][131], resdataTjp[1][133], attr[30], -1);

                                if (stringInfo1 != null) {
                                    disp.setFont(g, disp.smallFont);
                                    drawIntro(g, stringInfo1, resdataTjp[1][78], resdataTjp[1][79], resdataTjp[1][80] - resdataTjp[1][78],
                                            resdataTjp[1][81] - resdataTjp[1][79], 0, false);

                                    disp.setFont(g, disp.font);
                                }
                                if ((disp.pointerDragged) && (tuozhuaiId != -1)) {
                                    disp.drawUI(g, disp.uiElement, disp.isPointerX, disp.isPointerY, 61, tuozhuaiTubiao);
                                }

                                break;
                            case 3:
                                disp.drawString(g, resdataTjp[7][0], resdataTjp[7][2], resdataTjp[7][1], resdataTjp[7][3], attr[19], -1);

                                for (int i = 0; i < 4; i++) {
                                    disp.drawString(g, resdataTjp[2][(i * 4 + 0)], resdataTjp[2][(i * 4 + 0 + 2)], resdataTjp[2][(i * 4 + 0 + 1)], resdataTjp[2][(i
                                                    * 4 + 0 + 3)], i == 3 ? attr[24] : attr[(i + 14)],
                                            -1);
                                }
                                disp.drawString(g, resdataTjp[7][4], resdataTjp[7][6], resdataTjp[7][5], resdataTjp[7][7], attr[39], -1);
                                if (disp.getEncryption(backzhaixingarm[0][0]) == 0) {
                                    disp.drawUI(g, disp.uiElement, resdataTjp[7][8], resdataTjp[7][9], 58, 27);
                                } else {
                                    disp.drawUI(g, disp.uiElement, resdataTjp[7][8], resdataTjp[7][9], 61, game.player
                                            .getArmDataValue(disp
                                                    .getEncryption(backzhaixingarm[0][1]), 2, null));
                                }

                                if (disp.getEncryption(backqianhuabaoshi[0][0]) != 0) {
                                    disp.drawUI(g, disp.uiElement, resdataTjp[7][10], resdataTjp[7][11], 61, game.disp
                                            .vecGetSetData(game.disp.baoshiVector, disp
                                                    .getEncryption(backqianhuabaoshi[0][1]), 4, 0, null, false));

                                    disp.drawString(g, resdataTjp[1][138], resdataTjp[1][140], resdataTjp[1][139], resdataTjp[1][141], attr[18] + ":" +
                                            game.player
                                                    .getXiangqianMony(disp.getEncryption(backqianhuabaoshi[0][0]) % 100), -1);
                                } else {
                                    disp.drawUI(g, disp.uiElement, resdataTjp[7][10], resdataTjp[7][11], 58, 27);
                                }

                                // The success rate for this sub-tab is the fixed text 100%.
                                disp.drawString(g, resdataTjp[1][134], resdataTjp[1][136], resdataTjp[1][135], resdataTjp[1][137], attr[17] + ":100%", -1);

                                disp.drawString(g, resdataTjp[1][130], resdataTjp[1][132], resdataTjp[1][131], resdataTjp[1][133], attr[40], -1);

                                if (stringInfo1 != null) {
                                    disp.setFont(g, disp.smallFont);
                                    drawIntro(g, stringInfo1, resdataTjp[1][78], resdataTjp[1][79], resdataTjp[1][80] - resdataTjp[1][78],
                                            resdataTjp[1][81] - resdataTjp[1][79], 0, false);

                                    disp.setFont(g, disp.font);
                                }
                                if ((disp.pointerDragged) && (tuozhuaiId != -1)) {
                                    disp.drawUI(g, disp.uiElement, disp.isPointerX, disp.isPointerY, 61, tuozhuaiTubiao);
                                }

                                break;
                        }

                        break;
                    case 2:
                        // Tab 2 has three sub-tab labels, attr[9] to attr[11].
                        for (int i = 0; i < 3; i++) {
                            disp.drawString(g, resdataTjp[1][(20 + i * 4)], resdataTjp[1][(20 + i * 4 + 2)], resdataTjp[1][(20 + i * 4 + 1)], resdataTjp[1][(20 + i
                                            * 4 + 3)], attr[(i + 8 + 1)],
                                    tjp_su_state == i ? 16711680 : -1);
                        }
                        switch (tjp_su_state) {
                            case 0:
                                disp.drawString(g, resdataTjp[1][146], resdataTjp[1][148], resdataTjp[1][147], resdataTjp[1][149], attr[24], -1);
                                disp.drawString(g, resdataTjp[3][16], resdataTjp[3][18], resdataTjp[3][17], resdataTjp[3][19], attr[26], -1);
                                disp.drawString(g, resdataTjp[3][20], resdataTjp[3][22], resdataTjp[3][21], resdataTjp[3][23], attr[27], -1);
                                disp.drawUI(g, disp.uiElement, resdataTjp[1][150], resdataTjp[1][151], 58, 27);
                                // baoindex -1 means no gem is chosen. Otherwise it indexes
                                // game.player.backbaoshi.
                                if (baoindex != -1) {
                                    disp.drawUI(g, disp.uiElement, resdataTjp[1][150], resdataTjp[1][151], 61, game.disp
                                            .vecGetSetData(game.disp.baoshiVector, disp
                                                    .getEncryption(game.player.backbaoshi[baoindex][1]), 4, 0, null, false));
                                    disp.drawString(g, resdataTjp[3][4], resdataTjp[3][6], resdataTjp[3][5], resdataTjp[3][7], attr[18] + ":" +
                                            game.player
                                                    .getComposeMeny(disp.getEncryption(game.player.backbaoshi[baoindex][0])), -1);
                                }

                                disp.drawString(g, resdataTjp[1][152], resdataTjp[1][154], resdataTjp[1][153], resdataTjp[1][155], attr[14], -1);
                                if (tuozhuaiId != -1) {
                                    int[] clip1 = new int[4];
                                    clip1[0] = (resdataTjp[1][150] - gridw / 2);
                                    clip1[1] = (resdataTjp[1][151] - gridh / 2);
                                    clip1[2] = (resdataTjp[1][150] + gridw / 2);
                                    clip1[3] = (resdataTjp[1][151] + gridh / 2);
                                    int[] clip2 = new int[4];
                                    clip2[0] = (disp.isPointerX - gridw / 2);
                                    clip2[1] = (disp.isPointerY - gridh / 2);
                                    clip2[2] = (disp.isPointerX + gridw / 2);
                                    clip2[3] = (disp.isPointerY + gridh / 2);
                                    if (disp.isCollision(clip1, clip2)) {
                                        g.setColor(-1);
                                        g.drawRect(resdataTjp[1][150] - gridw / 2, resdataTjp[1][151] - gridh / 2, gridw, gridh);
                                    }
                                }

                                disp.drawString(g, resdataTjp[3][0], resdataTjp[3][2], resdataTjp[3][1], resdataTjp[3][3], attr[17] + ":100%", -1);
                                disp.drawString(g, resdataTjp[3][8], resdataTjp[3][10], resdataTjp[3][9], resdataTjp[3][11], attr[38], -1);
                                break;
                            case 3:
                            case 1:
                                disp.drawString(g, resdataTjp[1][160], resdataTjp[1][162], resdataTjp[1][161], resdataTjp[1][163], attr[19], -1);
                                disp.drawString(g, resdataTjp[1][164], resdataTjp[1][166], resdataTjp[1][165], resdataTjp[1][167], attr[24], -1);

                                // Sub-tabs 1 and 3 share this layout, and only this label differs.
                                if (tjp_su_state == 1) {
                                    disp.drawString(g, resdataTjp[5][0], resdataTjp[5][2], resdataTjp[5][1], resdataTjp[5][3], attr[29], -1);
                                } else {
                                    disp.drawString(g, resdataTjp[5][0], resdataTjp[5][2], resdataTjp[5][1], resdataTjp[5][3], attr[28], -1);
                                }
                                for (int i = 0; i < 4; i++) {
                                    disp.drawString(g, resdataTjp[2][(i * 4 + 0)], resdataTjp[2][(i * 4 + 0 + 2)], resdataTjp[2][(i * 4 + 0 + 1)], resdataTjp[2][(i
                                                    * 4 + 0 + 3)], i == 3 ? attr[24] : attr[(i + 14)],
                                            -1);
                                }

                                // Pair 84, at indices 168 and 169, is the weapon target and pair
                                // 85, at 170 and 171, is the gem target. Each gets its own overlap
                                // outline.
                                if (tuozhuaiId != -1) {
                                    int[] clip1 = new int[4];
                                    clip1[0] = (resdataTjp[1][168] - gridw / 2);
                                    clip1[1] = (resdataTjp[1][169] - gridh / 2);
                                    clip1[2] = (resdataTjp[1][168] + gridw / 2);
                                    clip1[3] = (resdataTjp[1][169] + gridh / 2);
                                    int[] clip2 = new int[4];
                                    clip2[0] = (disp.isPointerX - gridw / 2);
                                    clip2[1] = (disp.isPointerY - gridh / 2);
                                    clip2[2] = (disp.isPointerX + gridw / 2);
                                    clip2[3] = (disp.isPointerY + gridh / 2);
                                    if (disp.isCollision(clip1, clip2)) {
                                        g.setColor(-1);
                                        g.drawRect(resdataTjp[1][168] - gridw / 2, resdataTjp[1][169] - gridh / 2, gridw, gridh);
                                    }
                                }
                                if (tuozhuaiId != -1) {
                                    int[] clip1 = new int[4];
                                    clip1[0] = (resdataTjp[1][170] - gridw / 2);
                                    clip1[1] = (resdataTjp[1][171] - gridh / 2);
                                    clip1[2] = (resdataTjp[1][170] + gridw / 2);
                                    clip1[3] = (resdataTjp[1][171] + gridh / 2);
                                    int[] clip2 = new int[4];
                                    clip2[0] = (disp.isPointerX - gridw / 2);
                                    clip2[1] = (disp.isPointerY - gridh / 2);
                                    clip2[2] = (disp.isPointerX + gridw / 2);
                                    clip2[3] = (disp.isPointerY + gridh / 2);
                                    if (disp.isCollision(clip1, clip2)) {
                                        g.setColor(-1);
                                        g.drawRect(resdataTjp[1][170] - gridw / 2, resdataTjp[1][171] - gridh / 2, gridw, gridh);
                                    }
                                }
                                if (baoindex == -1) {
                                    disp.drawUI(g, disp.uiElement, resdataTjp[1][170], resdataTjp[1][171], 58, 27);
                                } else {
                                    disp.drawUI(g, disp.uiElement, resdataTjp[1][170], resdataTjp[1][171], 61, game.disp
                                            .vecGetSetData(game.disp.baoshiVector, disp
                                                    .getEncryption(game.player.backbaoshi[baoindex][1]), 4, 0, null, false));
                                }
                                if (disp.getEncryption(backqianghuaarm[0][0]) != 0) {
                                    disp.drawUI(g, disp.uiElement, resdataTjp[1][168], resdataTjp[1][169], 61, game.player
                                            .getArmDataValue(disp
                                                    .getEncryption(backqianghuaarm[0][1]), 2, null));
                                } else {
                                    disp.drawUI(g, disp.uiElement, resdataTjp[1][168], resdataTjp[1][169], 58, 27);
                                }
                                disp.drawString(g, resdataTjp[1][134], resdataTjp[1][136], resdataTjp[1][135], resdataTjp[1][137], attr[17] + ":" + 100 + "%", -1);
                                // The cost needs both a chosen gem and a placed weapon.
                                if ((baoindex != -1) &&
                                        (disp.getEncryption(backqianghuaarm[0][0]) != 0)) {
                                    disp.drawString(g, resdataTjp[1][138], resdataTjp[1][140], resdataTjp[1][139], resdataTjp[1][141], attr[18] + ":" +
                                            game.player
                                                    .getkongmony(game.getlevel(disp.getEncryption(game.player.backbaoshi[baoindex][0]))), -1);
                                }

                                break;
                            case 2:
                                disp.drawString(g, resdataTjp[1][146], resdataTjp[1][148], resdataTjp[1][147], resdataTjp[1][149], attr[19], -1);

                                disp.drawString(g, resdataTjp[4][0], resdataTjp[4][2], resdataTjp[4][1], resdataTjp[4][3], attr[30], -1);

                                for (int i = 0; i < 4; i++) {
                                    disp.drawString(g, resdataTjp[2][(i * 4 + 0)], resdataTjp[2][(i * 4 + 0 + 2)], resdataTjp[2][(i * 4 + 0 + 1)], resdataTjp[2][(i
                                                    * 4 + 0 + 3)], i == 3 ? attr[24] : attr[(i + 14)],
                                            -1);
                                }

                                if (disp.getEncryption(backqianghuaarm[0][0]) != 0) {
                                    disp.drawUI(g, disp.uiElement, resdataTjp[1][150], resdataTjp[1][151], 61, game.disp
                                            .vecGetSetData(game.disp.armVector, disp
                                                    .getEncryption(backqianghuaarm[0][1]), 2, 0, null, false));

                                    for (int i = 0; i < 4; i++) {
                                        // Sockets are fields 23 to 26 of backqianghuaarm[0], where
                                        // 0 means empty. A filled socket's stored value goes
                                        // through game.getGoid before the icon lookup.
                                        if (disp.getEncryption(backqianghuaarm[0][(i + 23)]) == 0) {
                                            disp.drawUI(g, disp.uiElement, resdataTjp[1][((i + 86) * 2)], resdataTjp[1][(((i + 86) * 2) + 1)], 58, 27);
                                        } else {
                                            disp.drawUI(g, disp.uiElement, resdataTjp[1][((i + 86) * 2)], resdataTjp[1][(((i + 86) * 2) + 1)], 61, game.disp
                                                    .vecGetSetData(game.disp.baoshiVector, game
                                                            .getGoid(disp.getEncryption(backqianghuaarm[0][(i + 23)])), 4, 0, null, false));
                                        }
                                    }
                                    // With the operation bar active, offset 0 is the weapon and
                                    // offsets 1 to 4 are the sockets. Offset n reads socket field
                                    // 22 + n.
                                    if (bCaozuolan) {
                                        disp.drawString(g, resdataTjp[4][8], resdataTjp[4][10], resdataTjp[4][9], resdataTjp[4][11], attr[18] + ":" +
                                                game.player
                                                        .getkongmony(game.getlevel(disp.getEncryption(backqianghuaarm[0][(gameMenuSelectOffset + 23 - 1)]))), -1);
                                    }
                                } else {
                                    disp.drawUI(g, disp.uiElement, resdataTjp[1][150], resdataTjp[1][151], 58, 27);
                                }
                                if (bCaozuolan) {
                                    if (gameMenuSelectOffset == 0) {
                                        drawChangeColor(g, resdataTjp[1][150] - gridw / 2, resdataTjp[1][151] - gridh / 2, gridw, gridh, 2, 1);
                                    } else {
                                        // Offset 1 maps to pair 86, at indices 172 and 173, the
                                        // first socket. Offsets 2 to 4 follow in order.
                                        drawChangeColor(g, resdataTjp[1][((gameMenuSelectOffset + 86 - 1) * 2)] - gridw / 2, resdataTjp[1][(((gameMenuSelectOffset
                                                        +
                                                        86 - 1) * 2) + 1)] - gridh / 2, gridw, gridh, 2, 1);
                                    }
                                    // The full-screen clip is restored after the highlight, before
                                    // any later drawing.
                                    g.setClip(0, 0, CatDisp.decWidth, CatDisp.decHeight);
                                }
                                disp.drawString(g, resdataTjp[4][4], resdataTjp[4][6], resdataTjp[4][5], resdataTjp[4][7], attr[17] + ":51%", -1);
                                break;
                        }
                        if (stringInfo1 != null) {
                            disp.setFont(g, disp.smallFont);
                            // Sub-tabs 0 and 2 put the intro in the resdataTjp[3] box. Sub-tabs 1
                            // and 3 use the shared box at resdataTjp[1][78..81].
                            if ((tjp_su_state != 3) && (tjp_su_state != 1)) {
                                drawIntro(g, stringInfo1, resdataTjp[3][12], resdataTjp[3][13], resdataTjp[3][14] - resdataTjp[3][12], resdataTjp[3][15] -
                                        resdataTjp[3][13], 0, false);

                            } else {
                                drawIntro(g, stringInfo1, resdataTjp[1][78], resdataTjp[1][79], resdataTjp[1][80] - resdataTjp[1][78],
                                        resdataTjp[1][81] - resdataTjp[1][79], 0, false);
                            }

                            disp.setFont(g, disp.font);
                        }
                        if ((disp.pointerDragged) && (tuozhuaiId != -1)) {
                            disp.drawUI(g, disp.uiElement, disp.isPointerX, disp.isPointerY, 61, tuozhuaiTubiao);
                        }

                        break;
                    case 3:
                        // Tab 3 has a single label, always drawn as the active one.
                        disp.drawString(g, resdataTjp[1][20], resdataTjp[1][22], resdataTjp[1][21], resdataTjp[1][23], attr[2], 16711680);
                        disp.drawString(g, resdataTjp[1][160], resdataTjp[1][162], resdataTjp[1][161], resdataTjp[1][163], attr[19], -1);
                        disp.drawString(g, resdataTjp[1][164], resdataTjp[1][166], resdataTjp[1][165], resdataTjp[1][167], attr[24], -1);
                        disp.drawString(g, resdataTjp[5][0], resdataTjp[5][2], resdataTjp[5][1], resdataTjp[5][3], attr[31], -1);
                        for (int i = 0; i < 4; i++) {
                            disp.drawString(g, resdataTjp[2][(i * 4 + 0)], resdataTjp[2][(i * 4 + 0 + 2)], resdataTjp[2][(i * 4 + 0 + 1)], resdataTjp[2][(i * 4 + 0 + 3)],
                                    i == 3 ? attr[24] : attr[(i + 14)],
                                    -1);
                        }
                        if (tuozhuaiId != -1) {
                            int[] clip1 = new int[4];
                            clip1[0] = (resdataTjp[1][168] - gridw / 2);
                            clip1[1] = (resdataTjp[1][169] - gridh / 2);
                            clip1[2] = (resdataTjp[1][168] + gridw / 2);
                            clip1[3] = (resdataTjp[1][169] + gridh / 2);
                            int[] clip2 = new int[4];
                            clip2[0] = (disp.isPointerX - gridw / 2);
                            clip2[1] = (disp.isPointerY - gridh / 2);
                            clip2[2] = (disp.isPointerX + gridw / 2);
                            clip2[3] = (disp.isPointerY + gridh / 2);
                            if (disp.isCollision(clip1, clip2)) {
                                g.setColor(-1);
                                g.drawRect(resdataTjp[1][168] - gridw / 2, resdataTjp[1][169] - gridh / 2, gridw, gridh);
                            }
                        }
                        if (tuozhuaiId != -1) {
                            int[] clip1 = new int[4];
                            clip1[0] = (resdataTjp[1][170] - gridw / 2);
                            clip1[1] = (resdataTjp[1][171] - gridh / 2);
                            clip1[2] = (resdataTjp[1][170] + gridw / 2);
                            clip1[3] = (resdataTjp[1][171] + gridh / 2);
                            int[] clip2 = new int[4];
                            clip2[0] = (disp.isPointerX - gridw / 2);
                            clip2[1] = (disp.isPointerY - gridh / 2);
                            clip2[2] = (disp.isPointerX + gridw / 2);
                            clip2[3] = (disp.isPointerY + gridh / 2);
                            if (disp.isCollision(clip1, clip2)) {
                                g.setColor(-1);
                                g.drawRect(resdataTjp[1][170] - gridw / 2, resdataTjp[1][171] - gridh / 2, gridw, gridh);
                            }
                        }
                        if (baoindex == -1) {
                            disp.drawUI(g, disp.uiElement, resdataTjp[1][170], resdataTjp[1][171], 58, 27);
                        } else {
                            disp.drawUI(g, disp.uiElement, resdataTjp[1][170], resdataTjp[1][171], 61, game.disp
                                    .vecGetSetData(game.disp.zaixianVector, disp
                                            .getEncryption(game.player.backbaoshi[baoindex][1]), 3, 0, null, false));
                        }
                        if (disp.getEncryption(backqianghuaarm[0][0]) != 0) {
                            disp.drawUI(g, disp.uiElement, resdataTjp[1][168], resdataTjp[1][169], 61, game.player
                                    .getArmDataValue(disp
                                            .getEncryption(backqianghuaarm[0][1]), 2, null));
                        } else {
                            disp.drawUI(g, disp.uiElement, resdataTjp[1][168], resdataTjp[1][169], 58, 27);
                        }

                        if (stringInfo1 != null) {
                            disp.setFont(g, disp.smallFont);
                            // Tab 3 puts its intro in the box at resdataTjp[1][38..41].
                            drawIntro(g, stringInfo1, resdataTjp[1][38], resdataTjp[1][39], resdataTjp[1][40] - resdataTjp[1][38], resdataTjp[1][41] - resdataTjp[1][39], 0, false);

                            disp.setFont(g, disp.font);
                        }
                        if ((disp.pointerDragged) && (tuozhuaiId != -1)) {
                            disp.drawUI(g, disp.uiElement, disp.isPointerX, disp.isPointerY, 61, tuozhuaiTubiao);
                        }
                        break;
                }

                // The clip is reset so the money lines are never cut off by an earlier clip.
                g.setClip(0, 0, CatDisp.decWidth, CatDisp.decHeight);
                disp.drawString(g, resdataTjp[1][82], resdataTjp[1][84], resdataTjp[1][83], resdataTjp[1][85], "银两：" + game.player.getShortDataValue(14), -1);

                disp.drawString(g, resdataTjp[1][86], resdataTjp[1][88], resdataTjp[1][87], resdataTjp[1][89], "元宝：" + game.player.getShortDataValue(20), -1);
                // Outside the isSuofang layout, help is drawn over the finished panel one line per
                // nLineH, starting 3 pixels down.
                if (istjp_help) {
                    disp.drawUI(g, disp.uiElement, CatDisp.decWidth >> 1, CatDisp.decHeight >> 1, 44, -1);
                    if (stringInfo2 != null) {
                        for (int i = 0; i < stringInfo2.length; i++) {
                            disp.drawSpecialString(g, stringInfo2[i], resdataTjpHelp[8], resdataTjpHelp[9] + disp.nLineH * i + 3, 0, disp.color[0]);
                        }
                    }
                }
            }
        }
    }
}
