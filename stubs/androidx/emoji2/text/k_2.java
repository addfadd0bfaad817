// Stand-in for the shrunk release task posted to an analytics collector: drops its pending messages.
package androidx.emoji2.text;

public final class k_2 implements Runnable {
    private final f1.a0_2 a;

    public k_2(f1.a0_2 collector, int unused) {
        a = collector;
    }

    public void run() {
        a.j.h(null);
    }
}
