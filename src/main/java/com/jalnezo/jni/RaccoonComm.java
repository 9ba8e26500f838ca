/*
 * VIP info counts as valid only if it is present and expires after the current time.
 */
package com.jalnezo.jni;

import unnamed.VipInfo;

public final class RaccoonComm {
  public static boolean validVip(VipInfo info) {
    return info != null && info.expireTime > System.currentTimeMillis();
  }
}
