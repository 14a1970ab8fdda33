package com.zenbemex.rankeo.commons

import java.io.Serializable

interface GenericServiceAPI<T, ID : Serializable> {

    // Query: Get
    fun getItems(): List<T>

    // Query: Get
    fun getEntity(id: ID): T?

    // Command: Post
    fun insert(entity: T): T

    // Command: Post
    fun insert(list: List<T>)

    // Command: Patch
    fun replace(entity: T): T

    // Command: Patch
    fun replace(list: List<T>)

    // Command: Put
    fun update(entity: T): T

    // Command: Put
    fun update(list: List<T>)

    // Command: Delete
    fun delete(id: ID)

    // Command: Delete
    fun deleteAll()
}
