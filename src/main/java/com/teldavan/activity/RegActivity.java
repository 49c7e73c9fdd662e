/*
 * Registers a new account. The sign-up button runs doVerified, and doReg starts only if every
 * field passes. doReg captures the username and password on the UI thread, then in the background
 * calls GTWGame.Register and copies user, time and server-list data into LoginAct's static fields
 * and the game thread's cd. onCreate calls cd.Resume. onDestroy dismisses the dialog and nulls the
 * static instance and view fields through doClear.
 */
package com.teldavan.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;

import cn.uc.gamesdk.R;

import com.teldavan.gtwgamesdk.GTWGame;
import com.teldavan.handler.RegHandler;
import com.teldavan.protocol.UserInfo;
import com.seltenor.sevn.wulingame.uc.GameActivity;
import com.mobclick.android.MobclickAgent;

public class RegActivity extends Activity {
    public static final String DATA_HEAD = "1001";
    public static final String GAME_ID = "10002";
    /**
     * Set in onCreate and cleared in doClear. The cancel button finishes the screen through it, so
     * it must stay non-null while the screen is shown.
     */
    public static RegActivity instance = null;
    /**
     * Created by each doReg and dismissed in onPostExecute or onDestroy.
     */
    private ProgressDialog pdialog;// 进度条
    private EditText eUserName = null;
    private EditText ePassWord = null;
    private EditText eRePassWord = null;
    private Button bLogin = null;
    private Button bCancle = null;
    private RadioButton rbMan = null;
    private RadioButton rbWoman = null;
    private String sex = "男";
    public Handler mRegHandler = new RegHandler(this);
    /**
     * Built lazily by createProDia and reused by later calls; doClear drops it.
     */
    public ProgressDialog mRegProgressDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gtw_reg);
        instance = this;
        findWidget();
        setButtonClickListener();
        // GameActivity.getInstance() and its gameThread must already exist, or this throws
        // NullPointerException.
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
        // Dismissed before teardown so the dialog's window is not left attached to a destroyed
        // activity.
        if (pdialog != null && pdialog.isShowing()) {
            pdialog.dismiss();
        }
        // Runs before super.onDestroy, so the static instance is already null by the time
        // destruction completes.
        doClear();
        super.onDestroy();
        Log.e("info", "RegActivity....onDestroy");
    }

    private void findWidget() {
        eUserName = (EditText) findViewById(R.id.reg_edittext_username);
        ePassWord = (EditText) findViewById(R.id.reg_edittext_password);
        eRePassWord = (EditText) findViewById(R.id.reg_edittext_repassword);
        bLogin = (Button) findViewById(R.id.reg_btn_login);
        bCancle = (Button) findViewById(R.id.reg_btn_cancle);
    }

    private void startRegister() {
        new doReg(this).execute((String[]) null);
    }

    private void setButtonClickListener() {
        bLogin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (doVerified()) {
                    startRegister();
                }
            }
        });
        bCancle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                instance.finish();
            }
        });
    }

    public ProgressDialog createProDia() {
        // Repeated calls return the same dialog, re-applying the spinner style, message and
        // non-cancelable mode each time.
        if (mRegProgressDialog == null) {
            mRegProgressDialog = new ProgressDialog(this);
        }
        mRegProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mRegProgressDialog.setMessage("注册中，请稍候...");
        mRegProgressDialog.setCancelable(false);
        return mRegProgressDialog;

    }

    /**
     * Values are trimmed and checked in order; the first failure alone gets a long toast and the
     * rest are skipped. For example, username "abc" fails the 4-character rule before the password
     * is looked at. Username "abcd" with password "secret1" typed twice passes.
     */
    private boolean doVerified() {
        boolean result = true;
        if (eUserName.getText().toString().trim().equals("")) {
            Toast.makeText(this, R.string.reg_username_empty,
                    Toast.LENGTH_LONG).show();
            result = false;
        } else if (eUserName.getText().toString().trim().length() < 4) {
            Toast.makeText(this, "用户名不能少于4位", Toast.LENGTH_LONG).show();
            result = false;
        } else if (ePassWord.getText().toString().trim().equals("")) {
            Toast.makeText(this, R.string.reg_password_empty,
                    Toast.LENGTH_LONG).show();
            result = false;
        } else if (ePassWord.getText().toString().trim().length() < 6) {
            Toast.makeText(this, "密码名不能少于6位", Toast.LENGTH_LONG).show();
            result = false;
        } else if (eRePassWord.getText().toString().trim().equals("")) {
            Toast.makeText(this, R.string.reg_password_repeat,
                    Toast.LENGTH_LONG).show();
            result = false;
        } else if (!ePassWord.getText().toString().trim()
                .equals(eRePassWord.getText().toString().trim())) {
            Toast.makeText(this, R.string.reg_password_do_not_correct,
                    Toast.LENGTH_LONG).show();
            result = false;
        }

        return result;
    }

    void doClear() {
        instance = null;
        mRegProgressDialog = null;
        eUserName = null;
        ePassWord = null;
        eRePassWord = null;
        bLogin = null;
        bCancle = null;
        rbMan = null;
        rbWoman = null;
        sex = null;
        System.gc();
    }

    class doReg extends AsyncTask<String, Integer, String> {
        private final String regUserName;
        private final String regPassWord;

        public doReg(Context ct) {
            // Copied here on the UI thread because doInBackground runs on a worker thread and uses
            // only these copies.
            regUserName = eUserName.getText().toString().trim();
            regPassWord = ePassWord.getText().toString().trim();
            pdialog = new ProgressDialog(ct);
            pdialog.setMessage("注册中...");
            pdialog.setCancelable(true);
            pdialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            pdialog.show();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... arg0) {
            // The result string is returned as is; only "0" counts as success below.
            String result = GTWGame.Register(regUserName, regPassWord);
            UserInfo user = GTWGame.getUserInfo();
            // Server time, and the nickname when user info exists, are stored whether or not
            // registration succeeded.
            LoginAct.curnTime = GTWGame.GetSystemTime();
            if(user != null){
              LoginAct.userName = user.getNickname();
            }
            GameActivity.getInstance().gameThread.cd.ScurrentTime = LoginAct.curnTime;
            // Only a successful registration sets the login flag and fetches the server list.
            if(result.equals("0")){
                LoginAct.isLoging = true;
                GameActivity.getInstance().gameThread.cd.GameServerlist = GTWGame.GetServerList();
            } 
            // The entered credentials are saved in LoginAct even when registration failed.
            LoginAct.loginUserName = regUserName;
            LoginAct.loginPassWord = regPassWord;
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            // 处理结果
            pdialog.dismiss();
            // "0" means success. This screen and LoginAct.la are both closed before the game's own
            // sign-in on the server (link 0), which starts the game.
            // Any other result text is shown as the message.
            if (result.equals("0")) {
                Toast.makeText(LoginAct.la, "注册成功", Toast.LENGTH_SHORT).show();
                RegActivity.this.finish();
                LoginAct.la.finish();
                GameActivity.getInstance().gameThread.cd.DataLinking(0, GameActivity.getInstance().gameThread.cd.LoadServerId);
            } else {
                Toast.makeText(LoginAct.la, result, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }
    }
}
