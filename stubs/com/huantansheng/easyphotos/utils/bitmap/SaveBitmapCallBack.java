// Stand-in for EasyPhotos' SaveBitmapCallBack: the outcome of EasyPhotos.saveBitmapToDir.
package com.huantansheng.easyphotos.utils.bitmap;

public interface SaveBitmapCallBack {
  void onSuccess(String path);

  void onFailed(Exception e);

  void onCreateDirFailed();
}
