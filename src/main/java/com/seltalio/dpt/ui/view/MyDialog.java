package com.seltalio.dpt.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.seltalio.dpt.R;

/**
 * Yes/no dialog with a title and a message. The buttons do nothing by themselves: callers set
 * listeners on positive and negative and dismiss the dialog there.
 */
public class MyDialog extends Dialog {
    public TextView positive;
    public TextView negative;

    public MyDialog(Context context, String title, String message) {
        super(context, R.style.dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_layout, null);
        setContentView(view);
        ((TextView) view.findViewById(R.id.dialog_title)).setText(title);
        ((TextView) view.findViewById(R.id.dialog_message)).setText(message);
        positive = (TextView) view.findViewById(R.id.yes);
        negative = (TextView) view.findViewById(R.id.no);
    }
}
