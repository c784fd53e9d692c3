/*
 * Loads the coin page with JavaScript enabled.
 */
package com.obrodor.gamebox.ui;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obrodor.gamebox.R;
import com.obrodor.gamebox.network.HttpUrl;

/**
 * The platform's 金币夺宝 page under the title bar.
 */
public class CoinTreasureHuntActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coin_treasure_hunt);
        initTitle("金币夺宝");
        WebView web = findViewById(R.id.web);
        web.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView; without one, a link is
        // handed to another app such as a browser.
        web.setWebViewClient(new WebViewClient());
        web.loadUrl(HttpUrl.coin_url);
    }
}
