/*
 * Supplies a MIDP-style font API on top of Android's Paint. A Font stores only face, style and
 * size. Every measurement locks the one static sPaint, reconfigures it with setupPaint and then
 * measures, so the paint holds whichever font set it up last. Graphics calls setupPaint or
 * setsiziPaint on its own Paint to apply a font before drawing text. The typefaces are built once
 * in the static block and picked by style and monospace bits.
 */
package sevn.android.api.lcdui;

import android.graphics.Paint;
import android.graphics.Typeface;

public class Font {
    
	public static int  FACE_SYSTEM		 	= 0;
	
	public static int FACE_MONOSPACE		= 32;

	public static int FACE_PROPORTIONAL 	= 64;

	public static int FONT_INPUT_TEXT		= 1;

	public static int FONT_STATIC_TEXT 		= 0;

	public static int SIZE_MEDIUM 			= 0;
	public static int SIZE_SMALL 			= 8;
	
	public static int SIZE_LARGE 			= 16;
	public static int SIZE_SMALLF 			= 24;
	
	public static int STYLE_PLAIN 			= 0;
	public static int STYLE_BOLD 			= 1;
	public static int STYLE_ITALIC 			= 2;
	public static int STYLE_UNDERLINED 		= 4;
	 public static float[] sTextSize = new float[]{
    		22,16,18,14
    };
    private static Typeface[] sTypeface = new Typeface[8];
    private static byte[] sAlphaStyle = new byte[8];
    static Paint sPaint;
    private static Font sDefaultFont;
    
    static {
        // Builds eight typefaces. Bits 0 to 1 of the index are the bold and italic style, and bit
        // 2 selects monospace, so index 5 is monospace bold.
        for (int i = 0; i < 8; i++) {
            String name = null;
            if ((i & 4) != 0) {
                name = "monospace";
            }
            sTypeface[i] = Typeface.create(name, i & 3);
            // Keeps the requested style bits that the created typeface lacks, so setupPaint can
            // fake them with fake bold and a 0.25 skew.
            sAlphaStyle[i] = (byte)(i & 3 & ~sTypeface[i].getStyle());
        }
        sPaint = new Paint();
        sPaint.setAntiAlias(true);
        sDefaultFont = new Font(0, 0, 0);
    }
    
    private byte mFace; 
    private byte mStyle;
    private byte mSize; 
    private byte mHeight;
    private byte mBaseline;
    private char[] mTempChars;
    
    /**
     * Face and style stay 0. setupPaint indexes sTextSize by mSize>>3, so only sizes 0 to 31 can
     * be measured with this font.
     */
    public Font(int size) {
    	mSize = (byte)size;
        synchronized (sPaint) {
            Paint p = setupPaint();
            int above = Math.round(p.ascent());
            int below = Math.round(p.descent());
            // Ascent is negative, so height is descent minus ascent and the baseline lies -ascent
            // below the top. Ascent -17 and descent 5 give height 22 and baseline 17.
            mHeight = (byte)(below - above);
            mBaseline = (byte)-above;
        }
    }

    private Font(int face, int style, int size) {
        mFace = (byte)face;
        mStyle = (byte)style;
        mSize = (byte)size;
        synchronized (sPaint) {
            Paint p = setupPaint();
            int above = Math.round(p.ascent());
            int below = Math.round(p.descent());
            mHeight = (byte)(below - above);
            mBaseline = (byte)-above;
        }
    }
    
    public int charsWidth(char[] ch, int offset, int length) {
    	// All fonts share this one Paint, so the lock stops another thread from reconfiguring it
    	// between setup and measuring.
    	Paint sPaint = Font.sPaint;
        synchronized (sPaint) {
            return Math.round(setupPaint().measureText(ch, offset, length));
        }
    }
    
    public int charWidth(char ch) {
        if (mTempChars == null) {
            mTempChars = new char[1];
        }
        mTempChars[0] = ch;
        return charsWidth(mTempChars, 0, 1);
    }
    
    public int getBaselinePosition() {
        return mBaseline;
    }
    
    public static Font getDefaultFont() {
        return sDefaultFont;
    }
    
    public int getFace() {
        return mFace;
    }
    
    /**
     * The specifier is ignored, and every call returns the shared default font.
     */
    public static Font getFont(int fontSpecifier) {
        return sDefaultFont;
    }
    
    public static Font getFont(int face, int style, int size) {
        if (face != FACE_SYSTEM &&
                face != Font.FACE_MONOSPACE &&
                face != Font.FACE_PROPORTIONAL) {
            throw new IllegalArgumentException();
        }
        // Only style 0 or STYLE_BOLD passes, so italic or underlined styles throw.
        if ((style & ~1) != 0) {
            throw new IllegalArgumentException();
        }
        // Only the medium, small and large sizes get past here.
        if (size != SIZE_MEDIUM && size != SIZE_SMALL &&
                size != SIZE_LARGE && size != SIZE_SMALLF) {
            throw new IllegalArgumentException();
        }
        // The system, plain, medium combination returns the shared default instead of a new
        // instance.
        if (face == FACE_SYSTEM && style == 0 && size == 0) {
            return sDefaultFont;
        }
        return new Font(face, style, size);
    }
    
    
    public int getHeight() {
        return mHeight;
    }
    
    public int getSize() {
        return mSize;
    }
    
    public int getStyle() {
        return mStyle;
    }
    
    public boolean isBold() {
        return (mStyle & 1) != 0;
    }
    
    public boolean isItalic() {
        return (mStyle & 2) != 0;
    }
    
    public boolean isPlain() {
        return mStyle == 0;
    }
    
    public boolean isUnderlined() {
        return (mStyle & 4) != 0;
    }
    
    public int stringWidth(String str) {
        return substringWidth(str, 0, str.length());
    }
    
    public int substringWidth(String str, int offset, int length) {
    	Paint sPaint = Font.sPaint;
        synchronized (sPaint) {
            return Math.round(setupPaint().measureText(str, offset, length));
        }
    }
    
    private Paint setupPaint() {
        return setupPaint(sPaint);
    }
    
    Paint setsiziPaint(Paint p) {
        // Face 0x20 (FACE_MONOSPACE) shifts to bit 2 of the index. FACE_PROPORTIONAL (64) has no
        // 0x20 bit, so it gets the same typeface as FACE_SYSTEM.
        int index = (mStyle & 3) | ((mFace & 0x20) >> 3);
        int algo = sAlphaStyle[index];
        p.setTypeface(sTypeface[index]);
        // Unlike setupPaint, this uses mSize directly as the text size, so SIZE_SMALL gives 8
        // rather than 16.
        p.setTextSize(mSize);  
        p.setFakeBoldText((algo & 1) != 0);
        p.setTextSkewX((algo & 2) == 0 ? 0.f : 0.25f);
        return p;
    }
    Paint setupPaint(Paint p) {
    	int index = (mStyle & 3) | ((mFace & 0x20) >> 3);
    	int algo = sAlphaStyle[index];
    	
    	p.setTypeface(sTypeface[index]);
    	// The size constants are multiples of 8, so mSize>>3 maps MEDIUM, SMALL, LARGE and SMALLF
    	// to 22, 16, 18 and 14.
    	p.setTextSize(sTextSize[(int)(mSize>>3)]);
    	p.setFakeBoldText((algo & 1) != 0);
    	p.setTextSkewX((algo & 2) == 0 ? 0.f : 0.25f);
        return p;
    }
}
