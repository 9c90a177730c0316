/*
 * A time label with the history-list indices sharing that time.
 */
package com.dalterel.recognize.bean

class PosBean(var day: String, var pos: ArrayList<Int>)
