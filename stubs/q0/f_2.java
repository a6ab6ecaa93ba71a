// Stand-in for a preferences-library key: the name a value is stored under.
package q0;

public final class f_2 {
    public final String a;

    public f_2(String name) {
        this.a = name;
    }
}
