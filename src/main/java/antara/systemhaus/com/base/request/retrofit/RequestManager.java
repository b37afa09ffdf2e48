/*
 * Wraps a Retrofit call in a LazyCall that sends nothing until executed.
 */
package antara.systemhaus.com.base.request.retrofit;

import retrofit2.Call;

public class RequestManager {
    public <T> LazyCall<T> lazyCall(Call<T> call) {
        return new LazyCall<T>(call);
    }
}
