package hy;
import com.teldavan.protocol.Property;
import java.util.Vector;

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

	public int[] beifenData;

	public int Isshibai;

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

	public static byte[][] testMainTaskWay;
	public static byte[][] testSideTaskWay;

	public static short sMainTaskEnemy = 0;
	public static short sMenPaiTaskEnemy = 1;
	public static short sSideTaskEnemy = 2;
	public static Vector haveSideTask;
	//存(NPC，任务，位)
	static int[] SHANGCHUAN = new int[0];

	static final int NPC_NULL = -1;

	public int IleitaiYinlevel;// 此等级*20为可以出去的统天塔层数
	public int IleitaiYuanlevel;// 此等级为可以出去的雷泽层数

	public short[][] backpack;
	public short[][] backbaoshi;
	public short[][] backjineng;
	public short[][] backqita;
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

	static boolean isSj = false;
	static boolean isDing = false;
	static boolean isLei = false;
	static boolean isSuji = false;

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

	public int tongtianceng;
	public int NPC_伤害减乘;
	public int NPC_经验加乘;

	private CatDisp disp;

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
		// When isMyself is false, init(Property) replaces backpack, backbaoshi and backshouhu with
		// new arrays, and backpack gets 32 columns.
		backpack = new short[MAX_BACKPACK_NUMBER][30];
		backbaoshi = new short[MAX_BACKPACK_NUMBER][4];
		backjineng = new short[MAX_BACKPACK_NUMBER][4];
		backqita = new short[MAX_BACKPACK_NUMBER][4];
		backshouhu = new short[3][4];
		beifenData = new int[10];
		isHMpeffect = -1;
		Smenpai = "\u534e\u5c71\u6d3e";
		Schenghao = "\u91d1\u67aa\u4e0d\u574f";
		Ishengwang = 0;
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
		// Entry i holds i * 10, for 11 steps from 0 to 100.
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

		this.isMyself = isMyself;
		// disp must be set before init runs, because init(Property) reads it to build the arrays
		// and the skill table.
		disp = g.disp;
		if (isMyself) {

			init(0);

		} else {
			init(proper);
		}
	}

	void init(Property proper) {
		currentMainId = -1;
		changeBackpackNumber(currentBackpackNumber);

		enemy = new int[TASKENEMYNUM];

		// This replaces the 30-column array made by the constructor. The 32 columns cover indices
		// 0..31, up to BAKCPACK_JFJJILU.
		backpack = new short[MAX_BACKPACK_NUMBER][BACKPACK_NUM];
		// Cells start as the encoded form of 0, not a raw 0, so reads must decode them with
		// getEncryption, as the arm lookup below does.
		game.disp.setArrayDefault(backpack, game.disp
				.setEncryption((short) 0));

		backbaoshi = new short[MAX_BACKPACK_NUMBER][4];
		game.disp.setArrayDefault(backbaoshi, game.disp
				.setEncryption((short) 0));

		// Four columns are indexed by SHOUHU_LEVEL through SHOUHU_JIA (0..3).
		backshouhu = new short[3][4];

		game.disp.setArrayDefault(backshouhu, game.disp
				.setEncryption((short) 0));

		arm = new short[6][32];// 0名字，1编号

		disp.setArrayDefault(arm, disp.setEncryption((short) 0));

		nAdditionalSkillData = new int[ADDITIONAL_LENGHT];
		shortcutsKeySet = new int[] { -1, -1, -1, -1, -1 };// 序列记录快捷技能栏

		int[] iTest = { 3, 4, 24, 5, 6, 7, 8, 19, 14, 1, 9, 10, 11, 13 };

		int length = ((int[]) disp.heroVector.elementAt(1)).length;
		nNPCIntData = new int[NPC_INT_DATA_LENGHT];
		nNPCIntDataChange = new int[NPC_INT_DATA_LENGHT];
		nNPCIntDataChange = disp.getchengenumUn(nNPCIntDataChange);

		DownloadProperty(proper);

		// proper is used here and in DownloadProperty, so it must not be null.
		GameIds = proper.getUserId();

		// Recomputes index 24 (NPC_EXP_TOTAL) from the level at index 1 and clears index 25
		// (NPC_ATTRIBUTE_POINT_USE). DownloadProperty must run first so the level is loaded.
		setShortDataValue(xpForLevel(getShortDataValue(1)), 24, true,
				true);// 修正经验总值
		setShortDataValue(0, 25, true, true);// 升级用过的属点
		setShortDataValue(1, 15, true, true);
		// Index 2 is NPC_SEX. Its value picks both the head id and the arm UI x-offset below.
		if (getShortDataValue(2) == 0) {
			headid = 0;
		} else {
			headid = 6;
		}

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

		// Only rows 0 and 1 of arm are used. Their id column is decoded and mapped through column
		// 12 into armUiStart[1][1] and [1][2].
		for (int i = 0; i < arm.length; i++) {
			if (i == 0 || i == 1) {
				int newID = getArmDataValue(disp.getEncryption(arm[i][1]),
						12, null);
				disp.replaceUI(armUiStart[1][i + 1], newID, i + 1, true, this);
			}
		}

		// Sets current HP (index 17) to total HP (index 0), so a loaded player starts at full
		// health.
		setShortDataValue(getShortDataValue(0), 17, true, true);

		// The skill count is (skillVector.size() - 2) / 2. For example, a size of 42 gives 20
		// rows. A size of 1 gives 0 rows, and a size of 0 gives -1, which throws
		// NegativeArraySizeException.
		skillWord = new String[(disp.skillVector.size() - 2) / 2][2];
		skill = new int[(disp.skillVector.size() - 2) / 2][6];
		disp.setArrayDefault(skill, disp.setEncryption((short) 0));
		skillconsume = new int[(disp.skillVector.size() - 2) / 2][16];

		// For each skill row, table columns 0 and 11 become the name and summary, columns 5..10
		// are stored encoded in skill[i][0..5], and columns 1..4 are stored plain in
		// skillconsume[i][1..4]. Index 0 and indices 5..15 of skillconsume stay 0.
		for (int i = 0; i < skillconsume.length; i++) {
			// The one-element holder is filled twice, so each result must be copied out before the
			// next call overwrites it.
			String[] temp = { "" };
			disp.vecGetSetData(disp.skillVector, i, 0, 0, temp, false);
			skillWord[i][0] = temp[0];
			disp.vecGetSetData(disp.skillVector, i, 11, 0, temp, false);
			skillWord[i][1] = temp[0];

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

			skillconsume[i][1] = disp.vecGetSetData(disp.skillVector, i, 1, 0,
					null, false);
			skillconsume[i][2] = disp.vecGetSetData(disp.skillVector, i, 2, 0,
					null, false);
			skillconsume[i][3] = disp.vecGetSetData(disp.skillVector, i, 3, 0,
					null, false);
			skillconsume[i][4] = disp.vecGetSetData(disp.skillVector, i, 4, 0,
					null, false);
		}

		String[] temp = { "" };
		disp.splitString(temp[0], '^');
		String[] temp1 = { "" };
		disp.splitString(temp1[0], '^');

		for (int i = 0; i < nAdditionalSkillData.length; i++) {
			nAdditionalSkillData[i] = 0;
		}

		isLevelUp = false;
		nShortData[7] = 0;
		nShortData[8] = 0;
		nCritValueID = 0;

		// This runs last, after the byte data has been loaded by DownloadProperty.
		setAction(nByteData[8], nByteData[9]);

	}

	public short[][] armUiStart = new short[2][12];

	public String GameIds;// 帐号

	/**
	 * Sets the size of enemy, which is indexed by sMainTaskEnemy, sMenPaiTaskEnemy and
	 * sSideTaskEnemy (0..2).
	 */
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
	 * This is static and shared. Every init(Property) resets it to -1.
	 */
	static int currentMainId = -1;

	static int MAX_BACKPACK_NUMBER = 30;
	static int MAX_BACKPACK_CHUSHINUMBER = 30;
	static int MAX_BACKBAOSHI_NUMBER = 30;

	/**
	 * The value is copied from MAX_BACKPACK_NUMBER when the class loads. Changing
	 * MAX_BACKPACK_NUMBER later does not update it.
	 */
	static int currentBackpackNumber = MAX_BACKPACK_NUMBER;
	static int currentSpecialpackNumber = 5;
	static int MAX_BACKMAI = 45;

	private byte userskillid;

	public int shortcutslenght;

	/* 人是否升级 */
	boolean isLevelUp;

	public boolean Is_nodata;

	public int addid;

	public int flaynote;

	int time;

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
	 * With TIME_LENGHT at 18, the three duration slots are 14, 15 and 16. Slot 17 is
	 * TIME_INIVINCIBILITY.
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
	/**
	 * Cooldown indices run from 0 to 13.
	 */
	static final int COOL_TIME_SKILL_LEN = 14;

	public static final int SKILL_WORD_LENGHT = 2;
	public static final int SKILL_WORD_NAME = 0;
	public static final int SKILL_WORD_SUMMARY = 1;

	static final int NPC_ATTRIBUTE_POINT = 19;
	static final int NPC_ATTRIBUTE_POINT_USE = 25;

	public static final int SKILL_SEX = 0;
	public static final int SKILL_SCHOOL = 1;
	public static final int SKILL_ZBEI = 4;

	private static final int ADDITIONAL_LENGHT = 6;
	private static final int ADDITIONAL_ATK = 0;
	private static final int ADDITIONAL_DEF = 1;
	static final int ADDITIONAL_EXP = 2;
	static final int ADDITIONAL_CRIT = 3;
	static final int ADDITIONAL_CRIT_ATK = 4;
	private static final int ADDITIONAL_POWER = 5;

	/**
	 * This array is static, so every player shares it, and each call to init(Property) replaces it
	 * for all instances.
	 */
	protected static int[] nAdditionalSkillData = new int[ADDITIONAL_LENGHT];

	static final byte NPC_IDLE = 0;// 空闲状态
	static final byte NPC_ATTACK = 1;// 攻击状态
	static final byte NPC_BRUISED = 2;// 伤害状态
	static final byte NPC_MOVE = 3;// 移动状态
	static final byte NPC_DEATH = 4;// 死亡状态
	static final byte NPC_MAGIC = 5;// 魔法状态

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
	 * The highest named index, NPC_JUNXIAN, is 59, so the array has room beyond the named slots.
	 */
	static final int NPC_INT_DATA_LENGHT = 79;

	static final int NPC_INT_UPDATA_LENGHT = 17;

	public static final int NPC_DEF = 4;
	public static final int NPC_LEVEL = 1;

	/**
	 * These indices match NPC_LEVEL, NPC_ATK, NPC_DEF, NPC_MONEY and NPC_TONGTIAN.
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
	/**
	 * Several backpack names share a column: 3 is both PINZHI and FULEVEL, 4 is JIEFENG,
	 * BACKPACK_COLOR and BACK_QITA, and 5 is MIGIC and SHAGUAISHU. A change to one column affects
	 * every name that maps to it.
	 */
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

	static final int BACKPACK_ZFJ = 27;
	static final int BACKPACK_HFJ = 28;// 护法剑
	static final int BACKPACK_JFJ = 29;// 净法剑

	static final int BACKPACK_NJIU = 30;// 内甲
	static final int BAKCPACK_JFJJILU = 31;// 净法剑武魂击杀记录

}
