// Stand-in for android-linq's Stream (not served here): only first(predicate), over a list.
package br.com.zbra.androidlinq;

import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.function.Predicate;

public final class Stream<T> {
    private final List<T> source;

    Stream(List<T> source) {
        this.source = Objects.requireNonNull(source, "source");
    }

    /** The first element matching {@code predicate}; throws NoSuchElementException when none does. */
    public T first(Predicate<T> predicate) {
        for (T item : source) {
            if (predicate.test(item)) return item;
        }
        throw new NoSuchElementException("No element matches the predicate");
    }
}
