/*
 * Base DAO that derives a table name from the model class and builds a shared select-all query for
 * subclasses to run.
 */
package com.fenrotor.digital.foundation.database

import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class ModelDao<T> {
    /**
     * Returns the table name, taken from the simple name of the model type argument.
     */
    open fun getTableName(): String {
        // Looks two levels up: for Impl extending UserDao extending ModelDao<User>, this yields
        // User; a direct ModelDao subclass fails the cast.
        val type: Type = (this.javaClass.superclass!!.genericSuperclass as ParameterizedType)
                .actualTypeArguments[0]
        return (type as Class<*>).simpleName
    }

    suspend fun findAllValid(): List<T> {
        val query = SimpleSQLiteQuery("select * from ${getTableName()} order by id")

        return doFindAllValid(query)
    }

    protected abstract suspend fun doFindAllValid(query: SupportSQLiteQuery): List<T>

    abstract suspend fun insert(model: T): Long

    abstract suspend fun update(model: T): Int
}
