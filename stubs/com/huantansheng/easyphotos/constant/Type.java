// Stand-in for EasyPhotos' Type: the media type names that the album can be filtered to.
package com.huantansheng.easyphotos.constant;

public class Type {
  public static String video() {
    return "video";
  }
}
