/*
 * One saved record; HomeFrg groups these by their time string.
 */
package com.dalterel.recognize.bean

import java.io.Serializable

class HistoryBean(val id: Long, val resultList: ArrayList<ResultContentBean>, val time: String, val uri: String):
    Serializable
