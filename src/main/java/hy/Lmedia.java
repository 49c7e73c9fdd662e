/*
 * Wraps one Android MediaPlayer that plays a background track chosen by id 0, 1 or 2, created from
 * a raw resource through the game activity. The player can be released and built again later.
 * start() and play() rebuild it from the remembered id when it is null. The looping flag is
 * applied again after every rebuild, because each newly created player starts without it.
 */
package hy;

import android.media.MediaPlayer;

import cn.uc.gamesdk.R;

import com.seltenor.sevn.wulingame.uc.GameActivity;

public class Lmedia implements Runnable {
	private MediaPlayer mMediaPlayer;
	private Thread soundThread ;
	public boolean isloop = false;
	public static final byte backsound1 = 0;
	public static final byte backsound = 1;
	public static final byte backfight = 2;
	private int ids = 0;
	public Lmedia(int id,boolean isloop){
		ids = id;
		this.isloop =  isloop;
		iniSound( id);
		if(isloop){
			mMediaPlayer.setLooping(true);		
		}
	}
	/**
	 * Ids 0, 1 and 2 match backsound1, backsound and backfight. Any other id leaves mMediaPlayer
	 * as it was, but ids is still updated, so a later start() rebuilds from that id.
	 */
	public void iniSound(int id){
		switch(id){
		case  0: mMediaPlayer = MediaPlayer.create(GameActivity.getInstance(),R.raw.musicback1); break;
		case  1: mMediaPlayer = MediaPlayer.create(GameActivity.getInstance(),R.raw.musicback); break;
		case  2: mMediaPlayer = MediaPlayer.create(GameActivity.getInstance(),R.raw.musicfiht); break;
		}
		ids = id;
	}
	public void release(){
		if (mMediaPlayer != null) {
			mMediaPlayer.release();
			mMediaPlayer = null;
		}
	}
	public void chengeMusic(int id){
		release();
		iniSound( id);
		if(isloop){
		mMediaPlayer.setLooping(true);		
		}
	}
	/**
	 * Only acts when no player exists, rebuilding and starting it. On an existing paused player it
	 * does nothing, so resuming goes through play().
	 */
	public void start(){
		if(mMediaPlayer == null){
		iniSound(ids);
		if(isloop){
			mMediaPlayer.setLooping(true);		
		}
		mMediaPlayer.start();
		}	
	}
	
	public void play(){
		try {
			if (mMediaPlayer == null) {
				start();
				return;
			}
			// A track that is already playing is released and recreated from ids, so play()
			// restarts it from the beginning instead of carrying on.
			if (mMediaPlayer.isPlaying()) {
				chengeMusic(ids);
			}
			mMediaPlayer.start();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}
	 
	public boolean BoPlaying(){
		
		return mMediaPlayer != null && mMediaPlayer.isPlaying();
		
	}
	
	public void pause(){
       mMediaPlayer.pause();
	}
	
	
	public void replay(){
		
	}
	
	@Override
	public void run() {
		
		mMediaPlayer.start();
	
	}
}
