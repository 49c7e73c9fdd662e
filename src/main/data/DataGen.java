import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import javax.imageio.ImageIO;

/**
 * Builds the game's assets and sounds from the readable sources in this folder (JDK only).
 * Run: java src/main/data/DataGen.java src/main/data OUT
 * Writes OUT/assets/ (res.png, resimg.png, resFrame.bin, resUI.bin, resDataSets.bin,
 * resmap0.bin .. resmap9.bin, CH.txt, logo1.png) and OUT/res-gen/raw/NAME.wav.
 * The formats are the ones CatDisp's loaders read; README.md in this folder describes the sources.
 */
public class DataGen {
	static final int GROUPS = 7, SETS = 52, UIS = 101, MAPS = 10, TEMPLATES = 64, ROWS = 28;
	static final int CX = 400, CY = 240; // UI frames are laid out around the screen centre
	/** The CJK font the words on buttons are drawn in (Debian's fonts-droid-fallback). */
	static final String FONT = "/usr/share/fonts/truetype/droid/DroidSansFallbackFull.ttf";
	Font font;

	final Path src;
	final Map<String, Color> colours = new LinkedHashMap<>();
	// images: key -> index; image 0 is the clear image, 1 the marker image
	final Map<String, Integer> imageIndex = new LinkedHashMap<>();
	final List<int[]> imageSize = new ArrayList<>();
	final Map<String, Integer> pieceIndex = new LinkedHashMap<>();
	final List<int[]> pieces = new ArrayList<>(); // image, sx, sy, w, h
	final List<int[]> frames = new ArrayList<>();
	final List<Integer> area = new ArrayList<>();

	DataGen(Path src) {
		this.src = src;
	}

	public static void main(String[] args) throws Exception {
		DataGen g = new DataGen(Path.of(args[0]));
		g.build(Path.of(args[1]));
	}

	// ------------------------------------------------------------------ source helpers

	List<String[]> lines(String name) throws IOException {
		List<String[]> out = new ArrayList<>();
		for (String l : Files.readAllLines(src.resolve(name), StandardCharsets.UTF_8)) {
			int c = l.indexOf('#');
			if (c >= 0)
				l = l.substring(0, c);
			l = l.trim();
			if (!l.isEmpty())
				out.add(l.split("\\s+"));
		}
		return out;
	}

	static int num(String s) {
		return Integer.parseInt(s);
	}

	// ------------------------------------------------------------------ images and pieces

	int image(String key, int w, int h) {
		Integer i = imageIndex.get(key);
		if (i == null) {
			i = imageIndex.size();
			imageIndex.put(key, i);
			imageSize.add(new int[] { w, h });
		} else {
			int[] s = imageSize.get(i);
			s[0] = Math.max(s[0], w);
			s[1] = Math.max(s[1], h);
		}
		return i;
	}

	int piece(int img, int w, int h) {
		String key = img + "/" + w + "/" + h;
		Integer i = pieceIndex.get(key);
		if (i == null) {
			i = pieces.size();
			pieceIndex.put(key, i);
			pieces.add(new int[] { img, 0, 0, w, h });
		}
		return i;
	}

	/** A solid piece of a named colour, w x h. */
	int solid(String colour, int w, int h) {
		if (!colours.containsKey(colour))
			throw new IllegalArgumentException("unknown colour " + colour);
		return piece(image("solid:" + colour, w, h), w, h);
	}

	/** A shape (arrow, cross, tick, plus, minus, ring, disc) or a word (=WORD) in a colour, on a clear ground or a button. */
	int symbol(String kind, String colour, int w, int h) {
		String[] c = colour.split("/"); // "shape/ground" draws the shape on a button of the ground colour
		for (String x : c)
			if (!colours.containsKey(x))
				throw new IllegalArgumentException("unknown colour " + x);
		return piece(image("sym:" + kind + ":" + c[0] + ":" + w + "x" + h + (c.length > 1 ? ":" + c[1] : ""), w, h), w, h);
	}

	/** A map cell of a colour with a word (=WORD) on it, in the colour a word takes on that ground. */
	int cellWord(String word, String colour, int cell) {
		if (!colours.containsKey(colour) || !word.startsWith("="))
			throw new IllegalArgumentException("map cell " + colour + " " + word);
		return piece(image("sym:" + word + ":" + inkOn(colour) + ":" + cell + "x" + cell + ":" + colour + ":cell", cell, cell), cell, cell);
	}

	/** The colour a shape or word takes on a ground: ink on a pale ground, light on any other. */
	String inkOn(String ground) {
		Color c = colours.get(ground);
		return c.getRed() * 299 + c.getGreen() * 587 + c.getBlue() * 114 > 135000 ? "ink" : "light";
	}

	static int entry(int piece, int dx, int dy) {
		if (dx < -512 || dx > 511 || dy < -512 || dy > 511 || piece >= 0x800)
			throw new IllegalArgumentException("piece " + piece + " offset " + dx + "," + dy);
		return (piece << 20) | ((dx + 512) << 10) | (dy + 512);
	}

	int frame(List<Integer> entries) {
		int[] f = new int[entries.size()];
		for (int i = 0; i < f.length; i++)
			f[i] = entries.get(i);
		frames.add(f);
		return frames.size() - 1;
	}

	BufferedImage paint(String key, int w, int h) {
		BufferedImage bi = new BufferedImage(Math.max(w, 1), Math.max(h, 1), BufferedImage.TYPE_INT_ARGB);
		String[] k = key.split(":");
		Graphics2D g = bi.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		if (k[0].equals("solid")) {
			g.setColor(colours.get(k[1]));
			g.fillRect(0, 0, w, h);
		} else if (k[0].equals("sym")) {
			if (k.length > 4) { // a button: the ground colour behind the shape (a map cell's fills it)
				g.setColor(colours.get(k[4]));
				if (k.length > 5)
					g.fillRect(0, 0, w, h);
				else
					g.fillRoundRect(0, 0, w, h, 10, 10);
			}
			g.setColor(colours.get(k[2]));
			int m = Math.max(2, Math.min(w, h) / 6);
			g.setStroke(new BasicStroke(Math.max(2, Math.min(w, h) / 8f)));
			switch (k[1]) {
			case "left":
				g.fillPolygon(new int[] { w - m, m, w - m }, new int[] { m, h / 2, h - m }, 3);
				break;
			case "right":
				g.fillPolygon(new int[] { m, w - m, m }, new int[] { m, h / 2, h - m }, 3);
				break;
			case "up":
				g.fillPolygon(new int[] { m, w / 2, w - m }, new int[] { h - m, m, h - m }, 3);
				break;
			case "down":
				g.fillPolygon(new int[] { m, w / 2, w - m }, new int[] { m, h - m, m }, 3);
				break;
			case "cross":
				g.drawLine(m, m, w - m, h - m);
				g.drawLine(w - m, m, m, h - m);
				break;
			case "tick":
				g.drawPolyline(new int[] { m, w * 2 / 5, w - m }, new int[] { h / 2, h - m, m }, 3);
				break;
			case "plus":
				g.drawLine(w / 2, m, w / 2, h - m);
				g.drawLine(m, h / 2, w - m, h / 2);
				break;
			case "minus":
				g.drawLine(m, h / 2, w - m, h / 2);
				break;
			case "ring":
				g.drawOval(m, m, w - 2 * m, h - 2 * m);
				break;
			case "outline":
				g.setStroke(new BasicStroke(3));
				g.drawRect(1, 1, w - 3, h - 3);
				break;
			case "disc":
				g.fillOval(0, 0, w, h);
				break;
			default: // d0 .. d9: a digit of seven bars; =WORD: the word, as large as fits
				if (k[1].startsWith("=")) {
					String word = k[1].substring(1).replace('_', ' ');
					if (font().canDisplayUpTo(word) >= 0) // the CJK font has no Latin letters
						throw new IllegalArgumentException("no glyph in " + FONT + " for " + word);
					float size = Math.min(h * 0.7f, 28);
					FontMetrics fm;
					do {
						g.setFont(font().deriveFont(size));
						fm = g.getFontMetrics();
						size--;
					} while (fm.stringWidth(word) > w - 4 && size > 6);
					g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
					g.drawString(word, (w - fm.stringWidth(word)) / 2, (h - fm.getHeight()) / 2 + fm.getAscent());
					break;
				}
				if (!k[1].matches("d[0-9]"))
					throw new IllegalArgumentException("unknown symbol " + k[1]);
				int[] seg = { 0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F };
				int b = seg[k[1].charAt(1) - '0'], t = Math.max(2, w / 6), hh = h / 2;
				int[][] bars = { { t, 0, w - 2 * t, t }, { w - t, t, t, hh - t }, { w - t, hh, t, hh - t }, { t, h - t, w - 2 * t, t },
						{ 0, hh, t, hh - t }, { 0, t, t, hh - t }, { t, hh - t / 2, w - 2 * t, t } };
				for (int i = 0; i < 7; i++)
					if ((b >> i & 1) != 0)
						g.fillRect(bars[i][0], bars[i][1], bars[i][2], bars[i][3]);
			}
		}
		g.dispose();
		return bi;
	}

	Font font() {
		try {
			if (font == null)
				font = Font.createFont(Font.TRUETYPE_FONT, new File(FONT));
			return font;
		} catch (Exception e) {
			throw new IllegalStateException("no CJK font at " + FONT + " (apt-get install fonts-droid-fallback)", e);
		}
	}

	static byte[] png(BufferedImage bi) throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		ImageIO.write(bi, "png", b);
		return b.toByteArray();
	}

	// ------------------------------------------------------------------ UI layouts (ui.txt)

	static class Ui {
		int id;
		List<Integer> frames = new ArrayList<>();
	}

	final Ui[] uis = new Ui[UIS];
	int markerPiece, clearBox[];

	/** The 9 box pieces (corners 0-3, edges 4-7, fill 8) with offsets that tile from their corner. */
	static final int[][] BOX_OFF = { { 4, 4 }, { 4, -4 }, { -4, 4 }, { -4, -4 }, { 4, 4 }, { 4, 4 }, { 4, 4 }, { 4, 4 },
			{ 4, 4 } };

	int[] box(String edge, String fill) {
		int[] p = new int[9];
		for (int i = 0; i < 9; i++)
			p[i] = edge.equals("clear") ? piece(0, 8, 8) : solid(i == 8 ? fill : edge, 8, 8);
		return p;
	}

	void readUi() throws IOException {
		Map<String, int[]> boxes = new TreeMap<>();
		boxes.put("clear", box("clear", "clear"));
		Ui ui = null;
		List<Integer> cur = null;
		int ox = CX, oy = CY;
		for (String[] t : lines("ui.txt")) {
			switch (t[0]) {
			case "colour":
				colours.put(t[1], new Color(Integer.parseInt(t[2], 16)));
				break;
			case "style": // style NAME EDGE FILL: a 9-piece box (corners, edges, fill) for frames
				boxes.put(t[1], box(t[2], t[3]));
				break;
			case "ui":
				ui = new Ui();
				ui.id = num(t[1]);
				if (uis[ui.id] != null)
					throw new IllegalArgumentException("ui " + ui.id + " twice");
				uis[ui.id] = ui;
				cur = null;
				break;
			case "frames": { // frames N [box]: N more frames holding only box pieces
				int[] b = boxes.get(t.length > 2 ? t[2] : "clear");
				for (int n = num(t[1]); n > 0; n--) {
					List<Integer> e = new ArrayList<>();
					for (int i = 0; i < 9; i++)
						e.add(entry(b[i], BOX_OFF[i][0], BOX_OFF[i][1]));
					ui.frames.add(frame(e));
				}
				cur = null;
				break;
			}
			case "frame": { // frame K [box] [origin X Y]: starts frame K (must be the next one)
				if (num(t[1]) != ui.frames.size())
					throw new IllegalArgumentException("ui " + ui.id + " frame " + t[1] + " out of order");
				int[] b = boxes.get(t.length > 2 ? t[2] : "clear");
				if (b == null)
					throw new IllegalArgumentException("unknown box " + t[2]);
				ox = t.length > 4 ? num(t[3]) : CX;
				oy = t.length > 4 ? num(t[4]) : CY;
				cur = new ArrayList<>();
				for (int i = 0; i < 9; i++)
					cur.add(entry(b[i], BOX_OFF[i][0], BOX_OFF[i][1]));
				ui.frames.add(frame(cur));
				break;
			}
			case "piece": { // piece I W H COLOUR KIND|- [X Y | c]: sets piece I (code reads its size and draws it alone)
				int w = num(t[2]), h = num(t[3]);
				int p = t[5].equals("-") ? solid(t[4], w, h) : symbol(t[5], t[4], w, h);
				while (cur.size() <= num(t[1]))
					cur.add(entry(boxes.get("clear")[0], 4, 4));
				// without X Y the piece hangs right of and below the point it is drawn at; "c": centred on it
				cur.set(num(t[1]), t.length > 7 ? entry(p, num(t[6]) + w / 2 - ox, num(t[7]) + h / 2 - oy)
						: t.length > 6 ? entry(p, 0, 0) : entry(p, w / 2, h / 2));
				break;
			}
			case "rect": // rect X Y W H COLOUR: a solid rectangle, top-left X,Y
			case "sym": { // sym X Y W H COLOUR KIND
				int w = num(t[3]), h = num(t[4]);
				int p = t[0].equals("rect") ? solid(t[5], w, h) : symbol(t[6], t[5], w, h);
				cur.add(entry(p, num(t[1]) + w / 2 - ox, num(t[2]) + h / 2 - oy));
				break;
			}
			case "box": { // box X0 Y0 X1 Y1 [COLOUR [KIND]]: two markers, a box's corners, over a shape
				int x0 = num(t[1]), y0 = num(t[2]), w = num(t[3]) - x0, h = num(t[4]) - y0;
				if (t.length > 5)
					cur.add(entry(solid(t[5], w, h), x0 + w / 2 - ox, y0 + h / 2 - oy));
				if (t.length > 6) { // a word fills the box, a shape three quarters of its side; ink on a pale ground
					int s = Math.min(w, h) * 3 / 4;
					boolean word = t[6].startsWith("=");
					cur.add(entry(symbol(t[6], inkOn(t[5]), word ? w : s, word ? h : s), x0 + w / 2 - ox, y0 + h / 2 - oy));
				}
				cur.add(entry(markerPiece, x0 - ox, y0 - oy));
				cur.add(entry(markerPiece, x0 + w - ox, y0 + h - oy));
				break;
			}
			case "mark": // mark X Y [X Y ...]: markers (the points and boxes the code reads)
				for (int i = 1; i + 1 < t.length; i += 2)
					cur.add(entry(markerPiece, num(t[i]) - ox, num(t[i + 1]) - oy));
				break;
			case "grid": { // grid N [X0 Y0 X1 Y1 [COLS]]: N boxes (two markers each) in rows of COLS
				int n = num(t[1]), cols = t.length > 6 ? num(t[6]) : 2;
				int x0 = t.length > 5 ? num(t[2]) : 70, y0 = t.length > 5 ? num(t[3]) : 30;
				int w = ((t.length > 5 ? num(t[4]) : 730) - x0) / cols, h = ((t.length > 5 ? num(t[5]) : 450) - y0) / ((n + cols - 1) / cols);
				for (int i = 0; i < n; i++) {
					int x = x0 + (i % cols) * w, y = y0 + (i / cols) * h;
					cur.add(entry(markerPiece, x - ox, y - oy));
					cur.add(entry(markerPiece, x + w - 6 - ox, y + h - 4 - oy));
				}
				break;
			}
			case "lead": // lead X Y: a marker as the frame's first piece (UI 5 frame 2 names the marker image)
				cur.add(0, entry(markerPiece, num(t[1]) - ox, num(t[2]) - oy));
				break;
			case "stairs": { // stairs N [X0 Y0 DX DY]: N markers, each right of and below the one before
				int n = num(t[1]);
				int x = t.length > 2 ? num(t[2]) : 40, y = t.length > 2 ? num(t[3]) : 40;
				int dx = t.length > 4 ? num(t[4]) : Math.max(1, 720 / n);
				int dy = t.length > 4 ? num(t[5]) : Math.max(1, 400 / n);
				for (int i = 0; i < n; i++)
					cur.add(entry(markerPiece, x + i * dx - ox, y + i * dy - oy));
				break;
			}
			default:
				throw new IllegalArgumentException("ui.txt: " + String.join(" ", t));
			}
			if (cur != null)
				frames.set(ui.frames.get(ui.frames.size() - 1), toArray(cur));
		}
		for (int i = 0; i < UIS; i++)
			if (uis[i] == null || uis[i].frames.isEmpty())
				throw new IllegalArgumentException("ui " + i + " missing");
	}

	static int[] toArray(List<Integer> l) {
		int[] a = new int[l.size()];
		for (int i = 0; i < a.length; i++)
			a[i] = l.get(i);
		return a;
	}

	// ------------------------------------------------------------------ objects (objects.txt)

	final int[] objSpeed = new int[TEMPLATES];
	final int[][][] objRows = new int[TEMPLATES][][];
	final List<Integer> objFrames = new ArrayList<>();

	static int key(int freq, int att, int def) {
		return 0xFF000000 | (freq << 19) | (att << 8) | def;
	}

	final List<Integer> uiParts = new ArrayList<>(); // nUIRplcmt: UI << 8 | frame

	/** A UI reference entry: frame 0 of UI ui (nUIRplcmt), drawn at dx, dy. */
	int part(int ui, int dx, int dy) {
		if (!uiParts.contains(ui << 8))
			uiParts.add(ui << 8);
		return 0xFF800000 | (uiParts.indexOf(ui << 8) << 16) | ((dx + 128) << 8) | (dy + 128);
	}

	void readObjects() throws IOException {
		Map<String, String[]> looks = new LinkedHashMap<>();
		Map<String, int[]> made = new LinkedHashMap<>(); // look/layout -> frame ids per state
		area.add(0); // area 0: none
		// a magic's blow: one box around the point where it is cast, hitting what stands there
		int blow = area.size();
		area.add((1 << 27) | ((-60 + 512) << 16) | (-110 + 512));
		area.add(((60 + 512) << 16) | (30 + 512));
		for (String[] t : lines("objects.txt")) {
			if (t[0].equals("look")) { // look NAME COLOUR W H
				looks.put(t[1], t);
				continue;
			}
			// template CLASS LAYOUT LOOK (template index = class)
			int c = num(t[1]);
			String[] look = looks.get(t[3]);
			int w = num(look[3]), h = num(look[4]);
			int[] f = made.get(t[2] + "/" + t[3]);
			if (f == null) {
				int def = area.size();
				area.add(((-w / 2 + 128) << 24) | ((-h + 128) << 16) | ((w / 2 + 128) << 8) | 128);
				f = new int[8];
				if (t[2].equals("magic")) { // four frames that grow; the third one strikes
					for (int i = 0; i < 4; i++) {
						int s = w * (i + 2) / 5, sh = h * (i + 2) / 5;
						List<Integer> e = new ArrayList<>();
						e.add(entry(symbol("disc", look[2], s, sh), 0, -h / 2));
						e.add(key(1, i == 2 ? blow : 2047, def));
						f[i] = frame(e);
					}
				} else { // idle, idle (head moved), attack, hurt, dead
					String[] tone = { look[2], look[2], "strike", "hurt", "dead" };
					for (int i = 0; i < 5; i++) {
						List<Integer> e = new ArrayList<>();
						e.add(entry(solid(tone[i], w, h - 12), 0, -(h - 12) / 2 - (i == 4 ? 0 : 0)));
						e.add(entry(symbol("disc", i < 2 ? "skin" : tone[i], 16, 16), i == 1 ? 2 : 0, -h + 8));
						if (t[2].equals("actor") && look.length > 6) { // the parts it wears: clothes over the body, a weapon held out
							e.add(part(num(look[5]), 0, -(h - 12) / 2));
							e.add(part(num(look[6]), w / 2 + 28, -(h - 12) / 2 - 6));
						}
						e.add(key(2, 2047, def));
						f[i] = frame(e);
					}
				}
				for (int x : f)
					if (!objFrames.contains(x))
						objFrames.add(x);
				made.put(t[2] + "/" + t[3], f);
			}
			objSpeed[c] = 1 | (c << 4);
			int[][] rows = new int[ROWS][];
			for (int r = 0; r < ROWS; r++) {
				switch (t[2]) {
				case "magic": // row = direction
					rows[r] = new int[] { f[0], f[1], f[2], f[3] };
					break;
				case "actor": // row = action: 0 idle, 1 attack, 2 hurt, 3 walk, 4 dead, 5, 6
				case "npc": { // row = direction + 4 * action
					int a = t[2].equals("actor") ? (r < 7 ? r : 0) : r / 4;
					rows[r] = a == 1 ? new int[] { f[2], f[2] }
							: a == 2 ? new int[] { f[3], f[3] } : a == 4 ? new int[] { f[4], f[4] } : new int[] { f[0], f[1] };
					break;
				}
				default:
					throw new IllegalArgumentException("layout " + t[2]);
				}
			}
			objRows[c] = rows;
		}
		for (int i = 0; i < TEMPLATES; i++)
			if (objRows[i] == null)
				throw new IllegalArgumentException("template " + i + " missing");
	}

	// ------------------------------------------------------------------ maps (maps/N.txt)

	byte[] map(int id) throws IOException {
		List<String> src = Files.readAllLines(this.src.resolve("maps/" + id + ".txt"), StandardCharsets.UTF_8);
		String name = null;
		int cell = 32;
		Map<Character, int[]> tiles = new LinkedHashMap<>(); // char -> piece, blocked
		List<int[]> items = new ArrayList<>();
		List<String> grid = new ArrayList<>();
		int groups = 0;
		Map<Integer, List<String>> texts = new TreeMap<>(); // trigger group -> its strings
		Map<Integer, List<Integer>> codes = new TreeMap<>(); // trigger group -> its script
		boolean inGrid = false;
		for (String l : src) {
			if (inGrid) {
				if (!l.isBlank())
					grid.add(l.trim());
				continue;
			}
			String[] t = (l.startsWith("#") ? "" : l.trim()).split("\\s+");
			switch (t[0]) {
			case "":
				break;
			case "name":
				name = t[1];
				break;
			case "cell":
				cell = num(t[1]);
				break;
			case "tile": // tile CHAR COLOUR pass|block [=WORD]: with a word, the cell carries it
				tiles.put(t[1].charAt(0), new int[] { t.length > 4 ? cellWord(t[4], t[2], cell) : solid(t[2], cell, cell),
						t[3].equals("block") ? 1 : 0 });
				break;
			case "npc": // npc TEMPLATE X Y [GROUP]
				items.add(new int[] { num(t[1]) | (t.length > 4 ? num(t[4]) << 8 : 0), num(t[2]) | (num(t[3]) << 8) });
				break;
			case "text": // text GROUP WORDS: the next string of a trigger group
				texts.computeIfAbsent(num(t[1]), k -> new ArrayList<>()).add(l.trim().split("\\s+", 3)[2]);
				break;
			case "script": // script GROUP INT...: more script ints of a trigger group (hy.Games reads them)
				for (int k = 2; k < t.length; k++)
					codes.computeIfAbsent(num(t[1]), x -> new ArrayList<>()).add(num(t[k]));
				break;
			case "groups": // groups N: N trigger groups, filled by text and script lines (group 1 is the fight opponent's)
				groups = num(t[1]);
				break;
			case "grid":
				inGrid = true;
				break;
			default:
				throw new IllegalArgumentException("map " + id + ": " + l);
			}
		}
		int mh = grid.size(), mw = grid.get(0).length();
		if (mw < 11 || mh < 11 || mw > 127 || mh > 127)
			throw new IllegalArgumentException("map " + id + " size " + mw + "x" + mh);
		// images and frames the map needs: its tiles and every object template's frames
		List<Integer> dib = new ArrayList<>();
		for (int[] t : tiles.values())
			if (!dib.contains(pieces.get(t[0])[0]))
				dib.add(pieces.get(t[0])[0]);
		for (int f : objFrames)
			for (int e : frames.get(f))
				if (e >= 0 && !dib.contains(pieces.get(e >> 20)[0]))
					dib.add(pieces.get(e >> 20)[0]);

		ByteArrayOutputStream b = new ByteArrayOutputStream();
		DataOutputStream o = new DataOutputStream(b);
		o.writeUTF(name);
		shorts(o, dib);
		shorts(o, objFrames);
		o.writeShort(0); // strInfo: none (trigger tables are empty)
		o.writeShort(0); // nInfo
		byte[] info = new byte[12];
		info[6] = info[8] = info[10] = info[11] = (byte) cell;
		o.write(info);
		for (int m : new int[] { 0x10000, 0xFFFF, 0, 0, 0 }) // nMask: 0 blocked bit, 1 tile piece
			o.writeInt(m);
		o.writeShort(items.size());
		for (int[] it : items) {
			o.writeShort(it[0]);
			o.writeShort(it[1]);
		}
		o.writeShort(1); // list 0: scenery
		o.writeShort(0);
		o.writeShort(TEMPLATES); // list 1: every template (template i has class i)
		for (int i = 0; i < TEMPLATES; i++)
			o.writeShort(i);
		o.writeShort(groups); // trigger groups: strings, then script
		for (int g = 1; g <= groups; g++) {
			List<String> x = texts.getOrDefault(g, new ArrayList<>());
			o.writeShort(x.size());
			for (String v : x)
				o.writeUTF(v);
			List<Integer> c = codes.getOrDefault(g, new ArrayList<>());
			o.writeShort(c.size());
			for (int v : c)
				o.writeInt(v);
		}
		o.writeByte(mw);
		o.writeByte(mh);
		for (String row : grid) {
			if (row.length() != mw)
				throw new IllegalArgumentException("map " + id + " row width");
			for (char c : row.toCharArray()) {
				int[] t = tiles.get(c);
				if (t == null)
					throw new IllegalArgumentException("map " + id + " tile " + c);
				o.writeInt(t[0] | (t[1] << 16));
			}
		}
		return b.toByteArray();
	}

	static void shorts(DataOutputStream o, List<Integer> l) throws IOException {
		o.writeShort(l.size());
		for (int v : l)
			o.writeShort(v);
	}

	// ------------------------------------------------------------------ strings and data sets

	String[] strings() throws IOException {
		String[] s = new String[SETS];
		String pad = "无";
		String[] pads = new String[SETS];
		List<List<String>> all = new ArrayList<>();
		for (int i = 0; i < SETS; i++)
			all.add(new ArrayList<>());
		int cur = -1;
		for (String l : Files.readAllLines(src.resolve("strings.txt"), StandardCharsets.UTF_8)) {
			if (l.startsWith("#") || l.isEmpty())
				continue;
			if (l.startsWith("pad=")) { // before any entry: the default filler; inside one: its own
				if (cur < 0)
					pad = l.substring(4);
				else
					pads[cur] = l.substring(4);
			} else if (l.matches("\\[\\d+\\]")) {
				cur = num(l.substring(1, l.length() - 1));
			} else if (cur >= 0) {
				all.get(cur).add(l.equals("-") ? "" : l);
			}
		}
		for (int i = 0; i < SETS; i++) {
			List<String> l = all.get(i);
			while (l.size() < 48) // every entry gets at least 48 lines: the code indexes lines freely
				l.add(pads[i] != null ? pads[i] : pad);
			s[i] = String.join("\n", l);
		}
		return s;
	}

	byte[] dataSet(int id) throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		DataOutputStream o = new DataOutputStream(b);
		File[] f = src.resolve("sets").toFile().listFiles((d, n) -> n.matches(String.format("%02d_.*\\.tsv", id)));
		List<String[]> rows = new ArrayList<>();
		String[] head = { "x:i" };
		if (f != null && f.length == 1) {
			List<String> ls = Files.readAllLines(f[0].toPath(), StandardCharsets.UTF_8);
			head = ls.get(0).split("\t");
			for (String l : ls.subList(1, ls.size()))
				if (!l.isBlank() && !l.startsWith("#"))
					rows.add(l.split("\t", -1));
		}
		int ns = 0, ni = 0;
		int[] fmt = new int[head.length];
		for (int c = 0; c < head.length; c++)
			fmt[c] = head[c].endsWith(":s") ? (ns++ << 8) : (0x20000001 | (ni++ << 8));
		o.writeShort(head.length);
		o.writeShort(rows.size());
		for (String h : head)
			o.writeUTF(h.substring(0, h.length() - 2));
		for (int v : fmt)
			o.writeInt(v);
		o.writeShort(ns);
		o.writeShort(ni);
		for (String[] r : rows) {
			if (r.length > head.length)
				throw new IllegalArgumentException("set " + id + " row too long: " + String.join("|", r));
			for (int c = 0; c < head.length; c++)
				if (head[c].endsWith(":s"))
					o.writeUTF(c < r.length ? r[c].replace("\\n", "\n") : "");
			for (int c = 0; c < head.length; c++)
				if (!head[c].endsWith(":s"))
					o.writeInt(c < r.length && !r[c].isEmpty() ? num(r[c]) : 0);
		}
		return b.toByteArray();
	}

	// ------------------------------------------------------------------ sounds

	static byte[] wav(double hz, int ms) {
		int rate = 11025, n = rate * ms / 1000;
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		byte[] pcm = new byte[n * 2];
		for (int i = 0; i < n; i++) {
			double env = Math.min(1, Math.min(i, n - i) / (rate * 0.01));
			int v = (int) (env * 9000 * Math.sin(2 * Math.PI * hz * i / rate));
			pcm[2 * i] = (byte) v;
			pcm[2 * i + 1] = (byte) (v >> 8);
		}
		write(b, "RIFF");
		le(b, 36 + pcm.length, 4);
		write(b, "WAVEfmt ");
		le(b, 16, 4);
		le(b, 1, 2); // PCM
		le(b, 1, 2); // mono
		le(b, rate, 4);
		le(b, rate * 2, 4);
		le(b, 2, 2);
		le(b, 16, 2);
		write(b, "data");
		le(b, pcm.length, 4);
		b.write(pcm, 0, pcm.length);
		return b.toByteArray();
	}

	static void write(ByteArrayOutputStream b, String s) {
		b.writeBytes(s.getBytes(StandardCharsets.US_ASCII));
	}

	static void le(ByteArrayOutputStream b, int v, int n) {
		for (int i = 0; i < n; i++)
			b.write(v >> (8 * i));
	}

	// ------------------------------------------------------------------ build

	void build(Path out) throws Exception {
		Path assets = out.resolve("assets"), raw = out.resolve("res-gen/raw");
		Files.createDirectories(assets);
		Files.createDirectories(raw);

		image("clear", 8, 8);
		markerPiece = piece(image("marker", 1, 1), 0, 0);
		readUi();
		readObjects();
		List<byte[]> maps = new ArrayList<>();
		for (int i = 0; i < MAPS; i++)
			maps.add(map(i));

		// resimg.png: int length + PNG bytes per image, back to back
		ByteArrayOutputStream img = new ByteArrayOutputStream();
		DataOutputStream imgOut = new DataOutputStream(img);
		int[] imgPos = new int[imageIndex.size()];
		int n = 0;
		for (String k : imageIndex.keySet()) {
			imgPos[n] = img.size();
			int[] s = imageSize.get(n++);
			byte[] p = png(paint(k, s[0], s[1]));
			imgOut.writeInt(p.length);
			imgOut.write(p);
		}

		// resFrame.bin: short count + ints per frame, back to back
		ByteArrayOutputStream frm = new ByteArrayOutputStream();
		DataOutputStream frmOut = new DataOutputStream(frm);
		int[] frmPos = new int[frames.size()];
		for (int i = 0; i < frames.size(); i++) {
			frmPos[i] = frm.size();
			frmOut.writeShort(frames.get(i).length);
			for (int e : frames.get(i))
				frmOut.writeInt(e);
		}

		// resUI.bin: image ids, frame ids, frame sequence per UI
		ByteArrayOutputStream ui = new ByteArrayOutputStream();
		DataOutputStream uiOut = new DataOutputStream(ui);
		int[] uiPos = new int[UIS];
		for (int i = 0; i < UIS; i++) {
			uiPos[i] = ui.size();
			List<Integer> imgs = new ArrayList<>();
			for (int f : uis[i].frames)
				for (int e : frames.get(f))
					if (!imgs.contains(pieces.get(e >>> 20)[0]))
						imgs.add(pieces.get(e >>> 20)[0]);
			shorts(uiOut, imgs);
			shorts(uiOut, uis[i].frames);
			shorts(uiOut, uis[i].frames);
		}

		// resDataSets.bin
		ByteArrayOutputStream ds = new ByteArrayOutputStream();
		int[] dsPos = new int[SETS];
		for (int i = 0; i < SETS; i++) {
			dsPos[i] = ds.size();
			ds.writeBytes(dataSet(i));
		}

		// res.png: the index, strings, areas, pieces and object templates
		ByteArrayOutputStream res = new ByteArrayOutputStream();
		DataOutputStream o = new DataOutputStream(res);
		o.writeInt(GROUPS << 24);
		int[][] groups = { { 0 }, dsPos, { 0 }, imgPos, uiPos, new int[MAPS], frmPos };
		for (int[] g : groups) {
			o.writeShort(g.length);
			for (int v : g)
				o.writeInt(v);
		}
		o.writeUTF("");
		String[] str = strings();
		o.writeShort(str.length);
		for (String s : str)
			o.writeUTF(s);
		o.writeShort(1); // nGameData
		o.writeInt(0);
		o.writeShort(area.size());
		for (int v : area)
			o.writeInt(v);
		shorts(o, uiParts); // nUIRplcmt
		o.writeShort(pieces.size());
		for (int[] p : pieces) {
			o.writeInt((p[0] << 22) | ((p[1] + 1024) << 11) | (p[2] + 1024));
			o.writeInt((p[3] << 12) | p[4]);
		}
		o.writeShort(TEMPLATES);
		for (int i = 0; i < TEMPLATES; i++) {
			o.writeInt(objSpeed[i]);
			o.writeByte(ROWS);
			for (int[] r : objRows[i]) {
				o.writeShort(r.length);
				for (int f : r)
					o.writeShort(f);
			}
		}
		o.writeShort(0); // huanImageId

		Files.write(assets.resolve("res.png"), res.toByteArray());
		Files.write(assets.resolve("resimg.png"), img.toByteArray());
		Files.write(assets.resolve("resFrame.bin"), frm.toByteArray());
		Files.write(assets.resolve("resUI.bin"), ui.toByteArray());
		Files.write(assets.resolve("resDataSets.bin"), ds.toByteArray());
		for (int i = 0; i < MAPS; i++)
			Files.write(assets.resolve("resmap" + i + ".bin"), maps.get(i));
		Files.copy(src.resolve("CH.txt"), assets.resolve("CH.txt"), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
		Files.write(assets.resolve("logo1.png"), png(logo()));
		for (String[] t : lines("sounds.txt"))
			Files.write(raw.resolve(t[0] + ".wav"), wav(Double.parseDouble(t[1]), num(t[2])));
	}

	/** The start logo: a ring and a bar in the title colours. */
	BufferedImage logo() {
		BufferedImage bi = new BufferedImage(240, 160, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = bi.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g.setColor(colours.get("title"));
		g.fillOval(70, 10, 100, 100);
		g.setColor(colours.get("gold"));
		g.fillRect(20, 124, 200, 20);
		g.dispose();
		return bi;
	}
}
