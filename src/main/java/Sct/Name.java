/*
 * Lets callers hold the name that writeObject(Serializable) returns without knowing its form.
 */
package Sct;

/** The name under which an ObjectManager stored a Serializable */
public interface Name
{
    public String getName();
}
