/*
 * Plain wrapper for a user string; unlike the other keys, it carries no persistence annotations.
 */
package com.zenbemex.rankeo.models.unique

data class UsuarioId(val usuarioId: String)
