/*
 * Broadcast receiver that compares each intent's action with "aicheupdate" and does nothing when
 * it matches.
 */
package com.braneza.ecmobile.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MyBrodercast extends BroadcastReceiver {

	@Override
	public void onReceive(Context contents, Intent intents) {
		
		if(((intents.getAction()).equals("aicheupdate")))
		{
		}
		
	}

}
