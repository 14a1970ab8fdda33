package com.zenbemex.rankeo.services.api

import com.zenbemex.rankeo.commons.GenericServiceAPI
import com.zenbemex.rankeo.models.entity.Usuario

/**
 * Like Dispositivo, the second type argument is String rather than Int.
 */
interface UsuarioServiceAPI : GenericServiceAPI<Usuario, String>
