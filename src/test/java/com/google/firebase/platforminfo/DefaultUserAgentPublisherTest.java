/*
 * Checks DefaultUserAgentPublisher.component(): it must provide UserAgentPublisher and depend on
 * LibraryVersion, and its factory, given a container whose only set is two versions, must build a
 * publisher whose javaSDKVersionUserAgent field holds each name/version pair joined by a space.
 */
package com.google.firebase.platforminfo;

import static org.junit.Assert.assertEquals;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class DefaultUserAgentPublisherTest {
    @Test
    public void theComponentsFactoryJoinsEveryLibraryVersionInTheContainer() throws Exception {
        Component<UserAgentPublisher> component = DefaultUserAgentPublisher.component();
        assertEquals(Collections.singleton(UserAgentPublisher.class), component.getProvidedInterfaces());
        assertEquals(LibraryVersion.class, component.getDependencies().iterator().next().getInterface());

        // LinkedHashSet keeps insertion order, so the joined text has a fixed order to compare
        // against.
        Set<LibraryVersion> versions = new LinkedHashSet<>(Arrays.asList(version("fire-core", "19.3.0"), version("kotlin", "1.3.72")));
        UserAgentPublisher publisher = component.getFactory().create(new ComponentContainer() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> Set<T> setOf(Class<T> type) {
                // Only a request for LibraryVersion gets the set; any other type gets null.
                return type == LibraryVersion.class ? (Set<T>) versions : null;
            }
        });

        // The field is read by reflection, setAccessible letting the test reach it whatever its
        // access.
        Field text = DefaultUserAgentPublisher.class.getDeclaredField("javaSDKVersionUserAgent");
        text.setAccessible(true);
        assertEquals("fire-core/19.3.0 kotlin/1.3.72", text.get(publisher));
    }

    private static LibraryVersion version(final String name, final String version) {
        return new LibraryVersion() {
            @Override
            public String getLibraryName() {
                return name;
            }

            @Override
            public String getVersion() {
                return version;
            }
        };
    }
}
