/*
 * Opens a WebView on the url extra, with JavaScript and DOM storage on, under a title taken from
 * the title extra. The back control closes the screen.
 */
package com.belvalia.xzjb.base;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvalia.xzjb.R;

/**
 * Shows the page of the url extra under a title bar reading the title extra. Links open inside
 * the page, not in a browser.
 */
public class WebActivity extends BaseActivity {
    @BindView(R.id.title_textView)
    TextView title_textView;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        // A missing title extra leaves the title empty, since TextView shows null as no text.
        title_textView.setText(getIntent().getStringExtra("title"));

        WebSettings webSettings = webView.getSettings();
        // Pages that depend on scripts or localStorage need both settings to work inside this
        // view.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Any WebViewClient set here makes link navigation stay in this WebView; without one,
        // links would go to an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @OnClick(R.id.title_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }
}
