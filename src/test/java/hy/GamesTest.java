/*
 * Drives hy.Games and Menu directly from the test thread on a GameActivity built by Robolectric
 * with native graphics. build waits for the game thread to reach status 100, stops it, and then
 * sets what entering a server and starting the game would set. The tests then call game methods
 * and check saves, grid geometry, trigger scripts, item ids, fights and their settlement,
 * equipment, the smith, pills and menus. Tests that need the server call signIn, which starts a
 * GameServerMain and syncs a fresh account; answered then polls the main looper until the game's
 * request finishes. Static fields of Games and Menu persist between tests, so several tests reset
 * them first.
 */
package hy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.SurfaceView;

import cn.uc.gamesdk.R;
import cn.uc.gamesdk.UCGameSDK;

import com.seltenor.sevn.wulingame.uc.GameActivity;
import com.seltenor.sevn.wulingame.uc.GameThread;

import com.teldavan.gtwgamesdk.GTWGame;
import com.teldavan.protocol.Arena;
import com.teldavan.protocol.Friends;
import com.teldavan.protocol.Loudspeaker;
import com.teldavan.protocol.Property;
import com.teldavan.protocol.Pvp;

import gameserver.GameServerMain;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;

import sevn.android.api.lcdui.Graphics;

/** The rules of hy.Games, on the game GameActivity builds, with its frame thread stopped. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GamesTest {
	CatDisp cd;
	Games game;

	@Before
	public void build() throws Exception {
		// Gives every media source a duration of 1000 ms with no preparation delay, so sound
		// loading completes under Robolectric.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		GameActivity act = Robolectric.buildActivity(GameActivity.class).setup().get();
		// Reporting an 800x480 surface gives the game thread a size so it starts its loading
		// frames.
		shadowOf((SurfaceView) act.findViewById(R.id.gameview)).getFakeSurfaceHolder().emitSurfaceChanged(1, 800, 480);
		GameThread t = act.gameThread;
		// the logos and the UI loading up to the title screen
		for (int i = 0; i < 400 && t.cd.nStatus != 100; i++) {
			Thread.sleep(50);
		}
		// Stopping and joining the thread leaves the test thread as the only one touching cd and
		// game.
		t.setRunning(false);
		t.join(2000);
		cd = t.cd;
		game = cd.game;
		cd.GameId = "u1";
		// what entering a server sets before a save is made
		CatDisp.loadGameTime = "2026-12-17 10:00:00";
		CatDisp.inGameTime = new int[3][1];
		cd.gamepresent = new GamePresent();
		cd.gamepresent.init();
		// what starting the game does first
		cd.resLoadUI(1, cd.uiGameMainMenu, false);
		game.initUi();
	}

	@After
	public void end() {
		// Deletes save slot 0 so saves from one test cannot reach the next through countGame or
		// loadGame.
		game.recordStoreDelete(0);
		GTWGame.closeSdk();
		System.clearProperty("gtw.port");
		System.clearProperty("uc.account");
	}

	@Test
	public void saveIsReadBackAndRefusedForAnotherOwner() {
		game.mainTask.taskId = 5;
		Games.nNPCStatus[1][0] = 3;
		byte[] data = game.saveGame(0, 0);
		assertTrue(game.recordStoreExists(0));
		// 0 means the save belongs to the current GameId.
		assertEquals(0, game.loadGameJIao(data));

		game.mainTask.taskId = 1;
		Games.nNPCStatus[1][0] = 0;
		cd.GameId = "u2";
		// Under another GameId the same bytes give 1 and are not applied, so taskId stays at 1.
		// Four unreadable bytes give 2.
		assertEquals(1, game.loadGameJIao(data));
		assertEquals(1, game.mainTask.taskId);
		assertEquals(2, game.loadGameJIao(new byte[] { 0, 0, 0, 9 }));

		// loadGame applies the save: the task, the NPC status and the version all come back.
		assertTrue(game.loadGame(data));
		assertEquals(5, game.mainTask.taskId);
		assertEquals(3, Games.nNPCStatus[1][0]);
		assertEquals(cd.nVersion, game.nversionload);
	}

	@Test
	public void continuingWithoutADownloadedSaveLoadsTheLocalOne() {
		game.mainTask.taskId = 6;
		game.saveGame(0, 0);
		game.mainTask.taskId = 1;
		// With no downloaded save, countGame falls back to slot 0 and restores task 6.
		game.countGame();
		assertEquals(6, game.mainTask.taskId);
	}

	@Test
	public void cellsAndPixelsMapBothWaysAndBlockedCellsStopAStep() {
		game.gotoMap(1, 10, 10, 0);
		// Reading state 0 gives 14 on map 1, and state 2 gives 1.
		assertEquals(14, game.getSetStatus(0, 0, false));
		assertEquals(1, game.getSetStatus(2, 0, false));
		short[] pos = new short[2];
		game.gridToPos(3, 4, pos);
		// With true, posToGrid returns the cell. With false, it returns the cell's position, so an
		// offset of +5 and -5 snaps back to pos.
		assertArrayEquals(new short[] { 3, 4 }, game.posToGrid(pos[0], pos[1], null, true));
		assertArrayEquals(pos, game.posToGrid(pos[0] + 5, pos[1] - 5, null, false));
		// The cell at -1 and the one at nWorkData[10] are not passable.
		assertFalse(game.isPass(-1, 0));
		assertFalse(game.isPass(game.nWorkData[10], 0));
		int[] row = Games.nMapData[4];
		// Setting the first mask bit on cell 4,4 blocks it, so a step from 3,4 returns the
		// starting position.
		row[4] |= game.nMask[0];
		assertFalse(game.isPass(4, 4));
		game.gridToPos(3, 4, pos);
		assertArrayEquals(pos, game.getNewPos(pos[0], pos[1], game.gridSize[0], 1));
		row[4] &= ~game.nMask[0];
		assertTrue(game.isPass(4, 4));
		// With the bit cleared, the same step moves one gridSize[0] along x.
		assertEquals(pos[0] + game.gridSize[0], game.getNewPos(pos[0], pos[1], game.gridSize[0], 1)[0]);
	}

	@Test
	public void enteringTriggerStateRemembersTheStateToReturnTo() {
		game.gotoMap(1, 10, 10, 0);
		game.getSetStatus(0, 13, true);
		// Entering state 13 twice must keep 14 as the state to return to, not 13. One run then
		// goes back to it.
		game.getSetStatus(0, 13, true);
		assertEquals(14, game.oldGs);
		game.run(0);
		assertEquals(14, game.getSetStatus(0, 0, false));
	}

	@Test
	public void talkingNpcRunsItsScriptAndTheRestWaitsInTheQueue() {
		game.gotoMap(2, 10, 10, 0);
		Games.nNPCStatus[2] = new byte[2];
		Games.nItemInfo = new int[][] { {}, { 1, 5, 2, Games.OP_HINT, 0, 1, -1, 6, Games.OP_STATUS, 0, 2, Games.OP_TALK, -1, 0 } };
		game.strItemInfo = new String[][] { {}, { "hello" } };
		// isTrigger answers false for this script here. The test runs it through runTrigger
		// instead.
		assertFalse(game.isTrigger(Games.nItemInfo[1], 2, 0));
		Npc npc = new Npc(game, 0, 0);
		npc.setGroup(1);
		assertTrue(npc.runTrigger(1));
		// runTrigger sets the NPC status to 2, opens the talk and puts the game in state 13, with
		// one step still queued.
		assertEquals(2, game.getSetNPCStatus(-1, 1, 0, false));
		assertTrue(Games.isInfoTalk);
		assertEquals(13, game.getSetStatus(0, 0, false));
		assertEquals(1, game.triggerVector.size());
		Games.isInfoTalk = false;
		// Once the talk is closed, one run takes the queued step and leaves the game in state 6.
		game.run(0);
		assertEquals(0, game.triggerVector.size());
		assertEquals(6, game.getSetStatus(0, 0, false));
	}

	@Test
	public void itemIdsMapToTheRowsOfTheirTables() {
		// The rows are not id % 1000: 305 maps to row 25 of its table, and 4203 maps to row 15
		// with gem level 3.
		assertEquals(0, game.getGotype(305));
		assertEquals(3, game.getGosutype(305));
		assertEquals(25, game.getGoid((short) 305));
		assertEquals(12, game.getGoid((short) 1012));
		assertEquals(4, game.getGotype(4203));
		assertEquals(15, game.getGoid((short) 4203));
		assertEquals(3, game.getBaoshilevel(4203));
		assertEquals(5, game.getGoid((short) 2005));
	}

	@Test
	public void towerFightEndsWonWithItsSettlement() {
		game.menu.JiemianState = 0;
		game.menu.isDiannao = true;
		game.gotoMap(3, 10, 10, 0);
		assertEquals(6, game.getSetStatus(0, 0, false));
		assertNotNull(game.Npcobj);
		// Sets the opponent's second int to 1, after which the fight reaches state 2 within the
		// loop bound.
		game.Npcobj.nNPCIntData[1] = 1;
		// game_su_state 2 marks an ended fight. The loop allows at most 2000 frames.
		for (int i = 0; i < 2000 && game.game_su_state != 2; i++) {
			game.run(0);
		}
		assertEquals(2, game.game_su_state);
		assertTrue(game.bSuc);
		assertNotNull(Menu.stringFightEnd1);
	}

	@Test
	public void wonTowerFloorPutsItsLootInTheBag() {
		game.newGame();
		int before = goods(2004) + goods(2018);
		game.menu.JiemianState = 0;
		// Ends a tower fight as won without playing it. JiemianState 0 selects the tower.
		game.endFight(true);
		// the first floors hand out set 37 row 1: a 银两袋 or a 小还丹
		assertEquals(before + 1, goods(2004) + goods(2018));
	}

	@Test
	public void towerFloorNFightsAndPaysRowNThroughFloor150() {
		game.newGame();
		game.menu.JiemianState = 0;
		game.menu.isDiannao = true;
		game.gotoMap(3, 10, 10, 0);
		assertEquals("守塔者1", game.Npcobj.Name);
		int silver = game.player.getShortDataValue(14);
		game.endFight(true);
		assertEquals(silver + 10, game.player.getShortDataValue(14)); // row 1's 银两
		// Setting short 15 to 150 makes the next tower map the floor-150 guard, who must still
		// have a positive second int.
		game.player.setShortDataValue(150, 15, true, false);
		game.gotoMap(3, 10, 10, 0);
		assertEquals("守塔者150", game.Npcobj.Name);
		assertTrue(game.Npcobj.nNPCIntData[1] > 0);
	}

	/** How many of good id the hero's bags hold. */
	int goods(int id) {
		// getBack picks the bag that holds items of this id.
		return game.player.getGoodsNumber(game.getBack(id), id);
	}

	@Test
	public void worldFightOpponentIsOneOfTheFiveRowsOfTheChosenMonster() {
		game.menu.JiemianState = 1;
		game.menu.daqianNpc = 1;
		for (int i = 0; i < 50; i++) {
			// With daqianNpc 1, the opponent row is drawn from the block 1 to 5. Fifty draws check
			// the range.
			int row = game.getEnemyRow();
			assertTrue(row + "", row >= 1 && row <= 5);
		}
	}

	@Test
	public void wonWorldFightCountsTheKillForTheMainTask() {
		game.mainTask.changenextTask(1, Task.TASK_未完成);
		game.menu.JiemianState = 1;
		game.menu.isDiannao = true;
		game.menu.daqianNpc = 1;
		game.gotoMap(3, 10, 10, 0);
		game.endFight(true);
		// One kill of the main task's enemy is counted after the won world fight.
		assertEquals(1, game.player.getEnemyAmount(XPlayer.sMainTaskEnemy));
	}

	@Test
	public void worldFightWearsEachWornItemByOnePointDownToZero() {
		game.player.arm[0][0] = cd.setEncryption((short) 301);
		// Index 30 of an arm row holds durability, stored encrypted like every other cell.
		game.player.arm[0][30] = cd.setEncryption((short) 50);
		game.player.arm[1][0] = cd.setEncryption((short) 201);
		game.player.arm[1][30] = cd.setEncryption((short) 0);
		game.menu.JiemianState = 1;
		game.menu.isDiannao = true;
		game.menu.daqianNpc = 1;
		game.gotoMap(3, 10, 10, 0);
		game.endFight(true);
		// Durability 50 drops to 49, while 0 stays 0 rather than going negative.
		assertEquals(49, cd.getEncryption(game.player.arm[0][30]));
		assertEquals(0, cd.getEncryption(game.player.arm[1][30]));
	}

	@Test
	public void wornHeavyWeaponAndClothesTakeTheirSlotsAndKindsAndTheHeroStillWinsWithBlowsLanding() {
		game.newGame();
		XPlayer p = game.player;
		int aim = p.getShortDataValue(11);
		wear(201);
		wear(501);
		// 重武器 in the weapon slot, 衣服 in the clothes' slot, each labelled and rated by its kind
		assertTrue(p.getArmExplanation(p.arm, 1, false).matches("(?s).*\\(重武器\\).*\\[攻击\\].*\\[耐久\\]90/90.*"));
		assertTrue(p.getArmExplanation(p.arm, 0, false).matches("(?s).*\\(衣服\\).*\\[防御\\].*\\[耐久\\]84/84.*"));
		// Wearing these two pieces lowers short 11 by exactly 100, and the result must stay
		// positive.
		assertEquals(aim - 100, p.getShortDataValue(11));
		assertTrue(aim - 100 > 0);
		// The fight is played frame by frame, and the hero must still win it.
		assertTrue(playWorldFight(1));
	}

	@Test
	public void equipmentExtrasAreLabelledWithTheStatsTheyRaise() {
		game.newGame();
		XPlayer p = game.player;
		p.addBack(p.randomGeSu((short) 101));
		int cell = p.getSearchWupinId(p.backpack, 101);
		short[] w = p.backpack[cell];
		w[3] = cd.setEncryption((short) 3); // strengthened: each extra adds by it
		w[4] = cd.setEncryption((short) 5); // a gold piece: all three extras count
		w[27] = cd.setEncryption((short) 13005); // kind 13: 敏捷 (short 6)
		w[28] = cd.setEncryption((short) 10);
		w[29] = cd.setEncryption((short) 5012); // kind 5: 闪避 (short 9)
		int agility = p.getShortDataValue(6), dodge = p.getShortDataValue(9);
		p.userEquipmentToHero(p.backpack, 2, cell);
		// The explanation is checked with substring matches. The third extra shows as a percentage
		// with one decimal.
		String s = p.getArmExplanation(p.arm, 1, false);
		assertTrue(s, s.contains("\u654f\u6377+5") && s.contains("\u653b\u51fb+10%") && s.contains("\u95ea\u907f+1.2%"));
		assertTrue(p.getShortDataValue(6) > agility && p.getShortDataValue(9) > dodge);
		// Both UI tables must use the same label for short 9.
		assertEquals("\u95ea\u907f", cd.getString(11, 13)); // the 称号 tab's label of short 9
		assertEquals("\u95ea\u907f", cd.getString(36, 9)); // a PK opponent's
	}

	@Test
	public void wornWeaponAndClothesShowOnTheHeroEachInItsOwnLook() {
		game.newGame();
		XPlayer p = game.player;
		game.gotoMap(2, 10, 10, 0);
		Bitmap b = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
		Graphics g = new Graphics(new Canvas(b));
		// Sample points on the drawn hero are compared with this opaque colour.
		int iron = 0xff8a949c;
		cd.drawFrame(g, p.nDrawPos[0], 100, 150, 0, -1, null);
		assertEquals(0, b.getPixel(140, 110)); // bare: no weapon held out
		wear(101); // 铁剑: a long iron blade
		cd.drawFrame(g, p.nDrawPos[0], 100, 150, 0, -1, null);
		assertEquals(iron, b.getPixel(140, 110));
		assertEquals(0, b.getPixel(140, 105));
		wear(201); // 铁刀 in its place: a broad one, not the look of the 剑 taken off
		wear(501); // 铁衣服 over the body
		// Wearing the 刀 changes look index [1][2] to 11.
		assertEquals(11, p.armUiStart[1][2]);
		cd.drawFrame(g, p.nDrawPos[0], 100, 150, 0, -1, null);
		assertEquals(iron, b.getPixel(140, 105));
		assertEquals(iron, b.getPixel(100, 116));
	}

	@Test
	public void aWornPieceTakenIntoTheSmithLeavesTheOtherPartsLookAlsoInAContinuedGame() {
		game.newGame();
		XPlayer p = game.player;
		Menu m = game.menu;
		wear(201); // 铁刀: look 11
		wear(501); // 铁衣服: look 1
		game.saveGame(0, 0);
		m.oldWear = m.oldArm = 0; // as a fresh start's Menu holds them
		// Continues the saved game, which must restore the worn look 11.
		cd.newgame(false);
		assertEquals(11, p.armUiStart[1][2]);
		game.gotoMap(1, 10, 10, 0);
		cd.changeGameMenuId(0, 11);
		Menu.isclew = false;
		short[] a = m.resdataTjp[0], b = m.resdataTjp[1];
		// Each button is clicked one pixel inside the top-left corner its resdata row stores at
		// the given pair of indices.
		m.doTiejiang(a[8] + 1, a[9] + 1, true); // 装备
		m.doTiejiang(b[24] + 1, b[25] + 1, true); // 强化
		m.doTiejiang(m.resdataTjp[2][8] + 1, m.resdataTjp[2][9] + 1, true); // 身上
		cd.pointeReleased = true;
		m.tuozhuaiId = 2; // the worn 刀 onto the slot
		m.doTiejiang(b[180] + 1, b[181] + 1, false);
		// Moving the worn 刀 to the smith's slot clears its look, leaving [1][1] at 1 and [1][2] at
		// 0.
		assertEquals(1, p.armUiStart[1][1]);
		assertEquals(0, p.armUiStart[1][2]);
		m.tuozhuaiId = 0; // the worn 衣服 onto it: the 刀 goes back on
		m.doTiejiang(b[180] + 1, b[181] + 1, false);
		assertEquals(0, p.armUiStart[1][1]);
		assertEquals(11, p.armUiStart[1][2]);
		// The 衣服 now sits in the strengthening slot.
		assertEquals(501, cd.getEncryption(m.backqianghuaarm[0][0]));
	}

	@Test
	public void aPieceDroppedOnAWornMainAtTheSmithsFusionLeavesEveryOtherWornPiece() {
		game.newGame();
		XPlayer p = game.player;
		Menu m = game.menu;
		for (int id : new int[] { 101, 501, 601, 701, 801 }) {
			wear(id);
		}
		for (int k = 0; k < 5; k++) {
			p.addBack(p.randomGeSu((short) 201));
		}
		for (short[][] rows : new short[][][] { p.arm, p.backpack }) {
			for (short[] r : rows) {
				if (cd.getEncryption(r[0]) != 0) {
					r[4] = cd.setEncryption((short) 1); // one colour, as 合成 asks
				}
			}
		}
		int attack = p.getShortDataValue(3), defence = p.getShortDataValue(4);
		short[] a = m.resdataTjp[0], b = m.resdataTjp[1];
		// A drop is a release over the target button, given two frames.
		java.util.function.IntConsumer drop = i -> {
			cd.pointeReleased = true;
			m.tuozhuaiId = i;
			m.doTiejiang(b[180] + 1, b[181] + 1, false);
			m.doTiejiang(b[180] + 1, b[181] + 1, false); // the next frame, the release still standing
		};
		game.gotoMap(1, 10, 10, 0);
		for (int main : new int[] { 0, 2 }) { // 身上's cells of the 衣服, then of the 剑
			cd.changeGameMenuId(0, 11);
			Menu.isclew = false;
			m.doTiejiang(a[8] + 1, a[9] + 1, true); // 装备: 合成
			m.doTiejiang(b[70] + 1, b[71] + 1, true); // 身上
			drop.accept(main);
			m.doTiejiang(b[66] + 1, b[67] + 1, true); // 背包
			for (int k = 0; k < 4; k++) {
				// Four 铁刀 helpers come from the bag on each round.
				drop.accept(p.getSearchWupinId(p.backpack, 201));
			}
			if (main == 0) { // a fifth 铁刀 from 背包
				drop.accept(p.getSearchWupinId(p.backpack, 201));
				assertEquals(201, cd.getEncryption(m.backtjzhuangbei[0][0]));
				assertEquals(4, goods(201)); // the helpers back in the bag
				assertEquals(0, cd.getEncryption(m.backtjzhuangbei[1][0]));
			} else { // the worn 衣服 from 身上
				m.doTiejiang(b[70] + 1, b[71] + 1, true);
				drop.accept(0);
				assertEquals(501, cd.getEncryption(m.backtjzhuangbei[0][0]));
				// The 衣服 taken from 身上 must not disturb the piece worn in the next row.
				assertEquals(601, cd.getEncryption(p.arm[2][0]));
			}
			assertEquals(101, cd.getEncryption(p.arm[1][0]));
			m.doTiejiang(b[0] + 1, b[1] + 1, true); // close: every piece goes back
			// Closing returns every piece: five 铁刀 in the bag and all five worn ids in their rows.
			// Attack and defence are unchanged.
			assertEquals(5, goods(201));
			int k = 0;
			for (int id : new int[] { 501, 101, 601, 701, 801 }) {
				assertEquals(id, cd.getEncryption(p.arm[k++][0]));
			}
			assertEquals(attack, p.getShortDataValue(3));
			assertEquals(defence, p.getShortDataValue(4));
		}
	}

	void wear(int id) {
		XPlayer p = game.player;
		// Adds a random-quality instance of the id and equips it into the slot that column 1 of
		// its item row gives.
		p.addBack(p.randomGeSu((short) id));
		p.userEquipmentToHero(p.backpack, p.getArmDataValue(game.getGoid((short) id), 1, null), p.getSearchWupinId(p.backpack, id));
	}

	@Test
	public void lostWorldFightHealsFromTheStoredLifeSourceAndSaysSo() {
		game.newGame();
		XPlayer p = game.player;
		loseWorldFightWithStore(50);
		// Healing is capped by short 0, and the rest stays in the store in short 34.
		int healed = Math.min(50, p.getShortDataValue(0));
		assertEquals(healed, p.getShortDataValue(17));
		assertEquals(50 - healed, p.getShortDataValue(34));
		assertTrue(String.join("", Menu.stringFightEnd1).contains("生命之源已启用"));
	}

	@Test
	public void confirmingTheFightEndsPromptUsesAPillFromTheBag() {
		game.newGame();
		XPlayer p = game.player;
		p.addBack(new short[] { 2018, game.getGoid((short) 2018), 2, 0 });
		loseWorldFightWithStore(10);
		// Prompt 2 asks whether to go on using the pill.
		assertEquals(2, game.menu.showyesid); // 小还丹的效果已用完，是否继续使用？
		cd.changeState((byte) 101);
		short[] yes = game.menu.resdataShow[0];
		// Pressing inside the yes button and running one logic frame confirms the prompt.
		cd.pointerPressed(yes[8] + 1, yes[9] + 1);
		cd.logic();
		// HP plus store must reach 60: the 10 healed and 50 from the pill. One of the two pills
		// remains.
		assertEquals(60, p.getShortDataValue(17) + p.getShortDataValue(34)); // the 10 healed, and 50 more
		assertEquals(1, goods(2018));
	}

	@Test
	public void confirmingAnEndedPillsPromptDuringAutoBattleUsesThatPillFromTheBag() {
		game.newGame();
		XPlayer p = game.player;
		p.setShortDataValue(200, 3, true, false);
		p.addBack(new short[] { 2033, game.getGoid((short) 2033), 2, 0 }); // 青龙丹(小): 攻击 +5%
		// The pill adds 50/1000 of attack with integer division. For example, 200 gives 210.
		int attack = p.getShortDataValue(3), up = attack + attack * 50 / 1000;
		assertTrue(game.menu.consumeWupin((short) 2033, true));
		assertEquals(up, p.getShortDataValue(3));
		// Short 39 counts fights left on the effect, set here to the last one.
		p.setShortDataValue(1, 39, true, false); // its last fight
		p.setShortDataValue(5, 37, true, false);
		cd.isGuaji = true;
		game.menu.JiemianState = 1;
		game.menu.isDiannao = true;
		game.menu.daqianNpc = 1;
		game.gotoMap(3, 10, 10, 0);
		game.endFight(true);
		// The effect ends with that fight, so attack is back to the base and prompt 12 asks about
		// the pill.
		assertEquals(attack, p.getShortDataValue(3));
		assertEquals(12, game.menu.showyesid); // 青龙丹(小)的效果已用完，是否继续使用？
		game.restartFight(); // 挂机's next fight, the prompt still up
		cd.changeState((byte) 101);
		short[] yes = game.menu.resdataShow[0];
		cd.pointerPressed(yes[8] + 1, yes[9] + 1);
		cd.logic();
		assertEquals(up, p.getShortDataValue(3));
		// Confirming during auto battle takes one pill from the bag, restores the raised attack
		// and sets three fights left.
		assertEquals(3, p.getShortDataValue(39));
		assertEquals(1, goods(2033));
	}

	@Test
	public void aKeyedBoxOpensOnlyWithItsKeyAndTakesOneKey() {
		game.newGame();
		XPlayer p = game.player;
		// Without the key the box stays shut and the prompt names the key.
		assertFalse(game.menu.consumeWupin((short) 3025, true));
		assertEquals("没有找到紫晶钥匙！", Menu.stringInfo[0]);
		p.addBack(new short[] { 2027, game.getGoid((short) 2027), 2, 0 });
		int gear = p.backpackIsFull(p.backpack, 101);
		assertTrue(game.menu.consumeWupin((short) 3025, true));
		// Opening takes one free equipment cell and uses one of the two keys.
		assertEquals(gear - 1, p.backpackIsFull(p.backpack, 101));
		assertEquals(1, goods(2027));
	}

	/** A world fight lost with HP 0 and the given life source stored, ended. */
	void loseWorldFightWithStore(int store) {
		game.player.setShortDataValue(store, 34, true, false);
		// HP short 17 is zero, so the fight ends as lost.
		game.player.setShortDataValue(0, 17, true, false);
		game.menu.JiemianState = 1;
		game.menu.isDiannao = true;
		game.menu.daqianNpc = 1;
		game.gotoMap(3, 10, 10, 0);
		game.endFight(false);
	}

	@Test
	public void cheatsTrainingThatRaisesTheLevelTakesThePriceOfTheLevelItWasTrainedAt() {
		game.newGame();
		cd.gamecheats.I_GameCheatsExp = 9; // level 1 needs 10, a training gives at least 10
		game.player.setShortDataValue(100, 14, true, false);
		game.menu.gameUiSuSuSlect = 0;
		short[] b = game.menu.resdataGameCheats;
		game.menu.doHuoDong(b[18] + 1, b[19] + 1, true); // 普通修炼: 需要灵感10
		short[] yes = game.menu.resdataShow[0];
		game.menu.doshow(yes[8] + 1, yes[9] + 1, true);
		game.menu.doHuoDong(yes[8] + 1, yes[9] + 1, true);
		assertEquals(2, cd.gamecheats.I_GameCheatsLevel);
		// The training raises the level to 2 and costs 10 silver, the price at level 1.
		assertEquals(90, game.player.getShortDataValue(14));
	}

	@Test
	public void fiveGemsComposeIntoTheNextLevelOfTheirKindAndASixthLevelGemIsRefused() {
		game.newGame();
		game.player.addBack(new short[] { 4001, game.getGoid((short) 4001), 5, 0 });
		// Five level-1 gems compose into one level-2 gem of the same kind, which then appears with
		// 4002 in the gem bag.
		assertEquals(1, game.player.baoshiCompose(0, 0, true));
		String[] name = { "" };
		for (short[] gem : game.player.backbaoshi)
			if (cd.getEncryption(gem[0]) == 4002)
				cd.vecGetSetData(cd.baoshiVector, cd.getEncryption(gem[1]), 0, 0, name, false);
		assertEquals("\u7ea2\u5b9d\u77f32\u7ea7", name[0]);
		game.player.addBack(new short[] { 4006, game.getGoid((short) 4006), 5, 0 });
		for (int i = 0; i < game.player.backbaoshi.length; i++)
			if (cd.getEncryption(game.player.backbaoshi[i][0]) == 4006)
				game.menu.baoindex = i;
		Menu.tjp_su_state = 0;
		game.menu.doTiejiang_baoshi(game.menu.resdataTjp[3][16] + 1, game.menu.resdataTjp[3][17] + 1, true);
		// The level-6 gem cannot compose further, and the info text says so.
		assertTrue(String.join("", Menu.stringInfo).contains("\u5df2\u8fbe\u6700\u9ad8\u7ea7"));
	}

	@Test
	public void smithsReworkButtonOpensItsPageWhereAPurpleItemIsReworkedOnlyWithItsStone() {
		game.newGame();
		XPlayer p = game.player;
		Menu m = game.menu;
		p.addBack(new short[] { 2027, game.getGoid((short) 2027), 1, 0 });
		assertTrue(m.consumeWupin((short) 3025, true)); // 紫晶宝箱: a purple item
		int cell = 0;
		while (cd.getEncryption(p.backpack[cell][4]) != 3)
			cell++;
		// Index 27 holds the bonus. Clearing it lets the check at the end see the rework's new
		// value.
		p.backpack[cell][27] = cd.setEncryption((short) 0); // its bonus cleared: the rework's new one shows
		game.gotoMap(1, 10, 10, 0);
		cd.changeGameMenuId(0, 11);
		cd.changeState((byte) 101);
		// A fresh LUpdateTime stops logic from starting the periodic save upload that an old one
		// triggers.
		cd.LUpdateTime = System.currentTimeMillis();
		Menu.isclew = false; // a prompt an earlier test left up would take the touch
		cd.pointerPressed(m.resdataTjp[0][16] + 1, m.resdataTjp[0][17] + 1);
		cd.logic();
		assertEquals(Menu.tjp_装备改造, m.gameUiSuSuSlect);
		short[] b = m.resdataTjp[1];
		cd.pointeReleased = true;
		m.tuozhuaiId = cell;
		m.doTiejiang(b[180] + 1, b[181] + 1, false);
		// Reworking with no stone is refused with the prompt asking for the purple stone.
		m.doTiejiang(b[130] + 1, b[131] + 1, true);
		assertEquals("\u8bf7\u653e\u5165\u7d2b\u8272\u6539\u9020\u77f3", String.join("", Menu.stringInfo)); // 请放入紫色改造石
		p.addBack(new short[] { 2024, game.getGoid((short) 2024), 1, 0 });
		Menu.tjp_su_xuan_state = 2;
		m.tuozhuaiId = p.getSearchWupinId(p.backbaoshi, 2024);
		m.doTiejiang(b[180] + 1, b[181] + 1, false);
		m.doTiejiang(b[130] + 1, b[131] + 1, true);
		assertEquals("\u91cd\u7f6e\u6210\u529f", String.join("", Menu.stringInfo)); // 重置成功
		// With the stone, the rework succeeds, uses up the stone and sets a new bonus.
		assertEquals(0, goods(2024));
		assertTrue(cd.getEncryption(m.backqianghuaarm[0][27]) != 0);
	}

	@Test
	public void smithsStarAndExtractButtonsWithAStoneButNoEquipmentAskForTheEquipment() {
		game.newGame();
		Menu m = game.menu;
		game.player.setShortDataValue(30000, 14, true, false);
		game.gotoMap(1, 10, 10, 0);
		cd.changeGameMenuId(0, 11);
		Menu.isclew = false;
		short[] b = m.resdataTjp[1];
		m.doTiejiang(m.resdataTjp[0][8] + 1, m.resdataTjp[0][9] + 1, true); // 装备
		m.doTiejiang(b[32] + 1, b[33] + 1, true); // 附星
		m.backqianhuabaoshi[0][0] = cd.setEncryption((short) 6003); // a level-3 star stone
		m.doTiejiang(b[130] + 1, b[131] + 1, true);
		assertEquals("\u8bf7\u653e\u5165\u9700\u8981\u9644\u661f\u7684\u88c5\u5907", String.join("", Menu.stringInfo)); // 请放入需要附星的装备
		Menu.isclew = false;
		m.doTiejiang(b[28] + 1, b[29] + 1, true); // 摘星
		m.doTiejiang(b[130] + 1, b[131] + 1, true);
		assertEquals("\u8bf7\u653e\u5165\u9700\u8981\u6458\u53d6\u7684\u88c5\u5907", String.join("", Menu.stringInfo)); // 请放入需要摘取的装备
		// Neither refused action costs silver.
		assertEquals(30000, game.player.getShortDataValue(14));
	}

	@Test
	public void confirmingAMultiplierOverTheOtherRunningOneTakesItFromTheBag() {
		game.newGame();
		XPlayer p = game.player;
		Menu m = game.menu;
		p.setShortDataValue(3, 28, true, false); // a 三倍 effect running
		p.addBack(new short[] { 2010, game.getGoid((short) 2010), 2, 0 });
		m.gameUiSuSuSlect = 3;
		Menu.gameMenuSelectOffset = p.getSearchWupinId(p.backqita, 2010);
		Menu.isclew = false;
		short[] use = m.resdataEq;
		m.doEq(use[50] + 1, use[51] + 1, true); // 使用: the overwrite prompt
		assertEquals(3, m.showyesid);
		short[] yes = m.resdataShow[0];
		m.doshow(yes[8] + 1, yes[9] + 1, true);
		m.doEq(yes[8] + 1, yes[9] + 1, true);
		// Confirming overwrites the running multiplier: short 28 is cleared, short 27 starts, and
		// one of the two items is used.
		assertEquals(0, p.getShortDataValue(28));
		assertTrue(p.getShortDataValue(27) > 0);
		assertEquals(1, goods(2010));
	}

	@Test
	public void ownRingStakeConfirmedBeforeAnyAmountIsRefusedAsUnderTheLeast() {
		game.newGame();
		Menu m = game.menu;
		m.gameUiSuSuSlect = 3;
		Menu.lt_su_state = Menu.lt_su_su_state = 0;
		Menu.gameMenuSelectOffset = 0;
		short[][] r = m.resdatalt;
		m.doLT(r[2][24] + 1, r[2][25] + 1, true); // 开设擂台
		// The stake text starts empty, and confirming it is refused as under the least amount.
		assertEquals("", m.s_lt_jin);
		m.doLT(r[3][16] + 1, r[3][17] + 1, true); // 确定
		assertEquals("\u94f6\u4e24\u62b5\u62bc\u91d1\u4e0d\u5f97\u5c11\u4e8e1000", String.join("", Menu.stringInfo)); // 银两抵押金不得少于1000
	}

	@Test
	public void aTimeWithAFieldMissingOrNotANumberIsNoTime() {
		// One lacks the seconds field and the other has a non-number there. Both CatDisp and Util
		// must reject them.
		for (String t : new String[] { "2026-12-17 10:00", "2026-12-17 10:00:xx" }) {
			assertFalse(t, cd.isTime(t));
			assertFalse(t, Util.isTime(t));
		}
		assertTrue(cd.isTime("2026-12-17 10:00:00"));
		assertTrue(Util.isTime("2026-12-17 10:00:00"));
	}

	@Test
	public void freshHeroBeatsTheFirstRegionsMonsterAndLosesToTheFifthsWithItsSettlement() {
		game.newGame();
		assertTrue(playWorldFight(1));
		game.newGame();
		// The fifth region's first row is 21, which gives 5*5-4.
		assertFalse(playWorldFight(21));
		assertTrue(String.join("", Menu.stringFightEnd1).contains("战斗失败"));
	}

	/** The hero's world fight against the monster whose rows start at first, played to its end; whether it was won. */
	boolean playWorldFight(int first) {
		game.menu.JiemianState = 1;
		game.menu.isDiannao = true;
		game.menu.daqianNpc = first;
		game.gotoMap(3, 10, 10, 0);
		for (int i = 0; i < 5000 && game.game_su_state != 2; i++) {
			// When run returns true, cleanGame settles the fight. The loop allows at most 5000
			// frames.
			if (game.run(0)) {
				game.cleanGame();
			}
		}
		assertEquals(2, game.game_su_state);
		return game.bSuc;
	}

	@Test
	public void loadingAFightMapFromTheWorldMapPaintsNoFreedUi() throws Exception {
		// the frames the map's loading paints go to a bitmap, as on a device
		Field holder = GameThread.class.getDeclaredField("surfaceHolder");
		holder.setAccessible(true);
		Bitmap screen = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
		holder.set(GameActivity.getInstance().gameThread, new ShadowSurfaceView.FakeSurfaceHolder() {
			@Override
			public Canvas lockCanvas(Rect dirty) {
				return new Canvas(screen);
			}
		});
		cd.nStatus = 101;
		game.menu.gameUiSuSelect = 17;
		game.gotoMap(1, 10, 10, 0);
		game.menu.JiemianState = 1;
		game.menu.isDiannao = true;
		game.menu.daqianNpc = 1;
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		PrintStream stderr = System.err;
		// stderr is captured during the load and restored in finally. Any drawWorldMap error
		// logged there fails the test.
		System.setErr(new PrintStream(err, true));
		try {
			game.gotoMap(3, 10, 10, 0);
		} finally {
			System.setErr(stderr);
		}
		assertFalse(err.toString(), err.toString().contains("drawWorldMap"));
	}

	@Test
	public void lostLadderFightIsSettledByCleanGameAndSentToTheServer() {
		game.menu.JiemianState = 4;
		game.menu.isDiannao = false;
		// a downloaded opponent keeps its skill levels
		game.player.skill[3][5] = cd.setEncryption(4);
		// The opponent is built from the hero's own data bytes, so it must keep the skill level
		// just set.
		game.Npcplayer = new XPlayer(game, false, new Property("u9", "foe", "0", "0", 0, new int[64], game.player.getDataByte()));
		assertEquals(4, cd.getEncryption(game.Npcplayer.skill[3][5]));
		game.gotoMap(4, 10, 10, 0);
		game.player.setShortDataValue(0, 17, true, true);
		// no honour to lose
		game.player.setShortDataValue(0, 30, true, true);
		// With HP 0 the first run ends the fight, and cleanGame settles it as lost.
		assertTrue(game.run(0));
		game.cleanGame();
		assertEquals(0, game.player.getShortDataValue(30));
		assertEquals(2, game.game_su_state);
		assertFalse(game.bSuc);
		// The settlement queues link 13 with sub-id 3 for the server.
		assertEquals(13, cd.linkid);
		assertEquals(3, cd.sulinkid);
	}

	@Test
	public void thirdRingArenaChoiceOpensTheChallengeScreen() {
		game.menu.gameUiSuSuSlect = 0;
		short[] b = game.menu.resdatalt[0];
		// The click lands on the button at indices 16 and 17 of the first ring panel.
		game.menu.doLT(b[16] + 1, b[17] + 1, true);
		assertEquals(Menu.lt_su_挑战擂台, game.menu.gameUiSuSuSlect);
	}

	@Test
	public void hubTickShowsAFinishedAchievementAndReturnsToTheHub() {
		game.gotoMap(1, 10, 10, 0);
		game.player.setShortDataValue(30000, 7, true, true);
		game.run(0);
		// An achievement finished by a large short 7 switches the hub to state 15 and keeps 14 to
		// return to.
		assertEquals(15, game.getSetStatus(0, 0, false));
		assertEquals(14, game.oldGs);
	}

	@Test
	public void finishedTutorialTaskMovesToTheFirstStepOfTheNext() {
		game.jiaochengArray = new int[][] { { 0, 0, 0, 0, 0, 0, 0, 0, 1 }, { 0, 0, 0, 0, 0, 0, 0, 0, 1 },
				{ 0, 0, 0, 0, 0, 0, 0, 0, 3 }, { 0, 0, 0, 0, 0, 0, 0, 0, 3 } };
		game.jiaochengCrrId = 1;
		// Task 2's column 8 value differs from task 1's, and the current step moves to row 2.
		game.setJiaocheng(2, false);
		assertEquals(2, game.jiaochengCrrId);
	}

	@Test
	public void oneNpcOfTheRegionTakesTheTaskBackDoneAndAnotherGivesTheNext() {
		game.mainTask.changenextTask(1, Task.TASK_未完成);
		game.mainTask.tasktype = 1;
		// Each change(1) counts one kill of group 1.
		for (int i = 0; i < 3; i++)
			game.player.change(1); // three kills of group 1
		game.menu.doworldcaozuo(3); // 药师 gives tasks, he does not take this one back
		assertEquals(1, Menu.speaktype);
		game.menu.doworldcaozuo(4); // 侍卫 takes it back done
		assertEquals(2, Menu.speaktype);
		game.menu.doworldduihua();
		assertEquals(2, game.mainTask.taskId);
		assertEquals(Task.TASK_未接, game.mainTask.getTestState());
		// Handing the task in advances to task 2, not yet accepted, and places the reward pill in
		// the first cell of the other bag.
		assertEquals(2018, cd.getEncryption(game.player.backqita[0][0])); // its reward: a pill
		game.menu.doworldcaozuo(3); // 药师 gives the next: two pages, the last one accepts
		game.menu.doworldduihua();
		game.menu.doworldduihua();
		assertEquals(Task.TASK_未完成, game.mainTask.getTestState());
	}

	@Test
	public void specialTaskIsDoneOnceMarkedPaysItsRowAndLeadsToTheNext() {
		game.mainTask.changenextTask(game.TaskTeshu_使用药品, Task.TASK_未完成);
		// The special task is not done until Is_TeshuComp is set. Once it is, it pays 60 and
		// advances to the next task.
		assertEquals(-1, game.player.detTaskComplete(-1, true));
		game.Is_TeshuComp = true;
		int money = game.player.getShortDataValue(XPlayer.NPC_MONEY);
		assertEquals(0, game.player.detTaskComplete(-1, true));
		assertEquals(money + 60, game.player.getShortDataValue(XPlayer.NPC_MONEY));
		assertEquals(game.TaskTeshu_使用药品 + 1, game.mainTask.taskId);
	}

	@Test
	public void answeringNoSkipsWhatTheQuestionOffers() {
		game.gotoMap(2, 10, 10, 0);
		Games.nNPCStatus[2] = new byte[2];
		Games.nItemInfo = new int[][] { {}, { 1, -1, 5, Games.OP_ASK, 0, 2, Games.OP_MONEY, 100 } };
		game.strItemInfo = new String[][] { {}, { "take it?" } };
		int money = game.player.getShortDataValue(XPlayer.NPC_MONEY);
		Npc npc = new Npc(game, 0, 0);
		npc.setGroup(1);
		npc.runTrigger(1);
		assertTrue(Games.isInfoTalk);
		Games.isInfoTalk = false;
		// iReturn 2 answers the question with no, so the offered money is skipped and the queue is
		// emptied.
		cd.iReturn = 2;
		game.run(0);
		assertEquals(money, game.player.getShortDataValue(XPlayer.NPC_MONEY));
		assertEquals(0, game.triggerVector.size());
	}

	@Test
	public void scriptedWalkEndsOnItsCellBeforeTheScriptGoesOn() {
		game.gotoMap(2, 10, 10, 0);
		Games.nNPCStatus[2] = new byte[2];
		Games.nItemInfo = new int[][] { {}, { 1, -1, 7, Games.OP_MOVE, 1, 7, 3, Games.OP_STATUS, 0, 4 } };
		game.strItemInfo = new String[][] { {}, {} };
		Npc npc = new Npc(game, 0, 0);
		npc.setData(3, 3, 3, 1, null, 2);
		npc.setAction(0, 0);
		Games.npcs.addElement(npc);
		assertTrue(npc.runTrigger(1));
		assertEquals(13, game.getSetStatus(0, 0, false));
		for (int i = 0; i < 200 && game.getSetStatus(0, 0, false) == 13; i++) {
			game.run(0);
		}
		assertEquals(6, game.getSetStatus(0, 0, false));
		assertEquals(7, npc.nByteData[0]);
		// The walk ends on cell 7,3, with x at 7*32+16 = 240, and only then does the status step
		// set 4.
		assertEquals(7 * 32 + 16, npc.nShortData[0]);
		assertEquals(3, npc.nByteData[1]);
		assertEquals(4, game.getSetNPCStatus(-1, 1, 0, false));
	}

	/** Signs a new account in on server 1 of the stand-in, with its property uploaded; returns its id. */
	String signIn(String account) throws Exception {
		// start(0) returns the port the server took, and a nanoTime suffix makes every account
		// new.
		System.setProperty("gtw.port", "" + GameServerMain.start(0));
		System.setProperty("uc.account", account + System.nanoTime());
		GTWGame.closeSdk();
		UCGameSDK.defaultSDK().login(GTWGame.con, (code, sid) -> {
		});
		assertEquals("0", GTWGame.SyncAccount(1));
		// The upload makes the account appear in property queries, which lost and won rely on.
		GTWGame.UploadProperty(new int[64], new byte[64]);
		return cd.GameId = GTWGame.getUserID();
	}

	/** The fights lost by account id, as the server counts them. */
	int lost(String id) {
		// Only the account's own row matches, so element 0 is it.
		return GTWGame.DownloadProperty(0, 1, "AUID = '" + id + "'", false, false, false, 1)[0].getLostTime();
	}

	int won(String id) {
		return GTWGame.DownloadProperty(0, 1, "AUID = '" + id + "'", false, false, false, 1)[0].getWinTime();
	}

	/** Ends the fight and runs the main looper until the result the game sends has its answer. */
	void settle(boolean won) throws Exception {
		// Clearing proc makes answered wait for whatever request endFight starts.
		cd.proc = null;
		game.endFight(won);
		answered(null);
	}

	/** Runs the main looper until a request the game makes after before has its answer, a success. */
	void answered(Processes before) throws Exception {
		// Polls for at most 250 x 20 ms until proc is a newer request that has finished, then
		// requires its success.
		for (int i = 0; i < 250 && (cd.proc == before || !cd.proc.isLoadend); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertTrue(cd.proc.issucc);
	}

	@Test
	public void friendListOfOneFriendShowsOnePage() {
		game.menu.friend_total_num = 1;
		game.menu.gameUiSuSuSlect = 0;
		// scaled drawing queues the texts instead of drawing them
		GameThread.isSuofang = true;
		try {
			game.menu.drawUiFriend(new Graphics(new Canvas(Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888))));
		} finally {
			GameThread.isSuofang = false;
		}
		boolean page = false;
		for (DrawString d : GameThread.stringVector) {
			// Scaled drawing queues texts in stringVector, which is cleared afterwards so later
			// tests start with it empty.
			page |= d.s.equals("1/1");
		}
		GameThread.stringVector.clear();
		assertTrue(page);
	}

	@Test
	public void pkAndDeleteFromTheSecondRowOfTheFriendListActOnTheFriendDrawnThere() {
		game.newGame();
		game.gotoMap(1, 10, 10, 0);
		game.menu.gameUiSuSuSlect = 0;
		// the server answers the friends and their data in other orders; the rows draw proper
		cd.friend = new Friends[] { new Friends("2", "\u4e59", "0", "1"), new Friends("1", "\u7532", "0", "1") };
		cd.proper = new Property[] { new Property("1", "\u7532", "0", "0", 0, new int[64], new byte[64]),
				new Property("2", "\u4e59", "0", "0", 0, new int[64], new byte[64]) };
		game.menu.dofriend(game.menu.resdatafriend[36] + 1, game.menu.resdatafriend[37] + 1, true);
		// The second row is drawn for friend 乙, even though the property array lists it first.
		assertEquals("\u4e59", game.Npcplayer.Name);
		game.gotoMap(1, 10, 10, 0);
		// the link that loaded the friend list
		cd.proc = new Processes(GameActivity.getInstance(), cd, 4, 0);
		game.menu.dofriend(game.menu.resdatafriend[88] + 1, game.menu.resdatafriend[89] + 1, true);
		// Delete acts on the second row's id, 2.
		assertEquals("2", cd.proc.getCurrentUserid());
	}

	@Test
	public void worldFrameUploadsTheSaveWhenTheLastUploadIsAnIntervalOld() throws Exception {
		signIn("upload");
		game.gotoMap(1, 10, 10, 0);
		cd.nStatus = 101;
		// Makes the last upload exactly UPDATE_MINUTES old, so one logic frame starts request 14
		// with the save.
		cd.LUpdateTime = System.currentTimeMillis() - CatDisp.UPDATE_MINUTES * 60000;
		Processes before = cd.proc;
		cd.logic();
		answered(before);
		assertEquals(14, cd.proc.id);
		assertTrue(GTWGame.DownloadData().getData().length > 0);
	}

	@Test
	public void addingTheTutorialAccountDoesTheFriendTaskAndMakesItAFriendToPk() throws Exception {
		signIn("friend");
		game.mainTask.taskId = game.TaskTeshu_加好友;
		game.gotoMap(1, 10, 10, 0);
		// the stranger tab, its first row, the add button of the player's screen
		Processes before = cd.proc;
		// Link 4 with sub-id 1 loads the stranger list. Row one is picked and then added.
		cd.DataLinking(4, 1);
		answered(before);
		game.menu.gameUiSuSuSlect = 1;
		game.menu.dofriend(game.menu.resdatafriend[12] + 1, game.menu.resdatafriend[13] + 1, true);
		assertFalse(game.Npcplayer.Is_nodata);
		Processes list = cd.proc;
		game.menu.dofriend(game.menu.resdataothratt[34] + 1, game.menu.resdataothratt[35] + 1, true);
		answered(list);
		assertTrue(game.Is_TeshuComp);
		// The added account now heads the friend list.
		assertEquals("85486199", GTWGame.GetFriendsList(cd.GameId, true, 0, 5, 1)[0].getFriendId());
	}

	@Test
	public void wonPkAgainstTheTutorialAccountIsSubmitted() throws Exception {
		signIn("pk");
		// A won PK must add a loss to the opponent's server count.
		int before = lost("85486199");
		game.menu.JiemianState = 2;
		game.Npcplayer = new XPlayer(game, false, GTWGame.DownloadProperty(0, 1, "AUID = '85486199'", false, true, false, 1)[0]);
		settle(true);
		assertEquals(before + 1, lost("85486199"));
	}

	@Test
	public void lostPkCountsAWinForTheOpponent() throws Exception {
		String me = signIn("pk");
		int before = won("85486199");
		game.menu.JiemianState = 2;
		game.Npcplayer = new XPlayer(game, false, GTWGame.DownloadProperty(0, 1, "AUID = '85486199'", false, true, false, 1)[0]);
		settle(false);
		assertEquals(before + 1, won("85486199"));
		// A lost PK also counts the new account's own first loss.
		assertEquals(1, lost(me));
	}

	@Test
	public void wonRingArenaFightReachesTheServer() throws Exception {
		String owner = signIn("owner");
		// The owner opens a ring with a stake of 100 and zero data before the challenger signs in.
		assertEquals("0", GTWGame.SetArena(100, 1, new int[64], new byte[64]));
		signIn("challenger");
		cd.leitaiArena = GTWGame.DownloadArenaList(0, 50, 1, 0);
		for (int i = 0; i < cd.leitaiArena.length; i++) {
			if (cd.leitaiArena[i].getUserId().equals(owner)) {
				game.menu.tizhanId = i;
			}
		}
		Arena a = cd.leitaiArena[game.menu.tizhanId];
		// Sized so the found ring's index is valid, with only that entry filled.
		cd.properLeitai = new Property[game.menu.tizhanId + 1];
		cd.properLeitai[game.menu.tizhanId] = new Property(a.getUserId(), a.getUserNickname(), "", "", 0, a.getIntData(), a.getBytesData());
		assertEquals("0", GTWGame.ChallengeArena(a.getArenaId()));
		game.menu.JiemianState = 3;
		settle(true);
		assertEquals(1, lost(owner));
	}

	@Test
	public void wonLadderFightPaysHonourReachesTheServerAndTakesTheRank() throws Exception {
		String foe = signIn("top");
		GTWGame.GetPvpList();
		int top = Pvp.getOwnRanking();
		String me = signIn("climber");
		GTWGame.GetPvpList();
		cd.jinjichangProperty = GTWGame.DownloadProperty(0, 1, "AUID = '" + foe + "'", false, true, false, 1);
		game.Npcplayer = new XPlayer(game, false, cd.jinjichangProperty[0]);
		game.menu.tijingjiId = 0;
		game.menu.JiemianState = 4;
		settle(true);
		assertTrue(game.player.getShortDataValue(30) > 0);
		assertEquals(1, lost(foe));
		Pvp own = cd.pvplist[cd.pvplist.length - 1];
		assertEquals(me, own.getUserId());
		// The climber's own entry, last in pvplist, takes the rank the first account held.
		assertEquals(top, own.getRanking());
	}

	@Test
	public void beatenOnlineBossPutsItsLootInTheBag() throws Exception {
		signIn("boss");
		game.newGame();
		int before = goods(2005) + goods(2007);
		Processes list = cd.proc;
		// Link 22 loads the online bosses, and answered waits for the list.
		cd.DataLinking(22, 0);
		answered(list);
		// the first boss the stand-in serves, 木人桩: a 挂机丹 or a 回气丹
		Menu.gameMenuSelectOffset = 0;
		game.menu.paihangUiNext = 0;
		game.menu.JiemianState = 5;
		game.menu.isDiannao = true;
		game.gotoMap(3, 10, 10, 0);
		// the boss fights with the skill its row lists
		assertArrayEquals(new int[] { 1, -1, -1, -1, -1 }, game.Npcobj.shortcutsKeySet);
		game.endFight(true);
		assertEquals(before + 1, goods(2005) + goods(2007));
	}

	@Test
	public void confirmedBuyOfAShopPagesOnlyGoodBuysIt() throws Exception {
		signIn("shop");
		Menu m = game.menu;
		m.gameUiSuSuSlect = 2;
		m.gameUiNext = 3;
		Processes list = cd.proc;
		cd.DataLinking(1, 2);
		answered(list);
		// 丹药's last page holds 大还丹 alone
		assertEquals(1, cd.shoplist[2].length);
		m.shopselectIndex = 0;
		m.shoptempdalei = 2;
		m.shoptempxiaolei = cd.shoplist[2][0].getGoodsId();
		cd.dialognumber = 1;
		m.isclew = m.showYes = true;
		m.showyesid = 0;
		list = cd.proc;
		// The click at 400,310 confirms the buy.
		m.doShop(400, 310, true);
		answered(list);
		// A new account starts with 200 gold, and exactly the goods price is taken.
		assertEquals(200 - cd.shoplist[2][0].getGoodsPrice(), GTWGame.getGold());
	}

	@Test
	public void chatSendWithinFiveSecondsOfTheLastIsRefusedWithItsPrompt() throws Exception {
		signIn("chat");
		GameUiChat chat = cd.gameUiChat;
		chat.state = 2;
		short[] send = chat.touchArea[2][4];
		cd.isPointerX = send[0] + 1;
		cd.isPointerY = send[1] + 1;
		// Setting the last send TOTALTIME ago lets the first message through.
		chat.oldsendTime = System.currentTimeMillis() - chat.TOTALTIME;
		chat.chatString = "first";
		chat.doUi(true);
		// Waits at most 5 seconds for the sent message to show in chatVector.
		for (int i = 0; i < 250 && chat.chatVector.isEmpty(); i++) {
			Thread.sleep(20);
			chat.doShow();
		}
		assertEquals("first", ((Loudspeaker) chat.chatVector.lastElement()).getMsg());
		chat.chatString = "second";
		chat.doUi(true);
		// A second send right away is refused with the prompt, and after half a second the list
		// still holds one message.
		assertTrue(Menu.stringInfo[0].startsWith("您的发言"));
		Thread.sleep(500);
		chat.doShow();
		assertEquals(1, chat.chatVector.size());
	}
}
