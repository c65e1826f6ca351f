/*
 * Abstract callback that captures, at construction, the type argument its concrete subclass
 * supplies, and declares handlers for a parsed response, a server error message and a network
 * failure.
 */
package com.elvator.xinjie.rxretrofit;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Description:HttpCallBack
 */
public abstract class BaseHttpCallback<T> {
    private Type mType;

    public Type getType() {
        return mType;
    }

    public BaseHttpCallback() {
        mType = getSuperclassTypeParameter(getClass());
    }

    /**
     * For new BaseHttpCallback<User>(){} the generic superclass is BaseHttpCallback<User>, which
     * gives User; when the direct parent is a plain non-generic Class, the result is null.
     */
    private static Type getSuperclassTypeParameter(Class<?> subclass) {
        Type superclass = subclass.getGenericSuperclass();
        if (superclass instanceof Class) {
            return null;
        }
        ParameterizedType parameterized = (ParameterizedType) superclass;
        return parameterized.getActualTypeArguments()[0];
    }


    public abstract void onResponse(T response);
    //服务端错误
    public abstract void onError(String errorMsg);
    //网络断开的错误
    public abstract void onNetworkError();
}
