/*
 * Checks the equality, hashing and toString of c_2 and of i built on it. c_2 over a primitive and
 * over its wrapper must be equal with equal hashes, another type must differ, and a null class
 * must be rejected in the constructor. For i, the test requires equality to follow owner type,
 * name and receiver, while the hash must not change with the receiver.
 */
package e.m.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class ReferencesTest {

    @Test
    public void classReferencesCompareByObjectTypeAndSayReflectionIsMissing() {
        // int.class and Integer.class must compare equal, so comparison goes by the boxed object
        // type.
        assertEquals(new c_2(Integer.class), new c_2(int.class));
        assertEquals(new c_2(Integer.class).hashCode(), new c_2(int.class).hashCode());
        assertNotEquals(new c_2(Long.class), new c_2(int.class));
        assertEquals("int (Kotlin reflection is not available)", new c_2(int.class).toString());
        // The NullPointerException must come from the constructor itself, not from a later use.
        assertThrows(NullPointerException.class, () -> new c_2(null));
    }

    @Test
    public void propertyReferencesCompareByOwnerNameSignatureAndReceiver() {
        c_2 owner = new c_2(String.class);
        i length = new i(null, owner, "length", "getLength()I");
        // A fresh c_2 over the same class must count as the same owner as the shared one.
        assertEquals(length, new i(null, new c_2(String.class), "length", "getLength()I"));
        assertNotEquals(length, new i(null, owner, "size", "getLength()I"));
        // A bound receiver against a null one must make the two unequal.
        assertNotEquals(length, new i("bound", owner, "length", "getLength()I"));
        // Receivers that are equal by equals() must give equal results.
        assertEquals(new i(String.valueOf(1), owner, "length", "getLength()I"),
                new i(String.valueOf(1), owner, "length", "getLength()I"));
        // Only hashes are compared: a different receiver must keep the hash the same, even though
        // it made the objects unequal above.
        assertEquals(length.hashCode(), new i("bound", owner, "length", "getLength()I").hashCode());
        assertEquals("property length (Kotlin reflection is not available)", length.toString());
    }
}
