/*
 * Sends WebView console output to the shared StatsActivity web console logger, with warnings and
 * errors at matching levels and every other level at debug.
 */
package com.norvezo.reader.screens.statistics;

import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class StatsWebChromeClient extends WebChromeClient {
    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // Each log line is the source line number, a space, then the message, for example "42 x is
        // undefined".
        StringBuilder sb = new StringBuilder();
        sb.append(consoleMessage.lineNumber());
        sb.append(" ");
        sb.append(consoleMessage.message());
        String logLine = sb.toString();
        switch (consoleMessage.messageLevel()) {
            case WARNING:
                StatsActivity.webConsoleLogger.warn(logLine);
                break;
            case ERROR:
                StatsActivity.webConsoleLogger.error(logLine);
                break;
            default:
                StatsActivity.webConsoleLogger.debug(logLine);
                break;
        }
        // Returning the superclass result leaves the handled flag to the default client.
        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
        // Alerts keep the default WebChromeClient behaviour.
        return super.onJsAlert(webView, url, message, jsResult);
    }
}
