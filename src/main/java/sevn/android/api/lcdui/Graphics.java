/*
 * Implements a MIDP-style Graphics on an Android Canvas with one reusable Paint. Colour, alpha and
 * font go into mPaint when they are set, and each draw call first passes that paint through
 * setupPaint to choose fill, stroke or antialiased text. Translation and clip are mirrored in
 * fields so the getters answer without asking the canvas. setClip rebuilds the clip with canvas
 * save and restore, and clipPush and clipPop keep a static stack of clip rectangles shared by all
 * instances. Anchored images, regions and text are shifted to their top-left corner or baseline
 * before drawing. A Canvas must be attached, by the constructor or by setCanvas, before anything
 * is drawn.
 */
package sevn.android.api.lcdui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.Stack;

public class Graphics
{
    /**
     * Paint modes for setupPaint. FILL is 0, which matters where drawImage ORs it into its anchor
     * masks.
     */
    private static final class Mode
    {
        public static final int FILL = 0, STROKE = 1, TEXT = 2;
    }
    
    public static final int SOLID = 0, DOTTED = 1;
    /**
     * Anchor bits combine a horizontal and a vertical flag, such as HCENTER|VCENTER.
     */
    public static final int HCENTER = 1, VCENTER = 2, LEFT = 4, RIGHT = 8, TOP = 16, BASELINE = 64, BOTTOM = 32;
	public static final int TRANS_NONE = 0, TRANS_MIRROR = 2;
	/**
	 * Transform codes 4 to 7 are the ones that include a quarter turn, so width and height swap
	 * for them in the region methods.
	 */
	public static final int TRANS_MIRROR_ROT180 = 1, TRANS_ROT180 = 3;
	public static final int TRANS_MIRROR_ROT270=4, TRANS_ROT90 = 5;
	public static final int TRANS_ROT270 = 6, TRANS_MIRROR_ROT90 = 7;
    
	public static int w;
    public static int h;
    
    static Matrix     m = new Matrix();

    public Paint mPaint;

    public Canvas mCanvas;

    private Font mFont;

    /**
     * The opaque 24-bit colour last set by setColor. setARGBColor and setAlpha change mPaint
     * without updating it.
     */
    private int mRGB;

    private char[] mTempChars;

    private byte mStrokeStyle;

    /**
     * Clip rectangle in translated coordinates, kept in step with the canvas by setClip and
     * clipRect.
     */
    private int mClipX;

    private int mClipY;

    private int mClipWidth;

    private int mClipHeight;

    /**
     * Total translation applied so far. setClip reapplies it after restoring the canvas.
     */
    private int mTranslateX;

    private int mTranslateY;

    private RectF mTempRect;
    
    private Path mTempPath;
    
    /** 裁剪矩形栈 */
    public static Stack  mClipStack  = new Stack();
    private Font defFont;

    public Graphics()
    {
    	// mFont is still null here, for both constructors, so setDefFont always falls back to
    	// Font.getDefaultFont().
    	defFont=mFont;
        mPaint = new Paint();
        mFont = Font.getDefaultFont();
        mTempChars = new char[1];
        mTempRect = new RectF();
        mTempPath = new Path();
    }

    public Graphics(Canvas canvas)
    {
        this();
        setCanvas(canvas);
    }

    /**
     * Resets the clip size to the whole canvas but leaves the clip origin and the translation
     * unchanged. Square caps make each stroke cover its end pixels.
     */
    public void setCanvas(Canvas canvas)
    {
        mCanvas = canvas;
        mClipWidth = canvas.getWidth();
        mClipHeight = canvas.getHeight();
        mPaint.setStrokeWidth(1f);
        mPaint.setStrokeCap(Paint.Cap.SQUARE);
    }

    public void copyArea(int x_src, int y_src, int width, int height,
            int x_dest, int y_dest, int anchor)
    {
        doCopyArea(x_src, y_src, width, height, x_dest, y_dest, anchor);
    }

    private void doCopyArea(int x_src, int y_src, int width, int height,
            int x_dest, int y_dest, int anchor)
    {

    }

    public void drawArc(int x, int y, int width, int height, int startAngle,
            int arcAngle)
    {

    }

    public void drawgif(Bitmap img, int x, int y, int anchor)
    {
        drawImage(img, x, y, anchor);
    }

    public void fillArc(int x, int y, int width, int height, int startAngle,
            int arcAngle)
    {

    }

    public void drawImage(Image img, int x, int y, int anchor)
    {
        drawImage(img.mBitmap, x, y, anchor);
    }

    private void drawImage(Bitmap img, int x, int y, int anchor)
    {
        // Mode.FILL is 0, so the tests below reduce to anchor & HCENTER, RIGHT, VCENTER and
        // BOTTOM. RIGHT overrides HCENTER and BOTTOM overrides VCENTER, so a 40x20 image at
        // (100,100) with HCENTER|VCENTER is drawn from (80,90).
        int ofsx = 0;
        int ofsy = 0;
        if ((anchor & (Mode.FILL | 1)) > 0)
        {
            ofsx = img.getWidth() >> 1;
        }
        if ((anchor & (Mode.FILL | 8)) > 0)
        {
            ofsx = img.getWidth();
        }
        if ((anchor & (Mode.FILL | 2)) > 0)
        {
            ofsy = img.getHeight() >> 1;
        }
        if ((anchor & BOTTOM) > 0)
        {
            ofsy = img.getHeight();
        }
        mCanvas.drawBitmap(img, x - ofsx, y - ofsy, mPaint);
    }

    public void drawRGB(int[] rgbData, int offset, int scanlength, int x, int y,
            int width, int height, boolean processAlpha)
    {
        // Builds a new bitmap on each call. Without processAlpha the pixels go into RGB_565 and
        // their alpha is dropped.
        Bitmap b = Bitmap.createBitmap(width, height, processAlpha ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        b.setPixels(rgbData, offset, scanlength, 0, 0, width, height);
        mCanvas.drawBitmap(b, x, y, mPaint);
    }

    public void drawRegion(Image bmp_src, int x_src, int y_src, int width,
            int height, int transform, int x_dest, int y_dest, int anchor)
    {
    	// Draws nothing when the region runs past the right or bottom edge of the source.
    	if ( (width <= bmp_src.getWidth() - x_src)
                && (height <= bmp_src.getHeight() - y_src)) 
    	{
    		int dw = transform >= TRANS_MIRROR_ROT270 ? height : width;
    		int dh = transform >= TRANS_MIRROR_ROT270 ? width : height;
    		// Vertically, VCENTER takes precedence over BOTTOM. Horizontally, RIGHT takes
    		// precedence over HCENTER.
    		if ((anchor & Graphics.VCENTER) != 0) 
    		{
    		    y_dest -= dh / 2;
    		} 
    		else if ((anchor & Graphics.BOTTOM) != 0) 
    		{
    			y_dest -= dh;
    		}
    		if((anchor & Graphics.RIGHT) != 0)
    		{
    			x_dest -= dw;
    		}
    		else if((anchor & Graphics.HCENTER) != 0)
    		{
    			x_dest -= dw/2;
    		}
    		// Fresh matrices on each call, so no transform carries over from one region to the
    		// next.
    		Matrix mMatrix = new Matrix();
    	    Matrix tempMatrix = new Matrix();
    	    // Scales x by -1, mirroring about the left edge. The mirrored cases apply this after
    	    // any rotation.
    	    tempMatrix.setValues(new float[]{-1F, 0F, 0F, 0F, 1F, 0F, 0F, 0F, 1F});
    		switch(transform)
    		{
	    		case TRANS_ROT180:			//180
	    			mMatrix.setRotate(180F,width/2,height/2);	    		    
	    			break;
	    			
	    		case TRANS_ROT270:			//270
	    			mMatrix.setRotate(270F,width/2,height/2);
	    			break;
	    			
	    		case TRANS_ROT90:			//90
	    			mMatrix.setRotate(90F,width/2,height/2);
	    			break;
	    			
	    		case TRANS_NONE:
	    			mMatrix.reset(); 
	    			break;
	    			
	    		case TRANS_MIRROR:			//镜像
	    			mMatrix.postConcat(tempMatrix);
	    		    break;
	    		    
	    		case TRANS_MIRROR_ROT180: 	//镜像180
	    			mMatrix.setRotate(180F,width/2,height/2);
	    			mMatrix.postConcat(tempMatrix);
	    		    break;
	    		    
	    		case TRANS_MIRROR_ROT270: 	//镜像270
	    			mMatrix.setRotate(270F,width/2,height/2);
	    		    mMatrix.postConcat(tempMatrix);
	    		    break;
	    		    
	    		case TRANS_MIRROR_ROT90: 	//镜像90
	    			mMatrix.setRotate(90F,width/2,height/2);
	    		    mMatrix.postConcat(tempMatrix);
	    		    break;
    		}
    		// createBitmap moves the transformed result to its own origin, so the rotation pivot
    		// does not shift the drawn position. The anchor offsets above use the rotated
    		// size: a 40x20 region rotated 90 becomes 20x40, so HCENTER subtracts 10.
    		Bitmap bmpTemp = Bitmap.createBitmap(bmp_src.mBitmap, x_src, y_src, width, height, mMatrix, true);
			
			mCanvas.drawBitmap(bmpTemp, x_dest, y_dest, mPaint);
    	}
    }
    
    public void drawRegion1(Image image_src, int x_src, int y_src, int width, int height, int transform, int x_dest, int y_dest, int anchor) {
        int dw = transform >= TRANS_MIRROR_ROT270 ? height : width;
        int dh = transform >= TRANS_MIRROR_ROT270 ? width : height;
        if ((anchor & Graphics.VCENTER) != 0) 
        {
            y_dest -= dh / 2;
        } 
        else if ((anchor & Graphics.BOTTOM) != 0) 
        {
            y_dest -= dh;
        }

        if ((anchor & Graphics.RIGHT) != 0) 
        {
            x_dest -= dw;
        } 
        else if ((anchor & Graphics.HCENTER) != 0) 
        {
            x_dest -= dw / 2;
        }
        
        // This variant crops first, then draws the crop through a matrix that also carries the
        // destination position.
        Bitmap newMap = Bitmap.createBitmap(image_src.getBitmap(), x_src, y_src,
                width, height);

	    Matrix mMatrix = new Matrix();
	    Matrix temp = new Matrix();
	    // A mirror that also shifts by width, so x in 0..width maps back into 0..width.
	    temp.setValues(new float[]{-1F, 0F, width, 0F, 1F, 0F, 0F, 0F, 1F});
	   
	    switch (transform) 
	    {
    		case TRANS_ROT180:
    			mMatrix.setRotate(180F,width/2,height/2);	    			
    		    break;
    		case TRANS_ROT270:		// 270
    			mMatrix.setRotate(270F,width/2,height/2);
    			break;
    		case TRANS_ROT90:		// 90
    			mMatrix.setRotate(90F,width/2,height/2);
    			break;
    		case TRANS_MIRROR:		// 镜像
    			mMatrix.postConcat(temp);
    			break;
    		case TRANS_MIRROR_ROT180:   // 镜像180
    		    mMatrix.setRotate(180F,width/2,height/2);
    			mMatrix.postConcat(temp);
    		    break;
    		case TRANS_MIRROR_ROT270:   // 镜像270
    			mMatrix.setRotate(90F,width/2,height/2);
    			mMatrix.postConcat(temp);
    		    break;
    		case TRANS_MIRROR_ROT90:    // 镜像90
    			mMatrix.setRotate(270F,width/2,height/2);
    			mMatrix.postConcat(temp);
    		    break;
	    }
	    
        // Maps the source box through the transform and shifts so its top-left corner lands on the
        // anchored destination. Rotating 40x20 by 90 degrees about (20,10) gives a box from
        // (10,-10) to (30,30), so the translation is x_dest-10, y_dest+10.
        RectF box = new RectF(0, 0, width, height);
        mMatrix.mapRect(box);
        mMatrix.postTranslate(x_dest - box.left, y_dest - box.top);
			
        mCanvas.drawBitmap(newMap, mMatrix, mPaint);
    }

    public void drawLine(int x1, int y1, int x2, int y2)
    {
        Paint p = setupPaint(Mode.STROKE);
        // Orders the endpoints top to bottom; the segment drawn is the same.
        if (y1 > y2) {
        	int tmp = y1;
        	y1 = y2;
        	y2 = tmp;
        	tmp = x1;
        	x1 = x2;
        	x2 = tmp;
        }
        // The half-pixel offset centres the 1-pixel stroke on the pixel row and column.
        mCanvas.drawLine(x1 + 0.5f, y1 + 0.5f, x2 + 0.5f, y2 + 0.5f, p);
    }

    public void drawRect(int x, int y, int width, int height)
    {
        // (width | height) is negative when either value is negative, and zero only when both are
        // zero, in which case a single pixel is drawn.
        if( (width | height) < 0 ) 
        {
        	// 尺寸为负时不绘制
        } 
        else if( (width | height) == 0 )
        {
        	fillRect(x, y, 1, 1);
        }
        else if( width == 0 ) 
        {
        	drawLine(x, y, x, y + height);
        }
        else if( height == 0 ) 
        {
        	drawLine(x, y, x + width, y);
        }
        else 
        {
        	// The half-pixel offset puts the stroke on pixel centres, so the outline covers pixels
        	// x through x+width, one more than fillRect.
        	mCanvas.drawRect(x + 0.5f, y + 0.5f, x + width + 0.5f, y + height + 0.5f, setupPaint(Mode.STROKE));
        }
    }

    public void fillRect(int x, int y, int width, int height)
    {
        // No half-pixel offset here, so the fill covers exactly width by height pixels.
        mCanvas.drawRect(x, y, x + width, y + height, setupPaint(Mode.FILL));
    }

    public void fillTriangle(int x1, int y1, int x2, int y2, int x3, int y3)
    {
    	Path path = mTempPath;
        path.reset();
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        path.lineTo(x3, y3);
        // Filling closes the path from the third point back to the first.
        mCanvas.drawPath(path, setupPaint(Mode.FILL));
    }

    public void drawRoundRect(int x, int y, int width, int height,
            int arcWidth, int arcHeight)
    {
        RectF r = mTempRect;
        r.set(x + 0.5f, y + 0.5f, x + width + 0.5f, y + height + 0.5f);
        // The arc sizes are diameters, halved here into the radii Canvas expects.
        mCanvas.drawRoundRect(r, arcWidth * 0.5f, arcHeight * 0.5f, setupPaint(Mode.STROKE));
    }

    public void fillRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight) 
    {
        RectF r = mTempRect;
        r.set(x, y, x + width, y + height);
        mCanvas.drawRoundRect(r, arcWidth * 0.5f, arcHeight * 0.5f, setupPaint(Mode.FILL));
    }

    /**
     * Called only when HCENTER or RIGHT is set, so any anchor without HCENTER is treated as RIGHT.
     * Width 60 at x 100 gives 70 for HCENTER and 40 for RIGHT.
     */
    private static int adjustTextX(int x, int width, int anchor)
    {
        if ((anchor & Graphics.HCENTER) != 0)
        {
            x -= width >> 1;
        }
        else
        {
            x -= width;
        }
        return x;
    }

    private static int adjustTextY(int y, Font font, int anchor)
    {
        // Canvas draws text at the baseline, so BASELINE needs no change.
        if ((anchor & Graphics.BASELINE) != 0) 
        {

        }
        else if ((anchor & Graphics.TOP) != 0) 
        {
            // With height 30 and baseline 24, TOP moves y down by 30-18=12.
            y += font.getHeight() - font.getBaselinePosition() * 3 / 4;
        } 
        else if ((anchor & Graphics.BOTTOM) != 0)
        {
            // Moves up by the descent so the bottom of the text sits on y.
            y -= font.getHeight() - font.getBaselinePosition();
        }
        else 
        {
            // Any other anchor, 0 included, moves down by the baseline distance.
            y += font.getBaselinePosition();
        }
        return y;
    }

    public void drawChar(char ch, int x, int y, int anchor)
    {
        mTempChars[0] = ch;
        drawChars(mTempChars, 0, 1, x, y, anchor);
    }

    public void drawChars(char[] ch, int offset, int length, int x, int y,
            int anchor)
    {
        // Text is measured only when the horizontal anchor needs its width.
        if ((anchor & (HCENTER | RIGHT)) != 0)
        {
            int width = mFont.charsWidth(ch, offset, length);
            x = adjustTextX(x, width, anchor);
        }
        y = adjustTextY(y, mFont, anchor);
        mCanvas.drawText(ch, offset, length, x, y, setupPaint(Mode.TEXT));
    }

    public void drawString(String str, int x, int y, int anchor)
    {
        drawSubstring(str, 0, str.length(), x, y, anchor);
    }

    public void drawSubstring(String str, int offset, int length, int x, int y,
            int anchor)
    {
        if ((anchor & (HCENTER | RIGHT)) != 0)
        {
            int width = mFont.substringWidth(str, offset, length);
            x = adjustTextX(x, width, anchor);
        }
        y = adjustTextY(y, mFont, anchor);
        mCanvas.drawText(str, offset, length, x, y, setupPaint(Mode.TEXT));
    }

    public int getColor()
    {
        return mRGB;
    }

    public void setAlpha(int alpha)
    {
        // Changes only the paint's alpha. The next setColor resets it to opaque.
        mPaint.setAlpha(alpha);
    }

    public void setARGBColor(int argb)
    {
        // Keeps the given alpha but leaves mRGB as it was, so getColor and the component getters
        // still report the previous setColor.
        mPaint.setColor(argb);
    }

    public void setColor(int rgb)
    {
        // Drops any alpha bits and forces the paint to be opaque.
        mRGB = (rgb & 0xffffff);
        mPaint.setColor(0xff000000 | mRGB);
    }

    public void setColor(int red, int green, int blue)
    {
        // Any component outside 0..255 sets a bit above bit 7, or the sign bit, and is rejected.
        if (((red | green | blue) >> 8) != 0)
            throw new IllegalArgumentException();
        mRGB =((red<<16)|(green<<8)|(blue));
        mPaint.setColor(0xff000000 | mRGB);
    }

    public int getRedComponent()
    {
        return mRGB>>16;
    }

    public int getGreenComponent()
    {
        return (mRGB>>8)&0xff;
    }

    public int getBlueComponent()
    {
        return mRGB&0xff;
    }

    public int getDisplayColor()
    {
        return mRGB;
    }

    public int getGrayScale()
    {
        // The weights sum to 65536, roughly 0.30, 0.59 and 0.11, so white (255,255,255) gives 255.
        return ((getRedComponent()*19661 + getGreenComponent()*38666 + getBlueComponent()*7209) >> 16);
    }

    public void setGrayScale(int value)
    {
        setColor(value, value, value);
    }

    public Font getFont()
    {
        return mFont;
    }

    public void setFont(Font font)
    {
        if (font == null)
        {
            font = Font.getDefaultFont();
        }
        mFont = font;
        // Applies the font's table size and style to the drawing paint straight away.
        font.setupPaint(mPaint);
    }

    public void setFont(Font font,boolean issize)
    {
        if (font == null)
        {
            font = Font.getDefaultFont();
        }
        mFont = font;
        // The boolean only selects this overload, which sizes the paint with the font's raw mSize.
        font.setsiziPaint(mPaint);
    }
    
    public void setDefFont(){
    	setFont(defFont);
    }

    public int getSrokeStyle()
    {
        return mStrokeStyle;
    }

    public void setStrokeStyle(int style)
    {
        if (!(style == SOLID || style == DOTTED))
        {
            throw new IllegalArgumentException();
        }
        mStrokeStyle = (byte)style;
    }

    public int getTranslateX()
    {
        return mTranslateX;
    }

    public int getTranslateY()
    {
        return mTranslateY;
    }

    public void translate(int dx, int dy)
    {
        // A zero move is skipped. Otherwise the canvas and the stored totals move together, so
        // setClip can undo and reapply them.
        if ((dx | dy) != 0)
        {
            mTranslateX += dx;
            mTranslateY += dy;
            mCanvas.translate(dx, dy);
        }
    }

    public int getClipHeight()
    {
        return mClipHeight;
    }

    public int getClipWidth()
    {
        return mClipWidth;
    }

    public int getClipX()
    {
        return mClipX;
    }

    public int getClipY()
    {
        return mClipY;
    }

    public void setClip(int x, int y, int width, int height)
    {
        // A negative size becomes an empty clip.
        if ((width | height) < 0)
        {
            width = height = 0;
        }
        try {
            // A save count above 1 means an earlier setClip saved before translating, so restore
            // drops that clip and its translation together. On the first call there is no such
            // save, so the translation is undone by hand.
            if (mCanvas.getSaveCount() > 1) {
                mCanvas.restore();
            } else {
                mCanvas.translate(-mTranslateX, -mTranslateY);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The new clip replaces the old one rather than intersecting it. It is set after the
        // translation, so x and y are in translated coordinates.
        mCanvas.save();
        mCanvas.translate(mTranslateX, mTranslateY);
        mCanvas.clipRect(x, y, x + width, y + height);
        mClipX = x;
        mClipY = y;
        mClipWidth = width;
        mClipHeight = height;
    }

    public void clipRect(int x, int y, int width, int height)
    {
        if ((width | height) < 0)
        {
            width = height = 0;
        }
        // Intersects the current clip and stores the intersection for getClip* and clipPush.
        mCanvas.clipRect(x, y, x + width, y + height);
        // A clip of (0,0,100,100) cut by (50,60,100,100) leaves (50,60,50,40).
        int right = Math.min(mClipX + mClipWidth, x + width);
        int bottom = Math.min(mClipY + mClipHeight, y + height);
        mClipX = Math.max(mClipX, x);
        mClipY = Math.max(mClipY, y);
        mClipWidth = Math.max(0, right - mClipX);
        mClipHeight = Math.max(0, bottom - mClipY);
    }

    private Paint setupPaint(int mode)
    {
        Paint p = mPaint;
        // Antialiasing is on only for text, so shapes and lines keep hard pixel edges.
        p.setAntiAlias(mode == Mode.TEXT);
        p.setStyle(mode == Mode.STROKE ? Paint.Style.STROKE : Paint.Style.FILL);
        return p;
    }
    
    /** 将当前裁剪矩形压入裁剪矩形栈 */
    public static void clipPush(Graphics g) {
		// The stack is static and shared by every Graphics, so each push pairs with a later
		// clipPop.
		mClipStack.push(new int[] {g.getClipX(), g.getClipY(), g.getClipWidth(),
				g.getClipHeight()});
	}
    
    /** 从裁剪矩形栈中弹出裁剪矩形并恢复 */
	public static void clipPop(Graphics g) {
		// Popping an empty stack throws EmptyStackException. The popped rectangle is applied with
		// setClip, which replaces the current clip.
		int clip[] = (int[]) mClipStack.pop();
		g.setClip(clip[0], clip[1], clip[2], clip[3]);
	}
}
