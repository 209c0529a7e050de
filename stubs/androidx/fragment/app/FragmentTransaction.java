// Stand-in for the AndroidX fragment transaction: replacements that take effect on commit.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class FragmentTransaction {
    private final FragmentManager manager;
    private final List<Object[]> replacements = new ArrayList<>();

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    /** Puts the fragment in the container, in place of what was there. */
    public FragmentTransaction replace(int containerId, Fragment fragment) {
        replacements.add(new Object[]{containerId, fragment});
        return this;
    }

    /**
     * Replaces at once and returns 0; AndroidX schedules the replacements for later.
     */
    public int commit() {
        for (Object[] replacement : replacements) {
            manager.replace((Integer) replacement[0], (Fragment) replacement[1]);
        }
        return 0;
    }
}
