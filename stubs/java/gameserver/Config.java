// Stands in for the game's server (not available): the settings of the stand-in game server,
// plain data read by World.
package gameserver;

public class Config {
	/** Game servers of the server list: id and name ("N区 ..."); all are served by this process. */
	static final Object[][] SERVERS = { { 1, "1区 风云再起" }, { 2, "2区 群雄逐鹿" } };

	/** The client version that needs no update; "" publishes no update. */
	static final String UPDATE_VERSION = System.getProperty("gtw.update.version", "");
	static final String UPDATE_URL = "http://127.0.0.1/update.apk";
	static final String UPDATE_INFO = "发现新版本|请更新后再进入游戏";

	/** User-defined data by key; key 1 is MAXLEVEL|MAXTEST|MAXARM|MAXMAP|MAXOLDTAST. */
	static final String[][] USER_DEFINED_DATA = { { "1", "60|60|60|60|60" } };

	/** Notices: title, content (lines split on '|'), time. */
	static final String[][] NOTICES = {
			{ "开服公告", "新服开启|欢迎各位少侠", "2026-12-01 10:00:00" },
			{ "在线背包", "商城购买的物品|放在在线背包中领取", "2026-12-02 10:00:00" },
			{ "竞技场", "每日可免费挑战五次|之后每次20元宝", "2026-12-03 10:00:00" },
			{ "摇钱树", "每日可摇十次", "2026-12-04 10:00:00" },
			{ "擂台", "摆擂需押银两|胜者得九成五", "2026-12-05 10:00:00" },
			{ "维护", "每周四早上维护一小时", "2026-12-06 10:00:00" } };

	/**
	 * Shop catalogue per category 0-3 (the game's shop tabs list categories 1-3; 0 stays empty): goods
	 * id (2000 + a row of data set 19 zaixian, an equipment id of set 03, a gem id 4000 + kind * 100 +
	 * level of set 21, a sect beast's material or a box 3000 + a row of set 20,
	 * a punch stone 5000 + level), its name and price in 元宝 from
	 * set 19 (equipment, which set 03 prices in silver, gems and materials at their own), info, stock,
	 * props (props[0] = price in points).
	 */
	static final Object[][][] SHOP = { {},
			{ { 2005, "挂机丹", "增加100次挂机次数", 5, 9999, new int[] { 50 } },
					{ 2009, "快捷栏扩充符", "技能快捷栏增加一格", 1, 9999, new int[] { 10 } },
					{ 2022, "通天令", "进入通天塔的凭证", 10, 9999, new int[] { 100 } },
					{ 2024, "紫色改造石", "改造紫色装备", 1, 9999, new int[] { 10 } },
					{ 2025, "红色改造石", "改造红色装备", 1, 9999, new int[] { 10 } },
					{ 2026, "金色改造石", "改造金色装备", 1, 9999, new int[] { 10 } },
					{ 2023, "修理锤", "修复全部装备的耐久", 1, 9999, new int[] { 10 } },
					{ 2007, "回气丹", "恢复内力", 1, 9999, new int[] { 10 } },
					{ 2008, "大回气丹", "恢复内力", 1, 9999, new int[] { 10 } },
					{ 2004, "银两袋", "获得银两", 1, 9999, new int[] { 10 } },
					{ 2006, "高级挂机丹", "增加110次挂机次数", 10, 9999, new int[] { 100 } },
					{ 2028, "紫晶钥匙袋", "获得紫晶钥匙", 1, 9999, new int[] { 10 } },
					{ 2029, "命运钥匙", "开启命运宝箱", 1, 9999, new int[] { 10 } },
					{ 2030, "命运钥匙袋", "获得命运钥匙", 1, 9999, new int[] { 10 } },
					{ 2031, "神之钥匙", "开启神之宝箱", 1, 9999, new int[] { 10 } },
					{ 2032, "神之钥匙袋", "获得神之钥匙", 1, 9999, new int[] { 10 } },
					{ 3020, "装备宝箱", "打开获得物品", 5, 9999, new int[] { 50 } },
					{ 3021, "精良装备宝箱", "打开获得物品", 5, 9999, new int[] { 50 } },
					{ 3022, "二级宝箱", "打开获得物品", 5, 9999, new int[] { 50 } },
					{ 3023, "三级宝箱", "打开获得物品", 5, 9999, new int[] { 50 } },
					{ 3024, "技能书宝箱", "打开获得物品", 5, 9999, new int[] { 50 } },
					{ 3025, "紫晶宝箱", "打开获得物品", 5, 9999, new int[] { 50 } },
					{ 3026, "命运宝箱", "打开获得物品", 5, 9999, new int[] { 50 } },
					{ 3027, "神之宝箱", "打开获得物品", 5, 9999, new int[] { 50 } } },
			{ { 2010, "双倍经验卡", "获得双倍经验", 1, 9999, new int[] { 10 } },
					{ 2012, "三倍经验卡", "获得三倍经验", 1, 9999, new int[] { 10 } },
					{ 2014, "双倍荣誉卡", "获得双倍荣誉", 1, 9999, new int[] { 10 } },
					{ 2016, "三倍荣誉卡", "获得三倍荣誉", 1, 9999, new int[] { 10 } },
					{ 2018, "小还丹", "存入生命之源", 1, 9999, new int[] { 10 } },
					{ 2027, "紫晶钥匙", "开启宝箱", 1, 9999, new int[] { 10 } },
					{ 2033, "青龙丹(小)", "攻击提高5%", 2, 9999, new int[] { 20 } },
					{ 2034, "青龙丹(大)", "攻击提高10%", 4, 9999, new int[] { 40 } },
					{ 2035, "玄武丹(小)", "防御提高5%", 2, 9999, new int[] { 20 } },
					{ 2036, "玄武丹(大)", "防御提高10%", 4, 9999, new int[] { 40 } },
					{ 2037, "朱雀丹(小)", "生命提高5%", 2, 9999, new int[] { 20 } },
					{ 2038, "朱雀丹(大)", "生命提高10%", 4, 9999, new int[] { 40 } },
					{ 2039, "白虎丹(小)", "连击提高5%", 2, 9999, new int[] { 20 } },
					{ 2040, "白虎丹(大)", "连击提高10%", 4, 9999, new int[] { 40 } },
					{ 2041, "烈火丹(小)", "反击提高5%", 2, 9999, new int[] { 20 } },
					{ 2042, "烈火丹(大)", "反击提高10%", 4, 9999, new int[] { 40 } },
					{ 2043, "疾风丹(小)", "命中提高5%", 2, 9999, new int[] { 20 } },
					{ 2044, "疾风丹(大)", "命中提高10%", 4, 9999, new int[] { 40 } },
					{ 2045, "乾坤丹(小)", "闪避提高5%", 2, 9999, new int[] { 20 } },
					{ 2046, "乾坤丹(大)", "闪避提高10%", 4, 9999, new int[] { 40 } },
					{ 2011, "高级双倍经验卡", "获得双倍经验", 1, 9999, new int[] { 10 } },
					{ 2013, "高级三倍经验卡", "获得三倍经验", 1, 9999, new int[] { 10 } },
					{ 2015, "高级双倍荣誉卡", "获得双倍荣誉", 1, 9999, new int[] { 10 } },
					{ 2017, "高级三倍荣誉卡", "获得三倍荣誉", 1, 9999, new int[] { 10 } },
					{ 2019, "大还丹", "存入生命之源", 1, 9999, new int[] { 10 } } },
			{ { 101, "铁剑", "1级轻武器", 20, 9999, new int[] { 200 } },
					{ 2001, "强化石", "强化装备", 1, 9999, new int[] { 10 } },
					{ 4001, "红宝石1级", "镶嵌在装备上", 10, 9999, new int[] { 100 } },
					{ 103, "银剑", "11级轻武器", 60, 9999, new int[] { 600 } },
					{ 3017, "青龙鳞", "神兽青龙升级的材料", 5, 9999, new int[] { 50 } },
					{ 3018, "玄武甲", "神兽玄武升级的材料", 5, 9999, new int[] { 50 } },
					{ 3019, "朱雀羽", "神兽朱雀升级的材料", 5, 9999, new int[] { 50 } },
					{ 5001, "打孔石1级", "在装备上打1级孔", 5, 9999, new int[] { 50 } },
					{ 5002, "打孔石2级", "在装备上打2级孔", 10, 9999, new int[] { 100 } },
					{ 5003, "打孔石3级", "在装备上打3级孔", 15, 9999, new int[] { 150 } },
					{ 5004, "打孔石4级", "在装备上打4级孔", 20, 9999, new int[] { 200 } },
					{ 5005, "打孔石5级", "在装备上打5级孔", 25, 9999, new int[] { 250 } },
					{ 5006, "打孔石6级", "在装备上打6级孔", 30, 9999, new int[] { 300 } },
					{ 201, "铁刀", "1级重武器", 20, 9999, new int[] { 200 } },
					{ 501, "铁衣服", "1级衣服", 20, 9999, new int[] { 200 } } } };

	/** CD keys: code and the goods id put into the online bag (新手礼包, the pack set 46 names). */
	static final Object[][] CD_KEYS = { { "GTWNEWBIE001", 7013 }, { "GTWNEWBIE002", 7013 }, { "GTWNEWBIE003", 7013 } };

	/**
	 * Online bosses: id, the 20 '#'-separated fields, start hour and hours it stays.
	 */
	static final Object[][] BOSSES = {
			{ "4", "木人桩#1#4#80#10#10#10#10#20#10#0#0#80#0#0#50#200#1#0#500*2005*1|500*2007*1", 0, 24 },
			{ "1", "山贼头目#10#1#5000#100#80#60#50#300#200#10#10#90#10#10#500#1000#1*2#0#500*2005*1|500*2009*1", 0, 24 },
			{ "2", "黑风老妖#30#2#20000#300#240#180#150#900#600#20#20#95#20#20#2000#5000#3*4#1#500*2022*1|500*2002*1", 0, 24 },
			{ "3", "血刀魔#50#3#60000#600#500#400#300#2000#1500#30#30#98#30#30#8000#20000#5*6#2#500*2024*1|500*2025*1", 20, 2 } };

	/** Players with a score on leaderboard 1 only, more than its page of 10: first id, nicknames. */
	static final int BOARD_FIRST_ID = 85486201;
	static final String[] BOARD_NICKS = { "青衫客", "白眉翁", "铁臂僧", "红衣女", "独行侠", "醉刀客", "云中鹤", "柳随风", "石破山", "江小舟",
			"沈一刀", "顾长歌" };

	/** New accounts start with this much 元宝. */
	static final int START_GOLD = 200;
	/** 元宝 per unit of a paid order. */
	static final int GOLD_PER_UNIT = 100;
	static final int TREE_SHAKES_PER_DAY = 10;
	static final int PVP_FREE_PER_DAY = 5;
	static final int PVP_EXTRA_COST = 20;
	static final long ARENA_LIFE_MS = 24L * 3600 * 1000;
	static final int ARENA_MAX = 100;
	static final int FRIENDS_MAX = 50;
	static final int BAG_MAX = 100;

	/** The tutorial account the first PK and add-friend steps fight: id, nickname, int data. */
	static final String TUTOR_ID = "85486199";
	static final String TUTOR_NICK = "教头";
	static final int[] TUTOR_DATA = { 300, 1, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 0, 0, 0, 0 };
	/** The silver staked on the ring arena the tutorial account keeps open. */
	static final int TUTOR_ARENA_STAKE = 100;
	/** A second stand-in player, who asks every new account to be its friend (the mail screen's requests). */
	static final String GUEST_ID = "85486200";
	static final String GUEST_NICK = "侠客";
}
