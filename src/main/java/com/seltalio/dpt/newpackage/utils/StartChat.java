package com.seltalio.dpt.newpackage.utils;

import android.content.Context;

import com.seltalio.dpt.utils.ToastUtil;

/**
 * Opens the online customer chat. The chat is an outside service (Udesk) that this build does not
 * reach, so the user is told that the chat cannot be opened.
 */
public class StartChat {

    public static void startChat(Context context) {
        ToastUtil.showToast(context, "在线客服暂时无法连接");
    }
}
