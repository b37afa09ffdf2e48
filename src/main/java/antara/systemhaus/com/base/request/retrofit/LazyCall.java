package antara.systemhaus.com.base.request.retrofit;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A call that is sent only on execute. A 2xx answer goes to onResponse with its body; any other
 * answer, with the server's message, or a failure to reach the server goes to onError.
 */
public class LazyCall<T> {

    public interface Consumer<T> {
        void accept(T value);
    }

    private final Call<T> call;
    private Consumer<T> responseConsumer;
    private Consumer<String> errorConsumer;

    public LazyCall(Call<T> call) {
        this.call = call;
    }

    public LazyCall<T> onResponse(Consumer<T> responseConsumer) {
        this.responseConsumer = responseConsumer;
        return this;
    }

    public LazyCall<T> onError(Consumer<String> errorConsumer) {
        this.errorConsumer = errorConsumer;
        return this;
    }

    public void execute() {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (response.isSuccessful()) {
                    responseConsumer.accept(response.body());
                } else {
                    try {
                        errorConsumer.accept(response.errorBody().string());
                    } catch (IOException e) {
                        errorConsumer.accept(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                errorConsumer.accept(t.getMessage());
            }
        });
    }
}
