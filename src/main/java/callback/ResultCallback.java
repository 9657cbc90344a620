package callback;

/** Hands a result over when it is ready (the public account provider's callback form). */
public interface ResultCallback<T> {
    void onResult(T result);
}
