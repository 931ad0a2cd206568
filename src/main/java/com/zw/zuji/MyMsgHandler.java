package com.zw.zuji;

import com.lf.tools.comm.MsgBean;
import com.lf.tools.comm.MsgHandler;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 应用的消息接收器，按消息的dowhat分发给监听器
 */
public class MyMsgHandler extends MsgHandler {

    private static MyMsgHandler mInstance;

    private HashMap<String, ArrayList<MsgListener>> mListeners = new HashMap<String, ArrayList<MsgListener>>();

    public static MyMsgHandler getInstance() {
        if (mInstance == null) {
            mInstance = new MyMsgHandler();
        }
        return mInstance;
    }

    /**
     * 增加某类消息的监听器
     * 
     * @param dowhat 消息的类型
     */
    public void addListener(String dowhat, MsgListener listener) {
        ArrayList<MsgListener> listeners = mListeners.get(dowhat);
        if (listeners == null) {
            listeners = new ArrayList<MsgListener>();
            mListeners.put(dowhat, listeners);
        }
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void handlerMsg(MsgBean msgBean) {
        ArrayList<MsgListener> listeners = mListeners.get(msgBean.getDowhat());
        if (listeners != null) {
            for (MsgListener listener : new ArrayList<MsgListener>(listeners)) {
                listener.onMsg(msgBean);
            }
        }
    }

    public interface MsgListener {
        void onMsg(MsgBean msg);
    }
}
