package com.lf.view.tools.settings;

/**
 * Holds the settings key string "screen_switcher".
 */
public class SettingsConsts {
     public static final String SETTINGS_SCREEN_SWITCHER = "screen_switcher";
}
