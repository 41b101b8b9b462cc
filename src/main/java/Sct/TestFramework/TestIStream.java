/*
 * Reads typed values for one object back out of a TestStreamData, implementing IStream. Every read
 * method takes the next queued item through data.get, which checks the requested name. It returns
 * the value only if its runtime type exactly matches the requested type. Otherwise it throws an
 * IOException that gives the field name, the stored class and the value. Values must therefore be
 * read in the same order, and under the same names, as they were queued.
 */
package Sct.TestFramework;

import Sct.IStream;

import java.io.IOException;

public class TestIStream implements IStream
{
    /**
     * Queue of named values that this stream consumes; each read removes one item from it.
     */
    private TestStreamData data;

    public TestIStream(TestStreamData data)
    {
        this.data = data;
    }


    public boolean readBoolean(String name) throws IOException
    {
        // data.get removes the head item even when this method then rejects its type, so the next
        // call sees the following item.
        Object obj = data.get(name);

        // The check is on the boxed wrapper type, so only a stored Boolean passes; no conversion
        // from other types or strings is attempted.
        if(obj instanceof Boolean)
            return ((Boolean)obj).booleanValue();

        throw new IOException("Could not read a boolean\nName: " + name + "\nClass: " + obj.getClass() + "\nValue: " + obj);
    }

    public boolean[] readBooleanArray(String name) throws IOException
    {
        Object obj = data.get(name);

        // The array is returned as the very object held in the data, not a copy, so changes the
        // caller makes are seen by anything else holding that array.
        if(obj instanceof boolean[])
            return (boolean[])obj;

        throw new IOException("Could not read a boolean[]\nName: " + name + "\nClass: " + obj.getClass() + "\nValue: " + obj);
    }



    public byte readByte(String name) throws IOException
    {
        Object obj = data.get(name);

        // The type must match exactly, with no widening: a value queued as Integer 7 is rejected
        // here even though 7 fits in a byte.
        if(obj instanceof Byte)
            return ((Byte)obj).byteValue();

        throw new IOException("Could not read a byte\nName: " + name + "\nClass: " + obj.getClass() + "\nValue: " + obj);
    }

    public byte[] readByteArray(String name) throws IOException
    {
        Object obj = data.get(name);

        if(obj instanceof byte[])
            return (byte[])obj;

        throw new IOException("Could not read a byte[]\nName: " + name + "\nClass: " + obj.getClass() + "\nValue: " + obj);
    }



    public double readDouble(String name) throws IOException
    {
        Object obj = data.get(name);

        if(obj instanceof Double)
            return ((Double)obj).doubleValue();

        throw new IOException("Could not read a double\nName: " + name + "\nClass: " + obj.getClass() + "\nValue: " + obj);
    }

    public double[] readDoubleArray(String name) throws IOException
    {
        Object obj = data.get(name);

        if(obj instanceof double[])
            return (double[])obj;

        throw new IOException("Could not read a double[]\nName: " + name + "\nClass: " + obj.getClass() + "\nValue: " + obj);
    }



    public float readFloat(String name) throws IOException
    {
        Object obj = data.get(name);

        if(obj instanceof Float)
            return ((Float)obj).floatValue();

        throw new IOException("Could not read a float\nName: " + name + "\nClass: " + obj.getClass() + "\nValue: " + obj);
    }

    public float[] readFloatArray(String name) throws IOException
    {
        Object obj = data.get(name);

        if(obj instanceof float[])
            return (float[])obj;

        throw new IOException("Could not read a float[]\nName: " + name + "\nClass: " + obj.getClass() + "\nValue: " + obj);
    }



    public int readInt(String name) throws IOException
    {
        Object obj = data.get(name);

        // Only an Integer passes; a Short or Long holding the same number is rejected with the
        // IOException below.
        if(obj instanceof Integer)
            return ((Integer)obj).intValue();

        throw new IOException("Could not read an int\nName: " + name + "\nClass: " + obj.getClass() + "\nValue: " + obj);
    }

    public int[] readIntArray(String name) throws IOException
    {
        Object obj = data.get(name);

        if(obj instanceof int[])
            return (int[])obj;

        throw new IOException("Could not read an int[]\nName: " + name + "\nClass: " + obj.getClass() + "\nValue: " + obj);
    }



    public long readLong(String name) throws IOException
    {
        Object obj = data.get(name);

        // Only a Long is accepted; an Integer 5 queued under this name throws rather than widening
        // to 5L.
        if(obj instanceof Long)
            return ((Long)obj).longValue();

        throw new IOException("Could not read a long\nName: " + name + "\nClass: " + obj.getClass() + "\nValue: " + obj);
    }

    public long[] readLongArray(String name) throws IOException
    {
        Object obj = data.get(name);

        if(obj instanceof long[])
            return (long[])obj;

        throw new IOException("Could not read a long[]\nName: " + name + "\nClass: " + obj.getClass() + "\nValue: " + obj);
    }



    public short readShort(String name) throws IOException
    {
        Object obj = data.get(name);

        if(obj instanceof Short)
            return ((Short)obj).shortValue();

        throw new IOException("Could not read a short\nName: " + name + "\nClass: " + obj.getClass() + "\nValue: " + obj);
    }

    public short[] readShortArray(String name) throws IOException
    {
        Object obj = data.get(name);

        if(obj instanceof short[])
            return (short[])obj;

        throw new IOException("Could not read a short[]\nName: " + name + "\nClass: " + obj.getClass() + "\nValue: " + obj);
    }



    public String readString(String name) throws IOException
    {
        Object obj = data.get(name);

        // Only a String passes; other objects are not converted through toString.
        if(obj instanceof String)
            return (String)obj;

        throw new IOException("Could not read a String\nName: " + name + "\nClass: " + obj.getClass() + "\nValue: " + obj);
    }

    public String[] readStringArray(String name) throws IOException
    {
        Object obj = data.get(name);

        // Matches a String[] exactly, and hands it back without copying, like the other array
        // reads.
        if(obj instanceof String[])
            return (String[])obj;

        throw new IOException("Could not read a String[]\nName: " + name + "\nClass: " + obj.getClass() + "\nValue: " + obj);
    }
}
