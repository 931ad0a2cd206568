package com.activity.main;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lf.controler.tools.download.helper.NetLoader;
import com.zw.zuji.TestServer;
import com.zw.zuji.relation.RelationManager;
import com.zw.zuji.user.UserManager;

import java.io.FileOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command (not one of the tests: surefire runs it only when named with -Dtest=StartApp).
 * Starts the stub server, then the app as Android would in Robolectric: MyApplication, then the launcher
 * MainActivity; feeds it a device position, prints the texts on the screen and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp
{
	@BeforeClass
	public static void server()
	{
		TestServer.start();
	}

	private static void printTexts(View view)
	{
		if( view.getVisibility() != View.VISIBLE ) { return; }
		if( view instanceof TextView && ((TextView) view).getText().length() > 0 ) { System.out.println("  " + ((TextView) view).getText()); }
		if( view instanceof ViewGroup )
		{
			for( int i = 0; i < ((ViewGroup) view).getChildCount(); i++ ) { printTexts(((ViewGroup) view).getChildAt(i)); }
		}
	}

	@Test
	public void start() throws Exception
	{
		Context app = RuntimeEnvironment.getApplication();
		TestServer.waitFor(() -> UserManager.getInstance(app).getLoginStatus() == NetLoader.EnumLoadingStatus.LoadSuccess);
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(39.9087);
		fix.setLongitude(116.3975);
		fix.setTime(System.currentTimeMillis());
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);

		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		TestServer.waitFor(() -> RelationManager.getInstance(app).get() != null);
		View screen = main.getWindow().getDecorView();
		System.out.println("定位找人 started as user " + UserManager.getInstance(app).getUser().getCode() + "; the main screen shows:");
		printTexts(screen);
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		try( FileOutputStream out = new FileOutputStream("target/screen.png") ) { bitmap.compress(Bitmap.CompressFormat.PNG, 100, out); }
		System.out.println("screenshot: target/screen.png");
	}
}
