/*
 * Base activity that inflates the subclass's layout itself and keeps the root view, so
 * findViewByIdSelf searches only that tree. onCreate runs beforeLayout, then inflates setLayout()
 * with no parent and sets it as content, then implement; both hooks do nothing by default.
 */
package com.obrodor.gamebox.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity基类，布局由setLayout()提供
 */

public abstract class WishesBaseActivity extends AppCompatActivity {

    public static final String TAG = "BaseActivity";

    private View view;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        beforeLayout();
        view = LayoutInflater.from(this).inflate(setLayout(), null);
        setContentView(view);
        implement();
    }

    protected void beforeLayout() {
    }

    protected void implement() {
    }


    protected abstract int setLayout();

    /**
     * 在activity中如果find view, 需要获取 activity内的某个控件时，使用findViewById使用本方法
     *
     * @param resId resId
     * @return View
     */
    protected <V extends View> V findViewByIdSelf(int resId) {
        return view.findViewById(resId);
    }

}
