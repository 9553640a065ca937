/*
 * Holds every value in a public field that tests set directly. The getters only return those
 * fields, and the setters and the Intent and View calls only store their arguments.
 */
package android.support.v4.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Stand-in for the support library's Fragment under the obfuscated member names that
 * com.google.android.gms.dynamic.h calls. It is plain data: each field holds what the method of
 * the same name returns or stores.
 */
public class Fragment {
    public Object m, n, B;
    public Bundle j;
    public int h, l;
    public String i;
    public Fragment k, o;
    public boolean a, b, c, d, p, q, r, s, t, u, v, x, y;
    public Intent intent;
    public int requestCode = -1;
    public View contextMenuView;

    public Object m() { return m; }
    public Object n() { return n; }
    public Object B() { return B; }
    public Bundle j() { return j; }
    public int h() { return h; }
    public int l() { return l; }
    public String i() { return i; }
    public Fragment k() { return k; }
    public Fragment o() { return o; }
    public boolean p() { return p; }
    public boolean q() { return q; }
    public boolean r() { return r; }
    public boolean s() { return s; }
    public boolean t() { return t; }
    public boolean u() { return u; }
    public boolean v() { return v; }
    public boolean x() { return x; }
    public boolean y() { return y; }

    public void a(boolean z) { a = z; }
    public void b(boolean z) { b = z; }
    public void c(boolean z) { c = z; }
    public void d(boolean z) { d = z; }

    public void a(Intent intent) {
        this.intent = intent;
    }

    public void a(Intent intent, int requestCode) {
        this.intent = intent;
        this.requestCode = requestCode;
    }

    public void a(View view) {
        contextMenuView = view;
    }

    public static void b(View view) {
        view.setOnCreateContextMenuListener(null);
    }
}
