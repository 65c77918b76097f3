/*
 * Orders LocusPersonLists entries by their getIsChar initial. "@" goes ahead of everything, "#"
 * goes after everything, and other initials follow String.compareTo order; compare casts both raw
 * arguments and delegates to compareByInitial.
 */
package cn.telvobex.feep.location.util;

import cn.telvobex.feep.location.bean.LocusPersonLists;

import java.util.Comparator;

public class PersonLocusComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        LocusPersonLists person1 = (LocusPersonLists) o1;
        LocusPersonLists person2 = (LocusPersonLists) o2;
        return compareByInitial(person1, person2);
    }


    public int compareByInitial(LocusPersonLists person1, LocusPersonLists person2) {
        if (("@".equals(person1.getIsChar()) && "@".equals(person2.getIsChar()))
                || ("#".equals(person1.getIsChar()) && "#".equals(person2.getIsChar()))) {
            return 0;
        } else if ("@".equals(person1.getIsChar()) || "#".equals(person2.getIsChar())) {
            return -1;
        } else if ("#".equals(person1.getIsChar()) || "@".equals(person2.getIsChar())) {
            return 1;
        } else {
            return person1.getIsChar().compareTo(person2.getIsChar());
        }
    }
}
