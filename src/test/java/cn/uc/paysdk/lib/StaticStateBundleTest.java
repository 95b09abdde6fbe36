/*
 * Checks that StaticStateBundle.restoreFromBundle copies saved values back into its static fields,
 * each keyed by the field's name.
 */
package cn.uc.paysdk.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Bundle;

import cn.uc.paysdk.lib.bundle.StaticStateBundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StaticStateBundleTest {
    @Test
    public void restoresTheStaticFieldsFromTheBundle() {
        Exception error = new IllegalStateException("lost");
        Bundle bundle = new Bundle();
        // Each key set here matches a field checked below, and autoFlush has no key at all.
        bundle.putInt("mode", StaticStateBundle.MODE_THIRD);
        bundle.putBoolean("debugMode", true);
        bundle.putLong("lastUpdateTime", 1234L);
        bundle.putString("currentTarget", StaticStateBundle.OTHER_LABEL);
        bundle.putSerializable("lastError", error);

        // The fields are static, so this call changes state that any later code in the same JVM
        // sees.
        StaticStateBundle.restoreFromBundle(bundle);

        assertEquals(StaticStateBundle.MODE_THIRD, StaticStateBundle.mode);
        assertEquals(true, StaticStateBundle.debugMode);
        assertEquals(1234L, StaticStateBundle.lastUpdateTime);
        assertEquals(StaticStateBundle.OTHER_LABEL, StaticStateBundle.currentTarget);
        // The serializable error comes back as the very instance that was put in, not a copy.
        assertSame(error, StaticStateBundle.lastError);
        // A key left out of the bundle resets its field.
        assertEquals(false, StaticStateBundle.autoFlush);
    }
}
