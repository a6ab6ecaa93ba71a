// Stand-in for the lifecycle library's observable value holder.
package androidx.lifecycle;

public class B_2 {
}
