package hy;

import android.graphics.Canvas;
import android.os.Message;
import android.widget.Toast;
import com.teldavan.gtwgamesdk.GTWGame;
import com.teldavan.protocol.Shop;
import com.teldavan.util.NetListener;
import com.seltenor.sevn.wulingame.uc.GameActivity;
import com.mobclick.android.MobclickAgent;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.Vector;

import sevn.android.api.lcdui.Font;
import sevn.android.api.lcdui.Graphics;
import sevn.android.api.rms.RecordStore;
import sevn.android.api.utils.Key;

public class CatDisp extends Canvas implements Runnable, IConst, Key {
	public static short decWidth = 800, decHeight = 480;
	Processes proc;
	public int linkid;
	public int sulinkid; 
	public boolean isLinking;
	public Shop[][] shoplist;
	public byte nLineH;
	Vector baoshiVector;
	public int entryId;
	public String dialog;
	public String Syanzheng;
	public int dialognumber;
	public int dialogState;
	boolean isPay, loginsu, loginresult;
	public boolean waitUpdata;
	int tongji;
	MyHandler mHandler;
	GameActivity gameActiv;
	public Games game;
	public GameUiChat gameUiChat;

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
	 * Returns true only if the split succeeds. It needs six '/' fields or "date time", with the
	 * date split by '-' or '/' and the time by ':'. The digits are not checked.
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
}
