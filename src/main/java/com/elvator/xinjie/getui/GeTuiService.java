/*
 * Subclasses the Getui SDK's PushService without adding or overriding any members.
 */
package com.elvator.xinjie.getui;

import com.igexin.sdk.PushService;

public class GeTuiService extends PushService {


}
