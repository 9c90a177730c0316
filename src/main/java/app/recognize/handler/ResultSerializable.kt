/*
 * Declares an empty marker type that Java serialization can accept.
 */
package app.recognize.handler

import java.io.Serializable

class ResultSerializable : Serializable
