package hy;

public class Menu implements IConst {
    public int gameUiSuSuSlect;
    public int gameUiNext;
    public  byte zhonglei;
    public int [] shoptotal;
   
    static int gameMenuSelectOffset = -1;
    public  static int lt_su_state = 0;
    public  static int lt_su_su_state = 0;
    public static String[] stringInfo = { "" };
    public static boolean isclew=false,showYes=false;

    short[][] resdatalt = new short[6][];
    short[][] resdatashop = new short[2][];
    public short[][] resdataShow = new short[2][];


    public boolean isShowlen;
    public int showyesid;
    public boolean Is_guanggao;
    Games game ;
    CatDisp disp;
    /**
     * Runs once per call whether or not there was a tap. The pay countdown goes first, so it keeps
     * ticking even while a prompt is up or the call returns early. With payId at 10 when isPay is
     * set, ten calls count it down to 0 and the eleventh calls pay(). payId is then reset to 10
     * for the next request.
     */
    void doShop(int x, int y, boolean pressed) {
        if (disp.isPay) {
            if (disp.payId <= 0) {
                disp.payId = 10;
                // isPay is cleared before pay() runs, so if pay() sets isPay again, that new
                // countdown is not wiped out afterwards.
                disp.isPay = (false);
                disp.pay();
            } else {
                disp.payId--;
            }
        }
        if (pressed) {
            /*
             * back
             */
            if (disp.isunion(x, y, resdatashop[0][0],
                    resdatashop[0][1], resdatashop[0][2]
                    - resdatashop[0][0], resdatashop[0][3]
                    - resdatashop[0][1])) {
                // The back rectangle is tested before the isclew check, so back still leaves the
                // shop while a prompt is showing.
                disp.changeGameMenuId(-1, 0);
                return;
            }
            if (!isclew) {
                /*
                 * category tabs
                 */
                for (int i = 1; i < 5; i++) {
                    if (disp.isunion(x, y, resdatashop[0][i * 4 + 4],
                            resdatashop[0][i * 4 + 4 + 1], resdatashop[0][i * 4 + 4 + 2]
                            - resdatashop[0][i * 4 + 4],
                            resdatashop[0][i * 4 + 4 + 3]
                            - resdatashop[0][i * 4 + 4 + 1])) {
                        // The selection and page are reset before loading the new category, so the
                        // new list starts on page 0 with nothing highlighted.
                        gameMenuSelectOffset = -1;
                        gameUiNext = 0;
                        disp.DataLinking(1, i);
                        return;
                    }
                }
                int mony;
                int id;
                // gameUiSuSuSlect picks the screen. 0 to 3 are shop categories with 8 rows per
                // page, 4 is the bag grid with 10 cells per page, and 5 is the two-button screen
                // read from resdatalt.
                switch (game.menu.gameUiSuSuSlect) {
                    case 0:
                    case 1:
                    case 2:
                    case 3: {
                        short[][] back;
                        // Category 0 needs a 32-slot attribute record filled by getShuxing. The
                        // other categories only use id and backid, so 3 slots are enough.
                        if (game.menu.gameUiSuSuSlect == 0)
                            back = new short[1][32];
                        else
                            back = new short[1][3];
                        for (int k = 0; k < 8; k++) {

                            if (disp.shoplist[game.menu.gameUiSuSuSlect] != null) {
                                // Rows past the last item on the final page are ignored. With 13
                                // items on page 1, k 0 to 4 pass (8+4=12<13) and k=5 gives 13,
                                // which fails.
                                if (gameUiNext * 8 + k < shoptotal[disp.game.menu.gameUiSuSuSlect])
                                    if (disp.shoplist[game.menu.gameUiSuSuSlect][k] != null) {
                                        int backid;
                                        // Item rows start at offset 36 and step by 4, so rows 0 to
                                        // 7 use offsets 36 to 67. Buy buttons start at offset 116
                                        // (116 to 147).
                                        if (disp.isunion(x,
                                                        y,
                                                        resdatashop[0][k * 4 + 36],
                                                        resdatashop[0][k * 4 + 36 + 1],
                                                        resdatashop[0][k * 4 + 116 + 2]
                                                        - resdatashop[0][k * 4 + 36],
                                                        resdatashop[0][k * 4 + 116 + 3]
                                                        - resdatashop[0][k * 4 + 36 + 1])) {
                                            /*
                                             * item row: show its details
                                             */
                                            id = disp.shoplist[game.menu.gameUiSuSuSlect][k]
                                                    .getGoodsId();
                                            backid = game.getGoid((short) id);
                                            if (game.menu.gameUiSuSuSlect == 0) {
                                                back[0][0] = (short) id;
                                                back[0][1] = (short) backid;
                                                // Slot 4 is set to 3 before getShuxing fills the
                                                // rest of the record. The bag path at 200 sets the
                                                // same value for type 0 items.
                                                back[0][4] = 3;
                                                game.player.getShuxing(back[0], id);
                                                // The info panel width comes from the rectangle at
                                                // offset 32. Only its width is used here.
                                                disp.changeArmInfo(disp.getchengenumUn(back), 0,
                                                        resdatashop[0][34] - resdatashop[0][32], true);
                                            } else if (game.menu.gameUiSuSuSlect == 1
                                                    || game.menu.gameUiSuSuSlect == 2
                                                    || game.menu.gameUiSuSuSlect == 3) {
                                                back = new short[1][3];
                                                back[0][0] = (short) id;
                                                back[0][1] = (short) backid;
                                                disp.changeArmInfoback(disp.getchengenumUn(back), 0,
                                                        resdatashop[0][34] - resdatashop[0][32]);
                                            }
                                            // The row is remembered as the selection. It is reset
                                            // to -1 only by a tab change or the back button on
                                            // screen 5.
                                            gameMenuSelectOffset = k;
                                        }
                                        /*
                                         * buy button
                                         */
                                        if (disp.isunion(x, y, resdatashop[0][k * 4 + 116],
                                                resdatashop[0][k * 4 + 116 + 1], resdatashop[0][k * 4 + 116 + 2]
                                                - resdatashop[0][k * 4 + 116],
                                                resdatashop[0][k * 4 + 116 + 3]
                                                        - resdatashop[0][k * 4 + 116 + 1])) {
                                            if (game.menu.gameUiSuSuSlect == 0) {
                                                shopselectIndex = k;
                                                mony = disp.shoplist[game.menu.gameUiSuSuSlect][game.menu.shopselectIndex].getGoodsPrice();
                                                // Is_guanggao is set on screen 5. When it is true,
                                                // the category 0 price comes from the first goods
                                                // property instead of getGoodsPrice.
                                                if(Is_guanggao)
                                                {
                                               	 mony=   disp.shoplist[game.menu.gameUiSuSuSlect][game.menu.shopselectIndex].getGoodsProperty()[0];

                                                }
                                                id = disp.shoplist[game.menu.gameUiSuSuSlect][game.menu.shopselectIndex].getGoodsId();
                                                disp.dialognumber = 1;
                                                // The category and goods id are stored here so the
                                                // confirm step can act on them after this method has
                                                // returned.
                                                game.menu.shoptempdalei = game.menu.gameUiSuSuSlect;
                                                game.menu.shoptempxiaolei = id;
                                                // The '|' separators put the price into its own
                                                // segment of the prompt text. Lines are wrapped at
                                                // width 100.
                                                stringInfo = disp.specialSplitString(("\u672c\u6b21\u9700\u6d88\u8d39|"+mony+"|\u5143\u5b9d"), '|', 100);
                                                // This centers a 240-wide area and indents it by 15,
                                                // so the box is 210 wide (240 - 2*15). Its height is
                                                // three text lines plus 3. For decWidth 480, x is
                                                // 135. For decHeight 800 and nLineH 20, y is 240 +
                                                // 130 = 370.
                                                game.menu.setShow(
                                                        stringInfo,
                                                        (CatDisp.decWidth - 240) / 2 + 15,
                                                        (CatDisp.decHeight - 320)
                                                                / 2
                                                                + (320 - disp.nLineH
                                                                * 3) / 2,
                                                        210, disp.nLineH * 3 + 3,
                                                        game.COLOR_FRAME_PINK, true,
                                                        1, false, -1, -1,
                                                        1,0);
                                            } else {
                                                // Categories other than 0 skip the price prompt and
                                                // open dialog 2, using shopselectIndex as the chosen
                                                // row.
                                                shopselectIndex = k;
                                                disp.setDialog(2);
                                            }
                                        }
                                    }
                            }
                        }
                        break;
                    }
                    /*
                     * bag grid
                     */
                    case 4: {
                        int backid;
                        int moveid;
                        int gridw = 46, gridh = 46;
                        int hang = 2, lie = 5;
                        // The grid size comes from the rectangle at resdatashop[1][0..3]. The gaps
                        // split the leftover space evenly: with dispw 300, spacew = (300 - 5*46)/6
                        // = 11.
                        int dispw = resdatashop[1][2]
                                - resdatashop[1][0];
                        int disph = resdatashop[1][3]
                                - resdatashop[1][1];
                        int spacew = (dispw - lie * gridw) / (lie + 1);
                        int spaceh = (disph - hang * gridh) / (hang + 1);
                        int selet = -1;
                        for (int i = 0; i < hang; i++) {
                            for (int j = 0; j < lie; j++) {
                                // Each cell's hit box is a full cell plus one gap wide and starts
                                // half a gap before the cell. Neighbouring boxes therefore tile
                                // the grid with no dead space between them.
                                if (disp.isunion(x, y, resdatashop[1][0] + spacew / 2
                                        + (gridw + spacew) * j, resdatashop[1][1] + spaceh
                                        / 2 + (spaceh + gridh) * i, gridw + spacew,
                                        gridh + spaceh)) {
                                    moveid = i * lie + j;
                                    // Cells at or beyond the bag count can't be selected. A tap
                                    // there keeps the previous selection.
                                    if (moveid < game.menu.shoptotal[4]) {
                                        selet = moveid;
                                        gameMenuSelectOffset = moveid;
                                    }
                                }
                            }
                        }
                        if (selet != -1) {
                            // The bag may be null or shorter than the count, so the index is
                            // checked before each lookup. Either failure ends the call silently.
                            if (disp.bag == null
                                    || selet >= disp.bag.length) {
                                return;
                            }
                            if (disp.bag[selet] == null) {
                                return;
                            }
                            id = disp.bag[selet].getGoodsId();
                             int type = game.getGotype(id);
                             backid = game.getGoid((short) id);
                            // Type 0 gets the full attribute panel. Types 2, 3, 4, 5 and 7 get the
                            // short panel. Any other type shows nothing.
                            switch (type) {
                                case 0: {
                                    short[][] back = new short[1][32];
                                    back[0][0] = (short) id;
                                    back[0][1] = (short) backid;
                                    back[0][4] = 3;
                                    disp.changeArmInfo(disp
                                            .getchengenumUn(back), 0,
                                            resdatashop[0][34]
                                                    - resdatashop[0][32], true);

                                    break;
                                }
                                case 2:
                                case 3: {
                                    short[][] back = new short[1][3];
                                    back[0][0] = (short) id;
                                    back[0][1] = (short) backid;
                                    disp.changeArmInfoback(disp
                                            .getchengenumUn(back), 0, resdatashop[0][34]
                                            - resdatashop[0][32]);
                                    break;
                                }
                                case 4:
                                case 5:
                                case 7: {
                                    short[][] back = new short[1][3];
                                    back[0][0] = (short) id;
                                    back[0][1] = (short) backid;
                                    disp.changeArmInfoback(disp
                                                    .getchengenumUn(back),
                                            0, resdatashop[0][34]
                                                    - resdatashop[0][32]);
                                    break;
                                }
                                default:
                                    break;
                            }
                        }
                        /*
                         * take the selected item out, if its backpack has room
                         */
                        if(disp.isunion(x, y, resdatashop[1][4], resdatashop[1][5], resdatashop[1][6]-resdatashop[1][4], resdatashop[1][7]-resdatashop[1][5]))
                        {
                        	 if (gameMenuSelectOffset != -1) {
                                 if (disp.bag == null
                                         || gameMenuSelectOffset >= disp.bag.length) {
                                     return;
                                 }
                                 if (disp.bag[gameMenuSelectOffset] == null) {
                                     return;
                                 }
                                 id = disp.bag[gameMenuSelectOffset].getGoodsId();
                                 int type = game.getGotype(id);
                                  backid = game.getGoid((short) id);
                                 // Each item type is checked against its own backpack. Type 0 uses
                                 // backpack, 1 uses backjineng, 3 uses backqita, and 4 to 6 use
                                 // backbaoshi. Type 2 uses backbaoshi for the listed ids and
                                 // backqita otherwise. Other types skip the check and go straight
                                 // to dialog 1.
                                 switch (type) {
                                     case 0: {
                                         // A result of 0 from backpackIsFull is treated as full.
                                         // The prompt is shown and the call returns before dialog
                                         // 1 can open.
                                         if (game.player.backpackIsFull( game.player.backpack,id) == 0) {
                                         	 stringInfo = disp.specialSplitString(("\u88c5\u5907\u80cc\u5305\u5df2\u6ee1\uff0c\u65e0\u6cd5\u53d6\u51fa\u7269\u54c1\uff01"), '|',
                                                      disp.bigFont,
                                                      game.menu.resdataShow[1][6]
                                                              - game.menu.resdataShow[1][4]);
                                               
                                              
                                              setShow(stringInfo, (CatDisp.decWidth - 240) / 2 + 15,
                                                      (CatDisp.decHeight - 320) / 2
                                                              + (320 - disp.nLineH * 3) / 2,
                                                      210, disp.nLineH * 3 + 3,
                                                      game.COLOR_FRAME_PINK, true,
                                                      0, false, -1, -1,
                                                      1);
                                             
                                             
                                              return;
                                         
                                         }
                                        
                                         break;
                                     }
                                     case 1: {
                                      	if (game.player.backpackIsFull( game.player.backjineng,id) == 0) {
                                      		 stringInfo = disp.specialSplitString(("\u6280\u80fd\u80cc\u5305\u5df2\u6ee1\uff0c\u65e0\u6cd5\u53d6\u51fa\u7269\u54c1\uff01"), '|',
                                                       disp.bigFont,
                                                       game.menu.resdataShow[1][6]
                                                               - game.menu.resdataShow[1][4]);
                                                
                                               
                                               setShow(stringInfo, (CatDisp.decWidth - 240) / 2 + 15,
                                                       (CatDisp.decHeight - 320) / 2
                                                               + (320 - disp.nLineH * 3) / 2,
                                                       210, disp.nLineH * 3 + 3,
                                                       game.COLOR_FRAME_PINK, true,
                                                       0, false, -1, -1,
                                                       1);
                                              
                                              
                                               return;
                                       	}
                                     	break;
                                    }
                                     case 2: {
                                       	if (id == 2001||id == 2002||id == 2002||id == 2026||id == 2024) {
                                     		if (game.player.backpackIsFull( game.player.backbaoshi,id) == 0) {
                                                stringInfo = disp.specialSplitString(("\u5176\u4ed6\u80cc\u5305\u5df2\u6ee1\uff0c\u65e0\u6cd5\u53d6\u51fa\u7269\u54c1\uff01"), '|',
                                                        disp.bigFont,
                                                        game.menu.resdataShow[1][6]
                                                                - game.menu.resdataShow[1][4]);
                                                 
                                                setShow(stringInfo, (CatDisp.decWidth - 240) / 2 + 15,
                                                        (CatDisp.decHeight - 320) / 2
                                                                + (320 - disp.nLineH * 3) / 2,
                                                        210, disp.nLineH * 3 + 3,
                                                        game.COLOR_FRAME_PINK, true,
                                                        0, false, -1, -1,
                                                        1);
                                               
                                                
                                                return;
                                        	}
                                     	}
                                     	 else {
                                         	if (game.player.backpackIsFull( game.player.backqita,id) == 0) {
                                         		stringInfo = disp.specialSplitString(("\u5176\u4ed6\u80cc\u5305\u5df2\u6ee1\uff0c\u65e0\u6cd5\u53d6\u51fa\u7269\u54c1\uff01"), '|',
                                                         disp.bigFont,
                                                         game.menu.resdataShow[1][6]
                                                                 - game.menu.resdataShow[1][4]);
                                                  
                                                 setShow(stringInfo, (CatDisp.decWidth - 240) / 2 + 15,
                                                         (CatDisp.decHeight - 320) / 2
                                                                 + (320 - disp.nLineH * 3) / 2,
                                                         210, disp.nLineH * 3 + 3,
                                                         game.COLOR_FRAME_PINK, true,
                                                         0, false, -1, -1,
                                                         1);
                                                
                                                 return;
                                          }
                                     	}
                                         break;
                                     }
                                     case 3: {
                                     	if (game.player.backpackIsFull( game.player.backqita,id) == 0) {
                                     		 stringInfo = disp.specialSplitString(("\u5176\u4ed6\u80cc\u5305\u5df2\u6ee1\uff0c\u65e0\u6cd5\u53d6\u51fa\u7269\u54c1\uff01"), '|',
                                                      disp.bigFont,
                                                      game.menu.resdataShow[1][6]
                                                              - game.menu.resdataShow[1][4]);
                                               
                                              
                                              setShow(stringInfo, (CatDisp.decWidth - 240) / 2 + 15,
                                                      (CatDisp.decHeight - 320) / 2
                                                              + (320 - disp.nLineH * 3) / 2,
                                                      210, disp.nLineH * 3 + 3,
                                                      game.COLOR_FRAME_PINK, true,
                                                      0, false, -1, -1,
                                                      1);
                                             
                                              return;
                                       }
                                        
                                         break;
                                     }
                                     case 4:
                                     case 5:
                                     case 6: {
                                     	if (game.player.backpackIsFull( game.player.backbaoshi,id) == 0) {
                                             stringInfo = disp.specialSplitString(("\u5176\u4ed6\u80cc\u5305\u5df2\u6ee1\uff0c\u65e0\u6cd5\u53d6\u51fa\u7269\u54c1\uff01"), '|',
                                                     disp.bigFont,
                                                     game.menu.resdataShow[1][6]
                                                             - game.menu.resdataShow[1][4]);
                                              
                                             setShow(stringInfo, (CatDisp.decWidth - 240) / 2 + 15,
                                                     (CatDisp.decHeight - 320) / 2
                                                             + (320 - disp.nLineH * 3) / 2,
                                                     210, disp.nLineH * 3 + 3,
                                                     game.COLOR_FRAME_PINK, true,
                                                     0, false, -1, -1,
                                                     1);
                                            
                                             return;
                                     	}
                                            break;
                                     }
                                     default:
                                         break;
                                  }
                                 disp.setDialog(1);
                             }
                        	// The take-out button always returns, so the pay and page buttons
                        	// below are not tested on the same tap.
                        	return;
          
                        }
                        break;
                    }
                    case 5: {
                        /*
                         * back
                         */
                        if (disp.isunion(x, y, resdatalt[0][0],
                                resdatalt[0][1], resdatalt[0][2]
                                - resdatalt[0][0], resdatalt[0][3]
                                - resdatalt[0][1])) {
                            // The two screen 5 states are cleared before leaving, so the next
                            // visit starts from state 0.
                            lt_su_state = 0;
                            lt_su_su_state = 0;
                            disp.changeGameMenuId(-1, 0);
                            return;
                        }
                        for (int i = 0; i < 2; i++) {
                            // Screen 5 has two buttons at resdatalt[0] offsets 8 and 12. The first
                            // sets Is_guanggao and the second clears it. Both then open category 1
                            // at page 0.
                            if (disp.isunion(x, y, resdatalt[0][i
                                            * 4 + 8], resdatalt[0][i * 4
                                            + 8 + 1], resdatalt[0][i * 4
                                            + 8 + 2]
                                            - resdatalt[0][i * 4 + 8],
                                    resdatalt[0][i * 4 + 8 + 3]
                                            - resdatalt[0][i * 4 + 8 + 1])) {
                                if(i==0)
                                {
                                	Is_guanggao=true;
                                }
                                else 
                                	Is_guanggao=false;
                                game.menu.gameUiSuSuSlect=1;
                                game.menu.gameUiNext = 0;
                                disp.DataLinking(1, 1);
                               
                                return;
                            }
                        }
                        break;
                    }
                    default:
                        break;
                }

                /*
                 * pay buttons
                 */
                if (disp.isunion(x, y, resdatashop[0][28],
                        resdatashop[0][29], resdatashop[0][30]
                        - resdatashop[0][28],
                        resdatashop[0][31]
                                - resdatashop[0][29])) {

                    // Both pay buttons return right away, so a tap on them never reaches the page
                    // buttons.
                    disp.setUmengStat(12);
                   
                    return;
                }
                if (disp.isunion(x, y, resdatashop[0][164],
                        resdatashop[0][165], resdatashop[0][166]
                        - resdatashop[0][164],
                        resdatashop[0][167]
                                - resdatashop[0][165])) {

                    disp.UcPay();
                    return;
                }
                // Page count is the item count divided by the page size, rounded up. Shop
                // categories use 8 per page and the bag uses 10 (2 rows of 5). For example, 17
                // items give 3 pages and 16 give 2.
                int MaxPage;
                if (game.menu.gameUiSuSuSlect != 4) {
                    if(disp.game.menu.shoptotal[disp.game.menu.gameUiSuSuSlect]%8==0)
                    {
                    	 MaxPage=disp.game.menu.shoptotal[disp.game.menu.gameUiSuSuSlect]/8;
                    }
                    else
                    	 MaxPage= disp.game.menu.shoptotal[disp.game.menu.gameUiSuSuSlect]/ 8+1;
                } else {
                	if(disp.game.menu.shoptotal[disp.game.menu.gameUiSuSuSlect]%10==0)
                    {
                    	 MaxPage=disp.game.menu.shoptotal[disp.game.menu.gameUiSuSuSlect]/10;
                    }
                    else
                    	 MaxPage= disp.game.menu.shoptotal[disp.game.menu.gameUiSuSuSlect]/ 10+1;
                }
                /*
                 * previous page
                 */
                if (disp.isunion(x, y, resdatashop[0][148],
                        resdatashop[0][149], resdatashop[0][150]
                        - resdatashop[0][148],
                        resdatashop[0][151]
                                - resdatashop[0][149])) {
                    if (gameUiNext > 0) {
                        if (game.menu.gameUiSuSuSlect != 4) {
                            // DataLinking(2, 2) and (2, 3) page the shop lists, and (2, 4) and (2,
                            // 5) page the bag.
                            disp.DataLinking(2, 2);
                        } else {
                            disp.DataLinking(2, 4);
                        }
                    }

                }
                /*
                 * next page
                 */
                if (disp.isunion(x, y, resdatashop[0][152],
                        resdatashop[0][153], resdatashop[0][154]
                        - resdatashop[0][152],
                        resdatashop[0][155]
                                - resdatashop[0][153])) {
                    // With zero items MaxPage is 0, so gameUiNext < -1 is false and next never
                    // advances. Previous only acts when gameUiNext is above 0.
                    if (gameUiNext < MaxPage - 1) {
                        if (game.menu.gameUiSuSuSlect != 4) {
                            disp.DataLinking(2, 3);
                        } else {
                            disp.DataLinking(2, 5);
                        }
                    }
                }

                return;
            } else {
                // While a prompt is up, taps are only acted on once showYes is set. Both flags are
                // cleared before the chosen action, so the action can raise a new prompt.
                if (showYes) {
                    showYes = false;
                    isclew=false;
                    switch (showyesid) {
                        case 0: {
                            disp.shoplist[game.menu.gameUiSuSuSlect][1]
                                    .getNum();
                            disp.shoplist[game.menu.gameUiSuSuSlect][1]
                                    .getTotal();
                            disp.shoplist[game.menu.gameUiSuSuSlect][1]
                                    .getGoodsNum();
                            disp.DataLinking(1, 5);
                            break;
                        }
                        case 1: {
                            // The cost is read after setNaijiu has run, so swapping these two
                            // lines changes which state the cost is taken from. It is subtracted
                            // from short data slot 14.
                            game.player.setNaijiu();
                            game.player.setShortDataValue(-game.player.getNaijiuMony(),14);

                            // isclew is set again right away, so the result prompt blocks shop
                            // taps until it is answered.
                            isclew=true;
                            isShowlen = false;
                            stringInfo = disp.specialSplitString(("\u88c5\u5907\u8010\u4e45\u5df2\u4fee\u7406\u6ee1\uff01"), '|',
                                    disp.bigFont,
                                    game.menu.resdataShow[1][6]
                                            - game.menu.resdataShow[1][4]);
                            setShow(stringInfo, (CatDisp.decWidth - 240) / 2 + 15,
                                    (CatDisp.decHeight - 320) / 2
                                            + (320 - disp.nLineH * 3) / 2,
                                    210, disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK,
                                    true, 0, false, -1, -1,
                                    1);
                           
                            break;
                        }
                        default: {
                            break;
                        }
                    }

                }
                
               
            }
        }
    }

    /**
     * These hold the category and goods id of the pending category 0 purchase, written at 131 and
     * 132.
     */
    public int shoptempdalei;
	public int shoptempxiaolei;
	
	public int shopselectIndex;
	
	/**
	 * The id is stored as a byte, so values outside -128 to 127 wrap. The store list is rebuilt
	 * with the untruncated id.
	 */
	public void changeShopZhonglei(int id)
   {
   	zhonglei=(byte)id;
	this.changeWeaponStoreArm(id,25, disp.weaponStoreVector);
   }
}
