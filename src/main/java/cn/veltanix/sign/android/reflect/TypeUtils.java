/*
 * Static helpers shared by the reflect type implementations: null-safe hashing, naming that prints
 * classes through getName, and structural equality across the kinds of Type. typesEqual is what
 * those implementations' equals methods call, so Types from different implementations compare
 * equal when their parts match.
 */
package cn.veltanix.sign.android.reflect;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.Arrays;

public final class TypeUtils
{

    static int hashCodeOrZero(Object obj)
    {
        return obj != null ? obj.hashCode() : 0;
    }

    /**
     * Non-class types use their own toString, so nested implementations print recursively; type1
     * must not be null.
     */
    public static String typeToString(Type type1)
    {
        return type1 instanceof Class ? ((Class)type1).getName() : type1.toString();
    }

    public static boolean typesEqual(Type type1, Type type2)
    {
        // Loops instead of recursing, so nested generic arrays such as T[][] are unwrapped one
        // level per pass down to their components.
        do
        {
            if(type1 == type2)
                return true;
            // A Class is compared with equals, so it never matches a ParameterizedType even when
            // that type has the same raw class.
            if(type1 instanceof Class)
                return type1.equals(type2);
            if(type1 instanceof ParameterizedType)
            {
                if(!(type2 instanceof ParameterizedType))
                    return false;
                ParameterizedType parameterizedtype = (ParameterizedType)type1;
                ParameterizedType parameterizedtype1 = (ParameterizedType)type2;
                Type type3 = parameterizedtype.getOwnerType();
                Type type4 = parameterizedtype1.getOwnerType();
                boolean flag;
                // Owners match when they are the same reference, including both null, or are equal
                // by equals.
                if(type3 == type4 || type3 != null && type3.equals(type4))
                    flag = true;
                else
                    flag = false;
                // Arrays.equals calls each argument's equals, so nested implementations recurse
                // back into this method.
                if(flag && parameterizedtype.getRawType().equals(parameterizedtype1.getRawType()) && Arrays.equals(parameterizedtype.getActualTypeArguments(), parameterizedtype1.getActualTypeArguments()))
                    return true;
                else
                    return false;
            }
            if(type1 instanceof GenericArrayType)
            {
                if(!(type2 instanceof GenericArrayType))
                    return false;
                GenericArrayType genericarraytype = (GenericArrayType)type1;
                GenericArrayType genericarraytype1 = (GenericArrayType)type2;
                type1 = genericarraytype.getGenericComponentType();
                type2 = genericarraytype1.getGenericComponentType();
                continue;
            }
            if(type1 instanceof WildcardType)
            {
                if(!(type2 instanceof WildcardType))
                    return false;
                WildcardType wildcardtype = (WildcardType)type1;
                WildcardType wildcardtype1 = (WildcardType)type2;
                // Wildcards match when both bound arrays are equal element by element, in order.
                return Arrays.equals(wildcardtype.getUpperBounds(), wildcardtype1.getUpperBounds()) && Arrays.equals(wildcardtype.getLowerBounds(), wildcardtype1.getLowerBounds());
            }
            // Any other kind of Type matches only when identical, which the first check already
            // covered.
            if(!(type1 instanceof TypeVariable))
                return false;
            if(!(type2 instanceof TypeVariable))
                return false;
            TypeVariable typevariable = (TypeVariable)type1;
            TypeVariable typevariable1 = (TypeVariable)type2;
            // Type variables match only when they come from the same declaration object and have
            // the same name.
            return typevariable.getGenericDeclaration() == typevariable1.getGenericDeclaration() && typevariable.getName().equals(typevariable1.getName());
        } while(true);
    }

    static final Type EMPTY_TYPES[] = new Type[0];

}
