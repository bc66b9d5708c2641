/*
 * Checks that ClassUtils.toObjectClass maps the Kotlin class for int to Integer and returns the
 * class for String unchanged.
 */
package app.reflect;

import static org.junit.Assert.assertSame;

import kotlin.jvm.JvmClassMappingKt;

import org.junit.Test;

public class ClassUtilsTest {
    @Test
    public void aPrimitivesClassGivesItsWrapperAndOthersStayAsTheyAre() {
        assertSame(Integer.class, ClassUtils.toObjectClass(JvmClassMappingKt.getKotlinClass(int.class)));
        assertSame(String.class, ClassUtils.toObjectClass(JvmClassMappingKt.getKotlinClass(String.class)));
    }
}
