/*
 * Adapts a support-library Fragment to the c.a type by holding one Fragment and forwarding the
 * overridden calls to it. Results of type d are passed through e.a. Incoming d arguments are
 * passed through e.a and cast to View. Results of type c are wrapped again by the static factory,
 * so a related Fragment gets its own h. The boolean setters map to differently named Fragment
 * methods, so each pairing must be kept when editing.
 */
package com.google.android.gms.dynamic;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

public final class h extends c.a {
    /**
     * Set only by the private constructor, which the factory calls solely with a non-null
     * Fragment.
     */
    private Fragment a;

    private h(Fragment fragment) {
        this.a = fragment;
    }

    /**
     * d() and h() route Fragment results through here, so a null Fragment yields null rather than
     * a wrapper around null.
     */
    public static h a(Fragment fragment) {
        if (fragment != null) {
            return new h(fragment);
        }
        return null;
    }

    @Override
    public final d a() {
        return e.a(this.a.m());
    }

    @Override
    public final void a(Intent intent) {
        this.a.a(intent);
    }

    @Override
    public final void a(Intent intent, int i) {
        this.a.a(intent, i);
    }

    @Override
    public final void a(d wrapper) {
        // Throws ClassCastException if the unwrapped object is not a View.
        View view = (View) e.a(wrapper);
        this.a.a(view);
    }

    @Override
    public final void a(boolean z) {
        this.a.b(z);
    }

    @Override
    public final Bundle b() {
        return this.a.j();
    }

    @Override
    public final void b(d wrapper) {
        View view = (View) e.a(wrapper);
        // Uses a static Fragment method, so the held Fragment is not touched here.
        Fragment.b(view);
    }

    @Override
    public final void b(boolean z) {
        this.a.c(z);
    }

    @Override
    public final int c() {
        return this.a.h();
    }

    @Override
    public final void c(boolean z) {
        this.a.a(z);
    }

    @Override
    public final c d() {
        return a(this.a.o());
    }

    @Override
    public final void d(boolean z) {
        this.a.d(z);
    }

    @Override
    public final d e() {
        return e.a(this.a.n());
    }

    @Override
    public final boolean f() {
        return this.a.x();
    }

    @Override
    public final String g() {
        return this.a.i();
    }

    @Override
    public final c h() {
        return a(this.a.k());
    }

    @Override
    public final int i() {
        return this.a.l();
    }

    @Override
    public final boolean j() {
        return this.a.y();
    }

    @Override
    public final d k() {
        return e.a(this.a.B());
    }

    @Override
    public final boolean l() {
        return this.a.p();
    }

    @Override
    public final boolean m() {
        return this.a.q();
    }

    @Override
    public final boolean n() {
        return this.a.v();
    }

    @Override
    public final boolean o() {
        return this.a.s();
    }

    @Override
    public final boolean p() {
        return this.a.r();
    }

    @Override
    public final boolean q() {
        return this.a.t();
    }

    @Override
    public final boolean r() {
        return this.a.u();
    }
}
