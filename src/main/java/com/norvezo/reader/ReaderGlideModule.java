/*
 * Configures the app-wide Glide instance with a two-thread resize executor, a shared global
 * request listener, and URL loading routed through the project's OkHttp client.
 */
package com.norvezo.reader;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.engine.executor.GlideExecutor;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.norvezo.common.remote.NorvezoApi;
import com.norvezo.common.utils.GlidePhotoUtils;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class ReaderGlideModule extends AppGlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // Two threads with the name fifo-source replace Glide's default pool for resize work.
        GlideExecutor resizeService = GlideExecutor
                .newSourceExecutor(2, "fifo-source", GlideExecutor.UncaughtThrowableStrategy.DEFAULT);
        builder.setResizeExecutor(resizeService);

        builder.addGlobalRequestListener(GlidePhotoUtils.getRequestListener());
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {

        // Starting from the standard client carries its timeouts and settings over. callTimeout
        // caps the whole call, body read included, at 90 seconds.
        OkHttpClient okHttpClient = NorvezoApi.standardClientWithTimeouts().newBuilder()
                .callTimeout(90, TimeUnit.SECONDS)
                .build();

        OkHttpUrlLoader.Factory streamFactory = new OkHttpUrlLoader.Factory(okHttpClient);

        // replace removes every existing GlideUrl-to-InputStream loader, so all URL fetches go
        // through this client.
        glide.getRegistry().replace(GlideUrl.class, InputStream.class, streamFactory);
    }
}
