/*
 * Handles push broadcasts by branching on the integer "action" extra. For the client-id case, it
 * passes the received id to LoginBiz. A private helper builds a notification that opens the app
 * through its launch intent and posts it.
 */
package com.mivolio.lbz.ui.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.mivolio.lbz.R;
import com.mivolio.lbz.net.LoginBiz;
import com.mivolio.lbz.utils.AppUtils;
import com.mivolio.lbz.utils.UIUtils;

public class PushReceiver extends BroadcastReceiver {

    public static StringBuilder payloadData = new StringBuilder();

    @Override
    public void onReceive(Context context, Intent intent) {


        // 获取消息数据
        Bundle bundle = intent.getExtras();
        // A missing "action" key reads as 0, which falls through to the default case and does
        // nothing.
        switch (bundle.getInt("action")) {
            // 透传消息
            case 10001:
                byte[] payload = bundle.getByteArray("payload");
                if (payload != null) {
                    String data = new String(payload);
                }
                break;

            // 获取clientid
            case 10002:
                String cid = bundle.getString("clientid");
                // The id is stored as received; getString returns null when the key is absent.
                LoginBiz.get().setGetui_id(cid);
                break;
            default:
                break;
        }
    }

    /**
     * 消息广播
     *
     * @param context 上下文环境对象
     * @param title   通知标题
     * @param message 通知内容
     * @param action  动作类型
     */
    private void sendNotify(Context context, String title, String message, String action) {
        // The id is fixed, so each new notification replaces the one still shown.
        int notifyId = 100;
        NotificationManager mNotificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
        // Auto-cancel removes the notification once it is tapped, and only the vibrate default is
        // applied.
        mBuilder.setContentTitle(title).setContentText(message).setTicker(title)
                .setWhen(System.currentTimeMillis()).setPriority(Notification.PRIORITY_DEFAULT).setAutoCancel(true)
                .setOngoing(false).setDefaults(Notification.DEFAULT_VIBRATE).setSmallIcon(R.mipmap.ic_launcher);


        Intent intent = null;
        String appPackage = UIUtils.getContext().getPackageName();
        // 若已安装此应用,则启动此应用
        if (AppUtils.isInstall(appPackage)) {
            if ("openapp".equalsIgnoreCase(action)) {
                intent = context.getPackageManager().getLaunchIntentForPackage(appPackage);
            } else {
                intent = context.getPackageManager().getLaunchIntentForPackage(appPackage);
            }
        }

        // With request code 0 and FLAG_UPDATE_CURRENT, an existing matching pending intent is
        // reused and its extras are replaced.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setContentIntent(pendingIntent);
        mNotificationManager.notify(notifyId, mBuilder.build());
    }

}
