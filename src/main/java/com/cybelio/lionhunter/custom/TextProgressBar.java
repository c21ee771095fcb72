/*
 * Combines a progress bar and a percentage label from one inflated layout, and moves the label
 * sideways so it stays centred over the current progress point. setProgress needs the views
 * created by the two-argument constructor, the only one that inflates the layout.
 */
package com.cybelio.lionhunter.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cybelio.lionhunter.R;

/**
 * Description: 文字进度条
 */

public class TextProgressBar extends RelativeLayout {
    public TextView textView;
    public ProgressBar progressBar;

    public TextProgressBar(Context context) {
        super(context);
    }

    public TextProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        //注意这里加载的是布局文件，layoutid
        LayoutInflater.from(context).inflate(R.layout.textprogressbar_layout, this, true);
        textView = findViewById(R.id.progress_text);
        progressBar = findViewById(R.id.progress);
    }

    private void setLayoutX(View view, int marginLeft) {
        //为啥这里写的是RelativeLayout.LayoutParams
        //这里切换mLayoutParams有ViewGroup.LayoutParams切换到RelativeLayout.LayoutParams看源码即知
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        params.leftMargin = marginLeft;
        view.setLayoutParams(params);
    }

    private void setPos() {
        // The label's left margin is the bar's left edge plus the filled width, minus half the
        // label width; with left 20, width 200, progress 50 of 100 and label width 41, that gives
        // 20+100-20=100.
        int left = progressBar.getLeft() + progressBar.getMeasuredWidth() * progressBar.getProgress() / progressBar.getMax() - (textView.getMeasuredWidth() - 1 >> 1);
        setLayoutX(textView, left);
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
        textView.setText(progress + "%");
        // The position is recomputed after each update, so the label follows the new progress
        // value.
        setPos();
    }
}
