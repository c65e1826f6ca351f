// Stand-in for RichText's ImageDownloader: fetches an image of rich text by its URL.
package com.zzhoujay.richtext.ig;

import com.zzhoujay.richtext.callback.BitmapStream;

import java.io.IOException;

public interface ImageDownloader {
  BitmapStream download(String url) throws IOException;
}
