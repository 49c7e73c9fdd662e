/*
 * Static holders for a shared Main instance and the CatDisp display.
 */
package hy;

public class Main
{
    public static Main instance = null;
    public static CatDisp disp = null;
}
