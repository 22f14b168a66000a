/*
 * Lets Kotlin callers register a binder by KClass instead of Java Class.
 */
package me.drakeet.multitype

import kotlin.reflect.KClass

inline fun <T : Any> MultiTypeAdapter.register(clazz: KClass<out T>, binder: ItemViewBinder<T, *>)
        = register(clazz.java, binder)
