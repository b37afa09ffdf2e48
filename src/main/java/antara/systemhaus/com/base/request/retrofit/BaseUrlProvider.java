package antara.systemhaus.com.base.request.retrofit;

import android.content.Context;
import android.preference.PreferenceManager;

import antara.systemhaus.com.base.R;

public class BaseUrlProvider {
    /**
     * The setting that holds the server address; the BASE_URL string is its default.
     */
    public static final String BASE_URL = "BASE_URL";

    public static String get(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString(BASE_URL, context.getString(R.string.BASE_URL));
    }
}
