/*
 * Main-screen view state holding one mutable integer-to-integer map, empty by default.
 */
package com.ixnoro.ui.main.state

import java.util.HashMap

data class MainViewState(
    var mapParentWodPk: HashMap<Int, Int> = HashMap()
)
