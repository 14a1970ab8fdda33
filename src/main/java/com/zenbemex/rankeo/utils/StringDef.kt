package com.zenbemex.rankeo.utils

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * @annotation StringDef
 * Anotación para parametrizar cadenas
 *
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.ANNOTATION_CLASS)
annotation class StringDef(
    val value: Array<String> = [],
    val open: Boolean = false
)
