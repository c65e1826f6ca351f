// Stand-in for Getui's GTCmdMessage: a command result (never sent by the stand-in).
package com.igexin.sdk.message;

public class GTCmdMessage {
}
