/*
 * Stand-in for QSHttp's callback (the library is not served): the reply text is turned into T,
 * the type argument the subclass gives, with Gson (a String T gets the text itself).
 */
package org.song.http.framework.util;

import android.app.Activity;

import com.google.gson.Gson;

import org.song.http.framework.HttpException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class QSHttpCallback<T> {
    protected Activity activity;

    public QSHttpCallback() {
    }

    public QSHttpCallback(Activity activity) {
        this.activity = activity;
    }

    public abstract void onComplete(T result);

    public void onFailure(HttpException e) {
    }

    public void onStart() {
    }

    public void onEnd() {
    }

    public T map(String json) throws HttpException {
        return parserT(json);
    }

    @SuppressWarnings("unchecked")
    public T parserT(String json) {
        Type type = resultType();
        if (type == String.class) return (T) json;
        return new Gson().fromJson(json, type);
    }

    private Type resultType() {
        for (Class<?> c = getClass(); c != null; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                Type argument = ((ParameterizedType) superType).getActualTypeArguments()[0];
                if (argument instanceof Class || argument instanceof ParameterizedType) return argument;
            }
        }
        return Object.class;
    }
}
