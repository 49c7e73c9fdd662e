package hy;

public class Menu implements IConst {

    static int gameMenuSelectOffset = -1;       //菜单选项
    public static int GAME_SU_CZ_STATE = 0;
    public static int speaktype = 0;
    public static int game_czid = 0;
    public static int tjp_su_state = 0;
    public static int tjp_su_xuan_state = 0;
    public static int lt_su_state = 0;

    public static String[] stringInfo = {""};
    static String[] stringInfo1 = null;
    public static boolean isclew = false;
    public static boolean issumenu = false;
    public static boolean issusumenu = false;
    public static boolean showYes = false;

    public static boolean jiaoPointerPressed = false;
    public static int jiaoPointerX = 0;
    public static int jiaoPointerY = 0;
    public int duiid = 0;
    public byte JiemianState; //当前界面状态判断
    int nMenuOffset;            //菜单对象集合,0:主菜单
    public int gameUiSelect;    //选择游戏主界面
    public int gameUiSuSelect;    //主菜单2级选项
    public int gameUiSuSuSlect;    //主菜单3级选项
    int nBackMenuOffset;        //返回选项菜单偏移量
    int taskWorldid;
    public short[][] backtjzhuangbei;
    public short[][] backqianghuaarm;
    public short[][] backqianhuabaoshi;
    String[] backMenuWord;      //返回选项菜单内容
    int[] nWidth;
    short[][] resdataXue = new short[2][];//大雪山图片
    public short[][] resdataShow = new short[2][];//框图片
    public boolean isShowlen;
    int showtype;
    public int showyesid;
    short[] resdataUI;//主界面图片
    short[] resdataDuihua;
    public short[] resdataGonggao;
    int startWordY;                                 //写字开始高度
    int startWordX;                                 //写字开始x
    int nMax;
    int width;
    int oldnBackMenuOffset;
    CatDisp disp;
    Games game;

    void doGameMenuTouch(int x, int y, boolean pointerPressed) {
        int kuangw = 28;
        // While a notice or length popup is up, touches pass through only for showtype 1.
        if (isclew || isShowlen) {
            if (game.menu.showtype != 1) return;
        }
        // The first tap on a row only moves the highlight, and a second tap on the now-highlighted
        // row sends keyPressed(-5). The selected-row check runs before nBackMenuOffset is updated,
        // which is what makes this two-step behaviour work. While a submenu is open, every touch
        // ends here and the main menu never sees it.
        if (issumenu || issusumenu) {
            oldnBackMenuOffset = nBackMenuOffset;
            for (int i = 0; i < backMenuWord.length; i++) {
                if (i == nBackMenuOffset) {
                    // Each row is centred within the widest row. For example, nMax 100 and
                    // nWidth[i] 60 shift the row 20 px right, and row 2 with nLineH 24 starts 48
                    // px below startWordY.
                    if (disp.isunion(x, y, startWordX + ((nMax - nWidth[i]) / 2), startWordY + (disp.nLineH) * i, width, disp.nLineH)) {
                        disp.keyPressed(-5);
                    }
                }
                if (disp.isunion(x, y, startWordX + ((nMax - nWidth[i]) / 2), startWordY + (disp.nLineH) * i, width, disp.nLineH)) {
                    nBackMenuOffset = i;
                    return;
                }
            }
            return;
        }
        int gameMenuSelectOffset = Menu.gameMenuSelectOffset;
        int inix = (CatDisp.decWidth - 210) / 2;
        int top = (CatDisp.decHeight - 320) / 2;
        int gap = (kuangw + 1);
        int left = inix;
        if (210 > (kuangw + 1) * 8) {
            left = (210 - (kuangw + 1) * 8) / 2 + inix;
        }
        int w = 120;
        if (210 < (kuangw + 1) * 8) {
            w = 120;
        }
        //主菜单偏移量,0:勇往直前;1:计划;2:属性;3:状态
        int nMenuOffset = this.nMenuOffset;
        switch (gameUiSelect) {
            case 0://主菜单
                switch (gameUiSuSelect) {
                    case 0:
                        if (pointerPressed) {
                            //聊天
                            if (Main.disp.gameUiChat.state != 1 || !Main.disp.gameUiChat.主界面聊天检测(pointerPressed)) {
                                // resdataUI holds 4 shorts per button: top-left x,y at 4i and
                                // 4i+1, bottom-right at 4i+2 and 4i+3. Button i opens menu id i+1.
                                // The chat panel gets the touch first, and when it consumes it no
                                // button is tested.
                                for (int i = 0; i < 18; i++) {
                                    int w1 = resdataUI[(2 * i + 1) * 2] - resdataUI[(2 * i) * 2];
                                    int h1 = resdataUI[(2 * i + 1) * 2 + 1] - resdataUI[(2 * i) * 2 + 1];
                                    if (disp.isunion(x, y, resdataUI[(2 * i) * 2], resdataUI[(2 * i) * 2 + 1], w1, h1)) {
                                        disp.changeGameMenuId(-1, i + 1);
                                        break;
                                    }
                                    // This branch is reached only after all 18 buttons have
                                    // missed, because any hit breaks out earlier. The 大雪山 region
                                    // is widened by 20 px. The fixed 200x74 top-left area maps to
                                    // id 2.
                                    if (i == 17) {
                                        int w2 = resdataUI[80] - resdataUI[78];
                                        int h2 = resdataUI[81] - resdataUI[79];
                                        if (disp.isunion(x, y, resdataUI[78], resdataUI[79], w2, h2)) {
                                            disp.changeGameMenuId(-1, 18);
                                            break;
                                        } else if (disp.isunion(x, y, resdataXue[0][14], resdataXue[0][15], resdataXue[0][20] - resdataXue[0][14] + 20, resdataXue[0][21] - resdataXue[0][15])) {
                                            disp.changeGameMenuId(-1, 21);
                                            break;
                                        } else if (disp.isunion(x, y, 0, 0, 200, 74)) {
                                            disp.changeGameMenuId(-1, 2);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        break;
                    case 1: //勇往直前
                        doTest(x, y, pointerPressed);
                        break;
                    case 2: //属性
                        doAttribute(x, y, pointerPressed);
                        break;
                    case 3: //装备
                        doEq(x, y, pointerPressed);
                        break;
                    case 4: //技能
                        doSkill(x, y, pointerPressed);
                        break;
                    case 5: //门派
                        doMenpai(x, y, pointerPressed);
                        break;
                    case 6: //朋友
                        dofriend(x, y, pointerPressed);
                        break;
                    case 7: //排行
                        doPaihang(x, y, pointerPressed);
                        break;
                    case 8://成就
                        doChengjiu(x, y, pointerPressed);
                        break;
                    case 9: //邮件
                        doEmial(x, y, pointerPressed);
                        break;
                    case 10://系统
                        doSystem(x, y, pointerPressed);
                        break;
                    case 11://铁匠
                        doTiejiang(x, y, pointerPressed);
                        break;
                    case 12://世界
                        // This confirms a priced yes/no prompt. showyesid 0 restores HP and 1
                        // repairs, matching the trailing setShow argument on the prompts below.
                        // The cost is taken from value 14 before the effect is applied.
                        if (isclew && showYes) {
                            switch (showyesid) {
                                case 0://补血
                                    game.player.setShortDataValue(-game.player.resumeHpMony(), 14);
                                    game.player.setShortDataValue(game.player.getShortDataValue(0), 17, true, false);
                                    isclew = true;
                                    isShowlen = false;
                                    stringInfo = disp.specialSplitString("生命值已恢复！", '|', disp.bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                                    // The popup is three lines tall and centred. For example,
                                    // decWidth 800, decHeight 480 and nLineH 24 put it at x 295, y
                                    // 80+124=204, with height 75.
                                    setShow(stringInfo, (CatDisp.decWidth - 240) / 2 + 15, (CatDisp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) / 2, 210, disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                                    break;
                                case 1:
                                    game.player.setShortDataValue(-game.player.getNaijiuMony(), 14);
                                    game.player.setNaijiu();
                                    isclew = true;
                                    isShowlen = false;
                                    stringInfo = disp.specialSplitString("装备耐久已修理满！", '|', disp.bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                                    setShow(stringInfo, (CatDisp.decWidth - 240) / 2 + 15, (CatDisp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) / 2, 210, disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                                    break;
                            }
                            return;
                        }
                        if (pointerPressed) {
                            if (GAME_SU_CZ_STATE == 2) {
                                if (disp.isunion(x, y, resdataDuihua[12], resdataDuihua[13], resdataDuihua[14] - resdataDuihua[12], resdataDuihua[15] - resdataDuihua[13])) {
                                    doworldduihua();
                                } else if (disp.isunion(x, y, resdataDuihua[8], resdataDuihua[9], resdataDuihua[10] - resdataDuihua[8], resdataDuihua[11] - resdataDuihua[9])) {
                                    // Skipping jumps straight to the last line and then advances.
                                    // It is allowed only for speaktype 0 and only when not already
                                    // on the last line. stringInfo1 must be set while in state 2.
                                    if (speaktype == 0 && duiid < stringInfo1.length - 1) {
                                        duiid = stringInfo1.length - 1;
                                        nextduihua();
                                    }
                                }
                            } else {
                                // These world hotspots are fixed pixel rectangles and do not move
                                // with decWidth or decHeight, unlike the centred popups.
                                if (disp.isunion(x, y, 686, 139, 88, 69)) {
                                    // Above 20 in value 1 the action costs silver, with value 14
                                    // checked against the price. At 20 or below it is free.
                                    if (game.player.getShortDataValue(1) > 20) {
                                        if (game.player.getShortDataValue(14) < game.player.resumeHpMony()) {
                                            isclew = true;
                                            isShowlen = false;
                                            stringInfo = disp.specialSplitString("银两不够！", '|', disp.bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                                            setShow(stringInfo, (CatDisp.decWidth - 240) / 2 + 15, (CatDisp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) / 2, 210, disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                                            return;
                                        }
                                        isclew = true;
                                        isShowlen = false;
                                        // w is 120 at this point, so the prompt wraps at 100 px
                                        // rather than at the frame width used for notices.
                                        stringInfo = disp.specialSplitString("本次恢复需银两" + game.player.resumeHpMony() + "是否恢复？", '|', w - 20);
                                        setShow(stringInfo, (CatDisp.decWidth - 240) / 2 + 15, (CatDisp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) / 2, 210, disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK, true, 1, false, -1, -1, 1, 0);
                                        return;
                                    } else {
                                        game.player.setShortDataValue(game.player.getShortDataValue(0), 17, true, false);
                                        isclew = true;
                                        isShowlen = false;
                                        // A free restore completes the special healing task and
                                        // saves at once.
                                        if (game.mainTask.taskId == game.TaskTeshu_恢复伤势) {
                                            game.Is_TeshuComp = true;
                                            game.saveGame(0, 0);
                                        }
                                        stringInfo = disp.specialSplitString("生命值已恢复！", '|', disp.bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                                        setShow(stringInfo, (CatDisp.decWidth - 240) / 2 + 15, (CatDisp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) / 2, 210, disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                                        return;
                                    }
                                } else if (disp.isunion(x, y, 343, 24, 80, 69)) {

                                }

                                if (disp.isunion(x, y, 528, 203, 83, 66)) {
                                    if (game.player.getShortDataValue(1) > 20) {
                                        if (game.player.getShortDataValue(14) < game.player.getNaijiuMony()) {
                                            isclew = true;
                                            isShowlen = false;
                                            stringInfo = disp.specialSplitString("银两不够！", '|', disp.bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                                            setShow(stringInfo, (CatDisp.decWidth - 240) / 2 + 15, (CatDisp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) / 2, 210, disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                                            return;
                                        }
                                        isclew = true;
                                        isShowlen = false;
                                        stringInfo = disp.specialSplitString("本次修理需银两" + game.player.getNaijiuMony() + "是否修复？", '|', w - 20);
                                        setShow(stringInfo, (CatDisp.decWidth - 240) / 2 + 15, (CatDisp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) / 2, 210, disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK, true, 1, false, -1, -1, 1, 1);
                                        return;
                                    } else {
                                        game.player.setNaijiu();
                                        isclew = true;
                                        isShowlen = false;
                                        stringInfo = disp.specialSplitString("装备耐久已修理满！", '|', disp.bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                                        setShow(stringInfo, (CatDisp.decWidth - 240) / 2 + 15, (CatDisp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) / 2, 210, disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                                        return;
                                    }
                                } else if (disp.isunion(x, y, 683, 200, 83, 147)) {
                                    doworldcaozuo(1);
                                    return;
                                } else if (disp.isunion(x, y, 410, 268, 202, 152)) {
                                    doworldcaozuo(2);
                                    return;
                                }
                            }
                        }
                        // The bottom-right 124x46 corner leaves the world for the main screen. It
                        // is ignored during dialogue and reached only when no hotspot above has
                        // returned.
                        if (pointerPressed && disp.isunion(x, y, CatDisp.decWidth - 124, CatDisp.decHeight - 46, 124, 46)) {
                            if (GAME_SU_CZ_STATE == 2) return;
                            gameUiSuSelect = 0;
                            game.gotoMap(1, 10, 10, 0);
                            return;
                        }
                        break;
                    case 13://天天送
                        doTTT(x, y, pointerPressed);
                        break;
                    case 14://帮派
                        doLT(x, y, pointerPressed);
                        break;
                    case 15: //商店
                        doShop(x, y, pointerPressed);
                        break;
                    case 16://活动
                        doHuoDong(x, y, pointerPressed);
                        break;
                    case 17: //地图
                        doWorldMap(x, y, pointerPressed);
                        break;
                    case 18://礼包
                        doLibao(x, y, pointerPressed);
                        break;
                    case 19://收藏
                        break;
                    case 21://vip
                        doVip(x, y, pointerPressed);
                        break;
                    case 22:
                        dogonggao(x, y, resdataGonggao, pointerPressed);
                        break;
                    default:
                        // An unknown sub screen falls back to the main screen after refreshing
                        // taskWorldid.
                        game.menu.taskWorldid = game.menu.getTestInworld();
                        gameUiSuSelect = 0;
                        break;
                }
                break;
        }
    }

    /**
     * While the tutorial runs (main task id 14 or below), input stays locked as long as the
     * overlay is drawn. A drag step unlocks on pointer release so the drag can finish.
     */
    public boolean getLock(int x, int y) {
        if (game.mainTask.taskId > 14) {
            return false;
        }
        if (game.jiaochengArray[game.jiaochengCrrId][7] == 4) {
            if (disp.pointeReleased) {
                return false;
            }
        }
        return isDrawJiaocheng();
    }

    /**
     * On a drag step (column 7 == 4) on the matching 铁匠 sub screen, only the pointer is recorded,
     * for both press and release. The step advances in doJiaotuo, not here. On other steps a press
     * advances only when it hits the tutorial target.
     */
    public void doJiaocheng(int x, int y, boolean pointerPressed) {
        if (game.mainTask.taskId > 14) {
            return;
        }
        if (game.jiaochengArray[game.jiaochengCrrId][7] == 4) {
            if (game.jiaochengArray[game.jiaochengCrrId][0] == 11) {
                if (game.jiaochengArray[game.jiaochengCrrId][1] == game.menu.gameUiSuSuSlect) {
                    if (game.jiaochengArray[game.jiaochengCrrId][2] == tjp_su_state) {
                        jiaoPointerPressed = pointerPressed;
                        jiaoPointerX = x;
                        jiaoPointerY = y;
                        return;
                    }
                }
            }
        }
        boolean isNext = false;
        if (pointerPressed) {
            if (isDrawJiaocheng()) {
                isNext = isNextJiaocheng(x, y, pointerPressed);
            }
            // The index stops at the last row, so the final tutorial step never advances and
            // jiaochengArray is never indexed past its end.
            if (isNext && game.jiaochengCrrId < game.jiaochengArray.length - 1) {
                game.jiaochengCrrId++;
            }
            jiaoPointerPressed = true;
            jiaoPointerX = x;
            jiaoPointerY = y;
        }
    }

    /**
     * A drag step is complete once the first slot of the target array decodes to nonzero. Which
     * array is checked depends on tjp_su_state and tjp_su_xuan_state.
     */
    void doJiaotuo() {
        if (game.mainTask.taskId > 14) return;
        if (game.jiaochengArray[game.jiaochengCrrId][7] == 4) {
            if (game.jiaochengArray[game.jiaochengCrrId][0] == 11) {
                if (game.jiaochengArray[game.jiaochengCrrId][1] == game.menu.gameUiSuSuSlect) {
                    if (game.jiaochengArray[game.jiaochengCrrId][2] == tjp_su_state) {
                        //教程--铁匠拖动拖动
                        switch (game.menu.gameUiSuSuSlect) {
                            case 1:
                                switch (tjp_su_state) {
                                    case 0:
                                        if (disp.getEncryption(backtjzhuangbei[0][0]) != 0) {
                                            if (game.jiaochengCrrId < game.jiaochengArray.length - 1) {
                                                game.jiaochengCrrId++;
                                            }
                                        }
                                        break;
                                    case 1:
                                        if (tjp_su_xuan_state == 0) {
                                            if (disp.getEncryption(backqianghuaarm[0][0]) != 0) {
                                                if (game.jiaochengCrrId < game.jiaochengArray.length - 1) {
                                                    game.jiaochengCrrId++;
                                                }
                                            }
                                        }
                                        if (tjp_su_xuan_state == 2) {
                                            if (disp.getEncryption(backqianhuabaoshi[0][0]) != 0) {
                                                if (game.jiaochengCrrId < game.jiaochengArray.length - 1) {
                                                    game.jiaochengCrrId++;
                                                }
                                            }
                                        }
                                        break;
                                }
                                break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Columns of a jiaochengArray row used here are: 0 for the gameUiSuSelect screen, 1 for the
     * sub screen, 2 for the sub state, 5 and 6 for an extra condition, and 7 for the step kind.
     * Screens without a case return false.
     */
    boolean isDrawJiaocheng() {
        // A column 0 value of 18 is matched on JiemianState instead of gameUiSuSelect, so it is
        // checked before the screen test below.
        if (game.jiaochengArray[game.jiaochengCrrId][0] == 18 && game.getSetStatus(2, 0, false) > 2) {
            if (game.game_su_state == 2) {
                if (JiemianState == game.jiaochengArray[game.jiaochengCrrId][1]) {
                    return true;
                }
            }
        }
        if (gameUiSuSelect != game.jiaochengArray[game.jiaochengCrrId][0]) {
            return false;
        }
        switch (game.jiaochengArray[game.jiaochengCrrId][0]) {
            case 0://主界面
                return true;
            case 1://勇往直前
                if (game.jiaochengArray[game.jiaochengCrrId][1] == gameMenuSelectOffset) {
                    return true;
                }
                break;
            case 2://属性
            case 3://装备
            case 4://技能
            case 5://门派
            case 6://朋友
            case 7://排行
            case 8://成就
            case 9://邮件
            case 10://系统
                if (game.jiaochengArray[game.jiaochengCrrId][1] == game.menu.gameUiSuSuSlect) {
                    return true;
                }
                break;
            case 11://铁匠
                if (game.jiaochengArray[game.jiaochengCrrId][1] == game.menu.gameUiSuSuSlect) {
                    if (game.jiaochengArray[game.jiaochengCrrId][2] == tjp_su_state) {
                        // This row is shown only while tjp_su_xuan_state is 2. Any other row that
                        // reaches this point shows whenever screen and state match.
                        if (game.jiaochengArray[game.jiaochengCrrId][5] == -1) {
                            if (game.jiaochengArray[game.jiaochengCrrId][6] == 2001) {
                                return (tjp_su_xuan_state == 2) ? true : false;
                            }
                        }
                        return true;
                    }
                }
                break;
            case 12://世界
                // Column 1 values 0 and 1 belong to the dialogue (GAME_SU_CZ_STATE 2), and all
                // other values belong to the world view outside it.
                switch (game.jiaochengArray[game.jiaochengCrrId][1]) {
                    case 0:
                        if (GAME_SU_CZ_STATE == 2) return true;
                        break;
                    case 1:
                        if (GAME_SU_CZ_STATE == 2) return true;
                        break;
                    default:
                        if (GAME_SU_CZ_STATE != 2) return true;
                        break;
                }
                break;
            case 13://天天送
                return true;
            case 14://帮派
                if (game.jiaochengArray[game.jiaochengCrrId][1] == game.menu.gameUiSuSuSlect) {
                    if (game.jiaochengArray[game.jiaochengCrrId][2] == lt_su_state) {
                        return true;
                    }
                }
                break;
            case 15://商店
                if (game.jiaochengArray[game.jiaochengCrrId][1] == game.menu.gameUiSuSuSlect) {
                    return true;
                }
                break;
            case 17://地图
                // On the map, column 1 value 0 needs state 0, and value 1 needs state 1 plus
                // game_czid equal to column 2. Any other value never shows.
                switch (game.jiaochengArray[game.jiaochengCrrId][1]) {
                    case 0:
                        return GAME_SU_CZ_STATE == 0;
                    case 1:
                        if (GAME_SU_CZ_STATE == 1) {
                            if (game_czid == game.jiaochengArray[game.jiaochengCrrId][2]) {
                                return true;
                            }
                        }
                        break;
                }
                break;
        }
        return false;
    }
}
