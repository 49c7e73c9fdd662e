/*
 * Models one game object, such as the player, an opponent or a Magic effect, keeping its position,
 * animation state, combat stats and skill tables in the parallel arrays nShortData, nByteData and
 * nNPCIntData. Each tick run() advances the animation frame, refreshes attack boxes through
 * fillKeyFrameData and dispatches on the action held in nByteData[9]; setAction is where an action
 * is switched and frame state reset. Combat runs from setAction(..., 1) through getAattack and
 * useSkill to attack, which tests boxes, computes damage in getInjuredValue, applies it with hurt
 * and queues a floating number that draw animates. randomGeSu and getShuxing roll item records.
 */
package hy;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Vector;

import sevn.android.api.lcdui.Graphics;

/**
 * Per-object state lives in index-addressed arrays rather than named fields, so most methods read
 * or write fixed slots such as nShortData[5] (current animation, -1 for none) or nByteData[9]
 * (current action, one of the NPC_* values). doKey, loadGame, saveGame, moveBack and the
 * three-argument attack are empty in this class.
 */
public class XObj
  implements IConst
{
  public static final int NORMAL_ATTACK = -1;
  public static final int XZ_ATTACK = 3;
  static final byte NPC_MOVE = 3;
  static final byte NPC_ATTACK = 1;
  static final byte NPC_BRUISED = 2;
  static final byte NPC_DEATH = 4;
  static final byte NPC_MAGIC = 5;
  static final byte NPC_FREEZ = 6;
  public static final byte NPC_MAGIC_LONGZHAO = 51;
  static final byte NPC_IDLE = 0;
  public static final byte FACE_DOWN = 0;
  public static final byte FACE_RIGHT = 1;
  public static final byte FACE_UP = 2;
  public static final byte FACE_LEFT = 3;
  /**
   * Frame index of the bruise effect drawn over the object, -1 when none; setAction starts it at 0
   * for NPC_BRUISED and draw advances it once per call until it equals meanbloodLenght.
   */
  byte meanblood = -1;
  byte meanbloodLenght = 0;
  byte taskType = -1;
  public boolean isMyself = false;
  boolean bActionmirror = false;
  final byte MAX_PIAO = 5;

  protected Games game;
  /**
   * Frame-id arrays per animation, taken from CatDisp.nObjPos in setData and indexed by the value
   * in nShortData[5]; it stays null when setData receives item -1, and isDead, isOnScreen,
   * setAction and runTrigger all branch on that null.
   */
  protected short[][] nDrawPos;
  /**
   * Slots 0 and 1 hold the pixel position, 3 and 4 the frame and magic tick counters, 5 the
   * animation index, 6 the item id, 9 the frame within the animation, 2 a countdown that ends in
   * trigger 8.
   */
  protected short[] nShortData;
  protected short[] nMagicPos;
  /**
   * Despite the name this holds shorts: 0-1 current grid cell, 2-3 home cell, 4 freeze ticks, 7
   * group id for triggers, 8 facing, 9 action, 10 AI wait ticks, 12 popup ticks, 16 HP-percent
   * trigger threshold, 17 magic overlay frame.
   */
  protected short[] nByteData;
  protected int nMagicSpeed;
  /**
   * Packed value from CatDisp.nObjSpeed: the low four bits are the frame delay used by run and
   * moveToTarget, bits 4 to 9 the object class returned by getObjClass.
   */
  protected int nObjSpeed;
  /**
   * Multiplier for the frame delay, reloaded from bits 19 to 22 of each key frame's data by
   * fillKeyFrameData and initDefFrame.
   */
  protected byte nFreq;
  protected byte nMagicFreq;
  byte piaooffsetx = 0;
  byte piaooffsety = 0;
  /**
   * Defence box relative to the position, set by initDefFrame from the first frame; all four stay
   * 0 when that frame has no area, and draw then keeps the frame's own width.
   */
  protected short nDefRect_Left;
  protected short nDefRect_Right;
  protected short nDefRect_Top;
  protected short nDefRect_Bottom;
  /**
   * Attack boxes of the current frame as groups of four offsets (left, top, right, bottom);
   * fillKeyFrameData sets it to null first, so frames without an attack area leave no stale boxes.
   */
  public short[] attRect;
  public boolean isConceal = false;
  boolean isInterrupt = true;
  public int userskillId = 0;
  public boolean isdrawSkillname = false;
  public int skillnameTime = 30;
  protected int DaoguangId = 15;
  private final byte INFETCHBUM = 10;
  /**
   * Floating damage numbers, each a short[4]: [0] ticks left starting at 10, [1] rise offset, [2]
   * the value, [3] a style flag copied from nShortData[8]; draw animates and removes them.
   */
  public Vector VeNumber = new Vector();
  private boolean moveBack = false;
  public boolean isduck = false;
  public boolean isBaoji = false;
  public boolean isFanji = false;
  public boolean isLianji = false;
  /**
   * With LianjiTotal at 1, the lianji roll in attack is made only while Lianjinumber is 0, and a
   * success raises it to 1.
   */
  public int Lianjinumber = 0;
  public final int LianjiTotal = 1;
  int nCritValueID = 0;

  public String Name = "丁丁";
  public String creatName = "";
  public boolean zhenquename = false;
  public int menpai = 1;
  public String chenghao = "初入江湖";
  public String junxian = "将军";
  /**
   * Indexed by the NPC_CHENGJIU_* constants that follow.
   */
  public int[] chenghao_data = new int[4];
  public final int NPC_CHENGJIU_BIGCLASS = 0;
  public final int NPC_CHENGJIU_SMALLCLASS = 1;
  public final int NPC_CHENGJIU_DATA1 = 2;
  public final int NPC_CHENGJIU_DATA2 = 3;
  /**
   * Six equipment slots of 32 shorts each, read through getEncryption; getJinfujia looks at [i][4]
   * and [i][11], and hurt and getInjuredValue look at slot 2.
   */
  public short[][] arm = new short[6][32];
  /**
   * Skill ids bound to up to five slots, -1 for empty; setDate fills them from '^' or '*'
   * separated text and ignores entries beyond the fifth.
   */
  public int[] shortcutsKeySet = { -1, -1, -1, -1, -1 };
  /**
   * Cooldown counter per shortcut slot; getSkilltime treats 0 as ready, and updateSkillTime counts
   * it down only for slots whose skill id is 30 or more.
   */
  public int[] SkillLengque = new int[7];
  private byte shoujiNum = 0;
  private byte shannum = 5;
  private byte nClass_VIEW = 1;
  private byte ATK_FREQUENCY_Bei = 1;

  protected boolean isAtta = false;
  /**
   * Seventeen stats indexed by the NPC_ATTRIBUTE_* constants; slot 1 is current HP and slot 16 the
   * maximum, which setDate copies from slot 1 after loading.
   */
  protected int[] nNPCIntData = null;
  protected int[] nNPCIntDataChange = null;
  public int headid = 0;
  public int[] skillEqnum = new int[4];
  /**
   * Decremented each time setAction starts NPC_ATTACK; getAattack and attack only reset cooldowns
   * or roll lianji and fanji while it is 0 or less, and useSkill and attack add to it.
   */
  public int lianjiNum = 0;
  protected boolean bFight = false;
  public byte freestat = 0;
  public int Timer = 0;

  protected short nLeft = -12;
  protected short nRight = 12;

  protected short nTop = -40;
  protected short nBottom = 0;
  public int actionbei = 0;

  public int pathId = 0;
  public int moveNumber = 0;
  public int oldMoveDirect = 0;
  public Vector movePath = new Vector();

  boolean stateActionChange = false;

  int oldAction = 0;

  public int[] naiJiu = { 300, 300, 300, 400, 600, 700, 800, 500 };

  protected boolean bScreen;

  int kkkk = 0;
  public byte atktype = -1;
  /**
   * Skill tables: skill[id] holds columns 5 to 9 of skillVector in [0] to [4] and a level in [5],
   * all stored through setEncryption; skilluserNum[id][SKILL_USERNUM] counts remaining buff
   * charges and [SKILL_USERSHU] counts uses.
   */
  public static String[][] skillWord;

  public static int[][] skillconsume;
  static int[] nAllTriggers = null;

  public static int SKILL_USERNUM = 0;
  public static int SKILL_USERSHU = 1;

  public int[][] skill;
  protected int[][] skilluserNum;

  private static final int[] DROP_RATE = { 15, 10, 6, 5, 4 };
  public static int[] def = { 150, 130, 100, 60, 50, 50, 150, 100, 70, 50 };

  /**
   * Named slot indices for the data arrays; several share a value, such as nPosX and nGridX both
   * 0, so a name alone does not tell which array it addresses.
   */
  static final int nAction = 9;
  static final int nDirect = 8;
  static final int nFreez = 4;
  static final int nMagicRunTimer = 4;
  static final int nActorId = 6;
  static final int nStepShort = 9;
  static final int nLevel = 5;
  static final int nGridX0 = 2;
  static final int nGridY0 = 3;
  static final int nCritValue = 8;
  static final int nIDData = 7;
  static final int nInjuredValue = 7;
  static final int nCeng = 11;
  static final int nIndexShort = 5;
  static final int nEnemyId = 18;
  static final int nMagicStep = 17;
  static final int nRunTimer = 3;
  static final int nTime = 13;
  static final int nTimer = 2;
  static final int nClassID_YACI = 11;
  static final int nStep1 = 6;
  static final int nKeep = 10;
  static final int nTragetHp = 16;
  static final int nClassID_MEIDUSHA = 12;
  static final int nPiao = 12;
  static final int nClassID_JIABAILIE = 13;
  static final int nClassID_BOSAIDONG = 14;
  static final int nClassID_HADISI = 15;
  static final int nGridTragetX = 14;
  static final int nGridTragetY = 15;
  static final int nPosX = 0;
  static final int nPosY = 1;
  static final int nGridX = 0;
  static final int nClassID_DIHUO = 31;
  static final int nClassID_CHUBING = 32;
  static final int nClassID_LONGZHAO = 33;
  static final int nGridY = 1;

  /**
   * Positions in nNPCIntData; setDate fills them from data table columns in this order, shifted
   * down by one from the column number.
   */
  public static final int NPC_ATTRIBUTE_LEVEL = 0;

  public static final int NPC_ATTRIBUTE_HP = 1;

  public static final int NPC_ATTRIBUIE_TILI = 2;

  public static final int NPC_ATTRIBUIE_NEILI = 3;

  public static final int NPC_ATTRIBUIE_SHENFA = 4;

  public static final int NPC_ATTRIBUIE_CHUSHOU = 5;

  public static final int NPC_ATTRIBUTE_ATK = 6;

  public static final int NPC_ATTRIBUTE_DEF_ = 7;

  public static final int NPC_ATTRIBUIE_LIANJI = 8;

  public static final int NPC_ATTRIBUIE_FANJI = 9;

  public static final int NPC_ATTRIBUIE_MINGZHONG = 10;

  public static final int NPC_ATTRIBUIE_SHANDUO = 11;

  public static final int NPC_ATTRIBUTE_CRIT = 12;

  public static final int NPC_ATTRIBUTE_DROP_EXP = 13;

  public static final int NPC_ATTRIBUTE_DROP_MONEY = 14;

  public static final int NPC_ATTRIBUTE_AI = 15;

  public static final int NPC_ATTRIBUTE_HP_TOTAL = 16;

  private static final int NPC_ATTRIBUTE_LENGHT = 17;
  private static final int MAX_SHORT_LENGTH = 10;
  private static final int MAX_LENGTH = 20;
  public static final int SKILL_LEVEL_LENGHT = 16;

  public boolean isDj = false;

  /**
   * Reads nNPCIntData, not nShortData, despite the name.
   */
  int getShortDataValue(int shortid) {
    return nNPCIntData[shortid];
  }

  /**
   * Draws a 20-pixel bar (scale * 20 / standard_scale = 60 / 3) centred on the object, black
   * underneath and red for the HP share: 30 of 120 HP gives a 5-pixel red part. The clip is reset
   * to the full screen first, and a zero maximum HP throws in the division and is only printed.
   */
  private void drawHpBar(Graphics g, short[] clip)
  {
    int standard_scale = 3;
    int scale = 3;
    int standard_BAR_LEN = scale * 20;
    try {
      int standard_barlen = standard_BAR_LEN / standard_scale;
      int barlen = this.nNPCIntData[1] * standard_barlen / this.nNPCIntData[16];
      int x = this.nShortData[0] + this.game.nWorkData[6];
      int y = this.nShortData[1] + this.game.nWorkData[7];
      int clip_width = clip[2] - clip[0];
      int clip_left = -clip[1];

      x -= (standard_barlen >> 1);
      // clip_left is -clip[1], so this lifts the bar 2 pixels and then moves it by clip[1].
      y -= (scale * 2 / standard_scale + clip_left);

      g.setClip(0, 0, CatDisp.decWidth, CatDisp.decHeight);
      g.setColor(0, 0, 0);
      g.fillRect(x, y, standard_barlen, scale * 4 / standard_scale);
      g.setColor(255, 0, 0);
      g.fillRect(x, y, barlen, scale * 4 / standard_scale);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Lengths of 0 or less fall back to 10 for nShortData and 20 for nByteData. The skill tables get
   * (skillVector.size() - 2) / 2 rows, for example 41 rows when the vector holds 84 entries, with
   * six columns in skill and two in skilluserNum.
   */
  public XObj(Games g, int len, int len1) {
    this.game = g;
    if (len1 <= 0) {
      len1 = 20;
    }
    if (len <= 0) {
      len = 10;
    }
    this.nShortData = new short[len];
    this.nByteData = new short[len1];
    // An animation index of -1 marks the object as having nothing to draw until setAction gives it
    // one.
    this.nShortData[5] = -1;
    this.nFreq = 1;
    this.nMagicFreq = 1;

    int[] a = new int[2];
    a[0] = 0;
    a[1] = 0;
    int[] b = new int[2];
    b[0] = 0;
    b[1] = 0;
    b[0] = ((this.game.disp.skillVector.size() - 2) / 2);
    b[1] = 6;
    a[0] = b[0];
    a[1] = 2;
    this.skill = new int[b[0]][b[1]];
    // Every skill cell first gets the encrypted zero, so rows below 22, which the loop skips,
    // still read back as 0 through getEncryption.
    this.game.disp.setArrayDefault(this.skill, this.game.disp.setEncryption((short)0));
    this.skilluserNum = new int[a[0]][a[1]];
    // Only rows 22 onward are loaded, matching the skill ids 23 to 40 that useSkill and
    // getSikillClassid handle; each loaded row gets a level of getRand(3) plus one in column 5.
    for (int i = 22; i < b[0]; ++i) {
      String[] temppSkillWord = { "" };
      this.skill[i][0] = this.game.disp.setEncryption(this.game.disp.vecGetSetData(this.game.disp.skillVector, i, 5, 0, null, false));
      this.skill[i][1] = this.game.disp.setEncryption(this.game.disp.vecGetSetData(this.game.disp.skillVector, i, 6, 0, null, false));
      this.skill[i][2] = this.game.disp.setEncryption(this.game.disp.vecGetSetData(this.game.disp.skillVector, i, 7, 0, null, false));
      this.skill[i][3] = this.game.disp.setEncryption(this.game.disp.vecGetSetData(this.game.disp.skillVector, i, 8, 0, null, false));
      this.skill[i][4] = this.game.disp.setEncryption(this.game.disp.vecGetSetData(this.game.disp.skillVector, i, 9, 0, null, false));

      this.skill[i][5] = this.game.disp.setEncryption(this.game.getRand(3) + 1);
    }
  }

  /**
   * Dead means either no current animation or the NPC_DEATH action (4).
   */
  boolean isDead(boolean gird) {
    if (this.nShortData[5] < 0) {
      return true;
    }
    return this.nByteData[9] == 4;
  }

  /**
   * Tests bound against a 16 by 16 box centred on the object's position converted by posToGrid; an
   * animated object that isDead reports dead never hits, while an object without nDrawPos is
   * always tested.
   */
  boolean hitObj(short[] bound, int nGridX, int nGridY) {
    boolean result = false;
    int half_w = 8; int half_h = 8;
    if ((this.nDrawPos != null) && (isDead(false))) return false;
    short[] c = this.game.posToGrid(this.nShortData[0], this.nShortData[1], null, false);
    c = new short[] { (short)(c[0] - half_w), (short)(c[1] - half_h), (short)(c[0] + half_w), (short)(c[1] + half_h) };
    result = CatDisp.isUnionRect(bound, c);
    return result;
  }

  /**
   * setAction resets atktype to -1, so it must run first for the given atktype to survive.
   */
  void setAction(int nDir, int action, byte atktype) {
    setAction(nDir, action);
    this.atktype = atktype;
  }

  /**
   * Replaces an existing entry only; an index at or past the end is ignored rather than appended.
   */
  void setNumVec(int diyi, short[] b) {
    if (diyi < this.VeNumber.size()) this.VeNumber.setElementAt(b, diyi);
  }

  /**
   * Switches to a new action and restarts its animation at frame 0. A direction above 3 is
   * replaced by getRand(4). Objects without nDrawPos get animation -1 and nothing else. When isDj
   * is set, the request is turned into freeze action 6 held for 8 ticks in nByteData[4]; the
   * recursive call sees isDj already false and so takes the normal branch.
   */
  void setAction(int nDir, int action) {
    nDir = (nDir > 3) ? this.game.getRand(4) : nDir;
    this.atktype = -1;
    this.isConceal = false;
    // Records the action being left before nByteData[9] is overwritten.
    this.oldAction = this.nByteData[9];
    this.nShortData[3] = 0;
    this.nByteData[8] = (byte)nDir;
    this.nByteData[9] = (byte)action;
    if (this.nDrawPos == null) {
      this.nShortData[5] = -1;
    } else {
      this.nShortData[9] = 0;

      if (this.isDj) {
        this.isDj = false;
        this.freestat = 3;
        this.Timer = 8;
        setAction(this.nByteData[8], 6);
        this.nByteData[4] = 8;
      } else {
        this.isDj = false;
        // The animation index is the action number itself, so nDrawPos needs an entry for each
        // action used; fillKeyFrameData then loads frame 0's speed and attack boxes.
        this.nShortData[5] = this.nByteData[9];
        fillKeyFrameData(this.nShortData[5], this.nShortData[9]);
        // Starting NPC_BRUISED restarts the bruise effect, its length taken from meanBlood or
        // meanBlood2 depending on nShortData[8]; draw chooses among the same graphics.
        if (action == 2) {
          this.meanbloodLenght = (byte)this.game.disp.getUIFrameLength((this.nShortData[8] == 0) ? this.game.disp.meanBlood : this.game.disp.meanBlood2);

          this.meanblood = 0;
        } else {
          this.meanblood = -1;
        }
        // Starting NPC_ATTACK consumes one charge of skill 27, then picks and fires a skill
        // through getAattack and useSkill, so every attack start also spends a lianjiNum turn if
        // any remain.
        if (action == 1) {
          this.isConceal = true;
          if (this.skilluserNum[27][SKILL_USERNUM] > 0) {
            this.skilluserNum[27][SKILL_USERNUM] -= 1;
          }
          useSkill(getAattack(this), false);
          if (this.lianjiNum > 0)
            this.lianjiNum -= 1;
        }
      }
    }
  }

  void setLevel(int value)
  {
    this.nByteData[5] = (byte)value;
  }
  void setData(int nGridX, int nGridY, int nObjItem, int nClass, byte[] attr, int nCeng) {
    setData(nGridX, nGridY, nObjItem, nClass, attr, nCeng, true);
  }
  /**
   * With b true the arguments are grid cells and the pixel position comes from gridToPos; with b
   * false they are pixels and the cell is their quotient by gridSize, e.g. 100 with a grid width
   * of 16 gives cell 6. Either way the home cell in slots 2 and 3 equals the current cell.
   */
  void setData(int nGridX, int nGridY, int nObjItem, int nClass, byte[] attr, int nCeng, boolean b) {
    if (b) {
      this.nByteData[0] = (this.nByteData[2] = (byte)nGridX);
      this.nByteData[1] = (this.nByteData[3] = (byte)nGridY);
      this.game.gridToPos(this.nByteData[2], this.nByteData[3], this.nShortData);
    } else { this.nByteData[0] = (short)(nGridX / this.game.gridSize[0]);
      this.nByteData[1] = (short)(nGridY / this.game.gridSize[1]);
      this.nByteData[2] = this.nByteData[0];
      this.nByteData[3] = this.nByteData[1];
      this.nShortData[0] = (short)nGridX;
      this.nShortData[1] = (short)nGridY; }

    // Resets visibility, overlay, class, layer and animation so a reused object starts clean;
    // nObjItem -1 leaves nDrawPos, nObjSpeed and the defence box as they were.
    this.bScreen = false;
    this.nMagicPos = null;
    this.nByteData[7] = (byte)nClass;
    this.nShortData[5] = -1;
    this.nByteData[11] = (byte)nCeng;
    this.nShortData[6] = (short)nObjItem;
    if (nObjItem != -1) {
      this.nObjSpeed = CatDisp.nObjSpeed[nObjItem];
      this.nDrawPos = CatDisp.nObjPos[nObjItem];
      // Gives a new object two AI wait ticks before aiMove first acts, and initDefFrame needs the
      // nDrawPos set just above.
      this.nByteData[10] = 2;
      initDefFrame();
    }
    // Stops any pending countdown to trigger 8 in run.
    this.nShortData[2] = 0; }

  /**
   * Moves the object and also resets its home cell, so a later renascence returns here; with gird
   * false the arguments are divided by gridSize first.
   */
  void setData(int nGridX, int nGridY, boolean gird) {
    if (!gird) {
      nGridX /= this.game.gridSize[0];
      nGridY /= this.game.gridSize[1];
    }

    this.nByteData[0] = (this.nByteData[2] = (byte)nGridX);
    this.nByteData[1] = (this.nByteData[3] = (byte)nGridY);
    this.game.gridToPos(this.nByteData[2], this.nByteData[3], this.nShortData);
  }

  /**
   * Loads stats, name, shortcuts and DaoguangId for data row shuxing; negative rows are ignored.
   * The source depends on menu.JiemianState: 0 reads tongtianVector, 5 reads a GameOnlineBoss
   * entry, any other value reads enemyVector, and shortcuts are read from a table only in states 0
   * and 1.
   */
  void setDate(int shuxing) {
    if (shuxing < 0) return;
    this.nByteData[18] = (short)shuxing;

    String[] data = { "" };

    if ((this.game.menu.JiemianState == 0) || (this.game.menu.JiemianState == 1))
    {
      this.game.disp.vecGetSetData((this.game.menu.JiemianState == 0) ? Main.disp.tongtianVector : Main.disp.enemyVector, shuxing, (this.game.menu.JiemianState == 0) ? 16 : 17, 0, data, false);
      // Shortcut text such as "23^25" becomes slots [23, 25, -1, -1, -1]; slots beyond the parsed
      // count keep their earlier values, and non-numeric text makes Integer.parseInt throw.
      if ((data != null) && (data.length > 0) && (!data[0].equals(""))) {
        data = this.game.disp.splitString(data[0], '^');
        for (int i = 0; i < data.length; ++i) {
          if (i >= this.shortcutsKeySet.length) break;
          this.shortcutsKeySet[i] = Integer.parseInt(data[i]); }
      }
    }

    if (this.game.menu.JiemianState == 0)
    {
      // The column count comes from row 1's int array; the last two columns are left out and
      // string columns skipped, column j landing in slot j - 1, e.g. column 2 into
      // NPC_ATTRIBUTE_HP.
      int tempshu = ((int[])Main.disp.tongtianVector.elementAt(1)).length;
      this.nNPCIntData = new int[17];
      int i = shuxing;
      for (int j = 1; j < tempshu - 2; ++j) {
        if (!Main.disp.vecDataIsString(Main.disp.tongtianVector, j)) {
          this.nNPCIntData[(j - 1)] = Main.disp.vecGetSetData(Main.disp.tongtianVector, i, j, 0, null, false);
        }

      }

      Main.disp.vecGetSetData(Main.disp.tongtianVector, shuxing, 0, 0, data, false);
      this.Name = data[0];
      int daoguang = Main.disp.vecGetSetData(Main.disp.tongtianVector, shuxing, 18, 0, data, false);
      // A zero DaoguangId column keeps the previous value, initially 15, which useSkill passes to
      // createMagic for skill 0.
      if (daoguang != 0) this.DaoguangId = daoguang; 
    }
    else if (this.game.menu.JiemianState == 5) {
      // The boss entry is chosen by the menu position, Menu.gameMenuSelectOffset plus
      // paihangUiNext * 4; its fields 3 to 14 fill stat slots 1 to 12 and field 1 fills slot 0.
      Main.disp.GameOnlineBoss[(Menu.gameMenuSelectOffset + Main.disp.game.menu.paihangUiNext * 4)].getData(17, data);
      if ((data != null) && (data.length > 0) && (!data[0].equals(""))) {
        data = this.game.disp.splitString(data[0], '*');
        for (int i = 0; i < data.length; ++i) {
          if (i >= this.shortcutsKeySet.length) break;
          this.shortcutsKeySet[i] = Integer.parseInt(data[i]);
        }
      }
      this.nNPCIntData = new int[17];
      for (int j = 0; j < 12; ++j) {
        this.nNPCIntData[(j + 1)] = Main.disp.GameOnlineBoss[(Menu.gameMenuSelectOffset + Main.disp.game.menu.paihangUiNext * 4)].getData(j + 3, null);
      }
      this.nNPCIntData[0] = Main.disp.GameOnlineBoss[(Menu.gameMenuSelectOffset + Main.disp.game.menu.paihangUiNext * 4)].getData(1, null);
      Main.disp.GameOnlineBoss[(Menu.gameMenuSelectOffset + Main.disp.game.menu.paihangUiNext * 4)].getData(0, data);
      this.Name = data[0];
      int daoguang = Main.disp.GameOnlineBoss[(Menu.gameMenuSelectOffset + Main.disp.game.menu.paihangUiNext * 4)].getData(18, null);
      if (daoguang != 0) this.DaoguangId = daoguang;
    
    }
    else
    {
      int tempshu = ((int[])Main.disp.enemyVector.elementAt(1)).length;
      this.nNPCIntData = new int[17];
      int i = shuxing;
      for (int j = 1; j < tempshu - 2; ++j) {
        if (!Main.disp.vecDataIsString(Main.disp.enemyVector, j)) {
          this.nNPCIntData[(j - 1)] = Main.disp.vecGetSetData(Main.disp.enemyVector, i, j, 0, null, false);
        }
      }
      Main.disp.vecGetSetData(Main.disp.enemyVector, shuxing, 0, 0, data, false);
      this.Name = data[0];
      int daoguang = Main.disp.vecGetSetData(Main.disp.enemyVector, shuxing, 19, 0, data, false);
      if (daoguang != 0) this.DaoguangId = daoguang;

    }

    // Loaded HP becomes the maximum, so a fresh object starts at full health and the ratio in run
    // and drawHpBar starts at 100 percent.
    this.nNPCIntData[16] = this.nNPCIntData[1];
  }

  /**
   * From mode 2 up the result depends only on the grid cell: cell (3, 5) gives 100 + 500 - 3 =
   * 597, so lower rows and, within a row, smaller columns rank higher; below mode 2 it is the
   * pixel y.
   */
  int getInsertY(int mode)
  {
    return (mode >= 2) ? 100 + this.nByteData[1] * 100 - this.nByteData[0] : this.nShortData[1];
  }

  /**
   * Objects without nDrawPos are visible when their cell lies in the work area nWorkData[2..5]
   * widened by one cell; animation 255 is measured with UI element 61, any other animation with
   * its current frame clamped to the last one. A change in visibility sets bit 4 of game.bUpdate.
   */
  boolean isOnScreen(short[] clip) {
    boolean result;
    if ((this.nShortData[5] < 0) && (this.nDrawPos != null))
      result = false;
    else {
      result = true;
    }
    if (result)
    {
      if (this.nDrawPos == null) {
        if ((this.nByteData[0] >= this.game.nWorkData[2] - 1) && (this.nByteData[0] < this.game.nWorkData[4] + 1) && (this.nByteData[1] >= this.game.nWorkData[3] - 1) && (this.nByteData[1] < this.game.nWorkData[5] + 1))
        {
          result = true;
        } else
          result = false;
      }
      else if (this.nShortData[5] == 255) {
        short[] rect = new short[4];
        this.game.disp.getItemRect(this.nShortData[0] + this.game.nWorkData[6], this.nShortData[1] + this.game.nWorkData[7], this.game.disp.uiElement, 61, rect, 0);

        result = CatDisp.isUnionRect(clip, rect);
      }
      else {
        short[] rect = new short[4];
        short[] tempbyteData = this.nDrawPos[this.nShortData[5]];
        int tempbyteDataid = Math.min(this.nShortData[9], tempbyteData.length - 1);
        this.game.disp.getFrameRect(this.nShortData[0] + this.game.nWorkData[6], this.nShortData[1] + this.game.nWorkData[7], tempbyteData[tempbyteDataid], rect, -1);

        result = CatDisp.isUnionRect(clip, rect);
      }
    }

    if (this.bScreen != result) {
      this.game.bUpdate |= 4;
      this.bScreen = result;
    }

    return result;
  }
  /**
   * Screen position is the world position plus the scroll offsets nWorkData[6] and [7]. Class 0
   * objects are always drawn; others only when game status (2, 0) is above 1 and the object is not
   * concealed, unless userskillId is non-zero.
   */
  void draw(Graphics g, short[] clip, boolean clipIsAtr) {
    if (this.nShortData[5] < 0) return;
    int x = this.nShortData[0] + this.game.nWorkData[6];
    int y = this.nShortData[1] + this.game.nWorkData[7];

    if (getObjClass() > 0) {
      int i = 0;
      ++i;
    }
    if (getObjClass() == 0)
      this.game.disp.drawFrame(g, this.nDrawPos[this.nShortData[5]], x, y, Math.min(this.nShortData[9], this.nDrawPos[this.nShortData[5]].length - 1), -1, clip, false, false, false, true);
    else if ((this.game.getSetStatus(2, 0, false) > 1) && ((!this.isConceal) || (this.userskillId != 0)))
      this.game.disp.drawFrame(g, this.nDrawPos[this.nShortData[5]], x, y, Math.min(this.nShortData[9], this.nDrawPos[this.nShortData[5]].length - 1), -1, clip, false, clipIsAtr, false, ((this instanceof XPlayer)) && (!this.isMyself));

    // The bruise effect advances one frame per draw call, not per game tick, and clears itself
    // when it reaches meanbloodLenght.
    if ((this.meanblood != -1) && (this.nByteData[9] == 2)) {
      if (this.nShortData[8] == 0)
        this.game.disp.drawUI(g, this.game.getRand(2) == 0 ? this.game.disp.meanBlood : this.game.disp.meanBlood2, this.nDefRect_Left + x + (this.nDefRect_Right - this.nDefRect_Left) / 2, this.nDefRect_Top + y + (this.nDefRect_Bottom - this.nDefRect_Top) / 2, this.meanblood, -1);

      else
        this.game.disp.drawUI(g, this.game.disp.meanBlood3, this.nDefRect_Left + x + (this.nDefRect_Right - this.nDefRect_Left) / 2, this.nDefRect_Top + y + (this.nDefRect_Bottom - this.nDefRect_Top) / 2, this.meanblood, -1);

      ++this.meanblood;
      if (this.meanblood == this.meanbloodLenght) this.meanblood = -1;
    }

    g.setColor(255, 0, 0);
    short[] bound = new short[4];
    // Uses the first frame of the first animation for the object's height, and its width unless
    // the defence box has non-zero left and right edges.
    this.game.disp.getFrameRect(0, 0, this.nDrawPos[0][0], bound, -1);
    if ((this.nDefRect_Left != 0) && (this.nDefRect_Right != 0)) {
      bound[0] = this.nDefRect_Left;
      bound[2] = this.nDefRect_Right;
    }

    if (this.VeNumber.size() > 0)
    {
      int hight = 12;

      // Each entry is drawn at counts 10 down to 0 and removed below 0; while b[3] is 0 it rises
      // by 2 at counts 10 and 9, by 4 from 8 to 5 and by 6 from 4 to 2, with the size argument i
      // growing from 30 to 50 and spacing diyi shrinking from 3 to -2.
      for (int i2 = 0; i2 < this.VeNumber.size(); ++i2) {
        int i = 60;
        int diyi = 3;
        short[] b = (short[])this.VeNumber.elementAt(i2);
        if (b[3] == 0) {
          if (b[0] > 8) {
            b[1] = ((short)(b[1] + 2));
            i = 30;
          } else if (b[0] > 6) {
            b[1] = ((short)(b[1] + 4));
            i = 40;
          } else if (b[0] > 4) {
            b[1] = ((short)(b[1] + 4));
            i = 40;
            diyi = 1;
          } else if (b[0] > 1) {
            b[1] = ((short)(b[1] + 6));
            i = 50;
            diyi = -2;
          }
        }

        this.game.disp.drawNumberTe(g, new short[] { (short)(x - (bound[2] - bound[0])), (short)(this.nDefRect_Top + y + (this.nDefRect_Bottom - this.nDefRect_Top) / 2 + b[0] - 5 - hight - b[1] - 30), (short)(bound[2] - bound[0] + x), (short)(y + this.nByteData[12] - 5 - hight) }, b[2], 1, i, diyi);

        b[0] = ((short)(b[0] - 1));

        if (b[0] < 0)
        {
          // Stepping i2 back keeps the loop from skipping the entry that shifts into the removed
          // slot.
          this.VeNumber.removeElementAt(i2);
          --i2;
        }
        setNumVec(i, b);
      }
    } else if (this.isduck) {
      --this.nByteData[12];
      int hight = 24;
      this.game.disp.drawUI(g, this.game.disp.Vebaoji, x, (short)(y + this.nByteData[12] * 4 - (bound[3] - bound[1]) - 5 - hight), 0, -1);

      if (this.nByteData[12] < 1) {
        this.isduck = false;
      }
    }

    // isBaoji, isFanji and isLianji share the same nByteData[12] countdown, each decrementing it
    // once per draw, so with two flags active the count drains twice as fast. The popup sits 60
    // pixels right of the object for isMyself, otherwise 60 pixels left.
    if (this.isBaoji) {
      --this.nByteData[12];
      short posx = 60;
      short nposx = (short)(x + ((this.isMyself) ? posx : -posx));

      this.game.disp.drawUI(g, this.game.disp.Vebaoji, nposx, (short)(y - (bound[3] - bound[1])), 1, -1);

      if (this.nByteData[12] < 1) {
        this.isBaoji = false;
      }
    }

    if ((this.isFanji) || (this.isLianji)) {
      --this.nByteData[12];
      short posx = 60;
      short nposx = (short)(x + ((this.isMyself) ? posx : -posx));

      this.game.disp.drawUI(g, this.game.disp.Vebaoji, nposx, (short)(y - (bound[3] - bound[1])), this.isFanji ? 3 : 2, -1);

      if (this.nByteData[12] < 1) {
        this.isFanji = false;
        this.isLianji = false;
      }
    }

    // The skill name stays for skillnameTime draw calls, 30 as set by createMagic; only ids above
    // 22 have a name frame, id 25 using frame 2.
    if (this.isdrawSkillname) {
      --this.skillnameTime;
      if (this.skillnameTime > 0) {
        if (this.userskillId > 22)
          this.game.disp.drawUI(g, this.game.disp.skillname, x, y, 0, this.userskillId - 22 - 1);

      }
      else
      {
        this.skillnameTime = 0;
        this.isdrawSkillname = false;
      }
    }
    // For class 0 objects each set bit of Games.keyTrigger draws a key hint: bits 0 to 20 use the
    // frame with the bit's own number, bits 21 to 25 reuse frames 5, 2, 8, 4 and 6.
    if ((getObjClass() == 0) && (Games.keyTrigger != 0) && (this.game.actionState != -1))
      for (int s = 0; s < 26; ++s) {
        int state = Games.keyTrigger >> s;
        state &= 1;
        if (state == 1) {
          if (s < 21) {
            this.game.disp.drawUI(g, this.game.disp.triggerKeyNumber, x, y, s, -1);
          }
          else switch (s)
            {
            case 21:
              this.game.disp.drawUI(g, this.game.disp.triggerKeyNumber, x, y, 5, -1);
              break;
            case 22:
              this.game.disp.drawUI(g, this.game.disp.triggerKeyNumber, x, y, 2, -1);
              break;
            case 23:
              this.game.disp.drawUI(g, this.game.disp.triggerKeyNumber, x, y, 8, -1);
              break;
            case 24:
              this.game.disp.drawUI(g, this.game.disp.triggerKeyNumber, x, y, 4, -1);
              break;
            case 25:
              this.game.disp.drawUI(g, this.game.disp.triggerKeyNumber, x, y, 6, -1);
            }
        }
      }
  }

  /**
   * Draws the overlay from setTaskType or a skill at the object's screen position, using the frame
   * run advances in nByteData[17], clamped to the last frame.
   */
  void drawMagic(Graphics g, short[] clip)
  {
    if (this.nMagicPos == null) return;
    this.game.disp.drawFrame(g, this.nMagicPos, this.nShortData[0] + this.game.nWorkData[6], this.nShortData[1] + this.game.nWorkData[7], Math.min(this.nByteData[17], this.nMagicPos.length - 1), -1, clip, false, true, false, false);
  }

  void doKey(int nKey, boolean bSet)
  {
  }

  /**
   * Marks the object dead and fires trigger type 2 for its group through game.trigger. Because
   * nShortData[5] is set to -1 before firing and checked first, a second call fires nothing. A
   * trigger left part-way (startTriggerId short of its list length) is queued in triggerVector and
   * status (0, 13) is set.
   */
  void destory() {
    this.nMagicSpeed = 0;
    this.nMagicPos = null;
    this.nByteData[9] = 4;

    if ((this.nShortData[5] >= 0) && (this.nByteData[7] != 0) && (this.nByteData[7] < Games.nItemInfo.length)) {
      this.nShortData[5] = -1;
      TriggerData td = new TriggerData(this.nByteData[7], 2, this.game.getSetNPCStatus(-1, this.nByteData[7], 0, false), this);

      this.game.trigger(td);
      if ((td != null) && (Games.nItemInfo[this.nByteData[7]] != null) && (td.startTriggerId != Games.nItemInfo[this.nByteData[7]].length))
      {
        this.game.triggerVector.addElement(td);
        this.game.getSetStatus(0, 13, true);
      }
    }
    // bUpdate 7 requests a full redraw, and the popup counter, floating numbers and offsets are
    // cleared so nothing of the dead object keeps animating.
    this.game.bUpdate = 7;
    this.nByteData[9] = 4;
    this.nByteData[12] = 0;
    this.VeNumber.removeAllElements();
    this.piaooffsetx = 0;
    this.piaooffsety = 0;
    this.nShortData[5] = -1;

    // Classes 11 to 15 also turn off the boss HP display on the player.
    if ((getObjClass() == 14) || (getObjClass() == 15) || (getObjClass() == 13) || (getObjClass() == 12) || (getObjClass() == 11))
    {
      this.game.player.drawBosshp = false;
    }
  }

  /**
   * Horizontal screen centre of the defence box: box -12 to 12 at x 100 with no scroll gives -12 +
   * 100 + 12 = 100.
   */
  int getNPosx() {
    return this.nDefRect_Left + (this.nShortData[0] + this.game.nWorkData[6]) + (this.nDefRect_Right - this.nDefRect_Left) / 2;
  }

  int getNPosy()
  {
    return this.nDefRect_Top + (this.nShortData[1] + this.game.nWorkData[7]) + (this.nDefRect_Bottom - this.nDefRect_Top) / 2;
  }

  void loadGame(DataInputStream stream)
    throws Exception
  {
  }

  void saveGame(DataOutputStream stream)
    throws Exception
  {
  }

  /**
   * Orders the four facings by how well they point at pixel (x, y): [0] along the larger grid
   * offset, [3] its opposite, [1] and [2] along the other axis. The offset is multiplied by 10
   * before posToGrid so small pixel offsets still cross cells; equal offsets take the horizontal
   * branch, and a zero offset on an axis counts as left or up.
   */
  void getAutoDir1(byte[] nDir, int x, int y)
  {
    x = (x - this.nShortData[0]) * 10 + this.nShortData[0];
    y = (y - this.nShortData[1]) * 10 + this.nShortData[1];

    short[] c = this.game.posToGrid(x, y, null, true);
    int dx = c[0] - this.nByteData[0];
    int dy = c[1] - this.nByteData[1];

    if (Math.abs(dy) > Math.abs(dx)) {
      if (dy > 0) {
        nDir[0] = 0;
        nDir[3] = 2;
      } else {
        nDir[0] = 2;
        nDir[3] = 0;
      }
      if (dx > 0) {
        nDir[1] = 1;
        nDir[2] = 3;
      } else {
        nDir[1] = 3;
        nDir[2] = 1;
      }
    } else {
      if (dx > 0) {
        nDir[0] = 1;
        nDir[3] = 3;
      } else {
        nDir[0] = 3;
        nDir[3] = 1;
      }
      if (dy > 0) {
        nDir[1] = 0;
        nDir[2] = 2;
      } else {
        nDir[1] = 2;
        nDir[2] = 0;
      }
    }
  }

  /**
   * Fills nDir with 0 to 3, swaps the facings that point at (x, y) to the front, then randomly
   * reverses pairs within the front group and within the rest. A target 30 right and 10 below
   * gives [1, 0, 2, 3] before shuffling; a diagonal with equal offsets puts two facings in front,
   * and the object's own spot puts none.
   */
  void getAutoDir(byte[] nDir, int x, int y)
  {
    for (byte i = 0; i < nDir.length; ++i) {
      nDir[i] = i;
    }

    int nLen = 0;
    int i = 0; int j = 0;

    if ((x - this.nShortData[0] > 0) && (x - this.nShortData[0] >= Math.abs(y - this.nShortData[1])))
    {
      j = nDir[nLen];
      nDir[nLen] = nDir[1];
      nDir[1] = (byte)j;
      ++nLen;
    }
    if ((x - this.nShortData[0] < 0) && (x - this.nShortData[0] <= -Math.abs(y - this.nShortData[1])))
    {
      j = nDir[nLen];
      nDir[nLen] = nDir[3];
      nDir[3] = (byte)j;
      ++nLen;
    }
    if ((y - this.nShortData[1] > 0) && (y - this.nShortData[1] >= Math.abs(x - this.nShortData[0])))
    {
      j = nDir[nLen];
      nDir[nLen] = nDir[0];
      nDir[0] = (byte)j;
      ++nLen;
    }
    if ((y - this.nShortData[1] < 0) && (y - this.nShortData[1] <= -Math.abs(x - this.nShortData[0])))
    {
      j = nDir[nLen];
      nDir[nLen] = nDir[2];
      nDir[2] = (byte)j;
      ++nLen;
    }

    for (i = 0; i < nLen / 2; ++i) {
      if (this.game.getRand(2) > 0) {
        j = nDir[i];
        nDir[i] = nDir[(nLen - 1 - i)];
        nDir[(nLen - 1 - i)] = (byte)j;
      }
    }

    for (i = 0; i < (4 - nLen) / 2; ++i)
      if (this.game.getRand(2) > 0) {
        j = nDir[(i + nLen)];
        nDir[(i + nLen)] = nDir[(3 - i)];
        nDir[(3 - i)] = (byte)j;
      }
  }

  /**
   * Damage is clamped to at least 1 and at most the current HP, so 500 against 120 HP takes
   * exactly 120 and HP lands on 0. A kill starts NPC_DEATH; otherwise the object turns to face the
   * attacker ((facing + 2) % 4, so an attacker facing right 1 makes it face left 3) and plays
   * NPC_BRUISED, needing obj to be non-null.
   */
  void hurt(int value, XObj obj)
  {
    int nV = value;
    if (nV <= 0) nV = 1;
    if (nV > this.nNPCIntData[1]) {
      nV = this.nNPCIntData[1];
    }
    this.nNPCIntData[1] -= nV;
    if (this.nNPCIntData[1] <= 0) {
      setAction(this.nByteData[8], 4);

      // A kill by the player on a non-class-0 object increments slot 18 of the player's equipment
      // slot 2, read and written through the encryption pair, when that slot holds an item.
      if ((getObjClass() != 0) && (this.game.disp.getEncryption(this.game.player.arm[2][0]) != 0)) {
        short[] tempnIndexShort = this.game.player.arm[2];
        tempnIndexShort[18] = this.game.disp.setEncryption((short)(this.game.disp.getEncryption(tempnIndexShort[18]) + 1));
      }
    }
    else {
      this.nByteData[8] = (byte)((obj.nByteData[8] + 2) % 4);
      setAction(this.nByteData[8], 2);

      // Class 12 skips the bruise: its freeze ticks are cleared, shoujiNum counts the hit and it
      // returns to idle.
      if (getObjClass() == 12) {
        this.nByteData[4] = 0;
        ++this.shoujiNum;
        setAction(this.nByteData[8], 0);
      }
    }
  }

  /**
   * Range test from this object to target using offsets; s1 is 12 and the reach s3 is param * 24.
   * Type 1 is a strip ahead of the current facing, e.g. facing right with param 2 accepts x 0 to
   * 60 and y -12 to 12. Type 2 is a strip both ways along the facing axis, type 4 a diamond of
   * radius 24 inside a box, and type 5 a diamond of radius s3 + 12. Unknown types are out of
   * range.
   */
  boolean isOnRange(XObj target, int rangeType, int param)
  {
    int x = target.nShortData[0] - this.nShortData[0];
    int y = target.nShortData[1] - this.nShortData[1];
    int nDir = this.nByteData[8];
    int s1 = 12; int s2 = 2 * s1;
    int s3 = param * 2 * s1;
    switch (rangeType)
    {
    case 1:
      switch (nDir) {
      case 0:
        if ((x < -s1) || (x > s1) || (y < 0) || (y > s3 + s1))
        {
          return false;
        }break;
      case 1:
        if ((x < 0) || (x > s3 + s1) || (y < -s1) || (y > s1))
        {
          return false;
        }break;
      case 2:
        if ((x < -s1) || (x > s1) || (y > 0) || (y < -s3 - s1))
        {
          return false;
        }break;
      case 3:
        if ((x > 0) || (x < -s3 - s1) || (y < -s1) || (y > s1))
        {
          return false;
        }break;
      }break;
    case 2:
      switch (nDir) {
      case 0:
      case 2:
        if ((x < -s1) || (x > s1) || (y < -s3 - s1) || (y > s3 + s1))
        {
          return false;
        }break;
      case 1:
      case 3:
        if ((y < -s1) || (y > s1) || (x < -s3 - s1) || (x > s3 + s1))
        {
          return false;
        }break;
      }break;
    case 4:
      if (Math.abs(x) + Math.abs(y) > s2)
      {
        return false;
      }if ((Math.abs(x) > s3 + s1) || (Math.abs(y) > s1 + s1))
      {
        return false;
      }break;
    case 5:
      if (Math.abs(x) + Math.abs(y) > s3 + s1)
      {
        return false;
      }
      break;
    default:
      return false;
    }return true;
  }

  /**
   * Class 0 just idles. Other classes wait out nByteData[10] ticks first, then order directions
   * toward the player with getAutoDir, since isFieldView accepts any object here.
   */
  public void aiMove(int nClass)
  {
    if (this.nDrawPos == null) return;
    byte[] nDir = new byte[4];
    for (byte k = 0; k < nDir.length; ++k) {
      nDir[k] = k;
    }

    boolean bMove = true;
    short[] c = null;

    switch (nClass)
    {
    case 0:
      setAction(this.nByteData[8], 0);
      return;
    default:
      if (this.nByteData[10] > 0) {
        --this.nByteData[10];
        return;
      }

      // When the view check fails, half the time a random direction is swapped to the front,
      // otherwise the object idles for 4 ticks.
      if (isFieldView(this.game.player))
      {
        getAutoDir(nDir, this.game.player.nShortData[0], this.game.player.nShortData[1]);
      }
      else if (this.game.getRand(100) < 50) {
        int i = this.game.getRand(nDir.length);
        byte j = nDir[i];
        nDir[i] = nDir[0];
        nDir[0] = j;
      } else {
        bMove = false;
      }

      if (!bMove) {
        setAction(this.nByteData[8], 0);
        this.nByteData[10] = 4;
        return;
      }

      int nDestX = 0;
      int nDestY = 0;
      int nMoveable = getObjSpeed();
      for (int k = 0; k < nDir.length; ++k) {
        int d = nDir[k];
        c = this.game.getNewPos(this.nShortData[0], this.nShortData[1], nMoveable, d);
        nDestX = c[0];
        nDestY = c[1];
      }
    }
  }

  boolean isFieldView(XObj object)
  {
    return true;
  }

  /**
   * Class 0 objects drop nothing. The id is fixed at 1, which randomGeSu treats as an equipment
   * record; gem-type results (getGotype 4) go to the gem bag, others to addArmToBackpack with the
   * rolled fields.
   */
  public void createItem() {
    if (getObjClass() == 0) return;

    short id = 1;
    if (id != 0) {
      short[] b = randomGeSu(id);
      if (this.game.getGotype(b[0]) == 4)
        this.game.player.addwupinToback(this.game.player.backbaoshi, b);
      else if (this.game.player.addArmToBackpack(b[0], b[1], (short)0, b[4], b[5], b[6], b[9], b[10], b[8], b[7], b[11], b[12], b[13], b[14], b[15], b[16], b[17]))
      {
        String[] strarm = { "" };
        this.game.player.getArmDataValue(id, 0, strarm);
      }
    }
  }

  /**
   * True once the freeze counter that run decrements during action 6 is used up.
   */
  boolean getFreeTime()
  {
    return this.nByteData[4] <= 0;
  }

  /**
   * Chooses the skill id for the attack this object is starting, 0 meaning a basic hit. It first
   * reloads cooldowns for one side, which side depending on menu.isDiannao and the target. Then a
   * getRand(1000) roll below 600 gives 0; otherwise a second roll picks evenly among
   * getUsSkillnum: with 3 usable skills each gets 333 values, and a roll of 999 falls past all
   * three and also gives 0.
   */
  public int getAattack(XObj target) {
    if (this.game.menu.isDiannao) {
      if ((target.equals(this.game.Npcobj)) && (this.game.Npcobj.lianjiNum <= 0)) {
        for (int i = 0; i < this.game.player.shortcutsKeySet.length; ++i)
        {
          setSkillTime(this.game.player, i, this.game.player.SkillLengque[i] - 1, true);
        }

      }
      else if (this.game.player.lianjiNum <= 0) {
        for (int i = 0; i < this.game.Npcobj.shortcutsKeySet.length; ++i)
        {
          setSkillTime(this.game.Npcobj, i, this.game.Npcobj.SkillLengque[i] - 1, true);
        }

      }

    }
    else if ((target.equals(this.game.Npcplayer)) && (this.game.Npcplayer.lianjiNum <= 0)) {
      for (int i = 0; i < this.game.player.shortcutsKeySet.length; ++i)
      {
        setSkillTime(this.game.player, i, this.game.player.SkillLengque[i] - 1, true);
      }

    }
    else if (this.game.player.lianjiNum <= 0) {
      for (int i = 0; i < this.game.Npcplayer.shortcutsKeySet.length; ++i)
      {
        setSkillTime(this.game.Npcplayer, i, this.game.Npcplayer.SkillLengque[i] - 1, true);
      }

    }

    int type = this.game.getRand(1000);

    if (type < 600) return 0;

    type = this.game.getRand(1000);
    int[] keyskillnum = getUsSkillnum(target);
    if (keyskillnum.length > 0) {
      int baifenbi = 1000 / keyskillnum.length; int i = 0;

      for (i = 0; i < keyskillnum.length; ++i) {
        if ((type >= i * baifenbi) && (type < (i + 1) * baifenbi))
        {
          return (keyskillnum[i] == -1) ? 0 : keyskillnum[i];
        }
      }
    }
    return 0;
  }

  /**
   * Counts, then fills, the target's shortcut skills of type 1 in skill[id][4] that are usable: no
   * limit in [3], or fewer uses than that limit. A set shortcut 25 with buff charges left makes
   * the result empty, so getAattack falls back to 0.
   */
  public int[] getUsSkillnum(XObj target) {
    int[] skillNum;
    int idnum = 0;
    for (int i = 0; i < target.shortcutsKeySet.length; ++i) {
      if ((target.shortcutsKeySet[i] != -1) && (this.game.disp.getEncryption(target.skill[target.shortcutsKeySet[i]][4]) == 1)) {
        if ((target.shortcutsKeySet[i] == 25) && (target.skilluserNum[25][SKILL_USERNUM] > 0))
        {
          skillNum = new int[0];
          return skillNum;
        }
        if (this.game.disp.getEncryption(target.skill[target.shortcutsKeySet[i]][3]) == 0) {
          ++idnum;
        }
        else if (target.skilluserNum[target.shortcutsKeySet[i]][SKILL_USERSHU] < this.game.disp.getEncryption(target.skill[target.shortcutsKeySet[i]][3]))
        {
          ++idnum;
        }
      }
    }
    skillNum = new int[idnum];
    idnum = 0;
    for (int i = 0; i < target.shortcutsKeySet.length; ++i) {
      if ((target.shortcutsKeySet[i] != -1) && (this.game.disp.getEncryption(target.skill[target.shortcutsKeySet[i]][4]) == 1)) {
        if (this.game.disp.getEncryption(target.skill[target.shortcutsKeySet[i]][3]) == 0) {
          skillNum[(idnum++)] = target.shortcutsKeySet[i];
        }
        else if (target.skilluserNum[target.shortcutsKeySet[i]][SKILL_USERSHU] < this.game.disp.getEncryption(target.skill[target.shortcutsKeySet[i]][3]))
        {
          skillNum[(idnum++)] = target.shortcutsKeySet[i];
        }
      }
    }

    return skillNum;
  }

  public int getkeyskillid(int id) {
    for (int i = 0; i < this.shortcutsKeySet.length; ++i) {
      if (this.shortcutsKeySet[i] == id) {
        return i;
      }
    }
    return -1;
  }

  /**
   * Type 2 skills only: one without a use limit is usable while it has no buff charges left, one
   * with a limit while uses stay below it; id -1 is never usable.
   */
  public boolean isUserSkill(int id) {
    if ((id != -1) && (this.game.disp.getEncryption(this.skill[id][4]) == 2)) {
      if (this.game.disp.getEncryption(this.skill[id][3]) == 0)
        return this.skilluserNum[id][SKILL_USERNUM] <= 0;
      if (this.skilluserNum[id][SKILL_USERSHU] < this.game.disp.getEncryption(this.skill[id][3]))
      {
        return true;
      }
    }
    return false;
  }

  /**
   * Maps skill 0 to 15 and skills 23 to 40 to the id minus 3, the same numbers useSkill passes to
   * createMagic; any other id gives -1, and zhuang does not affect the result.
   */
  public int getSikillClassid(int skillid, boolean zhuang) {
    int nClassID = -1;
    switch (skillid) {
    case 0:
      nClassID = 15;
      break;
    case 23:
      nClassID = 20;
      break;
    case 24:
      nClassID = 21;
      break;
    case 25:
      nClassID = 22;
      break;
    case 26:
      nClassID = 23;
      break;
    case 27:
      nClassID = 24;
      break;
    case 28:
      nClassID = 25;
      break;
    case 29:
      nClassID = 26;
      break;
    case 30:
      nClassID = 27;
      break;
    case 31:
      nClassID = 28;
      break;
    case 32:
      nClassID = 29;
      break;
    case 33:
      nClassID = 30;
      break;
    case 34:
      nClassID = 31;
      break;
    case 35:
      nClassID = 32;
      break;
    case 36:
      nClassID = 33;
      break;
    case 37:
      nClassID = 34;
      break;
    case 38:
      nClassID = 35;
      break;
    case 39:
      nClassID = 36;
      break;
    case 40:
      nClassID = 37;
    }

    return nClassID;
  }

  /**
   * With usertime true the slot's cooldown is set only when its skill id is 30 or more; otherwise
   * it is loaded from column 7 of skillVector row keyid, the slot number rather than the skill id.
   */
  public void setSkillTime(XObj target, int keyid, int time, boolean usertime) {
    if (usertime) {
      if (target.shortcutsKeySet[keyid] >= 30) {
        target.SkillLengque[keyid] = time;
      }
    } else {
      target.SkillLengque[keyid] = this.game.disp.vecGetSetData(this.game.disp.skillVector, keyid, 7, 0, null, false);
    }
  }

  /**
   * With user true every slot's cooldown is cleared; otherwise slot keyid counts down by one, only
   * for skills 30 and above and never past 0.
   */
  public void updateSkillTime(XObj target, int keyid, boolean user) {
    if (user) {
      for (int i = 0; i < target.SkillLengque.length; ++i)
        target.SkillLengque[i] = 0;
    }
    else
    {
      if ((target.shortcutsKeySet[keyid] >= 30) && (target.SkillLengque[keyid] != 0)) {
        target.SkillLengque[keyid] -= 1;
      }
    }
  }

  public boolean getSkilltime(XObj target, int keyid) {
    return target.SkillLengque[keyid] == 0;
  }

  /**
   * Reads "id^limit^id^limit" from baoluVector row baoluid and returns the first id whose limit
   * exceeds a getRand(1000) roll: with "101^300^205^1000", 250 yields 101 and 700 yields 205. Text
   * with an odd number of fields, a single field, or a roll past the last limit yields 0.
   */
  public int getItemID(int baoluid) {
    int id = 0;

    String[] temp = { "" };

    this.game.disp.vecGetSetData(this.game.disp.baoluVector, baoluid, 0, 0, temp, false);

    temp = this.game.disp.splitString(temp[0], '^');
    int type = this.game.getRand(1000);

    int chushu = 0;
    if ((temp.length > 1) && (temp.length % 2 == 0)) {
      for (int i = 0; i < temp.length / 2; ++i) {
        if ((type >= chushu) && (type < Integer.parseInt(temp[(i * 2 + 1)])))
        {
          id = Integer.parseInt(temp[(i * 2)]);
          break;
        }
        chushu = Integer.parseInt(temp[(i * 2 + 1)]);
      }
      return id;
    }return id;
  }

  public short[] randomGeSu(short id)
  {
    return randomGeSu(id, (short)1, 0);
  }

  /**
   * Builds a short record by the thousands digit of id. Digits 1, 2, 3, 4, 5 and 7 get a plain
   * record [id, goid, type] sized from a bag's row length; other ids get an equipment record sized
   * from backpack rows, with a rolled quality in [4] and stats from getShuxing.
   */
  public short[] randomGeSu(short id, short type, int tasktype) {
    String[] temparmname = { "" };
    short[] a = new short[this.game.player.backpack[0].length];
    if (id / 1000 == 3) {
      a = new short[this.game.player.backqita[0].length];
      a[0] = id;
      a[1] = this.game.getGoid(id);
      a[2] = type;
    } else if (id / 1000 == 7) {
      a = new short[this.game.player.backqita[0].length];
      a[0] = id;
      a[1] = this.game.getGoid(id);
      a[2] = type;
    } else if (id / 1000 == 2) {
      a = new short[this.game.player.backqita[0].length];
      a[0] = id;
      a[1] = this.game.getGoid(id);
      a[2] = type;
    } else if (id / 1000 == 1) {
      a = new short[this.game.player.backjineng[0].length];
      a[0] = id;
      a[1] = this.game.getGoid(id);
      a[2] = type;
    } else if ((id / 1000 != 4) && (id / 1000 != 5)) {
      a[0] = id;
      a[1] = this.game.getGoid(id);
      a[2] = ((id / 1000 == 0) ? 1 : type);

      getArmtype(id);
      int armid = getArmId(id);
      int style = this.game.disp.vecGetSetData(this.game.disp.armVector, armid, 3, 0, null, false);

      // Quality depends on the style band: styles 1-15 give 0 below 200, 1 below 690, 2 below 990,
      // else 3; styles 16-30 split at 300 and 850 into 0, 1 and 2; styles 31-74 split at 400 and
      // 900. Styles outside these bands keep quality 0.
      int color = this.game.getRand(1000);

      if ((style > 0) && (style < 16)) {
        if (color < 200)
          a[4] = 0;
        else if ((color >= 200) && (color < 690))
          a[4] = 1;
        else if ((color >= 690) && (color < 990))
          a[4] = 2;
        else
          a[4] = 3; 
      }
      else if ((style > 15) && (style < 31)) {
        if (color < 300)
          a[4] = 0;
        else if ((color >= 300) && (color < 850))
          a[4] = 1;
        else if ((color >= 850) && (color < 1000))
          a[4] = 2;
      }
      else if ((style > 30) && (style < 75)) {
        if (color < 400)
          a[4] = 0;
        else if ((color >= 400) && (color < 900))
          a[4] = 1;
        else if ((color >= 900) && (color < 1000))
          a[4] = 2;
      }
      // Task rewards override the roll: tasktype 1 fixes quality 1, tasktype 2 reads it from
      // column 16 of the current main task's row.
      if (tasktype == 1) { a[4] = 1;
      } else if (tasktype == 2) {
        a[4] = ((short)this.game.disp.vecGetSetData(this.game.disp.taskVector, this.game.mainTask.taskId, 16, 0, null, false));
      }

      getShuxing(a, id);
    } else {
      a = new short[this.game.player.backqita[0].length];
      a[0] = id;
      a[1] = this.game.getGoid(id);
      a[2] = type;
    }
    return a;
  }

  public short[] getShuxing(short[] a, int id)
  {
    return getShuxing(a, id, false);
  }

  /**
   * Fills the stat fields of equipment record a, which must hold at least 31 entries. The type is
   * id / 100 and decides which field gets the base value from getArmValue and the fixed
   * adjustments. With hecheng false each quality tier adds to the lower ones; with hecheng true a
   * tier applies only at its exact quality.
   */
  public short[] getShuxing(short[] a, int id, boolean hecheng) {
    int armtype = getArmtype(id);
    int armid = getArmId(id);
    int style = this.game.disp.vecGetSetData(this.game.disp.armVector, armid, 3, 0, null, false);
    short random = getArmValue(id, a[4]);
    switch (armtype) {
    case 1:
      a[30] = 90;
      a[9] = ((short)random);
      a[7] = 50;
      a[16] = 50;
      a[17] = -100;
      break;
    case 2:
      a[30] = 90;
      a[9] = ((short)random);
      a[17] = 100;
      a[16] = -100;
      break;
    case 3:
      a[30] = 90;
      a[9] = ((short)random);
      a[16] = -50;
      a[8] = 50;
      break;
    case 4:
      a[30] = 90;
      a[9] = ((short)random);
      break;
    case 5:
      a[30] = 84;
      a[10] = ((short)random);
      break;
    case 6:
      a[30] = 84;
      a[10] = ((short)random);
      break;
    case 7:
      a[30] = 80;
      a[6] = ((short)random);
      break;
    case 8:
      a[30] = 80;
      a[6] = ((short)random);
    }

    // Quality 3 adds a getZisuiji bonus to one of a[12..15] and records which one in a[27] as slot
    // * 1000 + value: slot 13 now holding 7 gives 13007.
    if (((hecheng) && (a[4] == 3)) || ((!hecheng) && (a[4] >= 3))) {
      int shuxinglevel = this.game.getRand(4);

      a[(12 + shuxinglevel)] = ((short)(a[(12 + shuxinglevel)] + getZisuiji(a[0], a[4])));
      a[27] = ((short)((12 + shuxinglevel) * 1000));

      a[27] = ((short)(a[27] + a[(12 + shuxinglevel)]));
    }

    // Quality 4 stores getRand(30) plus one in a[28].
    if (((hecheng) && (a[4] == 4)) || ((!hecheng) && (a[4] >= 4)))
    {
      int baifen = this.game.getRand(30) + 1;
      a[28] = ((short)baifen);
    }

    // Quality 5 packs a kind k from getRand(7) plus one into a[29] as k * 1000 plus an amount;
    // kinds 4 to 7 also add that amount to a[17], a[8], a[7] or a[11]. getJinfujia later decodes
    // the same thousands layout from equipment slot 11.
    if (((hecheng) && (a[4] == 5)) || ((!hecheng) && (a[4] >= 5)))
    {
      a[29] = ((short)((this.game.getRand(7) + 1) * 1000));
      a[29] = ((short)(a[29] + (this.game.getRand(10, 50) + 1)));

      switch (a[29] / 1000)
      {
      case 4:
        a[17] = ((short)(a[17] + a[29] % 1000));
        break;
      case 5:
        a[8] = ((short)(a[8] + a[29] % 1000));
        break;
      case 6:
        a[7] = ((short)(a[7] + a[29] % 1000));
        break;
      case 7:
        a[11] = ((short)(a[11] + a[29] % 1000));
      }
    }

    // Marks getRand(4) plus one leading entries from a[19] with 6.
    int shu = this.game.getRand(4);
    for (int i = 0; i < shu + 1; ++i) {
      a[(i + 19)] = 6;
    }
    return a;
  }

  /**
   * Base value from the style number by type: type 1 with style 10 gives (100 + 680) / 12 = 65. It
   * is then scaled by (100 + r) / 100, r read from armVector column value + 4, so r = 20 turns 65
   * into 78. Types outside 1 to 8 give 0, and both steps print to standard output.
   */
  public short getArmValue(int id, int value)
  {
    int result = 0;
    int type = getArmtype(id);
    int typeid = getArmId(id);
    int style = this.game.disp.vecGetSetData(this.game.disp.armVector, typeid, 3, 0, null, false);

    int random = this.game.disp.vecGetSetData(this.game.disp.armVector, typeid, value + 4, 0, null, false);

    switch (type)
    {
    case 1:
      result = (style * style + 680) / 12;
      break;
    case 2:
      result = (style * style + 680) / 11;
      break;
    case 3:
      result = 1000 * (style * style + 680) / 12500;
      break;
    case 4:
      result = (style * style + 680) / 24;
      break;
    case 5:
      result = (short)((style * style + 440) / 16);
      break;
    case 6:
      result = (short)((style * style + 440) / 32);
      break;
    case 7:
      result = (short)((style * style + 240) / 10);
      break;
    case 8:
      result = (short)((style * style + 240) / 15);
    }

    System.out.print(new StringBuilder().append(type).append(" ").append(typeid).append(" ").append(style).append(" ").append(value).append(" ").append(result).toString());
    result = (100 + random) * result / 100;
    System.out.println(new StringBuilder().append("     result=").append(result).toString());
    return (short)result;
  }

  /**
   * For quality num 3 or more, sums num - 2 rolls of getRand(fanwei) plus one, fanwei from
   * fujiaVector row typeID % 100 column num - 3; quality 4 thus makes two rolls from column 1.
   * Lower qualities give 0.
   */
  public int getZisuiji(int typeID, int num) {
    int result = 0;
    if (num >= 3) {
      for (int i = 0; i < num - 2; ++i) {
        int fanwei = this.game.disp.vecGetSetData(this.game.disp.fujiaVector, typeID % 100, num - 3, 0, null, false);

        int random = this.game.getRand(fanwei) + 1;
        result += random;
      }
      return result;
    }return result;
  }

  /**
   * Sums the amounts of equipped quality-5 items whose encoded kind in slot 11 equals ptype: a
   * slot value of 1025 adds 25 for ptype 1.
   */
  public int getJinfujia(int ptype)
  {
    int name = 0;
    for (int i = 0; i < this.arm.length; ++i) {
      if (this.game.disp.getEncryption(this.arm[i][4]) != 5) continue;
      if (this.game.disp.getEncryption(this.arm[i][11]) / 1000 != ptype)
        continue;
      name += this.game.disp.getEncryption(this.arm[i][11]) % 1000;
    }

    return name;
  }

  public int getArmtype(int id)
  {
    return id / 100;
  }

  /**
   * Flattens a type-and-index id, allowing 10 entries per type: id 305 is type 3, so 10 + 10 + 5 =
   * 25; type 0 and type 1 ids return their own index part.
   */
  public int getArmId(int id) {
    int[] typefanwei = { 10, 10, 10, 10, 10, 10, 10, 10 };
    int type = getArmtype(id);
    int typeid = id - type * 100;
    int result = 0;
    for (int i = 0; i < type - 1; ++i) {
      result += typefanwei[i];
    }
    return result + typeid;
  }

  /**
   * Bits 4 to 9 of nObjSpeed: 0x1A3 gives (0x1A3 >> 4) & 0x3F = 26, the low nibble 3 being the
   * frame delay.
   */
  int getObjClass() {
    return this.nObjSpeed >> 4 & 0x3F;
  }

  int getObjSpeed()
  {
    return 6;
  }

  /**
   * Only checks whether trigger nTri would fire for the object's group: class-0 animated objects
   * never, dead ones only for type 8, and group 0 never; sta does not affect the result.
   */
  boolean runTrigger(int nTri, int sta) {
    if ((getObjClass() <= 0) && (this.nDrawPos != null))
      return false;
    if ((this.nByteData[9] == 4) && (nTri != 8)) {
      return false;
    }
    if (this.nByteData[7] > 0)
    {
      return this.game.isTrigger(Games.nItemInfo[this.nByteData[7]], nTri, this.game.getSetNPCStatus(-1, this.nByteData[7], 0, false));
    }

    return false;
  }

  /**
   * Fires trigger nTri with the same guards as the checking overload. A trigger left part-way is
   * queued in triggerVector and status (0, 13) is set so the game keeps running it; negative types
   * fire nothing.
   */
  boolean runTrigger(int nTri)
  {
    boolean bRun = false;
    if (nTri >= 0)
    {
      if ((getObjClass() <= 0) && (this.nDrawPos != null))
        bRun = false;
      else if ((this.nByteData[9] == 4) && (nTri != 8))
        bRun = false;
      else if (this.nByteData[7] > 0)
      {
        TriggerData td = new TriggerData(this.nByteData[7], nTri, this.game.getSetNPCStatus(-1, this.nByteData[7], 0, false), this, false);

        bRun = this.game.trigger(td);
        if ((td != null) && (Games.nItemInfo[this.nByteData[7]] != null) && (td.startTriggerId != Games.nItemInfo[this.nByteData[7]].length))
        {
          this.game.triggerVector.addElement(td);
          this.game.getSetStatus(0, 13, true);
        }
      } else {
        bRun = false;
      }
    }
    else bRun = false;
    return bRun;
  }

  /**
   * Advances the object one tick. Timer counts to 3000 and wraps to 0.
   */
  boolean run(int nKey) {
    if (this.Timer < 3000) ++this.Timer; else this.Timer = 0;
    int nClass = getObjClass();
    if (nClass != 0) {
      int k = 0;
      ++k;
    }
    // A threshold in nByteData[16] fires trigger 13 once HP falls to that percentage: threshold 30
    // with 25 of 100 HP fires. The threshold is then cleared so it fires once, and the rest of
    // this tick is skipped.
    if ((this.nByteData[16] > 0) && (this.nByteData[16] >= this.nNPCIntData[1] * 100 / this.nNPCIntData[16]))
    {
      TriggerData td = new TriggerData(this.nByteData[7], 13, this.game.getSetNPCStatus(-1, this.nByteData[7], 0, false), this, false);

      this.game.triggerVector.addElement(td);
      this.game.getSetStatus(0, 13, true);
      this.nByteData[16] = 0;

      return false;
    }

    boolean bSet = false;
    boolean bOver = false;

    if ((this.nShortData[5] >= 0) && (this.nDrawPos != null)) {
      // The frame advances when the tick counter is a multiple of delay * nFreq: delay 2 and nFreq
      // 3 advance every 6 ticks, a product below 2 every tick. Each advance sets isAtta so
      // destCounldBeAttakced tests the new frame once, and wrapping to frame 0 sets bOver.
      int nSpeed = (this.nObjSpeed & 0xF) * this.nFreq;
      if ((nSpeed < 2) || (this.nShortData[3] % nSpeed == 0)) {
        this.nShortData[3] = 0;
        int nMax = this.nDrawPos[this.nShortData[5]].length;
        if (nMax > this.nShortData[9] + 1) {
          ++this.nShortData[9];
          this.isAtta = true;
        } else {
          this.isAtta = true;
          this.nShortData[9] = 0;
          bOver = true;
        }

        fillKeyFrameData(this.nShortData[5], this.nShortData[9]);
        this.game.bUpdate |= 5;
        bSet = true;
      }

      // The overlay in nMagicPos advances on its own counter and delay in the same way, looping
      // without an end signal.
      int nMagicRun = (this.nMagicSpeed & 0xF) * this.nMagicFreq;
      if ((this.nMagicPos != null) && ((nMagicRun < 2) || (this.nShortData[4] % nMagicRun == 0))) {
        this.nShortData[4] = 0;
        int nMax = this.nMagicPos.length;
        if (nMax > this.nByteData[17] + 1) {
          ++this.nByteData[17];
        } else {
          this.nByteData[17] = 0;
        }
        this.game.bUpdate |= 5;
      }
    }

    // Action 5 runs aiMove after each full animation cycle; action 1 calls attack every tick;
    // action 2 returns to idle, facing down, once its animation ends; action 6 counts down
    // nByteData[4] and then idles with the same facing.
    switch (this.nByteData[9]) {
    case 5:
      if (bOver)
        aiMove(nClass);
      break;
    case 1:
      attack(this == this.game.player, this.nNPCIntData[6], this.atktype);
      break;
    case 2:
      if (bOver)
        setAction(0, 0);
      break;
    case 6:
      if (this.nByteData[4] > 0)
        --this.nByteData[4];
      else
        setAction(this.nByteData[8], 0);
      break;
    }
    // Only idle and attacking objects take key input.
    if (this.nByteData[9] < 2)
      doKey(nKey, bSet);
    ++this.nShortData[3];
    ++this.nShortData[4];

    // A drawable object without an animation counts down nShortData[2] to trigger 8; other objects
    // of a non-zero group count down their entry in Games.nNPCStatusTime for the current status
    // and fire trigger 8 when it runs out.
    if ((this.nShortData[5] < 0) && (this.nDrawPos != null)) {
      if (this.nShortData[2] > 0) {
        this.nShortData[2] = ((short)(this.nShortData[2] - 1));
        if (this.nShortData[2] <= 0)
        {
          return runTrigger(8);
        }
      }
    } else if ((this.nByteData[7] != 0) && (Games.nNPCStatusTime[this.game.getSetStatus(2, 0, false)][this.nByteData[7]] > 0)) {
      Games.nNPCStatusTime[this.game.getSetStatus(2, 0, false)][this.nByteData[7]]--;

      if (Games.nNPCStatusTime[this.game.getSetStatus(2, 0, false)][this.nByteData[7]] <= 0)
      {
        return runTrigger(8);
      }
    }
    return false;
  }

  /**
   * Returns a step vector pointing from the mubiao point toward the czd point, 10 units along the
   * larger axis and proportional on the other, times speed. From (100, 50) toward (0, 20) it gives
   * (-10, -3), so speed 2 returns (-20, -6). Equal offsets, including none, give 10 on both axes
   * with signs by comparison.
   */
  public int[] setTarget(int mubiao_x, int mubiao_y, int czd_x, int czd_y, int speed) {
    int sd = 10;
    int tempx = 0; int tempy = 0;
    if (Math.abs(mubiao_x - czd_x) > Math.abs(mubiao_y - czd_y))
    {
      if (czd_x < mubiao_x)
        tempx = -sd;
      else {
        tempx = sd;
      }
      if (czd_y < mubiao_y)
        tempy = -(Math.abs(mubiao_y - czd_y) * sd / Math.abs(mubiao_x - czd_x));
      else
        tempy = Math.abs(mubiao_y - czd_y) * sd / Math.abs(mubiao_x - czd_x);
    }
    else if (Math.abs(mubiao_x - czd_x) < Math.abs(mubiao_y - czd_y))
    {
      if (czd_y < mubiao_y)
        tempy = -sd;
      else
        tempy = sd;
      // Only a positive x step on this branch rounds up when the remainder exceeds 4: dx 6 and dy
      // 9 give 60 / 9 = 6, remainder 6, so 7.
      if (czd_x < mubiao_x)
        tempx = -(Math.abs(mubiao_x - czd_x) * sd / Math.abs(mubiao_y - czd_y));
      else if (Math.abs(mubiao_x - czd_x) * sd % Math.abs(mubiao_y - czd_y) > 4)
        tempx = Math.abs(mubiao_x - czd_x) * sd / Math.abs(mubiao_y - czd_y) + 1;
      else
        tempx = Math.abs(mubiao_x - czd_x) * sd / Math.abs(mubiao_y - czd_y);
    }
    else {
      if (czd_y < mubiao_y)
        tempy = -sd;
      else
        tempy = sd;
      if (czd_x < mubiao_x)
        tempx = -sd;
      else {
        tempx = sd;
      }
    }
    int[] temp = { tempx * speed, tempy * speed };

    return temp;
  }

  /**
   * The random value only varies for classes 11, 13, 16 and 17; the others use 100. Both outcomes
   * of the HP-band check start NPC_ATTACK in direction nDir.
   */
  public void setAttack(int nDir) {
    int ai = this.game.getRand(100);
    switch (getObjClass()) {
    case 11:
    case 13:
    case 16:
    case 17:
      break;
    default:
      ai = 100;
    }

    if (((this.nNPCIntData[1] < this.nNPCIntData[16] * 20 / 100) && (ai < 40)) || ((this.nNPCIntData[1] > this.nNPCIntData[16] * 20 / 100) && (this.nNPCIntData[1] < this.nNPCIntData[16] * 80 / 100) && (ai < 15)) || ((this.nNPCIntData[1] > this.nNPCIntData[16] * 80 / 100) && (ai < 10)))
    {
      setAction(nDir, 1);

      return;
    }
    setAction(nDir, 1);
  }

  /**
   * Returns the facing toward the target: up or down by vertical offset, replaced by right or left
   * when the horizontal offset is strictly larger, so a target 30 right and 10 up gives 1. A null
   * target keeps the current facing.
   */
  protected int getFaceDestActor(XObj targetActor)
  {
    if (targetActor == null) {
      return this.nByteData[8];
    }
    int faceDest = targetActor.nByteData[8];
    int destX = targetActor.nShortData[0];
    int destY = targetActor.nShortData[1];

    if (destY < this.nShortData[1])
      faceDest = 2;
    else {
      faceDest = 0;
    }
    if (Math.abs(destX - this.nShortData[0]) > Math.abs(destY - this.nShortData[1]))
    {
      if (destX > this.nShortData[0])
        faceDest = 1;
      else {
        faceDest = 3;
      }
    }
    return faceDest;
  }

  /**
   * Simulates the attack animation 4 + newFaceDir frame by frame with destCounldBeAttakced, then
   * restores animation, frame, facing, key-frame boxes and isAtta, so the object's state is
   * unchanged. It only runs when the target's nByteData[13] is 0 or less, and a hit counts only
   * when isInterrupt is set.
   */
  public boolean attackable(XObj targetActor, int newFaceDir, boolean ignoreInterrupt)
  {
    short oldIndex = this.nShortData[5];
    short oldStep = this.nShortData[9];
    short oldFace = this.nByteData[8];

    this.nByteData[8] = ((byte)newFaceDir);
    this.nShortData[5] = ((byte)(4 + newFaceDir));
    this.nShortData[9] = 0;

    boolean ret = false;
    boolean oldAtta = this.isAtta;
    if (targetActor.nByteData[13] <= 0) {
      getObjClass();
      for (int i = 0; i < this.nDrawPos[this.nShortData[5]].length; ++i)
      {
        fillKeyFrameData(this.nShortData[5], i);
        this.isAtta = true;
        ret = destCounldBeAttakced(targetActor);

        if (ret)
          break;
      }
      this.nShortData[5] = oldIndex;
      this.nShortData[9] = oldStep;
      this.nByteData[8] = oldFace;
      fillKeyFrameData(this.nShortData[5], this.nShortData[9]);

      this.isAtta = oldAtta;
      ret = (this.isInterrupt) && (ret);
    } else {
      this.nShortData[5] = oldIndex;
      this.nShortData[9] = oldStep;
      this.nByteData[8] = oldFace;
    }
    return ret;
  }

  /**
   * Computes the damage gongjiobj deals to shoujiobj with skill skillid. The skill's level and
   * four parameters come from the attacker's level column and getSkillDataType; then come the
   * defender's skill-39 reduction, a per-skill base, passives and buffs on both sides, the
   * defender's hurtSkill reaction and the special-task overrides, in that order.
   */
  public int getInjuredValue(boolean isPlayer, int value, XObj gongjiobj, XObj shoujiobj, int skillid)
  {
    int skilllevel = this.game.disp.getEncryption(gongjiobj.skill[skillid][5]);
    int shuxing1 = this.game.player.getSkillDataType(skillid, skilllevel, 1);

    int shuxing2 = this.game.player.getSkillDataType(skillid, skilllevel, 2);

    int shuxing3 = this.game.player.getSkillDataType(skillid, skilllevel, 3);

    int shuxing4 = this.game.player.getSkillDataType(skillid, skilllevel, 4);

    int tempvalue = 0; 
    // A defender with skill-39 charges loses one and cuts the raw value by parameter 4 percent,
    // before any skill formula applies.
    if (shoujiobj.skilluserNum[39][SKILL_USERNUM] > 0) {
      value -= this.game.player.getSkillDataType(39, this.game.disp.getEncryption(shoujiobj.skill[39][5]), 4) * value / 100;
      --shoujiobj.skilluserNum[39][SKILL_USERNUM];
    }
    switch (skillid)
    {
    // A basic hit goes through getHarmResult; a skill-25 buff on the side receiving it scales the
    // result to parameter 1 percent and uses one charge.
    case 0:
      tempvalue = getHarmResult(isPlayer, value, shoujiobj, skillid);

      if (isPlayer) {
        if (shoujiobj.isMyself) {
          if (this.game.Npcplayer.skilluserNum[25][SKILL_USERNUM] > 0) {
            tempvalue = this.game.player.getSkillDataType(25, this.game.disp.getEncryption(this.game.Npcplayer.skill[25][5]), 1) * tempvalue / 100;

            --this.game.Npcplayer.skilluserNum[25][SKILL_USERNUM];
          }
        } else if (this.game.player.skilluserNum[25][SKILL_USERNUM] > 0) {
          tempvalue = this.game.player.getSkillDataType(25, this.game.disp.getEncryption(this.game.player.skill[25][5]), 1) * tempvalue / 100;

          --this.game.player.skilluserNum[25][SKILL_USERNUM];
        }
      }
      else if (shoujiobj.skilluserNum[25][SKILL_USERNUM] > 0) {
        tempvalue = this.game.player.getSkillDataType(25, this.game.disp.getEncryption(shoujiobj.skill[25][5]), 1) * tempvalue / 100;

        --shoujiobj.skilluserNum[25][SKILL_USERNUM];
      }
      break;
    case 23:
    case 24:
      // Damage skills scale value by parameter 1 percent and add parameter 2: value 100 with 150
      // and 20 gives 170, which the harm formula then reduces by defence.
      value = value * shuxing1 / 100 + shuxing2;
      tempvalue = getHarmResultSkill(isPlayer, value, shoujiobj, skillid);

      break;
    // Skill 25 puts 2 charges on the receiving side, which the next basic hit against it consumes,
    // and hits at parameter 1 percent.
    case 25:
      if (isPlayer) {
        if (shoujiobj.isMyself) {
          this.game.Npcplayer.skilluserNum[skillid][SKILL_USERNUM] = 2;
        }
        else {
          this.game.player.skilluserNum[skillid][SKILL_USERNUM] = 2;
        }

      }
      else {
        shoujiobj.skilluserNum[skillid][SKILL_USERNUM] = 2;
      }

      value = value * shuxing1 / 100;
      tempvalue = getHarmResult(isPlayer, value, shoujiobj, skillid);

      break;
    // Skill 26 deals nothing and heals the attacker: by parameter 1 percent of stat slot 0 plus
    // parameter 2 for a player, or of maximum HP for others.
    case 26:
      if (isPlayer) {
        XPlayer tempwplayer = (XPlayer)gongjiobj;
        tempvalue = 0;
        tempwplayer.setShortDataValue(((XPlayer)gongjiobj).getShortDataValue(0) * shuxing1 / 100 + shuxing2, 17);
      }
      else
      {
        gongjiobj.nNPCIntData[1] += (gongjiobj.nNPCIntData[16] * shuxing1 / 100 + shuxing2);
        tempvalue = 0;
      }
      break;
    case 27:
      if (gongjiobj.skilluserNum[skillid][SKILL_USERNUM] > 0)
        tempvalue = 0;
      else
        tempvalue = 0;
      break;
    case 28:
      tempvalue = getHarmResult(isPlayer, value, shoujiobj, skillid);
      break;
    case 29:
      tempvalue = 0;
      break;
    case 30:
      value = value * shuxing1 / 100 + skilllevel * shuxing4 / 100 + shuxing2;

      tempvalue = this.game.player.getHarmResultSkill(isPlayer, value, shoujiobj, skillid);

      break;
    case 31:
      value = value * shuxing1 / 100 + shuxing2;
      tempvalue = this.game.player.getHarmResultSkill(isPlayer, value, shoujiobj, skillid);

      break;
    case 32:
      value = value * shuxing1 / 100 + shuxing2;
      tempvalue = this.game.player.getHarmResultSkill(isPlayer, value, shoujiobj, skillid);

      break;
    case 33:
      value = value * shuxing1 / 100 + shuxing2;
      tempvalue = this.game.player.getHarmResultSkill(isPlayer, value, shoujiobj, skillid);

      break;
    // Skill 35 takes parameter 1 percent of slot 0 or of maximum HP as damage and also heals by
    // that amount times parameter 4.
    case 35:
      if (isPlayer) {
        if (shoujiobj.isMyself) {
          tempvalue = this.game.Npcplayer.getShortDataValue(0) * shuxing1 / 100;
        }
        else
        {
          tempvalue = this.game.player.getShortDataValue(0) * shuxing1 / 100;
        }

        this.game.player.setShortDataValue(tempvalue * shuxing4, 17);
      } else {
        tempvalue = this.game.Npcobj.nNPCIntData[16] * shuxing1 / 100;
        this.game.Npcobj.nNPCIntData[1] += tempvalue * shuxing4;
      }
      break;
    // Skill 37 has a parameter-4 percent chance to ignore defence and deal the raw value.
    case 37:
      int tempatk = this.game.getRand(100);
      int baifenbi = shuxing4;
      if (tempatk < baifenbi)
        tempvalue = value;
      else {
        tempvalue = getHarmResult(isPlayer, value, shoujiobj, skillid);
      }
      break;
    case 38:
    case 39:
    case 40:
      value = value * shuxing1 / 100 + shuxing2;
      tempvalue = this.game.player.getHarmResultSkill(isPlayer, value, shoujiobj, skillid);

      // Skills 39 and 40 set the attacker's own charges to parameter 3; skill 38 sets none.
      if (skillid != 38) {
        gongjiobj.skilluserNum[skillid][SKILL_USERNUM] = shuxing3;
      }
      break;
    default:
      tempvalue = 0;
    }

    // A defender who has skill 15 strikes back at the attacking side for parameter 1 percent of
    // the damage through hurt.
    if (this.game.disp.getEncryption(shoujiobj.skill[15][5]) > 0) {
      if (isPlayer) {
        if (shoujiobj.isMyself) {
          this.game.Npcplayer.hurt(this.game.player.getSkillDataType(15, this.game.disp.getEncryption(shoujiobj.skill[15][5]), 1) * tempvalue / 100, this);
        }
        else
        {
          this.game.player.hurt(this.game.player.getSkillDataType(15, this.game.disp.getEncryption(shoujiobj.skill[15][5]), 1) * tempvalue / 100, this);
        }

      }
      else
      {
        this.game.Npcobj.hurt(this.game.player.getSkillDataType(15, this.game.disp.getEncryption(shoujiobj.skill[15][5]), 1) * tempvalue / 100, this);
      }

    }

    // Attacker passives adjust the damage by percent: skill 14 adds, skill 16 subtracts, and in
    // player battles skills 17, 18 and 19 add only when equipment slot 2 is of kind 1, 2 or 3.
    if (this.game.disp.getEncryption(gongjiobj.skill[14][5]) > 0) {
      tempvalue += this.game.player.getSkillDataType(14, this.game.disp.getEncryption(gongjiobj.skill[14][5]), 1) * tempvalue / 100;
    }

    if (this.game.disp.getEncryption(gongjiobj.skill[16][5]) > 0) {
      tempvalue -= this.game.player.getSkillDataType(16, this.game.disp.getEncryption(gongjiobj.skill[16][5]), 1) * tempvalue / 100;
    }

    if (isPlayer) {
      if (this.game.disp.getEncryption(gongjiobj.skill[17][5]) > 0) {
        if (this.game.getGosutype(this.game.disp.getEncryption(gongjiobj.arm[2][0])) == 1)
        {
          tempvalue += this.game.player.getSkillDataType(17, this.game.disp.getEncryption(gongjiobj.skill[17][5]), 1) * tempvalue / 100;
        }

      }

      if (this.game.disp.getEncryption(gongjiobj.skill[18][5]) > 0) {
        if (this.game.getGosutype(this.game.disp.getEncryption(gongjiobj.arm[2][0])) == 2)
        {
          tempvalue += this.game.player.getSkillDataType(18, this.game.disp.getEncryption(gongjiobj.skill[18][5]), 1) * tempvalue / 100;
        }

      }

      if (this.game.disp.getEncryption(gongjiobj.skill[19][5]) > 0) {
        if (this.game.getGosutype(this.game.disp.getEncryption(gongjiobj.arm[2][0])) == 3)
        {
          tempvalue += this.game.player.getSkillDataType(19, this.game.disp.getEncryption(gongjiobj.skill[19][5]), 1) * tempvalue / 100;
        }

      }

    }

    // Skill-34 charges on the defender reflect parameter 1 percent back at the attacker, adding a
    // floating number for it and using one charge; skill-36 charges scale the damage to parameter
    // 1 percent.
    if (shoujiobj.skilluserNum[34][SKILL_USERNUM] > 0) {
      int shanghai = this.game.player.getSkillDataType(34, this.game.disp.getEncryption(shoujiobj.skill[34][5]), 1) * tempvalue / 100;

      gongjiobj.hurt(shanghai, gongjiobj);
      short[] a = new short[4];
      a[0] = 10;
      a[2] = ((short)shanghai);
      a[3] = this.game.Npcobj.nShortData[8];
      gongjiobj.VeNumber.addElement(a);

      --shoujiobj.skilluserNum[34][SKILL_USERNUM];
    }
    if (shoujiobj.skilluserNum[36][SKILL_USERNUM] > 0) {
      tempvalue = this.game.player.getSkillDataType(36, this.game.disp.getEncryption(shoujiobj.skill[36][5]), 1) * tempvalue / 100;

      --shoujiobj.skilluserNum[36][SKILL_USERNUM];
    }
    // Quality-5 equipment bonuses: kind 1 raises damage in player battles, kind 2 lowers it in
    // every battle, both read from the attacker's equipment.
    if (isPlayer) {
      tempvalue += gongjiobj.getJinfujia(1) * tempvalue / 100;
    }

    tempvalue -= gongjiobj.getJinfujia(2) * tempvalue / 100;
    // During the first PK task the player's damage is replaced by a small random amount, and the
    // damage the player deals is tripled further down.
    if ((this.game.mainTask.taskId == this.game.TaskTeshu_第一次PK) && 
      (isPlayer) && (shoujiobj.isMyself)) {
      tempvalue = this.game.getRand(2, 20);
    }
    if (gongjiobj.skilluserNum[27][SKILL_USERNUM] > 0) {
      tempvalue = this.game.player.getSkillDataType(27, this.game.disp.getEncryption(gongjiobj.skill[27][5]), 1) * tempvalue / 100;
    }

    // hurtSkill runs on the defender and may trigger its reactive skills, which can change the
    // final damage.
    tempvalue = shoujiobj.hurtSkill(gongjiobj, shoujiobj, tempvalue);

    // Skill-40 charges boost only non-basic hits, by parameter 4 percent, and are spent one per
    // use.
    if ((skillid != 0) && (gongjiobj.skilluserNum[40][SKILL_USERNUM] > 0)) {
      tempvalue += this.game.player.getSkillDataType(40, this.game.disp.getEncryption(gongjiobj.skill[40][5]), 4) * tempvalue / 100;

      --gongjiobj.skilluserNum[40][SKILL_USERNUM];
    }

    if ((this.game.mainTask.taskId == this.game.TaskTeshu_第一次PK) && 
      (isPlayer) && (!shoujiobj.isMyself)) {
      tempvalue *= 3;
    }
    return tempvalue;
  }

  /**
   * Runs on the defender before damage lands and uses at most one reactive shortcut skill. Skill
   * 26 fires when the hit leaves HP positive but below half: max 200, HP 120 and damage 30 leave
   * 90, so it fires. Skills 34 and 36 fire on a parameter-4 percent roll. Skill 29 fires when the
   * hit would kill, reducing damage by current HP and restoring parameter 1 percent of maximum.
   */
  public int hurtSkill(XObj gongjiobj, XObj shoujiobj, int tempvalue)
  {
    int i = this.game.getRand(1000);

    if ((getkeyskillid(26) != -1) && (isUserSkill(26))) {
      if ((shoujiobj instanceof XPlayer)) {
        // For XPlayer defenders current and maximum HP are read from slots 17 and 0 instead of 1
        // and 16.
        if ((shoujiobj.nNPCIntData[17] - tempvalue > 0) && (shoujiobj.nNPCIntData[17] - tempvalue < shoujiobj.nNPCIntData[0] / 2))
        {
          ((XPlayer)shoujiobj).useSkill(26);
          return tempvalue;
        }
      } else if ((shoujiobj.nNPCIntData[1] - tempvalue > 0) && (shoujiobj.nNPCIntData[1] - tempvalue < shoujiobj.nNPCIntData[16] / 2))
      {
        shoujiobj.useSkill(26, false);
        return tempvalue;
      }
    }

    i = this.game.getRand(100);

    if ((getkeyskillid(34) != -1) && (isUserSkill(34)) && (i < this.game.player.getSkillDataType(34, this.game.disp.getEncryption(shoujiobj.skill[34][5]), 4)))
    {
      if ((shoujiobj instanceof XPlayer))
        ((XPlayer)shoujiobj).useSkill(34);
      else
        shoujiobj.useSkill(34, false);
    }
    else
    {
      i = this.game.getRand(100);

      if ((getkeyskillid(36) != -1) && (isUserSkill(36)) && (i < this.game.player.getSkillDataType(36, this.game.disp.getEncryption(shoujiobj.skill[36][5]), 4)))
      {
        if ((shoujiobj instanceof XPlayer))
          ((XPlayer)shoujiobj).useSkill(36);
        else
          shoujiobj.useSkill(36, false);
      }
      else
      {
        i = this.game.getRand(1000);

        if ((getkeyskillid(29) != -1) && (isUserSkill(29))) {
          if ((shoujiobj instanceof XPlayer)) {
            if (shoujiobj.nNPCIntData[17] - tempvalue <= 0) {
              ((XPlayer)shoujiobj).useSkill(29);
              tempvalue -= shoujiobj.nNPCIntData[17];
              ((XPlayer)shoujiobj).setShortDataValue(this.game.player.getSkillDataType(29, this.game.disp.getEncryption(shoujiobj.skill[29][5]), 1) * ((XPlayer)shoujiobj).getShortDataValue(0) / 100, 17);
            }
          }
          else if (shoujiobj.nNPCIntData[1] - tempvalue <= 0) {
            shoujiobj.useSkill(29, false);
            tempvalue -= shoujiobj.nNPCIntData[1];
            shoujiobj.nNPCIntData[1] += (this.game.player.getSkillDataType(29, this.game.disp.getEncryption(shoujiobj.skill[29][5]), 1) * shoujiobj.nNPCIntData[16] / 100);
          }
        }
      }
    }
    return tempvalue;
  }

  public boolean isKeySkill(int keyID, XObj target) {
    boolean is = false;
    for (int i = 0; i < target.shortcutsKeySet.length; ++i)
      if (keyID == target.shortcutsKeySet[i])
        is = true;
    return is;
  }

  /**
   * Final damage is atk minus defence plus a getRand(10) roll, and a non-positive result becomes
   * just a roll: 170 against defence 60 with a roll of 4 gives 114. An XPlayer's defence is its
   * value 4, others use NPC_ATTRIBUTE_DEF_.
   */
  public int getHarmResultSkill(boolean isPlayer, int atk, XObj shoujiobj, int skillid) {
    int tempatk = 0; int def = 0;
    this.game.getRand(10);
    if ((shoujiobj instanceof XPlayer)) {
      if (((XPlayer)shoujiobj).isMyself) {
        if (isPlayer) {
          def = ((XPlayer)shoujiobj).getShortDataValue(1);
        }
      } else {
        def = this.game.player.getShortDataValue(1);
      }
      tempatk = ((XPlayer)shoujiobj).getShortDataValue(1);
      def = ((XPlayer)shoujiobj).getShortDataValue(4);
    }
    else {
      tempatk = shoujiobj.nNPCIntData[0];
      def = shoujiobj.nNPCIntData[7];
    }
    tempatk = atk - def + this.game.getRand(10);
    if (tempatk <= 0)
      tempatk = this.game.getRand(10);
    return tempatk;
  }

  /**
   * Same calculation as getHarmResultSkill, used for basic hits and some skills.
   */
  public int getHarmResult(boolean isPlayer, int atk, XObj shoujiobj, int skillid) {
    int tempatk = 0; int def = 0;
    this.game.getRand(10);
    if ((shoujiobj instanceof XPlayer)) {
      if (((XPlayer)shoujiobj).isMyself) {
        if (isPlayer) {
          def = ((XPlayer)shoujiobj).getShortDataValue(1);
        }
      } else {
        def = this.game.player.getShortDataValue(1);
      }
      tempatk = ((XPlayer)shoujiobj).getShortDataValue(1);
      def = ((XPlayer)shoujiobj).getShortDataValue(4);
    }
    else {
      tempatk = shoujiobj.nNPCIntData[0];
      def = shoujiobj.nNPCIntData[7];
    }
    tempatk = atk - def + this.game.getRand(10);
    if (tempatk <= 0)
      tempatk = this.game.getRand(10);
    return tempatk;
  }

  /**
   * Resolves one strike. When the self player attacks, every drawn object other than the player
   * and this one that the current frame's boxes reach is rolled for hit, damaged and given a
   * floating number. Otherwise the strike targets the player.
   */
  void attack(boolean isPlayer, int nValue, int skillid, XObj gongjiobj) {
    if ((isPlayer) && (((XPlayer)gongjiobj).isMyself)) {
      for (int i = 0; i < this.game.drawObjs.size(); ++i) {
        XObj nGongObj = (XObj)this.game.drawObjs.elementAt(i);
        XObj tempobj = nGongObj;
        if ((tempobj == this.game.player) || (tempobj == this) || (!destCounldBeAttakced(tempobj)))
        {
          continue;
        }
        int rand = this.game.getRand(1000);
        int zhuangtaifushang = 0;
        int hitRate = 0;

        if ((tempobj instanceof XPlayer)) {
          if (this.game.player.skilluserNum[32][SKILL_USERNUM] > 0) {
            zhuangtaifushang = this.game.player.getSkillDataType(32, this.game.disp.getEncryption(this.game.player.skill[32][5]), 4);

            --this.game.player.skilluserNum[32][SKILL_USERNUM];
          }
          // Hit chance per mille is accuracy * 1000 / (accuracy + the defender's value + skill-32
          // bonus): 300 against 100 gives 750, and a roll above 750 misses. Skills 23 and 24
          // always hit, and a miss shows the isduck popup and ends the whole strike.
          hitRate = this.game.player.getShortDataValue(11) * 1000 / (this.game.player.getShortDataValue(11) + this.game.Npcplayer.getShortDataValue(9) + zhuangtaifushang);
        }
        else {
          if (this.game.player.skilluserNum[32][SKILL_USERNUM] > 0) {
            zhuangtaifushang = this.game.player.getSkillDataType(32, this.game.disp.getEncryption(this.game.player.skill[32][5]), 4);

            --this.game.player.skilluserNum[32][SKILL_USERNUM];
          }
          hitRate = this.game.player.getShortDataValue(11) * 1000 / (this.game.player.getShortDataValue(11) + tempobj.getShortDataValue(11) + zhuangtaifushang);
        }

        if ((skillid == 23) || (skillid == 24)) {
          hitRate = 1000;
        }
        if (rand > hitRate) {
          tempobj.isduck = true;
          tempobj.nByteData[12] = 10;
          return;
        }

        if (nValue == -1) {
          nValue = this.game.player.getShortDataValue(3);
        }

        // nValue -1 means a basic attack that takes the attacker's stat 3; the same final value is
        // reused for every later target in the loop.
        nValue = getInjuredValue(isPlayer, nValue, gongjiobj, tempobj, skillid);

        rand = this.game.getRand(1000);
        if (nValue > 0) {
          int zhuangtai = 0;
          if (this.game.player.skilluserNum[28][SKILL_USERNUM] > 0) {
            zhuangtai = this.game.player.getSkillDataType(28, this.game.disp.getEncryption(this.game.player.skill[28][5]), 1);

            --this.game.player.skilluserNum[28][SKILL_USERNUM];
          }

          if (this.game.player.skilluserNum[33][SKILL_USERNUM] > 0) {
            zhuangtai = this.game.player.getSkillDataType(33, this.game.disp.getEncryption(this.game.player.skill[33][5]), 4);

            --this.game.player.skilluserNum[33][SKILL_USERNUM];
          }

          // A roll below crit stat 10 plus skill-28 or skill-33 bonus doubles the damage; when
          // both have charges, skill 33's value is the one used.
          if (rand < this.game.player.getShortDataValue(10) + zhuangtai)
          {
            nValue *= 2;
            tempobj.isBaoji = true;
            tempobj.nByteData[12] = 10;
          }

          int fufan = 0;

          // A lianji roll happens only while the attacker has no pending turns, has not used its
          // single lianji and oldcurredtattack is 0; success gives one extra turn. Without it, the
          // defender may roll fanji and gain 2 turns.
          if (gongjiobj.lianjiNum <= 0) {
            rand = this.game.getRand(1000);

            if ((gongjiobj.Lianjinumber < gongjiobj.LianjiTotal) && (this.game.oldcurredtattack == 0))
            {
              if (gongjiobj.skilluserNum[31][SKILL_USERNUM] > 0) {
                fufan = this.game.player.getSkillDataType(34, this.game.disp.getEncryption(gongjiobj.skill[34][5]), 4);

                --gongjiobj.skilluserNum[31][SKILL_USERNUM];
              }
              if (rand < gongjiobj.getShortDataValue(12) + fufan) {
                gongjiobj.isLianji = true;
                gongjiobj.Lianjinumber += 1;
                gongjiobj.nByteData[12] = 10;
                this.game.oldcurredtattack = 0;
                gongjiobj.lianjiNum = 1;
              }
            }

            if (!gongjiobj.isLianji) {
              rand = this.game.getRand(1000);
              if ((tempobj instanceof XPlayer)) {
                if (rand < this.game.Npcplayer.getShortDataValue(13)) {
                  this.game.Npcplayer.isFanji = true;
                  this.game.Npcplayer.nByteData[12] = 10;
                  this.game.Npcplayer.lianjiNum += 2;
                }
              }
              else if (rand < tempobj.getShortDataValue(9)) {
                tempobj.isFanji = true;
                tempobj.nByteData[12] = 10;
                tempobj.lianjiNum += 2;
              }

            }

          }

          tempobj.hurt(nValue, this.game.player);
          short[] a = new short[4];
          a[0] = 10;
          a[2] = ((short)nValue);
          a[3] = tempobj.nShortData[8];

          tempobj.VeNumber.addElement(a);
        }
      }
    } else { if ((!this.game.isNewGame) && (TimerHandler.getTimer(17) <= 3000L))
        return;
      if ((this.game.player.nByteData[9] == 5) || (!destCounldBeAttakced(this.game.player)))
        return;
      int rand = this.game.getRand(1000);
      int zhuangtaifushang = 0;
      int hitRate = 0;

      if (isPlayer) {
        if (this.game.Npcplayer.skilluserNum[32][SKILL_USERNUM] > 0) {
          zhuangtaifushang = this.game.player.getSkillDataType(32, this.game.disp.getEncryption(this.game.Npcplayer.skill[32][5]), 4);

          --this.game.Npcplayer.skilluserNum[32][SKILL_USERNUM];
        }

        hitRate = this.game.Npcplayer.getShortDataValue(11) * 1000 / (this.game.Npcplayer.getShortDataValue(11) + this.game.player.getShortDataValue(9) + zhuangtaifushang);

      }
      else {
        if (this.game.Npcobj.skilluserNum[32][SKILL_USERNUM] > 0) {
          zhuangtaifushang = this.game.player.getSkillDataType(32, this.game.disp.getEncryption(this.game.Npcobj.skill[32][5]), 4);

          --this.game.Npcobj.skilluserNum[32][SKILL_USERNUM];
        }
        hitRate = this.game.Npcobj.getShortDataValue(10) * 1000 / (this.game.Npcobj.getShortDataValue(10) + this.game.player.getShortDataValue(9) + zhuangtaifushang);
      }

      if (rand > hitRate) {
        this.game.player.isduck = true;
        this.game.player.nByteData[12] = 10;
        return;
      }if (nValue == -1) {
        if (isPlayer) {
          nValue = this.game.Npcplayer.getShortDataValue(3);
        } else {
          nValue = this.game.Npcobj.getShortDataValue(6);
        }
      }
      nValue = getInjuredValue(isPlayer, nValue, gongjiobj, this.game.player, skillid);

      if (nValue > 0) {
        if (isPlayer) {
          int zhuangtai = 0;

          if (this.game.Npcplayer.skilluserNum[28][SKILL_USERNUM] > 0) {
            zhuangtai = this.game.player.getSkillDataType(28, this.game.disp.getEncryption(this.game.Npcplayer.skill[28][5]), 1);

            --this.game.Npcplayer.skilluserNum[28][SKILL_USERNUM];
          }

          if (this.game.Npcplayer.skilluserNum[33][SKILL_USERNUM] > 0) {
            zhuangtai = this.game.player.getSkillDataType(33, this.game.disp.getEncryption(this.game.Npcplayer.skill[33][5]), 4);

            --this.game.Npcplayer.skilluserNum[33][SKILL_USERNUM];
          }

          if (rand < this.game.Npcplayer.getShortDataValue(10) + zhuangtai)
          {
            nValue *= 2;
            this.game.player.isBaoji = true;
            this.game.player.nByteData[12] = 10;
          }

        }
        else {
          int zhuangtai = 0;
          if (this.game.Npcobj.skilluserNum[28][SKILL_USERNUM] > 0) {
            --this.game.Npcobj.skilluserNum[28][SKILL_USERNUM];
            zhuangtai = this.game.player.getSkillDataType(28, this.game.disp.getEncryption(this.game.Npcobj.skill[28][5]), 1);
          }

          if (this.game.Npcobj.skilluserNum[33][SKILL_USERNUM] > 0) {
            zhuangtai = this.game.player.getSkillDataType(33, this.game.disp.getEncryption(this.game.Npcobj.skill[33][5]), 4);

            --this.game.Npcobj.skilluserNum[33][SKILL_USERNUM];
          }
          if (rand < this.game.Npcobj.getShortDataValue(12) + zhuangtai) {
            nValue *= 2;
            this.game.player.isBaoji = true;
            this.game.player.nByteData[12] = 10;
          }
        }

        // Attacker lianji here needs oldcurredtattack 1, and the player's fanji roll adds 2 turns
        // only when no lianji was granted.
        int fufan = 0;

        if (gongjiobj.lianjiNum <= 0) {
          rand = this.game.getRand(1000);

          if ((gongjiobj.Lianjinumber < gongjiobj.LianjiTotal) && (this.game.oldcurredtattack == 1))
          {
            if (isPlayer) {
              if (this.game.Npcplayer.skilluserNum[31][SKILL_USERNUM] > 0) {
                fufan = this.game.player.getSkillDataType(34, this.game.disp.getEncryption(this.game.Npcplayer.skill[34][5]), 4);

                --this.game.Npcplayer.skilluserNum[31][SKILL_USERNUM];
              }
              if (rand < this.game.Npcplayer.getShortDataValue(12) + fufan) {
                gongjiobj.isLianji = true;
                gongjiobj.nByteData[12] = 10;
                this.game.oldcurredtattack = 1;
                gongjiobj.lianjiNum = 1;
                gongjiobj.Lianjinumber += 1;
              }
            }
            else {
              if (this.game.Npcobj.skilluserNum[31][SKILL_USERNUM] > 0) {
                fufan = this.game.player.getSkillDataType(34, this.game.disp.getEncryption(this.game.Npcobj.skill[34][5]), 3);

                --this.game.Npcobj.skilluserNum[31][SKILL_USERNUM];
              }
              if (rand < this.game.Npcobj.getShortDataValue(8) + fufan) {
                gongjiobj.isLianji = true;
                gongjiobj.nByteData[12] = 10;
                this.game.oldcurredtattack = 1;
                gongjiobj.lianjiNum = 1;
                gongjiobj.Lianjinumber += 1;
              }
            }
          }

          rand = this.game.getRand(1000);
          if ((!gongjiobj.isLianji) && (rand < this.game.player.getShortDataValue(13))) {
            this.game.player.isFanji = true;
            this.game.player.nByteData[12] = 10;
            this.game.player.lianjiNum += 2;
          }

        }

        this.game.player.hurt(nValue, this);
        short[] a = new short[4];
        a[0] = 10;
        a[2] = ((short)nValue);
        a[3] = this.game.player.nShortData[8];

        this.game.player.VeNumber.addElement(a);
      }
    }
  }

  /**
   * Called every tick by run while the action is NPC_ATTACK; it does nothing in this class.
   */
  void attack(boolean isPlayer, int nValue, int skillid)
  {
  }

  protected void moveBack(int nGridX, int nGridY)
  {
  }

  /**
   * Consumes isAtta, which run sets on each new frame, so a frame is tested against targets at
   * most once. The result is false when isAtta was clear, the frame has no attack boxes or
   * counldBeAttackced rejects the target.
   */
  public boolean destCounldBeAttakced(XObj target)
  {
    boolean bAttack = false;
    int nOffX = this.nShortData[0] + this.game.nWorkData[6];
    int nOffY = this.nShortData[1] + this.game.nWorkData[7];

    if (this.isAtta) {
      this.isAtta = false;
      if ((this.attRect != null) && (counldBeAttackced(target))) {
        bAttack = true;
        short[] rect = { (short)(target.nDefRect_Left + target.nShortData[0] + this.game.nWorkData[6]), (short)(target.nDefRect_Top + target.nShortData[1] + this.game.nWorkData[7]), (short)(target.nDefRect_Right + target.nShortData[0] + this.game.nWorkData[6]), (short)(target.nDefRect_Bottom + target.nShortData[1] + this.game.nWorkData[7]) };

        for (int j = 0; j < this.attRect.length / 4; ++j) {
          short[] rect1 = { (short)(this.attRect[(j * 4)] + nOffX), (short)(this.attRect[(j * 4 + 1)] + nOffY), (short)(this.attRect[(j * 4 + 2)] + nOffX), (short)(this.attRect[(j * 4 + 3)] + nOffY) };

          bAttack |= (CatDisp.isUnionRect(rect1, rect)) && (this.attRect[(j * 4)] != 0) && (this.attRect[(j * 4 + 1)] != 0) && (this.attRect[(j * 4 + 2)] != 0) && (this.attRect[(j * 4 + 3)] != 0);

          if (bAttack) return true;
        }
        return true;
      }
    } else { bAttack = false; }

    return bAttack;
  }

  /**
   * A target qualifies when it is another drawable object with a real animation (not -1 or 255),
   * class below 40, not dead, interruptible and not a Magic effect.
   */
  public boolean counldBeAttackced(XObj target)
  {
    boolean counldBeAtt = target != this;
    counldBeAtt &= target.nDrawPos != null;
    counldBeAtt &= target.nShortData[5] != -1; counldBeAtt &= target.nShortData[5] != 255;
    counldBeAtt &= target.getObjClass() < 40; counldBeAtt &= (target == this.game.player) ? target.nByteData[9] != 4 : target.nByteData[9] != 4; counldBeAtt &= target.isInterrupt; counldBeAtt &= (!(target instanceof Magic));

    return counldBeAtt;
  }

  /**
   * Walks one step along movePath, a list of grid cells with pathId as the next one, moving 6
   * pixels per call along getAutoDir1's preferred facing and clamping at the cell's pixel
   * position. An empty or finished path resets the frame and removes this object from
   * nTD.tempVector.
   */
  void moveToTarget(TriggerData nTD) {
    byte[] pPos = new byte[4];
    if (this.pathId == this.movePath.size()) {
      this.nShortData[9] = 0;
      nTD.tempVector.removeElement(this);
      return;
    }
    byte[] pathPos = (byte[])this.movePath.elementAt(this.pathId);
    short[] tempPos = { (short)(pathPos[0] * 16), (short)(pathPos[1] * 16) };
    this.game.gridToPos(pathPos[0], pathPos[1], tempPos);
    getAutoDir1(pPos, tempPos[0], tempPos[1]);
    // The move animation restarts only on the first step toward a cell, and only when the
    // direction differs from the one kept from the previous cell.
    if ((this.moveNumber == 0) && (this.oldMoveDirect != pPos[0])) {
      setAction(pPos[0], 3);
    }

    ++this.moveNumber;
    int nSpeed = (this.nObjSpeed & 0xF) * this.nFreq;
    if ((nSpeed < 2) || (this.nShortData[3] % nSpeed == 0)) {
      ++this.nShortData[9];
      this.nShortData[9] %= this.nDrawPos[this.nShortData[5]].length;
    }
    ++this.nShortData[3];

    switch (pPos[0]) {
    case 0:
      if (this.nShortData[1] < tempPos[1]) {
        this.nShortData[1] = ((short)(this.nShortData[1] + 6));
        if (this.nShortData[1] > tempPos[1]) {
          this.nShortData[1] = tempPos[1];
        }
      }
      break;
    case 2:
      if (this.nShortData[1] > tempPos[1]) {
        this.nShortData[1] = ((short)(this.nShortData[1] - 6));
        if (this.nShortData[1] < tempPos[1]) {
          this.nShortData[1] = tempPos[1];
        }
      }
      break;
    case 1:
      if (this.nShortData[0] < tempPos[0]) {
        this.nShortData[0] = ((short)(this.nShortData[0] + 6));
        if (this.nShortData[0] > tempPos[0]) {
          this.nShortData[0] = tempPos[0];
        }
      }
      break;
    case 3:
      if (this.nShortData[0] > tempPos[0]) {
        this.nShortData[0] = ((short)(this.nShortData[0] - 6));
        if (this.nShortData[0] < tempPos[0]) {
          this.nShortData[0] = tempPos[0];
        }
      }
    }

    // After moving, the grid cell, camera centre and whole draw list are rebuilt so sorting and
    // scrolling follow the walker; bUpdate 3 requests the redraw.
    short[] c = this.game.posToGrid(this.nShortData[0], this.nShortData[1], null, true);
    this.nByteData[0] = ((byte)c[0]);
    this.nByteData[1] = ((byte)c[1]);

    this.game.setCenter(this.nShortData[0], this.nShortData[1], false, true);

    this.game.drawObjs.removeAllElements();
    this.game.insert(this.game.player);
    for (int l = 0; l < Games.npcs.size(); ++l)
    {
      this.game.insert((XObj)Games.npcs.elementAt(l));
    }for (int j = 0; j < Games.magics.size(); ++j)
    {
      this.game.insert((XObj)Games.magics.elementAt(j));
    }this.game.bUpdate = 3;
    // Advances to the next path cell on reaching it exactly.
    if ((this.nShortData[0] == tempPos[0]) && (this.nShortData[1] == tempPos[1]))
    {
      this.oldMoveDirect = this.nByteData[8];
      this.moveNumber = 0;
      ++this.pathId;
      // After the last cell the frame resets and the object leaves the trigger's working list, as
      // on an empty path.
      if (this.pathId != this.movePath.size()) return;
      this.nShortData[9] = 0;
      nTD.tempVector.removeElement(this);
    }
  }
  void setGroup(int id) {
    this.nByteData[7] = ((byte)id); }

  /**
   * Clears skill charges and use counts and the combat popups for a new fight; skill levels and
   * cooldowns are kept.
   */
  void initPkdate() {
    int[] a = new int[2];
    a[0] = ((this.game.disp.skillVector.size() - 2) / 2);
    a[1] = 2;
    this.skilluserNum = new int[a[0]][a[1]];
    this.skillnameTime = 0;
    this.isdrawSkillname = false;

    this.isduck = false;
    this.isFanji = false;
    this.isLianji = false;
    this.isBaoji = false;
  }

  /**
   * Reads the first frame's key data: bits 19 to 22 set nFreq, the low byte picks the defence area
   * (255 meaning none). The area packs left, top, right and bottom as bytes offset by 128, so 0x74
   * gives -12 and 0x90 gives 16; area 0 leaves the box at zero.
   */
  void initDefFrame() {
    this.nDefRect_Bottom = (this.nDefRect_Top = this.nDefRect_Right = this.nDefRect_Left = 0);
    int nv = this.game.disp.getKeyFrameData(this.nDrawPos[0][0]);
    if (nv != -1) {
      this.nFreq = ((byte)(nv >> 19 & 0xF));
      short nDefIdx = (short)(nv & 0xFF);
      if (nDefIdx == 255)
        nDefIdx = -1;
      nv = this.game.disp.getArea(nDefIdx);
      if (nv == 0)
        return;
      this.nDefRect_Left = (byte)((byte)(nv >> 24 & 0xFF) - 128);
      this.nDefRect_Top = (byte)((byte)(nv >> 16 & 0xFF) - 128);
      this.nDefRect_Right = (byte)((byte)(nv >> 8 & 0xFF) - 128);
      this.nDefRect_Bottom = (byte)((byte)(nv & 0xFF) - 128);
    }
  }

  /**
   * Loads speed and attack boxes for frame nFrame of animation nStatus, requiring nDrawPos to be
   * set. Bits 8 to 18 of the key data index the attack area (2047 meaning none). The first area
   * word holds the box count in bits 27 to 31, and each corner keeps x in bits 16 to 25 and y in
   * bits 0 to 9 minus 512, so 0x01F4 gives -12.
   */
  boolean fillKeyFrameData(int nStatus, int nFrame) {
    this.attRect = null;
    if (nStatus == -1) {
      return false;
    }
    this.nFreq = 1; int b = 0; int j = b + 1;

    int nv = this.game.disp.getKeyFrameData(this.nDrawPos[nStatus][nFrame]);
    if (nv != -1) {
      this.nFreq = ((byte)(nv >> 19 & 0xF));
      int nAttIdx = nv >> 8 & 0x7FF;
      if (nAttIdx == 2047) {
        nAttIdx = -1;
      }
      nv = this.game.disp.getArea(nAttIdx);
      if (nv != 0) {
        int lenght = nv >> 27 & 0x1F;
        this.attRect = new short[lenght * 4];
        int m = 1;

        for (int k = 0; k < lenght; ++k) {
          this.attRect[(k * 4 + 0)] = ((short)((short)(nv >> 16 & 0x3FF) - 512));
          this.attRect[(k * 4 + 1)] = ((short)((short)(nv & 0x3FF) - 512));

          nv = this.game.disp.getArea(nAttIdx + m++);
          this.attRect[(k * 4 + 2)] = ((short)((short)(nv >> 16 & 0x3FF) - 512));
          this.attRect[(k * 4 + 3)] = ((short)((short)(nv & 0x3FF) - 512));

          nv = this.game.disp.getArea(nAttIdx + m++);
        }

        // Mirroring negates and swaps left and right edges, so a box from -12 to 20 becomes -20 to
        // 12.
        if (this.bActionmirror)
        {
          for (int k = 0; k < lenght; ++k) {
            short temp = this.attRect[(k * 4 + 0)];
            this.attRect[(k * 4 + 0)] = ((short)(short)-this.attRect[(k * 4 + 2)]);
            this.attRect[(k * 4 + 2)] = ((short)(short)-temp);
          }
        }
      }
      return true;
    }
    return false;
  }

  /**
   * Restores full HP, moves back to the home cell through setData and idles with the current
   * facing; bUpdate 7 redraws everything.
   */
  public void renascence()
  {
    this.nNPCIntData[1] = this.nNPCIntData[16];
    setData(this.nByteData[2], this.nByteData[3], true);
    setAction(this.nByteData[8], 0);
    this.game.bUpdate = 7;
  }
  /**
   * Spawns a skill effect at pixel (gridX, gridY). The object item is the first entry of
   * Games.nObjItem[1] whose class bits equal nObjClass, or nObjClass itself when none match. The
   * effect is given its owner and bLevel, placed on layer 2, started in direction nDir and added
   * to Games.magics and the draw list; the caller's skill name display restarts for 30 draws.
   */
  XObj createMagic(int nObjClass, int userId, int nDir, boolean bLevel, int gridX, int gridY) {
    int nItem = nObjClass; this.userskillId = userId;
    this.isdrawSkillname = true;
    this.skillnameTime = 30;

    for (int i = 0; i < Games.nObjItem[1].length; ++i) {
      if ((CatDisp.nObjSpeed[Games.nObjItem[1][i]] >> 4 & 0x3F) == nItem)
      {
        nItem = Games.nObjItem[1][i];
        break;
      }

    }

    int nObjSpeed = CatDisp.nObjSpeed[nItem];
    short[][] nDrawPos = CatDisp.nObjPos[nItem];

    XObj magic = new Magic(this.game, 0, 0, bLevel, this);

    ((Magic)magic).setData(userId);

    magic.setData(gridX, gridY, nItem, 0, null, 2, false);
    magic.setAction(nDir, 0);
    Games.magics.addElement(magic);

    this.game.insert(magic);
    return magic;
  }

  /**
   * Chooses the overlay for the task marker: type 0, type 1 and types 2 to 6 use element 1 of
   * three different UI vectors; -1 and 7 clear it, and other values leave the overlay unchanged.
   */
  public void setTaskType(int i) {
    this.taskType = ((byte)i);
    switch (this.taskType) {
    case 0:
      this.nMagicPos = ((short[])this.game.disp.uiTask_1.elementAt(1));

      break;
    case 1:
      this.nMagicPos = ((short[])this.game.disp.uiTask_3.elementAt(1));

      break;
    case 2:
    case 3:
    case 4:
    case 5:
    case 6:
      this.nMagicPos = ((short[])this.game.disp.uiTask_2.elementAt(1));

      break;
    case -1:
    case 7:
      this.nMagicPos = null;
    }
  }

  /**
   * Counts a use, marks the object as fighting and spawns the skill's effect, playing its sound;
   * positions come from menu.resdataback, with [2] and [3] for the attacker and [0] and [1] for
   * the defender. Several skills also add buff charges from parameter 3 or extra turns to
   * lianjiNum.
   */
  public void useSkill(int id, boolean isplayer)
  {
    ++this.skilluserNum[id][SKILL_USERSHU];
    this.bFight = true;

    int gongjix = this.game.menu.resdataback[2]; int gongjiy = this.game.menu.resdataback[3];
    int shoujix = this.game.menu.resdataback[0]; int shoujiy = this.game.menu.resdataback[1];
    int skilllevel = this.game.disp.getEncryption(this.skill[id][5]);
    if (skilllevel < 0) skilllevel = 0;

    int shuxing1 = this.game.player.getSkillDataType(id, skilllevel, 1);

    int shuxing2 = this.game.player.getSkillDataType(id, skilllevel, 2);

    int shuxing3 = this.game.player.getSkillDataType(id, skilllevel, 3);

    int shuxing4 = this.game.player.getSkillDataType(id, skilllevel, 4);

    switch (id)
    {
    case 0:
      // Skill 0 uses DaoguangId as its effect class, spawned one pixel above the defender; effect
      // class 18 plays no sound.
      createMagic(this.DaoguangId, id, 0, isplayer, shoujix, --shoujiy);
      if (this.DaoguangId != 18)
        this.game.disp.play(CatDisp.sound_kanji);
      break;
    case 25:
      createMagic(22, id, 0, isplayer, shoujix, shoujiy);

      this.lianjiNum += (shuxing3 + 1);
      this.skilluserNum[25][SKILL_USERNUM] += shuxing3;
      break;
    case 23: {
      this.game.disp.playskill(CatDisp.sound_kuihua, id);
      // Skills 23 and 24 place the effect halfway between both fighters at half screen height:
      // attacker x 300 and defender x 100 give 200.
      int temp = shoujix + (gongjix - shoujix) / 2;

      createMagic(20, id, 0, isplayer, temp, CatDisp.decHeight / 2);

      break;
    }
    case 24: {
      this.game.disp.playskill(CatDisp.sound_paishan, id);
      int temp = shoujix + (gongjix - shoujix) / 2;

      createMagic(21, id, 0, isplayer, temp, CatDisp.decHeight / 2);

      break;
    }
    case 27:
      this.game.disp.playskill(CatDisp.sound_huadiweilao, id);
      createMagic(24, id, 0, isplayer, shoujix, shoujiy);

      // Skill 27 with parameter 3 equal to 2 adds 4 extra turns and 3 charges; each charge is
      // spent when setAction starts an attack.
      this.lianjiNum += (shuxing3 + 2);
      this.skilluserNum[27][SKILL_USERNUM] += shuxing3 + 1;
      break;
    case 31:
      this.game.disp.playskill(CatDisp.sound_huowuyaoyang, id);
      createMagic(28, id, 0, isplayer, shoujix, shoujiy);

      this.skilluserNum[31][SKILL_USERNUM] += shuxing3 + 1;
      break;
    case 32:
      this.game.disp.playskill(CatDisp.sound_jidizhiguang, id);
      createMagic(29, id, 0, isplayer, shoujix, shoujiy);

      this.skilluserNum[32][SKILL_USERNUM] += shuxing3 + 1;
      break;
    case 33:
      this.game.disp.playskill(CatDisp.sound_feilongzaitian, id);
      createMagic(30, id, 0, isplayer, CatDisp.decWidth >> 1, CatDisp.decHeight >> 1);

      this.skilluserNum[33][SKILL_USERNUM] += shuxing3 + 1;
      break;
    case 29:
      this.game.disp.playskill(CatDisp.sound_qisihuisheng, id);
      createMagic(26, id, 0, isplayer, gongjix, gongjiy);

      // Skill 29 heals 5 percent of maximum HP per level: level 3 with 400 maximum HP restores 60.
      this.nNPCIntData[1] += this.nNPCIntData[16] * (this.game.disp.getEncryption(this.skill[29][5]) * 5) / 100;

      this.game.oldcurredtattack = 0;
      break;
    case 26:
      this.game.oldcurredtattack = 0;
      this.game.disp.playskill(CatDisp.sound_huichunshu, id);

      createMagic(23, id, 0, isplayer, gongjix, gongjiy);

      break;
    case 28:
      this.game.disp.playskill(CatDisp.sound_zhimingyiji, id);
      createMagic(25, id, 0, isplayer, shoujix + 270, shoujiy);

      this.skilluserNum[28][SKILL_USERNUM] += shuxing3;
      break;
    case 30:
      this.game.disp.playskill(CatDisp.sound_lunhui, id);
      createMagic(27, id, 0, isplayer, shoujix, shoujiy);

      break;
    case 34:
      this.game.disp.playskill(CatDisp.sound_fengyingjianzhen, id);
      createMagic(31, id, 0, isplayer, gongjix, gongjiy);

      this.skilluserNum[34][SKILL_USERNUM] = shuxing3;
      break;
    case 35:
      this.game.disp.playskill(CatDisp.sound_xiexiekulou, id);
      createMagic(32, id, 0, isplayer, shoujix, shoujiy);

      break;
    case 36:
      this.game.disp.playskill(CatDisp.sound_fengdunshu, id);
      createMagic(33, id, 0, isplayer, gongjix, gongjiy);

      this.skilluserNum[36][SKILL_USERNUM] = shuxing3;
      break;
    case 37:
      this.game.disp.playskill(CatDisp.sound_zidiankuanglei, id);
      createMagic(34, id, 0, isplayer, shoujix, shoujiy);

      break;
    case 38:
      this.game.disp.playskill(CatDisp.sound_fengzhixi, id);
      createMagic(35, id, 0, isplayer, shoujix, shoujiy);

      break;
    case 39:
      this.game.disp.playskill(CatDisp.sound_liedizhren, id);
      createMagic(36, id, 0, isplayer, shoujix, shoujiy);

      break;
    case 40:
      this.game.disp.playskill(CatDisp.sound_zidiankuanglei, id);
      createMagic(37, id, 0, isplayer, shoujix, shoujiy);

      break;
    }
  }
}
