package b.e.l4;

import android.content.ComponentName;
import android.content.Context;

import java.util.List;

/**
 * A list of strings plus an operation that sets a launcher badge count.
 */
public interface Badger {
    List<String> getSupportLaunchers();

    /**
     * Failures to set the count are reported as the checked exception ShortcutBadgeException.
     */
    void executeBadge(Context context, ComponentName launcherComponentName, int badgeCount) throws ShortcutBadgeException;
}
