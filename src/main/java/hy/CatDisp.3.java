package hy;

import android.graphics.Canvas;
import com.seltenor.sevn.wulingame.uc.GameActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Vector;
import sevn.android.api.rms.RecordStore;
import sevn.android.api.utils.Key;

public class CatDisp extends Canvas implements Runnable, IConst, Key {

  protected static int nFramePos[][];
  protected static short nObjPos[][][];
  protected static int nObjSpeed[];
  protected static String strGameData[];
    public static short decWidth = 800;
    public static short decHeight = 480;
	public String LoadServerName;
	Vector uiGameMainMenu;
	Vector uiGameLianji;
	protected Vector effect[];
	protected Vector skillname;
	protected Vector Vebaoji;
	protected Vector vFightendflash;
	protected Vector vFightendsu;
	protected Vector vFightendfi;
	String strMenu[];
	String sysStrMenu[];
	int intMenu[];
	int sysMenu[];
	public int BBAMENOFFSETVALUE;
	private String[] strInfo;
	public int nResPos[][];
	public Games game;
	public GameActivity getClass1(){
		return GameActivity.getInstance();
	}
/**
 * getEncryption and setEncryption both compute -(value + BBAMENOFFSETVALUE), so each undoes itself
 * and the other: with offset 5, 7 becomes -12 and -12 becomes 7. The short forms wrap on overflow.
 */
public short getEncryption(short Value){
	return (short) (0-Value-BBAMENOFFSETVALUE);
}
public int getEncryption(int Value){
	return (0-Value-BBAMENOFFSETVALUE);
}
public  short setEncryption(short value){
	return (short) -(BBAMENOFFSETVALUE+value);
}
public  int setEncryption(int value){
	return -(BBAMENOFFSETVALUE+value);
}

	public void setArrayDefault(short abc[][], short Value){
		for (int i = 0; i < abc.length; i++) {
			for (int j = 0; j < abc[i].length; j++) {
				abc[i][j] = Value;
			}
		}
	}
	public void setArrayDefault(int abc[][], int Value){
		for (int i = 0; i < abc.length; i++) {
			for (int j = 0; j < abc[i].length; j++) {
				abc[i][j] = Value;
			}
		}
	}
public short[][] getchengenum(short abc[][]){
	// Rows are sized by row 0, so abc needs at least one row and no row may be longer than row 0.
	short[][] dd = new short[abc.length][abc[0].length];
	for (int i = 0; i < abc.length; i++) {
		for (int j = 0; j < abc[i].length; j++) {
			dd[i][j] = getEncryption(abc[i][j]);
		}
	}
	return dd;
}
public short[][] getchengenumUn(short abc[][]){
	short[][] dd = new short[abc.length][abc[0].length];
	for (int i = 0; i < abc.length; i++) {
		for (int j = 0; j < abc[i].length; j++) {
			dd[i][j] = setEncryption(abc[i][j]);
		}
	}
	return dd;
}
public short[] getchengenum(short abc[]){
	short[] dd = new short[abc.length];
	for (int i = 0; i < abc.length; i++) {
			dd[i] = getEncryption(abc[i]);
	}
	return dd;
}
public short[] getchengenumUn(short abc[]){
	short[] dd = new short[abc.length];
	for (int i = 0; i < abc.length; i++) {
			dd[i] = setEncryption(abc[i]);
	}
	return dd;
}
public int[] getchengenum(int abc[]){
	int[] dd = new int[abc.length];
	for (int i = 0; i < abc.length; i++) {
			dd[i] = getEncryption(abc[i]);
	}
	return dd;
}
public int[] getchengenumUn(int abc[]){
	int[] dd = new int[abc.length];
	for (int i = 0; i < abc.length; i++) {
			dd[i] = setEncryption(abc[i]);
	}
	return dd;
}
/**
 * Reads four lines of /CH.txt: the first through aa into slot 0, the second through bb into slot
 * 1, the third raw into slot 4, the fourth appended to slot 3. strGameData must already exist.
 * Only IOException is caught, so a bad number prefix propagates.
 */
public final void updateString() {
    try {
        InputStream isl = getClass1().getResourceAsStream("/CH.txt");
        InputStreamReader r = new InputStreamReader(isl, "UTF-8");

        char temp;
        int temp1[] = new int[4];
        temp1[1] = 1;
        temp1[2] = 4;
        temp1[3] = 3;

        for (int i = 0; i < temp1.length; i++) {
            String str = "";
            temp = ' ';
            while (temp != '\n') {
                temp = (char) r.read();
                // '\r' is dropped; '\n' is dropped too but ends the line through the loop test.
                if ((temp == '\r') || (temp == '\n')) {
                    continue;
                }
                // '|' in the file stands for a line break
                if (temp == '|') {
                    temp = '\n';
                    str += temp;
                    // Reset to '|' so the inserted break does not end the loop.
                    temp = '|';
                } else {
                    str += temp;
                }
            }

            if (i == 0) {
                strGameData[temp1[i]] = aa(str);
            } else if (i == 2) {
                strGameData[temp1[i]] = str;
            } else if (i == 1) {
                strGameData[temp1[i]] = bb(str);
            } else if (i == 3) {
                strGameData[temp1[i]] += str;
            }
        }
        isl.close();
    } catch (IOException e) {
        e.printStackTrace();
    }
}

/**
 * Distance between magnitudes: (-3, 5) gives 2.
 */
public int poitSpace(int a,int b){
   return Math.abs( Math.abs(a) - Math.abs(b)  );
}

public String bb(String string) {
    String result;
    int i, n;

    sysStrMenu = splitString(string);

    sysMenu = new int[sysStrMenu.length];
    for (i = 0; i < sysStrMenu.length; i++) {
        // "12:Text" gets id 12 and text "Text"; with no prefix, or ':' first, the id is the index
        // and the text stays whole.
        n = sysStrMenu[i].indexOf(":");
        if (n > 0) {
            sysMenu[i] = Integer.parseInt(sysStrMenu[i].substring(0, n));
            sysStrMenu[i] = sysStrMenu[i].substring(n + 1);
        } else {
            sysMenu[i] = i;
        }
    }

    result = "";
    for (i = 0; i < sysStrMenu.length; i++) {
        result += sysStrMenu[i];
        result += '\n';
    }
    // Entries are joined by '\n'; trim drops the last one and outer blanks.
    return result.trim();
}

public String aa(String string) {
    String result;
    int i, n;

    // This local shadows the strMenu field; only intMenu is kept.
    String strMenu[] = splitString(string);

    intMenu = new int[strMenu.length];
    for (i = 0; i < strMenu.length; i++) {
        n = strMenu[i].indexOf(":");
        if (n > 0) {
            intMenu[i] = Integer.parseInt(strMenu[i].substring(0, n));
            strMenu[i] = strMenu[i].substring(n + 1);
        } else {
            intMenu[i] = i;
        }
    }

    result = "";
    for (i = 0; i < strMenu.length; i++) {
        result += strMenu[i];
        result += '\n';
    }
    return result.trim();
}

public void loadServerId() {
    byte[] data;
    RecordStore recordStore;
    ByteArrayInputStream baos;
    DataInputStream dos;
    try {
        recordStore = RecordStore.openRecordStore("Server", true);
        // The store holds one UTF string in record 1; on any failure LoadServerName keeps its
        // value.
        data = recordStore.getRecord(1);
        baos = new ByteArrayInputStream(data, 0, data.length);
        dos = new DataInputStream(baos);
        LoadServerName = dos.readUTF();
        dos.close();
        baos.close();
        recordStore.closeRecordStore();
    } catch (Exception e) {
        e.printStackTrace();
    }
}

public void saveServerId() {
    try {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(baos);
        dos.writeUTF(LoadServerName);
        dos.close();
        byte data[] = baos.toByteArray();
        // Delete and recreate so this is the store's only record, which loadServerId reads as
        // record 1.
        recordStoreDelete("Server");
        RecordStore recordStore = RecordStore.openRecordStore("Server", true);
        recordStore.addRecord(data, 0, data.length);
        recordStore.closeRecordStore();
    } catch (Exception e) {
        e.printStackTrace();
    }
}

/**
 * Errors are ignored; record 1 is deleted only when it is the sole record, and the store is
 * removed either way.
 */
public final void recordStoreDelete(String str) {
        RecordStore recordStore;
		if (recordStoreExists(str)) {
			try {
				recordStore = RecordStore.openRecordStore(str, false);
				if (recordStore.getNumRecords() == 1) {
					recordStore.deleteRecord(1);
				}
				recordStore.closeRecordStore();
				RecordStore.deleteRecordStore(str);
			} catch (Exception e) {
			}
		}
	}
    /**
     * Tested by opening without create; any exception counts as absent, and an opened store is
     * closed again.
     */
    public final boolean recordStoreExists(String str)
    {
               
               RecordStore gameData=null;
                boolean exists = false;
                try
                {
            	   gameData = RecordStore.openRecordStore(str, false);
                    exists = true;
                }
                catch (Exception e)
                {
                }

                if (null != gameData)
                {
                    try
                    {
                   	 gameData.closeRecordStore();
                    }
                    catch (Exception e)
                    {
                    }
                }
                return exists;
    }
	void freeMap(Games map) 
	{
		map.drawObjs.removeAllElements();
		Games.npcs.removeAllElements();
		Games.magics.removeAllElements();
		map.arms.removeAllElements();
		// Must run before dibInfo and frameInfo are nulled below.
		resetDib(map.dibInfo, 0, map.frameInfo, false);
		map.frameInfo = null;
		map.dibInfo = null;
		map.strName = null;
		map.mapInfo = null;
		map.nMask = null;
		map.mapItem = null;
		map.strItemInfo = null;
		Games.nItemInfo = null;
		Games.nMapData = null;
		game.player.drawBosshp = false;
		Games.keyTrigger = 0;
		game.setKeyTrigger = false;
		Games.isRunTriggerKey = false;
		game.actionState = -1;
		game.isTriggerStateOver = true;
		game.isLanding = true;
		game.isTriggerStateChange = true;
		game.ischanageScreen = false;
		// Npcobj is cleared once this status reaches 3; Npcplayer is kept while JiemianState is 4.
		if (game.getSetStatus(2, 0, false) >= 3) 
		{
			game.Npcobj = null;
			if (game.menu.JiemianState != 4) 
			{
				game.Npcplayer = null;
			}
		}
	}
	
	/**
	 * Walks the same file layout as resLoadMap to count item-info tables; it overwrites
	 * map.mapInfo on the way.
	 */
	int getMapItemInfo(int id, Games map) {
		int result = -1;
		int nc, m;
		InputStream inData;
		DataInputStream in;

		if (nResPos[5] != null && id >= 0 && id < nResPos[5].length) 
		{
			result = 0;
			String strMap = "/resmap" + id + ".bin";

			inData = getClass1().getResourceAsStream(strMap);
			in = new DataInputStream(inData);
			try {
				in.readUTF();
				loadData(in, 0, 2);
				loadData(in, 0, 0);
				loadData(in, 0, 1);
				map.mapInfo = new byte[12];
				in.read(map.mapInfo);
				loadData(in, 5, 1);

				nc = in.readShort();
				if (nc > 0) {
					loadData(in, nc * 2, 2);
				}

				for (m = 0; m < 2; m++) 
				{
					byte[] b = new byte[in.readShort()];
					in.read(b);
				}

				// Item tables plus slot 0, the same length resLoadMap gives strItemInfo; -1 means
				// the id is out of range, 0 that reading failed.
				result = in.readShort() + 1;
				in.close();
			} 
			catch (Exception e) 
			{
			}
		}
		return result;
	}
	/**
	 * Frees the current map first, then reads /resmap<id>.bin in file order: name, image and frame
	 * tables, header item info, 12 header bytes, 5 mask ints, map items, two object lists, item
	 * info, then mh rows of mw ints.
	 */
	boolean resLoadMap(int id, Games map, boolean bSet) 
	{
		short nc, nc1, objItem;
		int m, n, i, j, i1;
		String strMap;
		InputStream inData;
		DataInputStream in;
		String strInfo[];
		int nInfo[];
		byte mw, mh;
		boolean result = false;
		
		freeMap(map);
		if (nResPos[5] != null && id >= 0 && id < nResPos[5].length) 
		{
			strMap = "/resmap" + id + ".bin";

			inData = getClass1().getResourceAsStream(strMap);
			in = new DataInputStream(inData);
			try 
			 {
				map.strName = in.readUTF();
				map.dibInfo = (short[]) (loadData(in, 0, 2));
				map.frameInfo = (short[]) (loadData(in, 0, 2));

				strInfo = (String[]) (loadData(in, 0, 0));
				nInfo = (int[]) (loadData(in, 0, 1));

				map.mapInfo = new byte[12];
				in.read(map.mapInfo);

				map.nMask = (int[]) (loadData(in, 5, 1));

				nc = in.readShort();
				if (nc > 0) 
				{
					map.mapItem = (short[]) (loadData(in, nc * 2, 2));
				}

				for (m = 0; m < 2; m++) 
				{
					nc1 = in.readShort();

					Games.nObjItem[m] = new short[nc1];
					for (i1 = 0; i1 < nc1; i1++) 
					{
						objItem = in.readShort();
						if (objItem < 0) 
						{
							// Example: a stored -1 becomes 255.
							objItem += 0x100;
						}
						Games.nObjItem[m][i1] = objItem;
					}

				}
				// Maps above 2 other than 9 keep one object per map class and drop images used
				// only by the dropped objects.
				if (id > 2 && id!=9) 
				{
					// Distinct values of game.mapClass, in first-seen order.
					Vector tempve = new Vector();
					int value;
					for (i1 = 0; i1 < game.mapClass.size(); i1++) {
						int temp = -1;
						for (int j2 = 0; j2 < tempve.size(); j2++) {
							int char1=(Integer) tempve.elementAt(j2);
							int num = (Integer)  game.mapClass.elementAt(i1);
							if (char1 == num) {
								temp = j2;
							}
						}
						if (temp == -1) {
						       value=(Integer) game.mapClass.elementAt(i1);
							   tempve.addElement(  new  Integer( value));
						}
					}
					// Sized on the rule that each distinct class keeps exactly one object of list
					// 1; every other object in that list is removed.
					short removeMapObj[] = new short[Games.nObjItem[1].length
							- tempve.size()];
					short memory[] = new short[tempve.size()];
					int b = 0;
					// An object is kept only if it is the first in list 1 whose class bits match a
					// wanted class; memory records it per class.
					for (i1 = 0; i1 < Games.nObjItem[1].length; i1++) {
						int temp = -1;
						for (int j2 = 0; j2 < tempve.size(); j2++) {
							value=(Integer) tempve.elementAt(j2);
							int char1=0;
							for (int j3 = 0; j3 < Games.nObjItem[1].length; j3++) {
								// The shift binds before the mask, so this takes bits 4-9: 0x2A5
								// gives 42.
								if ((nObjSpeed[Games.nObjItem[1][j3]] >> 4&0x3f) == value) {
									char1 = Games.nObjItem[1][j3];
									break;
								}
							}
							if (char1 == Games.nObjItem[1][i1]) {
								temp = j2;
								memory[j2] = Games.nObjItem[1][i1];
							}
						}
						if (temp == -1) {
							removeMapObj[b] = Games.nObjItem[1][i1];
							b++;
						}
					}
					int id1;
					int id2;
					int temp;
					int temp1;
					boolean ischong;
					// Drop images of removed objects unless a kept object still uses them
					try {
						if (map.dibInfo != null) {
							for (n = 0; n < removeMapObj.length; n++) {
								id1 = removeMapObj[n];
								for (i = 0; i < nObjPos[id1].length; i++) {
									for (j = 0; j < nObjPos[id1][i].length; j++) {
										for (int h = 0; h < nFramePos[nObjPos[id1][i][j]].length; h++) {
											temp = getUIImageId(nObjPos[id1][i], j, h);
											for (int l = 0; l < map.dibInfo.length; l++) 
											{
												if (temp == map.dibInfo[l]) 
												{
													ischong = false;
													for (int m1 = 0; m1 < memory.length; m1++) {
														id2 = memory[m1];
														for (int k11 = 0; k11 < nObjPos[id2].length; k11++) {
															for (int j1 = 0; j1 < nObjPos[id2][k11].length; j1++) {
																for (int h1 = 0; h1 < nFramePos[nObjPos[id2][k11][j1]].length; h1++) {
																	temp1 = getUIImageId(nObjPos[id2][k11], j1,h1);
																	if (temp == temp1) 
																	{
																		ischong = true;
																	}
																}
															}
														}
													}
													if (!ischong) {
														// -1 marks an image slot no kept object needs.
														map.dibInfo[l] = -1;
													}
												}
											}

										}

									}
								}
							}

						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				game.player.nByteData[16] = 0;
				nc = in.readShort();
				map.strItemInfo = new String[nc + 1][];
				Games.nItemInfo = new int[nc + 1][];

				// Slot 0 holds the header item info read earlier; file tables fill 1..nc.
				map.strItemInfo[0] = strInfo;
				Games.nItemInfo[0] = nInfo;
				
				for (i = 0; i < nc; i++) 
				{
					map.strItemInfo[i + 1] = (String[]) (loadData(in, 0, 0));
					Games.nItemInfo[i + 1] = (int[]) (loadData(in, 0, 1));
				}

				mw = in.readByte();
				mh = in.readByte();

				Games.nMapData = new int[mh][];

				for (i = 0; i < mh; i++) 
				{
					nInfo = (int[]) (loadData(in, mw, 1));
					Games.nMapData[i] = nInfo;
				}

				// Example: mapInfo[6]=32, mapInfo[9]=0, mw=20 gives 640. The short cast wraps sums
				// above 32767.
				map.nWorkData[8] = (short) (map.mapInfo[6] * mw + map.mapInfo[9]* mh);
				map.nWorkData[9] = (short) (map.mapInfo[8] * mh + map.mapInfo[7]* mw);
				map.nWorkData[10] = mw;
				map.nWorkData[11] = mh;
				// Half the design screen: 400 by 240.
				map.nWorkData[12] = (short) (decWidth >> 1);
				map.nWorkData[13] = (short) (decHeight >> 1);
				result = true;

			} 
			catch (Exception e) 
			{

			}
			try {
				in.close();
				// Ids 0 and 9 leave the menu and effect UI as it is; id 1 loads it, effects from
				// UI id 76 upward; other ids free it.
				if (id > 1&&id!=9) 
				{
					freeUI(uiGameMainMenu);
					freeUI(uiGameLianji);
					for (int i2 = 0; i2 < effect.length; i2++) {
						freeUI(effect[i2]);
					}
				} else if (id == 1) {
					if (game.menu.gameUiSuSelect == 17) {
						resLoadUI(2, uiGameLianji, false);
					} else {
						resLoadUI(1, uiGameMainMenu, false);
					}
					for (int i2 = 0; i2 < effect.length; i2++) {
						effect[i2] = new Vector();
						resLoadUI(76 + i2, effect[i2], false);
					}
				}
				// Only ids 3 to 8 keep the battle UI loaded.
				if (id > 2 && id<9) 
				{
					resLoadUI(79, skillname, false);
					resLoadUI(80, Vebaoji, false);
					resLoadUI(83, vFightendflash, false);
					resLoadUI(84, vFightendsu, false);
					resLoadUI(85, vFightendfi, false);
				}else
				{
					freeUI(skillname);
					freeUI(Vebaoji);
					freeUI(vFightendflash);
					freeUI(vFightendsu);
					freeUI(vFightendfi);
				}
				// Same split as the pruning: those maps reset images from the game's tables,
				// others from the map's own, with mode 3 when bSet.
				if (id > 2 && id!=9) 
				{
					resetDib(game.dibInfo, 3, game.frameInfo, true);
				} else 
				{
					resetDib(map.dibInfo, (bSet ? 3 : 1), map.frameInfo, true);
				}
			} catch (Exception e) 
			{

			}

			result = true;
		}
		return result;
	}

	/**
	 * A count of zero or less means a short count is read from the stream. A count of zero yields
	 * null, as does an unknown nClass. Classes: 0 strings, 1 ints, 2 shorts, 3 bytes, 4 booleans.
	 */
	protected Object loadData(DataInputStream in, int nc, int nClass)throws Exception {
		Object o = null;
		int i;

		if (nc <= 0) {
			nc = in.readShort();
		}
		if (nc > 0) {
			switch (nClass) {
			case 0:
				String[] str = new String[nc];
				for (i = 0; i < nc; i++) {
					str[i] = in.readUTF();
				}
				o = str;
				break;
			case 1:
				int[] data1 = new int[nc];
				for (i = 0; i < nc; i++) {
					data1[i] = in.readInt();
				}
				o = data1;
				break;

			case 2:
				short[] data2 = new short[nc];
				for (i = 0; i < nc; i++) {
					data2[i] = in.readShort();
				}
				o = data2;
				break;

			case 3:
				byte[] data3 = new byte[nc];
				in.read(data3);
				o = data3;
				break;

			case 4:
				boolean[] data4 = new boolean[nc];
				for (i = 0; i < nc; i++) {
					data4[i] = in.readBoolean();
				}
				o = data4;
				break;
			default:
				break;
			}
		}
		return o;
	}
	
	public void writeData(DataOutputStream out, Object obj, int nClass)throws Exception {
		int i;

		// null is written as count 0, which loadData reads back as null, so an empty array also
		// reads back as null. Lengths above 32767 read back negative and load as null.
		if (obj == null) {
			out.writeShort(0);
		} else {
			switch (nClass) {
			case 0:
				String[] str = (String[]) obj;
				out.writeShort(str.length);
				for (i = 0; i < str.length; i++) {
					out.writeUTF(str[i]);
				}
				break;
			case 1:
				int[] data1 = (int[]) obj;
				out.writeShort(data1.length);
				for (i = 0; i < data1.length; i++) {
					out.writeInt(data1[i]);
				}
				break;
			case 2:
				short[] data2 = (short[]) obj;
				out.writeShort(data2.length);
				for (i = 0; i < data2.length; i++) {
					out.writeShort(data2[i]);
				}
				break;

			case 3:
				byte[] data3 = (byte[]) obj;
				out.writeShort(data3.length);
				out.write(data3);
				break;

			case 4:
				boolean[] data4 = (boolean[]) obj;
				out.writeShort(data4.length);
				for (i = 0; i < data4.length; i++) {
					out.writeBoolean(data4[i]);
				}
				break;
			default:
				break;
			}
		}
	}
	boolean vecDataIsString(Vector vec, int iCol) 
	{
		int nFmt[];
		boolean result;
		int id;

		// Element 1 holds one format word per column; an out-of-range column counts as not a
		// string.
		nFmt = (int[]) vec.elementAt(1);
		if (iCol >= nFmt.length) 
		{
			result = false;
		} 
		else 
		{
			id = nFmt[iCol];
			result = ((id & 0xff) == 0);
		}
		return result;
	}

	// Column format word: type in bits 0-7, slot in 8-15, bit offset in 16-23, bit width in 24-31
	int vecGetSetData(Vector vec, int iRow, int iCol, int nValue,
			String[] strValue, boolean bSet) {
		int i, id, nMask, iPos, iOff, iBit, result;
		int[] nFmt;
		int[] dt;

		result = 0;
		// Row r uses two elements: its strings at 2r+2 and its ints at 2r+3, so row 0 is elements
		// 2 and 3.
		i = iRow * 2 + 2;
		if (i + 1 >= vec.size()) 
		{
			result = 0;
		} 
		else 
		{
			nFmt = (int[]) vec.elementAt(1);
			if (iCol >= nFmt.length) 
			{
				result = 0;
			} 
			else 
			{
				id = nFmt[iCol];
				iPos = (id >> 8) & 0xff;
				iOff = (id >> 16) & 0xff;
				iBit = (id >> 24) & 0xff;
				// Type 0 is a string column: the value moves through strValue[0], the int word is
				// untouched and 0 is returned; a null strValue does nothing.
				if ((id & 255) == 0) 
				{
					if (strValue != null) 
					{
						if (bSet) 
						{
							((String[]) vec.elementAt(i))[iPos] = strValue[0];
						} 
						else 
						{
							strValue[0] = ((String[]) vec.elementAt(i))[iPos];
						}
					}
					return 0;
				}
				dt = (int[]) vec.elementAt(i + 1);
				if (!bSet) 
				{
					result = dt[iPos] >> iOff;
					if (iBit == 8) 
					{
						// The casts bind before the mask, so (byte)255 is -1 and masks nothing: an
						// 8-bit field reads back signed, e.g. 0xC8 gives -56, and 16-bit fields
						// likewise.
						result = (byte) result & (byte) ((1 << iBit) - 1);
					} 
					else if (iBit == 16) 
					{
						result = (short) result & (short) ((1 << iBit) - 1);
					}
					return result;
				}
				// A width of 32 or more overwrites the whole word and ignores the offset.
				if (iBit >= 32) 
				{
					dt[iPos] = nValue;
				} 
				else 
				{
					// Example: width 4 at offset 8 gives mask 0xF; bits 8-11 are cleared, then the
					// low four bits of nValue go there.
					nMask = (1 << iBit) - 1;
					dt[iPos] &= ~(nMask << iOff);
					dt[iPos] |= (nValue & nMask) << iOff;
				}
			}
		}
		return result;
	}
	
}
