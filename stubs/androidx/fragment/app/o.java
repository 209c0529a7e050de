// Stand-in for the AndroidX fragment transaction: replacements that take effect on commit.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class o {
    private final i manager;
    private final List<Object[]> replacements = new ArrayList<>();

    o(i manager) {
        this.manager = manager;
    }

    /** Puts the fragment in the container, in place of what was there. */
    public o a(int containerId, c fragment) {
        replacements.add(new Object[]{containerId, fragment});
        return this;
    }

    /** Commits. */
    public int c() {
        for (Object[] replacement : replacements) {
            manager.replace((Integer) replacement[0], (c) replacement[1]);
        }
        return 0;
    }
}
