/*
 * Holds a JSON string in result and parses it on demand into the type argument fixed by a
 * subclass; for example, class Foo extends EncryptResponse<Bar> parses result as Bar.
 */
package com.elvator.xinjie.rxretrofit;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class EncryptResponse<T> {

    private String result;

    public Type getType() {
        return getSuperclassTypeParameter(getClass());
    }

    /**
     * Any parsing exception is printed and null is returned instead.
     */
    public T getData(){
        try {
            Gson gson = new Gson();
            Type type = getType();
            return gson.fromJson(result, type);
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Instantiating EncryptResponse directly makes the generic superclass Object, a plain Class,
     * so the type returned is null.
     */
    private static Type getSuperclassTypeParameter(Class<?> subclass) {
        Type superclass = subclass.getGenericSuperclass();
        if (superclass instanceof Class) {
            return null;
        }
        ParameterizedType parameterized = (ParameterizedType) superclass;
        return parameterized.getActualTypeArguments()[0];
    }


    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
