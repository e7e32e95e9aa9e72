package common.utils;

/**
 * RxJava 不能发射 null，用它包装可能为 null 的数据
 */
public final class Optional<T> {
    private final T value;

    private Optional(T value) {
        this.value = value;
    }

    public static <T> Optional<T> ofNullable(T value) {
        return new Optional<>(value);
    }

    /**
     * The wrapped value; null when the server sent no data.
     */
    public T get() {
        return value;
    }
}
