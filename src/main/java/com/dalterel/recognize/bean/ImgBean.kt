/*
 * Plain, non-serializable pairing of an image string with an id.
 */
package com.dalterel.recognize.bean

class ImgBean(val img: String, val id: Long)
