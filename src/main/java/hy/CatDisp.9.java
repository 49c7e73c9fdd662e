package hy;
import android.graphics.Canvas;
import android.media.SoundPool;
import com.seltenor.sevn.wulingame.uc.GameThread;
import java.util.Vector;

import sevn.android.api.lcdui.Font;
import sevn.android.api.lcdui.Graphics;
import sevn.android.api.lcdui.Image;
import sevn.android.api.utils.Key;

/**
 * Main canvas: plays sound and background music, and draws the current screen chosen by nStatus,
 * then draws the overlays on top of it.
 */
public class CatDisp extends Canvas implements Runnable, IConst, Key {

    protected static String[] strGameData;
    public static short decWidth = 800;
    public static short decHeight = 480;
    public static boolean isDraw = true;
    public static boolean isVoice = false;
    //help
    public String[] HELP;
    //Logo
    private Image logoImage;
    //Message
    private short nInfoX, nInfoY, nInfoWidth, nInfoHeight;
    private byte nInfoType, nInfoTalkType;
    //Miniload
    public GameUiLoadingApk gamUiloadingapk;
    public byte nLoadPecent;
    int nOffset;
    public byte nStatus;
    public int offset_y;
    public boolean isDrawSelect;
    public boolean isGuaji;
    public boolean Is_PauseOldMusic;
    public boolean bLoadShow;
    int nTimer;
    public byte crentnum;
    //font 
    protected  Font font;
    public byte nLineH;
    Vector uiImg;
    Vector uiMenu;
    // cartoon

    protected Vector uiLoading;

    protected Vector uiSplash;

    protected Vector uiQianghua;
    protected Vector Chengjiu;
    private boolean menucartong;
    public boolean isPause, isHelp, isSound;
    Vector shuomingVector;
    private String[] strInfo;
    boolean isAnimationCompletion;
    public short[] idInfo;
    boolean isSplash;
    public int cgclipnum;
    /**记载介绍时间 */
    public int cgtime;
    public boolean colorcom;
    int leftKey;
    int rightKey;

    /**
     * Scrolls the lines of s upward one pixel per call, drawn inside the band from y - h to y. It
     * returns true and sets colorcom once the scroll has finished, so callers call it once per
     * frame until it returns true.
     */
    public boolean getColor(Graphics g, int x, int y, int w, int h, String[] s,
            boolean isban) {

        int color = 255;
        int dispy = y;

        int min = y - h + 42;
        int max = y - 42;
        // The loop always sets color to 255, so every line is drawn in the same colour.
        for (int i = 0; i < s.length; i++) {
            if (offset_y + dispy >= min && offset_y + dispy <= max) {
                color = 255;
            }
            g.setColor(color, color, 255);
            g.setClip(0, y - h, decWidth, h);
            drawString(g, s[i],(int)( decWidth*GameThread.x/2), (int)((offset_y+dispy)*GameThread.y),
                    17, false);
            dispy += 20;
        }

        // Worked numbers: with nLineH 20, five lines and h 100, this is true once offset_y drops
        // below -180, which is about 181 calls.
        if (offset_y < -(nLineH * (s.length - 1) + h)) {
            colorcom = true;
            return true;
        } else {
            // When isban is set, this second limit can be reached first. With nLineH 20 and five
            // lines, it applies below -142. Scrolling then stops, and the text holds still for 90
            // more calls before offset_y resets to 0 and the scroll counts as done.
            if (offset_y < -(nLineH * s.length + 42) && isban) {
                cgtime++;
                if (cgtime > 90) {
                    cgtime = 0;
                    offset_y = 0;
                    colorcom = true;
                    return true;
                }
            } else {
                offset_y--;
            }
            colorcom = false;
        }
        return false;
    }

    //声音
    public Games game;
    public SoundPool g_game_sound_pool,  g_game_sound_SkillPool0, g_game_sound_SkillPool1, g_game_sound_SkillPool2;
    public Lmedia backmid;

    public GameUiChat gameUiChat;

    /**
     * isDraw is static, so clearing it stops painting for every instance.
     */
    public void draw(Graphics g) {
        if (isDraw) {
            paint(g);
        }
    }
    
    /**
     * 暂停声音
     */
    public void pause() {
        if (isVoice) {

            // In idle mode, pause() saves the voice flag and mutes, so effects stay silent until
            // Resume() puts the flag back.
            if (isGuaji) {
                Is_PauseOldMusic = isVoice;
                isVoice = false;
            }
            backmid.release();
        }
    }

    /**
     * 重播声音
     */
    public void Resume() {
        //判断是不是挂机状态
        if (isGuaji) {

            // This overwrites isVoice with the flag saved by pause(). Calling Resume() in idle
            // mode without an earlier muting pause() reuses whatever value was saved before.
            isVoice = Is_PauseOldMusic;
        }
        if (isVoice) {
			backmid.start();
        }
    }

    /**
     * 音效
     * @param soundID
     */
    public void play(int soundID) {

        if (isVoice) {
            // SoundPool.play arguments are left and right volume 1, priority 0, loop 0 (play once)
            // and rate 1.
            g_game_sound_pool.play(soundID, 1, 1, 0, 0, 1);
        }
    }

    /**
     * 音效
     * @param soundID
     */
    public void playskill(int soundID, int skillid) {

        if (isVoice) {
            // Skill ids 23, 24 and 26–29 use pool 0, 30–35 use pool 1, and 36–40 use pool 2. Id 25
            // and any id outside 23–40 play nothing.
            switch (skillid) {
                case 23:
                    g_game_sound_SkillPool0.play(soundID, 1, 1, 0, 0, 1);
                    break;
                case 24:
                    g_game_sound_SkillPool0.play(soundID, 1, 1, 0, 0, 1);
                    break;
                case 26:
                    g_game_sound_SkillPool0.play(soundID, 1, 1, 0, 0, 1);
                    break;
                case 27:
                    g_game_sound_SkillPool0.play(soundID, 1, 1, 0, 0, 1);
                    break;
                case 28:
                    g_game_sound_SkillPool0.play(soundID, 1, 1, 0, 0, 1);
                    break;
                case 29:
                    g_game_sound_SkillPool0.play(soundID, 1, 1, 0, 0, 1);
                    break;
                case 30:
                    g_game_sound_SkillPool1.play(soundID, 1, 1, 0, 0, 1);
                    break;
                case 31:
                    g_game_sound_SkillPool1.play(soundID, 1, 1, 0, 0, 1);
                    break;
                case 32:
                    g_game_sound_SkillPool1.play(soundID, 1, 1, 0, 0, 1);
                    break;
                case 33:
                    g_game_sound_SkillPool1.play(soundID, 1, 1, 0, 0, 1);
                    break;
                case 34:
                    g_game_sound_SkillPool1.play(soundID, 1, 1, 0, 0, 1);
                    break;
                case 35:
                    g_game_sound_SkillPool1.play(soundID, 1, 1, 0, 0, 1);
                    break;
                case 36:
                    g_game_sound_SkillPool2.play(soundID, 1, 1, 0, 0, 1);
                    break;
                case 37:
                    g_game_sound_SkillPool2.play(soundID, 1, 1, 0, 0, 1);
                    break;
                case 38:
                    g_game_sound_SkillPool2.play(soundID, 1, 1, 0, 0, 1);
                    break;
                case 39:
                    g_game_sound_SkillPool2.play(soundID, 1, 1, 0, 0, 1);
                    break;
                case 40:
                    g_game_sound_SkillPool2.play(soundID, 1, 1, 0, 0, 1);
                    break;
            }
        }
    }

    /**
     * 播放背景音乐
     */
    public void playbackMusic() {
        // The check on BoPlaying keeps repeated calls from restarting a track that is already
        // playing.
        if (isVoice && !backmid.BoPlaying()) {
            backmid.play();
        }
    }

    protected void paint(Graphics g) {
        // Any exception during the frame is only printed, so that frame stays partly drawn and the
        // next frame tries again.
        try {
            g.setFont(font);
            // 游戏暂停
            if (isPause) {
                g.setColor(0x000000);
                g.fillRect(0, 0, decWidth, decHeight);
                // The minimap is drawn behind the pause text only while in play (status 101).
                if (nStatus == 101) {
                    game.drawMinimap(g);
                }
                g.setColor(0xffffff);
                drawString(g, "暂停", (decWidth >> 1),
                        (decHeight - g.getFont().getHeight() * 3),
                        17);
                drawString(g, "点击屏幕继续", (decWidth >> 1),
                        (decHeight - g.getFont().getHeight() * 2),
                        17);
                drawString(g, "按键：#", (decWidth >> 1),
                        (decHeight - g.getFont().getHeight() * 2),
                        17);

            } else {
                // 游戏帮助
                if (isHelp) {
                    drawMenu(g, 0, 0, decWidth, decHeight, HELP, game.menu.taskOffset, false, 0);
                    leftKey = -1;
                    rightKey = 4;

                } else {
                    switch (nStatus) {
                        case 0:// LOGO
                            g.setColor(0xffffff);
                            g.fillRect(0, 0, decWidth, decHeight);
                            if (logoImage != null) {
                                g.drawImage(logoImage, decWidth / 2, decHeight / 2, 3);
                            }
                            break;
                        case 1: {// WARNING
                            g.setColor(0xffffff);
                            g.fillRect(0, 0, decWidth, decHeight);

                            String[] temp = splitString(getSubString(strGameData[4], 6),
                                    '^', decWidth -20);
                            // The text block starts its own full height above the centre. For
                            // example, a height of 480 with six lines at nLineH 20 gives 240 - 120
                            // = 120. It is clamped so that long texts start half a line from the
                            // top.
                            int startY = (decHeight >> 1) - temp.length * nLineH;
                            if (startY < nLineH/2) {
                                startY = nLineH/2;
                            }
                            for (int i = 0; i < temp.length; i++) {
                                drawString(g, decWidth >> 1, startY
                                        + nLineH * i, temp[i],
                                        2, 17, 0, 0,
                                        0);
                            }

                            drawString(g, 0, decHeight, getSubString(strGameData[5], 4),
                                    2, 32, 0, 0,
                                    0);
                            drawString(g, decWidth, decHeight, getSubString(strGameData[5], 5),
                                    2, 34, 0, 0,
                                    0);

                            break;
                        }
                        case 100:// MENU
                            // 主动画
                            if (nLoadPecent <= 0) {
                                if (uiImg != null
                                        && uiImg.size() > 0) {
                                    leftKey = 5;
                                    rightKey = -1;
                                    // Frame count comes from the short[] at index 1 of uiImg, so
                                    // uiImg must hold at least two elements here.
                                    int lenght = ((short[]) uiImg.elementAt(1)).length;
                                    int ac = (nTimer / 2) % lenght;
                                    // Animation frames 4, 9 and 11 get a white background, which
                                    // gives a flash effect.
                                    if (ac == 4 || ac == 9 || ac == 11) {
                                        g.setColor(-1);
                                    } else {
                                        g.setColor(0);
                                    }
                                    g.fillRect(0, 0, decWidth, decHeight);
                                    // menucartong latches once frame 17 is reached and is never
                                    // cleared here, so the menu then stays on the last frame.
                                    if (ac >= 17) {
                                        menucartong = true;
                                    }
                                    if (menucartong) {
                                        drawUI(g, uiImg, decWidth / 2, decHeight / 2,
                                                lenght - 1, -1);
                                    } else {
                                        drawUI(g, uiImg, decWidth / 2, decHeight / 2,
                                                (nTimer / 2) % lenght, -1);
                                    }
                                    drawStatus(g);
                                    if (isDrawSelect) {
                                    	
                                    	// In scaled mode the server list is hidden while the
                                    	// Menu.isclew prompt is up, so the prompt is not covered.
                                    	// The prompt is drawn after it.
                                    	if(GameThread.isSuofang){
                                    		if(!hy.Menu.isclew){
                                    			 game.menu.drawUiServer(g);
                                    		}
                                    	}else{
                                    		 game.menu.drawUiServer(g);
                                    	}
                                    }
                                }
                                if(hy.Menu.isclew){
                                	game.menu.drawshow(g);
                                }
                            }
                            break;
                        case 101:
                            if (game.getSetStatus(0, 0, false) == 6) {
                                leftKey = 7;
                                rightKey = -1;
                            }
                            
                            // changeScreen(true) and changeScreen(false) bracket game.draw. States
                            // 14 and 15 skip both calls.
                            if(game.getSetStatus(0, 0, false)!=14&&game.getSetStatus(0, 0, false)!=15){
                            	game.changeScreen(g, true);
                            }
                            game.draw(g);
                            if(game.getSetStatus(0, 0, false)!=14&&game.getSetStatus(0, 0, false)!=15){
                            	game.changeScreen(g, false);
                            }
                            if (game.getSetStatus(0, 0, false) == 7) {
                                leftKey = 5;
                                rightKey = 6;
                                DynamicHint.dispTextInfo(g);

                            } else if(game.getSetStatus(0, 0, false) == 14 || (game.getSetStatus(0, 0, false) == 13 && game.oldGs == 14)) {
                                game.menu.drawGameUi(g);
                                leftKey = 5;
                                rightKey = 6;
                                DynamicHint.dispTextInfo(g);
                                if (nLoadPecent <= 0) {
                                    if (gameUiChat != null) {
                                        gameUiChat.drawShow(g);
                                    }
                                }
                            }else if(game.getSetStatus(0, 0, false) == 15){
                            	game.menu.drawGameUi(g);
                            	game.menu.drawUicartoon(g, Chengjiu, decWidth >> 1,decHeight >> 1, 3, false, null);
                            	drawString(g, decWidth >> 1, (decHeight >> 1)-nLineH-2, "获得成就", 0, 17, 1, 0xEF011F, game.color2[game.COLOR_ALCHEMY_WORD_GROUNDING]);
                                drawString(g, decWidth >> 1, decHeight >> 1 , game.menu.chengjiuTi, 0, 17, 1, 0xEF011F, game.color2[game.COLOR_ALCHEMY_WORD_GROUNDING]);
                                DynamicHint.dispTextInfo(g);
                                if (nLoadPecent <= 0) {
                                    if (gameUiChat != null) {
                                        gameUiChat.drawShow(g);
                                    }
                                }
                            }else {
                            	DynamicHint.dispTextInfo(g);
                                if (nLoadPecent <= 0) {
                                    if (gameUiChat != null) {
                                        gameUiChat.drawShow(g);
                                    }
                                }
                            }
                            break;
                        case 4:
                            drawUI(g, uiQianghua, decWidth / 2, decHeight / 2, game.menu.gameUiSuSelect, -1);
                            short[] clip = (short[]) null;
                            if (game.menu.playerDraw != null) {
                                // The player animation advances once every playerdrawspeed ticks.
                                // A playerdrawspeed of 0 throws ArithmeticException, which the
                                // outer catch absorbs.
                                if (nTimer % game.menu.playerdrawspeed == 0) {
                                    if (game.menu.playerdrawFrame < game.menu.playerDraw.length) {
                                        game.menu.playerdrawFrame++;
                                    } else {
                                        game.menu.playerdrawFrame = 0;
                                    }
                                }

                                drawFrame(g, game.menu.playerDraw, game.menu.resdataCj[0], game.menu.resdataCj[1], game.menu.playerdrawFrame, -1, clip, false, false, true, false);
                                // resdataCj stores x,y pairs. Selection n reads pair n + 13 (for
                                // example, indices 26 and 27 for n = 0), and the sub-selection
                                // reads pair n + 16. Indices 36–39 bound the name box.
                                drawUI(g, uiQianghua, game.menu.resdataCj[(game.menu.gameUiSuSelect + 13) * 2],
                                        game.menu.resdataCj[(game.menu.gameUiSuSelect + 13) * 2 + 1], 3, 0);
                                drawUI(g, uiQianghua, game.menu.resdataCj[(game.menu.gameUiSuSuSlect + 13 + 3) * 2],
                                        game.menu.resdataCj[(game.menu.gameUiSuSuSlect + 13 + 3) * 2 + 1], 3, 1);

                                if (game.player.creatName != null && !"".equals(game.player.creatName)) {
                                    drawString(g, game.menu.resdataCj[36], game.menu.resdataCj[38], game.menu.resdataCj[37], game.menu.resdataCj[39],
                                            game.player.creatName, 65793);
                                } else {
                                    drawUI(g, uiQianghua, decWidth / 2, decHeight / 2, 3, 3);
                                }
                            }
                            break;

                        case 3: {
                            // While the loading screen is showing, the intro scene is not drawn
                            // underneath it.
                            if (nLoadPecent > 0 && bLoadShow) {
                                break;
                            }

                            g.setColor(0x000000);
                            g.fillRect(0, 0, decWidth, decHeight);

                            int cgHeight = game.menu.resdataCG[3] - game.menu.resdataCG[1];
                            drawUI(g, uiSplash, decWidth / 2, decHeight / 2, cgclipnum,
                                    -1);
                            g.setClip(0, 0, decWidth, decHeight);
                            if (isSplash) {
                                // The blind-reveal transition runs until drawJalousie reports that
                                // it is done, then stays off.
                                if (drawJalousie(g, game.menu.resdataCG[2] - game.menu.resdataCG[0], game.menu.resdataCG[3] - game.menu.resdataCG[1], 18, 16, 0, 10, game.menu.resdataCG[0], game.menu.resdataCG[1], false)) {
                                    isSplash = false;
                                }
                            }
                            // The scroll band comes from resdataCG 4–7. Its bottom edge is index
                            // 7, its height is index 7 minus index 5, and its width is index 6
                            // minus index 4.
                            short sx = game.menu.resdataCG[4];
                            short sy = game.menu.resdataCG[7];
                            int sw = game.menu.resdataCG[6] - game.menu.resdataCG[4];
                            int sh = game.menu.resdataCG[7] - game.menu.resdataCG[5];
                           
                            // Passing true for isban makes the text pause at the end and then
                            // restart, so the black fill covers the frame on which the scroll
                            // completes.
                            if (getColor(g, sx, sy, sw, sh, Menu.stringInfo1,true)) {
                                 g.setClip(0, 0, decWidth, decHeight);
                                g.setColor(0x000000);
                                g.fillRect(0, 0, decWidth, decHeight);
                            }

                            drawString(g, decWidth, decHeight, "跳过", 2, 34, 0, 0,
                                    0);
                            break;
                        }
                        case 110:
                            g.setClip(0, 0, decWidth, decHeight);
                            g.setColor(0);
                            g.fillRect(0, 0, decWidth, decHeight);
                            g.setColor(-1);
                            final String STR_NET_ERROR ="出错了，请用豌豆荚截图发到论坛！谢谢\n";
                            String ERROR_NET = STR_NET_ERROR +Processes.error.toString().trim();
                            String[] errorString = splitString(ERROR_NET, decWidth -200);
                            for (int i = 0; i < errorString.length; i++) {
                                drawString(g,decWidth >>1, decWidth >>1, (i * 30) + 30 ,(i * 30) + 10, errorString[i], 0xff0000);
                            }
                            g.setClip(0, 0, decWidth, decHeight);
                            g.setColor(-1);
                            drawString(g, "返回", decWidth - 100, decHeight - 50, 0);
                            break;
                        case 111:
                            gamUiloadingapk.drawGameUi(g);
                            break;

                    }


                    // 声音标志
                    if (isSound && uiMenu != null) {
                        drawUI(g, uiMenu, decWidth >> 1, decHeight >> 1, 22,
                                -1);
                        drawString(g, game.menu.resdataSet[1][4],game.menu.resdataSet[1][6], game.menu.resdataSet[1][5],game.menu.resdataSet[1][7], "设置", -1);
                        if (!isVoice) {
                            drawUI(g, uiMenu, decWidth >> 1, decHeight >> 1, 0, 13);
                        }
                    }

                    // 加载进度
                    if (nLoadPecent > 0 && bLoadShow) {
                        leftKey = -1;
                        rightKey = -1;
                        g.setColor(0x000000);
                        g.setClip(0, 0, decWidth, decHeight);
                        g.fillRect(0, 0, decWidth, decHeight);
                        String[] tmpe = {""};
                        vecGetSetData(shuomingVector, crentnum, 0, 0, tmpe, false);
                        tmpe = specialSplitString(tmpe[0], '|', decWidth -40);
                        for (int i = 0; i < tmpe.length; i++) {

                            // In scaled mode, centring uses the scaled width, so the text lands in
                            // the middle of the scaled screen.
                            drawSpecialString(g, tmpe[i], ((int)(decWidth*(GameThread.isSuofang?GameThread.x:1)) - 
                            		getWidth(tmpe[i], false, font))/2,
                                    (int)((nLineH * i + 10)*(GameThread.isSuofang?GameThread.y:1)), 0, -1, false);
                        }
                        drawString(g, nLoadPecent + "", 0, 0, 0);// 数字
                        int w = getItemWidth(uiLoading, 0, 0);
                        int h = getItemHeight(uiLoading, 0, 0);
                        int px = (decWidth - w) / 2;
                        int py = decHeight - h - 80 - h / 2;
                        // Bar fill is proportional to the percentage. For example, a 400 px bar at
                        // 37 gives 148 px. nLoadPecent is a byte, so it stays within 0–127.
                        int cruntw = (nLoadPecent * w) / 100;
                        short[] cilp = new short[4];

                        cilp[0] = (short) px;
                        cilp[1] = (short) py;
                        cilp[2] = (short) (px + cruntw);

                        cilp[3] = (short) (py + h);
                        // Item 1 is drawn full width as the track. Item 0 is then drawn clipped to
                        // the filled width, which shows progress.
                        drawUI(g, uiLoading, decWidth >> 1, decHeight - h - 80, 1, -1);
                        drawUI(g, uiLoading, decWidth >> 1, decHeight - h - 80, 0, -1, cilp);
                        nTimer++;
                    } else if (strInfo != null) {
                        final int bx = nInfoX;
                        final int by = nInfoY;
                        final int ey = by + nInfoHeight;
                        if (nInfoTalkType == 2) {
                            // 剧情对白
                            g.setColor(0);
                            g.setClip(0, 0, decWidth, decHeight);
                            g.fillRect(0, 0, decWidth, decHeight);

                            // Story dialogue uses two thirds of the height. For example, 480 / 20
                            // gives 16 lines, minus one when any key bit in the low three bits of
                            // nInfoType needs a row for key hints.
                            int nLines = ((decHeight - (decHeight / 3))) / nLineH;
                            int stringX = (decWidth / 8);
                            int stringY = (decHeight / 6);

                            if (strInfo != null && (nInfoType & 0x7) != 0) {
                                nLines--;
                            }
                            // Short dialogue is centred vertically by half of the unused line
                            // space.
                            if (strInfo.length < nLines) {
                                /**
                                 * 字符长度不满足的时候
                                 * 居中显示
                                 */
                                stringY += ((nLines - strInfo.length) * nLineH) / 2;
                            }
                            // nOffset is the first line shown, which lets long dialogue page
                            // through strInfo.
                            for (int i = 0; i < nLines; i++) {
                                final int id = nOffset + i;
                                if (id >= strInfo.length) {
                                    break;
                                }
                                drawSpecialString(g, strInfo[id], stringX + 1, stringY + 3, 0, -1);

                                stringY += nLineH;
                            }

                        } else if (nInfoTalkType == 4) {
                            int rectWidth = nInfoWidth - 10;
                            int allWidth = g.getFont().stringWidth(strInfo[0]);
                            // Only text wider than the box scrolls. Since allWidth > rectWidth
                            // here, offsetMax is at least 1 and the modulo cannot divide by zero.
                            if (allWidth > rectWidth) {
                                int offsetMax = allWidth - rectWidth;//消息最大文字偏移值
                                // The offset moves forward and back between 0 and offsetMax. With
                                // offsetMax 50 and nTimer 180, the raw value is 60 % 100 = 60,
                                // which mirrors to 40.
                                int offset = (nTimer / 3) % (offsetMax * 2);
                                if (offset > offsetMax) {
                                    offset = offset - ((offset - offsetMax) * 2);
                                }
                                // The flag is false during drawMessage and true after it, so key
                                // hints below are drawn for this marquee.
                                isAnimationCompletion = false;
                                drawMessage(g, bx, by, nInfoWidth, nInfoHeight, strInfo, nOffset,
                                        idInfo, nInfoTalkType == 4, nInfoTalkType);
                                isAnimationCompletion = true;

                                // This clip keeps the scrolling text inside the box border. The
                                // full-screen clip is restored right after.
                                g.setClip(bx + 2, by, nInfoWidth - 4, nInfoHeight);

                                drawSpecialString(g, strInfo[0], bx - offset + 4, by + 2, 0, 0);
                                g.setClip(0, 0, decWidth, decHeight);
                            } else {
                                drawMessage(g, bx, by, nInfoWidth, nInfoHeight, strInfo, nOffset,
                                        idInfo, nInfoTalkType == 4, nInfoTalkType);
                            }

                        } else {
                            drawMessage(g, bx, by, nInfoWidth, nInfoHeight, strInfo, nOffset,
                                    idInfo, nInfoTalkType == 1, nInfoTalkType);
                        }

                        // For a new game, a black strip is painted along the bottom edge under the
                        // type-4 message.
                        if(nInfoTalkType == 4 && game != null && game.isNewGame) {
                            g.setColor(0x000000);
                            g.fillRect(0,decHeight-25,decWidth,nLineH);
                        }

                        if (isAnimationCompletion) {
                            g.setClip(bx, by, nInfoWidth, nInfoHeight);

                            int cy = ey - 2;
                            g.setClip(0, 0, decWidth, decHeight);
                            String[] strCmd = splitString(strGameData[5]);
                            // With no key bits set, a blinking arrow shows for two of every three
                            // 3-tick periods.
                            if ((nInfoType & 0x7) == 0 && ((nTimer / 3) % 3) != 0) {
                                drawUI(g, uiMenu, decWidth - 1, ey + 2, 1, 3);
                            }
                            // Bit 2 and bit 1 both draw at the right edge, so when both are set
                            // the bit 1 label is painted on top. Bit 0 draws at the left edge.
                            if ((nInfoType & 4) == 0x4) {
                                drawKey(decWidth - 8, cy, g, strCmd[3], true,0xDDF59D);
                            }
                            if ((nInfoType & 2) == 0x2) {
                                drawKey(decWidth - 8, cy, g, strCmd[1], true,0xDDF59D);
                            }
                            if ((nInfoType & 1) == 1) {
                                drawKey(8, cy, g, strCmd[0], false,0xDDF59D);
                            }
                            leftKey = -1;
                            rightKey = -1;
                        }

                    }

                    // 加载标志
                    if (nLoadPecent > 0) {

                    }

                    // This effect is painted last, over every screen and overlay.
                    if (game != null && game.isbaiping) {
                        game.drawBaiping(g);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }
}
