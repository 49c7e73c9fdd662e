package hy;
import java.util.Vector;
import sevn.android.api.lcdui.Image;

public class Menu implements IConst{
	CatDisp disp;
	Image shadeImage;
	short[] resdataAT;
	short[] resdataUI;//ui
	short[] resdataback;
	short[] resdataEq;
	short[]resdataSkill;
	short [] resdataFaBao;
	short[]resdataMenpai;
	short[][]resdataEmail=new short[3][];
	short []resdataSystem;
	short []resdatafriend;
	short []resdataPaihang;
	short[][]resdataTjp=new short[8][];
	short [] resdataChengjiu;
	short [] resdataChengjiusu;
	short [] resdataTjpHelp;
	short[]resdataTtt;//投铜钱
	short[][]resdataSet=new short[2][];
	short[][]resdataEnd=new short[3][];
	short[] resdataDuihua;
	short[] resdatanpc;
	//藏宝阁用
	short[][]resdatalt=new short[6][];
	short[][]resdataXue=new short[2][];
	short[] resdataMini;
	short[] resdataTest;
	public short []resdataGameCheats;
	public short []resdataBoss;
	// 会员
	public short[]resdataVip;
	// 公告
	public short []resdataGonggao;
	// 公告系统
	public short []resdataGonggaosystem;
	// 要钱
	public short []resdataYaoqian;
	// 巨报盆
	public short []resdataJubaopen;
	public short[][]resdataShow=new short[2][];
	public short []resdtatQiaoyu;
	short resdatajjc[];
	short []resdataothratt;
	short[][]resdatashop=new short[2][];
	short []resdataEnchase;
	short []resdatalibao;
	/**
	 * Loads UI resources into disp, then copies point arrays out of them. Each resLoadUI must run
	 * before any getUiPoint on that vector. uiGameMainMenu and uiMenu are read here but never
	 * loaded, so they must be filled before this runs.
	 */
	void initUi()
	{
	   try
		{
	    	    	   disp.resLoadUI(7, disp.uiTask_1, false);//任务
	    	    	   disp.resLoadUI(8, disp.uiTask_2, false);//任务
		    	   disp.resLoadUI(9, disp.uiTask_3, false);//任务
		    	   disp.resLoadUI(18, disp.meanBlood2, false); // 武将精元
		    	   disp.resLoadUI(17, disp.meanBlood, false);
		    	   for (int i = 0; i < disp.effect.length; i++) {
						disp.effect[i]=new Vector<short[]>();
						// Effect slot i loads resource 76 + i, so the length of effect fixes the
						// last id used.
						disp.resLoadUI(76+i, disp.effect[i], false);
					}
		    	   disp.resLoadUI(87, disp.vLibaoUi, false); // 礼包
		    	  disp.resLoadUI(22, disp.meanBlood3, false); //心音梯度条
		    	  disp.resLoadUI(23, disp.Chengjiu, false); //成就
		    	   // Hero icon slot i loads resource 19 + i.
		    	   for (int i = 0; i < disp.meanIconAll.length; i++) {
		    		     disp.meanIconAll[i] = new Vector<short[]>();//英雄图标
		    		   if (i==disp.meanIconAll.length-1 ) {
		    		    disp.resLoadUI(i+19, disp.meanIconAll[i], false);
				   }else {
		    		    disp.resLoadUI(i+19, disp.meanIconAll[i], false);
		    		}
			}
		    	   disp.resLoadUI(10, disp.uiLevleUp, false);//等级提升
		    	   disp.resLoadUI(4, disp.uiGameshan, false);//闪屏
		    	   disp.resLoadUI(24, disp.Backmap, false);//背景
		    	   disp.resLoadUI(14, disp.uiElement, false);//要素属性
		    	   disp.resLoadUI(16, disp.uiJiocheng, false);//美人诀
		    	   disp.resLoadUI(86, disp.uiNewemail, false);//邮箱
		    	   disp.resLoadUI(89, disp.vVipdong, false);//会员
		    	   // The resource id follows the cheats level: level 1 loads 90, level 2 loads 91.
		    	   disp.resLoadUI(disp.gamecheats.I_GameCheatsLevel+90-1, disp.vGameCheats, false);//gm
		    	   disp.resLoadUI(99, disp.vYaoqian, false);//要钱
		    	   disp.resLoadUI(100, disp.uiQiaoyu, false);//巧语
		    	 // The one-slot array is an out-parameter that every getUiPoint call overwrites,
		    	 // so each result must be stored in its field before the next call.
		    	 short [][]re=new short[1][];
			 	disp.getUiPoint(disp.uiElement, 0, re);
		    	 resdataAT=re[0];
		    	 
		    	 disp.getUiPoint(disp.Backmap, 0, re);
                 resdataback=re[0];
                 short[] dataBack2 = (short[]) disp.uiElement.elementAt(1);
                   disp.getUiPoint(disp.uiElement, 2, re);
                   resdataEq=re[0];
                    disp.getUiPoint(disp.uiGameMainMenu, 0, re);
                   resdataUI=re[0];
                   disp.getUiPoint(disp.uiElement, 4, re);
                 resdataSkill=re[0];
                 disp.getUiPoint(disp.uiElement, 5, re);
 			    	 resdataMenpai=re[0];

 			     disp.getUiPoint(disp.uiElement, 10, re);
 			    	 resdataPaihang=re[0];
				// 邮箱
 			    disp.getUiPoint(disp.uiElement, 13, re);
	 			    	 resdataEmail[0]=re[0];
	 			   disp.getUiPoint(disp.uiElement, 14, re);
	 			    	 resdataEmail[1]=re[0];
	 			   disp.getUiPoint(disp.uiElement, 15, re);
	 			    	 resdataEmail[2]=re[0];
	 			   // 系统
	 			   disp.getUiPoint(disp.uiElement, 11, re);
	 			    	 resdataSystem=re[0];
	 			   // 好友
	 			   disp.getUiPoint(disp.uiElement, 12, re);
	 			    	 resdatafriend=re[0];
	 			  // 推荐加点
	 			disp.getUiPoint(disp.uiElement, 19, re);
	 			    	 resdataTjp[0]=re[0];
	 			    disp.getUiPoint(disp.uiElement, 20, re);
	 			    	 resdataTjp[1]=re[0];
	 			    disp.getUiPoint(disp.uiElement, 21, re);
	 			    	 resdataTjp[2]=re[0];
	 			    disp.getUiPoint(disp.uiElement, 24, re);
	 			    	 resdataTjp[3]=re[0];
	 			    disp.getUiPoint(disp.uiElement, 26, re);
	 			    	 resdataTjp[4]=re[0];
	 			    disp.getUiPoint(disp.uiElement, 25, re);
	 			    	 resdataTjp[5]=re[0];
	 			    disp.getUiPoint(disp.uiElement, 22, re);
	 			    	 resdataTjp[6]=re[0];
	 			    	disp.getUiPoint(disp.uiElement, 23, re);
	 			    	 resdataTjp[7]=re[0];
	 			    	// 推荐加点辅助
		 			    disp.getUiPoint(disp.uiElement, 44, re);
	 			    resdataTjpHelp=re[0];
	 			    	//投铜钱
		 			    disp.getUiPoint(disp.uiElement, 28, re);
	 			    	resdataTtt=re[0];
		 			    disp.getUiPoint(disp.uiElement, 52, re);
		 			   resdataGameCheats=re[0];
		 			    disp.getUiPoint(disp.uiElement, 53, re);
		 			   resdataBoss=re[0];
	 			   disp.getUiPoint(disp.uiElement, 54, re);
	 			  resdataYaoqian=re[0];
	 			 disp.getUiPoint(disp.uiElement, 55, re);
	 			resdataJubaopen=re[0];
	 			disp.getUiPoint(disp.uiElement, 56, re);
	 			resdtatQiaoyu=re[0];
	 			 // 坐标按半个屏幕尺寸偏移
	 			 disp.getUiPoint(disp.uiMenu, 14, re);
	 			 resdataXue[0]=re[0];
	 			 // Entries alternate x, y: even indices move left by half of decWidth and odd ones
	 			 // up by half of decHeight. With a width of 240, an x of 200 becomes 80; integer
	 			 // division drops the half pixel when the size is odd.
	 			 for (int i = 0; i < resdataXue[0].length; i++) {
				if (i%2==0) {
					resdataXue[0][i]-=CatDisp.decWidth/2;
				}else 
				{
					resdataXue[0][i]-=CatDisp.decHeight/2;
				}
			}
	 			 disp.getUiPoint(disp.uiMenu, 15, re);
	 			 resdataXue[1]=re[0];
	 			 // Same walk as above, except x moves right by half the width while y still moves
	 			 // up.
	 			 for (int i = 0; i < resdataXue[1].length; i++) {
				if (i%2==0) {
					resdataXue[1][i]+=CatDisp.decWidth/2;
				}else 
				{
					resdataXue[1][i]-=CatDisp.decHeight/2;
				}
			}
	 			disp.getUiPoint(disp.uiElement, 29, re);
	 			    	 resdatanpc=re[0];
	 			    disp.getUiPoint(disp.uiElement, 3, re);
	 			resdataFaBao=re[0];
	 			    disp.getUiPoint(disp.uiElement, 9, re);
	 			resdataChengjiu=re[0];
	 			   disp.getUiPoint(disp.uiElement, 62, re);
	 			resdataChengjiusu=re[0];
	 			// 藏宝阁相关
	 			for (int i = 0; i < resdatalt.length; i++) {
	 			    // Elements 34 to 39 fill the six slots in order; the array length set at
	 			    // declaration bounds the loop.
	 			    disp.getUiPoint(disp.uiElement, 34+i,re);
				resdatalt[i]=re[0];
			}
	 			
	 			
	 			  //vip
	 			 disp.getUiPoint(disp.uiElement, 47, re);
                 resdataVip=re[0];
                 disp.getUiPoint(disp.uiElement, 50, re);
 			    	 resdataGonggao=re[0];
 			    	 //公告系统
 			    	disp.getUiPoint(disp.uiElement, 51, re);
			    	 resdataGonggaosystem=re[0];
 			    	disp.getUiPoint(disp.uiElement, 40, re);
				    	 resdatajjc=re[0];
					    	//镶嵌图标大小（32x32）
					    	disp.getUiPoint(disp.uiElement, 31, re);
					    	 resdataEnchase=re[0];
					    	//迷你地图
				    	disp.getUiPoint(disp.uiElement, 65, re);
				    	 resdataMini=re[0];
			    	disp.getUiPoint(disp.uiElement, 30, re);
			    	 resdataTest=re[0];
			    	 disp.getUiPoint(disp.uiMenu, 11, re);
			    	 resdataEnd[0]=re[0];
			    	 disp.getUiPoint(disp.uiMenu, 18, re);
			    	 resdataEnd[1]=re[0];
			    	 disp.getUiPoint(disp.uiMenu, 19, re);
			    	 resdataEnd[2]=re[0];
			    	 // 对讲
		 			    disp.getUiPoint(disp.uiMenu, 12, re);
		 			   resdataDuihua=re[0];
		 			   //结束动画 糖副本
		 			   disp.getUiPoint(disp.uiMenu, 16, re);
		 			  resdataShow[0]=re[0];
		 			 disp.getUiPoint(disp.uiMenu, 17, re);
		 			resdataShow[1]=re[0];
			    	 //商店
		 			    disp.getUiPoint(disp.uiElement, 41, re);
		 			   resdatashop[0]=re[0];
		 			 disp.getUiPoint(disp.uiElement, 42, re);
		 			resdatashop[1]=re[0];
		 			// 设置画面
		 			disp.getUiPoint(disp.uiElement, 45, re);
		 			resdataSet[0]=re[0];
		 			disp.getUiPoint(disp.uiElement, 32, re);
		 			resdataothratt=re[0];
		 			
		 			  disp.getUiPoint(disp.uiElement, 46, re);
			 			resdatalibao=re[0];
			 			

	 			disp.gamecheats.resetString();
                 
                
                 // The shade image is built once and kept on later calls.
                 if (shadeImage == null){
                	 shadeImage = Games.createAlphaImage(24, 24, 0x660E043B);
       		 }
		}
		catch (Exception e) {
                 // Any exception stops the remaining steps. Fields after the failing step keep
                 // their earlier values, which are null or empty arrays on a first run.
                 e.printStackTrace();
		}
	}

}
