/*
 * Applies leaderboard results on the handler's thread through the static Leaderboard.lb reference;
 * codes 1 and 2 only dismiss the progress dialog.
 */
package com.teldavan.handler;

import android.os.Handler;
import android.os.Message;

import com.teldavan.activity.Leaderboard;

public class LeaderHandler extends Handler {
	public LeaderHandler(Leaderboard mLeaderboare) {
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			Leaderboard.lb.pd.dismiss();
			// Adds Leaderboard.num to the adapter count before notifying, so the list redraws at
			// the larger size; selection then moves to Leaderboard.cur.
			Leaderboard.lb.mAdapter.count += Leaderboard.num;
			Leaderboard.lb.mAdapter.notifyDataSetChanged();
			Leaderboard.lb.playerProperty.setSelection(Leaderboard.cur);

			break;

		case 1:
			Leaderboard.lb.pd.dismiss();

			break;

		case 2:
			Leaderboard.lb.pd.dismiss();

			break;
		}
	}
}
