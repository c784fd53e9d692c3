/*
 * Base screen that keeps itself as context and wires up a title bar whose back view closes the
 * screen.
 */
package com.obrodor.gamebox.ui;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obrodor.gamebox.R;

public class BaseActivity extends AppCompatActivity {
    public static final String BT = "0", H5 = "3";
    protected Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here, so subclasses may use context only after calling super.onCreate.
        context = this;
    }

    /** Sets the title text and makes the back view finish the screen. */
    protected void initTitle(int titleViewId, int backViewId, String title) {
        ((TextView) findViewById(titleViewId)).setText(title);
        findViewById(backViewId).setOnClickListener(v -> finish());
    }

    protected void initTitle(String title) {
        // Needs a layout with navigation_title and iv_back already set by setContentView.
        initTitle(R.id.navigation_title, R.id.iv_back, title);
    }
}
