/*
 * Single-method callback that receives an SdkInfo record reported as changed.
 */
package com.qihoo.jiagu.listener;

import com.qihoo.jiagu.db.SdkInfo;

public interface SdkInfoListener {
    void onSdkInfoChanged(SdkInfo info);
}
