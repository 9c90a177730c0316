/*
 * Serializable result entry with head, name, prob, content and ifPlant.
 */
package com.dalterel.recognize.bean

import java.io.Serializable

class ResultContentBean(var head: String, var name: String, var prob: String, var content: String, var ifPlant: Boolean) : Serializable
