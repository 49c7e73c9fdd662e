/*
 * Checks the generated game assets the way the game reads them. readIndex runs once before any
 * test and parses res.png into static tables: offset groups, strings, areas, draw positions and
 * object templates. It also parses resFrame.bin into frames. Each test then opens other asset
 * files at offsets taken from group and checks cross references between them. The helpers table,
 * set, cell, rows, parts, numbers, image and size mirror the game's readers, so every test depends
 * on readIndex having filled the statics first.
 */
package hy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Re-reads the assets that src/main/data/DataGen.java writes into the build directory, in the
 * order CatDisp reads them, and checks the rules the game's code puts on them.
 */
public class GameDataTest {
	static File assets;
	/**
	 * Each row holds offsets into one asset file, as used below: 1 into resDataSets.bin, 3 into
	 * resimg.png, 4 into resUI.bin and 6 into resFrame.bin. Row 5 has one entry per resmap file.
	 */
	static int[][] group;
	static String[] str;
	/**
	 * drawPos holds two ints per piece. The first carries the image index in its top 10 bits, and
	 * the second carries the size in its low 24 bits.
	 */
	static int[] area, drawPos;
	/**
	 * Per template, bits 0-3 hold the speed and bits 4-9 the class.
	 */
	static int[] objSpeed;
	static short[][][] objPos;
	static int[][] frames;

	/**
	 * Reads the whole file into memory, so available() is exactly the bytes left. The callers
	 * compute the current offset as file size minus available.
	 */
	static DataInputStream open(String name) throws IOException {
		return new DataInputStream(new ByteArrayInputStream(Files.readAllBytes(new File(assets, name).toPath())));
	}

	/** CatDisp.loadData for the classes used: 0 strings, 1 ints, 2 shorts; null when empty. */
	static Object table(DataInputStream in, int nc, int cls) throws IOException {
		// A positive nc is a count fixed by the caller. Otherwise the count is read as a short,
		// and a count of zero or less gives null.
		if (nc <= 0)
			nc = in.readShort();
		if (nc <= 0)
			return null;
		// All three arrays are allocated, but only the one matching cls is filled and returned.
		Object[] s = new String[nc];
		int[] i = new int[nc];
		short[] h = new short[nc];
		for (int k = 0; k < nc; k++) {
			if (cls == 0)
				s[k] = in.readUTF();
			else if (cls == 1)
				i[k] = in.readInt();
			else
				h[k] = in.readShort();
		}
		return cls == 0 ? s : cls == 1 ? i : h;
	}

	@BeforeClass
	public static void readIndex() throws IOException {
		// test-classes sits in the build directory, next to the generated assets
		assets = new File(new File(GameDataTest.class.getProtectionDomain().getCodeSource().getLocation().getPath())
				.getParentFile(), "assets");
		DataInputStream in = open("res.png");
		// The top 8 bits of head give the number of groups, and bit 23 flags a device block, which
		// must be absent.
		int head = in.readInt();
		group = new int[head >> 24][];
		for (int g = 0; g < group.length; g++)
			group[g] = (int[]) table(in, 0, 1);
		// The UTF string and the tables at 245 and 247 are read only to move past them.
		in.readUTF();
		str = (String[]) table(in, 0, 0);
		table(in, 0, 1);
		area = (int[]) table(in, 0, 1);
		table(in, 0, 2);
		// The count is a number of pieces, doubled because each piece takes two ints.
		drawPos = (int[]) table(in, in.readShort() << 1, 1);
		objSpeed = new int[in.readShort()];
		objPos = new short[objSpeed.length][][];
		for (int i = 0; i < objSpeed.length; i++) {
			objSpeed[i] = in.readInt();
			// The row count is one unsigned byte, from 0 to 255.
			objPos[i] = new short[in.readByte() & 0xFF][];
			for (int j = 0; j < objPos[i].length; j++)
				objPos[i][j] = (short[]) table(in, 0, 2);
		}
		assertFalse("device block", ((head >> 23) & 1) != 0);
		assertEquals("replacement images", 0, in.readShort());
		assertEquals("res.png fully read", 0, in.available());

		// resFrame.bin is read forward from offset to offset, so frames must lie back to back
		in = open("resFrame.bin");
		frames = new int[group[6].length][];
		for (int f = 0; f < frames.length; f++) {
			// Frame f must start at the byte offset its index entry gives, meaning the frames lie
			// back to back with no gap.
			assertEquals("frame " + f + " offset", group[6][f], 0 + Files.size(new File(assets, "resFrame.bin").toPath()) - in.available());
			frames[f] = (int[]) table(in, 0, 1);
			assertNotNull("frame " + f + " empty", frames[f]);
		}
	}

	@Test
	public void indexGroupsAndImagePack() throws IOException {
		assertTrue(group.length >= 7);
		assertTrue("data sets", group[1].length >= 52);
		assertTrue("UI records", group[4].length >= 101);
		assertTrue("maps", group[5].length >= 10);
		assertNotNull("nArea", area);
		DataInputStream in = open("resimg.png");
		long size = Files.size(new File(assets, "resimg.png").toPath());
		for (int i = 0; i < group[3].length; i++) {
			// Each image is an int length followed by its bytes. It must start where the index
			// says, and its first byte must be 0x89, the start of the PNG signature.
			assertEquals("image " + i + " offset", group[3][i], size - in.available());
			byte[] png = new byte[in.readInt()];
			in.readFully(png);
			assertEquals("image " + i + " is a PNG", 0x89, png[0] & 0xFF);
		}
		for (int p = 0; p < drawPos.length; p += 2)
			assertTrue("piece " + p / 2 + " image", (drawPos[p] >>> 22) < group[3].length);
	}

	@Test
	public void stringsHaveTheLinesAndPlaceholdersTheCodeUses() throws IOException {
		assertEquals(52, str.length);
		for (int i = 0; i < str.length; i++)
			if (i != 0 && i != 1 && i != 4) // these come from CH.txt
				assertTrue("entry " + i, str[i].split("\n", -1).length >= 48);
		// entry, line, arguments the code formats it with: more '*' than arguments throws
		int[][] format = { { 39, 0, 3 }, { 39, 2, 1 }, { 39, 3, 2 }, { 39, 4, 2 }, { 39, 5, 3 }, { 39, 6, 3 }, { 39, 10, 2 },
				{ 39, 11, 2 }, { 39, 12, 3 }, { 39, 13, 3 }, { 40, 0, 1 }, { 40, 1, 1 }, { 40, 3, 1 }, { 44, 3, 2 }, { 47, 1, 1 },
				{ 47, 2, 1 }, { 47, 3, 2 }, { 47, 4, 2 }, { 47, 6, 1 }, { 47, 7, 1 }, { 47, 8, 1 }, { 49, 7, 1 }, { 50, 7, 1 },
				{ 50, 9, 1 }, { 51, 3, 1 }, { 51, 4, 1 }, { 51, 6, 1 } };
		for (int[] f : format)
			assertTrue("entry " + f[0] + " line " + f[1], str[f[0]].split("\n")[f[1]].chars().filter(c -> c == '*').count() <= f[2]);
		for (String s : str)
			assertFalse("a lone $ ends a text", s.endsWith("$") && !s.endsWith("$$"));

		// CH.txt: UTF-8 without BOM, four lines ended by \n, menu items "number:text"
		byte[] ch = Files.readAllBytes(new File(assets, "CH.txt").toPath());
		// 0xEF is the first byte of a UTF-8 byte order mark.
		assertFalse("BOM", (ch[0] & 0xFF) == 0xEF);
		String[] lines = new String(ch, StandardCharsets.UTF_8).split("\n", -1);
		assertTrue(lines.length >= 5);
		for (int l = 0; l < 2; l++)
			for (String item : lines[l].split("\\|"))
				Integer.parseInt(item.substring(0, item.indexOf(':')));
	}

	/**
	 * CatDisp.splitString stops at the first empty line (a separator at index 0), so a text the
	 * code splits and then indexes needs no empty field up to the highest index read: entry (or
	 * set, row, column with its separator) and that index.
	 */
	@Test
	public void splitTextsHaveNoEmptyFieldBeforeTheLastIndexRead() throws IOException {
		int[][] read = { { 5, 5 }, { 7, 4 }, { 9, 5 }, { 11, 16 }, { 14, 4 }, { 15, 7 }, { 18, 7 }, { 19, 10 }, { 20, 17 },
				{ 21, 8 }, { 22, 19 }, { 23, 19 }, { 24, 5 }, { 25, 7 }, { 26, 38 }, { 27, 13 }, { 28, 7 }, { 30, 18 },
				{ 31, 15 }, { 35, 2 }, { 36, 12 }, { 38, 3 }, { 41, 7 }, { 42, 47 }, { 43, 47 } };
		for (int[] r : read)
			assertTrue("entry " + r[0] + " splits into fewer than " + (r[1] + 1), parts(str[r[0]], '\n') > r[1]);
		// GameQiaoYu.getJiangli labels six rewards with line 8 of entry 51
		assertTrue("encounter reward labels", parts(str[51].split("\n")[8], '|') > 5);
		// the guide (set 33): titles and '|' pages in rows 0..4
		List<Object> guide = set(33);
		assertTrue("guide rows", rows(guide) >= 10);
		// a gift pack's contents: XPlayer.getItimCut sizes every item by the first, Menu.consumeWupin reads id^quality^count
		List<Object> gifts = set(40);
		for (int r = 0; r < rows(gifts); r++)
			for (String item : ((String) cell(gifts, r, 7)).split("\\|"))
				assertEquals("gift pack " + r + " item " + item, 3, parts(item, '^'));
	}

	/** How many parts CatDisp.splitString(s, c) gives before the rest is kept whole. */
	static int parts(String s, char c) {
		// The loop counts a part and cuts past each separator found after index 0. It stops when
		// the separator is absent or sits at index 0, meaning an empty field. For example,
		// "a\nb\n\nc" gives n=3 with "\nc" left, which returns 2. An empty string returns 1.
		int n = 1, id;
		while ((id = s.indexOf(c)) > 0) {
			n++;
			s = s.substring(id + 1);
		}
		// A separator left at index 0 means the last counted part was empty, so it is not counted.
		return s.indexOf(c) == 0 ? n - 1 : n;
	}

	/** Minimum marker count of the frames the code reads with getUiPoint/getUiArea: ui, frame, markers. */
	static final int[][] MARKERS = { { 1, 0, 41 }, { 2, 0, 40 }, { 3, 11, 6 }, { 3, 12, 8 }, { 3, 14, 11 }, { 3, 15, 11 },
			{ 3, 16, 8 }, { 3, 17, 6 }, { 3, 18, 18 }, { 3, 19, 4 }, { 3, 22, 6 }, { 3, 25, 18 }, { 3, 26, 20 }, { 13, 0, 4 },
			{ 14, 0, 48 }, { 14, 2, 40 }, { 14, 3, 16 }, { 14, 4, 29 }, { 14, 5, 39 }, { 14, 9, 20 }, { 14, 10, 44 }, { 14, 11, 12 },
			{ 14, 12, 43 }, { 14, 13, 34 }, { 14, 14, 4 }, { 14, 15, 4 }, { 14, 19, 8 }, { 14, 20, 96 }, { 14, 21, 8 },
			{ 14, 22, 3 }, { 14, 23, 6 }, { 14, 24, 12 }, { 14, 25, 2 }, { 14, 26, 6 }, { 14, 28, 12 }, { 14, 29, 32 },
			{ 14, 30, 16 }, { 14, 31, 12 }, { 14, 32, 19 }, { 14, 34, 8 }, { 14, 35, 27 }, { 14, 36, 22 }, { 14, 37, 22 },
			{ 14, 38, 20 }, { 14, 40, 32 }, { 14, 41, 84 }, { 14, 42, 4 }, { 14, 44, 6 }, { 14, 45, 24 }, { 14, 46, 36 },
			{ 14, 47, 22 }, { 14, 50, 12 }, { 14, 51, 12 }, { 14, 52, 31 }, { 14, 53, 34 }, { 14, 54, 15 }, { 14, 55, 24 },
			{ 14, 56, 9 }, { 15, 0, 20 }, { 24, 0, 2 }, { 81, 0, 3 }, { 81, 1, 10 }, { 81, 2, 12 }, { 88, 0, 2 } };

	@Test
	public void uiRecordsHoldTheFramesAndMarkersTheScreensIndex() throws IOException {
		short[][] data = new short[group[4].length][];
		Set<Integer> owned = new HashSet<>();
		for (int u = 0; u < data.length; u++) {
			// The file is reopened per record so skipBytes can jump straight to the record's
			// absolute offset.
			DataInputStream in = open("resUI.bin");
			in.skipBytes(group[4][u]);
			// Each record is a skipped short table, then its list of owned frames, then the frames
			// the screens index.
			table(in, 0, 2);
			short[] frame = (short[]) table(in, 0, 2);
			data[u] = (short[]) table(in, 0, 2);
			assertNotNull("ui " + u + " has frames", data[u]);
			for (short f : frame)
				assertTrue("frame " + f + " shared between UIs (byte ref counts)", owned.add((int) f));
			for (short f : data[u]) {
				assertTrue("ui " + u + " frame " + f + " listed", contains(frame, f));
				for (int e : frames[f])
					assertTrue("ui " + u + " frame holds only image pieces", (e >>> 24) != 0xFF);
				// The first nine pieces of every indexed frame need a nonzero size, except in UI
				// 5.
				for (int p = 0; p < 9 && u != 5; p++) // 9-slice boxes divide by these sizes
					assertTrue("ui " + u + " piece " + p + " has a size", size(frames[f][p]) != 0);
			}
		}
		// The marker is whatever image the first piece of UI 5's third indexed frame draws.
		// Markers elsewhere are counted by matching that image.
		int marker = image(frames[data[5][2]][0]);
		for (int[] m : MARKERS) {
			int n = 0;
			for (int e : frames[data[m[0]][m[1]]])
				n += image(e) == marker ? 1 : 0;
			assertTrue("ui " + m[0] + " frame " + m[1] + ": " + n + " markers", n >= m[2]);
		}
		// The upper 12 bits of the 24-bit size are read as the width here.
		assertTrue("loading bar width", size(frames[data[6][0]][0]) >>> 12 >= 100);
		// the guides screen divides by the height of its text box (markers 18-19) in lines
		List<Integer> y = new ArrayList<>();
		for (int e : frames[data[14][45]])
			if (image(e) == marker)
				y.add((e & 0x3FF) - 512);
		assertTrue("guide text box height", y.get(19) - y.get(18) >= 30);
	}

	static boolean contains(short[] a, short v) {
		for (short x : a)
			if (x == v)
				return true;
		return false;
	}

	static int image(int entry) {
		// The sign-extending shift is masked to the 12 bits from bit 20, which give the piece
		// index. The index is doubled to reach the pair's first int, whose top 10 bits are the
		// image.
		return drawPos[((entry >> 20) & 0xFFF) << 1] >>> 22;
	}

	static int size(int entry) {
		// Same piece index, second int of the pair: its low 24 bits are the size.
		return drawPos[(((entry >> 20) & 0xFFF) << 1) + 1] & 0xFFFFFF;
	}

	/** A data set as CatDisp.resLoadData lays it out: labels, formats, then strings and ints per row. */
	static List<Object> set(int id) throws IOException {
		DataInputStream in = open("resDataSets.bin");
		in.skipBytes(group[1][id]);
		// Layout: column and row counts, a label per column, a format per column, then per row a
		// count of strings and ints followed by the values.
		short cols = in.readShort(), rows = in.readShort();
		List<Object> v = new ArrayList<>();
		// The list holds labels at 0 and formats at 1, then each row's string array and int array,
		// so row r sits at 2r+2 and 2r+3.
		v.add(table(in, cols, 0));
		v.add(table(in, cols, 1));
		short ns = in.readShort(), ni = in.readShort();
		for (int r = 0; r < rows; r++) {
			String[] t = new String[ns];
			for (int k = 0; k < ns; k++)
				t[k] = in.readUTF();
			int[] n = new int[ni];
			for (int k = 0; k < ni; k++)
				n[k] = in.readInt();
			v.add(t);
			v.add(n);
		}
		return v;
	}

	/** vecGetSetData for reading: a string cell or, for an int column, the int. */
	static Object cell(List<Object> set, int row, int col) {
		// A format's low byte 0 marks a string column, and bits 8-15 give the index within that
		// row's array. For example, 0x0301 reads ints[3] of the row.
		int fmt = ((int[]) set.get(1))[col];
		return (fmt & 0xFF) == 0 ? ((String[]) set.get(2 * row + 2))[(fmt >> 8) & 0xFF]
				: ((int[]) set.get(2 * row + 3))[(fmt >> 8) & 0xFF];
	}

	static int rows(List<Object> set) {
		// Subtracts the two header entries and halves, since each row adds two arrays.
		return (set.size() - 2) / 2;
	}

	/** Parses every ^ | or newline separated part of a cell as a number, as the code does. */
	static int numbers(Object cell) {
		// An empty cell splits into one empty string, which makes parseInt throw, so empty number
		// cells fail.
		String[] p = ((String) cell).split("[\\^|\n]");
		for (String s : p)
			Integer.parseInt(s);
		return p.length;
	}

	@Test
	public void dataSetsHoldTheRowsAndNumbersTheCodeParses() throws IOException {
		for (int id = 0; id < 52; id++)
			assertTrue("set " + id + " header", ((int[]) set(id).get(1)).length >= 1);
		List<Object> hero = set(0);
		assertEquals(33, ((int[]) hero.get(1)).length);
		assertTrue("hero HP", (int) cell(hero, 0, 0) > 0);
		assertTrue("hero level", (int) cell(hero, 0, 11) >= 1);
		// The cell lists skill and level pairs, so its number count must be even.
		assertEquals("skill^level pairs", 0, numbers(cell(hero, 0, 30)) % 2);
		List<Object> skill = set(5);
		assertTrue(rows(skill) >= 41);
		for (int r = 0; r < rows(skill); r++)
			for (int c = 1; c <= 4; c++)
				numbers(cell(skill, r, c));
		List<Object> world = set(25);
		assertTrue(rows(world) >= 16);
		for (int r = 0; r < 16; r++) {
			assertEquals(2, numbers(cell(world, r, 1)));
			assertEquals(2, numbers(cell(world, r, 2)));
			int map = (int) cell(world, r, 3);
			assertTrue("region " + r + " fight map", map >= 3 && map <= 8);
			// Group g's rows start at g*5-4. For example, group 2 covers rows 6 to 10, and row 10
			// must exist in set 1.
			int enemyRow = Integer.parseInt(((String) cell(world, r, 1)).split("\\^")[1]) * 5 - 4;
			assertTrue("region " + r + " enemies", enemyRow + 4 < rows(set(1)));
		}
		List<Object> drops = set(30);
		for (int r = 0; r < 4; r++) {
			assertEquals(2, numbers(cell(drops, r, 0)));
			numbers(cell(drops, r, 1));
		}
		int[][] parsed = { { 6, 0 }, { 6, 3 }, { 9, 0 }, { 18, 0 }, { 18, 1 }, { 29, 0 }, { 29, 4 }, { 31, 1 }, { 34, 0 }, { 37, 0 },
				{ 48, 9 }, { 48, 13 } };
		for (int[] p : parsed) {
			List<Object> s = set(p[0]);
			for (int r = 0; r < rows(s); r++)
				numbers(cell(s, r, p[1]));
		}
		List<Object> enemy = set(1);
		for (int r = 0; r < rows(enemy); r++)
			assertTrue("enemy " + r + " HP", (int) cell(enemy, r, 2) > 0);
		assertTrue("cheats levels 1-9", rows(set(47)) >= 10);
	}

	@Test
	public void sectTenthRoundRewardsAreItemsTheGameHolds() throws IOException {
		// XPlayer.compMenTask gives column 1 of the item in column 0; Games.getGoid puts an item
		// 2xxx, 3xxx or 7xxx at row id % 1000 of set 19, 20 or 40, and the bag takes row 0 for none
		List<Object> reward = set(28);
		assertTrue(rows(reward) > 0);
		for (int r = 0; r < rows(reward); r++) {
			// The id's thousands digit picks the item table: 2 gives set 19, 3 gives 20 and 7
			// gives 40. Row id % 1000 must lie from 1 to the last row. For example, 2005 is set
			// 19, row 5.
			int id = (int) cell(reward, r, 0), type = id / 1000;
			int items = type == 2 ? 19 : type == 3 ? 20 : type == 7 ? 40 : -1;
			assertTrue("reward " + r + " item " + id, items > 0 && id % 1000 > 0 && id % 1000 < rows(set(items)));
			assertFalse("reward " + r + " name", ((String) cell(set(items), id % 1000, 0)).isEmpty());
			assertTrue("reward " + r + " count", (int) cell(reward, r, 1) > 0);
		}
	}

	@Test
	public void enemyGroupIsOneMonsterAndItsLevelsAreItsRows() throws IOException {
		// the region panel names row g*5-4, the fight end row g*5; the fight restart fights row 等级 .. 等级+4
		List<Object> enemy = set(1);
		for (int r = 1; r < rows(enemy); r++) {
			// Each row's level equals its row number. Its name equals that of the first row of its
			// block of five: (r+4)/5*5-4, so row 7 shares the name of row 6.
			assertEquals("enemy " + r + " level", r, cell(enemy, r, 1));
			assertEquals("enemy " + r + " name", cell(enemy, (r + 4) / 5 * 5 - 4, 0), cell(enemy, r, 0));
		}
	}

	@Test
	public void tutorialTasksAreGivenTakenBackAndFoughtInRegionsTheWorldMapOpens() throws IOException {
		// the world map opens regions 1 .. MAXMAP/10; each names two enemy groups and two NPCs
		List<Object> task = set(4), world = set(25);
		Set<Object> groups = new HashSet<>(), npcs = new HashSet<>();
		for (int r = 1; r <= CatDisp.MAXMAP / 10; r++)
			for (int c = 1; c <= 2; c++)
				for (String s : ((String) cell(world, r, c)).split("\\^"))
					(c == 1 ? groups : npcs).add(Integer.valueOf(s));
		for (int t = 1; t <= 14; t++) {
			assertTrue("task " + t + " giver", npcs.contains(cell(task, t, 4)));
			assertTrue("task " + t + " taker", npcs.contains(cell(task, t, 5)));
			// Type 1 marks a task fought against an enemy group, held in column 8.
			if ((int) cell(task, t, 2) == 1)
				assertTrue("task " + t + " enemies", groups.contains(cell(task, t, 8)));
		}
		// an NPC's side task is fought in the NPC's own region (地区 = region + 1)
		List<Object> npc = set(26), side = set(8);
		for (int n = 1; n < rows(npc); n++) {
			int z = (int) cell(npc, n, 4), region = (int) cell(npc, n, 2) - 1;
			if (z > 0 && region >= 1 && region <= CatDisp.MAXMAP / 10 && (int) cell(side, z, 2) == 1)
				assertTrue("side task " + z, ("^" + cell(world, region, 1) + "^").contains("^" + cell(side, z, 8) + "^"));
		}
	}

	@Test
	public void objectsAndMapsCarryWhatFightsAndWalkingNeed() throws IOException {
		assertEquals(64, objSpeed.length);
		for (int i = 0; i < objSpeed.length; i++) {
			// Template i must carry class i in bits 4-9, and its speed in bits 0-3 must be at
			// least 1.
			assertEquals("template " + i + " class", i, (objSpeed[i] >> 4) & 0x3F);
			assertTrue("speed", (objSpeed[i] & 0xF) >= 1);
			for (short[] row : objPos[i])
				for (short f : row) {
					int key = frames[f][frames[f].length - 1];
					// A frame's last int is its key word, with bits 23-31 set to 510.
					assertEquals("frame " + f + " ends with its key word", 510, (key >> 23) & 0x1FF);
				}
			// The low byte of the key word of a template's first frame indexes area, and that
			// entry must be nonzero.
			int def = frames[objPos[i][0][0]][frames[objPos[i][0][0]].length - 1] & 0xFF;
			assertTrue("template " + i + " defence box", def < area.length && area[def] != 0);
		}
		boolean strikes = false;
		for (short f : objPos[15][0])
			strikes |= ((frames[f][frames[f].length - 1] >> 8) & 0x7FF) != 2047;
		assertTrue("a blade light strikes", strikes);

		for (int m = 0; m < group[5].length; m++) {
			DataInputStream in = open("resmap" + m + ".bin");
			// A map starts with a name, its image and frame lists, a string table, an int table,
			// 12 info bytes and a five-int mask table.
			in.readUTF();
			short[] dib = (short[]) table(in, 0, 2), frm = (short[]) table(in, 0, 2);
			table(in, 0, 0);
			table(in, 0, 1);
			byte[] info = new byte[12];
			in.readFully(info);
			int[] mask = (int[]) table(in, 5, 1);
			short items = in.readShort();
			// Each item takes four bytes and is skipped.
			in.skipBytes(items * 4);
			for (int l = 0; l < 2; l++) {
				short[] list = new short[in.readShort()];
				for (int k = 0; k < list.length; k++)
					list[k] = in.readShort();
				if (l == 1)
					for (int c : new int[] { 1, 2, 15, 20, 37 })
						assertTrue("map " + m + " class " + c, contains(list, (short) c));
			}
			short groups = in.readShort();
			// Maps 3 to 8 must have at least one trigger group.
			assertTrue("map " + m + " has group 1, the fight opponent's", m < 3 || m > 8 || groups >= 1);
			for (int g = groups; g > 0; g--) { // trigger groups: strings, script
				table(in, 0, 0);
				table(in, 0, 1);
			}
			// The width and height are signed bytes and must be at least 11, because the start
			// cell is 10,10.
			int mw = in.readByte(), mh = in.readByte();
			assertTrue("map " + m + " size", mw >= 11 && mh >= 11);
			int[][] cells = new int[mh][];
			for (int y = 0; y < mh; y++)
				cells[y] = (int[]) table(in, mw, 1);
			// Every byte must be consumed, so the layout read above is complete.
			assertEquals(0, in.available());
			// The start cell has no bit of the first mask set, so it is passable.
			assertEquals("start cell passable", 0, cells[10][10] & mask[0]);
			assertTrue(info[6] > 0 && info[8] > 0);
			for (short[][] t : objPos)
				for (short[] row : t)
					for (short f : row) {
						assertTrue("map " + m + " lists frame " + f, contains(frm, f));
						for (int e : frames[f])
							assertTrue("map " + m + " lists image", e < 0 || contains(dib, (short) image(e)));
					}
		}
	}

	@Test
	public void everySoundTheCodeLoadsIsAWave() throws IOException {
		String[] names = { "kaichang", "qianghuafi", "qianghuasu", "zadi", "yinzhang", "kanji", "kuihua", "paishandaohai",
				"huichun", "huadi", "zhiming", "qisi", "lunhui", "huowu", "jidi", "feilong", "fengyin", "xixie", "fengduenshu",
				"zidian", "fengzhixi", "liedi", "jiutianshenlei", "musicback1", "musicback", "musicfiht" };
		for (String n : names) {
			// The sounds lie in res-gen/raw next to the assets directory. Each must begin with the
			// RIFF tag and be over 1000 bytes long.
			byte[] w = Files.readAllBytes(new File(assets.getParentFile(), "res-gen/raw/" + n + ".wav").toPath());
			assertArrayEquals(n, "RIFF".getBytes(StandardCharsets.US_ASCII), java.util.Arrays.copyOf(w, 4));
			assertTrue(n + " has sound", w.length > 1000);
		}
	}
}
