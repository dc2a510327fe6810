/*
 * Receives a device trial activation's outcome: success with account info, failure with an error
 * code, or a network error.
 */
package com.zaltatro.efile.controls.interfaces;

import com.zaltatro.efile.data.account.AccountSuccessInfo;

/**
 * 设备试用激活结果
 */
public interface IDeviceActivate {
    void iDeviceActiveSuccess(int indexUrl, AccountSuccessInfo info);

    void iDeviceActiveFail(int indexUrl, int error);

    void networkError();
}
