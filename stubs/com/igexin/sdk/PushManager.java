// Stand-in for Getui's PushManager: no push server is rebuilt. initialize() gives this install a
// client id and, once the app's GTIntentService class is registered, hands it to
// onReceiveClientId. deliverPayload() is the way in for pass-through messages (tests, tools): it
// creates an instance of the registered class and calls onReceiveMessageData with the payload.
package com.igexin.sdk;

import android.content.Context;

import com.igexin.sdk.message.GTTransmitMessage;

import java.util.UUID;

public class PushManager {
  private static final PushManager INSTANCE = new PushManager();
  private final String clientId = UUID.randomUUID().toString().replace("-", "");
  private Context context;
  private Class<? extends GTIntentService> serviceClass;
  private int messages;

  public static PushManager getInstance() {
    return INSTANCE;
  }

  public void initialize(Context context) {
    this.context = context.getApplicationContext();
    if (serviceClass != null) newService().onReceiveClientId(this.context, clientId);
  }

  public void registerPushIntentService(Context context,
      Class<? extends GTIntentService> serviceClass) {
    this.serviceClass = serviceClass;
    if (this.context != null) newService().onReceiveClientId(this.context, clientId);
  }

  /** Delivers a pass-through message; false when the SDK is not initialized or no service is
   *  registered. */
  public static boolean deliverPayload(byte[] payload) {
    PushManager m = INSTANCE;
    if (m.context == null || m.serviceClass == null) return false;
    m.messages++;
    m.newService().onReceiveMessageData(m.context,
        new GTTransmitMessage("task" + m.messages, "msg" + m.messages, payload));
    return true;
  }

  private GTIntentService newService() {
    try {
      GTIntentService service = serviceClass.getDeclaredConstructor().newInstance();
      service.attachContext(context);
      return service;
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }
}
