/*
 * Lets an object receive messages without the handler keeping it alive: the object implements
 * IHandler and gets each message through handleMsg.
 */
package com.valnoto.toutiao.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 主线程Handler，弱引用持有IHandler，IHandler被回收后不再处理消息
 */
public class WeakHandler extends Handler {

    public interface IHandler {
        void handleMsg(Message msg);
    }

    private final WeakReference<IHandler> mRef;

    public WeakHandler(IHandler handler) {
        // The handler is bound to the main looper, so messages run on the UI thread whatever
        // thread builds it.
        super(Looper.getMainLooper());
        mRef = new WeakReference<>(handler);
    }

    @Override
    public void handleMessage(Message msg) {
        IHandler handler = mRef.get();
        if (handler != null) {
            handler.handleMsg(msg);
        }
    }
}
