/*
 * Callbacks for a download's start, integer progress, finished local file path, or failure
 * message.
 */
package com.elvator.xinjie.rxretrofit.download;

public interface DownloadListener {

  void onStart();

  void onProgress(int progress);

  void onFinish(String localPath);

  void onFail(String msg);
}
