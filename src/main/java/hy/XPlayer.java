/*
 * Models the player's hero as an XObj subclass. Its numeric attributes live in two parallel
 * arrays: nNPCIntData holds plain values and nNPCIntDataChange holds values encoded through
 * disp.setEncryption. Equipment rows sit in arm, four backpack grids hold items, three rows hold
 * guardians, and skill levels and shortcut keys have their own arrays. The constructor picks one
 * of two init overloads, one building the hero from disp's data vectors and the other from a
 * downloaded Property; saveGame/loadGame and getDataByte/DownloadProperty write and read the same
 * state in matching order. Task code counts kills per category in enemy and keeps progress bits in
 * the static testMainTaskWay/testSideTaskWay tables, while reward paths send items through addBack
 * and stat changes through setShortDataValue, which also handles level-ups.
 */
package hy;
import com.teldavan.protocol.Property;
import java.util.Vector;
import com.teldavan.gtwgamesdk.GTWGame;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;
import java.util.Calendar;
import java.lang.reflect.Array;
import android.util.Log;
import sevn.android.api.lcdui.Graphics;

public class XPlayer extends XObj {

	public int lenx;// 寻路剪枝
	public final byte FLEN = 50;// 应该找不到路的最短长度，节省时间

	/* 属性数值设置用 */
	public int Iviplevel;// VIP等级
	public final int STRENLEVEL = 15;// 强身等级，锻骨，内功

	/* 统天塔 */
	public boolean Bleitaiyin;
	public boolean Bleitaiyuan;
	public int Ileitaiyin;// 雷泽印
	public int Ileitaiyuan;// 雷泽源
	public int Ileitaistate;// 雷泽状态
	public int Ileitaishangjin;
	public String Sleitaitzname;

	/**
	 * Holds ten ints. getDataByte writes them as the last block of the upload and DownloadProperty
	 * reads them back in the same place, so both sides must agree on the length.
	 */
	public int[] beifenData;

	public int Isshibai;

	/**
	 * Kill counters per task category, indexed by sMainTaskEnemy (0), sMenPaiTaskEnemy (1) and
	 * sSideTaskEnemy (2). change increments them, Cleanenemy resets them, and loadGame replaces
	 * the whole array with the saved one.
	 */
	public int[] enemy;

	public boolean isplayerOver;
	boolean isOver;

	int[] quality;
	boolean drawBosshp;
	int BossHp;
	int BossTotalHp;
	int skillNumber;
	boolean isKeySkill;
	boolean isMagic;
	int attack;

	/**
	 * Static rows of three bytes, one per main task. Byte [0] holds progress bits: bit 0 is read
	 * by isAcceptTask, bit 1 by isCompleteTask and bit 2 by isSubmitTask. Bytes [1] and [2] are
	 * the map id and trigger id written by setUpTask. Because the table is static, every XPlayer
	 * shares it, and it exists only after init(int) has run.
	 */
	public static byte[][] testMainTaskWay;
	/**
	 * Same layout as testMainTaskWay, for side tasks. init(int) fills every cell with -1, and
	 * changeTask resets a negative progress byte to 0 before it sets or clears a bit.
	 */
	public static byte[][] testSideTaskWay;

	/**
	 * Indices into enemy for the three task categories. detectionTaskComplete, TaskComplete,
	 * getTaskPlan and Cleanenemy pick one by comparing the task vector with disp.sideTaskVector
	 * and disp.menpaiTask; any other vector counts as main.
	 */
	public static short sMainTaskEnemy = 0;
	public static short sMenPaiTaskEnemy = 1;
	public static short sSideTaskEnemy = 2;
	/**
	 * Integer ids of side tasks accepted through changeTask (type 0, value 1) and removed on
	 * reward claim (type 2, value 1). detectionTaskChange walks this list for side tasks.
	 */
	public static Vector haveSideTask;
	//存(NPC，任务，位)
	static int[] SHANGCHUAN = new int[0];

	static final int NPC_NULL = -1;

	public int IleitaiYinlevel;// 此等级*20为可以出去的统天塔层数
	public int IleitaiYuanlevel;// 此等级为可以出去的雷泽层数

	/**
	 * Equipment grid with one row per slot and columns following the BACKPACK_* indices. Cells are
	 * stored encoded, and a row whose column 0 decodes to 0 is treated as empty by every search
	 * and add helper.
	 */
	public short[][] backpack;
	/**
	 * Four-column grids for gems, skill books and other items. Column 0 is the item id, column 1
	 * the id from game.getGoid, and column 2 the stack count that getArmAmount and
	 * removeItemToBackpacknum sum and reduce.
	 */
	public short[][] backbaoshi;
	public short[][] backjineng;
	public short[][] backqita;
	/**
	 * Three guardian rows. Column 0 is the level: TaskComplete compares it with fixed thresholds,
	 * getDataByte uploads it, and DownloadProperty restores it.
	 */
	public short[][] backshouhu;

	// 0名字，1编号，2品质，3类型（）
	static final int BACKPACK_COLOR = 4;
	public static final int BACK_QITA = 4;

	static final int BACKPACK_GONGJI = 9;
	public static final int BACKPACK_BAOJI = 17;
	static final int BACKPACK_LILIANG = 12;
	public static final int BACKPACK_HP = 6;

	// 7临戟,8闪躲,9攻击,10防御,11反击,12力量,13敏捷,14速度,15内力,16命中,17暴击,18杀怪,19控等级0,20控等级1,21控等级2,22控等级3,23控0,24控1,25控2,26控3,27灭魂枪,28护法剑,29净法剑,30内甲，31，记录
	static final int BACKPACK_NUM = 32;

	public static final int SHOUHU_LEVEL = 0;
	public static final int SHOUHU_CAILIAO = 1;
	public static final int SHOUHU_YINLIANG = 2;
	public static final int SHOUHU_JIA = 3;

	/**
	 * These flags are static, so every XPlayer shares them. cleanSkill clears isSj and isDing, and
	 * run lets doKey run while isSj is set even when the action is neither idle nor attack.
	 */
	static boolean isSj = false;
	static boolean isDing = false;
	static boolean isLei = false;
	static boolean isSuji = false;

	/**
	 * Static. init(int) sets it to field 12 of the arm table for an equipped item whose type field
	 * is 3, and removeEquipmentToHero clears it when slot 2 is taken off.
	 */
	public static int cruntWeponid = 0;

	public static int CHUSHI_HP = 0;
	public static int CHUSHI_MP = 0;
	public static int CHUSHI_LILIANG = 0;
	public static int CHUSHI_MINJIE = 0;
	public static int CHUSHI_TILI = 0;

	private byte isHMpeffect;
	public String Smenpai;
	public String Schenghao;
	public int Ishengwang;

	/**
	 * The tower tier never goes down: setTongTianCeng maps a floor to 0..3 and keeps the old tier
	 * when the new one would be lower. UpSubmitScore submits it as the second score, and saveGame
	 * persists it.
	 */
	public int tongtianceng;
	public int NPC_伤害减乘;
	public int NPC_经验加乘;

	/**
	 * Copied from the Games object in the constructor before either init runs, since both init
	 * methods read all their tables through it.
	 */
	private CatDisp disp;

	/**
	 * Sets every field to a starting value, then takes one of two paths: init(0) builds the
	 * player's own hero from hero row 0, and init(proper) builds a hero from a downloaded
	 * Property. The arrays allocated here are placeholders that init replaces, except where noted.
	 */
	public XPlayer(Games g, boolean isMyself, Property proper) {
		super(g, 0, 0);

		GameIds = "";
		fx = -1;
		lenx = 30;
		fabaostate = 0;
		Iviplevel = 0;
		spendMeny = 0;
		Bleitaiyin = false;
		Bleitaiyuan = false;
		Ileitaiyin = 0;
		Ileitaiyuan = 0;
		Ileitaistate = 0;
		Ileitaishangjin = 0;
		Sleitaitzname = "";
		IleitaiYinlevel = 0;
		IleitaiYuanlevel = 0;
		// init reallocates backpack, backbaoshi and backshouhu to their final shapes, so these
		// sizes only matter until init runs.
		backpack = new short[MAX_BACKPACK_NUMBER][30];
		backbaoshi = new short[MAX_BACKPACK_NUMBER][4];
		backjineng = new short[MAX_BACKPACK_NUMBER][4];
		// init(int) does not reallocate backqita or backjineng; it only fills them with the
		// encoded zero. The row counts set here are therefore the ones used until loadGame
		// replaces these grids.
		backqita = new short[MAX_BACKPACK_NUMBER][4];
		backshouhu = new short[3][4];
		beifenData = new int[10];
		isHMpeffect = -1;
		Smenpai = "\u534e\u5c71\u6d3e";
		Schenghao = "\u91d1\u67aa\u4e0d\u574f";
		Ishengwang = 0;
		// Four save points, which saveGame writes and loadGame reads as four ints.
		nSavePointnumber = new int[4];
		Ishengli = 1;
		Isshibai = 1;
		Ipaihang = 0;
		skillXzMoveTime = 0;
		isZsxf = false;
		userskillid = -1;
		shortcutslenght = 3;
		tongtianceng = 0;
		NPC_伤害减乘 = 0;
		NPC_经验加乘 = 0;
		isLevelUp = false;
		Is_nodata = false;
		addid = -1;
		flaynote = 0;
		quality = new int[] { 0, 10, 20, 30, 40, 50, 60, 70, 80, 90, 100 };
		drawBosshp = false;
		BossHp = 0;
		BossTotalHp = 0;
		skillNumber = 100;
		isplayerOver = false;
		isOver = false;
		isKeySkill = false;
		isMagic = false;
		attack = 0;
		time = 0;

		// Recorded before init, because useSkill, draw and the two init paths behave differently
		// for the player's own hero and for other heroes.
		this.isMyself = isMyself;
		disp = g.disp;
		if (isMyself) {

			init(0);

		} else {
			init(proper);
		}
	}

	/**
	 * Builds a hero from a downloaded Property. It allocates the grids and attribute arrays, loads
	 * the skill table from disp.skillVector, and then lets DownloadProperty overwrite stats,
	 * equipment, guardians, shortcuts and skill levels. The order matters: every array must have
	 * its final shape before DownloadProperty writes into it, and the fix-ups after that call read
	 * the downloaded values.
	 */
	void init(Property proper) {
		currentMainId = -1;
		// Recomputes the menu's equipment row count from the static slot count before any grid is
		// built.
		changeBackpackNumber(currentBackpackNumber);

		// Sized by TASKENEMYNUM (3), one counter for each task category index.
		enemy = new int[TASKENEMYNUM];

		backpack = new short[MAX_BACKPACK_NUMBER][BACKPACK_NUM];
		// Fills every cell with the encoded form of 0, so a later getEncryption on an untouched
		// cell returns 0.
		game.disp.setArrayDefault(backpack, game.disp
				.setEncryption((short) 0));

		backbaoshi = new short[MAX_BACKPACK_NUMBER][4];
		game.disp.setArrayDefault(backbaoshi, game.disp
				.setEncryption((short) 0));

		backshouhu = new short[3][4];

		game.disp.setArrayDefault(backshouhu, game.disp
				.setEncryption((short) 0));

		// Six equipment rows of 32 columns laid out like backpack rows. Going by the uses below,
		// column 0 is the item id, 1 the arm-table id, 3 the strengthening level, 4 the colour and
		// 30 the durability.
		arm = new short[6][32];// 0名字，1编号

		disp.setArrayDefault(arm, disp.setEncryption((short) 0));

		// Replaces the static array shared by all instances, so building any hero clears the
		// bonuses of every other one.
		nAdditionalSkillData = new int[ADDITIONAL_LENGHT];
		// Five entries, where -1 means empty; setShortcutsKey only looks at the first
		// shortcutslenght of them.
		shortcutsKeySet = new int[] { -1, -1, -1, -1, -1 };// 序列记录快捷技能栏

		int[] iTest = { 3, 4, 24, 5, 6, 7, 8, 19, 14, 1, 9, 10, 11, 13 };

		int length = ((int[]) disp.heroVector.elementAt(1)).length;
		nNPCIntData = new int[NPC_INT_DATA_LENGHT];
		nNPCIntDataChange = new int[NPC_INT_DATA_LENGHT];
		nNPCIntDataChange = disp.getchengenumUn(nNPCIntDataChange);

		// The skill row count comes from the vector size as (size - 2) / 2. For example, a vector
		// of 84 elements gives 41 rows, enough for skill ids 0..40.
		skillWord = new String[(disp.skillVector.size() - 2) / 2][2];
		skill = new int[(disp.skillVector.size() - 2) / 2][6];
		disp.setArrayDefault(skill, disp.setEncryption((short) 0));
		skillconsume = new int[(disp.skillVector.size() - 2) / 2][16];

		for (int i = 0; i < skillconsume.length; i++) {
			String[] temp = { "" };
			disp.vecGetSetData(disp.skillVector, i, 0, 0, temp, false);
			skillWord[i][0] = temp[0];
			disp.vecGetSetData(disp.skillVector, i, 11, 0, temp, false);
			skillWord[i][1] = temp[0];

			// Columns 0..5 of skill take fields 5..10 of each skill row, encoded. Column 5 is the
			// skill level: DownloadProperty and loadGame overwrite it, and getSkillDataAttribute
			// and useSkill read it.
			skill[i][0] = disp.setEncryption(disp.vecGetSetData(
					disp.skillVector, i, 5, 0, null, false));
			skill[i][1] = disp.setEncryption(disp.vecGetSetData(
					disp.skillVector, i, 6, 0, null, false));
			skill[i][2] = disp.setEncryption(disp.vecGetSetData(
					disp.skillVector, i, 7, 0, null, false));
			skill[i][3] = disp.setEncryption(disp.vecGetSetData(
					disp.skillVector, i, 8, 0, null, false));
			skill[i][4] = disp.setEncryption(disp.vecGetSetData(
					disp.skillVector, i, 9, 0, null, false));
			skill[i][5] = disp.setEncryption(disp.vecGetSetData(
					disp.skillVector, i, 10, 0, null, false));

			// skillconsume keeps fields 1..4 unencoded in columns 1..4, while column 0 and columns
			// 5..15 stay 0.
			skillconsume[i][1] = disp.vecGetSetData(disp.skillVector, i, 1, 0,
					null, false);
			skillconsume[i][2] = disp.vecGetSetData(disp.skillVector, i, 2, 0,
					null, false);
			skillconsume[i][3] = disp.vecGetSetData(disp.skillVector, i, 3, 0,
					null, false);
			skillconsume[i][4] = disp.vecGetSetData(disp.skillVector, i, 4, 0,
					null, false);
		}

		// Overwrites the attribute slots from getIntData, then equipment, guardians, shortcuts,
		// skill levels and beifenData from the zipped payload, if there is one.
		DownloadProperty(proper);

		GameIds = proper.getUserId();

		// Slot 24 becomes xpForLevel of the current level. For example, level 10 stores 2*1000 +
		// 20*10 = 2200.
		setShortDataValue(xpForLevel(getShortDataValue(1)), 24, true,
				true);// 修正经验总值
		setShortDataValue(0, 25, true, true);// 升级用过的属点
		// Writes 1 into slot 15 (NPC_TONGTIAN) directly, whatever value was downloaded.
		setShortDataValue(1, 15, true, true);
		// Chooses the head sprite by sex in slot 2: 0 for value 0, otherwise 6.
		if (getShortDataValue(2) == 0) {
			headid = 0;
		} else {
			headid = 6;
		}

		// One empty Vector per entry of disp.nResPos[4].
		vctUI = new Vector[disp.nResPos[4].length];// 一般界面图片数组
		for (int i = 0; i < vctUI.length; i++) {
			vctUI[i] = new Vector();
		}

		/*************** UI数组处理 **************/
		if (getShortDataValue(2) == 0) {
			armUiStart[0][1] = 25;
			armUiStart[0][2] = 45;
		} else {
			armUiStart[0][1] = 35;
			armUiStart[0][2] = 45;
		}

		// Only the first two equipment rows change the sprite. Field 12 of the arm table for the
		// id in arm[i][1] becomes the image id passed to disp.replaceUI, together with
		// armUiStart[1][i + 1].
		for (int i = 0; i < arm.length; i++) {
			if (i == 0 || i == 1) {
				int newID = getArmDataValue(disp.getEncryption(arm[i][1]),
						12, null);
				disp.replaceUI(armUiStart[1][i + 1], newID, i + 1, true, this);
			}
		}

		// Sets current HP (slot 17) equal to maximum HP (slot 0), so a freshly built hero starts
		// at full health.
		setShortDataValue(getShortDataValue(0), 17, true, true);

		String[] temp = { "" };
		disp.splitString(temp[0], '^');
		String[] temp1 = { "" };
		disp.splitString(temp1[0], '^');

		for (int i = 0; i < nAdditionalSkillData.length; i++) {
			nAdditionalSkillData[i] = 0;
		}

		// Clears the level-up flag and two nShortData counters before setAction. setAction reads
		// direction nByteData[8] and action nByteData[9] to choose the first animation frame.
		isLevelUp = false;
		nShortData[7] = 0;
		nShortData[8] = 0;
		nCritValueID = 0;

		setAction(nByteData[8], nByteData[9]);

	}

	/**
	 * Row 0 columns 1 and 2 are set by sex in init and loadGame; row 1 supplies the UI ids passed
	 * to disp.replaceUI.
	 */
	public short[][] armUiStart = new short[2][12];

	public String GameIds;// 帐号

	public static final short TASKENEMYNUM = 3;

	public int fx;

	public int fy;

	public final byte NOMAL = 0;
	public final byte MOVE = 1;

	public byte fabaostate;

	public Vector[] vctUI;// 一般界面图片数组

	/** VIP会员 **/
	public int spendMeny;// 充值额

	/* 记忆点 */
	public int[] nSavePointnumber;

	/* 杂项 */
	public int Ishengli;// 胜利条件
	public int Ipaihang;// 排行

	int skillXzMoveTime;// 辛属战员用

	boolean isZsxf;// 是否正在使用此技能

	/**
	 * -1 means no main task is tracked. changeTask sets it for any main task change other than a
	 * reward claim. changeTaskSign falls back to side-task marks while it is -1, and
	 * detectionTaskChange only checks ids 1..length-1.
	 */
	static int currentMainId = -1;

	/**
	 * Static, and loadGame reassigns it from the save, so every grid allocated after a load uses
	 * the saved row count.
	 */
	static int MAX_BACKPACK_NUMBER = 30;
	static int MAX_BACKPACK_CHUSHINUMBER = 30;
	static int MAX_BACKBAOSHI_NUMBER = 30;

	/**
	 * The number of rows that backpack loops actually visit. Several search and add methods stop
	 * here instead of at backpack.length, so rows past it are never filled or searched by those
	 * methods.
	 */
	static int currentBackpackNumber = MAX_BACKPACK_NUMBER;
	static int currentSpecialpackNumber = 5;
	static int MAX_BACKMAI = 45;

	private byte userskillid;

	/**
	 * How many of the five shortcutsKeySet entries are usable. It starts at 3 and is saved and
	 * loaded as an int.
	 */
	public int shortcutslenght;

	/* 人是否升级 */
	boolean isLevelUp;

	/**
	 * Set by DownloadProperty when the Property has no byte payload; equipment, guardians,
	 * shortcuts and skill levels then keep the defaults from init.
	 */
	public boolean Is_nodata;

	/**
	 * Set by addwupinToback to the row it filled or stacked into, and to -1 when no free row
	 * exists or the grid is nearly full.
	 */
	public int addid;

	public int flaynote;

	/**
	 * Tick counter in run. Outside action 1 it counts up, and on reaching three times the frame
	 * speed it resets itself and attack to 0.
	 */
	int time;

	/**
	 * Skill ids 0..40; getSkilldata, useSkill and updateMenpaiskill switch on the same numbers.
	 */
	static final int SKILL_NOMAL = 0;
	static final int SKILL_LDWQ = 1;
	static final int SKILL_SSLH = 2;
	static final int SKILL_YXHY = 3;
	static final int SKILL_QSJT = 4;
	static final int SKILL_QMFZ = 5;
	static final int SKILL_QKYZ = 6;
	static final int SKILL_LMBJ = 7;
	static final int SKILL_ZMFJ = 8;
	static final int SKILL_TRHY = 9;
	static final int SKILL_WYWZ = 10;
	static final int SKILL_QXWY = 11;
	static final int SKILL_HTSD = 12;
	static final int SKILL_WJGZ = 13;
	static final int SKILL_RXFT = 14;
	static final int SKILL_TBJC = 15;
	static final int SKILL_JGHT = 16;
	static final int SKILL_QRFH = 17;
	static final int SKILL_JZRQ = 18;
	static final int SKILL_BBGY = 19;
	static final int SKILL_DFQH = 20;
	static final int SKILL_LBKP = 21;
	static final int SKILL_XYAX = 22;
	static final int SKILL_KHDX = 23;
	static final int SKILL_PSDH = 24;
	static final int SKILL_BFTJ = 25;
	static final int SKILL_HCS = 26;
	static final int SKILL_HDWL = 27;
	static final int SKILL_ZMYJ = 28;
	static final int SKILL_QSHS = 29;
	static final int SKILL_LH = 30;
	static final int SKILL_HWYY = 31;
	static final int SKILL_JDZG = 32;
	static final int SKILL_XLSBZ = 33;
	static final int SKILL_FYJZ = 34;
	static final int SKILL_XXKL = 35;
	static final int SKILL_FDS = 36;
	static final int SKILL_ZDKL = 37;
	static final int SKILL_FZX = 38;
	static final int SKILL_LDZR = 39;
	static final int SKILL_ZDSL = 40;

	private static final int SKILL_DEMAND_POINT = 0;
	public static final int SKILL_LENGHT = 6;
	public static final int SKILL_LEVEL = 5;// 等级值
	public static final int SKILL_CONSUME = 4;// 内功需求索引
	public static final int SKILL_DURATION = 2;// 持续时间
	public static final int SKILL_DURATION1 = 3;// 持续时间和间隔时间

	static final int TIME_INIVINCIBILITY = 17;
	static final int TIME_LENGHT = 18;

	/**
	 * Derived from TIME_LENGHT (18), giving 14, 15 and 16.
	 */
	static final int DURATION_SKILL_XZ = TIME_LENGHT - 4;
	static final int DURATION_SKILL_ZSXF = TIME_LENGHT - 3;
	static final int DURATION_SKILL_SJ = TIME_LENGHT - 2;


	static final int CO0L_TIME_SKILL_XYZ = 0;
	static final int CO0L_TIME_SKILL_DJ = 1;
	static final int CO0L_TIME_SKILL_XZ = 2;
	static final int CO0L_TIME_SKILL_SJ = 3;
	static final int CO0L_TIME_SKILL_ZSXF = 4;
	static final int CO0L_TIME_SKILL_ZXZ = 5;
	static final int COOL_TIME_SKILL_HUO = 6;
	static final int COOL_TIME_SKILL_JIN = 7;
	static final int CO0L_TIME_SKILL_BD = 12;
	static final int CO0L_TIME_SKILL_TJ = 13;
	static final int COOL_TIME_SKILL_LEN = 14;

	public static final int SKILL_WORD_LENGHT = 2;
	public static final int SKILL_WORD_NAME = 0;
	public static final int SKILL_WORD_SUMMARY = 1;

	static final int NPC_ATTRIBUTE_POINT = 19;
	static final int NPC_ATTRIBUTE_POINT_USE = 25;

	public static final int SKILL_SEX = 0;
	public static final int SKILL_SCHOOL = 1;
	public static final int SKILL_ZBEI = 4;

	/**
	 * Six bonus slots. loadGame subtracts slots 5, 0 and 1 from attributes 7, 3 and 4 before it
	 * reads the saved array.
	 */
	private static final int ADDITIONAL_LENGHT = 6;
	private static final int ADDITIONAL_ATK = 0;
	private static final int ADDITIONAL_DEF = 1;
	static final int ADDITIONAL_EXP = 2;
	static final int ADDITIONAL_CRIT = 3;
	static final int ADDITIONAL_CRIT_ATK = 4;
	private static final int ADDITIONAL_POWER = 5;

	/**
	 * Static, so every XPlayer shares one bonus array, and both init paths zero it.
	 */
	protected static int[] nAdditionalSkillData = new int[ADDITIONAL_LENGHT];

	/**
	 * Action codes kept in nByteData[9]. setAction, run, hurt and isDead compare against the
	 * literal values 1, 2, 4 and 5 instead of these names.
	 */
	static final byte NPC_IDLE = 0;// 空闲状态
	static final byte NPC_ATTACK = 1;// 攻击状态
	static final byte NPC_BRUISED = 2;// 伤害状态
	static final byte NPC_MOVE = 3;// 移动状态
	static final byte NPC_DEATH = 4;// 死亡状态
	static final byte NPC_MAGIC = 5;// 魔法状态

	/**
	 * Slot indices into nNPCIntData and nNPCIntDataChange. Most methods use the bare numbers, so
	 * 17 means NPC_HP, 16 NPC_EXP, 14 NPC_MONEY and 30 NPC_CREDIT wherever they appear.
	 */
	static final int NPC_HP_TOTAL = 0;
	static final int NPC_SEX = 2;
	static final int NPC_ATK = 3;
	static final int NPC_PHYSICAL = 5;
	static final int NPC_NIMBLE = 6;
	static final int NPC_POWER = 7;
	static final int NPC_INTELLIGENCE = 8;
	static final int NPC_DODGE = 9;// 闪躲
	static final int NPC_CRIT = 10;// 暴击
	static final int NPC_HIT = 11;// 命中
	static final int NPC_LIANJI = 12;// 连击
	static final int NPC_FANJI = 13;// 反击
	static final int NPC_TONGTIAN = 15;// 统天层
	static final int NPC_HP = 17;
	static final int NPC_MP = 18;
	static final int NPC_MP_TOTAL = 23;
	static final int NPC_EXP_TOTAL = 24;
	static final int NPC_HORSE = 22;// 坐骑
	static final int NPC_QMD = 21;
	static final int NPC_GOLD = 20;// 金币
	static final int NPC_MONEY = 14;
	static final int NPC_EXP = 16;
	static final int NPC_MONEY_JC = 35;// 铜钱加乘
	static final int NPC_SHJC = 36;// 杀怪加乘
	static final int NPC_ENRICH_HP = 34;// 回复药品效果加乘
	static final int NPC_CREDIT_FJ = 33;// 信用加乘
	static final int NPC_CREDIT_TREBLE = 32;// 三倍信用许可证
	static final int NPC_CREDIT_DOUBLE = 31;// 双倍信用许可证
	static final int NPC_CREDIT = 30;// 武神令，信用值
	static final int NPC_MENPAISHENGWANG = 26;// 门派声望
	static final int NPC_EXP_DOUBLE = 27;// 双倍经验许可证
	static final int NPC_EXP_TREBLE = 28;// 三倍经验许可证
	static final int NPC_EXP_FJ = 29;// 经验加乘
	static final int NPC_GUAJI = 37;
	static final int NPC_ATK_EW = 38;
	static final int NPC_ATK_EW_NUM0 = 39;
	static final int NPC_ATK_EW_NUM1 = 40;
	static final int NPC_DEF_EW = 41;
	static final int NPC_DEF_EW_NUM0 = 42;
	static final int NPC_DEF_EW_NUM1 = 43;
	static final int NPC_HP_EW = 44;
	static final int NPC_HP_EW_NUM0 = 45;
	static final int NPC_HP_EW_NUM1 = 46;
	static final int NPC_SHAN_EW = 47;
	static final int NPC_SHAN_EW_NUM0 = 48;
	static final int NPC_SHAN_EW_NUM1 = 49;
	static final int NPC_BAO_EW = 50;
	static final int NPC_BAO_EW_NUM0 = 51;
	static final int NPC_BAO_EW_NUM1 = 52;
	static final int NPC_LIAN_EW = 53;
	static final int NPC_LIAN_EW_NUM0 = 54;
	static final int NPC_LIAN_EW_NUM1 = 55;
	static final int NPC_FAN_EW = 56;
	static final int NPC_FAN_EW_NUM0 = 57;
	static final int NPC_FAN_EW_NUM1 = 58;
	static final int NPC_JUNXIAN = 59;

	/**
	 * Both attribute arrays have 79 ints, and saveGame and loadGame write and read all 79.
	 */
	static final int NPC_INT_DATA_LENGHT = 79;

	static final int NPC_INT_UPDATA_LENGHT = 17;

	public static final int NPC_DEF = 4;
	public static final int NPC_LEVEL = 1;

	/**
	 * Positions in the array built by get24int: position i holds slot i for 1..15, and position 16
	 * holds slot 30.
	 */
	public static final byte GAME_24INT_LEVEL = 1;
	public static final byte GAME_24INT_ATK = 3;
	public static final byte GAME_24INT_DEF = 4;
	public static final byte GAME_24INT_MONEY = 14;
	public static final byte GAME_24INT_TONGTIAN = 15;
	public static final byte GAME_24INT_CREDIT = 16;

	public static final int MAX_SUPRAPOSITION = 99;

	//物品部位
	static final int BACKPACK_FULEVEL = 3;
	static final int BACKPACK_PINZHI = 3;
	/* 背包分组 */
	static final int BACKPACK_JIEFENG = 4;
	static final int BACKPACK_FANGYU = 10;
	static final int BACKPACK_FANJI = 11;
	static final int BACKPACK_MINJIE = 13;
	static final int BACKPACK_MIGIC = 5;
	static final int BACKPACK_MINGZHONG = 16;
	static final int BACKPACK_NEILI = 15;
	static final int BACKPACK_SUDU = 14;
	static final int BACKPACK_ID = 1;
	static final int BACKPACK_ZONGLEI = 0;
	static final int BACKPACK_NUMBER = 2;
	static final int BACKPACK_SHAGUAISHU = 5;
	static final int BACKPACK_LIANJI = 7;
	static final int BACKPACK_SHANDUO = 8;
	static final int BACKPACK_SHAGUAI = 18;
	static final int BACKPACK_KONGLEVEL0 = 19;
	static final int BACKPACK_KONGLEVEL1 = 20;
	static final int BACKPACK_KONGLEVEL2 = 21;
	static final int BACKPACK_KONGLEVEL3 = 22;
	static final int BACKPACK_KONG0 = 23;
	static final int BACKPACK_KONG1 = 24;
	static final int BACKPACK_KONG2 = 25;
	static final int BACKPACK_KONG3 = 26;

	/**
	 * Columns 27..29 hold extra attributes that updataEquipmentToHerofujia and the tooltip decode
	 * as code * 1000 + value; column 31 holds the flat add-on applied at quality 5.
	 */
	static final int BACKPACK_ZFJ = 27;
	static final int BACKPACK_HFJ = 28;// 护法剑
	static final int BACKPACK_JFJ = 29;// 净法剑

	static final int BACKPACK_NJIU = 30;// 内甲
	static final int BAKCPACK_JFJJILU = 31;// 净法剑武魂击杀记录



	// ---- from XPlayer.2.java ----
	/**
	 * Player state: the hero's stats, equipment, guardians, skills and shortcut keys, plus their
	 * packing for upload to and download from the GTWGame service. Most cells hold disp-encrypted
	 * values, so read them through getEncryption and write them through setEncryption.
	 */
	//背包数据
	//杂物
	//宝石
	//守护
	//技能
	//装备中武器的ID
	//加点后技能数据

    void init(int row) {
        // Builds the local hero from row `row` of disp.heroVector. It resets the task tables and
        // grids, copies the leading hero fields into attribute slots, sets six equipment ids from
        // the tail of the row, loads the skill table, then parses the '^'-separated skill-level
        // and shortcut strings. setAction must come last, because it reads direction and action
        // after everything else is in place.
        currentMainId = -1;

        changeBackpackNumber(currentBackpackNumber);
        enemy = new int[3];
        // Backpack rows get 32 columns, which addArmToBackpack(short[], boolean) and
        // userEquipmentToHero assume when they copy whole rows.
        backpack = new short[MAX_BACKPACK_NUMBER][32];
        game.disp.setArrayDefault(backpack, game.disp.setEncryption((short) 0));

        backbaoshi = new short[MAX_BACKPACK_NUMBER][4];
        game.disp.setArrayDefault(backbaoshi, game.disp.setEncryption((short) 0));

        backshouhu = new short[3][4];
        game.disp.setArrayDefault(backshouhu, game.disp.setEncryption((short) 0));

        // Reuses the constructor's backqita and backjineng arrays and only refills them with the
        // encoded zero.
        game.disp.setArrayDefault(backqita, game.disp.setEncryption((short) 0));
        game.disp.setArrayDefault(backjineng, game.disp.setEncryption((short) 0));
        // Title data defaults: slot 1 becomes -1 and slot 2 becomes 10. saveGame and loadGame
        // persist only slots 0 and 1.
        chenghao_data[1] = -1;
        chenghao_data[2] = 10;

        arm = new short[6][32];
        disp.setArrayDefault(arm, disp.setEncryption((short) 0));
        nAdditionalSkillData = new int[6];
        shortcutsKeySet = new int[]{-1, -1, -1, -1, -1};
        // Both task tables are allocated here, so changeTask, setUpTask and changeTaskSign must
        // not run before init(int). The row counts come from the task vectors as (size - 2) / 2.
        testMainTaskWay = new byte[(disp.taskVector.size() - 2) / 2][3];//记录所有主任务当前走到的位置
        testSideTaskWay = new byte[(disp.sideTaskVector.size() - 2) / 2][3];//记录所有支线任务当前走到的位置
        for (int i = 0; i < testSideTaskWay.length; i++) {
            for (int j = 0; j < testSideTaskWay[i].length; j++) {
                testSideTaskWay[i][j] = -1;
            }
        }
        // A fresh list, so no side task is recorded as accepted after init.
        haveSideTask = new Vector();

        // Maps hero fields 2..15 to attribute slots in order. For example, field 2 goes to slot 3
        // (NPC_ATK) and field 11 to slot 1 (NPC_LEVEL).
        int[] dataid = {3, 4, 24, 5, 6, 7, 8, 19, 14, 1, 9, 10, 11, 13};

        // Field count of a hero row, taken from the array at element 1 of heroVector; every tail
        // offset below counts back from it.
        int heroLenght = ((int[]) disp.heroVector.elementAt(1)).length;
        nNPCIntData = new int[79];//公用数据区
        nNPCIntDataChange = new int[79];//公用数据区，存放要变化的数据
        nNPCIntDataChange = disp.getchengenumUn(nNPCIntDataChange);//初始化
        // Walks the leading fields, stopping 17 short of the end (14 equipment, 2 coordinates, 1
        // name, as the comment says). Fields beyond index 15 would index past dataid, so this loop
        // relies on rows with at most 33 fields.
        for (int i = 0; i < heroLenght - 14 - 2 - 1; i++) {//14(后14为装备)+2（坐标）+1（名字）
            if (i == 0) {//ID

                // isChange true with iSet true writes the value into both arrays and returns
                // before any derived effect runs.
                setShortDataValue((int) (disp.vecGetSetData(disp.heroVector, row, i, 0, null, false)), 0, true, true);
            } else if (i == 1) {//主角五行
                // Field 1 goes straight into slot 23, so the MP clamp in setShortDataValue does
                // not run here.
                setShortDataValue((int) (disp.vecGetSetData(disp.heroVector, row, i, 0, null, false)), 23, true, true);
            } else {
                // isChange false adds the value to the slot and runs the derived effects in
                // setShortDataValue. For example, a field of 4 for slot 5 also adds 40 to HP slots
                // 0 and 17, and a field for slot 7 adds five times its value to attack.
                setShortDataValue((int) (disp.vecGetSetData(disp.heroVector, row, i, 0, null, false)), dataid[i - 2], false, true);
            }

        }
        // Field 32 is added to slot 20 (NPC_GOLD) through the additive path.
        setShortDataValue((int) (disp.vecGetSetData(disp.heroVector, row, 32, 0, null, false)), 20, false, true);//当天
        setShortDataValue(xpForLevel(getShortDataValue(1)), 24, true, true);//初始时把奖励经验还原
        setShortDataValue(0, 25, true, true);//扫荡任务次数

        // Writes 1 into slot 15 directly, as init(Property) does.
        setShortDataValue(1, 15, true, true);
        // Equipment ids sit near the tail of the hero row. With armlen 12 the loop starts at
        // heroLenght - 14 and stops before heroLenght - 8, so it runs six times, and offsets 0..5
        // fill column 0 of arm rows 0..5 in encoded form.
        int armlen = 12;
        for (int i = heroLenght - armlen - 2; i < heroLenght - arm.length - 2; i++) {
            if (i - (heroLenght - armlen - 2) != 9) {
                arm[i - (heroLenght - armlen - 2)][0] = disp.setEncryption((short) (disp.vecGetSetData(disp.heroVector, row, i, 0, null, false)));
                updataEquipmentToHero(disp.getEncryption(arm[i - (heroLenght - armlen - 2)][0]), disp.getEncryption(arm[i - (heroLenght - armlen - 2)][1]), false);//初始装备
                // An equipped item whose arm-table type (field 1) is 3 sets cruntWeponid from
                // field 12.
                int backpackArmType = getArmDataValue(disp.getEncryption(arm[i - (heroLenght - armlen - 2)][0]), 1, null);
                if (backpackArmType == 3) {
                    cruntWeponid = getArmDataValue(disp.getEncryption(arm[i - (heroLenght - armlen - 2)][0]), 12, null);
                }
            } else {
                arm[i - (heroLenght - arm.length - 2)][0] = disp.setEncryption((short) (disp.vecGetSetData(disp.heroVector, row, i, 0, null, false)));
                if (disp.getEncryption(arm[i - (heroLenght - arm.length - 2)][0]) != 0) {//骑乘
                    getArmDataValue(disp.getEncryption(arm[i - (heroLenght - arm.length - 2)][0]), 1, null);
                }
            }
        }
        // One empty Vector per entry of disp.nResPos[4], as in init(Property).
        vctUI = new Vector[disp.nResPos[4].length];
        for (int i = 0; i < vctUI.length; i++) {
            vctUI[i] = new Vector();
        }
        if (getShortDataValue(2) == 0) {// 性别0男
            armUiStart[0][1] = 25;
            armUiStart[0][2] = 45;
        } else {
            armUiStart[0][1] = 35;
            armUiStart[0][2] = 45;
        }

        // Same sprite refresh as init(Property): rows 0 and 1 only, image id from field 12 of the
        // arm table.
        for (int i = 0; i < arm.length; i++) {
            if (i == 0 || i == 1) {
                int newID = getArmDataValue(disp.getEncryption(arm[i][1]), 12, null);
                disp.replaceUI(armUiStart[1][i + 1], newID, i + 1, true, this);
            }

        }
        setShortDataValue(getShortDataValue(0), 17, true, true);//初始生命伤害

        // Rebuilds the skill table after the attribute slots, so the skill bonuses that
        // getShortDataValue adds use the fresh zeroed levels until field 30 is parsed below.
        skillWord = new String[(disp.skillVector.size() - 2) / 2][2];
        skill = new int[(disp.skillVector.size() - 2) / 2][6];
        disp.setArrayDefault(skill, disp.setEncryption((short) 0));
        skillconsume = new int[(disp.skillVector.size() - 2) / 2][16];
        // Same skill row copy as init(Property); column 5 (level) is overwritten by the field-30
        // parse below.
        for (int i = 0; i < (disp.skillVector.size() - 2) / 2; i++) {
            String[] temp = new String[1];
            temp[0] = "";
            disp.vecGetSetData(disp.skillVector, i, 0, 0, temp, false);
            skillWord[i][0] = temp[0];
            disp.vecGetSetData(disp.skillVector, i, 11, 0, temp, false);
            skillWord[i][1] = temp[0];
            skill[i][0] = disp.setEncryption(disp.vecGetSetData(disp.skillVector, i, 5, 0, null, false));
            skill[i][1] = disp.setEncryption(disp.vecGetSetData(disp.skillVector, i, 6, 0, null, false));
            skill[i][2] = disp.setEncryption(disp.vecGetSetData(disp.skillVector, i, 7, 0, null, false));
            skill[i][3] = disp.setEncryption(disp.vecGetSetData(disp.skillVector, i, 8, 0, null, false));
            skill[i][4] = disp.setEncryption(disp.vecGetSetData(disp.skillVector, i, 9, 0, null, false));
            skill[i][5] = disp.setEncryption(disp.vecGetSetData(disp.skillVector, i, 10, 0, null, false));

            skillconsume[i][1] = disp.vecGetSetData(disp.skillVector, i, 1, 0, null, false);//消耗mp
            skillconsume[i][2] = disp.vecGetSetData(disp.skillVector, i, 2, 0, null, false);//冷却时间
            skillconsume[i][3] = disp.vecGetSetData(disp.skillVector, i, 3, 0, null, false);//LV
            skillconsume[i][4] = disp.vecGetSetData(disp.skillVector, i, 4, 0, null, false);//需求LV
        }
        // Clears every shortcut entry before the shortcut string is parsed, so entries not named
        // in the string stay -1.
        for (int i = 0; i < shortcutsKeySet.length; i++) {
            shortcutsKeySet[i] = -1;
        }
        String[] temp = new String[1];
        temp[0] = "";
        // Field 30 is a '^'-separated list of id/level pairs. For example, "5^3^23^2" sets skill 5
        // to level 3. Ids 23 and 24 are interchangeable: the level lands on 23 for a hero with
        // slot 2 equal to 0 and on 24 otherwise.
        disp.vecGetSetData(disp.heroVector, row, 30, 0, temp, false);
        String[] temp1 = disp.splitString(temp[0], '^');
        // The list is applied only when it has an even number of parts above one, so an empty or
        // single-value string leaves every level as loaded.
        if (temp1.length > 1 && temp1.length % 2 == 0) {
            for (int i = 0; i < temp1.length / 2; i++) {
                if (Integer.parseInt(temp1[i * 2]) == 23 || Integer.parseInt(temp1[i * 2]) == 24) {
                    if (getShortDataValue(2) == 0)//0男
                    {
                        skill[23][5] = disp.setEncryption(Integer.parseInt(temp1[i * 2 + 1]));
                    } else {
                        skill[24][5] = disp.setEncryption(Integer.parseInt(temp1[i * 2 + 1]));
                    }
                } else {
                    skill[Integer.parseInt(temp1[i * 2])][5] = disp.setEncryption(Integer.parseInt(temp1[i * 2 + 1]));
                }
            }
        }
        temp1 = new String[1];
        temp1[0] = "";
        // The second-to-last field of the hero row holds shortcut pairs "skillId^code". Codes 1,
        // 3, 7 and 9 place the skill in entries 0, 1, 2 and 3; other codes are ignored.
        disp.vecGetSetData(disp.heroVector, row, heroLenght - 2, 0, temp1, false);
        temp1 = disp.splitString(temp1[0], '^');

        if (temp1.length > 1 && temp1.length % 2 == 0) {
            for (int i = 0; i < temp1.length / 2; i++) {
                // Skills 23 and 24 always take entry 0, chosen by sex as above, whatever code
                // follows them.
                if (Integer.parseInt(temp1[i * 2]) == 23 || Integer.parseInt(temp1[i * 2]) == 24) {
                    if (getShortDataValue(2) == 0)//0男
                    {
                        shortcutsKeySet[0] = 23;
                    } else {
                        shortcutsKeySet[0] = 24;
                    }
                } else {
                    switch (Integer.parseInt(temp1[i * 2 + 1])) {

                        case 9:
                            shortcutsKeySet[3] = Integer.parseInt(temp1[i * 2]);
                            break;
                        case 1:
                            shortcutsKeySet[0] = Integer.parseInt(temp1[i * 2]);
                            break;
                        case 7:
                            shortcutsKeySet[2] = Integer.parseInt(temp1[i * 2]);
                            break;
                        case 3:
                            shortcutsKeySet[1] = Integer.parseInt(temp1[i * 2]);
                            break;

                    }
                }
            }
        }

        // Zeroes the shared bonus array again, after the equipment calls above, so no additional
        // skill bonus is carried into the new hero.
        for (int i = 0; i < nAdditionalSkillData.length; i++) {
            nAdditionalSkillData[i] = 0;
        }
        isLevelUp = false;
        nShortData[7] = 0;
        nShortData[8] = 0;
        nCritValueID = 0;
        setAction(nByteData[8], nByteData[9]);//换装备后一定要设置的

    }

    /**
     * Reapplies skill levels and shortcuts from row `row` without touching anything else. Unlike
     * init(int), it also zeroes the other of skills 23 and 24, so only the one matching the hero's
     * sex keeps a level. Shortcut entries not named in the string keep their current values.
     */
    public void initSkill(int row) {
        String[] temp = new String[1];
        temp[0] = "";
        disp.vecGetSetData(disp.heroVector, row, 30, 0, temp, false);
        temp = disp.splitString((String) (temp[0]), '^');
        if (temp.length > 1 && temp.length % 2 == 0) {
            for (int i = 0; i < temp.length / 2; i++) {
                if (Integer.parseInt(temp[i * 2]) == 23 || Integer.parseInt(temp[i * 2]) == 24) {
                    if (getShortDataValue(2) == 0)//0男
                    {
                        skill[23][5] = disp.setEncryption(Integer.parseInt(temp[i * 2 + 1]));
                        skill[24][5] = disp.setEncryption(0);
                    } else {
                        skill[24][5] = disp.setEncryption(Integer.parseInt(temp[i * 2 + 1]));
                        skill[23][5] = disp.setEncryption(0);
                    }
                } else {

                    skill[Integer.parseInt(temp[i * 2])][5] = disp.setEncryption(Integer.parseInt(temp[i * 2 + 1]));
                }

            }
        }

        // The array holding the split skill list is reused; vecGetSetData writes the shortcut
        // field into its element 0, and the rest is replaced by the next split.
        int heroLenght = ((int[]) disp.heroVector.elementAt(1)).length;
        disp.vecGetSetData(disp.heroVector, row, heroLenght - 2, 0, temp, false);
        temp = disp.splitString((String) (temp[0]), '^');
        if (temp.length > 1 && temp.length % 2 == 0) {
            for (int i = 0; i < temp.length / 2; i++) {
                if (Integer.parseInt(temp[i * 2]) == 23 || Integer.parseInt(temp[i * 2]) == 24) {
                    if (getShortDataValue(2) == 0)//0男
                    {
                        shortcutsKeySet[0] = 23;
                    } else {
                        shortcutsKeySet[0] = 24;
                    }
                } else {
                    switch (Integer.parseInt(temp[i * 2 + 1])) {

                        case 9:
                            shortcutsKeySet[3] = Integer.parseInt(temp[i * 2]);
                            break;
                        case 1:
                            shortcutsKeySet[0] = Integer.parseInt(temp[i * 2]);
                            break;
                        case 7:
                            shortcutsKeySet[2] = Integer.parseInt(temp[i * 2]);
                            break;
                        case 3:
                            shortcutsKeySet[1] = Integer.parseInt(temp[i * 2]);
                            break;

                    }
                }

            }
        }
    }

    /**
     * Builds the ints uploaded with a Property. Positions 1..15 hold slots 1..15 and position 16
     * holds slot 30; position 0 reads slot 0 because data[0] is left at 0. The result has 20
     * entries, so positions 17..19 stay 0. DownloadProperty maps getIntData back through the same
     * table.
     */
    public int[] get24int() {
        int[] data = new int[17];
        data[1] = 1;
        data[2] = 2;
        data[3] = 3;
        data[4] = 4;
        data[5] = 5;
        data[6] = 6;
        data[7] = 7;
        data[8] = 8;
        data[9] = 9;
        data[10] = 10;
        data[11] = 11;
        data[12] = 12;
        data[13] = 13;
        data[14] = 14;
        data[15] = 15;
        data[16] = 30;
        int[] upint = new int[20];
        for (int i = 0; i < 17; i++) {
            upint[i] = getShortDataValue(data[i]);
        }
        return upint;
    }

    /**
     * Sends the attribute ints and the zipped payload from getDataByte together, and returns the
     * service call's string result.
     */
    public String UploadProperty() {
        int[] upint = get24int();
        return GTWGame.UploadProperty(upint, this.getDataByte());
    }

    /**
     * Submits six scores with ids 1..6 in this order: level, tower tier, slot 14 (money), slot 30
     * (credit), slot 3 (attack) and slot 4 (defence). Getters for slots 3 and 4 include skill and
     * cheat bonuses.
     */
    public void UpSubmitScore() {
        int[] updata = new int[]{getShortDataValue(1), this.tongtianceng, this.getShortDataValue(14),
            getShortDataValue(30), getShortDataValue(3), getShortDataValue(4)};
        for (int i = 0; i < updata.length; i++) {
            GTWGame.SubmitScore(i + 1, updata[i]);
        }
    }

    /**
     * Packs equipment, guardians, shortcuts, skill levels and beifenData into one deflated zip
     * entry. DownloadProperty reads the same fields in the same order with the same widths, so any
     * change here must be mirrored there. Values are decoded before writing, so the stream carries
     * plain numbers.
     */
    public byte[] getDataByte() {
        // The number of columns written per arm row is down.length, which is 26, so columns 26..31
        // of each row, including durability in column 30, are not uploaded.
        int[] down = new int[26];
        down[1] = 3;
        down[2] = 4;
        down[3] = 7;
        down[4] = 8;
        down[5] = 9;
        down[6] = 10;
        down[7] = 11;
        down[8] = 12;
        down[9] = 13;
        down[10] = 14;
        down[11] = 15;
        down[12] = 16;
        down[13] = 17;
        down[14] = 19;
        down[15] = 20;
        down[16] = 21;
        down[17] = 22;
        down[18] = 23;
        down[19] = 24;
        down[20] = 25;
        down[21] = 26;
        down[22] = 27;
        down[23] = 28;
        down[24] = 29;
        down[25] = 30;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            ZipOutputStream zipout = new ZipOutputStream(bos);
            zipout.setMethod(ZipOutputStream.DEFLATED);
            // A single entry; DownloadProperty reads it after one getNextEntry call without
            // checking the name.
            zipout.putNextEntry(new ZipEntry("zip"));
            DataOutputStream dop = new DataOutputStream(zipout);
            // Decodes arm into a plain copy first, so the encoded originals are never modified.
            short[][] tempback = new short[arm.length][arm[0].length];
            for (int i = 0; i < tempback.length; i++) {
                for (int j = 0; j < tempback[i].length; j++) {
                    tempback[i][j] = disp.getEncryption(arm[i][j]);
                }
            }
            for (int i = 0; i < tempback.length; i++) {
                for (int j = 0; j < down.length; j++) {
                    dop.writeShort(tempback[i][j]);
                }
            }
            tempback = new short[backshouhu.length][backshouhu[0].length];
            for (int i = 0; i < tempback.length; i++) {
                for (int j = 0; j < tempback[i].length; j++) {
                    tempback[i][j] = disp.getEncryption(backshouhu[i][j]);
                }
            }
            // Only column 0 (level) of each guardian row is written, one short per row.
            for (int i = 0; i < tempback.length; i++) {
                dop.writeShort(tempback[i][0]);
            }
            // Shortcut ids are written as shorts, so values must fit in a short.
            for (int i = 0; i < shortcutsKeySet.length; i++) {
                dop.writeShort(shortcutsKeySet[i]);
            }
            int[][] intempback = new int[skill.length][skill[0].length];
            for (int i = 0; i < intempback.length; i++) {
                for (int j = 0; j < intempback[i].length; j++) {
                    intempback[i][j] = disp.getEncryption(skill[i][j]);
                }
            }
            // Only column 5 (level) of each skill row is uploaded, as an int.
            for (int i = 0; i < intempback.length; i++) {
                dop.writeInt(intempback[i][5]);
            }
            for (int i = 0; i < beifenData.length; i++) {
                dop.writeInt(beifenData[i]);
            }
            // Closing the data stream also closes the zip stream, which finishes the entry and
            // writes the zip directory into bos; toByteArray must come after this.
            dop.close();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bos.toByteArray();
    }

    /**
     * Inverse of get24int and getDataByte: attribute slots come from getIntData, then the zipped
     * payload, if present, fills equipment, guardians, shortcuts, skill levels and beifenData in
     * the order getDataByte wrote them.
     */
    public void DownloadProperty(Property proper) {

        // Only down.length (26) is used below, limiting how many columns of each arm row are read.
        int[] down = new int[26];
        down[1] = 3;
        down[2] = 4;
        down[3] = 7;
        down[4] = 8;
        down[5] = 9;
        down[6] = 10;
        down[7] = 11;
        down[8] = 12;
        down[9] = 13;
        down[10] = 14;
        down[11] = 15;
        down[12] = 16;
        down[13] = 17;
        down[14] = 19;
        down[15] = 20;
        down[16] = 21;
        down[17] = 22;
        down[18] = 23;
        down[19] = 24;
        down[20] = 25;
        down[21] = 26;
        down[22] = 27;
        down[23] = 28;
        down[24] = 29;
        down[25] = 30;

        // Same position-to-slot table as get24int, so getIntData's position 16 lands in slot 30.
        int[] data = new int[17];
        data[1] = 1;
        data[2] = 2;
        data[3] = 3;
        data[4] = 4;
        data[5] = 5;
        data[6] = 6;
        data[7] = 7;
        data[8] = 8;
        data[9] = 9;
        data[10] = 10;
        data[11] = 11;
        data[12] = 12;
        data[13] = 13;
        data[14] = 14;
        data[15] = 15;
        data[16] = 30;
        // The hero name comes from the Property's nickname.
        this.Name = proper.getUserNickname();
        int[] tempint = proper.getIntData();
        // getIntData must have at least 17 entries. Each value is written both into the plain
        // array and, encoded, through setShortDataValue with iSet true, so no derived effect runs.
        for (int i = 0; i < 17; i++) {
            this.nNPCIntData[data[i]] = tempint[i];
            setShortDataValue(tempint[i], data[i], true, true);
        }

        // Without a payload the hero keeps the equipment, guardians, shortcuts and skill levels
        // set up by init.
        if (proper.getBytesData() == null) {
            this.Is_nodata = true;
        } else {
            ByteArrayInputStream bis = new ByteArrayInputStream(proper.getBytesData());
            try {
                // Positions the stream at the single entry written by getDataByte.
                ZipInputStream zipis = new java.util.zip.ZipInputStream(bis);
                zipis.getNextEntry();
                DataInputStream ins = new DataInputStream(zipis);
                for (int i = 0; i < arm.length; i++) {
                    for (int j = 0; j < down.length; j++) {
                        arm[i][j] = ins.readShort();
                    }
                    // Column 1 is recomputed from column 0 through game.getGoid instead of
                    // trusting the downloaded value.
                    arm[i][1] = game.getGoid(arm[i][0]);//重新设置五行
                }
                for (int i = 0; i < arm.length; i++) {
                    for (int j = 0; j < arm[i].length; j++) {
                        // Every non-negative cell of each row is passed through setEncryption,
                        // while negative cells are kept as read.
                        if (arm[i][j] >= 0) {
                            arm[i][j] = disp.setEncryption(arm[i][j]);
                        }
                    }
                }
                // One short per guardian row, into column 0 only; the other columns keep their
                // init values before the encoding pass below.
                for (int i = 0; i < this.backshouhu.length; i++) {
                    backshouhu[i][0] = ins.readShort();
                }
                for (int i = 0; i < backshouhu.length; i++) {
                    for (int j = 0; j < backshouhu[i].length; j++) {
                        if (backshouhu[i][j] >= 0) {
                            backshouhu[i][j] = disp.setEncryption(backshouhu[i][j]);
                        }
                    }
                }
                // Shortcut ids are read back as shorts, in the order getDataByte wrote them.
                for (int i = 0; i < shortcutsKeySet.length; i++) {
                    shortcutsKeySet[i] = ins.readShort();
                }
                // Raw levels go into column 5 of each skill row; the pass below then encodes every
                // non-negative cell of the table.
                for (int i = 0; i < skill.length; i++) {
                    skill[i][5] = ins.readInt();
                }
                for (int i = 0; i < skill.length; i++) {
                    for (int j = 0; j < skill[i].length; j++) {
                        if (skill[i][j] >= 0) {
                            skill[i][j] = disp.setEncryption(skill[i][j]);
                        }
                    }
                }
                // The last block of the payload; getDataByte writes the same ten ints in the same
                // order.
                for (int i = 0; i < beifenData.length; i++) {
                    beifenData[i] = ins.readInt();
                }
                // Closing the data stream also closes the zip and byte streams beneath it.
                ins.close();
                bis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

	// ---- from XPlayer.3.java ----
	//存档点
	//旋风斩技能需要移动的时间

	//判断电脑是否采取的行动
	boolean getaction(){
		// Decides whether this hero acts first. Against the computer (menu.isDiannao) it compares
		// its own level (slot 1) with the opponent object's slot 0; otherwise it compares slot 8
		// of both players.
		if(game.menu.isDiannao){
			return getShortDataValue(1) > game.Npcobj.getShortDataValue(0);			
		}
		//数值相同时随机决定
		if(getShortDataValue(8) == game.Npcplayer.getShortDataValue(8)){
			// Equal slot-8 values are settled by game.getRand(100) >= 50.
			return game.getRand(100) >= 50 ? true : false;
		}
		return getShortDataValue(8) > game.Npcplayer.getShortDataValue(8);
	}

	public void compose(short[] com){
		// Rolls new stats into a plain item row com during composition. Equipment types 1..4 raise
		// column 9, types 5..6 raise column 10 and types 7..8 raise column 6, by a random amount,
		// with a further 1..30 percent at quality 4 (column 4). Quality 3 then boosts one of the
		// random columns 12..15, and qualities 4 and 5 merge those four columns into one.
		int type = getArmId(com[0]);
		int otherarmtype = getArmtype(com[0]);
		int ptyp=1;
		// The upper bound of the roll is twice the arm-table field at index quality + 4 for this
		// item's type, so the table must have that field for each quality value.
		int buchang = (game.disp.vecGetSetData(game.disp.armVector, type, com[4] + 4, 0, null, false)) * 2;
		int rand = game.getRand(ptyp, buchang);
		int lv = game.getlevel(com[0]);
		int[] suijiattr = new int[] { 12, 13, 14, 15 };
		// 按装备类型加值，品质为4时再按百分比追加
		switch (otherarmtype) {
		case 1:
			com[9] += rand;
			if (com[4] == 4) {
				// At quality 4 the new value grows by a further percentage. For example, column 9
				// at 200 with game.getRand(30) returning 14 gains 200 * 15 / 100 = 30.
				com[9] += (com[9] * (game.getRand(30) + 1)) / 100;
			}
			break;
		case 2:
			com[9] += rand;
			if (com[4] == 4) {
				com[9] += (com[9] * (game.getRand(30) + 1)) / 100;
			}
			break;
		case 3:
			com[9] += rand;
			if (com[4] == 4) {
				com[9] += (com[9] * (game.getRand(30) + 1)) / 100;
			}
			break;
		case 4:
			com[9] += rand;
			if (com[4] == 4) {
				com[9] += (com[9] * (game.getRand(30) + 1)) / 100;
			}
			break;
		case 5:
			com[10] += rand;
			if (com[4] == 4) {
				com[10] += (com[10] * (game.getRand(30) + 1)) / 100;
			}
			break;
		case 6:
			com[10] += rand;
			if (com[4] == 4) {
				com[10] += (com[10] * (game.getRand(30) + 1)) / 100;
			}
			break;
		case 7:
			com[6] += rand;
			if (com[4] == 4) {
				com[6] += (com[6] * (game.getRand(30) + 1)) / 100;
			}
			break;
		case 8:
			com[6] += rand;
			if (com[4] == 4) {
				com[6] += (com[6] * (game.getRand(30) + 1)) / 100;
			}
			break;
		}
		if (com[4] == 3) {// 随机一条附加属性加值
			int rands = game.getRand(4);
			if(lv < 8){
				// The bonus depends on item level from game.getlevel: below 8 it is level + 2
				// (level 5 adds 7), and from 8 on it is (level - 8) * 2 + 10 (level 12 adds 18).
				com[suijiattr[rands]] += lv + 2;
			}else {
				com[suijiattr[rands]] += (lv - 8)*2 +10;
			}
		}
		if (com[4] == 4) {// 把4条附加属性合并，并加到随机一条上
			int zong = 0;
			for (int i = 0; i < 4; i++) {
				if (com[suijiattr[i]] != 0) {
					zong += com[suijiattr[i]];
					com[suijiattr[i]] = 0;
				}
			}
			// All four extra columns are emptied into one random column and the level bonus is
			// added on top. For example, columns holding 5, 0, 3 and 0 become a single 8 plus the
			// bonus.
			int ran = game.getRand(4);
			com[suijiattr[ran]] += zong;
			if(lv < 8){
				com[suijiattr[ran]] += lv + 2;
			}else {
				com[suijiattr[ran]] += (lv - 8)*2 +10;
			}

		}
		if (com[4] == 5) {// 同上合并，另外重新随机com[6]
			int zong = 0;
			for (int i = 0; i < 4; i++) {
				if (com[suijiattr[i]] != 0) {
					zong += com[suijiattr[i]];
					com[suijiattr[i]] = 0;
				}
			}
			int ran = game.getRand(4);
			com[suijiattr[ran]] += zong;
			if(lv < 8){
				com[suijiattr[ran]] += lv + 2;
			}else {
				com[suijiattr[ran]] += (lv - 8)*2 +10;
			}
			// Quality 5 also replaces column 6 with game.getRand(10) + 1, discarding whatever the
			// type switch added to it.
			com[6] = (short)(game.getRand(10) + 1);
		}
	}

	//初始化
	void reset() {
		// Rebuilds the local hero from hero row 0, dropping all current grids, stats and task
		// progress.
		init(0);
	}

	//清除技能
	void cleanSkill() {
		// Clears skill state, then rebuilds the draw list: the shared magics and drawObjs are
		// emptied, and only the player and each NPC in Games.npcs are inserted again, so any other
		// drawn object is dropped.
		skillXzMoveTime = 0;
		isSj = false;
		isDing = false;
		game.ischanageScreen = false;
		Games.magics.removeAllElements();
		game.drawObjs.removeAllElements();
		game.insert(game.player);
		for(int m =0;m<Games.npcs.size();m++){
			game.insert((XObj) Games.npcs.elementAt(m));
		}
	}

	boolean addObj(int iObj, int iValue, boolean bSet) {
		return true;
	}

	void addAttr(int iAttr, int iNum, int iObjType) {
	}

	void recoverLogic() {
	}

	public void recoverHp() {
		 // In JiemianState 0 slot 0 is added to current HP, and the slot-17 clamp in
		 // setShortDataValue caps the result at the maximum, a full heal. Elsewhere healing draws
		 // from the pool in slot 34.
		 if (game.menu.JiemianState== 0) {
           setShortDataValue(getShortDataValue(0), 17);
       } else {
           if (getShortDataValue(34) > 0) {
               // The missing HP is capped by the pool, added to slot 17 and taken from slot 34.
               // For example, max 500, current 350 and pool 100 heal 100 and show the
               // setXiaofeiclew prompt; a pool of 300 heals 150 and leaves 150.
               int cha = getShortDataValue(0) - getShortDataValue(17);
               if (getShortDataValue(34) < cha) {
            	   cha= getShortDataValue(34);
            	   game.menu.setXiaofeiclew(2018,2,2,7);
               }

               if (cha>0) {
                   setShortDataValue(cha, 17);
                   setShortDataValue(-cha, 34);
               }
           }
       }
	}

	void loadGamestat(DataInputStream in) throws Exception {// 装入游戏进度
		// Reads three short arrays and currentMainId in the order saveGamestat writes them.
		nShortData = (short[]) game.disp.loadData(in, 0, 2);
		nByteData = (short[]) game.disp.loadData(in, 0, 2);
		nMagicPos = (short[]) game.disp.loadData(in, 0, 2);
		currentMainId = in.readInt();
	}

	void saveGamestat(DataOutputStream out) throws Exception {// 保存游戏进度
		// Writes nShortData, nByteData and nMagicPos as short arrays, then currentMainId;
		// loadGamestat reads them back in this order.
		game.disp.writeData(out, nShortData, 2);
		game.disp.writeData(out, nByteData, 2);
		game.disp.writeData(out, nMagicPos, 2);
		out.writeInt(currentMainId);
	}

	//装入游戏（教程以下版本）
	boolean loadGameJIao(DataInputStream in) throws Exception {// 装入游戏
		// Consumes a save in the tutorial-era layout field by field, so the stream stays aligned
		// for the sections at the end. Apart from super.loadGame and the helper objects created
		// near the end, the values go into locals and are dropped; the live grids, skills and
		// stats are left untouched.
		int i=0;
		super.loadGame(in);
		in.readInt();in.readInt();in.readInt();in.readInt();//老版本读档占位，不要了
		in.readInt();in.readInt();in.readInt();in.readInt();
		in.readInt();in.readInt();in.readInt();
		in.readBoolean();
		game.disp.loadData(in, 0, 1);
		game.disp.loadData(in, 0, 1);
		int[] backqita = new int[2];
		int[] backbaoshi = new int[2];
		int[] backjineng = new int[2];
		int[] backpack = new int[2];
		// The saved row count sizes the four temporary grids; each row is then replaced whole by
		// the array loadData returns.
		int TMAX_BACKPACK_NUMBER=in.readInt();
		backpack[0] = TMAX_BACKPACK_NUMBER;    
		backpack[1] = 32;
		
		short[][]Sbackpack = new short[backpack[0]][backpack[1]];
		backjineng[0]=TMAX_BACKPACK_NUMBER;
		backjineng[1]=4;
		short[][] Sbackjineng = new short[backjineng[0]][backjineng[1]];
		backbaoshi[0]=TMAX_BACKPACK_NUMBER;
		backbaoshi[1]=4;
		short[][] Sbackbaoshi = new short[backbaoshi[0]][backbaoshi[1]];
		backqita[1] = 4;
		backqita[0] = TMAX_BACKPACK_NUMBER;    
		short[][] Sbackqita = new short[backqita[0]][backqita[1]];
		int[] Abackqbackshouhutita = new int[2];
		Abackqbackshouhutita[0] = 3;
		Abackqbackshouhutita[1] = 4;
		short[][]Sbackshouhu = new short[Abackqbackshouhutita[0]][Abackqbackshouhutita[1]];
		for(i=0;i<Sbackpack.length;i++){
			short[]aa=(short[]) game.disp.loadData(in, 0, 2);
			Sbackpack[i]=aa;
		}
		for(i=0;i<Sbackbaoshi.length;i++){
			short[]aa=(short[]) game.disp.loadData(in, 0, 2);
			Sbackbaoshi[i]=aa;
		}
		for(i=0;i<Sbackqita.length;i++){
			short[]aa=(short[]) game.disp.loadData(in, 0, 2);
			Sbackqita[i]=aa;
		}
		for(i=0;i<Sbackjineng.length;i++){
			short[]aa=(short[]) game.disp.loadData(in, 0, 2);
			Sbackjineng[i]=aa;
		}
		for(i=0;i<Sbackshouhu.length;i++){
			short[]aa=(short[]) game.disp.loadData(in, 0, 2);
			Sbackshouhu[i]=aa;
		}
		int[]vecNeedPointsCh = new int[2];
		vecNeedPointsCh[0] = 6;
		vecNeedPointsCh[1] = 32;
		short[][]Sarm = new short[vecNeedPointsCh[0]][vecNeedPointsCh[1]];
		for(i=0;i<Sarm.length;i++){
			short[]aa=(short[]) game.disp.loadData(in, 0, 2);//武器
			Sarm[i]=aa;
		}
		// Skill rows are read with loadData type 1 and cast to int arrays, while the grids above
		// use type 2 and short arrays, matching the writeData widths in saveGame.
		int[] skills = new int[2];
		skills[0] = skill.length;
		skills[1] = skill[0].length;
		int[][]Iskill = new int[skills[0]][skills[1]];
		for(i=0;i<Iskill.length;i++){
			int[]aa=(int[]) game.disp.loadData(in, 0, 1);//技能
			Iskill[i]=aa;
		}

		int[]cc = (int[]) game.disp.loadData(in, 0, 1);
		int[]dd = (int[]) game.disp.loadData(in, 0, 1);
		for(i=0;i<game.menu.ChengjiuCurrent.length;i++){
			int[]aa = (int[]) game.disp.loadData(in, 0, 1);//成就当前进度
		}

		in.readInt();in.readInt();in.readInt();
		in.readBoolean();in.readBoolean();in.readBoolean();//老版本教程的三个占位
		in.readInt();in.readInt();in.readInt();//老版本教程的三个占位

		// The name is stored as an int length followed by that many chars, the same scheme
		// saveGame uses for Sleitaitzname.
		int nameLen = in.readInt();
        String name = "";
        for (i = 0; i < nameLen; i++) {
            name += in.readChar();
        }

		in.readInt();in.readInt();in.readInt();in.readInt();
		// Only clamps the current tutorial progress at 0; no progress value is taken from the
		// stream here.
		if(game.jiaochengCrrId <0){
			game.jiaochengCrrId =0;//避免教程进度为-1
		}
		in.readInt();in.readInt();
		for(i=0;i< nSavePointnumber.length;i++){
			in.readInt();//读取老版本人物自定义存档点
		}

		in.readInt();in.readBoolean();
		// Later sections exist only from certain format versions: achievement numbers from 2, four
		// menu grids from 3, a UTF string from 5, a present block from 4, a cheat block from 5,
		// the boss block above 6, treasure above 7 and qiyu above 8. The stream order is as
		// written here, with the UTF string before the present block.
		if(2 <= game.InVersionjiao){
			for(i=0;i<game.menu.ChengjiuNumber.length;i++){
				int[]aa = (int[]) game.disp.loadData(in, 0, 1);
			}
		}

		if(3<= game.InVersionjiao){
			for(i=0;i<game.menu.backtjzhuangbei.length;i++){
				short[]aa=(short[])game.disp.loadData(in, 0, 2);
			}

			for(i=0;i<game.menu.backqianghuaarm.length;i++){
				short[]aa=(short[])game.disp.loadData(in, 0, 2);
			}

			for(i=0;i<game.menu.backzhaixingarm.length;i++){
				short[]aa=(short[])game.disp.loadData(in, 0, 2);
			}

			for(i=0;i<game.menu.backqianhuabaoshi.length;i++){
				short[]aa=(short[])game.disp.loadData(in, 0, 2);
			}
		}

		if (5 <= game.InVersionjiao) {
			in.readUTF();
		}

		//礼包
		if (4 <= game.InVersionjiao) {
			GamePresent present = new GamePresent();
			present.init();
			present.loadGameCheck(in);
		}
		//存档作弊相关
		if (5 <= game.InVersionjiao) {
			GameCheats gamecheats = new GameCheats();
			gamecheats.loadGameCheats(in);
		}
		if (6 < game.InVersionjiao) {
			OnlineBoss.loadChallengeJiao(in);
		}
		if (7 < game.InVersionjiao) {
			GameTreasure gamecheats = new GameTreasure();
			gamecheats.loadGameTreasure(in);
		}
		if (8 < game.InVersionjiao) {
			GameQiaoYu gameqi = new GameQiaoYu();
			gameqi.loadGameTreasure(in);
		}
		return true;
	}

	// ---- from XPlayer.4.java ----
	
	@Override
	void loadGame(DataInputStream in) throws Exception {

		// Removes the additional skill bonuses from slot 7, attack (slot 3) and defence (slot 4)
		// before the saved nAdditionalSkillData replaces them, so they are not counted twice.
		setShortDataValue(-nAdditionalSkillData[5], 7);
		setShortDataValue(-nAdditionalSkillData[0], 3);
		setShortDataValue(-nAdditionalSkillData[1], 4);


		nAdditionalSkillData[5] = nAdditionalSkillData[0] = nAdditionalSkillData[1] = 0;

		// Everything after super.loadGame must be read in exactly the order saveGame writes it.
		super.loadGame(in);
		currentMainId = in.readInt();

		// The main task is stored as state, id, type; the sect task as state, id, type, ring; the
		// side task as id, state, type.
		game.mainTask.taskstate = in.readInt();
		game.mainTask.taskId = in.readInt();
		game.mainTask.tasktype = in.readInt();
		// A negative saved main task id is replaced by a fixed task (id 87, state 1, type 3), so
		// the main task is never left without an id.
		if (game.mainTask.taskId<0) {
			game.mainTask.taskstate = 1;
			game.mainTask.taskId = 87;
			game.mainTask.tasktype = 3;
		}

		game.menpaiTask.taskstate = in.readInt();
		game.menpaiTask.taskId = in.readInt();
		game.menpaiTask.tasktype = in.readInt();
		game.menpaiTask.taskhuan = in.readInt();

		game.sideTask.taskId = in.readInt();
		game.sideTask.taskstate = in.readInt();
		game.sideTask.tasktype = in.readInt();
		game.Is_TeshuComp = in.readBoolean();

		// Task kill counters are replaced by the saved array, whose length comes from the save.
		enemy = (int[]) game.disp.loadData(in, 0, 1);
		
		// Saved values are plain, so each is encoded after reading; the loop below then writes
		// every slot into both arrays with iSet true, without derived effects.
		nNPCIntDataChange = (int[]) game.disp.loadData(in, 0, 1);
		for (int i = 0; i < nNPCIntDataChange.length; i++)
			nNPCIntDataChange[i] = disp.setEncryption(nNPCIntDataChange[i]);
		
		for (int i = 0; i < nNPCIntData.length; i++)
			setShortDataValue(disp.getEncryption(nNPCIntDataChange[i]), i,true,true);
		
		String[] tem = { "" };
		// The rank name is looked up from slot 59, which the loop above has just restored.
		disp.vecGetSetData(disp.vJunxian,game.player.getShortDataValue(59),0,0,tem, false);
		game.player.junxian=tem[0];
		
		// The saved row count becomes both the static maximum and the visited count, so loops
		// bounded by currentBackpackNumber cover every loaded row.
		MAX_BACKPACK_NUMBER = in.readInt();
		currentBackpackNumber = MAX_BACKPACK_NUMBER;

		// The five grids are reallocated with the saved row count; each row is then replaced by
		// the array loadData returns, in the order backpack, gems, other items, skill books,
		// guardians.
		backpack = new short[MAX_BACKPACK_NUMBER][32];
		backjineng = new short[MAX_BACKPACK_NUMBER][4];
		backbaoshi = new short[MAX_BACKPACK_NUMBER][4];
		backqita = new short[MAX_BACKPACK_NUMBER][4];
		backshouhu = new short[3][4];
		
		int i, j;
		for (i = 0; i < backpack.length; i++)
			backpack[i] = (short[])game.disp.loadData(in, 0,2);
		
		boolean isset;
		// A row whose columns 0, 2 and 3 hold the same value is cleared to the encoded zero, which
		// includes rows that were saved as all zeros. Every other backpack cell is encoded
		// whatever its sign.
		for (i = 0; i < backpack.length; i++) {
			// 第0、2、3项相同时整条清零
			isset = false;
			if (backpack[i][0] == backpack[i][2] && backpack[i][0] == backpack[i][3]) {
				isset = true;
			}
			for (j = 0; j < backpack[i].length; j++) {
				if (isset)
					backpack[i][j] = disp.setEncryption((short) 0);
				else
					backpack[i][j] = disp.setEncryption(backpack[i][j]);

			}

		}
		for (i = 0; i < backbaoshi.length; i++)
			backbaoshi[i] = (short[])game.disp.loadData(in, 0, 2);
		// Gems follow the same zero-row rule as the backpack, but only non-negative cells are
		// encoded.
		for (i = 0; i < backbaoshi.length; i++) {
			isset = false;
			if (backbaoshi[i][0] == backbaoshi[i][2] && backbaoshi[i][0] == backbaoshi[i][3]) {
				isset = true;
			}
			for (j = 0; j < backbaoshi[i].length; j++) {
				if (backbaoshi[i][j] >= 0)
					backbaoshi[i][j] = disp.setEncryption(backbaoshi[i][j]);
				if (isset)
					backbaoshi[i][j] = disp.setEncryption((short)0);
			}

		}
		for (i = 0; i < backqita.length; i++)
			backqita[i] = (short[])game.disp.loadData(in, 0, 2);
		for (i = 0; i < backqita.length; i++) {
			isset = false;
			if (backqita[i][0] == backqita[i][2] && backqita[i][0] == backqita[i][3]) {
				isset = false;
			}
			for (j = 0; j < backqita[i].length; j++) {
				if (backqita[i][j] >= 0)
					backqita[i][j] = disp.setEncryption(backqita[i][j]);
				if (isset)
					backqita[i][j] = disp.setEncryption((short)0);
			}
		}

		
		for (i = 0; i < backjineng.length; i++)
			backjineng[i] = (short[])game.disp.loadData(in, 0, 2);
		for (i = 0; i < backjineng.length; i++) {
			isset = false;
			if (backjineng[i][0] == backjineng[i][2] && backjineng[i][0] == backjineng[i][3]) {
				isset = true;
			}
			for (j = 0; j < backjineng[i].length; j++) {
				if (backjineng[i][j] >= 0)
					backjineng[i][j] = disp.setEncryption(backjineng[i][j]);
				if (isset)
					backjineng[i][j] = disp.setEncryption((short)0);
			}

		}
		
		// Saves from before version 1 with fewer than 30 rows are grown to 30 when the gap is a
		// multiple of five. For example, 20 rows gain 10 through kaibao; a gap of 7 leaves the
		// grids as loaded. Equipment itself is not grown here.
		if ( game.nversionload < 1 ) {
			
			int add = 30 - game.player.backpack.length;
			if (add > 0 && add%5 == 0) {
				//背包处理
				game.player.backpack = game.player.kaibao(game.player.backpack,add);
				game.player.backbaoshi = game.player.kaibao(game.player.backbaoshi, add);
				game.player.backjineng = game.player.kaibao(game.player.backjineng, add);
				game.player.backqita = game.player.kaibao(game.player.backqita, add);
			}
			
			// Afterwards the visited count follows the other-items grid, whether or not it was
			// grown.
			currentBackpackNumber = game.player.backqita.length;
		}
		
		// Guardians are read after the optional growth step; this position in the stream matches
		// saveGame, which writes them after the skill-book grid.
		for (i = 0; i < backshouhu.length; i++)
			backshouhu[i] = (short[])game.disp.loadData(in, 0, 2);
		for (i = 0; i < backshouhu.length; i++) {
			for (j = 0; j < backshouhu[i].length; j++) {
				if (backshouhu[i][j] >= 0)
					backshouhu[i][j] = disp.setEncryption(backshouhu[i][j]);
			}

		}
		
		// Each equipment row is replaced by the saved array and encoded cell by cell, with the
		// same zero-row rule as the backpack; the sprite refresh below runs once per row.
		for (i = 0; i < arm.length; i++) {
			if ( arm[i] == null );
			arm[i] = (short[]) game.disp.loadData(in, 0,2);
			
			for (int k = 0; k < arm[i].length; k++) {
				isset = false;
				if (arm[i][0] == arm[i][2] && arm[i][0] == arm[i][3]) {
					isset = true;
				}
				if (isset)
					arm[i][k] = disp.setEncryption((short) 0);
				else
					arm[i][k] = disp.setEncryption(arm[i][k]);
			}
			
			for (j = 0; j < 6; j++) {
				if (disp.getEncryption(arm[i][j+6]) == 0) continue;
				game.disp.vecGetSetData(game.disp.armVector, disp.getEncryption(arm[i][0]), i+4, game.disp.vecGetSetData(game.disp.armVector, disp.getEncryption(arm[i][0]), i+4, 0, null, false), null, true);
			}

			// Row 0 of armUiStart is set by sex as in init, before the sprite refresh that reads
			// row 1.
			if (this.getShortDataValue(2) == 0) {
				armUiStart[0][1] = (short) 25;
				armUiStart[0][2] = (short) 45;
			} else {
				armUiStart[0][1] = (short) 35;
				armUiStart[0][2] = (short) 45;
			}
			
			int newID;
			
			for (int k = 0; k < arm.length; k++) {
				if (k==0||k==1) {
					newID = getArmDataValue(disp.getEncryption(arm[k][1]),12,null);
					disp.replaceUI(armUiStart[1][k+1], (int)newID,k + 1,true, this);
				}
			}
		}

		// Skill rows are loaded as int arrays and every non-negative cell is encoded.
		for (i = 0; i < skill.length; i++)
			skill[i] = (int[])game.disp.loadData(in, 0,1);
		for (i = 0; i < skill.length; i++) {
			for (j = 0; j < skill[i].length; j++) {
				if (skill[i][j] >= 0) {
					skill[i][j] = disp.setEncryption(skill[i][j]);
				}

			}

		}
		
		// Replaces the static bonus array that was reversed at the start of this method.
		nAdditionalSkillData = (int[])game.disp.loadData(in, 0,1);

		shortcutsKeySet = (int[])game.disp.loadData(in, 0,1);
		
		for (i = 0; i < game.menu.ChengjiuCurrent.length; i++)
			game.menu.ChengjiuCurrent[i] = (int[])game.disp.loadData(in, 0,1);
		
		// These ints and booleans follow the order of saveGame's writes from shortcutslenght
		// through disp.isgameActivation.
		shortcutslenght = in.readInt();
		tongtianceng = in.readInt();
		menpai = in.readInt();
		
		game.isOneGame = in.readBoolean();
		Bleitaiyin = in.readBoolean();
		Bleitaiyuan = in.readBoolean();
		Ileitaiyin = in.readInt();
		Ileitaishangjin = in.readInt();
		Ileitaistate = in.readInt();
		// Sleitaitzname is stored as an int length followed by that many chars.
		int len = in.readInt();
		String temp = "";
		for (i = 0; i < len; i++)
			temp = temp+in.readChar();
		Sleitaitzname = temp;
		Ileitaiyuan = in.readInt();
		IleitaiYinlevel = in.readInt();
		IleitaiYuanlevel = in.readInt();

		// A negative tutorial id is clamped to 0.
		game.jiaochengCrrId = in.readInt();
		if (game.jiaochengCrrId < 0)
			game.jiaochengCrrId = 0;

		chenghao_data[0] = in.readInt();
		chenghao_data[1] = in.readInt();
		
		for (i = 0; i < nSavePointnumber.length; i++)
			nSavePointnumber[i] = in.readInt();
		
		disp.oldMaxTast = in.readInt();
		disp.isgameActivation = in.readBoolean();
		// Achievement numbers exist from save version 2, matching saveGame's disp.nVersion > 1
		// check.
		if (game.nversionload >= 2) {
			for (i = 0; i < game.menu.ChengjiuNumber.length; i++)
				game.menu.ChengjiuNumber[i] = (int[])game.disp.loadData(in, 0,1);
		}
		

		// Saves up to version 2 have their base attributes rebuilt: slots 0, 3, 4 and 9..13 are
		// reset from hero row 0, a sect-dependent slot gets 50, slots 5..8 are replaced again with
		// their derived effects, and every equipment row's bonuses are re-added.
		if (game.nversionload <= 2) {
			setShortDataValue(disp.vecGetSetData(disp.heroVector, 0,
					0, 0, null, false), 0, true, true);
			setShortDataValue(disp.vecGetSetData(disp.heroVector, 0,
					2, 0, null, false), 3, true, true);
			setShortDataValue(disp.vecGetSetData(disp.heroVector, 0,
					3, 0, null, false), 4, true, true);
			setShortDataValue(disp.vecGetSetData(disp.heroVector, 0,
					12, 0, null, false), 9, true, true);
			setShortDataValue(disp.vecGetSetData(disp.heroVector, 0,
					13, 0, null, false), 10, true, true);
			setShortDataValue(disp.vecGetSetData(disp.heroVector, 0,
					14, 0, null, false), 11, true, true);
			setShortDataValue(disp.vecGetSetData(disp.heroVector, 0,
					15, 0, null, false), 12, true, true);
			setShortDataValue(disp.vecGetSetData(disp.heroVector, 0,
					16, 0, null, false), 13, true,true);

			// The sect slot is picked by menpai: 1 adds 50 to slot 12, 2 to slot 10 and 3 to slot
			// 9. menpai must be in 1..3 here.
			int[] add = new int[] { 12, 10, 9 };

			game.player.setShortDataValue(50, add[game.player.menpai - 1]);

			// isChange true with iSet false replaces the value and still runs the derived effects,
			// using the whole value as nv. For example, slot 5 at 20 adds 200 to slots 0 and 17.
			setShortDataValue(disp.getEncryption(nNPCIntDataChange[5]), 5,true,false);
			setShortDataValue(disp.getEncryption(nNPCIntDataChange[6]), 6,true,false);
			setShortDataValue(disp.getEncryption(nNPCIntDataChange[7]), 7,true,false);
			setShortDataValue(disp.getEncryption(nNPCIntDataChange[8]), 8,true,false);

			// Re-adds each equipped item's bonuses with issave_flay true, which skips the slot
			// 5..8 bonuses and the quality-3 extra attribute; the replacements above already cover
			// those slots.
			for (i = 0; i < arm.length; i++)
				updataEquipmentToHerofujia(arm, i, false, true);
		}
		
		// Four menu grids exist from save version 3. Each uses the backpack's zero-row rule,
		// except that the strengthening-gem grid compares only columns 0 and 2.
		if (game.nversionload >= 3) {
			
			for (i = 0; i < game.menu.backtjzhuangbei.length; i++)
				game.menu.backtjzhuangbei[i] = (short[])game.disp.loadData(in, 0,2);
			for (i = 0; i < game.menu.backtjzhuangbei.length; i++) {
				isset = false;
				if (game.menu.backtjzhuangbei[i][0] == game.menu.backtjzhuangbei[i][2] && game.menu.backtjzhuangbei[i][0] == game.menu.backtjzhuangbei[i][3]) {
					isset = true;
				}
				for (j = 0; j < game.menu.backtjzhuangbei[i].length; j++) {
					if (isset)
						game.menu.backtjzhuangbei[i][j] = disp.setEncryption((short) 0);
					else
						game.menu.backtjzhuangbei[i][j] = disp.setEncryption(game.menu.backtjzhuangbei[i][j]);
				}
			}
			
			for (i = 0; i < game.menu.backqianghuaarm.length; i++)
				game.menu.backqianghuaarm[i] = (short[])game.disp.loadData(in, 0,2);
			for (i = 0; i < game.menu.backqianghuaarm.length; i++) {
				isset = false;
				if (game.menu.backqianghuaarm[i][0] == game.menu.backqianghuaarm[i][2] && game.menu.backqianghuaarm[i][0] == game.menu.backqianghuaarm[i][3]) {
					isset = true;
				}
				for (j = 0; j < game.menu.backqianghuaarm[i].length; j++) {
					if (isset)
						game.menu.backqianghuaarm[i][j] = disp.setEncryption((short) 0);
					else
						game.menu.backqianghuaarm[i][j] = disp.setEncryption(game.menu.backqianghuaarm[i][j]);
				}
			}
			
			for (i = 0; i < game.menu.backzhaixingarm.length; i++)
				game.menu.backzhaixingarm[i] = (short[])game.disp.loadData(in, 0,2);
			for (i = 0; i < game.menu.backzhaixingarm.length; i++) {
				isset = false;
				if (game.menu.backzhaixingarm[i][0] == game.menu.backzhaixingarm[i][2] && game.menu.backzhaixingarm[i][0] == game.menu.backzhaixingarm[i][3]) {
					isset = true;
				}
				for (j = 0; j < game.menu.backzhaixingarm[i].length; j++) {
					if (isset)
						game.menu.backzhaixingarm[i][j] = disp.setEncryption((short) 0);
					else
						game.menu.backzhaixingarm[i][j] = disp.setEncryption(game.menu.backzhaixingarm[i][j]);
				}
			}
			
			for (i = 0; i < game.menu.backqianhuabaoshi.length; i++)
				game.menu.backqianhuabaoshi[i] = (short[])game.disp.loadData(in, 0,2);
			for (i = 0; i < game.menu.backqianhuabaoshi.length; i++) {
				isset = false;
				if (game.menu.backqianhuabaoshi[i][0] == game.menu.backqianhuabaoshi[i][2]) {
					isset = true;
				}
				for (j = 0; j < game.menu.backqianhuabaoshi[i].length; j++) {
					if (isset)
						game.menu.backqianhuabaoshi[i][j] = disp.setEncryption((short) 0);
					else
						game.menu.backqianhuabaoshi[i][j] = disp.setEncryption(game.menu.backqianhuabaoshi[i][j]);
				}
			}
		}		
		// Detects a change of day: the saved time string (format 5 and later) and
		// CatDisp.loadGameTime, filled with the current time on the first load, are compared by
		// year, month and day of month.
		String time = null;
		if (CatDisp.loadGameTime==null) {
			CatDisp.loadGameTime = Util.getCurrentTime();
		}
		if (game.nversionload >= 5)
			time = in.readUTF();
		String str = time;		// 读取的时间
		String str2 = CatDisp.loadGameTime;			// 当前时间
		Calendar oldCalendar=Util.getTime(str);
		Calendar currentCalendar=Util.getTime(str2);
		boolean isdayChange = true;
		if (oldCalendar.get(Calendar.YEAR)==currentCalendar.get(Calendar.YEAR)&&
				oldCalendar.get(Calendar.MONTH)==currentCalendar.get(Calendar.MONTH)&&
				oldCalendar.get(Calendar.DAY_OF_MONTH)==currentCalendar.get(Calendar.DAY_OF_MONTH)) {
			isdayChange = false;
		}
		
		// The present, cheat, boss, treasure and qiyu blocks are read in stream order, and each
		// reset for a new day runs after its block is read, so daily counters from the save are
		// discarded on a new day.
		if (game.nversionload >= 4) 
			disp.gamepresent.loadGame(in);
		if (isdayChange) {
			disp.gamepresent.reset();
		}
		// Day number from CatDisp.inGameTime[2][0] as value / 60 / 24 + 1; for example, 2880 gives
		// day 3.
		int 当前天数编号=CatDisp.inGameTime[2][0] / 60 / 24+1;
		Main.disp.gamepresent.更新登陆礼包状态(当前天数编号);
		
		
		if (game.nversionload >= 5) 
			disp.gamecheats.loadGameCheats(in);
		if (game.nversionload > 6) {
			OnlineBoss.loadChallenge(in);
		}
		if (isdayChange) {
			disp.gamecheats.resetdata();
			OnlineBoss.setisChallenge();
		}
		// Treasure data is prepared before its saved block is read into it.
		if (game.nversionload > 7) {
			disp.gametreasure.setTreasureData();
			disp.gametreasure.loadGameTreasure(in);
		}
		if (isdayChange) {
			disp.gametreasure.Yaocishu=1;
			disp.gametreasure.YaoGlod=1;
		}
		if (game.nversionload > 8) {
			disp.gameqiyu.loadGameTreasure(in);
		}
		if (isdayChange) {
			disp.gameqiyu.setdefdata();
		}
	}

	// ---- from XPlayer.5.java ----

    @Override
    void saveGame(DataOutputStream out) throws Exception {
        // Writes the layout loadGame reads: base object, currentMainId, the three tasks, kill
        // counters, attributes, five grids, equipment, skills, bonuses, shortcuts, achievements,
        // scalar fields, then version-gated sections. Any field added here must be read at the
        // same point in loadGame.
        super.saveGame(out);
        out.writeInt(currentMainId);

        //保存任务数据
        if(game.mainTask.taskId==1){
            if(game.mainTask.taskstate==Task.TASK_未接){
                game.mainTask.changeState(Task.TASK_未完成);
            }
        }
        out.writeInt(game.mainTask.taskstate);
        out.writeInt(game.mainTask.taskId);
        out.writeInt(game.mainTask.tasktype);
        out.writeInt(game.menpaiTask.taskstate);
        out.writeInt(game.menpaiTask.taskId);
        out.writeInt(game.menpaiTask.tasktype);
        out.writeInt(game.menpaiTask.taskhuan);
        out.writeInt(game.sideTask.taskId);
        out.writeInt(game.sideTask.taskstate);
        out.writeInt(game.sideTask.tasktype);
        out.writeBoolean(game.Is_TeshuComp);

        game.disp.writeData(out,enemy,1);
        // Called only for its side effect: each call copies the decoded value into nNPCIntData
        // where the two arrays differ.
        for (int i=0;i<nNPCIntData.length;i++){
            getShortDataValue(i);
        }
        // Attributes are saved decoded, and loadGame encodes them again after reading.
        int[] tmepdata=new int[nNPCIntDataChange.length];
        for (int i=0;i<nNPCIntDataChange.length;i++){
            tmepdata[i]=disp.getEncryption(nNPCIntDataChange[i]);
        }
        game.disp.writeData(out,tmepdata,1);

        //背包
        out.writeInt(backpack.length);
        // Each grid is decoded into a temporary copy and written row by row as shorts; the live
        // encoded grid is never changed.
        short[][] tempback = (short[][]) Array.newInstance(short.class, new int[]{backpack.length, backpack[0].length});
        for (int i=0;i<tempback.length;i++){
            for(int j=0;j<tempback[0].length;j++){
                tempback[i][j]= (short) disp.getEncryption(backpack[i][j]);
            }
        }
        for (int i=0;i<tempback.length;i++){
            game.disp.writeData(out,tempback[i],2);
        }

        tempback = (short[][]) Array.newInstance(short.class, new int[]{backbaoshi.length, backbaoshi[0].length});
        for (int i=0;i<tempback.length;i++){
            for(int j=0;j<tempback[0].length;j++){
                tempback[i][j]= (short) disp.getEncryption(backbaoshi[i][j]);
            }
        }
        for (int i=0;i<tempback.length;i++){
            game.disp.writeData(out,tempback[i],2);
        }

        tempback = (short[][]) Array.newInstance(short.class, new int[]{backqita.length, backqita[0].length});
        for (int i=0;i<tempback.length;i++){
            for(int j=0;j<tempback[0].length;j++){
                tempback[i][j]= (short) disp.getEncryption(backqita[i][j]);
            }
        }
        for (int i=0;i<tempback.length;i++){
            game.disp.writeData(out,tempback[i],2);
        }

        tempback = (short[][]) Array.newInstance(short.class, new int[]{backjineng.length, backjineng[0].length});
        for (int i=0;i<tempback.length;i++){
            for(int j=0;j<tempback[0].length;j++){
                tempback[i][j]= (short) disp.getEncryption(backjineng[i][j]);
            }
        }
        for (int i=0;i<backjineng.length;i++){
            game.disp.writeData(out,tempback[i],2);
        }

        tempback = (short[][]) Array.newInstance(short.class, new int[]{backshouhu.length, backshouhu[0].length});
        for (int i=0;i<tempback.length;i++){
            for(int j=0;j<tempback[0].length;j++){
                tempback[i][j]= (short) disp.getEncryption(backshouhu[i][j]);
            }
        }
        for (int i=0;i<tempback.length;i++){
            game.disp.writeData(out,tempback[i],2);
        }

        //装备
        tempback = (short[][]) Array.newInstance(short.class, new int[]{arm.length, arm[0].length});
        for (int i=0;i<tempback.length;i++){
            for(int j=0;j<tempback[0].length;j++){
                tempback[i][j]= (short) disp.getEncryption(arm[i][j]);
            }
        }
        for (int i=0;i<tempback.length;i++){
            game.disp.writeData(out,tempback[i] ,2);
        }
        int[][] inttempback= (int[][])Array.newInstance(int.class, new int[]{skill.length,skill[0].length});
        for(int i=0;i<inttempback.length;i++){
            for(int j=0;j<inttempback[0].length;j++){
                inttempback[i][j]=disp.getEncryption(skill[i][j]);
            }
        }
        for(int i=0;i<inttempback.length;i++){
            game.disp.writeData(out,inttempback[i],1);
        }

        // The bonus array and shortcuts are written plain, without decoding, since neither is
        // stored encoded.
        game.disp.writeData(out,nAdditionalSkillData,1);
        game.disp.writeData(out,shortcutsKeySet,1);
        for(int i=0;i<game.menu.ChengjiuCurrent.length;i++){
            game.disp.writeData(out,game.menu.ChengjiuCurrent[i],1);
        }

        out.writeInt(shortcutslenght);
        out.writeInt(tongtianceng);
        out.writeInt(menpai);
        out.writeBoolean(game.isOneGame);
        out.writeBoolean(Bleitaiyin);
        out.writeBoolean(Bleitaiyuan);
        out.writeInt(Ileitaiyin);
        out.writeInt(Ileitaishangjin);
        out.writeInt(Ileitaistate);
        // The string goes out as an int length followed by its chars, which loadGame rebuilds one
        // char at a time.
        out.writeInt(Sleitaitzname.length());
        for(int i=0;i<Sleitaitzname.length();i++){
            out.writeChar(Sleitaitzname.charAt(i));
        }
        out.writeInt(Ileitaiyuan);
        out.writeInt(IleitaiYinlevel);
        out.writeInt(IleitaiYuanlevel);
        out.writeInt(game.jiaochengCrrId);
        out.writeInt(chenghao_data[0]);
        out.writeInt(chenghao_data[1]);
        for (int i=0;i<nSavePointnumber.length;i++){
            out.writeInt(nSavePointnumber[i]);
        }
        out.writeInt(disp.oldMaxTast);
        out.writeBoolean(disp.isgameActivation);
        // Gates use disp.nVersion: achievements above 1, four menu grids above 2, time from 5,
        // presents from 4, cheats from 6, boss from 7, treasure from 8 and qiyu from 9, written in
        // this order.
        if(disp.nVersion>1){
            for (int i=0;i<game.menu.ChengjiuNumber.length;i++){
                game.disp.writeData(out,game.menu.ChengjiuNumber[i],1);
            }
        }
        if(disp.nVersion>2){
            tempback = (short[][]) Array.newInstance(short.class, new int[]{game.menu.backtjzhuangbei.length, game.menu.backtjzhuangbei[0].length});
            for (int i=0;i<tempback.length;i++){
                for(int j=0;j<tempback[0].length;j++){
                    tempback[i][j]= (short) disp.getEncryption(game.menu.backtjzhuangbei[i][j]);
                }
            }
            for (int i=0;i<tempback.length;i++){
                game.disp.writeData(out,tempback[i],2);
            }

            tempback = (short[][]) Array.newInstance(short.class, new int[]{game.menu.backqianghuaarm.length, game.menu.backqianghuaarm[0].length});
            for (int i=0;i<tempback.length;i++){
                for(int j=0;j<tempback[0].length;j++){
                    tempback[i][j]= (short) disp.getEncryption(game.menu.backqianghuaarm[i][j]);
                }
            }
            for (int i=0;i<tempback.length;i++){
                game.disp.writeData(out,tempback[i],2);
            }

            tempback = (short[][]) Array.newInstance(short.class, new int[]{game.menu.backzhaixingarm.length, game.menu.backzhaixingarm[0].length});
            for (int i=0;i<tempback.length;i++){
                for(int j=0;j<tempback[0].length;j++){
                    tempback[i][j]= (short) disp.getEncryption(game.menu.backzhaixingarm[i][j]);
                }
            }
            for (int i=0;i<tempback.length;i++){
                game.disp.writeData(out,tempback[i],2);
            }

            tempback = (short[][]) Array.newInstance(short.class, new int[]{game.menu.backqianhuabaoshi.length, game.menu.backqianhuabaoshi[0].length});
            for (int i=0;i<tempback.length;i++){
                for(int j=0;j<tempback[0].length;j++){
                    tempback[i][j]= (short) disp.getEncryption(game.menu.backqianhuabaoshi[i][j]);
                }
            }
            for (int i=0;i<tempback.length;i++){
                game.disp.writeData(out,tempback[i],2);
            }

        }
        if(disp.nVersion>=5){
            out.writeUTF(CatDisp.loadGameTime);
        }
        if(disp.nVersion>=4){
            disp.gamepresent.saveGame(out);
        }
        if(disp.nVersion>=6){
            disp.gamecheats.saveGameCheats(out);
        }
        if(disp.nVersion>=7){
            OnlineBoss.saveChallenge(out);
        }
        if(disp.nVersion>=8){
            disp.gametreasure.saveGameTreasure(out);
        }
        if(disp.nVersion>=9){
            disp.gameqiyu.saveGameTreasure(out);
        }
    }

    @Override
    void setLevel(int nv) {
        // The byte cast keeps only the low eight bits, so 200 is stored as -56.
        nByteData[5] = (byte)nv;
    }
    public int getShortDataValueSkill(int number) {
        // Returns the stored slot without skill or cheat bonuses. getSkillDataAttribute calls this
        // instead of getShortDataValue, which would call getSkillDataAttribute again for slots 0
        // and 3..13.
        if (nNPCIntData[number] != disp.getEncryption(nNPCIntDataChange[number])) {
            nNPCIntData[number] = disp.getEncryption(nNPCIntDataChange[number]);
        }
        return disp.getEncryption(nNPCIntDataChange[number]);
    }
    @Override
    public int getShortDataValue(int number) {
        // Reads a slot from the encoded array and refreshes the plain mirror if the two differ.
        // Slots 0 and 3..13 also get the skill bonus from getSkillDataAttribute and the cheat
        // bonus from gamecheats; other slots return only the stored value.
        if (nNPCIntData[number] != disp.getEncryption(nNPCIntDataChange[number])) {
            nNPCIntData[number] = disp.getEncryption(nNPCIntDataChange[number]);
        }
        switch(number) {
            case 0:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
                int value;
                value=disp.getEncryption(nNPCIntDataChange[number]);
                // Bonuses are added only once game and game.player exist. For example, stored
                // attack 100 with a skill bonus of 15 and no cheat bonus returns 115.
                if (game != null && game.player != null) {
                    value=value+getSkillDataAttribute(number)+ disp.gamecheats.getCheatsNumber(number);
                }
                return value;

            default:
                return disp.getEncryption(nNPCIntDataChange[number]);
        }
    }
    /**
     * With Iset false this only decodes the slot; no bonuses are added, which is why
     * setShortDataValue uses it to capture the old level.
     */
    public int getShortDataValue(int number, boolean Iset) {
        if (Iset&&nNPCIntData[number] != disp.getEncryption(nNPCIntDataChange[number])) {
            nNPCIntData[number] = disp.getEncryption(nNPCIntDataChange[number]);
        }
        return disp.getEncryption(nNPCIntDataChange[number]);
    }
    public void setShortDataValue(int nv, int number) {
        setShortDataValue(nv, number, false, false);
    }
    void setShortDataValue(int nv, int number, boolean isChange, boolean iSet) {
        // Three modes. isChange with iSet writes nv into both arrays and returns with no side
        // effects. isChange without iSet replaces the value and runs the derived effects below.
        // Without isChange, nv is added to the current value and the effects run with nv as the
        // delta.
        int oldleve = 0;
        // The old level is read without bonuses before the change, so the level case can compute
        // how many levels were gained.
        if (number == 1)
            oldleve = getShortDataValue(1, false);
        if (isChange)
            if (iSet) {
                this.nNPCIntData[number] = nv;
                this.nNPCIntDataChange[number] = disp.setEncryption(nv);
                return;
            } else if (this.nNPCIntData[number] == disp.getEncryption(this.nNPCIntDataChange[number])) {
                this.nNPCIntData[number] = nv;
                this.nNPCIntDataChange[number] = disp.setEncryption(nv);
            } else {
                // When the plain mirror has drifted from the encoded value, the encoded side is
                // written first and the mirror rebuilt from it.
                this.nNPCIntDataChange[number] = disp.setEncryption(nv);
                this.nNPCIntData[number] = disp.getEncryption(this.nNPCIntDataChange[number]);
            }
        else if (this.nNPCIntData[number] == disp.getEncryption(this.nNPCIntDataChange[number])) {
            // Experience gains are ignored once the level in slot 1 reaches CatDisp.MAXLEVEL.
            if (number == 16 && disp.getEncryption(this.nNPCIntDataChange[1]) >= CatDisp.MAXLEVEL)
                return;
            this.nNPCIntData[number] += nv;
            int temp = disp.getEncryption(this.nNPCIntDataChange[number]);
            temp += nv;
            this.nNPCIntDataChange[number] = disp.setEncryption(temp);
        } else {
            int temp = disp.getEncryption(this.nNPCIntDataChange[number]);
            temp += nv;
            this.nNPCIntDataChange[number] = disp.setEncryption(temp);
            this.nNPCIntData[number] = disp.getEncryption(this.nNPCIntDataChange[number]);
        }
        switch (number) {
            case 16:
                // While experience reaches the requirement for the current level, the requirement
                // is subtracted (or experience zeroed when exactly equal), the level rises by one
                // and slot 19 gains 2. For example, level 1 needs 22: gaining 30 leaves 8 at level
                // 2, which needs 56.
                while (this.nNPCIntData[16] > 0 && this.nNPCIntData[16] >= xpForLevel(this.nNPCIntData[1])) {
                    if (this.nNPCIntData[1] >= CatDisp.MAXLEVEL)
                        return;
                    if (this.nNPCIntData[16] > xpForLevel(this.nNPCIntData[1])) {
                        this.nNPCIntData[16] = this.nNPCIntData[16] - xpForLevel(this.nNPCIntData[1]);
                        this.nNPCIntDataChange[16] = disp.setEncryption(this.nNPCIntData[16]);
                    } else {
                        this.nNPCIntData[16] = 0;
                        this.nNPCIntDataChange[16] = disp.setEncryption((short)0);
                    }
                    // The level increase goes through the additive path, so the level case below
                    // also updates slot 24 and adds (1 - 1) * 2 = 0 to slot 19; the two points
                    // come from the next line.
                    setShortDataValue(1, 1);
                    setShortDataValue(2, 19);
                }
                break;
            case 0:
            // Current HP is capped at the maximum, read with bonuses, whenever either HP slot
            // changes.
            case 17:
                if (this.nNPCIntData[17] > getShortDataValue(0)) {
                    this.nNPCIntData[17] = getShortDataValue(0);
                    this.nNPCIntDataChange[17] = disp.setEncryption(getShortDataValue(0));
                }
                break;
            case 1:
                // The experience requirement in slot 24 follows the new level, and slot 19 gains
                // two points for every level beyond one that was jumped. For example, a direct
                // change from 5 to 8 adds 4, and a single step adds 0.
                this.nNPCIntData[24] = xpForLevel(this.nNPCIntData[1]);
                this.nNPCIntDataChange[24] = disp.setEncryption(xpForLevel(this.nNPCIntData[1]));
                setShortDataValue((this.nNPCIntData[number] - oldleve - 1) * 2, 19);
                if (disp.getEncryption(this.nNPCIntDataChange[1]) >= CatDisp.MAXLEVEL) {
                    this.nNPCIntData[16] = 0;
                    this.nNPCIntDataChange[16] = disp.setEncryption((short)0);
                }
                break;
            case 23:
                // Current MP (slot 18) is capped at the total in slot 23 whenever slot 23 changes.
                if (this.nNPCIntData[18] > this.nNPCIntData[23]) {
                    this.nNPCIntData[18] = this.nNPCIntData[23];
                    this.nNPCIntDataChange[18] = disp.setEncryption(this.nNPCIntData[23]);
                }
                break;
            case 5:
                // Derived effects use nv: slot 5 adds ten times nv to max and current HP, slot 6
                // adds five times to defence, slot 7 five times to attack, and slot 8 once to slot
                // 11. For example, adding 3 to slot 7 raises attack by 15.
                setShortDataValue(nv * 10, 0);
                setShortDataValue(nv * 10, 17);
                break;
            case 6:
                setShortDataValue(nv * 5, 4);
                break;
            case 7:
                setShortDataValue(nv * 5, 3);
                break;
            case 8:

                setShortDataValue(nv * 1, 11);
                break;

        }
        // A change to slot 22 (horse) refreshes the current action, so the animation and speed
        // follow the new mount state.
        if (number == 22)
            setAction(this.nByteData[8],this.nByteData[9]);
    }
    public int getSKMony(int level){
        // Skill cost grows with the square of the level; for example, level 4 costs 4 * 4 * 50 =
        // 800.
        return level*level*50;
    }
    public int getHechengMony(int color,int level){
        // Composition cost by colour: 100, 300, 800, 1500 or 3000 per level for colours 0..4. For
        // example, colour 2 at level 3 costs 2400; any other colour gives 0.
        int number = 0;
        switch(color){
            case 0:
                number = level*100;
                break;
            case 1:
                number = level*300;
                break;
            case 2:
                number = level*800;
                break;
            case 3:
                number = level*1500;
                break;
            case 4:
                number = level*3000;
                break;
        }
        return number;
    }
    public int getQiangMony(int level){
        // Reads field 6 of the strengthening-table row for this level.
        return game.disp.vecGetSetData(game.disp.strengVector,level,6,0,null, false);
    }

    public int getQiangnumber(short id,int num,int pinzhi){
        // Strengthening bonus: the strengthening-table row indexed by pinzhi gives a percentage
        // from the column for the item type (types 1..3 column 0, 4 column 1, up to 8 column 5),
        // applied to base value num with a floor of 1. For example, a column value of 20 and a
        // base of 37 give 740 / 100 = 7.
        int type = getArmtype(id);
        int number = 0;
        // pinzhi 0 returns 0, while any other pinzhi returns at least 1, even for types outside
        // 1..8.
        if(pinzhi==0){
            return 0;
        }
    switch (type){
        case 1:
        case 2:
        case 3:
            number = game.disp.vecGetSetData(game.disp.strengVector,pinzhi,0,0,null, false)*num/100;
            if(number<1){
               number = 1;
           }
         break;
        case 4:
            number = game.disp.vecGetSetData(game.disp.strengVector,pinzhi,1,0,null, false)*num/100;
            if(number<1){
                number = 1;
            }
        break;
        case 5:
            number = game.disp.vecGetSetData(game.disp.strengVector,pinzhi,2,0,null, false)*num/100;
            if(number<1){
                number = 1;
             }
        break;
        case 6:
            number = game.disp.vecGetSetData(game.disp.strengVector,pinzhi,3,0,null, false)*num/100;
            if(number<1){
                number = 1;
            }
            break;

        case 7:
            number = game.disp.vecGetSetData(game.disp.strengVector,pinzhi,4,0,null, false)*num/100;
            if(number<1){
                number = 1;
            }
            break;
        case 8:
            number = game.disp.vecGetSetData(game.disp.strengVector,pinzhi,5,0,null, false)*num/100;
            if(number<1){
                number = 1;
            }
        break;

    }
        if(number<1){
            return 1;
        }else{
            return number;
        }
    }
    public int getzifujia(short id,int num,int pinzhi){
        // These three bonuses depend only on pinzhi: pinzhi 7 gives 7 here, 7 / 3 = 2 from
        // gethonghuangfujia and 2 * 10 = 20 from getjinhuangfujia.
        return pinzhi;
    }
    public int gethonghuangfujia(short id,int num,int pinzhi){
        return pinzhi/3;
    }
    public int getjinhuangfujia(short id,int num,int pinzhi){
        return (pinzhi/3)*10;
    }
    public void updateQiang(short[][] back, int id, int pinzhi) {
        // Writes the new strengthening level into column 3, encoded.
        getArmtype(disp.getEncryption(back[id][0]));
        back[id][3]=disp.setEncryption((short)pinzhi);
    }
    public int strPro(int level,int rand){
        // Strengthening outcome. A roll at or below getqiangailv's threshold returns 0. Above it,
        // a second roll from game.getRand(1000) picks 1, 2 or 3 from cumulative Qianghualevel
        // weights, and 0 when it passes all three.
        int m = 0;
       int randend = getqiangailv(level);
       if(rand>randend){
           randend= game.disp.vecGetSetData(game.disp.Qianghualevel, level,0,1,null, false);
           int rands = randend;
           // Thresholds accumulate: with weights 500, 300 and 150, a second roll of 700 is not
           // below 500 but is below 800, so 2 is returned.
           int rand1 = game.getRand(1000);
           for(int i=1;i<4;i++){//保底概率1到3
               if(rand1<rands){
                   m = i;
                break;
               }
               randend = game.disp.vecGetSetData(game.disp.Qianghualevel, level,i,0,null, false);
               rands = rands+randend;
           }
       }
        return m;
    }
    public int getqiangailv(int level){
        // The base threshold is field 0 of the Qianghualevel row for this level, raised by field 4
        // of zaixianVector row 2 when the first strengthening gem slot holds item 2002.
        int randend= game.disp.vecGetSetData(game.disp.Qianghualevel, level,0,0,null, false);
        if(disp.getEncryption(game.menu.backqianhuabaoshi[0][0])==2002){
            int wupinid = 2;
            randend =randend+ disp.vecGetSetData(game.disp.zaixianVector,wupinid,4,0,null, false);
        }
        return randend;
    }

    public int getFabaoArtt(int pinzhi){
        // Values up to 9 are returned as given. Above 9, each full block of nine adds the
        // remainder times the block count, and each lower block adds 10 times its index. For
        // example, 20 becomes 20 + 2 * 2 + 10 = 34.
        int a = pinzhi;
        int qi = pinzhi/9;
        if(pinzhi>9){
            int jie = pinzhi%9;
            for(int i =qi;i>0;i--){
                if(i==qi){
                 a = a+(jie*i);
                }else{
                    a = a+(i*10);
                }
            }
            pinzhi = a;
        }
        return pinzhi;

    }
public int resumeHpMony(){
        // The cost of a full heal equals the missing HP, max (slot 0) minus current (slot 17),
        // each read with bonuses.
        return getShortDataValue(0)-getShortDataValue(17);
}
    public void setNaijiu() {
        // Restores every worn item's durability in column 30 to the full amount for its type,
        // found from the arm-table type of column 1.
        for(int i=0;i<arm.length;i++){
            if(disp.getEncryption(arm[i][0])>0){
                int backpackArmType = game.player.getArmDataValue(disp.getEncryption(arm[i][1]), 1,null);
                arm[i][30]= disp.setEncryption((short)getTotalNaijiu(backpackArmType));
            }

        }
    }
    public void jianNaijiu(){
        // Each fight wears every worn item by one point, down to 0.
        for(int i=0;i<arm.length;i++){
            if(disp.getEncryption(arm[i][0])>0&&disp.getEncryption(arm[i][30])>0){
                arm[i][30]= disp.setEncryption((short)(disp.getEncryption(arm[i][30])-1));
            }
        }
    }
    public boolean isNaijiuGame(){
        // Returns false when any worn item is below 20 percent of its full durability. For
        // example, a type 2 item (full 90) fails below 18.
        for(int i=0;i<arm.length;i++) {
            if (disp.getEncryption(arm[i][0]) > 0) {
                int backpackArmType = game.player.getArmDataValue(disp.getEncryption(arm[i][1]), 1, null);
                if(disp.getEncryption(arm[i][30])<getTotalNaijiu(backpackArmType)*20/100)
                    return false;
            }
        }
        return true;
    }
    public int getNaijiuMony(){
        return getFewnaijiu()*10;
    }
    public int getFewnaijiu(){
        // Sums missing durability over all six arm rows, full amount minus column 30. For example,
        // one item at 60 of 84 adds 24, and getNaijiuMony charges 10 per point.
        int total = 0;
        for(int i=0;i<arm.length;i++){
            int backpackArmType = game.player.getArmDataValue(disp.getEncryption(arm[i][1]), 1,null);
            int ad = getTotalNaijiu(backpackArmType);
            total+=(ad-disp.getEncryption(arm[i][30]));
        }
        return total;
    }

	// ---- from XPlayer.6.java ----
	// 测试任务接受提交完成
	// 测试任务接受提交完成
	// 当前进行的任务ID

	public int getSkillDataAttribute(int npcattributetype) {
		// Sums passive bonuses from skills 1..22 for one attribute slot. Field 13 of each skill
		// row marks percentage skills with "%", which scale by the raw slot value from
		// getShortDataValueSkill. Attack, defence, HP and slot 11 also gain from the skill's
		// effect on slots 7, 6, 5 and 8 at five, five, ten and one per point.
		int data = 0;
		int edata;
		for (int i = 1; i <= 22; i++) {
			String temp[] = { "" };
			// 是否百分比
			game.disp.vecGetSetData(game.disp.skillVector, i, 13, 0, temp,
					false);
			// For example, a flat skill giving 4 to slot 7 adds 4 * 5 = 20 to attack; a percentage
			// skill giving 10 with slot 7 at 30 adds 10 * 5 * 30 / 100 = 15.
			if (npcattributetype == 3) {
				edata = getSkillData(i, disp.getEncryption(skill[i][5]), 7);
				if (temp[0].equals("%")) {
					data = data + edata * 5 * getShortDataValueSkill(7) / 100;
				} else {
					data += edata * 5;
				}
			}
			if (npcattributetype == 4) {
				edata = getSkillData(i, disp.getEncryption(skill[i][5]), 6);
				if (temp[0].equals("%")) {
					data = data + edata * 5 * getShortDataValueSkill(6) / 100;
				} else {
					data += edata * 5;
				}
			}
			if (npcattributetype == 0) {
				edata = getSkillData(i, disp.getEncryption(skill[i][5]), 5);
				if (temp[0].equals("%")) {
					data = data + edata * 10 * getShortDataValueSkill(5) / 100;
				} else {
					data += edata * 10;
				}
			}
			if (npcattributetype == 11) {
				edata = getSkillData(i, disp.getEncryption(skill[i][5]), 8);
				if (temp[0].equals("%")) {
					data = data + getShortDataValueSkill(8) * edata / 100;
				} else {
					data += edata;
				}
			}
			// The direct effect on the slot itself is added as well: always flat for slots 9..13,
			// flat or percentage for the others.
			if (npcattributetype == 11 || npcattributetype == 9
					|| npcattributetype == 10 || npcattributetype == 12
					|| npcattributetype == 13) {
				int edata1 = getSkillData(i, disp.getEncryption(skill[i][5]),
						npcattributetype);
				data += edata1;
			} else {
				edata = getSkillData(i, disp.getEncryption(skill[i][5]),
						npcattributetype);
				if (temp[0].equals("%")) {
					data = data + getShortDataValueSkill(npcattributetype)
							* edata / 100;
				} else {
					data += edata;
				}
			}
		}
		return data;
	}

	/** 更具技能种类判断是否有数值 */
	public int getSkillData(int skillid, int level, int npcattributetype) {
		// Keeps getSkilldata's value only when the skill affects the requested slot. Skill 1
		// affects 7, 2 affects 6, 3 affects 8, 4 affects 5, and 5 affects all four of those; 6
		// affects 35; 7..11 affect 12, 13, 10, 9 and 11 at ten times the value; 12 and 21 affect
		// 4; 13 and 20 affect 3; 22 affects 0. Anything else, or a -1 lookup, yields 0.
		int data = getSkilldata(skillid, level);
		if (data == -1) {
			data = 0;
		} else {
			switch (skillid) {
			case 1:
				if (npcattributetype == 7) {
					return data;
				}
				break;
			case 2:
				if (npcattributetype == 6) {
					return data;
				}
				break;
			case 3:
				if (npcattributetype == 8) {
					return data;
				}
				break;
			case 4:
				if (npcattributetype == 5) {
					return data;
				}
				break;
			case 5:
				if (npcattributetype == 7 || npcattributetype == 6
						|| npcattributetype == 8 || npcattributetype == 5) {
					return data;
				}
				break;
			case 6:
				if (npcattributetype == 35) {
					return data;
				}
				break;
			case 7:
				if (npcattributetype == 12) {
					data = 10 * data;
					return data;
				}
				break;
			case 8:
				if (npcattributetype == 13) {
					data = 10 * data;
					return data;
				}
				break;
			case 9:
				if (npcattributetype == 10) {
					data = 10 * data;
					return data;
				}
				break;
			case 10:
				if (npcattributetype == 9) {
					data = 10 * data;
					return data;
				}
				break;
			case 11:
				if (npcattributetype == 11) {
					data = 10 * data;
					return data;
				}
				break;
			case 12:
				if (npcattributetype == 4) {
					return data;
				}
				break;
			case 13:
				if (npcattributetype == 3) {
					return data;
				}
				break;
			case 20:
				if (npcattributetype == 3) {
					return data;
				}
				break;
			case 21:
				if (npcattributetype == 4) {
					return data;
				}
				break;
			case 22:
				if (npcattributetype == 0) {
					return data;
				}
				break;
			}
			data = 0;
		}
		return data;
	}

	public int getSkilldata(int skillid, int level) {
		int addDate;
		// Skill 0 and skills 23..40 return a fixed index (15, then 20..37) instead of a
		// level-based value. Other ids below 40 read field 1 of the skill row for the given level
		// through getSkillDataType, and ids above 40 give -1.
		switch (skillid) {
		case 0:
			addDate = 15;
			break;
		case 23:
			addDate = 20;
			break;
		case 24:
			addDate = 21;
			break;
		case 25:
			addDate = 22;
			break;
		case 26:
			addDate = 23;
			break;
		case 27:
			addDate = 24;
			break;
		case 28:
			addDate = 25;
			break;
		case 29:
			addDate = 26;
			break;
		case 30:
			addDate = 27;
			break;
		case 31:
			addDate = 28;
			break;
		case 32:
			addDate = 29;
			break;
		case 33:
			addDate = 30;
			break;
		case 34:
			addDate = 31;
			break;
		case 35:
			addDate = 32;
			break;
		case 36:
			addDate = 33;
			break;
		case 37:
			addDate = 34;
			break;
		case 38:
			addDate = 35;
			break;
		case 39:
			addDate = 36;
			break;
		case 40:
			addDate = 37;
			break;
		default:
			if (skillid < 40) {
				addDate = game.player.getSkillDataType(skillid, level, 1);
			} else {
				addDate = -1;
			}
			break;
		}
		return addDate;
	}

	/**
	 * 武器耐久度
	 */
	public int getTotalNaijiu(int armType) {
		// Full durability by arm type: 1 and 3 give 84, 2 and 6 give 90, 4 and 5 keep the starting
		// 80, and any other type gives 0.
		int i = 80;
		switch (armType) {
		case 1:
			i = 84;
			break;
		case 2:
			i = 90;
			break;
		case 3:
			i = 84;
			break;
		case 4:
		case 5:
			break;
		case 6:
			i = 90;
			break;
		default:
			i = 0;
			break;
		}
		return i;
	}

	public int xpForLevel(int level) {
		// Experience needed to pass a level: 2 * level^3 + 20 * level up to level 30, with the
		// cubic factor rising to 2.3, 2.6, 3.0, 3.4, 3.7 and 4.0 in later bands. For example,
		// level 10 needs 2200 and level 35 needs 230 * 42875 / 100 + 700 = 99312.
		int value = 0;
		// 等级1~30,2*level*level*level+20*level
		if (level >= 1 && level <= 30) {
			value = 2 * level * level * level + 20 * level;
		} else if (level >= 31 && level <= 40) {
			// 2.3*level*level*level +20*level
			value = 230 * level * level * level / 100 + 20 * level;

		} else if (level >= 41 && level <= 50) {
			// 2.6*level*level*level +20*level
			value = 260 * level * level * level / 100 + 20 * level;
		} else if (level >= 51 && level <= 60) {
			// 3*level*level*level +20*level
			value = 300 * level * level * level / 100 + 20 * level;
		} else if (level >= 61 && level <= 70) {
			// 3.4*level*level*level +20*level
			value = 340 * level * level * level / 100 + 20 * level;
		} else if (level >= 71 && level <= 80) {
			// 3.7*level*level*level +20*level
			value = 370 * level * level * level / 100 + 20 * level;
		} else if (level >= 81 && level <= 150) {
			// 4*level*level*level +20*level
			value = 400 * level * level * level / 100 + 20 * level;
		} else {
			// Levels of 0 or below and above 150 also use the 4.0 formula; level 0 gives 0, and
			// 400 * level^3 exceeds the int range from level 176.
			value = 400 * level * level * level / 100 + 20 * level;
		}
		return value;
	}

	void resetTimer() {

		// Walks all 18 timer ids (TIME_LENGHT); resumeTimer and pauseTimer below do the same.
		for (int j = 0; j < 18; ++j) {

			resetTimer(j);

		}

	}

	void resetTimer(int timeId) {

		TimerHandler.resetTimer(timeId);

	}

	void resumeTimer() {
		for (int j = 0; j < 18; ++j) {

			resumeTimer(j);
		}

	}

	void resumeTimer(int timeId) {
		TimerHandler.resumeTimer(timeId);

	}

	void pauseTimer() {
		for (int j = 0; j < 18; ++j) {

			pauseTimer(j);
		}

	}

	void pauseTimer(int timeId) {
		TimerHandler.pauseTimer(timeId);

	}

	public void cleanEnemy(int taskId, int taskType) {


	}

	// Task 任务

	public void changeTask(int taskId, int type, int value, int taskType) {
		// 任务状态改变 taskType[0:正常 1:支线]
		if (taskType == 0) {
			// Records a main task as tracked for any change except a reward claim (type 2).
			if (type != 2) {// 不是领取奖励
				currentMainId = taskId;// 记录当前接任务的ID
			}
		}

		// type selects a progress bit: 0 accepted, 1 complete, 2 reward claimed, matching
		// isAcceptTask, isCompleteTask and isSubmitTask. A non-zero value ORs value << type in;
		// zero clears that bit. For example, type 1 with value 1 on 0b001 gives 0b011.
		if (value != 0) {// 设置任务信息 type信息类型 value信息值
			if (taskType == 0) {
				// A negative byte, such as the -1 fill from init(int), is reset to 0 first, so the
				// other bits start cleared.
				if (testMainTaskWay[taskId][0] < 0) {
					testMainTaskWay[taskId][0] = 0;
				}
				testMainTaskWay[taskId][0] |= value << type;// 标记任务状态
			} else {
				if (testSideTaskWay[taskId][0] < 0) {
					testSideTaskWay[taskId][0] = 0;
				}
				testSideTaskWay[taskId][0] |= value << type;// 标记任务状态
			}
		} else {
			if (taskType == 0) {
				if (testMainTaskWay[taskId][0] < 0) {
					testMainTaskWay[taskId][0] = 0;
				}
				testMainTaskWay[taskId][0] &= ~(1 << type);// 标记任务状态
			} else {
				if (testSideTaskWay[taskId][0] < 0) {
					testSideTaskWay[taskId][0] = 0;
				}
				testSideTaskWay[taskId][0] &= ~(1 << type);// 标记任务状态
			}
		}
		if (taskType == 1) {
			switch (type) {
			case 0:// 接任务
				if (value == 1) {
					// removeElement matches by equals, so a new Integer with the same id removes
					// the stored one. Accepting the same id twice stores two entries, and one
					// claim removes only the first.
					haveSideTask.addElement(new Integer(taskId));// 添加支线任务到已领列表
				}
				break;
			case 2:// 领取奖励
				if (value == 1) {
					XPlayer.haveSideTask.removeElement(new Integer(taskId));
				}
				break;
			}
		}

		// NPC marks are recomputed after every change, so map sprites reflect the new bits at
		// once.
		changeTaskSign();
	}

	public void setTongTianCeng( int ceng ) {
		// Maps a floor to a tier: 31..80 give 1, 81..110 give 2 and 111 upward give 3. For
		// example, floor 95 gives 2, but a hero already at tier 3 stays at 3.
		int oldTongtianceng = tongtianceng;
		if (ceng >= 111) {
			tongtianceng = 3;
		}else if (ceng >= 81) {
			tongtianceng = 2;
		}else if (ceng >= 31) {
			tongtianceng = 1;
		}else{
			tongtianceng = 0;
		}
		if( tongtianceng < oldTongtianceng ) {
			tongtianceng = oldTongtianceng;
		}
	}
	
	public int getTongTianCeng( ) {
		return tongtianceng;
	}
	
	public void setUpTask(int taskId, int mapId, int triggerId, int taskType) {
		// 设置任务出现的条件 （地图、触发）
		if (taskType == 0) {
			testMainTaskWay[taskId][1] = (byte) mapId;
			testMainTaskWay[taskId][2] = (byte) triggerId;
		} else {
			testSideTaskWay[taskId][1] = (byte) mapId;
			testSideTaskWay[taskId][2] = (byte) triggerId;
		}
		changeTaskSign();
	}

	boolean detectionTaskChange(int taskType) {
		// Main tasks check only the tracked currentMainId, within 1..length-1. Side tasks check
		// every accepted id in haveSideTask. NPC marks are refreshed once if anything changed.
		boolean result = false;
		if (taskType == 0) {

			if (currentMainId > 0 && currentMainId < testMainTaskWay.length) {
				if (detectionMainTaskChange(currentMainId)) {
					result = true;
				}
			}
		} else {
			for (int i = 0; i < haveSideTask.size(); i++) {
				int taskId = ((Integer) haveSideTask.elementAt(i)).intValue();

				if (detectionSideTaskChange(taskId)) {
					result = true;
				}
			}
		}
		if (result) {
			changeTaskSign();
		}
		return result;
	}

	void changeTaskSign() {
		// For each NPC, shows the main task's bits when the tracked main task's map matches the
		// current map (from game.getSetStatus(2, 0, false)) and its trigger id matches the NPC's
		// nByteData[7]. Otherwise it shows the first side task whose map and trigger match, or -1
		// when none does.
		for (int j = 0; j < Games.npcs.size(); j++) {
			XObj xObj = (XObj) Games.npcs.elementAt(j);
			int k = 0;
			// An NPC without nDrawPos never takes the main-task branch and never matches a side
			// task, so it always ends at -1.
			if (currentMainId == -1
					|| testMainTaskWay[currentMainId][1] != game
							.getSetStatus(2, 0, false) || xObj.nDrawPos == null
					|| xObj.nByteData[7] != testMainTaskWay[currentMainId][2]) {
				k = 0;
				for (; k < testSideTaskWay.length; k++) {
					if (testSideTaskWay[k][1] == game.getSetStatus(2, 0, false)
							&& (xObj.nDrawPos != null)
							&& (xObj.nByteData[7] == testSideTaskWay[k][2])) {
						xObj.setTaskType(testSideTaskWay[k][0]);
						break;
					}
				}
				if (k == testSideTaskWay.length)// 没有支线任务
				{
					xObj.setTaskType(-1);
				}
			}

			else {
				xObj.setTaskType(testMainTaskWay[currentMainId][0]);
			}
		}
	}

	boolean detectionMainTaskChange(int taskId) {
		// Acts only when the main task is accepted, not yet submitted, has an enemy or item goal
		// (isDetection), and its completion computed now differs from the stored complete bit. It
		// then updates that bit.
		boolean result = false;

		if (isAcceptTask(taskId, testMainTaskWay)
				&& !isSubmitTask(taskId, testMainTaskWay)// 已经接任务未提交
				&& isDetection(taskId, game.disp.taskVector)// 检查任务
				&& detectionTaskComplete(taskId, game.disp.taskVector) != isCompleteTask(
						taskId, testMainTaskWay)) {
			changeTask(taskId, 1, detectionTaskComplete(taskId,
					game.disp.taskVector) ? 1 : 0, 0);

			// 是否继续触发?
			if (detectionTaskComplete(taskId, game.disp.taskVector)) {
				// On completion, queues one TriggerData with code 14 for each item info entry from
				// 1 upward, and sets status 13 when anything was queued so the triggers run.
				for (int i = 1; i < Games.nItemInfo.length; i++) {
					TriggerData triggerData = new TriggerData(i, 14,
							game.getSetNPCStatus(-1, i, 0, false), null,
							false);
					game.triggerVector.addElement(triggerData);
				}
				if (game.triggerVector.size() > 0) {
					game.getSetStatus(0, 13, true);
				}
				if (game.IS_TASK_NUM2 == 0) {
					game.IS_TASK_NUM2 = -1;
				}
			}
			result = true;
		} else if (game.IS_TASK_NUM2 == 0) {
			for (int i = 1; i < Games.nItemInfo.length; i++) {
				TriggerData triggerData = new TriggerData(i, 14, game
						.getSetNPCStatus(-1, i, 0, false), null, false);
				game.triggerVector.addElement(triggerData);
			}
			if (game.triggerVector.size() > 0) {
				game.getSetStatus(0, 13, true);
			}
			game.IS_TASK_NUM2 = -1;
		}
		return result;
	}

	boolean detectionSideTaskChange(int taskId) {
		// Same checks as detectionMainTaskChange against the side task table, without the
		// IS_TASK_NUM2 step.
		boolean result = false;
		if (isAcceptTask(taskId, testSideTaskWay)
				&& !isSubmitTask(taskId, testSideTaskWay)) {// 已经接任务未提交
			// 检查任务
			if ((isDetection(taskId, game.disp.sideTaskVector))) {

				if (detectionTaskComplete(taskId, game.disp.sideTaskVector) != isCompleteTask(
						taskId, testSideTaskWay)) {
					result = true;

					boolean complete = detectionTaskComplete(taskId,
							game.disp.sideTaskVector);
					changeTask(taskId, 1, complete ? 1 : 0, 1);
					// 是否继续触发?
					if (detectionTaskComplete(taskId, game.disp.sideTaskVector)) {

						for (int i = 1; i < Games.nItemInfo.length; i++) {
							TriggerData triggerData = new TriggerData(i, 14,
									game.getSetNPCStatus(-1, i, 0, false), null,
									false);
							game.triggerVector.addElement(triggerData);
						}
						if (game.triggerVector.size() > 0) {
							game.getSetStatus(0, 13, true);
						}
					}

				}
			}
		}
		return result;
	}

	boolean isAcceptTask(int taskId, byte[][] task) {
		// Bit 0 of the progress byte; -1, as filled by init(int), reads as set.
		return (task[taskId][0] >> 0 & 0x01) != 0;
	}

	boolean isSubmitTask(int taskId, byte[][] task) {
		return (task[taskId][0] >> 2 & 0x01) != 0;
	}

	boolean isCompleteTask(int taskId, byte[][] task) {
		return (task[taskId][0] >> 1 & 0x01) != 0;
	}

	boolean isDetection(int taskId, Vector vector) {
		// A task has a checkable goal when field 1 (enemy) or field 3 (item) is not -1 and field 2
		// or field 4 (its count) is non-zero.
		int taskEnmey = disp.vecGetSetData(vector, taskId, 1, 0, null, false);
		int taskEnmeyNumber = disp.vecGetSetData(vector, taskId, 2, 0, null,
				false);
		int taskArm = disp.vecGetSetData(vector, taskId, 3, 0, null, false);
		int taskArmNumber = disp.vecGetSetData(vector, taskId, 4, 0, null,
				false);

		if (taskEnmey != -1 || taskArm != -1) {
			if (taskEnmeyNumber != 0 || taskArmNumber != 0) {
				return true;
			}
		}
		return false;
	}

	/** 检测任务是否完成 */
	boolean detectionTaskComplete(int taskId, Vector vector) {
		// Both goals must hold: the item count must reach field 4 and the category kill count must
		// reach field 2, each only when its id is at least 0. A task with either id negative
		// therefore never counts as complete here.
		boolean isComplete = false;
		boolean isComplete1 = false;

		int taskEnmey = disp.vecGetSetData(vector, taskId, 1, 0, null, false);
		int taskEnmeyNumber = disp.vecGetSetData(vector, taskId, 2, 0, null,
				false);
		int taskArm = disp.vecGetSetData(vector, taskId, 3, 0, null, false);
		int taskArmNumber = disp.vecGetSetData(vector, taskId, 4, 0, null,
				false);

		int tastType = sMainTaskEnemy;
		if (vector.equals(disp.sideTaskVector)) {
			tastType = sSideTaskEnemy;
		} else if (vector.equals(disp.menpaiTask)) {
			tastType = sMenPaiTaskEnemy;
		}

		if (taskArm >= 0 && (getArmAmount(taskArm) >= taskArmNumber)) {
			isComplete = true;
		}
		if (taskEnmey >= 0 && (getEnemyAmount(tastType) >= taskEnmeyNumber)) {
			isComplete1 = true;
		}

		return isComplete && isComplete1;

	}

	/**
	 * 弹出对话框玩家需要获得的物品 和 获得经验以及银两
	 */
	public String getTaskExplan(int TaskId, Vector vector) {
		// Reward text from field 13 (experience), field 12 (money), and fields 10 and 11 (reward
		// item and count). Zero experience or money is left out, but its line break is still
		// appended.
		StringBuffer sb = new StringBuffer();
		String[] temp = { "" };
		sb.append("任务完成!获得奖励");
		sb.append("\n");
		int exp = disp.vecGetSetData(vector, TaskId, 13, 0, null, false);
		if (exp > 0) {
			sb.append("经验" + '+' + exp);
		}
		sb.append("\n");
		int mony = disp.vecGetSetData(vector, TaskId, 12, 0, null, false);
		if (mony > 0) {
			sb.append("银两" + '+' + mony);
		}
		int jiangli = disp.vecGetSetData(vector, TaskId, 10, 0, null, false);
		if (jiangli != 0) {
			disp.vecGetSetData(getVector(jiangli), game
					.getGoid((short) jiangli), 0, 0, temp, false);
			int num = disp.vecGetSetData(vector, TaskId, 11, 0, null, false);
			sb.append("\n");
			// "$2" and "$" wrap the item name in the same colour markup the rest of the UI uses.
			sb.append("$2" + temp[0] + "$" + ":" + 'x' + num);
		}
		return sb.toString();
	}

	/**
	 * 门派任务
	 */
	public String getMenTaskshuoming() {
		StringBuffer sb = new StringBuffer();
		String temp[] = { "" };
		int huan;
		// Ring number 1..10 within the current cycle: ring counter 20 shows 10, 23 shows 3.
		if (game.menpaiTask.taskhuan % 10 == 0) {
			huan = 10;
		} else {
			huan = game.menpaiTask.taskhuan % 10;
		}
		getShortDataValue(1);
		sb.append("第" + huan + "环");
		disp.vecGetSetData(disp.menpaiTask, game.menpaiTask.taskId, 0, 0, temp,
				false);
		sb.append("\n");
		sb.append("名称：" + temp[0]);
		disp.vecGetSetData(disp.menpaiTask, game.menpaiTask.taskId, 3, 0, temp,
				false);
		sb.append("\n");
		sb.append("描述：" + temp[0]);
		sb.append("\n");
		String[] s = new String[3];
		s[0] = "未接";
		s[1] = "未完成";
		s[2] = "已完成";
		// The status shows complete whenever TaskComplete holds now, even if the stored state
		// still says otherwise.
		boolean iscop = TaskComplete(game.menpaiTask.taskId,
				game.disp.menpaiTask, 0);
		if (iscop) {
			sb.append("状态：" + s[2]);
		} else {
			sb.append("状态：" + s[game.menpaiTask.taskstate]);
		}
		sb.append("\n");
		int type = disp.vecGetSetData(disp.menpaiTask, game.menpaiTask.taskId,
				1, 0, null, false);
		// Types 1 and 4 show kills and type 2 shows held items, with the target from field 5. The
		// shown count is capped at the target: 12 of 10 gives 120 percent and shows 10.
		if (type == 1 || type == 4) {
			disp.vecGetSetData(disp.menpaiTask,
					game.menpaiTask.taskId, 4, 0, null, false);
			int taskEnmeyNumber = disp.vecGetSetData(disp.menpaiTask,
					game.menpaiTask.taskId, 5, 0, null, false);
			int cun = getEnemyAmount(sMenPaiTaskEnemy);
			sb.append("进度:" + (cun * 100 / taskEnmeyNumber > 100 ? taskEnmeyNumber : cun) + "/" + taskEnmeyNumber);
		} else if (type == 2) {
			int taskArm = disp.vecGetSetData(disp.menpaiTask,
					game.menpaiTask.taskId, 4, 0, null, false);
			int taskArmNumber = disp.vecGetSetData(disp.menpaiTask,
					game.menpaiTask.taskId, 5, 0, null, false);
			int cun = getArmAmount(taskArm);
			sb.append("进度:" + ( cun * 100 / taskArmNumber > 100 ? taskArmNumber : cun ) + "/" + taskArmNumber);
		}
		return sb.toString();
	}

	/**
	 * 门派任务奖励说明
	 */
	public String getMenTaskExplan(boolean iscomp, int tasthuan) {
		// Rewards depend on level and ring. On ring 10, a completed task shows the item from
		// menpaiBaolv row game.menpaiTenjiang, which compMenTask picks, so the completed text must
		// be built after compMenTask runs.
		StringBuffer sb = new StringBuffer();
		String[] temp = { "" };
		// attr[17] is appended only for the not-yet-complete text, so strGameData[20] must split
		// into at least 18 parts.
		String[] attr = disp.splitString(CatDisp.strGameData[20]);
		int huan;
		if (tasthuan % 10 == 0) {
			huan = 10;
		} else {
			huan = tasthuan % 10;
		}
		int playerlevel = getShortDataValue(1);
		if (iscomp) {
			sb.append("任务完成，获得");
		} else {
			sb.append("奖励：");
		}
		sb.append("\n");
		sb.append("经验+" + getMenpaitaskExp(playerlevel, huan));
		sb.append("\n");
		sb.append("银两+" + getMenpaiMony(playerlevel, huan));
		sb.append("\n");
		sb.append("门派声望+" + huan);
		sb.append("\n");
		if (huan % 10 == 0) {
			if (iscomp) {
				int id = disp.vecGetSetData(disp.menpaiBaolv,
						game.menpaiTenjiang, 0, 0, null, false);
				int num = disp.vecGetSetData(disp.menpaiBaolv,
						game.menpaiTenjiang, 1, 0, null, false);
				disp.vecGetSetData(getVector(id), game
						.getGoid((short) id), 0, 0, temp, false);
				sb.append("$2" + temp[0] + "$" + 'x' + num);
			} else {
				sb.append("$2随机宝物$");
			}
		}
		if (!iscomp) {
			sb.append("\n");
			sb.append(attr[17]);
		}
		return sb.toString();
	}

	// ---- from XPlayer.7.java ----
	/**
	 * Player task logic: checks and hands in main, sect and side tasks, pays rewards, and keeps
	 * per-category kill counters.
	 */
	// 0表示主线任务的index
	// 1表示门派任务的index
	// 2表示支线任务的index
		/**
		 * Indexed only through sMainTaskEnemy, sMenPaiTaskEnemy and sSideTaskEnemy, so it needs at
		 * least three slots.
		 */// 各类任务已击杀的怪物数量

	//发放门派任务奖励
	public boolean compMenTask() {
		// Pays a sect task. On ring 10 it picks a random menpaiBaolv row, stores it in
		// game.menpaiTenjiang for getMenTaskExplan and tries to add its item; if that add fails,
		// nothing else is paid and false is returned.
		int huan = (game.menpaiTask.taskhuan % 10 == 0 ? 10 : game.menpaiTask.taskhuan % 10);
		boolean isaddsu = true;
		if (huan % 10 == 0) {
			game.menpaiTenjiang = game.getRand((disp.menpaiBaolv.size() - 2) / 2);
			int id = disp.vecGetSetData(disp.menpaiBaolv, game.menpaiTenjiang, 0, 0, null, false);
			int num = disp.vecGetSetData(disp.menpaiBaolv, game.menpaiTenjiang, 1, 0, null, false);
			isaddsu = addBack(super.randomGeSu((short) id, (short) num, 1));
		}
		// Experience goes to slot 16, where it may level the hero up, money to slot 14 and the
		// ring number to slot 26 as reputation. For example, level 30 on ring 4 gives 100 + 30 * 4
		// / 2 = 160 experience and 40 + 34 * 2 = 108 money.
		if (isaddsu) {
			int playerlevel = getShortDataValue(1);// 得到人物等级
			int exp = getMenpaitaskExp(playerlevel, huan);
			game.player.setShortDataValue(exp, 16);// 设置人物经验
			int mony = getMenpaiMony(playerlevel, huan);
			game.player.setShortDataValue(mony, 14);// 设置人物金钱
			game.player.setShortDataValue(huan, 26);
			return true;
		}
		return false;
	}
	//计算门派经验
	public int getMenpaitaskExp(int level, int huan) {
		return 100 + level * huan / 2;
	}
	//计算门派任务金钱
	public int getMenpaiMony(int level, int huan) {
		return 40 + (level + huan) * 2;
	}
	//通过随机生成的物品的ID返回Vector
	public Vector getVector(int shuxingID) {
		Vector wupin;
		// Item category from game.getGotype picks the table: 0 arms, 1 skills, 2 online items, 3
		// task items, 4 and 5 gems, 7 gift packs, and null for anything else.
		int type = game.getGotype(shuxingID);
		switch (type) {
		case 0:
			wupin = disp.armVector;
			break;
		case 1:
			wupin = disp.skillVector;
			break;
		case 2:
			wupin = disp.zaixianVector;
			break;
		case 3:
			wupin = disp.renwuVector;
			break;
		case 4:
			wupin = disp.baoshiVector;
			break;
		case 5:
			wupin = disp.baoshiVector;
			break;
		case 7:
			wupin = disp.vLibao;
			break;
		default:
			wupin = null;
		}
		return wupin;
	}
	//判断主线或门派任务完成
	//return -1：未完成 0：完成主线任务 1：完成门派任务 -2：背包满
	public int detTaskComplete(int npcid, boolean isMain) {
		if (isMain) {
			if (game.mainTask.taskstate == Task.TASK_未完成) {
				boolean iscop = TaskComplete(game.mainTask.taskId, game.disp.taskVector, npcid);
				if (iscop) {
					// Pays the main task's rewards first, and only on success clears its counter,
					// clears the special flag and moves on, so a full bag leaves the task complete
					// but unpaid (-2).
					boolean addsu = compTask(game.mainTask.taskId, game.disp.taskVector);// true表示添加成功
					if (addsu) {
						Cleanenemy(game.mainTask.taskId, game.disp.taskVector, npcid);
						game.Is_TeshuComp = false;

						String[] temp = { "" };
						disp.vecGetSetData(disp.taskVector, game.mainTask.taskId, 0, 0, temp, false);
						// Main tasks up to id 14 record a statistics event with the task name and
						// update tutorial progress.
						if (game.mainTask.taskId <= 14) {
							disp.setUmengStat("user_1", game.mainTask.taskId + "_" + temp[0]);
						}
						game.mainTask.changeState(Task.TASK_完成);
						// The next main task id is field 14 minus 90. When that task's field 1
						// exceeds CatDisp.MAXTEST, the chain jumps to CatDisp.MaxTastNum and
						// oldMaxTast records the cap.
						int newid = disp.vecGetSetData(game.disp.taskVector, game.mainTask.taskId, 14, 0, null, false)
								- 90;
						if (disp.vecGetSetData(game.disp.taskVector, newid, 1, 0, null, false) > CatDisp.MAXTEST) {
							disp.oldMaxTast = CatDisp.MAXTEST;
							game.mainTask.changenextTask(CatDisp.MaxTastNum, 0);
						} else {
							game.mainTask.changenextTask(newid, 0);
						}
						if (game.mainTask.taskId <= 14) {
							game.setJiaocheng(game.mainTask.taskId, false);
						}
						// Progress is saved right after each hand-in.
						game.saveGame(0, 0);
					} else {
						return -2;
					}
					return 0;
				}
			} 
		} else {
			if (game.menpaiTask.taskstate == Task.TASK_未完成) {
				boolean iscop = TaskComplete(game.menpaiTask.taskId, game.disp.menpaiTask, npcid);
				if (iscop) {
					boolean isaddsu = compMenTask();
					if (isaddsu) {
						game.menpaiTask.changeState(Task.TASK_完成);
						disp.vecGetSetData(game.disp.menpaiTask, game.menpaiTask.taskId, 1, 0,
										null, false);
						Cleanenemy(game.menpaiTask.taskId, game.disp.menpaiTask, npcid);
						if (game.mainTask.taskId == game.TaskTeshu_门派任务) {
							game.Is_TeshuComp = true;
						}
						// The next sect task is drawn from the hero's ten-level band. For example,
						// level 37 gives (37 - 1) / 10 = 3 and then game.getRand(31, 40).
						int newid = (getShortDataValue(1) - 1) / 10;
						newid = game.getRand(newid * 10 + 1, newid * 10 + 10);
						game.menpaiTask.changenextTask(newid, 0);
						
						for (int i = 0; i < 100; i++) {
							Log.e("menpairand", "" + game.getRand(newid * 10 + 1, newid * 10 + 10));
						}
				
						game.saveGame(0, 0);
					} else {
						return -2;
					}
				}else{					
					return -1;
				}
				return 1;
			}

			// A sect task already marked complete is paid and advanced here without checking its
			// condition again.
			if (game.menpaiTask.taskstate == Task.TASK_完成) {
				disp.vecGetSetData(game.disp.menpaiTask, game.menpaiTask.taskId, 1, 0, null,
						false);
				boolean isaddsu = compMenTask();
				if (isaddsu) {
					Cleanenemy(game.menpaiTask.taskId, game.disp.menpaiTask, npcid);
					if (game.mainTask.taskId == game.TaskTeshu_门派任务) {
						game.Is_TeshuComp = true;
					}
					int newid = (getShortDataValue(1) - 1) / 10;
					newid = game.getRand(newid * 10 + 1, newid * 10 + 10);
					game.menpaiTask.changenextTask(newid, 0);
					
					for (int i = 0; i < 100; i++) {
						Log.e("menpairand", "" + game.getRand(newid * 10 + 1, newid * 10 + 10));
					}
					
					game.saveGame(0, 0);
				} else {
					return -2;
				}
				return 1;
			}
		}
		
		return -1;
	}

	//判断支线任务完成
	public int detSideTaskComplete(int npcid) {
		// Only the hand-in NPC check and the goal decide here; on success the side task advances
		// through changenextTask(0, 0) and the game is saved.
		boolean iscop = TaskComplete(game.sideTask.taskId, game.disp.sideTaskVector, npcid);
		if (iscop) {
			disp.vecGetSetData(game.disp.sideTaskVector, game.sideTask.taskId, 1, 0, null, false);
			boolean isaddsu = compTask(game.sideTask.taskId, disp.sideTaskVector);
			if (isaddsu) {// true表示添加成功
				Cleanenemy(game.sideTask.taskId, game.disp.sideTaskVector, npcid);
				game.sideTask.changenextTask(0, 0);
				game.saveGame(0, 0);
			} else {
				return -2;
			}
			return 0;
		}
		return -1;
	}

	//判断支线任务完成
	boolean detSideTaskComplete() {
		boolean iscop=false;
		// Checks the side task's goal without an NPC (npcid 0), and only while its state is 未完成.
		if (game.sideTask.taskstate == Task.TASK_未完成) {
			iscop = TaskComplete(game.sideTask.taskId, game.disp.sideTaskVector, 0);
		}
		return iscop;
	}

	//得到任务类型
	public int getTasktype(int taskId, Vector vector) {
		return disp.vecGetSetData(vector, taskId, 2, 0, null, false);
	}

	//得到任务进度文字，如 "1/5"
	public boolean getTaskPlan(int taskId, Vector vector, String[] temp) {
		// Writes "count/target" into temp[0] by task type and returns false for type 4. Sect rows
		// keep enemy or item and count in fields 4 and 5; other task rows keep them in fields 8
		// and 9.
		int type = getTasktype(taskId, vector);
		int tastType = sMainTaskEnemy;
		if (vector.equals(disp.sideTaskVector)) {
			tastType = sSideTaskEnemy;
		} else if (vector.equals(disp.menpaiTask)) {
			tastType = sMenPaiTaskEnemy;
		}
		switch (type) {
		case 1:
		case 5: {
			disp.vecGetSetData(vector, taskId, vector.equals(game.disp.menpaiTask) ? 4 : 8, 0, null, false);
			int taskEnmeyNumber = disp.vecGetSetData(vector, taskId,
					vector.equals(game.disp.menpaiTask) ? 5 : 9, 0, null, false);
			temp[0] = (getEnemyAmount(tastType) >= taskEnmeyNumber ? taskEnmeyNumber : getEnemyAmount(tastType))
					+ "/" + taskEnmeyNumber;
			break;
		}
		case 2: {
			int taskArm = disp.vecGetSetData(vector, taskId, vector.equals(game.disp.menpaiTask) ? 4 : 8, 0,
					null, false);
			int taskArmNumber = disp.vecGetSetData(vector, taskId, vector.equals(game.disp.menpaiTask) ? 5 : 9,
					0, null, false);
			temp[0] = (getArmAmount(taskArm) >= taskArmNumber ? taskArmNumber : getArmAmount(taskArm))
					+ "/" + taskArmNumber;
			break;
		}
		// Type 3 shows 0/1 while the main or sect task is still 未完成, otherwise 1/1; other vectors
		// leave temp unchanged.
		case 3:
			if (vector.equals(game.disp.taskVector)) {
				if (game.mainTask.taskstate == Task.TASK_未完成) {
					temp[0] = "0/1";
				} else {
					temp[0] = "1/1";
				}
			}
			if (vector.equals(game.disp.menpaiTask)) {
				if (game.menpaiTask.taskstate == Task.TASK_未完成) {
					temp[0] = "0/1";
				} else {
					temp[0] = "1/1";
				}
			}
			break;
		case 4:
			return false;
		default:
			break;
		}
		return true;
	}

	//判断任务条件是否达成
	boolean TaskComplete(int taskId, Vector vector, int npcid) {
		// Checks a task's condition by its type (field 1 for sect rows, field 2 otherwise). Types
		// 1 and 5 compare the category kill counter with the target, type 2 the held item count,
		// type 3 talking to the task NPC, and type 4 either sect kills or, for special main tasks,
		// guardian levels or game.Is_TeshuComp.
		boolean isComplete = false;
		int tastType = sMainTaskEnemy;
		if (vector.equals(disp.sideTaskVector)) {
			tastType = sSideTaskEnemy;
		} else if (vector.equals(disp.menpaiTask)) {
			tastType = sMenPaiTaskEnemy;
		}
		// Non-sect tasks handed in at an NPC other than the one in field 5 fail at once; npcid 0
		// or -1 skips that check.
		int type = disp.vecGetSetData(vector, taskId, vector.equals(game.disp.menpaiTask) ? 1 : 2, 0, null, false);
		// 非门派任务必须在任务NPC处交付
		if (!vector.equals(game.disp.menpaiTask) && npcid != -1 && npcid != 0) {
			int tasknpc = disp.vecGetSetData(vector, taskId, vector.equals(game.disp.menpaiTask) ? 2 : 5, 0, null,
					false);
			if (npcid != tasknpc) {
				return false;
			}
		}
		int tasknpc;
		switch (type) {
		case 1:
		case 5: {
			int taskEnmey = disp.vecGetSetData(vector, taskId, vector.equals(game.disp.menpaiTask) ? 4 : 8, 0,
					null, false);
			int taskEnmeyNumber = disp.vecGetSetData(vector, taskId,
					vector.equals(game.disp.menpaiTask) ? 5 : 9, 0, null, false);
			if (taskEnmey >= 0 && getEnemyAmount(tastType) >= taskEnmeyNumber) {
				isComplete = true;
			}
			break;
		}
		case 2: {
			int taskArm = disp.vecGetSetData(vector, taskId, vector.equals(game.disp.menpaiTask) ? 4 : 8, 0,
					null, false);
			int taskArmNumber = disp.vecGetSetData(vector, taskId, vector.equals(game.disp.menpaiTask) ? 5 : 9,
					0, null, false);
			if (taskArm >= 0 && getArmAmount(taskArm) >= taskArmNumber) {
				isComplete = true;
			}
			break;
		}
		case 3:
			// A sect task of type 3 already marked complete stays complete without an NPC match.
			if (tastType == sMenPaiTaskEnemy && game.menpaiTask.taskstate == Task.TASK_完成) {
				isComplete = true;
				break;
			}
			tasknpc = disp.vecGetSetData(vector, taskId, vector.equals(game.disp.menpaiTask) ? 2 : 5, 0, null,
					false);
			if (npcid == tasknpc) {
				isComplete = true;
			}
			break;
		case 4:
			// Sect type 4 compares the sect kill counter, through getEnemyAmountnumber, with field
			// 5.
			if (vector.equals(game.disp.menpaiTask)) {
				int taskEnmey1 = disp.vecGetSetData(vector, taskId, vector.equals(game.disp.menpaiTask) ? 4 : 8, 0,
						null, false);
				int taskEnmeyNumber1 = disp.vecGetSetData(vector, taskId,
						vector.equals(game.disp.menpaiTask) ? 5 : 9, 0, null, false);
				if (getEnemyAmountnumber(taskEnmey1) >= taskEnmeyNumber1) {
					isComplete = true;
				}
				break;
			}
			tasknpc = disp.vecGetSetData(vector, taskId, vector.equals(game.disp.menpaiTask) ? 2 : 5, 0, null,
					false);
			// A main type-4 task is refused at a wrong NPC, but npcid -1 passes.
			if (npcid != tasknpc && npcid != -1) {
				isComplete = false;
				break;
			}
			// 特殊主线任务：按守护等级判断
			if (getTeshuMainTask(game.mainTask.taskId)) {
				// Each special main task checks one guardian row's level: row 0 needs 2, 10 or 30,
				// row 1 needs 2, 10 or 30, and row 2 needs 2, 15 or 30, depending on which of the
				// three tasks for that guardian is active.
				if (game.mainTask.taskId == game.TaskTeshu_青龙守护) {
					if (disp.getEncryption(game.player.backshouhu[0][0]) >= 2) {
						isComplete = true;
						break;
					}
				} else if (game.mainTask.taskId == game.TaskTeshu_玄武守护) {
					if (disp.getEncryption(game.player.backshouhu[1][0]) >= 2) {
						isComplete = true;
						break;
					}
				} else if (game.mainTask.taskId == game.TaskTeshu_朱雀守护) {
					if (disp.getEncryption(game.player.backshouhu[2][0]) >= 2) {
						isComplete = true;
						break;
					}
				} else if (game.mainTask.taskId == game.TaskTeshu_青龙再现) {
					if (disp.getEncryption(game.player.backshouhu[0][0]) >= 10) {
						isComplete = true;
						break;
					}
				} else if (game.mainTask.taskId == game.TaskTeshu_玄武再现) {
					if (disp.getEncryption(game.player.backshouhu[1][0]) >= 10) {
						isComplete = true;
						break;
					}
				} else if (game.mainTask.taskId == game.TaskTeshu_朱雀再现) {
					if (disp.getEncryption(game.player.backshouhu[2][0]) >= 15) {
						isComplete = true;
						break;
					}
				} else if (game.mainTask.taskId == game.TaskTeshu_青龙关) {
					if (disp.getEncryption(game.player.backshouhu[0][0]) >= 30) {
						isComplete = true;
						break;
					}
				} else if (game.mainTask.taskId == game.TaskTeshu_玄武关) {
					if (disp.getEncryption(game.player.backshouhu[1][0]) >= 30) {
						isComplete = true;
						break;
					}
				} else if (game.mainTask.taskId == game.TaskTeshu_朱雀关
						&& disp.getEncryption(game.player.backshouhu[2][0]) >= 30) {
					isComplete = true;
					break;
				}
				// Special tasks whose guardian threshold is not reached fall back to
				// game.Is_TeshuComp, which other code sets when their condition is met.
				isComplete = game.Is_TeshuComp;
			}
			break;
		default:
			break;
		}
		return isComplete;
	}

	//判断是否为特殊主线任务
	public boolean getTeshuMainTask(int id) {
		for (int i = 0; i < game.TaskTS.length; i++) {
			if (id == game.TaskTS[i]) {
				return true;
			}
		}
		return false;
	}

	//发放任务奖励，物品添加失败返回false
	public boolean compTask(int TaskId, Vector vector) {
		// Reward fields are the same as in getTaskExplan: 13 experience, 12 money, 10 item and 11
		// count.
		int exp = disp.vecGetSetData(vector, TaskId, 13, 0, null, false);
		int mony = disp.vecGetSetData(vector, TaskId, 12, 0, null, false);
		int jiangli = disp.vecGetSetData(vector, TaskId, 10, 0, null, false);
		int num = disp.vecGetSetData(vector, TaskId, 11, 0, null, false);
		boolean isaddwupin = true;
		// Equipment rewards add one generated item per unit of the count, each through
		// super.randomGeSu with the full count. Main tasks pass 2, side tasks 0 and sect tasks 1
		// as its last argument. isaddwupin ends up as the result of the last add.
		if (jiangli != 0) {
			if (game.getGotype((short) jiangli) == 0) {
				for (int i = 0; i < num; i++) {
					if (vector.equals(disp.taskVector)) {
						isaddwupin = addBack(super.randomGeSu((short) jiangli, (short) num, 2));
					} else {
						isaddwupin = addBack(super.randomGeSu((short) jiangli, (short) num,
								vector.equals(disp.sideTaskVector) ? 0 : 1));
					}
				}
			} else {
				isaddwupin = addBack(super.randomGeSu((short) jiangli, (short) num,
						vector.equals(disp.sideTaskVector) ? 0 : 1));
			}
		}
		// Experience and money are paid only when the item part succeeded, so a full bag blocks
		// the whole reward.
		if (isaddwupin) {
			game.player.setShortDataValue(exp, 16);// 设置人物经验
			game.player.setShortDataValue(mony, 14);// 设置人物金钱
			return true;
		}
		return false;
	}

	public int getEnmeyType(int enmey) {
		// Multiples of five give 0; other ids give id / 5 + 1. For example, 7 gives 2 and 10 gives
		// 0.
		return enmey % 5 == 0 ? enmey % 5 : enmey / 5 + 1;
	}

	//任务完成后清除任务计数
	public void Cleanenemy(int taskId, Vector vector, int npcid) {
		// Resets progress after a hand-in: types 1 and 5 zero the counter of the task's category,
		// type 2 removes the required items from the bags, and type 4 zeroes the sect counter.
		int type = disp.vecGetSetData(vector, taskId, vector.equals(game.disp.menpaiTask) ? 1 : 2, 0, null, false);
		disp.vecGetSetData(vector, taskId, vector.equals(game.disp.menpaiTask) ? 4 : 8, 0, null, false);
		switch (type) {
		case 1:
		case 5:
			if (vector.equals(game.disp.menpaiTask)) {
				enemy[sMenPaiTaskEnemy] = 0;
				break;
			}
			if (vector.equals(game.disp.sideTaskVector)) {
				enemy[sSideTaskEnemy] = 0;
				break;
			}
			enemy[sMainTaskEnemy] = 0;
			break;
		// Item tasks consume their target count through claerAmount, spread across stacks of that
		// item.
		case 2: {
			int taskArm = disp.vecGetSetData(vector, taskId, vector.equals(game.disp.menpaiTask) ? 4 : 8, 0,
					null, false);
			int taskArmNumber = disp.vecGetSetData(vector, taskId, vector.equals(game.disp.menpaiTask) ? 5 : 9,
					0, null, false);
			claerAmount(taskArm, taskArmNumber);
			break;
		}
		case 4:
			if (vector.equals(game.disp.menpaiTask) && vector.equals(game.disp.menpaiTask)) {
				enemy[sMenPaiTaskEnemy] = 0;
			}
			break;
		default:
			break;
		}
	}

	//判断在该npc处可接的任务
	public int dectask(int npcid) {
		// Offers the main task when it is 未接; otherwise offers the sect task when it is 未接. Both
		// look up the giver NPC in field 4 of disp.taskVector.
		boolean iscop = false;
		if (game.mainTask.taskstate == Task.TASK_未接) {
			iscop = decTaskJie(game.mainTask.taskId, game.disp.taskVector, npcid);
			if (iscop) {
				return 0;
			}
		}else if(game.menpaiTask.taskstate == Task.TASK_未接){
			iscop = decTaskJie(game.menpaiTask.taskId, game.disp.taskVector, npcid);
			if (iscop) {
				return 1;
			}
		}
		return -1;
	}

	//任务接收
	public boolean decTaskJie(int taskId, Vector vector, int npcid) {
		int npc = disp.vecGetSetData(vector, taskId, 4, 0, null, false);
		if (npc == npcid) {
			return true;
		}
		return false;
	}

	//游戏过程中怪物死亡判断任务的进展
	void change(int taskEnmey) {
		// Each category whose current task counts this enemy is incremented, so one kill can
		// advance several counters.
		if (isMainTaskEnmey(taskEnmey)) {
			enemy[sMainTaskEnemy]++;
		}
		if (isMenpaiTaskEnmey(taskEnmey)) {
			enemy[sMenPaiTaskEnemy]++;
		}
		if (isSideTaskEnmey(taskEnmey)) {
			enemy[sSideTaskEnemy]++;
		}
	}

	boolean isMainTaskEnmey(int Enmeyid) {
	
			// A main task that has not been accepted counts no kills.
			if (game.mainTask.taskstate == Task.TASK_未接) {
				return false;
			}
	
		int type = disp.vecGetSetData(disp.taskVector, game.mainTask.taskId, 2, 0, null, false);
		switch (type) {
		case 1:
			int taskEnmey = disp.vecGetSetData(disp.taskVector, game.mainTask.taskId, 8, 0, null,
					false);
			disp.vecGetSetData(disp.taskVector, game.mainTask.taskId, 9, 0, null, false);
			// Type 1 targets an enemy group g in field 8, covering ids 5(g-1)+1 to 5g. For
			// example, group 3 matches ids 11..15.
			return (Enmeyid >= (taskEnmey - 1) * 5 + 1 ? true : false) && (Enmeyid <= (taskEnmey - 1) * 5 + 5 ? true : false);

		case 5:// 其他类型的任务怪物任务
			int taskEnmey1 = disp.vecGetSetData(disp.taskVector, game.mainTask.taskId, 8, 0, null,
					false);
			// Type 5 matches the exact enemy in field 8, or any enemy when field 8 is 0. When
			// field 16 is non-zero the kill counts only while game.bSuc is true; otherwise the
			// case falls through to default and returns false.
			int sheng = disp.vecGetSetData(disp.taskVector, game.mainTask.taskId, 16, 0, null, false);
			if (sheng == 0) {
				return taskEnmey1 == 0 ? true : taskEnmey1 == Enmeyid;
			}
			if (game.bSuc == true) {
				return taskEnmey1 == 0 ? true : taskEnmey1 == Enmeyid;
			}
		default:
			return false;

		}
	}

	boolean isSideTaskEnmey(int Enmeyid) {
		// Unlike isMainTaskEnmey, this does not look at the side task's state, so kills count
		// toward the current side task id even before it is accepted.
		int type = disp.vecGetSetData(disp.sideTaskVector, game.sideTask.taskId, 2, 0, null, false);
		switch (type) {
		case 1:
			int taskEnmey = disp.vecGetSetData(disp.sideTaskVector, game.sideTask.taskId, 8, 0,
					null, false);
			disp.vecGetSetData(disp.sideTaskVector, game.sideTask.taskId, 9, 0, null,
					false);
			return (Enmeyid >= (taskEnmey - 1) * 5 + 1 ? true : false) && (Enmeyid <= (taskEnmey - 1) * 5 + 5 ? true : false);

		case 5:// 其他类型的任务怪物任务
			int taskEnmey1 = disp.vecGetSetData(disp.sideTaskVector, game.sideTask.taskId, 8, 0, null,
					false);
			int sheng = disp.vecGetSetData(disp.sideTaskVector, game.sideTask.taskId, 16, 0, null, false);
			if (sheng == 0) {
				return taskEnmey1 == 0 ? true : taskEnmey1 == Enmeyid;
			}
			if (game.bSuc == true) {
				return taskEnmey1 == 0 ? true : taskEnmey1 == Enmeyid;
			}
		default:
			break;

		}
		return false;
	}

	// ---- from XPlayer.8.java ----
  int getEnemyAmount(int tasktype){
  	return enemy[tasktype];  	
  }
  boolean isMenpaiTaskEnmey(int Enmeyid){
		 // Sect tasks keep their type in field 1 and the enemy in field 4. Type 1 uses the five-id
		 // group range, and type 4 counts any enemy id at or above field 4.
		 boolean isok = false;
		 int level = disp.vecGetSetData(game.disp.menpaiTask,
		 game.menpaiTask.taskId, 1,
		 0, null, false);    
		 int s = disp.vecGetSetData(disp.menpaiTask,
		 game.menpaiTask.taskId, 4, 0, null, false);
		 disp.vecGetSetData(disp.menpaiTask,
		 game.menpaiTask.taskId, 5, 0, null, false);
		 switch(level){
		 case 1:
		 isok =  (Enmeyid >= ((s - 1) * 5 + 1)
				 && Enmeyid <= ((s - 1) * 5 + 5));
		 break;
		 case 4:
		 isok =  (Enmeyid >= s);
		 break;   
		 }
		 return isok;
  	 };
  	 int getEnemyAmountnumber(int level){
  	 	// Returns the sect counter whatever level is passed in.
  	 	return enemy[sMenPaiTaskEnemy];
  	 }
  	 void claerAmount(int Amount,int number){
  	 	// Removes `number` of item `Amount` from the grid matching its category: 1 skill books, 2
  	 	// and 3 other items, 4..6 gems.
  	 	int type = game.getGotype(Amount);
  	 	switch (type) {
		case 1:
			removeItemToBackpacknum(backjineng, Amount, number);
			break;
		case 2:
			removeItemToBackpacknum(backqita, Amount, number);
			break; 
		case 3:
			removeItemToBackpacknum(backqita, Amount, number);
			break;
		case 4:
			removeItemToBackpacknum(backbaoshi, Amount, number);
			break; 
		case 5:
			removeItemToBackpacknum(backbaoshi, Amount, number);
			break; 
		case 6:
			removeItemToBackpacknum(backbaoshi, Amount, number);
			break;	
		default:
			break;
		}
    };
    /**
	 * 获取数量需要的那个背包
	 * 
	 * @param wupinid
	 * @return
	 */
	public short[][] getWupinshort(int wupinid) {
		// Item 2001 always maps to the gem grid; otherwise the category picks the grid, and 0
		// means equipment. Other categories return null.
		int type = game.getGotype(wupinid);
		short[][] data = null;
		if (wupinid==2001) {
			data = backbaoshi;
			return data;
		}
		switch (type) {
		case 1:
			data = backjineng;
			break;
		case 2:
			data = backqita;
			break;
		case 3:
			data = backqita;
			break;
		case 4:
			data = backbaoshi;
			break;
		case 5:
			data = backbaoshi;
			break;
		case 0:
			data = backpack;
			break;
		}
		return data;
	}
 	  boolean getArmQianLevel(int qianglevel){//装备强化
 	  	// True only when every one of the six arm rows, empty rows included, has a strengthening
 	  	// level in column 3 of at least qianglevel.
 	  	int qiang = 0;
 	  	for (int i = 0; i < arm.length; i++) {
 	  		if (disp.getEncryption(arm[i][3]) >= qianglevel) {
 	  			qiang = qiang + 1;
 	  		}//确保所有装备强化等级都不低于传过来的数值 
 	  	}
 	  	 if (qiang == arm.length) {
 	       return true;
 	     }
 		 return false;
 	  };
 	 boolean getArmTaoColor(int color){//装备颜色
 		// True only when all six rows hold an item (column 0 non-zero) of the given colour in
 		// column 4.
 		int quan = 0;
 		for (int i = 0; i < arm.length; i++) {
 	  		if (disp.getEncryption(arm[i][4]) == color 
 	  				&& disp.getEncryption(arm[i][0]) != 0) {
 	  			quan = quan + 1;
 	  		}
 	  		
 	  	}
 		if(quan==arm.length){
 			return true;
 		}
 		return false;	
 	  };
 	  int getArmAmount(int ArmId){/*背包道具*/ 
 	  	// Sums the stack counts in column 2 of the matching grid over the first
 	  	// currentBackpackNumber rows; that grid must have at least that many rows.
 	  	int amount = 0;
 	  	int type = game.getGotype(ArmId);
 	  	switch (type) {
		case 1:
			for (int i = 0; i < currentBackpackNumber; i++) {
				if (disp.getEncryption(backjineng[i][0]) == ArmId) {
					amount = amount + disp.getEncryption(backjineng[i][2]);
				}
			}
			break;
		case 2:
			for (int i = 0; i < currentBackpackNumber; i++) {
				if (disp.getEncryption(backqita[i][0]) == ArmId) {
					amount = amount + disp.getEncryption(backqita[i][2]);
				}
			}
			break;
		case 3:
			for (int i = 0; i < currentBackpackNumber; i++) {
				if (disp.getEncryption(backqita[i][0]) == ArmId) {
					amount = amount + disp.getEncryption(backqita[i][2]);
				}
			}
			break;   
		case 4:
			for (int i = 0; i < currentBackpackNumber; i++) {
				if (disp.getEncryption(backbaoshi[i][0]) == ArmId) {
					amount = amount + disp.getEncryption(backbaoshi[i][2]);
				}
			}
			break;
		case 5:
			for (int i = 0; i < currentBackpackNumber; i++) {
				if (disp.getEncryption(backbaoshi[i][0]) == ArmId) {
					amount = amount + disp.getEncryption(backbaoshi[i][2]);
				}
			}
			break;   
		default:
			break;
		}
    	 	return amount;
    	 };
   public static void sort(int values[]) {
    // Ascending bubble sort in place; each value is then printed to standard output.
    for (int i = 0; i < values.length; i++) {
      for (int j = 0; j < values.length - i - 1; j++) {
        if (values[j] > values[j + 1]) {
          int temp = values[j];
          values[j] = values[j + 1];
          values[j + 1] = temp;
        }
      }
    }
    for (int i = 0; i < values.length; i++) {
      System.out.println("" + values[i]);
    }
  }
  public void sortBackpack() {
    // Bubble sort by colour (column 4), highest first, with ties broken by item id (column 0),
    // highest first. Each swap moves the menu selection along with its row, so the same item stays
    // selected.
    for (int i = 0; i < backpack.length; i++) {
      for (int j = 0; j < backpack.length - i - 1; j++) {
        int qian = disp.getEncryption(backpack[j][4]);
        int hou = disp.getEncryption(backpack[j + 1][4]);
        if (qian < hou) {
          short temp[] = backpack[j];
          backpack[j] = backpack[j + 1];
          backpack[j + 1] = temp;
          if (game.menu.gameMenuSelectOffset == j) {
			game.menu.gameMenuSelectOffset = j + 1;
		}
          else if (game.menu.gameMenuSelectOffset == j + 1) {
			game.menu.gameMenuSelectOffset = j;
		}
        }
        else if (qian == hou) {
          if (disp.getEncryption(backpack[j][0]) < disp.getEncryption(backpack[j + 1][0])) {
            short temp[] = backpack[j];
            backpack[j] = backpack[j + 1];
            backpack[j + 1] = temp;
            if (game.menu.gameMenuSelectOffset == j) {
			game.menu.gameMenuSelectOffset = j + 1;
		}
              else if (game.menu.gameMenuSelectOffset == j + 1) {
			game.menu.gameMenuSelectOffset = j;
		}
          }
        }
      }
    }
  }
  public void sortBackbaoshi() { //宝石背包
	  // Empty rows (column 0 equal to 0) are swapped one step toward the end on each pass; other
	  // rows are ordered by column 1, highest first. The menu selection follows a row only when
	  // the swap moves it forward.
	  for (int i = 0; i < backbaoshi.length; i++) {
	      for (int j = 0; j < backbaoshi.length - i - 1; j++) {
	        int qian = disp.getEncryption(backbaoshi[j][1]);
	        int hou = disp.getEncryption(backbaoshi[j + 1][1]);
	        if (disp.getEncryption(backbaoshi[j][0]) == 0) { //放到最后面
			   short temp[] = backbaoshi[j];
	          backbaoshi[j] = backbaoshi[j + 1];
	          backbaoshi[j + 1] = temp;
	          if (game.menu.gameMenuSelectOffset == j) {
	        	  game.menu.gameMenuSelectOffset = j + 1;
	          }
	        }else if (qian < hou) {
	          short temp[] = backbaoshi[j];
	          backbaoshi[j] = backbaoshi[j + 1];
	          backbaoshi[j + 1] = temp;
	          if (game.menu.gameMenuSelectOffset == j) {
	                game.menu.gameMenuSelectOffset = j + 1;
	          }
	        }
	      }
	    }
  }
  public void sortBackGoods(short [][]backbaoshi) { //物品背包
	  // Same ordering as sortBackbaoshi, applied to any four-column grid passed in.
	  for (int i = 0; i < backbaoshi.length; i++) {
	      for (int j = 0; j < backbaoshi.length - i - 1; j++) {
	        int qian = disp.getEncryption(backbaoshi[j][1]);
	        int hou = disp.getEncryption(backbaoshi[j + 1][1]);
	        if (disp.getEncryption(backbaoshi[j][0]) == 0) { //放到最后面
			   short temp[] = backbaoshi[j];
	          backbaoshi[j] = backbaoshi[j + 1];
	          backbaoshi[j + 1] = temp;
	          if (game.menu.gameMenuSelectOffset == j) {
	        	  game.menu.gameMenuSelectOffset = j + 1;
	          }
	        }
	        else if (qian < hou) {
	          short temp[] = backbaoshi[j];
	          backbaoshi[j] = backbaoshi[j + 1];
	          backbaoshi[j + 1] = temp;
	          if (game.menu.gameMenuSelectOffset == j) {
	        	  game.menu.gameMenuSelectOffset = j + 1;
	          }
	        }  
	      }
	    }
  }
  public void sortingBackpack() {
    // Moves occupied rows (column 2 non-zero) to the front while keeping their order. i finds the
    // next empty row and j the next occupied row after it, and the two are swapped. For example,
    // counts 3, 0, 0, 5 become 3, 5, 0, 0.
    int i = 0;
    int j = 0;
    while (i < currentBackpackNumber && j < currentBackpackNumber) {
      //跳过有东西的格子，找到空的格子
      if (disp.getEncryption(backpack[i][2]) != 0) {
        i++;
      } else {
        // j always restarts after i, so a row already passed over is never moved back.
        if (j < i) {
            j = i + 1;

        } else {
            j++;
        }
        //跳过空的格子找到有东西的格子
        for (; j < currentBackpackNumber; j++) {
          if (disp.getEncryption(backpack[j][2]) != 0) {
            break;
          }
        }

        //交换起来
        if (j < currentBackpackNumber) {
          short temp[] = backpack[j];
          backpack[j] = backpack[i];
          backpack[i] = temp;
        }
        i++;
      }
    }
  } 
  public boolean addwupinforback(int goodsid){
	// Adds one item whose count comes from disp.dialognumber. Equipment gets a full 32-column row
	// with stats from getShuxing; gems, other and task items get a four-column row through
	// addBack. Skill books (category 1) are not handled, and the method returns true whatever the
	// add did.
	int id = goodsid;
	short[] sh = new short[4];
	int type = disp.game.getGotype(id);
	switch (type) {
	case 0:
		sh = new short[32];
		sh[0] = (short) id;
		sh[2] = (short) disp.dialognumber;
		sh[1] = disp.game.getGoid((short) id);
		sh[4] = 0;
		disp.game.player.getShuxing(sh,id);
		disp.game.player.addArmToBackpack(sh, false);
		break;
	case 2:
		sh[0] = (short) id;
		sh[1] = disp.game.getGoid((short) id);
		sh[2] = (short) disp.dialognumber;
		disp.game.player.addBack(sh);
		break; 
	case 3:
		sh[0] = (short) id;
		sh[1] = disp.game.getGoid((short) id);
		sh[2] = (short) disp.dialognumber;
		disp.game.player.addBack(sh);
		break;
	case 4:
		sh[0] = (short) id;
		sh[1] = disp.game.getGoid((short) id);
		sh[2] = (short) disp.dialognumber;
		disp.game.player.addBack(sh);
		break; 
	case 5:
		sh[0] = (short) id;
		sh[1] = disp.game.getGoid((short) id);
		sh[2] = (short) disp.dialognumber;
		disp.game.player.addBack(sh);
		break;
	}
	return true;
  };
  public boolean addwupinforback(int goodsid,int num){
		// Same as the overload above, with the count given by num instead of disp.dialognumber.
		int id = goodsid;
		int number  = num;
		short[] sh = new short[4];
		int type = disp.game.getGotype(id);
		switch (type) {
		case 0:
			sh = new short[32];
			sh[0] = (short) id;
			sh[2] = (short) number;
			sh[1] = disp.game.getGoid((short) id);
			sh[4] = 0;
			disp.game.player.getShuxing(sh,id);
			disp.game.player.addArmToBackpack(sh, false);
			break;
		case 2:
			sh[0] = (short) id;
			sh[1] = disp.game.getGoid((short) id);
			sh[2] = (short) number;
			disp.game.player.addBack(sh);
			break; 
		case 3:
			sh[0] = (short) id;
			sh[1] = disp.game.getGoid((short) id);
			sh[2] = (short) number;
			disp.game.player.addBack(sh);
			break;
		case 4:
			sh[0] = (short) id;
			sh[1] = disp.game.getGoid((short) id);
			sh[2] = (short) number;
			disp.game.player.addBack(sh);
			break; 
		case 5:
			sh[0] = (short) id;
			sh[1] = disp.game.getGoid((short) id);
			sh[2] = (short) number;
			disp.game.player.addBack(sh);
			break;
		}
		return true;
	  };
  public boolean getbackFull(int id){
	  // Checks that the grid the item would go to has room, and shows a message and returns false
	  // when it does not. Items 2001, 2002 and 2024..2026 check the gem grid even though their
	  // category is 2.
	  int type = game.getGotype(id);
	  int number = game.getGoid((short) id);
	  switch (type) {
	case 0:
		  number = game.player.backpackIsFull(game.player.backpack, id);
		  if (number == 0) {
		       game.menu.stringInfo = disp.specialSplitString(
		           "装备背包已满，无法取出物品！", '|', disp.bigFont,
				game.menu.resdataShow[1][6]
				- game.menu.resdataShow[1][4]);
		       game.menu.setShow(game.menu.stringInfo, 
		        		(CatDisp.decWidth - 240) / 2 + 240 / 16,
		                 (CatDisp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) / 2, 
						 240 - 240 / 8, disp.nLineH * 3 + 3, 
						 game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
		       return false;
		}
		break;
	case 1:
		number = game.player.backpackIsFull(game.player.backjineng, id);
		if (number == 0) {
		       game.menu.stringInfo = disp.specialSplitString(
		           "技能背包已满，无法取出物品！", '|', disp.bigFont,
				game.menu.resdataShow[1][6]
				- game.menu.resdataShow[1][4]);
		       game.menu.setShow(game.menu.stringInfo, 
		        		(CatDisp.decWidth - 240) / 2 + 240 / 16,
		                 (CatDisp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) / 2, 
						 240 - 240 / 8, disp.nLineH * 3 + 3, 
						 game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
		       return false;
		}      
		break;               
	case 2:
		if (id == 2001||id == 2002||id == 2025||id == 2026||id == 2024) {
			number = game.player.backpackIsFull(game.player.backbaoshi, id);
            if (number == 0) {
                game.menu.stringInfo = disp.specialSplitString("其他背包已满，无法取出物品！",
                        '|', disp.bigFont,
                        game.menu.resdataShow[1][6]
                                - game.menu.resdataShow[1][4]);
                game.menu.setShow(game.menu.stringInfo, (CatDisp.decWidth - 240) / 2
                        + 240 / 16, (CatDisp.decHeight - 320) / 2
                        + (320 - disp.nLineH * 3) / 2, 240 - 240 / 8,
                        disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK, true, 0,
                        false, -1, -1, 1);
                return false;
            
            }
		}else{
			number = game.player.backpackIsFull(game.player.backqita, id);
            if (number == 0) {
                game.menu.stringInfo = disp.specialSplitString("其他背包已满，无法取出物品！",
                        '|', disp.bigFont,
                        game.menu.resdataShow[1][6]
                                - game.menu.resdataShow[1][4]);
                game.menu.setShow(game.menu.stringInfo, (CatDisp.decWidth - 240) / 2
                        + 240 / 16, (CatDisp.decHeight - 320) / 2
                        + (320 - disp.nLineH * 3) / 2, 240 - 240 / 8,
                        disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK, true, 0,
                        false, -1, -1, 1);
                return false;
            }
		}
		break;          
	case 3:
		number = game.player.backpackIsFull(game.player.backqita, id);
		if (number == 0) {
		       game.menu.stringInfo = disp.specialSplitString(
		           "其他背包已满，无法取出物品！", '|', disp.bigFont,
				game.menu.resdataShow[1][6]
				- game.menu.resdataShow[1][4]);
		       game.menu.setShow(game.menu.stringInfo, 
		        		(CatDisp.decWidth - 240) / 2 + 240 / 16,
		                 (CatDisp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) / 2, 
						 240 - 240 / 8, disp.nLineH * 3 + 3, 
						 game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
		       return false;
		}      
		break;    
	case 4:
	case 5:	
	case 6:	
		number = game.player.backpackIsFull(game.player.backbaoshi, id);
		if (number == 0) {
		       game.menu.stringInfo = disp.specialSplitString(
		           "其他背包已满，无法取出物品！", '|', disp.bigFont,
				game.menu.resdataShow[1][6]
				- game.menu.resdataShow[1][4]);
		       game.menu.setShow(game.menu.stringInfo, 
		        		(CatDisp.decWidth - 240) / 2+ 240 / 16,
		                 (CatDisp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) / 2, 
						 240 - 240 / 8, disp.nLineH * 3 + 3, 
						 game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
		       return false;
		}break;
	default:
		break;
	}
	return true;
  }  
	private int getSearchStacksId(int itemId, int i) {
		for (i = i; i < currentBackpackNumber; i++) {
			if (disp.getEncryption(backpack[i][1]) == itemId
					&& getArmType(disp.getEncryption(backpack[i][1])) > 8
					&& disp.getEncryption(backpack[i][2]) < 99) {
				return i;
			}
		}
		return -1;
	}
	public boolean backpackIsFull() {
		// Full when no row, across the whole array rather than only currentBackpackNumber rows,
		// has column 0 equal to 0.
		for (int i = 0; i < backpack.length; i++) {
			if (disp.getEncryption(backpack[i][0]) == 0) {
				return false;
			}
		}
		return true;
	}
	public int backpackIsFull(short[][] getPaoShiBackPack,int id) {
		// Counts places an item could go. For the equipment grid this is the number of empty rows.
		// For other grids it is empty rows plus rows already holding the same id within
		// 1001..6000, so 0 means no room.
		int sNumber = 0;
		if ( getPaoShiBackPack == backpack) {
			for (int i = 0; i < getPaoShiBackPack.length; i++) {
				if (disp.getEncryption(
						getPaoShiBackPack[i][0]) == 0) {
					sNumber = sNumber + 1;
				}
			}
			return sNumber;
		}
			for (int i = 0; i < getPaoShiBackPack.length; i++) {
				if (disp.getEncryption(
						getPaoShiBackPack[i][0]) == id
						&& disp.getEncryption(getPaoShiBackPack[i][0]) > 1000
						&& disp.getEncryption(getPaoShiBackPack[i][0]) <= 6000) {
					sNumber = sNumber + 1;
				} else if (disp.getEncryption(
						getPaoShiBackPack[i][0]) == 0) {
					sNumber = sNumber + 1;
				}
			}
		return sNumber;
	}
	/**
	 * 获取背包剩余格子数
	 */
	public int getBackpackRemainCount() {
		// Counts empty rows within the first currentBackpackNumber rows only.
		int remainCount = 0;
		for (int i = 0; i < currentBackpackNumber; i++) {
			if (disp.getEncryption(backpack[i][0]) == 0)
				remainCount++;
		}
		return remainCount;
	}
	public void removeItemToBackpack(short[][] back,int backpackId) {
		// Takes one from the stack count in column 2; at zero every column of the row is reset to
		// the encoded zero, freeing the slot.
		if (backpackId != -1) { //消耗品
			back[backpackId][2] = disp.setEncryption((short) (disp.getEncryption(back[backpackId][2]) - 1));// num 数量
			if (disp.getEncryption(back[backpackId][2]) == 0) {
				for (int i = 0; i < back[backpackId].length; i++) {
					back[backpackId][i] = disp.setEncryption((short) 0);
				}
			}
		}
	}
	public void removeItemToBackpack(short[][] back,int backpackId,int number) {
		// Takes number from the stack; a result of zero or less clears the row, so removing more
		// than the stack holds simply empties it.
		if (backpackId != -1) {
			back[backpackId][2] = disp.setEncryption((short) (disp.getEncryption(back[backpackId][2]) - number));
			if(disp.getEncryption(back[backpackId][2])<=0)
			{
				for (int i = 0; i < back[backpackId].length; i++) {
					back[backpackId][i] = disp.setEncryption((short) 0);
				}
			}
		}
	}
	public void removeItemToBackpacknum(short[][] back,int shuxing,int number) {
		// Spreads a removal across stacks of the same id in row order. For example, removing 7
		// from stacks of 5 and 4 clears the first and leaves 2 in the second.
		int numb = number;
		for (int i = 0; i < back.length; i++) {
			if (disp.getEncryption(back[i][0]) == shuxing) {
				if(numb<=0){
					break;
				}
				if ( disp.getEncryption(back[i][2]) >= numb) {
					removeItemToBackpack(back, i, numb);
					numb = 0;//结束
				} else {
					// 先记下这一堆的数量，移除后格子会被清零
					int count = disp.getEncryption(back[i][2]);
					removeItemToBackpack(back, i, count);
					numb -= count;
				}
			}
		}
	}
	/**
	 * Cost doubles per step from 200: step 3 costs 200 * 2 * 2 * 2 = 1600.
	 */
	public int getUnlockMeny(int num) {
		// 每级解锁费用翻倍
		return num == 0 ? 200 : getUnlockMeny(num - 1) * 2;
	}
	public short[][] kaibao(short[][] p,int Unlock){
    	// Returns a grid Unlock rows longer than p. Existing rows are the same row arrays as in p,
    	// not copies, and the added rows keep the fill passed to setArrayDefault.
    	int unlock = Unlock;
		int[] len = new int[2];
    	short [][]back;
		len[0] = p.length + unlock;
		len[1] = p[0].length;

		back = (short[][]) Array.newInstance(short.class, len);
		disp.setArrayDefault(back,disp.getEncryption((short)0));
		for (int i = 0; i < p.length; i++) {
			back[i] = p[i];
			for (int j = 0; j < p[0].length; j++) {
				back[i][j] = p[i][j];
			}
		}
		return back;
	};
	public void removeItemToBackpack(int backpackId,int removenum) {
		// Works on the equipment grid and uses column 1 as the count, unlike the overloads above,
		// which use column 2.
		if (backpackId != -1) {
			backpack[backpackId][1] = disp.setEncryption((short) (disp.getEncryption(backpack[backpackId][1]) - removenum));
			if(disp.getEncryption(backpack[backpackId][1])==0)
			{
				for (int i = 0; i < backpack[backpackId].length; i++) {
					backpack[backpackId][i] = disp.setEncryption((short) 0);
				}
			}
		}
	}
	/**
		 * Static, so every XPlayer shares one usable slot count. Loops bound by it skip the slots past
		 * it.
		 */
	//任务种类

	// ---- from XPlayer.9.java ----
	/**
		 * Backpack loops stop at this count, not at backpack.length.
		 */
	//宝石
	//技能
	//其他

	public int getSearchId(int armId) {
		// Index of the first row among the first currentBackpackNumber whose item id matches, or
		// -1.
		int startId = -1;

		for (int i = 0; i < currentBackpackNumber; i++) {
			if (disp.getEncryption(backpack[i][0]) == armId) {
				startId = i;
				break;
			}
		}

		return startId;
	}

	public int getSearchIdtype(int type) {
		// Index of the first row whose item's arm-table type equals type, or -1.
		int startId = -1;

		for (int i = 0; i < currentBackpackNumber; i++) {
			if (getArmType(disp.getEncryption(backpack[i][0])) == type) {
				startId = i;
				break;
			}
		}

		return startId;
	}

	public int[][] getSearchIds(int armId) {
		// Result has 30 rows of {row index, column 1}; rows after the last match stay {0, 0}, so
		// callers must count matches themselves.
		int id = 0;
		int[][] num = new int[30][2];
		for (int i = 0; i < currentBackpackNumber; i++) {
			if (disp.getEncryption(backpack[i][0]) == armId) {
				num[id][0] = i;
				num[id][1] = disp.getEncryption(backpack[i][1]);
				id++;
			}
		}

		return num;
	}

	public byte[] getSearchtype(int armId, int count) {
		// Up to count row indices, as bytes, of items whose arm-table type equals armId; unused
		// entries stay -1.
		int id = 0;
		int type = 0;
		byte[] num = new byte[count];
		for (int i = 0; i < count; i++) {
			num[i] = -1;
		}
		for (int i = 0; i < currentBackpackNumber; i++) {
			type = getArmDataValue(disp.getEncryption(backpack[i][0]), 1, null);
			if (type == armId) {
				num[id] = (byte) i;
				if (++id >= count)
					return num;
			}
		}

		return num;
	}

	boolean addArmToBackpack(short armzongid, short armId, short armPinzhi,
	                         short color, short magic, short gongji, short hp, short fang,
	                         short shanduo, short lian, short fanji, short li, short min,
	                         short su, short nei, short shenfa, short chushou) {
		// Refuses when no row has column 0 equal to 0. A stackable match only has column 1 raised
		// by one; otherwise the first empty row gets every stat, encoded, with a count of 1 in
		// column 2.
		if (backpackIsFull()) {
			return false;
		}
		int startId = getSearchStacksId(armId);

		if (startId == -1) {
			int i = 0;
			for (i = 0; i < currentBackpackNumber; i++) {
				if (disp.getEncryption(backpack[i][0]) == 0) {
					backpack[i][0] = disp.setEncryption(armzongid);
					backpack[i][1] = disp.setEncryption(armId);
					backpack[i][2] = disp.setEncryption((short) 1);
					backpack[i][3] = disp.setEncryption(armPinzhi);
					backpack[i][4] = disp.setEncryption(color);
					backpack[i][5] = disp.setEncryption(magic);
					backpack[i][6] = disp.setEncryption(hp);
					backpack[i][9] = disp.setEncryption(gongji);
					backpack[i][10] = disp.setEncryption(fang);
					backpack[i][8] = disp.setEncryption(shanduo);
					backpack[i][7] = disp.setEncryption(lian);
					backpack[i][11] = disp.setEncryption(fanji);
					backpack[i][12] = disp.setEncryption(li);
					backpack[i][13] = disp.setEncryption(min);
					backpack[i][14] = disp.setEncryption(su);
					backpack[i][15] = disp.setEncryption(nei);
					backpack[i][16] = disp.setEncryption(shenfa);
					backpack[i][17] = disp.setEncryption(chushou);
					return true;
				}
			}
			return false;
		} else {
			backpack[startId][1] = disp
					.setEncryption((short) (disp
							.getEncryption(backpack[startId][1]) + 1));
			return true;
		}
	}

	public boolean addwupinToback(short[][] back, short[] item)//item[0]为物品ID，item[2]为数量
	{
		// Adds item to a four-column grid. It shows a warning and returns false when there is no
		// room, warns when two or fewer places remain, and then stacks onto an existing row of the
		// same id or fills the first empty row.
		Menu.stringInfo = new String[]{""};
		if (backpackIsFull(back, item[0]) == 0) {
			if (back == backbaoshi) {
				Menu.stringInfo[0] = "宝石包裹满了，添加物品失败！请及时清理包裹！";
			} else if (back == backjineng) {
				Menu.stringInfo[0] = "技能书包裹满了，添加物品失败！请及时清理包裹！";
			} else if (back == backqita) {
				Menu.stringInfo[0] = "其他包裹满了，添加物品失败！请及时清理包裹！";
			}
			game.menu.setShow(
					disp.specialSplitString(Menu.stringInfo[0], '|',
							disp.bigFont,
							game.menu.resdataShow[1][6]
									- game.menu.resdataShow[1][4]),
					(disp.decWidth - 240) / 2 + 15,
					(disp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) / 2,
					210,
					disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK, true, 0, false,
					-1, -1, 1);
			return false;

		} else if (backpackIsFull(back, item[0]) <= 2) {
			addid = -1;
			if (back == backbaoshi) {
				Menu.stringInfo[0] = "宝石包裹快满了，请及时清理包裹，否则包裹满后则无法获得物品";
			} else if (back == backjineng) {
				Menu.stringInfo[0] = "技能书包裹快满了，请及时清理包裹，否则包裹满后则无法获得物品";
			} else if (back == backqita) {
				Menu.stringInfo[0] = "其他包裹快满了，请及时清理包裹，否则包裹满后则无法获得物品";
			}
			game.menu.setShow(
					disp.specialSplitString(Menu.stringInfo[0], '|',
							disp.bigFont,
							game.menu.resdataShow[1][6]
									- game.menu.resdataShow[1][4]),
					(disp.decWidth - 240) / 2 + 15,
					(disp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) / 2,
					210,
					disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK, true, 0, false,
					-1, -1, 1);
		}
		// Only ids within 1001..6000 stack. A stack grows by item[2], or by one when item[2] is 0,
		// with no upper limit checked here.
		int startId = getSearchStacksIdWu(back, item[0]);
		if (startId == -1) {
			int freeIndex = -1;
			for (int i = 0; i < back.length; i++) {
				if (disp.getEncryption(back[i][0]) == 0) {
					freeIndex = i;
					break;
				}
			}
			// A new row copies the first back[0].length entries of item, encoded, so item must be
			// at least that long.
			if (freeIndex != -1) { //找到空槽
				for (int i = 0; i < back[0].length; i++) {
					back[freeIndex][i] = disp.setEncryption(item[i]);
				}
				addid = freeIndex;

				return true;
			} else {
				addid = -1;
				return false;
			}
		} else {
			if (item[2] == 0) {
				back[startId][2] = disp
						.setEncryption((short) (disp.getEncryption(back[startId][2]) + 1));
			} else {
				back[startId][2] = disp.setEncryption((short) (
						disp.getEncryption(back[startId][2]) + item[2]));
			}
			addid = startId;

			return true;
		}
	}

	public boolean addArmToBackpack(short[] data, boolean iszhuangb) {
		// Places a full equipment row. It warns when two or fewer rows are empty, encodes all 32
		// values of data into a new array, and stores it in the first empty row among the first
		// currentBackpackNumber. data must have at least 32 entries.
		if (backpackIsFull(backpack, data[0]) > 0) {
			if (backpackIsFull(backpack, data[0]) <= 2) {

				Menu.stringInfo = disp.specialSplitString(
						"装备包裹快满了，请及时清理包裹，否则包裹满后则无法获得物品", '|',
						disp.bigFont,
						game.menu.resdataShow[1][6]
								- game.menu.resdataShow[1][4]);
				game.menu.setShow(
						Menu.stringInfo,
						(disp.decWidth - 240) / 2 + 15,
						(disp.decHeight - 320) / 2
								+ (320 - disp.nLineH * 3) / 2,
						210,
						disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK, true, 0,
						false, -1, -1, 1);
			}
			short[] backpackTemp = new short[32];
			for (int i = 0; i < backpackTemp.length; i++) {

				backpackTemp[i] = (disp.setEncryption(data[i]));

			}
			data = backpackTemp;

			// When the only empty rows lie past currentBackpackNumber, the method returns false
			// without a message.
			for (int i = 0; i < currentBackpackNumber; i++) {
				if (disp.getEncryption(backpack[i][0]) == 0) {
					backpack[i] = data;
					return true;
				}
			}

		} else {
			Menu.stringInfo = disp.specialSplitString("装备包裹已满，添加操作将失败！",
					'|', disp.bigFont,
					game.menu.resdataShow[1][6]
							- game.menu.resdataShow[1][4]);
			game.menu.setShow(
					Menu.stringInfo,
					(disp.decWidth - 240) / 2 + 15,
					(disp.decHeight - 320) / 2
							+ (320 - disp.nLineH * 3) / 2,
					210,
					disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK, true, 0, false,
					-1, -1, 1);
			return false;
		}

		return false;
	}

	boolean addArmToBackpack(short[][] back, int armId, int armPinzhi,

	                         int position)

	{

		// The equipment grid stacks by incrementing column 1 and otherwise fills the first empty
		// row with the id, a count of 1, the quality and the arm-table field 17. Other grids
		// either write into a given position or stack and fill the same way.
		if (back == backpack) {
			int startId = getSearchStacksId(armId);

			if (startId == -1) {
				int i = 0;
				for (i = 0; i < currentBackpackNumber; i++) {
					if (
							disp.getEncryption(backpack[i][0]) == 0
							) {
						backpack[i][0] = disp.setEncryption((short) armId);
						backpack[i][1] = disp.setEncryption((short) 1);
						backpack[i][2] = disp
								.setEncryption((short) armPinzhi);

						backpack[i][4] = disp
								.setEncryption((short) getArmDataValue(
										armId,
										17, null));
						return true;
					}
				}
				if (i >= currentBackpackNumber)
					return false;
			} else {
				backpack[startId][1] = disp
						.setEncryption((short) (disp
								.getEncryption(backpack[startId][1]) + 1));
				return true;
			}

		} else {
			if (position != -1) {
				back[position][0] = disp.setEncryption((short) armId);
				back[position][1] = disp.setEncryption((short) 1);
				return true;
			} else {
				int startId = getSearchStacksIdWu(back, armId);

				if (startId == -1) {
					int i = 0;
					for (i = 0; i < back.length; i++) {
						if (
								disp.getEncryption(back[i][0]) == 0
								) {
							back[i][0] = disp.setEncryption((short) armId);
							back[i][1] = disp.setEncryption((short) 1);
							return true;
						}
					}
					if (i >= back.length)
						return false;
				} else {
					back[startId][1] = disp
							.setEncryption((short) (disp
									.getEncryption(back[startId][1]) + 1));
					return true;
				}
			}
		}

		return false;
	}

	public int getSearchWupinId(short[][] backpack, int WuPinId) {

		// First row whose column 0 matches WuPinId, searching the whole grid.
		for (int j = 0; j < backpack.length; j++) {
			if (
					disp.getEncryption(backpack[j][0]) == WuPinId) {
				return j;
			}
		}

		return -1;

	}

	public int getSearchStacksId(int armId) {
		// Only items with arm-table type 7..18 and fewer than 99 in column 1 can take more, and
		// only within the first currentBackpackNumber rows.
		int startId = -1;

		for (int i = 0; i < currentBackpackNumber; i++) {
			if (
					disp.getEncryption(backpack[i][0]) == armId) {
				if (getArmType(disp.getEncryption(backpack[i][0])) > 6 && getArmType(disp.getEncryption(backpack[i][0])) <= 18) {
					if (
							disp.getEncryption(backpack[i][1]) < 99) {
						startId = i;
						break;
					}
				}

			}

		}
		return startId;
	}

	public int getSearchStacksIdWu(short[][] back, int armId) {
		// Only ids within 1001..6000 count as stackable; the count is not limited here.
		int startId = -1;

		for (int i = 0; i < back.length; i++) {
			if (
					disp.getEncryption(back[i][0]) == armId) {
				if (disp.getEncryption(back[i][0]) > 1000 && disp.getEncryption(back[i][0]) <= 6000) {
					startId = i;
					break;
				}

			}

		}
		return startId;
	}

	public int getComposeMeny(short id) {
		// Cost by item level: levels 1..3 cost 1000 each (level 2 costs 2000), level 4 costs 5000,
		// level 5 costs 10000, and any other level 0.
		int meit = 0;
		int level = game.getlevel(id);
		switch (level) {
			case 1:
			case 2:
			case 3:
				meit = level * 1000;
				break;
			case 4:
				meit = 5000;
				break;
			case 5:
				meit = 10000;
				break;

		}
		return meit;
	}

	public int baoshiCompose(int backid, int bianhao, boolean once)//once代表单合成还是全合成
	{
		// Combines five gems of one id into one gem of the next id (columns 0 and 1 each plus
		// one). once stops after a single gem, while batch mode stops when
		// game.menu.tjp_宝石合成_宝石合成_本次批量合成数量 gems have been made. It returns the number made, or -1
		// when none.
		int sunub = 0;
		Vector temp = new Vector();
		int id = disp.getEncryption(backbaoshi[backid][0]);
		int number = 0;
		for (int i = 0; i < backbaoshi.length; i++) {

			if (
					disp.getEncryption(backbaoshi[i][0]) == id

					) {
				if (disp.getEncryption(backbaoshi[i][2]) > 5) {
					if (once) {

						// A stack above five pays the five at once. For example, a stack of 8 with
						// nothing carried drops to 3 and yields one gem in once mode.
						backbaoshi[i][2] = disp.setEncryption((short) (disp.getEncryption(backbaoshi[i][2]) - (5 - number)));
						short[] add = new short[backbaoshi[i].length];
						for (int j = 0; j < add.length; j++) {
							add[j] = disp.getEncryption(backbaoshi[i][j]);
						}
						add[2] = 1;
						add[0] += 1;
						add[1] += 1;
						addBack(add);

						return 1;
					} else {
						number += (disp.getEncryption(backbaoshi[i][2]) + number) % 5;
						if (number < 5)
						{
							{
								for (int j = 0; j < temp.size(); j++) {
									Integer entry = (Integer) (temp.elementAt(j));
									removeItemToBackpack(backbaoshi, entry.intValue(), disp.getEncryption(backbaoshi[entry.intValue()][2]));
								}
								short[] add = new short[backbaoshi[i].length];
								for (int j = 0; j < add.length; j++) {
									add[j] = disp.getEncryption(backbaoshi[i][j]);
								}
								int cha = game.menu.tjp_宝石合成_宝石合成_本次批量合成数量 - sunub;
								if (cha <= 0) return game.menu.tjp_宝石合成_宝石合成_本次批量合成数量;

								int keyinum = disp.getEncryption(backbaoshi[backid][2]) / 5;
								if (keyinum > cha) {
									keyinum = cha;
								}
								add[2] = (short) (keyinum);
								add[0] += 1;
								add[1] += 1;
								removeItemToBackpack(backbaoshi, i, keyinum * 5);

								addBack(add);
								sunub = sunub + add[2];
								if (sunub >= game.menu.tjp_宝石合成_宝石合成_本次批量合成数量) {
									return game.menu.tjp_宝石合成_宝石合成_本次批量合成数量;
								}
							}
						}

						if (number != 0) {
							temp.addElement(new Integer(i));
						}
					}

				} else if (disp.getEncryption(backbaoshi[i][2]) < 5) {
					int sheng = 5 - number;
					if (disp.getEncryption(backbaoshi[i][2]) == sheng) {
						number = 0;
						temp.addElement(new Integer(i));
						for (int j = 0; j < temp.size(); j++) {
							Integer entry = (Integer) (temp.elementAt(j));
							removeItemToBackpack(backbaoshi, entry.intValue(), disp.getEncryption(backbaoshi[entry.intValue()][2]));
						}
						short[] add = new short[backbaoshi[i].length];
						for (int j = 0; j < add.length; j++) {
							add[j] = disp.getEncryption(backbaoshi[i][j]);
						}
						if (once) {
							add[2] += 1;
							add[0] += 1;
							add[1] += 1;
							addBack(add);
							sunub = sunub + 1;
							return 1;
						} else {
							int cha = game.menu.tjp_宝石合成_宝石合成_本次批量合成数量 - sunub;
							if (cha <= 0) {
								return game.menu.tjp_宝石合成_宝石合成_本次批量合成数量;
							}

							add[2] += 1;
							add[0] += 1;
							add[1] += 1;
							addBack(add);
							sunub = sunub + 1;
							if (sunub >= game.menu.tjp_宝石合成_宝石合成_本次批量合成数量) {
								return game.menu.tjp_宝石合成_宝石合成_本次批量合成数量;
							}
						}
					} else if (disp.getEncryption(backbaoshi[i][2]) > sheng)//有多的
					{
						number = disp.getEncryption(backbaoshi[i][2]) - sheng;
						backbaoshi[i][2] = disp.setEncryption((short) (disp.getEncryption(backbaoshi[i][2]) - sheng));
						for (int j = 0; j < temp.size(); j++) {
							Integer entry = (Integer) (temp.elementAt(j));
							removeItemToBackpack(backbaoshi, entry.intValue(), disp.getEncryption(backbaoshi[entry.intValue()][2]));
						}

						short[] add = new short[backbaoshi[i].length];
						for (int j = 0; j < add.length; j++) {
							add[j] = disp.getEncryption(backbaoshi[backid][j]);
						}
						if (once) {
							add[2] += 1;
							add[0] += 1;
							add[1] += 1;
							addBack(add);
							sunub = sunub + 1;
							temp.addElement(new Integer(i));
							return 1;
						} else {
							int cha = game.menu.tjp_宝石合成_宝石合成_本次批量合成数量 - sunub;
							if (cha <= 0) {
								return game.menu.tjp_宝石合成_宝石合成_本次批量合成数量;
							}
							add[2] += 1;
							add[0] += 1;
							add[1] += 1;
							addBack(add);
							sunub = sunub + 1;
							temp.addElement(new Integer(i));
							if (sunub >= game.menu.tjp_宝石合成_宝石合成_本次批量合成数量) {
								return game.menu.tjp_宝石合成_宝石合成_本次批量合成数量;
							}
						}
					} else if (disp.getEncryption(backbaoshi[backid][2]) < sheng) {
						number = number + disp.getEncryption(backbaoshi[backid][2]);
						temp.addElement(new Integer(i));
					}
				} else if (disp.getEncryption(backbaoshi[backid][2]) == 5) {
					for (int j = 0; j < temp.size(); j++) {
						Integer entry = (Integer) (temp.elementAt(j));
						removeItemToBackpack(backbaoshi, entry.intValue(), disp.getEncryption(backbaoshi[entry.intValue()][2]));
					}
					short[] add = new short[backbaoshi[i].length];
					for (int j = 0; j < add.length; j++) {
						add[j] = disp.getEncryption(backbaoshi[i][j]);
					}
					if (once) {
						add[2] = 1;
						add[0] += 1;
						add[1] += 1;
						addBack(add);
						removeItemToBackpack(backbaoshi, i, 5);
						sunub = sunub + 1;
						return 1;
					} else {
						int cha = game.menu.tjp_宝石合成_宝石合成_本次批量合成数量 - sunub;

						if (cha <= 0) {
							return game.menu.tjp_宝石合成_宝石合成_本次批量合成数量;
						}
						add[2] = 1;
						add[0] += 1;
						add[1] += 1;
						addBack(add);
						removeItemToBackpack(backbaoshi, i, 5);
						sunub = sunub + 1;
						if (sunub >= game.menu.tjp_宝石合成_宝石合成_本次批量合成数量) {
							return game.menu.tjp_宝石合成_宝石合成_本次批量合成数量;
						}

					}
				}
			}

		}
		// -1 signals that no gem was made at all.
		if (sunub == 0) {
			return -1;
		}

		return sunub;
	}

	int getArmType(int armId) {
		// Arm-table field 1 is the item type that the rest of this class switches on.
		return game.disp.vecGetSetData(game.disp.armVector, armId, 1, 0,
				null, false);

	}

	int getArmLevel(int armId) {
		return game.disp.vecGetSetData(game.disp.armVector, armId, 3,
				0, null, false);
	}

	String getarmName(short[] back) {
		// Wraps the name in the colour markup used throughout, for example "$3name$" for colour 3.
		String[] temp = new String[]{""};
		game.disp.vecGetSetData(game.disp.armVector, disp
						.getEncryption(back[1]), 0, 0,
				temp, false);

		return "$" + disp.getEncryption(back[4]) + temp[0] + "$";
	}

	String getarmName(short backid, short backcolor) {

		String[] temp = new String[]{""};
		game.disp.vecGetSetData(game.disp.armVector, backid, 0, 0,
				temp, false);

		return "$" + backcolor + temp[0] + "$";
	}

	// ---- from XPlayer.10.java ----

    // 返回参数1编号的武器
    // 参数2表示要获得的索引
    // 参数3返回索引的内容
    int getArmDataValue(int p1, int p2, String[] data) {
        // Thin wrapper: field p2 of arm-table row p1, with text fields copied into data[0].
        return game.disp
                .vecGetSetData(game.disp.armVector, p1, p2, 0, data, false);
    }

    // 参数1物品ID
    // 参数2索引
    // 参数3返回数据
    int getWupinDataValue(short p1, int p2, String[] data) {
        // Looks up item p1 in the table for its category. Task items shift indices above 1 down by
        // one, so index 2 reads the task table's index 1. Other categories return -1.
        int value = -1;
        int type = game.getGotype(p1);
        int id = game.getGoid(p1);
        switch (type) {
        //在线礼包
        case 2:
            value = game.disp.vecGetSetData(game.disp.zaixianVector, id,
                    p2, 0, data, false);
            break;
        //任务道具：索引大于1时减一
        case 3:
            value = game.disp.vecGetSetData(game.disp.renwuVector, id,
                    p2 > 1 ? p2 - 1 : p2, 0, data, false);
            break;
        //宝石
        case 4:
        case 5:
            value = game.disp.vecGetSetData(game.disp.baoshiVector, id,
                    p2, 0, data, false);
            break;
        //礼包
        case 7:
            value = game.disp.vecGetSetData(game.disp.vLibao, id,
                    p2, 0, data, false);
            break;
        default:
            break;
        }
        return value;
    }

    // 参数1武器Id
    // 参数2是精炼等级
    String getArmExplanation(int p1, int p2) {
        // Name, optional description and, for types up to 6, the strengthening level p2 when it is
        // positive. Type 0 gives an empty string.
        StringBuffer sBuffer = new StringBuffer();
        int type, id;
        String[] value = new String[1];
        type = getArmType(p1);
        id = p1;
        if (type != 0) {
            value[0] = "";
            getArmDataValue(id, 0, value);
            sBuffer.append(value[0]);
            value[0] = "";
            getArmDataValue(id, 11, value);// 获得描述文字
            if (!value[0].equals("")) {
                sBuffer.append(":");
                sBuffer.append("\n");
                sBuffer.append(value[0]);
            }
            if (type < 14)
                sBuffer.append("\n");
            if (type <= 6 && p2 > 0) {
                sBuffer.append("$6强化等级$:$1" + "\n" + p2 + "$" + "\n");
            }
        }
        return sBuffer.toString().trim();
    }

    // 参数1装备数组
    // 参数2装备的Id
    // 参数3是背包还是比较使用
    String getArmExplanation(short[][] p1, int p2, boolean p3) {
        // Builds an equipment tooltip: level and slot name, coloured name with strengthening
        // level, base value with strengthening bonus, durability, the extra attribute lines from
        // columns 27..29, and socket lines from columns 19..26. p3 picks colour column 4 over
        // column 2.
        StringBuffer sBuffer = new StringBuffer();
        int type;
        short id;
        String[] value = new String[1];
        String[] sEnum = { "轻武器", "重武器", "特殊武器", "项链", "衣服", "鞋子", "护腕",
                "玉佩" };
        short qiangType = 0;
        // sEnum is indexed with game.getGosutype of the item minus one, so that value must lie in
        // 1..8.
        type = getArmType(disp.getEncryption(p1[p2][1]));
        id = p1[p2][1];
        if (type != 0) {
            value[0] = "1";
            int level = getArmDataValue(disp.getEncryption(id), 3, value);
            sBuffer.append("Lv:" + level + "("
                    + sEnum[game.getGosutype(disp.getEncryption(p1[p2][0]))-1]
                    + ")");
            sBuffer.append("\n");
            sBuffer.append("[名称]");
            getArmDataValue(disp.getEncryption(id), 0, value);
            int color = disp.getEncryption(p1[p2][p3 ? 4 : 2]);
            if (type <= 6) {
                switch (color) {
                case 0:
                    sBuffer.append("$0" + value[0] + "$");
                    break;
                case 1:
                    sBuffer.append("$1" + value[0] + "$");
                    break;
                case 2:
                    sBuffer.append("$2" + value[0] + "$");
                    break;
                case 3:
                    sBuffer.append("$3" + value[0] + "$");
                    break;
                case 4:
                    sBuffer.append("$4" + value[0] + "$");
                    break;
                case 5:
                    sBuffer.append("$5" + value[0] + "$");
                    break;
                default:
                    sBuffer.append(value[0]);
                    break;
                }
            }
            // Column 3 (strengthening level) is appended as "+n" when positive, and each value
            // line then adds getQiangnumber's bonus the same way.
            if (disp.getEncryption(p1[p2][3]) > 0) {
                value[0] = "+" + disp.getEncryption(p1[p2][3]);
                sBuffer.append(value[0]);
            }
            sBuffer.append("\n");
            int u = 0;
            qiangType = disp.getEncryption(p1[p2][0]);
            int Number = getArmValue(qiangType,
                    disp.getEncryption(p1[p2][4]));
            // The base value is labelled by type: 1 and 3 show defence, 2 and 6 attack, 4 and 5
            // HP. u records the choice for the percentage attribute's label below.
            switch (type) {
            case 1:
            case 3:
                sBuffer.append("[防御]" + Number
                        + ((disp.getEncryption(p1[p2][3]) > 0) ? (" +" + getQiangnumber(disp.getEncryption(p1[p2][0]), Number, disp.getEncryption(p1[p2][3]))) : ""));
                u = 1;
                break;
            case 2:
            case 6:
                sBuffer.append("[攻击]" + Number
                            + ((disp.getEncryption(p1[p2][3]) > 0 )? (" +" + getQiangnumber(disp.getEncryption(p1[p2][0]), Number, disp
                                .getEncryption(p1[p2][3]))): ""));
                u = 0;
                break;
            case 4:
            case 5:
                sBuffer.append("[生命]" + Number
                            + ((disp.getEncryption(p1[p2][3]) > 0)? (" +" + getQiangnumber(disp.getEncryption(p1[p2][0]), Number, disp
                                .getEncryption(p1[p2][3]))) : ""));
                u = 2;
                break;
            }
            sBuffer.append("\n");
            // 需要耐久
            type = game.player.getArmDataValue(disp
                    .getEncryption(p1[p2][1]), 1, null);
            sBuffer.append("[耐久]"
                    + disp.getEncryption(p1[p2][30]) + "/"
                    + getTotalNaijiu(type));
            // Column 27 is decoded as code * 1000 + value, with the label index code - 12. For
            // example, 13025 shows label 1 with +25.
            if (disp.getEncryption(p1[p2][27]) != 0) {
                sBuffer.append("\n");// 附加属性
                sBuffer.append("[$3附加属性$]");
                sBuffer
                        .append(" "
                                + disp.getString(16, (disp
                                        .getEncryption(p1[p2][27]) / 1000 - 12))
                                + "+" + (disp.getEncryption(p1[p2][27]) % 1000)
                                + ((disp.getEncryption(p1[p2][3]) > 0) ?
                                   " +"
                                + getzifujia(disp.getEncryption(p1[p2][0]),
                                        disp.getEncryption(p1[p2][27]) % 1000,
                                        disp.getEncryption(p1[p2][3]))
                                       : ""));
            }
            // Column 28 shows value % 1000 as a percentage, plus gethonghuangfujia when the item
            // is strengthened and that bonus is positive.
            if (disp.getEncryption(p1[p2][28]) != 0) {
                sBuffer.append("\n");// 额外属性
                sBuffer.append("[$4额外属性$]");
                sBuffer
                        .append(" "
                                + disp.getString(16, 4 + u)
                                + "+"
                                + (disp.getEncryption(p1[p2][28]) % 1000)
                                + "%"
                                + (disp.getEncryption(p1[p2][3]) > 0 ?
                                   (gethonghuangfujia(disp
                                            .getEncryption(p1[p2][0]), disp
                                            .getEncryption(p1[p2][28]) % 1000,
                                            disp.getEncryption(p1[p2][3])) > 0 ? " +"
                                            + gethonghuangfujia(disp
                                                    .getEncryption(p1[p2][0]),
                                                    disp.getEncryption(p1[p2][28])% 1000,
                                                    disp.getEncryption(p1[p2][3]))+ "%"
                                                    : "")
                                                    : ""));
            }
            // Column 29 shows its last three digits as tenths of a percent. For example, 5125
            // shows label 5 with 12.5%.
            if (disp.getEncryption(p1[p2][29]) != 0) {
                sBuffer.append("\n");// 灵魂属性
                sBuffer.append("[$5灵魂属性$]");
                sBuffer
                        .append(" "
                                + disp.getString(17, (disp
                                        .getEncryption(p1[p2][29]) / 1000))
                                + "+"
                                + (disp.getEncryption(p1[p2][29]) % 1000 / 10)
                                + "."
                                + (disp.getEncryption(p1[p2][29]) % 10)
                                + "%"
                                + ((disp.getEncryption(p1[p2][3]) > 0
                                    && getjinhuangfujia(disp.getEncryption(p1[p2][0]),
                                        disp.getEncryption(p1[p2][29]) % 1000,
                                        disp.getEncryption(p1[p2][3]))
                                        > 0) ? " +"
                                        + (getjinhuangfujia(disp.getEncryption(p1[p2][0]),
                                                disp.getEncryption(p1[p2][29])
                                                        % 1000, disp
                                                        .getEncryption(p1[p2][3])) / 10)
                                        + "%"
                                        : ""));
            }
            // Column 19 is the first socket's level, and 0 means unpunched. Columns 20..22 open
            // sockets 2..4, and columns 23..26 hold the inlaid gem ids.
            if (disp.getEncryption(p1[p2][19]) == 0) {
                sBuffer.append("\n");
                // 镶嵌孔
                sBuffer.append("[镶嵌孔]" + "未打孔");
            } else {
                if (disp.getEncryption(p1[p2][23]) == 0) {
                    sBuffer.append("\n");
                    sBuffer.append("[镶嵌孔1]" + "可镶嵌");
                } else {
                    game.disp.vecGetSetData(game.disp.baoshiVector, game
                            .getGoid(disp.getEncryption(p1[p2][23])),
                            0, 0, value, false);
                    sBuffer.append("\n");
                    sBuffer.append("[镶嵌孔1]" + value[0]);
                }
                if (disp.getEncryption(p1[p2][20]) > 0) {
                    if (disp.getEncryption(p1[p2][24]) == 0) {
                        sBuffer.append("\n");
                        sBuffer.append("[镶嵌孔2]" + "可镶嵌");
                    } else {
                        game.disp.vecGetSetData(game.disp.baoshiVector,
                                game.getGoid(disp.getEncryption(p1[p2][24])), 0,
                                0, value, false);
                        sBuffer.append("\n");
                        sBuffer.append("[镶嵌孔2]" + value[0]);
                    }
                }
                if (disp.getEncryption(p1[p2][21]) > 0) {
                    if (disp.getEncryption(p1[p2][25]) == 0) {
                        sBuffer.append("\n");
                        sBuffer.append("[镶嵌孔3]" + "可镶嵌");
                    } else {
                        game.disp.vecGetSetData(game.disp.baoshiVector,
                                game.getGoid(disp.getEncryption(p1[p2][25])), 0,
                                0, value, false);
                        sBuffer.append("\n");
                        sBuffer.append("[镶嵌孔3]" + value[0]);
                    }
                }
                if (disp.getEncryption(p1[p2][22]) > 0) {
                    if (disp.getEncryption(p1[p2][26]) == 0) {
                        sBuffer.append("\n");
                        sBuffer.append("[镶嵌孔4]" + "可镶嵌");
                    } else {
                        game.disp.vecGetSetData(game.disp.baoshiVector,
                                game.getGoid(disp.getEncryption(p1[p2][26])), 0,
                                0, value, false);
                        sBuffer.append("\n");
                        sBuffer.append("[镶嵌孔4]" + value[0]);
                    }
                }
            }
        }
        return sBuffer.toString().trim();
    }

    public String getArmExplanation(short[][] p1, int p2) {
        // Tooltip for non-equipment items, where the item category is id / 1000. Categories 4..6
        // read the gem table, 2 the online-item table, and anything else the table from getVector.
        StringBuffer sBuffer = new StringBuffer();
        String[] value = { "" };
        int type = disp.getEncryption(p1[p2][0]) / 1000;
        switch (type) {
        case 4:
        case 5:
        case 6:
            game.disp.vecGetSetData(game.disp.baoshiVector, disp
                    .getEncryption(p1[p2][1]), 0, 0, value, false);
            sBuffer.append("名称：" + value[0]);
            sBuffer.append("\n");
            // For category 6 the description states a strengthening equal to id % 100; for
            // example, id 6012 shows 12.
            if (type == 6) {// 描述
                sBuffer.append("\n");
                sBuffer.append("描述：");
                sBuffer
                        .append("可以对任意装备进行附星,附星成功后,装备直接获得强化"
                                + (disp.getEncryption(p1[p2][0]) % 100) + "的效果");
            } else {
                game.disp.vecGetSetData(getVector(disp
                        .getEncryption(p1[p2][0])), disp.getEncryption(p1[p2][1]), 3,
                        0, value, false);
                sBuffer.append("描述：" + value[0]);
            }
            break;
        case 2:
            game.disp.vecGetSetData(game.disp.zaixianVector, disp
                    .getEncryption(p1[p2][1]), 0, 0, value, false);
            sBuffer.append("名称：" + value[0]);
            sBuffer.append("\n");
            game.disp.vecGetSetData(game.disp.zaixianVector, disp
                    .getEncryption(p1[p2][1]), 1, 0, value, false);
            sBuffer.append("描述：" + value[0]);
            break;
        default:
            // Category 7 items read index 9 instead of 1 for their description while the menu's
            // gameUiSuSelect is 15.
            game.disp.vecGetSetData(getVector(disp
                    .getEncryption(p1[p2][0])), disp.getEncryption(p1[p2][1]), 0,
                    0, value, false);
            sBuffer.append("名称：" + value[0]);
            sBuffer.append("\n");
            // 查询对应的道具表索引
            game.disp.vecGetSetData(getVector(disp
                    .getEncryption(p1[p2][0])),
                    disp.getEncryption(p1[p2][1]),
                    ((type == 7 && game.menu.gameUiSuSelect == 15) ? 9
                            : 1), 0, value, false);
            sBuffer.append("描述：" + value[0]);
            break;
        }

        return sBuffer.toString().trim();

    }

    public int getFabaodeng(int p1) {// 参数1是玩家的等级
        // One step per ten levels; for example, level 37 gives 3.
        return p1/ 10;
    }

    // 参数1是存储的背包表
    // 参数2是指定的法宝位
    public int getkong(short[][] p1, int p2) {
        // Index 0..3 of the first socket whose level column (19..22) is still 0, or -1 when all
        // four are open.
        for (int i = 0; i < 4; i++) {
            if (disp.getEncryption(p1[p2][i + 19]) == 0)// 找到第一个未打的孔
                return i;
        }
        return -1;
    }

    // 参数1是背包表
    // 参数2是装备位置
    // 参数3是宝石ID
    public int getxq(short[][] p1, int p2, int p3) {
        for (int i = 0; i < 4; i++) {
            if (disp.getEncryption(p1[p2][i + 23]) == 0// 孔未镶嵌
                    && disp.getEncryption(p1[p2][i + 19]) != 0// 镶嵌孔不能为0
                    && game.getlevel(p3) <= disp.getEncryption(p1[p2][i + 19])) {// 宝石等级不能超过孔的等级
                return i;
            }
        }
        return -1;
    }

    // 孔所需元宝金币
    public int getkongmony(int p1) {
        // Socket cost: levels 1..5 cost 1000 each (level 3 costs 3000), level 6 costs 10000, above
        // 6 gives -1, and 0 or below gives 0 or less.
        if (p1 <= 5)
            return p1 * 1000;
        else if (p1 == 6)
            return 10000;
        else
            return -1;
    }

    // 镶嵌所需金币
    public int getXiangqianMony(int p1) {
        // Inlay cost by gem level: up to 2 costs 1000 per level, 3..5 costs (level - 3) * 20000 +
        // 4000, and 6..15 costs (level - 5) * 100000. For example, level 4 costs 24000 and level 8
        // costs 300000; above 15 gives -1.
        if (p1 <= 2)
            return p1 * 1000;
        else if (p1 <= 5)
            return (p1 - 3) * 20000 + 4000;
        else if (p1 <= 15)
            return (p1 - 5) * 100000;
        else
            return -1;
    }

    // 参数1为背包表
    // 参数2为物品ID
    public int searchback(short[][] p1, int p2) {
        // First row whose column 1 matches, or -1.
        for (int i = 0; i < p1.length; i++) {
            if (disp.getEncryption(p1[i][1]) == p2)
                return i;
        }
        return -1;
    }

    // 历遍找到该物品ID的个数
    public int searchbacktotalNum(short[][] p1, int p2) {
        // Total count (column 2) over every row whose column 1 matches.
        int v = 0;
        for (int i = 0; i < p1.length; i++) {
            if (disp.getEncryption(p1[i][1]) == p2)
                v += disp.getEncryption(p1[i][2]);
        }
        return v;
    }

    // 历遍找到该类型的所有物品数量
    // 参数1是背包表
    // 参数2物品的类型
    public int getGoodsNumber(short[][] p1, int p2) {
        // Like searchbacktotalNum, but matches on column 0.
        int num = 0;
        for (int i = 0; i < p1.length; i++) {
            if (disp.getEncryption(p1[i][0]) == p2)
                num += disp.getEncryption(p1[i][2]);
        }
        return num;
    }

    // 五十级前后公式不同
    // 参数1获得当前等级
    public int getshouhupcailiao(int p1) {
        // Material cost: below 50 it is level * 4; from 50 it is level * 4 * (level - 48) / 2. For
        // example, 40 gives 160 and 60 gives 1440.
        return p1 < 50 ? (p1 * 4) : (p1 * 4 * (p1 - 48)) / 2;
    }

    // 五十级前后公式不同
    public int getshouhuqian(int p1) {// 参数1是当前等级
        // Money cost: below 50 it is 30 * level^2 + 5 * level; from 50 that amount is multiplied
        // by (level - 48) / 2. For example, 40 gives 48200 and 60 gives 649800.
        return p1 < 50 ? ((p1 * p1 * 30) + (p1 * 5)) : ((p1 * p1 * 30) + (p1 * 5))
                * (p1 - 48) / 2 ;
    }

    public int getUpshouhu(int p1) {// 参数1是玩家level
        return p1;
    }

    // 获得朱雀守护的效果
    public int getUpZhuqueshouhu(int p1) {
        return p1 + p1;
    }

    public int updateMenpaiskill(int p1, int p2) {
        // 参数1是门派ID
        // 参数2是等级
        int v = 0;
        // Maps skill ids 7, 10, 9, 31, 32, 33, 38, 39 and 40 to menpailevel rows 0..8 and reads
        // column p2; any other id gives 0.
        switch (p1) {
        case 7:
            v = game.disp.vecGetSetData(game.disp.menpailevel, 0, p2,
                    0, null, false);
            break;
        case 10:
            v = game.disp.vecGetSetData(game.disp.menpailevel, 1, p2,
                    0, null, false);
            break;
        case 9:
            v = game.disp.vecGetSetData(game.disp.menpailevel, 2, p2,
                    0, null, false);
            break;
        case 31:
            v = game.disp.vecGetSetData(game.disp.menpailevel, 3, p2,
                    0, null, false);
            break;
        case 32:
            v = game.disp.vecGetSetData(game.disp.menpailevel, 4, p2,
                    0, null, false);
            break;
        case 33:
            v = game.disp.vecGetSetData(game.disp.menpailevel, 5, p2,
                    0, null, false);
            break;
        case 38:
            v = game.disp.vecGetSetData(game.disp.menpailevel, 6, p2,
                    0, null, false);
            break;
        case 39:
            v = game.disp.vecGetSetData(game.disp.menpailevel, 7, p2,
                    0, null, false);
            break;
        case 40:
            v = game.disp.vecGetSetData(game.disp.menpailevel, 8, p2,
                    0, null, false);
            break;
        }
        return v;
    }

    ////////////////////////////////////////////////////////////
    //      英雄移动装备飞宝条件发生变化的相关操作
    ///////////////////////////////////////////////////////////

    public void userFlayToHero(int typeup,boolean isRemove){
        if(isRemove){           
            if(disp.getEncryption(game.player.arm[9][0])!=0){
                updataFlayToHero(typeup,true);
            }
        }else{
            if(disp.getEncryption(game.player.arm[9][0])!=0){
                updataFlayToHero(typeup,true);
            }
            updataFlayToHero(typeup,false);
        }
    }
    
    public void changeFlayHero(int typeup,int typedo){
        if(typedo!=-1){
            updataFlayToHero(typedo,true);
            updataFlayToHero(typeup,false);
        }else{
            userFlayToHero(typeup,true);
        }
    }

	// ---- from XPlayer.11.java ----

    // 使用宝箱/礼包类物品, 背包放不下时返回 false
    public boolean userBaoxiang(int suxingid) {
        // Opens a chest or gift item and puts its contents in the bags, writing the announcement
        // into Menu.stringInfo[0], which must already exist. Equipment chests give one
        // level-appropriate item of colour 1, 2 or 3. Gem chests draw from kaibao rows 2, 3 and 4.
        // 3024 gives a random skill book, and 3026 gives two draws plus money. A full bag returns
        // false.
        String[] temp = {""};
        switch (suxingid) {
            case 3020:
                {
                    int i = this.game.getRand((disp.armVector.size() - 2) / 2) + 1;
                    short[] a = new short[32];
                    // The equipment id comes from GetBaoArmid for the hero's level; getShuxing
                    // fills its stats before it is added.
                    a[0] = (short) GetBaoArmid(this.game.player.getShortDataValue(1));
                    a[1] = this.game.getGoid(a[0]);
                    a[4] = 1;
                    a[2] = 1;
                    this.game.player.getShuxing(a, a[0]);
                    if (!addBack(a)) {
                        return false;
                    }
                    this.game.disp.vecGetSetData(getVector(a[0]), a[1], 0, 0, temp, false);
                    Menu.stringInfo[0] = "\u83b7\u5f97" + temp[0];
                    break;
                }
            case 3021:
                {
                    int i = this.game.getRand((disp.armVector.size() - 2) / 2) + 1;
                    short[] a = new short[32];
                    a[0] = (short) GetBaoArmid(this.game.player.getShortDataValue(1));
                    a[1] = this.game.getGoid(a[0]);
                    a[4] = 2;
                    a[2] = 1;
                    this.game.player.getShuxing(a, a[0]);
                    if (!addBack(a)) {
                        return false;
                    }
                    this.game.disp.vecGetSetData(getVector(a[0]), a[1], 0, 0, temp, false);
                    Menu.stringInfo[0] = "\u83b7\u5f97" + temp[0];
                    break;
                }
            case 3022:
                {
                    short[] a = new short[4];
                    short baoid = (short) getKaiBaoshi(2)[0];
                    a[0] = baoid;
                    a[1] = this.game.getGoid(baoid);
                    a[2] = 1;
                    if (!addBack(a)) {
                        return false;
                    }
                    this.game.disp.vecGetSetData(getVector(a[0]), a[1], 0, 0, temp, false);
                    Menu.stringInfo[0] = "\u83b7\u5f97" + temp[0];
                    break;
                }
            case 3023:
                {
                    short[] a = new short[4];
                    short baoid = (short) getKaiBaoshi(3)[0];
                    a[0] = baoid;
                    a[1] = this.game.getGoid(baoid);
                    a[2] = 1;
                    if (!addBack(a)) {
                        return false;
                    }
                    this.game.disp.vecGetSetData(getVector(a[0]), a[1], 0, 0, temp, false);
                    Menu.stringInfo[0] = "\u83b7\u5f97" + temp[0];
                    // Chests 3023 and 3027 also broadcast a world announcement with the hero's
                    // name and the item.
                    String str = CatDisp.format(Main.disp.getSubString(CatDisp.strGameData[39], 6),
                            new String[]{this.game.player.Name, "\u4e09\u7ea7\u5b9d\u7bb1", temp[0]});
                    Main.disp.gameUiChat.发送世界公告(str);
                    this.game.disp.vecGetSetData(getVector(a[0]), a[1], 0, 0, temp, false);
                    Menu.stringInfo[0] = "\u83b7\u5f97" + temp[0];
                    break;
                }
            case 3024:
                {
                    short[] a = new short[4];
                    int jiid = this.game.getRand((disp.skillVector.size() - 2) / 2 - 1) + 1;
                    // 技能书的物品id为技能id + 1000
                    a[0] = (short) (jiid + 1000);
                    // The book's column 1 holds the skill id itself.
                    a[1] = (short) jiid;
                    a[2] = 1;
                    if (!addBack(a)) {
                        return false;
                    }
                    this.game.disp.vecGetSetData(getVector(a[0]), a[1], 0, 0, temp, false);
                    Menu.stringInfo[0] = "\u83b7\u5f97" + temp[0] + "\u6280\u80fd\u4e66";
                    break;
                }
            case 3025:
                {
                    int i = this.game.getRand((disp.armVector.size() - 2) / 2) + 1;
                    short[] a = new short[32];
                    a[0] = (short) GetBaoArmid(this.game.player.getShortDataValue(1));
                    a[1] = this.game.getGoid(a[0]);
                    a[4] = 3;
                    a[2] = 1;
                    this.game.player.getShuxing(a, a[0]);
                    if (!addBack(a)) {
                        return false;
                    }
                    this.game.disp.vecGetSetData(getVector(a[0]), a[1], 0, 0, temp, false);
                    Menu.stringInfo[0] = "\u83b7\u5f97" + temp[0];
                    break;
                }
            case 3026:
                {
                    short[] a = new short[4];
                    // 3026 adds up to two draws. If the second add fails, the first item stays in
                    // the bag and the method returns false before any money is paid.
                    int[] b = getKaiBaoshi(0);
                    if (b[0] != -1) {
                        a[0] = (short) b[0];
                        a[1] = this.game.getGoid((short) b[0]);
                        a[2] = (short) b[1];
                        if (!addBack(a)) {
                            return false;
                        }
                        this.game.disp.vecGetSetData(getVector(a[0]), a[1], 0, 0, temp, false);
                        Menu.stringInfo[0] = "\u83b7\u5f97" + b[1] + "\u4e2a" + temp[0];
                    }
                    b = getKaiBaoshi(1);
                    if (b[0] != -1) {
                        a[0] = (short) b[0];
                        a[1] = this.game.getGoid((short) b[0]);
                        a[2] = (short) b[1];
                        if (!addBack(a)) {
                            return false;
                        }
                        this.game.disp.vecGetSetData(getVector(a[0]), a[1], 0, 0, temp, false);
                        Menu.stringInfo[0] = Menu.stringInfo[0] + "+" + b[1] + "\u4e2a" + temp[0];
                    }
                    // The money from game.getRand(5000, 20000) is added to slot 14 and appended to
                    // the message.
                    int meny = this.game.getRand(5000, 20000);
                    this.game.player.setShortDataValue(meny, 14);
                    Menu.stringInfo[0] = Menu.stringInfo[0] + "+" + meny + "\u91d1\u94b1";
                    break;
                }
            case 3027:
                {
                    short[] a = new short[4];
                    short baoid = (short) getKaiBaoshi(4)[0];
                    a[0] = baoid;
                    a[1] = this.game.getGoid(baoid);
                    a[2] = 1;
                    if (!addBack(a)) {
                        return false;
                    }
                    this.game.disp.vecGetSetData(getVector(a[0]), a[1], 0, 0, temp, false);
                    Menu.stringInfo[0] = "\u83b7\u5f97" + temp[0];
                    String str = CatDisp.format(Main.disp.getSubString(CatDisp.strGameData[39], 6),
                            new String[]{this.game.player.Name, "\u795e\u4e4b\u5b9d\u7bb1", temp[0]});
                    Main.disp.gameUiChat.发送世界公告(str);
                    break;
                }
            default:
                break;
        }
        return true;
    }

    // 返回 {物品id, 数量, 几率}, 没有抽中时物品id为 -1
    public int[] getKaiBaoshi(int type) {
        // Returns {item id, count, chance}, with -1 as the id when nothing is drawn. Row 0 is a
        // '|' list of "id^count" with a uniform pick. Row 1 is "id^count^chance", kept when the
        // roll is at most the chance. Rows 2..4 are '^' lists of ids sharing 1000 equally.
        int[] bao = new int[3];
        bao[0] = -1;
        String[] temp = {""};
        (new String[1])[0] = "";
        disp.vecGetSetData(disp.kaibao, type, 0, 0, temp, false);
        String[] temp1;
        switch (type) {
            case 0:
                {
                    temp = disp.splitString(temp[0], '|');
                    int rand = game.getRand(temp.length);
                    temp1 = disp.splitString(temp[rand], '^');
                    bao[0] = Integer.parseInt(temp1[0]);
                    bao[1] = Integer.parseInt(temp1[1]);
                    break;
                }
            case 1:
                {
                    temp = disp.splitString(temp[0], '|');
                    int rand = game.getRand(temp.length);
                    temp1 = disp.splitString(temp[rand], '^');
                    int rand1 = game.getRand(1000);
                    if (rand1 <= Integer.parseInt(temp1[2])) {
                        bao[0] = Integer.parseInt(temp1[0]);
                        bao[1] = Integer.parseInt(temp1[1]);
                        bao[2] = Integer.parseInt(temp1[2]);
                    }
                    break;
                }
            case 2:
            case 3:
            case 4:
                {
                    // 每个候选物品平分 1000 的几率
                    temp = disp.splitString(temp[0], '^');
                    // Each id gets a band of 1000 / n. With three ids the bands cover 0..998, so a
                    // roll of 999 falls outside every band and leaves -1.
                    int randmei = 1000 / temp.length;
                    int rand = game.getRand(1000);
                    int ji = 0;
                    if (temp.length > 0) {
                        for (int i = 0; i < temp.length; i++) {
                            if (rand >= ji && rand < ji + randmei) {
                                bao[0] = Integer.parseInt(temp[i]);
                                break;
                            }
                            ji += randmei;
                        }
                    }
                    break;
                }
            default:
                break;
        }
        return bao;
    }

    public int IdtoArmid(int id) {
        // Converts a two-digit style id into a three-digit one. For example, 23 becomes (2 + 1) *
        // 100 + 3 = 303 and 30 becomes 3 * 100 + 10 = 310.
        return id % 10 == 0 ? id / 10 * 100 + 10 : (id / 10 + 1) * 100 + id % 10;
    }

    // 按等级段选出装备等级, 再随机大类: 大类 * 100 + 等级段
    public int GetBaoArmid(int level) {
        // kaibao row 5 holds '|'-separated "min^max" level ranges. The 1-based index of the range
        // containing the level becomes the level band, 0 when none matches, and the last index
        // minus one above 150.
        String[] temp = {""};
        disp.vecGetSetData(disp.kaibao, 5, 0, 0, temp, false);
        temp = disp.splitString(temp[0], '|');
        int levelid = 0;
        for (int i = 0; i < temp.length; i++) {
            (new String[1])[0] = "";
            String[] temp1 = disp.splitString(temp[i], '^');
            if (level >= Integer.parseInt(temp1[0]) && level <= Integer.parseInt(temp1[1])) {
                levelid = i + 1;
                break;
            }
        }
        if (level > 150) {
            levelid = temp.length - 1;
        }
        // A random category from game.getRand(8) + 1 is combined with the band as category * 100 +
        // band. For example, band 3 with category 4 gives 403.
        int bigtype = game.getRand(8) + 1;
        return bigtype * 100 + levelid;
    }

    public void userEquipmentToHero(short[][] backpack, int type, int bagsId) {
        // Equips the item in row bagsId into arm slot type - 1 by swapping all 32 columns. For
        // slots up to 8, the old item's stats are removed and the new item's added before the
        // swap, so the attributes follow the item that ends up worn.
        int i = type - 1;
        if (bagsId >= 0 && bagsId < currentBackpackNumber) {
            if (i <= 8) {
                updataEquipmentToHerofujia(arm, i, true);
                updataEquipmentToHerofujia(backpack, bagsId, false);
            }
            // For grids other than the main backpack the sprite changes from the incoming item
            // before the swap; for the main backpack it changes afterwards from the now-worn item.
            // Both change only for types 1 and 2.
            if (backpack != game.player.backpack) {
                int backpackArmType = game.player.getArmDataValue(disp.getEncryption(backpack[bagsId][1]), 1, null);
                if (backpackArmType == 2 || backpackArmType == 1) {
                    int newID = game.player.getArmDataValue(disp.getEncryption(backpack[bagsId][1]), 12, null);
                    game.menu.huanzhuang(backpackArmType, newID);
                }
            }
            // 交换背包格子与装备栏的数据
            for (int i1 = 0; i1 < arm[0].length; i1++) {
                // Each column is decoded and re-encoded while swapping, so both rows stay in
                // encoded form.
                short armId = disp.getEncryption(backpack[bagsId][i1]);
                backpack[bagsId][i1] = disp.setEncryption(disp.getEncryption(arm[i][i1]));
                arm[i][i1] = disp.setEncryption(armId);
            }
            if (backpack == game.player.backpack && disp.getEncryption(arm[i][0]) != 0) {
                int backpackArmType = game.player.getArmDataValue(disp.getEncryption(arm[i][1]), 1, null);
                if (backpackArmType == 2 || backpackArmType == 1) {
                    int newID = game.player.getArmDataValue(disp.getEncryption(arm[i][1]), 12, null);
                    game.menu.huanzhuang(backpackArmType, newID);
                }
            }
            game.menu.setoldAram();
            return;
        }
    }

    public void removeEquipmentToHero(int type, boolean isbaoguo) {
        // Takes off slot type. Slot 2 clears cruntWeponid, and slots 0 and 1 clear the menu's
        // remembered wear and weapon. The item's stats are removed, it goes back to the equipment
        // grid when isbaoguo is set (except slots 7 and 8), and the slot is zeroed.
        if (type == 2) {
            cruntWeponid = 0;
        }
        if (type + 1 == 2) {
            game.menu.oldArm = 0;
        }
        if (type + 1 == 1) {
            game.menu.oldWear = 0;
        }
        game.menu.huanzhuang(3, 0);
        // Slots above 8 only change stats when they are the current treasure slot,
        // Menu.cruntfabaopack + 9.
        if (type > 8) {
            if (type == Menu.cruntfabaopack + 9) {
                updataEquipmentToHero(disp.getEncryption(arm[type][0]), disp.getEncryption(arm[type][1]), true);
            }
        } else {
            updataEquipmentToHerofujia(arm, type, true);
        }
        // The item is re-added from a copy built by disp.getchengenum, since the row itself is
        // zeroed right after.
        if (type != 7 && type != 8 && isbaoguo) {
            addArmToBackpack(disp.getchengenum(arm[type]), true);
        }
        for (int i = 0; i < arm[type].length; i++) {
            arm[type][i] = disp.setEncryption((short) 0);
        }
        // Taking off slot 6 refreshes the action, as a horse change does.
        if (type == 6) {
            setAction(nByteData[8], nByteData[9]);
        }
    }

    public void updataEquipmentToHerofujia(short[][] back, int id, boolean isRemove) {
        this.updataEquipmentToHerofujia(back, id, isRemove, false);
    }

	// ---- from XPlayer.12.java ----
	//游戏角色主类
	//=========================================================Player属性变化接口
	//装备时参数放回[装备ID,物品ID]
	public void updataEquipmentToHerofujia(short[][]back,int id,boolean isLead,boolean issave_flay){
		// Applies (isLead false) or removes (isLead true) one item's stats. Column 6 goes to max
		// and current HP, 9 to attack and 10 to defence, each with its strengthening bonus; 17, 8,
		// 7, 11 and 16 go to slots 10, 9, 12, 13 and 11; 15, 12, 14 and 13 go to slots 5, 7, 8 and
		// 6 unless issave_flay is set. Apply and remove must come in pairs with the item unchanged
		// in between, or the attributes drift.
		int num =0;
		if(disp.getEncryption(back[id][0])>0){
				if(isLead==true){
					setShortDataValue(-disp.getEncryption(back[id][6-num])
					-getQiangnumber(disp.getEncryption(back[id][0]),disp.getEncryption(back[id][6-num]),disp.getEncryption(back[id][3])), 0);
					setShortDataValue(-disp.getEncryption(back[id][6-num])
							-getQiangnumber(disp.getEncryption(back[id][0]),disp.getEncryption(back[id][6-num]),disp.getEncryption(back[id][3])), 17);
					setShortDataValue(-disp.getEncryption(back[id][17-num]), 10);
					setShortDataValue(-disp.getEncryption(back[id][8-num]), 9);
					setShortDataValue(-disp.getEncryption(back[id][9-num])
							-getQiangnumber(disp.getEncryption(back[id][0]),disp.getEncryption(back[id][9-num]),disp.getEncryption(back[id][3])), 3);
					setShortDataValue(-disp.getEncryption(back[id][10-num])
							-getQiangnumber(disp.getEncryption(back[id][0]),disp.getEncryption(back[id][10-num]),disp.getEncryption(back[id][3])), 4);
					if(!issave_flay) {
					setShortDataValue(-disp.getEncryption(back[id][15-num]), 5);
					setShortDataValue(-disp.getEncryption(back[id][12-num]), 7);
					setShortDataValue(-disp.getEncryption(back[id][14-num]), 8);
					}
					setShortDataValue(-disp.getEncryption(back[id][7-num]), 12);
					setShortDataValue(-disp.getEncryption(back[id][11-num]), 13);
					if(!issave_flay) {
					setShortDataValue(-disp.getEncryption(back[id][13-num]), 6);
					}
					setShortDataValue(-disp.getEncryption(back[id][16-num]), 11);
					//辅助
					if(disp.getEncryption(back[id][4])>=3&&!issave_flay){
						// At quality 3 and above, column 27's code 12..15 adds getzifujia (the
						// strengthening level) to slot 7, 6, 8 or 5.
						switch(disp.getEncryption(back[id][27-num])/1000){
							case 12:setShortDataValue(-getzifujia(disp.getEncryption(back[id][0]),disp.getEncryption(back[id][27-num])%1000,disp.getEncryption(back[id][3])),7);break;
							case 13:setShortDataValue(-getzifujia(disp.getEncryption(back[id][0]),disp.getEncryption(back[id][27-num])%1000,disp.getEncryption(back[id][3])),6);break;
							case 14:setShortDataValue(-getzifujia(disp.getEncryption(back[id][0]),disp.getEncryption(back[id][27-num])%1000,disp.getEncryption(back[id][3])),8);break;
							case 15:setShortDataValue(-getzifujia(disp.getEncryption(back[id][0]),disp.getEncryption(back[id][27-num])%1000,disp.getEncryption(back[id][3])),5);break;
						}
					}
					// At quality 4 and above, a percentage of the base value is added by type. For
					// example, attack 80 with column 28 at 10 and strengthening 6 adds 80 * (10 +
					// 2) / 100 = 9.
					if(disp.getEncryption(back[id][4])>=4){
					switch(game.player.getArmDataValue((disp.getEncryption(back[id][1])), 1, null)){
					case 1:
					case 3:setShortDataValue((-disp.getEncryption(back[id][10-num])*(disp.getEncryption(back[id][28-num])+gethonghuangfujia(disp.getEncryption(back[id][0]),disp.getEncryption(back[id][28-num]),disp.getEncryption(back[id][3])))/100), 4);break;
					case 2:
					case 6:setShortDataValue((-disp.getEncryption(back[id][9-num])*(disp.getEncryption(back[id][28-num])+gethonghuangfujia(disp.getEncryption(back[id][0]),disp.getEncryption(back[id][28-num]),disp.getEncryption(back[id][3])))/100), 3);break;
					case 4:
					case 5:setShortDataValue((-disp.getEncryption(back[id][6-num])*(disp.getEncryption(back[id][28-num])+gethonghuangfujia(disp.getEncryption(back[id][0]),disp.getEncryption(back[id][28-num]),disp.getEncryption(back[id][3])))/100), 0);
					setShortDataValue((-disp.getEncryption(back[id][6-num])*(disp.getEncryption(back[id][28-num])+gethonghuangfujia(disp.getEncryption(back[id][0]),disp.getEncryption(back[id][28-num]),disp.getEncryption(back[id][3])))/100), 17);
					break;
					}
					}
					
					
					
					// At quality 5 and above, column 29's code 4..7 picks slot 10, 9, 12 or 13 for
					// column 31 plus getjinhuangfujia.
					if(disp.getEncryption(back[id][4])>=5){
					switch(disp.getEncryption(back[id][29])/1000){
					// Removal also zeroes column 31 after subtracting it, so a later apply on the
					// same row adds only the getjinhuangfujia part.
					case 4:setShortDataValue(-disp.getEncryption((back[id][31]))-getjinhuangfujia(disp.getEncryption(back[id][0]),disp.getEncryption(back[id][29-num]),disp.getEncryption(back[id][3])),10);back[id][31]=disp.setEncryption((short)0);break;
					case 5:setShortDataValue(-disp.getEncryption((back[id][31]))-getjinhuangfujia(disp.getEncryption(back[id][0]),disp.getEncryption(back[id][29-num]),disp.getEncryption(back[id][3])),9);back[id][31]=disp.setEncryption((short)0);break;
					case 6:setShortDataValue(-disp.getEncryption((back[id][31]))-getjinhuangfujia(disp.getEncryption(back[id][0]),disp.getEncryption(back[id][29-num]),disp.getEncryption(back[id][3])),12);back[id][31]=disp.setEncryption((short)0);break;
					case 7:setShortDataValue(-disp.getEncryption((back[id][31]))-getjinhuangfujia(disp.getEncryption(back[id][0]),disp.getEncryption(back[id][29-num]),disp.getEncryption(back[id][3])),13);back[id][31]=disp.setEncryption((short)0);break;
					}
					}
				}else{
					setShortDataValue(disp.getEncryption(back[id][6-num])
							+getQiangnumber(disp.getEncryption(back[id][0]),disp.getEncryption(back[id][6-num]),disp.getEncryption(back[id][3])), 0);
					setShortDataValue(disp.getEncryption(back[id][6-num])
							+getQiangnumber(disp.getEncryption(back[id][0]),disp.getEncryption(back[id][6-num]),disp.getEncryption(back[id][3])), 17);
					setShortDataValue(disp.getEncryption(back[id][17-num]), 10);
					setShortDataValue(disp.getEncryption(back[id][8-num]), 9);
					setShortDataValue(disp.getEncryption(back[id][9-num])
							+getQiangnumber(disp.getEncryption(back[id][0]),disp.getEncryption(back[id][9-num]),disp.getEncryption(back[id][3])), 3);
					setShortDataValue(disp.getEncryption(back[id][10-num])
							+getQiangnumber(disp.getEncryption(back[id][0]),disp.getEncryption(back[id][10-num]),disp.getEncryption(back[id][3])), 4);
					if(!issave_flay) {
					setShortDataValue(disp.getEncryption(back[id][15-num]), 5);
					setShortDataValue(disp.getEncryption(back[id][12-num]), 7);
					setShortDataValue(disp.getEncryption(back[id][14-num]), 8);
					}
					setShortDataValue(disp.getEncryption(back[id][7-num]), 12);
					setShortDataValue(disp.getEncryption(back[id][11-num]), 13);
					if(!issave_flay) {
					setShortDataValue(disp.getEncryption(back[id][13-num]), 6);
					}
					setShortDataValue(disp.getEncryption(back[id][16-num]), 11);
					//辅助
					if(disp.getEncryption(back[id][4])>=3&&!issave_flay){
						switch(disp.getEncryption(back[id][27])/1000){
							case 12:setShortDataValue(getzifujia(disp.getEncryption(back[id][0]),disp.getEncryption(back[id][27-num])%1000,disp.getEncryption(back[id][3])),7);break;
							case 13:setShortDataValue(getzifujia(disp.getEncryption(back[id][0]),disp.getEncryption(back[id][27-num])%1000,disp.getEncryption(back[id][3])),6);break;
							case 14:setShortDataValue(getzifujia(disp.getEncryption(back[id][0]),disp.getEncryption(back[id][27-num])%1000,disp.getEncryption(back[id][3])),8);break;
							case 15:setShortDataValue(getzifujia(disp.getEncryption(back[id][0]),disp.getEncryption(back[id][27-num])%1000,disp.getEncryption(back[id][3])),5);break;
						}
					}
					if(disp.getEncryption(back[id][4])>=4){
					switch(game.player.getArmDataValue((disp.getEncryption(back[id][1])), 1, null)){
					case 1:
					case 3:setShortDataValue(disp.getEncryption(back[id][10-num])*(disp.getEncryption(back[id][28-num])+gethonghuangfujia(disp.getEncryption(back[id][0]),disp.getEncryption(back[id][28-num]),disp.getEncryption(back[id][3])))/100, 4);break;
					case 2:
					case 6:setShortDataValue(disp.getEncryption(back[id][9-num])*(disp.getEncryption(back[id][28-num])+gethonghuangfujia(disp.getEncryption(back[id][0]),disp.getEncryption(back[id][28-num]),disp.getEncryption(back[id][3])))/100, 3);break;
					case 4:
					case 5:setShortDataValue(disp.getEncryption(back[id][6-num])*(disp.getEncryption(back[id][28-num])+gethonghuangfujia(disp.getEncryption(back[id][0]),disp.getEncryption(back[id][28-num]),disp.getEncryption(back[id][3])))/100, 0);
					setShortDataValue(disp.getEncryption(back[id][6-num])*(disp.getEncryption(back[id][28-num])+gethonghuangfujia(disp.getEncryption(back[id][0]),disp.getEncryption(back[id][28-num]),disp.getEncryption(back[id][3])))/100, 17);
					break;
					}
					}
					if(disp.getEncryption(back[id][4])>=5){
					switch(disp.getEncryption(back[id][29])/1000){
					case 4:setShortDataValue((disp.getEncryption((back[id][31]))+getjinhuangfujia(disp.getEncryption(back[id][0]),disp.getEncryption(back[id][29-num]),disp.getEncryption(back[id][3]))),10);back[id][31]=disp.setEncryption(disp.getEncryption((back[id][31])));break;
					case 5:setShortDataValue((disp.getEncryption((back[id][31]))+getjinhuangfujia(disp.getEncryption(back[id][0]),disp.getEncryption(back[id][29-num]),disp.getEncryption(back[id][3]))),9);back[id][31]=disp.setEncryption(disp.getEncryption((back[id][31])));break;
					case 6:setShortDataValue(disp.getEncryption((back[id][31]))+getjinhuangfujia(disp.getEncryption(back[id][0]),disp.getEncryption(back[id][29-num]),disp.getEncryption(back[id][3])),12);back[id][31]=disp.setEncryption(disp.getEncryption((back[id][31])));break;
					case 7:setShortDataValue((disp.getEncryption((back[id][31]))+getjinhuangfujia(disp.getEncryption(back[id][0]),disp.getEncryption(back[id][29-num]),disp.getEncryption(back[id][3]))),13);back[id][31]=disp.setEncryption(disp.getEncryption((back[id][31])));break;
					}
					}
				}
		}
	}
	private void updataFlayToHero(int armtype,boolean isLead){
		
	}
	public void updataEquipmentToHero(int id,int type,boolean isLead){
		
	}
	//====================================================快捷键辅助
	int setShortcutsKey(int keyId){
		// Returns -2 when the skill is already in the usable entries, the entry index when it
		// fills the first empty one, or -1 when all usable entries are taken.
		for(int i=0;i<shortcutslenght;i++){
			if(shortcutsKeySet[i]==keyId){
				return -2;//不重复加
			}
		}
		for(int i=0;i<shortcutslenght;i++){
			if(shortcutsKeySet[i]==-1){
				shortcutsKeySet[i]=keyId;
				// Placing a shortcut while the special equip-skill main task is active marks that
				// task done and saves.
				if(game.mainTask.taskId==game.TaskTeshu_装备技能){
					game.Is_TeshuComp=true;
					game.saveGame(0, 0);
				}
				return i;
			}
		}
		return -1;
	}
	//====================================================技能数据接口
	public int getSkillDataType(int skill,int thislevel,int tasktype){
		// Reads a skill table field as a '^' list with one entry per level. A single value applies
		// to every level; level n reads entry n - 1, and level 0 reads entry 0. For example,
		// "10^20^30" gives 20 at level 2 and 0 at level 5.
		int back=0;
		String getskillpeititem[]={""};
		game.disp.vecGetSetData(game.disp.skillVector, skill, tasktype, 0, getskillpeititem, false);
					getskillpeititem=game.disp.splitString(getskillpeititem[0], '^');
						if(getskillpeititem.length<=1)back=Integer.parseInt(getskillpeititem[0]);
						else{
							if(thislevel>0)thislevel--;
							if(getskillpeititem.length>thislevel){
								back=Integer.parseInt(getskillpeititem[thislevel]);
							}
							else back=0;
						}
		return back;	
	}
	//=================================================技能使用
	public void useSkill(int skillId){
		// Starts a skill. Coordinates come from game.menu.resdataback as start x, start y, target
		// x, target y; the hit count comes from skill field 3 at the current level, and the use
		// counter is incremented. Heroes other than the player's own delegate to XObj's useSkill;
		// the own hero spawns the skill's effect and sound.
		disp.clearKey();
		bFight=true;
		int chuanCishu;
		int targetX;
		int targetY;
		int startX;
		int startY;
		targetX=game.menu.resdataback[2];
		targetY=game.menu.resdataback[3];
		startX=game.menu.resdataback[0];
		startY=game.menu.resdataback[1];
		int skilllevel=game.disp.getEncryption(skill[skillId][5]);
		game.player.getSkillDataType(skillId, skilllevel, 1);
		game.player.getSkillDataType(skillId, skilllevel, 2);
		chuanCishu=game.player.getSkillDataType(skillId, skilllevel, 3);
		game.player.getSkillDataType(skillId, skilllevel, 4);
		skilluserNum[skillId][SKILL_USERSHU]++;
	if(isMyself==false){
	super.useSkill(skillId,true);
	
	}else{
	switch(skillId){
	case 0:{
		// The basic attack (skill 0) uses effect 15 when slot 1 is empty, and otherwise the
		// weapon's arm-table field 13, one row above the target.
		if(disp.getEncryption(arm[1][0])==0){
			targetY--;
			createMagic(15,skillId,0, true, targetX, targetY);
			disp.play(disp.sound_kanji);
		}else{
		int magicType=getArmDataValue(disp.getEncryption(arm[1][1]), 13, null);
		targetY--;
		createMagic(magicType,skillId, 0, true, targetX, targetY);
		if(getArmDataValue(disp.getEncryption(arm[1][1]), 13, null)!=18)disp.play(disp.sound_kanji);
		}
		}
		break;
	case 23:{//魁花四洒
		createMagic(20, skillId, 0, true, startX+(targetX-startX)/2, disp.decHeight/2);
		disp.playskill(disp.sound_kuihua,skillId);
		}
		break;
	case 24:{//盘山履掠
		game.disp.playskill(game.disp.sound_paishan,skillId);
		createMagic(21, skillId, 0, true, startX+(targetX-startX)/2, disp.decHeight/2);
		
		}
		break;
	case 25:{//四季歌 连打
		createMagic(22, skillId, 0, true, targetX, targetY);
		// Multi-hit skills extend lianjiNum and the skill's use count by the hit count (skill 27
		// adds one more), which setAction then counts down on each attack frame.
		lianjiNum+=chuanCishu+1;
		skilluserNum[25][SKILL_USERNUM]+=chuanCishu;
		}
		break;
	case 26:{//回春术
		game.disp.playskill(game.disp.sound_huichunshu,skillId);
		if(isMyself==true){
			game.oldcurredtattack=1;
		}else{
			game.oldcurredtattack=0;
		}
		createMagic(23, skillId, 0, true, startX, startY);
		}
		break;
	case 27:{//花甸唯劳
		disp.playskill(disp.sound_huadiweilao,skillId);
		createMagic(24, skillId, 0, true, targetX, targetY);
		if(isMyself==true){
			game.oldcurredtattack=1;
		}else{
			game.oldcurredtattack=0;
		}
		lianjiNum+=chuanCishu+2;
		skilluserNum[27][SKILL_USERNUM]+=chuanCishu+1;
		}
		break;
	case 28:{//掷命一击
		game.disp.playskill(game.disp.sound_zhimingyiji,skillId);
		createMagic(25, skillId, 0, true, targetX, targetY);
		skilluserNum[28][SKILL_USERNUM]=chuanCishu;
		}
		break;
	case 29:{//起死回生
		game.disp.playskill(game.disp.sound_qisihuisheng,skillId);
		createMagic(26, skillId, 0, true, startX, startY);
		if(isMyself==true){
			game.oldcurredtattack=1;
			// Heals a percentage of the plain max HP equal to five times the skill level. For
			// example, 600 max at level 4 heals 600 * 20 / 100 = 120.
			game.player.setShortDataValue(game.player.nNPCIntData[0]*(disp.getEncryption(skill[29][5])*5)/100, 17);
		}else{
			game.oldcurredtattack=0;
			game.Npcplayer.setShortDataValue(game.Npcplayer.nNPCIntData[0]*(disp.getEncryption(skill[29][5])*5)/100, 17);
		}
		}
		break;
	case 30:{//轮回诀
		game.disp.playskill(game.disp.sound_lunhui,skillId);
		createMagic(27, skillId, 0, true, targetX, targetY);
		}
		break;
	case 31:{//火舞摇扬
		game.disp.playskill(game.disp.sound_huowuyaoyang,skillId);
		createMagic(28, skillId, 0, true, targetX, targetY);
		skilluserNum[31][SKILL_USERNUM]+=chuanCishu;
		}
		break;
	case 32:{//赤地之光
		game.disp.playskill(game.disp.sound_jidizhiguang,skillId);
		createMagic(29, skillId, 0, true, targetX, targetY);
		skilluserNum[32][SKILL_USERNUM]+=chuanCishu+1;
		}
		break;
	case 33:{//飞龙逐天
		game.disp.playskill(game.disp.sound_feilongzaitian,skillId);
		createMagic(30, skillId, 0, true, disp.decWidth>>1, disp.decHeight>>1);
		skilluserNum[33][SKILL_USERNUM]+=chuanCishu;
		}
		break;
	case 34:{//风影箭阵
		game.disp.playskill(game.disp.sound_fengyingjianzhen,skillId);
		createMagic(31, skillId, 0, true, startX, startY);
		skilluserNum[34][SKILL_USERNUM]=chuanCishu;
		}
		break;
	case 35:{//斜斜骷髅
		game.disp.playskill(game.disp.sound_xiexiekulou,skillId);
		createMagic(32, skillId, 0, true, targetX, targetY);
		}
		break;
	case 36:{//风盾术
		game.disp.playskill(game.disp.sound_fengdunshu,skillId);
		createMagic(33, skillId, 0, true, startX, startY);
		skilluserNum[36][SKILL_USERNUM]=chuanCishu;
		}
		break;
	case 37:{//紫电狂雷
		game.disp.playskill(game.disp.sound_zidiankuanglei,skillId);
		createMagic(34, skillId, 0, true, targetX, targetY);
		}
		break;
	case 38:{//封致息
		game.disp.playskill(game.disp.sound_fengzhixi,skillId);
		createMagic(35, skillId, 0, true, targetX, targetY);
		}
		break;
	case 39:{//裂地朱刃
		game.disp.playskill(game.disp.sound_liedizhren,skillId);
		createMagic(36, skillId, 0, true, targetX, targetY);
		}
		break;
	case 40:{//电狂雷
		game.disp.playskill(game.disp.sound_zidiankuanglei,skillId);
		createMagic(37, skillId, 0, true, targetX, targetY);
		}
		break;
	}
	//播放完之后不中断
	isInterrupt=false;
	}
	}
	//============================================


	// ---- from XPlayer.13.java ----

	int getWeaponType() {
		// Arm-table type (field 1) of the item in equipment row 2.
		return getArmDataValue(disp.getEncryption(arm[2][0]), 1, null);
	}

	public int getHorse() {
		// Reads the plain slot 22 directly, without refreshing it from the encoded array.
		return nNPCIntData[22];
	}

	void initDefFrame(int frame) {
		// Decodes the defence rectangle for an animation frame. The key-frame word carries the
		// frame interval in bits 19..22 and the defence-area index in its low byte, where 255
		// means none.
		nDefRect_Top = nDefRect_Left = nDefRect_Bottom = nDefRect_Right = 0;
		int nv = game.disp.getKeyFrameData(nDrawPos[frame][0]);
		if (nv == -1) {
			return;
		}
		nFreq = (byte) ((nv >> 19) & 0x0f); // 帧间隔
		short nDefIdx = (short) (nv & 0x000000FF); // 查找 防御矩形的Idx
		if (nDefIdx == 255) {
			nDefIdx = -1;
		}
		// The area word packs left, top, right and bottom as bytes offset by 128. For example, a
		// left byte of 0x7C gives -4; a zero word leaves the rectangle at 0.
		nv = game.disp.getArea(nDefIdx); // 获取npc的防御区域
		if (nv == 0) {// 四个字节依次为左、上、右、下的偏移
			return;
		}
		nDefRect_Left = (byte) ((byte) ((nv >> 24) & 0xFF) - 128);
		nDefRect_Top = (byte) ((byte) ((nv >> 16) & 0xFF) - 128);
		nDefRect_Right = (byte) ((byte) ((nv >> 8) & 0xFF) - 128);
		nDefRect_Bottom = (byte) ((byte) (nv & 0xFF) - 128);
	}

	public int getSkillnextBooknum(int skilllevel) {
		return skilllevel;
	}

	public void skillLevelUp(int skillId) {
		skillLevelUp(skillId, disp.getEncryption(skill[skillId][5]), false);
	}

	public void skillLevelUp(int skillId, int skilllevel, boolean isloadini) {
		// When loading (isloadini), a level of 0 or below does nothing. Otherwise the skill rises
		// by one, up to 16, and skill 6 adds its field-1 value for the new level to slot 35.
		int level = skilllevel;

		if (isloadini) {
			if (level <= 0) {
				return;
			}
		}
		if (disp.getEncryption(skill[skillId][5]) < 16) {
			skill[skillId][5] = disp.setEncryption(disp
					.getEncryption(skill[skillId][5]) + 1);
			level += 1;
			int addDate = game.player.getSkillDataType(skillId, level, 1);
			switch (skillId) {
			case 6:
				setShortDataValue(addDate, 35);
				break;
			default:
				break;
			}
		} else {
			System.out.println(" 已经达到最高级别 ");
		}
	}

	@Override
	void setAction(int dr, int na) {
		// A direction above 3 is replaced by a random one from game.getRand(4).
		int i;
		if (dr > 3)
			i = game.getRand(4);
		else
			i = dr;
		nShortData[3] = 0;

		// The previous action is recorded so that stateActionChange is raised only when the action
		// really changes while trigger keys run.
		oldAction = nByteData[9];
		isConceal = false;
		nByteData[8] = (byte) i; // 方向赋值
		nByteData[9] = (byte) na; // 行为赋值

		if (oldAction != nByteData[9] && Games.isRunTriggerKey) {
			stateActionChange = true;
		} else {
			stateActionChange = false;
		}
		// Without animation data the action index becomes -1, which isDead treats as dead.
		if (nDrawPos == null) {
			nShortData[5] = (short) -1;
			return;
		}
		getHorse();
		nShortData[9] = 0;
		nShortData[5] = (short) nByteData[9]; // 具体动作赋值
		// Action 1 (attack) fires the attack skill at once and counts down skill 27's remaining
		// uses and the combo counter.
		if (nShortData[5] == 1) {
			isConceal = true;
			if (skilluserNum[27][SKILL_USERNUM] > 0) {
				skilluserNum[27][SKILL_USERNUM]--;
			}
			useSkill(getAattack(this));
			if (lianjiNum > 0) {
				lianjiNum--;
			}
		}
		// Action 2 (hurt) restarts the blood meter animation, whose length depends on
		// nShortData[8].
		if (na == 2) {
			meanblood = 0;
			meanbloodLenght = (byte) game.disp
					.getUIFrameLength(nShortData[8] == 0 ? game.disp.meanBlood
							: game.disp.meanBlood2);
		} else {
			meanblood = -1;
		}
		fillKeyFrameData(nShortData[5], nShortData[9]);
	}

	@Override
	boolean run(int nKey) {
		// Per-tick update. When nByteData[16] is above the current HP percentage, HP is replaced
		// by that percentage of the max and a code-13 trigger is queued. Otherwise the animation
		// advances, the action's end effects run, and keys are handled for idle and attack actions
		// or while isSj is set.
		int nClass = getObjClass();
		if (nByteData[16] > 0
				&& nByteData[16] > ((getShortDataValue(17)) * 100 / (getShortDataValue(0)))) {// 持续减血
			// Replaces HP with nByteData[16] percent of the max, at least 1. For example, 30 with
			// a max of 800 sets HP to 240.
			setShortDataValue(nByteData[16] * (getShortDataValue(0) / 100), 17, true, false);
			if (getShortDataValue(17) <= 0) {
				setShortDataValue(1, 17, true, false);
			}
			getShortDataValue(17);
			TriggerData data = new TriggerData(nByteData[7], 13, game.getSetNPCStatus(-1, nByteData[7], 0, false), this, false);
			game.triggerVector.addElement(data);
			game.getSetStatus(0, 13, true);
		} else {
			boolean bSet = false;
			boolean bOver = false;
			if (nShortData[5] >= 0 && nDrawPos != null) {
				// Frames advance every nSpeed ticks, where nSpeed is the low four bits of
				// nObjSpeed times nFreq; below 2 they advance every tick.
				int nSpeed = (nObjSpeed & 0xF) * nFreq;
				if (nSpeed < 2 || nShortData[3] % nSpeed == 0) {// 切换到下一帧
					nShortData[3] = 0;
					int nMax = nDrawPos[nShortData[5]].length;
					// Reaching the last frame wraps to 0 and sets bOver, which ends the hurt,
					// death and magic actions below.
					if (nShortData[9] + 1 < nMax) {
						isAtta = true;
						nShortData[9]++;
					} else {
						nShortData[9] = 0;

						bOver = true;
						isAtta = true;
					}
					fillKeyFrameData(nShortData[5], nShortData[9]);// 获取帧对应的图片信息
					game.bUpdate |= 0x5;
					bSet = true;
				}
				// isOver follows the body animation only while no magic effect owns the sequence.
				if (!isMagic)
					isOver = bOver;
				int magicSpeed = (nMagicSpeed & 0xF) * nMagicFreq;// 特效动画速度
				if (nMagicPos != null
						&& (magicSpeed < 2 || nShortData[4] % magicSpeed == 0)) {
					nShortData[4] = 0;
					int nMax = nMagicPos.length;
					if (nByteData[17] + 1 < nMax) {
						nByteData[17]++;
					} else {
						nByteData[17] = 0;
					}
					game.bUpdate |= 0x5;
				}
				// Outside action 1 the time counter runs, and attack returns to 0 after three
				// frame periods.
				if (nByteData[9] != 1) {
					time++;
					if (time >= (nSpeed * 3)) {
						time = 0;
						attack = 0;
					}
				}
			}
			// Actions below 5 can be interrupted by input.
			if (nByteData[9] < 5) {
				isInterrupt = true;
			}

			// Action 2 (hurt) and action 5 resume AI movement when the animation ends, action 4
			// destroys the object at its end, and other actions attack while an attack rectangle
			// exists.
			switch (nByteData[9]) {
			case 0:
			case 3:
				break;
			case 2:
				if (bOver) {

					aiMove(nClass);
				}
				break;
			case 4:
				if (bOver)
					destory(); // 如果死亡结束explosion效果
				break;
			case 5:
				if (bOver) {
					aiMove(nClass);
				}
				userskillid = -1;
				break;
			default:
				if (attRect != null) {
					attack(true, getShortDataValue(3), -1);
				}
				break;
			}// end switch nByteData[9]

			// Keys are handled in idle and attack actions, while isSj is set, or while a key
			// trigger is pending.
			if (nByteData[9] < 2 || isSj
					|| Games.keyTriggerkeynum != -1) {
				doKey(nKey, bSet);
			}
			nShortData[3]++;
			Games.playerMapImageId = game.getTileToMapImageId(nByteData[0],
					nByteData[1]);
		}
		return false;
	}

	void draw(Graphics g, short[] clip) {
		super.draw(g, clip, !isMyself);
		if (nShortData[5] >= 0) { // 状态效果
			int i = nShortData[0] + game.nWorkData[6];
			int i1 = nShortData[1] + game.nWorkData[7];
		}
	}

	public int copare(int a, int b, int m) {
		// Returns 0 when a equals b, a step of at most m when |a| < |b|, and otherwise the negated
		// step; the step is capped using disp.poitSpace(a, b).
		if (Math.abs(a) < Math.abs(b)) {
			if (disp.poitSpace(a, b) < m) {
				m = (disp.poitSpace(a, b));
			}
		} else if (a == b) {
			m = 0;
		} else {
			m = -m;
			if (disp.poitSpace(a, b) < m) {
				m = (-disp.poitSpace(a, b));
			}
		}
		return m;
	}

	@Override
	boolean isDead(boolean bClass) {
		// Dead when no action index is set (-1 after setAction without animation data) or when the
		// action is 4.
		return (nShortData[5] < 0
				|| (nByteData[9] == 4)
				);
	}

	public void getPKGeSu(int level0, int level1, boolean issu) {
		// Builds the PK result screens. Arena states 2 and 4 pay experience and honour on a win
		// and take honour on a loss. State 3 pays or deducts a ring challenge reward. Both wear
		// down equipment, and a rank promotion is checked last.
		StringBuffer font = new StringBuffer();
		StringBuffer info = new StringBuffer();
		StringBuffer lianwen = new StringBuffer();
		// During the special first-PK main task an extra hint about honour is shown first.
		if (game.mainTask.taskId == game.TaskTeshu_第一次PK) {
			Menu.stringInfo = disp
					.specialSplitString(
							"PK结束后获得荣誉值，荣誉值可以|开启 非常强力的称号，还可以换取|神兵利器",
							'|',
							disp.bigFont,
							(game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]));
			game.menu
					.setShow(Menu.stringInfo, (CatDisp.decWidth - 240) / 2 + 15,
							(CatDisp.decHeight - 320) / 2 + ((320 - disp.nLineH*3) / 2), 210,
							3 + disp.nLineH*3, game.COLOR_FRAME_PINK, true,
							0, false, -1, -1, 1);
		}
		Menu.stringFightEnd1 = null;
		Menu.stringFightEnd2 = null;
		Menu.stringInfo1 = null;
		game.menu.nFightEIcon[0] = -1;
		game.menu.nFightEIcon[1] = -1;
		game.menu.nFightEIcon[2] = -1;
		String[] info1 = disp.splitString(CatDisp.strGameData[27]);
		String[] temp = { "" };
		switch (game.menu.JiemianState) {
		case 2:
		case 4:
			int tiid;
			if (issu) {
				int oldlevel = getShortDataValue(1);
				// Experience goes through slot 16, so a level-up is detected by comparing the
				// level before and after.
				this.setShortDataValue(getPkExp(level1), 16);
				int newlevel = getShortDataValue(1);
				if (newlevel > oldlevel) {
					if (newlevel >= CatDisp.MAXLEVEL) {
						lianwen.append("等级已达满级！");
						String strs[] = disp.specialSplitString(
								"等级已达满级！", '|', disp.bigFont,
								(game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]));
						game.menu
						.setShow(strs, (CatDisp.decWidth - 240) / 2 + 15,
								(CatDisp.decHeight - 320) / 2 + ((320 - disp.nLineH*3) / 2), 210,
								3 + disp.nLineH*3, game.COLOR_FRAME_PINK, true,
								0, false, -1, -1, 1);
					} else {
						lianwen.append("等级提升至:" + getShortDataValue(1) + "级!$");
					}
				}
				if (oldlevel < CatDisp.MAXLEVEL) {
					lianwen.append("\n");
					lianwen.append("经验+" + getPkExp(level1));
				}
				lianwen.append("\n");
				lianwen.append("荣誉+" + getPkRongyao(level0, level1, true));
				tiid = game.getRand(((disp.PKwin.size()) - 2) / 2);
				info.append("$8对手宣言:$");
				info.append("\n");
				info.append("$9" + game.Npcplayer.Name + ":" + "$");
				info.append("\n");
				game.disp.vecGetSetData(game.disp.PKwin, tiid, 0, 0, temp,
						false);
				info.append("" + temp[0]);
				// Honour (slot 30) is added, and each active double or triple timer (slots 27, 28,
				// 31, 32) is counted down by one fight, with a prompt when it runs out.
				setShortDataValue(getPkRongyao(level0, level1, true), 30);
				if (getShortDataValue(27) > 0) {
					setShortDataValue(-1, 27);
					if (getShortDataValue(27) <= 0) {
						game.menu.setXiaofeiclew(2010, 4, 2, 7);
					}
				}
				if (getShortDataValue(28) > 0) {
					setShortDataValue(-1, 28);
					if (getShortDataValue(28) <= 0) {
						game.menu.setXiaofeiclew(2012, 6, 2, 7);
					}
				}
				if (getShortDataValue(31) > 0) {
					setShortDataValue(-1, 31);
					if (getShortDataValue(31) <= 0) {
						game.menu.setXiaofeiclew(2014, 8, 2, 7);
					}
				}
				if (getShortDataValue(32) > 0) {
					setShortDataValue(-1, 32);
					if (getShortDataValue(32) <= 0) {
						game.menu.setXiaofeiclew(2016, 10, 2, 7);
					}
				}

			} else {
				// A loss takes the honour from getPkRongyao(..., false), which never exceeds the
				// current honour.
				if (getPkRongyao(level0, level1, false) > 0) {
					lianwen.append("\n");
					lianwen.append("荣誉-" + getPkRongyao(level0, level1, false));
					setShortDataValue(-getPkRongyao(level0, level1, false), 30);
				}
				tiid = game.getRand(((disp.PKlost.size()) - 2) / 2);
				info.append("$8对手宣言:$");
				info.append("\n");
				info.append("$9" + game.Npcplayer.Name + ":" + "$");
				info.append("\n");
				game.disp.vecGetSetData(game.disp.PKlost, tiid, 0, 0, temp,
						false);
				info.append("" + temp[0]);
			}
			game.menu.Jiandan();
			jianNaijiu();
			break;
		case 3:
			if (issu) {
				tiid = game.getRand(((disp.PKwin.size()) - 2) / 2);
				lianwen.append("恭喜你挑战擂台成功");
				lianwen.append("\n");
				// A won ring challenge pays twice the arena reward, into money (slot 14) when
				// tizhantype is 1 and into slot 20 otherwise; a loss deducts the reward once from
				// the same slot.
				if (disp.game.menu.tizhantype == 1) {
					lianwen.append("银两x"
							+ (disp.leitaiArena[game.menu.tizhanId]
									.getArenaReward()) * 2);
					setShortDataValue((disp.leitaiArena[game.menu.tizhanId]
							.getArenaReward()) * 2, 14);
				} else {
					lianwen.append("元宝x"
							+ (disp.leitaiArena[game.menu.tizhanId]
									.getArenaReward()) * 2);
					setShortDataValue((disp.leitaiArena[game.menu.tizhanId]
							.getArenaReward()) * 2, 20);
				}

				info.append("$8对手宣言:$");
				info.append("\n");
				info.append("$9" + game.Npcplayer.Name + ":" + "$");
				info.append("\n");
				game.disp.vecGetSetData(game.disp.PKwin, tiid, 0, 0, temp,
						false);
				info.append("" + temp[0]);
				Menu.stringInfo = disp
						.specialSplitString(
								"恭喜您挑战胜利，获得了"
										+ (disp.leitaiArena[game.menu.tizhanId]
												.getArenaReward())
										* 2 + "银两", '|',
								disp.bigFont,
								(game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]));
				game.menu
						.setShow(Menu.stringInfo, (CatDisp.decWidth - 240) / 2 + 15,
								(CatDisp.decHeight - 320) / 2 + ((320 - disp.nLineH*3) / 2), 210,
								3 + disp.nLineH*3, game.COLOR_FRAME_PINK, true,
								0, false, -1, -1, 1);
			} else {
				lianwen.append("挑战失败");
				lianwen.append("\n");
				if (disp.game.menu.tizhantype == 1) {
					lianwen.append("扣除银两"
							+ (disp.leitaiArena[game.menu.tizhanId]
									.getArenaReward()));
					setShortDataValue(-(disp.leitaiArena[game.menu.tizhanId]
							.getArenaReward()), 14);
				} else {
					lianwen.append("扣除元宝"
							+ (disp.leitaiArena[game.menu.tizhanId]
									.getArenaReward()));
					setShortDataValue(-(disp.leitaiArena[game.menu.tizhanId]
							.getArenaReward()), 20);
				}
				tiid = game.getRand(((disp.PKlost.size()) - 2) / 2);
				info.append("$8对手宣言:$");
				info.append("\n");
				info.append("$9" + game.Npcplayer.Name + ":" + "$");
				info.append("\n");
				game.disp.vecGetSetData(game.disp.PKlost, tiid, 0, 0, temp,
						false);
				info.append("" + temp[0]);
				Menu.stringInfo = disp.specialSplitString(
						"抱歉挑战失败，扣除"
								+ (disp.leitaiArena[game.menu.tizhanId]
										.getArenaReward()) + "银两", '|',
						disp.bigFont,
						game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
				game.menu
						.setShow(Menu.stringInfo, (CatDisp.decWidth - 240) / 2 + 15,
								(CatDisp.decHeight - 320) / 2 + ((320 - disp.nLineH*3) / 2), 210,
								3 + disp.nLineH*3, game.COLOR_FRAME_PINK, true,
								0, false, -1, -1, 1);
			}
			game.menu.Jiandan();
			jianNaijiu();
			break;
		}
		// 未到最高军衔时检查是否晋升
		int shortDataValue = this.getShortDataValue(59);
		// Promotion is checked only below the last rank, and at most one step per call: rank n + 1
		// is reached when honour is at least field 1 of that rank's row.
		if (shortDataValue < (disp.vJunxian.size() - 2) / 2 - 1) {
			int nextjunxian = disp.vecGetSetData(disp.vJunxian, game.player
					.getShortDataValue(59) + 1, 1, 0, null, false);
			if (getShortDataValue(30) >= nextjunxian) {
				String[] tem = new String[1];
				tem[0] = "";
				disp.vecGetSetData(disp.vJunxian, game.player
						.getShortDataValue(59) + 1, 0, 0, tem, false);
				game.player.junxian = tem[0];
				this.setShortDataValue(1, 59);
				lianwen.append("\n");
				lianwen.append("获得" + game.player.junxian + "军衔");
			}
		}
		// The two texts are wrapped to the widths of their panels in game.menu.resdataEnd.
		Menu.stringFightEnd1 = disp.specialSplitString(lianwen.toString(), '|',
				game.menu.resdataEnd[1][30] - game.menu.resdataEnd[1][28]);
		Menu.stringFightEnd2 = disp.specialSplitString(info.toString(), '|',
				game.menu.resdataEnd[1][34] - game.menu.resdataEnd[1][32]);

	}

	public int[][] getItimCut(String ids, int attribute, char bigchar,
			char smallchar) {
		String[] temps = new String[1];
		temps[0] = "";
		temps = game.disp.splitString(ids, bigchar);
		if (temps != null || temps == null) {
			int[][] itim = new int[temps.length][game.disp.splitString(
					temps[0], smallchar).length];
			String tt[];
			for (int i = 0; i < temps.length; i++) {
				tt = game.disp.splitString(temps[i], smallchar);
				if (tt != null) {
					for (int j = 0; j < tt.length; j++) {
						itim[i][j] = Integer.parseInt(tt[j]);
					}
				}
			}
			return itim;
		} else {
			return null;
		}
	}

	public int[][] GatItim(String ids, int number, int number1, Vector vec,
			int type) {
		String[] temps = new String[1];
		temps[0] = "";

		int[][] itim = new int[number][number1];
		temps = game.disp.splitString(ids, '^');
		int num = 0;
		for (int i = 0; i < temps.length; i++) {
			int itemid;
			if (temps[i].equals("") || temps[i] == null) {
			} else {
				if (Integer.parseInt(temps[i]) != 0) {
					int[] id = getItemID(game.disp.teshuBao, "", Integer
							.parseInt(temps[i]), 0, number1, '|', '^');
					if (id[0] != 0) {
						for (int k = 0; k < number1; k++) {
							itim[num][k] = id[k];
						}
						num++;
					}
				} else {
					itemid = getItemID(game.disp.baoluVector, type * 2 + 1, 0);
					if (itemid != 0) {
						itim[num][0] = itemid;
						num++;
						itemid = getItemID(game.disp.baoluVector, type * 2 + 1
								+ 1, 0);
						if (itemid != 0) {
							itim[num][0] = itemid;
							num++;
						}
					}
				}
			}
			// Collection stops once `number` rows are filled; both tower calls pass 3.
			if (num >= number) {
				break;
			}
		}
		return itim;
	}

	// ---- from XPlayer.14.java ----
	//任务类型
	//主线
	//门派
	//支线

	public void randomGeSu(int type,boolean issu){//type塔降妖除魔,issu 胜利为true 失败为false
		// Builds the fight-end screens for tower floors (types 0 and 1), field monsters (2) and
		// online bosses (3). A win pays experience, money and loot; a loss writes a message only;
		// the task progress panel is built in both cases.
		Menu.stringFightEnd1=null;
		Menu.stringFightEnd2=null;
		game.menu.nFightEIcon[0]=-1;
		game.menu.nFightEIcon[1]=-1;
		game.menu.nFightEIcon[2]=-1;
		StringBuffer sb =new StringBuffer();
		StringBuffer sb2 =new StringBuffer();
		StringBuffer sb3 =new StringBuffer();
		String temp[]=new String[1];
		temp[0]="";
		String[] attr = disp.splitString(disp.strGameData[27]);
		short[] itemData=new short[4];
		if(issu){
			switch (type) {
			case 0:
			case 1: {
				sb2.append("$7"+attr[9]+":$");
				if(getShortDataValue(1)<disp.MAXLEVEL){
					// Tower experience comes from the current floor's row through
					// getTongtianExpNew, and the line is left out at max level.
					if(getTongtianExpNew(getShortDataValue(15))>0){
						sb2.append("\n");
						sb2.append(attr[10]+"+" +getTongtianExpNew(getShortDataValue(15)));
					}
				}
				sb2.append("\n");
				sb2.append("$5"+attr[11]+"+"+(getTongtianMony(type)+getTongtianMony(type)*getShortDataValue(35)/100)+"$");
				int oldlevel=getShortDataValue(1);
				setShortDataValue(getTongtianExpNew(getShortDataValue(15)), 16);
				int newlevel=getShortDataValue(1);
				if(newlevel>oldlevel){
					if(newlevel>=disp.MAXLEVEL){
						sb2.append("\n");
						sb2.append("等级已达满级！");
						String[] sss = disp.specialSplitString("等级已达满级！", '|', disp.bigFont, game.menu.resdataShow[1][6]- game.menu.resdataShow[1][4]);
						game.menu.setShow(sss ,(disp.decWidth - 240) / 2 + 15 ,(disp.decHeight - 320) / 2
			                    			+ (320 - disp.nLineH * 3  ) / 2 ,210,disp.nLineH * 3 + 3 , game.COLOR_FRAME_PINK ,true,0, false,-1,-1,1);
					}else{
						sb2.append("\n");
						sb2.append("等级提升至:"+getShortDataValue(1)+"级!");
					}
				}
				sb2.append("\n");
				sb2.append("恭喜你,第"+getShortDataValue(15)+"层闯关成功");
				if(getShortDataValue(27)>0){
					setShortDataValue(-1,27);
					if(getShortDataValue(27)<=0){
						game.menu.setXiaofeiclew(2010, 4, 2, 7);
					}
				}
				if(getShortDataValue(28)>0){
					setShortDataValue(-1,28);
					if(getShortDataValue(28)<=0){
						game.menu.setXiaofeiclew(2012, 6, 2, 7);
					}
				}
				// The money bonus in slot 35 adds that percentage on top. For example, a floor
				// paying 300 with slot 35 at 20 pays 360.
				setShortDataValue(getTongtianMony(type)+getTongtianMony(type)*getShortDataValue(35)/100,14);
				game.menu.Jiandan();
				int ceng = getShortDataValue(15);
				game.disp.vecGetSetData(game.disp.tongtianVector,// 从中获取值
						ceng,// 数组中的索引 位置
						19,
						0,
						temp, false);
				// Loot is read from the cleared floor's row before the floor counter moves on, so
				// the rewards match the floor just beaten.
				int[][]Itemids = GatItim(temp[0], 3, 2, disp.teshuBao, 0);
				// The floor (slot 15) rises by one and the tier is recomputed from the new floor.
				setShortDataValue(1, 15);
				setTongTianCeng(getShortDataValue(15));
				if(Itemids[0][0]>0){
					sb3.append("$8战利品:$");
					for (int i = 0; i < Itemids.length; i++) {
						if(Itemids[i][0]==0){
							continue;
						}
						if( game.getGotype( Itemids[i][0] )==0){
//    					获得装备
							itemData = new short[32];
							// Equipment above CatDisp.MAXARM is replaced by field 15 of a lower
							// row at or under the cap. The loop does not stop at the first match,
							// so the id kept comes from the lowest such row.
							if(game.disp.vecGetSetData(game.disp.armVector,game.getGoid((short) Itemids[i][0] ), 3,0,temp,false)>disp.MAXARM){
								for (int k=game.getGoid((short) Itemids[i][0]);k>0;k--) {
									int level=disp.vecGetSetData(disp.armVector, k, 3, 0, null, false);
									if(level<=disp.MAXARM){
										Itemids[i][0]=disp.vecGetSetData(disp. armVector, k, 15, 0, null, false);
									}
								}
							}
							itemData[0]=(short) Itemids[i][0];
							itemData[1]=game.getGoid((short) Itemids[i][0] );
							itemData[4]=(short) Itemids[i][1];
							itemData[2]=1;
							game.player.getShuxing(itemData, Itemids[i][0]);
							// Drops of colour 3 and above (purple, red, gold) are announced to the
							// world chat with the hero's name.
							if(itemData[4] >= 3){
								String colorname[] = new String[6]; //白 绿 蓝 紫 红 金
								colorname[0] = "白";
								colorname[1] = "绿";
								colorname[2] = "篮";
								colorname[3] = "紫";
								colorname[4] = "红";
								colorname[5] = "金";
								
								String str1 = Main.disp.getSubString(CatDisp.strGameData[39], 9);
							
								String uiString = CatDisp.format(str1,
										new String[] { game.player.Name,
										game.player.getarmName(itemData[1], itemData[4]),
										colorname[itemData[4]] });
								Main.disp.gameUiChat.发送世界公告(uiString);
							}
							addBack(itemData);
							game.disp.vecGetSetData(game.disp.armVector,itemData[1], 0,0,temp,false);
							game.menu.nFightEIcon[i]=game.disp.vecGetSetData(game.disp.armVector,itemData[1], 2,0,null,false);
							sb3.append("\n");
							sb3.append("$"+itemData[4]+temp[0]+"$x"+itemData[2]);
						}else if(game.getGotype(Itemids[i][0])==2) {
//							获得在线道具
							itemData[0]=(short) Itemids[i][0];
							itemData[1]=game.getGoid((short) Itemids[i][0] );
							itemData[2]=1;
							addBack(itemData);
							game.disp.vecGetSetData(game.disp.zaixianVector,itemData[1], 0,0,temp,false);
							game.menu.nFightEIcon[i]=game.disp.vecGetSetData(game.disp.zaixianVector,itemData[1], 3,0,null,false);
							sb3.append("\n");
							sb3.append(""+temp[0]);
						}else if(game.getGotype(Itemids[i][0])==1) {
							//获得技能
							itemData[0]=(short) Itemids[i][0];
							itemData[1]=game.getGoid((short) Itemids[i][0] );
							itemData[2]=1;
							addBack(itemData);
							game.disp.vecGetSetData(game.disp.skillVector,itemData[1], 0,0,temp,false);
							game.menu.nFightEIcon[i]=game.disp.vecGetSetData(game.disp.skillVector,itemData[1], 12,0,null,false);
							sb3.append("\n");
							sb3.append(""+temp[0]);
						}else{
//							获得任务物品
							itemData[0]=(short) Itemids[i][0];
							itemData[1]=game.getGoid((short) Itemids[i][0] );
							itemData[2]=1;
							addBack(itemData);
							game.disp.vecGetSetData(game.disp.renwuVector,itemData[1], 0,0,temp,false);
							game.menu.nFightEIcon[i]=game.disp.vecGetSetData(game.disp.renwuVector,itemData[1], 3,0,null,false);
							sb3.append("\n");
							sb3.append(""+temp[0]);
						}
					}
				}
				break;
			}
			case 2:
			case 3: {
				int level;
				// Field monsters take their level from their enemy row; online bosses take it from
				// the boss entry on the current ranking page (four per page).
				if(type==2){
					level=game.disp.vecGetSetData(game.disp.enemyVector, game.Npcobj.nByteData[18], 1, 0, null, false);
				}else{
					level=disp.GameOnlineBoss[ Menu.gameMenuSelectOffset+game.menu.paihangUiNext*4].getData(1,null);
				}
				int oldlevel=getShortDataValue(1);
				sb2.append("$7"+attr[9]+":$");
				if(oldlevel<disp.MAXLEVEL){
					sb2.append("\n");
					if(type==2){
						sb2.append("$9"+attr[10]+"+" +getYeguaiExpNew(game.Npcobj.nByteData[18])+"$");
					}else{
						sb2.append("$9"+attr[10]+"+" +getonlineBossExp()+"$");
					}
				}
				sb2.append("\n");
				if(type==2){
					sb2.append("$9"+attr[11]+"+"+(getYeguaiMony(level)+getYeguaiMony(level)*getShortDataValue(35)/100)+"$");
					sb2.append("\n");
					setShortDataValue(getYeguaiExpNew(game.Npcobj.nByteData[18]), 16);
				}else{
					sb2.append("$9"+attr[11]+"+"+(getonlineBossMony()+getonlineBossMony()*getShortDataValue(35)/100)+"$");
					sb2.append("\n");
					setShortDataValue(getonlineBossExp(), 16);
				}
				int newlevel=getShortDataValue(1);
				if(newlevel>oldlevel){
					if(newlevel>=disp.MAXLEVEL){
						sb2.append("等级已达满级！");
						sb2.append("\n");
						String[] sss = disp.specialSplitString("等级已达满级！", '|', disp.bigFont, game.menu.resdataShow[1][6]- game.menu.resdataShow[1][4]);
						game.menu.setShow(sss ,(disp.decWidth - 240) / 2 + 15 ,(disp.decHeight - 320) / 2
			                    			+ (320 - disp.nLineH * 3  ) / 2 ,210,disp.nLineH * 3 + 3 , game.COLOR_FRAME_PINK ,true,0, false,-1,-1,1);
					}else{
						sb2.append("等级提升至:"+getShortDataValue(1)+"级!");
						sb2.append("\n");
					}
				}
				// After a win the remaining HP pool and, for field monsters, the remaining
				// idle-fight count are shown.
				if(getShortDataValue(34)>0){
					sb2.append("$9剩余生命之源："+getShortDataValue(34)+"$");
				}
				if(type==2){
					if(getShortDataValue(37)>0){
						sb2.append("\n");
						sb2.append("$9剩余挂机次数："+getShortDataValue(37)+"$");
					}
				}
				if(getShortDataValue(27)>0){
					setShortDataValue(-1,27);
					if(getShortDataValue(27)<=0){
						game.menu.setXiaofeiclew(2010, 4, 2, 7);
					}
				}
				if(getShortDataValue(28)>0){
					setShortDataValue(-1,28);
					if(getShortDataValue(28)<=0){
						game.menu.setXiaofeiclew(2012, 6, 2, 7);
					}
				}
				if(type==2){
					setShortDataValue(getYeguaiMony(level)+getYeguaiMony(level)*getShortDataValue(35)/100,14);
				}else{
					setShortDataValue(getonlineBossMony()+getonlineBossMony()*getShortDataValue(35)/100,14);
				}
				game.menu.Jiandan();
				jianNaijiu();
				sb3.append("$8战利品:$");
				if(type==2){
					// The first drop category is chosen with type * 2 + 1, which is 5 here,
					// matched against the level ranges in getItemIDyeguai1.
					int itemid=getItemIDyeguai1(type*2+1, game.Npcobj.nByteData[18]);
					int guailevel=game.disp.vecGetSetData(game.disp.enemyVector, game.Npcobj.nByteData[18], 1, 0, temp, false);
					if(itemid!=0){
						int color;
						switch (game.getGotype(itemid)) {
						case 0:
							//获得装备
							if(game.disp.vecGetSetData(game.disp.armVector,game.getGoid((short) itemid ), 3,0,temp,false)>disp.MAXARM){
								for (int k=game.getGoid((short) itemid);k>0;k--) {
									level=disp.vecGetSetData(disp.armVector, k, 3, 0, null, false);
									if(level<=disp.MAXARM){
										itemid=disp.vecGetSetData(disp. armVector, k, 15, 0, null, false);
									}
								}
							}
							itemData = new short[32];
							itemData[0]=(short) itemid;
							itemData[1]=game.getGoid((short) itemid );
							// Drop colour comes from the yeguaidiao row of the monster's
							// five-level group: level 12 uses group 3, level 10 uses group 2.
							itemData[4]=(short) getItemrand( game.disp.yeguaidiao,( guailevel % 5 )==0 ? guailevel/5:(guailevel/5)+1,4);
							itemData[2]=1;
							game.player.getShuxing(itemData, itemid);
							addBack(itemData);
							sb3.append("\n");
							game.disp.vecGetSetData(game.disp.armVector,itemData[1], 0,0,temp,false);
							game.menu.nFightEIcon[0]=game.disp.vecGetSetData(game.disp.armVector,itemData[1], 2,0,null,false);
							sb3.append("$"+itemData[4]+temp[0]+"$x"+itemData[2]);
							break;
						case 2:
							//获得在线
							itemData[0]=(short) itemid;
							itemData[1]=game.getGoid((short) itemid );
							itemData[2]=1;
							addBack(itemData);
							sb3.append("\n");
							game.disp.vecGetSetData(game.disp.zaixianVector,itemData[1], 0,0,temp,false);
							game.menu.nFightEIcon[0]=game.disp.vecGetSetData(game.disp.zaixianVector,itemData[1], 3,0,null,false);
							sb3.append(temp[0]+"x"+itemData[2]);
							break;
						case 1:
							// 获得技能
							itemData[0]=(short) itemid;
							itemData[1]=game.getGoid((short) itemid );
							itemData[2]=1;
							addBack(itemData);
							sb3.append("\n");
							game.disp.vecGetSetData(game.disp.skillVector,itemData[1], 0,0,temp,false);
							game.menu.nFightEIcon[0]=game.disp.vecGetSetData(game.disp.skillVector,itemData[1], 12,0,null,false);
							sb3.append(temp[0]+"x"+itemData[2]);
							break;
						case 3:
							//获得任务
							itemData[0]=(short) itemid;
							itemData[1]=game.getGoid((short) itemid );
							itemData[2]=1;
							addBack(itemData);
							sb3.append("\n");
							game.disp.vecGetSetData(game.disp.renwuVector,itemData[1], 0,0,temp,false);
							game.menu.nFightEIcon[0]=game.disp.vecGetSetData(game.disp.renwuVector,itemData[1], 3,0,null,false);
							sb3.append(temp[0]+"x"+itemData[2]);
							break;
						case 4:
						case 5:
							//获得宝石
							itemData[0]=(short) itemid;
							itemData[1]=game.getGoid((short) itemid );
							itemData[2]=1;
							addBack(itemData);
							sb3.append("\n");
							game.disp.vecGetSetData(game.disp.baoshiVector,itemData[1], 0,0,temp,false);
							game.menu.nFightEIcon[0]=game.disp.vecGetSetData(game.disp.baoshiVector,itemData[1], 4,0,null,false);
							color=game.getBaoshilevel(itemData[0])-1;
							if(color<2){
								color=0;
							}
							sb3.append("$"+color+temp[0]+"$"+"x"+itemData[2]);
						default:
							break;
						}
						// Monsters with a row index above 10 get a second roll over the three
						// yeguaidl2 rows, whose field 0 values are cumulative weight bands.
						if(game.Npcobj.nByteData[18]>10){
							int old=0;
							int r = game.getRand(1000);
							int item=0;
							for (int i = 0; i < 3; i++) {
								int num=game.disp.vecGetSetData(game.disp.yeguaidl2, i, 0, 0, temp, false);
								if(r>=old&&r<(old+num)){
									item=getItemID(game.disp.yeguaidl2,i, 1); 
									break;
								}
								old+=num;
							}
							if(item!=0){
								switch (game.getGotype(item)) {
								case 0:
									//获得装备
									if(game.disp.vecGetSetData(game.disp.armVector,game.getGoid((short) item ), 3,0,temp,false)>disp.MAXARM){
										for (int k=game.getGoid((short) item);k>0;k--) {
											level=disp.vecGetSetData(disp.armVector, k, 3, 0, null, false);
											if(level<=disp.MAXARM){
												item=disp.vecGetSetData(disp. armVector, k, 15, 0, null, false);
											}
										}
									}
									itemData = new short[32];
									itemData[0]=(short) item;
									itemData[1]=game.getGoid((short) item );
									itemData[4]=(short) 0;
									game.player.getShuxing(itemData, item);
									game.player.addArmToBackpack(itemData, false);
									game.disp.vecGetSetData(game.disp.armVector,itemData[1], 0,0,temp,false);
									game.menu.nFightEIcon[1]=game.disp.vecGetSetData(game.disp.armVector,itemData[1], 2,0,null,false);
									sb3.append("$"+itemData[4]+temp[0]+"$x"+itemData[2]);
									break;
								case 4:
								case 5:
									//获得宝石
									itemData[0]=(short) item;
									itemData[1]=game.getGoid((short) item );
									addBack(itemData);
									game.disp.vecGetSetData(game.disp.baoshiVector,itemData[1], 0,0,temp,false);
									game.menu.nFightEIcon[1]=game.disp.vecGetSetData(game.disp.baoshiVector,itemData[1], 4,0,null,false);
									color=game.getBaoshilevel(itemData[0])-1;
									if(color<2){
										color=0;
									}
									sb3.append("$"+color+temp[0]+"$"+"x"+itemData[2]);
								default:
									break;
								}
							}
						}
						
					}
				}else{
					// Online bosses take their loot from field 19 of the boss entry, a '|' list of
					// "weight*id*colour" groups, and getrandArm adds it.
					Main.disp.GameOnlineBoss[ Menu.gameMenuSelectOffset+Main.disp.game.menu.paihangUiNext*4].getData(19,temp);
					int[] id= getItemID(null, temp[0], 0, 0, 2, '|', '*');
					int[][] item=new int[1][2];
					item[0]=id;
					getrandArm(item, sb3);
				}
			}
			default:
				break;
			}
		}else{
			// A loss on a field monster tells the hero whether the HP pool took over, based on
			// current HP.
			sb2.append("$7"+attr[9]+":$");
			sb2.append("\n");
			switch (type) {
			case 0:
			case 1:
				sb2.append("$9很遗憾！闯关失败！$");
				sb2.append("\n");
				sb2.append("$9赶快加强实力再来闯关吧！$");
				break;
			case 2:
				sb2.append("$9战斗失败！$");
				if(getShortDataValue(17)>0){
					sb2.append("\n");
					sb2.append("$9生命之源已启用!$");
					sb2.append("\n");
					sb2.append("$9剩余生命之源:"+getShortDataValue(34)+"$");
					if(getShortDataValue(37)>0){
						sb2.append("\n");
						sb2.append("$9剩余挂机次数:"+getShortDataValue(37)+"$");
					}
				}else{
					sb2.append("\n");
					sb2.append("$9请先补充生命值,生命值为零时不可进入战斗！$");
				}
				break;
			case 3:
				sb2.append("$9很遗憾！挑战失败！$");
				sb2.append("\n");
				sb2.append("$9赶快加强实力再来闯关吧！$");
				break;
			default:
				break;
			}
			sb3.append("$8战利品:$");
		}
		// The task panel lists the main, sect and side progress as "count/target(name)", with
		// "(完成)" once the target is reached.
		sb.append("$7"+attr[12]+"$");
		sb.append("\n");
		if(game.mainTask.taskstate==Task.TASK_未完成){
			int ty=disp.vecGetSetData(game.disp.taskVector, game.mainTask.taskId, 2, 0, null, false);
			if(ty==1){
				int taskEnmey=disp.vecGetSetData(game.disp.taskVector, game.mainTask.taskId, 8, 0, null, false);
				int taskEnmeyNumber=disp.vecGetSetData(game.disp.taskVector, game.mainTask.taskId, 9, 0, null, false);
				if(taskEnmey>0){
					// The enemy name for a group-style goal is read from enemy row group * 5.
					game.disp.vecGetSetData(game.disp.enemyVector, taskEnmey*5, 0, 0, temp, false);
				}
				sb.append("主线:"+(getEnemyAmount(sMainTaskEnemy)>=taskEnmeyNumber ? taskEnmeyNumber:getEnemyAmount(sMainTaskEnemy))+"/"+taskEnmeyNumber+"("+temp[0]+")");
				if(getEnemyAmount(sMainTaskEnemy)>=taskEnmeyNumber){
					sb.append("(完成)");
				}
			}else if(ty==2){
				int taskArm=disp.vecGetSetData(game.disp.taskVector, game.mainTask.taskId, 8, 0, null, false);
				int taskArmNumber=disp.vecGetSetData(game.disp.taskVector, game.mainTask.taskId,9, 0, null, false);
				int id=game.getGoid((short) taskArm);
				if(taskArm>0){
					switch (game.getGotype(taskArm)) {
					case 2:
						game.disp.vecGetSetData(game.disp. zaixianVector, id, 0, 0, temp, false);
						break;
					case 3:
						game.disp.vecGetSetData(game.disp. renwuVector, id, 0, 0, temp, false);
						break;
					case 4:
					case 5:
						game.disp.vecGetSetData(game.disp. baoshiVector, id, 0, 0, temp, false);
						break;
					default:
						break;
					}
				}
				sb.append("主线:"+(getArmAmount(taskArm)>=taskArmNumber ? taskArmNumber:getArmAmount(taskArm))+"/"+taskArmNumber+"("+temp[0]+")");
				if(getArmAmount(taskArm)>=taskArmNumber){
					sb.append("(完成)");
				}
			}else{
				sb.append("主线:无");
			}
		}else{
			sb.append("主线:无");
		}
		sb.append("\n");
		if(game.menpaiTask.taskstate==Task.TASK_未完成){
			int ty=disp.vecGetSetData(game.disp.menpaiTask, game.menpaiTask.taskId, 1, 0, null, false);
			if(ty==1){
				int taskEnmey=disp.vecGetSetData(game.disp.menpaiTask, game.menpaiTask.taskId, 4, 0, null, false);
				int taskEnmeyNumber=disp.vecGetSetData(game.disp.menpaiTask, game.menpaiTask.taskId, 5, 0, null, false);
				if(taskEnmey>0){
					game.disp.vecGetSetData(game.disp.enemyVector, taskEnmey*5, 0, 0, temp, false);
				}
				sb.append("门派:"+(getEnemyAmount(sMenPaiTaskEnemy)>=taskEnmeyNumber ? taskEnmeyNumber :getEnemyAmount(sMenPaiTaskEnemy))+"/"+taskEnmeyNumber+"("+temp[0]+")");
				if(getEnemyAmount(sMenPaiTaskEnemy)>=taskEnmeyNumber){
					sb.append("(完成)");
				}
			}else if(ty==2){
				int taskArm=disp.vecGetSetData(game.disp.menpaiTask, game.menpaiTask.taskId, 4, 0, null, false);
				int taskArmNumber=disp.vecGetSetData(game.disp.menpaiTask, game.menpaiTask.taskId,5, 0, null, false);
				if(taskArm>0){
					int id=game.getGoid((short) taskArm);
					switch (game.getGotype(taskArm)) {
					case 2:
						game.disp.vecGetSetData(game.disp. zaixianVector, id, 0, 0, temp, false);
						break;
					case 3:
						game.disp.vecGetSetData(game.disp. renwuVector, id, 0, 0, temp, false);
						break;
					case 4:
					case 5:
						game.disp.vecGetSetData(game.disp. baoshiVector, id, 0, 0, temp, false);
						break;
					default:
						break;
					}
				}
				sb.append("门派:"+(getArmAmount(taskArm)>=taskArmNumber ? taskArmNumber:getArmAmount(taskArm))+"/"+taskArmNumber+"("+temp[0]+")");
				if(getArmAmount(taskArm)>=taskArmNumber){
					sb.append("(完成)");
				}
			}else if(ty==4){
				// Sect type 4 shows the sect kill count against the target and labels it with the
				// minimum enemy id from field 4.
				int taskEnmey=disp.vecGetSetData(game.disp.menpaiTask, game.menpaiTask.taskId, 4, 0, null, false);
				int taskEnmeyNumber=disp.vecGetSetData(game.disp.menpaiTask, game.menpaiTask.taskId, 5, 0, null, false);
				int num=0;
				if(taskEnmey>0){
					num=game.disp.vecGetSetData(game.disp.menpaiTask, game.menpaiTask.taskId, 4, 0, null, false);
				}
				sb.append("门派:"+(getEnemyAmountnumber(taskEnmey)>=taskEnmeyNumber ? taskEnmeyNumber:getEnemyAmountnumber(taskEnmey))+"/"+taskEnmeyNumber+"("+num+"级以上)");
				if(getEnemyAmountnumber(taskEnmey)>=taskEnmeyNumber){
					sb.append("(完成)");
				}
			}
			
		}else{
			sb.append("门派:无");
		}
		sb.append("\n");
		if(game.sideTask.taskstate==Task.TASK_未完成){
			int ty=disp.vecGetSetData(game.disp.sideTaskVector, game.sideTask.taskId, 2, 0, null, false);
			if(ty==1){
				int taskEnmey=disp.vecGetSetData(game.disp.sideTaskVector, game.sideTask.taskId, 8, 0, null, false);
				int taskEnmeyNumber=disp.vecGetSetData(game.disp.sideTaskVector, game.sideTask.taskId, 9, 0, null, false);
				if(taskEnmey>0){
					game.disp.vecGetSetData(game.disp.enemyVector, taskEnmey*5, 0, 0, temp, false);
				}
				sb.append("支线:"+(getEnemyAmount(sSideTaskEnemy)>=taskEnmeyNumber ? taskEnmeyNumber :getEnemyAmount(sSideTaskEnemy))+"/"+taskEnmeyNumber+"("+temp[0]+")");
				if(getEnemyAmount(sSideTaskEnemy)>=taskEnmeyNumber){
					sb.append("(完成)");
				}
			}else if(ty==2){
				int taskArm=disp.vecGetSetData(game.disp.sideTaskVector, game.sideTask.taskId, 8, 0, null, false);
				int taskArmNumber=disp.vecGetSetData(game.disp.sideTaskVector, game.sideTask.taskId, 9, 0, null, false);
				int id=game.getGoid((short) taskArm);
				if(taskArm>0){
					switch (game.getGotype(taskArm)) {
					case 2:
						game.disp.vecGetSetData(game.disp. zaixianVector, id, 0, 0, temp, false);
						break;
					case 3:
						game.disp.vecGetSetData(game.disp. renwuVector, id, 0, 0, temp, false);
						break;
					case 4:
					case 5:
						game.disp.vecGetSetData(game.disp. baoshiVector, id, 0, 0, temp, false);
						break;
					default:
						break;
					}
				}
				sb.append("支线:"+(getArmAmount(taskArm)>=taskArmNumber ? taskArmNumber:getArmAmount(taskArm))+"/"+taskArmNumber+"("+temp[0]+")");
				if(getArmAmount(taskArm)>=taskArmNumber){
					sb.append("(完成)");
				}
			}else{
				sb.append("支线:无");
			}
		}else{
			sb.append("支线:无");
		}
		// The three texts are wrapped to their panel widths and handed to the menu.
		game.menu.stringInfo1= disp.specialSplitString(sb.toString(), '|',game.menu.resdataEnd[1][26]-game.menu.resdataEnd[1][24]);
		game.menu.stringFightEnd1=disp.specialSplitString(sb2.toString(), '|',game.menu.resdataEnd[1][30]-game.menu.resdataEnd[1][28]);
		game.menu.stringFightEnd2=disp.specialSplitString(sb3.toString(), '|',game.menu.resdataEnd[1][34]-game.menu.resdataEnd[1][32]);
	}

	// ---- from XPlayer.15.java ----
	/**
	 * 该类描述了游戏中玩家相关的属性
	 */
	// 当前携带的背包格数，随着游戏进行而逐渐变化
	/**
	   * 背包中的技能类物品
	   */
	/**
	   * 背包中的其他物品
	   */
	/**
	   * 背包中的宝石类物品
	   */
  /**
   * 随机掉落的装备
   * @param Itemids
   * @param sb
   */
  public void getrandArm(int[][] Itemids,StringBuffer sb){
      // Adds each drop in Itemids (rows of {id, colour}), skipping zero ids, and appends its name
      // to sb. Equipment is capped to CatDisp.MAXARM and announced at colour 3 or above. The first
      // id must be positive for anything to happen.
      String[] temp = {""};
      short[] a = new short[4];
      if(Itemids[0][0]>0){
          for(int i=0;i<Itemids.length;i++){
              if(Itemids[i][0]==0){
                  continue;
              }
              if(game.getGotype(Itemids[i][0])==0){
                  a = new short[32];
                  
                  // Same downward search as in randomGeSu: without a break, the lowest qualifying
                  // row's field 15 wins.
                  if(game.disp.vecGetSetData(game.disp.armVector, game.getGoid((short)Itemids[i][0]), 3, 0, null,false)>CatDisp.MAXARM){
                      for(int j = game.getGoid((short)Itemids[i][0]); j > 0; j--){
                          int cengid = disp.vecGetSetData(disp.armVector, j, 3, 0, null,false);
                          if(cengid<=CatDisp.MAXARM)
                          Itemids[i][0] = disp.vecGetSetData(disp.armVector, j, 15, 0, null,false);
                      }
                   }
                  a[0] =(short) Itemids[i][0];
                  a[1] = game.getGoid((short)Itemids[i][0]);
                  a[4] = (short) Itemids[i][1];
                  a[2] = 1;
                  game.player.getShuxing(a, Itemids[i][0]);
                  if(a[4]>=3){
                      String[] color = {"白","绿","篮","紫","红","金"};


                      String str = Main.disp.getSubString(CatDisp.strGameData[39], 9);
                      str = CatDisp.format(str,
                              new String[] {game.player.Name,
                                            game.player.getarmName(a[1], a[4]),
                                            color[a[4]]});
                      Main.disp.gameUiChat.发送世界公告(str);
                  }
                  addBack(a);
                  game.disp.vecGetSetData(game.disp.armVector,a[1], 0, 0, temp,false);
                  
                  // The drop icon is stored at index i of nFightEIcon, which has three entries, so
                  // at most three rows can be shown.
                  game.menu.nFightEIcon[i]= game.disp.vecGetSetData(game.disp.armVector,a[1], 2, 0, null,false);
                  sb.append("\n");
                  sb.append("$"+a[4]+temp[0]+"$x"+a[2]);
              }else if(game.getGotype(Itemids[i][0])==2){
                  a[0] =(short) Itemids[i][0];
                  a[1] = game.getGoid((short)Itemids[i][0]);
                  a[2] = 1;
                  addBack(a);
                  game.disp.vecGetSetData(game.disp.zaixianVector,a[1], 0, 0, temp,false);
                  game.menu.nFightEIcon[i]= game.disp.vecGetSetData(game.disp.zaixianVector,a[1], 3, 0, null,false);
                  sb.append("\n");
                  sb.append(""+temp[0]);
              }else if(game.getGotype(Itemids[i][0])==1){
                  a[0] =(short) Itemids[i][0];
                  a[1] = game.getGoid((short)Itemids[i][0]);
                  a[2] = 1;
                  addBack(a);
                  game.disp.vecGetSetData(game.disp.skillVector,a[1], 0, 0, temp,false);
                  game.menu.nFightEIcon[i]= game.disp.vecGetSetData(game.disp.skillVector,a[1], 12, 0, null,false);
                  sb.append("\n");
                  sb.append(""+temp[0]);
              }else{
                  a[0] =(short) Itemids[i][0];
                  a[1] = game.getGoid((short)Itemids[i][0]);
                  a[2] = 1;
                  addBack(a);
                  game.disp.vecGetSetData(game.disp.renwuVector,a[1], 0, 0, temp,false);
                  game.menu.nFightEIcon[i]= game.disp.vecGetSetData(game.disp.renwuVector,a[1], 3, 0, null,false);
                  sb.append("\n");
                  sb.append(""+temp[0]);
              }
          }
      }
  }
  public boolean addBack(short a[]){
      // Routes an item to its grid by category: 4..6 gems, 1 skill books, 3 other items, 0
      // equipment. Categories 2 and 7 go to other items, except ids 2001, 2002 and 2024..2026,
      // which go to gems. Any other category returns false.
      boolean isTrue = false;
      int sz = 0;
      sz = game.getGotype(a[0]);
      switch(sz)
      {
          case 4:
          case 5:
          case 6:
              isTrue = addwupinToback(backbaoshi, a);
              break;
          case 1:
              isTrue = addwupinToback(backjineng, a);
              break;
          case 3:
              isTrue = addwupinToback(backqita,a);
              break;
          case 7:
              if(a[0]==2001 || (a[0] ==2002)||(a[0] ==2025)||(a[0] ==2026)||(a[0] ==2024)){
                  isTrue = addwupinToback(backbaoshi, a);
              }else{
                  isTrue = addwupinToback(backqita, a);
              }
              break;
          case 2:
              if(a[0]==2001 || (a[0] ==2002)||(a[0] ==2025)||(a[0] ==2026)||(a[0] ==2024)){
                  isTrue = addwupinToback(backbaoshi, a);
              }else{
                  isTrue = addwupinToback(backqita, a);
              }
              break;
          case 0:
              isTrue = game.player.addArmToBackpack(a,false);
              break;
     }
      return isTrue;
  }
  /**
   * 根据等级获取普通经验
   * @param level
   */
  public int getPutongExp(int level){
      
      // Level 10 gives (100 + 30) * 15 / 100 = 19, halved to 9 when the player is 6 to 10
      // levels above, and cut to one tenth beyond that.
      int getexp = ( level*level + 30 )*15/100;
      //等级大于怪物10级为十分之一经验
      if((getShortDataValue(1)-level)>10){
                 getexp = (getexp*10/100);
                 if(getexp<1){
                     getexp = 1;
                 }
       }else{
          //玩家等级与小怪等级相差大于5为一半经验
          if((getShortDataValue(1)-level>5)){
                 getexp = (getexp*50/100);
             }
       }
      return getexp;
    }
  public int getPutongMony(int level){
    int getMeny = level*2; 
      return getMeny;
  }
  public int getdTongtianExp(int nKind){
      // Tower experience by level and floor, divided by three and then doubled, or tripled when
      // only slot 28 is active. For example, level 20, floor 5, kind 0: 430 * 30 / 100 + 100 + 200
      // = 429, / 3 = 143, giving 286.
      int ceng = getShortDataValue(15);
      int level = getShortDataValue(1);
      int getexp = 0;
      if(nKind==0){
          getexp =  ( level*level + 30 )*30/100  +ceng*20 + 200;
      }else{
          getexp =  ( level*level + 30 )*45/100  +ceng*40 + 500;
      }
      getexp = getexp/3;
      if(getShortDataValue(27)>0){
          return getexp*2;
      }
      if(getShortDataValue(28)>0){
          return getexp*3;
      }
      return getexp*2;
  }
  public int getTongtianExpNew(int ceng){
      // Field 14 of the floor's tower row, doubled by default or when slot 27 is active, and
      // tripled when only slot 28 is.
      int getexp = game.disp.vecGetSetData(game.disp.tongtianVector,ceng, 14, 0 ,null, false);
      if(getShortDataValue(27)>0){
          return getexp*2;
      }
      if(getShortDataValue(28)>0){
          return getexp*3;
      }
      return getexp*2;
  }
  /**
   * pk  经验  
   */
  public int getPkExp(int level){ 
      // Base experience is divided by the level gap. For example, opponent level 20 gives 430 * 15
      // / 100 = 64, and a hero of level 25 gets 64 / 5 = 12; equal levels keep 64.
      int getexp = ( level*level + 30 )*15/100 ;
      if(Math.abs(getShortDataValue(1)-level)!=0){
          getexp =    getexp*1000/Math.abs(getShortDataValue(1)-level)/1000 ;
      }
      if(getShortDataValue(27)>0){
          return getexp*2;
      }
      if(getShortDataValue(28)>0){
          return getexp*3;
      }
      return getexp;
  }
  /**
   * pk  荣耀
   */
  public int getPkRongyao(int enemy,int level,boolean isFind){
      if(!isFind){
          // Enemy 55 gives 5 honour, which is returned in full if slot 30 is at least 5, otherwise
          // slot 30 itself.
          int rongyao = enemy/10;
          if(rongyao==0){
              rongyao = 1;
          }
          if(game.player.getShortDataValue(30) >= rongyao){
              return rongyao;
          }else{
             return game.player.getShortDataValue(30) ;
          }
      }else{
          // A win gives level / 5 + 5 honour, doubled while slot 31 is active or tripled while
          // only slot 32 is. For example, level 30 gives 11.
          int rong_yao = level/5+5;
          if(getShortDataValue(31)>0){
              return rong_yao*2;
          }
          if(getShortDataValue(32)>0){
              return rong_yao*3;
          }
          return rong_yao;
      }
  }
  /**
   * 根据等级获取野怪 经验
   * @param level
   */
  public int getYeguaiExp(int level){
      // Base experience plus 20. Beyond a five-level gap it is divided by the gap. For example, a
      // level 10 monster gives 39, but only 21 to a level 20 hero.
      int getexp = ( level*level + 30 )*15/100 + 20;
      if((getShortDataValue(1)-level)>5){
                 getexp = ( level*level + 30 )*1000/(getShortDataValue(1)-level)*15/100/1000  + 20;
       }
      if(getShortDataValue(27)>0){
          return getexp*2;
      }
      if(getShortDataValue(28)>0){
          return getexp*3;
      }    
      return getexp;
  }
  //获取在线BOSS战经验
  public int getonlineBossExp(){
      // The boss entry is the menu selection on the current ranking page, four entries per page;
      // fields 15 and 16 hold its experience and money.
      return Main.disp.GameOnlineBoss[Menu.gameMenuSelectOffset+Main.disp.game.menu.paihangUiNext*4].getData(15,null);
  }
  //获取在线BOSS战的钱
  public int getonlineBossMony(){
      return Main.disp.GameOnlineBoss[Menu.gameMenuSelectOffset+Main.disp.game.menu.paihangUiNext*4].getData(16,null);
  }
  
  /**
   * 根据野怪id获取野怪 经验
   * @param enemy
   */
  public int getYeguaiExpNew(int enemy){
      // Field 14 of the monster's row, cut to 1 when the hero is ten or more levels above the
      // monster, then doubled or tripled by slot 27 or 28.
      int getexp = game.disp.vecGetSetData(game.disp.enemyVector, enemy, 14, 0 ,null, false);
      int enemyLeve = game.disp.vecGetSetData(game.disp.enemyVector, enemy, 1, 0 ,null, false);
      if(getShortDataValue(1)-enemyLeve>=10){
          getexp = 1;
      }
      if(getShortDataValue(27)>0){
          return getexp*2;
      }
      if(getShortDataValue(28)>0){
          return getexp*3;
      }
      return getexp;
  }
  /**
   * 获取通天塔当前层的 钱
   * @param isBoss
   */
  public int getTongtianMony(int isBoss){
      // Money is field 15 of the current floor's row, whatever isBoss is.
      int ceng = getShortDataValue(15);
      return disp.vecGetSetData(disp.tongtianVector,ceng, 15, 0 ,null, false);
  }
  /**
   * 根据等级获取技能升级需要的钱
   * @param skKind
   * @param SkinLeve
   */
  public int getSkillUpMeny(int skKind,int SkinLeve){
      return  SkinLeve*2000;

  }
  /**
   * 获取野怪掉落的 钱
   * @param level
   */
  public int getYeguaiMony(int level){
      // Ten or more levels above pays 1; otherwise field 15 of game.Npcobj's enemy row, not of a
      // row picked by level.
      if(getShortDataValue(1)-level>=10){
         return 1;
      }else{
      return game.disp.vecGetSetData(game.disp.enemyVector, game.Npcobj.nByteData[18], 15, 0 ,null, false);
      }
  }
  /**
   * 种类id
   */
  public int getItemIDyeguai1(int leve1,int entid){
       // Picks a drop for a monster. The first of four yeguaidl1 rows whose "min^max" range
       // contains leve1 supplies weights in field 1. A weighted roll gives an index: 0 means no
       // drop, 1 the first id of the monster group's column 0, and 2..4 a uniform pick from column
       // index - 1.
       String temp[]={""};
       int selet = -1;
       int guailevel = game.disp.vecGetSetData(game.disp.enemyVector,entid, 1, 0,temp ,false);
      for(int i=0;i<4;i++){
      game.disp.vecGetSetData(game.disp.yeguaidl1,i, 0, 0 ,temp, false);
      temp = game.disp.splitString(temp[0], '^');
      int xiaxian =  Integer.parseInt(temp[0]);
      int shangxian =  Integer.parseInt(temp[1]);
       if(leve1>=xiaxian&&leve1<=shangxian){
           selet = i;
           break;
       }
      }
      int num = 0;
      if(selet != -1){
      game.disp.vecGetSetData(game.disp.yeguaidl1,selet, 1, 0 ,temp, false);
      temp = game.disp.splitString(temp[0],'^');
      int getran = game.getRand(1000);
      int ac = 0;
      for(int i = 0;i < temp.length;i++){
          // The roll must be strictly above the band start. With weights 600^300^100, a roll of
          // 650 gives index 1, while a roll of exactly 0 or 600 matches no band and gives no drop.
          if(getran >ac && getran < ac + Integer.parseInt(temp[i])){
              num = i;
              break;
          }else{
              ac += Integer.parseInt(temp[i]);
          }
      }
      }
      
      int itemid = 0;
      switch(num){
          case 0:
              itemid = 0;
              break;
          case 1:
              game.disp.vecGetSetData(game.disp.yeguaidiao,(guailevel%5==0)?(guailevel/5):(guailevel/5+1), num - 1, 0 ,temp, false);
              temp = game.disp.splitString(temp[0],'^');
              itemid = Integer.parseInt(temp[0]);
              break;
          case 2:
              itemid = getItemId(game.disp.yeguaidiao,(guailevel%5==0)?(guailevel/5):(guailevel/5+1),num - 1);
              break;
          case 3:
              itemid = getItemId(game.disp.yeguaidiao,(guailevel%5==0)?(guailevel/5):(guailevel/5+1),num - 1);
              break;
          case 4:
              itemid = getItemId(game.disp.yeguaidiao,(guailevel%5==0)?(guailevel/5):(guailevel/5+1),num - 1);
              break;
      }
      return itemid;
  }
  
  public int getItemId(Vector Vec,int levelid,int iteId){
      // Uniform pick from a '^' id list, each id taking 1000 / n of the roll; a roll past the last
      // band returns 0.
      String[] temp = {""};
      game.disp.vecGetSetData(Vec, levelid, iteId, 0 ,temp, false);
      temp = game.disp.splitString(temp[0],'^');
      int sta = 0;
      int ran = game.getRand(1000);
      int sp = 1000/temp.length;
      for(int i=0;i<temp.length;i++){
          if(ran >=sta && ran <sta+sp){
              return Integer.parseInt(temp[i]);
          }
          sta+=sp;
      }
      return 0;
  }
  /**
   * 根据规则和rand数值随机取出一组值,规则为以qiege分隔的若干组，每组以qiegeitem分隔为：rand、值1、值2
   * @param Vec 为null时直接使用item作为规则
   * @param item
   * @param guailevel
   * @param iteId
   * @param length 返回数组的长度
   * @param qiege
   * @param qiegeitem
   * @return int[] item[0]、item[1]为选中组的值1、值2
   */
  public int[] getItemID(Vector Vec,String item,int guailevel,int iteId,int length,char qiege,char qiegeitem){
      // For example, "30*a*b|70*c*d" totals 100, giving bands of 300 and 700, so a roll of 450
      // picks c and d. A rule with a single group is not parsed and returns zeros.
      int[] item1 = new int[length];
      String[] temp = {""};
      if(Vec == null){
      temp[0] = item;
      }else{
          game.disp.vecGetSetData(Vec, guailevel, iteId, 0 ,temp, false);
      }
      temp = game.disp.splitString(temp[0],qiege);
      int ran = game.getRand(1000);
      if(temp.length > 1){
    	 String[] temp1={""};
          int crunttotol = 0;
          for(int i=0;i<temp.length;i++){
              temp1 = game.disp.splitString(temp[i],qiegeitem);
              if(temp1 == null || temp1.equals("")){
                  continue;
              }
              int crunRand = Integer.parseInt(temp1[0]);
              crunttotol+=crunRand;
          }
      int oldrand = 0;
      for(int i=0;i<temp.length;i++){
          temp1 = game.disp.splitString(temp[i],qiegeitem);
          if(temp1 == null || temp1.equals("")){
              continue;
          }
          int crunRand = Integer.parseInt(temp1[0]);
          // Weights are scaled to a share of 1000 with integer division, so the bands can total
          // slightly less than 1000 and a high roll then picks nothing.
          crunRand  = crunRand*1000/crunttotol;
          if(ran >=oldrand && ran < oldrand + crunRand){
              item1[0] = Integer.parseInt(temp1[1]);
              item1[1] = Integer.parseInt(temp1[2]);
              break;
          }
          oldrand+=crunRand;
      }
      }
      return item1;
  }
  /***
   * 根据规则和rand数值随机取出一个序号。规则为：rand^rand^rand（rand之和为1000）
   * @param vector
   * @param levelId
   * @param iteId
   * @return
   */
  public int getItemrand(Vector vector,int levelId,int iteId){
          String[] temp={""};
          int num = 0;
          game.disp.vecGetSetData(vector, levelId, iteId, 0 ,temp, false);
          temp = game.disp.splitString(temp[0],'^');
          int getran = game.getRand(1000);
          int ac = 0;
          for(int i = 0;i < temp.length;i++){
              // A roll equal to a band's start matches no band and falls back to index 0; with
              // 700^300, rolls of 1..699 give 0, 701..999 give 1, and exactly 700 gives 0.
              if(getran >ac && getran < ac + Integer.parseInt(temp[i])){
                  num = i;
                  break;
              }else{
                  ac += Integer.parseInt(temp[i]);
              }
          }
          return num;
      }
  /***
   * 根据规则和rand数值随机取出一个id值，规则为：ID^rand^ID^rand（rand之和为1000）
   * @param vector
   * @param levelId
   * @param iteId
   * @return
   */
  public int getItemID(Vector vector,int levelId,int iteId){
          int itemid = 0;
          String[] temp={""};
          game.disp.vecGetSetData(vector, levelId, iteId, 0 ,temp, false);
          temp = game.disp.splitString(temp[0],'^');
          int ran = game.getRand(1000);
          int sta = 0;
          // For example, "101^400^102^600" gives 101 for rolls 0..399 and 102 for 400..999. Lists
          // of odd length or of one part return 0.
          if(temp.length > 1 && temp.length%2==0){
          for(int i=0;i<temp.length/2;i++){
              if(ran >=sta && ran <sta+Integer.parseInt(temp[i*2+1])){
                  itemid = Integer.parseInt(temp[i*2]);
                  break;
              }
              sta+=Integer.parseInt(temp[i*2+1]);
          }
          }
          return itemid;
      }
      
  /**
   * 设置当前背包的格子数目
   * @param backpackNumber
   */
  void changeBackpackNumber(int backpackNumber)
  {
    // 先设置当前携带数量
    currentBackpackNumber = backpackNumber;
    // Rows of seven slots, rounded up. More than three rows widen the equipment view by the extra
    // rows: 30 slots make 5 rows and equipmentRow 8, while 20 slots make 3 rows and equipmentRow
    // 6.
    int rowNumber = currentBackpackNumber / 7 +
                    (currentBackpackNumber % 7 == 0 ? 0 : 1);
    if (rowNumber > 3)
    {
      game.menu.equipmentRow = rowNumber + 6 - 3;
    }
    else
    {
      game.menu.equipmentRow = 6;
    }
  }
  /**
   * 玩家特有：当hp减为0时的处理
   */
  @Override
  void hurt(int hurtValue,XObj hurtObj)
  {
    // Damage is at least 1 and at most the current HP, so HP never goes below 0 here.
    if (hurtValue <= 0)
    {
      hurtValue = 1;
    }

    // 17为当前生命值
    if (hurtValue > getShortDataValue(17))
    {
      hurtValue = getShortDataValue(17);
    }

     setShortDataValue( -hurtValue, 17);

    if (getShortDataValue(17)<= 0)
    {
      // 按比例回复生命（0为最大生命值）
      if(nByteData[16] > 0
         &&
         nByteData[16] >
         getShortDataValue(17) * 100 / getShortDataValue(0))
      {
        // With HP at 0 any positive nByteData[16] revives the hero at that percentage of the max,
        // at least 1 HP. For example, 20 with a max of 500 restores 100.
        hurtValue = nByteData[16] * (getShortDataValue(0) / 100);
        setShortDataValue(hurtValue,17,true,false);
        if (getShortDataValue(17) <= 0)
        {
          setShortDataValue(1, 17,true,false);
        }
      }
      else
      {
        // Without that revive the hero enters action 4 (death), which run ends by destroying it.
        setAction(nByteData[8], 4);
      }
    }
    else
    {
      // 转向攻击者的反方向
      if (hurtObj.getObjClass() != 33
          && hurtObj.getObjClass() != 31)
      {
        // A surviving hero turns to face the attacker, the direction opposite to the attacker's
        // own (for example 1 becomes 3), unless the attacker's class is 31 or 33.
        nByteData[8] = (byte) ((hurtObj.nByteData[8] + 2) % 4);
      }
      setAction(nByteData[8], 2);
    }
  }

  /**
   * 玩家特有：返回玩家速度
   * 骑马会影响速度
   */
  @Override
  int getObjSpeed()
  {
    // Base speed 8, plus 50 * 6 / 100 = 3 when a horse is set in slot 22, giving 11.
    int speednum = 0;
    int a = getHorse();
    if(a==0){
       speednum = 0;
    }else{
       speednum = 50;
    }
    speednum = speednum*(6)/(100);
    int speed = 8 + speednum;
    return speed;
  }
}
