package com.lf.view.tools.settings;

/**
 * 带值的设置
 */
public abstract class BaseTemplateSetting<T> extends BaseSetting {
    private T mValue;

    public T getValue() {
        return mValue;
    }

    public void setValue(T value) {
        mValue = value;
    }
}
