/*
 * Builds a yes/no prompt around an Android Dialog whose content comes from an inflated layout. The
 * constructor wires the message and both buttons, and show and dismiss then act on that one
 * dialog. Button taps go to the supplied ClickListener together with the dialog. Nothing here
 * closes the dialog, so the listener decides whether to dismiss it.
 */
package com.seltalio.dpt.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.seltalio.dpt.R;

public class PromptDialog {
    private TextView dialog_message;
    private ClickListener mClickListener;
    private Dialog mDialog;
    public TextView positive;
    public TextView negative;

    public PromptDialog(Context context, String message, ClickListener clickListener) {
        this.mClickListener = clickListener;

        // With a null context nothing is built: mDialog, positive and negative stay null, and show
        // and dismiss silently do nothing.
        if (context != null) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.dialog2_layout, null);
            mDialog = new Dialog(context, R.style.dialog);
            mDialog.setContentView(inflate);
            // Together with the back-key filter below, the dialog can only be closed through a
            // button callback or dismiss.
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {//按返回键
                        return true;//不执行父类点击事件
                    }
                    return false;//执行父类点击事件
                }
            });
            //初始化界面控件
            dialog_message = (TextView) inflate.findViewById(R.id.dialog_message);
            dialog_message.setText(message);
            positive = (TextView) inflate.findViewById(R.id.yes);
            positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mClickListener.onYesClickListener(mDialog);
                }
            });
            negative = (TextView) inflate.findViewById(R.id.no);
            negative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mClickListener.onNoClickListener(mDialog);
                }
            });


        }
    }

    public void show() {
        if (mDialog != null) {
            mDialog.show();
        }
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * Both callbacks receive the live dialog, so the receiver can dismiss it or keep it open.
     */
    public interface ClickListener {
        void onYesClickListener(Dialog dialog);

        void onNoClickListener(Dialog dialog);
    }
}
