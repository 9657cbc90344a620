package result;

/**
 * A result handed to a web page: its data on success, its message on error.
 */
public class ResultData<T> {

    public final boolean success;
    public final T data;
    public final String message;

    private ResultData(boolean success, T data, String message) {
        this.success = success;
        this.data = data;
        this.message = message;
    }

    public static <T> ResultData<T> success(T data) {
        return new ResultData<>(true, data, null);
    }

    public static <T> ResultData<T> error(String message) {
        return new ResultData<>(false, null, message);
    }
}
