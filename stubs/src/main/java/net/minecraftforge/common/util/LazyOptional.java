// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: a capability value, fetched when first needed.
package net.minecraftforge.common.util;

public class LazyOptional<T> {
    private static final LazyOptional<?> EMPTY = new LazyOptional<>(null);

    private final NonNullSupplier<T> supplier;
    private T value;

    private LazyOptional(NonNullSupplier<T> supplier) {
        this.supplier = supplier;
    }

    public static <T> LazyOptional<T> of(NonNullSupplier<T> supplier) {
        return new LazyOptional<>(supplier);
    }

    @SuppressWarnings("unchecked")
    public static <T> LazyOptional<T> empty() {
        return (LazyOptional<T>) EMPTY;
    }

    public boolean isPresent() {
        return supplier != null;
    }

    /**
     * A null answer is not cached, so the supplier is asked again; Forge throws
     * IllegalStateException instead.
     */
    private T resolve() {
        if (value == null) {
            value = supplier.get();
        }
        return value;
    }

    public void ifPresent(NonNullConsumer<? super T> consumer) {
        if (isPresent()) {
            consumer.accept(resolve());
        }
    }

    public T orElse(T other) {
        return isPresent() ? resolve() : other;
    }

    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() {
        return (LazyOptional<X>) this;
    }
}
