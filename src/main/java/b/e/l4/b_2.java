package b.e.l4;

/**
 * A checked exception. The two-argument constructor keeps the underlying exception as its cause.
 */
public class b_2 extends Exception {
    public b_2(String message) {
        super(message);
    }

    public b_2(String message, Exception e) {
        super(message, e);
    }
}
