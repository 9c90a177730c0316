/*
 * Serializable pair of a day string and its content string.
 */
package com.dalterel.recognize.bean

import java.io.Serializable

class DayBean(var day: String, var content: String) : Serializable
