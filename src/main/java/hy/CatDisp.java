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
import android.media.AudioManager;
import com.teldavan.gtwgamesdk.GTWGame;
import com.seltenor.sevn.wulingame.uc.GameThread;
import java.io.DataInputStream;
import java.io.InputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import sevn.android.api.rms.RecordStore;
import android.content.Intent;
import com.teldavan.activity.LoginAct;
import android.net.Uri;
import android.os.Message;
import android.widget.Toast;
import com.teldavan.util.NetListener;
import com.mobclick.android.MobclickAgent;
import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import android.util.Log;
import com.teldavan.gtwgamesdk.GTWGameError;
import com.teldavan.protocol.LoginData;
import com.teldavan.protocol.Record;
import com.teldavan.protocol.UserInfo;
import android.os.Handler;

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
	public final byte Yijianjianchitime = 6;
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
	public int LoadServerId = 0;
	public String LoadServerName = "";

	static final byte IDS_PAIHANG = 22;//排行榜
	static final byte IDS_EMAL = 23;//邮箱
	static final byte IDS_SYSTEM = 24;//系统

	public String ScurrentTime = "1012-01-06 15:12:39";
	public String SlinkTime = "1012-01-06 15:12:39";
	public String SLoginTime = "1012-01-06 15:12:39";
	public String SUserLevelTime = "1012-01-06 15:12:39";
	public String SsaveOther = "other";
	public boolean Is_GameAction = false;
	public boolean Is_IniYanzheng = false;
	public boolean Is_yanzhengbang = false;
	public final boolean IS_YANZHENGVISION = true;
	public long LUpdateTime = 0;
	/** Minutes between automatic uploads of the save (system property upload.minutes). */
	public static final long UPDATE_MINUTES = Long.getLong("upload.minutes", 10);
	public long LXintiaoTime = 0;

	static final byte IDS_FRIEND = 25;//好友
	public Friends[] friend = null;
	static final byte IDS_TJP = 26;
	public Property[] proper = null;
    public Property[] moproper = null;
	public Property[] emailproper = null;
	public Shop[][] shoplist = new Shop[4][];
	public Bag[] bag = null;
	public Property[] properLeitai = null;
	public Property[][] properleader = new Property[6][];
	public int properlevel = 0;
	public int propertongtian = 1;
	public int propercaifu = 2;
	public int properrongyu = 3;
	public int properqinglong = 4;
	public int properxuanwu = 5;
	public LeaderBoard[] leader = null;
	public Property[] leaderProperty = null;
	public Property[] jinjichangProperty = null;
	public boolean isjingjizijida = false;
	public Property[] Otherproper = null;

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


	public Property[] proper1 = null;




	public Friends[] friend1 = null;
	public Notice[] gongao = null;


	public boolean TFKZGONGGAO = false;
	public boolean TFKZMIJI = false;
	public boolean isReadGonggao = false;

	public Arena[] leitaiArena = null;
	public boolean isGuaji = false;

	public boolean Is_PauseOldMusic = false;
	PKResult[] PkResult = null;

	public int[] pkcunzai = null;

	public int[] pkShenglv = null;

	public int nVersion = 9;
	private int nMaxH;
	private String strResource = "/res.png";
	private String strImg = "/resimg.png";
	private String strUIResource = "/resUI.bin";
	private String strDataSets = "/resDataSets.bin";
	private String strFiles = "/resFiles.bin";
	private String resFrame = "/resFrame.bin";
	public boolean bLoadShow = true;


	public int[] YaoData;
	public String[] HELP;
	private String[] strHelp;




	public static int[][] inGameTime = null;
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
	public boolean isgameActivation = false;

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

	
	public boolean isDrawSelect = false;
	public int oldMaxTast = 0;
	public final boolean isMessage = false;
	public boolean isShowMessage = false;


	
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
	public boolean isSuiShen = true;
	public boolean isGameMenu = false;
	public boolean Copying = false;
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
	public boolean isUpdata = false;
	public int showOfferNum = 0;
	public boolean isLinking = false;


	public Pvp[] pvplist;
	public String GameId = "10000000";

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
	
	private byte[] keyTable = null;
	public int nKey = 0;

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

	private int nStop = 0;
	int nTimer = 0;
	private byte nPressed = 0;
	private byte nReleased = 0;
	public byte crentnum = -1;
	static final int MAX_LOTTERY_PROGRAMS_NUMBER = 1;//最大开奖方案条数
	protected Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_LARGE);
	public byte nLineH = (byte) (font.getHeight() + 2);
	int        	nOffset; 
	public Font smallFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	public Font bigFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
	Vector uiImg = new Vector();
	Vector[] uiLiaotian = new Vector[2];

	Vector uiGameMainMenu = new Vector();
	Vector uiGameshan = new Vector();
	Vector uiGameLianji = new Vector();
    Vector uiMenu = new Vector();
	/**游戏菜单资源 */
	protected Vector uiGameMenu = new Vector();
	protected Vector uiLoading = new Vector();
	/* 主任务图片 */
	protected Vector uiTask_1 = new Vector();
	protected Vector uiTask_2 = new Vector();
	protected Vector uiTask_3 = new Vector();

	protected Vector uiLevleUp = new Vector();   //升级动画

	protected Vector uiSkillHorse = new Vector();
	/** 主菜单所有图片资源*/
	protected Vector uiMainMenuItemArraw = new Vector();
	protected Vector uiMainMenuItem = new Vector();

	protected Vector uiSplash = new Vector();//启动画面
	/** 五行资源*/
	protected Vector uiElement = new Vector();

	protected Vector uiQianghua = new Vector();   //强化资源
	protected Vector uiJiocheng = new Vector();
	protected Vector uiTaskWukong = new Vector();
	protected Vector meanIconAll[] = new Vector[2];
	protected Vector meanBlood = new Vector();
	protected Vector meanBlood2 = new Vector();
	protected Vector meanBlood3 = new Vector();
	protected Vector samllmap = new Vector();
	protected Vector uiNewemail = new Vector();
	protected Vector Backmap = new Vector(); 
	public int smallmap_W = 0;
	public int smallmap_H = 0;
	public int smallmap_suW = 0;
	public int smallmap_suH = 0;
	protected Vector triggerKeyNumber = new Vector();
	protected Vector backgame = new Vector();
	protected Vector Chengjiu = new Vector();
	protected Vector effect[] = new Vector[3];
	protected Vector skillname = new Vector(); //技能图片
	protected Vector Vebaoji = new Vector();
	protected Vector vFightendflash = new Vector();
	protected Vector vFightendsu = new Vector();
	protected Vector vFightendfi = new Vector();
	protected Vector vLibaoUi = new Vector();
	protected Vector vLoading = new Vector();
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
	public boolean isPause = false;
	public boolean isHelp = false;
	public boolean isSound = false;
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
	boolean isLoading = false;
	public boolean isloading;
	public int HelpLen;
	private byte nEffect;
	public int cgtime;
	public boolean colorcom;
	String lianjie;
	int lx;
	int ly;
	int getDownnum;
	int curImgId;
	int leftKey;
	int rightKey;
	boolean pointeReleased;
	boolean pointerPressed;
	boolean pointerDragged;
	int isPointerX;
	int isPointerY;
	boolean isONE = false;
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
	public static short[][] huanImageId;
	public static short[] huanImageIndex;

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

	// ---- from CatDisp.2.java ----
	// 一键建持续时间
	//0-7× ~ × ~ ~ ~箭头 8~ 15默认打字区 16~23滚动条 24~27 × ~ ↑ ↓
	// 忽略新手任务时记录
	// 新手引导
	// 是否显示广播
	// 是否要调用函数加载网络操作
	// 金额整理
	// 异常时先显示异常界面
	// 是否需要验证
	// 用户当前在线时间（秒）
	// 心跳时间，设置为0重新更新
	// gtw string data
	// 邮件集合
		/**
		 * There are four shop lists. The row arrays stay null until they are filled.
		 */
	// 武力，命中，回避等
	
		/**
		 * There are six leaderboard lists, indexed by properlevel through properxuanwu (0 to 5).
		 */
	// 统天财富荣誉青龙玄武 值
	// 第一页
	// 第二页
	// 判断是否要暂停游戏背景音效
	// PK结果
	// 版本号
	// true表示游戏菜单
	// 随身
	/**
		 * This is the number of streams each skill sound pool can play at once.
		 */
	/**
		 * Set only when the resource header has the device bit.
		 */
	// 资源文件的名字和内容 可能只在分析资源时使用
	// 资源帧数据单独存储
	/** 硬键盘映射数据 */
	// 按键
	// 按下
	// 释放
	// 暂停
	/**
		 * Font height plus 2, cast to a byte. This value is replaced when the scaled layout is active.
		 */
	/**
		 * Both chat UI sets are created and loaded at the end of the constructor.
		 */
	/**
		 * The elements of this array are not created in this constructor and stay null here.
		 */
	/**
		 * The elements of this array are not created in this constructor and stay null here.
		 */
	
	public CatDisp(GameActivity gameActiv) {
		vVipdong = new Vector();
		vGameCheats = new Vector();
		vYaoqian = new Vector();
		uiQiaoyu = new Vector();
		bStopThread = false;
		bSleepThread = false;
		STLogo = 0;
		STOpenSound = 1;
		STSplash = 3;
		STStart = 2;
		STInit = 4;
		STMenu = 100;
		STRun = 101;
		MSelect = -1;
		MNewSave = 0;
		MSetSound = 1;
		MJinSequ = 2;
		MMoveGame = 3;
		MQuit = 4;
		MLoadQuery = 5;
		menuSelect = -1;
		menucartong = false;
		bCancel = true;
		strMenu = null;
		sysStrMenu = null;
		intMenu = null;
		sysMenu = null;
		isPause = false;
		isHelp = false;
		isSound = false;
		heroVector = new Vector();
		armVector = new Vector();
		taskVector = new Vector();
		skillVector = new Vector();
		enemyVector = new Vector();
		tongtianVector = new Vector();
		weaponStoreVector = new Vector();
		sideTaskVector = new Vector();
		shuomingVector = new Vector();
		baoluVector = new Vector();
		fujiaVector = new Vector();
		chengjiuVector = new Vector[3];
		lianjiVector = new Vector();
		zaixianVector = new Vector();
		renwuVector = new Vector();
		baoshiVector = new Vector();
		strengVector = new Vector();
		menpailevel = new Vector();
		menpaiex = new Vector();
		mapworld = new Vector();
		mapNpc = new Vector();
		menpaiTask = new Vector();
		menpaiBaolv = new Vector();
		yeguaidiao = new Vector();
		yeguaidl1 = new Vector();
		yeguaidl2 = new Vector();
		jiaocheng = new Vector();
		gonglv = new Vector();
		kaibao = new Vector();
		Qianghualevel = new Vector();
		skill__ = new Vector();
		teshuBao = new Vector();
		PKlost = new Vector();
		PKwin = new Vector();
		vJunxian = new Vector();
		vLibao = new Vector();
		vJingjipai = new Vector();
		vVip = new Vector();
		vZxlibao = new Vector();
		vDllibao = new Vector();
		vXinshoulibao = new Vector();
		vMiji = new Vector();
		vJubaopen = new Vector();
		vJubaopengailv = new Vector();
		vQiaoyu = new Vector();
		vQiaoYuMeny = new Vector();
		nLogoId = 0;
		guanggaotype = 0;
		BBAMENOFFSETVALUE = 2;
		special = '$';
		specialString = "$";
		v = null;
		color = new int[] { -1, 65280, 6607359, 13663461, 16711680, 14601759, 255, 13408767, 10066431, 14208536,
				1045248, 15732480, 16711680, 1044480, 986880, 1048560, 15793935, 16715760, 1048560, 1044720, 3840,
				15728640, 16711920, 65535 };
		menuKeyType = 0;
		strInfo = null;
		infoRect = new short[4];
		strOption = null;
		isAnimationCompletion = false;
		idInfo = null;
		isLeft = true;
		iReturn = 0;
		strOpt = null;
		isCgPase = false;
		isSplash = true;
		cgclipnum = 0;
		cgwenh = 0;
		jinde = true;
		isJIanceguozuobi = false;
		BamenTime = 0L;
		pointerPressedcrent = false;
		isLoading = false;
		isloading = false;
		HelpLen = 0;
		nEffect = -1;
		cgtime = 0;
		colorcom = false;
		lianjie = "\u4f5f\u638c\u67dc\u8bf4\uff1a\u4f60\u53bb\u90a3\u8fb9\u73a9\u3002\u6211\u73b0\u5728\u6b63\u5728\u5fd9\uff01";
		lx = 0;
		ly = 0;
		getDownnum = 0;
		curImgId = 0;
		leftKey = 5;
		rightKey = 6;
		pointeReleased = false;
		pointerPressed = false;
		pointerDragged = false;
		isPointerX = 0;
		isPointerY = 0;
		isONE = false;
		isDianji = true;
		isOnPointer = false;
		BpointerUp = false;
		BpointerDown = false;
		BpointerLeft = false;
		BpointerRight = false;
		Btouch = false;
		Ipointersx = 0;
		Ipointersy = 0;
		Ipointercx = 0;
		Ipointercy = 0;
		debugx = 0;
		debugy = 0;
		keytime = 0L;
		oldnKey = 0;
		keynum = 0;
		isstrike = false;
		entryId = 0;
		TEXT_ENTRY = 0;
		NUM_SHOP = 1;
		NUM_SHOP_MAI = 2;
		NUM_TJ_QIAN = 3;
		NUM_TJ_LEVEL = 4;
		NUM_EQ_MAI = 5;
		NUM_CHAT = 6;
		NU_ENTRYNAME = 7;
		TEXT_YANZHENG = 8;
		EmailNumber = 30;
		emailId = "";
		dialog = "";
		Syanzheng = "";
		Veemail = new Vector();
		Vesysemail = new Vector();
		dialognumber = 0;
		dialogState = 0;
		isPay = false;
		payId = 0;
		loginsu = false;
		loginresult = false;
		waitUpdata = false;
		tongji = 0;
		mHandler = null;
		// The handler below is built on the main looper, so it is bound to the main thread rather
		// than the one running this constructor.
		mainLooper = Looper.getMainLooper();
		try {
			this.gameActiv = gameActiv;
			TimerHandler.initTimers(18);
			GTWGame.initGTWGame(GameActivity.getInstance(), "YOUR_APP_ID", "game_wl", "YOUR_APP_KEY", 1, 2, false);

			mHandler = new MyHandler(mainLooper);
			 
			// In the scaled layout, the fonts are swapped for smaller sizes.
			if (GameThread.isSuofang) {
				Font.sTextSize[1] = 11.0F;
				Font.sTextSize[1] = 14.0F;
				Font.sTextSize[0] = 8.0F;

				font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);

				// The line height has to be recomputed after the font is replaced. The scaled
				// layout uses 3 pixels of spacing instead of 2.
				nLineH = (byte) (font.getHeight() + 3);

				smallFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALLF);

				bigFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
			}

			InputStream inData;
			DataInputStream in;
			inData = getClass1().getResourceAsStream(strResource);

			in = new DataInputStream(inData);

			// The header int packs two fields: bits 24 to 31 give the resource group count and bit
			// 23 flags the device block read further down. For example, 0x05800000 gives 5 groups
			// with the device block present. The shift is signed, so the count must stay within 0
			// to 127 or the array size below goes negative.
			int nSize = in.readInt();
			boolean bDevice = (((nSize >> 23) & 0x01) != 0);
			// 资源数量
			nResPos = new int[(nSize >> 24)][];
			for (int i = 0; i < nResPos.length; i++) {
				// Every group is read as an int table, one after another in the order they are
				// stored.
				nResPos[i] = (int[]) loadData(in, 0, 1);
			}

			// The image slots are sized from group 3 and the frame tables from group 6 below, so
			// the file must hold at least 7 groups.
			drawImg = new Image[nResPos[3].length];
			nImgCount = new byte[drawImg.length];
			for (int i = 0; i < nImgCount.length; i++) {
				nImgCount[i] = 0;
			}

			// This string is read only to move the stream past it; the fields that follow depend
			// on every read happening in this exact order.
			in.readUTF();
			strGameData = (String[]) loadData(in, 0, 0);
			updateString();

			nGameData = (int[]) loadData(in, 0, 1);
			nArea = (int[]) loadData(in, 0, 1);
			nUIRplcmt = (short[]) loadData(in, 0, 2);

			// The stored count is in pairs, so it is doubled: a stored 10 gives 20 ints. That
			// length is then handed to loadData, which supplies the array actually kept.
			nDrawPos = new int[in.readShort() << 1];

			nDrawPos = (int[]) loadData(in, nDrawPos.length, 1);
			// 帧动画
			nSize = nResPos[6].length;
			nFramePos = new int[nSize][];
			nFramCount = new byte[nSize];

			// A negative count is shifted up by 256, so a stored -1 means 255 objects.
			nSize = in.readShort();
			if (nSize < 0)
				nSize += 256;
			nObjSpeed = new int[nSize];
			nObjPos = new short[nSize][][];
			for (int i = 0; i < nSize; i++) {
				nObjSpeed[i] = in.readInt();
				// The per-object table count is an unsigned byte: -1 reads as 255, so each object
				// can have 0 to 255 position tables.
				short ns = in.readByte();
				if (ns < 0)
					ns += 256;
				nObjPos[i] = new short[ns][];
				for (int j = 0; j < ns; j++) {
					nObjPos[i][j] = (short[]) loadData(in, 0, 2);
				}
			}

			// The device block exists only when header bit 23 is set. Without it, decID stays 0
			// and keyTable stays null.
			if (bDevice) {
				decID = in.readByte();

				// These two shorts are read only to keep the stream aligned; their values are not
				// used.
				in.readShort();
				in.readShort();

				// nc counts key pairs, so nc = 3 reads 6 bytes. When nc is zero or negative,
				// nothing is read and keyTable stays null.
				byte nc = in.readByte();
				if (nc > 0)
					keyTable = (byte[]) loadData(in, nc << 1, 3);
			}

			// When the count is zero or negative, the replacement-image arrays are not allocated
			// and the loop below does not run.
			short lenght = in.readShort();
			if (lenght > 0) {
				CatDisp.huanImageId = new short[lenght][];
				CatDisp.huanImageIndex = new short[lenght];
			}
			for (int i = 0; i < lenght; i++) {

				short l = in.readShort();
				CatDisp.huanImageId[i] = new short[l];
				for (int j = 0; j < l; j++) {
					CatDisp.huanImageId[i][j] = in.readShort();
				}

			} 
			in.close();
			in = null;

			// Each call fills one table from the resource group given by its number. The numbers
			// need not run in order: 41 is loaded before 40.
			resLoadData(0, heroVector);

			System.out.println("heroVector" + heroVector.size());
			resLoadData(3, armVector);
			System.out.println("armVector" + armVector.size());

			resLoadData(4, taskVector);
			System.out.println("taskVector" + taskVector.size());

			resLoadData(8, sideTaskVector);
			System.out.println("sideTaskVector" + sideTaskVector.size());

			resLoadData(5, skillVector);
			System.out.println("skillVector" + skillVector.size());

			resLoadData(1, enemyVector);
			resLoadData(2, tongtianVector);
			resLoadData(6, weaponStoreVector);
			resLoadData(7, shuomingVector);
			resLoadData(9, baoluVector);
			resLoadData(10, fujiaVector);

			// The three achievement tables come from groups 11, 12 and 13.
			for (int i = 0; i < 3; i++) {
				chengjiuVector[i] = new Vector();
				resLoadData(i + 11, chengjiuVector[i]);
			}

			resLoadData(18, lianjiVector);
			resLoadData(19, zaixianVector);
			resLoadData(20, renwuVector);
			resLoadData(21, baoshiVector);
			resLoadData(22, strengVector);
			resLoadData(23, menpailevel);
			resLoadData(24, menpaiex);
			resLoadData(25, mapworld);
			resLoadData(26, mapNpc);
			resLoadData(27, menpaiTask);
			resLoadData(28,menpaiBaolv);
			
			resLoadData(29,yeguaidiao);
			resLoadData(30,yeguaidl1);
			resLoadData(31,yeguaidl2);
			resLoadData(32,jiaocheng);
			resLoadData(33,gonglv);
			resLoadData(34,kaibao);
			resLoadData(35,Qianghualevel);
			resLoadData(36,skill__);
			resLoadData(37,teshuBao);
			resLoadData(38,PKlost);
			resLoadData(39,PKwin);
			resLoadData(41,vJunxian);
			resLoadData(40,vLibao);
			resLoadData(42,vJingjipai);
			resLoadData(43,vVip);
			resLoadData(44,vZxlibao);
			resLoadData(45,vDllibao);
			resLoadData(46,vXinshoulibao);
			resLoadData(47,vMiji);
			resLoadData(48,vJubaopen);
			resLoadData(49,vJubaopengailv);
			resLoadData(50,vQiaoyu);
			resLoadData(51,vQiaoYuMeny);

			
			System.out.println("menpaiex" + menpaiex.size());

			// 替换UI数据
			resLoadUI(5, uiGameMenu, false);

			int vectorSize = getUIFrameLength(uiGameMenu);
			changeImageId = new int[vectorSize][];
			for (int i = 0; i < vectorSize; i++) {

				changeImageId[i] = new int[getUIPicLength(uiGameMenu, i)];
				for (int j = 0; j < changeImageId[i].length; j++) {
					changeImageId[i][j] = getUIImageId(uiGameMenu, i, j);
				}
			}

			
			freeUI(uiGameMenu);

			Games games;
			// If group 5 is missing, Games is given a count of 0 instead of failing on null.
			games = new Games(this, 
					nResPos[5] == null ? 0 : nResPos[5].length);
			game = games;
			
			// Sound ids are only valid on the pool that loaded them. The first six cues must be
			// played through g_game_sound_pool, and each skill sound through its own SkillPool.
			// Each skill pool mixes at most MAX_SOUND_NUM streams at once.
			g_game_sound_pool = new SoundPool(6,AudioManager.STREAM_MUSIC, 0);
			g_game_sound_SkillPool0 = new SoundPool(MAX_SOUND_NUM, AudioManager.STREAM_MUSIC, 0);
			g_game_sound_SkillPool1 = new SoundPool(MAX_SOUND_NUM, AudioManager.STREAM_MUSIC, 0);
			g_game_sound_SkillPool2 = new SoundPool(MAX_SOUND_NUM, AudioManager.STREAM_MUSIC, 0);
			 
			
			sound_kaichang = g_game_sound_pool.load(
					gameActiv, R.raw.kaichang, 1); 
			sound_qianghuafi = g_game_sound_pool.load(
					gameActiv, R.raw.qianghuafi, 1);
			sound_qianghuasu = g_game_sound_pool.load(
					gameActiv, R.raw.qianghuasu, 1);
			sound_zadi = g_game_sound_pool.load(
					gameActiv, R.raw.zadi, 1);
			sound_yinzhang = g_game_sound_pool.load(
					gameActiv, R.raw.yinzhang, 1);
			sound_kanji = g_game_sound_pool.load(
					gameActiv, R.raw.kanji, 1);
			backmid= new Lmedia(0, true);
			
			sound_kuihua = g_game_sound_SkillPool0.load(
					gameActiv, R.raw.kuihua, 0);
			sound_paishan = g_game_sound_SkillPool0.load(
					gameActiv, R.raw.paishandaohai, 0);
			sound_huichunshu = g_game_sound_SkillPool0.load(
					gameActiv, R.raw.huichun, 0);
			
			sound_huadiweilao = g_game_sound_SkillPool0.load(
					gameActiv, R.raw.huadi, 0);
			sound_zhimingyiji = g_game_sound_SkillPool0.load(
					gameActiv, R.raw.zhiming, 0);
			sound_qisihuisheng = g_game_sound_SkillPool0.load(
					gameActiv, R.raw.qisi, 0);
			

			sound_lunhui = g_game_sound_SkillPool1.load(
					gameActiv, R.raw.lunhui, 0);
			sound_huowuyaoyang = g_game_sound_SkillPool1.load(
					gameActiv, R.raw.huowu, 0);
			sound_jidizhiguang = g_game_sound_SkillPool1.load(
					gameActiv, R.raw.jidi, 0);
			
			sound_feilongzaitian = g_game_sound_SkillPool1.load(
					gameActiv, R.raw.feilong, 0);
			sound_fengyingjianzhen = g_game_sound_SkillPool1.load(
					gameActiv, R.raw.fengyin, 0);
			sound_xiexiekulou = g_game_sound_SkillPool1.load(
					gameActiv, R.raw.xixie, 0);
			

			sound_fengdunshu = g_game_sound_SkillPool2.load(
					gameActiv, R.raw.fengduenshu, 0);
			sound_zidiankuanglei = g_game_sound_SkillPool2.load(
					gameActiv, R.raw.zidian, 0);
			sound_fengzhixi = g_game_sound_SkillPool2.load(
					gameActiv, R.raw.fengzhixi, 0);
			sound_liedizhren = g_game_sound_SkillPool2.load(
					gameActiv, R.raw.liedi, 0);
			
			sound_jiutianshelei = g_game_sound_SkillPool2.load(
					gameActiv, R.raw.jiutianshenlei, 0);
			
			GTWGame.setVersion("YOUR_APP_KEY");
			
			uiLiaotian[0] = new Vector();
			uiLiaotian[1] = new Vector();
			resLoadUI(81, uiLiaotian[0], false);
			resLoadUI(82, uiLiaotian[1], false);
			gameUiChat = new GameUiChat(this);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// ---- from CatDisp.3.java ----
	public GameActivity getClass1(){
		return GameActivity.getInstance();
	}
/**
 * getEncryption and setEncryption both compute -(value + BBAMENOFFSETVALUE), so each undoes itself
 * and the other: with offset 5, 7 becomes -12 and -12 becomes 7. The short forms wrap on overflow.
 */
public short getEncryption(short Value){
	return (short) (0-Value-BBAMENOFFSETVALUE);
}
public int getEncryption(int Value){
	return (0-Value-BBAMENOFFSETVALUE);
}
public  short setEncryption(short value){
	return (short) -(BBAMENOFFSETVALUE+value);
}
public  int setEncryption(int value){
	return -(BBAMENOFFSETVALUE+value);
}

	public void setArrayDefault(short abc[][], short Value){
		for (int i = 0; i < abc.length; i++) {
			for (int j = 0; j < abc[i].length; j++) {
				abc[i][j] = Value;
			}
		}
	}
	public void setArrayDefault(int abc[][], int Value){
		for (int i = 0; i < abc.length; i++) {
			for (int j = 0; j < abc[i].length; j++) {
				abc[i][j] = Value;
			}
		}
	}
public short[][] getchengenum(short abc[][]){
	// Rows are sized by row 0, so abc needs at least one row and no row may be longer than row 0.
	short[][] dd = new short[abc.length][abc[0].length];
	for (int i = 0; i < abc.length; i++) {
		for (int j = 0; j < abc[i].length; j++) {
			dd[i][j] = getEncryption(abc[i][j]);
		}
	}
	return dd;
}
public short[][] getchengenumUn(short abc[][]){
	short[][] dd = new short[abc.length][abc[0].length];
	for (int i = 0; i < abc.length; i++) {
		for (int j = 0; j < abc[i].length; j++) {
			dd[i][j] = setEncryption(abc[i][j]);
		}
	}
	return dd;
}
public short[] getchengenum(short abc[]){
	short[] dd = new short[abc.length];
	for (int i = 0; i < abc.length; i++) {
			dd[i] = getEncryption(abc[i]);
	}
	return dd;
}
public short[] getchengenumUn(short abc[]){
	short[] dd = new short[abc.length];
	for (int i = 0; i < abc.length; i++) {
			dd[i] = setEncryption(abc[i]);
	}
	return dd;
}
public int[] getchengenum(int abc[]){
	int[] dd = new int[abc.length];
	for (int i = 0; i < abc.length; i++) {
			dd[i] = getEncryption(abc[i]);
	}
	return dd;
}
public int[] getchengenumUn(int abc[]){
	int[] dd = new int[abc.length];
	for (int i = 0; i < abc.length; i++) {
			dd[i] = setEncryption(abc[i]);
	}
	return dd;
}
/**
 * Reads four lines of /CH.txt: the first through parseMenu into slot 0, the second through
 * parseSysMenu into slot 1, the third raw into slot 4, the fourth appended to slot 3. strGameData
 * must already exist.
 * Only IOException is caught, so a bad number prefix propagates.
 */
public final void updateString() {
    try {
        InputStream isl = getClass1().getResourceAsStream("/CH.txt");
        InputStreamReader r = new InputStreamReader(isl, "UTF-8");

        char temp;
        int temp1[] = new int[4];
        temp1[1] = 1;
        temp1[2] = 4;
        temp1[3] = 3;

        for (int i = 0; i < temp1.length; i++) {
            String str = "";
            temp = ' ';
            while (temp != '\n') {
                temp = (char) r.read();
                // '\r' is dropped; '\n' is dropped too but ends the line through the loop test.
                if ((temp == '\r') || (temp == '\n')) {
                    continue;
                }
                // '|' in the file stands for a line break
                if (temp == '|') {
                    temp = '\n';
                    str += temp;
                    // Reset to '|' so the inserted break does not end the loop.
                    temp = '|';
                } else {
                    str += temp;
                }
            }

            if (i == 0) {
                strGameData[temp1[i]] = parseMenu(str);
            } else if (i == 2) {
                strGameData[temp1[i]] = str;
            } else if (i == 1) {
                strGameData[temp1[i]] = parseSysMenu(str);
            } else if (i == 3) {
                strGameData[temp1[i]] += str;
            }
        }
        isl.close();
    } catch (IOException e) {
        e.printStackTrace();
    }
}

/**
 * Distance between magnitudes: (-3, 5) gives 2.
 */
public int poitSpace(int a,int b){
   return Math.abs( Math.abs(a) - Math.abs(b)  );
}

public String parseSysMenu(String string) {
    String result;
    int i, n;

    sysStrMenu = splitString(string);

    sysMenu = new int[sysStrMenu.length];
    for (i = 0; i < sysStrMenu.length; i++) {
        // "12:Text" gets id 12 and text "Text"; with no prefix, or ':' first, the id is the index
        // and the text stays whole.
        n = sysStrMenu[i].indexOf(":");
        if (n > 0) {
            sysMenu[i] = Integer.parseInt(sysStrMenu[i].substring(0, n));
            sysStrMenu[i] = sysStrMenu[i].substring(n + 1);
        } else {
            sysMenu[i] = i;
        }
    }

    result = "";
    for (i = 0; i < sysStrMenu.length; i++) {
        result += sysStrMenu[i];
        result += '\n';
    }
    // Entries are joined by '\n'; trim drops the last one and outer blanks.
    return result.trim();
}

public String parseMenu(String string) {
    String result;
    int i, n;

    // This local shadows the strMenu field; only intMenu is kept.
    String strMenu[] = splitString(string);

    intMenu = new int[strMenu.length];
    for (i = 0; i < strMenu.length; i++) {
        n = strMenu[i].indexOf(":");
        if (n > 0) {
            intMenu[i] = Integer.parseInt(strMenu[i].substring(0, n));
            strMenu[i] = strMenu[i].substring(n + 1);
        } else {
            intMenu[i] = i;
        }
    }

    result = "";
    for (i = 0; i < strMenu.length; i++) {
        result += strMenu[i];
        result += '\n';
    }
    return result.trim();
}

public void loadServerId() {
    byte[] data;
    RecordStore recordStore = null;
    ByteArrayInputStream baos;
    DataInputStream dos;
    try {
        recordStore = RecordStore.openRecordStore("Server", true);
        // The store holds one UTF string in record 1; on any failure LoadServerName keeps its
        // value.
        data = recordStore.getRecord(1);
        baos = new ByteArrayInputStream(data, 0, data.length);
        dos = new DataInputStream(baos);
        LoadServerName = dos.readUTF();
        dos.close();
        baos.close();
        recordStore.closeRecordStore();
    } catch (Exception e) {
        e.printStackTrace();
        if (recordStore != null) {
            recordStore.closeRecordStore();
        }
    }
}

public void saveServerId() {
    try {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(baos);
        dos.writeUTF(LoadServerName);
        dos.close();
        byte data[] = baos.toByteArray();
        // Delete and recreate so this is the store's only record, which loadServerId reads as
        // record 1.
        recordStoreDelete("Server");
        RecordStore recordStore = RecordStore.openRecordStore("Server", true);
        recordStore.addRecord(data, 0, data.length);
        recordStore.closeRecordStore();
    } catch (Exception e) {
        e.printStackTrace();
    }
}

/**
 * Errors are ignored; record 1 is deleted only when it is the sole record, and the store is
 * removed either way.
 */
public final void recordStoreDelete(String str) {
        RecordStore recordStore;
		if (recordStoreExists(str)) {
			try {
				recordStore = RecordStore.openRecordStore(str, false);
				if (recordStore.getNumRecords() == 1) {
					recordStore.deleteRecord(1);
				}
				recordStore.closeRecordStore();
				RecordStore.deleteRecordStore(str);
			} catch (Exception e) {
			}
		}
	}
    /**
     * Tested by opening without create; any exception counts as absent, and an opened store is
     * closed again.
     */
    public final boolean recordStoreExists(String str)
    {
               
               RecordStore gameData=null;
                boolean exists = false;
                try
                {
            	   gameData = RecordStore.openRecordStore(str, false);
                    exists = true;
                }
                catch (Exception e)
                {
                }

                if (null != gameData)
                {
                    try
                    {
                   	 gameData.closeRecordStore();
                    }
                    catch (Exception e)
                    {
                    }
                }
                return exists;
    }
	void freeMap(Games map) 
	{
		map.drawObjs.removeAllElements();
		Games.npcs.removeAllElements();
		Games.magics.removeAllElements();
		map.arms.removeAllElements();
		// Must run before dibInfo and frameInfo are nulled below.
		resetDib(map.dibInfo, 0, map.frameInfo, false);
		map.frameInfo = null;
		map.dibInfo = null;
		map.strName = null;
		map.mapInfo = null;
		map.nMask = null;
		map.mapItem = null;
		map.strItemInfo = null;
		Games.nItemInfo = null;
		Games.nMapData = null;
		game.player.drawBosshp = false;
		Games.keyTrigger = 0;
		game.setKeyTrigger = false;
		Games.isRunTriggerKey = false;
		game.actionState = -1;
		game.isTriggerStateOver = true;
		game.isLanding = true;
		game.isTriggerStateChange = true;
		game.ischanageScreen = false;
		// Npcobj is cleared once this status reaches 3; Npcplayer is kept while JiemianState is 4.
		if (game.getSetStatus(2, 0, false) >= 3) 
		{
			game.Npcobj = null;
			if (game.menu.JiemianState != 4) 
			{
				game.Npcplayer = null;
			}
		}
	}
	
	/**
	 * Walks the same file layout as resLoadMap to count item-info tables; it overwrites
	 * map.mapInfo on the way.
	 */
	int getMapItemInfo(int id, Games map) {
		int result = -1;
		int nc, m;
		InputStream inData;
		DataInputStream in;

		if (nResPos[5] != null && id >= 0 && id < nResPos[5].length) 
		{
			result = 0;
			String strMap = "/resmap" + id + ".bin";

			inData = getClass1().getResourceAsStream(strMap);
			in = new DataInputStream(inData);
			try {
				in.readUTF();
				loadData(in, 0, 2);
				loadData(in, 0, 2);
				loadData(in, 0, 0);
				loadData(in, 0, 1);
				map.mapInfo = new byte[12];
				in.read(map.mapInfo);
				loadData(in, 5, 1);

				nc = in.readShort();
				if (nc > 0) {
					loadData(in, nc * 2, 2);
				}

				for (m = 0; m < 2; m++) 
				{
					byte[] b = new byte[in.readShort() * 2];
					in.read(b);
				}

				// Item tables plus slot 0, the same length resLoadMap gives strItemInfo; -1 means
				// the id is out of range, 0 that reading failed.
				result = in.readShort() + 1;
				in.close();
			} 
			catch (Exception e) 
			{
			}
		}
		return result;
	}
	/**
	 * Frees the current map first, then reads /resmap<id>.bin in file order: name, image and frame
	 * tables, header item info, 12 header bytes, 5 mask ints, map items, two object lists, item
	 * info, then mh rows of mw ints.
	 */
	boolean resLoadMap(int id, Games map, boolean bSet) 
	{
		short nc, nc1, objItem;
		int m, n, i, j, i1;
		String strMap;
		InputStream inData;
		DataInputStream in;
		String strInfo[];
		int nInfo[];
		byte mw, mh;
		boolean result = false;
		
		freeMap(map);
		if (nResPos[5] != null && id >= 0 && id < nResPos[5].length) 
		{
			strMap = "/resmap" + id + ".bin";

			inData = getClass1().getResourceAsStream(strMap);
			in = new DataInputStream(inData);
			try 
			 {
				map.strName = in.readUTF();
				map.dibInfo = (short[]) (loadData(in, 0, 2));
				map.frameInfo = (short[]) (loadData(in, 0, 2));

				strInfo = (String[]) (loadData(in, 0, 0));
				nInfo = (int[]) (loadData(in, 0, 1));

				map.mapInfo = new byte[12];
				in.read(map.mapInfo);

				map.nMask = (int[]) (loadData(in, 5, 1));

				nc = in.readShort();
				if (nc > 0) 
				{
					map.mapItem = (short[]) (loadData(in, nc * 2, 2));
				}

				for (m = 0; m < 2; m++) 
				{
					nc1 = in.readShort();

					Games.nObjItem[m] = new short[nc1];
					for (i1 = 0; i1 < nc1; i1++) 
					{
						objItem = in.readShort();
						if (objItem < 0) 
						{
							// Example: a stored -1 becomes 255.
							objItem += 0x100;
						}
						Games.nObjItem[m][i1] = objItem;
					}

				}
				// Maps above 2 other than 9 keep one object per map class and drop images used
				// only by the dropped objects.
				if (id > 2 && id!=9) 
				{
					// Distinct values of game.mapClass, in first-seen order.
					Vector tempve = new Vector();
					int value;
					for (i1 = 0; i1 < game.mapClass.size(); i1++) {
						int temp = -1;
						for (int j2 = 0; j2 < tempve.size(); j2++) {
							int char1=(Integer) tempve.elementAt(j2);
							int num = (Integer)  game.mapClass.elementAt(i1);
							if (char1 == num) {
								temp = j2;
							}
						}
						if (temp == -1) {
						       value=(Integer) game.mapClass.elementAt(i1);
							   tempve.addElement(  new  Integer( value));
						}
					}
					// Sized on the rule that each distinct class keeps exactly one object of list
					// 1; every other object in that list is removed.
					short removeMapObj[] = new short[Games.nObjItem[1].length
							- tempve.size()];
					short memory[] = new short[tempve.size()];
					int b = 0;
					// An object is kept only if it is the first in list 1 whose class bits match a
					// wanted class; memory records it per class.
					for (i1 = 0; i1 < Games.nObjItem[1].length; i1++) {
						int temp = -1;
						for (int j2 = 0; j2 < tempve.size(); j2++) {
							value=(Integer) tempve.elementAt(j2);
							int char1=0;
							for (int j3 = 0; j3 < Games.nObjItem[1].length; j3++) {
								// The shift binds before the mask, so this takes bits 4-9: 0x2A5
								// gives 42.
								if ((nObjSpeed[Games.nObjItem[1][j3]] >> 4&0x3f) == value) {
									char1 = Games.nObjItem[1][j3];
									break;
								}
							}
							if (char1 == Games.nObjItem[1][i1]) {
								temp = j2;
								memory[j2] = Games.nObjItem[1][i1];
							}
						}
						if (temp == -1) {
							removeMapObj[b] = Games.nObjItem[1][i1];
							b++;
						}
					}
					int id1;
					int id2;
					int temp;
					int temp1;
					boolean ischong;
					// Drop images of removed objects unless a kept object still uses them
					try {
						if (map.dibInfo != null) {
							for (n = 0; n < removeMapObj.length; n++) {
								id1 = removeMapObj[n];
								for (i = 0; i < nObjPos[id1].length; i++) {
									for (j = 0; j < nObjPos[id1][i].length; j++) {
										for (int h = 0; h < nFramePos[nObjPos[id1][i][j]].length; h++) {
											temp = getUIImageId(nObjPos[id1][i], j, h);
											for (int l = 0; l < map.dibInfo.length; l++) 
											{
												if (temp == map.dibInfo[l]) 
												{
													ischong = false;
													for (int m1 = 0; m1 < memory.length; m1++) {
														id2 = memory[m1];
														for (int k11 = 0; k11 < nObjPos[id2].length; k11++) {
															for (int j1 = 0; j1 < nObjPos[id2][k11].length; j1++) {
																for (int h1 = 0; h1 < nFramePos[nObjPos[id2][k11][j1]].length; h1++) {
																	temp1 = getUIImageId(nObjPos[id2][k11], j1,h1);
																	if (temp == temp1) 
																	{
																		ischong = true;
																	}
																}
															}
														}
													}
													if (!ischong) {
														// -1 marks an image slot no kept object needs.
														map.dibInfo[l] = -1;
													}
												}
											}

										}

									}
								}
							}

						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				game.player.nByteData[16] = 0;
				nc = in.readShort();
				map.strItemInfo = new String[nc + 1][];
				Games.nItemInfo = new int[nc + 1][];

				// Slot 0 holds the header item info read earlier; file tables fill 1..nc.
				map.strItemInfo[0] = strInfo;
				Games.nItemInfo[0] = nInfo;
				
				for (i = 0; i < nc; i++) 
				{
					map.strItemInfo[i + 1] = (String[]) (loadData(in, 0, 0));
					Games.nItemInfo[i + 1] = (int[]) (loadData(in, 0, 1));
				}

				mw = in.readByte();
				mh = in.readByte();

				Games.nMapData = new int[mh][];

				for (i = 0; i < mh; i++) 
				{
					nInfo = (int[]) (loadData(in, mw, 1));
					Games.nMapData[i] = nInfo;
				}

				// Example: mapInfo[6]=32, mapInfo[9]=0, mw=20 gives 640. The short cast wraps sums
				// above 32767.
				map.nWorkData[8] = (short) (map.mapInfo[6] * mw + map.mapInfo[9]* mh);
				map.nWorkData[9] = (short) (map.mapInfo[8] * mh + map.mapInfo[7]* mw);
				map.nWorkData[10] = mw;
				map.nWorkData[11] = mh;
				// Half the design screen: 400 by 240.
				map.nWorkData[12] = (short) (decWidth >> 1);
				map.nWorkData[13] = (short) (decHeight >> 1);
				result = true;

			} 
			catch (Exception e) 
			{

			}
			try {
				in.close();
				// Ids 0 and 9 leave the menu and effect UI as it is; id 1 loads it, effects from
				// UI id 76 upward; other ids free it.
				if (id > 1&&id!=9) 
				{
					freeUI(uiGameMainMenu);
					freeUI(uiGameLianji);
					for (int i2 = 0; i2 < effect.length; i2++) {
						freeUI(effect[i2]);
					}
				} else if (id == 1) {
					if (game.menu.gameUiSuSelect == 17) {
						resLoadUI(2, uiGameLianji, false);
					} else {
						resLoadUI(1, uiGameMainMenu, false);
					}
					for (int i2 = 0; i2 < effect.length; i2++) {
						effect[i2] = new Vector();
						resLoadUI(76 + i2, effect[i2], false);
					}
				}
				// Only ids 3 to 8 keep the battle UI loaded.
				if (id > 2 && id<9) 
				{
					resLoadUI(79, skillname, false);
					resLoadUI(80, Vebaoji, false);
					resLoadUI(83, vFightendflash, false);
					resLoadUI(84, vFightendsu, false);
					resLoadUI(85, vFightendfi, false);
				}else
				{
					freeUI(skillname);
					freeUI(Vebaoji);
					freeUI(vFightendflash);
					freeUI(vFightendsu);
					freeUI(vFightendfi);
				}
				// Same split as the pruning: those maps reset images from the game's tables,
				// others from the map's own, with mode 3 when bSet.
				if (id > 2 && id!=9) 
				{
					resetDib(game.dibInfo, 3, game.frameInfo, true);
				} else 
				{
					resetDib(map.dibInfo, (bSet ? 3 : 1), map.frameInfo, true);
				}
			} catch (Exception e) 
			{

			}

			result = true;
		}
		return result;
	}

	/**
	 * A count of zero or less means a short count is read from the stream. A count of zero yields
	 * null, as does an unknown nClass. Classes: 0 strings, 1 ints, 2 shorts, 3 bytes, 4 booleans.
	 */
	protected Object loadData(DataInputStream in, int nc, int nClass)throws Exception {
		Object o = null;
		int i;

		if (nc <= 0) {
			nc = in.readShort();
		}
		if (nc > 0) {
			switch (nClass) {
			case 0:
				String[] str = new String[nc];
				for (i = 0; i < nc; i++) {
					str[i] = in.readUTF();
				}
				o = str;
				break;
			case 1:
				int[] data1 = new int[nc];
				for (i = 0; i < nc; i++) {
					data1[i] = in.readInt();
				}
				o = data1;
				break;

			case 2:
				short[] data2 = new short[nc];
				for (i = 0; i < nc; i++) {
					data2[i] = in.readShort();
				}
				o = data2;
				break;

			case 3:
				byte[] data3 = new byte[nc];
				in.read(data3);
				o = data3;
				break;

			case 4:
				boolean[] data4 = new boolean[nc];
				for (i = 0; i < nc; i++) {
					data4[i] = in.readBoolean();
				}
				o = data4;
				break;
			default:
				break;
			}
		}
		return o;
	}
	
	public void writeData(DataOutputStream out, Object obj, int nClass)throws Exception {
		int i;

		// null is written as count 0, which loadData reads back as null, so an empty array also
		// reads back as null. Lengths above 32767 read back negative and load as null.
		if (obj == null) {
			out.writeShort(0);
		} else {
			switch (nClass) {
			case 0:
				String[] str = (String[]) obj;
				out.writeShort(str.length);
				for (i = 0; i < str.length; i++) {
					out.writeUTF(str[i]);
				}
				break;
			case 1:
				int[] data1 = (int[]) obj;
				out.writeShort(data1.length);
				for (i = 0; i < data1.length; i++) {
					out.writeInt(data1[i]);
				}
				break;
			case 2:
				short[] data2 = (short[]) obj;
				out.writeShort(data2.length);
				for (i = 0; i < data2.length; i++) {
					out.writeShort(data2[i]);
				}
				break;

			case 3:
				byte[] data3 = (byte[]) obj;
				out.writeShort(data3.length);
				out.write(data3);
				break;

			case 4:
				boolean[] data4 = (boolean[]) obj;
				out.writeShort(data4.length);
				for (i = 0; i < data4.length; i++) {
					out.writeBoolean(data4[i]);
				}
				break;
			default:
				break;
			}
		}
	}
	boolean vecDataIsString(Vector vec, int iCol) 
	{
		int nFmt[];
		boolean result;
		int id;

		// Element 1 holds one format word per column; an out-of-range column counts as not a
		// string.
		nFmt = (int[]) vec.elementAt(1);
		if (iCol >= nFmt.length) 
		{
			result = false;
		} 
		else 
		{
			id = nFmt[iCol];
			result = ((id & 0xff) == 0);
		}
		return result;
	}

	// Column format word: type in bits 0-7, slot in 8-15, bit offset in 16-23, bit width in 24-31
	int vecGetSetData(Vector vec, int iRow, int iCol, int nValue,
			String[] strValue, boolean bSet) {
		int i, id, nMask, iPos, iOff, iBit, result;
		int[] nFmt;
		int[] dt;

		result = 0;
		// Row r uses two elements: its strings at 2r+2 and its ints at 2r+3, so row 0 is elements
		// 2 and 3.
		i = iRow * 2 + 2;
		if (i + 1 >= vec.size()) 
		{
			result = 0;
		} 
		else 
		{
			nFmt = (int[]) vec.elementAt(1);
			if (iCol >= nFmt.length) 
			{
				result = 0;
			} 
			else 
			{
				id = nFmt[iCol];
				iPos = (id >> 8) & 0xff;
				iOff = (id >> 16) & 0xff;
				iBit = (id >> 24) & 0xff;
				// Type 0 is a string column: the value moves through strValue[0], the int word is
				// untouched and 0 is returned; a null strValue does nothing.
				if ((id & 255) == 0) 
				{
					if (strValue != null) 
					{
						if (bSet) 
						{
							((String[]) vec.elementAt(i))[iPos] = strValue[0];
						} 
						else 
						{
							strValue[0] = ((String[]) vec.elementAt(i))[iPos];
						}
					}
					return 0;
				}
				dt = (int[]) vec.elementAt(i + 1);
				if (!bSet) 
				{
					result = dt[iPos] >> iOff;
					if (iBit == 8) 
					{
						// The casts bind before the mask, so (byte)255 is -1 and masks nothing: an
						// 8-bit field reads back signed, e.g. 0xC8 gives -56, and 16-bit fields
						// likewise.
						result = (byte) result & (byte) ((1 << iBit) - 1);
					} 
					else if (iBit == 16) 
					{
						result = (short) result & (short) ((1 << iBit) - 1);
					}
					return result;
				}
				// A width of 32 or more overwrites the whole word and ignores the offset.
				if (iBit >= 32) 
				{
					dt[iPos] = nValue;
				} 
				else 
				{
					// Example: width 4 at offset 8 gives mask 0xF; bits 8-11 are cleared, then the
					// low four bits of nValue go there.
					nMask = (1 << iBit) - 1;
					dt[iPos] &= ~(nMask << iOff);
					dt[iPos] |= (nValue & nMask) << iOff;
				}
			}
		}
		return result;
	}

	// ---- from CatDisp.4.java ----
	// 动画序列数据
	// 动画序列替换数据
	// 图片数据
	// 图片绘制位置数据
	// ui资源
	// 数据集
	// RES数据
	// 资源定位数据
	// 动画设定数据
	// 状态
	// 横向分辨率(向右为正方向)
	// 纵向分辨率(向下为正方向)
	// 循环计数

	/**
	 * Loads image entry `change` from the image pack into drawImg slot ni. Every other entry
	 * counted as in use is still read, so the stream stays aligned.
	 */
	public void changeImage(short ni, short change) {
		try {
			int nc = 0;

			InputStream inData = getClass1().getResourceAsStream(strImg);
			DataInputStream in = new DataInputStream(inData);

			in.skipBytes(nResPos[3][0]);

			int num = 0;
			for (int i = 0; i < nImgCount.length; i++) {
				curImgId = i;
				num++;
				if (nImgCount[i] > 0) {

					int nb = in.readShort();
					// Treats the length as an unsigned 16-bit value.
					if (nb < 0)
						nb += 65536;

					byte[] data = new byte[nb];
					in.read(data);
					if (i == change) {
						drawImg[ni] = Image.createImage(data, 0, nb);
					}
					num = 0;
					nc++;
				} else {
					if (i + 1 < nImgCount.length)
						in.skipBytes(nResPos[3][i + 1] - nResPos[3][i]);
				}
			}
			in.close();
		} catch (Exception e) {
			System.out.println("更换图片id" + ni + "时出错！方法changeImage");
		}
	}

	/**
	 * 动态图档控制
	 * */
	void resetDib(short[] ni, int iFlag, short[] frame, boolean isShow) {
		if (ni != null) {
			for (int i = 0; i < ni.length; i++) {
				int id = ni[i];
				if (id >= 0 && id < drawImg.length) {
					if ((iFlag & 1) != 0) {
						nImgCount[id]++;
					} else {
						nImgCount[id]--;
					}

				}

			}
		}

		if (frame != null) {
			for (int i = 0; i < frame.length; i++) {
				int id = frame[i];
				if (id >= 0 && id < nFramePos.length) {
					if ((iFlag & 1) != 0) {
						nFramCount[id]++;
					} else {
						nFramCount[id]--;
					}
				}
			}
		}

		int nCount = 0;
		for (int i = 0; i < nFramCount.length; i++) {
			if (nFramCount[i] <= 0) {// 不再使用
				nFramePos[i] = null;
			} else if (nFramePos[i] == null)// 需要加载
				nCount++;
		}
		if (nCount > 0) {
			try {
				int nc = 0;

				InputStream inData = getClass1().getResourceAsStream(
						resFrame);
				DataInputStream in = new DataInputStream(inData);
				in.skipBytes(nResPos[6][0]);

				// The stream is read forward once. A loaded entry consumes its own bytes; any
				// other entry is skipped up to the next entry's offset in nResPos[6]. This relies
				// on entries being stored in order and back to back.
				for (int i = 0; i < nFramCount.length; i++) {
					if (nFramCount[i] > 0 && nFramePos[i] == null) {

						nFramePos[i] = (int[]) loadData(in, 0, 1);
						nc++;

					} else {
						if (i + 1 < nFramCount.length)
							in.skipBytes(nResPos[6][i + 1] - nResPos[6][i]);
					}
				}
				in.close();
			} catch (Exception e) {
			}
		}

		if ((iFlag & 2) != 0) {
			nCount = 0;
			for (int i = 0; i < nImgCount.length; i++) {// 图档
				if (nImgCount[i] <= 0) {// 不再使用
					if (drawImg[i] != null) {
						drawImg[i].dispose();
						drawImg[i] = null;
					}
				} else if (drawImg[i] == null)// 加载
				{
					nCount++;
				}
			}
			if (nCount > 0) {
				if (nStatus >= 2 && isShow && !isLoading)
					nTimer = 0;
				try {
					int nc = 0;
					InputStream inData = getClass1()
							.getResourceAsStream(strImg);
					DataInputStream in = new DataInputStream(inData);
					in.skipBytes(nResPos[3][0]);

					int num = 0;
					// Same forward-only walk over the image pack, using offsets from nResPos[3].
					for (int i = 0; i < nImgCount.length; i++) {
						curImgId = i;
						// num resets after each load, so progress is redrawn after every loaded
						// image and after every tenth entry that is skipped.
						num++;
						if (nImgCount[i] > 0 && drawImg[i] == null) {

							int nb = in.readInt();
							if (nb < 0)
								nb += 65536;

							byte[] data = new byte[nb];
							in.read(data);
							drawImg[i] = Image
									.createImage(data, 0, nb);
							num = 0;
							nc++;

						} else {
							if (i + 1 < nImgCount.length)
								in.skipBytes(nResPos[3][i + 1]
										- nResPos[3][i]);
						}

						if (nStatus > 2 && isShow && (num % 10 == 0)) {
							// Maps progress to the range 10..100; for example, 5 of 10 images
							// gives 55.
							nLoadPecent = (byte) (nc * 90 / nCount + 10);
							update();
						}
					}
					if (nLoadPecent >= 0 && !isLoading) {
						// In these states the progress bar is hidden by setting -1.
						if (nStatus == 3
								|| nStatus == 2
								|| nStatus == 4
								|| nStatus == 100)
							nLoadPecent = -1;

						// crentnum cycles through 0..10.
						if (crentnum < 10) {
							crentnum++;
						} else
							crentnum = 0;
					}
					in.close();
				} catch (Exception e) {
				}
			}
		}
	}

	/**
	 * UI 结构 [图片索引] [帧数据] [动画索引]
	 * */
	void freeUI(Vector vec) {
		// Element 0 holds image ids and element 2 holds frame ids. Flag 0 only decrements the
		// counts, so images stay loaded until a later call with bit 1 set.
		if (vec.size() > 0) {
			resetDib((short[]) vec.elementAt(0), 0,
					(short[]) vec.elementAt(2), false);
		}
		vec.removeAllElements();
	}

	// ////////////////////////////////////////////////////
	// 读取UI 信息
	// ////////////////////////////////////////////////////
	boolean resLoadUI(int id, Vector vec, boolean bSet) {

		freeUI(vec);
		String strMap=strUIResource;
		InputStream inData = getClass1().getResourceAsStream(strMap);
		DataInputStream in = new DataInputStream(inData);

		short[] ni = (short[]) null;
		short[] frame = (short[]) null;
		try {
			in.skip(nResPos[4][id]);

			ni = (short[]) loadData(in, 0, 2);
			frame = (short[]) loadData(in, 0, 2);
			short[] data = (short[]) loadData(in, 0, 2);

			// Vector layout: [image ids, frame sequence, frame ids]. drawUI reads element 1.
			vec.addElement(ni);
			vec.addElement(data);
			vec.addElement(frame);

		} catch (Exception e) {
		}

		try {
			in.close();
			if (nStatus == 3) {
				// bSet gives flag 3, which also loads images; otherwise only the counts change. If
				// parsing failed, ni and frame are null and resetDib skips them.
				resetDib(ni, bSet ? 3 : 1, frame, true);
			} else {
				resetDib(ni, bSet ? 3 : 1, frame, false);
			}
		} catch (Exception e) {
		}
		return true;
	}

	// ////////////////////////////////////////////////////
	// 读取资源数据
	// ////////////////////////////////////////////////////
	byte[] resLoadRes(int id) {
		String strMap=strFiles;
		InputStream inData = getClass1().getResourceAsStream(strMap);
		DataInputStream in = new DataInputStream(inData);

		byte[] data = (byte[]) null;
		try {
			// A record is a signed short length followed by that many bytes. Returns null if
			// reading fails.
			in.skip(nResPos[2][id]);
			short nSize = in.readShort();
			data = new byte[nSize];
			in.read(data);
		} catch (Exception e) {
		}

		try {
			in.close();
		} catch (Exception e) {
		}

		return data;
	}

	public Image loadImage(String path) {
		Image im = null;
		try {
			im = Image.createImage(path);
		}

		catch (IOException e) {
			System.out.println("加载" + path + "出错！");
		}
		return im;
	}

	// ////////////////////////////////////////////////////
	// 读取数据集
	// ////////////////////////////////////////////////////
	boolean resLoadData(int id, Vector data) {

		String strMap;
		data.removeAllElements();
		strMap = strDataSets;

		InputStream inData = getClass1().getResourceAsStream(strMap);
		DataInputStream in = new DataInputStream(inData);
		try {
			in.skip(nResPos[1][id]);

			short nCols = in.readShort();
			short nRows = in.readShort();

			String[] strLabel = (String[]) loadData(in, nCols,
					0);
			int[] nFormat = (int[]) loadData(in, nCols, 1);

			// Layout: labels, formats, then a String[] and an int[] for each row.
			data.addElement(strLabel);
			data.addElement(nFormat);

			short nRowStr = in.readShort();
			short nRowInt = in.readShort();

			for (int i = 0; i < nRows; i++) {
				int j;
				String[] str = new String[nRowStr];
				for (j = 0; j < nRowStr; j++)
					str[j] = in.readUTF();
				data.addElement(str);

				int[] nData = new int[nRowInt];
				for (j = 0; j < nRowInt; j++)
					nData[j] = in.readInt();
				data.addElement(nData);
			}

		} catch (Exception e) {
			try {
				System.out.println("数据结构异常");
			} catch (Exception ee) {
			}
			;
		}
		try {
			in.close();
		} catch (Exception e) {
		}
		return true;
	}

	public int resDataLenght(Vector ve) {
		// Row count; for example, a size of 8 gives 3 rows.
		return (ve.size() - 2) / 2;
	}

	// 绘制图元 g 图形上下文 data 帧数据 nFrame: 数据项索引 nPic: 子贴图索引,-1为全部绘制
	void drawFrame(Graphics g, short[] data, int px, int py, int nFrame,
			int nPic, short clip[]) {
		drawFrame(g, data, px, py, nFrame, nPic, clip, false, false, false,
				false);
	}

	// 绘制图元 g 图形上下文 data 帧数据 nFrame: 数据项索引 nPic: 子贴图索引,-1为全部绘制
	void drawFrame(Graphics g, short[] data, int px, int py, int nFrame,
			int nPic, short clip[], boolean change, boolean mirror,
			boolean ishalve, boolean isplayer) {
		int[] nImg = new int[1];
		// The frame index wraps around the sequence length.
		int frame = nFrame % data.length;
		nImg[0] = data[frame];

		int iFrames[] = nFramePos[nImg[0]];
		if (iFrames != null) {
			for (int i = 0; i < iFrames.length; i++) {
				if (nPic >= 0 && i != nPic)
					continue;

				// Each frame entry is a packed int. A top byte of 0xFF marks a reference to
				// another UI; bit 23 must also be set. Then bits 16-22 index nUIRplcmt, and bits
				// 8-15 and 0-7 hold x and y offsets biased by 128.
				if (((iFrames[i] >> 24) & 0xFF) == 0xFF)
				// 区分图片和索引
				{
					if (((iFrames[i] >> 23) & 1) == 1) {
						int id = (iFrames[i] >> 16) & 0x7F;
						int px1 = ((iFrames[i] >> 8) & 0xFF) - 128;
						int py1 = (iFrames[i] & 0xFF) - 128;

						// An nUIRplcmt entry holds the UI number in its high byte and the frame to
						// draw in its low byte.
						int nUIIdx = (nUIRplcmt[id] >> 8) & 0xFF; // id 编号
						int nFrmIdx = nUIRplcmt[id] & 0xFF;

						int idx = 0;
						if (!isplayer) {
							// armUiStart[0] lists base UI numbers and armUiStart[1] the matching
							// offsets. The search runs from the end, and idx stays 0 when nothing
							// matches.
							for (int ii = game.player.armUiStart[0].length - 1; ii >= 0; ii--)// 武器
							{

								if (game.player.armUiStart[0][ii] == nUIIdx) {
									idx = nUIIdx + game.player.armUiStart[1][ii];
									break;
								}
							}
							if (mirror)
								px1 = -px1;
							Vector vector = game.player.vctUI[idx];
							drawUI(
									g,
									vector,
									px + px1,
									py + py1,
									nFrmIdx,
									-1,
									clip,
									false,
									mirror, false,isplayer);

						}else
						{
							
							if (game.Npcplayer!=null)
							{
								for (int ii = game.Npcplayer.armUiStart[0].length - 1; ii >= 0; ii--)// 武器
								{

									if (game.Npcplayer.armUiStart[0][ii] == nUIIdx) {
										idx = nUIIdx + game.Npcplayer.armUiStart[1][ii];
										break;
									}
								}
							}
							if (mirror)
								px1 = -px1;
							Vector vector = game.Npcplayer.vctUI[idx];
							drawUI(
									g,
									vector,
									px + px1,
									py + py1,
									nFrmIdx,
									-1,									
									clip,
									false,
									mirror, false,isplayer);
						}
						
					}
				} else
				{
					try {
						// Image piece: bits 20-31 are the piece id, and bits 10-19 and 0-9 are x
						// and y offsets biased by 512. For example, an x field of 500 gives -12.
						int id = (iFrames[i] >> 20) & 0xFFF;
						int px1 = ((iFrames[i] >> 10) & 0x3FF) - 512;
						int py1 = (iFrames[i] & 0x3FF) - 512;
						if (mirror)
							px1 = -px1;

						drawImg(g, id, px + px1, py + py1, clip, 0, mirror,isplayer);
					} catch (Exception ee) {
						ee.printStackTrace();
					}
				}
			}
		}
	}

	void drawUI(Graphics g, Vector v, int px, int py, int nFrame, int nPic) {
		drawUI(g, v, px, py, nFrame, nPic, null);
	}

	void drawUI(Graphics g, Vector v, int px, int py, int nFrame, int nPic,
			short clip[]) {
		if (v.size() >= 2) {
			short[] data = (short[]) v.elementAt(1);
			drawFrame(g, data, px, py, nFrame, nPic, clip);
		}
	}

	void drawUI(Graphics g, Vector v, int px, int py, int nFrame, int nPic,
			short clip[], boolean ishuanzhuang) {
		if (v.size() >= 2) {
			short[] data = (short[]) v.elementAt(1);
			drawFrame(g, data, px, py, nFrame, nPic, clip, false, false,
					false, ishuanzhuang);
		}
	}

	void drawUI(Graphics g, Vector v, int px, int py, int nFrame, int npic,
			short clip[], boolean change, boolean mirror, boolean ishalve, boolean isplayer) {
		if (v.size() >= 2) {
			short[] data = (short[]) v.elementAt(1);
			drawFrame(g, data, px, py, nFrame, npic, clip, change, mirror,
					ishalve,isplayer);
		}
	}

	public void getUiPoint(Vector v, int ui, short[][] uiRect) {
		short[] clip = new short[4];
		short[] data = (short[]) v.elementAt(1);
		// Masking clears the sign bits added when the short is widened to int.
		int length = nFramePos[data[ui] & 0x7fffffff].length;

		int size = 0;
		for (int i = 0; i < length; i++) {
			if (this.getUIImageId(v, ui, i) == changeImageId[2][0]) {
				size++;
			}
		}

		// Fills uiRect[0] with x,y pairs: the top-left corner of every piece in frame ui that uses
		// image changeImageId[2][0], placed relative to the screen centre.
		uiRect[0] = new short[size * 2];
		size = 0;
		for (int i = 0; i < length; i++) {
			if (this.getUIImageId(v, ui, i) == changeImageId[2][0]) {
				this.getUIRect(decWidth >> 1, decHeight >> 1, v, ui, clip, i);
				uiRect[0][size * 2] = clip[0];
				uiRect[0][size * 2 + 1] = clip[1];
				size++;
			}
		}
	}

	int getUIPicLength(Vector v, int frame) {
		int nRet = -1;
		if (v.size() >= 2) {
			short[] data = (short[]) v.elementAt(1);
			nRet = getUIPicLength(data, frame);
		}
		return nRet;
	}

	int getUIPicLength(short[] data, int frame) {
		int[] nImg = { data[frame] };
		return nFramePos[nImg[0]].length;
	}

	/**
	 * 获取动画帧数
	 * */
	int getUIFrameLength(Vector v) {
		return (v.size() < 2) ? 0 : ((short[]) v.elementAt(1)).length;
	}

	/*****************************************************************************
	 * 获取数据项 nFrame 中第 pic 个贴图的图片索引
	 ****************************************************************************/
	int getUIImageId(Vector v, int nFrame, int pic) {
		int nRet = -1;
		if (v.size() >= 2 && pic != -1) {
			short[] data = (short[]) v.elementAt(1);
			int[] nImg = { data[nFrame] };

			nRet = nDrawPos[(((nFramePos[nImg[0]][pic] >> 20) & 0xFFF) << 1)] >> 22 & 0x3FF;
		}
		return nRet;
	}
	/*****************************************************************************
	 * 获取数据项 nFrame 中第 pic 个贴图的图片索引,不是贴图时返回-1
	 ****************************************************************************/
	public int getUIImageId(short data[]  ,int nFrame, int pic) {
		int[] nImg = { data[nFrame] };

		return notImage(nFramePos[nImg[0]][pic]) ? -1 : (nDrawPos[(((nFramePos[nImg[0]][pic] >> 20) & 0xFFF) << 1)] >> 22 & 0x3FF);
	}
	/**
	 * True for entries whose top byte is 0xFF, which are references to other UIs.
	 */
	private boolean notImage(int imageIndex)
	{
		int index = ((imageIndex >> 24) & 0xFF) ;  		
		return index == 0xFF; 
	}
	
	void drawImg(Graphics g, int id, int px, int py, short clip[], int nOffx,
			boolean mirror, boolean isplayer) {
		// nDrawPos holds two ints per piece. The first has the image index in bits 22-31 and
		// source x and y in bits 11-21 and 0-10, each biased by 1024. The second has the transform
		// code in bits 24-31, the width in bits 12-23 and the height in bits 0-11.
		int i = id << 1; // id*2
		int imageId = nDrawPos[i] >> 22 & 0x3FF;
		if (imageId >= 0) {
			Image img = drawImg[imageId];
			int ipx = (nDrawPos[i] >> 11 & 0x7FF) - 1024 + nOffx;
			int ipy = (nDrawPos[i] & 0x7FF) - 1024;
			int nr = nDrawPos[i + 1] >> 24 & 0xFF;
			int iwx = nDrawPos[i + 1] >> 12 & 0xFFF;
			int iwy = nDrawPos[i + 1] & 0xFFF;

			if (img != null) {
				// Mirroring maps the transform codes 0↔4, 2↔5, 1→6 and 3→7; codes 6 and 7 stay as
				// they are.
				if (mirror) {
					switch (nr) {
					case 0:
						nr = 4;
						break;
					case 1:
						nr = 6;
						break;
					case 2:
						nr = 5;
						break;
					case 3:
						nr = 7;
						break;
					case 4:
						nr = 0;
						break;
					case 5:
						nr = 2;
						break;
					}
				}

				// The piece is centred on (px, py).
				int dstX = px - (iwx >> 1);
				int dstY = py - (iwy >> 1);

				int cx = dstX;
				int cy = dstY;
				int wx = iwx + cx;
				int wy = iwy + cy;
				// Codes 1, 3, 6 and 7 swap width and height, so the box is turned about its
				// centre. With iwx=40 and iwy=20, cx moves by +10 and cy by -10, giving a 20x40
				// box with the same centre.
				boolean isMirror2tow = (nr == 3 || nr == 1 || nr == 6 || nr == 7) && (iwx != iwy);

				if (isMirror2tow) {
					cx += (iwx - iwy) >> 1;
					cy -= (iwx - iwy) >> 1;
					wx -= (iwx - iwy) >> 1;
					wy += (iwx - iwy) >> 1;

					if (clip != null) {
						if (cx < clip[0])
							cx = clip[0];
						if (cy < clip[1])
							cy = clip[1];
						if (wx > clip[2])
							wx = clip[2];
						if (wy > clip[3])
							wy = clip[3];
					}

				} else {
					if (clip != null) {
						if (cx < clip[0])
							cx = clip[0];
						if (cy < clip[1])
							cy = clip[1];
						if (wx > clip[2])
							wx = clip[2];
						if (wy > clip[3])
							wy = clip[3];
					}
				}

				if (wx > cx && wy > cy && wx > 0 && wy > 0) {
					// A negative source offset trims the region and moves the destination by the
					// same amount. The width and height are then cut to fit inside the image.
					if (ipx < 0) {
						iwx += ipx;
						dstX -= ipx;
						ipx = 0;
					}
					if (ipy < 0) {
						iwy += ipy;
						dstY -= ipy;
						ipy = 0;
					}
					if (ipx + iwx > img.getWidth())
						iwx = img.getWidth() - ipx;
					if (ipy + iwy > img.getHeight())
						iwy = img.getHeight() - ipy;

					g.setClip(cx, cy, wx - cx, wy - cy);
					switch (nr) {
					case 0:
						g.drawImage(img, dstX - ipx, dstY - ipy, 4 | 0x10);
						break;
					case 1:
						g.drawRegion(img, ipx, ipy, iwx, iwy, 6, dstX
								+ ((iwx - iwy) >> 1), dstY + ((iwy - iwx) >> 1),
								4 | 0x10);
						break;
					case 2:
						g.drawRegion(img, ipx, ipy, iwx, iwy, 3, dstX, dstY,
								4 | 0x10);
						break;
					case 3:
						g.drawRegion(img, ipx, ipy, iwx, iwy, 5, dstX
								+ ((iwx - iwy) >> 1), dstY + ((iwy - iwx) >> 1),
								4 | 0x10);
						break;
					case 4:
						g.drawRegion(img, ipx, ipy, iwx, iwy, 2, dstX, dstY,
								4 | 0x10);
						break;
					case 5:
						g.drawRegion(img, ipx, ipy, iwx, iwy, 1, dstX, dstY,
								4 | 0x10);
						break;
					case 6:
						g.drawRegion(img, ipx, ipy, iwx, iwy, 4, dstX
								+ ((iwx - iwy) >> 1), dstY + ((iwy - iwx) >> 1),
								4 | 0x10);
						break;
					case 7:
						g.drawRegion(img, ipx, ipy, iwx, iwy, 7, dstX
								+ ((iwx - iwy) >> 1), dstY + ((iwy - iwx) >> 1),
								4 | 0x10);
						break;
					}

					// Restores the full-screen clip so later drawing is not limited to this piece.
					g.setClip(0, 0, decWidth, decHeight);
				}
			}
		}
	}

	void getItemRect(int ox, int oy, Vector v, int nt, short clip[], int pic) {
		if (v.size() >= 2) {
			short[] data = (short[]) v.elementAt(1);
			getFrameRect(ox, oy, data[nt % data.length], clip, pic);
		}
	}

	void getItemRect(int ox, int oy, Vector v, int nt, short clip[]) {
		getItemRect(ox, oy, v, nt, clip, -1);
	}

	static boolean isUnionRect(short r0[], short r1[]) {
		// Rectangles are {left, top, right, bottom}. Edges that only touch do not count as
		// overlapping.
		return ((r0[2] > r1[0]) && (r0[0] < r1[2]) && (r0[3] > r1[1]) && (r0[1] < r1[3])) ? true
				: false;
	}

	void getItemRect(int ox, int oy, int id, short clip[]) {
		int i = id << 1;
		int iwx = nDrawPos[i + 1] >> 12 & 0xFFF;
		int iwy = nDrawPos[i + 1] & 0xFFF;
		int nr = nDrawPos[i + 1] >> 24 & 0xFF;
		// Codes 1 and 3 swap width and height.
		if (nr == 1 || nr == 3) {
			int nv = iwx;
			iwx = iwy;
			iwy = nv;
		}
		clip[0] = (short) (ox - (iwx >> 1));
		clip[1] = (short) (oy - (iwy >> 1));
		clip[2] = (short) (clip[0] + iwx);
		clip[3] = (short) (clip[1] + iwy);
	}

	void getFrameRect(int ox, int oy, int id, short clip[], int iPic) {
		int[] nImg = new int[1];
		short[] rt = new short[4];
		nImg[0] = id;
		boolean bSet = false;
		int[] nImgs = nFramePos[0x7fffffff & nImg[0]];
		if (nImgs != null && nImgs.length > 0) {
			for (int j = 0; j < nImgs.length; j++) {
				if (iPic >= 0 && j != iPic)
					continue;

				// UI references have a top byte of 0xFF, which makes them negative, so only image
				// pieces count here.
				if (nImgs[j] >= 0) {// 区分贴图与索引
					int itemId = (nImgs[j] >> 20) & 0xFFF;
					int px = ((nImgs[j] >> 10) & 0x3FF) - 512;
					int py = (nImgs[j] & 0x3FF) - 512;
					// The first piece sets the box, and each later piece widens it to the union.
					if (!bSet) {
						getItemRect(ox + px, oy + py, itemId, clip);
						bSet = true;
					} else {
						getItemRect(ox + px, oy + py, itemId, rt);
						if (clip[0] > rt[0])
							clip[0] = rt[0];
						if (clip[1] > rt[1])
							clip[1] = rt[1];
						if (clip[2] < rt[2])
							clip[2] = rt[2];
						if (clip[3] < rt[3])
							clip[3] = rt[3];
					}
				}
			}
		}

	}

	// ---- from CatDisp.5.java ----
	/**
	 * Base canvas with text helpers for splitting, width measurement, marker-colored strings and
	 * message boxes. While GameThread.isSuofang is set, the string draw methods queue into
	 * GameThread.stringVector instead of drawing.
	 */
    /**
     * 格式化字符串
     *
     * @param strTxt要格式化的字符串
     * @param arg格式化的数据
     */
    public static String format(String strTxt, String[] arg) {
        return format(strTxt, arg, '*');
    }

    /**
     * 格式化字符串
     *
     * @param strTxt要格式化的字符串
     * @param arg格式化的数据
     */
    public static String format(String strTxt, String[] arg, char ch) {
        String strTemp = "";
        // Each ch takes the next arg in order. More ch than args throws
        // ArrayIndexOutOfBoundsException; extra args are ignored. format("* got *", {"A","B"})
        // gives "A got B".
        for (int i = 0, c = 0;i < strTxt.length();i++) {
            char cc = strTxt.charAt(i);
            if (cc != ch) {
                strTemp += cc;
            } else {
                strTemp += arg[c++];
            }
        }
        return strTemp;
    }

    void update() {
       GameActivity.getInstance().gameThread.repaint();
    }

    /**
     * An interruption is swallowed and the thread just wakes early.
     */
    void sleep(long l) {
        try {
            Thread.sleep(l);
        } catch (Exception e) {
        }
    }

    String getString(int id, int is) {
        // An out-of-range id gives null. A negative is returns the whole entry instead of one
        // line.
        if (id < 0 || id >= strGameData.length) {
            return null;
        }
        return is < 0 ? strGameData[id] : getSubString(strGameData[id], is);
    }

    String getSubString(String str, int id) {
        int idx;
        // Returns the id-th '\n'-separated line, counting from 0. An id of 0 or below gives the
        // first line, and an id past the last line gives "". For "a\nb\nc", id 1 gives "b".
        while (str.length() > 0) {
            idx = str.indexOf('\n');
            if (idx < 0) {
                return (id > 0) ? "" : str;
            }
            if (id <= 0) {
                return str.substring(0, idx);
            }
            id--;
            str = str.substring(idx + 1);
        }
        return "";
    }

    /* 返回字符串数组的最大宽度 */
    int getMaxWidth(String[] str, int fw[], boolean isSp) {
        int nMax, i;

        if (str == null) {
            return 0;
        }
        // str needs at least one element. fw, when given, needs at least str.length slots and
        // receives each element's width.
        nMax = getWidth(str[0], isSp);
        if (fw != null) {
            fw[0] = nMax;
        }

        for (i = 1; i < str.length; i++) {
            int n = getWidth(str[i], isSp);

            if (fw != null) {
                fw[i] = n;
            }
            if (nMax < n) {
                nMax = n;
            }
        }
        return nMax;
    }

    /* 返回字符串的宽度 */
    int getWidth(String str, boolean isSp) {
        return font.stringWidth(isSp ? getSpecialString(str) : str);
    }

    int getWidth(String str, boolean isSp, Font font) {
        return font.stringWidth(isSp ? getSpecialString(str) : str);
    }

    /* 以\n分割 */
    String[] splitString(String str) {
        return splitString(str, '\n');
    }

    String[] splitString(String str, char c, char d) {
        Vector v = new Vector();
        int id0, id1, id;

        while (true) {
            id0 = str.indexOf(c);
            id1 = str.indexOf(d);
            // id is whichever of c or d comes first. As in the one-separator version, a separator
            // at index 0 ends the splitting.
            id = id0;
            if (id0 == -1) {
                id = id1;
            }
            if (id1 < id0 && id1 != -1) {
                id = id1;
            }
            if (id <= 0) {
                break;
            }
            v.addElement(str.substring(0, id));
            str = str.substring(id + 1);
        }
        v.addElement(str);

        String[] strTxt = new String[v.size()];
        for (int i = 0; i < v.size(); i++) {
            strTxt[i] = (String) v.elementAt(i);
        }
        v.removeAllElements();
        return strTxt;
    }

    public String[] splitString(String str, char c) {
        Vector v = new Vector();
        int id;

        // The loop also stops when the separator is at index 0, so the rest, separator included,
        // becomes the last element: "a,,b" gives ["a", ",b"].
        while ((id = str.indexOf(c)) > 0) {
            v.addElement(str.substring(0, id));
            str = str.substring(id + 1);
        }
        v.addElement(str);
        String[] strTxt = new String[v.size()];
        for (int i = 0; i < v.size(); i++) {
            strTxt[i] = (String) v.elementAt(i);
        }
        v.removeAllElements();
        return strTxt;
    }

    public String[] splitString1(String str, char c) {
        Vector v = new Vector();
        int id;

        // Separators at index 0 are skipped, so empty pieces are dropped except a trailing one:
        // "a,,b" gives ["a","b"] and "a," gives ["a",""].
        while (true) {
            id = str.indexOf(c);
            if (id > 0) {
                v.addElement(str.substring(0, id));
                str = str.substring(id + 1);
            } else if (id == 0) {
                str = str.substring(id + 1);
            } else {
                break;
            }
        }
        v.addElement(str);

        String[] strTxt = new String[v.size()];
        for (int i = 0; i < v.size(); i++) {
            strTxt[i] = (String) v.elementAt(i);
        }
        v.removeAllElements();
        return strTxt;
    }

    /* 分割字符串 */
    /* 按宽度分割字符串，遇到字符separ或\n时换行，
     并处理特殊控制符
     */
    public String[] splitString(String str, char separ, int width) {
        int curIndex = 0, preIndex = 0, curWidth = 0;
        int strCount = str.length();
        boolean isSplitSpecialStart = false;
        String add = "";
        String temp = "";
        String[] divStr = null;
        // Both width splitters share the field v and set it to null when done, so each call makes
        // a new Vector.
        if (v == null) {
            v = new Vector();
        }
        v.removeAllElements();
        while (curIndex < strCount) {
            char c = str.charAt(curIndex);
            // An opening marker and the code character after it are copied into temp and skipped
            // without adding width. The closing marker clears temp. While a segment is open, each
            // emitted line gets '$' appended.
            if (c == special) {
                if (isSplitSpecialStart) {
                    isSplitSpecialStart = false;
                } else {
                    isSplitSpecialStart = true;
                }
                curIndex++;
                if (isSplitSpecialStart) {
                    temp = str.substring(curIndex - 1, curIndex - 1 + 2);
                    curIndex++;
                } else {
                    temp = "";
                }
            } else {
                curWidth += font.charWidth(c);
                if (c == separ || c == '\n') {
                    v.addElement(add
                            + str.substring(preIndex, curIndex)
                            + (isSplitSpecialStart ? "$" : ""));
                    isSplitSpecialStart = false;
                    curWidth = 0;			//重置宽度
                    curIndex++;
                    preIndex = curIndex;
                } else {			//当前字符不是当前行末尾，此时累加字符长度
                    // The overflowing character is not part of this line. preIndex points back to
                    // it, so it starts the next line and curWidth restarts from its width alone.
                    if (curWidth > width) {
                        v.addElement(add
                                + str.substring(preIndex, curIndex)
                                + (isSplitSpecialStart ? "$" : ""));
                        // A wrap inside an open segment starts the next line with temp, so the
                        // marked segment continues there.
                        if (isSplitSpecialStart) {
                            add = temp;
                        }
                        curWidth = font.charWidth(c);
                        curIndex++;
                        preIndex = curIndex - 1;
                    } else {
                        curIndex++;
                    }
                }
            }
        }
        v.addElement(add + str.substring(preIndex, curIndex)
                + (isSplitSpecialStart ? "$" : ""));
        int size = v.size();
        divStr = new String[size];
        for (int i = 0;i < size;i++) {
            divStr[i] = (String) v.elementAt(i);
        }
        v.removeAllElements();
        v = null;
        return divStr;
    }

    /**
     * 在区域中央绘制字符串
     *
     * 缩放时 坐标为无缩放时的坐标位置,字符串将加入队列后通过缩放进行绘制
     *
     * @param g:Graphics
     * @param x1:区域左边
     * @param x2:区域右边
     * @param y1:区域上边
     * @param y2:区域下边
     * @param s:String
     * @param color:颜色
     */
    public void drawString(Graphics g, int x1, int x2, int y1, int y2, String s, int color) {
        // In scaled mode the string is queued with coordinates multiplied by GameThread.x and
        // GameThread.y and is drawn later.
        if (GameThread.isSuofang) {
             GameThread.stringVector.add(new DrawString(g, (int)(x1 * GameThread.x), (int)(y1 * GameThread.y), (int)(x2 * GameThread.x), (int)(y2 * GameThread.y), s, color, 17, g.getFont(), 0, null));
        } else {
            drawString(g, x1, x2, y1, y2, s, color, 17);
            int xx = x1+(x2-x1)/2;
            int yy = y1+(y2-y1)/2;
            g.setColor( color);
            g.drawString(s, xx, yy, 17);

        }
    }

    /**
     * 在区域内绘制字符串/当启动缩放后，将其字符串添加到字符串队列里面/执行后进行字符串绘制
     *
     * @param g
     * @param x1
     * @param x2
     * @param y1
     * @param y2
     * @param s
     * @param color
     * @param anchor
     */
    public void drawString(Graphics g, int x1, int x2, int y1, int y2, String s, int color, int anchor) {
        drawString(g, x1, x2, y1, y2, s, color, anchor, null);
    }

    public void drawString(Graphics g, int x1, int x2, int y1, int y2, String s, int color, int anchor, int tempClip[]) {

        if (GameThread.isSuofang) {
            GameThread.stringVector.add(new DrawString(g, (int) (x1 * GameThread.x), (int) (y1 * GameThread.y), (int) (x2 * GameThread.x), (int) (y2 * GameThread.y), s, color, anchor, g.getFont(), 0, tempClip));
        } else {
            // Anchor bit 1 centers x in the area. Any nonzero anchor puts y at the area's middle,
            // and anchor 0 draws at the top-left corner (x1, y1).
            int xx = x1;
            if ((anchor & 1) != 0) {
                xx = x1+(x2-x1)/2;
            }
            int yy;
            if (anchor != 0) {
                yy = y1+(y2-y1)/2;
            } else {
                xx = x1;
                yy = y1;
            }
            g.setColor(color);
            g.drawString(s, xx, yy, anchor);

        }
    }

    public void drawFPS(Graphics g) {
        g.setColor(0xff0000);
        drawString(g, "FPS:" + GameThread.fps, 30, 70, 0);
        g.fillRect(debugx - 10, debugy - 10, 20, 20);
    }

    String[] splitString(String strTemp, Font font, int w) {
        // In scaled mode w is multiplied by GameThread.x, truncated by the compound assignment, so
        // wrapping matches the scaled drawing.
        if (GameThread.isSuofang) {
            w *= GameThread.x;
        }

        Vector v = new Vector();
        int nChars = strTemp.length();
        String strLine = "";
        int i;

        /* 根据宽度，将文本内容分割 */
        for (i = 0; i < nChars; i++) {
            char c = strTemp.charAt(i);

            if (c == '\n') {
                v.addElement(strLine);
                strLine = "";
            } else {
                String str = strLine + c;

                // A character wider than w on its own still gets its own line. If it comes first,
                // an empty line is pushed before it.
                if (font.stringWidth(str) > w) {
                    v.addElement(strLine);
                    strLine = c + "";
                } else {
                    strLine = str;
                }
            }
        }
        // A trailing '\n' adds no empty last line, while consecutive '\n' give empty lines.
        if (strLine.length() > 0) {
            v.addElement(strLine);
        }

        // create the result
        String[] strTxt = new String[v.size()];
        for (i = 0; i < v.size(); i++) {
            strTxt[i] = (String) v.elementAt(i);
        }
        v.removeAllElements();

        return strTxt;
    }

    String[] splitString(String strTemp, int w) {
        return splitString(strTemp, font, w);
    }

    static void drawDString(String str, int bx, int by, Graphics g, int nc0, int nc1) {
        // The shadow is drawn first, one pixel down and right, so the main text covers it. 0x10 |
        // 4 anchors at top-left.
        g.setColor(nc1);
        g.drawString(str, bx + 1, by + 1, 0x10 | 4);
        g.setColor(nc0);
        g.drawString(str, bx, by, 0x10 | 4);
    }

    /**
     * 对文本进行切分/并且分析特殊字符控制符的出现
     */
    public String[] specialSplitString(String str, char separ, Font font, int width) {
        if (GameThread.isSuofang) {
            width *= GameThread.x;
        }

        int curIndex = 0, preIndex = 0, curWidth = 0;
        int strCount = str.length();
        boolean isSplitSpecialStart = false;
        String add = "";
        String temp = "";
        String[] divStr = null;
        if (v == null) {
            v = new Vector();
        }
        v.removeAllElements();
        while (curIndex < strCount) {
            char c = str.charAt(curIndex);
            if (c == special) {
                if (isSplitSpecialStart) {
                    isSplitSpecialStart = false;
                } else {
                    isSplitSpecialStart = true;
                }
                curIndex++;
                if (isSplitSpecialStart) {
                    temp = str.substring(curIndex - 1, curIndex - 1 + 2);
                    curIndex++;
                } else {
                    temp = "";
                }
            } else {
                curWidth += font.charWidth(c);
                if (c == separ || c == '\n') {
                    v.addElement(add
                            + str.substring(preIndex, curIndex)
                            + (isSplitSpecialStart ? "$" : ""));
                    isSplitSpecialStart = false;
                    // add is cleared so a carried prefix never runs past an explicit break.
                    add = "";
                    curWidth = 0;// 重置宽度
                    curIndex++;
                    preIndex = curIndex;
                } else {// 当前字符不是当前行末尾，此时累加字符长度
                    if (curWidth > width) {
                        v.addElement(add
                                + str.substring(preIndex, curIndex)
                                + (isSplitSpecialStart ? "$" : ""));
                        if (isSplitSpecialStart) {
                            add = temp;
                        } else {
                            // A wrap outside a segment also drops any carried prefix.
                            add = "";
                        }
                        curWidth = font.charWidth(c);
                        curIndex++;
                        preIndex = curIndex - 1;
                    } else {
                        curIndex++;
                    }
                }
            }
        }
        v.addElement(add + str.substring(preIndex, curIndex)
                + (isSplitSpecialStart ? "$" : ""));
        int size = v.size();
        divStr = new String[size];
        for (int i = 0;i < size;i++) {
            divStr[i] = (String) v.elementAt(i);
        }
        v.removeAllElements();
        v = null;
        return divStr;
    }

    /**
     * 拆分字符串
     *
     * @param str
     * @param separ 分隔符
     * @param width 每行最大宽度
     * @return
     */
    public String[] specialSplitString(String str, char separ, int width) {
        return specialSplitString(str, separ, font, width);
    }

    /**
     * 获取字符串，去除特殊控制符
     *
     * @param str
     * @return
     */
    public String getSpecialString(String str) {
        if (str != null) {
            StringBuffer temp = new StringBuffer();
            boolean isSplitSpecialStart = false;
            for (int i = 0;i < str.length();i++) {
                char c = str.charAt(i);
                if (c == special) {
                    if (isSplitSpecialStart) {
                        isSplitSpecialStart = false;
                    } else {
                        isSplitSpecialStart = true;
                    }
                    // Only an opening marker consumes the following code character; a closing
                    // marker removes just itself. With M as the marker, "xM3abMy" gives "xaby", so
                    // widths ignore markers.
                    if (isSplitSpecialStart) {
                        i++;
                    }
                } else {
                    temp.append(c);
                }
            }
            return temp.toString();
        }
        return "";
    }

    /**
     * 默认设置可以缩放
     *
     * @param g:在buffer上绘制的graphics
     * @param message:内容
     * @param x:绘制坐标x
     * @param y:绘制坐标y
     * @param p:绘制位置等
     * @param fontColor:字体颜色
     */
    public void drawSpecialString(Graphics g, String message, int x, int y, int p, int fontColor) {
        drawSpecialString(g, message, x, y, p, fontColor, true, null);
    }

    /**
     * 能够决定是否能够缩放
     *
     * @param g:在buffer上绘制的graphics
     * @param message:内容
     * @param x:绘制坐标x
     * @param y:绘制坐标y
     * @param p:绘制位置等
     * @param fontColor:字体颜色
     * @param isSuofang:是否缩放
     */
    public void drawSpecialString(Graphics g, String message, int x, int y, int p, int fontColor, boolean isSuofang) {
        drawSpecialString(g, message, x, y, p, fontColor, isSuofang, null);
    }

    /**
     * 能够剪切特殊字符串
     *
     * @param g:在buffer上绘制的graphics
     * @param message:内容
     * @param x:绘制坐标x
     * @param y:绘制坐标y
     * @param p:绘制位置等
     * @param fontColor:字体颜色
     * @param isSuofang:是否缩放
     * @param _clip:剪切范围
     */
    public void drawSpecialString(Graphics g, String message, int x, int y, int p, int fontColor, boolean isSuofang, int[] _clip) {
        if (GameThread.isSuofang) {
            // In scaled mode nothing is drawn now. The string is queued with its markers, and x
            // and y are scaled only when isSuofang is true.
            GameThread.stringVector.add(new DrawString(g, (int) (isSuofang ? x * GameThread.x : x), (int) (isSuofang ? y * GameThread.y : y), 0, 0, message, fontColor, p, g.getFont(), 1, _clip));
        } else {
            boolean isSplitSpecialStart = false;
            int width = 0;
            if (message != null) {
                for (int i = 0;i < message.length();i++) {
                    char c = message.charAt(i);
                    if (c == special) {
                        if (isSplitSpecialStart) {
                            isSplitSpecialStart = false;
                        } else {
                            isSplitSpecialStart = true;
                        }
                        if (isSplitSpecialStart) {
                            i++;
                            // A marker at the very end has no code character after it, and drawing
                            // stops there.
                            if (i >= message.length()) {
                                return;
                            }
                            c = message.charAt(i);
                            // '0'..'9' select color[0..9] and 'a'..'z' select color[9..34]; any
                            // other code character keeps the current color. Inside a segment the
                            // color is not reset per character, so it holds until the closing
                            // marker.
                            if (c >= 48 && c <= 57) {
                                g.setColor(color[c - 48]);
                            } else if (c >= 97 && c <= 122) {
                                g.setColor(color[c - 97 + 9]);
                            }
                        }
                    } else {
                        if (!isSplitSpecialStart) {
                            g.setColor(fontColor);
                        }
                        g.drawChar(c, x + width, y, p);
                        width += g.getFont().charWidth(c);
                    }
                }
            }
        }
    }
	/**
	     * 特殊控制符对应的颜色表
	     */

    /**
     * 绘制消息框
     *
     * @param g:在buffer上绘制的graphics
     * @param px:x
     * @param py:y
     * @param wx:绘制宽度
     * @param wy:绘制高度
     * @param strMsg：绘制内容，一行一行进行切分与绘制
     * @param nOff：绘制行偏移
     * @param idMsg:消息框图片
     * @param isCenter：是否居中绘制
     * @param type：是否绘制为大消息框.(0为大消息框,else为小消息框)
     */
    void drawMessage(Graphics g, int px, int py, int wx, int wy, String[] strMsg, int nOff, short[] idMsg, boolean isCenter, int type) {
        int iBaseX = 4, iBaseY = 0;

        int color = 0;
        // Type 0 ignores px and wx and spans the full decWidth. iBaseX is set before nclip, so
        // that clip reaches 12 pixels past the right edge.
        if (type == 0) {
            iBaseX = 12;
            iBaseY = 12;
            px = 0;
            wx = CatDisp.decWidth;
            color = -2;
            short[] nclip = {(short) px, (short) py, (short) (px + wx + iBaseX), (short) (py + wy)};
            g.setColor(0);
            g.fillRect(px, py, wx, wy);
            drawUI(g, uiMenu, px, py, 3, -1);
            drawUI(g, uiMenu, px + wx, py, 4, -1);
            drawUI(g, uiMenu, px, py + wy, 5, -1, nclip);
            drawUI(g, uiMenu, px + wx, py + wy, 6, -1, nclip);
        } else {
            drawUIkuang(g, uiMenu, 2, px, py, wx, wy, 14332777, 0, 0, 0);
        }

        if (isAnimationCompletion) {
            if (idMsg != null) {
                short clip[] = new short[4];
                getFrameRect(0, 0, idMsg[0], clip, -1);
                if (isLeft) {
                    // The portrait frame alternates between 0 and 1 every 6 ticks of nTimer.
                    drawFrame(g, idMsg, px - clip[0], py - clip[3], nTimer / 6 % 2, -1, null);
                } else {
                    drawFrame(g, idMsg, px + wx - clip[0] - clip[2] + 4, py - clip[3], nTimer / 6 % 2, -1, null);
                }
            }

            if (type == 0 && game.raleName != null) {
                // 画名字框
                int len = 0;
                // Names shorter than three characters still get a box three glyphs wide.
                if (game.raleName.length() < 3) {
                    len = font.stringWidth("灵灵灵");
                } else {
                    len = font.stringWidth(game.raleName);
                }
                int h = getItemHeight(uiMenu, 7, 0) * 2;
                int w = getItemWidth(uiMenu, 7, 0);
                g.setColor(0);
                g.fillRect(px + 6, py - h, w * 2 + len - 12, h);
                drawUI(g, uiMenu, px, py, 7, -1);
                short[] nclip = {(short) (px + w), (short) (py - h), (short) (px + w + len), (short) py};
                drawUI(g, uiMenu, px + w, py, 8, -1, nclip);
                drawUI(g, uiMenu, px + w + len, py, 9, -1);
                // 画名字本身
                drawSpecialString(g, game.raleName, (w * 2 + len - getWidth(game.raleName, true)) >> 1, py - h + (h - nLineH) / 2, 0, 196325);
            }
            int by = 0;
            /* 限定绘制位置 */
            g.setClip(px, py, wx, wy);
            /* 最大行信息 */
            int nLines = wy / nLineH;
            by = py + 3;
            // One row is kept free when strInfo is set and any of the low three bits of nInfoType
            // is set.
            if (strInfo != null && (nInfoType & 0x07) != 0) {
                nLines--;
            }
            // Centering shifts the text down by half of the unused rows.
            if (isCenter && strMsg.length < nLines) {
                by += (nLines - (strMsg.length)) * nLineH / 2;
            }
            for (int i = 0;i < nLines;i++) {
                int id = i + nOff;

                if (id >= strMsg.length) {
                    break;
                }

                /* 特殊字符绘制方式 */
                drawSpecialString(g, strMsg[id], isCenter ? (decWidth - getWidth(strMsg[id], true)) >> 1 : px + iBaseX + 1, by + iBaseY, 0, color);
                by += nLineH;
            }
            /* 绘制下拉箭头 */
            g.setClip(0, 0, decWidth, decHeight);
            // The arrow is drawn only while nOffset + 1 < nMaxH.
            if (nOffset + 1 < nMaxH) {
                drawUI(g, uiMenu, decWidth / 2 - 1, py + wy - 4, 0, 0x03);
            }
        }
    }

    /**
     * 扩展方法：特效文本格式<br>
     * 参数style的低3位：<br>
     * 0=无效果<br>
     * 1=阴影（color2为阴影色）<br>
     * 2=阴影（color1为阴影色）<br>
     * 3=描边（color2为描边色）<br>
     * 第4位(8)=聚气的效果
     *
     * @param g
     * @param x
     * @param y
     * @param str
     * @param font
     * @param align
     * @param style
     * @param color1
     * @param color2
     */
    public void drawString(Graphics g, int x, int y, String str, int font, int align, int style, int color1, int color2) {
        if (str != null) {
            // The high nibble of align moves y up, by half a line for 16 and a full line for 32.
            // The low nibble centers x for 1 and right-aligns it for 2. y then always moves down
            // 2.
            switch (align & 0xf0) {
                case 16:
                    y -= nLineH >> 1;
                    break;
                case 32:
                    y -= nLineH;
                    break;
            }
            y += 2;
            // Text is always measured and drawn with this.font.
            Font f = this.font;
            g.setFont(f);
            switch (align & 0x0f) {
                case 1:
                    x -= f.stringWidth(str) >> 1;
                    break;
                case 2:
                    x -= f.stringWidth(str);
                    break;
            }

            // The glow copies are drawn before the style pass so the main text ends up on top.
            if ((style & 8) == 8) {

                for (int i = 0; i < 4; i++) {
                    g.setColor(255, game.getRand(8) * 15, 0);
                    g.drawString(str, x - 2 + game.getRand(5), y - game.getRand(8) - 4, 20);
                }

                for (int i = 0; i < 4; i++) {
                    g.setColor(255, (game.getRand(8) + 4) * 15, 0);
                    g.drawString(str, x - 2 + game.getRand(5), y - game.getRand(6) - 2, 20);
                }

                for (int i = 0; i < game.getRand(5) + 5; i++) {
                    g.setColor(255, (game.getRand(8) + 8) * 15, 0);
                    g.drawString(str, x - 2 + game.getRand(5), y + 2 - game.getRand(6), 20);
                }
            }

            switch (style & 0x7) {
                case 1: // 阴影（color2为阴影色）
                    g.setColor(color2);
                    g.drawString(str, x + 1, y + 1, 20);
                    g.setColor(color1);
                    g.drawString(str, x, y, 20);
                    break;
                case 2: // 阴影（color1为阴影色）
                    g.setColor(color1);
                    g.drawString(str, x + 1, y + 1, 20);
                    g.setColor(color2);
                    g.drawString(str, x, y, 20);
                    break;
                // The outline is eight copies offset one pixel around the text, then the body over
                // them.
                case 3: // 描边
                    g.setColor(color2);
                    g.drawString(str, x - 1, y - 1, 20);
                    g.drawString(str, x + 1, y - 1, 20);
                    g.drawString(str, x + 1, y + 1, 20);
                    g.drawString(str, x - 1, y + 1, 20);
                    g.drawString(str, x, y - 1, 20);
                    g.drawString(str, x, y + 1, 20);
                    g.drawString(str, x - 1, y, 20);
                    g.drawString(str, x + 1, y, 20);

                    g.setColor(color1);
                    g.drawString(str, x, y, 20);
                    break;
                case 0: // 无效果
                default:
                    g.setColor(color1);
                    g.drawString(str, x, y, 20);
                    break;
            }
        }
    }

    /* 百叶窗效果，按m_Cnt_Time推进，完成时返回true */
    public final boolean drawJalousie(Graphics g, int width, int height, int rowNum, int colNum, int RGB,
            int changeTime, int x, int y, boolean isOpen) {
        int cellW, cellH, cellX, cellY, cellMaxW, cellMaxH, perHalfCellWidthchange, perHalfCellHeightchange;

        g.setColor(RGB);

        // rowNum, colNum and changeTime must be nonzero. The steps are kept at least 1 pixel so
        // the effect always ends.
        cellMaxW = width / colNum;
        cellMaxH = height / rowNum;

        perHalfCellWidthchange = cellMaxW / (changeTime * 2);
        perHalfCellHeightchange = cellMaxH / (changeTime * 2);

        if (perHalfCellWidthchange < 1) {
            perHalfCellWidthchange = 1;
        }
        if (perHalfCellHeightchange < 1) {
            perHalfCellHeightchange = 1;
        }

        // When opening, cells grow from their centers; when closing, they shrink toward them,
        // driven by m_Cnt_Time. With cellMaxW 100 and changeTime 10 the step is 5, so opening ends
        // at m_Cnt_Time 10 (cellX 50 - 50 = 0), and closing ends there too (cellW 100 - 10*2*5 =
        // 0).
        if (isOpen) {
            cellX = cellMaxW / 2 - m_Cnt_Time * perHalfCellWidthchange;
            cellY = cellMaxH / 2 - m_Cnt_Time * perHalfCellHeightchange;
            cellW = m_Cnt_Time * 2 * perHalfCellWidthchange;
            cellH = m_Cnt_Time * 2 * perHalfCellHeightchange;
            if (cellX <= 0 || cellY <= 0) {
                return true;
            }
        } else {
            cellX = m_Cnt_Time * perHalfCellWidthchange;
            cellY = m_Cnt_Time * perHalfCellHeightchange;
            cellW = cellMaxW - m_Cnt_Time * 2 * perHalfCellWidthchange;
            cellH = cellMaxH - m_Cnt_Time * 2 * perHalfCellHeightchange;
            if (cellW <= 0 || cellH <= 0) {
                return true;
            }
        }

        for (int i = 0; i < rowNum; i++) {
            for (int j = 0; j < colNum; j++) {
                g.fillRect(x + cellX + j * cellMaxW, y + cellY + i * cellMaxH, cellW, cellH);
            }
        }

        return false;
    }

	// ---- from CatDisp.6.java ----
	/**
	 * Shared drawing helpers: nine-slice frames built from pieces 0-8 of a frame, and numbers drawn as
	 * one image piece per digit.
	 */
	/**
		 * Two ints per image at id*2 and id*2+1; the second packs rotation in bits 24-31, width in
		 * bits 12-23 and height in bits 0-11.
		 */
	/**
		 * Indexed by frame id; each entry lists packed pieces: image number from bit 20 up, then x and
		 * y offsets in two 10-bit fields with 512 as zero. Negative entries are skipped.
		 */

	/**
	 * Draws a digit string from the image packed in element 1 of uiMenu; nothing is drawn unless
	 * that array has at least four entries.
	 */
	protected void drawString(Graphics g, int px, int py, String strV,
			boolean bLeft, short[] clip) {
		// With bLeft the text ends at px instead of starting there: each glyph advances 6 px, so
		// "123" starts 18 px further left.
		if (bLeft) {
			px -= strV.length() * 6;
		}
		// 绘制数字
		int nNum[] = (int[]) uiMenu.elementAt(1);
		if (nNum.length >= 4) {
			// Image in bits 20-30, x offset in bits 10-19, y offset in bits 0-9, both biased by
			// 512: a field of 500 gives -12.
			int im = (nNum[3] >> 20) & 0x7FF;
			int nx = ((nNum[3] >> 10) & 0x3FF) - 512;
			int ny = (nNum[3] & 0x3FF) - 512;
			for (int i = 0; i < strV.length(); i++) {
				char c = strV.charAt(i);
				// Digits map to 0-9, '-' to 10, '/' to 11, '+' to 12; ':', ';' and '<' also land
				// in 10-12 and are drawn as those glyphs.
				int id = c - '0';
				switch (c) {
				case '-':
					id = 10;
					break;
				case '+':
					id = 12;
					break;
				case '/':
					id = 11;
					break;
				default:
				}
				if (id >= 0 && id <= 12) {
					int ddx = id * 5;

					int imm = id << 1;
					// The entry is written back after drawImg, so nDrawPos[imm] holds the same
					// value afterwards.
					int nv = nDrawPos[imm];
					drawImg(g, im, nx + px, ny + py, clip, ddx, false, false);

					nDrawPos[imm] = nv;
					px += 6;
				} else {
					px += 6;
				}
			}
		}
	}

	/**
	 * Element 1 of the vector is a short[] of frame ids picked by nt modulo its length; with fewer
	 * than two elements clip is left untouched, and an empty array throws ArithmeticException.
	 */
	void getUIRect(int ox, int oy, Vector v, int nt, short[] clip, int pic) {
		if (v.size() >= 2) {
			short[] data = (short[]) v.elementAt(1);
			getFrameRect(ox, oy, data[nt % data.length], clip, pic);
		}
	}

	void getItemWidthHeight(Vector v, int nt, int pic, short[] clip) {
		if (v.size() >= 2) {
			short[] data = (short[]) v.elementAt(1);
			getFrameWidthHeight(data[nt % data.length], clip, pic);
		}
	}

	/**
	 * Returns 0 for a vector with fewer than two elements; the frame code that divides by this
	 * width then throws.
	 */
	short getItemWidth(Vector v, int nt, int pic) {
		if (v.size() < 2) {
			return 0;
		}
		short[] data = (short[]) v.elementAt(1);
		int i = nt % data.length;
		short[] clip = new short[4];
		getFrameWidthHeight(data[i], clip, pic);
		return clip[2];
	}

	short getItemHeight(Vector v, int nt, int pic) {
		if (v.size() < 2) {
			return 0;
		}
		short[] data = (short[]) v.elementAt(1);
		int i = nt % data.length;
		short[] clip = new short[4];
		getFrameWidthHeight(data[i], clip, pic);
		return clip[3];
	}

	/**
	 * Fills clip as x, y, width, height. iPic below zero merges every piece of the frame,
	 * otherwise only piece iPic counts. If no piece matches, clip keeps its previous contents.
	 */
	void getFrameWidthHeight(int id, short[] clip, int iPic) {
		short[] temp = new short[4];
		int[] f = new int[1];
		f[0] = id;
		boolean bSet = false;
		// Masking clears the sign bit, so an id with the top bit set reads the same frame.
		int[] nImg = nFramePos[id & 0x7FFFFFFF];
		if (nImg.length > 0) {
			for (int i = 0; i < nImg.length; i++) {
				if ((iPic < 0 || i == iPic) && nImg[i] >= 0) {
					// 高位为图块编号，其后两个10位为偏移(以512为零点)
					int i1 = (nImg[i] >> 20) & 0xFFF;
					int px = ((nImg[i] >> 10) & 0x3FF) - 512;
					int py = (nImg[i] & 0x3FF) - 512;

					// Only the first piece sets the offset; later pieces are merged at 0,0, so
					// clip[0..1] can only drop to 0 and clip[2..3] take the largest piece size.
					if (!bSet) {
						getItemWidthHeight(i1, clip);
						clip[0] = (short) px;
						clip[1] = (short) py;
						bSet = true;
					} else {
						getItemWidthHeight(i1, temp);
						if (clip[0] > temp[0]) {
							clip[0] = temp[0];
						}
						if (clip[1] > temp[1]) {
							clip[1] = temp[1];
						}
						if (clip[2] < temp[2]) {
							clip[2] = temp[2];
						}
						if (clip[3] < temp[3]) {
							clip[3] = temp[3];
						}
					}
				}
			}
		}

	}

	/**
	 * Returns the image size at origin 0,0, swapping width and height for rotation codes 1 and 3.
	 */
	void getItemWidthHeight(int id, short[] clip) {
		int i = id << 1;
		int iwx = (nDrawPos[i + 1] >> 12) & 0xFFF;
		int iwy = nDrawPos[i + 1] & 0xFFF;
		int nr = (nDrawPos[i + 1] >> 24) & 0xFF;
		// 旋转90°或270°时交换宽高
		if (nr == 1 || nr == 3) {
			int nv = iwx;
			iwx = iwy;
			iwy = nv;
		}
		clip[0] = 0;
		clip[1] = 0;
		clip[2] = (short) iwx;
		clip[3] = (short) iwy;
	}

	protected void drawFrame(Graphics g, int px, int py, int wx, int wy,
			int nColor) {
		drawFrame(g, px, py, wx, wy, uiMenu, 1, nColor, 0, 0, 0);
	}

	protected void drawUIkuang(Graphics g, int type, int px, int py, int wx,
			int wy, int nColor, int full, int leftoffset, int topoffset) {
		drawFrame(g, px, py, wx, wy, uiMenu, type, nColor, full, leftoffset, topoffset);
	}

	protected void drawUIkuang(Graphics g, Vector v, int type, int px, int py, int wx,
			int wy, int nColor, int full, int leftoffset, int topoffset) {
		drawFrame(g, px, py, wx, wy, v, type, nColor, full, leftoffset, topoffset);
	}

	/**
	 * 绘制对话框
	 */
	 public  void drawFrame(Graphics g, int x, int y, int width, int height, Vector vector, int frame, int color) {
    // A zero width or height draws nothing.
    if (width == 0 || height == 0) {
        return;
    }
    int dialogBoxLeftTopHeight;
    int dialogBoxLeftTopWidth;
    int dialogBoxTopHeight;
    int lastWidth;
    int lastHeight;
    dialogBoxLeftTopHeight = getItemHeight(vector, frame, 0);
    dialogBoxLeftTopWidth = getItemWidth(vector, frame, 0);
    dialogBoxTopHeight = getItemHeight(vector, frame, 4);
    // Width 100 with 16 px corners gives (100-32)/16 = 4 whole tiles and lastWidth 4. A width
    // under two corners leaves lastWidth 0.
    int midWidth = (width - dialogBoxLeftTopWidth * 2) / dialogBoxLeftTopWidth;
     if ((width - dialogBoxLeftTopWidth * 2) % dialogBoxLeftTopWidth != 0 && (width - dialogBoxLeftTopWidth * 2) >= 0) {
            lastWidth = (width - dialogBoxLeftTopWidth * 2) % dialogBoxLeftTopWidth;
        } else {
            lastWidth = 0;
        }
        if ((height - dialogBoxLeftTopHeight * 2) % dialogBoxLeftTopHeight != 0 && (height - dialogBoxLeftTopHeight * 2) >= 0) {
            lastHeight = (height - dialogBoxLeftTopHeight * 2) % dialogBoxLeftTopHeight;
        } else {
            lastHeight = 0;
        }
     int midHeight = (height - dialogBoxLeftTopHeight * 2) / dialogBoxLeftTopHeight;
    // Frames no taller than two corners draw only the top and bottom strips, each clipped to half
    // the height, and no corners.
    if (height <= dialogBoxLeftTopHeight * 2) {
        // Starting at -1 and ending at midWidth also covers both corner columns.
        for (int i = -1; i < midWidth + 1; i++) {
            drawUI(g, vector, x + dialogBoxLeftTopWidth + (i * dialogBoxLeftTopWidth), y, frame, 4, new short[]{(short) (x + dialogBoxLeftTopWidth + (i * dialogBoxLeftTopWidth)), (short) y, (short) (x + dialogBoxLeftTopWidth + (i * dialogBoxLeftTopWidth) + dialogBoxLeftTopWidth), (short) (height / 2 + y)});
            drawUI(g, vector, x + dialogBoxLeftTopWidth + (i * dialogBoxLeftTopWidth), (y + height) - dialogBoxTopHeight, frame, 5, new short[]{(short) (x + dialogBoxLeftTopWidth + (i * dialogBoxLeftTopWidth)), (short) (height / 2 + y), (short) (x + dialogBoxLeftTopWidth + (i * dialogBoxLeftTopWidth) + dialogBoxLeftTopWidth), (short) (y + height)});
        }
        if (lastWidth > 0) {
            drawUI(g, vector, (x + width) - lastWidth, y, frame, 4, new short[]{(short) (x + width - lastWidth), (short) y, (short) (x + width), (short) (height / 2 + y)});
            drawUI(g, vector, (x + width) - lastWidth, (y + height) - dialogBoxTopHeight, frame, 5, new short[]{(short) (x + width - lastWidth), (short) (height / 2 + y), (short) (x + width), (short) (y + height)});
        }
        return;
    }
    for (int i = 0; i < midWidth; i++) {
        drawUI(g, vector, x + (dialogBoxLeftTopWidth) + (i * dialogBoxLeftTopWidth), y, frame, 4);
        drawUI(g, vector, x + (dialogBoxLeftTopWidth) + (i * dialogBoxLeftTopWidth), y + height - dialogBoxTopHeight, frame, 5);
    }
			// Clip arrays passed to drawUI hold left, top, right, bottom; this tile is cut to the
			// lastWidth remainder.
			drawUI(g, vector, x + (dialogBoxLeftTopWidth) + (midWidth * dialogBoxLeftTopWidth),
			y, frame, 4, new short[] { (short) (x + (dialogBoxLeftTopWidth) + (midWidth * dialogBoxLeftTopWidth)),
			(short) y,
			(short) (x + (dialogBoxLeftTopWidth) + (midWidth * dialogBoxLeftTopWidth) + lastWidth),
			(short) (y+dialogBoxTopHeight) });
			drawUI(g, vector, x + (dialogBoxLeftTopWidth) + (midWidth * dialogBoxLeftTopWidth),
			y + height - dialogBoxTopHeight, frame, 5, new short[] {
			(short) (x + (dialogBoxLeftTopWidth) + (midWidth * dialogBoxLeftTopWidth)),
			(short) (y+height - dialogBoxTopHeight),
			(short) (x + (dialogBoxLeftTopWidth) + (midWidth * dialogBoxLeftTopWidth) + lastWidth),
			(short) (y+height) });
    // Corners always come from uiMenu frame 1, whatever vector and frame were passed.
    drawFrameAngle(g, x, y, width, height, uiMenu, 1);
    // From here midWidth counts both corner columns: columns 1 to midWidth-2 are whole fill tiles
    // and column midWidth-1 is the remainder.
    midWidth += 2;
    for (int i = 0; i < midHeight; i++) {
        drawUI(g, vector, x, y + dialogBoxLeftTopHeight + (i * dialogBoxLeftTopHeight), frame, 6);
        drawUI(g, vector, (x + width) - dialogBoxLeftTopWidth, y + dialogBoxLeftTopHeight + (i * dialogBoxLeftTopHeight), frame, 7);
    }
		drawUI(g, vector, x, y + dialogBoxLeftTopHeight + (midHeight * dialogBoxLeftTopHeight), frame, 6,
		new short[] { (short) x,
		(short) (y + dialogBoxLeftTopHeight + (midHeight * dialogBoxLeftTopHeight)),
		(short) (x + (dialogBoxLeftTopWidth)),
		(short) (y + dialogBoxLeftTopHeight + (midHeight * dialogBoxLeftTopHeight) + lastHeight) });
		drawUI(g, vector, (x + width) - dialogBoxLeftTopWidth, y + dialogBoxLeftTopHeight
		+ (midHeight * dialogBoxLeftTopHeight), frame, 7, new short[] {
		(short) ((x + width) - dialogBoxLeftTopWidth),
		(short) (y + dialogBoxLeftTopHeight + (midHeight * dialogBoxLeftTopHeight)),
		(short) (x + width),
		(short) (y + dialogBoxLeftTopHeight + (midHeight * dialogBoxLeftTopHeight) + lastHeight) });
    for (int i = 1; i < midWidth - 1; i++) {
        for (int j = 0; j < midHeight; j++) {
            drawUI(g, vector, x + (i * dialogBoxLeftTopWidth), y + dialogBoxLeftTopHeight + (dialogBoxLeftTopHeight * j), frame, 8);
        }
    }
		for (int i = 0; i < midHeight; i++) {
		drawUI(g, vector, x + ((midWidth - 1) * dialogBoxLeftTopWidth),
		y + dialogBoxLeftTopHeight + (dialogBoxLeftTopHeight * i), frame, 8, new short[] {
		(short) (((midWidth - 1) * dialogBoxLeftTopWidth) + x),
		(short) (y + dialogBoxLeftTopHeight + (dialogBoxLeftTopHeight * i)),
		(short) (((midWidth - 1) * dialogBoxLeftTopWidth) + x + lastWidth),
		(short) (y + dialogBoxLeftTopHeight + (dialogBoxLeftTopHeight * i) + dialogBoxTopHeight) });
		}
		for (int i = 1; i < midWidth - 1; i++) {
		drawUI(g, vector, x + (i * dialogBoxLeftTopWidth),
		y + dialogBoxLeftTopHeight + (dialogBoxLeftTopHeight * midHeight), frame, 8, new short[] {
		(short) ((i * dialogBoxLeftTopWidth) + x),
		(short) (y + dialogBoxLeftTopHeight + (dialogBoxLeftTopHeight * midHeight)),
		(short) ((i * dialogBoxLeftTopWidth) + x + dialogBoxLeftTopWidth),
		(short) (y + dialogBoxLeftTopHeight + (dialogBoxLeftTopHeight * midHeight) + lastHeight) });
		}
		// Bottom-right fill cell, cut to lastWidth by lastHeight.
		drawUI(g, vector, x + ((midWidth - 1) * dialogBoxLeftTopWidth),
		y + dialogBoxLeftTopHeight + (dialogBoxLeftTopHeight * midHeight), frame, 8, new short[] {
		(short) (((midWidth - 1) * dialogBoxLeftTopWidth) + x),
		(short) (y + dialogBoxLeftTopHeight + (dialogBoxLeftTopHeight * midHeight)),
		(short) (((midWidth - 1) * dialogBoxLeftTopWidth) + x + lastWidth),
		(short) (y + dialogBoxLeftTopHeight + (dialogBoxLeftTopHeight * midHeight) + lastHeight) });
	}
	/**
	 * 绘制9宫格边框的四个角
	 */
	public  void drawFrameAngle(Graphics g, int x, int y, int width, int height, Vector vector, int frame) {
    // Pieces 0-3 are top-left, bottom-left, top-right and bottom-right, placed at the raw corner
    // points.
    drawUI(g, vector, x, y, frame, 0);
    drawUI(g, vector, x + width, y, frame, 2);
    drawUI(g, vector, x, y + height, frame, 1);
    drawUI(g, vector, x + width, y + height, frame, 3); 		
	}

	public void drawFrame(Graphics g, int x, int y, int width, int height, Vector vector, int frame, int color,
			int full, int leftoffset, int topoffset) {
		if (width == 0 || height == 0) {
			return;
		}
		// One clip rectangle covering the whole frame bounds every piece drawn below.
		short[] clip = new short[] { (short) x, (short) y, (short) (x + width), (short) (y + height) };
		int backW = this.getItemWidth(vector, 0, 0);
		int backH = this.getItemHeight(vector, 0, 0);
		int i = 240 / backW + 2;
		int i1 = 320 / backH + 1;
		// Colors -100 and -50 skip the background fill. The Graphics clip set here is not
		// restored.
		if (color != -100 && color != -50) {
			g.setColor(color);
			// Frame 2 insets the clip by 2 px on the left and top only.
			if (frame == 2) {
				g.setClip(x + 2, y + 2, width - 2, height - 2);
				g.fillRect(x - full / 2, full / 2 + y, width - full, height - full);
			} else {
				g.setClip(x, y, width, height);
				g.fillRect(x - full / 2, full / 2 + y, width - full, height - full);
			}
		}

		// Edges are tiled inward from the corners in steps of the corner size; the last tile may
		// reach under the next corner, so the corners are drawn last to cover it. leftoffset moves
		// both side edges inward, topoffset the top and bottom edges.
		int dialogBoxLeftY;
		int dialogBoxTopX;
		int dialogBoxLeftTopHeight = getItemHeight(vector, frame, 0);
		int dialogBoxLeftTopWidth = getItemWidth(vector, frame, 0);
		getItemHeight(vector, frame, 6);
		int dialogBoxLeftWidth = getItemWidth(vector, frame, 6);
		int dialogBoxTopHeight = getItemHeight(vector, frame, 4);
		getItemWidth(vector, frame, 4);

		// 绘制对话框
		for (dialogBoxLeftY = dialogBoxLeftTopHeight + y; dialogBoxLeftY < height + y
				- dialogBoxLeftTopHeight; dialogBoxLeftY += dialogBoxLeftTopHeight) {
			drawUI(g, vector, x + leftoffset, dialogBoxLeftY, frame, 6, clip);
			drawUI(g, vector, (x + width) - dialogBoxLeftWidth - leftoffset, dialogBoxLeftY,
					frame, 7, clip);
		}
		for (dialogBoxTopX = dialogBoxLeftTopWidth + x; dialogBoxTopX < width + x
				- dialogBoxLeftTopWidth; dialogBoxTopX += dialogBoxLeftTopWidth) {
			drawUI(g, vector, dialogBoxTopX, y + topoffset, frame, 4, clip);
			drawUI(g, vector, dialogBoxTopX, (y + height) - dialogBoxTopHeight - topoffset,
					frame, 5, clip);
		}
		// 绘制四个角
		drawUI(g, vector, x, y, frame, 0, clip);
		// Unlike drawFrameAngle, these corners are shifted back by their size so they stay inside
		// the frame.
		drawUI(g, vector, x, (y + height) - dialogBoxLeftTopHeight, frame, 1, clip);
		drawUI(g, vector, (x + width) - dialogBoxLeftTopWidth, y, frame, 2, clip);
		drawUI(g, vector, (x + width) - dialogBoxLeftTopWidth, (y + height)
				- dialogBoxLeftTopHeight, frame, 3, clip);
	}

	/**
	 * 绘制字符串
	 */
	public void drawString(Graphics g, String str, int x, int y, int anchor) {
		drawString(g, str, x, y, anchor, true);
	}

	/**
	 * 绘制字符串
	 */
	public void drawString(Graphics g, String str, int x, int y, int anchor, boolean issuo) {

		// When scaling, the text is queued with the current color and font instead of drawn; with
		// issuo the position is multiplied by the scale factors and truncated to int.
		if (GameThread.isSuofang) {
			GameThread.stringVector.add(new DrawString(g, (int) (issuo ? x * GameThread.x : x),
					(int) (issuo ? y * GameThread.y : y), 0, 0, str, g.getColor(), anchor,
					g.getFont(), 2, null));
		} else {
			g.drawString(str, x, y, anchor);
		}

	}

	/**
	 * 绘制描边文字
	 * 
	 */
	public void drawString(Graphics g, int backColor, int aColor, String s, int x, int y, int stye) {
		// Four copies offset by 1 px in backColor form the outline under the main text.
		g.setColor(backColor);
		g.drawString(s, x - 1, y, stye);
		g.drawString(s, x + 1, y, stye);
		g.drawString(s, x, y - 1, stye);
		g.drawString(s, x, y + 1, stye);
		// This label is always red, whatever aColor is.
		if (s.equals("更多游戏")) {
			g.setColor(0xff0000);
		} else {
			g.setColor(aColor);
		}
		g.drawString(s, x, y, stye);
	}

	/**
	 * 数字绘制
	 */
	public void drawNumber(Graphics g, int x, int y, int lenght, int frame, int numberWidth, int number,
			int number0ffset, boolean isAll) {
		String str = "";
		int start = 0;
		// Pads with zeros and keeps the last lenght characters: 42 in 5 slots gives "00042", while
		// 123456 in 3 slots keeps "456".
		if (isAll) {
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < lenght; i++) {
				sb.append(0);
			}
			sb.append(number);
			str = sb.toString().substring(sb.length() - lenght);
		} else {
			// Right-aligns in lenght slots: 42 in 5 slots starts at slot 3. More digits than slots
			// give a negative start and spill left of x.
			str += number;
			start = lenght - str.length();
		}
		// number must not be negative: a '-' fails Integer.parseInt.
		for (int i = start; i < lenght; i++) {
			drawUI(g, uiGameMenu, x + (i * numberWidth), y, frame, Integer.parseInt(str
					.substring(i - start, (i - start) + 1))
					+ number0ffset);
		}
	}

	/**
	 * 绘制带小数点数字
	 */
	public void drawNumberDecimal(Graphics g, short[] rect, int number, int anchorPoint) {
		int x = 0;
		int y = 0;
		// The last digit is shown after a point glyph (piece 10) and at least two digits are kept:
		// 125 shows 12.5, 5 shows 0.5. Negative numbers draw nothing.
		if (number >= 0) {
			String str = "" + number;
			if (str.length() < 2) {
				str = 0 + str;
			}
			Vector uiGameMenu = this.uiGameMenu;
			Menu menu = game.menu;
			// Each glyph takes the width of piece 0 plus 1 px.
			int numberWidth = getItemWidth(uiGameMenu, 10, 0) + 1;
			int numberLenght = str.length() + 1;
			// Anchor 1 centres in rect, 4 aligns left, 8 aligns right; any other value draws at
			// 0,0.
			switch (anchorPoint) {
			case 1:
				x = rect[0] + (((rect[2] - rect[0])
						- (numberLenght * numberWidth)) >> 1);
				y = rect[1];
				break;
			case 4:
				x = rect[0];
				y = rect[1];
				break;
			case 8:
				x = rect[0]
						+ ((rect[2] - rect[0]) - (numberLenght * numberWidth));
				y = rect[1];
				break;
			}
			for (int i = 0; i < numberLenght - 2; i++) {
				Vector uiGameMenu1 = this.uiGameMenu;
				Menu menu1 = game.menu;
				drawUI(g, uiGameMenu1, x + (i * numberWidth), y, 10, Integer.parseInt(str.substring(i,
						i + 1))
						+ 0);
			}
			Vector uiGameMenu1 = this.uiGameMenu;
			Menu menu1 = game.menu;
			drawUI(g, uiGameMenu1, x + ((numberLenght - 2) * numberWidth), y, 10, 10);
			Vector uiGameMenu2 = this.uiGameMenu;
			Menu menu2 = game.menu;
			drawUI(g, uiGameMenu2, x + ((numberLenght - 1) * numberWidth), y, 10, Integer.parseInt(str
					.substring(numberLenght - 2, (numberLenght - 2) + 1))
					+ 0);
		}
	}

	/**
	 * 绘制特殊数字
	 */
	public void drawNumberTe(Graphics g, short[] rect, int number, int anchorPoint, int picStart, int offs) {
		int x = 0;
		int y = 0;
		if (number >= 0) {
			String str = number + "";
			// Spacing is the width of the picStart piece less offs; digit d uses piece d +
			// picStart.
			int numberWidth = getItemWidth(uiElement, 57, picStart) - offs;
			int numberLenght = str.length();
			switch (anchorPoint) {
			case 1:
				x = rect[0] + (((rect[2] - rect[0])
						- (numberLenght * numberWidth)) >> 1);
				y = rect[1];
				break;
			case 4:
				x = rect[0];
				y = rect[1];
				break;
			case 8:
				x = rect[0]
						+ ((rect[2] - rect[0]) - (numberLenght * numberWidth));
				y = rect[1];
				break;
			}

			for (int i = 0; i < numberLenght; i++) {
				int yy = 0;
				// Odd-positioned digits sit 3 px lower.
				if (i % 2 == 1) {
					yy = 3;
				}
				drawUI(g, uiElement, x + (i * numberWidth), y + yy, 57, Integer.parseInt(str.substring(i,
						i + 1))
						+ picStart);
			}
		}
	}

	/**
	 * 数字绘制
	 */
	public void drawNumber(Graphics g, short[] rect, int number, int anchorPoint, int picStart) {
		int x = 0;
		int y = 0;
		if (number >= 0) {
			String str = number + "";
			int numberWidth = getItemWidth(uiElement, 57, picStart);
			int numberLenght = str.length();
			switch (anchorPoint) {
			case 1:
				x = rect[0] + (((rect[2] - rect[0])
						- (numberLenght * numberWidth)) >> 1);
				y = rect[1];
				break;
			case 4:
				x = rect[0];
				y = rect[1];
				break;
			case 8:
				x = rect[0]
						+ ((rect[2] - rect[0]) - (numberLenght * numberWidth));
				y = rect[1];
				break;
			}

			for (int i = 0; i < numberLenght; i++) {
				drawUI(g, uiElement, x + (i * numberWidth), y, 57, Integer.parseInt(str.substring(i,
						i + 1))
						+ picStart);
			}
		}
	}

	// ---- from CatDisp.7.java ----
	// This file is one section of a larger class. It covers the drawing of number glyphs, the
	// grid-based cursor movement, and the building of the text shown for items, skills, achievements
	// and sect info. Members used here that are declared elsewhere in the class:
	//   public short getEncryption(short Value)
	//   public int getEncryption(int Value)
	//   int vecGetSetData(Vector v, int iRow, int iCol, int nValue, String[] strValue, boolean bSet)
	//   void drawUI(Graphics g, Vector v, int px, int py, int nFrame, int nPic)
	//   String getString(int id, int is)
	//   String[] splitString(String str)
	//   public String[] specialSplitString(String str, char separ, Font font, int width)
	//   public String[] specialSplitString(String str, char separ, int width)
	//   short getItemWidth(Vector v, int nt, int pic)
	//   void alert(String str, short[] idImg, int talkType, int nt)

	/**
	 * Draws each decimal digit of number as glyph frame type*10 + digit of UI element 57, 6 px
	 * apart, and returns the total width. For 123 with type 1, frames 11, 12 and 13 are drawn and
	 * 18 is returned. Negative numbers draw nothing and return -1.
	 */
	public int drawNumberW(Graphics g, int x, int y, int number, int anchorPoint, int type, boolean isdraw) {
		int picStart = 0;
		int numW = 0;
		int i = type * 10;
		if (number >= 0) {
			String str = number + "";
			int numberLenght = str.length();
			int numberWidth = 6;
			for (int i1 = 0; i1 < numberLenght; i1++) {
				int num = Integer.parseInt(str.substring(i1, i1 + 1))
						+ picStart;
				numW += numberWidth;
				drawUI(g, uiElement, x + i1 * numberWidth, y, 57, num + i);
			}
			// When isdraw is set, glyph type*10 + 10 is drawn right after the digits, and its own
			// width is added to the result.
			if (isdraw) {
				drawUI(g, uiElement, x + numW, y, 57, i + 10);
				numW += getItemWidth(uiElement, 57, i + 10);
			}
		} else { // 如果小于0
			return -1;
		}
		return numW;
	}

	// 根据一维布局实现左右上下
	int runLRUD(int ns, int nMax, int nKey, int nType) {
		// With width 1 and height nMax, up and down move by one cell, and wrapping up from 0 lands
		// on nMax - 1.
		return runLRUD(ns, nMax, nKey, nType, 1, nMax);
	}

	// 根据二维布局实现左右上下
	int runLRUD(int ns, int nMax, int nKey, int nType, int width, int height) {
		// Each direction is tested on its own, with nType bits 1 = left, 2 = right, 4 = up, 8 =
		// down and 0x10 = wrap at the edges; a key code matches only one branch. Cells run row by
		// row, width per row, and nMax may leave the last row short.
		if ((nKey == -2 || nKey == 56)
				&& (nType & 8) != 0) { // 下
			if (ns + width < nMax) {
				ns += width;
			} else if ((nType & 0x10) != 0) {
				// Wrapping down goes to the same column in the top row. With width 3 and ns 7, ns
				// becomes 1.
				ns %= width;
			}
		}
		if ((nKey == -4 || nKey == 54)
				&& (nType & 2) != 0) { // 右
			if (ns + 1 < nMax) {
				ns++;
			} else if ((nType & 0x10) != 0) {
				ns = 0;
			}
		}
		if ((nKey == -1 || nKey == 50)
				&& (nType & 4) != 0) { // 上
			if (ns - width >= 0) {
				ns -= width;
			} else if ((nType & 0x10) != 0) {
				// Wrapping up goes to the same column in the bottom row of a full width*height
				// grid. With width 3, height 3 and ns 2, that gives 9 - (3 - 2) = 8; if nMax is 8,
				// cell 8 does not exist, so the next step lifts it to 5.
				ns = width * height - (width - ns % width);
				if (ns >= nMax) {
					ns -= width;
				}
			}
		}
		if ((nKey == -3 || nKey == 52)
				&& (nType & 1) != 0) { // 左
			if (ns - 1 >= 0) {
				ns--;
			} else if ((nType & 0x10) != 0) {
				ns = nMax - 1;
			}
		}
		return ns;
	}

	// 道具详细说明
	void changeArmInfo(int armId, int pingzhi, int width) {
		if (armId == 0) {
			game.menu.stringInfo = null;
		} else {
			game.menu.stringInfo = specialSplitString(game.player
					.getArmExplanation(armId, pingzhi), '|', width);
		}
	}

	void changeArmInfo(short[][] back, int pid, int width, boolean isback) {
		// Both scroll offsets are reset first, even when the slot turns out to be empty.
		game.menu.showlenguageoffset = 0;
		game.menu.showlenguageoffset1 = 0;
		short[] ss = back[pid];
		// A slot whose second field decodes to 0 is empty and gets no description.
		if (getEncryption(ss[1]) == 0) {
			game.menu.stringInfo1 = null;
		} else {
			game.menu.stringInfo1 = specialSplitString(game.player
					.getArmExplanation(back, pid, isback), '|', width);
		}
	}

	// 秘籍详细说明
	public String[] changeSkillBookInfo(int skillbookid, int width) {
		game.menu.showlenguageoffset = 0;
		game.menu.showlenguageoffset1 = 0;
		return specialSplitString(getSkillbookExplanation(skillbookid), '|',
				width);
	}

	String getSkillbookExplanation(int skillbookid) {
		StringBuffer sb = new StringBuffer();
		String[] s = splitString(strGameData[19]);
		String s1 = s[1];
		sb.append("[" + s1 + "]" + game.player.skillWord[skillbookid][0]);
		sb.append("\n");
		sb.append(game.player.skillWord[skillbookid][1]);
		sb.append("\n");
		// A stored gender of 0 means no restriction, 1 male, anything else female.
		if (game.disp.getEncryption(game.player.skill[skillbookid][0]) == 0) {
			sb.append("[性别]无限制");

		} else {
			sb.append("[性别]"
					+ (game.disp.getEncryption(game.player.skill[skillbookid][0]) == 1 ? "男"
							: "女"));
		}
		sb.append("\n");
		sb.append("$" + 1 + "[状态]"
				+ (game.disp.getEncryption(game.player.skill[skillbookid][5]) == 0 ? "未学习$"
						: "已学习$"));

		return sb.toString();
	}

	// 技能详细说明
	String[] changeSkillInfo(int skillId, int level, int width, boolean menpai,
			boolean isup) {
		game.menu.showlenguageoffset = 0;
		return specialSplitString(getSkillExplanation(skillId, level, menpai,
				isup), '|', width);
	}

	String[] changeSkillInfo(int skillId, int level, int width, boolean isup) {
		return specialSplitString(getSkillExplanation(skillId, level, false,
				isup), '|', width);
	}

	String getSkillExplanation(int skillId, int level, boolean ismenpai,
			boolean isUp) {
		StringBuffer sb = new StringBuffer();
		String[] s = splitString(strGameData[19]);
		int menpai = getEncryption(game.player.skill[skillId][1]);
		String jia = "";
		String temp[] = { "" };
		// The per-level bonus suffix is only built for skill ids up to 22, and it is dropped at
		// level 0.
		if (skillId <= 22) {
			vecGetSetData(skillVector, skillId, 13, 0, temp, false);
			if (game.player.getSkilldata(skillId, level) != -1) {
				int leijia = game.player.getSkilldata(skillId, level);
				jia = "+" + leijia + temp[0];
				if (level == 0) {
					jia = "";
				}
			}
		}
		// Past level 16 only the max-level text is shown, unless isUp asks for the full
		// description.
		if (level >= 16 && !isUp) {
			sb.append("已达最高等级");
		} else if (level < 1) {

			sb.append(s[1] + ":" + game.player.skillWord[skillId][0]);
			if (!ismenpai) {
				if (getEncryption(game.player.skill[skillId][0]) != 0) {
					sb.append("\n");
					sb.append(s[2] + ":"
							+ (getEncryption(game.player.skill[skillId][0]) == 1 ? "男"
									: "女"));
				}
				sb.append("\n");
				sb.append(s[3] + ":" + "未学习");
				if (getEncryption(game.player.skill[skillId][1]) != 0) {
					sb.append("\n");
					sb.append(s[4] + ":"
							+ getString(13,
									getEncryption(game.player.skill[skillId][1]) - 1));
				}
			}
			sb.append("\n");
			sb.append(s[7] + ":" + game.player.skillWord[skillId][1] + jia);
		} else {
			sb.append(s[0] + ":" + level);
			sb.append("\n");
			sb.append(s[1] + ":" + game.player.skillWord[skillId][0]);
			sb.append("\n");
			sb.append(s[7] + ":" + game.player.skillWord[skillId][1] + jia);
			int color = 1;
			if (!ismenpai) {
				if (!isUp) {
					sb.append("\n");
					sb.append(s[8] + ":");
					int nextlevelyuan = game.player.getSkillUpMeny(skillId,
							getEncryption(game.player.skill[skillId][5]));
					// Learning a skill of another sect costs five times as much. A base of 200
					// shows as 1000.
					if (menpai > 0 && menpai != game.player.menpai) {
						nextlevelyuan *= 5;
					}
					if (game.player.getShortDataValue(14) < nextlevelyuan) {
						// Colour code 4 in the $...$ markup marks a cost the player cannot yet
						// pay; 1 is the normal colour.
						color = 4;
					}
					if (nextlevelyuan != 0) {
						sb.append("\n");
						sb.append("$" + color + s[9] + ":" + nextlevelyuan + "$");
					}
					// The book for a skill is the item with id skillId + 1000.
					int bookNum = game.player.getArmAmount((short) (skillId + 1000));
					int bookxu = game.player.getSkillnextBooknum(getEncryption(game.player.skill[skillId][5]) + 1);
					color = 1;
					if (bookNum < bookxu) {
						color = 4;
					}
					sb.append("\n");
					sb.append("$" + color + game.player.skillWord[skillId][0]
							+ "(书):" + bookxu + "$");
				}
			} else {
				if (!isUp) {
					sb.append("\n");
					sb.append(s[8]);
					int shengwang = game.player.updateMenpaiskill(skillId, getEncryption(game.player.skill[skillId][5]) + 1);
					// On the sect page the money and book costs are only listed above level 1; the
					// reputation cost is always listed.
					if (level > 1) {
						int nextlevelyuan = game.player.getSkillUpMeny(skillId,
								getEncryption(game.player.skill[skillId][5]));
						if (menpai > 0 && menpai != game.player.menpai) {
							nextlevelyuan *= 5;
						}
						if (game.player.getShortDataValue(14) < nextlevelyuan) {
							color = 4;
						}
						if (nextlevelyuan != 0) {
							sb.append("\n");
							sb.append("$" + color + s[9] + ":" + nextlevelyuan
									+ "$");
						}
						int bookNum = game.player.getArmAmount((short) (skillId + 1000));
						int bookxu = game.player.getSkillnextBooknum(getEncryption(game.player.skill[skillId][5]) + 1);
						color = 1;
						if (bookNum < bookxu) {
							color = 4;
						}
						sb.append("\n");
						sb.append("$" + color + game.player.skillWord[skillId][0] + "(书):" + bookxu + "$");

					}
					color = 1;
					if (game.player.getShortDataValue(26) < shengwang) {
						color = 4;
					}
					sb.append("\n");
					sb.append("$" + color + s[10] + ":" + shengwang + "$");
				}
			}
		}
		return sb.toString();
	}

	public void setFrame(int classid) {
		int actorId = 0;
		for (int nClass = 0; nClass < Games.nObjItem[1].length; nClass++) {
			// Bits 4 to 9 of an nObjSpeed entry hold the class id and bits 0 to 3 the frame speed.
			// If no actor in nObjItem[1] matches, actorId stays 0.
			if ((nObjSpeed[Games.nObjItem[1][nClass]] >> 4 & 63) == classid) {
				actorId = Games.nObjItem[1][nClass];
				break;
			}
		}
		short[][] draw = nObjPos[actorId];
		int headSpeed = (nObjSpeed[actorId]);
		headSpeed = (headSpeed & 15) * 1;

		game.menu.playerDraw = draw[0];
		game.menu.playerdrawspeed = headSpeed;

	}
	
	public String[] chengjiuInfo(int dalei, int xiaolei, int width){
		return specialSplitString(getchengjiuExplanation(dalei, xiaolei), '|', width);
	}
	
	public String getchengjiuExplanation(int dalei, int xiaolei){
		StringBuffer sb = new StringBuffer();
		String[] s = splitString(strGameData[21]);
		String[] temp = {""};
		// Reads columns 0, 4 and 3 of row xiaolei into temp[0], one at a time, so each value must
		// be appended before the next read.
		vecGetSetData(chengjiuVector[dalei], xiaolei, 0, 0, temp, false);
		sb.append(s[6] + ":" + temp[0]);
		vecGetSetData(chengjiuVector[dalei], xiaolei, 4, 0, temp, false);
		sb.append("\n");
		sb.append(s[7] + ":" + temp[0]);
		vecGetSetData(chengjiuVector[dalei], xiaolei, 3, 0, temp, false);
		sb.append("\n");
		sb.append(s[8] + ":" + temp[0]);
		return sb.toString();
	}
	
	public String[] changeMenpaiInfo(int type, int shouhuid, int width) {
		return specialSplitString(getmenpaiExplanation(type, shouhuid), '|',
				GameThread.isSuofang ? smallFont : font, width);
	}

	public String getmenpaiExplanation(int type, int shouhuid) {
		StringBuffer sb = new StringBuffer();
		String[] s = splitString(strGameData[20]);
		String[] temp = { "" };
		int men = game.player.menpai;
		switch (type) {
		case 0:
			game.disp.vecGetSetData(game.disp.menpaiex, men, 0, 0, temp, false);
			sb.append(temp[0] + ":");
			sb.append("\n");
			game.disp.vecGetSetData(game.disp.menpaiex, men, 1, 0, temp, false);
			sb.append(temp[0]);
			break;
		case 1:
			sb.append(s[5]);
			if (men == 1) {
				sb.append("连击:+5%");
			} else if (men == 2) {
				sb.append("暴击:+5%");
			} else if (men == 3) {
				sb.append("闪避:+5%");
			}
			sb.append("\n");
			sb.append(s[6] + ":" + game.player.getShortDataValue(26));
			sb.append("\n");
			sb.append(s[7] + ":" + "LV"
					+ getEncryption(game.player.backshouhu[0][0]) + "(攻击+"
					+ getEncryption(game.player.backshouhu[0][3]) + ")");
			sb.append("\n");
			sb.append(s[8] + ":" + "LV"
					+ getEncryption(game.player.backshouhu[1][0]) + "(防御+"
					+ getEncryption(game.player.backshouhu[1][3]) + ")");
			sb.append("\n");
			sb.append(s[9] + ":" + "LV"
					+ getEncryption(game.player.backshouhu[2][0]) + "(生命+"
					+ getEncryption(game.player.backshouhu[2][3]) + ")");
			break;
		case 2:
			sb.append("第一环");
			sb.append("\n");
			sb.append("名称：");
			sb.append("\n");
			sb.append("描述：");
			sb.append("\n");
			sb.append("进度：");
			break;
		case 3:
			sb.append("奖励：");
			sb.append("\n");
			sb.append("(每10环都可以随机获得一个宝箱)");
			break;
		case 4:
		    {
		        // A level of 0 is prefixed with the not-learned text, and the LV line still
		        // follows.
		        if (getEncryption(game.player.backshouhu[shouhuid][0])== 0 ) {
                    sb.append("未学习");
                }
                sb.append("LV："+getEncryption(game.player.backshouhu[shouhuid][0]));  
		        sb.append("\n");  
		        sb.append(s[shouhuid + 7]);              
                sb.append("\n");
                // shouhuid is 0, 1 or 2 for attack, defence and life; any other value adds no
                // bonus line.
                switch (shouhuid) {
                case 0:
                    sb.append("攻击+"+getEncryption(game.player.backshouhu[shouhuid][3]));                
                    break;
                case 1:
                    sb.append("防御+"+getEncryption(game.player.backshouhu[shouhuid][3]));                
                    break;
                case 2:
                    sb.append("生命+"+getEncryption(game.player.backshouhu[shouhuid][3]));                
                    break;
                default:
                    break;
                }
		    }
			break;
		case 5:
		    // Only builds text while the next level is at most 50; at the cap the result is an
		    // empty string.
		    if (getEncryption(game.player.backshouhu[shouhuid][0])+1 < 51 ) {
                sb.append("LV："+(getEncryption(game.player.backshouhu[shouhuid][0])+1));              
                sb.append("\n");
                sb.append(s[shouhuid + 7]);
                sb.append("\n");                
                int abc;
                switch (shouhuid) {
                case 0:
                    // The gain shown is the next level's value minus the current one, raised to 1
                    // when they are equal. With a current bonus of 20 and a next-level value of
                    // 20, "+21" is shown.
                    abc = (short) game.player.getUpshouhu(getEncryption(game.player.backshouhu[shouhuid][0])+1)-getEncryption(game.player.backshouhu[shouhuid][3]);
                    if (abc == 0) {
                        abc = 1;
                    }
                    sb.append("攻击+"+(getEncryption(game.player.backshouhu[shouhuid][3])+abc));                
                    break;
                case 1:
                    abc = (short) game.player.getUpshouhu(getEncryption(game.player.backshouhu[shouhuid][0])+1)-getEncryption(game.player.backshouhu[shouhuid][3]);
                    if (abc == 0) {
                        abc = 1;
                    }
                    sb.append("防御+"+(getEncryption(game.player.backshouhu[shouhuid][3])+abc));                
                    break;
                case 2:
                    abc = (short) game.player.getUpZhuqueshouhu(getEncryption(game.player.backshouhu[shouhuid][0])+1)-getEncryption(game.player.backshouhu[shouhuid][3]);
                    if (abc == 0) {
                        abc = 1;
                    }
                    sb.append("生命+"+(getEncryption(game.player.backshouhu[shouhuid][3])+abc));                
                    break;
                default:
                    break;
                }                
                
                int qian = game.player.getshouhuqian(getEncryption(game.player.backshouhu[shouhuid][0])+1);
                int cailiao = game.player.getshouhupcailiao(getEncryption(game.player.backshouhu[shouhuid][0])+1);                
                sb.append("\n");  
                sb.append("升级所需：");  
                sb.append("\n");
                sb.append(s[shouhuid + 10]+"X"+cailiao);                  
                sb.append("\n");
                sb.append("银两X"+qian);
            }
		    
			
			break;
		}
		return sb.toString();

	}

	// 刷新道具详细说明
	void changeArmInfoback(short[][] back, int pid, int width) {
		short[] ss = back[pid];
		if (getEncryption(ss[1]) == 0) {
			game.menu.stringInfo1 = null;
		} else {
			game.menu.stringInfo1 = specialSplitString(game.player
					.getArmExplanation(back, pid), '|', width);
		}
		// The scroll offsets are reset after the new text is set, so the panel starts from the
		// top.
		game.menu.showlenguageoffset = 0;
		game.menu.showlenguageoffset1 = 0;
	}

	void talk(String str, short[] idImg, int talkType, boolean isAnimation) {
		alert(str, idImg, talkType, 8);
	}

	void triggerAsk(String str, int talkType) {
		alert(str, null, talkType, 11);
	}
	
	void triggerAsk(String str, int talkType,int ty) {
		alert(str, null, talkType, ty);
	}

	// ---- from CatDisp.8.java ----
	// 是否刷新界面
	// 分解过程时间
	// 游戏中所有的系统文字
	
		//游戏声音控制项////////////////////////////////////////////////////////////////
	// 音量级别
	//设置的音量
	// 音乐设置控制
	// 音乐设置控制
	/***************************** input ************************************/
	// 文字高度
	//网络游戏是否启动
	//临时控制公告
	/***********************以下是图片**********************/
	/************************* LoopThread control *******************************************************/
	// 是否停止程序进程
	// 是否让线程等待下一个周期
	// 用菜单选项选择后选时,目前菜单的选项
	// 游戏属否可以后退----主要控制游戏返回菜单
	
		/********************************* System Menu ******************************************/
	// 菜单
	// 菜单条数
	// 暂停
	// 帮助
	// 帮助文字
	// 音乐声音设置
	// prompt Image id
	/* ************************system info******************************************************/
	// 当前状态
	//读取屏百分比
	//游戏礼包
	//玩家坛主聊天
	//游戏继续界面
	//正在显示的片号
	//渐变
	// 触发
	//数据载入
	//音乐//游戏对象
	
	// 显示提示对话框
	void alert(String str, short[] idImg, int talkType, int nt) {
		nInfoTalkType = (byte) talkType;
		int nW = 0;
		int nH = 0;
		int tw = 0;
		int th = 0;
		switch (talkType) {
		case 0:// 下对话
			// Each case sets the box size (nW, nH), the minimum text height th and the wrap width
			// tw. With decWidth 800, case 0 gives nW = 800 - 8 - 24 = 768 and tw = 760, and case 1
			// gives nW = 400.
			nW = decWidth - (4 << 1) - 24;
			nH = nLineH * 3 + (3 << 1) + 12;
			th = nH;
			tw = nW - (4 << 1);
			break;
		case 1:// 调查//居中
			nW = decWidth >> 1;
			nH = nLineH * 6 + (3 << 1);
			th = nLineH * 3 + (3 << 1);
			tw = nW - (4 << 1);
			break;
		case 2:// 游戏设置//全屏
			nW = decWidth - 0;
			nH = decHeight - 0;
			
			th = nH;
			tw = nW - decWidth / 4;
			break;
		case 3:// 其它//居中
			nW = decWidth - (4 << 1);
			nH = nLineH * 6 + (3 << 1);
			th = nLineH * 2 + (3 << 1);
			tw = nW - (4 << 1);
			break;
		case 4:// 说话
			nW = decWidth - 0;
			nH = nLineH + (3 << 1);
			th = nH;
			tw = nW - (4 << 1);
			break;
		default:
			nW = decWidth - (4 << 1);
			nH = nLineH * 3 + (3 << 1);
			th = nH;
			tw = nW - (4 << 1);
			break;
		}

		nInfoWidth = (short) nW;
		idInfo = idImg;

		nInfoType = (byte) nt;
		if (nInfoTalkType == 4) {
			strInfo = new String[1];
			strInfo[0] = str;
		} else if (nInfoTalkType == 2) {
			strInfo = specialSplitString(str, '|', nW - decWidth / 4);
		} else {
			strInfo = specialSplitString(str, '|', tw);
		}
		nInfoHeight = (short) (strInfo.length * nLineH + (3 << 1) + 12);
		// Any of bits 1, 2 or 4 in nt reserves one extra line plus 8 pixels for the option row.
		if ((nInfoType & (1 | 2 | 4)) != 0) {
			nInfoHeight = (short) (nInfoHeight + nLineH + 8);
		}
		// Text taller than the box is capped at nH and scrolled; nMaxH is the number of scroll
		// steps. With nLineH 20, case 0 and six lines: nH = 78, height = 138, nMaxH = (138 - 78) /
		// 20 + 1 = 4.
		if (nInfoHeight > nH) {
			if ((nInfoType & (1 | 2 | 4)) != 0) {
				nMaxH = (nInfoHeight - nH) / nLineH;
			} else {
				nMaxH = (nInfoHeight - nH) / nLineH;
			}
			nInfoHeight = (short) nH;
			nMaxH = nMaxH + 1;
		} else {
			nInfoHeight = (short) (Math.min(Math.max(strInfo.length * nLineH + (3 << 1), th), nH));
			
			nMaxH = 0;
		}
		iReturn = 0;
		nOffset = 0;
		nInfoSelect = 0;
		
		int iSetX, iSetY;
		// Types 1 and 3 are centred, type 4 sits at the top left, and all others sit centred at
		// the bottom edge.
		switch (talkType) {

		case 1:// 调查
		case 3:// 其它
			iSetY = (decHeight - nInfoHeight) / 2;
			iSetX = (decWidth - nInfoWidth) /2;;
			break;
		case 4://说话
			iSetX = iSetY = 0;
			break;
		default:
			iSetY = decHeight - nInfoHeight;
			iSetX = (decWidth - nInfoWidth) /2;
			break;
		}
		nInfoX = (short) iSetX;
		nInfoY = (short) iSetY;
		isAnimationCompletion = true;
		Games.isInfoTalk = true;
		
	}

	public void doInfo(int nKey) {
		// A type 4 line closes on the first call, whatever the key; its text is dropped only once
		// Games.talkOver is set.
		if (nInfoTalkType == 4) {
			Games.isInfoTalk = false;
			clearKey();
			if (Games.talkOver) {
				Games.talkOver = false;
				idInfo = null;
				strInfo = null;
				strOption = null;
			}
		} else {
			if (nKey != 0) {
				if (strOpt != null) {
					nInfoSelect = (byte) runLRUD(nInfoSelect, strOpt.length, nKey, 12);
					if (nMaxH > 0) {
						// Once the selection passes the last fully visible option, the scroll
						// offset follows it.
						int showLie = strOpt.length - nMaxH;
						if (nInfoSelect >= showLie) {
							nOffset = (nInfoSelect - (showLie));
						}
					}
				} else {
					if (nMaxH > 0) {
						nOffset = runLRUD(nOffset, nMaxH, nKey, 12, 1, nMaxH);
					}
				}
				// Later assignments win: on cancel, bit 2 gives 2, else bit 4 gives 4. With only
				// bit 1 set, cancel leaves iReturn at 0 and the box stays open.
				switch (nKey) {
				case -8:
				case -7:
					if ((nInfoType & (1 | 2 | 4)) == 0) {
						iReturn = 4;
						game.isBreakTalk = true;
						Games.talkOver = true;
					}
					if ((nInfoType & 2) == 2) {
						iReturn = 2;
					} else if ((nInfoType & 4) == 4) {
						iReturn = 4;
					}

					break;
				case -6:
				case -5:
				case 53:

					if (strOpt == null) {

						// With no options, confirm first pages the text down, and closes only when
						// the offset no longer moves and nt has none of bits 1, 2 or 4. The break
						// leaves the key switch.
						if (nInfoTalkType <= 3) {
							int oldOffset = nOffset;
							nOffset = runLRUD(nOffset, nMaxH, -2, 8);
							if ((oldOffset == nOffset) && ((nInfoType & (1 | 2 | 4)) == 0)) {
								iReturn = 4;
							}
							break;
						}
					}

					if ((nInfoType & (1 | 2 | 4)) == 0) {
						iReturn = 4;
					}
					if ((nInfoType & 1) == 1) {
						iReturn = 1;
					}
					// Bit 4 overrides bit 1 when both are set.
					if ((nInfoType & 4) == 4) {
						iReturn = 4;
					}
					break;
				}
			}
			clearKey();
			if (iReturn != 0) {
				Games.isInfoTalk = false;
				clearKey();
				if (strOption != null) {
					// The selected option goes in bits 8 and up, above the result code. Option 2
					// with code 1 gives 0x201.
					iReturn |= (nInfoSelect << 8);
				}

				// Type 8 closes the box but reports no result.
				if (nInfoType == 8) {
					iReturn = 0;
				}
				if (Games.talkOver) {
					idInfo = null;
					strInfo = null;
					strOption = null;
				}
				if ((game.player.getShortDataValue(17) <= 0)) {
					game.cleanGame();
				}
			}
		}
	}
	/**********************以下是游戏主动循环******************/
	private void updateWorld() {
		
		// Runs at most once every 6 seconds. The flag blocks further checks until it is reset.
		if(System.currentTimeMillis()-BamenTime>6000&&!isJIanceguozuobi)//6秒钟检测可不可以出门
		{
			isJIanceguozuobi = true;
			BamenTime = System.currentTimeMillis();//此值为最后一次检测的时间
			if(GameActivity.getInstance().getBamen())
			{
				setHandler("bamen");
			}
		}
		// Priority: sound screen, then help, then data wait, then network start, and only then the
		// state machine.
		if (isSound) {
			doSound();
		} else if (isHelp) {
			doHelp();
		} else {
			if(waitUpdata)//等待数据载入
			{
				dowaitUpdate();
			}
			else if(isLinking)//等待网络启动
			{
				doLinking();
			}
			// here we update the world
			else{
			switch (nStatus) {

			case 0:
				nTimer -= 1;
				if (nTimer <= 0) {
					// Logos are loaded as /logo1.png, /logo2.png and so on, each shown for 25
					// ticks. The first missing file ends the sequence and moves to loading state
					// 2.
					try {
						logoImage = Image.createImage("/logo" + nLogoId + ".png");
						nTimer = 25;
						nLogoId += 1;
					} catch (IOException e) {
						logoImage = null;
						nTimer = 0;
					}
				}
				if (nTimer <= 0) {
					clearKey();
					isVoice = true;
					isYinxiao = true;
					resLoadUI(6, uiLoading, true);// 显示进度
					changeState((byte) 2);
				}
				break;

			case 1: {
				int nKey = getKey();
				if (nKey == -6 || nKey == -7) {
					if (nKey == -6) {// 确定
						isVoice = true;
						isYinxiao = true;
					} else if (nKey == -7){// 取消
						isVoice = false;
						volumeId = 0;
						// Choosing cancel here mutes music and frees the player.
						backmid.release();
					}
					resLoadUI(6, uiLoading, true);// 显示进度
					changeState((byte) 2);
				}
				break;
			}
			
			case 3:							//此处用于显示开场CG动画
				m_Cnt_Time++;
				
					if (colorcom) {
						// Plays clips 1 and 2 from the entries of strGameData[35]; after the last
						// clip the saved game is continued.
						if(cgclipnum<2)
						{
							isSplash=true;//游戏启动動画
							colorcom=false;
							cgclipnum++;
							m_Cnt_Time=0;
							String[] attr = splitString(strGameData[35]);//取回放记录的CG信息
							Menu.stringInfo1 = specialSplitString(attr[cgclipnum], '|', (game.menu.resdataCG[6]-game.menu.resdataCG[4]));
						}
						else
						{
							newgame(false);
						}
						
					}
				
				break;
				
			
			case 2: {
				resLoadUI(0, uiImg, false);// 载入图 
				resLoadUI(15, uiQianghua, false);// 载入图 
				// temp is a one-slot out-parameter that every getUiPoint call overwrites. Each
				// result must be stored before the next call.
				short[][] temp  =  new short[1][];
				getUiPoint(uiQianghua,0,temp);
				game.menu.resdataCj = temp[0];
				resLoadUI(12, uiMainMenuItemArraw, false);// 指向箭头图
				resLoadUI(11, uiMainMenuItem, false);//菜单小图层数11
				resLoadUI(88, vLoading, false); // 载入读取界面
				getUiPoint(vLoading,0,temp);
				game.menu.resdataloading = temp[0];
				resLoadUI(3, uiMenu, false);//菜单
				getUiPoint(uiMenu, 22, temp);
				game.menu.resdataSet[1] = temp[0];
				getUiPoint(uiMenu, 11, temp);
				game.menu.resdataEnd[0] = temp[0];
				getUiPoint(uiMenu, 18, temp);
				game.menu.resdataEnd[1] = temp[0];
				getUiPoint(uiMenu, 19, temp);
				game.menu.resdataEnd[2] = temp[0];
				getUiPoint(uiMenu, 12, temp); // 对话UI
				game.menu.resdataDuihua = temp[0];
				getUiPoint(uiMenu, 16, temp);
				game.menu.resdataShow[0] = temp[0];
				getUiPoint(uiMenu, 17, temp);
				game.menu.resdataShow[1] = temp[0];
				getUiPoint(uiMenu, 25, temp); // 取回服务器数据框
				game.menu.resdatagetServer[0] = temp[0];
				getUiPoint(uiMenu, 26, temp); // 取回服务器数据框
				game.menu.resdatagetServer[1] = temp[0];
				resetDib(null, 3, null, true);
				changeState((byte) 100);
				break;
			}

			case 4:
				nTimer++;
				break;

			case 100:
				if (nLoadPecent <= 0) {
					int nKey = getKey();
					
					if (Games.isInfoTalk) {
						doInfo(nKey);
						break;
					}
					// nTimer only advances while the menu is active, so ac counts menu frames in
					// pairs. The login call at 18 fires only while jinde is set.
					int ac = nTimer/2;
					if(ac==18){
						if(jinde){
						jinde = false;
						Uclogin();
						}else
						{
							System.out.println("sss");
						}
						
						break;
					}
					if(ac==6){
						play(sound_kaichang);
					}
					// 这里操作主菜单消息
					switch (menuSelect) {
					
					case -1:
						bCancel = false;
						strMenu = splitString(strGameData[0]);//读取菜单项目
						nMenuLine = (byte) strMenu.length;//菜单条数
						nMenuX = -1;
						nMenuY = decHeight - nLineH * 3 - 10;
						game.bUpdate = 0x7f;
						nTimer++;//菜单出现时的效果 一抖一抖
						if (nKey != 0) {
							int oldOffset = nOffset;
							nOffset = runLRUD(nOffset, strMenu.length, nKey, 31);
							if (oldOffset != nOffset) {
								// Games.nGameStatus[3] counts frames since the cursor last moved:
								// reset here, incremented after the switch.
								Games.nGameStatus[3] = 0;
								// Keys -3, 52, -1 and 50 mark a backward move (type 1); any other
								// move is type 2.
								if (nKey == -3 || nKey == 52 || nKey == -1 || nKey == 50) {
									menuKeyType = 1;
								} else {
									menuKeyType = 2;
								}
							}
							switch (nKey) {
							case -8: // 显示END对话框
							case -7:
								if (bCancel) {
								}else
								{
									
								}
								break;
							case -6:
							case -5:
							case 53:
								// intMenu maps the highlighted row to the action handled by the
								// cases below.
								menuSelect = intMenu[nOffset];
								break;
							}

						}
						break;
					case 0:
						
						
						// Opens the login screen when needed. menuSelect returns to -1 so the menu
						// runs again if login has not finished.
						if (GTWGame.isLogin() == false){
							Intent intent = new Intent(GameActivity.getInstance(),
									LoginAct.class);
							GameActivity.getInstance().startActivity(intent);
						}
						menuSelect = -1;
							if (LoginAct.isLoging) {
								GameId = GTWGame.getUserID();
								game.player.Name = LoginAct.userName;
								
								// An existing record 0 is continued; otherwise map 9 is loaded and
								// the game waits in state 4.
								if (game.recordStoreExists(0)) {
									newgame(false);
								} else {
									resLoadMap(9, game, true);// 读取地图
									replaceUI(game.player.armUiStart[1][1], 9, 1, true,
											game.player);// 主角 武器[----]
									replaceUI(game.player.armUiStart[1][2], 10, 2, true,
											game.player);// 主角
									// 武器[----]
									setNpcDraw(1);

									game.menu.gameUiSuSuSlect = 0;
									game.menu.gameUiSuSelect = 0;
									nStatus = 4;
								}
						}
						clearKey();
						break; //登录
						
					case 1:
						menuSelect = -1;
						isSound=true;
						break;
					case 3:
						menuSelect = -1;
						break;
					case 4:
						setHandler("exit");
						break;
					}
					Games.nGameStatus[3]++;
					clearKey();
				}
				break;
			case 111:
				
				gamUiloadingapk.doGameUi();
				
				break;
			case 101:
				nTimer++;
				if (System.currentTimeMillis() - LUpdateTime >= UPDATE_MINUTES * 60000) {
					LUpdateTime = System.currentTimeMillis();
					DataLinking(14, 0);
				}
				if (nLoadPecent <= 0 && gameUiChat != null) {
					gameUiChat.doShow();
				}
				if (Games.isInfoTalk) {
					doInfo(getKey());
					break;
				} 
				// While Games.nGameStatus[4] is positive, game.run is skipped one frame per count.
				if (Games.nGameStatus[4] > 0) {
					Games.nGameStatus[4]--;
					break;
				}	
				
				if (game.run(getKey())) {
					game.cleanGame();
				}
				break;
			}
		  }
		}
	}
	
	
	/**
	 * Same path as the login menu entry, but save detection comes from LoginAct.isHaveData.
	 */
	public void startGame(){
		menuSelect = -1;
		GameId = GTWGame.getUserID();
		game.player.Name = userName;
		if (LoginAct.isHaveData) {
			newgame(false);
		} else {
			resLoadMap(9, game, true);// 读取地图
			replaceUI(game.player.armUiStart[1][1], 9, 1, true,
					game.player);// 主角 武器[----]
			replaceUI(game.player.armUiStart[1][2], 10, 2, true,
					game.player);// 主角
			// 武器[----]
			setNpcDraw(1);

			game.menu.gameUiSuSuSlect = 0;
			game.menu.gameUiSuSelect = 0;
			nStatus = 4;
		}
		
	}
	
	/**
	 * false continues the stored game; true deletes record 0 and starts over.
	 */
	public void newgame(boolean newgame){
		loadTongji();//读取统计表
		if(!newgame){ //如果 默认存在
        isLoading = true;
        Games.B_JiHuo = false;
        changeLoadPecent(1);
        // Menu images are freed before the in-game UI is loaded. The progress values 1, 3, 5, 10
        // are shown along the way.
        freeUI(uiImg);// 释放
        changeLoadPecent(3);
        freeUI(uiMainMenuItemArraw); // 片
        changeLoadPecent(5);
        freeUI(uiMainMenuItem);
        changeLoadPecent(10);
        resLoadUI(1, uiGameMainMenu, false);//游戏
        isLoading = false;
        game.initUi();
        game.loadGameEmail(GameId+"email");
        game.countGame(); // 游戏结算
        game.isNewGame = true;
        game.getSetStatus(0, 0, true);
        game.player.resetTimer(); // 重置计时
        changeState((byte) 101);//GAME
        if(game.player.getShortDataValue(2) == 0){
	        game.player.armUiStart[0][1] = 25;
			game.player.armUiStart[0][2] = 45;
		}
		else{
		    game.player.armUiStart[0][1] = 35;
		    game.player.armUiStart[0][2] = 45;
		}
		// Only slots 0 and 1 are re-equipped from stored data.
		for (int k = 0; k < game.player.arm.length; k++) {// ARM
			if (k == 0 || k == 1) {
				int newID = game.player.getArmDataValue(
						getEncryption(game.player.arm[k][1]),12, null);
				replaceUI(game.player.armUiStart[1][k + 1], newID, k + 1,
						true, game.player); // 装备武器
			}
		}	
		game.menu.setoldAram();
		game.bOver = false;
		menuSelect = -1;
		}
		else{ // 新出一个
		isLoading = true;
        Games.B_JiHuo = false;
        changeLoadPecent(1);
        game.recordStoreDelete(0);
		freeUI(uiImg);// 释放
		freeUI(uiQianghua);
        changeLoadPecent(3);
        freeUI(uiMainMenuItemArraw); // 片
        changeLoadPecent(5);
        freeUI(uiMainMenuItem);
        changeLoadPecent(10);
        resLoadUI(1, uiGameMainMenu, false);//游戏
        isLoading = false;
        if(game.newGame())
        { 
            strMenu = null;
            game.isNewGame = true;
            game.getSetStatus(0, 0, true);
            game.isNewGame = true;
            nTimer = 0;
            
            changeState((byte) 101);//GAME
            
            leftKey = -1;
            rightKey = -1;
            XPlayer.cruntWeponid = game.player.getArmDataValue(getEncryption(game.player.arm[2][0]),12,null);
        }else{
        		iReturn = 0;
        }
        menuSelect = -1;
		}
	}
	
	// 游戏整个循环
	public void run() {
		
		nLogoId = 1;
		try {
			logoImage = Image.createImage("/logo" + nLogoId + ".png");
			// If logo1 is missing, nTimer 1 lets state 0 move on at its first tick.
			nTimer = 25; // 此时间值保证全部图象显示出来
			nLogoId += 1;

		} catch (IOException e) {
			nTimer = 1;
		}
		long t1 = System.currentTimeMillis();
		try {
			// This loop only paces time. Game work is driven through logic(). Any exception ends
			// the thread.
			while (!bStopThread) {
				
				if (bSleepThread) {
					if (nStatus == 0) {
						sleep(200L);
					} else {
						sleep(50L);
					}
				}
				if (isDraw) {
					long t2 = System.currentTimeMillis();
					// Keeps at least 50 ms between passes while drawing is on.
					if (t2 - t1 < 50) {
						this.sleep(50 - (t2 - t1));
					}
				}
				t1 = System.currentTimeMillis();
			}
		} catch (Exception e) {
			e.printStackTrace();
			 
		}
	}
	
	
	public void logic(){
		if (bSleepThread) {
			if (nStatus == 0) {
				sleep(200L);
			} else {
				sleep(50L);
			}
		} else {
			// The press is copied once so the whole frame sees one value. The original flag is
			// cleared only after it has been used.
			pointerPressedcrent = pointerPressed;
			if(game!=null && game.menu!=null){
			int why = game.menu.gameUiSelect;
			
			if( why == 0 && gameUiChat != null)
			{		
				why = game.mainTask.taskId;
				// The chat overlay takes input only after task 14, and only while setting status 2
				// is 1. When the chat is in state 2 it consumes the frame and the press.
				if((why > 14) && game.getSetStatus(2, 0, false) == 1){
					
					if(game.menu.gameUiSuSelect == 0 )
					{
						if((game.menu.isclew || game.menu.isShowlen) && pointerPressed){
							game.menu.doshow(isPointerX,isPointerY,pointerPressedcrent);
						}
						if(!TFKZGONGGAO){
							gameUiChat.doUi(pointerPressedcrent);
							if(gameUiChat.state == 2)
							{
								gameUiChat.doShow();
								pointerPressedcrent = false;
								pointerPressed=false;
								return;
							}
						}
					}
					if (gamepresent != null) {
			            gamepresent.更新在线时长礼包状态();	
					}

				}
			}
			}
      
			runPointer(isPointerX,isPointerY, pointerPressedcrent);
				if (!isPause) {
					updateWorld();
				}
				if(pointerPressedcrent)
				{
					pointerPressed = false;
				}
				
			}
	}
	void doHelp() {
		int nKey = getKey();
		if (nKey != 0) {
			game.menu.taskOffset[0] = runLRUD(game.menu.taskOffset[0], HELP.length, nKey, 12);
			switch (nKey) {
			case -8:
			case -7:
				clearKey();
				isHelp = false;
				HELP = null;
				game.bUpdate = 0x3f;
				break;
			}
		}
	}

	void doSound() {
		int nKey = getKey();
		int oldVolumeId = volumeId;
		if(volumsuId == 0){
			// Six volume levels, 0 to 5; the music is adjusted only when the level actually
			// changes.
			volumeId = runLRUD(volumeId, 6, nKey, 3);
			if (oldVolumeId != volumeId) 
			{
			musicVolumeControl();
			}
			
		}

		switch (nKey) {
		case -8:
		case -7:
			game.bUpdate = 0x3f;
			isSound = false;
			break;
		default:
			break;
		}
		clearKey();
	}

	

	private void drawStatus(Graphics g) {
		if( strMenu != null)
		{
			if (nStatus == 101) {
			game.menu.drawGameUi(g);
			// Soft key labels 5 and 6 are set only while in state 101 with a menu loaded.
			leftKey = 5;
			rightKey = 6;
			}
		}
	}
	
	void runEffect(int dr) {
	}

	// ---- from CatDisp.9.java ----
	/**
	 * Main canvas: plays sound and background music, and draws the current screen chosen by nStatus,
	 * then draws the overlays on top of it.
	 */
	//help
	//Logo
	//Message
	//Miniload
	//font
	// cartoon
	/**记载介绍时间 */

    /**
     * Scrolls the lines of s upward one pixel per call, drawn inside the band from y - h to y. It
     * returns true and sets colorcom once the scroll has finished, so callers call it once per
     * frame until it returns true.
     */
    public boolean getColor(Graphics g, int x, int y, int w, int h, String[] s,
            boolean isban) {

        int color = 255;
        int dispy = y;

        int min = y - h + 42;
        int max = y - 42;
        // The loop always sets color to 255, so every line is drawn in the same colour.
        for (int i = 0; i < s.length; i++) {
            if (offset_y + dispy >= min && offset_y + dispy <= max) {
                color = 255;
            }
            g.setColor(color, color, 255);
            g.setClip(0, y - h, decWidth, h);
            drawString(g, s[i],(int)( decWidth*GameThread.x/2), (int)((offset_y+dispy)*GameThread.y),
                    17, false);
            dispy += 20;
        }

        // Worked numbers: with nLineH 20, five lines and h 100, this is true once offset_y drops
        // below -180, which is about 181 calls.
        if (offset_y < -(nLineH * (s.length - 1) + h)) {
            colorcom = true;
            return true;
        } else {
            // When isban is set, this second limit can be reached first. With nLineH 20 and five
            // lines, it applies below -142. Scrolling then stops, and the text holds still for 90
            // more calls before offset_y resets to 0 and the scroll counts as done.
            if (offset_y < -(nLineH * s.length + 42) && isban) {
                cgtime++;
                if (cgtime > 90) {
                    cgtime = 0;
                    offset_y = 0;
                    colorcom = true;
                    return true;
                }
            } else {
                offset_y--;
            }
            colorcom = false;
        }
        return false;
    }
	//声音

    /**
     * isDraw is static, so clearing it stops painting for every instance.
     */
    public void draw(Graphics g) {
        if (isDraw) {
            paint(g);
        }
    }
    
    /**
     * 暂停声音
     */
    public void pause() {
        if (isVoice) {

            // In idle mode, pause() saves the voice flag and mutes, so effects stay silent until
            // Resume() puts the flag back.
            if (isGuaji) {
                Is_PauseOldMusic = isVoice;
                isVoice = false;
            }
            backmid.release();
        }
    }

    /**
     * 重播声音
     */
    public void Resume() {
        //判断是不是挂机状态
        if (isGuaji) {

            // This overwrites isVoice with the flag saved by pause(). Calling Resume() in idle
            // mode without an earlier muting pause() reuses whatever value was saved before.
            isVoice = Is_PauseOldMusic;
        }
        if (isVoice) {
			backmid.start();
        }
    }

    /**
     * 音效
     * @param soundID
     */
    public void play(int soundID) {

        if (isVoice) {
            // SoundPool.play arguments are left and right volume 1, priority 0, loop 0 (play once)
            // and rate 1.
            g_game_sound_pool.play(soundID, 1, 1, 0, 0, 1);
        }
    }

    /**
     * 音效
     * @param soundID
     */
    public void playskill(int soundID, int skillid) {

        if (isVoice) {
            // Skill ids 23, 24 and 26–29 use pool 0, 30–35 use pool 1, and 36–40 use pool 2. Id 25
            // and any id outside 23–40 play nothing.
            switch (skillid) {
                case 23:
                    g_game_sound_SkillPool0.play(soundID, 1, 1, 0, 0, 1);
                    break;
                case 24:
                    g_game_sound_SkillPool0.play(soundID, 1, 1, 0, 0, 1);
                    break;
                case 26:
                    g_game_sound_SkillPool0.play(soundID, 1, 1, 0, 0, 1);
                    break;
                case 27:
                    g_game_sound_SkillPool0.play(soundID, 1, 1, 0, 0, 1);
                    break;
                case 28:
                    g_game_sound_SkillPool0.play(soundID, 1, 1, 0, 0, 1);
                    break;
                case 29:
                    g_game_sound_SkillPool0.play(soundID, 1, 1, 0, 0, 1);
                    break;
                case 30:
                    g_game_sound_SkillPool1.play(soundID, 1, 1, 0, 0, 1);
                    break;
                case 31:
                    g_game_sound_SkillPool1.play(soundID, 1, 1, 0, 0, 1);
                    break;
                case 32:
                    g_game_sound_SkillPool1.play(soundID, 1, 1, 0, 0, 1);
                    break;
                case 33:
                    g_game_sound_SkillPool1.play(soundID, 1, 1, 0, 0, 1);
                    break;
                case 34:
                    g_game_sound_SkillPool1.play(soundID, 1, 1, 0, 0, 1);
                    break;
                case 35:
                    g_game_sound_SkillPool1.play(soundID, 1, 1, 0, 0, 1);
                    break;
                case 36:
                    g_game_sound_SkillPool2.play(soundID, 1, 1, 0, 0, 1);
                    break;
                case 37:
                    g_game_sound_SkillPool2.play(soundID, 1, 1, 0, 0, 1);
                    break;
                case 38:
                    g_game_sound_SkillPool2.play(soundID, 1, 1, 0, 0, 1);
                    break;
                case 39:
                    g_game_sound_SkillPool2.play(soundID, 1, 1, 0, 0, 1);
                    break;
                case 40:
                    g_game_sound_SkillPool2.play(soundID, 1, 1, 0, 0, 1);
                    break;
            }
        }
    }

    /**
     * 播放背景音乐
     */
    public void playbackMusic() {
        // The check on BoPlaying keeps repeated calls from restarting a track that is already
        // playing.
        if (isVoice && !backmid.BoPlaying()) {
            backmid.play();
        }
    }

    protected void paint(Graphics g) {
        // Any exception during the frame is only printed, so that frame stays partly drawn and the
        // next frame tries again.
        try {
            g.setFont(font);
            // 游戏暂停
            if (isPause) {
                g.setColor(0x000000);
                g.fillRect(0, 0, decWidth, decHeight);
                // The minimap is drawn behind the pause text only while in play (status 101).
                if (nStatus == 101) {
                    game.drawMinimap(g);
                }
                g.setColor(0xffffff);
                drawString(g, "暂停", (decWidth >> 1),
                        (decHeight - g.getFont().getHeight() * 3),
                        17);
                drawString(g, "点击屏幕继续", (decWidth >> 1),
                        (decHeight - g.getFont().getHeight() * 2),
                        17);
                drawString(g, "按键：#", (decWidth >> 1),
                        (decHeight - g.getFont().getHeight() * 1),
                        17);

            } else {
                // 游戏帮助
                if (isHelp) {
                    drawMenu(g, 0, 0, decWidth, decHeight, HELP, game.menu.taskOffset, false, 0);
                    leftKey = -1;
                    rightKey = 4;

                } else {
                    switch (nStatus) {
                        case 0:// LOGO
                            g.setColor(0xffffff);
                            g.fillRect(0, 0, decWidth, decHeight);
                            if (logoImage != null) {
                                g.drawImage(logoImage, decWidth / 2, decHeight / 2, 3);
                            }
                            break;
                        case 1: {// WARNING
                            g.setColor(0xffffff);
                            g.fillRect(0, 0, decWidth, decHeight);

                            String[] temp = splitString(getSubString(strGameData[4], 6),
                                    '^', decWidth -20);
                            // The text block starts its own full height above the centre. For
                            // example, a height of 480 with six lines at nLineH 20 gives 240 - 120
                            // = 120. It is clamped so that long texts start half a line from the
                            // top.
                            int startY = (decHeight >> 1) - temp.length * nLineH;
                            if (startY < nLineH/2) {
                                startY = nLineH/2;
                            }
                            for (int i = 0; i < temp.length; i++) {
                                drawString(g, decWidth >> 1, startY
                                        + nLineH * i, temp[i],
                                        2, 17, 0, 0,
                                        0);
                            }

                            drawString(g, 0, decHeight, getSubString(strGameData[5], 4),
                                    2, 32, 0, 0,
                                    0);
                            drawString(g, decWidth, decHeight, getSubString(strGameData[5], 5),
                                    2, 34, 0, 0,
                                    0);

                            break;
                        }
                        case 100:// MENU
                            // 主动画
                            if (nLoadPecent <= 0) {
                                if (uiImg != null
                                        && uiImg.size() > 0) {
                                    leftKey = 5;
                                    rightKey = -1;
                                    // Frame count comes from the short[] at index 1 of uiImg, so
                                    // uiImg must hold at least two elements here.
                                    int lenght = ((short[]) uiImg.elementAt(1)).length;
                                    int ac = (nTimer / 2) % lenght;
                                    // Animation frames 4, 9 and 11 get a white background, which
                                    // gives a flash effect.
                                    if (ac == 4 || ac == 9 || ac == 11) {
                                        g.setColor(-1);
                                    } else {
                                        g.setColor(0);
                                    }
                                    g.fillRect(0, 0, decWidth, decHeight);
                                    // menucartong latches once frame 17 is reached and is never
                                    // cleared here, so the menu then stays on the last frame.
                                    if (ac >= 17) {
                                        menucartong = true;
                                    }
                                    if (menucartong) {
                                        drawUI(g, uiImg, decWidth / 2, decHeight / 2,
                                                lenght - 1, -1);
                                    } else {
                                        drawUI(g, uiImg, decWidth / 2, decHeight / 2,
                                                (nTimer / 2) % lenght, -1);
                                    }
                                    drawStatus(g);
                                    if (isDrawSelect) {
                                    	
                                    	// In scaled mode the server list is hidden while the
                                    	// Menu.isclew prompt is up, so the prompt is not covered.
                                    	// The prompt is drawn after it.
                                    	if(GameThread.isSuofang){
                                    		if(!hy.Menu.isclew){
                                    			 game.menu.drawUiServer(g);
                                    		}
                                    	}else{
                                    		 game.menu.drawUiServer(g);
                                    	}
                                    }
                                }
                                if(hy.Menu.isclew){
                                	game.menu.drawshow(g);
                                }
                            }
                            break;
                        case 101:
                            if (game.getSetStatus(0, 0, false) == 6) {
                                leftKey = 7;
                                rightKey = -1;
                            }
                            
                            // changeScreen(true) and changeScreen(false) bracket game.draw. States
                            // 14 and 15 skip both calls.
                            if(game.getSetStatus(0, 0, false)!=14&&game.getSetStatus(0, 0, false)!=15){
                            	game.changeScreen(g, true);
                            }
                            game.draw(g);
                            if(game.getSetStatus(0, 0, false)!=14&&game.getSetStatus(0, 0, false)!=15){
                            	game.changeScreen(g, false);
                            }
                            if (game.getSetStatus(0, 0, false) == 7) {
                                leftKey = 5;
                                rightKey = 6;
                                DynamicHint.dispTextInfo(g);

                            } else if(game.getSetStatus(0, 0, false) == 14 || (game.getSetStatus(0, 0, false) == 13 && game.oldGs == 14)) {
                                game.menu.drawGameUi(g);
                                leftKey = 5;
                                rightKey = 6;
                                DynamicHint.dispTextInfo(g);
                                if (nLoadPecent <= 0) {
                                    if (gameUiChat != null) {
                                        gameUiChat.drawShow(g);
                                    }
                                }
                            }else if(game.getSetStatus(0, 0, false) == 15){
                            	game.menu.drawGameUi(g);
                            	game.menu.drawUicartoon(g, Chengjiu, decWidth >> 1,decHeight >> 1, 3, false, null);
                            	drawString(g, decWidth >> 1, (decHeight >> 1)-nLineH-2, "获得成就", 0, 17, 1, 0xEF011F, game.color2[game.COLOR_ALCHEMY_WORD_GROUNDING]);
                                drawString(g, decWidth >> 1, decHeight >> 1 , game.menu.chengjiuTi, 0, 17, 1, 0xEF011F, game.color2[game.COLOR_ALCHEMY_WORD_GROUNDING]);
                                DynamicHint.dispTextInfo(g);
                                if (nLoadPecent <= 0) {
                                    if (gameUiChat != null) {
                                        gameUiChat.drawShow(g);
                                    }
                                }
                            }else {
                            	DynamicHint.dispTextInfo(g);
                                if (nLoadPecent <= 0) {
                                    if (gameUiChat != null) {
                                        gameUiChat.drawShow(g);
                                    }
                                }
                            }
                            break;
                        case 4:
                            drawUI(g, uiQianghua, decWidth / 2, decHeight / 2, game.menu.gameUiSuSelect, -1);
                            short[] clip = (short[]) null;
                            if (game.menu.playerDraw != null) {
                                // The player animation advances once every playerdrawspeed ticks.
                                // A playerdrawspeed of 0 throws ArithmeticException, which the
                                // outer catch absorbs.
                                if (nTimer % game.menu.playerdrawspeed == 0) {
                                    if (game.menu.playerdrawFrame < game.menu.playerDraw.length) {
                                        game.menu.playerdrawFrame++;
                                    } else {
                                        game.menu.playerdrawFrame = 0;
                                    }
                                }

                                drawFrame(g, game.menu.playerDraw, game.menu.resdataCj[0], game.menu.resdataCj[1], game.menu.playerdrawFrame, -1, clip, false, false, true, false);
                                // resdataCj stores x,y pairs. Selection n reads pair n + 13 (for
                                // example, indices 26 and 27 for n = 0), and the sub-selection
                                // reads pair n + 16. Indices 36–39 bound the name box.
                                drawUI(g, uiQianghua, game.menu.resdataCj[(game.menu.gameUiSuSelect + 13) * 2],
                                        game.menu.resdataCj[(game.menu.gameUiSuSelect + 13) * 2 + 1], 3, 0);
                                drawUI(g, uiQianghua, game.menu.resdataCj[(game.menu.gameUiSuSuSlect + 13 + 3) * 2],
                                        game.menu.resdataCj[(game.menu.gameUiSuSuSlect + 13 + 3) * 2 + 1], 3, 1);

                                if (game.player.creatName != null && !"".equals(game.player.creatName)) {
                                    drawString(g, game.menu.resdataCj[36], game.menu.resdataCj[38], game.menu.resdataCj[37], game.menu.resdataCj[39],
                                            game.player.creatName, 65793);
                                } else {
                                    drawUI(g, uiQianghua, decWidth / 2, decHeight / 2, 3, 3);
                                }
                            }
                            break;

                        case 3: {
                            // While the loading screen is showing, the intro scene is not drawn
                            // underneath it.
                            if (nLoadPecent > 0 && bLoadShow) {
                                break;
                            }

                            g.setColor(0x000000);
                            g.fillRect(0, 0, decWidth, decHeight);

                            int cgHeight = game.menu.resdataCG[3] - game.menu.resdataCG[1];
                            drawUI(g, uiSplash, decWidth / 2, decHeight / 2, cgclipnum,
                                    -1);
                            g.setClip(0, 0, decWidth, decHeight);
                            if (isSplash) {
                                // The blind-reveal transition runs until drawJalousie reports that
                                // it is done, then stays off.
                                if (drawJalousie(g, game.menu.resdataCG[2] - game.menu.resdataCG[0], game.menu.resdataCG[3] - game.menu.resdataCG[1], 18, 16, 0, 10, game.menu.resdataCG[0], game.menu.resdataCG[1], false)) {
                                    isSplash = false;
                                }
                            }
                            // The scroll band comes from resdataCG 4–7. Its bottom edge is index
                            // 7, its height is index 7 minus index 5, and its width is index 6
                            // minus index 4.
                            short sx = game.menu.resdataCG[4];
                            short sy = game.menu.resdataCG[7];
                            int sw = game.menu.resdataCG[6] - game.menu.resdataCG[4];
                            int sh = game.menu.resdataCG[7] - game.menu.resdataCG[5];
                           
                            // Passing true for isban makes the text pause at the end and then
                            // restart, so the black fill covers the frame on which the scroll
                            // completes.
                            if (getColor(g, sx, sy, sw, sh, Menu.stringInfo1,true)) {
                                 g.setClip(0, 0, decWidth, decHeight);
                                g.setColor(0x000000);
                                g.fillRect(0, 0, decWidth, decHeight);
                            }

                            drawString(g, decWidth, decHeight, "跳过", 2, 34, 0, 0,
                                    0);
                            break;
                        }
                        case 110:
                            g.setClip(0, 0, decWidth, decHeight);
                            g.setColor(0);
                            g.fillRect(0, 0, decWidth, decHeight);
                            g.setColor(-1);
                            final String STR_NET_ERROR ="出错了，请用豌豆荚截图发到论坛！谢谢\n";
                            String ERROR_NET = STR_NET_ERROR +Processes.error.toString().trim();
                            String[] errorString = splitString(ERROR_NET, decWidth -200);
                            for (int i = 0; i < errorString.length; i++) {
                                drawString(g,decWidth >>1, decWidth >>1, (i * 30) + 30 ,(i * 30) + 10, errorString[i], 0xff0000);
                            }
                            g.setClip(0, 0, decWidth, decHeight);
                            g.setColor(-1);
                            drawString(g, "返回", decWidth - 100, decHeight - 50, 0);
                            break;
                        case 111:
                            gamUiloadingapk.drawGameUi(g);
                            break;

                    }


                    // 声音标志
                    if (isSound && uiMenu != null) {
                        drawUI(g, uiMenu, decWidth >> 1, decHeight >> 1, 22,
                                -1);
                        drawString(g, game.menu.resdataSet[1][4],game.menu.resdataSet[1][6], game.menu.resdataSet[1][5],game.menu.resdataSet[1][7], "设置", -1);
                        if (!isVoice) {
                            drawUI(g, uiMenu, decWidth >> 1, decHeight >> 1, 0, 13);
                        }
                    }

                    // 加载进度
                    if (nLoadPecent > 0 && bLoadShow) {
                        leftKey = -1;
                        rightKey = -1;
                        g.setColor(0x000000);
                        g.setClip(0, 0, decWidth, decHeight);
                        g.fillRect(0, 0, decWidth, decHeight);
                        String[] tmpe = {""};
                        vecGetSetData(shuomingVector, crentnum, 0, 0, tmpe, false);
                        tmpe = specialSplitString(tmpe[0], '|', decWidth -40);
                        for (int i = 0; i < tmpe.length; i++) {

                            // In scaled mode, centring uses the scaled width, so the text lands in
                            // the middle of the scaled screen.
                            drawSpecialString(g, tmpe[i], ((int)(decWidth*(GameThread.isSuofang?GameThread.x:1)) - 
                            		getWidth(tmpe[i], false, font))/2,
                                    (int)((nLineH * i + 10)*(GameThread.isSuofang?GameThread.y:1)), 0, -1, false);
                        }
                        drawString(g, nLoadPecent + "", 0, 0, 0);// 数字
                        int w = getItemWidth(uiLoading, 0, 0);
                        int h = getItemHeight(uiLoading, 0, 0);
                        int px = (decWidth - w) / 2;
                        int py = decHeight - h - 80 - h / 2;
                        // Bar fill is proportional to the percentage. For example, a 400 px bar at
                        // 37 gives 148 px. nLoadPecent is a byte, so it stays within 0–127.
                        int cruntw = (nLoadPecent * w) / 100;
                        short[] cilp = new short[4];

                        cilp[0] = (short) px;
                        cilp[1] = (short) py;
                        cilp[2] = (short) (px + cruntw);

                        cilp[3] = (short) (py + h);
                        // Item 1 is drawn full width as the track. Item 0 is then drawn clipped to
                        // the filled width, which shows progress.
                        drawUI(g, uiLoading, decWidth >> 1, decHeight - h - 80, 1, -1);
                        drawUI(g, uiLoading, decWidth >> 1, decHeight - h - 80, 0, -1, cilp);
                        nTimer++;
                    } else if (strInfo != null) {
                        final int bx = nInfoX;
                        final int by = nInfoY;
                        final int ey = by + nInfoHeight;
                        if (nInfoTalkType == 2) {
                            // 剧情对白
                            g.setColor(0);
                            g.setClip(0, 0, decWidth, decHeight);
                            g.fillRect(0, 0, decWidth, decHeight);

                            // Story dialogue uses two thirds of the height. For example, 480 / 20
                            // gives 16 lines, minus one when any key bit in the low three bits of
                            // nInfoType needs a row for key hints.
                            int nLines = ((decHeight - (decHeight / 3))) / nLineH;
                            int stringX = (decWidth / 8);
                            int stringY = (decHeight / 6);

                            if (strInfo != null && (nInfoType & 0x7) != 0) {
                                nLines--;
                            }
                            // Short dialogue is centred vertically by half of the unused line
                            // space.
                            if (strInfo.length < nLines) {
                                /**
                                 * 字符长度不满足的时候
                                 * 居中显示
                                 */
                                stringY += ((nLines - strInfo.length) * nLineH) / 2;
                            }
                            // nOffset is the first line shown, which lets long dialogue page
                            // through strInfo.
                            for (int i = 0; i < nLines; i++) {
                                final int id = nOffset + i;
                                if (id >= strInfo.length) {
                                    break;
                                }
                                drawSpecialString(g, strInfo[id], stringX + 1, stringY + 3, 0, -1);

                                stringY += nLineH;
                            }

                        } else if (nInfoTalkType == 4) {
                            int rectWidth = nInfoWidth - 10;
                            int allWidth = g.getFont().stringWidth(strInfo[0]);
                            // Only text wider than the box scrolls. Since allWidth > rectWidth
                            // here, offsetMax is at least 1 and the modulo cannot divide by zero.
                            if (allWidth > rectWidth) {
                                int offsetMax = allWidth - rectWidth;//消息最大文字偏移值
                                // The offset moves forward and back between 0 and offsetMax. With
                                // offsetMax 50 and nTimer 180, the raw value is 60 % 100 = 60,
                                // which mirrors to 40.
                                int offset = (nTimer / 3) % (offsetMax * 2);
                                if (offset > offsetMax) {
                                    offset = offset - ((offset - offsetMax) * 2);
                                }
                                // The flag is false during drawMessage and true after it, so key
                                // hints below are drawn for this marquee.
                                isAnimationCompletion = false;
                                drawMessage(g, bx, by, nInfoWidth, nInfoHeight, strInfo, nOffset,
                                        idInfo, nInfoTalkType == 4, nInfoTalkType);
                                isAnimationCompletion = true;

                                // This clip keeps the scrolling text inside the box border. The
                                // full-screen clip is restored right after.
                                g.setClip(bx + 2, by, nInfoWidth - 4, nInfoHeight);

                                drawSpecialString(g, strInfo[0], bx - offset + 4, by + 2, 0, 0);
                                g.setClip(0, 0, decWidth, decHeight);
                            } else {
                                drawMessage(g, bx, by, nInfoWidth, nInfoHeight, strInfo, nOffset,
                                        idInfo, nInfoTalkType == 4, nInfoTalkType);
                            }

                        } else {
                            drawMessage(g, bx, by, nInfoWidth, nInfoHeight, strInfo, nOffset,
                                    idInfo, nInfoTalkType == 1, nInfoTalkType);
                        }

                        // For a new game, a black strip is painted along the bottom edge under the
                        // type-4 message.
                        if(nInfoTalkType == 4 && game != null && game.isNewGame) {
                            g.setColor(0x000000);
                            g.fillRect(0,decHeight-25,decWidth,nLineH);
                        }

                        if (isAnimationCompletion) {
                            g.setClip(bx, by, nInfoWidth, nInfoHeight);

                            int cy = ey - 2;
                            g.setClip(0, 0, decWidth, decHeight);
                            String[] strCmd = splitString(strGameData[5]);
                            // With no key bits set, a blinking arrow shows for two of every three
                            // 3-tick periods.
                            if ((nInfoType & 0x7) == 0 && ((nTimer / 3) % 3) != 0) {
                                drawUI(g, uiMenu, decWidth - 1, ey + 2, 1, 3);
                            }
                            // Bit 2 and bit 1 both draw at the right edge, so when both are set
                            // the bit 1 label is painted on top. Bit 0 draws at the left edge.
                            if ((nInfoType & 4) == 0x4) {
                                drawKey(decWidth - 8, cy, g, strCmd[3], true,0xDDF59D);
                            }
                            if ((nInfoType & 2) == 0x2) {
                                drawKey(decWidth - 8, cy, g, strCmd[1], true,0xDDF59D);
                            }
                            if ((nInfoType & 1) == 1) {
                                drawKey(8, cy, g, strCmd[0], false,0xDDF59D);
                            }
                            leftKey = -1;
                            rightKey = -1;
                        }

                    }

                    // 加载标志
                    if (nLoadPecent > 0) {

                    }

                    // This effect is painted last, over every screen and overlay.
                    if (game != null && game.isbaiping) {
                        game.drawBaiping(g);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

	// ---- from CatDisp.10.java ----

	public boolean isLink(String menu,String lianjie,int x,int y,int pointx,int pointy,Font font){
		if (GameThread.isSuofang) {
			x= (int)(x*GameThread.x);
			y= (int)(y*GameThread.y);
			
		}else {
			int indextstart=menu.indexOf(lianjie);
			if (indextstart==-1) {
				return false;
			}
			
			// The hit box starts after the width of the text before the link and is one line high.
			int w0=(int) (font.stringWidth(menu.substring(0, indextstart)));
			
			if (isunion(pointx,pointy,x+w0,y,font.stringWidth(lianjie),font.getHeight())) {
				return true;
			}
		}

		return false;
	}
	public void drawLinkString(Graphics g, String str1,String str, int x, int x1,
							   int y, int y1, Font font) {
		int	indextstart=str1.indexOf(str);
		drawString(g, x, x1, y, y1, str1, -1);
		if (indextstart!=-1) {
			// The underline is offset by half the spare width, matching centred text, e.g. 200
			// wide box with 120 wide text shifts it by 40.
			int w_offset=(x1-x-font.stringWidth(str1))/2;
			int w1=font.stringWidth(str1.substring(0, indextstart));

			g.drawLine(x+w1+w_offset,y1-((y1-y-font.getHeight())/2),x+w1+font.stringWidth(str)+w_offset,y1-((y1-y-font.getHeight())/2));



		}

	}
	public void drawLinkString(Graphics g, String str,
							   String[] str1, int x, int x1, int y, int y1, Font font, int anchor,boolean issuofang) {

		if (GameThread.isSuofang) {
			// scaled drawing is deferred; coordinates are scaled only when issuofang is set
			GameThread.stringVector.add(new DrawString(g, (int) (issuofang ? x*GameThread.x : x), (int) (issuofang ? y*GameThread.y : y),(int) (issuofang ? x1*GameThread.x : x1),(int) (issuofang ? y1*GameThread.y : y1), str, -1,anchor,g.getFont(),3,null,str1));
		}else{
			g.setColor(-1);
			g.drawString(str, x, y, anchor);
			for (int i = 0; i < str1.length; i++) {
				int	indextstart=str.indexOf(str1[i]);
				if (indextstart!=-1) {
					int w_offset=0;
					int w1=font.stringWidth(str.substring(0, indextstart));
					if ((anchor&1)!=0) {
						w_offset=(x1-x-font.stringWidth(str))/2;
					}

					if (anchor == 0) {
						g.setColor(0xff0000);
						g.drawLine(x+w1+w_offset,y+font.getHeight(),x+w1+font.stringWidth(str1[i])+w_offset,y+font.getHeight());
					} else {
						g.setColor(0xff0000);
						g.drawLine(x+w1+w_offset,y1-((y1-y-font.getHeight())/2),x+w1+font.stringWidth(str1[i])+w_offset,y1-((y1-y-font.getHeight())/2));
					}
				}

			}
		}

	}
	public void drawLinkString(Graphics g, String str,
			String[] str1, int x, int x1, int y, int y1, Font font, int anchor) {
		// Defaults to scaling coordinates when deferred drawing is active.
		drawLinkString(g, str, str1, x, x1, y, y1, font, anchor, true);

	}

	public boolean isLink(String[] str,String str1,int x,int y,int pointx,int pointy,Font font){
		String Stotal=""	;
		int S_number[]	;
		S_number=new int[str.length];
		for (int i = 0; i < str.length; i++) {
			S_number[i]=str[i].length();
			Stotal +=str[i];
		}
		int	indextstart=Stotal.indexOf(str1);
		if (indextstart==-1) {
			return false;
		}else {
			for (int i = 0; i < str.length; i++) {
				int max=S_number[i];
			}
		}
		return false;
	}
	void drawGetDown(Graphics g, int x, int y, int height, int chunum, int offnum,int type) {
		// Returning here keeps the step division below from dividing by zero.
		if (offnum - chunum == 0) {
			return;
		}
		switch (type) {
		case 0:
			int UPh = this.getItemHeight(uiElement, 64, 1);
			int space = (height - UPh)/((offnum - chunum));
			drawUI(g, uiElement, x, y+(int)getDownnum*space, 64, 1);
			break;

		default:
			break;
		}
	}
	void drawGetDown(Graphics g, int x, int y, int height, int tolHeight,int lian,int meiH,int type) {
		int UPh = this.getItemHeight(uiElement, 64, 0);
		int midh = this.getItemHeight(uiElement, 64, 1);
		int allHeight = height-(UPh*2);
		switch (type) {
		case 0:
			drawUI(g, uiElement, x, y, 64, 0);// 顶部
			drawUI(g, uiElement, x, y+height-UPh, 64, 2);// 底部
			int a = (tolHeight-UPh*2-midh);
			int num = a/meiH;
			int jinduh = (height-UPh*2-midh)/num;
			// The step rounds up when the remainder is at least 5, e.g. a 103 pixel track over 10
			// steps gives 11.
			if (((height-UPh*2-midh)%num)>=5) {
				jinduh +=1;
			}else if(tolHeight<height&&getDownnum==0){
				drawUI(g, uiElement, x, y+UPh, 64, 1);
				break;
			}
			
			// On the last step the thumb is pinned to the track end so rounding cannot push it
			// past.
			if (getDownnum==num) {
				drawUI(g, uiElement, x, y+UPh+height-midh, 64, 1);
			}else{
				drawUI(g, uiElement, x, y+UPh+getDownnum*jinduh, 64, 1);
			}

			break;
		case 1:
			int UPh1 = 1;
			int midh1 = 10;
			int originHeight = height - (UPh1 * 2);
			int jinduh1 = originHeight;
			int num1 = 0;
			if(tolHeight > height){
				num1 = (tolHeight - UPh1*2 - midh1)/meiH;
				jinduh1 = (height-UPh1*2-midh1)/num1;
				if (((height-UPh1*2-midh1)%num1)>=5){
					jinduh1 +=1;
				}
			}
			g.setColor(0x000000);
			g.drawLine(x, y, x + 5, y);
			g.drawLine(x, y + height, x + 5, y + height);
			g.drawLine(x + 3, y, x + 3, y + height);
			g.setColor(0xff0000);
			if(getDownnum == num1){
				g.fillRect(x+2, y + height - midh1, 3, midh1);
			}else{
				g.fillRect(x+2, y + getDownnum*jinduh1+1, 3, midh1);
			}
			break;
		case 2:
			drawUI(g, uiElement, x, y, 64, 0);// 顶部
			drawUI(g, uiElement, x, y+height-UPh, 64, 2);// 底部
			
			// In this mode tolHeight counts items, and zero is treated as one to avoid dividing by
			// zero.
			if (tolHeight==0) {
				jinduh = height/1;
			}else {
				jinduh = height/tolHeight;
			}
			if (getDownnum==tolHeight-1) {
				drawUI(g, uiElement, x, y+UPh+height-midh, 64, 1);
			}else{
				drawUI(g, uiElement, x, y+UPh+(getDownnum)*jinduh, 64, 1);
			}

			break;

		default:
			break;
		}
	}
	void drawMenu(Graphics g, int x, int y, int width, int height,
			String[] strings, int[] offset, boolean isOnly, int anchor) {
		int[] allLen = new int[strings.length];
		int nMax = HelpLen;
		// Visible rows are the height less a 20 pixel margin divided by nLineH, so nLineH must not
		// be zero.
		int nCount = (height-20) / nLineH;
		drawFrame(g, x, y, width, height, uiMenu, 1,0xF4E7CC, 0, 0, 0);

		int px = (width - nMax) / 2 + x;

		int py = y + (height - 20 - strings.length * nLineH) / 2;

		int px0 = 0;

		switch (anchor & 0xf) {
		case 2:
			px0 = x + width - 2;
			break;
		case 1:
			px0 = width / 2 + x;
			break;
		default:
			px0 = x + 2;
			break;
		}
		int start = 0;
		// When rows overflow, offset[0] is clamped into 0..length-nCount and written back, e.g. 10
		// rows with 4 visible keeps it in 0..6.
		if (strings.length > nCount) {
			if (offset[0] >= strings.length - nCount) {
				start = strings.length - nCount;
				offset[0] = start;
			} else if (offset[0] <= 0) {
				start = 0;
				offset[0] = start;
			} else {
				start = offset[0];

			}

			if (start < strings.length - nCount) {
				// The scroll arrows bob by one pixel, toggling every four ticks of
				// Games.nGameStatus[3].
				drawUI(g, uiMenu, ((width - getItemWidth(uiMenu, 0, 3)) >> 1)
						+ x + 4, height + y - 5
						- getItemHeight(uiMenu, 0, 3)
						- (Games.nGameStatus[3] % 8 / 4 == 0 ? 0 : 1), 0, 3);
			}
			if (start > 0) {
				drawUI(g, uiMenu, ((width + getItemWidth(uiMenu, 0, 3)) >> 1)
						+ x - 4, height + y - 5
						- getItemHeight(uiMenu, 0, 3)
						- (Games.nGameStatus[3] % 8 / 4 == 0 ? 0 : 1), 0, 2);
			}
			py = y + 5;
		}

		g.setClip(0, 0, CatDisp.decWidth, CatDisp.decHeight);
		for (int i = start; i < nCount + start && i < strings.length; i++) {
			if (i == offset[0] && isOnly) {
				g.setColor(255, 0, 0);
			} else {
				g.setColor(0x000000);
			}
			int rgb = g.getColor();
			drawString(g, px0 + 2, py + (i - start) * nLineH, strings[i],
					2, anchor, 0, rgb, rgb);
		}
	}

	void drawKey(int x, int y, Graphics g, String str, boolean bChange,int nMode) {
	}

	void setColor(Graphics g, int color, int dark) {
		int rgb[] = new int[3];
		for (int i = 0; i < 3; i++) {
			// Channels unpack from 0xRRGGBB with index 0 as blue, so rgb[2] is red; each is
			// shifted by dark and clamped to 0..255, e.g. 0x102030 with dark 40 gives 0x384858,
			// and with -60 gives 0x000000.
			rgb[i] = (color >> (i * 8)) & 255;
			rgb[i] += dark;
			rgb[i] = Math.min(255, Math.max(0, rgb[i]));
		}
		g.setColor(rgb[2],rgb[1], rgb[0]);
	}

	/**
	 * 绘制按钮
	 */
	void drawKey(int x, int y, int width, int height, Graphics g, int free,
			int color) {
		if ((free & 1) != 0) {
			if ((free & 2) != 0) {
				setColor(g, color, -120);
				g.drawRect(x - 1, y - 1, width + 1, height + 1);
			}
			g.setColor(color);
			g.fillRect(x, y, width, height);
			setColor(g, color, 40);
			g.fillRect(x, y + 1, 1, height - 2);
			g.fillRect(x + 1, y, width - 2, 1);
			setColor(g, color, -60);
			g.fillRect(x + 1, y + height - 1, width - 2, 1);
			g.fillRect(x + width - 1, y + 1, 1, height - 2);
		} else {
			g.setColor(0x002F2F);
			g.fillRect(x + 1, y + 1, width - 2, height - 2);
			setColor(g, color, -60);
			g.fillRect(x, y + 1, 1, height - 2);
			g.fillRect(x + 1, y, width - 2, 1);
			setColor(g, color, 40);
			g.fillRect(x + 1, y + height - 1, width - 2, 1);
			g.fillRect(x + width - 1, y + 1, 1, height - 2);
		}
	}

	void drawKey(Graphics g) {
		// A key index of -1 means that soft key is not drawn.
		if(leftKey != -1)
		drawUI(g, uiMenu, 0, decHeight - getItemHeight(uiMenu, 0, leftKey), 0,
				leftKey);// 左
		if(rightKey != -1)
		drawUI(g, uiMenu, decWidth - getItemWidth(uiMenu, 0, rightKey),
				decHeight - getItemHeight(uiMenu, 0, rightKey), 0, rightKey);// 右
	}
	
	/**
	 * Sorts in place by ascending ranking and returns the same array.
	 */
	public static Pvp[] bubbleSort(Pvp[] args){  
        Pvp temp;  
        for (int i = 0; i < args.length-1; i++) {  
            for (int j = i+1; j < args.length; j++) {  
                if (args[i].getRanking()>args[j].getRanking()) {  
                    temp = args[i];  
                    args[i] = args[j];  
                    args[j] = temp;  
                }  
            }  
        }
		return args;  
    }

	protected void clearKey() {
		nStop = 0;
		nKey = 0;
		nPressed = nReleased = 0;
	}

	/**
	 * A pending press counter makes this return -1000 for that many calls before nKey is reported;
	 * a set nStop wipes the key and blocks for 16 release ticks.
	 */
	protected int getKey() {
		int key = 0;
		if (nReleased > 0) {
			nReleased--;
		}
		if (nPressed > 0) {
			nPressed--;
			key = -1000;
		} else if (nKey != 0) {
			key = nKey;
			// Only a negative counter is rearmed to 4, so a held key is reported again after four
			// -1000 calls.
			if (nPressed < 0) {
				nPressed = 4;
			}
		}
		if (nStop != 0) {
			nStop = 0;
			nKey = 0;
			nPressed = 0;
			nReleased = 16;
		}      
		return key;
	}
	public boolean getpointerPressed(){
		// While the main task id is below 14 the press flag comes from Menu instead of this
		// canvas.
		return game.mainTask.taskId<14?Menu.jiaoPointerPressed:pointerPressed;
	}
	public void pointerPressed(int x, int y) {
		pointerXOld = x;
		pointerYOld = y;
		Ipointersx = x;
		Ipointersy = y;
		debugx=x;
		debugy=y;


		
		System.out.println("--------pointerPressed----start--"+pointerPressed);
		pointeReleased = false;
		pointerPressed = true;
		pointerDragged = false;
		System.out.println("--------pointerPressed----end--"+pointerPressed);

		isPointerX = x;
		isPointerY = y;
		// The flags were just set, so this always holds and every press clears the direction
		// flags.
		if ((pointerPressed && !pointeReleased && !pointerDragged)||Btouch) {
			isOnPointer = true;
			Btouch = false;
			BpointerRight = false;
			BpointerLeft = false;

			BpointerDown = false;
			BpointerUp = false;
		}

	}

	// ---- from CatDisp.11.java ----
	// 已经接收到的公告列表
	// 是否窗口展示公告
	// 读取公告TRUE读取过
	// 声音设置界面是否打开
	//  是否打开验证验证码 TRUE打开  FALSE 关闭
	// 称号

	// 把触屏位置转换成当前界面对应的按键或操作
	private void runPointer(int nX, int nY, boolean pointerPressed) {
		try {
			isONE = true;
			// The corner zones are skipped only when help and sound are both open in status 101.
			// They are tested before the per-state branches, so a corner tap can also be handled
			// again below. In pause, for example, it sends -6 or -7 and then 35.
			if (!isHelp || !isSound || nStatus != 101) {
				if ((nX > 0 && nX < 60) && (nY > decHeight - 60 && nY < decHeight)) {
					keyPressed(-6);
				}
				if ((nX > decWidth - 60 && nX < decWidth) && (nY > decHeight - 60 && nY < decHeight)) {
					keyPressed(-7);
				}
			}

			if (isPause) {
				if (nX > 0 && nX < decWidth && nY > 0 && nY < decHeight) {
					keyPressed(35);
				}
			} else if (isHelp) {
				// Help scrolls by halves, with 40 px side margins. With a height of 480, y 1..238
				// sends -1, y 242..479 sends -2, and rows 239..241 send nothing.
				if ((nX > 40 && nX < decWidth - 40)
						&& (nY > 0 && nY < decHeight / 2 - 1)) {
					keyPressed(-1);
				}
				if ((nX > 40 && nX < decWidth - 40)
						&& (nY > decHeight / 2 + 1 && nY < decHeight)) {
					keyPressed(-2);
				}

			} else if (isSound && pointerPressed) {
				// resdataSet rows hold x1, y1, x2, y2, so width and height are the differences.
				if (isunion(nX, nY, game.menu.resdataSet[1][8], game.menu.resdataSet[1][9], game.menu.resdataSet[1][10]
						- game.menu.resdataSet[1][8], game.menu.resdataSet[1][11] - game.menu.resdataSet[1][9])) {
					// The music object is started or released to match the new isVoice value.
					isVoice = !isVoice;
					if (isVoice) {

						backmid.start();
					} else {
						backmid.release();
					}
				}
				if (isunion(nX, nY, game.menu.resdataSet[1][0], game.menu.resdataSet[1][1],
						game.menu.resdataSet[1][2] - game.menu.resdataSet[1][0],
						game.menu.resdataSet[1][3] - game.menu.resdataSet[1][1])) {
					game.bUpdate = 63;
					isSound = false;
				}
			} else if (strInfo != null) {
				// The info box has its own 30 px close corner, tested before the box area.
				if ((nX > decWidth - 30 && nX < decWidth) && (nY > decHeight - 30 && nY < decHeight)) {
					keyPressed(-7);
				} else if ((nX > nInfoX && nX < nInfoX + nInfoWidth) && (nY > nInfoY && nY < nInfoY + nInfoHeight)) {
					// These are the two button strips along the bottom of the box. nInfoType bit 1
					// enables the left one and bit 2 the right one. A tap on a disabled button
					// falls through to 53, like any other tap in the box.
					if ((nX > nInfoX + 4 && nY > nInfoY + nInfoHeight - nLineH - 10)
							&& (nX < nInfoX + nLineH * 3 && nY < nInfoY + nInfoHeight - 10)) {
						if ((nInfoType & 1) == 1) {
							keyPressed(-6);
							return;
						}
					} else if ((nX > nInfoX + nInfoWidth - nLineH * 3 && nY > nInfoY + nInfoHeight - nLineH - 10)
							&& (nX < nInfoX + nInfoWidth - 4 && nY < nInfoY + nInfoHeight - 10)) {
						if ((nInfoType & 2) == 2) {
							keyPressed(-7);
							return;
						}
					}
					keyPressed(53);
				}
			} else {
				switch (nStatus) {
				case 110:
					// This is the bottom-right 200x100 area. It returns to the state saved in
					// noldStatus.
					if (isunion(nX, nY, decWidth - 200, decHeight - 100, 200, 100)) {
						changeState(noldStatus);
					}
					break;
				case 3:
					if (!pointerPressed) {
						break;
					}
					if (nX > 0 && nY > 0) {
						// Three intro clips are shown. cgclipnum goes 1 and then 2, each with a
						// restarted timer and that clip's text. A tap on the last clip starts the
						// game.
						if (cgclipnum < 2) {
							isSplash = true;
							colorcom = false;
							cgclipnum++;
							m_Cnt_Time = 0;
							String[] attr = splitString(strGameData[35]);
							game.menu.stringInfo1 = specialSplitString(attr[cgclipnum], '|',
									game.menu.resdataCG[6] - game.menu.resdataCG[4]);
						} else {
							newgame(false);
						}
					}
					break;
				case 4:
					if (pointerPressed) {
						// 选职业
						int i;
						for (i = 0; i < 3; i++) {
							// resdataCj holds rectangles as x1, y1, x2, y2. The three classes
							// start at offsets 2, 6 and 10, the two costumes at 14 and 18, confirm
							// at 22 and the dialog button at 36.
							if (isunion(nX, nY, game.menu.resdataCj[i * 4 + 2], game.menu.resdataCj[i * 4 + 2 + 1],
									game.menu.resdataCj[i * 4 + 2 + 2] - game.menu.resdataCj[i * 4 + 2],
									game.menu.resdataCj[i * 4 + 2 + 3] - game.menu.resdataCj[i * 4 + 2 + 1])) {
								game.menu.gameUiSuSelect = i;
								switch (i) {
								case 0:
									replaceUI(game.player.armUiStart[1][1], 9, 1, true, game.player);
									replaceUI(game.player.armUiStart[1][2], 10, 2, true, game.player);
									break;
								case 1:
									replaceUI(game.player.armUiStart[1][1], 8, 1, true, game.player);
									replaceUI(game.player.armUiStart[1][2], 20, 2, true, game.player);
									break;
								case 2:
									replaceUI(game.player.armUiStart[1][1], 7, 1, true, game.player);
									replaceUI(game.player.armUiStart[1][2], 30, 2, true, game.player);
									break;
								}
							}

						}
						// 选服装
						for (i = 0; i < 2; i++) {
							if (isunion(nX, nY, game.menu.resdataCj[i * 4 + 14], game.menu.resdataCj[i * 4 + 14 + 1],
									game.menu.resdataCj[i * 4 + 14 + 2] - game.menu.resdataCj[i * 4 + 14],
									game.menu.resdataCj[i * 4 + 14 + 3] - game.menu.resdataCj[i * 4 + 14 + 1])) {
								game.menu.gameUiSuSuSlect = i;
								if (i == 0) {
									game.player.armUiStart[0][1] = 25;
									game.player.armUiStart[0][2] = 45;
									setNpcDraw(1);
								} else {
									game.player.armUiStart[0][1] = 35;
									game.player.armUiStart[0][2] = 45;
									setNpcDraw(2);
								}
								// After the costume switch, the two parts of the selected class
								// are applied again so the preview keeps them.
								switch (game.menu.gameUiSuSelect) {
								case 0:
									replaceUI(game.player.armUiStart[1][1], 9, 1, true, game.player);
									replaceUI(game.player.armUiStart[1][2], 10, 2, true, game.player);
									break;
								case 1:
									replaceUI(game.player.armUiStart[1][1], 8, 1, true, game.player);
									replaceUI(game.player.armUiStart[1][2], 20, 2, true, game.player);
									break;
								case 2:
									replaceUI(game.player.armUiStart[1][1], 7, 1, true, game.player);
									replaceUI(game.player.armUiStart[1][2], 30, 2, true, game.player);
									break;
								}
							}
						}
						// 确定button
						if (isunion(nX, nY, game.menu.resdataCj[22], game.menu.resdataCj[23],
								game.menu.resdataCj[24] - game.menu.resdataCj[22],
								game.menu.resdataCj[25] - game.menu.resdataCj[23])) {
							// Each break here leaves case 4, so a rejected name also skips the
							// dialog-button test below.
							if ((game.player.creatName == null) || (game.player.creatName.equals(""))) {
								GameActivity.handleMessagenei = "角色名不能为空";
								GameActivity.getInstance().setMessages("Toast");
								break;
							}
							if (!game.player.zhenquename) {

								GameActivity.handleMessagenei = "您的角色名不合法请重新输入";
								GameActivity.getInstance().setMessages("Toast");

								break;
							}
							game.player.Name = game.player.creatName;
							// menpai is stored 1-based, so it is 1..3 for selections 0..2.
							game.player.menpai = game.menu.gameUiSuSelect + 1;
							game.player.setShortDataValue(game.menu.gameUiSuSuSlect, 2, true, false);
							String[] tem = { "" };
							vecGetSetData(vJunxian, game.player.getShortDataValue(59), 0, 0, tem, false);
							game.player.junxian = tem[0];
							game.player.initSkill(0);
							int add[] = new int[3];
							add[0] = 12;
							add[1] = 10;
							add[2] = 9;
							// Stat 50 starts at 12, 10 or 9 for classes 0, 1 and 2.
							game.player.setShortDataValue(50, add[game.menu.gameUiSuSelect], true, false);
							freeUI(uiImg);
							freeUI(uiQianghua);
							// Creation UI is freed before the intro splash loads. resdataCG is
							// then read from that splash, so it must come after the load.
							resLoadUI(13, uiSplash, true);
							if (game.menu.gameUiSuSuSlect == 0) {
								game.player.armUiStart[0][1] = 25;
								game.player.armUiStart[0][2] = 45;
								setNpcDraw(1);
							} else {
								game.player.armUiStart[0][1] = 35;
								game.player.armUiStart[0][2] = 45;
								setNpcDraw(2);
							}
							replaceUI(game.player.armUiStart[1][1], 0, 1, true, game.player);
							replaceUI(game.player.armUiStart[1][2], 0, 2, true, game.player);
							short[][] temp = new short[1][];
							getUiPoint(uiSplash, 0, temp);
							game.menu.resdataCG = temp[0];
							String[] attr = splitString(strGameData[35]);
							game.menu.stringInfo1 = specialSplitString(attr[0], '|',
									game.menu.resdataCG[6] - game.menu.resdataCG[4]);
							game.isOneGame = true;
							// This is assigned directly rather than through changeState, so
							// noldStatus keeps its older value.
							nStatus = 3;
							
							gamepresent.reset();
							
							
							//是否显示每日礼包
							int 当前天数编号 = inGameTime[2][0]/60/24+1;
							Main.disp.gamepresent.更新登陆礼包状态(当前天数编号);
							
						// A request is started only when neither this view nor updateThread has
						// one in flight.
						if(!isLinking && !updateThread.islinking)
						{
							  updateThread update = new updateThread(14,this);
							  new Thread(update).start();
						}


						}
						if (isunion(nX, nY, game.menu.resdataCj[36], game.menu.resdataCj[37],
								game.menu.resdataCj[38] - game.menu.resdataCj[36],
								game.menu.resdataCj[39] - game.menu.resdataCj[37])) {
							setDialog(7);
						}

					}
					break;
				case 100:
					if ((game.menu.isclew || game.menu.isShowlen) && pointerPressed) {
						if (game.menu.doshow(nX, nY, pointerPressed)) {
							break;
						}
						if (game.menu.isclew) {
							if (game.menu.showYes) {
								switch (game.menu.showyesid) {
								case 0:
									game.menu.isclew = false;
									// This is the text after the last dot, lowercased. A URL
									// without a dot yields the whole URL.
									String end = gameInfo.getUpdateUrl()
											.substring(gameInfo.getUpdateUrl().lastIndexOf(".") + 1,
													gameInfo.getUpdateUrl().length())
											.toLowerCase();
									// An apk is downloaded in-game in state 111. Anything else is
									// opened by a viewer activity, after which the game closes a
									// second later.
									if (end.equals("apk")) {
										Main.disp.gamUiloadingapk = new GameUiLoadingApk(Main.disp);
										Main.disp.changeState((byte) 111);
									} else {

										GameActivity.getInstance().runOnUiThread(new Runnable() {
											public void run() {
												try {
													Uri uri = Uri.parse(gameInfo.getUpdateUrl());
													Intent intent = new Intent(Intent.ACTION_VIEW, uri);
													GameActivity.getInstance().startActivity(intent);
													try {
														Thread.sleep(1000);
													} catch (Exception e) {
														e.printStackTrace();
													}
													GameActivity.getInstance().destroy1();
												} catch (Exception e) {
													e.printStackTrace();
												}
											}
										});

									}
									break;

								default:
									break;
								}
							}
							// While the prompt is up, taps never reach the server list or the
							// login button.
							break;
						}
					}
					if (isDrawSelect) {
						game.menu.doServer(nX, nY, pointerPressed);
					} else if (!isLinking && pointerPressed && isunion(nX, nY, decWidth / 2 - 100,
							decHeight - 35 - 50, 200, 80)) {
						// With verification on, dialog 8 opens instead of logging in.
						if (Is_IniYanzheng) {
							setDialog(8);
						} else {
							if (!isLinking) {
								// Before a successful login, Uclogin runs. Afterwards
								// DataLinking(19, 0) is sent instead.
								if (!loginsu) {
									Uclogin();
								} else {
									DataLinking(19, 0);
								}
							}
						}

					}
					break;
				case 101:
					// In game status 15 any press restores game.oldGs and resumes the player
					// timer, and nothing else runs.
					if (game.getSetStatus(0, 0, false) == 15 && pointerPressed) {
						game.getSetStatus(0, game.oldGs, true);
						game.player.resumeTimer();
					} else if ((game.menu.isclew || game.menu.isShowlen) && pointerPressed
							&& game.menu.doshow(nX, nY, pointerPressed)) {

					} else {
						int i;
						i = decHeight / 2;
						if (game.getSetStatus(0, 0, false) != 6) {
							if ((nX > 0 && nX < 30) && (nY > decHeight - 30 && nY < decHeight)) {
								keyPressed(-6);
								break;
							}
							if ((nX > decWidth - 30 && nX < decWidth) && (nY > decHeight - 30 && nY < decHeight)) {
								keyPressed(-7);
								break;
							}
							if (game.getSetStatus(0, 0, false) == 14) {
								// 获取游戏公告
								if (!isReadGonggao) {
									if (gongao != null && gongao.length > 0) {
										game.menu.stringInfo1 = specialSplitString(
												gongao[0].getNoticeContent(), '|', bigFont,
												game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
										TFKZGONGGAO = true;
									}
									isReadGonggao = true;
								}
								// An open notice window takes every tap. Otherwise a tutorial lock
								// swallows taps that are not on the next tutorial step.
								if (TFKZGONGGAO) {
									game.menu.dogonggao(nX, nY, game.menu.resdataGonggao, pointerPressed);
								} else if (game.menu.getLock(nX, nY) && !game.menu.isNextJiaocheng(nX, nY, pointerPressed)) {
								} else {
									game.menu.doJiaocheng(nX, nY, pointerPressed);
									// While taskId is below 14, a press is moved to the tutorial's
									// own pointer position.
									if (game.mainTask.taskId < 14 && pointerPressed) {
										nX = game.menu.jiaoPointerX;
										nY = game.menu.jiaoPointerY;
									}
									game.menu.doGameMenuTouch(nX, nY, pointerPressed);
									game.menu.doJiaotuo();
									// This is reset after each handled tap so the next one starts
									// clean.
									Menu.jiaoPointerPressed = false;
								}
							} else if (game.getSetStatus(0, 0, false) != 7 && game.getSetStatus(0, 0, false) == 11) {
								// Status 11 returns to game.oldGs and resumes the timer.
								game.getSetStatus(0, game.oldGs, true);
								game.player.resumeTimer();
							}
						} else if (game.getSetStatus(2, 0, false) == 2) {
							// 获取游戏公告
							if (!isReadGonggao) {
								if (gongao != null && gongao.length > 0) {
									game.menu.stringInfo1 = specialSplitString(
											gongao[0].getNoticeContent(), '|', bigFont,
											game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
									TFKZGONGGAO = true;
								}
								isReadGonggao = true;
							}
							if (TFKZGONGGAO) {
								game.menu.dogonggao(nX, nY, game.menu.resdataGonggao, pointerPressed);
							} else if (game.menu.getLock(nX, nY) && !game.menu.isNextJiaocheng(nX, nY, pointerPressed)) {
							} else {
								game.menu.doJiaocheng(nX, nY, pointerPressed);
								if (game.mainTask.taskId < 14 && getpointerPressed()) {
									nX = game.menu.jiaoPointerX;
									nY = game.menu.jiaoPointerY;
								}
								game.menu.doGameMenuTouch(nX, nY, pointerPressed);
								Menu.jiaoPointerPressed = false;
							}
						} else {
							int i1;
							// 确定 on the fight's prompt (setXiaofeiclew, at the end or during 挂机): one from the bag is used, else one is bought
							if (pointerPressed && game.menu.isclew && Menu.showYes) {
								Menu.showYes = false;
								game.menu.isclew = false;
								int yesid = game.menu.showyesid;
								short wupin = (short) (yesid == 2 ? 2018 : yesid >= 12 ? yesid + 2033 - 12 : 2006 + yesid);
								int id = game.player.getSearchStacksIdWu(game.player.backqita, wupin);
								if (id != -1) {
									game.player.removeItemToBackpack(game.player.backqita, id, 1);
									game.menu.consumeWupin(wupin, true);
								} else {
									DataLinking(18, yesid);
								}
								break;
							}
							// 结算界面按钮
							if (game.game_su_state == 2) {
								if (pointerPressed) {
									if (game.menu.getLock(nX, nY)
											&& !game.menu.isNextJiaocheng(nX, nY, pointerPressed)) {
										break;
									}
									game.menu.doJiaocheng(nX, nY, pointerPressed);
									if (game.menu.JiemianState == 2 || game.menu.JiemianState == 3
											|| game.menu.JiemianState == 4 || game.menu.JiemianState == 5)
									{
										for (i1 = 0; i1 < 1; i1++) {
											if (isunion(nX, nY, game.menu.resdataEnd[2][i1 * 4 + 4],
													game.menu.resdataEnd[2][i1 * 4 + 4 + 1],
													game.menu.resdataEnd[2][i1 * 4 + 4 + 2]
															- game.menu.resdataEnd[2][i1 * 4 + 4],
													game.menu.resdataEnd[2][i1 * 4 + 4 + 3]
															- game.menu.resdataEnd[2][i1 * 4 + 4 + 1])) {
												switch (i1) {
												case 0:
													game.menu.gameUiSuSelect = 0;
													game.gotoMap(1, 10, 10, 0);
													break;
												}
											}
										}
									} else if (game.menu.JiemianState == 0 && game.player.getShortDataValue(17) <= 0) {
										for (i1 = 0; i1 < 2; i1++) {
											if (isunion(nX, nY, game.menu.resdataEnd[0][i1 * 4 + 4],
													game.menu.resdataEnd[0][i1 * 4 + 4 + 1],
													game.menu.resdataEnd[0][i1 * 4 + 4 + 2]
															- game.menu.resdataEnd[0][i1 * 4 + 4],
													game.menu.resdataEnd[0][i1 * 4 + 4 + 3]
															- game.menu.resdataEnd[0][i1 * 4 + 4 + 1])) {
												switch (i1) {
												case 0:
													game.menu.gameUiSuSelect = 17;
													isGuaji = false;
													game.menu.GAME_SU_CZ_STATE = 0;
													game.gotoMap(1, 10, 10, 0);
													// This is set after gotoMap, so it reflects the
													// world reached by the move.
													game.menu.taskWorldid = game.menu.getTestInworld();
													break;
												case 1:
													game.menu.gameUiSuSelect = 0;
													isGuaji = false;
													game.gotoMap(1, 10, 10, 0);
													break;
												}
											}
										}
									} else {
										for (i1 = 0; i1 < 3; i1++) {
											if (isunion(nX, nY, game.menu.resdataEnd[1][i1 * 4 + 4],
													game.menu.resdataEnd[1][i1 * 4 + 4 + 1],
													game.menu.resdataEnd[1][i1 * 4 + 4 + 2]
															- game.menu.resdataEnd[1][i1 * 4 + 4],
													game.menu.resdataEnd[1][i1 * 4 + 4 + 3]
															- game.menu.resdataEnd[1][i1 * 4 + 4 + 1])) {
												switch (i1) {
												case 1:
													game.menu.gameUiSuSelect = 17;
													isGuaji = false;
													game.menu.GAME_SU_CZ_STATE = 0;
													game.gotoMap(1, 10, 10, 0);
													game.menu.taskWorldid = game.menu.getTestInworld();
													break;
												case 0:
													// When stat 17 is at or below 0 in state 1, a
													// message box is shown. Its area is 240x320,
													// centered, with a 15 px inset. At 800x480 with
													// nLineH 20, it lands at x 295, y 80+130 = 210.
													if (game.player.getShortDataValue(17) <= 0) {
														if (game.menu.JiemianState == 1) {
															game.menu.stringInfo = specialSplitString("生命值不足！",
																	'|', bigFont, game.menu.resdataShow[1][6]
																			- game.menu.resdataShow[1][4]);
															game.menu.setShow(Menu.stringInfo, (decWidth - 240) / 2 + 15,
																	(decHeight - 320) / 2
																			+ (320 - nLineH * 3)
																					/ 2,
																	210,
																	nLineH * 3 + 3,
																	game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
														} else {
															game.menu.gameUiSuSelect = 13;
															isGuaji = false;
															game.gotoMap(1, 10, 10, 0);
														}

													} else if (isGuaji) {
														isGuaji = false;
													} else {
														if (game.menu.JiemianState == 0)
														{
															// After a win in state 0, the next map comes from
															// getRand(3, 6). A loss returns to map 1.
															if (game.bSuc) {
																game.menu.isDiannao = true;
																isGuaji = false;
																game.gotoMap(game.getRand(3, 6), 10, 10, 0);
															} else {
																game.menu.gameUiSuSelect = 13;
																isGuaji = false;
																game.gotoMap(1, 10, 10, 0);
															}
														} else {
															// The fight restarts in place. The enemy is rebuilt
															// on the same map, with its data id drawn from
															// getRand(level, level + 4) around the level of
															// daqianNpc.
															isGuaji = false;

															game.menu.isDiannao = true;
															game.menu.JiemianState = 1;

															int mapid = game.disp.vecGetSetData(game.disp.mapworld,
																	game.menu.game_czid, 3, 0, null, false);

															game.game_su_state = 0;
															game.player.setAction(0, 0);
															game.player.initPkdate();
															game.Npcobj.setData(game.menu.resdataback[2],
																	game.menu.resdataback[3],
																	game.Npcobj.nShortData[6], 1, Games.nNPCStatus[mapid],
																	2, false);
															game.Npcobj.setAction(0, 0);
															game.Npcobj.setDate(game.Npcobj.nByteData[18]);
															String[] temp = new String[1];
															temp[0] = "";
															int level = vecGetSetData(enemyVector,
																	game.menu.daqianNpc, 1, 0, null, false);
															int dataid = game.getRand(level, level + 4);
															vecGetSetData(enemyVector, dataid, 17, 0, temp, false);
															game.Npcobj.setDate(dataid);
															game.Npcobj.initPkdate();
														}
													}
													break;
												case 2:
													game.menu.gameUiSuSelect = 0;
													isGuaji = false;
													game.gotoMap(1, 10, 10, 0);
													break;
												}
											}
										}
									}
									Menu.jiaoPointerPressed = false;

								}

							}
						}

					}
					break;
				default:
					break;
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// ---- from CatDisp.12.java ----
	// 任务
	//支线任务
	//地图
	// NPC
	//门派任务
		public void pointerReleased(int x, int y)
	    {
			isONE = false;
			// While the key-lock notice is shown, a release only dismisses it and no gesture is
			// read.
			if (Menu.showKeyLock)
			{
				Menu.showKeyLock = false;
			}
			else
			{
				// A tap is a release strictly inside the 40x40 box centred on the press point,
				// e.g. press at (100,100) and release at (119,85).
				if(isunion(x, y, Ipointersx-20, Ipointersy-20, 40, 40))
				{
					isDianji = true;
				}
				Ipointercx = x;
				Ipointercy = y;
				debugx = x;
				debugy = y;
				pointeReleased = true;
				pointerDragged = false;
				isPointerX = x;
				isPointerY = y;
				// A swipe needs more than 20 px along its dominant axis; equal X and Y travel sets
				// no direction.
				if(Math.abs(Ipointersx - Ipointercx) > Math.abs(Ipointersy - Ipointercy)
			   && Math.abs(Ipointersx - Ipointercx) > 20 )
				{
				if(Ipointercx > Ipointersx)
				{
					BpointerRight = true;
				}
				else if(Ipointercx < Ipointersx)
				{
					BpointerLeft = true;
				}
				}
				if(Math.abs(Ipointersx - Ipointercx) < Math.abs(Ipointersy - Ipointercy)
						 && Math.abs(Ipointersy - Ipointercy) > 20 )
				{
					if(Ipointercy < Ipointersy)
					{
						BpointerUp = true;
					}
					else if(Ipointercy > Ipointersy)
					{
						BpointerDown = true;
					}
				}
				if(BpointerUp || BpointerDown || BpointerRight || BpointerLeft)
				{
					Btouch = true;
				}
				if(game!=null&&game.menu!=null)
				{
				if(game.menu.gameUiSuSelect == 3 
						|| game.menu.gameUiSuSelect == 4)
				{
					isOnPointer = true;
				}
				else
				{
					// Outside menu states 3 and 4 swipe directions are dropped, so only taps or a
					// drag from tuozhuaiId reach the menu.
					if(game.menu.tuozhuaiId != -1)
					{
				    isOnPointer = true;
					}
					BpointerLeft = false;
					BpointerRight = false;
					BpointerDown = false;
					BpointerUp = false;
				}
				}
				else
				{
					isOnPointer = true;
				}
				
				if(isDianji && game!=null&&game.menu!=null)
				{
					if(game.menu.gameUiSuSelect == 11 
							|| game.menu.gameUiSuSelect == 12)
						{
							isOnPointer = true;
						}
				}
				// Start and end points return to 0 so the next gesture begins fresh.
				Ipointersy = 0;
				Ipointersx = 0;
				Ipointercy = 0;
				Ipointercx = 0;
				isDianji = false;
				clearKey();
			}
	    }
		private void doPlayer(int style, int num){
		}
		static boolean isUnionRect(short r1left, short r1top, short r1right,
			short r1bottom, short r2left, short r2top, short r2right,
			short r2bottom) {
		// Strict comparison: rectangles that only share an edge do not overlap.
		return (r1right > r2left) && (r1left < r2right)
		&& (r1bottom > r2top) && (r1top < r2bottom)
		? true : false;
		}
		public boolean isunion(int x, int y, int x1, int y1, int w, int h) {
			if (x > x1 && x < x1 + w && y > y1 && y < y1 + h) {
				return true;
			}
			return false;
		}
		/**
		 * Arrays are {left, top, right, bottom}; touching edges count as a collision.
		 */
		public boolean isCollision(int[] r1, int[] r2){
	        if(r1[0] > r2[2]){
	            return false;
	        }
	        if(r1[2] < r2[0]){
	            return false;
	        }
	        if(r1[1] > r2[3]){
	            return false;
	        }
	        if(r1[3] < r2[1]){
	            return false;
	        }
	        return true;
	    }
		public void pointerDragged(int x, int y)
	    {
     		debugx = x;
			debugy = y;
			isPointerX = x;
			isPointerY = y;
        	// Once a drag has started it stays a drag until pointerReleased clears the flag.
        	if (pointerDragged)
        	{
        		pointeReleased = false;
        		pointerPressed = false;
        	}
	        else if(Math.abs(pointerXOld - x + pointerYOld - y) > 20)
	        {
	        	pointeReleased = false;
	        	pointerPressed = false;
	        	pointerDragged = true;
	        }
	    }
	protected void keyReleased(int nCode) {
		if (nKey != 0) {
			// nReleased counts from 8 and is not restarted while it is still running.
			nStop = -1;
			if (nReleased <= 0)
				nReleased = 8;
		}
	}

	@SuppressWarnings("static-access")
	protected void keyPressed(int nCode) {
		if (keyTable != null) {
			// keyTable holds pairs of (raw code, mapped code); the first match wins.
			for (int i = 0; i < keyTable.length; i += 2) {
				if (nCode == keyTable[i]) {
					nCode = keyTable[i + 1];
					break;
				}
			}
		}

		// Key 35 only acts while paused, so it resumes and restarts music.
		if (nCode == 35 && isPause) {
			isPause = !isPause;
			if (game != null)
				game.bUpdate = 63;
			if (isPause)
				musicClose();
			else
				musicControl();
		} else if (nKey != nCode) {
			// nPressed is -1 for a fresh press from idle and 0 when one key replaces another or
			// release is still counting down.
			if (nKey == 0 && nReleased <= 0) {
				nPressed = -1;
			} else {
				nPressed = 0;
			}
			nKey = nCode;
			nStop = 0;
			// Double-tap detection on direction keys: the same key pressed again within 1000 ms of
			// the first counted press sets isstrike.
			if(nCode == -1 || nCode == -2 || nCode == -3 || nCode == -4 || nCode == 50 || nCode == 52
					|| nCode == 54 || nCode == 56){
				// nKey must differ from nCode to get here, so a repeat counts only after the key
				// was released in between.
				if(oldnKey == nCode){
					if(!isstrike){
						if(keynum == 0){
							keytime = System.currentTimeMillis();
							keynum++;
						}
						else if(System.currentTimeMillis() - keytime > 1000 || keynum != 1){
						}
						else if(keynum == 1){
							keynum = 0;
							isstrike = true;
						}
					}
				}else{
					// Any other key restarts the count.
					keytime = System.currentTimeMillis();
					keynum = 0;
				}
			}
			oldnKey = nCode;
		}
	}

	protected void hideNotify() {
		// Status 0 and 3 ignore hide and show events.
		if (nStatus == 3 || nStatus == 0)
			return;
		bSleepThread = true;
		musicClose();
		isPause = true;
	}

	protected void showNotify() {
		if (nStatus == 3 || nStatus == 0)
			return;
		bSleepThread = false;
		if (game != null)
			game.bUpdate = 127;
	}

	public int getKeyFrameData(int nIdx) {
		int nData = nFramePos[nIdx][nFramePos[nIdx].length - 1];
		// The last entry of a frame row carries key frame data only when its top 9 bits equal 510;
		// otherwise -1.
		if (((nData >> 23) & 0x01ff) == 510)
			return nData;
		return -1;
	}

	public int getArea(int nIdx) {
		// Any index outside nArea gives 0.
		return (nIdx < 0 ? 0 : (nIdx >= nArea.length ? 0 : nArea[nIdx]));
	}

	public boolean replaceUI(int nIDOld, int nIDNew) {
		boolean bReplace = false;
		if (nIDOld >= 0
				&& nIDNew >= 0
				&& nIDOld <= game.player.vctUI.length - 1
				&& nIDNew <= game.player.vctUI.length - 1) {
			// The slot nIDNew is loaded from the entry at nIDOld; both must be valid indices or
			// nothing happens.
			resLoadUI(nIDNew, game.player.vctUI[nIDOld], true);
			bReplace = true;
		}
		return bReplace;
	}

	// 任务界面文字
	void changeTestId(int id) {

		StringBuffer sb = new StringBuffer();
		game.menu.testsuword = new String[] { "" };

		String[] temp = { "" };
		String s;
		switch (id) {
		case 0: // 主线任务
		{
			vecGetSetData(taskVector, game.mainTask.taskId, 0, 0, temp,
					false);
			int dengji = vecGetSetData(taskVector, game.mainTask.taskId, 1, 0,
					null, false);
			// The final main task is shown without a level.
			if (game.mainTask.taskId == MaxTastNum) {
				sb.append("任务名称:" + temp[0]);
			} else {
				sb.append("任务名称:" + temp[0] + "(Lv " + dengji + ")");
			}
			sb.append("\n");
			vecGetSetData(taskVector, game.mainTask.taskId, 7, 0,temp,false);
			sb.append("任务描述:" + temp[0]);
			// Entries come in pairs after two header entries, e.g. size 10 gives 4 tasks and task
			// 3 is the last, which shows only name and description.
			int vectorSize = ((taskVector.size() - 2) / 2);
			if (game.mainTask.taskId == vectorSize - 1) {
				game.menu.taskWord = specialSplitString(sb.toString(),
						'|', game.menu.resdataTest[22] - game.menu.resdataTest[20]);
				break;
			}

			if (game.player.getTaskPlan(
					game.mainTask.taskId, taskVector, temp)) {
				sb.append("\n");
				sb.append("任务进度:" + temp[0]);
			}

			sb.append("\n");
			// For tasks whose field 2 is 3 the stored state is shown; others are checked live
			// through TaskComplete.
			if(vecGetSetData(taskVector, game.mainTask.taskId, 2,
					0, null, false)==3)
			{
				if(game.mainTask.taskstate==Task.TASK_未接)
					sb.append("任务状态:未接");
				else if(game.mainTask.taskstate==Task.TASK_未完成)
					sb.append("任务状态:未完成");
				else if(game.mainTask.taskstate==Task.TASK_完成)
					sb.append("任务状态:完成");
			}else
			{
				if(game.mainTask.taskstate==Task.TASK_未接)
					sb.append("任务状态:未接");
				else if(game.player.TaskComplete(
						game.mainTask.taskId, taskVector, -1) )
				{
					sb.append("任务状态:完成");
				}
				else
					sb.append("任务状态:未完成");
			}
			sb.append("\n");
			int npc=0;
			// Field 4 names the NPC that gives the task and field 5 the one that takes it back.
			if(game.mainTask.taskstate==Task.TASK_未接)
				npc=  vecGetSetData(taskVector, game.mainTask.taskId, 4, 0,
						null, false);
			else
				npc=  vecGetSetData(taskVector, game.mainTask.taskId, 5, 0,
						null, false);
			vecGetSetData(mapNpc, npc,0, 0,temp,false); //npc名字
			s = temp[0];
			// mapNpc field 2 holds a 1-based map index.
			int mapp = (vecGetSetData(mapNpc, npc,2, 0,null,false)-1);
			vecGetSetData(mapworld, mapp,0, 0,temp,false);  //地图名字
			if(game.mainTask.taskstate==Task.TASK_未接)
				  sb.append("接任务NPC:"+s+"("+temp[0]+")");
			else
				  sb.append("交任务NPC:"+s+"("+temp[0]+")");
			game.menu.taskWord = specialSplitString(sb.toString(), '|',
					(game.menu.resdataTest[22] - game.menu.resdataTest[20]));
			vecGetSetData(taskVector, 1, 7, 0,
					temp, false);
			// 任务说明
			game.menu.testsuword = new String[] { "" };
			s = game.player.getTaskExplan(game.mainTask.taskId, taskVector);
			game.menu.testsuword = specialSplitString(s, '|',
					(game.menu.resdataTest[22] - game.menu.resdataTest[20]));
			break;
		}
		case 1: {// 门派任务
			if (game.menpaiTask.taskstate==Task.TASK_未接) {
				game.menu.taskWord = specialSplitString("无任务", '|',
						(game.menu.resdataTest[22] - game.menu.resdataTest[20]));
				game.menu.testsuword = null;
				break;
			}
			String ss;
			 ss = game.player.getMenTaskshuoming();
			sb.append(ss);
			int cc=vecGetSetData(menpaiTask, game.menpaiTask.taskId,2, 0,null,false);
			// A zero NPC index means the sect task has no hand-in NPC line.
			if(cc!=0)
			{
				vecGetSetData(mapNpc, cc,0, 0,temp,false); //npc名字
				s = temp[0];
				int mapp = (vecGetSetData(mapNpc, cc,2, 0,null,false)-1);
				vecGetSetData(mapworld, mapp,0, 0,temp,false);  //地图名字
				sb.append("交任务NPC:"+s+"("+temp[0]+")");
			}
			game.menu.taskWord = specialSplitString(sb.toString(), '|',
					(game.menu.resdataTest[22] - game.menu.resdataTest[20]));
			// 任务说明
			s= game.player.getMenTaskExplan(false,game.menpaiTask.taskhuan);
			game.menu.testsuword = specialSplitString(s, '|',
					(game.menu.resdataTest[22] - game.menu.resdataTest[20]));
			break;
		}
		case 2: {// 支线任务
			
			if (game.sideTask.taskstate==Task.TASK_未接) {
				game.menu.taskWord = specialSplitString("无任务", '|',
						(game.menu.resdataTest[22] - game.menu.resdataTest[20]));
				game.menu.testsuword = null;
				break;
			}
			
			vecGetSetData(sideTaskVector, game.sideTask.taskId, 0, 0,
					temp, false);
			int dengji = vecGetSetData(sideTaskVector, game.sideTask.taskId, 1,
					0, null, false);
			sb.append("任务名称:" + temp[0] + "(Lv " + dengji + ")");
			sb.append("\n");
			vecGetSetData(sideTaskVector,game.sideTask.taskId, 7, 0,temp,false);
			sb.append("任务描述:" + temp[0]);
			int vectorSize = ((sideTaskVector.size() - 2) / 2);
			if (game.sideTask.taskId == vectorSize - 1) {
				game.menu.taskWord = specialSplitString(sb.toString(),
						'|', game.menu.resdataTest[22] - game.menu.resdataTest[20]);
				break;
			}

			if (game.player.getTaskPlan(
					game.sideTask.taskId, sideTaskVector, temp)) {
				sb.append("\n");
				sb.append("任务进度:" + temp[0]);
			}
			
			sb.append("\n");
			if(vecGetSetData(sideTaskVector, game.sideTask.taskId, 2,
					0, null, false)==3)
			{
				if(game.sideTask.taskstate==Task.TASK_未完成)
					sb.append("任务状态:未完成");
				else if(game.sideTask.taskstate==Task.TASK_完成)
					sb.append("任务状态:完成");
			}else
			{
				if(game.player.TaskComplete(
						game.sideTask.taskId, sideTaskVector, -1) )
				{
					sb.append("任务状态:完成");
				}
				else
					sb.append("任务状态:未完成");
			}
			sb.append("\n");
			int npc=0;
				npc=  vecGetSetData(sideTaskVector, game.sideTask.taskId, 5, 0,
						null, false);
			vecGetSetData(mapNpc, npc,0, 0,temp,false); //npc名字
			s = temp[0];
			int mapp = (vecGetSetData(mapNpc, npc,2, 0,null,false)-1);
			vecGetSetData(mapworld, mapp,0, 0,temp,false);  //地图名字
				  sb.append("交任务NPC:"+s+"("+temp[0]+")");
			game.menu.taskWord = specialSplitString(sb.toString(), '|',
					(game.menu.resdataTest[22] - game.menu.resdataTest[20]));
			vecGetSetData(sideTaskVector, 1, 7, 0,
					temp, false);
			// 任务说明
			s = game.player.getTaskExplan(game.sideTask.taskId, sideTaskVector);
			game.menu.testsuword = specialSplitString(s, '|',
					(game.menu.resdataTest[22] - game.menu.resdataTest[20]));
			break;
		}
		case 3: {

			sb.append("无!");
			game.menu.taskWord = specialSplitString(sb.toString(), '|',
					(game.menu.resdataTest[22] - game.menu.resdataTest[20]));
			game.menu.testsuword = null;
			break;
		}
		default:
			game.menu.taskWord = null;
			game.menu.testsuword = null;
			break;
		}
	}

	public int getDraw(int classid, short[] xywh) {
		short[][] tempMap;
		int tempSpeed;
		int frameID=0;
		for (int i = 0; i < game.nObjItem[1].length; i++) {
			// Bits 4 to 9 of nObjSpeed hold the class id; with no match frame 0 is used.
			if (((nObjSpeed[game.nObjItem[1][i]]) >> 4 & 0x03f) == classid) {
				frameID = game.nObjItem[1][i];
				break;
			}
		}
		tempMap = nObjPos[frameID];
		tempSpeed = nObjSpeed[frameID];
		// The low 4 bits are returned.
		tempSpeed = (tempSpeed & 0x000f) * 1; // 头像
		xywh = tempMap[0];
		return tempSpeed;
	}
	public boolean replaceUI(int nIDOld, int nIDNew, int type) {
		boolean bReplace = false;
		// Equal ids return false without freeing or reloading.
		if (nIDOld != nIDNew && nIDOld >= 0
				&& nIDNew >= 0
				&& nIDOld <= game.player.vctUI.length - 1
				&& nIDNew <= game.player.vctUI.length - 1) {
			// Ids are offsets from armUiStart[0][type]; the old slot is freed before the new one
			// loads.
			freeUI(game.player.vctUI[game.player.armUiStart[0][type]
					+ nIDOld]);
			resLoadUI(game.player.armUiStart[0][type] + nIDNew,
					game.player.vctUI[game.player.armUiStart[0][type] + nIDNew], true);
			// armUiStart[1][type] records the current choice for this type.
			game.player.armUiStart[1][type] = (short) nIDNew;
			bReplace = true;
		}
		return bReplace;
	}
	/**
	 * Same replacement as above, but on the given player and without the equal-id check.
	 */
	public boolean replaceUI(int nIDOld, int nIDNew, int type ,boolean isini,XPlayer paleyer) {
		boolean bReplace = false;
		if (nIDNew >= 0
				&& nIDOld <= paleyer.vctUI.length - 1
				&& nIDNew <= paleyer.vctUI.length - 1) {
			freeUI(paleyer.vctUI[paleyer.armUiStart[0][type]
					+ nIDOld]);
			resLoadUI(paleyer.armUiStart[0][type] + nIDNew,
					paleyer.vctUI[paleyer.armUiStart[0][type] + nIDNew], true);
			paleyer.armUiStart[1][type] = (short) nIDNew;
			bReplace = true;
		}
		return bReplace;
	}

	// ---- from CatDisp.13.java ----

	public void doentry(String input) {
		switch (entryId) {
		case 0:
			dialog = input;
			DataLinking(5, 3);
			break;
		case 1:
			// Input must parse as an int. 0 or more than three digits shows the 1-999 prompt and
			// returns without linking.
			if (Integer.parseInt(input) == 0 || input.length() > 3) {
				Menu.stringInfo = specialSplitString("请输入1-999的数量", '|', 100);
				// Centres a 210-wide box. With nLineH 20, x = (800-240)/2+15 = 295 and y = 80 +
				// (320-60)/2 = 210.
				game.menu.setShow(Menu.stringInfo, (decWidth - 240) / 2 + 15,
						(decHeight - 320) / 2 + (320 - nLineH * 3) / 2, 210,
						nLineH * 3 + 3, game.COLOR_FRAME_PINK, true, 0, false,
						-1, -1, 1);
				return;
			}
			dialognumber = Integer.parseInt(input);
			DataLinking(2, 0);
			break;
		case 2:
			if (input.length() > 3 || input.equals("0")) {
				Menu.stringInfo = specialSplitString("请输入1-999的数量", '|', 100);
				game.menu.setShow(Menu.stringInfo, (decWidth - 240) / 2 + 15,
						(decHeight - 320) / 2 + (320 - nLineH * 3) / 2, 210,
						nLineH * 3 + 3, game.COLOR_FRAME_PINK, true, 0, false,
						-1, -1, 1);
				return;
			}
			dialognumber = Integer.parseInt(input);
			// 价格
			int mony = shoplist[game.menu.gameUiSuSuSlect][game.menu.shopselectIndex]
					.getGoodsPrice();
			// In this mode the cost comes from property 0 and the label switches to points.
			if (game.menu.Is_guanggao) {
				mony = shoplist[game.menu.gameUiSuSuSlect][game.menu.shopselectIndex]
						.getGoodsProperty()[0];
			}
			int id = shoplist[game.menu.gameUiSuSuSlect][game.menu.shopselectIndex]
					.getGoodsId();
			game.menu.shoptempdalei = game.menu.gameUiSuSuSlect;
			game.menu.shoptempxiaolei = id;
			if (game.menu.Is_guanggao) {
				// The total is count times unit price. For example, 5 at 20 shows 100.
				Menu.stringInfo = specialSplitString("本次需消费|"
						+ dialognumber * mony + "|积分", '|', 100);
			} else {
				Menu.stringInfo = specialSplitString("本次需消费|"
						+ dialognumber * mony + "|元宝", '|', 100);
			}
			game.menu
					.setShow(Menu.stringInfo,
							(decWidth - 240) / 2 + 15,
							(decHeight - 320) / 2 + (320 - nLineH * 3) / 2, 210,
							nLineH * 3 + 3, game.COLOR_FRAME_PINK, true, 1,
							false, -1, -1, 1, 0);
			break;
		case 3:
			game.menu.s_lt_jin = input;
			break;
		case 4:
			game.menu.s_lt_level = input;
			break;
		case 5:
			dialognumber = Integer.parseInt(input);
			// The entered count may not exceed the stack size of the selected row in the current
			// bag tab.
			int num =0;
			if (game.menu.gameUiSuSuSlect == 1) {
				num = getEncryption(game.player.backbaoshi[game.menu.gameMenuSelectOffset][2]);
			} else if (game.menu.gameUiSuSuSlect == 2) {
				num = getEncryption(game.player.backjineng[game.menu.gameMenuSelectOffset][2]);
			} else if (game.menu.gameUiSuSuSlect == 3) {
				num = getEncryption(game.player.backqita[game.menu.gameMenuSelectOffset][2]);
			}
			
			if (dialognumber > num) {
				Menu.stringInfo = specialSplitString("所填数量大于本栏总数量，请填写正常数量！", '|',
						100);
				game.menu.setShow(Menu.stringInfo, (decWidth - 240) / 2 + 15,
						(decHeight - 320) / 2 + (320 - nLineH * 3) / 2, 210,
						nLineH * 3 + 3, game.COLOR_FRAME_PINK, true, 0, false,
						-1, -1, 1);
				return;
			}
			// Column 1 of the bag row is the item id and column 2 the stack size. An id of 0 shows
			// no sale prompt.
			int armid=getEncryption(game.player.backbaoshi[game.menu.gameMenuSelectOffset][1]);
			int prce=0;
			
			if (game.menu.gameUiSuSuSlect == 1) {
				
				armid=getEncryption(game.player.backbaoshi[game.menu.gameMenuSelectOffset][1]);
				
				// The unit sale price is a tenth of the stored value. For 250 that is 25 each, so
				// 4 units give 100.
				prce=
				game.disp.vecGetSetData(game.disp.baoshiVector, getEncryption(game.player.backbaoshi[game.menu.gameMenuSelectOffset][1]), 2, 0, null,
						false) / 10;
			} else if (game.menu.gameUiSuSuSlect == 2) {
				armid=getEncryption(game.player.backjineng[game.menu.gameMenuSelectOffset][1]);
				prce=10;
			} else if (game.menu.gameUiSuSuSlect == 3) {
			 
				prce=
				game.disp.vecGetSetData(game.player.getVector(getEncryption(game.player.backqita[game.menu.gameMenuSelectOffset][0])), getEncryption(game.player.backqita[game.menu.gameMenuSelectOffset][1]), 2, 0, null,
						false) / 10;
				
				armid=getEncryption(game.player.backqita[game.menu.gameMenuSelectOffset][1]);
			}
			
			if(armid!=0){
			
				if(!game.menu.isclew){    
					
					Menu.stringInfo = specialSplitString("确定定要出售此物品吗？|可获得$1"+ dialognumber*prce+"$银两", '|',300);
					game.menu.setShow(Menu.stringInfo, (decWidth - 240) / 2 + 15,
							(decHeight - 320) / 2 + (320 - nLineH * 3) / 2, 210,
							nLineH * 3 + 3, game.COLOR_FRAME_PINK, true, 1, false,
							-1, -1, 1,2);
				}
				
				
			}
			
			

			break;
		case 6:
			gameUiChat.chatString = input;
			break;
		case 7:
			//说明是输入创建角色名称
			
			try {
				// The length is counted in GBK bytes, 1 to 12, so at most six two-byte Chinese
				// characters.
				byte[] dd = input.getBytes("GBK");
				
				if(dd.length==0||dd.length>12){
					GameActivity.handleMessagenei="请输入正确的名称长度";
					GameActivity.getInstance().setMessages("Toast");
					
					return;
				}
				game.player.creatName = input;
				DataLinking(15, 0);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			
			break;
		case 8:
			Syanzheng = input;
			DataLinking(17, 0);
			break;
		}
	}
	

	/**
	 * Same message as DataLinking, but carrying "2" and the new dialog state.
	 */
	public void setDialog(int state) {
		this.dialogState = state;
		mHandler.removeMessages(0);
		Message m = mHandler.obtainMessage(1, 1, 1, "2");
		mHandler.sendMessage(m);
	}
	
	
	public void setloading() {
		GameActivity.getInstance().setloading();
	}

	public void UcPay() {
		GTWGame.ucPay("", 0, "", "", "", new NetListener() {
			@Override
			public void onResult(int code) {
				if (code == 1) {
					isPay = true;
				} else {
					// A Toast must be shown from a thread with a Looper, so it is posted to the UI
					// thread.
					GameActivity.getInstance().runOnUiThread(new Runnable() {
						public void run() {
							Toast.makeText(GameActivity.getInstance(), "充值订单提交失败！",
									Toast.LENGTH_LONG).show();
						}
					});
				}
			}
		});
	}

	public void pay() {

		GameActivity.getInstance().runOnUiThread(new Runnable() {

			@Override
			public void run() {
				GTWGame.QueryOrder(new NetListener() {
					@Override
					public void onResult(int code) {
						if (code == 1) {
							System.out.println(code + "=="+ "充值成功"
									+ " + GTWGame.getGold()="
									+ GTWGame.getGold());
							// Success writes the server gold total into short slot 20.
							game.player.setShortDataValue(
									GTWGame.getGold(), 20, true, false);
							GameActivity.getInstance().runOnUiThread(new Runnable() {
								public void run() {

									Toast.makeText(GameActivity.getInstance(),"充值成功",Toast.LENGTH_LONG).show();
									
								}
							});
						} else if (code == 0 || code == -1) {
							System.out.println(code + "=="+ "充值等待成功"
									+ " + GTWGame.getGold()="
									+ GTWGame.getGold());
							isPay = true;
						}

						if (code == -2) {
							System.out.println(code + "=="+ "充值失败"
									+ " + GTWGame.getGold()="
									+ GTWGame.getGold());
							GameActivity.getInstance().runOnUiThread(new Runnable() {
								public void run() {

									Toast.makeText(GameActivity.getInstance(),GTWGame.getPayError(),Toast.LENGTH_LONG).show();

								}
							});
						}
					}
				});
			}
		});
		
	}

	public void Uclogin() {
		// True while the login callback is pending. It is cleared on any status, and only status 1
		// starts link 19.
		loginresult = true;
		gameActiv.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				GTWGame.UCLogin(new NetListener() {
					@Override
					public void onResult(int status) {
						loginresult = false;
						System.out.println(status);
						if(status == 1 ){
							if (status == 1) {
								loginsu = true;
								DataLinking(19, 0);
							} else {
								loginsu = false;
							}
						}
					}
				});
			}  
		});
	}
	/**
	 * The font height must stay under 128 to fit the byte nLineH.
	 */
	public void setFont(Graphics graphics,Font font){
		graphics.setFont(font);
		nLineH = (byte)font.getHeight();
	}
	public void setFont(Graphics graphics,Font font,boolean issize){
		graphics.setFont(font,issize);
		nLineH = (byte)font.getHeight();
	}
	public void setdefFont(Graphics graphics){
		graphics.setDefFont();
		nLineH = (byte)graphics.getFont().getHeight();
	}
	public void setHandler(String state) {
		mHandler.removeMessages(0);
		Message m = mHandler.obtainMessage(1, 1, 1, state);
		mHandler.sendMessage(m);
	}
	/**
	 * The ids are stored before the busy check so dowaitUpdate can replay them. A later call while
	 * busy overwrites them, so only the last request runs.
	 */
	public void DataLinking(int linkid,int sulinkid) {

		this.linkid = linkid;
		this.sulinkid=sulinkid;		
		if (updateThread.islinking) {
			waitUpdata = true;
		} else {
			mHandler.removeMessages(0);
			Message m = mHandler.obtainMessage(1, 1, 1, "1");
			mHandler.sendMessage(m);
		}
	}

	public void setLinking() {
		proc = new Processes(GameActivity.getInstance(), this, linkid,sulinkid);
		proc.execute();
		isLinking = true;
	}
	
	
	public void dowaitUpdate() {
		if (waitUpdata && !updateThread.islinking) {
			waitUpdata = false;
			DataLinking(linkid,sulinkid);
		}
	}

	public void setUmengStat(String event_id) {
		MobclickAgent.onEvent(GameActivity.getInstance(), event_id);
	}

	public void setUmengStat(String event_id, String label) {
		MobclickAgent.onEvent(GameActivity.getInstance(), event_id, label);
	}

	/**
	 * Values are sent in chunks of 99. For acc 250 that is two events of 99, then one of 52. A
	 * multiple of 99 still ends with an event of 0.
	 */
	public void setUmengStat(String event_id, String label, int acc) {
		int i = acc / 99;
		for (int j = 0; j < i; j++) {
			MobclickAgent.onEvent(GameActivity.getInstance(), event_id,
					label, 99);
		}
		MobclickAgent.onEvent(GameActivity.getInstance(), event_id, label,
				acc % 99);
	}

	/**
	 * Besides the plain event, records the one-time per-install user event for this id.
	 */
	public void setUmengStat(int event_id) {
		MobclickAgent.onEvent(GameActivity.getInstance(), Umeng_User_name[event_id]);
		tongji(event_id);
	}

	public void setUmengStat(int event_id, String label) {
		MobclickAgent.onEvent(GameActivity.getInstance(), Umeng_User_name[event_id],label);
		tongji(event_id, label);
	}

	/**
	 * Same 99-chunk split as the string form, then the one-time user event for this id.
	 */
	public void setUmengStat(int event_id, String label, int acc) {
		int i = acc / 99;
		for (int j = 0; j < i; j++) {
			MobclickAgent.onEvent(GameActivity.getInstance(), Umeng_User_name[event_id],label, 99);
		}
		MobclickAgent.onEvent(GameActivity.getInstance(), Umeng_User_name[event_id],label,acc % 99);
		tongji(event_id, label);
	}

	/**
	 * Any failure, such as no saved record yet, is caught and leaves tongji as it was.
	 */
	public void loadTongji() {
		try {
			RecordStore recordStore = RecordStore.openRecordStore("tongji", true);
			byte[] data = recordStore.getRecord(1);
			ByteArrayInputStream baos = new ByteArrayInputStream(data, 0,data.length);
			DataInputStream dos = new DataInputStream(baos);
			tongji = dos.readInt(); 
			dos.close();
			baos.close();
			recordStore.closeRecordStore();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void saveTongji() {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeInt(tongji);
			dos.close();
			byte[] data = baos.toByteArray();
			// The store is recreated so the int is again its only record, which loadTongji reads
			// as record 1.
			recordStoreDelete("tongji");
			RecordStore recordStore = RecordStore.openRecordStore("tongji", true);
			recordStore.addRecord(data, 0, data.length);
			recordStore.closeRecordStore();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Each event_id owns one bit of the int tongji, so ids must be 0 to 31; Java masks the shift,
	 * so id 32 would reuse bit 0. The "user" event fires once per id and is saved at once.
	 */
	public void tongji(int event_id) {
		if (((tongji >> event_id) & 1) == 0) {
			MobclickAgent.onEvent(GameActivity.getInstance(),Umeng_User_name[event_id] + "user");
			tongji |= (1 << event_id);
			saveTongji();
		}
	}

	/**
	 * Same one-time bit as the single-argument form, with the label forwarded.
	 */
	public void tongji(int event_id, String lebal) {
		if (((tongji >> event_id) & 1) == 0) {
			MobclickAgent.onEvent(GameActivity.getInstance(), Umeng_User_name[event_id] + "user", lebal);
			tongji |= (1 << event_id);
			saveTongji();
		}
	}

	/**
	 * Returns true only if the split succeeds and all six fields are numbers. It needs six '/'
	 * fields or "date time", with the date split by '-' or '/' and the time by ':'.
	 */
	public final boolean isTime(String stringTime) {
		boolean result = false;
		try {
			String[] st = splitString(stringTime, '/');
			String[] temp;
			if (st.length < 6) {
				temp = splitString(stringTime, ' ');
				st = new String[6];
				String[] temp2 = splitString(temp[0], '-');
				if (temp2.length < 3) {
					temp2 = splitString(temp[0], '/');
				}
				temp = splitString(temp[1], ':');
				for (int i = 0; i < temp2.length; i++) {
					st[i] = temp2[i];
				}
				for (int i = 0; i < temp.length; i++) {
					st[temp2.length + i] = temp[i];
				}
			}
			for (int i = 0; i < st.length; i++) {
				Integer.parseInt(st[i]);
			}
			result = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public final Calendar getTime(String stringTime) {
		String[] st = splitString(stringTime, '/');
		String[] temp;
		if (st.length < 6) {
			temp = splitString(stringTime, ' ');
			st = new String[6];
			String[] temp2 = splitString(temp[0], '-');
			if (temp2.length < 3) {
				temp2 = splitString(temp[0], '/');
			}
			temp = splitString(temp[1], ':');
			for (int i = 0; i < temp2.length; i++) {
				st[i] = temp2[i];
			}
			for (int i = 0; i < temp.length; i++) {
				st[temp2.length + i] = temp[i];
			}
		}
		// Only the six fields are set, so the milliseconds keep the current clock value. Fewer
		// than three time parts leave a null field and parseInt throws.
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.YEAR, Integer.parseInt(st[0]));
		calendar.set(Calendar.MONTH, Integer.parseInt(st[1]) - 1);// 0-11
		calendar.set(Calendar.DATE, Integer.parseInt(st[2]));
		calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(st[3]));
		calendar.set(Calendar.MINUTE, Integer.parseInt(st[4]));
		calendar.set(Calendar.SECOND, Integer.parseInt(st[5]));
		return calendar;
	}

	// ---- from CatDisp.14.java ----

    // Handles the result of the finished request: proc.id selects the request, proc.suid its sub-step
    public void doLinking(){
        splitString(strGameData[37]);
        try {
            int w = 120;
            if (proc.isLoadend) {
                if (proc.issucc) {
                    switch (proc.id) {
                        case 0: {
                            UserInfo userInfo = GTWGame.getUserInfo();
                            if (userInfo != null) {
                                userName = userInfo.getNickname();
                                GameId = userInfo.getUserId();
                                gamepresent = new GamePresent();
                                gamepresent.init();
                                gamepresent.reset();
                                gametreasure.setTreasureData();
                                loginsu = true;
                                ScurrentTime = LoginAct.curnTime = GTWGame.GetSystemTime();
                                game.loadGameOtherData(0);

                                Object obj = GTWGame.GetLoginData();
                                if (isTime(LoginAct.curnTime) && obj != null) {
                                    LoginData loginData = (LoginData) obj;
                                    loadGameTime = loginData.getSystemTime();
                                    if (loadGameTime == null) {
                                        loadGameTime = GTWGame.GetSystemTime();

                                    }
                                    inGameTime = loginData.getIngameTime();
                                    if (inGameTime == null) {
                                        inGameTime = GTWGame.GetUserInGameTime();

                                    }
                                    int 当前天数编号 = inGameTime[2][0] / (60 * 24) + 1;
                                    gamepresent.更新登陆礼包状态(当前天数编号);
                                    gametreasure.YAO_摇的毫秒数 = System.currentTimeMillis();
                                    gametreasure.YAO_在线自动刷新次数 = 1;
                                    byte[] stream = GTWGame.GetUserDefinedData(1);
                                    if ( stream != null&& stream.length > 0) {
                                        String[] str = GameActivity.getInstance().gameThread.cd.splitString(new String(stream), '|', 10000);
                                        MAXLEVEL = Integer.parseInt(str[0]);
                                        MAXTEST = Integer.parseInt(str[1]);
                                        MAXARM = Integer.parseInt(str[2]);
                                        MAXMAP = Integer.parseInt(str[3]);
                                        MAXOLDTAST = Integer.parseInt(str[4]);
                                        Record record = GTWGame.DownloadData();
                                        if (record != null && record.getData() != null) {
                                            if (record.getMd5() == null
                                                    || (!record.getMd5().equals(GTWGame.md5(record.getData()).substring(8, 24))
                                                    && record.getMd5().length() != 0)) {
                                                GameActivity.handleMessagenei = "存档MD5校验失败。";
                                                GameActivity.getInstance().setMessages("Toast");
                                                isLinking = false;
                                                return;
                                            }
                                            if (record.getData().length != 0) {
                                                int reslt = GameActivity.getInstance().gameThread.cd.game.loadGameJIao(record.getData());
                                                if (reslt != 0) {
                                                    if (reslt == 1) {
                                                        GameActivity.handleMessagenei = "校验存档id与用户id不符";
                                                        GameActivity.getInstance().setMessages("Toast");
                                                        isLinking = false;
                                                        loginsu = false;
                                                        return;
                                                    } else {
                                                        GameActivity.handleMessagenei = "校验存档失败";
                                                        GameActivity.getInstance().setMessages("Toast");
                                                        isLinking = false;
                                                        loginsu = false;
                                                        return;
                                                    }

                                                }
                                                if (GameActivity.getInstance().gameThread.cd.game.loadGame(record.getData())) {
                                                    LoginAct.isHaveData = true;
                                                } else {
                                                    GameActivity.handleMessagenei = "读取存档失败";
                                                    GameActivity.getInstance().setMessages("Toast");
                                                    isLinking = false;
                                                    loginsu = false;
                                                    return;
                                                }

                                            }
                                        }
                                        Calendar SlinkTimeC = getTime(SLoginTime);
                                        Calendar curnTimeC = getTime(LoginAct.curnTime);
                                        if (SlinkTimeC.get(Calendar.YEAR) != curnTimeC.get(Calendar.YEAR)
                                                || SlinkTimeC.get(Calendar.MONTH) != curnTimeC.get(Calendar.MONTH)
                                                || SlinkTimeC.get(Calendar.DAY_OF_MONTH) != curnTimeC.get(Calendar.DAY_OF_MONTH)) {
                                            SLoginTime = LoginAct.curnTime;
                                            game.saveGameOtherData(0);
                                        }
                                        Is_GameAction = true;

                                        GameActivity.getInstance().gameThread.cd.game.player.setShortDataValue(GTWGame.getGold(), 20, true, false);
                                        game.player.spendMeny = GTWGame.getUserExpenditure();
                                        LUpdateTime = System.currentTimeMillis();
                                        LXintiaoTime = System.currentTimeMillis();
                                        if (Is_yanzhengbang) {
                                            startGame();
                                        } else {
                                            Is_IniYanzheng = true;
                                            setDialog(8);
                                        }

                                        break;
                                    } else {
                                        GameActivity.handleMessagenei = "下载任务数量上限失败！";
                                        GameActivity.getInstance().setMessages("Toast");
                                        isLinking = false;
                                        return;
                                    }
                                }
                                break;

                            } else {
                                GameActivity.handleMessagenei = "下载玩家信息失败，请重新尝试！";
                                GameActivity.getInstance().setMessages("Toast");
                                isLinking = false;
                                return;
                            }
                        }

                        case 1:
                            switch (proc.suid) {
                                case -1:
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                    game.menu.gameoldUiSuSelect = game.menu.gameUiSuSelect;
                                    game.menu.gameUiSuSelect = 15;

                                    if (proc.suid != -1) {
                                        game.menu.gameUiSuSuSlect = proc.suid;
                                    }
                                    short[][] armInfo;
                                    if (game.menu.gameUiSuSuSlect == 0) {
                                        armInfo = new short[1][32];
                                    } else {
                                        armInfo = new short[1][3];
                                    }

                                    int armId = shoplist[game.menu.gameUiSuSuSlect][0].getGoodsId();
                                    int type = game.getGoid((short) armId);

                                    if (game.menu.gameUiSuSuSlect == 0) {//设展示武器
                                        armInfo[0][0] = (short) armId;
                                        armInfo[0][1] = (short) type;
                                        armInfo[0][4] = 3;
                                        game.player.getShuxing(armInfo[0], armId);
                                        changeArmInfo(getchengenumUn(armInfo), 0, game.menu.resdatashop[0][34]
                                                        - game.menu.resdatashop[0][32],
                                                true);
                                    } else if (game.menu.gameUiSuSuSlect == 1
                                            || game.menu.gameUiSuSuSlect == 2
                                            || game.menu.gameUiSuSuSlect == 3) {
                                        armInfo = new short[1][3];
                                        armInfo[0][0] = (short) armId;
                                        armInfo[0][1] = (short) type;

                                        changeArmInfoback(getchengenumUn(armInfo), 0, game.menu.resdatashop[0][34]
                                                - game.menu.resdatashop[0][32]);
                                    }
                                    Menu.gameMenuSelectOffset = 0;
                                    break;
                                case 4:
                                    game.menu.gameUiSuSuSlect = proc.suid;
                                    Menu.gameMenuSelectOffset = 0;
                                    int armId23 = bag[0].getGoodsId();
                                    int type23 = game.getGotype(armId23);
                                    int type234 = game.getGoid((short) armId23);
                                    switch (type23) {
                                        case 0:
                                            armInfo = new short[1][32];
                                            armInfo[0][0] = (short) armId23;
                                            armInfo[0][1] = (short) type234;
                                            armInfo[0][4] = 3;
                                            changeArmInfo(getchengenumUn(armInfo), 0, game.menu.resdatashop[0][34] - game.menu.resdatashop[0][32], true);
                                            break;
                                        case 2:
                                        case 3:
                                            armInfo = new short[1][3];
                                            armInfo[0][0] = (short) armId23;
                                            armInfo[0][1] = (short) type234;
                                            changeArmInfoback(getchengenumUn(armInfo), 0, game.menu.resdatashop[0][34] - game.menu.resdatashop[0][32]);
                                            break;
                                        case 4:
                                        case 5:
                                        case 7:
                                            armInfo = new short[1][3];
                                            armInfo[0][0] = (short) armId23;
                                            armInfo[0][1] = (short) type234;
                                            changeArmInfoback(getchengenumUn(armInfo), 0, game.menu.resdatashop[0][34] - game.menu.resdatashop[0][32]);
                                            break;
                                        default:
                                            break;
                                    }

                                    break;
                                case 5:
                                    game.menu.shoptempdalei = game.menu.shoptempxiaolei = 0;
                                    Menu.stringInfo = specialSplitString("购买成功，已放入在线背包中！", '|',
                                            bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                                    game.menu.setShow(Menu.stringInfo, (decWidth - 240) / 2
                                            + 15, (decHeight - 320) / 2
                                            + (320 - nLineH * 3) / 2, 210, nLineH * 3 + 3,
                                            game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                                    break;
                                default:
                                    game.menu.gameUiSuSuSlect = proc.suid;
                                    game.menu.gameUiNext = 0;
                                    break;
                            }
                            break;
                        case 2:
                            switch (proc.suid) {
                                case 0:
                                    Menu.stringInfo = specialSplitString("获取成功，已经放入背包中！", '|',
                                            bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                                    game.menu.setShow(Menu.stringInfo, (decWidth - 240) / 2
                                            + 15, (decHeight - 320) / 2
                                            + (320 - nLineH * 3) / 2, 210, nLineH * 3 + 3,
                                            game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                                    break;
                                case 2:
                                case 4:
                                    game.menu.gameUiNext--;
                                    break;
                                case 3:
                                case 5:
                                    game.menu.gameUiNext++;
                                    break;
                                default:
                                    break;
                            }
                            if (proc.suid == 2 || proc.suid == 3) {//展示
                                short[][] armInfo1;
                                if (game.menu.gameUiSuSuSlect == 0) {
                                    armInfo1 = new short[1][32];
                                } else {
                                    armInfo1 = new short[1][3];
                                }
                                int armIdz = shoplist[game.menu.gameUiSuSuSlect][0].getGoodsId();
                                int typez = game.getGoid((short) armIdz);

                                if (game.menu.gameUiSuSuSlect == 0) {//设展示武器
                                    armInfo1[0][0] = (short) armIdz;
                                    armInfo1[0][1] = (short) typez;
                                    armInfo1[0][4] = 3;
                                    game.player.getShuxing(armInfo1[0], armIdz);
                                    changeArmInfo(getchengenumUn(armInfo1), 0, game.menu.resdatashop[0][34]
                                                    - game.menu.resdatashop[0][32],
                                            true);
                                } else if (game.menu.gameUiSuSuSlect == 1
                                        || game.menu.gameUiSuSuSlect == 2
                                        || game.menu.gameUiSuSuSlect == 3) {
                                    armInfo1 = new short[1][3];
                                    armInfo1[0][0] = (short) armIdz;
                                    armInfo1[0][1] = (short) typez;

                                    changeArmInfoback(getchengenumUn(armInfo1), 0, game.menu.resdatashop[0][34]
                                            - game.menu.resdatashop[0][32]);
                                }
                                Menu.gameMenuSelectOffset = 0;
                                break;
                            }
                            if (proc.suid != 4 && proc.suid != 5) {
                                break;
                            }
                            Menu.gameMenuSelectOffset = 0;
                            int armIdzz = bag[0].getGoodsId();
                            int typezz = game.getGotype(armIdzz);
                            int typezz234 = game.getGoid((short) armIdzz);
                            short[][] armInfoz;
                            switch (typezz) {
                                case 0:
                                    armInfoz = new short[1][32];
                                    armInfoz[0][0] = (short) armIdzz;
                                    armInfoz[0][1] = (short) typezz234;
                                    armInfoz[0][4] = 3;
                                    changeArmInfo(getchengenumUn(armInfoz), 0, game.menu.resdatashop[0][34] - game.menu.resdatashop[0][32], true);
                                    break;
                                case 2:
                                case 3:
                                    armInfoz = new short[1][3];
                                    armInfoz[0][0] = (short) armIdzz;
                                    armInfoz[0][1] = (short) typezz234;
                                    changeArmInfoback(getchengenumUn(armInfoz), 0, game.menu.resdatashop[0][34] - game.menu.resdatashop[0][32]);
                                    break;
                                case 4:
                                case 5:
                                    armInfoz = new short[1][3];
                                    armInfoz[0][0] = (short) armIdzz;
                                    armInfoz[0][1] = (short) typezz234;
                                    changeArmInfoback(getchengenumUn(armInfoz), 0, game.menu.resdatashop[0][34] - game.menu.resdatashop[0][32]);
                                    break;
                                default:
                                    break;
                            }

                            break;
                        case 4:
                            switch (proc.suid) {
                                case 0:
                                    game.menu.gameoldUiSuSelect = game.menu.gameUiSuSelect;
                                    game.menu.gameUiSuSelect = 6;
                                    game.menu.gameUiSuSuSlect = 0;
                                    break;
                                case 1:
                                    game.menu.gameoldUiSuSelect = game.menu.gameUiSuSelect;
                                    game.menu.gameUiSuSelect = 6;
                                    game.menu.gameUiSuSuSlect = 1;
                                    break;
                                default:
                                    break;
                            }

                            break;
                        case 5:
                            switch (proc.suid) {
                                case 0:
                                    Menu.stringInfo = specialSplitString("申请发送成功！", '|',
                                            bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                                    game.menu.setShow(Menu.stringInfo, (decWidth - 240) / 2 + 15, (decHeight - 320) / 2
                                            + (320 - nLineH * 3) / 2, 210, nLineH * 3 + 3,
                                            game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                                    break;
                                case 1:
                                    Menu.stringInfo = specialSplitString("添加成功！", '|', w - 20);
                                    game.menu.setShow(Menu.stringInfo, (decWidth - 240) / 2 + 15, (decHeight - 320) / 2
                                            + (320 - nLineH * 3) / 2, 210, nLineH * 3 + 3,
                                            game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                                    break;
                                case 2:
                                    game.menu.setEmailString(1, false);
                                    game.menu.setEmailString(1, true);
                                    break;
                                case 3:
                                    Menu.stringInfo = specialSplitString("发送成功！", '|',
                                            bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                                    game.menu.setShow(Menu.stringInfo, (decWidth - 240) / 2 + 15, (decHeight - 320) / 2
                                            + (320 - nLineH * 3) / 2, 210, nLineH * 3 + 3,
                                            game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                                    break;
                                case 4:
                                    game.menu.setEmailString(2, false);
                                    game.menu.setEmailString(2, true);
                                    break;
                                case 5:
                                    Menu.stringInfo = specialSplitString("删除成功！", '|',
                                            bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                                    game.menu.setShow(Menu.stringInfo, (decWidth - 240) / 2 + 15, (decHeight - 320) / 2
                                            + (320 - nLineH * 3) / 2, 210, nLineH * 3 + 3,
                                            game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                                    DataLinking(5, 4);
                                    break;
                                case 6:
                                    game.menu.emailUiNext--;
                                    game.menu.emailInfo = new String[][]{{""}, {""}, {""}, {""}};
                                    game.menu.setEmailString(2, false);
                                    game.menu.setEmailString(2, true);
                                    break;
                                case 7:
                                    game.menu.emailUiNext++;
                                    game.menu.emailInfo = new String[][]{{""}, {""}, {""}, {""}};
                                    game.menu.setEmailString(2, false);
                                    game.menu.setEmailString(2, true);
                                    break;
                                case 8:
                                    game.menu.setEmailString(0, false);
                                    game.menu.setEmailString(0, true);
                                    break;
                                default:
                                    break;
                            }
                            break;
                        case 6:
                            Menu.isclew = true;
                            game.menu.isShowlen = false;
                            isAnimationCompletion = false;
                            Menu.shopEirrsatat = 0;

                            Menu.stringInfo = specialSplitString("属性上传成功！", '|',
                                    bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                            game.menu.showlenguageoffset = 0;
                            game.menu.setShow(Menu.stringInfo, (decWidth - 240) / 2 + 15, (decHeight - 320) / 2
                                    + (320 - nLineH * 3) / 2, 210, nLineH * 3 + 3,
                                    game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);

                            break;
                        case 7:
                            switch (proc.suid) {
                                case 0:
                                    game.menu.gameUiSuSuSlect = 1;
                                    Menu.lt_su_state = 0;
                                    setUmengStat(7, "推荐");
                                    break;
                                case 1:
                                    game.menu.gameUiSuSuSlect = 1;
                                    Menu.lt_su_state = 1;
                                    setUmengStat(7, "随机");
                                    break;
                                case 2:
                                    if (Menu.lt_su_su_state == 1) {
                                        Menu.lt_su_su_state = 0;
                                        game.player.Bleitaiyin = true;
                                        game.player.Ileitaishangjin = 0;
                                        game.player.Ileitaistate = 0;
                                        game.player.Sleitaitzname = "";
                                        game.player.Ileitaiyin = Integer.parseInt(game.menu.s_lt_jin);
                                        game.player.setShortDataValue(-game.player.Ileitaiyin, 14);
                                    } else {
                                        Menu.lt_su_su_state = 0;
                                        game.player.Bleitaiyuan = true;
                                        game.player.Ileitaiyuan = Integer.parseInt(game.menu.s_lt_jin);
                                        game.player.IleitaiYuanlevel = Integer.parseInt(game.menu.s_lt_level);
                                    }
                                    game.saveGame(0, 0);
                                    Menu.stringInfo = specialSplitString("创建成功！", '|',
                                            bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                                    game.menu.setShow(Menu.stringInfo, (decWidth - 240) / 2 + 15, (decHeight - 320) / 2
                                            + (320 - nLineH * 3) / 2, 210, nLineH * 3 + 3,
                                            game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                                    break;
                                case 4:
                                    Menu.lt_su_state = 1;
                                    Menu.lt_su_su_state = 0;
                                    break;
                                case 5:
                                    Menu.lt_su_state = 2;
                                    Menu.lt_su_su_state = 0;
                                    break;
                                case 6:
                                    game.player.getPKGeSu(game.player.getShortDataValue(1),
                                            game.Npcplayer.getShortDataValue(1), game.bSuc);
                                    break;
                                case 8:
                                    if (game.player.isNaijiuGame()) {
                                        game.Npcplayer = new XPlayer(game, false, properLeitai[game.menu.tizhanId]);
                                        game.Npcplayer.Name = properLeitai[game.menu.tizhanId].getUserNickname();
                                        setFrame(game.Npcplayer.getShortDataValue(2) == 0 ? 1 : 2);
                                        game.menu.isDiannao = false;
                                        game.menu.tizhantype = 1;
                                        game.menu.JiemianState = 3;
                                        game.gotoMap(game.getRand(3, 6), 10, 10, 0);
                                        break;
                                    }
                                    Menu.stringInfo = specialSplitString("您的装备耐久不足！不能进入战斗！", '|',
                                            bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                                    game.menu.setShow(Menu.stringInfo, (decWidth - 240) / 2 + 15, (decHeight - 320) / 2
                                            + (320 - nLineH * 3) / 2, 210, nLineH * 3 + 3,
                                            game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                                    break;
                                case 9:
                                    Log.e("sjd", "sdf");
                                    if (PkResult[0].isWin()) {
                                        game.player.Ileitaistate = 1;
                                    } else {
                                        game.player.Ileitaistate = 2;
                                    }
                                    game.player.Ileitaishangjin = PkResult[0].getArenaReward();
                                    game.player.Sleitaitzname = PkResult[0].getChallengerNickname();
                                    game.saveGame(0, 0);
                                    break;
                                case 10:
                                    game.menu.frendUiNext--;
                                    break;
                                case 11:
                                    game.menu.frendUiNext++;
                                    break;
                                default:
                                    break;
                            }

                            break;
                        case 8:
                            switch (proc.suid) {
                                case 0: {
                                    game.menu.paihangUiNext = 0;
                                    game.menu.gameoldUiSuSelect = game.menu.gameUiSuSelect;
                                    game.menu.gameUiSuSelect = 7;
                                    String[] attr = splitString(strGameData[22]);
                                    setUmengStat(game.menu.gameUiSuSuSlect + 0, attr[game.menu.gameUiSuSuSlect]);
                                    break;
                                }
                                case 1:
                                    game.Npcplayer = new XPlayer(game, false, Otherproper[0]);
                                    game.Npcplayer.Name = Otherproper[0].getUserNickname();
                                    game.menu.isOther = true;
                                    setFrame(game.Npcplayer.getShortDataValue(2) == 0 ? 1 : 2);
                                    break;
                                case 2:
                                    if (game.player.isNaijiuGame()) {
                                        game.Npcplayer = new XPlayer(game, false, Otherproper[0]);
                                        game.Npcplayer.Name = Otherproper[0].getUserNickname();
                                        setFrame(game.Npcplayer.getShortDataValue(2) == 0 ? 1 : 2);
                                        game.menu.isDiannao = false;
                                        game.menu.JiemianState = 2;
                                        game.gotoMap(game.getRand(3, 6), 10, 10, 0);
                                        break;
                                    }
                                    Menu.stringInfo = specialSplitString("您的装备耐久不足！不能进入战斗！", '|',
                                            bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                                    game.menu.setShow(Menu.stringInfo, (decWidth - 240) / 2 + 15, (decHeight - 320) / 2
                                            + (320 - nLineH * 3) / 2, 210, nLineH * 3 + 3,
                                            game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                                    break;
                                case 3:
                                    game.menu.paihangUiNext++;
                                    break;
                                case 4:
                                    game.menu.paihangUiNext--;
                                    break;
                                default:
                                    break;
                            }
                            break;
                        case 9:
                            Menu.stringInfo1 = specialSplitString(gongao[0].getNoticeContent(),
                                    '|', bigFont,
                                    game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                            game.menu.gonggaoseleindex = 0;
                            switch (proc.suid) {
                                case 0:
                                    game.menu.emailInfo = new String[][]{{""}, {""}, {""}, {""}};
                                    game.menu.setEmailString(3, false);
                                    game.menu.setEmailString(3, true);
                                    break;
                                case 1:
                                    game.menu.emailUiNext--;
                                    game.menu.emailInfo = new String[][]{{""}, {""}, {""}, {""}};
                                    game.menu.setEmailString(3, false);
                                    game.menu.setEmailString(3, true);
                                    break;
                                case 2:
                                    game.menu.emailUiNext++;
                                    game.menu.emailInfo = new String[][]{{""}, {""}, {""}, {""}};
                                    game.menu.setEmailString(3, false);
                                    game.menu.setEmailString(3, true);
                                    break;
                                default:
                                    break;
                            }
                            break;
                        case 10:
                            Menu.isclew = true;
                            game.menu.isShowlen = false;
                            isAnimationCompletion = false;
                            Menu.shopEirrsatat = 0;
                            Menu.stringInfo = specialSplitString("存档上传成功！", '|',
                                    bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                            game.menu.showlenguageoffset = 0;
                            game.menu.setShow(Menu.stringInfo, (decWidth - 240) / 2 + 15, (decHeight - 320) / 2
                                    + (320 - nLineH * 3) / 2, 210, nLineH * 3 + 3,
                                    game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                            break;
                        case 11:
                            if (game.menu.gameUiSelect == 0 && game.menu.gameUiSuSelect == 11) {
                                game.menu.SetEixtTiejiang();
                            }
                            game.savaGameEmail(GameId + "email");
                            GameActivity.getInstance().destroy1();
                            break;
                        case 12:
                            if (emailproper != null && emailproper.length > 0) {
                                Menu.stringInfo1 = null;
                                game.Npcplayer = new XPlayer(game, false, emailproper[0]);
                                game.Npcplayer.Name = emailproper[0].getUserNickname();
                                game.menu.isOther = true;
                                setFrame(game.Npcplayer.getShortDataValue(2) == 0 ? 1 : 2);
                            }
                            break;
                        case 13:
                            switch (proc.suid) {
                                case 0:
                                    game.menu.gameUiSuSuSlect = 2;
                                    Menu.lt_su_state = 0;
                                    Menu.gameMenuSelectOffset = 0;
                                    break;
                                case 1:
                                    game.Npcplayer = new XPlayer(game, false, Otherproper[0]);
                                    game.Npcplayer.Name = Otherproper[0].getUserNickname();
                                    game.menu.isOther = true;
                                    setFrame(game.Npcplayer.getShortDataValue(2) == 0 ? 1 : 2);
                                    break;
                                case 2:
                                    if (game.player.isNaijiuGame()) {
                                        game.menu.tijingjiId = Menu.gameMenuSelectOffset;
                                        game.menu.JiemianState = 4;
                                        game.Npcplayer = new XPlayer(game, false, Otherproper[0]);
                                        game.Npcplayer.Name = Otherproper[0].getUserNickname();
                                        setFrame(game.Npcplayer.getShortDataValue(2) == 0 ? 1 : 2);
                                        game.menu.isDiannao = false;
                                        game.gotoMap(game.getRand(3, 6), 10, 10, 0);
                                        break;
                                    }
                                    Menu.stringInfo = specialSplitString("您的装备耐久不足！不能进入战斗！", '|',
                                            bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                                    game.menu.setShow(Menu.stringInfo, (decWidth - 240) / 2 + 15, (decHeight - 320) / 2
                                            + (320 - nLineH * 3) / 2, 210, nLineH * 3 + 3,
                                            game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                                    break;
                                case 3:
                                    if (game.bSuc && game.disp.isjingjizijida && pvplist != null && pvplist[0] != null) {
                                        if (Pvp.getOwnRanking() <= 10) {
                                            String text = Main.disp.getSubString(strGameData[39], 1);
                                            String[] str2 = {game.player.Name, game.Npcplayer.Name, "" + Pvp.getOwnRanking()};
                                            String notice = format(text, str2);
                                            Main.disp.gameUiChat.发送世界公告(notice);
                                        }
                                    }
                                    break;
                                case 4:
                                    game.gotoMap(game.getRand(3, 6), 10, 10, 0);
                                    break;
                                default:
                                    break;
                            }
                            break;
                        case 14:
                            LUpdateTime = System.currentTimeMillis();
                            GameActivity.handleMessagenei = "自动上传数据成功！";
                            GameActivity.getInstance().setMessages("Toast");
                            break;
                        case 15:
                            game.player.zhenquename = true;
                            GameActivity.handleMessagenei = "此名称可以使用！";
                            GameActivity.getInstance().setMessages("Toast");
                            break;
                        case 16:
                            LXintiaoTime = System.currentTimeMillis();
                            break;
                        case 17: {
                            String[] props = new String[1];
                            props[0] = "";

                            short wupinid = (short) Main.disp.vecGetSetData(Main.disp.vXinshoulibao, 0, 2, 0, null, false);
                            vecGetSetData(vLibao, game.getGoid(wupinid), 1, 0, props, false);
                            Menu.stringInfo = specialSplitString("恭喜获得(已放入在线背包)|" + props[0], '|',
                                    bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                            game.menu.setShow(Menu.stringInfo, (decWidth - 240) / 2 + 15, (decHeight - 320) / 2
                                    + (320 - nLineH * 3) / 2, 210, nLineH * 3 + 3,
                                    game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                            break;
                        }
                        case 18: {
                            String[] temp = {""};
                            switch (proc.suid) {
                                case 0:
                                    if (game.game_su_state == 1) {
                                        int hookValue = vecGetSetData(game.disp.zaixianVector,
                                                game.getGoid((short) 2005), 4, 0, null, false);
                                        game.player.setShortDataValue(hookValue, 37);
                                        setUmengStat("Shop", "挂机丹");
                                        isGuaji = true;
                                        game.game_start = System.currentTimeMillis();
                                        game.start_time = 3;
                                        break;
                                    }
                                    int hookValue = vecGetSetData(game.disp.zaixianVector,
                                            game.getGoid((short) 2005), 4, 0, null, false);
                                    game.player.setShortDataValue(hookValue, 37);
                                    setUmengStat("Shop", "挂机丹");
                                    isGuaji = true;
                                    game.menu.isDiannao = true;
                                    game.menu.JiemianState = 1;
                                    int mapid = game.disp.vecGetSetData(game.disp.mapworld, Menu.game_czid, 3, 0, null, false);
                                    game.gotoMap(mapid, 10, 10, 0);
                                    break;
                                case 1:
                                    switch (Menu.gameMenuSelectOffset) {
                                        case 0: {
                                            String str = format(Main.disp.getSubString(strGameData[39], 2),
                                                    new String[]{game.player.Name});
                                            Main.disp.gameUiChat.发送世界公告(str);
                                            game.menu.ChengjiuNumber[2][15] = 1;
                                            game.player.getWupinDataValue((short) 2022, 0, temp);
                                            setUmengStat("Shop", temp[0]);
                                            game.player.setShortDataValue(1, 15, true, false);
                                            isGuaji = false;
                                            game.menu.isDiannao = true;
                                            game.menu.JiemianState = 0;
                                            changeGameMenuId(-1, 0);
                                            game.gotoMap(game.getRand(3, 6), 10, 10, 0);
                                            break;
                                        }
                                        case 1: {
                                            String str = format(Main.disp.getSubString(strGameData[39], 2),
                                                    new String[]{game.player.Name});
                                            Main.disp.gameUiChat.发送世界公告(str);
                                            game.menu.ChengjiuNumber[2][15] = 1;
                                            game.player.getWupinDataValue((short) 2022, 0, temp);
                                            setUmengStat("Shop", temp[0]);
                                            game.player.setShortDataValue(31, 15, true, false);
                                            isGuaji = false;
                                            game.menu.isDiannao = true;
                                            game.menu.JiemianState = 0;
                                            changeGameMenuId(-1, 0);
                                            game.gotoMap(game.getRand(3, 6), 10, 10, 0);
                                            break;
                                        }
                                        case 2: {
                                            String str = format(Main.disp.getSubString(strGameData[39], 2),
                                                    new String[]{game.player.Name});
                                            Main.disp.gameUiChat.发送世界公告(str);
                                            game.menu.ChengjiuNumber[2][15] = 1;
                                            game.player.getWupinDataValue((short) 2022, 0, temp);
                                            setUmengStat("Shop", temp[0]);
                                            game.player.setShortDataValue(81, 15, true, false);
                                            isGuaji = false;
                                            game.menu.isDiannao = true;
                                            game.menu.JiemianState = 0;
                                            changeGameMenuId(-1, 0);
                                            game.gotoMap(game.getRand(3, 6), 10, 10, 0);
                                            break;
                                        }
                                        case 3: {
                                            String str = format(Main.disp.getSubString(strGameData[39], 2),
                                                    new String[]{game.player.Name});
                                            Main.disp.gameUiChat.发送世界公告(str);
                                            game.menu.ChengjiuNumber[2][15] = 1;
                                            game.player.getWupinDataValue((short) 2022, 0, temp);
                                            setUmengStat("Shop", temp[0]);
                                            game.player.setShortDataValue(119, 15, true, false);
                                            isGuaji = false;
                                            game.menu.isDiannao = true;
                                            game.menu.JiemianState = 0;
                                            changeGameMenuId(-1, 0);
                                            game.gotoMap(game.getRand(3, 6), 10, 10, 0);
                                            break;
                                        }
                                        default:
                                            break;
                                    }
                                    break;
                                case 2:
                                    game.menu.consumeWupin((short) 2018, true);
                                    break;
                                case 3:
                                    game.menu.consumeWupin((short) 2009, true);
                                    break;
                                case 4:
                                    game.menu.consumeWupin((short) 2010, true);
                                    break;
                                case 6:
                                    game.menu.consumeWupin((short) 2012, true);
                                    break;
                                case 8:
                                    game.menu.consumeWupin((short) 2014, true);
                                    break;
                                case 10:
                                    game.menu.consumeWupin((short) 2016, true);
                                    break;
                                case 12:
                                    game.menu.consumeWupin((short) 2033, true);
                                    break;
                                case 13:
                                    game.menu.consumeWupin((short) 2034, true);
                                    break;
                                case 14:
                                    game.menu.consumeWupin((short) 2035, true);
                                    break;
                                case 15:
                                    game.menu.consumeWupin((short) 2036, true);
                                    break;
                                case 16:
                                    game.menu.consumeWupin((short) 2037, true);
                                    break;
                                case 17:
                                    game.menu.consumeWupin((short) 2038, true);
                                    break;
                                case 18:
                                    game.menu.consumeWupin((short) 2039, true);
                                    break;
                                case 19:
                                    game.menu.consumeWupin((short) 2040, true);
                                    break;
                                case 20:
                                    game.menu.consumeWupin((short) 2041, true);
                                    break;
                                case 21:
                                    game.menu.consumeWupin((short) 2042, true);
                                    break;
                                case 22:
                                    game.menu.consumeWupin((short) 2043, true);
                                    break;
                                case 23:
                                    game.menu.consumeWupin((short) 2044, true);
                                    break;
                                case 24:
                                    game.menu.consumeWupin((short) 2045, true);
                                    break;
                                case 25:
                                    game.menu.consumeWupin((short) 2046, true);
                                    break;
                                default:
                                    break;
                            }
                            break;
                        }
                        case 19:
                            loadServerId();
                            // pick the server whose name has LoadServerName right before the area marker
                            for (int i = 0; i < GameServerlist.length; i++) {
                                int index = GameServerlist[i].getServerName().indexOf("区");
                                if (index != -1 && LoadServerName.equals(GameServerlist[i].getServerName()
                                        .substring(index - 1, index))) {
                                    LoadServerId = i;
                                }
                            }
                            Menu.gameMenuSelectOffset = 0;
                            isDrawSelect = true;
                            Menu.stringInfo1 = specialSplitString(getString(45, 0), '|', bigFont,
                                    game.menu.resdatagetServer[0][10] - game.menu.resdatagetServer[0][8]);
                            break;
                        case 20:
                            game.player.backpack = game.player.kaibao(game.player.backpack, 5);
                            game.player.backbaoshi = game.player.kaibao(game.player.backbaoshi, 5);
                            game.player.backjineng = game.player.kaibao(game.player.backjineng, 5);
                            game.player.backqita = game.player.kaibao(game.player.backqita, 5);
                            XPlayer.currentBackpackNumber = game.player.backqita.length;
                            isAnimationCompletion = false;
                            Menu.shopEirrsatat = 2;
                            game.menu.showlenguageoffset = 0;
                            Menu.stringInfo = specialSplitString("开启成功！", '|', bigFont,
                                    game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                            game.menu.setShow(Menu.stringInfo, (decWidth - 240) / 2 + 15, (decHeight - 320) / 2
                                    + (320 - nLineH * 3) / 2, 210, nLineH * 3 + 3,
                                    game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                            game.saveGame(0, 0);
                            break;
                        case 21:
                            switch (proc.suid) {
                                case 0: {
                                    int rand = Main.disp.game.getRand(10000);
                                    int addexp = Main.disp.vecGetSetData(Main.disp.vMiji,
                                            gamecheats.I_GameCheatsLevel - 1, 4, 0, null, false);
                                    Main.disp.game.player.setShortDataValue(-Main.disp.vecGetSetData(Main.disp.vMiji,
                                            gamecheats.I_GameCheatsLevel - 1, 3, 0, null, false), 14);
                                    if (rand <= Main.disp.vecGetSetData(Main.disp.vMiji,
                                            gamecheats.I_GameCheatsLevel - 1, 5, 0, null, false)) {
                                        gamecheats.秘籍增加经验(addexp * 10);
                                        String str = format(Main.disp.getString(47, 7),
                                                new String[]{"" + addexp * 10});
                                        Main.disp.game.menu.setShow(str, 0, 0);
                                        break;
                                    }
                                    gamecheats.秘籍增加经验(addexp);
                                    String str = format(Main.disp.getString(47, 6),
                                            new String[]{"" + addexp});
                                    Main.disp.game.menu.setShow(str, 0, 0);
                                    break;
                                }
                                case 1:
                                case 2: {
                                    int rand = Main.disp.game.getRand(10000);
                                    int addexp = Main.disp.vecGetSetData(Main.disp.vMiji,
                                            gamecheats.I_GameCheatsLevel - 1, 4, 0, null, false);
                                    if (rand <= Main.disp.vecGetSetData(Main.disp.vMiji,
                                            gamecheats.I_GameCheatsLevel - 1, 7, 0, null, false)) {
                                        gamecheats.秘籍增加经验(addexp * 10);
                                        String str = format(Main.disp.getString(47, 7),
                                                new String[]{"" + addexp * 10});
                                        Main.disp.game.menu.setShow(str, 0, 0);
                                        isLinking = false;
                                        break;
                                    }
                                    if (rand > Main.disp.vecGetSetData(Main.disp.vMiji,
                                            gamecheats.I_GameCheatsLevel - 1, 7, 0, null, false)
                                            && rand <= Main.disp.vecGetSetData(Main.disp.vMiji,
                                            gamecheats.I_GameCheatsLevel - 1, 8, 0, null, false)) {
                                        gamecheats.秘笈直接升级();
                                        String[] temp = {""};
                                        Main.disp.vecGetSetData(Main.disp.vMiji, gamecheats.I_GameCheatsLevel - 1,
                                                19, 0, temp, false);
                                        String str = format(Main.disp.getString(47, 8), new String[]{temp[0]});
                                        Main.disp.game.menu.setShow(str, 0, 0);
                                        break;
                                    }
                                    gamecheats.秘籍增加经验(addexp);
                                    String str = format(Main.disp.getString(47, 6),
                                            new String[]{"" + addexp});
                                    Main.disp.game.menu.setShow(str, 0, 0);
                                    break;
                                }
                                default:
                                    break;
                            }
                            break;
                        case 22:
                            switch (proc.suid) {
                                case 1:
                                    isGuaji = false;
                                    game.menu.isDiannao = true;
                                    game.menu.JiemianState = 5;
                                    changeGameMenuId(-1, 0);
                                    OnlineBoss.isChallengeOnlineBoss[Menu.gameMenuSelectOffset + game.menu.paihangUiNext * 4] = false;
                                    game.gotoMap(game.getRand(3, 6), 10, 10, 0);
                                    break;
                                default:
                                    break;
                            }

                            break;
                        case 23:
                            switch (proc.suid) {
                                case 0:
                                    game.menu.gameUiSuSuSlect = 2;
                                    game.menu.paihangUiNext = 0;
                                    break;
                                case 1: {
                                    int jinbi = game.menu.getYaoMeny()
                                            + game.menu.getYaoMeny() * YaoData[0];
                                    game.menu.setShow("获得银两" + jinbi + ",获得元宝"
                                            + YaoData[1], 0, 0);
                                    break;
                                }
                                case 2: {
                                    YijianStartTime = System
                                            .currentTimeMillis();
                                    int jinbi1 = game.menu.getYaoMeny()
                                            + game.menu.getYaoMeny() * YaoData[0];
                                    game.menu.setShow("获得银两" + jinbi1 + ",获得元宝"
                                            + YaoData[1] + "|是否继续摇？"
                                            + 6
                                            + "秒后自动继续", 0, 0);
                                    break;
                                }
                                case 3:
                                    gametreasure.setTreasureData();
                                    break;
                                case 4:
                                    gameqiyu.B_qiao特殊次数++;
                                    gameqiyu.startYao(3);
                                    break;
                                case 5:
                                    gametreasure.startYao();
                                    break;
                                default:
                                    break;
                            }

                            break;
                        default:
                            break;
                    }
                    if (isTime(ScurrentTime)) {
                        game.loadGameOtherData(0);
                        Calendar SlinkTimeC = getTime(SlinkTime);
                        Calendar curnTimeC = getTime(ScurrentTime);
                        if (SlinkTimeC.get(Calendar.YEAR) != curnTimeC.get(Calendar.YEAR)
                                || SlinkTimeC.get(Calendar.MONTH) != curnTimeC.get(Calendar.MONTH)
                                || SlinkTimeC.get(Calendar.DAY_OF_MONTH) != curnTimeC.get(Calendar.DAY_OF_MONTH)) {
                            SlinkTime = ScurrentTime;
                            game.saveGameOtherData(0);
                        }
                    }
                } else {
                    switch (proc.id) {
                        case 0:
                            if (isUpdata) {
                                Menu.stringInfo = specialSplitString(gameInfo.getUpdateInfo(),
                                        '|',
                                        bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                                game.menu.setShow(Menu.stringInfo, (decWidth - 240) / 2
                                        + 15, (decHeight - 320) / 2
                                        + (320 - nLineH * 3) / 2, 210, nLineH * 3 + 3,
                                        game.COLOR_FRAME_PINK, true, 1, false, -1, -1, 1,0);
                            } else
                            {
                                GameActivity.handleMessagenei = "登陆失败，请检查网络！";
                                GameActivity.getInstance().setMessages("Toast");
                            }

                            break;

                        case 1:
                            switch (proc.suid) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                    game.menu.gameUiSuSuSlect = proc.suid;
                                    game.menu.gameUiNext = 0;
                                    game.menu.shoptempdalei = game.menu.shoptempxiaolei = 0;

                                    Menu.stringInfo = specialSplitString(GTWGameError.getError(), '|',
                                            bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                                    game.menu.setShow(Menu.stringInfo, (decWidth - 240) / 2
                                            + 15, (decHeight - 320) / 2
                                            + (320 - nLineH * 3) / 2, 210, nLineH * 3 + 3,
                                            game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                                    break;
                                case 5:
                                    game.menu.shoptempdalei = game.menu.shoptempxiaolei = 0;
                                    Menu.stringInfo = specialSplitString(Processes.result1, '|',
                                            bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                                    game.menu.setShow(Menu.stringInfo,
                                            (decWidth - 240) / 2
                                                    + 15, (decHeight - 320) / 2
                                                    + (320 - nLineH * 3) / 2, 210, nLineH * 3 + 3,
                                            game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                                    break;
                                default:

                                    break;
                            }
                            break;
                        case 2:
                            switch (proc.suid) {
                                case 0:
                                case 8:
                                    Menu.stringInfo = specialSplitString(GTWGameError.getError(), '|',
                                            bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                                    game.menu.setShow(Menu.stringInfo, (decWidth - 240) / 2
                                            + 15, (decHeight - 320) / 2
                                            + (320 - nLineH * 3) / 2, 210, nLineH * 3 + 3,
                                            game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                                    break;
                                default:
                                    break;
                            }
                            break;
                        case 4:
                            if (game.mainTask.taskId == game.TaskTeshu_加好友 && proc.suid == 1) {
                                game.jiaochengCrrId--;
                            }
                            game.menu.gameoldUiSuSelect = game.menu.gameUiSuSelect;
                            game.menu.gameUiSuSelect = 6;
                            Menu.stringInfo = specialSplitString(GTWGameError.getError(), '|',
                                    bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                            game.menu.setShow(Menu.stringInfo, (decWidth - 240) / 2 + 15, (decHeight - 320) / 2
                                    + (320 - nLineH * 3) / 2, 210, nLineH * 3 + 3,
                                    game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                            break;
                        case 5:
                            switch (proc.suid) {
                                case 1:
                                    Menu.stringInfo = specialSplitString("添加失败！", '|',
                                            bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                                    game.menu.setShow(Menu.stringInfo, (decWidth - 240) / 2 + 15, (decHeight - 320) / 2
                                            + (320 - nLineH * 3) / 2, 210, nLineH * 3 + 3,
                                            game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                                    break;
                                case 2:
                                    game.menu.setEmailString(1, false);
                                    game.menu.setEmailString(1, true);
                                    break;
                                case 4:
                                    game.menu.setEmailString(2, false);
                                    game.menu.setEmailString(2, true);
                                    break;
                                case 8:
                                    game.menu.setEmailString(0, false);
                                    game.menu.setEmailString(0, true);
                                    break;
                                default:
                                    Menu.stringInfo = specialSplitString(GTWGameError.getError(), '|',
                                            bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                                    game.menu.setShow(Menu.stringInfo, (decWidth - 240) / 2 + 15, (decHeight - 320) / 2
                                            + (320 - nLineH * 3) / 2, 210, nLineH * 3 + 3,
                                            game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                                    break;
                            }
                            break;
                        case 6:
                        case 10:
                            Menu.stringInfo = specialSplitString(GTWGameError.getError(), '|',
                                    bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                            game.menu.setShow(Menu.stringInfo, (decWidth - 240) / 2 + 15, (decHeight - 320) / 2
                                    + (320 - nLineH * 3) / 2, 210, nLineH * 3 + 3,
                                    game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                            break;
                        case 7:
                            switch (proc.suid) {
                                case 0:
                                    if (game.mainTask.taskId == game.TaskTeshu_第一次PK) {
                                        game.jiaochengCrrId--;
                                    } else {
                                        game.menu.gameUiSuSuSlect = 1;
                                        Menu.lt_su_state = 0;
                                    }
                                    Menu.stringInfo = specialSplitString(GTWGameError.getError(), '|',
                                            bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                                    game.menu.setShow(Menu.stringInfo, (decWidth - 240) / 2 + 15, (decHeight - 320) / 2
                                            + (320 - nLineH * 3) / 2, 210, nLineH * 3 + 3,
                                            game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                                    break;
                                case 4:
                                case 5:
                                case 8:
                                    Menu.stringInfo = specialSplitString(GTWGameError.getError(), '|',
                                            bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                                    game.menu.setShow(Menu.stringInfo, (decWidth - 240) / 2 + 15, (decHeight - 320) / 2
                                            + (320 - nLineH * 3) / 2, 210, nLineH * 3 + 3,
                                            game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                                    break;
                                case 6:
                                    Menu.stringInfo1 = specialSplitString(GTWGameError.getError(), '|',
                                            bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                                    game.menu.setShow(Menu.stringInfo, (decWidth - 240) / 2 + 15, (decHeight - 320) / 2
                                            + (320 - nLineH * 3) / 2, 210, nLineH * 3 + 3,
                                            game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                                    break;
                                case 7:
                                    break;
                                case 9:
                                    if (!GTWGameError.getError().equals("-1") && (pkcunzai == null || pkcunzai.length == 0)) {
                                        game.player.Ileitaishangjin = game.player.Ileitaiyin;
                                        game.player.Sleitaitzname = "";
                                        game.player.Ileitaistate = 3;
                                    }
                                    break;
                                default:
                                    Menu.stringInfo = specialSplitString(GTWGameError.getError(), '|',
                                            bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                                    game.menu.setShow(Menu.stringInfo, (decWidth - 240) / 2 + 15, (decHeight - 320) / 2
                                            + (320 - nLineH * 3) / 2, 210, nLineH * 3 + 3,
                                            game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                                    break;
                            }
                            switch (proc.suid) {

                                case 0:
                                    setUmengStat(7, "推荐");
                                    break;
                                case 1:
                                    setUmengStat(7, "随机");
                                    break;
                            }

                            break;
                        case 8:
                            switch (proc.suid) {
                                case 0:
                                    game.menu.paihangUiNext = 0;
                                    game.menu.gameoldUiSuSelect = game.menu.gameUiSuSelect;
                                    game.menu.gameUiSuSelect = 7;
                                    break;
                                default:
                                    break;
                            }
                            Menu.stringInfo = specialSplitString(GTWGameError.getError()
                                    , '|',
                                    bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);

                            game.menu.setShow(Menu.stringInfo, (decWidth - 240) / 2 + 15, (decHeight - 320) / 2
                                    + (320 - nLineH * 3) / 2, 210, nLineH * 3 + 3,
                                    game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                            break;
                        case 9:
                            game.menu.gonggaoseleindex = 0;
                            switch (proc.suid) {
                                case 0:
                                case 1:
                                case 2:
                                    Menu.stringInfo = specialSplitString(GTWGameError.getError(), '|',
                                            bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                                    game.menu.setShow(Menu.stringInfo, (decWidth - 240) / 2 + 15, (decHeight - 320) / 2
                                            + (320 - nLineH * 3) / 2, 210, nLineH * 3 + 3,
                                            game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                                    break;
                                default:
                                    break;
                            }
                            break;
                        case 11:
                            if (game.menu.gameUiSelect == 0 && game.menu.gameUiSuSelect == 11) {
                                game.menu.SetEixtTiejiang();
                            }
                            game.savaGameEmail(GameId + "email");
                            GameActivity.getInstance().destroy1();
                            break;
                        case 12:
                            Menu.stringInfo = specialSplitString(GTWGameError.getError(), '|',
                                    bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                            game.menu.setShow(Menu.stringInfo, (decWidth - 240) / 2 + 15, (decHeight - 320) / 2
                                    + (320 - nLineH * 3) / 2, 210, nLineH * 3 + 3,
                                    game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                            break;
                        case 13:
                            if (game.mainTask.taskId == game.TaskTeshu_竞技场) {
                                game.jiaochengCrrId--;
                            } else {
                                game.menu.gameUiSuSuSlect = 2;
                                Menu.lt_su_state = 0;
                                Menu.gameMenuSelectOffset = 0;
                            }
                            Menu.stringInfo = specialSplitString(GTWGameError.getError(), '|',
                                    bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                            game.menu.setShow(Menu.stringInfo, (decWidth - 240) / 2 + 15, (decHeight - 320) / 2
                                    + (320 - nLineH * 3) / 2, 210, nLineH * 3 + 3,
                                    game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                            break;
                        case 14:
                            LUpdateTime = System.currentTimeMillis();
                            GameActivity.handleMessagenei = "自动上传数据失败！";
                            GameActivity.getInstance().setMessages("Toast");
                            break;
                        case 15:
                            if (GameActivity.handleMessagenei.equals(""))
                            {
                                GameActivity.handleMessagenei = "此名称不可用";
                            }
                            game.player.zhenquename = false;
                            GameActivity.getInstance().setMessages("Toast");
                            break;
                        case 16:
                            LXintiaoTime = System.currentTimeMillis();
                            break;
                        case 17:
                            Menu.stringInfo = specialSplitString(GTWGameError.getError(), '|',
                                    bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                            game.menu.setShow(Menu.stringInfo, (decWidth - 240) / 2 + 15, (decHeight - 320) / 2
                                    + (320 - nLineH * 3) / 2, 210, nLineH * 3 + 3,
                                    game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                            break;
                        case 18:
                            Menu.stringInfo = specialSplitString(GTWGameError.getError(), '|',
                                    bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                            game.menu.setShow(Menu.stringInfo, (decWidth - 240) / 2 + 15, (decHeight - 320) / 2
                                    + (320 - nLineH * 3) / 2, 210, nLineH * 3 + 3,
                                    game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                            break;
                        case 19:
                            loadServerId();
                            GameActivity.handleMessagenei = GTWGameError.getError();
                            GameActivity.getInstance().setMessages("Toast");
                            break;
                        case 20: {
                            String tishi = "开启失败，请检查您的余额";
                            Menu.stringInfo = specialSplitString(tishi, '|',
                                    bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                            game.menu.setShow(Menu.stringInfo, (decWidth - 240) / 2 + 15, (decHeight - 320) / 2
                                    + (320 - nLineH * 3) / 2, 210, nLineH * 3 + 3,
                                    game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                            break;
                        }
                        case 21:
                            Menu.stringInfo = specialSplitString("元宝消费失败！", '|',
                                    bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                            game.menu.setShow(Menu.stringInfo, (decWidth - 240) / 2 + 15, (decHeight - 320) / 2
                                    + (320 - nLineH * 3) / 2, 210, nLineH * 3 + 3,
                                    game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                            break;
                        case 22:
                            Menu.stringInfo = specialSplitString(GTWGameError.getError(), '|',
                                    bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                            game.menu.setShow(Menu.stringInfo, (decWidth - 240) / 2 + 15, (decHeight - 320) / 2
                                    + (320 - nLineH * 3) / 2, 210, nLineH * 3 + 3,
                                    game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                            break;
                        case 23: {
                            Is_Yijianyao = false;
                            String error = GTWGameError.getError();
                            Menu.stringInfo = specialSplitString(error,
                                    '|',
                                    bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                            game.menu.setShow(Menu.stringInfo, (decWidth - 240) / 2 + 15, (decHeight - 320) / 2
                                    + (320 - nLineH * 3) / 2, 210, nLineH * 3 + 3,
                                    game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                            break;
                        }
                        default:
                            break;

                    }
                }
                isLinking = false;

            }
        } catch (NumberFormatException e) {
            isLinking = false;
            e.printStackTrace();
        }
    }

	// ---- from CatDisp.15.java ----
	/**
	     * Indexed by the frame id stored for a UI element; the row length is the number of frames
	     * scanned for that element.
	     */
	/**
	     * Packed per template: bits 4-9 hold the profession and bits 0-3 the draw speed.
	     */
	/**
	     * 声音控制
	     */
	/**
	     * 声音开关
	     */
	/**
	     * 游戏中音乐标识
	     */
	/**
	     * Set to 1 after a successful start and to 0 after close.
	     */
	/**
	     * Design resolution; half of each (400, 240) is the default x and y for UI markers.
	     */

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
                    return;
            }
            // backmid plays the same choice: the title's track, or the world's gameMusicId
            if (nStatus != 101) {
                gameMusicId = Lmedia.backsound1;
            }
            backmid.chengeMusic(gameMusicId);
            playbackMusic();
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

	// ---- from CatDisp.16.java ----
	
    /**
     * Messages are handled on the thread of the Looper passed in, not on the sender's thread.
     */
    private class MyHandler extends Handler {
        public MyHandler(Looper looper) {
            super(looper);
        }
                
        @Override
        public void handleMessage(Message msg) {
			// Every message must carry a non-null obj, because its string form picks the action.
			// Strings not listed here fall through and do nothing.
			if (msg.obj.toString().equals("1")){
				setLinking();
			}else if (msg.obj.toString().equals("2")){
				// entryId keeps the dialogState that was current when "2" arrived.
				entryId = dialogState;				
				// States 0 and 6 both log 0, 3 logs 6, 7 and 8 log themselves, and every other
				// state logs 1.
				if(dialogState == 0||dialogState == 6){
					GameActivity.getInstance().setlog(0);
				}else if(dialogState == 3){
					GameActivity.getInstance().setlog(6);
				}else if(dialogState == 7){
					GameActivity.getInstance().setlog(7);
				}else if(dialogState == 8){
					GameActivity.getInstance().setlog(8);
				}else{
					GameActivity.getInstance().setlog(1);
				}
			}else if(msg.obj.toString().equals("removead")||msg.obj.toString().equals("flash")||msg.obj.toString().equals("nopont")){
				// these messages are ignored
			}else if (msg.obj.toString().equals("exit")){
				GameActivity.getInstance().setlog(4);// 4 退出游戏
			}else if (msg.obj.toString().equals("bamen")){
				GameActivity.getInstance().setlog(10);
			}
		}
    }
}
