/*
 * Integer ids for bindable property names, indexing the binder's key table.
 */
package io.simi;

public class BR {
    public static final int _all = 0;
    public static final int guokr = 1;
    public static final int news = 2;
    public static final int zhihu = 3;
}
