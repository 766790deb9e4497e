/*
 * Parcels an object by reflection: writeFields walks the declared fields of the object's class and
 * writes each supported one to a Parcel, and creator returns a ReflectParcelCreator that reads
 * them back into a new instance. The reader makes the same type tests on the same class's declared
 * fields, so both stay in step as long as they see the fields in the same order. Supported kinds
 * are String and primitive arrays, String and six primitives, fields declared exactly as Map or
 * ArrayList with String or Parcelable type arguments, and fields whose type directly implements
 * Parcelable; other fields are neither written nor read.
 */
package com.sylarix.mobile.util;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

public class ParcelUtil
{
    
    /**
     * 通过反射创建Parcelable.Creator
     */
    public static final <T> Parcelable.Creator creator(Class<T> dataClass)
    {
        // The creator keeps only the class; each createFromParcel makes a fresh instance from it.
        return new ReflectParcelCreator(dataClass);
    }
    
    /**
     * 将对象的所有字段数据写入Parcel
     */
    @SuppressWarnings("unchecked")
    public static void writeFields(Object obj, Parcel dest, int flags)
    {
        // getDeclaredFields includes private and static fields of this class but not inherited
        // ones; setAccessible lets get read the private ones.
        Field[] fields = obj.getClass().getDeclaredFields();
        AccessibleObject.setAccessible(fields, true);
        
        for (Field field : fields)
        {
            Class<?> t = field.getType();
            try
            {
                // Arrays of other component types write nothing, as the reader reads nothing; a
                // null array reads back as null through the matching create method.
                if (t.isArray())
                {
                    Class<?> componentType = t.getComponentType();
                    if (componentType == String.class)
                    {
                        dest.writeStringArray((String[]) field.get(obj));
                    }
                    else if (componentType == int.class)
                    {
                        dest.writeIntArray((int[]) field.get(obj));
                    }
                    else if (componentType == double.class)
                    {
                        dest.writeDoubleArray((double[]) field.get(obj));
                    }
                    else if (componentType == long.class)
                    {
                        dest.writeLongArray((long[]) field.get(obj));
                    }
                    else if (componentType == float.class)
                    {
                        dest.writeFloatArray((float[]) field.get(obj));
                    }
                    else if (componentType == boolean.class)
                    {
                        dest.writeBooleanArray((boolean[]) field.get(obj));
                    }
                    continue;
                }
                
                // Field.get returns primitives boxed, hence the casts to wrapper types before
                // unboxing.
                if (t == String.class)
                {
                    dest.writeString((String) field.get(obj));
                }
                else if (t == int.class)
                {
                    dest.writeInt((Integer) field.get(obj));
                }
                else if (t == double.class)
                {
                    dest.writeDouble((Double) field.get(obj));
                }
                else if (t == long.class)
                {
                    dest.writeLong((Long) field.get(obj));
                }
                else if (t == float.class)
                {
                    dest.writeFloat((Float) field.get(obj));
                }
                else if (t == boolean.class)
                {
                    // One byte, 1 or 0, because the reader tests the byte against 1.
                    dest.writeByte(((Boolean) field.get(obj)) ? (byte) 1 : 0);
                }
                else if (t == Map.class)
                {
                    // Only the value type argument is checked; the key type is not.
                    ParameterizedType pt = (ParameterizedType) field.getGenericType();
                    Type[] argsType = pt.getActualTypeArguments();
                    
                    // The value type is tested without instantiating it, the same test the reader
                    // applies.
                    if (argsType.length > 1
                            && (argsType[1] == String.class || Parcelable.class.isAssignableFrom((Class<?>) argsType[1])))
                    {
                        dest.writeMap((Map) field.get(obj));
                    }
                }
                else if (t == ArrayList.class)
                {
                    ParameterizedType pt = (ParameterizedType) field.getGenericType();
                    Type[] argsType = pt.getActualTypeArguments();
                    
                    // The element type must be String or a class whose no-arg instance is
                    // Parcelable; that instance is built only for the test.
                    if (argsType.length > 0)
                    {
                        if (argsType[0] == String.class)
                        {
                            dest.writeStringList((ArrayList) field.get(obj));
                        }
                        else if (((Class<?>) argsType[0]).newInstance()instanceof Parcelable)
                        {
                            dest.writeTypedList((ArrayList) field.get(obj));
                        }
                    }
                }
                else if (isParcelable(field))
                {
                    // writeParcelable also writes the object's class name, which readParcelable
                    // uses to find its CREATOR.
                    dest.writeParcelable((Parcelable) field.get(obj), flags);
                }
            }
            catch (Exception e)
            {
            }
        }
    }
    
    /**
     * 判断字段类型是否直接实现了Parcelable接口
     */
    static boolean isParcelable(Field field)
    {
        
        // getInterfaces lists only interfaces the type names itself, so Parcelable gained through
        // a superclass or a subinterface does not count.
        Class<?>[] ins = field.getType().getInterfaces();
        if (ins != null)
        {
            for (int j = 0; j < ins.length; j++)
            {
                if (ins[j] == Parcelable.class)
                {
                    return true;
                }
            }
        }
        return false;
    }
}
