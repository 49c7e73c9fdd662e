/*
 * Runs one server request of a game client off the UI thread and writes the outcome straight into
 * fields of the shared CatDisp object and its game, player and menu. The constructor's third
 * argument becomes id and picks the operation family, the fourth becomes suid and picks the step
 * within it; the constructor also shows a spinner dialog at once. doInBackground first reconnects
 * when needed, then branches on id and suid, and sets issucc and a result string. onPostExecute
 * hides the dialog and raises isLoadend, so callers see issucc and isLoadend only after the
 * background work has ended. Many paths that spend gold end by reloading the gold balance and the
 * VIP level.
 */
package hy;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.teldavan.activity.LoginAct;
import com.teldavan.gtwgamesdk.GTWGame;
import com.teldavan.gtwgamesdk.GTWGameError;
import com.teldavan.protocol.Bag;
import com.teldavan.protocol.Boss;
import com.teldavan.protocol.Friends;
import com.teldavan.protocol.Goods;
import com.teldavan.protocol.Message;
import com.teldavan.protocol.PKResult;
import com.teldavan.protocol.Property;
import com.teldavan.protocol.Props;
import com.teldavan.protocol.Pvp;
import com.teldavan.protocol.Shop;
import com.teldavan.protocol.Stranger;
import com.seltenor.sevn.wulingame.uc.GameActivity;

/**
 * One instance serves one request, since an AsyncTask can be executed only once; a new instance is
 * built for every server call.
 */
public class Processes extends AsyncTask<String, Integer, String> implements IConst{
	/**
	 * Static, so it is shared by all instances; only the failure branch of the shop purchase (id
	 * 1, suid 5) writes it.
	 */
	public  static String result1 = "";
	private CatDisp disp;
	/**
	 * Created and shown in the constructor and dismissed in onPostExecute, so it stays on screen
	 * for the whole request.
	 */
	public ProgressDialog pdialog;
	/**
	 * The top-level operation code read by the switch in doInBackground; the parameter named id in
	 * the constructor goes to suid, not here.
	 */
	public  int id;
	/**
	 * Starts false and is set by the chosen branch; some success branches never assign it, so they
	 * leave it false.
	 */
	public  boolean issucc = false;
	/**
	 * Turns true only in onPostExecute, after the dialog has been dismissed.
	 */
	public  boolean isLoadend = false;
	public static StringBuffer error = null;
	/**
	 * Static although set and read through instance methods, so every Processes instance sees the
	 * same value.
	 */
	public  static Property proper;
	public  int suid;
	/**
	 * Static; holds the user id that friend requests, friend deletion (id 4, suid 7) and the
	 * mail-sender lookup (id 12) put into their requests.
	 */
	public static String properId;
	/**
	 * A fixed account id that is queried instead of normal results while the player is on the
	 * add-friend or first-PK task.
	 */
	public String FightTestId = "85486199";
    /**
     * The local issucc hides the field, so the caller must store the returned value itself, as id
     * 23 suid 5 does. On a "0" reply the gold balance is reloaded, and a VIP level-up is announced
     * with 发送世界公告.
     */
    public boolean GetDeductGold(int operate,int meny){
    	boolean issucc = false;
    	String sd1 = GTWGame.DeductGold(operate, meny);
		if (sd1!=null&&sd1.equals("0")) {
			disp.game.player.setShortDataValue(GTWGame.getGold(), 20, true, false);
			// The old level must be read before spendMeny is overwritten; for example, an old
			// level of 2 and a new one of 3 sends one announcement, while equal levels send none.
			int levelold = disp.game.menu.getVipLevel(disp.game.player.spendMeny);
			disp.game.player.spendMeny = GTWGame.getUserExpenditure();
			int levelnew = disp.game.menu.getVipLevel(disp.game.player.spendMeny);
			if (levelnew>levelold && levelnew>0) {
				String[] ader = {""};
				// Fills text 11 of the template in strGameData[39] with the player name and the
				// new level number.
				String str = CatDisp.format(Main.disp.getSubString(CatDisp.strGameData[39],11), new String[]{disp.game.player.Name,levelnew+""});
				Main.disp.gameUiChat.发送世界公告(str);
			}
			issucc = true;
		} 
    	return issucc;
    }
	/**
	 * Builds a ProgressDialog and calls show() here, so the constructor must run on a thread with
	 * a Looper, normally the UI thread.
	 */
	public Processes(Context mContext,CatDisp disp,int i,int id){
		this.id = i;
		this.suid = id;
		this.disp = disp;
		issucc = false;
		isLoadend = false;
		pdialog  = new ProgressDialog(mContext);
		// Ids 14 and 16 get their own dialog text; every other id gets the generic text.
		if (i==14) {
			pdialog.setMessage("上传玩家数据中...");
		}else if (i==16) {
			pdialog.setMessage("掉线重新登录中...");
		}
		else{
			pdialog.setMessage("与服务器交互中...");
		}
		
		// Set to non-cancelable, so the user cannot close the spinner while the request runs; only
		// onPostExecute removes it.
		pdialog.setCancelable(false);
		pdialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		pdialog.show();
	}
	/**
	 * Writes the static field, which replaces the value for all instances.
	 */
	public void setproper(Property proper){
		this.proper = proper;
	}
	public Property getCurrentPor(){
		return this.proper;
	}
	/**
	 * The string stored here is later quoted into AUID = '...' filters, so it must be the bare
	 * user id.
	 */
	public void setUserId(String score){
		this.properId = score;
	}
	public String getCurrentUserid(){
		return this.properId;
	}
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
	
	@Override
	protected String doInBackground(String... params) {
		long mtim = System.currentTimeMillis();
		String result = "";
		
		try {
			// reconnect first, except for the server list and the login itself
			if (id!=19&&id!=0&&!GTWGame.isConnected()) {
				System.out.println(" LoginAct.loginUserName="+LoginAct.loginUserName);
				GTWGame.closeSdk();
				GTWGame.closeSdk();
				String str = GTWGame.SyncAccount(GTWGame.getCurrentServerId());
				if (!str.equals("0")) {
					return str;
				}
			}
		
			switch (id) {
			// Logs into the server at index suid of GameServerlist, so the list must first be
			// filled by id 19. A "1" reply loads gameInfo and sets isUpdata; "0" counts as
			// success; any other reply goes to GameActivity.handleMessagenei. This branch returns
			// "0" in every case, so the real outcome is in issucc and isUpdata.
			case 0://登录所选服务器
				disp.isUpdata = false;
				if (disp.GameServerlist!=null&&disp.GameServerlist.length>0) {
					String rst = GTWGame.SyncAccount(disp.GameServerlist[suid].getServerId());
					
					// Keeps only the character just before the first 区; for a name whose 区 is at
					// index 2, substring(1,2) keeps the character at index 1.
					int indxe = disp.GameServerlist[suid].getServerName().indexOf("区");
					if (indxe!=-1) {
						disp.LoadServerName = disp.GameServerlist[suid].getServerName().substring(indxe-1,indxe); 
					}
					// Saves the chosen server id whatever the login reply was.
					disp.saveServerId();
					if (rst.equals("1")) {
						CatDisp.gameInfo = GTWGame.getGameInfo();
						disp.isUpdata = true;//要更新
						issucc = false;
					}
					else if (rst.equals("0")) {
						issucc = true;
						disp.Is_yanzhengbang = true;
					}
					else {
						GameActivity.handleMessagenei = rst;
						issucc = false;
					}
				} 
				else {
					GameActivity.handleMessagenei = GTWGameError.getError();
					issucc = false;
				}
				// Notices are fetched only after a successful login; gongGaoNuber takes the total
				// from the first notice only while it is still 0.
				if (issucc) {
					disp.gongao = GTWGame.GetNotice(0, 100);
					if (disp.gongao!=null&&disp.gongao.length>0) {
						if (disp.game.menu.gongGaoNuber==0) {
							disp.game.menu.gongGaoNuber = disp.gongao[0].getTotal();
						}
					}
				}
				return "0";
				
			case 1://商店
				switch (suid) {
				// Buys one Props entry built from the selected category, subcategory and count
				// dialognumber.
				case 5://购买
					Props[] pro = new Props[1];
					pro[0] = new Props(disp.game.menu.shoptempdalei,disp.game.menu.shoptempxiaolei,disp.dialognumber);
					result = GTWGame.Buy(pro,2);
					
					if (result!=null&&result.equals("0")) {
						// The price of the selected shop item times the count becomes the value
						// sent to the stats call; for example, price 30 and count 3 give 90.
						int mony = disp.shoplist[disp.game.menu.gameUiSuSuSlect][disp.game.menu.shopselectIndex].getGoodsPrice();
						disp.setUmengStat("ShopSale", disp.shoplist[disp.game.menu.gameUiSuSuSlect][disp.game.menu.shopselectIndex].getGoodsName(),disp.dialognumber);
						disp.setUmengStat(13, disp.shoplist[disp.game.menu.gameUiSuSuSlect][disp.game.menu.shopselectIndex].getGoodsName(),disp.dialognumber*mony);
						disp.game.player.setShortDataValue(GTWGame.getGold(), 20,true,false);
						int levelold = disp.game.menu.getVipLevel(disp.game.player.spendMeny);
						disp.game.player.spendMeny = GTWGame.getUserExpenditure();
						int levelnew = disp.game.menu.getVipLevel(disp.game.player.spendMeny);
						if (levelnew>levelold && levelnew>0) {
							String[] ader = {""};
							String str = CatDisp.format(Main.disp.getSubString(CatDisp.strGameData[39],11), new String[]{disp.game.player.Name,levelnew+""});
							Main.disp.gameUiChat.发送世界公告(str);
						}
						issucc = true;
						result = "获取成功";
					} 
					else {
						// A "-1" reply gets a fixed message about not having enough gold; any
						// other failure takes its text from GTWGameError.
						if ("-1".equals(result)) {
							result1 = "抱歉，您的元宝不足，无法购买此物品！";
						}
						else {
							result1 = GTWGameError.getError();
						}
						issucc = false;
					}

					break;
				default:
					try {
						// A suid of -1 is treated as tab 1, and tab 4 means the bag rather than a
						// shop tab.
						int tp = suid;
						if (suid==-1) {
							tp = 1;
						}
						
						if (tp!=4) {
							// Shop pages start at gameUiNext * 8 and ask for up to 10 items; page
							// 2 starts at offset 16.
							disp.shoplist[tp] = GTWGame.DownloadShop(tp,disp.game.menu.gameUiNext * 8, 10);
							if (disp.shoplist!=null&&disp.shoplist[tp]!=null&&disp.shoplist.length>0) {
								// The tab total is stored only while it is 0, so later pages keep
								// the first total they read.
								if(disp.game.menu.shoptotal[tp]==0){
									disp.game.menu.shoptotal[tp] = Shop.getTotal();
								}
								result = "获取成功";
								issucc = true;
							}
							else {
								result = "获取失败";
								issucc = false;
							}
						}
						else {
							// Setting the total to 0 first means that a throwing CheckBag leaves
							// it at 0.
							disp.game.menu.shoptotal[4] = 0;
							disp.bag = GTWGame.CheckBag(disp.game.menu.gameUiNext * 10, 10);
							disp.game.menu.shoptotal[4] = Bag.getTotal();
							if (disp.bag!=null&&disp.bag.length>0) {
								result = "获取成功";
								issucc = true;
							}
							else {
								result = "获取失败";
								issucc = false;
							}
						}
						
						// This gold and VIP refresh runs whether or not the page download
						// succeeded.
						disp.game.player.setShortDataValue(GTWGame.getGold(), 20,true,false);
						int levelold = disp.game.menu.getVipLevel(disp.game.player.spendMeny);
						disp.game.player.spendMeny = GTWGame.getUserExpenditure();
						int levelnew = disp.game.menu.getVipLevel(disp.game.player.spendMeny);
						if (levelnew>levelold && levelnew>0) {
							String[] ader = {""};
							String str = CatDisp.format(Main.disp.getSubString(CatDisp.strGameData[39],11), new String[]{disp.game.player.Name,levelnew+""});
							Main.disp.gameUiChat.发送世界公告(str);
						}
					} 
					catch (Exception e) {
						issucc = false;
						result = "获取失败";
					}

				}

				break;
			case 2://背包与商店翻页
				switch (suid) {
				// Uses the bag entry at gameMenuSelectOffset with the count dialognumber; GetGoods
				// returns the goods the player receives, or null when the request fails.
				case 0: {//使用背包物品
					Bag mb = disp.bag[disp.game.menu.gameMenuSelectOffset];
					Goods gg = GTWGame.GetGoods(mb.getBagId(), disp.dialognumber);
				
					if (gg != null) {
						short[] a = new short[4];
						// This local id hides the id field for the rest of the block.
						int id = gg.getGoodsId();
						
						// Receiving the item listed in row 0, column 2 of vVip sends a world
						// announcement that uses text 10 of the same template set.
						if (id==(short)disp.vecGetSetData(disp.vVip, 0, 2,0,null, false)) {
							String[] temp = {""};
							disp.game.player.getWupinDataValue((short)disp.vecGetSetData(disp.vVip, 0, 2,0,null, false), 0, temp);
							String str = CatDisp.format(Main.disp.getSubString(CatDisp.strGameData[39],10), new String[]{disp.game.player.Name
									,temp[0]});
							Main.disp.gameUiChat.发送世界公告(str);
						}
						String[] temp = {""};
						// getGotype decides which local table the item name is read from, for the
						// stats call and for the backpack insert.
						switch (disp.game.getGotype(id)) {
						case 0://是武器装备防具 
							// Equipment needs a 32-short record, with slot 4 holding a strengthen
							// level of 0; the other types use the 4-short array built above.
							a=new short[32];
							a[0] = (short) id;//物品id
							a[1] = disp.game.getGoid((short) id);//gid
							a[2] = (short) disp.dialognumber;//数量
							a[4] = 0;//加强等级
						
							disp.game.player.getShuxing(a, id);
							disp.game.player.addArmToBackpack(a,false);
							disp.vecGetSetData(disp.armVector, a[1], 0, 0,temp, false);
							disp.setUmengStat("Shop", temp[0],a[2]);
							break;
						case 2://是在线礼包
							a[0] = (short) id;
							a[1] = disp.game.getGoid((short) id);
							a[2] = (short) disp.dialognumber;
							disp.game.player.addBack(a);
							disp.vecGetSetData(disp.zaixianVector, a[1], 0, 0,temp, false);
							disp.setUmengStat("Shop", temp[0],a[2]);
							break;
						case 3://是任务
							a[0] = (short) id;
							a[1] = disp.game.getGoid((short) id);
							a[2] = (short) disp.dialognumber;
							disp.game.player.addBack(a);
							disp.vecGetSetData(disp.renwuVector, a[1], 0, 0,temp, false);
							disp.setUmengStat("Shop", temp[0],a[2]);
							break;
						case 4://是宝石
						case 5:
							a[0] = (short) id;
							a[1] = disp.game.getGoid((short) id);
							a[2] = (short) disp.dialognumber;
							disp.game.player.addBack(a);
							disp.vecGetSetData(disp.baoshiVector, a[1], 0, 0,temp, false);
							disp.setUmengStat("Shop", temp[0],a[2]);
							break;
							
						case 7://是宝物    礼包
							a[0] = (short) id;
							a[1] = disp.game.getGoid((short) id);
							a[2] = (short) disp.dialognumber;
							disp.game.player.addBack(a);
							disp.vecGetSetData(disp.vLibao, a[1], 0, 0,temp, false);
							disp.setUmengStat("Shop", temp[0],a[2]);
							break;
						default:
							break;
						}	
						// Reloads the current bag page after use, so the list and shoptotal[4]
						// show the change.
						disp.bag = GTWGame.CheckBag(disp.game.menu.gameUiNext * 10, 10);
						disp.game.menu.shoptotal[4] = Bag.getTotal();
						issucc = true;
						result = "获取成功";
					}
					else {
						result = "获取失败";
						issucc = false;
					}
					
					break;
				}
				// Moves to the previous shop page at (gameUiNext - 1) * 8 with 8 items; gameUiNext
				// is not changed here, so with gameUiNext 3 the offset is 16.
				case 2:
					disp.shoplist[disp.game.menu.gameUiSuSuSlect] = GTWGame.DownloadShop(disp.game.menu.gameUiSuSuSlect, (disp.game.menu.gameUiNext - 1) * 8, 8);
					if (disp.shoplist[disp.game.menu.gameUiSuSuSlect] != null
							) {
						issucc = true;
					} else {
						result = "获取失败";
						issucc = false;
					}
					break;
				case 3:
					// Loads the next page at (gameUiNext + 1) * 8 with 10 items; with gameUiNext 3
					// the offset is 32.
					disp.shoplist[disp.game.menu.gameUiSuSuSlect] = GTWGame.DownloadShop(disp.game.menu.gameUiSuSuSlect, (disp.game.menu.gameUiNext+1) * 8, 10);
					if (disp.shoplist[disp.game.menu.gameUiSuSuSlect] != null
							) {
						issucc = true;
					} else {
						result = "获取失败";
						issucc = false;
					}
					break;
				case 4:
					// Bag pages hold 10 entries, so with gameUiNext 2 the previous page starts at
					// 10 and the next page (suid 5) at 30.
					disp.bag = GTWGame.CheckBag((disp.game.menu.gameUiNext-1) * 10, 10);
					disp.game.menu.shoptotal[4] = Bag.getTotal();
					if (disp.bag!=null&&disp.bag.length>0) {
						issucc = true;
						result = "获取成功";
					}
					else {
						issucc = false;
						result = "获取失败";
					}	
					break;
				case 5:
					disp.bag = GTWGame.CheckBag((disp.game.menu.gameUiNext + 1) * 10, 10);
					disp.game.menu.shoptotal[4] = Bag.getTotal();
					if (disp.bag!=null&&disp.bag.length>0) {
						issucc = true;
						result = "获取成功";
					}
					else {
						issucc = false;
						result = "获取失败";
					}	
					break;
				default:
					break;
				}
				break;
				
			case 4://玩家查询		
				disp.game.player.getShortDataValue(1);
				// Clears all three lists before any sub-case, so a failed query leaves them null
				// rather than holding the last results.
				disp.friend = null;
				disp.moproper = null;
				disp.proper = null;
			
				switch (suid) {
				case 0: {
					// Reads page frendUiNext of the friend list, 5 entries per page, and then asks
					// for their property records in a single query.
					disp.friend =  GTWGame.GetFriendsList(disp.GameId, true, disp.game.menu.frendUiNext * 5, 5, 1);
					disp.game.menu.friend_total_num = Friends.getTotal();
					if (disp.friend != null
							) {
						disp.proper = new Property[disp.friend.length];
						String s = "";
						// Joins the ids into one filter; ids a and b give AUID = 'a' OR AUID =
						// 'b'.
						for (int i=0;i<disp.friend.length;i++) {
							if (i==0) {
								s = s+"AUID = '"+disp.friend[i].getFriendId()+"'";
							}
							else {
								s = s+" OR AUID = '"+disp.friend[i].getFriendId()+"'";
							}
						}
						disp.proper = GTWGame.DownloadProperty(0,10,s, false, true, false, 1);
					}
					
					// Success needs both the friend list and the property list to be non-null.
					if (disp.proper == null || disp.friend==null) {
						result = "获取失败";
						issucc = false;
					}
					else {result = "获取成功";
					issucc = true;
					}
					
					break ;
				}
				case 1:
				case 4:
				case 5:
					System.out.println("test");
					// While the player is on the add-friend task, only the fixed FightTestId
					// account is loaded, with one retry when the first call returns null.
					if (disp.game.mainTask.taskId==disp.game.TaskTeshu_加好友) {
						disp.moproper = GTWGame.DownloadProperty(0, 3,"AUID = '"+FightTestId+"'", false, true, false, 1);
						if (disp.moproper==null) {
							disp.moproper = GTWGame.DownloadProperty(0, 3,"AUID = '"+FightTestId+"'", false, true, false, 1);
						}
					}
					else {
						// Otherwise the stranger ids are gathered into an AUID filter and up to 5
						// of their property records are downloaded.
						Stranger[] s = GTWGame.GetStranger();
						disp.game.menu.friend_mototal_num = Property.getTotal();
						if (s!= null
								) {
							disp.proper = new Property[s.length];
							String s1 = "";
							for (int i=0;i<s.length;i++) {
								if (i==0) {
									s1 = s1+"AUID = '"+s[i].getUserId()+"'";
								}
								else {
									s1 = s1+" OR AUID = '"+s[i].getUserId()+"'";
								}
							}
							disp.moproper = GTWGame.DownloadProperty(0,5,s1, false, true, false, 0);
						}
					}
					if (disp.moproper != null
							) {
						result = "获取成功";
						issucc = true;
					} 
					else {
						result = "获取失败";
						issucc = false;
					}
					
					break;
				case 2:
				case 3: {
			    	// suid 2 goes back one page but never below 0; suid 3 goes forward with no
			    	// upper limit. The new page index is saved in frendUiNext before the download.
			    	if (suid == 2) {
						if (disp.game.menu.frendUiNext>0) {
							disp.game.menu.frendUiNext--;
						}
					}
					else {
						disp.game.menu.frendUiNext++;
					}
					disp.friend =  GTWGame.GetFriendsList(disp.GameId,true, disp.game.menu.frendUiNext * 5, 5, 1);
					if (disp.friend != null) {
					disp.proper = new Property[disp.friend.length];
					String s = "";
					for (int i=0;i<disp.friend.length;i++) {
						if (i==0) {
							s = s+"AUID = '"+disp.friend[i].getFriendId()+"'";
						}
						else {
							s = s+" OR AUID = '"+disp.friend[i].getFriendId()+"'";
						}
					}
					disp.proper = GTWGame.DownloadProperty(disp.game.menu.frendUiNext * 5, 5, s, false, true, false, 0);
					}
					if (disp.proper == null || disp.friend==null) {
						issucc = false;
						result = "获取失败";
					}
					else {issucc = true;
					result = "获取成功";
					}
					break;
				}
				case 6: {
					String ah = "";
					if (disp.friend==null) {
						disp.friend =  GTWGame.GetFriendsList(disp.GameId, true, disp.game.menu.frendUiNext * 5, 5, 1);
					}
					
					if (disp.proper == null && disp.friend!=null) {
						for (int i=0;i<disp.friend.length;i++) {
							if (i==0) {
								ah = ah+"AUID = '"+disp.friend[i].getFriendId()+"'";
							}
							else {
								ah = ah+" OR AUID = '"+disp.friend[i].getFriendId()+"'";
							}
						}
						disp.proper = GTWGame.DownloadProperty(0, disp.friend.length,ah, false, true, false, 0);
					}
					break;
				}
				case 7: {
					String ah = "";
					// Deletes the user saved with setUserId, passing 1 as the second argument; on
					// a "0" reply the friend and property lists are reloaded as in suid 6.
					result = GTWGame.DeleteFriend(getCurrentUserid(),1);
					if (result.equals("0")) {
						if (disp.friend==null) {
							disp.friend =  GTWGame.GetFriendsList(disp.GameId, true, disp.game.menu.frendUiNext * 5, 5, 1);
						}
						
						if (disp.proper == null && disp.friend!=null) {
							for (int i=0;i<disp.friend.length;i++) {
								if (i==0) {
									ah = ah+"AUID = '"+disp.friend[i].getFriendId()+"'";
								}
								else {
									ah = ah+" OR AUID = '"+disp.friend[i].getFriendId()+"'";
								}
							}
							disp.proper = GTWGame.DownloadProperty(0, disp.friend.length,ah, false, true, false, 0);
						}
						result = "获取成功";
						issucc = true;
					}
					else {
						result = "获取失败";
						issucc = false;
					}
					break;
				}
				default:
					break;
				}
			
				break;
				
			case 5://好友列表
				switch (suid) {
				case 0:
					// Sends a friend request to the user id saved with setUserId.
					result = GTWGame.AskForFriend(getCurrentUserid());
					if (result.equals("0")) {
						result = "获取成功";
						issucc = true;
					}else issucc = false;
					break;
				case 1:
					// Adds the selected list entry as a friend, then reloads the list at offset
					// emailNextNumber * emailUiNext whether or not the add worked.
					result = GTWGame.AddFriend(disp.friend[disp.game.menu.gameMenuSelectOffset].getFriendId());
					disp.friend =  GTWGame.GetFriendsList(disp.GameId, false, disp.game.menu.emailNextNumber * disp.game.menu.emailUiNext, disp.game.menu.emailNextNumber, 1);
					if (result.equals("0")) {
						result = "获取成功";
						issucc = true;
					}
					else {
						result = "获取失败";
						issucc = false;
					}
					break;
				case 2: {
					Message[] mes;
					// Up to 10 new messages are each put at index 0, so the newest comes first.
					// Once the list passes 30 entries the oldest is dropped from the end, and the
					// list is then saved under GameId + "email".
					mes = GTWGame.GetLeaveMessage(10, true);
					
					if (mes != null
							&& mes.length != 0) {
						for (int i = 0; i < mes.length; i++) {
							MessageEmail e = new MessageEmail(mes[i].getLeaveUserId(), mes[i].getLeaveUserNickname(), mes[i].getMessage(),
									mes[i].getLeaveTime(),mes[i].getLeaveGame());
							disp.Veemail.add(0,e);
							if (disp.Veemail.size()>30) {
								disp.Veemail.removeElementAt(disp.Veemail.size()-1);
							}
						}
						disp.game.savaGameEmail(disp.GameId+"email");
					} 
					else {
						result = "获取失败";
						issucc = false;					
					}
					break;
				}
				case 3:
					// Sends the text in disp.dialog to the user emailId; the reply must not be
					// null, because equals is called on it.
					result = GTWGame.LeaveMessage(disp.emailId, disp.dialog);
					if (result.equals("0")) {
						result = "获取成功";
						issucc = true;
					}
					else {
						result = "获取失败";
						issucc = false;
					}
					break;
				case 4:
						try {
							// Exceptions from this page load are caught here and count as failure.
							disp.friend = GTWGame.GetFriendsList(disp.GameId, false, disp.game.menu.emailNextNumber * disp.game.menu.emailUiNext, disp.game.menu.emailNextNumber, 1);
							if (disp.friend!=null&&disp.friend.length!=0) {
								issucc = true;
							}
							else issucc = false;
						} catch (Exception e2) {
							issucc = false;
						}

					break;
				case 5:
					result = GTWGame.DeleteFriend(disp.friend[disp.game.menu.gameMenuSelectOffset].getFriendId(),0);
					if (result.equals("0")) {
						result = "获取成功";
						issucc = true;
					}
					else {
						result = "获取失败";
						issucc = false;
					}
					break;
				case 6:
					// Pages step by emailNextNumber; with 5 per page and emailUiNext 2, suid 6
					// reads from offset 5 and suid 7 from offset 15.
					disp.friend =  GTWGame.GetFriendsList(disp.GameId,false, disp.game.menu.emailNextNumber * (disp.game.menu.emailUiNext - 1), disp.game.menu.emailNextNumber, 1);
					if (disp.friend!=null&&disp.friend.length!=0) {
						issucc = true;
					}
					else issucc = false;
					break;
				case 7:
					disp.friend =  GTWGame.GetFriendsList(disp.GameId,false, disp.game.menu.emailNextNumber * (disp.game.menu.emailUiNext + 1), disp.game.menu.emailNextNumber, 1);
					if (disp.friend!=null&&disp.friend.length!=0) {
						issucc = true;
					}
					else issucc = false;
					break;
				case 8: {
					// Type 0 results become plain win or loss entries, and type 2 results become
					// ranking entries marked with setType 2. Both go to the front of Vesysemail
					// under the same cap of 30, and issucc follows only the type 2 batch.
					PKResult[] f = GTWGame.DownloadPKResult(10, 0);
				
					if (f!=null&&f.length!=0) {
						for (int i = 0; i < f.length; i++) {
							MessageEmail e = new MessageEmail(f[i].getChallengerId(), f[i].getChallengerNickname(), 
									f[i].isWin()?"pk胜利":"pk失败", f[i].getPkTime(),"无");
							disp.Vesysemail.add(0,e);
							if (disp.Vesysemail.size()>30) {
								disp.Vesysemail.removeElementAt(disp.Vesysemail.size()-1);
							}
						}
					}
					f = null;
					f = GTWGame.DownloadPKResult(10, 2);
					if (f!=null&&f.length!=0) {
							for (int i = 0; i < f.length; i++) {
								MessageEmail e = new MessageEmail(f[i].getChallengerId(), f[i].getChallengerNickname(), 
										f[i].isWin()?"挑战胜利，你的排名可能发生改变":"挑战失败，你的排名可能发生改变", f[i].getPkTime(),"无");
								e.setType((byte) 2);
								disp.Vesysemail.add(0,e);
								if (disp.Vesysemail.size()>30) {
									disp.Vesysemail.removeElementAt(disp.Vesysemail.size()-1);
								}
							}
							issucc = true;
					}
					else issucc = false;
					
					disp.game.savaGameEmail(disp.GameId+"email");
					break;
				}
				default:
					break;
				}
			
				break;	
			case 6: {//同步角色数据
				// Serialises the game and checks the bytes with loadGameJIao, where 0 means the
				// check passed. The upload is named after characters 8 to 23 of the md5 string,
				// which is 16 characters. Success depends on UploadProperty replying "0".
				byte[] data = Main.disp.game.saveGame(0, 0);
				int jiao = Main.disp.game.loadGameJIao(data);
				if (jiao==0) {
					String file = GTWGame.md5(data).substring(8, 24);
					GTWGame.UploadData(data, file);
					String ss = disp.game.player.UploadProperty();
					if (ss.equals("0")) {
						issucc = true;
					}
					else {
						result = "获取失败";
						issucc = false;							
					}
				}
				else{
					result = "获取失败";
					issucc = false;				
				}
				break;
			}
			case 7://对手、擂台与挑战结果
				switch (suid) {
				case 0:
				case 10:
				case 11: {
					// Finds opponents whose C2 value lies within 5 of the player's level, with the
					// lower bound clamped at 0; level 3 gives C2>0 AND C2<8. The offset is
					// (frendUiNext + addby) * 3, so page 2 with suid 11 starts at 9.
					int level = disp.game.player.getShortDataValue(1);
					int addby = 0;
					if (suid == 11) {
						addby=1;
					}
					else if (suid == 10) {
						addby=-1;
					}
					// On the first-PK task only the fixed FightTestId account is loaded, with one
					// retry when the first call returns null.
					if (disp.game.mainTask.taskId==disp.game.TaskTeshu_第一次PK) {
						disp.moproper = GTWGame.DownloadProperty(0, 3,"AUID = '"+FightTestId+"'", false, true, false, 1);
						if (disp.moproper==null) {
							disp.moproper = GTWGame.DownloadProperty(0, 3,"AUID = '"+FightTestId+"'", false, true, false, 1);
						}
					}
					else {
						disp.moproper = GTWGame.DownloadProperty((disp.game.menu.frendUiNext+addby)*3, 3, "C2>" + (level - 5<0?0:(level - 5)) + " AND " + "C2<" + (level + 5), false, true, false, 1);
					}
					
					if (disp.moproper != null&&disp.moproper.length>0
							) {
						// friend_mototal_num takes the total only while it is still 0.
						if (disp.game.menu.friend_mototal_num==0) {
							disp.game.menu.friend_mototal_num = Property.getTotal();
						}
						result = "获取成功";
						issucc = true;
					} 
					else {
						result = "获取失败";
						issucc = false;
					}
					break;
				}
				case 1: {
					disp.game.player.getShortDataValue(1);
					disp.moproper = new Property[3];
					// A one-record query is used only to learn the total. With 3 or fewer matches
					// the first 3 are taken; otherwise 3 are read from a start chosen by
					// getRand(num-2), so a total of 10 calls getRand(8).
					Property[] mop = GTWGame.DownloadProperty(0, 1,"C2>=1", false, true, false, 0);
					if (mop!=null&&mop.length>0) {
						int num = Property.getTotal();
						if (num<=3) {
							disp.moproper = GTWGame.DownloadProperty(0, 3,"C2>=1", false, true, false, 0);
						}
						else disp.moproper = GTWGame.DownloadProperty(disp.game.getRand(num-2), 3,"C2>=1", false, true, false, 0);
						if (disp.moproper == null) {
							result = "获取失败";
							issucc = false;
							break;
						} 
						else {
							issucc = true;
							result = "获取成功";
						}
					} 
					else {
						result = "获取失败";
						issucc = false;
					}
					break;
				}
				case 2:
					// s_lt_jin must hold an integer; if it does not, parseInt throws and the outer
					// catch ends the task.
					result = GTWGame.SetArena(Integer.parseInt(disp.game.menu.s_lt_jin), 1, disp.game.player.get24int(), disp.game.player.getDataByte());
					if (result.equals("0")) {
						result = "获取成功";
						issucc = true;
					} 
					else {
						result = "获取失败";
						issucc = false;
					}
					break;
				case 4:
					// Reads one arena page starting at leitaiUiNext * leitaiNextNumber and wraps
					// each entry in a Property that carries its user id, nickname, int data and
					// byte data.
					disp.leitaiArena = GTWGame.DownloadArenaList(disp.game.menu.leitaiUiNext *disp.game.menu.leitaiNextNumber, disp.game.menu.leitaiNextNumber, 1, 0);
					if (disp.leitaiArena!=null&&disp.leitaiArena.length>0) {
						
						disp.properLeitai = new Property[disp.leitaiArena.length];
						for (int i = 0; i < disp.leitaiArena.length; i++) {
							disp.properLeitai[i] = new Property(disp.leitaiArena[i].getUserId(),disp.leitaiArena[i].getUserNickname(),"","",0,disp.leitaiArena[i].getIntData(),disp.leitaiArena[i].getBytesData());
						}
						
						result = "获取成功";
						issucc = true;
					}
					else {
						result = "获取失败";
						issucc = false;
					}
					break;
				case 5:
					// Refreshes only leitaiArena; properLeitai keeps what suid 4 built.
					disp.leitaiArena = GTWGame.DownloadArenaList(disp.game.menu.leitaiUiNext *disp.game.menu.leitaiNextNumber, disp.game.menu.leitaiNextNumber, 1, 0);
					if (disp.leitaiArena!=null&&disp.leitaiArena.length>0) {
						result = "获取成功";
						issucc = true;
					}
					else {
						result = "获取失败";
						issucc = false;
					}
					break;
				case 6:
					// The winner's id goes first and the loser's second, chosen by bSuc. The
					// reward is 95 percent in integer arithmetic, so 200 gives 190 and 199 gives
					// 189.
					result = GTWGame.SubmitPKResult(disp.game.bSuc ? disp.GameId
							: disp.properLeitai[disp.game.menu.tizhanId].getUserId(), disp.game.bSuc ? disp.properLeitai[disp.game.menu.tizhanId].getUserId()
							: disp.GameId, 1, disp.leitaiArena[disp.game.menu.tizhanId].getArenaReward() * 95 / 100);
					if (result.equals("0")) {
						issucc = true;
						result = "获取成功";
					} else {
						result = "获取失败";
						issucc = false;
					}
					break;
				case 7:
					// Without an NPC opponent the result is an empty string, which takes the
					// failure branch below.
					if (disp.game.Npcplayer == null) {
						result = "";
					} else {
						result = GTWGame.SubmitPKResult(disp.game.bSuc ? disp.GameId
								: disp.game.Npcplayer.GameIds, disp.game.bSuc ? disp.game.Npcplayer.GameIds
								: disp.GameId, disp.game.menu.tizhantype,0);
					}
					if (result.equals("0")) {
						issucc = true;
						result = "获取成功";
					} else {
						result = "获取失败";
						issucc = false;
					}
					break;
				case 8:
					result = GTWGame.ChallengeArena(disp.leitaiArena[disp.game.menu.tizhanId].getArenaId());
					if (result.equals("0")) {
						issucc = true;
						result = "获取成功";
					}
					else {
						result = "获取失败";
						issucc = false;
					}
					break;
				case 9:
					// The player's own arena is also downloaded, but only the type 1 PK results
					// decide success.
					disp.PkResult = GTWGame.DownloadPKResult(10, 1);
					disp.pkcunzai = GTWGame.DownloadOwnArena();
					if (disp.PkResult != null && disp.PkResult.length > 0) {
						issucc = true;
						result = "获取成功";
					}
					else {
						result = "获取失败";
						issucc = false;
					}
					break;
				default:
					break;
				}
				break;
			case 8: {//排行榜
				// Maps the selected ranking tab to a property column; the filter and sort key use
				// that value plus one, so tab 2 gives 14, then C15 > 0 and key 15.
				int[] paidata = {1, 15, 14, 16, 3, 4};
				switch (suid) {
				case 0:
					disp.leaderProperty = GTWGame.DownloadProperty(disp.game.menu.paihangUiNext *disp.game.menu.paihangNextNumber, disp.game.menu.paihangNextNumber, "C" + (paidata[disp.game.menu.gameUiSuSuSlect] + 1) + " > 0", true, false, true, paidata[disp.game.menu.gameUiSuSuSlect] + 1);
					if (disp.leaderProperty != null
							&& disp.leaderProperty.length > 0
							) {
						if (disp.game.menu.paihangTotalNumber[disp.game.menu.gameUiSuSuSlect]==0) {
							disp.game.menu.paihangTotalNumber[disp.game.menu.gameUiSuSuSlect] = disp.leaderProperty[0].getTotal();	
						}
						result = "获取成功";
						issucc = true;
					} else {
						result = "获取失败";
						issucc = false;
					}
					break;
				case 1:
				case 2:
					// Loads the full record of the selected ranking entry by its user id.
					disp.Otherproper = GTWGame.DownloadProperty(0, 10,"AUID = '" + disp.leaderProperty[disp.game.menu.gameMenuSelectOffset].getUserId()
									+ "'", false, true, false, 1);
					
					if (disp.Otherproper != null
							&& disp.Otherproper.length > 0
							) {
						result = "获取成功";
						issucc = true;
					} else {
						result = "获取失败";
						issucc = false;
					}
					break;
				case 3:
				case 4:
					// suid 3 reads the next page and suid 4 the previous one; with paihangUiNext 2
					// and 10 per page, suid 3 starts at 30 and suid 4 at 10.
					disp.leaderProperty = GTWGame.DownloadProperty((disp.game.menu.paihangUiNext + (suid == 3 ? 1 : -1)) *disp.game.menu.paihangNextNumber, disp.game.menu.paihangNextNumber, "C" + (paidata[disp.game.menu.gameUiSuSuSlect] + 1) + " > 0", true, false, true, paidata[disp.game.menu.gameUiSuSuSlect] + 1);
					if (disp.leaderProperty != null
							&& disp.leaderProperty.length > 0
							) {
						if (disp.game.menu.paihangTotalNumber[disp.game.menu.gameUiSuSuSlect]==0) {
							disp.game.menu.paihangTotalNumber[disp.game.menu.gameUiSuSuSlect] = disp.leaderProperty[0].getTotal();	
						}
						result = "获取成功";
						issucc = true;
					} else {
						result = "获取失败";
						issucc = false;
					}
					break;
				default:
					break;
				}
				break;
			}
			case 9://公告
				switch (suid) {
				case 0:
					disp.gongao = GTWGame.GetNotice(0, 100);
					
					if (disp.gongao != null
							&& disp.gongao.length > 0) {
						issucc = true;
						result = "获取成功";
						if (disp.game.menu.gongGaoNuber==0) {
							disp.game.menu.gongGaoNuber = disp.gongao[0].getTotal();
						}
						
					}
					else {
						issucc = false;
						result = "获取失败";
					}
					break;
				case 1:
					// Notice pages step by emailNextNumber but always ask for 4 notices; with
					// emailUiNext 2 and emailNextNumber 4, suid 1 starts at 4 and suid 2 at 12.
					disp.gongao = GTWGame.GetNotice((disp.game.menu.emailUiNext-1)*disp.game.menu.emailNextNumber, 4);
					
					if (disp.gongao != null
							&& disp.gongao.length > 0) {
						issucc = true;
						result = "获取成功";
						if (disp.game.menu.gongGaoNuber==0) {
							disp.game.menu.gongGaoNuber = disp.gongao[0].getTotal();
						}
					}
					else {
						issucc = false;
						result = "获取失败";
					}
					break;
				case 2:
					disp.gongao = GTWGame.GetNotice((disp.game.menu.emailUiNext+1)*disp.game.menu.emailNextNumber, 4);
					if (disp.gongao != null
							&& disp.gongao.length > 0) {
						issucc = true;
						result = "获取成功";
						if (disp.game.menu.gongGaoNuber==0) {
							disp.game.menu.gongGaoNuber = disp.gongao[0].getTotal();
						}
					}
					else {
						issucc = false;
						result = "获取失败";
					}
					break;
				default:
					break;
				}
				
				break;
			case 10: {//上传存档
				// Like id 6 but uploads only the save data, and success depends on UploadData
				// replying "0"; the log line prints whatever the outcome.
				byte [] bb = Main.disp.game.saveGame(0, 0);
				int jiao  = Main.disp.game.loadGameJIao(bb);
				if (jiao==0) {
					GTWGame.md5(bb).substring(8, 24);
					if (bb!=null) {
						String file1 = GTWGame.md5(bb).substring(8, 24);
						result = GTWGame.UploadData(bb,file1);
						if (result != null
								 && result.equals("0")) {
							issucc = true;
							result = "获取成功";
						} else {
							result = "获取失败";
						}
					}
				}
				else {
					result = "获取失败";
					issucc = false;
				}
				System.out.println("上传存档成功");
				break;
			}
			case 11: {//上传存档
				// Same steps as id 10: check the save data, upload it under the md5-based name,
				// and take success from the "0" reply.
				byte [] bb = Main.disp.game.saveGame(0, 0);
				int jiao  = Main.disp.game.loadGameJIao(bb);
				if (jiao==0) {
					if (bb!=null) {
						String file1 = GTWGame.md5(bb).substring(8, 24);
						result = GTWGame.UploadData(bb,file1);
						if (result != null
								&& result.equals("0")) {
							issucc = true;
							result = "获取成功";
						} else {
							result = "获取失败";
						}
					}
				}
				else {
					issucc = false;
					result = "获取失败";
				}
				System.out.println("上传存档成功");
				break;
			}
			case 12://邮件发送者资料
				// Loads up to 10 property records for the user id saved with setUserId.
				disp.emailproper = GTWGame.DownloadProperty(0, 10,"AUID = '" + getCurrentUserid()	+ "'", false, true, false, 1);
				
				if (disp.emailproper != null
						&& disp.emailproper.length > 0
						) {
					result = "获取成功";
					issucc = true;
				} else {
					result = "获取失败";
					issucc = false;
				}
				break;
			case 13://竞技场
				switch (suid) {
				case 0: {
					// The PVP list is sorted with bubbleSort, and its user ids are then joined
					// into one AUID filter for up to 10 property records.
					disp.pvplist = GTWGame.GetPvpList();
					Property[] jinjichang = null;
					if (disp.pvplist != null) {
						disp.pvplist = CatDisp.bubbleSort(disp.pvplist);
						disp.jinjichangProperty = new Property[disp.pvplist.length];
						String s = "";
						for (int i = 0; i < disp.pvplist.length; i++) {
							if (i==0) {
								s = s+"AUID = '"+disp.pvplist[i].getUserId()+"'";
							}
							else {
								s = s+" OR AUID = '"+disp.pvplist[i].getUserId()+"'";
							}
						}
						jinjichang = GTWGame.DownloadProperty(0, 10, s, false, true, false, 1);
					}
					if (jinjichang != null && disp.pvplist != null) {
						disp.jinjichangProperty = new Property[jinjichang.length];
						int count = 0;
						// sort by ranking, then collect the properties in that order
						for (int i = 0; i < disp.pvplist.length; i++) {
							for (int j = i + 1; j < disp.pvplist.length; j++) {
								if (disp.pvplist[j].getRanking() < disp.pvplist[i].getRanking()) {
									Pvp tempPvp = disp.pvplist[j];
									disp.pvplist[j] = disp.pvplist[i];
									disp.pvplist[i] = tempPvp;
								}
							}
						}
						// count grows only on a match, so a user with no returned record leaves a
						// null slot at the end of jinjichangProperty.
						for (int i = 0; i < disp.pvplist.length; i++) {
							for (int j = 0; j < jinjichang.length; j++) {
								if (jinjichang[j].getUserId().equals(disp.pvplist[i].getUserId())) {
									disp.jinjichangProperty[count] = jinjichang[j];
									count++;
								}
							}
						}
						issucc = true;
						result = "获取成功";
					}
					else {
						result = "获取失败";
						issucc = false;
					}
					break;
				}
				case 1:
					disp.Otherproper = GTWGame.DownloadProperty(0, 10,"AUID = '"+ disp.jinjichangProperty[disp.game.menu.gameMenuSelectOffset].getUserId()+ "'", false, true, false, 1);
					if (disp.Otherproper != null&&disp.Otherproper.length>0
							) {
						result = "获取成功";
						issucc = true;
					} 
					else {
						result = "获取失败";
						issucc = false;
					}
					break;
				case 2:
				case 4: {
					// Loads the selected opponent's PVP data and refreshes gold and VIP level. On
					// success the first PVP entry's residueTime goes down by one, and the opponent
					// becomes the single Otherproper entry.
					Property pro = GTWGame.GetUserPvpProperty(disp.jinjichangProperty[disp.game.menu.gameMenuSelectOffset].getUserId());
					disp.game.player.setShortDataValue(GTWGame.getGold(), 20,true,false);
					int levelold = disp.game.menu.getVipLevel(disp.game.player.spendMeny);
					disp.game.player.spendMeny = GTWGame.getUserExpenditure();
					int levelnew = disp.game.menu.getVipLevel(disp.game.player.spendMeny);
					if (levelnew>levelold && levelnew>0) {
						String[] ader = {""};
						String str = CatDisp.format(Main.disp.getSubString(CatDisp.strGameData[39],11), new String[]{disp.game.player.Name,levelnew+""});
						Main.disp.gameUiChat.发送世界公告(str);
					}
					if (pro != null) {
						disp.pvplist[0].residueTime--;
						disp.Otherproper = new Property[1];
						disp.Otherproper[0] = disp.jinjichangProperty[disp.game.menu.gameMenuSelectOffset];
						issucc = true;
						result = "获取成功";
					}
					else {
						result = "获取失败";
						issucc = false;
					}
					break;
				}
				case 3:
					// The server's reply replaces the whole PVP list; both branches set the same
					// result text, so only issucc tells the two apart.
					disp.pvplist = GTWGame.UploadPvpResult(disp.jinjichangProperty[disp.game.menu.tijingjiId].getUserId(), disp.game.bSuc);
					if (disp.pvplist != null) {
						issucc = true;
						result = "获取成功";
					}
					else {
						issucc = false;
						result = "获取成功";
					}
					break;
				default:
					break;
				}
				break;
			case 14: {//上传玩家数据
				// Same steps as id 6: check, upload the save, upload the property record, and take
				// success from UploadProperty.
				byte[] data = Main.disp.game.saveGame(0, 0);
				int jiao = Main.disp.game.loadGameJIao(data);
				if (jiao==0) {
					String file = GTWGame.md5(data).substring(8, 24);
					GTWGame.UploadData(data, file);
					String ss = disp.game.player.UploadProperty();
					if (ss.equals("0")) {
						issucc = true;
					}
					else {
						result = "获取失败";
						issucc = false;							
					}
				}
				else{
					result = "获取失败";
					issucc = false;				
				}
				break;
			}
			case 15://修改昵称
				switch (suid) {
				case 0: {
					// Sends creatName as the new nickname; a failure reply is passed to
					// GameActivity.handleMessagenei for display.
					String aa = GTWGame.UpdateNickname(disp.game.player.creatName);
					if (aa != null && aa.equals("0")) {
						issucc = true;
					}
					else {
						GameActivity.handleMessagenei = aa;
						issucc = false;
					}
					break;
				}
				default:
					break;
				}
				break;
			case 17: {//激活码
				// A second connection check that runs even after the general check at the top of
				// the method.
				if (!GTWGame.isConnected()) {
					System.out.println(" LoginAct.loginUserName="+LoginAct.loginUserName);
					GTWGame.closeSdk();
					GTWGame.closeSdk();
					String str = GTWGame.SyncAccount(GTWGame.getCurrentServerId());
					if (!str.equals("0")) {
						return str;
					}
				} 
				// Verifies the code in Syanzheng; only a return value of 0 counts as success.
				int sss = GTWGame.VerifyCode(disp.Syanzheng, 0);
				if (sss == 0) {
					issucc = true;
					result = "成功！";
				}
				else {
					result = "获取失败";
					issucc = false;
				}
				break;
			}
			case 18: {//元宝补充道具
				String sd;
				// Each listed suid names an item id whose entry 7 from getWupinDataValue is the
				// gold charged. Any other suid uses item suid + 2021, so suid 12 maps to 2033 and
				// suid 5 to 2026.
				switch (suid) {
				case 0:
					sd = GTWGame.DeductGold(suid, disp.game.player.getWupinDataValue((short)2005, 7,null));
					break;
				case 1:
					sd = GTWGame.DeductGold(suid, disp.game.player.getWupinDataValue((short)2022, 7,null));
					break;
				case 2:
					sd = GTWGame.DeductGold(suid, disp.game.player.getWupinDataValue((short)2018, 7,null));
					break;
				case 3:
					sd = GTWGame.DeductGold(suid, disp.game.player.getWupinDataValue((short)2009, 7,null));
					break;
				case 4:
					sd = GTWGame.DeductGold(suid, disp.game.player.getWupinDataValue((short)2010, 7,null));
					break;
				case 6:
					sd = GTWGame.DeductGold(suid, disp.game.player.getWupinDataValue((short)2012, 7,null));
					break;
				case 8:
					sd = GTWGame.DeductGold(suid, disp.game.player.getWupinDataValue((short)2014, 7,null));
					break;
				case 10:
					sd = GTWGame.DeductGold(suid, disp.game.player.getWupinDataValue((short)2016, 7,null));
					break;

				default:
					sd = GTWGame.DeductGold(suid, disp.game.player.getWupinDataValue((short)(suid+2033-12), 7,null));
					break;
				}
				if (sd!=null&&sd.equals("0")) {
					disp.game.player.setShortDataValue(GTWGame.getGold(), 20,true,false);
					int levelold = disp.game.menu.getVipLevel(disp.game.player.spendMeny);
					disp.game.player.spendMeny = GTWGame.getUserExpenditure();
					int levelnew = disp.game.menu.getVipLevel(disp.game.player.spendMeny);
					if (levelnew>levelold && levelnew>0) {
						String[] ader = {""};
						String str = CatDisp.format(Main.disp.getSubString(CatDisp.strGameData[39],11), new String[]{disp.game.player.Name,levelnew+""});
						Main.disp.gameUiChat.发送世界公告(str);
					}
					issucc = true;
				}
				else {
					issucc = false;
				}
				break;
			}
			case 19://服务器列表
				disp.GameServerlist = GTWGame.GetServerList();
				if (disp.GameServerlist!=null&&disp.GameServerlist.length>0) {
					issucc = true;
				}
				else{issucc = false;}
				break;
			case 20: {//解锁背包格子
				// The number of 5-slot unlocks done so far sets the price; a backpack 10 slots
				// larger than MAX_BACKPACK_CHUSHINUMBER gives level 2.
				int length = disp.game.player.backpack.length;
				int backlevel = (length - XPlayer.MAX_BACKPACK_CHUSHINUMBER) / 5;
				int qian = disp.game.player.getUnlockMeny(backlevel);
				String sd = GTWGame.DeductGold(26, qian);
				if (sd!=null&&sd.equals("0")) {
					disp.game.player.setShortDataValue(GTWGame.getGold(), 20,true,false);
					int levelold = disp.game.menu.getVipLevel(disp.game.player.spendMeny);
					disp.game.player.spendMeny = GTWGame.getUserExpenditure();
					int levelnew = disp.game.menu.getVipLevel(disp.game.player.spendMeny);
					if (levelnew>levelold && levelnew>0) {
						String[] ader = {""};
						String str = CatDisp.format(Main.disp.getSubString(CatDisp.strGameData[39],11), new String[]{disp.game.player.Name,levelnew+""});
						Main.disp.gameUiChat.发送世界公告(str);
					}
					issucc = true;
				}
				else {
					issucc = false;
				}
				break;
			}
			case 21: {//秘籍扣元宝
				String sd;
				// suid 1 charges column 6 of row I_GameCheatsLevel - 1 in vMiji; suid 2 charges
				// the same amount plus 200; any other suid charges a flat 200. Each uses its own
				// operate code.
				if (suid == 1) {
					sd  = GTWGame.DeductGold(28, Main.disp.vecGetSetData(Main.disp.vMiji, disp.gamecheats.I_GameCheatsLevel - 1, 6, 0, null, false));
				}
				else if (suid == 2) {
					sd  = GTWGame.DeductGold(29, Main.disp.vecGetSetData(Main.disp.vMiji, disp.gamecheats.I_GameCheatsLevel - 1, 6, 0, null, false)+200);
				}
				else {
					sd  = GTWGame.DeductGold(27, 200);
				}
				if (sd!=null&&sd.equals("0")) {
					disp.game.player.setShortDataValue(GTWGame.getGold(), 20,true,false);
					int levelold = disp.game.menu.getVipLevel(disp.game.player.spendMeny);
					disp.game.player.spendMeny = GTWGame.getUserExpenditure();
					int levelnew = disp.game.menu.getVipLevel(disp.game.player.spendMeny);
					if (levelnew>levelold && levelnew>0) {
						String[] ader = {""};
						String str = CatDisp.format(Main.disp.getSubString(CatDisp.strGameData[39],11), new String[]{disp.game.player.Name,levelnew+""});
						Main.disp.gameUiChat.发送世界公告(str);
					}
					issucc = true;
				}
				else {
					issucc = false;
				}
				break;
			}
			case 22://在线BOSS
				switch (suid) {
				case 0: {
					// Requests up to 10 bosses and copies each one's id, data, start time and
					// duration into an OnlineBoss.
					Boss[] b =	GTWGame.GetOnlineBoss(10);
					if (b!=null&&b.length>0) {
						disp.GameOnlineBoss = new OnlineBoss[b.length];
						for (int c = 0; c < disp.GameOnlineBoss.length; c++) {
							disp.GameOnlineBoss[c] = new OnlineBoss(b[c].getID(), b[c].getData(), b[c].getStratTime(), b[c].getDurationTime());
						}
						issucc = true;
					}
					else {
						issucc = false;
					}
					break;
				}
				case 1: {
					// The boss index is the on-screen offset plus 4 per page; offset 2 on page 1
					// selects entry 6.
					String ss = GTWGame.ChallengeOnlineBoss(disp.GameOnlineBoss[disp.game.menu.gameMenuSelectOffset+disp.game.menu.paihangUiNext*4].getID());
					if (ss.equals("0")) {
						issucc = true;
					}
					else {
						issucc = false;
					}
					
					break;
				}
				default:
					break;
				}
				break;
			case 23://摇钱树与寻宝
				switch (suid) {
				case 0: {
					// A reply of -1 means failure; the old count is put back only when
					// gameUiSuSuSlect is 2.
					int old = disp.YaoNumber;
					disp.YaoNumber = GTWGame.getTreeTime();
					if (disp.YaoNumber != -1) {
						issucc = true;
					}
					else {
						if (disp.game.menu.gameUiSuSuSlect == 2) {
							disp.YaoNumber = old;
						}
						issucc = false;
					}
					break;
				}
				case 1:
				case 2:
					disp.YaoData = null;
					// Tree must return at least 3 values: index 2 is the new count and index 0
					// multiplies the base reward. A base of 100 with index 0 equal to 2 gives 100
					// + 200 = 300, written to short data slot 14.
					disp.YaoData = GTWGame.Tree();
					if (disp.YaoData!=null&&disp.YaoData.length>=3) {
						disp.YaoNumber = disp.YaoData[2];
						int les = disp.game.menu.getYaoMeny()+(disp.game.menu.getYaoMeny()*disp.YaoData[0]);
						disp.game.player.setShortDataValue(les, 14);
						disp.game.player.setShortDataValue(GTWGame.getGold(), 20,true,false);
						int levelold = disp.game.menu.getVipLevel(disp.game.player.spendMeny);
						disp.game.player.spendMeny = GTWGame.getUserExpenditure();
						int levelnew = disp.game.menu.getVipLevel(disp.game.player.spendMeny);
						if (levelnew>levelold && levelnew>0) {
							String[] ader = {""};
							String str = CatDisp.format(Main.disp.getSubString(CatDisp.strGameData[39],11), new String[]{disp.game.player.Name,levelnew+""});
							Main.disp.gameUiChat.发送世界公告(str);
						}
						issucc = true;
					}
					else {
						issucc = false;
					}
					break;
				case 3:
				case 4: {
					String sd;
					// suid 3 charges the treasure price and suid 4 the qiyu price, each under its
					// own operate code.
					if (suid == 3) {
						sd = GTWGame.DeductGold(29, disp.gametreasure.getTreasureGlod());
					}
					else {
						sd = GTWGame.DeductGold(30, disp.gameqiyu.getYaoGlod());
					}
					if (sd!=null&&sd.equals("0")) {
						disp.game.player.setShortDataValue(GTWGame.getGold(), 20,true,false);
						int levelold = disp.game.menu.getVipLevel(disp.game.player.spendMeny);
						disp.game.player.spendMeny = GTWGame.getUserExpenditure();
						int levelnew = disp.game.menu.getVipLevel(disp.game.player.spendMeny);
						if (levelnew>levelold && levelnew>0) {
							String[] ader = {""};
							String str = CatDisp.format(Main.disp.getSubString(CatDisp.strGameData[39],11), new String[]{disp.game.player.Name,levelnew+""});
							Main.disp.gameUiChat.发送世界公告(str);
						}
						issucc = true;
					}
					else {
						issucc = false;
					}
					break;
				}
				case 5:
					// Uses the helper's return value, because the helper's own issucc is a local
					// variable.
					issucc = GetDeductGold(31, disp.gametreasure.getTreasureMeny());
					break;
				default:
					break;
				}
				break;
			default:
				break;
			}
		} 
		catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}
	
	@Override
	protected void onProgressUpdate(Integer... progress) {
		super.onProgressUpdate(progress);
	}

	@Override
	protected void onPostExecute(final String result0) {
		// AsyncTask calls this on the main thread only when the task was not cancelled, so only a
		// completed run dismisses the dialog and raises isLoadend.
		pdialog.dismiss();
		isLoadend = true;
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}
}
