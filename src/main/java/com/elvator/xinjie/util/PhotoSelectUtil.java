/*
 * Opens the EasyPhotos camera or album screens and hands the caller a list of file paths. The six
 * entry points set up the picker in different ways: square crop, selection limits, or image or
 * video capture. All of them share the same result handling. On Android 10 (API 29) and above,
 * each path that starts with "content" is turned into a file with UriUtils.uri2File and replaced
 * by that file's absolute path. Other paths, and all paths on older versions, pass through
 * unchanged. The callback gets a new list with one entry per path, in the picker's order.
 */
package com.elvator.xinjie.util;

import android.net.Uri;
import android.os.Build;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.UriUtils;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.constant.Type;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public class PhotoSelectUtil {

    //拍照
    public static void takeCamera(Fragment fragment, final PhotoSelectUtil.TakeCallback callback) {
        // Opens the camera from a fragment. isCrop(true) with a 1:1 aspect ratio means each photo
        // is cropped square before it is returned.
        EasyPhotos.createCamera(fragment)
                .isCrop(true).
                setAspectRatio(1f, 1f)
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
                        ArrayList<String> temp = new ArrayList<>();
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                            for (int i = 0; i < paths.size(); i++) {
                                String path = paths.get(i);
                                if (path.startsWith("content")) {
                                    temp.add(UriUtils.uri2File(Uri.parse(path)).getAbsolutePath());
                                } else {
                                    temp.add(path);
                                }
                            }
                        } else {
                            // Below Android 10, the library's paths are copied as they are.
                            temp.addAll(paths);
                        }
                        // The callback always gets the converted list temp, never the library's
                        // own list, and it must not be null.
                        callback.onResult(temp);
                    }
                });
    }

    //拍照
    public static void takeCamera(FragmentActivity fragmentActivity, final PhotoSelectUtil.TakeCallback callback) {
        // Same as the fragment overload, but started from an activity.
        EasyPhotos.createCamera(fragmentActivity)
                .isCrop(true).
                setAspectRatio(1f, 1f)
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
                        ArrayList<String> temp = new ArrayList<>();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            for (int i = 0; i < paths.size(); i++) { //  适配安卓10及以上 获取图片
                                String path = paths.get(i);
                                if (path.startsWith("content")) {
                                    temp.add(UriUtils.uri2File(Uri.parse(path)).getAbsolutePath());
                                } else {
                                    temp.add(path);
                                }
                            }
                        } else {
                            temp.addAll(paths);
                        }
                        callback.onResult(temp);
                    }
                });
    }

    //选择图片
    public static void choiceImg(FragmentActivity mActivity, int count, final PhotoSelectUtil.TakeCallback callback) {
        // Opens the album with a camera entry and no crop. count caps how many items may be
        // picked.
        EasyPhotos.createAlbum(mActivity, true, GlideEngine.getInstance())
                .setCount(count)
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
                        ArrayList<String> temp = new ArrayList<>();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            for (int i = 0; i < paths.size(); i++) { //  适配安卓10及以上 获取图片
                                String path = paths.get(i);
                                if (path.startsWith("content")) {
                                    temp.add(UriUtils.uri2File(Uri.parse(path)).getAbsolutePath());
                                } else {
                                    temp.add(path);
                                }
                            }
                        } else {
                            temp.addAll(paths);
                        }
                        callback.onResult(temp);
                    }
                });
    }

    //从相册选择
    public static void takeAlbumWithCrop(FragmentActivity mActivity, final PhotoSelectUtil.TakeCallback callback) {
        // Opens the album without a camera entry and crops the chosen image square. No count is
        // set here, so the library's default limit applies.
        EasyPhotos.createAlbum(mActivity, false, GlideEngine.getInstance())
                .setCapture("IMAGE")
                .setAspectRatio(1f, 1f)
                .isCrop(true).
                start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
                        ArrayList<String> temp = new ArrayList<>();
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                            for (int i = 0; i < paths.size(); i++) {
                                String path = paths.get(i);
                                if (path.startsWith("content")) {
                                    temp.add(UriUtils.uri2File(Uri.parse(path)).getAbsolutePath());
                                } else {
                                    temp.add(path);
                                }
                            }
                        } else {
                            temp.addAll(paths);
                        }
                        callback.onResult(temp);
                    }
                });
    }

    /**
     * canCamera switches the album's camera entry on or off, and maxcount caps the selection.
     * Unlike the other entry points, this one also turns on the library's single-checked-back
     * option.
     */
    public static void takeAlbum(FragmentActivity mActivity, boolean canCamera, int maxcount, final PhotoSelectUtil.TakeCallback callback) {
        EasyPhotos.createAlbum(mActivity, canCamera, GlideEngine.getInstance())
                .enableSingleCheckedBack(true)
                .setCapture("IMAGE")
                .setCount(maxcount)
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
                        ArrayList<String> temp = new ArrayList<>();
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                            for (int i = 0; i < paths.size(); i++) {
                                String path = paths.get(i);
                                if (path.startsWith("content")) {
                                    temp.add(UriUtils.uri2File(Uri.parse(path)).getAbsolutePath());
                                } else {
                                    temp.add(path);
                                }
                            }
                        } else {
                            temp.addAll(paths);
                        }
                        callback.onResult(temp);
                    }
                });
    }

    //拍摄1个或者选择1个视频
    public static void takeAlbumVideo(FragmentActivity mActivity, final PhotoSelectUtil.TakeCallback callback) {
        // Lists only videos through filter(Type.video()), sets capture to video, and limits the
        // selection to one item.
        EasyPhotos.createAlbum(mActivity, true, GlideEngine.getInstance())
                .setCapture("VIDEO")
                .filter(Type.video())
                .setCount(1)
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
                        ArrayList<String> temp = new ArrayList<>();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            for (int i = 0; i < paths.size(); i++) { //  适配安卓10及以上 获取文件
                                String path = paths.get(i);
                                if (path.startsWith("content")) {
                                    temp.add(UriUtils.uri2File(Uri.parse(path)).getAbsolutePath());
                                } else {
                                    temp.add(path);
                                }
                            }
                        } else {
                            temp.addAll(paths);
                        }
                        callback.onResult(temp);
                    }
                });
    }

    /**
     * Receives the converted absolute or pass-through paths. It is called from inside the picker's
     * result callback.
     */
    public interface TakeCallback {
        void onResult(ArrayList<String> paths);
    }

}
