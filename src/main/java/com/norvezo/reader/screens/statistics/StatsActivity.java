/*
 * Shows reading statistics in a WebView: it loads stats.html from the app assets, exposes a
 * StatsViewModel to the page's JavaScript as NorvezoReader, and stops page loading when the
 * activity stops.
 */
package com.norvezo.reader.screens.statistics;

import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.norvezo.reader.BackgroundTaskActivity;
import com.norvezo.reader.R;
import com.norvezo.reader.db.utils.FileUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StatsActivity extends AppCompatActivity {
    public static final Logger logger = LoggerFactory.getLogger(StatsActivity.class);

    public static final Logger webConsoleLogger = LoggerFactory.getLogger("WebConsole");

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_stats);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        BackgroundTaskActivity.setInsetsListener(findViewById(R.id.web_view), false);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        WebView view = findViewById(R.id.web_view);

        view.getSettings().setAllowUniversalAccessFromFileURLs(true);
        view.getSettings().setAllowFileAccessFromFileURLs(true);

        // ViewModelProvider returns the same StatsViewModel for this activity across configuration
        // changes, so the page's bridge object survives rotation.
        StatsViewModel model = new ViewModelProvider(this).get(StatsViewModel.class);

        view.addJavascriptInterface(model, "NorvezoReader");

        // Remote WebView debugging is turned on only in debuggable builds, judged from the
        // application flags.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        view.setWebChromeClient(new StatsWebChromeClient());
        // JavaScript must be on before the page loads, because stats.html relies on the
        // NorvezoReader bridge.
        view.getSettings().setJavaScriptEnabled(true);

        view.loadDataWithBaseURL("file:///android_asset/html/", FileUtils.assetToString(getAssets(), "html/stats.html"), "text/html", "UTF-8", null);
    }

    @Override
    public void onStop() {
        super.onStop();
        // A failure while stopping the page is logged and swallowed so onStop still completes.
        try {
            WebView webView = findViewById(R.id.web_view);
            if (webView != null) {
                webView.stopLoading();
            }
        } catch (Exception e) {
            logger.error("Closing Stats webbrowser", e);
        }
    }
}
