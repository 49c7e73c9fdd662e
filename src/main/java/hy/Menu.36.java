package hy;

public class Menu implements IConst
{
	public static boolean isclew = false;
	public int gameUiSelect;
	public int gameUiSuSelect;
	public boolean idrawSteng;
	public boolean isShowlen;
	int showtype;
	CatDisp disp;
	Games game;
	
	boolean isNextJiaocheng(int x, int y, boolean er)
	{
		short[] leng = game.getCurrenJczuobiao();
		
		if (leng == null)
			return false;
		if (!er)
			return false;
		// A negative column 5 means a fixed 60x60 box at the first point.
		if (game.jiaochengArray[game.jiaochengCrrId][5] < 0)
		{
			if (disp.isunion(x, y, leng[0], leng[1], 60, 60))
				return true;
		}
		else
		{
			// Columns 5 and 6 pick two points in leng (point n at n*2, n*2+1); the hit box runs
			// from the first to the second.
			if (disp.isunion(x, y, leng[game.jiaochengArray[game.jiaochengCrrId][5] * 2], leng[game.jiaochengArray[game.jiaochengCrrId][5] * 2 + 1], leng[game.jiaochengArray[game.jiaochengCrrId][6] * 2] - leng[game.jiaochengArray[game.jiaochengCrrId][5] * 2], leng[game.jiaochengArray[game.jiaochengCrrId][6] * 2 + 1] - leng[game.jiaochengArray[game.jiaochengCrrId][5] * 2 + 1]))
				return true;
		}
		return false;
	}
	
	void doGameMenu( int nKey )
	{
		// A type 2 popup takes every key while shown.
		if ((isclew || isShowlen) && showtype == 2)
		{
			doshow(nKey);
		}
		else
		{
			switch (gameUiSelect)
			{
				case 0:
					switch (gameUiSuSelect)
					{
						case 3:
							if (idrawSteng)
							{
								dostrengthen(nKey);
							}
							break;                        
					}
					break;
			}
		}
	}
}
