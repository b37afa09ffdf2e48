package antara.systemhaus.com.base.request.retrofit;

/**
 * The server wraps every answer as {"result": ...}.
 */
public class RequestResult<T> {
    private T result;

    public T getResult() {
        return result;
    }
}
