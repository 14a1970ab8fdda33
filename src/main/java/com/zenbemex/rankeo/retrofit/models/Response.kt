/*
 * Open base class that the response models extend, so they share one type.
 */
package com.zenbemex.rankeo.retrofit.models

open class Response
