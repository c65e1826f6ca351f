// Stand-in for Getui's GTNotificationMessage: a notification message (never sent by the stand-in).
package com.igexin.sdk.message;

public class GTNotificationMessage {
}
