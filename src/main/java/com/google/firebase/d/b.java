package com.google.firebase.d;

import com.google.firebase.components.n;

import java.util.Iterator;
import java.util.Set;

public class b
    implements g
{

    private final String a;
    private final d b_3;

    b(Set<e> set, d value)
    {
        // The set is joined once here, so later changes to it do not affect this instance.
        a = a(set);
        b_3 = value;
    }

    // Joins every entry as "a/b", separated by spaces
    private static String a(Set<e> set)
    {
        StringBuilder stringbuilder = new StringBuilder();
        Iterator<e> iterator = set.iterator();
        do
        {
            if (!iterator.hasNext())
            {
                break;
            }
            e entry = iterator.next();
            stringbuilder.append(entry.a()).append('/').append(entry.b());
            // A space is added only when another entry follows, so there is no trailing space; an
            // empty set gives "".
            if (iterator.hasNext())
            {
                stringbuilder.append(' ');
            }
        } while (true);
        return stringbuilder.toString();
    }

    public static com.google.firebase.components.b<g> a()
    {
        return com.google.firebase.components.b.a(g.class).a(n.b(e.class)).a(c.a()).c();
    }

    static g access$3700(com.google.firebase.components.e container)
    {
        return new b(container.b(e.class), d.a());
    }

}
