/*
 * a(d) casts, so a d not made by a(Object) throws ClassCastException.
 */
package com.google.android.gms.dynamic;

/**
 * Stand-in for Play services' object wrapper: a(Object) wraps any object into a d, a(d) gives back
 * the object that a wrapper made here holds.
 */
public final class e implements d {
    private final Object a;

    private e(Object object) {
        this.a = object;
    }

    public static d a(Object object) {
        return new e(object);
    }

    public static Object a(d wrapper) {
        return ((e) wrapper).a;
    }
}
