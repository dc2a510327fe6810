/*
 * A dialog whose content is supplied through setters before it is first shown. The setters only
 * store values; onCreate, which runs when the dialog is first created, inflates views_dialog and
 * copies them in. Empty message and code lines are hidden, and the icon appears only when set.
 * Values set after that first creation do not reach the views. Both buttons are always visible and
 * only call their listeners.
 */
package com.zaltatro.efile.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltatro.efile.R;

/**
 * 自定义提示框：图标、标题、内容、错误码，确定/取消两个按钮。
 * The buttons only call their listeners; the listeners close the dialog.
 */
public class SelfDialog extends Dialog {
    /**
     * 0 means no icon is shown.
     */
    private int iconId;
    private String titleStr;
    private String messageStr;
    private String messageCodeStr;
    private String yesStr;
    private String noStr;
    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }

    public SelfDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, since features cannot be added after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.views_dialog);
        if (iconId != 0) {
            ImageView icon = findViewById(R.id.dialog_icon);
            icon.setImageResource(iconId);
            icon.setVisibility(View.VISIBLE);
        }
        ((TextView) findViewById(R.id.dialog_title)).setText(titleStr);
        showText(R.id.dialog_message, messageStr);
        showText(R.id.dialog_code, messageCodeStr);
        Button yes = findViewById(R.id.positiveButton);
        yes.setText(yesStr);
        yes.setVisibility(View.VISIBLE);
        yes.setOnClickListener(v -> {
            if (yesOnclickListener != null) {
                yesOnclickListener.onYesClick();
            }
        });
        Button no = findViewById(R.id.negativeButton);
        no.setText(noStr);
        no.setVisibility(View.VISIBLE);
        no.setOnClickListener(v -> {
            if (noOnclickListener != null) {
                noOnclickListener.onNoClick();
            }
        });
        // Focus starts on the positive button, so a key press confirms by default.
        yes.requestFocus();
    }

    private void showText(int id, String text) {
        TextView textView = findViewById(id);
        textView.setText(text);
        // null or empty hides the line; e.g. with no error code only the message is shown.
        textView.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void setIcon(int iconId) {
        this.iconId = iconId;
    }

    /**
     * This overloads rather than overrides Dialog.setTitle(CharSequence). A String argument picks
     * this version, which only stores the text for onCreate.
     */
    public void setTitle(String title) {
        titleStr = title;
    }

    public void setMessage(String message) {
        messageStr = message;
    }

    public void setMessageCode(String messageCode) {
        messageCodeStr = messageCode;
    }

    /**
     * A null listener leaves the button visible but doing nothing when clicked.
     */
    public void setYesOnclickListener(String str, onYesOnclickListener listener) {
        yesStr = str;
        yesOnclickListener = listener;
    }

    public void setNoOnclickListener(String str, onNoOnclickListener listener) {
        noStr = str;
        noOnclickListener = listener;
    }
}
