/*
 * Nested a adds no members, so an implementation still defines every method itself.
 */
package com.google.android.gms.dynamic;

import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for Play services' fragment interface, with the members that h implements; a is the
 * base class that an implementation extends.
 */
public interface c {
    d a();

    void a(Intent intent);

    void a(Intent intent, int requestCode);

    void a(d view);

    void a(boolean z);

    Bundle b();

    void b(d view);

    void b(boolean z);

    int c();

    void c(boolean z);

    c d();

    void d(boolean z);

    d e();

    boolean f();

    String g();

    c h();

    int i();

    boolean j();

    d k();

    boolean l();

    boolean m();

    boolean n();

    boolean o();

    boolean p();

    boolean q();

    boolean r();

    abstract class a implements c {
    }
}
