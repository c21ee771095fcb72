// Stand-in for android-linq's Linq (not served here): wraps a list in a Stream.
package br.com.zbra.androidlinq;

import java.util.List;

public class Linq {
    public static <T> Stream<T> stream(List<T> list) {
        return new Stream<>(list);
    }
}
