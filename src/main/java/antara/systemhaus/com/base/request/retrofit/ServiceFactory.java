/*
 * Builds a Retrofit client for a base URL that converts JSON with Gson and runs callbacks on the
 * main thread.
 */
package antara.systemhaus.com.base.request.retrofit;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceFactory {
    /**
     * Answers are handed back on the main looper, so callbacks may touch the views.
     */
    public static Retrofit get(String baseUrl) {
        // Retrofit rejects a base URL whose path does not end in a slash, as with the tests'
        // .../offline/.
        final Handler handler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        // Each callback is queued on the main looper; under Robolectric it runs
                        // only when that looper is idled.
                        handler.post(command);
                    }
                })
                .build();
    }
}
