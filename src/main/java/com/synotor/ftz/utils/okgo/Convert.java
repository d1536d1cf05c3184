package com.synotor.ftz.utils.okgo;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;

import java.io.Reader;
import java.lang.reflect.Type;

/**
 * 描述　: gson解析封装类
 */
public class Convert {

    private static Gson create() {
        return GsonHolder.gson;
    }
    /**
     * Holder class: the Gson instance is built on the first create() call, and class
     * initialization makes that publication thread-safe. One instance is shared because Gson is
     * thread-safe.
     */
    private static class GsonHolder {
        private static Gson gson = new Gson();
    }

    /**
     * This method deserializes the specified Json into an object of the specified class. It is not
     * suitable to use if the specified class is a generic type since it will not have the generic
     * type information because of the Type Erasure feature of Java. Therefore, this method should not
     * be used if the desired type is a generic type. Note that this method works fine if the any of
     * the fields of the specified object are generics, just the object itself should not be a
     * generic type. For the cases when the object is of generic type, invoke
     * {@link #fromJson(String, Type)}. If you have the JSON in a
     * {@link Reader} instead of a String, use
     * {@link #fromJson(Reader, Class)} instead.
     *
     * @param json the string from which the object is to be deserialized
     * @param classOfT the class of T
     * @return an object of type T from the string
     * @throws JsonSyntaxException if json is not a valid representation for an object of type
     * classOfT
     */
    public static <T> T fromJson(String json, Class<T> classOfT) throws JsonSyntaxException, JsonIOException {
        // A null json string returns null instead of throwing. Content left after the first JSON
        // value is rejected.
        return create().fromJson(json, classOfT);
    }


    /**
     * This method deserializes the specified Json into an object of the specified type. This method
     * is useful if the specified object is a generic type. For non-generic objects, use
     * {@link #fromJson(String, Class)} instead. If you have the JSON in a
     * {@link Reader} instead of a String, use
     * {@link #fromJson(Reader, Type)} instead.
     *
     * @param json the string from which the object is to be deserialized
     * @param typeOfT The specific genericized type of src. You can obtain this type by using the
     * {@link com.google.gson.reflect.TypeToken} class. For example, to get the type for
     * {@code Collection<Foo>}, you should use:
     * <pre>
     * Type typeOfT = new TypeToken&lt;Collection&lt;Foo&gt;&gt;(){}.getType();
     * </pre>
     * @return an object of type T from the string
     * @throws JsonParseException if json is not a valid representation for an object of type typeOfT
     */
    @SuppressWarnings("unchecked")
    public static <T> T fromJson(String json, Type typeOfT) {
        // Nothing checks that typeOfT matches T, so a mismatch surfaces as a ClassCastException
        // where the caller uses the result.
        return create().fromJson(json, typeOfT);
    }

    /**
     * Reads the next JSON value from {@code reader} and convert it to an object of type
     * {@code typeOfT}. Returns null if the {@code reader} is at EOF.
     *
     * @param <T> the type of the desired object
     * @param reader the reader whose next JSON value should be deserialized
     * @param typeOfT The specific genericized type of src. You can obtain this type by using the
     * {@link com.google.gson.reflect.TypeToken} class. For example, to get the type for
     * {@code Collection<Foo>}, you should use:
     * <pre>
     * Type typeOfT = new TypeToken&lt;Collection&lt;Foo&gt;&gt;(){}.getType();
     * </pre>
     * @return an object of type T from the Json. Returns null if {@code reader} is at EOF.
     * @throws JsonIOException if there was a problem writing to the Reader
     * @throws JsonSyntaxException if json is not a valid representation for an object of type
     */
    public static <T> T fromJson(JsonReader reader, Type typeOfT) throws JsonIOException, JsonSyntaxException {
        // Reads only the next value and leaves the reader just after it, so one reader can yield
        // several values, and EOF gives null. Gson parses leniently for this call and restores the
        // reader's setting afterwards.
        return create().fromJson(reader, typeOfT);
    }

    /**
     * This method deserializes the Json read from the specified reader into an object of the
     * specified class. It is not suitable to use if the specified class is a generic type since it
     * will not have the generic type information because of the Type Erasure feature of Java.
     * Therefore, this method should not be used if the desired type is a generic type. Note that this
     * method works fine if the any of the fields of the specified object are generics, just the
     * object itself should not be a generic type. For the cases when the object is of generic type,
     * invoke {@link #fromJson(Reader, Type)}. If you have the Json
     * in a String form instead of a {@link java.io.Reader}, use
     * {@link #fromJson(String, Class)} instead.
     *
     * @param json the reader producing the Json from which the object is to be deserialized.
     * @param classOfT the class of T
     * @return an object of type T from the json. Returns null if {@code json} is at EOF.
     * @throws JsonSyntaxException if json is not a valid representation for an object of type
     * classOfT
     * @throws JsonIOException if there was a problem reading from the Reader
     */
    public static <T> T fromJson(Reader json, Class<T> classOfT) throws JsonSyntaxException, JsonIOException {
        // The reader is not closed here; the caller owns it. As with the String form, content
        // after the first value is rejected.
        return create().fromJson(json, classOfT);
    }

    /**
     * This method deserializes the Json read from the specified reader into an object of the
     * specified type. This method is useful if the specified object is a generic type. For
     * non-generic objects, use {@link #fromJson(Reader, Class)} instead. If you have the JSON
     * in a String form instead of a {@link Reader}, use {@link #fromJson(String, Type)}
     * instead.
     *
     * @param <T> the type of the desired object
     * @param json the reader producing JSON from which the object is to be deserialized.
     * @param typeOfT The specific genericized type of src. You can obtain this type by using the
     * {@link com.google.gson.reflect.TypeToken} class. For example, to get the type for
     * {@code Collection<Foo>}, you should use:
     * <pre>
     * Type typeOfT = new TypeToken&lt;Collection&lt;Foo&gt;&gt;(){}.getType();
     * </pre>
     * @return an object of type T from the json. Returns null if {@code json} is at EOF.
     * @throws JsonIOException if there was a problem reading from the Reader
     * @throws JsonSyntaxException if json is not a valid representation for an object of type
     * typeOfT
     */
    public static <T> T fromJson(Reader json, Type typeOfT) throws JsonIOException, JsonSyntaxException {
        // Same ownership rule: the caller closes the reader.
        return create().fromJson(json, typeOfT);
    }

    /**
     * This method serializes the specified object into its equivalent Json representation. This
     * method should be used when the specified object is not a generic type. This method uses
     * {@link Object#getClass()} to get the type for the specified object, but the
     * {@code getClass()} loses the generic type information because of the Type Erasure feature of
     * Java. Note that this method works fine if the any of the object fields are of generic type,
     * just the object itself should not be of a generic type. If the object is of generic type, use
     * {@link #toJson(Object, Type)} instead.
     *
     * @param src the object for which Json representation is to be created setting for Gson
     * @return Json representation of {@code src}.
     */
    public static String toJson(Object src) {
        // The runtime class drives serialization, so a List<Foo> passed here loses Foo's type. A
        // null src yields the string "null".
        return create().toJson(src);
    }

    /**
     * This method serializes the specified object, including those of generic types, into its
     * equivalent Json representation. This method must be used if the specified object is a
     * generic type. For non-generic objects, use {@link #toJson(Object)} instead.
     *
     * @param src the object for which JSON representation is to be created
     * @param typeOfSrc The specific genericized type of src. You can obtain this type by using the
     * {@link com.google.gson.reflect.TypeToken} class. For example, to get the type for
     * {@code Collection<Foo>}, you should use:
     * <pre>
     * Type typeOfSrc = new TypeToken&lt;Collection&lt;Foo&gt;&gt;(){}.getType();
     * </pre>
     * @return Json representation of {@code src}
     */
    public static String toJson(Object src, Type typeOfSrc) {
        // Serialization follows typeOfSrc instead of the runtime class of src.
        return create().toJson(src, typeOfSrc);
    }

}
