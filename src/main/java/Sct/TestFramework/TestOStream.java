/*
 * Is the in-memory write side of the test framework: each write appends one named entry to a
 * single TestStreamData, and the signed flag is dropped. Unlike OStreamFile, it keeps the names,
 * so a read under the wrong name can be caught.
 */
package Sct.TestFramework;

import Sct.OStream;

/**
 * Adds each written value to a TestStreamData, boxed for a single value and the array itself for
 * an array, so that a TestIStream on the same data reads exactly what was written.
 */
public class TestOStream implements OStream
{
    /**
     * Created with the stream, one per TestOStream, and never replaced.
     */
    private TestStreamData data = new TestStreamData();

    /** The live data: values written later still reach it */
    public TestStreamData getData()
    {
        return data;
    }

    /**
     * Single values are boxed with valueOf, so a reader gets a Boolean, Integer and so on back.
     */
    public void writeBoolean(String name, boolean value) { data.add(name, Boolean.valueOf(value)); }
    public void writeBooleanArray(String name, boolean[] value) { data.add(name, value); }
    public void writeByte(String name, byte value, boolean signed) { data.add(name, Byte.valueOf(value)); }
    public void writeByteArray(String name, byte[] value, boolean signed) { data.add(name, value); }
    public void writeDouble(String name, double value) { data.add(name, Double.valueOf(value)); }
    public void writeDoubleArray(String name, double[] value) { data.add(name, value); }
    public void writeFloat(String name, float value) { data.add(name, Float.valueOf(value)); }
    public void writeFloatArray(String name, float[] value) { data.add(name, value); }
    public void writeInt(String name, int value, boolean signed) { data.add(name, Integer.valueOf(value)); }
    public void writeIntArray(String name, int[] value, boolean signed) { data.add(name, value); }
    public void writeLong(String name, long value, boolean signed) { data.add(name, Long.valueOf(value)); }
    public void writeLongArray(String name, long[] value, boolean signed) { data.add(name, value); }
    public void writeShort(String name, short value, boolean signed) { data.add(name, Short.valueOf(value)); }
    public void writeShortArray(String name, short[] value, boolean signed) { data.add(name, value); }
    public void writeString(String name, String value) { data.add(name, value); }
    public void writeStringArray(String name, String[] value) { data.add(name, value); }
}
