/*
 * Opens an activity when a JPush notification is tapped. The choice depends on
 * AppStateUtils.getAppState: state 0 opens TableActivity, state -1 opens SplashActivity, and any
 * other state starts nothing. The notification's extras are copied onto the new intent in both
 * cases.
 */
package com.priritec.qunongzhuang.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.priritec.qunongzhuang.navigation.TableActivity;
import com.priritec.qunongzhuang.ui.SplashActivity;

import unnamed.AppStateUtils;

public class NotifyReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            if (AppStateUtils.getAppState(context) == 0) {
                Intent activityIntent = new Intent(context, TableActivity.class);
                activityIntent.putExtras(bundle);
                // A receiver's context is not an activity, so FLAG_ACTIVITY_NEW_TASK is required
                // to start one from it. CLEAR_TOP finishes any activities stacked above an
                // existing instance of the target.
                activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(activityIntent);
            } else if (AppStateUtils.getAppState(context) == -1) {
                Intent activityIntent = new Intent(context, SplashActivity.class);
                activityIntent.putExtras(bundle);
                activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(activityIntent);
            }
        }
    }
}
