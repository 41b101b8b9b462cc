/*
 * Adds the unique ID that, together with the class name, forms the name the object is stored
 * under.
 */
package Sct;

/** A Streamable that an ObjectManager can store on its own, found again by class name and unique ID */
public interface Serializable extends Streamable
{
    public String getUniqueID();
}
