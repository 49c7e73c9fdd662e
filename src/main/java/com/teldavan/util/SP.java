/*
 * Holds the shared protocol constants for a game client, grouped by role. There is a set of
 * disallowed characters. The nested ServerAccept holds request head codes. String error codes "0"
 * to "41" cover client-side formatting errors. Int platform, channel and per-game account values
 * follow, then int failure codes in the 3000s plus 4999, then string success codes "5001" to
 * "5053". The types differ by group: the E_ and S_ codes are Strings and must be compared with
 * equals, while the F_ and TIP_ codes are ints. A textual reply code must be parsed before it can
 * match an F_ value.
 */
package com.teldavan.util;

/**
 * Every field here is implicitly public static final, so a class that implements SP sees these
 * names unqualified. The nested ServerAccept fields still need the ServerAccept prefix. The char
 * array's reference is final, but its elements are not.
 */
public interface SP {
	/********* 
	 *  建立一个数组；
	 *  存放不允许的符号
	 */
	public static final char[]sKeep={'~','!','#','$','%','^','&','*','(',')','-','+','（','）',' ','?','<','>',',',';','"','[',']','{','}',':','|','/','@'};
	
	/**
	 * Implicitly public and static, so it is reached as SP.ServerAccept.HEAD_LOGIN. Its values are
	 * four-digit strings from "1000" to "1053", declared out of numeric order. For example,
	 * HEAD_UPDATE_USER_PASSWORD ("1003") comes before HEAD_UPDATE_USER_INFO ("1002"), and
	 * HEAD_CHAT ("1018") comes last. Any lookup by value must therefore not rely on declaration
	 * order.
	 */
	interface ServerAccept{
		/**0 登录水平**/
		public static final String HEAD_LOGIN="1000";
		/**1 注册水平**/
		public static final String HEAD_REGISTER="1001";
		/**3 更新密码水平**/
		public static final String HEAD_UPDATE_USER_PASSWORD="1003";
		/**2 修改用户基本资料水平**/
		public static final String HEAD_UPDATE_USER_INFO="1002";
		/**4 获取当前用户的资料水平**/
		public static final String HEAD_GET_USER_INFO="1004";
		/**5 上传游戏分数**/
		public static final String HEAD_UPLOAD_SCORE="1005";
		/**6 下载游戏分数列表**/
		public static final String HEAD_DOWNLOAD_SCORE="1006";
		/**7 退出游戏水平**/
		public static final String HEAD_LOGOUT="1007";
		/**8 上传游戏各属性等级**/
		public static final String HEAD_UPLOAD_PROPERTY="1008";
		/**9 下载游戏各属性等级**/
		public static final String HEAD_DOWNLOAD_PROPERTY="1009";
		
		/* 请求获取道具商店*/
		public static final String SEND_DOWNLOAD_SHOP_DATE_HEAD="1010";	
		/* 提交玩家支付订单，让服务器获取想要的道具  */
		public static final String SEND_PAY_FOR_SHOP_DATE_HEAD="1011";
		/* 提交玩家的背包道具列表*/
		public static final String SEND_CHECK_BAG_DATE_HEAD="1012";
		/* 向服务器请求装备*/
		public static final String SEND_GET_BAG_DATE_HEAD="1013";
		/* 向服务器发送请求好友列表的数据*/
		public static final String SEND_GET_FRIENDS_LIST_DATE_HEAD="1014";
		/**
		 * This head and the next two take the consecutive codes "1015", "1016" and "1017", and
		 * they carry no comment of their own. "1018" after them is HEAD_CHAT, declared at the
		 * bottom of this interface.
		 */
		public static final String SEND_DELETE_FRIEDN_DATE_HEAD="1015";
		public static final String SEND_ASK_FOR_FRIEND_DATE_HEAD="1016";
		public static final String SEND_ADD_FRIEND_DATE_HEAD="1017";
		/* 给好友留言*/
		public static final String SEND_LELVE_MESSAGE_FRIEND_DATE_HEAD="1019";
		/* 获取好友留言*/
		public static final String SEND_GET_MESSAGE_FRIEND_DATE_HEAD="1020";
		/* 获取公告*/
		public static final String SEND_GET_NOTICE_DATE_HEAD="1021";
		/* 获取玩家列表*/
		public static final String SEND_GET_PLAYER_LIST_DATE_HEAD="1023";
		/* 获取地图通关信息*/
		public static final String SEND_GET_GAME_INFO_MINUTE_DATE_HEAD="1024";
		/* 获取系统时间*/
		public static final String SEND_GET_SYSTEM_TIME="1025";
		
		/* 获取系统公告*/
		public static final String HEAD_GET_SYSTEM_NOTICE="1026";
		/* 设置布防 */
		public static final String HEAD_SET_ARENA="1027";
		/* 获取地图内所有的玩家列表  */
		public static final String SEND_GET_ARENA_LIST="1028";
		/* 挑衅请求对方出战，向服务器请求对方的   byte【】 攻击属性列表  */
		public static final String SEND_ARENA_CHALLENGE="1029";
		/* 提交战斗结果给服务器   byte【】  */
		public static final String SEND_SUBMIT_PK_RESULT="1030";

		/* 向服务器请求全部的战斗结果   byte【】  */
		public static final String SEND_DOWNLOAD_PK_RESULT="1031";
		/* 向服务器提交玩家的充值记录*/
		public static final String SEND_CHARGE="1032";
		/**
		 * "8997" is the only head here outside the 10xx block. A check that treats every head as
		 * starting with "10" would not match it.
		 */
		public static final String SEND_VERIFICATION_CHARGE="8997";
		
		/* 取得通关图*/
		public static final String SEND_GET_GAME_LIST_DATE_HEAD="1022";
		
		
		/* 成就系统  */
		/**开启成就**/
		public static final String HEAD_OPEN_ACHIEVEMENT="1033";
		/**获取成就**/
		public static final String HEAD_DOWNLOAD_ACHIEVEMENT="1034";
		/**上传用户定义数据**/
		public static final String HEAD_UPLOAD_DATA="1035";
		/**下载用户定义数据**/
		public static final String HEAD_DOWNLOAD_DATA="1036";
		/**添加背包离线道具**/
		public static final String HEAD_ADD_ONLINE_BAG="1037";
		/**获取玩家胜率**/
		public static final String HEAD_GET_USER_WIN_RATE="1038";
		/**记录并返回拥有的地图编码**/
		public static final String HEAD_GET_OWN_AREAN="1039";
		/**获取更多游戏地址**/
		public static final String HEAD_GET_MORE_GAME_ADDRESS="1040";
		/**获取陌生人列表**/
		public static final String HEAD_GET_STRANGER="1041";
		/**确定收到离线添加道具**/
		public static final String HEAD_MAKESURE_GET_ONLINE_BAG_SUCCESS="1042";
		
		/**
		 * "1043" has no comment of its own. The code falls between
		 * HEAD_MAKESURE_GET_ONLINE_BAG_SUCCESS ("1042") and HEAD_GET_ALL_GAME ("1044").
		 */
		public static final String HEAD_MSG_PK_COUNT="1043";
		
		/**取得全部的游戏地址**/
		public static final String HEAD_GET_ALL_GAME="1044";
		/**获取用户游戏内时间**/
		public static final String HEAD_GET_IN_GAME_TIME="1045";
		
		/**获取用户的消耗列表**/
		public static final String HEAD_GET_USER_EXPENDITURE="1046";
		/**获取用户的自定义数据**/
		public static final String HEAD_GET_USER_DEFINED_DATA="1047";
		
		/**上传用户所有PVP属性和胜负信息**/
		public static final String HEAD_UPLOAD_PVP_RESULT="1052";
		
		/**下载玩家的PVP属性**/
		public static final String HEAD_GET_USER_PVP_PROPERTY="1053";
		/**下载全部的PVP属性的好友列表**/
		public static final String HEAD_GET_PVP_LIST="1051";
		
		/**更新软件**/
		public static final String HEAD_UPDATE_APP="1050";
		
		
		/* 聊天部分  */
		public static final  String HEAD_CHAT="1018";	
		
		
		
		
	}
	
	/**  //客户端格式化错误的错误代码   **/
	public static final String E_TOTOAL_0="0";
	/**
	 * The E_ codes run without gaps from "0" to "41" as decimal strings. They must be compared as
	 * whole strings: "1" and "10" are different codes, even though one is a prefix of the other.
	 */
	public static final String E_NO_SUCH_HEAD="1";
	public static final String E_NET_ERROR="2";
	public static final String E_INPUT_DATA_ERROR="3";
	public static final String E_NO_DATA_IN_SERVER="4";
	public static final String E_DATA_TOO_LONG="5";
	public static final String E_OFFLINE_OR_NOT_LOGIN="6";
	public static final String E_NO_NAME_OR_PWD="7";
	public static final String E_INPUT_LONG="8";
	public static final String E_NO_ALLOW="9";
	public static final String E_FAIL_VER_GAME="10";
	public static final String E_FAIL_LOGOUT="11";
	/* 注册部分 */
	public static final String E_INFO_EMPTY="12";
	/**
	 * The registration checks take "13" to "22", one code per field rule. For example, a name that
	 * is too short maps to "13" and one that is too long maps to "14".
	 */
	public static final String E_NAME_SHORT="13";
	public static final String E_NAME_LONG="14";
	public static final String E_PWD_LESS_6="15";
	public static final String E_PWD_LONG="16";
	public static final String E_NICKNAME_LONG="17";
	public static final String E_NO_ALLOW_AGE="18";
	public static final String E_NO_ALLOW_SEX="19";
	public static final String E_NO_ALLOW_BIRTHDAY="20";
	public static final String E_NO_ALLOW_PHONENUM="21";
	public static final String E_NO_ALLOW_EMAIL="22";
	/* 修改资料部分2X开头 */
	public static final String E_CHANGE_AFTER_LOGIN="23";
	/**
	 * The profile-change codes continue the sequence from "23" to "27". E_PWD_EMPTY ("25") refers
	 * to the old password, as its trailing comment notes.
	 */
	public static final String E_FAIL_CHANGE_INFO="24";
	public static final String E_PWD_EMPTY="25";  /* 旧密码为空》 */
	public static final String E_ERR_OLD_PWD="26";
	public static final String E_NEW_PWD_LONG="27";
	/* /////////////////////		 * 关于道具部分的错误代码  */
	public static final String E_UPDATE_PWD="28";
	public static final String E_UPDATE_SCORE="29";
	public static final String E_2_BIG="30";
	public static final String E_UPDATE_ATT="31";
	public static final String E_BUY_GOODS="32";
	/* 好友系统部分   */
	public static final String E_DEL_FRI="33";  	
	public static final String E_ASK_FRI="34";	
	public static final String E_ADD_FRI="35";
	/**********  * 聊天部分的错误消息   */
	public static final String E_CON_CHAT_SER="36";
	public static final String E_NET_HURRY="37";
	public static final String E_NET_TIME_OUT="38";
	public static final String E_CONNET_SERVER_FAILURE="39";
	public static final String E_DATA="40";
	public static final String E_GET_ZONE_LIST="41";
	
	/**
	 * ANDROID, CHANNEL_UC and ERR_TYPE_CUSTOM all hold 1, so the value alone cannot tell which of
	 * them was meant. The field it is read from decides that.
	 */
	public static final int ANDROID=1;
	public static final int CHANNEL_UC=1;
	public static final int ERR_TYPE_SYSTEM=0;
	public static final int ERR_TYPE_CUSTOM=1;
	
	
	
	/**
	 * The live WULIN and JIANGSHI groups hold the same numbers: a CP id of 0, a game id of 0, a
	 * channel id of 2 and a server id of 0. Switching between these groups changes no numeric
	 * value.
	 */
	public static final int UC_CPID_WULIN=0;
	public static final int UC_GAMEID_WULIN=0;
	public static final int UC_CHANNELID_WULIN=2;
	public static final int UC_SERVERID_WULIN=0;
	public static final String UC_API_KEY_WULIN="YOUR_UC_API_KEY";
	
	public static final int UC_CPID_JIANGSHI=0;
	public static final int UC_GAMEID_JIANGSHI=0;
	public static final int UC_CHANNELID_JIANGSHI=2;
	public static final int UC_SERVERID_JIANGSHI=0;
	public static final String UC_API_KEY_JIANGSHI="YOUR_UC_API_KEY";
	
	//测试数据
	public static final int UC_TEST_CPID_WULIN=0;
	/**
	 * The test groups mirror the live groups field by field, with the same numeric values.
	 * Choosing test over live affects only the key strings.
	 */
	public static final int UC_TEST_GAMEID_WULIN=0;
	public static final int UC_TEST_CHANNELID_WULIN=2;
	public static final int UC_TEST_SERVERID_WULIN=0;
	public static final String UC_TEST_API_KEY_WULIN="YOUR_UC_API_KEY";
	
	public static final int UC_TEST_CPID_JIANGSHI=0;
	public static final int UC_TEST_GAMEID_JIANGSHI=0;
	public static final int UC_TEST_CHANNELID_JIANGSHI=2;
	public static final int UC_TEST_SERVERID_JIANGSHI=0;
	public static final String UC_TEST_API_KEY_JIANGSHI="YOUR_UC_TEST_API_KEY";
	
	//返回码
	
	/* 错误码   无法提供更多数量*/
	public static final int F_CAN_NOT_RETURN_USER_TOTAL_NUM=3008;
	/**
	 * The F_ failure codes are ints in the 3000s, declared out of order.
	 * F_CAN_NOT_RETURN_USER_TOTAL_NUM (3008) precedes F_LOGIN (3001). Sorting or range checks must
	 * use the values, not the positions.
	 */
	public static final int F_LOGIN=3001;
	public static final int F_REG_DOUBLE_NAME=3002;
	public static final int F_REG=3003;
	public static final int F_NO_USER=3004;  /* 无法找到该用户 */
	public static final int F_UPDATE_USER=3005;
	public static final int F_UPDATE_PASSWORD=3006;
	/* 错误密码 */
	public static final int F_UPDATE_PASSWORD_ERROR_OLD_PASSWORD=3007;
	/**
	 * These four are not in sequence: 3018, 3014, 3017 and 3009. Each must be matched by its exact
	 * value.
	 */
	public static final int F_DOWNLOAD_SCORE=3018;
	public static final int F_GET_USER_INFO_ERROR=3014;
	public static final int F_SCORE_SMALL_THAN_SERVER=3017;
	public static final int F_USER_LIST_ERROR=3009;
	
	/* 登陆注册游戏相关错误  */
	public static final int F_=3011;
	/**
	 * This block spans 3010 to 3016, together with the separately named 3011 just above. Sequence
	 * and declaration order differ here as well.
	 */
	public static final int F_USER_REG_GAME=3012;
	public static final int F_LOGOUT=3013;
	public static final int F_NO_GAME=3015;
	public static final int F_UPDATE_USER_NIKNAME=3010;
	public static final int F_UPLOAD_SCORE=3016;
	
	/**
	 * 3019 to 3021 are declared in reverse order relative to their values.
	 */
	public static final int F_DOWNLOAD_PROPERTY=3021;
	public static final int F_UPLOAD_PROPERTY=3020;
	public static final int F_USER_NOT_ONLINE=3019;

	/**
	 * From 3022 to 3049 the values rise by one per line. That holds across the items, the bag,
	 * friends, notices, payment checks and the arena.
	 */
	public static final int F_GET_DAOJU=3022;
	public static final int F_BUY_DAOJU=3023;
	public static final int F_LESS_THAN_BUY=3024;
	public static final int F_NO_MONEY=3025;
	public static final int F_GET_BAG=3026;
	public static final int F_BAG_FULL=3027;
	public static final int F_NO_SUCH_THING=3028;
	public static final int F_GET_THING=3029;
	public static final int F_GET_NUM_MORE=3030;
	public static final int F_USER_ALREADY_ONLINE=3031;
	public static final int F_GET_FRIENDS_LIST=3032;
	public static final int F_DELETE_FRIEND=3033;
	public static final int F_NO_SUCH_FRIEND=3034;
	public static final int F_ASK_FOR_FRIEND=3035;
	/**
	 * The TIP_ constants share the 30xx range with the F_ codes. A numeric range check alone
	 * cannot separate a tip from a failure.
	 */
	public static final int TIP_CAN_NOT_SEND_AGAIN=3036;
	public static final int TIP_YOUR_FRIEND=3037;
	public static final int F_BEFORE_ADKFOR=3038;
	public static final int F_ADD_FRIENDS=3039;
	public static final int F_GET_NOTICE=3040;
	public static final int F_GET_USER_LIST=3041;
	public static final int F_GET_GAME_LIST=3042;
	public static final int F_GET_GAME_INFO_MINUTE=3043;
	public static final int F_CHECKING_USER=3044;
	public static final int F_CHECKING_PAY=3045;
	public static final int F_NO_PAY_STATE=3046;
	public static final int F_SET_ARENA_MORE=3047;
	
	/**
	 * 3048 and 3049 continue the arena failures that the following block extends to 3052.
	 */
	public static final int F_ARENA_FULL=3048;
	public static final int F_GET_ARENA_LIST=3049;
	//竞技场错误
	public static final int F_CHALLENGE_ARENA=3050;
	/**
	 * The arena failures end at 3052. The achievement, record and ranking failures continue from
	 * 3053.
	 */
	public static final int F_SUBMIT_PK_RESULT=3051;
	public static final int F_DOWNLOAD_PK_RESULT=3052;
	/**
	 * 获取成就错误
	 */
	public static final int F_OPEN_ACHEVEMENT=3053;
	/**
	 * The failure for fetching achievements is 3054, one above the failure for opening them.
	 */
	public static final int F_GET_ACHEVEMENT=3054;
	/**
	 * 上传游戏回放错误
	 */
	public static final int F_UPLOAD_RECORD=3055;
	/**
	 * 下载游戏回放错误
	 */
	public static final int F_DOWNLOAD_RECORD=3056;
	/**
	 * 下载前20名错误
	 */
	public static final int F_DOWNLOAD_20_INT=3057;
	/**
	 * 下载玩家离线胜率
	 */
	public static final int F_DOWNLOAD_WIN_PRE=3058;
	/**
	 * 下载玩家拥有的竞技场数据
	 */
	public static final int F_DOWNLOAD_OWN_ARENA_LIST=3060;
	
	/**
	 * 根本没有协议头的错误集
	 */
	public static final int TIP_NO_PROTOCOL_HEAD=4999;
	
	
	/**
	 * 好友的新消息
	 */
	public static final String NEW_MESSAGE_FROM_FRIEND="1018";

	
	/**
	 * The S_ success codes are strings that run without gaps from "5001" to "5053". The
	 * declaration order differs from the value order, for example "5004" before "5003". They must
	 * be compared with equals.
	 */
	public static final String S_LOGIN="5001";
	public static final String S_REGISTER="5002";
	public static final String S_UPDATE_USER_BASEINFO="5004";
	public static final String S_GET_USER_INFO="5005";
	public static final String S_TOTAL_USER_LIST="5006";
	public static final String S_UPDATE_USER_PASSWORD="5003";
	public static final String S_UPDATE_USER_NAME="5008";
	public static final String S_SERCH_USER_WITH_="5009";
	public static final String S_LOOUT="5010";
	public static final String S_RETURN_USER_LIST="5007";
	
	/**
	 * Score and property results take "5011" to "5014". The upload comes after the download for
	 * property but before it for score.
	 */
	public static final String S_UPLOAD_SCORE="5011";
	public static final String S_DOWNLOAD_SCORE="5012";
	public static final String S_DOWNLOAD_PROPERTY="5014";
	public static final String S_UPLOAD_PROPERTY="5013";
	//商店的数据更新
	public static final String S_DOWNLOAD_SHOP="5015";
	/**
	 * The shop results run from "5015" to "5018", in order after S_DOWNLOAD_SHOP.
	 */
	public static final String S_BUY="5016";
	public static final String S_GET_BAG_DAOJU="5017";
	public static final String S_GET_DAOJU="5018";
	//好友
	public static final String S_GET_FRIEDNS_LIST="5019";
	/**
	 * The friend results take "5019" to "5023", in the same order as the 1014 to 1017 request
	 * heads. Only the last two digits are offset.
	 */
	public static final String S_DELETE_FRIEND="5020";
	public static final String S_ASK_FOR_FRIEND="5021";
	public static final String S_ADD_FRIEND="5022";
	public static final String S_GET_LEAVE_MESSAGE="5023";
	
	/**
	 * "5024" to "5029" cover notices, player and map lists, user verification and payment checks.
	 */
	public static final String S_GET_NOTICE="5024";
	public static final String S_GET_PLAYER_LIST="5025";
	public static final String S_GET_GAME_LIST="5026";//5026是获取地图列表
	public static final String S_GET_GAME_INFO_MINUTE="5027";//5027是获取地图通关信息
	public static final String S_VERIFY_USER="5028";
	public static final String S_CHECKING_PAY="5029";
	
	/**
	 * 设置布防
	 */
	public static final String S_SET_ARENA="5030";
	/**
	 * 获取竞技场列表
	 */
	public static final String S_GET_ARENA_LIST="5031";
	/**
	 * The last two digits do not match the request head here. The challenge request is "1029",
	 * while this success code is "5032".
	 */
	public static final String S_CHALLENGE_ARENA="5032";
	/**
	 * 提交战斗结果
	 */
	public static final String S_SUBMIT_PK_RESULT="5033";
	/**
	 * The download result "5034" directly follows the submit result "5033".
	 */
	public static final String S_DWONLOAD_PK_RESULT="5034";
	
	//成就功能
	/* 开启成就 */
	public static final String S_OPEN_ACHIEVEMENT="5035";
	/**
	 * The achievement results "5035" and "5036" follow the same order as heads "1033" and "1034".
	 */
	public static final String S_DOWNLOAD_ACHIEVEMENT="5036";
	//上传定义数值，下载定义数值
	public static final String S_UPLOAD_DATA="5037";
	/**
	 * "5038" to "5041" cover the data download, win rate, owned arena and offline bag additions.
	 */
	public static final String S_DOWNLOAD_DATA="5038";
	public static final String S_DOWNLOAD_WIN_RATE="5039";
	public static final String S_DOWNLOAD_OWN_ARENA="5040";
	public static final String S_ADD_ONLINE_BAG="5041";
	//获取陌生人
	public static final String S_GET_STRANGER="5042";
	//发送留言
	public static final String S_LEAVE_MESSAGE="5043";
	//获取iP
	public static final String S_GET_IP="5044";
	//获取通关和胜率
	public static final String S_GET_MSG_PK="5045";
	//全部的游戏地址
	public static final String S_GET_ALL_GAME="5046";
	/**
	 * "5047" pairs by meaning with HEAD_GET_IN_GAME_TIME ("1045"). The digits differ.
	 */
	public static final String S_GET_USER_IN_GAME_TIME="5047";
	//同步用户数据
	public static final String S_SYNC_USER="5048";
	
	/**
	 * "5049" and "5050" are declared in the opposite order from the request heads "1047" (defined
	 * data) and "1046" (expenditure).
	 */
	public static final String S_GET_USER_DIFINE_DATA="5049";
	/**
	 * From "5051" up, the last two digits of each code match its request head: "1051" to "5051",
	 * "1052" to "5052" and "1053" to "5053". Below that, no shown pair lines up this way.
	 */
	public static final String S_GET_USER_EXPENDITRUE="5050";
	/**获取PVP好友列表**/
	public static final String S_GET_PVP_LIST="5051";
	/**上传PVP进攻和布防数据记录**/
	public static final String S_UPLOAD_PVP_RESULT="5052";
	/**请求对方的的PVP信息有哪些东西**/
	public static final String S_GET_USER_PVP_PROPERTY="5053";
}
