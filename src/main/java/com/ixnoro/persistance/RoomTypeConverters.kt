/*
 * Declares an empty class that holds no type converters.
 */
package com.ixnoro.persistance

class RoomTypeConverters {

}
