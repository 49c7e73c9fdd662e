/*
 * Shows a paged leaderboard in a ListView. onCreate sets up the static lists and the list view,
 * shows a spinner dialog and fetches the first page on a background thread. That page goes into
 * leader through addPage, and mLeaderboardHandler then gets 0 when rows arrived, 1 on a null reply
 * or 2 on an empty one. The continue button fetches the next page from offset cur while cur is
 * below totalNum, appends it and grows the adapter count. The paging counters and the current
 * instance are static, so clean resets them on destroy.
 */
package com.teldavan.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.uc.gamesdk.R;

import com.teldavan.gtwgamesdk.GTWGame;
import com.teldavan.handler.LeaderHandler;
import com.teldavan.protocol.LeaderBoard;

import java.util.Vector;

public class Leaderboard extends Activity {
	public static Vector<String> user=null;
	public static Vector<String> userID=null;	
	public static Vector<String> userScore=null;
	/**
	 * Row count of the whole board, refreshed from LeaderBoard.getTotal() after each page; more
	 * pages are requested only while it exceeds cur.
	 */
	public static int totalNum=0;
	public static int num=0;
	/**
	 * Number of rows already loaded, which is also the offset for the next request; it starts
	 * equal to num, which is 0.
	 */
	public static int cur=num;
	/**
	 * Current instance, set in onCreate and cleared in clean; the button listeners reach the
	 * activity through it.
	 */
	public static Leaderboard  lb=null;	
	private Button bConGame;
	private Button bBack;			
	public ProgressDialog pd=null;
	public  ListView playerProperty;
	/**
	 * Loaded rows in board order; list row i reads leader[i], so its length must stay at least
	 * mAdapter.count.
	 */
	public LeaderBoard[] leader=null;
	/**
	 * One past the last visible list position, updated on every scroll callback.
	 */
	private int lastItem=0;
	public listAdapter mAdapter=new listAdapter();
	
	public Handler mLeaderboardHandler=new LeaderHandler(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {	
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gtw_player_information);
        lb=this;	
        user= new Vector<String>();	
    	userID= new Vector<String>();	
    	userScore= new Vector<String>();  	
    	bConGame = (Button) findViewById(R.id.serch_player_btn_congame);
    	bBack = (Button) findViewById(R.id.serch_player_btn_back);      	  
    	  setButtonClickListener();
    	  playerProperty= (ListView) findViewById(R.id.serch_player_property);
    	  playerProperty.setAdapter(mAdapter);
    	  AbsListView.OnScrollListener l=new AbsListView.OnScrollListener() {	  		
  	        @Override
  	        public void onScrollStateChanged(AbsListView v, int s) {
  	        	// This only logs when the list rests idle on its last row and more rows remain; it
  	        	// does not load a page.
  	        	if (lastItem == mAdapter.count && s == SCROLL_STATE_IDLE) {
  	        		if(totalNum>cur)
  	        		{
  	        			Log.i("info", "lastItem:" + lastItem);
  	        	    }
  	        	}
  	        }
  	  		@Override
  	  		public void onScroll(AbsListView v, int firstVisible, int visibleCount, int totalCount) {
  	  			// Example: first visible 5 with 10 visible gives 15, which matches a count of 15
  	  			// when the list is scrolled to the end.
  	  			lastItem = firstVisible + visibleCount;
  	   	      Log.i("info", "lastItem:" + lastItem);
  	  		}
  	    };
  	  playerProperty.setOnScrollListener(l);
		if(leader!=null)
		{		
		num=leader[0].getNum();  		
		cur=leader[0].getNum();
		mAdapter.count+=num; 
		mAdapter.notifyDataSetChanged();
		}
		getLoadScore().show();
		new Thread() {
			@Override
			public void run() {
				// Requests the first page starting at offset 0, while cur is still 0.
				LeaderBoard[] page = GTWGame.GetLeaderBoard(1, 0, 0);
				if (page != null && page.length > 0) {
					// With cur at 0, addPage places the page at the start of a new array.
					addPage(page);
					// num and cur take the page length, so cur counts the rows actually stored.
					num = page.length;
					cur = num;
				}
				// Nested ternary: a null reply sends 1, an empty array sends 2, and any rows send
				// 0.
				mLeaderboardHandler.sendEmptyMessage(page == null ? 1 : page.length == 0 ? 2 : 0);
			}
		}.start();
	}    

	/** Adds the page that starts at row cur to leader and takes the board's total. */
	private void addPage(LeaderBoard[] page) {
		// Example: with cur 10 and a page of 10, the new array has 20 slots; the page fills 10-19
		// and the old rows fill 0-9. Old rows at or past cur are dropped.
		LeaderBoard[] all = new LeaderBoard[cur + page.length];
		System.arraycopy(page, 0, all, cur, page.length);
		if (cur > 0) {
			// Needs leader to hold at least cur rows; it is skipped at cur 0, so a null leader is
			// never read.
			System.arraycopy(leader, 0, all, 0, cur);
		}
		leader = all;
		totalNum = LeaderBoard.getTotal();
	}

      private void setButtonClickListener(){
         bConGame.setOnClickListener(new View.OnClickListener(){
	         	@Override
	         	public void onClick(View v) {
	         		// When the user is not logged in, the click is only logged.
	         		if(GTWGame.isLogin())
	         		{
	         			if(totalNum>cur)
	         			{
	         				// Runs synchronously on the UI thread; a null reply returns before any
	         				// counter changes.
	         				LeaderBoard[] page = GTWGame.GetLeaderBoard(1, cur, 0);
	         				if (page == null) {
	         					return;
	         				}
	         				// addPage runs before cur is advanced, so the page lands right after
	         				// the rows already held.
	         				addPage(page);
			         		if(lb!=null)
			         		{	    	    		    	  	   	  	    	           
			         			Log.e("info","-----------"+leader[0].getScore()) ; 
			    		    	Log.e("info","-----------"+leader[0].getNikname()) ; 
			    		    	Log.e("info","-----------"+leader[0].getUserId()) ;	    		    		 	    		    		   
			    		    	
			         			// cur and the adapter count both advance by this value, which must
			         			// equal the page length for getView to find every row in leader.
			         			num=LeaderBoard.getNum();
			         			cur+=num;                
			         			mAdapter.count+=num;  			         					         		      
		    		    		mAdapter.notifyDataSetChanged();  //刷新 
		    		    		  	    		    	
			         		}
	         			}
	         			else
	         			{
	         				// Reached once cur is no longer below totalNum.
	         				Toast.makeText(lb, "\u5df2\u5230\u6700\u540e\u4e00\u9875", Toast.LENGTH_SHORT).show();             			
	         			}
	         		}
	         		else
	         		{
	         			 Log.i("info", "\u8bf7\u5148\u767b\u5f55");
	         			
	         		}
	         		
	         	}
	        });	    
	        bBack.setOnClickListener(new View.OnClickListener(){
	         	@Override
	         	public void onClick(View v) {	         		 
	         			lb.finish();
	         	}
	        });	       
	  }
	  
	      
		/**
		 * Builds a new spinner dialog that the user cannot cancel, stores it in pd and leaves
		 * showing it to the caller.
		 */
		public ProgressDialog getLoadScore() {
			pd=new ProgressDialog(this);
			pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			pd.setMessage("\u6570\u636e\u52a0\u8f7d\u4e2d...");
			pd.setCancelable(false);	
			return pd;
		}
		@Override
		protected void onResume() {
            super.onResume();
		}
		@Override
		protected void onPause() {
            super.onPause();
		}
		@Override
		protected void onDestroy() {	
			// clean runs before super.onDestroy and zeroes the static counters, so a later
			// instance starts paging from offset 0.
			clean();
			super.onDestroy();
			Log.e("info", "Leaderboard....onDestroy");
		}
		private void clean()
		{
			playerProperty=null;
			user.removeAllElements();
			user=null;
			userID.removeAllElements();
			userID=null;
			userScore.removeAllElements();
			userScore=null;
			pd=null;
			bConGame=null;
			bBack=null;
			totalNum=0;
			num=0;
			cur=0;
			lastItem=0;
			lb=null;
			mAdapter=null;
			mLeaderboardHandler.removeCallbacksAndMessages(this);
			
		}
	
	public class listAdapter extends BaseAdapter {
		/**
		 * Number of rows the list shows; it takes num's value when the adapter is built with the
		 * activity and grows only through the += updates.
		 */
		public int count = num;
		@Override
		public int getCount() {
			return count;
		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself rather than a row object.
			return position;
					
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Inflates a fresh row on each call without reusing convertView; position must be
			// below leader's length.
			View v = LayoutInflater.from(getApplicationContext()).inflate(
					R.layout.gtw_list, null);
			TextView tLeader = (TextView) v.findViewById(R.id.list_player_topten);
			TextView tUser = (TextView) v.findViewById(R.id.list_player_name);
			TextView tScore = (TextView) v.findViewById(R.id.list_player_highscore);
			tLeader.setText(leader[position].getUserId());		
			tUser.setText(leader[position].getNikname());
			tScore.setText("" + leader[position].getScore());
			return v;
		}
	}
	


	
	
}
