// Stand-in for Getui's PushService: the push connection service, which does nothing here (no push
// server is rebuilt; messages come through PushManager.deliverPayload).
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {
  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
