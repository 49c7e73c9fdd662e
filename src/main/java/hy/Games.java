/*
 * Runs the game world. Each frame, run dispatches on nGameStatus[0] to the map scene, the
 * trigger-script queue or the main menu, and draw paints the visible tiles and the y-sorted object
 * list. gotoMap has CatDisp.resLoadMap fill the map fields, then places the hero and either the
 * fight opponent or the map's NPCs and snowflakes, centres the camera and picks the music track.
 * On fight maps, runFight alternates attacks until endFight settles the result and saves. Saves
 * hold the version, user id, per-map NPC group status and player data, written to a record store
 * named from GameId.
 */
package hy;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Vector;

import sevn.android.api.lcdui.Graphics;
import sevn.android.api.lcdui.Image;
import sevn.android.api.rms.RecordStore;

/**
 * The world: status slots, frame loop, maps and their objects, fights, triggers, tutorial and
 * saves. CatDisp loads a map's file into the fields below (resLoadMap); Games places and runs
 * what it holds.
 *
 * Map words used here: mapInfo[0] = number of snowflakes, mapInfo[1] = their object class;
 * mapInfo[6]/[8] = cell width/height. A cell word of nMapData is blocked when a bit of nMask[0]
 * is set and holds its tile piece in the bits of nMask[1]. A placed object of mapItem is two
 * shorts: template | trigger group << 8, then gx | gy << 8. The fight maps 3..8 carry trigger
 * group 1 (it may have no script): the opponent belongs to it, here and in CatDisp's restart.
 */
public class Games implements IConst {

    public CatDisp disp;
    public Menu menu;
    public XPlayer player;
    /**
     * Npcplayer is the opponent in player-versus-player fights, and Npcobj is the computer
     * opponent made when menu.isDiannao is set; runFight, drawHp and endFight choose between them
     * by that flag.
     */
    public XPlayer Npcplayer;
    public XObj Npcobj;

    // 任务
    public Task mainTask;
    public Task sideTask;
    public Task menpaiTask;
    public boolean Is_TeshuComp;
    /**
     * Starts at -1; countGame and every gotoMap reset it to 0.
     */
    public int IS_TASK_NUM2 = -1;
    public int menpaiTenjiang;
    /**
     * The special main-task ids in the order of the constants above, built in the constructor.
     */
    public int[] TaskTS;
    // 特殊主线任务的ID (任务表的行)
    public final int TaskTeshu_使用药品 = 2;
    public final int TaskTeshu_分配属性 = 3;
    public final int TaskTeshu_加好友 = 5;
    public final int TaskTeshu_学习技能 = 6;
    public final int TaskTeshu_装备技能 = 7;
    public final int TaskTeshu_强化装备 = 8;
    public final int TaskTeshu_第一次PK = 9;
    public final int TaskTeshu_竞技场 = 11;
    public final int TaskTeshu_恢复伤势 = 12;
    public final int TaskTeshu_合成装备 = 15;
    public final int TaskTeshu_稀有技能 = 16;
    public final int TaskTeshu_门派任务 = 17;
    public final int TaskTeshu_青龙守护 = 18;
    public final int TaskTeshu_玄武守护 = 19;
    public final int TaskTeshu_朱雀守护 = 20;
    public final int TaskTeshu_青龙再现 = 21;
    public final int TaskTeshu_玄武再现 = 22;
    public final int TaskTeshu_朱雀再现 = 23;
    public final int TaskTeshu_青龙关 = 24;
    public final int TaskTeshu_玄武关 = 25;
    public final int TaskTeshu_朱雀关 = 26;

    // 教程
    public int[][] jiaochengArray;
    public int jiaochengCrrId;

    // 游戏状态
    public static int[] nGameStatus;
    /**
     * State to return to once a pause, trigger or achievement state (11, 13 or 15) ends;
     * runTriggers restores it when its queue empties.
     */
    public int oldGs;
    /**
     * gotoMap sets it to 0x7f and draw clears it to 0 after painting.
     */
    public int bUpdate;
    public boolean isNewGame;
    /**
     * Returned by run; runFight sets it when the hero's HP (short 17) is at or below 0, and
     * cleanGame clears it.
     */
    public boolean bOver;
    public boolean bHide;
    public boolean isbaiping;
    public boolean isOneGame;
    public boolean ischanageScreen;
    /**
     * Counts frames while ischanageScreen is set; its parity picks the shake direction in
     * changeScreen.
     */
    public int chanagenum;
    /**
     * Frames left before the next attack in a fight; runFight sets it to 20 after each attack and
     * waits until it reaches 0.
     */
    public int FightTime;
    public boolean bSuc;
    /**
     * 0 while a fight is running and 2 once endFight has settled it; runFight, cleanGame and draw
     * all test for 2.
     */
    public int game_su_state;
    /**
     * game_start (milliseconds) and start_time (seconds) time the idle auto-fight: runFight
     * restarts the fight once start_time seconds have passed since game_start.
     */
    public long game_start;
    public int start_time;
    /**
     * 0 when the hero made the latest attack, 1 when the opponent did.
     */
    public int oldcurredtattack;
    public static boolean B_JiHuo;
    public int nversionload;
    public int InVersionjiao;
    public String raleName;

    // 地图 (CatDisp.resLoadMap 填充)
    public String strName;
    public short[] dibInfo;
    public short[] frameInfo;
    /**
     * Filled by CatDisp.resLoadMap; see the class comment for the indices read here.
     */
    public byte[] mapInfo;
    public int[] nMask;
    public short[] mapItem;
    public String[][] strItemInfo;
    /**
     * Trigger scripts indexed by trigger group; script() reads them and the text for a group sits
     * in strItemInfo at the same index.
     */
    public static int[][] nItemInfo;
    public static int[][] nMapData;
    /**
     * nObjItem[1] lists the object ids of the loaded map; getObjItem searches it by object class.
     */
    public static short[][] nObjItem = new short[2][];
    /**
     * Camera and map work words. 0/1 are the followed position; 2..5 are the first visible column
     * and row and the end column and row (exclusive); 6/7 are the screen offset added to map
     * pixels; 8/9 are the map size in pixels; 10/11 are the grid column and row counts; 12/13 are
     * the screen point the followed position is placed on.
     */
    public short[] nWorkData;
    /**
     * Cell width and height in pixels; gotoMap replaces the default 16 with mapInfo[6]/[8] when
     * those are positive.
     */
    public short[] gridSize;
    /**
     * Extra object classes for the map being loaded; gotoMap clears it on every call and, for
     * fights, fills it with the hero class, the opponent class and classes 15..37.
     */
    public Vector mapClass;
    /**
     * Objects in ascending insert-y order, so later ones are painted over earlier ones; runObjs
     * rebuilds it every frame.
     */
    public Vector drawObjs;
    public Vector arms;
    /**
     * Map NPCs, snowflakes and the fight opponent; run, drawn and searched by talkNpc. magics
     * holds effect objects.
     */
    public static Vector npcs;
    public static Vector magics;
    /**
     * Per map and trigger group, a status byte and a time word; a negative status hides that
     * group's NPCs. Both are written to the save.
     */
    public static byte[][] nNPCStatus;
    public static short[][] nNPCStatusTime;
    public static int playerMapImageId;
    public boolean isLanding;

    // 触发器
    public Vector triggerVector;
    public static int keyTrigger;
    public static int keyTriggerkeynum = -1;
    public static boolean isRunTriggerKey;
    public boolean setKeyTrigger;
    public int actionState = -1;
    public boolean isTriggerStateOver;
    public boolean isTriggerStateChange;
    public static boolean talkOver;
    /**
     * While true, runTriggers leaves the queue untouched.
     */
    public static boolean isInfoTalk;
    /**
     * Read by trigger: when set, it skips the talk steps that directly follow the one just closed,
     * then clears it.
     */
    public boolean isBreakTalk;

    public static final int COLOR_FRAME_PINK = 0xFF8FB8;
    public static final int COLOR_ALCHEMY_WORD_GROUNDING = 9;
    /**
     * Colour table; index 1 (black) is passed as the last colour argument of every drawString call
     * here.
     */
    public int[] color2;

    /** 存档是否已装入 (服务器或本地) */
    private boolean bLoaded;
    /** 战斗中轮到谁: 0 主角, 1 对手 */
    private int nTurn;
    /** drawUicartoon 每个槽的帧与计时 */
    private int[] cartoonFrame = new int[5];
    private int[] cartoonTimer = new int[5];
    /** 小提示文字与剩余帧数 */
    private String strClew;
    /**
     * setClew sets the count to 40, runClew lowers it once per run call, and drawSmallclew draws
     * only while it is positive.
     */
    private int nClewTime;

    static final String SAVE_NAME = "save";
    /** 电脑对手所用的对象类 */
    static final int ENEMY_CLASS = 9;

    /**
     * Builds the status arrays and copies the tutorial table out of disp.jiaocheng, nine ints per
     * row. It then creates the menu, the three tasks and the hero, and sizes each map's NPC status
     * arrays from getMapItemInfo. mapInfo is left null so nothing counts as loaded until gotoMap
     * runs.
     */
    public Games(CatDisp disp, int nMapCount) {
        int i, n;
        this.disp = disp;
        nGameStatus = new int[5];
        nWorkData = new short[14];
        gridSize = new short[] { 16, 16 };
        mapClass = new Vector();
        drawObjs = new Vector();
        arms = new Vector();
        npcs = new Vector();
        magics = new Vector();
        triggerVector = new Vector();
        color2 = new int[] { 0xFFFFFF, 0x000000, 0xFF0000, 0x00FF00, 0x0000FF, 0xFFFF00,
                0xFF8FB8, 0xFFD200, 0x56C0E3, 0x3B1E04 };
        TaskTS = new int[] { TaskTeshu_使用药品, TaskTeshu_分配属性, TaskTeshu_加好友, TaskTeshu_学习技能,
                TaskTeshu_装备技能, TaskTeshu_强化装备, TaskTeshu_第一次PK, TaskTeshu_竞技场, TaskTeshu_恢复伤势,
                TaskTeshu_合成装备, TaskTeshu_稀有技能, TaskTeshu_门派任务, TaskTeshu_青龙守护, TaskTeshu_玄武守护, TaskTeshu_朱雀守护,
                TaskTeshu_青龙再现, TaskTeshu_玄武再现, TaskTeshu_朱雀再现, TaskTeshu_青龙关,
                TaskTeshu_玄武关, TaskTeshu_朱雀关 };
        // 教程行: 0 界面, 1 子界面, 2 子状态, 3 教程UI中目标点所在的帧, 4 指示图的帧,
        // 5/6 目标点序号, 7 步骤类型, 8 所属主线任务
        n = disp.resDataLenght(disp.jiaocheng);
        // Math.max turns a negative row count into an empty table instead of a
        // NegativeArraySizeException.
        jiaochengArray = new int[Math.max(n, 0)][9];
        for (i = 0; i < n; i++) {
            for (int j = 0; j < 9; j++) {
                jiaochengArray[i][j] = disp.vecGetSetData(disp.jiaocheng, i, j, 0, null, false);
            }
        }
        menu = new Menu(disp, this);
        mainTask = new Task(1, Task.TASK_未接);
        sideTask = new Task();
        menpaiTask = new Task();
        player = new XPlayer(this, true, null);
        nNPCStatus = new byte[nMapCount][];
        nNPCStatusTime = new short[nMapCount][];
        for (i = 0; i < nMapCount; i++) {
            // A negative item count gives that map zero-length status arrays.
            n = Math.max(disp.getMapItemInfo(i, this), 0);
            nNPCStatus[i] = new byte[n];
            nNPCStatusTime[i] = new short[n];
        }
        mapInfo = null;
    }

    // ------------------------------------------------------------------ 物品ID
    /** 物品在其种类数据表中的行 */
    public short getGoid(short id) {
        switch (getGotype(id)) {
        case 0:
            return (short) player.getArmId(id);
        case 1:
            return (short) (id - 1000);
        case 4:
            // 宝石: 每种属性6级, 第6级的行号是6的倍数
            return (short) (getGosutype(id) * 6 + getlevel(id));
        case 5:
            // 打孔/摘除石排在100种宝石之后
            return (short) (100 + id % 1000);
        default:
            return (short) (id % 1000);
        }
    }

    public int getGotype(int id) {
        return id / 1000;
    }

    /**
     * For kind 0 the id is below 1000, so id / 100 is its hundreds digit; other kinds take the
     * hundreds digit of the last three digits, e.g. 4305 gives 3.
     */
    public int getGosutype(int id) {
        return getGotype(id) == 0 ? id / 100 : (id % 1000) / 100;
    }

    /**
     * The last two digits, e.g. 4305 gives 5.
     */
    public int getlevel(int id) {
        return id % 100;
    }

    /** 装备的阶: 同类装备中的序号 */
    public int getArmJie(int id) {
        return id % 100;
    }

    public int getBaoshilevel(int id) {
        return id % 100;
    }

    public int getRand(int n) {
        return Tool.getRand(n);
    }

    public int getRand(int min, int max) {
        return Util.random(min, max);
    }

    // ------------------------------------------------------------------ 状态
    public int getSetStatus(int index, int value, boolean bSet) {
        if (bSet) {
            // 进入暂停, 触发与成就状态时记下返回的状态
            if (index == 0 && nGameStatus[0] != value && (value == 11 || value == 13 || value == 15)) {
                oldGs = nGameStatus[0];
            }
            nGameStatus[index] = value;
        }
        return nGameStatus[index];
    }

    /**
     * A negative mapId means the current map (status slot 2). The value is cut to a byte, so 200
     * is stored as -56 and then counts as hidden.
     */
    public int getSetNPCStatus(int mapId, int group, int value, boolean bSet) {
        if (mapId < 0) {
            mapId = nGameStatus[2];
        }
        if (bSet) {
            nNPCStatus[mapId][group] = (byte) value;
        }
        return nNPCStatus[mapId][group];
    }

    // ------------------------------------------------------------------ 主循环
    public boolean run(int nKey) {
        nGameStatus[3]++;
        switch (nGameStatus[0]) {
        case 0:// 进入游戏
            menu.gameUiSuSelect = 0;
            // Enters at map 1, grid (10,10); gotoMap then switches the state to 14 because the map
            // id is 1.
            gotoMap(1, 10, 10, 0);
            isNewGame = false;
            break;
        case 6:// 场景
            runObjs(nKey);
            if (isFightMap()) {
                runFight();
            } else {
                if (nKey == -5 || nKey == 53) {
                    talkNpc();
                }
                player.detectionTaskChange(0);
                player.detectionTaskChange(1);
            }
            break;
        case 13:// 触发
            runTriggers();
            break;
        case 14:// 主界面
            menu.doGameMenu(nKey);
            player.detectionTaskChange(0);
            player.detectionTaskChange(1);
            menu.runChengjiu();
            break;
        default:
            break;
        }
        runClew();
        return bOver;
    }

    /** 主角死亡: 战斗中结算失败, 否则回城 */
    public void cleanGame() {
        bOver = false;
        if (isFightMap()) {
            if (game_su_state != 2) {
                endFight(false);
            }
        } else if (nGameStatus[2] != 1) {
            menu.gameUiSuSelect = 0;
            gotoMap(1, 10, 10, 0);
        }
    }

    /** 进入游戏前的结算: 未装入存档时读本地存档, 刷新任务标记 */
    public void countGame() {
        if (!bLoaded && recordStoreExists(0)) {
            byte[] data = readRecord(getSaveName(0));
            if (data != null && loadGameJIao(data) == 0) {
                loadGame(data);
            }
        }
        // A negative tutorial index is pulled back to the first row.
        if (jiaochengCrrId < 0) {
            jiaochengCrrId = 0;
        }
        IS_TASK_NUM2 = 0;
    }

    public void initUi() {
        menu.initUi();
    }

    /** 新游戏: 主角、任务、NPC状态与教程从头开始 */
    public boolean newGame() {
        int i;
        player.reset();
        mainTask = new Task(1, Task.TASK_未接);
        sideTask = new Task();
        menpaiTask = new Task();
        Is_TeshuComp = false;
        jiaochengCrrId = 0;
        for (i = 0; i < nNPCStatus.length; i++) {
            for (int j = 0; j < nNPCStatus[i].length; j++) {
                nNPCStatus[i][j] = 0;
                nNPCStatusTime[i][j] = 0;
            }
        }
        bLoaded = true;
        return true;
    }

    // ------------------------------------------------------------------ 地图
    boolean isFightMap() {
        return nGameStatus[2] >= 3 && nGameStatus[2] <= 8;
    }

    /**
     * Loads a map and places everything on it. For fights, positions come from menu.resdataback
     * (hero at 0/1, opponent at 2/3) and gridX, gridY and dir are ignored. On other maps the hero
     * stands at (gridX, gridY) facing dir and the map's NPCs are spawned. It ends by setting the
     * state (14 for map 1, else 6), the music, task signs and the redraw flag, and by closing the
     * loading bar.
     */
    public void gotoMap(int mapId, int gridX, int gridY, int dir) {
        int i;
        boolean fight = mapId >= 3 && mapId <= 8;
        // Object class of the hero, player short 2 plus 1; used for mapClass and for getObjItem.
        int heroClass = player.getShortDataValue(2) + 1;
        mapClass.removeAllElements();
        if (fight) {
            mapClass.addElement(new Integer(heroClass));
            if (menu.isDiannao) {
                mapClass.addElement(new Integer(ENEMY_CLASS));
            } else if (Npcplayer != null) {
                mapClass.addElement(new Integer(Npcplayer.getShortDataValue(2) + 1));
            }
            // 刀光与技能特效
            for (i = 15; i <= 37; i++) {
                mapClass.addElement(new Integer(i));
            }
        }
        player.cleanSkill();
        // resLoadMap 先释放主界面的UI再重画读取进度: 读取时不再画主界面
        getSetStatus(0, 6, true);
        disp.resLoadMap(mapId, this, true);
        // Set after loading; isFightMap and getSetNPCStatus(-1, ...) read this slot.
        getSetStatus(2, mapId, true);
        if (mapInfo != null) {
            // A zero or negative cell size keeps the 16-pixel default, so the divisions in
            // posToGrid and setCenter never divide by zero.
            gridSize[0] = mapInfo[6] > 0 ? mapInfo[6] : 16;
            gridSize[1] = mapInfo[8] > 0 ? mapInfo[8] : 16;
        }
        triggerVector.removeAllElements();
        FightTime = 0;
        if (fight) {
            player.setData(menu.resdataback[0], menu.resdataback[1], getObjItem(heroClass), 0, null, 2, false);
            player.setAction(1, 0);
            player.initPkdate();
            player.lianjiNum = 0;
            if (menu.isDiannao) {
                Npcobj = new XObj(this, 0, 0);
                Npcobj.setData(menu.resdataback[2], menu.resdataback[3], getObjItem(ENEMY_CLASS), 1,
                        null, 2, false);
                Npcobj.setAction(3, 0);
                Npcobj.setDate(getEnemyRow());
                Npcobj.initPkdate();
                npcs.addElement(Npcobj);
            } else if (Npcplayer != null) {
                Npcplayer.setData(menu.resdataback[2], menu.resdataback[3],
                        getObjItem(Npcplayer.getShortDataValue(2) + 1), 1, null, 2, false);
                Npcplayer.setAction(3, 0);
                Npcplayer.initPkdate();
                npcs.addElement(Npcplayer);
            }
            bSuc = false;
            game_su_state = 0;
            oldcurredtattack = 0;
            // The hero opens when player.getaction() is true, otherwise the opponent; the first
            // attack waits 20 frames.
            nTurn = player.getaction() ? 0 : 1;
            FightTime = 20;
        } else {
            player.setData(gridX, gridY, getObjItem(heroClass), 0, null, 2);
            player.setAction(dir, 0);
            spawnNpcs(mapId);
        }
        // Rebuilt here so the first frame is already in draw order before runObjs runs.
        drawObjs.removeAllElements();
        insert(player);
        for (i = 0; i < npcs.size(); i++) {
            insert((XObj) npcs.elementAt(i));
        }
        if (fight) {
            // In a fight the offset is cleared and the followed point equals nWorkData[12]/[13],
            // so the offset stays 0 and the fight map is drawn at the screen origin, without
            // clamping.
            nWorkData[6] = nWorkData[7] = 0;
            setCenter(nWorkData[12], nWorkData[13], true, false);
        } else {
            setCenter(player.nShortData[0], player.nShortData[1], true, true);
        }
        isLanding = false;
        getSetStatus(0, mapId == 1 ? 14 : 6, true);
        // a fight plays its own track, the world's comes back after it
        byte track = fight ? Lmedia.backfight : Lmedia.backsound;
        // The track restarts only when it differs, so walking between two world maps keeps the
        // music playing.
        if (CatDisp.gameMusicId != track) {
            CatDisp.gameMusicId = track;
            disp.musicControl();
        }
        IS_TASK_NUM2 = 0;
        player.changeTaskSign();
        bUpdate = 0x7f;
        // 地图已装入: 结束读取进度条 (CatDisp 只在 2/3/4/100 状态自行结束)
        disp.changeLoadPecent(-1);
    }

    /** 当前战斗的敌人数据行 */
    int getEnemyRow() {
        switch (menu.JiemianState) {
        case 0:
            return player.getShortDataValue(15);
        case 5:
            return 0;
        default:
            // 所选怪物起的五行 (任务目标也按五行一组计)
            return getRand(menu.daqianNpc, menu.daqianNpc + 4);
        }
    }

    /** nObjItem[1] 中类为 nClass 的对象, 没有时用类号本身 */
    int getObjItem(int nClass) {
        if (nObjItem[1] != null) {
            for (int i = 0; i < nObjItem[1].length; i++) {
                if ((CatDisp.nObjSpeed[nObjItem[1][i]] >> 4 & 0x3f) == nClass) {
                    return nObjItem[1][i];
                }
            }
        }
        return nClass;
    }

    /**
     * Each placed object in mapItem becomes an Npc, and the i + 1 < length bound drops a lone
     * trailing short. For example, the words 0x0203, 0x0A05 give template 3 in group 2 at grid
     * (5,10). Then mapInfo[0] snowflakes of class mapInfo[1] start on random cells within the grid
     * size.
     */
    void spawnNpcs(int mapId) {
        int i, group;
        XObj o;
        if (mapItem != null) {
            for (i = 0; i + 1 < mapItem.length; i += 2) {
                group = mapItem[i] >> 8 & 0xff;
                o = new Npc(this, 0, 0);
                o.setData(mapItem[i + 1] & 0xff, mapItem[i + 1] >> 8 & 0xff, mapItem[i] & 0xff, group, null, 2);
                o.setAction(0, 0);
                // Group 0 is never hidden at spawn, and groups outside the script table are not
                // checked.
                if (group > 0 && group < nItemInfo.length && nNPCStatus[mapId][group] < 0) {
                    // 状态为负的NPC不出现
                    o.nShortData[5] = -1;
                }
                npcs.addElement(o);
            }
        }
        if (mapInfo != null && nMapData != null) {
            for (i = 0; i < mapInfo[0]; i++) {
                Snowflake s = new Snowflake(this, 0, 0);
                s.setData(getRand(nWorkData[10]), getRand(nWorkData[11]), getObjItem(mapInfo[1]), 0, null, 2);
                s.reset();
                npcs.addElement(s);
            }
        }
    }

    /**
     * Pixel centre of a cell: with 16-pixel cells, grid 3 gives 3*16+8 = 56.
     */
    public void gridToPos(int gridX, int gridY, short[] pos) {
        pos[0] = (short) (gridX * gridSize[0] + (gridSize[0] >> 1));
        pos[1] = (short) (gridY * gridSize[1] + (gridSize[1] >> 1));
    }

    /**
     * Negative pixels map to -1, because integer division would put -5 into cell 0. With toGrid
     * false the cell is snapped to its centre pixel: x = 40 gives cell 2, then 40. A null out gets
     * a new array.
     */
    public short[] posToGrid(int x, int y, short[] out, boolean toGrid) {
        if (out == null) {
            out = new short[2];
        }
        out[0] = (short) (x < 0 ? -1 : x / gridSize[0]);
        out[1] = (short) (y < 0 ? -1 : y / gridSize[1]);
        if (!toGrid) {
            gridToPos(out[0], out[1], out);
        }
        return out;
    }

    /** 向 dir 走 step 像素后的位置, 不可通过时原地不动 */
    public short[] getNewPos(int x, int y, int step, int dir) {
        int nx = x, ny = y;
        switch (dir) {
        case 0:
            ny += step;
            break;
        case 1:
            nx += step;
            break;
        case 2:
            ny -= step;
            break;
        case 3:
            nx -= step;
            break;
        }
        short[] c = posToGrid(nx, ny, null, true);
        if (nx < 0 || ny < 0 || !isPass(c[0], c[1])) {
            nx = x;
            ny = y;
        }
        return new short[] { (short) nx, (short) ny };
    }

    /**
     * No map or a cell outside the rows counts as blocked; otherwise it is blocked when a bit of
     * nMask[0] is set.
     */
    public boolean isPass(int gridX, int gridY) {
        if (nMapData == null || gridY < 0 || gridY >= nMapData.length || gridX < 0
                || gridX >= nMapData[gridY].length) {
            return false;
        }
        return (nMapData[gridY][gridX] & nMask[0]) == 0;
    }

    /** 镜头对准 (x,y), 不超出地图; 可见格子范围存于 nWorkData[2..5] */
    public void setCenter(int x, int y, boolean bNow, boolean bClamp) {
        int ox = nWorkData[12] - x;
        int oy = nWorkData[13] - y;
        if (bClamp) {
            ox = Math.max(Math.min(ox, 0), Math.min(CatDisp.decWidth - nWorkData[8], 0));
            oy = Math.max(Math.min(oy, 0), Math.min(CatDisp.decHeight - nWorkData[9], 0));
        }
        if (!bNow) {
            // 平滑移动: 每次走一半
            ox = nWorkData[6] + (ox - nWorkData[6]) / 2;
            oy = nWorkData[7] + (oy - nWorkData[7]) / 2;
        }
        nWorkData[0] = (short) x;
        nWorkData[1] = (short) y;
        nWorkData[6] = (short) ox;
        nWorkData[7] = (short) oy;
        nWorkData[2] = (short) Math.max(-ox / gridSize[0], 0);
        nWorkData[3] = (short) Math.max(-oy / gridSize[1], 0);
        nWorkData[4] = (short) Math.min((CatDisp.decWidth - ox) / gridSize[0] + 1, nWorkData[10]);
        nWorkData[5] = (short) Math.min((CatDisp.decHeight - oy) / gridSize[1] + 1, nWorkData[11]);
    }

    /** 按绘制顺序插入 */
    public void insert(XObj obj) {
        int i;
        int y = obj.getInsertY(0);
        for (i = 0; i < drawObjs.size(); i++) {
            if (((XObj) drawObjs.elementAt(i)).getInsertY(0) > y) {
                break;
            }
        }
        drawObjs.insertElementAt(obj, i);
    }

    /**
     * The tile-piece bits of the cell, or -1 off the map, which draw skips.
     */
    public int getTileToMapImageId(int gridX, int gridY) {
        if (nMapData == null || gridY < 0 || gridY >= nMapData.length || gridX < 0
                || gridX >= nMapData[gridY].length) {
            return -1;
        }
        return nMapData[gridY][gridX] & nMask[1];
    }

    // ------------------------------------------------------------------ 对象与战斗
    void runObjs(int nKey) {
        int i;
        XObj o;
        player.run(nKey);
        for (i = 0; i < npcs.size(); i++) {
            ((XObj) npcs.elementAt(i)).run(0);
        }
        for (i = magics.size() - 1; i >= 0; i--) {
            if (i < magics.size()) {
                ((XObj) magics.elementAt(i)).run(0);
            }
        }
        for (i = 0; i < arms.size(); i++) {
            o = (XObj) arms.elementAt(i);
            o.run(0);
        }
        if (ischanageScreen) {
            chanagenum++;
        }
        // 按位置重排, 去掉结束了的技能特效
        drawObjs.removeAllElements();
        insert(player);
        for (i = 0; i < npcs.size(); i++) {
            insert((XObj) npcs.elementAt(i));
        }
        for (i = 0; i < magics.size(); i++) {
            insert((XObj) magics.elementAt(i));
        }
    }

    /** 回合制自动战斗 */
    void runFight() {
        XObj enemy = menu.isDiannao ? Npcobj : (XObj) Npcplayer;
        if (game_su_state == 2 || enemy == null) {
            // With start_time 3, the restart comes 3000 ms after endFight recorded game_start.
            if (disp.isGuaji && start_time > 0
                    && System.currentTimeMillis() - game_start >= start_time * 1000) {
                start_time = 0;
                restartFight();
            }
            return;
        }
        if (magics.size() > 0) {
            return;
        }
        if (player.getShortDataValue(17) <= 0) {
            bOver = true;
            return;
        }
        if (getHp(enemy) <= 0) {
            endFight(true);
            return;
        }
        if (FightTime > 0) {
            FightTime--;
            return;
        }
        if (player.bFight || enemy.bFight) {
            return;
        }
        // 连击、反击的一方继续出手, 否则轮流
        if (player.lianjiNum > 0) {
            nTurn = 0;
        } else if (enemy.lianjiNum > 0) {
            nTurn = 1;
        }
        if (nTurn == 0) {
            oldcurredtattack = 0;
            if (player.lianjiNum <= 0) {
                player.Lianjinumber = 0;
            }
            player.setAction(1, 1);
            nTurn = 1;
        } else {
            oldcurredtattack = 1;
            if (enemy.lianjiNum <= 0) {
                enemy.Lianjinumber = 0;
            }
            enemy.setAction(3, 1);
            nTurn = 0;
        }
        FightTime = 20;
    }

    /**
     * Current HP is short 17 for an XPlayer and short 1 for other objects; drawHp pairs it with
     * max short 0 or short 16.
     */
    int getHp(XObj o) {
        return o instanceof XPlayer ? o.getShortDataValue(17) : o.getShortDataValue(1);
    }

    /** 战斗结束与结算 */
    void endFight(boolean suc) {
        bSuc = suc;
        game_su_state = 2;
        // 生命之源补血 (塔内补满), 结算文字报出剩余
        player.recoverHp();
        switch (menu.JiemianState) {
        case 0:
            player.randomGeSu(0, suc);
            break;
        case 1:
            if (suc) {
                player.change(Npcobj.nByteData[18]);
            }
            player.randomGeSu(2, suc);
            break;
        case 2:
            player.getPKGeSu(player.getShortDataValue(1), Npcplayer.getShortDataValue(1), suc);
            disp.DataLinking(7, 7);
            break;
        case 3:
            // 擂台的结算在服务器应答后 (CatDisp 7/6)
            disp.DataLinking(7, 6);
            break;
        case 4:
            if (mainTask.taskId == TaskTeshu_竞技场) {
                Is_TeshuComp = true;
            }
            player.getPKGeSu(player.getShortDataValue(1), Npcplayer.getShortDataValue(1), suc);
            disp.DataLinking(13, 3);
            break;
        case 5:
            player.randomGeSu(3, suc);
            break;
        }
        // Idle fighting continues only after a win against the computer while hero short 37 is
        // positive; otherwise idle mode is switched off.
        if (disp.isGuaji && suc && menu.isDiannao && player.getShortDataValue(37) > 0) {
            game_start = System.currentTimeMillis();
            start_time = 3;
        } else {
            disp.isGuaji = false;
        }
        // Slot 0 is saved after every fight, won or lost.
        saveGame(0, 0);
    }

    /** 挂机: 同一地图上再战一场 */
    void restartFight() {
        player.setShortDataValue(-1, 37);
        game_su_state = 0;
        bSuc = false;
        player.setAction(1, 0);
        player.initPkdate();
        Npcobj.setData(menu.resdataback[2], menu.resdataback[3], Npcobj.nShortData[6], 1, null, 2, false);
        Npcobj.setAction(3, 0);
        Npcobj.setDate(getEnemyRow());
        Npcobj.initPkdate();
        nTurn = player.getaction() ? 0 : 1;
        FightTime = 20;
    }

    // ------------------------------------------------------------------ 触发器
    /*
     * 触发脚本 nItemInfo[组]: 若干段 {触发码, 状态(-1 任何状态), 指令长度, 指令...}, 文字在
     * strItemInfo[组]. 触发码: 1 对话, 2 死亡, 8 计时, 13 血量, 14 任务变化. 指令与参数:
     */
    static final int OP_TALK = 1;   // 名字串(-1 无名字), 文字串
    static final int OP_ASK = 2;    // 文字串, 回答"否"时跳过的整数个数
    static final int OP_ITEM = 3;   // 物品ID, 数量(负数为取走)
    static final int OP_MONEY = 4;  // 银两(负数为扣除)
    static final int OP_TASK = 5;   // 主线任务ID, 任务状态
    static final int OP_STATUS = 6; // 组(0 本组), 状态(负数时该组NPC隐藏)
    static final int OP_FIGHT = 7;  // 敌人数据行, 战斗地图
    static final int OP_GOTO = 8;   // 地图, 格x, 格y
    static final int OP_HINT = 9;   // 文字串 (小提示)
    static final int OP_MOVE = 10;  // 组, 格x, 格y (该组NPC走过去)
    /**
     * Parameter count per opcode, indexed by the opcode; an instruction takes 1 + OP_LEN ints, so
     * OP_GOTO (8) takes 4.
     */
    static final int[] OP_LEN = { 0, 2, 2, 2, 1, 2, 2, 2, 3, 1, 3 };
    /**
     * Grid step per direction index, in the same order as getNewPos: 0 (0,+1), 1 (+1,0), 2 (0,-1),
     * 3 (-1,0); passed to FindRound.
     */
    static final byte[][] DIRS = { { 0, 1 }, { 1, 0 }, { 0, -1 }, { -1, 0 } };

    /**
     * Runs the head of the queue. A finished head (startTriggerId at script length) is removed and
     * the next one runs in the same frame; a waiting head makes this return until the next frame.
     * If a trigger changed map, gotoMap cleared the queue and set state 6 or 14, so the state-13
     * check below does not override that state.
     */
    void runTriggers() {
        TriggerData td;
        while (triggerVector.size() > 0 && !isInfoTalk) {
            td = (TriggerData) triggerVector.elementAt(0);
            td.changeRun();
            trigger(td);
            if (triggerVector.size() == 0 || triggerVector.elementAt(0) != td) {
                // 换了地图, 队列已清空
                continue;
            }
            if (td.startTriggerId >= script(td).length) {
                triggerVector.removeElementAt(0);
            } else {
                return;
            }
        }
        if (triggerVector.size() == 0 && nGameStatus[0] == 13) {
            getSetStatus(0, oldGs, true);
        }
    }

    /**
     * Group 0, a group outside the table or one with no script gives an empty array, which trigger
     * finishes at once.
     */
    int[] script(TriggerData td) {
        if (nItemInfo == null || td.triggerId <= 0 || td.triggerId >= nItemInfo.length
                || nItemInfo[td.triggerId] == null) {
            return new int[0];
        }
        return nItemInfo[td.triggerId];
    }

    /** 段起点: 从 from 起第一个适用的段, 没有时为 -1 */
    int findBlock(int[] s, int from, int nTri, int status) {
        for (int i = from; i + 2 < s.length; i += 3 + s[i + 2]) {
            if (s[i] == nTri && (s[i + 1] == -1 || s[i + 1] == status)) {
                return i;
            }
        }
        return -1;
    }

    public boolean isTrigger(int[] script, int nTri, int status) {
        return script != null && findBlock(script, 0, nTri, status) >= 0;
    }

    /**
     * 执行一段脚本. 遇到对话、提问或行走时停在该指令上 (td.isInfo), 下次越过它继续; 执行完时
     * startTriggerId 为脚本长度. parameter[0] 为当前段的结尾.
     */
    public boolean trigger(TriggerData td) {
        int[] s = script(td);
        int i, op;
        td.codes = s;
        // The group's texts, or null when there is no text table or the group lies beyond it.
        td.strInfo = strItemInfo == null || td.triggerId >= strItemInfo.length ? null : strItemInfo[td.triggerId];
        if (td.parameter[0] == 0) {
            i = findBlock(s, 0, td.triggerCode, td.triggerStatus);
            if (i < 0) {
                td.startTriggerId = s.length;
                return false;
            }
            td.parameter[0] = i + 3 + s[i + 2];
            td.startTriggerId = i + 3;
        }
        if (td.isInfo) {
            // 等待中的对话、提问或行走结束后越过它
            for (i = td.tempVector.size() - 1; i >= 0; i--) {
                ((XObj) td.tempVector.elementAt(i)).moveToTarget(td);
            }
            if (td.tempVector.size() > 0) {
                return true;
            }
            td.isInfo = false;
            i = td.startTriggerId;
            td.startTriggerId += 1 + OP_LEN[s[i]];
            switch (s[i]) {
            // Fight and goto are carried out only on the resume pass, so the map change starts
            // from the trigger queue.
            case OP_FIGHT:
                menu.JiemianState = 1;
                menu.isDiannao = true;
                menu.daqianNpc = s[i + 1];
                gotoMap(s[i + 2], 10, 10, 0);
                return true;
            case OP_GOTO:
                gotoMap(s[i + 1], s[i + 2], s[i + 3], 0);
                return true;
            }
            if (s[i] == OP_ASK) {
                // A low byte of 1 in disp.iReturn means yes; any other answer skips the given
                // number of ints. Example: a question at 10 with skip 4 resumes at 13 + 4 = 17.
                if ((disp.iReturn & 0xff) != 1) {
                    td.startTriggerId += s[i + 2];
                }
                disp.iReturn = 0;
            }
            if (isBreakTalk) {
                // 玩家跳过对话: 略去后面连着的对话
                isBreakTalk = false;
                // Stops at the block end or at the first instruction that is not a talk.
                while (td.startTriggerId < td.parameter[0] && s[td.startTriggerId] == OP_TALK) {
                    td.startTriggerId += 1 + OP_LEN[OP_TALK];
                }
            }
        }
        while (td.startTriggerId < td.parameter[0]) {
            i = td.startTriggerId;
            op = s[i];
            switch (op) {
            case OP_TALK:
                td.isInfo = true;
                raleName = s[i + 1] < 0 ? null : td.strInfo[s[i + 1]];
                disp.talk(td.strInfo[s[i + 2]], null, TALK_TYPE_DOWN, false);
                return true;
            case OP_ASK:
                td.isInfo = true;
                disp.triggerAsk(td.strInfo[s[i + 1]], TALK_TYPE_DOWN);
                return true;
            case OP_MOVE:
                moveGroup(td, s[i + 1], s[i + 2], s[i + 3]);
                if (td.tempVector.size() > 0) {
                    td.isInfo = true;
                    return true;
                }
                break;
            case OP_FIGHT:
            case OP_GOTO:
                // 换地图时触发表随之更换, 所以在触发队列里进行
                td.isInfo = true;
                return true;
            }
            td.startTriggerId += 1 + OP_LEN[op];
            switch (op) {
            case OP_ITEM:
                if (s[i + 2] > 0) {
                    player.addwupinforback(s[i + 1], s[i + 2]);
                } else {
                    player.removeItemToBackpacknum(getBack(s[i + 1]), s[i + 1], -s[i + 2]);
                }
                break;
            case OP_MONEY:
                // The signed amount is passed with index XPlayer.NPC_MONEY.
                player.setShortDataValue(s[i + 1], XPlayer.NPC_MONEY);
                break;
            case OP_TASK:
                // The same task changes its state; a different id moves the main task to that task
                // and state.
                if (mainTask.taskId == s[i + 1]) {
                    mainTask.changeState(s[i + 2]);
                } else {
                    mainTask.changenextTask(s[i + 1], s[i + 2]);
                }
                player.changeTaskSign();
                break;
            case OP_STATUS:
                // Group 0 in the script means the trigger's own group.
                setGroupStatus(s[i + 1] == 0 ? td.triggerId : s[i + 1], s[i + 2]);
                break;
            case OP_HINT:
                setClew(td.strInfo[s[i + 1]]);
                break;
            }
        }
        // Marks the trigger finished for runTriggers.
        td.startTriggerId = s.length;
        return true;
    }

    /**
     * Backpack that holds an id's kind: 0 backpack, 1 backjineng, 4 to 6 backbaoshi, any other
     * kind backqita.
     */
    short[][] getBack(int id) {
        switch (getGotype(id)) {
        case 0:
            return player.backpack;
        case 1:
            return player.backjineng;
        case 4:
        case 5:
        case 6:
            return player.backbaoshi;
        default:
            return player.backqita;
        }
    }

    /** 设定组的状态, 负数状态的NPC隐藏 */
    void setGroupStatus(int group, int value) {
        getSetNPCStatus(-1, group, value, true);
        for (int i = 0; i < npcs.size(); i++) {
            XObj o = (XObj) npcs.elementAt(i);
            if (o.nByteData[7] == group && o.nDrawPos != null) {
                if (value < 0) {
                    o.nShortData[5] = -1;
                } else if (o.nShortData[5] < 0) {
                    o.setAction(o.nByteData[8], 0);
                }
            }
        }
    }

    /**
     * Each placed NPC of the group gets a FindRound path from its grid cell to (gx,gy). Only NPCs
     * with a non-empty path join tempVector, so a group already there or with no path does not
     * pause the script.
     */
    void moveGroup(TriggerData td, int group, int gx, int gy) {
        for (int i = 0; i < npcs.size(); i++) {
            XObj o = (XObj) npcs.elementAt(i);
            if (o.nByteData[7] == group && o.nDrawPos != null) {
                o.movePath = new FindRound(o, new Vector(), (byte) o.nByteData[0], (byte) o.nByteData[1],
                        (byte) gx, (byte) gy, DIRS, nMapData).Result;
                o.pathId = 0;
                o.moveNumber = 0;
                if (o.movePath != null && o.movePath.size() > 0) {
                    td.tempVector.addElement(o);
                }
            }
        }
    }

    /** 确认键: 和主角身边的NPC对话 */
    void talkNpc() {
        for (int i = 0; i < npcs.size(); i++) {
            XObj o = (XObj) npcs.elementAt(i);
            if (Math.abs(o.nByteData[0] - player.nByteData[0]) + Math.abs(o.nByteData[1] - player.nByteData[1]) <= 1
                    && o.runTrigger(1, 0)) {
                o.runTrigger(1);
                return;
            }
        }
    }

    // ------------------------------------------------------------------ 教程
    public void setJiaocheng(int taskId, boolean b) {
        for (int i = jiaochengCrrId; i < jiaochengArray.length; i++) {
            if (jiaochengArray[i][8] >= taskId) {
                jiaochengCrrId = i;
                return;
            }
        }
    }

    /**
     * Points of frame row[3] in the tutorial UI for the current row, or null when the index is
     * outside the table.
     */
    public short[] getCurrenJczuobiao() {
        if (jiaochengCrrId < 0 || jiaochengCrrId >= jiaochengArray.length) {
            return null;
        }
        short[][] temp = new short[1][];
        disp.getUiPoint(disp.uiJiocheng, jiaochengArray[jiaochengCrrId][3], temp);
        return temp[0];
    }

    // ------------------------------------------------------------------ 绘制
    public void draw(Graphics g) {
        int i, j, t;
        short[] clip = { 0, 0, CatDisp.decWidth, CatDisp.decHeight };
        XObj o;
        g.setClip(0, 0, CatDisp.decWidth, CatDisp.decHeight);
        g.setColor(0);
        g.fillRect(0, 0, CatDisp.decWidth, CatDisp.decHeight);
        if (nMapData != null) {
            for (j = nWorkData[3]; j < nWorkData[5]; j++) {
                for (i = nWorkData[2]; i < nWorkData[4]; i++) {
                    t = getTileToMapImageId(i, j);
                    if (t >= 0) {
                        disp.drawImg(g, t, i * gridSize[0] + (gridSize[0] >> 1) + nWorkData[6],
                                j * gridSize[1] + (gridSize[1] >> 1) + nWorkData[7], clip, 0, false, false);
                    }
                }
            }
        }
        for (i = 0; i < drawObjs.size(); i++) {
            o = (XObj) drawObjs.elementAt(i);
            if (!o.isOnScreen(clip)) {
                continue;
            }
            if (o instanceof XPlayer) {
                ((XPlayer) o).draw(g, clip);
            } else if (o instanceof Magic) {
                ((Magic) o).draw(g, clip);
            } else if (o instanceof XItem) {
                ((XItem) o).draw(g, clip);
            } else {
                o.draw(g, clip, false);
            }
            o.drawMagic(g, clip);
        }
        for (i = 0; i < arms.size(); i++) {
            ((XItem) arms.elementAt(i)).draw(g, clip);
        }
        if (isFightMap()) {
            drawHp(g, player, 20);
            // The 200-pixel bars sit at x 20 and at decWidth - 220, leaving a 20-pixel margin on
            // each side.
            drawHp(g, menu.isDiannao ? Npcobj : (XObj) Npcplayer, CatDisp.decWidth - 220);
            if (game_su_state == 2) {
                drawFightEnd(g);
            }
            if (Menu.isclew) {
                // 结算时的提示框 (如擂台奖励), 点确定才关
                menu.drawshow(g);
            }
        }
        if (nGameStatus[2] == 2) {
            // the inn: what its touches raise (Menu.doGameMenuTouch, 世界) is drawn over the map
            menu.drawTongfukezhan(g);
            if (Menu.isclew) {
                menu.drawshow(g);
            }
        }
        drawSmallclew(g);
        bUpdate = 0;
    }

    /** 战斗中一方的名字与血条 */
    void drawHp(Graphics g, XObj o, int x) {
        if (o == null) {
            return;
        }
        int max = o instanceof XPlayer ? o.getShortDataValue(0) : o.getShortDataValue(16);
        int hp = Math.max(getHp(o), 0);
        g.setClip(0, 0, CatDisp.decWidth, CatDisp.decHeight);
        disp.drawString(g, x, 10 + disp.nLineH, o.Name, 0, 20, 1, 0xFFFFFF, color2[1]);
        g.setColor(0x400000);
        g.fillRect(x, 16 + disp.nLineH, 200, 8);
        g.setColor(0xFF0000);
        g.fillRect(x, 16 + disp.nLineH, max > 0 ? 200 * Math.min(hp, max) / max : 0, 8);
    }

    /** 结算界面: 按钮框, 胜负动画, 任务进度, 战果与掉落 (文字框在 resdataEnd[1] 的点 12..17) */
    void drawFightEnd(Graphics g) {
        int i, k;
        int cx = CatDisp.decWidth >> 1;
        int frame = menu.JiemianState >= 2 ? 19 : (menu.JiemianState == 0 && player.getShortDataValue(17) <= 0 ? 11 : 18);
        short[] r = menu.resdataEnd[1];
        String[][] lines = { Menu.stringInfo1, Menu.stringFightEnd1, Menu.stringFightEnd2 };
        g.setClip(0, 0, CatDisp.decWidth, CatDisp.decHeight);
        disp.drawUI(g, disp.uiMenu, cx, CatDisp.decHeight >> 1, frame, -1);
        // The win or loss animation uses cartoon slot 0, changing frame every 3 calls.
        drawUicartoon(g, bSuc ? disp.vFightendsu : disp.vFightendfi, cx, CatDisp.decHeight >> 2, 3, false, 0);
        for (k = 0; k < lines.length; k++) {
            if (lines[k] != null) {
                for (i = 0; i < lines[k].length; i++) {
                    disp.drawSpecialString(g, lines[k][i], r[24 + k * 4], r[25 + k * 4] + i * disp.nLineH, 0, 0xFFFFFF);
                }
            }
        }
    }

    /** 震屏: 开始时平移, 结束时移回 */
    public void changeScreen(Graphics g, boolean begin) {
        if (!ischanageScreen) {
            return;
        }
        int d = (chanagenum & 1) == 0 ? 4 : -4;
        if (begin) {
            g.translate(d, d >> 1);
        } else {
            g.translate(-d, -(d >> 1));
        }
    }

    /** 白屏闪一次 */
    public void drawBaiping(Graphics g) {
        g.setClip(0, 0, CatDisp.decWidth, CatDisp.decHeight);
        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, CatDisp.decWidth, CatDisp.decHeight);
        isbaiping = false;
    }

    /**
     * A quarter-size box centred horizontally, a quarter of the spare height from the top.
     * Example: screen 240 wide gives w 60 at x 90, and the hero at x 240 on a 480-pixel map is
     * marked 30 pixels in. It returns early with no map or a zero map size.
     */
    public void drawMinimap(Graphics g) {
        if (nMapData == null || nWorkData[8] <= 0 || nWorkData[9] <= 0) {
            return;
        }
        int w = CatDisp.decWidth / 4;
        int h = CatDisp.decHeight / 4;
        int x = (CatDisp.decWidth - w) >> 1;
        int y = (CatDisp.decHeight - h) >> 2;
        g.setClip(0, 0, CatDisp.decWidth, CatDisp.decHeight);
        g.setColor(0x404040);
        g.fillRect(x, y, w, h);
        g.setColor(0xFF0000);
        g.fillRect(x + player.nShortData[0] * w / nWorkData[8] - 2, y + player.nShortData[1] * h / nWorkData[9] - 2, 4, 4);
    }

    /** 主界面的头像, 名字, 等级与血条 */
    public void drawPlayerui(Graphics g) {
        if (bHide) {
            return;
        }
        // Menu.initUi 把这些点改成了相对屏幕中心的坐标
        short[] r = menu.resdataXue[0];
        int x = (CatDisp.decWidth >> 1) + r[2], y = (CatDisp.decHeight >> 1) + r[3];
        int w = r[4] - r[2];
        // At least 1, so a zero max HP cannot divide by zero.
        int max = Math.max(player.getShortDataValue(0), 1);
        disp.drawString(g, x, y - 4, player.Name + " Lv" + player.getShortDataValue(1), 0, 20, 1,
                0xFFFFFF, color2[1]);
        g.setColor(0x400000);
        g.fillRect(x, y, w, 6);
        g.setColor(0xFF0000);
        g.fillRect(x, y, w * Math.max(player.getShortDataValue(17), 0) / max, 6);
    }

    /**
     * Black box as wide as the text plus 20, centred, three line heights above the bottom; the
     * return value tells whether it was drawn.
     */
    public boolean drawSmallclew(Graphics g) {
        if (nClewTime <= 0 || strClew == null) {
            return false;
        }
        int w = disp.getWidth(strClew, true) + 20;
        int x = (CatDisp.decWidth - w) >> 1;
        int y = CatDisp.decHeight - disp.nLineH * 3;
        g.setClip(0, 0, CatDisp.decWidth, CatDisp.decHeight);
        g.setColor(0x000000);
        g.fillRect(x, y, w, disp.nLineH + 6);
        disp.drawString(g, CatDisp.decWidth >> 1, y + 3, strClew, 0, 17, 1, 0xFFFFFF, color2[1]);
        return true;
    }

    /** 显示小提示 */
    void setClew(String str) {
        strClew = str;
        nClewTime = 40;
    }

    void runClew() {
        if (nClewTime > 0) {
            nClewTime--;
        }
    }

    /** 返回菜单的列表框, 布局存入 menu 供点击判断 */
    public void drawInfo(Graphics g, int x, int y, String[] items, int type) {
        int i;
        if (items == null) {
            return;
        }
        int lineH = disp.nLineH + 8;
        menu.nMax = items.length;
        menu.nWidth = new int[items.length];
        menu.width = 0;
        for (i = 0; i < items.length; i++) {
            menu.nWidth[i] = disp.getWidth(items[i], true);
            menu.width = Math.max(menu.width, menu.nWidth[i] + 40);
        }
        int h = lineH * items.length + 16;
        menu.startWordX = x < 0 ? (CatDisp.decWidth - menu.width) >> 1 : x;
        menu.startWordY = y < 0 ? (CatDisp.decHeight - h) >> 1 : y;
        g.setClip(0, 0, CatDisp.decWidth, CatDisp.decHeight);
        g.setColor(0x202020);
        g.fillRect(menu.startWordX, menu.startWordY, menu.width, h);
        for (i = 0; i < items.length; i++) {
            if (i == menu.nBackMenuOffset) {
                g.setColor(0x806020);
                g.fillRect(menu.startWordX + 4, menu.startWordY + 8 + i * lineH, menu.width - 8, lineH);
            }
            disp.drawString(g, CatDisp.decWidth >> 1, menu.startWordY + 12 + i * lineH, items[i], 0, 17, 1,
                    0xFFFFFF, color2[1]);
        }
    }

    /** 教程: 暗化其余部分, 在目标处画指示框 */
    public void drawJiaocheng(Graphics g) {
        // Only shown while the main task id is 14 or lower and the menu allows it.
        if (mainTask.taskId > 14 || !menu.isDrawJiaocheng()) {
            return;
        }
        short[] p = getCurrenJczuobiao();
        if (p == null) {
            return;
        }
        int[] row = jiaochengArray[jiaochengCrrId];
        int x, y, w, h;
        // A negative first point index gives a 60x60 box at the frame's first point; otherwise the
        // box spans from point row[5] to point row[6].
        if (row[5] < 0) {
            x = p[0];
            y = p[1];
            w = h = 60;
        } else {
            x = p[row[5] * 2];
            y = p[row[5] * 2 + 1];
            w = p[row[6] * 2] - x;
            h = p[row[6] * 2 + 1] - y;
        }
        g.setClip(0, 0, CatDisp.decWidth, CatDisp.decHeight);
        // Bit 2 of the frame counter switches the colour every 4 frames.
        g.setColor((nGameStatus[3] & 4) == 0 ? 0xFFD200 : 0xFF8000);
        g.drawRect(x, y, w, h);
        g.drawRect(x + 1, y + 1, w - 2, h - 2);
        disp.drawUI(g, disp.uiJiocheng, x + w / 2, y + h / 2, row[4], -1);
    }

    /**
     * Frame count is the length of element 1 of ve. The frame advances when the slot's timer is a
     * multiple of speed and wraps to 0 after the last frame. The timer wraps after 300. Returns
     * true only with isonce set and the last frame showing; fewer than two elements draws nothing.
     */
    public boolean drawUicartoon(Graphics g, Vector ve, int x, int y, int speed, boolean isonce, int slot) {
        if (ve == null || ve.size() < 2) {
            return false;
        }
        int lenght = ((short[]) ve.elementAt(1)).length;
        if (cartoonTimer[slot] % speed == 0) {
            cartoonFrame[slot] = cartoonFrame[slot] + 1 < lenght ? cartoonFrame[slot] + 1 : 0;
        }
        disp.drawUI(g, ve, x, y, cartoonFrame[slot], -1);
        cartoonTimer[slot]++;
        if (cartoonTimer[slot] > 300) {
            cartoonTimer[slot] = 0;
        }
        return isonce && cartoonFrame[slot] == lenght - 1;
    }

    /**
     * Every pixel gets the same ARGB value, and alpha is kept.
     */
    public static Image createAlphaImage(int w, int h, int argb) {
        int[] rgb = new int[w * h];
        for (int i = 0; i < rgb.length; i++) {
            rgb[i] = argb;
        }
        return Image.createRGBImage(rgb, w, h, true);
    }

    // ------------------------------------------------------------------ 存档
    String getSaveName(int slot) {
        return disp.GameId + SAVE_NAME + slot;
    }

    /** 存档: 版本与用户ID, NPC状态, 主角数据; 同时写入本地 */
    public byte[] saveGame(int slot, int mode) {
        byte[] data = null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(baos);
            out.writeInt(disp.nVersion);
            out.writeUTF(disp.GameId);
            out.writeShort(nNPCStatus.length);
            for (int i = 0; i < nNPCStatus.length; i++) {
                disp.writeData(out, nNPCStatus[i], 3);
                disp.writeData(out, nNPCStatusTime[i], 2);
            }
            player.saveGame(out);
            out.close();
            data = baos.toByteArray();
            writeRecord(getSaveName(slot), data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Reads the saveGame layout. The user id is skipped here because loadGameJIao checks it. Maps
     * beyond the current map count are read and dropped, and groups missing from the file become
     * 0. bLoaded is set only when the whole read succeeds.
     */
    public boolean loadGame(byte[] data) {
        try {
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
            nversionload = in.readInt();
            in.readUTF();
            int n = in.readShort();
            for (int i = 0; i < n; i++) {
                byte[] s = (byte[]) disp.loadData(in, 0, 3);
                short[] t = (short[]) disp.loadData(in, 0, 2);
                if (i < nNPCStatus.length) {
                    for (int j = 0; j < nNPCStatus[i].length; j++) {
                        nNPCStatus[i][j] = s != null && j < s.length ? s[j] : 0;
                        nNPCStatusTime[i][j] = t != null && j < t.length ? t[j] : 0;
                    }
                }
            }
            player.loadGame(in);
            in.close();
            bLoaded = true;
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /** 校验存档, 不改变游戏: 0 正确, 1 不是本用户的存档, 2 存档损坏 */
    public int loadGameJIao(byte[] data) {
        try {
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
            InVersionjiao = in.readInt();
            if (!in.readUTF().equals(disp.GameId)) {
                return 1;
            }
            int n = in.readShort();
            for (int i = 0; i < n; i++) {
                disp.loadData(in, 0, 3);
                disp.loadData(in, 0, 2);
            }
            player.loadGameJIao(in);
            in.close();
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 2;
    }

    /**
     * Starts updateThread job 14 only when neither disp nor updateThread reports a link in
     * progress.
     */
    public void ThreadSaveGame() {
        if (!disp.isLinking && !updateThread.islinking) {
            new Thread(new updateThread(14, disp)).start();
        }
    }

    /**
     * Three UTF strings in record GameId + SsaveOther + slot, read back in the same order by
     * loadGameOtherData; a missing record leaves the current values.
     */
    public void saveGameOtherData(int slot) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(baos);
            out.writeUTF(disp.SLoginTime);
            out.writeUTF(disp.SlinkTime);
            out.writeUTF(disp.SUserLevelTime);
            out.close();
            writeRecord(disp.GameId + disp.SsaveOther + slot, baos.toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadGameOtherData(int slot) {
        byte[] data = readRecord(disp.GameId + disp.SsaveOther + slot);
        if (data == null) {
            return;
        }
        try {
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
            disp.SLoginTime = in.readUTF();
            disp.SlinkTime = in.readUTF();
            disp.SUserLevelTime = in.readUTF();
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For each of the two lists, a short count followed by each message. loadGameEmail empties
     * each list before refilling it and raises the new-mail flag when any loaded message is
     * unread.
     */
    public void savaGameEmail(String name) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(baos);
            Vector[] lists = { disp.Veemail, disp.Vesysemail };
            for (int k = 0; k < lists.length; k++) {
                out.writeShort(lists[k].size());
                for (int i = 0; i < lists[k].size(); i++) {
                    ((MessageEmail) lists[k].elementAt(i)).saveMessage(out);
                }
            }
            out.close();
            writeRecord(name, baos.toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadGameEmail(String name) {
        byte[] data = readRecord(name);
        if (data == null) {
            return;
        }
        try {
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
            Vector[] lists = { disp.Veemail, disp.Vesysemail };
            for (int k = 0; k < lists.length; k++) {
                lists[k].removeAllElements();
                int n = in.readShort();
                for (int i = 0; i < n; i++) {
                    MessageEmail m = new MessageEmail();
                    m.loadMessage(in);
                    lists[k].addElement(m);
                    if (!m.Is_read) {
                        menu.Is_newEmail = true;
                    }
                }
            }
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean recordStoreExists(int slot) {
        return disp.recordStoreExists(getSaveName(slot));
    }

    public void recordStoreDelete(int slot) {
        disp.recordStoreDelete(getSaveName(slot));
    }

    /** 一个记录的存储: 删除后重建 */
    void writeRecord(String name, byte[] data) throws Exception {
        disp.recordStoreDelete(name);
        RecordStore rs = RecordStore.openRecordStore(name, true);
        try {
            rs.addRecord(data, 0, data.length);
        } finally {
            rs.closeRecordStore();
        }
    }

    /**
     * Null when the store does not exist or reading fails.
     */
    byte[] readRecord(String name) {
        byte[] data = null;
        if (disp.recordStoreExists(name)) {
            try {
                RecordStore rs = RecordStore.openRecordStore(name, true);
                data = rs.getRecord(1);
                rs.closeRecordStore();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return data;
    }
}
