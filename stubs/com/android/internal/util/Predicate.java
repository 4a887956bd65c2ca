// Stand-in for the platform interface Fresco 0.8.1 uses and Robolectric's android-all 35 lacks.
package com.android.internal.util;

public interface Predicate<T> {
    boolean apply(T t);
}
