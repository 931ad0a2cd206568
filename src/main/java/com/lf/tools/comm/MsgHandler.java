/*
 * Subclasses get messages as MsgBean objects through handlerMsg.
 */
package com.lf.tools.comm;

/**
 * 子类想要接受消息，需要实现这个类
 */
public abstract class MsgHandler {
	public abstract void handlerMsg(MsgBean msgBean);
}
