/*
 * GenericArrayType holding one component type; equals defers to TypeUtils.typesEqual, so it
 * matches any GenericArrayType with an equal component, and hashCode uses the component's hash to
 * stay consistent with that.
 */
package cn.veltanix.sign.android.reflect;

import java.io.Serializable;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

final class GenericArrayTypeImpl
    implements Serializable, GenericArrayType
{

    GenericArrayTypeImpl(Type type)
    {
        componentType = type;
    }

    public final boolean equals(Object obj)
    {
        return (obj instanceof GenericArrayType) && TypeUtils.typesEqual(this, (GenericArrayType)obj);
    }

    public final Type getGenericComponentType()
    {
        return componentType;
    }

    public final int hashCode()
    {
        return componentType.hashCode();
    }

    public final String toString()
    {
        // A Class component prints through getName, while other component types print through
        // their own toString.
        return (new StringBuilder(String.valueOf(TypeUtils.typeToString(componentType)))).append("[]").toString();
    }

    private Type componentType;
}
