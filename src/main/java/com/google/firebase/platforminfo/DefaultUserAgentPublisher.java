/*
 * Gathers the LibraryVersion components registered with the component container into one
 * space-separated user-agent string and exposes it as a UserAgentPublisher. component() declares
 * the set dependency and names create as the factory; create takes that set from the container and
 * pairs it with the GlobalLibraryVersionRegistrar instance. For two entries named a and b with
 * versions 1 and 2, the string becomes "a/1 b/2", in the set's iteration order.
 */
package com.google.firebase.platforminfo;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

public class DefaultUserAgentPublisher
    implements UserAgentPublisher
{

    private final String javaSDKVersionUserAgent;
    /**
     * Stored as given; create always passes the instance that
     * GlobalLibraryVersionRegistrar.getInstance() returns.
     */
    private final GlobalLibraryVersionRegistrar gamesSDKRegistrar;

    DefaultUserAgentPublisher(Set<LibraryVersion> set, GlobalLibraryVersionRegistrar value)
    {
        // The set is joined once here, so later changes to it do not affect this instance.
        javaSDKVersionUserAgent = toUserAgent(set);
        gamesSDKRegistrar = value;
    }

    // Joins every entry as "name/version", separated by spaces
    private static String toUserAgent(Set<LibraryVersion> set)
    {
        StringBuilder stringbuilder = new StringBuilder();
        Iterator<LibraryVersion> iterator = set.iterator();
        // The exit test sits at the top of the loop, so an empty set leaves before any append.
        do
        {
            if (!iterator.hasNext())
            {
                break;
            }
            LibraryVersion entry = iterator.next();
            stringbuilder.append(entry.getLibraryName()).append('/').append(entry.getVersion());
            // A space is added only when another entry follows, so there is no trailing space; an
            // empty set gives "".
            if (iterator.hasNext())
            {
                stringbuilder.append(' ');
            }
        } while (true);
        return stringbuilder.toString();
    }

    public static Component<UserAgentPublisher> component()
    {
        // Dependency.setOf makes the container gather every LibraryVersion provider, even when
        // there are none, into one set for create.
        return Component.builder(UserAgentPublisher.class).add(Dependency.setOf(LibraryVersion.class)).factory(DefaultUserAgentPublisher::create).build();
    }

    static UserAgentPublisher create(ComponentContainer container)
    {
        return new DefaultUserAgentPublisher(container.setOf(LibraryVersion.class), GlobalLibraryVersionRegistrar.getInstance());
    }

}
