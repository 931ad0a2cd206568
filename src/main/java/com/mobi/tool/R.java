package com.mobi.tool;

import android.content.Context;

/**
 * 运行时按名称查找资源id
 */
public class R
{
	private static int get(Context context, String name, String type)
	{
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}

	public static int layout(Context context, String name) 	{ return get(context, name, "layout"); }
	public static int id(Context context, String name) 		{ return get(context, name, "id"); }
	public static int string(Context context, String name) 	{ return get(context, name, "string"); }
	public static int drawable(Context context, String name) { return get(context, name, "drawable"); }
	public static int style(Context context, String name) 	{ return get(context, name, "style"); }
	public static int color(Context context, String name) 	{ return get(context, name, "color"); }
	public static int bool(Context context, String name) 	{ return get(context, name, "bool"); }
	public static int integer(Context context, String name) { return get(context, name, "integer"); }
	public static int dimen(Context context, String name) 	{ return get(context, name, "dimen"); }
	public static int anim(Context context, String name) 	{ return get(context, name, "anim"); }
	public static int array(Context context, String name) 	{ return get(context, name, "array"); }
	public static int raw(Context context, String name) 	{ return get(context, name, "raw"); }
	public static int xml(Context context, String name) 	{ return get(context, name, "xml"); }
	public static int menu(Context context, String name) 	{ return get(context, name, "menu"); }
}
