package hy;

/**
 * Holds the menu and UI state. The constructor also installs three helper objects on the CatDisp
 * it is given.
 */
public class Menu implements IConst {

    public int[][] levelbound = new int[2][2];

    public boolean isDiannao = false;

    public byte JiemianState = 0;

    public int tizhantype = 0;

    public int tizhanId = 0;

    public int tijingjiId = 0;

    public byte[] npcClassid = {3, 4, 5, 6, 7};

    public byte[] bossClassid = {8, 9, 10, 11, 12, 13};

    /**
     * Parallel to bossClassid, since both have six entries. Keep entries at the same index
     * together when adding or reordering.
     */
    public byte[] bossTouid = {7, 8, 17, 11, 12, 10};

    /**
     * Values repeat, for example 3 twice and 1 five times, so a lookup by value finds the first
     * match only.
     */
    public byte[] allNpcClassid = {1, 3, 4, 5, 6, 7, 2, 8, 9, 3, 13, 11, 12, 1, 1, 1, 1, 10};

    public int levelhuadu = 0;

    public String[] Sxuanname = {"", "", "", "", ""};

    int nMenuOffset = 0;

    public int gameUiSelect = 0;// ui上选取的索引

    // 子ui选取的索引
    public int gameUiSuSelect = 0;

    int gameoldUiSuSelect = 0;

    public int gameUiSuSuSlect = 0;

    public int gameUiNext = 0;

    public int frendUiNext = 0;

    public int frendMoUiNext = 0;

    public int emailUiNext = 0;

    public int emailNextNumber = 4;

    public int gongGaoNuber = 0;

    public int leitaiUiNext = 0;

    public int leitaiNextNumber = 4;

    public int leitaiTotalNumber = 0;

    public int paihangNextNumber = 4;

    public int paihangUiNext = 0;

    public int[] paihangTotalNumber = new int[6];

    public String[][] emailInfo = {{""},
            {""},
            {""},
            {""}};

    int friend_total_num = 0;

    int friend_mototal_num = 0;

    public final int frendNextNumber = 5;

    /**
     * Differs from the field leitaiNextNumber (4) only in the case of the first letter. They are
     * separate values.
     */
    public final int LeitaiNextNumber = 3;// 擂台

    /**
     * Starts at -1, which matches neither JIEFENG (0) nor XIANGQIAN (1).
     */
    public byte isStrengthen = -1;

    public boolean idrawSteng = false;

    public final byte JIEFENG = 0;
    public final byte XIANGQIAN = 1;

    int nBackMenuOffset = -1;

    public boolean Is_newEmail = false;

    public int cruntAtnum = 0;

    public boolean jiadianstate = false;

    public int playerdrawspeed = 0;

    public int playerdrawFrame = 0;

    public int[] jiadian = new int[4];

    public int getserverState = 0;

    public int IserverPage = 0;// 服务器索引

    public final int SERVER_TYPE_TUIJIAN = 0; // 代表是推荐

    public final int SERVER_TYPE_ALLSEVER = 1; // 代表是全部

    public boolean isEq = false;

    public int oldtype = -1;

    public int oldArm = 0;

    public int oldWear = 0;

    public int oldarid = 0;

    public int gonggaoseleindex = 0;

    int taskWorldid = -1;

    public byte maimai = -1;

    public byte zhonglei = -1;

    public byte pack = -1;

    public byte iconofset = -1;

    public int[] shoptotal = new int[5];

    int uiMapx = 0;

    int uiMapy = 0;

    public int testoffsety = 0;

    int xiangxiH = 0;

    final byte rownum = 5;

    int listnum = 4;

    int currentNum = 0;

    // 法宝
    public byte cruntFabaonum = 9;

    // 成就系统
    public int[][] ChengjiuCurrent = {new int[19],
            {1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            new int[19]};

    /**
     * Rows have different lengths: 19, 11 and 4. Loops over a row must use that row's own length,
     * not the 19 used by ChengjiuCurrent.
     */
    public int[][] Chengjiunum = {{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18},
            {0, 1, 7, 10, 12, 13, 14, 15, 16, 17, 18},
            {0, 5, 10, 15}};

    public int[] Chengjiujilu = new int[4];

    /**
     * Category index, used as the row. The CJ_TS_* values are column indexes within that row. That
     * is why CJ_TS and CJ_TS_武林至尊 are both 0 without clashing.
     */
    public final byte CJ_TS = 0;

    public final byte CJ_TS_武林至尊 = 0;

    public final byte CJ_TS_青龙守护 = 1;

    public final byte CJ_TS_玄武守护 = 2;

    public final byte CJ_TS_朱雀守护 = 3;

    public final byte CJ_TS_力大无穷 = 4;

    public final byte CJ_TS_身手灵活 = 5;

    public final byte CJ_TS_移形换影 = 6;

    public final byte CJ_TS_强身健体 = 7;

    public final byte CJ_TS_小有运道 = 8;

    public final byte CJ_TS_时来运转 = 9;

    public final byte CJ_TS_天降鸿运 = 10;

    public final byte CJ_TS_吉星高照 = 11;

    public final byte CJ_TS_洪福齐天 = 12;

    public final byte CJ_TS_重复利用 = 13;

    public final byte CJ_TS_经验之星 = 14;

    public final byte CJ_TS_荣誉之星 = 15;

    public final byte CJ_TS_紫源之星 = 16;

    public final byte CJ_TS_红宝石星 = 17;

    public final byte CJ_TS_灵魂之星 = 18;

    public final byte CJ_LL = 1;

    public final byte CJ_LL_初入江湖 = 0;

    public final byte CJ_LL_江湖菜鸟 = 1;

    public final byte CJ_LL_江湖高手 = 2;

    public final byte CJ_LL_名震四方 = 3;

    public final byte CJ_LL_名动天下 = 4;

    public final byte CJ_LL_天下无双 = 5;

    public final byte CJ_LL_天下至尊 = 6;

    public final byte CJ_LL_百万富翁 = 7;

    public final byte CJ_LL_千万富翁 = 8;

    public final byte CJ_LL_亿万富翁 = 9;

    public final byte CJ_LL_五气朝元 = 10;

    public final byte CJ_LL_白衣无痕 = 11;

    public final byte CJ_LL_绿影幽幽 = 12;

    public final byte CJ_LL_蓝若无华 = 13;

    public final byte CJ_LL_紫幽圣麟 = 14;

    public final byte CJ_LL_红了红了 = 15;

    public final byte CJ_LL_金色天下 = 16;

    public final byte CJ_LL_呼朋唤友 = 17;

    public final byte CJ_LL_集结成群 = 18;

    public final byte CJ_ZD = 2;

    public final byte CJ_ZD_校尉 = 0;

    public final byte CJ_ZD_游击将军 = 1;

    public final byte CJ_ZD_定远将军 = 2;

    public final byte CJ_ZD_骠骑将军 = 3;

    public final byte CJ_ZD_镇国元帅 = 4;

    public final byte CJ_ZD_战斗菜鸟 = 5;

    public final byte CJ_ZD_战斗高手 = 6;

    public final byte CJ_ZD_战斗狂人 = 7;

    public final byte CJ_ZD_战斗金刚 = 8;

    public final byte CJ_ZD_战斗之神 = 9;

    public final byte CJ_ZD_PK菜鸟 = 10;

    public final byte CJ_ZD_PK高手 = 11;

    public final byte CJ_ZD_PK狂人 = 12;

    public final byte CJ_ZD_PK猛将 = 13;

    public final byte CJ_ZD_PK至尊 = 14;

    // 通天塔
    public final byte CJ_ZD_通天菜鸟 = 15;

    public final byte CJ_ZD_通天高手 = 16;

    public Menu(CatDisp disp, Games game) {
        // These two finish the CJ_ZD list at 0..18, giving it 19 entries like CJ_TS and CJ_LL.
        // That matches the 19 columns of ChengjiuCurrent and ChengjiuNumber.
        CJ_ZD_通天大师 = 17;
        CJ_ZD_只手通天 = 18;
        CJ_CF = 3;
        CJ_CF_银子 = 0;
        CJ_CF_绿装备 = 1;
        CJ_CF_蓝装备 = 2;
        CJ_CF_紫装备 = 3;
        CJ_CF_紫色天刀 = 4;
        CJ_CF_第一把紫装 = 5;
        CJ_CF_第一把紫色武器 = 6;
        CJ_CF_盘龙戟 = 7;
        CJ_CF_紫菜刀 = 8;
        // 声望
        CJ_MP = 4;
        CJ_MP_声望 = 0;
        // 排行榜
        CJ_PH = 5;
        CJ_PH_等级榜 = 0;
        CJ_PH_财富榜 = 1;
        CJ_PH_pk榜 = 2;
        // 存储成就的拥有个数
        ChengjiuNumber = new int[][]{new int[19], new int[19], new int[19]};
        Jihaomiao = 0L;
        // 羽翼成就
        CJ_SHAGUAI = 0;
        CJ_MOJIAN = 1;
        CJ_SIWANG = 2;
        chengjiuTi = "";
        StringOneX = 0;
        StringOnelen = 0;
        skillColorPoint = 0;
        speeds = 0;
        // 法宝
        isFaBaoOne = true;
        cruntfabaopackindex = 0;
        // 羽翼
        currntWingnum = -1;
        wingSpeed = 0;
        // These arrays must exist before the setArrayDefault calls at the end of the constructor.
        // Java first fills them with plain 0, and those calls overwrite that.
        backtjzhuangbei = new short[5][33];
        backqianghuaarm = new short[1][33];
        backzhaixingarm = new short[1][33];
        backqianhuabaoshi = new short[2][4];
        baoindex = -1;
        tuozhuaiId = -1;
        tuozhuaiTubiao = 0;
        isdokey = false;
        chengoff = 0;
        chengof = 0;
        Strcj = new String[16][];
        startCol = 0;
        eqtatol = 9;
        iseq = true;
        bCaozuolan = false;
        equipmentX = 0;
        equipmentY = 0;
        allRows = 0;
        allCols = 0;
        currentMaxCols = 6;
        MAX_COLS = 10;
        // The cells are numbered 0 to 61 in row order. The first three rows hold 2 cells and the
        // rest hold 7, so rows must not be assumed to be the same width.
        equipment = new int[][]{{0, 1},
                {2, 3},
                {4, 5},
                {6, 7, 8, 9, 10, 11, 12},
                {13, 14, 15, 16, 17, 18, 19},
                {20, 21, 22, 23, 24, 25, 26},
                {27, 28, 29, 30, 31, 32, 33},
                {34, 35, 36, 37, 38, 39, 40},
                {41, 42, 43, 44, 45, 46, 47},
                {48, 49, 50, 51, 52, 53, 54},
                {55, 56, 57, 58, 59, 60, 61}};
        nFightEIcon = new int[]{-1, -1, -1};
        number = 0;
        showlenguageoffset = 0;
        showTimer = 30;
        showstarttime = 0L;
        isShowlen = false;
        isShowUp = true;
        electiconTimer1 = 0;
        uiselecticonoffset1 = 0;
        electiconTimer = 0;
        uiselecticonoffset = 0;
        clewTime = 0;
        clewoffx = new int[2];
        showX = 0;
        showY = 0;
        showW = 0;
        showH = 0;
        showcolor = 0;
        showis = false;
        showtype = 0;
        hideback = false;
        showinit = false;
        showyesid = -1;// 选项索引
        startShowTime = 0L;
        showTime = 10;
        showlenguageoffset1 = 0;
        isShowUp1 = true;
        eqKuangw = 0;
        compare = new int[6];
        tempCompare = new int[6];
        cartoonTimer = 0;
        cartoonframe = 0;
        issetting = false;
        // 系统设置
        kaiguan = new String[]{"开", "关"};
        kaiguanc = 0;
        gameMenuOffset = 0;
        // 技能
        gonglvTextTotal = 0;
        gonglvTextnum = 0;
        hesu = 0;
        isOther = false;
        isGonglv = false;
        gonglvNext = 0;
        // Rows 0 and 1 are identical. Each row holds three values.
        menpaiskill = new int[][]{{31, 38, 7},
                {31, 38, 7},
                {33, 39, 9},
                {32, 40, 10}};
        uicloudTimer = 0;
        uicloudoffset = 0;
        stranLoadTime = 0;
        strenselestate0 = 0;
        strenselestate1 = 0;
        ST_NULL = 0;
        ST_SHEN = 1;
        ST_SUO = 2;
        ST_END = 3;
        stseleh = 0;
        stselew = 70;
        stselespace = 3;
        copyMap = new int[][]{{4, 20, 29, 2}};
        taskWord = null;
        taskOffset = new int[]{-1};
        testsuword = null;
        StranLoading = 0;
        StranLoadW = 0;
        xiangqianid = 0;
        startWordY = 0;
        startWordX = 0;
        nMax = 0;
        width = 0;
        heihgt = 0;
        oldnBackMenuOffset = 0;
        shopRow = 0;
        issuishen = false;
        issuigetShop = 0;
        shoptempdalei = 0;
        shopselectIndex = 0;
        shoptempxiaolei = 0;
        Is_guanggao = false;
        // disp and game are stored only after every field above is set.
        this.disp = disp;
        this.game = game;
        // Each new Menu replaces these three objects on the shared disp, so constructing a second
        // Menu discards the ones made by the first.
        disp.gamecheats = new GameCheats();
        disp.gametreasure = new GameTreasure();
        disp.gameqiyu = new GameQiaoYu();
        // Fills the arrays with whatever getEncryption returns for 0, rather than Java's default
        // 0. Any code that reads these arrays must go through the same encoding.
        disp.setArrayDefault(backtjzhuangbei, disp.getEncryption((short) 0));
        disp.setArrayDefault(backqianghuaarm, disp.getEncryption((short) 0));
        disp.setArrayDefault(backzhaixingarm, disp.getEncryption((short) 0));
        disp.setArrayDefault(backqianhuabaoshi, disp.getEncryption((short) 0));
    }
}
