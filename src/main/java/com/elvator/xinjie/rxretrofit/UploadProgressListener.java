/*
 * Callback that receives the bytes handled so far and the total byte count of an upload.
 */
package com.elvator.xinjie.rxretrofit;

/**
 * 上传进度监听
 */
public interface UploadProgressListener {

    void onProgress(long currentBytes, long totalBytes);

}
