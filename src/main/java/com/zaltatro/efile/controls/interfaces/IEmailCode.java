/*
 * Receives the email code request's outcome: success, failure with an error code and a wait, or a
 * network error.
 */
package com.zaltatro.efile.controls.interfaces;

/**
 * 邮箱验证码结果，second 为需要等待的秒数
 */
public interface IEmailCode {
    void emailCodeSuccess();

    void emailCodeFail(int indexUrl, int error, int second);

    void networkError();
}
