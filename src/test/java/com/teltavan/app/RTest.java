/*
 * Reads every static int in R's nested classes by reflection and checks each id: top byte 0x7f,
 * one type byte per class not shared with other classes, and no id repeated.
 */
package com.teltavan.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {
  @Test
  public void idsAreAppResourceIdsWithOneTypePerClassAndNoRepeats() throws Exception {
    Map<Integer, String> typeOwners = new HashMap<>();
    Set<Integer> ids = new HashSet<>();
    Class<?>[] types = R.class.getDeclaredClasses();
    // Adding or removing a nested class in R fails here until this count changes.
    assertEquals(7, types.length);
    for (Class<?> type : types) {
      Integer typeByte = null;
      for (Field field : type.getDeclaredFields()) {
        int id = field.getInt(null);
        String name = type.getSimpleName() + "." + field.getName();
        assertEquals(name + " package", 0x7f, id >>> 24);
        // Bits 16 to 23; 0x7f020005 gives 0x02.
        int fieldType = (id >>> 16) & 0xff;
        if (typeByte == null) {
          typeByte = fieldType;
          // put returns the earlier owner, non-null if another class already took this byte.
          String owner = typeOwners.put(typeByte, type.getSimpleName());
          assertTrue(name + " type shared with " + owner, owner == null);
        }
        assertEquals(name + " type", typeByte.intValue(), fieldType);
        assertTrue(name + " repeats an id", ids.add(id));
      }
      assertNotNull(type.getSimpleName() + " has no ids", typeByte);
    }
  }
}
