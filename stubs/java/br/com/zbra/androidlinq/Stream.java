// Stand-in for android-linq's Stream (not served here): first(predicate) over a list.
package br.com.zbra.androidlinq;

import java.util.List;
import java.util.NoSuchElementException;
import java.util.function.Predicate;

public class Stream<T> {
    private final List<T> source;

    Stream(List<T> source) {
        this.source = source;
    }

    /** The first element that matches; throws NoSuchElementException when none does. */
    public T first(Predicate<T> predicate) {
        for (T item : source) {
            if (predicate.test(item)) {
                return item;
            }
        }
        throw new NoSuchElementException();
    }
}
