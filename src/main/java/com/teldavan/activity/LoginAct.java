/*
 * Runs the login screen. It fills the name and password fields from values GameActivity saved
 * earlier. The login button saves the name and starts an AsyncTask, which logs in through GTWGame
 * and then fetches server time, the server list, a pipe-separated limits record and saved game
 * data on a background thread. The task returns "0" on success or an error text. onPostExecute
 * then closes the screen, loads extra game data, may record a new login day and saves the
 * password. The back key asks for confirmation before destroying this screen and GameActivity.
 */
package com.teldavan.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import cn.uc.gamesdk.R;

import com.teldavan.gtwgamesdk.GTWGame;
import com.teldavan.gtwgamesdk.GTWGameError;
import com.teldavan.handler.LoginHandler;
import com.teldavan.protocol.Record;
import com.teldavan.protocol.UserInfo;
import com.seltenor.sevn.wulingame.uc.GameActivity;
import com.mobclick.android.MobclickAgent;

import hy.CatDisp;
import hy.IConst;

import java.util.Calendar;

public class LoginAct extends Activity implements IConst{
	/**
	 * Set in onCreate and cleared in destroy; the task's toasts and finish call go through it.
	 */
	public static LoginAct la = null;
	private  Button btnBack;
	private  Button btnLogin;
	private  Button btnLogin1;
	private  Button btnCreateNewUser;
	private  EditText eLoginUserName;
	private  EditText eLoginPassWord;
	private ProgressDialog pdialog;
	/**判断是否登录*/
	public static boolean isLoging = false;
	/**
	 * Becomes true only when downloaded save data loads successfully.
	 */
	public static boolean isHaveData = false;
	/**
	 * Nickname from the last login attempt; it keeps its old value when no user info comes back.
	 */
	public static String userName = "";
	/**当前服务器的时间*/
	public static String curnTime = "1012-01-06 15:12:39";
	/**
	 * Trimmed credentials copied from the fields by the login task.
	 */
	public static String loginUserName;
	public static String loginPassWord;
	public Handler loginHandler=new LoginHandler(this);
	public void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gtw_login);
		la = this;	
		isLoging = false;
		this.loadButtons();
		this.setButtonOnClickListener();
		GameActivity.getInstance().gameThread.cd.Resume();
	}

	@Override
	protected void onResume() {
		super.onResume();
	       MobclickAgent.onResume(this);
	}
	@Override
	protected void onPause() {
		super.onPause();
       MobclickAgent.onPause(this);

	}
	
	@Override
	protected void onDestroy() {
		// destroy clears the fields and calls finish before super.onDestroy runs.
		destroy();
		super.onDestroy();
	}
	
	public void clean() {
		// Clears only the password; this throws NullPointerException once destroy has nulled the
		// field.
		this.eLoginPassWord.setText("");
	}
	
	public void destroy() {
		la = null;
		btnBack = null;
		btnLogin = null;
		btnLogin1 = null;
		btnCreateNewUser = null;
		eLoginUserName = null;
		eLoginPassWord = null;
		loginHandler = null;
		this.finish();
	}

	/**
	 * 用于加载界面按钮
	 */
	public void loadButtons() {
		btnCreateNewUser = (Button) findViewById(R.id.login_btn_create_new_user);
		btnLogin1 = (Button) findViewById(R.id.login_btn_login1);
		
		eLoginUserName = (EditText) findViewById(R.id.login_username);
		eLoginPassWord = (EditText) findViewById(R.id.login_password);
		// A saved password is restored only when a saved name exists.
		if(GameActivity.getInstance().getLastUserName("lastLoginUserName")!=null) {
			eLoginUserName.setText(GameActivity.getInstance().getLastUserName("lastLoginUserName"));
			if(GameActivity.getInstance().getLastUserName("lastLoginUserPass")!=null) {
				eLoginPassWord.setText(GameActivity.getInstance().getLastUserName("lastLoginUserPass"));
			}
		}
	}
	
	/**
	 * 用于登陆
	 */
	public void login() {
		// Building the task shows the progress dialog at once, before execute starts the
		// background work.
		new LoginAct.doLogin(this).execute((String[]) null);
	}

	public boolean exit() {
		new AlertDialog.Builder(this).setMessage("\u786e\u5b9a\u8981\u9000\u51fa\u6e38\u620f\u5417?")
				.setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {// 显示的按钮，并进行监听
					public void onClick(DialogInterface dialog, int whichButton) {
					}
				}).setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {// 显示的按钮，并进行监听
					public void onClick(DialogInterface dialog, int whichButton) {
						// Calls onDestroy directly, which runs destroy and so finishes this screen
						// before GameActivity is destroyed.
						onDestroy();
						GameActivity.getInstance().Destroy();
					}
				}).show(); // 显示出该对话框
		// Always consumes the back key, so the screen stays open until the user answers the
		// dialog.
		return true;
	}

	/**
	 * 监听后退键
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return exit();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 设置按钮监听
	 */
	public void setButtonOnClickListener() {
		btnLogin1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The trimmed name is saved before the attempt, so it is kept even if login fails.
				GameActivity.getInstance().saveLastUserName("lastLoginUserName",eLoginUserName.getText().toString().trim());

				login();
			}
		});

		btnCreateNewUser.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Toast.makeText(la, "\u6b64\u529f\u80fd\u6682\u672a\u5f00\u653e\uff01",Toast.LENGTH_SHORT).show();
			}

		});

	}

	/**
	 * 验证用户输入是否正确
	 * 
	 * @return 如果用户名和密码不为空，返回true；否则返回false。
	 */
	private boolean doVerified() {

		boolean b = true;

		// The name is checked first, so an empty name shows only the name message.
		if (eLoginUserName.getText().toString().trim().equals("")) {
			b = false;
			Toast.makeText(this, R.string.login_username_empty,Toast.LENGTH_LONG).show();
		}
		else if (eLoginPassWord.getText().toString().trim().equals("")) {
			b = false;
			Toast.makeText(this, R.string.login_password_empty,Toast.LENGTH_LONG).show();
		}
		return b;
	}

	public void toLoginPage() {
		final Intent intent = new Intent(this, RegActivity.class);
		startActivity(intent);
	}

	class doLogin extends AsyncTask<String, Integer, String> {
		public doLogin(Context s) {
			// The dialog is created and shown on the caller's thread; cancelling it finishes the
			// activity but does not cancel the task.
			pdialog = new ProgressDialog(s);
			pdialog.setMessage("\u767b\u5f55\u4e2d...");
			pdialog
					.setOnCancelListener(new DialogInterface.OnCancelListener() {
						public void onCancel(DialogInterface dialog) {
							LoginAct.this.finish();
							System.out.println(" onCancel");
						}
					});
			pdialog.setCancelable(true);
			pdialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

			pdialog.show();

		}
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
		/**
		 * Reads the EditText fields from the background thread.
		 */
		protected String doInBackground(String... params) {
			loginUserName = eLoginUserName.getText().toString().trim();
			loginPassWord = eLoginPassWord.getText().toString().trim();
			String s = GTWGame.Login(loginUserName, loginPassWord);
			UserInfo user = GTWGame.getUserInfo();
			// Server time is fetched whatever the login result and copied into the game state.
			LoginAct.curnTime =GTWGame.GetSystemTime();
			if (user != null) {
				userName = user.getNickname();
			}

			GameActivity.getInstance().gameThread.cd.ScurrentTime = curnTime;
			// Only "0" continues; any other login reply is returned as the error text.
			if (s.equals("0")) {
				GameActivity.getInstance().gameThread.cd.GameServerlist = GTWGame.GetServerList();
				byte[] bat = GTWGame.GetUserDefinedData(1);
				if(bat != null&&bat.length>0)
				{
					// The first five pipe-separated numbers set the CatDisp limits; for example
					// "10|5|3|8|2" sets MAXLEVEL to 10. A non-number throws NumberFormatException,
					// which nothing here catches.
					String[] qie=GameActivity.getInstance().gameThread.cd.splitString(new String(bat),'|',10000);
					CatDisp.MAXLEVEL=Integer.parseInt(qie[0]);
					CatDisp.MAXTEST=Integer.parseInt(qie[1]);
					CatDisp.MAXARM=Integer.parseInt(qie[2]);
					CatDisp.MAXMAP=Integer.parseInt(qie[3]);
					CatDisp.MAXOLDTAST=Integer.parseInt(qie[4]);
					Record rec=GTWGame.DownloadData() ;
					// Null data gives the GTWGameError text; empty data means there is no save yet
					// and still counts as a login.
					if(rec.getData() == null)
					{
						s=GTWGameError.getError();
					}
					else if(rec.getData().length==0){
						s = "0";
						isLoging = true;
				    }
					else
					{
						// Only a successful loadGame sets isHaveData; a failure returns the error
						// message instead.
						boolean boo = GameActivity.getInstance().gameThread.cd.game.loadGame(rec.getData());
						if(boo)
						{
							s = "0";
							isLoging = true;
							isHaveData = true;
						}
						else
						{
							s="\u767b\u9646\u5931\u8d25\uff01\u8bf7\u91cd\u65b0\u5c1d\u8bd5\uff01";
						}
					}
				}
				else
				{					
					s="\u767b\u9646\u5931\u8d25\uff01\u8bf7\u91cd\u65b0\u5c1d\u8bd5\uff01";
				}
				
			}
			
			
			
			return s;
		}

		protected void onPostExecute(String result) {

			pdialog.dismiss();
			// If destroy ran while the task was working, the fields are null and the result is
			// dropped.
			if (eLoginPassWord == null) {
				return;
			}

			// The screen finishes first, then game data slot 0 is loaded.
			if (result.equals("0")) {
				Toast.makeText(la,"\u767b\u5f55\u6210\u529f", Toast.LENGTH_SHORT).show();
				la.finish();
				GameActivity.getInstance().gameThread.cd.game.loadGameOtherData(0);
				// When isTime accepts the server time, the stored login time is compared by year,
				// month and day. On a new day the time is stored and slot 0 is saved. Example: a
				// stored 5th against today's 6th saves, while the same day at a different hour
				// does not.
				if(GameActivity.getInstance().gameThread.cd.isTime(curnTime)) {
					GameActivity.getInstance().gameThread.cd.DataLinking(0, GameActivity.getInstance().gameThread.cd.LoadServerId);
					Calendar old = GameActivity.getInstance().gameThread.cd.getTime(GameActivity.getInstance().gameThread.cd.SLoginTime);
					Calendar curr = GameActivity.getInstance().gameThread.cd.getTime(curnTime);
					if(old.get(Calendar.YEAR) != curr.get(Calendar.YEAR) || old.get(Calendar.MONTH) != curr.get(Calendar.MONTH) || old.get(Calendar.DAY_OF_MONTH) != curr.get(Calendar.DAY_OF_MONTH))
		            {
						GameActivity.getInstance().gameThread.cd.SLoginTime = curnTime;
						GameActivity.getInstance().gameThread.cd.game.saveGameOtherData(0);
		            }
				}
				// The password is saved only after a successful login.
				GameActivity.getInstance().saveLastUserName("lastLoginUserPass",eLoginPassWord.getText().toString().trim());
			} else {
				// Shows the error text that doInBackground produced.
				Toast.makeText(la, result, Toast.LENGTH_SHORT).show();// 输出登陆失败错误信息
			}

		}

		protected void onCancelled() {
			super.onCancelled();
			System.out.println(" onCancelled()");
		}

	}

}
