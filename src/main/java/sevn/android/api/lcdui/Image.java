package sevn.android.api.lcdui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import hy.Util;

import java.io.IOException;
import java.io.InputStream;

/**
 * A J2ME-style image over an Android Bitmap; Graphics draws mBitmap.
 */
public class Image
{
    Bitmap mBitmap;

    private Image(Bitmap bitmap)
    {
        mBitmap = bitmap;
    }

    /**
     * Loads an asset by its J2ME name ("/logo1.png"); throws when it is missing or not an image.
     */
    public static Image createImage(String name) throws IOException
    {
        InputStream in = Util.getResourceAsStream(name);
        if (in == null)
        {
            throw new IOException("no image " + name);
        }
        Bitmap bitmap;
        try
        {
            bitmap = BitmapFactory.decodeStream(in);
        }
        finally
        {
            in.close();
        }
        if (bitmap == null)
        {
            throw new IOException("cannot decode " + name);
        }
        return new Image(bitmap);
    }

    /**
     * Throws IllegalArgumentException when the bytes are not an image.
     */
    public static Image createImage(byte[] data, int offset, int length)
    {
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, offset, length);
        if (bitmap == null)
        {
            throw new IllegalArgumentException("cannot decode image data");
        }
        return new Image(bitmap);
    }

    /**
     * rgb holds width*height ARGB pixels row by row; without processAlpha the alpha is dropped.
     */
    public static Image createRGBImage(int[] rgb, int width, int height, boolean processAlpha)
    {
        Bitmap bitmap = Bitmap.createBitmap(width, height, processAlpha ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        bitmap.setPixels(rgb, 0, width, 0, 0, width, height);
        return new Image(bitmap);
    }

    public Bitmap getBitmap()
    {
        return mBitmap;
    }

    public int getWidth()
    {
        return mBitmap.getWidth();
    }

    public int getHeight()
    {
        return mBitmap.getHeight();
    }

    /**
     * Frees the bitmap; the image must not be drawn afterwards.
     */
    public void dispose()
    {
        mBitmap.recycle();
    }
}
