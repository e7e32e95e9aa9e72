/*
 * Builds its launch Intent with a url and a title extra, then in initView titles the top bar,
 * turns on JavaScript and DOM storage and loads the url. Link clicks inside the page pass through
 * the WebViewClient, and the back key walks the WebView history before closing the activity.
 */
package valletor.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valletor.R;

import common.base.BaseActivity;
import common.widget.TopBar;

/**
 * In-app browser: opens the "url" extra under the "title" extra.
 */
public class WebViewActivity extends BaseActivity {
    private WebView webView;

    /**
     * initView reads the extras back under these same two keys, so the keys must match on both
     * sides.
     */
    public static Intent getLaunchIntent(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        return intent;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_web_view;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.color_f00e33;
    }

    @Override
    public void initView() {
        TopBar topbar = findViewById(R.id.topbar);
        topbar.setLeftIcon(R.mipmap.wite_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topbar.setCenterTextColor(R.color.white);
        topbar.setCenterText(getIntent().getStringExtra("title"));
        webView = findViewById(R.id.web_view);
        // Without JavaScript and DOM storage, pages that run scripts or use web storage would not
        // work.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Web pages stay here; a link of another scheme goes to the app that handles it.
                if (url.startsWith("http")) {
                    // Returning false lets the WebView load the link itself; the "http" prefix
                    // also matches "https".
                    return false;
                }
                try {
                    // If no app takes the scheme, the error is only printed and true is still
                    // returned, so the click does nothing on screen.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // Steps back through the pages opened in this WebView first; only at the first page does
        // the activity close.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void doBusiness(Context mContext) {

    }
}
