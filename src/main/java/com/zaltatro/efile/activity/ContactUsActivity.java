/*
 * Implements a contact form that sends a user's message and email address as a mail request and
 * then shows whether sending worked. Two text watchers keep the OK button enabled only while both
 * the message and email fields are non-empty. Pressing OK checks the email format and builds a
 * SendMailInfo. It then hands that object to HttpPostContactUs together with a SendEmailHandler
 * wrapping this activity. The outcome returns through the ISendEmail callbacks, which close the
 * loading dialog and show a success or failure line. Network and dialog events from DtvMsgWhat are
 * only logged or close a dialog.
 */
package com.zaltatro.efile.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.handler.SendEmailHandler;
import com.zaltatro.efile.controls.httppost.HttpPostContactUs;
import com.zaltatro.efile.controls.interfaces.ISendEmail;
import com.zaltatro.efile.data.account.SendMailInfo;
import com.zaltatro.efile.databinding.ActivityContactusBinding;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.view.MyLoadingDialog;

public class ContactUsActivity extends BaseActivity implements DtvMsgWhat, ISendEmail {

    /**
     * This log tag is used by every LogsOut call in this class, so this screen's logs appear under
     * that label.
     */
    private static final String TAG = "SettingsRenewActivity:dev";

    ActivityContactusBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_contactus);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void selfDialogYesClick(int dialogId) {
        // 点击了对话框的确定按钮
        LogsOut.v(TAG, "点击了对话框的确定按钮：" + dialogId);
    }

    @Override
    public void networkResume(NetworkUtils.NetworkType networkState) {
        // 网络正常
        LogsOut.v(TAG, "networkResume");
        // Closes the dialog that stopOneDialog handles once the network is usable again.
        stopOneDialog();
    }

    private void initView() {
        // The button starts disabled because both fields are empty when the screen opens, and only
        // the watchers below can enable it.
        binding.contactusOk.setEnabled(false);
        binding.contactusContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both fields are read again instead of just s. Editing the message alone then
                // gives the same result as editing the email.
                if (TextUtils.isEmpty(binding.contactusContent.getText()) || TextUtils.isEmpty(binding.contactusEmail.getText())) {
                    binding.contactusOk.setEnabled(false);
                } else {
                    binding.contactusOk.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.contactusEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This mirrors the message watcher, so clearing either field disables OK again.
                if (TextUtils.isEmpty(binding.contactusContent.getText()) || TextUtils.isEmpty(binding.contactusEmail.getText())) {
                    binding.contactusOk.setEnabled(false);
                } else {
                    binding.contactusOk.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.contactusOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startContactUs();
            }
        });
    }


    /**
     * 开始联系我们
     */
    private void startContactUs() {
        LogsOut.v(TAG, "开始联系我们startContactUs");
        // Hides the result of any earlier attempt, so a stale success or failure line is not shown
        // while a new request is pending.
        binding.contactusTipsResult.setVisibility(View.GONE);
        Editable editable = binding.contactusEmail.getText();
        // A request is only built when the email passes RegexUtils.isEmail. Otherwise focus goes back to the
        // email field and a toast is shown.
        if (editable != null && RegexUtils.isEmail(editable.toString())) {
            SendMailInfo mailInfo = new SendMailInfo();
            // The email and message are trimmed before sending, so surrounding spaces are not
            // sent.
            mailInfo.setEmail(editable.toString().trim());
            mailInfo.setParam(binding.contactusContent.getText().toString().trim());
            // The request type is always the fixed value "PURCHASE", whatever the user types.
            mailInfo.setType("PURCHASE");
            mailInfo.setVersion(Contant.getXVserion(this));
            // SendEmailHandler is given this activity, so the reply of the post reaches
            // sendEmailSuccess or sendEmailFail here.
            HttpPostContactUs subscribe = new HttpPostContactUs(this, new SendEmailHandler(ContactUsActivity.this), mailInfo);
            subscribe.toContactUsForPost(0);
        } else {
            binding.contactusEmail.requestFocus();
            ToastUtils.showShort(R.string.email_toast_erroremail);
        }
    }

    @Override
    public void sendEmailSuccess(SendMailInfo mailInfo) {
        LogsOut.v(TAG, "发送邮件成功:" + mailInfo);
        // Closes the loading dialog before the result line is shown, so the outcome is visible.
        MyLoadingDialog.dismiss();
        binding.contactusTipsResult.setVisibility(View.VISIBLE);
        binding.contactusTipsResult.setText(R.string.email_success);
    }

    @Override
    public void sendEmailFail(int error, int errorCode) {
        // Only the two error numbers are logged. The screen shows one generic failure text for
        // every error.
        LogsOut.v(TAG, "发送邮件失败:" + error + ";error=" + errorCode);
        MyLoadingDialog.dismiss();
        binding.contactusTipsResult.setVisibility(View.VISIBLE);
        binding.contactusTipsResult.setText(R.string.email_fail);
    }

}
