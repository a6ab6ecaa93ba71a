package androidx.camera.core.impl;

import java.util.List;

// Camera info: the calls that Q_2 forwards.
public interface x_2 {
    int a();

    int b();

    String c();

    androidx.lifecycle.B_2 d();

    int e(int i);

    boolean f();

    x_2 g();

    k0_2 h();

    List i(int i);

    androidx.lifecycle.B_2 j();

    androidx.lifecycle.B_2 k();
}
