/*
 * On any received broadcast, starts AlarmBootService when AlarmRepository holds at least one
 * alarm; any exception is rethrown wrapped in a RuntimeException.
 */
package com.dornenex.healthu.clock.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dornenex.android.db.bean.AlarmEntity;

import java.util.List;

import unnamed.AlarmRepository;

/**
 * 闹钟开机广播接收器
 */
public class AlarmBootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // 没有闹钟时不启动服务
            List<AlarmEntity> list = AlarmRepository.queryAll();
            if (!list.isEmpty()) {
                if (intent != null) {
                    String log = "AlarmBootReceiver " + intent.getAction();
                }
                // start repeats the emptiness check and adds its own permission and running
                // guards.
                AlarmBootService.start(context);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
