/*
 * Receives the password reset's outcome: account info on success, or an error code on failure.
 */
package com.zaltatro.efile.controls.interfaces;

import com.zaltatro.efile.data.account.AccountSuccessInfo;

/**
 * 重置密码结果
 */
public interface IEmailReset {
    void emailResetSuccess(AccountSuccessInfo info);

    void emailResetFail(int indexUrl, int error);
}
