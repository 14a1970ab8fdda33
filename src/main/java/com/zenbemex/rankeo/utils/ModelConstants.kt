/*
 * Names database tables and columns as compile-time string constants, grouped in one companion
 * object so callers write ModelConstants.TABLE_X or ModelConstants.columnX without creating an
 * instance. Tables come first, then columns, and every value is derived from its constant's name
 * in a fixed way. The class holds no state and has no methods, so there is no call order to keep.
 */
package com.zenbemex.rankeo.utils

/**
 * Only a holder for its companion: an instance has no members of its own, so the constants are
 * always reached through the class name.
 */
class ModelConstants {

    /**
     * const val is allowed only at top level, in an object or in a companion object, which is why
     * the constants sit here. Being const, their values are inlined into calling code at compile
     * time, so a changed value reaches callers only when they are recompiled.
     */
    companion object {
        //Tablas
        const val TABLE_USUARIOS = "Usuarios"
        /**
         * Every table value is the constant name after TABLE_, converted from upper snake case to
         * PascalCase; for example, TABLE_TIPO_COMPETICIONES becomes TipoCompeticiones. Keep that
         * mapping when adding a table so names stay predictable.
         */
        const val TABLE_COMPETICIONES = "Competiciones"
        const val TABLE_CATALOGOS = "Catalogos"
        const val TABLE_TIPO_COMPETICIONES = "TipoCompeticiones"
        const val TABLE_TIPO_LIGAS = "TipoLigas"
        const val TABLE_TIPO_PRODUCTOS = "TipoProductos"
        const val TABLE_ESTADOS = "Estados"
        const val TABLE_PRODUCTOS = "Productos"
        /**
         * DispositivosUsuario and Dispositivos are two distinct table names that differ only by
         * the Usuario suffix, so picking the wrong constant targets a different table without any
         * compile error.
         */
        const val TABLE_DISPOSITIVOS_USUARIO = "DispositivosUsuario"
        const val TABLE_DISPOSITIVOS = "Dispositivos"
        const val TABLE_CODIGOS = "Codigos"
        const val TABLE_ZONAS = "Zonas"
        const val TABLE_GRUPOS = "Grupos"
        const val TABLE_INTEGRANTES_GRUPO = "IntegrantesGrupo"
        const val TABLE_MODULOS = "Modulos"
        const val TABLE_NOTIFICACIONES = "Notificaciones"
        const val TABLE_LIGAS = "Ligas"
        const val TABLE_JUGADORES = "Jugadores"
        const val TABLE_CONTACTOS = "Contactos"
        const val TABLE_TORNEOS = "Torneos"
        const val TABLE_PAISES = "Paises"
        const val TABLE_PARTIDOS = "Partidos"
        const val TABLE_IDENTIFICADORES = "Identificadores"
        const val TABLE_ARCHIVOS = "Archivos"

        //Columnas
        const val columnFaseId = "FaseId"
        /**
         * Column constants carry no table prefix, so one name such as columnDescripcion or
         * columnFecha can be used against any table, and changing a value changes it for every use
         * of that constant. Each value equals the constant name without the column prefix; for
         * example, columnTipoCodigoId is TipoCodigoId.
         */
        const val columnTipoCodigoId = "TipoCodigoId"
        const val columnTipoUsuarioId = "TipoUsuarioId"
        const val columnOrden = "Orden"
        const val columnArchivoId = "ArchivoId"
        const val columnArchivo = "Archivo"
        const val columnFormato = "Formato"
        const val columnArchivoURL = "ArchivoURL"
        const val columnCatalogoId = "CatalogoId"
        const val columnTipoCatalogoId = "TipoCatalogoId"
        /**
         * Columns ending in ES and EN come in pairs, here and for Estado, Modulo, Pais,
         * Nacionalidad, TipoCompeticion, TipoLiga and TipoProducto, so rename or remove both
         * halves of a pair together.
         */
        const val columnCatalogoES = "CatalogoES"
        const val columnCatalogoEN = "CatalogoEN"
        const val columnValor = "Valor"
        const val columnCodigoId = "CodigoId"
        const val columnCodigo = "Codigo"
        /**
         * Several stems have both an Id column and a plain column, such as CompeticionId and
         * Competicion. The two strings name different columns and are not interchangeable.
         */
        const val columnCompeticionId = "CompeticionId"
        const val columnCompeticion = "Competicion"
        const val columnDescripcionGeneral = "DescripcionGeneral"
        const val columnCaracteristicas = "Caracteristicas"
        const val columnProcesoInscripcion = "ProcesoInscripcion"
        const val columnMonedaId= "MonedaId"
        const val columnPeriodoInscripcion = "PeriodoInscripcion"
        const val columnFechaInicio = "FechaInicio"
        const val columnFechaTermino = "FechaTermino"
        const val columnContactoId = "ContactoId"
        const val columnContacto = "Contacto"
        const val columnTipo = "Tipo"
        const val columnDispositivoId = "DispositivoId"
        const val columnTokenFirebase = "TokenFirebase"
        const val columnVersionAndroid = "VersionAndroid"
        const val columnNivelBateria = "NivelBateria"
        const val columnLocalidad = "Localidad"
        const val columnFabricante = "Fabricante"
        const val columnModelo = "Modelo"
        const val columnResolucion = "Resolucion"
        const val columnCodigoVersion = "CodigoVersion"
        const val columnNombreVersion = "NombreVersion"
        const val columnUltimaActualization = "UltimaActualization"
        const val columnFechaActualizacion = "FechaActualizacion"
        const val columnEstadoId = "EstadoId"
        const val columnEstadoES = "EstadoES"
        const val columnEstadoEN = "EstadoEN"
        const val columnGrupoId = "GrupoId"
        const val columnGrupo = "Grupo"
        const val columnFase = "Fase"
        const val columnPagado = "Pagado"
        const val columnLigaId = "LigaId"
        const val columnNumeroJugadores = "NumeroJugadores"
        const val columnNumeroFases = "NumeroFases"
        const val columnDuracionFase = "DuracionFase"
        const val columnAscensosDescensos = "AscensosDescensos"
        const val columnClasificacionCasoEmpate = "ClasificacionCasoEmpate"
        const val columnMarcadorPartidos = "MarcadorPartidos"
        const val columnCantidadRetos = "CantidadRetos"
        const val columnTiempoFase = "TiempoFase"
        const val columnClasificacionRegularidad = "ClasificacionRegularidad"
        const val columnTorneoFinal = "TorneoFinal"
        const val columnMarcaId = "MarcaId"
        const val columnModuloId = "ModuloId"
        const val columnModuloES = "ModuloES"
        const val columnModuloEN = "ModuloEN"
        const val columnNotificacionId = "NotificacionId"
        const val columnTitulo = "Titulo"
        const val columnContenido = "Contenido"
        const val columnDestino = "Destino"
        const val columnTipoNotificacionId = "TipoNotificacionId"
        const val columnPaisId = "PaisId"
        const val columnPaisES = "PaisES"
        const val columnPaisEN = "PaisEN"
        const val columnNacionalidadES = "NacionalidadES"
        const val columnNacionalidadEN = "NacionalidadEN"
        const val columnCodigoPais = "CodigoPais"
        const val columnLongitudTelefono = "LongitudTelefono"
        /**
         * ISOAlfa2, ISOAlfa3 and ISONumerico are three separate columns whose constants differ
         * only in their suffix.
         */
        const val columnISOAlfa2 = "ISOAlfa2"
        const val columnISOAlfa3 = "ISOAlfa3"
        const val columnISONumerico = "ISONumerico"
        const val columnPartido = "Partido"
        const val columnFecha = "Fecha"
        const val columnJugador1 = "Jugador1"
        const val columnJugador2 = "Jugador2"
        const val columnGanador = "Ganador"
        const val columnProductoId = "ProductoId"
        const val columnProducto = "Producto"
        const val columnImagen = "Imagen"
        const val columnDescripcionCorta = "DescripcionCorta"
        const val columnDescripcionLarga = "DescripcionLarga"
        const val columnPrecio = "Precio"
        const val columnTipoCompeticionId = "TipoCompeticionId"
        const val columnTipoCompeticionES = "TipoCompeticionES"
        const val columnTipoCompeticionEN = "TipoCompeticionEN"
        const val columnTipoLigaId = "TipoLigaId"
        const val columnTipoLigaES = "TipoLigaES"
        const val columnTipoLigaEN = "TipoLigaEN"
        const val columnTipoProductoId = "TipoProductoId"
        const val columnTipoProductoES = "TipoProductoES"
        const val columnTipoProductoEN = "TipoProductoEN"
        const val columnTorneoId = "TorneoId"
        const val columnNumeroClasificados = "NumeroClasificados"
        const val columnCuadroFinal = "CuadroFinal"
        const val columnTiempoJuego = "TiempoJuego"
        const val columnUsuarioId = "UsuarioId"
        const val columnIdentificador = "Identificador"
        const val columnNombres = "Nombres"
        const val columnApellidos = "Apellidos"
        const val columnCorreoElectronico = "CorreoElectronico"
        const val columnTelefonoId = "TelefonoId"
        const val columnTelefono = "Telefono"
        const val columnPassword = "Password"
        const val columnFechaNacimiento = "FechaNacimiento"
        const val columnCodigoPostal = "CodigoPostal"
        const val columnCiudad = "Ciudad"
        const val columnZonaId = "ZonaId"
        const val columnZona = "Zona"
        const val columnDescripcion = "Descripcion"
        /**
         * Last column constant. New ones can go anywhere in the companion, because position here
         * has no effect on any value.
         */
        const val columnRutaArchivo = "RutaArchivo"

    }
}
