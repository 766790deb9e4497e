/*
 * Implements Parcelable.Creator by reflection for one class: createFromParcel builds an instance
 * with the no-arg constructor and fills its declared fields from the Parcel, and newArray makes a
 * typed array. The field loop mirrors ParcelUtil.writeFields test by test, so each read consumes
 * what the writer put down for the same field, and fields the writer skips keep their constructor
 * values. The raw Creator type lets one implementation serve any class.
 */
package com.sylarix.mobile.util;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

class ReflectParcelCreator implements Parcelable.Creator
{
    /**
     * Class that is instantiated and whose fields are read; set once in the constructor.
     */
    private final Class dataClass;
    
    @SuppressWarnings("unchecked")
    ReflectParcelCreator(Class dataClass)
    {
        this.dataClass = dataClass;
    }
    
    public Object createFromParcel(Parcel source)
    {
        // A failed read throws BadParcelableException instead of returning a partly filled object.
        Object obj = null;
        try
        {
            // dataClass needs an accessible no-arg constructor; otherwise the read fails.
            obj = dataClass.newInstance();
            // Fields are filled in getDeclaredFields order, which must match the order the writer
            // saw.
            Field[] fields = dataClass.getDeclaredFields();
            
            AccessibleObject.setAccessible(fields, true);
            for (Field field : fields)
            {
                Class<?> t = field.getType();
                if (t.isArray())
                {
                    Class<?> componentType = t.getComponentType();
                    if (componentType == String.class)
                    {
                        field.set(obj, source.createStringArray());
                    }
                    else if (componentType == int.class)
                    {
                        field.set(obj, source.createIntArray());
                    }
                    else if (componentType == double.class)
                    {
                        field.set(obj, source.createDoubleArray());
                    }
                    else if (componentType == long.class)
                    {
                        field.set(obj, source.createLongArray());
                    }
                    else if (componentType == float.class)
                    {
                        field.set(obj, source.createFloatArray());
                    }
                    else if (componentType == boolean.class)
                    {
                        field.set(obj, source.createBooleanArray());
                    }
                    continue;
                }
                
                if (t == String.class)
                {
                    field.set(obj, source.readString());
                }
                else if (t == int.class)
                {
                    field.setInt(obj, source.readInt());
                }
                else if (t == double.class)
                {
                    field.setDouble(obj, source.readDouble());
                }
                else if (t == long.class)
                {
                    field.setLong(obj, source.readLong());
                }
                else if (t == float.class)
                {
                    field.setFloat(obj, source.readFloat());
                }
                else if (t == boolean.class)
                {
                    // A byte of 1 reads as true and any other value as false.
                    field.setBoolean(obj, (byte) 1 == source.readByte() ? true : false);
                }
                else if (t == Map.class)
                {
                    ParameterizedType pt = (ParameterizedType) field.getGenericType();
                    Type[] argsType = pt.getActualTypeArguments();
                    
                    // The value type picks the class loader readHashMap uses to build values; a
                    // String value type uses String's loader.
                    if (argsType.length > 1)
                    {
                        if (argsType[1] == String.class)
                        {
                            field.set(obj, source.readHashMap(String.class.getClassLoader()));
                        }
                        else if (Parcelable.class.isAssignableFrom((Class<?>) argsType[1]))
                        {
                            // Value types that are not Parcelable read nothing, matching the
                            // writer.
                            field.set(obj, source.readHashMap(((Class<?>) argsType[1]).getClassLoader()));
                        }
                    }
                }
                else if (t == ArrayList.class)
                {
                    ParameterizedType pt = (ParameterizedType) field.getGenericType();
                    Type[] argsType = pt.getActualTypeArguments();
                    
                    if (argsType.length > 0)
                    {
                        // Parcelable elements are rebuilt through the element class's public
                        // static CREATOR field, fetched with getField and get(null).
                        if (argsType[0] == String.class)
                        {
                            field.set(obj, source.createStringArrayList());
                        }
                        else if (((Class<?>) argsType[0]).newInstance()instanceof Parcelable)
                        {
                            field.set(obj, source.createTypedArrayList(
                                    (Parcelable.Creator) ((Class<?>) argsType[0]).getField("CREATOR").get(null)));
                        }
                    }
                }
                else if (ParcelUtil.isParcelable(field))
                {
                    // The field type's class loader resolves the class name written by
                    // writeParcelable.
                    field.set(obj, source.readParcelable(t.getClassLoader()));
                }
            }
            
            return obj;
        }
        catch (Exception e)
        {
            // Reflection and parcel errors, such as a missing constructor or CREATOR field, are
            // wrapped so callers see one exception type.
            throw new BadParcelableException(e);
        }
    }
    
    public Object[] newArray(int size)
    {
        // The array's runtime type is dataClass[], with every slot null.
        return (Object[]) Array.newInstance(dataClass, size);
    }
}
