/*
 * Builds and parses Information Service names for stored objects, so the result of getName parses
 * back into the same server, class name and unique ID.
 */
package Sct.IS;

import Sct.Name;
import Sct.Serializable;

/**
 * The name of an object in the Information Service: server, ".", the class name with each "." as
 * "::", ".", then the unique ID. Only the name is made; no server is contacted.
 */
public class NameIS implements Name
{
    private String server;
    private String className;
    private String uniqueID;

    public NameIS(Serializable object)
    {
        this(object.getClassName(), object.getUniqueID());
    }

    public NameIS(String className, String uniqueID)
    {
        // Names made from a class name and ID always use the server Default.
        this.server = "Default";
        this.className = className;
        this.uniqueID = uniqueID;
    }

    /** The server ends at the first ".", the class name at the next; the unique ID may hold dots */
    public NameIS(String isName)
    {
        // The name must hold two dots. For example, Default.Sct::X.ID.2 gives first 7 and second
        // 14, so the server is Default, the class is Sct.X and the ID is ID.2.
        int first = isName.indexOf('.');
        int second = isName.indexOf('.', first + 1);

        server = isName.substring(0, first);
        className = isName.substring(first + 1, second).replace("::", ".");
        uniqueID = isName.substring(second + 1);
    }

    public String getName()
    {
        return server + "." + className.replace(".", "::") + "." + uniqueID;
    }

    public String getISServer()
    {
        return server;
    }

    public String getClassName()
    {
        return className;
    }

    public String getUniqueID()
    {
        return uniqueID;
    }
}
