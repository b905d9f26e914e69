/*
 * Exercises the shared MaterialStyleables instances: createEmptySet must give a new,
 * insertion-ordered set on every call, and loadValue must read whatever flag FlagSupplier
 * currently holds.
 */
package app.ui.styleable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Set;

import config.FlagStore;
import flags.FlagSupplier;

@RunWith(RobolectricTestRunner.class)
public class MaterialStyleablesTest {

    @SuppressWarnings("unchecked")
    @Test
    public void createEmptySetGivesNewInsertionOrderedSet() {
        Set<Object> first = (Set<Object>) MaterialStyleables.primaryInstance.createEmptySet();
        Set<Object> second = (Set<Object>) MaterialStyleables.primaryInstance.createEmptySet();
        assertNotSame(first, second);
        first.add("z");
        first.add("a");
        first.add("z");
        // Adding z, a, z keeps one z and iterates z then a, and filling the first set leaves the
        // second one empty.
        assertEquals(Arrays.asList("z", "a"), new ArrayList<>(first));
        assertTrue(second.isEmpty());
    }

    @Test
    public void loadValueReadsCurrentFlag() {
        // The expected Boolean.FALSE is the value held by FlagStore.defaults.
        assertEquals(Boolean.FALSE, MaterialStyleables.primaryInstance.loadValue());
        // Flag has a single method, so a lambda returning "on" serves as the new current flag.
        FlagSupplier.instance.set(() -> "on");
        try {
            assertEquals("on", MaterialStyleables.secondaryInstance.loadValue());
        } finally {
            // FlagSupplier.instance is static, so the default flag is restored for later tests
            // even when the assertion fails.
            FlagSupplier.instance.set(FlagStore.defaults);
        }
    }
}
