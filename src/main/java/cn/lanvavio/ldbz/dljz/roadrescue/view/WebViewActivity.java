/*
 * Shows a web page whose address comes from the "url" extra and whose heading comes from the
 * "title" extra. When that extra is empty or missing, the page's own title fills the heading once
 * the WebView reports it.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import cn.lanvavio.ldbz.dljz.roadrescue.R;

import org.apache.commons.lang3.StringUtils;

/**
 * 网页：标题 title，地址 url；没有标题时显示网页自身的标题
 */
public class WebViewActivity extends BaseActivity {

    private TextView txt_title;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        txt_title = (TextView) findViewById(R.id.txt_title);
        webView = (WebView) findViewById(R.id.webView);

        final String title = getIntent().getStringExtra("title");
        txt_title.setText(title);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // The title is read once from the intent and captured as final, so a given title
                // is never replaced, even by pages loaded later.
                if (StringUtils.isEmpty(title)) {
                    txt_title.setText(pageTitle);
                }
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
