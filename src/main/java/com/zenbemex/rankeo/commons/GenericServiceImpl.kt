/*
 * Implements every generic service operation by delegating to a CrudRepository that each subclass
 * provides. Insert, replace and update share one path, save or saveAll, so no operation here
 * checks whether the row exists.
 */
package com.zenbemex.rankeo.commons

import java.io.Serializable
import java.util.Optional
import org.springframework.data.repository.CrudRepository
import org.springframework.stereotype.Service

@Service
abstract class GenericServiceImpl<Entity, ID : Serializable> : GenericServiceAPI<Entity, ID> {

    /**
     * Subclasses must override this with their concrete repository before any method is called.
     */
    abstract val dao: CrudRepository<Entity, ID>

    override fun getItems(): List<Entity> {
        val returnList = ArrayList<Entity>()
        // findAll returns an Iterable, so its items are copied into a list to match the interface.
        dao.findAll().forEach { returnList.add(it) }
        return returnList
    }

    override fun getEntity(id: ID): Entity? {
        val op: Optional<Entity> = dao.findById(id)
        // A missing id yields null rather than an exception, and callers use that to answer "not
        // exists".
        return if (op.isPresent) op.get() else null
    }

    override fun insert(entity: Entity): Entity {
        return dao.save(entity)
    }

    override fun insert(list: List<Entity>) {
        dao.saveAll(list)
    }

    /**
     * save inserts when the entity is new and merges otherwise, so replace and update behave the
     * same as insert.
     */
    override fun replace(entity: Entity): Entity {
        return dao.save(entity)
    }

    override fun replace(list: List<Entity>) {
        dao.saveAll(list)
    }

    override fun update(entity: Entity): Entity {
        return dao.save(entity)
    }

    override fun update(list: List<Entity>) {
        dao.saveAll(list)
    }

    override fun delete(id: ID) {
        dao.deleteById(id)
    }

    override fun deleteAll() {
        dao.deleteAll()
    }
}
