/*
 * Holds the game's shared constants: interface ids, network request codes, purchase codes,
 * data-table indexes, item, stone and weapon field indexes, and fixed on/off switches. A class
 * that implements or names this interface reads them as public static final fields. Each primitive
 * and String value here is a compile-time constant, so javac copies it into every class that uses
 * it, and a change takes effect only after those classes are recompiled. The three arrays are
 * different: only their references are fixed, and their elements are one shared copy that any code
 * can overwrite. Many groups reuse the same numbers, so a value has meaning only together with the
 * call or table it is passed to.
 */
package hy;

/**
 * 自定义常量接口
 *
 * @ClassName: IConst
 */
public interface IConst {



    /* 使用setClass（）时 */
    int SET_CLASS_CREATE = 0;// 创建
    int SET_CLASS_LEVEL = 1;// 升级
    int SET_CLASS_ACTIVATION = 2;// 活化
    int SET_CLASS_RENASCENCE = 3;// 重生



    /**
     * Two bytes in one array shared by all users of the interface; writing an element changes it
     * for every reader.
     */
    byte MagicNum[] = {0x02,0x02};
    boolean nolinkdenglu = false;

    int MEAN_ICON = 19;

    /**
     * Two elements, both 40, in one shared array whose elements any code can change.
     */
    int recoverHMP[] = {40, 40};

    /** UI_SHOP */
    int UI_SHOP = 41;
    /** UI_SHOP1 */
    int UI_SHOP1 = 42;
    /** UI_SHOP2 */
    int UI_SHOP2 = 43;


    /**
     * Shares 44 with UI_NOM below, so the two cannot both be case labels in one switch, and a
     * receiver cannot tell them apart by value.
     */
    int UI_TJP_HELP = 44;

    byte WUPIN_FAN1 = 0x06;

    /** 清空技能按钮 */
    int EFFECTS_CLEAN_SKILL = 7;

    /* 技能转换数据 */
    /** 技能文本信息 **/
    int SKILL_DATA_WORD = 11;
    /** 技能等级 */
    int SKILL_DATA_LEVEL = 10;
    /**
     * Together with the SKILL_DATA_ constants further down, this fills indexes 0 to 12 once each:
     * WORD_NAME 0, XIAO1 to XIAO4 1 to 4, SEX 5, MENPAI 6, CXSJ 7, LQSJ 8, SHUXING 9, LEVEL 10,
     * WORD 11, TUID 12.
     */
    int SKILL_DATA_TUID = 12;

    int UI_NOM = 44;
    /** 武器界面*/
    int UI_SUM_WUQI = 12;

    /** 小地图ID*/
    int MiniMap = 65;

    int UI_WUKONGTOU = 62;

    boolean isdome = false;
    byte subnum = 8;//区域分线
    byte smallMapnum = 47;//小地图分段取点
    boolean isfenglevel = true;//是否按照等级分配线路

    boolean isyijianshengjhi = false;//false:资质升级，true:一键升级

    /**
     * Eighteen entries, indexed 0 to 17 by the UMENG_NAME_ constants below. Indexes 0 to 5 all
     * give "pk_1", so UMENG_NAME_LEITAI (6) gives "pk_2", UMENG_NAME_SHOP (11) gives "shop_1", and
     * UMENG_NAME_JIAHAOYOU (14) gives "user_2". A new index needs a matching new entry, or reading
     * it throws ArrayIndexOutOfBoundsException.
     */
    String Umeng_User_name[] = {"pk_1","pk_1","pk_1","pk_1","pk_1","pk_1","pk_2","pk_3","pk_4"
            ,"pk_5","pk_6","shop_1","shop_2","shop_3","user_2","user_3","user_4","user_5"};

    /* Umeng_User_name 的下标 */
    int UMENG_NAME_PAIHANG = 0;
    int UMENG_NAME_PAIHANG1 = 1;
    int UMENG_NAME_PAIHANG2 = 2;
    int UMENG_NAME_PAIHANG3 = 3;
    int UMENG_NAME_PAIHANG4 = 4;
    int UMENG_NAME_PAIHANG5 = 5;
    int UMENG_NAME_LEITAI = 6;
    int UMENG_NAME_GEREN = 7;
    int UMENG_NAME_JINGJI = 8;
    int UMENG_NAME_JINGJIXIAO = 9;
    int UMENG_NAME_TONGTIAN = 10;
    int UMENG_NAME_SHOP = 11;
    int UMENG_NAME_CHONGZHI = 12;
    int UMENG_NAME_YUANBAOXIAO = 13;
    int UMENG_NAME_JIAHAOYOU = 14;
    int UMENG_NAME_LIAOTIAN = 15;
    int UMENG_NAME_ZHUANGBWEIHE = 16;
    /**
     * 17 is the last valid index into Umeng_User_name, giving "user_5".
     */
    int UMENG_NAME_ZHUANGBEIQIANG = 17;

    int UI_WUPINICON = 61;
    /** 竞技场 */
    int UI_JINGJICHANG = 40;
    int UI_LTSELET = 34;
    int UI_LTTZ = 35;
    int UI_LTSWSHOP = 36;
    int UI_LTJIANGLI = 37;
    int UI_LTGAOSHOU = 38;
    int UI_LTZHANDOU = 39;
    /** 进度条 */
    int UI_JINDUTIAO = 64;
    /**
     * Shares 9 with UI_TASK_3 below.
     */
    int UI_SKill_DIAN = 9;

    /**
     * All of these switches are false constants, so javac may drop a block guarded by one of them
     * from the calling class entirely. Turning a switch on therefore needs every user rebuilt, not
     * just this file.
     */
    boolean isdebug = false;
    boolean isdebugback = false;
    boolean isTest = false;
    boolean isdebugtest = false;
    boolean touchzuobi = false;
    boolean touchdebug = false;

    /* 公告 */
    int UI_GONGGAO_NOMALL = 50;
    int UI_GONGGAO_SYSTEM = 51;

    byte WUPIN_FANEND1 = 0x12;
    byte WUPIN_FANEND2 = 0x12;

    int sumenuW = 240;
    int sumenuH = 320;//游戏逻辑的宽度和高度
    /* 任务界面 */
    /** 任务三个界面小菜单 */
    int UI_TASK_1 = 7;
    int UI_TASK_2 = 8;
    int UI_TASK_3 = 9;


    int UI_GMAECHEATS = 90;

    boolean isKeytrigger = false;

    String Umeng_User = "user";
    String UMeng_User_Newtast = "user_1";
    String UMeng_User_LoginUser = "LoginUser";
    String UMeng_User_UserLevel = "UserLevel";
    String UMeng_User_UserUpLevel = "UserUpLevel";

    String UMeng_User_UserTask = "task";
    String UMeng_User_LinkUserNum = "LinkUserNum";
    String UMeng_User_LinkNum = "LinkNum";
    String UMeng_User_Shop = "Shop";
    String UMeng_User_ShopSale = "ShopSale";
    /**
     * Same text as UMeng_User_Shop and UMeng_User_ShopSale above. Identical string literals are
     * interned, so each pair compares equal even with ==, and nothing that receives them can tell
     * them apart.
     */
    String UMeng_User_Shopshiyong = "Shop";
    String UMeng_User_Shopwugoumai = "ShopSale";

    /**
     * Declared int because 1000 and 6000 exceed the byte range of -128 to 127 used by the WUPIN_
     * byte constants above.
     */
    int WUPIN_FANSTA = 1000;
    int WUPIN_FANEND = 6000;

    /* 联机常量 */
    boolean Is_Fristlink = true;// 是否第一次连接
    boolean Is_Guanggao = false;// 是否显示广告
    /** 登录 */
    byte LINK_LOGIN = 0;
    /** 商店 */
    byte LINK_SHOP = 1;
    /** 商店售出 */
    byte LINK_SHOP_SELA = 2;
    byte LINK_SHOP_DOWN = 3;
    /** 好友 */
    byte LINK_FRIEND = 4;
    /** 邮件 */
    byte LINK_EMAIL = 5;
    /** 属性升级 */
    byte LINK_UPPRO = 6;
    /** 擂台 */
    byte LINK_LEITAI = 7;
    /** 排行榜 */
    byte LINK_PAIHANG = 8;
    /** 公告 */
    byte LINK_GONGGAO = 9;
    /** 更新字段 */
    byte LINK_UPDATA = 10;
    byte LINK_EIXTUPDATA = 11;
    byte LINK_EMAILFANJI = 12;
    /** 竞技场 */
    byte LINK_JINGJICHANG = 13;
    /** 自动存档 */
    byte LINK_ZIDONGSAVE = 14;
    /** 验证 */
    byte LINK_YANZHENG = 15;// 验证
    /** 重连 */
    byte LINK_CHONGLIAN = 16;// 重连
    /** 验证码 */
    byte LINK_YANZHENGMA = 17;
    /** 消费表 */
    byte LINK_XIAOFEI = 18;
    /** 获取服务器ID */
    byte LINK_GETSERVERID = 19;

    /** BOSS列表 */
    byte LINK_BOSS = 22;
    /** 秘籍 */
    byte LINK_MIJI = 21;
    /** 扩包 */
    byte LINK_KUOBAO = 20;

    /**
     * The LINK_ request codes run from 0 to 23 with no gaps or repeats; 20 to 22 are declared out
     * of order just above. The LINK_XIAOFEI_ codes that follow are a separate numbering. In it,
     * each 特效 code is its plain item's code plus one: 双倍经验丹 4 gives 5, and 乾坤丹 24 gives 25. Two of
     * these names share 29, so code 29 alone cannot tell 聚宝盆刷新 from 额外特殊修炼消费.
     */
    byte LINK_YAOQIAN = 23;
    /** 特效 双倍经验丹 */
    byte LINK_XIAOFEI_特效双倍经验丹 = 5;
    /** 特效 三倍经验丹 */
    byte LINK_XIAOFEI_特效三倍经验丹 = 7;
    /** 特效 玄武丹 */
    byte LINK_XIAOFEI_特效玄武丹 = 15;
    /** 特效 双倍荣誉丹 */
    byte LINK_XIAOFEI_特效双倍荣誉丹 = 9;
    /** 特效 三倍荣誉丹 */
    byte LINK_XIAOFEI_特效三倍荣誉丹 = 11;
    /** 特效 青龙丹 */
    byte LINK_XIAOFEI_特效青龙丹 = 13;
    /** 消费表 技能扩充栏 */
    byte LINK_XIAOFEI_技能扩充栏 = 3;
    /** 消费表 双倍经验丹 */
    byte LINK_XIAOFEI_双倍经验丹 = 4;
    /** 消费表 三倍经验丹 */
    byte LINK_XIAOFEI_三倍经验丹 = 6;
    /** 消费表 挂机丹 */
    byte LINK_XIAOFEI_挂机丹 = 0;
    /** 消费表 通天令 */
    byte LINK_XIAOFEI_通天令 = 1;
    /** 双倍荣誉丹 */
    byte LINK_XIAOFEI_双倍荣誉丹 = 8;
    /** 三倍荣誉丹 */
    byte LINK_XIAOFEI_三倍荣誉丹 = 10;
    /** 生命之源 */
    byte LINK_XIAOFEI_生命之源 = 2;
    /** 青龙丹 */
    byte LINK_XIAOFEI_青龙丹 = 12;
    /** 玄武丹 */
    byte LINK_XIAOFEI_玄武丹 = 14;
    /** 朱雀丹 */
    byte LINK_XIAOFEI_朱雀丹 = 16;
    /** 烈火丹 */
    byte LINK_XIAOFEI_烈火丹 = 20;
    /** 白虎丹 */
    byte LINK_XIAOFEI_白虎丹 = 18;
    /** 聚宝盆刷新 */
    byte LINK_XIAOFEI_聚宝盆刷新 = 29;
    /** 额外修炼消费 */
    byte LINK_XIAOFEI_额外修炼消费 = 27;
    /** 聚宝盆元宝摇宝 */
    byte LINK_XIAOFEI_聚宝盆元宝摇宝 = 31;
    /** 特效朱雀丹 */
    byte LINK_XIAOFEI_特效朱雀丹 = 17;
    /** 特效烈火丹 */
    byte LINK_XIAOFEI_特效烈火丹 = 21;
    /** 特效白虎丹 */
    byte LINK_XIAOFEI_特效白虎丹 = 19;
    /** 特效乾坤丹 */
    byte LINK_XIAOFEI_特效乾坤丹 = 25;
    /** 特效疾风丹 */
    byte LINK_XIAOFEI_特效疾风丹 = 23;
    /** 乾坤丹 */
    byte LINK_XIAOFEI_乾坤丹 = 24;
    /** 疾风丹 */
    byte LINK_XIAOFEI_疾风丹 = 22;
    /** 特殊修炼消费 */
    byte LINK_XIAOFEI_特殊修炼消费 = 28;
    /** 额外特殊修炼消费 */
    byte LINK_XIAOFEI_额外特殊修炼消费 = 29;
    /** 巧遇名师 */
    byte LINK_XIAOFEI_巧遇名师 = 30;
    /** 扩包 */
    byte LINK_XIAOFEI_扩包 = 26;
    int UI_TEST = 30;

    /* 界面常量值 */
    /** VIP */
    int UI_VIP = 47;
    /**
     * With UI_VIP this makes three consecutive ids, 47 to 49.
     */
    int UI_VIP_LOADING = 48;
    int UI_VIP_LOADING1 = 49;

    /**
     * BTYPE_ values cover 0 to 7 once each, although they are declared out of order.
     */
    int BTYPE_ZAIXIAN = 2;
    int BTYPE_LIBAO = 7;
    int BTYPE_FUXING = 6;
    int BTYPE_FUHAO = 5;
    int BTYPE_SKILL = 1;
    int BTYPE_REN = 3;
    int BTYPE_BAOSHI = 4;
    int BTYPE_ARM = 0;

    int CJ_EX = 3;



    ////////////////////////////////////////////////////////////////////////////////
    /* 属性常量值 */
    /** 任务 */
    int DATA_RENWU = 20;
    /**
     * Every DATA_ value in this block is distinct, so a switch or array can key on it. The values
     * span 0 to 51, and 12 to 17 are not used by any DATA_ constant.
     */
    int DATA_BAOLV = 9;
    int DATA_FUJIA = 10;
    int DATA_HERO = 0;
    /** 敌人 */
    int DATA_ENEMY = 1;
    int DATA_TTT = 2;
    /** 宝石 */
    int DATA_BAOSHI = 21;
    /** 任务 */
    int DATA_TASK = 4;
    /** 武器 */
    int DATA_ARM = 3;
    /** 门派 */
    int DATA_MENPAILEVEL = 23;
    /** 技能 */
    int DATA_SKILL = 5;
    int DATA_SHAGUAI = 11;
    /** 说明 */
    int DATA_SHUOMING = 7;
    /** 支线任务 */
    int DATA_SIDE_TASK = 8;
    int DATA_WEAPON_STORE = 6;
    /** 世界地图 */
    int DATA_WORLDMAP = 25;
    /** 门派数据 */
    int DATA_MENPAIEX = 24;
    /** 门派任务 */
    int DATA_MENPAITASK = 27;
    /** NPC地图界面 */
    int DATA_NPCMAP = 26;
    int DATA_MENPAIBAO = 28;
    /** 野怪掉落 */
    int DATA_YEGUAIDIAO = 29;
    int DATA_YEGUAIDIAO1 = 30;
    int DATA_YEGUAIDIAO2 = 31;
    /** 教程 */
    int DATA_JIAOCHENG = 32;
    int DATA_GONGLV = 33;
    int DATA_KAIBAO = 34;
    /** 强化等级 */
    int DATA_QIANGHUALEVEL = 35;
    /**
     * Distinct from DATA_SKILL, which is 5.
     */
    int DATA_SKILL__ = 36;
    /** 特殊 */
    int DATA_TESHU = 37;
    /** PK失败奖励 */
    int DATA_PKLOST = 38;
    /** PK胜利奖励 */
    int DATA_PKWIN = 39;
    /** 礼包 */
    int DATA_LIBAO = 40;
    /** 军衔 */
    int DATA_JUNXIAN = 41;
    /** 竞技排行 */
    int DATA_JINGJIPAI = 42;
    /** VIP物品 */
    int DATA_VIP = 43;
    /** 在线礼包物品 */
    int DATA_ZAIXIANLIBAO = 44;

    /** 新手礼包 */
    int DATA_XINSHOULIBAO = 46;
    /** 秘籍 */
    int DATA_MIJI = 47;
    /** 聚宝盆 */
    int DATA_JUBAOPEN = 48;

    /** 聚宝盆概率 */
    int DATA_JUBAOPENGAILV = 49;

    /** 巧遇 */
    int DATA_QIAOYU = 50;
    /**
     * 51 is the highest DATA_ value.
     */
    int DATA_QIAOYUMENY = 51;

    /** 登陆奖励 */
    int DATA_DENGLU = 45;

    /** 强化 */
    int DATA_STRENG = 22;
    /** 连击 */
    int DATA_LIANJI = 18;
    /** 在线 */
    int DATA_ZAIXIAN = 19;

    ////////////////////////////////////////////////////////////////////////////////

    /** 任务是否可以接受 */
    int IS_ACCEPT_TASK = 0;
    /** 是否可以完成 */
    int IS_COMPLETE_TASK = 1;
    /** 任务是否可以提交 */
    int IS_SUBMIT_TASK = 2;
    /** 公告对话框 */
    int GONGGAO_DIALOG = 24;
    int PIC_WEAPON = 0;
    int PIC_SKILL = 57;
    int PIC_SKILL_HORSE = 69;
    int PIC_LENGQUE = 72;
    int PIC_KUANG = 71;

    /**
     * Carries on the EFFECTS_ numbering: 0 to 6 further down, 7 for EFFECTS_CLEAN_SKILL, then 8
     * here.
     */
    int EFFCTS_WEATHER = 8;

    /**
     * -1 lies outside the 0 to 8 range of the other MENU_ codes, so it never matches one of them.
     * MENU_ARROW and MENU_ARROW_LEFT are both 0.
     */
    int MENU_NULL = -1;
    int MENU_ARROW = 0;
    int MENU_ARROW_LEFT = 0;
    int MENU_ARROW_RIGHT = 1;
    int MENU_ARROW_UP = 2;
    int MENU_ARROW_DOWN = 3;
    int MENU_BACK = 4;
    int MENU_OK = 5;
    int MENU_CANAEL = 6;
    int MENU_SMS_SHOP = 8;
    int MENU_MENU = 7;

    /**
     * Six talk types, 0 to 5, one value each.
     */
    int TALK_TYPE_DOWN = 0;
    int TALK_TYPE_CENTER = 1;
    int TALK_TYPE_BLACK = 2;
    int TALK_TYPE_CENTER_WAY = 3;
    int TALK_TYPE_ANJIAN = 4;
    int TALK_TYPE_DEFAULT = 5;
    /** UI_BAOJI */
    int UI_BAOJI = 80;
    /** 升级 */
    int UI_LEVEL_UP = 10;

    int UI_LIAOTIAN_1 = 81;
    int UI_LIAOTIAN_2 = 82;
    int UI_FIGHTEND0 = 83;
    int UI_FIGHTEND1 = 84;
    int UI_FIGHTEND2 = 85;
    int UI_EFECT = 76;
    /** UI_SKILLNAME */
    int UI_SKILLNAME = 79;
    /** UI_NEWEMAIL */
    int UI_NEWEMAIL = 86;
    int UI_UiLiBao = 87;
    int UI_LOADINGUPDATA = 88;
    int UI_VIPDONG = 89;
    /** 菜单界面 */
    int UI_GAME_UI = 0;
    /**
     * UI_GAME_UI (0) equals UI_MAIN_MENU further down, so those two ids cannot be told apart.
     */
    int UI_GAME_MAIN_MENU = 1;
    int UI_GAME_LIANJI = 2;
    int UI_GAME_MENU = 5;
    int UI_LOADING = 6;
    int UI_WORLDTASK = 4;
    int UI_GAMECHENGJIU = 23;

    /* 背景 */
    /** 背景大图地址 */
    int UI_BACK_MAP = 24;
    int UI_FLY = 25;
    /** 血条 */
    int UI_BLOOD = 17;
    int UI_BLOOD_2 = 18;
    int UI_BLOOD_3 = 22;
    int UI_XUETIAO = 63;

    /**
     * Shares 2 with UI_GAME_LIANJI.
     */
    int UI_SUM_ZI0 = 2;
    int UI_SUM_MAI = 21;
    int UI_SUM_ZI1 = 5;
    int UI_SUM_ZI2 = 8;
    int UI_SPLASH = 13;
    int UI_Element = 14;
    int UI_KEY_DIALOG_BOX = 3;
    /** KEY */
    int FRAME_KEY = 0;
    /**
     * FRAME_ values run 0 to 4, with FRAME_KEY as 0.
     */
    int FRAME_DIALOG_BOX_1 = 1;
    int FRAME_DIALOG_BOX_2 = 2;
    int FRAME_DIALOG_BOX_3 = 3;
    int FRAME_DIALOG_BOX_4 = 4;
    int UI_ELEMENt_TYPE_RENXIAN = 2;
    int UI_ELEMENT_TYPE_ATTRIBUTE1 = 1;
    int UI_ELEMENT_TYPE_ATTRIBUTE = 0;
    /**
     * TYPE0 shares 1 with ATTRIBUTE1, and TYPE4 shares 2 with RENXIAN, so each pair selects the
     * same element type.
     */
    int UI_ELEMENT_TYPE0 = 1;
    int UI_ELEMENT_TYPE4 = 2;

    int UI_ELEMENT_TYPE_SKILLDATA = 4;
    int UI_ELEMENT_TYPE_MENPAI = 5;

    int UI_ELEMENT_TYPE_SKILLXIAN = 3; // 技能线
    int NPC_DATA_NAME = 0;
    int NPC_DATA_TOUXIANG = 3;

    /**
     * Nine indexes, 0 to 8, one for each corner, edge and middle piece of a dialog box.
     */
    int PIC_DIALOG_BOX_LEFT_TOP = 0;
    int PIC_DIALOG_BOX_LEFT_BOTTOM = 1;
    int PIC_DIALOG_BOX_RIGHT_TOP = 2;
    int PIC_DIALOG_BOX_RIGHT_BOTTOM = 3;
    int PIC_DIALOG_BOX_TOP = 4;
    int PIC_DIALOG_BOX_BOTTOM = 5;
    int PIC_DIALOG_BOX_LEFT = 6;
    int PIC_DIALOG_BOX_RIGHT = 7;
    int PIC_DIALOG_BOX_MID = 8;
    /** ELEMENT_TYPE_BACK */
    int UI_ELEMENT_TYPE_BACK = 9;
    /** 排行 */
    int UI_ELEMENT_TYPE_PAIHANG = 10;
    /** SYSTEM */
    int UI_ELEMENT_TYPE_SYSTEM = 11;
    /** 好友 */
    int UI_ELEMENT_TYPE_FRIEND = 12; // 好友选项
    /** 邮件 */
    int UI_ELEMENT_TYPE_EMAIL = 13;
    int UI_ELEMENT_TYPE_TTT = 28;
    /** 怪物 */
    int UI_ELEMENT_TYPE_GUAIWU = 29;

    /* 主菜单界面UI */
    int UI_MAIN_MENU = 0;
    int UI_MAIN_MENU_ITEM = 11;
    int UI_MAIN_MENU_ITEM_ARRAW = 12;

    int UI_OTHERATTR = 32;
    int UI_OTHERATTR1 = 33;

    int UI_GL_XIAN = 45;

    /** 选择字符串组合地址 */
    int UI_ELEMENT_TYPE_SELE = 58;
    /** 字符串组合地址 */
    int UI_ELEMENT_TYPE_CHARS = 59;

    /**
     * The 图鉴 element types are not consecutive: TJPZONG is 19, TJP1 is 20 and TJP2 is 24.
     */
    int UI_ELEMENT_TYPE_TJPZONG = 19;
    /** 图鉴第一页 */
    int UI_ELEMENT_TYPE_TJP1 = 20;
    /** 图鉴第二页 */
    int UI_ELEMENT_TYPE_TJP2 = 24;

    /* 属性界面 */
    int UI_ELEMENT_TYPE_SHUZHI = 57;
    int UI_ELEMENT_TYPE_ICON = 60;



    int UI_Qianghua = 15;
    /** 教程 */
    int UI_Jiaocheng = 16;
    /**
     * Shares 35 with UI_LTTZ.
     */
    int UI_JINENG = 35;

    int UI_XIANGQIAN = 31;


    int UI_YAOQIAN = 54;
    /** 摇钱界面 */
    int UI_YAOQIANV = 99;



    int UI_NUMB_TYPE0 = 0;
    int UI_NUMB_TYPE1 = 11;


    int UI_SULIBAO = 46;




    /** 聚宝盆 */
    int UI_JUBAOPEN = 55;
    int UI_JUBAOPEN_SELECT = 66;

    /** 秘籍 */
    int UI_MIJI = 52;
    /** 在线BOSS */
    int UI_ONLINEBOSS = 53;
    /** 巧遇 */
    int UI_QIAOYU = 56;
    /** 巧遇动画 */
    int UI_QIAOYUDONGHUA = 100;

    /**
     * Two ints that start as 0 and are shared by every user of the interface; any code can
     * overwrite them.
     */
    int[] ARM_PANTAO = new int[2];


    /* 物品类别 */
    int ARM_TYPE_TASK = 3;// 任务道具
    /**
     * This group mixes byte and int types. FABAO (9) equals YAO_XUE, and ID_XIANGQIANSHI (12)
     * equals YAO_Lan, so these values are only unambiguous within their own context.
     */
    byte ARM_TYPE_FABAO = 9;// 法宝
    byte ARM_TYPE_ID_FABAO = 14;// 法宝id

    int ARM_TYPE_YAO_Lan = 12;
    byte ARM_TYPE_ID_XIANGQIANSHI = 12;// 镶嵌石id
    int ARM_TYPE_SKILLBOOK = 1;// 技能书
    int ARM_TYPE_YAO = 8;
    int ARM_TYPE_YAO_XUE = 9;
    /**
     * NULL, GOODS and ARM are all 0, so a type of 0 matches all three names.
     */
    int ARM_TYPE_NULL = 0;
    int ARM_TYPE_GOODS = 0;// 物品
    int ARM_TYPE_ARM = 0;

    int ARM_TYPE_TS = 2;// 特殊物品
    int ARM_TYPE_BAOSHI = 4;// 宝石
    int ARM_TYPE_XIANGQIAN = 5;// 镶嵌

    /**
     * Weapon and gear types 1 to 8, one value each; the 数量 constants give 10 for every kind.
     */
    int ARM_TYPE_轻武器 = 1;
    int ARM_TYPE_重武器 = 2;
    int ARM_TYPE_特殊武器 = 3;
    int ARM_TYPE_项链 = 4;
    int ARM_TYPE_护腕 = 7;
    int ARM_TYPE_衣服 = 5;
    int ARM_TYPE_玉佩 = 8;
    int ARM_TYPE_靴子 = 6;
    int ARM_轻武器数量 = 10;
    int ARM_重武器数量 = 10;
    int ARM_特殊数量 = 10;
    int ARM_项链数量 = 10;
    int ARM_护腕数量 = 10;
    int ARM_衣服数量 = 10;
    int ARM_玉佩数量 = 10;
    int ARM_靴子数量 = 10;

    /** 打孔石 */
    byte ARM_TYPE_打孔石 = 0;
    /** 符籇石 */
    byte ARM_TYPE_符籇石 = 0;
    /** 力量石 */
    byte ARM_TYPE_力量石 = 0;

    /** 敏捷石 */
    byte ARM_TYPE_敏捷石 = 0x001;
    /** 风之石 */
    byte ARM_TYPE_风之石 = 0x003;
    /** 生命石 */
    byte ARM_TYPE_生命石 = 0x002;
    /** 连击石 */
    byte ARM_TYPE_连击石 = 0x008;
    /** 烈火石 */
    byte ARM_TYPE_烈火石 = 0x007;
    /** 天魔石 */
    byte ARM_TYPE_天魔石 = 0x004;
    /** 幻影石 */
    byte ARM_TYPE_幻影石 = 0x006;
    /** 反击石 */
    byte ARM_TYPE_反击石 = 0x009;
    /** 乾坤石 */
    byte ARM_TYPE_乾坤石 = 0x005;

    /**
     * Each stone kind gets 6 except 附星石, which gets 15. In the stone type ids above, 打孔石, 符籇石 and
     * 力量石 all share 0, and the others use 1 to 9 once each.
     */
    int ARM_打孔石 = 6;
    int ARM_符籇石 = 6;
    int ARM_力量石 = 6;
    int ARM_敏捷石 = 6;
    int ARM_风之石 = 6;
    int ARM_生命石 = 6;
    int ARM_连击石 = 6;
    int ARM_烈火石 = 6;
    int ARM_天魔石 = 6;
    int ARM_幻影石 = 6;
    int ARM_反击石 = 6;
    int ARM_乾坤石 = 6;
    int ARM_附星石 = 15;

    /* 冶炼属性值类别 */
    int ARM_ADD_TILI = 12;// 体力
    /**
     * ARM_ADD_ values run 12 to 17.
     */
    int ARM_ADD_POWER = 13;// 力量
    int ARM_ADD_NIMBLE = 14;// 敏捷
    int ARM_ADD_LINGLI = 15;// 灵力
    int ARM_ADD_FJID = 16;// 副技id
    int ARM_ADD_COLOR = 17;// 冶炼颜色

    /* 系数类别 */
    int ARM_GF = 5;
    int ARM_WF = 4;
    int ARM_BF = 6;
    int ARM_ZF = 7;
    int ARM_HF = 9;
    int ARM_RF = 8;

    /**
     * These overlap the ARM_ADD_ values: TUBIAO and ADD_TILI are both 12, DAOGUANG and ADD_POWER
     * are both 13, and ZHONGLEI and ADD_LINGLI are both 15.
     */
    int ARM_TUBIAO = 12;// 图标
    int ARM_DAOGUANG = 13;// 是否有刀光
    int ARM_ZHONGLEI = 15;// 物品种类

    /* 武器 */
    int ARM_NAME = 0;// 武器名字
    int ARM_TYPE = 1;// 武器类别
    int ARM_ICON = 2;// 武器编号
    int ARM_LEVEL = 3;// 武器等级要求
    /**
     * Colour grades rise from 0 (white) to 5 (gold).
     */
    int ARM_COLOR_W = 0;// 白色武器
    int ARM_COLOR_G = 1;// 绿色武器
    int ARM_COLOR_B = 2;// 蓝色武器
    int ARM_COLOR_P = 3;// 紫色武器
    int ARM_COLOR_H = 4;// 橙色武器
    int ARM_COLOR_J = 5;// 金色武器
    /**
     * Slot classes use their own numbering, 1 to 6, separate from ARM_TYPE_. For example, 衣服 is
     * class 1 here but type 5 above.
     */
    int ARM_CLASS_武器 = 2;// 武器
    int ARM_CLASS_衣服 = 1;// 身体装备
    int ARM_CLASS_靴子 = 3;// 脚部装备
    int ARM_CLASS_护腕 = 4;// 手部装备
    int ARM_CLASS_项链 = 6;// 项链装备
    int ARM_CLASS_玉佩 = 5;// 玉佩装备
    /**
     * Shares 8 with ARM_RF.
     */
    int ARM_TOTAL = 8;
    int ARM_EXPLANATION = 11;// 武器说明
    int ARM_MONEY = 10;// 购买价格
    /* 特殊物品 */
    int BACK_NULLKONG = 0;// 空


    /* 秘籍效果 */
    int MIG_增加伤害 = 1;
    /**
     * Secret-manual effects are numbered 1 to 10, and 0 is left unused.
     */
    int MIG_伤害减免 = 2;
    int MIG_忽视防御 = 3;
    int MIG_暴击提升 = 4;
    int MIG_闪避提升 = 5;
    int MIG_连击提升 = 6;
    int MIG_反击提升 = 7;
    int MIG_生命上限 = 8;
    int MIG_伤害反弹 = 9;
    int MIG_攻击吸血 = 10;

    byte CLASSID_NPC = 40;
    /** 技能 状况 */
    int SKILL_DATA_MENPAI = 6;
    int SKILL_DATA_SEX = 5;
    int SKILL_DATA_WORD_NAME = 0;

    int SKILL_DATA_CXSJ = 7;
    int SKILL_DATA_LQSJ = 8;
    int SKILL_DATA_SHUXING = 9;
    int SKILL_DATA_XIAO1 = 1;
    int SKILL_DATA_XIAO2 = 2;
    int SKILL_DATA_XIAO3 = 3;

    /** 触屏金手指 */
    boolean  touchzuobiskill = false;
    /**
     * Fixed false like the other switches; a change here needs callers recompiled.
     */
    boolean  touchzuobitongtian = false;
    boolean  touchzhuangbei = false;

    int SKILL_DATA_XIAO4 = 4;
    /* 门派 */
    byte MENPAI_六扇门 = 1;
    /**
     * Sect ids are bytes from 1 to 3, with 0 left unused.
     */
    byte MENPAI_丐帮 = 2;
    byte MENPAI_衡山派 = 3;

    /**
     * Reward or property kinds run 0 to 13, one value each.
     */
    int OBJS_PROPERTY_MONEY = 0;
    int OBJS_PROPERTY_EQUIPMENT = 1;
    int OBJS_PROPERTY_PROP = 2;
    int OBJS_PROPERTY_STUFF = 3;
    int OBJS_PROPERTY_EXPERIENCE = 4;
    int OBJS_PROPERTY_SKILL = 5;
    int OBJS_PROPERTY_POINT = 6;
    int OBJS_PROPERTY_LEVEL_UP = 7;
    int OBJS_PROPERTY_HORSE = 8;
    int OBJS_PROPERTY_EQUIPMENT_WEAPON = 9;
    int OBJS_PROPERTY_GIVING_HORSE = 10;
    int OBJS_PROPERTY_PLAY_INIT = 11;
    int OBJS_PROPERTY_FRIEND = 12;
    int OBJS_PROPERTY_FLY = 13;

    /**
     * Eight market actions, 0 to 7.
     */
    int MARKET_SHOP = 0;
    int MARKET_MOVE_CAMERA = 1;
    int MARKET_BLACK = 2;
    int MARKET_TO_DELIVER = 3;
    int MARKET_CALL_TRIGGERS = 4;
    int MARKET_SOUND = 5;
    int MARKET_SHAKE = 6;
    int MARKET_COPY = 7;

    /**
     * A separate 0 to 2 numbering, so these values overlap MARKET_SHOP through MARKET_BLACK.
     */
    int MARKET_BLACK_CANCEL = 0;
    int MARKET_BLACK_RUN = 1;
    int MARKET_BLACK_WEATHER = 2;

    /**
     * EFFECTS_ values run 0 to 6 here and continue at 7 with EFFECTS_CLEAN_SKILL above.
     */
    int EFFECTS_SET_MOVE_TO_POS = 0;
    int EFFECTS_START_MOVE = 1;
    int EFFECTS_PLAYER = 2;
    int EFFECTS_CREATE_PLAYER = 3;
    int EFFECTS_EXECUTE_ACTIONS = 4;
    int EFFECTS_RUN = 5;
    int EFFECTS_PLAYER_ACTION = 6;

    /* 触屏最小长度 */
    int POINTER_CLICK_TOLERANCE = 20;

    /**
     * 18 and 22 are the only two values given here for skill kinds.
     */
    int SKILL_ZHUDONG = 18;

    int SKILL_BEIDONG = 22;

    /**
     * Another fixed false switch, inlined into callers like the others.
     */
    boolean guaiskillzuibi = false;

}
