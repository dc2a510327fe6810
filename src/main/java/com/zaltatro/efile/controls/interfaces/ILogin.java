/*
 * Receives login results: expiry days with account info on success, or an error code with account
 * info on failure.
 */
package com.zaltatro.efile.controls.interfaces;

import com.zaltatro.efile.data.account.AccountSuccessInfo;

/**
 * 登录结果
 */
public interface ILogin {
    void loginSuccess(int expireDays, AccountSuccessInfo info);

    void loginFail(int indexUrl, int error, AccountSuccessInfo info);

    void loginNetworkError();
}
