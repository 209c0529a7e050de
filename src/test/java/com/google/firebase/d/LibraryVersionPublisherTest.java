package com.google.firebase.d;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public class LibraryVersionPublisherTest {
    @Test
    public void theComponentsFactoryJoinsEveryLibraryVersionInTheContainer() throws Exception {
        com.google.firebase.components.b<g> component = b.a();
        assertEquals(g.class, component.a());
        assertEquals(e.class, component.b().iterator().next().a());

        Set<e> versions = new LinkedHashSet<>(Arrays.asList(version("fire-core", "19.3.0"), version("kotlin", "1.3.72")));
        g publisher = component.d().a(new com.google.firebase.components.e() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> Set<T> b(Class<T> type) {
                return type == e.class ? (Set<T>) versions : null;
            }
        });

        Field text = b.class.getDeclaredField("a");
        text.setAccessible(true);
        assertEquals("fire-core/19.3.0 kotlin/1.3.72", text.get(publisher));
    }

    private static e version(final String name, final String version) {
        return new e() {
            @Override
            public String a() {
                return name;
            }

            @Override
            public String b() {
                return version;
            }
        };
    }
}
