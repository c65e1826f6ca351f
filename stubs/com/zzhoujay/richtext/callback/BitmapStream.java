// Stand-in for RichText's BitmapStream: an image's byte stream, closed after use.
package com.zzhoujay.richtext.callback;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public interface BitmapStream extends Closeable {
  InputStream getInputStream() throws IOException;
}
