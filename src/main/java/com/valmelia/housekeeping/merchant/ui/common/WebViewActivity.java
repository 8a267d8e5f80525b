/*
 * Shows a titled web page in a WebView, started through show with the title and URL as extras.
 * initView reads both extras and configures the WebView, getMTitle hands the stored title to the
 * base title bar, and initData loads the URL. A progress bar follows loading, Back walks the page
 * history before leaving, and onDestroy tears the WebView down.
 */
package com.valmelia.housekeeping.merchant.ui.common;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valmelia.housekeeping.merchant.base.BaseActivity;
import com.valmelia.housekeeping.merchant.base.presenter.BasePresenter;
import com.valmelia.housekeeping.merchant.databinding.AppBaseTitleLayoutBinding;
import com.valmelia.housekeeping.merchant.databinding.WebViewActivityBinding;

public class WebViewActivity extends BaseActivity<WebViewActivityBinding, BasePresenter> {

    private String title;
    private String url;

    private static final String EXTRA_TITLE = "extra_title";
    private static final String EXTRA_URL = "extra_url";


    @Override
    protected void initView() {
        title = getIntent().getStringExtra(EXTRA_TITLE);
        url = getIntent().getStringExtra(EXTRA_URL);
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // A wide viewport with overview mode fits the page width to the screen, and single-column
        // layout reflows the text.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setSupportZoom(true);
        binding.webView.setWebChromeClient(webChromeClient);
        // Every link and redirect loads inside this WebView instead of being handed to another
        // app.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    protected CharSequence getMTitle() {
        return title;
    }

    @Override
    protected void initTitleBar(AppBaseTitleLayoutBinding titleBinding) {
        // Passes this layout's own bar binding to the base setup in place of the binding it was
        // given.
        super.initTitleBar(binding.bar);

    }

    @Override
    protected void initData() {
        super.initData();
        binding.webView.loadUrl(url);
    }

    private WebChromeClient webChromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar hides; any lower value shows it again if hidden and sets the value,
            // so a new page load brings the bar back.
            if (newProgress == 100) {
                binding.progress.setVisibility(View.INVISIBLE);
            } else {
                if (View.INVISIBLE == binding.progress.getVisibility()) {
                    binding.progress.setVisibility(View.VISIBLE);
                }
                binding.progress.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the page history; only when there is none does it fall through
        // to default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && binding.webView != null && binding.webView.canGoBack()) {
            binding.webView.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 退出清空 webView 内存
     */
    @Override
    protected void onDestroy() {
        // The client is detached and loading stopped before destroy, so progress callbacks stop
        // touching the bindings during teardown.
        binding.webView.setWebChromeClient(null);
        binding.webView.stopLoading();
        binding.webView.removeAllViews();
        binding.webView.destroy();
        super.onDestroy();
    }
    
    /**
     * 显示页面
     */
    public static final void show(Context activity, String title, String url) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        activity.startActivity(intent);
    }
}
