package com.seltalio.dpt.newpackage.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;

import androidx.annotation.NonNull;

import org.xml.sax.XMLReader;

/**
 * Makes the pictures of an html text tappable: a tap opens the picture's address in the phone's
 * viewer. Html hands the tags it does not know (among them the closing body and html tags) to
 * this handler; when one closes, every picture so far without a link gets one. The text view
 * needs LinkMovementMethod for the taps.
 */
public class UrlTagHandler implements Html.TagHandler {

    private final Context context;

    public UrlTagHandler(Context context) {
        this.context = context;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (opening) {
            return;
        }
        for (ImageSpan imageSpan : output.getSpans(0, output.length(), ImageSpan.class)) {
            final String source = imageSpan.getSource();
            int start = output.getSpanStart(imageSpan);
            int end = output.getSpanEnd(imageSpan);
            if (TextUtils.isEmpty(source) || output.getSpans(start, end, ClickableSpan.class).length > 0) {
                continue;
            }
            output.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(source));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException ignored) {
                        // Nothing on the phone shows pictures from an address.
                    }
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
