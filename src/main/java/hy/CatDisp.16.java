package hy;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.uc.gamesdk.R;
import com.seltenor.sevn.wulingame.uc.GameActivity;
import sevn.android.api.utils.Key;

public class CatDisp extends Canvas implements Runnable, IConst, Key {
	
	class buildDialog extends AlertDialog.Builder{
		LayoutInflater factory = LayoutInflater.from(GameActivity.getInstance());
		final View textEntryView = factory.inflate(R.layout.alert_dialog_text_entry, null);
		/**
		 * Field initializers run before the constructor body, so the view already exists when
		 * setView uses it.
		 */
		final TextView usernameView = (EditText)textEntryView.findViewById(R.id.username_view);


		public buildDialog(Context con) {
			super(con);
			setTitle(R.string.alert_dialog_text_entry);

			setView(textEntryView);
			setPositiveButton(R.string.alert_dialog_ok,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							 
							System.out.println("" + usernameView.getText().toString().trim());

						}
					})
			.setNegativeButton(R.string.alert_dialog_cancel,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {

							System.out.println("");

						}
					})
			.create();

			
		}
		
		
	}
	
    /**
     * Messages are handled on the thread of the Looper passed in, not on the sender's thread.
     */
    private class MyHandler extends Handler {
        public MyHandler(Looper looper) {
            super(looper);
        }
                
        @Override
        public void handleMessage(Message msg) {
			// Every message must carry a non-null obj, because its string form picks the action.
			// Strings not listed here fall through and do nothing.
			if (msg.obj.toString().equals("1")){
				setLinking();
			}else if (msg.obj.toString().equals("2")){
				// entryId keeps the dialogState that was current when "2" arrived.
				entryId = dialogState;				
				// States 0 and 6 both log 0, 3 logs 6, 7 and 8 log themselves, and every other
				// state logs 1.
				if(dialogState == 0||dialogState == 6){
					GameActivity.getInstance().setlog(0);
				}else if(dialogState == 3){
					GameActivity.getInstance().setlog(6);
				}else if(dialogState == 7){
					GameActivity.getInstance().setlog(7);
				}else if(dialogState == 8){
					GameActivity.getInstance().setlog(8);
				}else{
					GameActivity.getInstance().setlog(1);
				}
			}else if(msg.obj.toString().equals("removead")||msg.obj.toString().equals("flash")||msg.obj.toString().equals("nopont")){
				// these messages are ignored
			}else if (msg.obj.toString().equals("exit")){
				GameActivity.getInstance().setlog(4);// 4 退出游戏
			}else if (msg.obj.toString().equals("bamen")){
				GameActivity.getInstance().setlog(10);
			}
		}
    }
    TextView t;
    public int entryId;
    public int dialogState;

}
