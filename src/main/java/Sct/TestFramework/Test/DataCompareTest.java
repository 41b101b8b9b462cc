/*
 * Tests DataCompare.compare on small fixed objects. Each case changes one field of a fresh Sample
 * and checks the chain of DataCompareFailure entries left in DataCompare.lastFailure. Each entry
 * holds its text, the field, the objects and the cause one level down, so nested mismatches are
 * checked through cause.cause.
 */
package Sct.TestFramework.Test;

import Sct.TestFramework.DataCompare;
import Sct.TestFramework.DataCompareFailure;

import java.util.HashSet;
import java.util.Set;

import junit.framework.TestCase;

/** Class to test DataCompare */
public class DataCompareTest extends TestCase
{
    public void testEqualObjects()
    {
        assertTrue(DataCompare.compare(null, null));
        assertTrue(DataCompare.compare(new Sample(), new Sample()));

        // Equal strings stay equal when only one has computed its hash
        Sample plain = new Sample(), hashed = new Sample();
        // StringBuilder gives two distinct String objects instead of the one shared literal, and
        // hashCode stores the hash in one of them only.
        plain.text = new StringBuilder("text").toString();
        hashed.text = new StringBuilder("text").toString();
        hashed.text.hashCode();
        assertTrue(DataCompare.compare(plain, hashed));
    }

    /** A mismatch in the object itself, in its superclass and in a nested object */
    public void testPrimitiveAndNestedDifferences()
    {
        Sample other = new Sample();
        other.number = 2;
        DataCompareFailure failure = failure(new Sample(), other);
        // The top entry names the kind of mismatch, and its cause names the field and the values,
        // here 1 and 2 for number.
        assertEquals("Primitives not equal", failure.text);
        assertEquals("Primitives aren't equal 1 and 2", failure.cause.text);
        assertEquals("number", failure.cause.field.getName());

        other = new Sample();
        other.inherited = 8;
        // inherited is declared in Base, so the superclass's fields are compared too.
        assertEquals("Primitives aren't equal 7 and 8", failure(new Sample(), other).cause.text);

        other = new Sample();
        other.text = "other";
        assertEquals("Strings aren't equal text and other", failure(new Sample(), other).cause.text);

        other = new Sample();
        other.nested.depth = 9;
        failure = failure(new Sample(), other);
        assertEquals("Objects not equal", failure.text);
        // A nested mismatch adds a level: the outer entry names the field nested, the next one the
        // kind, and the third the values 3 and 9.
        assertEquals("nested", failure.field.getName());
        assertEquals("Primitives not equal", failure.cause.text);
        assertEquals("Primitives aren't equal 3 and 9", failure.cause.cause.text);
        // The report runs from the outer object inward
        String report = failure.toString();
        assertTrue(report.indexOf("Objects not equal") < report.indexOf("Primitives aren't equal 3 and 9"));
    }

    public void testArrayDifferences()
    {
        Sample other = new Sample();
        other.values = new int[] {1, 2};
        DataCompareFailure failure = failure(new Sample(), other);
        assertEquals("Arrays not equal", failure.text);
        assertEquals("Arrays different lengths: 3 and 2", failure.cause.text);
        assertEquals("values", failure.cause.field.getName());
        // o2 is the Sample holding the array, not the array itself.
        assertSame(other, failure.cause.o2);

        other.values = new int[] {1, 2, 4};
        // With equal lengths the elements are compared; index 2 differs, 3 against 4.
        assertEquals("Primitive element 2 not equal: 3 and 4", failure(new Sample(), other).cause.text);

        other.values = null;
        assertEquals("One array is null, the other aint", failure(new Sample(), other).cause.text);

        other = new Sample();
        other.inners[0].depth = 5;
        // Skips the top entry; inners[0] differs in depth, and that mismatch sits two levels below
        // the element entry.
        failure = failure(new Sample(), other).cause;
        assertTrue(failure.text.startsWith("Object element 0 not equal"));
        assertEquals("Primitives aren't equal 4 and 5", failure.cause.cause.text);
    }

    public void testNullAndClassMismatch()
    {
        assertEquals("One object is null and the other aint", failure(new Sample(), null).text);
        assertEquals("One object is null and the other aint", failure(null, new Sample()).text);
        // Sample extends Base, yet a Base and a Sample count as different classes.
        assertEquals("Objects are of different classes", failure(new Base(), new Sample()).text);
    }

    /** Ignored fields are skipped at every depth, and static fields are never compared */
    public void testSkippedFields() throws NoSuchFieldException
    {
        Sample other = new Sample();
        other.number = 2;
        other.nested.depth = 9;
        Set ignore = new HashSet();
        // Fields are ignored by their Field object, looked up on the declaring class; Inner.depth
        // is skipped inside nested as well.
        ignore.add(Sample.class.getDeclaredField("number"));
        ignore.add(Inner.class.getDeclaredField("depth"));
        assertTrue(DataCompare.compare(new Sample(), other, ignore));

        assertTrue(DataCompare.compare(new Looped(), new Looped()));
    }

    private DataCompareFailure failure(Object o1, Object o2)
    {
        // lastFailure is read straight after the failing compare, so it describes that call.
        assertFalse(DataCompare.compare(o1, o2));
        return DataCompare.lastFailure;
    }

    public static class Base
    {
        int inherited = 7;
    }

    /**
     * Every field has a fixed default, so two fresh Samples are equal and one changed field is the
     * only difference.
     */
    public static class Sample extends Base
    {
        int number = 1;
        double ratio = 2.5;
        String text = "text";
        Inner nested = new Inner(3);
        int values[] = {1, 2, 3};
        Inner inners[] = {new Inner(4)};
    }

    public static class Inner
    {
        int depth;

        Inner(int depth)
        {
            this.depth = depth;
        }
    }

    /** If static fields were compared, shared against shared would recurse without end */
    public static class Looped
    {
        static Looped shared = new Looped();
        int value = 1;
    }
}
