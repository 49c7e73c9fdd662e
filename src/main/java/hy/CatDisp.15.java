package hy;
import android.graphics.Canvas;
import com.teldavan.protocol.Notice;
import java.util.Vector;

import sevn.android.api.lcdui.Font;
import sevn.android.api.media.Player;
import sevn.android.api.utils.Key;

public class CatDisp extends Canvas implements Runnable, IConst, Key {
    /**
     * Indexed by the frame id stored for a UI element; the row length is the number of frames
     * scanned for that element.
     */
    protected static int[][] nFramePos;
    protected static short[][][] nObjPos;
    /**
     * Packed per template: bits 4-9 hold the profession and bits 0-3 the draw speed.
     */
    protected static int[] nObjSpeed;


	static int[][] changeImageId;

	/**
     * 声音控制
     */
    public static int volumeId = 3;
    /**
     * 声音开关
     */
    public static boolean isVoice = false;
    /**
     * 游戏中音乐标识
     */
    public static byte gameMusicId = 0;
    private static Player playerMusic;

    /**
     * Set to 1 after a successful start and to 0 after close.
     */
    private static byte stateMusic;


    /**
     * Design resolution; half of each (400, 240) is the default x and y for UI markers.
     */
    public static short decWidth = 800;
    public static short decHeight = 480;
    public byte nLoadPecent;
    int nOffset;
    public byte nStatus;
    private byte noldStatus;
    private String tipWord;
    public Notice[] gongao;
    public Font bigFont;
    Vector uiGameMainMenu;
    Vector uiGameLianji;
    Vector vLibao;
    Vector vVip;
    int getDownnum;
    public Games game;
    public GameUiChat gameUiChat;

    // 进入一个UI主界面
    void changeGameMenuId(int state, int sustate) {
        String[] temp = {""};
        int temp1 = 0;
        int id = 0;
        // 设置不同界面的逻辑数据
        game.menu.isOther = false;
        // A state of -1 keeps the current top-level UI and changes only the sub-screen.
        if (state != -1) {
            game.menu.gameUiSelect = state;
        }
        getDownnum=0;
        // Only top-level UI 0 is handled; any other value leaves the menu state as set above.
        switch (game.menu.gameUiSelect) {
            case 0:
                // Sub-screens 15, 6 and 7 never become the current sub-selection, so the current
                // and previous values survive them. The previous value is saved before the switch,
                // so case 0 sees the screen being left.
                if (sustate != 15 && sustate != 6 && sustate != 7) {
                    game.menu.gameoldUiSuSelect = game.menu.gameUiSuSelect;
                    game.menu.gameUiSuSelect = sustate;
                }
                Menu.stringInfo = null;
                Menu.stringInfo2 = null;
                Menu.stringInfo1 = null;
                switch (sustate) {
                    case 0:
                        // Leaving the combo screen (17) undoes its resource swap: the combo UI is
                        // freed and the main menu is reloaded.
                        if (game.menu.gameoldUiSuSelect == 17) {
                            freeUI(uiGameLianji);
                            resLoadUI(1, uiGameMainMenu, true);
                        }
                        break;
                    case 1:
                        game.menu.gameMenuSelectOffset = 0;
                        changeTestId(0);
                        break;
                    case 2: {
                        game.menu.gameUiSuSuSlect = 0;
                        // Profession 1 is used unless short data 2 of the player equals 1, in
                        // which case it is 2.
                        temp1 = 1;
                        if (game.player.getShortDataValue(2) == 1) {
                            temp1 = 2;
                        }

                        // 按职业查找角色形象
                        for (int t = 0; t < Games.nObjItem[1].length; t++) {
                            if (((nObjSpeed[Games.nObjItem[1][t]] >> 4) & 0x3f) == temp1) {
                                id = Games.nObjItem[1][t];
                                break;
                            }
                        }

                        short[][] codePos = nObjPos[id];

                        int codeSpeed = nObjSpeed[id];
                        int s = codeSpeed & 0x0f;
                        s = 1 * s;
                        game.menu.playerDraw = codePos[0];
                        game.menu.playerdrawspeed = s;
                        break;
                    }
                    case 3: {
                        game.menu.gameUiSuSuSlect = 0;
                        game.menu.oldtype = -1;
                        game.menu.setoldAram();
                        temp1 = 1;
                        if (game.player.getShortDataValue(2) == 1) {
                            temp1 = 2;
                        }

                        for (int t = 0; t < Games.nObjItem[1].length; t++) {
                            if (((nObjSpeed[Games.nObjItem[1][t]] >> 4) & 0x3f) == temp1) {
                                id = Games.nObjItem[1][t];
                                break;
                            }
                        }

                        short[][] codePos = nObjPos[id];

                        int codeSpeed = nObjSpeed[id];
                        int s = codeSpeed & 0x0f;
                        s = 1 * s;
                        game.menu.playerDraw = codePos[0];
                        game.menu.playerdrawspeed = s;

                        game.menu.isEq = false;

                        {
                            game.menu.gameMenuSelectOffset = 0;
                            short[][] back = game.player.backpack;
                            // The difference of two layout coordinates is passed as the text span.
                            // The other info panels below use the same pattern.
                            changeArmInfo(back, game.menu.gameMenuSelectOffset, (game.menu.resdataEq[64] - game.menu.resdataEq[62]), true);
                        }

                        break;
                    }

                    case 4: { // 技能item

                        int rr = (game.menu.resdataSkill[36] - game.menu.resdataSkill[34]);
                        game.menu.gameUiSuSuSlect = 0;
                        game.menu.gameMenuSelectOffset = 0;
                        getDownnum=0;
                        // skillid is the selected offset plus 23. stringInfo2 describes the
                        // current level and stringInfo1 the level after it.
                        int skillid = Menu.gameMenuSelectOffset + 22 + 1;
                        Menu.stringInfo2 = changeSkillInfo(
                                skillid,
                                getEncryption(game.player.skill[skillid][5]),
                                rr,
                                getEncryption(game.player.skill[skillid][1]) == game.player.menpai,
                                true);
                        Menu.stringInfo1 = changeSkillInfo(
                                skillid,
                                getEncryption(game.player.skill[skillid][5]) + 1,
                                rr,
                                getEncryption(game.player.skill[skillid][1]) == game.player.menpai,
                                false);
                    }
                    break;

                    case 5: {// 设置帮派信息
                        game.menu.gameUiSuSuSlect = 0;
                        Menu.gameMenuSelectOffset = 0;
                        int with = (game.menu.resdataMenpai[26] - game.menu.resdataMenpai[24]);
                        Menu.stringInfo2 = changeMenpaiInfo(0, 0, with);
                        Menu.stringInfo1 = changeMenpaiInfo(1, 0, with);

                        break;
                    }
                    case 6:
                        game.menu.frendUiNext = 0;
                        game.menu.frendMoUiNext = 0;
                        DataLinking(4, 0);
                        break;
                    case 7:

                        // Rank totals are cleared before the list is requested again, so counts
                        // from an earlier list are not shown.
                        for (int i = 0; i < game.menu.paihangTotalNumber.length; i++) {
                            game.menu.paihangTotalNumber[i] = 0;
                        }
                        game.menu.gameUiSuSuSlect = 0;
                        game.menu.paihangUiNext = 0;
                        DataLinking(8, 0);
                        break;
                    case 8:
                        temp1 = (game.menu.resdataChengjiu[34] - game.menu.resdataChengjiu[32]);
                        game.menu.gameMenuSelectOffset = 0;
                        game.menu.gameUiSuSuSlect = 0;
                        Menu.stringInfo1 = chengjiuInfo(game.menu.gameUiSuSuSlect, Menu.gameMenuSelectOffset, temp1);
                        break;
                    case 9:
                        game.menu.frendUiNext = 0;
                        game.menu.gameUiSuSuSlect = 0;
                        game.menu.gameMenuSelectOffset = 0;
                        game.menu.Is_newEmail = false;
                        DataLinking(5, 8);
                        break;
                    case 10:
                        game.menu.gameMenuSelectOffset = -1;
                        game.menu.gameUiSuSuSlect = 0;
                        break;
                    case 11: {
                        temp1 = 1;
                        if (game.player.getShortDataValue(2) == 1) {
                            temp1 = 2;
                        }
                        for (int i = 0; i < Games.nObjItem[1].length; i++) {
                            if (((nObjSpeed[Games.nObjItem[1][i]] >> 4) & 0x3f) == temp1) {
                                id = Games.nObjItem[1][i];
                                break;
                            }
                        }

                        short[][] codePos = nObjPos[id];

                        int codeSpeed = nObjSpeed[id];

                        int s = codeSpeed & 0x0f;
                        s = 1 * s;
                        game.menu.gameUiSuSuSlect = 0;
                        game.menu.playerDraw = codePos[0];
                        game.menu.playerdrawspeed = s;

                        break;
                    }
                    case 12:
                        game.gotoMap(2, 10, 10, 0);
                        break;
                    case 13:
                        Menu.istjp_help = false;
                        setUmengStat(10);
                        break;
                    case 14:
                        game.menu.gameUiSuSuSlect = 0;
                        Menu.lt_su_state = 0;
                        game.menu.gameMenuSelectOffset = 0;
                        setUmengStat(6);
                        break;
                    case 15:
                        game.menu.gameUiSuSuSlect = 1;
                        game.menu.gameUiNext = 0;
                        setUmengStat(11);
                        DataLinking(1, 1);
                        break;
                    case 16:
                        game.menu.gameUiSuSuSlect = 0;
                        break;
                    case 17: {
                        // 切换到连击界面资源
                        freeUI(uiGameMainMenu);
                        resLoadUI(2, uiGameLianji, true);
                        // A one-element holder receives point 0 of the combo UI.
                        short[][] tem = new short[1][];
                        getUiPoint(uiGameLianji, 0, tem);
                        game.menu.resdatalianxi = tem[0];
                        Menu.GAME_SU_CZ_STATE = 0;
                        game.menu.taskWorldid = game.menu.getTestInworld();
                        break;
                    }
                    case 19: {
                        // temp is a one-element holder that vecGetSetData fills. Row selectlianji
                        // - 1 means selectlianji is 1-based.
                        game.disp.vecGetSetData(game.disp.lianjiVector, game.menu.selectlianji - 1, 0, 0, temp, false);
                        temp = game.disp.splitString(temp[0], '^');
                        int i;
                        // One number is taken per '^' field. More fields than classbound holds, or
                        // a non-numeric field, throws.
                        for (i = 0; i < temp.length; i++) {
                            game.menu.classbound[i] = Integer.parseInt(temp[i]);
                        }
                        game.disp.vecGetSetData(game.disp.lianjiVector, game.menu.selectlianji - 1, 1, 0, temp, false);
                        temp = game.disp.splitString(temp[0], '^');
                        // Field 1 must carry at least four '^'-separated numbers, forming two
                        // [low, high] pairs.
                        game.menu.levelbound[0][0] = Integer.parseInt(temp[0]);
                        game.menu.levelbound[0][1] = Integer.parseInt(temp[1]);
                        game.menu.levelbound[1][0] = Integer.parseInt(temp[2]);
                        game.menu.levelbound[1][1] = Integer.parseInt(temp[3]);
                        // The span of the first pair is divided by 5; for example, 1..50 gives 10.
                        game.menu.levelhuadu = (game.menu.levelbound[0][1] - game.menu.levelbound[0][0] + 1) / 5;
                        for (i = 0; i < 2; i++) {
                            game.disp.vecGetSetData(game.disp.enemyVector, game.menu.levelbound[i][0], 0, 0, temp, false);
                            game.menu.Sxuanname[i] = temp[0];
                        }
                        game.disp.vecGetSetData(game.disp.enemyVector, game.menu.levelbound[0][0], 17, 0, temp, false);
                        game.menu.Sxun = game.disp.splitString(temp[0], '|',
                                game.menu.resdataFaBao[26] - game.menu.resdataFaBao[24]);
                        break;
                    }
                    case 21: {
                        // The first two entries are skipped and each level uses two more, so 22
                        // entries give 10 levels. At level 9 no next-level gift text is set.
                        int totallevel = (vVip.size() - 2) / 2;
                        String[] temp11 = {""};
                        // 未到最高VIP等级时显示下一级礼包说明
                        if (game.menu.getVipLevel(game.player.spendMeny) < totallevel - 1) {
                            vecGetSetData(vLibao,
                                    game.getGoid((short) vecGetSetData(vVip,
                                            game.menu.getVipLevel(game.player.spendMeny) + 1, 2, 0, null, false)),
                                    11, 0, temp11, false);
                            Menu.stringInfo1 = specialSplitString(temp11[0], '|',
                                    game.menu.resdataVip[34] - game.menu.resdataVip[32]);
                        }
                        break;
                    }
                    case 22:
                        // gongao must hold at least one notice.
                        Menu.stringInfo1 = specialSplitString(gongao[0].getNoticeContent(), '|',
                                bigFont, (game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]));
                        break;
                    default:
                        break;
                }
                break;

        }
    }

    /**
     * Uses the first template of profession classid, falling back to template 0 when none matches,
     * and sets its first frame and low-4-bit speed for drawing.
     */
    public void setNpcDraw(int classid) {
        int id = 0;
        for (int i = 0; i < Games.nObjItem[1].length; i++) {
            if (((nObjSpeed[Games.nObjItem[1][i]] >> 4) & 0x3f) == classid) {
                id = Games.nObjItem[1][i];
                break;
            }
        }
        short[][] codePos = nObjPos[id];
        int codeSpeed = nObjSpeed[id];
        int s = codeSpeed & 0x0f;
        s = 1 * s;
        game.menu.playerDraw = codePos[0];
        game.menu.playerdrawspeed = s;
    }

    // 状态处理
    public void changeState(byte state) {
        // The previous status is kept before it is overwritten.
        noldStatus = nStatus;
        nStatus = state;
        // nStatus is set first because musicControl picks the track from it.
        if (state == 100) {
            nOffset = 0;

            musicControl();
        }

        switch (state) {
            case 101: {
                // A negative offset is clamped to 0 before it reaches the chat view.
                if (game.menu.resdataUI[game.menu.resdataUI.length - 6] < 0) {
                    game.menu.resdataUI[game.menu.resdataUI.length - 6] = 0;
                }
                System.out.println("game.menu.resdataUI[game.menu.resdataUI.length - 2]=" + game.menu.resdataUI[game.menu.resdataUI.length - 2]);
                gameUiChat.setOff(game.menu.resdataUI[game.menu.resdataUI.length - 6],
                        game.menu.resdataUI[game.menu.resdataUI.length - 5]);
            }
            break;
            default:
                break;
        }
    }

    /**
     * Values above 127 wrap when cast to byte. A value of -1 also clears the tip text.
     */
    void changeLoadPecent(int i) {
        nLoadPecent = (byte) i;
        if (i == -1) {
            tipWord = null;
        }
        update();
    }

    /**
     * Clamps volumeId to 0..5. At 0 or below, sound is turned off and the player released;
     * otherwise sound is on and a player is created only when none exists.
     */
    public void musicVolumeControl() {
        if (volumeId <= 0) {
            volumeId = 0;
            isVoice = false;
            musicClose();
        } else {
            isVoice = true;
            if (volumeId >= 5) {
                volumeId = 5;
            }
            if (playerMusic == null) {
                musicControl();
            }
            if (playerMusic != null) {
                setVolume();
            }
        }
    }

    private void setVolume() {
    }

    public void musicControl() {
        // The old player is always closed first, so at most one exists. Statuses other than 3, 100
        // and 101 stay silent.
        musicClose();
        if (isVoice) {
            switch (nStatus) {
                case 3:
                    musicCreate("/2.mid");
                    musicPlay("/2.mid");
                    setVolume();
                    break;
                case 100:
                    musicCreate("/2.mid");
                    musicPlay("/2.mid");
                    setVolume();
                    break;
                case 101:
                    // The track name is the id; for example, gameMusicId 4 plays "/4.mid".
                    musicCreate("/"+gameMusicId+".mid");
                    musicPlay("/"+gameMusicId+".mid");
                    setVolume();
                    break;
                default:
                    break;
            }
        }
    }

    public void musicCreate(String str) {
    }

    public void musicPlay(String str) {
        // Without a player nothing happens. stateMusic becomes 1 only when start returns normally;
        // a thrown exception is dropped.
        if (playerMusic != null) {
            try {
                playerMusic.start();
                stateMusic = 1;
            } catch (Exception e) {

            }
           
            isVoice = true;
        }
    }

    public void musicClose() {
        // Does nothing when no player exists; otherwise releases it and resets stateMusic to 0.
        if (playerMusic != null) {
            playerMusic.close();
            playerMusic = null;
            stateMusic = 0;
        }
    }

    /**
     * 判断是否有按键按下
     */
    public boolean wasKeyPressed(int keyCodeAndFlag, int nKey) {
        boolean was = false;
        // Indexes 0-11 match the character codes of '0'-'9', '*' and '#'. Indexes 12-16, 19 and 20
        // match negative key codes. Indexes 21-25 accept either a negative code or a digit: -5 or
        // '5', -1 or '2', -2 or '8', -3 or '4', -4 or '6'. Indexes 17, 18 and any others never
        // match.
        switch (keyCodeAndFlag) {
            case 0:
                if (nKey == 48) {
                    was = true;
                }
                break;

            case 1:
                if (nKey == 49) {
                    was = true;
                }
                break;
            case 2:
                if (nKey == 50) {
                    was = true;
                }
                break;
            case 3:
                if (nKey == 51) {
                    was = true;
                }

                break;

            case 4:
                if (nKey == 52) {
                    was = true;
                }
                break;
            case 5:
                if (nKey == 53) {
                    was = true;
                }
                break;
            case 6:
                if (nKey == 54) {
                    was = true;
                }
                break;
            case 7:
                if (nKey == 55) {
                    was = true;
                }
                break;
            case 8:
                if (nKey == 56) {
                    was = true;
                }
                break;
            case 9:
                if (nKey == 57) {
                    was = true;
                }
                break;
            case 10:
                if (nKey == 42) {
                    was = true;
                }
                break;
            case 11:
                if (nKey == 35) {
                    was = true;
                }
                break;

            case 12:
                if (nKey == -5) {
                    was = true;
                }
                break;
            case 13:
                if (nKey == -1) {
                    was = true;
                }
                break;
            case 14:
                if (nKey == -2) {
                    was = true;
                }
                break;
            case 15:
                if (nKey == -3) {
                    was = true;
                }
                break;
            case 16:
                if (nKey == -4) {
                    was = true;
                }
                break;
            case 19:
                if (nKey == -6) {
                    was = true;
                }
                break;
            case 20:
                if (nKey == -7) {
                    was = true;
                }
                break;
            case 21:
                was = nKey == -5 || nKey == 53;
                break;
            case 22:
                was = nKey == -1 || nKey == 50;
                break;
            case 23:
                was = nKey == -2 || nKey == 56;
                break;
            case 24:
                was = nKey == -3 || nKey == 52;
                break;
            case 25:
                was = nKey == -4 || nKey == 54;
                break;
            default:
                break;
        }
        return was;
    }

    /**
     * 由按键索引得到键值
     */
    public int getKeyIndex(int keyCodeAndFlag) {
        int was = 0;
        // Maps an index to a key code using the same table as wasKeyPressed. For 21-25 only the
        // digit alternative is returned. Unmapped indexes return 0, which differs from '0' (48).
        switch (keyCodeAndFlag) {
            case 0:
                was = 48;
                break;
            case 1:
                was = 49;
                break;
            case 2:
                was = 50;
                break;

            case 3:
                was = 51;

                break;

            case 4:
                was = 52;
                break;
            case 5:
                was = 53;
                break;
            case 6:
                was = 54;
                break;
            case 7:
                was = 55;
                break;
            case 8:
                was = 56;
                break;
            case 9:
                was = 57;
                break;
            case 10:
                was = 42;
                break;
            case 11:
                was = 35;
                break;

            case 12:
                was = -5;
                break;
            case 13:
                was = -1;
                break;
            case 14:
                was = -2;
                break;
            case 15:
                was = -3;
                break;
            case 16:
                was = -4;
                break;
            case 19:
                was = -6;
                break;
            case 20:
                was = -7;
                break;
            case 21:
                was = 53;
                break;
            case 22:
                was = 50;
                break;
            case 23:
                was = 56;
                break;
            case 24:
                was = 52;
                break;
            case 25:
                was = 54;
                break;
            default:
                break;
        }
        return was;
    }

    /**
     * Splits the marker frames of UI element ui into rectangles and leftover points, using half
     * the design size (400, 240) as x and y.
     */
    public void getUiArea(Vector v, int ui, short[][][] uiArea, short[][][] uiPoint, int areaId, int areaLength) {
        getUiArea(v, ui, uiArea, uiPoint, areaId, areaLength, decWidth >> 1, decHeight >> 1);
    }

    public void getUiArea(Vector v, int ui, short[][][] uiArea, short[][][] uiPoint, int areaId, int areaLength, int x, int y) {
        int i;
        short[] rect = {0, 0, 0, 0};
        int size = 0;
        short[] data = (short[]) v.elementAt(1);
        // The frame list for ui comes from element 1 of v, a short[] indexed by UI element.
        int length = nFramePos[(data[ui] & 0x7fffffff)].length;
        for (i = 0; i < length; i++) {
            // A frame counts as a marker when its image id equals changeImageId[2][0].
            if (getUIImageId(v, ui, i) == changeImageId[2][0]) {
                size++;
            }
        }
        // Each area takes its two corners from two consecutive marker frames, so at least 2 *
        // areaLength markers are needed. With fewer, both output slots keep their old contents.
        // For example, areaLength 2 needs 4 markers.
        if (areaLength * 4 > size * 2) {
            return;
        }

        // 先申请
        uiArea[areaId] = new short[areaLength][4];
        // Markers beyond the first 2 * areaLength become single points. With 5 markers and
        // areaLength 2 that is one point; with exactly 4 markers the point array is empty.
        uiPoint[areaId] = new short[size - areaLength * 2][2];

        // 再更新
        size = 0;
        for (i = 0; i < length; i++) {
            if (getUIImageId(v, ui, i) == changeImageId[2][0]) {// 点子
                // Only the x and y of each marker's rectangle are kept.
                getUIRect(x, y, v, ui, rect, i);
                if (size < areaLength * 4) {
                    uiArea[areaId][size / 4][size % 4] = rect[0];
                    size++;
                    uiArea[areaId][size / 4][size % 4] = rect[1];
                    size++;
                } else {
                    uiPoint[areaId][size - areaLength * 4][0] = rect[0];
                    uiPoint[areaId][size - areaLength * 4][1] = rect[1];
                    size++;
                }
            }
        }
    }

    public void getUiPoint(Vector v, int ui, short[][][] uiRect, int id) {
        getUiPoint(v, ui, uiRect, id, decWidth >> 1, decHeight >> 1);
    }

    /**
     * Works in two passes: it counts the markers to size the array exactly, then fills it in frame
     * order with each marker's x and y.
     */
    public void getUiPoint(Vector v, int ui, short[][][] uiRect, int id, int x, int y) {
        int i;
        short[] rect = {0, 0, 0, 0};
        short[] data = (short[]) v.elementAt(1);
        int length = nFramePos[(data[ui] & 0x7fffffff)].length;
        int size = 0;
        for (i = 0; i < length; i++) {
            if (getUIImageId(v, ui, i) == changeImageId[2][0]) {// 点子
                size++;
            }
        }
        // uiRect[id] is replaced even when there are no markers, leaving a zero-length array.
        uiRect[id] = new short[size][2];
        size = 0;
        for (i = 0; i < length; i++) {
            if (getUIImageId(v, ui, i) == changeImageId[2][0]) {// 点子
                getUIRect(x, y, v, ui, rect, i);
                uiRect[id][size][0] = rect[0];
                uiRect[id][size][1] = rect[1];
                size++;
            }
        }
    }
}
