package com.fenrotor.digital.foundation.database

import com.fenrotor.digital.foundation.util.coroutine.SimpleCoroutineScope

/**
 * Helper repo implementation that makes common calls such as all, insert, update simpler.
 *
 * @param T - model that the repo handles.
 */
open class ModelRepoImpl<T>(private val dao: ModelDao<T>,
                       private val coroutine: SimpleCoroutineScope): ModelRepo<T> {

    override fun all(callback: (List<T>) -> Unit) {
        // The DAO call runs inside onIO and the result is handed over inside onMain. If the DAO
        // throws, onMain is never reached and the callback is never called.
        coroutine.onIO {
            val resp = dao.findAllValid()

            coroutine.onMain {
                callback(resp)
            }
        }
    }

    override fun insert(model: T, onComplete: (Long) -> Unit) {
        coroutine.onIO {
            val resp = dao.insert(model)

            coroutine.onMain {
                onComplete(resp)
            }
        }
    }

    override fun update(model: T, onComplete: (Int) -> Unit) {
        coroutine.onIO {
            val resp = dao.update(model)

            coroutine.onMain {
                onComplete(resp)
            }
        }
    }
}
