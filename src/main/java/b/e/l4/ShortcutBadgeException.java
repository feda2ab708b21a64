/*
 * Checked exception for badge failures, with an optional underlying exception kept as its cause.
 */
package b.e.l4;

public class ShortcutBadgeException extends Exception {
    public ShortcutBadgeException(String message) {
        super(message);
    }

    public ShortcutBadgeException(String message, Exception e) {
        super(message, e);
    }
}
