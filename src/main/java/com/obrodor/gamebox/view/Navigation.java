/*
 * Inflates layout_title into this frame. The host then sets the title text and wires the back
 * arrow through setFinish.
 */
package com.obrodor.gamebox.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obrodor.gamebox.R;

/**
 * Title bar: back button and centred title (layout_title).
 */
public class Navigation extends FrameLayout {

    public Navigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.layout_title, this);
    }

    public void setFinish(Activity activity) {
        // The back arrow does nothing until this is called; afterwards a tap finishes the given
        // activity.
        findViewById(R.id.iv_back).setOnClickListener(v -> activity.finish());
    }

    public void setTitle(String title) {
        ((TextView) findViewById(R.id.navigation_title)).setText(title);
    }
}
