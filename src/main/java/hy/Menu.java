package hy;

import sevn.android.api.lcdui.Image;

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
    public int[][] levelbound;
    public boolean isDiannao;
    public byte JiemianState;
    public int tizhantype;
    public int tizhanId;
    public int tijingjiId;
    public byte[] npcClassid;
    public byte[] bossClassid;
    public byte[] bossTouid;
    public byte[] allNpcClassid;
    public int levelhuadu;
    public String[] Sxuanname;
    int nMenuOffset;
    public int gameUiSelect;
    public int gameUiSuSelect;
    int gameoldUiSuSelect;
    public int gameUiSuSuSlect;
    public int gameUiNext;
    public int frendUiNext;
    public int frendMoUiNext;
    public int emailUiNext;
    public int emailNextNumber;
    public int gongGaoNuber;
    public int leitaiUiNext;
    public int leitaiNextNumber;
    public int leitaiTotalNumber;
    public int paihangNextNumber;
    public int paihangUiNext;
    public int[] paihangTotalNumber;
    public String[][] emailInfo;
    int friend_total_num;
    int friend_mototal_num;
    /**
     * This is a blank final, so Java requires it to be assigned exactly once in every constructor.
     * The same holds for every final field below that has no initializer, and none of them can
     * change once assigned.
     */
    public final int frendNextNumber;
    public final int LeitaiNextNumber;
    public byte isStrengthen;
    public boolean idrawSteng;
    public final byte JIEFENG;
    public final byte XIANGQIAN;
    int nBackMenuOffset;
    public boolean Is_newEmail;
    public int cruntAtnum;
    public boolean jiadianstate;
    public int playerdrawspeed;
    public int playerdrawFrame;
    public int[] jiadian;
    public int getserverState;
    public int IserverPage;
    public final int SERVER_TYPE_TUIJIAN;
    public final int SERVER_TYPE_ALLSEVER;
    public boolean isEq;
    public int oldtype;
    public int oldArm;
    public int oldWear;
    public int oldarid;
    public int gonggaoseleindex;
    int taskWorldid;
    public byte maimai;
    public byte zhonglei;
    public byte pack;
    public byte iconofset;
    public int[] shoptotal;
    int uiMapx;
    int uiMapy;
    public int testoffsety;
    int xiangxiH;
    final byte rownum;
    int listnum;
    int currentNum;
    public byte cruntFabaonum;
    public int[][] ChengjiuCurrent;
    public int[][] Chengjiunum;
    public int[] Chengjiujilu;
    /**
     * The CJ_ fields are final instance fields with no initializer, so they are not compile-time
     * constants. They can be compared with == but cannot be switch case labels, and each Menu gets
     * its own copy.
     */
    public final byte CJ_TS;
    public final byte CJ_TS_武林至尊;
    public final byte CJ_TS_青龙守护;
    public final byte CJ_TS_玄武守护;
    public final byte CJ_TS_朱雀守护;
    public final byte CJ_TS_力大无穷;
    public final byte CJ_TS_身手灵活;
    public final byte CJ_TS_移形换影;
    public final byte CJ_TS_强身健体;
    public final byte CJ_TS_小有运道;
    public final byte CJ_TS_时来运转;
    public final byte CJ_TS_天降鸿运;
    public final byte CJ_TS_吉星高照;
    public final byte CJ_TS_洪福齐天;
    public final byte CJ_TS_重复利用;
    public final byte CJ_TS_经验之星;
    public final byte CJ_TS_荣誉之星;
    public final byte CJ_TS_紫源之星;
    public final byte CJ_TS_红宝石星;
    public final byte CJ_TS_灵魂之星;
    public final byte CJ_LL;
    public final byte CJ_LL_初入江湖;
    public final byte CJ_LL_江湖菜鸟;
    public final byte CJ_LL_江湖高手;
    public final byte CJ_LL_名震四方;
    public final byte CJ_LL_名动天下;
    public final byte CJ_LL_天下无双;
    public final byte CJ_LL_天下至尊;
    public final byte CJ_LL_百万富翁;
    public final byte CJ_LL_千万富翁;
    public final byte CJ_LL_亿万富翁;
    public final byte CJ_LL_五气朝元;
    public final byte CJ_LL_白衣无痕;
    public final byte CJ_LL_绿影幽幽;
    public final byte CJ_LL_蓝若无华;
    public final byte CJ_LL_紫幽圣麟;
    public final byte CJ_LL_红了红了;
    public final byte CJ_LL_金色天下;
    public final byte CJ_LL_呼朋唤友;
    public final byte CJ_LL_集结成群;
    public final byte CJ_ZD;
    public final byte CJ_ZD_校尉;
    public final byte CJ_ZD_游击将军;
    public final byte CJ_ZD_定远将军;
    public final byte CJ_ZD_骠骑将军;
    public final byte CJ_ZD_镇国元帅;
    public final byte CJ_ZD_战斗菜鸟;
    public final byte CJ_ZD_战斗高手;
    public final byte CJ_ZD_战斗狂人;
    public final byte CJ_ZD_战斗金刚;
    public final byte CJ_ZD_战斗之神;
    public final byte CJ_ZD_PK菜鸟;
    public final byte CJ_ZD_PK高手;
    public final byte CJ_ZD_PK狂人;
    public final byte CJ_ZD_PK猛将;
    public final byte CJ_ZD_PK至尊;
    public final byte CJ_ZD_通天菜鸟;
    public final byte CJ_ZD_通天高手;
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
    public boolean isShowlen;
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
    int showlenguageoffset1;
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

}
