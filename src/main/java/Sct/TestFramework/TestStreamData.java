/*
 * Holds named values in a first-in first-out queue: add appends, and get removes the head and
 * returns its value only if the name matches.
 */
package Sct.TestFramework;

import java.io.IOException;
import java.util.LinkedList;
import java.util.NoSuchElementException;

public class TestStreamData
{
    private LinkedList list;



    public TestStreamData()
    {
        list = new LinkedList();
    }


    public void add(String name, Object data)
    {
        DataItem item = new DataItem();
        item.name = name;
        item.data = data;
        list.add(item);
    }

    public Object get(String name) throws IOException
    {
        DataItem item;
        try
        {
            item = (DataItem)list.removeFirst();
        }
        catch (NoSuchElementException e)
        {
            IOException e2 = new IOException("Tried to read too many items.");
            e2.initCause(e);
            throw e2;
        }

        // The head is already removed here, so after add("x",1) and add("y",2), get("y") fails,
        // and a following get("y") then returns 2.
        if(!item.name.equals(name))
            throw new IOException("Tried to read wrong data item.\nRequested: " + name + " Have: " + item.name);

        return item.data;
    }


    private class DataItem
    {
        String name;
        Object data;
    }
}
