/*
 * WildcardType with at most one lower bound and exactly one upper bound, where a null lower bound
 * means none.
 */
package cn.veltanix.sign.android.reflect;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

final class WildcardTypeImpl
    implements Serializable, WildcardType
{

    WildcardTypeImpl(Type type, Type type1)
    {
        lowerBound = type;
        upperBound = type1;
    }

    public final boolean equals(Object obj)
    {
        return (obj instanceof WildcardType) && TypeUtils.typesEqual(this, (WildcardType)obj);
    }

    /**
     * Returns the shared empty array when there is no lower bound, otherwise a new one-element
     * array.
     */
    public final Type[] getLowerBounds()
    {
        if(lowerBound != null)
            return (new Type[] {
                lowerBound
            });
        else
            return TypeUtils.EMPTY_TYPES;
    }

    public final Type[] getUpperBounds()
    {
        return (new Type[] {
            upperBound
        });
    }

    public final int hashCode()
    {
        // Mirrors Arrays.hashCode of the bound arrays: an empty array hashes to 1 and a single
        // bound b to 31 + b.hashCode(), and the two are XORed.
        int i;
        if(lowerBound != null)
            i = 31 + lowerBound.hashCode();
        else
            i = 1;
        return i ^ (31 + upperBound.hashCode());
    }

    public final String toString()
    {
        if(lowerBound != null)
            return (new StringBuilder("? super ")).append(TypeUtils.typeToString(lowerBound)).toString();
        // With no lower bound, an Object upper bound prints as ? and any other bound prints as,
        // for example, ? extends java.lang.Number.
        if(upperBound == Object.class)
            return "?";
        else
            return (new StringBuilder("? extends ")).append(TypeUtils.typeToString(upperBound)).toString();
    }

    private Type lowerBound;
    private Type upperBound;
}
