/*
 * Starts the embedded Spring Boot application with the command-line arguments.
 */
package com.zenbemex.rankeo

import org.springframework.boot.autoconfigure.SpringBootApplication
import org.springframework.boot.runApplication

@SpringBootApplication
class RankeoApplication
fun main(args: Array<String>) {
	runApplication<RankeoApplication>(*args)
}
