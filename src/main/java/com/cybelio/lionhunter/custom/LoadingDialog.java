/*
 * Shows a dimmed dialog that cannot be cancelled, whose content is an animated wave view, and
 * passes progress values on to it. waveView is only assigned in onCreate, which runs when the
 * dialog is first shown, so setProgress and dismiss check it for null first.
 */
package com.cybelio.lionhunter.custom;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.WindowManager;

import com.cybelio.lionhunter.R;

/**
 * Description: 水波加载效果弹窗
 */

public class LoadingDialog extends Dialog {
    private WaveView waveView;

    public LoadingDialog(@NonNull Context context) {
        super(context);
    }

    public LoadingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public LoadingDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_loading);
        waveView = findViewById(R.id.popup_loading);
        waveView.start();
        // Neither an outside tap nor the back key closes it, so callers must call dismiss.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // The transparent background leaves only the layout's own shapes visible, while dimAmount
        // 0.618 darkens what lies behind.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.dimAmount = 0.618f;
        getWindow().setAttributes(lp);
    }

    @Override
    public void dismiss() {
        // Returning when not showing skips the wave reset on repeated dismiss calls.
        if (!this.isShowing()) return;
        if (waveView != null) {
            waveView.reset();
        }
        super.dismiss();
    }

    /**
     * 设置进度
     *
     * @param progress 进度
     */
    public void setProgress(float progress) {
        // Calls made before the first show are dropped, because the wave view does not exist yet.
        if (waveView != null) {
            waveView.setPercent(progress);
        }
    }
}
