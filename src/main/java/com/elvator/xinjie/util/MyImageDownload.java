/*
 * Gives the RichText library image bytes fetched over HTTP with OkHttp. download only wraps the
 * URL. The request runs later, when getInputStream is called, and a new OkHttpClient is made for
 * each call.
 */
package com.elvator.xinjie.util;

import com.zzhoujay.richtext.callback.BitmapStream;
import com.zzhoujay.richtext.ig.ImageDownloader;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MyImageDownload implements ImageDownloader {

    @Override
    public BitmapStream download(String url) throws IOException {
        return new BitmapStreamImpl(url);
    }

    private static class BitmapStreamImpl implements BitmapStream {

        private final String url;
        /**
         * Holds the last stream handed out by getInputStream.
         */
        private InputStream inputStream;

        private BitmapStreamImpl(String url) {
            this.url = url;
        }

        @Override
        public InputStream getInputStream() throws IOException {
            OkHttpClient client = new OkHttpClient();
            Request request= new Request.Builder()
                    .url(url)
                    .build();
            // execute() is synchronous and blocks the calling thread. Network errors reach the
            // caller as IOException, and the stream returned reads the body as it arrives.
            Response response = client.newCall(request).execute();

            inputStream =response.body().byteStream();
            return inputStream;
        }

        @Override
        public void close() throws IOException {

        }
    }
}
