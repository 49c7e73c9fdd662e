package hy;

import android.graphics.Canvas;
import com.teldavan.protocol.Pvp;
import com.seltenor.sevn.wulingame.uc.GameThread;
import java.util.Vector;

import sevn.android.api.lcdui.Font;
import sevn.android.api.lcdui.Graphics;
import sevn.android.api.utils.Key;

public class CatDisp extends Canvas implements Runnable, IConst, Key {

	public static short decWidth = 800;
	public static short decHeight = 480;
	
	public int nKey;

	private byte nPressed;

	private byte nReleased;

	private int nStop;

	public byte nLineH;

	Vector uiMenu;

	protected Vector uiElement;
	
	public int HelpLen;
	
	int getDownnum;
	
	int leftKey;
	
	int rightKey;
	
	boolean pointeReleased, pointerPressed, pointerDragged;

	int isPointerX, isPointerY;

	boolean isOnPointer;

	public boolean BpointerUp;
	public boolean BpointerDown;
	public boolean BpointerLeft;
	public boolean BpointerRight;
	public boolean Btouch ;
	public int Ipointersx ;
	public int Ipointersy ;
	public int debugx;
	public int debugy;
	

	public Games game;

	public boolean isLink(String menu,String lianjie,int x,int y,int pointx,int pointy,Font font){
		if (GameThread.isSuofang) {
			x= (int)(x*GameThread.x);
			y= (int)(y*GameThread.y);
			
		}else {
			int indextstart=menu.indexOf(lianjie);
			if (indextstart==-1) {
				return false;
			}
			
			// The hit box starts after the width of the text before the link and is one line high.
			int w0=(int) (font.stringWidth(menu.substring(0, indextstart)));
			
			if (isunion(pointx,pointy,x+w0,y,font.stringWidth(lianjie),font.getHeight())) {
				return true;
			}
		}

		return false;
	}
	public void drawLinkString(Graphics g, String str1,String str, int x, int x1,
							   int y, int y1, Font font) {
		int	indextstart=str1.indexOf(str);
		drawString(g, x, x1, y, y1, str1, -1);
		if (indextstart!=-1) {
			// The underline is offset by half the spare width, matching centred text, e.g. 200
			// wide box with 120 wide text shifts it by 40.
			int w_offset=(x1-x-font.stringWidth(str1))/2;
			int w1=font.stringWidth(str1.substring(0, indextstart));

			g.drawLine(x+w1+w_offset,y1-((y1-y-font.getHeight())/2),x+w1+font.stringWidth(str)+w_offset,y1-((y1-y-font.getHeight())/2));



		}

	}
	public void drawLinkString(Graphics g, String str,
							   String[] str1, int x, int x1, int y, int y1, Font font, int anchor,boolean issuofang) {

		if (GameThread.isSuofang) {
			// scaled drawing is deferred; coordinates are scaled only when issuofang is set
			GameThread.stringVector.add(new DrawString(g, (int) (issuofang ? x*GameThread.x : x), (int) (issuofang ? y*GameThread.y : y),(int) (issuofang ? x1*GameThread.x : x1),(int) (issuofang ? y1*GameThread.y : y1), str, -1,anchor,g.getFont(),3,null,str1));
		}else{
			g.setColor(-1);
			g.drawString(str, x, y, anchor);
			for (int i = 0; i < str1.length; i++) {
				int	indextstart=str.indexOf(str1[i]);
				if (indextstart!=-1) {
					int w_offset=0;
					int w1=font.stringWidth(str.substring(0, indextstart));
					if ((anchor&1)!=0) {
						w_offset=(x1-x-font.stringWidth(str))/2;
					}

					if (anchor == 0) {
						g.setColor(0xff0000);
						g.drawLine(x+w1+w_offset,y+font.getHeight(),x+w1+font.stringWidth(str1[i])+w_offset,y+font.getHeight());
					} else {
						g.setColor(0xff0000);
						g.drawLine(x+w1+w_offset,y1-((y1-y-font.getHeight())/2),x+w1+font.stringWidth(str1[i])+w_offset,y1-((y1-y-font.getHeight())/2));
					}
				}

			}
		}

	}
	public void drawLinkString(Graphics g, String str,
			String[] str1, int x, int x1, int y, int y1, Font font, int anchor) {
		// Defaults to scaling coordinates when deferred drawing is active.
		drawLinkString(g, str, str1, x, x1, y, y1, font, anchor, true);

	}

	public boolean isLink(String[] str,String str1,int x,int y,int pointx,int pointy,Font font){
		String Stotal=""	;
		int S_number[]	;
		S_number=new int[str.length];
		for (int i = 0; i < str.length; i++) {
			S_number[i]=str[i].length();
			Stotal +=str[i];
		}
		int	indextstart=Stotal.indexOf(str1);
		if (indextstart==-1) {
			return false;
		}else {
			for (int i = 0; i < str.length; i++) {
				int max=S_number[i];
			}
		}
		return false;
	}
	void drawGetDown(Graphics g, int x, int y, int height, int chunum, int offnum,int type) {
		// Returning here keeps the step division below from dividing by zero.
		if (offnum - chunum == 0) {
			return;
		}
		switch (type) {
		case 0:
			int UPh = this.getItemHeight(uiElement, 64, 1);
			int space = (height - UPh)/((offnum - chunum));
			drawUI(g, uiElement, x, y+(int)getDownnum*space, 64, 1);
			break;

		default:
			break;
		}
	}
	void drawGetDown(Graphics g, int x, int y, int height, int tolHeight,int lian,int meiH,int type) {
		int UPh = this.getItemHeight(uiElement, 64, 0);
		int midh = this.getItemHeight(uiElement, 64, 1);
		int allHeight = height-(UPh*2);
		switch (type) {
		case 0:
			drawUI(g, uiElement, x, y, 64, 0);// 顶部
			drawUI(g, uiElement, x, y+height-UPh, 64, 2);// 底部
			int a = (tolHeight-UPh*2-midh);
			int num = a/meiH;
			int jinduh = (height-UPh*2-midh)/num;
			// The step rounds up when the remainder is at least 5, e.g. a 103 pixel track over 10
			// steps gives 11.
			if (((height-UPh*2-midh)%num)>=5) {
				jinduh +=1;
			}else if(tolHeight<height&&getDownnum==0){
				drawUI(g, uiElement, x, y+UPh, 64, 1);
				break;
			}
			
			// On the last step the thumb is pinned to the track end so rounding cannot push it
			// past.
			if (getDownnum==num) {
				drawUI(g, uiElement, x, y+UPh+height-midh, 64, 1);
			}else{
				drawUI(g, uiElement, x, y+UPh+getDownnum*jinduh, 64, 1);
			}

			break;
		case 1:
			int UPh1 = 1;
			int midh1 = 10;
			int originHeight = height - (UPh1 * 2);
			int jinduh1 = originHeight;
			int num1 = 0;
			if(tolHeight > height){
				num1 = (tolHeight - UPh1*2 - midh1)/meiH;
				jinduh1 = (height-UPh1*2-midh1)/num1;
				if (((height-UPh1*2-midh1)%num1)>=5){
					jinduh1 +=1;
				}
			}
			g.setColor(0x000000);
			g.drawLine(x, y, x + 5, y);
			g.drawLine(x, y + height, x + 5, y + height);
			g.drawLine(x + 3, y, x + 3, y + height);
			g.setColor(0xff0000);
			if(getDownnum == num1){
				g.fillRect(x+2, y + height - midh1, 3, midh1);
			}else{
				g.fillRect(x+2, y + getDownnum*jinduh1+1, 3, midh1);
			}
			break;
		case 2:
			drawUI(g, uiElement, x, y, 64, 0);// 顶部
			drawUI(g, uiElement, x, y+height-UPh, 64, 2);// 底部
			
			// In this mode tolHeight counts items, and zero is treated as one to avoid dividing by
			// zero.
			if (tolHeight==0) {
				jinduh = height/1;
			}else {
				jinduh = height/tolHeight;
			}
			if (getDownnum==tolHeight-1) {
				drawUI(g, uiElement, x, y+UPh+height-midh, 64, 1);
			}else{
				drawUI(g, uiElement, x, y+UPh+(getDownnum)*jinduh, 64, 1);
			}

			break;

		default:
			break;
		}
	}
	void drawMenu(Graphics g, int x, int y, int width, int height,
			String[] strings, int[] offset, boolean isOnly, int anchor) {
		int[] allLen = new int[strings.length];
		int nMax = HelpLen;
		// Visible rows are the height less a 20 pixel margin divided by nLineH, so nLineH must not
		// be zero.
		int nCount = (height-20) / nLineH;
		drawFrame(g, x, y, width, height, uiMenu, 1,0xF4E7CC, 0, 0, 0);

		int px = (width - nMax) / 2 + x;

		int py = y + (height - 20 - strings.length * nLineH) / 2;

		int px0 = 0;

		switch (anchor & 0xf) {
		case 2:
			px0 = x + width - 2;
			break;
		case 1:
			px0 = width / 2 + x;
			break;
		default:
			px0 = x + 2;
			break;
		}
		int start = 0;
		// When rows overflow, offset[0] is clamped into 0..length-nCount and written back, e.g. 10
		// rows with 4 visible keeps it in 0..6.
		if (strings.length > nCount) {
			if (offset[0] >= strings.length - nCount) {
				start = strings.length - nCount;
				offset[0] = start;
			} else if (offset[0] <= 0) {
				start = 0;
				offset[0] = start;
			} else {
				start = offset[0];

			}

			if (start < strings.length - nCount) {
				// The scroll arrows bob by one pixel, toggling every four ticks of
				// Games.nGameStatus[3].
				drawUI(g, uiMenu, ((width - getItemWidth(uiMenu, 0, 3)) >> 1)
						+ x + 4, height + y - 5
						- getItemHeight(uiMenu, 0, 3)
						- (Games.nGameStatus[3] % 8 / 4 == 0 ? 0 : 1), 0, 3);
			}
			if (start > 0) {
				drawUI(g, uiMenu, ((width + getItemWidth(uiMenu, 0, 3)) >> 1)
						+ x - 4, height + y - 5
						- getItemHeight(uiMenu, 0, 3)
						- (Games.nGameStatus[3] % 8 / 4 == 0 ? 0 : 1), 0, 2);
			}
			py = y + 5;
		}

		g.setClip(0, 0, CatDisp.decWidth, CatDisp.decHeight);
		for (int i = start; i < nCount + start && i < strings.length; i++) {
			if (i == offset[0] && isOnly) {
				g.setColor(255, 0, 0);
			} else {
				g.setColor(0x000000);
			}
			int rgb = g.getColor();
			drawString(g, px0 + 2, py + (i - start) * nLineH, strings[i],
					2, anchor, 0, rgb, rgb);
		}
	}

	void drawKey(int x, int y, Graphics g, String str, boolean bChange,int nMode) {
	}

	void setColor(Graphics g, int color, int dark) {
		int rgb[] = new int[3];
		for (int i = 0; i < 3; i++) {
			// Channels unpack from 0xRRGGBB with index 0 as blue, so rgb[2] is red; each is
			// shifted by dark and clamped to 0..255, e.g. 0x102030 with dark 40 gives 0x384858,
			// and with -60 gives 0x000000.
			rgb[i] = (color >> (i * 8)) & 255;
			rgb[i] += dark;
			rgb[i] = Math.min(255, Math.max(0, rgb[i]));
		}
		g.setColor(rgb[2],rgb[1], rgb[0]);
	}

	/**
	 * 绘制按钮
	 */
	void drawKey(int x, int y, int width, int height, Graphics g, int free,
			int color) {
		if ((free & 1) != 0) {
			if ((free & 2) != 0) {
				setColor(g, color, -120);
				g.drawRect(x - 1, y - 1, width + 1, height + 1);
			}
			g.setColor(color);
			g.fillRect(x, y, width, height);
			setColor(g, color, 40);
			g.fillRect(x, y + 1, 1, height - 2);
			g.fillRect(x + 1, y, width - 2, 1);
			setColor(g, color, -60);
			g.fillRect(x + 1, y + height - 1, width - 2, 1);
			g.fillRect(x + width - 1, y + 1, 1, height - 2);
		} else {
			g.setColor(0x002F2F);
			g.fillRect(x + 1, y + 1, width - 2, height - 2);
			setColor(g, color, -60);
			g.fillRect(x, y + 1, 1, height - 2);
			g.fillRect(x + 1, y, width - 2, 1);
			setColor(g, color, 40);
			g.fillRect(x + 1, y + height - 1, width - 2, 1);
			g.fillRect(x + width - 1, y + 1, 1, height - 2);
		}
	}

	void drawKey(Graphics g) {
		// A key index of -1 means that soft key is not drawn.
		if(leftKey != -1)
		drawUI(g, uiMenu, 0, decHeight - getItemHeight(uiMenu, 0, leftKey), 0,
				leftKey);// 左
		if(rightKey != -1)
		drawUI(g, uiMenu, decWidth - getItemWidth(uiMenu, 0, rightKey),
				decHeight - getItemHeight(uiMenu, 0, rightKey), 0, rightKey);// 右
	}
	
	/**
	 * Sorts in place by ascending ranking and returns the same array.
	 */
	public static Pvp[] bubbleSort(Pvp[] args){  
        Pvp temp;  
        for (int i = 0; i < args.length-1; i++) {  
            for (int j = i+1; j < args.length; j++) {  
                if (args[i].getRanking()>args[j].getRanking()) {  
                    temp = args[i];  
                    args[i] = args[j];  
                    args[j] = temp;  
                }  
            }  
        }
		return args;  
    }

	protected void clearKey() {
		nStop = 0;
		nKey = 0;
		nPressed = nReleased = 0;
	}

	/**
	 * A pending press counter makes this return -1000 for that many calls before nKey is reported;
	 * a set nStop wipes the key and blocks for 16 release ticks.
	 */
	protected int getKey() {
		int key = 0;
		if (nReleased > 0) {
			nReleased--;
		}
		if (nPressed > 0) {
			nPressed--;
			key = -1000;
		} else if (nKey != 0) {
			key = nKey;
			// Only a negative counter is rearmed to 4, so a held key is reported again after four
			// -1000 calls.
			if (nPressed < 0) {
				nPressed = 4;
			}
		}
		if (nStop != 0) {
			nStop = 0;
			nKey = 0;
			nPressed = 0;
			nReleased = 16;
		}      
		return key;
	}
	public boolean getpointerPressed(){
		// While the main task id is below 14 the press flag comes from Menu instead of this
		// canvas.
		return game.mainTask.taskId<14?Menu.jiaoPointerPressed:pointerPressed;
	}

	private static int pointerXOld = 0, pointerYOld = 0;
	public void pointerPressed(int x, int y) {
		pointerXOld = x;
		pointerYOld = y;
		Ipointersx = x;
		Ipointersy = y;
		debugx=x;
		debugy=y;


		
		System.out.println("--------pointerPressed----start--"+pointerPressed);
		pointeReleased = false;
		pointerPressed = true;
		pointerDragged = false;
		System.out.println("--------pointerPressed----end--"+pointerPressed);

		isPointerX = x;
		isPointerY = y;
		// The flags were just set, so this always holds and every press clears the direction
		// flags.
		if ((pointerPressed && !pointeReleased && !pointerDragged)||Btouch) {
			isOnPointer = true;
			Btouch = false;
			BpointerRight = false;
			BpointerLeft = false;

			BpointerDown = false;
			BpointerUp = false;
		}

	}
	
}
