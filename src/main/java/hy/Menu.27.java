package hy;

/**
 * Smithy screen input. The static fields are shared by every Menu instance.
 */
public class Menu implements IConst {

	static int gameMenuSelectOffset = -1;
	/**
	 * Current smithy page: 0 compose, 1 inlay, 2 removal, 3 punch, as handled by the switch below.
	 */
	public static int tjp_su_state = 0;
	/**
	 * Sub-page of the item list: 0 backpack, 1 worn equipment, 2 gems.
	 */
	public static int tjp_su_xuan_state = 0;
	public static String[] stringInfo = {""};
	static String[] stringInfo1 = null;	
	public static boolean isclew = false;
	public static boolean showYes = false;//点击确定按钮时为true，其他为false用于判断铁匠铺宝石合成是否点击了"是"的按钮
	short[][] resdataTjp = new short[8][];
	public short[][] resdataShow = new short[2][];
	/**
	 * Number of composes, fixed when the batch button is pressed and charged when "yes" is
	 * clicked.
	 */
	public int tjp_宝石合成_宝石合成_本次批量合成数量 = 0;
	public int[][] ChengjiuNumber;
	/**
	 * Row 0 holds the item in the working slot; its field 32 is the origin flag.
	 */
	public short[][] backqianghuaarm;
	/**
	 * Index into game.player.backbaoshi of the gem in the slot, or -1 for none.
	 */
	public int baoindex;
	/**
	 * Index of the dragged entry, or -1 when no drag is in progress. Which array it indexes
	 * depends on tjp_su_xuan_state.
	 */
	public int tuozhuaiId;
	public boolean bCaozuolan;
	int showlenguageoffset;
	public boolean isShowlen;
	public int showyesid;
	CatDisp disp;
	Games game;
	
	/**
	 * Handles pointer input for the smithy screen and returns true once a control consumes the
	 * event. Click actions run only when bunionPointer is set. Drops run when disp.pointeReleased
	 * is set while a drag is in progress (tuozhuaiId != -1). tjp_su_state picks the page: 0 gem
	 * compose, 1 and 3 the shared inlay and punch page (3 punches), 2 gem removal.
	 */
	public boolean doTiejiang_baoshi(int x, int y, boolean bunionPointer)
	{
		int nx = 5, ny = 3;
		int ww = 46, hh = 46;

		// Rectangles in resdataTjp are stored as corner pairs (left, top, right, bottom). Widths
		// and heights are therefore right minus left and bottom minus top throughout.
		int vvw = resdataTjp[1][48] - resdataTjp[1][46], vvh = resdataTjp[1][49]
				- resdataTjp[1][47];
		
		int wind = (vvw - ww * nx) / (nx + 1);
		int hind = (vvh - hh * ny) / (ny + 1);
		
		// shlen is the text width used for item descriptions on the removal page.
		int shlen = resdataTjp[1][80] - resdataTjp[1][78];
		
		String[] szboss = disp.splitString(CatDisp.strGameData[26]);
		String[] szboss1 = disp.splitString(CatDisp.strGameData[32]);
		// 已穿装备页格子下标到装备部位的映射
		int[] pack = new int[6];
		// Index 0 is never set and stays 0. pack is only read on the worn-equipment page, where
		// tuozhuaiId must lie in 0..5; 6 or more throws ArrayIndexOutOfBoundsException.
		pack[1] = 5;
		pack[2] = 1;
		pack[3] = 4;
		pack[4] = 3;
		pack[5] = 2;
		if(bunionPointer)
		{
			// The three page tabs sit at resdataTjp[1][20..31], four values each. Tab i uses
			// 20+i*4 to 23+i*4, e.g. tab 2 uses 28..31. They are tested before the page switch, so
			// a tab click wins over any control underneath. This loop only ever sets tjp_su_state
			// to 0, 1 or 2.
			for (int i = 0; i < 3; i++)
			{
				if (disp
						.isunion(
								x,
								y,
								resdataTjp[1][20 + i * 4],
								resdataTjp[1][20 + i * 4 + 1],
								(resdataTjp[1][20 + i * 4 + 2] - resdataTjp[1][20 + i * 4]),
								(resdataTjp[1][20 + i * 4 + 3] - resdataTjp[1][20 + i * 4 + 1])))
				{
					// Tab 0 opens on the gem page (2), since compose takes gems. The other tabs
					// open on the backpack page (0).
					if(i==0)
						{
							tjp_su_xuan_state = 2;
						}
					else
						tjp_su_xuan_state=0;
					Qiangfanhui(0);
					// Switching tabs drops the gem in the slot and any selection, so no index from
					// the previous page carries over.
					baoindex = -1;
					gameMenuSelectOffset = -1;
					tjp_su_state = i;

					return true;
				}
			}
		}
		switch(Menu.tjp_su_state)
		{
            //铁匠铺第一个GUI效果
            case 0:
                //拖入要合成的宝石
                if(disp.pointeReleased && tuozhuaiId != -1){
                    // This drop target, resdataTjp[1][180..183], is shared by all pages. The
                    // release is tested as a single point against it.
                    if(disp.isunion(x, y, resdataTjp[1][180], resdataTjp[1][181], resdataTjp[1][182]-resdataTjp[1][180], resdataTjp[1][183]-resdataTjp[1][181])) {
                        // Only ids in 4000..4999 pass, since integer division keeps the thousands
                        // digit: 4012 / 1000 = 4, while 5003 / 1000 = 5.
                        if((disp.getEncryption(game.player.backbaoshi[tuozhuaiId][0])/1000) == 4) {
                            baoindex = tuozhuaiId;
                        }else {
                            //stringInfo被包装好的字符串
                            Menu.stringInfo = disp.specialSplitString("此宝石不能合成", '|', disp.bigFont, game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]);
                            setShow(stringInfo, (disp.decWidth-240)/2+15, (disp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH*3+3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                        }
                        // The drag ends on every release, on target or not, so a later release
                        // cannot reuse a stale index.
                        tuozhuaiId = -1;
                        return true;
                    }
                    tuozhuaiId = -1;
                }
                
                //效果提示界面当点击了"是"的按钮
                if(isclew) {
                    // Handles "yes" in the compose confirmation. showyesid 1 is a single compose;
                    // 2 is a batch of tjp_宝石合成_宝石合成_本次批量合成数量.
                    if(showYes) {
                        switch(showyesid) {
                            case 1:{
                                int him=0;
                                him = game.player.getComposeMeny(disp.getEncryption(game.player.backbaoshi[baoindex][0]));
                                short shuxing = disp.getEncryption(game.player.backbaoshi[baoindex][0]);//默认操作宝石id值

                                // Field 14 holds the money. The charge is applied before
                                // baoshiCompose runs, and the failure branch does not give it
                                // back.
                                game.player.setShortDataValue(-him, 14);
                                //有合成空间进行合成操作并输出合成结果状态 是否可生成指定宝石
                                if(game.player.baoshiCompose(baoindex, 0, true) > 0) {
                                    // The id's last two digits are the level, checked after the
                                    // increment. For example, 4003 becomes 4004, and 4004 % 100 =
                                    // 4 > 3 sends the world notice. A result of level 3 or lower
                                    // stays quiet.
                                    shuxing++;
                                    if(shuxing%100 >3) {///合成3级以上宝石进行跑马灯
                                        String[] tem = new String[] {""};
                                        disp.vecGetSetData(disp.baoshiVector, game.getGoid(shuxing), 0, 0, tem, false);
                                        String str = CatDisp.format(Main.disp.getSubString(CatDisp.strGameData[39], 12), new String[] {
                                                game.player.Name, (shuxing%100)+"", tem[0]
                                        });
                                        Main.disp.gameUiChat.发送世界公告(str);
                                    }
                                    // The slot is cleared only on success; after a failure,
                                    // baoindex still points at the gem.
                                    baoindex = -1;//宝石合成完毕重置操作宝石下标为不合成
                                    Menu.stringInfo = disp.specialSplitString("恭喜!合成成功!", '|', disp.bigFont, game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]);
                                    setShow(stringInfo, (disp.decWidth-240)/2+15, (disp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH*3+3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);

                                    game.ThreadSaveGame();
                                }else {
                                    Menu.stringInfo = disp.specialSplitString("抱歉!合成失败!", '|', disp.bigFont, game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]);
                                    setShow(stringInfo, (disp.decWidth-240)/2+15, (disp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH*3+3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                                    game.ThreadSaveGame();
                                }
                                game.ThreadSaveGame();
                                break;
                            }
                            case 2:{
                                int him=0;
                                // The batch cost is the single cost times the count fixed by the
                                // batch button, e.g. 100 × 3 = 300.
                                him = game.player.getComposeMeny(disp.getEncryption(game.player.backbaoshi[baoindex][0]))*tjp_宝石合成_宝石合成_本次批量合成数量;
                                short shuxing = disp.getEncryption(game.player.backbaoshi[baoindex][0]);//默认操作宝石id值

                                game.player.setShortDataValue(-him, 14);
                                //有合成空间进行合成操作并输出合成结果状态 是否可生成指定宝石
                                if(game.player.baoshiCompose(baoindex, 0, false) > 0) {
                                    shuxing++;
                                    if(shuxing%100 > 3) {///合成3级以上宝石进行跑马灯
                                        String[] tem = new String[] {""};
                                        disp.vecGetSetData(disp.baoshiVector, game.getGoid(shuxing), 0, 0, tem, false);
                                        String str = CatDisp.format(Main.disp.getSubString(CatDisp.strGameData[39], 12), new String[] {
                                                game.player.Name, (shuxing%100)+"", tem[0]
                                        });
                                        Main.disp.gameUiChat.发送世界公告(str);
                                    }

                                    baoindex = -1;//宝石合成完毕重置操作宝石下标为不合成
                                    Menu.stringInfo = disp.specialSplitString("恭喜!合成成功!", '|', disp.bigFont, game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]);
                                    setShow(stringInfo, (disp.decWidth-240)/2+15, (disp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH*3+3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                                    game.ThreadSaveGame();
                                }else {
                                    Menu.stringInfo = disp.specialSplitString("抱歉!合成失败!", '|', disp.bigFont, game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]);
                                    setShow(stringInfo, (disp.decWidth-240)/2+15, (disp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH*3+3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                                    game.ThreadSaveGame();
                                }
                                break;
                            }
                            default:
                                break;
                        }
                    }
                }
                //执行是否合成相关属性宝石
                if (bunionPointer) {
                    //合成单个
                    if (disp.isunion(x, y, resdataTjp[3][16], resdataTjp[3][17], (resdataTjp[3][18] - resdataTjp[3][16]),
                            (resdataTjp[3][19] - resdataTjp[3][17]))) {
                        // Checks run in order: empty slot, top level, money. Only when all pass
                        // does the confirmation with "yes" open.
                        if(baoindex == -1){
                            Menu.stringInfo = disp.specialSplitString("请放入宝石", '|', disp.bigFont, game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]);
                            setShow(stringInfo, (disp.decWidth - 240) / 2 + 15, (disp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) / 2, 210, disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                        }else if((disp.getEncryption(game.player.backbaoshi[baoindex][1])%6) == 0) {
                            // A gem entry whose field 1 is a multiple of 6 counts as the top
                            // level, e.g. 6 or 12 (12 % 6 = 0).
                            Menu.stringInfo = disp.specialSplitString("宝石已达最高级！", '|', disp.bigFont, game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]);
                            setShow(stringInfo, (disp.decWidth - 240) / 2 + 15, (disp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) / 2, 210, disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                        }else if(game.player.getComposeMeny(disp.getEncryption(game.player.backbaoshi[baoindex][0])) > game.player.getShortDataValue(14)) {
                            Menu.stringInfo = disp.specialSplitString("您的金钱不足，需要金钱"+game.player.getComposeMeny(disp.getEncryption(game.player.backbaoshi[baoindex][0])), '|', disp.bigFont, game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]);
                            setShow(stringInfo, (disp.decWidth - 240) / 2 + 15, (disp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) / 2, 210, disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                        }else{
                            Menu.stringInfo = disp.specialSplitString("本次操作需消费" + game.player.getComposeMeny(disp.getEncryption(game.player.backbaoshi[baoindex][0])) + "银两", '|', disp.bigFont, game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]);
                            // This overload takes one more argument than the plain messages. Its
                            // value 1 here, and 2 on the batch button, match the two showyesid
                            // cases handled above.
                            setShow(stringInfo, (disp.decWidth - 240) / 2 + 15, (disp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) / 2, 210, disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK, true, 1, false, -1, -1, 1, 1);
                        }
                        return true;
                    }

                    //合成所有
                    if (disp.isunion(x, y, resdataTjp[3][20], resdataTjp[3][21], (resdataTjp[3][22] - resdataTjp[3][20]),
                            (resdataTjp[3][23] - resdataTjp[3][21]))) {
                        if(baoindex == -1) {
                            Menu.stringInfo = disp.specialSplitString("请放入宝石", '|', disp.bigFont, game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]);
                            setShow(stringInfo, (disp.decWidth - 240) / 2 + 15, (disp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) / 2, 210, disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                        }else if((disp.getEncryption(game.player.backbaoshi[baoindex][1])%6) == 0) {
                            Menu.stringInfo = disp.specialSplitString("宝石已达最高级！", '|', disp.bigFont, game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]);
                            setShow(stringInfo, (disp.decWidth - 240) / 2 + 15, (disp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) / 2, 210, disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                        }else{
                            // n counts every gem in the gem pack with the same id as the one in
                            // the slot, not just that one entry.
                            int n = game.player.getGoodsNumber(game.player.backbaoshi, disp.getEncryption(game.player.backbaoshi[baoindex][0]));
                            //每5颗同等宝石可合成一次
                            int sn = n/5;
                            // Five equal gems make one compose. So 13 gems give 13 / 5 = 2, and 4
                            // gems give 0, which stops here.
                            if(sn <= 0) {
                                Menu.stringInfo = disp.specialSplitString("宝石数量不足合成一次的", '|', disp.bigFont, game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]);
                                setShow(stringInfo, (disp.decWidth - 240) / 2 + 15, (disp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) / 2, 210, disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                                return true;
                            }
                            // The batch is capped by money. With 3 possible composes at 100 each
                            // and 250 money, the count becomes 250 / 100 = 2. When money covers
                            // less than one compose, the count is 0 and the dialog still opens
                            // with it.
                            if((game.player.getComposeMeny(disp.getEncryption(game.player.backbaoshi[baoindex][0])))*sn <= game.player.getShortDataValue(14)) {
                                tjp_宝石合成_宝石合成_本次批量合成数量 = sn;
                            }else {
                                tjp_宝石合成_宝石合成_本次批量合成数量 = (game.player.getShortDataValue(14))/(game.player.getComposeMeny(disp.getEncryption(game.player.backbaoshi[baoindex][0])));
                            }

                            Menu.stringInfo = disp.specialSplitString("在现有物品数量跟银两的前提下可合成"+ tjp_宝石合成_宝石合成_本次批量合成数量 +"个此宝石,需"+(game.player.getComposeMeny(disp.getEncryption(game.player.backbaoshi[baoindex][0])))*tjp_宝石合成_宝石合成_本次批量合成数量+"银两", '|', disp.bigFont, game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]);
                            setShow(stringInfo, (disp.decWidth - 240) / 2 + 15, (disp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) / 2, 210, disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK, true, 1, false, -1, -1, 1, 2);
                        }
                        return true;
                    }

                    //点击合成槽取出宝石
                    if(disp.isunion(x, y, (resdataTjp[1][150]-ww/2), (resdataTjp[1][151]-hh/2), ww, hh)) {
                        // The slot is a 46 by 46 square centred on resdataTjp[1][150..151].
                        // Clicking it only clears baoindex, because the gem entry itself was never
                        // moved.
                        baoindex = -1;
                        return true;
                    }

                    //整理宝石背包
                    if(disp.isunion(x, y, resdataTjp[1][152], resdataTjp[1][153], (resdataTjp[1][154]-resdataTjp[1][152]), (resdataTjp[1][155]-resdataTjp[1][153]))) {
                        game.player.sortBackbaoshi();
                        return true;
                    }
                }
                break;
            //打孔、镶嵌宝石
            case 1:
            // Pages 1 and 3 share all controls. Only the action button below branches on
            // tjp_su_state == 3.
            case 3:
                // The button centred on resdataTjp[1][168..169] reacts only while no drag is in
                // progress.
                if (bunionPointer
                        && tuozhuaiId == -1
                        && disp
                        .isunion(
                                x,
                                y,
                                resdataTjp[1][168]
                                        - ww / 2,
                                resdataTjp[1][169]
                                        - hh / 2, ww, hh)) {
                    Qiangfanhui(0);
                    return true;
                }

                if (bunionPointer)
                {
                    if(disp
                            .isunion(
                                    x,
                                    y,
                                    resdataTjp[1][170]
                                            - ww / 2,
                                    resdataTjp[1][171]
                                            - hh / 2,
                                    ww, hh))
                    {
                        // Clearing baoindex only unselects the stone; it stays in backbaoshi.
                        baoindex = -1;
                        return true;
                    }

                    // Action button at resdataTjp[1][130..133]. Every outcome, success or refusal,
                    // ends in the same message box below.
                    if (disp
                            .isunion(
                                    x,
                                    y,
                                    resdataTjp[1][130],
                                    resdataTjp[1][131],
                                    (resdataTjp[1][132] - resdataTjp[1][130]),
                                    (resdataTjp[1][133] - resdataTjp[1][131]))){

                        String str;
                        if(tjp_su_state==3) {
                            if(baoindex == -1) {
                                str = "请放入打孔石";///没宝石
                            }else if(disp.getEncryption(backqianghuaarm[0][0]) == 0) {
                                // A field 0 of 0 in the slot row means the slot is empty.
                                str = "请放入需要打孔的装备";///没装备
                            }else if(game.player.getShortDataValue(14) < game.player.getkongmony(game.getlevel(disp.getEncryption(game.player.backbaoshi[baoindex][0])))) {
                                str = "金钱不足";///金钱
                            }else if(game.player.getkong(backqianghuaarm, 0) == -1) {
                                str = "镶嵌孔已满";///是否满孔
                            }else{
                                // getkong returned something other than -1, so id is a free hole
                                // and the new hole's level goes into field 19 + id.
                                int id = game.player.getkong(backqianghuaarm, 0);
                                str = "新增"+game.getlevel(disp.getEncryption(game.player.backbaoshi[baoindex][0]))
                                        + "级孔成功";
                                backqianghuaarm[0][(19 + id)] = disp.setEncryption((short)game.getlevel(disp.getEncryption(game.player.backbaoshi[baoindex][0])));
                                game.player.setShortDataValue(-game.player.getkongmony(game.getlevel(disp.getEncryption(game.player.backbaoshi[baoindex][0]))), 14);
                                // The stone is removed only after its id has been read for the
                                // hole level and the fee, because baoindex points at it until
                                // then.
                                game.player.removeItemToBackpack(game.player.backbaoshi, baoindex);
                                baoindex = -1;
                                game.saveGame(0, 0);
                                game.ThreadSaveGame();
                            }
                        }else {
                            if(baoindex == -1) {
                                str = "请放入镶嵌石";
                            }else if(disp.getEncryption(backqianghuaarm[0][0]) == 0) {
                                str = "请放入需要镶嵌的装备";
                            }else if(game.player.getShortDataValue(14) < game.player.getkongmony(game.getlevel(disp.getEncryption(game.player.backbaoshi[baoindex][0])))) {
                                str = "金钱不足";
                            }else if(game.player.getxq(backqianghuaarm, 0,
                                    disp.getEncryption(game.player.backbaoshi[baoindex][0]))== -1) {
                                str = "没有合适的镶嵌孔";
                            }else{
                                // getxq returned something other than -1, so the gem goes into
                                // field 23 + id.
                                int id = game.player.getxq(backqianghuaarm, 0,
                                        disp.getEncryption(game.player.backbaoshi[baoindex][0]));
                                str = "恭喜镶嵌成功";
                                game.player.setShortDataValue(-game.player.getkongmony(game.getlevel(disp.getEncryption(game.player.backbaoshi[baoindex][0]))), 14);
                                // enchase and the getWupinDataValue lookups read
                                // backbaoshi[baoindex], so they must run before
                                // removeItemToBackpack drops that entry.
                                enchase(backqianghuaarm, 0, 23+id, baoindex, false);///镶嵌宝石
                                String[] temp = new String[1];
                                temp[0] = "";
                                if( game.player.getWupinDataValue(disp
                                        .getEncryption(game.player.backbaoshi[baoindex][0]),
                                        5,null) > 0 ) {
                                    game.player.getWupinDataValue(disp
                                            .getEncryption(game.player.backbaoshi[baoindex][0]),
                                            0,temp);
                                    disp.setUmengStat("Shop",temp[0]);
                                }
                                game.player.removeItemToBackpack(game.player.backbaoshi, baoindex);
                                baoindex = -1;
                                // A new updateThread starts only while neither disp.isLinking nor
                                // updateThread.islinking is set.
                                if (!disp.isLinking && !updateThread.islinking) {
                                    updateThread update = new updateThread(14,disp);
                                    new Thread(update).start();
                                }
                            }
                        }
                        // isclew marks the message box as open; the "yes" handling on page 0
                        // checks it.
                        isclew = true;
                        isShowlen = false;
                        stringInfo = disp.specialSplitString(str, '|', disp.bigFont, game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]);
                        setShow(stringInfo, (disp.decWidth-240)/2+15, (disp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH*3+3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                        return true;
                    }
                }
                if(disp.pointeReleased && tuozhuaiId != -1)
                {
                    //拖拽装备 放入要打孔或镶嵌的装备位置
                    if(tjp_su_xuan_state==0 || tjp_su_xuan_state==1)
                    {
                        //判断放下的位置是否为想要安装的装备位置
                        if(disp
                                .isunion(
                                        x,
                                        y,
                                        resdataTjp[1][180],
                                        resdataTjp[1][181],
                                        (resdataTjp[1][182] - resdataTjp[1][180]),
                                        resdataTjp[1][183] - resdataTjp[1][181]))
                        {
                            // Drop handling for the equipment slot. A non-zero field 0 means the
                            // slot holds an item. Field 32 records where that item came from: 0
                            // for the backpack, 1 for worn equipment.
                            if(disp.getEncryption(backqianghuaarm[0][0]) != 0)
                            {
                                // An item that came from the backpack is swapped with the dragged
                                // backpack row, field by field, through getEncryption and
                                // setEncryption.
                                if(disp.getEncryption(backqianghuaarm[0][32]) != 1){
                                    // The loop stops before the last field; field 32 is written
                                    // separately as the origin flag.
                                    for (int j = 0; j < backqianghuaarm[0].length - 1; j++) {
                                        short th = disp.getEncryption(backqianghuaarm[0][j]);

                                        backqianghuaarm[0][j] = disp.setEncryption(disp.getEncryption(game.player.backpack[tuozhuaiId][j]));
                                        game.player.backpack[tuozhuaiId][j] = disp.setEncryption(th);
                                    }
                                    backqianghuaarm[0][32] = disp.setEncryption((short)0);
                                }else{
                                    int nc = game.player.getArmDataValue(disp
                                            .getEncryption(backqianghuaarm[0][1]), 1, null);
                                    // A worn item already in the slot is handed to
                                    // userEquipmentToHero before the new item overwrites the slot
                                    // row.
                                    game.player.userEquipmentToHero(backqianghuaarm, nc, 0);

                                    if(tjp_su_xuan_state==0) {
                                        for (int j = 0; j < backqianghuaarm[0].length - 1; j++) {
                                            short th = disp.getEncryption(backqianghuaarm[0][j]);

                                            backqianghuaarm[0][j] = disp.setEncryption(disp.getEncryption(game.player.backpack[tuozhuaiId][j]));
                                            game.player.backpack[tuozhuaiId][j] = disp.setEncryption(th);
                                        }
                                        backqianghuaarm[0][32] = disp.setEncryption((short)0);
                                    }else if(tjp_su_xuan_state == 1)
                                    {
                                        for(int j=0;j<backqianghuaarm[0].length-1;j++)
                                        {
                                            // On the worn page, tuozhuaiId is a grid index and is
                                            // mapped through pack to the equipment part.
                                            backqianghuaarm[0][j]=disp.setEncryption(disp.getEncryption(game.player.arm[pack[tuozhuaiId]][j]));
                                        }
                                        backqianghuaarm[0][32] = disp.setEncryption((short)1);
                                        // The worn item is copied into the slot first, while the
                                        // arm row still holds it. Only then is it taken off the
                                        // hero and its UI cell refreshed.
                                        game.player.removeEquipmentToHero(pack[tuozhuaiId],
                                                false);
                                        disp.replaceUI(
                                                game.player.armUiStart[1][pack[tuozhuaiId]], 0,
                                                pack[tuozhuaiId]);
                                    }
                                }
                            }else{
                                if(tjp_su_xuan_state==0) {
                                    for (int j = 0; j < backqianghuaarm[0].length - 1; j++) {
                                        backqianghuaarm[0][j] = disp
                                                .setEncryption(disp.getEncryption(game.player.backpack[tuozhuaiId][j]));
                                        // The backpack row is zeroed after the copy, so the item
                                        // moves instead of being duplicated.
                                        game.player.backpack[tuozhuaiId][j] = disp
                                                .setEncryption((short) 0);
                                    }
                                    backqianghuaarm[0][32] = disp.setEncryption((short)0);
                                }else if(tjp_su_xuan_state == 1)
                                {
                                    for(int j=0;j<backqianghuaarm[0].length-1;j++)
                                    {
                                        backqianghuaarm[0][j]=disp.setEncryption(disp.getEncryption(game.player.arm[pack[tuozhuaiId]][j]));
                                    }

                                    backqianghuaarm[0][32] = disp.setEncryption((short)1);
                                    game.player.removeEquipmentToHero(pack[tuozhuaiId],
                                            false);
                                    disp.replaceUI(
                                            game.player.armUiStart[1][pack[tuozhuaiId]], 0,
                                            pack[tuozhuaiId]);
                                }
                            }

                            // Returns only for drops on the slot. A drop elsewhere falls through
                            // to the reset below, which ends the drag.
                            tuozhuaiId = -1;
                            return true;
                        }
                    }else if(tjp_su_xuan_state==2){
                        //拖拽宝石 放入打孔石或镶嵌石位置
                        if(tjp_su_state==3) {
                            //打孔石
                            if(disp.getEncryption(game.player.backbaoshi[tuozhuaiId][0]) >= 5001
                                    && disp.getEncryption(game.player.backbaoshi[tuozhuaiId][0]) <= 5006
                                    && disp.isunion(x, y, resdataTjp[1][180], resdataTjp[1][181],
                                    (resdataTjp[1][182] - resdataTjp[1][180]),
                                    resdataTjp[1][183] - resdataTjp[1][181]))
                            {
                                // Punch stones are ids 5001..5006; the inlay branch accepts
                                // 4000..5000. A stone outside the range for this page is ignored,
                                // and the drag just ends.
                                baoindex = tuozhuaiId;
                                tuozhuaiId = -1;
                                return true;
                            }
                        }else if(disp.getEncryption(game.player.backbaoshi[tuozhuaiId][0]) >= 4000
                                && disp.getEncryption(game.player.backbaoshi[tuozhuaiId][0]) <= 5000
                                && disp.isunion(x, y, resdataTjp[1][180], resdataTjp[1][181],
                                (resdataTjp[1][182] - resdataTjp[1][180]),
                                resdataTjp[1][183] - resdataTjp[1][181]))
                        {
                            //镶嵌石
                            baoindex = tuozhuaiId;
                        }
                    }
                    // Ends any drag not consumed above, including drops that missed the target.
                    tuozhuaiId = -1;
                }
                if(bunionPointer)
                {
                    //整理背包
                    if(disp
                            .isunion(
                                    x,
                                    y,
                                    resdataTjp[2][0],
                                    resdataTjp[2][1],
                                    (resdataTjp[2][2] - resdataTjp[2][0]),
                                    resdataTjp[2][3] - resdataTjp[2][1]))
                    {
                        // Sub-page controls in resdataTjp[2]: 0..3 sort the backpack, 4..7 open
                        // the backpack page, 8..11 the worn page, 12..15 the gem page. Each page
                        // switch resets gameMenuSelectOffset to -1.
                        game.player.sortBackpack();
                        return true;
                    }
                    //切换到背包页
                    if (disp
                            .isunion(
                                    x,
                                    y,
                                    resdataTjp[2][4],
                                    resdataTjp[2][5],
                                    (resdataTjp[2][6] - resdataTjp[2][4]),
                                    resdataTjp[2][7] - resdataTjp[2][5]))
                    {
                        tjp_su_xuan_state=0;
                        gameMenuSelectOffset=-1;
                        return true;
                    }
                    //切换到已穿装备页
                    if (disp
                            .isunion(
                                    x,
                                    y,
                                    resdataTjp[2][8],
                                    resdataTjp[2][9],
                                    (resdataTjp[2][10]- resdataTjp[2][8]),
                                    resdataTjp[2][11] - resdataTjp[2][9]))
                    {
                        gameMenuSelectOffset=-1;
                        tjp_su_xuan_state=1;
                        return true;
                    }
                    //切换到宝石页
                    if (disp
                            .isunion(
                                    x,
                                    y,
                                    resdataTjp[2][12],
                                    resdataTjp[2][13],
                                    (resdataTjp[2][14]- resdataTjp[2][12]),
                                    resdataTjp[2][15] - resdataTjp[2][13]))
                    {
                        gameMenuSelectOffset=-1;
                        tjp_su_xuan_state=2;
                        return true;
                    }
                }
                break;
            case 2://摘卸宝石
                if(bunionPointer )
                {
                    if(disp
                            .isunion(
                                    x,
                                    y,
                                    (resdataTjp[1][150]-ww/2),
                                    (resdataTjp[1][151]-hh/2),
                                    (ww),
                                    (hh)))
                    {
                        // The first click on the slot selects the item and shows its description
                        // (offset 0). A second click while it is selected calls Qiangfanhui(0).
                        if(!bCaozuolan)
                        {
                            bCaozuolan=true;
                        }
                        if(gameMenuSelectOffset!=0)
                        {
                            gameMenuSelectOffset=0;
                            stringInfo1=disp.specialSplitString(
                                    game.player.getArmExplanation(
                                            backqianghuaarm,
                                            0,
                                            true),
                                    '|', shlen);
                            showlenguageoffset=0;
                        }
                        else
                        {
                            Qiangfanhui(0);
                        }
                        return true;
                    }
                    // Four socket icons, each 46 by 46, centred on resdataTjp[1][(i+86)*2] and the
                    // following value. Socket 0 uses 172 and 173; socket 3 uses 178 and 179.
                    for(int i=0;i<4;i++){
                        if(disp
                                .isunion(
                                        x,
                                        y,
                                        (resdataTjp[1][(i+86)*2]-ww/2),
                                        (resdataTjp[1][(i+86)*2+1]-hh/2),
                                        (ww),
                                        (hh)))
                        {
                            // A socket value above 10 counts as holding a gem. Empty sockets still
                            // consume the click but change nothing. Offset i+1 maps sockets 0..3
                            // to fields 23..26 through 22 + gameMenuSelectOffset.
                            if(gameMenuSelectOffset!=i+1 && (disp.getEncryption(backqianghuaarm[0][(23+i)]) > 10))
                            {
                                // The gem is wrapped as a one-row item of id and game.getGoid
                                // value so the regular description builder can read it.
                                short[][] arm = new short[1][4];
                                arm[0][0]=disp
                                        .getEncryption(backqianghuaarm[0][(23+i)]);
                                arm[0][1]=game.getGoid(disp
                                        .getEncryption(backqianghuaarm[0][(23+i)]));
                                gameMenuSelectOffset=i+1;
                                stringInfo1=disp.specialSplitString(
                                        game.player.getArmExplanation(
                                                disp
                                                        .getchengenumUn(arm),
                                                0),
                                        '|', shlen);
                                showlenguageoffset=0;
                            }
                            return true;
                        }
                    }
                    if(disp.isunion(x, y, resdataTjp[4][0], resdataTjp[4][1], resdataTjp[4][2]-resdataTjp[4][0], resdataTjp[4][3]-resdataTjp[4][1]))
                    {
                        String str;
                        // bCaozuolan is set once the slot has been clicked or filled by a drop.
                        // Without it, the button only asks for a selection.
                        if(bCaozuolan)
                        {
                            if(disp.getEncryption(backqianghuaarm[0][22+gameMenuSelectOffset]) > 10)
                            {
                                if(game.player.getShortDataValue(14) < game.player.getkongmony(game.getlevel(disp.getEncryption(backqianghuaarm[0][22+gameMenuSelectOffset]))))
                                {
                                    str = "金钱不足";
                                }
                                else {
                                    // The fee is charged on both outcomes; only the success branch
                                    // returns the gem. Values below 51 from getRand(100) succeed.
                                    if(game.getRand(100) < 51) {
                                        String[] temp = new String[1];
                                        temp[0] = "";
                                        // The gem's name and the npk row are both read from the
                                        // socket field before enchase runs with the remove flag,
                                        // so this order must hold.
                                        game.disp.vecGetSetData(game.disp.baoshiVector, game.getGoid(disp.getEncryption(backqianghuaarm[0][22+gameMenuSelectOffset])), 0, 0, temp, false);
                                        game.player.setShortDataValue(-game.player.getkongmony(game.getlevel(disp.getEncryption(backqianghuaarm[0][22+gameMenuSelectOffset]))), 14);
                                        ChengjiuNumber[0][13]=1;
                                        str = "摘取成功获得" + temp[0];
                                        short[] npk = new short[]{(disp
                                                .getEncryption(backqianghuaarm[0][22+gameMenuSelectOffset])),(game.getGoid(
                                                disp
                                                .getEncryption(backqianghuaarm[0][22+gameMenuSelectOffset])))
                                                ,(short) 1,(short) 1};
                                        game.player.addBack(npk);

                                        enchase(backqianghuaarm,0,(22+gameMenuSelectOffset),(npk[0]), true);///摘取宝石
                                    }else {
                                        str = "摘取失败！";
                                        game.player.setShortDataValue(-game.player.getkongmony(game.getlevel(disp.getEncryption(backqianghuaarm[0][22+gameMenuSelectOffset]))), 14);
                                    }
                                    game.ThreadSaveGame();
                                }

                            }
                            else
                            {
                                if(gameMenuSelectOffset == 0) {
                                    str = "请选择要摘取的宝石";
                                }else {
                                    str = "没有宝石可以摘取";
                                }
                            }
                        }
                        else
                        {
                            str = "请选择要摘取的宝石";
                        }
                        isclew = true;
                        isShowlen = false;
                        stringInfo = disp.specialSplitString(str, '|', disp.bigFont, game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]);
                        setShow(stringInfo, (disp.decWidth-240)/2+15, (disp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH*3+3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                        return true;
                    }
                }

                if(disp.pointeReleased && tuozhuaiId != -1)
                {
                    // Unlike the point test on the other pages, this page accepts a drop when a 46
                    // by 46 box around the release point overlaps the slot box. Both boxes are
                    // given as left, top, right, bottom. For example, a slot centred at (100, 200)
                    // gives 77, 177, 123, 223.
                    int[] rect1=new int[4];
                    rect1[0]=resdataTjp[1][150]-(ww/2);
                    rect1[1]=resdataTjp[1][151]-hh/2;
                    rect1[2]=resdataTjp[1][150]+ww/2;
                    rect1[3]=resdataTjp[1][151]+hh/2;
                    int[] rect2 = new int[4];
                    rect2[0]=x-(ww/2);
                    rect2[1]=y-hh/2;
                    rect2[2]=x+ww/2;
                    rect2[3]=y+hh/2;
                    if(disp.isCollision(rect1,rect2))
                    {
                        if(disp.getEncryption(backqianghuaarm[0][0]) != 0)
                        {
                            if(disp.getEncryption(backqianghuaarm[0][32]) == 1){
                                int nc = game.player.getArmDataValue(disp
                                        .getEncryption(backqianghuaarm[0][1]), 1, null);
                                game.player.userEquipmentToHero(backqianghuaarm, nc, 0);
                                if(tjp_su_xuan_state==0) {
                                    for (int j = 0; j < backqianghuaarm[0].length - 1; j++) {
                                        short th = disp.getEncryption(backqianghuaarm[0][j]);

                                        backqianghuaarm[0][j] = disp.setEncryption(disp.getEncryption(game.player.backpack[tuozhuaiId][j]));
                                        game.player.backpack[tuozhuaiId][j] = disp.setEncryption(th);
                                    }
                                    backqianghuaarm[0][32] = disp.setEncryption((short)0);
                                }else if(tjp_su_xuan_state == 1)
                                {
                                    for(int j=0;j<backqianghuaarm[0].length-1;j++)
                                    {
                                        backqianghuaarm[0][j]=disp.setEncryption(disp.getEncryption(game.player.arm[pack[tuozhuaiId]][j]));
                                    }

                                    backqianghuaarm[0][32] = disp.setEncryption((short)1);
                                    game.player.removeEquipmentToHero(pack[tuozhuaiId],
                                            false);
                                    disp.replaceUI(
                                            game.player.armUiStart[1][pack[tuozhuaiId]], 0,
                                            pack[tuozhuaiId]);
                                }
                            }else{
                                if(tjp_su_xuan_state==0) {
                                    for (int j = 0; j < backqianghuaarm[0].length - 1; j++) {
                                        short th = disp.getEncryption(backqianghuaarm[0][j]);

                                        backqianghuaarm[0][j] = disp.setEncryption(disp.getEncryption(game.player.backpack[tuozhuaiId][j]));
                                        game.player.backpack[tuozhuaiId][j] = disp.setEncryption(th);
                                    }
                                    backqianghuaarm[0][32] = disp.setEncryption((short)0);
                                }else if(tjp_su_xuan_state == 1)
                                {
                                    // The item in the slot is first passed to addArmToBackpack,
                                    // because the worn item is about to overwrite the slot row.
                                    game.player.addArmToBackpack(disp.getchengenum(backqianghuaarm[0]),false);
                                    for(int j=0;j<backqianghuaarm[0].length-1;j++)
                                    {
                                        backqianghuaarm[0][j]=disp.setEncryption(disp.getEncryption(game.player.arm[pack[tuozhuaiId]][j]));
                                    }

                                    backqianghuaarm[0][32] = disp.setEncryption((short)1);
                                    game.player.removeEquipmentToHero(pack[tuozhuaiId],
                                            false);
                                    disp.replaceUI(
                                            game.player.armUiStart[1][pack[tuozhuaiId]], 0,
                                            pack[tuozhuaiId]);
                                }
                            }
                        }else{
                            if(tjp_su_xuan_state==0) {
                                for (int j = 0; j < backqianghuaarm[0].length - 1; j++) {
                                    backqianghuaarm[0][j] = disp
                                            .setEncryption(disp.getEncryption(game.player.backpack[tuozhuaiId][j]));
                                    game.player.backpack[tuozhuaiId][j] = disp
                                            .setEncryption((short) 0);
                                }
                                backqianghuaarm[0][32] = disp.setEncryption((short)0);
                            }else if(tjp_su_xuan_state == 1)
                            {
                                for(int j=0;j<backqianghuaarm[0].length-1;j++)
                                {
                                    backqianghuaarm[0][j]=disp.setEncryption(disp.getEncryption(game.player.arm[pack[tuozhuaiId]][j]));
                                }

                                backqianghuaarm[0][32] = disp.setEncryption((short)1);
                                game.player.removeEquipmentToHero(pack[tuozhuaiId],
                                        false);
                                disp.replaceUI(
                                        game.player.armUiStart[1][pack[tuozhuaiId]], 0,
                                        pack[tuozhuaiId]);
                            }
                        }
                        // Any accepted drop selects the new item (offset 0), enables the action
                        // button and shows its description from the top.
                        gameMenuSelectOffset = 0;
                        bCaozuolan=true;
                        stringInfo1 = disp.specialSplitString(
                                game.player.getArmExplanation(
                                        backqianghuaarm, 0, true), '|',
                                shlen);
                        showlenguageoffset = 0;
                    }
                    tuozhuaiId = -1;
                }
                if(bunionPointer )
                {
                    if (disp
                            .isunion(
                                    x,
                                    y,
                                    resdataTjp[2][0],
                                    resdataTjp[2][1],
                                    (resdataTjp[2][2] - resdataTjp[2][0]),
                                    (resdataTjp[2][3] - resdataTjp[2][1])))
                    {
                        game.player.sortBackpack();
                        return true;
                    }

                    if (disp
                            .isunion(
                                    x,
                                    y,
                                    resdataTjp[2][4],
                                    resdataTjp[2][5],
                                    (resdataTjp[2][6] - resdataTjp[2][4]),
                                    (resdataTjp[2][7] - resdataTjp[2][5])))
                    {
                        tjp_su_xuan_state=0;
                        gameMenuSelectOffset=-1;
                        return true;
                    }
                    if (disp
                            .isunion(
                                    x,
                                    y,
                                    resdataTjp[2][8],
                                    resdataTjp[2][9],
                                    (resdataTjp[2][10]- resdataTjp[2][8]),
                                    (resdataTjp[2][11] - resdataTjp[2][9])))
                    {
                        gameMenuSelectOffset=-1;
                        tjp_su_xuan_state=1;
                        return true;
                    }
                    if (disp
                            .isunion(
                                    x,
                                    y,
                                    resdataTjp[2][12],
                                    resdataTjp[2][13],
                                    (resdataTjp[2][14]- resdataTjp[2][12]),
                                    (resdataTjp[2][15] - resdataTjp[2][13])))
                    {
                        gameMenuSelectOffset=-1;
                        tjp_su_xuan_state=2;
                        return true;
                    }
                }
                break;
            default:
                break;
		}
		return false;
	}
}
