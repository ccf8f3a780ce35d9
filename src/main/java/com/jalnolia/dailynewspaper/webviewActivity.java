/*
 * Loads the address passed in the "url_address" extra into a WebView with JavaScript and zoom
 * enabled, and hides a progress bar once a page finishes loading. An interstitial ad is requested
 * as the screen opens. Back first walks the WebView's history; only when none is left does it show
 * the ad if it has loaded, or otherwise finish. Closing the ad finishes the activity and requests
 * a fresh ad.
 */
package com.jalnolia.dailynewspaper;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class webviewActivity extends AppCompatActivity {
    private WebView webView;
    private InterstitialAd interstitialAd;
    String url;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        webView = findViewById(R.id.website);
        // The ad SDK is initialised before the interstitial below asks it to load.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        interstitialAd=new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest=new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        // Precondition: the starting intent must carry a "url_address" extra. getExtras() returns
        // null for an intent with no extras, and a missing key gives null, so either case fails
        // here.
        url = getIntent().getExtras().get("url_address").toString();
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(true);
        // A wide viewport combined with overview mode lays each page out at its declared width,
        // then zooms out so it fits the screen on first load.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webView.loadUrl(url);

        // onPageFinished also fires for every later page loaded in this view, which just hides the
        // already-gone bar again. Setting a WebViewClient keeps link navigation inside this view.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                ProgressBar progBar = findViewById(R.id.progressBar);
                progBar.setVisibility(View.GONE);
            }
        });
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is handled here; every other key falls through to the default handling
        // below.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)){
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                // Leaving the page: show the interstitial first if one is ready
                if(interstitialAd.isLoaded()){
                    interstitialAd.show();
                } else {
                    finish();
                }

                // Once this listener is set, closing a shown ad finishes the activity and starts
                // loading the next ad.
                interstitialAd.setAdListener(new AdListener(){
                    @Override
                    public void onAdClosed() {
                        webviewActivity.this.finish();
                        AdRequest adRequest=new AdRequest.Builder().build();
                        interstitialAd.loadAd(adRequest);

                    }
                });
            }
            // Returning true consumes the key, so the default Back handling, which would finish
            // the activity at once, does not run.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);


    }

}
