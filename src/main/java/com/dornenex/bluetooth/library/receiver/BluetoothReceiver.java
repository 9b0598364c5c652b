/*
 * Receives system Bluetooth broadcasts, hands each one to a fixed chain of four filters, and keeps
 * lists of registered events grouped by type name for those filters to read. A single instance is
 * created lazily. Its constructor builds the filters, collects every action they whitelist into
 * one IntentFilter and registers itself with that filter. Events posted from any thread are queued
 * to the main looper and added to the shared map there, and the filters look them up through the
 * list provider by the event class's simple name.
 */
package com.dornenex.bluetooth.library.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import unnamed.BleEvent;
import unnamed.BleUtils;
import unnamed.BluetoothDispatcher;
import unnamed.ClassListProvider;
import unnamed.ComponentFilter;
import unnamed.ConnectStateHandler;
import unnamed.DataHandler;
import unnamed.HandlerFactory;
import unnamed.Logger2;
import unnamed.ScanResultHandler;

public class BluetoothReceiver extends BroadcastReceiver implements BluetoothDispatcher, Handler.Callback {
    public ComponentFilter[] handlers;
    public Handler handler;
    public ClassListProvider listProvider;
    /**
     * Double-checked locking in getInstance relies on this field being volatile, so other threads
     * never see a half-built receiver.
     */
    public static volatile BluetoothDispatcher instance;
    /**
     * Maps an event type name to its LinkedList of events. A name with no events yet has no entry,
     * so the list provider returns null for it.
     */
    public Map listsByType;

    private BluetoothReceiver() {
        // 初始化
        this.listsByType = new HashMap<>();
        this.listProvider = new ClassListProvider() {
            @Override
            public List getList(Class eventClass) {
                // Looks up by eventClass.getSimpleName(), while addEvent stores under
                // event.getTypeName(). The two must give the same string for a filter to see the
                // events added for it.
                return (List) listsByType.get(eventClass.getSimpleName());
            }
        };
        // Order matters here: createFilter reads this array, so the filters must exist before the
        // registration below.
        this.handlers = new ComponentFilter[]{HandlerFactory.newInstance(this.listProvider), ScanResultHandler.newInstance(this.listProvider), ConnectStateHandler.newInstance(this.listProvider), DataHandler.newInstance(this.listProvider)};
        // Bound to the main looper, so handleMessage, and with it every posted addEvent, runs on
        // the main thread.
        this.handler = new Handler(Looper.getMainLooper(), (Handler.Callback)this);

        // Registration happens inside the constructor, so the first getInstance call both creates
        // the receiver and starts it receiving broadcasts.
        BleUtils.registerReceiver(this, this.createFilter());
    }

    public static BluetoothDispatcher getInstance() {
        if (BluetoothReceiver.instance == null) {
            synchronized (BluetoothReceiver.class) {
                if (BluetoothReceiver.instance == null) {
                    BluetoothReceiver.instance = new BluetoothReceiver();
                }
            }
        }
        return BluetoothReceiver.instance;
    }

    public final IntentFilter createFilter() {
        IntentFilter filter = new IntentFilter();
        ComponentFilter[] filters = this.handlers;
        int length = filters.length;

        for(int i = 0; i < length; ++i) {
            for (String action : (List<String>) filters[i].getWhitelist()) {
                filter.addAction(action);
            }
        }

        return filter;
    }

    /**
     * Appends the event to the list for its type name and creates that list on first use. A null
     * event is ignored, and the same event added twice is kept twice. The map is not synchronized,
     * so going through post keeps these changes on the main thread.
     */
    public final void addEvent(BleEvent event) {
        if(event != null) {
            List eventList = (List)this.listsByType.get(event.getTypeName());
            if(eventList == null) {
                eventList = new LinkedList<>();
                this.listsByType.put(event.getTypeName(), eventList);
            }

            eventList.add(event);
        }
    }

    public void post(BleEvent event) {
        // Message code 1 carries the event to handleMessage.
        this.handler.obtainMessage(1, event).sendToTarget();
    }

    /**
     * Returning true for every message marks it as handled, so Handler's own handleMessage never
     * runs; only code 1 adds an event.
     */
    public boolean handleMessage(Message msg) {
        if(msg.what == 1) {
            this.addEvent((BleEvent)msg.obj);
        }

        return true;
    }

    public void onReceive(Context context, Intent intent) {
        if(intent != null) {
            String action = intent.getAction();
            // Null intents and empty actions are dropped before any filter is asked.
            if(!TextUtils.isEmpty(action)) {
                Logger2.log(String.format("BluetoothReceiver onReceive: %s", new Object[]{action}));
                ComponentFilter[] filters = this.handlers;
                int length = filters.length;

                for(int i = 0; i < length; ++i) {
                    ComponentFilter handler = filters[i];
                    // Each filter whose whitelist lists the action is asked to intercept. The
                    // first one that returns true ends the loop, so later filters never see that
                    // broadcast.
                    if(handler.isListed(action) && handler.shouldIntercept(context, intent)) {
                        break;
                    }
                }
            }
        }
    }

}
