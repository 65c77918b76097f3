/*
 * ParameterizedType holding an owner, a raw type and type arguments, with equals, hashCode and
 * toString built on TypeUtils, so it compares equal to other ParameterizedType implementations
 * whose parts match.
 */
package cn.veltanix.sign.android.reflect;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

final class ParameterizedTypeImpl
    implements Serializable, ParameterizedType
{

    ParameterizedTypeImpl(Type type, Type type1, Type type2[])
    {
        ownerType = type;
        rawType = type1;
        actualTypeArguments = type2;
    }

    public final boolean equals(Object obj)
    {
        return (obj instanceof ParameterizedType) && TypeUtils.typesEqual(this, (ParameterizedType)obj);
    }

    public final Type[] getActualTypeArguments()
    {
        // Returns a copy, so callers cannot change the stored arguments.
        return (Type[])actualTypeArguments.clone();
    }

    public final Type getOwnerType()
    {
        return ownerType;
    }

    public final Type getRawType()
    {
        return rawType;
    }

    public final int hashCode()
    {
        // XORs the raw type's hash, the argument array's hash and the owner's hash, using 0 for a
        // null owner.
        int i = rawType.hashCode() ^ Arrays.hashCode(actualTypeArguments);
        int j = TypeUtils.hashCodeOrZero(ownerType);
        return j ^ i;
    }

    public final String toString()
    {
        // Pre-sizes about 30 characters per name; java.util.Map with String and Integer prints
        // java.util.Map<java.lang.String, java.lang.Integer>, and with no arguments only the raw
        // name is printed.
        StringBuilder stringbuilder = new StringBuilder(30 * (1 + actualTypeArguments.length));
        stringbuilder.append(TypeUtils.typeToString(rawType));
        if(actualTypeArguments.length == 0)
            return stringbuilder.toString();
        stringbuilder.append("<").append(TypeUtils.typeToString(actualTypeArguments[0]));
        int i = 1;
        do
        {
            if(i >= actualTypeArguments.length)
                break;
            stringbuilder.append(", ").append(TypeUtils.typeToString(actualTypeArguments[i]));
            i++;
        } while(true);
        return stringbuilder.append(">").toString();
    }

    private Type actualTypeArguments[];
    private Type ownerType;
    private Type rawType;
}
