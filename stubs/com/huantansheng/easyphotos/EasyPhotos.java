// Stand-in for EasyPhotos: createAlbum/createCamera(...).start(callback) open the system's picker
// (ACTION_GET_CONTENT, images or videos, several when setCount > 1) or camera
// (ACTION_IMAGE_CAPTURE, whose returned picture is saved to a file) through an invisible
// fragment and hand each picked item's path and uri to the callback; a cancel calls nothing.
// Paths are file paths, or the uri text for content uris. isCrop/setAspectRatio/setCapture/
// enableSingleCheckedBack have no effect here. saveBitmapToDir writes a PNG to the app's
// pictures folder.
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.constant.Type;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.utils.bitmap.SaveBitmapCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

public class EasyPhotos {
  /**
   * The isShowCamera and imageEngine arguments are ignored in this stub, while EasyPhotos' own
   * album uses isShowCamera to choose whether to show a camera entry among the photos.
   */
  public static Builder createAlbum(FragmentActivity activity, boolean isShowCamera,
      ImageEngine imageEngine) {
    return new Builder(activity.getSupportFragmentManager(), false);
  }

  public static Builder createCamera(FragmentActivity activity) {
    return new Builder(activity.getSupportFragmentManager(), true);
  }

  public static Builder createCamera(Fragment fragment) {
    return new Builder(fragment.getChildFragmentManager(), true);
  }

  public static void saveBitmapToDir(Activity activity, Bitmap bitmap, SaveBitmapCallBack callBack) {
    File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    if (dir == null || (!dir.isDirectory() && !dir.mkdirs())) {
      callBack.onCreateDirFailed();
      return;
    }
    try {
      callBack.onSuccess(save(bitmap, dir).getAbsolutePath());
    } catch (IOException e) {
      callBack.onFailed(e);
    }
  }

  static File save(Bitmap bitmap, File dir) throws IOException {
    File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".png");
    try (OutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return file;
  }

  public static class Builder {
    private final FragmentManager fragmentManager;
    private final boolean camera;
    private int count = 1;
    private boolean video;

    Builder(FragmentManager fragmentManager, boolean camera) {
      this.fragmentManager = fragmentManager;
      this.camera = camera;
    }

    public Builder isCrop(boolean crop) {
      return this;
    }

    public Builder setAspectRatio(float x, float y) {
      return this;
    }

    public Builder setCapture(String capture) {
      return this;
    }

    public Builder enableSingleCheckedBack(boolean value) {
      return this;
    }

    /**
     * Here the count only decides between single and multiple selection in the system picker,
     * which has no upper limit; EasyPhotos' album stops the user at count items.
     */
    public Builder setCount(int count) {
      this.count = count;
      return this;
    }

    public Builder filter(String... types) {
      video = Arrays.asList(types).contains(Type.video());
      return this;
    }

    public void start(SelectCallback callback) {
      Intent intent;
      if (camera) {
        // No EXTRA_OUTPUT is passed, so the camera app returns only a small preview bitmap in the
        // "data" extra, which onActivityResult saves; EasyPhotos' own camera writes the full-size
        // picture to a file.
        intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
      } else {
        intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
            .setType(video ? "video/*" : "image/*")
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, count > 1);
      }
      PickFragment fragment = new PickFragment();
      fragment.callback = callback;
      fragmentManager.beginTransaction().add(fragment, "EasyPhotosPick").commitNow();
      fragment.startActivityForResult(intent, 1);
    }
  }

  /** Invisible fragment that starts the picker and receives its result. */
  public static class PickFragment extends Fragment {
    SelectCallback callback;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      ArrayList<Photo> photos = new ArrayList<>();
      ArrayList<String> paths = new ArrayList<>();
      if (resultCode == Activity.RESULT_OK && data != null) {
        try {
          if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            Context context = requireContext();
            File file = save((Bitmap) data.getExtras().get("data"), context.getCacheDir());
            photos.add(new Photo(file.getAbsolutePath(), Uri.fromFile(file)));
          } else if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
              photos.add(photo(data.getClipData().getItemAt(i).getUri()));
            }
          } else if (data.getData() != null) {
            photos.add(photo(data.getData()));
          }
        } catch (IOException e) {
          photos.clear();
        }
      }
      getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
      if (callback == null || photos.isEmpty()) return;
      for (Photo photo : photos) paths.add(photo.path);
      // isOriginal is always false here, since the system picker has no original-image choice like
      // the one EasyPhotos' album can offer.
      callback.onResult(photos, paths, false);
    }

    private static Photo photo(Uri uri) {
      return new Photo("file".equals(uri.getScheme()) ? uri.getPath() : uri.toString(), uri);
    }
  }
}
