package com.lf.view.tools.settings;

/**
 * Shared string constants for value, description and screen-set-finish keys.
 */
public class ResAction {
    public static final String VALUE = "value";
    public static final String DESCRIPTION = "description";
    public static final String SCREEN_SET_FINISH = "screen_set_finish";
}
