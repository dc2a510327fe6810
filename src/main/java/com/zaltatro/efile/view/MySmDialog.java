/*
 * Builds a small dialog from the shared views_dialog layout. The Builder collects a title, an
 * optional content view and up to two buttons. create fills the title, adds the content view into
 * the content frame, and sets up each button only if its text resource was given. Each click calls
 * that button's listener with the dialog and the standard button constant; the listener decides
 * whether to dismiss. create does not show the dialog.
 */
package com.zaltatro.efile.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zaltatro.efile.R;

/**
 * 小对话框：标题、自定义内容、确定/取消。
 * A button click only calls its listener, so a listener can keep the dialog open (a wrong code).
 */
public class MySmDialog extends Dialog {

    public MySmDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private View contentView;
        /**
         * 0 means this button is left as the layout defines it.
         */
        private int positiveTextId;
        private int negativeTextId;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(int titleId) {
            // The string is resolved immediately from the builder's context.
            return setTitle(context.getString(titleId));
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContentView(View view) {
            contentView = view;
            return this;
        }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            positiveTextId = textId;
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            negativeTextId = textId;
            negativeListener = listener;
            return this;
        }

        public MySmDialog create() {
            final MySmDialog dialog = new MySmDialog(context);
            // Must come before setContentView, because window features cannot be requested after
            // content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.views_dialog);
            ((TextView) dialog.findViewById(R.id.dialog_title)).setText(title);
            if (contentView != null) {
                ((FrameLayout) dialog.findViewById(R.id.dialog_content)).addView(contentView);
            }
            initButton(dialog, R.id.positiveButton, positiveTextId, positiveListener, DialogInterface.BUTTON_POSITIVE);
            initButton(dialog, R.id.negativeButton, negativeTextId, negativeListener, DialogInterface.BUTTON_NEGATIVE);
            return dialog;
        }

        private void initButton(final MySmDialog dialog, int id, int textId, final DialogInterface.OnClickListener listener, final int which) {
            // A button without text gets no label, visibility or click handler here.
            if (textId == 0) {
                return;
            }
            Button button = dialog.findViewById(id);
            button.setText(textId);
            button.setVisibility(View.VISIBLE);
            // Passing which lets one listener tell the two buttons apart.
            button.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(dialog, which);
                }
            });
        }
    }
}
