// Stand-in for the FlatDialog library, which no registry here serves: a plain Dialog with a title,
// a subtitle and two buttons, holding only the setters that the app calls.
package com.example.flatdialoglibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FlatDialog extends Dialog {
    final LinearLayout khung;
    final TextView title, subtitle;
    final Button first, second;

    public FlatDialog(Context context) {
        super(context);
        khung = new LinearLayout(context);
        khung.setOrientation(LinearLayout.VERTICAL);
        khung.setPadding(32, 32, 32, 32);
        khung.addView(title = new TextView(context));
        khung.addView(subtitle = new TextView(context));
        khung.addView(first = new Button(context));
        khung.addView(second = new Button(context));
        title.setTextSize(20);
        setContentView(khung);
    }

    public FlatDialog setTitle(String text) {
        title.setText(text);
        return this;
    }

    public FlatDialog setTitleColor(int color) {
        title.setTextColor(color);
        return this;
    }

    public FlatDialog setSubtitle(String text) {
        subtitle.setText(text);
        return this;
    }

    public FlatDialog setSubtitleColor(int color) {
        subtitle.setTextColor(color);
        return this;
    }

    public FlatDialog setBackgroundColor(int color) {
        khung.setBackgroundColor(color);
        return this;
    }

    public FlatDialog setFirstButtonColor(int color) {
        first.setBackgroundColor(color);
        return this;
    }

    public FlatDialog setFirstButtonTextColor(int color) {
        first.setTextColor(color);
        return this;
    }

    public FlatDialog setFirstButtonText(String text) {
        first.setText(text);
        return this;
    }

    public FlatDialog setSecondButtonColor(int color) {
        second.setBackgroundColor(color);
        return this;
    }

    public FlatDialog setSecondButtonTextColor(int color) {
        second.setTextColor(color);
        return this;
    }

    public FlatDialog setSecondButtonText(String text) {
        second.setText(text);
        return this;
    }

    public FlatDialog withFirstButtonListner(View.OnClickListener listener) {
        first.setOnClickListener(listener);
        return this;
    }

    public FlatDialog withSecondButtonListner(View.OnClickListener listener) {
        second.setOnClickListener(listener);
        return this;
    }
}
