package com.jalnezo.jni;

import unnamed.VipInfo;

public final class RaccoonComm {
    /** Valid while the VIP info is present and not expired. */
    public static boolean validVip(VipInfo info) {
        return info != null && info.expireTime > System.currentTimeMillis();
    }
}
