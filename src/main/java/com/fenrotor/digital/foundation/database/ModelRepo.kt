/*
 * Callback-based all, insert and update for one model type.
 */
package com.fenrotor.digital.foundation.database

interface ModelRepo<T> {
    fun all(callback: (List<T>) -> Unit)
    fun insert(model: T, onComplete: (Long) -> Unit)
    fun update(model: T, onComplete: (Int) -> Unit)
}
