/*
 * Starts VoiceService on every broadcast received; the incoming intent and its action are never
 * read.
 */
package com.allevio.www.kyx.socket;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class VoiceReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context,Intent intent) {
        //启动VoiceService
        context.startService(new Intent(context,VoiceService.class));
    }
}
