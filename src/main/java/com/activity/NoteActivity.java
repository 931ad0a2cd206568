/*
 * A notice screen. The OK button closes it and records in the "note" preferences that it was read,
 * while the title bar's left button closes the whole task instead.
 */
package com.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.lf.app.App;
import com.lf.view.tools.TitleBar;

public class NoteActivity extends Activity implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(App.layout("fp_activity_note"));
        View button = findViewById(App.id("note_button_ok"));
        button.setOnClickListener(this);
        TitleBar bar = (TitleBar) findViewById(App.id("title_bar"));
        bar.setLeftBtnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == App.id("note_button_ok")) {
            finish();
            // finish only schedules the close, so this write still runs. commit stores the flag
            // synchronously.
            SharedPreferences sp = getSharedPreferences("note", MODE_PRIVATE);
            sp.edit().putBoolean("readed", true).commit();
        } else {
            // Any other click, here the title bar's left button, ends this activity and every
            // activity below it in the same task.
            finishAffinity();
        }

    }
}
