/*
 * Runs the account-cancellation screen. A button opens a centred popup whose page is held in
 * `step`, and setDialog switches which panes are visible. captcha() fetches a code on a background
 * thread into the `captcha` field and starts a Timer that calls setCaptcha once a second to count
 * `second` down and relabel the button. confirm() compares the typed code with the stored one and
 * then calls requestCancellation(), which posts the request on another thread; on success,
 * cancellation() runs two seconds later and restarts LoginActivity in a fresh task. initDialog
 * must run before the others, since they all use `view` and `dialog`.
 */
package com.cybelio.lionhunter.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.cybelio.lionhunter.R;
import com.cybelio.lionhunter.utils.HttpUtils;
import com.cybelio.lionhunter.utils.SpUtils;

import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class CancellationActivity extends AppCompatActivity {

    /**
     * Code returned by the server; empty means none has arrived yet or the request failed, and
     * confirm() refuses to proceed while it is empty.
     */
    public String captcha = "";
    /**
     * Seconds left in the resend countdown; any value of 0 or below, including the initial -1,
     * means the button is ready.
     */
    public int second = -1;
    /**
     * Current popup page, 0 to 2, read by setDialog and advanced by confirm.
     */
    public int step = 0;
    public PopupWindow dialog;
    public TextView tvPhone;
    public TextView tvCaptcha;
    public TextView tvGetCaptcha;
    /**
     * Replaced on each captcha request; onDestroy and setCaptcha cancel it.
     */
    public Timer timer;
    public View view;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancellation);
        findViewById(R.id.cancellation_back).setOnClickListener(view -> finish());
        findViewById(R.id.cancellation_button).setOnClickListener(view -> showDialog());

        // Builds the popup once, so later calls to showDialog, setDialog and dismiss find `view`
        // and `dialog` non-null.
        initDialog();
    }

    @Override
    public void onDestroy() {
        // Stops the countdown so its task does not post UI updates after the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // While the result page is showing, back is swallowed, so the user cannot leave during the
        // request or the two-second redirect.
        if (dialog != null && dialog.isShowing() && step == 2) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Dims the whole activity window: 0.618 while the popup shows, 1 to restore.
     */
    private void bgAlpha(float alpha) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = alpha;
        getWindow().setAttributes(params);
    }

    private void cancellation() {
        dismiss();
        SpUtils.userInfo.lastTime = 0;
        SpUtils.userInfo.save();

        Intent intent = new Intent();
        // NEW_TASK together with CLEAR_TASK removes this and every other activity in the task, so
        // back from login cannot return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setClass(this, LoginActivity.class);
        startActivity(intent);
    }

    private void captcha() {
        // A running countdown blocks repeat requests.
        if (second > 0) {
            return;
        }

        // Needs exactly 11 characters after trimming, all digits; isNumber gets the untrimmed
        // text, so an 11-digit number with a leading space passes the length test but fails the
        // digit test.
        if (tvPhone.getText().toString().trim().length() != 11 || !isNumber(tvPhone.getText().toString())) {
            Toast.makeText(this, "电话号码不正确", Toast.LENGTH_SHORT).show();
            return;
        }
        // Set before the thread starts, so a second tap during the request is ignored.
        second = 60;

        new Thread(() -> {
            String errorId = "";
            // Cleared first so a code from an earlier request cannot be accepted if this one
            // fails.
            captcha = "";
            try {
                String result = HttpUtils.getCaptcha(tvPhone.getText().toString().trim());
                JSONObject json = new JSONObject(result);
                // Code "1" carries the code in ycode and "3" carries an error_id for the toast;
                // any other code, or a network or parse exception, leaves captcha empty.
                switch (json.getString("code")) {
                    case "1":
                        captcha = json.getString("ycode");
                        break;
                    case "3":
                        errorId = json.getString("error_id");
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // On failure, second is reset to 0 on the UI thread, so the next tick re-enables the
            // button and cancels the timer.
            if (captcha.isEmpty()) {
                String content = errorId.isEmpty() ? "获取验证码发生未知错误, 请稍后再试" : "获取验证码错误(" + errorId + "), 请稍后再试";
                runOnUiThread(() -> {
                    Toast.makeText(this, content, Toast.LENGTH_SHORT).show();
                    second = 0;
                });
            }
        }).start();

        // First tick one second from now, then every second; each tick hops to the UI thread
        // because Timer runs on its own thread.
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> setCaptcha());
            }
        };

        timer = new Timer();
        timer.schedule(timerTask, 1000, 1000);
    }

    private void confirm() {
        // On step 0, OK just moves on to the captcha page; only step 1 checks the code.
        if (step == 1) {
            if (captcha.isEmpty()) {
                Toast.makeText(this, "请先输入验证码", Toast.LENGTH_SHORT).show();
                return;
            }

            if (!captcha.equals(tvCaptcha.getText().toString().trim())) {
                Toast.makeText(this, "验证码错误", Toast.LENGTH_SHORT).show();
                return;
            }
            // The request is asynchronous, and step still advances to 2 below right away, so the
            // result page shows while the request is in flight.
            requestCancellation();
        }

        step++;
        setDialog();
    }

    /**
     * Resets to the step 0 page so the next showDialog starts there; the popup's dismiss listener
     * also routes here.
     */
    private void dismiss() {
        step = 0;
        setDialog();
        dialog.dismiss();
        bgAlpha(1f);
    }

    private void initDialog() {
        view = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.cancellation_layout, null, false);
        dialog = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        tvPhone = view.findViewById(R.id.cancellation_phone);
        tvPhone.setText(SpUtils.userInfo.phone);
        tvCaptcha = view.findViewById(R.id.cancellation_captcha_text);
        tvGetCaptcha = view.findViewById(R.id.cancellation_captcha_button);
        tvGetCaptcha.setOnClickListener(view -> captcha());

        view.findViewById(R.id.cancellation_cancel).setOnClickListener(view -> dismiss());
        view.findViewById(R.id.cancellation_ok).setOnClickListener(view -> confirm());

        // Dismissing the popup by any means goes through dismiss(), resetting step and window
        // alpha.
        dialog.setOnDismissListener(() -> dismiss());
        dialog.setContentView(view);
        dialog.setBackgroundDrawable(new ColorDrawable());
        dialog.setOutsideTouchable(false);
        dialog.setFocusable(true);
        // second is still -1 here, so the ready branch paints the button; setDialog then shows the
        // step 0 page.
        setCaptcha();
        setDialog();
    }

    private boolean isNumber(String strNum) {
        try {
            // The pattern also matches an empty string; the length check in captcha() is what
            // rules that out.
            return Pattern.compile("[0-9]*").matcher(strNum).matches();
        } catch (Exception e) {
            return false;
        }
    }

    private void requestCancellation() {
        // A non-cancelable progress dialog blocks interaction until the background call reports
        // back.
        ProgressDialog pDialog = new ProgressDialog(this);
        pDialog.setMessage("注销账号中...");
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.show();
        new Thread(() -> {
            Runnable runnable;
            if (HttpUtils.postCancellation(SpUtils.userInfo.token)) {
                runnable = () -> {
                    // On success the countdown stops at its next tick, the popup stops taking
                    // focus, and the result page stays for two seconds before cancellation().
                    second = 0;
                    dialog.setFocusable(false);
                    dialog.update();

                    pDialog.dismiss();
                    new Handler().postDelayed(() -> cancellation(), 2000);
                };
            } else {
                // On failure the popup closes back to step 0, so the user restarts from the
                // notice.
                runnable = () -> {
                    pDialog.dismiss();
                    dismiss();
                    Toast.makeText(this, "网络异常, 请稍后重试", Toast.LENGTH_SHORT).show();
                };
            }
            runOnUiThread(runnable);
        }).start();
    }

    private void setCaptcha() {
        // Example: captcha() sets 60, so the first tick shows 60 and leaves 59; the tick that
        // shows 1 leaves 0, and the next tick restores the label and cancels the timer.
        if (second > 0) {
            runOnUiThread(() -> {
                tvGetCaptcha.setText(String.format("%s秒后重获", second));
                tvGetCaptcha.setBackgroundColor(Color.parseColor("#e6e6e6"));
                tvGetCaptcha.setTextColor(getResources().getColor(R.color.gray_text));
            });
            second--;
        } else {
            runOnUiThread(() -> {
                tvGetCaptcha.setText("获取验证码");
                tvGetCaptcha.setBackgroundColor(Color.parseColor("#5d50b2"));
                tvGetCaptcha.setTextColor(getResources().getColor(R.color.white));
            });

            if (timer != null) {
                timer.cancel();
            }
        }
    }

    // Step 0: notice, step 1: captcha verification, step 2: result
    private void setDialog() {
        // Panes are looked up on every call; a step outside 0 to 2 matches no case and leaves
        // visibility unchanged.
        TextView title = view.findViewById(R.id.cancellation_title);
        TextView area = view.findViewById(R.id.cancellation_layout1);
        LinearLayout input = view.findViewById(R.id.cancellation_layout2);
        TextView success = view.findViewById(R.id.cancellation_layout3);
        LinearLayout button = view.findViewById(R.id.cancellation_layout4);
        switch (step) {
            case 0:
                title.setText("提示");
                title.setVisibility(View.VISIBLE);
                area.setVisibility(View.VISIBLE);
                input.setVisibility(View.INVISIBLE);
                success.setVisibility(View.INVISIBLE);
                button.setVisibility(View.VISIBLE);
                break;
            case 1:
                title.setText("注销验证");
                title.setVisibility(View.VISIBLE);
                area.setVisibility(View.INVISIBLE);
                input.setVisibility(View.VISIBLE);
                success.setVisibility(View.INVISIBLE);
                button.setVisibility(View.VISIBLE);
                break;
            case 2:
                title.setVisibility(View.INVISIBLE);
                area.setVisibility(View.INVISIBLE);
                input.setVisibility(View.INVISIBLE);
                success.setVisibility(View.VISIBLE);
                button.setVisibility(View.INVISIBLE);
                break;
        }
        dialog.update();
    }

    private void showDialog() {
        // Centred at offset 0,0; `view` only supplies the window token for placement.
        dialog.showAtLocation(view, Gravity.CENTER, 0, 0);
        bgAlpha(0.618f);
    }
}
