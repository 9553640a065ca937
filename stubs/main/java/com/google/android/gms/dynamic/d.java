package com.google.android.gms.dynamic;

/**
 * Stand-in for Play services' wrapper of an object handed across its interfaces; e makes and
 * opens them.
 */
public interface d {
}
