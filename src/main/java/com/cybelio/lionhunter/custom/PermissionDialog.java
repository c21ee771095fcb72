/*
 * Shows a bottom popup asking the user to accept the agreement and privacy texts, with tappable
 * links and a consent checkbox. The constructor inflates the layout, routes both buttons to this
 * object and builds the linked texts. show places the popup at the screen bottom and dims the host
 * window, and dismiss restores it. onClick reports the choice through OnClickListener before
 * dismissing, so setOnClickListener must be called before a button is tapped. Confirming is
 * refused with a toast until the box is ticked, and the popup then stays open.
 */
package com.cybelio.lionhunter.custom;

import androidx.annotation.NonNull;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.cybelio.lionhunter.R;
import com.cybelio.lionhunter.ui.StatementActivity;

/**
 * Description: 权限申请弹窗
 */

public class PermissionDialog extends PopupWindow implements View.OnClickListener {
    private final Activity context;
    private final View view;
    private CheckBox checkBox;
    private OnClickListener onClickListener;

    public PermissionDialog(Activity context) {
        this.context = context;
        this.view = LayoutInflater.from(context).inflate(R.layout.permission_layout, null, false);

        view.findViewById(R.id.permission_cancel).setOnClickListener(this);
        view.findViewById(R.id.permission_ok).setOnClickListener(this);
        checkBox = view.findViewById(R.id.permission_check);
        setText();

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Neither focusable nor outside-touchable, so taps outside do not close it; only the
        // buttons do.
        setFocusable(false);
        setOutsideTouchable(false);
        update();
    }

    /**
     * 背景透明度设置
     *
     * @param bgAlpha alpha
     */
    private void bgAlpha(float bgAlpha) {
        // Changes the alpha of the whole host activity window, not the popup: show sets 0.618 and
        // dismiss puts back 1.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().setAttributes(lp);
    }

    private void setSpan(SpannableStringBuilder builder, int start, int end, String fileName) {
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                ((TextView) view).setHighlightColor(Color.TRANSPARENT);
                Intent intent = new Intent(context.getApplicationContext(), StatementActivity.class);
                // fileName is the value passed by setText, either "agreement" or "privacy".
                intent.putExtra("type", fileName);
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Overriding without calling super replaces the span's default link styling with
                // the blue, bold, underline-free look.
                ds.setColor(context.getResources().getColor(R.color.blue_title));
                ds.setFakeBoldText(true);
                ds.setUnderlineText(false); //去掉下划线
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void setText() {
        try {
            String agreement = context.getString(R.string.agreement);
            String privacy = context.getString(R.string.privacy);

            TextView tv = view.findViewById(R.id.permission_text);
            // LinkMovementMethod is what makes the ClickableSpans respond to taps.
            tv.setMovementMethod(LinkMovementMethod.getInstance());
            SpannableStringBuilder sb = new SpannableStringBuilder("感谢您信任并使用狮子猎手，依据最新法律要求，我们更新了 《用户协议》 与 《隐私政策》 ，特向您推送本提示，请您仔细阅读并充分理解，我们对您个人信息处理原则。");
            // Each span covers the first occurrence of the resource string; if it is absent,
            // indexOf gives -1, setSpan throws and the catch logs it, leaving that text view and
            // any later one unset.
            int start = sb.toString().indexOf(agreement);
            setSpan(sb, start, start + agreement.length(), "agreement");
            start = sb.toString().indexOf(privacy);
            setSpan(sb, start, start + privacy.length(), "privacy");
            tv.setText(sb);

            TextView tv2 = view.findViewById(R.id.permission_statement);
            tv2.setMovementMethod(LinkMovementMethod.getInstance());
            SpannableStringBuilder sb2 = new SpannableStringBuilder("我已阅读并同意 《用户协议》 与 《隐私政策》");
            start = sb2.toString().indexOf(agreement);
            setSpan(sb2, start, start + agreement.length(), "agreement");
            start = sb2.toString().indexOf(privacy);
            setSpan(sb2, start, start + privacy.length(), "privacy");
            tv2.setText(sb2);
        } catch (Exception e) {
            Log.e("PermissionDialog", "setText: " + e.toString());
        }
    }

    /**
     * 关闭弹窗并恢复背景透明度
     */
    @Override
    public void dismiss() {
        // The window alpha is restored on every dismiss, whether it comes from a button or from
        // outside code.
        super.dismiss();
        bgAlpha(1f);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Any other view id returns without dismissing.
        switch (v.getId()) {
            case R.id.permission_cancel:
                onClickListener.onClick(false);
                break;
            case R.id.permission_ok:
                // Returning before the dismiss call keeps the popup open until the box is ticked.
                if (!checkBox.isChecked()){
                    Toast.makeText(context,"请先阅读并同意《用户协议》与《私隐政策》",Toast.LENGTH_SHORT).show();
                    return;
                }
                onClickListener.onClick(true);
                break;
            default:
                return;
        }
        dismiss();
    }

    /**
     * 新增点击监听器，实现回调
     *
     * @param onClickListener 监听器
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * 底部弹出弹窗
     */
    public void show() {
        // Pins the popup to the bottom edge with no offset, then dims the host window.
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
        bgAlpha(0.618f); //背景变暗效果
    }

    public interface OnClickListener {
        void onClick(boolean isOk);
    }
}
