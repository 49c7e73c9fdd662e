/*
 * Static helpers for the game UI. They count pages, draw distinct random indices, and look up an
 * item's icon id in the display's data table for the item's type. They also draw an array of
 * strings as stacked lines, scaling the position when the game runs in scaled mode.
 */
package hy;

import com.seltenor.sevn.wulingame.uc.GameThread;

import java.util.Random;
import java.util.Vector;

import sevn.android.api.lcdui.Graphics;

public class Tool implements IConst
{

    /**
     * 根据总数量和每页总数获取总的分页数
     * @param totalnumber 总数量
     * @param page 每页总数
     * @return 总的分页数
     */
    public static int getPageNumber(int totalnumber, int page)
    {
        // Rounds up: 25 items at 10 per page give 2 full pages plus a remainder, so 3. Exactly 20
        // gives 2. page must not be 0, or the division throws.
        int p = totalnumber / page;
        return totalnumber % page > 0 ? p + 1 : p;
    }

    /**
     * 获取平均随机数
     * @param averageTotal 总数量
     * @param randnumber 随机的数量
     * @return 返回随机的索引ID顺序
     */
    public static int[] getRandaverage(int averageTotal, int randnumber)
    {
        // Draws without repetition: each pick removes its index from the pool. Asking for 3 of 5
        // returns three different values from 0 to 4. Asking for more than averageTotal returns
        // null.
        if (averageTotal >= randnumber) {
            int[] fan = new int[randnumber];
            Vector vtemp = new Vector();
            for (int i = 0; i < averageTotal; i++) {
                vtemp.addElement(new Integer(i));
            }
            for (int i = 0; i < randnumber; i++) {
                int id = getaverageNum(vtemp.size());
                fan[i] = ((Integer) vtemp.elementAt(id)).intValue();
                vtemp.removeElementAt(id);
            }
            return fan;
        } else {
            return null;
        }
    }

    /**
     * 平均随机总数里的一个
     * @param averageTotal 总数
     * @return 随机的ID
     */
    public static int getaverageNum(int averageTotal)
    {
        // 0 to 999 is cut into slices of 1000/averageTotal, and a boundary value goes to the
        // earlier slice. With 3, the slice size is 333, and a roll of 500 misses 0..333 but lands
        // in 333..666, giving 1. With 7, the slices end at 994, so rolls of 995 to 999 fall
        // through to a plain getRand. averageTotal must not be 0.
        int gradran = 1000 / averageTotal;
        int rand = getRand(1000);
        int starttemp = 0;
        for (int i = 0; i < averageTotal; i++) {
            if (rand >= starttemp && rand <= starttemp + gradran) {
                return i;
            } else {
                starttemp = starttemp + gradran;
            }
        }
        return getRand(averageTotal);

    }

    public static Random rand = new Random();

    /**
     * Returns 0 for nv of zero or less. Otherwise it takes the absolute value of a random int
     * modulo nv.
     */
    static int getRand(int nv)
    {
        int ir;
        ir = Math.abs(rand.nextInt());
        if (nv > 0) {
            ir %= nv;
        } else {
            ir = 0;
        }
        return ir;
    }

    /**
    * 获取包裹物品类的图标
    * @param Id 包裹物品的ID
    * @return 图标ID
    */
   public static int getWupIcon(short Id)
   {
       // The item id holds both a type and an index. The type picks the table and the column that
       // holds the icon: type 4 and type 5 share the gem table, and type 6 or any unlisted type
       // gives -1.
       int type = Main.disp.game.getGotype(Id);
       int cedid = Main.disp.game.getGoid(Id);
       int tem_id;
       switch (type) {
           case 0:
           	tem_id=Main.disp.game.disp.vecGetSetData(Main.disp.game.disp.armVector, cedid,2, 0, null, false);
           		break;
           case 1:
           	tem_id=Main.disp.game.disp.vecGetSetData(Main.disp.game.disp.skillVector, cedid,12, 0, null, false);
           		break;
           case 2:
           	tem_id=Main.disp.game.disp.vecGetSetData(Main.disp.game.disp.zaixianVector, cedid,3, 0, null, false);
       		break;
           case 3:
           	tem_id=Main.disp.game.disp.vecGetSetData(Main.disp.game.disp.renwuVector, cedid,3, 0, null, false);
       		break;
           case 4:
           case 5:
           	tem_id=Main.disp.game.disp.vecGetSetData(Main.disp.game.disp.baoshiVector, cedid,4, 0, null, false);
       		break;
           case 7:
           	tem_id=Main.disp.game.disp.vecGetSetData(Main.disp.game.disp.vLibao, cedid,3, 0, null, false);
       		break;
    	   default:
    		tem_id=-1;   
       }
       return tem_id;
   }
   
   /**
	 * 按行绘制特殊字符串数组
	 */
  public static void drawSpecialString(Graphics g, String[] str, int x, int y, int p, int fontColor,boolean isSuofang) {
		// Scales the position in scaled mode (GameThread.isSuofang, not the parameter). Lines are
		// nLineH apart, 3 pixels lower.
		if (GameThread.isSuofang) {
			x *= GameThread.x;
			y *= GameThread.y;
		}
		// str must be non-null. Each entry is drawn as one line, with line i at y + 3 + i*nLineH.
		for (int i = 0; i < str.length; i++) {
			Main.disp.drawSpecialString(g, str[i], x,Main.disp.nLineH * i + y + 3, 0, fontColor, false);
		}
	}
   
   
   
}
