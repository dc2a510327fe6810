/*
 * Receives an email binding's outcome: days with account info on success, an error code on
 * failure, or a network error.
 */
package com.zaltatro.efile.controls.interfaces;

import com.zaltatro.efile.data.account.AccountSuccessInfo;

/**
 * 邮箱绑定结果
 */
public interface IEmailBind {
    void emailBindSuccess(int days, AccountSuccessInfo info);

    void emailBindFail(int indexUrl, int error);

    void networkError();
}
