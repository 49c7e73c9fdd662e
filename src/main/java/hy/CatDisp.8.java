package hy;
import android.content.Intent;
import android.graphics.Canvas;
import com.teldavan.activity.LoginAct;
import com.teldavan.gtwgamesdk.GTWGame;
import com.seltenor.sevn.wulingame.uc.GameActivity;
import java.io.IOException;
import java.util.Vector;
import sevn.android.api.lcdui.Graphics;
import sevn.android.api.lcdui.Image;
import sevn.android.api.utils.Key;

public class CatDisp extends Canvas implements Runnable, IConst, Key {

	public static short decWidth = 800;
	public static short decHeight = 480;
	public static String userName = ""; 
	public static boolean isDraw = true;// 是否刷新界面

	public static int m_Cnt_Time; // 分解过程时间
	protected static String[] strGameData;// 游戏中所有的系统文字

	//游戏声音控制项////////////////////////////////////////////////////////////////
	public static int volumeId = 3;// 音量级别
	public static int volumsuId = 0;//设置的音量
	public static boolean isVoice = false;// 音乐设置控制
	public static boolean isYinxiao = false;// 音乐设置控制
	public static int sound_kaichang;

	/***************************** input ************************************/
	public byte nLineH;// 文字高度
	
	public int nKey;

	public boolean isLinking;//网络游戏是否启动
	public boolean TFKZGONGGAO;//临时控制公告
	public String GameId ;
	/***********************以下是图片**********************/
	private Image logoImage;
	protected Vector uiLoading;
	protected Vector uiMainMenuItemArraw;
	protected Vector uiMainMenuItem;
	Vector uiImg;
	Vector uiGameMainMenu;
	Vector uiMenu;
	protected Vector vLoading;
	protected Vector uiQianghua;

	/************************* LoopThread control *******************************************************/
	private boolean bStopThread;// 是否停止程序进程
	private boolean bSleepThread;// 是否让线程等待下一个周期
	
	private int menuSelect;// 用菜单选项选择后选时,目前菜单的选项
	private boolean bCancel;// 游戏属否可以后退----主要控制游戏返回菜单

	/********************************* System Menu ******************************************/
	String[] strMenu ;// 菜单
	int[] intMenu;
	private byte nMenuLine;// 菜单条数
	private int nMenuX;
	private int nMenuY;
	public boolean isPause;// 暂停

	public boolean isHelp;// 帮助
	public String[] HELP;// 帮助文字
	public boolean isSound;// 音乐声音设置

	private byte nLogoId;// prompt Image id
	int menuKeyType;
	/* ************************system info******************************************************/
	private String[] strInfo;
	private String[] strOption;
	private short nInfoWidth;
	private short nInfoHeight;
	private byte nInfoTalkType;
	private byte nInfoType;
	private byte nInfoSelect;
	private short nInfoX;
	private short nInfoY;
	int nOffset;
	private int nMaxH;

	public byte nStatus;// 当前状态
	public byte nLoadPecent;//读取屏百分比
	int nTimer;

	boolean isAnimationCompletion;

	public GamePresent gamepresent;//游戏礼包
	public GameUiChat gameUiChat;//玩家坛主聊天
	public GameUiLoadingApk gamUiloadingapk;//游戏继续界面

	public short[] idInfo;
	int iReturn;
	String[] strOpt;
	boolean isSplash;
	public int cgclipnum;//正在显示的片号
	public boolean jinde;
	public boolean isJIanceguozuobi;
	public long BamenTime;
	public boolean pointerPressedcrent;
	boolean isLoading;
	public boolean colorcom;//渐变
	int leftKey,rightKey;
	// 触发
	boolean pointerPressed;
	int isPointerX, isPointerY;
	
	
	public boolean waitUpdata;//数据载入
	public Lmedia backmid;//音乐
	public Games game;//游戏对象
	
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


}
