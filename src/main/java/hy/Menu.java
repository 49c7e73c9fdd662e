package hy;

import sevn.android.api.lcdui.Image;
import com.seltenor.sevn.wulingame.uc.GameThread;
import sevn.android.api.lcdui.Graphics;
import java.util.Vector;
import com.teldavan.protocol.Bag;
import com.teldavan.protocol.Pvp;
import java.lang.reflect.Array;
import com.teldavan.gtwgamesdk.GTWGame;
import com.seltenor.sevn.wulingame.uc.GameActivity;

public class Menu implements IConst {

    public final static int GAME_UI = 0;
    public final static int GAME_PK = 1;
    public final static int UI_NUMBER = 10;
    public final static int GAME_SU_NORMAL = 0;
    public final static int GAME_SU_TASK = 1;
    public final static int GAME_SU_ATTRIBUTE = 2;
    public final static int GAME_SU_EQUIPMENT = 3;
    public final static int GAME_SU_SKILL = 4;
    public final static int GAME_SU_MENPAI = 5;
    public final static int GAME_SU_FRIEND = 6;
    public final static int GAME_SU_PAIHANG = 7;
    public final static int GAME_SU_CHENGJIU = 8;
    public final static int GAME_SU_YOUJIAN = 9;
    public final static int GAME_SU_XITONG = 10;
    public final static int GAME_SU_TJP = 11;
    public final static int GAME_SU_TFKZ = 12;
    public final static int GAME_SU_TTT = 13;
    public final static int GAME_SU_LT = 14;
    public final static int GAME_SU_SHOP = 15;
    public final static int GAME_SU_HD = 16;
    public final static int GAME_SU_CZ = 17;
    public final static int GAME_SU_LIPIN = 18;
    /**
     * GAME_SU_LIBAO has the same value as GAME_SU_LIPIN, so the two names pick the same state. A
     * switch on the state can have only one case for 18.
     */
    public final static int GAME_SU_LIBAO = 18;
    public final static int GAME_SU_SELECTGUAI = 19;
    public final static int GAME_SU_SELECTBOSS = 20;
    public final static int GAME_SU_VIPJIE = 21;
    public final static int GAME_SU_GONGGAO = 22;
    /**
     * GAME_SU_ZD is also 18, so it shares a state with GAME_SU_LIPIN and GAME_SU_LIBAO. A check
     * against any one of the three also matches the other two.
     */
    public final static int GAME_SU_ZD = 18;

    /**
     * Identifiers may use Chinese characters, which Java allows. The file must be compiled with
     * the same encoding it is saved in, or these names fail to compile.
     */
    public final static int GAME_SU_HD_秘籍 = 0;
    public final static int GAME_SU_HD_在线boss = 1;
    public final static int GAME_SU_HD_摇钱树 = 2;
    public final static int GAME_SU_HD_聚宝盆 = 3;
    public final static int GAME_SU_HD_巧遇名师 = 4;

    /**
     * Each group of sub-state constants starts again at 0, so values from different groups
     * collide. A sub-state number means something only next to the parent state it belongs to.
     */
    public final static int GAME_SU_CZ_NOMAL = 0;
    public final static int GAME_SU_CZ_NPC框 = 1;
    public final static int GAME_SU_CZ_对话 = 2;

    public final static int GAME_SU_LIBAO_在线礼包 = 0;
    public final static int GAME_SU_LIBAO_首次充值 = 1;
    public final static int GAME_SU_LIBAO_新手激活礼包 = 2;
    public final static int GAME_SU_LIBAO_登陆礼包 = 3;


//npc对话
    public final static int GAME_SPEAK0 = 0;
    public final static int GAME_SPEAK1 = 1;
    public final static int GAME_SPEAK2 = 2;
    public final static int GAME_SPEAK3 = 3;

//属性分页标记
    public final static int GAME_ATTRIBUTE_JD = 0;
    public final static int GAME_ATTRIBUTE_SX = 1;
    public final static int GAME_ATTRIBUTE_TS = 2;

//物品大分类标记
    public final static int shop_su_装备 = 0;
    public final static int shop_su_宝石 = 1;
    public final static int shop_su_药品 = 2;
    public final static int shop_su_宝物 = 3;
    public final static int shop_su_在线商城 = 4;
    public final static int shop_su_选择那种货币 = 5;
//道具大分类
    public final static int eq_装备 = 0;
    public final static int eq_宝石 = 1;
    public final static int eq_技能书 = 2;
    public final static int eq_其他 = 3;
    public final static int eq_在线背包 = 4;
//技能大分类
    public final static int sk_主动技能 = 0;
    public final static int sk_被动技能 = 1;
//系统
    public final static int sys_游戏背景 = 0;
    public final static int sys_游戏操作 = 1;
    public final static int sys_音效调整 = 2;
    public final static int sys_游戏攻略 = 3;
    public final static int sys_返回角色 = 4;
    public final static int sys_退出游戏 = 5;
    public final static int sys_返回游戏 = 6;
    public final static int email_系统信息 = 0;
    public final static int email_聊天信息 = 1;
    public final static int email_好友申请 = 2;
    public final static int email_游戏公告 = 3;
    public final static int tjp_装备选择 = 0;
    public final static int tjp_装备合成 = 1;
    public final static int tjp_宝石合成 = 2;
    public final static int tjp_装备改造 = 3;
    /**
     * The tjp_su_xuan_ values reuse 0 to 2, which are also taken by the tjp_ constants above. They
     * must not be stored in the same variable as those.
     */
    public final static int tjp_su_xuan_装备 = 0;
    public final static int tjp_su_xuan_人物 = 1;
    public final static int tjp_su_xuan_宝石 = 2;
    /**
     * The two tjp_ sub-groups below both run from 0 to 3. Which action a number means depends on
     * whether tjp_装备合成 or tjp_宝石合成 is the current tjp state.
     */
    public final static int tjp_装备合成_装备合成 = 0;
    public final static int tjp_装备合成_装备强化 = 1;
    public final static int tjp_装备合成_装备摘星 = 2;
    public final static int tjp_装备合成_装备附星 = 3;
    public final static int tjp_宝石合成_宝石合成 = 0;
    public final static int tjp_宝石合成_宝石镶嵌 = 1;
    public final static int tjp_宝石合成_宝石摘取 = 2;
    public final static int tjp_宝石合成_装备打孔 = 3;

    public final static int mp_门派介绍 = 0;
    public final static int mp_门派节能 = 1;
    public final static int mp_门派任务 = 2;
    public final static int mp_门派守护 = 3;
    public final static int lt_su_选择 = 0;
    public final static int lt_su_个人决斗 = 1;
    public final static int lt_su_竞技场 = 2;
    public final static int lt_su_挑战擂台 = 3;
    /**
     * The lt_ constants are nested three levels deep. Each level restarts at 0, so a value is read
     * against the level above it.
     */
    public final static int lt_个人决斗_推荐 = 0;
    public final static int lt_个人决斗_随机 = 1;
    public final static int lt_挑战擂台_我的擂台 = 0;
    public final static int lt_挑战擂台_银两擂台 = 1;
    public final static int lt_挑战擂台_元宝擂台 = 2;
    public final static int lt_挑战擂台_我的擂台_查看擂台 = 0;
    public final static int lt_挑战擂台_我的擂台_创建银两擂台 = 1;
    public final static int lt_挑战擂台_我的擂台_创建元宝擂台 = 2;
    public final static int friend_su_好友 = 0;
    public final static int friend_su_陌生人 = 1;
    /**
     * These are declared as byte, so they can be assigned to a byte field such as JiemianState
     * without a cast.
     */
    public final static byte JM_TTT = 0;
    public final static byte JM_SHIJIE = 1;
    public final static byte JM_FRIENDPK = 2;
    public final static byte JM_LEITAI = 3;
    public final static byte JM_JINGJI = 4;
    public final static byte JM_ONLINEBOSS = 5;
    /**
     * Static fields belong to the class, not to an instance. Every Menu shares them, and they keep
     * their values when a new Menu is created.
     */
    static int gameMenuSelectOffset = -1;
    static int[] weapon = null;
    public static int GAME_SU_CZ_STATE = GAME_SU_CZ_NOMAL;
    public static int speaktype = GAME_SPEAK0;
    public static int speakTask = 0;
    public static int game_czid = 0;
    public static int attributestate = 0;
    public static int eqstate = 0;
    public static boolean istjp_help = false;
    public static int tjp_su_state = 0;
    public static int tjp_su_xuan_state = 0;
    public static boolean lt_su_挑战擂台_声望 = false;
    public static boolean lt_su_挑战擂台_领奖台 = false;
    public static int lt_su_state = 0;
    public static int lt_su_su_state = 0;
    public static byte cruntfabaopack = 0;

    /**
     * This array starts as one empty string rather than null, so stringInfo[0] can be read before
     * anything is assigned. stringInfo1 and stringInfo2 start as null and must be set before they
     * are indexed.
     */
    public static String[] stringInfo = {""};
    static String[] stringInfo2 = null;
    static String[] stringInfo1 = null;

    static String[] stringFightEnd1 = null;
    static String[] stringFightEnd2 = null;

    static int equipmentRow = 5;
    public static boolean showKeyLock = false;
    public static int qianghuastate = 0;
    public static boolean isclew = false;
    public static boolean issumenu = false;
    public static boolean issusumenu = false;
    /**
     * This is a byte that starts at -1, below every 0-based constant declared in this class.
     */
    public static byte shopEirrsatat = -1;
    public static boolean showYes = false;
    public static boolean jiaoPointerPressed = false;
    public static int jiaoPointerX = 0;
    public static int jiaoPointerY = 0;

    String[] Strshow;
    public String[] Sxun;
    String[] backMenuWord;
    int clewh;
    int cleww;
    int clewwx;
    int clewwy;
    int[] nWidth;
    int p;
    int right;
    int showleft;
    public String[] strengold;

    //主角相关
    public short[] playerDraw;
    short[] resdataAT;
    short[] resdataDuihua;
    short[] resdataEnchase;
    short[] resdataEq;
    short[] resdataMini;
    short[] resdataSkill;
    short[] resdataTtt;
    short[] resdataUI;
    short[] resdataTjpHelp;
    short[] resdataTest;
    short[] resdataCj;
    //成就
    short[] resdataChengjiu;
    short[] resdataChengjiusu;
    short[] resdataMenpai;
    short[] resdataFaBao;
    //擂台
    short[][] resdatalt = new short[6][];
    short[] resdataSystem;
    public short[] resdataGameCheats;
    public short[] resdataBoss;
    //写信
    short[][] resdataEmail = new short[3][];
    short[][] resdataTjp = new short[8][];
    //设置
    short[][] resdataSet = new short[2][];
    short[][] resdataEnd = new short[3][];
    short[][] resdataXue = new short[2][];

    //商店
    short[][] resdatashop = new short[2][];
    public short[][] resdataShow = new short[2][];
    public short[][] resdatagetServer = new short[2][];
    Image shadeImage;
    short[] resdataback;
    //排行榜 jjc
    short[] resdataPaihang;
    short[] resdatajjc;
    short[] resdataboss;
    short[] resdatafriend;
    short[] resdatalianxi;
    public short[][] backtjzhuangbei;
    public short[][] backqianghuaarm;
    public short[][] backzhaixingarm;
    public short[][] backqianhuabaoshi;

    public short[] resdataGonggao;

    public short[] resdataGonggaosystem;
    /**
     * Each row holds three values. In every row the second value is 100 times the first, and the
     * third falls as the first rises: 2 gives 200 and 50, 10 gives 1000 and 10. All of them fit in
     * a short.
     */
    public short[][] qianhuashu = {{2, 200, 50}, {5, 500, 20}, {10, 1000, 10}};

    public short[] resdataYaoqian;

    public short[] resdataVip;
    short[] resdatanpc;
    short[] resdatalibao;

    short[] resdataCG;
    public short[] resdtatQiaoyu;

    short[] resdataloading;

    public short[] resdataJubaopen;
    short[] resdataothratt;

    public int duiid = 0;
    public int cruntTou = 0;
    /**
     * Arrays with a fixed length start filled with zeros. Any index at or past the length throws
     * ArrayIndexOutOfBoundsException, for example index 4 here or index 2 in mapenmid.
     */
    public int mapNpc[] = new int[4];
    public int mapenmid[] = new int[2];
    public int daqianNpc = 0;
    public int tjp_宝石合成_宝石合成_本次批量合成数量 = 0;
    public String s_lt_jin = "";
    public String s_lt_level = "";

    public int selectlianji = 0;
    public int[] classbound = new int[5];
    public int[][] levelbound = new int[2][2];
    public boolean isDiannao = false;
    public byte JiemianState = 0;
    public int tizhantype = 0;
    public int tizhanId = 0;
    public int tijingjiId = 0;
    public byte[] npcClassid = {3, 4, 5, 6, 7};
    public byte[] bossClassid = {8, 9, 10, 11, 12, 13};
    public byte[] bossTouid = {7, 8, 17, 11, 12, 10};
    public byte[] allNpcClassid = {1, 3, 4, 5, 6, 7, 2, 8, 9, 3, 13, 11, 12, 1, 1, 1, 1, 10};
    public int levelhuadu = 0;
    public String[] Sxuanname = {"", "", "", "", ""};
    int nMenuOffset = 0;
    public int gameUiSelect = 0;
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
    /**
     * This is a blank final, so Java requires it to be assigned exactly once in every constructor.
     * The same holds for every final field below that has no initializer, and none of them can
     * change once assigned.
     */
    public final int frendNextNumber = 5;
    public final int LeitaiNextNumber = 3;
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
    public int IserverPage = 0;
    public final int SERVER_TYPE_TUIJIAN = 0;
    public final int SERVER_TYPE_ALLSEVER = 1;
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
    public byte cruntFabaonum = 9;
    public int[][] ChengjiuCurrent = {new int[19],
            {1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            new int[19]};
    public int[][] Chengjiunum = {{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18},
            {0, 1, 7, 10, 12, 13, 14, 15, 16, 17, 18},
            {0, 5, 10, 15}};
    public int[] Chengjiujilu = new int[4];
    /**
     * The CJ_ fields are final instance fields with no initializer, so they are not compile-time
     * constants. They can be compared with == but cannot be switch case labels, and each Menu gets
     * its own copy.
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
    public final byte CJ_ZD_通天菜鸟 = 15;
    public final byte CJ_ZD_通天高手 = 16;
    public final byte CJ_ZD_通天大师;
    public final byte CJ_ZD_只手通天;
    public final byte CJ_CF;
    public final byte CJ_CF_银子;
    public final byte CJ_CF_绿装备;
    public final byte CJ_CF_蓝装备;
    public final byte CJ_CF_紫装备;
    public final byte CJ_CF_紫色天刀;
    public final byte CJ_CF_第一把紫装;
    public final byte CJ_CF_第一把紫色武器;
    public final byte CJ_CF_盘龙戟;
    public final byte CJ_CF_紫菜刀;
    public final byte CJ_MP;
    public final byte CJ_MP_声望;
    public final byte CJ_PH;
    public final byte CJ_PH_等级榜;
    public final byte CJ_PH_财富榜;
    public final byte CJ_PH_pk榜;
    public int[][] ChengjiuNumber;
    public long Jihaomiao;
    public final byte CJ_SHAGUAI;
    public final byte CJ_MOJIAN;
    public final byte CJ_SIWANG;
    public String chengjiuTi;
    int StringOneX;
    int StringOnelen;
    int skillColorPoint;
    int speeds;
    public boolean isFaBaoOne;
    public byte cruntfabaopackindex;
    public byte currntWingnum;
    public int wingSpeed;
    public int baoindex;
    public int tuozhuaiId;
    public int tuozhuaiTubiao;
    public boolean isdokey;
    int chengoff;
    int chengof;
    String[][] Strcj;
    int startCol;
    public int eqtatol;
    public boolean iseq;
    public boolean bCaozuolan;
    int equipmentX;
    int equipmentY;
    int allRows;
    int allCols;
    int currentMaxCols;
    int MAX_COLS;
    int[][] equipment;
    public int[] nFightEIcon;
    int number;
    int showlenguageoffset;
    public int showTimer;
    public long showstarttime;
    public boolean isShowlen = false;
    public boolean isShowUp;
    int electiconTimer1;
    int uiselecticonoffset1;
    int electiconTimer;
    int uiselecticonoffset;
    int clewTime;
    int[] clewoffx;
    int showX;
    int showY;
    int showW;
    int showH;
    int showcolor;
    boolean showis;
    int showtype;
    boolean hideback;
    boolean showinit;
    public int showyesid;
    public long startShowTime;
    /**
     * showTime is a blank final byte, so whatever value it is given must fit in -128..127.
     */
    public final byte showTime;
    public int showlenguageoffset1;
    public boolean isShowUp1;
    int eqKuangw;
    int[] compare;
    int[] tempCompare;
    int cartoonTimer;
    int cartoonframe;
    public boolean issetting;
    public String[] kaiguan;
    public int kaiguanc;
    int gameMenuOffset;
    int gonglvTextTotal;
    int gonglvTextnum;
    public int hesu;
    boolean isOther;
    public boolean isGonglv;
    public int gonglvNext;
    int[][] menpaiskill;
    int uicloudTimer;
    int uicloudoffset;
    int stranLoadTime;
    public int strenselestate0;
    public int strenselestate1;
    /**
     * The ST_ fields are blank finals like the CJ_ ones, so they cannot be case labels either.
     */
    public final int ST_NULL;
    public final int ST_SHEN;
    public final int ST_SUO;
    public final int ST_END;
    public int stseleh;
    public int stselew;
    public int stselespace;
    public int[][] copyMap;
    String[] taskWord;
    int[] taskOffset;
    String[] testsuword;
    public int StranLoading;
    public int StranLoadW;
    public byte xiangqianid;
    int startWordY;
    int startWordX;
    int nMax;
    int width;
    int heihgt;
    int oldnBackMenuOffset;
    int shopRow;
    boolean issuishen;
    public byte issuigetShop;
    public int shoptempdalei;
    public int shopselectIndex;
    public int shoptempxiaolei;
    public boolean Is_guanggao;
    CatDisp disp;

    Games game;

	// ---- from Menu.2.java ----
	/**
	 * Holds the menu and UI state. The constructor also installs three helper objects on the CatDisp
	 * it is given.
	 */
	/**
	     * Parallel to bossClassid, since both have six entries. Keep entries at the same index
	     * together when adding or reordering.
	     */
	/**
	     * Values repeat, for example 3 twice and 1 five times, so a lookup by value finds the first
	     * match only.
	     */
	// ui上选取的索引
	
	    // 子ui选取的索引
	/**
	     * Differs from the field leitaiNextNumber (4) only in the case of the first letter. They are
	     * separate values.
	     */
	// 擂台
	
	    /**
	     * Starts at -1, which matches neither JIEFENG (0) nor XIANGQIAN (1).
	     */
	// 服务器索引
	// 代表是推荐
	// 代表是全部
	// 法宝
	// 成就系统
	/**
	     * Rows have different lengths: 19, 11 and 4. Loops over a row must use that row's own length,
	     * not the 19 used by ChengjiuCurrent.
	     */
	/**
	     * Category index, used as the row. The CJ_TS_* values are column indexes within that row. That
	     * is why CJ_TS and CJ_TS_武林至尊 are both 0 without clashing.
	     */
	// 通天塔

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

	// ---- from Menu.3.java ----
	/**
	* 负责菜单界面的绘制
	**/
	// 二级菜单
	// 菜单

	void drawGameUi(Graphics g) {// 绘制菜单
		int wi = 0;
		int h = 0;
		switch (gameUiSelect) {
		case 0:
			if (disp.uiGameMainMenu != null && disp.uiGameMainMenu.size() > 0) {
				int length = ((short[]) disp.uiGameMainMenu.elementAt(1)).length;
				disp.drawUI(g, disp.uiGameMainMenu, disp.decWidth >> 1,
						disp.decHeight >> 1, 0, -1);
			}
			if (!game.bHide) {// 武灵字体显示
				int lenght;
				if (gameUiSuSelect != 17) {
					if (!GameThread.isSuofang) {
						
						game.drawPlayerui(g);// 画头像
						lenght = ((short[]) disp.vVipdong.elementAt(1)).length;
						// Frame index advances every two ticks and wraps, e.g. nTimer 7 with 3
						// frames gives (7/2)%3 = 0; an animation with zero frames throws
						// ArithmeticException here.
						disp.drawUI(g, disp.vVipdong, resdataXue[0][18]
								+ (resdataXue[0][20] - resdataXue[0][18]) / 2,
								resdataXue[0][17], (disp.nTimer / 2) % lenght, -1);
					}
				}
				wi = resdataUI[34] - resdataUI[32];
				h = resdataUI[35] - resdataUI[33];
				lenght = ((short[]) disp.uiLevleUp.elementAt(1)).length;
				// In scaled mode with a hint open, only the 120x70 hint box is drawn and the
				// method returns, so the submenu, the submenu hint and the tutorial layer are all
				// skipped this frame.
				if (GameThread.isSuofang && isclew) {
						int w = 120;
						int h1 = 70;
						if (showinit) {
							setShow(stringInfo, (disp.decWidth - w) / 2,
									(disp.decHeight - h1) / 2, w, h1,
									game.COLOR_FRAME_PINK, true, 0, false, -1, -1,
									1);
						}
						drawshow(g);
						return;
				}
				// The clip is reset to the full screen before any submenu draws, so each submenu
				// starts unclipped.
				g.setClip(0, 0, disp.decWidth, disp.decHeight);
				switch (gameUiSuSelect) {
				case 0:// 游戏主界面元素
					disp.drawUI(g, disp.uiGameMainMenu, disp.decWidth >> 1,disp.decHeight >> 1, (disp.nTimer / 2) % lenght, -1);
					disp.splitString(disp.strGameData[8]);
					game.drawPlayerui(g);// 画头像
					lenght = ((short[]) disp.vVipdong.elementAt(1)).length;
					disp.drawUI(g, disp.vVipdong, resdataXue[0][18]+ (resdataXue[0][20] - resdataXue[0][18]) / 2,resdataXue[0][17], (disp.nTimer / 2) % lenght, -1);
					if (Is_newEmail) {// 新邮件
						lenght = ((short[]) disp.uiNewemail.elementAt(1)).length;
						disp.drawUI(g, disp.uiNewemail, resdataUI[32] + wi / 2,resdataUI[33] + h / 2, (disp.nTimer / 2) % lenght, -1);
					}
					lenght = ((short[]) disp.uiLevleUp.elementAt(1)).length;
						disp.drawUI(g, disp.uiLevleUp, 0, disp.decHeight,(disp.nTimer / 2) % lenght, -1);
					// With the notice flag set, the notice is drawn and the method returns, which
					// skips the gift icon, chat, hint box and tutorial.
					if (disp.TFKZGONGGAO) {
						drawGonggao(g, false, resdataGonggao);
						return;
					} else {
						lenght = ((short[]) disp.vLibaoUi.elementAt(1)).length;
						disp.drawUI(g, disp.vLibaoUi, resdataUI[78]+ (resdataUI[80] - resdataUI[78]) / 2, resdataUI[79]+ (resdataUI[81] - resdataUI[79]) / 2, (disp.nTimer / 2)% lenght, -1);
						if (disp.gamepresent != null) {
							g.setColor(-1);
							disp.drawString(g, resdataUI[78], resdataUI[80],resdataUI[79] + 40, resdataUI[81] + 40,disp.gamepresent.strTime, 0xff0000);
						}
							// Chat only appears once the main task id is past 14.
							if (disp.gameUiChat != null
									&& game.mainTask.taskId > 14){
								disp.gameUiChat.drawUi(g);
							}
						}
					break;
				case 1:
					drawtest(g);
					break;
				case 2:// 人物属性
					drawUiAttribute(g);
					break;
				case 3:// 人物装备
					drawEqUi(g);
					break;
				case 4:// 人物技能
					drawUiSkill(g);
					break;
				case 5: // 门派
					drawUiMenpai(g);
					break;
				case 6:// 好友
					drawUiFriend(g);
					break;
				case 7: // 排行榜
					drawUiPaihang(g);
					break;
				case 8: // 成就
					drawChengjiu(g);
					break;
				case 9: // 邮件
					drawUiEmail(g);
					break;
				case 10:// 系统菜单
					drawUISystem(g);
					break;
				case 11:// 铁匠
					drawUiTieJiang(g);
					break;
				case 13:
					drawTTT(g);
					break;
				case 14:
					drawLT(g);
					break;
				case 15: // 商店
					drawShop(g);
					break;
				case 16:// 活动
					drawHuoDongUI(g);
					break;
				case 17:
					drawWorldMap(g);
					break;
				case 18:// 礼包
					drawLibaoUI(g);
					break;
				case 19:// 连击
					int lison = 0;
						disp.drawUI(g, disp.uiGameLianji, disp.decWidth >> 1,disp.decHeight >> 1, 0, -1);
						disp.drawUI(g, disp.uiElement, disp.decWidth >> 1,disp.decHeight >> 1, 3, -1);
						// Levels per bracket across five brackets, e.g. bounds 1..50 give 50/5 =
						// 10, so brackets start at 1, 11, 21, 31 and 41.
						lison = (game.menu.levelbound[0][1] - game.menu.levelbound[0][0] + 1) / 5;
					for (int i = 0; i < 5; i++) {// 等级
						g.setColor(-1);
						disp.drawString(
								g,
								Sxuanname[i],
								resdataFaBao[(i * 2 + 2) * 2]
										+ (resdataFaBao[(i * 2 + 2 + 1) * 2] - resdataFaBao[(i * 2 + 2) * 2])
										/ 2,
								resdataFaBao[(i * 2 + 2 + 1) * 2 + 1], 17);
						disp.drawString(
								g,
								(levelbound[0][0] + i * lison) + "级-"
										+ (levelbound[1]) + "级",
								resdataFaBao[(i * 2 + 2) * 2]
										+ (resdataFaBao[(i * 2 + 2 + 1) * 2] - resdataFaBao[(i * 2 + 2) * 2])
										/ 2,
								resdataFaBao[(i * 2 + 2 + 1) * 2 + 1] + disp.nLineH,
								17);
					}
					for (int i = 0; i < game.menu.Sxun.length; i++) {// 奖励
						g.setColor(-1);
						disp.drawString(g, game.menu.Sxun[i],game.menu.resdataFaBao[24], game.menu.resdataFaBao[25], 0);
					}
					disp.drawString(g, "挑战", resdataFaBao[30], resdataFaBao[31],17);
					break;
				case 21:
					drawVipUi(g);
					break;
				case 22:// 公告
					drawGonggao(g, false, resdataGonggao);
					break;
				default:
					break;
				}

			} else {
				return;
			}
			break;

		default:
			break;
		}
		// 友情提示子菜单
		if (issumenu == true || issusumenu == true) {
			game.drawInfo(g, -1, -1, backMenuWord, 0);
		}
		// 放大字体状态下提示菜单
		if (isclew) {
			int w = 120;
			int h1 = 70;
			if (showinit) {
				setShow(stringInfo, (disp.decWidth - w) / 2,
						(disp.decHeight - h1) / 2, w, h1,
						game.COLOR_FRAME_PINK, true, 0, false, -1, -1,
						1);
			}
			drawshow(g);
		}
		// The tutorial layer is drawn last so it covers everything else.
		game.drawJiaocheng(g);
	}
	
	public void drawUiAttribute(Graphics g) {// 人物属性
		if (disp.uiElement != null) {
			// Frame 0 is the basic tab background; the other tabs share frame 1.
			if (gameUiSuSuSlect == 0) {
				disp.drawUI(g, disp.uiElement, disp.decWidth >> 1,
						disp.decHeight >> 1, 0, -1);
				
			} else {
				disp.drawUI(g, disp.uiElement, disp.decWidth >> 1,
						disp.decHeight >> 1, 1, -1);
			}
				String auxiliary[] = disp.splitString(disp.strGameData[9]);
				disp.drawString(g, resdataAT[86], resdataAT[88], resdataAT[87],
						resdataAT[89], auxiliary[5], -1);
			// resdataAT starts with three tab rectangles of four values each (x1, y1, x2, y2);
			// only the selected tab gets the highlight frame.
			for (int i = 0; i < 3; i++) {
				if (gameUiSuSuSlect == i) {
					disp.drawUI(g, disp.uiElement, resdataAT[i * 4]
							+ (resdataAT[i * 4 + 2] - resdataAT[i * 4]) / 2,
							resdataAT[i * 4 + 1]
									+ (resdataAT[i * 4 + 3] - resdataAT[i * 4 + 1])
									/ 2, 58, 28);
					break;
				}
			}
			short[] Vart = null;
			if (playerDraw != null) {
				// The pose advances once every playerdrawspeed ticks, so that speed must be
				// nonzero; playerdrawFrame runs from 0 up to playerDraw.length, then wraps to 0.
				if (disp.nTimer % playerdrawspeed == 0) {
					if (playerdrawFrame < playerDraw.length) {
						playerdrawFrame++;
					} else {
						playerdrawFrame = 0;
					}
				}
				disp.drawFrame(g, playerDraw, resdataAT[20], resdataAT[21], playerdrawFrame, -1, Vart, false, false, true, false);
			}
			switch (gameUiSuSuSlect) {
			case 0:// 基本属性
				int wi = (resdataAT[60] - resdataAT[58]) / 2;
				int h = resdataAT[61] - resdataAT[59];
				int lison = 22;
				// Maps each of the nine rows to a player field id; row i's box is resdataAT[22 +
				// 4i .. 25 + 4i].
				int[] data = { 19, 7, 6, 5, 8, 3, 4, 0, 11 };
				disp.splitString(disp.strGameData[10]);
				for (int i = 0; i < 9; i++) {
					disp.drawString(g, resdataAT[i * 4 + lison],resdataAT[i * 4 + lison + 2],resdataAT[i * 4 + lison + 1], resdataAT[i * 4+ lison + 3], " "+ game.player.getShortDataValue(data[i]), i < 5&& i > 0
									&& jiadian[i - 1] > 0 ? 0xffff00: -1);
					g.setColor(-1);
				}
				disp.drawString(g, resdataAT[74], resdataAT[76], resdataAT[75],
						resdataAT[77], disp.getString(12, 0), -1);
				disp.drawString(g, resdataAT[78], resdataAT[80], resdataAT[79],
						resdataAT[81], disp.getString(12, 1), -1);
				break;
			case 1:// 称号属性
				auxiliary = disp.splitString(disp.strGameData[11]);
				String chenghao[] = { "" };
				String menpai[] = { "" };
				game.disp.vecGetSetData(disp.chengjiuVector[game.player.chenghao_data[0]], game.player.chenghao_data[1], 0, 0, chenghao, false);
				game.disp.vecGetSetData(game.disp.menpaiex,game.player.menpai, 0, 0, menpai, false);
				String str[] = new String[] {
						game.player.Name,
						game.player.getShortDataValue(16)
								+ "/"
								+ game.player.xpForLevel(game.player
										.getShortDataValue(1)),
						game.player.getShortDataValue(1) + "",
						"" + menpai[0],
						"" + chenghao[0],
						game.player.junxian + "",
						"" + game.player.getShortDataValue(30)// 荣誉 (the PK honour)
						,
						game.player.getShortDataValue(14) + "",
						game.player
								.getShortDataValue(20) + "",
						game.player.getShortDataValue(0) + "",
						game.player.getShortDataValue(3) + "",
						game.player.getShortDataValue(4) + "",
						(game.player.getShortDataValue(11) < 0 ? "0"
								: game.player.getShortDataValue(11) / 10
										+ "."
										+ game.player
												.getShortDataValue(11)
										% 10 + "%"),
						(game.player
								.getShortDataValue(9) < 0 ? "0"
								: game.player.getShortDataValue(9)
										/ 10
										+ "."
										+ game.player
												.getShortDataValue(9)
										% 10 + "%"),
						(game.player.getShortDataValue(10) < 0 ? "0"
								: game.player
										.getShortDataValue(10)
										/ 10
										+ "."
										+ game.player
												.getShortDataValue(10)
										% 10 + "%"),
						(game.player.getShortDataValue(12) < 0 ? "0"
								: game.player
										.getShortDataValue(12)
										/ 10
										+ "."
										+ game.player
												.getShortDataValue(12)
										% 10 + "%"),
						(game.player.getShortDataValue(13) < 0 ? "0"
								: game.player
										.getShortDataValue(13)
										/ 10
										+ "."
										+ game.player
												.getShortDataValue(13)
										% 10 + "%"),
						game.player.getShortDataValue(7) + "" };
				// Rows 0 to 9 fill the first column; rows 10 to 13 continue it from resdataAT[85];
				// rows 14 to 16 form a second column at resdataAT[84]. auxiliary needs at least 17
				// entries.
				for (int i = 0; i < 17; i++) {
					if (i < 10) {
						g.setColor(-1);// 1000就是100%
						// Positions are multiplied by GameThread.x and GameThread.y only in scaled
						// mode.
						disp.drawString(g, "[" + auxiliary[i] + "]" + str[i],(int) (resdataAT[82] * (GameThread.isSuofang ? GameThread.x : 1)), (int) (resdataAT[83] * (GameThread.isSuofang ? GameThread.y : 1)) + disp.nLineH * i, 20, false);
					} else if (i < 14) {
						g.setColor(-1);// 1000就是100%
						disp.drawString(g, "[" + auxiliary[i] + "]" + str[i],(int) (resdataAT[82] * (GameThread.isSuofang ? GameThread.x : 1)),(int) (resdataAT[85] * (GameThread.isSuofang ? GameThread.y : 1))+ (i - 9) * disp.nLineH, 20, false);
					} else {
						g.setColor(-1);// 1000就是100%
						disp.drawString(g, "[" + auxiliary[i] + "]" + str[i],(int) (resdataAT[84] * (GameThread.isSuofang ? GameThread.x : 1)),(int) (resdataAT[85] * (GameThread.isSuofang ? GameThread.y : 1))+ (i - 13) * disp.nLineH, 20, false);
					}
				}
				break;
			case 2:// 附加属性
				if (stringInfo1 != null) {
					for (int i = 0; i < stringInfo1.length; i++) {
						disp.drawSpecialString(g, stringInfo1[i], resdataAT[82],resdataAT[83] + i * disp.nLineH + 3, 0, disp.color[0]);

					}
				}
				break;
			default:
				break;
			}

		}
	}

	public void doVip(int x, int y, boolean pointerPressed) {
		// Payment countdown: each call lowers payId by one, and pay() runs once it reaches 0, e.g.
		// starting at 10 it fires on the 11th call, then resets to 10 and clears isPay.
		if (disp.isPay) {
			if (disp.payId <= 0) {
				disp.payId = 10; // 时限
				disp.isPay = false;
				disp.pay(); // 支付
			} else {
				disp.payId--;
			}
		}
		if (pointerPressed) {
			if (pointerPressed) {
				// Corner coordinates are turned into x, y, width and height for the hit test; the
				// close area takes priority over the other buttons.
				if (disp.isunion(x, y, resdataVip[0],
						resdataVip[1], resdataVip[2] - resdataVip[0],
						resdataVip[3] - resdataVip[1])) {
					disp.changeGameMenuId(-1, 0);
				} else {
					if (disp.isunion(x, y, resdataVip[12],
							resdataVip[13], resdataVip[14] - resdataVip[12],
							resdataVip[15] - resdataVip[13])) {
						disp.UcPay();
					}
					if (disp.isunion(x, y, resdataVip[36],
							resdataVip[37], resdataVip[38] - resdataVip[36],
							resdataVip[39] - resdataVip[37])) {
						String str[] = { "" };
						disp.vecGetSetData(disp.vLibao, game.getGoid((short) disp
								.vecGetSetData(disp.vVip, 0, 2, 0, null, false)),
								1, 0, str, false);
						game.menu.stringInfo = disp.specialSplitString(
								"可获得|" + str[0], '|', disp.bigFont,
								game.menu.resdataShow[1][6]
										- game.menu.resdataShow[1][4]);
						// The popup is centered inside a 240x320 area, 210 wide and three lines
						// tall plus 3, e.g. a 240-wide screen puts it at x 15.
						game.menu.setShow(stringInfo, (disp.decWidth - 240) / 2 + 15, (disp.decHeight - 320) / 2
								+ (320- disp.nLineH * 3) / 2,
								210,
								disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK, true,
								0, false, -1, -1, 1);
					}
				}
			}
		}
	}

	// ---- from Menu.4.java ----
	/**
	     * This is static, so the selected row is shared by all Menu instances.
	     */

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

	// ---- from Menu.5.java ----
	// Equipment and backpack screen: drawing the equipment slots, the item grid and the
	// money text, and swapping the worn items.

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

	// ---- from Menu.6.java ----
	/**
	 * Touch handling for the equipment and backpack screen, with four tabs: equipment, gems, skill
	 * books and other items. The handler also drives the confirmation prompts that this screen opens.
	 */
	//提示信息
	/**
		 * Selected slot in the current tab; -1 means none. On the equipment tab it can also hold a
		 * display slot (0-5) rather than a backpack index.
		 */
	/**
		 * Layout rectangles stored as x1, y1, x2, y2, so a width is [i+2]-[i] and a height is
		 * [i+3]-[i+1]. Used here: 0-3 close, 4-23 five tabs, 24-27 grid, 28-39 equipment slot centres,
		 * 46-61 four buttons, 62/64 info width, 66-69 scroll bar.
		 */
	//整理界面左右换状态
	//整理界面进入强化
	//是否根据屏幕文字长度大小
	//显示确定的标志

	/**
	 * Only presses are handled. The early returns matter: the scroll-bar check at the end runs
	 * only when no earlier hit returned.
	 */
	public void doEq(int x, int y, boolean ispress)
	{
		if(ispress)
		{
			// Prompt texts are wrapped to 160 px, 20 less than this.
			int clew_dhieght = 180;
			// While a prompt is open it takes the touch. Nothing happens until showYes is set, and
			// then the pending action chosen by showyesid runs.
			if(isclew)
			{
			    if (showYes)
			    {
			        isclew = false;
			        switch (showyesid)
					{
					    case 0:    //出售装备
					    {
					        // Read the id before the slot is removed. It is used again for the
					        // message after removal.
					        int armid = disp
					                .getEncryption(game.player.backpack[gameMenuSelectOffset][1]);     //取出背包格子里的装备ID
					        isShowlen = false;
					        // Sale pays a tenth of field 10, truncated, e.g. 95 pays 9. This
					        // matches the price shown in the prompt at the sell button.
					        game.player.setShortDataValue(game.player.getArmDataValue(armid, 10, null) / 10, 14);//按装备价格的十分之一给钱

					        game.player.removeItemToBackpack(game.player.backpack, gameMenuSelectOffset);     //删除背包格子
					        disp.isAnimationCompletion = false;
					        shopEirrsatat = -1;
					        showlenguageoffset = 0;
					        stringInfo = disp.specialSplitString("获得" + game.player.getArmDataValue(armid, 10, null) / 10
					                + "银两", '|', disp.bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
					        setShow(stringInfo, (CatDisp.decWidth - 240) / 2 + 15, (CatDisp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) / 2, 210, disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
					        game.saveGame(0, 0);
					        break;
					    }
					    case 1:    //开启包裹
					    {
					        isShowlen = false;
					        // Count of extra five-slot rows already opened, e.g. 25 slots with 15
					        // initial gives 2. It selects the cost tier.
					        int mianIndx = (game.player.backpack.length - game.player.MAX_BACKPACK_CHUSHINUMBER)
					                / 5;
					        game.player.getUnlockMeny(mianIndx);
					        disp.DataLinking(20, 0);
					        break;
					    }
					    case 2:    //出售物品
					    {
					        isclew = true;
					        isShowlen = false;
					        int armid = disp
					                .getEncryption(game.player.backbaoshi[gameMenuSelectOffset][1]);     //取出背包格子里的物品ID
					        int prce = 0;
					        // Price and id are read before removal, because removal clears or
					        // shrinks the slot.
					        if (game.menu.gameUiSuSuSlect == 1)
							{
					            armid = disp
					                    .getEncryption(game.player.backjineng[gameMenuSelectOffset][1]);     //取出背包格子里的物品ID
					            prce = game.disp.vecGetSetData(game.disp.baoshiVector, disp
					                    .getEncryption(game.player.backbaoshi[gameMenuSelectOffset][1]), 2, 0, null,
					                    false)
					                    / 10;
					            game.player.removeItemToBackpack(game.player.backbaoshi, gameMenuSelectOffset,
					                    disp.dialognumber);     //删除背包格子
					        }
					        if (game.menu.gameUiSuSuSlect == 2)
							{
					            armid = disp
					                    .getEncryption(game.player.backjineng[gameMenuSelectOffset][1]);     //取出背包格子里的物品ID
					            // Skill books sell at a flat 10 each, whatever the book.
					            prce = 10 ;
					            game.player.removeItemToBackpack(game.player.backjineng, gameMenuSelectOffset,
					                    disp.dialognumber);     //删除背包格子
					        } 
							else if (game.menu.gameUiSuSuSlect == 3)
							{
					            prce = game.disp.vecGetSetData(game.player.getVector(disp
					                    .getEncryption(game.player.backqita[gameMenuSelectOffset][0])), disp
					                    .getEncryption(game.player.backqita[gameMenuSelectOffset][1]), 2, 0, null,
					                    false)
					                    / 10;
					            armid = disp
					                    .getEncryption(game.player.backqita[gameMenuSelectOffset][1]);     //取出背包格子里的物品ID
					            game.player.removeItemToBackpack(game.player.backqita, gameMenuSelectOffset,
					                    disp.dialognumber);     //删除背包格子
					        }
					        // Pays quantity times unit price, e.g. 3 items at 12 pays 36.
					        game.player.setShortDataValue(disp.dialognumber * prce, 14);//按数量给钱
					        stringInfo = disp.specialSplitString("获得" + disp.dialognumber * prce + "银两", '|',
					                disp.bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
					        setShow(stringInfo, (CatDisp.decWidth - 240) / 2 + 15, (CatDisp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) / 2, 210, disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
					        game.saveGame(0, 0);
					        break;
					    }
					    case 3:    //使用物品
					    {
				            boolean isus = consumeWupin(disp.getEncryption(game.player.backqita[gameMenuSelectOffset][0]),true);     //使用物品
				            if (isus)
				            {
				                String[] temp = new String[1];
				                temp[0] = "";
				                // The item name goes to the stats call only when field 5 is
				                // positive. getWupinDataValue writes the name into temp[0].
				                if (game.player.getWupinDataValue(disp
				                                .getEncryption(game.player.backqita[gameMenuSelectOffset][0]), 5, null)
				                        > 0)
				                {
				                    game.player.getWupinDataValue(disp
				                                    .getEncryption(game.player.backqita[gameMenuSelectOffset][0]), 0,
				                            temp);
				                    disp.setUmengStat("Shop", temp[0]);
				                }
					            // The item used on confirming is taken from the bag, as on the plain use.
					            game.player.removeItemToBackpack(game.player.backqita, gameMenuSelectOffset);     //删除背包格子
					        }

				            // Re-wraps whatever text stringInfo[0] holds at this point into the
				            // standard message box.
				            stringInfo = disp.specialSplitString(stringInfo[0], '|',
				                    disp.bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
				            setShow(stringInfo, (CatDisp.decWidth - 240) / 2 + 15, (CatDisp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) / 2, 210, disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
				            break;
					    }
					}
			    }
			}
				else if(idrawSteng)
				{
					dostrengthenTouch(x,y);//整理界面强化
				} else
				{
					if (ispress)
					{
						// Close button: leaves the menu and resets the equipment preview.
						if (disp.isunion(x, y, resdataEq[0], resdataEq[1], resdataEq[2] - resdataEq[0],
								resdataEq[3] - resdataEq[1]))
						{
							disp.changeGameMenuId(-1, 0);
							isEq = false;
							huanzhuang(3, 0);
							return;
						}
						
						// Switching tab resets the selection to slot 0, clears all info text and
						// scrolls back to the top.
						for (int i = 0; i < 5; i++)
						{
							if (disp.isunion(x, y, resdataEq[(i * 4) + 4], resdataEq[(i * 4) + 4 + 1],
									resdataEq[(i * 4) + 4 + 2] - resdataEq[(i * 4) + 4],
									resdataEq[(i * 4) + 4 + 3] - resdataEq[(i * 4) + 4 + 1]))
							{
								game.menu.gameUiSuSuSlect = i;
								game.menu.stringInfo = null;
								stringInfo2 = null;
								stringInfo1 = null;
								gameMenuSelectOffset = 0;
								if (i != 0)
								{
									huanzhuang(3, 0);
								}
								if (i == 1)
								{
									// Only slot 0 is checked, which is the slot just selected.
									if (disp.getEncryption(game.player.backbaoshi[0][0]) != 0)
									{
										disp.changeArmInfoback(game.player.backbaoshi, gameMenuSelectOffset,
												resdataEq[64] - resdataEq[62]);
									}
								}
								if (i == 2)
								{
									if (disp.getEncryption(game.player.backjineng[0][0]) != 0)
									{
										stringInfo1 = disp.changeSkillBookInfo(
												disp.getEncryption(game.player.backjineng[gameMenuSelectOffset][1]),
												resdataEq[64] - resdataEq[62]);
									}
								}
								if (i == 3)
								{
									if (disp.getEncryption(game.player.backqita[0][0]) != 0)
									{
										disp.changeArmInfoback(game.player.backqita, gameMenuSelectOffset,
												resdataEq[64] - resdataEq[62]);
									}
								}
								if (i == 0)
								{
									game.menu.oldtype = -1;
								}
								disp.getDownnum = 0;
								isEq = false;
								return;
								
							}
						}
						// The grid is 3 rows of 5 cells, each 46 px, spread evenly inside rect
						// 24-27. E.g. a width of 300 gives gaps of (300-230)/6 = 11.
						short gridw = 46, gridh = 46;
						int hang = 3, lie = 5;
						int dispw = resdataEq[26] - resdataEq[24];
						int disph = resdataEq[27] - resdataEq[25];
						int spacew = (dispw - (gridw) * lie) / (lie + 1);
						int spaceh = (disph - (gridh) * hang) / (hang + 1);
						int selet = -1;
						for (int h = 0; h < hang; h++)
						{
							for (int d = 0; d < lie; d++)
							{
								// Hit boxes are a cell plus one gap, starting half a gap in, so
								// they tile without overlap. At most one cell can match even
								// though the break leaves only the column loop.
								if (disp.isunion(x, y, resdataEq[24] + (spacew / 2) + ((gridw + spacew) * d),
										resdataEq[25] + (spaceh / 2) + ((spaceh + gridh) * h), gridw + spacew,
										gridh + spaceh))
								{
									// Scrolling moves by whole rows, e.g. row 1, column 2 at
									// scroll 2 gives 5+2+10 = 17.
									selet = ((h * lie) + d) + (disp.getDownnum * lie);
									isEq = false;
									break;
								}
							}
						}
						
						switch (game.menu.gameUiSuSuSlect)
						{
							case 0:
								// Display slot i maps to equipment index arm[i] =
								// {0,5,1,4,3,2}[i]. The same table at the unequip button maps
								// back, so both must stay identical.
								for (int i = 0; i < 6; i++)
								{
									int[] arm = new int[6];
									arm[1] = 5;
									arm[2] = 1;
									arm[3] = 4;
									arm[4] = 3;
									arm[5] = 2;
									if (disp.getEncryption(game.player.arm[arm[i]][0]) != 0)
									{
										// Equipment hot spots are 46x46 boxes centred on the point
										// pairs at 28-39.
										if (disp.isunion(x, y, resdataEq[(14 + i) * 2] - gridw / 2,
												resdataEq[(14 + i) * 2 + 1] - gridh / 2, gridw, gridh))
										{
											isEq = true;
											gameMenuSelectOffset = i;
											disp.changeArmInfo(game.player.arm, arm[gameMenuSelectOffset],
													resdataEq[64] - resdataEq[62], true);
											return;
										}
									}
								}
								if (selet != -1)
								{
									if (disp.getEncryption(game.player.backpack[selet][0]) != 0)
									{
										isEq = false;
										gameMenuSelectOffset = selet;
										int typeback = game.player.getArmDataValue(
												disp.getEncryption(game.player.backpack[selet][1]), 1, null);
										// For types 1 and 2 the preview also passes field 12 of
										// the item.
										if ((typeback == 2) || (typeback == 1))
										{
											int id2 = game.player.getArmDataValue(
													disp.getEncryption(game.player.backpack[selet][1]), 12, null);
											huanzhuang(typeback, id2);
										} else
										{
											huanzhuang(typeback, 0);
										}
										disp.changeArmInfo(game.player.backpack, gameMenuSelectOffset,
												resdataEq[64] - resdataEq[62], true);
										
									}
								}
								
								// The four buttons are sort, equip/unequip, sell and open slots.
								for (int i = 0; i < 4; i++)
								{
									if (disp.isunion(x, y, resdataEq[(i * 4) + 46], resdataEq[(i * 4) + 46 + 1],
											resdataEq[(i * 4) + 46 + 2] - resdataEq[(i * 4) + 46],
											resdataEq[(i * 4) + 46 + 3] - resdataEq[(i * 4) + 46 + 1]))
									{
										switch (i)
										{
											case 0:
												// 点击整理按钮
												game.player.sortBackpack();
												return;
											case 1:
												// 此处为脱下或穿上装备
												if (isEq)
												{
													// Unequipping needs a free backpack slot; with a
													// full pack nothing happens.
													if (!game.player.backpackIsFull())
													{
														int[] arm = new int[6];
														arm[1] = 5;
														arm[2] = 1;
														arm[3] = 4;
														arm[4] = 3;
														arm[5] = 2;
														game.player.removeEquipmentToHero(arm[gameMenuSelectOffset],
																true);
														stringInfo1 = null;
													}
												} else
												{
													if (disp.getEncryption(
															game.player.backpack[gameMenuSelectOffset][1]) != 0)
													{
														int type = game.player.getArmDataValue(disp.getEncryption(
																game.player.backpack[gameMenuSelectOffset][1]), 1, null);
														int leveleq = game.player.getArmDataValue(disp.getEncryption(
																game.player.backpack[gameMenuSelectOffset][1]), 3, null);
														// An item whose field 3 exceeds the player's value 1
														// is refused with a message and is not equipped.
														if (game.player.getShortDataValue(1) < leveleq)
														{
															stringInfo = disp.specialSplitString("抱歉,您的等级不够!", '|',
																	disp.bigFont,
																	game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
															setShow(stringInfo,
																	(CatDisp.decWidth - 240) / 2 + 15, (CatDisp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) / 2, 210, disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
															return;
														}
														game.player.userEquipmentToHero(game.player.backpack, type,
																gameMenuSelectOffset);
														
														disp.changeArmInfo(game.player.backpack, gameMenuSelectOffset,
																resdataEq[64] - resdataEq[62], true);
													}
												}
												return;
											case 2:
												int armid = disp.getEncryption(
														game.player.backpack[gameMenuSelectOffset][1]);     //取出背包格子里的装备ID
												int prce = game.player.getArmDataValue(armid, 10, null) / 10;
												if (armid == 0) return;
												// The first press only opens the confirmation. The
												// sale itself runs in case 0 above once it is
												// confirmed.
												if (!isclew){
													isclew = true;
													isShowlen = false;
													disp.isAnimationCompletion = false;
													stringInfo = disp.specialSplitString("确定定要出售此物品吗？|可获得$1" + prce + "$银两", '|', clew_dhieght - 20);
													showlenguageoffset = 0;
													setShow(stringInfo, (CatDisp.decWidth - 240) / 2 + 15, (CatDisp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) / 2, 210, disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK, true, 1, false, -1, -1, 1, 0);
												}
												break;
											case 3:

												int mianIndx = (game.player.backpack.length - game.player.MAX_BACKPACK_CHUSHINUMBER)
														/ 5;
												int glou = game.player.getUnlockMeny(mianIndx);
												// Slots can be opened only while below MAX_BACKMAI;
												// otherwise the limit message is shown.
												if (game.player.backpack.length < game.player.MAX_BACKMAI) {
													if (!isclew) {
														isclew = true;

														isShowlen = false;
														stringInfo = disp.specialSplitString("开启包裹需要消耗" + glou
																+ "元宝，是否确认开启？", '|', clew_dhieght - 20);
														showlenguageoffset = 0;
														setShow(stringInfo, (CatDisp.decWidth - 240) / 2 + 15, (CatDisp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) / 2, 210, disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK, true, 1, false, -1, -1, 1, 1);
													}
												}
												else {
													stringInfo = disp.specialSplitString("对不起，您的包裹空间已经开启到了最高上限，无法继续开启！", '|', disp.bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
													setShow(stringInfo, (CatDisp.decWidth - 240) / 2 + 15, (CatDisp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) / 2, 210, disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
												}
												break;
											default:
												break;
										}
										return;
									}
								}
								break;
							// Cases 1 and 2 fall through to case 3 so tabs 1-3 share the button
							// loop below. Each block re-checks the tab, so only its own selection
							// code runs.
							case 1:
								if (game.menu.gameUiSuSuSlect == 1)
								{
									if (selet != -1)
									{
										if (disp.getEncryption(game.player.backbaoshi[selet][0]) != 0)
										{
											isEq = false;
											gameMenuSelectOffset = selet;
											disp.changeArmInfoback(game.player.backbaoshi, gameMenuSelectOffset,
													resdataEq[64] - resdataEq[62]);// 此处为选中物品两边显示
										}
									}
								}
							case 2:
								if (game.menu.gameUiSuSuSlect == 2)
								{
									if (selet != -1)
									{
										if (disp.getEncryption(game.player.backjineng[selet][0]) != 0)
										{
											isEq = false;
											gameMenuSelectOffset = selet;
											stringInfo1 = disp
													.changeSkillBookInfo(
															disp.getEncryption(game.player.backjineng[gameMenuSelectOffset][1]),
															resdataEq[64] - resdataEq[62]);// 此处为选中技能两边显示
										}
									}
								}
							case 3:
								if (game.menu.gameUiSuSuSlect == 3)
								{
									if (selet != -1)
									{
										if (disp.getEncryption(game.player.backqita[selet][0]) != 0)
										{
											isEq = false;
											gameMenuSelectOffset = selet;
											disp.changeArmInfoback(game.player.backqita, gameMenuSelectOffset,
													resdataEq[64] - resdataEq[62]);
										}
									}
								}
								for (int i = 0; i < 4; i++)
								{
									if (disp.isunion(x, y, resdataEq[(i * 4) + 46], resdataEq[(i * 4) + 46 + 1],
											resdataEq[(i * 4) + 46 + 2] - resdataEq[(i * 4) + 46],
											resdataEq[(i * 4) + 46 + 3] - resdataEq[(i * 4) + 46 + 1]))
									{
										// Buttons do nothing while the selected slot of the
										// current tab is empty.
										if (((game.menu.gameUiSuSuSlect == 1) && (disp
												.getEncryption(game.player.backbaoshi[gameMenuSelectOffset][0]) == 0))
												|| ((game.menu.gameUiSuSuSlect == 2) && (disp
												.getEncryption(game.player.backjineng[gameMenuSelectOffset][0]) == 0))
												|| ((game.menu.gameUiSuSuSlect == 3) && (disp
												.getEncryption(game.player.backqita[gameMenuSelectOffset][0]) == 0)))
										{
											return;
										}
										switch (i)
										{
											case 0:
												if (game.menu.gameUiSuSuSlect == 1)
												{
													// 点击整理按钮
													game.player.sortBackbaoshi();
												} else if (game.menu.gameUiSuSuSlect == 2)
												{
													game.player.sortBackGoods(game.player.backjineng);
												} else
												{
													game.player.sortBackGoods(game.player.backqita);
												}
												return;
											case 1:
												// 此处为使用按钮
												if (game.menu.gameUiSuSuSlect == 1)
												{
													// For gems the use button leaves this menu and opens
													// menu 11.
													disp.changeGameMenuId(-1, 0);
													isEq = false;
													huanzhuang(3, 0);
													disp.changeGameMenuId(-1, 11);
												} else if (game.menu.gameUiSuSuSlect == 2)
												{
													if ((gameMenuSelectOffset != -1)
															&& (disp.getEncryption(
															game.player.backjineng[gameMenuSelectOffset][0]) != 0))
													{
														
														String instring = "";
														// Field 5 of the skill row is zero for a skill not
														// yet opened. Any other value gives the
														// already-opened message.
														if (disp.getEncryption(
																game.player.skill[disp.getEncryption(
																		game.player.backjineng[gameMenuSelectOffset][1])][5]) == 0)
														{
															int xing = disp.getEncryption(
																	game.player.skill[disp.getEncryption(
																			game.player.backjineng[gameMenuSelectOffset][1])][0]);
															int menpai = disp.getEncryption(
																	game.player.skill[disp.getEncryption(
																			game.player.backjineng[gameMenuSelectOffset][1])][1]);
															// Field 0 of the skill must be zero, or equal to the
															// player's value 2 plus one.
															if ((xing == game.player.getShortDataValue(2) + 1)
																	|| (xing == 0))
															{
																if (menpai == game.player.menpai)
																{// 判断门派声望
																	// A book of the player's own sect costs value 26
																	// equal to updateMenpaiskill for the next level. It
																	// is paid by passing the negated amount.
																	if (game.player.getShortDataValue(26) < game.player
																			.updateMenpaiskill(
																					disp.getEncryption(
																							game.player.backjineng[gameMenuSelectOffset][1]),
																					disp.getEncryption(
																							game.player.skill[disp.getEncryption(
																									game.player.backjineng[gameMenuSelectOffset][1])][5])
																							+ 1))
																	{
																		instring = ("抱歉,您的门派声望不够");
																	} else
																	{
																		instring = ("恭喜！本技能开启成功！");
																		game.player.setShortDataValue(-game.player
																				.updateMenpaiskill(
																						disp.getEncryption(
																								game.player.backjineng[gameMenuSelectOffset][1]),
																						disp.getEncryption(
																								game.player.skill[disp.getEncryption(
																										game.player.backjineng[gameMenuSelectOffset][1])][5])
																								+ 1), 26, false, false);
																		if (disp.getEncryption(
																				game.player.backjineng[gameMenuSelectOffset][2]) != 0)
																		{
																			stringInfo1 = disp
																					.changeSkillBookInfo(
																							disp.getEncryption(
																									game.player.backjineng[gameMenuSelectOffset][1]),
																							resdataEq[64] - resdataEq[62]);
																		} else
																		{
																			stringInfo1 = null;
																		}
																	}
																} else
																{
																	instring = ("恭喜！本技能开启成功！");
																	stringInfo1 = null;
																	// Learning while this special task is active
																	// completes it and saves at once.
																	if (game.mainTask.taskId == game.TaskTeshu_稀有技能) {
																		game.Is_TeshuComp = true;
																		game.saveGame(0, 0);
																	}
																	// 学习技能并删除技能书
																	game.player.skillLevelUp(disp.getEncryption(
																			game.player.backjineng[gameMenuSelectOffset][1]));
																	// Removal may only lower a stack count. If the slot
																	// still holds books (field 2), the info text is
																	// rebuilt for it.
																	game.player.removeItemToBackpack(game.player.backjineng, gameMenuSelectOffset);
																	// 格子里仍有技能书则刷新显示信息
																	if (disp.getEncryption(
																			game.player.backjineng[gameMenuSelectOffset][2]) != 0)
																	{
																		stringInfo1 = disp
																				.changeSkillBookInfo(
																						disp.getEncryption(
																								game.player.backjineng[gameMenuSelectOffset][1]),
																						resdataEq[64] - resdataEq[62]);
																	} else
																	{
																		stringInfo1 = null;
																	}
																	
																}
															} else
															{
																instring = ("抱歉,您不能学习本性别要求的技能");
																
															}
														} else
														{
															instring = ("本技能已经开启了,不需要再次学习");
														}
														stringInfo = disp.specialSplitString(instring, '|',
																disp.bigFont,
																game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
														setShow(stringInfo,
																(CatDisp.decWidth - 240) / 2 + 15, (CatDisp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) / 2, 210, disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
												
													}
												} else if (game.menu.gameUiSuSuSlect == 3)
												{
													// isclew is cleared first. If the use call sets it
													// again, a prompt is pending and the result text is
													// not shown here.
													isclew = false;
													boolean isus = consumeWupin(
															disp.getEncryption(game.player.backqita[gameMenuSelectOffset][0]),false);     //使用物品
													if (isus)
													{
														String[] temp = new String[1];
														temp[0] = "";
														if (game.player.getWupinDataValue(disp
																		.getEncryption(game.player.backqita[gameMenuSelectOffset][0]), 5,
																null) > 0)
														{
															game.player.getWupinDataValue(disp
																			.getEncryption(game.player.backqita[gameMenuSelectOffset][0]), 0,
																	temp);
															disp.setUmengStat("Shop", temp[0]);
														}
														// 此处为使用
														game.player.removeItemToBackpack(game.player.backqita,
																gameMenuSelectOffset);     //删除背包格子
													}
													if (!isclew)
													{
														stringInfo = disp.specialSplitString(stringInfo[0], '|',
																disp.bigFont,
																game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
														setShow(stringInfo,
																(CatDisp.decWidth - 240) / 2 + 15, (CatDisp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) / 2, 210, disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
													} else
													{
														return;
													}
												}
												return;
											case 2:
												// In tabs 1-3 selling goes through dialog 5. The
												// confirmed sale above multiplies by dialognumber.
												disp.setDialog(5);
												return;
											case 3:
												int mianIndx = (game.player.backpack.length - game.player.MAX_BACKPACK_CHUSHINUMBER)
														/ 5;
												int glou = game.player.getUnlockMeny(mianIndx);
												if (game.player.backpack.length < game.player.MAX_BACKMAI) {
													if (!isclew) {
														isclew = true;

														isShowlen = false;
														stringInfo = disp.specialSplitString("开启包裹需要消耗" + glou
																+ "元宝，是否确认开启？", '|', clew_dhieght - 20);
														showlenguageoffset = 0;
														setShow(stringInfo, (CatDisp.decWidth - 240) / 2 + 15, (CatDisp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) / 2, 210, disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK, true, 1, false, -1, -1, 1, 1);
													}
												}
												else {
													stringInfo = disp.specialSplitString("对不起，您的包裹空间已经开启到了最高上限，无法继续开启！", '|', disp.bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
													setShow(stringInfo, (CatDisp.decWidth - 240) / 2 + 15, (CatDisp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) / 2, 210, disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
												}
												break;
										}
										return;
									}
								}
								break;
							default:
								break;
						}
					}
					if (ispress)
					{
						

						// The scroll bar is widened by 10 px on each side. Its top half scrolls up
						// and its bottom half scrolls down.
						if (disp.isunion(x, y, resdataEq[66] - 10, resdataEq[67], (resdataEq[68] + 20) - resdataEq[66],
								(resdataEq[69] - resdataEq[67]) / 2))
						{
							// 上提按钮
							if (disp.getDownnum > 0)
							{
								disp.getDownnum--;
							}
						} else if (disp.isunion(x, y, resdataEq[66] - 10,
								resdataEq[67] + ((resdataEq[69] - resdataEq[67]) / 2),
								(resdataEq[68] + 20) - resdataEq[66], (resdataEq[69] - resdataEq[67]) / 2))
						{
							// The furthest scroll is total rows minus the 3 visible, e.g. 40 slots
							// gives 8 rows and a maximum of 5. Backpack length is used on every
							// tab.
							if (disp.getDownnum < (game.player.backpack.length / 5) - 3)
							{
								disp.getDownnum++;  
							}
						}
					}
				}
			}
			
		}

	// ---- from Menu.7.java ----
	
	public void drawGonggao(Graphics g,boolean isemail,short[] resdataGonggao){
		disp.drawUI(g, disp.uiElement, CatDisp.decWidth >> 1, CatDisp.decHeight >> 1, isemail?51:50, -1);
		disp.setFont(g, disp.bigFont);
		if(disp.gongao!=null&&gonggaoseleindex<disp.gongao.length){//标题
			 // Centers the title in the box: '-' binds tighter than '>>', so this is left + (right
			 // - left - textWidth) / 2. With left 10, right 110 and text width 40, that gives 10 +
			 // 30 = 40.
			 int wenx = resdataGonggao[4]+ (resdataGonggao[6]-resdataGonggao[4]-disp.getWidth(disp.gongao[gonggaoseleindex].getNoticeTitle(), true,g.getFont())>>1);
			 // When scaling, only the box edges are multiplied by the scale. The text width is
			 // measured in the current font and is not scaled.
			 if(GameThread.isSuofang)
				wenx =(int) ( resdataGonggao[4]*GameThread.x)+ ((int) ((resdataGonggao[6]-resdataGonggao[4])*GameThread.x)-disp.getWidth(disp.gongao[gonggaoseleindex].getNoticeTitle(),true, g.getFont())>>1);			 
			 disp.drawSpecialString(g, disp.gongao[gonggaoseleindex].getNoticeTitle(), wenx,(int) ( resdataGonggao[5]*(GameThread.isSuofang?GameThread.y:1.0f)), 0,-1, false); 
		     if(stringInfo1!=null){
	             for(int i=0;i<stringInfo1.length;i++){
	            	int wenx1 =resdataGonggao[8]+ ((resdataGonggao[10]-resdataGonggao[8]) - disp.getWidth(stringInfo1[i], true,g.getFont())>>1);
	            	if(GameThread.isSuofang)
	            		wenx1 =(int)( resdataGonggao[8]* GameThread.x)+ (( (int) ((resdataGonggao[10] - resdataGonggao[8])*GameThread.x)) - disp.getWidth(stringInfo1[i], true, g.getFont())>>1);
	            	// Body lines are stacked nLineH apart, with an extra 3 px below the scaled top
	            	// of the text box.
	            	disp.drawSpecialString(g, stringInfo1[i],wenx1,(int)(resdataGonggao[9]*(GameThread.isSuofang?GameThread.y:1.0f))+disp.nLineH*i+3, 0, game.color2[8],  false);
	             }
		     }
		}		
		// The counter is 1-based, so index 0 of N shows "1/N".
		disp.drawString(g, resdataGonggao[12],resdataGonggao[14],resdataGonggao[13],resdataGonggao[15],(gonggaoseleindex+1)+"/"+gongGaoNuber,-1);
	 	disp.setFont(g, disp.font);
	}	
		
	public void drawHuoDongUI(Graphics g)
    {	
		switch (game.menu.gameUiSuSuSlect)
        {
            case 0:				
                disp.gamecheats.drawGameCheats(g);
                break;
            case 1:            	
                drawOnlineBoss(g);     	
                break;
            case 2:           
                drawYaoqian(g); //挖妖币                
                break;
            case 3:
                disp.gametreasure.drawGameTreasure(g);
             	break;
            case 4:
                disp.gameqiyu.drawGameQiaoyu(g);
            	break;
        }
		
        // There are five tab rectangles of 4 shorts each, starting at index 42, so
        // resdataGameCheats needs at least 62 entries. The selected tab is drawn red.
        for (int i = 0; i < 5; i++)
            disp.drawString(g,resdataGameCheats[42+i * 4],resdataGameCheats[42+i * 4+2],resdataGameCheats[42+i * 4+1],resdataGameCheats[42+i * 4+3], disp.getString(48,i),i == gameUiSuSuSlect ? 0xff0000 : -1);	
    }
		
	/**
	 * For example, a stored value of 3 gives 1000 + 60 = 1060.
	 */
	public int getYaoMeny() { return 1000 + this.game.player.getShortDataValue(1) * 20; }
	public void drawYaoqian(Graphics g) {
		
		disp.drawUI(g, disp.uiElement, CatDisp.decWidth >> 1, CatDisp.decHeight >> 1, 54,-1);
		if (stringInfo1 != null) {
			drawIntro(g, stringInfo1, resdataYaoqian[0],resdataYaoqian[1], resdataYaoqian[2]-resdataYaoqian[0], resdataYaoqian[3]-resdataYaoqian[1], 0, false);
		}		
		// The frame count comes from element 1. The nTimer / 2 % lenght step advances one frame
		// every two ticks and wraps around.
		int lenght = ((short[]) disp.vYaoqian.elementAt(1)).length;
		disp.drawUI(g, disp.vYaoqian, resdataYaoqian[12], resdataYaoqian[13], disp.nTimer / 2 % lenght, -1);		
		disp.drawString(g, resdataYaoqian[4],resdataYaoqian[6],resdataYaoqian[5],resdataYaoqian[7], disp.getString(49,1),-1);
		disp.drawString(g, resdataYaoqian[14],resdataYaoqian[16],resdataYaoqian[15],resdataYaoqian[17], new StringBuilder(String.valueOf(disp.getString(49,3))).append(game.player.getShortDataValue(14)).toString(),-1);
		disp.drawString(g, resdataYaoqian[18],resdataYaoqian[20],resdataYaoqian[19],resdataYaoqian[21], new StringBuilder(String.valueOf(disp.getString(49,4))).append(this.game.player.getShortDataValue(20)).toString(),-1);
		// The displayed remaining count is clamped at zero. YaoNumber 5 shows 0, and 10 shows 3.
		int shengci=disp.YaoNumber - 7;
		if(shengci<0)shengci=0;
		disp.drawString(g, resdataYaoqian[22],resdataYaoqian[24],resdataYaoqian[23],resdataYaoqian[25],new StringBuilder(String.valueOf(disp.getString(49,5))).append(shengci).toString(),-1);
		disp.drawString(g, resdataYaoqian[26],resdataYaoqian[28],resdataYaoqian[27],resdataYaoqian[29],new StringBuilder(String.valueOf(disp.getString(49,6))).append(disp.YaoNumber).toString(),-1);
	}
	
	 public void drawOnlineBoss(Graphics g)
     {
         disp.drawUI(g,  disp.uiElement, CatDisp.decWidth >> 1, CatDisp.decHeight >> 1, 53,-1);

         // With no entries, only the background is drawn and the page counter is skipped.
         if (disp.GameOnlineBoss == null || disp.GameOnlineBoss.length <= 0)//如果没有排行信息                
            return;
                 
         // Four entries per page. Page paihangUiNext covers indices paihangUiNext*4 to
         // paihangUiNext*4+3, and missing or null slots on the last page are skipped.
         for (int i = 0; i < 4 ; i++)//画排行榜                
         {
             if (paihangUiNext * 4 + i >= disp.GameOnlineBoss.length)
                 continue;            
             if (disp.GameOnlineBoss[paihangUiNext * 4 + i] == null)              
                 continue;            
             disp.drawUI(g, disp.meanIconAll[0], resdataBoss[i*2],resdataBoss[i*2+1], 0, disp.GameOnlineBoss[Main.disp.game.menu.paihangUiNext * 4 + i].getData(2,null));         	
             // Single-element array that getData fills with the requested field.
             String[] temp={""};
             disp.GameOnlineBoss[Main.disp.game.menu.paihangUiNext * 4 + i].getData(0,temp);
             // Each row's rectangles are 12 shorts apart. The name uses 12i+8 and the level uses
             // 12i+12.
             disp.drawString(g,resdataBoss[(i*6+4)*2],resdataBoss[(i*6+4)*2+2],resdataBoss[(i*6+4)*2+1],resdataBoss[(i*6+4)*2+3],"昵称:"+ temp[0],-1);
             disp.GameOnlineBoss[Main.disp.game.menu.paihangUiNext * 4 + i].getData(1,temp);
             disp.drawString(g,resdataBoss[(i*6+6)*2],resdataBoss[(i*6+6)*2+2],resdataBoss[(i*6+6)*2+1],resdataBoss[(i*6+6)*2+3],"等级:"+ temp[0],-1);                                  
         }
         disp.drawString(g,resdataBoss[56],resdataBoss[58],resdataBoss[57],resdataBoss[59], new StringBuilder(String.valueOf(paihangUiNext + 1)).append("/").append(Tool.getPageNumber(disp.GameOnlineBoss.length, 4)).toString(), -1);  
     }
	public void drawLibaoUI(Graphics g) {
		// The small font applies only while scaling and is restored at the end.
		if(GameThread.isSuofang)
		disp.setFont(g, disp.smallFont);
		String[] attr = disp.splitString(CatDisp.strGameData[41]);
		disp.drawUI(g, disp.uiElement, CatDisp.decWidth >> 1, CatDisp.decHeight >> 1, 46, -1);		
		int lenght=((short[]) disp.vLibaoUi.elementAt(1)).length;
        // Anchors the animation at the midpoint of its rectangle.
        disp.drawUI(g, disp.vLibaoUi,resdatalibao[8]+ (resdatalibao[10]- resdatalibao[8])/2,resdatalibao[9]+ (resdatalibao[11]- resdatalibao[9])/2,disp.nTimer / 2 % lenght,-1);
		disp.drawString(g,resdatalibao[20],resdatalibao[22],resdatalibao[21],resdatalibao[23],attr[0],-1);
		 if(GameThread.isSuofang)
			disp.drawString(g,resdatalibao[20],resdatalibao[22],resdatalibao[21]+disp.nLineH+5,resdatalibao[23]+disp.nLineH+5, disp.gamepresent.strTime,0xff0000);
		 else
			disp.drawString(g,resdatalibao[20],resdatalibao[22],resdatalibao[21]+disp.nLineH,resdatalibao[23]+disp.nLineH, disp.gamepresent.strTime,0xff0000);
		disp.drawUI(g, disp.vLibaoUi,resdatalibao[12]+ (resdatalibao[14]- resdatalibao[12])/2,resdatalibao[13]+ (resdatalibao[15]- resdatalibao[13])/2,disp.nTimer / 2 % lenght,-1);
		disp.drawString(g,resdatalibao[24],resdatalibao[26],resdatalibao[25],resdatalibao[27],attr[1],-1);
		disp.drawUI(g, disp.vLibaoUi,resdatalibao[16]+(resdatalibao[18]-resdatalibao[16])/2,resdatalibao[17]+(resdatalibao[19]-resdatalibao[17])/2,disp.nTimer / 2 % lenght,-1);		
		disp.drawString(g,resdatalibao[28],resdatalibao[30],resdatalibao[29],resdatalibao[31],attr[2],-1);
		// Login gifts show only up to day 5. Claimed gifts are hidden, and gifts not yet available
		// stay on static frame 1. attr needs at least 8 entries.
		if(disp.gamepresent.当前天数编号<=5){
		for(int i=0;i<5;i++){
	        if(!disp.gamepresent.是否已经领取登陆礼包[i]){
				disp.drawUI(g, disp.vLibaoUi,resdatalibao[i*4 + 32]+(resdatalibao[i*4 + 34]-resdatalibao[i*4 + 32])/2,resdatalibao[i*4 +33]+(resdatalibao[i*4 + 35]-resdatalibao[i*4 +33])/2,disp.gamepresent.是否可以领取登陆礼包[i] ? disp.nTimer / 2 % lenght : 1,-1);
		        disp.drawString(g,resdatalibao[i*4 + 52],resdatalibao[i*4 + 54],resdatalibao[i*4 +53],resdatalibao[i*4 + 55],attr[3 + i],-1);
			}
		}
		}
		if(GameThread.isSuofang)
		disp.setFont(g, disp.font);
	}

	// ---- from Menu.8.java ----
	// 0 一般对话 1 出招点
	//0 正常 1 是否同意接任务
	// 世界地图上层状态：1 选择怪物/NPC，2 对话
	
	public void drawWorldMap(Graphics g) {
		
		if(!game.drawSmallclew(g)){//画辅助信息层			
			disp.setFont(g,disp.bigFont);
			int lenght=((short[])disp.uiGameLianji.elementAt(1)).length;
			// nTimer/2 advances the animation one frame every two ticks.
			disp.drawUI(g,disp.uiGameLianji,disp.decWidth>>1,disp.decHeight>>1,disp.nTimer/2%lenght,-1);
			 if(taskWorldid!=-1){
			lenght=((short[])disp.uiGameshan.elementAt(1)).length;
			// Each world takes four shorts in resdatalianxi: corner x1,y1 at 4w and x2,y2 at 4w+2.
			// The blink is centred on that box; for world 2, indices 8..11 hold 10,20,50,40,
			// giving centre 30,30.
			int wi=resdatalianxi[(taskWorldid*2+1)*2]-resdatalianxi[taskWorldid*2*2];
			int h=resdatalianxi[(taskWorldid*2+1)*2+1]-resdatalianxi[taskWorldid*2*2+1];
			disp.drawUI(g,disp.uiGameshan,resdatalianxi[taskWorldid*2*2]+wi/2,resdatalianxi[taskWorldid*2*2+1]+h/2,disp.nTimer/2%lenght,-1);		
			 }
	
		// haveMain is not reset for each slot. Once a main-task marker is drawn, it stays true for
		// the later slots in this frame and is passed to the side-task markers.
		boolean haveMain=false;
		String []attr = disp.splitString(disp.strGameData[28]);//对话按钮文字			
		if(GAME_SU_CZ_STATE == 1) { //出招选择怪物层
			disp.drawUI(g,disp.uiElement,disp.decWidth>>1,disp.decHeight>>1,29,-1);	
			// Rectangles are stored as x1,y1,x2,y2 but passed in the order x1,x2,y1,y2.
			disp.drawString(g, resdatanpc[60], resdatanpc[62], resdatanpc[61], resdatanpc[63], "战斗", -1);
			for(int i=0; i<4; i++) {
				// Slots 0 and 1 are enemies from enemyVector (field 16). Slots 2 and 3 are NPCs
				// from disp.mapNpc (field 3).
				int id=game.disp.vecGetSetData(i<2?disp.enemyVector:disp.mapNpc, mapNpc[i], i<2?16:3, 0, null,false);
			int level=0;
			if(i<2)
				level=game.disp.vecGetSetData(disp.enemyVector, mapNpc[i], 1, 0, null,false);
			String []temp = {""};
			game.disp.vecGetSetData(i<2?disp.enemyVector:disp.mapNpc, mapNpc[i], 0, 0, temp,false);
				// Slot icons sit at resdatanpc[(i+2)*2]: slot 0 uses 4,5 and slot 3 uses 10,11.
				disp.drawUI(g, disp.meanIconAll[0], resdatanpc[(i+2)*2], resdatanpc[(i+2)*2+1], 0, id);
				int npcid=mapNpc[i];
				int testNpcid=game.disp.vecGetSetData(game.disp.taskVector, game.mainTask.taskId, 4, 0, null, false);
				int jiaoNpcid=game.disp.vecGetSetData(game.disp.taskVector,game.mainTask.taskId,5,0,null,false);
				if(game.mainTask.getTestState()==Task.TASK_完成){
					if(testNpcid==npcid)
						disp.drawUI(g, disp.uiMenu, resdatanpc[(i+2)*2], resdatanpc[(i+2)*2+1], 0, 12);
				}else if(game.mainTask.getTestState()==Task.TASK_未完成){
					
					if(i>1){
					if(jiaoNpcid==npcid){
						if(game.player.TaskComplete(game.mainTask.taskId, game.disp.taskVector,npcid))
						disp.drawUI(g, disp.uiMenu, resdatanpc[(i+2)*2], resdatanpc[(i+2)*2+1], 0, 10);
						else
							disp.drawUI(g, disp.uiMenu, resdatanpc[(i+2)*2], resdatanpc[(i+2)*2+1], 0, 11);
						haveMain=true;
					}
					}else{
						if(game.mainTask.tasktype==1){
							disp.vecGetSetData(game.disp.menpaiTask, game.menpaiTask.taskId, 4,0,null,false);
							
							int taskEnmey1=disp.vecGetSetData(game.disp.taskVector,game.mainTask.taskId,8,0,null,false);
							// mapenmid has only two entries. It is only read here, where i<2.
							if(!game.player.TaskComplete(game.mainTask.taskId, game.disp.taskVector,0)&&this.mapenmid[i]==taskEnmey1){
								disp.drawUI(g, disp.uiMenu, resdatanpc[(i+2)*2], resdatanpc[(i+2)*2+1], 0, 12);
								haveMain=true;
							}
						}
					
					}
				}
				if(game.menpaiTask.getTestState()==Task.TASK_未完成){
					testNpcid=game.disp.vecGetSetData(game.disp.menpaiTask, game.menpaiTask.taskId, 2, 0, null, false);
					if(testNpcid==npcid)
						disp.drawUI(g, disp.uiMenu, resdatanpc[(i+2)*2], resdatanpc[(i+2)*2+1], 0, 10);	
				}
				int zhiId=game.disp.vecGetSetData(game.disp.mapNpc, npcid, 4, 0, null,false);
				// Side-task markers only go on NPC slots whose NPC has a side task. The player's
				// short value 1 must reach that task's level.
				if(zhiId!=0&&i > 1){
					int sidelevel=game.disp.vecGetSetData(game.disp.sideTaskVector, zhiId, 1, 0, null,false);
					 if(game.player.getShortDataValue(1)>=sidelevel){
					if(zhiId==game.sideTask.taskId){
						if(game.sideTask.getTestState()==Task.TASK_未接)
							disp.drawUI(g, disp.uiMenu, resdatanpc[(i+2)*2], resdatanpc[(i+2)*2+1], 0, 14,null,false,haveMain,false,false);
						else if(game.sideTask.getTestState()==Task.TASK_未完成){
							if(!game.player.TaskComplete(game.sideTask.taskId,game.disp.sideTaskVector,0))
							disp.drawUI(g, disp.uiMenu, resdatanpc[(i+2)*2], resdatanpc[(i+2)*2+1], 0, 11, null,false,haveMain,false,false);	
							else
								disp.drawUI(g, disp.uiMenu, resdatanpc[(i+2)*2], resdatanpc[(i+2)*2+1], 0, 15, null,false,haveMain,false,false);	
						}
					}else
					disp.drawUI(g, disp.uiMenu, resdatanpc[(i+2)*2], resdatanpc[(i+2)*2+1], 0, 14,null,false,haveMain,false,false);
					 }
				}
				// Labels use resdatanpc[i*4+12..15], so slot 3 uses 24..27. Enemies show a level
				// span of level to level+4; level 10 gives "(10-14)".
				disp.drawString(g, resdatanpc[i*4+12], resdatanpc[i*4+14], resdatanpc[i*4+13], resdatanpc[i*4+15], i<2?temp[0]+"("+level+"-"+(level+4)+")":temp[0], -1);
			}
		}
		if(GAME_SU_CZ_STATE == 2) {	
			 if(cruntTou!=-1){ 				
				 // -1 draws no portrait. 7 uses the second icon set at resdataDuihua[2],[3]. Any
				 // other value is a frame of the first set.
				 if(cruntTou!=7)
					 disp.drawUI(g, disp.meanIconAll[0], resdataDuihua[0], resdataDuihua[1], 0, cruntTou);			 
				 else
					 disp.drawUI(g, disp.meanIconAll[1],  resdataDuihua[2], resdataDuihua[3], 0, 0);
			 }
			 if(speaktype==0){
			 // stringInfo1 must already be split before state 2 with speaktype 0. It starts as
			 // null.
			 if(duiid == stringInfo1.length-1){
				 disp.drawUI(g, disp.uiMenu,disp.decWidth>>1, disp.decHeight>>1, speakTask==0?13:12, -1);
				 if(speakTask==1){
					 disp.drawString(g, resdataDuihua[8],resdataDuihua[10], resdataDuihua[9],  resdataDuihua[11], "拒绝", -1);					 
					 // Inside this branch duiid is always the last index, so attr[6] is always
					 // chosen.
					 disp.drawString(g, resdataDuihua[12], resdataDuihua[14],resdataDuihua[13], resdataDuihua[15],  duiid==stringInfo1.length-1?attr[6]:attr[5], -1);					 
				 }else{
					 disp.drawString(g, resdataDuihua[12], resdataDuihua[14],resdataDuihua[13], resdataDuihua[15],  duiid==stringInfo1.length-1?attr[6]:attr[5], -1);					 
				 }				
			 }else{
				 disp.drawUI(g, disp.uiMenu,disp.decWidth>>1, disp.decHeight>>1, 12, -1);
				
				 disp.drawString(g, resdataDuihua[8],resdataDuihua[10], resdataDuihua[9],  resdataDuihua[11], attr[4], -1);				 
				 disp.drawString(g, resdataDuihua[12], resdataDuihua[14],resdataDuihua[13], resdataDuihua[15],  duiid==stringInfo1.length-1?attr[6]:attr[5], -1);
			 } 
			 }else if(speaktype==1||speaktype==2||speaktype==3) {
				 disp.drawUI(g, disp.uiMenu,disp.decWidth>>1, disp.decHeight>>1, 13, -1);
				 disp.drawString(g, resdataDuihua[12], resdataDuihua[14],resdataDuihua[13], resdataDuihua[15],  attr[7], -1);	
			 }
		  //画放大状态的对话
			 if(GameThread.isSuofang){
					for(int i = 0; i < stringInfo.length; i++)																				
						disp.drawSpecialString(g, stringInfo[i],(int)(resdataDuihua[4]*GameThread.x), (int)(resdataDuihua[5]*GameThread.y)+(disp.nLineH+1)*i,0, game.color2[0],false);																			
				}else
				{
				 for(int i = 0; i < stringInfo.length; i++)
						disp.drawSpecialString(g, stringInfo[i],resdataDuihua[4], resdataDuihua[5]+disp.nLineH*i ,0, game.color2[0]);
				}
		}
		// Restores the normal font set back to bigFont above. It is skipped when drawSmallclew
		// draws instead.
		disp.setFont(g,disp.font);
	}
	}
	/**
	 * Returns the world to mark for the main task, or -1 if there is none. Before the task is
	 * accepted, it uses the giver NPC (field 4). Kill tasks (type 1) point at the enemy's world
	 * until the task is complete, then at the hand-in NPC. Type 5 gives 0 until complete.
	 */
	public int getTestInworld(){
		int taskEnmey=disp.vecGetSetData(disp.taskVector, game.mainTask.taskId, 8, 0, null, false);//任务怪
		int taskNpc=disp.vecGetSetData(disp.taskVector,game.mainTask.taskId,5,0,null,false);//交任务Npc
		int type=game.disp.vecGetSetData(game.disp.taskVector, game.mainTask.taskId, 2,0, null,false);		
		int getworldId;
		if(game.mainTask.taskstate==Task.TASK_未接){
			taskNpc=disp.vecGetSetData(disp.taskVector, game.mainTask.taskId,4,0,null,false);
			getworldId=getworldId(false,taskNpc);
		}else if(game.mainTask.taskstate==Task.TASK_未完成){
			switch (type) {
			case 1:				
				if(game.player.TaskComplete(game.mainTask.taskId, game.disp.taskVector,0)){
				getworldId=getworldId(false,taskNpc);
				}else{
					getworldId=getworldId(true,taskEnmey);
				}
				break;
			case 2:				
				getworldId=getworldId(false, taskNpc);
				break;
			case 3: 				
				getworldId=getworldId(false, taskNpc);
				break;
			case 4:				
				getworldId=getworldId(false, taskNpc);
				break;		
			case 5:				
				if(game.player.TaskComplete(game.mainTask.taskId, game.disp.taskVector, 0))
					getworldId=getworldId(false, taskNpc);
					else
						getworldId=0;
				break;
			default:
				getworldId=-1;
				break;
			}
		}else{
			getworldId=-1;
		}
		return getworldId;
	}
	public int getworldId(boolean Is_enem,int chaxunId){

		// This local array hides the mapNpc field, so the search never changes the slots shown on
		// the map.
		int[] mapNpc=new int[4];
		for(int i=0;i<16;i++){
			String []temp = {""};
			game.disp.vecGetSetData(game.disp.mapworld, i, 1, 0, temp,false);			
			// Fields 1 and 2 must read "a^b" with two integers. Otherwise parseInt or the index of
			// temp[1] throws.
			temp=game.disp.splitString(temp[0],'^');			
			mapNpc[0]=Integer.parseInt(temp[0]);mapNpc[1]=Integer.parseInt(temp[1]);
			
			game.disp.vecGetSetData(game.disp.mapworld, i, 2, 0, temp,false);			
			temp=game.disp.splitString(temp[0],'^');
			mapNpc[2]=Integer.parseInt(temp[0]);mapNpc[3]=Integer.parseInt(temp[1]);
			if(Is_enem){
				// Enemy id 0 marks an empty slot and never matches. NPC id 0 has no such guard.
				// The first of the 16 worlds that matches wins.
				if(chaxunId==mapNpc[0]||chaxunId==mapNpc[1]){
					if(chaxunId!=0){
					return i;
					}
				}
			}else{
				if(chaxunId==mapNpc[2]||chaxunId==mapNpc[3]){
					return i;
				}
			}
		}
		return -1;
	}

	public void setLibaoXinxi(int type,int select) {
		String[] temp=new String[1];
		temp[0]="";
		switch (type) {
		case 0://在线礼包
			if(disp.gamepresent.在线礼包是否领完()){
			stringInfo = disp.specialSplitString("今天的在线礼包已领完！", '|', disp.bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
			// The box is centred in a 240x320 area, with width 210 and three lines tall. With
			// decWidth 480, decHeight 800 and nLineH 20, it sits at x 135, y 370, height 63.
			game.menu.setShow(stringInfo, (disp.decWidth-240)/2+15, (disp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH*3+3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);			
			}else{			
			short id=(short)Main.disp.vecGetSetData(Main.disp.vZxlibao, disp.gamepresent.当前时长编号,1,0,null,false);
			if(disp.gamepresent.显示在线时长礼包()){
				// The gift is claimed before its text is read, so the message says "恭喜获得" for the
				// claimed gift.
				disp.gamepresent.领取在线时长礼包();
				disp.vecGetSetData(disp.vLibao, game.getGoid(id), 1, 0, temp, false);	
				stringInfo = disp.specialSplitString("恭喜获得|"+temp[0], '|', disp.bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
				game.menu.setShow(stringInfo, (disp.decWidth-240)/2+15, (disp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH*3+3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);	
			}else
			{
				disp.vecGetSetData(disp.vLibao, game.getGoid(id), 1, 0, temp, false);
				stringInfo = disp.specialSplitString("可获得|"+temp[0], '|', disp.bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
				game.menu.setShow(stringInfo, (disp.decWidth-240)/2+15, (disp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH*3+3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);	
			}
			}
			break;
		case 1://VIP礼包
			disp.vecGetSetData(disp.vLibao,game.getGoid((short)disp.vecGetSetData(disp.vVip, 0, 2, 0, null, false)), 1, 0, temp, false);
			stringInfo = disp.specialSplitString("可获得|"+temp[0], '|', disp.bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
			game.menu.setShow(stringInfo, (disp.decWidth-240)/2+15, (disp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH*3+3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
			break;
		case 2://新手礼包
			disp.vecGetSetData(disp.vLibao,game.getGoid((short)disp.vecGetSetData(disp.vXinshoulibao, 0, 2, 0, null, false)), 1, 0, temp, false);
			stringInfo = disp.specialSplitString("可获得|"+temp[0], '|', disp.bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
			game.menu.setShow(stringInfo, (disp.decWidth-240)/2+15, (disp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH*3+3, game.COLOR_FRAME_PINK, true, 1, false, -1, -1, 1,2);
			break;	
		case 3://登陆礼包
			// The else below belongs to the inner if. When the login gift was already claimed,
			// nothing runs and stringInfo keeps its old text.
			if(!disp.gamepresent.是否已经领取登陆礼包[select])
			if(disp.gamepresent.是否可以领取登陆礼包[select]){
				disp.gamepresent.获得登陆礼包(select);
			short id=(short)Main.disp.vecGetSetData(Main.disp.vDllibao,select, 1, 0, null, false);
			disp.vecGetSetData(disp.vLibao, game.getGoid((short)id), 1, 0, temp, false);
			stringInfo = disp.specialSplitString("恭喜获得|"+temp[0], '|', disp.bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);				
			game.menu.setShow(stringInfo, (disp.decWidth-240)/2+15, (disp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH*3+3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);							
		}else{
			short id=(short)Main.disp.vecGetSetData(Main.disp.vDllibao,select, 1, 0, null, false);
			disp.vecGetSetData(disp.vLibao, game.getGoid((short)id), 1, 0, temp, false);
			stringInfo = disp.specialSplitString("可以获得|"+temp[0], '|', disp.bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);				
			game.menu.setShow(stringInfo, (disp.decWidth-240)/2+15, (disp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH*3+3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);							
		}
			break;
		}
		
	}


	 public void dogonggao(int x,int y,short[] resdataGonggao,boolean pointerPressed){	

			if(pointerPressed){
				// The close area is tested first. A press inside it never also pages.
				if(disp.isunion(x, y,resdataGonggao[0],resdataGonggao[1],resdataGonggao[2]-resdataGonggao[0],resdataGonggao[3]-resdataGonggao[1])){
					disp.TFKZGONGGAO=false;										
				}else
				{										
					if(disp.isunion(x, y,resdataGonggao[16],resdataGonggao[17],resdataGonggao[18]-resdataGonggao[16],resdataGonggao[19]-resdataGonggao[17])){					
						// The index stays within 0..gongGaoNuber-1. If gongao lacks that entry,
						// stringInfo1 keeps the previous notice's text.
						if(gonggaoseleindex>0){						
							gonggaoseleindex--;
							if(disp.gongao!=null&&gonggaoseleindex<disp.gongao.length&&disp.gongao[gonggaoseleindex]!=null)
							stringInfo1 = disp.specialSplitString(disp.gongao[gonggaoseleindex].getNoticeContent(), '|', disp.bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
							
						}
					}
					if(disp.isunion(x, y,resdataGonggao[20],resdataGonggao[21],resdataGonggao[22]-resdataGonggao[20],resdataGonggao[23]-resdataGonggao[21])){
						
						if(gonggaoseleindex<disp.game.menu.gongGaoNuber-1){
							gonggaoseleindex++;
						
							if(disp.gongao!=null&&gonggaoseleindex<disp.gongao.length&&disp.gongao[gonggaoseleindex]!=null)
							stringInfo1 = disp.specialSplitString(disp.gongao[gonggaoseleindex].getNoticeContent(), '|', disp.bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
						}
					
					}
				}
			}
		}

	// ---- from Menu.9.java ----
	// This file holds one excerpt of the Menu class: the game menu's handling of
	// touch input for the cheats, online boss, yaoqian and gift panels. The
	// members below are declared in other parts of the class and are used here:
	//   public void setLibaoXinxi(int type, int select)
	//   public void setShow(String s, int type, int showyesid)

    /**
     * Runs the active tab's own handler first, then checks the shared tab strip with the same
     * touch. Tabs are not switched while the qiyu panel is shaking or the treasure panel is
     * moving.
     */
    public void doHuoDong(final int n, final int n2, final boolean b) {
        switch (game.menu.gameUiSuSuSlect) {
            case 0: {
                this.disp.gamecheats.doGameCheats(n, n2, b);
                break;
            }
            case 1: {
                this.doOnlineBoss(n, n2, b);
                break;
            }
            case 2: {
                this.doYaoqian(n, n2, b);
                break;
            }
            case 3: {
                this.disp.gametreasure.doGameTreasure(n, n2, b);
                break;
            }
            case 4: {
                this.disp.gameqiyu.doGameQiaoyu(n, n2, b);
                break;
            }
        }
        if (b && !this.disp.gameqiyu.isYao && !this.disp.gametreasure.Is_move) {
            // Rects are stored as x1,y1,x2,y2 and passed as x,y,width,height. A press inside rect
            // 0..3 calls changeGameMenuId(-1, 0), and tab buttons are tested only outside it.
            if (!Main.disp.isunion(n, n2, Main.disp.game.menu.resdataGameCheats[0], Main.disp.game.menu.resdataGameCheats[1], Main.disp.game.menu.resdataGameCheats[2] - Main.disp.game.menu.resdataGameCheats[0], Main.disp.game.menu.resdataGameCheats[3] - Main.disp.game.menu.resdataGameCheats[1])) {
                // Five tab rects start at index 42 with a stride of 4, so tab 3 is at 42..45 + 12
                // = 54..57.
                for (int i = 0; i < 5; ++i) {
                    if (this.disp.isunion(n, n2, this.resdataGameCheats[i * 4 + 42], this.resdataGameCheats[i * 4 + 42 + 1], this.resdataGameCheats[i * 4 + 42 + 2] - this.resdataGameCheats[i * 4 + 42], this.resdataGameCheats[i * 4 + 42 + 3] - this.resdataGameCheats[i * 4 + 42 + 1])) {
                        // Tab 2 leaves gameUiSuSuSlect unchanged. It only sets the text and calls
                        // DataLinking(23, 0).
                        if (i == 2) {
                            this.game.menu.stringInfo1 = this.disp.specialSplitString(this.disp.getString(49, 0), '|', this.resdataYaoqian[2] - this.resdataYaoqian[0]);
                            this.disp.DataLinking(23, 0);
                            return;
                        }
                        this.game.menu.gameUiSuSuSlect = i;
                        Main.disp.game.menu.gameMenuSelectOffset = 0;
                        this.paihangUiNext = 0;
                        if (i == 1) {
                            // gameUiSuSuSlect is already 1 here, so an empty boss list calls
                            // DataLinking(22, 0) with that tab selected.
                            if (this.disp.GameOnlineBoss == null || this.disp.GameOnlineBoss.length < 1) {
                                this.disp.DataLinking(22, 0);
                                return;
                            }
                        }
                        else if (i == 4) {
                            this.disp.gameqiyu.setString();
                            return;
                        }
                        if (i == 3) {
                            this.game.menu.stringInfo1 = Main.disp.specialSplitString(Main.disp.getString(50, 0), '|', Main.disp.game.menu.resdataJubaopen[2] - Main.disp.game.menu.resdataJubaopen[0]);
                            // The treasure data is refreshed only once the time since the last
                            // shake reaches 刷新时间 × YAO_在线自动刷新次数.
                            if (System.currentTimeMillis() - this.disp.gametreasure.YAO_摇的毫秒数 >= this.disp.gametreasure.刷新时间 * this.disp.gametreasure.YAO_在线自动刷新次数) {
                                this.disp.gametreasure.setTreasureData();
                            }
                        }
                        return;
                    }
                }
            }
            else {
                this.disp.changeGameMenuId(-1, 0);
            }
        }
    }

    public int getYaoQianMeny() {
        // The cost grows as YaoNumber falls. YaoNumber 7 gives 20, 5 gives 60 and 0 gives 160. Any
        // value above 7 gives 0.
        return (this.disp.YaoNumber - 7 <= 0) ? ((7 - this.disp.YaoNumber) * 20 + 20) : 0;
    }

    public void doYaoqian(final int n, final int n2, final boolean b) {
        if (b) {
            if (Menu.isclew) {
                // After more than 6000 ms of one-click shaking, DataLinking(23, 2) is called and
                // the prompt is cleared, before any dialog button is handled.
                if (this.disp.Is_Yijianyao && System.currentTimeMillis() - this.disp.YijianStartTime > 6 * 1000) {
                    this.disp.Is_Yijianyao = true;
                    this.disp.DataLinking(23, 2);
                    Menu.isclew = false;
                    return;
                }
                // This branch does not return, so the same press is also tested against the shake
                // button below.
                if (Menu.showYes) {
                    switch (this.showyesid) {
                        case 1: {
                            Menu.isclew = false;
                            this.disp.Is_Yijianyao = true;
                            this.disp.DataLinking(23, 2);
                            break;
                        }
                        case 2: {
                            Menu.isclew = false;
                            this.disp.DataLinking(23, 1);
                            break;
                        }
                    }
                }
            }
            if (this.disp.isunion(n, n2, this.resdataYaoqian[4], this.resdataYaoqian[5], this.resdataYaoqian[6] - this.resdataYaoqian[4], this.resdataYaoqian[7] - this.resdataYaoqian[5])) {
                if (this.disp.YaoNumber <= 0) {
                    Main.disp.game.menu.setShow(Main.disp.getString(49, 10), 0, 0);
                }
                else {
                    // Passes showyesid 2, which case 2 above handles with DataLinking(23, 1).
                    Main.disp.game.menu.setShow(CatDisp.format(Main.disp.getString(49, 7), new String[] { this.getYaoQianMeny() + "" }), 1, 2);
                }
            }
        }
    }

    public void doOnlineBoss(final int n, final int n2, final boolean b) {
        if (b) {
            if (this.disp.GameOnlineBoss == null || this.disp.GameOnlineBoss.length <= 0) {
                return;
            }
            for (int i = 0; i < 4; ++i) {
                // Slots are read from index 16 with a stride of 12. Slot i on page p uses boss
                // index p*4 + i, so page 2, slot 1 is index 9. Indexes past the list end and null
                // entries are ignored.
                if (this.disp.isunion(n, n2, this.resdataBoss[i * 6 * 2 + 16], this.resdataBoss[i * 6 * 2 + 16 + 1], this.resdataBoss[i * 6 * 2 + 16 + 2] - this.resdataBoss[i * 6 * 2 + 16], this.resdataBoss[i * 6 * 2 + 16 + 3] - this.resdataBoss[i * 6 * 2 + 16 + 1]) && this.paihangUiNext * 4 + i < this.disp.GameOnlineBoss.length && this.disp.GameOnlineBoss[this.paihangUiNext * 4 + i] != null) {
                    if (this.game.player.getShortDataValue(1) >= this.disp.GameOnlineBoss[this.paihangUiNext * 4 + i].getData(1, null)) {
                        if (OnlineBoss.isChallengeOnlineBoss[this.paihangUiNext * 4 + i]) {
                            // Stores the slot position on the current page, not the absolute boss
                            // index.
                            Menu.gameMenuSelectOffset = i;
                            this.disp.DataLinking(22, 1);
                        }
                        else {
                            setShow("该BOSS的挑战机会已经耗尽,今天不能继续挑战该BOSS.", 0, 0);
                        }
                    }
                    else {
                        setShow("您的等级低于boss等级,请先提升等级！", 0, 0);
                    }
                }
            }
            if (this.disp.isunion(n, n2, this.resdataBoss[60], this.resdataBoss[61], this.resdataBoss[62] - this.resdataBoss[60], this.resdataBoss[63] - this.resdataBoss[61])) {
                if (this.paihangUiNext > 0) {
                    --this.paihangUiNext;
                }
            }
            if (this.disp.isunion(n, n2, this.resdataBoss[64], this.resdataBoss[65], this.resdataBoss[66] - this.resdataBoss[64], this.resdataBoss[67] - this.resdataBoss[65])) {
                // Advances only while a further page exists according to
                // Tool.getPageNumber(length, 4).
                if (this.paihangUiNext + 1 < Tool.getPageNumber(this.disp.GameOnlineBoss.length, 4)) {
                    ++this.paihangUiNext;
                }
            }
        }
    }

    public void doLibao(final int n, final int n2, final boolean b) {
        if (b) {
            if (!this.disp.isunion(n, n2, this.resdatalibao[0], this.resdatalibao[1], this.resdatalibao[2] - this.resdatalibao[0], this.resdatalibao[3] - this.resdatalibao[1])) {
                // A confirmed dialog with showyesid 2 consumes the press and calls setDialog(8).
                if (Menu.isclew && Menu.showYes) {
                    switch (this.showyesid) {
                        case 2: {
                            Menu.isclew = false;
                            this.disp.setDialog(8);
                            return;
                        }
                    }
                }
                for (int i = 0; i < 3; ++i) {
                    // Three type buttons start at index 8 with a stride of 4, and each opens its
                    // type with select 0.
                    if (this.disp.isunion(n, n2, this.resdatalibao[i * 4 + 8], this.resdatalibao[i * 4 + 8 + 1], this.resdatalibao[i * 4 + 8 + 2] - this.resdatalibao[i * 4 + 8], this.resdatalibao[i * 4 + 8 + 3] - this.resdatalibao[i * 4 + 8 + 1])) {
                        this.setLibaoXinxi(i, 0);
                        return;
                    }
                }
                // Day buttons are active only while 当前天数编号 is at most 5. This loop does not
                // return, so every matching rect calls setLibaoXinxi.
                if (this.disp.gamepresent.当前天数编号 <= 5) {
                    for (int j = 0; j < 5; ++j) {
                        if (this.disp.isunion(n, n2, this.resdatalibao[j * 4 + 32], this.resdatalibao[j * 4 + 32 + 1], this.resdatalibao[j * 4 + 32 + 2] - this.resdatalibao[j * 4 + 32], this.resdatalibao[j * 4 + 32 + 3] - this.resdatalibao[j * 4 + 32 + 1])) {
                            this.setLibaoXinxi(3, j);
                        }
                    }
                }
            }
            else {
                this.disp.changeGameMenuId(-1, 0);
            }
        }
    }

	// ---- from Menu.10.java ----
	// 0,普通对话 1,战斗对话 2.传送
	//标记 对话结束后的走向 0,老实对话 1,继续下面的剧情
	//1打怪,0同福客栈
	
	/**
	 * 世界地图事件处理
	 */
	public void doWorldMap(int x, int y, boolean pointerPressed) {
		if(pointerPressed){
			// While a prompt is up, only its confirm button acts. showyesid selects the action:
			// the last setShow argument 0, 4, 5 or 6 below leads to the case with that number.
			if(isclew){
				if(showYes ){
					switch (showyesid) {
					case 0:
					     isclew=false;
						 // Item 2006 is preferred over 2005, and -1 means neither is in the bag.
						 // The chosen item's count field is written into player slot 37, which
						 // line 193 later reads as remaining auto-battle uses.
						 int id=game.player.getSearchStacksIdWu(game.player.backqita, 2006);
						if(id==-1){
						 id=game.player.getSearchStacksIdWu(game.player.backqita, 2005);
						 if(id!=-1){
							 int w=disp.vecGetSetData(game.disp.zaixianVector, game.getGoid((short)2005), 4, 0,null, false);
							 game.player.setShortDataValue( w, 37);
						 }
						}else{
							int w=disp.vecGetSetData(game.disp.zaixianVector, game.getGoid((short)2006), 4, 0,null, false);
							game.player.setShortDataValue(w, 37);
						}
						game.player.removeItemToBackpack(game.player.backqita, id);
						disp.setUmengStat("Shop", "挂机丹");
						disp.isGuaji=true;
						isDiannao=true;
						JiemianState=1;
						int mapid=game.disp.vecGetSetData(game.disp.mapworld, game_czid, 3, 0,null, false);
						game.gotoMap(mapid, 10, 10, 0);
					break;	
					case 3:
						isclew=false;
						int zhiId=game.disp.vecGetSetData(game.disp.mapNpc, daqianNpc, 4, 0,null, false);
						game.sideTask.changenextTask(zhiId,Task.TASK_未完成);
						game.sideTask.tasktype=game.disp.vecGetSetData(game.disp.sideTaskVector, game.sideTask.taskId, 2, 0,null, false);
						duiid=0;
						GAME_SU_CZ_STATE=1;
						
					break;
					case 4:
						isclew=false;
						isDiannao=true;
						JiemianState=1;
						GAME_SU_CZ_STATE = 0;
						int mapid1=game.disp.vecGetSetData(game.disp.mapworld, game_czid, 3, 0,null, false);
						game.gotoMap(mapid1, 10, 10, 0);
						
					break;
					case 5:
						isclew=false;
						disp.isGuaji=true;
						isDiannao=true;
						JiemianState=1;
						int mapid2=game.disp.vecGetSetData(game.disp.mapworld, game_czid, 3, 0,null, false);
						game.gotoMap(mapid2, 10, 10, 0);
					break;
					case 6: 
						isclew=false;
						disp.DataLinking(18, 0);
	                   showYes=false;
					break;
					default:
						break;
					}		
				}			
			}else {
			switch(GAME_SU_CZ_STATE){
			case 0:
				// Rectangles are stored as corner pairs, so width is x2-x1 and height is y2-y1.
				if(disp.isunion(x, y, resdatalianxi[0], resdatalianxi[1], resdatalianxi[2] - resdatalianxi[0], resdatalianxi[3] - resdatalianxi[1])){
	              disp.changeGameMenuId(-1, 0);
	      		}else{
	      		    for (int i = 1; i < 20; i++) {
	      		    	// Area i occupies four shorts from i*4: top-left at i*4 and i*4+1,
	      		    	// bottom-right at i*4+2 and i*4+3. For i=3 that is indices 12 to 15. Index
	      		    	// 19 reaches 79, so the table needs at least 80 entries.
	      		    	int wi=resdatalianxi[(i*2+1)*2]-resdatalianxi[i*2*2];
	      		    	int h=resdatalianxi[(i*2+1)*2+1]-resdatalianxi[i*2*2+1];
						if(disp.isunion(x, y,resdatalianxi[i*2*2],resdatalianxi[i*2*2+1], wi , h)){
						   // Areas above 15, or above MAXMAP/10, only show a notice. With MAXMAP
						   // 80, only areas 1 to 8 open.
						   if(i>15||i>disp.MAXMAP/10){
							    stringInfo = disp.specialSplitString("暂未开放！",'|',disp.bigFont, game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]);
								// Centres a 240x320 panel. With decWidth 480, x is 135.
								game.menu.setShow(stringInfo, (disp.decWidth-240)/2+15, (disp.decHeight-320)/2+(320-3*disp.nLineH)/2, 210, disp.nLineH*3+3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1,1);
						   return ;
						   }
						   GAME_SU_CZ_STATE = 1;
						   game_czid=i;
						   String[] temp={""};
						   game.disp.vecGetSetData(game.disp.mapworld, i, 1, 0,temp, false);
						   String[] temp1=game.disp.splitString(temp[0],'^');//1地图id决定怪,2地图key
						   // A first field above 1 maps as n*5-4, so 3 becomes 11. A value of 0 or
						   // 1 is kept unchanged. The second field is always mapped, so 2 becomes
						   // 6.
						   if(Integer.parseInt(temp1[0])>1){
						   mapNpc[0]=Integer.parseInt(temp1[0])*5-4;
						   }else{
							   mapNpc[0]=Integer.parseInt(temp1[0]);
						   }
						   mapNpc[1]=Integer.parseInt(temp1[1])*5-4;
						   mapenmid[0]= Integer.parseInt(temp1[0]);
						   mapenmid[1]= Integer.parseInt(temp1[1]);
						   // temp1 is reused as the output buffer for field 2. Its first two parts
						   // become the map id and key of the NPC slots.
						   game.disp.vecGetSetData(game.disp.mapworld, i, 2, 0,temp1, false);
						   temp1=game.disp.splitString(temp1[0],'^');//3,4地图id,地图key,5,6任务的npc,地图page
						   mapNpc[2]=Integer.parseInt(temp1[0]);
						   mapNpc[3]=Integer.parseInt(temp1[1]);
						   break;
						}
	      		    }
				}
				break;
			case 1:
				if(disp.isunion(x, y, resdatanpc[0], resdatanpc[1], resdatanpc[2] - resdatanpc[0], resdatanpc[3] - resdatanpc[1])){
					game.menu.taskWorldid=game.menu.getTestInworld();
					       GAME_SU_CZ_STATE = 0;
		      	}else{
		      		for (int i = 0; i < 4; i++) {
		      			// For slot i, the fight button starts at 28+i*4 and the second button at
		      			// 44+i*4. Slots 0 and 1 are monsters, and slots 2 and 3 go to
		      			// doworldcaozuo or dialogue.
		      			if(disp.isunion(x, y,resdatanpc[28+i*4],  resdatanpc[28+i*4+1], resdatanpc[28+i*4+2] - resdatanpc[28+i*4], resdatanpc[28+i*4+3] - resdatanpc[28+i*4+1])){
		      				if(i>1){
		      					doworldcaozuo(mapNpc[i]);
		      					return;
		      				} 
		      			    if(game.player.getShortDataValue(17)<=0){
		      			    	        stringInfo = disp. specialSplitString("您的生命值不足,无法战斗！",'|',disp.bigFont, game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]);
		      			    	        game.menu.setShow(stringInfo, (disp.decWidth-240)/2+15, (disp.decHeight-320)/2+(320-3*disp.nLineH)/2, 210, disp.nLineH*3+3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1,1);
		      			    	        return ;
		      			    }
		      			    if (!game.player.isNaijiuGame()) {							
								stringInfo = disp.specialSplitString("对不起，您的装备耐久值不足20%不可进入战斗，请到$1同福客栈$的$2李大嘴$处修理装备！", '|',
										disp.bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
								setShow(stringInfo, (disp.decWidth - 240) / 2 + 15,
										(disp.decHeight - 320) / 2 + (320 - 3 * disp.nLineH) / 2, 210,
										disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1,1);
								return ;
							}
		      			   int level=0;
		      			    if(i<2){
		      			       level=game.disp.vecGetSetData(disp.enemyVector, mapNpc[i], 1, 0,null, false);	
		      			    }
		      			    // Warns only when the monster is more than one level above the player.
		      			    // At player level 10, a level 12 monster gives 16>15 and warns, while
		      			    // level 11 gives 15>15 and goes straight in.
		      			    if(level+4>game.player.getShortDataValue(1)+5){
		      			    	daqianNpc=mapNpc[i];
		      			    	stringInfo = disp. specialSplitString("挑战的怪物比较危险  最好再提升下自己的级别,是否继续挑战？",'|',140);
		      			    	setShow(stringInfo, (disp.decWidth-240)/2+15, (disp.decHeight-320)/2+(320-3*disp.nLineH)/2, 210, disp.nLineH*3+3, game.COLOR_FRAME_PINK, true, 1, false, -1, -1,1,4);;
		      			    	return ;
		      			    }
		      			    // daqianNpc must be set before gotoMap so the entered map knows which
		      			    // monster was chosen.
		      			    daqianNpc=mapNpc[i];
		      			    isDiannao=true;
		      			  	JiemianState=1;
		      			  	GAME_SU_CZ_STATE = 0;
		      			  	int mapid=game.disp.vecGetSetData(game.disp.mapworld, game_czid, 3, 0,null, false);
		    				game.gotoMap(mapid, 10, 10, 0);
		      				// Only the first button hit is handled.
		      				break;
		      				}else if(disp.isunion(x, y,resdatanpc[44+i*4],  resdatanpc[44+i*4+1], resdatanpc[44+i*4+2] - resdatanpc[44+i*4], resdatanpc[44+i*4+3] - resdatanpc[44+i*4+1])){
		      					if(i>1){
		      						    String[] temp={""};
		      				            int w = resdataDuihua[6] - resdataDuihua[4];
		      				        	game.disp.vecGetSetData(game.disp.mapNpc, mapNpc[i] , 1, 0,temp, false);
		      							stringInfo1 =disp.splitString(temp[0], '|');
		      							cruntTou = game.disp.vecGetSetData(disp.mapNpc, mapNpc[i], 3, 0,null, false);
		      							stringInfo = disp.splitString(stringInfo1[duiid], disp.bigFont, w);
		      							GAME_SU_CZ_STATE = 2;
		      							speaktype=1;
		      							return;
		      					}else {
		      						if (game.player.isNaijiuGame()) {
		      							// While slot 37 is still positive, auto-battle starts
		      							// without asking to use another item.
		      							if(game.player.getShortDataValue(37)>0){
		      								int level=0;
		      							    if(i<2){
		      							       level=game.disp.vecGetSetData(disp.enemyVector, mapNpc[i], 1, 0,null, false);	
		      							    }
		      							    if(level+4>game.player.getShortDataValue(1)+5){
		      							    	daqianNpc=mapNpc[i];
		      							    	stringInfo = disp. specialSplitString("挑战的怪物比较危险  最好再提升下自己的级别,是否继续挑战？",'|',140);
		      							    	setShow(stringInfo, (disp.decWidth-240)/2+15, (disp.decHeight-320)/2+(320-3*disp.nLineH)/2, 210, disp.nLineH*3+3, game.COLOR_FRAME_PINK, true, 1, false, -1, -1,1,5);;
		      							    	return ;
		      							    }
		      								disp.isGuaji=true;
		      								daqianNpc=mapNpc[i];
		      								isDiannao=true;
		      								JiemianState=1;
		      								int mapid=game.disp.vecGetSetData(game.disp.mapworld, game_czid, 3, 0,null, false);
		      								game.gotoMap(mapid, 10, 10, 0);
		      								return;
		      							}else {
		      								// useid records which item was found, so the prompt
		      								// shows that item's count.
		      								int id=game.player.getSearchStacksIdWu(game.player.backqita, 2006);
		      								int useid=0;
		      								if(id==-1){
		      								 id=game.player.getSearchStacksIdWu(game.player.backqita, 2005);
		      								 if(id!=-1) useid=2005;
		      								}else useid=2006;
		      								if(id==-1){
		      									 String[] temp={""};
		      									 int meny=disp.vecGetSetData(game.player.getVector(2005), game.getGoid((short)2005), 7, 0,null, false);
		      									 String str = CatDisp.format(Main.disp.getSubString(CatDisp.strGameData[40], 0), new String[] { meny + "" });
		      										gameMenuSelectOffset = i;
		      										daqianNpc=mapNpc[i];
		      										stringInfo = disp.specialSplitString(str, '|',disp.bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
		      										game.menu.setShow(stringInfo, (disp.decWidth - 240) / 2 + 15,
		      												(disp.decHeight - 320) / 2 + (320 - 3 * disp.nLineH) / 2, 210,
		      												disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK, true, 1, false, -1, -1,1,6);;
		      										break;
		      								}
		      							    daqianNpc=mapNpc[i];
		      							    stringInfo = disp. specialSplitString("挂机需要消耗挂机丹一枚，可挂机"+disp.vecGetSetData(game.disp.zaixianVector, game.getGoid((short)useid), 4, 0,null, false)+"次,是否使用？",'|',140);
		      							    setShow(stringInfo, (disp.decWidth-240)/2+15, (disp.decHeight-320)/2+(320-3*disp.nLineH)/2, 210, disp.nLineH*3+3, game.COLOR_FRAME_PINK, true, 1, false, -1, -1,1,0);;
		      							    break;
		      							}
		      						}
		      						// Reached only when the durability check fails, because every
		      						// other path above returns or breaks out of the loop first.
		      						stringInfo = disp. specialSplitString("对不起，您的装备耐久值不足20%不可进入战斗，请到$1同福客栈$的$2李大嘴$处修理装备！",'|',disp.bigFont, game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]);
		      						setShow(stringInfo, (disp.decWidth-240)/2+15, (disp.decHeight-320)/2+(320-3*disp.nLineH)/2, 210, disp.nLineH*3+3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1,1);
		      					break;
		      					}
		      				}
		      			}
		      		}
		      		break;
			case 2:
				if(disp.isunion(x, y, resdataDuihua[8], resdataDuihua[9], resdataDuihua[10]-resdataDuihua[8], resdataDuihua[11]-resdataDuihua[9])){
					    //继续对话
					    if(speaktype==0){
					    	 // Continue jumps straight to the last line instead of stepping one
					    	 // line. With four lines, duiid goes from 0 to 3.
					    	 if(duiid<stringInfo1.length-1){
						    	duiid=stringInfo1.length-1;
								nextduihua();
					    	 }else {
					    		 // At the last line, speakTask 1 resets to the first line and
					    		 // returns to the NPC list.
					    		 if(speakTask==1){
					    			    duiid=0;
					    		        GAME_SU_CZ_STATE = 1;
								}
							}	
					    }
				}else  if(disp.isunion(x, y, resdataDuihua[12], resdataDuihua[13], resdataDuihua[14]-resdataDuihua[12], resdataDuihua[15]-resdataDuihua[13])){
					doworldduihua();
				}
				
				break;
			}
			}
		}
	}
	/**
	 * Draws the dialogue panel in state 2, and the corner button when status 0 reads 6.
	 */
	public void drawTongfukezhan(Graphics g) {
		disp.setFont(g, disp.bigFont);
		String[] attr =disp.splitString( CatDisp.strGameData[28]);
		if (GAME_SU_CZ_STATE == 2) {
			// -1 means no portrait. Portrait 7 uses the second icon set at its own position.
			if (cruntTou != -1) {
				if (cruntTou != 7) {
					disp.drawUI(g, disp.meanIconAll[0], resdataDuihua[0],resdataDuihua[1], 0, cruntTou);
				} else {
					disp.drawUI(g, disp.meanIconAll[1], resdataDuihua[2],resdataDuihua[3], 0, 0);
				}
			}
			if (speaktype == 0) {
				// On the last line only one close button (frame 13) is drawn. Earlier lines get
				// next and continue (frame 12).
				if (duiid == stringInfo1.length - 1) {
					// 画继续或关闭按钮
					disp.drawUI(g, disp.uiMenu, CatDisp.decWidth >> 1, CatDisp.decHeight >> 1, 13, -1);
					disp.drawString(g, resdataDuihua[12], resdataDuihua[14],resdataDuihua[13], resdataDuihua[15], duiid == stringInfo1.length - 1 ? attr[6] : attr[5], -1);			
				} else {
					// 画下一句与继续
					disp.drawUI(g, disp.uiMenu, CatDisp.decWidth >> 1, CatDisp.decHeight >> 1, 12, -1);
					disp.drawString(g, resdataDuihua[8],resdataDuihua[10], resdataDuihua[9], resdataDuihua[11],attr[4], -1);
					disp.drawString(g, resdataDuihua[12], resdataDuihua[14],resdataDuihua[13], resdataDuihua[15], duiid == stringInfo1.length - 1 ? attr[6] : attr[5], -1);
				}
			} else if (speaktype == 1 || speaktype == 2) {
				// 画关闭按钮
				disp.drawUI(g, disp.uiMenu, CatDisp.decWidth >> 1, CatDisp.decHeight >> 1, 13, -1);
				disp.drawString(g, resdataDuihua[12], resdataDuihua[14],resdataDuihua[13], resdataDuihua[15], attr[7], -1);
			}
			// While the small notice is drawn, the dialogue text is skipped.
			if (game.drawSmallclew(g))
				return;
			for (int i = 0; i < stringInfo.length; i++) {
				// In scaled mode only the base point is scaled. The nLineH line offset is not.
				if(GameThread.isSuofang){
					disp.drawSpecialString(g,stringInfo[i], (int)(resdataDuihua[4]*GameThread.x), (int)(resdataDuihua[5]*GameThread.y)+disp.nLineH * i, 0,game.color2[0],false);
				}else{
					disp.drawSpecialString(g,stringInfo[i],resdataDuihua[4],resdataDuihua[5]+disp.nLineH * i,0,game.color2[0]);
				}
				}
		}
		if(game.getSetStatus(0, 0, false)==6){
			// Frame 21 shows the pressed state while the pointer is held inside the button
			// rectangle.
			disp.drawUI(g, disp.uiMenu, CatDisp.decWidth, CatDisp.decHeight, disp.isunion(disp.isPointerX, disp.isPointerY,672, 427, 122, 49) && (disp.pointerPressed || disp.pointerDragged)?21:20,-1);

		}
		// Restores the default font after the bigFont set at the start.
		disp.setFont(g, disp.font);
	}

	// ---- from Menu.11.java ----
	//0|1|2|3
	//0|1
	//对话框
    
    /**
     * Handles talking to npcid. The main task is checked first, then the sect task, then the NPC's
     * side task. Accepting or turning in the main task returns early, but plain chat (speaktype 1)
     * falls through, so a later branch may replace the text.
     */
    public void doworldcaozuo(int npcid) {
        
        // 执行主线任务对话
        int testNpcid = game.disp.vecGetSetData(game.disp.taskVector, game.mainTask
                .taskId, 4, 0, null, false);
        
        if (game.mainTask.getTestState() == Task.TASK_未接) {//未接
            //在接任务对话
            if (testNpcid == npcid) {
                int tastlevel = game.disp.vecGetSetData(game.disp.taskVector, game.mainTask
                        .taskId, 1, 0, null, false);
                if (game.player.getShortDataValue(1) >= tastlevel) {

                    String[] temp = { "" };
                    String[] temp1 = { "" };
                    // The wrap width is entry 6 minus entry 4 of the dialog frame data.
                    int w = resdataDuihua[6] - resdataDuihua[4];
                    game.disp.vecGetSetData(game.disp.taskVector, game.mainTask
                            .taskId, 6, 0, temp, false);
                    game.disp.vecGetSetData(game.disp.taskVector, game.mainTask
                            .taskId, 7, 0, temp1, false);
                    // Field 6 splits into several pages; the task description from field 7 is
                    // always the last page.
                    stringInfo1 = disp.splitString(temp[0] + "|" + "任务描述:\n" + temp1[0],
                            '|');
                    // getNPCTou cuts the speaker prefix off stringInfo1[duiid], so it must run
                    // before that page is wrapped below.
                    cruntTou = getNPCTou(stringInfo1[duiid]);

                    cruntTou = game.disp.vecGetSetData(disp.mapNpc, cruntTou,3,0,null,false);

                    stringInfo = disp.splitString(stringInfo1[duiid], disp.bigFont, w);
                    // 2 keeps the dialog open; doworldduihua sets 1 when it ends. speaktype: 0
                    // accept, 1 chat, 2 main turn-in, 3 side turn-in.
                    GAME_SU_CZ_STATE = 2;
                    speaktype = 0;
                    speakTask = 0;
                    daqianNpc=npcid;
                    return;
                }
                //指定对话
            } else {
                String[] temp = { "" };
                int w = resdataDuihua[6] - resdataDuihua[4];
                game.disp.vecGetSetData(game.disp.mapNpc, npcid, 1, 0, temp, false);
                
                        
                stringInfo1 = disp.splitString(temp[0],  '|');
                cruntTou = game.disp.vecGetSetData(disp.mapNpc, npcid,3,0,null,false);
                stringInfo = disp.splitString(stringInfo1[duiid], disp.bigFont, w);
                GAME_SU_CZ_STATE = 2;
                speaktype = 1;
            }
        } else if(game.mainTask.getTestState() ==Task.TASK_未完成)
        {//交任务对话
            
            //得到交付任务的NPCid
            int tastJiaoNpc=
                game.disp.vecGetSetData(game.disp.taskVector, game.mainTask.taskId, 5, 0, null, false);
            int taskId=game.mainTask.taskId;
            // -2 means the bag is full, 0 complete and -1 not complete.
            int comp= game.player.detTaskComplete(npcid,true);
            
            if(comp==-2)//背包已满
            {
                
                String[] temp1 = disp.specialSplitString("背包已满，请清理后在交任务。", '|',disp.bigFont,
                        game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                // Puts a 210-wide, three-line box 15 in from a centred 240x320 area. On a 240x320
                // screen with nLineH 20 this is x 15, y 130, height 63.
                setShow(temp1,
                        (CatDisp.decWidth - 240) / 2 + 15,
                        (CatDisp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) / 2,
                        210,
                        disp.nLineH * 3 + 3,
                        game.COLOR_FRAME_PINK, true, 0, false,-1,-1,1);
                return;
            }else if(comp==0)
            {
                Vector v = new Vector();
                if (comp == 0)
                   v = disp.taskVector;
                                
                if(tastJiaoNpc==npcid)
                {
                    
                    cruntTou = game.disp.vecGetSetData(disp.mapNpc, npcid, 3,0,null,false);
                    
                    int w = resdataDuihua[6] - resdataDuihua[4];
                    stringInfo = disp.splitString(game.player.getTaskExplan(taskId,v), disp.bigFont, w);
                    GAME_SU_CZ_STATE = 2;
                    speaktype = 2;
                    daqianNpc = npcid;
                    String[] temp = { "" };
                    disp.vecGetSetData(disp.taskVector, game.mainTask
                            .taskId, 15, 0, temp, false);
                    // Field 15 is an optional turn-in message, shown only when it is not empty.
                    if(temp!=null&&!temp[0].equals(""))
                    {

                        temp = disp.specialSplitString(temp[0], '|', disp.bigFont,
                                game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                        setShow(temp,
                                (CatDisp.decWidth - 240) / 2 + 15,
                                (CatDisp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) / 2,
                                210,
                                disp.nLineH * 3 + 3,
                                game.COLOR_FRAME_PINK, true, 0, false,-1,-1,1);
                    }
                    return;
                }
                
                
            }else if(comp==-1)//未完成
            {
                
                String[] temp = { "" };
                int w = resdataDuihua[6] - resdataDuihua[4];
                game.disp.vecGetSetData(game.disp.mapNpc, npcid, 1, 0, temp, false);
                
                
                stringInfo1 = disp.splitString(temp[0],  '|');
                cruntTou = game.disp.vecGetSetData(disp.mapNpc, npcid,3,0,null,false);
                stringInfo = disp.splitString(stringInfo1[duiid], disp.bigFont, w);
                GAME_SU_CZ_STATE = 2;
                speaktype = 1;
            }
        }
        
        //执行门派任务对话
        if (game.menpaiTask.getTestState() ==Task.TASK_未完成) {
            testNpcid = game.disp.vecGetSetData(game.disp.menpaiTask,
                    game.menpaiTask.taskId, 2, 0, null, false);
            // 当前NPC是门派任务的目标，标记门派任务完成
            
            if (testNpcid == npcid) {
                int w = resdataDuihua[6] - resdataDuihua[4];
                stringInfo = disp.splitString("我知道了,你快回门派交任务吧!", w);
                cruntTou = game.disp.vecGetSetData(disp.mapNpc, npcid, 3,0,null,false);
                
                // Just talking to the sect target completes the sect task.
                game.menpaiTask.changeState(Task.TASK_完成);
                
                GAME_SU_CZ_STATE = 2;
                speaktype = 2;
                daqianNpc=npcid;
                return;
            }
        }
        int zhiId = game.disp.vecGetSetData(game.disp.mapNpc, npcid, 4, 0, null,
                false);
        // Field 4 of an NPC record is its side task id; 0 means none.
        if (zhiId != 0) {
            int sidelevel = game.disp.vecGetSetData(game.disp.sideTaskVector,
                    zhiId, 1, 0, null, false);
            if (game.player.getShortDataValue(1) >= sidelevel) {
                if (game.sideTask.taskId == zhiId) 
                {
                  //交支线任务对话
                    if (game.sideTask.getTestState() == Task.TASK_未完成
                            &&game.player.detSideTaskComplete()
                            ) {
                        
                        cruntTou = game.disp.vecGetSetData(disp.mapNpc, npcid, 3,0,null,false);;
                        int w = resdataDuihua[6] - resdataDuihua[4];
                        
                        
                        stringInfo=disp.splitString(game.player.getTaskExplan(game.sideTask.taskId,disp.sideTaskVector), disp.bigFont, w);
                        GAME_SU_CZ_STATE = 2;
                        speaktype = 3;
                        daqianNpc = npcid;
                    }
                    //未接任务对话
                } else {
                    String[] temp = { "" };
                    String[] temp1 = { "" };
                    int w = resdataDuihua[6] - resdataDuihua[4];
                    game.disp.vecGetSetData(game.disp.sideTaskVector, zhiId, 6, 0, temp, false);
                    game.disp.vecGetSetData(game.disp.sideTaskVector, zhiId, 7, 0, temp1, false);
                    stringInfo1 = disp.splitString(temp[0] + "|" + "任务描述:\n" + temp1[0],
                            '|');
                    cruntTou = getNPCTou(stringInfo1[duiid]);
                    
                    
                    cruntTou = game.disp.vecGetSetData(disp.mapNpc, cruntTou,3,0,null,false);;
                    
                    stringInfo = disp.splitString(stringInfo1[duiid], disp.bigFont, w);
                    GAME_SU_CZ_STATE = 2;
                    speaktype = 0;
                    speakTask = 1;
                    daqianNpc = npcid;
                }
            }
        }
        // Runs on every path that did not return, so doworldduihua always knows the NPC last
        // spoken to.
        daqianNpc = npcid;
    }
    
    
    
    /**
     * 对话继续
     */
    public void nextduihua() {
        int w = resdataDuihua[6] - resdataDuihua[4];
        // Must run before the wrap below so the wrapped page no longer holds the speaker prefix.
        cruntTou = getNPCTou(stringInfo1[duiid]);
        // 0 is not looked up in mapNpc but replaced by 0 or 6 depending on getShortDataValue(2);
        // -1 is kept as is.
        if(cruntTou==0)
        {
            if(game.player.getShortDataValue(2)==0)
            {
                cruntTou = 0;
            }else{
                cruntTou = 6;
            }
        }else if(cruntTou!=-1)cruntTou = game.disp.vecGetSetData(disp.mapNpc, cruntTou,3,0,null,false);;
        stringInfo = disp.splitString(stringInfo1[duiid], disp.bigFont, w);
    }
    
    /**
     * 对话框中点击了确认键
     */
    public void doworldduihua() {
        
        if (speaktype == 0) {
            // Each confirm advances one page; only the last page accepts the task.
            if (duiid < stringInfo1.length - 1) {
                duiid++;
                nextduihua();
            } else {
                if (speakTask == 0) {
                    int tastlevel = game.disp.vecGetSetData(game.disp.taskVector, game.mainTask
                            .taskId, 1, 0, null, false);
                    // The level is checked again because the dialog can outlast the check made
                    // when it opened.
                    if (game.player.getShortDataValue(1) < tastlevel) {
                        
                        duiid = 0;
                        GAME_SU_CZ_STATE = 1;
                        String[] ss = disp.specialSplitString("抱歉您的等级还未达到要求，请升至"
                                + tastlevel + "级后在继续任务", '|',disp.bigFont,
                                game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                        int i = (CatDisp.decWidth - 240) / 2 + 15;
                        int i1 = (CatDisp.decHeight - 320) / 2;
                        this.setShow(ss, i, i1 + (320 - disp.nLineH * 3) / 2,
                                210, disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK, true, 0, false,-1,-1,1);
                        
                    } else {
                        game.mainTask.changeState(Task.TASK_未完成);
                        game.mainTask.tasktype = game.disp.vecGetSetData(game.disp.taskVector,
                                game.mainTask.taskId, 2, 0, null, false);

                        // Saved right after acceptance so the new task state persists.
                        game.saveGame(0,0);

                        duiid = 0;
                        GAME_SU_CZ_STATE = 1;
                        
                    }
                } else {
                    int zhiId = game.disp.vecGetSetData(game.disp.mapNpc, daqianNpc, 4,
                            0, null, false);
                    // Holding a different side task first asks before overwriting it.
                    if (game.sideTask.taskId != zhiId&&game.sideTask.taskId!=0) {
                        // This local hides the static stringInfo field.
                        String[] stringInfo = disp.specialSplitString(
                               "确定要覆盖当前支线任务吗",'|', 300);
                        showlenguageoffset = 0;
                        int i = (CatDisp.decWidth - 240) / 2 + 15;
                        int i1 = (CatDisp.decHeight - 320) / 2;
                        setShow(stringInfo, i, i1
                                + (320 - disp.nLineH * 3) / 2, 210,
                                disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK, true, 1, false,-1,-1,1,3);
                        
                    } else {
                        game.sideTask.changenextTask(zhiId, Task.TASK_未完成);
                        game.sideTask.tasktype = game.disp.vecGetSetData(game.disp.sideTaskVector,
                                game.sideTask.taskId, 2, 0, null, false);
                        
                        duiid = 0;
                        GAME_SU_CZ_STATE = 1;
                        
                    }
                    
                }
            }
        } else if (speaktype == 2) {
            
            
            int type = game.player.dectask(daqianNpc);
            // 0 chains straight into the next main task's accept dialog without closing, so duiid
            // is reset first.
            if (type == 0){             
                duiid = 0;
                String[] temp = { "" };
                String[] temp1 = { "" };
                int w = resdataDuihua[6] - resdataDuihua[4];
                game.disp.vecGetSetData(game.disp.taskVector, game.mainTask
                        .taskId, 6, 0, temp, false);
                game.disp.vecGetSetData(game.disp.taskVector, game.mainTask
                        .taskId, 7, 0, temp1, false);
                stringInfo1 = disp.splitString(temp[0] + "|" + "任务描述："+"\n" + temp1[0],
                        '|');
                cruntTou = getNPCTou(stringInfo1[duiid]);
                
                cruntTou = game.disp.vecGetSetData(disp.mapNpc, cruntTou,3,0,null,false);;
                
                stringInfo = disp.splitString(stringInfo1[duiid], disp.bigFont, w);
                speaktype = 0;
                speakTask = 0;
            } else {
                duiid = 0;
                GAME_SU_CZ_STATE = 1;
            }
        }else if(speaktype==3)
        {

            int comp= game.player.detSideTaskComplete(daqianNpc);
            // When the bag is full the dialog stays open (state remains 2) and only the popup
            // shows.
            if(comp==-2)//背包已满
            {
                String[] temp1 = disp.specialSplitString("背包已满，请清理后在交任务。", '|',disp.bigFont,
                        game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                setShow(temp1,
                        (CatDisp.decWidth - 240) / 2 + 15,
                        (CatDisp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) / 2,
                        210,
                        disp.nLineH * 3 + 3,
                        game.COLOR_FRAME_PINK, true, 0, false,-1,-1,1);
            }else{
                duiid = 0;
                GAME_SU_CZ_STATE = 1;
            }
        }else {
            duiid = 0;
            GAME_SU_CZ_STATE = 1;
        }
    }
    
    /**
     * Picks the head id for one dialog page and may strip the speaker prefix from
     * stringInfo1[duiid] (not from s), so s must be that same entry. "^N^..." gives 0 or 31
     * depending on getShortDataValue(2), "^12^..." gives 12, and "Name:text" gives Name's record
     * index, or -1 if no name matches. An empty s throws.
     */
    public int getNPCTou(String s) {
        int touid = 0;
        char c = s.charAt(0);
        String s1 = "";
        int index = s.indexOf(":");
        if (c == '^') {
            s1 = s.substring(1);
            int n = s1.indexOf("^");
            if (s1.substring(0, n).equals("N")) {
                if ( game.player.getShortDataValue(2)==0) {
                    touid = 0;
                    
                    if (index != -1) {
                        stringInfo1[duiid] = stringInfo1[duiid].substring( index+1);
                    }
                }else {
                    
                    touid = 31;
                    if (index != -1) {
                        stringInfo1[duiid] = stringInfo1[duiid].substring( index+1);
                    }
                }
            } else {
                touid = Integer.parseInt(s1.substring(0, n));
                // Skips the closing '^' and the character after it; the result is not used
                // further.
                s1 = s1.substring(n+2);
            }
        } else {
            // 按名字找 NPCID
            if (index != -1) {
                s1 = s.substring(0, index);
            }
            // Only the first (size - 2) / 2 records are searched by name; a size of 10 checks
            // records 0 to 3.
            int len = (disp.mapNpc.size() - 2) >> 1;
            for (int i = 0; i < len; i++) {
                String[] temp = { "" };
                game.disp.vecGetSetData(game.disp.mapNpc, i, 0, 0, temp, false);
                if (s1.equals(temp[0])) {
                    touid = i;
                    if (index != -1) {
                        
                        stringInfo1[duiid] = stringInfo1[duiid].substring( index+1);
                    }
                    return touid;
                }
            }
            return -1;
        }
        return touid;
    }
    
    
    
    // 切换游戏菜单
    void changeGameMenuId(int state) {
        gameUiSelect = state;
        // 0 leaves no entry selected (-1); any other menu starts on entry 0.
        if (gameUiSelect == 0) {
            gameMenuSelectOffset = -1;
        } else {
            gameMenuSelectOffset = 0;
        }
        Games.nGameStatus[3] = 0;
    }
    
    
    
    
    
    /**
     * weapon is sized by max only on the first call; later calls reuse it and zero it. So a row
     * may list at most that many ids, and unused slots stay 0.
     */
    void changeWeaponStoreArm(int id, int max, Vector v) {
        // 读取商店当前行的武器列表
        
        if (weapon == null)
            weapon = new int[max];
        else
            for (int i = 0; i < weapon.length; i++) {
                weapon[i] = 0;
            }
        
        String[] temp = { "" };
        disp.vecGetSetData(v, shopRow, id, 0, temp, false);
        // Ids may be separated by '\n' or '|'. An empty field leaves every slot 0, and a
        // non-numeric id throws NumberFormatException.
        temp=disp.splitString(temp[0], '\n', '|');
        int lenght=temp.length;
        if(lenght>1||(lenght==1&&!temp[0].equals(""))){
            for(int i=0;i<lenght;i++){
                weapon[i]=Integer.parseInt(temp[i]);
            }
        }else return;
    }

	// ---- from Menu.12.java ----
	/**
	 * Draws the shop and test screens from layout tables of 4-short rectangles. Each record holds
	 * left, top, right, bottom, and drawString takes them as left, right, top, bottom, so index pairs
	 * are swapped in every call.
	 */
	/**
	     * -1 means nothing is highlighted. Otherwise it is a slot index: 0..7 in the list tabs and
	     * 0..9 in the bag grid. It is static, so every instance shares it.
	     */
	/**
	     * Active shop tab. 0..3 are item lists, 4 is the bag grid and 5 is the short panel laid out
	     * from resdatalt. It also indexes shoptotal and disp.shoplist.
	     */
	/**
	     * Zero-based page index, shown to the player as gameUiNext + 1.
	     */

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

	// ---- from Menu.13.java ----
	
	/**
	 * Adds (isset true) or removes (isset false) the strengthen bonus of backpack slot value. The
	 * same amount is used both ways, so a set followed by an unset restores the field. Fields are
	 * stored encoded, so each is decoded, changed, then encoded again.
	 */
	public void strengthen(int value,boolean isset) {
		//物品编号不为0时才处理
		if(disp.getEncryption(game.player.backpack[value][0])!=0) {
			game.getGosutype(disp.getEncryption(game.player.backpack[value][0]));
			game.getBaoshilevel(disp.getEncryption(game.player.backpack[value][0]));
			// The item id picks both the field and the strengVector row: ids 1 and 2 use row 0
			// into field 9, 4 uses row 1 into 9, 5 and 6 use rows 2 and 3 into 10, 7 and 8 use
			// rows 4 and 5 into 6. Any other id changes nothing.
			switch(disp.getEncryption(game.player.backpack[value][0])) {
			case 1:
			case 2:
				if(isset) {
					// The sum is narrowed to short, so a result outside -32768..32767 wraps
					// around.
					game.player.backpack[value][9]=disp.setEncryption((short) (disp.getEncryption(game.player.backpack[value][9])+game.disp.vecGetSetData(game.disp.strengVector, disp.getEncryption(game.player.backpack[value][0]), 0, 0, null, false)));
				}
				else {
					game.player.backpack[value][9]=disp.setEncryption((short) (disp.getEncryption(game.player.backpack[value][9])-game.disp.vecGetSetData(game.disp.strengVector, disp.getEncryption(game.player.backpack[value][0]), 0, 0, null, false)));
				}
				break;
			case 4:
				if(isset) {
					game.player.backpack[value][9]=disp.setEncryption((short) (disp.getEncryption(game.player.backpack[value][9])+game.disp.vecGetSetData(game.disp.strengVector, disp.getEncryption(game.player.backpack[value][0]), 1, 0, null, false)));
				}
				else {
					game.player.backpack[value][9]=disp.setEncryption((short) (disp.getEncryption(game.player.backpack[value][9])-game.disp.vecGetSetData(game.disp.strengVector, disp.getEncryption(game.player.backpack[value][0]), 1, 0, null, false)));
				}
				break;
			case 5:
				if(isset) {
					game.player.backpack[value][10]=disp.setEncryption((short) (disp.getEncryption(game.player.backpack[value][10])+game.disp.vecGetSetData(game.disp.strengVector, disp.getEncryption(game.player.backpack[value][0]), 2, 0, null, false)));
				}
				else {
					game.player.backpack[value][10]=disp.setEncryption((short) (disp.getEncryption(game.player.backpack[value][10])-game.disp.vecGetSetData(game.disp.strengVector, disp.getEncryption(game.player.backpack[value][0]), 2, 0, null, false)));
				}
				break;
			case 6:
				if(isset) {
					game.player.backpack[value][10]=disp.setEncryption((short) (disp.getEncryption(game.player.backpack[value][10])+game.disp.vecGetSetData(game.disp.strengVector, disp.getEncryption(game.player.backpack[value][0]), 3, 0, null, false)));
				}
				else {
					game.player.backpack[value][10]=disp.setEncryption((short) (disp.getEncryption(game.player.backpack[value][10])-game.disp.vecGetSetData(game.disp.strengVector, disp.getEncryption(game.player.backpack[value][0]), 3, 0, null, false)));
				}
				break;
			case 7:
				if(isset) {
					game.player.backpack[value][6]=disp.setEncryption((short) (disp.getEncryption(game.player.backpack[value][6])+game.disp.vecGetSetData(game.disp.strengVector, disp.getEncryption(game.player.backpack[value][0]), 4, 0, null, false)));
				}
				else {
					game.player.backpack[value][6]=disp.setEncryption((short) (disp.getEncryption(game.player.backpack[value][6])-game.disp.vecGetSetData(game.disp.strengVector, disp.getEncryption(game.player.backpack[value][0]), 4, 0, null, false)));
				}
				break;
			case 8:
				if(isset) {
					game.player.backpack[value][6]=disp.setEncryption((short) (disp.getEncryption(game.player.backpack[value][6])+game.disp.vecGetSetData(game.disp.strengVector, disp.getEncryption(game.player.backpack[value][0]), 5, 0, null, false)));
				}
				else {
					game.player.backpack[value][6]=disp.setEncryption((short) (disp.getEncryption(game.player.backpack[value][6])-game.disp.vecGetSetData(game.disp.strengVector, disp.getEncryption(game.player.backpack[value][0]), 5, 0, null, false)));
				}
				break;
			}
		}
	}

	// ---- from Menu.14.java ----
	//菜单类
	//游戏所有菜单的功能处理都在这里
	//选中物品的偏移值
	//界面显示的提示信息
	
		/**
		 * Must be allocated before consumeWupin runs, since items write [0][14], [0][15] and [1][10].
		 */
	//成就记录
	
	
	/**
	 * Splits id into type (id/1000) and item number (id%1000); 2029 gives type 2, item 29. Types 2
	 * and 7 have their own tables, and every other type goes to the box switch at the bottom.
	 * Returns true when the item took effect. Cases 30 and 32 remove the selected item themselves
	 * and still return false.
	 */
	public boolean consumeWupin(short id, boolean qiangzhi){
		// A fresh array on every call, so the later stringInfo[0] writes never change an array
		// handed out by an earlier call.
		stringInfo = new String[]{"成功使用了本物品！"};
		int wupinid = id%1000;
		int type = id/1000;
		if(type == 2)
		switch(wupinid){
		case 1:
		case 2:
			{
				stringInfo = new String[]{"不能在此使用"};
				return false;
				}
		case 3:
			{
				//重置加点
				int[] numVector = {7, 6, 5, 8};
				// Slot i of numVector pairs with slot i of nSavePointnumber. The saved count is
				// taken out of the stat field and put into field 19, and it is zeroed only after
				// both calls have read it.
				for(int i=0; i<numVector.length; i++){
					game.player.setShortDataValue(-game.player.nSavePointnumber[i], numVector[i]);
					game.player.setShortDataValue(game.player.nSavePointnumber[i], 19);
					game.player.nSavePointnumber[i] = 0;
				}
				stringInfo = new String[]{"使用成功,可以重新加点了"};
				}
		break;
			case 4:
				{
					game.player.setShortDataValue(disp.vecGetSetData(game.disp.zaixianVector, wupinid, 4,0, null, false), 14);
					stringInfo = new String[]{"使用成功,获得"+disp.vecGetSetData(game.disp.zaixianVector, wupinid, 4,0, null, false)+"银两"};
					}
				break;
			case 5:
			case 6:
				{
					game.player.setShortDataValue(disp.vecGetSetData(game.disp.zaixianVector, wupinid, 4,0, null, false), 37);
					stringInfo = new String[]{"使用成功,剩余次数"+game.player.getShortDataValue(37)+"次"};
					}break;
			case 7:
				{
					game.player.setShortDataValue(disp.vecGetSetData(game.disp.zaixianVector, wupinid, 4,0, null, false), 18);
					}
				break;
			case 8:
				{
					game.player.setShortDataValue(disp.vecGetSetData(game.disp.zaixianVector, wupinid, 4,0, null, false), 18);
					}
				break;
			case 9:
				{
					// The bar only grows up to shortcutsKeySet.length. Reaching exactly that
					// length sets achievement [1][10].
					if(game.player.shortcutslenght < game.player.shortcutsKeySet.length){
						game.player.shortcutslenght++;
						if(game.player.shortcutslenght == game.player.shortcutsKeySet.length){
							ChengjiuNumber[1][10] = 1;
						}
					}else{
						stringInfo[0] = "技能快捷栏已满！";
						return false;
					}
					}break;
			case 10:
			case 11:
				{
					//已有另一种倍数效果时，需确认后才覆盖使用
					if(game.player.getShortDataValue(28) > 0){
						if(qiangzhi){
							game.player.setShortDataValue((short)0, 28, true,false);
							game.player.setShortDataValue(disp.vecGetSetData(game.disp.zaixianVector, wupinid, 4,0, null, false), 27);
							stringInfo = new String[]{"使用成功,剩余次数"+game.player.getShortDataValue(27)+"次"};
						}else{
							setDefshow("当前已有三倍功效如强制使用会覆盖三倍效果，是否确定覆盖使用？", 3);
							return false;
						}
					}else{
						game.player.setShortDataValue(disp.vecGetSetData(game.disp.zaixianVector, wupinid, 4,0, null, false), 27);
						stringInfo = new String[]{"使用成功,剩余次数"+game.player.getShortDataValue(27)+"次"};
					}
					}
				break;
			case 12:
			case 13:
				{
				if(game.player.getShortDataValue(27) > 0){
					if(qiangzhi){
						game.player.setShortDataValue((short)0, 27, true,false);
						game.player.setShortDataValue(disp.vecGetSetData(game.disp.zaixianVector, wupinid, 4,0, null, false), 28);
						stringInfo = new String[]{"使用成功,剩余次数"+game.player.getShortDataValue(28)+"次"};
						ChengjiuNumber[0][14] = 1;
					}else{
						setDefshow("当前已有双倍功效如强制使用会覆盖双倍效果，是否确定覆盖使用？", 3);
						return false;
					}
				}else{
					game.player.setShortDataValue(disp.vecGetSetData(game.disp.zaixianVector, wupinid, 4,0, null, false), 28);
					stringInfo = new String[]{"使用成功,剩余次数"+game.player.getShortDataValue(28)+"次"};
					ChengjiuNumber[0][14] = 1;
				}
				}
				break;
			case 14:
			case 15:
			{
				if(game.player.getShortDataValue(32) > 0){
					if(qiangzhi){
						game.player.setShortDataValue((short)0, 32, true,false);
						game.player.setShortDataValue(disp.vecGetSetData(game.disp.zaixianVector, wupinid, 4,0, null, false), 31);
						stringInfo = new String[]{"使用成功,剩余次数"+game.player.getShortDataValue(31)+"次"};
					}else{
						setDefshow("当前已有三倍功效如强制使用会覆盖三倍效果，是否确定覆盖使用？", 3);
						return false;
					}
				}else{
					game.player.setShortDataValue(disp.vecGetSetData(game.disp.zaixianVector, wupinid, 4,0, null, false), 31);
					stringInfo = new String[]{"使用成功,剩余次数"+game.player.getShortDataValue(31)+"次"};
				}
				}
			break;
			case 16:
			case 17:
				{
					if(game.player.getShortDataValue(31) > 0){
						if(qiangzhi){
							game.player.setShortDataValue((short)0, 31, true,false);
							game.player.setShortDataValue(disp.vecGetSetData(game.disp.zaixianVector, wupinid, 4,0, null, false), 32);
							stringInfo = new String[]{"使用成功,剩余次数"+game.player.getShortDataValue(32)+"次"};
							ChengjiuNumber[0][15] = 1;
						}else{
							setDefshow("当前已有双倍功效如强制使用会覆盖双倍效果，是否确定覆盖使用？", 3);
							return false;
						}
					}else{
						game.player.setShortDataValue(disp.vecGetSetData(game.disp.zaixianVector, wupinid, 4,0, null, false), 32);
						stringInfo = new String[]{"使用成功,剩余次数"+game.player.getShortDataValue(32)+"次"};
						ChengjiuNumber[0][15] = 1;
					}
				}
			break;

			case 18:
			case 19:
			case 20:
			case 21:
				{
					game.player.setShortDataValue(disp.vecGetSetData(game.disp.zaixianVector, wupinid, 4,0, null, false), 34);
					game.player.recoverHp();
					//当前任务要求使用药品时完成该任务
					if(game.mainTask.taskId == game.TaskTeshu_使用药品){
						game.Is_TeshuComp = true;
						game.saveGame(0, 0);
					}
				}
				break;
			case 22:
				stringInfo = new String[]{"不能在此使用"};
				return false;
			case 23:
				{
					// Refused when no durability is missing.
					if(game.player.getFewnaijiu()!=0){
						game.player.setNaijiu();
					}else{
						stringInfo = new String[]{"装备耐久是满的！"};
						return false;
					}
				}
				break;
			case 24:
			case 25:
			case 26:
			case 27:
				stringInfo = new String[]{"不能在此使用"};
				return false;
				
			case 30:
				{
					//消耗物品
					game.player.removeItemToBackpack(game.player.backqita, gameMenuSelectOffset);
					//得到物品
					short[] itim = new short[4];
					itim[0] = 2029;
					itim[1] = game.getGoid(itim[0]);
					itim[2] = (short) disp.vecGetSetData(game.disp.zaixianVector, wupinid, 4,0, null, false);
					game.player.addBack(itim);
					//弹窗提示
					stringInfo = new String[]{"使用成功,获得"+itim[2]+"把命运钥匙！"};
				}
				return false;
			case 28:
				{
					//得到物品
					short[] itim = new short[4];
					itim[0] = 2027;
					itim[1] = game.getGoid(itim[0]);
					itim[2] = (short) disp.vecGetSetData(game.disp.zaixianVector, wupinid, 4,0, null, false);
					game.player.addBack(itim);
					//弹窗提示
					stringInfo = new String[]{"使用成功,获得"+itim[2]+"把紫晶钥匙！"};
				}
				break;
			case 29:
				{
					stringInfo = new String[]{"不能在此使用"};
					return false;
				}
			case 31:
				{
					stringInfo = new String[]{"不能在此使用"};
					return false;
				}
				
			case 32:
				{
					//消耗物品
					game.player.removeItemToBackpack(game.player.backqita, gameMenuSelectOffset);
					//得到物品
					short[] itim = new short[4];
					itim[0] = 2031;
					itim[1] = game.getGoid(itim[0]);
					itim[2] = (short) disp.vecGetSetData(game.disp.zaixianVector, wupinid, 4,0, null, false);
					game.player.addBack(itim);
					//弹窗提示
					stringInfo = new String[]{"使用成功,获得"+itim[2]+"把神之钥匙！"};
				}
				return false;
				
			case 33:
			case 34:
			case 35:
			case 36:
			case 37:
			case 38:
			case 39:
			case 40:
			case 41:
			case 42:
			case 43:
			case 44:
			case 45:
			case 46:
				return userDan(wupinid, qiangzhi);
				
			default :
				{
					// Ids above 46 are packs whose contents come from column 6 as rows of three:
					// item id, value for itim[4], and count. An empty list, or a first id of 0,
					// adds nothing but still returns true.
					if(wupinid>46){
						//礼包：取出礼包内的物品列表
						String[] Argstdata = {""};
						disp.vecGetSetData(game.disp.zaixianVector, wupinid, 6,0, Argstdata, false);
					int[][] wupin = game.player.getItimCut(Argstdata[0],3,'|','^');
					short[] itim = new short[4];
					if(wupin!=null && wupin[0][0]>0){
						for(int i=0; i<wupin.length; i++){
							if(wupin[i][0]!=0){
							if(game.getGotype(wupin[i][0])==0){
								// Gear (type 0) needs the 32-slot record; other kinds use the
								// 4-slot one.
								itim = new short[32];
								itim[0] = (short)wupin[i][0];
								itim[1] = game.getGoid((short)wupin[i][0]);
								itim[4] = (short)wupin[i][1];
								itim[2] = (short)wupin[i][2];
								game.player.addBack(itim);
							}else if(game.getGotype(wupin[i][0])==2){
								itim[0] = (short)wupin[i][0];
								itim[1] = game.getGoid((short)wupin[i][0]);
								itim[2] = (short)wupin[i][2];
								game.player.addBack(itim);
							}else{
								itim[0] = (short)wupin[i][0];
								itim[1] = game.getGoid((short)wupin[i][0]);
								itim[2] = (short)wupin[i][2];
								game.player.addBack(itim);
							}
							}
						}
					}
					break;
					}
					stringInfo = new String[]{"不能在此使用"};
					return false;
				}
			}
		else if(type == 7){
			String[] Argstdata = {""};
			//礼包：取出礼包内的物品列表
			disp.vecGetSetData(disp.vLibao, wupinid, 7,0, Argstdata, false);
			int[][] wupin = game.player.getItimCut(Argstdata[0],3,'|','^');
				//检测物品是否可被开启
				int kailevel = disp.vecGetSetData(disp.vLibao, wupinid, 10,0, Argstdata, false);
				if(kailevel>0&&game.player.getShortDataValue(1)<kailevel){
					stringInfo = new String[]{"对不起您的等级没达到要求！"};
					return false;
				}
				for(int i=0; i<wupin.length; i++){
					if(wupin[i][0]!=0){
						short[] itim = new short[game.player.backbaoshi[0].length];
						if(game.getGotype(wupin[i][0])==0){
							itim = new short[32];
							if(game.disp.vecGetSetData(game.disp.armVector, game.getGoid((short)wupin[i][0]), 3,0, null, false)>CatDisp.MAXARM){//等级超出上限时改用不超上限的武器
								for(int j=game.getGoid((short)wupin[i][0]); j>0; j--){
									int lv = disp.vecGetSetData(disp.armVector, j, 3,0, null, false);
									if(lv<=CatDisp.MAXARM){
										wupin[i][0] = disp.vecGetSetData(disp.armVector, j, 15,0, null, false);
									}
								}
							}
							//按数量逐个加入背包
							for(int j=0; j<wupin[i][2]; j++){
								itim[0] = (short)wupin[i][0];
								itim[1] = game.getGoid((short)wupin[i][0]);
								itim[4] = (short)wupin[i][1];
								itim[2] = 1;
								
								game.player.getShuxing(itim, wupin[i][0]);
								game.player.addBack(itim);
							}
						}else{
						if(game.getGotype(wupin[i][0])==2){
							itim[0] = (short)wupin[i][0];
							itim[1] = game.getGoid((short)wupin[i][0]);
							itim[2] = (short)wupin[i][2];
							game.player.addBack(itim);
						}else{
							itim[0] = (short)wupin[i][0];
							itim[1] = game.getGoid((short)wupin[i][0]);
							itim[2] = (short)wupin[i][2];
							game.player.addBack(itim);
						}
						}
					}
				}
				// Rewards from columns 5, 6 and 8 are applied only after all items are added.
				game.player.setShortDataValue(disp.vecGetSetData(disp.vLibao, wupinid, 5,0, null, false), 16);
				game.player.setShortDataValue(disp.vecGetSetData(disp.vLibao, wupinid, 6,0, null, false), 14);
				game.player.setShortDataValue(disp.vecGetSetData(disp.vLibao, wupinid, 8,0, null, false), 30);
				stringInfo = new String[]{"成功使用了本物品！"};
				return true;
		}else switch(wupinid){
			case 20:
				if(!game.player.userBaoxiang(3020)){return false;}
				break;
			case 21:
				if(!game.player.userBaoxiang(3021)){return false;}
				break;
			case 22:
				if(!game.player.userBaoxiang(3022)){return false;}
				break;
			case 23:
				if(!game.player.userBaoxiang(3023)){return false;}
				break;
			case 24:
				if(!game.player.userBaoxiang(3024)){return false;}
				break;
			case 25:
				{
				int yaoshi = game.player.getSearchWupinId(game.player.backqita,2027);
				if(yaoshi!=-1){
					if(!game.player.userBaoxiang(3025)){return false;}
					game.player.removeItemToBackpack(game.player.backqita, yaoshi);
				}else{
					stringInfo[0] = "没有找到紫晶钥匙！";
					return false;
				}
				}break;
			case 26:
				{
				int yaoshi = game.player.getSearchWupinId(game.player.backqita,2029);
				if(yaoshi!=-1){
					if(!game.player.userBaoxiang(3026)){return false;}
					game.player.removeItemToBackpack(game.player.backqita, yaoshi);
				}else{
					stringInfo[0] = "没有找到命运钥匙！";
					return false;
				}
				}break;
			case 27:
				{
				int yaoshi = game.player.getSearchWupinId(game.player.backqita,2031);
				if(yaoshi!=-1){
					if(!game.player.userBaoxiang(3027)){return false;}
					game.player.removeItemToBackpack(game.player.backqita, yaoshi);
				}else{
					stringInfo[0] = "没有找到神之钥匙！";
					return false;
				}
				}break;
			default :
				stringInfo = new String[]{"不能在此使用"};
				return false;
				
			}
		return true;
		}

	// ---- from Menu.15.java ----

    // Even offsets from 33 are small pills (5% bonus), odd offsets are large pills (10% bonus)
    public boolean userDan(int id, boolean qiangzhi){
         String[] xiao = {"\u9752\u9f99\u4e39(\u5c0f)", "\u7384\u6b66\u4e39(\u5c0f)", "\u6731\u96c0\u4e39(\u5c0f)",
                 "\u767d\u864e\u4e39(\u5c0f)", "\u70c8\u706b\u4e39(\u5c0f)", "\u75be\u98ce\u4e39(\u5c0f)",
                 "\u4e7e\u5764\u4e39(\u5c0f)"};
         String[] da = {"\u9752\u9f99\u4e39(\u5927)", "\u7384\u6b66\u4e39(\u5927)", "\u6731\u96c0\u4e39(\u5927)",
                 "\u767d\u864e\u4e39(\u5927)", "\u70c8\u706b\u4e39(\u5927)", "\u75be\u98ce\u4e39(\u5927)",
                 "\u4e7e\u5764\u4e39(\u5927)"};
         int[] jia = new int[7];
         jia[0] = 3;
         jia[1] = 4;
         jia[3] = 9;
         jia[4] = 10;
         jia[5] = 12;
         jia[6] = 13;
         int[] dataxiao = {39,42,45,48,51,54,57};
         int[] datada = {40,43,46,49,52,55,58};
         int[] data ={38,41,44,47,50,53,56};
         // For each kind, dataxiao and datada hold the remaining uses of the small and large pill,
         // data holds the bonus currently added, and jia names the stat slot it is added to.
         int ids = id - 33;
         if(ids % 2 ==0){//小丹药
                 // A small pill is refused while the large one of the same kind is running.
                 if(game.player.getShortDataValue(datada[ids / 2]) > 0){//已使用大丹药时
                         setDefshow("\u5f53\u524d\u5df2\u4f7f\u7528" + da[ids / 2] + "\u4e0d\u53ef\u4f7f\u7528" + xiao[ids / 2],0);
                         return false;
                 }
                 // A small pill that is already running only has its counter reset to the table
                 // value; the bonus is not added a second time.
                 if(game.player.getShortDataValue(dataxiao[ids / 2]) > 0){
                         game.player.setShortDataValue(disp.vecGetSetData(game.disp.zaixianVector,id,4,0,null,false),dataxiao[ids / 2]);
                 }else{
                         // The bonus is worked out from the stat before it is added, then stored
                         // so it can be taken back exactly. Example: stat 240 gives 240*50/1000 =
                         // 12; integer division gives 0 for stats below 20.
                         game.player.setShortDataValue(game.player.getShortDataValue(jia[ids / 2]) * 50/1000,data[ids / 2],true,false);
                         game.player.setShortDataValue(game.player.getShortDataValue(data[ids / 2]),jia[ids / 2]);
                         game.player.setShortDataValue(disp.vecGetSetData(game.disp.zaixianVector,id,4,0,null,false),dataxiao[ids / 2]);
                 }
         }else if(game.player.getShortDataValue(dataxiao[ids / 2]) > 0){//已使用小丹药时
                 // Replacing a running small pill needs qiangzhi; otherwise the player is asked
                 // first (mode 3) and nothing changes.
                 if(!qiangzhi){
                         setDefshow("\u5f53\u524d\u5df2\u4f7f\u7528" + xiao[ids / 2] + "\u4f1a\u8986\u76d6\u6210" + da[ids / 2]
                                 + "\u662f\u5426\u786e\u5b9a\u4f7f\u7528\uff1f",3);
                         return false;
                 }
                 // The small bonus is removed first so the 10% is taken from the bare stat, not
                 // from a stat that already holds 5%.
                 game.player.setShortDataValue(-game.player.getShortDataValue(data[ids / 2]), jia[ids / 2]); //当前已有数值减去
                 game.player.setShortDataValue(game.player.getShortDataValue(jia[ids / 2]) * 100/1000,data[ids / 2],true,false);
                 game.player.setShortDataValue(game.player.getShortDataValue(data[ids / 2]),jia[ids / 2]);
                 // The small counter must be zeroed, since both pills share data[i]. A small
                 // counter left running would later subtract the large bonus when it expires.
                 game.player.setShortDataValue(0, dataxiao[ids / 2], true, false);
                 game.player.setShortDataValue(disp.vecGetSetData(game.disp.zaixianVector,id,4,0,null,false),datada[ids / 2]);
         }else if(game.player.getShortDataValue(datada[ids / 2]) > 0 ){//已使用大丹药
                 game.player.setShortDataValue(disp.vecGetSetData(game.disp.zaixianVector,id,4,0,null,false),datada[ids / 2]);
         }else{  //普通状态
                 game.player.setShortDataValue(game.player.getShortDataValue(jia[ids / 2]) * 100/1000,data[ids / 2],true,false);
                 game.player.setShortDataValue(game.player.getShortDataValue(data[ids / 2]),jia[ids / 2]);
                 game.player.setShortDataValue(disp.vecGetSetData(game.disp.zaixianVector,id,4,0,null,false),datada[ids / 2]);
         }
         return true;
    }

    // Counts down the active pills and removes their bonus when they run out
    public void Jiandan(){
        int[] dataxiao = {39,42,45,48,51,54,57};
         int[] datada = {40,43,46,49,52,55,58};
         int[] jia = new int[7];
         jia[0] = 3;
         jia[1] = 4;
         jia[3] = 9;
         jia[4] = 10;
         jia[5] = 12;
         jia[6] = 13;
         int[] data = {38,41,44,47,50,53,56};
         int[] daxiaofei = {13,15,17,19,21,23,25 };
         int[] xiaoxiaofei = {12,14,16,18,20,22,24 };
         for(int i = 0; i < dataxiao.length; i++){
                 // Counters already at zero are skipped, so inactive pills are never pushed below
                 // zero.
                 if(game.player.getShortDataValue(dataxiao[i]) > 0){
                         game.player.setShortDataValue(-1,dataxiao[i]);//剩余次数减1

                         if(game.player.getShortDataValue(dataxiao[i]) <=0){//判断是否为0
                                 game.player.setShortDataValue(-game.player.getShortDataValue(data[i]),jia[i]);
                                 game.player.setShortDataValue(0,data[i],true,false);
                                 // Small pill i gives 12+2i+2021 = 2033+2i, which is 2000 more
                                 // than its pill id. Large pill i gives 2034+2i.
                                 game.menu.setXiaofeiclew(xiaoxiaofei[i] + 2033 - 12, xiaoxiaofei[i],2,7);
                         }
                 }
                 if(game.player.getShortDataValue(datada[i]) >0 ){
                         game.player.setShortDataValue(-1,datada[i]);
                         if(game.player.getShortDataValue(datada[i]) <=0){//判断是否为0
                                 game.player.setShortDataValue(-game.player.getShortDataValue(data[i]),jia[i]);
                                 game.player.setShortDataValue(0,data[i],true,false);
                                 game.menu.setXiaofeiclew(daxiaofei[i] + 2033 - 12, daxiaofei[i],2,7);
                         }
                 }
         }
    }

    /**
     * Type 2 goods are usable except ids 1 to 3. Of type 3, only ids 20 to 27 are usable. Every
     * other type is not.
     */
    public boolean isUseWupin(short id) {
        int type = game.getGotype(id);
        int wupinid = game.getGoid(id);
        switch (type) {
            case 2:
                switch (wupinid) {
                    case 1:
                    case 2:
                    case 3:
                        return false;
                    default:
                        return true;
                }
            case 3:
                switch (wupinid) {
                    case 20:
                    case 21:
                    case 22:
                    case 23:
                    case 24:
                    case 25:
                    case 26:
                    case 27:
                        return true;
                    default:
                        return false;
                }
            default:
                return false;
        }
    }

    /**
     * Inserts a gem into socket id of item backarmid, or removes it, and adjusts the item's stat
     * slots by the gem's value from column 1 of baoshiVector. All slots are stored encrypted, so
     * each change decrypts, adjusts and re-encrypts. The short cast wraps on overflow.
     */
    public void enchase(short[][] backpack, int backarmid, int id, int baoshiId, boolean isRmove) {
        if (isRmove) {
            // On removal, baoshiId is the gem's goods code. It must be the code that was inserted,
            // or the subtraction will not match the earlier addition.
            int type = game.getGosutype(baoshiId);
            int backid = game.getGoid((short) baoshiId);

            backpack[backarmid][id] = disp.setEncryption((short) 0);
            // Subtype to slot: 0→12, 1→13, 2→15, 3→14, 4→all of 12–15, 5→16, 6→8, 7→17, 8→7, 9→11.
            // Any other subtype changes the socket but no stat.
            switch (type) {
                case 0:
                    backpack[backarmid][12] = disp.setEncryption((short) (disp.getEncryption(backpack[backarmid][12]) - game.disp.vecGetSetData(game.disp.baoshiVector, backid, 1, 0, null, false)));
                    break;
                case 1:
                    backpack[backarmid][13] = disp.setEncryption((short) (disp.getEncryption(backpack[backarmid][13]) - game.disp.vecGetSetData(game.disp.baoshiVector, backid, 1, 0, null, false)));
                    break;
                case 2:
                    backpack[backarmid][15] = disp.setEncryption((short) (disp.getEncryption(backpack[backarmid][15]) - game.disp.vecGetSetData(game.disp.baoshiVector, backid, 1, 0, null, false)));
                    break;
                case 3:
                    backpack[backarmid][14] = disp.setEncryption((short) (disp.getEncryption(backpack[backarmid][14]) - game.disp.vecGetSetData(game.disp.baoshiVector, backid, 1, 0, null, false)));
                    break;
                case 4:
                    for (int i = 12; i <= 15; i++)
                        backpack[backarmid][i] = disp.setEncryption((short) (disp.getEncryption(backpack[backarmid][i]) - game.disp.vecGetSetData(game.disp.baoshiVector, backid, 1, 0, null, false)));
                    break;
                case 5:
                    backpack[backarmid][16] = disp.setEncryption((short) (disp.getEncryption(backpack[backarmid][16]) - game.disp.vecGetSetData(game.disp.baoshiVector, backid, 1, 0, null, false)));
                    break;
                case 6:
                    backpack[backarmid][8] = disp.setEncryption((short) (disp.getEncryption(backpack[backarmid][8]) - game.disp.vecGetSetData(game.disp.baoshiVector, backid, 1, 0, null, false)));
                    break;
                case 7:
                    backpack[backarmid][17] = disp.setEncryption((short) (disp.getEncryption(backpack[backarmid][17]) - game.disp.vecGetSetData(game.disp.baoshiVector, backid, 1, 0, null, false)));
                    break;
                case 8:
                    backpack[backarmid][7] = disp.setEncryption((short) (disp.getEncryption(backpack[backarmid][7]) - game.disp.vecGetSetData(game.disp.baoshiVector, backid, 1, 0, null, false)));
                    break;
                case 9:
                    backpack[backarmid][11] = disp.setEncryption((short) (disp.getEncryption(backpack[backarmid][11]) - game.disp.vecGetSetData(game.disp.baoshiVector, backid, 1, 0, null, false)));
                    break;
            }
        } else {
            // On insertion, baoshiId indexes player.backbaoshi. Entry [0] is the gem's goods code
            // and entry [1] is its row in baoshiVector.
            backpack[backarmid][id] = disp.setEncryption(disp.getEncryption(game.player.backbaoshi[baoshiId][0]));
            int type = game.getGosutype(disp.getEncryption(game.player.backbaoshi[baoshiId][0]));
            switch (type) {
                case 0:
                    backpack[backarmid][12] = disp.setEncryption((short) (disp.getEncryption(backpack[backarmid][12]) + game.disp.vecGetSetData(game.disp.baoshiVector, disp.getEncryption(game.player.backbaoshi[baoshiId][1]), 1, 0, null, false)));
                    break;
                case 1:
                    backpack[backarmid][13] = disp.setEncryption((short) (disp.getEncryption(backpack[backarmid][13]) + game.disp.vecGetSetData(game.disp.baoshiVector, disp.getEncryption(game.player.backbaoshi[baoshiId][1]), 1, 0, null, false)));
                    break;
                case 2:
                    backpack[backarmid][15] = disp.setEncryption((short) (disp.getEncryption(backpack[backarmid][15]) + game.disp.vecGetSetData(game.disp.baoshiVector, disp.getEncryption(game.player.backbaoshi[baoshiId][1]), 1, 0, null, false)));
                    break;
                case 3:
                    backpack[backarmid][14] = disp.setEncryption((short) (disp.getEncryption(backpack[backarmid][14]) + game.disp.vecGetSetData(game.disp.baoshiVector, disp.getEncryption(game.player.backbaoshi[baoshiId][1]), 1, 0, null, false)));
                    break;
                case 4:
                    for (int i = 12; i <= 15; i++) {
                        backpack[backarmid][i] = disp.setEncryption((short) (disp.getEncryption(backpack[backarmid][i]) + game.disp.vecGetSetData(game.disp.baoshiVector, disp.getEncryption(game.player.backbaoshi[baoshiId][1]), 1, 0, null, false)));
                    }
                    break;
                case 5:
                    backpack[backarmid][16] = disp.setEncryption((short) (disp.getEncryption(backpack[backarmid][16]) + game.disp.vecGetSetData(game.disp.baoshiVector, disp.getEncryption(game.player.backbaoshi[baoshiId][1]), 1, 0, null, false)));
                    break;
                case 6:
                    backpack[backarmid][8] = disp.setEncryption((short) (disp.getEncryption(backpack[backarmid][8]) + game.disp.vecGetSetData(game.disp.baoshiVector, disp.getEncryption(game.player.backbaoshi[baoshiId][1]), 1, 0, null, false)));
                    break;
                case 7:
                    backpack[backarmid][17] = disp.setEncryption((short) (disp.getEncryption(backpack[backarmid][17]) + game.disp.vecGetSetData(game.disp.baoshiVector, disp.getEncryption(game.player.backbaoshi[baoshiId][1]), 1, 0, null, false)));
                    break;
                case 8:
                    backpack[backarmid][7] = disp.setEncryption((short) (disp.getEncryption(backpack[backarmid][7]) + game.disp.vecGetSetData(game.disp.baoshiVector, disp.getEncryption(game.player.backbaoshi[baoshiId][1]), 1, 0, null, false)));
                    break;
                case 9:
                    backpack[backarmid][11] = disp.setEncryption((short) (disp.getEncryption(backpack[backarmid][11]) + game.disp.vecGetSetData(game.disp.baoshiVector, disp.getEncryption(game.player.backbaoshi[baoshiId][1]), 1, 0, null, false)));
                    break;
            }
        }
    }

	// ---- from Menu.16.java ----
	//进度条记录移动到的像素点
	//帧计数,控制进度条移动速度
	  
	  /**
	 * 检查成就是否新达成
	 * @param id 哪个类型
	 * @param suid 哪个基准
	 * @return 新达成时返回true
	 */
	public boolean getChengjiuFinish( int id, int suid) {
			int num = 0;
			if (ChengjiuCurrent[id][suid] == 1) {
				return false;
			} else {
				switch (id) {
				case 0:
					switch (suid) {
					case 0:{
						for (int i = 0; i < disp.chengjiuVector.length; i++) {
							for (int j = 0; j < ChengjiuNumber[i].length; j++) {
								if(i==0&&j==0)
								{
									return false;
								}
								if(ChengjiuCurrent[id][ suid] == 1)
								continue;
								return false;
							}
						}
						num = 100;
					}
						break;
					case 1:
						num = disp.getEncryption(game.player.backshouhu[0][0]);
						break;
					case 2:
						num = disp.getEncryption(game.player.backshouhu[1][0]);
						break;
					case 3:
						num = disp.getEncryption(game.player.backshouhu[2][0]);
						break;
					case 4:
						num = game.player.getShortDataValue( 7);
						break;
					case 5:
						num = game.player.getShortDataValue( 6);
						break;
					case 6:
						num = game.player.getShortDataValue( 8);
						break;
					case 7:
						num = game.player.getShortDataValue( 0);
						break;
					case 8:
						if(game.player.getArmQianLevel(3))
							num=100;
						break;
					case 9:
						if(game.player.getArmQianLevel(5))
							num=100;
						break;
					case 10:
						if(game.player.getArmQianLevel(7))
							num=100;
						break;
					case 11:
						if(game.player.getArmQianLevel(10))
							num=100;
						break;
					case 12:
						if(game.player.getArmQianLevel(15))
							num=100;
						break;
					case 13:
						num = ChengjiuNumber[0][suid];
						break;
					case 14:
						num = ChengjiuNumber[0][suid];
						break;
					case 15:
						num = ChengjiuNumber[0][suid];
						break;
					case 16:
						num = ChengjiuNumber[0][suid];
						break;
					case 17:
						num = ChengjiuNumber[0][suid];
						break;
					case 18:
						num = ChengjiuNumber[0][suid];
						break;
					}
					break;
				case 1:
					switch (suid) {
					case 0:
						num = ChengjiuNumber[1][suid];
						break;
					case 1:
					case 2:
					case 3:
					case 4:
					case 5:
					case 6:
						num = game.player.getShortDataValue( 1);
						break;
					case 7:
					case 8:
					case 9:
						num = game.player.getShortDataValue( 14);
						break;
					case 10:
						num = ChengjiuNumber[1][suid];
						break;
					case 11:
						if(game.player.getArmTaoColor(0))
							num=100;
						break;
					case 12:
						if(game.player.getArmTaoColor(1))
							num=100;
						break;
					case 13:
						if(game.player.getArmTaoColor(2))
							num=100;
						break;
					case 14:
						if(game.player.getArmTaoColor(3))
							num=100;
						break;
					case 15:
						if(game.player.getArmTaoColor(4))
							num=100;
						break;
					case 16:
						if(game.player.getArmTaoColor(5))
							num=100;
						break;
					case 17:
						num = ChengjiuNumber[1][suid];
						break;
					case 18:
						num = ChengjiuNumber[1][suid];
						break;
					}
					break;
				case 2:
					switch (suid) {
					case 0:
					case 1:
					case 2:
					case 3:
					case 4:
						num = game.player.getShortDataValue( 30);
						break;
					case 5:
					case 6:
					case 7:
					case 8:
					case 9:
						// Tiers 5 to 9 all share the counter kept at ChengjiuNumber[2][5], so one
						// value is tested against five thresholds.
						num = ChengjiuNumber[2][5];
						break;
					case 10:
					case 11:
					case 12:
					case 13:
					case 14:
						num = ChengjiuNumber[2][10];
						break;
					case 15:
						num = ChengjiuNumber[2][15];
						break;
					case 16:
					case 17:
					case 18:
						num = game.player.getShortDataValue( 15);
						break;
					}
					break;
				}
				// Progress counts as reached once num is at least the threshold in column 1 of row
				// suid. Boolean checks set num to 100, so those pass only when that threshold is
				// 100 or less. A suid with no case leaves num at 0.
				int i = (disp.chengjiuVector[id].size() - 2) >> 1;
				if (num >= disp.vecGetSetData(game.disp.chengjiuVector[id], suid, 1, 0,
						null, false)) {
					if (ChengjiuCurrent[id][suid] != 1) {
						// One-element array used as an out slot; the achievement text in column 0
						// is read back from temp[0] after the call.
						String temp[]={""};
						disp.vecGetSetData(game.disp.chengjiuVector[id], suid, 0, 0,
								temp, false);
						chengjiuTi=temp[0];
						// Setting the flag makes this method return false on every later call for
						// the same pair, so each achievement reports true at most once.
						ChengjiuCurrent[id][suid] = 1;
						return true;
					}
				}
			}
			return false;
		}
	
	public int getVipLevel(int spendMeny) {
		int i = 0;
		// (size - 2) / 2 - 1 is the highest level index, e.g. size 12 gives 4. The scan runs
		// downward and returns the highest level whose spend threshold is met.
		for (i = (disp.vVip.size() - 2) / 2 - 1; i >= 0; i--) {
			if (spendMeny >= disp.vecGetSetData(disp.vVip, i, 1, 0,
					null, false))
				return i;
		}
		// Spend below every threshold still gives level 0.
		return 0;
	}
	public int getVipMeny(int level) {
		return disp.vecGetSetData(disp.vVip, level, 1, 0,
				null, false);
	}
	  public void runChengjiu(){
		  for (int i = 0; i < disp.chengjiuVector.length; i++) {
			for (int j = 0; j < ChengjiuNumber[i].length; j++) {
				// Stops at the first newly finished achievement. Any others are found on later
				// calls, because finished ones are already flagged and skipped.
				if(getChengjiuFinish(i, j)){
					game.player.pauseTimer();
					game.getSetStatus(0, 15, true);
					return;
				}
			}
		}
	  }
	  /**
	   * isjia true adds the column 2 reward of this achievement and false subtracts the same
	   * amount, so a true call followed by a false call cancels out. Some achievements credit
	   * several stats.
	   */
	  public void upChengjiu(int id, int suid,boolean isjia) {
		  int jiang;
			switch (id) {
			case 0:
				switch (suid) {
				case 0:
					game.player.getShortDataValue( 0);
					if(isjia){
						game.player.setShortDataValue( 2000, 0);
						game.player.setShortDataValue( 1000, 4);
						game.player.setShortDataValue( 1000, 3);
					}else{
						game.player.setShortDataValue( -2000, 0);
						game.player.setShortDataValue( -1000, 4);
						game.player.setShortDataValue( -1000, 3);
					}
					break;
				case 1:
					game.player.getShortDataValue( 3);
					jiang=disp.vecGetSetData(game.disp.chengjiuVector[id], suid, 2, 0, null, false);
					if(isjia){
						game.player.setShortDataValue( jiang, 3);
					}else{
						game.player.setShortDataValue( -jiang, 3);
					}
					break;
				case 2:
					game.player.getShortDataValue( 4);
					jiang=disp.vecGetSetData(game.disp.chengjiuVector[id], suid, 2, 0, null, false);
					if(isjia){
						game.player.setShortDataValue( jiang, 4);
					}else{
						game.player.setShortDataValue( -jiang, 4);
					}
					break;
				case 3:
					game.player.getShortDataValue( 0);
					jiang=disp.vecGetSetData(game.disp.chengjiuVector[id], suid, 2, 0, null, false);
					if(isjia){
						game.player.setShortDataValue( jiang, 0);
					}else{
						game.player.setShortDataValue( -jiang, 0);
					}
					break;
				case 4:
					game.player.getShortDataValue( 9);
					jiang=disp.vecGetSetData(game.disp.chengjiuVector[id], suid, 2, 0, null, false);
					if(isjia){
						game.player.setShortDataValue( jiang, 9);
					}else{
						game.player.setShortDataValue( -jiang, 9);
					}
					break;
				case 5:
					game.player.getShortDataValue( 13);
					jiang=disp.vecGetSetData(game.disp.chengjiuVector[id], suid, 2, 0, null, false);
					if(isjia){
						game.player.setShortDataValue( jiang, 13);
					}else{
						game.player.setShortDataValue( -jiang, 13);
					}
					break;
				case 6:
					game.player.getShortDataValue( 10);
					jiang=disp.vecGetSetData(game.disp.chengjiuVector[id], suid, 2, 0, null, false);
					if(isjia){
						game.player.setShortDataValue( jiang, 10);
					}else{
						game.player.setShortDataValue( -jiang, 10);
					}
					break;
				case 7:
					game.player.getShortDataValue( 12);
					jiang=disp.vecGetSetData(game.disp.chengjiuVector[id], suid, 2, 0, null, false);
					if(isjia){
						game.player.setShortDataValue( jiang, 12);
					}else{
						game.player.setShortDataValue( -jiang, 12);
					}
					break;
				case 8:
				case 9:
				case 10:
				case 11:
				case 12:
					game.player.getShortDataValue( 12);
					jiang=disp.vecGetSetData(game.disp.chengjiuVector[id], suid, 2, 0, null, false);
					if(isjia){
						game.player.setShortDataValue( jiang, 7);
						game.player.setShortDataValue( jiang, 6);
						game.player.setShortDataValue( jiang, 8);
						game.player.setShortDataValue( jiang, 5);
					}else{
						game.player.setShortDataValue( -jiang, 7);
						game.player.setShortDataValue( -jiang, 6);
						game.player.setShortDataValue( -jiang, 8);
						game.player.setShortDataValue( -jiang, 5);
					}
					break;
				case 13:
					game.player.getShortDataValue( 7);
					jiang=disp.vecGetSetData(game.disp.chengjiuVector[id], suid, 2, 0, null, false);
					if(isjia){
						game.player.setShortDataValue( jiang, 7);
					}else{
						game.player.setShortDataValue( -jiang, 7);
					}
					break;
				case 14:
					game.player.getShortDataValue( 29);
					jiang=disp.vecGetSetData(game.disp.chengjiuVector[id], suid, 2, 0, null, false);
					if(isjia){
						game.player.setShortDataValue( jiang, 29);
					}else{
						game.player.setShortDataValue( -jiang, 29);
					}
					break;
				case 15:
					game.player.getShortDataValue( 33);
					jiang=disp.vecGetSetData(game.disp.chengjiuVector[id], suid, 2, 0, null, false);
					if(isjia){
						game.player.setShortDataValue( jiang, 33);
					}else{
						game.player.setShortDataValue( -jiang, 33);
					}
					break;
				case 16:
					game.player.getShortDataValue( 6);
					jiang=disp.vecGetSetData(game.disp.chengjiuVector[id], suid, 2, 0, null, false);
					if(isjia){
						game.player.setShortDataValue( jiang, 6);
					}else{
						game.player.setShortDataValue( -jiang, 6);
					}
					break;
				case 17:
					game.player.getShortDataValue( 8);
					jiang=disp.vecGetSetData(game.disp.chengjiuVector[id], suid, 2, 0, null, false);
					if(isjia){
						game.player.setShortDataValue( jiang, 8);
					}else{
						game.player.setShortDataValue( -jiang, 8);
					}
					break;
				case 18:
					game.player.getShortDataValue( 5);
					jiang=disp.vecGetSetData(game.disp.chengjiuVector[id], suid, 2, 0, null, false);
					if(isjia){
						game.player.setShortDataValue( jiang, 5);
					}else{
						game.player.setShortDataValue( -jiang, 5);
					}
					break;
				}
				break;
			case 1:
				switch (suid) {
				case 0:
				case 1:
				case 2:
				case 3:
				case 4:
				case 5:
				case 6:
					game.player.getShortDataValue( 0);
					jiang=disp.vecGetSetData(game.disp.chengjiuVector[id], suid, 2, 0, null, false);
					if(isjia){
						game.player.setShortDataValue( jiang, 0);
					}else{
						game.player.setShortDataValue( -jiang, 0);
					}
					break;
				case 7:
				case 8:
				case 9:
					game.player.getShortDataValue( 35);
					jiang=disp.vecGetSetData(game.disp.chengjiuVector[id], suid, 2, 0, null, false);
					if(isjia){
						game.player.setShortDataValue( jiang, 35);
					}else{
						game.player.setShortDataValue( -jiang, 35);
					}
					break;
				case 10:
					game.player.getShortDataValue( 4);
					jiang=disp.vecGetSetData(game.disp.chengjiuVector[id], suid, 2, 0, null, false);
					if(isjia){
						game.player.setShortDataValue( jiang, 4);
					}else{
						game.player.setShortDataValue( -jiang, 4);
					}
					break;
				case 11:
				case 12:
				case 13:
				case 14:
				case 15:
				case 16:
					game.player.getShortDataValue( 11);
					jiang=disp.vecGetSetData(game.disp.chengjiuVector[id], suid, 2, 0, null, false);
					if(isjia){
						game.player.setShortDataValue( jiang, 11);
					}else{
						game.player.setShortDataValue( -jiang, 11);
					}
					break;
				case 17:
				case 18:
					game.player.getShortDataValue( 3);
					jiang=disp.vecGetSetData(game.disp.chengjiuVector[id], suid, 2, 0, null, false);
					if(isjia){
						game.player.setShortDataValue( jiang, 3);
					}else{
						game.player.setShortDataValue( -jiang, 3);
					}
					break;
				}
				break;
			case 2:
				switch (suid) {
				case 0:
				case 1:
				case 2:
				case 3:
				case 4:
					game.player.getShortDataValue( 11);
					jiang=disp.vecGetSetData(game.disp.chengjiuVector[id], suid, 2, 0, null, false);
					if(isjia){
						game.player.setShortDataValue( jiang, 3);
						game.player.setShortDataValue( jiang, 4);
					}else{
						game.player.setShortDataValue( -jiang, 3);
						game.player.setShortDataValue( -jiang, 4);
					}
					break;
				case 5:
				case 6:
				case 7:
				case 8:
				case 9:
					game.player.getShortDataValue( 36);
					jiang=disp.vecGetSetData(game.disp.chengjiuVector[id], suid, 2, 0, null, false);
					if(isjia){
						game.player.setShortDataValue( jiang, 36);
					}else{
						game.player.setShortDataValue( -jiang, 36);
					}
					break;
				case 10:
				case 11:
				case 12:
				case 13:
				case 14:
					game.player.getShortDataValue( 3);
					jiang=disp.vecGetSetData(game.disp.chengjiuVector[id], suid, 2, 0, null, false);
					if(isjia){
						game.player.setShortDataValue( jiang, 3);
					}else{
						game.player.setShortDataValue( -jiang, 3);
					}
					break;
				case 15:
				case 16:
				case 17:
				case 18:
					game.player.getShortDataValue( 9);
					jiang=disp.vecGetSetData(game.disp.chengjiuVector[id], suid, 2, 0, null, false);
					if(isjia){
						game.player.setShortDataValue( jiang, 9);
					}else{
						game.player.setShortDataValue( -jiang, 9);
					}
					break;
				}
				break;
			}
		}
	  public void drawStringOne(Graphics g,int x,int y,int w,int h){
			// Clips to the box so the scrolling text is hidden outside it. The full-screen clip is
			// restored afterwards for later drawing.
			g.setClip(x, y, w, h);
			disp.drawSpecialString(g, stringInfo[0], StringOneX, y, 0,game.color2[0]);	
			g.setClip(0, 0, CatDisp.decWidth, CatDisp.decHeight);
		}
		/**
		 * Moves the text 2 px left per call. It wraps to start once its right end passes end, e.g.
		 * len 100 and end 50 resets when StringOneX drops below -50.
		 */
		public void doStringOne(int start,int end){
			StringOneX-=2;
			if(StringOneX+StringOnelen<end){
				StringOneX=start;
			}
		}
	public void drawChangeColor(Graphics g,int x,int y,int width,int height,int speed,int type)
	{
		
		// The extra 8 px keeps the 2 px thick bottom and right edges inside the clip.
		g.setClip(x, y, width+8, height+8);
		for(int i=0;i<width;i++)//上下
		{
			if(type==0)
			g.setColor(255,((width-i+skillColorPoint)%width*255/width),0);
			else if(type==1)	
				g.setColor(0,((width-i+skillColorPoint)%width*255/width),0);
			g.fillRect(x+i, y, 1,2);    
			// The bottom edge is drawn in reverse, so the gradient appears to travel around the
			// border.
			g.fillRect(x+width-1-i, y+height, 1,2);
		}
		for(int i=0;i<height;i++)//左右
		{
			if(type==0)
			g.setColor(255,((height-i+skillColorPoint)%height*255/height),0);
			else if(type==1)	
				g.setColor(0,((height-i+skillColorPoint)%height*255/height),0);	
		g.fillRect(x+width-1, y+i, 2,1);
			g.fillRect(x, y+height-1-i, 2,1);
		}
		// speed must not be 0 (integer modulo by zero throws). A larger speed advances the colour
		// less often.
		if (speeds % speed == 0)
			skillColorPoint++;
		speeds++;
		// Both counters wrap at 1000 so they stay bounded.
		if (speeds >= 1000)
			speeds = 0;
		if (skillColorPoint >= 1000)
			skillColorPoint = 0;
		g.setClip(0, 0, CatDisp.decWidth, CatDisp.decHeight);
	}
	  public void drawUiPaihang(Graphics g){
		  // Maps each ranking tab to its index in getIntData().
		  int[] paidata={1,15,14,16,3,4};
		  	try {
		  		if(isOther){
		  			drawUiOtherAttr(g,false);
		  		}else{
		  		if (this.disp.uiElement != null) {

					int gradh=70;
					this.disp.drawUI(g, this.disp.uiElement,(CatDisp.decWidth>>1),(CatDisp.decHeight>>1),10,-1);
					// Each box takes four consecutive resdataPaihang entries and passes them in
					// the order 0, 2, 1, 3.
					this.disp.drawString(g, resdataPaihang[80], resdataPaihang[82], resdataPaihang[81], resdataPaihang[83],
             	    		"排行",-1);
					String[] attr=disp.splitString( CatDisp.strGameData[22]);
					for (int i = 0; i < 6; i++) {
	             	   // Tab boxes start at entry 4, four entries per tab. The selected tab is
	             	   // drawn in red.
	             	   this.disp.drawString(g, resdataPaihang[i*4+4], resdataPaihang[i*4+4+2], resdataPaihang[i*4+4+1], resdataPaihang[i*4+4+3],
	             			   attr[i]+"榜",game.menu.gameUiSuSuSlect == i?0xff0000:-1);
					}
					for (int i = 0; i < 3; i++) {
		             	   // The first two headings are attr[8] and attr[9]. The third depends on
		             	   // the tab, attr[14 + tab].
		             	   this.disp.drawString(g, resdataPaihang[i*4+32], resdataPaihang[i*4+32+2], resdataPaihang[i*4+32+1], resdataPaihang[i*4+32+3],
		             			  i<2?attr[i+8]: attr[game.menu.gameUiSuSuSlect+14],-1);
					}
					for (int i = 0; i < 4; i++) {
						// Fewer than four loaded entries leave the remaining rows blank instead of
						// throwing.
						if(this.disp.leaderProperty==null)
							continue;
						if(i>=this.disp.leaderProperty.length)
							continue;
						if(this.disp.leaderProperty[i]==null)
							continue;
						   // Rows are 70 px apart. Rank = page * perPage + row + 1, e.g. page 1
						   // with 4 per page puts row 0 at rank 5.
						   this.disp.drawString(g, resdataPaihang[48], resdataPaihang[50], resdataPaihang[49]+i*gradh, resdataPaihang[51]+i*gradh,
			             			 (paihangUiNext*paihangNextNumber+i+1)+"",-1);
					   this.disp.drawUI(g, this.disp.uiElement, resdataPaihang[52], resdataPaihang[53]+i*gradh+((resdataPaihang[55]-resdataPaihang[53])/2), 65, 0);
				 	   // Drawn over the frame at the same position. The VIP level is derived from
				 	   // the entry's spend and shifted by 1.
				 	   this.disp.drawUI(g, this.disp.uiElement, resdataPaihang[52], resdataPaihang[53]+i*gradh+((resdataPaihang[55]-resdataPaihang[53])/2), 65, getVipLevel(this.disp.leaderProperty[i].getExpenditure())+1);
								this.disp.drawString(g, resdataPaihang[52], resdataPaihang[54], resdataPaihang[53]+i*gradh, resdataPaihang[55]+i*gradh,
	             			 this.disp.leaderProperty[i].getUserNickname(),-1);//userName
					this.disp.drawString(g, resdataPaihang[56], resdataPaihang[58], resdataPaihang[57]+i*gradh, resdataPaihang[59]+i*gradh,
								this.disp.leaderProperty[i].getIntData()[paidata[this.disp.game.menu.gameUiSuSuSlect]]+""//分数
	             			,-1);
				} 
					int i1;
					// Page count rounds up, e.g. 10 entries at 4 per page gives 3 pages.
					// paihangNextNumber must not be 0.
					i1 =( this.disp.game.menu.paihangTotalNumber[this.disp.game.menu.gameUiSuSuSlect]%paihangNextNumber==0?this.disp.game.menu.paihangTotalNumber[this.disp.game.menu.gameUiSuSuSlect]/paihangNextNumber:this.disp.game.menu.paihangTotalNumber[this.disp.game.menu.gameUiSuSuSlect]/paihangNextNumber+1);
				  this.disp.drawString(g, resdataPaihang[84], resdataPaihang[86], resdataPaihang[85], resdataPaihang[87],
	          			   (game.menu.paihangUiNext+1)+"/"+i1,-1);
				 this.disp.drawString(g, resdataPaihang[72], resdataPaihang[74], resdataPaihang[73], resdataPaihang[75],
	          			   "上一页",-1);
				 this.disp.drawString(g, resdataPaihang[76], resdataPaihang[78], resdataPaihang[77], resdataPaihang[79],
	          			   "下一页",-1);
		  	}
		  		}
		  	} catch (Exception e) {
				// Any exception while drawing is printed and the rest of this frame's list is
				// skipped.
				e.printStackTrace();
		  	}
	  }

	// ---- from Menu.17.java ----
	/*
	 * Email and notice panels: drawing the email list and the selected message, and building the
	 * text lines for each email, friend request and notice.
	 */
	/**
		 * Row selected on the current page (0 to 3); -1 means nothing is selected. It is static, so
		 * every Menu shares one selection.
		 */
	/**
		 * Active tab: 0 system mail, 1 mail, 2 friend requests, 3 notices. Value 5 only changes the
		 * background frame.
		 */
	/**
		 * Zero-based page index. An entry's list index is emailUiNext * emailNextNumber + row.
		 * Example: page 2 with 4 per page puts row 1 at index 9, labelled "10".
		 */
	/**
		 * Entries per page. It is used as a divisor for the page arrows, so it must be non-zero while
		 * tabs 0 to 2 are drawn.
		 */
	// 邮箱
	/**
		 * Wrapped text lines for each of the four visible rows, rebuilt by setEmailString(tab, false).
		 * A null slot is an empty row and draws nothing.
		 */

	/**
	 * Draws the mail panel for the active tab, or the other-attribute panel when isOther is set.
	 * Rectangles in resdataEmail[0] are stored four shorts each: 8-23 tabs, 24-39 row numbers,
	 * 40-55 row text, 60-63 the delete label, 64-66 the detail area.
	 */
	public void drawUiEmail(Graphics g) {
		if (isOther) {
			drawUiOtherAttr(g, false);
		} else {
			// Background frame: tab 5 uses 17, and any other tab uses 13 + tab, so tabs 0-3 map to
			// 13-16.
			if (disp.uiElement != null) {
				// 背景
				disp.drawUI(g, disp.uiElement, CatDisp.decWidth >> 1, CatDisp.decHeight >> 1,
						game.menu.gameUiSuSuSlect == 5 ? 17 : 13
								+ game.menu.gameUiSuSuSlect, -1);

				String[] str = disp.splitString(CatDisp.strGameData[23]);

				// Only the active tab gets the highlight. It is centred in that tab's rectangle,
				// so x1 = 10 and x2 = 50 give x = 30.
				for (int i = 0; i < 4; i++) {
					if (game.menu.gameUiSuSuSlect != i) {
						continue;
					}
					disp.drawUI(g, disp.uiElement, resdataEmail[0][8 + i * 4] + (resdataEmail[0][8 + i * 4 + 2] - resdataEmail[0][8 + i * 4]) / 2,
							+resdataEmail[0][8 + i * 4 + 1] + (resdataEmail[0][8 + i * 4 + 3] - resdataEmail[0][8 + i * 4 + 1]) / 2, 58, 28);

					break;
				}
				// 标题
				switch (gameUiSuSuSlect) {
				case 0:
					for (int i = 0; i < 4; i++) {
						// 邮件标题
						if (emailUiNext * emailNextNumber + i < disp.Vesysemail
								.size()) {
							// 选择
							disp.drawString(
									g,
									resdataEmail[0][24 + i * 4],
									resdataEmail[0][24 + i * 4 + 2],
									resdataEmail[0][24 + i * 4 + 1],
									resdataEmail[0][24 + i * 4 + 3], ""
											+ (emailUiNext * emailNextNumber + (i + 1)),
									gameMenuSelectOffset == i ? 0xff0000 : -1);
						}

						// Read/unread colour comes from the currently selected entry, not from row
						// i.
						if (emailInfo[i] != null) {
							if (emailUiNext * emailNextNumber
									+ gameMenuSelectOffset < disp.Vesysemail
									.size()) {
								for (int j = 0; j < emailInfo[i].length; j++) {
									// Scaled layout multiplies stored positions by GameThread.x/y
									// and uses the longer drawSpecialString overload. Lines are
									// spaced nLineH apart and start 3 pixels below the rectangle
									// top.
									if (GameThread.isSuofang) {
										disp.drawSpecialString(
												g,
												emailInfo[i][j],
												(int) (resdataEmail[0][40 + i * 4] * GameThread.x),
												(int) (resdataEmail[0][40 + i
														* 4 + 1] * GameThread.y)
														+ disp.nLineH * j + 3,
												0,
												((MessageEmail) disp.Vesysemail
														.elementAt(emailUiNext
																* emailNextNumber
																+ gameMenuSelectOffset)).Is_read ? 0xdbdee0
														: disp.color[0], false,
												null);
									} else {
										disp.drawSpecialString(
												g,
												emailInfo[i][j],
												resdataEmail[0][40 + i * 4],
												resdataEmail[0][40 + i * 4 + 1]
														+ disp.nLineH * j + 3,
												0,
												((MessageEmail) disp.Vesysemail
														.elementAt(emailUiNext
																* emailNextNumber
																+ gameMenuSelectOffset)).Is_read ? 0xdbdee0
														: disp.color[0]);
									}
								}
							}
						}
					}
					// Detail text of the selected entry. It stays as last built in stringInfo1
					// until the next setEmailString(tab, true).
					if (gameMenuSelectOffset != -1) {
						if (stringInfo1 != null) {
							for (int i = 0; i < stringInfo1.length; i++) {
								if (GameThread.isSuofang) {
									disp.drawSpecialString(
											g,
											stringInfo1[i],
											(int) (resdataEmail[0][64] * GameThread.x),
											(int) (resdataEmail[0][65] * GameThread.y)
													+ disp.nLineH * i + 3, 0,
											disp.color[0], false, null);
								} else {
									disp.drawSpecialString(g, stringInfo1[i],
											resdataEmail[0][64],
											resdataEmail[0][65] + disp.nLineH
													* i + 3, 0, disp.color[0]);
								}
							}
						}
					}
					// Next-page arrow shows while the page index is below size / emailNextNumber
					// (integer division). Example: 9 entries at 4 per page show it on pages 0 and
					// 1.
					if (emailUiNext < disp.Vesysemail.size() / emailNextNumber) {
						disp.drawUI(g, disp.uiElement, resdataEmail[0][58],
								resdataEmail[0][57], 58, 31);
					}
					// Previous-page arrow shows on every page after the first.
					if (emailUiNext > 0) {
						disp.drawUI(g, disp.uiElement, resdataEmail[0][58],
								resdataEmail[0][59], 58, 32);
					}
					disp.drawString(g, resdataEmail[1][4], resdataEmail[1][6],
							resdataEmail[1][5], resdataEmail[1][7], str[19],
							-1);
					break;
				case 1:
					for (int i = 0; i < 4; i++) {
						// 邮件标题
						if (emailUiNext * emailNextNumber + i < disp.Veemail
								.size()) {
							// 选择
							disp.drawString(
									g,
									resdataEmail[0][24 + i * 4],
									resdataEmail[0][24 + i * 4 + 2],
									resdataEmail[0][24 + i * 4 + 1],
									resdataEmail[0][24 + i * 4 + 3], ""
											+ (emailUiNext * emailNextNumber + (i + 1)),
									gameMenuSelectOffset == i ? 0xff0000 : -1);
						}

						if (emailInfo[i] != null) {
							if (emailUiNext * emailNextNumber
									+ gameMenuSelectOffset < disp.Veemail
									.size()) {
								for (int j = 0; j < emailInfo[i].length; j++) {
									if (GameThread.isSuofang) {
										disp.drawSpecialString(
												g,
												emailInfo[i][j],
												(int) (resdataEmail[0][40 + i * 4] * GameThread.x),
												(int) (resdataEmail[0][40 + i
														* 4 + 1] * GameThread.y)
														+ disp.nLineH * j + 3,
												0,
												((MessageEmail) disp.Veemail
														.elementAt(emailUiNext
																* emailNextNumber
																+ gameMenuSelectOffset)).Is_read ? 0xdbdee0
														: disp.color[0], false,
												null);
									} else {
										disp.drawSpecialString(
												g,
												emailInfo[i][j],
												resdataEmail[0][40 + i * 4],
												resdataEmail[0][40 + i * 4 + 1]
														+ disp.nLineH * j + 3,
												0,
												((MessageEmail) disp.Veemail
														.elementAt(emailUiNext
																* emailNextNumber
																+ gameMenuSelectOffset)).Is_read ? 0xdbdee0
														: disp.color[0]);
									}
								}
							}
						}
					}
					if (gameMenuSelectOffset != -1) {
						if (stringInfo1 != null) {
							for (int i = 0; i < stringInfo1.length; i++) {
								if (GameThread.isSuofang) {
									disp.drawSpecialString(
											g,
											stringInfo1[i],
											(int) (resdataEmail[0][64] * GameThread.x),
											(int) (resdataEmail[0][65] * GameThread.y)
													+ disp.nLineH * i + 3, 0,
											disp.color[0], false, null);
								} else {
									disp.drawSpecialString(g, stringInfo1[i],
											resdataEmail[0][64],
											resdataEmail[0][65] + disp.nLineH
													* i + 3, 0, disp.color[0]);
								}
							}
						}
					}
					if (emailUiNext < disp.Veemail.size() / emailNextNumber) {
						disp.drawUI(g, disp.uiElement, resdataEmail[0][58],
								resdataEmail[0][57], 58, 31);
					}
					if (emailUiNext > 0) {
						disp.drawUI(g, disp.uiElement, resdataEmail[0][58],
								resdataEmail[0][59], 58, 32);
					}
					disp.drawString(g, resdataEmail[1][4], resdataEmail[1][6],
							resdataEmail[1][5], resdataEmail[1][7], str[14],
							-1);
					break;
				case 2:
					// Friend rows are drawn wherever emailInfo has text. There is no list-size
					// check here, because setEmailString already left empty rows null.
					for (int i = 0; i < 4; i++) {
						// 邮件标题
						if (emailInfo[i] != null) {
							disp.drawString(g, resdataEmail[0][24 + i * 4],
									resdataEmail[0][24 + i * 4 + 2],
									resdataEmail[0][24 + i * 4 + 1],
									resdataEmail[0][24 + i * 4 + 3], ""
											+ (emailUiNext * emailNextNumber + (i + 1)),
									gameMenuSelectOffset == i ? 0xff0000 : -1);

							for (int j = 0; j < emailInfo[i].length; j++) {
								if (GameThread.isSuofang) {
									disp.drawSpecialString(g, emailInfo[i][j],
											(int) (resdataEmail[0][40 + i * 4] * GameThread.x),
											(int) (resdataEmail[0][40 + i * 4
													+ 1] * GameThread.y)
													+ disp.nLineH * j + 3, 0,
											disp.color[0], false, null);
								} else {
									disp.drawSpecialString(g, emailInfo[i][j],
											resdataEmail[0][40 + i * 4],
											resdataEmail[0][40 + i * 4 + 1]
													+ disp.nLineH * j + 3, 0,
											disp.color[0]);
								}
							}
						}
					}
					if (gameMenuSelectOffset != -1) {
						if (stringInfo1 != null) {
							for (int i = 0; i < stringInfo1.length; i++) {
								if (GameThread.isSuofang) {
									disp.drawSpecialString(
											g,
											stringInfo1[i],
											(int) (resdataEmail[0][64] * GameThread.x),
											(int) (resdataEmail[0][65] * GameThread.y)
													+ disp.nLineH * i + 3, 0,
											disp.color[0], false, null);
								} else {
									disp.drawSpecialString(g, stringInfo1[i],
											resdataEmail[0][64],
											resdataEmail[0][65] + disp.nLineH
													* i + 3, 0, disp.color[0]);
								}
							}
						}
					}
					// Without a friend array, no page arrows are drawn on this tab.
					if (disp.friend != null) {
						if (emailUiNext < disp.friend.length / emailNextNumber) {
							disp.drawUI(g, disp.uiElement, resdataEmail[0][58],
									resdataEmail[0][57], 58, 31);
						}
						if (emailUiNext > 0) {
							disp.drawUI(g, disp.uiElement, resdataEmail[0][58],
									resdataEmail[0][59], 58, 32);
						}
					}
					disp.drawString(g, resdataEmail[2][0], resdataEmail[2][2],
							resdataEmail[2][1], resdataEmail[2][3], str[13],
							-1);
					disp.drawString(g, resdataEmail[2][4], resdataEmail[2][6],
							resdataEmail[2][5], resdataEmail[2][7], str[14],
							-1);
					break;
				case 3:
					// Notices draw through drawGonggao using their own layout table.
					drawGonggao(g,true, resdataGonggaosystem);
					break;
				}
				// The delete label appears on every tab except notices.
				if(gameUiSuSuSlect!=3){
					disp.drawString(g, resdataEmail[0][60], resdataEmail[0][62],
							resdataEmail[0][61], resdataEmail[0][63], "删除", -1);
				}
			}
		}
	}
	/**
		 * Wrapped detail lines for the selected entry. It is shared across instances and is null until
		 * a detail is first built.
		 */
	// 设置邮箱里数据
	public void setEmailString(int gametype, boolean isTrue) {
		// gametype uses the same numbering as gameUiSuSuSlect. isTrue builds the selected entry's
		// detail into stringInfo1. Otherwise it rebuilds the four row summaries for the current
		// page into emailInfo, which needs at least four slots.
		String[] str = disp.splitString(CatDisp.strGameData[23]);
		switch (gametype) {
		case 0:
			if (isTrue) {
				if (emailUiNext * emailNextNumber + gameMenuSelectOffset < disp.Vesysemail
						.size()) {
					// Fields are joined with '|', which specialSplitString treats as a line break.
					// It wraps to the detail area width, resdataEmail[0][66] - [64].
					stringInfo1 = disp.specialSplitString(
							str[15]
									+ ":"
									+ (((MessageEmail) disp.Vesysemail.elementAt(emailUiNext
											* emailNextNumber + gameMenuSelectOffset)).getType() == 2 ? "竞技场消息"
											: "PK消息")
									+ "|"
									+ str[16]
									+ ":"
									+ ((MessageEmail) disp.Vesysemail.elementAt(emailUiNext
											* emailNextNumber + gameMenuSelectOffset)).leaveUserName
									+ "|" + str[17] + ":"
									+ ((MessageEmail) disp.Vesysemail.elementAt(emailUiNext
											* emailNextNumber + gameMenuSelectOffset)).message
									+ "|" + str[18] + ":"
									+ ((MessageEmail) disp.Vesysemail.elementAt(emailUiNext
											* emailNextNumber + gameMenuSelectOffset)).leaveTime,
							'|', resdataEmail[0][66] - resdataEmail[0][64]);

					((MessageEmail) disp.Vesysemail.elementAt(emailUiNext
							* emailNextNumber + gameMenuSelectOffset)).Is_read = true;
				}
			} else {
				// Every slot is cleared first, so rows past the end of the list stay empty.
				for (int i = 0; i < 4; i++) {
					emailInfo[i] = null;
					// 系统邮箱
					if (disp.Vesysemail != null && disp.Vesysemail.size() > 0) {
						if (emailUiNext * emailNextNumber + i < disp.Vesysemail
								.size()) {
							// In the scaled layout the message-type line is left out to keep rows
							// shorter. Type 2 reads as arena message and anything else as PK
							// message.
							emailInfo[i] = disp.specialSplitString(
									str[15]
											+ ":"
											+ (GameThread.isSuofang ? ""
													: ((((MessageEmail) disp.Vesysemail
															.elementAt(emailUiNext
																	* emailNextNumber
																	+ i)).getType() == 2 ? "竞技场消息"
															: "PK消息")
															+ "|"))
											+ str[16]
											// 玩家
											+ ":"
											+ getFriendName(
													((MessageEmail) disp.Vesysemail
															.elementAt(emailUiNext
																	* emailNextNumber
																	+ i)).leaveUserName,
													(resdataEmail[0][42] - resdataEmail[0][40]) / 2)
											+ "|" + str[18] + ":"
											+
											// 时间
											((MessageEmail) disp.Vesysemail
													.elementAt(emailUiNext
															* emailNextNumber
															+ i)).leaveTime
													.substring(0, 10), '|',
									resdataEmail[0][40 + i * 4 + 2]
											- resdataEmail[0][40 + i * 4]);
						}
					}
				}
			}
			break;
		case 1:
			// Opening the detail marks the entry read, so its row changes colour on the next draw.
			if (isTrue) {
				if (emailUiNext * emailNextNumber + gameMenuSelectOffset < disp.Veemail
						.size()) {
					stringInfo1 = disp.specialSplitString(
							str[6]
									+ ":"
									+ ((MessageEmail) disp.Veemail.elementAt(emailUiNext
											* emailNextNumber + gameMenuSelectOffset)).leaveUserName
									+ "|" + str[7] + ":"
									// 信息
									+ "信息" + "|" + str[8]
									+ ":"
									+ ((MessageEmail) disp.Veemail.elementAt(emailUiNext
											* emailNextNumber + gameMenuSelectOffset)).leaveTime
									+ "|"
									+ str[9]
									+ ":"
									+ ((MessageEmail) disp.Veemail.elementAt(emailUiNext
											* emailNextNumber + gameMenuSelectOffset)).message
									+ "", '|', resdataEmail[0][66]
									- resdataEmail[0][64]);
					((MessageEmail) disp.Veemail.elementAt(emailUiNext
							* emailNextNumber + gameMenuSelectOffset)).Is_read = true;
				}
			} else {
				for (int i = 0; i < 4; i++) {
					emailInfo[i] = null;
					if (disp.Veemail != null) {
						if (disp.Veemail.size() > 0) {
							if (emailUiNext * emailNextNumber + i < disp.Veemail
									.size()) {
								// The sender name is limited to half the width of the first row's
								// text area. leaveTime needs at least 10 characters or
								// substring(0, 10) throws.
								emailInfo[i] = disp.specialSplitString(
										str[6]
												// 玩家
												+ ":"
												+ getFriendName(
														((MessageEmail) disp.Veemail
																.elementAt(emailUiNext
																		* emailNextNumber
																		+ i)).leaveUserName,
														(resdataEmail[0][42] - resdataEmail[0][40]) / 2)
												+ (GameThread.isSuofang ? ""
														: "|" + str[7] // 信息
														+ ":信息")
												+ "|"
												+ str[8]
												+ ":"
												+ ((MessageEmail) disp.Veemail
														.elementAt(emailUiNext
																* emailNextNumber
																+ i)).leaveTime
														.substring(0, 10), '|',
										resdataEmail[0][40 + i * 4 + 2]
												- resdataEmail[0][40 + i * 4]);
							}
						}
					}
				}
			}
			break;
		case 2:
			if (isTrue) {
				if (disp.friend != null) {
					if (gameMenuSelectOffset < disp.friend.length) {
						stringInfo1 = disp.specialSplitString(
								str[6]
										+ ":"
										+ disp.friend[gameMenuSelectOffset]
												.getName() + "|" + str[7]
										+ ":"
										// 好友邀请
										+ "好友申请" + "|"
										+ str[9]
										+ ":"
										+ disp.friend[gameMenuSelectOffset]
												.getName() + str[11], '|',
								resdataEmail[0][66] - resdataEmail[0][64]);
					}
				}
			} else {
				for (int i = 0; i < 4; i++) {
					emailInfo[i] = null;
					if (disp.friend != null) {
						if (disp.friend.length > 0) {
							// Rows are bounded by the total reported by the first friend entry,
							// not the array length. friend holds this page's entries only.
							if (emailUiNext * emailNextNumber + i < disp.friend[0]
									.getTotal()) {
								emailInfo[i] = disp
										.specialSplitString(
												str[6]
														+ ":"
														+ disp.friend[i].getName()
														+ "|" + str[7]
														+ ":"
														+
														// 好友邀请
														"好友申请", '|',
												resdataEmail[0][40 + i * 4 + 2]
														- resdataEmail[0][40
																+ i * 4]);
							}
						}
					}
				}
			}
			break;
		case 3:
			if (isTrue) {
				if (disp.gongao != null) {
					if (emailUiNext * emailNextNumber + gameMenuSelectOffset < disp.game.menu.gongGaoNuber) {
						stringInfo1 = disp.specialSplitString(
								str[6] + ":"
										+ disp.gongao[gameMenuSelectOffset].getNoticeTitle() + "|" + str[7]
										+ ":" + "公告" + "|" + str[8] + ":"
										+ disp.gongao[gameMenuSelectOffset].getNoticeTime() + "|" + str[9] + ":"
										+ disp.gongao[gameMenuSelectOffset].getNoticeContent(),
										'|', resdataEmail[0][66] - resdataEmail[0][64]);	
					}
				}
			} else {
				for (int i = 0; i < 4; i++) {
					emailInfo[i] = null;
					if (disp.gongao != null) {
						if (emailUiNext * emailNextNumber + gameMenuSelectOffset < disp.game.menu.gongGaoNuber) {
							emailInfo[i] = disp.specialSplitString(
									str[6] + ":"
											+ disp.gongao[gameMenuSelectOffset].getNoticeTitle() + "|" + str[7]
											+ ":" + "公告" + "|" + "时间" + ":"
											+ disp.gongao[gameMenuSelectOffset].getNoticeTime(),
									'|', resdataEmail[0][40 + i * 4 + 2] - resdataEmail[0][40 + i * 4]);
						}
					}
				}
			}
			break;
		// Tab 4 has no text to build.
		case 4:
			break;
		}
	}

	// ---- from Menu.18.java ----
	/**
		 * 好友(0)/仇人(1)
		 */
	
	/**
	 * 其他属性
	 */
	public void drawUiOtherAttr(Graphics g,boolean isfriend){
		short[] chK	=resdataothratt;		
		int sw	=46;		//绘制六个装备栏
		int sh	=46;
		if (!isfriend) {
			// UI element 32 is used for a non-friend and 33 for a friend.
			disp.drawUI(g, disp.uiElement, CatDisp.decWidth>>1, CatDisp.decHeight>>1, 32, -1);
		} else {
			disp.drawUI(g, disp.uiElement, CatDisp.decWidth>>1, CatDisp.decHeight>>1, 33, -1);
		}
		
		
			short[] img	= null;
			if (null !=playerDraw) {
				// The portrait advances one frame only on ticks divisible by playerdrawspeed, so
				// playerdrawspeed must not be zero.
				if (disp.nTimer%playerdrawspeed == 0) {
					if (playerdrawFrame < playerDraw.length) {
						playerdrawFrame++;
					} else {
						playerdrawFrame = 0;
					}
				}
				disp.drawFrame(g, playerDraw, chK[16], chK[17], playerdrawFrame, -1, img, false,false, true,true);
			}
			g.setColor(-1);
			// 装备栏的显示顺序
			int[] array = {0, 5, 1, 4, 3, 2};
			for (int i = 0; i < array.length; i++) {
				// A zero decoded value in arm[..][0] means the slot is empty, and the placeholder
				// is drawn instead.
				if (disp.getEncryption(game.Npcplayer.arm[array[i]][0]) != 0) {
					disp.drawUI(g, disp.uiElement, chK[(i + 2) * 2], chK[(i + 2) * 2 + 1], 61, game.Npcplayer.getArmDataValue(disp.getEncryption(game.Npcplayer.arm[array[i]][1]), 2,null));
					// gameMenuSelectOffset counts display slots, not arm indexes. At -1 no slot is
					// outlined. The 46x46 outline is centred on the slot point.
					if (gameMenuSelectOffset == i) {
						drawChangeColor(g, chK[(i + 2) * 2] - sw/2, chK[(i + 2) * 2 + 1] - sh/2, sw, sh, 2, 1);
					}
				} else {
					disp.drawUI(g,  disp.uiElement, chK[(i + 2) * 2], chK[(i + 2) * 2 + 1], 58, 27);
				}
			}
			//绘制各项属性
			
			String[] attr = disp.splitString(CatDisp.strGameData[36]);
			// Negative stats are shown as 0. There are 13 entries, so the label list from
			// strGameData[36] needs at least 13 parts.
			String strNum[] = {game.Npcplayer.Name,
					game.Npcplayer.getShortDataValue(1) + "",
					game.Npcplayer.chenghao + "",
					game.Npcplayer.junxian + "",
					(game.Npcplayer.getShortDataValue(30) < 0?0:game.Npcplayer.getShortDataValue(30)) + "",
					(game.Npcplayer.getShortDataValue(0) < 0?0:game.Npcplayer.getShortDataValue(0)) + "",
					(game.Npcplayer.getShortDataValue(3) < 0?0:game.Npcplayer.getShortDataValue(3)) + "",
					(game.Npcplayer.getShortDataValue(4) < 0?0:game.Npcplayer.getShortDataValue(4)) + "",
					(game.Npcplayer.getShortDataValue(11) < 0?0:game.Npcplayer.getShortDataValue(11)) + "",
					(game.Npcplayer.getShortDataValue(9) < 0?0:game.Npcplayer.getShortDataValue(9)) + "",
					(game.Npcplayer.getShortDataValue(10) < 0?0:game.Npcplayer.getShortDataValue(10)) + "",
					(game.Npcplayer.getShortDataValue(12) < 0?0:game.Npcplayer.getShortDataValue(12)) + "",
					(game.Npcplayer.getShortDataValue(13) < 0?0:game.Npcplayer.getShortDataValue(13)) + ""};
			for (int i = 0; i < strNum.length; i++) {
				g.setColor(-1);
				// When GameThread.isSuofang is set, the base point is scaled by GameThread.x and
				// GameThread.y. Rows are spaced by nLineH.
				disp.drawString(g, "[" + attr[i] + "]" + strNum[i],
						(int)(chK[22] * ((GameThread.isSuofang)?GameThread.x:1.0F)),
						(int)(chK[23] * ((GameThread.isSuofang)?GameThread.y:1.0F)) + i * disp.nLineH,
						20, false);
			}
			if (!isfriend) {
				attr = disp.splitString(CatDisp.strGameData[25]);
				disp.drawString(g, chK[34],  chK[36], chK[35],  chK[37],
						attr[7], -1);
			}
			// stringInfo1 is static and filled by setATTTSHU. It stays null until that runs.
			if (null != game.menu.stringInfo1) {
				for (int i = 0; i < game.menu.stringInfo1.length; i++) {
					disp.drawSpecialString(g, game.menu.stringInfo1[i],
							(int)(chK[18] * ((GameThread.isSuofang)?GameThread.x:1.0F)),
							(int)(chK[19] * ((GameThread.isSuofang)?GameThread.y:1.0F)) + i * disp.nLineH + 3, 0, disp.color[0], false);
				}
			}
		
	}
	
	public String getFriendName(String str, int w) {
		String strOne = "";
		int jishu = 0;
		// The name is cut only when its full width exceeds w. Characters are kept while their
		// running width plus the next one stays below w minus the width of "...". A name that
		// fits, or a loop that ends without cutting, returns str unchanged.
		if (disp.font.stringWidth(str) > w) {
			for (int i = 0; i < str.length(); i++) {
				char c = str.charAt(i);
				if ((jishu + disp.font.charWidth(c)) >=  (w - disp.font.stringWidth("..."))) {
					return strOne + "...";
				}
				strOne += c;
				jishu  += disp.font.charWidth(c);
			}
		}
		strOne = str;
		return strOne;
	}																							
	/**
	 * @param wupinid	物品指针
	 * @param drawid	显示内容选择
	 */
	public void setXiaofeiclew(int wupinid, int id, int drawid, int suid) {
		int ID = game.player.getSearchStacksIdWu(game.player.backqita, wupinid);
		// -1 means wupinid was not found in backqita.
		if (ID != -1) {
			String[] proname = {""};
			disp.vecGetSetData(game.player.getVector((short) wupinid), game.getGoid((short) wupinid), 0, 0, proname, false);
			String str = "";
			if (id == 3) {
				str = CatDisp.format(Main.disp.getSubString(CatDisp.strGameData[40], 3), new String[]{proname[0]});
			} else {
				str = CatDisp.format(Main.disp.getSubString(CatDisp.strGameData[40], 3), new String[]{proname[0]});
			}
			stringInfo = disp.specialSplitString(str, '|', disp.bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
			// Centres a 210-wide box, three lines plus 3 high, inside a 240x320 area. For example,
			// decWidth 480 gives x = 120 + 15 = 135.
			game.menu.setShow(stringInfo, (CatDisp.decWidth - 240) / 2 + 15, (CatDisp.decHeight - 320) / 2 + (320 - 3 * disp.nLineH) / 2, 210, 3 * disp.nLineH + 3, game.COLOR_FRAME_PINK, true, 1, false, -1, -1, 1, id);
		} else {
			String[] proname = {""};
			// The first call returns the count for suid. The second fills proname for the name
			// placeholders.
			int meny = disp.vecGetSetData(game.player.getVector((short) wupinid), game.getGoid((short) wupinid), suid, 0, null, false);
			disp.vecGetSetData(game.player.getVector((short) wupinid), game.getGoid((short) wupinid), 0, 0, proname, false);
			String str = "";
			str = CatDisp.format(Main.disp.getSubString(CatDisp.strGameData[40], drawid), new String[]{proname[0], proname[0], meny + ""});
			stringInfo = disp.specialSplitString(str, '|', disp.bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
			game.menu.setShow(stringInfo, (CatDisp.decWidth - 240) / 2 + 15, (CatDisp.decHeight - 320) / 2 + (320 - 3 * disp.nLineH) / 2, 210, 3 * disp.nLineH + 3, game.COLOR_FRAME_PINK, true, 1, false, -1, -1, 1, id);
		}
	}
	
	public void setATTTSHU() {
		// Only positive counters add a line, and each line starts with "\n". With no positive
		// counter the text is empty.
		StringBuffer sb = new StringBuffer();
		if (game.player.getShortDataValue(34) > 0) {
			sb.append("\n");
			sb.append("剩余生命之源：" + game.player.getShortDataValue(34));
		}
		if (game.player.getShortDataValue(27) > 0) {
			sb.append("\n");
			sb.append("双倍经验次数：" + game.player.getShortDataValue(27));
		}
		if (game.player.getShortDataValue(28) > 0) {
			sb.append("\n");
			sb.append("三倍经验次数：" + game.player.getShortDataValue(28));
		}
		if (game.player.getShortDataValue(31) > 0) {
			sb.append("\n");
			sb.append("双倍荣誉次数：" + game.player.getShortDataValue(31));
		}
		if (game.player.getShortDataValue(32) > 0) {
			sb.append("\n");
			sb.append("三倍荣誉次数：" + game.player.getShortDataValue(32));
		}
		if (game.player.getShortDataValue(37) > 0) {
			sb.append("\n");
			sb.append("剩余挂机次数:" + game.player.getShortDataValue(37));
		}
		String[] xiao = {"青龙丹(小)","玄武丹(小)","朱雀丹(小)","白虎丹(小)","烈火丹(小)","疾风丹(小)","乾坤丹(小)" };
		String[] da = {"青龙丹(大)","玄武丹(大)","朱雀丹(大)","白虎丹(大)","烈火丹(大)","疾风丹(大)","乾坤丹(大)" };
		// Each entry pairs with the same position in xiao and datada/da, so the four arrays must
		// keep equal length.
		int[] dataxiao = {39,42,45,48,51,54,57};
		int[] datada = {40,43,46,49,52,55,58};
		for (int i = 0; i < dataxiao.length; i++) {
			if(game.player.getShortDataValue(dataxiao[i]) >0){
				sb.append("\n");
				sb.append(xiao[i] + ":" + game.player.getShortDataValue(dataxiao[i])+"次");
			}
			if(game.player.getShortDataValue(datada[i]) >0){
				sb.append("\n");
				sb.append(da[i] + ":" + game.player.getShortDataValue(datada[i])+"次");
			}
		}
		stringInfo1 = disp.specialSplitString(sb.toString(), '|', resdataAT[94] - resdataAT[82]);
	}
	/** 控制大头人像的播放 */
	/**
		 * 好友UI界面相关数据
		 */
	/**
		 * 其他玩家属性相关数据
		 */
	/* 其他属性用到 */
	/**
	 * 好友属性和仇人属性
	 */
	public void drawUiFriend(Graphics g) {
		String[] attr;
		if (null != disp.uiElement) {
			if (!isOther) {
				attr  = disp.splitString(CatDisp.strGameData[25]);
				disp.drawUI(g, disp.uiElement, CatDisp.decWidth>>1, CatDisp.decHeight>>1, 12, -1);
				int i = 0;
				// The two tabs use four shorts each, starting at resdatafriend[4]. The tab equal
				// to gameUiSuSuSlect is drawn in 0xff0000.
				for (i = 0; i < 2; i++) {
					disp.drawString(g, resdatafriend[i*4+4], resdatafriend[i*4+4+2], resdatafriend[i*4+4+1], resdatafriend[i*4+4+3],
									attr[i], (i == gameUiSuSuSlect)?0xff0000:-1);
				}
				disp.drawString(g, resdatafriend[72], resdatafriend[74], resdatafriend[73], resdatafriend[75],
						attr[5], -1);
				disp.drawString(g, resdatafriend[76], resdatafriend[78], resdatafriend[77], resdatafriend[79],
						attr[6], -1);
				switch (gameUiSuSuSlect) {
				case 0:	// 好友
					if (null != disp.friend && null != disp.proper) {
						for (i = 0; i < 2; i++) {
							disp.drawString(g, resdatafriend[i*4+4], resdatafriend[i*4+4+2], resdatafriend[i*4+4+1], resdatafriend[i*4+4+3],
								attr[i], (game.menu.gameUiSuSuSlect == i)?0xff0000:-1);
						}
						for (i = 0; i < disp.proper.length; i++) {
							if (null != disp.proper[i]) {
								// Row i uses four shorts from resdatafriend[i*4+12]. The name is
								// fitted to the row's left-to-right width.
								disp.drawString(g, resdatafriend[i*4+12], resdatafriend[i*4+12+2], resdatafriend[i*4+12+1], resdatafriend[i*4+12+3],
												getFriendName(disp.proper[i].getUserNickname(), resdatafriend[i*4+12+2]-resdatafriend[i*4+12]), -1);
								// In scaled mode the level is pushed one line below the name.
								if (GameThread.isSuofang) {
									disp.drawString(g, resdatafriend[i*4+12+2], resdatafriend[i*4+12+2], resdatafriend[i*4+12+1]+disp.nLineH, resdatafriend[i*4+12+3],
													"(lv"+disp.proper[i].getIntData()[1]+")", -1, 20);
								} else {
									disp.drawString(g, resdatafriend[i*4+12+2], resdatafriend[i*4+12+2], resdatafriend[i*4+12+1], resdatafriend[i*4+12+3],
													"(lv"+disp.proper[i].getIntData()[1]+")", -1, 20);
								}
							}
						}
					}
					// Five entries are listed per page. The page total shown next to the current
					// page comes from friend_total_num.
					int temp = friend_total_num%5 > 0 ? friend_total_num/5+1:friend_total_num/5;
					disp.drawString(g, resdatafriend[80], resdatafriend[82], resdatafriend[81], resdatafriend[83],
							(frendUiNext+1)+"/"+temp, -1);
					break;
				case 1:	// 仇人
					if (null != disp.moproper) {
						for (i = 0; i < disp.moproper.length; i++) {
							if (null != disp.moproper[i]) {
								disp.drawString(g, resdatafriend[i*4+12], resdatafriend[i*4+12+2], resdatafriend[i*4+12+1], resdatafriend[i*4+12+3],
										getFriendName(disp.moproper[i].getUserNickname(), resdatafriend[i*4+12+2]-resdatafriend[i*4+12]), -1);
								if (GameThread.isSuofang) {
									disp.drawString(g, resdatafriend[i*4+12+2], resdatafriend[i*4+12+2], resdatafriend[i*4+12+1]+disp.nLineH, resdatafriend[i*4+12+3],
													"(lv"+disp.moproper[i].getIntData()[1]+")", -1, 20);
								} else {
									disp.drawString(g, resdatafriend[i*4+12+2], resdatafriend[i*4+12+2], resdatafriend[i*4+12+1], resdatafriend[i*4+12+3],
													"(lv"+disp.moproper[i].getIntData()[1]+")", -1, 20);
								}
							}
						}
					}
					temp = friend_mototal_num%5 > 0 ? friend_mototal_num/5+1:friend_mototal_num/5;
					disp.drawString(g, resdatafriend[80], resdatafriend[82], resdatafriend[81], resdatafriend[83],
							(frendMoUiNext+1)+"/"+temp, -1);
					break;
				}
			} else {		// 其他人的属性
				// Selecting the friend tab (0) is passed on as the friend flag.
				drawUiOtherAttr(g, (gameUiSuSuSlect==0));
			}
		}
	}
	/** 好友/仇人列表当前页 */

	// ---- from Menu.19.java ----
	/**
	 * Menu draws the smith panel with its tabs, sub-tabs, backpack grid, drag feedback and result
	 * popups. The selection, sub-tab and help flags are static and shared by all instances, while the
	 * layout tables and slot arrays belong to each instance.
	 */
	/**
	     * -1 means nothing is selected. Otherwise the value means a grid cell, an equipment slot or an
	     * operation-bar entry, depending on the view.
	     */
	/**
	     * The active sub-tab, 0 to 3. Each tab gives these values its own layout.
	     */
	/**
	     * Selects the left-hand view: 0 is the equipment backpack, 1 the worn equipment, 2 the gem
	     * backpack.
	     */
	/**
	     * Set when a result popup has been set up after the success or failure effect.
	     */
	/**
	     * These are layout tables of coordinate pairs and rectangles. This method reads tables 1, 2,
	     * 3, 4, 5 and 7.
	     */
	/**
	     * -1 means no drag is in progress. In the gem view the value indexes game.player.backbaoshi.
	     */
	/**
	     * 0 means idle, 1 plays the success effect and 2 plays the failure effect. It returns to 0
	     * when the effect finishes.
	     */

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
                        // Tab 2 has four sub-tab labels, attr[9] to attr[11] and attr[42] (装备打孔).
                        for (int i = 0; i < 4; i++) {
                            disp.drawString(g, resdataTjp[1][(20 + i * 4)], resdataTjp[1][(20 + i * 4 + 2)], resdataTjp[1][(20 + i * 4 + 1)], resdataTjp[1][(20 + i
                                            * 4 + 3)], attr[i < 3 ? i + 9 : 42],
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
                            drawIntro(g, stringInfo1, resdataTjp[1][78], resdataTjp[1][79], resdataTjp[1][80] - resdataTjp[1][78], resdataTjp[1][81] - resdataTjp[1][79], 0, false);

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

	// ---- from Menu.20.java ----
	/**
	 * Draws the sect (门派) panel and the skill panel. resdataMenpai and resdataSkill hold rectangles as
	 * runs of four shorts (x1, y1, x2, y2). drawUI places sprites by their centre; drawChangeColor
	 * takes a top-left corner.
	 */	
	
	public void drawUiMenpai(Graphics g) {
		if (disp.uiElement == null)
			return;
		int gridw = 46;
		int gridh = 46;
		// Each of the four tabs (gameUiSuSuSlect 0..3) has its own background frame, 5..8.
		disp.drawUI(g, disp.uiElement, CatDisp.decWidth >> 1, CatDisp.decHeight >> 1,
				game.menu.gameUiSuSuSlect + 5, -1);
		String[] attr = disp.splitString(CatDisp.strGameData[20]);

		disp.drawString(g, resdataMenpai[72], resdataMenpai[74],
				resdataMenpai[73], resdataMenpai[75], "门派", -1);
		for (int i = 0; i < 5; i++) {
			// Only the selected tab gets its highlight, centred in its rectangle at
			// resdataMenpai[4 + i*4]. Example: x1 = 10, x2 = 70 gives a centre x of 10 + 30 = 40.
			if (game.menu.gameUiSuSuSlect == i)
				disp.drawUI(g, disp.uiElement, resdataMenpai[4 + i * 4]
						+ ((resdataMenpai[4 + i * 4 + 2] - resdataMenpai[4 + i
								* 4]) / 2), resdataMenpai[4 + i * 4 + 1]
						+ ((resdataMenpai[4 + i * 4 + 3] - resdataMenpai[4 + i
								* 4 + 1]) / 2), 58, 28);
		}
		// In scaled mode the small font is set here and put back at the end of the method. No
		// return may come between the two.
		if (GameThread.isSuofang)
			disp.setFont(g, disp.smallFont);
		switch (game.menu.gameUiSuSuSlect) {
		case 0:

			if (stringInfo2 != null) {
				if (GameThread.isSuofang)
					drawIntro(g, stringInfo2, resdataMenpai[24],
							resdataMenpai[25], game.menu.resdataMenpai[26]
									- game.menu.resdataMenpai[24],
							game.menu.resdataMenpai[27]
									- game.menu.resdataMenpai[25], 0x000000,
							false);
				else {
					for (int i = 0; i < stringInfo2.length; i++) {
						disp.drawSpecialString(g, stringInfo2[i],
								resdataMenpai[24], resdataMenpai[25] + disp.nLineH
										* i + 3, 0x00000000, disp.color[0]);
					}
				}
			}
			if (stringInfo1 != null) {
				for (int i = 0; i < stringInfo1.length; i++) {
					// In scaled mode the text origin is multiplied by GameThread.x/y. Otherwise
					// the raw resource coordinates are used.
					if (GameThread.isSuofang)
						disp.drawSpecialString(g, stringInfo1[i],
								(int) (resdataMenpai[28] * GameThread.x),
								(int) (resdataMenpai[29] * GameThread.y) + disp.nLineH * i + 3,
								0x00000000, disp.color[0], false);

					else
						disp.drawSpecialString(g, stringInfo1[i],
								resdataMenpai[28], resdataMenpai[29] + disp.nLineH * i
										+ 3, 0x00000000, disp.color[0]);
				}
			}
			break;
		case 1:
			for (int i = 0; i < 3; i++) {
				int id = game.disp.vecGetSetData(disp.skillVector,
						menpaiskill[game.player.menpai][i],
						12, 0, null, false);
				// The three skill cells have their top-left corners stored as (x, y) pairs at
				// resdataMenpai[30..35]. Adding half the 46-pixel cell moves the point to the
				// centre, which drawUI expects.
				disp.drawUI(g, disp.uiElement, resdataMenpai[(i + 15) * 2]
						+ (gridw / 2), resdataMenpai[(i + 15) * 2 + 1]
						+ (gridh / 2), 58, 27);
				disp.drawUI(g, disp.uiElement, resdataMenpai[(i + 15) * 2]
						+ (gridw / 2), resdataMenpai[(i + 15) * 2 + 1]
						+ (gridh / 2), 61, id);
				int t = disp.getEncryption(game.player.skill[menpaiskill[game.player.menpai][i]][5]);
				// When the skill's decoded field 5 is 0, the cell gets overlay 34 and the label
				// attr[13]. Any other value gives the label attr[14].
				if (t == 0)
					disp.drawUI(g, disp.uiElement, resdataMenpai[(i + 15) * 2]
							+ (gridw / 2), resdataMenpai[(i + 15) * 2 + 1]
							+ (gridh / 2), 58, 34);
				disp.drawString(g, resdataMenpai[i * 4 + 36],
						resdataMenpai[i * 4 + 36 + 2], resdataMenpai[i * 4
								+ 36 + 1], resdataMenpai[i * 4 + 36 + 3],
						t == 0 ? attr[13] : attr[14], -1);
			}
			// gameMenuSelectOffset chooses which of the three cells gets the colour frame.
			drawChangeColor(g,
					resdataMenpai[(gameMenuSelectOffset + 15) * 2],
					resdataMenpai[(gameMenuSelectOffset + 15) * 2 + 1], gridw,
					gridh, 2, 1);

			// The text below is drawn with a full-screen clip, whatever clip the drawing above
			// left in place.
			g.setClip(0, 0, CatDisp.decWidth, CatDisp.decHeight);

			if (stringInfo2 != null) {
				if (GameThread.isSuofang)
					drawIntro1(g, stringInfo2, resdataMenpai[48],
							resdataMenpai[49], game.menu.resdataMenpai[26]
									- game.menu.resdataMenpai[24],
							game.menu.resdataMenpai[77]
									- game.menu.resdataMenpai[51], 0x000000,
							false);
				else {
					for (int i = 0; i < stringInfo2.length; i++) {
						disp.drawSpecialString(g, stringInfo2[i],
								resdataMenpai[48], resdataMenpai[49] + disp.nLineH
										* i + 3, 0x00000000, disp.color[0]);
					}
				}
			}
			drawIntro(g, stringInfo1, resdataMenpai[50], resdataMenpai[51],
					game.menu.resdataMenpai[26] - game.menu.resdataMenpai[24],
					game.menu.resdataMenpai[77] - game.menu.resdataMenpai[51],
					0x000000, false);
			break;
		case 2:
			disp.drawString(g, resdataMenpai[52], resdataMenpai[54],
					resdataMenpai[53], resdataMenpai[55],
					game.menpaiTask.taskstate == Task.TASK_未接 ? attr[15]
							: attr[16], -1);

			if (stringInfo2 != null) {
				for (int i = 0; i < stringInfo2.length; i++) {
					if (GameThread.isSuofang)
						disp.drawSpecialString(
								g,
								stringInfo2[i],
								(int) (resdataMenpai[24] * (GameThread.isSuofang ? GameThread.x : 1.0f)),
								(int) (resdataMenpai[25] * (GameThread.isSuofang ? GameThread.y : 1.0f))
										+ disp.nLineH * i + 3, 0x00000000,
								game.color2[0], false);

					else
						disp.drawSpecialString(g, stringInfo2[i],
								resdataMenpai[24], resdataMenpai[25] + disp.nLineH
										* i + 3, 0x00000000, game.color2[0]);
				}
			}

			if (stringInfo1 != null) {
				for (int i = 0; i < stringInfo1.length; i++) {
					if (GameThread.isSuofang)
						disp.drawSpecialString(g, stringInfo1[i],
								(int) (resdataMenpai[28] * GameThread.x),
								(int) (resdataMenpai[29] * GameThread.y) + disp.nLineH * i + 3,
								0x00000000, game.color2[0], false);

					else
						disp.drawSpecialString(g, stringInfo1[i],
								resdataMenpai[28], resdataMenpai[29] + disp.nLineH * i
										+ 3, 0x00000000, game.color2[0], false);
				}
			}

			break;
		case 3:
			disp.drawString(g, resdataMenpai[56], resdataMenpai[58],
					resdataMenpai[57], resdataMenpai[59], attr[14], -1);
			for (int i = 0; i < 3; i++) {
				if (gameMenuSelectOffset == i)
					disp.drawUI(g, disp.uiElement, resdataMenpai[i * 4 + 60]
							+ ((resdataMenpai[i * 4 + 60 + 2] - resdataMenpai[i
									* 4 + 60]) / 2),
							resdataMenpai[i * 4 + 60 + 1]
									+ ((resdataMenpai[i * 4 + 60 + 3] - resdataMenpai[i
											* 4 + 60 + 1]) / 2), 58, 30);
			}
			if (stringInfo2 != null) {
				for (int i = 0; i < stringInfo2.length; i++) {
					if (GameThread.isSuofang)
						disp.drawSpecialString(
								g,
								stringInfo2[i],
								(int) (resdataMenpai[48] * (GameThread.isSuofang ? GameThread.x : 1.0f)),
								(int) (resdataMenpai[49] * (GameThread.isSuofang ? GameThread.y : 1.0f))
										+ disp.nLineH * i + 3, 0x00000000,
								disp.color[0], false);
					else
						disp.drawSpecialString(g, stringInfo2[i],
								resdataMenpai[48], resdataMenpai[49] + disp.nLineH
										* i + 3, 0x00000000, disp.color[0]);
				}
			}

			if (stringInfo1 != null) {
				for (int i = 0; i < stringInfo1.length; i++) {
					if (GameThread.isSuofang)
						disp.drawSpecialString(
								g,
								stringInfo1[i],
								(int) (resdataMenpai[50] * (GameThread.isSuofang ? GameThread.x : 1.0f)),
								(int) (resdataMenpai[51] * (GameThread.isSuofang ? GameThread.y : 1.0f))
										+ disp.nLineH * i + 3, 0x00000000,
								disp.color[0], false);
					else
						disp.drawSpecialString(g, stringInfo1[i],
								resdataMenpai[50], resdataMenpai[51] + disp.nLineH
										* i + 3, 0x00000000, disp.color[0]);
				}
			}
			break;
		}
		if (GameThread.isSuofang)
			disp.setFont(g, disp.font);

	}

	public void drawUiSkill(Graphics g) {
		if (disp.uiElement == null)
			return;
		int hang = 3;
		int lie = 5;
		int gridw = 46;
		int gridh = 46;
		int dispw = resdataSkill[14] - resdataSkill[12];
		int disph = resdataSkill[15] - resdataSkill[13];
		// The five columns share the leftover width in six equal gaps. Example: dispw = 290 gives
		// (290 - 230) / 6 = 10 pixels.
		int spacew = (dispw - lie * gridw) / (lie + 1);
		int spaceh = (disph - hang * gridh) / (hang + 1);
		disp.drawUI(g, disp.uiElement, CatDisp.decWidth >> 1, CatDisp.decHeight >> 1, 4, -1);
		String[] attr = disp.splitString(CatDisp.strGameData[18]);
		// The selected category label is drawn red (0xff0000). -1 leaves the default colour.
		disp.drawString(g, resdataSkill[4], resdataSkill[6], resdataSkill[5], resdataSkill[7], attr[0], game.menu.gameUiSuSuSlect == 0 ? 0xff0000 : -1);
		disp.drawString(g, resdataSkill[8], resdataSkill[10], resdataSkill[9], resdataSkill[11], attr[1], game.menu.gameUiSuSuSlect == 1 ? 0xff0000 : -1);
	

		for (int i = 0; i < 4; i++) {
			disp.drawString(g, resdataSkill[i * 4 + 16],
					resdataSkill[i * 4 + 16 + 2], resdataSkill[i * 4 + 16 + 1],
					resdataSkill[i * 4 + 16 + 3],
					i == 2 && isdokey ? attr[7] : attr[i + 2], game.menu.gameUiSuSuSlect == 1 && i==2 ? 0xb7b9bb :-1);

		}
		disp.drawString(g, resdataSkill[42], resdataSkill[44],
				resdataSkill[43], resdataSkill[45], attr[6], -1);
		for (int i = 0; i < hang; i++) {
			for (int j = 0; j < lie; j++) {
				// getDownnum counts rows scrolled away, so each one shifts the slot index by a
				// full row of five.
				int slot = i * lie + j + disp.getDownnum * lie;
				disp.drawUI(g, disp.uiElement, (gridw + spacew) * j
						+ (gridw / 2 + resdataSkill[12] + spacew), (spaceh + gridh)
						* i + (gridh / 2 + resdataSkill[13] + spaceh), 58, 27);
				int id;
				boolean t;
				if (game.menu.gameUiSuSuSlect == 0) {
					// The empty cell frame is already drawn before this point, so slots past the
					// end still show a blank cell. Tab 0 lists skills 23..40 (18 of them), and tab
					// 1 lists skills 1..22.
					if (slot >= 18)
						continue;
					id = game.disp.vecGetSetData(disp.skillVector, slot + 22 + 1,
							12, 0, null, false);
					t = disp.getEncryption(game.player.skill[slot + 22 +1][5]) == 0;
				} else {
					if (slot >= 22)
						continue;
					id = game.disp.vecGetSetData(disp.skillVector, slot + 1,
							12, 0, null, false);
					t = disp.getEncryption(game.player.skill[slot + 1][5]) == 0;
				}

				disp.drawUI(g, disp.uiElement, (gridw + spacew) * j
						+ (gridw / 2 + resdataSkill[12] + spacew), (spaceh + gridh)
						* i + (gridh / 2 + resdataSkill[13] + spaceh), 61, id);
				if (t)
					disp.drawUI(g, disp.uiElement, gridw / 2 + resdataSkill[12] + spacew + (gridw + spacew) * j,
							gridh / 2 + resdataSkill[13] + spaceh + (spaceh + gridh) * i, 58, 34);
				if (gameMenuSelectOffset == slot)
					drawChangeColor(g, resdataSkill[12] + spacew + (gridw + spacew) * j,
							resdataSkill[13] + spaceh + (spaceh + gridh) * i, gridw, gridh, 2,
							1);
			}

		}

		// Rows needed by the scroll bar, rounded up: 18 skills give 4 rows and 22 give 5. Three
		// rows are visible at a time.
		int total;
		if (game.menu.gameUiSuSuSlect == 0) {
			if (18 % lie == 0)
				total = 18 / lie;
			else
				total = 18 / lie + 1;
		} else {
			if (22 % lie == 0)
				total = 22 / lie;
			else
				total = 22 / lie + 1;
		}
		disp.drawGetDown(g, resdataSkill[46], resdataSkill[47],
				resdataSkill[49] - resdataSkill[47], 3, total, 0);
		// The shortcut bar reuses the five-slot gap rule over its own width. It keeps the vertical
		// spaceh from the grid above.
		dispw = resdataSkill[14] - resdataSkill[32];
		spacew = (dispw - gridw * 5) / 6;

		for (int i = 0; i < game.player.shortcutsKeySet.length; i++) {

			disp.drawUI(g, disp.uiElement, gridw / 2 + resdataSkill[32] + spacew
					+ (gridw + spacew) * i, resdataSkill[33] + spaceh, 58,
					i < game.player.shortcutslenght ? 27 : 33);
			// A value of -1 marks an empty shortcut slot, so no icon is drawn.
			if (game.player.shortcutsKeySet[i] != -1)
				disp.drawUI(g, disp.uiElement, gridw / 2 + resdataSkill[32] + spacew
						+ (gridw + spacew) * i, resdataSkill[33] + spaceh, 61,
						game.disp.vecGetSetData(disp.skillVector,
								game.player.shortcutsKeySet[i],
								12, 0, null, false));
			// The bar is only highlighted while isdokey is set. The y value takes off half a cell
			// because drawChangeColor takes a top-left corner.
			if (isdokey&&gameMenuSelectOffset == i)
				drawChangeColor(g, resdataSkill[32] + spacew + (gridw + spacew) * i,
						resdataSkill[33] + spaceh - gridh/2, gridw, gridh, 2, 1);
		}
		disp.drawString(g, resdataSkill[50], resdataSkill[52],
				resdataSkill[51], resdataSkill[53],
				"银两:" + game.player.getShortDataValue(14), -1);
		disp.drawString(g, resdataSkill[54], resdataSkill[56],
				resdataSkill[55], resdataSkill[57],
				"门派声望：" + game.player.getShortDataValue(26), -1);

		if (stringInfo2 != null) {
			for (int i = 0; i < stringInfo2.length; i++) {
				disp.drawSpecialString(g, stringInfo2[i], (int) (resdataSkill[34] * (GameThread.isSuofang ? GameThread.x : 1.0f)),
						(int) (resdataSkill[35] * (GameThread.isSuofang ? GameThread.y : 1.0f)) + disp.nLineH * i + 3, 0x000000, disp.color[0], false);
			}
		}
		if (stringInfo1 != null) {
			drawIntro(g, stringInfo1, resdataSkill[38], resdataSkill[39],
					resdataSkill[40] - resdataSkill[38], resdataSkill[41]
							- resdataSkill[39], 0x000000, false);
		}

	}

	// ---- from Menu.21.java ----
	/*------------------------- 全局参数 -------------------------*/
	/**
	 * Handles a touch at (x, y) on the skill screen and does nothing unless b is true. A skill id
	 * comes from the tab: tab 0 maps offset n to id n+23 and tab 1 maps it to n+1.
	 */
	public void doSkill(int x,int y,boolean b){
		int i, j;
		if(b){
			// While a prompt is up (isclew), a touch only resolves that prompt, and every other
			// region on the screen is ignored.
			if(isclew){
				if(showYes){
					switch (showyesid) {
					case 3:
						// 消耗一个2009号物品
						int tongid=game.player.getSearchStacksIdWu(game.player.backqita, 2009);
						if(tongid!=-1){
							// Reads the item id before removing one from the stack, because the
							// removal may empty slot tongid.
							consumeWupin(disp.getEncryption(game.player.backqita[tongid][0]),true);
							game.player.removeItemToBackpack(game.player.backqita, tongid, 1);
						}else{
							disp.DataLinking(18, 3);
						}
						showYes=false;
						isclew=false;
						break;

					default:
						break;
					}
				}
			}else{

				//----- 更新功能键区域数据
				int hang = 3, lie = 5;
				int gridW = 46, gridH = 46;
				int tmp = resdataSkill[36] - resdataSkill[34];
				int tmp1 = resdataSkill[14] - resdataSkill[12];
				// Even spacing for 5 cells across the grid. For example, a width of 290 gives (290
				// - 5*46) / 6 = 10 px per gap.
				int tempGap = (tmp1 - lie * gridW) / (lie + 1);
				int tempHig = resdataSkill[15] - resdataSkill[13];
				// Same spacing rule for the 3 rows, measured against the grid height.
				int tempGap2 = (tempHig - hang * gridH) / (hang + 1);
				if (b) {
					//----- 返回键
					if (disp.isunion(x, y, resdataSkill[0], resdataSkill[1], resdataSkill[2]
							- resdataSkill[0], resdataSkill[3] - resdataSkill[1])) {
						disp.changeGameMenuId(-1, 0);
					} else if (disp.isunion(x, y, resdataSkill[4], resdataSkill[5], resdataSkill[6]
							- resdataSkill[4], resdataSkill[7] - resdataSkill[5])) {
						// 第一页的技能编号从23开始
						game.menu.gameUiSuSuSlect=0;
						gameMenuSelectOffset = 0;
						disp.getDownnum = 0;
						// Tab 0 ids start at 23, so offset 0 selects skill 23. Switching tabs also
						// resets the selection and the scroll row.
						int skillid=gameMenuSelectOffset+22+1;
						stringInfo2=disp.changeSkillInfo(skillid,disp.getEncryption(game.player.skill[skillid][5]) ,tmp,disp.getEncryption(game.player.skill[skillid][1])==game.player.menpai ,true);
						stringInfo1=disp.changeSkillInfo(skillid,disp.getEncryption(game.player.skill[skillid][5])+1 ,tmp,disp.getEncryption(game.player.skill[skillid][1])==game.player.menpai ,false);
						isdokey=false;
					}  else if (disp.isunion(x, y, resdataSkill[8], resdataSkill[9], resdataSkill[10]
							- resdataSkill[8], resdataSkill[11] - resdataSkill[9])) {
						game.menu.gameUiSuSuSlect=1;
						gameMenuSelectOffset = 0;
						disp.getDownnum = 0;
						int skillid=1;
						stringInfo2=disp.changeSkillInfo(skillid,disp.getEncryption(game.player.skill[skillid][5]) ,tmp,disp.getEncryption(game.player.skill[skillid][1])==game.player.menpai ,true);
						stringInfo1=disp.changeSkillInfo(skillid,disp.getEncryption(game.player.skill[skillid][5])+1 ,tmp,disp.getEncryption(game.player.skill[skillid][1])==game.player.menpai ,false);
						isdokey=false;
					} else if (!isdokey && disp.isunion(x, y, resdataSkill[16], resdataSkill[17], resdataSkill[18]
							- resdataSkill[16], resdataSkill[19] - resdataSkill[17])) {
						int skillid=0;
						if(game.menu.gameUiSuSuSlect==0){
							skillid=gameMenuSelectOffset+22+1;
						}else{
							skillid=gameMenuSelectOffset+1;
						}
						int xing=disp.getEncryption(game.player.skill[skillid][0]);
						int menpai=disp.getEncryption(game.player.skill[skillid][1]);
						boolean iserr=false;
						boolean suc=false;
						String eirr="";
						int skillbookid=game.player.searchback(game.player.backjineng,skillid);
						// Learning needs level 0 (skill[...][5]). Any higher level falls to the
						// "already learned" message.
						if(disp.getEncryption(game.player.skill[skillid][5])==0){
							// An xing of 0 means any gender. Otherwise it must equal value 2 plus
							// 1, so a value of 0 requires xing 1.
							if(xing!=game.player.getShortDataValue(2)+1&&xing!=0){
								iserr=true;
								eirr="抱歉,您不能学习本性别要求的技能";
							}else if(menpai==game.player.menpai){
								if(game.player.getShortDataValue(26)<game.player.updateMenpaiskill(skillid, disp.getEncryption(game.player.skill[skillid][5])+1)){
									iserr=true;
									eirr="抱歉,您的门派声望不够";
								}else{
									suc=true;
									game.player.setShortDataValue(-game.player.updateMenpaiskill(skillid, disp.getEncryption(game.player.skill[skillid][5])+1), 26,false,false);
								}
							}else{
								if(skillbookid==-1){
									iserr=true;
									eirr="抱歉,您没有此技能书";
								}else{
									if(disp.getEncryption(game.player.skill[skillid][5])>0){
										iserr=true;
										eirr="本技能已学习";
									}else{
										suc=true;
									}
								}
							}
							if(iserr){
								isclew=true;
								isShowlen=false;
								stringInfo=disp.specialSplitString(eirr, '|', disp.bigFont,
										game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
								setShow(stringInfo,(CatDisp.decWidth-240)/2+15,
										(CatDisp.decHeight-320)/2+(320-disp.nLineH*3)/2,
										210,
										disp.nLineH*3+3,
										game.COLOR_FRAME_PINK,
										true, 0, false, -1, -1, 1);
							}
							if(suc){
								if(disp.getEncryption(game.player.skill[skillid][5])<16){
								isclew=true;
								isShowlen=false;
								stringInfo=disp.specialSplitString("成功学习了本技能！", '|', disp.bigFont,
										game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
								setShow(stringInfo,(CatDisp.decWidth-240)/2+15,
										(CatDisp.decHeight-320)/2+(320-disp.nLineH*3)/2,
										210,
										disp.nLineH*3+3,
										game.COLOR_FRAME_PINK,
										true, 0, false, -1, -1, 1);
								// The level goes up before the info text is rebuilt, so the panel
								// shows the new level and the next one.
								game.player.skillLevelUp(skillid);
								game.player.removeItemToBackpack(game.player.backjineng, skillbookid);
								stringInfo2=disp.changeSkillInfo(skillid,disp.getEncryption(game.player.skill[skillid][5]) ,tmp,disp.getEncryption(game.player.skill[skillid][1])==game.player.menpai,true);
								stringInfo1=disp.changeSkillInfo(skillid,disp.getEncryption(game.player.skill[skillid][5])+1 ,tmp,disp.getEncryption(game.player.skill[skillid][1])==game.player.menpai,false);

								}else{
									isclew=true;
									isShowlen=false;
									stringInfo=disp.specialSplitString("等级已达最高级！", '|', disp.bigFont,
											game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
									setShow(stringInfo,(CatDisp.decWidth-240)/2+15,
											(CatDisp.decHeight-320)/2+(320-disp.nLineH*3)/2,
											210,
											disp.nLineH*3+3,
											game.COLOR_FRAME_PINK,
											true, 0, false, -1, -1, 1);
								}
							}
							// Saves after every learn attempt, even a failed one.
							game.saveGame(0, 0);
						}else{
							isclew=true;
							isShowlen=false;
							stringInfo=disp.specialSplitString("已经学习了本技能！", '|', disp.bigFont,
									game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
							setShow(stringInfo,(CatDisp.decWidth-240)/2+15,
									(CatDisp.decHeight-320)/2+(320-disp.nLineH*3)/2,
									210,
									disp.nLineH*3+3,
									game.COLOR_FRAME_PINK,
									true, 0, false, -1, -1, 1);
						}
					} else if (!isdokey && disp.isunion(x, y, resdataSkill[20], resdataSkill[21],  resdataSkill[22]
							- resdataSkill[20], resdataSkill[23] - resdataSkill[21])) {
						int skillid=0;
						if(game.menu.gameUiSuSuSlect==0){
							skillid=gameMenuSelectOffset+22+1;
						}else{
							skillid=gameMenuSelectOffset+1;
						}
						int xing=disp.getEncryption(game.player.skill[skillid][0]);
						// Menpai is read from skillVector field 6 here. A value above 0 marks a
						// sect skill, and learning from another sect costs 5 times the money.
						int menpai=disp.vecGetSetData(disp.skillVector,(int)skillid,6,0,null,false);
						// The book item id is the skill id plus 1000, so skill 23 uses item 1023.
						int skillbookid=skillid+1000;
						int skillbooknum=game.player.getArmAmount((short)skillbookid);
						boolean iserr=false;
						boolean suc=false;
						if(disp.getEncryption(game.player.skill[skillid][5])<=0){
							isclew=true;
							isShowlen=false;
							stringInfo=disp.specialSplitString("本技能还未学习！", '|', disp.bigFont,
									game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
							setShow(stringInfo,(CatDisp.decWidth-240)/2+15,
									(CatDisp.decHeight-320)/2+(320-disp.nLineH*3)/2,
									210,
									disp.nLineH*3+3,
									game.COLOR_FRAME_PINK,
									true, 0, false, -1, -1, 1);
							// Returns before the save because nothing has changed.
							return ;
						}else{
							// The base cost is for the current level. A 200 cost becomes 1000 for
							// another sect's skill.
							int nextlevelyuan=game.player.getSkillUpMeny(skillid,disp.getEncryption(game.player.skill[skillid][5]));
							if(menpai>0){
								if(menpai!=game.player.menpai){
									nextlevelyuan*=5;
								}
							}
							String eirr="";
							if(xing!=game.player.getShortDataValue(2)+1&&xing!=0){
								iserr=true;
								eirr="抱歉,您不能升级本性别要求的技能";
							}else if(menpai==game.player.menpai){
								// For the own menpai the checks run in this order: reputation,
								// book present, book count, level cap 16, money. For other skills
								// they run: book present, cap, money, book count.
								if(game.player.getShortDataValue(26)<game.player.updateMenpaiskill(skillid, disp.getEncryption(game.player.skill[skillid][5])+1)){
									iserr=true;
									eirr="抱歉,您的门派声望不够";
								}else{
									if(skillbooknum==0){
										iserr=true;
										eirr="抱歉,您没有此技能书";
									}else{
										if(skillbooknum<game.player.getSkillnextBooknum(disp.getEncryption(game.player.skill[skillid][5])+1)){
											iserr=true;
											eirr="技能书不够";
										}else{
											if(disp.getEncryption(game.player.skill[skillid][5])>=16){
												iserr=true;
												eirr="本技能已达到最高级";
											}else{
												if(game.player.getShortDataValue(14)<nextlevelyuan){
													iserr=true;
													eirr="抱歉,您的金钱不够";
												}else{
													suc=true;
													// Reputation is deducted here, at check time. Money
													// and books are deducted in the success branch
													// below.
													game.player.setShortDataValue(-game.player.updateMenpaiskill(skillid, disp.getEncryption(game.player.skill[skillid][5])+1), 26,false,false);
												}
											}
										}
									}
								}
							}else{
								if(skillbooknum==0){
									iserr=true;
									eirr="抱歉,您没有此技能书";
								}else{
									if(disp.getEncryption(game.player.skill[skillid][5])>=16){
										iserr=true;
										eirr="本技能已达到最高级";
									}else{
										if(game.player.getShortDataValue(14)<nextlevelyuan){
											iserr=true;
											eirr="抱歉,您的金钱不够";
										}else{
											if(skillbooknum<game.player.getSkillnextBooknum(disp.getEncryption(game.player.skill[skillid][5])+1)){
												iserr=true;
												eirr="技能书不够";
											}else{
												suc=true;
											}
										}
									}
								}
							}
							if(iserr){
								isclew=true;
								isShowlen=false;
								stringInfo=disp.specialSplitString(eirr, '|', disp.bigFont,
										game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
								setShow(stringInfo,(CatDisp.decWidth-240)/2+15,
										(CatDisp.decHeight-320)/2+(320-disp.nLineH*3)/2,
										210,
										disp.nLineH*3+3,
										game.COLOR_FRAME_PINK,
										true, 0, false, -1, -1, 1);
							}
							if(suc){
								if(menpai==game.player.menpai){
									// The book count is taken for level + 1 before skillLevelUp.
									// Raising the level first would charge for the level after.
									game.player.claerAmount(skillbookid, game.player.getSkillnextBooknum(disp.getEncryption(game.player.skill[skillid][5])+1));
									game.player.setShortDataValue(-nextlevelyuan, 14);
								}else{
									game.player.claerAmount(skillbookid, game.player.getSkillnextBooknum(disp.getEncryption(game.player.skill[skillid][5])+1));
									game.player.setShortDataValue(-nextlevelyuan, 14);
								}
								game.player.skillLevelUp(skillid);
								isclew=true;
								isShowlen=false;
								stringInfo=disp.specialSplitString("本技能升级成功！", '|', disp.bigFont,
										game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
								setShow(stringInfo,(CatDisp.decWidth-240)/2+15,
										(CatDisp.decHeight-320)/2+(320-disp.nLineH*3)/2,
										210,
										disp.nLineH*3+3,
										game.COLOR_FRAME_PINK,
										true, 0, false, -1, -1, 1);

									stringInfo2=disp.changeSkillInfo(skillid,disp.getEncryption(game.player.skill[skillid][5]) ,tmp,disp.getEncryption(game.player.skill[skillid][1])==game.player.menpai,true);
									stringInfo1=disp.changeSkillInfo(skillid,disp.getEncryption(game.player.skill[skillid][5])+1 ,tmp,disp.getEncryption(game.player.skill[skillid][1])==game.player.menpai,false);
								}
							game.saveGame(0, 0);
						}

					} else  if (disp.isunion(x, y, resdataSkill[24], resdataSkill[25], resdataSkill[26]
							- resdataSkill[24], resdataSkill[27] - resdataSkill[25])) {
						// When isdokey is set, gameMenuSelectOffset holds a shortcut slot index,
						// and this button clears that slot.
						if (isdokey) {
							game.player.shortcutsKeySet[gameMenuSelectOffset] = -1;
						} else {
							isdokey = false;
							// Only tab 0 skills can be placed in the shortcut bar.
							if(game.menu.gameUiSuSuSlect == 0) {
								// 把技能放入快捷栏
								int skillid = 0;
								if(game.menu.gameUiSuSuSlect == 0){
									skillid = gameMenuSelectOffset+22+1;
								}else{
									skillid = gameMenuSelectOffset+1;
								}
								if(disp.getEncryption(game.player.skill[skillid][5])==0){
									stringInfo = disp.specialSplitString("本技能还没有学习，无法装备！", '|', disp.bigFont,
											game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
									setShow(stringInfo, (CatDisp.decWidth - 240) / 2 + 15,
											(CatDisp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) / 2,
											210, disp.nLineH * 3 + 3,
											game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
								}else{

									int su=game.player.setShortcutsKey(skillid);
									// -1 means no free slot. If some slots are still locked
									// (shortcutslenght below the array length), the player is
									// offered the 2009 / 3 prompt that case 3 above consumes.
									// Otherwise the bar is full. -2 means the skill is already in
									// the bar.
									if(su==-1){
										if (game.player.shortcutslenght<game.player.shortcutsKeySet.length){
											game.menu.setXiaofeiclew(2009, 3, 2, 7);
										}else{
											isclew=true;
											isShowlen=false;
											stringInfo=disp.specialSplitString("快捷栏已满！", '|', disp.bigFont,
													game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
											setShow(stringInfo,(CatDisp.decWidth-240)/2+15,
													(CatDisp.decHeight-320)/2+(320-disp.nLineH*3)/2,
													210,
													disp.nLineH*3+3,
													game.COLOR_FRAME_PINK,
													true, 0, false, -1, -1, 1);
										}
									}else if(su==-2){
										isclew=true;
										isShowlen=false;
										stringInfo=disp.specialSplitString("本技能在快捷栏中已存在！", '|', disp.bigFont,
												game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
										setShow(stringInfo,(CatDisp.decWidth-240)/2+15,
												(CatDisp.decHeight-320)/2+(320-disp.nLineH*3)/2,
												210,
												disp.nLineH*3+3,
												game.COLOR_FRAME_PINK,
												true, 0, false, -1, -1, 1);
									}
								}
							}
							game.saveGame(0, 0);
						}
					}else{
						/*-------------------- 快捷组合键 ------------------*/
						int tmp2 = resdataSkill[14] - resdataSkill[32];
						// The shortcut bar is laid out as 5 slots between resdataSkill[32] and
						// resdataSkill[14].
						int tempGap1 = (tmp2 - gridW * 5) / 6;
						for (i = 0; i < game.player.shortcutsKeySet.length; ++i) {
							if (disp.isunion(x, y, resdataSkill[32] + tempGap1 + (gridW + tempGap1) * i,
									resdataSkill[33] + tempGap2, gridW, gridH)) {
								if (game.player.shortcutsKeySet[i] != -1) {
									isdokey = true;
									// From here gameMenuSelectOffset is a slot index, not a skill
									// offset. The learn and upgrade buttons check !isdokey for
									// this reason.
									gameMenuSelectOffset = i;
									stringInfo2=disp.changeSkillInfo(game.player.shortcutsKeySet[i],disp.getEncryption(game.player.skill[game.player.shortcutsKeySet[i]][5]) ,tmp,disp.getEncryption(game.player.skill[game.player.shortcutsKeySet[i]][1])==game.player.menpai,true);
									stringInfo1=disp.changeSkillInfo(game.player.shortcutsKeySet[i],disp.getEncryption(game.player.skill[game.player.shortcutsKeySet[i]][5])+1 ,tmp,disp.getEncryption(game.player.skill[game.player.shortcutsKeySet[i]][1])==game.player.menpai ,false);
								} else{
									// Tapping an empty locked slot, one past shortcutslenght,
									// offers the same unlock prompt.
									if(i>game.player.shortcutslenght-1){
										game.menu.setXiaofeiclew(2009, 3, 2, 7);
									}
								}
								// Returns so the skill grid below is not tested for the same
								// touch.
								return;
							}
						}
						/* ---------------------- 技能格子 ----------------- */
						for (i = 0; i < hang; i++) {// 行
							for (j = 0; j < lie; j++) {// 列
								// Cell index includes the scroll. Row 1, column 2 with getDownnum
								// 1 gives 5 + 2 + 5 = 12.
								int e = i * lie + j + (disp.getDownnum)*lie;
								if (disp.isunion(
										x,
										y,
										resdataSkill[12] + tempGap / 2 + (gridW + tempGap) * j,
										resdataSkill[13] + tempGap2
												/ 2 + (tempGap2 + gridH) * i, gridW + tempGap,
										gridH + tempGap2)) {
									isdokey=false;
									int skillid;
									if(this.game.menu.gameUiSuSuSlect==0){
										skillid=e+22+1;
									}else{
										skillid=e+1;
									}
									// Tab 0 has 18 skills (ids 23 to 40) and tab 1 has 22 (ids 1
									// to 22). A cell past the end selects nothing.
									if((this.game.menu.gameUiSuSuSlect==0?(e< 18):(e<22))) {
										// Info text is rebuilt only when the selection changes.
										if (gameMenuSelectOffset != e) {
											stringInfo2=disp.changeSkillInfo(
													skillid,disp.getEncryption(game.player.skill[skillid][5]) ,tmp,disp.getEncryption(game.player.skill[skillid][1])==game.player.menpai,true);
											stringInfo1=disp.changeSkillInfo(skillid,disp.getEncryption(game.player.skill[skillid][5])+1 ,tmp,disp.getEncryption(game.player.skill[skillid][1])==game.player.menpai ,false);
											gameMenuSelectOffset = e;
										}
										return;
									}
									// Leaves only the column loop. The row loop continues.
									break;
								}
							}
						}
						// Largest scroll row, showing 3 rows at a time. 18 skills make 4 rows, so
						// the limit is 1. 22 skills make 5 rows, so the limit is 2.
						int rowsi=0;
						if(this.game.menu.gameUiSuSuSlect==0){
							if(18%lie==0){
								rowsi=18/lie-3;
							}else{
								rowsi=18/lie-3+1;
							}
						}else{
							if(22%lie==0){
								rowsi=22/lie-3;
							}else{
								rowsi=22/lie-3+1;
							}
						}
						// The scroll flags are consumed here so that each one moves the list by
						// one row only.
						if (disp.BpointerUp) {
							disp.BpointerUp = false;
							/* ---------------------- 翻页功能 ------------------ */
							if(disp.getDownnum < rowsi)  {
								disp.getDownnum ++;
							}
						}
						if (disp.BpointerDown) {
							disp.BpointerDown = false;
							if(disp.getDownnum > 0) {
								disp.getDownnum--;
							}
						}

						if(b){
						    // The arrow area is split in two: the upper half scrolls up and the
						    // lower half scrolls down, each clamped to the range 0 to rowsi.
						    if(disp.isunion(x,y,resdataSkill[46]-20,resdataSkill[47]-20,resdataSkill[48]+30-resdataSkill[46],(resdataSkill[49]-resdataSkill[47])/2)){
								if(disp.getDownnum > 0)  {
									disp.getDownnum --;
								}
								return;
							}else if(disp.isunion(x,y,resdataSkill[46]-10,resdataSkill[47]+(resdataSkill[49]-resdataSkill[47])/2,resdataSkill[48]+20-resdataSkill[46],(resdataSkill[49]-resdataSkill[47])/2)){
								if(disp.getDownnum < rowsi)  {
									disp.getDownnum ++;
								}
								return ;
							}
						}
					}
				}
			}
		}
	}

	// ---- from Menu.22.java ----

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

	// ---- from Menu.23.java ----
	//游戏相关数据
	//游戏数据展示
	//擂台 所有擂主选择状态
	//擂台擂主右键状态
	//游戏第一层MENu菜单 状态
	//游戏 擂台部分菜单  坐标系 数据填充
	//游戏 竞技场部分菜单 坐标系 数据填充
	//判断点击  右键 查看属性
	
	/**
	 * Draws the arena screen chosen by game.menu.gameUiSuSuSlect. The isOther flag replaces the
	 * whole screen with the other player's attribute view. Rectangles in resdatalt and resdatajjc
	 * take four shorts each. drawString gets them as entries 0, 2, 1, 3, and vertical centres fall
	 * halfway between entries 1 and 3.
	 */
	public void drawLT(Graphics g) {
		//进入擂台后显示界面
		if(isOther){
			drawUiOtherAttr(g, false);
		}else{
			// Later branches read str[18], so strGameData[30] must split into at least 19 parts.
			String[] str = disp.splitString(CatDisp.strGameData[30]);
			switch (game.menu.gameUiSuSuSlect) {
			case 0:												//进入擂台后所显示的 界面
				// Shifting by 1 halves the screen size, so the panel is centred.
				disp.drawUI(g, disp.uiElement, (CatDisp.decWidth>>1), (CatDisp.decHeight>>1), 34, -1);
				disp.drawString(g, resdatalt[0][4], resdatalt[0][6], resdatalt[0][5], resdatalt[0][7], "擂台", -1);
				for (int j = 0; j < 2; j++)
					disp.drawString(g, resdatalt[0][8 + j*4], resdatalt[0][8 + j*4 + 2], resdatalt[0][8 + j*4 + 1], resdatalt[0][8 + j*4 + 3], str[j], -1);
				disp.drawString(g, resdatalt[0][16], resdatalt[0][18], resdatalt[0][17], resdatalt[0][19], "挑战擂台", -1);
				break;

			case 1://擂主坐标  int x, int y, int width, int height 
				switch (lt_su_state) {
				case 0:
				case 1:
					disp.drawUI(g, disp.uiElement, (CatDisp.decWidth>>1), (CatDisp.decHeight>>1), 35, -1);
					if (disp.moproper != null) {
						for (int i = 0; i < disp.moproper.length; i++) {
							if (disp.moproper[i] != null) {
								disp.drawUI(g, disp.meanIconAll[0], resdatalt[1][40 + i*2], resdatalt[1][40 + i*2 + 1], 0, disp.moproper[i].getIntData()[2] == 0 ? 0: 6);	
								disp.drawUI(g, disp.uiElement, resdatalt[1][16 + i*4], (resdatalt[1][16 + i*4 + 3] - resdatalt[1][16 + i*4 + 1])/2 + resdatalt[1][16 + i*4 + 1], 65, 0);								
								// Frame 0 of sprite 65 is the backing box. The VIP frame is drawn
								// over it at level + 1, so level 0 uses frame 1.
								disp.drawUI(g, disp.uiElement, resdatalt[1][16 + i*4], (resdatalt[1][16 + i*4 + 3] - resdatalt[1][16 + i*4 + 1])/2 + resdatalt[1][16 + i*4 + 1], 65, getVipLevel(disp.moproper[i].getExpenditure()) + 1);					
								disp.drawString(g, resdatalt[1][16 + i*4], resdatalt[1][16 + i*4 + 2], resdatalt[1][16 + i*4 + 1], resdatalt[1][16 + i*4 + 3], disp.moproper[i].getUserNickname() +"(lv" + disp.moproper[i].getIntData()[1] + ")", -1);
							}
						}
					}
	
					break;
				default:
					break;
				}
				for (int j = 0; j < 2; j++)
					disp.drawString(g, resdatalt[1][8 + j*4], resdatalt[1][8 + j*4 + 2], resdatalt[1][8 + j*4 + 1], resdatalt[1][8 + j*4 + 3], str[j +2], lt_su_state == j ? 16711680:-1);
				disp.drawString(g, resdatalt[1][46], resdatalt[1][48], resdatalt[1][47], resdatalt[1][49], "上一页", -1);
				disp.drawString(g, resdatalt[1][50], resdatalt[1][52], resdatalt[1][51], resdatalt[1][53], "下一页", -1);
				break;
			case 2:												//排名和奖励
				int gradh = 70;										//间距
				disp.splitString(CatDisp.strGameData[22]);
				disp.drawUI(g, disp.uiElement, (CatDisp.decWidth>>1), (CatDisp.decHeight>>1), 40, -1);

				// The gift is looked up only for rank 200 or better, and only when the first list
				// entry exists.
				if (disp.pvplist != null && disp.pvplist[0] != null && Pvp.getOwnRanking() <= 200) {  //此排名才有礼包
					String temp[] = { "" };							//序列
					game.player.getWupinDataValue((short) disp.vecGetSetData(disp.vJingjipai, Pvp.getOwnRanking(), 1, 0, null, false), 0, temp);
					disp.drawLinkString(g, "此排名应得礼包:" + temp[0], temp[0], resdatajjc[8], resdatajjc[10], resdatajjc[9], resdatajjc[11], disp.font);
				} else
					disp.drawString(g, resdatajjc[8], resdatajjc[10], resdatajjc[9], resdatajjc[11], "此排名应得礼包:暂无", -1);
				
				// Up to four rows are drawn, each 70 pixels below the last. For example, row 2
				// starts at resdatajjc[25] + 140. A row is skipped if either array is short or
				// null at that index.
				for (int j = 0; j < 4; j++) {
					if (disp.pvplist != null && j < disp.pvplist.length && disp.pvplist[j] != null 
							&& disp.jinjichangProperty != null && j < disp.jinjichangProperty.length && disp.jinjichangProperty[j] != null) {
						//排名
						disp.drawString(g, resdatajjc[24], resdatajjc[26], resdatajjc[25] + j * gradh, resdatajjc[27] + j * gradh, "" + disp.pvplist[j].getRanking(), -1);
						//头像														
						disp.drawUI(g, disp.uiElement, resdatajjc[28], (resdatajjc[31] - resdatajjc[29])/2 + j*gradh + resdatajjc[29], 65, 0);//背景框
						disp.drawUI(g, disp.uiElement, resdatajjc[28], (resdatajjc[31] - resdatajjc[29])/2 + j*gradh + resdatajjc[29], 65, getVipLevel(disp.jinjichangProperty[j].getExpenditure()) + 1);//VIP框
						//玩家名																									
						disp.drawString(g, resdatajjc[28], resdatajjc[30], resdatajjc[29] + j * gradh, resdatajjc[31] + j * gradh, disp.jinjichangProperty[j].getUserNickname(), -1);
						//等级 
						disp.drawString(g, resdatajjc[32], resdatajjc[34], resdatajjc[33] + j * gradh, resdatajjc[35] + j * gradh, disp.jinjichangProperty[j].getIntData()[1] + "级", -1);
					}
				}
				
				if(disp.pvplist != null && disp.pvplist.length > 0)
					disp.drawString(g, resdatajjc[60], resdatajjc[62], resdatajjc[61], resdatajjc[63], "你的排名：" + Pvp.getOwnRanking() + "     今日剩余挑战次数:" + Pvp.getResidueTime(), -1);
				disp.drawString(g, resdatajjc[52], resdatajjc[54], resdatajjc[53], resdatajjc[55], "刷新", -1);
	
				break;
			case 3:
				switch (lt_su_state) {
				case 0:
					switch (lt_su_su_state) {
					case 0:
						if (game.player.Ileitaistate ==0 && game.player.Bleitaiyin)//可领取
							disp.drawUI(g, disp.uiElement, (CatDisp.decWidth>>1), (CatDisp.decHeight>>1), 39, -1);
						else 
							disp.drawUI(g, disp.uiElement, (CatDisp.decWidth>>1), (CatDisp.decHeight>>1), 36, -1);
						
						disp.drawString(g, resdatalt[2][4], resdatalt[2][6], resdatalt[2][5], resdatalt[2][7], str[5], -1);
						
						if (game.player.Bleitaiyin) {
							// States above 3 leave the status text empty.
							String temp = "";						//前端重新组织
							if (game.player.Ileitaistate == 0) temp = "未被挑战";
							else if (game.player.Ileitaistate == 1) temp = "成功";
							else if (game.player.Ileitaistate == 2) temp = "失败";
							else if (game.player.Ileitaistate == 3) temp = "擂台出现异常";
							// When nobody has challenged yet, rows start one slot lower, at index
							// 32, and the reward shows as 0. Otherwise slot 28 is used so the
							// challenger's name fits.
							if (game.player.Ileitaistate == 0) {
								disp.drawString(g, resdatalt[2][32], resdatalt[2][34], resdatalt[2][33], resdatalt[2][35], str[16] + ":" + game.player.Ileitaiyin + "银两", -1,20);
								disp.drawString(g, resdatalt[2][36], resdatalt[2][38], resdatalt[2][37], resdatalt[2][39], str[17] + ":" + temp, -1,20);
								disp.drawString(g, resdatalt[2][40], resdatalt[2][42], resdatalt[2][41], resdatalt[2][43], str[18] + ":" + 0, -1,20);

							} else {                    				//有人打过
								disp.drawString(g, resdatalt[2][28], resdatalt[2][30], resdatalt[2][29], resdatalt[2][31], str[16] + ":" + game.player.Ileitaiyin + "银两", -1,20);
								disp.drawString(g, resdatalt[2][32], resdatalt[2][34], resdatalt[2][33], resdatalt[2][35], str[17] + ":" + temp, -1,20);
								disp.drawString(g, resdatalt[2][36], resdatalt[2][38], resdatalt[2][37], resdatalt[2][39], "挑战人" + ":" + game.player.Sleitaitzname, -1,20);
								// A failed challenge, state 2, shows a reward of 0.
								disp.drawString(g, resdatalt[2][40], resdatalt[2][42], resdatalt[2][41], resdatalt[2][43], str[18] + ":" + (game.player.Ileitaistate == 2?0:game.player.Ileitaishangjin), -1,20);

							}          
						}
						
						// In state 0 with Bleitaiyin set, no button text is drawn.
						if (gameMenuSelectOffset == 0) { 					//第一个按钮
							if (game.player.Bleitaiyin) {
								if (game.player.Ileitaistate != 0) {
									disp.drawString(g, resdatalt[2][24], resdatalt[2][26], resdatalt[2][25], resdatalt[2][27], game.player.Ileitaistate == 1 ? str[18] : str[7], -1);                  //领取
								}
							} else
								disp.drawString(g, resdatalt[2][24], resdatalt[2][26], resdatalt[2][25], resdatalt[2][27], str[7], -1);//隐（显示）
						}

						break;
					// Cases 1 and 2 share this panel. They fall into default and then still draw
					// the tab labels below.
					case 1:
					case 2:
						disp.drawUI(g, disp.uiElement, (CatDisp.decWidth>>1), (CatDisp.decHeight>>1), 37, -1);
						disp.drawString(g, resdatalt[3][8], resdatalt[3][10], resdatalt[3][9], resdatalt[3][11], s_lt_jin, -1);
						disp.drawString(g, resdatalt[3][24], resdatalt[3][26], resdatalt[3][25], resdatalt[3][27], str[9], -1);
						disp.drawString(g, resdatalt[3][28], resdatalt[3][30], resdatalt[3][29], resdatalt[3][31], str[10], -1);
						
						if (gameMenuSelectOffset != -1) {
							if (stringInfo1 != null) {
								for (int i = 0; i < stringInfo1.length; i++) {
									// Each text line sits nLineH lower than the last, with a 3
									// pixel offset.
									disp.drawSpecialString(g, stringInfo1[i], resdatalt[3][40], resdatalt[3][41] + disp.nLineH*i + 3, 0, disp.color[0]);
								}
							}
						}
						disp.drawString(g, resdatalt[3][16], resdatalt[3][18], resdatalt[3][17], resdatalt[3][19], str[13], -1);
						disp.drawString(g, resdatalt[3][20], resdatalt[3][22], resdatalt[3][21], resdatalt[3][23], str[14], -1);
					
						
					default:
						break;
					}
					// The tab labels are drawn for every inner state.
					for (int j = 0; j < 2; j++)
						disp.drawString(g, resdatalt[2][12 + j*4], resdatalt[2][12 + j*4 + 2], resdatalt[2][12 + j*4 + 1], resdatalt[2][12 + j*4 + 3], str[4 + j], lt_su_state == j ? 16711680:-1);
					break;
				case 1:
					disp.drawUI(g, disp.uiElement, (CatDisp.decWidth>>1), (CatDisp.decHeight>>1), 38, -1);
					if (disp.properLeitai != null && disp.leitaiArena != null) {
						// properLeitai is indexed by the same i, so it must be at least as long as
						// leitaiArena.
						for (int i = 0; i < disp.leitaiArena.length; i++) {
							if (disp.properLeitai[i] != null && disp.leitaiArena[i] != null) {
								disp.drawUI(g, disp.meanIconAll[0], resdatalt[4][44 + i*2], resdatalt[4][44 + i*2 + 1], 0, disp.properLeitai[i].getIntData()[2] == 0 ? 0: 6);
								disp.drawString(g, resdatalt[4][20 + i*4], resdatalt[4][20 + i*4 + 2], resdatalt[4][20 + i*4 + 1], resdatalt[4][20 + i*4 + 1] + disp.nLineH, disp.properLeitai[i].getUserNickname() +"(lv" + disp.properLeitai[i].getIntData()[1] + ")", -1);
								// The reward box extends (nLineH + 6) * 2 below the row top. With
								// nLineH 20 that is 52 pixels, against one line height for the
								// name.
								disp.drawString(g, resdatalt[4][20 + i*4], resdatalt[4][20 + i*4 + 2], resdatalt[4][20 + i*4 + 1], resdatalt[4][20 + i*4 + 1] + (disp.nLineH + 6)*2, disp.leitaiArena[i].getArenaReward() + "", -1);
							}
						}
					}
					for (int j = 0; j < 2; j++) {
						disp.drawString(g, resdatalt[4][8 + j*4], resdatalt[4][8 + j*4 + 2], resdatalt[4][8 + j*4 + 1], resdatalt[4][8 + j*4 + 3], str[4 + j], lt_su_state == j ? 16711680:-1);
					}
					break;
				// State 2 draws only the background panel.
				case 2:
					disp.drawUI(g, disp.uiElement, (CatDisp.decWidth>>1), (CatDisp.decHeight>>1), 38, -1);
					break;
				default:
					break;
				}
				break;
			}
		}


	}

	// ---- from Menu.24.java ----
	/**
	 * Touch handling for the arena screens. Each resdata row holds rectangles as x1, y1, x2, y2 groups
	 * of four, and width and height are worked out as x2 - x1 and y2 - y1 before each isunion call.
	 */
	/**
		  * Selects which screen doLT handles: 0 and 1 are the ring tabs, 2 is the arena list and 3 is
		  * the ring sign-up screen.
		  */
	/**
		 * Holds the arena row that was last tapped, and stays -1 until one is. It is static and kept
		 * after the popup closes, so the paid confirmation can still use the row the player tapped.
		 */
	/**
		  * While true, every touch goes to doOtherAttribute. It is set when a friend entry is opened
		  * on screen 1.
		  */
	/**
		 * These are static, so the sub-state is shared by every Menu and kept across menu changes.
		 * Each close button resets both values to 0.
		 */
	//是否显示exbox
	//是否按下ybox
	//按下ybox的动作
	
	/**
	 * Only touch-down events are handled. Each matched button returns at once, so overlapping
	 * rectangles resolve to the first one checked.
	 */
	public void doLT(int x, int y, boolean isDown) {
		if (isDown) {
			if (isOther) {
				doOtherAttribute(x, y, false,isDown);
				return;
			}
			// Entry 12 of this split text is the prompt used to build stringInfo1 on the
			// stake-entry step.
			String[] attr = disp.splitString(disp.strGameData[30]);
			switch (game.menu.gameUiSuSuSlect) {
				case 0:
					if (disp.isunion(x, y, resdatalt[0][0], resdatalt[0][1], resdatalt[0][2] 
					              - resdatalt[0][0], resdatalt[0][3] - resdatalt[0][1])) {
						lt_su_state = 0;
						lt_su_su_state = 0;
						disp.changeGameMenuId(-1, 0);
						return;
					}
					// Three buttons start at index 8 and sit 4 values apart, so they use 8..11,
					// 12..15 and 16..19.
					for (int i = 0; i < 3 ; i ++) {
						if (disp.isunion(x, y, resdatalt[0][i * 4 + 8], resdatalt[0][i * 4 + 8+1], 
								resdatalt[0][i * 4 + 8 +2]- resdatalt[0][i * 4 + 8], 
								resdatalt[0][i * 4 + 8+3]-resdatalt[0][i * 4 + 8 + 1])) {
							if (i == 0) {
								disp.DataLinking(7, 0);
							} else if (i == 1) {
								disp.setUmengStat(8);//友盟统计天梯排名
								disp.DataLinking(13, 0);
							} else {
								gameUiSuSuSlect = lt_su_挑战擂台;
							}
							return;
						}
					}
					break;
				case 1:
					if (disp.isunion(x, y, resdatalt[0][0], resdatalt[0][1], resdatalt[0][2] - resdatalt[0][0],
							resdatalt[0][3] - resdatalt[0][1])) {
						lt_su_state = 0;
						lt_su_su_state = 0;
						disp.changeGameMenuId(-1, 0);
						return;
					}
					
					for (int i = 0; i < 2 ; i ++) {
						if (disp.isunion(x, y, resdatalt[1][i * 4 + 8], resdatalt[1][i * 4 + 8 + 1], 
								resdatalt[1][i * 4 + 8 +2] - resdatalt[1][i * 4 + 8], 
								resdatalt[1][i * 4 + 8 + 3] - resdatalt[1][i * 4 + 8 + 1])) {
							disp.DataLinking(7, i);
							return;
						}
					}
					
					switch (lt_su_state) {
						case 0:
						case 1:
							if (disp.isunion(x, y, resdatalt[1][0], resdatalt[1][1], resdatalt[1][2] - resdatalt[1][0],
									resdatalt[1][3] - resdatalt[1][1])) {
								lt_su_state = 0;
								lt_su_su_state = 0;
								disp.changeGameMenuId(-1, 0);
								return;
							}
							
							// View boxes start at index 16 and fight boxes at 28, with 4 values
							// each. A fourth entry (16 + 3*4 = 28) would overlap the first fight
							// box, which matches three friends per page.
							if (disp.moproper != null) {
								for (int i = 0; i < disp.moproper.length ; i ++) {
									if (disp.isunion(x, y, resdatalt[1][i * 4 + 16], resdatalt[1][i * 4 + 16 + 1], 
											resdatalt[1][i * 4 + 16 +2] - resdatalt[1][i * 4 + 16], 
											resdatalt[1][i * 4 + 16 + 3] - resdatalt[1][i * 4 + 16 + 1])) {
										if (disp.moproper != null && i < disp.moproper.length && disp.moproper[i] != null) {
											
											game.Npcplayer = new XPlayer(game, false,disp.moproper[i]);
											game.Npcplayer.Name = disp.moproper[i].getUserNickname();
											isOther = true;
											disp.setFrame(game.Npcplayer.getShortDataValue(2) == 0 ? 1 : 2);
										}
										return;
									} else if (disp.isunion(x, y, resdatalt[1][i * 4 + 28], resdatalt[1][i * 4 + 28 + 1], 
											resdatalt[1][i * 4 + 28 +2] - resdatalt[1][i * 4 + 28], 
											resdatalt[1][i * 4 + 28 + 3] - resdatalt[1][i * 4 + 28 + 1])) {
										// Health (short value 17) is checked before durability and
										// before the opponent is built, so a failed check leaves
										// game.Npcplayer unchanged.
										if (game.player.getShortDataValue(17) <= 0) {
											stringInfo = disp.specialSplitString("您的生命值不足,无法战斗！", '|', disp.bigFont, 
													game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
											// The popup is 210 wide and placed inside a centred
											// 240x320 frame. For example, a 480x800 screen with
											// nLineH 20 gives x = 135 and y = 240 + 130 = 370.
											game.menu.setShow(stringInfo, (CatDisp.decWidth - 240) / 2 + 15,
													(CatDisp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) / 2,
													210, disp.nLineH * 3 + 3,
													game.COLOR_FRAME_PINK, true, 0, false,-1,-1,1);
											return;
										}
										
										if (game.player.isNaijiuGame()) {
											if (disp.moproper != null && i < disp.moproper.length && disp.moproper[i] != null) {
												game.Npcplayer = new XPlayer(game, false, disp.moproper[i]);
												game.Npcplayer.Name = disp.moproper[i].getUserNickname();
												// The special first-PK task is flagged and saved
												// before the no-data check. That check can still
												// stop the fight after the flag is set.
												if (game.mainTask.taskId == game.TaskTeshu_第一次PK) {
													game.Is_TeshuComp = true;
													game.saveGame(0,0);
												}
												if (game.Npcplayer.Is_nodata) {
													stringInfo = disp.specialSplitString("对不起，对方没有上传数据无法pk!",
															'|', disp.bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
													
													setShow(stringInfo, (CatDisp.decWidth - 240) / 2 + 15,
															(CatDisp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) / 2,
															210, disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK,
															true, 0, false,-1,-1,1);
													return;
												}
												disp.setFrame(game.Npcplayer.getShortDataValue(2) == 0 ? 1 : 2);
											}
											isDiannao = false;
											JiemianState = 2;
											// The fight map is picked at random by getRand(3, 6).
											// isDiannao is cleared first to mark this as a fight
											// against a real player.
											game.gotoMap(game.getRand(3, 6), 10, 10, 0);
										} else {
											stringInfo = disp.specialSplitString("对不起，您的装备耐久值不足20%不可进入战斗，请到$1同福客栈$的$2李大嘴$处修理装备！", '|', disp.bigFont, 
													game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
											setShow(stringInfo, (CatDisp.decWidth - 240) / 2 + 15,
													(CatDisp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) / 2,
													210, disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK,
													true, 0, false,-1,-1,1);
														
										}
										return;
									}
								}
							}
							// 每页显示 3 个好友
							int totol = 0;
							if (lt_su_state == 0) {
								if (disp.game.menu.friend_mototal_num % 3 == 0) {
									totol = disp.game.menu.friend_mototal_num / 3;
								} else {
									totol = disp.game.menu.friend_mototal_num / 3 + 1;
								}
							}
							
							if (disp.isunion(x, y, resdatalt[1][46], resdatalt[1][47],
									   resdatalt[1][48] - resdatalt[1][46], resdatalt[1][49] - resdatalt[1][47])) {
								if (lt_su_state == 0) {
									// Previous is sent only when past the first page, and next
									// only when before the last page. On page 0 of 1, both do
									// nothing.
									if (frendUiNext > 0) {
										disp.DataLinking(7, lt_su_state == 0 ? 10 : 1);
									}
								} else {
									// Outside state 0, both arrows send the same request, with
									// argument 1.
									disp.DataLinking(7, lt_su_state == 0 ? 0 : 1);
								}
							} else if (disp.isunion(x, y, resdatalt[1][50], resdatalt[1][51],
									   resdatalt[1][52] - resdatalt[1][50], resdatalt[1][53] - resdatalt[1][51])) {
								if (lt_su_state == 0) {
									if (frendUiNext < totol - 1) {
										disp.DataLinking(7, lt_su_state == 0 ? 11 : 1);
									}
								} else {
									disp.DataLinking(7, lt_su_state == 0 ? 0 : 1);
								}
							}
							
							break;
						case 2:
						case 3:
							break;
					}
					break;
				case 2:
					if (disp.isunion(x, y, resdatajjc[0], resdatajjc[1], resdatajjc[2] - resdatajjc[0],
							resdatajjc[3] - resdatajjc[1])) {
						disp.changeGameMenuId(-1, 0);
						return;
					}
					
					// This handles the confirmation popup. showyesid 0 is the paid challenge,
					// which charges 20 and reuses the gameMenuSelectOffset saved before the popup
					// opened.
					if (isclew && showYes) {
						switch (showyesid) {
							case 0:
								isclew = false;
								disp.setUmengStat(9);
								disp.setUmengStat(13, "竞技场消费", 20);
								disp.isjingjizijida = disp.pvplist[gameMenuSelectOffset].getRanking() <= Pvp.getOwnRanking();
								disp.DataLinking(13, 2);
								break;
						}
						return;
					}
					
					
					// There are four arena rows, each 70 pixels below the last. Only the y value
					// of each button moves by i * gradh.
					int gradh = 70;
					for (int i = 0; i < 4 ; i ++) {
						if (disp.isunion(x, y, resdatajjc[24], resdatajjc[25] + i * gradh, resdatajjc[34] - resdatajjc[24], 
								resdatajjc[35] - resdatajjc[25])) {
							if (disp.jinjichangProperty != null && i < disp.jinjichangProperty.length && disp.jinjichangProperty[i] != null) {
								gameMenuSelectOffset = i;
								disp.isjingjizijida = disp.pvplist[gameMenuSelectOffset].getRanking() <= Pvp.getOwnRanking();
								disp.DataLinking(13, 1);
							}
							return;
						} else if (disp.isunion(x, y, resdatajjc[40], resdatajjc[41] + i * gradh, resdatajjc[42] - resdatajjc[40], 
								resdatajjc[43] - resdatajjc[41])) {
							if (disp.jinjichangProperty != null && i < disp.jinjichangProperty.length && disp.jinjichangProperty[i] != null) {
								// When no free challenges are left (getResidueTime() <= 0), the
								// row is still recorded and a yes/no popup is shown. The challenge
								// request is sent only after the player confirms.
								if (disp.jinjichangProperty != null && i < disp.jinjichangProperty.length && disp.jinjichangProperty[i] != null && Pvp.getResidueTime() > 0) {
									gameMenuSelectOffset = i;
									disp.isjingjizijida = disp.pvplist[gameMenuSelectOffset].getRanking() <= Pvp.getOwnRanking();
									disp.DataLinking(13, 2);
								} else {
									gameMenuSelectOffset = i;
									stringInfo = disp.specialSplitString("您的挑战次数已用完，继续挑战需要消耗20元宝，是否继续？", '|', 180);
									setShow(stringInfo, (CatDisp.decWidth - 240) / 2 + 15,
											(CatDisp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) / 2,
											210, disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK,
											true, 1, false, -1, -1, 1, 0);
								}
								
							}
							return;
						} else if (disp.isunion(x, y, resdatajjc[44], resdatajjc[45] + i * gradh, resdatajjc[46] - resdatajjc[44], 
								resdatajjc[47] - resdatajjc[45])) {
							if (disp.jinjichangProperty != null && i < disp.jinjichangProperty.length && disp.jinjichangProperty[i] != null) {
								disp.emailId = disp.jinjichangProperty[i].getUserId();
								disp.setDialog(0);
							}
						}
					}
					
					if (disp.isunion(x, y, resdatajjc[52], resdatajjc[53], resdatajjc[54] - resdatajjc[52], 
							resdatajjc[55] - resdatajjc[53])) {
						disp.DataLinking(13, 0);
						return;
					}
					
					String[] temp = new String[1];
					temp[0] = "";
					if (disp.pvplist != null && disp.pvplist[0] != null) {
						// The reward pack id is looked up from the player's own ranking. Its text
						// is read into temp[0] before the pack icon is checked.
						short libaoid = (short)disp.vecGetSetData(disp.vJingjipai, 
							Pvp.getOwnRanking(), 1
							, 0, null, false);
						game.player.getWupinDataValue(libaoid, 0, temp);
						if (disp.isunion(x, y, resdatajjc[8], resdatajjc[9], 
								resdatajjc[10] - resdatajjc[8],
								resdatajjc[11] - resdatajjc[9])) {
							disp.vecGetSetData(disp.vLibao, game.getGoid(libaoid), 1, 0, temp, false);
							stringInfo = disp.specialSplitString(temp[0], '|', disp.bigFont, 
									game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
							game.menu.setShow(stringInfo, (CatDisp.decWidth - 240) / 2 + 15,
									(CatDisp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) / 2,
									210, disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK,
									true, 0, false,-1,-1,1);
						}
						
					}
					break;
				case 3:
					if (disp.isunion(x, y, resdatalt[1][0], resdatalt[1][1], resdatalt[1][2] - resdatalt[1][0],
							resdatalt[1][3] - resdatalt[1][1])) {
						lt_su_state = 0;
						lt_su_su_state = 0;
						disp.changeGameMenuId(-1, 0);
						return;
					}
					
					for (int i = 0; i < 2 ; i ++) {
						if (disp.isunion(x, y, resdatalt[2][i * 4 + 12], resdatalt[2][i * 4 + 12 + 1], 
								resdatalt[2][i * 4 + 12 +2] - resdatalt[2][i * 4 + 12], 
								resdatalt[2][i * 4 + 12 + 3] - resdatalt[2][i * 4 + 12 + 1])) {
							// Sign-up sends a request only while Bleitaiyin is set. Otherwise it
							// only resets lt_su_state.
							if (i == 0) {//报名擂台赛
								lt_su_state = 0;
								if (game.player.Bleitaiyin) {
									disp.DataLinking(7, 9);
								}
							} else {//排行榜
								leitaiUiNext = 0;
								// With i equal to 1 this sends 4, and the list page is first reset
								// to 0.
								disp.DataLinking(7, 3 + i);
							}
							return;
						}
					}
					
					switch (lt_su_state) {
						case 0:
							switch (lt_su_su_state) {
								case 0:
									if (gameMenuSelectOffset == 0) {
										if (game.player.Bleitaiyin) {
											if (game.player.Ileitaistate != 0) {
												// States 1 and 3 pay out the stored reward, clear
												// the sign-up and save. Ileitaishangjin is cleared
												// only after the message is built, because the
												// message shows that amount.
												if (game.player.Ileitaistate == 1 || game.player.Ileitaistate == 3) {
													game.player.setShortDataValue(game.player.Ileitaishangjin, 14);
													game.player.Ileitaiyin = 0;
													game.player.Ileitaistate = 0;
													game.player.Sleitaitzname = "";
													game.player.Bleitaiyin = false;
													game.saveGame(0,0);
													stringInfo = disp.specialSplitString("领取成功获得"+game.player.Ileitaishangjin+"银两", '|', disp.bigFont, 
															game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
													
													game.menu.setShow(stringInfo, (CatDisp.decWidth - 240) / 2 + 15,
															(CatDisp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) / 2,
															210, disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK,
															true, 0, false, -1,-1,1);
													game.player.Ileitaishangjin = 0;
													
												} else if (game.player.Ileitaistate == 2) {
													game.player.Ileitaiyin = 0;
													game.player.Ileitaistate = 0;
													game.player.Sleitaitzname = "";
													game.player.Ileitaishangjin = 0;
													game.player.Bleitaiyin = false;
													s_lt_jin = "";
													game.saveGame(0,0);
													lt_su_su_state = 1;
													stringInfo1 = disp.specialSplitString(attr[12], '|',resdatalt[3][42] - resdatalt[3][40]);
												}
												
											}
										} else {
											if (disp.isunion(x, y, resdatalt[2][24], resdatalt[2][25], 
													resdatalt[2][26] - resdatalt[2][20],
													resdatalt[2][27] - resdatalt[2][21])) {
												lt_su_su_state = 1;
												s_lt_jin = "";
												stringInfo1 = disp.specialSplitString(attr[12], '|',resdatalt[3][42] - resdatalt[3][40]);
												
											}
										}
										
									}
									break;
								case 1:
								case 2:
									if (disp.isunion(x, y, resdatalt[3][8], resdatalt[3][9], 
											resdatalt[3][10] - resdatalt[3][8],
											resdatalt[3][11] - resdatalt[3][9])) {
										
										disp.setDialog(3);
										
									} else if (disp.isunion(x, y, resdatalt[3][16], resdatalt[3][17], 
											resdatalt[3][18] - resdatalt[3][16],
											resdatalt[3][19] - resdatalt[3][17])) {
										// Step 1 takes a silver stake, which must be at least 1000
										// and at most the player's silver (short value 14). Step 2
										// takes a yuanbao stake, which must be at most short value
										// 20. A stake not yet entered counts as 0.
										boolean su = true;
										int jin = s_lt_jin.length() == 0 ? 0 : Integer.parseInt(s_lt_jin);
										if (lt_su_su_state == 1) {
											if (jin > game.player.getShortDataValue(14)) {
												stringInfo = disp.specialSplitString("您没有这么多银两可以抵押", '|', disp.bigFont, 
														game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
												su = false;
											} else if (jin < 1000) {
												stringInfo = disp.specialSplitString("银两抵押金不得少于1000", '|', disp.bigFont, 
														game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
												su = false;
											}
										} else {
											if (jin > game.player.getShortDataValue(20)) {
												stringInfo = disp.specialSplitString("您没有这么多元宝可以抵押", '|', disp.bigFont, 
														game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
												su = false;
											}
										}
										
										if (su) {
											disp.DataLinking(7,2);
										} else {
											game.menu.setShow(stringInfo, (CatDisp.decWidth - 240) / 2 + 15,
													(CatDisp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) / 2,
													210, disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK,
													true, 0, false,-1,-1,1);
										}
										
									} else if (disp.isunion(x, y, resdatalt[3][20], resdatalt[3][21], 
											resdatalt[3][22] - resdatalt[3][20],
											resdatalt[3][23] - resdatalt[3][21])) {
										lt_su_su_state = 0;
										return;
									}
									
									break;
							}
							break;
						case 1:
							// Each ring row needs health above 0 and silver of at least that
							// arena's reward. Only then is the row stored in tizhanId for the
							// challenge request.
							for (int i = 0; i < disp.properLeitai.length ; i ++) {
								if (disp.isunion(x, y, resdatalt[4][i * 4 + 32], resdatalt[4][i * 4 + 32 + 1], 
										resdatalt[4][i * 4 + 32 +2] - resdatalt[4][i * 4 + 32], 
										resdatalt[4][i * 4 + 32 + 3] - resdatalt[4][i * 4 + 32 + 1])) {
									if (game.player.getShortDataValue(17) <= 0) {
										stringInfo = disp.specialSplitString("您的生命值不足,无法战斗！", '|', disp.bigFont, 
												game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
										game.menu.setShow(stringInfo, (CatDisp.decWidth - 240) / 2 + 15,
												(CatDisp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) / 2,
												210, disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK,
												true, 0, false,-1,-1,1);
										return;
									} else if (game.player.getShortDataValue(14) < disp.leitaiArena[i].getArenaReward()) {
										stringInfo = disp.specialSplitString("您的银两不足,无法战斗！", '|', disp.bigFont, 
												game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
										game.menu.setShow(stringInfo, (CatDisp.decWidth - 240) / 2 + 15,
												(CatDisp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) / 2,
												210, disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK,
												true, 0, false,-1,-1,1);
										return;
									} else if (disp.properLeitai != null && i < disp.properLeitai.length) {
										game.menu.tizhanId = i;
										disp.DataLinking(7, 8);
									}
									return;
								}
								
							}
							break;
					}
					break;
			}
		}

	}

	// ---- from Menu.25.java ----
	/**
	 * Dialog, prompt and scrolling-text drawing for the menus; the static flags are shared by every
	 * instance.
	 */

	/**
	 * Pulses two selector arrows toward each other; x is shifted 18 pixels left before the offset
	 * is applied.
	 */
	public void drawselect(Graphics g, int x, int y1, int xe, int y2) {
		x -= 18;
		electiconTimer1++;
		int leftX, rightX;
		// The three selector methods share electiconTimer1 and uiselecticonoffset1, so calling
		// more than one per frame speeds up and mixes the pulse. Remainders 6 to 9 grow the offset
		// and 0 to 5 shrink it to no lower than 0, so it stays within 0 to 4.
		if (electiconTimer1 % 10 > 5) {
			uiselecticonoffset1++;
			leftX = x + uiselecticonoffset1;
			rightX = xe - uiselecticonoffset1;
		} else {
			if (uiselecticonoffset1 > 0) {
				uiselecticonoffset1--;
			}
			leftX = x + uiselecticonoffset1;
			rightX = xe - uiselecticonoffset1;
		}

		disp.drawUI(g, disp.uiElement, leftX, y1, 58, 0);
		disp.drawUI(g, disp.uiElement, rightX, y2, 58, 1);
	}

	public void drawselectsmall(Graphics g, int x, int y1, int xe, int y2) {
		drawselectsmall(g, x, y1, xe, y2, false);
	}

	public void drawselectsmall(Graphics g, int x, int y1, int xe, int y2,
			boolean isup) {
		x -= 5;
		electiconTimer1++;
		if (electiconTimer1 % 10 > 5) {
			uiselecticonoffset1++;
			if (isup) {
				y1 += uiselecticonoffset1;
				y2 -= uiselecticonoffset1;
			} else {
				x += uiselecticonoffset1;
				xe -= uiselecticonoffset1;
			}
		} else {
			if (uiselecticonoffset1 > 0) {
				uiselecticonoffset1--;
			}
			if (isup) {
				y1 += uiselecticonoffset1;
				y2 -= uiselecticonoffset1;
			} else {
				x += uiselecticonoffset1;
				xe -= uiselecticonoffset1;
			}
		}
		disp.drawUI(g, disp.uiElement, x, y1, 58, isup ? 4 : 2);
		disp.drawUI(g, disp.uiElement, xe, y2, 58, isup ? 5 : 3);
	}

	public void drawelectIcon(Graphics g, int x, int y, int w, int h,
			boolean iscartoon) {
		electiconTimer1++;
		int iconY, iconX;
		if (electiconTimer1 % 10 > 5) {
			uiselecticonoffset1++;
			iconY = y + uiselecticonoffset1;
			iconX = x + uiselecticonoffset1;
		} else {
			if (uiselecticonoffset1 > 0) {
				uiselecticonoffset1--;
			}
			// In the shrinking phase the icon sits up-left of (x, y) rather than down-right, so it
			// jumps across the anchor.
			iconY = y - uiselecticonoffset1;
			iconX = x - uiselecticonoffset1;
		}

		disp.drawUI(g, disp.uiElement, iconX, iconY, 58, 12);
	}
	// 入场效果显示

	public void setShow(boolean is, int type) {
		showinit=is;
		showtype =type;
		Strshow= stringInfo;
	}
	public void setShow(String showname, int showleft, int showyesid) {
		// Text wraps to the width between resdataShow[1][4] and [1][6].
		int tmpTextWidth=Main.disp.game.menu.resdataShow[1][6] - Main.disp.game.menu.resdataShow[1][4];
		String[] lines = Main.disp.specialSplitString(showname, '|', Main.disp.bigFont, tmpTextWidth);
		// Centres a 240x320 layout on the screen; a 480-wide screen gives showX 135. The showleft
		// argument is passed on as the dialog type.
		int	showX = (CatDisp.decWidth-240)/2+15;
		int showY = (CatDisp.decHeight-320)/2;
		int	 textY = (320 - Main.disp.nLineH * 3) / 2 + showY;
	 setShow(lines, showX, textY, 210, Main.disp.nLineH * 3 + 3,
			Main.disp.game.COLOR_FRAME_PINK, true, showleft, false, -1, -1, 1,
			showyesid);	
	}

	public void setShow(String[] showStr, int x, int y, int w, int h,
			int color, boolean is, int type, boolean ish, int showleft,
			int right, int lineposX) {
		setShow(showStr, x, y, w, h, color, is, type, ish, showleft, right,
				lineposX, -1);
	}

	public void setDefshow(String showname,int showyesid){
		int showW = 180;
		stringInfo = disp.specialSplitString(showname, '|', showW - 20);
		int	showX = (CatDisp.decWidth-240)/2+15;
		int showY = (320 - disp.nLineH * 3) / 2 + (CatDisp.decHeight-320)/2;
		// A nonzero showyesid opens the two-button type 1 that keeps the id; zero opens the
		// one-button type 0.
		if (showyesid!=0) {
			showlenguageoffset = 0;
			setShow(stringInfo, showX, showY, 210, disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK,
					true, 1, false, -1, -1, 1, showyesid);
		}else {
			setShow(stringInfo, showX, showY, 210, disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK,
					true, 0, false, -1, -1, 1);
		}
	}
	public void setShow(String[] showStr, int x, int y, int w, int h,
			int color, boolean is, int type, boolean ish, int showleft,
			int right, int lineposX, int showyesid) {
		// Resets the grow-in state so drawshow1 starts the frame from zero size. showyesid is kept
		// only for type 1 and is -1 otherwise.
		startShowTime = System.currentTimeMillis();
		isclew = true;
		showYes = false;
		showinit=false;
		this.Strshow = showStr;
		showX = x;
		showY = y;
		showW = w;
		showH = h;
		showcolor = color;
		showis = is;
		showtype = type;
		hideback = ish;
		this.showleft = showleft;
		this.right = right;
		p = lineposX;
		disp.isAnimationCompletion = false;
		clewwy = 0;
		clewwx = 0;
		clewh = 0;
		clewTime = 0;
		cleww = 0;
		isShowUp = false;
		showlenguageoffset = 0;
		if (type == 1)
			this.showyesid = showyesid;
		else {
			this.showyesid = -1;
		}
	}


	public final void drawShadeRectAr(Graphics g, int color, int x, int y,
			int width, int height) {
		// Tile counts round up to whole 24-pixel tiles, e.g. width 50 gives 3; width must be
		// positive because wn is used as a divisor.
		int wn = width % 24 == 0 ? (width / 24) : (width / 24 + 1);
		int wh = height % 24 == 0 ? (height / 24) : (height / 24 + 1);
		g.setClip(x, y, width, height);
		// tile the shade image over the area, wn tiles per row
		for (int j = 0; j <= wn * wh; j++) {
			g.drawImage(shadeImage, j % wn * 24 + x, j / wn * 24 + y, 0);
		}

	}

	/***
	 * 半透明显示
	 * 
	 * @param g 图形对象
	 * @param color 颜色
	 * @param x 屏幕坐标
	 * @param y 屏幕坐标
	 * @param w 宽度
	 * @param h 高度
	 */
	public static final void drawShadeRect(Graphics g, int color, int x,
			int y, int w, int h) {
		int[] shadeColor = getShadeColor(color, w);
		int nTemp=0;
		for (int j = y; j < y + h; j += 4) {
			// Rows left to paint, capped at 4 because the shade buffer holds 4 rows; h 10 paints
			// strips of 4, 4 and 2.
			nTemp = y + h - (j - y);
			if (nTemp > 4) {
				nTemp = 4;
			}
			g.drawRGB(shadeColor, 0, w, x, j, w, nTemp, true);
		}
	}

	/***
	 * 获得亮度阴影颜色
	 * 
	 * @param c 原始颜色
	 * @param width 宽度
	 * @return int[] 返回颜色数组
	 */
	public static final int[] getShadeColor(int c, int width) {
		int tmpWidth=width << 2;
		int[] shadeColor = new int[tmpWidth];
		int shade = 2;
		int tmpInt=0;
		for (int i = 0, j; i < width; i++) {
			for (j = 0; j < 4; j++) {
				// Shift binds tighter than OR, so this is c | (126 << 24): alpha 126 is ORed over
				// whatever alpha bits c already has.
				tmpInt=c | 128 - shade << 24;
				shadeColor[i + j * width] = tmpInt;
			}
		}
		return shadeColor;
	}

	public boolean getshow() {
		return showYes;
	}

	/**
	 * Button rectangles are stored as left, top, right, bottom in resdataShow: row 1 indices 8 to
	 * 11 for the type 0 button, row 0 indices 8 to 11 and 12 to 15 for yes and no.
	 */
	public boolean doshow(int x, int y, boolean ft1) {
		// Returns false only when yes is hit; a miss also returns true.
		boolean isover = true;
		switch (showtype) {
		case 0:
			if (disp.isunion(x, y, resdataShow[1][8], resdataShow[1][9],
					resdataShow[1][10] - resdataShow[1][8], resdataShow[1][11]
							- resdataShow[1][9])) {
				isShowlen = false;
				isclew = false;
				showKeyLock = true;
				showlenguageoffset = 0;
				isover = true;
				issusumenu = false;
				issumenu = false;
				disp.pointerPressed = disp.pointerDragged = disp.pointeReleased = false;
			}
			break;
		case 1:
			if (disp.isunion(x, y, resdataShow[0][8], resdataShow[0][9],
					resdataShow[0][10] - resdataShow[0][8], resdataShow[0][11]
							- resdataShow[0][9])) {
				// Yes leaves isclew set; the choice is read back through getshow.
				showYes = true;
				showKeyLock = true;
				showlenguageoffset = 0;
				isover = false;
				issusumenu = false;
				issumenu = false;
			} else if (disp.isunion(x, y, resdataShow[0][12],
					resdataShow[0][13], resdataShow[0][14] - resdataShow[0][12],
					resdataShow[0][15] - resdataShow[0][13])) {
				isShowlen = false;
				isclew = false;
				showKeyLock = true;
				showlenguageoffset = 0;
				isover = true;
				issusumenu = false;
				issumenu = false;
			}
			break;
		default:
			break;
		}
		return isover;
	}

	public void doshow(int keycode) {
		switch (showtype) {
		case 0:
			break;
		case 1:
			break;
		case 2:
			// Only type 2 reacts to keys. The offset counts lines and stays between 0 and minus
			// the hidden lines: showH 64 with nLineH 20 shows 3 lines, so 5 lines allow down to
			// -2.
			if (Strshow.length * disp.nLineH > showH - 4) {
				if (keycode == -1 || keycode == 50) {
					if (showlenguageoffset < 0)
						showlenguageoffset++;
				} else if (keycode == -2 || keycode == 56) {
					if (showlenguageoffset > -(Strshow.length - (showH - 4)
							/ disp.nLineH))
						showlenguageoffset--;
				}
			}
			// -7 or -5 close the prompt.
			if (keycode == -7 || keycode == -5) {
				isShowlen = false;
				isclew = false;
				showlenguageoffset = 0;
				issusumenu = false;
				issumenu = false;
			}
			disp.clearKey();
			break;
		default:
			break;
		}
	}

	public void drawshow(Graphics g) {
		if (GameThread.isSuofang)
			disp.setFont(g, disp.font);
		else
			disp.setFont(g, disp.bigFont);
		int tempx = 0;
		if (p == 0) {
			tempx = showX;
		}
		// Clip and font are restored only when there is text. Type 2 draws nothing here; drawshow1
		// draws it.
		if (Strshow != null) {
			switch (showtype) {
			case 0:
				disp.drawUI(g, disp.uiMenu, CatDisp.decWidth >> 1, CatDisp.decHeight >> 1,
						17, -1);
				for (int i = 0; i < Strshow.length; i++) {
					int wenx = (CatDisp.decWidth - disp.getWidth(Strshow[i], true, g.getFont())) >> 1;
					if (GameThread.isSuofang) {
						wenx = ((int) (CatDisp.decWidth * GameThread.x)
								- disp.getWidth(Strshow[i], true, g.getFont())) >> 1;
					}
					disp.drawSpecialString(
							g,
							Strshow[i],
							wenx + 3,// 
								(int)(resdataShow[1][5] * (GameThread.isSuofang? GameThread.y : 1.0F))+ i * disp.nLineH + 3,//
							0, game.color2[8], false);
				}
				disp.drawString(g, resdataShow[1][8],
						resdataShow[1][10], resdataShow[1][9],
						resdataShow[1][11], "确定",
						1951080);
				break;
			case 1:
				disp.drawUI(g, disp.uiMenu, CatDisp.decWidth >> 1, CatDisp.decHeight >> 1,
						16, -1);
				for (int i = 0; i < Strshow.length; i++) {
					int wenx = (CatDisp.decWidth - disp.getWidth(Strshow[i], true, g.getFont())) >> 1;
					if (GameThread.isSuofang) {
						wenx = ((int) (CatDisp.decWidth * GameThread.x)
								- disp.getWidth(Strshow[i], true, g.getFont())) >> 1;
					}
					disp.drawSpecialString(
							g,
							Strshow[i],
							wenx + 3,//  
								(int)(resdataShow[1][5] * (GameThread.isSuofang? GameThread.y : 1.0F))+ i * disp.nLineH + 3,//
							0, game.color2[8], false);
				}
				disp.drawString(g, resdataShow[0][8],
						resdataShow[0][10], resdataShow[0][9],
						resdataShow[0][11], "确定",
						1951080);
				disp.drawString(g, resdataShow[0][12],
						resdataShow[0][14], resdataShow[0][13],
						resdataShow[0][15], "取消",
						1951080);
				break;
			case 2:
				break;
			default:
				break;
			}
			g.setClip(0, 0, CatDisp.decWidth, CatDisp.decHeight);
			disp.setFont(g, disp.font);
		}
	}

	public void drawIntro(Graphics g, String[] tipsCursor, int x, int y, int w,
			int h, int color, boolean isInter) {
		int _h = (int) (h * (GameThread.isSuofang ? GameThread.y : 1.0F));
		// Text taller than the box bounces one pixel per call, from 0 down to one past -(content
		// height - _h) and back. This shares showlenguageoffset and isShowUp with the dialog.
		if (tipsCursor.length * disp.nLineH > _h) {
			if (isShowUp) {
				showlenguageoffset--;
				if (showlenguageoffset < -(tipsCursor.length * disp.nLineH - _h))
					isShowUp = false;
			} else {
				showlenguageoffset++;
				if (showlenguageoffset >= 0)
					isShowUp = true;
			}
		} else
			showlenguageoffset = 0;
		// Position is scaled in zoom mode but the clip width w is not.
		g.setClip((int) (x * (GameThread.isSuofang ? GameThread.x : 1.0F)),
				(int) (y * (GameThread.isSuofang ? GameThread.y : 1.0F)), w, _h);
		if (isInter) {
			if (!disp.isAnimationCompletion) {
				// Grows every other frame by a third of the box; w 100 takes 33, 66, 99, 132 and
				// is then clamped, and text is drawn only after that step completes.
				if (clewTime % 2 == 0) {
					cleww += w / 3;
					clewh += _h / 3;
					clewwx = x + (w - cleww) / 2;
					clewwy = y + (_h - clewh) / 2;
					if (cleww >= w) {
						cleww = w;
						clewh = _h;
						clewwx = x;
						clewwy = y;
						disp.isAnimationCompletion = true;
						clewTime = 0;
					}
				}
				clewTime++;
			} else if(GameThread.isSuofang){
				for (int i = 0; i < tipsCursor.length; i++) {
					disp.drawSpecialString(g, tipsCursor[i],
							(int)((CatDisp.decWidth-disp.getWidth(tipsCursor[i],true)>>1)*GameThread.x) + 3,
							(int)(clewwy*GameThread.y)+ i * disp.nLineH + 3 + showlenguageoffset,
							0, disp.color[0], false,new int[]{(int)(x*GameThread.x),(int)(y*GameThread.y),w,_h});
				}
			
			}else{
				for (int i = 0; i < tipsCursor.length; i++) {
					disp.drawSpecialString(g, tipsCursor[i],
							((CatDisp.decWidth - disp.getWidth(tipsCursor[i], true)) >> 1) + 3,
							i * disp.nLineH + clewwy + 3 + showlenguageoffset,
							0, disp.color[0]);
				}
			}
		} else {
			
			if (GameThread.isSuofang) {
				for (int i = 0; i < tipsCursor.length; i++) {
					disp.drawSpecialString(g, tipsCursor[i],
								(int)(x*GameThread.x) +  3,
								(int)(y*GameThread.y) + i * disp.nLineH + 3 + showlenguageoffset, 0,
								disp.color[color], false,new int[]{(int)(x*GameThread.x),(int)(y*GameThread.y),w,_h});	
				}
		} else {
			for (int i = 0; i < tipsCursor.length; i++) {
				disp.drawSpecialString(g, tipsCursor[i],
						x + 3,
						y + i * disp.nLineH + 3 + showlenguageoffset, 0,
						disp.color[color]);
			}
		}
		}
		g.setClip(0, 0, CatDisp.decWidth, CatDisp.decHeight);
	}
	/**
	 * Same bounce as drawIntro with its own offset and direction, so two intros can scroll at
	 * once.
	 */
	public void drawIntro1(Graphics g, String[] tipsCursor, int x1,
			int y1, int w, int h, int color, boolean isInter) {
		h = (int) (h * (GameThread.isSuofang ? GameThread.y : 1.0F));
		if (tipsCursor.length * disp.nLineH > h) {
			if (isShowUp1) {
				showlenguageoffset1--;
				if (showlenguageoffset1 < -(tipsCursor.length * disp.nLineH - h))
					isShowUp1 = false;
			} else {
				showlenguageoffset1++;
				if (showlenguageoffset1 >= 0)
					isShowUp1 = true;
			}
		}
		g.setClip((int) (x1 * (GameThread.isSuofang ? GameThread.x : 1.0F)),
				(int) (y1 * (GameThread.isSuofang ? GameThread.y : 1.0F)), w, h);
		if (GameThread.isSuofang) {
			for (int i = 0; i < tipsCursor.length; i++) {
				disp.drawSpecialString(g, tipsCursor[i],
						(int) (x1 * GameThread.x) + 3,
						(int) (y1 * GameThread.y) + i * disp.nLineH + 3
								+ showlenguageoffset1, 0,
						disp.color[color], false, new int[] {
								(int) (x1 * GameThread.x), (int) (y1 * GameThread.y), w, h });
			}
		} else {
			for (int i = 0; i < tipsCursor.length; i++) {
				disp.drawSpecialString(g, tipsCursor[i],
						x1 + 3,
						i * disp.nLineH + y1 + 3
								+ showlenguageoffset1, 0,
						disp.color[color]);
			}
		}
		g.setClip(0, 0, CatDisp.decWidth, CatDisp.decHeight);
	}
	public void drawshow1(Graphics g) {
		// The frame grows from its centre before any text is shown.
		if (showis && !disp.isAnimationCompletion) {
			if (clewTime % 2 == 0) {
				cleww += showW / 3;
				clewh += showH / 3;
				clewwx = showX + (showW - cleww) / 2;
				clewwy = showY + (showH - clewh) / 2;
				if (cleww >= showW) {
					cleww = showW;
					clewh = showH;
					clewwx = showX;
					clewwy = showY;
					disp.isAnimationCompletion = true;
					clewTime = 0;
				}
			}
			clewTime++;
			disp.drawFrame(g, clewwx, clewwy, cleww, clewh, disp.uiMenu, 2, 14332777);
			g.setClip(showX, showY + 2, showW, showH - 4);
		}
		if ((!showis || disp.isAnimationCompletion) && !hideback) {
			disp.drawFrame(g, showX, showY, showW, showH, disp.uiMenu, 2, 14332777);
		}
		int tempx = 0;
		if (p == 0) {
			tempx = showX;
		}
		switch (showtype) {
		case 0:
			
			if (!showis || disp.isAnimationCompletion) {
				// Bounces 2 pixels per frame while the text overflows.
				if (Strshow.length * disp.nLineH > showH - 4) {
					if (isShowUp) {
						showlenguageoffset -= 2;
						if (showlenguageoffset < -(Strshow.length * disp.nLineH - showH))
							isShowUp = false;
					} else {
						showlenguageoffset += 2;
						if (showlenguageoffset >= 0)
							isShowUp = true;
					}
				}
				g.setClip(showX, showY + 2, showW, showH - 4);
				for (int i = 0; i < Strshow.length; i++) {
					if (p == 1) {
						tempx = (CatDisp.decWidth - disp.getWidth(Strshow[i],
								true)) >> 1;
					}
					disp.drawSpecialString(g, Strshow[i], tempx + 3,
							i * disp.nLineH + showY + 3
									+ showlenguageoffset, 0, game.color2[8]);
				}
			}
			break;
		case 1:
			{
				g.setClip(showX + 2, showY + 2, showW - 4, showH - 4);
				int lenw = 0;
				if (!showis || disp.isAnimationCompletion) {
					// Type 1 reads Strshow[0] and [1] and clewoffx[0] and [1], so both need at
					// least two entries.
					for (int i = 0; i < 2; i++) {
						lenw = disp.getWidth(Strshow[i], true);
						if (lenw > showW) {
							// Lines wider than the box scroll left 3 pixels per frame from the
							// box's right edge and restart once the whole line has passed.
							if (clewoffx[i] > -(showW + lenw)) {
								clewoffx[i] -= 3;
							} else {
								clewoffx[i] = 0;
							}
							disp.drawSpecialString(g, Strshow[i],
									tempx + showW + clewoffx[i],
									i * disp.nLineH + showY + 3
											+ showlenguageoffset, 0,
								game.color2[8]);
						} else {
							disp.drawSpecialString(
									g,
									Strshow[i],
									(CatDisp.decWidth - disp.getWidth(Strshow[i],
											true)) >> 1,
									i * disp.nLineH + showY + 3
											+ showlenguageoffset, 0,
								game.color2[8]);
						}
					}
				}
				// Soft-key labels come from fields 4 and 5 of strGameData[5].
				String []tmpStr=disp.splitString(CatDisp.strGameData[5]);
				disp.drawKey(showX, showY + showH, g, tmpStr[4], false,
						14546333);
				disp.drawKey(showX + showW - 2, showY + showH, g, tmpStr[5], true,
						14546333);
			}
			break;
		case 2:
			if (Strshow.length * disp.nLineH > showH - 4) {
			drawselectsmall(g,
					showX + showW / 2, showY, showX + showW / 2 - 3, showY
							+ showH - 3, true);
		}
			if (!showis || disp.isAnimationCompletion) {
				g.setClip(showX, showY + 2, showW, showH - 4);
				for (int i = 0; i < Strshow.length; i++) {
					if (p == 1) {
						tempx = (CatDisp.decWidth - disp.getWidth(Strshow[i],
								true)) >> 1;
					}
					// Type 2 offset is in lines, so it is scaled by nLineH here.
					disp.drawSpecialString(g, Strshow[i], tempx + 3,
							i * disp.nLineH + showY + 3 + showlenguageoffset
									* disp.nLineH, 0, game.color2[8]);
				}
			}
			break;
		default:
			break;
		}
		g.setClip(0, 0, CatDisp.decWidth, CatDisp.decHeight);
	}

	// ---- from Menu.26.java ----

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

	// ---- from Menu.27.java ----
	/**
	 * Smithy screen input. The static fields are shared by every Menu instance.
	 */
	/**
		 * Current smithy page: 0 compose, 1 inlay, 2 removal, 3 punch, as handled by the switch below.
		 */
	/**
		 * Sub-page of the item list: 0 backpack, 1 worn equipment, 2 gems.
		 */
	//点击确定按钮时为true，其他为false用于判断铁匠铺宝石合成是否点击了"是"的按钮
	/**
		 * Number of composes, fixed when the batch button is pressed and charged when "yes" is
		 * clicked.
		 */
	/**
		 * Row 0 holds the item in the working slot; its field 32 is the origin flag.
		 */
	/**
		 * Index into game.player.backbaoshi of the gem in the slot, or -1 for none.
		 */
	/**
		 * Index of the dragged entry, or -1 when no drag is in progress. Which array it indexes
		 * depends on tjp_su_xuan_state.
		 */
	
	/**
	 * Handles pointer input for the smithy screen and returns true once a control consumes the
	 * event. Click actions run only when bunionPointer is set. Drops run when disp.pointeReleased
	 * is set while a drag is in progress (tuozhuaiId != -1). tjp_su_state picks the page: 0 gem
	 * compose, 1 and 3 the shared inlay and punch page (3 punches), 2 gem removal.
	 */
	public boolean doTiejiang_baoshi(int x, int y, boolean bunionPointer)
	{
		int nx = 5, ny = 3;
		int ww = 46, hh = 46;

		// Rectangles in resdataTjp are stored as corner pairs (left, top, right, bottom). Widths
		// and heights are therefore right minus left and bottom minus top throughout.
		int vvw = resdataTjp[1][48] - resdataTjp[1][46], vvh = resdataTjp[1][49]
				- resdataTjp[1][47];
		
		int wind = (vvw - ww * nx) / (nx + 1);
		int hind = (vvh - hh * ny) / (ny + 1);
		
		// shlen is the text width used for item descriptions on the removal page.
		int shlen = resdataTjp[1][80] - resdataTjp[1][78];
		
		String[] szboss = disp.splitString(CatDisp.strGameData[26]);
		String[] szboss1 = disp.splitString(CatDisp.strGameData[32]);
		// 已穿装备页格子下标到装备部位的映射
		int[] pack = new int[6];
		// Index 0 is never set and stays 0. pack is only read on the worn-equipment page, where
		// tuozhuaiId must lie in 0..5; 6 or more throws ArrayIndexOutOfBoundsException.
		pack[1] = 5;
		pack[2] = 1;
		pack[3] = 4;
		pack[4] = 3;
		pack[5] = 2;
		if(bunionPointer)
		{
			// The four page tabs sit at resdataTjp[1][20..35], four values each. Tab i uses
			// 20+i*4 to 23+i*4, e.g. tab 2 uses 28..31. They are tested before the page switch, so
			// a tab click wins over any control underneath. Tab 3 is 装备打孔.
			for (int i = 0; i < 4; i++)
			{
				if (disp
						.isunion(
								x,
								y,
								resdataTjp[1][20 + i * 4],
								resdataTjp[1][20 + i * 4 + 1],
								(resdataTjp[1][20 + i * 4 + 2] - resdataTjp[1][20 + i * 4]),
								(resdataTjp[1][20 + i * 4 + 3] - resdataTjp[1][20 + i * 4 + 1])))
				{
					// Tab 0 opens on the gem page (2), since compose takes gems. The other tabs
					// open on the backpack page (0).
					if(i==0)
						{
							tjp_su_xuan_state = 2;
						}
					else
						tjp_su_xuan_state=0;
					Qiangfanhui(0);
					// Switching tabs drops the gem in the slot and any selection, so no index from
					// the previous page carries over.
					baoindex = -1;
					gameMenuSelectOffset = -1;
					tjp_su_state = i;

					return true;
				}
			}
		}
		switch(Menu.tjp_su_state)
		{
            //铁匠铺第一个GUI效果
            case 0:
                //拖入要合成的宝石
                if(disp.pointeReleased && tuozhuaiId != -1){
                    // This drop target, resdataTjp[1][180..183], is shared by all pages. The
                    // release is tested as a single point against it.
                    if(disp.isunion(x, y, resdataTjp[1][180], resdataTjp[1][181], resdataTjp[1][182]-resdataTjp[1][180], resdataTjp[1][183]-resdataTjp[1][181])) {
                        // Only ids in 4000..4999 pass, since integer division keeps the thousands
                        // digit: 4012 / 1000 = 4, while 5003 / 1000 = 5.
                        if((disp.getEncryption(game.player.backbaoshi[tuozhuaiId][0])/1000) == 4) {
                            baoindex = tuozhuaiId;
                        }else {
                            //stringInfo被包装好的字符串
                            Menu.stringInfo = disp.specialSplitString("此宝石不能合成", '|', disp.bigFont, game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]);
                            setShow(stringInfo, (disp.decWidth-240)/2+15, (disp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH*3+3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                        }
                        // The drag ends on every release, on target or not, so a later release
                        // cannot reuse a stale index.
                        tuozhuaiId = -1;
                        return true;
                    }
                    tuozhuaiId = -1;
                }
                
                //效果提示界面当点击了"是"的按钮
                if(isclew) {
                    // Handles "yes" in the compose confirmation. showyesid 1 is a single compose;
                    // 2 is a batch of tjp_宝石合成_宝石合成_本次批量合成数量.
                    if(showYes) {
                        switch(showyesid) {
                            case 1:{
                                int him=0;
                                him = game.player.getComposeMeny(disp.getEncryption(game.player.backbaoshi[baoindex][0]));
                                short shuxing = disp.getEncryption(game.player.backbaoshi[baoindex][0]);//默认操作宝石id值

                                // Field 14 holds the money. The charge is applied before
                                // baoshiCompose runs, and the failure branch does not give it
                                // back.
                                game.player.setShortDataValue(-him, 14);
                                //有合成空间进行合成操作并输出合成结果状态 是否可生成指定宝石
                                if(game.player.baoshiCompose(baoindex, 0, true) > 0) {
                                    // The id's last two digits are the level, checked after the
                                    // increment. For example, 4003 becomes 4004, and 4004 % 100 =
                                    // 4 > 3 sends the world notice. A result of level 3 or lower
                                    // stays quiet.
                                    shuxing++;
                                    if(shuxing%100 >3) {///合成3级以上宝石进行跑马灯
                                        String[] tem = new String[] {""};
                                        disp.vecGetSetData(disp.baoshiVector, game.getGoid(shuxing), 0, 0, tem, false);
                                        String str = CatDisp.format(Main.disp.getSubString(CatDisp.strGameData[39], 12), new String[] {
                                                game.player.Name, (shuxing%100)+"", tem[0]
                                        });
                                        Main.disp.gameUiChat.发送世界公告(str);
                                    }
                                    // The slot is cleared only on success; after a failure,
                                    // baoindex still points at the gem.
                                    baoindex = -1;//宝石合成完毕重置操作宝石下标为不合成
                                    Menu.stringInfo = disp.specialSplitString("恭喜!合成成功!", '|', disp.bigFont, game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]);
                                    setShow(stringInfo, (disp.decWidth-240)/2+15, (disp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH*3+3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);

                                    game.ThreadSaveGame();
                                }else {
                                    Menu.stringInfo = disp.specialSplitString("抱歉!合成失败!", '|', disp.bigFont, game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]);
                                    setShow(stringInfo, (disp.decWidth-240)/2+15, (disp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH*3+3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                                    game.ThreadSaveGame();
                                }
                                game.ThreadSaveGame();
                                break;
                            }
                            case 2:{
                                int him=0;
                                // The batch cost is the single cost times the count fixed by the
                                // batch button, e.g. 100 × 3 = 300.
                                him = game.player.getComposeMeny(disp.getEncryption(game.player.backbaoshi[baoindex][0]))*tjp_宝石合成_宝石合成_本次批量合成数量;
                                short shuxing = disp.getEncryption(game.player.backbaoshi[baoindex][0]);//默认操作宝石id值

                                game.player.setShortDataValue(-him, 14);
                                //有合成空间进行合成操作并输出合成结果状态 是否可生成指定宝石
                                if(game.player.baoshiCompose(baoindex, 0, false) > 0) {
                                    shuxing++;
                                    if(shuxing%100 > 3) {///合成3级以上宝石进行跑马灯
                                        String[] tem = new String[] {""};
                                        disp.vecGetSetData(disp.baoshiVector, game.getGoid(shuxing), 0, 0, tem, false);
                                        String str = CatDisp.format(Main.disp.getSubString(CatDisp.strGameData[39], 12), new String[] {
                                                game.player.Name, (shuxing%100)+"", tem[0]
                                        });
                                        Main.disp.gameUiChat.发送世界公告(str);
                                    }

                                    baoindex = -1;//宝石合成完毕重置操作宝石下标为不合成
                                    Menu.stringInfo = disp.specialSplitString("恭喜!合成成功!", '|', disp.bigFont, game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]);
                                    setShow(stringInfo, (disp.decWidth-240)/2+15, (disp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH*3+3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                                    game.ThreadSaveGame();
                                }else {
                                    Menu.stringInfo = disp.specialSplitString("抱歉!合成失败!", '|', disp.bigFont, game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]);
                                    setShow(stringInfo, (disp.decWidth-240)/2+15, (disp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH*3+3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                                    game.ThreadSaveGame();
                                }
                                break;
                            }
                            default:
                                break;
                        }
                    }
                }
                //执行是否合成相关属性宝石
                if (bunionPointer) {
                    //合成单个
                    if (disp.isunion(x, y, resdataTjp[3][16], resdataTjp[3][17], (resdataTjp[3][18] - resdataTjp[3][16]),
                            (resdataTjp[3][19] - resdataTjp[3][17]))) {
                        // Checks run in order: empty slot, top level, money. Only when all pass
                        // does the confirmation with "yes" open.
                        if(baoindex == -1){
                            Menu.stringInfo = disp.specialSplitString("请放入宝石", '|', disp.bigFont, game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]);
                            setShow(stringInfo, (disp.decWidth - 240) / 2 + 15, (disp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) / 2, 210, disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                        }else if((disp.getEncryption(game.player.backbaoshi[baoindex][1])%6) == 0) {
                            // A gem entry whose field 1 is a multiple of 6 counts as the top
                            // level, e.g. 6 or 12 (12 % 6 = 0).
                            Menu.stringInfo = disp.specialSplitString("宝石已达最高级！", '|', disp.bigFont, game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]);
                            setShow(stringInfo, (disp.decWidth - 240) / 2 + 15, (disp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) / 2, 210, disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                        }else if(game.player.getComposeMeny(disp.getEncryption(game.player.backbaoshi[baoindex][0])) > game.player.getShortDataValue(14)) {
                            Menu.stringInfo = disp.specialSplitString("您的金钱不足，需要金钱"+game.player.getComposeMeny(disp.getEncryption(game.player.backbaoshi[baoindex][0])), '|', disp.bigFont, game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]);
                            setShow(stringInfo, (disp.decWidth - 240) / 2 + 15, (disp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) / 2, 210, disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                        }else{
                            Menu.stringInfo = disp.specialSplitString("本次操作需消费" + game.player.getComposeMeny(disp.getEncryption(game.player.backbaoshi[baoindex][0])) + "银两", '|', disp.bigFont, game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]);
                            // This overload takes one more argument than the plain messages. Its
                            // value 1 here, and 2 on the batch button, match the two showyesid
                            // cases handled above.
                            setShow(stringInfo, (disp.decWidth - 240) / 2 + 15, (disp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) / 2, 210, disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK, true, 1, false, -1, -1, 1, 1);
                        }
                        return true;
                    }

                    //合成所有
                    if (disp.isunion(x, y, resdataTjp[3][20], resdataTjp[3][21], (resdataTjp[3][22] - resdataTjp[3][20]),
                            (resdataTjp[3][23] - resdataTjp[3][21]))) {
                        if(baoindex == -1) {
                            Menu.stringInfo = disp.specialSplitString("请放入宝石", '|', disp.bigFont, game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]);
                            setShow(stringInfo, (disp.decWidth - 240) / 2 + 15, (disp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) / 2, 210, disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                        }else if((disp.getEncryption(game.player.backbaoshi[baoindex][1])%6) == 0) {
                            Menu.stringInfo = disp.specialSplitString("宝石已达最高级！", '|', disp.bigFont, game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]);
                            setShow(stringInfo, (disp.decWidth - 240) / 2 + 15, (disp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) / 2, 210, disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                        }else{
                            // n counts every gem in the gem pack with the same id as the one in
                            // the slot, not just that one entry.
                            int n = game.player.getGoodsNumber(game.player.backbaoshi, disp.getEncryption(game.player.backbaoshi[baoindex][0]));
                            //每5颗同等宝石可合成一次
                            int sn = n/5;
                            // Five equal gems make one compose. So 13 gems give 13 / 5 = 2, and 4
                            // gems give 0, which stops here.
                            if(sn <= 0) {
                                Menu.stringInfo = disp.specialSplitString("宝石数量不足合成一次的", '|', disp.bigFont, game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]);
                                setShow(stringInfo, (disp.decWidth - 240) / 2 + 15, (disp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) / 2, 210, disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                                return true;
                            }
                            // The batch is capped by money. With 3 possible composes at 100 each
                            // and 250 money, the count becomes 250 / 100 = 2. When money covers
                            // less than one compose, the count is 0 and the dialog still opens
                            // with it.
                            if((game.player.getComposeMeny(disp.getEncryption(game.player.backbaoshi[baoindex][0])))*sn <= game.player.getShortDataValue(14)) {
                                tjp_宝石合成_宝石合成_本次批量合成数量 = sn;
                            }else {
                                tjp_宝石合成_宝石合成_本次批量合成数量 = (game.player.getShortDataValue(14))/(game.player.getComposeMeny(disp.getEncryption(game.player.backbaoshi[baoindex][0])));
                            }

                            Menu.stringInfo = disp.specialSplitString("在现有物品数量跟银两的前提下可合成"+ tjp_宝石合成_宝石合成_本次批量合成数量 +"个此宝石,需"+(game.player.getComposeMeny(disp.getEncryption(game.player.backbaoshi[baoindex][0])))*tjp_宝石合成_宝石合成_本次批量合成数量+"银两", '|', disp.bigFont, game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]);
                            setShow(stringInfo, (disp.decWidth - 240) / 2 + 15, (disp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) / 2, 210, disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK, true, 1, false, -1, -1, 1, 2);
                        }
                        return true;
                    }

                    //点击合成槽取出宝石
                    if(disp.isunion(x, y, (resdataTjp[1][150]-ww/2), (resdataTjp[1][151]-hh/2), ww, hh)) {
                        // The slot is a 46 by 46 square centred on resdataTjp[1][150..151].
                        // Clicking it only clears baoindex, because the gem entry itself was never
                        // moved.
                        baoindex = -1;
                        return true;
                    }

                    //整理宝石背包
                    if(disp.isunion(x, y, resdataTjp[1][152], resdataTjp[1][153], (resdataTjp[1][154]-resdataTjp[1][152]), (resdataTjp[1][155]-resdataTjp[1][153]))) {
                        game.player.sortBackbaoshi();
                        return true;
                    }
                }
                break;
            //打孔、镶嵌宝石
            case 1:
            // Pages 1 and 3 share all controls. Only the action button below branches on
            // tjp_su_state == 3.
            case 3:
                // The button centred on resdataTjp[1][168..169] reacts only while no drag is in
                // progress.
                if (bunionPointer
                        && tuozhuaiId == -1
                        && disp
                        .isunion(
                                x,
                                y,
                                resdataTjp[1][168]
                                        - ww / 2,
                                resdataTjp[1][169]
                                        - hh / 2, ww, hh)) {
                    Qiangfanhui(0);
                    return true;
                }

                if (bunionPointer)
                {
                    if(disp
                            .isunion(
                                    x,
                                    y,
                                    resdataTjp[1][170]
                                            - ww / 2,
                                    resdataTjp[1][171]
                                            - hh / 2,
                                    ww, hh))
                    {
                        // Clearing baoindex only unselects the stone; it stays in backbaoshi.
                        baoindex = -1;
                        return true;
                    }

                    // Action button at resdataTjp[1][130..133]. Every outcome, success or refusal,
                    // ends in the same message box below.
                    if (disp
                            .isunion(
                                    x,
                                    y,
                                    resdataTjp[1][130],
                                    resdataTjp[1][131],
                                    (resdataTjp[1][132] - resdataTjp[1][130]),
                                    (resdataTjp[1][133] - resdataTjp[1][131]))){

                        String str;
                        if(tjp_su_state==3) {
                            if(baoindex == -1) {
                                str = "请放入打孔石";///没宝石
                            }else if(disp.getEncryption(backqianghuaarm[0][0]) == 0) {
                                // A field 0 of 0 in the slot row means the slot is empty.
                                str = "请放入需要打孔的装备";///没装备
                            }else if(game.player.getShortDataValue(14) < game.player.getkongmony(game.getlevel(disp.getEncryption(game.player.backbaoshi[baoindex][0])))) {
                                str = "金钱不足";///金钱
                            }else if(game.player.getkong(backqianghuaarm, 0) == -1) {
                                str = "镶嵌孔已满";///是否满孔
                            }else{
                                // getkong returned something other than -1, so id is a free hole
                                // and the new hole's level goes into field 19 + id.
                                int id = game.player.getkong(backqianghuaarm, 0);
                                str = "新增"+game.getlevel(disp.getEncryption(game.player.backbaoshi[baoindex][0]))
                                        + "级孔成功";
                                backqianghuaarm[0][(19 + id)] = disp.setEncryption((short)game.getlevel(disp.getEncryption(game.player.backbaoshi[baoindex][0])));
                                game.player.setShortDataValue(-game.player.getkongmony(game.getlevel(disp.getEncryption(game.player.backbaoshi[baoindex][0]))), 14);
                                // The stone is removed only after its id has been read for the
                                // hole level and the fee, because baoindex points at it until
                                // then.
                                game.player.removeItemToBackpack(game.player.backbaoshi, baoindex);
                                baoindex = -1;
                                game.saveGame(0, 0);
                                game.ThreadSaveGame();
                            }
                        }else {
                            if(baoindex == -1) {
                                str = "请放入镶嵌石";
                            }else if(disp.getEncryption(backqianghuaarm[0][0]) == 0) {
                                str = "请放入需要镶嵌的装备";
                            }else if(game.player.getShortDataValue(14) < game.player.getkongmony(game.getlevel(disp.getEncryption(game.player.backbaoshi[baoindex][0])))) {
                                str = "金钱不足";
                            }else if(game.player.getxq(backqianghuaarm, 0,
                                    disp.getEncryption(game.player.backbaoshi[baoindex][0]))== -1) {
                                str = "没有合适的镶嵌孔";
                            }else{
                                // getxq returned something other than -1, so the gem goes into
                                // field 23 + id.
                                int id = game.player.getxq(backqianghuaarm, 0,
                                        disp.getEncryption(game.player.backbaoshi[baoindex][0]));
                                str = "恭喜镶嵌成功";
                                game.player.setShortDataValue(-game.player.getkongmony(game.getlevel(disp.getEncryption(game.player.backbaoshi[baoindex][0]))), 14);
                                // enchase and the getWupinDataValue lookups read
                                // backbaoshi[baoindex], so they must run before
                                // removeItemToBackpack drops that entry.
                                enchase(backqianghuaarm, 0, 23+id, baoindex, false);///镶嵌宝石
                                String[] temp = new String[1];
                                temp[0] = "";
                                if( game.player.getWupinDataValue(disp
                                        .getEncryption(game.player.backbaoshi[baoindex][0]),
                                        5,null) > 0 ) {
                                    game.player.getWupinDataValue(disp
                                            .getEncryption(game.player.backbaoshi[baoindex][0]),
                                            0,temp);
                                    disp.setUmengStat("Shop",temp[0]);
                                }
                                game.player.removeItemToBackpack(game.player.backbaoshi, baoindex);
                                baoindex = -1;
                                // A new updateThread starts only while neither disp.isLinking nor
                                // updateThread.islinking is set.
                                if (!disp.isLinking && !updateThread.islinking) {
                                    updateThread update = new updateThread(14,disp);
                                    new Thread(update).start();
                                }
                            }
                        }
                        // isclew marks the message box as open; the "yes" handling on page 0
                        // checks it.
                        isclew = true;
                        isShowlen = false;
                        stringInfo = disp.specialSplitString(str, '|', disp.bigFont, game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]);
                        setShow(stringInfo, (disp.decWidth-240)/2+15, (disp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH*3+3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                        return true;
                    }
                }
                if(disp.pointeReleased && tuozhuaiId != -1)
                {
                    //拖拽装备 放入要打孔或镶嵌的装备位置
                    if(tjp_su_xuan_state==0 || tjp_su_xuan_state==1)
                    {
                        //判断放下的位置是否为想要安装的装备位置
                        if(disp
                                .isunion(
                                        x,
                                        y,
                                        resdataTjp[1][180],
                                        resdataTjp[1][181],
                                        (resdataTjp[1][182] - resdataTjp[1][180]),
                                        resdataTjp[1][183] - resdataTjp[1][181]))
                        {
                            // Drop handling for the equipment slot. A non-zero field 0 means the
                            // slot holds an item. Field 32 records where that item came from: 0
                            // for the backpack, 1 for worn equipment.
                            if(disp.getEncryption(backqianghuaarm[0][0]) != 0)
                            {
                                // An item that came from the backpack is swapped with the dragged
                                // backpack row, field by field, through getEncryption and
                                // setEncryption.
                                if(disp.getEncryption(backqianghuaarm[0][32]) != 1){
                                    // The loop stops before the last field; field 32 is written
                                    // separately as the origin flag.
                                    for (int j = 0; j < backqianghuaarm[0].length - 1; j++) {
                                        short th = disp.getEncryption(backqianghuaarm[0][j]);

                                        backqianghuaarm[0][j] = disp.setEncryption(disp.getEncryption(game.player.backpack[tuozhuaiId][j]));
                                        game.player.backpack[tuozhuaiId][j] = disp.setEncryption(th);
                                    }
                                    backqianghuaarm[0][32] = disp.setEncryption((short)0);
                                }else{
                                    int nc = game.player.getArmDataValue(disp
                                            .getEncryption(backqianghuaarm[0][1]), 1, null);
                                    // A worn item already in the slot is handed to
                                    // userEquipmentToHero before the new item overwrites the slot
                                    // row.
                                    game.player.userEquipmentToHero(backqianghuaarm, nc, 0);

                                    if(tjp_su_xuan_state==0) {
                                        for (int j = 0; j < backqianghuaarm[0].length - 1; j++) {
                                            short th = disp.getEncryption(backqianghuaarm[0][j]);

                                            backqianghuaarm[0][j] = disp.setEncryption(disp.getEncryption(game.player.backpack[tuozhuaiId][j]));
                                            game.player.backpack[tuozhuaiId][j] = disp.setEncryption(th);
                                        }
                                        backqianghuaarm[0][32] = disp.setEncryption((short)0);
                                    }else if(tjp_su_xuan_state == 1)
                                    {
                                        for(int j=0;j<backqianghuaarm[0].length-1;j++)
                                        {
                                            // On the worn page, tuozhuaiId is a grid index and is
                                            // mapped through pack to the equipment part.
                                            backqianghuaarm[0][j]=disp.setEncryption(disp.getEncryption(game.player.arm[pack[tuozhuaiId]][j]));
                                        }
                                        backqianghuaarm[0][32] = disp.setEncryption((short)1);
                                        // The worn item is copied into the slot first, while the
                                        // arm row still holds it. Only then is it taken off the
                                        // hero and its UI cell refreshed.
                                        game.player.removeEquipmentToHero(pack[tuozhuaiId],
                                                false);
                                        disp.replaceUI(
                                                game.player.armUiStart[1][pack[tuozhuaiId] + 1], 0,
                                                pack[tuozhuaiId] + 1);
                                    }
                                }
                            }else{
                                if(tjp_su_xuan_state==0) {
                                    for (int j = 0; j < backqianghuaarm[0].length - 1; j++) {
                                        backqianghuaarm[0][j] = disp
                                                .setEncryption(disp.getEncryption(game.player.backpack[tuozhuaiId][j]));
                                        // The backpack row is zeroed after the copy, so the item
                                        // moves instead of being duplicated.
                                        game.player.backpack[tuozhuaiId][j] = disp
                                                .setEncryption((short) 0);
                                    }
                                    backqianghuaarm[0][32] = disp.setEncryption((short)0);
                                }else if(tjp_su_xuan_state == 1)
                                {
                                    for(int j=0;j<backqianghuaarm[0].length-1;j++)
                                    {
                                        backqianghuaarm[0][j]=disp.setEncryption(disp.getEncryption(game.player.arm[pack[tuozhuaiId]][j]));
                                    }

                                    backqianghuaarm[0][32] = disp.setEncryption((short)1);
                                    game.player.removeEquipmentToHero(pack[tuozhuaiId],
                                            false);
                                    disp.replaceUI(
                                            game.player.armUiStart[1][pack[tuozhuaiId] + 1], 0,
                                            pack[tuozhuaiId] + 1);
                                }
                            }

                            // Returns only for drops on the slot. A drop elsewhere falls through
                            // to the reset below, which ends the drag.
                            tuozhuaiId = -1;
                            return true;
                        }
                    }else if(tjp_su_xuan_state==2){
                        //拖拽宝石 放入打孔石或镶嵌石位置
                        if(tjp_su_state==3) {
                            //打孔石
                            if(disp.getEncryption(game.player.backbaoshi[tuozhuaiId][0]) >= 5001
                                    && disp.getEncryption(game.player.backbaoshi[tuozhuaiId][0]) <= 5006
                                    && disp.isunion(x, y, resdataTjp[1][180], resdataTjp[1][181],
                                    (resdataTjp[1][182] - resdataTjp[1][180]),
                                    resdataTjp[1][183] - resdataTjp[1][181]))
                            {
                                // Punch stones are ids 5001..5006; the inlay branch accepts
                                // 4000..5000. A stone outside the range for this page is ignored,
                                // and the drag just ends.
                                baoindex = tuozhuaiId;
                                tuozhuaiId = -1;
                                return true;
                            }
                        }else if(disp.getEncryption(game.player.backbaoshi[tuozhuaiId][0]) >= 4000
                                && disp.getEncryption(game.player.backbaoshi[tuozhuaiId][0]) <= 5000
                                && disp.isunion(x, y, resdataTjp[1][180], resdataTjp[1][181],
                                (resdataTjp[1][182] - resdataTjp[1][180]),
                                resdataTjp[1][183] - resdataTjp[1][181]))
                        {
                            //镶嵌石
                            baoindex = tuozhuaiId;
                        }
                    }
                    // Ends any drag not consumed above, including drops that missed the target.
                    tuozhuaiId = -1;
                }
                if(bunionPointer)
                {
                    //整理背包
                    if(disp
                            .isunion(
                                    x,
                                    y,
                                    resdataTjp[2][0],
                                    resdataTjp[2][1],
                                    (resdataTjp[2][2] - resdataTjp[2][0]),
                                    resdataTjp[2][3] - resdataTjp[2][1]))
                    {
                        // Sub-page controls in resdataTjp[2]: 0..3 sort the backpack, 4..7 open
                        // the backpack page, 8..11 the worn page, 12..15 the gem page. Each page
                        // switch resets gameMenuSelectOffset to -1.
                        game.player.sortBackpack();
                        return true;
                    }
                    //切换到背包页
                    if (disp
                            .isunion(
                                    x,
                                    y,
                                    resdataTjp[2][4],
                                    resdataTjp[2][5],
                                    (resdataTjp[2][6] - resdataTjp[2][4]),
                                    resdataTjp[2][7] - resdataTjp[2][5]))
                    {
                        tjp_su_xuan_state=0;
                        gameMenuSelectOffset=-1;
                        return true;
                    }
                    //切换到已穿装备页
                    if (disp
                            .isunion(
                                    x,
                                    y,
                                    resdataTjp[2][8],
                                    resdataTjp[2][9],
                                    (resdataTjp[2][10]- resdataTjp[2][8]),
                                    resdataTjp[2][11] - resdataTjp[2][9]))
                    {
                        gameMenuSelectOffset=-1;
                        tjp_su_xuan_state=1;
                        return true;
                    }
                    //切换到宝石页
                    if (disp
                            .isunion(
                                    x,
                                    y,
                                    resdataTjp[2][12],
                                    resdataTjp[2][13],
                                    (resdataTjp[2][14]- resdataTjp[2][12]),
                                    resdataTjp[2][15] - resdataTjp[2][13]))
                    {
                        gameMenuSelectOffset=-1;
                        tjp_su_xuan_state=2;
                        return true;
                    }
                }
                break;
            case 2://摘卸宝石
                if(bunionPointer )
                {
                    if(disp
                            .isunion(
                                    x,
                                    y,
                                    (resdataTjp[1][150]-ww/2),
                                    (resdataTjp[1][151]-hh/2),
                                    (ww),
                                    (hh)))
                    {
                        // The first click on the slot selects the item and shows its description
                        // (offset 0). A second click while it is selected calls Qiangfanhui(0).
                        if(!bCaozuolan)
                        {
                            bCaozuolan=true;
                        }
                        if(gameMenuSelectOffset!=0)
                        {
                            gameMenuSelectOffset=0;
                            stringInfo1=disp.specialSplitString(
                                    game.player.getArmExplanation(
                                            backqianghuaarm,
                                            0,
                                            true),
                                    '|', shlen);
                            showlenguageoffset=0;
                        }
                        else
                        {
                            Qiangfanhui(0);
                        }
                        return true;
                    }
                    // Four socket icons, each 46 by 46, centred on resdataTjp[1][(i+86)*2] and the
                    // following value. Socket 0 uses 172 and 173; socket 3 uses 178 and 179.
                    for(int i=0;i<4;i++){
                        if(disp
                                .isunion(
                                        x,
                                        y,
                                        (resdataTjp[1][(i+86)*2]-ww/2),
                                        (resdataTjp[1][(i+86)*2+1]-hh/2),
                                        (ww),
                                        (hh)))
                        {
                            // A socket value above 10 counts as holding a gem. Empty sockets still
                            // consume the click but change nothing. Offset i+1 maps sockets 0..3
                            // to fields 23..26 through 22 + gameMenuSelectOffset.
                            if(gameMenuSelectOffset!=i+1 && (disp.getEncryption(backqianghuaarm[0][(23+i)]) > 10))
                            {
                                // The gem is wrapped as a one-row item of id and game.getGoid
                                // value so the regular description builder can read it.
                                short[][] arm = new short[1][4];
                                arm[0][0]=disp
                                        .getEncryption(backqianghuaarm[0][(23+i)]);
                                arm[0][1]=game.getGoid(disp
                                        .getEncryption(backqianghuaarm[0][(23+i)]));
                                gameMenuSelectOffset=i+1;
                                stringInfo1=disp.specialSplitString(
                                        game.player.getArmExplanation(
                                                disp
                                                        .getchengenumUn(arm),
                                                0),
                                        '|', shlen);
                                showlenguageoffset=0;
                            }
                            return true;
                        }
                    }
                    if(disp.isunion(x, y, resdataTjp[4][0], resdataTjp[4][1], resdataTjp[4][2]-resdataTjp[4][0], resdataTjp[4][3]-resdataTjp[4][1]))
                    {
                        String str;
                        // bCaozuolan is set once the slot has been clicked or filled by a drop.
                        // Without it, the button only asks for a selection.
                        if(bCaozuolan)
                        {
                            if(disp.getEncryption(backqianghuaarm[0][22+gameMenuSelectOffset]) > 10)
                            {
                                if(game.player.getShortDataValue(14) < game.player.getkongmony(game.getlevel(disp.getEncryption(backqianghuaarm[0][22+gameMenuSelectOffset]))))
                                {
                                    str = "金钱不足";
                                }
                                else {
                                    // The fee is charged on both outcomes; only the success branch
                                    // returns the gem. Values below 51 from getRand(100) succeed.
                                    if(game.getRand(100) < 51) {
                                        String[] temp = new String[1];
                                        temp[0] = "";
                                        // The gem's name and the npk row are both read from the
                                        // socket field before enchase runs with the remove flag,
                                        // so this order must hold.
                                        game.disp.vecGetSetData(game.disp.baoshiVector, game.getGoid(disp.getEncryption(backqianghuaarm[0][22+gameMenuSelectOffset])), 0, 0, temp, false);
                                        game.player.setShortDataValue(-game.player.getkongmony(game.getlevel(disp.getEncryption(backqianghuaarm[0][22+gameMenuSelectOffset]))), 14);
                                        ChengjiuNumber[0][13]=1;
                                        str = "摘取成功获得" + temp[0];
                                        short[] npk = new short[]{(disp
                                                .getEncryption(backqianghuaarm[0][22+gameMenuSelectOffset])),(game.getGoid(
                                                disp
                                                .getEncryption(backqianghuaarm[0][22+gameMenuSelectOffset])))
                                                ,(short) 1,(short) 1};
                                        game.player.addBack(npk);

                                        enchase(backqianghuaarm,0,(22+gameMenuSelectOffset),(npk[0]), true);///摘取宝石
                                    }else {
                                        str = "摘取失败！";
                                        game.player.setShortDataValue(-game.player.getkongmony(game.getlevel(disp.getEncryption(backqianghuaarm[0][22+gameMenuSelectOffset]))), 14);
                                    }
                                    game.ThreadSaveGame();
                                }

                            }
                            else
                            {
                                if(gameMenuSelectOffset == 0) {
                                    str = "请选择要摘取的宝石";
                                }else {
                                    str = "没有宝石可以摘取";
                                }
                            }
                        }
                        else
                        {
                            str = "请选择要摘取的宝石";
                        }
                        isclew = true;
                        isShowlen = false;
                        stringInfo = disp.specialSplitString(str, '|', disp.bigFont, game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]);
                        setShow(stringInfo, (disp.decWidth-240)/2+15, (disp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH*3+3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                        return true;
                    }
                }

                if(disp.pointeReleased && tuozhuaiId != -1)
                {
                    // Unlike the point test on the other pages, this page accepts a drop when a 46
                    // by 46 box around the release point overlaps the slot box. Both boxes are
                    // given as left, top, right, bottom. For example, a slot centred at (100, 200)
                    // gives 77, 177, 123, 223.
                    int[] rect1=new int[4];
                    rect1[0]=resdataTjp[1][150]-(ww/2);
                    rect1[1]=resdataTjp[1][151]-hh/2;
                    rect1[2]=resdataTjp[1][150]+ww/2;
                    rect1[3]=resdataTjp[1][151]+hh/2;
                    int[] rect2 = new int[4];
                    rect2[0]=x-(ww/2);
                    rect2[1]=y-hh/2;
                    rect2[2]=x+ww/2;
                    rect2[3]=y+hh/2;
                    if(disp.isCollision(rect1,rect2))
                    {
                        if(disp.getEncryption(backqianghuaarm[0][0]) != 0)
                        {
                            if(disp.getEncryption(backqianghuaarm[0][32]) == 1){
                                int nc = game.player.getArmDataValue(disp
                                        .getEncryption(backqianghuaarm[0][1]), 1, null);
                                game.player.userEquipmentToHero(backqianghuaarm, nc, 0);
                                if(tjp_su_xuan_state==0) {
                                    for (int j = 0; j < backqianghuaarm[0].length - 1; j++) {
                                        short th = disp.getEncryption(backqianghuaarm[0][j]);

                                        backqianghuaarm[0][j] = disp.setEncryption(disp.getEncryption(game.player.backpack[tuozhuaiId][j]));
                                        game.player.backpack[tuozhuaiId][j] = disp.setEncryption(th);
                                    }
                                    backqianghuaarm[0][32] = disp.setEncryption((short)0);
                                }else if(tjp_su_xuan_state == 1)
                                {
                                    for(int j=0;j<backqianghuaarm[0].length-1;j++)
                                    {
                                        backqianghuaarm[0][j]=disp.setEncryption(disp.getEncryption(game.player.arm[pack[tuozhuaiId]][j]));
                                    }

                                    backqianghuaarm[0][32] = disp.setEncryption((short)1);
                                    game.player.removeEquipmentToHero(pack[tuozhuaiId],
                                            false);
                                    disp.replaceUI(
                                            game.player.armUiStart[1][pack[tuozhuaiId] + 1], 0,
                                            pack[tuozhuaiId] + 1);
                                }
                            }else{
                                if(tjp_su_xuan_state==0) {
                                    for (int j = 0; j < backqianghuaarm[0].length - 1; j++) {
                                        short th = disp.getEncryption(backqianghuaarm[0][j]);

                                        backqianghuaarm[0][j] = disp.setEncryption(disp.getEncryption(game.player.backpack[tuozhuaiId][j]));
                                        game.player.backpack[tuozhuaiId][j] = disp.setEncryption(th);
                                    }
                                    backqianghuaarm[0][32] = disp.setEncryption((short)0);
                                }else if(tjp_su_xuan_state == 1)
                                {
                                    // The item in the slot is first passed to addArmToBackpack,
                                    // because the worn item is about to overwrite the slot row.
                                    game.player.addArmToBackpack(disp.getchengenum(backqianghuaarm[0]),false);
                                    for(int j=0;j<backqianghuaarm[0].length-1;j++)
                                    {
                                        backqianghuaarm[0][j]=disp.setEncryption(disp.getEncryption(game.player.arm[pack[tuozhuaiId]][j]));
                                    }

                                    backqianghuaarm[0][32] = disp.setEncryption((short)1);
                                    game.player.removeEquipmentToHero(pack[tuozhuaiId],
                                            false);
                                    disp.replaceUI(
                                            game.player.armUiStart[1][pack[tuozhuaiId] + 1], 0,
                                            pack[tuozhuaiId] + 1);
                                }
                            }
                        }else{
                            if(tjp_su_xuan_state==0) {
                                for (int j = 0; j < backqianghuaarm[0].length - 1; j++) {
                                    backqianghuaarm[0][j] = disp
                                            .setEncryption(disp.getEncryption(game.player.backpack[tuozhuaiId][j]));
                                    game.player.backpack[tuozhuaiId][j] = disp
                                            .setEncryption((short) 0);
                                }
                                backqianghuaarm[0][32] = disp.setEncryption((short)0);
                            }else if(tjp_su_xuan_state == 1)
                            {
                                for(int j=0;j<backqianghuaarm[0].length-1;j++)
                                {
                                    backqianghuaarm[0][j]=disp.setEncryption(disp.getEncryption(game.player.arm[pack[tuozhuaiId]][j]));
                                }

                                backqianghuaarm[0][32] = disp.setEncryption((short)1);
                                game.player.removeEquipmentToHero(pack[tuozhuaiId],
                                        false);
                                disp.replaceUI(
                                        game.player.armUiStart[1][pack[tuozhuaiId] + 1], 0,
                                        pack[tuozhuaiId] + 1);
                            }
                        }
                        // Any accepted drop selects the new item (offset 0), enables the action
                        // button and shows its description from the top.
                        gameMenuSelectOffset = 0;
                        bCaozuolan=true;
                        stringInfo1 = disp.specialSplitString(
                                game.player.getArmExplanation(
                                        backqianghuaarm, 0, true), '|',
                                shlen);
                        showlenguageoffset = 0;
                    }
                    tuozhuaiId = -1;
                }
                if(bunionPointer )
                {
                    if (disp
                            .isunion(
                                    x,
                                    y,
                                    resdataTjp[2][0],
                                    resdataTjp[2][1],
                                    (resdataTjp[2][2] - resdataTjp[2][0]),
                                    (resdataTjp[2][3] - resdataTjp[2][1])))
                    {
                        game.player.sortBackpack();
                        return true;
                    }

                    if (disp
                            .isunion(
                                    x,
                                    y,
                                    resdataTjp[2][4],
                                    resdataTjp[2][5],
                                    (resdataTjp[2][6] - resdataTjp[2][4]),
                                    (resdataTjp[2][7] - resdataTjp[2][5])))
                    {
                        tjp_su_xuan_state=0;
                        gameMenuSelectOffset=-1;
                        return true;
                    }
                    if (disp
                            .isunion(
                                    x,
                                    y,
                                    resdataTjp[2][8],
                                    resdataTjp[2][9],
                                    (resdataTjp[2][10]- resdataTjp[2][8]),
                                    (resdataTjp[2][11] - resdataTjp[2][9])))
                    {
                        gameMenuSelectOffset=-1;
                        tjp_su_xuan_state=1;
                        return true;
                    }
                    if (disp
                            .isunion(
                                    x,
                                    y,
                                    resdataTjp[2][12],
                                    resdataTjp[2][13],
                                    (resdataTjp[2][14]- resdataTjp[2][12]),
                                    (resdataTjp[2][15] - resdataTjp[2][13])))
                    {
                        gameMenuSelectOffset=-1;
                        tjp_su_xuan_state=2;
                        return true;
                    }
                }
                break;
            default:
                break;
		}
		return false;
	}

	// ---- from Menu.28.java ----
	/**
	 * Touch handling for the forge screen. Slot and inventory values are stored through
	 * disp.setEncryption and read through disp.getEncryption, so every compare and copy here decodes
	 * first and re-encodes on write.
	 */
	//子菜单时光标选中项
	//锻造炉各阶段当前状态
	//物品栏当前页签：0背包，1装备，2宝石
	//是否弹出提示框
	/**
		 * Layout tables. Hit areas are stored as x1, y1, x2, y2 and turned into width and height at
		 * each check; cell centers are stored as x, y pairs.
		 */
	/**
		 * Forge slot arrays, one row per slot. Fields 0 to 31 hold item data and field 32 is the
		 * origin flag (1 equipped arm, 0 backpack). In backtjzhuangbei, row 0 is the main item and
		 * rows 1 to 4 are helpers.
		 */
	/**
		 * Rows 0 and 1 hold the stones for the stage in use. Both are cleared after each upgrade
		 * attempt.
		 */
	/**
		 * Index into backbaoshi of the rework stone, or -1 when none is placed.
		 */
	/**
		 * Index being dragged, or -1 when there is no drag. It is a backpack or gem-bag index, or a
		 * display index for equipment.
		 */
	//确定提示框键可点时 确定对应的ID

	/**
	 * 锻造上的4种状态
	 */
	public void doTiejiang(  int x,   int  y,
			  boolean pointerPressed) {
		 
		// Layout of the 3 by 5 item grid of 46-pixel cells. The spare width is split into lie + 1
		// equal gaps, so a 290-wide area gives (290 - 230) / 6 = 10.
		int hang = 3,lie = 5 , gridw = 46, gridh =46;
		int dispw = resdataTjp[1][48] - resdataTjp[1][46];
		int disph = resdataTjp[1][49] - resdataTjp[1][47];
		int spacew =(dispw - lie * gridw ) / (lie + 1);
		int spaceh =(disph - hang * gridh ) / (hang + 1);
		// Wrap width for item descriptions.
		int width = resdataTjp[1][80] - resdataTjp[1][78] ;
		   String[] attr = disp.splitString(disp.strGameData[26]);
		   disp.splitString(disp.strGameData[32]);
	     int[] b={0,5,1,4,3,2};
	     int w=102;
		if (pointerPressed) {
			// While help is open, every press is consumed. Only a press on the help box closes it.
			if (istjp_help) {
				if (disp.isunion(x, y, resdataTjpHelp[0], resdataTjpHelp[1],
						resdataTjpHelp[2] - resdataTjpHelp[0], resdataTjpHelp[3]
								- resdataTjpHelp[1])) {
					istjp_help = false;
					stringInfo2 = null;
				}
				return;
			}
			if (disp.isunion(x, y, resdataTjp[1][184], resdataTjp[1][185],
					resdataTjp[1][186] - resdataTjp[1][184], resdataTjp[1][187]
							- resdataTjp[1][185])) {
				istjp_help = true;
				// Help text for sub-menu n is strGameData[n + 31], with one '|'-separated entry
				// per stage. Sub-menu 1 in stage 2 shows the third entry of strGameData[32].
				String[] attrhelp = disp
						.splitString(disp.strGameData[game.menu.gameUiSuSuSlect
								+ 32 - 1]);
				stringInfo2 = disp.specialSplitString(attrhelp[tjp_su_state],
						'|', resdataTjpHelp[10] - resdataTjpHelp[8]);
				return;
			}
			if (game.menu.gameUiSuSuSlect == 0) {
				if (disp.isunion(x, y, resdataTjp[0][0], resdataTjp[1][1],
						resdataTjp[1][2] - resdataTjp[1][0], resdataTjp[1][3]
								- resdataTjp[1][1])) {
					disp.changeGameMenuId(-1,0);
					return;

				}

			} else {
				// Closing a sub-menu first hands back whatever its current stage holds, then
				// leaves the forge menu.
				if (disp.isunion(x, y, resdataTjp[1][0], resdataTjp[1][1],
						resdataTjp[1][2] - resdataTjp[1][0], resdataTjp[1][3]
								- resdataTjp[1][1])) {
					switch (game.menu.gameUiSuSuSlect) {
					case 1:
						switch (game.menu.tjp_su_state) {
						case 0:
							for (int i = 4; i >= 0; i--) {
								fanghui(i);
							}
							break;
						case 1:

							Qiangfanhui(0);

							Qiangfanhui(1);
							Qiangfanhui(2);
							

							break;
						case 2:
						case 3:
							// Clearing baoindex releases a rework stone, since the stone was never
							// taken out of backbaoshi.
							baoindex = -1;
							Qiangfanhui(0);
							xiangFanhui(0);
							xiangFanhui(1);
							break;
						}
						break;
						
					case 2:
					case 3:
						baoindex = -1;
						Qiangfanhui(0);
						break;
					}
					disp.changeGameMenuId(-1,0);
					return;
				}
			}

			if (game.menu.gameUiSuSuSlect == 0) {
				for (int i = 0; i < 3; i++) {
					if (disp.isunion(x, y, resdataTjp[0][i * 4 + 8],
							resdataTjp[0][i * 4 + 8 + 1], resdataTjp[0][i
									* 4 + 8 + 2]
									- resdataTjp[0][i * 4 + 8],
							resdataTjp[0][i * 4 + 8 + 3]
									- resdataTjp[0][i * 4 + 8 + 1])) {
						if (game.menu.gameUiSuSuSlect == 1) {
							
							for (int l = 4; l >= 0; l--) {
								fanghui(l);
							}
							Qiangfanhui(0);

							Qiangfanhui(1);
							Qiangfanhui(2);
						
						}
						game.menu.tjp_su_state = 0;
						// Sub-menus are numbered from 1. Sub-menu 2 opens on the gem tab, the
						// others on the backpack tab.
						game.menu.gameUiSuSuSlect = i + 1;
						if (i + 1 == 2) {
							game.menu.tjp_su_xuan_state = 2;
						} else {
							game.menu.tjp_su_xuan_state = 0;
						}
						gameMenuSelectOffset = -1;
						bCaozuolan = false;
						if (i == 4) {
							switch (game.menu.tjp_su_state) {
							case 0:
								for (int k = 4; k >= 0; k--) {
									fanghui(k);
								}
								break;
							case 1:

								Qiangfanhui(0);

								Qiangfanhui(1);
								Qiangfanhui(2);
							

								break;
							}
							game.menu.tjp_su_state = 0;
							game.menu.gameUiSuSuSlect = 0;
							game.menu.tjp_su_xuan_state = 0;
						}

						return;
					}

				}
				return;

			}
		}

			if (pointerPressed) {

				// The equipment tab shows six cells. Display index i maps to arm row b[i], so cell
				// 1 is arm row 5. tuozhuaiId keeps the display index, so every later arm access
				// goes through b.
				if (tjp_su_xuan_state == 1) {
					
					for (int i = 0; i < 6; i++) {

						// Arm rows whose field 0 is 0 are empty and cannot be picked.
						if (disp.getEncryption(game.player.arm[b[i]][0]) != 0) {
							if (disp.isunion(x, y,
									resdataTjp[1][(i + 45) * 2] - gridw / 2,
									resdataTjp[1][(i + 45) * 2 + 1] - gridh / 2,
									gridw, gridh)) {
								isEq=true;
								gameMenuSelectOffset = i;
								tuozhuaiId = gameMenuSelectOffset;
								tuozhuaiTubiao = game.player.getArmDataValue(disp
										.getEncryption(game.player.arm[b[tuozhuaiId]][1]), 2, null);
								stringInfo1 = disp.specialSplitString(
										game.player.getArmExplanation(game.player.arm,
												b[gameMenuSelectOffset], true), '|',
										width);
								bCaozuolan = false;
								showlenguageoffset = 0;
								return;
							}
						}

					}
				} else {
					for (int i = 0; i < hang; i++) {
						for (int j = 0; j < lie; j++) {
							// Each hit rectangle is one full pitch (cell plus spacing) wide and
							// tall. Neighbouring cells therefore touch, and taps in the gaps
							// between icons still select a cell.
							if (disp.isunion(x, y, resdataTjp[1][46]
									+ spacew / 2 + (gridw + spacew) * j,
									resdataTjp[1][47] + spaceh / 2
											+ (spaceh + gridh) * i, gridw
											+ spacew, gridh + spaceh)) {
								// The backpack index adds the scrolled rows: row 1, column 2 with
								// getDownnum 2 gives 1*5 + 2 + 2*5 = 17.
								int selet = i * lie + j + disp.getDownnum * lie;
								gameMenuSelectOffset = selet;
								bCaozuolan = false;
								if (tjp_su_xuan_state == 2) {
								
									if (disp.getEncryption(game.player
											.backbaoshi[selet][0]) != 0) {
										stringInfo1 = disp.specialSplitString(
												game.player.getArmExplanation(
														game.player.backbaoshi, selet), '|', width);
										showlenguageoffset = 0;
										tuozhuaiId = gameMenuSelectOffset;
										// Icon source depends on the id: 2001, 2002 and 2024 to
										// 2026 read column 3 of zaixianVector, other stones read
										// baoshiVector.
										if (disp.getEncryption(game.player.backbaoshi[selet][0]) == 2001
												|| disp.getEncryption(game.player.backbaoshi[selet][0]) == 2002
												|| (disp
														.getEncryption(game.player.backbaoshi[selet][0]) <= 2026 && disp
														.getEncryption(game.player.backbaoshi[selet][0]) >= 2024)) {
											tuozhuaiTubiao = disp.vecGetSetData(game.disp.zaixianVector,
													disp.getEncryption(game.player.backbaoshi[tuozhuaiId][1]) , 3, 0,
													null, false);
										} else {
											tuozhuaiTubiao = disp.vecGetSetData(game.disp.baoshiVector,
													disp.getEncryption(game.player.backbaoshi[tuozhuaiId][1]),
													disp
															.getEncryption(game.player.backbaoshi[tuozhuaiId][0]) == 2001
															|| disp
																	.getEncryption(game.player.backbaoshi[tuozhuaiId][0]) == 2002 ? 3
															: 4, 0, null, false);
										}

										return;
									}
									// An empty gem cell clears the description and starts no drag.
									stringInfo1 = null;
									return;
								} else {
									stringInfo1 = disp.specialSplitString(
											game.player.getArmExplanation(game.player.backpack,
													selet, true), '|', width);
									showlenguageoffset = 0;
									// A press on an empty backpack cell still selects it and shows
									// its description, but starts no drag.
									if (disp.getEncryption(game.player.backpack[selet][0]) != 0) {
										tuozhuaiId = gameMenuSelectOffset;
										tuozhuaiTubiao = game.player.getArmDataValue(disp
												.getEncryption(game.player.backpack[tuozhuaiId][1]) , 2, null);
									}

									return;

								}
							}
						}
					}

				}
				// This earlier up-scroll check consumes the press in every tab, but only scrolls
				// in tabs 0 and 2.
				if (disp.isunion(x, y, resdataTjp[1][188] - 10,
						resdataTjp[1][189], resdataTjp[1][190] + 20
								- resdataTjp[1][188],
						(resdataTjp[1][191] - resdataTjp[1][189]) / 2)) {
					if ((tjp_su_xuan_state == 2 || tjp_su_xuan_state == 0)) {
						if (disp.getDownnum > 0) {
							disp.getDownnum--;
						}
					}
					return;

				}
			}


		switch (game.menu.gameUiSuSuSlect) {

		case 1:
			if (pointerPressed) {
				// Changing stage first returns the items held by the current stage, so nothing
				// stays in a slot the new stage does not show.
				for (int i = 0; i < 4; i++) {
					if (disp.isunion(x, y, resdataTjp[1][i * 4 + 20],
							resdataTjp[1][i * 4 + 20 + 1], resdataTjp[1][i * 4 + 20 + 2]
									- resdataTjp[1][i * 4 + 20],
							resdataTjp[1][i * 4 + 20 + 3]
									- resdataTjp[1][i * 4 + 20 + 1])) {
						bCaozuolan = false;
						game.menu.tjp_su_xuan_state = 0;
						gameMenuSelectOffset = -1;
						if (tjp_su_state == 0) {
							for (int h = 0; h < 5; h++) {
								if (i == 0) {
									fanghui(1);
									fanghui(2);
									fanghui(3);
									fanghui(4);
								}
								fanghui(h);
							}
						} else if (tjp_su_state == 1) {
							for (int h = 0; h < 3; h++) {
								Qiangfanhui(h);

							}
						} else if (tjp_su_state == 2 || tjp_su_state == 3) {
							xiangFanhui(0);
							xiangFanhui(1);
							

						}
						game.menu.tjp_su_state = i;
						return;
					}
				}
			}
			switch (game.menu.tjp_su_state) {
			case 0:
				if (pointerPressed) {
					// Tapping a filled cell while nothing is dragged returns its item. Tapping the
					// main cell (0) returns the four helpers too, which keeps the rule that
					// helpers need a main item.
					if (tuozhuaiId == -1) {
						for (int i = 0; i < 5; i++) {
							if (disp.isunion(x, y, resdataTjp[1][(i + 18) * 2]
									- gridw / 2, resdataTjp[1][(i + 18) * 2 + 1]
									- gridh / 2, gridw, gridh)) {
								if (i == 0) {
									fanghui(1);
									fanghui(2);
									fanghui(3);
									fanghui(4);
								}
								fanghui(i);
								return;
							}
						}
					}
				}
				// A release during a drag ends the drag here. Dropped inside the target rectangle
				// at [180..183], the item is placed. Anywhere else, tuozhuaiId is reset at 531 and
				// the item stays where it was.
				if (disp.pointeReleased && tuozhuaiId != -1) {
					int j = 0;
					if (disp.isunion(x, y, resdataTjp[1][180],
							resdataTjp[1][181], resdataTjp[1][182]
									- resdataTjp[1][180], resdataTjp[1][183]
									- resdataTjp[1][181])) {

						// The main item in row 0 must be placed first. A drop is refused while row
						// 0 is empty and any helper row is filled.
						if (disp.getEncryption(backtjzhuangbei[0][0]) == 0) {

							for (int i = 1; i < 5; i++) {
								if (disp.getEncryption(backtjzhuangbei[i][0]) != 0) {
									isclew = true;
									isShowlen = false;
									   stringInfo=disp.specialSplitString
									   ("请把辅助合成装备拿下来后在放入要合成的装备！",'|',
											   disp.bigFont
											   ,game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]);
									setShow(stringInfo,(CatDisp.decWidth-240)/2+15,
											(CatDisp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH*3+3, game.COLOR_FRAME_PINK,
											true, 0, false, -1, -1,1 );
									tuozhuaiId =-1;  
									tuozhuaiTubiao = -1;
									return;
								}
							}

						} else {
							// j becomes the first empty helper row, 1 to 4. If row 0 is empty, or
							// all four helpers are full, j stays 0 and the drop fills or replaces
							// the main item.
							for (int i = 1; i < 5; i++) {
								if (disp.getEncryption(backtjzhuangbei[i][0]) == 0) {
									j = i;
									break;

								}

							}
						}
						if (j != 0) {
							if (disp.getEncryption(backtjzhuangbei[0][0]) == 0) {
								isclew = true;
								isShowlen = false;
								  stringInfo=disp.specialSplitString
								   ("请先选择需要合成的装备",
										   '|',disp.bigFont
										   ,game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]);setShow(stringInfo,(CatDisp.decWidth-240)/2+15,
											(CatDisp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH*3+3,
											game.COLOR_FRAME_PINK, true, 0, false, -1, -1,1 );
								tuozhuaiId =-1;  
								tuozhuaiTubiao = -1;
								// This break leaves the stage switch, so the button handling after
								// it is skipped for this event.
								break;

							} else if (disp.getEncryption(backtjzhuangbei[0][4]) != (game.menu.tjp_su_xuan_state == 1 ? disp.getEncryption(game.player.arm[b[tuozhuaiId]][4])
									: disp.getEncryption(game.player.backpack[tuozhuaiId][4]))) {
								isclew = true;
								isShowlen = false;
								  stringInfo=disp.specialSplitString
								   ("与要强化的装备颜色不符",'|',disp.bigFont,game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]
								   );
								setShow(stringInfo,(CatDisp.decWidth-240)/2+15,
										(CatDisp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH*3+3, game.COLOR_FRAME_PINK,
										true, 0, false, -1, -1,1 );
								tuozhuaiId =-1;  
								tuozhuaiTubiao = -1;
								break;

							} else if (game.getArmJie(game.menu.tjp_su_xuan_state == 1 ? disp
									.getEncryption(game.player.arm[b[tuozhuaiId]][0])
									: disp
											.getEncryption(game.player.backpack[tuozhuaiId][0])) < game
									.getArmJie(disp.getEncryption( backtjzhuangbei[0][0])) - 1) {
								isclew = true;
								isShowlen = false;
								  stringInfo=disp.specialSplitString
								   ("请尽量选择与目标装备颜色相同等级相近的装备",'|',disp.bigFont,game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]
								   );
								setShow(stringInfo,(CatDisp.decWidth-240)/2+15,
										(CatDisp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH*3+3, game.COLOR_FRAME_PINK,
										true, 0, false, -1, -1,1 );
								tuozhuaiId =-1;  
								tuozhuaiTubiao = -1;
								break;
							}
						} 
						XPlayer player = game.player;
						short[] temp = new short[32];
						// Field 32 records where a slot item came from: 1 for the equipped arm
						// array, 0 for the backpack. If the current occupant came from equipment,
						// it is re-equipped before the slot takes the dragged item. If it came
						// from the backpack, it is swapped into the backpack cell, or added to the
						// backpack when the new item comes from equipment.
						if (disp.getEncryption(backtjzhuangbei[j][0]) != 0) {
							if (disp.getEncryption(backtjzhuangbei[j][32])==1){
								int  backpackArmType = game.player.getArmDataValue(disp
										.getEncryption(backtjzhuangbei[j][1]),1,null);
								// The occupant came from equipment, so it returns to the equipped
								// row chosen by its type, which is getArmDataValue(..., 1, ...).
								game.player.userEquipmentToHero(backtjzhuangbei,backpackArmType,j);
								if (game.menu.tjp_su_xuan_state == 1) {
									for (int i = 0; i < temp.length; i++) {
										backtjzhuangbei[j][i] = disp
												.setEncryption(disp
														.getEncryption(player.arm[b[tuozhuaiId]][i]));
									}
									backtjzhuangbei[j][32] = disp.setEncryption((short) 1);
									player.removeEquipmentToHero( 
											b[tuozhuaiId] ,false);
									disp.replaceUI(player.armUiStart[1][b[tuozhuaiId] + 1],0,b[tuozhuaiId] + 1);

								} else {
									for (int i = 0; i < temp.length; i++) {
										backtjzhuangbei[j][i] = disp
												.setEncryption(disp
														.getEncryption(player.backpack[tuozhuaiId][i]));
										player.backpack[tuozhuaiId][i] = disp
												.setEncryption((short) (0));
										
									}
									backtjzhuangbei[j][32] = disp.setEncryption((short) 0);

								}
							}
								
							else{
								if (game.menu.tjp_su_xuan_state == 1) {
									player.addArmToBackpack(
											disp.getchengenum(backtjzhuangbei[j]),
											false);
									
									
									for (int i = 0; i < temp.length; i++) {
										backtjzhuangbei[j][i] = disp
												.setEncryption(disp
														.getEncryption(player.arm[b[tuozhuaiId]][i]));
									}
									backtjzhuangbei[j][32] = disp.setEncryption((short) 1);
									player.removeEquipmentToHero( 
											 b[tuozhuaiId] ,false);
									disp.replaceUI(player.armUiStart[1][b[tuozhuaiId] + 1],0,b[tuozhuaiId] + 1);
								} else {
									// Both items come from the backpack, so they trade places
									// field by field through tep.
									for (int i = 0; i < temp.length; i++) {
										short tep=disp
												.getEncryption(player.backpack[tuozhuaiId][i]);
										player.backpack[tuozhuaiId][i] = disp
												.setEncryption(disp
														.getEncryption(backtjzhuangbei[j][i]));
										backtjzhuangbei[j][i] = disp
												.setEncryption(tep);
									}
									backtjzhuangbei[j][32] = disp.setEncryption((short) 0);

								}

							}

						} else {
							if (game.menu.tjp_su_xuan_state == 1) {
								for (int i = 0; i < temp.length; i++) {
									backtjzhuangbei[j][i] = disp
											.setEncryption(disp
													.getEncryption(player.arm[b[tuozhuaiId]][i]));
								}
								backtjzhuangbei[j][32] = disp.setEncryption((short) 1);
								player.removeEquipmentToHero( 
										 b[tuozhuaiId] ,false);
								disp.replaceUI(player.armUiStart[1][b[tuozhuaiId] + 1],0,b[tuozhuaiId] + 1);
							} else {
								// The backpack cell is zeroed as it is copied, so the item exists
								// only in the slot until it is returned.
								for (int i = 0; i < temp.length; i++) {
									backtjzhuangbei[j][i] = disp
											.setEncryption(disp
													.getEncryption(player.backpack[tuozhuaiId][i]));
									player.backpack[tuozhuaiId][i] = disp
											.setEncryption((short) (0));
								}
								backtjzhuangbei[j][32] = disp.setEncryption((short) 0);

							}

						}
						tuozhuaiId =-1;  
						tuozhuaiTubiao = -1;
						if (j == 0) {
							for (int k = 1; k < 5; k++) {
								fanghui(k);
							}
						}
						
						tuozhuaiId =-1;  
						return;
					}
					tuozhuaiId =-1;    

				}
			
				if (pointerPressed) {
					if (disp.isunion(x, y, resdataTjp[1][58], resdataTjp[1][59],
							resdataTjp[1][60] - resdataTjp[1][58],
							resdataTjp[1][61] - resdataTjp[1][59])) {
						if (disp.getEncryption(backtjzhuangbei[0][0]) != 0) {
							fangruarm();

							return;
						}
						isclew = true;
						isShowlen = false;
						  stringInfo=disp.specialSplitString
						   ("请先放进需要合成的装备",'|',disp.bigFont,game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]
						   );setShow(stringInfo,(CatDisp.decWidth-240)/2+15,
									(CatDisp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH*3+3, 
									game.COLOR_FRAME_PINK, true, 0, false, -1, -1,1 );
						return;
					} else if (disp.isunion(x, y, resdataTjp[1][54],
							resdataTjp[1][55], resdataTjp[1][56]
									- resdataTjp[1][54], resdataTjp[1][57]
									- resdataTjp[1][55])) {
						int mony = game.player.getHechengMony(disp.getEncryption( 
								backtjzhuangbei[0][4]),
								game.getlevel(disp.getEncryption(
										backtjzhuangbei[0][0])));
						boolean kong = false;
						 disp.setUmengStat(16);
						// kong is set when any helper row 1 to 4 is empty, so synthesis needs all
						// four helpers.
						for (int i = 1; i < 5; i++) {
							if (disp.getEncryption(backtjzhuangbei[i][0]) == 0) {
								kong = true;
								break;
							}
						}
						if (kong) {
							if (game.mainTask.taskId == game.TaskTeshu_合成装备) {
								game.Is_TeshuComp = true;
								if(!disp.isLinking&&!updateThread.islinking){
									updateThread update  =new updateThread(14,disp);
									new Thread(update).start();
								}
							}
								
							stringInfo=disp.specialSplitString("放入的辅助装备不足！",'|',disp.bigFont,game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]
							   );setShow(stringInfo,(CatDisp.decWidth-240)/2+15,
										(CatDisp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH*3+3, 
										game.COLOR_FRAME_PINK, true, 0, false, -1, -1,1 );
							return;
						}
						// Refused when the cost exceeds the value at index 14, which is the same
						// value the other stages check and charge.
						if (mony > game.player.getShortDataValue( 14 )) {
							 
							isclew = true;
							isShowlen = false;
							  stringInfo=disp.specialSplitString
							   ("您的金钱不足",'|',disp.bigFont,game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]
							   );setShow(stringInfo,(CatDisp.decWidth-240)/2+15,
										(CatDisp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH*3+3, 
										game.COLOR_FRAME_PINK, true, 0, false, -1, -1,1 );
							return;
						}
						// Main items whose field 4 is 5 or more are refused before hecheng() runs.
						if (disp.getEncryption(backtjzhuangbei[0][4]) >= 5) {
							  stringInfo=disp.specialSplitString
							   ("您要合成的装备已达到金色无需合成了",'|',disp.bigFont,game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]
							   );setShow(stringInfo,(CatDisp.decWidth-240)/2+15,
										(CatDisp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH*3+3, 
										game.COLOR_FRAME_PINK, true, 0, false, -1, -1,1 );
							return;
						}
						hecheng();		
						if (game.mainTask.taskId == game.TaskTeshu_合成装备) {
							game.Is_TeshuComp = true;

						}
						// The upload thread starts only when neither disp.isLinking nor
						// updateThread.islinking is set, so repeated presses do not start a second
						// one.
						if(!disp.isLinking&&!updateThread.islinking){
							updateThread update  =new updateThread(14,disp);
							new Thread(update).start();
						}
						return;
					} else if (disp.isunion(x, y, resdataTjp[1][62],
							resdataTjp[1][63], resdataTjp[1][64]
									- resdataTjp[1][62], resdataTjp[1][65]
									- resdataTjp[1][63])) {
						game.player.sortBackpack();

						return;

					} else if (disp.isunion(x, y, resdataTjp[1][66],
							resdataTjp[1][67], resdataTjp[1][68]
									- resdataTjp[1][66], resdataTjp[1][69]
									- resdataTjp[1][67])) {
						game.menu.tjp_su_xuan_state = 0;
						gameMenuSelectOffset = -1;
						return;

					} else if (disp.isunion(x, y, resdataTjp[1][70],
							resdataTjp[1][71], resdataTjp[1][72]
									- resdataTjp[1][70], resdataTjp[1][73]
									- resdataTjp[1][71])) {
						gameMenuSelectOffset = -1;
						game.menu.tjp_su_xuan_state = 1;
						return;

					}
				}
				break;
			case 1:
				//强化
				if (pointerPressed) {
					// Runs on the press that answers the confirm box: isclew and showYes are set
					// and the confirm ID is 1.
					if (isclew && showYes) {
						switch (showyesid) {
						case 1:
							isclew = false;
							// Cost and odds both use the level after the upgrade (current + 1).
							// They are read before updateQiang changes field 3; reading them later
							// would price the wrong level.
							int mony = game.player.getQiangMony(disp.getEncryption( 
									backqianghuaarm[0][3]) + 1);
							int rand = game.getRand(1000);
							int gailv = game.player.strPro(disp
									.getEncryption(backqianghuaarm[0][3]) + 1, rand);
							if (game.mainTask.taskId == game.TaskTeshu_强化装备
									&& game.Is_TeshuComp == false) {
							}
							if (game.mainTask.taskId == game.TaskTeshu_强化装备) {
								game.Is_TeshuComp = true;
							}
							 String temp[]=new String[1];
										  temp[0]="";
										// When the stone's data value 5 is positive, its name
										// (data value 0, written into temp[0]) is reported under
										// "Shop" before the outcome is applied.
										if(game.player.getWupinDataValue(disp
  												.getEncryption(backqianhuabaoshi[0][0]),5,null)>0)
										{
											game.player.getWupinDataValue(disp.getEncryption(
													backqianhuabaoshi[0][0]), 0, temp);
											disp.setUmengStat("Shop",temp[0]);
										}
							switch (gailv) {
							case 0:
								game.player.updateQiang(backqianghuaarm, 0, disp
										.getEncryption(backqianghuaarm[0][3]) + 1);
								isclew = true;
								isShowlen = false;
								  stringInfo=disp.specialSplitString
								   ("强化成功,装备提升至"+ disp.getEncryption(backqianghuaarm[0][3])+"级",'|',game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]
								   );
								break;
							case 1:
							
								  stringInfo=disp.specialSplitString
								   ("强化失败",'|',game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]
								   );
								break;
							case 2:
					 
								if(disp.getEncryption(backqianghuaarm[0][3])>0){
							         	stringInfo=disp.specialSplitString
							    	("强化失败,强化等级降一级",'|'
							    			,game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]);
 
								}else{
									stringInfo=disp.specialSplitString
							    	("强化失败",'|',w-20);

								}
								game.player.updateQiang(backqianghuaarm, 0, disp
										.getEncryption(backqianghuaarm[0][3]) - 1);
								break; 
							case 3:
								stringInfo=disp.specialSplitString
							    	("强化失败,强化等级归零",'|',disp.bigFont
							    	,game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]);
								for (int i = 0; i < disp
										.getEncryption(backqianghuaarm[0][3]); i++) {
									game.player.updateQiang(backqianghuaarm, 0,
											0);
								}
								break;
							case 4:
								stringInfo=disp.specialSplitString
							    	("强化失败,装备被损坏",'|'
							    			,game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]
								   );backqianghuaarm = new short[1][33];
								disp.setArrayDefault(backqianghuaarm,disp.getEncryption((short)0));
								break;
							}
							  
							setShow(stringInfo,(CatDisp.decWidth-240)/2+15,
										(CatDisp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH*3+3, 
										game.COLOR_FRAME_PINK, true, 0, false, -1, -1,1 );
							
							for (int i = 0; i < backqianhuabaoshi[0].length; i++) {
								backqianhuabaoshi[0][i] = disp.setEncryption((short)0);
								backqianhuabaoshi[1][i] = disp.setEncryption((short)0);
							}
							 
							// The cost is charged on every outcome, failure and destruction
							// included, and only after the result is applied. The save is
							// requested after both.
							game.player.setShortDataValue(-mony, 14);
							game.ThreadSaveGame();
							break;
						}
					}
				}
				if (pointerPressed) {

					for (int i = 0; i < 2; i++) {
						if (disp.isunion(x, y,
								resdataTjp[7][(i + 4) * 2] - gridw / 2,
								resdataTjp[7][(i + 4) * 2 + 1] - gridh / 2,
								gridw, gridh)) {
							Qiangfanhui(i);

							break;
						}
					}

				}
				if (disp.pointeReleased && tuozhuaiId != -1) {
					if ((tjp_su_xuan_state == 0 || tjp_su_xuan_state == 1)) {
						if (disp.isunion(x, y, resdataTjp[1][180],
								resdataTjp[1][181], resdataTjp[1][182]
										- resdataTjp[1][180], resdataTjp[1][183]
										- resdataTjp[1][181])) {
							if (disp
									.getEncryption(backqianghuaarm[0][0])!= 0) {

								if (disp
										.getEncryption(backqianghuaarm[0][32]) == 1) {
									int backpackArmType=game.player.getArmDataValue(disp
											.getEncryption(backqianghuaarm[0][1]),1,null);
									game.player.userEquipmentToHero(backqianghuaarm,backpackArmType,0);
									if (game.menu.tjp_su_xuan_state == 0) {				
										// Copies fields 0 to 31 only. Field 32, the origin flag,
										// is set separately after the loop.
										for (int i = 0; i < backqianghuaarm[0].length
												- 1; i++) {
											short temp = (short) disp
													.getEncryption(backqianghuaarm[0][i]);
											backqianghuaarm[0][i] = disp
													.setEncryption(disp
															.getEncryption(game.player.backpack[tuozhuaiId][i]));
											game.player.backpack[tuozhuaiId][i] = disp
													.setEncryption( temp);
										}
										backqianghuaarm[0][32] = disp.setEncryption((short) 0);
									}

									else if (game.menu.tjp_su_xuan_state == 1) {
										for (int i = 0; i < backqianghuaarm[0].length
												- 1; i++) {
											backqianghuaarm[0][i] = disp
													.setEncryption(disp
															.getEncryption(game.player.arm[b[tuozhuaiId]][i]));
										}
										backqianghuaarm[0][32] = disp.setEncryption((short) 1);
										game.player.removeEquipmentToHero( 
												 b[tuozhuaiId] ,false);
										disp.replaceUI(game.player.armUiStart[1][b[tuozhuaiId] + 1],0,b[tuozhuaiId] + 1);
									}

								} else {
									if (game.menu.tjp_su_xuan_state == 0) {

										for (int i = 0; i < backqianghuaarm[0].length
												- 1; i++) {
											short temp = (short) disp
													.getEncryption(backqianghuaarm[0][i]);
											backqianghuaarm[0][i] = disp
													.setEncryption(disp
															.getEncryption(game.player.backpack[tuozhuaiId][i]));
											game.player.backpack[tuozhuaiId][i] = disp
													.setEncryption( temp);
											
										}
										backqianghuaarm[0][32] = disp.setEncryption((short) 0);
										
										
									} else if (game.menu.tjp_su_xuan_state == 1) {
										game.player.addArmToBackpack(disp
												.getchengenum(backqianghuaarm[0]),false );

										for (int i = 0; i < backqianghuaarm[0].length
														- 1; i++) {
											backqianghuaarm[0][i] = disp
													.setEncryption(disp
															.getEncryption(game.player.arm[b[tuozhuaiId]][i]));
									
										}
										backqianghuaarm[0][32] = disp.setEncryption((short) 1);
										game.player.removeEquipmentToHero( 
												 b[tuozhuaiId] ,false);
										disp.replaceUI(game.player.armUiStart[1][b[tuozhuaiId] + 1],0,b[tuozhuaiId] + 1);
									}
								}

							} else {
								if (game.menu.tjp_su_xuan_state == 0) {

									for (int i = 0; i < backqianghuaarm[0].length - 1; i++) {
										backqianghuaarm[0][i] = disp
												.setEncryption(disp
														.getEncryption(game.player.backpack[tuozhuaiId][i]));
										game.player.backpack[tuozhuaiId][i] = disp
												.setEncryption((short) 0);

									}
									backqianghuaarm[0][32] = disp.setEncryption((short) 0);
								} else if (game.menu.tjp_su_xuan_state == 1) {

									for (int i = 0; i < backqianghuaarm[0].length
													- 1; i++) {
												backqianghuaarm[0][i] = disp
														.setEncryption(disp
																.getEncryption(game.player.arm[b[tuozhuaiId]][i]));
							 

									}
									backqianghuaarm[0][32] = disp.setEncryption((short) 1);
									game.player.removeEquipmentToHero( 
											 b[tuozhuaiId] ,false);
									disp.replaceUI(game.player.armUiStart[1][b[tuozhuaiId] + 1],0,b[tuozhuaiId] + 1);
								}
							}
							tuozhuaiId =-1;
							return;  
						}
					} else if (tjp_su_xuan_state == 2) {
						if (disp.isunion(x, y, resdataTjp[1][180],
								resdataTjp[1][181], resdataTjp[1][182]
										- resdataTjp[1][180], resdataTjp[1][183]
										- resdataTjp[1][181])) {
							// Ids 2001 and 2002 go to stone row 0, and a stone already there is
							// returned with addBack first. Ids 5100 to 5199 go to row 1.
							if (disp.getEncryption(game.player.backbaoshi[tuozhuaiId][0]) == 2001
									|| disp.getEncryption(game.player.backbaoshi[tuozhuaiId][0]) == 2002) {
								if (disp.getEncryption(backqianhuabaoshi[0][0]) != 0) {
									game.player.addBack(disp.getchengenum(backqianhuabaoshi[0]));
								}
								for (int i = 0; i < 3; i++) {
									if (i != 2) {
										disp.getEncryption(backqianhuabaoshi[0][i]);
										backqianhuabaoshi[0][i] = disp
												.setEncryption(disp
														.getEncryption(game.player.backbaoshi[tuozhuaiId][i]));
									}
								}
								// Field 2 of the stone slot is set to 1 rather than copied.
								// removeItemToBackpack then takes the stone out of the gem bag.
								backqianhuabaoshi[0][2] = disp.setEncryption((short) 1);
								game.player.removeItemToBackpack(game.player.backbaoshi, tuozhuaiId);
							} else if (disp.getEncryption(game.player.backbaoshi[tuozhuaiId][0]) / 100 == 51) {
								for (int i = 0; i < 3; i++) {
									if (i != 2) {
										disp.getEncryption(backqianhuabaoshi[1][i]);
										backqianhuabaoshi[1][i] = disp
												.setEncryption(disp
														.getEncryption(game.player.backbaoshi[tuozhuaiId][i]));
									}
								}
								backqianhuabaoshi[1][2] = disp.setEncryption((short) 1);
								game.player.removeItemToBackpack(game.player.backbaoshi, tuozhuaiId);
							}
							tuozhuaiId =-1;
							return;
						}
					}
					// A release outside the target rectangle cancels the drag without moving
					// anything.
					tuozhuaiId =-1;

				}

				if (pointerPressed) {
					if (disp.isunion(x, y, resdataTjp[2][0], resdataTjp[2][1],
							resdataTjp[2][2] - resdataTjp[2][0], resdataTjp[2][3]
									- resdataTjp[2][1])) {
						game.player.sortBackpack();
						return;
					}else if (disp.isunion(x, y, resdataTjp[2][4], resdataTjp[2][5],
							resdataTjp[2][6] - resdataTjp[2][4], resdataTjp[2][7]
									- resdataTjp[2][5])) {
						game.menu.tjp_su_xuan_state = 0;
						gameMenuSelectOffset = -1;
						return;
					}else if (disp.isunion(x, y, resdataTjp[2][8], resdataTjp[2][9],
							resdataTjp[2][10] - resdataTjp[2][8], resdataTjp[2][11]
									- resdataTjp[2][9])) {
						gameMenuSelectOffset = -1;
						game.menu.tjp_su_xuan_state = 1;
						return;
					}else if (disp.isunion(x, y, resdataTjp[2][12], resdataTjp[2][13],
							resdataTjp[2][14] - resdataTjp[2][12], resdataTjp[2][15]
									- resdataTjp[2][13])) {
						gameMenuSelectOffset = -1;
						game.menu.tjp_su_xuan_state = 2;
						return;
					}else if (disp.isunion(x, y, resdataTjp[1][130], resdataTjp[1][131],
						resdataTjp[1][132]-resdataTjp[1][130] ,resdataTjp[1][133]-
						resdataTjp[1][131] )) {
						hechengxinjia(x, y, w);
						return;
					}
				}

				break;
			case 2:
				if (pointerPressed) {
					if (tuozhuaiId == -1) {
						if (disp.isunion(x, y, resdataTjp[6][4] - gridw / 2,
								resdataTjp[6][5] - gridh / 2, gridw, gridh)) {
							xiangFanhui(0);

							return;
						}
					}
				}
				if (disp.pointeReleased && tuozhuaiId != -1) {
					if (disp.isunion(x, y, resdataTjp[1][180],
							resdataTjp[1][181], resdataTjp[1][182]
									- resdataTjp[1][180], resdataTjp[1][183]
									- resdataTjp[1][181])) {
						if ((tjp_su_xuan_state == 0 || tjp_su_xuan_state == 1)) {
							if (disp
									.getEncryption(backzhaixingarm[0][0])!= 0) {

								if (disp.getEncryption(
										backzhaixingarm[0][32]) == 1) {
									int backpackArmType=game.player.getArmDataValue(disp
											.getEncryption(backzhaixingarm[0][1]),1,null);
									game.player.userEquipmentToHero(backzhaixingarm,backpackArmType,0);
									if (game.menu.tjp_su_xuan_state == 0) {				
										for (int i = 0; i < backzhaixingarm[0].length
												- 1
												; i++) {
											short temp = (short) disp
													.getEncryption(backzhaixingarm[0][i]);
											backzhaixingarm[0][i] = disp
													.setEncryption(disp
															.getEncryption(game.player.backpack[tuozhuaiId][i]));
											game.player.backpack[tuozhuaiId][i] = disp
													.setEncryption( temp);
										}

										backzhaixingarm[0][32] = disp.setEncryption((short) 0);
									} else if (game.menu.tjp_su_xuan_state == 1) {
										
										for (int i = 0; i < backzhaixingarm[0].length
												- 1; i++) {
											backzhaixingarm[0][i] = disp
													.setEncryption(disp
															.getEncryption(game.player.arm[b[tuozhuaiId]][i]));
										}
										backzhaixingarm[0][32] = disp.setEncryption((short) 1);
										game.player.removeEquipmentToHero( 
												 b[tuozhuaiId] ,false);
										disp.replaceUI(game.player.armUiStart[1][b[tuozhuaiId] + 1],0,b[tuozhuaiId] + 1);
									}

								} else {
									if (game.menu.tjp_su_xuan_state == 0) {

										for (int i = 0; i < backzhaixingarm[0].length
												- 1; i++) {
											short temp = (short) disp
													.getEncryption(backzhaixingarm[0][i]);
											backzhaixingarm[0][i] = disp
													.setEncryption(disp
															.getEncryption(game.player.backpack[tuozhuaiId][i]));
											game.player.backpack[tuozhuaiId][i] = disp
													.setEncryption( temp);
										}
										backzhaixingarm[0][32] = disp.setEncryption((short) 0);
									} else if (game.menu.tjp_su_xuan_state == 1) {
									 

										game.player.addArmToBackpack(disp
												.getchengenum(backzhaixingarm[0]),false );
										
										for (int i = 0; i < backzhaixingarm[0].length
														- 1; i++) {
											backzhaixingarm[0][i] = disp
													.setEncryption(disp
															.getEncryption(game.player.arm[b[tuozhuaiId]][i]));
									 
										}
										backzhaixingarm[0][32] = disp.setEncryption((short) 1);
										game.player.removeEquipmentToHero( 
												 b[tuozhuaiId] ,false);
										disp.replaceUI(game.player.armUiStart[1][b[tuozhuaiId] + 1],0,b[tuozhuaiId] + 1);
									}
								}

							} else {
								if (game.menu.tjp_su_xuan_state == 0) {

									for (int i = 0; i < backzhaixingarm[0].length - 1; i++) {
										backzhaixingarm[0][i] = disp
												.setEncryption(disp
														.getEncryption(game.player.backpack[tuozhuaiId][i]));
										game.player.backpack[tuozhuaiId][i] = disp
												.setEncryption((short) 0);

									}
									backzhaixingarm[0][32] = disp.setEncryption((short) 0);
								} else if (game.menu.tjp_su_xuan_state == 1) {
								 

									for (int i = 0; i < backzhaixingarm[0].length
													- 1; i++) {
												backzhaixingarm[0][i] = disp
														.setEncryption(disp
																.getEncryption(game.player.arm[b[tuozhuaiId]][i]));
							 

									}
									backzhaixingarm[0][32] = disp.setEncryption((short) 1);
									game.player.removeEquipmentToHero( 
											 b[tuozhuaiId] ,false);
									disp.replaceUI(game.player.armUiStart[1][b[tuozhuaiId] + 1],0,b[tuozhuaiId] + 1);
								}
							}

						} else if (tjp_su_xuan_state == 2) {
							// Only ids from 5000 to 5999 are accepted as the extraction stone.
							if (disp.getEncryption(
									game.player.backbaoshi[tuozhuaiId][0])/1000 == 5) {

								for (int i = 0; i < 4; i++) {
									if(i!=2){
										disp.getEncryption(backqianhuabaoshi[0][i]);
										backqianhuabaoshi[0][i] = disp
										.setEncryption(disp
												.getEncryption(game.player.backbaoshi[tuozhuaiId][i]));
									}
								}
								backqianhuabaoshi[0][2] = disp.setEncryption((short) 1);
								game.player.removeItemToBackpack(game.player.backbaoshi
										, tuozhuaiId);
							}

						}
						tuozhuaiId =-1;
						// The drag ends on any drop in the target area, even when a gem is not of
						// an accepted id and stays in the bag.
						return;  
					}

				}
				if (pointerPressed) {
					if (disp.isunion(x, y, resdataTjp[1][130], resdataTjp[1][131],
						resdataTjp[1][132]-resdataTjp[1][130] ,resdataTjp[1][133]-
						resdataTjp[1][131] )) {
						int mony = game.player.getXiangqianMony(disp
								.getEncryption(backzhaixingarm[0][3]));
						if (disp
								.getEncryption(backzhaixingarm[0][0]) == 0) {

							stringInfo=disp.specialSplitString
							   ("请放入需要摘取的装备",'|',disp.bigFont,game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]
							   );
							setShow(stringInfo,(CatDisp.decWidth-240)/2+15,
									(CatDisp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH*3+3, game.COLOR_FRAME_PINK,
									true, 0, false, -1, -1,1 );
							return;
						}
						// Extraction needs a level above zero in field 3.
						if (disp.getEncryption(backzhaixingarm[0][3]) == 0) {

							stringInfo=disp.specialSplitString
							   ("本装备强化等级为零",'|',disp.bigFont,game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]
							   );
							setShow(stringInfo,(CatDisp.decWidth-240)/2+15,
									(CatDisp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH*3+3, game.COLOR_FRAME_PINK,
									true, 0, false, -1, -1,1 );
							return;
						}
						if (disp
								.getEncryption(backqianhuabaoshi[0][0]) == 0) {
							stringInfo=disp.specialSplitString
							   ("请放入摘星石",'|',disp.bigFont,game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]
							   );setShow(stringInfo,(CatDisp.decWidth-240)/2+15,
									(CatDisp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH*3+3, game.COLOR_FRAME_PINK,
									true, 0, false, -1, -1,1 );
							return;
						}
						if (game.player.getShortDataValue(14) < mony) {

							stringInfo=disp.specialSplitString
							   ("您的余额不足!",'|',disp.bigFont,game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]
							   );setShow(stringInfo,(CatDisp.decWidth-240)/2+15,
									(CatDisp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH*3+3, game.COLOR_FRAME_PINK,
									true, 0, false, -1, -1,1 );
							return;
						}

						  // This prompt only shows the cost and opens the confirm box. Nothing is
						  // charged until the box is confirmed.
						  stringInfo=disp.specialSplitString
						   ("本次操作需消费"+mony+"银两",'|',game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]
						   );setShow(stringInfo,(CatDisp.decWidth-240)/2+15,
									(CatDisp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH*3+3, game.COLOR_FRAME_PINK,
									true, 1, false, -1, -1,1,0 );	
			 
						return;		 
						 
			        }
					tuozhuaiId =-1;

				}
				if (pointerPressed) {
					if (disp.isunion(x, y, resdataTjp[2][0], resdataTjp[2][1],
							resdataTjp[2][2] - resdataTjp[2][0], resdataTjp[2][3]
									- resdataTjp[2][1])) {
						game.player.sortBackpack();
						return;
					}
					 if (disp.isunion(x, y, resdataTjp[2][4], resdataTjp[2][5],
							resdataTjp[2][6] - resdataTjp[2][4], resdataTjp[2][7]
									- resdataTjp[2][5])) {
						game.menu.tjp_su_xuan_state = 0;
						gameMenuSelectOffset = -1;
						return;
					}
					 if (disp.isunion(x, y, resdataTjp[2][8], resdataTjp[2][9],
							resdataTjp[2][10] - resdataTjp[2][8], resdataTjp[2][11]
									- resdataTjp[2][9])) {
						gameMenuSelectOffset = -1;
						game.menu.tjp_su_xuan_state = 1;
						return;
					} 
					 if (disp.isunion(x, y, resdataTjp[2][12], resdataTjp[2][13],
							resdataTjp[2][14] - resdataTjp[2][12], resdataTjp[2][15]
									- resdataTjp[2][13])) {
						gameMenuSelectOffset = -1;
						game.menu.tjp_su_xuan_state = 2;
						return;
					}
					// Handles a press on the open confirm box. Confirm ID 0 carries out the
					// extraction.
					if(isclew){
 		 
						// Recomputed because the confirming press arrives in a later call, after
						// the locals of the first press are gone.
						int mony = game.player.getXiangqianMony(disp
								.getEncryption(backzhaixingarm[0][3]));
						if(showYes){
							switch (showyesid) {
							case 0:
								int ruan = game.getRand(1000);
								 String temp[]=new String[1];
											   temp[0]="";
											if(game.player.getWupinDataValue(disp
													.getEncryption(backqianhuabaoshi[0][0]),5,null)>0)
											{
												game.player.getWupinDataValue(disp
														.getEncryption(backqianhuabaoshi[0][0]), 0, temp);
												disp.setUmengStat("Shop",temp[0]);
											}
								// The charge is taken before the outcome is known, so it applies
								// to success and failure alike.
								game.player.setShortDataValue(-mony, 14);
								// Values of ruan below 510 succeed. On failure field 3 drops by
								// one, and the stone and the charge are still consumed.
								if (ruan < 510) {

									String s = CatDisp.format(Main.disp.getSubString(
											disp.strGameData[39], 3),
											new String[] { game.player.Name,
										game.player.getarmName(backzhaixingarm[0]) });
									Main.disp.gameUiChat.发送世界公告(s);
									   stringInfo=disp.specialSplitString
									   ("恭喜!摘取成功",
											   '|',disp.bigFont,
										   game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]
										   );
									setShow(stringInfo,(CatDisp.decWidth-240)/2+15,
											(CatDisp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH*3+3, game.COLOR_FRAME_PINK,
											true, 0, false, -1, -1,1 );
									   ChengjiuNumber[0][13]=1;

									short[] add = new short[4];
									// The new item's id is the extracted level plus 6000, and
									// field 3 also keeps the level. Stage 3 accepts only ids whose
									// thousands digit is 6 and reads the level back with % 100.
									add[0] = (short) (disp.getEncryption(backzhaixingarm[0][3]) + 6000);
									add[1] = game.getGoid(add[0]);
									add[2] = 1;
									add[3] = (short) disp.getEncryption(backzhaixingarm[0][3]);
									game.player.addBack(add);
									backzhaixingarm[0][3] = disp.setEncryption((short) 0);
									for (int i = 0; i < backqianhuabaoshi[0].length; i++) {
										backqianhuabaoshi[0][i] = disp.setEncryption((short)0);
									}
									xiangFanhui(0);
								} else {

									backzhaixingarm[0][3] = disp.setEncryption((short) ((short) disp
											.getEncryption(backzhaixingarm[0][3]) - 1));
									for (int i = 0; i < backqianhuabaoshi[0].length; i++) {
										backqianhuabaoshi[0][i] = disp.setEncryption((short)0);
									}
									stringInfo=disp.specialSplitString
								    ("摘取失败!",
											   '|',disp.bigFont
											   ,game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]);
									setShow(stringInfo,(CatDisp.decWidth-240)/2+15,
											(CatDisp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH*3+3, game.COLOR_FRAME_PINK,
											true, 0, false, -1, -1,1 );
									

								}
								game.ThreadSaveGame();
								break;

							}
						}
						return;
					}
				}
				break;
			case 3:
				if (pointerPressed) {
					if (tuozhuaiId == -1) {
						if (disp.isunion(x, y, resdataTjp[7][8] - gridw / 2,
								resdataTjp[7][9] - gridh / 2, gridw, gridh)) {
							xiangFanhui(0);
							return;
						}
						if (disp.isunion(x, y, resdataTjp[7][10] - gridw / 2,
								resdataTjp[7][11] - gridh / 2, gridw, gridh)) {
							xiangFanhui(1);
							return;
						}

					}

				}
				if (disp.pointeReleased && tuozhuaiId != -1) {
					if (disp.isunion(x, y, resdataTjp[1][180],
							resdataTjp[1][181], resdataTjp[1][182]
									- resdataTjp[1][180], resdataTjp[1][183]
									- resdataTjp[1][181])) {
						if ((game.menu.tjp_su_xuan_state == 0 || game.menu.tjp_su_xuan_state == 1)) {
							if (disp
									.getEncryption(backzhaixingarm[0][0])!= 0) {

								if (disp.getEncryption(
										backzhaixingarm[0][32]) == 1) {
									int backpackArmType=game.player.getArmDataValue(disp
											.getEncryption(backzhaixingarm[0][1]),1,null);
									game.player.userEquipmentToHero(backzhaixingarm,backpackArmType,0);
								
									if (game.menu.tjp_su_xuan_state == 0) {				
										for (int i = 0; i < backzhaixingarm[0].length
												- 1
												; i++) {
											short temp = (short) disp
													.getEncryption(backzhaixingarm[0][i]);
											backzhaixingarm[0][i] = disp
													.setEncryption(disp
															.getEncryption(game.player.backpack[tuozhuaiId][i]));
											game.player.backpack[tuozhuaiId][i] = disp
													.setEncryption( temp);
										}
										
										backzhaixingarm[0][32] = disp.setEncryption((short) 0);
									}

									else if (game.menu.tjp_su_xuan_state == 1) {
										for (int i = 0; i < backzhaixingarm[0].length
												- 1; i++) {
											backzhaixingarm[0][i] = disp
													.setEncryption(disp
															.getEncryption(game.player.arm[b[tuozhuaiId]][i]));
									 
										}
										backzhaixingarm[0][32] = disp.setEncryption((short) 1);
										game.player.removeEquipmentToHero( 
												 b[tuozhuaiId] ,false);
										disp.replaceUI(game.player.armUiStart[1][b[tuozhuaiId] + 1],0,b[tuozhuaiId] + 1);
									}

								} else {
									if (game.menu.tjp_su_xuan_state == 0) {

										for (int i = 0; i < backzhaixingarm[0].length
												- 1; i++) {
											short temp = (short) disp
													.getEncryption(backzhaixingarm[0][i]);
											backzhaixingarm[0][i] = disp
													.setEncryption(disp
															.getEncryption(game.player.backpack[tuozhuaiId][i]));
											game.player.backpack[tuozhuaiId][i] = disp
													.setEncryption( temp);
										}
										backzhaixingarm[0][32] = disp.setEncryption((short) 0);
									} else if (game.menu.tjp_su_xuan_state == 1) {
									
									
										game.player.addArmToBackpack(disp
												.getchengenum(backzhaixingarm[0]),false );
										for (int i = 0; i < backzhaixingarm[0].length
														- 1; i++) {
											backzhaixingarm[0][i] = disp
													.setEncryption(disp
															.getEncryption(game.player.arm[b[tuozhuaiId]][i]));
									 
										}
										backzhaixingarm[0][32] = disp.setEncryption((short) 1);
										game.player.removeEquipmentToHero( 
												 b[tuozhuaiId] ,false);
										disp.replaceUI(game.player.armUiStart[1][b[tuozhuaiId] + 1],0,b[tuozhuaiId] + 1);
									}
								}

							} else {
								if (game.menu.tjp_su_xuan_state == 0) {

									for (int i = 0; i < backzhaixingarm[0].length - 1; i++) {
										backzhaixingarm[0][i] = disp
												.setEncryption(disp
														.getEncryption(game.player.backpack[tuozhuaiId][i]));
										game.player.backpack[tuozhuaiId][i] = disp
												.setEncryption((short) 0);

									}
									backzhaixingarm[0][32] = disp.setEncryption((short) 0);
								} else if (game.menu.tjp_su_xuan_state == 1) {
								 

									for (int i = 0; i < backzhaixingarm[0].length
													- 1; i++) {
												backzhaixingarm[0][i] = disp
														.setEncryption(disp
																.getEncryption(game.player.arm[b[tuozhuaiId]][i]));
							 

									}
									backzhaixingarm[0][32] = disp.setEncryption((short) 1);
									game.player.removeEquipmentToHero( 
											 b[tuozhuaiId] ,false);
									disp.replaceUI(game.player.armUiStart[1][b[tuozhuaiId] + 1],0,b[tuozhuaiId] + 1);
								}
							}

						} else if (tjp_su_xuan_state == 2) {
							// Only ids from 6000 to 6999 are accepted here, which is the range
							// extraction produces.
							if (disp.getEncryption(
									game.player.backbaoshi[tuozhuaiId][0])/1000 == 6) {

								for (int i = 0; i < 4; i++) {
									if (i != 2) {
										disp.getEncryption(backqianhuabaoshi[0][i]);
										backqianhuabaoshi[0][i] = disp
												.setEncryption(disp
														.getEncryption(game.player.backbaoshi[tuozhuaiId][i]));
									}
								}
								backqianhuabaoshi[0][2] = disp.setEncryption((short) 1);
								game.player.removeItemToBackpack(game.player.backbaoshi, tuozhuaiId);

							}

						}
						tuozhuaiId =-1;
						return;  
					}
					tuozhuaiId =-1;
				}
				if (pointerPressed) {
					
					if (pointerPressed) {
						if (disp.isunion(x, y, resdataTjp[1][130], resdataTjp[1][131],
							resdataTjp[1][132]-resdataTjp[1][130] ,resdataTjp[1][133]-
							resdataTjp[1][131] )) {
							// The enchant cost uses the stone id modulo 100 as the level, so stone
							// 6007 is priced as level 7.
							int mony = game.player.getXiangqianMony(disp
									.getEncryption(backqianhuabaoshi[0][0]) % 100);

							if (disp
									.getEncryption(backzhaixingarm[0][0]) == 0) {
								stringInfo=disp.specialSplitString
								   ("请放入需要附星的装备",'|',disp.bigFont,game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]
								   );setShow(stringInfo,(CatDisp.decWidth-240)/2+15,
										(CatDisp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH*3+3, game.COLOR_FRAME_PINK,
										true, 0, false, -1, -1,1 );
								return;
							}
							if (disp
									.getEncryption(backqianhuabaoshi[0][0]) == 0) {
								stringInfo=disp.specialSplitString
								   ("请放入附星石",'|',disp.bigFont,game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]
								   );
								setShow(stringInfo,(CatDisp.decWidth-240)/2+15,
										(CatDisp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH*3+3, game.COLOR_FRAME_PINK,
										true, 0, false, -1, -1,1 );
						 
								return;
							}
							if (game.player.getShortDataValue(14) < mony) {
								stringInfo=disp.specialSplitString
								   ("您的余额不足!",'|',disp.bigFont,game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]
								   );setShow(stringInfo,(CatDisp.decWidth-240)/2+15,
										(CatDisp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH*3+3, game.COLOR_FRAME_PINK,
										true, 0, false, -1, -1,1 );
								return;
							}
							   stringInfo=disp.specialSplitString
							   ("本次操作需消费"+mony+"银两",'|',disp.bigFont,game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]
							   );setShow(stringInfo,(CatDisp.decWidth-240)/2+15,
										(CatDisp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH*3+3, game.COLOR_FRAME_PINK,
										true, 1, false, -1, -1,1,0 ) ;

							return;
						}
						tuozhuaiId =-1;  
					}
					
					if (disp.isunion(x, y, resdataTjp[2][0], resdataTjp[2][1],
							resdataTjp[2][2] - resdataTjp[2][0], resdataTjp[2][3]
									- resdataTjp[2][1])) {
						game.player.sortBackpack();
						return;
					} else if (disp.isunion(x, y, resdataTjp[2][4], resdataTjp[2][5],
							resdataTjp[2][6] - resdataTjp[2][4], resdataTjp[2][7]
									- resdataTjp[2][5])) {
						game.menu.tjp_su_xuan_state = 0;
						gameMenuSelectOffset = -1;
						return;
					} else if (disp.isunion(x, y, resdataTjp[2][8], resdataTjp[2][9],
							resdataTjp[2][10] - resdataTjp[2][8], resdataTjp[2][11]
									- resdataTjp[2][9])) {
						gameMenuSelectOffset = -1;
						game.menu.tjp_su_xuan_state = 1;
						return;
					} else if (disp.isunion(x, y, resdataTjp[2][12], resdataTjp[2][13],
							resdataTjp[2][14] - resdataTjp[2][12], resdataTjp[2][15]
									- resdataTjp[2][13])) {
						gameMenuSelectOffset = -1;
						game.menu.tjp_su_xuan_state = 2;
						return;
					}
					
				}
				if(isclew){
					// Same reason as in stage 2: the cost is recomputed from the stone on the
					// confirming press.
					int mony = game.player.getXiangqianMony(disp
							.getEncryption(backqianhuabaoshi[0][0]) % 100);
					if(showYes){
						switch (showyesid) {
					
						case 0:
							game.getRand(1000);
							String s = CatDisp.format(Main.disp.getSubString(
									disp.strGameData[39], 4),
									new String[] { game.player.Name,
								game.player.getarmName(backzhaixingarm[0]) });
							Main.disp.gameUiChat.发送世界公告(s);
							   stringInfo=disp.specialSplitString
							   ("恭喜!附星成功",
					 '|',disp.bigFont,
									   game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]
									   );
							setShow(stringInfo,(CatDisp.decWidth-240)/2+15,
									(CatDisp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH*3+3, game.COLOR_FRAME_PINK,
									true, 0, false, -1, -1,1 );
							
							game.player.setShortDataValue(-mony, 14);
							// Gives back the level stored in the stone id. Extraction at 1187
							// builds the id as level + 6000, so a level 7 extraction makes stone
							// 6007, and 6007 % 100 gives level 7 back here.
							backzhaixingarm[0][3] = disp.setEncryption((short) (
							disp.getEncryption( 
									backqianhuabaoshi[0][0]) % 100));
							game.player.updateQiang(backzhaixingarm, 0, disp
									.getEncryption(backzhaixingarm[0][3]));
							for (int i = 0; i < backqianhuabaoshi[0].length; i++) {
								backqianhuabaoshi[0][i] = disp.setEncryption((short)0);
							}
							xiangFanhui(0);

							game.ThreadSaveGame();
							break;

						}
					}
					return;
				}
				break;
			}
			break;
		
		case 2:
			// Sub-menu 2 is handled elsewhere. The shared scroll handling below still runs unless
			// that call returns true.
			if(doTiejiang_baoshi(x,y,pointerPressed)){
				return;
			}
			break;
		case 3:
			// Rework stone ids, indexed by the item's color minus 3.
			int[] gaizaoid={2024,2025,2026};
			
			   if (pointerPressed) {
					if (tuozhuaiId == -1) {
						
						
						if (disp.isunion(x, y, resdataTjp[1][168] - gridw / 2,
								resdataTjp[1][169] - gridh / 2, gridw, gridh)) {
							Qiangfanhui(0);
							
							return;
						}
						if (disp.isunion(x, y, resdataTjp[1][170] - gridw / 2,
								resdataTjp[1][171] - gridh / 2, gridw, gridh)) {
							// Forgetting the index is enough to take the stone out, because it
							// never left the gem bag.
							baoindex=-1;
							
							return;
						}

					}

				}
			   if (pointerPressed ) {
					if (disp.isunion(x, y, resdataTjp[1][130], resdataTjp[1][131],
						resdataTjp[1][132]-resdataTjp[1][130] ,resdataTjp[1][133]-
						resdataTjp[1][131] )) {
						String text ="";
						// Checks run in order: stone, then equipment, then color. Only when all
						// pass is the item reworked and the stone consumed. attr[color + 32] names
						// the stone for the item's color, e.g. color 3 reads attr[35].
						if (baoindex==-1){
							text="请放入"+
							attr[disp.getEncryption(backqianghuaarm[0][4])+35-3];
						}
						else if (disp
								.getEncryption(backqianghuaarm[0][0]) == 0) {
							text="请放入需改造的装备";
						}else if (disp.getEncryption(backqianghuaarm[0][4])<3){
							text="只有紫色,红色,金色装备才可以改造";	
						}else{
								game.player.getkong(backqianghuaarm, 0);
								text="重置成功";
								 
								// The attributes are rolled anew from the item's id, kind, count,
								// level and colour; its holes, gems and wear stay.
								short[] fresh = new short[32];
								System.arraycopy(disp.getchengenum(backqianghuaarm[0]), 0, fresh, 0, 5);
								game.player.getShuxing(fresh, fresh[0]);
								for (int i = 5; i < 30; i++) {
									if (i < 19 || i > 26) {
										backqianghuaarm[0][i] = disp.setEncryption(fresh[i]);
									}
								}
								if( disp.getEncryption(game.player.backbaoshi[baoindex][0])==2024) 
							    {
									// Sets flag 16, 17 or 18 in row 0 of ChengjiuNumber according
									// to which rework stone (2024, 2025 or 2026) was used.
									ChengjiuNumber[0][16]=1;
								}if( disp.getEncryption(game.player.backbaoshi[baoindex][0])==2025) 
							    {
									ChengjiuNumber[0][17]=1;
								}if( disp.getEncryption(game.player.backbaoshi[baoindex][0])==2026) 
							    {
									ChengjiuNumber[0][18]=1;
								}
								game.player.removeItemToBackpack(game.player.backbaoshi
										, baoindex);
								baoindex=-1;

						}
						isclew = true;
							isShowlen = false;
						   stringInfo=disp.specialSplitString
						   (text,'|',disp.bigFont,game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]
						   );setShow(stringInfo,(CatDisp.decWidth-240)/2+15,
									(CatDisp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH*3+3, 
									game.COLOR_FRAME_PINK, true, 0, false, -1, -1,1 );return;
			        }}
			   if (disp.pointeReleased && tuozhuaiId != -1) {
					if ((tjp_su_xuan_state == 0 || tjp_su_xuan_state == 1)) {
						if (disp.isunion(x, y, resdataTjp[1][180],
								resdataTjp[1][181], resdataTjp[1][182]
										- resdataTjp[1][180], resdataTjp[1][183]
										- resdataTjp[1][181])) {
							// Only items whose field 4 is 3 or more may enter the rework slot.
							// Lower ones are refused and the drag is cancelled.
							if (game.menu.tjp_su_xuan_state == 0) {
								if (disp.getEncryption(
										game.player.backpack[tuozhuaiId][4]) < 3) {
									isclew = true;
									isShowlen = false;
									   stringInfo=disp.specialSplitString
									   ("只有紫色,红色，金色装备才可以改造",'|',disp.bigFont,game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]
									   );
											setShow(stringInfo,(CatDisp.decWidth-240)/2+15,
											(CatDisp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH*3+3, game.COLOR_FRAME_PINK,
											true, 0, false, -1, -1,1 );
											tuozhuaiId =-1;  
									return;}
							} else if (disp.getEncryption(
										game.player.arm[b[tuozhuaiId]][4]) < 3) {
									  isclew = true;
										isShowlen = false;
									   stringInfo=disp.specialSplitString
									   ("只有紫色,红色，金色装备才可以改造",'|',disp.bigFont,game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]
									   );
											setShow(stringInfo,(CatDisp.decWidth-240)/2+15,
											(CatDisp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH*3+3, game.COLOR_FRAME_PINK,
											true, 0, false, -1, -1,1 );
											tuozhuaiId =-1;  
										return;}
							if (disp
									.getEncryption(backqianghuaarm[0][0])!= 0) {

								if (disp.getEncryption(
										backqianghuaarm[0][32]) == 1) {
									int backpackArmType=game.player.getArmDataValue(disp
											.getEncryption(backqianghuaarm[0][1]),1,null);
									game.player.userEquipmentToHero(backqianghuaarm,backpackArmType,0);
									if (game.menu.tjp_su_xuan_state == 0) {				
										for (int i = 0; i < backqianghuaarm[0].length
												- 1
												; i++) {
											short temp = (short) disp
													.getEncryption(backqianghuaarm[0][i]);
											backqianghuaarm[0][i] = disp
													.setEncryption(disp
															.getEncryption(game.player.backpack[tuozhuaiId][i]));
											game.player.backpack[tuozhuaiId][i] = disp
													.setEncryption( temp);
										}
										
										backqianghuaarm[0][32] = disp.setEncryption((short) 0);
									}

									else if (game.menu.tjp_su_xuan_state == 1) {
										for (int i = 0; i < backqianghuaarm[0].length
												- 1; i++) {
											backqianghuaarm[0][i] = disp
													.setEncryption(disp
															.getEncryption(game.player.arm[b[tuozhuaiId]][i]));
									 
										}
										backqianghuaarm[0][32] = disp.setEncryption((short) 1);
										game.player.removeEquipmentToHero( 
												 b[tuozhuaiId] ,false);
										disp.replaceUI(game.player.armUiStart[1][b[tuozhuaiId] + 1],0,b[tuozhuaiId] + 1);
									}

								} else {
									for (int i = 0; i < backqianghuaarm[0].length
											- 1; i++) {
										short temp = (short) disp
												.getEncryption(backqianghuaarm[0][i]);
										backqianghuaarm[0][i] = disp
												.setEncryption(disp
														.getEncryption(game.player.backpack[tuozhuaiId][i]));
										game.player.backpack[tuozhuaiId][i] = disp
												.setEncryption( temp);
									}
									backqianghuaarm[0][32] = disp.setEncryption((short) 0);
								}

							} else {
								if (game.menu.tjp_su_xuan_state == 0) {

									for (int i = 0; i < backqianghuaarm[0].length - 1; i++) {
										backqianghuaarm[0][i] = disp
												.setEncryption(disp
														.getEncryption(game.player.backpack[tuozhuaiId][i]));
										game.player.backpack[tuozhuaiId][i] = disp
												.setEncryption((short) 0);

									}
									backqianghuaarm[0][32] = disp.setEncryption((short) 0);
								} else if (game.menu.tjp_su_xuan_state == 1) {
								 

									for (int i = 0; i < backqianghuaarm[0].length
													- 1; i++) {
												backqianghuaarm[0][i] = disp
														.setEncryption(disp
																.getEncryption(game.player.arm[b[tuozhuaiId]][i]));
							 

									}
									backqianghuaarm[0][32] = disp.setEncryption((short) 1);
									game.player.removeEquipmentToHero( 
											 b[tuozhuaiId] ,false);
									disp.replaceUI(game.player.armUiStart[1][b[tuozhuaiId] + 1],0,b[tuozhuaiId] + 1);
								}
							}
							tuozhuaiId =-1;
							return;  
						}
					} else if (tjp_su_xuan_state == 2) {
						if (disp.getEncryption(game.player.backbaoshi[tuozhuaiId][0]) >= 2024
								&& disp.getEncryption(game.player.backbaoshi[tuozhuaiId][0]) <= 2026) {
							if (disp.isunion(x, y, resdataTjp[1][180],
									resdataTjp[1][181], resdataTjp[1][182]
											- resdataTjp[1][180], resdataTjp[1][183]
											- resdataTjp[1][181])) {
								if (disp.getEncryption(backqianghuaarm[0][0]) == 0) {
									isclew = true;
									isShowlen = false;
									stringInfo=disp.specialSplitString
									   ("请放入需改造的装备",'|',disp.bigFont,game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]
									   );
									setShow(stringInfo,(CatDisp.decWidth-240)/2+15,
											(CatDisp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH*3+3, game.COLOR_FRAME_PINK,
											true, 0, false, -1, -1,1 );
								} else if (gaizaoid[disp.getEncryption(backqianghuaarm[0][4]) - 3]
										!= disp.getEncryption(game.player.backbaoshi[tuozhuaiId][0])) {
									isclew = true;
									isShowlen = false;
									stringInfo=disp.specialSplitString
									   ("请放入"+attr[disp.getEncryption(backqianghuaarm[0][4])+35-3],'|',disp.bigFont,game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]
									   );
									setShow(stringInfo,(CatDisp.decWidth-240)/2+15,
											(CatDisp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH*3+3, game.COLOR_FRAME_PINK,
											true, 0, false, -1, -1,1 );
								} else {
									// Only the index is remembered. The stone stays in backbaoshi
									// until a successful rework removes it at 1548, which is why
									// taking it out at 1509 only resets baoindex.
									baoindex = tuozhuaiId;
								}
								tuozhuaiId =-1;
								return;
							}
						} else {
							isclew = true;
							isShowlen = false;
							stringInfo=disp.specialSplitString
							   ("请放入"+attr[disp.getEncryption(backqianghuaarm[0][4])+35-3],'|',disp.bigFont,game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]
							   );
							setShow(stringInfo,(CatDisp.decWidth-240)/2+15,
									(CatDisp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH*3+3, game.COLOR_FRAME_PINK,
									true, 0, false, -1, -1,1 );
						}
					}
					tuozhuaiId =-1;}
			   if (pointerPressed) {
					if (disp.isunion(x, y, resdataTjp[2][0], resdataTjp[2][1],
							resdataTjp[2][2] - resdataTjp[2][0], resdataTjp[2][3]
									- resdataTjp[2][1])) {
						game.player.sortBackpack();
						return;
					} else if (disp.isunion(x, y, resdataTjp[2][4], resdataTjp[2][5],
							resdataTjp[2][6] - resdataTjp[2][4], resdataTjp[2][7]
									- resdataTjp[2][5])) {
						game.menu.tjp_su_xuan_state = 0;
						gameMenuSelectOffset = -1;
						return;
					} else if (disp.isunion(x, y, resdataTjp[2][8], resdataTjp[2][9],
							resdataTjp[2][10] - resdataTjp[2][8], resdataTjp[2][11]
									- resdataTjp[2][9])) {
						gameMenuSelectOffset = -1;
						game.menu.tjp_su_xuan_state = 1;
						return;
					} else if (disp.isunion(x, y, resdataTjp[2][12], resdataTjp[2][13],
							resdataTjp[2][14] - resdataTjp[2][12], resdataTjp[2][15]
									- resdataTjp[2][13])) {
						gameMenuSelectOffset = -1;
						game.menu.tjp_su_xuan_state = 2;
						return;
					}
				}
			   
			   break;
		}
		if (pointerPressed) {
			// The top half of the scroll bar scrolls up and the bottom half scrolls down. Both
			// halves extend 10 pixels past each side.
			if (disp.isunion(x, y, resdataTjp[1][188] - 10, resdataTjp[1][189],
					resdataTjp[1][190] + 20 - resdataTjp[1][188],
					(resdataTjp[1][191] - resdataTjp[1][189]) / 2)) {
				if (disp.getDownnum > 0) {
					disp.getDownnum--;
				}

			} else if (disp.isunion(x, y, resdataTjp[1][188] - 10, resdataTjp[1][189]
							+ (resdataTjp[1][191] - resdataTjp[1][189]) / 2,
					resdataTjp[1][190] + 20 - resdataTjp[1][188],
					(resdataTjp[1][191] - resdataTjp[1][189]) / 2)) {
				// Three rows of five are visible, so scrolling stops at backpack.length / 5 - 3.
				// With 60 slots, getDownnum runs from 0 to 9.
				if (disp.getDownnum < game.player.backpack.length / 5 - 3) {
					disp.getDownnum++;
				}

			}
		}
	}

	// ---- from Menu.29.java ----
	/**
	 * 菜单设计类 所有关于菜单，客户端，内容及交互都在这里表现
	 **/
	// 大主界面状态
	// 游戏中附属消息标号
	// 是否显示确定按钮
	// 是否点击电脑
	// 人物属性
	// 装备索引
	// 附属内容
	// 附属内容
	// 锻造图片
	// 提示框资源
	// 子界面选择
	// 子界面的下级选择
	// 游戏中的确认按钮事件处理
	// 镶星界面锻造装备备份存储
	// 强化界面锻造装备备份存储
	//锻造装备备份存储
	// 宝石备份存储// 合成成功与否

    //普通锻造合成
    public void hecheng() {
        // Roll 0..99 when getRand(100) is half-open; values below 25 fail, so roughly a quarter of
        // normal attempts fail.
        int succ = game.getRand(100);
        // The fee is deducted before the roll, so it is paid whether the forge succeeds or fails.
        game.player.setShortDataValue(-game.player.getHechengMony(disp.getEncryption(backtjzhuangbei[0][4]),

                game.getlevel(disp.getEncryption(backtjzhuangbei[0][0]))), 14, false, false);

        // While the special "combine equipment" task is active and not yet completed, the roll is
        // forced to 99 so this attempt always succeeds.
        if (game.mainTask.taskId == game.TaskTeshu_合成装备 && !game.Is_TeshuComp) {
            succ = 99;
        }
       
        // Text width is the gap between two coordinates in the forge layout table, at indices 80
        // and 78.
        int width = (resdataTjp[1][79+1] - resdataTjp[1][77+1]);// 判断文字显示宽度

        // On failure only material rows 1..4 are cleared; the main item in row 0 is kept
        // unchanged.
        if (succ < 25) {// 锻造失败
            hesu = 2;
            int i = 0;
            for (i = 0; i < backtjzhuangbei[0].length; i++) {
                backtjzhuangbei[1][i] = disp.setEncryption((short) 0);
                backtjzhuangbei[2][i] = disp.setEncryption((short) 0);
                backtjzhuangbei[3][i] = disp.setEncryption((short) 0);
                backtjzhuangbei[4][i] = disp.setEncryption((short) 0);

            }
            disp.play(CatDisp.sound_qianghuafi);// 失败音乐
        } else {// 锻造成功
            // The description is built before the grade is raised, so it shows the item as it was
            // before this upgrade.
            stringInfo1 = disp.specialSplitString
                    (game.player.getArmExplanation(backtjzhuangbei, 0, true), '|',
                            width);

            hesu = 1;
            disp.play(CatDisp.sound_qianghuasu);// 成功音乐

            // Field 4 holds the grade. Fields are stored encrypted, so read with getEncryption and
            // write with setEncryption.
            backtjzhuangbei[0][4]=disp.setEncryption((short)(disp.getEncryption(backtjzhuangbei[0][4])+1));//装备升级
            short[] reshe = null;
            // All stats are recomputed from the raised grade and copied over the whole row,
            // replacing every field of row 0.
            reshe = game.player.getShuxing(disp.getchengenum(backtjzhuangbei[0]), disp.getEncryption(backtjzhuangbei[0][0]),true);
            int i;
            for (i = 0; i < backtjzhuangbei[0].length; i++) {
                backtjzhuangbei[0][i] = disp.setEncryption(reshe[i]);
            }
            
            // A world announcement is sent only at grade 3 or above. The color table has 6
            // entries, so the grade indexes it for 0..5 only.
            if (disp.getEncryption(backtjzhuangbei[0][4]) >= 3) {
                String[] color = { "白", "绿", "篮", "紫", "红", "金" };
                    String str=disp.format(Main.disp.getSubString(CatDisp.strGameData[39], 5), new String[] {
                            game.player.Name, game.player.getarmName(backtjzhuangbei[0]),
                            color[disp.getEncryption(backtjzhuangbei[0][4])] });
                    Main.disp.gameUiChat.发送世界公告(str);
            }
            game.player.updateQiang(backtjzhuangbei,  0, disp.getEncryption(backtjzhuangbei[0][3]));

            for (i = 0; i < backtjzhuangbei[0].length; i++) {
                backtjzhuangbei[1][i] = disp.setEncryption((short) 0);
                backtjzhuangbei[2][i] = disp.setEncryption((short) 0);
                backtjzhuangbei[3][i] = disp.setEncryption((short) 0);
                backtjzhuangbei[4][i] = disp.setEncryption((short) 0);
            }
           
        }
        // Both outcomes are saved, so the fee and any cleared materials persist either way.
        game.saveGame(0, 0);
    }

    // 情况4槽,自动放入可合成材料神器
    public void fangruarm() {

        // One entry per candidate found; -1 marks an unused entry.
        int[] select = { -1, -1, -1, -1, -1 };
        int id = -1;
        int i, j;

        for (i = 0; i < game.player.backpack.length; i++) {

            // A backpack item is a candidate only if it is non-empty, field 3 is 0, it has the
            // same grade, its tier is at most one below the main item's, and field 23 gives level
            // 0.
            if (disp.getEncryption(game.player.backpack[i][0]) != 0
                    && disp.getEncryption(game.player.backpack[i][3]) == 0
                    && disp.getEncryption(game.player.backpack[i][4]) == disp.getEncryption(backtjzhuangbei[0][4])// 品阶相同
                    && game.getArmJie(disp.getEncryption(game.player.backpack[i][0])) >= game.getArmJie(disp.getEncryption(backtjzhuangbei[0][0])) - 1

                    && game.getlevel(disp.getEncryption(game.player.backpack[i][23])) == 0
                    && id < 4) {// 最多选出4件
                id++;
                select[id] = i;
            }
        }
        if (id != -1) {
            id = 0;
            // Only empty slots 1..4 are filled, using candidates in backpack order. Occupied slots
            // are skipped and use up no candidate.
            for (i = 1; i < 5; i++) {
                if ((disp.getEncryption(
                        backtjzhuangbei[i][0]) == 0)
                        && select[id] != -1) {
                    for (j = 0; j < game.player.backpack[0].length; j++) {
                        backtjzhuangbei[i][j] = disp.setEncryption(disp.getEncryption(
                                game.player.backpack[select[id]][j]));
                        // The item is moved, not copied: its backpack row is zeroed as it is
                        // placed in the slot.
                        game.player.backpack[select[id]][j] = disp.setEncryption((short) 0);

                    }

                    id++;
                }
            }
        }

    }

    // 情况锻造界面槽
    public void Qiangfanhui(int i) {

        if (i == 0) {// 装备置换
            // Field 32 == 1 marks an item taken off the hero; it goes back to its equip slot
            // instead of the backpack.
            if (disp.getEncryption(backqianghuaarm[0][32]) == 1) {// 框代表是从人物身上拿下的装备
                int place = game.player.getArmDataValue(disp.getEncryption(backqianghuaarm[0][1]), 1, null);
                game.player.userEquipmentToHero(backqianghuaarm, place, i);
            } else {
                boolean isadd = game.player.addArmToBackpack(disp.getchengenum(backqianghuaarm[0]), false);
                if (!isadd) {
                    // If the backpack is full, return without clearing, so the item stays in the
                    // slot.
                    return;
                }
            }

            for (int j = 0; j < backqianghuaarm[0].length; j++) {

                backqianghuaarm[0][j] = disp.setEncryption((short) 0);

            }
        } else {

            // Slot i (i >= 1) maps to gem row i-1. An empty row needs no return.
            if (disp.getEncryption(backqianhuabaoshi[i - 1][0]) == 0) {
                return;
            }

            boolean is = game.player.addBack(disp.getchengenum(backqianhuabaoshi[i - 1]));// 背包增加物品
            // The row is cleared only when the gem was actually added.
            if (is) {// 锻造装备的所有材料进行置零
                for (int k = 0; k < backqianhuabaoshi[i - 1].length; k++) {

                    backqianhuabaoshi[i - 1][k] = disp.setEncryption((short) 0);
                }
            }
        }

    }
    //镶星槽
    public void xiangFanhui(int i) {

        if (i == 0) {// 装备返回
            if (disp.getEncryption(backzhaixingarm[0][32]) == 1) {
                int place = game.player.getArmDataValue(disp.getEncryption(backzhaixingarm[i][1]), 1, null);
                game.player.userEquipmentToHero(backzhaixingarm, place, i);
            } else {
                game.player.addArmToBackpack(disp.getchengenum(backzhaixingarm[0]), false);
            }

            for (int j = 0; j < backzhaixingarm[0].length; j++) {

                backzhaixingarm[0][j] = disp.setEncryption((short) 0);
            }
        } else {
            if (disp.getEncryption(backqianhuabaoshi[i - 1][0]) == 0) {
                return;

            } else {
                // The add result is ignored; the row below is cleared whether or not the gem was
                // added.
                game.player.addBack(disp.getchengenum(backqianhuabaoshi[i - 1]));// 宝石返回
                // 锻造装备的所有材料进行置零
                for (int k = 0; k < backqianhuabaoshi[i - 1].length; k++) {

                    backqianhuabaoshi[i - 1][k] = disp.setEncryption((short) 0);

                }
            }

        }

    }

    //普通锻造槽
    public void fanghui(int i) {

        // The equip-slot index is used only when the item came from the hero.
        int indix = game.player.getArmDataValue(disp.getEncryption(backtjzhuangbei[i][1]), 1, null);// 获取栏位索引
        if (disp.getEncryption(backtjzhuangbei[i][32]) == 1) {// 有穿上身上的装备，则返回到身上
            game.player.userEquipmentToHero(backtjzhuangbei, indix, i);

        } else {
            boolean isadd = game.player.addArmToBackpack(disp.getchengenum(backtjzhuangbei[i]), false);
            if (!isadd) {
                return;
            }
        }

        for (int j = 0; j < backtjzhuangbei[i].length; j++) {
            backtjzhuangbei[i][j] = disp.setEncryption((short) 0);
        }

    }

    // 对方信息界面的操作
    public void doOtherAttribute(int x, int y, boolean isfriend, boolean pointerPressed) {
        int i;
        int[] b = null;
        int gridwid = 46;
        int gridhig = 46;

        // Only presses are handled.
        if (!pointerPressed) {
            return;
        }

        if (isclew && showYes) {// 请重新选择队友，是否继续事件处理
            switch (showyesid) {

                case 0://pk给钱按钮
                    isclew = false;

					disp.setUmengStat(9);
					disp.setUmengStat(13, "竞技场消费",
							20);
					
					// 提交
					disp.DataLinking(13, 2);
                    break;

                default:
                    break;
            }
        } else {// 处理对方信息界面的事件
            if (!disp.isunion(x, y, resdataothratt[0], resdataothratt[1],
                    resdataothratt[2] - resdataothratt[0], resdataothratt[3] - resdataothratt[1])) {

                // Maps grid position i to an arm slot: position 0 uses slot 0, positions 1..5 use
                // slots 5,1,4,3,2.
                b = new int[6];
                b[1] = 5;
                b[2] = 1;
                b[3] = 4;
                b[4] = 3;
                b[5] = 2;
                for (i = 0; i < 6; i++) {
                    // Cell i is centered on the layout pair at (i+2)*2, i.e. indices 4,5 up to
                    // 14,15, with a 46x46 hit box.
                    if ((disp.getEncryption(game.Npcplayer.arm[b[i]][0]) != 0)

                            && (disp.isunion(x, y, resdataothratt[((i + 2) * 2)] - (gridwid / 2),
                                    resdataothratt[((i + 2) * 2) + 1] - (gridhig / 2), gridwid,
                                    gridhig))) {
                        gameMenuSelectOffset = i;

                        disp.changeArmInfo(game.Npcplayer.arm, b[i], resdataothratt[20] - resdataothratt[18], true);
                    }
                }

                if (disp.isunion(x, y, resdataothratt[26], resdataothratt[27], resdataothratt[28] - resdataothratt[26],
                        resdataothratt[29] - resdataothratt[27])) {


                    // Index 17 is read as life; zero or less blocks the fight.
                    if (game.player.getShortDataValue(17) <= 0) {
                        stringInfo = disp.specialSplitString("您的生命值不足,无法战斗！",'|',disp.bigFont,
                                game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                        // Centers a 240-wide area. With decWidth 480, x is 120+15 = 135. With
                        // decHeight 640 and nLineH 20, y is 160+130 = 290.
                        game.menu.setShow(stringInfo,
                                ((disp.decWidth - 240) / 2) + 15,
                                ((disp.decHeight - 320) / 2)
                                        + ((320 - (disp.nLineH * 3)) / 2),
                                210,
                                (disp.nLineH * 3) + 3,
                                game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                        return;
                    }else {
                    	
                    	if (game.player.isNaijiuGame()) {
        					// 开始进入战斗
        					isDiannao = false;
        					// Sub-screen 14 with sub-choice 2 is the arena path. It checks the
        					// remaining challenge count before submitting.
        					if(gameUiSuSelect == 14 && game.menu.gameUiSuSuSlect == 2){
        						// JiemianState is set before the count check, so it stays 4 even
        						// when the out-of-challenges prompt returns early.
        						JiemianState = 4;
        						Pvp pvp = disp.pvplist[0];
        						int z = pvp.getResidueTime();
        						if (z <= 0) {
        							stringInfo = disp.specialSplitString("您的挑战次数已用完，继续挑战需要消耗20元宝，是否继续？",
        									'|', 180);
        							setShow(stringInfo, ((disp.decWidth - 240) / 2) + 15,((disp.decHeight - 320) / 2)+((320 - (disp.nLineH * 3)) / 2),210,(disp.nLineH * 3) + 3,game.COLOR_FRAME_PINK, true, 1, false, -1, -1, 1,0);
        							return;
        						} else {
        							disp.DataLinking(13, 2);// 提交
        						}
        					}else{
        						JiemianState = 2;
        					}
        					
        					
        					isOther = false;
        					// The first-PK task is marked complete and saved before the
        					// opponent-data check, so it completes even if the fight is refused
        					// below.
        					if(game.mainTask.taskId == game.TaskTeshu_第一次PK){
    							game.Is_TeshuComp = true;
    							game.saveGame(0, 0);
    						}
        					if (game.Npcplayer.Is_nodata) {
        						stringInfo = disp.specialSplitString("对不起，对方没有上传数据无法pk!",
        								'|', disp.bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
        						setShow(stringInfo, ((disp.decWidth - 240) / 2) + 15,((disp.decHeight - 320) / 2)+((320 - (disp.nLineH * 3)) / 2),210, (disp.nLineH * 3) + 3,game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
        						return;
        					} else {
        						// The battle map is picked at random from getRand(3, 6).
        						game.gotoMap(game.getRand(3, 6), 10, 10, 0);
        					}
        				} else {
        					stringInfo = disp.specialSplitString("对不起，您的装备耐久值不足20%不可进入战斗，请到$1同福客栈$的$2李大嘴$处修理装备！", '|',disp.bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
        					setShow(stringInfo, ((disp.decWidth - 240) / 2) + 15, ((disp.decHeight - 320) / 2) + ((320 - (disp.nLineH * 3)) / 2), 210, (disp.nLineH * 3) + 3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
        					return;
        				}
                    }
                    	
                } else if (disp.isunion(x, y, resdataothratt[30], resdataothratt[31],
                        resdataothratt[32] - resdataothratt[30],
                        resdataothratt[33] - resdataothratt[31])) {
                    // The recipient is set before the mail dialog opens.
                    disp.emailId = game.Npcplayer.GameIds;

                    disp.setDialog(0);
                } else if (disp.isunion(x, y, resdataothratt[34], resdataothratt[35],
                        resdataothratt[36] - resdataothratt[34],
                        resdataothratt[37] - resdataothratt[35])) {
                    // A friend request is sent only if the player is not already a friend.
                    if (!isfriend) {
                        if (game.mainTask.taskId == game.TaskTeshu_加好友) {
							game.Is_TeshuComp = true;
							game.saveGame(0, 0);
						}
                        disp.proc.setUserId(game.Npcplayer.GameIds);
                        disp.setUmengStat(14);
                        disp.DataLinking(5, 0);// 提交
                    }
                }

            } else {// 点击了人物形象则切换为实际属性展示页面
                // Sub-screen 9 shows mail, so the mail display is cancelled when leaving.
                if (gameUiSuSelect == 9) {
                    game.menu.setEmailString(0, true);// 取消信件显示
                }
                isOther = false;
                gameMenuSelectOffset = 0;
            }
        }

    }

	// ---- from Menu.30.java ----
	/**
	 * Touch handlers for the friend list, the system menu and its gonglv text pages; every button is a
	 * rectangle of four shorts (x1, y1, x2, y2) in a res array.
	 */
	/**
	     * Shared across instances and starts at -1 until a row or entry has been picked.
	     */
	/**
	     * Holds the wrapped lines of the last message passed to setShow; every branch overwrites it.
	     */
	//系统按钮
	//是否是其他人属性
	//总的文本的页数
	//当前文本页数

    /**
     * Only touch-down events act. While isOther is set, every tap goes to the other-player
     * attribute view instead of the list.
     */
    public void dofriend(int x, int y, boolean isdown) {
        if (!isdown) {
            return;
        }
        if (isOther) {
            doOtherAttribute(x, y, gameUiSuSuSlect == 0, isdown);
            return;
        }
        //返回
        if (disp.isunion(x, y, resdatafriend[0], resdatafriend[1], resdatafriend[2]
                - resdatafriend[0], resdatafriend[3] - resdatafriend[1])) {
            disp.changeGameMenuId(-1, 0);
            return;
        }
        // The two tab buttons start at index 4 and occupy 4..11 of resdatafriend.
        for (int i = 0; i < 2; i++) {
            if (disp.isunion(x, y, resdatafriend[i * 4 + 4], resdatafriend[i * 4 + 4 + 1],
                    resdatafriend[i * 4 + 4 + 2] - resdatafriend[i * 4 + 4], resdatafriend[i * 4 + 4 + 3] - resdatafriend[i * 4 + 4 + 1])) {
                disp.DataLinking(4, i);
                return;
            }
        }
        // Per-row areas sit in blocks of 20 shorts: rows from 12, pk buttons from 32, mail from
        // 52, delete from 84, five rows each.
        for (int i = 0; i < 5; i++) {
            if (disp.isunion(x, y, resdatafriend[i * 4 + 12], resdatafriend[i * 4 + 12 + 1],
                    resdatafriend[i * 4 + 12 + 2] - resdatafriend[i * 4 + 12], resdatafriend[i * 4 + 12 + 3] - resdatafriend[i * 4 + 12 + 1])) {
                gameMenuSelectOffset = i;
                // gameUiSuSuSlect 0 means the friend list (proper, friend), any other value the
                // moproper list; an index past the list length is ignored.
                if (game.menu.gameUiSuSuSlect == 0) {
                    if (disp.proper != null && i < disp.proper.length) {
                        game.Npcplayer = new XPlayer(game, false, disp.proper[i]);
                        game.Npcplayer.Name = disp.proper[i].getUserNickname();
                        isOther = true;
                        disp.setFrame(game.Npcplayer.getShortDataValue(2) == 0 ? 1 : 2);
                    }
                } else {
                    if (disp.moproper != null && i < disp.moproper.length) {
                        game.Npcplayer = new XPlayer(game, false, disp.moproper[i]);
                        game.Npcplayer.Name = disp.moproper[i].getUserNickname();
                        isOther = true;
                        disp.setFrame(game.Npcplayer.getShortDataValue(2) == 0 ? 1 : 2);
                    }
                }
                // A row hit breaks instead of returning, so the paging checks below still run for
                // this tap.
                break;
            }
            //pk按扭
            if (disp.isunion(x, y, resdatafriend[i * 4 + 32], resdatafriend[i * 4 + 32 + 1], resdatafriend[i * 4 + 32 + 2]
                    - resdatafriend[i * 4 + 32], resdatafriend[i * 4 + 32 + 3] - resdatafriend[i * 4 + 32 + 1])) {
                // The health check runs before the durability and upload checks, so a player with
                // no health only ever sees this message.
                if (game.player.getShortDataValue(17) <= 0) {
                    stringInfo = disp.specialSplitString("您的生命值不足,无法战斗！",'|', disp.bigFont,game.menu.resdataShow[1][6]- game.menu.resdataShow[1][4]);
                    // The 240x320 design area is centred on screen with three lines centred inside
                    // it, e.g. decWidth 480, decHeight 480, nLineH 20 gives x 135, y 80 + 130 =
                    // 210.
                    game.menu.setShow(stringInfo, (disp.decWidth - 240) / 2 + 15, ((disp.decHeight - 320) / 2)
                            + (320 - 3 * disp.nLineH) / 2,
                            210, 3 * disp.nLineH + 3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                    return;
                }  
                if (game.menu.gameUiSuSuSlect == 0) {
                    if (disp.proper != null&&i<disp.proper.length) {
                        if(game.player.isNaijiuGame()){
                            game.Npcplayer = new XPlayer(game, false, disp.proper[i]);
                            game.Npcplayer.Name = disp.proper[i].getUserNickname();
                            if(game.Npcplayer.Is_nodata){
                                stringInfo = disp.specialSplitString("对不起，对方没有上传数据无法pk!",'|', disp.bigFont,game.menu.resdataShow[1][6]- game.menu.resdataShow[1][4]);
                            setShow(stringInfo, (disp.decWidth - 240) / 2 + 15, ((disp.decHeight - 320) / 2)
                                    + (320 - 3 * disp.nLineH) / 2,
                                    210, 3 * disp.nLineH + 3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                            return;
                            }
                            // The opponent must be built and checked for Is_nodata before the
                            // frame and map change, so an empty opponent never leaves the current
                            // screen.
                            disp.setFrame(game.Npcplayer.getShortDataValue(2) == 0 ? 1 : 2);
                            isDiannao = false;
                            JiemianState = 2;
                            game.gotoMap(game.getRand(3, 6), 10, 10, 0);
                        }
                        else{
                            stringInfo = disp.specialSplitString("对不起，您的装备耐久值不足20%不可进入战斗，请到$1同福客栈$的$2李大嘴$处修理装备！",'|', disp.bigFont,game.menu.resdataShow[1][6]- game.menu.resdataShow[1][4]);
                            setShow(stringInfo, (disp.decWidth - 240) / 2 + 15, ((disp.decHeight - 320) / 2)
                                    + (320 - 3 * disp.nLineH) / 2,
                                    210, 3 * disp.nLineH + 3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                        }
                    }
                } 
                else {
                    if(game.player.isNaijiuGame()){
                        if (disp.moproper != null&&i<disp.moproper.length) {
                            game.Npcplayer = new XPlayer(game, false, disp.moproper[i]);
                            game.Npcplayer.Name = disp.moproper[i].getUserNickname();
                            if(game.Npcplayer.Is_nodata)
                            {
                                stringInfo = disp.specialSplitString("对不起，对方没有上传数据无法pk!",'|', disp.bigFont,game.menu.resdataShow[1][6]- game.menu.resdataShow[1][4]);
                                setShow(stringInfo, (disp.decWidth - 240) / 2 + 15, ((disp.decHeight - 320) / 2)
                                        + (320 - 3 * disp.nLineH) / 2,
                                        210, 3 * disp.nLineH + 3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                                return;
                            }

                            disp.setFrame(game.Npcplayer.getShortDataValue(2) == 0 ? 1 : 2);
                            isDiannao = false;
                            JiemianState = 2;
                            game.gotoMap(game.getRand(3, 6), 10, 10, 0);
                        }
                    }
                    else{
                        stringInfo = disp.specialSplitString("对不起，您的装备耐久值不足20%不可进入战斗，请到$1同福客栈$的$2李大嘴$处修理装备！",'|', 140);
                        setShow(stringInfo, (disp.decWidth - 240) / 2 + 15, ((disp.decHeight - 320) / 2)
                                + (320 - 3 * disp.nLineH) / 2,
                                210, 3 * disp.nLineH + 3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);

                    }
                }
                return;
            }
            
            // Mail and delete hits do not return, so the loop goes on testing the remaining rows.
            if(disp.isunion(x, y, resdatafriend[i * 4 + 52], resdatafriend[i * 4 + 52 + 1], resdatafriend[i * 4 + 52 + 2]
                    - resdatafriend[i * 4 + 52], resdatafriend[i * 4 + 52 + 3] - resdatafriend[i * 4 + 52 + 1])){
                  if (game.menu.gameUiSuSuSlect == 0) {
                      if (disp.proper != null&&i<disp.proper.length) {
                          disp.emailId =disp.proper[i].getUserId();
                          disp.setDialog(0);
                      }
                  }
                  else {
                       if (disp.moproper != null&&i<disp.moproper.length) {
                           disp.emailId =disp.moproper[i].getUserId();
                           disp.setDialog(0);
                      }
                  }
            }else if(disp.isunion(x, y, resdatafriend[i * 4 + 84], resdatafriend[i * 4 + 84 + 1], resdatafriend[i * 4 + 84 + 2]
                    - resdatafriend[i * 4 + 84], resdatafriend[i * 4 + 84 + 3] - resdatafriend[i * 4 + 84 + 1])){
                if (game.menu.gameUiSuSuSlect == 0) {
                    //删除好友界面
                    if(i<disp.proper.length){
                        disp.proc.setUserId(disp.proper[i].getUserId());
                        disp.DataLinking(4, 7);
                    }
                } else {
                    stringInfo = disp.specialSplitString("请在好友栏里进行删除工作！",'|', 140);
                    setShow(stringInfo, (disp.decWidth - 240) / 2 + 15, ((disp.decHeight - 320) / 2)
                            + (320 - 3 * disp.nLineH) / 2,
                            210, 3 * disp.nLineH + 3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                }  
            }
        }
        boolean isnext = false;
        // Page count is the list size divided by five, rounded up: 12 friends give 3 pages, 10
        // give 2, 0 give 0.
        if (game.menu.gameUiSuSuSlect == 0) {
            int total = 0;
            if (friend_total_num % 5 > 0) {
                total = friend_total_num / 5 + 1;
            } else {
                total = friend_total_num / 5;
            }
            // isnext is true whenever a move is possible in either direction, and both paging
            // buttons test this one flag. A single page (total 1, index 0) disables both.
            if (frendUiNext < total - 1 || frendUiNext > 0) {
                isnext = true;
            }
        } else {
            int momoto = 0;
            if (friend_mototal_num % 5 > 0) {
                momoto = friend_mototal_num / 5 + 1;
            } else {
                momoto = friend_mototal_num / 5;
            }
            if (frendMoUiNext < momoto - 1 || frendMoUiNext > 0) {
                isnext = true;
            }
        }
        if (disp.isunion(x, y, resdatafriend[72], resdatafriend[73], resdatafriend[74]
                - resdatafriend[72], resdatafriend[75] - resdatafriend[73])) {
            //上翻页
            if (isnext) {
                disp.DataLinking(4, game.menu.gameUiSuSuSlect == 0 ? 2 : 4);
            }
            return;
        }
        if (disp.isunion(x, y, resdatafriend[76], resdatafriend[77], resdatafriend[78]
                - resdatafriend[76], resdatafriend[79] - resdatafriend[77])) {
            if (isnext) {
                disp.DataLinking(4, game.menu.gameUiSuSuSlect == 0 ? 3 : 5);
            }
            return;
        }
    }
    
    /**
     * resdataSet[0] layout: 0..3 back, 8..27 five entries, 28..31 and 32..35 entry paging, 36..39
     * text area, 40..47 text paging.
     */
    public void dogonglv(int x, int y, boolean isdown) {
        if (!isdown) {
            return;
        }
        String[] strtemp = new String[]{""};
        if (disp.isunion(x, y, resdataSet[0][0], resdataSet[0][1], resdataSet[0][2] - resdataSet[0][0], resdataSet[0][3] - resdataSet[0][1])) {
            isGonglv = false;
            return;
        }
        for (int i = 0; i < 5; i++) {
            if (disp.isunion(x, y, resdataSet[0][i * 4 + 8], resdataSet[0][i * 4 + 8 + 1], resdataSet[0][i * 4 + 8 + 2] - resdataSet[0][i * 4 + 8],
                    resdataSet[0][i * 4 + 8 + 3] - resdataSet[0][i * 4 + 8 + 1])) {
                // gonglvNext * 5 + i is the absolute entry index into gonglv.
                game.disp.vecGetSetData(game.disp.gonglv, gonglvNext * 5 + i, 1, 0, strtemp,false);
                // Text is wrapped 10 pixels narrower than the text area.
                stringInfo2 = disp.specialSplitString(strtemp[0], '|',resdataSet[0][38] - resdataSet[0][36] - 10);
                if (GameThread.isSuofang) {
                    // The text area must be at least one line tall, or the integer division
                    // throws. The page index runs from 0 up to and including gonglvTextTotal, e.g.
                    // 25 lines with 10 lines per page give 2, so pages 0..2. Exactly one full page
                    // gives 0.
                    gonglvTextTotal = stringInfo2.length / ((int) ((resdataSet[0][39] - resdataSet[0][37]) * GameThread.y) / disp.nLineH);
                    if (stringInfo2.length == (int) ((resdataSet[0][39] - resdataSet[0][37]) * GameThread.y) / disp.nLineH) {
                        gonglvTextTotal = 0;
                    }
                } else {
                    gonglvTextTotal = stringInfo2.length / ((resdataSet[0][39] - resdataSet[0][37]) / disp.nLineH);
                    if (stringInfo2.length == (resdataSet[0][39] - resdataSet[0][37]) / disp.nLineH) {
                        gonglvTextTotal = 0;
                    }
                }
                gonglvTextnum = 0;
                gameMenuSelectOffset = gonglvNext * 5 + i;
                return;
            }
        }
        if (disp.isunion(x, y, resdataSet[0][28], resdataSet[0][29], resdataSet[0][30] - resdataSet[0][28],
                resdataSet[0][31] - resdataSet[0][29])) {
            // Entry paging only toggles between page 0 and page 1.
            if (gonglvNext > 0) {
                gonglvNext = 0;
            }
            return;
        }
        if (disp.isunion(x, y, resdataSet[0][32], resdataSet[0][33], resdataSet[0][34] - resdataSet[0][32],
                resdataSet[0][35] - resdataSet[0][33])) {
            if (gonglvNext == 0) {
                gonglvNext++;
            }
            return;
        }
        if (disp.isunion(x, y, resdataSet[0][40], resdataSet[0][41], resdataSet[0][42] - resdataSet[0][40], resdataSet[0][43] - resdataSet[0][41])) {
            if (gonglvTextnum > 0) {
                gonglvTextnum--;
            }
            return;
        }
        if (disp.isunion(x, y, resdataSet[0][44], resdataSet[0][45], resdataSet[0][46] - resdataSet[0][44], resdataSet[0][47] - resdataSet[0][45])) {
            if (gonglvTextnum < gonglvTextTotal) {
                gonglvTextnum++;
            }
            return;
        }
    }

    public void doSystem(int x, int y, boolean isdown) {
        // While the sound panel set by case 1 is open, taps here are ignored.
        if (!isdown || disp.isSound) {
            return;
        }
        if (isGonglv) {
            dogonglv(x, y, isdown);
        } else {
            //返回
            if (disp.isunion(x, y, resdataSystem[0], resdataSystem[1], resdataSystem[2] - resdataSystem[0],
                    resdataSystem[3] - resdataSystem[1])) {
                disp.changeGameMenuId(-1, 0);
                return;
            }
            disp.splitString(CatDisp.strGameData[24]);
            for (int i = 0; i < 4; i++) {
                if (disp.isunion(x, y, resdataSystem[i * 4 + 4], resdataSystem[i * 4 + 4 + 1],
                        resdataSystem[i * 4 + 4 + 2] - resdataSystem[i * 4 + 4], resdataSystem[i * 4 + 4 + 3] - resdataSystem[i * 4 + 4 + 1])) {
                    // When gameUiSuSuSlect is 6, any of the four buttons closes the menu, and the
                    // stored selection is left alone.
                    if (game.menu.gameUiSuSuSlect == 6) {
                        disp.changeGameMenuId(-1, 0);
                        return;
                    }
                    // This overwrites the same field the friend screen uses to pick its list.
                    game.menu.gameUiSuSuSlect = i;
                    switch (i) {
                        case 0:
                            gameMenuSelectOffset = 0;
                            isGonglv = true;
                            String[] sub = new String[]{""};
                            // With a gonglv size of 12 there are (12 - 2) / 2 = 5 titles.
                            stringInfo1 = new String[(disp.gonglv.size() - 2) / 2];
                            for (int j = 0; j < stringInfo1.length; j++) {
                                game.disp.vecGetSetData(game.disp.gonglv, j, 0, 0, sub,false);
                                stringInfo1[j] = sub[0];
                            }
                            game.disp.vecGetSetData(game.disp.gonglv, 0, 1, 0, sub,false);
                            stringInfo2 = disp.specialSplitString(sub[0], '|',resdataSet[0][38] - resdataSet[0][36] - 10);
                            // Page count for the first entry always scales the area height by
                            // GameThread.y.
                            gonglvTextTotal = stringInfo2.length / ((int) ((resdataSet[0][39] - resdataSet[0][37]) * GameThread.y) / disp.nLineH);
                            gonglvTextnum = 0;
                            return;
                        //声音
                        case 1:
                            disp.isSound = true;
                            return;
                        //退出
                        case 2:
                            GameActivity.getInstance().exit();
                            return;
                        case 3:
                            GTWGame.OpenUserCenter("客服电话:000-00000000-0000");
                            return;
                        case 5:
                            disp.DataLinking(10, 0);
                            return;
                    }
                }
            }
        }
    }

	// ---- from Menu.31.java ----
	/** 每页条数 */
	/** 当前页 */
	/** 为真时点击交给 doOtherAttribute 处理 */
	/**
	 * Rectangles in resdataPaihang are stored as x1,y1,x2,y2, so each hit test passes x2-x1 and
	 * y2-y1 as width and height.
	 */
	public void doPaihang(int x,int y,boolean pointerPressed){
		if(pointerPressed){
			if(isOther==true){
				doOtherAttribute(x, y,false, pointerPressed);
			}else{
				if(disp.isunion(x, y, resdataPaihang[0],resdataPaihang[1],
						(resdataPaihang[2]-resdataPaihang[0]),(resdataPaihang[3]-resdataPaihang[1]))){
					disp.changeGameMenuId(-1, 0);
					return;
				}
				int maxcountnumber = 0;//最大页数
				int j,gradh = 70;
				// Ceiling division for the page count: 23 entries at 10 per page gives 3 pages. A
				// paihangNextNumber of zero throws here.
				if (this.disp.game.menu.paihangTotalNumber[this.disp.game.menu.gameUiSuSuSlect] % this.paihangNextNumber == 0) {
						maxcountnumber = this.disp.game.menu.paihangTotalNumber[this.disp.game.menu.gameUiSuSuSlect]
								/ this.paihangNextNumber;
					} else {
						maxcountnumber = this.disp.game.menu.paihangTotalNumber[this.disp.game.menu.gameUiSuSuSlect]
								/ this.paihangNextNumber + 1;
				}
				// Six tab rectangles, four shorts each, at indices 4 to 27. When tab 6 is
				// selected, a tap on any tab goes back instead.
				for (j = 0; j < 6; j++) {
					if(this.disp.isunion(x, y,resdataPaihang[(4 + 4 * j)],
							resdataPaihang[(4 + 4 * j) + 1],
							(resdataPaihang[(4 + 4 * j) + 2]- resdataPaihang[(4 + 4 * j)]),
							(resdataPaihang[(4 + 4 * j) + 3]- resdataPaihang[(4 + 4 * j) + 1]))) {
						if(game.menu.gameUiSuSuSlect==6){//直接返回上一页
							this.disp.changeGameMenuId(-1, 0);
						}else{
							game.menu.gameUiSuSuSlect = j;
							paihangUiNext = 0;
							this.disp.DataLinking(8, 0);
						}
						return;
					}
				}
				// Four rows, each 70 pixels lower than the one before: row 2 sits 140 below row 0.
				for(j=0;j<4;j++){
					if(this.disp.isunion(x, y,resdataPaihang[48],resdataPaihang[49]+ j * gradh,(resdataPaihang[58]-resdataPaihang[48])
									,(resdataPaihang[59]-resdataPaihang[49]))){//导入排行信息
						// A tap on a row with no leaderProperty entry is ignored.
						if(this.disp.leaderProperty==null||
								j>=this.disp.leaderProperty.length||this.disp.leaderProperty[j]==null)
							return;
						gameMenuSelectOffset = j;
						this.disp.DataLinking(8, 1);
						
						return;
					}
					if(this.disp.isunion(x, y,resdataPaihang[64],resdataPaihang[65]+ j * gradh,(resdataPaihang[66]-resdataPaihang[64])
									,(resdataPaihang[67]-resdataPaihang[65]))){//导入弱点
						if(this.disp.leaderProperty==null||
								j>=this.disp.leaderProperty.length||this.disp.leaderProperty[j]==null)
							return;
						if(this.disp.leaderProperty==null||
							j>=this.disp.leaderProperty.length||this.disp.leaderProperty[j]==null)
							return;
						gameMenuSelectOffset = j;
						this.disp.DataLinking(8, 2);
						return;
					}
					if(this.disp.isunion(x, y,resdataPaihang[68],resdataPaihang[69]+ j * gradh,(resdataPaihang[70]-resdataPaihang[68])
							,(resdataPaihang[71]-resdataPaihang[69]))){//记录用户id并弹出对话框
						if(this.disp.leaderProperty==null||
								j>=this.disp.leaderProperty.length||this.disp.leaderProperty[j]==null)
							return;
						this.disp.emailId = this.disp.leaderProperty[j].getUserId();
						this.disp.setDialog(0);
						return;
					}
				}
				if (this.disp.isunion(x, y, resdataPaihang[72],
					resdataPaihang[73],
					(resdataPaihang[74]- resdataPaihang[72]),
					(resdataPaihang[75]- resdataPaihang[73]))) {
				
				// Page indexes start at 0, so there is no previous page on page 0.
				if (this.paihangUiNext > 0)
					this.disp.DataLinking(8, 4);
				return;
			}
			if (this.disp.isunion(x, y, resdataPaihang[76],resdataPaihang[77],((resdataPaihang[78]- resdataPaihang[76])),
							(resdataPaihang[79]- resdataPaihang[77]))) {
						// With 3 pages, index 2 is the last, so next is ignored there.
						if ((this.paihangUiNext + 1) < maxcountnumber) {
						this.disp.DataLinking(8, 3);
						}
					
			}
		
			}
		}
	}

	// ---- from Menu.32.java ----
	//门派
	//显示信息文本
	//判断显示长短
	//门派技能
	//显示信息文本
	//显示信息文本
	// 选择的编号
	
	
	/**
	 * 门派
	 */
	public void doMenpai(int x, int y, boolean isPoint) {
		// Touch handler for the sect screen; it does nothing unless isPoint is set. Each hit test
		// returns at once, so a touch triggers at most one button. The back button and tab icons
		// are tested before the controls of the open page.
		int i;
		if (!isPoint) {
			return;
		}
		if (disp.isunion(x, y, game.menu.resdataMenpai[0], game.menu.resdataMenpai[1], game.menu.resdataMenpai[2]-game.menu.resdataMenpai[0],
				game.menu.resdataMenpai[3]-game.menu.resdataMenpai[1])) {
			disp.changeGameMenuId(-1, 0);//返回主菜单
			return;
		}
		int with = game.menu.resdataMenpai[26]-game.menu.resdataMenpai[24];//后面的索要的宽度
		for (i = 0; i < 5; i++) {// 5个菜单图标 根据背景图来改坐标
			// resdataMenpai holds rectangles as x1,y1,x2,y2, and isunion gets x2-x1 and y2-y1 as
			// width and height. Tab i uses indices i*4+4 to i*4+7, so five tabs cover 4 to 23.
			if (disp.isunion(x, y, resdataMenpai[i*4+4], resdataMenpai[i*4+4 + 1], resdataMenpai[i*4+4 + 2]-resdataMenpai[i*4+4], resdataMenpai[i*4+4 + 3]-resdataMenpai[i*4+4+1])) {// 是否点到菜单
				gameUiSuSuSlect = i;
				// Opening any tab resets the selection to the first entry, so the info built just
				// below is for entry 0.
				gameMenuSelectOffset = 0;
				/** 切换到信息等 */
				if (i==0) {
					stringInfo2 = disp.changeMenpaiInfo(0, 0, with);//门派
					stringInfo1 = disp.changeMenpaiInfo(1, 0, with);
				}else if (i==1) {
					int index=0;
					index =  menpaiskill[game.player.menpai][gameMenuSelectOffset];  //门派技能
					stringInfo2 = disp.changeSkillInfo(index, disp.getEncryption(game.player.skill[index][5]),with,
							disp.getEncryption(game.player.skill[index][1])!=0, true);  //描述信息 门派技能
					stringInfo1 = disp.changeSkillInfo(index, disp.getEncryption(game.player.skill[index][5])+1,with, disp.getEncryption(game.player.skill[index][1])!=0, false); //属性描述信息
				}else if (i ==2) {  //门派任务
					stringInfo1 = disp.specialSplitString(game.player.getMenTaskExplan(false, game.menpaiTask.taskhuan), '|', with);
					stringInfo2 = disp.specialSplitString(game.player.getMenTaskshuoming(), '|', with);
				}else if (i ==3) {
					stringInfo2 = disp.changeMenpaiInfo(4 ,0,with);//守护神兽
					stringInfo1 = disp.changeMenpaiInfo(5 ,0,with);
				}
				
				if (i == 4) {//返回
					disp.changeGameMenuId(-1, 0);
				}
				return;
			}
		}
		boolean iserr = false;
		boolean suc = false;
		String eirr = "";
		switch (gameUiSuSuSlect) {
		
		case 1: //技能
		{
			for (i = 0; i <3; i++) {// 三个技能
				// Skill icons are fixed 46x46 squares, with only their top-left corner stored at
				// 30+i*2.
				if (disp.isunion(x, y, resdataMenpai[30+i*2], resdataMenpai[30+i*2+1], 46, 46)) {//技能
					if (gameMenuSelectOffset !=i) {
						gameMenuSelectOffset =i;
						int index=0;
						index =  menpaiskill[game.player.menpai][gameMenuSelectOffset];  //门派技能
						stringInfo2 = disp.changeSkillInfo(index, disp.getEncryption(game.player.skill[index][5]),with,
								disp.getEncryption(game.player.skill[index][1])!=0, true);  //描述信息
						stringInfo1 = disp.changeSkillInfo(index, disp.getEncryption(game.player.skill[index][5])+1, with,disp.getEncryption(game.player.skill[index][1])!=0, false); //属性描述信息
					}
					return;
				}else {  //升级技能等
					int index=0;
					int booknum= 0;  //技能书
					int nextlevelyuan= 0;  //升级需要的银
					//升级
					index =  menpaiskill[game.player.menpai][gameMenuSelectOffset];  //门派技能id
					// The skill book item id is the skill id plus 1000.
					int booktypeID = index + 1000;
					booknum = game.player.getArmAmount((short)booktypeID);
					nextlevelyuan = game.player.getSkillUpMeny(index, disp.getEncryption(game.player.skill[index][5]));
					if (disp.isunion(x, y, resdataMenpai[4*i+36], resdataMenpai[4*i+36+1], resdataMenpai[4*i+36+2]-resdataMenpai[4*i+36], resdataMenpai[4*i+36+3]-resdataMenpai[4*i+36+1])) {//学习
						// The special task is completed and saved before the selection check
						// below, so it completes even when the press is then rejected.
						if (i==0 && game.mainTask.taskId == game.TaskTeshu_学习技能) {  //特殊任务：学习技能
							game.Is_TeshuComp = true;
							game.saveGame(0, 0);
						}
						// A learn button only works for the skill that is currently selected.
						if (gameMenuSelectOffset !=i) {
							isclew = true;
							isShowlen = false;
							// Prompt text is wrapped to the width
							// resdataShow[1][6]-resdataShow[1][4].
							stringInfo =disp.specialSplitString("请选择对应技能进行操作！", '|', disp.bigFont, game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]);
							// The prompt is centered in a 240x320 area. Example: nLineH 20 gives a
							// box 63 high at y offset (320-60)/2 = 130, with x inset 15.
							setShow(stringInfo, (CatDisp.decWidth-240)/2+15, (CatDisp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH *3+3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
							return;
						}
						
						// Skill level is in skill[index][5] and is read through getEncryption; 16
						// is the highest level.
						if (disp.getEncryption(game.player.skill[index][5])<16) {
							// Level 0 or below means not yet learned. Learning checks only sect
							// reputation in short data 26.
							if (disp.getEncryption(game.player.skill[index][5])<=0) {  //学习
								if (game.player.getShortDataValue(26)<game.player.updateMenpaiskill(index, disp.getEncryption(game.player.skill[index][5])+1)) {
									iserr = true;
									eirr ="抱歉,您的门派声望不够";
								}else {
									suc = true;
									// The reputation cost is passed as a negative value to
									// subtract it.
									game.player.setShortDataValue(-game.player.updateMenpaiskill(index, disp.getEncryption(game.player.skill[index][5])+1), 26, false,false);
								}
								
							}else {//upgrade
								// An upgrade checks, in this order: reputation, owning the book,
								// the book count for the next level, and money in short data 14.
								if (game.player.getShortDataValue(26)<game.player.updateMenpaiskill(index, disp.getEncryption(game.player.skill[index][5])+1)) {
									iserr = true;
									eirr ="抱歉,您的门派声望不够";
								}else if (booknum==0) {
									iserr = true;
									eirr ="抱歉,您没有此技能书";
								}else if (booknum<game.player.getSkillnextBooknum(disp.getEncryption(game.player.skill[index][5])+1)) {
									iserr = true;
									eirr ="技能书不够";
								}else if(disp.getEncryption(game.player.skill[index][5])>= 16){
									iserr = true;
									eirr ="本技能已达到最高级";
								}else if(game.player.getShortDataValue(14)<nextlevelyuan){
									iserr = true;
									eirr ="抱歉,您的金钱不够";
								}else {
									suc = true;
									game.player.setShortDataValue(-game.player.updateMenpaiskill(index, disp.getEncryption(game.player.skill[index][5])+1), 26, false,false);
								}
							}
						}else{
							iserr = true;
							eirr ="抱歉,本技能以为最高级";
						}
						
						if (iserr) {  //错误回显
							isclew = true;
							isShowlen = false;
							stringInfo =disp.specialSplitString(eirr, '|', disp.bigFont, game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]);
							setShow(stringInfo, (CatDisp.decWidth-240)/2+15, (CatDisp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH *3+3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
						}
						
						if (suc) {//成功
							if (disp.getEncryption(game.player.skill[index][5])<16) {
								isclew = true;
								isShowlen = false;
								stringInfo =disp.specialSplitString("成功学习了本技能！", '|', disp.bigFont, game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]);
								setShow(stringInfo, (CatDisp.decWidth-240)/2+15, (CatDisp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH *3+3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
								// Level up comes after the prompt is set and before the info
								// refresh, so both info panes show the new level; stringInfo1
								// shows level+1.
								game.player.skillLevelUp(index); //升级
								stringInfo2 = disp.changeSkillInfo(index, disp.getEncryption(game.player.skill[index][5]),with,
										disp.getEncryption(game.player.skill[index][1])!=0, true);  //描述信息 门派技能
								stringInfo1 = disp.changeSkillInfo(index, disp.getEncryption(game.player.skill[index][5])+1,with, disp.getEncryption(game.player.skill[index][1])!=0, false); //属性描述信息
							}else {
								if (i==0 && game.mainTask.taskId == game.TaskTeshu_学习技能) {  //特殊任务：学习技能
									game.Is_TeshuComp = true;
									game.saveGame(0, 0);
								}
								
								isclew = true;
								isShowlen = false;
								stringInfo =disp.specialSplitString("等级已达最高级！", '|', disp.bigFont, game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]);
								setShow(stringInfo, (CatDisp.decWidth-240)/2+15, (CatDisp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH *3+3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
							}
							
							
						}
						return;
					}
				}
			}
			
		}break;
		case 2: //任务
		{
			//退出按钮
			if (disp.isunion(x, y, resdataMenpai[44], resdataMenpai[45], resdataMenpai[46]-resdataMenpai[44], resdataMenpai[47]- resdataMenpai[45])) {
				return;
			}
			//按钮组1 即变化的功能按钮
			if (disp.isunion(x, y, resdataMenpai[52], resdataMenpai[53], resdataMenpai[54]-resdataMenpai[52], resdataMenpai[55]- resdataMenpai[53])) {
				boolean iscop;
				// taskstate 0 means no task is accepted. Accepting it saves the game, then reads
				// the type from column 1 of the task table.
				if (game.menpaiTask.taskstate==0) {  //没有接任务
					game.menpaiTask.changeState(Task.TASK_未完成);  //修改状态
					game.saveGame(0, 0);
					game.menpaiTask.tasktype = game.disp.vecGetSetData(game.disp.menpaiTask, game.menpaiTask.taskId, 1, 0, null, false); //得到类型 	
					stringInfo1 = disp.specialSplitString(game.player.getMenTaskExplan(false, game.menpaiTask.taskhuan), '|', with);
					stringInfo2 = disp.specialSplitString(game.player.getMenTaskshuoming(), '|', with);  //任务说明
				}else {
					iscop = game.player.TaskComplete(game.menpaiTask.taskId, game.disp.menpaiTask, 0);//任务 检测
					if (iscop) {//任务完成
						if (game.menpaiTask.taskhuan%10==0) {
						}else {
						}
						
						int com = game.player.detTaskComplete(0, false);//交任务
						// -2 from detTaskComplete means the backpack is full. Nothing below runs
						// in that case.
						if (com==-2) {
							String[] temp1=disp.specialSplitString("背包已满，请清理后在交任务。",'|', disp.bigFont, game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]);
							setShow(temp1, (CatDisp.decWidth-240)/2+15, (CatDisp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH *3+3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
							return;
						}
						// The hand-in dialog uses ring taskhuan-1, while the new task text below
						// uses taskhuan.
						stringInfo =disp.specialSplitString(game.player.getMenTaskExplan(true, game.menpaiTask.taskhuan-1), '|', disp.bigFont, game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]);;  //任务对话
						setShow(stringInfo, (CatDisp.decWidth-240)/2+15, (CatDisp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH *3+3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
						//接受下一个任务
						//裁剪为小尺寸文本
						stringInfo1 = disp.specialSplitString(game.player.getMenTaskExplan(false, game.menpaiTask.taskhuan), '|', with);
						stringInfo2 = disp.specialSplitString(game.player.getMenTaskshuoming(), '|', with);  //任务说明
					}else {  //门派任务未完成
						stringInfo =disp.specialSplitString("没有达到任务要求！", '|', disp.bigFont, game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]);;  //任务对话
						setShow(stringInfo, (CatDisp.decWidth-240)/2+15, (CatDisp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH *3+3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
					}
				}
			}
		}break;
		case 3: //守护神兽
		{
			// Material item ids for the three guardian beasts, indexed by the selected beast.
			int zhong[] = new int[3];
			zhong[0] = 3017;
			zhong[1] = 3018;
			zhong[2] = 3019;
			for (i = 0; i < 3; i++) { //3个守护神兽
				if (disp.isunion(x, y, resdataMenpai[60+4*i], resdataMenpai[60+4*i+1], resdataMenpai[60+4*i+2]-resdataMenpai[60+4*i], resdataMenpai[60+4*i+3]-resdataMenpai[60+4*i+1])) {
					if (gameMenuSelectOffset!=i) {
						stringInfo2 = disp.changeMenpaiInfo(4 ,i,with);//守护神兽
						stringInfo1 = disp.changeMenpaiInfo(5 ,i,with);
						gameMenuSelectOffset =i;
					}
					return;
				}
			}
			int index = 0;
			index = menpaiskill[game.player.menpai][gameMenuSelectOffset];  //门派技能
			if (disp.isunion(x, y, resdataMenpai[56], resdataMenpai[57], resdataMenpai[58]-resdataMenpai[56], resdataMenpai[59]-resdataMenpai[57])) {//升级
				
				int booknum= 0;  //材料数量
				int qian = 0;
				int cailiao = 0;
				
				//升级
				booknum = game.player.getGoodsNumber(game.player.backqita, zhong[gameMenuSelectOffset]);
				
				// Costs are looked up for the next level only when a material is held; otherwise
				// both stay 0 and the first error branch applies.
				if (booknum!=0) {  //　不为０时
					qian = game.player.getshouhuqian(disp.getEncryption(game.player.backshouhu[gameMenuSelectOffset][0])+1);  //银两
					cailiao = game.player.getshouhupcailiao(disp.getEncryption(game.player.backshouhu[gameMenuSelectOffset][0])+1);
				}
				if (booknum==0) {
					iserr = true;
					eirr ="抱歉,没有此项材料";
				}else if (booknum<cailiao) {
					iserr = true;
					eirr ="抱歉,材料不足";
				}else if(game.player.getShortDataValue(14)<qian){  //银两不足
					iserr = true;
					eirr ="抱歉,银两不足";
				}
				
				if (iserr) {  //错误回显
					isclew = true;
					isShowlen = false;
					stringInfo =disp.specialSplitString(eirr, '|', disp.bigFont, game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]);
					setShow(stringInfo, (CatDisp.decWidth-240)/2+15, (CatDisp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH *3+3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
					return;
				}
				
				
				// Money and materials are removed before the level is raised, so a failed check
				// above leaves everything unchanged.
				game.player.setShortDataValue(-qian, 14);
				
				game.player.removeItemToBackpacknum(game.player.backqita, zhong[gameMenuSelectOffset], cailiao);
				isclew = true;
				isShowlen = false;
				
				//设置数据
				game.player.backshouhu[gameMenuSelectOffset][0] = disp.setEncryption((short) (disp.getEncryption(game.player.backshouhu[gameMenuSelectOffset][0])+1)); //等级
				// Each beast raises a different stat: beast 0 adds to short data 3, beast 1 to 4,
				// and beast 2 to 0 with its own formula. The same bonus is stored encoded in
				// backshouhu[n][3].
				switch (gameMenuSelectOffset) {
				case 0:
					game.player.setShortDataValue(game.player.getUpshouhu(disp.getEncryption(game.player.backshouhu[gameMenuSelectOffset][0])), 3);
					game.player.backshouhu[gameMenuSelectOffset][3]=disp.setEncryption((short) game.player.getUpshouhu(disp.getEncryption(game.player.backshouhu[gameMenuSelectOffset][0])));
					break;
				case 1:
					game.player.setShortDataValue(game.player.getUpshouhu(disp.getEncryption(game.player.backshouhu[gameMenuSelectOffset][0])), 4);
					game.player.backshouhu[gameMenuSelectOffset][3]=disp.setEncryption((short) game.player.getUpshouhu(disp.getEncryption(game.player.backshouhu[gameMenuSelectOffset][0])));
					break;
				case 2:
					game.player.setShortDataValue(game.player.getUpZhuqueshouhu(disp.getEncryption(game.player.backshouhu[gameMenuSelectOffset][0])), 0);
					game.player.backshouhu[gameMenuSelectOffset][3]=disp.setEncryption((short) game.player.getUpZhuqueshouhu(disp.getEncryption(game.player.backshouhu[gameMenuSelectOffset][0])));
					break;
				default:
					break;
				}
				stringInfo =disp.specialSplitString("升级成功", '|', disp.bigFont, game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]);
				setShow(stringInfo, (CatDisp.decWidth-240)/2+15, (CatDisp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH *3+3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
				
				
				stringInfo2 = disp.changeMenpaiInfo(4 ,gameMenuSelectOffset,with);//守护神兽
				stringInfo1 = disp.changeMenpaiInfo(5 ,gameMenuSelectOffset,with);
				
			}
			
			
		}break;
		}
		switch (game.menu.gameUiSuSuSlect) {
		
		}
	}

	// ---- from Menu.33.java ----

	/**
	 * Handles a touch on the email screen and does nothing unless isdown is true. Hit boxes are
	 * stored as x1, y1, x2, y2, so each check passes x1, y1, then the two differences as width and
	 * height.
	 */
	void doEmial(int x, int y, boolean isdown) {
		if (isdown) {
			if (isOther) {
				doOtherAttribute(x, y, false, isdown);
			} else {
				// The close box is tested first, so a tap on it never reaches the confirmation or
				// tab handling.
				if (disp.isunion(x, y, resdataEmail[0][0], resdataEmail[0][1],
						resdataEmail[0][2] - resdataEmail[0][0],
						resdataEmail[0][3] - resdataEmail[0][1])) {
					disp.changeGameMenuId(-1, 0);
					return;
				}
				// Handles the answer to a confirmation popup. The delete prompts below pass 2
				// (Vesysemail tab), 0 (Veemail tab) and 1 (friend tab) as the last argument to
				// setShow, matching the cases here.
				if(isclew && showYes){
					switch (showyesid) {
					case 0:
						// The list index is page times page size plus row. With emailNextNumber 4,
						// page 2 and row 1, element 9 is removed.
						disp.Veemail.removeElementAt(emailUiNext
								* emailNextNumber + gameMenuSelectOffset);
						stringInfo1 = null;
						game.menu.setEmailString(1, true);
						game.menu.setEmailString(1, false);
						stringInfo = disp.specialSplitString("删除成功", '|',
								disp.bigFont,
								game.menu.resdataShow[1][6]
										- game.menu.resdataShow[1][4]);
						// Centres a 240x320 area on the screen and puts a three-line box inside
						// it. With decWidth 480 the left edge is (480 - 240) / 2 + 15 = 135. With
						// decHeight 320 and nLineH 20 the top is 0 + (320 - 60) / 2 = 130.
						setShow(stringInfo, (CatDisp.decWidth - 240)
								/ 2 + 15, (CatDisp.decHeight - 320) / 2
								+ (320 - disp.nLineH * 3) / 2, 210, disp.nLineH
								* 3 + 3, game.COLOR_FRAME_PINK, true, 0, false,
								-1, -1, 1);
						disp.DataLinking(5, 2);
						disp.game.savaGameEmail(disp.GameId + "email");
						return;
					case 1:
						disp.DataLinking(5, 5);
						return;
					case 2:
						disp.Vesysemail.removeElementAt(emailUiNext
								* emailNextNumber + gameMenuSelectOffset);
						stringInfo1 = null;
						game.menu.setEmailString(0, true);
						game.menu.setEmailString(0, false);
						stringInfo = disp.specialSplitString("删除成功", '|',
								disp.bigFont,
								game.menu.resdataShow[1][6]
										- game.menu.resdataShow[1][4]);
						setShow(stringInfo, (CatDisp.decWidth - 240)
								/ 2 + 15, (CatDisp.decHeight - 320) / 2
								+ (320 - disp.nLineH * 3) / 2, 210, disp.nLineH
								* 3 + 3, game.COLOR_FRAME_PINK, true, 0, false,
								-1, -1, 1);
						disp.game.savaGameEmail(disp.GameId + "email");
						disp.DataLinking(5, 8);
						break;
					default:
						break;
					}
				}
				// Four tab buttons, four shorts each, starting at index 8.
				for (int i = 0; i < 4; i++) {
					if (disp.isunion(x, y, resdataEmail[0][8 + i * 4],
							resdataEmail[0][8 + i * 4 + 1],
							resdataEmail[0][8 + i * 4 + 2]
									- resdataEmail[0][8 + i * 4],
							resdataEmail[0][8 + i * 4 + 3]
									- resdataEmail[0][8 + i * 4 + 1])) {
						// While gameUiSuSuSlect is 5, a tap on any tab closes the menu instead of
						// switching tabs.
						if (game.menu.gameUiSuSuSlect == 5) {
							disp.changeGameMenuId(-1, 0);
							return;
						}
						// Switching tabs resets the page and row to 0 and blanks the four cached
						// rows and the detail text before the new list is requested.
						game.menu.gameUiSuSuSlect = i;
						emailUiNext = 0;
						gameMenuSelectOffset = 0;
						emailInfo = (new String[][] { { "" }, { "" }, { "" },
								{ "" } });
						stringInfo1 = (new String[] { "" });
						switch (game.menu.gameUiSuSuSlect) {
						case 0:
							disp.DataLinking(5, 8);
							return;
						case 1:
							disp.DataLinking(5, 2);
							return;

						case 2:
							disp.DataLinking(5, 4);
							return;
						case 3:
							disp.DataLinking(9, 0);
							return;
						default:
							return;
						}
					}
				}
				// ye is the page count, rounded up. 9 mails at 4 per page give 3 pages, and 8 give
				// 2. An empty list gives 0, so the next-page branch never runs. emailNextNumber
				// must not be 0, or the modulo throws.
				int ye = 0;
				switch (game.menu.gameUiSuSuSlect) {
				case 0:
					if (disp.Vesysemail.size() % emailNextNumber == 0) {
						ye = disp.Vesysemail.size() / emailNextNumber;
					} else {
						ye = disp.Vesysemail.size() / emailNextNumber + 1;
					}
					if (isdown) {
						// The row boxes start at index 40. A row is only selected when the current
						// page has a mail at that position.
						for (int i = 0; i < 4; i++) {
							if (disp.isunion(x, y, resdataEmail[0][40 + i * 4],
									resdataEmail[0][40 + i * 4 + 1],
									resdataEmail[0][40 + i * 4 + 2]
											- resdataEmail[0][40 + i * 4],
									resdataEmail[0][40 + i * 4 + 3]
											- resdataEmail[0][40 + i * 4 + 1])) {
								if (emailUiNext * emailNextNumber + i < disp.Vesysemail
										.size()) {
									gameMenuSelectOffset = i;
									game.menu.setEmailString(0, true);
								}
							}

						}
						// 上一页
						if (disp.isunion(x, y,
								resdataEmail[0][56] - 20,
								resdataEmail[0][57],
								resdataEmail[0][58] + 40 - resdataEmail[0][56],
								(resdataEmail[0][59] - resdataEmail[0][57]) / 2)) {
							// The page box at indices 56-59 is widened by 20 on each side. Its top
							// half pages back and its bottom half pages forward, and the two
							// halves never both match one tap.
							if (emailUiNext > 0) {
								emailUiNext--;
								emailInfo = (new String[][] { { "" }, { "" },
										{ "" }, { "" } });
								game.menu.setEmailString(0, false);
								game.menu.setEmailString(0, true);
								return;
							}

						} else if (disp.isunion(x, y, resdataEmail[0][56] - 20,
								resdataEmail[0][57]
										+ (resdataEmail[0][59] - resdataEmail[0][57])
										/ 2, resdataEmail[0][58] + 40
										- resdataEmail[0][56],
								(resdataEmail[0][59] - resdataEmail[0][57]) / 2)) {
							// 下一页
							if (emailUiNext < ye - 1) {
								emailUiNext++;
								emailInfo = (new String[][] { { "" }, { "" },
										{ "" }, { "" } });
								game.menu.setEmailString(0, false);
								game.menu.setEmailString(0, true);
								return;
							}
						}
						// 删除
						if (disp.isunion(x, y, resdataEmail[0][60] - 20,
								resdataEmail[0][61]
										+ (resdataEmail[0][63] - resdataEmail[0][61])
										/ 2, resdataEmail[0][62] + 40
										- resdataEmail[0][60],
								(resdataEmail[0][63] - resdataEmail[0][61]) / 2)) {
							// The prompt only appears when the selected row exists. Removal
							// happens later, in the confirmation branch above.
							if (emailUiNext * emailNextNumber
									+ gameMenuSelectOffset < disp.Vesysemail
									.size()) {
								stringInfo=disp.specialSplitString("您确定要删除此条信息吗？", '|',
										game.menu.resdataShow[1][6]
												- game.menu.resdataShow[1][4]);
								// The popup text offset is reset so a new prompt starts at its
								// first line.
								showlenguageoffset = 0;
								setShow(stringInfo,
										(CatDisp.decWidth - 240) / 2 + 15,
										(CatDisp.decHeight - 320) / 2
												+ (320 - disp.nLineH * 3) / 2,
										210, disp.nLineH * 3 + 3,
										game.COLOR_FRAME_PINK, true, 1, false,
										-1, -1, 1, 2);
							}
						}
						// 写回复
						if (disp.isunion(x, y, resdataEmail[1][4] - 20,
								resdataEmail[1][5]
										+ (resdataEmail[1][7] - resdataEmail[1][5])
										/ 2, resdataEmail[1][6] + 40
										- resdataEmail[1][4],
								(resdataEmail[1][7] - resdataEmail[1][5]) / 2)) {
							if (disp.Vesysemail.size() > 0) {
								if (emailUiNext * emailNextNumber
										+ gameMenuSelectOffset < disp.Vesysemail
										.size()) {
									// The reply is addressed to the sender of the selected system
									// mail, and the server request goes out only after that id is
									// set.
									disp.emailId = ((MessageEmail) disp.Vesysemail
											.elementAt(emailUiNext
													* emailNextNumber
													+ gameMenuSelectOffset)).leaveUserId;
									disp.proc.setUserId(disp.emailId);
									disp.DataLinking(12, 0);
								}
							}
						}

					}
					break;
				case 1:
					if (disp.Veemail.size() % emailNextNumber == 0) {
						ye = disp.Veemail.size() / emailNextNumber;
					} else {
						ye = disp.Veemail.size() / emailNextNumber + 1;
					}
					if (isdown) {
						for (int i = 0; i < 4; i++) {
							if (disp.isunion(x, y, resdataEmail[0][40 + i * 4],
									resdataEmail[0][40 + i * 4 + 1],
									resdataEmail[0][40 + i * 4 + 2]
											- resdataEmail[0][40 + i * 4],
									resdataEmail[0][40 + i * 4 + 3]
											- resdataEmail[0][40 + i * 4 + 1])) {
								if (emailUiNext * emailNextNumber + i < disp.Veemail
										.size()) {
									gameMenuSelectOffset = i;
									game.menu.setEmailString(1, true);
								}
							}

						}
						// 上一页
						if (disp.isunion(x, y,
								resdataEmail[0][56] - 20,
								resdataEmail[0][57],
								resdataEmail[0][58] + 40 - resdataEmail[0][56],
								(resdataEmail[0][59] - resdataEmail[0][57]) / 2)) {
							if (emailUiNext > 0) {
								emailUiNext--;
								emailInfo = (new String[][] { { "" }, { "" },
										{ "" }, { "" } });
								game.menu.setEmailString(1, false);
								game.menu.setEmailString(1, true);
								return;
							}

						} else if (disp.isunion(x, y, resdataEmail[0][56] - 20,
								resdataEmail[0][57]
										+ (resdataEmail[0][59] - resdataEmail[0][57])
										/ 2, resdataEmail[0][58] + 40
										- resdataEmail[0][56],
								(resdataEmail[0][59] - resdataEmail[0][57]) / 2)) {
							// 下一页
							if (emailUiNext < ye - 1) {
								emailUiNext++;
								emailInfo = (new String[][] { { "" }, { "" },
										{ "" }, { "" } });
								game.menu.setEmailString(1, false);
								game.menu.setEmailString(1, true);
								return;
							}
						}
						// 删除
						if (disp.isunion(x, y, resdataEmail[0][60] - 20,
								resdataEmail[0][61]
										+ (resdataEmail[0][63] - resdataEmail[0][61])
										/ 2, resdataEmail[0][62] + 40
										- resdataEmail[0][60],
								(resdataEmail[0][63] - resdataEmail[0][61]) / 2)) {
							if (emailUiNext * emailNextNumber
									+ gameMenuSelectOffset < disp.Veemail.size()) {
								stringInfo=disp.specialSplitString("您确定要删除此条信息吗？", '|',
										game.menu.resdataShow[1][6]
												- game.menu.resdataShow[1][4]);
								showlenguageoffset = 0;
								setShow(stringInfo,
										(CatDisp.decWidth - 240) / 2 + 15,
										(CatDisp.decHeight - 320) / 2
												+ (320 - disp.nLineH * 3) / 2,
										210, disp.nLineH * 3 + 3,
										game.COLOR_FRAME_PINK, true, 1, false,
										-1, -1, 1, 0);
							}
						}
						// 写回复
						if (disp.isunion(x, y, resdataEmail[1][4] - 20,
								resdataEmail[1][5]
										+ (resdataEmail[1][7] - resdataEmail[1][5])
										/ 2, resdataEmail[1][6] + 40
										- resdataEmail[1][4],
								(resdataEmail[1][7] - resdataEmail[1][5]) / 2)) {
							if (emailUiNext * emailNextNumber
									+ gameMenuSelectOffset < disp.Veemail
									.size()) {
								// On this tab the reply opens dialog 0 instead of sending a
								// request.
								disp.emailId = ((MessageEmail) disp.Veemail
										.elementAt(emailUiNext
												* emailNextNumber
												+ gameMenuSelectOffset)).leaveUserId;
								disp.setDialog(0);
							}

						}
					}
					break;
				case 2:

					if (isdown) {
						for (int i = 0; i < 4; i++) {
							if (disp.isunion(x, y, resdataEmail[0][40 + i * 4],
									resdataEmail[0][40 + i * 4 + 1],
									resdataEmail[0][40 + i * 4 + 2]
											- resdataEmail[0][40 + i * 4],
									resdataEmail[0][40 + i * 4 + 3]
											- resdataEmail[0][40 + i * 4 + 1])) {
								// On the friend tab, a tap on any row box returns, even when no
								// friend is selected. The row is checked only against
								// friend.length.
								if (disp.friend != null
										&& disp.friend.length > 0) {
									if (i < disp.friend.length) {
										gameMenuSelectOffset = i;
										game.menu.setEmailString(2, true);
									}
								}
								return;
							}
						}
						if (disp.isunion(x, y,
								resdataEmail[2][4] - 20,
								resdataEmail[2][5]
										+ (resdataEmail[2][7] - resdataEmail[2][5])
										/ 2, resdataEmail[2][6] + 40
										- resdataEmail[2][4],
								(resdataEmail[2][7] - resdataEmail[2][5]) / 2)) {
							// Both friend actions need friend to be non-null and the selected
							// index to be inside it.
							if (disp.friend != null) {
								if (gameMenuSelectOffset < disp.friend.length) {
									disp.emailId = disp.friend[gameMenuSelectOffset]
											.getFriendId();
									disp.setDialog(0);
								}
							}
						}
						if (disp.isunion(x, y,
								resdataEmail[2][0] - 20,
								resdataEmail[2][1]
										+ (resdataEmail[2][3] - resdataEmail[2][1])
										/ 2, resdataEmail[2][2] + 40
										- resdataEmail[2][0],
								(resdataEmail[2][3] - resdataEmail[2][1]) / 2)) {
							if (disp.friend != null) {
								if (gameMenuSelectOffset < disp.friend.length) {
									disp.DataLinking(5, 1);
								}
							}
						}
						// 删除申请
						if (disp.isunion(x, y,
								resdataEmail[0][60] - 20,
								resdataEmail[0][61]
										+ (resdataEmail[0][63] - resdataEmail[0][61])
										/ 2, resdataEmail[0][62] + 40
										- resdataEmail[0][60],
								(resdataEmail[0][63] - resdataEmail[0][61]) / 2)) {
							if (disp.friend != null) {
								if (gameMenuSelectOffset < disp.friend.length) {
									stringInfo=disp.specialSplitString("您确定要删除此申请吗？", '|',
										game.menu.resdataShow[1][6]
												- game.menu.resdataShow[1][4]);
									showlenguageoffset = 0;
									setShow(stringInfo,
											(CatDisp.decWidth - 240) / 2 + 15,
											(CatDisp.decHeight - 320) / 2
													+ (320 - disp.nLineH * 3)
													/ 2, 210, disp.nLineH * 3 + 3,
											game.COLOR_FRAME_PINK, true, 1, false,
											-1, -1, 1, 1);
								}
							}
						}
						// 上一页
						if (disp.isunion(x, y,
								resdataEmail[0][56] - 20,
								resdataEmail[0][57],
								resdataEmail[0][58] + 40 - resdataEmail[0][56],
								(resdataEmail[0][59] - resdataEmail[0][57]) / 2)) {

							// Friend pages are fetched from the server. Paging forward has no
							// local upper bound, unlike the mail tabs.
							if (emailUiNext > 0) {
								disp.DataLinking(5, 6);
							}

						} else if (disp.isunion(x, y, resdataEmail[0][56] - 20,
								resdataEmail[0][57]
										+ (resdataEmail[0][59] - resdataEmail[0][57])
										/ 2, resdataEmail[0][58] + 40
										- resdataEmail[0][56],
								(resdataEmail[0][59] - resdataEmail[0][57]) / 2)) {
							// 下一页
							disp.DataLinking(5, 7);
						}
					}
					break;
				case 3:
					dogonggao(x, y, resdataGonggaosystem, isdown);
					break;
				default:
					break;
				}
			}
		}
	}

	/**
	 * For each of the four jiadian slots, the slot value is subtracted from its player field and
	 * added to field 19, then the slot is cleared. Slots 0-3 map to fields 7, 6, 5 and 8. Because
	 * the slots are cleared, a second call changes nothing. jiadian must hold at least four
	 * entries.
	 */
	public void jiandian() {
		int[] num = new int[4];
		num[0] = 7;
		num[1] = 6;
		num[2] = 5;
		num[3] = 8;
		for (int i = 0; i < 4; i++) {
			game.player.setShortDataValue(-jiadian[i], num[i]);
			game.player.setShortDataValue(jiadian[i], 19);
			jiadian[i] = 0;
		}
	}
	/**
		 * Each row holds hit boxes as x1, y1, x2, y2 groups. Row 0 holds close, tabs, list rows,
		 * paging and delete; rows 1 and 2 hold the reply and friend buttons.
		 */
	/**
		 * resdataShow[1][6] - resdataShow[1][4] is used as the wrap width for popup text.
		 */

	// ---- from Menu.34.java ----
	/** 动态参数定义 */
	/** 字符串资源 */
	/** 整数定义 */
	/** 布尔定义 */

	/**********************************************************************************************************************************
	 * 
	 * 属性加点
	 */
	void doAttribute(int kc, int screenX, boolean keyfalg) {
		// player data indices of the four attributes
		int jt[] = { 7, 6, 5, 8 };

		if (keyfalg) {
			// resdataAT stores rectangles as x1,y1,x2,y2 groups of four, so width and height are
			// the differences.
			if (disp.isunion(kc, screenX, resdataAT[0], resdataAT[1],
					(resdataAT[2] - resdataAT[0]),
					(resdataAT[3] - resdataAT[1]))) {
				// Selecting tab 0 does not return, so the same tap also goes through the point
				// handling below.
				if (gameUiSuSuSlect != 0) {
					gameUiSuSuSlect = 0;
				}
			} else if (disp.isunion(kc, screenX, resdataAT[4], resdataAT[5],
					(resdataAT[6] - resdataAT[4]),
					(resdataAT[7] - resdataAT[5]))) {
				jiandian();
				gameUiSuSuSlect = 1;
				return;
			} else if (disp.isunion(kc, screenX, resdataAT[8], resdataAT[9],
					(resdataAT[10] - resdataAT[8]),
					(resdataAT[11] - resdataAT[9]))) {
				setATTTSHU();
				jiandian();
				gameUiSuSuSlect = 2;
				return;
			} else if (disp.isunion(kc, screenX, resdataAT[12], resdataAT[13],
					(resdataAT[14] - resdataAT[12]),
					(resdataAT[15] - resdataAT[13]))) {
				jiandian();
				disp.changeGameMenuId(-1, 0);// 返回
				return;
			} else {
				disp.isunion(kc, screenX, resdataAT[16], resdataAT[17],
						(resdataAT[18] - resdataAT[16]),
						(resdataAT[19] - resdataAT[17]));
			}
			pick: switch (gameUiSuSuSlect) {

			case 0: {
				// Each attribute row is one rectangle split in half: a tap on the left half adds a
				// point and a tap on the right half takes one back. Rows start at resdataAT[58]
				// and are 4 entries apart.
				int iwidth = (resdataAT[60] - resdataAT[58]) / 2;
				int iheight = (resdataAT[61] - resdataAT[59]);

				for (int i = 0; i < 4; i++) {
					if (disp.isunion(kc, screenX, resdataAT[58
							+ (i * 4)], resdataAT[58 + (i * 4) + 1],
							iwidth, iheight)) {
						// Data index 19 is the pool of free points. A point moves to the attribute
						// only while the pool is above zero.
						if (game.player.getShortDataValue(19) > 0) {
							game.player.setShortDataValue(1, jt[i]);
							game.player.setShortDataValue(-1, 19);
							jiadian[i]++;
							// The labeled break leaves the switch, so a tap changes at most one
							// point and skips the save and clear checks.
							break pick;
						}
					} else if (disp.isunion(kc, screenX,
							resdataAT[58 + (i * 4)] + iwidth,
							resdataAT[58 + (i * 4) + 1], iwidth, iheight)) {
						// Only points added since the last save or clear, counted in jiadian, can
						// be taken back. Saved points are never refunded here.
						if (jiadian[i] > 0) {
							game.player.setShortDataValue(-1, jt[i]);
							jiadian[i]--;
							game.player.setShortDataValue(1, 19);
							break pick;
						}
					}
				}
				if (disp.isunion(kc, screenX, resdataAT[74], resdataAT[75],
						(resdataAT[76] - resdataAT[74]),
						(resdataAT[77] - resdataAT[75]))) {
					// 保存
						/** 如果是新手教程 则完成 */
						if (jiadian[0] != 0 || jiadian[1] != 0
								|| jiadian[2] != 0 || jiadian[3] != 0) {
							// The tutorial step counts as done only when at least one point was
							// allocated in this session.
							if (game.mainTask.taskId == game.TaskTeshu_分配属性) {
								game.Is_TeshuComp = true;
								game.saveGame(0, 0);
							}
						}
						if (jiadian[0] != 0)
							game.player.nSavePointnumber[0] += jiadian[0];
						if (jiadian[1] != 0)
							game.player.nSavePointnumber[1] += jiadian[1];
						if (jiadian[2] != 0)
							game.player.nSavePointnumber[2] += jiadian[2];
						if (jiadian[3] != 0)
							game.player.nSavePointnumber[3] += jiadian[3];
						// Zeroing after the commit makes the allocated points permanent and keeps
						// the clear button from undoing them.
						jiadian[3] = jiadian[2] = jiadian[1] = jiadian[0] = 0;
						game.saveGame(0, 0);
				} else if (disp.isunion(kc, screenX, resdataAT[78],
						resdataAT[79], (resdataAT[80] - resdataAT[78]),
						(resdataAT[81] - resdataAT[79]))) {
					// 清空
					for (int i = 0; i < 4; i++) {
						// Returns each session point to the pool before zeroing its counter.
						game.player.setShortDataValue(-jiadian[i], jt[i]);
						game.player.setShortDataValue(jiadian[i], 19);
						jiadian[i] = 0;
					}
					game.saveGame(0, 0);
				}

				break;
			}
			case 2:

				if (stringInfo1 != null)
					for (int i = 0; i < stringInfo1.length; i++) {
						String t1[] = { "" };
						String t2 = null;
						// t2 keeps the current VIP level's item name, and t1 is then overwritten
						// with the next level's name. Both are used as link texts.
						int vipLv = getVipLevel(game.player.spendMeny);
						game.player.getWupinDataValue((short) disp
								.vecGetSetData(disp.vVip, vipLv, 2, 0, null, false),
								0, t1);
						t2 = t1[0];
						game.player.getWupinDataValue((short) disp
								.vecGetSetData(disp.vVip, vipLv + 1, 2, 0,
										null, false), 0, t1);
						if (disp.isLink(stringInfo1[i], t2, resdataAT[82],
								resdataAT[83] + i * disp.nLineH + 3, kc,
								screenX, disp.font)) {

							// t1 is reused as the output buffer, and here it receives the gift
							// text.
							disp.vecGetSetData(disp.vLibao,
									game.getGoid((short) disp.vecGetSetData(
											disp.vVip, vipLv, 2, 0, null, false)), 1,
											0, t1, false);

							stringInfo = disp.specialSplitString(t1[0], '|',
									disp.bigFont,
									game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
							// Centres the popup in a 240x320 area of the screen. On a 480x800
							// screen x is 135.
							game.menu.setShow(stringInfo, ((CatDisp.decWidth - 240) / 2 + 15),
									((CatDisp.decHeight - 320) / 2)
											+ ((320 - disp.nLineH * 3) / 2),
									210, (disp.nLineH * 3) + 3, game.COLOR_FRAME_PINK,
									true, 0, false, -1, -1, 1);

						}
						// /**下一个个礼包 */
						if (vipLv < ((disp.vVip.size() - 2) / 2) - 1) {
							if (disp.isLink(stringInfo1[i], t1[0],
									resdataAT[82],
									resdataAT[83] + i * disp.nLineH + 3,
									kc, screenX, disp.font)) {

								disp.vecGetSetData(
										disp.vLibao,
										game.getGoid((short) disp
												.vecGetSetData(disp.vVip,
														vipLv + 1, 2, 0, null, false)),
										1, 0, t1, false);

								stringInfo = disp.specialSplitString(t1[0],
										'|', disp.bigFont,
										game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
								game.menu.setShow(stringInfo, ((CatDisp.decWidth - 240) / 2 + 15),
										((CatDisp.decHeight - 320) / 2)
												+ ((320 - disp.nLineH * 3) / 2),
										210, (disp.nLineH * 3) + 3,
										game.COLOR_FRAME_PINK, true, 0, false, -1,
										-1, 1);

							}
						}

					}

				break;
			}
		}

	}

	public void dostrengthen(int keyCode) {
		// The panel animates only while the pointer is held down.
		if (disp.pointerPressed) {
			int hh = 64;

			// States are 0 closed, 1 opening, 2 closing and 3 open. The full height is
			// stselespace*4 + hh*3, so a spacing of 8 gives 224.
			if (strenselestate0 == 1) {
				if (stseleh < stselespace * 4 + hh * 3) {
					stseleh += 4;
				} else {
					// Clamps any overshoot from the 4-pixel step to the exact full height.
					stseleh = stselespace * 4 + hh * 3;
					strenselestate0 = 3;
				}
			} else if (strenselestate0 == 2) {
				if (stseleh > 0) {
					stseleh -= 4;
				} else {
					stseleh = 0;
					strenselestate0 = 0;
				}
			}

			if (strenselestate1 == 1) {
				if (stseleh < stselespace * 4 + hh * 3) {
					stseleh += 4;
				} else {
					stseleh = stselespace * 4 + hh * 3;
					strenselestate1 = 3;
				}
			} else if (strenselestate1 == 2) {
				if (stseleh > 0) {
					// This panel closes 2 pixels per frame, half as fast as it opens.
					stseleh -= 2;
				} else {
					stseleh = 0;
					strenselestate1 = 0;
				}
			}
		}

	}

	public void dostrengthenTouch(int kc, int screenX) {
		int hh = 64;
		int ww = hh;

		if (disp.isunion(kc, screenX, resdataEnchase[0], resdataEnchase[1],
				(resdataEnchase[2] - resdataEnchase[0]),
				(resdataEnchase[3] - resdataEnchase[1]))) {
			idrawSteng = false;
		} else if (disp.isunion(kc, screenX, resdataEnchase[12] - ww / 2,
				resdataEnchase[13] - hh / 2, ww, hh)) {
			// Both panels share stseleh, so one can open only while both are closed.
			if (strenselestate1 == 0 && strenselestate0 == 0) {
				strenselestate0 = 1;
			} else if (strenselestate0 == 3) {
				strenselestate0 = 2;
			}

		} else if (disp.isunion(kc, screenX, resdataEnchase[14] - ww / 2,
				resdataEnchase[15] - hh / 2, ww, hh)) {
			if (strenselestate0 == 0 && strenselestate1 == 0) {
				strenselestate1 = 1;
			} else if (strenselestate1 == 3) {
				strenselestate1 = 2;
			}

		} else if (disp.isunion(kc, screenX, resdataEnchase[16],
				resdataEnchase[17], (resdataEnchase[18] - resdataEnchase[16]),
				(resdataEnchase[19] - resdataEnchase[17]))) {
			int r = game.getRand(100);
			// Values below 25 from getRand(100) count as success. The game is saved on either
			// outcome.
			if (r < 25) {
				Menu.isclew = true;
				isShowlen = false;
				disp.isAnimationCompletion=false;
				shopEirrsatat = 0;
				Menu.stringInfo = disp.specialSplitString("$1强化成功？$",
						'|', disp.bigFont,
						(game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]));
				showlenguageoffset = 0;
				setShow(stringInfo, ((CatDisp.decWidth - 240) / 2 + 15),
						((CatDisp.decHeight - 320) / 2)
								+ ((320 - disp.nLineH * 3) / 2), 210,
						(disp.nLineH * 3) + 3, game.COLOR_FRAME_PINK, true, 0,
						false, -1, -1, 1);
			} else {
				Menu.isclew = true;
				isShowlen = false;
				disp.isAnimationCompletion=false;
				shopEirrsatat = 0;
				Menu.stringInfo = disp.specialSplitString("强化失败", '|',
						(ww - 20));
				showlenguageoffset = 0;
				setShow(stringInfo, ((CatDisp.decWidth - 240) / 2 + 15),
						((CatDisp.decHeight - 320) / 2)
								+ ((320 - disp.nLineH * 3) / 2), 210,
						(disp.nLineH * 3) + 3, game.COLOR_FRAME_PINK, true, 0,
						false, -1, -1, 1);
			}

			game.saveGame(0, 0);
		}

	}

	public void drawStrengthen(Graphics g) {
		if (disp.uiElement != null) {
			int hh = 64;
			int ww = hh;

			disp.drawUI(g, disp.uiElement, CatDisp.decWidth >> 1, CatDisp.decHeight >> 1, 31,
					-1);
			
			/** 字符*/
			for (int i = 0; i < stringInfo.length; i++) {
				
				disp.drawSpecialString(g, stringInfo[i], resdataEnchase[4],
						resdataEnchase[5] + disp.nLineH * i, 0,game.color2[7]);
			}
 			for (int i = 0; i < strengold.length; i++) {
				
				disp.drawSpecialString(g, strengold[i], resdataEnchase[8],
						resdataEnchase[9] + disp.nLineH * i, 0,game.color2[7]);
			}
			if (strenselestate0 == 1 || strenselestate0 == 2
					|| strenselestate0 == 3) {
				// The frame is centred horizontally on the button and grows upward by stseleh.
				disp.drawFrame(g, resdataEnchase[12] - ww / 2 - (stselew - ww) / 2,
						resdataEnchase[13] - hh / 2 - stseleh, stselew, stseleh,
						disp.uiMenu, 2, 14332777);
				for (int i = 0; i < 3; i++) {
					// Slot i appears only once the panel is taller than (i+1)*(hh+stselespace), so
					// slots show up one by one as it opens.
					if (stseleh > (i + 1) * (hh + stselespace)) {
						disp.drawUI(g, disp.uiElement, resdataEnchase[12],
								resdataEnchase[13] - hh / 2
								- (hh + stselespace) * i - stselespace - hh / 2,
								58, 27);
					}
				}
			}
			if (strenselestate1 == 1 || strenselestate1 == 2
					|| strenselestate1 == 3) {
				disp.drawFrame(g, resdataEnchase[14] - ww / 2 - (stselew - ww) / 2,
						resdataEnchase[15] - hh / 2 - stseleh, stselew, stseleh,
						disp.uiMenu, 2, 14332777);
				for (int i = 0; i < 3; i++) {
					if (stseleh > (i + 1) * (hh + stselespace)) {
						disp.drawUI(g, disp.uiElement, resdataEnchase[14],
								resdataEnchase[15] - hh / 2
								- (hh + stselespace) * i - stselespace - hh / 2,
								58, 27);
					}
				}
			}
			disp.drawString(g, "强化", resdataEnchase[16]
					+ ((resdataEnchase[18] - resdataEnchase[16]) / 2),
					resdataEnchase[17] + 3, Graphics.TOP | Graphics.HCENTER);

			disp.drawString(g, "清空", resdataEnchase[20]
					+ ((resdataEnchase[22] - resdataEnchase[20]) / 2),
					resdataEnchase[21] + 3, Graphics.TOP | Graphics.HCENTER);

		}

	}

	// ---- from Menu.35.java ----
	//菜单选项
	//当前界面状态判断
	//菜单对象集合,0:主菜单
	//选择游戏主界面
	//主菜单2级选项
	//主菜单3级选项
	//返回选项菜单偏移量
	//返回选项菜单内容
	//大雪山图片
	//框图片
	//主界面图片
	//写字开始高度
	//写字开始x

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

	// ---- from Menu.36.java ----
	
	boolean isNextJiaocheng(int x, int y, boolean er)
	{
		short[] leng = game.getCurrenJczuobiao();
		
		if (leng == null)
			return false;
		if (!er)
			return false;
		// A negative column 5 means a fixed 60x60 box at the first point.
		if (game.jiaochengArray[game.jiaochengCrrId][5] < 0)
		{
			if (disp.isunion(x, y, leng[0], leng[1], 60, 60))
				return true;
		}
		else
		{
			// Columns 5 and 6 pick two points in leng (point n at n*2, n*2+1); the hit box runs
			// from the first to the second.
			if (disp.isunion(x, y, leng[game.jiaochengArray[game.jiaochengCrrId][5] * 2], leng[game.jiaochengArray[game.jiaochengCrrId][5] * 2 + 1], leng[game.jiaochengArray[game.jiaochengCrrId][6] * 2] - leng[game.jiaochengArray[game.jiaochengCrrId][5] * 2], leng[game.jiaochengArray[game.jiaochengCrrId][6] * 2 + 1] - leng[game.jiaochengArray[game.jiaochengCrrId][5] * 2 + 1]))
				return true;
		}
		return false;
	}
	
	void doGameMenu( int nKey )
	{
		// A type 2 popup takes every key while shown.
		if ((isclew || isShowlen) && showtype == 2)
		{
			doshow(nKey);
		}
		else
		{
			switch (gameUiSelect)
			{
				case 0:
					switch (gameUiSuSelect)
					{
						case 3:
							if (idrawSteng)
							{
								dostrengthen(nKey);
							}
							break;                        
					}
					break;
			}
		}
	}

	// ---- from Menu.37.java ----
    /**
     * Runs once per call whether or not there was a tap. The pay countdown goes first, so it keeps
     * ticking even while a prompt is up or the call returns early. With payId at 10 when isPay is
     * set, ten calls count it down to 0 and the eleventh calls pay(). payId is then reset to 10
     * for the next request.
     */
    void doShop(int x, int y, boolean pressed) {
        if (disp.isPay) {
            if (disp.payId <= 0) {
                disp.payId = 10;
                // isPay is cleared before pay() runs, so if pay() sets isPay again, that new
                // countdown is not wiped out afterwards.
                disp.isPay = (false);
                disp.pay();
            } else {
                disp.payId--;
            }
        }
        if (pressed) {
            /*
             * back
             */
            if (disp.isunion(x, y, resdatashop[0][0],
                    resdatashop[0][1], resdatashop[0][2]
                    - resdatashop[0][0], resdatashop[0][3]
                    - resdatashop[0][1])) {
                // The back rectangle is tested before the isclew check, so back still leaves the
                // shop while a prompt is showing.
                disp.changeGameMenuId(-1, 0);
                return;
            }
            if (!isclew) {
                /*
                 * category tabs
                 */
                for (int i = 1; i < 5; i++) {
                    if (disp.isunion(x, y, resdatashop[0][i * 4 + 4],
                            resdatashop[0][i * 4 + 4 + 1], resdatashop[0][i * 4 + 4 + 2]
                            - resdatashop[0][i * 4 + 4],
                            resdatashop[0][i * 4 + 4 + 3]
                            - resdatashop[0][i * 4 + 4 + 1])) {
                        // The selection and page are reset before loading the new category, so the
                        // new list starts on page 0 with nothing highlighted.
                        gameMenuSelectOffset = -1;
                        gameUiNext = 0;
                        disp.DataLinking(1, i);
                        return;
                    }
                }
                int mony;
                int id;
                // gameUiSuSuSlect picks the screen. 0 to 3 are shop categories with 8 rows per
                // page, 4 is the bag grid with 10 cells per page, and 5 is the two-button screen
                // read from resdatalt.
                switch (game.menu.gameUiSuSuSlect) {
                    case 0:
                    case 1:
                    case 2:
                    case 3: {
                        short[][] back;
                        // Category 0 needs a 32-slot attribute record filled by getShuxing. The
                        // other categories only use id and backid, so 3 slots are enough.
                        if (game.menu.gameUiSuSuSlect == 0)
                            back = new short[1][32];
                        else
                            back = new short[1][3];
                        for (int k = 0; k < 8; k++) {

                            if (disp.shoplist[game.menu.gameUiSuSuSlect] != null) {
                                // Rows past the last item on the final page are ignored. With 13
                                // items on page 1, k 0 to 4 pass (8+4=12<13) and k=5 gives 13,
                                // which fails.
                                if (gameUiNext * 8 + k < shoptotal[disp.game.menu.gameUiSuSuSlect])
                                    if (disp.shoplist[game.menu.gameUiSuSuSlect][k] != null) {
                                        int backid;
                                        // Item rows start at offset 36 and step by 4, so rows 0 to
                                        // 7 use offsets 36 to 67. Buy buttons start at offset 116
                                        // (116 to 147).
                                        if (disp.isunion(x,
                                                        y,
                                                        resdatashop[0][k * 4 + 36],
                                                        resdatashop[0][k * 4 + 36 + 1],
                                                        resdatashop[0][k * 4 + 116 + 2]
                                                        - resdatashop[0][k * 4 + 36],
                                                        resdatashop[0][k * 4 + 116 + 3]
                                                        - resdatashop[0][k * 4 + 36 + 1])) {
                                            /*
                                             * item row: show its details
                                             */
                                            id = disp.shoplist[game.menu.gameUiSuSuSlect][k]
                                                    .getGoodsId();
                                            backid = game.getGoid((short) id);
                                            if (game.menu.gameUiSuSuSlect == 0) {
                                                back[0][0] = (short) id;
                                                back[0][1] = (short) backid;
                                                // Slot 4 is set to 3 before getShuxing fills the
                                                // rest of the record. The bag path at 200 sets the
                                                // same value for type 0 items.
                                                back[0][4] = 3;
                                                game.player.getShuxing(back[0], id);
                                                // The info panel width comes from the rectangle at
                                                // offset 32. Only its width is used here.
                                                disp.changeArmInfo(disp.getchengenumUn(back), 0,
                                                        resdatashop[0][34] - resdatashop[0][32], true);
                                            } else if (game.menu.gameUiSuSuSlect == 1
                                                    || game.menu.gameUiSuSuSlect == 2
                                                    || game.menu.gameUiSuSuSlect == 3) {
                                                back = new short[1][3];
                                                back[0][0] = (short) id;
                                                back[0][1] = (short) backid;
                                                disp.changeArmInfoback(disp.getchengenumUn(back), 0,
                                                        resdatashop[0][34] - resdatashop[0][32]);
                                            }
                                            // The row is remembered as the selection. It is reset
                                            // to -1 only by a tab change or the back button on
                                            // screen 5.
                                            gameMenuSelectOffset = k;
                                        }
                                        /*
                                         * buy button
                                         */
                                        if (disp.isunion(x, y, resdatashop[0][k * 4 + 116],
                                                resdatashop[0][k * 4 + 116 + 1], resdatashop[0][k * 4 + 116 + 2]
                                                - resdatashop[0][k * 4 + 116],
                                                resdatashop[0][k * 4 + 116 + 3]
                                                        - resdatashop[0][k * 4 + 116 + 1])) {
                                            if (game.menu.gameUiSuSuSlect == 0) {
                                                shopselectIndex = k;
                                                mony = disp.shoplist[game.menu.gameUiSuSuSlect][game.menu.shopselectIndex].getGoodsPrice();
                                                // Is_guanggao is set on screen 5. When it is true,
                                                // the category 0 price comes from the first goods
                                                // property instead of getGoodsPrice.
                                                if(Is_guanggao)
                                                {
                                               	 mony=   disp.shoplist[game.menu.gameUiSuSuSlect][game.menu.shopselectIndex].getGoodsProperty()[0];

                                                }
                                                id = disp.shoplist[game.menu.gameUiSuSuSlect][game.menu.shopselectIndex].getGoodsId();
                                                disp.dialognumber = 1;
                                                // The category and goods id are stored here so the
                                                // confirm step can act on them after this method has
                                                // returned.
                                                game.menu.shoptempdalei = game.menu.gameUiSuSuSlect;
                                                game.menu.shoptempxiaolei = id;
                                                // The '|' separators put the price into its own
                                                // segment of the prompt text. Lines are wrapped at
                                                // width 100.
                                                stringInfo = disp.specialSplitString(("\u672c\u6b21\u9700\u6d88\u8d39|"+mony+"|\u5143\u5b9d"), '|', 100);
                                                // This centers a 240-wide area and indents it by 15,
                                                // so the box is 210 wide (240 - 2*15). Its height is
                                                // three text lines plus 3. For decWidth 480, x is
                                                // 135. For decHeight 800 and nLineH 20, y is 240 +
                                                // 130 = 370.
                                                game.menu.setShow(
                                                        stringInfo,
                                                        (CatDisp.decWidth - 240) / 2 + 15,
                                                        (CatDisp.decHeight - 320)
                                                                / 2
                                                                + (320 - disp.nLineH
                                                                * 3) / 2,
                                                        210, disp.nLineH * 3 + 3,
                                                        game.COLOR_FRAME_PINK, true,
                                                        1, false, -1, -1,
                                                        1,0);
                                            } else {
                                                // Categories other than 0 skip the price prompt and
                                                // open dialog 2, using shopselectIndex as the chosen
                                                // row.
                                                shopselectIndex = k;
                                                disp.setDialog(2);
                                            }
                                        }
                                    }
                            }
                        }
                        break;
                    }
                    /*
                     * bag grid
                     */
                    case 4: {
                        int backid;
                        int moveid;
                        int gridw = 46, gridh = 46;
                        int hang = 2, lie = 5;
                        // The grid size comes from the rectangle at resdatashop[1][0..3]. The gaps
                        // split the leftover space evenly: with dispw 300, spacew = (300 - 5*46)/6
                        // = 11.
                        int dispw = resdatashop[1][2]
                                - resdatashop[1][0];
                        int disph = resdatashop[1][3]
                                - resdatashop[1][1];
                        int spacew = (dispw - lie * gridw) / (lie + 1);
                        int spaceh = (disph - hang * gridh) / (hang + 1);
                        int selet = -1;
                        for (int i = 0; i < hang; i++) {
                            for (int j = 0; j < lie; j++) {
                                // Each cell's hit box is a full cell plus one gap wide and starts
                                // half a gap before the cell. Neighbouring boxes therefore tile
                                // the grid with no dead space between them.
                                if (disp.isunion(x, y, resdatashop[1][0] + spacew / 2
                                        + (gridw + spacew) * j, resdatashop[1][1] + spaceh
                                        / 2 + (spaceh + gridh) * i, gridw + spacew,
                                        gridh + spaceh)) {
                                    moveid = i * lie + j;
                                    // Cells at or beyond the bag count can't be selected. A tap
                                    // there keeps the previous selection.
                                    if (moveid < game.menu.shoptotal[4]) {
                                        selet = moveid;
                                        gameMenuSelectOffset = moveid;
                                    }
                                }
                            }
                        }
                        if (selet != -1) {
                            // The bag may be null or shorter than the count, so the index is
                            // checked before each lookup. Either failure ends the call silently.
                            if (disp.bag == null
                                    || selet >= disp.bag.length) {
                                return;
                            }
                            if (disp.bag[selet] == null) {
                                return;
                            }
                            id = disp.bag[selet].getGoodsId();
                             int type = game.getGotype(id);
                             backid = game.getGoid((short) id);
                            // Type 0 gets the full attribute panel. Types 2, 3, 4, 5 and 7 get the
                            // short panel. Any other type shows nothing.
                            switch (type) {
                                case 0: {
                                    short[][] back = new short[1][32];
                                    back[0][0] = (short) id;
                                    back[0][1] = (short) backid;
                                    back[0][4] = 3;
                                    disp.changeArmInfo(disp
                                            .getchengenumUn(back), 0,
                                            resdatashop[0][34]
                                                    - resdatashop[0][32], true);

                                    break;
                                }
                                case 2:
                                case 3: {
                                    short[][] back = new short[1][3];
                                    back[0][0] = (short) id;
                                    back[0][1] = (short) backid;
                                    disp.changeArmInfoback(disp
                                            .getchengenumUn(back), 0, resdatashop[0][34]
                                            - resdatashop[0][32]);
                                    break;
                                }
                                case 4:
                                case 5:
                                case 7: {
                                    short[][] back = new short[1][3];
                                    back[0][0] = (short) id;
                                    back[0][1] = (short) backid;
                                    disp.changeArmInfoback(disp
                                                    .getchengenumUn(back),
                                            0, resdatashop[0][34]
                                                    - resdatashop[0][32]);
                                    break;
                                }
                                default:
                                    break;
                            }
                        }
                        /*
                         * take the selected item out, if its backpack has room
                         */
                        if(disp.isunion(x, y, resdatashop[1][4], resdatashop[1][5], resdatashop[1][6]-resdatashop[1][4], resdatashop[1][7]-resdatashop[1][5]))
                        {
                        	 if (gameMenuSelectOffset != -1) {
                                 if (disp.bag == null
                                         || gameMenuSelectOffset >= disp.bag.length) {
                                     return;
                                 }
                                 if (disp.bag[gameMenuSelectOffset] == null) {
                                     return;
                                 }
                                 id = disp.bag[gameMenuSelectOffset].getGoodsId();
                                 int type = game.getGotype(id);
                                  backid = game.getGoid((short) id);
                                 // Each item type is checked against its own backpack. Type 0 uses
                                 // backpack, 1 uses backjineng, 3 uses backqita, and 4 to 6 use
                                 // backbaoshi. Type 2 uses backbaoshi for the listed ids and
                                 // backqita otherwise. Other types skip the check and go straight
                                 // to dialog 1.
                                 switch (type) {
                                     case 0: {
                                         // A result of 0 from backpackIsFull is treated as full.
                                         // The prompt is shown and the call returns before dialog
                                         // 1 can open.
                                         if (game.player.backpackIsFull( game.player.backpack,id) == 0) {
                                         	 stringInfo = disp.specialSplitString(("\u88c5\u5907\u80cc\u5305\u5df2\u6ee1\uff0c\u65e0\u6cd5\u53d6\u51fa\u7269\u54c1\uff01"), '|',
                                                      disp.bigFont,
                                                      game.menu.resdataShow[1][6]
                                                              - game.menu.resdataShow[1][4]);
                                               
                                              
                                              setShow(stringInfo, (CatDisp.decWidth - 240) / 2 + 15,
                                                      (CatDisp.decHeight - 320) / 2
                                                              + (320 - disp.nLineH * 3) / 2,
                                                      210, disp.nLineH * 3 + 3,
                                                      game.COLOR_FRAME_PINK, true,
                                                      0, false, -1, -1,
                                                      1);
                                             
                                             
                                              return;
                                         
                                         }
                                        
                                         break;
                                     }
                                     case 1: {
                                      	if (game.player.backpackIsFull( game.player.backjineng,id) == 0) {
                                      		 stringInfo = disp.specialSplitString(("\u6280\u80fd\u80cc\u5305\u5df2\u6ee1\uff0c\u65e0\u6cd5\u53d6\u51fa\u7269\u54c1\uff01"), '|',
                                                       disp.bigFont,
                                                       game.menu.resdataShow[1][6]
                                                               - game.menu.resdataShow[1][4]);
                                                
                                               
                                               setShow(stringInfo, (CatDisp.decWidth - 240) / 2 + 15,
                                                       (CatDisp.decHeight - 320) / 2
                                                               + (320 - disp.nLineH * 3) / 2,
                                                       210, disp.nLineH * 3 + 3,
                                                       game.COLOR_FRAME_PINK, true,
                                                       0, false, -1, -1,
                                                       1);
                                              
                                              
                                               return;
                                       	}
                                     	break;
                                    }
                                     case 2: {
                                       	if (id == 2001||id == 2002||id == 2025||id == 2026||id == 2024) {
                                     		if (game.player.backpackIsFull( game.player.backbaoshi,id) == 0) {
                                                stringInfo = disp.specialSplitString(("\u5176\u4ed6\u80cc\u5305\u5df2\u6ee1\uff0c\u65e0\u6cd5\u53d6\u51fa\u7269\u54c1\uff01"), '|',
                                                        disp.bigFont,
                                                        game.menu.resdataShow[1][6]
                                                                - game.menu.resdataShow[1][4]);
                                                 
                                                setShow(stringInfo, (CatDisp.decWidth - 240) / 2 + 15,
                                                        (CatDisp.decHeight - 320) / 2
                                                                + (320 - disp.nLineH * 3) / 2,
                                                        210, disp.nLineH * 3 + 3,
                                                        game.COLOR_FRAME_PINK, true,
                                                        0, false, -1, -1,
                                                        1);
                                               
                                                
                                                return;
                                        	}
                                     	}
                                     	 else {
                                         	if (game.player.backpackIsFull( game.player.backqita,id) == 0) {
                                         		stringInfo = disp.specialSplitString(("\u5176\u4ed6\u80cc\u5305\u5df2\u6ee1\uff0c\u65e0\u6cd5\u53d6\u51fa\u7269\u54c1\uff01"), '|',
                                                         disp.bigFont,
                                                         game.menu.resdataShow[1][6]
                                                                 - game.menu.resdataShow[1][4]);
                                                  
                                                 setShow(stringInfo, (CatDisp.decWidth - 240) / 2 + 15,
                                                         (CatDisp.decHeight - 320) / 2
                                                                 + (320 - disp.nLineH * 3) / 2,
                                                         210, disp.nLineH * 3 + 3,
                                                         game.COLOR_FRAME_PINK, true,
                                                         0, false, -1, -1,
                                                         1);
                                                
                                                 return;
                                          }
                                     	}
                                         break;
                                     }
                                     case 3: {
                                     	if (game.player.backpackIsFull( game.player.backqita,id) == 0) {
                                     		 stringInfo = disp.specialSplitString(("\u5176\u4ed6\u80cc\u5305\u5df2\u6ee1\uff0c\u65e0\u6cd5\u53d6\u51fa\u7269\u54c1\uff01"), '|',
                                                      disp.bigFont,
                                                      game.menu.resdataShow[1][6]
                                                              - game.menu.resdataShow[1][4]);
                                               
                                              
                                              setShow(stringInfo, (CatDisp.decWidth - 240) / 2 + 15,
                                                      (CatDisp.decHeight - 320) / 2
                                                              + (320 - disp.nLineH * 3) / 2,
                                                      210, disp.nLineH * 3 + 3,
                                                      game.COLOR_FRAME_PINK, true,
                                                      0, false, -1, -1,
                                                      1);
                                             
                                              return;
                                       }
                                        
                                         break;
                                     }
                                     case 4:
                                     case 5:
                                     case 6: {
                                     	if (game.player.backpackIsFull( game.player.backbaoshi,id) == 0) {
                                             stringInfo = disp.specialSplitString(("\u5176\u4ed6\u80cc\u5305\u5df2\u6ee1\uff0c\u65e0\u6cd5\u53d6\u51fa\u7269\u54c1\uff01"), '|',
                                                     disp.bigFont,
                                                     game.menu.resdataShow[1][6]
                                                             - game.menu.resdataShow[1][4]);
                                              
                                             setShow(stringInfo, (CatDisp.decWidth - 240) / 2 + 15,
                                                     (CatDisp.decHeight - 320) / 2
                                                             + (320 - disp.nLineH * 3) / 2,
                                                     210, disp.nLineH * 3 + 3,
                                                     game.COLOR_FRAME_PINK, true,
                                                     0, false, -1, -1,
                                                     1);
                                            
                                             return;
                                     	}
                                            break;
                                     }
                                     default:
                                         break;
                                  }
                                 disp.setDialog(1);
                             }
                        	// The take-out button always returns, so the pay and page buttons
                        	// below are not tested on the same tap.
                        	return;
          
                        }
                        break;
                    }
                    case 5: {
                        /*
                         * back
                         */
                        if (disp.isunion(x, y, resdatalt[0][0],
                                resdatalt[0][1], resdatalt[0][2]
                                - resdatalt[0][0], resdatalt[0][3]
                                - resdatalt[0][1])) {
                            // The two screen 5 states are cleared before leaving, so the next
                            // visit starts from state 0.
                            lt_su_state = 0;
                            lt_su_su_state = 0;
                            disp.changeGameMenuId(-1, 0);
                            return;
                        }
                        for (int i = 0; i < 2; i++) {
                            // Screen 5 has two buttons at resdatalt[0] offsets 8 and 12. The first
                            // sets Is_guanggao and the second clears it. Both then open category 1
                            // at page 0.
                            if (disp.isunion(x, y, resdatalt[0][i
                                            * 4 + 8], resdatalt[0][i * 4
                                            + 8 + 1], resdatalt[0][i * 4
                                            + 8 + 2]
                                            - resdatalt[0][i * 4 + 8],
                                    resdatalt[0][i * 4 + 8 + 3]
                                            - resdatalt[0][i * 4 + 8 + 1])) {
                                if(i==0)
                                {
                                	Is_guanggao=true;
                                }
                                else 
                                	Is_guanggao=false;
                                game.menu.gameUiSuSuSlect=1;
                                game.menu.gameUiNext = 0;
                                disp.DataLinking(1, 1);
                               
                                return;
                            }
                        }
                        break;
                    }
                    default:
                        break;
                }

                /*
                 * pay buttons
                 */
                if (disp.isunion(x, y, resdatashop[0][28],
                        resdatashop[0][29], resdatashop[0][30]
                        - resdatashop[0][28],
                        resdatashop[0][31]
                                - resdatashop[0][29])) {

                    // Both pay buttons return right away, so a tap on them never reaches the page
                    // buttons.
                    disp.setUmengStat(12);
                   
                    return;
                }
                if (disp.isunion(x, y, resdatashop[0][164],
                        resdatashop[0][165], resdatashop[0][166]
                        - resdatashop[0][164],
                        resdatashop[0][167]
                                - resdatashop[0][165])) {

                    disp.UcPay();
                    return;
                }
                // Page count is the item count divided by the page size, rounded up. Shop
                // categories use 8 per page and the bag uses 10 (2 rows of 5). For example, 17
                // items give 3 pages and 16 give 2.
                int MaxPage;
                if (game.menu.gameUiSuSuSlect != 4) {
                    if(disp.game.menu.shoptotal[disp.game.menu.gameUiSuSuSlect]%8==0)
                    {
                    	 MaxPage=disp.game.menu.shoptotal[disp.game.menu.gameUiSuSuSlect]/8;
                    }
                    else
                    	 MaxPage= disp.game.menu.shoptotal[disp.game.menu.gameUiSuSuSlect]/ 8+1;
                } else {
                	if(disp.game.menu.shoptotal[disp.game.menu.gameUiSuSuSlect]%10==0)
                    {
                    	 MaxPage=disp.game.menu.shoptotal[disp.game.menu.gameUiSuSuSlect]/10;
                    }
                    else
                    	 MaxPage= disp.game.menu.shoptotal[disp.game.menu.gameUiSuSuSlect]/ 10+1;
                }
                /*
                 * previous page
                 */
                if (disp.isunion(x, y, resdatashop[0][148],
                        resdatashop[0][149], resdatashop[0][150]
                        - resdatashop[0][148],
                        resdatashop[0][151]
                                - resdatashop[0][149])) {
                    if (gameUiNext > 0) {
                        if (game.menu.gameUiSuSuSlect != 4) {
                            // DataLinking(2, 2) and (2, 3) page the shop lists, and (2, 4) and (2,
                            // 5) page the bag.
                            disp.DataLinking(2, 2);
                        } else {
                            disp.DataLinking(2, 4);
                        }
                    }

                }
                /*
                 * next page
                 */
                if (disp.isunion(x, y, resdatashop[0][152],
                        resdatashop[0][153], resdatashop[0][154]
                        - resdatashop[0][152],
                        resdatashop[0][155]
                                - resdatashop[0][153])) {
                    // With zero items MaxPage is 0, so gameUiNext < -1 is false and next never
                    // advances. Previous only acts when gameUiNext is above 0.
                    if (gameUiNext < MaxPage - 1) {
                        if (game.menu.gameUiSuSuSlect != 4) {
                            disp.DataLinking(2, 3);
                        } else {
                            disp.DataLinking(2, 5);
                        }
                    }
                }

                return;
            } else {
                // While a prompt is up, taps are only acted on once showYes is set. Both flags are
                // cleared before the chosen action, so the action can raise a new prompt.
                if (showYes) {
                    showYes = false;
                    isclew=false;
                    switch (showyesid) {
                        case 0: {
                            disp.shoplist[game.menu.gameUiSuSuSlect][shopselectIndex]
                                    .getNum();
                            disp.shoplist[game.menu.gameUiSuSuSlect][shopselectIndex]
                                    .getTotal();
                            disp.shoplist[game.menu.gameUiSuSuSlect][shopselectIndex]
                                    .getGoodsNum();
                            disp.DataLinking(1, 5);
                            break;
                        }
                        case 1: {
                            // The cost is read after setNaijiu has run, so swapping these two
                            // lines changes which state the cost is taken from. It is subtracted
                            // from short data slot 14.
                            game.player.setNaijiu();
                            game.player.setShortDataValue(-game.player.getNaijiuMony(),14);

                            // isclew is set again right away, so the result prompt blocks shop
                            // taps until it is answered.
                            isclew=true;
                            isShowlen = false;
                            stringInfo = disp.specialSplitString(("\u88c5\u5907\u8010\u4e45\u5df2\u4fee\u7406\u6ee1\uff01"), '|',
                                    disp.bigFont,
                                    game.menu.resdataShow[1][6]
                                            - game.menu.resdataShow[1][4]);
                            setShow(stringInfo, (CatDisp.decWidth - 240) / 2 + 15,
                                    (CatDisp.decHeight - 320) / 2
                                            + (320 - disp.nLineH * 3) / 2,
                                    210, disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK,
                                    true, 0, false, -1, -1,
                                    1);
                           
                            break;
                        }
                        default: {
                            break;
                        }
                    }

                }
                
               
            }
        }
    }
	/**
	     * These hold the category and goods id of the pending category 0 purchase, written at 131 and
	     * 132.
	     */
	
	/**
	 * The id is stored as a byte, so values outside -128 to 127 wrap. The store list is rebuilt
	 * with the untruncated id.
	 */
	public void changeShopZhonglei(int id)
   {
   	zhonglei=(byte)id;
	this.changeWeaponStoreArm(id,25, disp.weaponStoreVector);
   }

	// ---- from Menu.38.java ----
	//ui
	//投铜钱
	//藏宝阁用
	// 会员
	// 公告
	// 公告系统
	// 要钱
	// 巨报盆
	/**
	 * Loads UI resources into disp, then copies point arrays out of them. Each resLoadUI must run
	 * before any getUiPoint on that vector. uiGameMainMenu and uiMenu are read here but never
	 * loaded, so they must be filled before this runs.
	 */
	void initUi()
	{
	   try
		{
	    	    	   disp.resLoadUI(7, disp.uiTask_1, false);//任务
	    	    	   disp.resLoadUI(8, disp.uiTask_2, false);//任务
		    	   disp.resLoadUI(9, disp.uiTask_3, false);//任务
		    	   disp.resLoadUI(18, disp.meanBlood2, false); // 武将精元
		    	   disp.resLoadUI(17, disp.meanBlood, false);
		    	   for (int i = 0; i < disp.effect.length; i++) {
						disp.effect[i]=new Vector<short[]>();
						// Effect slot i loads resource 76 + i, so the length of effect fixes the
						// last id used.
						disp.resLoadUI(76+i, disp.effect[i], false);
					}
		    	   disp.resLoadUI(87, disp.vLibaoUi, false); // 礼包
		    	  disp.resLoadUI(22, disp.meanBlood3, false); //心音梯度条
		    	  disp.resLoadUI(23, disp.Chengjiu, false); //成就
		    	   // Hero icon slot i loads resource 19 + i.
		    	   for (int i = 0; i < disp.meanIconAll.length; i++) {
		    		     disp.meanIconAll[i] = new Vector<short[]>();//英雄图标
		    		   if (i==disp.meanIconAll.length-1 ) {
		    		    disp.resLoadUI(i+19, disp.meanIconAll[i], false);
				   }else {
		    		    disp.resLoadUI(i+19, disp.meanIconAll[i], false);
		    		}
			}
		    	   disp.resLoadUI(10, disp.uiLevleUp, false);//等级提升
		    	   disp.resLoadUI(4, disp.uiGameshan, false);//闪屏
		    	   disp.resLoadUI(24, disp.Backmap, false);//背景
		    	   disp.resLoadUI(14, disp.uiElement, false);//要素属性
		    	   disp.resLoadUI(16, disp.uiJiocheng, false);//美人诀
		    	   disp.resLoadUI(86, disp.uiNewemail, false);//邮箱
		    	   disp.resLoadUI(89, disp.vVipdong, false);//会员
		    	   // The resource id follows the cheats level: level 1 loads 90, level 2 loads 91.
		    	   disp.resLoadUI(disp.gamecheats.I_GameCheatsLevel+90-1, disp.vGameCheats, false);//gm
		    	   disp.resLoadUI(99, disp.vYaoqian, false);//要钱
		    	   disp.resLoadUI(100, disp.uiQiaoyu, false);//巧语
		    	 // The one-slot array is an out-parameter that every getUiPoint call overwrites,
		    	 // so each result must be stored in its field before the next call.
		    	 short [][]re=new short[1][];
			 	disp.getUiPoint(disp.uiElement, 0, re);
		    	 resdataAT=re[0];
		    	 
		    	 disp.getUiPoint(disp.Backmap, 0, re);
                 resdataback=re[0];
                 short[] dataBack2 = (short[]) disp.uiElement.elementAt(1);
                   disp.getUiPoint(disp.uiElement, 2, re);
                   resdataEq=re[0];
                    disp.getUiPoint(disp.uiGameMainMenu, 0, re);
                   resdataUI=re[0];
                   disp.getUiPoint(disp.uiElement, 4, re);
                 resdataSkill=re[0];
                 disp.getUiPoint(disp.uiElement, 5, re);
 			    	 resdataMenpai=re[0];

 			     disp.getUiPoint(disp.uiElement, 10, re);
 			    	 resdataPaihang=re[0];
				// 邮箱
 			    disp.getUiPoint(disp.uiElement, 13, re);
	 			    	 resdataEmail[0]=re[0];
	 			   disp.getUiPoint(disp.uiElement, 14, re);
	 			    	 resdataEmail[1]=re[0];
	 			   disp.getUiPoint(disp.uiElement, 15, re);
	 			    	 resdataEmail[2]=re[0];
	 			   // 系统
	 			   disp.getUiPoint(disp.uiElement, 11, re);
	 			    	 resdataSystem=re[0];
	 			   // 好友
	 			   disp.getUiPoint(disp.uiElement, 12, re);
	 			    	 resdatafriend=re[0];
	 			  // 推荐加点
	 			disp.getUiPoint(disp.uiElement, 19, re);
	 			    	 resdataTjp[0]=re[0];
	 			    disp.getUiPoint(disp.uiElement, 20, re);
	 			    	 resdataTjp[1]=re[0];
	 			    disp.getUiPoint(disp.uiElement, 21, re);
	 			    	 resdataTjp[2]=re[0];
	 			    disp.getUiPoint(disp.uiElement, 24, re);
	 			    	 resdataTjp[3]=re[0];
	 			    disp.getUiPoint(disp.uiElement, 26, re);
	 			    	 resdataTjp[4]=re[0];
	 			    disp.getUiPoint(disp.uiElement, 25, re);
	 			    	 resdataTjp[5]=re[0];
	 			    disp.getUiPoint(disp.uiElement, 22, re);
	 			    	 resdataTjp[6]=re[0];
	 			    	disp.getUiPoint(disp.uiElement, 23, re);
	 			    	 resdataTjp[7]=re[0];
	 			    	// 推荐加点辅助
		 			    disp.getUiPoint(disp.uiElement, 44, re);
	 			    resdataTjpHelp=re[0];
	 			    	//投铜钱
		 			    disp.getUiPoint(disp.uiElement, 28, re);
	 			    	resdataTtt=re[0];
		 			    disp.getUiPoint(disp.uiElement, 52, re);
		 			   resdataGameCheats=re[0];
		 			    disp.getUiPoint(disp.uiElement, 53, re);
		 			   resdataBoss=re[0];
	 			   disp.getUiPoint(disp.uiElement, 54, re);
	 			  resdataYaoqian=re[0];
	 			 disp.getUiPoint(disp.uiElement, 55, re);
	 			resdataJubaopen=re[0];
	 			disp.getUiPoint(disp.uiElement, 56, re);
	 			resdtatQiaoyu=re[0];
	 			 // 坐标按半个屏幕尺寸偏移
	 			 disp.getUiPoint(disp.uiMenu, 14, re);
	 			 resdataXue[0]=re[0];
	 			 // Entries alternate x, y: even indices move left by half of decWidth and odd ones
	 			 // up by half of decHeight. With a width of 240, an x of 200 becomes 80; integer
	 			 // division drops the half pixel when the size is odd.
	 			 for (int i = 0; i < resdataXue[0].length; i++) {
				if (i%2==0) {
					resdataXue[0][i]-=CatDisp.decWidth/2;
				}else 
				{
					resdataXue[0][i]-=CatDisp.decHeight/2;
				}
			}
	 			 disp.getUiPoint(disp.uiMenu, 15, re);
	 			 resdataXue[1]=re[0];
	 			 // Same walk as above, except x moves right by half the width while y still moves
	 			 // up.
	 			 for (int i = 0; i < resdataXue[1].length; i++) {
				if (i%2==0) {
					resdataXue[1][i]+=CatDisp.decWidth/2;
				}else 
				{
					resdataXue[1][i]-=CatDisp.decHeight/2;
				}
			}
	 			disp.getUiPoint(disp.uiElement, 29, re);
	 			    	 resdatanpc=re[0];
	 			    disp.getUiPoint(disp.uiElement, 3, re);
	 			resdataFaBao=re[0];
	 			    disp.getUiPoint(disp.uiElement, 9, re);
	 			resdataChengjiu=re[0];
	 			   disp.getUiPoint(disp.uiElement, 62, re);
	 			resdataChengjiusu=re[0];
	 			// 藏宝阁相关
	 			for (int i = 0; i < resdatalt.length; i++) {
	 			    // Elements 34 to 39 fill the six slots in order; the array length set at
	 			    // declaration bounds the loop.
	 			    disp.getUiPoint(disp.uiElement, 34+i,re);
				resdatalt[i]=re[0];
			}
	 			
	 			
	 			  //vip
	 			 disp.getUiPoint(disp.uiElement, 47, re);
                 resdataVip=re[0];
                 disp.getUiPoint(disp.uiElement, 50, re);
 			    	 resdataGonggao=re[0];
 			    	 //公告系统
 			    	disp.getUiPoint(disp.uiElement, 51, re);
			    	 resdataGonggaosystem=re[0];
 			    	disp.getUiPoint(disp.uiElement, 40, re);
				    	 resdatajjc=re[0];
					    	//镶嵌图标大小（32x32）
					    	disp.getUiPoint(disp.uiElement, 31, re);
					    	 resdataEnchase=re[0];
					    	//迷你地图
				    	disp.getUiPoint(disp.uiElement, 65, re);
				    	 resdataMini=re[0];
			    	disp.getUiPoint(disp.uiElement, 30, re);
			    	 resdataTest=re[0];
			    	 disp.getUiPoint(disp.uiMenu, 11, re);
			    	 resdataEnd[0]=re[0];
			    	 disp.getUiPoint(disp.uiMenu, 18, re);
			    	 resdataEnd[1]=re[0];
			    	 disp.getUiPoint(disp.uiMenu, 19, re);
			    	 resdataEnd[2]=re[0];
			    	 // 对讲
		 			    disp.getUiPoint(disp.uiMenu, 12, re);
		 			   resdataDuihua=re[0];
		 			   //结束动画 糖副本
		 			   disp.getUiPoint(disp.uiMenu, 16, re);
		 			  resdataShow[0]=re[0];
		 			 disp.getUiPoint(disp.uiMenu, 17, re);
		 			resdataShow[1]=re[0];
			    	 //商店
		 			    disp.getUiPoint(disp.uiElement, 41, re);
		 			   resdatashop[0]=re[0];
		 			 disp.getUiPoint(disp.uiElement, 42, re);
		 			resdatashop[1]=re[0];
		 			// 设置画面
		 			disp.getUiPoint(disp.uiElement, 45, re);
		 			resdataSet[0]=re[0];
		 			disp.getUiPoint(disp.uiElement, 32, re);
		 			resdataothratt=re[0];
		 			
		 			  disp.getUiPoint(disp.uiElement, 46, re);
			 			resdatalibao=re[0];
			 			

	 			disp.gamecheats.resetString();
                 
                
                 // The shade image is built once and kept on later calls.
                 if (shadeImage == null){
                	 shadeImage = Games.createAlphaImage(24, 24, 0x660E043B);
       		 }
		}
		catch (Exception e) {
                 // Any exception stops the remaining steps. Fields after the failing step keep
                 // their earlier values, which are null or empty arrays on a first run.
                 e.printStackTrace();
		}
	}
}
