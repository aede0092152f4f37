package z4;

/**
 * The code's minified name for transport-runtime's TransportRuntime, used only for its class
 * name: the scheduler logs under it.
 */
public final class u_2 {
    private u_2() {
    }
}
