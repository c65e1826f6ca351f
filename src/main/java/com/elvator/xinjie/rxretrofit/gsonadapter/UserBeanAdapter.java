/*
 * Reads a UserInfoBean from JSON one key at a time, copying each known key through its setter and
 * skipping the rest. If an array stands where the object should be, the array is consumed and an
 * empty bean is returned instead of failing.
 */
package com.elvator.xinjie.rxretrofit.gsonadapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.elvator.xinjie.bean.UserInfoBean;

import java.io.IOException;

public class UserBeanAdapter extends TypeAdapter<UserInfoBean> {

  @Override
  public void write(JsonWriter out, UserInfoBean value) throws IOException {
    if (value == null) {
      out.nullValue();
    }
  }

  /**
   * 反序列json
   */
  @Override
  public UserInfoBean read(JsonReader in) throws IOException {
    // The whole array, e.g. [] or [1,2], is skipped so the reader is positioned just after it for
    // whatever the enclosing parse reads next.
    if (in.peek() == JsonToken.BEGIN_ARRAY) { //是数组的话跳过并返回空对象
      in.skipValue();
      return new UserInfoBean();
    }
    UserInfoBean value = new UserInfoBean();
    in.beginObject();
    while (in.hasNext()) {
      // Each branch must consume exactly one value after the name, or the reader falls out of step
      // and the next nextName call throws.
      switch (in.nextName()) {
        case "arts_num":
          // nextInt also accepts a quoted numeric string such as "12", and nextString returns
          // numbers as text, so browse_num 5 becomes "5"; a JSON null in any known key throws
          // IllegalStateException.
          value.setArts_num(in.nextInt());
          break;
        case "avatar":
          value.setAvatar(in.nextString());
          break;
        case "bg_img":
          value.setBg_img(in.nextString());
          break;
        case "browse_num":
          value.setBrowse_num(in.nextString());
          break;
        case "chain_address":
          value.setChain_address(in.nextString());
          break;
        case "collection_num":
          value.setCollection_num(in.nextString());
          break;
        case "focus_num":
          value.setFocus_num(in.nextString());
          break;
        case "id":
          value.setId(in.nextInt());
          break;
        case "introduced":
          value.setIntroduced(in.nextString());
          break;
        case "invitation_rule":
          value.setInvitation_rule(in.nextString());
          break;
        case "invite_num":
          value.setInvite_num(in.nextInt());
          break;
        case "mobile":
          value.setMobile(in.nextString());
          break;
        case "nickname":
          value.setNickname(in.nextString());
          break;
        case "money":
          value.setMoney(in.nextString());
          break;
        case "sysnum":
          value.setSysnum(in.nextInt());
          break;
        case "verify_cert":
          value.setVerify_cert(in.nextInt());
          break;
        default:
          // skipValue consumes the whole value, nested objects and arrays included.
          in.skipValue();
          break;
      }

    }
    // endObject requires the closing brace, which the loop has reached once hasNext is false.
    in.endObject();

    return value;
  }

}
