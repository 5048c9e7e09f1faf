/*
 * Gender choices, each with display text; NOT_SPECIFIED shows "---".
 */
package com.ixnoro.models

enum class UserGender(val gender: String) {
    MALE("Male"),
    FEMALE("Female"),
    NOT_SPECIFIED("---")
}
