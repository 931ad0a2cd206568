package com.lf.view.tools.settings;

/**
 * Global, mutable style and resource ids read by the settings widgets when they are constructed. A
 * value of -1 means unset; modules such as ButtonModule apply an id only when it is positive and
 * otherwise keep the platform default. The theme must therefore be assigned before the widgets are
 * created.
 */
public class SettingsTheme {
	public static int	mTitleEnableStyle			= -1;
	public static int	mTitleDisableStyle			= -1;
	public static int	mSummaryEnableStyle			= -1;
	public static int	mSummaryDisableStyle		= -1;
	public static int	mDialogTitleEnableStyle		= -1;
	public static int	mDialogTitleDisableStyle	= -1;
	public static int	mDialogSummarySize			= -1;
	/**
	 * Two colors: the enabled color first, then the color for every other state.
	 */
	public static int	mDialogSummaryColor[]		= null;
	public static int	mUpdateImageDrawable		= -1;			// 更新图标
	public static int	mRadioButtoEnableStyle		= -1;
	public static int	mRadioButtonDisableStyle	= -1;
	public static int	mCheckBoxDrawable			= -1;			// 方框
	public static int	mCheckLeftDrawable			= -1;			// 打勾
	public static int	mExpandableIconDrawable		= android.R.drawable.ic_menu_more;

	public static int	mButtonBg					= -1;			// 按钮背景
	public static int	mButtonTextStyle			= -1;			// 按钮字样式
	public static int	mRadioGroupBg				= -1;			// 单选框组背景
	public static int	mRadioButtonBg				= -1;			// 单选框背景
	public static int	mDialogBg					= -1;			// 弹出框背景
	public static int	mDialogTitleBg				= -1;			// 弹出框顶背景
	public static int	mEditBg						= -1;			// 编辑框背景
}
