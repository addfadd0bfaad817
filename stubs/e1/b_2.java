// Stand-in for the shrunk player library's audio-becoming-noisy handler: keeps its enabled flag.
package e1;

public final class b_2 {
    public boolean b;

    /**
     * Only records the flag; the library registers or unregisters a noisy-audio receiver.
     */
    public void a(boolean enabled) {
        b = enabled;
    }
}
