/*
 * Wraps a private, initially empty ArrayList of Object with no accessors.
 */
package cn.renvetia.function.collection;

import java.util.ArrayList;
import java.util.List;

public class ObjectList {
    private List<Object> items = new ArrayList<>();
}
