/*
 * Lets the user pay with a prepaid card. Two spinners store the chosen card-type position and
 * amount position in fields. Once both text fields are non-blank, the pay button starts DoInback.
 * That task shows a spinner dialog from its constructor, calls GTWGame.Charge off the UI thread
 * with the card number, password, mapped card-type code and parsed amount, and toasts the outcome.
 * The static instance lets the anonymous listeners reach the activity.
 */
package com.teldavan.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import cn.uc.gamesdk.R;

import com.teldavan.gtwgamesdk.GTWGame;

public class PayPage extends Activity {
    public static PayPage instance = null;
    private Spinner cardTypeSpinner, denominationSpinner;
    private Button btnBack;
    private EditText eCardId, ePwd;
    private Button btnpay;
    /**
     * Maps the card-type spinner position to the code passed to Charge: position 0 sends 2 and
     * position 3 sends 0. With more than 15 spinner entries, a later position would throw
     * ArrayIndexOutOfBoundsException here.
     */
    private int[] payCardType = {2, 5, 11, 0, 4, 1, 6, 7, 8,
            9, 10, 3, 12, 13, 14};
    private ProgressDialog pdialog;// 进度条
    /**
     * Spinner positions, both 0 until a selection arrives. doInBackground uses them as array
     * indexes.
     */
    private int index;
    private int miane;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gtw_pay_page);
        instance = this;
        cardTypeSpinner = (Spinner) findViewById(R.id.spinner_p);
        denominationSpinner = (Spinner) findViewById(R.id.spinner_money);
        eCardId = (EditText) findViewById(R.id.gtw_pay_card_id);
        ePwd = (EditText) findViewById(R.id.gtw_pay_pwd);
        btnBack = (Button) findViewById(R.id.gtw_reg_info_titlebar_btn_back);
        btnpay = (Button) findViewById(R.id.gtw_btn_charge);
        setButtonOnClickListener();
        cardTypeSpinner
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> arg0, View arg1,
                                               int arg2, long arg3) {
                        index = arg2;
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> arg0) {
                    }

                });
        denominationSpinner
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> arg0, View arg1,
                                               int arg2, long arg3) {
                        miane = arg2;
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> arg0) {
                    }

                });
    }

    public void setButtonOnClickListener() {
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                instance.finish();
            }
        });
        btnpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (eCardId.getText().toString().trim() != null
                        && !eCardId.getText().toString().trim().equals("")
                        && ePwd.getText().toString().trim() != null
                        && !ePwd.getText().toString().trim().equals("")) {
                    // Blank input is refused before this point, so Charge never gets an empty card
                    // number or password. Each click builds a new DoInback with its own dialog.
                    new DoInback(instance).execute((String[]) null);
                } else {
                    Toast.makeText(instance, "帐号与密码不能为空！", Toast.LENGTH_SHORT)
                            .show();
                }
            }
        });
    }

    class DoInback extends AsyncTask<String, Integer, String> {
        String userId = null;

        public DoInback(Context ct) {
            // The dialog is shown as soon as the task object is built, before execute runs, and is
            // kept in the outer field that onPostExecute dismisses.
            pdialog = new ProgressDialog(ct);
            pdialog.setMessage("连接中...");
            pdialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // Cancelling the dialog finishes this activity only; this listener does not
                    // cancel the running task.
                    finish();
                    System.out.println(" onCancel");
                }
            });
            pdialog.setCancelable(true);
            pdialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            pdialog.show();
        }

        @Override
        protected String doInBackground(String... arg0) {
            // The amount entry at the chosen position loses its last character and the rest is
            // parsed as an int. An entry of "50" followed by one unit character sends 50, and
            // anything left that is not digits throws NumberFormatException.
            String money = getResources().getStringArray(R.array.gtw_pay_money)[miane];
            String result = GTWGame.Charge(eCardId.getText().toString().trim(), ePwd.getText().toString().trim(),
                    payCardType[index], Integer.parseInt(money.substring(0, money.length() - 1)));
            // Only "0" is turned into the success text; any other result string is shown
            // unchanged.
            return result.equals("0") ? "充值成功" : result;
        }

        @Override
        protected void onPostExecute(String result) {
            pdialog.dismiss();
            Toast.makeText(instance, result,
                    Toast.LENGTH_SHORT).show();
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
