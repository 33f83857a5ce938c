package teltetia.apps.gunsanimatedweapons;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Launch count and the rate-the-app flag, kept in the app's shared preferences file.
 */
public class AppPreferences {
	private static final String KEY_LAUNCH_COUNT = "launch_count";
	private static final String KEY_APP_RATE = "app_rate";
	private static AppPreferences instance;
	private final SharedPreferences pref;

	private AppPreferences(Context context) {
		pref = context.getSharedPreferences("GunsAnimatedWeapons_Pref", Context.MODE_PRIVATE);
	}

	public static AppPreferences getInstance(Context context) {
		if (instance == null) {
			instance = new AppPreferences(context);
		}
		return instance;
	}

	public void incrementLaunchCount() {
		pref.edit().putInt(KEY_LAUNCH_COUNT, getLaunchCount() + 1).commit();
	}

	public int getLaunchCount() {
		return pref.getInt(KEY_LAUNCH_COUNT, 0);
	}

	public void resetLaunchCount() {
		pref.edit().putInt(KEY_LAUNCH_COUNT, 0).commit();
	}

	/**
	 * True while the user still may be asked to rate the app.
	 */
	public boolean getAppRate() {
		return pref.getBoolean(KEY_APP_RATE, true);
	}

	public void setAppRate(boolean appRate) {
		pref.edit().putBoolean(KEY_APP_RATE, appRate).commit();
	}
}
