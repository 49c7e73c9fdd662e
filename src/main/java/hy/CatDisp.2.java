package hy;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Looper;

import cn.uc.gamesdk.R;
import com.teldavan.gtwgamesdk.GTWGame;
import com.teldavan.protocol.Arena;
import com.teldavan.protocol.Bag;
import com.teldavan.protocol.Friends;
import com.teldavan.protocol.LeaderBoard;
import com.teldavan.protocol.Notice;
import com.teldavan.protocol.PKResult;
import com.teldavan.protocol.Property;
import com.teldavan.protocol.Shop;
import com.seltenor.sevn.wulingame.uc.GameActivity;
import com.seltenor.sevn.wulingame.uc.GameThread;
import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Vector;

import sevn.android.api.lcdui.Font;
import sevn.android.api.lcdui.Image;
import sevn.android.api.utils.Key;

public class CatDisp extends Canvas implements Runnable, IConst, Key {
	
	public final byte Yijianjianchitime = 6;// 一键建持续时间
	public boolean isDrawSelect = false;
	public int LoadServerId = 0;
	public String LoadServerName = "";
	protected static int[] nArea;//0-7× ~ × ~ ~ ~箭头 8~ 15默认打字区 16~23滚动条 24~27 × ~ ↑ ↓

	
	public int oldMaxTast = 0;// 忽略新手任务时记录
	public final boolean isMessage = false;

	public boolean isgameActivation = false; // 新手引导
	
	public boolean isShowMessage = false; // 是否显示广播
	
	public boolean isUpdata = false; // 是否要调用函数加载网络操作
	
	

	public int showOfferNum = 0; // 金额整理
	
	public boolean isLinking = false; // 异常时先显示异常界面
	
	
	 
	public String ScurrentTime = "";
	public String SlinkTime = "1012-01-06 15:12:39";
	public String SLoginTime = "1012-01-06 15:12:39";
	public String SUserLevelTime = "1012-01-06 15:12:39";
	public String SsaveOther = "other";
	
	public boolean Is_GameAction = false;
	

	// 是否需要验证
	public boolean Is_IniYanzheng = false;
	public boolean Is_yanzhengbang = false;
	public final boolean IS_YANZHENGVISION = true;

	public long LUpdateTime = 0; // 用户当前在线时间（秒）
	public long LXintiaoTime = 0; // 心跳时间，设置为0重新更新

	protected static int[] nGameData;
	protected static String[] strGameData;// gtw string data
	public Friends[] friend = null;
	public Property[] proper = null;
	public Property[] moproper = null;
	public Property[] emailproper = null; // 邮件集合
	/**
	 * There are four shop lists. The row arrays stay null until they are filled.
	 */
	public Shop[][] shoplist = new Shop[4][];
	public Bag[] bag = null;
	public Property[] properLeitai = null;// 武力，命中，回避等

	/**
	 * There are six leaderboard lists, indexed by properlevel through properxuanwu (0 to 5).
	 */
	public Property[][] properleader = new Property[6][];

	public int properlevel = 0; // 统天财富荣誉青龙玄武 值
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

	public Property[] proper1 = null; // 第一页
	public Friends[] friend1 = null; // 第二页
	public Notice[] gongao = null;
	public boolean TFKZGONGGAO = false;
	public boolean TFKZMIJI = false;
	public boolean isReadGonggao = false;

	public Arena[] leitaiArena = null;

	public boolean isGuaji = false;

	public boolean Is_PauseOldMusic = false; // 判断是否要暂停游戏背景音效

	PKResult[] PkResult = null;// PK结果

	public int[] pkcunzai = null;
	public int[] pkShenglv = null;

	public String GameId = "10000000";

	public int nVersion = 9; // 版本号

	public boolean isGameMenu = false; // true表示游戏菜单

	public boolean isSuiShen = true; // 随身

	public boolean Copying = false;

	static int[][] changeImageId;
	protected static int[][] nFramePos;
	protected static short[][][] nObjPos;
	protected static int[] nObjSpeed;
	private static byte[] nFramCount;
	private static byte nImgCount[];
	protected static short[] nUIRplcmt;
	public static int sound_kaichang;  
	public static int sound_qianghuafi;  
	public static int sound_qianghuasu;  
	public static int sound_zadi;  
	public static int sound_yinzhang;
	public static int sound_kanji;
	
	public static int sound_kuihua;
	public static int sound_huichunshu;
	public static int sound_huadiweilao;
	public static int sound_zhimingyiji;
	public static int sound_qisihuisheng;
	public static int sound_paishan;
	
	public static int sound_fengzhixi;
	public static int sound_xiexiekulou;
	public static int sound_liedizhren;
	public static int sound_jiutianshelei;
	
	public static int sound_lunhui;
	public static int sound_huowuyaoyang;
	public static int sound_jidizhiguang;
	public static int sound_feilongzaitian;
	public static int sound_fengyingjianzhen;
	

	public static int sound_fengdunshu;
	public static int sound_zidiankuanglei;
	/**
	 * This is the number of streams each skill sound pool can play at once.
	 */
	public static int MAX_SOUND_NUM = 6;

	/**
	 * Set only when the resource header has the device bit.
	 */
	static byte decID = 0;

	private String strResource = "/res.png";
	private String strImg = "/resimg.png";
	private String strUIResource = "/resUI.bin";
	private String strDataSets = "/resDataSets.bin";
	private String strFiles = "/resFiles.bin";// 资源文件的名字和内容 可能只在分析资源时使用
	private String resFrame = "/resFrame.bin"; // 资源帧数据单独存储
	public boolean bLoadShow = true;
	/** 硬键盘映射数据 */
	private byte[] keyTable = null;
	public int nKey = 0; // 按键
	private byte nPressed = 0; // 按下
	private byte nReleased = 0; // 释放
	private int nStop = 0; // 暂停

	int nTimer = 0;

	public byte crentnum = -1;

	protected Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_LARGE);
	/**
	 * Font height plus 2, cast to a byte. This value is replaced when the scaled layout is active.
	 */
	public byte nLineH = (byte) (font.getHeight() + 2);

	public Font smallFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	public Font bigFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);

	Vector uiImg = new Vector();
	/**
	 * Both chat UI sets are created and loaded at the end of the constructor.
	 */
	Vector[] uiLiaotian = new Vector[2];
	Vector uiGameMainMenu = new Vector();
	Vector uiGameshan = new Vector();
	Vector uiGameLianji = new Vector();
	Vector uiMenu = new Vector();
	protected Vector uiGameMenu = new Vector();
	protected Vector uiLoading = new Vector();
	protected Vector uiTask_1 = new Vector();
	protected Vector uiTask_2 = new Vector();
	protected Vector uiTask_3 = new Vector();
	protected Vector uiLevleUp = new Vector();
	protected Vector uiSkillHorse = new Vector();
	protected Vector uiMainMenuItemArraw = new Vector();
	protected Vector uiMainMenuItem = new Vector();
	protected Vector uiSplash = new Vector();
	protected Vector uiElement = new Vector();
	protected Vector uiQianghua = new Vector();

	protected Vector uiJiocheng = new Vector();
	protected Vector uiTaskWukong = new Vector();

	/**
	 * The elements of this array are not created in this constructor and stay null here.
	 */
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

	/**
	 * The elements of this array are not created in this constructor and stay null here.
	 */
	protected Vector effect[] = new Vector[3];
	protected Vector skillname = new Vector();
	protected Vector Vebaoji = new Vector();
	protected Vector vFightendflash = new Vector();
	protected Vector vFightendsu = new Vector();
	protected Vector vFightendfi = new Vector();
	protected Vector vLibaoUi = new Vector();

	protected Vector vLoading = new Vector();
	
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
		mmmm = 0;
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
			TimerHandler.initTimers(4);  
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
	
}
