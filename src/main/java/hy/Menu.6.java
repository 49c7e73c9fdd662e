package hy;

/**
 * Touch handling for the equipment and backpack screen, with four tabs: equipment, gems, skill
 * books and other items. The handler also drives the confirmation prompts that this screen opens.
 */
public class Menu implements IConst {

	Games game;
	CatDisp disp;
	public static String[] stringInfo = {""}; //提示信息
	static String[] stringInfo2 = null;
	/**
	 * Selected slot in the current tab; -1 means none. On the equipment tab it can also hold a
	 * display slot (0-5) rather than a backpack index.
	 */
	static int gameMenuSelectOffset = -1;
	static String[] stringInfo1 = null;
	public static boolean isclew = false;
	public int gameUiSuSuSlect;
	/**
	 * Layout rectangles stored as x1, y1, x2, y2, so a width is [i+2]-[i] and a height is
	 * [i+3]-[i+1]. Used here: 0-3 close, 4-23 five tabs, 24-27 grid, 28-39 equipment slot centres,
	 * 46-61 four buttons, 62/64 info width, 66-69 scroll bar.
	 */
	short[] resdataEq;
	public short[][] resdataShow = new short[2][];
	public boolean isEq;//整理界面左右换状态
	public int oldtype;
	public boolean idrawSteng;//整理界面进入强化
	public static byte shopEirrsatat = -1;
	int showlenguageoffset;
	public boolean isShowlen;//是否根据屏幕文字长度大小
	public int showyesid;//显示确定的标志

	public static boolean showYes = false;

	/**
	 * Only presses are handled. The early returns matter: the scroll-bar check at the end runs
	 * only when no earlier hit returned.
	 */
	public void doEq(int x, int y, boolean ispress)
	{
		if(ispress)
		{
			// Prompt texts are wrapped to 160 px, 20 less than this.
			int clew_dhieght = 180;
			// While a prompt is open it takes the touch. Nothing happens until showYes is set, and
			// then the pending action chosen by showyesid runs.
			if(isclew)
			{
			    if (showYes)
			    {
			        isclew = false;
			        switch (showyesid)
					{
					    case 0:    //出售装备
					    {
					        // Read the id before the slot is removed. It is used again for the
					        // message after removal.
					        int armid = disp
					                .getEncryption(game.player.backpack[gameMenuSelectOffset][1]);     //取出背包格子里的装备ID
					        isShowlen = false;
					        // Sale pays a tenth of field 10, truncated, e.g. 95 pays 9. This
					        // matches the price shown in the prompt at the sell button.
					        game.player.setShortDataValue(game.player.getArmDataValue(armid, 10, null) / 10, 14);//按装备价格的十分之一给钱

					        game.player.removeItemToBackpack(game.player.backpack, gameMenuSelectOffset);     //删除背包格子
					        disp.isAnimationCompletion = false;
					        shopEirrsatat = -1;
					        showlenguageoffset = 0;
					        stringInfo = disp.specialSplitString("获得" + game.player.getArmDataValue(armid, 10, null) / 10
					                + "银两", '|', disp.bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
					        setShow(stringInfo, (CatDisp.decWidth - 240) / 2 + 15, (CatDisp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) / 2, 210, disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
					        game.saveGame(0, 0);
					        break;
					    }
					    case 1:    //开启包裹
					    {
					        isShowlen = false;
					        // Count of extra five-slot rows already opened, e.g. 25 slots with 15
					        // initial gives 2. It selects the cost tier.
					        int mianIndx = (game.player.backpack.length - game.player.MAX_BACKPACK_CHUSHINUMBER)
					                / 5;
					        game.player.getUnlockMeny(mianIndx);
					        disp.DataLinking(20, 0);
					        break;
					    }
					    case 2:    //出售物品
					    {
					        isclew = true;
					        isShowlen = false;
					        int armid = disp
					                .getEncryption(game.player.backbaoshi[gameMenuSelectOffset][1]);     //取出背包格子里的物品ID
					        int prce = 0;
					        // Price and id are read before removal, because removal clears or
					        // shrinks the slot.
					        if (game.menu.gameUiSuSuSlect == 1)
							{
					            armid = disp
					                    .getEncryption(game.player.backjineng[gameMenuSelectOffset][1]);     //取出背包格子里的物品ID
					            prce = game.disp.vecGetSetData(game.disp.baoshiVector, disp
					                    .getEncryption(game.player.backbaoshi[gameMenuSelectOffset][1]), 2, 0, null,
					                    false)
					                    / 10;
					            game.player.removeItemToBackpack(game.player.backbaoshi, gameMenuSelectOffset,
					                    disp.dialognumber);     //删除背包格子
					        }
					        if (game.menu.gameUiSuSuSlect == 2)
							{
					            armid = disp
					                    .getEncryption(game.player.backjineng[gameMenuSelectOffset][1]);     //取出背包格子里的物品ID
					            // Skill books sell at a flat 10 each, whatever the book.
					            prce = 10 ;
					            game.player.removeItemToBackpack(game.player.backjineng, gameMenuSelectOffset,
					                    disp.dialognumber);     //删除背包格子
					        } 
							else if (game.menu.gameUiSuSuSlect == 3)
							{
					            prce = game.disp.vecGetSetData(game.player.getVector(disp
					                    .getEncryption(game.player.backqita[gameMenuSelectOffset][0])), disp
					                    .getEncryption(game.player.backqita[gameMenuSelectOffset][1]), 2, 0, null,
					                    false)
					                    / 10;
					            armid = disp
					                    .getEncryption(game.player.backqita[gameMenuSelectOffset][1]);     //取出背包格子里的物品ID
					            game.player.removeItemToBackpack(game.player.backqita, gameMenuSelectOffset,
					                    disp.dialognumber);     //删除背包格子
					        }
					        // Pays quantity times unit price, e.g. 3 items at 12 pays 36.
					        game.player.setShortDataValue(disp.dialognumber * prce, 14);//按数量给钱
					        stringInfo = disp.specialSplitString("获得" + disp.dialognumber * prce + "银两", '|',
					                disp.bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
					        setShow(stringInfo, (CatDisp.decWidth - 240) / 2 + 15, (CatDisp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) / 2, 210, disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
					        game.saveGame(0, 0);
					        break;
					    }
					    case 3:    //使用物品
					    {
				            boolean isus = consumeWupin(disp.getEncryption(game.player.backqita[gameMenuSelectOffset][0]),true);     //使用物品
				            if (isus)
				            {
				                String[] temp = new String[1];
				                temp[0] = "";
				                // The item name goes to the stats call only when field 5 is
				                // positive. getWupinDataValue writes the name into temp[0].
				                if (game.player.getWupinDataValue(disp
				                                .getEncryption(game.player.backqita[gameMenuSelectOffset][0]), 5, null)
				                        > 0)
				                {
				                    game.player.getWupinDataValue(disp
				                                    .getEncryption(game.player.backqita[gameMenuSelectOffset][0]), 0,
				                            temp);
				                    disp.setUmengStat("Shop", temp[0]);
				                }
					            // Only these three ids have their slot removed on this path.
					            if (disp.getEncryption(game.player.backqita[gameMenuSelectOffset][0]) == 2028 ||
					                    disp.getEncryption(game.player.backqita[gameMenuSelectOffset][0]) == 2030 ||
					                    disp.getEncryption(game.player.backqita[gameMenuSelectOffset][0]) == 2032)
					            {
					                game.player.removeItemToBackpack(game.player.backqita, gameMenuSelectOffset);     //删除背包格子
					            }
					        }

				            // Re-wraps whatever text stringInfo[0] holds at this point into the
				            // standard message box.
				            stringInfo = disp.specialSplitString(stringInfo[0], '|',
				                    disp.bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
				            setShow(stringInfo, (CatDisp.decWidth - 240) / 2 + 15, (CatDisp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) / 2, 210, disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
				            break;
					    }
					}
			    }
			}
				else if(idrawSteng)
				{
					dostrengthenTouch(x,y);//整理界面强化
				} else
				{
					if (ispress)
					{
						// Close button: leaves the menu and resets the equipment preview.
						if (disp.isunion(x, y, resdataEq[0], resdataEq[1], resdataEq[2] - resdataEq[0],
								resdataEq[3] - resdataEq[1]))
						{
							disp.changeGameMenuId(-1, 0);
							isEq = false;
							huanzhuang(3, 0);
							return;
						}
						
						// Switching tab resets the selection to slot 0, clears all info text and
						// scrolls back to the top.
						for (int i = 0; i < 5; i++)
						{
							if (disp.isunion(x, y, resdataEq[(i * 4) + 4], resdataEq[(i * 4) + 4 + 1],
									resdataEq[(i * 4) + 4 + 2] - resdataEq[(i * 4) + 4],
									resdataEq[(i * 4) + 4 + 3] - resdataEq[(i * 4) + 4 + 1]))
							{
								game.menu.gameUiSuSuSlect = i;
								game.menu.stringInfo = null;
								stringInfo2 = null;
								stringInfo1 = null;
								gameMenuSelectOffset = 0;
								if (i != 0)
								{
									huanzhuang(3, 0);
								}
								if (i == 1)
								{
									// Only slot 0 is checked, which is the slot just selected.
									if (disp.getEncryption(game.player.backbaoshi[0][0]) != 0)
									{
										disp.changeArmInfoback(game.player.backbaoshi, gameMenuSelectOffset,
												resdataEq[64] - resdataEq[62]);
									}
								}
								if (i == 2)
								{
									if (disp.getEncryption(game.player.backjineng[0][0]) != 0)
									{
										stringInfo1 = disp.changeSkillBookInfo(
												disp.getEncryption(game.player.backjineng[gameMenuSelectOffset][1]),
												resdataEq[64] - resdataEq[62]);
									}
								}
								if (i == 3)
								{
									if (disp.getEncryption(game.player.backqita[0][0]) != 0)
									{
										disp.changeArmInfoback(game.player.backqita, gameMenuSelectOffset,
												resdataEq[64] - resdataEq[62]);
									}
								}
								if (i == 0)
								{
									game.menu.oldtype = -1;
								}
								disp.getDownnum = 0;
								isEq = false;
								return;
								
							}
						}
						// The grid is 3 rows of 5 cells, each 46 px, spread evenly inside rect
						// 24-27. E.g. a width of 300 gives gaps of (300-230)/6 = 11.
						short gridw = 46, gridh = 46;
						int hang = 3, lie = 5;
						int dispw = resdataEq[26] - resdataEq[24];
						int disph = resdataEq[27] - resdataEq[25];
						int spacew = (dispw - (gridw) * lie) / (lie + 1);
						int spaceh = (disph - (gridh) * hang) / (hang + 1);
						int selet = -1;
						for (int h = 0; h < hang; h++)
						{
							for (int d = 0; d < lie; d++)
							{
								// Hit boxes are a cell plus one gap, starting half a gap in, so
								// they tile without overlap. At most one cell can match even
								// though the break leaves only the column loop.
								if (disp.isunion(x, y, resdataEq[24] + (spacew / 2) + ((gridw + spacew) * d),
										resdataEq[25] + (spaceh / 2) + ((spaceh + gridh) * h), gridw + spacew,
										gridh + spaceh))
								{
									// Scrolling moves by whole rows, e.g. row 1, column 2 at
									// scroll 2 gives 5+2+10 = 17.
									selet = ((h * lie) + d) + (disp.getDownnum * lie);
									isEq = false;
									break;
								}
							}
						}
						
						switch (game.menu.gameUiSuSuSlect)
						{
							case 0:
								// Display slot i maps to equipment index arm[i] =
								// {0,5,1,4,3,2}[i]. The same table at the unequip button maps
								// back, so both must stay identical.
								for (int i = 0; i < 6; i++)
								{
									int[] arm = new int[6];
									arm[1] = 5;
									arm[2] = 1;
									arm[3] = 4;
									arm[4] = 3;
									arm[5] = 2;
									if (disp.getEncryption(game.player.arm[arm[i]][0]) != 0)
									{
										// Equipment hot spots are 46x46 boxes centred on the point
										// pairs at 28-39.
										if (disp.isunion(x, y, resdataEq[(14 + i) * 2] - gridw / 2,
												resdataEq[(14 + i) * 2 + 1] - gridh / 2, gridw, gridh))
										{
											isEq = true;
											gameMenuSelectOffset = i;
											disp.changeArmInfo(game.player.arm, arm[gameMenuSelectOffset],
													resdataEq[64] - resdataEq[62], true);
											return;
										}
									}
								}
								if (selet != -1)
								{
									if (disp.getEncryption(game.player.backpack[selet][0]) != 0)
									{
										isEq = false;
										gameMenuSelectOffset = selet;
										int typeback = game.player.getArmDataValue(
												disp.getEncryption(game.player.backpack[selet][1]), 1, null);
										// For types 1 and 2 the preview also passes field 12 of
										// the item.
										if ((typeback == 2) || (typeback == 1))
										{
											int id2 = game.player.getArmDataValue(
													disp.getEncryption(game.player.backpack[selet][1]), 12, null);
											huanzhuang(typeback, id2);
										} else
										{
											huanzhuang(typeback, 0);
										}
										disp.changeArmInfo(game.player.backpack, gameMenuSelectOffset,
												resdataEq[64] - resdataEq[62], true);
										
									}
								}
								
								// The four buttons are sort, equip/unequip, sell and open slots.
								for (int i = 0; i < 4; i++)
								{
									if (disp.isunion(x, y, resdataEq[(i * 4) + 46], resdataEq[(i * 4) + 46 + 1],
											resdataEq[(i * 4) + 46 + 2] - resdataEq[(i * 4) + 46],
											resdataEq[(i * 4) + 46 + 3] - resdataEq[(i * 4) + 46 + 1]))
									{
										switch (i)
										{
											case 0:
												// 点击整理按钮
												game.player.sortBackpack();
												return;
											case 1:
												// 此处为脱下或穿上装备
												if (isEq)
												{
													// Unequipping needs a free backpack slot; with a
													// full pack nothing happens.
													if (!game.player.backpackIsFull())
													{
														int[] arm = new int[6];
														arm[1] = 5;
														arm[2] = 1;
														arm[3] = 4;
														arm[4] = 3;
														arm[5] = 2;
														game.player.removeEquipmentToHero(arm[gameMenuSelectOffset],
																true);
														stringInfo1 = null;
													}
												} else
												{
													if (disp.getEncryption(
															game.player.backpack[gameMenuSelectOffset][1]) != 0)
													{
														int type = game.player.getArmDataValue(disp.getEncryption(
																game.player.backpack[gameMenuSelectOffset][1]), 1, null);
														int leveleq = game.player.getArmDataValue(disp.getEncryption(
																game.player.backpack[gameMenuSelectOffset][1]), 3, null);
														// An item whose field 3 exceeds the player's value 1
														// is refused with a message and is not equipped.
														if (game.player.getShortDataValue(1) < leveleq)
														{
															stringInfo = disp.specialSplitString("抱歉,您的等级不够!", '|',
																	disp.bigFont,
																	game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
															setShow(stringInfo,
																	(CatDisp.decWidth - 240) / 2 + 15, (CatDisp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) / 2, 210, disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
															return;
														}
														game.player.userEquipmentToHero(game.player.backpack, type,
																gameMenuSelectOffset);
														
														disp.changeArmInfo(game.player.backpack, gameMenuSelectOffset,
																resdataEq[64] - resdataEq[62], true);
													}
												}
												return;
											case 2:
												int armid = disp.getEncryption(
														game.player.backpack[gameMenuSelectOffset][1]);     //取出背包格子里的装备ID
												int prce = game.player.getArmDataValue(armid, 10, null) / 10;
												if (armid == 0) return;
												// The first press only opens the confirmation. The
												// sale itself runs in case 0 above once it is
												// confirmed.
												if (!isclew){
													isclew = true;
													isShowlen = false;
													disp.isAnimationCompletion = false;
													stringInfo = disp.specialSplitString("确定定要出售此物品吗？|可获得$1" + prce + "$银两", '|', clew_dhieght - 20);
													showlenguageoffset = 0;
													setShow(stringInfo, (CatDisp.decWidth - 240) / 2 + 15, (CatDisp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) / 2, 210, disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK, true, 1, false, -1, -1, 1, 0);
												}
												break;
											case 3:

												int mianIndx = (game.player.backpack.length - game.player.MAX_BACKPACK_CHUSHINUMBER)
														/ 5;
												int glou = game.player.getUnlockMeny(mianIndx);
												// Slots can be opened only while below MAX_BACKMAI;
												// otherwise the limit message is shown.
												if (game.player.backpack.length < game.player.MAX_BACKMAI) {
													if (!isclew) {
														isclew = true;

														isShowlen = false;
														stringInfo = disp.specialSplitString("开启包裹需要消耗" + glou
																+ "元宝，是否确认开启？", '|', clew_dhieght - 20);
														showlenguageoffset = 0;
														setShow(stringInfo, (CatDisp.decWidth - 240) / 2 + 15, (CatDisp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) / 2, 210, disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK, true, 1, false, -1, -1, 1, 1);
													}
												}
												else {
													stringInfo = disp.specialSplitString("对不起，您的包裹空间已经开启到了最高上限，无法继续开启！", '|', disp.bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
													setShow(stringInfo, (CatDisp.decWidth - 240) / 2 + 15, (CatDisp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) / 2, 210, disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
												}
												break;
											default:
												break;
										}
										return;
									}
								}
								break;
							// Cases 1 and 2 fall through to case 3 so tabs 1-3 share the button
							// loop below. Each block re-checks the tab, so only its own selection
							// code runs.
							case 1:
								if (game.menu.gameUiSuSuSlect == 1)
								{
									if (selet != -1)
									{
										if (disp.getEncryption(game.player.backbaoshi[selet][0]) != 0)
										{
											isEq = false;
											gameMenuSelectOffset = selet;
											disp.changeArmInfoback(game.player.backbaoshi, gameMenuSelectOffset,
													resdataEq[64] - resdataEq[62]);// 此处为选中物品两边显示
										}
									}
								}
							case 2:
								if (game.menu.gameUiSuSuSlect == 2)
								{
									if (selet != -1)
									{
										if (disp.getEncryption(game.player.backjineng[selet][0]) != 0)
										{
											isEq = false;
											gameMenuSelectOffset = selet;
											stringInfo1 = disp
													.changeSkillBookInfo(
															disp.getEncryption(game.player.backjineng[gameMenuSelectOffset][1]),
															resdataEq[64] - resdataEq[62]);// 此处为选中技能两边显示
										}
									}
								}
							case 3:
								if (game.menu.gameUiSuSuSlect == 3)
								{
									if (selet != -1)
									{
										if (disp.getEncryption(game.player.backqita[selet][0]) != 0)
										{
											isEq = false;
											gameMenuSelectOffset = selet;
											disp.changeArmInfoback(game.player.backqita, gameMenuSelectOffset,
													resdataEq[64] - resdataEq[62]);
										}
									}
								}
								for (int i = 0; i < 4; i++)
								{
									if (disp.isunion(x, y, resdataEq[(i * 4) + 46], resdataEq[(i * 4) + 46 + 1],
											resdataEq[(i * 4) + 46 + 2] - resdataEq[(i * 4) + 46],
											resdataEq[(i * 4) + 46 + 3] - resdataEq[(i * 4) + 46 + 1]))
									{
										// Buttons do nothing while the selected slot of the
										// current tab is empty.
										if (((game.menu.gameUiSuSuSlect == 1) && (disp
												.getEncryption(game.player.backbaoshi[gameMenuSelectOffset][0]) == 0))
												|| ((game.menu.gameUiSuSuSlect == 2) && (disp
												.getEncryption(game.player.backjineng[gameMenuSelectOffset][0]) == 0))
												|| ((game.menu.gameUiSuSuSlect == 3) && (disp
												.getEncryption(game.player.backqita[gameMenuSelectOffset][0]) == 0)))
										{
											return;
										}
										switch (i)
										{
											case 0:
												if (game.menu.gameUiSuSuSlect == 1)
												{
													// 点击整理按钮
													game.player.sortBackbaoshi();
												} else if (game.menu.gameUiSuSuSlect == 2)
												{
													game.player.sortBackGoods(game.player.backjineng);
												} else
												{
													game.player.sortBackGoods(game.player.backqita);
												}
												return;
											case 1:
												// 此处为使用按钮
												if (game.menu.gameUiSuSuSlect == 1)
												{
													// For gems the use button leaves this menu and opens
													// menu 11.
													disp.changeGameMenuId(-1, 0);
													isEq = false;
													huanzhuang(3, 0);
													disp.changeGameMenuId(-1, 11);
												} else if (game.menu.gameUiSuSuSlect == 2)
												{
													if ((gameMenuSelectOffset != -1)
															&& (disp.getEncryption(
															game.player.backjineng[gameMenuSelectOffset][0]) != 0))
													{
														
														String instring = "";
														// Field 5 of the skill row is zero for a skill not
														// yet opened. Any other value gives the
														// already-opened message.
														if (disp.getEncryption(
																game.player.skill[disp.getEncryption(
																		game.player.backjineng[gameMenuSelectOffset][1])][5]) == 0)
														{
															int xing = disp.getEncryption(
																	game.player.skill[disp.getEncryption(
																			game.player.backjineng[gameMenuSelectOffset][1])][0]);
															int menpai = disp.getEncryption(
																	game.player.skill[disp.getEncryption(
																			game.player.backjineng[gameMenuSelectOffset][1])][1]);
															// Field 0 of the skill must be zero, or equal to the
															// player's value 2 plus one.
															if ((xing == game.player.getShortDataValue(2) + 1)
																	|| (xing == 0))
															{
																if (menpai == game.player.menpai)
																{// 判断门派声望
																	// A book of the player's own sect costs value 26
																	// equal to updateMenpaiskill for the next level. It
																	// is paid by passing the negated amount.
																	if (game.player.getShortDataValue(26) < game.player
																			.updateMenpaiskill(
																					disp.getEncryption(
																							game.player.backjineng[gameMenuSelectOffset][1]),
																					disp.getEncryption(
																							game.player.skill[disp.getEncryption(
																									game.player.backjineng[gameMenuSelectOffset][1])][5])
																							+ 1))
																	{
																		instring = ("抱歉,您的门派声望不够");
																	} else
																	{
																		instring = ("恭喜！本技能开启成功！");
																		game.player.setShortDataValue(-game.player
																				.updateMenpaiskill(
																						disp.getEncryption(
																								game.player.backjineng[gameMenuSelectOffset][1]),
																						disp.getEncryption(
																								game.player.skill[disp.getEncryption(
																										game.player.backjineng[gameMenuSelectOffset][1])][5])
																								+ 1), 26, false, false);
																		if (disp.getEncryption(
																				game.player.backjineng[gameMenuSelectOffset][2]) != 0)
																		{
																			stringInfo1 = disp
																					.changeSkillBookInfo(
																							disp.getEncryption(
																									game.player.backjineng[gameMenuSelectOffset][1]),
																							resdataEq[64] - resdataEq[62]);
																		} else
																		{
																			stringInfo1 = null;
																		}
																	}
																} else
																{
																	instring = ("恭喜！本技能开启成功！");
																	stringInfo1 = null;
																	// Learning while this special task is active
																	// completes it and saves at once.
																	if (game.mainTask.taskId == game.TaskTeshu_稀有技能) {
																		game.Is_TeshuComp = true;
																		game.saveGame(0, 0);
																	}
																	// 学习技能并删除技能书
																	game.player.skillLevelUp(disp.getEncryption(
																			game.player.backjineng[gameMenuSelectOffset][1]));
																	// Removal may only lower a stack count. If the slot
																	// still holds books (field 2), the info text is
																	// rebuilt for it.
																	game.player.removeItemToBackpack(game.player.backjineng, gameMenuSelectOffset);
																	// 格子里仍有技能书则刷新显示信息
																	if (disp.getEncryption(
																			game.player.backjineng[gameMenuSelectOffset][2]) != 0)
																	{
																		stringInfo1 = disp
																				.changeSkillBookInfo(
																						disp.getEncryption(
																								game.player.backjineng[gameMenuSelectOffset][1]),
																						resdataEq[64] - resdataEq[62]);
																	} else
																	{
																		stringInfo1 = null;
																	}
																	
																}
															} else
															{
																instring = ("抱歉,您不能学习本性别要求的技能");
																
															}
														} else
														{
															instring = ("本技能已经开启了,不需要再次学习");
														}
														stringInfo = disp.specialSplitString(instring, '|',
																disp.bigFont,
																game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
														setShow(stringInfo,
																(CatDisp.decWidth - 240) / 2 + 15, (CatDisp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) / 2, 210, disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
												
													}
												} else if (game.menu.gameUiSuSuSlect == 3)
												{
													// isclew is cleared first. If the use call sets it
													// again, a prompt is pending and the result text is
													// not shown here.
													isclew = false;
													boolean isus = consumeWupin(
															disp.getEncryption(game.player.backqita[gameMenuSelectOffset][0]),false);     //使用物品
													if (isus)
													{
														String[] temp = new String[1];
														temp[0] = "";
														if (game.player.getWupinDataValue(disp
																		.getEncryption(game.player.backqita[gameMenuSelectOffset][0]), 5,
																null) > 0)
														{
															game.player.getWupinDataValue(disp
																			.getEncryption(game.player.backqita[gameMenuSelectOffset][0]), 0,
																	temp);
															disp.setUmengStat("Shop", temp[0]);
														}
														// 此处为使用
														game.player.removeItemToBackpack(game.player.backqita,
																gameMenuSelectOffset);     //删除背包格子
													}
													if (!isclew)
													{
														stringInfo = disp.specialSplitString(stringInfo[0], '|',
																disp.bigFont,
																game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
														setShow(stringInfo,
																(CatDisp.decWidth - 240) / 2 + 15, (CatDisp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) / 2, 210, disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
													} else
													{
														return;
													}
												}
												return;
											case 2:
												// In tabs 1-3 selling goes through dialog 5. The
												// confirmed sale above multiplies by dialognumber.
												disp.setDialog(5);
												return;
											case 3:
												int mianIndx = (game.player.backpack.length - game.player.MAX_BACKPACK_CHUSHINUMBER)
														/ 5;
												int glou = game.player.getUnlockMeny(mianIndx);
												if (game.player.backpack.length < game.player.MAX_BACKMAI) {
													if (!isclew) {
														isclew = true;

														isShowlen = false;
														stringInfo = disp.specialSplitString("开启包裹需要消耗" + glou
																+ "元宝，是否确认开启？", '|', clew_dhieght - 20);
														showlenguageoffset = 0;
														setShow(stringInfo, (CatDisp.decWidth - 240) / 2 + 15, (CatDisp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) / 2, 210, disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK, true, 1, false, -1, -1, 1, 1);
													}
												}
												else {
													stringInfo = disp.specialSplitString("对不起，您的包裹空间已经开启到了最高上限，无法继续开启！", '|', disp.bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
													setShow(stringInfo, (CatDisp.decWidth - 240) / 2 + 15, (CatDisp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) / 2, 210, disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
												}
												break;
										}
										return;
									}
								}
								break;
							default:
								break;
						}
					}
					if (ispress)
					{
						

						// The scroll bar is widened by 10 px on each side. Its top half scrolls up
						// and its bottom half scrolls down.
						if (disp.isunion(x, y, resdataEq[66] - 10, resdataEq[67], (resdataEq[68] + 20) - resdataEq[66],
								(resdataEq[69] - resdataEq[67]) / 2))
						{
							// 上提按钮
							if (disp.getDownnum > 0)
							{
								disp.getDownnum--;
							}
						} else if (disp.isunion(x, y, resdataEq[66] - 10,
								resdataEq[67] + ((resdataEq[69] - resdataEq[67]) / 2),
								(resdataEq[68] + 20) - resdataEq[66], (resdataEq[69] - resdataEq[67]) / 2))
						{
							// The furthest scroll is total rows minus the 3 visible, e.g. 40 slots
							// gives 8 rows and a maximum of 5. Backpack length is used on every
							// tab.
							if (disp.getDownnum < (game.player.backpack.length / 5) - 3)
							{
								disp.getDownnum++;  
							}
						}
					}
				}
			}
			
		}

}
