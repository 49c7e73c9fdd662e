package hy;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.media.SoundPool;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.uc.gamesdk.R;

import com.sydedor.AdPublisher.AppConnect;
import com.teldavan.protocol.Arena;
import com.teldavan.protocol.Bag;
import com.teldavan.protocol.Friends;
import com.teldavan.protocol.GameInfo;
import com.teldavan.protocol.GameServer;
import com.teldavan.protocol.LeaderBoard;
import com.teldavan.protocol.Notice;
import com.teldavan.protocol.PKResult;
import com.teldavan.protocol.Property;
import com.teldavan.protocol.Pvp;
import com.teldavan.protocol.Shop;
import com.seltenor.sevn.wulingame.uc.GameActivity;
import java.util.Vector;

import sevn.android.api.lcdui.Font;
import sevn.android.api.lcdui.Graphics;
import sevn.android.api.lcdui.Image;
import sevn.android.api.media.Player;
import sevn.android.api.utils.Key;

/**
 * Extends android.graphics.Canvas, not a View, and implements Runnable so it can drive its own
 * thread. It holds screen ids, key codes, loaded resources and shared game state.
 */
public class CatDisp extends Canvas implements Runnable,IConst,Key
{

	// Text-entry dialog; OK prints the trimmed input, Cancel prints an empty line.
	class buildDialog extends AlertDialog.Builder  {  
		/**
		 * These initializers run after super(con) returns and before the rest of the constructor,
		 * so textEntryView already exists when setView runs. Inflation uses GameActivity's
		 * instance, not the con argument.
		 */
		LayoutInflater factory = LayoutInflater.from(GameActivity.getInstance());
		View textEntryView = factory.inflate(R.layout.alert_dialog_text_entry, null);
		/**
		 * The view with this id must be an EditText; any other type throws ClassCastException
		 * while the dialog is being built.
		 */
		TextView t =   ((EditText) textEntryView.findViewById(R.id.username_view));
		/**
		 * create() at the end builds a Dialog, which needs a thread with a Looper, normally the
		 * main thread. Construct this from the UI thread, not from a game-loop thread.
		 */
		public buildDialog(Context con) {	
			super(con);
			setTitle(R.string.alert_dialog_text_entry);
			setView(textEntryView);
			setPositiveButton(R.string.alert_dialog_ok, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int whichButton) {
					// trim drops leading and trailing whitespace, so input of only spaces prints
					// the same blank line as Cancel.
					System.out.println(""+t.getText().toString().trim());
				}
			})
			.setNegativeButton(R.string.alert_dialog_cancel, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int whichButton) {
					System.out.println("");
				}
			}).create();
		}
	}

	public AppConnect appConnectInstance;
	/**
	 * Ad-type and change-type codes both start at 0, so GUANGGAO_WAPS equals CHANGE_GLAVE; each
	 * code has meaning only within its own group.
	 */
	public final static byte GUANGGAO_WAPS = 0;
	public final static byte GUANGGAO_91 = 1;
	public final static byte CHANGE_GLAVE = 0;
	public final static byte CHANGE_WING = 1;
	public final static byte CHANGE_UI_PONT = 2;
	public GamePresent gamepresent;
	public final static byte BSAVE_TIME = 0;
	public int YaoNumber = 10;
	public boolean Is_Yijianyao = false;
	public long YijianStartTime = 0;
	/**
	 * Blank finals like this one must be assigned exactly once on every constructor path, or the
	 * class does not compile.
	 */
	public final byte Yijianjianchitime;
	protected static int[]      nArea;
	public static final byte   STError = 110;
	public static final byte   STLOADINGAPK = 111;
	/**
	 * Screen ids run from 0 to 51 without gaps through IDS_QIAOYU, so a new id would take 52.
	 */
	static final byte IDS_MENUS = 0;
	static final byte IDS_MENUR = 1;
	static final byte IDS_STUDIO = 2;
	static final byte IDS_HELP = 3;
	static final byte IDS_INFO = 4;
	static final byte IDS_CMD = 5;
	static final byte IDS_LOAD = 6;
	static final byte IDS_TEST = 7;
	static final byte IDS_ZJM = 8;//主界面
	static final byte IDS_ATTR1 = 9;//属性
	static final byte IDS_ATTR2 = 10;
	static final byte IDS_ATTR3 = 11;
	static final byte IDS_QD = 12;//签到
	static final byte IDS_MENPAI = 13;//门派
	static final byte IDS_EQ1 = 14;
	static final byte IDS_EQ2 = 15;
	static final byte IDS_ARR = 16;
	static final byte IDS_JFJ = 17;
	static final byte IDS_SKILL = 18;
	static final byte IDS_SKILL1 = 19;
	static final byte IDS_MENPAIUI = 20;
	static final byte IDS_MENPAI1 = 21;

	public GameServer[] GameServerlist;
	public int LoadServerId;
	public String LoadServerName;

	static final byte IDS_PAIHANG = 22;//排行榜
	static final byte IDS_EMAL = 23;//邮箱
	static final byte IDS_SYSTEM = 24;//系统

	public String ScurrentTime;
	public String SlinkTime;
	public String SLoginTime;
	public String SUserLevelTime;
	public String SsaveOther;
	public boolean Is_GameAction;
	public boolean Is_IniYanzheng = false;
	public boolean Is_yanzhengbang = false;
	public final boolean IS_YANZHENGVISION;
	public long LUpdateTime;
	public long LXintiaoTime;

	static final byte IDS_FRIEND = 25;//好友
	public Friends[] friend;
	static final byte IDS_TJP = 26;
	public Property[] proper;
    public Property[] moproper;
	public Property[] emailproper;
	public Shop[][] shoplist;
	public Bag[] bag;
	public Property[] properLeitai;
	public Property[][] properleader;
	public int properlevel;
	public int propertongtian;
	public int propercaifu;
	public int properrongyu;
	public int properqinglong;
	public int properxuanwu;
	public LeaderBoard[] leader;
	public Property[] leaderProperty;
	public Property[] jinjichangProperty;
	public boolean isjingjizijida;
	public Property[] Otherproper;

	static final byte IDS_TTT = 27;
	static final byte IDS_MAP = 28;

	static final byte IDS_UI = 29;
	static final byte IDS_LT = 30; //擂台界面
	static final byte IDS_SHOP = 31;//商店

	static final byte IDS_TJPHELP1 = 32;
	static final byte IDS_TJPHELP2 = 33;
	static final byte IDS_TJPHELP3 = 34;
	static final byte IDS_CG = 35;
	static final byte IDS_OUTHERATTR = 36;
	static final byte IDS_UMENG = 37;
	static final byte IDS_QIANGTI = 38;
	static final byte IDS_GONGGAO = 39;
	static final byte IDS_XIAOFEI = 40;
	static final byte IDS_LIBAO = 41;
	static final byte IDS_LOADINGAPK = 42;
	static final byte IDS_LOADINGAPK1 = 43;
	static final byte IDS_VIP = 44;
	static final byte IDS_SERVER = 45;
	static final byte IDS_MIJI = 46;
	static final byte IDS_MIJIHIELP = 47;
	static final byte IDS_HUODONG = 48;
	static final byte IDS_YAOQIAN = 49;
	static final byte IDS_JUBAOPEN = 50;
	static final byte IDS_QIAOYU = 51;

	/**
	 * These notice ids restart at 0 and overlap the screen ids above, so compare them only with
	 * other IDS_GONGGAO_ values.
	 */
	static final byte IDS_GONGGAO_QIANGHUA = 0;
	static final byte IDS_GONGGAO_JINGJI = 1;
	static final byte IDS_GONGGAO_XITONG = 2;
	static final byte IDS_GONGGAO_ZHAIXING = 3;
	static final byte IDS_GONGGAO_FUXING = 4;
	static final byte IDS_GONGGAO_ZHUANGHECHENG = 5;
	static final byte IDS_GONGGAO_BAOSHIHE = 6;
	static final byte IDS_GONGGAO_VIP = 7;
	static final byte IDS_GONGGAO_ZHONGZHILIBAO = 8;
	static final byte IDS_GONGGAO_TONGTIAN_ZHUANGBEI = 9;
	static final byte IDS_GONGGAO_VIP_FISTCHONG = 10;
	static final byte IDS_GUANGAO_VIP_UP = 11;
	static final byte IDS_GONGGAO_BAOSHIHECHENG = 12;
	static final byte IDS_GONGGAO_JUBAOPEN = 13;


	public Property[] proper1;




	public Friends[] friend1;
	public Notice[] gongao;


	public boolean TFKZGONGGAO = false;
	public boolean TFKZMIJI = false;
	public boolean isReadGonggao = false;

	public Arena[] leitaiArena;
	public boolean isGuaji = false;

	public boolean Is_PauseOldMusic = false;
	PKResult[] PkResult;

	public int[] pkcunzai;

	public int[] pkShenglv;

	public int nVersion;
	private int nMaxH;
	private String strResource;
	private String strImg;
	private String strUIResource;
	private String strDataSets;
	private String strFiles;
	private String resFrame;
	public boolean bLoadShow;


	public int[] YaoData;
	public String[] HELP;
	private String[] strHelp;




	public static int[][] inGameTime;
	public static String loadGameTime;
	/**
	 * Static counter shared by every instance.
	 */
	public static int m_Cnt_Time = 0;
	static int[][] changeImageId;

	public final static int TIME_VITALITY = 0;//精力
	public final static int TIME_ANGER = 1;//怒气
	public final static int TIME_IN_LINE = 2;//加入队列
	/**
	 * The named indices stop at 2, so arrays sized by TIME_LENGTH have a fourth slot, index 3,
	 * with no name here.
	 */
	public final static int TIME_LENGTH = 4;//长度
	/**
	 * 24*60*60*1000 = 86,400,000, small enough for int arithmetic before widening to long. It
	 * equals HOURS * MINUTE * SECONDS * MILLSECOND.
	 */
	public final static long DAY_MILLSECOND = 24 * 60 * 60 * 1000;
	public final static int HOURS = 24;
	public final static int MINUTE = 60;
	public final static int SECONDS = 60;
	public final static int MILLSECOND = 1000;

	private Image logoImage; 
	public EditText edt;

	public String dialog;
	public boolean isgameActivation;

	buildDialog dia;
	public GameTreasure gametreasure;

	public GameCheats gamecheats;
	public GameQiaoYu gameqiyu;
	public GameUiLoadingApk gamUiloadingapk;

	Graphics graphics;
	public int linkid;
	public int offset_y;
	Processes proc;
	TextView t;
	View textEntryView;

	
	public  boolean isDrawSelect;
	public int oldMaxTast;
	public final boolean isMessage;
	public boolean isShowMessage;


	
	/**
	 * Each direction is its own bit, so flags combine with |: LEFT_RIGHT is 3, UP_DOWN is 12 and
	 * LEFT_RIGHT_UP_DOWN is 15.
	 */
	public static final int UP = 0x0004;
	public static final int DOWN = 0x0008;
	public static final int LEFT = 0x0001;
	public static final int RIGHT = 0x0002;
	public static final int LEFT_RIGHT = (LEFT | RIGHT);
	public static final int UP_DOWN = (UP | DOWN);
	public static final int LEFT_RIGHT_UP_DOWN = (LEFT | RIGHT | UP | DOWN);
	/**
	 * LOOP is bit 16, and ALL is 0x1F = 31, the four directions plus LOOP. So LEFT_RIGHT_LOOP is
	 * 19 and UP_DOWN_LOOP is 28.
	 */
	public static final int LOOP = 0x0010;
	public static final int LEFT_RIGHT_LOOP = (LEFT | RIGHT | LOOP);
	public static final int UP_DOWN_LOOP = (UP | DOWN | LOOP);
	public static final int ALL = 0x001F;
	static final int FRAME_TIME 	= 50;  

	static final byte DT_STRING = 0;
	static final byte DT_INT = 1;
	static final byte DT_SHORT = 2;
	static final byte DT_BYTE = 3;
	static final byte DT_BOOLEAN = 4;
	
	/**
	 * Button flags are distinct bits (MOK 1, MCANCEL 2, MCLOSE 4, MUPDATE 8, EXIT 16) and may be
	 * OR-ed; for example, MOK | MCANCEL is 3.
	 */
	static final byte EXIT = 0x10;
	static final byte MCANCEL	= 0x2;
	static final byte MOK		= 0x1;
	static final byte MUPDATE	= 0x8;
	static final byte MCLOSE	= 0x4;

	/**
	 * Raw key codes are negative, while the VIRTUAL_KEY_ indices below are 0 and up.
	 */
	public static final int KEY_UP_ARROW = -1;
	public static final int KEY_DOWN_ARROW = -2;
	public static final int KEY_LEFT_ARROW = -3;
	public static final int KEY_RIGHT_ARROW = -4;
	public static final int KEY_SOFTKEY3 = -5;
	public static final int KEY_SOFTKEY1 = -6;
	public static final int KEY_SOFTKEY2 = -7;
	static final int KEY_CLEAR = -8;
	static final int KEY_MENU = -9;
	/**
	 * A length of 21 covers virtual keys 0 to 20; the combined codes 21 to 25 lie outside a table
	 * of this size.
	 */
	public static final int KEY_COUNT = 21;

	public static int volumeId = 3;
	
	public static int volumenYinId = 0;
	public static int volumsuId = 0;
	
	public static String userName = "";
	
	public static boolean isDraw = true;

	/**
	 * These limits are static but not final, so any code may change them at run time for every
	 * instance.
	 */
	public static int MAX_SOUND_NUM = 6;
	public static int MAXLEVEL = 60;
	public static int MAXARM = 60;
	public static int MAXTEST = 60;
	public static int MAXMAP = 60;
	public static int MaxarmId = 35;
	public static int MAXOLDTAST = 60;
	public static int MaxTastNum = 177;
	public static int InGuangaotype = 0;

	private static int pointerXOld = 0;
	private static int pointerYOld = 0;

	/**
	 * Base layout size of 800x480; decWidth and decHeight start from these values.
	 */
	public final static short INI_SCWIDTH = 800;
	public final static short INI_SCHEIGHT = 480;
	
	/**
	 * Static, so shared by all instances and changed for all of them by any write.
	 */
	public static short decWidth = INI_SCWIDTH;
	public static short decHeight = INI_SCHEIGHT;
	static byte decID = 0;
	public  boolean isSuiShen;
	public boolean isGameMenu;
	public boolean Copying;
	protected static int[][]	nFramePos;
	protected static short[][][] nObjPos;
	protected static String[]	strGameData;
	protected static int[] 		nGameData;
	protected static short[] 	nUIRplcmt;
	protected static int[] nObjSpeed ;
	private String tipWord;
	private  Thread thread;
	/**
	 * A byte holds up to 127, enough for a 0 to 100 percentage; values past 127 wrap negative.
	 */
	public byte nLoadPecent;
	public OnlineBoss[] GameOnlineBoss;
	public boolean isUpdata ;
	public int showOfferNum = 0;
	public boolean isLinking = false;


	public Pvp[] pvplist;
	public String GameId;

	public  byte   nStatus;
	private  byte   noldStatus;   //状态;  	
	private  byte 	nInfoType;
	private  byte  nInfoTalkType;
	private  byte  nInfoSelect;
	/**
	 * A short holds up to 32767, well above the 800x480 base screen.
	 */
	private  short nInfoWidth;
	private  short nInfoHeight;
	private  short nCurrentInfoHeight;
	private  short nCurrentInfoWidth;
	private  short nCurrentInfoX;
	private  short nCurrentInfoY;
	private  short nInfoX;
	private  short nInfoY;	

	private  byte  nMenuLine;
	private  int nMenuX;
	private  int nMenuY;

	private  byte 	nPecent;   //loading 百分比
	
	private  byte[] keyTable;
	public  int		nKey;

	/**
	 * Unlike the static STError and STLOADINGAPK, these state codes are instance finals set during
	 * construction. They are not compile-time constants, so they cannot serve as switch case
	 * labels.
	 */
	private final byte STLogo;
	private final byte STOpenSound;
	public final byte STSplash;
	private final byte STStart;
	public final byte STInit;
	public final byte STMenu;
	final byte STRun;

	private   int		nStop;
	int nTimer;
	private  byte 		nPressed;
	private byte 		nReleased;
	public byte 			crentnum;
	static final int MAX_LOTTERY_PROGRAMS_NUMBER = 1;//最大开奖方案条数
	protected Font 	font;
	public byte		nLineH;
	int        	nOffset; 
	public Font smallFont;
	public Font bigFont;
	Vector uiImg;
	Vector[] 		uiLiaotian;

	Vector			uiGameMainMenu;
	Vector 			uiGameshan;
	Vector 			uiGameLianji;
    Vector 			uiMenu;
	/**游戏菜单资源 */
	protected Vector 	uiGameMenu;
	protected Vector 	uiLoading;
	/* 主任务图片 */
	protected Vector 	uiTask_1;
	protected Vector 	uiTask_2;
	protected Vector 	uiTask_3;

	protected Vector 	uiLevleUp;   //升级动画

	protected Vector    uiSkillHorse;
	/** 主菜单所有图片资源*/
	protected Vector	uiMainMenuItemArraw;
	protected Vector	uiMainMenuItem;

	protected Vector 	uiSplash;//启动画面
	/** 五行资源*/
	protected Vector 	uiElement;

	protected Vector 	uiQianghua;   //强化资源
	protected Vector 	uiJiocheng;
	protected Vector 	uiTaskWukong;
	protected Vector []meanIconAll;
	protected Vector meanBlood;
	protected Vector meanBlood2;
	protected Vector meanBlood3;
	protected Vector samllmap;
	protected Vector uiNewemail;
	protected Vector Backmap; 
	public int smallmap_W;
	public int smallmap_H;
	public int smallmap_suW;
	public int smallmap_suH;
	protected Vector triggerKeyNumber;
	protected Vector backgame;
	protected Vector Chengjiu;
	protected Vector[] effect;
	protected  Vector skillname; //技能图片
	protected Vector Vebaoji;
	protected Vector vFightendflash;
	protected Vector vFightendsu;
	protected Vector vFightendfi;
	protected Vector vLibaoUi;
	protected Vector vLoading;
	protected Vector vVipdong;
	protected Vector vGameCheats;
	protected Vector vYaoqian;
	protected Vector uiQiaoyu;


	private boolean     bStopThread;
	private boolean 	bSleepThread;
//***********************************************菜单逻辑属性**************************
	private final byte	MSelect;
	private final  byte	MNewSave;
	private final byte	MSetSound;
	private final byte	MJinSequ;
	private final byte	MMoveGame;
	private final byte	MQuit;
	private final byte   MLoadQuery;



	private  int  	menuSelect;

	private boolean 	menucartong;
	private boolean 	bCancel;
	
	String []strMenu;
	String []sysStrMenu;
	int []   intMenu;
	int []sysMenu;
	public boolean isPause;
	public boolean isHelp;
	public  boolean isSound;
	Vector heroVector;
	Vector armVector;
	Vector taskVector;
	Vector skillVector;
	Vector enemyVector;
	Vector tongtianVector;
	Vector weaponStoreVector;
	Vector sideTaskVector;
	Vector shuomingVector;

	Vector baoluVector;
	Vector fujiaVector;
	Vector [] chengjiuVector;
	Vector lianjiVector;
	Vector zaixianVector;
	Vector renwuVector;
	Vector baoshiVector;
	Vector strengVector;
	Vector menpailevel;
	Vector menpaiex;
	Vector mapworld;
	Vector mapNpc;
	Vector menpaiTask;
	Vector menpaiBaolv;
	Vector yeguaidiao;
	Vector yeguaidl1;
	Vector yeguaidl2;
	Vector jiaocheng;
	Vector gonglv;
	Vector kaibao;
	Vector Qianghualevel;
	Vector skill__;
	Vector teshuBao;
	Vector PKlost;
	Vector PKwin;
	Vector vJunxian;
	Vector vLibao;
	Vector vJingjipai;
	Vector vVip;
	Vector vZxlibao;
	Vector vDllibao;
	Vector vXinshoulibao;
	Vector vMiji;
	Vector vJubaopen;
	Vector vJubaopengailv;
	Vector vQiaoyu;
	Vector vQiaoYuMeny;

	private byte nLogoId;
	public int guanggaotype;
	public int BBAMENOFFSETVALUE;
	char special;
	String specialString;
	Vector v;
	int[] color;
	int menuKeyType;
	private String[] strInfo;
	private short[] infoRect;
	private String[] strOption;
	boolean isAnimationCompletion;
	public short[] idInfo;
	boolean isLeft;
	int iReturn;
	String[] strOpt;
	boolean isCgPase;
	boolean isSplash;
	public int cgclipnum;
	public int cgwenh;
	public boolean jinde;
	public boolean isJIanceguozuobi;
	public long BamenTime;
	public boolean pointerPressedcrent;
	boolean isLoading;
	public boolean isloading;
	public int HelpLen;
	private byte nEffect;
	public int cgtime;
	public boolean colorcom;
	String lianjie;
	int lx;
	int ly;
	int getDownnum;
	int mmmm;
	int leftKey;
	int rightKey;
	boolean pointeReleased;
	boolean pointerPressed;
	boolean pointerDragged;
	int isPointerX;
	int isPointerY;
	boolean isONE;
	boolean isDianji;
	boolean isOnPointer;
	public boolean BpointerUp;
	public boolean BpointerDown;
	public boolean BpointerLeft;
	public boolean BpointerRight;
	public boolean Btouch;
	public int Ipointersx;
	public int Ipointersy;
	public int Ipointercx;
	public int Ipointercy;
	public int debugx;
	public int debugy;
	public long keytime;
	public int oldnKey;
	public int keynum;
	public boolean isstrike;
	public int entryId;
	public final int TEXT_ENTRY;
	public final int NUM_SHOP;
	public final int NUM_SHOP_MAI;
	public final int NUM_TJ_QIAN;
	public final int NUM_TJ_LEVEL;
	public final int NUM_EQ_MAI;
	public final int NUM_CHAT;
	public final int NU_ENTRYNAME;
	public final int TEXT_YANZHENG;
	public final int EmailNumber;
	public String emailId;
	public String Syanzheng;
	public Vector Veemail;
	public Vector Vesysemail;
	public int dialognumber;
	public int dialogState;
	boolean isPay;
	int payId;
	boolean loginsu;
	boolean loginresult;
	public boolean waitUpdata;
	int tongji;
	MyHandler mHandler;
	Looper mainLooper;
	GameActivity gameActiv;
	public int[][] nResPos;
	protected Image[] drawImg;
	public int[] nDrawPos;
	public short[][] huanImageId;
	public short[] huanImageIndex;

    public Games game;
	public SoundPool g_game_sound_pool;
	public SoundPool g_game_sound_SkillPool0;
	public SoundPool g_game_sound_SkillPool1;
	public SoundPool g_game_sound_SkillPool2;
	public Lmedia backmid;
	public GameUiChat gameUiChat;
	
	public static final int VIRTUAL_KEY_NUM0			= 0;			
	public static final int VIRTUAL_KEY_NUM1			= 1;
	public static final int VIRTUAL_KEY_NUM2			= 2;
	public static final int VIRTUAL_KEY_NUM3			= 3;
	public static final int VIRTUAL_KEY_NUM4			= 4;
	public static final int VIRTUAL_KEY_NUM5			= 5;
	public static final int VIRTUAL_KEY_NUM6			= 6;
	public static final int VIRTUAL_KEY_NUM7			= 7;
	public static final int VIRTUAL_KEY_NUM8			= 8;
	public static final int VIRTUAL_KEY_NUM9			= 9;
	public static final int VIRTUAL_KEY_STAR			= 10;
	public static final int VIRTUAL_KEY_POUND			= 11;
	public static final int VIRTUAL_KEY_FIRE			= 12;
	public static final int VIRTUAL_KEY_UP				= 13;
	public static final int VIRTUAL_KEY_DOWN			= 14;
	public static final int VIRTUAL_KEY_LEFT			= 15;
	public static final int VIRTUAL_KEY_RIGHT			= 16;
	public static final int VIRTUAL_KEY_CLEAR			= 17;
	public static final int VIRTUAL_KEY_BACK			= 18;
	public static final int VIRTUAL_KEY_POSITIVESOFT	= 19;
	public static final int VIRTUAL_KEY_NEGATIVESOFT	= 20;
	public static final int VIRTUAL_KEY_FIRE_NUM5		= 21;
	public static final int VIRTUAL_KEY_UP_NUM2			= 22;
	public static final int VIRTUAL_KEY_DOWN_NUM8		= 23;
	public static final int VIRTUAL_KEY_LEFT_NUM4		= 24;
	public static final int VIRTUAL_KEY_RIGHT_NUM6		= 25;
	/**
	 * Shares -1 with KEY_UP_ARROW, so raw key codes and virtual indices must not be kept in the
	 * same variable.
	 */
	public static final int VIRTUAL_KEY_UNSUPPORTED		= -1;

	/**
	 * Five separators for six fields. Placed between fields in order, values 1 to 6 read as 1-2-3
	 * 4:5:6.
	 */
	public static final String[] TIME	= {"-", "-", " ", ":", ":"};
	private static byte[] nImgCount;        
	public static boolean isVoice =false;
	public static boolean isYinxiao =false;
	public  static  byte  gameMusicId =0;
	private static byte[] nFramCount; 

	private static Player playerMusic;
	public static GameInfo gameInfo;
	public int sulinkid;
	private static Player playerWav1;
	private static Player playerWav2;
	private static byte stateMusic;

	public static int sound_feilongzaitian;
	public static int sound_fengdunshu;
	public static int sound_fengyingjianzhen;
	public static int sound_fengzhixi;
	public static int sound_huadiweilao;
	public static int sound_huichunshu;
	public static int sound_huowuyaoyang;
	public static int sound_jidizhiguang;
	public static int sound_jiutianshelei;
	public static int sound_kaichang;
	public static int sound_kanji;
	public static int sound_kuihua;
	public static int sound_liedizhren;
	public static int sound_lunhui;
	public static int sound_paishan;
	public static int sound_qianghuafi;
	public static int sound_qianghuasu;
	public static int sound_qisihuisheng;
	public static int sound_xiexiekulou;
	public static int sound_yinzhang;
	public static int sound_zadi;
	public static int sound_zhimingyiji;
	public static int sound_zidiankuanglei;
}
