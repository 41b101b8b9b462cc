/*
 * Reads back, through a buffered DataInputStream, the binary values that OStreamFile writes, one
 * call per value. Values must be read in the order and with the types they were written. Each
 * array is read as an int length and then that many elements, so a wrong type or an out-of-order
 * read shifts every later value. Running past the end of the file throws EOFException.
 */
package Sct.File;

import Sct.IStream;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Reads the values of a file written by OStreamFile, in the order they were written. Names are not
 * stored, so they are not checked.
 */
public class IStreamFile implements IStream
{
    /**
     * Opened by the constructor and held until close; every read advances the same position in the
     * file.
     */
    private DataInputStream in;

    /**
     * Throws FileNotFoundException when the file that name.getName() gives does not exist, and
     * nothing is opened in that case.
     */
    public IStreamFile(NameFile name) throws IOException
    {
        in = new DataInputStream(new BufferedInputStream(new FileInputStream(name.getName())));
    }

    /**
     * Releases the file; ObjectManagerFile.readObject calls this in a finally block.
     */
    public void close() throws IOException
    {
        in.close();
    }

    public boolean readBoolean(String name) throws IOException
    {
        return in.readBoolean();
    }

    public boolean[] readBooleanArray(String name) throws IOException
    {
        // The length comes first: for {true, false} the file holds the int 2 and then two one-byte
        // booleans.
        boolean[] value = new boolean[in.readInt()];
        for(int i = 0; i < value.length; i++) value[i] = in.readBoolean();
        return value;
    }

    public byte readByte(String name) throws IOException
    {
        return in.readByte();
    }

    public byte[] readByteArray(String name) throws IOException
    {
        byte[] value = new byte[in.readInt()];
        // readFully keeps reading until the array is full, or throws EOFException if the file ends
        // first; a length of 0 reads nothing.
        in.readFully(value);
        return value;
    }

    public double readDouble(String name) throws IOException
    {
        return in.readDouble();
    }

    public double[] readDoubleArray(String name) throws IOException
    {
        double[] value = new double[in.readInt()];
        for(int i = 0; i < value.length; i++) value[i] = in.readDouble();
        return value;
    }

    public float readFloat(String name) throws IOException
    {
        return in.readFloat();
    }

    public float[] readFloatArray(String name) throws IOException
    {
        float[] value = new float[in.readInt()];
        for(int i = 0; i < value.length; i++) value[i] = in.readFloat();
        return value;
    }

    public int readInt(String name) throws IOException
    {
        return in.readInt();
    }

    public int[] readIntArray(String name) throws IOException
    {
        int[] value = new int[in.readInt()];
        for(int i = 0; i < value.length; i++) value[i] = in.readInt();
        return value;
    }

    public long readLong(String name) throws IOException
    {
        return in.readLong();
    }

    public long[] readLongArray(String name) throws IOException
    {
        long[] value = new long[in.readInt()];
        for(int i = 0; i < value.length; i++) value[i] = in.readLong();
        return value;
    }

    public short readShort(String name) throws IOException
    {
        return in.readShort();
    }

    public short[] readShortArray(String name) throws IOException
    {
        short[] value = new short[in.readInt()];
        for(int i = 0; i < value.length; i++) value[i] = in.readShort();
        return value;
    }

    public String readString(String name) throws IOException
    {
        // readUTF takes a two-byte length and then modified UTF-8, the form that writeUTF writes.
        return in.readUTF();
    }

    public String[] readStringArray(String name) throws IOException
    {
        String[] value = new String[in.readInt()];
        for(int i = 0; i < value.length; i++) value[i] = in.readUTF();
        return value;
    }
}
